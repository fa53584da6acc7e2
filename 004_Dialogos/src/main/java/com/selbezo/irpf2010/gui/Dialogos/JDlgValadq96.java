/*
 * Builds an amortization dialog laid out as a grid of header labels, row labels, a single date
 * field and two columns of numeric text fields, with fifteen data rows under one header row. The
 * constructor creates the component list first, then lays out every widget through initComponents,
 * bounds the date field to one calendar year, sets the title, runs the inherited constructor()
 * step, attaches help-topic client properties, requests the initial focus and finally sizes and
 * centers the window with situar. Loading, root lookup, error state and the content check are all
 * delegated to the one list held in mlComponentes. Accepting runs the G2 recalculation with the
 * string argument "false" and closes. Cancelling restores the initial values through the inherited
 * restore routine, and the remaining action hooks do nothing or return null.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosG2;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTextField;

/**
 * Dialogo de amortizaciones con importes e importes actualizados por año.
 */
public final class JDlgValadq96 extends JDialogo 
 implements AEATcontenedores, Lanzable {

  /**
   * Fixed serial version for the serializable dialog hierarchy, so a serialized instance stays
   * readable only while this value is left unchanged.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Component list shared by cargar, raiz, getError and tieneContenido, which only forward to it.
   * It is assigned once in the constructor, before initComponents, and never reassigned, so every
   * one of those calls acts on the same instance for the life of the dialog.
   */
  private AEATlistaComponentes mlComponentes;
  /**
   * Read-only label panes: panes 0 to 3 are the column headers in row 0, and panes 4 to 18 are the
   * row labels in column 0, rows 1 to 15. Pane n therefore labels grid row n - 3; for example pane
   * 4 sits in row 1 and pane 18 in row 15. That gives nineteen panes in all, indices 0 to 18.
   */
  private JTextPaneRaya jTPtextpane0;
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  private JTextPaneRaya jTPtextpane3;
  private JTextPaneRaya jTPtextpane4;
  private JTextPaneRaya jTPtextpane5;
  private JTextPaneRaya jTPtextpane6;
  private JTextPaneRaya jTPtextpane7;
  private JTextPaneRaya jTPtextpane8;
  private JTextPaneRaya jTPtextpane9;
  private JTextPaneRaya jTPtextpane10;
  private JTextPaneRaya jTPtextpane11;
  private JTextPaneRaya jTPtextpane12;
  private JTextPaneRaya jTPtextpane13;
  private JTextPaneRaya jTPtextpane14;
  private JTextPaneRaya jTPtextpane15;
  private JTextPaneRaya jTPtextpane16;
  private JTextPaneRaya jTPtextpane17;
  private JTextPaneRaya jTPtextpane18;
  /**
   * The single date input, placed in column 1 of row 14 only. It shares that row with label pane
   * 17 and with the amount pair I14/A14. Its constructor and the bounds set in the dialog
   * constructor both use the same year.
   */
  private AEATDialogoFechas jTFFECHDO09;
  /**
   * Amount inputs in column 2. The field with suffix k sits in grid row k, for k from 1 to 15, so
   * its row label is text pane k + 3 and its partner updated-amount field is the A field with the
   * same suffix.
   */
  private JTextField jTFV07V3I1;
  private JTextField jTFV07V3I2;
  private JTextField jTFV07V3I3;
  private JTextField jTFV07V3I4;
  private JTextField jTFV07V3I5;
  private JTextField jTFV07V3I6;
  private JTextField jTFV07V3I7;
  private JTextField jTFV07V3I8;
  private JTextField jTFV07V3I9;
  private JTextField jTFV07V3I10;
  private JTextField jTFV07V3I11;
  private JTextField jTFV07V3I12;
  private JTextField jTFV07V3I13;
  private JTextField jTFV07V3I14;
  private JTextField jTFV07V3I15;
  /**
   * Updated-amount inputs in column 3. Each sits in the same row k as the amount field with the
   * same suffix, so the two columns together form fifteen side-by-side pairs, thirty editable
   * cells, plus the one date field.
   */
  private JTextField jTFV07V3A1;
  private JTextField jTFV07V3A2;
  private JTextField jTFV07V3A3;
  private JTextField jTFV07V3A4;
  private JTextField jTFV07V3A5;
  private JTextField jTFV07V3A6;
  private JTextField jTFV07V3A7;
  private JTextField jTFV07V3A8;
  private JTextField jTFV07V3A9;
  private JTextField jTFV07V3A10;
  private JTextField jTFV07V3A11;
  private JTextField jTFV07V3A12;
  private JTextField jTFV07V3A13;
  private JTextField jTFV07V3A14;
  private JTextField jTFV07V3A15;

  /**
   * Construye el dialogo.
   */
  public JDlgValadq96() {

    // Created before anything else so the list exists before initComponents, the inherited
    // constructor() step and every later delegating call. Those calls would otherwise fail with a
    // NullPointerException on a null field.
    this.mlComponentes = new AEATListaConMotor();

    // Must run before any line that touches a widget field: every component field is null until
    // initComponents assigns it. Moving the date bounds, help-topic lines or setInitialFocus above
    // this call would throw a NullPointerException.
    initComponents();
    // Both bounds are built from a GregorianCalendar with zero-based months, which is why the
    // Calendar constants are used instead of raw numbers. They are then turned into java.sql.Date
    // through their millisecond value, and both calls pass the same second argument. The year here
    // must stay equal to the one given to the date field's constructor in initComponents, or the
    // bounds and the field would disagree.
    this.jTFFECHDO09.noAntes(new java.sql.Date(new GregorianCalendar(2009,Calendar.JANUARY,1).getTimeInMillis()),"FECHAM");
    this.jTFFECHDO09.noDespues(new java.sql.Date(new GregorianCalendar(2009,Calendar.DECEMBER,31).getTimeInMillis()),"FECHAM");

    // The title is set after layout and before the inherited constructor() step. The later pack()
    // in situar therefore measures the dialog with its final content in place.
    setTitle("Amortizaciones");

    // Inherited setup step, kept in this position: after the widgets exist and the date limits are
    // set, and before the help topics, initial focus and window sizing are applied.
    constructor();

    // Each of these putClientProperty calls stores the same HELPTOPIC value on a different input.
    // All of the fields listed here therefore point at one shared topic string rather than a topic
    // per row.
    this.jTFFECHDO09.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I2.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I3.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I4.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I5.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I6.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I7.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I8.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I9.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I10.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I11.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I12.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I13.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3I14.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A2.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A3.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A4.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A5.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A6.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A7.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A8.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A9.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A10.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A11.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A12.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A13.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    this.jTFV07V3A14.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    // Focus is asked for while the dialog is still not visible and before situar packs it. It goes
    // to the amount field of row 1, the top-left editable cell of the grid.
    setInitialFocus();
    // Sizing runs last so that pack() measures every component added by initComponents, with their
    // final names, tooltips and properties, before the extra margin and the centering are applied.
    situar();
  }

  /**
   * Situa el dialogo y le cambia el tamaño.
   */
  private void situar() {
    // pack() sets the preferred size from the GridBagLayout. The dialog is then enlarged by a
    // fixed 50 pixels in width and height, giving room around the grid, and centered on the
    // screen.
    this.pack();
    int nAnchoDlg = this.getWidth() + 50;
    int nAltoDlg = this.getHeight() + 50;
    this.setSize(nAnchoDlg, nAltoDlg);
    // The full screen size reported by the default Toolkit is used, so the dialog is centered
    // against that size and not against any owner window. With several monitors, what counts is
    // the size this call reports.
    Dimension tamano = Toolkit.getDefaultToolkit().getScreenSize();
    // Example: a packed size of 400 x 600 becomes 450 x 650, and on a 1280 x 1024 screen the
    // top-left corner goes to ((1280 - 450) / 2, (1024 - 650) / 2) = (415, 187) with integer
    // division. A dialog larger than the screen gets a negative coordinate and starts partly
    // off-screen.
    this.setLocation((tamano.width - nAnchoDlg)/2,(tamano.height - nAltoDlg)/2);
  }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  public final void initComponents() {

    // A single variable is reused, but a fresh GridBagConstraints is assigned before every
    // component. GridBagLayout stores its own copy of the constraints when add is called, so no
    // setting carries over from one component to the next.
    java.awt.GridBagConstraints gridBagConstraints;

    // Name and content-pane client properties. The values stored under tamx and tamy equal the
    // four grid columns (0 to 3) and sixteen grid rows (0 to 15) laid out below. indLabel 0 and
    // indText 19 equal the content-pane child index of the first label pane and of the date field,
    // the first input added after the nineteen panes. Changing the grid or the add order breaks
    // these matches.
    setName("@JDlgValadq96");

    ((javax.swing.JPanel)getContentPane()).putClientProperty("tamx", "4");
    ((javax.swing.JPanel)getContentPane()).putClientProperty("tamy", "16");
    ((javax.swing.JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
    ((javax.swing.JPanel)getContentPane()).putClientProperty("listalistener", "true");
    ((javax.swing.JPanel)getContentPane()).putClientProperty("titulopagina", "false");
    ((javax.swing.JPanel)getContentPane()).putClientProperty("indLabel", "0");
    ((javax.swing.JPanel)getContentPane()).putClientProperty("indText", "19");

    // Every component gets an explicit gridx and gridy, so the visual position does not depend on
    // add order. Add order still fixes the child index of each component in the content pane,
    // which is what the indLabel and indText values above line up with.
    getContentPane().setLayout(new java.awt.GridBagLayout());

    gridBagConstraints = new java.awt.GridBagConstraints();

    // Header row, gridy 0: four label panes in columns 0 to 3. Each has a 10-pixel bottom inset,
    // which is the only vertical gap in the grid and separates the headers from the first data
    // row.
    this.jTPtextpane0 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane0.setFormato(0, false, false);

    this.jTPtextpane0.setName("textpane0");
    this.jTPtextpane0.setText("Año");
    // Label panes are non-editable and non-focusable and cannot request focus. Keyboard focus
    // therefore moves only among the input fields, never stopping on a header or row label.
    this.jTPtextpane0.setEditable(false);
    this.jTPtextpane0.setFocusCycleRoot(false);
    this.jTPtextpane0.setFocusable(false);
    this.jTPtextpane0.setRequestFocusEnabled(false);
    // Not opaque, so the dialog background shows through each label instead of the text pane's own
    // background.
    this.jTPtextpane0.setOpaque(false);
    this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    // CENTER with fill NONE keeps each header at its preferred width, centered over whatever width
    // its column takes from the widest cell below it.
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 10;
    gridBagConstraints.insets.left = 0;
    // A 10-pixel right inset on the column-0 header matches the inset on every row label. Column 0
    // keeps a constant gap before column 1 whichever cell in it is widest.
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane0, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane1 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane1.setFormato(0, false, false);

    this.jTPtextpane1.setName("textpane1");
    // Header of column 1, which holds just one input, the date field in row 14. Above every other
    // data row this column stays empty.
    this.jTPtextpane1.setText("Fecha dotación");
    this.jTPtextpane1.setEditable(false);
    this.jTPtextpane1.setFocusCycleRoot(false);
    this.jTPtextpane1.setFocusable(false);
    this.jTPtextpane1.setRequestFocusEnabled(false);
    this.jTPtextpane1.setOpaque(false);
    this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 10;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane1, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane2 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane2.setFormato(0, false, false);

    this.jTPtextpane2.setName("textpane2");
    // Header of column 2, above the fifteen amount fields.
    this.jTPtextpane2.setText("Importe");
    this.jTPtextpane2.setEditable(false);
    this.jTPtextpane2.setFocusCycleRoot(false);
    this.jTPtextpane2.setFocusable(false);
    this.jTPtextpane2.setRequestFocusEnabled(false);
    this.jTPtextpane2.setOpaque(false);
    this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 10;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane2, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane3 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane3.setFormato(0, false, false);

    this.jTPtextpane3.setName("textpane3");
    // Header of column 3, above the fifteen updated-amount fields.
    this.jTPtextpane3.setText("Importe actualizado");
    this.jTPtextpane3.setEditable(false);
    this.jTPtextpane3.setFocusCycleRoot(false);
    this.jTPtextpane3.setFocusable(false);
    this.jTPtextpane3.setRequestFocusEnabled(false);
    this.jTPtextpane3.setOpaque(false);
    this.jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 10;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane3, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane4 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane4.setFormato(0, false, false);

    this.jTPtextpane4.setName("textpane4");
    // First row label. Row labels differ from headers: they use a WEST anchor with HORIZONTAL fill
    // and no bottom inset, so each label stretches to the column width and the label texts line up
    // on the left.
    this.jTPtextpane4.setText("1996");
    this.jTPtextpane4.setEditable(false);
    this.jTPtextpane4.setFocusCycleRoot(false);
    this.jTPtextpane4.setFocusable(false);
    this.jTPtextpane4.setRequestFocusEnabled(false);
    this.jTPtextpane4.setOpaque(false);
    this.jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // The row is the pane number minus 3: here 4 - 3 = 1, the first data row, directly below the
    // headers.
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane4, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane5 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane5.setFormato(0, false, false);

    this.jTPtextpane5.setName("textpane5");
    this.jTPtextpane5.setText("1997");
    this.jTPtextpane5.setEditable(false);
    this.jTPtextpane5.setFocusCycleRoot(false);
    this.jTPtextpane5.setFocusable(false);
    this.jTPtextpane5.setRequestFocusEnabled(false);
    this.jTPtextpane5.setOpaque(false);
    this.jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // Pane 5 goes to row 5 - 3 = 2. The pattern continues one row per pane until pane 18 in row
    // 15.
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane5, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane6 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane6.setFormato(0, false, false);

    this.jTPtextpane6.setName("textpane6");
    this.jTPtextpane6.setText("1998");
    this.jTPtextpane6.setEditable(false);
    this.jTPtextpane6.setFocusCycleRoot(false);
    this.jTPtextpane6.setFocusable(false);
    this.jTPtextpane6.setRequestFocusEnabled(false);
    this.jTPtextpane6.setOpaque(false);
    this.jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane6, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane7 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane7.setFormato(0, false, false);

    this.jTPtextpane7.setName("textpane7");
    this.jTPtextpane7.setText("1999");
    this.jTPtextpane7.setEditable(false);
    this.jTPtextpane7.setFocusCycleRoot(false);
    this.jTPtextpane7.setFocusable(false);
    this.jTPtextpane7.setRequestFocusEnabled(false);
    this.jTPtextpane7.setOpaque(false);
    this.jTPtextpane7.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane7, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane8 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane8.setFormato(0, false, false);

    this.jTPtextpane8.setName("textpane8");
    this.jTPtextpane8.setText("2000");
    this.jTPtextpane8.setEditable(false);
    this.jTPtextpane8.setFocusCycleRoot(false);
    this.jTPtextpane8.setFocusable(false);
    this.jTPtextpane8.setRequestFocusEnabled(false);
    this.jTPtextpane8.setOpaque(false);
    this.jTPtextpane8.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // Pane 8 is in row 5, next to the amount and updated-amount fields with suffix 5.
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane8, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane9 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane9.setFormato(0, false, false);

    this.jTPtextpane9.setName("textpane9");
    this.jTPtextpane9.setText("2001");
    this.jTPtextpane9.setEditable(false);
    this.jTPtextpane9.setFocusCycleRoot(false);
    this.jTPtextpane9.setFocusable(false);
    this.jTPtextpane9.setRequestFocusEnabled(false);
    this.jTPtextpane9.setOpaque(false);
    this.jTPtextpane9.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane9, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane10 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane10.setFormato(0, false, false);

    this.jTPtextpane10.setName("textpane10");
    this.jTPtextpane10.setText("2002");
    this.jTPtextpane10.setEditable(false);
    this.jTPtextpane10.setFocusCycleRoot(false);
    this.jTPtextpane10.setFocusable(false);
    this.jTPtextpane10.setRequestFocusEnabled(false);
    this.jTPtextpane10.setOpaque(false);
    this.jTPtextpane10.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane10, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane11 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane11.setFormato(0, false, false);

    this.jTPtextpane11.setName("textpane11");
    this.jTPtextpane11.setText("2003");
    this.jTPtextpane11.setEditable(false);
    this.jTPtextpane11.setFocusCycleRoot(false);
    this.jTPtextpane11.setFocusable(false);
    this.jTPtextpane11.setRequestFocusEnabled(false);
    this.jTPtextpane11.setOpaque(false);
    this.jTPtextpane11.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane11, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane12 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane12.setFormato(0, false, false);

    this.jTPtextpane12.setName("textpane12");
    this.jTPtextpane12.setText("2004");
    this.jTPtextpane12.setEditable(false);
    this.jTPtextpane12.setFocusCycleRoot(false);
    this.jTPtextpane12.setFocusable(false);
    this.jTPtextpane12.setRequestFocusEnabled(false);
    this.jTPtextpane12.setOpaque(false);
    this.jTPtextpane12.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // Pane 12 goes to row 9, paired with the I9 and A9 fields.
    gridBagConstraints.gridy = 9;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane12, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane13 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane13.setFormato(0, false, false);

    this.jTPtextpane13.setName("textpane13");
    this.jTPtextpane13.setText("2005");
    this.jTPtextpane13.setEditable(false);
    this.jTPtextpane13.setFocusCycleRoot(false);
    this.jTPtextpane13.setFocusable(false);
    this.jTPtextpane13.setRequestFocusEnabled(false);
    this.jTPtextpane13.setOpaque(false);
    this.jTPtextpane13.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane13, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane14 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane14.setFormato(0, false, false);

    this.jTPtextpane14.setName("textpane14");
    this.jTPtextpane14.setText("2006");
    this.jTPtextpane14.setEditable(false);
    this.jTPtextpane14.setFocusCycleRoot(false);
    this.jTPtextpane14.setFocusable(false);
    this.jTPtextpane14.setRequestFocusEnabled(false);
    this.jTPtextpane14.setOpaque(false);
    this.jTPtextpane14.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane14, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane15 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane15.setFormato(0, false, false);

    this.jTPtextpane15.setName("textpane15");
    this.jTPtextpane15.setText("2007");
    this.jTPtextpane15.setEditable(false);
    this.jTPtextpane15.setFocusCycleRoot(false);
    this.jTPtextpane15.setFocusable(false);
    this.jTPtextpane15.setRequestFocusEnabled(false);
    this.jTPtextpane15.setOpaque(false);
    this.jTPtextpane15.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane15, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane16 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane16.setFormato(0, false, false);

    this.jTPtextpane16.setName("textpane16");
    this.jTPtextpane16.setText("2008");
    this.jTPtextpane16.setEditable(false);
    this.jTPtextpane16.setFocusCycleRoot(false);
    this.jTPtextpane16.setFocusable(false);
    this.jTPtextpane16.setRequestFocusEnabled(false);
    this.jTPtextpane16.setOpaque(false);
    this.jTPtextpane16.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane16, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane17 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane17.setFormato(0, false, false);

    this.jTPtextpane17.setName("textpane17");
    this.jTPtextpane17.setText("2009");
    this.jTPtextpane17.setEditable(false);
    this.jTPtextpane17.setFocusCycleRoot(false);
    this.jTPtextpane17.setFocusable(false);
    this.jTPtextpane17.setRequestFocusEnabled(false);
    this.jTPtextpane17.setOpaque(false);
    this.jTPtextpane17.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // Pane 17 goes to row 14, the only data row that also holds the date field in column 1.
    gridBagConstraints.gridy = 14;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane17, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTPtextpane18 = new com.selbezo.componentes.JTextPaneRaya();
    this.jTPtextpane18.setFormato(0, false, false);

    this.jTPtextpane18.setName("textpane18");
    this.jTPtextpane18.setText("2010");
    this.jTPtextpane18.setEditable(false);
    this.jTPtextpane18.setFocusCycleRoot(false);
    this.jTPtextpane18.setFocusable(false);
    this.jTPtextpane18.setRequestFocusEnabled(false);
    this.jTPtextpane18.setOpaque(false);
    this.jTPtextpane18.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // The last label, pane 18, sits in row 15, the bottom row of the sixteen rows counted from 0.
    gridBagConstraints.gridy = 15;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTPtextpane18, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    // The date field is built with the same year that the dialog constructor uses for its lower
    // and upper date limits. These two places have to be changed together.
    this.jTFFECHDO09 = new com.selbezo.componentes.AEATDialogoFechas(2009);

    this.jTFFECHDO09.setName("FECHDO09");
    // Twelve columns, the same count every amount field uses, so the preferred widths of columns 1
    // to 3 come out the same for the same font.
    this.jTFFECHDO09.setColumns(12);
    // Tooltip, accessible name and accessible description all carry the column-1 header text. An
    // assistive technology then announces the same words a sighted user reads in row 0.
    this.jTFFECHDO09.setToolTipText("Fecha dotación");
    this.jTFFECHDO09.getAccessibleContext().setAccessibleName("Fecha dotación");
    this.jTFFECHDO09.getAccessibleContext().setAccessibleDescription("Fecha dotación");
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    // Column 1, row 14. All other rows leave column 1 empty, and GridBagLayout simply gives those
    // cells no component while keeping the column as wide as this field plus its inset.
    gridBagConstraints.gridy = 14;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    // A right inset of 5 pixels. GridBagLayout sizes a column by its widest cell including insets,
    // so this one inset adds a 5-pixel gap after the whole of column 1, not only in row 14.
    gridBagConstraints.insets.right = 5;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFFECHDO09, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    // Amount field for row 1. Each amount field gets a component name that matches its field
    // suffix, twelve columns, and a tooltip and accessible texts joining the column-2 header with
    // that row's label.
    this.jTFV07V3I1 = new javax.swing.JTextField("");

    this.jTFV07V3I1.setName("V07V3I1");
    this.jTFV07V3I1.setColumns(12);
    this.jTFV07V3I1.setToolTipText("Importe-1996");
    this.jTFV07V3I1.getAccessibleContext().setAccessibleName("Importe-1996");
    this.jTFV07V3I1.getAccessibleContext().setAccessibleDescription("Importe-1996");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    // This field alone in column 2 has a 5-pixel right inset. Because the column is sized by its
    // widest cell plus insets, the whole column becomes 5 pixels wider, and every other
    // WEST-anchored amount field leaves that space free on its right.
    gridBagConstraints.insets.right = 5;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I1, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I2 = new javax.swing.JTextField("");

    this.jTFV07V3I2.setName("V07V3I2");
    this.jTFV07V3I2.setColumns(12);
    this.jTFV07V3I2.setToolTipText("Importe-1997");
    this.jTFV07V3I2.getAccessibleContext().setAccessibleName("Importe-1997");
    this.jTFV07V3I2.getAccessibleContext().setAccessibleDescription("Importe-1997");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    // Suffix k goes to row k: this field, suffix 2, sits in row 2 beside label pane 5. The same
    // rule places every following amount field.
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I2, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I3 = new javax.swing.JTextField("");

    this.jTFV07V3I3.setName("V07V3I3");
    this.jTFV07V3I3.setColumns(12);
    this.jTFV07V3I3.setToolTipText("Importe-1998");
    this.jTFV07V3I3.getAccessibleContext().setAccessibleName("Importe-1998");
    this.jTFV07V3I3.getAccessibleContext().setAccessibleDescription("Importe-1998");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I3, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I4 = new javax.swing.JTextField("");

    this.jTFV07V3I4.setName("V07V3I4");
    this.jTFV07V3I4.setColumns(12);
    this.jTFV07V3I4.setToolTipText("Importe-1999");
    this.jTFV07V3I4.getAccessibleContext().setAccessibleName("Importe-1999");
    this.jTFV07V3I4.getAccessibleContext().setAccessibleDescription("Importe-1999");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I4, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I5 = new javax.swing.JTextField("");

    this.jTFV07V3I5.setName("V07V3I5");
    this.jTFV07V3I5.setColumns(12);
    this.jTFV07V3I5.setToolTipText("Importe-2000");
    this.jTFV07V3I5.getAccessibleContext().setAccessibleName("Importe-2000");
    this.jTFV07V3I5.getAccessibleContext().setAccessibleDescription("Importe-2000");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    // Suffix 5, row 5, beside label pane 8.
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I5, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I6 = new javax.swing.JTextField("");

    this.jTFV07V3I6.setName("V07V3I6");
    this.jTFV07V3I6.setColumns(12);
    this.jTFV07V3I6.setToolTipText("Importe-2001");
    this.jTFV07V3I6.getAccessibleContext().setAccessibleName("Importe-2001");
    this.jTFV07V3I6.getAccessibleContext().setAccessibleDescription("Importe-2001");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I6, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I7 = new javax.swing.JTextField("");

    this.jTFV07V3I7.setName("V07V3I7");
    this.jTFV07V3I7.setColumns(12);
    this.jTFV07V3I7.setToolTipText("Importe-2002");
    this.jTFV07V3I7.getAccessibleContext().setAccessibleName("Importe-2002");
    this.jTFV07V3I7.getAccessibleContext().setAccessibleDescription("Importe-2002");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I7, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I8 = new javax.swing.JTextField("");

    this.jTFV07V3I8.setName("V07V3I8");
    this.jTFV07V3I8.setColumns(12);
    this.jTFV07V3I8.setToolTipText("Importe-2003");
    this.jTFV07V3I8.getAccessibleContext().setAccessibleName("Importe-2003");
    this.jTFV07V3I8.getAccessibleContext().setAccessibleDescription("Importe-2003");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I8, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I9 = new javax.swing.JTextField("");

    this.jTFV07V3I9.setName("V07V3I9");
    this.jTFV07V3I9.setColumns(12);
    this.jTFV07V3I9.setToolTipText("Importe-2004");
    this.jTFV07V3I9.getAccessibleContext().setAccessibleName("Importe-2004");
    this.jTFV07V3I9.getAccessibleContext().setAccessibleDescription("Importe-2004");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    // Suffix 9, row 9, beside label pane 12.
    gridBagConstraints.gridy = 9;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I9, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I10 = new javax.swing.JTextField("");

    this.jTFV07V3I10.setName("V07V3I10");
    this.jTFV07V3I10.setColumns(12);
    this.jTFV07V3I10.setToolTipText("Importe-2005");
    this.jTFV07V3I10.getAccessibleContext().setAccessibleName("Importe-2005");
    this.jTFV07V3I10.getAccessibleContext().setAccessibleDescription("Importe-2005");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I10, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I11 = new javax.swing.JTextField("");

    this.jTFV07V3I11.setName("V07V3I11");
    this.jTFV07V3I11.setColumns(12);
    this.jTFV07V3I11.setToolTipText("Importe-2006");
    this.jTFV07V3I11.getAccessibleContext().setAccessibleName("Importe-2006");
    this.jTFV07V3I11.getAccessibleContext().setAccessibleDescription("Importe-2006");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I11, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I12 = new javax.swing.JTextField("");

    this.jTFV07V3I12.setName("V07V3I12");
    this.jTFV07V3I12.setColumns(12);
    this.jTFV07V3I12.setToolTipText("Importe-2007");
    this.jTFV07V3I12.getAccessibleContext().setAccessibleName("Importe-2007");
    this.jTFV07V3I12.getAccessibleContext().setAccessibleDescription("Importe-2007");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I12, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I13 = new javax.swing.JTextField("");

    this.jTFV07V3I13.setName("V07V3I13");
    this.jTFV07V3I13.setColumns(12);
    this.jTFV07V3I13.setToolTipText("Importe-2008");
    this.jTFV07V3I13.getAccessibleContext().setAccessibleName("Importe-2008");
    this.jTFV07V3I13.getAccessibleContext().setAccessibleDescription("Importe-2008");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I13, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I14 = new javax.swing.JTextField("");

    this.jTFV07V3I14.setName("V07V3I14");
    this.jTFV07V3I14.setColumns(12);
    this.jTFV07V3I14.setToolTipText("Importe-2009");
    this.jTFV07V3I14.getAccessibleContext().setAccessibleName("Importe-2009");
    this.jTFV07V3I14.getAccessibleContext().setAccessibleDescription("Importe-2009");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    // Suffix 14, row 14, the row shared with the date field in column 1 and label pane 17 in
    // column 0.
    gridBagConstraints.gridy = 14;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I14, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3I15 = new javax.swing.JTextField("");

    this.jTFV07V3I15.setName("V07V3I15");
    this.jTFV07V3I15.setColumns(12);
    this.jTFV07V3I15.setToolTipText("Importe-2010");
    this.jTFV07V3I15.getAccessibleContext().setAccessibleName("Importe-2010");
    this.jTFV07V3I15.getAccessibleContext().setAccessibleDescription("Importe-2010");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    // Suffix 15 in row 15, the last amount cell in the bottom grid row.
    gridBagConstraints.gridy = 15;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3I15, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    // Updated-amount field for row 1. Each field in this group goes to column 3 in the row equal
    // to its suffix, with no insets, so column 3 is exactly as wide as a twelve-column field.
    this.jTFV07V3A1 = new javax.swing.JTextField("");

    this.jTFV07V3A1.setName("V07V3A1");
    this.jTFV07V3A1.setColumns(12);
    this.jTFV07V3A1.setToolTipText("Importe actualizado-1996");
    this.jTFV07V3A1.getAccessibleContext().setAccessibleName("Importe actualizado-1996");
    this.jTFV07V3A1.getAccessibleContext().setAccessibleDescription("Importe actualizado-1996");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    // Row 1, column 3, directly to the right of the amount field with the same suffix. The two
    // fields form the first input pair of the grid.
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A1, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A2 = new javax.swing.JTextField("");

    this.jTFV07V3A2.setName("V07V3A2");
    this.jTFV07V3A2.setColumns(12);
    this.jTFV07V3A2.setToolTipText("Importe actualizado-1997");
    this.jTFV07V3A2.getAccessibleContext().setAccessibleName("Importe actualizado-1997");
    this.jTFV07V3A2.getAccessibleContext().setAccessibleDescription("Importe actualizado-1997");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A2, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A3 = new javax.swing.JTextField("");

    this.jTFV07V3A3.setName("V07V3A3");
    this.jTFV07V3A3.setColumns(12);
    this.jTFV07V3A3.setToolTipText("Importe actualizado-1998");
    this.jTFV07V3A3.getAccessibleContext().setAccessibleName("Importe actualizado-1998");
    this.jTFV07V3A3.getAccessibleContext().setAccessibleDescription("Importe actualizado-1998");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A3, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A4 = new javax.swing.JTextField("");

    this.jTFV07V3A4.setName("V07V3A4");
    this.jTFV07V3A4.setColumns(12);
    this.jTFV07V3A4.setToolTipText("Importe actualizado-1999");
    this.jTFV07V3A4.getAccessibleContext().setAccessibleName("Importe actualizado-1999");
    this.jTFV07V3A4.getAccessibleContext().setAccessibleDescription("Importe actualizado-1999");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A4, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A5 = new javax.swing.JTextField("");

    this.jTFV07V3A5.setName("V07V3A5");
    this.jTFV07V3A5.setColumns(12);
    this.jTFV07V3A5.setToolTipText("Importe actualizado-2000");
    this.jTFV07V3A5.getAccessibleContext().setAccessibleName("Importe actualizado-2000");
    this.jTFV07V3A5.getAccessibleContext().setAccessibleDescription("Importe actualizado-2000");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    // Suffix 5, row 5, paired with amount field 5 across column 2.
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A5, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A6 = new javax.swing.JTextField("");

    this.jTFV07V3A6.setName("V07V3A6");
    this.jTFV07V3A6.setColumns(12);
    this.jTFV07V3A6.setToolTipText("Importe actualizado-2001");
    this.jTFV07V3A6.getAccessibleContext().setAccessibleName("Importe actualizado-2001");
    this.jTFV07V3A6.getAccessibleContext().setAccessibleDescription("Importe actualizado-2001");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A6, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A7 = new javax.swing.JTextField("");

    this.jTFV07V3A7.setName("V07V3A7");
    this.jTFV07V3A7.setColumns(12);
    this.jTFV07V3A7.setToolTipText("Importe actualizado-2002");
    this.jTFV07V3A7.getAccessibleContext().setAccessibleName("Importe actualizado-2002");
    this.jTFV07V3A7.getAccessibleContext().setAccessibleDescription("Importe actualizado-2002");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A7, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A8 = new javax.swing.JTextField("");

    this.jTFV07V3A8.setName("V07V3A8");
    this.jTFV07V3A8.setColumns(12);
    this.jTFV07V3A8.setToolTipText("Importe actualizado-2003");
    this.jTFV07V3A8.getAccessibleContext().setAccessibleName("Importe actualizado-2003");
    this.jTFV07V3A8.getAccessibleContext().setAccessibleDescription("Importe actualizado-2003");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A8, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A9 = new javax.swing.JTextField("");

    this.jTFV07V3A9.setName("V07V3A9");
    this.jTFV07V3A9.setColumns(12);
    this.jTFV07V3A9.setToolTipText("Importe actualizado-2004");
    this.jTFV07V3A9.getAccessibleContext().setAccessibleName("Importe actualizado-2004");
    this.jTFV07V3A9.getAccessibleContext().setAccessibleDescription("Importe actualizado-2004");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A9, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A10 = new javax.swing.JTextField("");

    this.jTFV07V3A10.setName("V07V3A10");
    this.jTFV07V3A10.setColumns(12);
    this.jTFV07V3A10.setToolTipText("Importe actualizado-2005");
    this.jTFV07V3A10.getAccessibleContext().setAccessibleName("Importe actualizado-2005");
    this.jTFV07V3A10.getAccessibleContext().setAccessibleDescription("Importe actualizado-2005");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    // Suffix 10, row 10, beside label pane 13 and amount field 10.
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A10, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A11 = new javax.swing.JTextField("");

    this.jTFV07V3A11.setName("V07V3A11");
    this.jTFV07V3A11.setColumns(12);
    this.jTFV07V3A11.setToolTipText("Importe actualizado-2006");
    this.jTFV07V3A11.getAccessibleContext().setAccessibleName("Importe actualizado-2006");
    this.jTFV07V3A11.getAccessibleContext().setAccessibleDescription("Importe actualizado-2006");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A11, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A12 = new javax.swing.JTextField("");

    this.jTFV07V3A12.setName("V07V3A12");
    this.jTFV07V3A12.setColumns(12);
    this.jTFV07V3A12.setToolTipText("Importe actualizado-2007");
    this.jTFV07V3A12.getAccessibleContext().setAccessibleName("Importe actualizado-2007");
    this.jTFV07V3A12.getAccessibleContext().setAccessibleDescription("Importe actualizado-2007");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A12, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A13 = new javax.swing.JTextField("");

    this.jTFV07V3A13.setName("V07V3A13");
    this.jTFV07V3A13.setColumns(12);
    this.jTFV07V3A13.setToolTipText("Importe actualizado-2008");
    this.jTFV07V3A13.getAccessibleContext().setAccessibleName("Importe actualizado-2008");
    this.jTFV07V3A13.getAccessibleContext().setAccessibleDescription("Importe actualizado-2008");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A13, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A14 = new javax.swing.JTextField("");

    this.jTFV07V3A14.setName("V07V3A14");
    this.jTFV07V3A14.setColumns(12);
    this.jTFV07V3A14.setToolTipText("Importe actualizado-2009");
    this.jTFV07V3A14.getAccessibleContext().setAccessibleName("Importe actualizado-2009");
    this.jTFV07V3A14.getAccessibleContext().setAccessibleDescription("Importe actualizado-2009");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    // Suffix 14, row 14, the row that also holds the date field, making it the only row with three
    // inputs.
    gridBagConstraints.gridy = 14;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A14, gridBagConstraints);


    gridBagConstraints = new java.awt.GridBagConstraints();

    this.jTFV07V3A15 = new javax.swing.JTextField("");

    this.jTFV07V3A15.setName("V07V3A15");
    this.jTFV07V3A15.setColumns(12);
    this.jTFV07V3A15.setToolTipText("Importe actualizado-2010");
    this.jTFV07V3A15.getAccessibleContext().setAccessibleName("Importe actualizado-2010");
    this.jTFV07V3A15.getAccessibleContext().setAccessibleDescription("Importe actualizado-2010");

    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    // Suffix 15 in row 15. This is the last component added, so it is the highest child index in
    // the content pane.
    gridBagConstraints.gridy = 15;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    getContentPane().add(this.jTFV07V3A15, gridBagConstraints);


  }

  /**
   * Carga los componentes del dialogo.
   */
  public final boolean cargar() {
    // The load is delegated to the component list, and its boolean result is kept as this method's
    // return value.
    boolean cargar = this.mlComponentes.cargar();
    // The content check is run after loading so it sees the loaded state. Its boolean is not
    // stored, and only the load result is returned.
    tieneContenido();

    // Returns exactly what the list's cargar reported, with no extra check added by the dialog.
    return cargar;
  }

  /**
   * Pone el foco inicial en el componente adecuado.
   * (Implementación del interfaz Lanzable).
   */
  public final void setInitialFocus() {
    // Focus goes to the row-1 amount field, the top-left editable cell. The constructor calls this
    // before the dialog is packed or shown.
    jTFV07V3I1.requestFocus();
  }

  /**
   * Identifica la raíz del lanzable
   *
   * @return Raíz del lanzable
   */
  public final String raiz() {
    // Forwards to the component list, so the root reported here is whatever the list holds after
    // loading.
    return mlComponentes.raiz();
  }

  /**
   * Identifica si hubo error en la carga del lanzable.
   *
   * @return <code>true</code> si hubo error. <code>false</code> en otro caso.
   */
  public boolean getError() {
    // The error flag comes straight from the component list. It reflects the list's own load
    // state, not anything checked by the dialog.
    return mlComponentes.getError();
  }

  /*******************************************************************************
   * Indica si la lista de componentes tiene contenido.
   ******************************************************************************/
  public boolean tieneContenido() {
    // Forwards to the component list. cargar also calls this right after loading, but drops the
    // result.
    return mlComponentes.tieneContenido();
  }

  /**************************************************************************************************************
   * Comprueba si se puede salir del dialogo; siempre permite salir.
   **************************************************************************************************************/
  private boolean puedoSalir() {
    // Always returns true, so accionAceptar never takes its false branch while this stays as
    // written.
    return true;
  }

  /**************************************************************************************************************
   * Recalcula el anexo G2 al aceptar el dialogo.
   *
   * @return boolean: true si se puede salir del dialogo
   **************************************************************************************************************/
  public boolean accionAceptar() {
    // With puedoSalir always true, every accept runs the G2 recalculation and then returns true to
    // let the dialog close.
    if ( puedoSalir() ) {
      // Static recalculation call with the string "false". It runs before true is returned, so it
      // finishes before the caller sees the dialog as accepted.
      CalculosG2.calculaG2OColumna("false");
      return true;
    }
    // Reached only if puedoSalir returns false, which it does not in its present form. The dialog
    // then stays open and no recalculation is run.
    return false;
  }

  /**
   * Left empty, so the calculator action has no effect on this dialog.
   */
  public void accionCalculadora() {
  }

  // Al cancelar se restauran los valores iniciales
  public void accionCancelar() {
    // Delegates to the inherited restore routine. Edits made since the values were loaded are
    // undone rather than kept.
    restaurarValoresIniciales();
  }

  /**
   * Left empty, so the query action has no effect on this dialog.
   */
  public void accionConsulta() {
  }

  /**
   * Left empty: the name and value passed in are ignored and nothing is stored.
   */
  public void setParametro(String s, Object o) {
  }

  public String devolucion() {
    // Always returns null, so a caller gets no result value back from this dialog.
    return null;
  }
}
