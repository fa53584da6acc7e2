/*
 * A modal Swing dialog that gathers data about a business activity: season days, start year, staff
 * increase, single premises, vehicle count and load capacity, municipality size band, peak staff
 * and days of partial-year activity. The constructor builds the grid in initComponents and wires
 * the vehicle-count listener in initRestComponents. It then reads the TM0, NDIAS0 and IP0 partidas
 * from the engine as starting values and sizes and centres the window. Loading and content and
 * error queries go to the engine-backed component list. puedoSalir hands the starting values to
 * ValidacionesE.validaMira01, and accionAceptar calls CalculosE4 only after that check passes.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JDlgContenedorDlg;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosE4;
import com.selbezo.irpf2010.motor.ValidacionesE;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The container calls the public entry points: cargar, puedoSalir, the accion methods, devolucion
 * and setParametro. Each engine access goes through the static JDialogo.getMiMotor(), and
 * validation and calculation go through the static ValidacionesE and CalculosE4, so this class
 * holds only the starting values, the title code and its widgets.
 */
public final class JDlgMIRA01 extends JDialogo implements AEATcontenedores, Lanzable
{
	/**
	 * A fixed value, so the serialized form's identifier does not depend on the default computed
	 * from the class shape.
	 */
	static final long serialVersionUID = (long)0;

	/**
	 * The TM0 partida as it stood when the dialog was built; it is passed as the last argument to
	 * validaMira01. It stays 0.0 when the read in the constructor fails.
	 */
	private double dTM0ini;
	/**
	 * The NDIAS0 partida at construction, passed third to validaMira01. It stays 0.0 if either the
	 * TM0 or the NDIAS0 read throws, because one handler covers all three reads.
	 */
	private double dNDIAS0ini;
	/**
	 * Created at field initialisation, so it already exists when the constructor body runs.
	 * cargar, raiz, getError and tieneContenido simply return what this list reports.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor ();
	/**
	 * The IP0 partida at construction, passed second to validaMira01. IP0 is read last, so this is
	 * 0.0 whenever any of the three reads fails.
	 */
	private double dIP0ini;
	/**
	 * Set by traducirEspecial from the E4AEP partida. It becomes part of the window title.
	 */
	private String mSact;
	/**
	 * Read-only, non-focusable label panes. The numbers follow creation order, not grid rows:
	 * textpane13 sits on row 12 and textpane12 on row 13.
	 */
	private JTextPaneRaya jTPtextpane0, jTPtextpane1, jTPtextpane2, jTPtextpane3, jTPtextpane4, jTPtextpane5, jTPtextpane6, jTPtextpane7, jTPtextpane8, jTPtextpane9, jTPtextpane10, jTPtextpane11, jTPtextpane12, jTPtextpane13;
	/**
	 * Input fields, each named after the partida key it edits. All of them sit in grid column 3.
	 */
	private JTextField jTFTM0, jTFRL0, jTFNV0, jTFME0, jTFIN1;
	/**
	 * Yes/no editors for the three S/N questions. snCC0 is the one the vehicle-count listener
	 * enables, disables and clears.
	 */
	private AEATSinoEdit snIP0, snSL0, snCC0;
	private JTextField jTFNDIAS0;
	/**
	 * textpane15 spans the three municipality rows in column 1 and receives an image in
	 * initRestComponents. textpane16 is empty and sits at row 9, column 2.
	 */
	private JTextPaneRaya jTPtextpane15, jTPtextpane16;


	/**
	 * Creates new form JDlgMIRA01
	 */
	public JDlgMIRA01 ()
	{
		// initialize ContentPane
		initComponents ();
		// Must run after initComponents, because it dereferences jTPtextpane15 and jTFNV0, which
		// are null until that method creates them; swapping the two calls throws a
		// NullPointerException.
		initRestComponents ();

		// Runs once every widget exists and before the engine values are read and the window is
		// sized.
		constructor ();

		// Modal, so a setVisible(true) call on this dialog blocks the caller until the dialog
		// closes.
		setModal (true);
		// Receives the content pane only after all components have been added to it.
		AEATHerramientas.initHelp (this.getContentPane ());

		setName ("@JDlgMIRA01");

		// One handler covers all three reads, so the first failure skips the rest. For example, if
		// TM0 holds an empty string, parseDouble throws NumberFormatException, NDIAS0 and IP0 are
		// never read, and all three fields keep 0.0. A null string gives a NullPointerException,
		// which is caught the same way.
		try
		{
			// parseDouble trims surrounding whitespace, so " 120 " gives 120.0. Anything
			// non-numeric lands in the catch below.
			dTM0ini = Double.parseDouble (JDialogo.getMiMotor ().obtenerPartidaString ("TM0"));

			dNDIAS0ini = Double.parseDouble (JDialogo.getMiMotor ().obtenerPartidaString ("NDIAS0"));

			dIP0ini = Double.parseDouble (JDialogo.getMiMotor ().obtenerPartidaString ("IP0"));
		}
		catch (Exception ex)
		{
			// Only a warning is logged and construction goes on, so the dialog still opens and
			// later validates against the 0.0 defaults.
			AEATLogger.getLogger ().warn ("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}

		// Called last so that pack measures the finished component tree.
		situar ();
	}

	/**
	 * Adds what initComponents does not set: the image on the municipality pane and the key
	 * listener that ties the load-capacity question to the vehicle count.
	 */
	private void initRestComponents ()
	{
		// Of all the panes, only this one has the fifth setFormato flag set to true.
		jTPtextpane15.setImagen ("llave5V.png");

		// CC0 solo se habilita cuando hay exactamente un vehiculo
		this.jTFNV0.addKeyListener (new KeyAdapter ()
		{
			// keyReleased fires only for keyboard input in NV0. Text that arrives without a key
			// release, such as a mouse paste or a setText call, leaves snCC0 as it was until the
			// next key.
			@Override
			public void keyReleased (final KeyEvent e)
			{
				// The branch is taken only when the whole text is exactly "1". Inputs such as
				// "01", " 1", "2" or an empty field all go to the else branch.
				if (jTFNV0.getText ().length () > 0 && jTFNV0.getText ().equalsIgnoreCase ("1"))
				{
					// The engine state for CC0 is set to 255 before the widget is re-enabled. The
					// else branch uses 254.
					JDialogo.getMiMotor ().establecerEstado ("CC0", 255);
					// Focusability is switched back on here, but the else branch never turns it
					// off; only setEnabled changes there.
					snCC0.setFocusable (true);
					snCC0.setEnabled (true);
				}
				else
				{
					JDialogo.getMiMotor ().establecerEstado ("CC0", 254);
					snCC0.setEnabled (false);
					// The stored answer is cleared so a disabled question does not keep a value
					// from an earlier vehicle count.
					snCC0.setText ("");
				}
			}
		});
	}

	/**
	 * Builds the window title from the resource text "JDlgVMOD" plus the E4AEP partida, with
	 * E4MASEPI in parentheses when present. For example, with E4AEP "A" and E4MASEPI "B" the title
	 * is the resource text followed by " A (B)"; with an empty E4MASEPI it is the resource text
	 * followed by " A".
	 */
	public void traducirEspecial ()
	{
		// Stored in a field as well as used in the title below.
		mSact = JDialogo.getMiMotor ().obtenerPartidaString ("E4AEP");

		String masEpi = JDialogo.getMiMotor ().obtenerPartidaString ("E4MASEPI");
		String titulo = Aplicacion.getmResource ().getString ("JDlgVMOD") + " " + mSact;

		// The parenthesised suffix is added only for a non-empty value, so an empty E4MASEPI
		// leaves no stray " ()".
		if (!masEpi.equals (""))
		{
			titulo = titulo + " (" + masEpi + ")";
		}

		setbCambiarTitulo (false);
		setTitle (titulo);
	}

	/**
	 * Sizes the dialog to its packed size plus 50 pixels each way and centres it on the screen.
	 * Example: packed at 600x400, it becomes 650x450; on a 1280x1024 screen, x = (1280-650)/2 =
	 * 315 and y = (1024-450)/2 = 287.
	 */
	private void situar ()
	{
		int x;
		int y;
		int iancho;
		int ialto;

		// pack must come first, so that getWidth and getHeight return the laid-out preferred size
		// rather than the zero size of an unrealised window.
		pack ();

		iancho = getWidth ();
		ialto = getHeight ();
		iancho = iancho + 50;
		// Every weightx and weighty in this grid is 0.0, so GridBagLayout centres the grid in the
		// larger pane. The extra 50 pixels therefore become about 25 pixels of margin on each
		// side.
		ialto = ialto + 50;

		setSize (iancho, ialto);
		// lo centramos en pantalla
		Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
		// Integer division rounds down. A dialog larger than the screen gets a negative x or y and
		// is placed partly off screen.
		x = (screenSize.width - iancho) / 2;
		y = (screenSize.height - ialto) / 2;
		setLocation (x, y);
	}

	/**
	 * Lays out a four-column grid. Each label uses columns 0 to 2 with gridwidth 3, and each input
	 * sits in column 3 on the same row. The three municipality bands in rows 8 to 10 instead use
	 * only column 0, and the image and empty pane fill columns 1 and 2 beside them. Rows 0 to 13
	 * are used. The last row holds the note about withholdings.
	 */
	private void initComponents ()
	{
		setName ("@JDlgMIRA01");
		((JPanel)this.getContentPane ()).putClientProperty ("tamx", "4");// Cols del layout
		((JPanel)this.getContentPane ()).putClientProperty ("tamy", "15");// filas del layout

		((JPanel)this.getContentPane ()).putClientProperty ("gestorlistener", "false");
		((JPanel)this.getContentPane ()).putClientProperty ("listalistener", "true");// Creamos el listalistener
		((JPanel)this.getContentPane ()).putClientProperty ("titulopagina", "false");
		((JPanel)this.getContentPane ()).putClientProperty ("indLabel", "0");
		((JPanel)this.getContentPane ()).putClientProperty ("indText", "17");

		// Each component gets its own fresh GridBagConstraints with every field set explicitly.
		// Moving or reordering a block therefore carries no settings over from its neighbour.
		this.getContentPane ().setLayout (new GridBagLayout ());
		GridBagConstraints gridBagConstraint = new GridBagConstraints ();

		jTPtextpane0 = new JTextPaneRaya ();
		jTPtextpane0.setFormato (0, false, true, false, false);
		jTPtextpane0.setName ("textpane0");
		jTPtextpane0.setText ("ACTIVIDAD DE TEMPORADA: n\u00ba de d\u00edas de ejercicio en 2010");
		jTPtextpane0.setEditable (false);
		jTPtextpane0.setFocusCycleRoot (false);
		jTPtextpane0.setFocusable (false);
		jTPtextpane0.setRequestFocusEnabled (false);
		jTPtextpane0.setOpaque (false);
		jTPtextpane0.setVerifyInputWhenFocusTarget (false);
		// Only this label and textpane13 anchor WEST. The others anchor CENTER, but all of them
		// fill horizontally across their three columns.
		gridBagConstraint.anchor = GridBagConstraints.WEST;
		gridBagConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint.gridheight = 1;
		gridBagConstraint.gridwidth = 3;
		gridBagConstraint.gridx = 0;
		gridBagConstraint.gridy = 0;
		gridBagConstraint.ipadx = 0;
		gridBagConstraint.ipady = 0;
		gridBagConstraint.weightx = 0.0;
		gridBagConstraint.weighty = 0.0;
		gridBagConstraint.insets.bottom = 0;
		gridBagConstraint.insets.left = 10;
		gridBagConstraint.insets.right = 0;
		gridBagConstraint.insets.top = 0;
		this.getContentPane ().add (jTPtextpane0, gridBagConstraint);

		GridBagConstraints gridBagConstraint1 = new GridBagConstraints ();
		jTPtextpane1 = new JTextPaneRaya ();
		// Same formatting flags as the other question labels. The section headings in rows 2 and 7
		// and the municipality bands pass false as the third flag instead.
		jTPtextpane1.setFormato (0, false, true, false, false);
		jTPtextpane1.setName ("textpane1");
		jTPtextpane1.setText ("NUEVAS ACTIVIDADES iniciadas a partir de 2009: A\u00f1o de inicio");
		jTPtextpane1.setEditable (false);
		jTPtextpane1.setFocusCycleRoot (false);
		jTPtextpane1.setFocusable (false);
		jTPtextpane1.setRequestFocusEnabled (false);
		jTPtextpane1.setOpaque (false);
		jTPtextpane1.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint1.anchor = GridBagConstraints.CENTER;
		gridBagConstraint1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint1.gridheight = 1;
		gridBagConstraint1.gridwidth = 3;
		gridBagConstraint1.gridx = 0;
		gridBagConstraint1.gridy = 1;
		gridBagConstraint1.ipadx = 0;
		gridBagConstraint1.ipady = 0;
		gridBagConstraint1.weightx = 0.0;
		gridBagConstraint1.weighty = 0.0;
		// Top and bottom insets of 5 add space around this row. Rows 4, 6 and 11 use the same
		// 5-pixel spacing.
		gridBagConstraint1.insets.bottom = 5;
		gridBagConstraint1.insets.left = 10;
		gridBagConstraint1.insets.right = 0;
		gridBagConstraint1.insets.top = 5;
		this.getContentPane ().add (jTPtextpane1, gridBagConstraint1);

		GridBagConstraints gridBagConstraint2 = new GridBagConstraints ();
		jTPtextpane2 = new JTextPaneRaya ();
		jTPtextpane2.setFormato (0, false, false, false, false);
		jTPtextpane2.setName ("textpane2");
		// A section heading on row 2 with no input in column 3. The two S/N questions under it are
		// on rows 3 and 4.
		jTPtextpane2.setText ("INCREMENTO DE PLANTILLA");
		jTPtextpane2.setEditable (false);
		jTPtextpane2.setFocusCycleRoot (false);
		jTPtextpane2.setFocusable (false);
		jTPtextpane2.setRequestFocusEnabled (false);
		jTPtextpane2.setOpaque (false);
		jTPtextpane2.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint2.anchor = GridBagConstraints.CENTER;
		gridBagConstraint2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint2.gridheight = 1;
		gridBagConstraint2.gridwidth = 3;
		gridBagConstraint2.gridx = 0;
		gridBagConstraint2.gridy = 2;
		gridBagConstraint2.ipadx = 0;
		gridBagConstraint2.ipady = 0;
		gridBagConstraint2.weightx = 0.0;
		gridBagConstraint2.weighty = 0.0;
		gridBagConstraint2.insets.bottom = 0;
		gridBagConstraint2.insets.left = 10;
		gridBagConstraint2.insets.right = 0;
		gridBagConstraint2.insets.top = 0;
		this.getContentPane ().add (jTPtextpane2, gridBagConstraint2);

		GridBagConstraints gridBagConstraint3 = new GridBagConstraints ();
		jTPtextpane3 = new JTextPaneRaya ();
		jTPtextpane3.setFormato (0, false, true, false, false);
		jTPtextpane3.setName ("textpane3");
		jTPtextpane3.setText ("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
		jTPtextpane3.setEditable (false);
		jTPtextpane3.setFocusCycleRoot (false);
		jTPtextpane3.setFocusable (false);
		jTPtextpane3.setRequestFocusEnabled (false);
		jTPtextpane3.setOpaque (false);
		jTPtextpane3.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint3.anchor = GridBagConstraints.CENTER;
		gridBagConstraint3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint3.gridheight = 1;
		gridBagConstraint3.gridwidth = 3;
		gridBagConstraint3.gridx = 0;
		gridBagConstraint3.gridy = 3;
		// ipadx 15 and a left inset of 30 set this question further in than the other labels,
		// which use an inset of 10.
		gridBagConstraint3.ipadx = 15;
		gridBagConstraint3.ipady = 0;
		gridBagConstraint3.weightx = 0.0;
		gridBagConstraint3.weighty = 0.0;
		gridBagConstraint3.insets.bottom = 0;
		gridBagConstraint3.insets.left = 30;
		gridBagConstraint3.insets.right = 0;
		gridBagConstraint3.insets.top = 0;
		this.getContentPane ().add (jTPtextpane3, gridBagConstraint3);

		GridBagConstraints gridBagConstraint4 = new GridBagConstraints ();
		jTPtextpane4 = new JTextPaneRaya ();
		jTPtextpane4.setFormato (0, false, true, false, false);
		jTPtextpane4.setName ("textpane4");
		jTPtextpane4.setText ("\u00bfEjerce la actividad en un solo local o sin \u00e9l? (S/N)");
		jTPtextpane4.setEditable (false);
		jTPtextpane4.setFocusCycleRoot (false);
		jTPtextpane4.setFocusable (false);
		jTPtextpane4.setRequestFocusEnabled (false);
		jTPtextpane4.setOpaque (false);
		jTPtextpane4.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint4.anchor = GridBagConstraints.CENTER;
		gridBagConstraint4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint4.gridheight = 1;
		gridBagConstraint4.gridwidth = 3;
		gridBagConstraint4.gridx = 0;
		gridBagConstraint4.gridy = 4;
		gridBagConstraint4.ipadx = 0;
		gridBagConstraint4.ipady = 0;
		gridBagConstraint4.weightx = 0.0;
		gridBagConstraint4.weighty = 0.0;
		gridBagConstraint4.insets.bottom = 5;
		gridBagConstraint4.insets.left = 10;
		gridBagConstraint4.insets.right = 0;
		gridBagConstraint4.insets.top = 5;
		this.getContentPane ().add (jTPtextpane4, gridBagConstraint4);

		GridBagConstraints gridBagConstraint5 = new GridBagConstraints ();
		jTPtextpane5 = new JTextPaneRaya ();
		jTPtextpane5.setFormato (0, false, true, false, false);
		jTPtextpane5.setName ("textpane5");
		// Label for NV0 on row 5. The load-capacity question that depends on it is on the next
		// row.
		jTPtextpane5.setText ("Indique el n\u00famero de veh\u00edculos afectos a la actividad");
		jTPtextpane5.setEditable (false);
		jTPtextpane5.setFocusCycleRoot (false);
		jTPtextpane5.setFocusable (false);
		jTPtextpane5.setRequestFocusEnabled (false);
		jTPtextpane5.setOpaque (false);
		jTPtextpane5.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint5.anchor = GridBagConstraints.CENTER;
		gridBagConstraint5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint5.gridheight = 1;
		gridBagConstraint5.gridwidth = 3;
		gridBagConstraint5.gridx = 0;
		gridBagConstraint5.gridy = 5;
		gridBagConstraint5.ipadx = 0;
		gridBagConstraint5.ipady = 0;
		gridBagConstraint5.weightx = 0.0;
		gridBagConstraint5.weighty = 0.0;
		gridBagConstraint5.insets.bottom = 0;
		gridBagConstraint5.insets.left = 10;
		gridBagConstraint5.insets.right = 0;
		gridBagConstraint5.insets.top = 0;
		this.getContentPane ().add (jTPtextpane5, gridBagConstraint5);

		GridBagConstraints gridBagConstraint6 = new GridBagConstraints ();
		jTPtextpane6 = new JTextPaneRaya ();
		jTPtextpane6.setFormato (0, false, true, false, false);
		jTPtextpane6.setName ("textpane6");
		jTPtextpane6.setText ("\u00bfLa capacidad de carga del veh\u00edculo es superior a 1000 Kg.? (S/N)");
		jTPtextpane6.setEditable (false);
		jTPtextpane6.setFocusCycleRoot (false);
		jTPtextpane6.setFocusable (false);
		jTPtextpane6.setRequestFocusEnabled (false);
		jTPtextpane6.setOpaque (false);
		jTPtextpane6.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint6.anchor = GridBagConstraints.CENTER;
		gridBagConstraint6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint6.gridheight = 1;
		gridBagConstraint6.gridwidth = 3;
		gridBagConstraint6.gridx = 0;
		gridBagConstraint6.gridy = 6;
		gridBagConstraint6.ipadx = 0;
		gridBagConstraint6.ipady = 0;
		gridBagConstraint6.weightx = 0.0;
		gridBagConstraint6.weighty = 0.0;
		gridBagConstraint6.insets.bottom = 5;
		gridBagConstraint6.insets.left = 10;
		gridBagConstraint6.insets.right = 0;
		gridBagConstraint6.insets.top = 5;
		this.getContentPane ().add (jTPtextpane6, gridBagConstraint6);

		GridBagConstraints gridBagConstraint7 = new GridBagConstraints ();
		jTPtextpane7 = new JTextPaneRaya ();
		jTPtextpane7.setFormato (0, false, false, false, false);
		jTPtextpane7.setName ("textpane7");
		// Heading for the municipality size bands. The answer field ME0 sits two rows below, in
		// the middle band's row.
		jTPtextpane7.setText ("Municipio donde se ejerce la actividad:");
		jTPtextpane7.setEditable (false);
		jTPtextpane7.setFocusCycleRoot (false);
		jTPtextpane7.setFocusable (false);
		jTPtextpane7.setRequestFocusEnabled (false);
		jTPtextpane7.setOpaque (false);
		jTPtextpane7.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint7.anchor = GridBagConstraints.CENTER;
		gridBagConstraint7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint7.gridheight = 1;
		gridBagConstraint7.gridwidth = 3;
		gridBagConstraint7.gridx = 0;
		gridBagConstraint7.gridy = 7;
		gridBagConstraint7.ipadx = 0;
		gridBagConstraint7.ipady = 0;
		gridBagConstraint7.weightx = 0.0;
		gridBagConstraint7.weighty = 0.0;
		gridBagConstraint7.insets.bottom = 0;
		gridBagConstraint7.insets.left = 10;
		gridBagConstraint7.insets.right = 0;
		gridBagConstraint7.insets.top = 0;
		this.getContentPane ().add (jTPtextpane7, gridBagConstraint7);

		GridBagConstraints gridBagConstraint8 = new GridBagConstraints ();
		jTPtextpane8 = new JTextPaneRaya ();
		jTPtextpane8.setFormato (0, false, false, false, false);
		jTPtextpane8.setName ("textpane8");
		// The three bands use gridwidth 1 and a left inset of 30, so they stay in column 0 and
		// leave columns 1 and 2 free for textpane15 and textpane16.
		jTPtextpane8.setText ("1.- Hasta 2000 habitantes");
		jTPtextpane8.setEditable (false);
		jTPtextpane8.setFocusCycleRoot (false);
		jTPtextpane8.setFocusable (false);
		jTPtextpane8.setRequestFocusEnabled (false);
		jTPtextpane8.setOpaque (false);
		jTPtextpane8.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint8.anchor = GridBagConstraints.CENTER;
		gridBagConstraint8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint8.gridheight = 1;
		gridBagConstraint8.gridwidth = 1;
		gridBagConstraint8.gridx = 0;
		gridBagConstraint8.gridy = 8;
		gridBagConstraint8.ipadx = 0;
		gridBagConstraint8.ipady = 0;
		gridBagConstraint8.weightx = 0.0;
		gridBagConstraint8.weighty = 0.0;
		gridBagConstraint8.insets.bottom = 0;
		gridBagConstraint8.insets.left = 30;
		gridBagConstraint8.insets.right = 0;
		gridBagConstraint8.insets.top = 0;
		this.getContentPane ().add (jTPtextpane8, gridBagConstraint8);

		GridBagConstraints gridBagConstraint9 = new GridBagConstraints ();
		jTPtextpane9 = new JTextPaneRaya ();
		jTPtextpane9.setFormato (0, false, false, false, false);
		jTPtextpane9.setName ("textpane9");
		jTPtextpane9.setText ("2.- Desde 2.001 hasta 5.000");
		jTPtextpane9.setEditable (false);
		jTPtextpane9.setFocusCycleRoot (false);
		jTPtextpane9.setFocusable (false);
		jTPtextpane9.setRequestFocusEnabled (false);
		jTPtextpane9.setOpaque (false);
		jTPtextpane9.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint9.anchor = GridBagConstraints.CENTER;
		gridBagConstraint9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint9.gridheight = 1;
		gridBagConstraint9.gridwidth = 1;
		gridBagConstraint9.gridx = 0;
		gridBagConstraint9.gridy = 9;
		gridBagConstraint9.ipadx = 0;
		gridBagConstraint9.ipady = 0;
		gridBagConstraint9.weightx = 0.0;
		gridBagConstraint9.weighty = 0.0;
		gridBagConstraint9.insets.bottom = 0;
		gridBagConstraint9.insets.left = 30;
		gridBagConstraint9.insets.right = 0;
		gridBagConstraint9.insets.top = 0;
		this.getContentPane ().add (jTPtextpane9, gridBagConstraint9);

		GridBagConstraints gridBagConstraint10 = new GridBagConstraints ();
		jTPtextpane10 = new JTextPaneRaya ();
		jTPtextpane10.setFormato (0, false, false, false, false);
		jTPtextpane10.setName ("textpane10");
		jTPtextpane10.setText ("3.- M\u00e1s de 5.000 habitantes");
		jTPtextpane10.setEditable (false);
		jTPtextpane10.setFocusCycleRoot (false);
		jTPtextpane10.setFocusable (false);
		jTPtextpane10.setRequestFocusEnabled (false);
		jTPtextpane10.setOpaque (false);
		jTPtextpane10.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint10.anchor = GridBagConstraints.CENTER;
		gridBagConstraint10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint10.gridheight = 1;
		gridBagConstraint10.gridwidth = 1;
		gridBagConstraint10.gridx = 0;
		gridBagConstraint10.gridy = 10;
		gridBagConstraint10.ipadx = 0;
		gridBagConstraint10.ipady = 0;
		gridBagConstraint10.weightx = 0.0;
		gridBagConstraint10.weighty = 0.0;
		gridBagConstraint10.insets.bottom = 0;
		gridBagConstraint10.insets.left = 30;
		gridBagConstraint10.insets.right = 0;
		gridBagConstraint10.insets.top = 0;
		this.getContentPane ().add (jTPtextpane10, gridBagConstraint10);

		GridBagConstraints gridBagConstraint11 = new GridBagConstraints ();
		jTPtextpane11 = new JTextPaneRaya ();
		jTPtextpane11.setFormato (0, false, true, false, false);
		jTPtextpane11.setName ("textpane11");
		jTPtextpane11.setText ("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
		jTPtextpane11.setEditable (false);
		jTPtextpane11.setFocusCycleRoot (false);
		jTPtextpane11.setFocusable (false);
		jTPtextpane11.setRequestFocusEnabled (false);
		jTPtextpane11.setOpaque (false);
		jTPtextpane11.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint11.anchor = GridBagConstraints.CENTER;
		gridBagConstraint11.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint11.gridheight = 1;
		gridBagConstraint11.gridwidth = 3;
		gridBagConstraint11.gridx = 0;
		gridBagConstraint11.gridy = 11;
		gridBagConstraint11.ipadx = 0;
		gridBagConstraint11.ipady = 0;
		gridBagConstraint11.weightx = 0.0;
		gridBagConstraint11.weighty = 0.0;
		gridBagConstraint11.insets.bottom = 5;
		gridBagConstraint11.insets.left = 10;
		gridBagConstraint11.insets.right = 0;
		gridBagConstraint11.insets.top = 5;
		this.getContentPane ().add (jTPtextpane11, gridBagConstraint11);

		GridBagConstraints gridBagConstraint12 = new GridBagConstraints ();
		jTPtextpane12 = new JTextPaneRaya ();
		jTPtextpane12.setFormato (0, false, false, false, false);
		jTPtextpane12.setName ("textpane12");
		// The last grid row. Top and bottom insets of 20 set it apart as a closing note with no
		// input.
		jTPtextpane12.setText ("Las retenciones por IRPF y pagos fraccionados se reflejan en la p\u00e1gina 14(I)");
		jTPtextpane12.setEditable (false);
		jTPtextpane12.setFocusCycleRoot (false);
		jTPtextpane12.setFocusable (false);
		jTPtextpane12.setRequestFocusEnabled (false);
		jTPtextpane12.setOpaque (false);
		jTPtextpane12.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint12.anchor = GridBagConstraints.CENTER;
		gridBagConstraint12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint12.gridheight = 1;
		gridBagConstraint12.gridwidth = 3;
		gridBagConstraint12.gridx = 0;
		gridBagConstraint12.gridy = 13;
		gridBagConstraint12.ipadx = 0;
		gridBagConstraint12.ipady = 0;
		gridBagConstraint12.weightx = 0.0;
		gridBagConstraint12.weighty = 0.0;
		gridBagConstraint12.insets.bottom = 20;
		gridBagConstraint12.insets.left = 10;
		gridBagConstraint12.insets.right = 0;
		gridBagConstraint12.insets.top = 20;
		this.getContentPane ().add (jTPtextpane12, gridBagConstraint12);

		GridBagConstraints gridBagConstraint13 = new GridBagConstraints ();
		jTPtextpane13 = new JTextPaneRaya ();
		jTPtextpane13.setFormato (0, false, true, false, false);
		jTPtextpane13.setName ("textpane13");
		// The embedded newline makes this label two lines tall. It sits on row 12, above
		// textpane12.
		jTPtextpane13.setText ("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada, \nindique el n\u00famero de d\u00edas en los que la ha ejercido");
		jTPtextpane13.setEditable (false);
		jTPtextpane13.setFocusCycleRoot (false);
		jTPtextpane13.setFocusable (false);
		jTPtextpane13.setRequestFocusEnabled (false);
		jTPtextpane13.setOpaque (false);
		jTPtextpane13.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint13.anchor = GridBagConstraints.WEST;
		gridBagConstraint13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint13.gridheight = 1;
		gridBagConstraint13.gridwidth = 3;
		gridBagConstraint13.gridx = 0;
		gridBagConstraint13.gridy = 12;
		gridBagConstraint13.ipadx = 0;
		gridBagConstraint13.ipady = 0;
		gridBagConstraint13.weightx = 0.0;
		gridBagConstraint13.weighty = 0.0;
		gridBagConstraint13.insets.bottom = 0;
		gridBagConstraint13.insets.left = 10;
		gridBagConstraint13.insets.right = 0;
		gridBagConstraint13.insets.top = 0;
		this.getContentPane ().add (jTPtextpane13, gridBagConstraint13);

		GridBagConstraints gridBagConstraint14 = new GridBagConstraints ();
		// setColumns(3) sets the preferred width to about three characters. fill NONE with a WEST
		// anchor keeps the field at that width inside the column-3 cell.
		jTFTM0 = new JTextField ("");
		jTFTM0.setName ("TM0");
		jTFTM0.setColumns (3);
		jTFTM0.setToolTipText ("Actividad de Temporada: n\u00ba de d\u00edas de ejercicio en 2010");
		jTFTM0.getAccessibleContext ().setAccessibleName ("Actividad de Temporada: n\u00ba de d\u00edas de ejercicio en 2010");
		jTFTM0.getAccessibleContext ().setAccessibleDescription ("Actividad de Temporada: n\u00ba de d\u00edas de ejercicio en 2010");
		gridBagConstraint14.anchor = GridBagConstraints.WEST;
		gridBagConstraint14.fill = GridBagConstraints.NONE;
		gridBagConstraint14.gridheight = 1;
		gridBagConstraint14.gridwidth = 1;
		gridBagConstraint14.gridx = 3;
		gridBagConstraint14.gridy = 0;
		gridBagConstraint14.ipadx = 0;
		gridBagConstraint14.ipady = 0;
		gridBagConstraint14.weightx = 0.0;
		gridBagConstraint14.weighty = 0.0;
		gridBagConstraint14.insets.bottom = 0;
		gridBagConstraint14.insets.left = 0;
		gridBagConstraint14.insets.right = 0;
		gridBagConstraint14.insets.top = 0;
		this.getContentPane ().add (jTFTM0, gridBagConstraint14);

		GridBagConstraints gridBagConstraint15 = new GridBagConstraints ();
		// Four columns, one more than the other fields. Its right inset of 20 also widens the
		// whole of column 3, which every WEST-anchored input shares.
		jTFRL0 = new JTextField ("");
		jTFRL0.setName ("RL0");
		jTFRL0.setColumns (4);
		jTFRL0.setToolTipText ("Nuevas actividades iniciadas a partir de 2009: A\u00f1o de inicio");
		jTFRL0.getAccessibleContext ().setAccessibleName ("Nuevas actividades iniciadas a partir de 2009: A\u00f1o de inicio");
		jTFRL0.getAccessibleContext ().setAccessibleDescription ("Nuevas actividades iniciadas a partir de 2009: A\u00f1o de inicio");
		gridBagConstraint15.anchor = GridBagConstraints.WEST;
		gridBagConstraint15.fill = GridBagConstraints.NONE;
		gridBagConstraint15.gridheight = 1;
		gridBagConstraint15.gridwidth = 1;
		gridBagConstraint15.gridx = 3;
		gridBagConstraint15.gridy = 1;
		gridBagConstraint15.ipadx = 0;
		gridBagConstraint15.ipady = 0;
		gridBagConstraint15.weightx = 0.0;
		gridBagConstraint15.weighty = 0.0;
		gridBagConstraint15.insets.bottom = 0;
		gridBagConstraint15.insets.left = 0;
		gridBagConstraint15.insets.right = 20;
		gridBagConstraint15.insets.top = 0;
		this.getContentPane ().add (jTFRL0, gridBagConstraint15);

		GridBagConstraints gridBagConstraint16 = new GridBagConstraints ();
		// The source of the key listener in initRestComponents. Its text decides whether snCC0 is
		// usable.
		jTFNV0 = new JTextField ("");
		jTFNV0.setName ("NV0");
		jTFNV0.setColumns (3);
		jTFNV0.setToolTipText ("Indique el n\u00famero de veh\u00edculos afectos a la actividad");
		jTFNV0.getAccessibleContext ().setAccessibleName ("Indique el n\u00famero de veh\u00edculos afectos a la actividad");
		jTFNV0.getAccessibleContext ().setAccessibleDescription ("Indique el n\u00famero de veh\u00edculos afectos a la actividad");
		gridBagConstraint16.anchor = GridBagConstraints.WEST;
		gridBagConstraint16.fill = GridBagConstraints.NONE;
		gridBagConstraint16.gridheight = 1;
		gridBagConstraint16.gridwidth = 1;
		gridBagConstraint16.gridx = 3;
		gridBagConstraint16.gridy = 5;
		gridBagConstraint16.ipadx = 0;
		gridBagConstraint16.ipady = 0;
		gridBagConstraint16.weightx = 0.0;
		gridBagConstraint16.weighty = 0.0;
		gridBagConstraint16.insets.bottom = 0;
		gridBagConstraint16.insets.left = 0;
		gridBagConstraint16.insets.right = 0;
		gridBagConstraint16.insets.top = 0;
		this.getContentPane ().add (jTFNV0, gridBagConstraint16);

		GridBagConstraints gridBagConstraint17 = new GridBagConstraints ();
		// Placed on row 9, the middle of the three band rows 8 to 10, beside textpane16 in column
		// 2.
		jTFME0 = new JTextField ("");
		jTFME0.setName ("ME0");
		jTFME0.setColumns (3);
		jTFME0.setToolTipText ("Municipio donde se ejerce la actividad:");
		jTFME0.getAccessibleContext ().setAccessibleName ("Municipio donde se ejerce la actividad:");
		jTFME0.getAccessibleContext ().setAccessibleDescription ("Municipio donde se ejerce la actividad:");
		gridBagConstraint17.anchor = GridBagConstraints.WEST;
		gridBagConstraint17.fill = GridBagConstraints.NONE;
		gridBagConstraint17.gridheight = 1;
		gridBagConstraint17.gridwidth = 1;
		gridBagConstraint17.gridx = 3;
		gridBagConstraint17.gridy = 9;
		gridBagConstraint17.ipadx = 0;
		gridBagConstraint17.ipady = 0;
		gridBagConstraint17.weightx = 0.0;
		gridBagConstraint17.weighty = 0.0;
		gridBagConstraint17.insets.bottom = 0;
		gridBagConstraint17.insets.left = 0;
		gridBagConstraint17.insets.right = 0;
		gridBagConstraint17.insets.top = 0;
		this.getContentPane ().add (jTFME0, gridBagConstraint17);

		GridBagConstraints gridBagConstraint18 = new GridBagConstraints ();
		// Row 11, matching the label textpane11.
		jTFIN1 = new JTextField ("");
		jTFIN1.setName ("IN1");
		jTFIN1.setColumns (3);
		jTFIN1.setToolTipText ("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
		jTFIN1.getAccessibleContext ().setAccessibleName ("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
		jTFIN1.getAccessibleContext ().setAccessibleDescription ("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
		gridBagConstraint18.anchor = GridBagConstraints.WEST;
		gridBagConstraint18.fill = GridBagConstraints.NONE;
		gridBagConstraint18.gridheight = 1;
		gridBagConstraint18.gridwidth = 1;
		gridBagConstraint18.gridx = 3;
		gridBagConstraint18.gridy = 11;
		gridBagConstraint18.ipadx = 0;
		gridBagConstraint18.ipady = 0;
		gridBagConstraint18.weightx = 0.0;
		gridBagConstraint18.weighty = 0.0;
		gridBagConstraint18.insets.bottom = 0;
		gridBagConstraint18.insets.left = 0;
		gridBagConstraint18.insets.right = 0;
		gridBagConstraint18.insets.top = 0;
		this.getContentPane ().add (jTFIN1, gridBagConstraint18);

		GridBagConstraints gridBagConstraint19 = new GridBagConstraints ();
		// Row 3, beside the staff-increase question. Its partida IP0 is one of the three starting
		// values read in the constructor.
		snIP0 = new AEATSinoEdit ();
		snIP0.setName ("IP0");
		snIP0.setToolTipText ("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
		snIP0.getAccessibleContext ().setAccessibleName ("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
		snIP0.getAccessibleContext ().setAccessibleDescription ("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
		gridBagConstraint19.anchor = GridBagConstraints.WEST;
		gridBagConstraint19.fill = GridBagConstraints.NONE;
		gridBagConstraint19.gridheight = 1;
		gridBagConstraint19.gridwidth = 1;
		gridBagConstraint19.gridx = 3;
		gridBagConstraint19.gridy = 3;
		gridBagConstraint19.ipadx = 0;
		gridBagConstraint19.ipady = 0;
		gridBagConstraint19.weightx = 0.0;
		gridBagConstraint19.weighty = 0.0;
		gridBagConstraint19.insets.bottom = 0;
		gridBagConstraint19.insets.left = 0;
		gridBagConstraint19.insets.right = 0;
		gridBagConstraint19.insets.top = 0;
		this.getContentPane ().add (snIP0, gridBagConstraint19);

		GridBagConstraints gridBagConstraint20 = new GridBagConstraints ();
		// Row 4, beside the single-premises question.
		snSL0 = new AEATSinoEdit ();
		snSL0.setName ("SL0");
		snSL0.setToolTipText ("\u00bfEjerce la actividad en un solo local o sin \u00e9l? (S/N)");
		snSL0.getAccessibleContext ().setAccessibleName ("\u00bfEjerce la actividad en un solo local o sin \u00e9l? (S/N)");
		snSL0.getAccessibleContext ().setAccessibleDescription ("\u00bfEjerce la actividad en un solo local o sin \u00e9l? (S/N)");
		gridBagConstraint20.anchor = GridBagConstraints.WEST;
		gridBagConstraint20.fill = GridBagConstraints.NONE;
		gridBagConstraint20.gridheight = 1;
		gridBagConstraint20.gridwidth = 1;
		gridBagConstraint20.gridx = 3;
		gridBagConstraint20.gridy = 4;
		gridBagConstraint20.ipadx = 0;
		gridBagConstraint20.ipady = 0;
		gridBagConstraint20.weightx = 0.0;
		gridBagConstraint20.weighty = 0.0;
		gridBagConstraint20.insets.bottom = 0;
		gridBagConstraint20.insets.left = 0;
		gridBagConstraint20.insets.right = 0;
		gridBagConstraint20.insets.top = 0;
		this.getContentPane ().add (snSL0, gridBagConstraint20);

		GridBagConstraints gridBagConstraint21 = new GridBagConstraints ();
		// Row 6, directly under NV0. The name "CC0" is the same key the listener passes to
		// establecerEstado.
		snCC0 = new AEATSinoEdit ();
		snCC0.setName ("CC0");
		snCC0.setToolTipText ("\u00bfLa capacidad de carga del veh\u00edculo es superior a 1000 Kg.? (S/N)");
		snCC0.getAccessibleContext ().setAccessibleName ("\u00bfLa capacidad de carga del veh\u00edculo es superior a 1000 Kg.? (S/N)");
		snCC0.getAccessibleContext ().setAccessibleDescription ("\u00bfLa capacidad de carga del veh\u00edculo es superior a 1000 Kg.? (S/N)");
		gridBagConstraint21.anchor = GridBagConstraints.WEST;
		gridBagConstraint21.fill = GridBagConstraints.NONE;
		gridBagConstraint21.gridheight = 1;
		gridBagConstraint21.gridwidth = 1;
		gridBagConstraint21.gridx = 3;
		gridBagConstraint21.gridy = 6;
		gridBagConstraint21.ipadx = 0;
		gridBagConstraint21.ipady = 0;
		gridBagConstraint21.weightx = 0.0;
		gridBagConstraint21.weighty = 0.0;
		gridBagConstraint21.insets.bottom = 0;
		gridBagConstraint21.insets.left = 0;
		gridBagConstraint21.insets.right = 0;
		gridBagConstraint21.insets.top = 0;
		this.getContentPane ().add (snCC0, gridBagConstraint21);

		GridBagConstraints gridBagConstraint22 = new GridBagConstraints ();
		// Its partida NDIAS0 is one of the starting values read in the constructor.
		jTFNDIAS0 = new JTextField ("");
		jTFNDIAS0.setName ("NDIAS0");
		jTFNDIAS0.setColumns (3);
		jTFNDIAS0.setToolTipText ("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada,  indique el n\u00famero de d\u00edas en los que la ha ejercido");
		jTFNDIAS0.getAccessibleContext ().setAccessibleName ("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada,  indique el n\u00famero de d\u00edas en los que la ha ejercido");
		jTFNDIAS0.getAccessibleContext ().setAccessibleDescription ("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada,  indique el n\u00famero de d\u00edas en los que la ha ejercido");
		gridBagConstraint22.anchor = GridBagConstraints.WEST;
		gridBagConstraint22.fill = GridBagConstraints.NONE;
		gridBagConstraint22.gridheight = 1;
		gridBagConstraint22.gridwidth = 1;
		gridBagConstraint22.gridx = 3;
		gridBagConstraint22.gridy = 12;
		gridBagConstraint22.ipadx = 0;
		gridBagConstraint22.ipady = 0;
		gridBagConstraint22.weightx = 0.0;
		gridBagConstraint22.weighty = 0.0;
		gridBagConstraint22.insets.bottom = 0;
		gridBagConstraint22.insets.left = 0;
		gridBagConstraint22.insets.right = 0;
		// A top inset of 15 moves the field down within row 12, next to the two-line label
		// textpane13.
		gridBagConstraint22.insets.top = 15;
		this.getContentPane ().add (jTFNDIAS0, gridBagConstraint22);

		GridBagConstraints gridBagConstraint23 = new GridBagConstraints ();
		jTPtextpane15 = new JTextPaneRaya ();
		// Starts with empty text; the image is set later in initRestComponents.
		jTPtextpane15.setFormato (0, false, false, false, true);
		jTPtextpane15.setName ("textpane15");
		jTPtextpane15.setText ("");
		jTPtextpane15.setEditable (false);
		jTPtextpane15.setFocusCycleRoot (false);
		jTPtextpane15.setFocusable (false);
		jTPtextpane15.setRequestFocusEnabled (false);
		jTPtextpane15.setOpaque (false);
		jTPtextpane15.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint23.anchor = GridBagConstraints.WEST;
		gridBagConstraint23.fill = GridBagConstraints.BOTH;
		// gridheight 3 with fill BOTH stretches this pane over rows 8 to 10 in column 1. ipadx 20
		// adds 20 pixels to its width.
		gridBagConstraint23.gridheight = 3;
		gridBagConstraint23.gridwidth = 1;
		gridBagConstraint23.gridx = 1;
		gridBagConstraint23.gridy = 8;
		gridBagConstraint23.ipadx = 20;
		gridBagConstraint23.ipady = 0;
		gridBagConstraint23.weightx = 0.0;
		gridBagConstraint23.weighty = 0.0;
		gridBagConstraint23.insets.bottom = 0;
		gridBagConstraint23.insets.left = 0;
		gridBagConstraint23.insets.right = 0;
		gridBagConstraint23.insets.top = 0;
		this.getContentPane ().add (jTPtextpane15, gridBagConstraint23);

		GridBagConstraints gridBagConstraint24 = new GridBagConstraints ();
		// An empty pane in column 2 of row 9, between the image column and ME0.
		jTPtextpane16 = new JTextPaneRaya ();
		jTPtextpane16.setFormato (0, false, true, false, false);
		jTPtextpane16.setName ("textpane16");
		jTPtextpane16.setText ("");
		jTPtextpane16.setEditable (false);
		jTPtextpane16.setFocusCycleRoot (false);
		jTPtextpane16.setFocusable (false);
		jTPtextpane16.setRequestFocusEnabled (false);
		jTPtextpane16.setOpaque (false);
		jTPtextpane16.setVerifyInputWhenFocusTarget (false);
		gridBagConstraint24.anchor = GridBagConstraints.WEST;
		gridBagConstraint24.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraint24.gridheight = 1;
		gridBagConstraint24.gridwidth = 1;
		gridBagConstraint24.gridx = 2;
		gridBagConstraint24.gridy = 9;
		gridBagConstraint24.ipadx = 0;
		gridBagConstraint24.ipady = 0;
		gridBagConstraint24.weightx = 0.0;
		gridBagConstraint24.weighty = 0.0;
		gridBagConstraint24.insets.bottom = 0;
		gridBagConstraint24.insets.left = 0;
		gridBagConstraint24.insets.right = 0;
		gridBagConstraint24.insets.top = 0;
		this.getContentPane ().add (jTPtextpane16, gridBagConstraint24);
	}

	/**
	 * Loading is entirely up to the component list. This method returns its result unchanged.
	 */
	@Override
	public final boolean cargar ()
	{
		int indice = 1;


		return mlComponentes.cargar ();
	}

	/**
	 * An empty body, so the call from puedoSalir after a failed check moves no focus.
	 */
	@Override
	public final void setInitialFocus ()
	{}

	/**
	 * Returns the component list's root value unchanged.
	 */
	public final String raiz ()
	{
		return mlComponentes.raiz ();
	}

	/**
	 * Returns the component list's error flag unchanged.
	 */
	public boolean getError ()
	{
		return mlComponentes.getError ();
	}

	/**
	 * Returns the component list's content flag unchanged.
	 */
	public boolean tieneContenido ()
	{
		return mlComponentes.tieneContenido ();
	}

	/**
	 * Validates against the values captured at construction, not against re-read partidas. The
	 * arguments are passed as false, then IP0, NDIAS0, TM0, the reverse of the order they were
	 * read in. Any change here must keep that order in line with validaMira01's parameters.
	 */
	public boolean puedoSalir ()
	{
		boolean bretorno = ValidacionesE.validaMira01 (false, dIP0ini, dNDIAS0ini, dTM0ini);


		// Runs only on a failed check, before the false result goes back to the caller.
		if (bretorno == false)
		{
			setInitialFocus ();
		}

		return bretorno;
	}

	/**
	 * Returns false, with nothing changed, when validation fails. Only a dialog that passes
	 * puedoSalir reaches the flag reset and the calculation.
	 */
	public boolean accionAceptar ()
	{
		if (puedoSalir ())
		{
			// The static close-cross flag on JDlgContenedorDlg is cleared only when it is set.
			// Clearing happens before the calculation runs.
			if (JDlgContenedorDlg.getsePulsoAspaDeCerrar ())
			{
				JDlgContenedorDlg.setsePulsoAspaDeCerrar (false);
			}

			// Runs only after a successful check, so the calculation never sees values that failed
			// validation.
			CalculosE4.calculosE4 ("false");

			return true;
		}
		else
		{
			return false;
		}
	}

	public void accionAyuda ()
	{}

	public void accionCalculadora ()
	{}

	/**
	 * Does not call puedoSalir. Cancelling always succeeds once restaurarValoresIniciales returns.
	 */
	public boolean accionCancelarValidando ()
	{
		restaurarValoresIniciales ();

		return true;
	}

	public void accionConsulta ()
	{}

	/**
	 * This dialog has no result to hand back, so it always returns null.
	 */
	@Override
	public String devolucion ()
	{
		return null;
	}

	/**
	 * Parameters passed in are ignored, so setting one changes nothing about this dialog.
	 */
	@Override
	public void setParametro (String snombre, Object oval)
	{}
}
