/*
 * Builds a fixed informational dialog from read-only text panes, an icon, a bordered inner panel
 * and a hyperlink button, all laid out on a GridBagLayout. Both constructors run initComponents
 * first, so every text pane field exists before anything writes to it. They then call
 * constructor(), set the size and pass false to setVisibleAyuda, setVisibleCalculadora and
 * setVisibleCancelar. Only the five-argument constructor fills the version line from its
 * arguments. traducirEspecial later overwrites the version and header panes with resource strings
 * and reuses sVer. Loading, error and content queries are delegated to mlComponentes, and most
 * dialog actions do nothing.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JHyperlink;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;

import java.awt.Insets;
import java.net.URISyntaxException;
import java.util.ResourceBundle;

/**
 * Cuadro de diálogo referente a los datos sobre versión, copyright, etc.
 */
public final class JDlgAcercade extends JDialogo implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;

	// ***********
	// ATRIBUTOS
	// ***********
	private String sVer = "";
	// Número de versión.

	// ***************************
	// COMPONENTES GENERALES
	// ***************************

	// Manejador de los componentes.
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Icon label created in initComponents and placed at grid cell (0,0), spanning two rows so the
	 * header pane in row 0 and the empty row 1 sit beside it.
	 */
	private javax.swing.JLabel jLabel1;

	// *********************************
	// ELEMENTOS DE LA INTERFAZ GRÁFICA
	// *********************************
	// - Página web.
	private javax.swing.JButton jButtonAEAT = null;

	// - Textos ...
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	/**
	 * Version pane. initComponents gives it a placeholder text, which the five-argument
	 * constructor and traducirEspecial overwrite with sVer.
	 */
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	
	// - Paneles.
	private javax.swing.JPanel contenedor1;

	// ****************
	// CONSTRUCTORES
	// ****************
	/**
	 * Constructor 1.
	 */
	public JDlgAcercade(java.awt.Frame cFrame, boolean bModal, ResourceBundle resource, String sver, String sbuild) {
		super();

		// Must run before any setText call on the panes: the text pane fields are null until
		// initComponents assigns them, and a call on them at that point would throw
		// NullPointerException.
		initComponents();

		constructor();

		// The size is fixed after the components are added, so the content is laid out inside 783
		// by 420 pixels.
		setSize(783, 420);

		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleCancelar(false);
		setTitle("Acerca de RENTA 2010");
		

		// No separator is inserted between the two parts: sver "1.0" and sbuild "b3" give "1.0b3".
		// A null argument is concatenated as the text "null".
		sVer = sver + sbuild;

		// This text has no space after the colon, so the example above shows "Versión:1.0b3".
		// traducirEspecial instead inserts ": " after the translated label.
		this.jTPtextpane4.setText("Versión:" + sVer);

	} /* end JDlgAcercade */

	/**
	 * Constructor 2.
	 */
	public JDlgAcercade() {
		// Runs the same sequence as the first constructor but never assigns sVer. jTPtextpane4
		// keeps its placeholder until traducirEspecial runs, which then shows the label followed
		// by ": " and an empty version.
		super();

		initComponents();

		constructor();

		setSize(783, 420);

		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleCancelar(false);
		setTitle("Acerca de RENTA 2010");

	} /* end JDlgAcercade */

	// ****************
	// OPERACIONES
	// ****************

	public void traducirEspecial() {
		// Rebuilds the version line from the resource label and sVer: a label "Version" with sVer
		// "1.0b3" reads "Version: 1.0b3". ResourceBundle.getString throws MissingResourceException
		// if a key is absent.
		this.jTPtextpane4.setText(Aplicacion.getmResource().getString("JDlgAcercade.version") + ": " + sVer);
		// When isECR is true, the header joins comp_1 and acercade.entidades with one space.
		// Otherwise it shows comp_1 alone.
		if(Aplicacion.isECR())
			this.jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgAcercade.comp_1") + " " + Aplicacion.getmResource().getString("acercade.entidades"));
		else
			this.jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
	}

	/**
	 * Método initComponents
	 * 
	 * Inicialización de los componentes de interface.
	 */
	public final void initComponents() {
		// The name and the following client properties are stored as strings on the content pane.
		// Nothing in this class reads them back.
		this.setName("@JDlgAcercade");

		( (javax.swing.JPanel) this.getContentPane() ).putClientProperty("tamx", "2");
		( (javax.swing.JPanel) this.getContentPane() ).putClientProperty("tamy", "5");
		( (javax.swing.JPanel) this.getContentPane() ).putClientProperty("gestorlistener", "false");
		( (javax.swing.JPanel) this.getContentPane() ).putClientProperty("listalistener", "true");
		( (javax.swing.JPanel) this.getContentPane() ).putClientProperty("titulopagina", "false");
		( (javax.swing.JPanel) this.getContentPane() ).putClientProperty("indLabel", "0");
		( (javax.swing.JPanel) this.getContentPane() ).putClientProperty("indText", "5");

		// The grid has two columns. Column 0 holds the icon in rows 0 and 1, and column 1 holds
		// the header in row 0. Rows 2 and 3 span both columns for two single-line panes, row 4
		// holds the bordered inner panel, and row 5 holds the link button.
		this.getContentPane().setLayout(new java.awt.GridBagLayout());

		jLabel1 = new javax.swing.JLabel();
		// getResource returns null when the image is not on the classpath, and the ImageIcon URL
		// constructor then fails with NullPointerException, aborting dialog construction.
		jLabel1.setIcon(new javax.swing.ImageIcon(this.getClass().getResource(com.selbezo.aplicacion.Aplicacion.DIRECTORIO_IMAGES + "iconaeat.gif")));

		java.awt.GridBagConstraints gridBagConstraints0 = new java.awt.GridBagConstraints();
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.gridy = 0;
		gridBagConstraints0.gridheight = 2;
		gridBagConstraints0.ipadx = 9;
		gridBagConstraints0.ipady = 10;
		gridBagConstraints0.insets = new Insets(0,20,0,0);
		this.getContentPane().add(jLabel1, gridBagConstraints0);

		// ******************
		// RENTA 2010
		// ******************
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();

		// Like every pane below, it is made non-editable, non-focusable and transparent, so it
		// reads as static text over the dialog background. It is the only pane whose setFormato
		// receives 1 as its first argument; the others receive 0.
		jTPtextpane0 = new com.selbezo.componentes.JTextPaneRaya();
		jTPtextpane0.setFormato(1, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("RENTA 2010");
		jTPtextpane0.setToolTipText("RENTA 2010");
		jTPtextpane0.getAccessibleContext().setAccessibleName("RENTA 2010");
		jTPtextpane0.getAccessibleContext().setAccessibleDescription("RENTA 2010");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		// The negative left inset pulls the header 40 pixels left, toward the icon column.
		gridBagConstraints1.insets.left = -40;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;

		this.getContentPane().add(jTPtextpane0, gridBagConstraints1);

		// ******************
		// Copyright (c) Agencia Tributaria
		// ******************
		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();

		jTPtextpane1 = new com.selbezo.componentes.JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Copyright (c) Agencia Tributaria");
		jTPtextpane1.setToolTipText("Copyright (c) Agencia Tributaria");
		jTPtextpane1.getAccessibleContext().setAccessibleName("Copyright (c) Agencia Tributaria");
		jTPtextpane1.getAccessibleContext().setAccessibleDescription("Copyright (c) Agencia Tributaria");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 2;
		gridBagConstraints2.gridx = 0;
		// The pane spans both columns, and its top inset of 20 separates it from the icon and
		// header rows above.
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0D;
		gridBagConstraints2.weighty = 0.0D;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 0;
		gridBagConstraints2.insets.top = 20;

		this.getContentPane().add(jTPtextpane1, gridBagConstraints2);

		// ******************
		// Abril, 2011
		// ******************
		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();

		jTPtextpane5 = new com.selbezo.componentes.JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, false);
		jTPtextpane5.setName("textpane1");
		jTPtextpane5.setText("Abril, 2011");
		jTPtextpane5.setToolTipText("Abril, 2011");
		jTPtextpane5.getAccessibleContext().setAccessibleName("Abril, 2011");
		jTPtextpane5.getAccessibleContext().setAccessibleDescription("Abril, 2011");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = 2;
		gridBagConstraints5.gridx = 0;
		// Placed in row 3, directly under the row-2 pane and with no top inset, so the two lines
		// sit together.
		gridBagConstraints5.gridy = 3;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		gridBagConstraints5.weightx = 0.0D;
		gridBagConstraints5.weighty = 0.0D;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 0;
		gridBagConstraints5.insets.top = 0;

		this.getContentPane().add(jTPtextpane5, gridBagConstraints5);
		
		// *****************
		// contenedor1
		// ******************
		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();

		this.contenedor1 = new javax.swing.JPanel();
		this.contenedor1.setLayout(new java.awt.GridBagLayout());
		// A TitledBorder with an empty title draws a plain frame around the three inner panes.
		this.contenedor1.setBorder(new javax.swing.border.TitledBorder(""));

		// HORIZONTAL fill stretches the framed panel across both columns, while the panes inside
		// stay centered through their CENTER anchors.
		gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridwidth = 2;
		gridBagConstraints3.gridy = 4;
		gridBagConstraints3.gridx = 0;
		this.getContentPane().add(this.contenedor1, gridBagConstraints3);

		// ************************
		// Programa de Ayuda ...
		// ************************
		java.awt.GridBagConstraints gridBagConstraints1_contenedor = new java.awt.GridBagConstraints();

		jTPtextpane2 = new com.selbezo.componentes.JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2
				.setText("Programa de Ayuda para la confección de la Declaración del Impuesto\n\tsobre la Renta de las Personas Físicas\n");
		jTPtextpane2
				.setToolTipText("Programa de Ayuda para la confección de la Declaración del Impuesto sobre la Renta de las Personas Físicas");
		jTPtextpane2
				.getAccessibleContext()
				.setAccessibleName(
						"Programa de Ayuda para la confección de la Declaración del Impuesto sobre la Renta de las Personas Físicas");
		jTPtextpane2
				.getAccessibleContext()
				.setAccessibleDescription(
						"Programa de Ayuda para la confección de la Declaración del Impuesto sobre la Renta de las Personas Físicas");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints1_contenedor.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints1_contenedor.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints1_contenedor.gridheight = 1;
		gridBagConstraints1_contenedor.gridwidth = 1;
		gridBagConstraints1_contenedor.gridx = 0;
		// Inside contenedor1 all three panes use column 0, with rows 0, 1 and 2 holding the
		// description, the model line and the version.
		gridBagConstraints1_contenedor.gridy = 0;
		gridBagConstraints1_contenedor.ipadx = 0;
		gridBagConstraints1_contenedor.ipady = 0;
		gridBagConstraints1_contenedor.weightx = 0.0D;
		gridBagConstraints1_contenedor.weighty = 0.0D;
		gridBagConstraints1_contenedor.insets.bottom = 0;
		gridBagConstraints1_contenedor.insets.left = 0;
		gridBagConstraints1_contenedor.insets.right = 0;
		gridBagConstraints1_contenedor.insets.top = 0;

		this.contenedor1.add(jTPtextpane2, gridBagConstraints1_contenedor);

		// ******************
		// (Modelo ...)
		// ******************

		java.awt.GridBagConstraints gridBagConstraints2_contenedor = new java.awt.GridBagConstraints();

		jTPtextpane3 = new com.selbezo.componentes.JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("(Modelo 100)");
		jTPtextpane3.setToolTipText("(Modelo 100)");
		jTPtextpane3.getAccessibleContext().setAccessibleName("(Modelo 100)");
		jTPtextpane3.getAccessibleContext().setAccessibleDescription("(Modelo 100)");

		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints2_contenedor.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints2_contenedor.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints2_contenedor.gridheight = 1;
		gridBagConstraints2_contenedor.gridwidth = 1;
		gridBagConstraints2_contenedor.gridx = 0;
		gridBagConstraints2_contenedor.gridy = 1;
		gridBagConstraints2_contenedor.ipadx = 0;
		gridBagConstraints2_contenedor.ipady = 0;
		gridBagConstraints2_contenedor.weightx = 0.0D;
		gridBagConstraints2_contenedor.weighty = 0.0D;
		gridBagConstraints2_contenedor.insets.bottom = 0;
		gridBagConstraints2_contenedor.insets.left = 0;
		gridBagConstraints2_contenedor.insets.right = 0;
		gridBagConstraints2_contenedor.insets.top = 0;

		this.contenedor1.add(jTPtextpane3, gridBagConstraints2_contenedor);

		// ************************
		// Versión 1.0
		// ************************
		java.awt.GridBagConstraints gridBagConstraints3_contenedor = new java.awt.GridBagConstraints();

		jTPtextpane4 = new com.selbezo.componentes.JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Versión 1.0");
		jTPtextpane4.setToolTipText("Versión 1.0");
		jTPtextpane4.getAccessibleContext().setAccessibleName("Versión 1.0");
		jTPtextpane4.getAccessibleContext().setAccessibleDescription("Versión 1.0");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints3_contenedor.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints3_contenedor.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints3_contenedor.gridheight = 1;
		gridBagConstraints3_contenedor.gridwidth = 1;
		gridBagConstraints3_contenedor.gridx = 0;
		gridBagConstraints3_contenedor.gridy = 2;
		gridBagConstraints3_contenedor.ipadx = 0;
		gridBagConstraints3_contenedor.ipady = 0;
		gridBagConstraints3_contenedor.weightx = 0.0D;
		gridBagConstraints3_contenedor.weighty = 0.0D;
		gridBagConstraints3_contenedor.insets.bottom = 0;
		gridBagConstraints3_contenedor.insets.left = 0;
		gridBagConstraints3_contenedor.insets.right = 0;
		gridBagConstraints3_contenedor.insets.top = 0;

		this.contenedor1.add(jTPtextpane4, gridBagConstraints3_contenedor);

		// ********************
		// Botón
		// ********************
		java.awt.GridBagConstraints gridBagConstraints4_contenedor = new java.awt.GridBagConstraints();

		gridBagConstraints4_contenedor.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints4_contenedor.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints4_contenedor.gridheight = 1;
		gridBagConstraints4_contenedor.gridwidth = 1;
		gridBagConstraints4_contenedor.gridx = 0;
		// Despite the constraint name, the button is added to the content pane, not to
		// contenedor1. It goes in row 5, column 0, anchored WEST with a top inset of 25.
		gridBagConstraints4_contenedor.gridy = 5;
		gridBagConstraints4_contenedor.ipadx = 0;
		gridBagConstraints4_contenedor.ipady = 0;
		gridBagConstraints4_contenedor.weightx = 0.0D;
		gridBagConstraints4_contenedor.weighty = 0.0D;
		gridBagConstraints4_contenedor.insets.bottom = 0;
		gridBagConstraints4_contenedor.insets.left = 0;
		gridBagConstraints4_contenedor.insets.right = 0;
		gridBagConstraints4_contenedor.insets.top = 25;

		// If building the hyperlink failed, the getter returns null, and Container.add rejects a
		// null component with NullPointerException.
		this.getContentPane().add(getJButtonAEAT(), gridBagConstraints4_contenedor);

	}

	// *****************
	// IMPLEMENTACIONES
	// *****************
	@Override
	public final boolean cargar() {
		// The load result from mlComponentes is returned. The boolean from tieneContenido is
		// computed and discarded.
		boolean resul = this.mlComponentes.cargar();
		tieneContenido();

		return resul;
	}

	/**
	 * No component is given focus explicitly; focus follows the default handling.
	 */
	@Override
	public final void setInitialFocus() {

	}

	// *****************
	// INTERFAZ
	// *****************
	public final String raiz() {
		// The root value comes straight from mlComponentes, like getError and tieneContenido
		// below.
		return this.mlComponentes.raiz();
	}

	public boolean getError() {
		return this.mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return this.mlComponentes.tieneContenido();
	}

	/**
	 * Always returns true, so accionAceptar never blocks closing.
	 */
	private boolean puedoSalir() {

		return true;
	}

	public boolean accionAceptar() {

		return puedoSalir();
	}

	public void accionCalculadora() {

	}

	/**
	 * Delegates to the inherited restaurarValoresIniciales. Both constructors pass false to
	 * setVisibleCancelar.
	 */
	public void accionCancelar() {
		restaurarValoresIniciales();

	}

	public void accionConsulta() {

	}

	@Override
	public String devolucion() {
		// The dialog produces no result value for its caller.
		return null;
	}

	/**
	 * Both id and param are ignored.
	 */
	@Override
	public void setParametro(String id, Object param) {

	}

	/**
	 * Método getJButtonAEAT
	 * 
	 * @return JButton (JBoton)
	 */

	private javax.swing.JButton getJButtonAEAT() {
		// The button is created lazily on first request, and later calls return the same instance.
		// If creation fails, the field stays null and the next call tries again.
		if (jButtonAEAT == null) {

			try {
				// The JHyperlink constructor declares URISyntaxException, so the target string is
				// treated as a URI and can be rejected here.
				jButtonAEAT = new JHyperlink("- Página de la AEAT", "http://www.agenciatributaria.es");
			} catch (URISyntaxException e) {
				// A blank line is logged before the exception at fatal level; no exception reaches
				// the caller, which receives null.
				AEATLogger.getLogger().fatal("\n\r");
				AEATLogger.getLogger().fatal(e);
			}

		}
		return jButtonAEAT;
	}

}
