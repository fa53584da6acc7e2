/*
 * Builds a Swing panel with a title text pane on the left and a three-by-three grid of text
 * fields, one row per entry, under three column headings. The constructor runs in a fixed order:
 * it stores the suffix, creates and lays out every component under base names, appends the suffix
 * to the nine field names, sizes the panel, registers document and listener handling, and finally
 * binds the component list to the panel. traducirEspecial later replaces the hard-coded Spanish
 * headings, tooltips and accessible texts with resource-bundle strings, picking the keys according
 * to the suffix. Loading, root lookup, error state and content checks are all delegated to the
 * shared component list.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import javax.swing.JTextField;

/** 
  * Panel con estilo dialogo con los datos de un elemento del subapartado VM - Actividades Ganaderas y Pesqueras
*/

public final class JPanelElem2VMAGPV01 extends JPanelRenta implements AEATcontenedores{

  /**
   * Fixed at 1, so the serialized form keeps the same version id whatever fields are added or
   * removed; keeping old serialized panels readable after such edits is up to whoever changes the
   * members.
   */
  private static final long serialVersionUID = 1L;

  // Lista de componentes del panel
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
  // Campo auxiliar para identificar los campos existentes en una página
  // determinada. Su valor se inicializa siempre al valor que pasa como
  // parámetro el constructor.
  private String sSufijo;
  
  /**
   * Title pane in column 0; it spans grid rows 1 to 3, so one title sits beside all three rows of
   * fields.
   */
  private JTextPaneRaya jTPtextpane0;
  /**
   * The nine fields form rows 1 to 3 of the grid, and the trailing digit is the row: IA fields sit
   * in column 1 (12 columns wide), XA fields in column 2 (4 wide) and RNA fields in column 3 (12
   * wide).
   */
  private JTextField jTFV01IA1;
  private JTextField jTFV01XA1;
  private JTextField jTFV01RNA1;
  private JTextField jTFV01IA2;
  private JTextField jTFV01XA2;
  private JTextField jTFV01RNA2;
  private JTextField jTFV01IA3;
  private JTextField jTFV01XA3;
  private JTextField jTFV01RNA3;
  /**
   * Heading panes 1 to 3 occupy grid row 0, each above the field column with the same number.
   */
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  private JTextPaneRaya jTPtextpane3;

  /** Crea el panel con el sufijo indicado para los nombres de sus campos */
  public JPanelElem2VMAGPV01(String sSuf) {
    
    // Stored before anything else because initRestoComponentes reads it while building field
    // names, and traducirEspecial reads it later to choose resource keys.
    sSufijo = sSuf;

    // Must run before initRestoComponentes and the client-property calls below, since those
    // dereference the field objects created here; reversing the order would throw a
    // NullPointerException on the first field.
    initComponents();
    
    // Añade el sufijo a los nombres de los campos
    initRestoComponentes();
    
    // Dimensiones iniciales del panel
    this.setSize(783,420);
    
    jTFV01IA1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01XA1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01RNA1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01IA2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01XA2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01RNA2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01IA3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01XA3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFV01RNA3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

    // Document handling is registered only after every field exists and already carries its final
    // suffixed name, because this runs after initRestoComponentes.
    AEATmotorCtrlDocument.annadirDocument(this);
    // Listeners are attached in the same finished state, after the documents have been registered.
    AEATmotorListener.annadirListeners(this); 

    // Binding the panel to the component list comes last, once every component has been added;
    // cargar, raiz, getError and tieneContenido all work through this list afterwards.
    mlComponentes.contenedor(this);
    }    


// Nombre de los componentes (textpanes) que se han colocado como Labels del Panel. 
  public void traducirEspecial(){
		// Overwrites the three heading texts set in initComponents with the resource strings
		// comp_1 to comp_3. The constructor does not call this method, so until it runs the panel
		// shows the hard-coded Spanish defaults.
		jTPtextpane1.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.comp_1"));
		jTPtextpane2.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.comp_2"));
		jTPtextpane3.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.comp_3"));
    
    // The null check comes first so that equals is never called on a null suffix. Only the exact
    // suffix E5AU03 takes this branch; every other value, null included, falls through to the
    // generic keys below.
    if (sSufijo != null && sSufijo.equals("E5AU03")){
      
      // The key is built by appending the suffix, so with suffix E5AU03 the lookup key is
      // JDlgVMAGPV01.T1.E5AU03. The title receives that text followed by a run of spaces, and the
      // same key feeds every tooltip and accessible text in this branch.
      jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + "                      ");
      // Each field's text is the looked-up string plus a label naming the column and the row
      // digit. For example, if the key resolves to text T, this field's tooltip reads "T :
      // Ingresos 1", and the field in row 3 of the same column gets "T : Ingresos 3".
      jTFV01IA1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 1");
      // Accessible name and description repeat the tooltip text, so screen readers announce the
      // same label the mouse-over shows.
      jTFV01IA1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 1");
      jTFV01IA1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 1");
      jTFV01XA1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 1");
      jTFV01XA1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 1");
      jTFV01XA1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 1");
      jTFV01RNA1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 1");
      jTFV01RNA1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 1");
      jTFV01RNA1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 1");
      jTFV01IA2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 2");
      jTFV01IA2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 2");
      jTFV01IA2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 2");
      jTFV01XA2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 2");
      jTFV01XA2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 2");
      jTFV01XA2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 2");
      jTFV01RNA2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 2");
      jTFV01RNA2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 2");
      jTFV01RNA2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 2");
      jTFV01IA3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 3");
      jTFV01IA3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 3");
      jTFV01IA3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Ingresos 3");
      jTFV01XA3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 3");
      jTFV01XA3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 3");
      jTFV01XA3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Indice 3");
      jTFV01RNA3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 3");
      jTFV01RNA3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 3");
      jTFV01RNA3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1." + sSufijo) + " : Rendimiento neto 3");
      }
    else {
      // Unlike the suffixed branch, the title and the field labels come from different keys here:
      // the title from T2, and every field text from T1.
      jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2"));
      // Each of the nine fields gets three texts built from T1 plus its column and row label, so
      // this branch performs 27 lookups of the same key besides the title lookup.
      jTFV01IA1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Ingresos 1");
      jTFV01IA1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Ingresos 1");
      jTFV01IA1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Ingresos 1");
      jTFV01XA1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Indice 1");
      jTFV01XA1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Indice 1");
      jTFV01XA1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Indice 1");
      jTFV01RNA1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Rendimiento neto 1");
      jTFV01RNA1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Rendimiento neto 1");
      jTFV01RNA1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Rendimiento neto 1");
      jTFV01IA2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Ingresos 2");
      jTFV01IA2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Ingresos 2");
      jTFV01IA2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Ingresos 2");
      jTFV01XA2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Indice 2");
      jTFV01XA2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Indice 2");
      jTFV01XA2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Indice 2");
      jTFV01RNA2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Rendimiento neto 2");
      jTFV01RNA2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Rendimiento neto 2");
      jTFV01RNA2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + " : Rendimiento neto 2");
      jTFV01IA3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Ingresos 3");
      jTFV01IA3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Ingresos 3");
      jTFV01IA3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Ingresos 3");
      jTFV01XA3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Indice 3");
      jTFV01XA3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Indice 3");
      jTFV01XA3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Indice 3");
      jTFV01RNA3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Rendimiento neto 3");
      jTFV01RNA3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Rendimiento neto 3");
      jTFV01RNA3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T1") + ": Rendimiento neto 3");
      }
    }
  
  /**
   * Replaces the base names given in initComponents with the base name plus the suffix. For
   * example, with suffix E5AU03 the first income field becomes V01IA1E5AU03. A null suffix is
   * turned into the text "null" by string concatenation, giving names such as V01IA1null.
   */
  private void initRestoComponentes(){
    
      jTFV01IA1.setName("V01IA1"+sSufijo);
      jTFV01XA1.setName("V01XA1"+sSufijo);
      jTFV01RNA1.setName("V01RNA1"+sSufijo);
      jTFV01IA2.setName("V01IA2"+sSufijo);
      jTFV01XA2.setName("V01XA2"+sSufijo);
      jTFV01RNA2.setName("V01RNA2"+sSufijo);
      jTFV01IA3.setName("V01IA3"+sSufijo);
      jTFV01XA3.setName("V01XA3"+sSufijo);
      jTFV01RNA3.setName("V01RNA3"+sSufijo);
    }
  
  /**
   * Creates the four panes and nine fields with their default texts and places each one in a
   * GridBagLayout: headings in row 0, fields in rows 1 to 3 of columns 1 to 3, and the title in
   * column 0 spanning rows 1 to 3.
   */
  private void initComponents() {
    
    // Panel name, set separately from the field names; it is not suffixed, so every instance of
    // this panel carries the same name.
    this.setName("@JPanelElem2VMAGPV01");
    // These client properties are stored as strings, not numbers or booleans, so any code reading
    // them must parse the text values.
    this.putClientProperty("tamx", "4");
    this.putClientProperty("tamy", "4");
    this.putClientProperty("gestorlistener", "false");
    this.putClientProperty("listalistener", "true");
    this.putClientProperty("titulopagina", "false");
    this.putClientProperty("indLabel","0");
    this.putClientProperty("indText","4");
    // A TitledBorder with an empty title draws only the border line around the panel.
    this.setBorder(new javax.swing.border.TitledBorder(""));
    this.setLayout(new java.awt.GridBagLayout());
    // One constraints variable is reused, but each block assigns a fresh GridBagConstraints before
    // setting it, so any value a block does not set explicitly takes its default rather than a
    // value left over from the previous component.
    java.awt.GridBagConstraints gridBagConstraints1;
    
    jTPtextpane0 = new JTextPaneRaya();
    jTPtextpane0.setFormato(0, false, false, false, false);
    jTPtextpane0.setName("textpane0");
    // Default two-line title; the embedded newline breaks it after the comma. traducirEspecial
    // replaces this text with a resource string.
    jTPtextpane0.setText("Ganado porcino de carne, \nexplotaci\u00f3n intensiva");
    // The pane is read-only, non-focusable and transparent below, so it behaves like a label and
    // focus traversal skips it.
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
    // A height of three cells makes the title span rows 1 to 3, and HORIZONTAL fill stretches it
    // across the width of column 0.
    gridBagConstraints1.gridheight = 3;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    // The 20-pixel right inset separates the title from the first field column.
    gridBagConstraints1.insets.right = 20;
    gridBagConstraints1.insets.top = 0;
    
    add(jTPtextpane0,gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    // Created empty under its base name; initRestoComponentes appends the suffix once every
    // component exists.
    jTFV01IA1 = new JTextField("");
    jTFV01IA1.setName("V01IA1");
    // Twelve columns sets the preferred width, and fill NONE keeps the field at that width instead
    // of stretching it with its cell.
    jTFV01IA1.setColumns(12);    
    // Tooltip and accessible texts set here are overwritten when traducirEspecial runs.
    jTFV01IA1.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01IA1.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01IA1.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    // Columns 1 and 2 keep a 10-pixel gap on their right; column 3 uses 0 because nothing follows
    // it.
    gridBagConstraints1.insets.right = 10;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01IA1, gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01XA1 = new JTextField("");
    jTFV01XA1.setName("V01XA1");
    // The index column is narrower, four columns wide against twelve for the amount columns.
    jTFV01XA1.setColumns(4);
    jTFV01XA1.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01XA1.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01XA1.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 2;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 10;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01XA1, gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01RNA1 = new JTextField("");
    jTFV01RNA1.setName("V01RNA1");
    jTFV01RNA1.setColumns(12);    
    jTFV01RNA1.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01RNA1.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01RNA1.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 3;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    // Last column of row 1, so it has no right inset.
    gridBagConstraints1.insets.right = 0;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01RNA1, gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01IA2 = new JTextField("");
    jTFV01IA2.setName("V01IA2");
    jTFV01IA2.setColumns(12);    
    jTFV01IA2.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01IA2.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01IA2.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 1;
    // Second row of fields, directly below row 1 in the same three columns.
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 10;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01IA2,gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01XA2 = new JTextField("");
    jTFV01XA2.setName("V01XA2");
    jTFV01XA2.setColumns(4);
    jTFV01XA2.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01XA2.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01XA2.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 2;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 10;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01XA2, gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01RNA2 = new JTextField("");
    jTFV01RNA2.setName("V01RNA2");
    jTFV01RNA2.setColumns(12);
    jTFV01RNA2.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01RNA2.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01RNA2.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 3;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 0;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01RNA2, gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01IA3 = new JTextField("");
    jTFV01IA3.setName("V01IA3");
    jTFV01IA3.setColumns(12);
    jTFV01IA3.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01IA3.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01IA3.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 1;
    // Third and last row of fields, still beside the title that spans rows 1 to 3.
    gridBagConstraints1.gridy = 3;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 10;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01IA3, gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01XA3 = new JTextField("");
    jTFV01XA3.setName("V01XA3");
    jTFV01XA3.setColumns(4);
    jTFV01XA3.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01XA3.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01XA3.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 2;
    gridBagConstraints1.gridy = 3;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 10;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01XA3, gridBagConstraints1);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    jTFV01RNA3 = new JTextField("");
    jTFV01RNA3.setName("V01RNA3");
    jTFV01RNA3.setColumns(12);    
    jTFV01RNA3.setToolTipText("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01RNA3.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotaci\u00f3n intensiva");
    jTFV01RNA3.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotaci\u00f3n intensiva");
    
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 3;
    gridBagConstraints1.gridy = 3;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 0;
    gridBagConstraints1.insets.top = 0;
    
    add(jTFV01RNA3, gridBagConstraints1);
    
    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato(0, false, false, false, false);
    jTPtextpane1.setName("textpane1");
    // Default heading text; traducirEspecial replaces it with the comp_1 resource string.
    jTPtextpane1.setText("INGRESOS");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    // Headings are centred over their columns, while the fields below are anchored WEST.
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 1;
    // Row 0 sits above the field rows and is the only row with no title cell beside it.
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 0;
    gridBagConstraints1.insets.top = 0;
    
    add(jTPtextpane1, gridBagConstraints1);
    
    jTPtextpane2 = new JTextPaneRaya();
    jTPtextpane2.setFormato(0, false, false, false, false);
    jTPtextpane2.setName("textpane2");
    // Default heading for the index column, later replaced with the comp_2 resource string.
    jTPtextpane2.setText("INDICE");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 2;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    // The index heading gets the same 10-pixel right inset as the index fields below, so it lines
    // up with their cells.
    gridBagConstraints1.insets.right = 10;
    gridBagConstraints1.insets.top = 0;
    
    add(jTPtextpane2, gridBagConstraints1);
    
    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(0, false, false, false, false);
    jTPtextpane3.setName("textpane3");
    // Default heading for the net-return column, later replaced with the comp_3 resource string.
    jTPtextpane3.setText("RDTO. NETO");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridx = 3;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.ipadx = 0;
    gridBagConstraints1.ipady = 0;
    gridBagConstraints1.weightx = 0.0D;
    gridBagConstraints1.weighty = 0.0D;
    gridBagConstraints1.insets.bottom = 0;
    gridBagConstraints1.insets.left = 0;
    gridBagConstraints1.insets.right = 0;
    gridBagConstraints1.insets.top = 0;
    
    add(jTPtextpane3, gridBagConstraints1);
    
    }
  
   
  /**
   * Loads values through the component list and returns that list's result unchanged.
   */
  public final boolean cargar() {

    int i = 1;
	   
    // bRes is the only value returned; a false from the list's load passes straight back to the
    // caller.
    boolean bRes = this.mlComponentes.cargar();

    // The boolean returned by this check is discarded, so it affects the return value of cargar in
    // no way.
    tieneContenido(); // se calcula si la pagina tiene contenido

    return bRes;
    }
    
  /**
   * Returns whatever root value the component list reports; the panel adds nothing of its own.
   */
  public final String raiz() {
    return mlComponentes.raiz();
  }

  /**
   * Error state belongs entirely to the component list, so it reflects the list's own checks.
   */
  public boolean getError() {
    return mlComponentes.getError();
  }
   
  /**
   * Delegates to the component list; cargar calls this after loading.
   */
  public boolean tieneContenido() {
    return mlComponentes.tieneContenido();
  }
  
  /**
   * Has an empty body, so the panel sets no initial focus itself and focus goes wherever Swing
   * places it.
   */
  public final void setInitialFocus(){
  }
  
  /**
   * Has an empty body; calling it leaves the fields with their current contents.
   */
  public void restaurarValoresIniciales(){
  }
  
  /**
   * Has an empty body; the component list and all fields stay referenced by the panel after the
   * call.
   */
  public void liberaRecursos(){
  }
}
