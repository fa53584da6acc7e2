/*
 * Modal Swing dialog that records one mortgage loan for a row of the fiscal-data incorporation
 * panel. It asks whether the loan funded an acquisition or a construction, the acquisition date,
 * and SI or NO for the housing compensation. Widgets are named after rule-engine items (DF_PH_*).
 * The constructor seeds those items, then has the component list load the widgets from the engine.
 * accionAceptar reads the values back from the engine, validates them, may register the loan and
 * raise the DF_PH_CONT counter through JDlgDFInicio, and reports to the parent row through phOK;
 * accionCancelar reports an empty result to that row instead.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATGrupoDeBotones;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Date;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;

/**
 * Implements AEATcontenedores so load, error and content queries can be answered; the last three
 * of these delegate to mLComponentes.
 */
public class JDlgDFPrestamosHipotecarios extends JDialogo implements
		AEATcontenedores {

	private static final long serialVersionUID = 1L;
	/**
	 * Becomes tied to the content pane only in the constructor, through contenedor, before
	 * setInitialFocus triggers cargar; the later calls to cargar, getError and tieneContenido all
	 * depend on that link.
	 */
	private AEATlistaComponentes mLComponentes = new AEATListaConMotor();
	/**
	 * Shared engine that holds every DF_PH_* value; initRestComponents fetches it again if this
	 * returned null.
	 */
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
	/** Instancia de la ventana anterior, la de incorporación de datos fiscales */
	private JPanelDFIncorporacionDatosFiscales miIdf = null;
	/** Fila de la ventana anterior a la que corresponde este préstamo */
	private int queFila = -1;
	/**
	 * Used once, at the end of initComponents, to translate the texts of every component already
	 * added to the content pane.
	 */
	private FuncionesDF funcionesDF = new FuncionesDF();

	/** grupo de botones, sólo uno puede estar seleccionado */
	private ButtonGroup bG;

	/** Vivienda habitual de Adquisición */
	private JRadioButton jRBadqui;
	/** Vivienda habitual de Construcción */
	private JRadioButton jRBconstru;
	/** ComboBox con la opción de compensación por vivienda */
	private JComboBox jCBCompen;
	/** TextPane con el texto jTPtext1  */
	private JTextPane jTPtext1;
	/** TextPane con el texto jTPtext2  */
	private JTextPaneRaya jTPtext2;
	/** TextPane con el texto jTPtext3  */
	private JTextPaneRaya jTPtext3;
	/** TextPane con el texto jTPtext7  */
	private JTextPane jTPtext7;
	/** TextPane con el texto jTPtext8  */
	private JTextPane jTPtext8;
	/** Panel principal de inversión en vivienda habitual */
	private JPanel jPanel1;
	private JPanel jPanelNota1;
	private JPanel jPanelNota2;
	/** Aquí ponemos la fecha de adquisición de la vivienda habitual */
	private AEATDialogoFechas jDFAdqui;
	/** capital que incorporo */
	private String capital;
	/** intereses que incorporo */
	private String intereses;
	/** gastos que incorporo */
	private String gastos;

	/**
	 * Only builds the layout: combo items, engine items, the button group, date limits and
	 * listeners are all left out, and miIdf stays null while queFila stays -1.
	 */
	public JDlgDFPrestamosHipotecarios() {
		initComponents();
	}

	/** Creador de la clase con parámetros */
	public JDlgDFPrestamosHipotecarios(
			JPanelDFIncorporacionDatosFiscales miIdf, int queFila) {
		// Layout must exist before initRestComponents, which fills jCBCompen, groups the radio
		// buttons and sets limits on jDFAdqui.
		initComponents();
		this.miIdf = miIdf;
		this.queFila = queFila;
		// Any exception in this sequence is only logged at debug level, so the dialog may still be
		// shown only partly set up.
		try {
			initRestComponents();
			setModal(true);
			AEATHerramientas.ponColorBkGround(getContentPane(), Constantes
					.getColorBK(), Constantes.getColorBkOscuro());
			// pack runs after coloring and before setResizable(false), which fixes the dialog at
			// its packed size.
			pack();
			setResizable(false);
			// Motor
			AEATmotorCtrlDocument.annadirDocument(getContentPane()); // Caret (cursor)
			AEATmotorListener.annadirListeners(getContentPane()); // Focus

			mLComponentes.contenedor(getContentPane());
			// Goes through cargar, so the widgets show the engine values that initRestComponents
			// has just seeded.
			setInitialFocus(); // siempre hay que ejecutarlo al final del
			// constructor

		} catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
	}

	/** Maquetación de la pantalla */
	public void initComponents() {

		setName("@JDlgDFPrestamosHipotecarios");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Préstamos Hipotecarios");
		getContentPane().setLayout(new java.awt.GridBagLayout());
		getContentPane().setBackground(Constantes.getColorDlgBk());

		// ********************* INVERSIÓN EN VIVIENDA HABITUAL ********************* //
		jPanel1 = new JPanel();
		jPanel1.setLayout(new GridBagLayout());
		jPanel1.setBackground(Constantes.getColorDlgBk());
		jPanel1.setBorder(new TitledBorder("INVERSIÓN EN VIVIENDA HABITUAL"));

		jTPtext1 = new JTextPane();
		jTPtext1
				.setText("1.- Si el préstamo se ha destinado a la primera adquisición de la vivienda habitual, marque la casilla que corresponda:");
		jTPtext1.setEditable(false);
		jTPtext1.setFocusCycleRoot(false);
		jTPtext1.setFocusable(false);
		jTPtext1.setRequestFocusEnabled(false);
		jTPtext1.setOpaque(false);
		jTPtext1.setVerifyInputWhenFocusTarget(false);
		// Inside jPanel1 the question text takes row 2 across all three columns; the radio buttons
		// take rows 3 and 4, and the date and compensation questions take rows 5 and 6 with their
		// inputs in column 2.
		GridBagConstraints gBC1 = new GridBagConstraints();
		gBC1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC1.anchor = java.awt.GridBagConstraints.WEST;
		gBC1.insets = new java.awt.Insets(0, 40, 0, 25);
		gBC1.gridheight = 1;
		gBC1.gridwidth = 3;
		gBC1.gridx = 0;
		gBC1.gridy = 2;
		gBC1.ipadx = 0;
		gBC1.ipady = 0;
		gBC1.weightx = 0.0;
		gBC1.weighty = 0.0;
		jPanel1.add(jTPtext1, gBC1);

		jRBadqui = new JRadioButton();
		jRBadqui.setBackground(Constantes.getColorDlgBk());
		jRBadqui.setText("Adquisición");
		jRBadqui.setToolTipText("Adquisición");
		// Matches the engine key read in initRestComponents and accionAceptar; a name and its key
		// must change together.
		jRBadqui.setName("DF_PH_ADQ");
		jRBadqui.getAccessibleContext().setAccessibleName("Adquisición");
		jRBadqui.getAccessibleContext().setAccessibleDescription("Adquisición");
		jRBadqui.setFocusable(true);
		GridBagConstraints gBC2 = new GridBagConstraints();
		gBC2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC2.anchor = java.awt.GridBagConstraints.WEST;
		gBC2.insets = new java.awt.Insets(0, 100, 0, 0);
		gBC2.gridheight = 1;
		gBC2.gridwidth = 1;
		gBC2.gridx = 0;
		gBC2.gridy = 3;
		gBC2.ipadx = 0;
		gBC2.ipady = 0;
		gBC2.weightx = 0.0;
		gBC2.weighty = 0.0;
		jPanel1.add(jRBadqui, gBC2);

		jRBconstru = new JRadioButton();
		jRBconstru.setBackground(Constantes.getColorDlgBk());
		jRBconstru.setText("Construcción, rehabilitación o ampliación");
		jRBconstru.setToolTipText("Construcción, rehabilitación o ampliación");
		// Engine key DF_PH_CONSTRU, read in accionAceptar to decide between the two loan types.
		jRBconstru.setName("DF_PH_CONSTRU");
		jRBconstru.getAccessibleContext().setAccessibleName(
				"Construcción, rehabilitación o ampliación");
		jRBconstru.getAccessibleContext().setAccessibleDescription(
				"Construcción, rehabilitación o ampliación");
		jRBconstru.setFocusable(true);
		GridBagConstraints gBC3 = new GridBagConstraints();
		gBC3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC3.anchor = java.awt.GridBagConstraints.WEST;
		gBC3.insets = new java.awt.Insets(0, 100, 10, 0);
		gBC3.gridheight = 1;
		gBC3.gridwidth = 2;
		gBC3.gridx = 0;
		gBC3.gridy = 4;
		gBC3.ipadx = 0;
		gBC3.ipady = 0;
		gBC3.weightx = 0.0;
		gBC3.weighty = 0.0;
		jPanel1.add(jRBconstru, gBC3);
		

		jTPtext2 = new JTextPaneRaya();
		jTPtext2.setText("2.- Fecha de adquisición de la vivienda habitual");
		jTPtext2.setEditable(false);
		jTPtext2.setFocusCycleRoot(false);
		jTPtext2.setFocusable(false);
		jTPtext2.setRequestFocusEnabled(false);
		jTPtext2.setOpaque(false);
		jTPtext2.setVerifyInputWhenFocusTarget(false);
		jTPtext2.setFormato(0, false, true);
		GridBagConstraints gBC4 = new GridBagConstraints();
		gBC4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC4.anchor = java.awt.GridBagConstraints.WEST;
		gBC4.insets = new java.awt.Insets(0, 40, 10, 0);
		gBC4.gridheight = 1;
		gBC4.gridwidth = 2;
		gBC4.gridx = 0;
		gBC4.gridy = 5;
		gBC4.ipadx = 0;
		gBC4.ipady = 0;
		gBC4.weightx = 0.0;
		gBC4.weighty = 0.0;
		jPanel1.add(jTPtext2, gBC4);
		
		// Date input bound to DF_PH_FADQ; initRestComponents sets its earliest and latest dates.
		jDFAdqui = new AEATDialogoFechas();
		jDFAdqui.setName("DF_PH_FADQ");
		jDFAdqui.setToolTipText("2.- Fecha de adquisición de la vivienda habitual");
		jDFAdqui.getAccessibleContext().setAccessibleName("2.- Fecha de adquisición de la vivienda habitual");
		jDFAdqui.getAccessibleContext().setAccessibleDescription("2.- Fecha de adquisición de la vivienda habitual");
		jDFAdqui.setFocusable(true);
		GridBagConstraints gBC11 = new GridBagConstraints();
		gBC11.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC11.anchor = java.awt.GridBagConstraints.EAST;
		gBC11.insets = new java.awt.Insets(0, 0, 10, 25);
		gBC11.gridheight = 1;
		gBC11.gridwidth = 1;
		gBC11.gridx = 2;
		gBC11.gridy = 5;
		gBC11.ipadx = 0;
		gBC11.ipady = 0;
		gBC11.weightx = 0.0;
		gBC11.weighty = 0.0;
		jPanel1.add(jDFAdqui, gBC11);

		jTPtext3 = new JTextPaneRaya();
		jTPtext3
				.setText("3.- Indique si tiene derecho a la compensación fiscal por deducción en adquisición de vivienda habitual");
		jTPtext3.setEditable(false);
		jTPtext3.setFocusCycleRoot(false);
		jTPtext3.setFocusable(false);
		jTPtext3.setRequestFocusEnabled(false);
		jTPtext3.setOpaque(false);
		jTPtext3.setVerifyInputWhenFocusTarget(false);
		jTPtext3.setFormato(0, false, true);
		GridBagConstraints gBC5 = new GridBagConstraints();
		gBC5.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC5.anchor = java.awt.GridBagConstraints.WEST;
		gBC5.insets = new java.awt.Insets(0, 40, 10, 0);
		gBC5.gridheight = 1;
		gBC5.gridwidth = 2;
		gBC5.gridx = 0;
		gBC5.gridy = 6;
		gBC5.ipadx = 0;
		gBC5.ipady = 0;
		gBC5.weightx = 0.0;
		gBC5.weighty = 0.0;
		jPanel1.add(jTPtext3, gBC5);

		jCBCompen = new JComboBox();
		// Engine key DF_PH_COMBO; accionAceptar accepts only SI or NO from it, and only when its
		// engine state is 255.
		jCBCompen.setName("DF_PH_COMBO");
		jCBCompen.setRequestFocusEnabled(false);
		jCBCompen
				.setToolTipText("3.- Indique si tiene derecho a la compensación fiscal por deducción en adquisición de vivienda habitual");
		jCBCompen
				.getAccessibleContext()
				.setAccessibleName(
						"3.- Indique si tiene derecho a la compensación fiscal por deducción en adquisición de vivienda habitual");
		jCBCompen
				.getAccessibleContext()
				.setAccessibleDescription(
						"3.- Indique si tiene derecho a la compensación fiscal por deducción en adquisición de vivienda habitual");
		GridBagConstraints gBC6 = new GridBagConstraints();
		gBC6.anchor = java.awt.GridBagConstraints.WEST;
		gBC6.gridx = 2;
		gBC6.gridy = 6;
		gBC6.gridheight = 1;
		gBC6.gridwidth = 1;
		gBC6.ipadx = 0;
		gBC6.ipady = 0;
		gBC6.weightx = 0.0;
		gBC6.weighty = 0.0;
		gBC6.insets = new java.awt.Insets(0, 0, 10, 25);
		jPanel1.add(jCBCompen, gBC6);

		GridBagConstraints gBC7 = new GridBagConstraints();
		gBC7.anchor = java.awt.GridBagConstraints.EAST;
		gBC7.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC7.gridx = 0;
		gBC7.gridy = 1;
		gBC7.gridwidth = 3;
		gBC7.insets = new java.awt.Insets(10, 5, 0, 5);
		// Main panel takes row 1 of the content pane; the notes go to rows 8 and 9.
		getContentPane().add(jPanel1, gBC7);

		// *********************** Notas del pie ********************** //
		jTPtext7 = new JTextPane();
		jTPtext7
				.setText("Si su Comunidad Autónoma es Cataluña o Murcia, compruebe si tiene que cumplimentar algunos de los \ndatos adicionales de la ventana de inversión en vivienda (Anexo A del Programa).");
		jTPtext7.setEditable(false);
		jTPtext7.setFocusCycleRoot(false);
		jTPtext7.setFocusable(false);
		jTPtext7.setRequestFocusEnabled(false);
		jTPtext7.setOpaque(false);
		jTPtext7.setVerifyInputWhenFocusTarget(false);
		// ********************* nota1 ********************* //
		jPanelNota1 = new JPanel();
		jPanelNota1.setLayout(new GridBagLayout());
		jPanelNota1.setBackground(Constantes.getColorDlgBk());
		jPanelNota1.setBorder(new TitledBorder(Aplicacion.getmResource().getString("df.nota1")));
		GridBagConstraints gBC12 = new GridBagConstraints();
		gBC12.gridx = 0;
		gBC12.gridy = 0;
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the note text is the last cell in
		// its row.
		gBC12.gridwidth = 0;
		gBC12.insets = new java.awt.Insets(0, 25, 0, 25);
		jPanelNota1.add(jTPtext7, gBC12);

		GridBagConstraints gBC10 = new GridBagConstraints();
		gBC10.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC10.gridx = 0;
		gBC10.gridy = 8;
		gBC10.gridwidth = 3;
		// The 60-pixel top inset is the only gap between the main panel and the notes, because
		// GridBagLayout gives the empty rows 2 to 7 no height.
		gBC10.insets = new java.awt.Insets(60, 5, 10, 5);
		getContentPane().add(jPanelNota1, gBC10);


		jTPtext8 = new JTextPane();
		jTPtext8
				.setText("Si tiene derecho a la compensación por inversión en vivienda habitual, el programa le calculará\nla misma con los datos reflejados (ver casilla 738 de la página 13).");
		jTPtext8.setEditable(false);
		jTPtext8.setFocusCycleRoot(false);
		jTPtext8.setFocusable(false);
		jTPtext8.setRequestFocusEnabled(false);
		jTPtext8.setOpaque(false);
		jTPtext8.setVerifyInputWhenFocusTarget(false);

		// ********************* nota2 ********************* //
		jPanelNota2 = new JPanel();
		jPanelNota2.setLayout(new GridBagLayout());
		jPanelNota2.setBackground(Constantes.getColorDlgBk());
		jPanelNota2.setBorder(new TitledBorder(Aplicacion.getmResource().getString("df.nota2")));
		GridBagConstraints gBC14 = new GridBagConstraints();
		gBC14.gridx = 0;
		gBC14.gridy = 0;
		gBC14.gridwidth = 0;
		gBC14.insets = new java.awt.Insets(0, 25, 0, 25);
		jPanelNota2.add(jTPtext8, gBC14);

		GridBagConstraints gBC13 = new GridBagConstraints();
		gBC13.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gBC13.gridx = 0;
		gBC13.gridy = 9;
		gBC13.gridwidth = 3;
		gBC13.insets = new java.awt.Insets(0, 5, 10, 5);
		getContentPane().add(jPanelNota2, gBC13);

		// Runs last so the translation reaches all components created above.
		funcionesDF.traducirDialogoDF(getClass().getName(), (JPanel)getContentPane());
	}

	/** Zona de inicialización de componentes. */
	public void initRestComponents() {

		if (miMotor == null)
			miMotor = AEATGestorConMotor.dameMotorGeneral();

		// Blank first item lets the combo show no choice, matching the "" value given to
		// DF_PH_COMBO below.
		jCBCompen.addItem("");
		jCBCompen.addItem("SI");
		jCBCompen.addItem("NO");

		// Both radio items start false with state 255, and the combo and date start empty with
		// state 254. The combo check in accionAceptar runs only at state 255, so with this start
		// it is skipped unless the state changes later.
		miMotor.partidaModificada("DF_PH_ADQ", false);
		miMotor.partidaModificada("DF_PH_CONSTRU", false);
		miMotor.establecerEstado("DF_PH_ADQ", 255);
		miMotor.establecerEstado("DF_PH_CONSTRU", 255);

		miMotor.partidaModificada("DF_PH_COMBO", "");
		miMotor.establecerEstado("DF_PH_COMBO", 254);

		miMotor.partidaModificada("DF_PH_FADQ", "");
		miMotor.establecerEstado("DF_PH_FADQ", 254);

		/** Grupo de botones. Sólo puede estar uno activado. */
		bG = new AEATGrupoDeBotones(miMotor);
		bG.add(jRBadqui);
		bG.add(jRBconstru);

		/** Límites de la fecha de adquisición  */
		jDFAdqui.noAntes(new Date(
				new GregorianCalendar(1882, 0, 1).getTimeInMillis()));
		jDFAdqui
				.noDespues(new Date(
						new GregorianCalendar(Constantes.getEjercicio(), 11, 31)
								.getTimeInMillis()));

	}

	/** Método llamado al pulsar en Cancelar */
	public void accionCancelar() {
		// Sends the row blank type, date and combo with a false flag, then drops the reference so
		// a second cancel does nothing.
		if (miIdf != null) {
			miIdf.phOK(queFila, "", "", "", false);
			miIdf = null;
		}

	}

	/** Método llamado al pulsar en Aceptar */
	public boolean accionAceptar() {

		// parseBoolean gives true only for "true" in any case; every other value, null included,
		// counts as unchecked.
		boolean check1 = Boolean.parseBoolean(miMotor
				.obtenerPartidaString("DF_PH_ADQ"));
		boolean check2 = Boolean.parseBoolean(miMotor
				.obtenerPartidaString("DF_PH_CONSTRU"));
		String pcombo = miMotor.obtenerPartidaString("DF_PH_COMBO");
		String fechaAdqui = miMotor.obtenerPartidaString("DF_PH_FADQ");

		// DFPH005
		// 1. Marque al menos una casilla de las RadioButton
		if ( (!check1) && (!check2) ) {
			new JMensajesProperties("DFPH005", true)
			.muestraMensaje();
			return false;
		}
		
		// DFPH003
		// 2.- Indique la fecha
		if ( (check1) &&
			 (miMotor.obtenerPartidaString("DF_PH_FADQ").equalsIgnoreCase("")) ) {
			new JMensajesProperties("DFPH003", true)
			.muestraMensaje();
			return false;
		}

		// DFPH002
		// 3.- Escoja si
		if ( miMotor.obtenerEstadoPartida("DF_PH_COMBO") == 255 &&
		     (!pcombo.equalsIgnoreCase("SI") && !pcombo.equalsIgnoreCase("NO")) ) {
			new JMensajesProperties("DFPH002", true)
			.muestraMensaje();
			return false;
		}

		JDlgDFInicio inicio  = JDlgDFInicio.dameInstancia();
		// Otro prestamo distinto de los ya incorporados?
		boolean esPHNuevo = inicio.esPHNuevo(fechaAdqui, pcombo);

		if (check1 && esPHNuevo) {
			// DF_PH_CONT must hold an integer string, or parseInt throws NumberFormatException.
			// With contador 1 the check 1+1>2 passes and 2 is stored; with contador 2, 3>2 shows
			// DFPH004 and the loan is rejected.
			int contador = Integer.parseInt(miMotor.obtenerPartidaString("DF_PH_CONT"));

			// no hay hueco para meter otro
			if ( contador + 1 > 2 ) {
				new JMensajesProperties("DFPH004", true)
				.muestraMensaje();
				return false;
			}
			
			// The loan is registered and the counter raised only after the room check, so a
			// rejected loan changes neither.
			inicio.meterPHNuevo(fechaAdqui, pcombo);
			miMotor.partidaModificada("DF_PH_CONT", contador+1);
		}

		// The DFPH005 check guarantees one box is checked, so tipo is never left blank here;
		// acquisition wins if both read true.
		String tipo = "";
		if (check1)
			tipo = "ADQUISICIÓN";
		else if (check2)
			tipo = "CONSTRUCCIÓN";

		// Reports success to the parent row and drops the reference, as accionCancelar does.
		miIdf.phOK(queFila, tipo, fechaAdqui, pcombo, true);
		miIdf = null;

		return true;
	}

	/** Zona de inicio del dialogo */
	@Override
	public void setInitialFocus() {
		// Initial setup just loads the widgets from the engine through the component list.
		cargar();
	}

	/*
	 * Rellena los componentes con la info almacenada en Motor
	 * 
	 * @see com.selbezo.componentes.AEATcontenedores#cargar()
	 */
	@Override
	public boolean cargar() {
		// Result is whatever the component list reports for loading the linked widgets from the
		// engine.
		return mLComponentes.cargar();
	}

	/** Metodo requerido por <code>AEATcontenedores</code> */
	public void restaurarValoresIniciales() {
	}

	public void setGastos(String gastos) {
		this.gastos = gastos;
	}

	public String getGastos() {
		return gastos;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public String getCapital() {
		return capital;
	}

	public void setIntereses(String intereses) {
		this.intereses = intereses;
	}

	public String getIntereses() {
		return intereses;
	}

	@Override
	public boolean getError() {
		// Error status comes from the component list that holds the linked widgets.
		return mLComponentes.getError();
	}

	public boolean tieneContenido() {
		// Content check is passed on to the same component list.
		return mLComponentes.tieneContenido();
	}

}
