/*
 * Builds one Swing page of a tax form as a GridBagLayout grid, then hands it to shared helpers
 * that load and track its values. At the top is a title strip. Below it is a bordered box with
 * four rows: a caption spanning columns 0–5, then a framed box-number label and an entry field for
 * each of two entry columns (columns 7 and 9). The fourth row holds a single total field. The
 * constructor must build the components first, then attach help topics, and only then register the
 * finished panel with AEATmotorCtrlDocument, AEATmotorListener and the mlComponentes list.
 * Loading, root, error and content queries are all delegated to that list, so the panel keeps
 * almost no state of its own.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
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

import javax.swing.JPanel;

/**
 * Page panel that inherits the has-data flag and child-visibility setters from JPanelRenta and
 * takes part in the container contract of AEATcontenedores. It holds references to every child so
 * that the help setup and the constructor can reach them after initComponents has run.
 */
public final class JPanelIRAlimentos extends JPanelRenta implements AEATcontenedores {

	/**
	 * Fixed serialization id, as JPanel is Serializable; keep it unchanged so earlier serialized
	 * forms of this panel still match.
	 */
	private static final long serialVersionUID = 7059005857999892437L;
	
	/**
	 * Created at field initialization, so it already exists when the constructor body runs. It is
	 * bound to this panel by contenedor(this) only after all children have been added. cargar,
	 * raiz, getError and tieneContenido all forward to it.
	 */
	private AEATlistaComponentes mlComponentes=new AEATListaConMotor();
	
	private JTituloPag jPTituloPag;
	/**
	 * Inner bordered panel with its own GridBagLayout that holds every caption, label and entry
	 * field; only the title and the bottom anchor label sit directly on this panel.
	 */
	private javax.swing.JPanel caja;
	/**
	 * One-space filler label on the outer panel; it is the only outer child with a vertical
	 * weight, so it takes up spare height.
	 */
	private javax.swing.JLabel jLBlabelAncla;
	/**
	 * Read-only caption panes for rows 0 to 3 of the box, each spanning the left-hand columns.
	 */
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane6;
	/**
	 * Total field in column 9 of row 3, next to the label showing 585.
	 */
	private javax.swing.JTextField jTFT585;
	/**
	 * Framed number labels in column 6, rows 0–2, plus the 585 label in column 8, row 3.
	 */
	private javax.swing.JLabel jLBlabel0;
	private javax.swing.JLabel jLBlabel1;
	private javax.swing.JLabel jLBlabel2;
	private javax.swing.JLabel jLBlabel3;
	/**
	 * First entry column (grid column 7): payer text, NIF and amount for rows 0, 1 and 2.
	 */
	private javax.swing.JTextField jTFIPCT0;
	private AEATLanzaVentana jTFIPCNIF0;
	private AEATLanzaVentana jTFIPCIMP0;
	/**
	 * Framed number labels in column 8, rows 0–2, repeating the numbers used in column 6 for the
	 * second entry column.
	 */
	private javax.swing.JLabel jLBlabel4;
	private javax.swing.JLabel jLBlabel5;
	private javax.swing.JLabel jLBlabel6;
	/**
	 * Second entry column (grid column 9): payer text, NIF and amount for rows 0, 1 and 2.
	 */
	private javax.swing.JTextField jTFIPCT1;
	private AEATLanzaVentana jTFIPCNIF1;
	private AEATLanzaVentana jTFIPCIMP1;
	
	/** Crea una nueva instancia de JPanelIRAlimentos */
	
    public JPanelIRAlimentos() {
    	
        // Must come first: every later step uses the fields it assigns. If establecerAyuda ran
        // before it, putClientProperty would hit null fields. The resulting exception would be
        // caught and logged, and no help topic would be set.
        initComponents();
        // Starting size of 783 by 420 pixels for the whole page.
        setSize(783, 420);
        // Both child-visibility flags inherited from JPanelRenta are set to false before the help
        // setup and registration.
        setEsVisibleHijo1(false);
        setEsVisibleHijo2(false);
        // Attaches help topics now that every field exists; traducirPanel repeats this call later.
        establecerAyuda();
			
  		// Registration happens after initComponents, so each helper receives a panel that already
  		// contains all of its children. The component list is bound last.
  		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
        
    }
    
    /**
     * On translation, only the help topics are set again. Captions, tooltips and labels are
     * literal strings in initComponents and are not refreshed here.
     */
    @Override
    public void traducirPanel() {
    	
    	establecerAyuda();

	 }
	 
	 /**
	  * Gives each of the seven input fields the same HELPTOPIC client property, read from the help
	  * resource under one shared key, and then calls AEATHerramientas.initHelp on the panel.
	  */
	 public void establecerAyuda() {
		// Any exception stops the sequence partway through. Fields set before the failure keep
		// their topic, later fields get none, and initHelp is skipped.
		try {
		
			// The key is looked up again for each field; all seven calls use the identical key
			// string, so each field gets the same topic.
			jTFIPCT0.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("pensionescompensatoriasalcnyugeyanualidadesporalimentosart55ley"));		
			jTFIPCNIF0.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("pensionescompensatoriasalcnyugeyanualidadesporalimentosart55ley"));							
			jTFIPCIMP0.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("pensionescompensatoriasalcnyugeyanualidadesporalimentosart55ley"));							
			jTFIPCT1.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("pensionescompensatoriasalcnyugeyanualidadesporalimentosart55ley"));							
			jTFIPCNIF1.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("pensionescompensatoriasalcnyugeyanualidadesporalimentosart55ley"));							
			jTFIPCIMP1.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("pensionescompensatoriasalcnyugeyanualidadesporalimentosart55ley"));							
			jTFT585.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("pensionescompensatoriasalcnyugeyanualidadesporalimentosart55ley"));										
			 
			 	// Runs last so it sees the HELPTOPIC properties already placed on every field.
			 	AEATHerramientas.initHelp(this); 
			} 
			catch (Exception e) {
				// Logged at info level and not rethrown, so the constructor and traducirPanel
				// finish normally even when help setup fails.
				AEATLogger.getLogger().info("error en la ayuda", e);
			}
	 }
    
    /**
     * Creates every child and places it. Run it only once per instance: each call makes new
     * components, adds them again to this panel, and repoints the fields at the new set.
     */
    public void initComponents() {
		// contenedor
		// tamx, tamy, gestorlistener, listalistener, titulopagina
		this.setName("Reducciones por pensiones compensatorias a favor del cónyuge y anualidades por alimentos, excepto en favor de los hijos@JPanelIRAlimentos");
		// Layout and behaviour hints are stored as client properties holding strings (numbers and
		// booleans as text), so any reader of these keys has to parse the text.
		this.putClientProperty("tamx", "10");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "7");
		this.putClientProperty("indText", "7");
    	
		// The outer grid uses rows 0 (title), 1 (box) and 100 (anchor). GridBagLayout gives empty
		// rows zero height, so the gap between 1 and 100 takes no space.
		this.setLayout(new java.awt.GridBagLayout());
		// This constraints variable is used only for the title; every later block declares its own
		// local constraints object.
		java.awt.GridBagConstraints gridBagConstraints;

		// componente número 0
		// +[0:0:JComp-tituloPagina] Autoliquidación IRPF I. Reducciones de la base imponible - Página 11 (IV)
		{
 		  // The title strip receives three separate strings: a section mark, a heading and a page
 		  // reference.
 		  jPTituloPag= new JTituloPag("I.", "Reducciones de la base imponible", "Página 11 (IV)");
		  jPTituloPag.setName("titulopag");
		  gridBagConstraints = new java.awt.GridBagConstraints();
		  gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		  gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		  gridBagConstraints.gridheight=1;
		  // REMAINDER together with horizontal fill and weightx 1.0 lets the title stretch across
		  // the full panel width.
		  gridBagConstraints.gridwidth=GridBagConstraints.REMAINDER;
		  gridBagConstraints.gridx = 0;
		  gridBagConstraints.gridy = 0;
		  gridBagConstraints.ipadx = 0;
		  gridBagConstraints.ipady = 0;
		  gridBagConstraints.weightx = 1.0;
		  gridBagConstraints.weighty = 0.0;
		  gridBagConstraints.insets.bottom = 5;
		  // Left and right insets of 25 match those given to the box below, so the title and the
		  // box line up at both edges.
		  gridBagConstraints.insets.left = 25;
		  gridBagConstraints.insets.right = 25;
		  gridBagConstraints.insets.top = 5;
	//+[0:0]
		  this.add(jPTituloPag, gridBagConstraints);
		}// [0]
		// componente número 1
		// +[0:1:JComp-panel] Reducciones por pensiones compensatorias a favor del cónyuge y anualidades por alimentos, excepto en favor de los hijos
		{
			// A separate constraints object for the box, so the settings left over from the title
			// do not carry into it.
			java.awt.GridBagConstraints gridBagConstraintsPanel = new java.awt.GridBagConstraints();
			caja=new JPanel();
			caja.setLayout(new java.awt.GridBagLayout());
			// The titled border repeats the page heading on the frame around all the rows.
			caja.setBorder(new javax.swing.border.TitledBorder("Reducciones por pensiones compensatorias a favor del cónyuge y anualidades por alimentos, excepto en favor de los hijos"));
			caja.setName("caja");
			gridBagConstraintsPanel.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraintsPanel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraintsPanel.gridx = 0;
			// Row 1 puts the box directly under the title. weighty 0 keeps it at its preferred
			// height, and the anchor label takes the extra space instead.
			gridBagConstraintsPanel.gridy = 1;
			gridBagConstraintsPanel.weightx = 1.0;
			gridBagConstraintsPanel.weighty = 0.0d;
			gridBagConstraintsPanel.insets.bottom = 0;
			gridBagConstraintsPanel.insets.left = 25;
			gridBagConstraintsPanel.insets.right = 25;
			gridBagConstraintsPanel.insets.top = 0;
			// The box is added to this panel before it is filled; the children added below still
			// show up because they are placed into the same JPanel instance.
			this.add(caja, gridBagConstraintsPanel);
		// +[0:1:JComp-tablaPanel]
		{	
			
		// componente número 2
		// +[-1:0:JComp-textoColapsado] Texto Colapsado
			{
				java.awt.GridBagConstraints gridBagConstraintsJTextPaneRaya = null;
				gridBagConstraintsJTextPaneRaya = new java.awt.GridBagConstraints();
	        	// A single space instead of empty text gives the label a line of text height, so
	        	// the filler row is not zero-sized.
	        	jLBlabelAncla= new javax.swing.JLabel(" ");
	    		jLBlabelAncla.setName("labelAncla");
	    	    // Made non-focusable so keyboard traversal skips this filler; every label and
	    	    // caption below repeats this setup.
	    	    jLBlabelAncla.setFocusCycleRoot(false);
	    	    jLBlabelAncla.setFocusable(false);
	    	    jLBlabelAncla.setRequestFocusEnabled(false);
	    	    jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
	    		gridBagConstraintsJTextPaneRaya.anchor = java.awt.GridBagConstraints.CENTER;
	    		gridBagConstraintsJTextPaneRaya.fill = java.awt.GridBagConstraints.NONE;
	    		gridBagConstraintsJTextPaneRaya.gridheight =1;
	    		gridBagConstraintsJTextPaneRaya.gridwidth = GridBagConstraints.REMAINDER;
	    		gridBagConstraintsJTextPaneRaya.gridx = 0;
	    		// Row 100 lies far below any row in use, so this filler stays last even if more
	    		// rows are added to this panel later.
	    		gridBagConstraintsJTextPaneRaya.gridy = 100;
	    		gridBagConstraintsJTextPaneRaya.weightx = 0.0;
	    		// Being the only outer child with weighty above zero, this row absorbs all extra
	    		// height and keeps the title and box pinned to the top.
	    		gridBagConstraintsJTextPaneRaya.weighty = 1.0d;
	    		gridBagConstraintsJTextPaneRaya.insets.bottom = 0;
	    		gridBagConstraintsJTextPaneRaya.insets.left = 0;
	    		gridBagConstraintsJTextPaneRaya.insets.right = 0;
	    		// A 10-pixel top inset separates the filler from the box above it.
	    		gridBagConstraintsJTextPaneRaya.insets.top = 10;

	    		// Added to this panel, not to caja, even though this block sits inside the box's
	    		// construction.
	    		this.add(jLBlabelAncla, gridBagConstraintsJTextPaneRaya);
		} 			
			
		// componente número 3
		// +[0:0:JComp-textpane] Contribuyente que abona las pensiones o anualidades
			{
				java.awt.GridBagConstraints gridBagConstraintsJTextPaneRaya = null;
				gridBagConstraintsJTextPaneRaya = new java.awt.GridBagConstraints();
	         	// Caption panes are read-only, non-focusable and non-opaque, so they act as static
	         	// text over the box background.
	         	jTPtextpane3= new JTextPaneRaya();
				// The first three captions call setFormato(0,false,true); the total caption
				// further down uses 3 as the first argument instead.
				jTPtextpane3.setFormato(0,false,true);
				jTPtextpane3.setName("textpane3");
				jTPtextpane3.setText("Contribuyente que abona las pensiones o anualidades");
				jTPtextpane3.setEditable(false);
				jTPtextpane3.setFocusCycleRoot(false);
				jTPtextpane3.setFocusable(false);
				jTPtextpane3.setRequestFocusEnabled(false);
				jTPtextpane3.setOpaque(false);
				jTPtextpane3.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsJTextPaneRaya.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsJTextPaneRaya.fill = java.awt.GridBagConstraints.HORIZONTAL;
				gridBagConstraintsJTextPaneRaya.gridheight = 1;
				// Spanning six columns (0–5) leaves column 6 free for the number labels of the
				// same row.
				gridBagConstraintsJTextPaneRaya.gridwidth = 6;
				gridBagConstraintsJTextPaneRaya.gridx = 0;
				gridBagConstraintsJTextPaneRaya.gridy = 0;
				gridBagConstraintsJTextPaneRaya.ipadx = 0;
				gridBagConstraintsJTextPaneRaya.ipady = 0;
				gridBagConstraintsJTextPaneRaya.weightx = 0.0;
				gridBagConstraintsJTextPaneRaya.weighty = 0.0d;
				gridBagConstraintsJTextPaneRaya.insets.bottom = 0;
				gridBagConstraintsJTextPaneRaya.insets.left = 0;
				gridBagConstraintsJTextPaneRaya.insets.right = 0;
				gridBagConstraintsJTextPaneRaya.insets.top = 0;
	//+[0:0]
			    caja.add(jTPtextpane3, gridBagConstraintsJTextPaneRaya);
		} //+[0:0:JComp-textpane]
			
		// componente número 4
		// +[0:1:JComp-textpane] Número de identificación fiscal (NIF) de la persona que recibe cada pensión o anualidad
			{
				java.awt.GridBagConstraints gridBagConstraintsJTextPaneRaya = null;
				gridBagConstraintsJTextPaneRaya = new java.awt.GridBagConstraints();
	         	jTPtextpane4= new JTextPaneRaya();
				jTPtextpane4.setFormato(0,false,true);
				jTPtextpane4.setName("textpane4");
				jTPtextpane4.setText("N.º de identificación fiscal (NIF) de la persona que recibe cada pensión o anualidad");
				jTPtextpane4.setEditable(false);
				jTPtextpane4.setFocusCycleRoot(false);
				jTPtextpane4.setFocusable(false);
				jTPtextpane4.setRequestFocusEnabled(false);
				jTPtextpane4.setOpaque(false);
				jTPtextpane4.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsJTextPaneRaya.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsJTextPaneRaya.fill = java.awt.GridBagConstraints.HORIZONTAL;
				gridBagConstraintsJTextPaneRaya.gridheight = 1;
				gridBagConstraintsJTextPaneRaya.gridwidth = 6;
				gridBagConstraintsJTextPaneRaya.gridx = 0;
				gridBagConstraintsJTextPaneRaya.gridy = 1;
				// Only this caption gets 20 pixels of internal width padding. Because it spans
				// columns 0–5, it can widen the whole caption block for every row.
				gridBagConstraintsJTextPaneRaya.ipadx = 20;
				gridBagConstraintsJTextPaneRaya.ipady = 0;
				gridBagConstraintsJTextPaneRaya.weightx = 0.0;
				gridBagConstraintsJTextPaneRaya.weighty = 0.0d;
				gridBagConstraintsJTextPaneRaya.insets.bottom = 0;
				gridBagConstraintsJTextPaneRaya.insets.left = 0;
				gridBagConstraintsJTextPaneRaya.insets.right = 0;
				gridBagConstraintsJTextPaneRaya.insets.top = 0;
	//+[0:1]
			    caja.add(jTPtextpane4, gridBagConstraintsJTextPaneRaya);
		} //+[0:1:JComp-textpane]
			
		// componente número 5
		// +[0:2:JComp-textpane] Importe de la pensión o anualidad satisfecha en 2010 por decisión judicial
			{
				java.awt.GridBagConstraints gridBagConstraintsJTextPaneRaya = null;
				gridBagConstraintsJTextPaneRaya = new java.awt.GridBagConstraints();
	         	jTPtextpane5= new JTextPaneRaya();
				jTPtextpane5.setFormato(0,false,true);
				jTPtextpane5.setName("textpane5");
				jTPtextpane5.setText("Importe de la pensión o anualidad satisfecha en 2010 por decisión judicial");
				jTPtextpane5.setEditable(false);
				jTPtextpane5.setFocusCycleRoot(false);
				jTPtextpane5.setFocusable(false);
				jTPtextpane5.setRequestFocusEnabled(false);
				jTPtextpane5.setOpaque(false);
				jTPtextpane5.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsJTextPaneRaya.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsJTextPaneRaya.fill = java.awt.GridBagConstraints.HORIZONTAL;
				gridBagConstraintsJTextPaneRaya.gridheight = 1;
				gridBagConstraintsJTextPaneRaya.gridwidth = 6;
				gridBagConstraintsJTextPaneRaya.gridx = 0;
				gridBagConstraintsJTextPaneRaya.gridy = 2;
				gridBagConstraintsJTextPaneRaya.ipadx = 0;
				gridBagConstraintsJTextPaneRaya.ipady = 0;
				gridBagConstraintsJTextPaneRaya.weightx = 0.0;
				gridBagConstraintsJTextPaneRaya.weighty = 0.0d;
				gridBagConstraintsJTextPaneRaya.insets.bottom = 0;
				gridBagConstraintsJTextPaneRaya.insets.left = 0;
				gridBagConstraintsJTextPaneRaya.insets.right = 0;
				gridBagConstraintsJTextPaneRaya.insets.top = 0;
	//+[0:2]
			    caja.add(jTPtextpane5, gridBagConstraintsJTextPaneRaya);
		} //+[0:2:JComp-textpane]
			
		// componente número 6
		// +[0:3:JComp-textpane] Total con derecho a reducción
			{
				java.awt.GridBagConstraints gridBagConstraintsJTextPaneRaya = null;
				gridBagConstraintsJTextPaneRaya = new java.awt.GridBagConstraints();
	         	jTPtextpane6= new JTextPaneRaya();
				// Same read-only setup as the other captions, but with a different first format
				// argument.
				jTPtextpane6.setFormato(3,false,true);
				jTPtextpane6.setName("textpane6");
				jTPtextpane6.setText("Total con derecho a reducción");
				jTPtextpane6.setEditable(false);
				jTPtextpane6.setFocusCycleRoot(false);
				jTPtextpane6.setFocusable(false);
				jTPtextpane6.setRequestFocusEnabled(false);
				jTPtextpane6.setOpaque(false);
				jTPtextpane6.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsJTextPaneRaya.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsJTextPaneRaya.fill = java.awt.GridBagConstraints.HORIZONTAL;
				gridBagConstraintsJTextPaneRaya.gridheight = 1;
				// Spanning eight columns (0–7) pushes the 585 label to column 8 and the total
				// field to column 9, under the second entry column instead of the first.
				gridBagConstraintsJTextPaneRaya.gridwidth = 8;
				gridBagConstraintsJTextPaneRaya.gridx = 0;
				gridBagConstraintsJTextPaneRaya.gridy = 3;
				gridBagConstraintsJTextPaneRaya.ipadx = 0;
				gridBagConstraintsJTextPaneRaya.ipady = 0;
				gridBagConstraintsJTextPaneRaya.weightx = 0.0;
				gridBagConstraintsJTextPaneRaya.weighty = 0.0d;
				gridBagConstraintsJTextPaneRaya.insets.bottom = 0;
				gridBagConstraintsJTextPaneRaya.insets.left = 0;
				gridBagConstraintsJTextPaneRaya.insets.right = 0;
				// The 20-pixel top gap here matches the gaps on the 585 label and the total field,
				// so all three items in row 3 stay on one baseline band.
				gridBagConstraintsJTextPaneRaya.insets.top = 20;
	//+[0:3]
			    caja.add(jTPtextpane6, gridBagConstraintsJTextPaneRaya);
		} //+[0:3:JComp-textpane]
			
		// componente número 7
		// +[6:0:JComp-label] 570
			{
				java.awt.GridBagConstraints gridBagConstraintsLabel = null;
				gridBagConstraintsLabel = new java.awt.GridBagConstraints();
	         	// Column 6 holds the number labels for the first entry column. Each row reads
	         	// caption (columns 0–5), label (6), entry (7), label (8), entry (9).
	         	jLBlabel0= new javax.swing.JLabel("570");
				jLBlabel0.setName("label0");
	      		jLBlabel0.setFocusCycleRoot(false);
			    jLBlabel0.setFocusable(false);
			    jLBlabel0.setRequestFocusEnabled(false);
			    jLBlabel0.setVerifyInputWhenFocusTarget(false);
				// EAST anchoring with no fill keeps each label at its text size and flush against
				// the entry field to its right.
				gridBagConstraintsLabel.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsLabel.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLabel.gridheight = 1;
				gridBagConstraintsLabel.gridwidth = 1;
				gridBagConstraintsLabel.gridx = 6;
				gridBagConstraintsLabel.gridy = 0;
				gridBagConstraintsLabel.ipadx = 0;
				gridBagConstraintsLabel.ipady = 0;
				gridBagConstraintsLabel.weightx = 0.0;
				gridBagConstraintsLabel.weighty = 0.0d;
				gridBagConstraintsLabel.insets.bottom = 0;
				gridBagConstraintsLabel.insets.left = 0;
				gridBagConstraintsLabel.insets.right = 0;
				gridBagConstraintsLabel.insets.top = 0;
		      	// The black line border draws the frame around the box number.
		      	jLBlabel0.setBorder(new  javax.swing.border.LineBorder(Color.black));
				caja.add(jLBlabel0, gridBagConstraintsLabel);
		} //+[6:0:JComp-label]
			
		// componente número 8
		// +[6:1:JComp-label] 571
			{
				java.awt.GridBagConstraints gridBagConstraintsLabel = null;
				gridBagConstraintsLabel = new java.awt.GridBagConstraints();
	         	jLBlabel1= new javax.swing.JLabel("571");
				jLBlabel1.setName("label1");
	      		jLBlabel1.setFocusCycleRoot(false);
			    jLBlabel1.setFocusable(false);
			    jLBlabel1.setRequestFocusEnabled(false);
			    jLBlabel1.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsLabel.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsLabel.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLabel.gridheight = 1;
				gridBagConstraintsLabel.gridwidth = 1;
				gridBagConstraintsLabel.gridx = 6;
				gridBagConstraintsLabel.gridy = 1;
				gridBagConstraintsLabel.ipadx = 0;
				gridBagConstraintsLabel.ipady = 0;
				gridBagConstraintsLabel.weightx = 0.0;
				gridBagConstraintsLabel.weighty = 0.0d;
				gridBagConstraintsLabel.insets.bottom = 0;
				gridBagConstraintsLabel.insets.left = 0;
				gridBagConstraintsLabel.insets.right = 0;
				gridBagConstraintsLabel.insets.top = 0;
		      	jLBlabel1.setBorder(new  javax.swing.border.LineBorder(Color.black));
				caja.add(jLBlabel1, gridBagConstraintsLabel);
		} //+[6:1:JComp-label]
			
		// componente número 9
		// +[6:2:JComp-label] 572
			{
				java.awt.GridBagConstraints gridBagConstraintsLabel = null;
				gridBagConstraintsLabel = new java.awt.GridBagConstraints();
	         	jLBlabel2= new javax.swing.JLabel("572");
				jLBlabel2.setName("label2");
	      		jLBlabel2.setFocusCycleRoot(false);
			    jLBlabel2.setFocusable(false);
			    jLBlabel2.setRequestFocusEnabled(false);
			    jLBlabel2.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsLabel.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsLabel.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLabel.gridheight = 1;
				gridBagConstraintsLabel.gridwidth = 1;
				gridBagConstraintsLabel.gridx = 6;
				gridBagConstraintsLabel.gridy = 2;
				gridBagConstraintsLabel.ipadx = 0;
				gridBagConstraintsLabel.ipady = 0;
				gridBagConstraintsLabel.weightx = 0.0;
				gridBagConstraintsLabel.weighty = 0.0d;
				gridBagConstraintsLabel.insets.bottom = 0;
				gridBagConstraintsLabel.insets.left = 0;
				gridBagConstraintsLabel.insets.right = 0;
				gridBagConstraintsLabel.insets.top = 0;
		      	jLBlabel2.setBorder(new  javax.swing.border.LineBorder(Color.black));
				caja.add(jLBlabel2, gridBagConstraintsLabel);
		} //+[6:2:JComp-label]
			
		// componente número 10
		// +[8:3:JComp-label] 585
			{
				java.awt.GridBagConstraints gridBagConstraintsLabel = null;
				gridBagConstraintsLabel = new java.awt.GridBagConstraints();
	         	jLBlabel3= new javax.swing.JLabel("585");
				jLBlabel3.setName("label3");
	      		jLBlabel3.setFocusCycleRoot(false);
			    jLBlabel3.setFocusable(false);
			    jLBlabel3.setRequestFocusEnabled(false);
			    jLBlabel3.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsLabel.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsLabel.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLabel.gridheight = 1;
				gridBagConstraintsLabel.gridwidth = 1;
				gridBagConstraintsLabel.gridx = 8;
				gridBagConstraintsLabel.gridy = 3;
				gridBagConstraintsLabel.ipadx = 0;
				gridBagConstraintsLabel.ipady = 0;
				gridBagConstraintsLabel.weightx = 0.0;
				gridBagConstraintsLabel.weighty = 0.0d;
				gridBagConstraintsLabel.insets.bottom = 0;
				gridBagConstraintsLabel.insets.left = 0;
				gridBagConstraintsLabel.insets.right = 0;
				gridBagConstraintsLabel.insets.top = 20;
		      	// Same framed style as the other number labels; this is the only one placed in row
		      	// 3.
		      	jLBlabel3.setBorder(new  javax.swing.border.LineBorder(Color.black));
				caja.add(jLBlabel3, gridBagConstraintsLabel);
		} //+[8:3:JComp-label]
			
		// componente número 11
		// +[7:0:Texto-JCompAEATJTextOblogLetra] Contribuyente que abona las pensiones o anualidades
			{
				java.awt.GridBagConstraints gridBagConstraintsTextoJComp = null;
				gridBagConstraintsTextoJComp = new java.awt.GridBagConstraints();
				// Starts empty. setColumns(12) fixes its preferred width at twelve character
				// columns, and fill NONE keeps it at that width.
				jTFIPCT0=new javax.swing.JTextField("");
				jTFIPCT0.setName("IPCT0");
				jTFIPCT0.setColumns(12);
				jTFIPCT0.setToolTipText("Pensiones compensatorias: contribuyente que abona las pensiones o anualidades");
				jTFIPCT0.getAccessibleContext().setAccessibleName("Pensiones compensatorias: contribuyente que abona las pensiones o anualidades"); 
				jTFIPCT0.getAccessibleContext().setAccessibleDescription("Pensiones compensatorias: contribuyente que abona las pensiones o anualidades"); 
				gridBagConstraintsTextoJComp.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsTextoJComp.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsTextoJComp.gridheight = 1;
				gridBagConstraintsTextoJComp.gridwidth = 1;
				gridBagConstraintsTextoJComp.gridx = 7;
				gridBagConstraintsTextoJComp.gridy = 0;
				gridBagConstraintsTextoJComp.ipadx = 0;
				gridBagConstraintsTextoJComp.ipady = 0;
				gridBagConstraintsTextoJComp.weightx = 0.0;
				gridBagConstraintsTextoJComp.weighty = 0.0d;
				gridBagConstraintsTextoJComp.insets.bottom = 0;
				gridBagConstraintsTextoJComp.insets.left = 0;
				// This 20-pixel right inset appears only on row 0. Because a grid column is as
				// wide as its widest cell, it widens all of column 7 and separates the two entry
				// columns.
				gridBagConstraintsTextoJComp.insets.right = 20;
				gridBagConstraintsTextoJComp.insets.top = 0;
				caja.add(jTFIPCT0, gridBagConstraintsTextoJComp);
		} //+[7:0:Texto-JCompAEATJTextOblogLetra]
			
		// componente número 12
		// +[7:1:NIF0-nif] NIF0
			{
				java.awt.GridBagConstraints gridBagConstraintsLanzaVentana = null;
				gridBagConstraintsLanzaVentana = new java.awt.GridBagConstraints();
				// Created as AEATLVIrpf, which must be a subtype of AEATLanzaVentana to fit this
				// field; the constructor argument is true.
				jTFIPCNIF0 = new AEATLVIrpf(true);
				jTFIPCNIF0.setName("IPCNIF0");
				jTFIPCNIF0.setColumns(12);
				jTFIPCNIF0.setToolTipText("Pensiones compensatorias: NIF de las personas que reciben pensiones o anualidades");
				jTFIPCNIF0.getAccessibleContext().setAccessibleName("Pensiones compensatorias: NIF de las personas que reciben pensiones o anualidades");
				jTFIPCNIF0.getAccessibleContext().setAccessibleDescription("Pensiones compensatorias: NIF de las personas que reciben pensiones o anualidades");
				gridBagConstraintsLanzaVentana.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsLanzaVentana.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLanzaVentana.gridheight = 1;
				gridBagConstraintsLanzaVentana.gridwidth = 1;
				gridBagConstraintsLanzaVentana.gridx = 7;
				gridBagConstraintsLanzaVentana.gridy = 1;
				gridBagConstraintsLanzaVentana.ipadx = 0;
				gridBagConstraintsLanzaVentana.ipady = 0;
				gridBagConstraintsLanzaVentana.weightx = 0.0;
				gridBagConstraintsLanzaVentana.weighty = 0.0d;
				gridBagConstraintsLanzaVentana.insets.bottom = 0;
				gridBagConstraintsLanzaVentana.insets.left = 0;
				gridBagConstraintsLanzaVentana.insets.right = 0;
				gridBagConstraintsLanzaVentana.insets.top = 0;
				caja.add(jTFIPCNIF0, gridBagConstraintsLanzaVentana);
		} //+[7:1:NIF0-nif]
			
		// componente número 13
		// +[7:2:JComp-textoLanzaLetra] Importe
			{
				java.awt.GridBagConstraints gridBagConstraintsJComp = null;
				gridBagConstraintsJComp = new java.awt.GridBagConstraints();
				// The amount field is the same AEATLVIrpf type with the same argument as the NIF
				// field above it.
				jTFIPCIMP0=new AEATLVIrpf(true);
				jTFIPCIMP0.setName("IPCIMP0");
				jTFIPCIMP0.setColumns(12);
				jTFIPCIMP0.setToolTipText("Pensiones compensatorias: importe satisfecho en 2010 por decisión judicial");
				jTFIPCIMP0.getAccessibleContext().setAccessibleName("Pensiones compensatorias: importe satisfecho en 2010 por decisión judicial"); 
				jTFIPCIMP0.getAccessibleContext().setAccessibleDescription("Pensiones compensatorias: importe satisfecho en 2010 por decisión judicial"); 
				gridBagConstraintsJComp.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsJComp.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsJComp.gridheight = 1;
				gridBagConstraintsJComp.gridwidth = 1;
				gridBagConstraintsJComp.gridx = 7;
				gridBagConstraintsJComp.gridy = 2;
				gridBagConstraintsJComp.ipadx = 0;
				gridBagConstraintsJComp.ipady = 0;
				gridBagConstraintsJComp.weightx = 0.0;
				gridBagConstraintsJComp.weighty = 0.0d;
				gridBagConstraintsJComp.insets.bottom = 0;
				gridBagConstraintsJComp.insets.left = 0;
				gridBagConstraintsJComp.insets.right = 0;
				gridBagConstraintsJComp.insets.top = 0;
				caja.add(jTFIPCIMP0, gridBagConstraintsJComp);
		} //+[7:2:JComp-textoLanzaLetra]
			
		// componente número 14
		// +[8:0:JComp-label] 570
			{
				java.awt.GridBagConstraints gridBagConstraintsLabel = null;
				gridBagConstraintsLabel = new java.awt.GridBagConstraints();
	         	// Column 8 repeats the numbers 570–572 for the second entry column, one label per
	         	// row.
	         	jLBlabel4= new javax.swing.JLabel("570");
				jLBlabel4.setName("label4");
	      		jLBlabel4.setFocusCycleRoot(false);
			    jLBlabel4.setFocusable(false);
			    jLBlabel4.setRequestFocusEnabled(false);
			    jLBlabel4.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsLabel.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsLabel.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLabel.gridheight = 1;
				gridBagConstraintsLabel.gridwidth = 1;
				gridBagConstraintsLabel.gridx = 8;
				gridBagConstraintsLabel.gridy = 0;
				gridBagConstraintsLabel.ipadx = 0;
				gridBagConstraintsLabel.ipady = 0;
				gridBagConstraintsLabel.weightx = 0.0;
				gridBagConstraintsLabel.weighty = 0.0d;
				gridBagConstraintsLabel.insets.bottom = 0;
				gridBagConstraintsLabel.insets.left = 0;
				gridBagConstraintsLabel.insets.right = 0;
				gridBagConstraintsLabel.insets.top = 0;
		      	jLBlabel4.setBorder(new  javax.swing.border.LineBorder(Color.black));
				caja.add(jLBlabel4, gridBagConstraintsLabel);
		} //+[8:0:JComp-label]
			
		// componente número 15
		// +[8:1:JComp-label] 571
			{
				java.awt.GridBagConstraints gridBagConstraintsLabel = null;
				gridBagConstraintsLabel = new java.awt.GridBagConstraints();
	         	jLBlabel5= new javax.swing.JLabel("571");
				jLBlabel5.setName("label5");
	      		jLBlabel5.setFocusCycleRoot(false);
			    jLBlabel5.setFocusable(false);
			    jLBlabel5.setRequestFocusEnabled(false);
			    jLBlabel5.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsLabel.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsLabel.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLabel.gridheight = 1;
				gridBagConstraintsLabel.gridwidth = 1;
				gridBagConstraintsLabel.gridx = 8;
				gridBagConstraintsLabel.gridy = 1;
				gridBagConstraintsLabel.ipadx = 0;
				gridBagConstraintsLabel.ipady = 0;
				gridBagConstraintsLabel.weightx = 0.0;
				gridBagConstraintsLabel.weighty = 0.0d;
				gridBagConstraintsLabel.insets.bottom = 0;
				gridBagConstraintsLabel.insets.left = 0;
				gridBagConstraintsLabel.insets.right = 0;
				gridBagConstraintsLabel.insets.top = 0;
		      	jLBlabel5.setBorder(new  javax.swing.border.LineBorder(Color.black));
				caja.add(jLBlabel5, gridBagConstraintsLabel);
		} //+[8:1:JComp-label]
			
		// componente número 16
		// +[8:2:JComp-label] 572
			{
				java.awt.GridBagConstraints gridBagConstraintsLabel = null;
				gridBagConstraintsLabel = new java.awt.GridBagConstraints();
	         	jLBlabel6= new javax.swing.JLabel("572");
				jLBlabel6.setName("label6");
	      		jLBlabel6.setFocusCycleRoot(false);
			    jLBlabel6.setFocusable(false);
			    jLBlabel6.setRequestFocusEnabled(false);
			    jLBlabel6.setVerifyInputWhenFocusTarget(false);
				gridBagConstraintsLabel.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsLabel.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLabel.gridheight = 1;
				gridBagConstraintsLabel.gridwidth = 1;
				gridBagConstraintsLabel.gridx = 8;
				gridBagConstraintsLabel.gridy = 2;
				gridBagConstraintsLabel.ipadx = 0;
				gridBagConstraintsLabel.ipady = 0;
				gridBagConstraintsLabel.weightx = 0.0;
				gridBagConstraintsLabel.weighty = 0.0d;
				gridBagConstraintsLabel.insets.bottom = 0;
				gridBagConstraintsLabel.insets.left = 0;
				gridBagConstraintsLabel.insets.right = 0;
				gridBagConstraintsLabel.insets.top = 0;
		      	jLBlabel6.setBorder(new  javax.swing.border.LineBorder(Color.black));
				caja.add(jLBlabel6, gridBagConstraintsLabel);
		} //+[8:2:JComp-label]
			
		// componente número 17
		// +[9:0:Texto-JCompAEATJTextOblogLetra] Cónyuge
			{
				java.awt.GridBagConstraints gridBagConstraintsTextoJComp = null;
				gridBagConstraintsTextoJComp = new java.awt.GridBagConstraints();
				// Plain JTextField set up like jTFIPCT0, with the same tooltip and accessible
				// texts, but placed in column 9.
				jTFIPCT1=new javax.swing.JTextField("");
				jTFIPCT1.setName("IPCT1");
				jTFIPCT1.setColumns(12);
				jTFIPCT1.setToolTipText("Pensiones compensatorias: contribuyente que abona las pensiones o anualidades");
				jTFIPCT1.getAccessibleContext().setAccessibleName("Pensiones compensatorias: contribuyente que abona las pensiones o anualidades"); 
				jTFIPCT1.getAccessibleContext().setAccessibleDescription("Pensiones compensatorias: contribuyente que abona las pensiones o anualidades"); 
				gridBagConstraintsTextoJComp.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsTextoJComp.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsTextoJComp.gridheight = 1;
				gridBagConstraintsTextoJComp.gridwidth = 1;
				gridBagConstraintsTextoJComp.gridx = 9;
				gridBagConstraintsTextoJComp.gridy = 0;
				gridBagConstraintsTextoJComp.ipadx = 0;
				gridBagConstraintsTextoJComp.ipady = 0;
				gridBagConstraintsTextoJComp.weightx = 0.0;
				gridBagConstraintsTextoJComp.weighty = 0.0d;
				gridBagConstraintsTextoJComp.insets.bottom = 0;
				gridBagConstraintsTextoJComp.insets.left = 0;
				gridBagConstraintsTextoJComp.insets.right = 0;
				gridBagConstraintsTextoJComp.insets.top = 0;
				caja.add(jTFIPCT1, gridBagConstraintsTextoJComp);
		} //+[9:0:Texto-JCompAEATJTextOblogLetra]
			
		// componente número 18
		// +[9:1:NIF1-nif] NIF1
			{
				java.awt.GridBagConstraints gridBagConstraintsLanzaVentana = null;
				gridBagConstraintsLanzaVentana = new java.awt.GridBagConstraints();
				// Second-column NIF field, built the same way as jTFIPCNIF0.
				jTFIPCNIF1 = new AEATLVIrpf(true);
				jTFIPCNIF1.setName("IPCNIF1");
				jTFIPCNIF1.setColumns(12);
				jTFIPCNIF1.setToolTipText("Pensiones compensatorias: NIF de las personas que reciben pensiones o anualidades");
				jTFIPCNIF1.getAccessibleContext().setAccessibleName("Pensiones compensatorias: NIF de las personas que reciben pensiones o anualidades");
				jTFIPCNIF1.getAccessibleContext().setAccessibleDescription("Pensiones compensatorias: NIF de las personas que reciben pensiones o anualidades");
				gridBagConstraintsLanzaVentana.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsLanzaVentana.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsLanzaVentana.gridheight = 1;
				gridBagConstraintsLanzaVentana.gridwidth = 1;
				gridBagConstraintsLanzaVentana.gridx = 9;
				gridBagConstraintsLanzaVentana.gridy = 1;
				gridBagConstraintsLanzaVentana.ipadx = 0;
				gridBagConstraintsLanzaVentana.ipady = 0;
				gridBagConstraintsLanzaVentana.weightx = 0.0;
				gridBagConstraintsLanzaVentana.weighty = 0.0d;
				gridBagConstraintsLanzaVentana.insets.bottom = 0;
				gridBagConstraintsLanzaVentana.insets.left = 0;
				gridBagConstraintsLanzaVentana.insets.right = 0;
				gridBagConstraintsLanzaVentana.insets.top = 0;
				caja.add(jTFIPCNIF1, gridBagConstraintsLanzaVentana);
		} //+[9:1:NIF1-nif]
			
		// componente número 19
		// +[9:2:JComp-textoLanzaLetra] Importe
			{
				java.awt.GridBagConstraints gridBagConstraintsJComp = null;
				gridBagConstraintsJComp = new java.awt.GridBagConstraints();
				// Second-column amount field, built the same way as jTFIPCIMP0.
				jTFIPCIMP1=new AEATLVIrpf(true);
				jTFIPCIMP1.setName("IPCIMP1");
				jTFIPCIMP1.setColumns(12);
				jTFIPCIMP1.setToolTipText("Pensiones compensatorias: importe satisfecho en 2010 por decisión judicial");
				jTFIPCIMP1.getAccessibleContext().setAccessibleName("Pensiones compensatorias: importe satisfecho en 2010 por decisión judicial"); 
				jTFIPCIMP1.getAccessibleContext().setAccessibleDescription("Pensiones compensatorias: importe satisfecho en 2010 por decisión judicial"); 
				gridBagConstraintsJComp.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsJComp.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsJComp.gridheight = 1;
				gridBagConstraintsJComp.gridwidth = 1;
				gridBagConstraintsJComp.gridx = 9;
				gridBagConstraintsJComp.gridy = 2;
				gridBagConstraintsJComp.ipadx = 0;
				gridBagConstraintsJComp.ipady = 0;
				gridBagConstraintsJComp.weightx = 0.0;
				gridBagConstraintsJComp.weighty = 0.0d;
				gridBagConstraintsJComp.insets.bottom = 0;
				gridBagConstraintsJComp.insets.left = 0;
				gridBagConstraintsJComp.insets.right = 0;
				gridBagConstraintsJComp.insets.top = 0;
				caja.add(jTFIPCIMP1, gridBagConstraintsJComp);
		} //+[9:2:JComp-textoLanzaLetra]
			
		// componente número 20
		// +[9:3:JComp-texto] 
			{
				java.awt.GridBagConstraints gridBagConstraintsJComp = null;
				gridBagConstraintsJComp = new java.awt.GridBagConstraints();
				// An ordinary editable JTextField; this class never writes a value into it.
				jTFT585=new javax.swing.JTextField("");
				jTFT585.setName("T585");
				jTFT585.setColumns(12);
				jTFT585.setToolTipText("Pensiones compensatorias: Total con derecho a reducción");
				jTFT585.getAccessibleContext().setAccessibleName("Pensiones compensatorias: Total con derecho a reducción"); 
				jTFT585.getAccessibleContext().setAccessibleDescription("Pensiones compensatorias: Total con derecho a reducción"); 
				gridBagConstraintsJComp.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraintsJComp.fill = java.awt.GridBagConstraints.NONE;
				gridBagConstraintsJComp.gridheight = 1;
				gridBagConstraintsJComp.gridwidth = 1;
				gridBagConstraintsJComp.gridx = 9;
				gridBagConstraintsJComp.gridy = 3;
				gridBagConstraintsJComp.ipadx = 0;
				gridBagConstraintsJComp.ipady = 0;
				gridBagConstraintsJComp.weightx = 0.0;
				gridBagConstraintsJComp.weighty = 0.0d;
				gridBagConstraintsJComp.insets.bottom = 0;
				gridBagConstraintsJComp.insets.left = 0;
				gridBagConstraintsJComp.insets.right = 0;
				gridBagConstraintsJComp.insets.top = 20;
				caja.add(jTFT585, gridBagConstraintsJComp);
		} //+[9:3:JComp-texto]

		} // +0:1
	}
	}
	
	/**
	 * Loads through the component list, then refreshes the inherited has-data flag. It returns the
	 * load result, not the content state. For example, a successful load of a page with no entries
	 * can return true while the has-data flag is set to whatever mlComponentes reports.
	 */
	@Override
	public boolean cargar() {
		boolean res = mlComponentes.cargar();
		tieneContenido();
		return res;
		
	}	
		
	/**
	 * Empty: no child field asks for focus when the page is shown.
	 */
	public void setInitialFocus() {
				
	}
	
	/**
	 * Empty override: calling it leaves every field value as it is.
	 */
	@Override
	public void restaurarValoresIniciales() {

	}
	
	/**
	 * Empty override: the registrations made in the constructor are not undone here.
	 */
	@Override
	public void liberaRecursos() {
		
	}
	
	/**
	 * Forwards to the component list; the panel keeps no root value of its own.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}
	
	/**
	 * The error state belongs to the component list; this panel only passes it on.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}
	
	/**
	 * Has a side effect: before answering, it writes the list's content state into the inherited
	 * has-data flag, then reads that flag back. So any caller of this query also updates the flag.
	 */
	public boolean tieneContenido() {
		this.setTieneDatos(mlComponentes.tieneContenido());
		return this.isTieneDatos();
	}
}
