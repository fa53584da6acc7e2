/*
 * Builds and drives a Swing form page for one block of regional deduction boxes. The page has a
 * title strip, a bordered inner grid of description texts, boxed box-number labels and eleven
 * launcher fields named CL1 to CL11, plus a NIF text field and a total field. The constructor lays
 * the widgets out, attaches help topics, registers the finished panel with the document and
 * listener helpers, and only then hands it to an AEATListaConMotor list. Loading goes through
 * cargar, which first sends a state code for every CL name to the engine of the current
 * declaration and then lets the component list load. Content, error and root queries are all
 * forwarded to that same list, which is created before anything else in the constructor.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATJTextPane;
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
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Extends JPanelRenta and implements AEATcontenedores; setTieneDatos and isTieneDatos, used by
 * tieneContenido, are not declared in this class and so come from the superclass.
 */
public final class JPanelAnBCastillaYLeon extends JPanelRenta implements AEATcontenedores
{
	/**
	 * A fixed serialization id replaces the one Java would compute from the class shape, so adding
	 * or removing fields does not change it.
	 */
	static final long serialVersionUID = (long)0;
	/**
	 * Component list created first in the constructor; cargar, raiz, tieneContenido and getError
	 * all forward to it, and it receives this panel through contenedor only after the widgets and
	 * registrations are in place.
	 */
	private AEATlistaComponentes mlComponentes;
	private JTituloPag jPTituloPag;
	/**
	 * Inner panel with a titled border and its own GridBagLayout. Every row of descriptions, box
	 * labels and input fields is added to it, while this panel itself holds only the title strip,
	 * this box and the anchor label.
	 */
	private JPanel caja;
	/**
	 * Blank label placed below all content on the outer grid; being the only cell with weighty 1,
	 * it takes all spare vertical height so the title and the box stay at the top.
	 */
	private JLabel jLBlabelAncla;
	/**
	 * Field named T717CL on the last row of the box, beside the 717 label; it is one of the two
	 * plain text fields that get the shared help topic.
	 */
	private JTextField jTFT717CL;
	/**
	 * Read-only description panes, one per box row, except textpane12 and textpane13, which
	 * caption the NIF field and the amount on row 8.
	 */
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane6;
	private JTextPaneRaya jTPtextpane7;
	private JTextPaneRaya jTPtextpane8;
	/**
	 * Box-number labels shown to the left of each input field; they carry fixed numbers and take
	 * no input.
	 */
	private JLabel jLBlabel1;
	private JLabel jLBlabel2;
	private JLabel jLBlabel3;
	private JLabel jLBlabel4;
	private JLabel jLBlabel5;
	private JLabel jLBlabel6;
	private JLabel jLBlabel7;
	private JLabel jLBlabel8;
	private JTextPaneRaya jTPtextpane10;
	private JLabel jLBlabel11;
	private JLabel jLBlabel12;
	private JTextPaneRaya jTPtextpane12;
	private JLabel jLBlabel13;
	/**
	 * Field named NIFCL on row 8, between the 943 label and the amount caption, sized to 7 columns
	 * instead of the 12 used by the amount fields.
	 */
	private JTextField jTFNIFCL;
	private JTextPaneRaya jTPtextpane13;
	/**
	 * Two-segment heading for the total row, built with AEATJTextPane rather than JTextPaneRaya so
	 * its two lines can be formatted separately.
	 */
	private AEATJTextPane jTPtextpane15;
	/**
	 * Eleven launcher fields, CL1 to CL11, each built as new AEATLVIrpf(true); their component
	 * names are the same strings cargar passes to establecerEstado, so renaming a component means
	 * renaming it in cargar as well.
	 */
	private AEATLanzaVentana lvCL1;
	private AEATLanzaVentana lvCL2;
	private AEATLanzaVentana lvCL3;
	private AEATLanzaVentana lvCL4;
	private AEATLanzaVentana lvCL5;
	private AEATLanzaVentana lvCL6;
	private AEATLanzaVentana lvCL7;
	private AEATLanzaVentana lvCL8;
	private AEATLanzaVentana lvCL9;
	private AEATLanzaVentana lvCL10;
	private JLabel jLBlabel14;
	private AEATLanzaVentana lvCL11;
	private JLabel jLBlabel16;
	private JTextPaneRaya jTPtextpane17;
	private JTextPaneRaya jTPtextpane18;

	/**
	 * The call order matters. Widgets must exist before establecerAyuda reads the launcher and
	 * text fields. The document helper, the listener helper and the component list are given the
	 * panel only after it is fully built and sized.
	 */
	public JPanelAnBCastillaYLeon()
	{
		mlComponentes = new AEATListaConMotor();
		
		// If establecerAyuda ran before this, every launcher field would still be null; the
		// NullPointerException would be caught and logged there, and the constructor would go on
		// with no help wiring.
		initComponents();
		setSize(783, 420);
		
	
		// Help topics are attached before the document and listener helpers see the panel, so they
		// see components with HELPTOPIC already set.
		establecerAyuda();
		
		// Both registrations receive the finished panel, so every named component they may look up
		// is already added to caja.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		
		// The list is told its container last, so anything it gathers from the panel sees every
		// component along with the registrations made just above.
		mlComponentes.contenedor(this);
	}
	
	/**
	 * A language change only re-applies help topics; titles, labels, tooltips and texts set in
	 * initComponents are literals and are not set again here.
	 */
	public void traducirPanel()
	{
		establecerAyuda();
	}
	
	/**
	 * Gives each of the eleven launchers and both text fields the same help topic, read from the
	 * help resource under the key castillaylen, then calls AEATHerramientas.initHelp on the panel
	 * once all thirteen properties are set.
	 */
	public void establecerAyuda()
	{
		try
		{
			// Each line looks the key up again on its own; because all the lines share one try
			// block, a failure on any of them skips the remaining assignments and initHelp.
			lvCL1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL3.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL4.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL5.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL6.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL7.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL8.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL9.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL10.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			lvCL11.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			jTFT717CL.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			jTFNIFCL.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("castillaylen")); //$NON-NLS-1$
			
			// initHelp runs after all putClientProperty calls, so it finds HELPTOPIC on every
			// input component of the panel.
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException s) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", s); //$NON-NLS-1$
		}
	}
	/**
	 * Builds the whole component tree. The outer grid holds the title on row 0, the bordered box
	 * on row 1 and the anchor on row 100. Inside the box, columns 0 to 4 hold each row's
	 * description, column 5 the boxed number label and column 6 the input field, for rows 0 to 11.
	 * Row 8 splits columns 0 to 4 into the rental description, NIF caption, 943 label, NIF field
	 * and amount caption.
	 */
	private void initComponents()
	{
		// The panel name joins the visible heading and the class name with an at sign.
		this.setName("Comunidad de Castilla y León@JPanelAnBCastillaYLeon");
		// Layout hints stored as client properties; every value is a String, numeric ones
		// included, so whatever reads them must parse them.
		this.putClientProperty("tamx", "7");
		this.putClientProperty("tamy", "12");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "17");
		this.putClientProperty("indText", "19");
		this.setLayout(new GridBagLayout());
		
		// A fresh GridBagConstraints is used for every component, so no setting carries over from
		// one add call to the next.
		GridBagConstraints c = new GridBagConstraints();
		 // The title strip spans the whole row (REMAINDER) and stretches horizontally with weightx
		 // 1, with 25-pixel side insets that match the box below.
		 jPTituloPag = new JTituloPag("", "Deducciones autonómicas", "Anexo B");
		 jPTituloPag.setName("titulopag");
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridheight = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 0;
		c.gridy = 0;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 1;
		c.weighty = 0;
		c.insets = new java.awt.Insets(5,25,5,25);
		this.add(jPTituloPag, c);
		
		GridBagConstraints c1 = new GridBagConstraints();
		 caja = new JPanel();
		caja.setLayout(new GridBagLayout());
		 // The same literal text is used as the box border title and as the first part of the
		 // panel name.
		 caja.setBorder(new TitledBorder("Comunidad de Castilla y León"));
		 caja.setName("caja");
		c1.anchor = GridBagConstraints.WEST;
		c1.fill = GridBagConstraints.HORIZONTAL;
		c1.gridx = 0;
		c1.gridy = 1;
		c1.weightx = 1;
		c1.weighty = 0;
		// Side insets of 25 pixels match the title strip so their edges line up, and weighty 0
		// keeps the box from growing vertically.
		c1.insets = new java.awt.Insets(0,25,0,25);
		this.add(caja, c1);
		
		GridBagConstraints cAncla = new GridBagConstraints();
		 jLBlabelAncla = new JLabel(" ");
		 jLBlabelAncla.setName("labelAncla");
		 jLBlabelAncla.setFocusCycleRoot(false);
		 jLBlabelAncla.setFocusable(false);
		 jLBlabelAncla.setRequestFocusEnabled(false);
		 jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		cAncla.anchor = GridBagConstraints.CENTER;
		cAncla.fill = GridBagConstraints.NONE;
		cAncla.gridheight = 1;
		cAncla.gridwidth = GridBagConstraints.REMAINDER;
		cAncla.gridx = 0;
		// Row 100 only needs to be larger than every row in use; GridBagLayout gives empty rows no
		// height, so the gap between rows 1 and 100 takes no space.
		cAncla.gridy = 100;
		cAncla.weightx = 0;
		cAncla.weighty = 1;
		cAncla.insets = new java.awt.Insets(10,0,0,0);
		this.add(jLBlabelAncla, cAncla);
		
		GridBagConstraints cCL1 = new GridBagConstraints();
		 // Row 0 launcher in column 6, centered in its cell at its 12-column preferred width
		 // because fill is NONE.
		 lvCL1 = new AEATLVIrpf( true);
		 lvCL1.setName("CL1");
		lvCL1.setColumns(12);
		 lvCL1.setToolTipText("Castilla y León: Deducción por familia numerosa");
		 lvCL1.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por familia numerosa");
		 lvCL1.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por familia numerosa");
		cCL1.anchor = GridBagConstraints.CENTER;
		cCL1.fill = GridBagConstraints.NONE;
		cCL1.gridheight = 1;
		cCL1.gridwidth = 1;
		cCL1.gridx = 6;
		cCL1.gridy = 0;
		cCL1.ipadx = 0;
		cCL1.ipady = 0;
		cCL1.weightx = 0;
		cCL1.weighty = 0;
		cCL1.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL1, cCL1);
		
		GridBagConstraints cT717CL = new GridBagConstraints();
		 jTFT717CL = new JTextField("");
		 jTFT717CL.setName("T717CL");
		jTFT717CL.setColumns(12);
		 // The tooltip, accessible name and accessible description carry the same text on every
		 // input field, so screen readers announce what the tooltip shows.
		 jTFT717CL.setToolTipText("Total deducciones autonómicas (suma de las casillas [866] a [875] + [565] )");
		 jTFT717CL.getAccessibleContext().setAccessibleName("Total deducciones autonómicas (suma de las casillas [866] a [875] + [565] )");
		 jTFT717CL.getAccessibleContext().setAccessibleDescription("Total deducciones autonómicas (suma de las casillas [866] a [875] + [565] )");
		cT717CL.anchor = GridBagConstraints.WEST;
		cT717CL.fill = GridBagConstraints.NONE;
		cT717CL.gridheight = 1;
		cT717CL.gridwidth = 1;
		cT717CL.gridx = 6;
		// Row 11 is the last box row; the 10-pixel top inset here and on the 717 label and the
		// total heading sets the total apart from the deduction rows.
		cT717CL.gridy = 11;
		cT717CL.ipadx = 0;
		cT717CL.ipady = 0;
		cT717CL.weightx = 0;
		cT717CL.weighty = 0;
		cT717CL.insets = new java.awt.Insets(10,0,0,0);
		caja.add(jTFT717CL, cT717CL);
		
		GridBagConstraints ctextpane1 = new GridBagConstraints();
		 jTPtextpane1 = new JTextPaneRaya();
		// Every description pane uses the same setFormato arguments except textpane12, whose third
		// argument is false.
		jTPtextpane1.setFormato(0, false, true, false, false);
		jTPtextpane1.setName("textpane1");
		 jTPtextpane1.setText("Por familia numerosa");
		// Description panes are non-editable, non-focusable and transparent, so keyboard focus
		// moves only among the input fields and the box background shows through.
		jTPtextpane1.setEditable( false);
		 jTPtextpane1.setFocusCycleRoot(false);
		 jTPtextpane1.setFocusable(false);
		 jTPtextpane1.setRequestFocusEnabled(false);
		 jTPtextpane1.setOpaque(false);
		 jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		ctextpane1.anchor = GridBagConstraints.WEST;
		ctextpane1.fill = GridBagConstraints.HORIZONTAL;
		ctextpane1.gridheight = 1;
		// Spanning five columns (0 to 4) keeps column 5 for the number label and column 6 for the
		// field, so the labels and fields line up on every full row.
		ctextpane1.gridwidth = 5;
		ctextpane1.gridx = 0;
		ctextpane1.gridy = 0;
		ctextpane1.ipadx = 0;
		ctextpane1.ipady = 0;
		ctextpane1.weightx = 0;
		ctextpane1.weighty = 0;
		ctextpane1.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane1, ctextpane1);
		
		GridBagConstraints ctextpane2 = new GridBagConstraints();
		 jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, true, false, false);
		jTPtextpane2.setName("textpane2");
		 jTPtextpane2.setText("Por nacimiento o adopción de hijos");
		jTPtextpane2.setEditable( false);
		 jTPtextpane2.setFocusCycleRoot(false);
		 jTPtextpane2.setFocusable(false);
		 jTPtextpane2.setRequestFocusEnabled(false);
		 jTPtextpane2.setOpaque(false);
		 jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		ctextpane2.anchor = GridBagConstraints.WEST;
		ctextpane2.fill = GridBagConstraints.HORIZONTAL;
		ctextpane2.gridheight = 1;
		ctextpane2.gridwidth = 5;
		ctextpane2.gridx = 0;
		ctextpane2.gridy = 1;
		ctextpane2.ipadx = 0;
		ctextpane2.ipady = 0;
		ctextpane2.weightx = 0;
		ctextpane2.weighty = 0;
		ctextpane2.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane2, ctextpane2);
		
		GridBagConstraints ctextpane3 = new GridBagConstraints();
		 jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, true, false, false);
		jTPtextpane3.setName("textpane3");
		 jTPtextpane3.setText("Por adopción internacional");
		jTPtextpane3.setEditable( false);
		 jTPtextpane3.setFocusCycleRoot(false);
		 jTPtextpane3.setFocusable(false);
		 jTPtextpane3.setRequestFocusEnabled(false);
		 jTPtextpane3.setOpaque(false);
		 jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		ctextpane3.anchor = GridBagConstraints.WEST;
		ctextpane3.fill = GridBagConstraints.HORIZONTAL;
		ctextpane3.gridheight = 1;
		ctextpane3.gridwidth = 5;
		ctextpane3.gridx = 0;
		ctextpane3.gridy = 2;
		ctextpane3.ipadx = 0;
		ctextpane3.ipady = 0;
		ctextpane3.weightx = 0;
		ctextpane3.weighty = 0;
		ctextpane3.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane3, ctextpane3);
		
		GridBagConstraints ctextpane4 = new GridBagConstraints();
		 jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, true, false, false);
		jTPtextpane4.setName("textpane4");
		 jTPtextpane4.setText("Por cuidado de hijos menores");
		jTPtextpane4.setEditable( false);
		 jTPtextpane4.setFocusCycleRoot(false);
		 jTPtextpane4.setFocusable(false);
		 jTPtextpane4.setRequestFocusEnabled(false);
		 jTPtextpane4.setOpaque(false);
		 jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		ctextpane4.anchor = GridBagConstraints.WEST;
		ctextpane4.fill = GridBagConstraints.HORIZONTAL;
		ctextpane4.gridheight = 1;
		ctextpane4.gridwidth = 5;
		ctextpane4.gridx = 0;
		ctextpane4.gridy = 3;
		ctextpane4.ipadx = 0;
		ctextpane4.ipady = 0;
		ctextpane4.weightx = 0;
		ctextpane4.weighty = 0;
		ctextpane4.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane4, ctextpane4);
		
		GridBagConstraints ctextpane5 = new GridBagConstraints();
		 jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, true, false, false);
		jTPtextpane5.setName("textpane5");
		 jTPtextpane5.setText("Por contribuyentes de 65 años o más afectados por minusvalía");
		jTPtextpane5.setEditable( false);
		 jTPtextpane5.setFocusCycleRoot(false);
		 jTPtextpane5.setFocusable(false);
		 jTPtextpane5.setRequestFocusEnabled(false);
		 jTPtextpane5.setOpaque(false);
		 jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		ctextpane5.anchor = GridBagConstraints.WEST;
		ctextpane5.fill = GridBagConstraints.HORIZONTAL;
		ctextpane5.gridheight = 1;
		ctextpane5.gridwidth = 5;
		ctextpane5.gridx = 0;
		ctextpane5.gridy = 4;
		// ipadx 15 raises this pane's minimum width by 15 pixels; textpanes 7, 10 and 13 use 20
		// and the rest use 0.
		ctextpane5.ipadx = 15;
		ctextpane5.ipady = 0;
		ctextpane5.weightx = 0;
		ctextpane5.weighty = 0;
		ctextpane5.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane5, ctextpane5);
		
		GridBagConstraints ctextpane6 = new GridBagConstraints();
		 jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, true, false, false);
		jTPtextpane6.setName("textpane6");
		 jTPtextpane6.setText("Por adquisición de viviendas por jóvenes en núcleos rurales");
		jTPtextpane6.setEditable( false);
		 jTPtextpane6.setFocusCycleRoot(false);
		 jTPtextpane6.setFocusable(false);
		 jTPtextpane6.setRequestFocusEnabled(false);
		 jTPtextpane6.setOpaque(false);
		 jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		ctextpane6.anchor = GridBagConstraints.WEST;
		ctextpane6.fill = GridBagConstraints.HORIZONTAL;
		ctextpane6.gridheight = 1;
		ctextpane6.gridwidth = 5;
		ctextpane6.gridx = 0;
		ctextpane6.gridy = 5;
		ctextpane6.ipadx = 0;
		ctextpane6.ipady = 0;
		ctextpane6.weightx = 0;
		ctextpane6.weighty = 0;
		ctextpane6.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane6, ctextpane6);
		
		GridBagConstraints ctextpane7 = new GridBagConstraints();
		 jTPtextpane7 = new JTextPaneRaya();
		jTPtextpane7.setFormato(0, false, true, false, false);
		jTPtextpane7.setName("textpane7");
		 jTPtextpane7.setText("Por cantidades donadas a fundaciones de Castilla y León y para la recuperación del patrimonio histórico, cultural y natural");
		jTPtextpane7.setEditable( false);
		 jTPtextpane7.setFocusCycleRoot(false);
		 jTPtextpane7.setFocusable(false);
		 jTPtextpane7.setRequestFocusEnabled(false);
		 jTPtextpane7.setOpaque(false);
		 jTPtextpane7.setVerifyInputWhenFocusTarget(false);
		ctextpane7.anchor = GridBagConstraints.WEST;
		ctextpane7.fill = GridBagConstraints.HORIZONTAL;
		ctextpane7.gridheight = 1;
		ctextpane7.gridwidth = 5;
		ctextpane7.gridx = 0;
		ctextpane7.gridy = 6;
		ctextpane7.ipadx = 20;
		ctextpane7.ipady = 0;
		ctextpane7.weightx = 0;
		ctextpane7.weighty = 0;
		ctextpane7.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane7, ctextpane7);
		
		GridBagConstraints ctextpane8 = new GridBagConstraints();
		 jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(0, false, true, false, false);
		jTPtextpane8.setName("textpane8");
		 jTPtextpane8.setText("Por cantidades invertidas en la recuperación del patrimonio histórico, cultural y natural");
		jTPtextpane8.setEditable( false);
		 jTPtextpane8.setFocusCycleRoot(false);
		 jTPtextpane8.setFocusable(false);
		 jTPtextpane8.setRequestFocusEnabled(false);
		 jTPtextpane8.setOpaque(false);
		 jTPtextpane8.setVerifyInputWhenFocusTarget(false);
		ctextpane8.anchor = GridBagConstraints.WEST;
		ctextpane8.fill = GridBagConstraints.HORIZONTAL;
		ctextpane8.gridheight = 1;
		ctextpane8.gridwidth = 5;
		ctextpane8.gridx = 0;
		ctextpane8.gridy = 7;
		ctextpane8.ipadx = 0;
		ctextpane8.ipady = 0;
		ctextpane8.weightx = 0;
		ctextpane8.weighty = 0;
		ctextpane8.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane8, ctextpane8);
		
		GridBagConstraints clabel1 = new GridBagConstraints();
		 // The number labels sit in column 5, anchored east against the field column, with
		 // centered text and a black line border. The numbers run from 866 on row 0 up by one per
		 // row to 873 on row 7.
		 jLBlabel1 = new JLabel("866");
		 jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel1.setFocusCycleRoot(false);
		 jLBlabel1.setFocusable(false);
		 jLBlabel1.setRequestFocusEnabled(false);
		 jLBlabel1.setVerifyInputWhenFocusTarget(false);
		clabel1.anchor = GridBagConstraints.EAST;
		clabel1.fill = GridBagConstraints.NONE;
		clabel1.gridheight = 1;
		clabel1.gridwidth = 1;
		clabel1.gridx = 5;
		clabel1.gridy = 0;
		clabel1.ipadx = 0;
		clabel1.ipady = 0;
		clabel1.weightx = 0;
		clabel1.weighty = 0;
		clabel1.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel1.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel1, clabel1);
		
		GridBagConstraints clabel2 = new GridBagConstraints();
		 jLBlabel2 = new JLabel("867");
		 jLBlabel2.setName("label2");
		jLBlabel2.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel2.setFocusCycleRoot(false);
		 jLBlabel2.setFocusable(false);
		 jLBlabel2.setRequestFocusEnabled(false);
		 jLBlabel2.setVerifyInputWhenFocusTarget(false);
		clabel2.anchor = GridBagConstraints.EAST;
		clabel2.fill = GridBagConstraints.NONE;
		clabel2.gridheight = 1;
		clabel2.gridwidth = 1;
		clabel2.gridx = 5;
		clabel2.gridy = 1;
		clabel2.ipadx = 0;
		clabel2.ipady = 0;
		clabel2.weightx = 0;
		clabel2.weighty = 0;
		clabel2.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel2.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel2, clabel2);
		
		GridBagConstraints clabel3 = new GridBagConstraints();
		 jLBlabel3 = new JLabel("868");
		 jLBlabel3.setName("label3");
		jLBlabel3.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel3.setFocusCycleRoot(false);
		 jLBlabel3.setFocusable(false);
		 jLBlabel3.setRequestFocusEnabled(false);
		 jLBlabel3.setVerifyInputWhenFocusTarget(false);
		clabel3.anchor = GridBagConstraints.EAST;
		clabel3.fill = GridBagConstraints.NONE;
		clabel3.gridheight = 1;
		clabel3.gridwidth = 1;
		clabel3.gridx = 5;
		clabel3.gridy = 2;
		clabel3.ipadx = 0;
		clabel3.ipady = 0;
		clabel3.weightx = 0;
		clabel3.weighty = 0;
		clabel3.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel3.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel3, clabel3);
		
		GridBagConstraints clabel4 = new GridBagConstraints();
		 jLBlabel4 = new JLabel("869");
		 jLBlabel4.setName("label4");
		jLBlabel4.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel4.setFocusCycleRoot(false);
		 jLBlabel4.setFocusable(false);
		 jLBlabel4.setRequestFocusEnabled(false);
		 jLBlabel4.setVerifyInputWhenFocusTarget(false);
		clabel4.anchor = GridBagConstraints.EAST;
		clabel4.fill = GridBagConstraints.NONE;
		clabel4.gridheight = 1;
		clabel4.gridwidth = 1;
		clabel4.gridx = 5;
		clabel4.gridy = 3;
		clabel4.ipadx = 0;
		clabel4.ipady = 0;
		clabel4.weightx = 0;
		clabel4.weighty = 0;
		clabel4.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel4.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel4, clabel4);
		
		GridBagConstraints clabel5 = new GridBagConstraints();
		 jLBlabel5 = new JLabel("870");
		 jLBlabel5.setName("label5");
		jLBlabel5.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel5.setFocusCycleRoot(false);
		 jLBlabel5.setFocusable(false);
		 jLBlabel5.setRequestFocusEnabled(false);
		 jLBlabel5.setVerifyInputWhenFocusTarget(false);
		clabel5.anchor = GridBagConstraints.EAST;
		clabel5.fill = GridBagConstraints.NONE;
		clabel5.gridheight = 1;
		clabel5.gridwidth = 1;
		clabel5.gridx = 5;
		clabel5.gridy = 4;
		clabel5.ipadx = 0;
		clabel5.ipady = 0;
		clabel5.weightx = 0;
		clabel5.weighty = 0;
		clabel5.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel5.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel5, clabel5);
		
		GridBagConstraints clabel6 = new GridBagConstraints();
		 jLBlabel6 = new JLabel("871");
		 jLBlabel6.setName("label6");
		jLBlabel6.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel6.setFocusCycleRoot(false);
		 jLBlabel6.setFocusable(false);
		 jLBlabel6.setRequestFocusEnabled(false);
		 jLBlabel6.setVerifyInputWhenFocusTarget(false);
		clabel6.anchor = GridBagConstraints.EAST;
		clabel6.fill = GridBagConstraints.NONE;
		clabel6.gridheight = 1;
		clabel6.gridwidth = 1;
		clabel6.gridx = 5;
		clabel6.gridy = 5;
		clabel6.ipadx = 0;
		clabel6.ipady = 0;
		clabel6.weightx = 0;
		clabel6.weighty = 0;
		clabel6.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel6.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel6, clabel6);
		
		GridBagConstraints clabel7 = new GridBagConstraints();
		 jLBlabel7 = new JLabel("872");
		 jLBlabel7.setName("label7");
		jLBlabel7.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel7.setFocusCycleRoot(false);
		 jLBlabel7.setFocusable(false);
		 jLBlabel7.setRequestFocusEnabled(false);
		 jLBlabel7.setVerifyInputWhenFocusTarget(false);
		clabel7.anchor = GridBagConstraints.EAST;
		clabel7.fill = GridBagConstraints.NONE;
		clabel7.gridheight = 1;
		clabel7.gridwidth = 1;
		clabel7.gridx = 5;
		clabel7.gridy = 6;
		clabel7.ipadx = 0;
		clabel7.ipady = 0;
		clabel7.weightx = 0;
		clabel7.weighty = 0;
		clabel7.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel7.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel7, clabel7);
		
		GridBagConstraints clabel8 = new GridBagConstraints();
		 jLBlabel8 = new JLabel("873");
		 jLBlabel8.setName("label8");
		jLBlabel8.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel8.setFocusCycleRoot(false);
		 jLBlabel8.setFocusable(false);
		 jLBlabel8.setRequestFocusEnabled(false);
		 jLBlabel8.setVerifyInputWhenFocusTarget(false);
		clabel8.anchor = GridBagConstraints.EAST;
		clabel8.fill = GridBagConstraints.NONE;
		clabel8.gridheight = 1;
		clabel8.gridwidth = 1;
		clabel8.gridx = 5;
		clabel8.gridy = 7;
		clabel8.ipadx = 0;
		clabel8.ipady = 0;
		clabel8.weightx = 0;
		clabel8.weighty = 0;
		clabel8.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel8.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel8, clabel8);
		
		GridBagConstraints ctextpane10 = new GridBagConstraints();
		 jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0, false, true, false, false);
		jTPtextpane10.setName("textpane10");
		 jTPtextpane10.setText("Por alquiler de vivienda habitual para jóvenes");
		jTPtextpane10.setEditable( false);
		 jTPtextpane10.setFocusCycleRoot(false);
		 jTPtextpane10.setFocusable(false);
		 jTPtextpane10.setRequestFocusEnabled(false);
		 jTPtextpane10.setOpaque(false);
		 jTPtextpane10.setVerifyInputWhenFocusTarget(false);
		ctextpane10.anchor = GridBagConstraints.WEST;
		ctextpane10.fill = GridBagConstraints.HORIZONTAL;
		ctextpane10.gridheight = 1;
		// The row 8 description spans only column 0 because columns 1 to 4 on this row hold the
		// NIF caption, the 943 label, the NIF field and the amount caption.
		ctextpane10.gridwidth = 1;
		ctextpane10.gridx = 0;
		ctextpane10.gridy = 8;
		ctextpane10.ipadx = 20;
		ctextpane10.ipady = 0;
		ctextpane10.weightx = 0;
		ctextpane10.weighty = 0;
		ctextpane10.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane10, ctextpane10);
		
		GridBagConstraints clabel11 = new GridBagConstraints();
		 // The labels 874 and 875 go on rows 8 and 9, next to CL9 and CL10; row 10 carries 565
		 // next to CL11.
		 jLBlabel11 = new JLabel("874");
		 jLBlabel11.setName("label11");
		jLBlabel11.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel11.setFocusCycleRoot(false);
		 jLBlabel11.setFocusable(false);
		 jLBlabel11.setRequestFocusEnabled(false);
		 jLBlabel11.setVerifyInputWhenFocusTarget(false);
		clabel11.anchor = GridBagConstraints.EAST;
		clabel11.fill = GridBagConstraints.NONE;
		clabel11.gridheight = 1;
		clabel11.gridwidth = 1;
		clabel11.gridx = 5;
		clabel11.gridy = 8;
		clabel11.ipadx = 0;
		clabel11.ipady = 0;
		clabel11.weightx = 0;
		clabel11.weighty = 0;
		clabel11.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel11.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel11, clabel11);
		
		GridBagConstraints clabel12 = new GridBagConstraints();
		 jLBlabel12 = new JLabel("875");
		 jLBlabel12.setName("label12");
		jLBlabel12.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel12.setFocusCycleRoot(false);
		 jLBlabel12.setFocusable(false);
		 jLBlabel12.setRequestFocusEnabled(false);
		 jLBlabel12.setVerifyInputWhenFocusTarget(false);
		clabel12.anchor = GridBagConstraints.EAST;
		clabel12.fill = GridBagConstraints.NONE;
		clabel12.gridheight = 1;
		clabel12.gridwidth = 1;
		clabel12.gridx = 5;
		clabel12.gridy = 9;
		clabel12.ipadx = 0;
		clabel12.ipady = 0;
		clabel12.weightx = 0;
		clabel12.weighty = 0;
		clabel12.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel12.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel12, clabel12);
		
		GridBagConstraints ctextpane12 = new GridBagConstraints();
		 jTPtextpane12 = new JTextPaneRaya();
		// Third setFormato argument is false here, unlike the other single-line description panes.
		jTPtextpane12.setFormato(0, false, false, false, false);
		jTPtextpane12.setName("textpane12");
		 jTPtextpane12.setText("NIF del arrendador:");
		jTPtextpane12.setEditable( false);
		 jTPtextpane12.setFocusCycleRoot(false);
		 jTPtextpane12.setFocusable(false);
		 jTPtextpane12.setRequestFocusEnabled(false);
		 jTPtextpane12.setOpaque(false);
		 jTPtextpane12.setVerifyInputWhenFocusTarget(false);
		ctextpane12.anchor = GridBagConstraints.WEST;
		ctextpane12.fill = GridBagConstraints.HORIZONTAL;
		ctextpane12.gridheight = 1;
		ctextpane12.gridwidth = 1;
		ctextpane12.gridx = 1;
		ctextpane12.gridy = 8;
		ctextpane12.ipadx = 0;
		ctextpane12.ipady = 0;
		ctextpane12.weightx = 0;
		ctextpane12.weighty = 0;
		ctextpane12.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane12, ctextpane12);
		
		GridBagConstraints clabel13 = new GridBagConstraints();
		 // Label 943 in column 2 belongs to the NIF field in column 3, not to an amount launcher.
		 jLBlabel13 = new JLabel("943");
		 jLBlabel13.setName("label13");
		jLBlabel13.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel13.setFocusCycleRoot(false);
		 jLBlabel13.setFocusable(false);
		 jLBlabel13.setRequestFocusEnabled(false);
		 jLBlabel13.setVerifyInputWhenFocusTarget(false);
		clabel13.anchor = GridBagConstraints.EAST;
		clabel13.fill = GridBagConstraints.NONE;
		clabel13.gridheight = 1;
		clabel13.gridwidth = 1;
		clabel13.gridx = 2;
		clabel13.gridy = 8;
		clabel13.ipadx = 0;
		clabel13.ipady = 0;
		clabel13.weightx = 0;
		clabel13.weighty = 0;
		clabel13.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel13.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel13, clabel13);
		
		GridBagConstraints cNIFCL = new GridBagConstraints();
		 jTFNIFCL = new JTextField("");
		 jTFNIFCL.setName("NIFCL");
		jTFNIFCL.setColumns(7);
		 jTFNIFCL.setToolTipText("Castilla y León: NIF del arrendador de su vivienda habitual");
		 jTFNIFCL.getAccessibleContext().setAccessibleName("Castilla y León: NIF del arrendador de su vivienda habitual");
		 jTFNIFCL.getAccessibleContext().setAccessibleDescription("Castilla y León: NIF del arrendador de su vivienda habitual");
		cNIFCL.anchor = GridBagConstraints.WEST;
		cNIFCL.fill = GridBagConstraints.NONE;
		cNIFCL.gridheight = 1;
		cNIFCL.gridwidth = 1;
		cNIFCL.gridx = 3;
		cNIFCL.gridy = 8;
		cNIFCL.ipadx = 0;
		cNIFCL.ipady = 0;
		cNIFCL.weightx = 0;
		cNIFCL.weighty = 0;
		cNIFCL.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTFNIFCL, cNIFCL);
		
		GridBagConstraints ctextpane13 = new GridBagConstraints();
		 jTPtextpane13 = new JTextPaneRaya();
		jTPtextpane13.setFormato(0, false, true, false, false);
		jTPtextpane13.setName("textpane13");
		 // Amount caption in column 4, just left of the 874 label and the CL9 field on the same
		 // row.
		 jTPtextpane13.setText("Importe de la deducción");
		jTPtextpane13.setEditable( false);
		 jTPtextpane13.setFocusCycleRoot(false);
		 jTPtextpane13.setFocusable(false);
		 jTPtextpane13.setRequestFocusEnabled(false);
		 jTPtextpane13.setOpaque(false);
		 jTPtextpane13.setVerifyInputWhenFocusTarget(false);
		ctextpane13.anchor = GridBagConstraints.WEST;
		ctextpane13.fill = GridBagConstraints.HORIZONTAL;
		ctextpane13.gridheight = 1;
		ctextpane13.gridwidth = 1;
		ctextpane13.gridx = 4;
		ctextpane13.gridy = 8;
		ctextpane13.ipadx = 20;
		ctextpane13.ipady = 0;
		ctextpane13.weightx = 0;
		ctextpane13.weighty = 0;
		ctextpane13.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane13, ctextpane13);
		
		GridBagConstraints ctextpane15 = new GridBagConstraints();
		 // The count 2 matches the two segment indices, 0 and 1, used by setText and setFormato
		 // below; segment 0 is the heading and segment 1 the formula note.
		 jTPtextpane15 = new AEATJTextPane("textpane15", 2);
		jTPtextpane15.setText( 0 , "Total deducciones autonómicas");
		jTPtextpane15.setFormato( 0 , 3, false, false, false, false);
		// The note names the labels shown on rows 0 to 10 (866 to 875 and 565); nothing in this
		// class adds those values, it only displays the formula.
		jTPtextpane15.setText( 1 , "(suma de las casillas [866] a [875] + [565] )");
		jTPtextpane15.setFormato( 1 , 0, false, true, false, false);
		 jTPtextpane15.setFocusCycleRoot(false);
		 jTPtextpane15.setFocusable(false);
		 jTPtextpane15.setRequestFocusEnabled(false);
		 jTPtextpane15.setOpaque(false);
		 jTPtextpane15.setVerifyInputWhenFocusTarget(false);
		ctextpane15.anchor = GridBagConstraints.WEST;
		ctextpane15.fill = GridBagConstraints.HORIZONTAL;
		ctextpane15.gridheight = 1;
		ctextpane15.gridwidth = 5;
		ctextpane15.gridx = 0;
		ctextpane15.gridy = 11;
		ctextpane15.ipadx = 0;
		ctextpane15.ipady = 0;
		ctextpane15.weightx = 0;
		ctextpane15.weighty = 0;
		ctextpane15.insets = new java.awt.Insets(10,0,0,0);
		caja.add(jTPtextpane15, ctextpane15);
		
		GridBagConstraints cCL2 = new GridBagConstraints();
		 // CL2 to CL10 follow the CL1 pattern, one per row from 1 to 9, each in column 6 and
		 // centered.
		 lvCL2 = new AEATLVIrpf( true);
		 lvCL2.setName("CL2");
		lvCL2.setColumns(12);
		 lvCL2.setToolTipText("Castilla y León: Deducción por nacimiento o adopción de hijos");
		 lvCL2.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por nacimiento o adopción de hijos");
		 lvCL2.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por nacimiento o adopción de hijos");
		cCL2.anchor = GridBagConstraints.CENTER;
		cCL2.fill = GridBagConstraints.NONE;
		cCL2.gridheight = 1;
		cCL2.gridwidth = 1;
		cCL2.gridx = 6;
		cCL2.gridy = 1;
		cCL2.ipadx = 0;
		cCL2.ipady = 0;
		cCL2.weightx = 0;
		cCL2.weighty = 0;
		cCL2.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL2, cCL2);
		
		GridBagConstraints cCL3 = new GridBagConstraints();
		 lvCL3 = new AEATLVIrpf( true);
		 lvCL3.setName("CL3");
		lvCL3.setColumns(12);
		 lvCL3.setToolTipText("Castilla y León: Deducción por adopción internacional");
		 lvCL3.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por adopción internacional");
		 lvCL3.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por adopción internacional");
		cCL3.anchor = GridBagConstraints.CENTER;
		cCL3.fill = GridBagConstraints.NONE;
		cCL3.gridheight = 1;
		cCL3.gridwidth = 1;
		cCL3.gridx = 6;
		cCL3.gridy = 2;
		cCL3.ipadx = 0;
		cCL3.ipady = 0;
		cCL3.weightx = 0;
		cCL3.weighty = 0;
		cCL3.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL3, cCL3);
		
		GridBagConstraints cCL4 = new GridBagConstraints();
		 lvCL4 = new AEATLVIrpf( true);
		 lvCL4.setName("CL4");
		lvCL4.setColumns(12);
		 lvCL4.setToolTipText("Castilla y León: Deducción por cuidado de hijos menores");
		 lvCL4.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por cuidado de hijos menores");
		 lvCL4.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por cuidado de hijos menores");
		cCL4.anchor = GridBagConstraints.CENTER;
		cCL4.fill = GridBagConstraints.NONE;
		cCL4.gridheight = 1;
		cCL4.gridwidth = 1;
		cCL4.gridx = 6;
		cCL4.gridy = 3;
		cCL4.ipadx = 0;
		cCL4.ipady = 0;
		cCL4.weightx = 0;
		cCL4.weighty = 0;
		cCL4.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL4, cCL4);
		
		GridBagConstraints cCL5 = new GridBagConstraints();
		 lvCL5 = new AEATLVIrpf( true);
		 lvCL5.setName("CL5");
		lvCL5.setColumns(12);
		 lvCL5.setToolTipText("Castilla y León: Deducción por contribuyentes de 65 años o más afectados por minusvalía");
		 lvCL5.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por contribuyentes de 65 años o más afectados por minusvalía");
		 lvCL5.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por contribuyentes de 65 años o más afectados por minusvalía");
		cCL5.anchor = GridBagConstraints.CENTER;
		cCL5.fill = GridBagConstraints.NONE;
		cCL5.gridheight = 1;
		cCL5.gridwidth = 1;
		cCL5.gridx = 6;
		cCL5.gridy = 4;
		cCL5.ipadx = 0;
		cCL5.ipady = 0;
		cCL5.weightx = 0;
		cCL5.weighty = 0;
		cCL5.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL5, cCL5);
		
		GridBagConstraints cCL6 = new GridBagConstraints();
		 lvCL6 = new AEATLVIrpf( true);
		 lvCL6.setName("CL6");
		lvCL6.setColumns(12);
		 lvCL6.setToolTipText("Castilla y León: Deducción por adquisición de viviendas por jóvenes en núcleos rurales");
		 lvCL6.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por adquisición de viviendas por jóvenes en núcleos rurales");
		 lvCL6.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por adquisición de viviendas por jóvenes en núcleos rurales");
		cCL6.anchor = GridBagConstraints.CENTER;
		cCL6.fill = GridBagConstraints.NONE;
		cCL6.gridheight = 1;
		cCL6.gridwidth = 1;
		cCL6.gridx = 6;
		cCL6.gridy = 5;
		cCL6.ipadx = 0;
		cCL6.ipady = 0;
		cCL6.weightx = 0;
		cCL6.weighty = 0;
		cCL6.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL6, cCL6);
		
		GridBagConstraints cCL7 = new GridBagConstraints();
		 lvCL7 = new AEATLVIrpf( true);
		 lvCL7.setName("CL7");
		lvCL7.setColumns(12);
		 lvCL7.setToolTipText("Castilla y León: Deducción por cantidades donadas a fundaciones de Castilla y León y para la recuperación del patrimonio histórico, cultural y natural");
		 lvCL7.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por cantidades donadas a fundaciones de Castilla y León y para la recuperación del patrimonio histórico, cultural y natural");
		 lvCL7.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por cantidades donadas a fundaciones de Castilla y León y para la recuperación del patrimonio histórico, cultural y natural");
		cCL7.anchor = GridBagConstraints.CENTER;
		cCL7.fill = GridBagConstraints.NONE;
		cCL7.gridheight = 1;
		cCL7.gridwidth = 1;
		cCL7.gridx = 6;
		cCL7.gridy = 6;
		cCL7.ipadx = 0;
		cCL7.ipady = 0;
		cCL7.weightx = 0;
		cCL7.weighty = 0;
		cCL7.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL7, cCL7);
		
		GridBagConstraints cCL8 = new GridBagConstraints();
		 lvCL8 = new AEATLVIrpf( true);
		 lvCL8.setName("CL8");
		lvCL8.setColumns(12);
		 lvCL8.setToolTipText("Castilla y León: Deducción por cantidades invertidas en la recuperación del patrimonio histórico, cultural y natural");
		 lvCL8.getAccessibleContext().setAccessibleName("Castilla y León: Deducción por cantidades invertidas en la recuperación del patrimonio histórico, cultural y natural");
		 lvCL8.getAccessibleContext().setAccessibleDescription("Castilla y León: Deducción por cantidades invertidas en la recuperación del patrimonio histórico, cultural y natural");
		cCL8.anchor = GridBagConstraints.CENTER;
		cCL8.fill = GridBagConstraints.NONE;
		cCL8.gridheight = 1;
		cCL8.gridwidth = 1;
		cCL8.gridx = 6;
		cCL8.gridy = 7;
		cCL8.ipadx = 0;
		cCL8.ipady = 0;
		cCL8.weightx = 0;
		cCL8.weighty = 0;
		cCL8.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL8, cCL8);
		
		GridBagConstraints cCL9 = new GridBagConstraints();
		 lvCL9 = new AEATLVIrpf( true);
		 lvCL9.setName("CL9");
		lvCL9.setColumns(12);
		 lvCL9.setToolTipText("Castilla y León:  Deducción por alquiler de vivienda habitual para jóvenes");
		 lvCL9.getAccessibleContext().setAccessibleName("Castilla y León:  Deducción por alquiler de vivienda habitual para jóvenes");
		 lvCL9.getAccessibleContext().setAccessibleDescription("Castilla y León:  Deducción por alquiler de vivienda habitual para jóvenes");
		cCL9.anchor = GridBagConstraints.CENTER;
		cCL9.fill = GridBagConstraints.NONE;
		cCL9.gridheight = 1;
		cCL9.gridwidth = 1;
		cCL9.gridx = 6;
		cCL9.gridy = 8;
		cCL9.ipadx = 0;
		cCL9.ipady = 0;
		cCL9.weightx = 0;
		cCL9.weighty = 0;
		cCL9.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL9, cCL9);
		
		GridBagConstraints cCL10 = new GridBagConstraints();
		 lvCL10 = new AEATLVIrpf( true);
		 lvCL10.setName("CL10");
		lvCL10.setColumns(12);
		 lvCL10.setToolTipText("Castilla y León:  Deducción para el fomento del autoempleo de las mujeres y de los jóvenes");
		 lvCL10.getAccessibleContext().setAccessibleName("Castilla y León:  Deducción para el fomento del autoempleo de las mujeres y de los jóvenes");
		 lvCL10.getAccessibleContext().setAccessibleDescription("Castilla y León:  Deducción para el fomento del autoempleo de las mujeres y de los jóvenes");
		cCL10.anchor = GridBagConstraints.CENTER;
		cCL10.fill = GridBagConstraints.NONE;
		cCL10.gridheight = 1;
		cCL10.gridwidth = 1;
		cCL10.gridx = 6;
		cCL10.gridy = 9;
		cCL10.ipadx = 0;
		cCL10.ipady = 0;
		cCL10.weightx = 0;
		cCL10.weighty = 0;
		cCL10.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL10, cCL10);
		
		GridBagConstraints clabel14 = new GridBagConstraints();
		 // The 717 label shares row 11 and its 10-pixel top inset with the total heading and the
		 // T717CL field.
		 jLBlabel14 = new JLabel("717");
		 jLBlabel14.setName("label14");
		jLBlabel14.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel14.setFocusCycleRoot(false);
		 jLBlabel14.setFocusable(false);
		 jLBlabel14.setRequestFocusEnabled(false);
		 jLBlabel14.setVerifyInputWhenFocusTarget(false);
		clabel14.anchor = GridBagConstraints.EAST;
		clabel14.fill = GridBagConstraints.NONE;
		clabel14.gridheight = 1;
		clabel14.gridwidth = 1;
		clabel14.gridx = 5;
		clabel14.gridy = 11;
		clabel14.ipadx = 0;
		clabel14.ipady = 0;
		clabel14.weightx = 0;
		clabel14.weighty = 0;
		clabel14.insets = new java.awt.Insets(10,0,0,0);
		 jLBlabel14.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel14, clabel14);
		
		GridBagConstraints cCL11 = new GridBagConstraints();
		 lvCL11 = new AEATLVIrpf( true);
		 lvCL11.setName("CL11");
		lvCL11.setColumns(12);
		 lvCL11.setToolTipText("Castilla y León:  Deducción por inversión en instalaciones de recursos energéticos renovables y ahorro de agua en vivienda habitual");
		 lvCL11.getAccessibleContext().setAccessibleName("Castilla y León:  Deducción por inversión en instalaciones de recursos energéticos renovables y ahorro de agua en vivienda habitual");
		 lvCL11.getAccessibleContext().setAccessibleDescription("Castilla y León:  Deducción por inversión en instalaciones de recursos energéticos renovables y ahorro de agua en vivienda habitual");
		// CL11 on row 10 is anchored west, whereas CL1 to CL10 are centered; with fill NONE this
		// only changes its position when column 6 is wider than the field.
		cCL11.anchor = GridBagConstraints.WEST;
		cCL11.fill = GridBagConstraints.NONE;
		cCL11.gridheight = 1;
		cCL11.gridwidth = 1;
		cCL11.gridx = 6;
		cCL11.gridy = 10;
		cCL11.ipadx = 0;
		cCL11.ipady = 0;
		cCL11.weightx = 0;
		cCL11.weighty = 0;
		cCL11.insets = new java.awt.Insets(0,0,0,0);
		caja.add(lvCL11, cCL11);
		
		GridBagConstraints clabel16 = new GridBagConstraints();
		 jLBlabel16 = new JLabel("565");
		 jLBlabel16.setName("label16");
		jLBlabel16.setHorizontalAlignment( SwingConstants.CENTER );
		 jLBlabel16.setFocusCycleRoot(false);
		 jLBlabel16.setFocusable(false);
		 jLBlabel16.setRequestFocusEnabled(false);
		 jLBlabel16.setVerifyInputWhenFocusTarget(false);
		clabel16.anchor = GridBagConstraints.EAST;
		clabel16.fill = GridBagConstraints.NONE;
		clabel16.gridheight = 1;
		clabel16.gridwidth = 1;
		clabel16.gridx = 5;
		clabel16.gridy = 10;
		clabel16.ipadx = 0;
		clabel16.ipady = 0;
		clabel16.weightx = 0;
		clabel16.weighty = 0;
		clabel16.insets = new java.awt.Insets(0,0,0,0);
		 jLBlabel16.setBorder( BorderFactory.createLineBorder( Color.black ));
		caja.add(jLBlabel16, clabel16);
		
		GridBagConstraints ctextpane17 = new GridBagConstraints();
		 // textpane17 describes row 10 (label 565, CL11) although it is added after the row 9
		 // pane; the add order does not affect placement because gridx and gridy are set
		 // explicitly.
		 jTPtextpane17 = new JTextPaneRaya();
		jTPtextpane17.setFormato(0, false, true, false, false);
		jTPtextpane17.setName("textpane17");
		 jTPtextpane17.setText("Por inversión en instalaciones de recursos energéticos renovables y ahorro de agua en vivienda habitual");
		jTPtextpane17.setEditable( false);
		 jTPtextpane17.setFocusCycleRoot(false);
		 jTPtextpane17.setFocusable(false);
		 jTPtextpane17.setRequestFocusEnabled(false);
		 jTPtextpane17.setOpaque(false);
		 jTPtextpane17.setVerifyInputWhenFocusTarget(false);
		ctextpane17.anchor = GridBagConstraints.WEST;
		ctextpane17.fill = GridBagConstraints.HORIZONTAL;
		ctextpane17.gridheight = 1;
		ctextpane17.gridwidth = 5;
		ctextpane17.gridx = 0;
		ctextpane17.gridy = 10;
		ctextpane17.ipadx = 0;
		ctextpane17.ipady = 0;
		ctextpane17.weightx = 0;
		ctextpane17.weighty = 0;
		ctextpane17.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane17, ctextpane17);
		
		GridBagConstraints ctextpane18 = new GridBagConstraints();
		 // Row 9 description, paired with label 875 and CL10.
		 jTPtextpane18 = new JTextPaneRaya();
		jTPtextpane18.setFormato(0, false, true, false, false);
		jTPtextpane18.setName("textpane18");
		 jTPtextpane18.setText("Para el fomento del autoempleo de las mujeres y los jóvenes");
		jTPtextpane18.setEditable( false);
		 jTPtextpane18.setFocusCycleRoot(false);
		 jTPtextpane18.setFocusable(false);
		 jTPtextpane18.setRequestFocusEnabled(false);
		 jTPtextpane18.setOpaque(false);
		 jTPtextpane18.setVerifyInputWhenFocusTarget(false);
		ctextpane18.anchor = GridBagConstraints.WEST;
		ctextpane18.fill = GridBagConstraints.HORIZONTAL;
		ctextpane18.gridheight = 1;
		ctextpane18.gridwidth = 5;
		ctextpane18.gridx = 0;
		ctextpane18.gridy = 9;
		ctextpane18.ipadx = 0;
		ctextpane18.ipady = 0;
		ctextpane18.weightx = 0;
		ctextpane18.weighty = 0;
		ctextpane18.insets = new java.awt.Insets(0,0,0,0);
		caja.add(jTPtextpane18, ctextpane18);
	}

	/**
	 * Sends a state code for each of CL1 to CL11 to the engine of the current declaration, then
	 * loads the panel's components through the list and refreshes the data flag. The return value
	 * is the list's load result.
	 */
	public boolean cargar()
	{
		Declarantes d = null;
		
		try{
			// If cualDeclaracion throws, the exception is logged and the variable stays null;
			// irDeclaracion is still called with null, and since null matches none of the three
			// comparisons below, the else branch runs.
			d = FuncionesRenta.cualDeclaracion();
		}catch (Exception re){
			AEATLogger.getLogger().fatal(re);
		}
		
		IMotor m = FuncionesRenta.irDeclaracion(d);

		// Hijo1, Hijo2 and UnidadFamiliar share this branch; any other declarant value goes to the
		// else branch.
		if (d==Declarantes.Hijo1  || d==Declarantes.Hijo2|| d==Declarantes.UnidadFamiliar)		
		    {
			
			m.establecerEstado("CL1", 254);
			m.establecerEstado("CL2", 254);
			m.establecerEstado("CL3", 254);
			m.establecerEstado("CL4", 254);
			m.establecerEstado("CL5", 254);
			m.establecerEstado("CL6", 254);
			m.establecerEstado("CL7", 254);
			m.establecerEstado("CL8", 254);
			m.establecerEstado("CL9", 254);
			
			// CL10 is the only name whose code differs inside this branch. For example, Hijo1
			// gives code 254 to CL1 to CL9 and CL11 but 255 to CL10, while UnidadFamiliar gives
			// 254 to all eleven.
			if(d==Declarantes.UnidadFamiliar)
				m.establecerEstado("CL10", 254);
			else
				m.establecerEstado("CL10", 255);
			
			
			m.establecerEstado("CL11", 254);
		    }
		   else
		    {
			// Every declarant outside the three above gets code 255 for all eleven names.
			m.establecerEstado("CL1", 255);
			m.establecerEstado("CL2", 255);
			m.establecerEstado("CL3", 255);
			m.establecerEstado("CL4", 255);
			m.establecerEstado("CL5", 255);
			m.establecerEstado("CL6", 255);
			m.establecerEstado("CL7", 255);
			m.establecerEstado("CL8", 255);
			m.establecerEstado("CL9", 255);
			m.establecerEstado("CL10", 255);
			m.establecerEstado("CL11", 255);
		    }

		// States are set before the list loads, so loading runs with them already in place;
		// tieneContenido then updates the inherited data flag, and its own return value is not
		// used here.
		boolean arg=mlComponentes.cargar();
		tieneContenido();
		return arg;
	}

	/**
	 * Does nothing, so this panel never moves focus when it is shown.
	 */
	public void setInitialFocus(){}
	
	public String raiz()
	{
		// The root comes entirely from the component list.
		return mlComponentes.raiz();
	}

	/**
	 * Stores the list's content answer in the inherited flag and returns the flag as read back
	 * through isTieneDatos.
	 */
	public boolean tieneContenido()
	{
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}
	
	public boolean getError()
	{
		// Error state is taken from the component list; the panel adds no checks of its own.
		return mlComponentes.getError();
	}

	/**
	 * Does nothing; restoring values is left to whatever the component list and engine hold.
	 */
	public void restaurarValoresIniciales(){}
	
	/**
	 * Does nothing; the panel releases no resources of its own here.
	 */
	public void liberaRecursos(){}
}
