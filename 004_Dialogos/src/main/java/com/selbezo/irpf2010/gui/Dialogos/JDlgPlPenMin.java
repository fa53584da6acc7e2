/*
 * Builds a Swing dialog where the user enters a NIF and five amounts (PP0 to PP4) for one record
 * under IRDISCAPACIDAD/DATO, laid out in a GridBagLayout with the labels on the left and the input
 * fields in column 2. At construction and on each cargar, ponerEstados sums PP0 to PP4 over the
 * records of that path. It then sets state 254 or 255 on the partidas through getMiMotor and
 * restores the record cursor it moved. Loading, root, error and content queries are delegated to
 * the mlComponentes list. On Aceptar the data must pass ValidacionesI.validaIDiscapacitados; a
 * record with no data but a nonzero INDICE_I is then deleted and recalculated, the liquidation is
 * recomputed and the cursor is put back.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATGestionFoco;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.motor.CalculosA;
import com.selbezo.irpf2010.motor.CalculosI;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.Validaciones;
import com.selbezo.irpf2010.motor.ValidacionesI;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public final class JDlgPlPenMin extends com.selbezo.componentes.JDialogo implements
  com.selbezo.componentes.AEATcontenedores,
  com.selbezo.componentes.Lanzable {

  private static final long serialVersionUID = 1L;

  // VARIABLES GESTION  
  private com.selbezo.componentes.AEATlistaComponentes mlComponentes =
    new com.selbezo.componentes.AEATListaConMotor();

  // Elementos del dialogo
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane0;
  /**
   * These panes, together with jTPtextpane0 and jTPtextpane8, serve only as labels: initComponents
   * makes each one non-editable, non-focusable and transparent.
   */
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane1;
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane2;
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane3;
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane4;
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane5;
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane6;
  /**
   * Input fields; the name each gets in initComponents (VNIF, PP0 to PP4) is the same key used
   * with getMiMotor when partidas are read and their states set.
   */
  private javax.swing.JTextField jTFVNIF;
  private javax.swing.JTextField jTFPP0;
  private javax.swing.JTextField jTFPP1;
  private javax.swing.JTextField jTFPP2;
  private javax.swing.JTextField jTFPP4;
  private javax.swing.JTextField jTFPP3;
  /**
   * Column header pane reading Importe, placed in row 1 above the amount column.
   */
  private com.selbezo.componentes.JTextPaneRaya jTPtextpane8;

  /**
   * Constructor del diálogo JDlgPlPenMin
   */
  public JDlgPlPenMin() {
    // initComponents must run first: establecerFocos works over the content pane's children, and
    // the code in the try block dereferences the text fields it creates.
    initComponents();
    establecerFocos();
    constructor();

    // Anything thrown inside this block, including a NumberFormatException from ponerEstados on a
    // non-numeric partida, is logged at info level and swallowed, so construction still completes;
    // the statements after the failing one, such as the help setup, are then skipped.
    try {
      // Resto del constructor
      initResComponents();
      jTFVNIF.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
      jTFPP0.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
      jTFPP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
      jTFPP2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
      jTFPP4.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
      jTFPP3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
      com.selbezo.componentes.AEATHerramientas.initHelp(this.getContentPane());

    } catch (Exception e) {
      com.selbezo.componentes.AEATLogger.getLogger().info(
        "----------Error controlado si estamos utilizando " +
          "HerramientasXML:-------", e);
    }
  }

  /**
   * Método que carga los recursos correspondientes al aplicativo sobre los
   * componentes del dialogo.
   */
  private void initResComponents() {

    setTitle("Sistemas de previsión social (discapacitados)");
    // Computes the initial partida states at construction; cargar calls it again before each load.
    ponerEstados();
  }

  /**
   * Builds the fixed layout: rows 0 to 6 of a GridBagLayout, labels in columns 0 and 1 and every
   * input field in column 2, each component with its own GridBagConstraints object.
   */
  public final void initComponents() {

    this.setName("@JDlgPlPenMin");
    ((javax.swing.JPanel) getContentPane()).putClientProperty("tamx", "4");
    ((javax.swing.JPanel) getContentPane()).putClientProperty("tamy", "10");
    ((javax.swing.JPanel) getContentPane()).putClientProperty(
      "gestorlistener", "false");
    ((javax.swing.JPanel) getContentPane()).putClientProperty("listalistener",
      "true");
    ((javax.swing.JPanel) getContentPane()).putClientProperty("titulopagina",
      "false");
    ((javax.swing.JPanel) getContentPane()).putClientProperty("indLabel", "0");
    ((javax.swing.JPanel) getContentPane()).putClientProperty("indText", "9");
    getContentPane().setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    jTPtextpane0 = new com.selbezo.componentes.JTextPaneRaya();

    jTPtextpane0.setFormato(0, false, true);

    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("N.I.F. del discapacitado partícipe o mutualista");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    // A non-focusable label cannot receive focus, so keyboard traversal lands only on the text
    // fields.
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);

    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridheight = 1;
    constraints.gridwidth = 2;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.ipadx = 0;
    constraints.ipady = 0;
    constraints.weightx = 0.0;
    constraints.weighty = 0.0;
    // Row 0 gets 30 pixels above and 20 below; the VNIF field in the same row uses the same
    // insets, so label and field stay level.
    constraints.insets.bottom = 20;
    constraints.insets.left = 0;
    constraints.insets.right = 0;
    constraints.insets.top = 30;
    getContentPane().add(jTPtextpane0, constraints);

    GridBagConstraints constraints1 = new GridBagConstraints();
    jTPtextpane1 = new com.selbezo.componentes.JTextPaneRaya();

    // Unlike the other labels, this heading and the Importe header pass false as the third
    // setFormato argument.
    jTPtextpane1.setFormato(0, false, false);

    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Excesos no reducidos por aportaciones de 2005 a 2009:");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);

    constraints1.anchor = GridBagConstraints.WEST;
    constraints1.fill = GridBagConstraints.HORIZONTAL;
    constraints1.gridheight = 1;
    constraints1.gridwidth = 2;
    constraints1.gridx = 0;
    // Row 1 pairs this two-column heading with the Importe header placed at column 2.
    constraints1.gridy = 1;
    constraints1.ipadx = 0;
    constraints1.ipady = 0;
    constraints1.weightx = 0.0;
    constraints1.weighty = 0.0;
    constraints1.insets.bottom = 0;
    constraints1.insets.left = 0;
    constraints1.insets.right = 0;
    constraints1.insets.top = 0;
    getContentPane().add(jTPtextpane1, constraints1);

    GridBagConstraints constraints2 = new GridBagConstraints();
    jTPtextpane2 = new com.selbezo.componentes.JTextPaneRaya();

    jTPtextpane2.setFormato(0, false, true);

    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("-Por aportaciones del propio discapacitado");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);

    constraints2.anchor = GridBagConstraints.WEST;
    constraints2.fill = GridBagConstraints.HORIZONTAL;
    constraints2.gridheight = 1;
    constraints2.gridwidth = 1;
    // Rows 2 and 3 put their labels in column 1 only, with a 30-pixel left inset, indenting them
    // under the row 1 heading; column 0 holds nothing in these rows.
    constraints2.gridx = 1;
    constraints2.gridy = 2;
    constraints2.ipadx = 20;
    constraints2.ipady = 0;
    constraints2.weightx = 0.0;
    constraints2.weighty = 0.0;
    constraints2.insets.bottom = 0;
    constraints2.insets.left = 30;
    constraints2.insets.right = 0;
    constraints2.insets.top = 0;
    getContentPane().add(jTPtextpane2, constraints2);

    GridBagConstraints constraints3 = new GridBagConstraints();
    jTPtextpane3 = new com.selbezo.componentes.JTextPaneRaya();

    jTPtextpane3.setFormato(0, false, true);

    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("-Por aportaciones de parientes en favor del discapacitado");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);

    constraints3.anchor = GridBagConstraints.WEST;
    constraints3.fill = GridBagConstraints.HORIZONTAL;
    constraints3.gridheight = 1;
    constraints3.gridwidth = 1;
    constraints3.gridx = 1;
    constraints3.gridy = 3;
    constraints3.ipadx = 20;
    constraints3.ipady = 0;
    constraints3.weightx = 0.0;
    constraints3.weighty = 0.0;
    constraints3.insets.bottom = 0;
    constraints3.insets.left = 30;
    constraints3.insets.right = 0;
    constraints3.insets.top = 0;
    getContentPane().add(jTPtextpane3, constraints3);

    GridBagConstraints constraints4 = new GridBagConstraints();
    jTPtextpane4 = new com.selbezo.componentes.JTextPaneRaya();

    jTPtextpane4.setFormato(0, false, true);

    jTPtextpane4.setName("textpane4");
    jTPtextpane4.setText("Aportaciones del propio discapacitado sin incluir" +
      "\nlas contribuciones del promotor");
    jTPtextpane4.setEditable(false);
    jTPtextpane4.setFocusCycleRoot(false);
    jTPtextpane4.setFocusable(false);
    jTPtextpane4.setRequestFocusEnabled(false);
    jTPtextpane4.setOpaque(false);
    jTPtextpane4.setVerifyInputWhenFocusTarget(false);

    constraints4.anchor = GridBagConstraints.WEST;
    constraints4.fill = GridBagConstraints.HORIZONTAL;
    constraints4.gridheight = 1;
    // From row 4 on, labels span columns 0 and 1 again, and their text contains a newline, so each
    // is two lines tall.
    constraints4.gridwidth = 2;
    constraints4.gridx = 0;
    constraints4.gridy = 4;
    constraints4.ipadx = 20;
    constraints4.ipady = 0;
    constraints4.weightx = 0.0;
    constraints4.weighty = 0.0;
    constraints4.insets.bottom = 0;
    constraints4.insets.left = 0;
    constraints4.insets.right = 0;
    constraints4.insets.top = 0;
    getContentPane().add(jTPtextpane4, constraints4);

    GridBagConstraints constraints5 = new GridBagConstraints();
    jTPtextpane5 = new com.selbezo.componentes.JTextPaneRaya();

    jTPtextpane5.setFormato(0, false, true);

    jTPtextpane5.setName("textpane5");
    jTPtextpane5.setText("Contribuciones del promotor al régimen" +
      "\nespecial de discapacitados");
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);

    constraints5.anchor = GridBagConstraints.WEST;
    constraints5.fill = GridBagConstraints.HORIZONTAL;
    constraints5.gridheight = 1;
    constraints5.gridwidth = 2;
    constraints5.gridx = 0;
    constraints5.gridy = 5;
    constraints5.ipadx = 20;
    constraints5.ipady = 0;
    constraints5.weightx = 0.0;
    constraints5.weighty = 0.0;
    constraints5.insets.bottom = 0;
    constraints5.insets.left = 0;
    constraints5.insets.right = 0;
    constraints5.insets.top = 0;
    getContentPane().add(jTPtextpane5, constraints5);

    GridBagConstraints constraints6 = new GridBagConstraints();
    jTPtextpane6 = new com.selbezo.componentes.JTextPaneRaya();

    jTPtextpane6.setFormato(0, false, true);

    jTPtextpane6.setName("textpane6");
    jTPtextpane6.setText("Aportaciones de parientes en favor del discapacitado con" +
      "\nderecho a reducir la base imponible");
    jTPtextpane6.setEditable(false);
    jTPtextpane6.setFocusCycleRoot(false);
    jTPtextpane6.setFocusable(false);
    jTPtextpane6.setRequestFocusEnabled(false);
    jTPtextpane6.setOpaque(false);
    jTPtextpane6.setVerifyInputWhenFocusTarget(false);

    constraints6.anchor = GridBagConstraints.WEST;
    constraints6.fill = GridBagConstraints.HORIZONTAL;
    constraints6.gridheight = 1;
    constraints6.gridwidth = 2;
    constraints6.gridx = 0;
    constraints6.gridy = 6;
    constraints6.ipadx = 20;
    constraints6.ipady = 0;
    constraints6.weightx = 0.0;
    constraints6.weighty = 0.0;
    constraints6.insets.bottom = 0;
    constraints6.insets.left = 0;
    constraints6.insets.right = 0;
    constraints6.insets.top = 0;
    getContentPane().add(jTPtextpane6, constraints6);

    GridBagConstraints constraints7 = new GridBagConstraints();
    // Fields start empty; 12 columns sets the preferred width and fill NONE keeps the field from
    // stretching to its cell.
    jTFVNIF = new javax.swing.JTextField("");
    jTFVNIF.setName("VNIF");
    jTFVNIF.setColumns(12);
    jTFVNIF.setToolTipText("N.I.F. del discapacitado partícipe o mutualista");
    jTFVNIF.getAccessibleContext().setAccessibleName("N.I.F. del discapacitado partícipe o mutualista");
    jTFVNIF.getAccessibleContext().setAccessibleDescription("N.I.F. del discapacitado partícipe o mutualista");
    constraints7.anchor = GridBagConstraints.WEST;
    constraints7.fill = GridBagConstraints.NONE;
    constraints7.gridheight = 1;
    constraints7.gridwidth = 1;
    constraints7.gridx = 2;
    constraints7.gridy = 0;
    constraints7.ipadx = 0;
    constraints7.ipady = 0;
    constraints7.weightx = 0.0;
    constraints7.weighty = 0.0;
    constraints7.insets.bottom = 20;
    constraints7.insets.left = 0;
    constraints7.insets.right = 0;
    constraints7.insets.top = 30;
    getContentPane().add(jTFVNIF, constraints7);

    GridBagConstraints constraints8 = new GridBagConstraints();
    jTFPP0 = new javax.swing.JTextField("");
    jTFPP0.setName("PP0");
    jTFPP0.setColumns(12);
    jTFPP0.setToolTipText("-Por aportaciones del propio discapacitado");
    jTFPP0.getAccessibleContext().setAccessibleName("-Por aportaciones del propio discapacitado");
    jTFPP0.getAccessibleContext().setAccessibleDescription("-Por aportaciones del propio discapacitado");
    constraints8.anchor = GridBagConstraints.WEST;
    constraints8.fill = GridBagConstraints.NONE;
    constraints8.gridheight = 1;
    constraints8.gridwidth = 1;
    constraints8.gridx = 2;
    constraints8.gridy = 2;
    constraints8.ipadx = 0;
    constraints8.ipady = 0;
    constraints8.weightx = 0.0;
    constraints8.weighty = 0.0;
    constraints8.insets.bottom = 0;
    constraints8.insets.left = 0;
    constraints8.insets.right = 0;
    constraints8.insets.top = 0;
    getContentPane().add(jTFPP0, constraints8);

    GridBagConstraints constraints9 = new GridBagConstraints();
    jTFPP1 = new javax.swing.JTextField("");
    jTFPP1.setName("PP1");
    jTFPP1.setColumns(12);
    jTFPP1.setToolTipText("-Por aportaciones de parientes en favor del discapacitado");
    jTFPP1.getAccessibleContext().setAccessibleName("-Por aportaciones de parientes en favor del discapacitado");
    jTFPP1.getAccessibleContext().setAccessibleDescription("-Por aportaciones de parientes en favor del discapacitado");
    constraints9.anchor = GridBagConstraints.WEST;
    constraints9.fill = GridBagConstraints.NONE;
    constraints9.gridheight = 1;
    constraints9.gridwidth = 1;
    constraints9.gridx = 2;
    constraints9.gridy = 3;
    constraints9.ipadx = 0;
    constraints9.ipady = 0;
    constraints9.weightx = 0.0;
    constraints9.weighty = 0.0;
    constraints9.insets.bottom = 0;
    constraints9.insets.left = 0;
    constraints9.insets.right = 0;
    constraints9.insets.top = 0;
    getContentPane().add(jTFPP1, constraints9);

    GridBagConstraints constraints10 = new GridBagConstraints();
    jTFPP2 = new javax.swing.JTextField("");
    jTFPP2.setName("PP2");
    jTFPP2.setColumns(12);
    jTFPP2.setToolTipText("Aportaciones del propio discapacitado sin incluir \nlas contribuciones del promotor");
    jTFPP2.getAccessibleContext().setAccessibleName("Aportaciones del propio discapacitado sin incluir \nlas contribuciones del promotor");
    jTFPP2.getAccessibleContext().setAccessibleDescription("Aportaciones del propio discapacitado sin incluir \nlas contribuciones del promotor");
    constraints10.anchor = GridBagConstraints.WEST;
    constraints10.fill = GridBagConstraints.NONE;
    constraints10.gridheight = 1;
    constraints10.gridwidth = 1;
    constraints10.gridx = 2;
    constraints10.gridy = 4;
    constraints10.ipadx = 0;
    constraints10.ipady = 0;
    constraints10.weightx = 0.0;
    constraints10.weighty = 0.0;
    constraints10.insets.bottom = 0;
    constraints10.insets.left = 0;
    constraints10.insets.right = 0;
    // The top insets of 10, 15 and 25 on the fields of rows 4 to 6 move each field down inside its
    // cell, beside its two-line label.
    constraints10.insets.top = 10;
    getContentPane().add(jTFPP2, constraints10);

    GridBagConstraints constraints11 = new GridBagConstraints();
    jTFPP4 = new javax.swing.JTextField("");
    // Named PP4 but placed in row 5, between PP2 above and PP3 below, so the rows do not follow
    // key order.
    jTFPP4.setName("PP4");
    jTFPP4.setColumns(12);
    jTFPP4.setToolTipText("Contribuciones del promotor al régimen \nespecial de discapacitados");
    jTFPP4.getAccessibleContext().setAccessibleName("Contribuciones del promotor al régimen \nespecial de discapacitados");
    jTFPP4.getAccessibleContext().setAccessibleDescription("Contribuciones del promotor al régimen \nespecial de discapacitados");
    constraints11.anchor = GridBagConstraints.WEST;
    constraints11.fill = GridBagConstraints.NONE;
    constraints11.gridheight = 1;
    constraints11.gridwidth = 1;
    constraints11.gridx = 2;
    constraints11.gridy = 5;
    constraints11.ipadx = 0;
    constraints11.ipady = 0;
    constraints11.weightx = 0.0;
    constraints11.weighty = 0.0;
    constraints11.insets.bottom = 0;
    constraints11.insets.left = 0;
    constraints11.insets.right = 0;
    constraints11.insets.top = 15;
    getContentPane().add(jTFPP4, constraints11);

    GridBagConstraints constraints12 = new GridBagConstraints();
    jTFPP3 = new javax.swing.JTextField("");
    jTFPP3.setName("PP3");
    jTFPP3.setColumns(12);
    jTFPP3.setToolTipText("Aportaciones de parientes en favor del discapacitado con \nderecho a reducir la base imponible");
    jTFPP3.getAccessibleContext().setAccessibleName("Aportaciones de parientes en favor del discapacitado con \nderecho a reducir la base imponible");
    jTFPP3.getAccessibleContext().setAccessibleDescription("Aportaciones de parientes en favor del discapacitado con \nderecho a reducir la base imponible");
    constraints12.anchor = GridBagConstraints.WEST;
    constraints12.fill = GridBagConstraints.NONE;
    constraints12.gridheight = 1;
    constraints12.gridwidth = 1;
    constraints12.gridx = 2;
    constraints12.gridy = 6;
    constraints12.ipadx = 0;
    constraints12.ipady = 0;
    constraints12.weightx = 0.0;
    constraints12.weighty = 0.0;
    constraints12.insets.bottom = 0;
    constraints12.insets.left = 0;
    constraints12.insets.right = 0;
    constraints12.insets.top = 25;
    getContentPane().add(jTFPP3, constraints12);

    GridBagConstraints constraints13 = new GridBagConstraints();
    jTPtextpane8 = new com.selbezo.componentes.JTextPaneRaya();

    jTPtextpane8.setFormato(0, false, false);

    jTPtextpane8.setName("textpane8");
    jTPtextpane8.setText("Importe");
    jTPtextpane8.setEditable(false);
    jTPtextpane8.setFocusCycleRoot(false);
    jTPtextpane8.setFocusable(false);
    jTPtextpane8.setRequestFocusEnabled(false);
    jTPtextpane8.setOpaque(false);
    jTPtextpane8.setVerifyInputWhenFocusTarget(false);

    // Centred over the amount column, unlike the labels, which anchor WEST.
    constraints13.anchor = GridBagConstraints.CENTER;
    constraints13.fill = GridBagConstraints.NONE;
    constraints13.gridheight = 1;
    constraints13.gridwidth = 1;
    constraints13.gridx = 2;
    constraints13.gridy = 1;
    constraints13.ipadx = 0;
    constraints13.ipady = 0;
    constraints13.weightx = 0.0;
    constraints13.weighty = 0.0;
    constraints13.insets.bottom = 0;
    constraints13.insets.left = 0;
    constraints13.insets.right = 0;
    constraints13.insets.top = 0;
    getContentPane().add(jTPtextpane8, constraints13);

  }

  // Metodos de la interfaz

  @Override
  public final boolean cargar() {
    int indice = 1;    
    // Partida states are set before mlComponentes.cargar runs, and the value returned is that of
    // cargar, not of tieneContenido.
    ponerEstados();

    boolean cargar = mlComponentes.cargar();
    tieneContenido();
    return cargar;
  }

  /**
   * Muestra u oculta las partidas PP0..PP4 según los importes del registro
   * actual y la suma de todos los registros de IRDISCAPACIDAD/DATO
   * (254 = mostrar, 255 = ocultar).
   */
  private void ponerEstados() {
    
    // getppN holds PPN of the current record and partppN the sum of PPN over every record the loop
    // reaches; the sumppN variables stay zero and only seed getppN.
    double sumpp0;
    double sumpp1;
    double sumpp2;
    double sumpp3;
    double sumpp4;
    double getpp0;
    double getpp1;
    double getpp2;
    double getpp3;
    double getpp4;
    double partpp0;
    double partpp1;
    double partpp2;
    double partpp3;
    double partpp4;

    // PP4 is set to 254 unconditionally, and no later statement in this method sets it to 255.
    getMiMotor().establecerEstado("PP4", 254);

    String ruta = "IRDISCAPACIDAD/DATO";
    // Saves the cursor position on the path, because moveFirst and moveNext below move it; the
    // move after the loop restores it.
    long indPunt = getMiMotor().getPosicion(ruta);

    sumpp0 = 0;
    sumpp1 = 0;
    sumpp2 = 0;
    sumpp3 = 0;
    sumpp4 = 0;

    // Read before moveFirst, so these are the values of the record that is current when
    // ponerEstados is called; Double.parseDouble throws NumberFormatException if a partida string
    // is not numeric.
    getpp0 = sumpp0 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP0"));
    getpp1 = sumpp1 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP1"));
    getpp2 = sumpp2 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP2"));
    getpp3 = sumpp3 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP3"));
    getpp4 = sumpp4 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP4"));
    long indAnt = 0;

    // If moveFirst returns 0, the loop body never runs and every total stays 0.
    long indAct = getMiMotor().moveFirst(ruta);

    partpp0 = 0;
    partpp1 = 0;
    partpp2 = 0;
    partpp3 = 0;
    partpp4 = 0;

    // Adds each record's amounts and stops either when the index just summed equals
    // recordCount(ruta) or when moveNext returns the same index again. Example: with recordCount 3
    // and moveFirst returning 1, records 1, 2 and 3 are added and the break fires after the third.
    while (indAnt != indAct) {
      partpp0 =
          partpp0 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP0"));
      partpp1 =
          partpp1 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP1"));
      partpp2 =
          partpp2 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP2"));
      partpp3 =
          partpp3 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP3"));
      partpp4 =
          partpp4 + Double.parseDouble(getMiMotor().obtenerPartidaString("PP4"));
      indAnt = indAct;
      if (indAnt == getMiMotor().recordCount(ruta)) {
        break;
      }

      indAct = getMiMotor().moveNext(ruta);

    }

    // Puts the cursor back on the record that was current at entry, so later reads through
    // getMiMotor refer to that record again.
    getMiMotor().move(ruta, indPunt);

    // Rules on totals: if PP0 to PP3 all total zero, those four get 255; otherwise, when PP0, PP2
    // and PP4 total zero, PP3 gets 255, and PP1 does too if its own total is zero. PP4's total
    // plays no part in the first test.
    if ((partpp0 == 0.0) && (partpp1 == 0.0) && (partpp2 == 0.0) &&
        (partpp3 == 0.0)) {
      getMiMotor().establecerEstado("PP0", 255);
      getMiMotor().establecerEstado("PP1", 255);
      getMiMotor().establecerEstado("PP2", 255);
      getMiMotor().establecerEstado("PP3", 255);
    } else if ((partpp0 == 0.0) && (partpp2 == 0.0) && (partpp4 == 0.0)) {
      getMiMotor().establecerEstado("PP3", 255);
      if (partpp1 == 0.0) {
        getMiMotor().establecerEstado("PP1", 255);
      }
    }

    // Rules on the current record, applied after the 255 calls so their 254 is the last state set.
    // A nonzero PP0, PP2 or PP4 sets PP1 and PP3 to 254, and a nonzero PP1 or PP3 sets PP0 and PP2
    // to 254. Example: if only one record exists, with PP0 = 100, both hiding branches are skipped
    // and PP1 and PP3 get 254.
    if (getpp0 != 0.0) {
      getMiMotor().establecerEstado("PP1", 254);
      getMiMotor().establecerEstado("PP3", 254);
    }
    if (getpp1 != 0.0) {
      getMiMotor().establecerEstado("PP0", 254);
      getMiMotor().establecerEstado("PP2", 254);
    }
    if (getpp2 != 0.0) {
      getMiMotor().establecerEstado("PP1", 254);
      getMiMotor().establecerEstado("PP3", 254);
    }
    if (getpp4 != 0.0) {
      getMiMotor().establecerEstado("PP1", 254);
      getMiMotor().establecerEstado("PP3", 254);
    }
    if (getpp3 != 0.0) {
      getMiMotor().establecerEstado("PP0", 254);
      getMiMotor().establecerEstado("PP2", 254);
    }

    // Rules for a nonzero total whose value in the current record is zero: for PP0, PP2 or PP4
    // they set 254 on PP0 to PP3, for PP1 on PP0 to PP2, and for PP3 on PP0 and PP2.
    if ((partpp0 != 0.0) && (getpp0 == 0.0)) {
      getMiMotor().establecerEstado("PP0", 254);
      getMiMotor().establecerEstado("PP1", 254);
      getMiMotor().establecerEstado("PP2", 254);
      getMiMotor().establecerEstado("PP3", 254);
    }
    if ((partpp1 != 0.0) && (getpp1 == 0.0)) {
      getMiMotor().establecerEstado("PP0", 254);
      getMiMotor().establecerEstado("PP1", 254);
      getMiMotor().establecerEstado("PP2", 254);
    }
    if ((partpp2 != 0.0) && (getpp2 == 0.0)) {
      getMiMotor().establecerEstado("PP0", 254);
      getMiMotor().establecerEstado("PP1", 254);
      getMiMotor().establecerEstado("PP2", 254);
      getMiMotor().establecerEstado("PP3", 254);
    }
    if ((partpp4 != 0.0) && (getpp4 == 0.0)) {
      getMiMotor().establecerEstado("PP0", 254);
      getMiMotor().establecerEstado("PP1", 254);
      getMiMotor().establecerEstado("PP2", 254);
      getMiMotor().establecerEstado("PP3", 254);
    }
    if ((partpp3 != 0.0) && (getpp3 == 0.0)) {
      getMiMotor().establecerEstado("PP0", 254);
      getMiMotor().establecerEstado("PP2", 254);
    }
  }

  @Override
  public final void setInitialFocus() {
    // Starts on the NIF field, the input in row 0.
    jTFVNIF.requestFocus();
  }

  public final String raiz() {
    // Delegates to mlComponentes, as getError and tieneContenido below also do.
    return mlComponentes.raiz();
  }

  public boolean getError() {
    return mlComponentes.getError();
  }

  public boolean tieneContenido() {
    return mlComponentes.tieneContenido();
  }

  private boolean puedoSalir() {

    // Gates accionAceptar: when this validation returns false, nothing is read, recalculated or
    // moved, and accionAceptar returns false.
    return ValidacionesI.validaIDiscapacitados();
  }

  public boolean accionAceptar() {
    if (puedoSalir()) {
      double PP0 = 0;
      double PP1 = 0;
      double PP2 = 0;
      double PP3 = 0;
      double PP4 = 0;
      // Each Double.parseDouble here, and the Integer.parseInt on INDICE_I, throws
      // NumberFormatException on a non-numeric partida; nothing in this method catches it.
      PP0 = Double.parseDouble(getMiMotor().obtenerPartidaString("PP0"));
      PP1 = Double.parseDouble(getMiMotor().obtenerPartidaString("PP1"));
      PP2 = Double.parseDouble(getMiMotor().obtenerPartidaString("PP2"));
      PP3 = Double.parseDouble(getMiMotor().obtenerPartidaString("PP3"));
      PP4 = Double.parseDouble(getMiMotor().obtenerPartidaString("PP4"));
      int indicei;
      indicei = Integer.parseInt(getMiMotor().obtenerPartidaString("INDICE_I"));
      String vnif;
      vnif = getMiMotor().obtenerPartidaString("VNIF");
      Declarantes declarantes = null;
      // If cualDeclaracion throws, the error is logged as fatal and declarantes stays null; that
      // null is still passed to borrarBorrandoEnConjunta and irDeclaracion below.
      try {
        declarantes = FuncionesRenta.cualDeclaracion();
      } catch (Exception e) {
        AEATLogger.getLogger().fatal(e);
      }
      // Cursor position saved before any recalculation so it can be put back at the end.
      long indPunt = getMiMotor().getPosicion("IRDISCAPACIDAD/DATO");
      // Three cases. A record with no data (empty VNIF and all five amounts zero) and INDICE_I 0
      // returns true at once, skipping recalculation and the cursor restore. The same record with
      // a nonzero INDICE_I is deleted and recalculated before the common steps. Any other record
      // goes straight to the common steps.
      if (
          (vnif.equalsIgnoreCase("")) && (PP0 == 0) && (PP1 == 0) && (PP2 == 0) &&
          (PP3 == 0) && (PP4 == 0) && (indicei == 0)) {

        return true;
      } else if (
          (vnif.equalsIgnoreCase("")) && (PP0 == 0) && (PP1 == 0) && (PP2 == 0) &&
          (PP3 == 0) && (PP4 == 0) && (indicei != 0)) {
        // Removes the record through Validaciones, passing the INDICE_I key and the path, then
        // runs the two recalculations with the string arguments shown, in this order.
        Validaciones.borrarBorrandoEnConjunta (declarantes,"INDICE_I","IRDISCAPACIDAD/DATO");
        CalculosI.calculaIAporPrevSocialRegMin("true");
        CalculosA.calculosA("false");

      }

      // Common steps, reached by every accepted record except one with no data and INDICE_I 0.
      CalculosRenta.calculaLiquidacion();
      FuncionesRenta.irDeclaracion(declarantes);

      // Returns the path cursor to the position saved before the calculations and irDeclaracion
      // ran.
      getMiMotor().move("IRDISCAPACIDAD/DATO", indPunt);
      return true;
    }

    return false;
  }
  /**
   * No body: the help, calculator and query actions do nothing in this dialog.
   */
  public void accionAyuda(){}

  public void accionCalculadora(){}

  public void accionCancelar() {
   // Cancelling only calls the inherited restaurarValoresIniciales; no state or liquidation
   // recalculation runs.
   restaurarValoresIniciales(); 
  }
  public void accionConsulta(){}

  @Override
  public String devolucion() {
     // Always returns null; setParametro below ignores both of its arguments.
     return null;
  }
  @Override
  public void setParametro(String param, Object obj) {
  }

  /**
   * Makes the content pane its own focus cycle root with an AEATGestionFoco policy, then fills
   * that policy from the pane; the constructor calls it after initComponents so the components
   * already exist.
   */
  private void establecerFocos() {
     AEATGestionFoco gestor = new AEATGestionFoco();
     getContentPane().setFocusCycleRoot(true);
     getContentPane().setFocusTraversalPolicy(gestor);
     gestor.rellenaFocos(getContentPane());
}
}
