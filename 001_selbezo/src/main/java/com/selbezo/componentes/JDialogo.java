package com.selbezo.componentes;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * Base de los diálogos de la aplicación. El panel de contenido (getContentPane()) es el panel de
 * datos que rellena cada diálogo; la botonera inferior (Aceptar, Cancelar, Ayuda, Calculadora y
 * Consulta) queda fuera de él, de modo que ni el sufijo ni el diseño del diálogo la tocan.
 *
 * Aceptar llama a accionAceptar() y, si devuelve true, conserva lo hecho en el motor y cierra.
 * Cancelar (y el aspa de la ventana) llama a accionCancelarValidando(), que por defecto llama a
 * accionCancelar(), y deja el motor como estaba al abrir ({@link #restaurarValoresIniciales()}).
 *
 * El sufijo es único para toda la aplicación: el lanzador que abre el diálogo pone su nombre de
 * partida como sufijo antes de crearlo, y el diálogo lo añade a los nombres de sus campos.
 */
public class JDialogo extends JDialog implements AEATAccionesDialogo {

  private static final long serialVersionUID = 1L;

  /**
   * Shared by every dialog; it must be set before the dialog that uses it is created.
   */
  private static String sSufijo = "";

  private static Color colorDialogo = null;

  /** Botón Aceptar del último diálogo con botonera. */
  private static JButton jBBoton1 = new JButton();

  /** Panel de datos, que hace de panel de contenido. */
  private JPanel jPDatos;

  /** Raíz de la ventana: panel de datos y, debajo, la botonera. */
  private JPanel jPRaiz;

  private AEATBotones botonera;

  private boolean bVisibleAyuda = true;

  private boolean bVisibleCalculadora = true;

  private boolean bVisibleCancelar = true;

  private boolean bVisibleOtroboton = false;

  private boolean bCambiarTitulo = false;

  private String sHTMAyuda = "";

  private IMotor miMotorInicial;

  private Object docAuxiliar;

  private FreezerMotor congelador;

  /** Si el diálogo tiene aún el tamaño que le dio el último pack(). */
  private boolean bAjustado;

  public JDialogo() {
    super();
    init();
  }

  public JDialogo(Frame owner, boolean modal) {
    super(owner, modal);
    init();
  }

  private void init() {
    jPDatos = new JPanel();
    jPRaiz = new JPanel(new BorderLayout());
    jPRaiz.add(jPDatos, BorderLayout.CENTER);
    // super is called because the override only swaps the data panel.
    super.setContentPane(jPRaiz);
    if (colorDialogo != null) {
      jPDatos.setBackground(colorDialogo);
      jPRaiz.setBackground(colorDialogo);
    }
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        // Con botonera, el aspa es un Cancelar
        if (botonera != null) {
          // The flag is set before cancelling; pulsadoAceptar clears it.
          JDlgContenedorDlg.setsePulsoAspaDeCerrar(true);
          pulsadoCancelar();
        }
      }
    });
  }

  /** El panel de datos del diálogo. */
  @Override
  public Container getContentPane() {
    // jPDatos is null until init() runs, as during the JDialog constructor; the real content pane
    // is returned then.
    return jPDatos != null ? jPDatos : super.getContentPane();
  }

  /** Cambia el panel de datos; la botonera sigue debajo. */
  @Override
  public void setContentPane(Container c) {
    // Before init() there is no root panel yet, so the normal behaviour applies.
    if (jPRaiz == null) {
      super.setContentPane(c);
      return;
    }
    JPanel nuevo;
    if (c instanceof JPanel) {
      nuevo = (JPanel) c;
    } else {
      // A non-JPanel container is wrapped, so the data panel is always a JPanel.
      nuevo = new JPanel(new BorderLayout());
      nuevo.add(c, BorderLayout.CENTER);
    }
    jPRaiz.remove(jPDatos);
    jPDatos = nuevo;
    jPRaiz.add(jPDatos, BorderLayout.CENTER);
    jPRaiz.revalidate();
  }

  /* ===================== estáticos ===================== */

  public static String getsSufijo() {
    return sSufijo;
  }

  public static void setsSufijo(String sufijo) {
    // Null is stored as "".
    sSufijo = sufijo == null ? "" : sufijo;
  }

  /** Motor de la declaración abierta. */
  public static IMotor getMiMotor() {
    return Aplicacion.getMotorReglas();
  }

  public static JButton getjBBoton1() {
    return jBBoton1;
  }

  /** Color de fondo de los diálogos que se creen a partir de ahora. */
  public static void setColorDialogo(Color color) {
    colorDialogo = color;
  }

  /* ===================== botonera ===================== */

  /** Completa el diálogo con la botonera inferior (una sola vez). */
  public void constructor() {
    // Called more than once, it adds nothing.
    if (botonera != null) {
      return;
    }
    botonera = new AEATBotones("botonera", true, true, true, true, true, 10);
    if (colorDialogo != null) {
      botonera.setBackground(colorDialogo);
    }
    botonera.getJbAceptar().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pulsadoAceptar();
      }
    });
    botonera.getJbCancelar().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pulsadoCancelar();
      }
    });
    botonera.getJbAyuda().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The help window opens before the subclass hook runs.
        mostrarAyuda();
        accionAyuda();
      }
    });
    botonera.getJbCalculadora().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        abrirCalculadora();
        accionCalculadora();
      }
    });
    botonera.getJbResto().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        accionConsulta();
        accionQuintoBoton();
      }
    });
    jBBoton1 = botonera.getJbAceptar();
    // Closing the window is left to pulsadoCancelar, which hides the dialog only when
    // accionCancelarValidando returns true.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    // Enter presses Aceptar.
    getRootPane().setDefaultButton(botonera.getJbAceptar());
    // Visibility flags set before the botonera existed are applied now.
    aplicarVisibilidad();
    jPRaiz.add(botonera, BorderLayout.SOUTH);
    jPRaiz.revalidate();
  }

  /** Indica si el diálogo ya tiene la botonera. */
  public boolean tieneBotonera() {
    return botonera != null;
  }

  private void aplicarVisibilidad() {
    if (botonera != null) {
      botonera.getJbAyuda().setVisible(bVisibleAyuda);
      botonera.getJbCalculadora().setVisible(bVisibleCalculadora);
      botonera.getJbCancelar().setVisible(bVisibleCancelar);
      botonera.getJbResto().setVisible(bVisibleOtroboton);
    }
  }

  public void setVisibleAyuda(boolean b) {
    bVisibleAyuda = b;
    aplicarVisibilidad();
  }

  public void setVisibleCalculadora(boolean b) {
    bVisibleCalculadora = b;
    aplicarVisibilidad();
  }

  public void setVisibleCancelar(boolean b) {
    bVisibleCancelar = b;
    aplicarVisibilidad();
  }

  public void setVisibleOtroboton(boolean b) {
    bVisibleOtroboton = b;
    aplicarVisibilidad();
  }

  /** Permite al lanzador poner como título el texto de la casilla que abre el diálogo. */
  public void setbCambiarTitulo(boolean b) {
    bCambiarTitulo = b;
  }

  public boolean isbCambiarTitulo() {
    return bCambiarTitulo;
  }

  public String getsHTMAyuda() {
    return sHTMAyuda;
  }

  public void setsHTMAyuda(String tema) {
    sHTMAyuda = tema;
  }

  /**
   * Un diálogo que se muestra sin botonera y sin botones propios (los diálogos de datos fiscales
   * que se abren con AEATHerramientas.visualizarDialogo) la recibe al mostrarse.
   */
  @Override
  public void setVisible(boolean b) {
    if (b) {
      // Completed only when shown, after the subclass has built its fields.
      completar();
    }
    super.setVisible(b);
  }

  @Override
  public void pack() {
    super.pack();
    bAjustado = true;
  }

  /** Un tamaño puesto después de pack() deja el diálogo sin ajustar (el que da el sistema de ventanas, no). */
  @Override
  public void setBounds(int x, int y, int width, int height) {
    // A size change clears the flag until the next pack(); a move at the same size keeps it.
    bAjustado &= width == getWidth() && height == getHeight();
    super.setBounds(x, y, width, height);
  }

  /**
   * Pone la botonera si el diálogo no la tiene ni tiene botones propios. Un diálogo ya ajustado a su
   * contenido (pack) se vuelve a ajustar con ella, sin moverse de su centro.
   */
  void completar() {
    // A dialog with buttons of its own never gets the botonera.
    if (botonera == null && !tieneBotones(jPDatos)) {
      Dimension antes = getSize();
      boolean ajustado = bAjustado;
      constructor();
      if (ajustado) {
        // se centra antes del pack(): así el tamaño que éste pide es lo último que se pide al sistema de
        // ventanas (setLocation pide también el tamaño que tenga la ventana, que puede ser aún uno anterior
        // que el sistema de ventanas le está notificando)
        Dimension ajuste = getPreferredSize();
        // Keeps the centre: growing from 300 to 340 wide moves x 20 to the left.
        setLocation(getX() - (ajuste.width - antes.width) / 2, getY() - (ajuste.height - antes.height) / 2);
        pack();
      }
    }
    // una ventana de tamaño fijo menor que su contenido crece hasta él, sin moverse de su centro
    // (GridBagLayout daría entonces a cada campo su tamaño mínimo, unos píxeles)
    if (getWidth() > 0 && getHeight() > 0) {
      if (!isDisplayable()) {
        addNotify(); // con los bordes de la ventana en su tamaño pedido, como pack()
      }
      Dimension antes = getSize();
      Dimension pide = getPreferredSize();
      if (antes.width < pide.width || antes.height < pide.height) {
        // Each side only grows, never shrinks: 400x200 wanting 380x260 becomes 400x260 and moves
        // up 30.
        Dimension ajuste = new Dimension(Math.max(antes.width, pide.width), Math.max(antes.height, pide.height));
        setBounds(getX() - (ajuste.width - antes.width) / 2, getY() - (ajuste.height - antes.height) / 2, ajuste.width, ajuste.height);
      }
    }
  }

  /** Botones propios del diálogo (no cuentan las flechas de listas, barras de desplazamiento y selectores). */
  private static boolean tieneBotones(Container c) {
    for (Component h : c.getComponents()) {
      // Lists, scroll bars, spinners and buttons hold arrow buttons inside, so they are not
      // searched.
      if (h instanceof JButton || (h instanceof Container && !(h instanceof AbstractButton) && !(h instanceof JComboBox)
          && !(h instanceof JScrollBar) && !(h instanceof JSpinner) && tieneBotones((Container) h))) {
        return true;
      }
    }
    return false;
  }

  void pulsadoAceptar() {
    // The focused field is written first, so accionAceptar sees the last edit.
    AEATmotorListener.volcarComponente();
    if (accionAceptar()) {
      JDlgContenedorDlg.setsePulsoAspaDeCerrar(false);
      // Keeps what was done in the engine and drops the copy.
      liberaRecursos();
      setVisible(false);
    }
  }

  void pulsadoCancelar() {
    // false keeps the dialog open.
    if (accionCancelarValidando()) {
      // también si el diálogo tiene su propio accionCancelar, que no restaura
      restaurarValoresIniciales();
      liberaRecursos();
      setVisible(false);
    }
  }

  private void mostrarAyuda() {
    try {
      String tema = sHTMAyuda;
      Component c = AEATmotorListener.obtenerComponente();
      // The focused field's own help topic wins over the dialog's.
      if (c instanceof JComponent && ((JComponent) c).getClientProperty("HELPTOPIC") instanceof String) {
        tema = (String) ((JComponent) c).getClientProperty("HELPTOPIC");
      }
      // An unknown topic is not set; the help opens where it was.
      if (Aplicacion.getmHb() != null && Aplicacion.getmHs() != null && tema != null
          && Aplicacion.getmHs().getCombinedMap().isValidID(tema, Aplicacion.getmHs())) {
        Aplicacion.getmHb().setCurrentID(tema);
      }
      if (Aplicacion.getmHb() != null) {
        Aplicacion.getmHb().setDisplayed(true);
      }
    } catch (Exception e) {
      // Failures only log a warning; the dialog stays usable.
      AEATLogger.getLogger().warn("No se pudo mostrar la ayuda", e);
    }
  }

  /** Abre la calculadora; su resultado va al campo de texto que tenía el foco. */
  private void abrirCalculadora() {
    // Taken before the calculator is shown.
    Component c = AEATmotorListener.obtenerComponente();
    AEATCalc calc = new AEATCalc(this);
    calc.setVisible(true);
    String r = calc.resultado();
    // The result only goes to an editable, enabled text field linked to the engine.
    if (r != null && r.trim().length() > 0 && c instanceof JTextField && ((JTextField) c).isEditable()
        && c.isEnabled() && AEATListaConMotor.esCampo(c)) {
      ((JTextField) c).setText(r.trim());
      // Written at once, since no focus loss will carry the new text to the engine.
      AEATmotorListener.escribir(c);
    }
  }

  /* ===================== copia del motor ===================== */

  /** Toma una copia del motor para poder deshacer lo que se haga en el diálogo. */
  public void dameValoresIniciales() {
    // Any earlier copy is dropped first, so the latest call sets the restore point.
    liberaRecursos();
    miMotorInicial = getMiMotor();
    if (miMotorInicial != null) {
      docAuxiliar = miMotorInicial.clona();
      congelador = new FreezerMotor(miMotorInicial);
      congelador.freeze();
    }
  }

  /** Deja el motor como estaba al abrir el diálogo. */
  public void restaurarValoresIniciales() {
    // Restores once; the copy is then forgotten. After liberaRecursos it does nothing, so accepted
    // changes stay.
    if (docAuxiliar != null && congelador != null) {
      miMotorInicial.restauraDocumento(docAuxiliar);
      congelador.unfreeze();
      docAuxiliar = null;
      congelador = null;
    }
  }

  /** Da por buena la situación del motor y olvida la copia. */
  public void liberaRecursos() {
    // The freeze is only cancelled while still active.
    if (congelador != null && congelador.isFreezed()) {
      congelador.cancelfreeze();
    }
    congelador = null;
    docAuxiliar = null;
  }

  /* ===================== acciones por defecto ===================== */

  public boolean accionAceptar() {
    return true;
  }

  public void accionCancelar() {
    // pulsadoCancelar restores again afterwards; that second call does nothing, as the copy is
    // already gone.
    restaurarValoresIniciales();
  }

  /** Cancelación que puede negarse a cerrar el diálogo devolviendo false. */
  public boolean accionCancelarValidando() {
    accionCancelar();
    return true;
  }

  public void accionConsulta() {
  }

  public void accionQuintoBoton() {
  }

  public void accionCalculadora() {
  }

  public void accionAyuda() {
  }

  /** Pone los textos que dependen del sufijo o del idioma. */
  public void traducirEspecial() {
  }

  /* ===================== AEATcontenedores por defecto ===================== */

  public boolean cargar() {
    return true;
  }

  public void setInitialFocus() {
  }

  public String raiz() {
    // No table by default.
    return "";
  }

  public boolean getError() {
    return false;
  }

  public boolean tieneContenido() {
    return false;
  }
}
