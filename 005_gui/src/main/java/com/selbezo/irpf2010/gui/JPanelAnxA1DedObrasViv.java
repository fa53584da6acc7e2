/*
 * Builds one page of a tax return form as a Swing panel with four parts stacked top to bottom: a
 * title header, a bordered box, a second section supplied by JPanelAnxA1Otras, and a stretchable
 * filler label. The bordered box holds entry fields for a NIF, a deduction base, the deduction
 * amount and a carried-over excess, each beside a bordered fixed label and headed by fixed texts.
 * The constructor lays out every child first, then attaches help to the base field, then registers
 * the panel with AEATmotorCtrlDocument and AEATmotorListener, and finally hands the panel to
 * mlComponentes. From then on, loading, root lookup, error state and the has-data check are all
 * forwarded to mlComponentes, which is the only state the public methods share. traducirPanel only
 * refreshes the help topic, because every visible text is a literal set once during construction.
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
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel's form state lives in mlComponentes; the Swing fields declared at the end exist to be
 * laid out and are assigned once, in initComponents.
 */
public final class JPanelAnxA1DedObrasViv extends JPanelRenta implements
		AEATcontenedores {

	private static final long serialVersionUID = 9027944021672341678L;
	/**
	 * This field is initialised before the constructor body runs, so it already exists when
	 * contenedor(this) is called at the end of the constructor. Every query method below forwards
	 * to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * This is the second section, placed at gridy 4 of the outer grid. It is created in
	 * initRescomponents rather than initComponents, so it exists only after both have run.
	 */
	private JPanelAnxA1Otras caja2;

	public JPanelAnxA1DedObrasViv() {
		super();
		// Both inherited child-visibility flags are switched off before any child component is
		// built or added.
		this.setEsVisibleHijo1(false);
		this.setEsVisibleHijo2(false);
		// initComponents installs the GridBagLayout that initRescomponents relies on when it adds
		// caja2 with constraints, so these two calls cannot be swapped.
		initComponents();
		initRescomponents();
		// lvBASEOM is created inside initComponents, so help can only be attached after it. If it
		// were still null here, the failure would surface as a RuntimeException that
		// establecerAyuda logs instead of throwing.
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		// Registration runs only once the whole component tree, caja2 included, has been added.
		// contenedor(this) comes last, after the listeners are in place.
		AEATmotorListener.annadirListeners(this);// anadir listeners a los
		// componentes del panel
		this.mlComponentes.contenedor(this);// averiguar datos del contenedor
	}

	/**
	 * Looks up a help topic through Aplicacion.getmResourceAyuda() with a fixed key and stores it
	 * as the HELPTOPIC client property of lvBASEOM. It then calls AEATHerramientas.initHelp on the
	 * whole panel, so the property is already set when initHelp runs. Any RuntimeException from
	 * the lookup or from initHelp is logged at fatal level and swallowed, so the constructor and
	 * traducirPanel still finish.
	 */
	public void establecerAyuda() {
		try {
			this.lvBASEOM.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							("deduccinporobrasdemejoraenlaviviendahabitualdavigsimonovenaley352006")));
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal(
					"Error contralado al establecer la ayuda", e);
		}

	}

	/**
	 * Adds caja2 as a full-row section at gridy 4. Rows 2 and 3 of the outer grid hold nothing,
	 * and GridBagLayout gives empty rows no height, so caja2 sits directly under caja. It uses the
	 * same 5-pixel vertical and 25-pixel side insets as the title.
	 */
	private void initRescomponents() {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		this.caja2 = new JPanelAnxA1Otras();

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// gridwidth 0 is GridBagConstraints.REMAINDER, which makes caja2 the last cell of its row.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;

		add(this.caja2, gridBagConstraints);

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.selbezo.componentes.JPanelRenta#traducirPanel()
	 */
	public void traducirPanel() {
		// Only the help topic is read again; titles, labels and tooltips are literals that stay as
		// they were built.
		this.establecerAyuda();
	}

	/**
	 * Builds the outer grid: title in row 0, caja in row 1, filler in row 100. It then fills caja
	 * with a grid of nine columns and four rows. Row 0 holds the column headings, row 1 the NIF,
	 * base and amount fields, row 3 the excess field, and row 2 stays empty. Each entry field sits
	 * just right of a bordered JLabel in the column before it.
	 */
	private void initComponents() {
		// The name joins the page title and the class name with an '@'.
		setName(
				"Deducciones por obras de mejora en la vivienda habitual y por inversiones y gastos en bienes de interés cultural@JPanelAnxA1DedObrasViv");
		// These client properties are plain strings that this class never reads back. They are set
		// before any child is added.
		putClientProperty("tamx", "9");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener",
				"true");
		putClientProperty("titulopagina", "true");
		// Indice de paneles Incluidos:
		putClientProperty("indLabel", "11");
		putClientProperty("indText", "28");
		// The layout must be set before the first add with GridBagConstraints below and before
		// initRescomponents runs.
		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Nueva ventana
		this.jPTituloPag = new com.selbezo.componentes.JTituloPag(
				"",
				"Deducciones por obras de mejora en la vivienda habitual y por inversiones "
						+ "\ny gastos en bienes de interés cultural",
				"Anexo A.1 (III)");
		this.jPTituloPag.setName("titulopag");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// gridwidth 0 equals GridBagConstraints.REMAINDER, so the title ends its row and spans the
		// full width.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// weightx 1 lets the title's column absorb extra horizontal space, so rows that fill
		// HORIZONTAL widen with the window.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;

		add(this.jPTituloPag, gridBagConstraints);

		// Caja del panel
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		// Nueva caja
		this.caja = new JPanel();
		// caja has its own GridBagLayout, so the gridx and gridy values added to it below are
		// local to caja and independent of the outer grid.
		this.caja.setLayout(new GridBagLayout());

		/**
		 * Texto de la caja
		 */
		this.caja.setBorder(new TitledBorder(
				"Deducción por obras de mejora en la vivienda habitual (sólo si la base imponible es inferior a 53.007,20 euros anuales)"));

		// Nombre de la caja
		this.caja.setName("caja");

		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// gridwidth keeps its default of 1 here, and the top and bottom insets are 0. caja
		// therefore sits right under the title's 5-pixel bottom inset.
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.weightx = 1;
		gridBagConstraints1.weighty = 0;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 25;
		gridBagConstraints1.insets.right = 25;
		gridBagConstraints1.insets.top = 0;

		add(this.caja, gridBagConstraints1);

		// Fin
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		// Nueva etiqueta Fin
		this.jLBlabelAncla = new JLabel(" ");
		this.jLBlabelAncla.setName("labelAncla");

		// Focus is switched off so keyboard traversal never stops on this filler label.
		this.jLBlabelAncla.setFocusCycleRoot(false);
		this.jLBlabelAncla.setFocusable(false);
		this.jLBlabelAncla.setRequestFocusEnabled(false);
		this.jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints2.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 0;
		gridBagConstraints2.gridx = 0;
		// gridy 100 is far past the rows in use; the empty rows in between take no height.
		gridBagConstraints2.gridy = 100;
		gridBagConstraints2.weightx = 0;
		// weighty 1 gives this label all the spare vertical space, which keeps the title, caja and
		// caja2 packed at the top of the page.
		gridBagConstraints2.weighty = 1;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 0;
		gridBagConstraints2.insets.top = 10;

		add(this.jLBlabelAncla, gridBagConstraints2);

		// Panel 0 de la caja 1

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		// Nuevo texto fijo 0 (JTextPaneRaya)
		this.jTPtextpane0 = new JTextPaneRaya();
		// The setFormato flags differ between panes: textpane5 sets the second flag, textpane23,
		// textpane26 and textpane27 set the third, and textpane0 and textpane7 set none.
		this.jTPtextpane0.setFormato(0, false, false,
				false, false);
		this.jTPtextpane0.setName("textpane0");

		this.jTPtextpane0.setText("Importe de la deducción");

		// The pane is read-only, transparent and unfocusable, so it shows as plain text on caja's
		// background and Tab moves only between the entry fields.
		this.jTPtextpane0.setEditable(false);
		this.jTPtextpane0.setFocusCycleRoot(false);
		this.jTPtextpane0.setFocusable(false);
		this.jTPtextpane0.setRequestFocusEnabled(false);
		this.jTPtextpane0.setOpaque(false);
		this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints3.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints3.gridheight = 1;
		// It spans columns 7 and 8, centring the heading above both the bordered label in column 7
		// and the amount field in column 8.
		gridBagConstraints3.gridwidth = 2;
		gridBagConstraints3.gridx = 7;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weightx = 0;
		gridBagConstraints3.weighty = 0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 0;
		gridBagConstraints3.insets.top = 0;

		this.caja.add(this.jTPtextpane0, gridBagConstraints3);

		// Panel 5 de la caja 1

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		// Nuevo texto fijo 5 (JTextPaneRaya)
		this.jTPtextpane5 = new JTextPaneRaya();
		this.jTPtextpane5.setFormato(0, true, false,
				false, false);
		this.jTPtextpane5.setName("textpane5");

		this.jTPtextpane5.setText("Porcentaje de la deducción");

		this.jTPtextpane5.setEditable(false);
		this.jTPtextpane5.setFocusCycleRoot(false);
		this.jTPtextpane5.setFocusable(false);
		this.jTPtextpane5.setRequestFocusEnabled(false);
		this.jTPtextpane5.setOpaque(false);
		this.jTPtextpane5.setVerifyInputWhenFocusTarget(false);

		// It is anchored SOUTH in row 0, while textpane7 below is anchored NORTH in row 1. The two
		// texts in column 6 therefore meet at the row boundary and read as one block.
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.SOUTH;
		gridBagConstraints4.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 6;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0;
		gridBagConstraints4.weighty = 0;
		gridBagConstraints4.insets.bottom = 0;
		// The 10-pixel side insets widen column 6, which also spaces textpane7 because it shares
		// that column.
		gridBagConstraints4.insets.left = 10;
		gridBagConstraints4.insets.right = 10;
		gridBagConstraints4.insets.top = 0;

		this.caja.add(this.jTPtextpane5, gridBagConstraints4);

		// Panel 7 de la caja 1

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		// Nuevo texto fijo 7 (JTextPaneRaya)
		this.jTPtextpane7 = new JTextPaneRaya();
		this.jTPtextpane7.setFormato(0, false, false,
				false, false);
		this.jTPtextpane7.setName("textpane7");

		this.jTPtextpane7.setText("10 por 100");

		this.jTPtextpane7.setEditable(false);
		this.jTPtextpane7.setFocusCycleRoot(false);
		this.jTPtextpane7.setFocusable(false);
		this.jTPtextpane7.setRequestFocusEnabled(false);
		this.jTPtextpane7.setOpaque(false);
		this.jTPtextpane7.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = 1;
		gridBagConstraints5.gridx = 6;
		gridBagConstraints5.gridy = 1;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		gridBagConstraints5.weightx = 0.0;
		gridBagConstraints5.weighty = 0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 0;
		gridBagConstraints5.insets.top = 0;

		this.caja.add(this.jTPtextpane7, gridBagConstraints5);

		// Panel 6 de la caja 1

		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		// Nuevo texto fijo 6 (JLabel)
		this.jLBlabel6 = new JLabel("532");
		this.jLBlabel6.setName("label6");

		this.jLBlabel6.setHorizontalAlignment(JLabel.CENTER);

		this.jLBlabel6.setFocusCycleRoot(false);
		this.jLBlabel6.setFocusable(false);
		this.jLBlabel6.setRequestFocusEnabled(false);
		this.jLBlabel6.setVerifyInputWhenFocusTarget(false);

		// With an EAST anchor and fill HORIZONTAL, the bordered label stretches across its whole
		// cell, so its box matches the column width.
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridheight = 1;
		gridBagConstraints6.gridwidth = 1;
		// Column 7 of row 3 is the same column as label7 in row 1, so the two bordered labels line
		// up, each with its field to the right in column 8.
		gridBagConstraints6.gridx = 7;
		gridBagConstraints6.gridy = 3;
		gridBagConstraints6.ipadx = 0;
		gridBagConstraints6.ipady = 0;
		gridBagConstraints6.weightx = 0.0;
		gridBagConstraints6.weighty = 0;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.left = 0;
		gridBagConstraints6.insets.right = 0;
		gridBagConstraints6.insets.top = 0;

		this.jLBlabel6.setBorder(new LineBorder(Color.black));

		this.caja.add(this.jLBlabel6, gridBagConstraints6);

		// Campo 44 de la caja 1

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		// Nuevo campo 44 (JTextField)
		this.jTFNIFOM = new JTextField("");
		this.jTFNIFOM.setName("NIFOM");
		// 12 columns sets the field's preferred width. With fill NONE the field keeps that width
		// whatever width its column grows to.
		this.jTFNIFOM.setColumns(12);
		// The tooltip, accessible name and accessible description all carry the same text, so
		// hover help and assistive technology describe the field alike.
		this.jTFNIFOM
				.setToolTipText("Deducción por obras de mejora en la vivienda habitual: NIF de la persona/entidad "
						+ "que ha efectuado las obras");
		this.jTFNIFOM
				.getAccessibleContext()
				.setAccessibleName(
						"Deducción por obras de mejora en la vivienda habitual: NIF de la persona/entidad "
								+ "que ha efectuado las obras");
		this.jTFNIFOM
				.getAccessibleContext()
				.setAccessibleDescription(
						"Deducción por obras de mejora en la vivienda habitual: NIF de la persona/entidad "
								+ "que ha efectuado las obras");

		gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints7.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		// Column 2 of row 1, right of label10 in column 1. textpane27 in column 0 spans rows 0 and
		// 1, so its two-line heading stands level with this field.
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridy = 1;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;

		this.caja.add(this.jTFNIFOM, gridBagConstraints7);

		// Campo 46 de la caja 1

		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		// Nuevo campo 46 (JTextField)
		this.jTFEXCOM = new JTextField("");
		this.jTFEXCOM.setName("EXCOM");
		this.jTFEXCOM.setColumns(12);
		this.jTFEXCOM
				.setToolTipText("Deducción por obras de mejora en la vivienda habitual: Exceso de las cantidades"
						+ " satisfechas en el ejercicio 2010 sobre la base máxima de deducción (a deducir en los cuatro años siguientes)");
		this.jTFEXCOM
				.getAccessibleContext()
				.setAccessibleName(
						"Deducción por obras de mejora en la vivienda habitual: Exceso de las cantidades satisfechas "
								+ "en el ejercicio 2010 sobre la base máxima de deducción (a deducir en los cuatro años siguientes)");
		this.jTFEXCOM
				.getAccessibleContext()
				.setAccessibleDescription(
						"Deducción por obras de mejora en la vivienda habitual: Exceso de las cantidades satisfechas "
								+ "en el ejercicio 2010 sobre la base máxima de deducción (a deducir en los cuatro años siguientes)");

		gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints8.gridheight = 1;
		gridBagConstraints8.gridwidth = 1;
		// Column 8 of row 3 places the excess field directly under jTFDED10E. It follows the row-3
		// text that spans columns 0 to 6.
		gridBagConstraints8.gridx = 8;
		gridBagConstraints8.gridy = 3;
		gridBagConstraints8.ipadx = 0;
		gridBagConstraints8.ipady = 0;
		gridBagConstraints8.weightx = 0.0;
		gridBagConstraints8.weighty = 0.0;
		gridBagConstraints8.insets.bottom = 0;
		gridBagConstraints8.insets.left = 0;
		gridBagConstraints8.insets.right = 0;
		gridBagConstraints8.insets.top = 0;

		this.caja.add(this.jTFEXCOM, gridBagConstraints8);

		// Panel 7 de la caja 1

		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		// Nuevo texto fijo 7 (JLabel)
		this.jLBlabel7 = new JLabel("773");
		this.jLBlabel7.setName("label7");

		this.jLBlabel7.setHorizontalAlignment(JLabel.CENTER);

		this.jLBlabel7.setFocusCycleRoot(false);
		this.jLBlabel7.setFocusable(false);
		this.jLBlabel7.setRequestFocusEnabled(false);
		this.jLBlabel7.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints9.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.gridheight = 1;
		gridBagConstraints9.gridwidth = 1;
		gridBagConstraints9.gridx = 7;
		gridBagConstraints9.gridy = 1;
		gridBagConstraints9.ipadx = 0;
		gridBagConstraints9.ipady = 0;
		gridBagConstraints9.weightx = 0;
		gridBagConstraints9.weighty = 0;
		gridBagConstraints9.insets.bottom = 0;
		gridBagConstraints9.insets.left = 0;
		gridBagConstraints9.insets.right = 0;
		gridBagConstraints9.insets.top = 0;

		this.jLBlabel7.setBorder(new LineBorder(Color.black));

		this.caja.add(this.jLBlabel7, gridBagConstraints9);

		// Campo 455 de la caja 1

		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		// Nuevo campo 455 (JTextField)
		this.jTFDED10E = new JTextField("");
		this.jTFDED10E.setName("DED10E");
		this.jTFDED10E.setColumns(12);
		this.jTFDED10E
				.setToolTipText("Deducción por obras de mejora en la vivienda habitual: Importe de la deducción");
		this.jTFDED10E
				.getAccessibleContext()
				.setAccessibleName(
						"Deducción por obras de mejora en la vivienda habitual: Importe de la deducción");
		this.jTFDED10E
				.getAccessibleContext()
				.setAccessibleDescription(
						"Deducción por obras de mejora en la vivienda habitual: Importe de la deducción");

		gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints10.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints10.gridheight = 1;
		gridBagConstraints10.gridwidth = 1;
		// Column 8 of row 1 is the rightmost cell, under the heading that spans columns 7 and 8
		// and right of label7.
		gridBagConstraints10.gridx = 8;
		gridBagConstraints10.gridy = 1;
		gridBagConstraints10.ipadx = 0;
		gridBagConstraints10.ipady = 0;
		gridBagConstraints10.weightx = 0.0;
		gridBagConstraints10.weighty = 0.0;
		gridBagConstraints10.insets.bottom = 0;
		gridBagConstraints10.insets.left = 0;
		gridBagConstraints10.insets.right = 0;
		gridBagConstraints10.insets.top = 0;

		this.caja.add(this.jTFDED10E, gridBagConstraints10);

		// Panel 23 de la caja 1

		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		// Nuevo texto fijo 23 (JTextPaneRaya)
		this.jTPtextpane23 = new JTextPaneRaya();
		this.jTPtextpane23.setFormato(0, false, true,
				false, false);
		this.jTPtextpane23.setName("textpane23");

		this.jTPtextpane23.setText("Base de la deducción");

		this.jTPtextpane23.setEditable(false);
		this.jTPtextpane23.setFocusCycleRoot(false);
		this.jTPtextpane23.setFocusable(false);
		this.jTPtextpane23.setRequestFocusEnabled(false);
		this.jTPtextpane23.setOpaque(false);
		this.jTPtextpane23.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints11.gridheight = 1;
		gridBagConstraints11.gridwidth = 1;
		gridBagConstraints11.gridx = 3;
		gridBagConstraints11.gridy = 1;
		// ipadx 20 adds 20 pixels to the pane's minimum width, so the heading is not squeezed
		// against label8.
		gridBagConstraints11.ipadx = 20;
		gridBagConstraints11.ipady = 0;
		gridBagConstraints11.weightx = 0;
		gridBagConstraints11.weighty = 0;
		gridBagConstraints11.insets.bottom = 0;
		gridBagConstraints11.insets.left = 0;
		gridBagConstraints11.insets.right = 0;
		gridBagConstraints11.insets.top = 0;

		this.caja.add(this.jTPtextpane23, gridBagConstraints11);

		// Panel 8 de la caja 1

		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		// Nuevo texto fijo 8 (JLabel)
		this.jLBlabel8 = new JLabel("J");
		this.jLBlabel8.setName("label8");

		this.jLBlabel8.setHorizontalAlignment(JLabel.CENTER);

		this.jLBlabel8.setFocusCycleRoot(false);
		this.jLBlabel8.setFocusable(false);
		this.jLBlabel8.setRequestFocusEnabled(false);
		this.jLBlabel8.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints12.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.gridheight = 1;
		gridBagConstraints12.gridwidth = 1;
		gridBagConstraints12.gridx = 4;
		gridBagConstraints12.gridy = 1;
		// ipadx 10 widens the one-character label so that its bordered box is not much narrower
		// than the others.
		gridBagConstraints12.ipadx = 10;
		gridBagConstraints12.ipady = 0;
		gridBagConstraints12.weightx = 0.0;
		gridBagConstraints12.weighty = 0;
		gridBagConstraints12.insets.bottom = 0;
		gridBagConstraints12.insets.left = 0;
		gridBagConstraints12.insets.right = 0;
		gridBagConstraints12.insets.top = 0;

		this.jLBlabel8.setBorder(new LineBorder(Color.black));

		this.caja.add(this.jLBlabel8, gridBagConstraints12);

		// Campo 5 de la caja 1

		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		// Nuevo campo 5 (AEATLVIrpf)
		this.lvBASEOM = new AEATLVIrpf(true);
		this.lvBASEOM.setName("BASEOM");
		this.lvBASEOM.setColumns(12);
		this.lvBASEOM
				.setToolTipText("Deducción por obras de mejora en la vivienda habitual: Base de la deducción");
		this.lvBASEOM
				.getAccessibleContext()
				.setAccessibleName(
						"Deducción por obras de mejora en la vivienda habitual: Base de la deducción");
		this.lvBASEOM
				.getAccessibleContext()
				.setAccessibleDescription(
						"Deducción por obras de mejora en la vivienda habitual: Base de la deducción");

		gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints13.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints13.gridheight = 1;
		gridBagConstraints13.gridwidth = 1;
		// Column 5 of row 1, after label8 in column 4. It shares the row with the NIF and amount
		// fields.
		gridBagConstraints13.gridx = 5;
		gridBagConstraints13.gridy = 1;
		gridBagConstraints13.ipadx = 0;
		gridBagConstraints13.ipady = 0;
		gridBagConstraints13.weightx = 0;
		gridBagConstraints13.weighty = 0;
		gridBagConstraints13.insets.bottom = 0;
		gridBagConstraints13.insets.left = 0;
		gridBagConstraints13.insets.right = 0;
		gridBagConstraints13.insets.top = 0;

		this.caja.add(this.lvBASEOM, gridBagConstraints13);

		// Panel 10 de la caja 1

		GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		// Nuevo texto fijo 10 (JLabel)
		this.jLBlabel10 = new JLabel("531");
		this.jLBlabel10.setName("label10");

		this.jLBlabel10.setHorizontalAlignment(JLabel.CENTER);

		this.jLBlabel10.setFocusCycleRoot(false);
		this.jLBlabel10.setFocusable(false);
		this.jLBlabel10.setRequestFocusEnabled(false);
		this.jLBlabel10.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints14.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints14.gridheight = 1;
		gridBagConstraints14.gridwidth = 1;
		// Column 1 of row 1 is the bordered label just left of jTFNIFOM in column 2.
		gridBagConstraints14.gridx = 1;
		gridBagConstraints14.gridy = 1;
		gridBagConstraints14.ipadx = 0;
		gridBagConstraints14.ipady = 0;
		gridBagConstraints14.weightx = 0.0;
		gridBagConstraints14.weighty = 0;
		gridBagConstraints14.insets.bottom = 0;
		gridBagConstraints14.insets.left = 0;
		gridBagConstraints14.insets.right = 0;
		gridBagConstraints14.insets.top = 0;

		this.jLBlabel10.setBorder(new LineBorder(Color.black));

		this.caja.add(this.jLBlabel10, gridBagConstraints14);

		// Panel 26 de la caja 1

		GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
		// Nuevo texto fijo 26 (JTextPaneRaya)
		this.jTPtextpane26 = new JTextPaneRaya();
		this.jTPtextpane26.setFormato(0, false, true,
				false, false);
		this.jTPtextpane26.setName("textpane26");

		this.jTPtextpane26
				.setText("Exceso de las cantidades satisfechas en el ejercicio 2010 sobre la base máxima de deducción "
						+ "(a deducir en los cuatro años siguientes)");

		this.jTPtextpane26.setEditable(false);
		this.jTPtextpane26.setFocusCycleRoot(false);
		this.jTPtextpane26.setFocusable(false);
		this.jTPtextpane26.setRequestFocusEnabled(false);
		this.jTPtextpane26.setOpaque(false);
		this.jTPtextpane26.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints15.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints15.gridheight = 1;
		// It spans columns 0 to 6 of row 3, left of label6 in column 7, so the long excess text
		// uses the width taken by the NIF and base cells above. ipadx 20 adds the same extra
		// minimum width as textpane23.
		gridBagConstraints15.gridwidth = 7;
		gridBagConstraints15.gridx = 0;
		gridBagConstraints15.gridy = 3;
		gridBagConstraints15.ipadx = 20;
		gridBagConstraints15.ipady = 0;
		gridBagConstraints15.weightx = 0;
		gridBagConstraints15.weighty = 0;
		gridBagConstraints15.insets.bottom = 0;
		gridBagConstraints15.insets.left = 0;
		gridBagConstraints15.insets.right = 0;
		gridBagConstraints15.insets.top = 0;

		this.caja.add(this.jTPtextpane26, gridBagConstraints15);

		// Panel 27 de la caja 1

		GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
		// Nuevo texto fijo 27 (JTextPaneRaya)
		this.jTPtextpane27 = new JTextPaneRaya();
		this.jTPtextpane27.setFormato(0, false, true,
				false, false);
		this.jTPtextpane27.setName("textpane27");

		// The explicit newline splits the heading into two lines.
		this.jTPtextpane27.setText("NIF de la persona/entidad que ha\n"
				+ "efectuado las obras");

		this.jTPtextpane27.setEditable(false);
		this.jTPtextpane27.setFocusCycleRoot(false);
		this.jTPtextpane27.setFocusable(false);
		this.jTPtextpane27.setRequestFocusEnabled(false);
		this.jTPtextpane27.setOpaque(false);
		this.jTPtextpane27.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints16.anchor = java.awt.GridBagConstraints.SOUTHWEST;
		gridBagConstraints16.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// gridheight 2 with a SOUTHWEST anchor places the heading at the bottom-left of rows 0 and
		// 1, level with the NIF field.
		gridBagConstraints16.gridheight = 2;
		gridBagConstraints16.gridwidth = 1;
		gridBagConstraints16.gridx = 0;
		gridBagConstraints16.gridy = 0;
		gridBagConstraints16.ipadx = 20;
		gridBagConstraints16.ipady = 0;
		gridBagConstraints16.weightx = 0.0;
		gridBagConstraints16.weighty = 0;
		gridBagConstraints16.insets.bottom = 0;
		gridBagConstraints16.insets.left = 0;
		gridBagConstraints16.insets.right = 0;
		gridBagConstraints16.insets.top = 0;

		this.caja.add(this.jTPtextpane27, gridBagConstraints16);

	}

	/**
	 *
	 * @return boolean
	 */
	public boolean cargar() {
		int i = 1;
		// Loads through mlComponentes, then calls tieneContenido so the stored has-data flag
		// reflects the values just loaded. Its result is used only for that side effect; the value
		// from mlComponentes.cargar is returned unchanged.
		boolean bError = this.mlComponentes.cargar();
		tieneContenido();

		return bError;
	}

	/**
	 * This method has an empty body, as do the next two; the panel does nothing of its own for
	 * these calls.
	 */
	public void setInitialFocus() {
	}

	public void restaurarValoresIniciales() {
	}

	public void liberaRecursos() {
	}

	/**
	 *
	 * @return String
	 */
	public String raiz() {
		// Forwards to mlComponentes, which received this panel in the constructor through
		// contenedor(this).
		return this.mlComponentes.raiz();
	}

	public boolean getError() {
		// Reports the error state kept by mlComponentes; no Swing field is read here.
		return this.mlComponentes.getError();
	}

	/**
	 * Comprobamos si el panel actual tiene datos y registramos dicho valor.
	 *
	 * @return true si el panel tiene algún componente con valor.
	 */
	public boolean tieneContenido() {
		// The result is stored with setTieneDatos first and then returned through isTieneDatos, so
		// callers see the flag as it has just been stored.
		setTieneDatos(this.mlComponentes.tieneContenido());
		return isTieneDatos();
	}

	/**
	 * These children are built in initComponents and are not reassigned anywhere in this class.
	 */
	private JPanel caja;
	private JLabel jLBlabel10;
	private JLabel jLBlabel6;
	private JLabel jLBlabel7;
	private JLabel jLBlabel8;
	private JLabel jLBlabelAncla;
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane23;
	private JTextPaneRaya jTPtextpane26;
	private JTextPaneRaya jTPtextpane27;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane7;
	private AEATLanzaVentana lvBASEOM;
	private JTextField jTFNIFOM;
	private JTextField jTFEXCOM;
	private JTextField jTFDED10E;
	private JTituloPag jPTituloPag;
}
