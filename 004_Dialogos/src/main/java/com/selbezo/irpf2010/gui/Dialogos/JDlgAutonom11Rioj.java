/*
 * Builds a two-row Swing form with a mark field and a count field, each beside its label on a
 * GridBagLayout grid, and hands loading, content and error state to a component list created with
 * the dialog. Unlike a resource-driven title, the title here is fixed text. Acceptance depends on
 * the suffix: only PA4 runs validaPA4 and then, if it passes, asturiasPA4; any other suffix
 * accepts with no check or calculation. Cancelling calls restaurarValoresIniciales.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.ValidacionesAnxB1;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgAutonom11Rioj
    extends JDialogo
    implements AEATcontenedores, Lanzable {

  private static final long serialVersionUID = 1L;
  /**
   * Component list behind cargar, raiz, getError and tieneContenido; it is created with the
   * instance, before the constructor body runs.
   */
  private AEATlistaComponentes mlComponentes = new
      AEATListaConMotor();
  private JTextPaneRaya jTPtextpane0;
  private JTextField jTFDEC;
  private JTextPaneRaya jTPtextpane1;
  private JTextField jTFPOR;

  public JDlgAutonom11Rioj() {
    initComponents(); //Agrega todos los componentes
    // Runs after initComponents, so both labels and both fields are already on the content pane
    // when the suffix is applied.
    AEATHerramientas.annadirSufijo((JPanel) this.
                                   getContentPane(), this.getsSufijo());
    setTitle("Inversión en vivienda habitual protegida");

    constructor();
    setSize(783, 420);

    // The help topics are set after initComponents, which assigns jTFDEC and jTFPOR; moved above
    // it, these calls would throw NullPointerException.
    jTFDEC.putClientProperty("HELPTOPIC",
                             "todo:incluirHTMLAyuda.htm");
    jTFPOR.putClientProperty("HELPTOPIC",
                             "todo:incluirHTMLAyuda.htm");
  }

  /**
   * initComponents
   */
  public final void initComponents() {

      // The name joins the upper-case heading text and the class name around an @.
      this.setName("INVERSIÓN EN VIVIENDA HABITUAL PROTEGIDA@JDlgAutonom11Rioj");
      ( (JPanel) this.getContentPane()).putClientProperty("tamx", "2");
      ( (JPanel) this.getContentPane()).putClientProperty("tamy", "3");
      ( (JPanel) this.getContentPane()).putClientProperty(
          "gestorlistener", "false");
      ( (JPanel) this.getContentPane()).putClientProperty(
          "listalistener", "true");
      ( (JPanel) this.getContentPane()).putClientProperty(
          "titulopagina", "false");
      ( (JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
      ( (JPanel) this.getContentPane()).putClientProperty("indText", "3");

    // Two columns, label then entry, on two rows; each component gets its own new
    // GridBagConstraints so no setting carries over.
    this.getContentPane().setLayout(new GridBagLayout());
    GridBagConstraints con = new GridBagConstraints();

    jTPtextpane0 = new JTextPaneRaya();
    jTPtextpane0.setFormato(0, false, true);
    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("Marque \'X\' si tiene derecho a la deducción");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    con.anchor = GridBagConstraints.WEST;
    con.fill = GridBagConstraints.HORIZONTAL;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 0;
    con.gridy = 0;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTPtextpane0, con);

    con = new GridBagConstraints();

    jTFDEC = new JTextField("");
    jTFDEC.setName("DEC");
    // Both entry fields are two columns wide and anchored west with no fill, so they keep that
    // width next to their labels.
    jTFDEC.setColumns(2);
    this.jTFDEC.setToolTipText(
        "Marque \'X\' si tiene derecho a la deducción");
    this.jTFDEC.getAccessibleContext().setAccessibleName(
        "Marque \'X\' si tiene derecho a la deducción");
    this.jTFDEC.getAccessibleContext().setAccessibleDescription(
        "Marque \'X\' si tiene derecho a la deducción");
    con.anchor = GridBagConstraints.WEST;
    con.fill = GridBagConstraints.NONE;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 1;
    con.gridy = 0;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTFDEC, con);

    con = new GridBagConstraints();

    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato(0, false, true);
    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Nº de personas con derecho a aplicar la\n" +
                         "deducción respecto de los mismos bienes");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    con.anchor = GridBagConstraints.WEST;
    con.fill = GridBagConstraints.HORIZONTAL;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 0;
    con.gridy = 1;
    // An ipadx of 40 widens the two-line label in row 1 beyond its preferred width.
    con.ipadx = 40;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTPtextpane1, con);

    con = new GridBagConstraints();

    jTFPOR = new JTextField("");
    jTFPOR.setName("POR");
    jTFPOR.setColumns(2);
    this.jTFPOR.setToolTipText(
        "Nº de personas con derecho a aplicar la deducción respecto de los mismos bienes");
    this.jTFPOR.getAccessibleContext().setAccessibleName(
        "Nº de personas con derecho a aplicar la deducción respecto de los mismos bienes");
    this.jTFPOR.getAccessibleContext().setAccessibleDescription(
        "Nº de personas con derecho a aplicar la deducción respecto de los mismos bienes");
    con.anchor = GridBagConstraints.WEST;
    con.fill = GridBagConstraints.NONE;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 1;
    con.gridy = 1;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTFPOR, con);

  }

  /**
   * cargar
   *
   * @return boolean
   */
  public final boolean cargar() {
    int Y;
    int i;
    String P;
    Y = 1;
    for (i = 1; i <= Y; i++) {
      P = String.valueOf(i);

    }
    // The caller receives the component list's load result; tieneContenido is called afterwards,
    // but its return value is not used here.
    boolean yRslt = mlComponentes.cargar();
    this.tieneContenido();

    return yRslt;
  }

  /**
   * setInitialFocus
   */
  public final void setInitialFocus() {

  }

  /**
   * raiz
   *
   * @return String
   */
  public final String raiz() {
    return mlComponentes.raiz();
  }
  /**
   * getError
   *
   * @return boolean
   */
  public boolean getError() {
    return mlComponentes.getError();
  }
  /**
   * tieneContenido
   * @return boolean
   */
  public boolean tieneContenido() {
    return mlComponentes.tieneContenido();
  }

  /**
   * puedoSalir
   *
   * @return boolean
   */
  private boolean puedoSalir() {
    // The suffix is compared ignoring case; only PA4 is validated, and any other suffix passes.
    if (getsSufijo().equalsIgnoreCase("PA4")) {
      return ValidacionesAnxB1.validaPA4();
    }
    return true;
  }
/**
 * accionAceptar
 *
 * @return boolean
 */
public boolean accionAceptar() {
  // The calculation runs only after validation passes and only for PA4, with true as its argument;
  // a failed check returns false with no calculation.
  if (puedoSalir()) {
    if(getsSufijo().equalsIgnoreCase("PA4"))
      CalculosAnxBP1.asturiasPA4(true);
    return true;
  }
  else {
    return false;
  }
}
  /**
   * accionCancelar
   */
  public void accionCancelar() {
    // Cancelling restores the initial values and runs neither validation nor calculation.
    restaurarValoresIniciales();
  }
  /**
   * accionCalculadora
   */
  public void accionCalculadora() {

  }
  /**
   * accionConsulta
   */
  public void accionConsulta() {

  }
  /**
   * devolucion
   *
   * @return String
   */
  public String devolucion() {
    // This dialog hands no value back, so it always returns null.
    return null;
  }
  /**
   * setParametro
   *
   * @param nombre String
   * @param valor Object
   */
  public void setParametro(String nombre, Object valor) {

  }
}
