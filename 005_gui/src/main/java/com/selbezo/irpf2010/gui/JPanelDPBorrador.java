/*
 * Builds a Swing form section for requesting a tax draft or fiscal data. It has nine checkboxes on
 * a six-column GridBagLayout: a request row and an Internet-access row with one checkbox each for
 * first declarant, spouse, child 1 and child 2, plus one checkbox asking for separate delivery to
 * each spouse. The constructor runs initComponents, which creates every text pane, checkbox and
 * spacer label, adds them all to this panel, and then sets the panel size. establecerAyuda has to
 * be called afterwards, because it reads the checkbox fields that initComponents fills. Loading,
 * the error flag, the root and the content check are all delegated to the AEATListaConMotor held
 * in mlComponentes.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public final class JPanelDPBorrador extends JPanel
		implements AEATcontenedores {

	/**
	 * JPanel is Serializable, so a fixed serialVersionUID is kept. Changing it makes instances
	 * serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Created eagerly, one per panel, and never reassigned in this class. cargar, raiz, getError
	 * and tieneContenido all answer from it, so their results depend wholly on its state and not
	 * on the checkboxes directly.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Intro pane placed at the top-left. It spans columns 0-1 and rows 0-1, so it sits beside both
	 * the first header row and the first checkbox row.
	 */
	private JTextPaneRaya jTPtextpane0;
	/**
	 * Request checkbox for the first declarant, at grid cell (2,1). jCHBORRC, jCHBORRH1 and
	 * jCHBORRH2 continue the same row in columns 3, 4 and 5.
	 */
	private JCheckBox jCHBORRD;
	/**
	 * jTPtextpane3 to jTPtextpane6 are the row-0 column headers above the four request checkboxes,
	 * in the same left-to-right order.
	 */
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane6;
	private JCheckBox jCHBORRC;
	private JCheckBox jCHBORRH1;
	private JCheckBox jCHBORRH2;
	/**
	 * Explanation shown next to jCHBORRIND in row 2. Its follow-up note, jTPtextpane9, takes the
	 * whole of row 3.
	 */
	private JTextPaneRaya jTPtextpane7;
	private JTextPaneRaya jTPtextpane9;
	/**
	 * The single separate-delivery checkbox. It belongs to the form as a whole rather than to one
	 * person, and sits at column 1 of row 2.
	 */
	private JCheckBox jCHBORRIND;
	/**
	 * Blank labels whose only job is to pad column widths in row 5; they carry no data.
	 */
	private JLabel jLBlabel0;
	private JLabel jLBlabel1;
	private JLabel jLBlabel2;
	private JLabel jLBlabel3;
	/**
	 * Intro pane for the second block. It spans columns 0-1 across rows 4-5.
	 */
	private JTextPaneRaya jTPtextpane10;
	/**
	 * Internet-access checkboxes, one per person, placed in row 5 at columns 2 to 5 under the
	 * row-4 headers.
	 */
	private JCheckBox jCHBORRDATD;
	private JCheckBox jCHBORRDATC;
	private JCheckBox jCHBORRDATH1;
	private JCheckBox jCHBORRDATH2;
	/**
	 * jTPtextpane11 to jTPtextpane14 repeat the four header texts for the second block, in row 4.
	 */
	private JTextPaneRaya jTPtextpane11;
	private JTextPaneRaya jTPtextpane12;
	private JTextPaneRaya jTPtextpane13;
	private JTextPaneRaya jTPtextpane14;


	
	
	
	/**
	 * Crea una nueva instancia de <code>JPanelDPBorrador</code>.
	 */
	public JPanelDPBorrador() {
		// Must run before anything touches the component fields. The method is public and never
		// removes what it added, so a second call would put a second full set of components on the
		// panel and point the fields at the new ones.
		initComponents();
		
		// Sets only the current bounds. Once the panel sits in a container whose layout manager
		// sizes its children, that manager replaces 783 by 420 at the next layout pass.
		setSize(783, 420);
	}


	/**
	 * Gives all nine checkboxes the same help topic, looked up under the key "datosadicionales2"
	 * and stored as their "HELPTOPIC" client property, then hands the panel to
	 * AEATHerramientas.initHelp. The constructor does not call this method, so its owner must. If
	 * it runs before initComponents, jCHBORRDATD is still null and the very first statement fails.
	 */
	public void establecerAyuda() {
		
		// Any RuntimeException in the block stops the remaining steps. Examples are a
		// NullPointerException from a checkbox not yet created, or a failure in the key lookup.
		// Checkboxes handled before the failure keep their property, later ones get none, and
		// initHelp is skipped.
		try {

			/*Situamos la ayuda para cada uno de los componentes sobre los que
			 * se quiera ofrecer informacion.
			 */
			jCHBORRDATD.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			// The lookup is repeated for each checkbox instead of being stored once. Every
			// checkbox receives the same string, so a change of key has to be made on all nine
			// lines.
			jCHBORRDATC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			jCHBORRD.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			jCHBORRC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			jCHBORRH1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			jCHBORRH2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			jCHBORRIND.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			jCHBORRDATH2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));
			jCHBORRDATH1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("datosadicionales2"));

			// Called last, after every putClientProperty above has succeeded. If any of them
			// throws, this call never happens.
			AEATHerramientas.initHelp(this);
			
		}
		catch (RuntimeException re) {
			// The exception is logged at fatal level with its stack trace and is not rethrown. The
			// caller gets no sign of failure, and the panel stays usable with its help settings
			// incomplete.
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", re);
		}
		
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	public void initComponents() {

		// The component name and the six client properties below are stored as plain strings ("6",
		// "5", "false", "true", "4", "10"). Nothing in this class reads them back, so their
		// meaning lies with whatever code queries this panel under these keys.
		setName("JPanelBorrador@JPanelDPBorrador");
		putClientProperty("tamx", "6");
		putClientProperty("tamy", "5");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("indLabel", "4");
		putClientProperty("indText", "10");
		
		// The border is created with an empty title, installed, and only then given its title.
		// setBorder keeps a reference to this same TitledBorder object, so the later setTitle
		// still shows on the panel.
		TitledBorder aTitledBorder0 = new TitledBorder("");
		setBorder(aTitledBorder0);
		aTitledBorder0.setTitle("Solicitud de borrador / datos fiscales");
		// The grid uses columns 0 to 5 and rows 0 to 5. Every constraint in this method sets
		// weightx and weighty to 0, so no cell receives extra space. When the panel is larger than
		// the grid, the whole grid stays centered and the spare space lies around it.
		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints3;
		gridBagConstraints3 = new GridBagConstraints();
		// Each display block below follows one pattern. A JTextPaneRaya gets fixed text and is
		// made non-editable, non-focusable and transparent, then is added with its own fresh
		// GridBagConstraints. GridBagLayout clones the constraints at add time, so each block's
		// settings stay separate.
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane0");
		// The embedded line breaks split the intro into three lines. They decide where the text
		// breaks instead of leaving that to the pane.
		jTPtextpane0.setText("Solicitud del borrador de declaración y, en su defecto, \n" +
				"de los datos fiscales del ejercicio 2011.\n" +
				"Marque la casilla de los contribuyentes que solicitan este servicio:");
		// Non-editable and excluded from focus, like every text pane and label here. Keyboard
		// traversal therefore moves only between the nine checkboxes.
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		// Transparent, so the panel's background shows behind the text instead of the pane's own
		// fill.
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.weightx = 0.0;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.gridx = 0;
		// gridwidth 2 and gridheight 2, starting at (0,0), make this pane cover columns 0-1 in
		// rows 0 and 1. That is why the headers start at column 2 and the request checkboxes sit
		// directly below them in row 1.
		gridBagConstraints3.gridwidth = 2;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.gridheight = 2;
		gridBagConstraints3.insets.top = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.bottom = 0;
		// A 10-pixel right inset keeps the intro text away from the first checkbox column.
		gridBagConstraints3.insets.right = 10;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		this.add(jTPtextpane0, gridBagConstraints3);

		GridBagConstraints gridBagConstraints5;
		gridBagConstraints5 = new GridBagConstraints();
		// The box has empty text; its visible caption is the header pane above it in column 2. The
		// tooltip and accessible name carry the full question for mouse and screen-reader users.
		jCHBORRD = new JCheckBox("");
		jCHBORRD.setName("BORR_D");
		// The same sentence goes into the tooltip, the accessible name and the accessible
		// description. Changing the wording means editing all three strings.
		jCHBORRD.setToolTipText("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Declarante");
		jCHBORRD.getAccessibleContext().setAccessibleName("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Declarante");
		jCHBORRD.getAccessibleContext().setAccessibleDescription("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Declarante");
		// A SOUTH anchor with fill NONE keeps the checkbox at its natural size, pinned to the
		// bottom edge of its cell.
		gridBagConstraints5.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
		gridBagConstraints5.weightx = 0.0;
		gridBagConstraints5.weighty = 0.0;
		// Column 2 belongs to the first declarant in both blocks. The spouse, child 1 and child 2
		// follow in columns 3, 4 and 5.
		gridBagConstraints5.gridx = 2;
		gridBagConstraints5.gridwidth = 1;
		gridBagConstraints5.gridy = 1;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.insets.top = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.right = 0;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		this.add(jCHBORRD, gridBagConstraints5);

		GridBagConstraints gridBagConstraints7;
		gridBagConstraints7 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		// The leading spaces and the line break put the header on two centered-looking lines.
		// jTPtextpane11 in row 4 uses exactly the same text.
		jTPtextpane3.setText("  Primer \n Declarante");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints7.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		// Row 0, column 2 places this header directly above jCHBORRD. The SOUTH anchor brings its
		// text down onto the checkbox.
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridy = 0;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.insets.top = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		this.add(jTPtextpane3, gridBagConstraints7);

		GridBagConstraints gridBagConstraints9;
		gridBagConstraints9 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Cónyuge");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints9.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints9.fill = GridBagConstraints.NONE;
		gridBagConstraints9.weightx = 0.0;
		gridBagConstraints9.weighty = 0.0;
		// Spouse header at (3,0), above jCHBORRC at (3,1).
		gridBagConstraints9.gridx = 3;
		gridBagConstraints9.gridwidth = 1;
		gridBagConstraints9.gridy = 0;
		gridBagConstraints9.gridheight = 1;
		gridBagConstraints9.insets.top = 0;
		gridBagConstraints9.insets.left = 0;
		gridBagConstraints9.insets.bottom = 0;
		gridBagConstraints9.insets.right = 0;
		gridBagConstraints9.ipadx = 0;
		gridBagConstraints9.ipady = 0;
		this.add(jTPtextpane4, gridBagConstraints9);

		GridBagConstraints gridBagConstraints11;
		gridBagConstraints11 = new GridBagConstraints();
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("Hijo 1");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints11.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints11.fill = GridBagConstraints.NONE;
		gridBagConstraints11.weightx = 0.0;
		gridBagConstraints11.weighty = 0.0;
		// Child 1 header at (4,0), above jCHBORRH1 at (4,1).
		gridBagConstraints11.gridx = 4;
		gridBagConstraints11.gridwidth = 1;
		gridBagConstraints11.gridy = 0;
		gridBagConstraints11.gridheight = 1;
		gridBagConstraints11.insets.top = 0;
		gridBagConstraints11.insets.left = 0;
		gridBagConstraints11.insets.bottom = 0;
		gridBagConstraints11.insets.right = 0;
		gridBagConstraints11.ipadx = 0;
		gridBagConstraints11.ipady = 0;
		this.add(jTPtextpane5, gridBagConstraints11);

		GridBagConstraints gridBagConstraints13;
		gridBagConstraints13 = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Hijo 2");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints13.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints13.fill = GridBagConstraints.NONE;
		gridBagConstraints13.weightx = 0.0;
		gridBagConstraints13.weighty = 0.0;
		// Child 2 header at (5,0), above jCHBORRH2 at (5,1). Column 5 is the last column of the
		// grid.
		gridBagConstraints13.gridx = 5;
		gridBagConstraints13.gridwidth = 1;
		gridBagConstraints13.gridy = 0;
		gridBagConstraints13.gridheight = 1;
		gridBagConstraints13.insets.top = 0;
		gridBagConstraints13.insets.left = 0;
		gridBagConstraints13.insets.bottom = 0;
		gridBagConstraints13.insets.right = 0;
		gridBagConstraints13.ipadx = 0;
		gridBagConstraints13.ipady = 0;
		this.add(jTPtextpane6, gridBagConstraints13);

		GridBagConstraints gridBagConstraints15;
		gridBagConstraints15 = new GridBagConstraints();
		jCHBORRC = new JCheckBox("");
		jCHBORRC.setName("BORR_C");
		jCHBORRC.setToolTipText("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Cónyuge");
		jCHBORRC.getAccessibleContext().setAccessibleName("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Cónyuge");
		jCHBORRC.getAccessibleContext().setAccessibleDescription("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Cónyuge");
		gridBagConstraints15.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints15.fill = GridBagConstraints.NONE;
		gridBagConstraints15.weightx = 0.0;
		gridBagConstraints15.weighty = 0.0;
		// Spouse request checkbox, at column 3 so it lines up under the "Cónyuge" header.
		gridBagConstraints15.gridx = 3;
		gridBagConstraints15.gridwidth = 1;
		gridBagConstraints15.gridy = 1;
		gridBagConstraints15.gridheight = 1;
		gridBagConstraints15.insets.top = 0;
		gridBagConstraints15.insets.left = 0;
		gridBagConstraints15.insets.bottom = 0;
		gridBagConstraints15.insets.right = 0;
		gridBagConstraints15.ipadx = 0;
		gridBagConstraints15.ipady = 0;
		this.add(jCHBORRC, gridBagConstraints15);

		GridBagConstraints gridBagConstraints17;
		gridBagConstraints17 = new GridBagConstraints();
		jCHBORRH1 = new JCheckBox("");
		jCHBORRH1.setName("BORR_H1");
		jCHBORRH1.setToolTipText("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Hijo 1");
		jCHBORRH1.getAccessibleContext().setAccessibleName("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Hijo 1");
		jCHBORRH1.getAccessibleContext().setAccessibleDescription("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Hijo 1");
		gridBagConstraints17.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints17.fill = GridBagConstraints.NONE;
		gridBagConstraints17.weightx = 0.0;
		gridBagConstraints17.weighty = 0.0;
		// Child 1 request checkbox, at column 4.
		gridBagConstraints17.gridx = 4;
		gridBagConstraints17.gridwidth = 1;
		gridBagConstraints17.gridy = 1;
		gridBagConstraints17.gridheight = 1;
		gridBagConstraints17.insets.top = 0;
		gridBagConstraints17.insets.left = 0;
		gridBagConstraints17.insets.bottom = 0;
		gridBagConstraints17.insets.right = 0;
		gridBagConstraints17.ipadx = 0;
		gridBagConstraints17.ipady = 0;
		this.add(jCHBORRH1, gridBagConstraints17);

		GridBagConstraints gridBagConstraints19;
		gridBagConstraints19 = new GridBagConstraints();
		jCHBORRH2 = new JCheckBox("");
		jCHBORRH2.setName("BORR_H2");
		jCHBORRH2.setToolTipText("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Hijo 2");
		jCHBORRH2.getAccessibleContext().setAccessibleName("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Hijo 2");
		jCHBORRH2.getAccessibleContext().setAccessibleDescription("Solicitud del borrador de declaración y, en su defecto, de los datos fiscales del ejercicio 2011: Hijo 2");
		gridBagConstraints19.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints19.fill = GridBagConstraints.NONE;
		gridBagConstraints19.weightx = 0.0;
		gridBagConstraints19.weighty = 0.0;
		// Child 2 request checkbox, at column 5.
		gridBagConstraints19.gridx = 5;
		gridBagConstraints19.gridwidth = 1;
		gridBagConstraints19.gridy = 1;
		gridBagConstraints19.gridheight = 1;
		gridBagConstraints19.insets.top = 0;
		gridBagConstraints19.insets.left = 0;
		gridBagConstraints19.insets.bottom = 0;
		gridBagConstraints19.insets.right = 0;
		gridBagConstraints19.ipadx = 0;
		gridBagConstraints19.ipady = 0;
		this.add(jCHBORRH2, gridBagConstraints19);

		GridBagConstraints gridBagConstraints21;
		gridBagConstraints21 = new GridBagConstraints();
		jTPtextpane7 = new JTextPaneRaya();
		jTPtextpane7.setFormato(0, false, false);
		jTPtextpane7.setName("textpane7");
		// Two explicit lines. The pane takes only column 0 of row 2, leaving column 1 for
		// jCHBORRIND, unlike the request rows where the checkboxes start at column 2.
		jTPtextpane7.setText("Si, en caso de matrimonio, desea que el envío del borrador y/o de los datos fiscales\n" +
				"sea individualizado a cada uno de los cónyuges marque adicionalmente esta casilla");
		jTPtextpane7.setEditable(false);
		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints21.anchor = GridBagConstraints.WEST;
		gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints21.weightx = 0.0;
		gridBagConstraints21.weighty = 0.0;
		gridBagConstraints21.gridx = 0;
		gridBagConstraints21.gridwidth = 1;
		gridBagConstraints21.gridy = 2;
		gridBagConstraints21.gridheight = 1;
		// A 5-pixel top inset separates this row from the request checkboxes above.
		gridBagConstraints21.insets.top = 5;
		gridBagConstraints21.insets.left = 0;
		gridBagConstraints21.insets.bottom = 0;
		gridBagConstraints21.insets.right = 0;
		gridBagConstraints21.ipadx = 0;
		gridBagConstraints21.ipady = 0;
		this.add(jTPtextpane7, gridBagConstraints21);

		GridBagConstraints gridBagConstraints23;
		gridBagConstraints23 = new GridBagConstraints();
		// Start of the second block. It mirrors the first: an intro spanning columns 0-1 over two
		// rows, headers in row 4 and checkboxes in row 5.
		jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0, false, false);
		jTPtextpane10.setName("textpane10");
		jTPtextpane10.setText("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales\n" +
				"del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla\n" +
				"(En este caso, la Agencia Tributaria no enviará dichos documentos por correo ordinario y el/los\n" +
				"contribuyente/s podrá/n acceder a los mismos en la página de Agencia Tributaria\nen Internet: www.agenciatributaria.es)");
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);
		jTPtextpane10.setFocusable(false);
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.gridx = 0;
		// gridwidth 2 and gridheight 2 from (0,4) cover columns 0-1 in rows 4-5. The pane
		// therefore faces both its header row and the Internet-access checkboxes.
		gridBagConstraints23.gridwidth = 2;
		gridBagConstraints23.gridy = 4;
		gridBagConstraints23.gridheight = 2;
		// A 10-pixel top inset, larger than the 5 used elsewhere, sets the second block apart from
		// the note in row 3.
		gridBagConstraints23.insets.top = 10;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.right = 10;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		this.add(jTPtextpane10, gridBagConstraints23);

		GridBagConstraints gridBagConstraints25;
		gridBagConstraints25 = new GridBagConstraints();
		// Same text as jTPtextpane3, placed in row 4 so it heads the Internet-access checkbox at
		// (2,5).
		jTPtextpane11 = new JTextPaneRaya();
		jTPtextpane11.setFormato(0, false, false);
		jTPtextpane11.setName("textpane11");
		jTPtextpane11.setText("  Primer \n Declarante");
		jTPtextpane11.setEditable(false);
		jTPtextpane11.setFocusCycleRoot(false);
		jTPtextpane11.setFocusable(false);
		jTPtextpane11.setRequestFocusEnabled(false);
		jTPtextpane11.setOpaque(false);
		jTPtextpane11.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints25.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints25.fill = GridBagConstraints.NONE;
		gridBagConstraints25.weightx = 0.0;
		gridBagConstraints25.weighty = 0.0;
		gridBagConstraints25.gridx = 2;
		gridBagConstraints25.gridwidth = 1;
		gridBagConstraints25.gridy = 4;
		gridBagConstraints25.gridheight = 1;
		// The 5-pixel top inset on each row-4 header matches the one on the block's intro pane.
		gridBagConstraints25.insets.top = 5;
		gridBagConstraints25.insets.left = 0;
		gridBagConstraints25.insets.bottom = 0;
		gridBagConstraints25.insets.right = 0;
		gridBagConstraints25.ipadx = 0;
		gridBagConstraints25.ipady = 0;
		this.add(jTPtextpane11, gridBagConstraints25);

		GridBagConstraints gridBagConstraints27;
		gridBagConstraints27 = new GridBagConstraints();
		jTPtextpane12 = new JTextPaneRaya();
		jTPtextpane12.setFormato(0, false, false);
		jTPtextpane12.setName("textpane12");
		jTPtextpane12.setText("Cónyuge");
		jTPtextpane12.setEditable(false);
		jTPtextpane12.setFocusCycleRoot(false);
		jTPtextpane12.setFocusable(false);
		jTPtextpane12.setRequestFocusEnabled(false);
		jTPtextpane12.setOpaque(false);
		jTPtextpane12.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints27.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints27.fill = GridBagConstraints.NONE;
		gridBagConstraints27.weightx = 0.0;
		gridBagConstraints27.weighty = 0.0;
		gridBagConstraints27.gridx = 3;
		gridBagConstraints27.gridwidth = 1;
		gridBagConstraints27.gridy = 4;
		gridBagConstraints27.gridheight = 1;
		gridBagConstraints27.insets.top = 5;
		gridBagConstraints27.insets.left = 0;
		gridBagConstraints27.insets.bottom = 0;
		gridBagConstraints27.insets.right = 0;
		gridBagConstraints27.ipadx = 0;
		gridBagConstraints27.ipady = 0;
		this.add(jTPtextpane12, gridBagConstraints27);

		GridBagConstraints gridBagConstraints29;
		gridBagConstraints29 = new GridBagConstraints();
		jTPtextpane13 = new JTextPaneRaya();
		jTPtextpane13.setFormato(0, false, false);
		jTPtextpane13.setName("textpane13");
		jTPtextpane13.setText("Hijo 1");
		jTPtextpane13.setEditable(false);
		jTPtextpane13.setFocusCycleRoot(false);
		jTPtextpane13.setFocusable(false);
		jTPtextpane13.setRequestFocusEnabled(false);
		jTPtextpane13.setOpaque(false);
		jTPtextpane13.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints29.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints29.fill = GridBagConstraints.NONE;
		gridBagConstraints29.weightx = 0.0;
		gridBagConstraints29.weighty = 0.0;
		gridBagConstraints29.gridx = 4;
		gridBagConstraints29.gridwidth = 1;
		gridBagConstraints29.gridy = 4;
		gridBagConstraints29.gridheight = 1;
		gridBagConstraints29.insets.top = 5;
		gridBagConstraints29.insets.left = 0;
		gridBagConstraints29.insets.bottom = 0;
		gridBagConstraints29.insets.right = 0;
		gridBagConstraints29.ipadx = 0;
		gridBagConstraints29.ipady = 0;
		this.add(jTPtextpane13, gridBagConstraints29);

		GridBagConstraints gridBagConstraints31;
		gridBagConstraints31 = new GridBagConstraints();
		jTPtextpane14 = new JTextPaneRaya();
		jTPtextpane14.setFormato(0, false, false);
		jTPtextpane14.setName("textpane14");
		jTPtextpane14.setText("Hijo 2");
		jTPtextpane14.setEditable(false);
		jTPtextpane14.setFocusCycleRoot(false);
		jTPtextpane14.setFocusable(false);
		jTPtextpane14.setRequestFocusEnabled(false);
		jTPtextpane14.setOpaque(false);
		jTPtextpane14.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints31.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints31.fill = GridBagConstraints.NONE;
		gridBagConstraints31.weightx = 0.0;
		gridBagConstraints31.weighty = 0.0;
		gridBagConstraints31.gridx = 5;
		gridBagConstraints31.gridwidth = 1;
		gridBagConstraints31.gridy = 4;
		gridBagConstraints31.gridheight = 1;
		gridBagConstraints31.insets.top = 5;
		gridBagConstraints31.insets.left = 0;
		gridBagConstraints31.insets.bottom = 0;
		gridBagConstraints31.insets.right = 0;
		gridBagConstraints31.ipadx = 0;
		gridBagConstraints31.ipady = 0;
		this.add(jTPtextpane14, gridBagConstraints31);

		GridBagConstraints gridBagConstraints33;
		gridBagConstraints33 = new GridBagConstraints();
		// Internet-access checkbox for the first declarant. As in the request row, its caption
		// comes from the header above it, and the full question lives in the tooltip and
		// accessible text.
		jCHBORRDATD = new JCheckBox("");
		jCHBORRDATD.setName("BORRDAT_D");
		jCHBORRDATD.setToolTipText("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla: Declarante ");
		jCHBORRDATD.getAccessibleContext().setAccessibleName("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla: Declarante ");
		jCHBORRDATD.getAccessibleContext().setAccessibleDescription("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla: Declarante ");
		gridBagConstraints33.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints33.fill = GridBagConstraints.NONE;
		gridBagConstraints33.weightx = 0.0;
		gridBagConstraints33.weighty = 0.0;
		// Cell (2,5), directly below jTPtextpane11. The other three Internet-access boxes follow
		// at columns 3, 4 and 5 of row 5.
		gridBagConstraints33.gridx = 2;
		gridBagConstraints33.gridwidth = 1;
		gridBagConstraints33.gridy = 5;
		gridBagConstraints33.gridheight = 1;
		gridBagConstraints33.insets.top = 0;
		gridBagConstraints33.insets.left = 0;
		gridBagConstraints33.insets.bottom = 0;
		gridBagConstraints33.insets.right = 0;
		gridBagConstraints33.ipadx = 0;
		gridBagConstraints33.ipady = 0;
		this.add(jCHBORRDATD, gridBagConstraints33);

		GridBagConstraints gridBagConstraints35;
		gridBagConstraints35 = new GridBagConstraints();
		jCHBORRDATC = new JCheckBox("");
		jCHBORRDATC.setName("BORRDAT_C");
		jCHBORRDATC.setToolTipText("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Cónyuge");
		jCHBORRDATC.getAccessibleContext().setAccessibleName("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Cónyuge");
		jCHBORRDATC.getAccessibleContext().setAccessibleDescription("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Cónyuge");
		gridBagConstraints35.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints35.fill = GridBagConstraints.NONE;
		gridBagConstraints35.weightx = 0.0;
		gridBagConstraints35.weighty = 0.0;
		// Spouse Internet-access checkbox, at column 3 under the row-4 "Cónyuge" header.
		gridBagConstraints35.gridx = 3;
		gridBagConstraints35.gridwidth = 1;
		gridBagConstraints35.gridy = 5;
		gridBagConstraints35.gridheight = 1;
		gridBagConstraints35.insets.top = 0;
		gridBagConstraints35.insets.left = 0;
		gridBagConstraints35.insets.bottom = 0;
		gridBagConstraints35.insets.right = 0;
		gridBagConstraints35.ipadx = 0;
		gridBagConstraints35.ipady = 0;
		this.add(jCHBORRDATC, gridBagConstraints35);

		GridBagConstraints gridBagConstraints37;
		gridBagConstraints37 = new GridBagConstraints();
		jCHBORRDATH1 = new JCheckBox("");
		jCHBORRDATH1.setName("BORRDAT_H1");
		jCHBORRDATH1.setToolTipText("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Hijo 1");
		jCHBORRDATH1.getAccessibleContext().setAccessibleName("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Hijo 1");
		jCHBORRDATH1.getAccessibleContext().setAccessibleDescription("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Hijo 1");
		gridBagConstraints37.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints37.fill = GridBagConstraints.NONE;
		gridBagConstraints37.weightx = 0.0;
		gridBagConstraints37.weighty = 0.0;
		// Child 1 Internet-access checkbox, at column 4.
		gridBagConstraints37.gridx = 4;
		gridBagConstraints37.gridwidth = 1;
		gridBagConstraints37.gridy = 5;
		gridBagConstraints37.gridheight = 1;
		gridBagConstraints37.insets.top = 0;
		gridBagConstraints37.insets.left = 0;
		gridBagConstraints37.insets.bottom = 0;
		gridBagConstraints37.insets.right = 0;
		gridBagConstraints37.ipadx = 0;
		gridBagConstraints37.ipady = 0;
		this.add(jCHBORRDATH1, gridBagConstraints37);

		GridBagConstraints gridBagConstraints39;
		gridBagConstraints39 = new GridBagConstraints();
		jCHBORRDATH2 = new JCheckBox("");
		jCHBORRDATH2.setName("BORRDAT_H2");
		jCHBORRDATH2.setToolTipText("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Hijo 2");
		jCHBORRDATH2.getAccessibleContext().setAccessibleName("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Hijo 2");
		jCHBORRDATH2.getAccessibleContext().setAccessibleDescription("Si desea/n que la Agencia Tributaria ponga a su disposición el borrador o los datos fiscales del ejercicio 2011 a través de su página en Internet, marque con una \"X\" esta casilla : Hijo 2");
		gridBagConstraints39.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints39.fill = GridBagConstraints.NONE;
		gridBagConstraints39.weightx = 0.0;
		gridBagConstraints39.weighty = 0.0;
		// Child 2 Internet-access checkbox, at column 5.
		gridBagConstraints39.gridx = 5;
		gridBagConstraints39.gridwidth = 1;
		gridBagConstraints39.gridy = 5;
		gridBagConstraints39.gridheight = 1;
		gridBagConstraints39.insets.top = 0;
		gridBagConstraints39.insets.left = 0;
		gridBagConstraints39.insets.bottom = 0;
		gridBagConstraints39.insets.right = 0;
		gridBagConstraints39.ipadx = 0;
		gridBagConstraints39.ipady = 0;
		this.add(jCHBORRDATH2, gridBagConstraints39);

		GridBagConstraints gridBagConstraints41;
		gridBagConstraints41 = new GridBagConstraints();
		// Created after the row-5 checkboxes but placed in row 3. GridBagLayout positions
		// components by gridx and gridy, not by the order of the add calls.
		jTPtextpane9 = new JTextPaneRaya();
		jTPtextpane9.setFormato(0, false, false);
		jTPtextpane9.setName("textpane9");
		// The explanatory note is wrapped into two lines by its embedded line break.
		jTPtextpane9.setText("(En este caso la Agencia Tributaria enviará  por separado a cada cónyuge el borrador de su declaración, necesariamente en régimen\n" +
				"de tributación individual, y/o los datos fiscales que individualmente correspondan)");
		jTPtextpane9.setEditable(false);
		jTPtextpane9.setFocusCycleRoot(false);
		jTPtextpane9.setFocusable(false);
		jTPtextpane9.setRequestFocusEnabled(false);
		jTPtextpane9.setOpaque(false);
		jTPtextpane9.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints41.anchor = GridBagConstraints.WEST;
		gridBagConstraints41.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints41.weightx = 0.0;
		gridBagConstraints41.weighty = 0.0;
		gridBagConstraints41.gridx = 0;
		// gridwidth 6 spans columns 0 to 5, the full grid width, so this is the only component in
		// row 3.
		gridBagConstraints41.gridwidth = 6;
		gridBagConstraints41.gridy = 3;
		gridBagConstraints41.gridheight = 1;
		gridBagConstraints41.insets.top = 5;
		gridBagConstraints41.insets.left = 0;
		gridBagConstraints41.insets.bottom = 0;
		gridBagConstraints41.insets.right = 0;
		gridBagConstraints41.ipadx = 0;
		gridBagConstraints41.ipady = 0;
		this.add(jTPtextpane9, gridBagConstraints41);

		GridBagConstraints gridBagConstraints43;
		gridBagConstraints43 = new GridBagConstraints();
		// Separate-delivery checkbox. It is created near the end yet placed at (1,2), right of
		// jTPtextpane7, because placement depends only on the constraints.
		jCHBORRIND = new JCheckBox("");
		jCHBORRIND.setName("BORRIND");
		jCHBORRIND.setToolTipText("Si, en caso de matrimonio, desea que el envío del borrador y/o de los datos fiscales sea individualizado a cada uno de los cónyuges marque adicionalmente esta casilla");
		jCHBORRIND.getAccessibleContext().setAccessibleName("Si, en caso de matrimonio, desea que el envío del borrador y/o de los datos fiscales sea individualizado a cada uno de los cónyuges marque adicionalmente esta casilla");
		jCHBORRIND.getAccessibleContext().setAccessibleDescription("Si, en caso de matrimonio, desea que el envío del borrador y/o de los datos fiscales sea individualizado a cada uno de los cónyuges marque adicionalmente esta casilla");
		gridBagConstraints43.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints43.fill = GridBagConstraints.NONE;
		gridBagConstraints43.weightx = 0.0;
		gridBagConstraints43.weighty = 0.0;
		// Column 1, row 2: the only checkbox outside columns 2 to 5.
		gridBagConstraints43.gridx = 1;
		gridBagConstraints43.gridwidth = 1;
		gridBagConstraints43.gridy = 2;
		gridBagConstraints43.gridheight = 1;
		gridBagConstraints43.insets.top = 0;
		gridBagConstraints43.insets.left = 0;
		gridBagConstraints43.insets.bottom = 0;
		gridBagConstraints43.insets.right = 0;
		gridBagConstraints43.ipadx = 0;
		gridBagConstraints43.ipady = 0;
		this.add(jCHBORRIND, gridBagConstraints43);

		GridBagConstraints gridBagConstraints45;
		gridBagConstraints45 = new GridBagConstraints();
		// A label holding one space. The text gives it a line height, while the ipadx of 55 set
		// below adds 55 pixels to its minimum and preferred width.
		jLBlabel0 = new JLabel(" ");
		jLBlabel0.setName("label0");
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints45.anchor = GridBagConstraints.CENTER;
		gridBagConstraints45.fill = GridBagConstraints.NONE;
		gridBagConstraints45.weightx = 0.0;
		gridBagConstraints45.weighty = 0.0;
		// label0 to label3 go into row 5 at columns 1, 2, 3 and 4. GridBagLayout makes each column
		// at least as wide as its widest component, so each label keeps its column at least the
		// width of one space plus 55 pixels. This stops the columns shrinking to bare checkbox
		// width.
		gridBagConstraints45.gridx = 1;
		gridBagConstraints45.gridwidth = 1;
		gridBagConstraints45.gridy = 5;
		gridBagConstraints45.gridheight = 1;
		gridBagConstraints45.insets.top = 0;
		gridBagConstraints45.insets.left = 0;
		gridBagConstraints45.insets.bottom = 0;
		gridBagConstraints45.insets.right = 0;
		// Padding is applied inside the component's size, not as an inset. Raising or lowering 55
		// widens or narrows the affected columns directly.
		gridBagConstraints45.ipadx = 55;
		gridBagConstraints45.ipady = 0;
		this.add(jLBlabel0, gridBagConstraints45);

		GridBagConstraints gridBagConstraints47;
		gridBagConstraints47 = new GridBagConstraints();
		jLBlabel1 = new JLabel(" ");
		jLBlabel1.setName("label1");
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints47.anchor = GridBagConstraints.CENTER;
		gridBagConstraints47.fill = GridBagConstraints.NONE;
		gridBagConstraints47.weightx = 0.0;
		gridBagConstraints47.weighty = 0.0;
		// Column 2, the first declarant column.
		gridBagConstraints47.gridx = 2;
		gridBagConstraints47.gridwidth = 1;
		gridBagConstraints47.gridy = 5;
		gridBagConstraints47.gridheight = 1;
		gridBagConstraints47.insets.top = 0;
		gridBagConstraints47.insets.left = 0;
		gridBagConstraints47.insets.bottom = 0;
		gridBagConstraints47.insets.right = 0;
		gridBagConstraints47.ipadx = 55;
		gridBagConstraints47.ipady = 0;
		this.add(jLBlabel1, gridBagConstraints47);

		GridBagConstraints gridBagConstraints49;
		gridBagConstraints49 = new GridBagConstraints();
		jLBlabel2 = new JLabel(" ");
		jLBlabel2.setName("label2");
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints49.anchor = GridBagConstraints.CENTER;
		gridBagConstraints49.fill = GridBagConstraints.NONE;
		gridBagConstraints49.weightx = 0.0;
		gridBagConstraints49.weighty = 0.0;
		// Column 3, the spouse column.
		gridBagConstraints49.gridx = 3;
		gridBagConstraints49.gridwidth = 1;
		gridBagConstraints49.gridy = 5;
		gridBagConstraints49.gridheight = 1;
		gridBagConstraints49.insets.top = 0;
		gridBagConstraints49.insets.left = 0;
		gridBagConstraints49.insets.bottom = 0;
		gridBagConstraints49.insets.right = 0;
		gridBagConstraints49.ipadx = 55;
		gridBagConstraints49.ipady = 0;
		this.add(jLBlabel2, gridBagConstraints49);

		GridBagConstraints gridBagConstraints51;
		gridBagConstraints51 = new GridBagConstraints();
		jLBlabel3 = new JLabel(" ");
		jLBlabel3.setName("label3");
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints51.anchor = GridBagConstraints.CENTER;
		gridBagConstraints51.fill = GridBagConstraints.NONE;
		gridBagConstraints51.weightx = 0.0;
		gridBagConstraints51.weighty = 0.0;
		// Column 4, the child 1 column. No spacer is placed in column 5, so that column's width
		// comes from its own headers and checkboxes.
		gridBagConstraints51.gridx = 4;
		gridBagConstraints51.gridwidth = 1;
		gridBagConstraints51.gridy = 5;
		gridBagConstraints51.gridheight = 1;
		gridBagConstraints51.insets.top = 0;
		gridBagConstraints51.insets.left = 0;
		gridBagConstraints51.insets.bottom = 0;
		gridBagConstraints51.insets.right = 0;
		gridBagConstraints51.ipadx = 55;
		gridBagConstraints51.ipady = 0;
		this.add(jLBlabel3, gridBagConstraints51);

	}


	
	
	/**
	 * The local starts at true but is replaced at once. The value returned is decided solely by
	 * mlComponentes.cargar().
	 */
	@Override
	public boolean cargar() {
		boolean resultado =true;

		resultado = mlComponentes.cargar();

		return resultado;
		
		
	}

	/**
	 * Empty body: nothing in this panel requests focus. Initial focus is left to the focus
	 * traversal policy of the window that shows it.
	 */
	public void setInitialFocus(){
		
	}

	/**
	 * Empty body, so calling it leaves every checkbox in whatever state it is in.
	 */
	@Override
	public void restaurarValoresIniciales() {

	}

	/**
	 * initComponents registers no listeners and the panel opens nothing, so this class holds
	 * nothing that has to be undone here.
	 */
	@Override
	public void liberaRecursos() {
	
		/*aqui se deben liberar todos los recursos que puedan estar
		 * vinculados a esta instancia, es recomendable que si otro
		 * objeto lo instancia use sus metodos eliminar, ...
		 * 
		 * En general no es necesario ya que el recolector de basura
		 * liberara la memoria en el siguiente turno.
		 * 
		 * */

	}

	/**
	 * Returns whatever root mlComponentes reports; the panel adds no logic of its own.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}

	/**
	 * Forwarded unchanged: the flag is the list's own error state, not a check of the checkboxes
	 * made here.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * Forwarded unchanged. Whether the panel counts as having content is decided entirely by
	 * mlComponentes.
	 */
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

}
