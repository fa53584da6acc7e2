/*
 * Runs the modal two-step dialog that gets a fiscal data file for one subject of the return. The
 * subject index chosen in the constructor picks the titles, the NIF shown and the file extension.
 * On step one the user types a surname and picks a radio: the two download radios open a browser
 * on a URL built from the NIF, the surname and the install directory, and the third radio moves to
 * step two. Step two picks a file on disk, hands it to JDlgDFInicio, and closing reports an exit
 * code there. Radio and surname state is held as named entries in the rule engine, which the
 * listeners and the Continuar actions read and write.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATBrowserLauncher;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JHyperlink;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.JTituloPag;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.StyleConstants;

/**
 * Dialog for one subject; both step panels sit in one content pane and only their visibility
 * changes, so panelPaso1.isVisible() is what tells the Continuar action which step is showing.
 */
public final class JPanelDFObtencionDatosFiscales extends JDialogo implements
		AEATcontenedores {

	private static final long							serialVersionUID	= 0;
	/**
	 * Component list bound to the content pane in the constructor; cargar, getError,
	 * tieneContenido and raiz all delegate to it.
	 */
	private final AEATlistaComponentes					mLComponentes		= new AEATListaConMotor();
	/**
	 * Last file chosen in step two; stays null until a selection that exists on disk, and a
	 * cancelled pick leaves the earlier one in place.
	 */
	private File														fDatosFiscales		= null;

	private final JButton								jButtonAnterior		= new JButton();
	private final JButton								jButtonContinuar	= new JButton();
	private final JButton								jButtonCancelar		= new JButton();
	/**
	 * Help control, a JHyperlink held as a JButton; ponTopic attaches the help topic to it.
	 */
	private final JButton								jButtonAyuda		= new JHyperlink();
	private final JButton								jButtonSelFichero	= new JButton();
	private JTextPaneRaya								jLabelSujeto;
	private JTextPaneRaya								jLabelNIF;
	private JTextPaneRaya								jLabelApellido;
	private JTextPane									jLabelSelFichero;
	private JLabel											jLBlabelAncla;
	private JPanel											panelDec				= null;
	private JPanel											panelPaso1			= null;
	private JPanel											panelPaso2			= null;
	private JRadioButton									jRBradio1;
	private JRadioButton									jRBradio2;
	private JRadioButton									jRBradio3;
	private ButtonGroup									grupoBotones;
	private String												infoPostit;
	private JTextArea									    jTPtextpaneCampoSujeto;
	private JTextArea									    jTPtextpaneCampoNIF;
	private JTextField										jTFApellido;
	private JTextField										jTFFichero;

	/**
	 * Helper used here to translate the dialog texts and to get the NIF entry suffix for the
	 * current subject in lanzarURL.
	 */
	private final FuncionesDF						funcionesDF				= new FuncionesDF();
	private JTituloPag											jTitulo				= null;
	/**
	 * Subject index: 0, 1, 2 and 3 have their own cases in setDeclarente, and any other value,
	 * including this -1 start value, falls to the default case and shows the first subject's NIF.
	 */
	private int												mDeclaranteActual	= -1;
	/**
	 * Engine instance that every read and write of the RADPASO11, RADPASO12, RADPASO2, DF_APELLIDO
	 * and DF_NIF_* entries in this dialog goes through.
	 */
	private final IMotor									miMotor					= AEATGestorConMotor
																									.dameMotorGeneral();

	/**
	 * Surname key listener used outside ECR mode; keyReleased fires after each keystroke, so the
	 * radio state follows the field's content, including when the last character is deleted.
	 */
	private final KeyAdapter						keyAdapterContribuyentes	= new KeyAdapter() {
																																						@Override public void keyReleased(KeyEvent arg0) {
																																							// With a surname present both download radios are
																																							// enabled together and their engine entries get
																																							// state 255; without one they get state 254.
																																							if (jTFApellido.getText().length() > 0) {
																																								miMotor.establecerEstado(
																																										"RADPASO11", 255);
																																								miMotor.establecerEstado(
																																										"RADPASO12", 255);
																																								jRBradio1
																																										.setSelected(false);
																																								jRBradio2
																																										.setSelected(false);
																																								jRBradio1.setEnabled(true);
																																								jRBradio2.setEnabled(true);
																																								jRBradio1.setFocusable(true);
																																								jRBradio2.setFocusable(true);
																																							}
																																							else {
																																								// Empty surname: both download radios are turned
																																								// off, and the engine entries for the radios and the
																																								// surname are reset so no stale choice remains.
																																								miMotor.establecerEstado(
																																										"RADPASO11", 254);
																																								miMotor.establecerEstado(
																																										"RADPASO12", 254);
																																								jRBradio1
																																										.setSelected(false);
																																								jRBradio2
																																										.setSelected(false);
																																								jRBradio1.setEnabled(false);
																																								jRBradio2.setEnabled(false);
																																								// clearSelection empties the whole group, so a
																																								// selected third radio is cleared here as well.
																																								grupoBotones.clearSelection();
																																								// The file radio's entry gets state 255 while the
																																								// download entries get 254, leaving step two
																																								// reachable without a surname.
																																								miMotor.establecerEstado(
																																										"RADPASO2", 255);
																																								miMotor.partidaModificada(
																																										"RADPASO11", false);
																																								miMotor.partidaModificada(
																																										"RADPASO12", false);
																																								// Leaves the field empty and clears DF_APELLIDO, so
																																								// the surname passed to lanzarURL is the empty
																																								// string in this state.
																																								jTFApellido.setText("");
																																								miMotor.partidaModificada(
																																										"DF_APELLIDO", "");
																																							}

																																						};
																																					} ;
	/**
	 * Surname key listener used in ECR mode; unlike the taxpayer listener it enables only one
	 * download radio at a time.
	 */
	private final KeyAdapter						keyAdapterECR					= new KeyAdapter() {
																																						@Override public void keyReleased(KeyEvent arg0) {
																																							// Example: with a surname typed and a DF code of
																																							// 62880, radio 1 is enabled with state 255 and radio
																																							// 2 disabled with 254; any other code gives the
																																							// opposite pairing.
																																							if (jTFApellido.getText().length() > 0) {
																																								jRBradio1.setSelected(false);
																																								jRBradio2.setSelected(false);
																																								if (Aplicacion.getCoddef()
																																										.getCodigoDF() == 62880) {
																																									miMotor.establecerEstado(
																																											"RADPASO11", 255);
																																									miMotor.establecerEstado(
																																											"RADPASO12", 254);
																																									jRBradio1.setEnabled(true);
																																									jRBradio2.setEnabled(false);
																																								}
																																								else {
																																									// Any DF code other than 62880 enables only the
																																									// reference-number radio.
																																									miMotor.establecerEstado(
																																											"RADPASO11", 254);
																																									miMotor.establecerEstado(
																																											"RADPASO12", 255);
																																									jRBradio1.setEnabled(false);
																																									jRBradio2.setEnabled(true);
																																								}
																																							}
																																							else {
																																								// The empty-surname branch matches the taxpayer
																																								// listener's one step for step: both radios off,
																																								// group cleared, file radio entry at 255, entries
																																								// reset.
																																								miMotor.establecerEstado(
																																										"RADPASO11", 254);
																																								miMotor.establecerEstado(
																																										"RADPASO12", 254);
																																								jRBradio1
																																										.setSelected(false);
																																								jRBradio2
																																										.setSelected(false);
																																								jRBradio1.setEnabled(false);
																																								jRBradio2.setEnabled(false);
																																								// Clears every radio in the group, the file radio
																																								// included.
																																								grupoBotones.clearSelection();
																																								miMotor.establecerEstado(
																																										"RADPASO2", 255);
																																								miMotor.partidaModificada(
																																										"RADPASO11", false);
																																								miMotor.partidaModificada(
																																										"RADPASO12", false);
																																								jTFApellido.setText("");
																																								miMotor.partidaModificada(
																																										"DF_APELLIDO", "");
																																							}

																																						};
																																					} ;

	/**
	 * Builds the dialog for subject index declarante; the steps below run in a fixed order that
	 * later steps depend on.
	 */
	public JPanelDFObtencionDatosFiscales(int declarante) {
		// Set before initialize because initialize reads getDeclaranteActual to pick the title and
		// the step-one border text.
		mDeclaranteActual = declarante;
		// Creates every component; the calls after it use jTitulo, the text areas, the radios and
		// the buttons it creates.
		this.initialize();
		// Fills the title, subject label and NIF from the engine, then reloads the component list.
		setDeclarente(declarante);
		// Only changes radio 1's texts in ECR mode, so it has to run after initialize has created
		// that radio.
		this.traducirEspecial();
		try {
			// Sets the button actions. Because setAction copies an action's properties onto its
			// button, Cancelar's text and mnemonic from initialize are replaced by those of its
			// action here.
			this.initBotones(Aplicacion.getmResource());
			// Runs after initBotones so that its text, mnemonic and icon for Continuar replace the
			// ones the action just put there, and Continuar starts disabled.
			this.initRestComponents();
			setModal(true);
			try {
				// A missing help key or help set throws here; the inner catch logs it at debug
				// level so the dialog is still built.
				ponTopic("incorporacindedatosfiscales1");
			}
			catch (Exception e) {
				AEATLogger.getLogger().debug("catch para ponTopic(). Controlado si estamos en HerramientasXML");
			}

			// Binds the component list to the content pane; cargar and the other delegating
			// methods work on this container.
			mLComponentes.contenedor(getContentPane());
			// Registers both the dialog and its content pane with the engine's document and
			// listener helpers.
			AEATmotorCtrlDocument.annadirDocument(this);
			AEATmotorCtrlDocument.annadirDocument(this.getContentPane());
			AEATmotorListener.annadirListeners(this);
			AEATmotorListener.annadirListeners(this.getContentPane());
			// Here only a call to cargar, so the components reflect the engine values before the
			// dialog is shown.
			setInitialFocus();
			AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
			setResizable(false);
			// Sizes the dialog to its preferred layout, replacing the 640x480 set in initialize;
			// resizing is off, so that size stays.
			pack();
		}
		catch (Exception ex) {
			// Any exception from the setup above is logged at debug level only, and the
			// constructor returns the dialog as far as it was built.
			AEATLogger.getLogger().debug(ex);
		}
	}

	/**
	 * In ECR mode radio 1 stands for intranet download, so its label, tooltip and accessible texts
	 * are replaced; in other modes nothing changes.
	 */
	public void traducirEspecial() {
		if (Aplicacion.isECR()) {
			jRBradio1.setText("Descarga por intranet (con certificado de usuario de la intranet)");
			jRBradio1.setToolTipText("Descarga por intranet (con certificado de usuario de la intranet)");
			jRBradio1.getAccessibleContext().setAccessibleName(
					"Descarga por intranet (con certificado de usuario de la intranet)");
			jRBradio1.getAccessibleContext().setAccessibleDescription(
					"Descarga por intranet (con certificado de usuario de la intranet)");
		}
	}

	/**
	 * Gives callers the read-only field that shows the chosen file's absolute path.
	 */
	public JTextField getJTfFichero() {
		return jTFFichero;
	}

	/**
	 * Inicializa los componentes del dialogo de Obtención de Datos Fiscales:
	 * panel con los datos del declarante y el apellido, panel del paso 1
	 * (descarga), panel del paso 2 (fichero descargado previamente) y los
	 * botones Anterior, Continuar, Cancelar y Ayuda.
	 */
	public void initialize() {
		// The name starts with '@' and is set before anything else.
		this.setName("@JPanelDFObtencionDatosFiscales");
		this.setSize(640, 480);
		// Content pane rows: title 0, subject panel 1, step-one panel 4, step-two panel 6, filler
		// label 7, buttons 8. GridBagLayout skips empty row numbers and gives hidden components no
		// space.
		this.getContentPane().setLayout(new GridBagLayout());
		this.setTitle(Aplicacion.getmResource().getString("df.obtencion.titulo1"));

		// Title block starts on page "Paso 1 de 2"; the Continuar and Anterior handlers change the
		// page text when the step changes.
		jTitulo = new JTituloPag("", "Obtención del fichero de datos fiscales y personales", "Paso 1 de 2");
		// Only a subject index other than -1 and 0 switches to the second title; -1 and 0 keep
		// titulo1.
		if (getDeclaranteActual() != -1) {
			if (getDeclaranteActual() != 0) {
				this.setTitle(Aplicacion.getmResource().getString("df.obtencion.titulo2"));
				jTitulo.setTit(Aplicacion.getmResource().getString("df.obtencion.titulo2"));
			}
		}
		// The title row spans every column (REMAINDER) and stretches horizontally.
		GridBagConstraints gbctitulo = new GridBagConstraints();
		gbctitulo.anchor = GridBagConstraints.WEST;
		gbctitulo.fill = GridBagConstraints.HORIZONTAL;
		gbctitulo.gridwidth = GridBagConstraints.REMAINDER;
		gbctitulo.gridx = 0;
		gbctitulo.gridy = 0;
		gbctitulo.ipadx = 0;
		gbctitulo.insets = new Insets(20, 25, 10, 25);
		this.getContentPane().add(jTitulo, gbctitulo);

		((JPanel) this.getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel) this.getContentPane()).putClientProperty("listalistener", "true");
		((JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
		((JPanel) this.getContentPane()).putClientProperty("indText", "10");

		/*****************************************************************************************************/

		// Panel con datos del DECLARANTE
		panelDec = new JPanel();
		// Subject panel: labels in column 0 and values in column 1, rows 1 to 3 for subject, NIF
		// and surname.
		panelDec.setLayout(new GridBagLayout());
		panelDec.setBorder(new TitledBorder(""));
		GridBagConstraints gbcData = new GridBagConstraints();
		gbcData.anchor = GridBagConstraints.EAST;
		gbcData.fill = GridBagConstraints.HORIZONTAL;
		gbcData.gridx = 0;
		// Spans four columns to line up with the four buttons in row 8.
		gbcData.gridy = 1;
		gbcData.gridwidth = 4;
		gbcData.insets = new Insets(0, 25, 25, 25);
		this.getContentPane().add(panelDec, gbcData);

		// Tipo Declarante
		jLabelSujeto = new JTextPaneRaya();
		jLabelSujeto.setFormato(StyleConstants.ALIGN_LEFT, false, true);
		jLabelSujeto.setText("SUJETO: ");
		jLabelSujeto.setFocusable(false);
		jLabelSujeto.setRequestFocusEnabled(false);
		jLabelSujeto.setOpaque(false);
		jLabelSujeto.setVerifyInputWhenFocusTarget(false);
		GridBagConstraints gbctSujeto = new GridBagConstraints();
		gbctSujeto.fill = GridBagConstraints.HORIZONTAL;
		gbctSujeto.insets = new Insets(0, 25, 0, 0);
		gbctSujeto.anchor = GridBagConstraints.WEST;
		gbctSujeto.gridwidth = 1;
		gbctSujeto.gridx = 0;
		gbctSujeto.gridy = 1;
		gbctSujeto.weightx = 0.3;
		panelDec.add(jLabelSujeto, gbctSujeto);

		jTPtextpaneCampoSujeto = new JTextArea();
		jTPtextpaneCampoSujeto.setFocusable(false);
		jTPtextpaneCampoSujeto.setRequestFocusEnabled(false);
		jTPtextpaneCampoSujeto.setOpaque(false);
		jTPtextpaneCampoSujeto.setVerifyInputWhenFocusTarget(false);

		GridBagConstraints gbctCampoSujeto = new GridBagConstraints();
		gbctCampoSujeto.insets = new Insets(0, 0, 0, 25);
		gbctCampoSujeto.fill = GridBagConstraints.HORIZONTAL;
		gbctCampoSujeto.anchor = GridBagConstraints.WEST;
		gbctCampoSujeto.gridwidth = 1;
		gbctCampoSujeto.gridx = 1;
		gbctCampoSujeto.gridy = 1;

		panelDec.add(jTPtextpaneCampoSujeto, gbctCampoSujeto);

		// NIF Declarante
		jLabelNIF = new JTextPaneRaya();
		jLabelNIF.setFormato(StyleConstants.ALIGN_LEFT, false, true);
		jLabelNIF.setText("NIF: ");
		jLabelNIF.setFocusable(false);
		jLabelNIF.setRequestFocusEnabled(false);
		jLabelNIF.setOpaque(false);
		jLabelNIF.setVerifyInputWhenFocusTarget(false);
		GridBagConstraints gridNIF = new GridBagConstraints();
		gridNIF.insets = new Insets(0, 25, 0, 0);
		gridNIF.fill = GridBagConstraints.HORIZONTAL;
		gridNIF.anchor = GridBagConstraints.WEST;
		gridNIF.gridwidth = 1;
		gridNIF.gridx = 0;
		gridNIF.gridy = 2;
		panelDec.add(jLabelNIF, gridNIF);

		jTPtextpaneCampoNIF = new JTextArea();
		jTPtextpaneCampoNIF.setText("");
		jTPtextpaneCampoNIF.setFocusable(false);
		jTPtextpaneCampoNIF.setRequestFocusEnabled(false);
		jTPtextpaneCampoNIF.setOpaque(false);
		jTPtextpaneCampoNIF.setVerifyInputWhenFocusTarget(false);

		GridBagConstraints gbctCampoNIF = new GridBagConstraints();
		gbctCampoNIF.insets = new Insets(0, 0, 0, 25);
		gbctCampoNIF.fill = GridBagConstraints.HORIZONTAL;
		gbctCampoNIF.anchor = GridBagConstraints.WEST;
		gbctCampoNIF.gridwidth = 1;
		gbctCampoNIF.gridx = 1;
		gbctCampoNIF.gridy = 2;

		panelDec.add(jTPtextpaneCampoNIF, gbctCampoNIF);

		// Primer Apellido del Contribuyente
		jLabelApellido = new JTextPaneRaya();
		jLabelApellido.setFormato(StyleConstants.ALIGN_LEFT, false, true);
		jLabelApellido.setText("Introduzca el primer apellido: ");
		jLabelApellido.setFocusable(false);
		jLabelApellido.setRequestFocusEnabled(false);
		jLabelApellido.setOpaque(false);
		jLabelApellido.setVerifyInputWhenFocusTarget(false);
		GridBagConstraints gbcApellido = new GridBagConstraints();
		gbcApellido.insets = new Insets(0, 25, 0, 0);
		gbcApellido.fill = GridBagConstraints.HORIZONTAL;
		gbcApellido.anchor = GridBagConstraints.WEST;
		gbcApellido.gridwidth = 1;
		gbcApellido.gridx = 0;
		gbcApellido.gridy = 3;
		panelDec.add(jLabelApellido, gbcApellido);

		jTFApellido = new JTextField("");
		// Named DF_APELLIDO like the engine entry that holds the surname; the key listeners and
		// lanzarURL read and reset that entry.
		jTFApellido.setName("DF_APELLIDO");
		jTFApellido.setColumns(15);
		jTFApellido.setEditable(true);
		jTFApellido.setFocusable(true);
		jTFApellido.setRequestFocusEnabled(true);
		jTFApellido.setToolTipText("Introduzca el primer apellido");
		jTFApellido.getAccessibleContext().setAccessibleName("Introduzca el primer apellido");
		jTFApellido.getAccessibleContext().setAccessibleDescription("Introduzca el primer apellido");
		GridBagConstraints gbctApellido = new GridBagConstraints();
		gbctApellido.insets = new Insets(0, 0, 0, 25);
		gbctApellido.fill = GridBagConstraints.HORIZONTAL;
		gbctApellido.anchor = GridBagConstraints.WEST;
		gbctApellido.gridwidth = 1;
		gbctApellido.gridx = 1;
		gbctApellido.gridy = 3;
		panelDec.add(jTFApellido, gbctApellido);

		/************************************************************************************************************/

		// Panel con los botones de decisión - Paso1
		panelPaso1 = new JPanel();
		panelPaso1.setLayout(new GridBagLayout());
		// Index 0 gets the "datos fiscales y personales" wording, all other indices the shorter
		// one; the file filters in jButtonSelFicheroActionPerformed follow the same split.
		if (getDeclaranteActual() == 0) {
			panelPaso1.setBorder(new TitledBorder("Descarga del fichero de datos fiscales y personales"));
		}
		else {
			panelPaso1.setBorder(new TitledBorder("Descarga del fichero de datos fiscales"));
		}

		GridBagConstraints gbcButtons = new GridBagConstraints();
		gbcButtons.anchor = GridBagConstraints.EAST;
		gbcButtons.fill = GridBagConstraints.HORIZONTAL;
		gbcButtons.gridx = 0;
		gbcButtons.gridy = 4;
		gbcButtons.gridwidth = 4;
		gbcButtons.insets = new Insets(0, 25, 0, 25);
		// Step-one panel with three radios; in the Continuar action its visibility decides between
		// the step-one and step-two branches.
		this.getContentPane().add(panelPaso1, gbcButtons);

		// Descarga por internet (Con certificado de usuario, p.e. el de la
		// FNMT)
		jRBradio1 = new JRadioButton("Descarga por internet (Con certificado de usuario, p.e. el de la FNMT)");
		// Named RADPASO11, the same name as the engine entry the Continuar actions read as
		// "descarga con certificado" (DFC).
		jRBradio1.setName("RADPASO11");
		jRBradio1.setToolTipText("Descarga por internet (Con certificado de usuario, p.e. el de la FNMT)");
		jRBradio1.setBackground(Constantes.getColorDlgBk());
		jRBradio1.getAccessibleContext().setAccessibleName(
				"Descarga por internet (Con certificado de usuario, p.e. el de la FNMT)");
		jRBradio1.getAccessibleContext().setAccessibleDescription(
				"Descarga por internet (Con certificado de usuario, p.e. el de la FNMT)");

		GridBagConstraints constraintsRadio1 = new GridBagConstraints();
		constraintsRadio1.anchor = GridBagConstraints.WEST;
		constraintsRadio1.fill = GridBagConstraints.NONE;
		constraintsRadio1.gridheight = 1;
		constraintsRadio1.gridwidth = GridBagConstraints.REMAINDER;
		constraintsRadio1.gridx = 0;
		constraintsRadio1.gridy = 0;
		constraintsRadio1.ipadx = 0;
		constraintsRadio1.ipady = 0;
		constraintsRadio1.weightx = 0.3;
		constraintsRadio1.weighty = 0.0;
		constraintsRadio1.insets.bottom = 0;
		constraintsRadio1.insets.left = 25;
		constraintsRadio1.insets.right = 0;
		constraintsRadio1.insets.top = 0;

		panelPaso1.add(jRBradio1, constraintsRadio1);

		// Descarga por internet (Con número de referencia)
		jRBradio2 = new JRadioButton("Descarga por internet (Con número de referencia)");
		// Named RADPASO12, the engine entry read as the reference-number download (DFR).
		jRBradio2.setName("RADPASO12");
		jRBradio2.setToolTipText("Descarga por internet (Con número de referencia)");
		jRBradio2.setBackground(Constantes.getColorDlgBk());
		jRBradio2.getAccessibleContext().setAccessibleName("Descarga por internet (Con número de referencia)");
		jRBradio2.getAccessibleContext().setAccessibleDescription("Descarga por internet (Con número de referencia)");

		GridBagConstraints constraintsRadio2 = new GridBagConstraints();
		constraintsRadio2.anchor = GridBagConstraints.WEST;
		constraintsRadio2.fill = GridBagConstraints.NONE;
		constraintsRadio2.gridheight = 1;
		constraintsRadio2.gridwidth = GridBagConstraints.REMAINDER;
		constraintsRadio2.gridx = 0;
		constraintsRadio2.gridy = 1;
		constraintsRadio2.ipadx = 0;
		constraintsRadio2.ipady = 0;
		constraintsRadio2.weightx = 0.0;
		constraintsRadio2.weighty = 0.0;
		constraintsRadio2.insets.bottom = 0;
		constraintsRadio2.insets.left = 25;
		constraintsRadio2.insets.right = 0;
		constraintsRadio2.insets.top = 0;

		panelPaso1.add(jRBradio2, constraintsRadio2);

		// Tratar fichero de datos fiscales descargado previamente
		jRBradio3 = new JRadioButton("Tratar ficheros descargados previamente desde la página web de la AEAT");
		// Named RADPASO2; selecting it alone and pressing Continuar shows step two instead of
		// opening a browser.
		jRBradio3.setName("RADPASO2");
		jRBradio3
				.setToolTipText("Tratar ficheros descargados previamente desde la página web de la AEAT");
		jRBradio3.setBackground(Constantes.getColorDlgBk());
		jRBradio3.getAccessibleContext().setAccessibleName(
				"Tratar ficheros descargados previamente desde la página web de la AEAT");
		jRBradio3.getAccessibleContext().setAccessibleDescription(
				"Tratar ficheros descargados previamente desde la página web de la AEAT");

		GridBagConstraints constraintsRadio3 = new GridBagConstraints();
		constraintsRadio3.anchor = GridBagConstraints.WEST;
		constraintsRadio3.fill = GridBagConstraints.NONE;
		constraintsRadio3.gridheight = 1;
		constraintsRadio3.gridwidth = GridBagConstraints.REMAINDER;
		constraintsRadio3.gridx = 0;
		constraintsRadio3.gridy = 2;
		constraintsRadio3.ipadx = 0;
		constraintsRadio3.ipady = 0;
		constraintsRadio3.weightx = 0.0;
		constraintsRadio3.weighty = 0.0;
		constraintsRadio3.insets.bottom = 0;
		constraintsRadio3.insets.left = 25;
		constraintsRadio3.insets.right = 0;
		constraintsRadio3.insets.top = 0;

		panelPaso1.add(jRBradio3, constraintsRadio3);

		// Grouping makes the three radios exclusive, so at most one of the RADPASO entries is
		// expected to be true when Continuar runs.
		grupoBotones = new ButtonGroup();
		grupoBotones.add(jRBradio1);
		grupoBotones.add(jRBradio2);
		grupoBotones.add(jRBradio3);

		// Boton Anterior
		jButtonAnterior.setBorderPainted(true);
		// The icon is loaded through getResource relative to this class; a missing image gives a
		// null URL there.
		jButtonAnterior.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES
				+ "back-2.png")));
		jButtonAnterior.setMnemonic('A');
		jButtonAnterior.setText(Aplicacion.getmResource().getString("menu.anterior"));
		// The listener only forwards to jButtonAnteriorActionPerformed, so that method is the one
		// place that goes back to step one.
		jButtonAnterior.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonAnteriorActionPerformed();

			}
		});
		GridBagConstraints gbcbutAnterior = new GridBagConstraints();
		gbcbutAnterior.insets = new Insets(20, 25, 20, 10);
		gbcbutAnterior.gridwidth = 1;
		gbcbutAnterior.anchor = GridBagConstraints.WEST;
		gbcbutAnterior.gridy = 8;
		gbcbutAnterior.gridx = 0;
		this.getContentPane().add(jButtonAnterior, gbcbutAnterior);

		// Boton Continuar
		jButtonContinuar.setBorderPainted(true);
		jButtonContinuar.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "play.png")));

		// Reusing the constraints object is allowed because GridBagLayout copies the constraints
		// when a component is added; changing them afterwards does not move Anterior.
		gbcbutAnterior.insets = new Insets(20, 10, 20, 10);
		gbcbutAnterior.gridwidth = 1;
		gbcbutAnterior.anchor = GridBagConstraints.WEST;
		gbcbutAnterior.gridy = 8;
		gbcbutAnterior.gridx = 1;
		this.getContentPane().add(jButtonContinuar, gbcbutAnterior);

		// Boton Cancelar
		GridBagConstraints gbcButCancelar = new GridBagConstraints();
		gbcButCancelar.insets = new Insets(20, 10, 20, 10);
		gbcButCancelar.fill = GridBagConstraints.VERTICAL;
		gbcButCancelar.gridwidth = 1;
		gbcButCancelar.anchor = GridBagConstraints.WEST;
		gbcButCancelar.gridy = 8;
		gbcButCancelar.gridx = 2;
		// This text and mnemonic are replaced when initBotones sets the Cancelar action on the
		// button.
		jButtonCancelar.setText("Cancelar");
		jButtonCancelar.setMnemonic('C');
		this.getContentPane().add(jButtonCancelar, gbcButCancelar);

		// Boton Ayuda
		jButtonAyuda.setEnabled(true);
		// Help button is placed last in row 8, column 3, with a wider right inset to match the
		// left margin of Anterior.
		jButtonAyuda.setBackground(Constantes.getColorDlgBk());
		GridBagConstraints gridjButtonAyuda = new GridBagConstraints();
		gridjButtonAyuda.insets = new Insets(20, 10, 20, 25);
		gridjButtonAyuda.gridwidth = 1;
		gridjButtonAyuda.anchor = GridBagConstraints.WEST;
		gridjButtonAyuda.gridy = 8;
		gridjButtonAyuda.gridx = 3;
		jButtonAyuda.setText("Ayuda");
		jButtonAyuda.setMnemonic('Y');
		this.getContentPane().add(jButtonAyuda, gridjButtonAyuda);

		/********************************************************************************************************/

		// Panel con los datos de Escoger Fichero previamente descargado - Paso2
		panelPaso2 = new JPanel();
		// Step two starts hidden and, as a hidden component, takes no layout space until the
		// Continuar action shows it.
		panelPaso2.setVisible(false);
		panelPaso2.setBorder(new TitledBorder(""));
		panelPaso2.setLayout(new GridBagLayout());
		GridBagConstraints gbcPane2 = new GridBagConstraints();
		gbcPane2.anchor = GridBagConstraints.EAST;
		gbcPane2.fill = GridBagConstraints.HORIZONTAL;
		gbcPane2.gridx = 0;
		gbcPane2.gridy = 6;
		gbcPane2.gridwidth = 4;
		gbcPane2.insets = new Insets(0, 25, 0, 25);
		// Sits in row 6, below step one in row 4; since only one of the two is visible, the one
		// shown takes the place between the subject panel and the buttons.
		this.getContentPane().add(panelPaso2, gbcPane2);

		// label Fichero Seleccionado
		jLabelSelFichero = new JTextPane();
		jLabelSelFichero
				.setText("Fichero de datos fiscales y personales descargado previamente desde la web de la AEAT: ");
		jLabelSelFichero.setFocusable(false);
		jLabelSelFichero.setRequestFocusEnabled(false);
		jLabelSelFichero.setOpaque(false);
		jLabelSelFichero.setVerifyInputWhenFocusTarget(false);

		GridBagConstraints gbiLabel = new GridBagConstraints();
		gbiLabel.insets = new Insets(0, 25, 0, 0);
		gbiLabel.fill = GridBagConstraints.HORIZONTAL;
		gbiLabel.anchor = GridBagConstraints.WEST;
		gbiLabel.gridwidth = 1;
		gbiLabel.gridx = 0;
		gbiLabel.gridy = 0;
		gbiLabel.weightx = 0.3;
		panelPaso2.add(jLabelSelFichero, gbiLabel);

		jButtonSelFichero.setMnemonic('B');
		jButtonSelFichero.setText(Aplicacion.getmResource().getString("dec.buscar") + " ...");
		jButtonSelFichero.setBorderPainted(true);
		jButtonSelFichero.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES
				+ "seleccionar.png")));
		jButtonSelFichero.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonSelFicheroActionPerformed();

			}
		});
		GridBagConstraints gbcSelfichero = new GridBagConstraints();
		gbcSelfichero.insets = new Insets(0, 0, 5, 25);
		gbcSelfichero.gridwidth = GridBagConstraints.REMAINDER;
		gbcSelfichero.anchor = GridBagConstraints.EAST;
		gbcSelfichero.gridy = 0;
		gbcSelfichero.gridx = 1;

		panelPaso2.add(jButtonSelFichero, gbcSelfichero);

		// Texto de ruta al Fichero seleccionado
		jTFFichero = new JTextField("");
		// Fifty columns sets the field's preferred width, which pack uses for the dialog width.
		jTFFichero.setColumns(50);
		// Not editable: the path only changes through the Buscar button, so the text always comes
		// from a chosen file or is empty.
		jTFFichero.setEditable(false);
		jTFFichero.setRequestFocusEnabled(true);
		jTFFichero.setAlignmentX(Component.LEFT_ALIGNMENT);
		jTFFichero
				.setToolTipText("Fichero de datos fiscales y personales descargado previamente desde la web de la AEAT");

		jTFFichero
				.getAccessibleContext()
				.setAccessibleName(
						"Fichero de datos fiscales y personales descargado previamente desde la web de la AEAT");
		jTFFichero
				.getAccessibleContext()
				.setAccessibleDescription(
						"Fichero de datos fiscales y personales descargado previamente desde la web de la AEAT");

		GridBagConstraints gridTextFichero = new GridBagConstraints();
		gridTextFichero.insets = new Insets(5, 25, 20, 25);
		gridTextFichero.fill = GridBagConstraints.HORIZONTAL;
		gridTextFichero.gridwidth = 3;
		gridTextFichero.gridx = 0;
		gridTextFichero.weightx = 0.3;
		gridTextFichero.gridy = 1;
		gridTextFichero.gridwidth = 3;
		panelPaso2.add(jTFFichero, gridTextFichero);

		GridBagConstraints gridLabelAncla = new GridBagConstraints();
		// Label Ancla
		jLBlabelAncla = new JLabel(" ");
		// Filler label in row 7 with weighty 1.0, so it takes any spare height and the buttons in
		// row 8 stay at the bottom.
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

		gridLabelAncla.anchor = GridBagConstraints.CENTER;
		gridLabelAncla.fill = GridBagConstraints.NONE;
		gridLabelAncla.gridheight = 1;
		gridLabelAncla.gridwidth = GridBagConstraints.REMAINDER;
		gridLabelAncla.gridx = 0;
		gridLabelAncla.gridy = 7;
		gridLabelAncla.weightx = 0.0;
		gridLabelAncla.weighty = 1.0;
		gridLabelAncla.insets.bottom = 0;
		gridLabelAncla.insets.left = 0;
		gridLabelAncla.insets.right = 0;
		gridLabelAncla.insets.top = 0;

		// Translation runs last so every component above already exists when the content pane is
		// passed in.
		this.add(jLBlabelAncla, gridLabelAncla);

		// Traducir componentes con funcion comun
		funcionesDF.traducirDialogoDF(this.getClass().getName(), (JPanel) this.getContentPane());

	}

	/**
	 * <p>
	 * Selección de fichero previamente descargado de la AEAT
	 * </p>
	 */
	public void jButtonSelFicheroActionPerformed() {
		// Subject 0 looks for .dfp files, every other subject for .df files; both start in the
		// folder saved under rutaDF, after the tools check that path and substitute a default.
		if (getDeclaranteActual() == 0) {
			String m_sTitulo = "Seleccione fichero de datos fiscales y personales";
			String[] m_sfiltro = new String[1];
			String filtroDFP = "dfp";
			String filtro2013 = "Ficheros de datos fiscales y personales";
			m_sfiltro[0] = filtroDFP;

			// Returns the chosen file, or null when the user cancels.
			fDatosFiscales = AEATHerramientas.seleccionarFicheroParaLeer(this, m_sTitulo, new String[] { filtro2013 },
					m_sfiltro, AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(Aplicacion
							.configuracion().dameEntrada("rutaDF")));

			// A cancelled or missing file returns at once, leaving the path field, Continuar and
			// the saved folder untouched.
			if (fDatosFiscales == null || fDatosFiscales.exists() == false) {
				return;
			}

		}
		else {
			// Other subjects: the same sequence with the .df filter and the shorter title.
			String m_sTitulo = "Seleccione fichero de datos fiscales";
			String[] m_sfiltro = new String[1];
			String filtro = "df";
			String filtroAnt = "Ficheros de datos fiscales";
			m_sfiltro[0] = filtro;

			fDatosFiscales = AEATHerramientas.seleccionarFicheroParaLeer(this, m_sTitulo, new String[] { filtroAnt },
					m_sfiltro, AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(Aplicacion
							.configuracion().dameEntrada("rutaDF")));

			if (fDatosFiscales == null || fDatosFiscales.exists() == false) {
				return;
			}

		}
		// Shows the absolute path, which also makes the path field non-empty, the condition the
		// Continuar action checks when entering step two.
		jTFFichero.setText(fDatosFiscales.getAbsolutePath());
		jTFFichero.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The file is handed to JDlgDFInicio here; the dialog itself only keeps it in
		// fDatosFiscales.
		JDlgDFInicio l_dfinicio = JDlgDFInicio.dameInstancia();

		l_dfinicio.setFicheroDFP(fDatosFiscales);
		// Once a file is chosen, Continuar becomes usable for "Incorporar".
		jButtonContinuar.setEnabled(true);

		// actualiza el directorio por defecto de buesqueda
		String l_cRuta = fDatosFiscales.toString().substring(0,
				fDatosFiscales.toString().lastIndexOf(File.separatorChar) + 1);
		// Saves the folder including its trailing separator: on Windows "C:\datos\f.dfp" stores
		// "C:\datos\". With no separator, lastIndexOf gives -1, the end index is 0 and the empty
		// string is stored.
		Aplicacion.configuracion().escribeEntrada("rutaDF", l_cRuta);

	}

	/**
	 * <p>
	 * Acción de boton Anterior: vuelve al panel del paso 1
	 * </p>
	 */
	public void jButtonAnteriorActionPerformed() {
		// Undoes the step-two view: Anterior off, step one shown, step two hidden.
		this.jButtonAnterior.setEnabled(false);
		this.panelPaso1.setVisible(true);
		this.panelPaso2.setVisible(false);
		// Builds the page text from the "df.paso" resource plus " 1 de 2", the reverse of the
		// Continuar action's "2 de 2".
		jTitulo.setPag(Aplicacion.getmResource().getString("df.paso") + " 1 de 2");
		// Continuar is enabled again with the "Siguiente" text, mnemonic and play icon it had on
		// step one, since step two had changed it to "Incorporar".
		this.jButtonContinuar.setEnabled(true);
		// Pone el botón Continuar como "Siguiente" y activo
		this.jButtonContinuar.setMnemonic('S');
		this.jButtonContinuar.setText(Aplicacion.getmResource().getString("menu.siguiente"));
		this.jButtonContinuar.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES
				+ "play.png")));
		// The surname field was disabled on entering step two and is editable again on step one.
		jTFApellido.setEnabled(true);

	}

	public JRadioButton getJRBradio1() {
		return jRBradio1;
	}

	public void setJRBradio1(JRadioButton radio1) {
		jRBradio1 = radio1;
	}

	public JRadioButton getJRBradio2() {
		return jRBradio2;
	}

	public void setJRBradio2(JRadioButton radio2) {
		jRBradio2 = radio2;
	}

	public JRadioButton getJRBradio3() {
		return jRBradio3;
	}

	public void setJRBradio3(JRadioButton radio3) {
		jRBradio3 = radio3;
	}

	public void initRestComponents() {
		// Añade listener para evento generico de cerrar ventana
		addWindowListener(new WindowAdapter() {
			// Closing the window is handled as a cancel: code 1, which also resets the engine
			// entries.
			@Override public void windowClosing(WindowEvent event) {
				cierreVentanaObtencion(1);
			};
		});
		jTFApellido.putClientProperty("HELPTOPIC", "TODO:incluirHTMLAyuda.htm");
		// Clears both text fields and the engine's DF_APELLIDO so each dialog starts with no
		// surname and no file.
		jTFApellido.setText("");
		jTFFichero.setText("");
		miMotor.partidaModificada("DF_APELLIDO", "");
		// Continuar starts disabled; activaRadios or a file selection enables it.
		jButtonContinuar.setEnabled(false);
		jButtonContinuar.setText(Aplicacion.getmResource().getString("menu.siguiente"));
		jButtonContinuar.setMnemonic('S');
		jButtonContinuar.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES
				+ "play.png")));
		jButtonAnterior.setEnabled(false);

		// Resets the three radio entries to false and sets both download entries' state to false,
		// so no download choice is available until a surname is typed.
		miMotor.partidaModificada("RADPASO11", false);
		miMotor.partidaModificada("RADPASO12", false);
		miMotor.partidaModificada("RADPASO2", false);

		miMotor.establecerEstado("RADPASO12", false);
		miMotor.establecerEstado("RADPASO11", false);

		// Each radio fires an item event when selected and again when deselected; every one runs
		// activaRadios, which can enable Continuar and reloads the components.
		getJRBradio1().addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg1) {
				activaRadios();

			}
		});
		getJRBradio2().addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg1) {
				activaRadios();

			}
		});
		getJRBradio3().addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg1) {
				activaRadios();

			}
		});
		// Attaches only one of the two surname listeners, chosen by the same ECR check as the
		// Continuar action and traducirEspecial.
		if (Aplicacion.isECR()) {
			jTFApellido.addKeyListener(keyAdapterECR);
		}
		else {
			jTFApellido.addKeyListener(keyAdapterContribuyentes);
		}

	}

	/**
	 * Hides the dialog and reports an exit code to JDlgDFInicio: 1 (Cancelar or closing the
	 * window) first resets the radio states and entries and the surname; 0 (Continuar on step two)
	 * reports only. Any other value only hides the dialog.
	 */
	public void cierreVentanaObtencion(int showYesNo) {
		// The exit code is written to the instance returned by JDlgDFInicio.dameInstancia, where
		// the opener can read it once this modal dialog is hidden.
		JDlgDFInicio l_infoDF = JDlgDFInicio.dameInstancia();
		if (showYesNo == 1) {
			miMotor.establecerEstado("RADPASO11", 255);
			miMotor.establecerEstado("RADPASO12", 255);
			miMotor.establecerEstado("RADPASO2", 255);
			miMotor.partidaModificada("RADPASO11", false);
			miMotor.partidaModificada("RADPASO12", false);
			miMotor.partidaModificada("RADPASO2", false);
			miMotor.partidaModificada("DF_APELLIDO", "");
			l_infoDF.setSalidaObtencion(1);
		}
		else if (showYesNo == 0) {
			// Keeps the engine entries as they are, so the choices made remain available after a
			// successful exit.
			l_infoDF.setSalidaObtencion(0);
		}
		// Since the dialog is modal, hiding it is what returns control to the code that showed it.
		setVisible(false);
	}

	/*
	 * Si algún radio está seleccionado activa el botón Continuar; después
	 * recarga las componentes
	 */
	private void activaRadios() {
		// Compares the engine entries as text, ignoring case, so "true" and "TRUE" both count; a
		// null entry simply counts as not selected.
		if ("true".equalsIgnoreCase(miMotor.obtenerPartidaString("RADPASO11"))
				|| "true".equalsIgnoreCase(miMotor.obtenerPartidaString("RADPASO12"))
				|| "true".equalsIgnoreCase(miMotor.obtenerPartidaString("RADPASO2"))) {
			// This only enables Continuar; with no radio selected it stays as it was.
			jButtonContinuar.setEnabled(true);
		}
		// Reloads the components after every radio change, whether or not Continuar changed.
		this.cargar();

	}


	/**
	 * Changes the subject shown; it can run again after construction, and it rewrites the title,
	 * the subject label and the NIF.
	 */
	public void setDeclarente(int declarante) {
		mDeclaranteActual = declarante;

		// Index 0 gets titulo1 and every other index titulo2; unlike initialize, -1 gets titulo2
		// here.
		if (declarante == 0) {
			jTitulo.setTit(Aplicacion.getmResource().getString("df.obtencion.titulo1"));
		}
		else {
			jTitulo.setTit(Aplicacion.getmResource().getString("df.obtencion.titulo2"));
		}

		// Each subject index reads its own NIF entry: 0 DF_NIF_D, 1 DF_NIF_C, 2 DF_NIF_H1, 3
		// DF_NIF_H2.
		switch (mDeclaranteActual) {
			case 0:
				jTPtextpaneCampoSujeto.setText(Aplicacion.getmResource().getString("menu.declarante"));
				jTPtextpaneCampoNIF.setText(miMotor.obtenerPartidaString("DF_NIF_D").toString());
				break;
			case 1:
				jTPtextpaneCampoSujeto.setText(Aplicacion.getmResource().getString("menu.conyuge"));
				jTPtextpaneCampoNIF.setText(miMotor.obtenerPartidaString("DF_NIF_C").toString());
				break;

			case 2:
				jTPtextpaneCampoSujeto.setText(Aplicacion.getmResource().getString("menu.hijo1"));
				jTPtextpaneCampoNIF.setText(miMotor.obtenerPartidaString("DF_NIF_H1").toString());
				break;
			case 3:
				jTPtextpaneCampoSujeto.setText(Aplicacion.getmResource().getString("menu.hijo2"));
				jTPtextpaneCampoNIF.setText(miMotor.obtenerPartidaString("DF_NIF_H2").toString());
				break;
			// Any other index, such as -1 or 4, shows the literal "Declarante" and the DF_NIF_D
			// value.
			default:
				// por defecto será el declarante
				jTPtextpaneCampoSujeto.setText("Declarante");
				jTPtextpaneCampoNIF.setText(miMotor.obtenerPartidaString("DF_NIF_D").toString());
				break;
		}
		// Reloads the component list so the engine values match the subject just set.
		cargar();

	}// setDeclarante

	/**
	 * The subject index drives the titles, the file filters, the pdp flag and the NIF entry in
	 * lanzarURL.
	 */
	public int getDeclaranteActual() {
		return mDeclaranteActual;
	}

	/**
	 * <p>
	 * Método publico que nos permite saber que se ha producido un evento sobre
	 * una componente y es necesario hacer una carga de las componentes
	 * </p>
	 */
	@Override
	public boolean cargar() {
		// Delegates to the component list bound to this content pane and returns its result.
		return mLComponentes.cargar();
	}

	/**
	 * <p>
	 * Carga las componentes al mostrar el dialogo
	 * </p>
	 */
	@Override
	public void setInitialFocus() {
		// Initial focus is handled only by reloading the components.
		this.cargar();
	}

	/**
	 * Returns whatever the component list reports as its root.
	 */
	public String raiz() {
		return mLComponentes.raiz();
	}

	/**
	 * <p>
	 * Inicializa y asocia los botones
	 * </p>
	 * 
	 * @param bundle
	 */
	private void initBotones(ResourceBundle bundle) {
		// Continuar action outside ECR mode; on step one it starts a download or opens step two,
		// and on step two it closes the dialog with code 0.
		AEATAction m_accionContinuar = new AEATAction(bundle.getString("boton.continuar"),
				Aplicacion.DIRECTORIO_IMAGES + "play.png") {
			static final long serialVersionUID	= 0;
			public void actionperformed(ActionEvent e) {
				// pdp is "s" only for subject 0 and "n" for any other subject; it is passed to
				// lanzarURL and becomes the pdp parameter of the URL.
				String l_pdp = "n";
				boolean RadioSel11 = Boolean.parseBoolean(miMotor.obtenerPartidaString("RADPASO11"));
				boolean RadioSel12 = Boolean.parseBoolean(miMotor.obtenerPartidaString("RADPASO12"));
				boolean RadioSelPaso2 = Boolean.parseBoolean(miMotor.obtenerPartidaString("RADPASO2"));
				// The visibility of step one tells which step Continuar is on, since the two
				// panels are never visible together after construction.
				if (panelPaso1.isVisible()) {
					// A download radio takes priority; the file radio is only checked when neither
					// download entry is true.
					if (RadioSel11 || RadioSel12) {
						switch (getDeclaranteActual()) {
							case 0: // si es contribuyente
								l_pdp = "s";
								break;
							default:
								l_pdp = "n";
								break;
						}
						// Example: RADPASO11 true gives tipo "DFC", only RADPASO12 true gives
						// "DFR"; if both were true, DFC wins.
						String dato = "";
						if (RadioSel11) {
							dato = "DFC";
						}
						else if (RadioSel12) {
							dato = "DFR";
						}

						// Opens the browser; errors are logged inside lanzarURL and are not
						// thrown, so the steps below run even if the launch fails.
						lanzarURL(dato, l_pdp);

						// After a download the file radio's entry is set to "true", so the next
						// Continuar, with no download radio selected, goes to step two to choose
						// the downloaded file.
						miMotor.partidaModificada("RADPASO2", "true");
						cargar();
					}
					else {
						// If no radio is true, nothing happens and the dialog stays on step one.
						if (RadioSelPaso2) {
							JPanelDFObtencionDatosFiscales.this.panelPaso1.setVisible(false);
							JPanelDFObtencionDatosFiscales.this.panelPaso2.setVisible(true);
							JPanelDFObtencionDatosFiscales.this.jButtonAnterior.setEnabled(true);
							jTitulo.setPag(Aplicacion.getmResource().getString("df.paso") + " 2 de 2");
							JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setText("Incorporar");
							JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setMnemonic('I');
							JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setIcon(new ImageIcon(this
									.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "ultimo.png")));
							// Continuar starts enabled on step two only if a file path is already
							// shown, for example after coming back from Anterior.
							if (jTFFichero.getText().length() == 0) {
								JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setEnabled(false);
							}
							else {
								JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setEnabled(true);
							}
							// The surname is locked on step two; Anterior unlocks it.
							JPanelDFObtencionDatosFiscales.this.jTFApellido.setEnabled(false);
						}
					}
				}
				else {
					// Step two is showing, so Continuar acts as "Incorporar": exit code 0 with the
					// chosen file already given to JDlgDFInicio.
					cierreVentanaObtencion(0);
				}

			}
		};
		// ECR version of the Continuar action; its logic matches the one above step for step.
		AEATAction m_accionContinuarEcr = new AEATAction(bundle.getString("boton.continuar"),
				Aplicacion.DIRECTORIO_IMAGES + "play.png") {
			static final long serialVersionUID	= 0;
			public void actionperformed(ActionEvent e) {

				String l_pdp = "n";
				boolean RadioSel11 = Boolean.parseBoolean(miMotor.obtenerPartidaString("RADPASO11"));
				boolean RadioSel12 = Boolean.parseBoolean(miMotor.obtenerPartidaString("RADPASO12"));
				boolean RadioSelPaso2 = Boolean.parseBoolean(miMotor.obtenerPartidaString("RADPASO2"));
				if (panelPaso1.isVisible()) {
					if (RadioSel11 || RadioSel12) {
						switch (getDeclaranteActual()) {
							case 0: // si es declarante
								l_pdp = "s";
								break;
							default:
								l_pdp = "n";
								break;
						}
						String dato = "";
						if (RadioSel11) {
							dato = "DFC";
						}
						else if (RadioSel12) {
							dato = "DFR";
						}

						lanzarURL(dato, l_pdp);

						miMotor.partidaModificada("RADPASO2", "true");
						cargar();
					}
					else {
						if (RadioSelPaso2) {
							JPanelDFObtencionDatosFiscales.this.panelPaso1.setVisible(false);
							JPanelDFObtencionDatosFiscales.this.panelPaso2.setVisible(true);
							JPanelDFObtencionDatosFiscales.this.jButtonAnterior.setEnabled(true);
							// The only difference: the page text is the literal "Paso 2 de 2"
							// rather than the "df.paso" resource followed by " 2 de 2".
							JPanelDFObtencionDatosFiscales.this.jTitulo
									.setPag("Paso 2 de 2");
							JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setText("Incorporar");
							JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setMnemonic('I');
							JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setIcon(new ImageIcon(this
									.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "ultimo.png")));
							if (jTFFichero.getText().length() == 0) {
								JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setEnabled(false);
							}
							else {
								JPanelDFObtencionDatosFiscales.this.jButtonContinuar.setEnabled(true);
							}
							JPanelDFObtencionDatosFiscales.this.jTFApellido.setEnabled(false);
						}
					}
				}
				else {
					cierreVentanaObtencion(0);
				}

			}
		};

		// Cancelar action: same exit as closing the window, code 1 with the engine entries reset.
		AEATAction m_accionCancelar = new AEATAction(bundle.getString("boton.cancelar"),
				Aplicacion.DIRECTORIO_IMAGES + "cancel.png") {
			static final long serialVersionUID	= 0;
			{
				// Mnemonic 'C' is set on the action itself because setAction copies it onto the
				// button, replacing the one set in initialize.
				putValue(Action.MNEMONIC_KEY, new Integer('C'));
			}
			public void actionperformed(ActionEvent e) {
				cierreVentanaObtencion(1);

			}
		};
		// Help action: sets the name, icon and mnemonic copied onto the help button; its handler
		// body is empty.
		AEATAction m_accionAyuda = new AEATAction(bundle.getString("boton.ayuda"),
				Aplicacion.DIRECTORIO_IMAGES + "interrogante.png") {
			static final long	serialVersionUID	= 0;
			{
				putValue(Action.MNEMONIC_KEY, new Integer('Y')); // 'Y' de ayuda

			}
			public void actionperformed(ActionEvent e) {

			}
		};

		// Chooses the Continuar action by mode, matching the choice of surname key listener in
		// initRestComponents.
		if (Aplicacion.isECR()) {
			jButtonContinuar.setAction(m_accionContinuarEcr);
		}
		else {
			jButtonContinuar.setAction(m_accionContinuar);
		}

		// Cancelar and Ayuda get the same actions in both modes.
		jButtonCancelar.setAction(m_accionCancelar);
		jButtonAyuda.setAction(m_accionAyuda);

	}

	public void restaurarValoresIniciales() {
	}

	/**
	 * Opens the browser on the download URL for tipo ("DFC" or "DFR") and pdp ("s" or "n"). The
	 * parameters include the subject's NIF, the surname from the engine and an install directory;
	 * any exception is logged at fatal level and no browser opens.
	 */
	public void lanzarURL(String tipo, String pdp) {
		try {
			String direccion = "";
			String base = "";
			// Outside ECR mode the directory is always the base directory of the AEAT100j class.
			if (!Aplicacion.isECR()) {
				base = AEATHerramientas.obtenerDirectorioBase(AEAT100j.class);
				direccion = base;
			}
			else {
				// In ECR mode, the ICA environment uses the network directory; otherwise the
				// config entry DirBDRed, then DirBDLocal, then the AEAT100j base directory, taking
				// the first that is not null.
				if (Aplicacion.isEntornoIca()) {
					direccion = Aplicacion.getDirectorioRed();
				}
				else {
					base = Aplicacion.configuracion().dameEntrada("DirBDRed");
					if (base == null)
							base = Aplicacion.configuracion().dameEntrada("DirBDLocal");
					if (base == null)
							base = AEATHerramientas.obtenerDirectorioBase(AEAT100j.class);
					direccion = base;
				}
			}
			// Backslashes become forward slashes before encoding, e.g. "C:\Programa\IRPF" becomes
			// "C:/Programa/IRPF", sent as "C%3A%2FPrograma%2FIRPF".
			String directorio = direccion.replace('\\', '/');

			// Reads the NIF of the current subject; the entry suffix comes from FuncionesDF for
			// the subject index. Unlike surname and directory, the NIF is put into the query
			// unencoded.
			String nif = miMotor.obtenerPartidaString("DF_NIF_" + funcionesDF.dameLetraDeclarante(getDeclaranteActual()));
			String apellido = miMotor.obtenerPartidaString("DF_APELLIDO");
			String variable = "";
			// Surname and directory are URL-encoded (UTF-8), so a space, an accent, '&' or '#' in
			// them reaches the server unchanged and the browser gets the address as one argument.
			String parametros = "?nif=" + nif + "&ape=" + URLEncoder.encode(apellido, StandardCharsets.UTF_8)
					+ "&dir=" + URLEncoder.encode(directorio, StandardCharsets.UTF_8) + "&pdp=" + pdp;
			// Example query for surname "García López" and pdp "s":
			// "?nif=<nif>&ape=Garc%C3%ADa+L%C3%B3pez&dir=...&pdp=s", since URLEncoder writes a
			// space as '+'.
			String url = "";
			// Unlike medio, these values do not reach the URL arguments.
			int recuperacionTodoElFichero = 1;
			// Both branches fill the same "menu.urlGenerica" pattern with seven arguments, indices
			// 0 to 6: medium, model, tax year, version, tipo, language and the query string.
			if (Aplicacion.isECR()) {
				String medio = "";int numero=0;
				// DF code 62880 selects the INTRANET medium, like the intranet label
				// traducirEspecial gives radio 1; any other code selects INTERNET.
				switch (Aplicacion.getCoddef().getCodigoDF()) {
					case 62880:
						medio = "INTRANET";
						break;
					default:
						medio = "INTERNET";numero=0;
						break;
				}
				variable = medio;
				// ECR mode sends the fixed model "ECR" where the other branch sends
				// Constantes.getModelo().
				String modelo = "ECR";
				// The tax year goes in as a String because MessageFormat would format a number
				// argument for the locale, turning 2010 into "2.010" under Spanish grouping.
				url = MessageFormat.format(Aplicacion.getmResource().getString("menu.urlGenerica"), medio, modelo,
						String.valueOf(Constantes.getEjercicio()),
						Constantes.getVersion(), tipo, AEAT100j.getcIdioma(), parametros);
			}
			else {
				// Outside ECR mode the medium is always INTERNET.
				variable = "INTERNET";
				url = MessageFormat.format(Aplicacion.getmResource().getString("menu.urlGenerica"), variable,
						Constantes.getModelo(), String.valueOf(Constantes.getEjercicio()),
						Constantes.getVersion(), tipo, AEAT100j.getcIdioma(), parametros);
			}

			// Hands the finished URL and the application configuration to the browser launcher.
			AEATBrowserLauncher.show(url, Aplicacion.getAeatCFG());

		}
		catch (Exception ioe) {
			// Only the exception message is logged and nothing is rethrown, so the Continuar
			// action goes on to set RADPASO2 even when the launch failed.
			AEATLogger.getLogger().fatal(ioe.getMessage());
		}
	}

	@Override
	public boolean getError() {
		// Reports the error state of the component list.
		return mLComponentes.getError();
	}

	/**
	 * Delegates the content check to the component list.
	 */
	public boolean tieneContenido() {
		return mLComponentes.tieneContenido();
	}

	/**
	 * Stores post-it HTML; getPostIt returns it as given, null until set.
	 */
	public void setPostIt(String cHtml) {
		infoPostit = cHtml;
	}

	public String getPostIt() {
		return infoPostit;
	}

	/**
	 * Binds the help button to a topic: the topic key is looked up in the help resource bundle,
	 * and ResourceBundle.getString throws if the key is absent.
	 */
	public void ponTopic(String topic) {
		setsHTMAyuda(topic);
		// Example: ponTopic("") falls back to the "manejodelprograma" page; the constructor passes
		// "incorporacindedatosfiscales1", which is looked up under that key.
		if ("".equals(getsHTMAyuda()) || getsHTMAyuda() == null) {
			setsHTMAyuda(Aplicacion.getmResourceAyuda().getString("manejodelprograma"));
		}
		else {
			setsHTMAyuda(Aplicacion.getmResourceAyuda().getString(topic));
		}
		// Makes the help button open the resolved page in the main help window of the
		// application's help set.
		Aplicacion.getmHb().enableHelpOnButton(jButtonAyuda, getsHTMAyuda(), Aplicacion.getmHs(),
				"javax.help.MainWindow", Aplicacion.dameNombreAyuda());

	}

}
