/*
 * Builds the Swing form for the deduction for amounts deposited in ahorro-empresa accounts. It
 * holds read-only captions, the input CAHOE, the total T799, the two share fields DED8E and DED8A,
 * and identification rows for two accounts (account control, holder, opening date). The
 * constructor first runs initComponents, which creates every component field and places it on a
 * GridBagLayout grid of columns 0–9 and rows 0–6. It then runs initResComponents and
 * establecerAyuda, which both call methods on those fields and so must come after it. Loading,
 * error state, namespace root and the content check are all handed to the mlComponentes list.
 * cargar follows the load with tieneContenido, so the inherited has-data flag tracks the loaded
 * values.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**Panel del Anexo A2: deducción por cantidades depositadas en cuentas ahorro-empresa
 */
public final class JPanelAnxA2Otras2 extends com.selbezo.componentes.JPanelRenta implements com.selbezo.componentes.AEATcontenedores
{
	/**
	 * Fixed serialization identifier. Swing components are Serializable, and a constant here keeps
	 * the class's serialized identity from depending on the computed default.
	 */
	private static final long serialVersionUID = 3066727781995358515L;
	/** Lista de componentes del panel */
	private AEATlistaComponentes mlComponentes = new com.selbezo.componentes.AEATListaConMotor();
	/** Definición de panel contenedor JTPtextpane0 */
	private JTextPaneRaya jTPjTPtextpane0;
	/** Definición de panel contenedor JTPtextpane0b */
	private JTextPaneRaya jTPjTPtextpane0b;
	/** Etiqueta label0 */
	private JLabel jLBlabel0;
	/** Casilla CAHOE de anchura 12 */
	private AEATLanzaVentana lvCAHOE;
	/** Definición de panel contenedor jTPtextpane1 */
	private JTextPaneRaya jTPtextpane1;
	/** Etiqueta label1 */
	private JLabel jLBlabel1;
	/** Casilla T799 de anchura 12 */
	private JTextField jTFT799;
	/** Definición de panel contenedor jTPtextpane2 */
	private JTextPaneRaya jTPtextpane2;
	/** Definición de panel contenedor jTPtextpane3 */
	private AEATJTextPane jTPtextpane3;
	/** Definición de panel contenedor jTPtextpane4 */
	private AEATJTextPane jTPtextpane4;
	/** Etiqueta label2 */
	private JLabel jLBlabel2;
	/** Etiqueta label3 */
	private JLabel jLBlabel3;
	/** Casilla DED8E de anchura 12 */
	private JTextField jTFDED8E;
	/** Casilla DED8A de anchura 12 */
	private JTextField jTFDED8A;
	/** Definición de panel contenedor jTPtextpane5 */
	private JTextPaneRaya jTPtextpane5;
	/** Control de cuenta M3C1 */
	private com.selbezo.componentes.AEATControlCuenta ccM3C1;
	/** Control de cuenta M4C1 */
	private com.selbezo.componentes.AEATControlCuenta ccM4C1;
	/** Definición de panel contenedor jTPtextpane6 */
	private JTextPaneRaya jTPtextpane6;
	/** Definición de panel contenedor jTPtextpane7 */
	private JTextPaneRaya jTPtextpane7;
	/** Definición de panel contenedor jTPtextpane8 */
	private JTextPaneRaya jTPtextpane8;
	/** Casilla M3T1 de anchura 12 */
	private JTextField jTFM3T1;
	/** Casilla M4T1 de anchura 12 */
	private JTextField jTFM4T1;
	/** Definición de panel contenedor jTPtextpane9 */
	private JTextPaneRaya jTPtextpane9;
	/** Definición de panel contenedor jTPtextpane10 */
	private JTextPaneRaya jTPtextpane10;
	/** Campo de fecha M31 */
	private AEATDialogoFechas jDFM31;
	/** Campo de fecha M41 */
	private AEATDialogoFechas jDFM41;
	/** Definición de panel contenedor jTPtextpane11 */
	private JTextPaneRaya jTPtextpane11;
	/** Constructor por defecto
	  */
	public JPanelAnxA2Otras2() {
		// Creates and lays out every component field. It must run first because initResComponents
		// and establecerAyuda call methods on jLBlabel0, ccM4C1 and lvCAHOE, which are null until
		// this call returns.
		initComponents();
		initResComponents();
		// Gives an initial size of 783 by 420 pixels. A parent container with its own layout
		// manager can still resize the panel.
		setSize(783 ,420);
		// Runs last, so the help topic is set on lvCAHOE and initHelp sees the panel with all its
		// children already added.
		establecerAyuda();
	}
	/** Metodo que establece la ayuda
	  * 
	  */
	public void establecerAyuda()
	{
		// Any RuntimeException from the resource lookup, the property change or initHelp is caught
		// below. A failure here therefore never aborts the constructor or traducirPanel; the panel
		// simply stays without whatever help setup came after the failing step.
		try
		{
			// Only lvCAHOE gets an explicit HELPTOPIC. It is looked up again from the help
			// resources with a fixed key on every call, so a call after translation fetches it
			// anew.
			lvCAHOE.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("deduccinporcuentaahorroempresaart696ley"));
			 
			// Called after the property is set, so initHelp(this) runs with HELPTOPIC already
			// present on lvCAHOE.
			com.selbezo.componentes.AEATHerramientas.initHelp(this);
		}
		catch (RuntimeException e)
		{
			// The error is logged at fatal level but swallowed, and the caller gets no signal.
			// This log entry is the only trace of a failed help setup.
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}
	}
	/** Metodo que realiza traducciones de componentes
	  * 
	  */
	public void traducirPanel()
	{
		// Repeats the call made in initResComponents, so whatever ocultarTexto changes on the
		// second account control is applied again each time the panel is translated. ccM3C1 gets
		// no such call.
		ccM4C1.ocultarTexto();
		// Help is rebuilt after translation, so the topic is fetched again from the help
		// resources.
		establecerAyuda();
	}
	/** Metodo que inicializa los componentes
	  * 
	  */
	private void initResComponents()
	{
		// Same alignment that initComponents already gave jLBlabel0. It works only because
		// initComponents has created the label by now; called earlier, this line would throw
		// NullPointerException.
		jLBlabel0.setHorizontalAlignment(SwingConstants.CENTER);
		// Only the control for account 2 is passed to ocultarTexto, both here at construction and
		// again in traducirPanel.
		ccM4C1.ocultarTexto();
	}
	/** Metodo que inicializa los componentes
	  * 
	  */
	private void initComponents()
	{
		// Panel name, kept distinct from the names given to its child components below.
		setName("@JPanelAnxA2Otras2");
		
		// tamx and tamy match the grid built below. gridx runs 0–9 (T799, DED8E and DED8A sit at
		// column 9) and gridy runs 0–6 (ccM4C1, M4T1 and M41 sit on row 6), giving 10 columns by 7
		// rows. Moving a component outside that range makes these values stop matching.
		this.putClientProperty("tamx", "10");
		this.putClientProperty("tamy", "7");
		// These are String client properties and have no effect on GridBagLayout. Any reader has
		// to parse the "true"/"false" flags and the numbers from text.
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel","4");
		this.putClientProperty("indText","12");

		// The title is set after the border is installed. This works because TitledBorder reads
		// its title when painting, and the panel is not yet shown.
		TitledBorder borde = new TitledBorder("");
		setBorder(borde);
		borde.setTitle("Deducción por cantidades depositadas en cuentas ahorro-empresa");

		// All placement below uses GridBagLayout cells. Spacing comes only from insets, ipadx and
		// multi-cell spans, since no cell is given a fixed size.
		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints;
		//  jTPjTPtextpane0	
		gridBagConstraints = new GridBagConstraints();
		jTPjTPtextpane0 = new JTextPaneRaya();
		jTPjTPtextpane0.setFormato(3,false,false,false,false);
		jTPjTPtextpane0.setName("jTPtextpane0");	
		jTPjTPtextpane0.setText("Cantidades depositadas en el ejercicio con derecho a deducción");
		jTPjTPtextpane0.setEditable(false);
		// Captions are made non-focusable and are not focus cycle roots, so keyboard traversal
		// skips them and moves only through the input fields. The same settings repeat for every
		// caption below.
		jTPjTPtextpane0.setFocusCycleRoot(false);		
		jTPjTPtextpane0.setFocusable(false);		
		jTPjTPtextpane0.setRequestFocusEnabled(false);
		jTPjTPtextpane0.setOpaque(false);
		jTPjTPtextpane0.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		// The negative bottom inset lets this caption reach 10 pixels into row 1. Row 0's height
		// becomes the caption's preferred height minus 10, pulling it closer to the "(límite
		// máximo…)" line below.
		gridBagConstraints.insets.bottom = -10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPjTPtextpane0, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		jTPjTPtextpane0b = new JTextPaneRaya();
		// Second caption line, on row 1 directly under jTPjTPtextpane0. The box "I" and the CAHOE
		// field to its right share this row.
		jTPjTPtextpane0b.setFormato(0,false,true,false,false);
		jTPjTPtextpane0b.setName("jTPtextpane0b");	
		jTPjTPtextpane0b.setText("(límite máximo: 9.000 euros)");
		jTPjTPtextpane0b.setEditable(false);
		jTPjTPtextpane0b.setFocusCycleRoot(false);		
		jTPjTPtextpane0b.setFocusable(false);		
		jTPjTPtextpane0b.setRequestFocusEnabled(false);
		jTPjTPtextpane0b.setOpaque(false);
		jTPjTPtextpane0b.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// The only nonzero weightx in the panel. When the panel is wider than the grid's preferred
		// width, all extra width goes to columns 0–2, which this caption spans; every other column
		// keeps its preferred width.
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPjTPtextpane0b, gridBagConstraints);

		//  jLBlabel0	
		gridBagConstraints = new GridBagConstraints();
		// Box label "I", drawn with a black line border. ipadx 8 below widens it beyond its text
		// width, so the single character sits in a wider box.
		jLBlabel0 = new javax.swing.JLabel("I");
		jLBlabel0.setName("label0");		
		jLBlabel0.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel0.setFocusCycleRoot(false);		
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		jLBlabel0.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
		add(jLBlabel0, gridBagConstraints);

		//  lvCAHOE
		gridBagConstraints = new GridBagConstraints();
		// The field is declared as AEATLanzaVentana but built as AEATLVIrpf with argument true.
		// setColumns(12) sizes it like the other 12-column boxes.
		lvCAHOE = new AEATLVIrpf(true);
		lvCAHOE.setName("CAHOE");
		lvCAHOE.setColumns(12);
		lvCAHOE.setToolTipText("Cantidades depositadas en cuentas ahorro-empresa: base de la deducción ");
		// The tooltip, accessible name and accessible description use one text, so a screen reader
		// announces the same wording shown on hover. The same pattern repeats for T799, DED8E,
		// DED8A, M3T1, M4T1 and the account subfields.
		lvCAHOE.getAccessibleContext().setAccessibleName("Cantidades depositadas en cuentas ahorro-empresa: base de la deducción ");
		lvCAHOE.getAccessibleContext().setAccessibleDescription("Cantidades depositadas en cuentas ahorro-empresa: base de la deducción ");
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(lvCAHOE, gridBagConstraints);

		//  jTPtextpane1	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0,false,true,false,false);
		jTPtextpane1.setName("textpane1");	
		// The embedded newline splits the caption onto two lines. With gridheight 2 it covers rows
		// 0 and 1 of columns 6–7, next to box 799 on row 1.
		jTPtextpane1.setText("Importe total de \nla deducción");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);		
		jTPtextpane1.setFocusable(false);		
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		// A bottom inset of 10 keeps this two-row caption clear of the row 2 content below its
		// span.
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints);

		//  jLBlabel1	
		gridBagConstraints = new GridBagConstraints();
		// Box number 799, the same number cited as "[799]" in the two share captions and in the
		// DED8E and DED8A tooltips.
		jLBlabel1 = new javax.swing.JLabel("799");
		jLBlabel1.setName("label1");		
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);		
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		add(jLBlabel1, gridBagConstraints);

		//  T799
		gridBagConstraints = new GridBagConstraints();
		// T799 shares row 1 with CAHOE. Column 9 stacks T799, DED8E and DED8A on rows 1–3, so the
		// three amounts line up in one column.
		jTFT799 = new JTextField("");
		jTFT799.setName("T799");
		jTFT799.setColumns(12);
		jTFT799.setToolTipText("Importe total de la deducción por cantidades en cuentas ahorro-empresa");
		jTFT799.getAccessibleContext().setAccessibleName("Importe total de la deducción por cantidades en cuentas ahorro-empresa");
		jTFT799.getAccessibleContext().setAccessibleDescription("Importe total de la deducción por cantidades en cuentas ahorro-empresa");
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTFT799, gridBagConstraints);

		//  jTPtextpane2	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(3,false,true,false,false);
		jTPtextpane2.setName("textpane2");	
		jTPtextpane2.setText("Deducción por cantidades depositadas en cuentas ahorro-empresa");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);		
		jTPtextpane2.setFocusable(false);		
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    // Spans rows 2 and 3, so one caption sits beside both the state share on row 2 and the
	    // regional share on row 3.
	    gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints);

		//  jTPtextpane3	
		gridBagConstraints = new GridBagConstraints();
		// AEATJTextPane is built with 2 segments. The indices 0 and 1 used below stay within that
		// count, and each segment takes its own text and format.
		jTPtextpane3 = new AEATJTextPane("textpane3",2);
		jTPtextpane3.setText(0,"Parte estatal: ");
		jTPtextpane3.setFormato(0, 3,false,false,false, false);
		// Example of the split the captions describe: if box 799 held 1,000.00, the state share
		// (714) and the regional share (715) would each read 500.00, and the two halves add back
		// to 799.
		jTPtextpane3.setText(1,"el 50 por 100 de [799]");
		jTPtextpane3.setFormato(1, 0,false,true,false, false);
		jTPtextpane3.setFocusCycleRoot(false);		
		jTPtextpane3.setFocusable(false);		
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane3, gridBagConstraints);

		//  jTPtextpane4	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane4 = new AEATJTextPane("textpane4",2);
		jTPtextpane4.setText(0,"Parte autonómica: ");
		jTPtextpane4.setFormato(0, 3,false,false,false, false);
		jTPtextpane4.setText(1,"el 50 por 100 de [799]");
		jTPtextpane4.setFormato(1, 0,false,true,false, false);
		jTPtextpane4.setFocusCycleRoot(false);		
		jTPtextpane4.setFocusable(false);		
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane4, gridBagConstraints);

		//  jLBlabel2	
		gridBagConstraints = new GridBagConstraints();
		// Box labels 714 and 715 sit in column 8 on rows 2 and 3, level with DED8E and DED8A in
		// column 9. This is the same pairing used for 799 and T799 on row 1.
		jLBlabel2 = new javax.swing.JLabel("714");
		jLBlabel2.setName("label2");		
		jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel2.setFocusCycleRoot(false);		
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		jLBlabel2.setBorder(new LineBorder(Color.black));
		add(jLBlabel2, gridBagConstraints);

		//  jLBlabel3	
		gridBagConstraints = new GridBagConstraints();
		jLBlabel3 = new javax.swing.JLabel("715");
		jLBlabel3.setName("label3");		
		jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel3.setFocusCycleRoot(false);		
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		jLBlabel3.setBorder(new LineBorder(Color.black));
		add(jLBlabel3, gridBagConstraints);

		//  DED8E
		gridBagConstraints = new GridBagConstraints();
		// DED8E on row 2 holds the state share and DED8A on row 3 the regional share. They match
		// the captions jTPtextpane3 and jTPtextpane4 in columns 4–7 of those rows.
		jTFDED8E = new JTextField("");
		jTFDED8E.setName("DED8E");
		jTFDED8E.setColumns(12);
		jTFDED8E.setToolTipText("Deducción por cantidades depositadas en cuentas ahorro-empresa : parte estatal ( el 50 por 100 de [799])");
		jTFDED8E.getAccessibleContext().setAccessibleName("Deducción por cantidades depositadas en cuentas ahorro-empresa : parte estatal ( el 50 por 100 de [799])");
		jTFDED8E.getAccessibleContext().setAccessibleDescription("Deducción por cantidades depositadas en cuentas ahorro-empresa : parte estatal ( el 50 por 100 de [799])");
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTFDED8E, gridBagConstraints);

		//  DED8A
		gridBagConstraints = new GridBagConstraints();
		jTFDED8A = new JTextField("");
		jTFDED8A.setName("DED8A");
		jTFDED8A.setColumns(12);
		jTFDED8A.setToolTipText("Deducción por cantidades depositadas en cuentas ahorro-empresa : parte autonómica  ( el 50 por 100 de [799])");
		jTFDED8A.getAccessibleContext().setAccessibleName("Deducción por cantidades depositadas en cuentas ahorro-empresa : parte autonómica  ( el 50 por 100 de [799])");
		jTFDED8A.getAccessibleContext().setAccessibleDescription("Deducción por cantidades depositadas en cuentas ahorro-empresa : parte autonómica  ( el 50 por 100 de [799])");
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTFDED8A, gridBagConstraints);

		//  jTPtextpane5	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(3,false,false,false,false);
		jTPtextpane5.setName("textpane5");	
		jTPtextpane5.setText("Identificación de cuentas ahorro-empresa:");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);		
		jTPtextpane5.setFocusable(false);		
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		// A top inset of 20 separates the account-identification block from the deduction rows
		// above. jTPtextpane6 and jTPtextpane7 on the same row use the same 20, so the row's
		// captions line up.
		gridBagConstraints.insets.top = 20;
		add(jTPtextpane5, gridBagConstraints);

		//  M3C1
		gridBagConstraints = new GridBagConstraints();
		// Casting getComponent(0) to getComponent(3) requires the account control to hold at least
		// four children, each a JTextField. Otherwise construction fails with
		// ArrayIndexOutOfBoundsException or ClassCastException. The tooltips assign the four, in
		// order, to entity, branch, control digit and account number.
		ccM3C1 = new com.selbezo.componentes.AEATControlCuenta();
		ccM3C1.setName("M3C1");
		((JTextField)ccM3C1.getComponent(0)).setToolTipText("Identificación de la cuenta ahorro-empresa: entidad de la cuenta 1");
		((JTextField)ccM3C1.getComponent(0)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: entidad de la cuenta 1");
		((JTextField)ccM3C1.getComponent(0)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: entidad de la cuenta 1");
		((JTextField)ccM3C1.getComponent(1)).setToolTipText("Identificación de la cuenta ahorro-empresa: sucursal de la cuenta 1");
		((JTextField)ccM3C1.getComponent(1)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: sucursal de la cuenta 1");
		((JTextField)ccM3C1.getComponent(1)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: sucursal de la cuenta 1");
		((JTextField)ccM3C1.getComponent(2)).setToolTipText("Identificación de la cuenta ahorro-empresa: digito control de la cuenta 1");
		((JTextField)ccM3C1.getComponent(2)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: digito control de la cuenta 1");
		((JTextField)ccM3C1.getComponent(2)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: digito control de la cuenta 1");
		((JTextField)ccM3C1.getComponent(3)).setToolTipText("Identificación de la cuenta ahorro-empresa: número de  la cuenta 1");
		((JTextField)ccM3C1.getComponent(3)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: número de  la cuenta 1");
		((JTextField)ccM3C1.getComponent(3)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: número de  la cuenta 1");
		// Spans rows 4 and 5 and is anchored SOUTHWEST, so the control sits at the bottom of its
		// span. That puts it level with "Cuenta 1", M3T1 and M31 on row 5, while row 4 carries the
		// column headers.
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(ccM3C1, gridBagConstraints);

		//  M4C1
		gridBagConstraints = new GridBagConstraints();
		// Second account control, with the same four-subfield precondition as ccM3C1.
		ccM4C1 = new com.selbezo.componentes.AEATControlCuenta();
		ccM4C1.setName("M4C1");
		((JTextField)ccM4C1.getComponent(0)).setToolTipText("Identificación de la cuenta ahorro-empresa: entidad de la cuenta 2");
		((JTextField)ccM4C1.getComponent(0)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: entidad de la cuenta 2");
		((JTextField)ccM4C1.getComponent(0)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: entidad de la cuenta 2");
		((JTextField)ccM4C1.getComponent(1)).setToolTipText("Identificación de la cuenta ahorro-empresa: sucursal de la cuenta 2");
		((JTextField)ccM4C1.getComponent(1)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: sucursal de la cuenta 2");
		((JTextField)ccM4C1.getComponent(1)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: sucursal de la cuenta 2");
		((JTextField)ccM4C1.getComponent(2)).setToolTipText("Identificación de la cuenta ahorro-empresa: digito de control de la cuenta 2");
		((JTextField)ccM4C1.getComponent(2)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: digito de control de la cuenta 2");
		((JTextField)ccM4C1.getComponent(2)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: digito de control de la cuenta 2");
		((JTextField)ccM4C1.getComponent(3)).setToolTipText("Identificación de la cuenta ahorro-empresa: número de la cuenta 2");
		((JTextField)ccM4C1.getComponent(3)).getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: número de la cuenta 2");
		((JTextField)ccM4C1.getComponent(3)).getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: número de la cuenta 2");
		// Unlike ccM3C1, this control takes a single row, row 6, next to "Cuenta 2", M4T1 and M41,
		// and is anchored WEST.
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(ccM4C1, gridBagConstraints);

		//  jTPtextpane6	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0,false,false,false,false);
		jTPtextpane6.setName("textpane6");	
		// Column header over the date fields M31 and M41, which share columns 5–6.
		jTPtextpane6.setText("Fecha de apertura");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);		
		jTPtextpane6.setFocusable(false);		
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.CENTER;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 20;
		add(jTPtextpane6, gridBagConstraints);

		//  jTPtextpane7	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane7 = new JTextPaneRaya();
		jTPtextpane7.setFormato(0,false,false,false,false);
		jTPtextpane7.setName("textpane7");	
		jTPtextpane7.setText("Titular de la cuenta");
		jTPtextpane7.setEditable(false);
		jTPtextpane7.setFocusCycleRoot(false);		
		jTPtextpane7.setFocusable(false);		
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.CENTER;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 20;
		add(jTPtextpane7, gridBagConstraints);

		//  jTPtextpane8	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(0,false,false,false,false);
		jTPtextpane8.setName("textpane8");	
		// The embedded newlines break this note into three lines. It spans rows 5–6 in columns
		// 0–1, to the left of the two account rows.
		jTPtextpane8.setText("(Datos obligatorios para todos los contribuyentes que practiquen esta \ndeducción. Cada contribuyente sólo puede ser titular de una cuenta\nahorro-empresa).");
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);		
		jTPtextpane8.setFocusable(false);		
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		// A negative top inset raises the note 5 pixels toward the caption above it.
		gridBagConstraints.insets.top = -5;
		add(jTPtextpane8, gridBagConstraints);

		//  M3T1
		gridBagConstraints = new GridBagConstraints();
		// M3T1 and M4T1 take the account holders for accounts 1 and 2 in columns 3–4, under the
		// "Titular de la cuenta" header on row 4.
		jTFM3T1 = new JTextField("");
		jTFM3T1.setName("M3T1");
		jTFM3T1.setColumns(12);
		jTFM3T1.setToolTipText("Identificación de la cuenta ahorro-empresa: titular de la cuenta 1");
		jTFM3T1.getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: titular de la cuenta 1");
		jTFM3T1.getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: titular de la cuenta 1");
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTFM3T1, gridBagConstraints);

		//  M4T1
		gridBagConstraints = new GridBagConstraints();
		jTFM4T1 = new JTextField("");
		jTFM4T1.setName("M4T1");
		jTFM4T1.setColumns(12);
		jTFM4T1.setToolTipText("Identificación de la cuenta ahorro-empresa: titular de la cuenta 2");
		jTFM4T1.getAccessibleContext().setAccessibleName("Identificación de la cuenta ahorro-empresa: titular de la cuenta 2");
		jTFM4T1.getAccessibleContext().setAccessibleDescription("Identificación de la cuenta ahorro-empresa: titular de la cuenta 2");
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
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
		add(jTFM4T1, gridBagConstraints);

		//  jTPtextpane9	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane9 = new JTextPaneRaya();
		jTPtextpane9.setFormato(0,false,true,false,false);
		jTPtextpane9.setName("textpane9");	
		jTPtextpane9.setText("Cuenta 1");
		jTPtextpane9.setEditable(false);
		jTPtextpane9.setFocusCycleRoot(false);		
		jTPtextpane9.setFocusable(false);		
		jTPtextpane9.setRequestFocusEnabled(false);
		jTPtextpane9.setOpaque(false);
		jTPtextpane9.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		// A left inset of 20 indents the "Cuenta 1" and "Cuenta 2" captions away from the note in
		// columns 0–1.
		gridBagConstraints.insets.left = 20;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane9, gridBagConstraints);

		//  jTPtextpane10	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0,false,true,false,false);
		jTPtextpane10.setName("textpane10");	
		jTPtextpane10.setText("Cuenta 2");
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);		
		jTPtextpane10.setFocusable(false);		
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		// Only the second account caption has ipadx 20, so column 2 is at least 20 pixels wider
		// than "Cuenta 2" alone would need.
		gridBagConstraints.ipadx = 20;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 20;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane10, gridBagConstraints);

		//  M31
		gridBagConstraints = new GridBagConstraints();
		// The opening-date fields sit in columns 5–6 under the "Fecha de apertura" header: M31 for
		// account 1 on row 5, M41 for account 2 on row 6.
		jDFM31 = new AEATDialogoFechas();
		jDFM31.setName("M31");
		jDFM31.setToolTipText("Identificación de la cuenta ahorro-empresa: fecha de apertura de la cuenta 1");
		gridBagConstraints.anchor = GridBagConstraints.CENTER;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jDFM31, gridBagConstraints);

		//  M41
		gridBagConstraints = new GridBagConstraints();
		jDFM41 = new AEATDialogoFechas();
		jDFM41.setName("M41");
		jDFM41.setToolTipText("Identificación de la cuenta ahorro-empresa: fecha de apertura de la cuenta 2");
		gridBagConstraints.anchor = GridBagConstraints.CENTER;     
		gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jDFM41, gridBagConstraints);

		//  jTPtextpane11	
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane11 = new JTextPaneRaya();
		// An empty caption used as a spacer. It fills column 3 over rows 2–3 (fill BOTH), and
		// ipadx 20 keeps that column at least 20 pixels wide between the caption in columns 0–2
		// and the share captions starting at column 4.
		jTPtextpane11.setFormato(0,false,false,false,true);
		jTPtextpane11.setName("textpane11");	
		jTPtextpane11.setText("");
		jTPtextpane11.setEditable(false);
		jTPtextpane11.setFocusCycleRoot(false);		
		jTPtextpane11.setFocusable(false);		
		jTPtextpane11.setRequestFocusEnabled(false);
		jTPtextpane11.setOpaque(false);
		jTPtextpane11.setVerifyInputWhenFocusTarget(false);		
		gridBagConstraints.anchor = GridBagConstraints.WEST;     
		gridBagConstraints.fill = GridBagConstraints.BOTH;
	    gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 20;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane11, gridBagConstraints);
	}
	/** Metodo de carga de datos en los componentes
	  *
	  * @return boolean con el retorno fallido o no de la operacion CARGAR
	  */
	public boolean cargar()
	{
		boolean val = false;
    	// The load itself is handed to mlComponentes, and its boolean is what cargar returns.
    	val = mlComponentes.cargar();
    	
        // Recomputed after the load so the inherited has-data flag reflects the values just
        // loaded. Its own return value is not used here.
        tieneContenido();
		
    	// Returns only the load result. Whether the panel has content is exposed separately
    	// through tieneContenido and isTieneDatos.
    	return val;
	}
	/** Este panel no fija foco inicial
	  * 
	  */
	public void setInitialFocus()
	{
	}
	/**Este panel no tiene valores iniciales que restaurar
	 * 
	 */
	public void restaurarValoresIniciales(){}

	/**Este panel no tiene recursos propios que liberar
	 * 
	 */
	public void liberaRecursos() {
	}
	/** Metodo que hace la devolucion de la raiz en cada clase perteneciente a la lista
	  * por la cual descienden las ramas de los componentes
	  *
	  * @return String con la raiz a nivel de espacio de nombre (namespace)
	  *
	  * @see mlComponentes
	  */
	public String raiz()
	{
		// Delegates to the component list, so the panel's namespace root is whatever mlComponentes
		// reports.
		return mlComponentes.raiz();
	}
	/**
	 * Error state comes straight from the component list; the panel keeps no error flag of its
	 * own.
	 */
	public boolean getError()
	{
		return mlComponentes.getError();
	}
	/**Metodo que actualiza y devuelve si el panel tiene datos*/
	public boolean tieneContenido(){
		// Stores the list's content check in the inherited flag first, then returns it through
		// isTieneDatos. The caller and later readers of isTieneDatos therefore see the same value.
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}
}
