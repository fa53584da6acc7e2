/*
 * Shows a modal form for one agricultural product, built as a grid of text fields: a read-only
 * product line at the top, then an owned-land panel and a leased-land panel, and a grand-total
 * field at the bottom. Each panel has three rows of income, index and net-yield fields, plus its
 * own total. The constructor builds the widgets and then picks the window title and product text
 * from the dialog's suffix. cargar shows or hides the leased-land part based on one declaration
 * entry, then hands loading to the shared components list. Accepting runs a suffix-based
 * validation and then the E5 calculations, while cancelling restores the starting values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.gui.JPanelE3RegEstimaObjAgricola1;
import com.selbezo.irpf2010.motor.CalculosE5;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesE;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Loading, the root, the error flag and the content check are all delegated to mlComponentes, so
 * this class mainly lays out widgets and decides what is visible and how it is titled.
 */
public final class JDlgVMAGPV06 extends JDialogo implements AEATcontenedores,
		Lanzable {

	private static final long serialVersionUID = 1L;
	/**
	 * Single component list behind cargar, raiz, getError and tieneContenido. It is created with
	 * the instance, so it exists before initComponents runs.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Product text shown at the top. It starts as a fixed default, which initComponents displays
	 * first; ponTitulo later replaces it with an entry looked up by suffix.
	 */
	private String nomProducto = "PRODUCTO ";
	/**
	 * Window title chosen by ponTitulo. It stays null until ponTitulo has run once.
	 */
	private String sTitulo;

	/**
	 * Creates new form JDlgVMAGPV06
	 */
	public JDlgVMAGPV06() {

		// initComponents must run first, because every later step here uses the fields it creates.
		// Any help property set before it would hit a null field.
		initComponents();
		// Runs only after all named fields exist, so the inherited setup can reach the finished
		// component tree.
		constructor();
		// Receives the whole content pane and the dialog's suffix. That same suffix is later
		// compared against the E5AU codes in ponTitulo and passed to validation in puedoSalir.
		AEATHerramientas.annadirSufijo((JPanel) getContentPane(), getsSufijo());

		// Uses a fixed window size rather than packing to the preferred size of the grid. Adding
		// rows or widening fields may need this changed too.
		setSize(783, 420);

		// Every input and total field gets the same HELPTOPIC client property value. There is no
		// per-field topic, so all of them resolve to one help entry.
		try {
			jTFV02IP1.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02IP2.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02IP3.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02XP1.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02XP2.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02XP3.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02RNP1.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02RNP2.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02RNP3.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02TP.putClientProperty("HELPTOPIC", "todo:"
					+ "incluirHTMLAyuda.htm");

			jTFV02IA1.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02IA2.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02IA3.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02XA1.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02XA2.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02XA3.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02RNA1.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02RNA2.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02RNA3.putClientProperty("HELPTOPIC",
					"todo:" + "incluirHTMLAyuda.htm");
			jTFV02TA.putClientProperty("HELPTOPIC", "todo:"
					+ "incluirHTMLAyuda.htm");

			jTFV02T.putClientProperty("HELPTOPIC", "todo:"
					+ "incluirHTMLAyuda.htm");

		} catch (Exception e) {
			// A failure in this block is logged at info level, and the constructor carries on to
			// the title step below.
			AEATLogger.getLogger().info(
					"----------Error controlado si estamos utilizando HerramientasXML:-------");
		}
		// Title and label text are set in their own try block, so an exception here does not stop
		// the dialog from being built. The catch discards the exception, and whatever title and
		// product text were already set stay in place.
		try {
			// ponTitulo runs here and then again inside traducirEspecial. The outcome is the same
			// each time, because it depends only on the suffix.
			ponTitulo();
			traducirEspecial();
		} catch (Exception e) {
		}
	}

	/**
	 * Maps the dialog suffix to a title and a product description. Five suffix codes each add
	 * their product number to the localized base title and read the short-description list at that
	 * number minus one. Example: suffix E5AU08 gives the base title plus " 8" and the description
	 * at index 7. Any other suffix, a null one included, gives a fixed literal title and index 12.
	 */
	private void ponTitulo() {
		// Clears the inherited title-change flag before setTitle is called at the end of this
		// method.
		setbCambiarTitulo(false);

		// Each branch checks the suffix for null before calling equals, so a missing suffix falls
		// through to the final else instead of failing.
		if (getsSufijo()!= null && getsSufijo().equals("E5AU02")) {

			sTitulo = Aplicacion.getmResource()
					.getString("JDlgVMAGP") + " 2";
			// The list index is always the product number minus one: 2 maps to 1, 5 to 4, 10 to 9,
			// 11 to 10.
			nomProducto = JPanelE3RegEstimaObjAgricola1.getADescripCorta()
					.get(1).toString();
		} else if (getsSufijo()!= null && getsSufijo().equals("E5AU05")) {

			sTitulo = Aplicacion.getmResource()
					.getString("JDlgVMAGP") + " 5";
			nomProducto = JPanelE3RegEstimaObjAgricola1.getADescripCorta()
					.get(4).toString();
		} else if (getsSufijo()!= null && getsSufijo().equals("E5AU08")) {

			sTitulo = Aplicacion.getmResource()
					.getString("JDlgVMAGP") + " 8";
			nomProducto = JPanelE3RegEstimaObjAgricola1.getADescripCorta()
					.get(7).toString();
		} else if (getsSufijo()!= null && getsSufijo().equals("E5AU10")) {

			sTitulo = Aplicacion.getmResource()
					.getString("JDlgVMAGP") + " 10";
			nomProducto = JPanelE3RegEstimaObjAgricola1.getADescripCorta()
					.get(9).toString();
		} else if (getsSufijo()!= null && getsSufijo().equals("E5AU11")) {

			sTitulo = Aplicacion.getmResource()
					.getString("JDlgVMAGP") + " 11";
			nomProducto = JPanelE3RegEstimaObjAgricola1.getADescripCorta()
					.get(10).toString();
		} else {
			// This fallback covers every suffix not listed above. Its title is a hard-coded
			// Spanish literal, not a resource string, and the description is read at index 12.
			sTitulo = "resto de productos";
			nomProducto = JPanelE3RegEstimaObjAgricola1.getADescripCorta()
					.get(12).toString();
		}

		// The title is applied only after a branch has set sTitulo, so every path through the
		// if-chain reaches this call with a non-null title.
		setTitle(sTitulo);
	}

	/**
	 * Refreshes the text that depends on language and suffix. It recomputes the title, reloads the
	 * owned-land column headers from resources and copies the current product description into the
	 * top pane. It can be called again after construction to redo this text.
	 */
	public void traducirEspecial() {
		ponTitulo();

		// Only the three headers of the owned-land panel are overwritten here. The leased-land
		// headers (textpane6, 7 and 9) and both total labels keep the literals set in
		// initComponents.
		jTPtextpane1
				.setText(Aplicacion.getmResource().getString("JDlgVMAGPV06.comp_2"));
		jTPtextpane2
				.setText(Aplicacion.getmResource().getString("JDlgVMAGPV06.comp_3"));
		jTPtextpane3
				.setText(Aplicacion.getmResource().getString("JDlgVMAGPV06.comp_4"));

		// Needed because initComponents filled this pane with the default product text before
		// ponTitulo had picked the real description.
		jTPproducto.setText(nomProducto);

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	public final void initComponents()
	// GEN-BEGIN:initComponents
	{
		// One constraints variable is reused, but a fresh GridBagConstraints is assigned before
		// each add. No setting carries over from one component to the next.
		java.awt.GridBagConstraints gridBagConstraints;

		// Names the dialog and attaches string-valued client properties to the content pane. The
		// values are stored as strings, so anything that reads them has to parse them.
		setName("PRODUCTOS@JDlgVMAGPV06");
		((JPanel) getContentPane()).putClientProperty("tamx", "3");
		((JPanel) getContentPane()).putClientProperty("tamy", "14");
		((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel) getContentPane()).putClientProperty("listalistener", "true");
		((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
		((JPanel) getContentPane()).putClientProperty("indLabel", "0");
		((JPanel) getContentPane()).putClientProperty("indText", "11");

		// The content pane has four rows in one grid: product pane (row 0), owned-land panel (row
		// 1), leased-land panel (row 2), and the grand-total label and field (row 3).
		getContentPane().setLayout(new GridBagLayout());

		// Read-only display pane for the product description. Focus is turned off in every way
		// listed, so tabbing moves straight to the input fields.
		jTPproducto = new JTextPaneRaya();
		jTPproducto.setFormato(0, false, false);
		jTPproducto.setName("textpaneP");
		jTPproducto.setText(nomProducto);
		jTPproducto.setEditable(false);
		jTPproducto.setFocusCycleRoot(false);
		jTPproducto.setFocusable(false);
		jTPproducto.setRequestFocusEnabled(false);
		jTPproducto.setOpaque(false);
		jTPproducto.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		// A 10-pixel gap above and below separates the product line from the first panel.
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		getContentPane().add(jTPproducto, gridBagConstraints);

		// The border title set here is a literal. cargar replaces it on every load, either with a
		// resource string or with an empty title.
		contenedor1 = new JPanel();
		contenedor1.setBorder(new TitledBorder("Tierras propias"));
		contenedor1.setLayout(new GridBagLayout());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		getContentPane().add(contenedor1, gridBagConstraints);

		// Column headers sit on panel row 2, with income at x 0, index at x 1 and net yield at x
		// 2. They line up with the data fields in the same columns below.
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Ingresos");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTPtextpane1, gridBagConstraints);

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Indice");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTPtextpane2, gridBagConstraints);

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Rdto. Neto");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTPtextpane3, gridBagConstraints);

		// Data rows 3, 4 and 5 of the owned-land panel each hold one income, index and net-yield
		// field. The trailing digit of each field name is its row number within the panel.
		jTFV02IP1 = new JTextField("");
		jTFV02IP1.setName("V02IP1");
		// Income and net-yield fields are 12 columns wide. The index fields below use 4 columns,
		// which keeps the middle column narrow.
		jTFV02IP1.setColumns(12);
		jTFV02IP1.setToolTipText("Tierras propias: Ingresos 1");
		jTFV02IP1.getAccessibleContext().setAccessibleName(
				"Tierras propias: Ingresos 1");
		jTFV02IP1.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Ingresos 1");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02IP1, gridBagConstraints);

		jTFV02IP2 = new JTextField("");
		jTFV02IP2.setName("V02IP2");
		jTFV02IP2.setColumns(12);
		jTFV02IP2.setToolTipText("Tierras propias: Ingresos 2");
		jTFV02IP2.getAccessibleContext().setAccessibleName(
				"Tierras propias: Ingresos 2");
		jTFV02IP2.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Ingresos 2");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02IP2, gridBagConstraints);

		jTFV02IP3 = new JTextField("");
		jTFV02IP3.setName("V02IP3");
		jTFV02IP3.setColumns(12);
		jTFV02IP3.setToolTipText("Tierras propias: Ingresos 3");
		jTFV02IP3.getAccessibleContext().setAccessibleName(
				"Tierras propias: Ingresos 3");
		jTFV02IP3.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Ingresos 3");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02IP3, gridBagConstraints);

		jTFV02XP1 = new JTextField("");
		jTFV02XP1.setName("V02XP1");
		// The index column sits at x 1, between income and net yield, in the same rows 3 to 5.
		jTFV02XP1.setColumns(4);
		jTFV02XP1.setToolTipText("Tierras propias: Indice 1");
		jTFV02XP1.getAccessibleContext().setAccessibleName(
				"Tierras propias: Indice 1");
		jTFV02XP1.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Indice 1");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02XP1, gridBagConstraints);

		jTFV02XP2 = new JTextField("");
		jTFV02XP2.setName("V02XP2");
		jTFV02XP2.setColumns(4);
		jTFV02XP2.setToolTipText("Tierras propias: Indice 2");
		jTFV02XP2.getAccessibleContext().setAccessibleName(
				"Tierras propias: Indice 2");
		jTFV02XP2.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Indice 2");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02XP2, gridBagConstraints);

		jTFV02XP3 = new JTextField("");
		jTFV02XP3.setName("V02XP3");
		jTFV02XP3.setColumns(4);
		jTFV02XP3.setToolTipText("Tierras propias: Indice 3");
		jTFV02XP3.getAccessibleContext().setAccessibleName(
				"Tierras propias: Indice 3");
		jTFV02XP3.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Indice 3");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02XP3, gridBagConstraints);

		jTFV02RNP1 = new JTextField("");
		jTFV02RNP1.setName("V02RNP1");
		jTFV02RNP1.setColumns(12);
		jTFV02RNP1.setToolTipText("Tierras propias: Rendimiento Neto 1");
		jTFV02RNP1.getAccessibleContext().setAccessibleName(
				"Tierras propias: Rendimiento Neto 1");
		jTFV02RNP1.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Rendimiento Neto 1");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02RNP1, gridBagConstraints);

		jTFV02RNP2 = new JTextField("");
		jTFV02RNP2.setName("V02RNP2");
		jTFV02RNP2.setColumns(12);
		jTFV02RNP2.setToolTipText("Tierras propias: Rendimiento Neto 2");
		jTFV02RNP2.getAccessibleContext().setAccessibleName(
				"Tierras propias: Rendimiento Neto 2");
		jTFV02RNP2.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Rendimiento Neto 2");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02RNP2, gridBagConstraints);

		jTFV02RNP3 = new JTextField("");
		jTFV02RNP3.setName("V02RNP3");
		jTFV02RNP3.setColumns(12);
		jTFV02RNP3.setToolTipText("Tierras propias: Rendimiento Neto 3");
		jTFV02RNP3.getAccessibleContext().setAccessibleName(
				"Tierras propias: Rendimiento Neto 3");
		jTFV02RNP3.getAccessibleContext().setAccessibleDescription(
				"Tierras propias: Rendimiento Neto 3");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02RNP3, gridBagConstraints);

		// The owned-land total sits in the net-yield column (x 2) on row 6. The 10-pixel top inset
		// sets it apart from the three data rows.
		jTFV02TP = new JTextField("");
		jTFV02TP.setName("V02TP");
		jTFV02TP.setColumns(12);
		jTFV02TP.setToolTipText("Total: Tierras propias");
		jTFV02TP.getAccessibleContext().setAccessibleName(
				"Total: Tierras propias");
		jTFV02TP.getAccessibleContext().setAccessibleDescription(
				"Total: Tierras propias");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		contenedor1.add(jTFV02TP, gridBagConstraints);

		// The total label spans columns 0 and 1 and fills horizontally with EAST anchor, so it
		// sits to the left of the total field in column 2.
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Total (Tierras propias)");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		contenedor1.add(jTPtextpane4, gridBagConstraints);

		// The leased-land panel goes on content row 2, directly under the owned-land panel. cargar
		// can hide it entirely.
		contenedor2 = new JPanel();
		contenedor2.setBorder(new TitledBorder("Tierras arrendadas"));
		contenedor2.setLayout(new GridBagLayout());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		getContentPane().add(contenedor2, gridBagConstraints);

		// Leased-land rows start at gridy 9, with headers at 8 and the total at 12, instead of
		// repeating 2 to 6. GridBagLayout gives rows with no components no height, so these
		// numbers only fix the order inside contenedor2.
		jTFV02IA1 = new JTextField("");
		jTFV02IA1.setName("V02IA1");
		jTFV02IA1.setColumns(12);
		jTFV02IA1.setToolTipText("Tierras arrendadas: Ingresos 1");
		jTFV02IA1.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Ingresos 1");
		jTFV02IA1.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Ingresos 1");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02IA1, gridBagConstraints);

		jTFV02IA2 = new JTextField("");
		jTFV02IA2.setName("V02IA2");
		jTFV02IA2.setColumns(12);
		jTFV02IA2.setToolTipText("Tierras arrendadas: Ingresos 2");
		jTFV02IA2.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Ingresos 2");
		jTFV02IA2.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Ingresos 2");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02IA2, gridBagConstraints);

		jTFV02IA3 = new JTextField("");
		jTFV02IA3.setName("V02IA3");
		jTFV02IA3.setColumns(12);
		jTFV02IA3.setToolTipText("Tierras arrendadas: Ingresos 3");
		jTFV02IA3.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Ingresos 3");
		jTFV02IA3.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Ingresos 3");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02IA3, gridBagConstraints);

		jTFV02XA1 = new JTextField("");
		jTFV02XA1.setName("V02XA1");
		jTFV02XA1.setColumns(4);
		jTFV02XA1.setToolTipText("Tierras arrendadas: Indice 1");
		jTFV02XA1.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Indice 1");
		jTFV02XA1.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Indice 1");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02XA1, gridBagConstraints);

		jTFV02XA2 = new JTextField("");
		jTFV02XA2.setName("V02XA2");
		jTFV02XA2.setColumns(4);
		jTFV02XA2.setToolTipText("Tierras arrendadas: Indice 2");
		jTFV02XA2.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Indice 2");
		jTFV02XA2.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Indice 2");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02XA2, gridBagConstraints);

		jTFV02XA3 = new JTextField("");
		jTFV02XA3.setName("V02XA3");
		jTFV02XA3.setColumns(4);
		jTFV02XA3.setToolTipText("Tierras arrendadas: Indice 3");
		jTFV02XA3.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Indice 3");
		jTFV02XA3.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Indice 3");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02XA3, gridBagConstraints);

		jTFV02RNA1 = new JTextField("");
		jTFV02RNA1.setName("V02RNA1");
		jTFV02RNA1.setColumns(12);
		jTFV02RNA1.setToolTipText("Tierras arrendadas: Rendimiento neto 1");
		jTFV02RNA1.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Rendimiento neto 1");
		jTFV02RNA1.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Rendimiento neto 1");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02RNA1, gridBagConstraints);

		jTFV02RNA2 = new JTextField("");
		jTFV02RNA2.setName("V02RNA2");
		jTFV02RNA2.setColumns(12);
		jTFV02RNA2.setToolTipText("Tierras arrendadas: Rendimiento neto 2");
		jTFV02RNA2.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Rendimiento neto 2");
		jTFV02RNA2.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Rendimiento neto 2");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02RNA2, gridBagConstraints);

		jTFV02RNA3 = new JTextField("");
		jTFV02RNA3.setName("V02RNA3");
		jTFV02RNA3.setColumns(12);
		jTFV02RNA3.setToolTipText("Tierras arrendadas: Rendimiento neto 3");
		jTFV02RNA3.getAccessibleContext().setAccessibleName(
				"Tierras arrendadas: Rendimiento neto 3");
		jTFV02RNA3.getAccessibleContext().setAccessibleDescription(
				"Tierras arrendadas: Rendimiento neto 3");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTFV02RNA3, gridBagConstraints);

		// The leased-land total sits on row 12 in the net-yield column, again with a 10-pixel top
		// gap.
		jTFV02TA = new JTextField("");
		jTFV02TA.setName("V02TA");
		jTFV02TA.setColumns(12);
		jTFV02TA.setToolTipText("Total: Tierras arrendadas");
		jTFV02TA.getAccessibleContext().setAccessibleName(
				"Total: Tierras arrendadas");
		jTFV02TA.getAccessibleContext().setAccessibleDescription(
				"Total: Tierras arrendadas");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		contenedor2.add(jTFV02TA, gridBagConstraints);

		// The leased-land headers are created in the order income, net yield, total label, index.
		// Grid position, not creation order, decides where each appears.
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Ingresos");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTPtextpane6, gridBagConstraints);

		jTPtextpane7 = new JTextPaneRaya();
		jTPtextpane7.setFormato(0, false, false);
		jTPtextpane7.setName("textpane7");
		jTPtextpane7.setText("Rdto. Neto");
		jTPtextpane7.setEditable(false);
		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTPtextpane7, gridBagConstraints);

		jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(0, false, false);
		jTPtextpane8.setName("textpane8");
		jTPtextpane8.setText("Total (Tierras arrendadas)");
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);
		jTPtextpane8.setFocusable(false);
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		contenedor2.add(jTPtextpane8, gridBagConstraints);

		jTPtextpane9 = new JTextPaneRaya();
		jTPtextpane9.setFormato(0, false, false);
		jTPtextpane9.setName("textpane9");
		jTPtextpane9.setText("Indice");
		jTPtextpane9.setEditable(false);
		jTPtextpane9.setFocusCycleRoot(false);
		jTPtextpane9.setFocusable(false);
		jTPtextpane9.setRequestFocusEnabled(false);
		jTPtextpane9.setOpaque(false);
		jTPtextpane9.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor2.add(jTPtextpane9, gridBagConstraints);

		// The grand-total label and field share content row 3. A 15-pixel top inset separates them
		// from the leased-land panel, or from the owned-land panel when the leased part is hidden.
		jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0, false, false);
		jTPtextpane10.setName("textpane10");
		jTPtextpane10.setText("Total rendimiento");
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);
		jTPtextpane10.setFocusable(false);
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 15;
		getContentPane().add(jTPtextpane10, gridBagConstraints);

		// The grand-total field sits in content column 1 with EAST anchor, so it lines up under
		// the right side of the panels.
		jTFV02T = new JTextField("");
		jTFV02T.setName("V02T");
		jTFV02T.setColumns(12);
		jTFV02T.setToolTipText("Total rendimiento");
		jTFV02T.getAccessibleContext().setAccessibleName("Total rendimiento");
		jTFV02T.getAccessibleContext().setAccessibleDescription(
				"Total rendimiento");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 15;
		getContentPane().add(jTFV02T, gridBagConstraints);

	}// GEN-END:initComponents

	/**
	 * Adjusts the layout to the current declaration before loading values. Visibility is set in
	 * both branches every time, so a later load with a different entry value undoes an earlier
	 * hide.
	 */
	@Override
	public final boolean cargar() {
		boolean bCargar;
		Declarantes declaraciones= null;
		  try{
			  // If finding the declaration throws, the error is logged as fatal and declaraciones
			  // stays null. That null is still passed to irDeclaracion on the next line.
			  declaraciones= FuncionesRenta.cualDeclaracion();
		  }catch(Exception e){
			  AEATLogger.getLogger().fatal(e);
		  }
		// When entry E5ADE equals "9", only owned-land data rows stay visible. The first panel
		// loses its title, and the leased-land panel, owned-land total label and owned-land total
		// field are hidden.
		if (FuncionesRenta.irDeclaracion(declaraciones).obtenerPartidaString("E5ADE").equals("9")) {
			contenedor1.setBorder(new TitledBorder(""));
			contenedor2.setVisible(false);
			jTPtextpane4.setVisible(false);
			jTFV02TP.setVisible(false);
		} else {
			contenedor1.setBorder(new TitledBorder(Aplicacion.getmResource()
					.getString("JDlgVMAGPV06.comp_1")));
			contenedor2.setVisible(true);
			jTPtextpane4.setVisible(true);
			jTFV02TP.setVisible(true);
		}

		// The result of loading comes only from the component list. The content check that follows
		// has its result discarded, so it cannot change what cargar returns.
		bCargar = mlComponentes.cargar();
		// Validamos si el panel tiene contenido
		tieneContenido();

		return bCargar;
	}

	/**
	 * Focus goes to the first owned-land income field, which is the first enabled input in the
	 * grid.
	 */
	@Override
	public final void setInitialFocus() {
		jTFV02IP1.requestFocus();
	}

	/**
	 * Validation is chosen by the dialog suffix, so each product variant of this form is checked
	 * against its own rules.
	 */
	private boolean puedoSalir() {
		return ValidacionesE.validaVMAG6(getsSufijo());

	}

	/**
	 * Runs the E5 calculations only after validation passes, and returns true. If validation
	 * fails, it returns false and no calculation runs.
	 */
	public boolean accionAceptar() {
		if (puedoSalir()) {
			// The argument is passed as the string "false", not as a boolean.
			CalculosE5.calculosE5("false");
			return true;
		}
		return false;
	}

	/**
	 * Cancel does no validation or calculation. It only restores the initial values through the
	 * inherited method.
	 */
	public void accionCancelar() {
		restaurarValoresIniciales();
	}

	/**
	 * Delegates to the component list, so the root matches whatever list backs this dialog.
	 */
	public final String raiz() {
		return mlComponentes.raiz();
	}

	// Declaracion de variables
	private JPanel contenedor1;
	/**
	 * Headers of the owned-land panel. These three are the only labels that traducirEspecial
	 * reloads from resources.
	 */
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private javax.swing.JTextField jTFV02IP1;
	private javax.swing.JTextField jTFV02IP2;
	private javax.swing.JTextField jTFV02IP3;
	private javax.swing.JTextField jTFV02XP1;
	private javax.swing.JTextField jTFV02XP2;
	private javax.swing.JTextField jTFV02XP3;
	private javax.swing.JTextField jTFV02RNP1;
	private javax.swing.JTextField jTFV02RNP2;
	private javax.swing.JTextField jTFV02RNP3;
	private javax.swing.JTextField jTFV02TP;
	/**
	 * Leased-land inputs use the same I, X and RN pattern with an A in place of P. TA is the
	 * leased-land total.
	 */
	private javax.swing.JTextField jTFV02IA1;
	private javax.swing.JTextField jTFV02IA2;
	private javax.swing.JTextField jTFV02IA3;
	private javax.swing.JTextField jTFV02XA1;
	private javax.swing.JTextField jTFV02XA2;
	private javax.swing.JTextField jTFV02XA3;
	private javax.swing.JTextField jTFV02RNA1;
	private javax.swing.JTextField jTFV02RNA2;
	private javax.swing.JTextField jTFV02RNA3;
	private javax.swing.JTextField jTFV02TA;
	/**
	 * Grand-total field. It stays visible in both branches of cargar.
	 */
	private javax.swing.JTextField jTFV02T;
	/**
	 * The owned-land total label, which cargar hides together with jTFV02TP when the entry equals
	 * "9".
	 */
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane6;
	private JTextPaneRaya jTPtextpane7;
	private JTextPaneRaya jTPtextpane8;
	private JTextPaneRaya jTPtextpane9;
	private JTextPaneRaya jTPtextpane10;
	private JTextPaneRaya jTPproducto;
	/**
	 * The leased-land panel. Hiding it in cargar also hides every leased-land field and label
	 * inside it.
	 */
	private JPanel contenedor2;

	// End of variables declaration//GEN-END:variables
	public boolean getError() {
		// The error state is held by the component list, not by this dialog.
		return mlComponentes.getError();
	}

	/**
	 * Delegates to the component list. cargar calls this after loading but does not use the
	 * result.
	 */
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	/**
	 * This dialog hands no value back to its caller through this method: the result is always
	 * null.
	 */
	@Override
	public String devolucion() {
		return null;
	}

	/**
	 * Parameters are ignored: both arguments are accepted and nothing is stored or acted on.
	 */
	@Override
	public void setParametro(String sIndicador, Object oDato) {

	}

}
