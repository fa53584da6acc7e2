package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;

/**
 * Final Swing panel whose fields are built by initComponents and then registered with the document
 * and motor engines and the component list.
 */
public final class JPanelNCGravamenes extends JPanelRenta implements AEATcontenedores {

	/**
	 * Fixed serialization id, so serialized instances stay compatible while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1112979841650900918L;

	/**
	 * Created at field initialisation, before the constructor body runs; it is only bound to this
	 * panel later by contenedor(this).
	 */
	private com.selbezo.componentes.AEATlistaComponentes mlComponentes = new com.selbezo.componentes.AEATListaConMotor();

	private com.selbezo.componentes.JTituloPag jPTituloPag;

	private javax.swing.JPanel caja;
	private javax.swing.JLabel jLBlabelAncla;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane2;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane3;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane4;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane5;
	private javax.swing.JLabel jLBlabel0;
	private javax.swing.JLabel jLBlabel1;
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
	private com.selbezo.componentes.AEATLanzaVentana lvDED6E;
	private javax.swing.JTextField jTFDED6A;
	private javax.swing.JTextField jTFDED7E;
	private javax.swing.JTextField jTFDED7A;
	private javax.swing.JTextField jTFDED8E;
	private javax.swing.JTextField jTFDED8A;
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
	private javax.swing.JTextField jTFT722;
	private com.selbezo.componentes.AEATLanzaVentana lvT723;
	private com.selbezo.componentes.AEATLanzaVentana lvT724;
	private com.selbezo.componentes.AEATLanzaVentana lvT725;
	private com.selbezo.componentes.AEATLanzaVentana lvT726;
	private com.selbezo.componentes.AEATLanzaVentana lvT727;
	private javax.swing.JTextField jTFT728;
	private com.selbezo.componentes.AEATLanzaVentana lvT729;
	private javax.swing.JTextField jTFCLEIN;
	private javax.swing.JTextField jTFCLAIN;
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
	private javax.swing.JTextField jTFBLAHOGR;
	private javax.swing.JLabel jLBlabel46;
	private javax.swing.JTextField jTFBLAHOGRAU;
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane69;
	private javax.swing.JLabel jLBlabel47;
	private javax.swing.JTextField jTFDED10E;
	private javax.swing.JLabel jLBlabel48;
	private javax.swing.JTextField jTFDED9A;

	public JPanelNCGravamenes() {

		// Must run first: every later step, including establecerAyuda, dereferences the fields it
		// creates. If it were moved down, the help setup would hit a null field and its catch
		// would swallow the failure, leaving the panel without help.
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
	 * Re-reads every help topic from the help resource, so the HELPTOPIC properties follow the
	 * currently loaded resource after a translation.
	 */
	@Override
	public void traducirPanel() {
		// Establecemos la ayuda
		establecerAyuda();

	}

	/**
	 * Called from both the constructor and traducirPanel. Each call overwrites the HELPTOPIC
	 * client property on the same components, so repeating it is harmless.
	 */
	public void establecerAyuda() {

		// One try covers the whole method. If any lookup or call throws, every later assignment
		// and initHelp are skipped, and the components set before the failure keep their topics.
		try {

			lvDED6E.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"deduccinporrendimientosderivadosdelaproduccindebienescorporalesencanariasart26ley1994"));
			// jTFT722 through lvT729 all share one help key, so a change to that key affects all
			// eight components.
			jTFT722.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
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
			jTFT728.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));
			lvT729.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
					"incrementodelacuotalquidaporprdidadelderechoadeterminadasdeduccionesdeejerciciosanterioresart59rgl"));

			jTFT689.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFT690.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFT691.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFT692.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

			// Runs after every HELPTOPIC property above has been assigned, so anything it reads
			// from these components sees the complete set.
			AEATHerramientas.initHelp(this);

		} catch (Exception e) {
			// The exception is logged but not rethrown, so construction and translation still
			// finish even when help setup fails.
			AEATLogger.getLogger().fatal("Error en el constructor " + "JPanelNCGravamenes.");
		}

	}

}
