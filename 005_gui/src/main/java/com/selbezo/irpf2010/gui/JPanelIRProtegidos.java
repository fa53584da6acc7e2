/*
 * Builds a Swing form page with one titled box that holds two side-by-side columns of four entry
 * fields and a single total field. Boxed code labels 540 to 543 sit beside each column, and 560
 * sits beside the total. The constructor places every component in initComponents, gives each
 * entry field the same help topic in establecerAyuda, and registers the panel with
 * AEATmotorCtrlDocument and AEATmotorListener. It then binds the panel to the list in
 * mlComponentes, which answers loading, error, root and content queries. Translation only
 * refreshes help topics, because all visible texts are fixed literals.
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

import javax.swing.JTextField;

/**
 * Final page panel that extends JPanelRenta and implements AEATcontenedores; every data-related
 * answer comes from mlComponentes rather than from fields of this class.
 */
public final class JPanelIRProtegidos extends JPanelRenta implements
		AEATcontenedores {

	private static final long serialVersionUID = -2505156067294377276L;

	/**
	 * Component list behind every data call here; it is created at field initialisation, so it
	 * exists before the constructor body runs, but contenedor(this) binds it to this panel only as
	 * the constructor's last step.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Constructor de la clase.
	 */
	public JPanelIRProtegidos() {
		super();

		// Must run first, because establecerAyuda dereferences the fields created here; run
		// earlier, the first put would throw on a null field, be caught and logged, and leave no
		// help topics set.
		initComponents();
		// Fixed initial size of 783 by 420 pixels; the grid layouts inside still place children
		// from their preferred sizes and constraints.
		setSize(783, 420);
		setEsVisibleHijo1(false);
		setEsVisibleHijo2(false);
		// Runs once here and again on every traducirPanel call.
		establecerAyuda();
		// Both registration calls receive the panel only after initComponents has created and
		// added every child.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		// Binding comes last, after help and registration; cargar, raiz, getError and
		// tieneContenido all go through this list.
		mlComponentes.contenedor(this);
	}

	/**
	 * Traduce el panel.
	 */
	@Override
	public void traducirPanel() {
		// Only the help topics are refreshed; the captions, tooltips, label codes and border title
		// set in initComponents are string literals and stay as they are.
		establecerAyuda();
	}

	/**
	 * Implementa la funcionalidad de ayuda de la clase.
	 */
	public void establecerAyuda() {
		try {
			// Every entry field in both columns, plus the total field, gets the same HELPTOPIC
			// value from one resource key; the caption panes and code labels get none.
			jTFPPTIT0
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			jTFPPRONIF0
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			lvPPROE0
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			lvPPROA0
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			jTFPPTIT1
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			jTFPPRONIF1
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			lvPPROE1
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			lvPPROA1
					.putClientProperty(
							"HELPTOPIC",
							Aplicacion
									.getmResourceAyuda()
									.getString(
											"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));
			jTFT560.putClientProperty(
					"HELPTOPIC",
					Aplicacion
							.getmResourceAyuda()
							.getString(
									"reduccionesporaportacionesapatrimoniosprotegidosdelaspersonasdiscapacitadasart54ley"));

			// Reached only if all nine lookups and puts succeed, since they share one try block.
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			// Any exception stops the remaining puts and skips initHelp; it is logged and not
			// rethrown, so the constructor still completes with help only partly set.
			AEATLogger.getLogger().fatal(
					"Error en el ayuda JPanelIRProtegidos.");
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	public void initComponents() {
		// The panel name joins the section title and the class name with an at sign.
		setName("Reducciones por aportaciones a patrimonios protegidos de personas con discapacidad@JPanelIRProtegidos"); // NOI18N
		// Layout hints stored as string client properties; nothing in this class reads them back.
		putClientProperty("tamx", "10"); // NOI18N
		putClientProperty("tamy", "5"); // NOI18N
		putClientProperty("gestorlistener", "false"); // NOI18N
		putClientProperty("listalistener", "true"); // NOI18N
		putClientProperty("titulopagina", "true"); // NOI18N
		putClientProperty("indLabel", "9"); // NOI18N
		putClientProperty("indText", "7"); // NOI18N
		// The outer grid holds three children: the title in row 0, the box caja in row 1 and the
		// blank anchor label in row 100.
		setLayout(new java.awt.GridBagLayout());

		java.awt.GridBagConstraints gridBagConstraints;

		// Title bar built from three fixed strings: a section mark, a heading and a page
		// reference.
		jPTituloPag = new JTituloPag("I.","Reducciones de la base imponible", "P\u00e1gina 11 (III)");
		jPTituloPag.setName("titulopag"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// gridwidth 0 is GridBagConstraints.REMAINDER, so the title takes the rest of its row.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		// The 25-pixel side insets match those given to caja, so the title and the box share left
		// and right edges.
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		add(jPTituloPag, gridBagConstraints);

		caja = new javax.swing.JPanel();
		caja.setLayout(new java.awt.GridBagLayout());

		// Every entry row lives inside this bordered panel, which has its own GridBagLayout; all
		// gridx and gridy values used after this point are columns and rows of caja, not of the
		// outer panel.
		caja.setBorder(new javax.swing.border.TitledBorder("Reducciones por aportaciones a patrimonios protegidos de personas con discapacidad"));

		caja.setName("caja"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// With fill HORIZONTAL and weightx 1.0 the box stretches to the panel's width; weighty 0
		// keeps it at its preferred height.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		add(caja, gridBagConstraints);

		java.awt.GridBagConstraints gridbagConstraints;

		// JLabelAncla para anclar la posición
		jLBlabelAncla = new javax.swing.JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridbagConstraints = new java.awt.GridBagConstraints();
		gridbagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridbagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridbagConstraints.gridheight = 1;
		gridbagConstraints.gridwidth = 0;
		gridbagConstraints.gridx = 0;
		// Row 100 only has to exceed the used rows 0 and 1. As the only outer child with nonzero
		// weighty, this blank label takes all spare height, which keeps the title and box pressed
		// to the top instead of centred vertically.
		gridbagConstraints.gridy = 100;
		gridbagConstraints.weightx = 0.0D;
		gridbagConstraints.weighty = 1.0D;
		gridbagConstraints.insets.bottom = 0;
		gridbagConstraints.insets.left = 0;
		gridbagConstraints.insets.right = 0;
		gridbagConstraints.insets.top = 10;
		add(jLBlabelAncla, gridbagConstraints);

		// One constraints variable and one insets alias are reused for every child of caja.
		java.awt.GridBagConstraints cajaConstraints;
		java.awt.Insets insets;

		// Read-only caption. Turning off editing, focus and focus requests keeps it out of
		// keyboard traversal, so Tab moves only between entry fields.
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, true);

		jTPtextpane2.setName("textpane2"); // NOI18N
		jTPtextpane2
				.setText("Contribuyente que realiza las aportaciones con derecho a reducci\u00f3n");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		cajaConstraints.gridheight = 1;
		// Captions in rows 0 to 3 span columns 0 through 5, which is why the first code labels sit
		// at gridx 6.
		cajaConstraints.gridwidth = 6;
		cajaConstraints.gridx = 0;
		cajaConstraints.gridy = 0;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		// insets is re-read from each new constraints object. GridBagLayout stores a clone of the
		// constraints, including their Insets, when a child is added, so editing the previous
		// object after add would change nothing on screen.
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTPtextpane2, cajaConstraints);

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, true);

		jTPtextpane3.setName("textpane3"); // NOI18N
		jTPtextpane3
				.setText("N\u00famero de identificaci\u00f3n fiscal (NIF) de la persona con discapacidad titular \n" +
						"del patrimonio protegido");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 6;
		cajaConstraints.gridx = 0;
		cajaConstraints.gridy = 1;
		// ipadx 10 makes this caption at least its minimum width plus 10 pixels, and that can
		// widen the shared span of columns 0 to 5 for every row.
		cajaConstraints.ipadx = 10;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTPtextpane3, cajaConstraints);

		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, true);

		jTPtextpane4.setName("textpane4"); // NOI18N
		jTPtextpane4
				.setText("Excesos pendientes de reducir aportaciones realizadas en los ejercicios 2006 a 2009");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 6;
		cajaConstraints.gridx = 0;
		cajaConstraints.gridy = 2;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTPtextpane4, cajaConstraints);

		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, true);

		jTPtextpane5.setName("textpane5"); // NOI18N
		jTPtextpane5
				.setText("Aportaciones realizadas en 2010 al patrimonio protegido de la persona con discapacidad");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 6;
		cajaConstraints.gridx = 0;
		cajaConstraints.gridy = 3;
		cajaConstraints.ipadx = 5;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTPtextpane5, cajaConstraints);

		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(3, false, true);

		jTPtextpane6.setName("textpane6"); // NOI18N
		jTPtextpane6.setText("Total con derecho a reducci\u00f3n");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		cajaConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		cajaConstraints.gridheight = 1;
		// The total caption spans 8 columns (0 to 7), so its code label falls in column 8 and the
		// total field in column 9, under the second entry column. The 20-pixel top inset is
		// repeated on label 560 and on the total field, which keeps the whole row aligned.
		cajaConstraints.gridwidth = 8;
		cajaConstraints.gridx = 0;
		cajaConstraints.gridy = 4;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 20;
		caja.add(jTPtextpane6, cajaConstraints);

		jLBlabel0 = new javax.swing.JLabel();

		// Code labels 540 to 543 occupy column 6, rows 0 to 3, beside the first entry column; each
		// is right-aligned inside a black line box.
		jLBlabel0.setText("540");
		jLBlabel0.setName("label0"); // NOI18N
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 6;
		cajaConstraints.gridy = 0;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel0.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel0, cajaConstraints);

		jLBlabel1 = new javax.swing.JLabel();

		jLBlabel1.setText("541");
		jLBlabel1.setName("label1"); // NOI18N
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 6;
		cajaConstraints.gridy = 1;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel1.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel1, cajaConstraints);

		jLBlabel2 = new javax.swing.JLabel();

		jLBlabel2.setText("542");
		jLBlabel2.setName("label2"); // NOI18N
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 6;
		cajaConstraints.gridy = 2;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel2.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel2, cajaConstraints);

		jLBlabel3 = new javax.swing.JLabel();
		jLBlabel3.setText("543");

		jLBlabel3.setName("label3"); // NOI18N
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 6;
		cajaConstraints.gridy = 3;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel3.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel3, cajaConstraints);

		jLBlabel4 = new javax.swing.JLabel();
		// Label 560 sits in column 8, row 4, beside the total field; column 6 has no label on this
		// row.
		jLBlabel4.setText("560");

		jLBlabel4.setName("label4"); // NOI18N
		jLBlabel4.setFocusCycleRoot(false);
		jLBlabel4.setFocusable(false);
		jLBlabel4.setRequestFocusEnabled(false);
		jLBlabel4.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 8;
		cajaConstraints.gridy = 4;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 20;
		jLBlabel4.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel4, cajaConstraints);

		// First-column entries occupy column 7, rows 0 to 3, and their names end in 0; the
		// matching second-column entries use column 9 and names ending in 1. This row holds a
		// plain JTextField, while the three rows below hold AEATLVIrpf instances.
		jTFPPTIT0 = new JTextField("");

		jTFPPTIT0.setName("PPTIT0"); // NOI18N
		jTFPPTIT0.setColumns(12);
		jTFPPTIT0.setToolTipText("Contribuyente con aportaciones al patrimonio protegido de personas con discapacidad");
		// Tooltip, accessible name and accessible description repeat one text, so assistive tools
		// announce what the tooltip shows; each entry field follows this pattern.
		jTFPPTIT0.getAccessibleContext().setAccessibleName(
				"Contribuyente con aportaciones al patrimonio protegido de personas con discapacidad");
		jTFPPTIT0.getAccessibleContext().setAccessibleDescription(
				"Contribuyente con aportaciones al patrimonio protegido de personas con discapacidad");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 7;
		cajaConstraints.gridy = 0;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTFPPTIT0, cajaConstraints);

		// Created as AEATLVIrpf with true but stored in a field typed AEATLanzaVentana; because
		// the assignment compiles, AEATLVIrpf is assignable to that type, and setColumns is
		// reachable through it.
		jTFPPRONIF0 = new AEATLVIrpf(true);

		jTFPPRONIF0.setName("PPRONIF0"); // NOI18N
		jTFPPRONIF0.setColumns(12);
		jTFPPRONIF0.setToolTipText("N.I.F. de la persona con discapacidad titular del patrimonio protegido");
		jTFPPRONIF0.getAccessibleContext().setAccessibleName(
				"N.I.F. de la persona con discapacidad titular del patrimonio protegido");
		jTFPPRONIF0.getAccessibleContext().setAccessibleDescription(
				"N.I.F. de la persona con discapacidad titular del patrimonio protegido");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 7;
		cajaConstraints.gridy = 1;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTFPPRONIF0, cajaConstraints);

		lvPPROE0 = new AEATLVIrpf(true);

		lvPPROE0.setName("PPROE0"); // NOI18N
		lvPPROE0.setColumns(12);
		lvPPROE0.setToolTipText("Excesos pendientes de reducir de las aportaciones realizadas en 2006 A 2009");
		lvPPROE0.getAccessibleContext().setAccessibleName(
				"Excesos pendientes de reducir de las aportaciones realizadas en 2006 A 2009");
		lvPPROE0.getAccessibleContext().setAccessibleDescription(
				"Excesos pendientes de reducir de las aportaciones realizadas en 2006 A 2009");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 7;
		cajaConstraints.gridy = 2;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		// This is the only right inset in column 7. A grid column is as wide as its widest cell,
		// so these 5 pixels widen column 7 for every row and add space before the second set of
		// code labels.
		insets.right = 5;
		insets.top = 0;
		caja.add(lvPPROE0, cajaConstraints);

		lvPPROA0 = new AEATLVIrpf(true);

		lvPPROA0.setName("PPROA0"); // NOI18N
		lvPPROA0.setColumns(12);
		lvPPROA0.setToolTipText("Aportaciones al patrimonio protegido de las personas con discapacidad");
		lvPPROA0.getAccessibleContext().setAccessibleName(
				"Aportaciones al patrimonio protegido de las personas con discapacidad");
		lvPPROA0.getAccessibleContext().setAccessibleDescription(
				"Aportaciones al patrimonio protegido de las personas con discapacidad");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 7;
		cajaConstraints.gridy = 3;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(lvPPROA0, cajaConstraints);

		jLBlabel5 = new javax.swing.JLabel();
		// Second set of code labels 540 to 543, in column 8, rows 0 to 3, repeating the first set
		// for the second entry column.
		jLBlabel5.setText("540");

		jLBlabel5.setName("label5"); // NOI18N
		jLBlabel5.setFocusCycleRoot(false);
		jLBlabel5.setFocusable(false);
		jLBlabel5.setRequestFocusEnabled(false);
		jLBlabel5.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 8;
		cajaConstraints.gridy = 0;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel5.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel5, cajaConstraints);

		jLBlabel6 = new javax.swing.JLabel();

		jLBlabel6.setText("541");
		jLBlabel6.setName("label6"); // NOI18N
		jLBlabel6.setFocusCycleRoot(false);
		jLBlabel6.setFocusable(false);
		jLBlabel6.setRequestFocusEnabled(false);
		jLBlabel6.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 8;
		cajaConstraints.gridy = 1;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel6.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel6, cajaConstraints);

		jLBlabel7 = new javax.swing.JLabel();

		jLBlabel7.setText("542");
		jLBlabel7.setName("label7"); // NOI18N
		jLBlabel7.setFocusCycleRoot(false);
		jLBlabel7.setFocusable(false);
		jLBlabel7.setRequestFocusEnabled(false);
		jLBlabel7.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 8;
		cajaConstraints.gridy = 2;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel7.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel7, cajaConstraints);

		jLBlabel8 = new javax.swing.JLabel();
		jLBlabel8.setText("543");

		jLBlabel8.setName("label8"); // NOI18N
		jLBlabel8.setFocusCycleRoot(false);
		jLBlabel8.setFocusable(false);
		jLBlabel8.setRequestFocusEnabled(false);
		jLBlabel8.setVerifyInputWhenFocusTarget(false);
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.EAST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 8;
		cajaConstraints.gridy = 3;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		jLBlabel8.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel8, cajaConstraints);

		// The second entry column starts here at column 9; apart from names ending in 1 and gridx
		// 9, its fields are set up like the first column.
		jTFPPTIT1 = new JTextField("");

		jTFPPTIT1.setName("PPTIT1"); // NOI18N
		jTFPPTIT1.setColumns(12);
		jTFPPTIT1.setToolTipText("Contribuyente con aportaciones al patrimonio protegido de las personas con discapacidad");
		jTFPPTIT1.getAccessibleContext().setAccessibleName(
				"Contribuyente con aportaciones al patrimonio protegido de las personas con discapacidad");
		jTFPPTIT1.getAccessibleContext().setAccessibleDescription(
				"Contribuyente con aportaciones al patrimonio protegido de las personas con discapacidad");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 9;
		cajaConstraints.gridy = 0;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTFPPTIT1, cajaConstraints);

		jTFPPRONIF1 = new AEATLVIrpf(true);

		jTFPPRONIF1.setName("PPRONIF1"); // NOI18N
		jTFPPRONIF1.setColumns(12);
		jTFPPRONIF1.setToolTipText("N.I.F. de la persona con discapacidad titular del patrimonio protegido");
		jTFPPRONIF1.getAccessibleContext().setAccessibleName(
				"N.I.F. de la persona con discapacidad titular del patrimonio protegido");
		jTFPPRONIF1.getAccessibleContext().setAccessibleDescription(
				"N.I.F. de la persona con discapacidad titular del patrimonio protegido");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 9;
		cajaConstraints.gridy = 1;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(jTFPPRONIF1, cajaConstraints);

		lvPPROE1 = new AEATLVIrpf(true);

		lvPPROE1.setName("PPROE1"); // NOI18N
		lvPPROE1.setColumns(12);
		lvPPROE1.setToolTipText("Excesos pendientes de reducir de las aportaciones realizadas en 2006 A 2009");
		lvPPROE1.getAccessibleContext().setAccessibleName(
				"Excesos pendientes de reducir de las aportaciones realizadas en 2006 A 2009");
		lvPPROE1.getAccessibleContext().setAccessibleDescription(
				"Excesos pendientes de reducir de las aportaciones realizadas en 2006 A 2009");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 9;
		cajaConstraints.gridy = 2;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(lvPPROE1, cajaConstraints);

		lvPPROA1 = new AEATLVIrpf(true);

		lvPPROA1.setName("PPROA1"); // NOI18N
		lvPPROA1.setColumns(12);
		lvPPROA1.setToolTipText("Aportaciones al patrimonio protegido de las personas con discapacidad");
		lvPPROA1.getAccessibleContext().setAccessibleName(
				"Aportaciones al patrimonio protegido de las personas con discapacidad");
		lvPPROA1.getAccessibleContext().setAccessibleDescription(
				"Aportaciones al patrimonio protegido de las personas con discapacidad");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 9;
		cajaConstraints.gridy = 3;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 0;
		caja.add(lvPPROA1, cajaConstraints);

		// Single total field in column 9, row 4; like the two PPTIT fields, it is a plain
		// JTextField.
		jTFT560 = new JTextField("");

		jTFT560.setName("T560"); // NOI18N
		jTFT560.setColumns(12);
		jTFT560.setToolTipText("Aportacion patrimonio protegido discapacitados: total con derecho a reducci\u00f3n");
		jTFT560.getAccessibleContext().setAccessibleName(
				"Aportacion patrimonio protegido discapacitados: total con derecho a reducci\u00f3n");
		jTFT560.getAccessibleContext()
				.setAccessibleDescription(
						"Aportacion patrimonio protegido discapacitados: total con derecho a reducci\u00f3n");
		cajaConstraints = new java.awt.GridBagConstraints();
		cajaConstraints.anchor = java.awt.GridBagConstraints.WEST;
		cajaConstraints.fill = java.awt.GridBagConstraints.NONE;
		cajaConstraints.gridheight = 1;
		cajaConstraints.gridwidth = 1;
		cajaConstraints.gridx = 9;
		cajaConstraints.gridy = 4;
		cajaConstraints.ipadx = 0;
		cajaConstraints.ipady = 0;
		cajaConstraints.weightx = 0.0;
		cajaConstraints.weighty = 0.0;
		insets = cajaConstraints.insets;
		insets.bottom = 0;
		insets.left = 0;
		insets.right = 0;
		insets.top = 20;
		caja.add(jTFT560, cajaConstraints);
	}

	/**
	 * Loads through the component list and returns that load result, not the content flag.
	 */
	@Override
	public boolean cargar() {
		boolean bRes = mlComponentes.cargar();
		int ind = 1;
		// Called only so the inherited tieneDatos flag matches what was just loaded; its return
		// value is discarded.
		tieneContenido();
		return bRes;
	}

	/**
	 * Se mueve el foco por defecto
	 */
	public void setInitialFocus() {

	}

	/**
	 * Restaurar valores iniciales del panel
	 */
	@Override
	public void restaurarValoresIniciales() {

	}

	/**
	 * Método para la liberación de recursos.
	 */
	@Override
	public void liberaRecursos() {

	}

	/**
	 * Returns whatever the bound component list reports as its root.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}

	/**
	 * Error state is held by the component list, not by the panel.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * Copies the list's content answer into the inherited flag, then returns the flag through
	 * isTieneDatos, so the result is what the superclass getter gives after the update.
	 */
	public boolean tieneContenido() {
		this.setTieneDatos(mlComponentes.tieneContenido());
		return this.isTieneDatos();
	}

	//JPANEL
	private javax.swing.JPanel caja;
	//JLabels
	private javax.swing.JLabel jLBlabelAncla;
	/**
	 * Title bar placed in row 0 of the outer grid.
	 */
	private JTituloPag jPTituloPag;
	//JTextPanes
	private JTextPaneRaya jTPtextpane2;
	/**
	 * Captions for rows 1, 2, 3 and 4 of caja, in that order; jTPtextpane2 above holds the row 0
	 * caption.
	 */
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane6;
	//JTextFields
	private JTextField jTFT560;
	//Labels
	private javax.swing.JLabel jLBlabel0;
	/**
	 * Column 6 code labels for rows 1 to 3, then label 560 for the total row; jLBlabel0 above is
	 * the row 0 label.
	 */
	private javax.swing.JLabel jLBlabel1;
	private javax.swing.JLabel jLBlabel2;
	private javax.swing.JLabel jLBlabel3;
	private javax.swing.JLabel jLBlabel4;
	//LVIrpf
	private JTextField jTFPPTIT0;
	/**
	 * First-column fields for rows 1, 2 and 3 of column 7, typed AEATLanzaVentana but created as
	 * AEATLVIrpf.
	 */
	private AEATLanzaVentana jTFPPRONIF0;
	private AEATLanzaVentana lvPPROE0;
	private AEATLanzaVentana lvPPROA0;
	//Labels
	private javax.swing.JLabel jLBlabel5;
	/**
	 * Column 8 code labels for rows 1 to 3; jLBlabel5 above is the row 0 label.
	 */
	private javax.swing.JLabel jLBlabel6;
	private javax.swing.JLabel jLBlabel7;
	private javax.swing.JLabel jLBlabel8;
	//LVIrpf
	private JTextField jTFPPTIT1;
	/**
	 * Second-column counterparts of the fields above, placed in column 9, rows 1 to 3.
	 */
	private AEATLanzaVentana jTFPPRONIF1;
	private AEATLanzaVentana lvPPROE1;
	private AEATLanzaVentana lvPPROA1;

}
