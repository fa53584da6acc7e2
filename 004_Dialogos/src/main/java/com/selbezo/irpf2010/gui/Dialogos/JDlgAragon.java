/*
 * Builds a fixed Swing form that collects two child counts, a people count and an income flag,
 * lays them out on a GridBagLayout grid, and hands loading, content and error state to a component
 * list created with the dialog. The constructor builds the widgets first and only afterwards
 * applies the suffix and help properties, because those calls use the fields that initComponents
 * assigns. The dialog's suffix decides its behaviour. traducirEspecial picks the title and, for
 * AR3, two label texts. accionAceptar runs the AR1 or AR3 check through puedoSalir and, only if it
 * passes, the matching calculation.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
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

public final class JDlgAragon
    extends JDialogo
    implements AEATcontenedores, Lanzable {

  private static final long serialVersionUID = 1L;
  /**
   * Component list behind cargar, raiz, getError and tieneContenido, all of which forward to it;
   * it is created with the instance, before the constructor body runs.
   */
  private AEATlistaComponentes mlComponentes = new
      AEATListaConMotor();
  private JTextPaneRaya jTPtextpane0;
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  private JTextField jTFCO1;
  private JTextField jTFCO2;
  private JTextPaneRaya jTPtextpane3;
  private JTextField jTFNUM1;
  private JTextPaneRaya jTPtextpane4;
  private JTextField jTFBIUF;

  public JDlgAragon() {
    initComponents(); //Agrega todos los componentes
    // Runs after initComponents, so every label and field is already on the content pane when the
    // suffix is applied to it.
    AEATHerramientas.annadirSufijo((JPanel) this.
                                   getContentPane(),getsSufijo() );
    constructor();
    setSize(783, 420);
    // The three count fields get a help-topic client property; the fields exist only after
    // initComponents, so these calls must stay below it or they would throw NullPointerException.
    // BIUF gets no help topic.
    jTFCO1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFCO2.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFNUM1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
  }

  public void traducirEspecial() {
    String texto = "";
    //Traducción específica
    try {
      // The title is looked up under "JDlgAragon." plus the suffix, so suffix AR3 reads key
      // JDlgAragon.AR3.
      setTitle(Aplicacion.getmResource().
               getString("JDlgAragon." + getsSufijo()));
    }
    catch (Exception e) {
      // Any exception thrown by the lookup falls back to this fixed Spanish title, so the dialog
      // always ends up with a title here.
      setTitle("Por nacimiento del tercer o sucesivo hijo en 2010");
    }
    // Only AR3 replaces the row-1 label and the row-3 label; these lookups sit outside the try, so
    // an exception from them reaches the caller. Other suffixes keep the texts set in
    // initComponents.
    if (getsSufijo().equalsIgnoreCase("AR3")) {
      jTPtextpane2.setText(Aplicacion.getmResource().
                           getString("JDlgAragon.T1.AR3"));
      jTPtextpane4.setText(Aplicacion.getmResource().
                           getString("JDlgAragon.T2.AR3"));
    }
  }

  /**
   * initComponents
   */
  public final void initComponents() {

      // The content-pane client properties are plain string values set before the layout and
      // components; nothing else in this class reads them.
      this.setName("@JDlgAragon");
      ( (JPanel) this.getContentPane()).putClientProperty("tamx", "4");
      ( (JPanel) this.getContentPane()).putClientProperty("tamy", "4");
      ( (JPanel) this.getContentPane()).putClientProperty(
          "gestorlistener", "false");
      ( (JPanel) this.getContentPane()).putClientProperty(
          "listalistener", "true");
      ( (JPanel) this.getContentPane()).putClientProperty(
          "titulopagina", "false");
      ( (JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
      ( (JPanel) this.getContentPane()).putClientProperty("indText", "5");

    // Grid layout: column 0 holds row labels, column 1 Comunes and column 2 Del titular; row 0 has
    // headers, row 1 child counts, row 2 the people count, row 3 the income flag. A new
    // GridBagConstraints is made for each component so no setting carries over from the previous
    // one.
    this.getContentPane().setLayout(new GridBagLayout());
    GridBagConstraints con = new GridBagConstraints();

    jTPtextpane0 = new JTextPaneRaya();
    jTPtextpane0.setFormato( 0,false,false);
    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("Comunes");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    // The headers are centred in row 0 above the entry fields of columns 1 and 2.
    con.anchor = GridBagConstraints.CENTER;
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
    this.getContentPane().add(jTPtextpane0, con);

    con = new GridBagConstraints();

    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato( 0,false,false);
    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Del titular");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    con.anchor = GridBagConstraints.CENTER;
    con.fill = GridBagConstraints.NONE;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 2;
    con.gridy = 0;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTPtextpane1, con);

    con = new GridBagConstraints();

    jTPtextpane2 = new JTextPaneRaya();
    jTPtextpane2.setFormato( 0,false,true);
    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Número de hijos nacidos o adoptados en 2010 " +
                        "que dan\nderecho a la deducción");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    con.anchor = GridBagConstraints.WEST;
    con.fill = GridBagConstraints.HORIZONTAL;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 0;
    con.gridy = 1;
    // An ipadx of 40 widens the two-line row label beyond its preferred width.
    con.ipadx = 40;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTPtextpane2, con);

    con = new GridBagConstraints();

    jTFCO1 = new JTextField("");
    // The tooltip and accessible texts repeat the row label followed by the column header, so a
    // screen reader can tell CO1 (Comunes) from CO2 (Del titular).
    jTFCO1.setName("CO1");
    jTFCO1.setColumns(3);
    this.jTFCO1.setToolTipText(
        "Número de hijos nacidos o adoptados en 2010 " +
        "que dan derecho a la deducción: Comunes");
    this.jTFCO1.getAccessibleContext().setAccessibleName(
        "Número de hijos nacidos o adoptados en 2010 " +
        "que dan derecho a la deducción: Comunes");
    this.jTFCO1.getAccessibleContext().setAccessibleDescription(
        "Número de hijos nacidos o adoptados en 2010 " +
        "que dan derecho a la deducción: Comunes");
    // Anchored south with no fill, the field keeps its three-column width and sits at the bottom
    // of a cell made taller by the wrapped label.
    con.anchor = GridBagConstraints.SOUTH;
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
    this.getContentPane().add(jTFCO1, con);

    con = new GridBagConstraints();

    jTFCO2 = new JTextField("");
    jTFCO2.setName("CO2");
    jTFCO2.setColumns(3);
    this.jTFCO2.setToolTipText(
        "Número de hijos nacidos o adoptados en 2010 " +
        "que dan derecho a la deducción: Del titular");
    this.jTFCO2.getAccessibleContext().setAccessibleName(
        "Número de hijos nacidos o adoptados en 2010 " +
        "que dan derecho a la deducción: Del titular");
    this.jTFCO2.getAccessibleContext().setAccessibleDescription(
        "Número de hijos nacidos o adoptados en 2010 " +
        "que dan derecho a la deducción: Del titular");
    con.anchor = GridBagConstraints.SOUTH;
    con.fill = GridBagConstraints.NONE;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 2;
    con.gridy = 1;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTFCO2, con);

    con = new GridBagConstraints();

    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato( 0,false,true);
    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Nº de personas que tienen derecho a aplicar la deducción");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    con.anchor = GridBagConstraints.WEST;
    con.fill = GridBagConstraints.HORIZONTAL;
    con.gridheight = 1;
    // Spans columns 0 and 1 because this row has no Comunes entry; its only field sits under Del
    // titular in column 2.
    con.gridwidth = 2;
    con.gridx = 0;
    con.gridy = 2;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTPtextpane3, con);

    con = new GridBagConstraints();

    jTFNUM1 = new JTextField("");
    jTFNUM1.setName("NUM1");
    jTFNUM1.setColumns(3);
    this.jTFNUM1.setToolTipText(
        "Nº de personas que tienen derecho a aplicar la deducción");
    this.jTFNUM1.getAccessibleContext().setAccessibleName(
        "Nº de personas que tienen derecho a aplicar la deducción");
    this.jTFNUM1.getAccessibleContext().setAccessibleDescription(
        "Nº de personas que tienen derecho a aplicar la deducción");
    con.anchor = GridBagConstraints.SOUTH;
    con.fill = GridBagConstraints.NONE;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 2;
    con.gridy = 2;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTFNUM1, con);

    con = new GridBagConstraints();

    jTPtextpane4 = new JTextPaneRaya();
    jTPtextpane4.setFormato( 0,false,true);
    jTPtextpane4.setName("textpane4");
    jTPtextpane4.setText("Si la suma de las bases imponibles general y del ahorro,  " +
                        "menos\nel mínimo del contribuyente y el mínimo por " +
                        "descendientes, de\ntodas las personas que forman parte " +
                        "de la unidad familiar es\nsuperior a 32.500 euros, marque X");
    jTPtextpane4.setEditable(false);
    jTPtextpane4.setFocusCycleRoot(false);
    jTPtextpane4.setFocusable(false);
    jTPtextpane4.setRequestFocusEnabled(false);
    jTPtextpane4.setOpaque(false);
    jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    con.anchor = GridBagConstraints.WEST;
    con.fill = GridBagConstraints.HORIZONTAL;
    con.gridheight = 1;
    con.gridwidth = 2;
    con.gridx = 0;
    con.gridy = 3;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    // A top inset of 20 separates the income-threshold row from the counts above it.
    con.insets.top = 20;
    this.getContentPane().add(jTPtextpane4, con);

    con = new GridBagConstraints();

    jTFBIUF = new JTextField();
    jTFBIUF.setName("BIUF");
    // Two columns wide, narrower than the count fields, because its label asks only for an X mark.
    jTFBIUF.setColumns(2);
    this.jTFBIUF.setToolTipText(
        "Si la suma de las bases imponibles general y del ahorro,  " +
        "menos el mínimo del contribuyente " +
        "y el mínimo por descendientes, " +
        "de todas las personas que forman parte de la unidad familiar " +
        "es superior a 32.500 euros, marque X");
    this.jTFBIUF.getAccessibleContext().setAccessibleName(
        "Si la suma de las bases imponibles general y del ahorro,  " +
        "menos el mínimo del contribuyente " +
        "y el mínimo por descendientes, " +
        "de todas las personas que forman parte de la unidad familiar " +
        "es superior a 32.500 euros, marque X");
    this.jTFBIUF.getAccessibleContext().setAccessibleDescription(
        "Si la suma de las bases imponibles general y del ahorro,  " +
        "menos el mínimo del contribuyente " +
        "y el mínimo por descendientes, " +
        "de todas las personas que forman parte de la unidad familiar " +
        "es superior a 32.500 euros, marque X");
    con.anchor = GridBagConstraints.SOUTH;
    con.fill = GridBagConstraints.NONE;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.gridx = 2;
    con.gridy = 3;
    con.ipadx = 0;
    con.ipady = 0;
    con.weightx = 0;
    con.weighty = 0;
    con.insets.bottom = 0;
    con.insets.left = 0;
    con.insets.right = 0;
    con.insets.top = 0;
    this.getContentPane().add(jTFBIUF, con);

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
    // Forwards to the component list unchanged.
    return mlComponentes.raiz();
  }
  /**
   * getError
   *
   * @return boolean
   */
  public boolean getError() {
    // The error state lives in the component list, not in the dialog.
    return mlComponentes.getError();
  }
  /**
   * tieneContenido
   * @return boolean
   */
  public boolean tieneContenido() {
    // Reports the component list's content state; cargar also calls this after loading.
    return mlComponentes.tieneContenido();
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

  /**
   * puedoSalir
   *
   * @return boolean
   */
  private boolean puedoSalir() {
    // The check is chosen by suffix, ignoring case: AR1 and AR3 each have their own validation,
    // and any other suffix passes without checking.
    if (getsSufijo().equalsIgnoreCase("AR1")) {
      return ValidacionesAnxB1.validaAR1();
    }
    if (getsSufijo().equalsIgnoreCase("AR3")) {
      return ValidacionesAnxB1.validaAR3();
    }
    return true;
  }
  /**
   * accionAceptar
   *
   * @return boolean
   */
  public boolean accionAceptar() {
    // The calculation runs only after validation passes, each with true as its argument; a suffix
    // other than AR1 or AR3 is accepted with no calculation.
    if (puedoSalir()) {
      if (getsSufijo().equals("AR1"))
        CalculosAnxBP1.aragonAR1(true);
      if (getsSufijo().equals("AR3"))
        CalculosAnxBP1.aragonAR3(true);
      return true;
    }
    else {
      // A failed validation returns false without running any calculation.
      return false;
    }
  }
  /**
   * accionCancelar
   */
  public void accionCancelar() {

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
   * accionAyuda
   */
  public void accionAyuda() {

  }
}
