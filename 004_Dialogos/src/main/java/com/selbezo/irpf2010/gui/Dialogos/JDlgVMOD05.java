/*
 * Builds a dialog where the user types annual worked hours for 2010 and for 2009, in four rows:
 * over 19, under 19 or apprentices without disability, disabled at or above 33 percent, and hours
 * set by the collective agreement. Construction lays out labels and eight text fields, renames the
 * fields with the suffix from getsSufijo, then hands the content pane to the AEAT document,
 * listener and component-list helpers before sizing, centering and focusing the window. The shared
 * mlComponentes list answers loading, error, content and root queries. Accepting runs an overflow
 * check, a salaried-staff validation and then the E4 calculations, while cancelling restores the
 * initial values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosE4;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.Validaciones;
import com.selbezo.irpf2010.motor.ValidacionesE;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;


/**
 * Dialog that is both an AEAT container and a Lanzable; its behaviour comes from the construction
 * sequence in the two constructors plus the accion* callbacks, most of which delegate to
 * mlComponentes or to motor classes.
 */
public final class JDlgVMOD05 extends JDialogo implements AEATcontenedores, Lanzable
{

  private static final long serialVersionUID = 1L;
  /**
   * Component list declared by its interface but created as an AEATListaConMotor; it is bound to
   * the content pane in the constructors and later serves cargar, raiz, getError and
   * tieneContenido.
   */
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
  /**
   * Window title, applied in setVisible rather than at construction; it stays null when the
   * no-argument constructor is used.
   */
  private String sTitulo;
  /**
   * Read-only label panes: textpane0, 5 and 6 are the headings of row 0, the others label rows 1
   * to 4 of column 0.
   */
  private JTextPaneRaya jTPtextpane0;
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  private JTextPaneRaya jTPtextpane3;
  /**
   * 2010 column (grid column 1) entry fields; jTFV5D04 belongs here too, on the disability row.
   */
  private JTextField jTFV5D01;
  private JTextField jTFV5D02;
  private JTextField jTFV5D03;
  private JTextPaneRaya jTPtextpane5;
  private JTextPaneRaya jTPtextpane6;
  private JTextPaneRaya jTPtextpane7;
  /**
   * 2009 column (grid column 2) entry fields, each on the same row as its 2010 counterpart.
   */
  private JTextField jTFV5D012;
  private JTextField jTFV5D022;
  private JTextField jTFV5D032;
  private JTextField jTFV5D04;
  private JTextField jTFV5D042;

  /**
   * Builds the dialog with a title. The steps run in a fixed order: fields are created, then
   * renamed, then annotated, and only then is the content pane given to the AEAT helpers.
   */
  public JDlgVMOD05(String sTitulo)
  {
    this.sTitulo = sTitulo;
    // initComponents must come first because initRestoComponentes calls setName on the fields it
    // creates; reversing them throws a NullPointerException.
    initComponents();
    initRestoComponentes();

    constructor();
    // Each of the eight entry fields gets a HELPTOPIC client property, all with the same value.
    jTFV5D01.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D02.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D03.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D012.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D022.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D032.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D04.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D042.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    // The content pane is passed to the document, listener and list helpers only after all eight
    // fields exist and carry their suffixed names.
    AEATmotorCtrlDocument.annadirDocument(getContentPane());
    AEATmotorListener.annadirListeners(getContentPane());
    mlComponentes.contenedor(getContentPane());
    // Sizing and centering happen after registration, and initial focus on the first 2010 field is
    // requested last.
    situar();
    setInitialFocus();
  }

  /**
   * Same construction sequence as the titled constructor, except that sTitulo is never assigned,
   * so setVisible later sets a null title.
   */
  public JDlgVMOD05()
  {
    initComponents();
    initRestoComponentes();

    constructor();
    jTFV5D01.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D02.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D03.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D012.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D022.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D032.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D04.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV5D042.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    AEATmotorCtrlDocument.annadirDocument(getContentPane());
    AEATmotorListener.annadirListeners(getContentPane());
    mlComponentes.contenedor(getContentPane());
    situar();
    setInitialFocus();
  }


  /**
   * Gives every entry field its final name by appending the getsSufijo value to a fixed prefix;
   * with a suffix S, the first field becomes V5D01S.
   */
  private void initRestoComponentes()
  {
    jTFV5D01.setName("V5D01" + getsSufijo());
    jTFV5D02.setName("V5D02" + getsSufijo());
    jTFV5D03.setName("V5D03" + getsSufijo());
    // These replace the names V5D04 to V5D08 set in initComponents: each 2009 field takes the
    // 2010 name followed by 2 (V5D012...), and the 2010 disability field jTFV5D04 takes V5D04.
    jTFV5D012.setName("V5D012" + getsSufijo());
    jTFV5D022.setName("V5D022" + getsSufijo());
    jTFV5D032.setName("V5D032" + getsSufijo());
    jTFV5D04.setName("V5D04" + getsSufijo());
    jTFV5D042.setName("V5D042" + getsSufijo());
  }

  /**
   * Sizes the dialog to its packed size plus 50 pixels each way and centers it on the screen.
   * Example: packed 400 by 200 gives 450 by 250; on a 1280 by 800 screen the location is
   * ((1280-450)/2, (800-250)/2) = (415, 275).
   */
  private void situar()
  {
    // pack must come first so that getWidth and getHeight return the preferred layout size rather
    // than the current, possibly zero, size.
    pack();
    int ancho = this.getWidth() + 50;
    int alto = this.getHeight() + 50;
    setSize(ancho, alto);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Integer division truncates odd remainders, and a dialog wider or taller than the screen gets
    // a negative coordinate.
    setLocation(((screenSize.width) - ancho) / 2, ((screenSize.height) - alto) / 2);
  }

  /**
   * Every call, whether showing or hiding, reapplies the stored title and re-runs situar, so the
   * dialog is resized and re-centered each time it is shown.
   */
  public void setVisible(boolean b)
  {
    setTitle(sTitulo);
    situar();
    super.setVisible(b);
  }

  /**
   * Lays out a GridBagLayout of three columns (labels, 2010, 2009) and five rows (headings, then
   * four categories), creating every label pane and text field that the rest of the class uses.
   */
  public final void initComponents()
  {

    // Dialog component name, set before any children are added.
    setName("@CopyOfJDlgVMOD01");
    ((JPanel) this.getContentPane()).putClientProperty("tamx", "3");
    ((JPanel) this.getContentPane()).putClientProperty("tamy", "5");
    ((JPanel) this.getContentPane()).putClientProperty("gestorlistener", "false");
    ((JPanel) this.getContentPane()).putClientProperty("listalistener", "true");
    ((JPanel) this.getContentPane()).putClientProperty("titulopagina", "false");
    ((JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
    ((JPanel) this.getContentPane()).putClientProperty("indText", "7");

    // With GridBagLayout, each child's cell comes from its gridx and gridy, not from the order in
    // which it is added.
    getContentPane().setLayout(new java.awt.GridBagLayout());

    java.awt.GridBagConstraints gridBagConstraints;

    // Heading in row 0, column 0.
    jTPtextpane0 = new JTextPaneRaya();

    // Headings use setFormato with a false third argument, while the row labels in column 0 pass
    // true.
    jTPtextpane0.setFormato(0, false, false);

    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("HORAS ANUALES TRABAJADAS:");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    // The label panes are made non-focusable and non-editable, so keyboard traversal moves only
    // among the eight text fields.
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    // A 10-pixel bottom inset separates the heading row from the first data row.
    gridBagConstraints.insets.bottom = 10;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane0, gridBagConstraints);

    // Row 1 label, for the over-19 category.
    jTPtextpane1 = new JTextPaneRaya();

    jTPtextpane1.setFormato(0, false, true);

    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Mayores de 19 a\u00f1os");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane1, gridBagConstraints);

    // Row 2 label; its text contains an explicit line break, so the pane is two lines high.
    jTPtextpane2 = new JTextPaneRaya();

    jTPtextpane2.setFormato(0, false, true);

    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Menores de 19 a\u00f1os y trabajadores con contratos de aprendizaje \no formaci\u00f3n, que no sean discapacitados");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    // A 20-pixel right inset keeps this long label from touching the 2010 field beside it.
    gridBagConstraints.insets.right = 20;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane2, gridBagConstraints);

    // The disability label is created after row 2 but placed in row 3, so it sits above the
    // collective-agreement label in row 4.
    jTPtextpane7 = new JTextPaneRaya();

    jTPtextpane7.setFormato(0, false, true);

    jTPtextpane7.setName("textpane7");
    jTPtextpane7.setText("Discapacitados con grado de minusval\u00eda igual o superior al 33 por 100");
    jTPtextpane7.setEditable(false);
    jTPtextpane7.setFocusCycleRoot(false);
    jTPtextpane7.setFocusable(false);
    jTPtextpane7.setRequestFocusEnabled(false);
    jTPtextpane7.setOpaque(false);
    jTPtextpane7.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 20;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane7, gridBagConstraints);

    // Row 4 label, for collective-agreement hours.
    jTPtextpane3 = new JTextPaneRaya();

    jTPtextpane3.setFormato(0, false, true);

    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Horas anuales fijadas en el convenio colectivo vigente");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane3, gridBagConstraints);

    // First 2010 field, in row 1, column 1; it receives the initial focus.
    jTFV5D01 = new JTextField("");
    jTFV5D01.setName("V5D01");

    // Eight columns sets the preferred width, and because fill is NONE the field keeps that width
    // inside its cell.
    jTFV5D01.setColumns(8);
    // Tooltip, accessible name and accessible description all carry the same text, which includes
    // the year and the category.
    jTFV5D01.setToolTipText("Horas anuales trabajadas en 2010: Mayores de 19 a\u00f1os");
    jTFV5D01.getAccessibleContext().setAccessibleName("Horas anuales trabajadas en 2010: Mayores de 19 a\u00f1os");
    jTFV5D01.getAccessibleContext().setAccessibleDescription("Horas anuales trabajadas en 2010: Mayores de 19 a\u00f1os");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D01, gridBagConstraints);

    // 2010 field for row 2, the under-19 and apprentice category.
    jTFV5D02 = new JTextField("");
    jTFV5D02.setName("V5D02");

    jTFV5D02.setColumns(8);
    jTFV5D02.setToolTipText("Horas anuales trabajadas en 2010: Menores de 19 a\u00f1os y trabajadores con contratos de aprendizaje o formaci\u00f3n, que no sean discapacitados");
    jTFV5D02.getAccessibleContext().setAccessibleName("Horas anuales trabajadas en 2010: Menores de 19 a\u00f1os y trabajadores con contratos de aprendizaje o formaci\u00f3n, que no sean discapacitados");
    jTFV5D02.getAccessibleContext().setAccessibleDescription("Horas anuales trabajadas en 2010: Menores de 19 a\u00f1os y trabajadores con contratos de aprendizaje o formaci\u00f3n, que no sean discapacitados");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D02, gridBagConstraints);

    // 2010 collective-agreement field, in row 4 even though it is named before jTFV5D04.
    jTFV5D03 = new JTextField("");
    jTFV5D03.setName("V5D03");

    jTFV5D03.setColumns(8);
    jTFV5D03.setToolTipText("Horas anuales fijadas en el convenio colectivo vigente en 2010");
    jTFV5D03.getAccessibleContext().setAccessibleName("Horas anuales fijadas en el convenio colectivo vigente en 2010");
    jTFV5D03.getAccessibleContext().setAccessibleDescription("Horas anuales fijadas en el convenio colectivo vigente en 2010");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D03, gridBagConstraints);

    // 2010 disability field, in row 3, column 1.
    jTFV5D04 = new JTextField("");
    jTFV5D04.setName("V5D07");

    jTFV5D04.setColumns(8);
    jTFV5D04.setToolTipText("Horas anuales trabajadas en 2010: Discapacitados con grado de minusval\u00eda igual o superior al 33 por 100");
    jTFV5D04.getAccessibleContext().setAccessibleName("Horas anuales trabajadas en 2010: Discapacitados con grado de minusval\u00eda igual o superior al 33 por 100");
    jTFV5D04.getAccessibleContext().setAccessibleDescription("Horas anuales trabajadas en 2010: Discapacitados con grado de minusval\u00eda igual o superior al 33 por 100");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D04, gridBagConstraints);

    // Column heading for 2010, centered above column 1.
    jTPtextpane5 = new JTextPaneRaya();

    jTPtextpane5.setFormato(0, false, false);

    jTPtextpane5.setName("textpane5");
    jTPtextpane5.setText("2010");
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane5, gridBagConstraints);

    // Column heading for 2009, centered above column 2.
    jTPtextpane6 = new JTextPaneRaya();

    jTPtextpane6.setFormato(0, false, false);

    jTPtextpane6.setName("textpane6");
    jTPtextpane6.setText("2009");
    jTPtextpane6.setEditable(false);
    jTPtextpane6.setFocusCycleRoot(false);
    jTPtextpane6.setFocusable(false);
    jTPtextpane6.setRequestFocusEnabled(false);
    jTPtextpane6.setOpaque(false);
    jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane6, gridBagConstraints);

    // 2009 field for row 1, column 2.
    jTFV5D012 = new JTextField("");
    jTFV5D012.setName("V5D04");

    jTFV5D012.setColumns(8);
    jTFV5D012.setToolTipText("Horas anuales trabajadas en 2009: Mayores de 19 a\u00f1os");
    jTFV5D012.getAccessibleContext().setAccessibleName("Horas anuales trabajadas en 2009: Mayores de 19 a\u00f1os");
    jTFV5D012.getAccessibleContext().setAccessibleDescription("Horas anuales trabajadas en 2009: Mayores de 19 a\u00f1os");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    // A 5-pixel left inset separates every 2009 field from the 2010 column.
    gridBagConstraints.insets.left = 5;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D012, gridBagConstraints);

    // 2009 field for row 2.
    jTFV5D022 = new JTextField("");
    jTFV5D022.setName("V5D05");

    jTFV5D022.setColumns(8);
    jTFV5D022.setToolTipText("Horas anuales trabajadas en 2009: Menores de 19 a\u00f1os y trabajadores con contratos de aprendizaje o formaci\u00f3n, que no sean discapacitados");
    jTFV5D022.getAccessibleContext().setAccessibleName("Horas anuales trabajadas en 2009: Menores de 19 a\u00f1os y trabajadores con contratos de aprendizaje o formaci\u00f3n, que no sean discapacitados");
    jTFV5D022.getAccessibleContext().setAccessibleDescription("Horas anuales trabajadas en 2009: Menores de 19 a\u00f1os y trabajadores con contratos de aprendizaje o formaci\u00f3n, que no sean discapacitados");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 5;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D022, gridBagConstraints);

    // 2009 collective-agreement field, in row 4.
    jTFV5D032 = new JTextField("");
    jTFV5D032.setName("V5D06");

    jTFV5D032.setColumns(8);
    jTFV5D032.setToolTipText("Horas anuales fijadas en el convenio colectivo vigente en 2009");
    jTFV5D032.getAccessibleContext().setAccessibleName("Horas anuales fijadas en el convenio colectivo vigente en 2009");
    jTFV5D032.getAccessibleContext().setAccessibleDescription("Horas anuales fijadas en el convenio colectivo vigente en 2009");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 5;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D032, gridBagConstraints);

    // 2009 disability field, in row 3.
    jTFV5D042 = new JTextField("");
    jTFV5D042.setName("V5D08");

    jTFV5D042.setColumns(8);
    jTFV5D042.setToolTipText("Horas anuales trabajadas en 2009: Discapacitados con grado de minusval\u00eda igual o superior al 33 por 100");
    jTFV5D042.getAccessibleContext().setAccessibleName("Horas anuales trabajadas en 2009: Discapacitados con grado de minusval\u00eda igual o superior al 33 por 100");
    jTFV5D042.getAccessibleContext().setAccessibleDescription("Horas anuales trabajadas en 2009: Discapacitados con grado de minusval\u00eda igual o superior al 33 por 100");
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 5;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV5D042, gridBagConstraints);

  }

  /**
   * Loads values through mlComponentes and returns that load's success flag.
   */
  public final boolean cargar()
  {
    int indice = 1;

    boolean hecho = mlComponentes.cargar();
    // The content check runs after loading, but its boolean result is not used and does not change
    // the return value.
    tieneContenido();
    return hecho;
  }

  /**
   * Requests focus for the first 2010 field; the constructors call this last.
   */
  public final void setInitialFocus()
  {
    jTFV5D01.requestFocus();
  }

  /**
   * Delegates to mlComponentes and returns whatever root it reports.
   */
  public final String raiz()
  {
    return (mlComponentes.raiz());
  }

  /**
   * True when mlComponentes reports an error; puedoSalir uses this to block leaving the dialog.
   */
  public boolean getError()
  {
    return (mlComponentes.getError());
  }

  /**
   * Delegates the has-content question to mlComponentes; cargar calls this as well.
   */
  public boolean tieneContenido()
  {
    return (mlComponentes.tieneContenido());
  }

  /**
   * Decides whether the dialog may close. An error from mlComponentes shows the overflow message
   * and returns false; otherwise the salaried-staff validation runs and the method returns true.
   */
  public boolean puedoSalir()
  {
    boolean salir = true;

    // The early return skips the salaried-staff validation whenever an error is present.
    if (getError())
    {
      Validaciones.errorOverflowEnDlg();
      salir = false;
      return salir;
    }


    // The declaration passed in is chosen by FuncionesRenta.cualDeclaracion from this dialog's
    // motor; the call's result is not consulted, so this path returns true.
    ValidacionesE.validarPersonalAsalariado(FuncionesRenta.cualDeclaracion(getMiMotor()), false);
    return (salir);
  }

  /**
   * Runs the E4 calculations only when puedoSalir allows leaving; it returns true after
   * calculating and false without calculating.
   */
  public boolean accionAceptar()
  {
    if (puedoSalir())
    {
      // The calculation takes the string "false" as its only argument and happens after
      // validation, so it never runs when getError is true.
      CalculosE4.calculosE4("false");
      return true;
    }
    return false;
  }

  /**
   * Required by the callback interface; the calculator action does nothing here.
   */
  public void accionCalculadora()
  {}

  /**
   * Cancelling calls the inherited restaurarValoresIniciales, which resets the fields to their
   * initial values.
   */
  public void accionCancelar()
  {
    restaurarValoresIniciales();
    return;
  }

  /**
   * The consult action returns immediately.
   */
  public void accionConsulta()
  {
    return;
  }

  /**
   * This dialog returns no value to its caller; devolucion is always null.
   */
  public String devolucion()
  {
    return (null);
  }

  /**
   * Any parameter passed in is ignored; this dialog keeps no parameter state.
   */
  public void setParametro(String tipoObjeto, Object objeto)
  {}


}
