/*
 * Builds one page of a tax-return form as a Swing panel about housing investment. It has three
 * deduction rows: acquisition; construction, rehabilitation or extension; and sums deposited in
 * housing accounts. Each row has an investment amount plus state-part and regional-part deduction
 * fields, and below them sit an identification block for two housing accounts and a final
 * one-character flag field. The constructor first calls initComponents, which creates every
 * component, stores it in a field and adds it to a single GridBagLayout of ten columns and nine
 * rows; after that the constructor attaches help-topic properties to the three investment
 * components and passes the panel to AEATHerramientas.initHelp. The class registers no listeners
 * and has no accessors, and nothing here reads or checks the values typed into the fields.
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

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Declared final, so this layout cannot be changed by subclassing; every component field below is
 * assigned exactly once, inside initComponents, and is not reassigned anywhere else in the class.
 */
public final class JPanelAnxA1DedViv1 extends JPanelRenta {

	/**
	 * Fixed serialization version for the Serializable JPanel hierarchy; because it is declared
	 * rather than computed from the class shape, adding or removing fields does not by itself make
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 8125873887525002366L;
	/**
	 * Investment amount for the acquisition row at column 4, row 1; it is typed as
	 * AEATLanzaVentana but created as AEATLVIrpf, and it must exist before the constructor sets
	 * its HELPTOPIC property.
	 */
	private AEATLanzaVentana lvVHADQ;
	/**
	 * Account-number field for account 1; it spans columns 6 to 9 over rows 5 and 6 and sits at
	 * the bottom of that area.
	 */
	private JTextField jTFCuenta1;
	/**
	 * Account-number field for account 2; it spans columns 6 to 9 on row 7 only.
	 */
	private JTextField jTFCuenta2;
	/**
	 * Read-only caption "Cuenta 1" at column 2, row 6, on the same row as the first account's
	 * fields.
	 */
	private JTextPaneRaya jTPtextpane0;
	/**
	 * Read-only caption "Cuenta 2" at column 2, row 7.
	 */
	private JTextPaneRaya jTPtextpane1;
	/**
	 * Heading of the accounts block at column 0, row 5.
	 */
	private JTextPaneRaya jTPtextpane2;
	/**
	 * Multi-line explanatory note under the accounts heading; it covers columns 0-1 and rows 6-7.
	 */
	private JTextPaneRaya jTPtextpane3;
	/**
	 * Holder field for account 1 at columns 3-4, row 6.
	 */
	private JTextField jTFM2T1;
	/**
	 * Opening-date field for account 1 at column 5, row 6.
	 */
	private JTextField jTFM21;
	/**
	 * Opening-date field for account 2 at column 5, row 7, named M24.
	 */
	private JTextField jTFM24;
	/**
	 * Column heading for the holder fields at columns 3-4, row 5.
	 */
	private JTextPaneRaya jTPtextpane4;
	/**
	 * Column heading for the opening dates at column 5, row 5.
	 */
	private JTextPaneRaya jTPtextpane5;
	/**
	 * First of three row headings (this one and the next two), placed in column 0 of rows 1, 2 and
	 * 3, each spanning three columns.
	 */
	private JTextPaneRaya jTPtextpane6;
	private JTextPaneRaya jTPtextpane7;
	private JTextPaneRaya jTPtextpane8;
	/**
	 * Footnote at column 0, row 4, matching the asterisk in the heading held by jTPtextpane10.
	 */
	private JTextPaneRaya jTPtextpane9;
	/**
	 * Boxed letters A, B and C (this label and the next two) mark the three deduction rows in
	 * column 3; the constructor sets their alignment again once initComponents has created them.
	 */
	private JLabel jLBlabel0;
	private JLabel jLBlabel1;
	private JLabel jLBlabel2;
	/**
	 * Heading for the investment-amount column; it spans columns 2-4 of row 0 and is pushed right
	 * so that it ends above column 4.
	 */
	private JTextPaneRaya jTPtextpane10;
	/**
	 * Investment amount for the construction row at column 4, row 2; it gets its own help-topic
	 * key.
	 */
	private AEATLanzaVentana lvVHCONS;
	/**
	 * Investment amount for the housing-account row at column 4, row 3; it uses the same
	 * help-topic key as lvVHADQ.
	 */
	private AEATLanzaVentana lvVHCV;
	/**
	 * "Importe de la deducción" captions for rows 1, 2 and 3 (this pane and the next two), all in
	 * column 5.
	 */
	private JTextPaneRaya jTPtextpane13;
	private JTextPaneRaya jTPtextpane14;
	private JTextPaneRaya jTPtextpane15;
	/**
	 * Boxed labels in column 6 beside the state-part fields: label3, label4 and label5 show 780,
	 * 782 and 784 on rows 1, 2 and 3.
	 */
	private JLabel jLBlabel3;
	private JLabel jLBlabel4;
	private JLabel jLBlabel5;
	/**
	 * Boxed labels in column 8 beside the regional-part fields: label6, label7 and label8 show
	 * 781, 783 and 785 on rows 1, 2 and 3.
	 */
	private JLabel jLBlabel6;
	private JLabel jLBlabel7;
	private JLabel jLBlabel8;
	/**
	 * Row-0 headings for the state part (columns 6-7) and, on the next field, the regional part
	 * (columns 8-9).
	 */
	private JTextPaneRaya jTPtextpane16;
	private JTextPaneRaya jTPtextpane17;
	/**
	 * Deduction amount fields. Names ending in _E sit in column 7 under the state-part heading,
	 * and names ending in _A sit in column 9 under the regional-part heading. The row follows the
	 * prefix: ADQ on row 1, CONS on row 2, CV on row 3.
	 */
	private JTextField jTFADQ_A;
	private JTextField jTFCONS_A;
	private JTextField jTFCONS_E;
	private JTextField jTFCV_A;
	private JTextField jTFCV_E;
	private JTextField jTFADQ_E;
	/**
	 * Holder field for account 2 at columns 3-4, row 7.
	 */
	private JTextField jTFM2T2;
	/**
	 * Instruction text for the flag on row 8; it spans columns 0 to 7.
	 */
	private JTextPaneRaya jTPtextpane18;
	/**
	 * Heading for the account-number column at column 7, row 5.
	 */
	private JTextPaneRaya jTPtextpane19;
	/**
	 * Boxed label "599" at column 8, row 8, beside the flag field.
	 */
	private JLabel jLBlabel9;
	/**
	 * Narrow flag field at column 9, row 8, the last component added to the panel.
	 */
	private JTextField jTFXIBAN;

	/** Creates new form JPanel */
	public JPanelAnxA1DedViv1() {
		// Runs the JPanelRenta no-argument constructor before any component is created or added to
		// this panel.
		super();
		// Must come before the help setup below, because every component field stays null until
		// initComponents assigns it. Calling putClientProperty on a null field would throw a
		// NullPointerException, and the RuntimeException handler would then log it and skip all
		// help setup.
		initComponents();
		// All four help steps share one try block, so the first lookup that throws skips the rest,
		// including initHelp. The panel is still fully built at that point, because initComponents
		// has already run.
		try {
			// Stores the looked-up help text on the component under the HELPTOPIC client property;
			// lvVHCV below gets the value of the same key, while lvVHCONS uses a different key.
			lvVHADQ.putClientProperty("HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"deduccinporinversinenviviendahabitual"));
			lvVHCONS
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"adquisicinorehabilitacindelaviviendahabitualart6811y78ley"));
			lvVHCV.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString(
							"deduccinporinversinenviviendahabitual"));
			// Runs only after all three HELPTOPIC properties are in place, and it receives the
			// whole panel rather than single components.
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException e) {
			// The failure is logged at fatal level but not rethrown, so construction still
			// completes; any HELPTOPIC properties set before the failure stay on their components.
			AEATLogger.getLogger().fatal(
					"Error contralado al establecer la ayuda", e);
		}
		
		// Runs whether or not the help setup failed, and it relies on the three letter labels that
		// initComponents has already created.
		jLBlabel0.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
	}

	/**
	 * Creates, configures and places every component of the page. It is called once, from the
	 * constructor, and assigns each field exactly once; a second call would add a second full set
	 * of components to the panel and repoint the fields to the new ones.
	 */
	private void initComponents() {
		// Names the panel itself with a leading "@", keeping it apart from the component names
		// such as VHADQ or M2C1 that are set below; getName returns this string unchanged.
		setName("@JPanelAnxA1DedViv1");
		// These client properties are stored on the panel as String objects. A caller using
		// getClientProperty("tamx") gets the string "10", not an Integer, and nothing in this
		// class reads them back.
		putClientProperty("tamx", "10");
		putClientProperty("tamy", "9");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "10");
		putClientProperty("indText", "19");

		// The border is created with an empty title, installed, and only then given its text.
		// Because setBorder keeps this same TitledBorder object, the later setTitle still changes
		// what the panel displays.
		TitledBorder borde = new TitledBorder("");

		setBorder(borde);
		borde
				.setTitle("Adquisición, construcción, rehabilitación o ampliación de la vivienda habitual y cuentas vivienda. Inversión máxima deducible: 9.015 euros");
		// Grid map used by every add below. Row 0 holds the column headings. Rows 1-3 are the
		// deduction rows: heading in columns 0-2, letter box in column 3, investment amount in
		// column 4, caption in column 5, state label and field in columns 6 and 7, regional label
		// and field in columns 8 and 9. Row 4 holds the footnote, rows 5-7 the accounts block and
		// row 8 the flag. Both blocks share the same columns, so widening a component in one block
		// also widens that column for the other.
		setLayout(new java.awt.GridBagLayout());

		// Each component gets its own GridBagConstraints object. GridBagLayout copies the
		// constraints when a component is added, so changing this object later would not move a
		// component that is already placed.
		java.awt.GridBagConstraints constraints;
		constraints = new java.awt.GridBagConstraints();

		// All three investment-amount components (VHADQ, VHCONS, VHCV) are built the same way, as
		// AEATLVIrpf with the argument true.
		lvVHADQ = new AEATLVIrpf(true);
		// setName sets the identifier that getName returns; any code that matches components by
		// these strings has to follow a rename.
		lvVHADQ.setName("VHADQ");
		lvVHADQ.setColumns(12);
		// The tooltip, accessible name and accessible description all carry the same "row: column"
		// text. A screen reader therefore announces which row and which column the amount belongs
		// to, even though the visible heading sits in another cell.
		lvVHADQ
				.setToolTipText("Adquisición de la vivienda habitual: Inversión con derecho a deducción");
		lvVHADQ.getAccessibleContext()
				.setAccessibleName(
						"Adquisición de la vivienda habitual: Inversión con derecho a deducción");
		lvVHADQ.getAccessibleContext()
				.setAccessibleDescription(
						"Adquisición de la vivienda habitual: Inversión con derecho a deducción");
		// A CENTER anchor with fill NONE keeps the component at its preferred size in the middle
		// of its cell at column 4, row 1, directly under the end of the right-aligned row-0
		// heading.
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 4;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		// Every weight in this panel is zero. With no non-zero weight, GridBagLayout gives no
		// extra space to any column or row, and the whole grid clusters in the centre of the panel
		// when the panel is larger than its preferred size.
		constraints.weightx = 0;
		constraints.weighty = 0;
		// Components on row 1 have no top inset. On rows 2 and 3, most components use a 15-pixel
		// top inset, which opens the gap between the deduction rows.
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		add(lvVHADQ, constraints);

		java.awt.GridBagConstraints constraints1;
		constraints1 = new java.awt.GridBagConstraints();

		// Starts empty; whatever the user types stays in the field's document, with no format or
		// check added here.
		jTFCuenta1 = new JTextField("");
		jTFCuenta1.setName("M2C1");
		// Requests 23 columns. A JTextField's preferred width is the column count times the width
		// of "m" in its font, so with an 8-pixel "m" the field asks for 184 pixels plus its border
		// insets.
		jTFCuenta1.setColumns(23);
		jTFCuenta1
				.setToolTipText("Identificación de cuentas vivienda: Cuenta 1");
		jTFCuenta1.getAccessibleContext().setAccessibleName(
				"Identificación de cuentas vivienda: Cuenta 1");
		jTFCuenta1.getAccessibleContext().setAccessibleDescription(
				"Identificación de cuentas vivienda: Cuenta 1");
		// A SOUTH anchor inside a two-row area (rows 5 and 6) pushes the field to the bottom,
		// level with the "Cuenta 1" caption on row 6. The upper part of the same area is shared
		// with the "Número de cuenta" heading at column 7, row 5.
		constraints1.anchor = java.awt.GridBagConstraints.SOUTH;
		constraints1.fill = java.awt.GridBagConstraints.NONE;
		constraints1.gridheight = 2;
		constraints1.gridwidth = 4;
		// Spans columns 6 to 9, the same four columns used by the state and regional label/field
		// pairs in rows 1-3, so the width of this field also feeds into those columns.
		constraints1.gridx = 6;
		constraints1.gridy = 5;
		constraints1.ipadx = 0;
		constraints1.ipady = 0;
		constraints1.weightx = 0;
		constraints1.weighty = 0;
		constraints1.insets.bottom = 0;
		constraints1.insets.left = 0;
		constraints1.insets.right = 0;
		constraints1.insets.top = 0;
		add(jTFCuenta1, constraints1);

		java.awt.GridBagConstraints constraints2;
		constraints2 = new java.awt.GridBagConstraints();

		// Same 23-column width as account 1, but on a single row (row 7) with a CENTER anchor, so
		// both account numbers start across the same four columns.
		jTFCuenta2 = new JTextField("");
		jTFCuenta2.setName("M2C2");
		jTFCuenta2.setColumns(23);
		jTFCuenta2
				.setToolTipText("Identificación de cuentas vivienda: Cuenta 2");
		jTFCuenta2.getAccessibleContext().setAccessibleName(
				"Identificación de cuentas vivienda: Cuenta 2");
		jTFCuenta2.getAccessibleContext().setAccessibleDescription(
				"Identificación de cuentas vivienda: Cuenta 2");
		constraints2.anchor = java.awt.GridBagConstraints.CENTER;
		constraints2.fill = java.awt.GridBagConstraints.NONE;
		constraints2.gridheight = 1;
		constraints2.gridwidth = 4;
		constraints2.gridx = 6;
		constraints2.gridy = 7;
		constraints2.ipadx = 0;
		constraints2.ipady = 0;
		constraints2.weightx = 0;
		constraints2.weighty = 0;
		constraints2.insets.bottom = 0;
		constraints2.insets.left = 0;
		constraints2.insets.right = 0;
		constraints2.insets.top = 0;
		add(jTFCuenta2, constraints2);

		java.awt.GridBagConstraints constraints3;
		constraints3 = new java.awt.GridBagConstraints();

		// Caption panes are made read-only, not focusable and transparent, so Tab skips them and
		// the panel background shows through. setVerifyInputWhenFocusTarget(false) also means that
		// the focused field's InputVerifier is not consulted when focus is asked for on this pane.
		jTPtextpane0 = new JTextPaneRaya();
		// A first argument of 0 with all flags false is the most common style here. The accounts
		// heading uses 3; the three row headings use 3 with the second boolean true; the deduction
		// captions and the flag instruction use 0 with the second boolean true.
		jTPtextpane0.setFormato(0, false, false, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Cuenta 1");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		// A WEST anchor with HORIZONTAL fill stretches the caption across its column-2 cell and
		// starts the text at the left edge.
		constraints3.anchor = java.awt.GridBagConstraints.WEST;
		constraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints3.gridheight = 1;
		constraints3.gridwidth = 1;
		constraints3.gridx = 2;
		constraints3.gridy = 6;
		constraints3.ipadx = 0;
		constraints3.ipady = 0;
		constraints3.weightx = 0;
		constraints3.weighty = 0;
		constraints3.insets.bottom = 0;
		constraints3.insets.left = 0;
		constraints3.insets.right = 0;
		constraints3.insets.top = 0;
		add(jTPtextpane0, constraints3);

		java.awt.GridBagConstraints constraints4;
		constraints4 = new java.awt.GridBagConstraints();

		// Mirrors jTPtextpane0 one row lower, at column 2, row 7, beside the second account's
		// fields.
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Cuenta 2");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraints4.anchor = java.awt.GridBagConstraints.WEST;
		constraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints4.gridheight = 1;
		constraints4.gridwidth = 1;
		constraints4.gridx = 2;
		constraints4.gridy = 7;
		constraints4.ipadx = 0;
		constraints4.ipady = 0;
		constraints4.weightx = 0;
		constraints4.weighty = 0;
		constraints4.insets.bottom = 0;
		constraints4.insets.left = 0;
		constraints4.insets.right = 0;
		constraints4.insets.top = 0;
		add(jTPtextpane1, constraints4);

		java.awt.GridBagConstraints constraints5;
		constraints5 = new java.awt.GridBagConstraints();

		// Heading of the accounts block at column 0, row 5, the same row as the holder, date and
		// account-number headings. It is the only pane that uses format 3 with all flags false.
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(3, false, false, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2
				.setText("Identificación de cuentas vivienda:");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraints5.anchor = java.awt.GridBagConstraints.WEST;
		constraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints5.gridheight = 1;
		constraints5.gridwidth = 1;
		constraints5.gridx = 0;
		constraints5.gridy = 5;
		constraints5.ipadx = 0;
		constraints5.ipady = 0;
		constraints5.weightx = 0;
		constraints5.weighty = 0;
		constraints5.insets.bottom = 0;
		constraints5.insets.left = 0;
		constraints5.insets.right = 0;
		constraints5.insets.top = 0;
		add(jTPtextpane2, constraints5);

		java.awt.GridBagConstraints constraints6;
		constraints6 = new java.awt.GridBagConstraints();

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false, false, false);
		jTPtextpane3.setName("textpane3");
		// Hard line breaks in the text fix where the note wraps. The spaces that follow two of the
		// breaks are kept as written.
		jTPtextpane3.setText("(Datos obligatorios para todos los contribuyentes que practiquen \ndeducción por cantidades depositadas en cuentas vivienda. Cada\n contribuyente sólo puede ser titular de una cuenta vivienda).");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraints6.anchor = java.awt.GridBagConstraints.WEST;
		constraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// Covers columns 0-1 and rows 6-7, so the note sits beside both account rows. An ipadx of
		// 10 widens it by 10 pixels beyond its preferred size, which also widens those columns for
		// the deduction headings above.
		constraints6.gridheight = 2;
		constraints6.gridwidth = 2;
		constraints6.gridx = 0;
		constraints6.gridy = 6;
		constraints6.ipadx = 10;
		constraints6.ipady = 0;
		constraints6.weightx = 0;
		constraints6.weighty = 0;
		constraints6.insets.bottom = 0;
		constraints6.insets.left = 0;
		constraints6.insets.right = 0;
		constraints6.insets.top = 0;
		add(jTPtextpane3, constraints6);

		java.awt.GridBagConstraints constraints7;
		constraints7 = new java.awt.GridBagConstraints();

		// Holder of account 1: 12 columns wide, spanning columns 3-4 beside the "Cuenta 1"
		// caption.
		jTFM2T1 = new JTextField("");
		jTFM2T1.setName("M2T1");
		jTFM2T1.setColumns(12);
		jTFM2T1
				.setToolTipText("Identificación de cuentas vivienda: Cuenta 1: Titular de la cuenta");
		jTFM2T1
				.getAccessibleContext()
				.setAccessibleName(
						"Identificación de cuentas vivienda: Cuenta 1: Titular de la cuenta");
		jTFM2T1
				.getAccessibleContext()
				.setAccessibleDescription(
						"Identificación de cuentas vivienda: Cuenta 1: Titular de la cuenta");
		constraints7.anchor = java.awt.GridBagConstraints.WEST;
		constraints7.fill = java.awt.GridBagConstraints.NONE;
		constraints7.gridheight = 1;
		constraints7.gridwidth = 2;
		constraints7.gridx = 3;
		constraints7.gridy = 6;
		constraints7.ipadx = 0;
		constraints7.ipady = 0;
		constraints7.weightx = 0;
		constraints7.weighty = 0;
		constraints7.insets.bottom = 0;
		// The 10-pixel left inset matches the holder heading (jTPtextpane4) and the holder of
		// account 2, which keeps all three left-aligned.
		constraints7.insets.left = 10;
		constraints7.insets.right = 0;
		constraints7.insets.top = 0;
		add(jTFM2T1, constraints7);

		java.awt.GridBagConstraints constraints8;
		constraints8 = new java.awt.GridBagConstraints();

		jTFM21 = new JTextField("");
		jTFM21.setName("M21");
		// Nine columns for the opening date. In column 5 this shares width with the "Importe de la
		// deducción" captions of rows 1-3, and the column takes whichever of them is wider.
		jTFM21.setColumns(9);
		jTFM21
				.setToolTipText("Identificación de cuentas vivienda: Cuenta 1: Fecha de apertura");
		jTFM21
				.getAccessibleContext()
				.setAccessibleName(
						"Identificación de cuentas vivienda: Cuenta 1: Fecha de apertura");
		jTFM21
				.getAccessibleContext()
				.setAccessibleDescription(
						"Identificación de cuentas vivienda: Cuenta 1: Fecha de apertura");
		constraints8.anchor = java.awt.GridBagConstraints.CENTER;
		constraints8.fill = java.awt.GridBagConstraints.NONE;
		constraints8.gridheight = 1;
		constraints8.gridwidth = 1;
		constraints8.gridx = 5;
		constraints8.gridy = 6;
		constraints8.ipadx = 0;
		constraints8.ipady = 0;
		constraints8.weightx = 0;
		constraints8.weighty = 0;
		constraints8.insets.bottom = 0;
		constraints8.insets.left = 0;
		constraints8.insets.right = 0;
		constraints8.insets.top = 0;
		add(jTFM21, constraints8);

		java.awt.GridBagConstraints constraints9;
		constraints9 = new java.awt.GridBagConstraints();

		// Opening date for account 2, directly below jTFM21 in column 5, with the same 9-column
		// width.
		jTFM24 = new JTextField("");
		jTFM24.setName("M24");
		jTFM24.setColumns(9);
		jTFM24
				.setToolTipText("Identificación de cuentas vivienda: Cuenta 2: Fecha de apertura");
		jTFM24
				.getAccessibleContext()
				.setAccessibleName(
						"Identificación de cuentas vivienda: Cuenta 2: Fecha de apertura");
		jTFM24
				.getAccessibleContext()
				.setAccessibleDescription(
						"Identificación de cuentas vivienda: Cuenta 2: Fecha de apertura");
		constraints9.anchor = java.awt.GridBagConstraints.CENTER;
		constraints9.fill = java.awt.GridBagConstraints.NONE;
		constraints9.gridheight = 1;
		constraints9.gridwidth = 1;
		constraints9.gridx = 5;
		constraints9.gridy = 7;
		constraints9.ipadx = 0;
		constraints9.ipady = 0;
		constraints9.weightx = 0;
		constraints9.weighty = 0;
		constraints9.insets.bottom = 0;
		constraints9.insets.left = 0;
		constraints9.insets.right = 0;
		constraints9.insets.top = 0;
		add(jTFM24, constraints9);

		java.awt.GridBagConstraints constraints10;
		constraints10 = new java.awt.GridBagConstraints();

		// Holder heading over columns 3-4 of row 5. Its 10-pixel left inset lines it up with the
		// two holder fields below.
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Titular de la cuenta");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		constraints10.anchor = java.awt.GridBagConstraints.WEST;
		constraints10.fill = java.awt.GridBagConstraints.NONE;
		constraints10.gridheight = 1;
		constraints10.gridwidth = 2;
		constraints10.gridx = 3;
		constraints10.gridy = 5;
		constraints10.ipadx = 0;
		constraints10.ipady = 0;
		constraints10.weightx = 0;
		constraints10.weighty = 0;
		constraints10.insets.bottom = 0;
		constraints10.insets.left = 10;
		constraints10.insets.right = 0;
		constraints10.insets.top = 0;
		add(jTPtextpane4, constraints10);

		java.awt.GridBagConstraints constraints11;
		constraints11 = new java.awt.GridBagConstraints();

		// Date heading at column 5, row 5, centred above the two date fields.
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, false, false, false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("Fecha de apertura");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		constraints11.anchor = java.awt.GridBagConstraints.CENTER;
		constraints11.fill = java.awt.GridBagConstraints.NONE;
		constraints11.gridheight = 1;
		constraints11.gridwidth = 1;
		constraints11.gridx = 5;
		constraints11.gridy = 5;
		constraints11.ipadx = 0;
		constraints11.ipady = 0;
		constraints11.weightx = 0;
		constraints11.weighty = 0;
		constraints11.insets.bottom = 0;
		constraints11.insets.left = 0;
		constraints11.insets.right = 0;
		constraints11.insets.top = 0;
		add(jTPtextpane5, constraints11);

		java.awt.GridBagConstraints constraints12;
		constraints12 = new java.awt.GridBagConstraints();

		// This heading is added before the deduction-row components that appear above it on
		// screen. The order of add calls does not change GridBagLayout placement, which comes only
		// from the constraints.
		jTPtextpane19 = new JTextPaneRaya();
		jTPtextpane19.setFormato(0, false, false, false, false);
		jTPtextpane19.setName("textpane19");
		jTPtextpane19.setText("Número de cuenta");
		jTPtextpane19.setEditable(false);
		jTPtextpane19.setFocusCycleRoot(false);
		jTPtextpane19.setFocusable(false);
		jTPtextpane19.setRequestFocusEnabled(false);
		jTPtextpane19.setOpaque(false);
		jTPtextpane19.setVerifyInputWhenFocusTarget(false);

		constraints12.anchor = java.awt.GridBagConstraints.CENTER;
		constraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints12.gridheight = 1;
		constraints12.gridwidth = 1;
		constraints12.gridx = 7;
		constraints12.gridy = 5;
		constraints12.ipadx = 0;
		constraints12.ipady = 0;
		constraints12.weightx = 0;
		constraints12.weighty = 0;
		constraints12.insets.bottom = 0;
		// A 110-pixel left inset moves the heading right within column 7, so it sits over the
		// account-number fields that begin at column 6.
		constraints12.insets.left = 110;
		constraints12.insets.right = 0;
		constraints12.insets.top = 0;
		add(jTPtextpane19, constraints12);

		java.awt.GridBagConstraints constraints13;
		constraints13 = new java.awt.GridBagConstraints();

		// Row heading for row 1, spanning columns 0-2; WEST with HORIZONTAL fill lets the text use
		// the full three-column width.
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(3, false, true, false, false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Adquisición de la vivienda habitual");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		constraints13.anchor = java.awt.GridBagConstraints.WEST;
		constraints13.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints13.gridheight = 1;
		constraints13.gridwidth = 3;
		constraints13.gridx = 0;
		constraints13.gridy = 1;
		constraints13.ipadx = 0;
		constraints13.ipady = 0;
		constraints13.weightx = 0;
		constraints13.weighty = 0;
		constraints13.insets.bottom = 0;
		constraints13.insets.left = 0;
		constraints13.insets.right = 0;
		constraints13.insets.top = 0;
		add(jTPtextpane6, constraints13);

		java.awt.GridBagConstraints constraints14;
		constraints14 = new java.awt.GridBagConstraints();

		// Row heading for row 2; the embedded line break splits it into two lines, which makes row
		// 2 taller than a one-line row.
		jTPtextpane7 = new JTextPaneRaya();
		jTPtextpane7.setFormato(3, false, true, false, false);
		jTPtextpane7.setName("textpane7");
		jTPtextpane7.setText("Construcción, rehabilitación o ampliación\nde la vivienda habitual");
		jTPtextpane7.setEditable(false);
		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);
		constraints14.anchor = java.awt.GridBagConstraints.WEST;
		constraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints14.gridheight = 1;
		constraints14.gridwidth = 3;
		constraints14.gridx = 0;
		constraints14.gridy = 2;
		constraints14.ipadx = 0;
		constraints14.ipady = 0;
		constraints14.weightx = 0;
		constraints14.weighty = 0;
		constraints14.insets.bottom = 0;
		constraints14.insets.left = 0;
		constraints14.insets.right = 0;
		constraints14.insets.top = 0;
		add(jTPtextpane7, constraints14);

		java.awt.GridBagConstraints constraints15;
		constraints15 = new java.awt.GridBagConstraints();

		// Row heading for row 3, also split over two lines by an embedded break.
		jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(3, false, true, false, false);
		jTPtextpane8.setName("textpane8");
		jTPtextpane8.setText("Cantidades depositadas en cuentas vivienda para la primera\n adquisición o rehabilitación de vivienda habitual");
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);
		jTPtextpane8.setFocusable(false);
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);
		constraints15.anchor = java.awt.GridBagConstraints.WEST;
		constraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints15.gridheight = 1;
		constraints15.gridwidth = 3;
		constraints15.gridx = 0;
		constraints15.gridy = 3;
		// An ipadx of 20 adds 20 pixels to the preferred width of this heading. Because it spans
		// columns 0-2, the added width feeds into those columns for every row, including the
		// accounts block.
		constraints15.ipadx = 20;
		constraints15.ipady = 0;
		constraints15.weightx = 0;
		constraints15.weighty = 0;
		constraints15.insets.bottom = 0;
		constraints15.insets.left = 0;
		constraints15.insets.right = 0;
		constraints15.insets.top = 0;
		add(jTPtextpane8, constraints15);

		java.awt.GridBagConstraints constraints16;
		constraints16 = new java.awt.GridBagConstraints();

		// Footnote at column 0, row 4, for the asterisk in the row-0 heading.
		jTPtextpane9 = new JTextPaneRaya();
		jTPtextpane9.setFormato(0, false, false, false, false);
		jTPtextpane9.setName("textpane9");
		jTPtextpane9.setText("(*) Límite máximo conjunto: 9.015 euros");
		jTPtextpane9.setEditable(false);
		jTPtextpane9.setFocusCycleRoot(false);
		jTPtextpane9.setFocusable(false);
		jTPtextpane9.setRequestFocusEnabled(false);
		jTPtextpane9.setOpaque(false);
		jTPtextpane9.setVerifyInputWhenFocusTarget(false);
		constraints16.anchor = java.awt.GridBagConstraints.WEST;
		constraints16.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints16.gridheight = 1;
		constraints16.gridwidth = 1;
		constraints16.gridx = 0;
		constraints16.gridy = 4;
		constraints16.ipadx = 0;
		constraints16.ipady = 0;
		constraints16.weightx = 0;
		constraints16.weighty = 0;
		// The 15-pixel bottom inset separates the deduction rows from the accounts block, and the
		// 20-pixel left inset indents the footnote.
		constraints16.insets.bottom = 15;
		constraints16.insets.left = 20;
		constraints16.insets.right = 0;
		constraints16.insets.top = 0;
		add(jTPtextpane9, constraints16);

		java.awt.GridBagConstraints constraints17;
		constraints17 = new java.awt.GridBagConstraints();

		// The letter boxes are plain JLabels with a one-pixel black LineBorder. An EAST anchor
		// pushes each box against the amount component in column 4.
		jLBlabel0 = new JLabel("A");
		jLBlabel0.setName("label0");
		jLBlabel0.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		constraints17.anchor = java.awt.GridBagConstraints.EAST;
		constraints17.fill = java.awt.GridBagConstraints.NONE;
		constraints17.gridheight = 1;
		constraints17.gridwidth = 1;
		constraints17.gridx = 3;
		constraints17.gridy = 1;
		// An ipadx of 5 widens each letter box by 5 pixels, giving the single letter room inside
		// its border.
		constraints17.ipadx = 5;
		constraints17.ipady = 0;
		constraints17.weightx = 0;
		constraints17.weighty = 0;
		constraints17.insets.bottom = 0;
		constraints17.insets.left = 0;
		constraints17.insets.right = 0;
		constraints17.insets.top = 0;
		jLBlabel0.setBorder(new LineBorder(Color.black));
		add(jLBlabel0, constraints17);

		java.awt.GridBagConstraints constraints18;
		constraints18 = new java.awt.GridBagConstraints();

		// Box "B" for row 2; its 15-pixel top inset matches the rest of that row.
		jLBlabel1 = new JLabel("B");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		constraints18.anchor = java.awt.GridBagConstraints.EAST;
		constraints18.fill = java.awt.GridBagConstraints.NONE;
		constraints18.gridheight = 1;
		constraints18.gridwidth = 1;
		constraints18.gridx = 3;
		constraints18.gridy = 2;
		constraints18.ipadx = 5;
		constraints18.ipady = 0;
		constraints18.weightx = 0;
		constraints18.weighty = 0;
		constraints18.insets.bottom = 0;
		constraints18.insets.left = 0;
		constraints18.insets.right = 0;
		constraints18.insets.top = 15;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		add(jLBlabel1, constraints18);

		java.awt.GridBagConstraints constraints19;
		constraints19 = new java.awt.GridBagConstraints();

		// Box "C" for row 3, set up the same way as "B".
		jLBlabel2 = new JLabel("C");
		jLBlabel2.setName("label2");
		jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		constraints19.anchor = java.awt.GridBagConstraints.EAST;
		constraints19.fill = java.awt.GridBagConstraints.NONE;
		constraints19.gridheight = 1;
		constraints19.gridwidth = 1;
		constraints19.gridx = 3;
		constraints19.gridy = 3;
		constraints19.ipadx = 5;
		constraints19.ipady = 0;
		constraints19.weightx = 0;
		constraints19.weighty = 0;
		constraints19.insets.bottom = 0;
		constraints19.insets.left = 0;
		constraints19.insets.right = 0;
		constraints19.insets.top = 15;
		jLBlabel2.setBorder(new LineBorder(Color.black));
		add(jLBlabel2, constraints19);

		java.awt.GridBagConstraints constraints20;
		constraints20 = new java.awt.GridBagConstraints();

		// Column heading on row 0 for the investment amounts.
		jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0, false, false, false, false);
		jTPtextpane10.setName("textpane10");
		jTPtextpane10.setText("Inversión con derecho a deducción (*)");
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);
		jTPtextpane10.setFocusable(false);
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);
		// An EAST anchor with no fill right-aligns the text within columns 2-4, so it ends over
		// the amount components in column 4.
		constraints20.anchor = java.awt.GridBagConstraints.EAST;
		constraints20.fill = java.awt.GridBagConstraints.NONE;
		constraints20.gridheight = 1;
		constraints20.gridwidth = 3;
		constraints20.gridx = 2;
		constraints20.gridy = 0;
		constraints20.ipadx = 0;
		constraints20.ipady = 0;
		constraints20.weightx = 0;
		constraints20.weighty = 0;
		constraints20.insets.bottom = 0;
		constraints20.insets.left = 0;
		constraints20.insets.right = 0;
		constraints20.insets.top = 0;
		add(jTPtextpane10, constraints20);

		java.awt.GridBagConstraints constraints21;
		constraints21 = new java.awt.GridBagConstraints();

		// Investment amount for row 2 at column 4. Its 15-pixel top inset matches the letter box
		// and the deduction fields on that row.
		lvVHCONS = new AEATLVIrpf(true);
		lvVHCONS.setName("VHCONS");
		lvVHCONS.setColumns(12);
		lvVHCONS
				.setToolTipText("Construcción, rehabilitación o ampliación de la vivienda habitual: Inversión con derecho a deducción");
		lvVHCONS
				.getAccessibleContext()
				.setAccessibleName(
						"Construcción, rehabilitación o ampliación de la vivienda habitual: Inversión con derecho a deducción");
		lvVHCONS
				.getAccessibleContext()
				.setAccessibleDescription(
						"Construcción, rehabilitación o ampliación de la vivienda habitual: Inversión con derecho a deducción");
		constraints21.anchor = java.awt.GridBagConstraints.CENTER;
		constraints21.fill = java.awt.GridBagConstraints.NONE;
		constraints21.gridheight = 1;
		constraints21.gridwidth = 1;
		constraints21.gridx = 4;
		constraints21.gridy = 2;
		constraints21.ipadx = 0;
		constraints21.ipady = 0;
		constraints21.weightx = 0;
		constraints21.weighty = 0;
		constraints21.insets.bottom = 0;
		constraints21.insets.left = 0;
		constraints21.insets.right = 0;
		constraints21.insets.top = 15;
		add(lvVHCONS, constraints21);

		java.awt.GridBagConstraints constraints22;
		constraints22 = new java.awt.GridBagConstraints();

		// Investment amount for row 3 at column 4, placed like lvVHCONS one row lower.
		lvVHCV = new AEATLVIrpf(true);
		lvVHCV.setName("VHCV");
		lvVHCV.setColumns(12);
		lvVHCV
				.setToolTipText("Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Inversión con derecho a deducción");
		lvVHCV
				.getAccessibleContext()
				.setAccessibleName(
						"Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Inversión con derecho a deducción");
		lvVHCV
				.getAccessibleContext()
				.setAccessibleDescription(
						"Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Inversión con derecho a deducción");
		constraints22.anchor = java.awt.GridBagConstraints.CENTER;
		constraints22.fill = java.awt.GridBagConstraints.NONE;
		constraints22.gridheight = 1;
		constraints22.gridwidth = 1;
		constraints22.gridx = 4;
		constraints22.gridy = 3;
		constraints22.ipadx = 0;
		constraints22.ipady = 0;
		constraints22.weightx = 0;
		constraints22.weighty = 0;
		constraints22.insets.bottom = 0;
		constraints22.insets.left = 0;
		constraints22.insets.right = 0;
		constraints22.insets.top = 15;
		add(lvVHCV, constraints22);

		java.awt.GridBagConstraints constraints23;
		constraints23 = new java.awt.GridBagConstraints();

		// Two-line caption for row 1 in column 5; an ipadx of 20 adds 20 pixels to its width.
		jTPtextpane13 = new JTextPaneRaya();
		jTPtextpane13.setFormato(0, false, true, false, false);
		jTPtextpane13.setName("textpane13");
		jTPtextpane13.setText("Importe de la\n deducción");
		jTPtextpane13.setEditable(false);
		jTPtextpane13.setFocusCycleRoot(false);
		jTPtextpane13.setFocusable(false);
		jTPtextpane13.setRequestFocusEnabled(false);
		jTPtextpane13.setOpaque(false);
		jTPtextpane13.setVerifyInputWhenFocusTarget(false);
		constraints23.anchor = java.awt.GridBagConstraints.WEST;
		constraints23.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints23.gridheight = 1;
		constraints23.gridwidth = 1;
		constraints23.gridx = 5;
		constraints23.gridy = 1;
		constraints23.ipadx = 20;
		constraints23.ipady = 0;
		constraints23.weightx = 0;
		constraints23.weighty = 0;
		constraints23.insets.bottom = 0;
		constraints23.insets.left = 0;
		constraints23.insets.right = 0;
		constraints23.insets.top = 0;
		add(jTPtextpane13, constraints23);

		java.awt.GridBagConstraints constraints24;
		constraints24 = new java.awt.GridBagConstraints();

		// Row-2 copy of the caption, with the same ipadx of 20 and the row's 15-pixel top inset.
		jTPtextpane14 = new JTextPaneRaya();
		jTPtextpane14.setFormato(0, false, true, false, false);
		jTPtextpane14.setName("textpane14");
		jTPtextpane14.setText("Importe de la\n deducción");
		jTPtextpane14.setEditable(false);
		jTPtextpane14.setFocusCycleRoot(false);
		jTPtextpane14.setFocusable(false);
		jTPtextpane14.setRequestFocusEnabled(false);
		jTPtextpane14.setOpaque(false);
		jTPtextpane14.setVerifyInputWhenFocusTarget(false);
		constraints24.anchor = java.awt.GridBagConstraints.WEST;
		constraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints24.gridheight = 1;
		constraints24.gridwidth = 1;
		constraints24.gridx = 5;
		constraints24.gridy = 2;
		constraints24.ipadx = 20;
		constraints24.ipady = 0;
		constraints24.weightx = 0;
		constraints24.weighty = 0;
		constraints24.insets.bottom = 0;
		constraints24.insets.left = 0;
		constraints24.insets.right = 0;
		constraints24.insets.top = 15;
		add(jTPtextpane14, constraints24);

		java.awt.GridBagConstraints constraints25;
		constraints25 = new java.awt.GridBagConstraints();

		// Row-3 copy with ipadx 0; column 5 is still as wide as its widest member, so this caption
		// gets the same cell width as the other two.
		jTPtextpane15 = new JTextPaneRaya();
		jTPtextpane15.setFormato(0, false, true, false, false);
		jTPtextpane15.setName("textpane15");
		jTPtextpane15.setText("Importe de la\n deducción");
		jTPtextpane15.setEditable(false);
		jTPtextpane15.setFocusCycleRoot(false);
		jTPtextpane15.setFocusable(false);
		jTPtextpane15.setRequestFocusEnabled(false);
		jTPtextpane15.setOpaque(false);
		jTPtextpane15.setVerifyInputWhenFocusTarget(false);
		constraints25.anchor = java.awt.GridBagConstraints.WEST;
		constraints25.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints25.gridheight = 1;
		constraints25.gridwidth = 1;
		constraints25.gridx = 5;
		constraints25.gridy = 3;
		constraints25.ipadx = 0;
		constraints25.ipady = 0;
		constraints25.weightx = 0;
		constraints25.weighty = 0;
		constraints25.insets.bottom = 0;
		constraints25.insets.left = 0;
		constraints25.insets.right = 0;
		constraints25.insets.top = 15;
		add(jTPtextpane15, constraints25);

		java.awt.GridBagConstraints constraints26;
		constraints26 = new java.awt.GridBagConstraints();

		// Boxed label "780" at column 6, row 1, EAST-anchored against the state-part field in
		// column 7. Unlike the letter boxes, these number boxes have no ipadx.
		jLBlabel3 = new JLabel("780");
		jLBlabel3.setName("label3");
		jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		constraints26.anchor = java.awt.GridBagConstraints.EAST;
		constraints26.fill = java.awt.GridBagConstraints.NONE;
		constraints26.gridheight = 1;
		constraints26.gridwidth = 1;
		constraints26.gridx = 6;
		constraints26.gridy = 1;
		constraints26.ipadx = 0;
		constraints26.ipady = 0;
		constraints26.weightx = 0;
		constraints26.weighty = 0;
		constraints26.insets.bottom = 0;
		constraints26.insets.left = 0;
		constraints26.insets.right = 0;
		constraints26.insets.top = 0;
		jLBlabel3.setBorder(new LineBorder(Color.black));
		add(jLBlabel3, constraints26);

		java.awt.GridBagConstraints constraints27;
		constraints27 = new java.awt.GridBagConstraints();

		// Boxed label "782" for row 2, with the row's 15-pixel top inset.
		jLBlabel4 = new JLabel("782");
		jLBlabel4.setName("label4");
		jLBlabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel4.setFocusCycleRoot(false);
		jLBlabel4.setFocusable(false);
		jLBlabel4.setRequestFocusEnabled(false);
		jLBlabel4.setVerifyInputWhenFocusTarget(false);
		constraints27.anchor = java.awt.GridBagConstraints.EAST;
		constraints27.fill = java.awt.GridBagConstraints.NONE;
		constraints27.gridheight = 1;
		constraints27.gridwidth = 1;
		constraints27.gridx = 6;
		constraints27.gridy = 2;
		constraints27.ipadx = 0;
		constraints27.ipady = 0;
		constraints27.weightx = 0;
		constraints27.weighty = 0;
		constraints27.insets.bottom = 0;
		constraints27.insets.left = 0;
		constraints27.insets.right = 0;
		constraints27.insets.top = 15;
		jLBlabel4.setBorder(new LineBorder(Color.black));
		add(jLBlabel4, constraints27);

		java.awt.GridBagConstraints constraints28;
		constraints28 = new java.awt.GridBagConstraints();

		// Boxed label "784" for row 3, placed like "782" one row lower.
		jLBlabel5 = new JLabel("784");
		jLBlabel5.setName("label5");
		jLBlabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel5.setFocusCycleRoot(false);
		jLBlabel5.setFocusable(false);
		jLBlabel5.setRequestFocusEnabled(false);
		jLBlabel5.setVerifyInputWhenFocusTarget(false);
		constraints28.anchor = java.awt.GridBagConstraints.EAST;
		constraints28.fill = java.awt.GridBagConstraints.NONE;
		constraints28.gridheight = 1;
		constraints28.gridwidth = 1;
		constraints28.gridx = 6;
		constraints28.gridy = 3;
		constraints28.ipadx = 0;
		constraints28.ipady = 0;
		constraints28.weightx = 0;
		constraints28.weighty = 0;
		constraints28.insets.bottom = 0;
		constraints28.insets.left = 0;
		constraints28.insets.right = 0;
		constraints28.insets.top = 15;
		jLBlabel5.setBorder(new LineBorder(Color.black));
		add(jLBlabel5, constraints28);

		java.awt.GridBagConstraints constraints29;
		constraints29 = new java.awt.GridBagConstraints();

		// Boxed label "781" at column 8, row 1, EAST-anchored against the regional-part field in
		// column 9.
		jLBlabel6 = new JLabel("781");
		jLBlabel6.setName("label6");
		jLBlabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel6.setFocusCycleRoot(false);
		jLBlabel6.setFocusable(false);
		jLBlabel6.setRequestFocusEnabled(false);
		jLBlabel6.setVerifyInputWhenFocusTarget(false);
		constraints29.anchor = java.awt.GridBagConstraints.EAST;
		constraints29.fill = java.awt.GridBagConstraints.NONE;
		constraints29.gridheight = 1;
		constraints29.gridwidth = 1;
		constraints29.gridx = 8;
		constraints29.gridy = 1;
		constraints29.ipadx = 0;
		constraints29.ipady = 0;
		constraints29.weightx = 0;
		constraints29.weighty = 0;
		constraints29.insets.bottom = 0;
		constraints29.insets.left = 0;
		constraints29.insets.right = 0;
		constraints29.insets.top = 0;
		jLBlabel6.setBorder(new LineBorder(Color.black));
		add(jLBlabel6, constraints29);

		java.awt.GridBagConstraints constraints30;
		constraints30 = new java.awt.GridBagConstraints();

		// Boxed label "783" at column 8, row 2.
		jLBlabel7 = new JLabel("783");
		jLBlabel7.setName("label7");
		jLBlabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel7.setFocusCycleRoot(false);
		jLBlabel7.setFocusable(false);
		jLBlabel7.setRequestFocusEnabled(false);
		jLBlabel7.setVerifyInputWhenFocusTarget(false);
		constraints30.anchor = java.awt.GridBagConstraints.EAST;
		constraints30.fill = java.awt.GridBagConstraints.NONE;
		constraints30.gridheight = 1;
		constraints30.gridwidth = 1;
		constraints30.gridx = 8;
		constraints30.gridy = 2;
		constraints30.ipadx = 0;
		constraints30.ipady = 0;
		constraints30.weightx = 0;
		constraints30.weighty = 0;
		constraints30.insets.bottom = 0;
		constraints30.insets.left = 0;
		constraints30.insets.right = 0;
		constraints30.insets.top = 15;
		jLBlabel7.setBorder(new LineBorder(Color.black));
		add(jLBlabel7, constraints30);

		java.awt.GridBagConstraints constraints31;
		constraints31 = new java.awt.GridBagConstraints();

		// Boxed label "785" at column 8, row 3.
		jLBlabel8 = new JLabel("785");
		jLBlabel8.setName("label8");
		jLBlabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel8.setFocusCycleRoot(false);
		jLBlabel8.setFocusable(false);
		jLBlabel8.setRequestFocusEnabled(false);
		jLBlabel8.setVerifyInputWhenFocusTarget(false);
		constraints31.anchor = java.awt.GridBagConstraints.EAST;
		constraints31.fill = java.awt.GridBagConstraints.NONE;
		constraints31.gridheight = 1;
		constraints31.gridwidth = 1;
		constraints31.gridx = 8;
		constraints31.gridy = 3;
		constraints31.ipadx = 0;
		constraints31.ipady = 0;
		constraints31.weightx = 0;
		constraints31.weighty = 0;
		constraints31.insets.bottom = 0;
		constraints31.insets.left = 0;
		constraints31.insets.right = 0;
		constraints31.insets.top = 15;
		jLBlabel8.setBorder(new LineBorder(Color.black));
		add(jLBlabel8, constraints31);

		java.awt.GridBagConstraints constraints32;
		constraints32 = new java.awt.GridBagConstraints();

		// State-part heading over columns 6-7, centred across the number box and the field below
		// it.
		jTPtextpane16 = new JTextPaneRaya();
		jTPtextpane16.setFormato(0, false, false, false, false);
		jTPtextpane16.setName("textpane16");
		jTPtextpane16.setText("Parte estatal");
		jTPtextpane16.setEditable(false);
		jTPtextpane16.setFocusCycleRoot(false);
		jTPtextpane16.setFocusable(false);
		jTPtextpane16.setRequestFocusEnabled(false);
		jTPtextpane16.setOpaque(false);
		jTPtextpane16.setVerifyInputWhenFocusTarget(false);
		constraints32.anchor = java.awt.GridBagConstraints.CENTER;
		constraints32.fill = java.awt.GridBagConstraints.NONE;
		constraints32.gridheight = 1;
		constraints32.gridwidth = 2;
		constraints32.gridx = 6;
		constraints32.gridy = 0;
		constraints32.ipadx = 0;
		constraints32.ipady = 0;
		constraints32.weightx = 0;
		constraints32.weighty = 0;
		constraints32.insets.bottom = 0;
		constraints32.insets.left = 0;
		constraints32.insets.right = 0;
		constraints32.insets.top = 0;
		add(jTPtextpane16, constraints32);

		java.awt.GridBagConstraints constraints33;
		constraints33 = new java.awt.GridBagConstraints();

		// Regional-part heading over columns 8-9, centred the same way.
		jTPtextpane17 = new JTextPaneRaya();
		jTPtextpane17.setFormato(0, false, false, false, false);
		jTPtextpane17.setName("textpane17");
		jTPtextpane17.setText("Parte autonómica");
		jTPtextpane17.setEditable(false);
		jTPtextpane17.setFocusCycleRoot(false);
		jTPtextpane17.setFocusable(false);
		jTPtextpane17.setRequestFocusEnabled(false);
		jTPtextpane17.setOpaque(false);
		jTPtextpane17.setVerifyInputWhenFocusTarget(false);
		constraints33.anchor = java.awt.GridBagConstraints.CENTER;
		constraints33.fill = java.awt.GridBagConstraints.NONE;
		constraints33.gridheight = 1;
		constraints33.gridwidth = 2;
		constraints33.gridx = 8;
		constraints33.gridy = 0;
		constraints33.ipadx = 0;
		constraints33.ipady = 0;
		constraints33.weightx = 0;
		constraints33.weighty = 0;
		constraints33.insets.bottom = 0;
		constraints33.insets.left = 0;
		constraints33.insets.right = 0;
		constraints33.insets.top = 0;
		add(jTPtextpane17, constraints33);

		java.awt.GridBagConstraints constraints34;
		constraints34 = new java.awt.GridBagConstraints();

		// Regional-part deduction for row 1 at column 9. A WEST anchor with fill NONE keeps the
		// 12-column field at the left of its cell, next to its number box.
		jTFADQ_A = new JTextField("");
		jTFADQ_A.setName("ADQ_A");
		jTFADQ_A.setColumns(12);
		jTFADQ_A
				.setToolTipText("Adquisición de la vivienda habitual: Importe de la deducción: Parte autonómica");
		jTFADQ_A
				.getAccessibleContext()
				.setAccessibleName(
						"Adquisición de la vivienda habitual: Importe de la deducción: Parte autonómica");
		jTFADQ_A
				.getAccessibleContext()
				.setAccessibleDescription(
						"Adquisición de la vivienda habitual: Importe de la deducción: Parte autonómica");
		constraints34.anchor = java.awt.GridBagConstraints.WEST;
		constraints34.fill = java.awt.GridBagConstraints.NONE;
		constraints34.gridheight = 1;
		constraints34.gridwidth = 1;
		constraints34.gridx = 9;
		constraints34.gridy = 1;
		constraints34.ipadx = 0;
		constraints34.ipady = 0;
		constraints34.weightx = 0;
		constraints34.weighty = 0;
		constraints34.insets.bottom = 0;
		constraints34.insets.left = 0;
		constraints34.insets.right = 0;
		constraints34.insets.top = 0;
		add(jTFADQ_A, constraints34);

		java.awt.GridBagConstraints constraints35;
		constraints35 = new java.awt.GridBagConstraints();

		// Regional-part deduction for row 2 at column 9.
		jTFCONS_A = new JTextField("");
		jTFCONS_A.setName("CONS_A");
		jTFCONS_A.setColumns(12);
		jTFCONS_A
				.setToolTipText("Construcción, rehabilitación o ampliación de la vivienda habitual: Importe de la deducción: Parte autonómica");
		jTFCONS_A
				.getAccessibleContext()
				.setAccessibleName(
						"Construcción, rehabilitación o ampliación de la vivienda habitual: Importe de la deducción: Parte autonómica");
		jTFCONS_A
				.getAccessibleContext()
				.setAccessibleDescription(
						"Construcción, rehabilitación o ampliación de la vivienda habitual: Importe de la deducción: Parte autonómica");
		constraints35.anchor = java.awt.GridBagConstraints.WEST;
		constraints35.fill = java.awt.GridBagConstraints.NONE;
		constraints35.gridheight = 1;
		constraints35.gridwidth = 1;
		constraints35.gridx = 9;
		constraints35.gridy = 2;
		constraints35.ipadx = 0;
		constraints35.ipady = 0;
		constraints35.weightx = 0;
		constraints35.weighty = 0;
		constraints35.insets.bottom = 0;
		constraints35.insets.left = 0;
		constraints35.insets.right = 0;
		constraints35.insets.top = 15;
		add(jTFCONS_A, constraints35);

		java.awt.GridBagConstraints constraints36;
		constraints36 = new java.awt.GridBagConstraints();

		// State-part deduction for row 2 at column 7.
		jTFCONS_E = new JTextField("");
		jTFCONS_E.setName("CONS_E");
		jTFCONS_E.setColumns(12);
		jTFCONS_E
				.setToolTipText("Construcción, rehabilitación o ampliación de la vivienda habitual: Importe de la deducción: Parte estatal");
		jTFCONS_E
				.getAccessibleContext()
				.setAccessibleName(
						"Construcción, rehabilitación o ampliación de la vivienda habitual: Importe de la deducción: Parte estatal");
		jTFCONS_E
				.getAccessibleContext()
				.setAccessibleDescription(
						"Construcción, rehabilitación o ampliación de la vivienda habitual: Importe de la deducción: Parte estatal");
		constraints36.anchor = java.awt.GridBagConstraints.WEST;
		constraints36.fill = java.awt.GridBagConstraints.NONE;
		constraints36.gridheight = 1;
		constraints36.gridwidth = 1;
		constraints36.gridx = 7;
		constraints36.gridy = 2;
		constraints36.ipadx = 0;
		constraints36.ipady = 0;
		constraints36.weightx = 0;
		constraints36.weighty = 0;
		constraints36.insets.bottom = 0;
		constraints36.insets.left = 0;
		constraints36.insets.right = 0;
		constraints36.insets.top = 15;
		add(jTFCONS_E, constraints36);

		java.awt.GridBagConstraints constraints37;
		constraints37 = new java.awt.GridBagConstraints();

		// Regional-part deduction for row 3 at column 9.
		jTFCV_A = new JTextField("");
		jTFCV_A.setName("CV_A");
		jTFCV_A.setColumns(12);
		jTFCV_A
				.setToolTipText("Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Importe de la deducción: Parte autonómica");
		jTFCV_A
				.getAccessibleContext()
				.setAccessibleName(
						"Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Importe de la deducción: Parte autonómica");
		jTFCV_A
				.getAccessibleContext()
				.setAccessibleDescription(
						"Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Importe de la deducción: Parte autonómica");
		constraints37.anchor = java.awt.GridBagConstraints.WEST;
		constraints37.fill = java.awt.GridBagConstraints.NONE;
		constraints37.gridheight = 1;
		constraints37.gridwidth = 1;
		constraints37.gridx = 9;
		constraints37.gridy = 3;
		constraints37.ipadx = 0;
		constraints37.ipady = 0;
		constraints37.weightx = 0;
		constraints37.weighty = 0;
		constraints37.insets.bottom = 0;
		constraints37.insets.left = 0;
		constraints37.insets.right = 0;
		constraints37.insets.top = 15;
		add(jTFCV_A, constraints37);

		java.awt.GridBagConstraints constraints38;
		constraints38 = new java.awt.GridBagConstraints();

		// State-part deduction for row 3 at column 7.
		jTFCV_E = new JTextField("");
		jTFCV_E.setName("CV_E");
		jTFCV_E.setColumns(12);
		jTFCV_E
				.setToolTipText("Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Importe de la deducción: Parte estatal");
		jTFCV_E
				.getAccessibleContext()
				.setAccessibleName(
						"Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Importe de la deducción: Parte estatal");
		jTFCV_E
				.getAccessibleContext()
				.setAccessibleDescription(
						"Cantidades depositadas en cuentas vivienda para la primera adquisición o rehabilitación de vivenda habitual: Importe de la deducción: Parte estatal");
		constraints38.anchor = java.awt.GridBagConstraints.WEST;
		constraints38.fill = java.awt.GridBagConstraints.NONE;
		constraints38.gridheight = 1;
		constraints38.gridwidth = 1;
		constraints38.gridx = 7;
		constraints38.gridy = 3;
		constraints38.ipadx = 0;
		constraints38.ipady = 0;
		constraints38.weightx = 0;
		constraints38.weighty = 0;
		constraints38.insets.bottom = 0;
		constraints38.insets.left = 0;
		constraints38.insets.right = 0;
		constraints38.insets.top = 15;
		add(jTFCV_E, constraints38);

		java.awt.GridBagConstraints constraints39;
		constraints39 = new java.awt.GridBagConstraints();

		// Added after the other five deduction fields even though it belongs to row 1.
		// GridBagLayout places it only from gridx 7 and gridy 1, but the add order still fixes its
		// index among the panel's children.
		jTFADQ_E = new JTextField("");
		jTFADQ_E.setName("ADQ_E");
		jTFADQ_E.setColumns(12);
		jTFADQ_E
				.setToolTipText("Adquisición de la vivienda habitual: Importe de la deducción: Parte estatal");
		jTFADQ_E
				.getAccessibleContext()
				.setAccessibleName(
						"Adquisición de la vivienda habitual: Importe de la deducción: Parte estatal");
		jTFADQ_E
				.getAccessibleContext()
				.setAccessibleDescription(
						"Adquisición de la vivienda habitual: Importe de la deducción: Parte estatal");
		constraints39.anchor = java.awt.GridBagConstraints.WEST;
		constraints39.fill = java.awt.GridBagConstraints.NONE;
		constraints39.gridheight = 1;
		constraints39.gridwidth = 1;
		constraints39.gridx = 7;
		constraints39.gridy = 1;
		constraints39.ipadx = 0;
		constraints39.ipady = 0;
		constraints39.weightx = 0;
		constraints39.weighty = 0;
		constraints39.insets.bottom = 0;
		constraints39.insets.left = 0;
		constraints39.insets.right = 0;
		constraints39.insets.top = 0;
		add(jTFADQ_E, constraints39);

		java.awt.GridBagConstraints constraints40;
		constraints40 = new java.awt.GridBagConstraints();

		// Holder of account 2 at columns 3-4, row 7, directly under jTFM2T1.
		jTFM2T2 = new JTextField("");
		jTFM2T2.setName("M2T2");
		jTFM2T2.setColumns(12);
		jTFM2T2
				.setToolTipText("Identificación de cuentas vivienda: Cuenta 2: Titular de la cuenta");
		jTFM2T2
				.getAccessibleContext()
				.setAccessibleName(
						"Identificación de cuentas vivienda: Cuenta 2: Titular de la cuenta");
		jTFM2T2
				.getAccessibleContext()
				.setAccessibleDescription(
						"Identificación de cuentas vivienda: Cuenta 2: Titular de la cuenta");
		constraints40.anchor = java.awt.GridBagConstraints.WEST;
		constraints40.fill = java.awt.GridBagConstraints.NONE;
		constraints40.gridheight = 1;
		constraints40.gridwidth = 2;
		constraints40.gridx = 3;
		constraints40.gridy = 7;
		constraints40.ipadx = 0;
		constraints40.ipady = 0;
		constraints40.weightx = 0;
		constraints40.weighty = 0;
		constraints40.insets.bottom = 0;
		// The same 10-pixel left inset as the holder heading and the holder of account 1.
		constraints40.insets.left = 10;
		constraints40.insets.right = 0;
		constraints40.insets.top = 0;
		add(jTFM2T2, constraints40);

		java.awt.GridBagConstraints constraints41;
		constraints41 = new java.awt.GridBagConstraints();

		// Instruction for the flag on row 8.
		jTPtextpane18 = new JTextPaneRaya();
		jTPtextpane18.setFormato(0, false, true, false, false);
		jTPtextpane18.setName("textpane18");
		jTPtextpane18.setText("Si alguna de las cuentas vivienda anteriores no se encuentra abierta en cualquier oficina sita en territorio español, marque una \"X\"");
		jTPtextpane18.setEditable(false);
		jTPtextpane18.setFocusCycleRoot(false);
		jTPtextpane18.setFocusable(false);
		jTPtextpane18.setRequestFocusEnabled(false);
		jTPtextpane18.setOpaque(false);
		jTPtextpane18.setVerifyInputWhenFocusTarget(false);
		constraints41.anchor = java.awt.GridBagConstraints.WEST;
		constraints41.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints41.gridheight = 1;
		// Spans columns 0 to 7, so the long single-line text runs up to the boxed label in column
		// 8. This pane, label 599 and the flag field share a 10-pixel top inset that separates row
		// 8 from the accounts block.
		constraints41.gridwidth = 8;
		constraints41.gridx = 0;
		constraints41.gridy = 8;
		constraints41.ipadx = 0;
		constraints41.ipady = 0;
		constraints41.weightx = 0;
		constraints41.weighty = 0;
		constraints41.insets.bottom = 0;
		constraints41.insets.left = 0;
		constraints41.insets.right = 0;
		constraints41.insets.top = 10;
		add(jTPtextpane18, constraints41);

		java.awt.GridBagConstraints constraints42;
		constraints42 = new java.awt.GridBagConstraints();

		// Boxed label "599" at column 8, row 8, EAST-anchored against the flag field.
		jLBlabel9 = new JLabel("599");
		jLBlabel9.setName("label9");
		jLBlabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel9.setFocusCycleRoot(false);
		jLBlabel9.setFocusable(false);
		jLBlabel9.setRequestFocusEnabled(false);
		jLBlabel9.setVerifyInputWhenFocusTarget(false);
		constraints42.anchor = java.awt.GridBagConstraints.EAST;
		constraints42.fill = java.awt.GridBagConstraints.NONE;
		constraints42.gridheight = 1;
		constraints42.gridwidth = 1;
		constraints42.gridx = 8;
		constraints42.gridy = 8;
		constraints42.ipadx = 0;
		constraints42.ipady = 0;
		constraints42.weightx = 0;
		constraints42.weighty = 0;
		constraints42.insets.bottom = 0;
		constraints42.insets.left = 0;
		constraints42.insets.right = 0;
		constraints42.insets.top = 10;
		jLBlabel9.setBorder(new LineBorder(Color.black));
		add(jLBlabel9, constraints42);

		java.awt.GridBagConstraints constraints43;
		constraints43 = new java.awt.GridBagConstraints();

		// setColumns(2) only sets the preferred width, about two "m" widths in the field's font;
		// it places no limit on how many characters the field accepts.
		jTFXIBAN = new JTextField("");
		jTFXIBAN.setName("XIBAN");
		jTFXIBAN.setColumns(2);
		// The tooltip and accessible texts repeat the row-8 instruction, so this small field
		// carries its own description.
		jTFXIBAN
				.setToolTipText("Si alguna de las cuentas vivienda anteriores no se encuentra abierta en cualquier oficina sita en territorio español, marque una \"X\"");
		jTFXIBAN
				.getAccessibleContext()
				.setAccessibleName(
						"Si alguna de las cuentas vivienda anteriores no se encuentra abierta en cualquier oficina sita en territorio español, marque una \"X\"");
		jTFXIBAN
				.getAccessibleContext()
				.setAccessibleDescription(
						"Si alguna de las cuentas vivienda anteriores no se encuentra abierta en cualquier oficina sita en territorio español, marque una \"X\"");
		constraints43.anchor = java.awt.GridBagConstraints.WEST;
		constraints43.fill = java.awt.GridBagConstraints.NONE;
		constraints43.gridheight = 1;
		constraints43.gridwidth = 1;
		constraints43.gridx = 9;
		constraints43.gridy = 8;
		constraints43.ipadx = 0;
		constraints43.ipady = 0;
		constraints43.weightx = 0;
		constraints43.weighty = 0;
		constraints43.insets.bottom = 0;
		constraints43.insets.left = 0;
		constraints43.insets.right = 0;
		constraints43.insets.top = 10;
		add(jTFXIBAN, constraints43);
	}
}
