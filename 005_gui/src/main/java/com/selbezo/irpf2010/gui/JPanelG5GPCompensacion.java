/*
 * Builds a Swing page with two parallel blocks of numbered boxes, one for the general taxable base
 * and one for the savings base, and hands it to the shared component machinery. The constructor
 * lays out a title, a bordered grid panel and a bottom spacer. It then attaches help properties
 * and registers the panel with the document and listener helpers, in that order. Last, it passes
 * the panel to an AEATListaConMotor instance that holds the panel's state. Loading, error checks,
 * root lookup and the content flag all delegate to that one list object, and the content result is
 * copied into the superclass's tieneDatos flag.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.JTituloPag;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Final page class that is both a JPanelRenta and an AEATcontenedores container. Each of the
 * container methods near the end of the class forwards to mlComponentes instead of keeping its own
 * state.
 */
public final class JPanelG5GPCompensacion extends JPanelRenta implements AEATcontenedores{

  /**
   * Fixed serialization identifier. JPanel is Serializable, so keeping this value stops a
   * recompiled class from getting a different generated identifier.
   */
  private static final long serialVersionUID = -5574151506653787769L;

  /**
   * The single list object that holds this panel's state. Java runs this initializer after super()
   * and before the rest of the constructor body, so it is non-null when contenedor(this) is called
   * and in every later delegate method.
   */
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

  /**
   * Constructor de clase: inicia los componentes, la ayuda y los listeners del motor.
   */
  public JPanelG5GPCompensacion() {
    // Superclass setup must finish first, because the client properties and layout set in
    // initComponents are applied to the fully constructed JPanelRenta.
    super();
    // Must run before establecerAyuda. That method dereferences the eight text fields, which are
    // still null until this call. If the order were swapped, the NullPointerException would be
    // caught there and logged, and no help properties would be set.
    initComponents();
    // Fixed size in pixels, applied after the components exist. The GridBagLayout below still
    // decides where each child goes inside this area.
    this.setSize(783, 420);
    // Help is attached only after the fields exist. traducirPanel later repeats the same call.
    establecerAyuda();
    // The panel is registered with the document controller and then with the listener helper, and
    // only after the whole component tree is built. Whatever these helpers look for in the panel
    // is already present when they run.
    AEATmotorCtrlDocument.annadirDocument(this);
    AEATmotorListener.annadirListeners(this);
    // Binding to the component list comes last, so the list receives a panel whose fields, names
    // and client properties are already in place.
    mlComponentes.contenedor(this);
  }

  /**
   * Método para traducir el panel
   */
  public void traducirPanel() {
    // Translation here only re-applies the help properties. The titles, labels, tooltips and
    // accessible texts set in initComponents are not changed by this method.
    establecerAyuda();
  }

  /**
   * Establecemos los topic de ayuda de los campos de entrada
   */
  public void establecerAyuda() {
    // Any exception thrown while tagging the fields or initialising help is contained here, so a
    // help failure never aborts panel construction or translation.
    try{
     // Each of the eight input text fields gets the same HELPTOPIC client property value. The
     // property is stored on the component itself, so it survives later calls and is simply
     // overwritten when this method runs again.
     jTFGPGRALG.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); jTFSUMAGG.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); jTFSUMAPG.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); jTFSALDOPG.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); jTFSUMAGA.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); jTFSUMAPA.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); jTFGPAHOG.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); jTFSALDOPA.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    // Runs after every field has its HELPTOPIC property, and receives the whole panel rather than
    // single fields.
    AEATHerramientas.initHelp(this);
    }
    catch(Exception ex){
      // The exception object is not passed to the logger. Only the fixed message is recorded at
      // fatal level, and execution continues normally.
      AEATLogger.getLogger().fatal("Error en el ayuda");
    }
  }

  /**
   * Metodo encargado de iniciar los componentes del panel
   */
  public void initComponents() {
    // The component name joins a descriptive page title and the class name with '@'. Any code that
    // parses it would split on that character.
    this.setName("Integración y compensación de las ganancias y pérdidas patrimoniales imputables a 2010@JPanelG5GPCompensacion");
    // Page metadata is stored as client properties with String values, not numbers or booleans.
    // Any reader must parse "5", "12", "false" or "true" itself.
    this.putClientProperty("tamx", "5");
    this.putClientProperty("tamy", "12");
    // Two flags with opposite values: one for a listener manager and one for list-based listeners.
    // Their meaning depends on code that reads these keys.
    this.putClientProperty("gestorlistener", "false");
    this.putClientProperty("listalistener","true");
    this.putClientProperty("titulopagina","true");
    // Two more numeric settings stored as strings, kept alongside tamx and tamy for whatever reads
    // the panel's properties.
    this.putClientProperty("indLabel","8");
    this.putClientProperty("indText","14");
  // The outer grid has three rows: the title at gridy 0, the bordered box at gridy 1 and the
  // spacer label at gridy 100.
  this.setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints;
  // The page title is built from three strings: section code, heading text (with an embedded
  // newline) and page reference.
  jPTituloPag= new JTituloPag("G5.", "Integración y compensación de las ganancias y pérdidas patrimoniales \nimputables a 2010", "Página 10 (IV)");
    jPTituloPag.setName("titulopag");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.0;
    // The 25-pixel left and right insets match those of the box below, so the title and box line
    // up horizontally.
    gridBagConstraints.insets = new Insets(5, 25, 5, 25);
    this.add(jPTituloPag,gridBagConstraints);
  // caja is the inner GridBagLayout panel that holds every label, description and text field. The
  // outer panel only holds the title, this box and the spacer.
  caja= new JPanel();
  caja.setLayout( new GridBagLayout());
    // A titled border with an empty title draws a frame around the box without showing any caption
    // text.
    caja.setBorder(new TitledBorder(""));
    caja.setName("caja");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.weighty = 0.0D;
    // Horizontal fill with weightx 1.0 makes the box stretch to the panel's width. All of its
    // children have weightx 0, so GridBagLayout keeps the grid of fields centred inside the box
    // instead of stretching columns.
    gridBagConstraints.insets = new Insets(0, 25, 0, 25);
    this.add(caja,gridBagConstraints);
  // The blank label is a layout spacer. It is kept out of focus traversal so tabbing never stops
  // on it.
  jLBlabelAncla = new JLabel(" ");
    jLBlabelAncla.setName("labelAncla");
    jLBlabelAncla.setFocusCycleRoot(false);
    jLBlabelAncla.setFocusable(false);
    jLBlabelAncla.setRequestFocusEnabled(false);
    jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.gridx = 0;
    // gridy 100 places the spacer below every other outer row, leaving unused row numbers in
    // between free for more rows.
    gridBagConstraints.gridy = 100;
    gridBagConstraints.weightx = 0.0D;
    // The spacer is the only outer component with a nonzero weighty. It takes all extra vertical
    // space, so the title and box stay pinned to the top when the panel is taller than needed.
    gridBagConstraints.weighty = 1.0D;
    gridBagConstraints.insets = new Insets(10, 0, 0, 0);
    this.add(jLBlabelAncla,gridBagConstraints);
  // The box grid uses five columns. Column 0 holds descriptions, columns 1 and 3 hold the numbered
  // box labels, and columns 2 and 4 hold the input fields.
  jTPtextpane2 = new JTextPaneRaya();
    // The two section headings (textpane2 and textpane8) use format arguments 3,false,false. The
    // two "Saldo neto" lines use 0,false,false, and every row description uses 0,false,true.
    jTPtextpane2.setFormato(3,false,false);
    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Ganancias y pérdidas patrimoniales a integrar en la base imponible general:");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    // The heading spans all five columns, so its width does not affect the width of column 0.
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTPtextpane2,gridBagConstraints);
  // Row 1 of the general block: description in column 0, box 440 in column 1 and SUMAGG in column
  // 2.
  jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(0,false,true);
    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Suma de ganancias patrimoniales ( [224] + [300] + [304] + [310] + [311] + [312] + [415] )");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    // ipadx 20 adds 20 pixels to this pane's minimum width. Because column 0 takes the widest
    // non-spanning component, this widens the description column for every row, not just this one.
    gridBagConstraints.ipadx = 20;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    // The 20-pixel left inset indents the row descriptions under their section heading. The
    // single-result rows further down use 40 to indent one level deeper.
    gridBagConstraints.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane3,gridBagConstraints);
  jTPtextpane4 = new JTextPaneRaya();
    jTPtextpane4.setFormato(0,false,true);
    jTPtextpane4.setName("textpane4");
    jTPtextpane4.setText("Suma de pérdidas patrimoniales ( [225] + [313] )");
    jTPtextpane4.setEditable(false);
    jTPtextpane4.setFocusCycleRoot(false);
    jTPtextpane4.setFocusable(false);
    jTPtextpane4.setRequestFocusEnabled(false);
    jTPtextpane4.setOpaque(false);
    jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane4,gridBagConstraints);
  // Row 3 is a full-width subheading that introduces the general block's net balance. It has no
  // box or field of its own.
  jTPtextpane5 = new JTextPaneRaya();
    jTPtextpane5.setFormato(0,false,false);
    jTPtextpane5.setName("textpane5");
    jTPtextpane5.setText("Saldo neto de las ganancias y pérdidas patrimoniales imputables a 2010 a integrar en la base imponible general:");
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    // Spanning all five columns keeps this long subheading from stretching column 0.
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane5,gridBagConstraints);
  // Row 4 holds the positive balance. The description spans columns 0 to 2, so box 450 and its
  // field move to columns 3 and 4 and stand out from the column 1 and 2 pairs.
  jTPtextpane6 = new JTextPaneRaya();
    jTPtextpane6.setFormato(0,false,true);
    jTPtextpane6.setName("textpane6");
    jTPtextpane6.setText("Parte general: saldo neto de ganancias y pérdidas imputadas a 2010 (si es positivo)");
    jTPtextpane6.setEditable(false);
    jTPtextpane6.setFocusCycleRoot(false);
    jTPtextpane6.setFocusable(false);
    jTPtextpane6.setRequestFocusEnabled(false);
    jTPtextpane6.setOpaque(false);
    jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    // gridwidth 3 covers columns 0, 1 and 2. Those columns are sized by the single-cell rows, and
    // this pane only fills the width they already give.
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 40, 0, 0);
    caja.add(jTPtextpane6,gridBagConstraints);
  // Box number 450 is the label text itself. Like the other box labels, it has a black line border
  // and no focus.
  jLBlabel0 = new JLabel("450");
    jLBlabel0.setName("label0");
    jLBlabel0.setFocusCycleRoot(false);
    jLBlabel0.setFocusable(false);
    jLBlabel0.setRequestFocusEnabled(false);
    jLBlabel0.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    // Box labels anchor EAST and fields anchor WEST, so each number sits tight against the field
    // to its right.
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    // The border is set after the constraints are built, but before add(), so the label is drawn
    // framed from the start.
    jLBlabel0.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel0,gridBagConstraints);
  // The general block's positive balance field. Its component name is the field code without the
  // jTF prefix, like the other seven fields.
  jTFGPGRALG = new JTextField("");
    jTFGPGRALG.setName("GPGRALG");
    // Twelve columns set the field's preferred width. Because fill is NONE, the field keeps that
    // width whatever the column width is.
    jTFGPGRALG.setColumns(12);
    jTFGPGRALG.setToolTipText("Parte general: saldo neto de ganancias y pérdidas imputadas a 2010 (si es positivo)");
    jTFGPGRALG.getAccessibleContext().setAccessibleName("Parte general: saldo neto de ganancias y pérdidas imputadas a 2010 (si es positivo)");
    jTFGPGRALG.getAccessibleContext().setAccessibleDescription("Parte general: saldo neto de ganancias y pérdidas imputadas a 2010 (si es positivo)");
    gridBagConstraints = new GridBagConstraints();
    // No insets here, so the field sits flush at the right edge of column 4.
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFGPGRALG,gridBagConstraints);
  // Boxes 440 and 441 share column 1 in rows 1 and 2, aligned under each other with their fields
  // in column 2.
  jLBlabel1 = new JLabel("440");
    jLBlabel1.setName("label1");
    jLBlabel1.setFocusCycleRoot(false);
    jLBlabel1.setFocusable(false);
    jLBlabel1.setRequestFocusEnabled(false);
    jLBlabel1.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jLBlabel1.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel1,gridBagConstraints);
  // Box 441 goes with the losses description in row 2.
  jLBlabel2 = new JLabel("441");
    jLBlabel2.setName("label2");
    jLBlabel2.setFocusCycleRoot(false);
    jLBlabel2.setFocusable(false);
    jLBlabel2.setRequestFocusEnabled(false);
    jLBlabel2.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jLBlabel2.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel2,gridBagConstraints);
  // Sum of gains field for the general block. The tooltip, accessible name and accessible
  // description all carry the same text.
  jTFSUMAGG = new JTextField("");
    jTFSUMAGG.setName("SUMAGG");
    jTFSUMAGG.setColumns(12);
    jTFSUMAGG.setToolTipText("Parte general: suma de ganancias patrimoniales");
    jTFSUMAGG.getAccessibleContext().setAccessibleName("Parte general: suma de ganancias patrimoniales");
    jTFSUMAGG.getAccessibleContext().setAccessibleDescription("Parte general: suma de ganancias patrimoniales");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    // The 20-pixel right inset widens column 2 for every row. This keeps a gap between the column
    // 2 fields and the boxes in columns 3 and 4.
    gridBagConstraints.insets = new Insets(0, 0, 0, 20);
    caja.add(jTFSUMAGG,gridBagConstraints);
  jTFSUMAPG = new JTextField("");
    jTFSUMAPG.setName("SUMAPG");
    jTFSUMAPG.setColumns(12);
    jTFSUMAPG.setToolTipText("Parte general: suma de pérdidas patrimoniales");
    jTFSUMAPG.getAccessibleContext().setAccessibleName("Parte general: suma de pérdidas patrimoniales");
    jTFSUMAPG.getAccessibleContext().setAccessibleDescription("Parte general: suma de pérdidas patrimoniales");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFSUMAPG,gridBagConstraints);
  // Row 5 holds the negative balance of the general block. Unlike the positive row, it reuses
  // columns 1 and 2, so negative results line up under the sums.
  jTPtextpane7 = new JTextPaneRaya();
    jTPtextpane7.setFormato(0,false,true);
    jTPtextpane7.setName("textpane7");
    // The condition text compares boxes 440 and 441. No code in this class computes that
    // difference or fills any field from it.
    jTPtextpane7.setText("Si la diferencia ( [440] - [441] ) es negativa");
    jTPtextpane7.setEditable(false);
    jTPtextpane7.setFocusCycleRoot(false);
    jTPtextpane7.setFocusable(false);
    jTPtextpane7.setRequestFocusEnabled(false);
    jTPtextpane7.setOpaque(false);
    jTPtextpane7.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 40, 0, 0);
    caja.add(jTPtextpane7,gridBagConstraints);
  // Box 442 in column 1 pairs with SALDOPG in column 2 on the same row.
  jLBlabel3 = new JLabel("442");
    jLBlabel3.setName("label3");
    jLBlabel3.setFocusCycleRoot(false);
    jLBlabel3.setFocusable(false);
    jLBlabel3.setRequestFocusEnabled(false);
    jLBlabel3.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jLBlabel3.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel3,gridBagConstraints);
  // Negative balance field of the general block, placed in column 2 under SUMAGG and SUMAPG.
  jTFSALDOPG = new JTextField("");
    jTFSALDOPG.setName("SALDOPG");
    jTFSALDOPG.setColumns(12);
    jTFSALDOPG.setToolTipText("Parte general: saldo neto de ganancias y pérdidas imputadas a 2010 (si es negativo)");
    jTFSALDOPG.getAccessibleContext().setAccessibleName("Parte general: saldo neto de ganancias y pérdidas imputadas a 2010 (si es negativo)");
    jTFSALDOPG.getAccessibleContext().setAccessibleDescription("Parte general: saldo neto de ganancias y pérdidas imputadas a 2010 (si es negativo)");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFSALDOPG,gridBagConstraints);
  // Second section heading for the savings base, row 6. It repeats the layout of the general block
  // below it.
  jTPtextpane8 = new JTextPaneRaya();
    jTPtextpane8.setFormato(3,false,false);
    jTPtextpane8.setName("textpane8");
    jTPtextpane8.setText("Ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro:");
    jTPtextpane8.setEditable(false);
    jTPtextpane8.setFocusCycleRoot(false);
    jTPtextpane8.setFocusable(false);
    jTPtextpane8.setRequestFocusEnabled(false);
    jTPtextpane8.setOpaque(false);
    jTPtextpane8.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    // The 20-pixel top inset opens a vertical gap between the general block and the savings block.
    gridBagConstraints.insets = new Insets(20, 0, 0, 0);
    caja.add(jTPtextpane8,gridBagConstraints);
  // Row 7: description, box 443 and SUMAGA, matching row 1 of the general block.
  jTPtextpane9 = new JTextPaneRaya();
    jTPtextpane9.setFormato(0,false,true);
    jTPtextpane9.setName("textpane9");
    jTPtextpane9.setText("Suma de ganancias patrimoniales ( [226] + [329] + [349] + [384] + [385] + [395] )");
    jTPtextpane9.setEditable(false);
    jTPtextpane9.setFocusCycleRoot(false);
    jTPtextpane9.setFocusable(false);
    jTPtextpane9.setRequestFocusEnabled(false);
    jTPtextpane9.setOpaque(false);
    jTPtextpane9.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 7;
    // The same 20-pixel internal padding as textpane3. Column 0 is already at least this wide, so
    // either pane alone keeps the description column's minimum size.
    gridBagConstraints.ipadx = 20;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane9,gridBagConstraints);
  // Row 8: losses description with box 444 and SUMAPA, matching row 2.
  jTPtextpane10 = new JTextPaneRaya();
    jTPtextpane10.setFormato(0,false,true);
    jTPtextpane10.setName("textpane10");
    jTPtextpane10.setText("Suma de pérdidas patrimoniales ( [227] + [330] + [350] + [383] + [405] )");
    jTPtextpane10.setEditable(false);
    jTPtextpane10.setFocusCycleRoot(false);
    jTPtextpane10.setFocusable(false);
    jTPtextpane10.setRequestFocusEnabled(false);
    jTPtextpane10.setOpaque(false);
    jTPtextpane10.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane10,gridBagConstraints);
  jLBlabel4 = new JLabel("443");
    jLBlabel4.setName("label4");
    jLBlabel4.setFocusCycleRoot(false);
    jLBlabel4.setFocusable(false);
    jLBlabel4.setRequestFocusEnabled(false);
    jLBlabel4.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jLBlabel4.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel4,gridBagConstraints);
  jLBlabel5 = new JLabel("444");
    jLBlabel5.setName("label5");
    jLBlabel5.setFocusCycleRoot(false);
    jLBlabel5.setFocusable(false);
    jLBlabel5.setRequestFocusEnabled(false);
    jLBlabel5.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jLBlabel5.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel5,gridBagConstraints);
  // Savings-block sum of gains field, placed in column 2 directly under the general block's
  // fields.
  jTFSUMAGA = new JTextField("");
    jTFSUMAGA.setName("SUMAGA");
    jTFSUMAGA.setColumns(12);
    jTFSUMAGA.setToolTipText("Base imponible del ahorro: Suma de ganancias patrimoniales imputadas en 2010");
    jTFSUMAGA.getAccessibleContext().setAccessibleName("Base imponible del ahorro: Suma de ganancias patrimoniales imputadas en 2010");
    jTFSUMAGA.getAccessibleContext().setAccessibleDescription("Base imponible del ahorro: Suma de ganancias patrimoniales imputadas en 2010");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFSUMAGA,gridBagConstraints);
  jTFSUMAPA = new JTextField("");
    jTFSUMAPA.setName("SUMAPA");
    jTFSUMAPA.setColumns(12);
    jTFSUMAPA.setToolTipText("Base imponible del ahorro: Suma de pérdidas patrimoniales imputadas en 2010");
    jTFSUMAPA.getAccessibleContext().setAccessibleName("Base imponible del ahorro: Suma de pérdidas patrimoniales imputadas en 2010");
    jTFSUMAPA.getAccessibleContext().setAccessibleDescription("Base imponible del ahorro: Suma de pérdidas patrimoniales imputadas en 2010");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFSUMAPA,gridBagConstraints);
  // Row 9 is the full-width subheading for the savings net balance, the counterpart of row 3.
  jTPtextpane11 = new JTextPaneRaya();
    jTPtextpane11.setFormato(0,false,false);
    jTPtextpane11.setName("textpane11");
    jTPtextpane11.setText("Saldo neto de las ganancias y pérdidas patrimoniales imputables a 2010 a integrar en la base imponible del ahorro:");
    jTPtextpane11.setEditable(false);
    jTPtextpane11.setFocusCycleRoot(false);
    jTPtextpane11.setFocusable(false);
    jTPtextpane11.setRequestFocusEnabled(false);
    jTPtextpane11.setOpaque(false);
    jTPtextpane11.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane11,gridBagConstraints);
  // Row 10 holds the positive savings balance. Like row 4, it spans three columns so box 457 and
  // GPAHOG sit in columns 3 and 4.
  jTPtextpane12 = new JTextPaneRaya();
    jTPtextpane12.setFormato(0,false,true);
    jTPtextpane12.setName("textpane12");
    jTPtextpane12.setText("Si la diferencia ( [443] - [444] ) es positiva");
    jTPtextpane12.setEditable(false);
    jTPtextpane12.setFocusCycleRoot(false);
    jTPtextpane12.setFocusable(false);
    jTPtextpane12.setRequestFocusEnabled(false);
    jTPtextpane12.setOpaque(false);
    jTPtextpane12.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    // The three-column span mirrors textpane6, so both positive-result rows end at the same column
    // boundary.
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 40, 0, 0);
    caja.add(jTPtextpane12,gridBagConstraints);
  // Box 457 is in column 3 of row 10, directly under box 450 in row 4.
  jLBlabel6 = new JLabel("457");
    jLBlabel6.setName("label6");
    jLBlabel6.setFocusCycleRoot(false);
    jLBlabel6.setFocusable(false);
    jLBlabel6.setRequestFocusEnabled(false);
    jLBlabel6.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jLBlabel6.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel6,gridBagConstraints);
  // Positive savings balance field, in column 4 under GPGRALG.
  jTFGPAHOG = new JTextField("");
    jTFGPAHOG.setName("GPAHOG");
    jTFGPAHOG.setColumns(12);
    jTFGPAHOG.setToolTipText("Base imponible del ahorro: Saldo neto de las ganancias y pérdidas a 2010 imputadas (si es positivo)");
    jTFGPAHOG.getAccessibleContext().setAccessibleName("Base imponible del ahorro: Saldo neto de las ganancias y pérdidas a 2010 imputadas (si es positivo)");
    jTFGPAHOG.getAccessibleContext().setAccessibleDescription("Base imponible del ahorro: Saldo neto de las ganancias y pérdidas a 2010 imputadas (si es positivo)");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFGPAHOG,gridBagConstraints);
  // Row 11 holds the negative savings balance, the counterpart of row 5. It is the last row of the
  // box grid.
  jTPtextpane13 = new JTextPaneRaya();
    jTPtextpane13.setFormato(0,false,true);
    jTPtextpane13.setName("textpane13");
    jTPtextpane13.setText("Si la diferencia ( [443] - [444] ) es negativa");
    jTPtextpane13.setEditable(false);
    jTPtextpane13.setFocusCycleRoot(false);
    jTPtextpane13.setFocusable(false);
    jTPtextpane13.setRequestFocusEnabled(false);
    jTPtextpane13.setOpaque(false);
    jTPtextpane13.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 40, 0, 0);
    caja.add(jTPtextpane13,gridBagConstraints);
  // Box 445 is in column 1 of row 11, under boxes 443 and 444.
  jLBlabel7 = new JLabel("445");
    jLBlabel7.setName("label7");
    jLBlabel7.setFocusCycleRoot(false);
    jLBlabel7.setFocusable(false);
    jLBlabel7.setRequestFocusEnabled(false);
    jLBlabel7.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jLBlabel7.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel7,gridBagConstraints);
  // Negative savings balance field in column 2. It is the eighth and last text field that
  // establecerAyuda tags.
  jTFSALDOPA = new JTextField("");
    jTFSALDOPA.setName("SALDOPA");
    jTFSALDOPA.setColumns(12);
    jTFSALDOPA.setToolTipText("Base imponible del ahorro: Saldo neto de las ganancias y pérdidas a 2010 imputadas (si es negativo)");
    jTFSALDOPA.getAccessibleContext().setAccessibleName("Base imponible del ahorro: Saldo neto de las ganancias y pérdidas a 2010 imputadas (si es negativo)");
    jTFSALDOPA.getAccessibleContext().setAccessibleDescription("Base imponible del ahorro: Saldo neto de las ganancias y pérdidas a 2010 imputadas (si es negativo)");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.weighty = 0.0D;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFSALDOPA,gridBagConstraints);
  }

  /**
   * The component fields are assigned only inside initComponents. Any method that touches them
   * must run after the constructor's call to it.
   */
  private JTituloPag jPTituloPag;
  /**
   * Inner container for all numbered rows. Its children are added to it, not to this panel
   * directly.
   */
  private JPanel caja;
  /**
   * Vertical spacer label. It holds no data and exists only for its weighty.
   */
  private JLabel jLBlabelAncla;
  private JTextPaneRaya jTPtextpane2;
  private JTextPaneRaya jTPtextpane3;
  private JTextPaneRaya jTPtextpane4;
  private JTextPaneRaya jTPtextpane5;
  private JTextPaneRaya jTPtextpane6;
  private JLabel jLBlabel0;
  /**
   * The eight JTextField fields are the only input components on the page. All the other
   * components are labels or non-editable text panes.
   */
  private JTextField jTFGPGRALG;
  private JLabel jLBlabel1;
  private JLabel jLBlabel2;
  private JTextField jTFSUMAGG;
  private JTextField jTFSUMAPG;
  private JTextPaneRaya jTPtextpane7;
  private JLabel jLBlabel3;
  private JTextField jTFSALDOPG;
  private JTextPaneRaya jTPtextpane8;
  private JTextPaneRaya jTPtextpane9;
  private JTextPaneRaya jTPtextpane10;
  private JLabel jLBlabel4;
  private JLabel jLBlabel5;
  private JTextField jTFSUMAGA;
  private JTextField jTFSUMAPA;
  private JTextPaneRaya jTPtextpane11;
  private JTextPaneRaya jTPtextpane12;
  private JLabel jLBlabel6;
  private JTextField jTFGPAHOG;
  private JTextPaneRaya jTPtextpane13;
  private JLabel jLBlabel7;
  private JTextField jTFSALDOPA;






  /**
   * Metodo cargar de la superclase
   * @return boolean
   */
  public boolean cargar() {
    // The initial false is always overwritten by the next line, so the method returns whatever the
    // component list reports.
    boolean salida = false;

    // Loading is delegated entirely to the component list bound in the constructor.
    salida = mlComponentes.cargar();
    // Runs after loading, so the superclass's tieneDatos flag reflects the freshly loaded values.
    // Its boolean result is ignored here, and only the load result is returned.
    this.tieneContenido();
    return(salida);
  }

  
  /**
   * Metodo para poner el foco inicial
   */
  public void setInitialFocus() {
  }

  public void restaurarValoresIniciales() {
  }

  public void liberaRecursos() {
	}
  
  /*
  * Metodos de AEATcontenedores
  */
 public String raiz() {
   // Root value comes straight from the component list. This class does not keep or change it.
   return(mlComponentes.raiz());
 }

 /**
  * Error state is read from the component list each time, so it reflects the list's latest check
  * rather than a cached copy.
  */
 public boolean getError() {
   return(mlComponentes.getError());
 }

 public boolean tieneContenido() {
   // Copies the list's content result into the superclass flag and returns the value read back
   // through isTieneDatos. The flag and the return value therefore always agree after this call.
   setTieneDatos(mlComponentes.tieneContenido());
   return(isTieneDatos());
 }
}
