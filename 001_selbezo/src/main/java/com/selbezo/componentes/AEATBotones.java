/*
 * Builds a one-row button bar whose boolean flags choose which of Aceptar, Cancelar, Ayuda,
 * Calculadora, Consulta and online help appear. Constructors and every flag setter store the flags
 * and call init, which empties the panel and re-adds the chosen buttons at fixed grid columns,
 * followed by a stretching anchor label. Labels come from the Aplicacion resource bundle and icons
 * from its image directory. Callers fetch the button objects through the getters to attach their
 * own listeners. Mouse-motion handlers colour the hovered Aceptar or Cancelar button and switch
 * the cursor.
 */
package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;

public class AEATBotones extends javax.swing.JPanel {

  /** Serial version UID */
  private static final long serialVersionUID = 8979634486364168950L;

  // Variables para identificar que botones se van a incluir

  private boolean bAceptar = false;

  private boolean bCancelar = false;

  private boolean bAyuda = false;

  private boolean bCalculadora = false;

  /**
   * Drives the Consulta button (jbResto), placed in column 5.
   */
  private boolean bresto = false;

  private boolean bAol = false;

  /**
   * Replaced by a new label on every init call.
   */
  private javax.swing.JLabel jLBlabelAncla;

  private javax.swing.JButton jbAceptar = new javax.swing.JButton();

  private javax.swing.JButton jbCancelar = new javax.swing.JButton();

  private javax.swing.JButton jbAyuda = new JHyperlink();

  private javax.swing.JButton jbCalculadora = new JHyperlink();

  private javax.swing.JButton jbResto = new JHyperlink();

  private javax.swing.JButton jbAoL = new JHyperlink();

  /**
   * Right inset in pixels after each component in the row.
   */
  private int iSeparacion;

  /** Crea la botonera con botón de consulta opcional */
  public AEATBotones(String nombre, boolean baceptar, boolean bcancelar, boolean bayuda, boolean bcalculadora,
      boolean bConsulta, int separacion) {

    // Flags must be set before init, since init reads them to decide what to add.
    setName(nombre);

    this.bAceptar = baceptar;

    this.bCancelar = bcancelar;

    this.bAyuda = bayuda;
    // The bConsulta argument is stored as bresto.
    this.bresto = bConsulta;

    this.bCalculadora = bcalculadora;

    this.iSeparacion = separacion;

    init();
  }

  /* Constructor sin boton de consulta. */
  public AEATBotones(String nombre, boolean baceptar, boolean bcancelar, boolean bayuda, boolean bcalculadora,
      int separacion) {

    setName(nombre);

    this.bAceptar = baceptar;

    this.bCancelar = bcancelar;

    this.bAyuda = bayuda;
    this.bresto = false;

    this.bCalculadora = bcalculadora;

    this.iSeparacion = separacion;

    init();
  }

  /* Constructor con boton de ayuda on-line. */
  public AEATBotones(String nombre, boolean baceptar, boolean bcancelar, boolean bayuda, boolean bcalculadora,
      boolean bConsulta, boolean bayudaOnline, int separacion) {

    setName(nombre);

    this.bAceptar = baceptar;

    this.bCancelar = bcancelar;

    this.bAyuda = bayuda;
    this.bresto = bConsulta;

    this.bCalculadora = bcalculadora;

    this.iSeparacion = separacion;
    // Only this constructor can turn on online help; the other two leave bAol false.
    this.bAol = bayudaOnline;

    init();
  }

  /**
   * Called again by every setter: it clears the panel and adds the chosen components anew (the
   * hover listeners are added again each time).
   */
  private void init() {
    GridBagConstraints gridBagConstraints;

    // Button objects are fields kept across rebuilds, so listeners a caller attached through the
    // getters survive a flag change.
    removeAll();
    setLayout(new GridBagLayout());

    gridBagConstraints = new GridBagConstraints();

    // For example, a separacion of 10 leaves 10 px to the right of each button and of the anchor
    // label.
    gridBagConstraints.insets.right = iSeparacion;
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    // Every component shares row 0, giving a single horizontal strip.
    gridBagConstraints.gridy = 0;

    if (bAceptar) {
      // Sección de Aceptación
      jbAceptar.setText(Aplicacion.getmResource().getString("boton.aceptar"));
      jbAceptar.setToolTipText(Aplicacion.getmResource().getString("boton.aceptar"));
      jbAceptar.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "apply.png")));
      jbAceptar.setMnemonic('A');
      // Pintado del Botón
      gridBagConstraints.gridx = 0;
      // Column 0; the columns are fixed, and unused ones get zero width, so chosen buttons sit
      // side by side.
      add(jbAceptar, gridBagConstraints);
    }

    if (bCancelar) {
      // Sección de Cancelar
      jbCancelar.setText(Aplicacion.getmResource().getString("boton.cancelar"));
      jbCancelar.setToolTipText(Aplicacion.getmResource().getString("boton.cancelar"));
      jbCancelar.setIcon(new javax.swing.ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "cancel.png")));
      jbCancelar.setMnemonic('C');
      // Pintado del Botón
      gridBagConstraints.gridx = 1;
      add(jbCancelar, gridBagConstraints);
    }

    if (bAyuda) {
      // Sección de Ayuda
      jbAyuda.setText(Aplicacion.getmResource().getString("boton.ayuda"));
      jbAyuda.setToolTipText(Aplicacion.getmResource().getString("boton.ayuda"));
      jbAyuda.setIcon(new javax.swing.ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "interrogante.png")));
      jbAyuda.setMnemonic('Y');
      // Each rebuild re-enables Ayuda, Calculadora, Consulta and online help even if
      // activarBotones(false) disabled them, but Aceptar and Cancelar keep their state.
      jbAyuda.setEnabled(true);
      // Pintado del Botón
      gridBagConstraints.gridx = 3;
      // Column 3; column 2 is never used.
      add(jbAyuda, gridBagConstraints);
    }

    if (bCalculadora) {
      // Sección de Calculadora
      jbCalculadora.setText(Aplicacion.getmResource().getString("boton.calculadora"));
      jbCalculadora.setToolTipText(Aplicacion.getmResource().getString("boton.calculadora"));
      jbCalculadora
          .setIcon(new javax.swing.ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "calculadora.png")));
      jbCalculadora.setMnemonic('D');
      jbCalculadora.setEnabled(true);
      // Pintado del Botón
      gridBagConstraints.gridx = 4;
      add(jbCalculadora, gridBagConstraints);
    }

    if (bresto) {
      // Sección boton consulta
      jbResto.setText("Consulta");
      jbResto.setToolTipText("Consulta");
      jbResto.setIcon(new javax.swing.ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "seleccionar.png")));
      jbResto.setMnemonic('D');
      jbResto.setEnabled(true);
      // The Consulta button's text is fixed here, not read from the resource bundle.
      gridBagConstraints.gridx = 5;
      add(jbResto, gridBagConstraints);
    }

    if (bAol) {
      // Sección boton ayuda on-line
      jbAoL.setText("Ayuda on-line");
      jbAoL.setToolTipText("Ayuda on-line");
      jbAoL.setIcon(new javax.swing.ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "seleccionar.png")));
      jbAoL.setMnemonic('w');
      jbAoL.setEnabled(true);
      // Column 6, the last button slot before the anchor label.
      gridBagConstraints.gridx = 6;
      add(jbAoL, gridBagConstraints);
    }

    // pintar la etiqueta ancla
    jLBlabelAncla = new javax.swing.JLabel(" ");

    jLBlabelAncla.setName("labelAncla"); // NOI18N

    // The label is made non-focusable so keyboard traversal goes only through the buttons.
    jLBlabelAncla.setFocusCycleRoot(false);

    jLBlabelAncla.setFocusable(false);

    jLBlabelAncla.setRequestFocusEnabled(false);

    jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

    gridBagConstraints.gridx = 7;

    // Because fill and weightx are set after the buttons are added, only the anchor label in
    // column 7 takes them.
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

    // With weight 1.0 on the label and 0 on the buttons, all spare width goes to column 7, pushing
    // the buttons to the left.
    gridBagConstraints.weightx = 1.0;

    add(jLBlabelAncla, gridBagConstraints);
    // Lays the panel out and paints it again when a setter changes it on screen.
    revalidate();
    repaint();

    // Fires only over panel areas not covered by a button, which receive their own motion events.
    addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
      @Override
      public void mouseMoved(java.awt.event.MouseEvent evt) {
        formMouseMoved();
      }
    });

    // The buttons are always created, so hover handling and styling apply to Aceptar and Cancelar
    // even when their flags are false.
    if (jbAceptar != null) {

      jbAceptar.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
        @Override
        public void mouseMoved(java.awt.event.MouseEvent evt) {
          jBAceptarMouseMoved();
        }
      });

      jbAceptar.setBorderPainted(true);

      jbAceptar.setBackground(Color.lightGray);

    }

    if (jbCancelar != null) {

      jbCancelar.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
        @Override
        public void mouseMoved(java.awt.event.MouseEvent evt) {
          jBCancelarMouseMoved();
        }
      });

      jbCancelar.setBorderPainted(true);

      jbCancelar.setBackground(Color.lightGray);

    }
  }

  /**
   * Leaving the buttons for the bare panel resets the cursor and both hover colours.
   */
  private void formMouseMoved() {
    setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
    jbAceptar.setForeground(Color.black);
    jbCancelar.setForeground(Color.black);
  }

  private void jBAceptarMouseMoved() {
    if (jbAceptar.isEnabled()) {
      pintarBotones(jbAceptar);
    }
    // The button has no cursor of its own, so it shows the panel's hand cursor.
    setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
  }

  private void jBCancelarMouseMoved() {
    if (jbCancelar.isEnabled()) {
      pintarBotones(jbCancelar);
    }
    setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
  }

  /**
   * Only Aceptar and Cancelar take part: the given button turns blue if enabled, and the other
   * turns black.
   */
  private void pintarBotones(javax.swing.JButton jb) {
    javax.swing.JButton[] botones = { jbAceptar, jbCancelar };
    int tam = botones.length;
    for (int i = 0; i < tam; i++) {
      if (jb == botones[i]) {
        if (botones[i].isEnabled()) {
          botones[i].setForeground(Color.blue);
        }
      } else {
        if (botones[i] != null) {
          botones[i].setForeground(Color.black);
        }
      }
    }
  }

  /**
   * The isb and isB getters read the same fields, as do the setb and setB setters.
   */
  public boolean isbAceptar() {
    return bAceptar;
  }

  public boolean isbCancelar() {
    return bCancelar;
  }

  public boolean isbAyuda() {
    return bAyuda;
  }

  public boolean isbCalculadora() {
    return bCalculadora;
  }

  public javax.swing.JButton getJbAceptar() {
    return jbAceptar;
  }

  public javax.swing.JButton getJbCancelar() {
    return jbCancelar;
  }

  public javax.swing.JButton getJbAoL() {
    return jbAoL;
  }

  public javax.swing.JButton getJbAyuda() {
    return jbAyuda;
  }

  public javax.swing.JButton getJbCalculadora() {
    return jbCalculadora;
  }

  public int getiSeparacion() {
    return iSeparacion;
  }

  /**
   * Every flag setter rebuilds the whole panel through init.
   */
  public void setbAceptar(boolean bAceptar) {
    this.bAceptar = bAceptar;
    init();
  }

  public void setbCancelar(boolean bCancelar) {
    this.bCancelar = bCancelar;
    init();
  }

  public void setbAyuda(boolean bAyuda) {
    this.bAyuda = bAyuda;
    init();
  }

  public void setbCalculadora(boolean bCalculadora) {
    this.bCalculadora = bCalculadora;
    init();
  }

  public void setiSeparacion(int iSeparacion) {
    this.iSeparacion = iSeparacion;
    init();
  }

  /**
   * @return the bAceptar
   */
  public boolean isBAceptar() {
    return bAceptar;
  }

  /**
   * @param aceptar
   *          the bAceptar to set
   */
  public void setBAceptar(boolean aceptar) {
    bAceptar = aceptar;
    init();
  }

  /**
   * @return the bCancelar
   */
  public boolean isBCancelar() {
    return bCancelar;
  }

  /**
   * @param cancelar
   *          the bCancelar to set
   */
  public void setBCancelar(boolean cancelar) {
    bCancelar = cancelar;
    init();
  }

  /**
   * @return the bAyuda
   */
  public boolean isBAyuda() {
    return bAyuda;
  }

  /**
   * @param ayuda
   *          the bAyuda to set
   */
  public void setBAyuda(boolean ayuda) {
    bAyuda = ayuda;
    init();
  }

  /**
   * @return the bCalculadora
   */
  public boolean isBCalculadora() {
    return bCalculadora;
  }

  /**
   * @param calculadora
   *          the bCalculadora to set
   */
  public void setBCalculadora(boolean calculadora) {
    bCalculadora = calculadora;
    init();
  }

  /**
   * @return the bresto
   */
  public boolean isBresto() {
    return bresto;
  }

  /**
   * @param bresto
   *          the bresto to set
   */
  public void setBresto(boolean bresto) {
    this.bresto = bresto;
    init();
  }

  public void setbAol(boolean bAol) {
    this.bAol = bAol;
    init();
  }

  public boolean isbAol() {
    return bAol;
  }

  public javax.swing.JButton getJbResto() {
    return jbResto;
  }

  /**
   * The new button is not placed on the panel until the next init call, which runs on any flag
   * setter.
   */
  public void setJbResto(javax.swing.JButton jbResto) {
    this.jbResto = jbResto;
  }

  /**
   * The online help button (jbAoL) is not touched by this method.
   */
  public void activarBotones(boolean activo) {
    jbAceptar.setEnabled(activo);
    jbAyuda.setEnabled(activo);
    jbCalculadora.setEnabled(activo);
    jbCancelar.setEnabled(activo);
    jbResto.setEnabled(activo);
  }
}
