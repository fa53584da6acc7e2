/*
 * Builds the first page of a form, titled as step 1 of 7, for personal and family data: civil
 * status as four grouped radio buttons, a yes/no question about children, a combo for how many
 * children have income, two check boxes and a death date field. The constructor sets the order of
 * work. initComponents creates and lays out every widget, then initRestoComponentes groups the
 * radio buttons, fills the combo and bounds the date, and establecerAyuda attaches help topics.
 * After that the panel is registered with AEATmotorCtrlDocument and AEATmotorListener,
 * mlComponentes is given the panel through contenedor, and cargar loads it. Shared state lives in
 * mlComponentes, which backs cargar, getError and tieneContenido, and in miMotor, which the button
 * group receives.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATGrupoDeBotones;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.JTituloPag;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.Calendar;

import javax.swing.JPanel;

/**
 * Clase JPanelDatPer1
 * 
 */
@SuppressWarnings("serial")
public final class JPanelDatPer1 extends JPanelRenta implements
		AEATcontenedores {

	/**
	 * Long de identificador para la serializacion
	 */
	static final long serialVersionUID = 0;

	/**
	 * Declared as a plain ButtonGroup but filled in initRestoComponentes with an
	 * AEATGrupoDeBotones bound to miMotor; it stays null until that method runs.
	 */
	private javax.swing.ButtonGroup buttonGroup1;

	/**
	 * Holds the load, error and has-content state for this page; cargar, getError and
	 * tieneContenido all delegate to it, and the constructor hands it this panel through
	 * contenedor before the first cargar.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Taken from AEATGestorConMotor during field initialisation, which runs before the constructor
	 * body, so it is already set when initRestoComponentes passes it to the button group.
	 */
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
	public java.util.ArrayList<Object> sValoresIniciales = new java.util.ArrayList<Object>();

	/**
	 * Constructor de la clase JPanelDatPer1
	 */
	public JPanelDatPer1() {
		// Inicalizacion de componentes
		initComponents();
		// Inicializacion al resto de componentes
		initRestoComponentes();
		// Establecimiento de las ayudas de los componentes
		establecerAyuda();
		// Anade este document a los listener de cambios generales
		AEATmotorCtrlDocument.annadirDocument(this);
		// anade los listeners necesarios
		AEATmotorListener.annadirListeners(this);
		// indica con este contenedor se da por cargado
		mlComponentes.contenedor(this);
		// Ejecutar carga motor
		cargar();
	}

	/**
	 * Runs the list's load, then refreshes the has-data flag; the value returned is the load
	 * result from mlComponentes, not the content flag. The constructor calls it as its last step,
	 * after contenedor has given the list this panel.
	 */
	public boolean cargar() {
		boolean bExito;
		bExito = mlComponentes.cargar();
		// Done after the load so the inherited flag reflects the values just loaded; the boolean
		// it returns is discarded here.
		tieneContenido();
		return bExito;
	}

	/**
	 * Gives the same HELPTOPIC client property to each input control: the four radio buttons, the
	 * combo, both check boxes, the date field and the yes/no control. The value is read from the
	 * help resource under key datospersonales, and AEATHerramientas.initHelp then processes the
	 * whole panel. Text panes, the title and the filler label get no topic.
	 */
	public void establecerAyuda() {
		try {

			// Each line looks the key up again, so all nine controls end up with the same string.
			// The fields must already exist from initComponents; otherwise the first null field
			// throws, the catch below handles it, and the remaining lines are skipped.
			jRBSOLTERO.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));
			jRBCASADO.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));
			jRBVIUDO.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));

			jCBHIJREN.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));

			jRBSEPARADO.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));

			jCHNORESIDENTE.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));
			jDFDECFAL.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));
			jCHCONFAL.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));

			snPH18.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString("datospersonales"));
			// Runs after every HELPTOPIC is set, so it sees the complete set; if any earlier
			// lookup throws, this call is skipped as well.
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException eException) {
			// Any RuntimeException, such as a missing key or a null field, is logged as fatal and
			// swallowed, so construction and translation carry on without help topics.
			AEATLogger
					.getLogger()
					.fatal(
							"Error contralado al establecer la ayuda", eException); //$NON-NLS-1$
		}
	}

	/**
	 * Re-reads the help topics so they follow whatever resource getmResourceAyuda returns at call
	 * time; no visible captions, tooltips or accessible texts are changed here.
	 */
	public void traducirPanel() {
		establecerAyuda();
	}

	/**
	 * Empty body, so a call leaves focus where Swing puts it.
	 */
	public void setInitialFocus() {
	}

	/**
	 * Empty body, so a call changes no component value.
	 */
	public void restaurarValoresIniciales() {

	}

	/**
	 * Empty body, so a call releases nothing and leaves every registration made in the constructor
	 * in place.
	 */
	public void liberaRecursos() {

	}

	/**
	 * Inicializacion de componentes especificos
	 */
	private void initRestoComponentes() {
		// Must run after initComponents, because the four buttons are created there; the group is
		// given miMotor, which field initialisation has already set.
		buttonGroup1 = new AEATGrupoDeBotones(miMotor);

		// Putting all four status buttons in one group means selecting one clears the others, as a
		// ButtonGroup does.
		buttonGroup1.add(jRBSOLTERO);
		buttonGroup1.add(jRBCASADO);
		buttonGroup1.add(jRBSEPARADO);
		buttonGroup1.add(jRBVIUDO);

		// Entries end up at index 0, 1 and 2: a blank first entry, then the counts 1 and 2, so the
		// combo offers no count above two. The combo is empty until these calls run.
		jCBHIJREN.addItem(new String("")); //NOI18N
		jCBHIJREN.addItem(new String("1")); //NOI18N
		jCBHIJREN.addItem(new String("2")); //NOI18N

		// Lower bound for the death date is 1 January of Constantes.getEjercicio(), built at local
		// midnight with GregorianCalendar and wrapped as a java.sql.Date. Both bounds pass the
		// same second argument, so for a year Y the accepted range runs from 1 January to 30
		// December of Y.
		jDFDECFAL.noAntes(new java.sql.Date(new java.util.GregorianCalendar(
				Constantes.getEjercicio(), Calendar.JANUARY, 1)
				.getTimeInMillis()), "100R030"); //NOI18N
		// Upper bound is 30 December, not 31, of the same year, in line with the caption that a
		// death must fall before the 31st; Calendar.DECEMBER is month 11 in the zero-based month
		// numbering.
		jDFDECFAL.noDespues(new java.sql.Date(
				new java.util.GregorianCalendar(Constantes.getEjercicio(),
						Calendar.DECEMBER, 30).getTimeInMillis()), "100R030"); //NOI18N
	}

	/**
	 * Creates every widget held in a field and places it with GridBagLayout; all the other methods
	 * read these fields, so this must run first. The outer panel has three rows: the title at
	 * gridy 0, the bordered caja at gridy 1 and the filler label at gridy 100. Inside caja,
	 * captions sit in columns 0 and 1 and answers in column 2 of the same row.
	 */
	@SuppressWarnings("deprecation")
	/**
	 * Inicializacion de los componentes
	 */
	public void initComponents() {

		// One variable is reused, but each block assigns a fresh GridBagConstraints before setting
		// fields, so no setting leaks from one component to the next; GridBagLayout copies the
		// constraints when add is called.
		java.awt.GridBagConstraints gridBagConstraints;

		// Panel name holds the page title, then an @, then the class name.
		setName("Datos personales y familiares a 31/12/2010@JPanelDatPer1"); // cambiar//$NON-NLS-2$&//$NON-NLS-1$

		// Layout and behaviour hints stored as string client properties on the panel; no method in
		// this class reads them back.
		putClientProperty("tamx", "3"); //$NON-NLS-2$&//$NON-NLS-1$
		putClientProperty("tamy", "12"); //$NON-NLS-2$&//$NON-NLS-1$
		putClientProperty("gestorlistener", "false"); //$NON-NLS-2$&//$NON-NLS-1$
		putClientProperty("listalistener", "true"); //$NON-NLS-2$&//$NON-NLS-1$
		putClientProperty("titulopagina", "true"); //$NON-NLS-2$&//$NON-NLS-1$
		putClientProperty("indLabel", "29"); //$NON-NLS-2$&//$NON-NLS-1$
		putClientProperty("indText", "26"); //$NON-NLS-2$&//$NON-NLS-1$

		// Outer layout. Rows are chosen by gridy, so the order of the add calls below does not
		// decide the visual order.
		setLayout(new java.awt.GridBagLayout());
		{
			// JTituloPag jPTituloPag
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Title strip across the top row. A gridwidth of 0 equals
			// GridBagConstraints.REMAINDER, so it spans the whole row, and weightx 1.0 with
			// HORIZONTAL fill stretches it to the panel width minus the 25-pixel side insets.
			jPTituloPag = new JTituloPag("", //cambiar //$NON-NLS-2$&//$NON-NLS-1$
					"Datos personales y familiares a 31/12/2010", //$NON-NLS-2$&//$NON-NLS-1$
					"Paso 1 de 7"); //$NON-NLS-1$
			jPTituloPag.setName("titulopag"); //NOI18N
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;

			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 5;
			gridBagConstraints.insets.left = 25;
			gridBagConstraints.insets.right = 25;
			gridBagConstraints.insets.top = 5;
			add(jPTituloPag, gridBagConstraints);
		}
		{
			// JPanel caja
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Bordered inner panel with its own GridBagLayout; every caption and answer control
			// from here on is added to it, not to the outer panel.
			caja = new JPanel();
			caja.setLayout(new java.awt.GridBagLayout());

			caja.setBorder(new javax.swing.border.TitledBorder("")); //NOI18N
			caja.setName("caja"); //NOI18N

			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 25;
			gridBagConstraints.insets.right = 25;
			gridBagConstraints.insets.top = 0;
			this.add(caja, gridBagConstraints);
		}

		{
			// JLabel labelAncla
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Filler label at gridy 100, far below the other rows. As the only outer component
			// with weighty 1.0, it takes all extra height and keeps the title and caja at the top.
			// Focus is disabled so keyboard traversal skips it.
			jLBlabelAncla = new javax.swing.JLabel(" ");

			jLBlabelAncla.setName("labelAncla"); //NOI18N
			jLBlabelAncla.setFocusCycleRoot(false);
			jLBlabelAncla.setFocusable(false);
			jLBlabelAncla.setRequestFocusEnabled(false);
			jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

			gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 100;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 10;
			add(jLBlabelAncla, gridBagConstraints);
		}
		{
			// Recuadros verticales

			// JTextPaneRaya textpane0
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Caption over the status buttons at row 0 of caja; unlike the later text panes it
			// gets setFormato(0, false, false) and spans a single column.
			jTPtextpane0 = new JTextPaneRaya();

			jTPtextpane0.setFormato(0, false, false);
			jTPtextpane0.setName("textpane0"); //NOI18N
			jTPtextpane0.setText("Estado Civil (a 31/12/2010)"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			// Read-only, unfocusable and transparent, so the pane works as a caption that tab
			// navigation passes over; every text pane below repeats these settings.
			jTPtextpane0.setEditable(false);
			jTPtextpane0.setFocusCycleRoot(false);
			jTPtextpane0.setFocusable(false);
			jTPtextpane0.setRequestFocusEnabled(false);
			jTPtextpane0.setOpaque(false);
			jTPtextpane0.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;

			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;

			caja.add(jTPtextpane0, gridBagConstraints);
		}
		{
			// BOTONES
			// boton 1
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Status buttons fill rows 1 to 4 of column 0, each with a 30-pixel left inset.
			// Tooltip, accessible name and accessible description each repeat the caption followed
			// by the option.
			jRBSOLTERO = new javax.swing.JRadioButton("Soltero/a"); //$NON-NLS-2$&//$NON-NLS-1$
			jRBSOLTERO.setName("SOLTERO"); //NOI18N
			jRBSOLTERO.setToolTipText("Estado Civil (a 31/12/2010): Soltero/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBSOLTERO.getAccessibleContext().setAccessibleName("Estado Civil (a 31/12/2010): Soltero/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBSOLTERO.getAccessibleContext().setAccessibleDescription("Estado Civil (a 31/12/2010): Soltero/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;

			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 30;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			caja.add(jRBSOLTERO, gridBagConstraints);
		}
		{
			// boton 2
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Second status option at row 2, with the same indent and text pattern as Soltero/a.
			jRBCASADO = new javax.swing.JRadioButton("Casado/a"); //$NON-NLS-2$&//$NON-NLS-1$

			jRBCASADO.setName("CASADO"); //NOI18N
			jRBCASADO.setToolTipText("Estado Civil (a 31/12/2010): Casado/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBCASADO.getAccessibleContext().setAccessibleName("Estado Civil (a 31/12/2010): Casado/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBCASADO.getAccessibleContext().setAccessibleDescription("Estado Civil (a 31/12/2010): Casado/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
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
			gridBagConstraints.insets.left = 30;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			caja.add(jRBCASADO, gridBagConstraints);
		}

		{
			// boton 3
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Third status option at row 3.
			jRBVIUDO = new javax.swing.JRadioButton("Viudo/a"); //$NON-NLS-2$&//$NON-NLS-1$

			jRBVIUDO.setName("VIUDO"); //NOI18N
			jRBVIUDO.setToolTipText("Estado Civil (a 31/12/2010): Viudo/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBVIUDO.getAccessibleContext().setAccessibleName("Estado Civil (a 31/12/2010): Viudo/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBVIUDO.getAccessibleContext().setAccessibleDescription("Estado Civil (a 31/12/2010): Viudo/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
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
			gridBagConstraints.insets.left = 30;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			caja.add(jRBVIUDO, gridBagConstraints);
		}
		{
			// check 1
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Check box with an empty label. Its visible question is jTPtextpane5, which shares
			// row 9 across columns 0 and 1, while the box itself sits in column 2.
			jCHNORESIDENTE = new javax.swing.JCheckBox("");
			jCHNORESIDENTE.setName("NORESIDENTE"); //NOI18N
			jCHNORESIDENTE
					.setToolTipText("Si el cónyuge es no residente y no contribuyente del I.R.P.F. marque la casilla:");
			jCHNORESIDENTE
					.getAccessibleContext()
					.setAccessibleName(
							"Si el cónyuge es no residente y no contribuyente del I.R.P.F. marque la casilla:");
			jCHNORESIDENTE
					.getAccessibleContext()
					.setAccessibleDescription(
							"Si el cónyuge es no residente y no contribuyente del I.R.P.F. marque la casilla:");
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
			caja.add(jCHNORESIDENTE, gridBagConstraints);
		}
		{
			// boton 4
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Built after the check box in code but shown at row 4, under Viudo/a, because
			// position comes only from gridy.
			jRBSEPARADO = new javax.swing.JRadioButton(
					"Separado/a legalmente o divorciado/a");

			jRBSEPARADO.setName("SEPARADO"); //NOI18N
			jRBSEPARADO.setToolTipText("Estado Civil (a 31/12/2010): Separado/a legalmente o divorciado/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBSEPARADO.getAccessibleContext().setAccessibleName("Estado Civil (a 31/12/2010): Separado/a legalmente o divorciado/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jRBSEPARADO.getAccessibleContext().setAccessibleDescription("Estado Civil (a 31/12/2010): Separado/a legalmente o divorciado/a"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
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
			gridBagConstraints.insets.left = 30;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			caja.add(jRBSEPARADO, gridBagConstraints);
		}
		{
			// fecha de fallecimiento
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Date field built with the fixed year 2010; its accepted range is set later in
			// initRestoComponentes from Constantes.getEjercicio(). It sits in row 10, column 2,
			// anchored to the lower right and stretched horizontally within its cell.
			jDFDECFAL = new AEATDialogoFechas(2010);
			jDFDECFAL.setName("DECFAL");
			jDFDECFAL
					.setToolTipText("Si el declarante ha fallecido en el año 2010 (antes del 31-12), indique la fecha de fallecimiento");
			gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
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

			caja.add(jDFDECFAL, gridBagConstraints);
		}
		{
			// check 2
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Second empty-label check box, at row 11, column 2, beside caption jTPtextpane3; the
			// 5-pixel top inset separates it from the date field above.
			jCHCONFAL = new javax.swing.JCheckBox("");
			jCHCONFAL.setName("CONFAL"); //NOI18N
			jCHCONFAL
					.setToolTipText("Si tiene hijos menores de edad (o incapacitados sometidos a patria potestad prorrogada) y hubiera fallecido el otro progenitor en 2010, (antes del 31-12) marque la casilla:");
			jCHCONFAL
					.getAccessibleContext()
					.setAccessibleName(
							"Si tiene hijos menores de edad (o incapacitados sometidos a patria potestad prorrogada) y hubiera fallecido el otro progenitor en 2010, (antes del 31-12) marque la casilla:");
			jCHCONFAL
					.getAccessibleContext()
					.setAccessibleDescription(
							"Si tiene hijos menores de edad (o incapacitados sometidos a patria potestad prorrogada) y hubiera fallecido el otro progenitor en 2010, (antes del 31-12) marque la casilla:");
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
			gridBagConstraints.insets.top = 5;
			caja.add(jCHCONFAL, gridBagConstraints);
		}
		{
			// JTextPaneRaya textpane1
			gridBagConstraints = new java.awt.GridBagConstraints();
			jTPtextpane1 = new JTextPaneRaya();

			// Caption for the combo at row 8; gridwidth 2 covers columns 0 and 1, leaving column 2
			// for the answer control.
			jTPtextpane1.setFormato(0, false, true);
			jTPtextpane1.setName("textpane1"); //NOI18N
			jTPtextpane1
					.setText("Si tiene hijos menores de edad (o incapacitados judicialmente sometidos a patria \npotestad prorrogada) integrantes de la unidad familiar que perciben rentas, indique cuantos"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jTPtextpane1.setEditable(false);
			jTPtextpane1.setFocusCycleRoot(false);
			jTPtextpane1.setFocusable(false);
			jTPtextpane1.setRequestFocusEnabled(false);
			jTPtextpane1.setOpaque(false);
			jTPtextpane1.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 2;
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
			caja.add(jTPtextpane1, gridBagConstraints);
		}
		{
			// combo
			gridBagConstraints = new java.awt.GridBagConstraints();
			// Created as JComboBox<String> but held in a raw JComboBox field. Its entries are
			// added only in initRestoComponentes.
			jCBHIJREN = new javax.swing.JComboBox<String>();
			jCBHIJREN.setName("HIJREN"); //NOI18N
			jCBHIJREN
					.setToolTipText("Si tiene hijos menores de edad (o incapacitados judicialmente sometidos a patria potestad prorrogada) que perciben rentas, indique cuantos"); //$NON-NLS-2$&//$NON-NLS-1$

			jCBHIJREN
					.getAccessibleContext()
					.setAccessibleName(
							"Si tiene hijos menores de edad (o incapacitados judicialmente sometidos a patria potestad prorrogada) que perciben rentas, indique cuantos"); //$NON-NLS-2$&//$NON-NLS-1$
			jCBHIJREN
					.getAccessibleContext()
					.setAccessibleDescription(
							"Si tiene hijos menores de edad (o incapacitados judicialmente sometidos a patria potestad prorrogada) que perciben rentas, indique cuantos"); //$NON-NLS-2$&//$NON-NLS-1$

			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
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
			gridBagConstraints.insets.top = 5;
			caja.add(jCBHIJREN, gridBagConstraints);
		}
		{
			// JTextPaneRaya textpane5
			gridBagConstraints = new java.awt.GridBagConstraints();
			jTPtextpane5 = new JTextPaneRaya();

			jTPtextpane5.setFormato(0, false, true);
			jTPtextpane5.setName("textpane5"); //NOI18N
			// Caption for jCHNORESIDENTE on row 9; unlike the check box's own tooltip, this text
			// has no trailing colon.
			jTPtextpane5
					.setText("Si el cónyuge es no residente y no contribuyente del I.R.P.F. marque la casilla"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jTPtextpane5.setEditable(false);
			jTPtextpane5.setFocusCycleRoot(false);
			jTPtextpane5.setFocusable(false);
			jTPtextpane5.setRequestFocusEnabled(false);
			jTPtextpane5.setOpaque(false);
			jTPtextpane5.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 2;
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
			caja.add(jTPtextpane5, gridBagConstraints);
		}
		{
			// JTextPaneRaya textpane4
			gridBagConstraints = new java.awt.GridBagConstraints();
			jTPtextpane4 = new JTextPaneRaya();

			jTPtextpane4.setFormato(0, false, true);
			jTPtextpane4.setName("textpane4"); //NOI18N
			jTPtextpane4
					.setText("Si el declarante ha fallecido en el año 2010 (antes del 31-12), indique la fecha de\nfallecimiento"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jTPtextpane4.setEditable(false);
			jTPtextpane4.setFocusCycleRoot(false);
			jTPtextpane4.setFocusable(false);
			jTPtextpane4.setRequestFocusEnabled(false);
			jTPtextpane4.setOpaque(false);
			jTPtextpane4.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 10;
			// An ipadx of 20 widens this pane's minimum width by 20 pixels; jTPtextpane3 uses the
			// same padding.
			gridBagConstraints.ipadx = 20;
			gridBagConstraints.ipady = 0;

			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			caja.add(jTPtextpane4, gridBagConstraints);
		}
		{
			// JTextPaneRaya textpane3
			gridBagConstraints = new java.awt.GridBagConstraints();
			jTPtextpane3 = new JTextPaneRaya();

			jTPtextpane3.setFormato(0, false, true);
			jTPtextpane3.setName("textpane3"); //NOI18N
			jTPtextpane3
					.setText("Si tiene hijos menores de edad (o incapacitados sometidos a patria potestad prorrogada)\ny hubiera fallecido el otro progenitor en 2010, (antes del 31-12) marque la casilla"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jTPtextpane3.setEditable(false);
			jTPtextpane3.setFocusCycleRoot(false);
			jTPtextpane3.setFocusable(false);
			jTPtextpane3.setRequestFocusEnabled(false);
			jTPtextpane3.setOpaque(false);
			jTPtextpane3.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 11;
			gridBagConstraints.ipadx = 20;
			gridBagConstraints.ipady = 0;

			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			// A 10-pixel bottom inset on the last row of caja leaves space above the border's
			// lower edge.
			gridBagConstraints.insets.bottom = 10;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			caja.add(jTPtextpane3, gridBagConstraints);
		}
		{
			// JTextPaneRaya textpane2
			gridBagConstraints = new java.awt.GridBagConstraints();
			jTPtextpane2 = new JTextPaneRaya();

			jTPtextpane2.setFormato(0, false, true);
			jTPtextpane2.setName("textpane2"); //NOI18N
			jTPtextpane2
					.setText("¿Tiene hijos menores de edad o incapacitados sometidos a patria \npotestad prorrogada o rehabilitada,que formen con vd. unidad familiar?"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			jTPtextpane2.setEditable(false);
			jTPtextpane2.setFocusCycleRoot(false);
			jTPtextpane2.setFocusable(false);
			jTPtextpane2.setRequestFocusEnabled(false);
			jTPtextpane2.setOpaque(false);
			jTPtextpane2.setVerifyInputWhenFocusTarget(false);
			// Caption for the yes/no question at row 5, anchored to the lower left of its cell.
			// Rows 6 and 7 hold no component, and GridBagLayout gives empty rows no height, so row
			// 8 follows directly.
			gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 2;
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
			caja.add(jTPtextpane2, gridBagConstraints);
		}
		{
			// boton 6(s/n)
			gridBagConstraints = new java.awt.GridBagConstraints();

			// Yes/no control at row 5, column 2, beside jTPtextpane2; its tooltip and accessible
			// texts repeat that caption, line break included.
			snPH18 = new AEATSinoEdit();

			snPH18.setName("PH18"); //NOI18N
			snPH18
					.setToolTipText("¿Tiene hijos menores de edad o incapacitados sometidos a patria \npotestad prorrogada o rehabilitada,que formen con vd. unidad familiar?"); //cambiar //$NON-NLS-2$&//$NON-NLS-1$
			snPH18.getAccessibleContext().setAccessibleName("¿Tiene hijos menores de edad o incapacitados sometidos a patria \npotestad prorrogada o rehabilitada,que formen con vd. unidad familiar?");
			snPH18.getAccessibleContext().setAccessibleDescription("¿Tiene hijos menores de edad o incapacitados sometidos a patria \npotestad prorrogada o rehabilitada,que formen con vd. unidad familiar?");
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
			caja.add(snPH18, gridBagConstraints);
		}
	}

	/**
	 * Delegates to mlComponentes; the panel keeps no error state of its own.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * Copies the list's content check into the inherited has-data flag and returns the flag as
	 * read back through isTieneDatos, so callers and cargar see the same value.
	 */
	public boolean tieneContenido() {
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}

	// Declaracion de variables
	private com.selbezo.componentes.JTituloPag jPTituloPag;

	/**
	 * Inner bordered panel that holds every caption and answer control of the page.
	 */
	private javax.swing.JPanel caja;

	private javax.swing.JLabel jLBlabelAncla;

	private javax.swing.JCheckBox jCHCONFAL;

	/**
	 * Date field whose accepted range initRestoComponentes sets.
	 */
	private com.selbezo.componentes.AEATDialogoFechas jDFDECFAL;

	private javax.swing.JCheckBox jCHNORESIDENTE;

	private javax.swing.JRadioButton jRBCASADO;

	private javax.swing.JRadioButton jRBSEPARADO;

	private javax.swing.JRadioButton jRBSOLTERO;

	private javax.swing.JRadioButton jRBVIUDO;

	/**
	 * Number of children with income: blank, 1 or 2.
	 */
	private javax.swing.JComboBox jCBHIJREN;

	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane2;

	/**
	 * Yes/no control for the children question, named PH18.
	 */
	private AEATSinoEdit snPH18;
}
