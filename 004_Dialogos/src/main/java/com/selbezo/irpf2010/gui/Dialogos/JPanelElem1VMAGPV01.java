/*
 * Builds a Swing panel holding a three-row grid of text fields, one row per interval, with one
 * field each for income, index and net yield. Beside the grid sits a caption pane spanning all
 * three rows, and above it a row of column headers. The constructor lays out the children, appends
 * the caller's suffix to every field name, hands the panel to a document engine and a listener
 * engine, and then registers it with a component list. Loading, root lookup, error state and
 * content checks are all answered by that list. traducirEspecial replaces the built-in Spanish
 * texts with resource-bundle strings, and it picks a different set of keys when the suffix is
 * "E5AU03".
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

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Elementos para conseguir que el contenido de los intervalos del apartado VM 
 * de agrícola y ganadera sea variable y el número de intervalos también.
 */
public final class JPanelElem1VMAGPV01
	extends
		JPanelRenta
	implements
		AEATcontenedores {

	private static final long serialVersionUID = 1L;
	/**
	 * Component list created in the constructor. cargar, raiz, getError and tieneContenido all
	 * forward to it, so it must exist before any of them is called.
	 */
	private AEATlistaComponentes mlComponentes;
	/**
	 * Suffix given to the constructor. It is appended to every field name and decides which
	 * resource keys traducirEspecial reads.
	 */
	private String sSufijo;
	/**
	 * Caption pane in column 0, spanning grid rows 1 to 3 to the left of the three interval rows.
	 */
	private JTextPaneRaya jTPtextpane0;
	/**
	 * Grid fields follow the pattern IR n in column 1, XR n in column 2 and RNR n in column 3,
	 * where n (1 to 3) is also the grid row.
	 */
	private JTextField jTFV01IR1;
	private JTextField jTFV01XR1;
	private JTextField jTFV01RNR1;
	private JTextField jTFV01IR2;
	private JTextField jTFV01XR2;
	private JTextField jTFV01RNR2;
	private JTextField jTFV01IR3;
	private JTextField jTFV01XR3;
	private JTextField jTFV01RNR3;
	/**
	 * Header panes in row 0, placed above columns 1, 2 and 3 in that order.
	 */
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;

	/**
	 * The steps must run in this order. initComponents creates the fields, and every later step
	 * dereferences them, so reordering would throw a NullPointerException.
	 */
	public JPanelElem1VMAGPV01(final String psSufijo) {
		super();
		mlComponentes = new AEATListaConMotor();
		sSufijo = psSufijo;
		initComponents();
		// Runs after initComponents. It overwrites the plain names set there with suffixed ones;
		// for example, suffix "B" turns "V01IR1" into "V01IR1B".
		initRestoComponentes();
		// Fixed initial size of 783 by 420 pixels for the panel.
		setSize(783, 420);
		jTFV01IR1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01XR1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01RNR1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01IR2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01XR2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01RNR2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01IR3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01XR3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFV01RNR3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		// The document and listener engines receive the panel only after every field carries its
		// final suffixed name.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		// Registering with the list comes last, so the list sees a panel whose children are
		// already built, named and wired.
		mlComponentes.contenedor(this);
	}
	
    /**
     *  Nombre de sus componentes comunes
     */
    private void initRestoComponentes() {
    	// Each name is the field's base code plus the suffix. Every one of the nine fields follows
    	// the same pattern, so any field added to the grid needs a matching line here.
    	jTFV01IR1.setName("V01IR1" + sSufijo);
    	jTFV01XR1.setName("V01XR1" + sSufijo);
    	jTFV01RNR1.setName("V01RNR1" + sSufijo);
    	jTFV01IR2.setName("V01IR2" + sSufijo);
    	jTFV01XR2.setName("V01XR2" + sSufijo);
		jTFV01RNR2.setName("V01RNR2" + sSufijo);
    	jTFV01IR3.setName("V01IR3" + sSufijo);
    	jTFV01XR3.setName("V01XR3" + sSufijo);
		jTFV01RNR3.setName("V01RNR3" + sSufijo);
    }
    
    /**
     * Sets the visible and accessible texts from the application's resource bundle. It overrides
     * the literals set in initComponents, so it must run after construction to take effect.
     */
    public void traducirEspecial() {
		// The three column headers use the same keys comp_1 to comp_3 in both branches below.
		jTPtextpane1.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.comp_1"));
		jTPtextpane2.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.comp_2"));
		jTPtextpane3.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.comp_3"));
		// The null check comes before equals, so a null suffix takes the normal branch instead of
		// throwing. Any suffix other than "E5AU03" also takes this branch.
		if ((sSufijo == null) || (!sSufijo.equals("E5AU03"))) {
    		/*Elementos normales */
    		jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T3"));	
			// Each field's tooltip, accessible name and accessible description get the same
			// string. That string is the T4 resource text, then ": ", then a fixed label naming
			// the column and row; for example, XR2 gets the T4 text followed by ": Indice 2".
			jTFV01IR1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 1");
			jTFV01IR1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 1");
			jTFV01IR1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 1");
			jTFV01XR1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 1");
			jTFV01XR1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 1");
			jTFV01XR1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 1");
			jTFV01RNR1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 1");
			jTFV01RNR1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 1");
			jTFV01RNR1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 1");
			// Row 2 repeats row 1 with labels ending in 2.
			jTFV01IR2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 2");
			jTFV01IR2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 2");
			jTFV01IR2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 2");
			jTFV01XR2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 2");
			jTFV01XR2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 2");
			jTFV01XR2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 2");
			jTFV01RNR2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 2");
			jTFV01RNR2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 2");
			jTFV01RNR2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 2");
			// Row 3 repeats the pattern with labels ending in 3.
			jTFV01IR3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 3");
			jTFV01IR3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 3");
			jTFV01IR3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Ingresos 3");
			jTFV01XR3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 3");
			jTFV01XR3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 3");
			jTFV01XR3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Indice 3");
			jTFV01RNR3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 3");
			jTFV01RNR3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 3");
			jTFV01RNR3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T4") + ": " + "Rendimiento neto 3");
		}else {
			/*Elementos casilla Grande  de agra texto distinto*/
			jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T3." + sSufijo));
			 // Keys here are built by appending the suffix, so the caption reads
			 // "JDlgVMAGPV01.T3.E5AU03" and the field prefix reads "JDlgVMAGPV01.T2.E5AU03". The
			 // bundle needs both keys for this branch.
			 jTFV01IR1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + "  : " + "Ingresos 1");
			 jTFV01IR1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 1");
			 jTFV01IR1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 1");
			 jTFV01XR1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 1");
			 jTFV01XR1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 1");
			 jTFV01XR1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 1");
			 jTFV01RNR1.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 1");
			 jTFV01RNR1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 1");
			 jTFV01RNR1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 1");
			 // Row 2 fields receive the T2-prefixed label ending in 2, set on tooltip, accessible
			 // name and description alike.
			 jTFV01IR2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 2");
			 jTFV01IR2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 2");
			 jTFV01IR2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 2");
			 jTFV01XR2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 2");
			 jTFV01XR2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 2");
			 jTFV01XR2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 2");
			 jTFV01RNR2.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 2");
			 jTFV01RNR2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 2");
			 jTFV01RNR2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 2");
			 // Row 3 completes the same pattern, so all nine fields end with matching tooltip and
			 // accessibility texts.
			 jTFV01IR3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 3");
			 jTFV01IR3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 3");
			 jTFV01IR3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Ingresos 3");
			 jTFV01XR3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 3");
			 jTFV01XR3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 3");
			 jTFV01XR3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Indice 3");
			 jTFV01RNR3.setToolTipText(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 3");
			 jTFV01RNR3.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 3");
			 jTFV01RNR3.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgVMAGPV01.T2." + sSufijo) + " : " + "Rendimiento neto 3");
		}
	}	

	/**
	 * Lays out the grid. It creates every child component, gives each a base name and literal
	 * texts, and adds it with its own constraints.
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		// The panel gets its own name, separate from those of its children.
		setName("@JPanelElem1VMAGPV01");
		// Panel-level client properties are set before any child is added. The values are stored
		// as strings.
		putClientProperty("tamx", "4");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "4");
		// A TitledBorder with an empty title draws a frame around the panel with no heading text.
		setBorder(new TitledBorder(""));
		setLayout(new GridBagLayout());
		
		// A fresh GridBagConstraints is made for each child. This way no setting from a previous
		// child carries over, because add copies the constraints object it is given.
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		// The caption pane gets the same formatting call with the same arguments as the three
		// header panes.
		jTPtextpane0.setFormato(0, false, false, false, false);
		jTPtextpane0.setName("textpane0");
		// The built-in caption text, replaced once traducirEspecial runs.
		jTPtextpane0.setText("Ganado porcino de carne, \nexplotación extensiva");
		// Read-only, not focusable and transparent, so the pane shows only text and keyboard focus
		// moves past it to the fields.
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// HORIZONTAL fill stretches the caption across its column width.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// A height of 3 lets the caption cover grid rows 1, 2 and 3, level with all three field
		// rows.
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		// A right inset of 20 pixels separates the caption from the income column.
		gridBagConstraints.insets.right = 20;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane0, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Income field for interval 1 at column 1, row 1.
		jTFV01IR1 = new JTextField("");
		// Base name only; initRestoComponentes appends the suffix later.
		jTFV01IR1.setName("V01IR1");
		// Income fields are 12 columns wide, while the index fields are set to 4.
		jTFV01IR1.setColumns(12);
		// The tooltip and accessible texts start as the caption literal and are replaced per field
		// by traducirEspecial.
		jTFV01IR1.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01IR1.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01IR1.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// NONE keeps the field at its preferred width, which comes from its column count.
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		// A right inset of 10 pixels spaces this column from the next. The net-yield fields in
		// column 3 use 0 because no field follows them.
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jTFV01IR1, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Index field for interval 1 at column 2, row 1, with a narrower width of 4 columns.
		jTFV01XR1 = new JTextField("");
		jTFV01XR1.setName("V01XR1");
		jTFV01XR1.setColumns(4);
		jTFV01XR1.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01XR1.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01XR1.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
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
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jTFV01XR1, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Net-yield field for interval 1 at column 3, the last column of row 1.
		jTFV01RNR1 = new JTextField("");
		jTFV01RNR1.setName("V01RNR1");
		jTFV01RNR1.setColumns(12);
		jTFV01RNR1.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01RNR1.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01RNR1.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTFV01RNR1, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Interval 2 repeats the income, index and net-yield trio in row 2.
		jTFV01IR2 = new JTextField("");
		jTFV01IR2.setName("V01IR2");
		jTFV01IR2.setColumns(12);
		jTFV01IR2.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01IR2.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01IR2.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jTFV01IR2, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		jTFV01XR2 = new JTextField("");
		jTFV01XR2.setName("V01XR2");
		jTFV01XR2.setColumns(4);
		jTFV01XR2.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01XR2.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01XR2.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jTFV01XR2, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		jTFV01RNR2 = new JTextField("");
		jTFV01RNR2.setName("V01RNR2");
		jTFV01RNR2.setColumns(12);
		jTFV01RNR2.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01RNR2.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01RNR2.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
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
		add(jTFV01RNR2, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Interval 3 fills row 3 with the same trio and widths.
		jTFV01IR3 = new JTextField("");
		jTFV01IR3.setName("V01IR3");
		jTFV01IR3.setColumns(12);
		jTFV01IR3.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01IR3.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01IR3.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jTFV01IR3, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		jTFV01XR3 = new JTextField("");
		jTFV01XR3.setName("V01XR3");
		jTFV01XR3.setColumns(4);
		jTFV01XR3.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01XR3.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01XR3.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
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
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jTFV01XR3, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		jTFV01RNR3 = new JTextField("");
		jTFV01RNR3.setName("V01RNR3");
		jTFV01RNR3.setColumns(12);
		jTFV01RNR3.setToolTipText("Ganado porcino de carne, explotación extensiva");
		jTFV01RNR3.getAccessibleContext().setAccessibleName("Ganado porcino de carne, explotación extensiva");
		jTFV01RNR3.getAccessibleContext().setAccessibleDescription("Ganado porcino de carne, explotación extensiva");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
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
		add(jTFV01RNR3, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Header for the income column, at column 1 of row 0.
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false, false, false);
		jTPtextpane1.setName("textpane1");
		// The literal header text, replaced by comp_1 in traducirEspecial.
		jTPtextpane1.setText("INGRESOS");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		// CENTER anchors each header in the middle of its column above the fields.
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Header for the index column at column 2.
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("ÍNDICE");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		// Matches the 10-pixel right inset of the index fields below it, so header and fields
		// share the same spacing.
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Header for the net-yield column at column 3, with no right inset, like the fields under
		// it.
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("RDTO. NETO");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane3, gridBagConstraints);
	
	}
	
	/* (non-Javadoc)
	 * @see com.selbezo.componentes.AEATcontenedores#cargar()
	 */
	@Override
	public final boolean cargar() {
		// The list loads first, then tieneContenido is checked. The method returns only the list's
		// load result.
		boolean cargar = mlComponentes.cargar();
		tieneContenido();
		return cargar;
	}

	/* (non-Javadoc)
	 * @see com.selbezo.componentes.AEATcontenedores#raiz()
	 */
	public final String raiz() {
		// The root value comes straight from the component list.
		return mlComponentes.raiz();
	}	
	
	/**
	 * Left empty, so asking this panel for its initial focus moves focus nowhere.
	 */
	@Override
	public final void setInitialFocus(){
	}	
	
	public boolean getError() {
		// The error state is whatever the component list reports; the panel keeps no error flag of
		// its own.
		return mlComponentes.getError();
	}
	
	public boolean tieneContenido(){
		// Content presence comes from the component list, so fields outside that list would not
		// count.
		return mlComponentes.tieneContenido();
	}
	
	/* (non-Javadoc)
	 * @see com.selbezo.componentes.JPanelRenta#restaurarValoresIniciales()
	 */
	@Override
	public void restaurarValoresIniciales() {
	}

	/* (non-Javadoc)
	 * @see com.selbezo.componentes.JPanelRenta#liberaRecursos()
	 */
	@Override
	public void liberaRecursos() {
	}
	
}
