/*
 * Builds one page of a form as a Swing panel: a title bar above a bordered grid whose rows pair a
 * caption with number labels and input fields for an estatal column and an autonómica column. The
 * constructor runs initComponents first, because establecerAyuda dereferences the fields it
 * creates. It then hands the populated panel to AEATmotorCtrlDocument and AEATmotorListener, links
 * it to the mlComponentes list and attaches help topics. cargar picks the active declaration
 * through FuncionesRenta and sets one of two state codes on nine field keys through the motor.
 * Loading itself, plus raiz, getError and tieneContenido, is delegated to mlComponentes. Nothing
 * here computes amounts; the formulas on screen are plain caption text.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.JTituloPag;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Final page class that is both a JPanelRenta and an AEATcontenedores. Every child component is a
 * private field assigned inside initComponents, so all of them stay null until the constructor has
 * called it.
 */
public final class JPanelNCGravamenes extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1112979841650900918L;

	/**
	 * Component list that this page delegates to for loading, error state, root and content
	 * checks. It is built with the field, as an AEATListaConMotor held through the
	 * AEATlistaComponentes type, so it already exists when the constructor calls contenedor(this)
	 * on it.
	 */
	private com.selbezo.componentes.AEATlistaComponentes mlComponentes = new com.selbezo.componentes.AEATListaConMotor();

	/**
	 * Page title component, placed in row 0 of the outer panel's own grid, above the bordered box.
	 */
	private com.selbezo.componentes.JTituloPag jPTituloPag;

	/**
	 * Inner panel with its own GridBagLayout that holds every caption, number label and field.
	 * Column 0 carries captions, columns 1 and 2 the estatal number label and field, and columns 3
	 * and 4 the autonómica label and field.
	 */
	private javax.swing.JPanel caja;
	/**
	 * Blank label placed in the outer grid at row 100. It is the only cell there with vertical
	 * weight, so it takes the panel's spare height.
	 */
	private javax.swing.JLabel jLBlabelAncla;
	/**
	 * Read-only JTextPaneRaya captions and column headings. Each one is taken out of the focus
	 * cycle in initComponents.
	 */
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane2;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane3;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane4;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane5;
	/**
	 * Number labels shown beside fields. Each gets a black LineBorder and is never focusable.
	 */
	private javax.swing.JLabel jLBlabel0;
	private javax.swing.JLabel jLBlabel1;
	/**
	 * Plain text input fields. The string each receives through setName in initComponents (here
	 * T689) is its identifier, and some of these strings reappear verbatim in cargar.
	 */
	private javax.swing.JTextField jTFT689;
	private javax.swing.JTextField jTFT690;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane6;
	private javax.swing.JLabel jLBlabel2;
	private javax.swing.JLabel jLBlabel3;
	private javax.swing.JTextField jTFT691;
	private javax.swing.JTextField jTFT692;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane8;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane9;
	private javax.swing.JLabel jLBlabel4;
	private javax.swing.JLabel jLBlabel5;
	private javax.swing.JLabel jLBlabel6;
	private javax.swing.JLabel jLBlabel7;
	private javax.swing.JTextField jTFCIGEST;
	private javax.swing.JTextField jTFCIGAUT;
	private javax.swing.JTextField jTFTME;
	private javax.swing.JTextField jTFTMA;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane10;
	private javax.swing.JLabel jLBlabel8;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane11;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane13;
	private javax.swing.JLabel jLBlabel9;
	private javax.swing.JLabel jLBlabel10;
	private javax.swing.JLabel jLBlabel11;
	private javax.swing.JLabel jLBlabel12;
	private javax.swing.JTextField jTFCIEEST;
	private javax.swing.JTextField jTFCINTEST;
	private javax.swing.JTextField jTFCIEAUT;
	private javax.swing.JTextField jTFCINTAUT;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane14;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane15;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane16;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane18;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane19;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane20;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane21;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane22;
	private javax.swing.JLabel jLBlabel13;
	private javax.swing.JLabel jLBlabel14;
	private javax.swing.JLabel jLBlabel15;
	private javax.swing.JLabel jLBlabel16;
	private javax.swing.JLabel jLBlabel17;
	private javax.swing.JLabel jLBlabel18;
	private javax.swing.JLabel jLBlabel19;
	private javax.swing.JLabel jLBlabel20;
	private javax.swing.JLabel jLBlabel21;
	private javax.swing.JLabel jLBlabel22;
	private javax.swing.JLabel jLBlabel23;
	private javax.swing.JLabel jLBlabel24;
	private javax.swing.JLabel jLBlabel25;
	private javax.swing.JLabel jLBlabel26;
	private javax.swing.JLabel jLBlabel27;
	private javax.swing.JLabel jLBlabel28;
	private javax.swing.JLabel jLBlabel29;
	private javax.swing.JTextField jTFDED1E;
	private javax.swing.JTextField jTFDED1A;
	private javax.swing.JTextField jTFDED2E;
	private javax.swing.JTextField jTFDED2A;
	private javax.swing.JTextField jTFDED3E;
	private javax.swing.JTextField jTFDED3A;
	private javax.swing.JTextField jTFDED4E;
	private javax.swing.JTextField jTFDED4A;
	private javax.swing.JTextField jTFDED5E;
	private javax.swing.JTextField jTFDED5A;
	/**
	 * Declared as AEATLanzaVentana but assigned an AEATLVIrpf in initComponents, so AEATLVIrpf
	 * must remain assignable to this type. Its name DED6E is one of the nine keys that cargar sets
	 * a state for and that establecerAyuda gives a bundle help topic.
	 */
	private com.selbezo.componentes.AEATLanzaVentana lvDED6E;
	private javax.swing.JTextField jTFDED6A;
	private javax.swing.JTextField jTFDED7E;
	private javax.swing.JTextField jTFDED7A;
	private javax.swing.JTextField jTFDED8E;
	private javax.swing.JTextField jTFDED8A;
	/**
	 * Single autonómica field on its row, with no estatal counterpart beside it.
	 */
	private javax.swing.JTextField jTFT717;
	private javax.swing.JLabel jLBlabel30;
	private javax.swing.JTextField jTFCLIQEST;
	private javax.swing.JLabel jLBlabel31;
	private javax.swing.JTextField jTFCLIQAUT;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane26;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane27;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane28;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane29;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane30;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane31;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane32;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane33;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane34;
	private javax.swing.JLabel jLBlabel32;
	private javax.swing.JLabel jLBlabel33;
	private javax.swing.JLabel jLBlabel34;
	private javax.swing.JLabel jLBlabel35;
	private javax.swing.JLabel jLBlabel36;
	private javax.swing.JLabel jLBlabel37;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane35;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane36;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane37;
	private javax.swing.JLabel jLBlabel38;
	private javax.swing.JLabel jLBlabel39;
	private javax.swing.JLabel jLBlabel40;
	private javax.swing.JLabel jLBlabel41;
	/**
	 * T722 and T728 are plain JTextFields. T723 to T727 and T729 use the AEATLanzaVentana type and
	 * are built as AEATLVIrpf. All eight share one help key and are among the keys cargar sets a
	 * state for.
	 */
	private javax.swing.JTextField jTFT722;
	private com.selbezo.componentes.AEATLanzaVentana lvT723;
	private com.selbezo.componentes.AEATLanzaVentana lvT724;
	private com.selbezo.componentes.AEATLanzaVentana lvT725;
	private com.selbezo.componentes.AEATLanzaVentana lvT726;
	private com.selbezo.componentes.AEATLanzaVentana lvT727;
	private javax.swing.JTextField jTFT728;
	private com.selbezo.componentes.AEATLanzaVentana lvT729;
	/**
	 * Fields on the last two rows of the box. CLAIN's cell also carries the 40-pixel bottom inset
	 * that closes the box.
	 */
	private javax.swing.JTextField jTFCLEIN;
	private javax.swing.JTextField jTFCLAIN;
	/**
	 * Two-part AEATJTextPane captions. Part 0 holds a title and part 1 a formula line, and each
	 * pane gets its name through the constructor rather than through setName.
	 */
	private com.selbezo.componentes.AEATJTextPane jTPtextpane39;
	private com.selbezo.componentes.AEATJTextPane jTPtextpane40;
	private com.selbezo.componentes.AEATJTextPane jTPtextpane42;
	private com.selbezo.componentes.AEATJTextPane jTPtextpane43;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane44;
	private javax.swing.JLabel jLBlabel42;
	private javax.swing.JTextField jTFDED9E;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane48;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane49;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane51;
	private com.selbezo.componentes.AEATJTextPane jTPtextpane52;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane53;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane54;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane55;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane56;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane57;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane58;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane59;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane61;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane62;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane63;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane64;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane65;
	private com.selbezo.componentes.AEATJTextPane jTPtextpane66;
	private com.selbezo.componentes.AEATJTextPane jTPtextpane67;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane68;
	/**
	 * Paired fields on row 7. BLAHOGR sits in column 2 beside label 695, and BLAHOGRAU in column 4
	 * beside label 771.
	 */
	private javax.swing.JTextField jTFBLAHOGR;
	private javax.swing.JLabel jLBlabel46;
	private javax.swing.JTextField jTFBLAHOGRAU;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane69;
	private javax.swing.JLabel jLBlabel47;
	private javax.swing.JTextField jTFDED10E;
	private javax.swing.JLabel jLBlabel48;
	private javax.swing.JTextField jTFDED9A;

	/**
	 * Builds and wires the page. Each later step works on a panel whose children already exist.
	 */
	public JPanelNCGravamenes() {

		// Must run first: establecerAyuda, called at the end, dereferences lvDED6E, jTFT722 and
		// the other fields, which are null until this call creates them. A null there would be
		// caught and logged, and the page would open without help topics.
		initComponents();

		// establecemos el tamaño del panel inicial
		this.setSize(783, 420);

		// añadimos el listener para el objeto manipulador del textPane
		AEATmotorCtrlDocument.annadirDocument(this);

		// Añadimos los listeners de los motores
		AEATmotorListener.annadirListeners(this);

		// enlazamos el panel con la clase componentes.
		mlComponentes.contenedor(this);

		// Establecemos la ayuda
		establecerAyuda();

	}

	/**
	 * Overrides the JPanelRenta hook by re-running establecerAyuda only. Captions, tooltips and
	 * accessible texts are literal strings set once in initComponents and are left as they are.
	 */
	@Override
	public void traducirPanel() {
		// Establecemos la ayuda
		establecerAyuda();

	}

	/**
	 * Stores a HELPTOPIC client property on each listed field, then calls
	 * AEATHerramientas.initHelp on the whole page once those properties are in place. It is public
	 * and runs from both the constructor and traducirPanel, so it must stay safe to repeat;
	 * setting a client property again simply replaces the old value.
	 */
	public void establecerAyuda() {

		// One try block covers every lookup and the initHelp call. The first exception skips all
		// remaining assignments and initHelp, so the page can end up with only some topics set.
		try {

			// DED6E uses its own bundle key. Every call fetches the bundle again through
			// Aplicacion.getmResourceAyuda(), so the topic reflects whatever that returns at the
			// moment of the call.
			lvDED6E.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"deduccinporrendimientosderivadosdelaproduccindebienescorporalesencanariasart26ley1994"));
			// T722 to T729 all use the same single bundle key, so these eight fields show one
			// shared help topic. Together with DED6E above, they are exactly the nine keys whose
			// state cargar sets.
			jTFT722.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			// T723 to T727 are the AEATLVIrpf-backed fields; they take the same key as T722.
			lvT723.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			lvT724.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			lvT725.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			lvT726.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			lvT727.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			// T728 is a plain JTextField, yet it shares the key with its AEATLVIrpf neighbours on
			// rows 36, 37 and 40.
			jTFT728.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			lvT729.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));

			jTFT689.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFT690.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFT691.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFT692.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

			// Runs last with the panel itself, after every HELPTOPIC above has been assigned. If a
			// lookup throws, this call is skipped too.
			AEATHerramientas.initHelp(this);

		} catch (Exception e) {
			// Logs at fatal level and swallows the exception. Neither the constructor nor
			// traducirPanel ever throws from here.
			AEATLogger.getLogger().fatal("Error en el constructor " + "JPanelNCGravamenes.");
		}

	}



  /***********************************************************************
   * Fin de la declaración de componentes.
   ***********************************************************************/

  /**
   * Crea los componentes de la página y los coloca en su rejilla.
   */
  private void initComponents() {
    // The panel name is a caption followed by "@JPanelNCGravamenes"; the part after '@' is this
    // class's simple name.
    setName("Determinación de la cuota. Pérdida deducciones otros años e intereses de demora. Deducción por rdtos. venta bienes producidos en Canarias@JPanelNCGravamenes");

    // These client properties are stored as String values, not numbers, so any getClientProperty
    // caller receives Strings.
    this.putClientProperty("tamx", "5");
    this.putClientProperty("tamy", "43");

    // gestorlistener, listalistener and titulopagina hold the strings "false", "true" and "true",
    // not Boolean objects.
    this.putClientProperty("gestorlistener", "false");
    this.putClientProperty("listalistener", "true");
    this.putClientProperty("titulopagina", "true");
    // indLabel and indText are also plain Strings. No method in this class reads any of these
    // properties back.
    this.putClientProperty("indLabel", "49");
    this.putClientProperty("indText", "70");

    // grid bag layout estándar.
    GridBagLayout gbcPG = new GridBagLayout();
    // The outer grid has three cells: title in row 0, box in row 1 and filler label in row 100.
    // Empty rows get zero height in GridBagLayout, so rows 2 to 99 take no space.
    this.setLayout(gbcPG);

    // constraints para este panel de página.
    GridBagConstraints gbcPaginaRenta = new GridBagConstraints();

    /***************************
     * jPTituloPag Título de la página ( Con el número de esta )
     **************************/
    jPTituloPag = new JTituloPag("N.", "Cálculo del impuesto y resultado de la declaración",
        "Página 13 (I)");
    jPTituloPag.setName("titulopag");
    // The title is anchored WEST and filled horizontally; with weightx 1.0 it stretches with the
    // panel width.
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    // REMAINDER closes row 0 with the title, so it owns the full width whatever the box below
    // needs.
    gbcPaginaRenta.gridwidth = GridBagConstraints.REMAINDER;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 0;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 1.0;
    gbcPaginaRenta.weighty = 0.0;
    // Side insets of 25 match the box's side insets, so the title and the box line up on both
    // edges.
    gbcPaginaRenta.insets = new Insets(5, 25, 5, 25);
    this.add(jPTituloPag, gbcPaginaRenta);

    // constraints para la página.
    gbcPaginaRenta = new GridBagConstraints();

    // Inicializar los componentes.
    caja = new JPanel();

    // constraints del JPanel contenido.
    caja.setLayout(new GridBagLayout());

    // The box heading is drawn by the border. It is a fixed string, so traducirPanel does not
    // change it.
    caja.setBorder(new TitledBorder("Determinación de los gravámenes estatal y autonómico"));
    caja.setName("caja");
    // No gridwidth or gridheight is set here, so the fresh constraints object supplies the default
    // of one cell.
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 1;
    // weightx 1.0 with fill HORIZONTAL lets the box grow to the panel's width. weighty 0 keeps its
    // preferred height, which leaves the spare height to the filler row.
    gbcPaginaRenta.weightx = 1.0;
    gbcPaginaRenta.weighty = 0.0;
    // No top or bottom inset, so the box sits directly under the title's 5-pixel bottom inset.
    gbcPaginaRenta.insets = new Insets(0, 25, 0, 25);
    this.add(caja, gbcPaginaRenta);

    /*************************************************************
     * Constraints para los componentes del JPanel de contenido.
     *************************************************************/
    gbcPaginaRenta = new GridBagConstraints();

    /*************************************************************
     * Inicializar los componentes del JPanel de contenido.
     *************************************************************/

    /*************
     * Colocación de jLBlabelAncla.
     ************/
    jLBlabelAncla = new JLabel(" ");
    // The filler is a single-space label. All four focus-related setters are switched off, the
    // same pattern used on every caption and number label on this page.
    jLBlabelAncla.setName("labelAncla");
    jLBlabelAncla.setFocusCycleRoot(false);
    jLBlabelAncla.setFocusable(false);
    jLBlabelAncla.setRequestFocusEnabled(false);
    jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
    // ipadx and ipady are not set in this block. The fresh constraints object supplies zero for
    // both.
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = GridBagConstraints.REMAINDER;
    gbcPaginaRenta.gridx = 0;
    // Row 100 places the filler below the box in row 1 and leaves room for rows in between.
    gbcPaginaRenta.gridy = 100;
    gbcPaginaRenta.weightx = 0.0;
    // This is the only outer cell with weighty above zero, so all extra height goes to this row
    // and the title and box stay pinned to the top. If every weight were zero, GridBagLayout would
    // centre the whole grid vertically instead.
    gbcPaginaRenta.weighty = 1.0;
    // The 10-pixel top inset keeps a gap between the box and the filler.
    gbcPaginaRenta.insets = new Insets(10, 0, 0, 0);
    // Added to the outer panel rather than to caja, so it affects only the outer grid.
    this.add(jLBlabelAncla, gbcPaginaRenta);
    // A fresh GridBagConstraints follows every add. Some blocks leave fields unset (the filler
    // block never sets ipadx), and reusing the object would carry over the previous component's
    // values. GridBagLayout copies the constraints when add is called, so replacing the object
    // afterwards does not disturb components already placed.
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane2: "Gravamen de la base liquidable general".
    jTPtextpane2 = new JTextPaneRaya();
    // The arguments (3, true, false, false, false) recur on textpane13, 26, 51 and 61, the other
    // top-level headings of the box. Plain sub-headings use 3 with false, and most row captions
    // use 0 with the third argument true.
    jTPtextpane2.setFormato(3, true, false, false, false);
    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Gravamen de la base liquidable general");
    // Captions are read-only and taken out of the focus cycle, so keyboard traversal lands only on
    // input fields.
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    // Not opaque, so the box's background shows through behind the caption text.
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 0 of the box is the heading row: this title in column 0, then the two column headings
    // spanning columns 1-2 and 3-4.
    gbcPaginaRenta.gridy = 0;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTPtextpane2, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane3: "Parte estatal".
    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(3, false, false, false, false);
    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Parte estatal");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    // Spans columns 1 and 2 and is centred, so the heading sits over both the estatal number label
    // and its field.
    gbcPaginaRenta.gridwidth = 2;
    gbcPaginaRenta.gridx = 1;
    gbcPaginaRenta.gridy = 0;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTPtextpane3, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane4: "Parte autonómica".
    jTPtextpane4 = new JTextPaneRaya();
    jTPtextpane4.setFormato(3, false, false, false, false);
    jTPtextpane4.setName("textpane4");
    jTPtextpane4.setText("Parte autonómica");
    jTPtextpane4.setEditable(false);
    jTPtextpane4.setFocusCycleRoot(false);
    jTPtextpane4.setFocusable(false);
    jTPtextpane4.setRequestFocusEnabled(false);
    jTPtextpane4.setOpaque(false);
    jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    // Spans columns 3 and 4, centred over the autonómica label and field pair.
    gbcPaginaRenta.gridwidth = 2;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 0;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTPtextpane4, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane5: "Aplicación de las escalas del Impuesto a la casilla [620]".
    jTPtextpane5 = new JTextPaneRaya();
    // Row caption format: code 0 with the third flag true, the pattern shared by most captions
    // that sit beside fields.
    jTPtextpane5.setFormato(0, false, true, false, false);
    jTPtextpane5.setName("textpane5");
    jTPtextpane5.setText("Aplicación de las escalas del Impuesto al importe de "
        + "la casilla [620]. Importes resultantes");
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 1;
    // ipadx 100 raises this caption's minimum width by 100 pixels. A GridBag column is as wide as
    // its widest cell, so this widens the whole of column 0 for every row below.
    gbcPaginaRenta.ipadx = 100;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A left inset of 20 indents row captions. Sub-headings use 10 and main headings 0, giving
    // three visible indent levels.
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane5, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel0: Casilla 689, escalas sobre la casilla 620. Estatal.
    jLBlabel0 = new JLabel("689");
    jLBlabel0.setName("label0");
    jLBlabel0.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel0.setFocusCycleRoot(false);
    jLBlabel0.setFocusable(false);
    jLBlabel0.setRequestFocusEnabled(false);
    jLBlabel0.setVerifyInputWhenFocusTarget(false);
    // Number labels are anchored EAST so they sit flush against the field in the next column to
    // their right.
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Estatal number labels always go in column 1 and autonómica ones in column 3.
    gbcPaginaRenta.gridx = 1;
    gbcPaginaRenta.gridy = 1;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    // The black LineBorder draws the box around the number. Every number label on the page gets
    // the same border.
    jLBlabel0.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel0, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel1: Casilla 690, escalas sobre la casilla 620. Autonómica.
    jLBlabel1 = new JLabel("690");
    jLBlabel1.setName("label1");
    jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel1.setFocusCycleRoot(false);
    jLBlabel1.setFocusable(false);
    jLBlabel1.setRequestFocusEnabled(false);
    jLBlabel1.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 1;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel1.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel1, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFT689: Gravamen utilizando las escalas sobre la casilla 620 (Parte estatal).
    jTFT689 = new JTextField("");
    // The name T689 is this field's identifier string, following the T-plus-number pattern that
    // T690 to T692, T717, T722 and T728 also use.
    jTFT689.setName("T689");
    // Twelve columns fix the preferred width. With fill NONE the field never grows beyond it, so
    // every field in a column has the same width and they line up.
    jTFT689.setColumns(12);
    // Tooltip, accessible name and accessible description all carry the same text. Change all
    // three together or hover help and screen readers will disagree.
    jTFT689.setToolTipText("Gravamen de la base liquidable general "
        + "aplicando escalas a la casilla 620 (Parte estatal)");
    jTFT689.getAccessibleContext().setAccessibleName("Gravamen de la base liquidable general "
        + "aplicando escalas a la casilla 620 (Parte estatal)");
    jTFT689.getAccessibleContext().setAccessibleDescription(
        "Gravamen de la base liquidable general " + "aplicando escalas a la casilla 620 "
            + "(Parte estatal)");
    // Fields are anchored WEST so they hug the number label in the column before them.
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Column 2 is the estatal field column, directly right of its label in column 1.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 1;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFT689, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFT690: Gravamen utilizando las escalas sobre la casilla 620 (Parte autonómica).
    jTFT690 = new JTextField("");
    jTFT690.setName("T690");
    jTFT690.setColumns(12);
    jTFT690.setToolTipText("Gravamen de la base liquidable general "
        + "aplicando escalas a la casilla 620 (Parte autonómica)");
    jTFT690.getAccessibleContext().setAccessibleName("Gravamen de la base liquidable general "
        + "aplicando escalas a la casilla 620 (Parte autonómica)");
    jTFT690.getAccessibleContext().setAccessibleDescription(
        "Gravamen de la base liquidable general " + "aplicando escalas a la casilla 620 "
            + "(Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Column 4 is the autonómica field column, to the right of label 690 in column 3.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 1;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFT690, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane6: "Aplicación de la escala general del Impuesto a la casilla [680]".
    jTPtextpane6 = new JTextPaneRaya();
    // Row 2 caption. It pairs with label 691 and field T691 only; the autonómica side of this
    // calculation appears one row lower.
    jTPtextpane6.setFormato(0, false, true, false, false);
    jTPtextpane6.setName("textpane6");
    jTPtextpane6.setText("Aplicación de la escala general del Impuesto al importe de "
        + "la casilla [680]. Importe resultante");
    jTPtextpane6.setEditable(false);
    jTPtextpane6.setFocusCycleRoot(false);
    jTPtextpane6.setFocusable(false);
    jTPtextpane6.setRequestFocusEnabled(false);
    jTPtextpane6.setOpaque(false);
    jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 2;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A bottom inset of 10 on all three row-2 cells (caption, label 691, field T691) leaves a gap
    // under row 2.
    gbcPaginaRenta.insets = new Insets(0, 20, 10, 0);
    caja.add(jTPtextpane6, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel2: Casilla 691, escala sobre la casilla 680. Estatal.
    jLBlabel2 = new JLabel("691");
    jLBlabel2.setName("label2");
    jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel2.setFocusCycleRoot(false);
    jLBlabel2.setFocusable(false);
    jLBlabel2.setRequestFocusEnabled(false);
    jLBlabel2.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 2, column 1, beside the caption textpane6.
    gbcPaginaRenta.gridy = 2;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 10, 0);
    jLBlabel2.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel2, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel3: Casilla 692, escala sobre la casilla 680. Autonómica.
    jLBlabel3 = new JLabel("692");
    jLBlabel3.setName("label3");
    jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel3.setFocusCycleRoot(false);
    jLBlabel3.setFocusable(false);
    jLBlabel3.setRequestFocusEnabled(false);
    jLBlabel3.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // Label 692 sits in row 3, not row 2 next to 691. Row 3's caption is textpane68, which spans
    // columns 0-2, so only the autonómica pair is filled on that row.
    gbcPaginaRenta.gridy = 3;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // Same 10-pixel bottom gap as row 2, applied here to row 3.
    gbcPaginaRenta.insets = new Insets(0, 0, 10, 0);
    jLBlabel3.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel3, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFT691: Gravamen utilizando la escala general de la casilla 680 (Parte estatal).
    jTFT691 = new JTextField("");
    jTFT691.setName("T691");
    jTFT691.setColumns(12);
    jTFT691.setToolTipText("Gravamen base liquidable general "
        + "aplicando escalas a la casilla 680 (Parte estatal)");
    jTFT691.getAccessibleContext().setAccessibleName("Gravamen base liquidable general "
        + "aplicando escalas a la casilla 680 (Parte estatal)");
    jTFT691.getAccessibleContext().setAccessibleDescription(
        "Gravamen base liquidable general " + "aplicando escalas a la casilla 680 "
            + "(Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 2, column 2, next to label 691.
    gbcPaginaRenta.gridy = 2;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 10, 0);
    caja.add(jTFT691, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFT692: Gravamen utilizando la escala de la casilla 680 (Parte autonómica).
    jTFT692 = new JTextField("");
    jTFT692.setName("T692");
    jTFT692.setColumns(12);
    jTFT692.setToolTipText("Gravamen base liquidable general "
        + "aplicando escalas a la casilla 680 (Parte autonómica)");
    jTFT692.getAccessibleContext().setAccessibleName("Gravamen base liquidable general "
        + "aplicando escalas a la casilla 680 (Parte autonómica)");
    jTFT692.getAccessibleContext().setAccessibleDescription(
        "Gravamen base liquidable general " + "aplicando escalas a la casilla 680 "
            + "(Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    // Row 3, column 4, next to label 692 and beside the caption textpane68.
    gbcPaginaRenta.gridy = 3;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 10, 0);
    caja.add(jTFT692, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane8: "Tipos medios de gravamen ( [TME] = [693] x 100 / [620] ) ( [TMA] = ..."
    jTPtextpane8 = new JTextPaneRaya();
    jTPtextpane8.setFormato(0, false, true, false, false);
    jTPtextpane8.setName("textpane8");
    // The caption shows TME as [693] × 100 / [620], and TMA the same way from 694. For example,
    // 693 = 3,800 and 620 = 20,000 give TME = 3,800 × 100 / 20,000 = 19. The page only displays
    // this text.
    jTPtextpane8.setText("Tipos medios de gravamen ( [TME] = [693] x 100 / [620] ); "
        + "( [TMA] = 694 x 100 / [620] )");
    jTPtextpane8.setEditable(false);
    jTPtextpane8.setFocusCycleRoot(false);
    jTPtextpane8.setFocusable(false);
    jTPtextpane8.setRequestFocusEnabled(false);
    jTPtextpane8.setOpaque(false);
    jTPtextpane8.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 5 holds this caption, the TME label and field in columns 1-2, and the TMA pair in
    // columns 3-4.
    gbcPaginaRenta.gridy = 5;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane8, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane9: "Gravamen de la base liquidable del ahorro".
    jTPtextpane9 = new JTextPaneRaya();
    // Sub-heading format: code 3 with every flag false, the same as the column headings.
    jTPtextpane9.setFormato(3, false, false, false, false);
    jTPtextpane9.setName("textpane9");
    jTPtextpane9.setText("Gravamen de la base liquidable del ahorro:");
    jTPtextpane9.setEditable(false);
    jTPtextpane9.setFocusCycleRoot(false);
    jTPtextpane9.setFocusable(false);
    jTPtextpane9.setRequestFocusEnabled(false);
    jTPtextpane9.setOpaque(false);
    jTPtextpane9.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 6 holds this sub-heading plus the column headings textpane48 and textpane49 in columns 2
    // and 4.
    gbcPaginaRenta.gridy = 6;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A top inset of 20 opens a gap that separates the savings block from the rows above.
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 0);
    caja.add(jTPtextpane9, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel4: Casilla 693, cuota de la base liquidable general. Estatal.
    jLBlabel4 = new JLabel("693");
    jLBlabel4.setName("label4");
    jLBlabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel4.setFocusCycleRoot(false);
    jLBlabel4.setFocusable(false);
    jLBlabel4.setRequestFocusEnabled(false);
    jLBlabel4.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // 693 sits on row 4 beside the caption textpane39, whose second part shows 693 = 689 - 691.
    gbcPaginaRenta.gridy = 4;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel4.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel4, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel5: Casilla 694, cuota de la base liquidable general. Autonómica.
    jLBlabel5 = new JLabel("694");
    jLBlabel5.setName("label5");
    jLBlabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel5.setFocusCycleRoot(false);
    jLBlabel5.setFocusable(false);
    jLBlabel5.setRequestFocusEnabled(false);
    jLBlabel5.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // 694 shares row 4 with 693, in the autonómica label column.
    gbcPaginaRenta.gridy = 4;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel5.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel5, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel6: Tipo medio de gravamen. Estatal.
    jLBlabel6 = new JLabel("TME");
    jLBlabel6.setName("label6");
    jLBlabel6.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel6.setFocusCycleRoot(false);
    jLBlabel6.setFocusable(false);
    jLBlabel6.setRequestFocusEnabled(false);
    jLBlabel6.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 5, column 1, left of the TME field.
    gbcPaginaRenta.gridy = 5;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel6.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel6, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel7: Tipo medio de gravamen. Autonómica.
    jLBlabel7 = new JLabel("TMA");
    jLBlabel7.setName("label7");
    jLBlabel7.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel7.setFocusCycleRoot(false);
    jLBlabel7.setFocusable(false);
    jLBlabel7.setRequestFocusEnabled(false);
    jLBlabel7.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // Row 5, column 3, left of the TMA field.
    gbcPaginaRenta.gridy = 5;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel7.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel7, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCIGEST: Cuota de la base liquidable general (Parte estatal).
    jTFCIGEST = new JTextField("");
    // Name CIGEST. Row 4, column 2 pairs it with label 693 and the formula caption in column 0.
    jTFCIGEST.setName("CIGEST");
    jTFCIGEST.setColumns(12);
    jTFCIGEST
        .setToolTipText("Gravamen base liquidable general: cuotas de la base liquida general (Parte estatal");
    jTFCIGEST.getAccessibleContext().setAccessibleName(
        "Gravamen base liquidable general: cuotas de la base liquida general (Parte estatal");
    jTFCIGEST.getAccessibleContext().setAccessibleDescription(
        "Gravamen base liquidable general: cuotas de la base liquida general (Parte estatal");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 4, column 2.
    gbcPaginaRenta.gridy = 4;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCIGEST, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCIGAUT: Cuota de la base liquidable general (Parte autonómica).
    jTFCIGAUT = new JTextField("");
    // Name CIGAUT, the column-4 partner of CIGEST on row 4, beside label 694.
    jTFCIGAUT.setName("CIGAUT");
    jTFCIGAUT.setColumns(12);
    jTFCIGAUT
        .setToolTipText("Gravamen base liquidable general: cuotas de la base liquida general (Parte autonómica)");
    jTFCIGAUT.getAccessibleContext().setAccessibleName(
        "Gravamen base liquidable general: cuotas de la base liquida general "
            + "(Parte autonómica)");
    jTFCIGAUT.getAccessibleContext().setAccessibleDescription(
        "Gravamen base liquidable general: cuotas de la base liquida general "
            + "(Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 4;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCIGAUT, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFTME: Tipos medios de gravamen. TME
    jTFTME = new JTextField("");
    // The name TME is also jLBlabel6's text, so the label and the field share the same string.
    jTFTME.setName("TME");
    jTFTME.setColumns(12);
    jTFTME.setToolTipText("Tipos medios de gravamen. TME (Parte estatal)");
    jTFTME.getAccessibleContext().setAccessibleName("Tipos medios de gravamen. TME (Parte estatal)");
    jTFTME.getAccessibleContext().setAccessibleDescription(
        "Tipos medios de gravamen. TME (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 5, column 2.
    gbcPaginaRenta.gridy = 5;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFTME, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFTMA: Tipos medios de gravamen. TMA
    jTFTMA = new JTextField("");
    // Name TMA; it matches jLBlabel7's text the same way TME matches jLBlabel6.
    jTFTMA.setName("TMA");
    jTFTMA.setColumns(12);
    jTFTMA.setToolTipText("Tipos medios de gravamen. TMA (Parte autonómica)");
    jTFTMA.getAccessibleContext().setAccessibleName(
        "Tipos medios de gravamen. TMA (Parte autonómica)");
    jTFTMA.getAccessibleContext().setAccessibleDescription(
        "Tipos medios de gravamen. TMA (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 5, column 4.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 5;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFTMA, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane10: "Base liquidable del ahorro ( [695] = [630] - [681] - ..."
    jTPtextpane10 = new JTextPaneRaya();
    jTPtextpane10.setFormato(0, false, true, false, false);
    jTPtextpane10.setName("textpane10");
    // The caption shows 695 = 630 - 681 - 771. For example, 630 = 10,000, 681 = 1,000 and 771 =
    // 500 give 695 = 8,500.
    jTPtextpane10
        .setText("Base liquidable del ahorro sometida a gravamen ( [695] = [630] - [681] - [771] = [630] - 684] )");
    jTPtextpane10.setEditable(false);
    jTPtextpane10.setFocusCycleRoot(false);
    jTPtextpane10.setFocusable(false);
    jTPtextpane10.setRequestFocusEnabled(false);
    jTPtextpane10.setOpaque(false);
    jTPtextpane10.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 7;
    // ipadx 50 adds minimum width to this long caption; column 0 is already widened by textpane5's
    // ipadx of 100.
    gbcPaginaRenta.ipadx = 50;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane10, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel8: Identificador de base liquidable ahorro sometida a gravamen.
    jLBlabel8 = new JLabel("695");
    jLBlabel8.setName("label8");
    jLBlabel8.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel8.setFocusCycleRoot(false);
    jLBlabel8.setFocusable(false);
    jLBlabel8.setRequestFocusEnabled(false);
    jLBlabel8.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 7, column 1, beside the caption and the BLAHOGR field.
    gbcPaginaRenta.gridy = 7;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel8.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel8, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane11: "Cuotas correspondientes a la base liquidable del ahorro".
    jTPtextpane11 = new JTextPaneRaya();
    // This row caption uses code 3 with the third flag true, a mix of the heading and caption
    // patterns; textpane14 uses the same arguments.
    jTPtextpane11.setFormato(3, false, true, false, false);
    jTPtextpane11.setName("textpane11");
    jTPtextpane11.setText("Cuotas correspondientes a la base liquidable del ahorro");
    jTPtextpane11.setEditable(false);
    jTPtextpane11.setFocusCycleRoot(false);
    jTPtextpane11.setFocusable(false);
    jTPtextpane11.setRequestFocusEnabled(false);
    jTPtextpane11.setOpaque(false);
    jTPtextpane11.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 8;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A left inset of 10 puts this caption at sub-heading indent rather than row-caption indent.
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane11, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane13: "Deducciones de las cuotas íntegras".
    jTPtextpane13 = new JTextPaneRaya();
    // Top-level heading format, the same as textpane2.
    jTPtextpane13.setFormato(3, true, false, false, false);
    jTPtextpane13.setName("textpane13");
    jTPtextpane13.setText("Deducciones de las cuotas íntegras");
    jTPtextpane13.setEditable(false);
    jTPtextpane13.setFocusCycleRoot(false);
    jTPtextpane13.setFocusable(false);
    jTPtextpane13.setRequestFocusEnabled(false);
    jTPtextpane13.setOpaque(false);
    jTPtextpane13.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 12 also holds the column headings textpane56 and textpane57.
    gbcPaginaRenta.gridy = 12;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A top inset of 20 separates the deductions section from the cuotas íntegras above.
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 0);
    caja.add(jTPtextpane13, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel9: Casilla 696, cuota del ahorro. Estatal.
    jLBlabel9 = new JLabel("696");
    jLBlabel9.setName("label9");
    jLBlabel9.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel9.setFocusCycleRoot(false);
    jLBlabel9.setFocusable(false);
    jLBlabel9.setRequestFocusEnabled(false);
    jLBlabel9.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 8, column 1, beside textpane11 and field CIEEST.
    gbcPaginaRenta.gridy = 8;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel9.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel9, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel10: Casilla 698, cuota íntegra estatal.
    jLBlabel10 = new JLabel("698");
    jLBlabel10.setName("label10");
    jLBlabel10.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel10.setFocusCycleRoot(false);
    jLBlabel10.setFocusable(false);
    jLBlabel10.setRequestFocusEnabled(false);
    jLBlabel10.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // 698 sits on row 10, next to textpane52, whose formula is 698 = 693 + 696.
    gbcPaginaRenta.gridy = 10;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel10.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel10, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel11: Casilla 697, cuota del ahorro. Autonómica.
    jLBlabel11 = new JLabel("697");
    jLBlabel11.setName("label11");
    jLBlabel11.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel11.setFocusCycleRoot(false);
    jLBlabel11.setFocusable(false);
    jLBlabel11.setRequestFocusEnabled(false);
    jLBlabel11.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // Row 8, column 3, paired with field CIEAUT.
    gbcPaginaRenta.gridy = 8;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel11.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel11, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel12: Casilla 699, cuota íntegra autonómica.
    jLBlabel12 = new JLabel("699");
    jLBlabel12.setName("label12");
    jLBlabel12.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel12.setFocusCycleRoot(false);
    jLBlabel12.setFocusable(false);
    jLBlabel12.setRequestFocusEnabled(false);
    jLBlabel12.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // 699 is on row 11, next to the three-column caption textpane40, whose formula is 699 = 694 +
    // 697.
    gbcPaginaRenta.gridy = 11;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel12.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel12, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCIEEST: Cuota de la base liquidable del ahorro. Estatal.
    jTFCIEEST = new JTextField("");
    // Name CIEEST; row 8, column 2.
    jTFCIEEST.setName("CIEEST");
    jTFCIEEST.setColumns(12);
    jTFCIEEST.setToolTipText("Gravamen base liquidable del ahorro: cuotas (Parte estatal)");
    jTFCIEEST.getAccessibleContext().setAccessibleName(
        "Gravamen base liquidable del ahorro: cuotas (Parte estatal)");
    jTFCIEEST.getAccessibleContext().setAccessibleDescription(
        "Gravamen base liquidable del ahorro: cuotas (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 8;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCIEEST, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCINTEST: Cuota íntegra. Estatal.
    jTFCINTEST = new JTextField("");
    // Name CINTEST; row 10, column 2, beside label 698. For example, 693 = 3,800 and 696 = 600
    // give 698 = 4,400 by the caption's formula.
    jTFCINTEST.setName("CINTEST");
    jTFCINTEST.setColumns(12);
    jTFCINTEST.setToolTipText("Cuotas íntegras (Parte estatal)");
    jTFCINTEST.getAccessibleContext().setAccessibleName("Cuotas íntegras (Parte estatal)");
    jTFCINTEST.getAccessibleContext().setAccessibleDescription("Cuotas íntegras (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 10;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCINTEST, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCIEAUT: Cuota de la base liquidable del ahorro. Autonómica.
    jTFCIEAUT = new JTextField("");
    // Name CIEAUT; row 8, column 4, beside label 697.
    jTFCIEAUT.setName("CIEAUT");
    jTFCIEAUT.setColumns(12);
    jTFCIEAUT.setToolTipText("Gravamen base liquidable del ahorro: cuotas (Parte autonómica)");
    jTFCIEAUT.getAccessibleContext().setAccessibleName(
        "Gravamen base liquidable del ahorro: cuotas (Parte autonómica)");
    jTFCIEAUT.getAccessibleContext().setAccessibleDescription(
        "Gravamen base liquidable del ahorro: cuotas (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 8;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCIEAUT, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCINTAUT: Cuota íntegra. Autonómica.
    jTFCINTAUT = new JTextField("");
    // Name CINTAUT; row 11, column 4. For example, 694 = 2,500 and 697 = 400 give 699 = 2,900 per
    // textpane40's formula.
    jTFCINTAUT.setName("CINTAUT");
    jTFCINTAUT.setColumns(12);
    jTFCINTAUT.setToolTipText("Cuotas íntegras (Parte autonómica)");
    jTFCINTAUT.getAccessibleContext().setAccessibleName("Cuotas íntegras (Parte autonómica)");
    jTFCINTAUT.getAccessibleContext().setAccessibleDescription(
        "Cuotas íntegras (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 11;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCINTAUT, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane14: "Deducción por inversión en vivienda habitual".
    jTPtextpane14 = new JTextPaneRaya();
    // Same argument mix (3, false, true) as textpane11 rather than the usual row-caption code 0.
    jTPtextpane14.setFormato(3, false, true, false, false);
    jTPtextpane14.setName("textpane14");
    jTPtextpane14.setText("Deducción por inversión en vivienda habitual");
    jTPtextpane14.setEditable(false);
    jTPtextpane14.setFocusCycleRoot(false);
    jTPtextpane14.setFocusable(false);
    jTPtextpane14.setRequestFocusEnabled(false);
    jTPtextpane14.setOpaque(false);
    jTPtextpane14.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 13 carries the first deduction pair, labels 700 and 701 with fields DED1E and DED1A.
    gbcPaginaRenta.gridy = 13;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane14, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane15: "Por inversiones o gastos de interés cultural".
    jTPtextpane15 = new JTextPaneRaya();
    jTPtextpane15.setFormato(0, false, true, false, false);
    jTPtextpane15.setName("textpane15");
    jTPtextpane15.setText("Por inversiones o gastos de interés cultural");
    jTPtextpane15.setEditable(false);
    jTPtextpane15.setFocusCycleRoot(false);
    jTPtextpane15.setFocusable(false);
    jTPtextpane15.setRequestFocusEnabled(false);
    jTPtextpane15.setOpaque(false);
    jTPtextpane15.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 15. Row 14 is taken by the sub-heading textpane55, so the deduction rows skip it.
    gbcPaginaRenta.gridy = 15;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane15, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane16: "Por donativos".
    jTPtextpane16 = new JTextPaneRaya();
    jTPtextpane16.setFormato(0, false, true, false, false);
    jTPtextpane16.setName("textpane16");
    jTPtextpane16.setText("Por donativos");
    jTPtextpane16.setEditable(false);
    jTPtextpane16.setFocusCycleRoot(false);
    jTPtextpane16.setFocusable(false);
    jTPtextpane16.setRequestFocusEnabled(false);
    jTPtextpane16.setOpaque(false);
    jTPtextpane16.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 16, paired with labels 704 and 705.
    gbcPaginaRenta.gridy = 16;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane16, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane18: "Por incentivos y estímulos a la inversión empresarial".
    jTPtextpane18 = new JTextPaneRaya();
    jTPtextpane18.setFormato(0, false, true, false, false);
    jTPtextpane18.setName("textpane18");
    jTPtextpane18.setText("Por incentivos y estímulos a la inversión empresarial");
    jTPtextpane18.setEditable(false);
    jTPtextpane18.setFocusCycleRoot(false);
    jTPtextpane18.setFocusable(false);
    jTPtextpane18.setRequestFocusEnabled(false);
    jTPtextpane18.setOpaque(false);
    jTPtextpane18.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 17, paired with labels 706 and 707.
    gbcPaginaRenta.gridy = 17;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane18, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane19:
    // "Por dotaciones a la Reserva para Inversiones en Canarias (Ley 19/1994)".
    jTPtextpane19 = new JTextPaneRaya();
    jTPtextpane19.setFormato(0, false, true, false, false);
    jTPtextpane19.setName("textpane19");
    jTPtextpane19
        .setText("Por dotaciones a la Reserva para Inversiones en Canarias (Ley 19/1994)");
    jTPtextpane19.setEditable(false);
    jTPtextpane19.setFocusCycleRoot(false);
    jTPtextpane19.setFocusable(false);
    jTPtextpane19.setRequestFocusEnabled(false);
    jTPtextpane19.setOpaque(false);
    jTPtextpane19.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 18, paired with labels 708 and 709.
    gbcPaginaRenta.gridy = 18;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane19, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane20:
    // "Por rendimientos derivados de la venta de bienes corporales producidos en Canarias (Ley
    // 19/1994)".
    jTPtextpane20 = new JTextPaneRaya();
    jTPtextpane20.setFormato(0, false, true, false, false);
    jTPtextpane20.setName("textpane20");
    jTPtextpane20
        .setText("Por rendimientos derivados de la venta de bienes corporales producidos en Canarias (Ley 19/1994)");
    jTPtextpane20.setEditable(false);
    jTPtextpane20.setFocusCycleRoot(false);
    jTPtextpane20.setFocusable(false);
    jTPtextpane20.setRequestFocusEnabled(false);
    jTPtextpane20.setOpaque(false);
    jTPtextpane20.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 19 holds the only estatal field of the AEATLVIrpf kind in the deduction block, lvDED6E.
    gbcPaginaRenta.gridy = 19;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane20, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane21: "Por rentas obtenidas en Ceuta o Melilla".
    jTPtextpane21 = new JTextPaneRaya();
    jTPtextpane21.setFormato(0, false, true, false, false);
    jTPtextpane21.setName("textpane21");
    jTPtextpane21.setText("Por rentas obtenidas en Ceuta o Melilla");
    jTPtextpane21.setEditable(false);
    jTPtextpane21.setFocusCycleRoot(false);
    jTPtextpane21.setFocusable(false);
    jTPtextpane21.setRequestFocusEnabled(false);
    jTPtextpane21.setOpaque(false);
    jTPtextpane21.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 20, paired with labels 712 and 713.
    gbcPaginaRenta.gridy = 20;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane21, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane22: "Por cantidades depositadas en cuentas ahorro-empresa".
    jTPtextpane22 = new JTextPaneRaya();
    jTPtextpane22.setFormato(0, false, true, false, false);
    jTPtextpane22.setName("textpane22");
    jTPtextpane22.setText("Por cantidades depositadas en cuentas ahorro-empresa");
    jTPtextpane22.setEditable(false);
    jTPtextpane22.setFocusCycleRoot(false);
    jTPtextpane22.setFocusable(false);
    jTPtextpane22.setRequestFocusEnabled(false);
    jTPtextpane22.setOpaque(false);
    jTPtextpane22.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 21, the last row of the numbered deduction pairs (714 and 715).
    gbcPaginaRenta.gridy = 21;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane22, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel13: Deducciones autonómicas.
    jLBlabel13 = new JLabel("717");
    jLBlabel13.setName("label13");
    jLBlabel13.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel13.setFocusCycleRoot(false);
    jLBlabel13.setFocusable(false);
    jLBlabel13.setRequestFocusEnabled(false);
    jLBlabel13.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // 717 has no estatal twin. It sits alone in column 3 on row 25, beside the three-column
    // caption textpane59.
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 25;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel13.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel13, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel14: Identificador de deducción. Estatal.
    jLBlabel14 = new JLabel("700");
    jLBlabel14.setName("label14");
    jLBlabel14.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel14.setFocusCycleRoot(false);
    jLBlabel14.setFocusable(false);
    jLBlabel14.setRequestFocusEnabled(false);
    jLBlabel14.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Rows 13 to 21 follow one pattern: even numbers 700 to 714 go in column 1 and odd numbers 701
    // to 715 in column 3, one pair per row, skipping row 14. Here 700 pairs with 701 on row 13.
    gbcPaginaRenta.gridy = 13;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel14.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel14, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel15: Identificador de deducción. Autonómica.
    jLBlabel15 = new JLabel("701");
    jLBlabel15.setName("label15");
    jLBlabel15.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel15.setFocusCycleRoot(false);
    jLBlabel15.setFocusable(false);
    jLBlabel15.setRequestFocusEnabled(false);
    jLBlabel15.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // 701 is the autonómica half of the row-13 pair.
    gbcPaginaRenta.gridy = 13;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel15.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel15, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel16: Identificador de deducción. Estatal.
    jLBlabel16 = new JLabel("702");
    jLBlabel16.setName("label16");
    jLBlabel16.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel16.setFocusCycleRoot(false);
    jLBlabel16.setFocusable(false);
    jLBlabel16.setRequestFocusEnabled(false);
    jLBlabel16.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // 702 opens row 15, the first row after the sub-heading.
    gbcPaginaRenta.gridy = 15;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel16.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel16, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel17: Identificador de deducción. Autonómica.
    jLBlabel17 = new JLabel("703");
    jLBlabel17.setName("label17");
    jLBlabel17.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel17.setFocusCycleRoot(false);
    jLBlabel17.setFocusable(false);
    jLBlabel17.setRequestFocusEnabled(false);
    jLBlabel17.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 15;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel17.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel17, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel18: Identificador de deducción. Estatal.
    jLBlabel18 = new JLabel("704");
    jLBlabel18.setName("label18");
    jLBlabel18.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel18.setFocusCycleRoot(false);
    jLBlabel18.setFocusable(false);
    jLBlabel18.setRequestFocusEnabled(false);
    jLBlabel18.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 16, column 1.
    gbcPaginaRenta.gridy = 16;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel18.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel18, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel19: Identificador de deducción. Autonómica.
    jLBlabel19 = new JLabel("705");
    jLBlabel19.setName("label19");
    jLBlabel19.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel19.setFocusCycleRoot(false);
    jLBlabel19.setFocusable(false);
    jLBlabel19.setRequestFocusEnabled(false);
    jLBlabel19.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 16;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel19.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel19, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel20: Identificador de deducción. Estatal.
    jLBlabel20 = new JLabel("706");
    jLBlabel20.setName("label20");
    jLBlabel20.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel20.setFocusCycleRoot(false);
    jLBlabel20.setFocusable(false);
    jLBlabel20.setRequestFocusEnabled(false);
    jLBlabel20.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 17, column 1.
    gbcPaginaRenta.gridy = 17;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel20.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel20, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel21: Identificador de deducción. Autonómica.
    jLBlabel21 = new JLabel("707");
    jLBlabel21.setName("label21");
    jLBlabel21.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel21.setFocusCycleRoot(false);
    jLBlabel21.setFocusable(false);
    jLBlabel21.setRequestFocusEnabled(false);
    jLBlabel21.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 17;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel21.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel21, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel22: Identificador de deducción. Estatal.
    jLBlabel22 = new JLabel("708");
    jLBlabel22.setName("label22");
    jLBlabel22.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel22.setFocusCycleRoot(false);
    jLBlabel22.setFocusable(false);
    jLBlabel22.setRequestFocusEnabled(false);
    jLBlabel22.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 18, column 1.
    gbcPaginaRenta.gridy = 18;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel22.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel22, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel23: Identificador de deducción. Autonómica.
    jLBlabel23 = new JLabel("709");
    jLBlabel23.setName("label23");
    jLBlabel23.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel23.setFocusCycleRoot(false);
    jLBlabel23.setFocusable(false);
    jLBlabel23.setRequestFocusEnabled(false);
    jLBlabel23.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 18;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel23.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel23, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel24: Identificador de deducción. Estatal.
    jLBlabel24 = new JLabel("710");
    jLBlabel24.setName("label24");
    jLBlabel24.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel24.setFocusCycleRoot(false);
    jLBlabel24.setFocusable(false);
    jLBlabel24.setRequestFocusEnabled(false);
    jLBlabel24.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 19, column 1, left of lvDED6E.
    gbcPaginaRenta.gridy = 19;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel24.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel24, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel25: Identificador de deducción. Autonómica.
    jLBlabel25 = new JLabel("711");
    jLBlabel25.setName("label25");
    jLBlabel25.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel25.setFocusCycleRoot(false);
    jLBlabel25.setFocusable(false);
    jLBlabel25.setRequestFocusEnabled(false);
    jLBlabel25.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 19;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel25.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel25, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel26: Identificador de deducción. Estatal.
    jLBlabel26 = new JLabel("712");
    jLBlabel26.setName("label26");
    jLBlabel26.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel26.setFocusCycleRoot(false);
    jLBlabel26.setFocusable(false);
    jLBlabel26.setRequestFocusEnabled(false);
    jLBlabel26.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 20, column 1.
    gbcPaginaRenta.gridy = 20;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel26.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel26, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel27: Identificador de deducción. Autonómica.
    jLBlabel27 = new JLabel("713");
    jLBlabel27.setName("label27");
    jLBlabel27.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel27.setFocusCycleRoot(false);
    jLBlabel27.setFocusable(false);
    jLBlabel27.setRequestFocusEnabled(false);
    jLBlabel27.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 20;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel27.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel27, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel28: Identificador de deducción. Estatal.
    jLBlabel28 = new JLabel("714");
    jLBlabel28.setName("label28");
    jLBlabel28.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel28.setFocusCycleRoot(false);
    jLBlabel28.setFocusable(false);
    jLBlabel28.setRequestFocusEnabled(false);
    jLBlabel28.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 21, column 1; the even/odd sequence ends with 714 here and 715 beside it.
    gbcPaginaRenta.gridy = 21;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel28.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel28, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel29: Identificador de deducción. Autonómica.
    jLBlabel29 = new JLabel("715");
    jLBlabel29.setName("label29");
    jLBlabel29.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel29.setFocusCycleRoot(false);
    jLBlabel29.setFocusable(false);
    jLBlabel29.setRequestFocusEnabled(false);
    jLBlabel29.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 21;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel29.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel29, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED1E: Deducción por inversión en vivienda habitual. Estatal.
    jTFDED1E = new JTextField("");
    // Names DED1E/DED1A through DED8E/DED8A follow a number-then-side pattern: E marks the
    // column-2 field and A the column-4 field, each pair on its caption's row.
    jTFDED1E.setName("DED1E");
    jTFDED1E.setColumns(12);
    jTFDED1E.setToolTipText("Deducción por inversión en vivienda habitual (Parte estatal)");
    jTFDED1E.getAccessibleContext().setAccessibleName(
        "Deducción por inversión en vivienda habitual (Parte estatal)");
    jTFDED1E.getAccessibleContext().setAccessibleDescription(
        "Deducción por inversión en vivienda habitual (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 13, column 2, beside label 700.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 13;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED1E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED1A: Deducción por inversión en vivienda habitual. Autonómica.
    jTFDED1A = new JTextField("");
    // Row 13, column 4, beside label 701.
    jTFDED1A.setName("DED1A");
    jTFDED1A.setColumns(12);
    jTFDED1A.setToolTipText("Deducción por inversión en vivienda habitual (Parte autonómica)");
    jTFDED1A.getAccessibleContext().setAccessibleName(
        "Deducción por inversión en vivienda habitual (Parte autonómica)");
    jTFDED1A.getAccessibleContext().setAccessibleDescription(
        "Deducción por inversión en vivienda habitual (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 13;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED1A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED2E: Deducción por inversiones o gastos de interés cultural. Estatal.
    jTFDED2E = new JTextField("");
    jTFDED2E.setName("DED2E");
    jTFDED2E.setColumns(12);
    jTFDED2E
        .setToolTipText("Deducción por inversiones o gastos de interés cultural (Parte estatal)");
    jTFDED2E.getAccessibleContext().setAccessibleName(
        "Deducción por inversiones o gastos de interés cultural (Parte estatal)");
    jTFDED2E.getAccessibleContext().setAccessibleDescription(
        "Deducción por inversiones o gastos de interés cultural (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 15, column 2, beside label 702.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 15;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED2E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED2A: Deducción por inversiones o gastos de interés cultural. Autonómica.
    jTFDED2A = new JTextField("");
    jTFDED2A.setName("DED2A");
    jTFDED2A.setColumns(12);
    jTFDED2A.setToolTipText("Deducción por inversiones o gastos de interés cultural "
        + "(Parte autonómica)");
    jTFDED2A.getAccessibleContext().setAccessibleName(
        "Deducción por inversiones o gastos de interés cultural "
            + "(Parte autonómica)");
    jTFDED2A.getAccessibleContext().setAccessibleDescription(
        "Deducción por inversiones o gastos de interés cultural "
            + "(Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 15, column 4, beside label 703.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 15;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED2A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED3E: Deducción por donativos. Estatal.
    jTFDED3E = new JTextField("");
    jTFDED3E.setName("DED3E");
    jTFDED3E.setColumns(12);
    jTFDED3E.setToolTipText("Deducción por donativos (Parte estatal)");
    jTFDED3E.getAccessibleContext().setAccessibleName("Deducción por donativos (Parte estatal)");
    jTFDED3E.getAccessibleContext().setAccessibleDescription(
        "Deducción por donativos (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 16, column 2.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 16;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED3E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED3A: Deducción por donativos. Autonómica.
    jTFDED3A = new JTextField("");
    jTFDED3A.setName("DED3A");
    jTFDED3A.setColumns(12);
    jTFDED3A.setToolTipText("Deducción por donativos (Parte autonómica)");
    jTFDED3A.getAccessibleContext().setAccessibleName(
        "Deducción por donativos (Parte autonómica)");
    jTFDED3A.getAccessibleContext().setAccessibleDescription(
        "Deducción por donativos (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 16, column 4.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 16;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED3A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED4E: Deducción por incentivos y estímulos a la inversión empresarial. Estatal.
    jTFDED4E = new JTextField("");
    jTFDED4E.setName("DED4E");
    jTFDED4E.setColumns(12);
    jTFDED4E.setToolTipText("Deducción por incentivos y estímulos a inversión "
        + "empresarial (Parte estatal)");
    jTFDED4E.getAccessibleContext().setAccessibleName(
        "Deducción por incentivos y estímulos a inversión "
            + "empresarial (Parte estatal)");
    jTFDED4E.getAccessibleContext().setAccessibleDescription(
        "Deducción por incentivos y estímulos a inversión "
            + "empresarial (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 17, column 2.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 17;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED4E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED4A: Deducción por incentivos y estímulos a la inversión empresarial. Autonómica.
    jTFDED4A = new JTextField("");
    jTFDED4A.setName("DED4A");
    jTFDED4A.setColumns(12);
    jTFDED4A.setToolTipText("Deducción por incentivos y estímulos a inversión "
        + "empresarial (Parte autonómica)");
    jTFDED4A.getAccessibleContext().setAccessibleName(
        "Deducción por incentivos y estímulos a inversión "
            + "empresarial (Parte autonómica)");
    jTFDED4A.getAccessibleContext().setAccessibleDescription(
        "Deducción por incentivos y estímulos a inversión "
            + "empresarial (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 17, column 4.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 17;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED4A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED5E: Dotación a la Reserva para Inversiones en Canarias. Estatal.
    jTFDED5E = new JTextField("");
    jTFDED5E.setName("DED5E");
    jTFDED5E.setColumns(12);
    jTFDED5E.setToolTipText("Deducción por dotación a la reserva para inversiones "
        + "en Canarias (Parte estatal)");
    jTFDED5E.getAccessibleContext().setAccessibleName(
        "Deducción por dotación a la reserva para inversiones "
            + "en Canarias (Parte estatal)");
    jTFDED5E.getAccessibleContext().setAccessibleDescription(
        "Deducción por dotación a la reserva para inversiones "
            + "en Canarias (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 18, column 2.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 18;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED5E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED5A: Dotación a la Reserva para Inversiones en Canarias. Autonómica.
    jTFDED5A = new JTextField("");
    jTFDED5A.setName("DED5A");
    jTFDED5A.setColumns(12);
    jTFDED5A.setToolTipText("Deducción por dotación a la reserva para inversiones "
        + "en Canarias (Parte autonómica)");
    jTFDED5A.getAccessibleContext().setAccessibleName(
        "Deducción por dotación a la reserva para inversiones "
            + "en Canarias (Parte autonómica)");
    jTFDED5A.getAccessibleContext().setAccessibleDescription(
        "Deducción por dotación a la reserva para inversiones "
            + "en Canarias (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 18, column 4.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 18;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED5A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // lvDED6E: Deducción por la venta de bienes corporales en Canarias. Estatal.
    lvDED6E = new AEATLVIrpf(true);
    // The name DED6E is one of the nine keys cargar passes to motor.establecerEstado. This string
    // and the one there must stay identical.
    lvDED6E.setName("DED6E");
    // setColumns and the tooltip and accessibility calls mirror the plain fields, so this
    // AEATLVIrpf field matches them in width.
    lvDED6E.setColumns(12);
    lvDED6E.setToolTipText("Deducción por la venta de bienes corporales en "
        + "Canarias (Parte estatal)");
    lvDED6E.getAccessibleContext().setAccessibleName("Deducción por la venta de "
        + "bienes corporales en Canarias (Parte estatal)");
    lvDED6E.getAccessibleContext().setAccessibleDescription(
        "Deducción por la venta de " + "bienes corporales en Canarias (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 19;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // The right inset of 10 is unique to this field in the estatal column; it adds space between
    // the field and label 711 in column 3.
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 10);
    caja.add(lvDED6E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED6A: Deducción por la venta de bienes corporales en Canarias. Autonómica.
    jTFDED6A = new JTextField("");
    // DED6A is a plain JTextField, unlike its estatal twin on the same row, and is not among the
    // keys cargar sets a state for.
    jTFDED6A.setName("DED6A");
    jTFDED6A.setColumns(12);
    jTFDED6A.setToolTipText("Deducción por la venta de bienes corporales "
        + "en Canarias (Parte autonómica)");
    jTFDED6A.getAccessibleContext().setAccessibleName(
        "Deducción por la venta de bienes corporales " + "en Canarias (Parte autonómica)");
    jTFDED6A.getAccessibleContext().setAccessibleDescription(
        "Deducción por la venta de bienes corporales " + "en Canarias (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 19;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED6A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED7E: Deducción por rentas obtenidas en Ceuta o Melilla. Estatal.
    jTFDED7E = new JTextField("");
    jTFDED7E.setName("DED7E");
    jTFDED7E.setColumns(12);
    jTFDED7E.setToolTipText("Deducción por rentas obtenidas en Ceuta o en "
        + "Melilla (Parte estatal)");
    jTFDED7E.getAccessibleContext().setAccessibleName(
        "Deducción por rentas obtenidas en Ceuta o en " + "Melilla (Parte estatal)");
    jTFDED7E.getAccessibleContext().setAccessibleDescription(
        "Deducción por rentas obtenidas en Ceuta o en " + "Melilla (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 20, column 2.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 20;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED7E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED7A: Deducción por rentas obtenidas en Ceuta o Melilla. Autonómica.
    jTFDED7A = new JTextField("");
    jTFDED7A.setName("DED7A");
    jTFDED7A.setColumns(12);
    jTFDED7A.setToolTipText("Deducción por rentas obtenidas en Ceuta o en "
        + "Melilla (Parte autonómica)");
    jTFDED7A.getAccessibleContext().setAccessibleName(
        "Deducción por rentas obtenidas en Ceuta o en " + "Melilla (Parte autonómica)");
    jTFDED7A.getAccessibleContext().setAccessibleDescription(
        "Deducción por rentas obtenidas en Ceuta o en " + "Melilla (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 20, column 4.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 20;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED7A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED8E: Deducción por cantidades depositadas en cuentas ahorro-empresa. Estatal.
    jTFDED8E = new JTextField("");
    jTFDED8E.setName("DED8E");
    jTFDED8E.setColumns(12);
    jTFDED8E.setToolTipText("Deducción por cantidades depositadas en cuentas "
        + "ahorro-empresa (Parte estatal)");
    jTFDED8E.getAccessibleContext().setAccessibleName(
        "Deducción por cantidades depositadas en cuentas " + "ahorro-empresa (Parte estatal)");
    jTFDED8E.getAccessibleContext().setAccessibleDescription(
        "Deducción por cantidades depositadas en cuentas " + "ahorro-empresa (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 21, column 2.
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 21;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED8E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED8A: Deducción por cantidades depositadas en cuentas ahorro-empresa. Autonómica.
    jTFDED8A = new JTextField("");
    jTFDED8A.setName("DED8A");
    jTFDED8A.setColumns(12);
    jTFDED8A.setToolTipText("Deducción por cantidades depositadas en cuentas "
        + "ahorro-empresa (Parte autonómica)");
    jTFDED8A.getAccessibleContext().setAccessibleName(
        "Deducción por cantidades depositadas en cuentas " + "ahorro-empresa (Parte autonómica)");
    jTFDED8A.getAccessibleContext().setAccessibleDescription(
        "Deducción por cantidades depositadas en cuentas " + "ahorro-empresa (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    // Row 21, column 4.
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 21;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED8A, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFT717: Deducciones autonómicas.
    jTFT717 = new JTextField("");
    // Name T717; row 25, column 4, the only field on that row.
    jTFT717.setName("T717");
    jTFT717.setColumns(12);
    jTFT717.setToolTipText("Deducciones autonómicas");
    jTFT717.getAccessibleContext().setAccessibleName("Deducciones autonómicas");
    jTFT717.getAccessibleContext().setAccessibleDescription("Deducciones autonómicas");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 25;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFT717, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel30: Identificador CLIQEST.
    jLBlabel30 = new JLabel("720");
    jLBlabel30.setName("label30");
    jLBlabel30.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel30.setFocusCycleRoot(false);
    jLBlabel30.setFocusable(false);
    jLBlabel30.setRequestFocusEnabled(false);
    jLBlabel30.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 27, column 1, beside the caption textpane42.
    gbcPaginaRenta.gridy = 27;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel30.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel30, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCLIQEST: Cuota líquida estatal.
    jTFCLIQEST = new JTextField("");
    // Name CLIQEST. For example, with 698 = 4,400, 700 = 300, 702 = 100 and the other subtracted
    // boxes 0, textpane42's formula gives 720 = 4,000.
    jTFCLIQEST.setName("CLIQEST");
    jTFCLIQEST.setColumns(12);
    jTFCLIQEST.setToolTipText("Cuota líquida estatal");
    jTFCLIQEST.getAccessibleContext().setAccessibleName("Cuota líquida estatal");
    jTFCLIQEST.getAccessibleContext().setAccessibleDescription("Cuota líquida estatal");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 27, column 2; the autonómica result sits one row lower.
    gbcPaginaRenta.gridy = 27;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCLIQEST, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel31: Identificador CLIQAUT.
    jLBlabel31 = new JLabel("721");
    jLBlabel31.setName("label31");
    jLBlabel31.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel31.setFocusCycleRoot(false);
    jLBlabel31.setFocusable(false);
    jLBlabel31.setRequestFocusEnabled(false);
    jLBlabel31.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // 721 is on row 28, one row below 720, beside the three-column caption textpane43.
    gbcPaginaRenta.gridy = 28;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel31.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel31, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCLIQAUT: Cuota líquida autonómica.
    jTFCLIQAUT = new JTextField("");
    // Name CLIQAUT. For example, with 699 = 2,900, 701 = 200, 717 = 100 and the others 0,
    // textpane43's formula gives 721 = 2,600.
    jTFCLIQAUT.setName("CLIQAUT");
    jTFCLIQAUT.setColumns(12);
    jTFCLIQAUT.setToolTipText("Cuota líquida autonómica");
    jTFCLIQAUT.getAccessibleContext().setAccessibleName("Cuota líquida autonómica");
    jTFCLIQAUT.getAccessibleContext().setAccessibleDescription("Cuota líquida autonómica");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    // Row 28, column 4.
    gbcPaginaRenta.gridy = 28;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCLIQAUT, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane26: "Incremento de las cuotas líquidas por pérdida de deducciones".
    jTPtextpane26 = new JTextPaneRaya();
    // Top-level heading format, the same as the other main section headings.
    jTPtextpane26.setFormato(3, true, false, false, false);
    jTPtextpane26.setName("textpane26");
    jTPtextpane26
        .setText("Incremento de las cuotas líquidas por pérdida del derecho a determinadas deducciones de ejercicios anteriores");
    jTPtextpane26.setEditable(false);
    jTPtextpane26.setFocusCycleRoot(false);
    jTPtextpane26.setFocusable(false);
    jTPtextpane26.setRequestFocusEnabled(false);
    jTPtextpane26.setOpaque(false);
    jTPtextpane26.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    // The only caption that spans all five columns, so this long heading can use the full width of
    // the box.
    gbcPaginaRenta.gridwidth = 5;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 29;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A top inset of 20 separates the increment section from the cuotas líquidas.
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 0);
    caja.add(jTPtextpane26, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane27: "Deducciones de 1996 y ejercicios anteriores:".
    jTPtextpane27 = new JTextPaneRaya();
    // Sub-heading on row 30, which also holds the column headings textpane64 and textpane65.
    jTPtextpane27.setFormato(3, false, false, false, false);
    jTPtextpane27.setName("textpane27");
    jTPtextpane27.setText("Deducciones de 1996 y ejercicios anteriores:");
    jTPtextpane27.setEditable(false);
    jTPtextpane27.setFocusCycleRoot(false);
    jTPtextpane27.setFocusable(false);
    jTPtextpane27.setRequestFocusEnabled(false);
    jTPtextpane27.setOpaque(false);
    jTPtextpane27.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 30;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane27, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane28: "Importe de las deducciones a las que se ha perdido el derecho en 2010".
    jTPtextpane28 = new JTextPaneRaya();
    jTPtextpane28.setFormato(0, false, true, false, false);
    jTPtextpane28.setName("textpane28");
    // Row 31 caption, paired with label 722 and field T722 in columns 1 and 2.
    jTPtextpane28.setText("Importe de las deducciones a las que se ha perdido el derecho en 2010");
    jTPtextpane28.setEditable(false);
    jTPtextpane28.setFocusCycleRoot(false);
    jTPtextpane28.setFocusable(false);
    jTPtextpane28.setRequestFocusEnabled(false);
    jTPtextpane28.setOpaque(false);
    jTPtextpane28.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 31;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane28, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane29: "Intereses de demora correspondientes a las deducciones anteriores".
    jTPtextpane29 = new JTextPaneRaya();
    jTPtextpane29.setFormato(0, false, true, false, false);
    jTPtextpane29.setName("textpane29");
    // Row 32 caption, paired with label 723 and field T723.
    jTPtextpane29.setText("Intereses de demora correspondientes a las deducciones anteriores");
    jTPtextpane29.setEditable(false);
    jTPtextpane29.setFocusCycleRoot(false);
    jTPtextpane29.setFocusable(false);
    jTPtextpane29.setRequestFocusEnabled(false);
    jTPtextpane29.setOpaque(false);
    jTPtextpane29.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 32;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane29, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane30: "Deducciones generales de 1997 a 2009:".
    jTPtextpane30 = new JTextPaneRaya();
    // Row 33 sub-heading; it has no number label or field beside it.
    jTPtextpane30.setFormato(3, false, false, false, false);
    jTPtextpane30.setName("textpane30");
    jTPtextpane30.setText("Deducciones generales de 1997 a 2009:");
    jTPtextpane30.setEditable(false);
    jTPtextpane30.setFocusCycleRoot(false);
    jTPtextpane30.setFocusable(false);
    jTPtextpane30.setRequestFocusEnabled(false);
    jTPtextpane30.setOpaque(false);
    jTPtextpane30.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 33;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane30, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane31: "Importe de las deducciones a las que se ha perdido el derecho en 2010.
    // Parte estatal".
    jTPtextpane31 = new JTextPaneRaya();
    jTPtextpane31.setFormato(0, false, true, false, false);
    jTPtextpane31.setName("textpane31");
    // Row 34 caption, paired with label 724 and field T724.
    jTPtextpane31
        .setText("Importe de las deducciones a las que se ha perdido el derecho en 2010. Parte estatal");
    jTPtextpane31.setEditable(false);
    jTPtextpane31.setFocusCycleRoot(false);
    jTPtextpane31.setFocusable(false);
    jTPtextpane31.setRequestFocusEnabled(false);
    jTPtextpane31.setOpaque(false);
    jTPtextpane31.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 34;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane31, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane32: "Intereses de demora correspondientes a las deducciones anteriores. Parte
    // estatal".
    jTPtextpane32 = new JTextPaneRaya();
    jTPtextpane32.setFormato(0, false, true, false, false);
    jTPtextpane32.setName("textpane32");
    // Row 35 caption, paired with label 725 and field T725.
    jTPtextpane32.setText("Intereses de demora correspondientes a las deducciones anteriores");
    jTPtextpane32.setEditable(false);
    jTPtextpane32.setFocusCycleRoot(false);
    jTPtextpane32.setFocusable(false);
    jTPtextpane32.setRequestFocusEnabled(false);
    jTPtextpane32.setOpaque(false);
    jTPtextpane32.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 35;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane32, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane33: "Importe de las deducciones a las que se ha perdido el derecho en 2010.
    // Parte autonómica".
    jTPtextpane33 = new JTextPaneRaya();
    jTPtextpane33.setFormato(0, false, true, false, false);
    jTPtextpane33.setName("textpane33");
    // Row 36 caption.
    jTPtextpane33
        .setText("Importe de las deducciones a las que se ha perdido el derecho en 2010. Parte autonómica");
    jTPtextpane33.setEditable(false);
    jTPtextpane33.setFocusCycleRoot(false);
    jTPtextpane33.setFocusable(false);
    jTPtextpane33.setRequestFocusEnabled(false);
    jTPtextpane33.setOpaque(false);
    jTPtextpane33.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    // Spans columns 0-2 because row 36 has no estatal entry; only label 726 and field T726 follow,
    // in columns 3 and 4.
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 36;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane33, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane34: "Intereses de demora correspondientes a las deducciones anteriores. Parte
    // autonómica".
    jTPtextpane34 = new JTextPaneRaya();
    jTPtextpane34.setFormato(0, false, true, false, false);
    jTPtextpane34.setName("textpane34");
    // Row 37 caption; like textpane33 it spans three columns because only the autonómica pair
    // 727/T727 follows.
    jTPtextpane34.setText("Intereses de demora correspondientes a las deducciones anteriores");
    jTPtextpane34.setEditable(false);
    jTPtextpane34.setFocusCycleRoot(false);
    jTPtextpane34.setFocusable(false);
    jTPtextpane34.setRequestFocusEnabled(false);
    jTPtextpane34.setOpaque(false);
    jTPtextpane34.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 37;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane34, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel32: Casilla 722. Estatal.
    jLBlabel32 = new JLabel("722");
    jLBlabel32.setName("label32");
    jLBlabel32.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel32.setFocusCycleRoot(false);
    jLBlabel32.setFocusable(false);
    jLBlabel32.setRequestFocusEnabled(false);
    jLBlabel32.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 31, column 1.
    gbcPaginaRenta.gridy = 31;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel32.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel32, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel33: Casilla 723. Estatal.
    jLBlabel33 = new JLabel("723");
    jLBlabel33.setName("label33");
    jLBlabel33.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel33.setFocusCycleRoot(false);
    jLBlabel33.setFocusable(false);
    jLBlabel33.setRequestFocusEnabled(false);
    jLBlabel33.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 32, column 1.
    gbcPaginaRenta.gridy = 32;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel33.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel33, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel34: Casilla 724. Estatal.
    jLBlabel34 = new JLabel("724");
    jLBlabel34.setName("label34");
    jLBlabel34.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel34.setFocusCycleRoot(false);
    jLBlabel34.setFocusable(false);
    jLBlabel34.setRequestFocusEnabled(false);
    jLBlabel34.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 34, column 1; row 33 holds only the sub-heading.
    gbcPaginaRenta.gridy = 34;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel34.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel34, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel35: Casilla 725. Estatal.
    jLBlabel35 = new JLabel("725");
    jLBlabel35.setName("label35");
    jLBlabel35.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel35.setFocusCycleRoot(false);
    jLBlabel35.setFocusable(false);
    jLBlabel35.setRequestFocusEnabled(false);
    jLBlabel35.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // Row 35, column 1.
    gbcPaginaRenta.gridy = 35;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel35.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel35, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel36: Identificador autonómico
    jLBlabel36 = new JLabel("726");
    jLBlabel36.setName("label36");
    jLBlabel36.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel36.setFocusCycleRoot(false);
    jLBlabel36.setFocusable(false);
    jLBlabel36.setRequestFocusEnabled(false);
    jLBlabel36.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // Row 36, column 3.
    gbcPaginaRenta.gridy = 36;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel36.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel36, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel37: Identificador autonómico
    jLBlabel37 = new JLabel("727");
    jLBlabel37.setName("label37");
    jLBlabel37.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel37.setFocusCycleRoot(false);
    jLBlabel37.setFocusable(false);
    jLBlabel37.setRequestFocusEnabled(false);
    jLBlabel37.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // Row 37, column 3.
    gbcPaginaRenta.gridy = 37;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel37.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel37, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane35: "Deducciones autonómicas de 1998 a 2009".
    jTPtextpane35 = new JTextPaneRaya();
    jTPtextpane35.setFormato(3, false, false, false, false);
    jTPtextpane35.setName("textpane35");
    // Sub-heading spanning columns 0-2 on row 38, with no fields beside it.
    jTPtextpane35.setText("Deducciones autonómicas de 1998 a 2009:");
    jTPtextpane35.setEditable(false);
    jTPtextpane35.setFocusCycleRoot(false);
    jTPtextpane35.setFocusable(false);
    jTPtextpane35.setRequestFocusEnabled(false);
    jTPtextpane35.setOpaque(false);
    jTPtextpane35.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 38;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane35, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane36: "Importe de las deducciones autonómicas a las que se ha perdido el
    // derecho en 2010".
    jTPtextpane36 = new JTextPaneRaya();
    jTPtextpane36.setFormato(0, false, true, false, false);
    jTPtextpane36.setName("textpane36");
    // Row 39 caption spanning columns 0-2, paired with label 728 and field T728.
    jTPtextpane36
        .setText("Importe de las deducciones autonómicas a las que se ha perdido el derecho en 2010");
    jTPtextpane36.setEditable(false);
    jTPtextpane36.setFocusCycleRoot(false);
    jTPtextpane36.setFocusable(false);
    jTPtextpane36.setRequestFocusEnabled(false);
    jTPtextpane36.setOpaque(false);
    jTPtextpane36.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 39;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane36, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane37: "Intereses de demora correspondientes a las deducciones anteriores".
    jTPtextpane37 = new JTextPaneRaya();
    jTPtextpane37.setFormato(0, false, true, false, false);
    jTPtextpane37.setName("textpane37");
    // Row 40 caption, paired with label 729 and field T729.
    jTPtextpane37.setText("Intereses de demora correspondientes a las deducciones anteriores");
    jTPtextpane37.setEditable(false);
    jTPtextpane37.setFocusCycleRoot(false);
    jTPtextpane37.setFocusable(false);
    jTPtextpane37.setRequestFocusEnabled(false);
    jTPtextpane37.setOpaque(false);
    jTPtextpane37.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 40;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane37, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel38: Identificador autonómico
    jLBlabel38 = new JLabel("728");
    jLBlabel38.setName("label38");
    jLBlabel38.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel38.setFocusCycleRoot(false);
    jLBlabel38.setFocusable(false);
    jLBlabel38.setRequestFocusEnabled(false);
    jLBlabel38.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // Row 39, column 3.
    gbcPaginaRenta.gridy = 39;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel38.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel38, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel39: Identificador autonómico
    jLBlabel39 = new JLabel("729");
    jLBlabel39.setName("label39");
    jLBlabel39.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel39.setFocusCycleRoot(false);
    jLBlabel39.setFocusable(false);
    jLBlabel39.setRequestFocusEnabled(false);
    jLBlabel39.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // Row 40, column 3.
    gbcPaginaRenta.gridy = 40;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel39.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel39, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel40: Casilla 730, cuota líquida estatal incrementada.
    jLBlabel40 = new JLabel("730");
    jLBlabel40.setName("label40");
    jLBlabel40.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel40.setFocusCycleRoot(false);
    jLBlabel40.setFocusable(false);
    jLBlabel40.setRequestFocusEnabled(false);
    jLBlabel40.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    // 730 is on row 41, beside textpane66, whose formula is 730 = 720 + 722 + 723 + 724 + 725.
    gbcPaginaRenta.gridy = 41;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel40.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel40, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel41: Identificador autonómico
    jLBlabel41 = new JLabel("731");
    jLBlabel41.setName("label41");
    jLBlabel41.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel41.setFocusCycleRoot(false);
    jLBlabel41.setFocusable(false);
    jLBlabel41.setRequestFocusEnabled(false);
    jLBlabel41.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    // 731 is on row 42, the last row of the box, beside textpane67.
    gbcPaginaRenta.gridy = 42;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A bottom inset of 40 on this row's cells (label 731, field CLAIN and caption textpane67)
    // leaves empty space at the foot of the box.
    gbcPaginaRenta.insets = new Insets(0, 0, 40, 0);
    jLBlabel41.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel41, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFT722: Estatal deducciones perdidas de 1996 y anteriores.
    jTFT722 = new JTextField("");
    // Name T722 is one of the nine keys cargar sets a state for; it is a plain JTextField, unlike
    // T723 to T727 and T729.
    jTFT722.setName("T722");
    jTFT722.setColumns(12);
    jTFT722
        .setToolTipText("Importe de las deducciones de 1996 y anteriores a las que se ha perdido derecho");
    jTFT722.getAccessibleContext().setAccessibleName(
        "Importe de las deducciones de 1996 y anteriores a las que se ha perdido derecho");
    jTFT722.getAccessibleContext().setAccessibleDescription(
        "Importe de las deducciones de 1996 y anteriores a las que se ha perdido derecho");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 31, column 2.
    gbcPaginaRenta.gridy = 31;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFT722, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // lvT723: Estatal intereses de demora...
    lvT723 = new AEATLVIrpf(true);
    // Name T723, a key cargar also uses.
    lvT723.setName("T723");
    lvT723.setColumns(12);
    lvT723.setToolTipText("Intereses de demora de 1996 y ejercicios anteriores");
    lvT723.getAccessibleContext().setAccessibleName(
        "Intereses de demora de 1996 y ejercicios anteriores");
    lvT723.getAccessibleContext().setAccessibleDescription(
        "Intereses de demora de 1996 y ejercicios anteriores");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 32, column 2.
    gbcPaginaRenta.gridy = 32;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(lvT723, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // lvT724: Estatal deducciones generales 1997...
    lvT724 = new AEATLVIrpf(true);
    // Name T724, a key shared with cargar's establecerEstado calls.
    lvT724.setName("T724");
    lvT724.setColumns(12);
    lvT724.setToolTipText("Deducciones generales de 1997 a 2009 a las que se ha perdido derecho "
        + "(Parte estatal)");
    lvT724.getAccessibleContext().setAccessibleName(
        "Deducciones generales de 1997 a 2009 a las que se ha perdido derecho "
            + "(Parte estatal)");
    lvT724.getAccessibleContext().setAccessibleDescription(
        "Deducciones generales de 1997 a 2009 a las que se ha perdido derecho "
            + "(Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 34, column 2.
    gbcPaginaRenta.gridy = 34;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(lvT724, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // lvT725: Estatal intereses de demora 1997 a 2009.
    lvT725 = new AEATLVIrpf(true);
    // Name T725.
    lvT725.setName("T725");
    lvT725.setColumns(12);
    lvT725.setToolTipText("Intereses de demora de los ejercicios 1997 a 2009 (Parte estatal)");
    lvT725.getAccessibleContext().setAccessibleName(
        "Intereses de demora de los ejercicios 1997 a 2009 (Parte estatal)");
    lvT725.getAccessibleContext().setAccessibleDescription(
        "Intereses de demora de los ejercicios 1997 a 2009 (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 35, column 2.
    gbcPaginaRenta.gridy = 35;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(lvT725, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // lvT726: Autonómica deducciones generales perdidas 1997 a 2009.
    lvT726 = new AEATLVIrpf(true);
    // Name T726; the first of the autonómica-only rows.
    lvT726.setName("T726");
    lvT726.setColumns(12);
    lvT726.setToolTipText("Deducciones generales de 1997 a 2009 a las que se ha perdido derecho "
        + "(Parte autonómica)");
    lvT726.getAccessibleContext().setAccessibleName(
        "Deducciones generales de 1997 a 2009 a las que se ha perdido derecho "
            + "(Parte autonómica)");
    lvT726.getAccessibleContext().setAccessibleDescription(
        "Deducciones generales de 1997 a 2009 a las que se ha perdido derecho "
            + "(Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    // Row 36, column 4.
    gbcPaginaRenta.gridy = 36;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(lvT726, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // lvT727: Autonómica intereses de demora 1997 a 2009.
    lvT727 = new AEATLVIrpf(true);
    // Name T727.
    lvT727.setName("T727");
    lvT727.setColumns(12);
    lvT727.setToolTipText("Intereses de demora de los ejercicios 1997 a 2009 (Parte autonómica)");
    lvT727.getAccessibleContext().setAccessibleName(
        "Intereses de demora de los ejercicios 1997 a 2009 (Parte autonómica)");
    lvT727.getAccessibleContext().setAccessibleDescription(
        "Intereses de demora de los ejercicios 1997 a 2009 (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    // Row 37, column 4.
    gbcPaginaRenta.gridy = 37;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(lvT727, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFT728: Autonómica importe deducciones perdidas autonómicas
    jTFT728 = new JTextField("");
    // Name T728; a plain JTextField among the AEATLVIrpf fields of this section.
    jTFT728.setName("T728");
    jTFT728.setColumns(12);
    jTFT728
        .setToolTipText("Deducciones autonómicas de 1998 a 2009 a las que se ha perdido derecho");
    jTFT728.getAccessibleContext().setAccessibleName(
        "Deducciones autonómicas de 1998 a 2009 a las que se ha perdido derecho");
    jTFT728.getAccessibleContext().setAccessibleDescription(
        "Deducciones autonómicas de 1998 a 2009 a las que se ha perdido derecho");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    // Row 39, column 4.
    gbcPaginaRenta.gridy = 39;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFT728, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // lvT729: Autonómica intereses de demora de deducciones autonómicas 1998 a 2009.
    lvT729 = new AEATLVIrpf(true);
    // Name T729, the last of the nine keys cargar sets a state for.
    lvT729.setName("T729");
    lvT729.setColumns(12);
    lvT729
        .setToolTipText("Deducciones autonómicas 1998 a 2009: intereses de demora de deducciones anteriores");
    lvT729.getAccessibleContext().setAccessibleName(
        "Deducciones autonómicas 1998 a 2009: intereses de demora de deducciones anteriores");
    lvT729.getAccessibleContext().setAccessibleDescription(
        "Deducciones autonómicas 1998 a 2009: intereses de demora de deducciones anteriores");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    // Row 40, column 4.
    gbcPaginaRenta.gridy = 40;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(lvT729, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCLEIN: Cuota líquida estatal incrementada
    jTFCLEIN = new JTextField("");
    // Name CLEIN. For example, 720 = 4,000, 722 = 50, 723 = 5 and 724 = 725 = 0 give 730 = 4,055
    // by textpane66's formula.
    jTFCLEIN.setName("CLEIN");
    jTFCLEIN.setColumns(12);
    jTFCLEIN.setToolTipText("Cuota líquida estatal incrementada");
    jTFCLEIN.getAccessibleContext().setAccessibleName("Cuota líquida estatal incrementada");
    jTFCLEIN.getAccessibleContext().setAccessibleDescription(
        "Cuota líquida estatal incrementada");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    // Row 41, column 2.
    gbcPaginaRenta.gridy = 41;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFCLEIN, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFCLAIN: Cuota líquida autonómica incrementada
    jTFCLAIN = new JTextField("");
    // Name CLAIN. For example, 721 = 2,600, 726 = 20 and 727 = 728 = 729 = 0 give 731 = 2,620 per
    // textpane67's formula.
    jTFCLAIN.setName("CLAIN");
    jTFCLAIN.setColumns(12);
    jTFCLAIN.setToolTipText("Cuota líquida autonómica incrementada");
    jTFCLAIN.getAccessibleContext().setAccessibleName("Cuota líquida autonómica incrementada");
    jTFCLAIN.getAccessibleContext().setAccessibleDescription(
        "Cuota líquida autonómica incrementada");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 42;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A bottom inset of 40, matching label 731 and textpane67 on the same row.
    gbcPaginaRenta.insets = new Insets(0, 0, 40, 0);
    caja.add(jTFCLAIN, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane39: "Cuotas correspondientes a la base liquidable general".
    jTPtextpane39 = new AEATJTextPane("textpane39", 2);
    // The pane is built with a name and the count 2, and only indexes 0 and 1 are used below. Each
    // part gets its own text and format through those indexes.
    jTPtextpane39.setText(0, "Cuotas correspondientes a la base liquidable general");
    // Part 0 gets code 3 with all flags false, like the sub-headings. Part 1 gets code 0 with the
    // third flag true, like the plain row captions.
    jTPtextpane39.setFormato(0, 3, false, false, false, false);
    // For example, 689 = 5,000 and 691 = 1,200 give 693 = 3,800; 690 = 4,000 and 692 = 1,500 give
    // 694 = 2,500.
    jTPtextpane39
        .setText(1, "( [693] = [689] - [691] ); ( [694] = [690] - [692] )");
    jTPtextpane39.setFormato(1, 0, false, true, false, false);
    jTPtextpane39.setFocusCycleRoot(false);
    jTPtextpane39.setFocusable(false);
    jTPtextpane39.setRequestFocusEnabled(false);
    jTPtextpane39.setOpaque(false);
    jTPtextpane39.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 4, where the CIGEST and CIGAUT fields sit.
    gbcPaginaRenta.gridy = 4;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane39, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane40: "Cuota íntegra autonómica".
    jTPtextpane40 = new AEATJTextPane("textpane40", 2);
    // Two-part caption for row 11: a title in part 0 and the formula 699 = 694 + 697 in part 1.
    jTPtextpane40.setText(0, "Cuota íntegra autonómica");
    jTPtextpane40.setFormato(0, 3, false, false, false, false);
    jTPtextpane40.setText(1, "( [699] = [694] + [697] )");
    jTPtextpane40.setFormato(1, 0, false, true, false, false);
    jTPtextpane40.setFocusCycleRoot(false);
    jTPtextpane40.setFocusable(false);
    jTPtextpane40.setRequestFocusEnabled(false);
    jTPtextpane40.setOpaque(false);
    jTPtextpane40.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    // Spans columns 0-2 because row 11 has only the autonómica pair, label 699 and field CINTAUT.
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 11;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane40, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane42: "Cuota líquida estatal".
    jTPtextpane42 = new AEATJTextPane("textpane42", 2);
    // Two-part caption for the estatal net result on row 27.
    jTPtextpane42.setText(0, "Cuota líquida estatal");
    jTPtextpane42.setFormato(0, 3, false, false, false, false);
    // The formula subtracts the even boxes 700 to 714, then 716 and 773, from 698. For example,
    // 4,400 - 300 - 100 = 4,000 when the rest are 0.
    jTPtextpane42.setText(1,
        "( [720] = [698] - [700] - [702] - [704] - [706] - [708] - [710] - [712] - [714] - "
            + "[716] - [773] )");
    jTPtextpane42.setFormato(1, 0, false, true, false, false);
    jTPtextpane42.setFocusCycleRoot(false);
    jTPtextpane42.setFocusable(false);
    jTPtextpane42.setRequestFocusEnabled(false);
    jTPtextpane42.setOpaque(false);
    jTPtextpane42.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 27, beside label 720 and field CLIQEST.
    gbcPaginaRenta.gridy = 27;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane42, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane43: "Cuota líquida autonómica".
    jTPtextpane43 = new AEATJTextPane("textpane43", 2);
    // Two-part caption for the autonómica net result on row 28.
    jTPtextpane43.setText(0, "Cuota líquida autonómica");
    jTPtextpane43.setFormato(0, 3, false, false, false, false);
    // The formula subtracts the odd boxes 701 to 715, then 772 and 717, from 699. For example,
    // 2,900 - 200 - 100 = 2,600 when the rest are 0.
    jTPtextpane43.setText(1,
        "( [721] = [699] - [701] - [703] - [705] - [707] - [709] - [711] - [713] - [715] - "
            + "[772] - [717] )");
    jTPtextpane43.setFormato(1, 0, false, true, false, false);
    jTPtextpane43.setFocusCycleRoot(false);
    jTPtextpane43.setFocusable(false);
    jTPtextpane43.setRequestFocusEnabled(false);
    jTPtextpane43.setOpaque(false);
    jTPtextpane43.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    // Spans columns 0-2 because row 28 holds only the autonómica pair.
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 28;
    // ipadx 20 adds minimum width to this three-column caption.
    gbcPaginaRenta.ipadx = 20;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane43, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane44: "Por alquiler de la vivienda habitual".
    jTPtextpane44 = new JTextPaneRaya();
    // Row 22 caption, paired with label 716 and field DED9E on the estatal side and label 772 and
    // field DED9A on the autonómica side.
    jTPtextpane44.setFormato(0, false, true, false, false);
    jTPtextpane44.setName("textpane44");
    jTPtextpane44.setText("Por alquiler de la vivienda habitual");
    jTPtextpane44.setEditable(false);
    jTPtextpane44.setFocusCycleRoot(false);
    jTPtextpane44.setFocusable(false);
    jTPtextpane44.setRequestFocusEnabled(false);
    jTPtextpane44.setOpaque(false);
    jTPtextpane44.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 22;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane44, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel42: Identificador de deducción. Estatal.
    jLBlabel42 = new JLabel("716");
    // 716 is the estatal label on row 22. Its autonómica partner is 772, outside the 700–715
    // even/odd sequence.
    jLBlabel42.setName("label42");
    jLBlabel42.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel42.setFocusCycleRoot(false);
    jLBlabel42.setFocusable(false);
    jLBlabel42.setRequestFocusEnabled(false);
    jLBlabel42.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    gbcPaginaRenta.gridy = 22;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel42.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel42, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED9E: Deducción por vivienda habitual. Estatal.
    jTFDED9E = new JTextField("");
    // Name DED9E; row 22, column 2.
    jTFDED9E.setName("DED9E");
    jTFDED9E.setColumns(12);
    jTFDED9E.setToolTipText("Deducción por vivienda habitual (Parte estatal)");
    jTFDED9E.getAccessibleContext().setAccessibleName(
        "Deducción por vivienda habitual (Parte estatal)");
    jTFDED9E.getAccessibleContext().setAccessibleDescription(
        "Deducción por vivienda habitual (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 22;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED9E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane48: "Parte estatal".
    jTPtextpane48 = new JTextPaneRaya();
    // Column headings from row 6 onward sit only over the field columns 2 and 4, unlike the row-0
    // headings that span label and field. The right inset of 20 reserves space on the cell's right
    // side.
    jTPtextpane48.setFormato(3, false, false, false, false);
    jTPtextpane48.setName("textpane48");
    jTPtextpane48.setText("Parte estatal");
    jTPtextpane48.setEditable(false);
    jTPtextpane48.setFocusCycleRoot(false);
    jTPtextpane48.setFocusable(false);
    jTPtextpane48.setRequestFocusEnabled(false);
    jTPtextpane48.setOpaque(false);
    jTPtextpane48.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 6;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // A top inset of 20 matches the savings sub-heading textpane9 on the same row.
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane48, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane49: "Parte autonómica".
    jTPtextpane49 = new JTextPaneRaya();
    // Autonómica column heading on row 6, column 4.
    jTPtextpane49.setFormato(3, false, false, false, false);
    jTPtextpane49.setName("textpane49");
    jTPtextpane49.setText("Parte autonómica");
    jTPtextpane49.setEditable(false);
    jTPtextpane49.setFocusCycleRoot(false);
    jTPtextpane49.setFocusable(false);
    jTPtextpane49.setRequestFocusEnabled(false);
    jTPtextpane49.setOpaque(false);
    jTPtextpane49.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 6;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane49, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane51: "Cuotas íntegras". Encabezado.
    jTPtextpane51 = new JTextPaneRaya();
    // Top-level heading format for the cuotas íntegras block on row 9.
    jTPtextpane51.setFormato(3, true, false, false, false);
    jTPtextpane51.setName("textpane51");
    jTPtextpane51.setText("Cuotas íntegras");
    jTPtextpane51.setEditable(false);
    jTPtextpane51.setFocusCycleRoot(false);
    jTPtextpane51.setFocusable(false);
    jTPtextpane51.setRequestFocusEnabled(false);
    jTPtextpane51.setOpaque(false);
    jTPtextpane51.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 9;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 0);
    caja.add(jTPtextpane51, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane52: "Cuota íntegra estatal".
    jTPtextpane52 = new AEATJTextPane("textpane52", 2);
    // Two-part caption on row 10: a title, then the formula 698 = 693 + 696.
    jTPtextpane52.setText(0, "Cuota íntegra estatal");
    jTPtextpane52.setFormato(0, 3, false, false, false, false);
    jTPtextpane52.setText(1, "( [698] = [693] + [696] )");
    jTPtextpane52.setFormato(1, 0, false, true, false, false);
    jTPtextpane52.setFocusCycleRoot(false);
    jTPtextpane52.setFocusable(false);
    jTPtextpane52.setRequestFocusEnabled(false);
    jTPtextpane52.setOpaque(false);
    jTPtextpane52.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    // Row 10, beside label 698 and field CINTEST.
    gbcPaginaRenta.gridy = 10;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane52, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane53: Cuotas íntegras. Parte estatal.
    jTPtextpane53 = new JTextPaneRaya();
    // Estatal column heading repeated on row 9 for the cuotas íntegras block.
    jTPtextpane53.setFormato(3, false, false, false, false);
    jTPtextpane53.setName("textpane53");
    jTPtextpane53.setText("Parte estatal");
    jTPtextpane53.setEditable(false);
    jTPtextpane53.setFocusCycleRoot(false);
    jTPtextpane53.setFocusable(false);
    jTPtextpane53.setRequestFocusEnabled(false);
    jTPtextpane53.setOpaque(false);
    jTPtextpane53.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 9;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane53, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane54: Cuotas íntegras. Parte autonómica.
    jTPtextpane54 = new JTextPaneRaya();
    // Autonómica column heading on row 9.
    jTPtextpane54.setFormato(3, false, false, false, false);
    jTPtextpane54.setName("textpane54");
    jTPtextpane54.setText("Parte autonómica");
    jTPtextpane54.setEditable(false);
    jTPtextpane54.setFocusCycleRoot(false);
    jTPtextpane54.setFocusable(false);
    jTPtextpane54.setRequestFocusEnabled(false);
    jTPtextpane54.setOpaque(false);
    jTPtextpane54.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 9;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane54, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane55: "Otras deducciones generales". Encabezado.
    jTPtextpane55 = new JTextPaneRaya();
    // Sub-heading on row 14, the row the deduction pairs skip.
    jTPtextpane55.setFormato(3, false, false, false, false);
    jTPtextpane55.setName("textpane55");
    jTPtextpane55.setText("Otras deducciones generales:");
    jTPtextpane55.setEditable(false);
    jTPtextpane55.setFocusCycleRoot(false);
    jTPtextpane55.setFocusable(false);
    jTPtextpane55.setRequestFocusEnabled(false);
    jTPtextpane55.setOpaque(false);
    jTPtextpane55.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 14;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane55, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane56: Deducciones. Parte estatal.
    jTPtextpane56 = new JTextPaneRaya();
    // Estatal column heading on row 12, for the deductions block.
    jTPtextpane56.setFormato(3, false, false, false, false);
    jTPtextpane56.setName("textpane56");
    jTPtextpane56.setText("Parte estatal");
    jTPtextpane56.setEditable(false);
    jTPtextpane56.setFocusCycleRoot(false);
    jTPtextpane56.setFocusable(false);
    jTPtextpane56.setRequestFocusEnabled(false);
    jTPtextpane56.setOpaque(false);
    jTPtextpane56.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 12;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane56, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane57: Deducciones. Parte autonómica.
    jTPtextpane57 = new JTextPaneRaya();
    // Autonómica column heading on row 12.
    jTPtextpane57.setFormato(3, false, false, false, false);
    jTPtextpane57.setName("textpane57");
    jTPtextpane57.setText("Parte autonómica");
    jTPtextpane57.setEditable(false);
    jTPtextpane57.setFocusCycleRoot(false);
    jTPtextpane57.setFocusable(false);
    jTPtextpane57.setRequestFocusEnabled(false);
    jTPtextpane57.setOpaque(false);
    jTPtextpane57.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 12;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane57, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane58: "Deducciones autonómicas". Encabezado.
    jTPtextpane58 = new JTextPaneRaya();
    // Sub-heading on row 24, just above the summed autonómica deduction row.
    jTPtextpane58.setFormato(3, false, false, false, false);
    jTPtextpane58.setName("textpane58");
    jTPtextpane58.setText("Deducciones autonómicas:");
    jTPtextpane58.setEditable(false);
    jTPtextpane58.setFocusCycleRoot(false);
    jTPtextpane58.setFocusable(false);
    jTPtextpane58.setRequestFocusEnabled(false);
    jTPtextpane58.setOpaque(false);
    jTPtextpane58.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 24;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 10, 0, 0);
    caja.add(jTPtextpane58, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane59: "Suma de deducciones autonómicas".
    jTPtextpane59 = new JTextPaneRaya();
    // Row 25 caption, paired with label 717 and field T717 only.
    jTPtextpane59.setFormato(0, false, true, false, false);
    jTPtextpane59.setName("textpane59");
    jTPtextpane59.setText("Suma de deducciones autonómicas");
    jTPtextpane59.setEditable(false);
    jTPtextpane59.setFocusCycleRoot(false);
    jTPtextpane59.setFocusable(false);
    jTPtextpane59.setRequestFocusEnabled(false);
    jTPtextpane59.setOpaque(false);
    jTPtextpane59.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    // Spans columns 0-2 because row 25 has no estatal entry.
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 25;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane59, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane61: Cuotas líquidas. Encabezado.
    jTPtextpane61 = new JTextPaneRaya();
    // Top-level heading format for the cuotas líquidas block on row 26.
    jTPtextpane61.setFormato(3, true, false, false, false);
    jTPtextpane61.setName("textpane61");
    jTPtextpane61.setText("Cuotas líquidas");
    jTPtextpane61.setEditable(false);
    jTPtextpane61.setFocusCycleRoot(false);
    jTPtextpane61.setFocusable(false);
    jTPtextpane61.setRequestFocusEnabled(false);
    jTPtextpane61.setOpaque(false);
    jTPtextpane61.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 26;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 0);
    caja.add(jTPtextpane61, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane62: Cuotas líquidas. Parte estatal.
    jTPtextpane62 = new JTextPaneRaya();
    // Estatal column heading on row 26.
    jTPtextpane62.setFormato(3, false, false, false, false);
    jTPtextpane62.setName("textpane62");
    jTPtextpane62.setText("Parte estatal");
    jTPtextpane62.setEditable(false);
    jTPtextpane62.setFocusCycleRoot(false);
    jTPtextpane62.setFocusable(false);
    jTPtextpane62.setRequestFocusEnabled(false);
    jTPtextpane62.setOpaque(false);
    jTPtextpane62.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 26;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane62, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane63: Cuotas líquidas. Parte autonómica.
    jTPtextpane63 = new JTextPaneRaya();
    // Autonómica column heading on row 26.
    jTPtextpane63.setFormato(3, false, false, false, false);
    jTPtextpane63.setName("textpane63");
    jTPtextpane63.setText("Parte autonómica");
    jTPtextpane63.setEditable(false);
    jTPtextpane63.setFocusCycleRoot(false);
    jTPtextpane63.setFocusable(false);
    jTPtextpane63.setRequestFocusEnabled(false);
    jTPtextpane63.setOpaque(false);
    jTPtextpane63.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 26;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(20, 0, 0, 20);
    caja.add(jTPtextpane63, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane64: Deducciones de 1996 y anteriores. Parte estatal.
    jTPtextpane64 = new JTextPaneRaya();
    // Estatal column heading on row 30. Unlike the other column headings it has no top inset, so
    // it stays close to textpane26 above.
    jTPtextpane64.setFormato(3, false, false, false, false);
    jTPtextpane64.setName("textpane64");
    jTPtextpane64.setText("Parte estatal");
    jTPtextpane64.setEditable(false);
    jTPtextpane64.setFocusCycleRoot(false);
    jTPtextpane64.setFocusable(false);
    jTPtextpane64.setRequestFocusEnabled(false);
    jTPtextpane64.setOpaque(false);
    jTPtextpane64.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 30;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 20);
    caja.add(jTPtextpane64, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane65: Deducciones de 1996 y anteriores. Parte autonómica.
    jTPtextpane65 = new JTextPaneRaya();
    // Autonómica column heading on row 30, also without a top inset.
    jTPtextpane65.setFormato(3, false, false, false, false);
    jTPtextpane65.setName("textpane65");
    jTPtextpane65.setText("Parte autonómica");
    jTPtextpane65.setEditable(false);
    jTPtextpane65.setFocusCycleRoot(false);
    jTPtextpane65.setFocusable(false);
    jTPtextpane65.setRequestFocusEnabled(false);
    jTPtextpane65.setOpaque(false);
    jTPtextpane65.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.CENTER;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 30;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 20);
    caja.add(jTPtextpane65, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane66: "Cuota líquida estatal incrementada".
    jTPtextpane66 = new AEATJTextPane("textpane66", 2);
    // Two-part caption for row 41, whose formula adds 722 to 725 to the estatal net result 720.
    jTPtextpane66.setText(0, "Cuota líquida estatal incrementada");
    jTPtextpane66.setFormato(0, 3, false, false, false, false);
    jTPtextpane66.setText(1, "( [730] = [720] + [722] + [723] + [724] + [725] )");
    jTPtextpane66.setFormato(1, 0, false, true, false, false);
    jTPtextpane66.setFocusCycleRoot(false);
    jTPtextpane66.setFocusable(false);
    jTPtextpane66.setRequestFocusEnabled(false);
    jTPtextpane66.setOpaque(false);
    jTPtextpane66.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 41;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // Zero insets leave this caption flush with the box's left edge, unlike the 10-pixel indent on
    // the other formula captions.
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTPtextpane66, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane67: "Cuota líquida autonómica incrementada".
    jTPtextpane67 = new AEATJTextPane("textpane67", 2);
    // Two-part caption for row 42, whose formula adds 726 to 729 to the autonómica net result 721.
    jTPtextpane67.setText(0, "Cuota líquida autonómica incrementada");
    jTPtextpane67.setFormato(0, 3, false, false, false, false);
    jTPtextpane67.setText(1, "( [731] = [721] + [726] + [727] + [728] + [729] )");
    jTPtextpane67.setFormato(1, 0, false, true, false, false);
    jTPtextpane67.setFocusCycleRoot(false);
    jTPtextpane67.setFocusable(false);
    jTPtextpane67.setRequestFocusEnabled(false);
    jTPtextpane67.setOpaque(false);
    jTPtextpane67.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 42;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    // The 40-pixel bottom inset ends the box, like the other two cells on row 42.
    gbcPaginaRenta.insets = new Insets(0, 0, 40, 0);
    caja.add(jTPtextpane67, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane68: "Aplicación de la escala correspondiente a la casilla [683]".
    jTPtextpane68 = new JTextPaneRaya();
    // Row 3 caption; its text refers to a different source box than textpane6 on row 2.
    jTPtextpane68.setFormato(0, false, true, false, false);
    jTPtextpane68.setName("textpane68");
    jTPtextpane68
        .setText("Aplicación de la escala correspondiente del Impuesto al importe de la casilla [683] , Importe resultante");
    jTPtextpane68.setEditable(false);
    jTPtextpane68.setFocusCycleRoot(false);
    jTPtextpane68.setFocusable(false);
    jTPtextpane68.setRequestFocusEnabled(false);
    jTPtextpane68.setOpaque(false);
    jTPtextpane68.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    // Spans columns 0-2, leaving columns 3-4 for label 692 and field T692.
    gbcPaginaRenta.gridwidth = 3;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 3;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTPtextpane68, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFBLAHOGR: Base liquidable del ahorro sometida a gravamen. Parte estatal.
    jTFBLAHOGR = new JTextField("");
    // Name BLAHOGR; row 7, column 2, beside label 695.
    jTFBLAHOGR.setName("BLAHOGR");
    jTFBLAHOGR.setColumns(12);
    jTFBLAHOGR.setToolTipText("Base liquidable del ahorro sometida a gravamen (parte estatal)");
    jTFBLAHOGR.getAccessibleContext().setAccessibleName(
        "Base liquidable del ahorro sometida a gravamen (parte estatal)");
    jTFBLAHOGR.getAccessibleContext().setAccessibleDescription(
        "Base liquidable del ahorro sometida a gravamen (parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 7;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFBLAHOGR, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel46: Casilla 771, base liquidable del ahorro. Autonómica.
    jLBlabel46 = new JLabel("771");
    // 771 is the autonómica label on row 7, column 3; it is also one of the boxes subtracted in
    // textpane10's formula.
    jLBlabel46.setName("label46");
    jLBlabel46.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel46.setFocusCycleRoot(false);
    jLBlabel46.setFocusable(false);
    jLBlabel46.setRequestFocusEnabled(false);
    jLBlabel46.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 7;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel46.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel46, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFBLAHOGRAU: Base liquidable del ahorro sometida a gravamen (autonómico).
    jTFBLAHOGRAU = new JTextField("");
    // Name BLAHOGRAU; row 7, column 4.
    jTFBLAHOGRAU.setName("BLAHOGRAU");
    jTFBLAHOGRAU.setColumns(12);
    jTFBLAHOGRAU.setToolTipText("Base liquidable del ahorro sometida a gravamen "
        + "(Parte autonómica)");
    jTFBLAHOGRAU.getAccessibleContext().setAccessibleName(
        "Base liquidable del ahorro sometida a gravamen " + "(Parte autonómica)");
    jTFBLAHOGRAU.getAccessibleContext().setAccessibleDescription(
        "Base liquidable del ahorro sometida a gravamen " + "(Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 7;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFBLAHOGRAU, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTPtextpane69: "Por obras de mejora en la vivienda habitual".
    jTPtextpane69 = new JTextPaneRaya();
    // Row 23 caption, paired only with the estatal label 773 and field DED10E.
    jTPtextpane69.setFormato(0, false, true, false, false);
    jTPtextpane69.setName("textpane69");
    jTPtextpane69.setText("Por obras de mejora en la vivienda habitual");
    jTPtextpane69.setEditable(false);
    jTPtextpane69.setFocusCycleRoot(false);
    jTPtextpane69.setFocusable(false);
    jTPtextpane69.setRequestFocusEnabled(false);
    jTPtextpane69.setOpaque(false);
    jTPtextpane69.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.HORIZONTAL;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 0;
    gbcPaginaRenta.gridy = 23;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 20, 0, 0);
    caja.add(jTPtextpane69, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel47: Deducción por obras de mejora. Estatal.
    jLBlabel47 = new JLabel("773");
    // 773 is on row 23, column 1, with nothing in columns 3-4 of that row. It is one of the boxes
    // subtracted in textpane42's formula for 720.
    jLBlabel47.setName("label47");
    jLBlabel47.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel47.setFocusCycleRoot(false);
    jLBlabel47.setFocusable(false);
    jLBlabel47.setRequestFocusEnabled(false);
    jLBlabel47.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 1;
    gbcPaginaRenta.gridy = 23;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel47.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel47, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED10E: Deducción por obras de mejora en la vivienda habitual. Parte estatal.
    jTFDED10E = new JTextField("");
    // Name DED10E; it has no A partner, unlike DED1 to DED9.
    jTFDED10E.setName("DED10E");
    jTFDED10E.setColumns(12);
    jTFDED10E.setToolTipText("Deducción por obras de mejora en la vivienda habitual (Parte estatal)");
    jTFDED10E.getAccessibleContext().setAccessibleName(
        "Deducción por obras de mejora en la vivienda habitual (Parte estatal)");
    jTFDED10E.getAccessibleContext().setAccessibleDescription(
        "Deducción por obras de mejora en la vivienda habitual (Parte estatal)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 2;
    gbcPaginaRenta.gridy = 23;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED10E, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jLBlabel48: Deducción por vivienda habitual. Autonómica.
    jLBlabel48 = new JLabel("772");
    // 772 sits on row 22, column 3, as the autonómica partner of 716. It is subtracted in
    // textpane43's formula for 721.
    jLBlabel48.setName("label48");
    jLBlabel48.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel48.setFocusCycleRoot(false);
    jLBlabel48.setFocusable(false);
    jLBlabel48.setRequestFocusEnabled(false);
    jLBlabel48.setVerifyInputWhenFocusTarget(false);
    gbcPaginaRenta.anchor = GridBagConstraints.EAST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 3;
    gbcPaginaRenta.gridy = 22;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    jLBlabel48.setBorder(new LineBorder(Color.black));
    caja.add(jLBlabel48, gbcPaginaRenta);
    gbcPaginaRenta = new GridBagConstraints();

    // jTFDED9A: Deducción por vivienda habitual. Autonómica.
    jTFDED9A = new JTextField("");
    // Name DED9A; row 22, column 4, completing the row 22 pair.
    jTFDED9A.setName("DED9A");
    jTFDED9A.setColumns(12);
    jTFDED9A.setToolTipText("Deducción por vivienda habitual (Parte autonómica)");
    jTFDED9A.getAccessibleContext().setAccessibleName(
        "Deducción por vivienda habitual (Parte autonómica)");
    jTFDED9A.getAccessibleContext().setAccessibleDescription(
        "Deducción por vivienda habitual (Parte autonómica)");
    gbcPaginaRenta.anchor = GridBagConstraints.WEST;
    gbcPaginaRenta.fill = GridBagConstraints.NONE;
    gbcPaginaRenta.gridheight = 1;
    gbcPaginaRenta.gridwidth = 1;
    gbcPaginaRenta.gridx = 4;
    gbcPaginaRenta.gridy = 22;
    gbcPaginaRenta.ipadx = 0;
    gbcPaginaRenta.ipady = 0;
    gbcPaginaRenta.weightx = 0.0;
    gbcPaginaRenta.weighty = 0.0;
    gbcPaginaRenta.insets = new Insets(0, 0, 0, 0);
    caja.add(jTFDED9A, gbcPaginaRenta);
  }

  /*****************************************************
   * Método para que cargue los valores.
   *****************************************************/
  @Override
  public boolean cargar() {
    int i = 1;
    boolean rseq;
    int lio2;
    // dec starts as null and stays null if cualDeclaracion throws.
    Declarantes dec = null;
    IMotor motor;

    try {
      // Asks FuncionesRenta which declaration is active. Any exception is logged at fatal level
      // and not rethrown, so cargar carries on.
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex12) {
      AEATLogger.getLogger().fatal(ex12);
    }
    // The motor comes from the declaration chosen above. This line runs whether or not that lookup
    // succeeded.
    motor = FuncionesRenta.irDeclaracion(dec);

    // completar is true only for Hijo1, Hijo2 and UnidadFamiliar. A null dec equals none of them,
    // so completar is then false.
    boolean completar = (dec == Declarantes.Hijo1) || (dec == Declarantes.Hijo2)
        || (dec == Declarantes.UnidadFamiliar);

    // Estado de las casillas según el tipo de declarante.
    lio2 = completar ? 254 : 255;
    // lio2 is 254 when completar is true and 255 otherwise. For example, dec = UnidadFamiliar
    // gives 254 for all nine keys, while any other declarant, or null, gives 255; every key gets
    // the same value.
    motor.establecerEstado( "DED6E", lio2 );
    // The nine keys here are exactly the setName strings of lvDED6E and the fields T722 to T729,
    // the same group that establecerAyuda gives bundle help topics. A field added to or removed
    // from the group must be changed in all three places.
    motor.establecerEstado( "T722", lio2 );
    motor.establecerEstado( "T723", lio2 );
    motor.establecerEstado( "T724", lio2 );
    motor.establecerEstado( "T725", lio2 );
    motor.establecerEstado( "T726", lio2 );
    motor.establecerEstado( "T727", lio2 );
    motor.establecerEstado( "T728", lio2 );
    motor.establecerEstado( "T729", lio2 );
    /*******************************************************************
     * Cargar todos los componentes de la página.
     ******************************************************************/
    rseq = mlComponentes.cargar();

    // Called after loading completes. Its boolean result plays no part in what cargar returns.
    tieneContenido();

    // The result comes solely from mlComponentes.cargar(). The states above are set before that
    // call runs.
    return rseq;
  }

  /*************************************************
   * Método con primer foco de la página.
   ***********************************************/
  public void setInitialFocus() {
  }

  /*******************************************************
   * Método para restaurar los valores iniciales al salir.
   *******************************************************/
  @Override
  public void restaurarValoresIniciales() {
  }

  /*****************************************************
   * Método para que se libere los recursos adicionales.
   *****************************************************/
  @Override
  public void liberaRecursos() {
  }

  /**
   * raiz.
   * 
   * @return String
   */
  public String raiz() {
    // Delegates to the component list that the constructor linked to this page through
    // contenedor(this).
    return mlComponentes.raiz();
  }

  /**
   * 
   * @return Returns the error.
   */
  public boolean getError() {
    // The error flag comes from mlComponentes; this page keeps no error state of its own.
    return mlComponentes.getError();
  }

  /*****************************************************
   * Método para saber si tiene o no tiene contenido.
   *****************************************************/
  public boolean tieneContenido() {
    // Content check delegated to mlComponentes; cargar also calls this right after loading.
    return mlComponentes.tieneContenido();
  }
}
