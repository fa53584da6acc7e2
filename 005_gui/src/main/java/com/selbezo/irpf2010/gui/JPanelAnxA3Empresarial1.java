/*
 * Lays out a Swing form for the Canary Islands investment regime deductions: a row per deduction
 * type, with columns for a limit text, a prior balance or 2010 deduction, a numbered box, the
 * amount applied and the amount pending. The constructor runs initComponents, which creates every
 * component and places it on a GridBagLayout grid of seven columns and fourteen rows. It then sets
 * an image on the pane in column 1, sizes the panel and calls establecerAyuda. That method gives
 * the eleven lv fields one shared help topic and then calls AEATHerramientas.initHelp;
 * traducirPanel repeats only that step. Nothing in the class reads or checks the entered amounts.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * A JPanelRenta subclass whose only state is its child components: each field below is assigned
 * once in initComponents, and afterwards only the constructor and establecerAyuda use them.
 * Because the class is final it cannot be subclassed, so the constructor's call to the public
 * method establecerAyuda can never reach an override in a subclass that is not yet initialised.
 */
public final class JPanelAnxA3Empresarial1 extends JPanelRenta {

	/**
	 * Fixed serialization id; JPanel is Serializable, so changing this value makes instances
	 * serialized earlier incompatible with this class.
	 */
	private static final long serialVersionUID = 6412989855447987412L;

	/**
	 * Heading of the prior-years block at row 0, column 0. Row 0 also holds the column titles in
	 * textpane1 to textpane4, so it doubles as the table header for rows 1 and 2.
	 */
	private JTextPaneRaya jTPtextpane0;

	/**
	 * Column title at row 0 over column 2, the column that holds the limit texts textpane8,
	 * textpane22 and textpane21.
	 */
	private JTextPaneRaya jTPtextpane1;

	/**
	 * Column title at row 0 over column 3. GridBagLayout sizes a column to its widest cell
	 * including insets, so this pane's 20-pixel right inset widens column 3 for every row.
	 */
	private JTextPaneRaya jTPtextpane2;

	/**
	 * Column title at row 0 spanning columns 4 and 5, so it sits over both the numbered boxes and
	 * the applied-amount fields beside them.
	 */
	private JTextPaneRaya jTPtextpane3;

	/**
	 * Column title at row 0 over column 6, above the pending-amount fields.
	 */
	private JTextPaneRaya jTPtextpane4;

	/**
	 * Description for row 1 at column 0. Its weightx of 0.5 is the only non-zero weight in the
	 * panel, so column 0 takes all horizontal space beyond the preferred sizes and the numeric
	 * columns keep their width.
	 */
	private JTextPaneRaya jTPtextpane5;

	/**
	 * Description for row 2 at column 0, the second and last row of the prior-years block.
	 */
	private JTextPaneRaya jTPtextpane6;

	/**
	 * Heading at row 3, column 0, which opens the 2010 block; the same row carries the second set
	 * of column titles in textpane9 to textpane11.
	 */
	private JTextPaneRaya jTPtextpane7;

	/**
	 * Limit text for row 1 in column 2; rows 2 to 11 share textpane22, and row 12 uses textpane21.
	 */
	private JTextPaneRaya jTPtextpane8;

	/**
	 * Bordered box showing 968 in column 4, row 1, anchored to the east edge of its cell so it
	 * sits against the applied-amount field in column 5.
	 */
	private JLabel jLBlabel0;

	/**
	 * Bordered box showing 969 in column 4, row 2.
	 */
	private JLabel jLBlabel1;

	/**
	 * Column title at row 3 over column 3. It takes the place of the row 0 title for rows 4 to 12
	 * and has the same right inset as textpane2.
	 */
	private JTextPaneRaya jTPtextpane9;

	/**
	 * Column title at row 3 spanning columns 4 and 5, the 2010-block counterpart of textpane3.
	 */
	private JTextPaneRaya jTPtextpane10;

	/**
	 * Column title at row 3 over column 6, the 2010-block counterpart of textpane4.
	 */
	private JTextPaneRaya jTPtextpane11;

	/**
	 * Bordered box showing 970 in column 4, row 4; boxes 970 to 978 run down rows 4 to 12, one per
	 * row.
	 */
	private JLabel jLBlabel2;

	/**
	 * Box 971, column 4, row 5.
	 */
	private JLabel jLBlabel3;

	/**
	 * Box 972, column 4, row 6.
	 */
	private JLabel jLBlabel4;

	/**
	 * Box 973, column 4, row 7.
	 */
	private JLabel jLBlabel5;

	/**
	 * Box 974, column 4, row 8.
	 */
	private JLabel jLBlabel6;

	/**
	 * Box 975, column 4, row 9.
	 */
	private JLabel jLBlabel7;

	/**
	 * Box 976, column 4, row 10.
	 */
	private JLabel jLBlabel8;

	/**
	 * Box 977, column 4, row 11.
	 */
	private JLabel jLBlabel9;

	/**
	 * Box 978, column 4, row 12, the last numbered box in the grid.
	 */
	private JLabel jLBlabel10;

	/**
	 * Description for row 4 at column 0, the article 35 deduction. Rows 4 to 11 each hold one such
	 * pane, in order from textpane12 to textpane19.
	 */
	private JTextPaneRaya jTPtextpane12;

	/**
	 * Description for row 5, the article 36 deduction.
	 */
	private JTextPaneRaya jTPtextpane13;

	/**
	 * Description for row 6, the article 37 deduction.
	 */
	private JTextPaneRaya jTPtextpane14;

	/**
	 * Description for row 7, the article 38 deduction.
	 */
	private JTextPaneRaya jTPtextpane15;

	/**
	 * Description for row 8, the article 39 deduction.
	 */
	private JTextPaneRaya jTPtextpane16;

	/**
	 * Description for row 9, the article 40 deduction.
	 */
	private JTextPaneRaya jTPtextpane17;

	/**
	 * Description for row 10, the article 41 deduction.
	 */
	private JTextPaneRaya jTPtextpane18;

	/**
	 * Description for row 11, the article 43 deduction, which is the last row covered by the
	 * shared limit text textpane22.
	 */
	private JTextPaneRaya jTPtextpane19;

	/**
	 * Description for row 12 at column 0. It gets the same first setFormato argument, 3, as the
	 * headings textpane0 and textpane7, although its row holds input fields.
	 */
	private JTextPaneRaya jTPtextpane20;

	/**
	 * Limit text for row 12 in column 2, the only row below the block that shares textpane22.
	 */
	private JTextPaneRaya jTPtextpane21;

	/**
	 * Limit text spanning rows 2 to 11 in column 2; its asterisk points to the footnote in
	 * textpane23. With fill NONE and anchor CENTER it sits vertically centred across that span.
	 */
	private JTextPaneRaya jTPtextpane22;

	/**
	 * Footnote at row 13 spanning all seven columns, set off from the table by a 20-pixel top
	 * inset.
	 */
	private JTextPaneRaya jTPtextpane23;

	/**
	 * Applied amount for row 1, column 5. Like lvM22AFS it has a 20-pixel right inset, which
	 * widens column 5 for every row.
	 */
	private JTextField jTFM22AFA;

	/**
	 * Pending amount for row 1, column 6.
	 */
	private JTextField jTFM22AFP;

	/**
	 * Applied amount for row 2, column 5.
	 */
	private JTextField jTFM22RMA;

	/**
	 * Pending amount for row 2, column 6.
	 */
	private JTextField jTFM22RMP;

	/**
	 * Applied amount for the article 35 row, row 4, column 5.
	 */
	private JTextField jTFM22ICA;

	/**
	 * Pending amount for row 4, column 6.
	 */
	private JTextField jTFM22ICP;

	/**
	 * Applied amount for the article 36 row, row 5.
	 */
	private JTextField jTFM22TIA;

	/**
	 * Pending amount for row 5.
	 */
	private JTextField jTFM22TIP;

	/**
	 * Applied amount for the article 37 row, row 6.
	 */
	private JTextField jTFM22AEA;

	/**
	 * Pending amount for row 6.
	 */
	private JTextField jTFM22AEP;

	/**
	 * Applied amount for the article 38 row, row 7.
	 */
	private JTextField jTFM22A38A;

	/**
	 * Pending amount for row 7. The component name set on it is M22A38P, which is spelled
	 * differently from this Java field.
	 */
	private JTextField jTFM2A238P;

	/**
	 * Applied amount for the article 39 row, row 8.
	 */
	private JTextField jTFM22MAA;

	/**
	 * Pending amount for row 8.
	 */
	private JTextField jTFM22MAP;

	/**
	 * Applied amount for the article 40 row, row 9.
	 */
	private JTextField jTFM22FPA;

	/**
	 * Pending amount for row 9.
	 */
	private JTextField jTFM22FPP;

	/**
	 * Applied amount for the article 41 row, row 10.
	 */
	private JTextField jTFM22CEA;

	/**
	 * Pending amount for row 10.
	 */
	private JTextField jTFM22CEP;

	/**
	 * Applied amount for the article 43 row, row 11.
	 */
	private JTextField jTFM22PPA;

	/**
	 * Pending amount for row 11.
	 */
	private JTextField jTFM22PPP;

	/**
	 * Applied amount for row 12, column 5.
	 */
	private JTextField jTFM22ADA;

	/**
	 * Pending amount for row 12, column 6, the last input field in the grid.
	 */
	private JTextField jTFM22ADP;


	/**
	 * Column 3 entry for row 1, under the Saldo anterior title. It is built as an AEATLVIrpf, so
	 * that class is assignable to AEATLanzaVentana. All eleven lv fields follow this pattern, and
	 * in this class they are the only components given a help topic.
	 */
	private AEATLanzaVentana lvM22AFS;

	/**
	 * Column 3 entry for row 2.
	 */
	private AEATLanzaVentana lvM22RMS;

	/**
	 * Column 3 entry for row 4, under the Deducción 2010 title.
	 */
	private AEATLanzaVentana lvM22ICS;

	/**
	 * Column 3 entry for row 5.
	 */
	private AEATLanzaVentana lvM22TIS;

	/**
	 * Column 3 entry for row 6.
	 */
	private AEATLanzaVentana lvM22AES;

	/**
	 * Column 3 entry for row 7.
	 */
	private AEATLanzaVentana lvM22A38S;

	/**
	 * Column 3 entry for row 8.
	 */
	private AEATLanzaVentana lvM22MAS;

	/**
	 * Column 3 entry for row 9.
	 */
	private AEATLanzaVentana lvM22FPS;

	/**
	 * Column 3 entry for row 10.
	 */
	private AEATLanzaVentana lvM22CES;

	/**
	 * Column 3 entry for row 11.
	 */
	private AEATLanzaVentana lvM22PPS;

	/**
	 * Column 3 entry for row 12.
	 */
	private AEATLanzaVentana lvM22ADS;

	/**
	 * Pane in column 1, spanning rows 2 to 11, that carries the image set in the constructor; its
	 * text stays empty.
	 */
	private JTextPaneRaya jTPtextpane24;

	/**
	 * Order matters here. initComponents must run first because it creates jTPtextpane24 and the
	 * lv fields: calling setImagen before it would throw a NullPointerException. Running
	 * establecerAyuda before it would hit null fields, and its catch block would log that
	 * exception rather than propagate it, leaving no help attached.
	 */
	public JPanelAnxA3Empresarial1() {

		// Inicialización de los componentes del panel
		initComponents();
		// Placed after initComponents because the pane stays null until that method creates it.
		jTPtextpane24.setImagen("llaveVH.png");
		// Sets an initial size of 783 by 420 pixels. When the panel sits in a container that has a
		// layout manager, that manager's next layout pass sets the final bounds instead.
		setSize(783,420);
		// añadir y cargar la ayuda al JPanel
		establecerAyuda();

	}//constructor

	/**
	 * Asigna el tema de ayuda a cada campo con ventana asociada.
	 */
	public void establecerAyuda() {
		// Every call, including initHelp, sits in one try block. The first RuntimeException
		// therefore skips every later putClientProperty and the initHelp call: fields further down
		// this list get no topic, while the ones already set keep theirs.
		try{
			// Establecer ayudas

			lvM22AFS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			// Every field looks up the same key, so all eleven share one help topic; giving a
			// field its own topic only needs a different key in its call. The key is looked up
			// again for each field rather than once.
			lvM22RMS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			// Putting HELPTOPIC again replaces the value already stored under that key, so
			// repeated runs from traducirPanel overwrite the topic instead of adding to it.
			lvM22ICS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			lvM22TIS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			lvM22AES.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			// The field for the article 38 row; its help entry matches the others even though its
			// pending partner in column 6 has a differently spelled Java field.
			lvM22A38S.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			lvM22MAS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			lvM22FPS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			lvM22CES.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			lvM22PPS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));
			// The row 12 entry is the last one set, so it is the first to miss its topic if any
			// earlier lookup throws.
			lvM22ADS.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"iirgimenespecialparainversionesencanariasart94ley201991"));

			// Called last, once every HELPTOPIC property is in place. If it were moved earlier it
			// would run while some fields still had no topic, or on a repeat run still carried the
			// old one.
			AEATHerramientas.initHelp(this);

		} catch (RuntimeException e) {
			// The exception is logged at fatal level and not rethrown, so the constructor and
			// traducirPanel return normally even when help setup fails.
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e); }

	}//establecerAyuda

	/**
	 *
	 * @see com.selbezo.componentes.JPanelRenta#traducirPanel()
	 */
	@Override
	public void traducirPanel() {

	// Añadir la ayuda al JPanel
			establecerAyuda();

	}//traducirPanel

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// Gives the panel its own component name, with a leading @ unlike the child names set
		// below.
		setName("@JPanelAnxA3Empresarial1");
		// These client properties are stored as strings, even the numeric- and boolean-looking
		// ones, so whatever reads them has to parse the text. GridBagLayout itself does not
		// consult them.
		putClientProperty("tamx", "7");
		putClientProperty("tamy", "14");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		// 11 equals the number of JLabel boxes built in this method (label0 to label10), and the
		// next value, 25, equals the number of JTextPaneRaya panes (textpane0 to textpane24).
		// Adding or removing either kind of component changes those counts.
		putClientProperty("indLabel", "11");
		putClientProperty("indText", "25");
		// The border starts with an empty title and gets the real one after setBorder. The panel
		// keeps a reference to this same border object, so the later setTitle still shows.
		TitledBorder border = new TitledBorder("");
		setBorder(border);
		border.setTitle("R\u00e9gimen especial para inversiones en Canarias (art.\u00ba 94 de la Ley 20/1991)"); // NOT18N
		// Column roles in the grid: column 0 holds descriptions, 1 the image pane, 2 limits, 3 the
		// lv entries, 4 numbered boxes, 5 applied amounts and 6 pending amounts. Rows run from 0
		// to 13.
		setLayout(new GridBagLayout());
		// One variable is reused, but each block assigns it a fresh GridBagConstraints. No setting
		// from one component therefore carries into the next, and every block states all the
		// values it relies on.
		java.awt.GridBagConstraints constraints;

		// Each read-only pane follows the same recipe: setFormato, a component name, fixed text,
		// then flags that keep it out of editing and keyboard focus and let the panel background
		// show through.
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(3,false,false,false,false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Deducciones de ejercicios anteriores (saldos pendientes de aplicar).");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		// Not focusable, so keyboard traversal passes over the text panes and lands only on input
		// components.
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		// With this false, moving focus onto the pane would not first run the current focus
		// owner's InputVerifier. Since the pane is never focusable here, the setting matters only
		// if focusability is turned on later.
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		// HORIZONTAL fill lets the heading stretch to the width of column 0, which grows with the
		// panel because of textpane5's weight.
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		// Zero insets are the default pattern. The blocks that differ (the column 3 and column 4-5
		// titles, the row 1 entries in columns 3 and 5, and the footnote) change only this line.
		constraints.insets = new java.awt.Insets(0,0,0,0);
		// The constraints are complete before this add. GridBagLayout copies them when the
		// component is added, so later changes to this object would not reach the component.
		add(jTPtextpane0,constraints);

		jTPtextpane1 = new JTextPaneRaya();
		// The only pane whose second setFormato argument is true.
		jTPtextpane1.setFormato(0,true,false,false,false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("L\u00edmite"); // NOT18N
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		// Column titles use CENTER with no fill, so each title keeps its preferred width and sits
		// in the middle of its column.
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane1,constraints);

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0,false,false,false,false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Saldo anterior"); // NOT18N
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		// The 20-pixel right inset leaves a gap between column 3 and the numbered boxes. Column
		// width takes the widest cell plus its insets, so the gap applies to all rows even though
		// most column 3 entries have no inset.
		constraints.insets = new java.awt.Insets(0,0,0,20);
		add(jTPtextpane2,constraints);

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0,false,false,false,false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Aplicado en esta declaraci\u00f3n"); // NOT18N
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		// Spanning two columns puts the title over both the box in column 4 and the field in
		// column 5, which sit side by side in every data row.
		constraints.gridwidth = 2;
		constraints.gridx = 4;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,20);
		add(jTPtextpane3,constraints);

		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0,false,false,false,false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Pendiente de aplicaci\u00f3n"); // NOT18N
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane4,constraints);

		jTPtextpane5 = new JTextPaneRaya();
		// Row descriptions get true as the third setFormato argument: this pane, textpane6,
		// textpane12 to textpane19, and textpane20.
		jTPtextpane5.setFormato(0,false,true,false,false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("Inversiones en la adquisici\u00f3n de activos fijos"); // NOT18N
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		// GridBagLayout gives each column the largest weightx among its cells and shares extra
		// width by those weights. Since 0.5 is the only non-zero weightx, column 0 gets all of it.
		// With every weighty at zero, the grid does not stretch vertically and stays centred.
		constraints.weightx = 0.5;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane5,constraints);

		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0,false,true,false,false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Restantes modalidades"); // NOT18N
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane6,constraints);

		jTPtextpane7 = new JTextPaneRaya();
		// First setFormato argument 3 appears only on this pane, textpane0 and textpane20.
		jTPtextpane7.setFormato(3,false,false,false,false);
		jTPtextpane7.setName("textpane7");
		jTPtextpane7.setText("Ejercicio 2010. Modalidades de la Ley del Impuesto sobre Sociedades (LIS)."); // NOT18N
		jTPtextpane7.setEditable(false);
		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane7,constraints);

		jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(0,false,false,false,false);
		jTPtextpane8.setName("textpane8");
		// Shown as is. The percentages here and in textpane21 and textpane22 are display text
		// only; no calculation in this class uses them.
		jTPtextpane8.setText("50/70%"); // NOT18N
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);
		jTPtextpane8.setFocusable(false);
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane8,constraints);

		// The box number is fixed text; only grid position links it to the entries in the same
		// row.
		jLBlabel0 = new JLabel("968"); // NOT18N
		jLBlabel0.setName("label0");
		// Anchor EAST with fill NONE pushes the label to the right edge of column 4, against the
		// column 5 field. The CENTER text alignment has no visible effect while the label keeps
		// its preferred width.
		jLBlabel0.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		// A black LineBorder, one pixel thick by default, frames the number; all eleven boxes use
		// the same border.
		jLBlabel0.setBorder(new LineBorder(Color.black));
		add(jLBlabel0,constraints);

		jLBlabel1 = new JLabel("969"); // NOT18N
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 2;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel1.setBorder(new LineBorder(Color.black));
		add(jLBlabel1,constraints);

		// Second header row: textpane9 to textpane11 repeat the row 0 titles for the 2010 block,
		// with Deducción 2010 in column 3 in place of Saldo anterior.
		jTPtextpane9 = new JTextPaneRaya();
		jTPtextpane9.setFormato(0,false,false,false,false);
		jTPtextpane9.setName("textpane9");
		jTPtextpane9.setText("Deducci\u00f3n 2010"); // NOT18N
		jTPtextpane9.setEditable(false);
		jTPtextpane9.setFocusCycleRoot(false);
		jTPtextpane9.setFocusable(false);
		jTPtextpane9.setRequestFocusEnabled(false);
		jTPtextpane9.setOpaque(false);
		jTPtextpane9.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 3;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,20);
		add(jTPtextpane9,constraints);

		jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0,false,false,false,false);
		jTPtextpane10.setName("textpane10");
		jTPtextpane10.setText("Aplicado en esta declaraci\u00f3n"); // NOT18N
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);
		jTPtextpane10.setFocusable(false);
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		// Row 3 has no numbered box, and this title covers column 4 there.
		constraints.gridwidth = 2;
		constraints.gridx = 4;
		constraints.gridy = 3;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,20);
		add(jTPtextpane10,constraints);

		jTPtextpane11 = new JTextPaneRaya();
		jTPtextpane11.setFormato(0,false,false,false,false);
		jTPtextpane11.setName("textpane11");
		jTPtextpane11.setText("Pendiente de aplicaci\u00f3n"); // NOT18N
		jTPtextpane11.setEditable(false);
		jTPtextpane11.setFocusCycleRoot(false);
		jTPtextpane11.setFocusable(false);
		jTPtextpane11.setRequestFocusEnabled(false);
		jTPtextpane11.setOpaque(false);
		jTPtextpane11.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 3;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane11,constraints);

		// Boxes 970 to 978 fill rows 4 to 12 of column 4, skipping only row 3, where textpane10
		// spans that column.
		jLBlabel2 = new JLabel("970"); // NOT18N
		jLBlabel2.setName("label2");
		jLBlabel2.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 4;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel2.setBorder(new LineBorder(Color.black));
		add(jLBlabel2,constraints);

		jLBlabel3 = new JLabel("971"); // NOT18N
		jLBlabel3.setName("label3");
		jLBlabel3.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 5;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel3.setBorder(new LineBorder(Color.black));
		add(jLBlabel3,constraints);

		jLBlabel4 = new JLabel("972"); // NOT18N
		jLBlabel4.setName("label4");
		jLBlabel4.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel4.setFocusCycleRoot(false);
		jLBlabel4.setFocusable(false);
		jLBlabel4.setRequestFocusEnabled(false);
		jLBlabel4.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 6;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel4.setBorder(new LineBorder(Color.black));
		add(jLBlabel4,constraints);

		jLBlabel5 = new JLabel("973"); // NOT18N
		jLBlabel5.setName("label5");
		jLBlabel5.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel5.setFocusCycleRoot(false);
		jLBlabel5.setFocusable(false);
		jLBlabel5.setRequestFocusEnabled(false);
		jLBlabel5.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 7;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel5.setBorder(new LineBorder(Color.black));
		add(jLBlabel5,constraints);

		jLBlabel6 = new JLabel("974"); // NOT18N
		jLBlabel6.setName("label6");
		jLBlabel6.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel6.setFocusCycleRoot(false);
		jLBlabel6.setFocusable(false);
		jLBlabel6.setRequestFocusEnabled(false);
		jLBlabel6.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 8;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel6.setBorder(new LineBorder(Color.black));
		add(jLBlabel6,constraints);

		jLBlabel7 = new JLabel("975"); // NOT18N
		jLBlabel7.setName("label7");
		jLBlabel7.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel7.setFocusCycleRoot(false);
		jLBlabel7.setFocusable(false);
		jLBlabel7.setRequestFocusEnabled(false);
		jLBlabel7.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 9;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel7.setBorder(new LineBorder(Color.black));
		add(jLBlabel7,constraints);

		jLBlabel8 = new JLabel("976"); // NOT18N
		jLBlabel8.setName("label8");
		jLBlabel8.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel8.setFocusCycleRoot(false);
		jLBlabel8.setFocusable(false);
		jLBlabel8.setRequestFocusEnabled(false);
		jLBlabel8.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 10;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel8.setBorder(new LineBorder(Color.black));
		add(jLBlabel8,constraints);

		jLBlabel9 = new JLabel("977"); // NOT18N
		jLBlabel9.setName("label9");
		jLBlabel9.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel9.setFocusCycleRoot(false);
		jLBlabel9.setFocusable(false);
		jLBlabel9.setRequestFocusEnabled(false);
		jLBlabel9.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 11;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel9.setBorder(new LineBorder(Color.black));
		add(jLBlabel9,constraints);

		jLBlabel10 = new JLabel("978"); // NOT18N
		jLBlabel10.setName("label10");
		jLBlabel10.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel10.setFocusCycleRoot(false);
		jLBlabel10.setFocusable(false);
		jLBlabel10.setRequestFocusEnabled(false);
		jLBlabel10.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.EAST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 12;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		jLBlabel10.setBorder(new LineBorder(Color.black));
		add(jLBlabel10,constraints);

		// Row descriptions textpane12 to textpane19 take rows 4 to 11 in article order 35, 36, 37,
		// 38, 39, 40, 41, 43. The lv entry and the two fields of each row share the same gridy
		// value.
		jTPtextpane12 = new JTextPaneRaya();
		jTPtextpane12.setFormato(0,false,true,false,false);
		jTPtextpane12.setName("textpane12");
		jTPtextpane12.setText("Actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS)"); // NOT18N
		jTPtextpane12.setEditable(false);
		jTPtextpane12.setFocusCycleRoot(false);
		jTPtextpane12.setFocusable(false);
		jTPtextpane12.setRequestFocusEnabled(false);
		jTPtextpane12.setOpaque(false);
		jTPtextpane12.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 4;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane12,constraints);

		jTPtextpane13 = new JTextPaneRaya();
		jTPtextpane13.setFormato(0,false,true,false,false);
		jTPtextpane13.setName("textpane13");
		jTPtextpane13.setText("Fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS)"); // NOT18N
		jTPtextpane13.setEditable(false);
		jTPtextpane13.setFocusCycleRoot(false);
		jTPtextpane13.setFocusable(false);
		jTPtextpane13.setRequestFocusEnabled(false);
		jTPtextpane13.setOpaque(false);
		jTPtextpane13.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 5;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane13,constraints);

		jTPtextpane14 = new JTextPaneRaya();
		jTPtextpane14.setFormato(0,false,true,false,false);
		jTPtextpane14.setName("textpane14");
		jTPtextpane14.setText("Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS)"); // NOT18N
		jTPtextpane14.setEditable(false);
		jTPtextpane14.setFocusCycleRoot(false);
		jTPtextpane14.setFocusable(false);
		jTPtextpane14.setRequestFocusEnabled(false);
		jTPtextpane14.setOpaque(false);
		jTPtextpane14.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 6;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane14,constraints);

		jTPtextpane15 = new JTextPaneRaya();
		jTPtextpane15.setFormato(0,false,true,false,false);
		jTPtextpane15.setName("textpane15");
		jTPtextpane15.setText("Inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS"); // NOT18N
		jTPtextpane15.setEditable(false);
		jTPtextpane15.setFocusCycleRoot(false);
		jTPtextpane15.setFocusable(false);
		jTPtextpane15.setRequestFocusEnabled(false);
		jTPtextpane15.setOpaque(false);
		jTPtextpane15.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 7;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane15,constraints);

		jTPtextpane16 = new JTextPaneRaya();
		jTPtextpane16.setFormato(0,false,true,false,false);
		jTPtextpane16.setName("textpane16");
		jTPtextpane16.setText("Inversiones medioambientales (art.\u00ba 39 de la LIS)"); // NOT18N
		jTPtextpane16.setEditable(false);
		jTPtextpane16.setFocusCycleRoot(false);
		jTPtextpane16.setFocusable(false);
		jTPtextpane16.setRequestFocusEnabled(false);
		jTPtextpane16.setOpaque(false);
		jTPtextpane16.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 8;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane16,constraints);

		jTPtextpane17 = new JTextPaneRaya();
		jTPtextpane17.setFormato(0,false,true,false,false);
		jTPtextpane17.setName("textpane17");
		jTPtextpane17.setText("Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS)"); // NOT18N
		jTPtextpane17.setEditable(false);
		jTPtextpane17.setFocusCycleRoot(false);
		jTPtextpane17.setFocusable(false);
		jTPtextpane17.setRequestFocusEnabled(false);
		jTPtextpane17.setOpaque(false);
		jTPtextpane17.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 9;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane17,constraints);

		jTPtextpane18 = new JTextPaneRaya();
		jTPtextpane18.setFormato(0,false,true,false,false);
		jTPtextpane18.setName("textpane18");
		jTPtextpane18.setText("Creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS)"); // NOT18N
		jTPtextpane18.setEditable(false);
		jTPtextpane18.setFocusCycleRoot(false);
		jTPtextpane18.setFocusable(false);
		jTPtextpane18.setRequestFocusEnabled(false);
		jTPtextpane18.setOpaque(false);
		jTPtextpane18.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 10;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane18,constraints);

		jTPtextpane19 = new JTextPaneRaya();
		jTPtextpane19.setFormato(0,false,true,false,false);
		jTPtextpane19.setName("textpane19");
		jTPtextpane19.setText("Contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS"); // NOT18N
		jTPtextpane19.setEditable(false);
		jTPtextpane19.setFocusCycleRoot(false);
		jTPtextpane19.setFocusable(false);
		jTPtextpane19.setRequestFocusEnabled(false);
		jTPtextpane19.setOpaque(false);
		jTPtextpane19.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 11;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane19,constraints);

		jTPtextpane20 = new JTextPaneRaya();
		// Formatted like a heading, with first argument 3, yet this row holds an lv entry and both
		// amount fields.
		jTPtextpane20.setFormato(3,false,true,false,false);
		jTPtextpane20.setName("textpane20");
		jTPtextpane20.setText("Ejercicio 2010. Inversiones en la adquisici\u00f3n de activos fijos"); // NOT18N
		jTPtextpane20.setEditable(false);
		jTPtextpane20.setFocusCycleRoot(false);
		jTPtextpane20.setFocusable(false);
		jTPtextpane20.setRequestFocusEnabled(false);
		jTPtextpane20.setOpaque(false);
		jTPtextpane20.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 12;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane20,constraints);

		jTPtextpane21 = new JTextPaneRaya();
		jTPtextpane21.setFormato(0,false,false,false,false);
		jTPtextpane21.setName("textpane21");
		// Limit text for the last data row only, because textpane22 stops at row 11.
		jTPtextpane21.setText("50%"); // NOT18N
		jTPtextpane21.setEditable(false);
		jTPtextpane21.setFocusCycleRoot(false);
		jTPtextpane21.setFocusable(false);
		jTPtextpane21.setRequestFocusEnabled(false);
		jTPtextpane21.setOpaque(false);
		jTPtextpane21.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 2;
		constraints.gridy = 12;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane21,constraints);

		jTPtextpane22 = new JTextPaneRaya();
		jTPtextpane22.setFormato(0,false,false,false,false);
		jTPtextpane22.setName("textpane22");
		jTPtextpane22.setText("70% (*)"); // NOT18N
		jTPtextpane22.setEditable(false);
		jTPtextpane22.setFocusCycleRoot(false);
		jTPtextpane22.setFocusable(false);
		jTPtextpane22.setRequestFocusEnabled(false);
		jTPtextpane22.setOpaque(false);
		jTPtextpane22.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		// Height 10 from row 2 covers rows 2 to 11, header row 3 included. If rows are added or
		// removed inside that range, this height must change too, or the text will span the wrong
		// rows.
		constraints.gridheight = 10;
		constraints.gridwidth = 1;
		constraints.gridx = 2;
		constraints.gridy = 2;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane22,constraints);

		jTPtextpane23 = new JTextPaneRaya();
		jTPtextpane23.setFormato(0,false,false,false,false);
		jTPtextpane23.setName("textpane23");
		jTPtextpane23.setText("(*) Cumpli\u00e9ndose las condiciones establecidas en el art\u00edculo 44.1, \u00faltimo p\u00e1rrafo, de la Ley del Impuesto sobre Sociedades, este l\u00edmite se eleva al 90 por 100.");
		jTPtextpane23.setEditable(false);
		jTPtextpane23.setFocusCycleRoot(false);
		jTPtextpane23.setFocusable(false);
		jTPtextpane23.setRequestFocusEnabled(false);
		jTPtextpane23.setOpaque(false);
		jTPtextpane23.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		// Width 7 spans columns 0 to 6, so the footnote uses the full width of the grid.
		constraints.gridwidth = 7;
		constraints.gridx = 0;
		constraints.gridy = 13;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		// The 20-pixel top inset separates the footnote from the last table row.
		constraints.insets = new java.awt.Insets(20,0,0,0);
		add(jTPtextpane23,constraints);

		// Column 3 entries are built with AEATLVIrpf(true) but typed as AEATLanzaVentana, so only
		// AEATLanzaVentana methods are called on them here. All eleven get the same constructor
		// argument.
		lvM22AFS = new AEATLVIrpf(true);
		lvM22AFS.setName("M22AFS"); // NOT18N
		// Twelve columns give every amount entry, whether lv or JTextField, the same preferred
		// width, which keeps columns 3, 5 and 6 aligned.
		lvM22AFS.setColumns(12);
		// Tooltip, accessible name and accessible description carry the same sentence, so a
		// wording change has to be made in all three calls for each entry.
		lvM22AFS.setToolTipText("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - saldo anterior");  // NOT18N
		lvM22AFS.getAccessibleContext().setAccessibleName("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - saldo anterior");  // NOT18N
		lvM22AFS.getAccessibleContext().setAccessibleDescription("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - saldo anterior");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		// Right inset 20 here, as on the row 0 title above it. Later column 3 entries have none
		// but still get the gap through the column width.
		constraints.insets = new java.awt.Insets(0,0,0,20);
		add(lvM22AFS,constraints);

		// Applied and pending amounts are plain JTextFields that start empty, and this class
		// attaches no filter, formatter or listener to them.
		jTFM22AFA = new JTextField("");
		jTFM22AFA.setName("M22AFA");
		jTFM22AFA.setColumns(12);
		jTFM22AFA.setToolTipText("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22AFA.getAccessibleContext().setAccessibleName("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22AFA.getAccessibleContext().setAccessibleDescription("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - aplicado en esta declaraci\u00f3n");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		// This inset widens column 5 for every row, in the same way the row 1 inset in column 3
		// widens that column.
		constraints.insets = new java.awt.Insets(0,0,0,20);
		add(jTFM22AFA,constraints);

		jTFM22AFP = new JTextField("");
		jTFM22AFP.setName("M22AFP");
		jTFM22AFP.setColumns(12);
		jTFM22AFP.setToolTipText("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22AFP.getAccessibleContext().setAccessibleName("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22AFP.getAccessibleContext().setAccessibleDescription("Saldo pendiente de ejercicios anteriores en Canarias: adquisici\u00f3n de activos fijos - pendiente de aplicaci\u00f3n");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22AFP,constraints);

		// Row 2 fields follow the row 1 pattern but without the right inset; row 3 is skipped
		// because it holds only titles.
		jTFM22RMA = new JTextField("");
		jTFM22RMA.setName("M22RMA");
		jTFM22RMA.setColumns(12);
		jTFM22RMA.setToolTipText("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - aplicado en esta declaraci\u00f3n ");  // NOT18N
		jTFM22RMA.getAccessibleContext().setAccessibleName("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - aplicado en esta declaraci\u00f3n "); // NOT18N
		jTFM22RMA.getAccessibleContext().setAccessibleDescription("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - aplicado en esta declaraci\u00f3n "); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 2;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22RMA,constraints);

		jTFM22RMP = new JTextField("");
		jTFM22RMP.setName("M22RMP");
		jTFM22RMP.setColumns(12);
		jTFM22RMP.setToolTipText("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22RMP.getAccessibleContext().setAccessibleName("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22RMP.getAccessibleContext().setAccessibleDescription("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 2;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22RMP,constraints);

		// From row 4 on, each article row has an applied field in column 5 and a pending field in
		// column 6. Their settings are identical apart from name, texts and gridy. A new deduction
		// row needs a description pane, a numbered box, an lv entry and both fields at one gridy,
		// plus new spans for textpane22 and textpane24.
		jTFM22ICA = new JTextField("");
		jTFM22ICA.setName("M22ICA");
		jTFM22ICA.setColumns(12);
		jTFM22ICA.setToolTipText("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22ICA.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22ICA.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 4;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22ICA,constraints);

		jTFM22ICP = new JTextField("");
		jTFM22ICP.setName("M22ICP");
		jTFM22ICP.setColumns(12);
		jTFM22ICP.setToolTipText("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22ICP.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22ICP.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 4;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22ICP,constraints);

		jTFM22TIA = new JTextField("");
		jTFM22TIA.setName("M22TIA");
		jTFM22TIA.setColumns(12);
		jTFM22TIA.setToolTipText("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22TIA.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22TIA.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 5;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22TIA,constraints);

		jTFM22TIP = new JTextField("");
		jTFM22TIP.setName("M22TIP");
		jTFM22TIP.setColumns(12);
		jTFM22TIP.setToolTipText("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22TIP.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22TIP.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 5;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22TIP,constraints);

		jTFM22AEA = new JTextField("");
		jTFM22AEA.setName("M22AEA");
		jTFM22AEA.setColumns(12);
		jTFM22AEA.setToolTipText("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22AEA.getAccessibleContext().setAccessibleName("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22AEA.getAccessibleContext().setAccessibleDescription("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 6;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22AEA,constraints);

		jTFM22AEP = new JTextField("");
		jTFM22AEP.setName("M22AEP");
		jTFM22AEP.setColumns(12);
		jTFM22AEP.setToolTipText("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22AEP.getAccessibleContext().setAccessibleName("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22AEP.getAccessibleContext().setAccessibleDescription("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 6;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22AEP,constraints);

		jTFM22A38A = new JTextField("");
		jTFM22A38A.setName("M22A38A");
		jTFM22A38A.setColumns(12);
		jTFM22A38A.setToolTipText("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22A38A.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22A38A.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 7;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22A38A,constraints);

		// The Java field is spelled jTFM2A238P, but the component name set below is M22A38P,
		// matching M22A38A and M22A38S in the same row; getName returns M22A38P.
		jTFM2A238P = new JTextField("");
		jTFM2A238P.setName("M22A38P");
		jTFM2A238P.setColumns(12);
		jTFM2A238P.setToolTipText("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM2A238P.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM2A238P.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 7;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM2A238P,constraints);

		jTFM22MAA = new JTextField("");
		jTFM22MAA.setName("M22MAA");
		jTFM22MAA.setColumns(12);
		jTFM22MAA.setToolTipText("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22MAA.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22MAA.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 8;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22MAA,constraints);

		jTFM22MAP = new JTextField("");
		jTFM22MAP.setName("M22MAP");
		jTFM22MAP.setColumns(12);
		jTFM22MAP.setToolTipText("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22MAP.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22MAP.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 8;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22MAP,constraints);

		jTFM22FPA = new JTextField("");
		jTFM22FPA.setName("M22FPA");
		jTFM22FPA.setColumns(12);
		jTFM22FPA.setToolTipText("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22FPA.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22FPA.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 9;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22FPA,constraints);

		jTFM22FPP = new JTextField("");
		jTFM22FPP.setName("M22FPP");
		jTFM22FPP.setColumns(12);
		jTFM22FPP.setToolTipText("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22FPP.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22FPP.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 9;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22FPP,constraints);

		jTFM22CEA = new JTextField("");
		jTFM22CEA.setName("M22CEA");
		jTFM22CEA.setColumns(12);
		jTFM22CEA.setToolTipText("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22CEA.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22CEA.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 10;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22CEA,constraints);

		jTFM22CEP = new JTextField("");
		jTFM22CEP.setName("M22CEP");
		jTFM22CEP.setColumns(12);
		jTFM22CEP.setToolTipText("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22CEP.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22CEP.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 10;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22CEP,constraints);

		jTFM22PPA = new JTextField("");
		jTFM22PPA.setName("M22PPA");
		jTFM22PPA.setColumns(12);
		jTFM22PPA.setToolTipText("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22PPA.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22PPA.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 11;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22PPA,constraints);

		jTFM22PPP = new JTextField("");
		jTFM22PPP.setName("M22PPP");
		jTFM22PPP.setColumns(12);
		jTFM22PPP.setToolTipText("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22PPP.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22PPP.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 11;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22PPP,constraints);

		jTFM22ADA = new JTextField("");
		jTFM22ADA.setName("M22ADA");
		jTFM22ADA.setColumns(12);
		jTFM22ADA.setToolTipText("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - aplicado en esta declaraci\u00f3n");  // NOT18N
		jTFM22ADA.getAccessibleContext().setAccessibleName("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - aplicado en esta declaraci\u00f3n"); // NOT18N
		jTFM22ADA.getAccessibleContext().setAccessibleDescription("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - aplicado en esta declaraci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 5;
		constraints.gridy = 12;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22ADA,constraints);

		jTFM22ADP = new JTextField("");
		jTFM22ADP.setName("M22ADP");
		jTFM22ADP.setColumns(12);
		jTFM22ADP.setToolTipText("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - pendiente de aplicaci\u00f3n");  // NOT18N
		jTFM22ADP.getAccessibleContext().setAccessibleName("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - pendiente de aplicaci\u00f3n"); // NOT18N
		jTFM22ADP.getAccessibleContext().setAccessibleDescription("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - pendiente de aplicaci\u00f3n"); // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 6;
		constraints.gridy = 12;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTFM22ADP,constraints);

		// The column 3 entries for rows 2 and 4 to 12 are added after every JTextField. Add order
		// does not change their cells, which come only from gridx and gridy.
		lvM22RMS = new AEATLVIrpf(true);
		lvM22RMS.setName("M22RMS"); // NOT18N
		lvM22RMS.setColumns(12);
		lvM22RMS.setToolTipText("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - saldo anterior");  // NOT18N
		lvM22RMS.getAccessibleContext().setAccessibleName("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - saldo anterior");  // NOT18N
		lvM22RMS.getAccessibleContext().setAccessibleDescription("Saldo pendiente de ejercicios anteriores en Canarias: restantes modalidades - saldo anterior");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 2;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		// Unlike lvM22AFS, this entry has no right inset; the column 3 gap still comes from the
		// wider cells above it.
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22RMS,constraints);

		lvM22ICS = new AEATLVIrpf(true);
		lvM22ICS.setName("M22ICS"); // NOT18N
		lvM22ICS.setColumns(12);
		lvM22ICS.setToolTipText("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22ICS.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22ICS.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: actividades de investigaci\u00f3n y desarrollo e innovaci\u00f3n tecnol\u00f3gica (art.\u00ba 35 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 4;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22ICS,constraints);

		lvM22TIS = new AEATLVIrpf(true);
		lvM22TIS.setName("M22TIS"); // NOT18N
		lvM22TIS.setColumns(12);
		lvM22TIS.setToolTipText("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22TIS.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22TIS.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: fomento de las tecnolog\u00edas de la informaci\u00f3n y de la comunicaci\u00f3n (art.\u00ba 36 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 5;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22TIS,constraints);

		lvM22AES = new AEATLVIrpf(true);
		lvM22AES.setName("M22AES"); // NOT18N
		lvM22AES.setColumns(12);
		lvM22AES.setToolTipText("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22AES.getAccessibleContext().setAccessibleName("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22AES.getAccessibleContext().setAccessibleDescription("Deducci\u00f3n 2010 en Canarias: Actividades de exportaci\u00f3n (art.\u00ba 37 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 6;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22AES,constraints);

		lvM22A38S = new AEATLVIrpf(true);
		lvM22A38S.setName("M22A38S"); // NOT18N
		lvM22A38S.setColumns(12);
		lvM22A38S.setToolTipText("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - deducci\u00f3n 2010");  // NOT18N
		lvM22A38S.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - deducci\u00f3n 2010");  // NOT18N
		lvM22A38S.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: inversiones o gastos a que se refiere el art\u00edculo 38 de la LIS - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 7;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22A38S,constraints);

		lvM22MAS = new AEATLVIrpf(true);
		lvM22MAS.setName("M22MAS"); // NOT18N
		lvM22MAS.setColumns(12);
		lvM22MAS.setToolTipText("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22MAS.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22MAS.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: Inversiones medioambientales (art.\u00ba 39 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 8;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22MAS,constraints);

		lvM22FPS = new AEATLVIrpf(true);
		lvM22FPS.setName("M22FPS"); // NOT18N
		lvM22FPS.setColumns(12);
		lvM22FPS.setToolTipText("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22FPS.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22FPS.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: Gastos de formaci\u00f3n profesional (art.\u00ba 40 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 9;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22FPS,constraints);

		lvM22CES = new AEATLVIrpf(true);
		lvM22CES.setName("M22CES"); // NOT18N
		lvM22CES.setColumns(12);
		lvM22CES.setToolTipText("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22CES.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		lvM22CES.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: creaci\u00f3n de empleo para trabajadores minusv\u00e1lidos (art.\u00ba 41 de la LIS) - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 10;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22CES,constraints);

		lvM22PPS = new AEATLVIrpf(true);
		lvM22PPS.setName("M22PPS"); // NOT18N
		lvM22PPS.setColumns(12);
		lvM22PPS.setToolTipText("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - deducci\u00f3n 2010");  // NOT18N
		lvM22PPS.getAccessibleContext().setAccessibleName("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - deducci\u00f3n 2010");  // NOT18N
		lvM22PPS.getAccessibleContext().setAccessibleDescription("Deducciones 2010 en Canarias: contribuciones empresariales y aportaciones a que se refiere el art\u00edculo 43 de la LIS - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 11;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22PPS,constraints);

		// Last lv entry, in row 12; establecerAyuda also sets its help topic last of the eleven.
		lvM22ADS = new AEATLVIrpf(true);
		lvM22ADS.setName("M22ADS"); // NOT18N
		lvM22ADS.setColumns(12);
		lvM22ADS.setToolTipText("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - deducci\u00f3n 2010");  // NOT18N
		lvM22ADS.getAccessibleContext().setAccessibleName("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - deducci\u00f3n 2010");  // NOT18N
		lvM22ADS.getAccessibleContext().setAccessibleDescription("Deducciones de 2010 en Canarias: Inversiones en la adquisici\u00f3n de activos fijos - deducci\u00f3n 2010");  // NOT18N
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 12;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(lvM22ADS,constraints);

		// Created last, but placed in column 1 between the descriptions and the limit texts; the
		// constructor calls setImagen on it once this method returns.
		jTPtextpane24 = new JTextPaneRaya();
		// The only pane whose fifth setFormato argument is true, and the only pane left with empty
		// text.
		jTPtextpane24.setFormato(0,false,false,false,true);
		jTPtextpane24.setName("textpane24");
		jTPtextpane24.setText("");
		jTPtextpane24.setEditable(false);
		jTPtextpane24.setFocusCycleRoot(false);
		jTPtextpane24.setFocusable(false);
		jTPtextpane24.setRequestFocusEnabled(false);
		jTPtextpane24.setOpaque(false);
		jTPtextpane24.setVerifyInputWhenFocusTarget(false);
		constraints = new java.awt.GridBagConstraints();
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		// BOTH fill stretches the pane over the full height of rows 2 to 11 and the full width of
		// column 1, so the pane covers that whole block.
		constraints.fill = java.awt.GridBagConstraints.BOTH;
		// Height 10 from row 2 matches the span of textpane22, so the image pane and the 70
		// percent text cover the same rows.
		constraints.gridheight = 10;
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		constraints.gridy = 2;
		// Internal padding widens the pane beyond its own size, so column 1 keeps a visible width
		// even though the pane holds no text.
		constraints.ipadx = 20;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets = new java.awt.Insets(0,0,0,0);
		add(jTPtextpane24,constraints);

	}//initComponents



}//JPanelAnxA3Empresarial1
