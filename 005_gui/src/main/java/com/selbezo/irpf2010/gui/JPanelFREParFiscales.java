/*
 * A Swing entry panel for a multi-record table whose data lives under the path FREPARFISCAL/DATO.
 * Each record shows three input fields and the panel also shows a total. The constructor builds
 * the grid, adds a toolbar row, hands the panel to the component gestor mgComponentes and caps it
 * at MAXIMO records. Navigation methods move the gestor's cursor and then call cargar, which
 * refreshes the fields, the toolbar record counter and the content flag. borrar and nueva ask
 * FuncionesRenta for the current declaration and its motor, and in joint mode borrar also deletes
 * the matching record of the UnidadFamiliar declaration, then reruns CalculosF5.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosF5;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;

public final class JPanelFREParFiscales extends JPanelRenta implements
		AEATcontgestor {

	private static final long serialVersionUID = 1L;

	/**
	 * Created in initResComponents; cargar writes its contadorRegistros text, so it must exist
	 * before any cargar call.
	 */
	private JAEATToolBar toolBar;

	/**
	 * Gestor rooted at the same data path that borrar later uses to save and restore the motor
	 * position; raiz, cargar and all navigation delegate to it.
	 */
	private AEATgestorComponentes mgComponentes = new AEATGestorConMotor(
			"FREPARFISCAL/DATO");

	/**
	 * Record limit handed to the gestor through setMaximo in the constructor.
	 */
	private final static int MAXIMO = 6;

	/**
	 * Inner grid holding every visible row: the toolbar in row 0, then rows 1 to 4 with text in
	 * column 0, a bordered box number in column 1 and the input in column 2.
	 */
	private javax.swing.JPanel caja;

	private JTextPaneRaya jTPtextpane0;

	private javax.swing.JLabel jLBlabel0;

	private javax.swing.JTextField jTFF5ET;

	private JTextPaneRaya jTPtextpane1;

	private javax.swing.JLabel jLBlabel1;

	private javax.swing.JTextField jTFF5ED;

	private JTextPaneRaya jTPtextpane4;

	private javax.swing.JLabel jLBlabel2;

	private JTextPaneRaya jTPtextpane2;

	private javax.swing.JLabel jLBlabel3;

	private javax.swing.JTextField jTFT275;

	/**
	 * Static, so each new panel instance overwrites it and establecerAyuda always sets the help
	 * topic on the most recently created one.
	 */
	public static AEATLanzaVentana lvF5EA;

	/**
	 * The order matters: initComponents creates caja and the fields, initResComponents then adds
	 * the toolbar to caja, and establecerAyuda needs the fields to exist.
	 */
	public JPanelFREParFiscales() {
		initComponents();
		initResComponents();
		// Failures while sizing, setting help or binding the gestor are logged at info level only,
		// and construction carries on.
		try {
			setSize(783, 420);
			establecerAyuda();
			mgComponentes.contenedor(this);
			mgComponentes.setMaximo(MAXIMO, true);
		} catch (Exception ex) {
			AEATLogger
					.getLogger()
					.info(
							"----------Error controlado si estamos utilizando HerramientasXML:-------",
							ex);
		}
		// Document and listener registration run even if the gestor setup above failed.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		AEATHerramientas.initHelp(this);
	}

	/**
	 * Gives all four inputs the same help topic, read from the help resource under one key, then
	 * refreshes help for the whole panel. If the lookup throws, the fields after the failing one
	 * keep their previous topic and the error is logged.
	 */
	public void establecerAyuda() {
		try {
			jTFF5ET
					.putClientProperty("HELPTOPIC", Aplicacion
							.getmResourceAyuda().getString(
							"institucionesdeinversincolectivaconstituidasenparasosfiscalesart95ley"));
			jTFF5ED
					.putClientProperty("HELPTOPIC", Aplicacion
							.getmResourceAyuda().getString(
							"institucionesdeinversincolectivaconstituidasenparasosfiscalesart95ley"));
			lvF5EA.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString(
					"institucionesdeinversincolectivaconstituidasenparasosfiscalesart95ley"));
			jTFT275.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString(
					"institucionesdeinversincolectivaconstituidasenparasosfiscalesart95ley"));
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException ex) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", ex);

		}
	}
	
	/**
	 * Reruns establecerAyuda, so the help topics are read again from the help resource.
	 */
	@Override
	public void traducirPanel()
	{
		establecerAyuda();
	}
	
	/**
	 * Builds the toolbar from the resource text under toolbar.colectiva, wired to this panel and
	 * the gestor. It is placed in row 0 of caja, spanning six columns with 20-pixel gaps above and
	 * below. An exception here is logged and leaves toolBar null.
	 */
	private void initResComponents() {
		try {
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(
			"toolbar.colectiva"), this, mgComponentes);

			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.gridheight = 1;
			gridBagConstraints11.gridwidth = 6;
			gridBagConstraints11.insets.top = 20;
			gridBagConstraints11.insets.bottom = 20;
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.fill = GridBagConstraints.NONE;
			caja.add(toolBar.getToolBar(), gridBagConstraints11);
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}

	}

	/**
	 * Lays out caja at row 1 of this panel, stretched horizontally with 25-pixel side margins.
	 * Component names such as F5ET, F5ED, F5EA and T275 are set with setName. GridBag places each
	 * component by its own gridx and gridy, so the order of the add calls does not decide
	 * position; lvF5EA is added last yet sits in row 3, column 2.
	 */
	public void initComponents() {
		setName("Imputación de rentas por la participación en Instituciones de Inversión Colectiva constituidas en paraísos fiscales@JPanelFREParFiscales");

		this.putClientProperty("tamx", "3");
		this.putClientProperty("tamy", "5");
		this.putClientProperty("gestorlistener", "true");
		this.putClientProperty("listalistener", "false");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "4");
		this.putClientProperty("indText", "5");
		setLayout(new java.awt.GridBagLayout());
		GridBagConstraints lays = new GridBagConstraints();
		caja = new javax.swing.JPanel();
		caja.setLayout(new java.awt.GridBagLayout());
		caja.setName("caja");
		lays.anchor = GridBagConstraints.WEST;
		lays.fill = GridBagConstraints.HORIZONTAL;
		lays.gridx = 0;
		lays.gridy = 1;
		lays.weightx = 1.0;
		lays.weighty = 0.0;
		lays.insets.bottom = 0;
		lays.insets.left = 25;
		lays.insets.right = 25;
		lays.insets.top = 0;
		this.add(caja, lays);
		GridBagConstraints lay0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0
				.setFormato(0, false, true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Contribuyente que debe efectuar la imputación");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		lay0.anchor = GridBagConstraints.CENTER;
		lay0.fill = GridBagConstraints.HORIZONTAL;
		lay0.gridheight = 1;
		lay0.gridwidth = 1;
		lay0.gridx = 0;
		lay0.gridy = 1;
		lay0.ipadx = 0;
		lay0.ipady = 0;
		lay0.weightx = 0.0;
		lay0.weighty = 0.0;
		lay0.insets.bottom = 0;
		lay0.insets.left = 0;
		lay0.insets.right = 0;
		lay0.insets.top = 0;
		caja.add(jTPtextpane0, lay0);
		GridBagConstraints lay1 = new GridBagConstraints();
		// Box labels 270, 271, 272 and 275 all share a black line border and cannot take focus, so
		// tabbing moves only through the inputs.
		jLBlabel0 = new javax.swing.JLabel("270");
		jLBlabel0.setName("label0");
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		lay1.anchor = GridBagConstraints.EAST;
		lay1.fill = GridBagConstraints.NONE;
		lay1.gridheight = 1;
		lay1.gridwidth = 1;
		lay1.gridx = 1;
		lay1.gridy = 1;
		lay1.ipadx = 0;
		lay1.ipady = 0;
		lay1.weightx = 0.0;
		lay1.weighty = 0.0;
		lay1.insets.bottom = 0;
		lay1.insets.left = 0;
		lay1.insets.right = 0;
		lay1.insets.top = 0;
		jLBlabel0.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel0, lay1);
		GridBagConstraints lay2 = new GridBagConstraints();
		jTFF5ET = new javax.swing.JTextField("");
		jTFF5ET.setName("F5ET");
		jTFF5ET.setColumns(12);
		jTFF5ET
				.setToolTipText("Contribuyente que debe efectuar la imputación");
		jTFF5ET
				.getAccessibleContext()
				.setAccessibleName(
						"Contribuyente que debe efectuar la imputación");
		jTFF5ET
				.getAccessibleContext()
				.setAccessibleDescription(
						"Contribuyente que debe efectuar la imputación");
		lay2.anchor = GridBagConstraints.WEST;
		lay2.fill = GridBagConstraints.NONE;
		lay2.gridheight = 1;
		lay2.gridwidth = 1;
		lay2.gridx = 2;
		lay2.gridy = 1;
		lay2.ipadx = 0;
		lay2.ipady = 0;
		lay2.weightx = 0.0;
		lay2.weighty = 0.0;
		lay2.insets.bottom = 0;
		lay2.insets.left = 0;
		lay2.insets.right = 0;
		lay2.insets.top = 0;
		caja.add(jTFF5ET, lay2);
		GridBagConstraints lay3 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1
				.setFormato(0, false, true);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1
				.setText("Denominación de la Institución de Inversión Colectiva");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		lay3.anchor = GridBagConstraints.CENTER;
		lay3.fill = GridBagConstraints.HORIZONTAL;
		lay3.gridheight = 1;
		lay3.gridwidth = 1;
		lay3.gridx = 0;
		lay3.gridy = 2;
		// The extra 20 pixels of internal width widen column 0 for this longer text.
		lay3.ipadx = 20;
		lay3.ipady = 0;
		lay3.weightx = 0.0;
		lay3.weighty = 0.0;
		lay3.insets.bottom = 0;
		lay3.insets.left = 0;
		lay3.insets.right = 0;
		lay3.insets.top = 0;
		caja.add(jTPtextpane1, lay3);
		GridBagConstraints lay4 = new GridBagConstraints();
		jLBlabel1 = new javax.swing.JLabel("271");
		jLBlabel1.setName("label1");
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		lay4.anchor = GridBagConstraints.EAST;
		lay4.fill = GridBagConstraints.NONE;
		lay4.gridheight = 1;
		lay4.gridwidth = 1;
		lay4.gridx = 1;
		lay4.gridy = 2;
		lay4.ipadx = 0;
		lay4.ipady = 0;
		lay4.weightx = 0.0;
		lay4.weighty = 0.0;
		lay4.insets.bottom = 0;
		lay4.insets.left = 0;
		lay4.insets.right = 0;
		lay4.insets.top = 0;
		jLBlabel1.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel1, lay4);
		GridBagConstraints lay5 = new GridBagConstraints();
		jTFF5ED = new javax.swing.JTextField("");
		jTFF5ED.setName("F5ED");
		jTFF5ED.setColumns(24);
		jTFF5ED
				.setToolTipText("Denominación de la Institución de Inversión Colectiva");
		jTFF5ED
				.getAccessibleContext()
				.setAccessibleName(
						"Denominación de la Institución de Inversión Colectiva");
		jTFF5ED
				.getAccessibleContext()
				.setAccessibleDescription(
						"Denominación de la Institución de Inversión Colectiva");
		lay5.anchor = GridBagConstraints.WEST;
		lay5.fill = GridBagConstraints.NONE;
		lay5.gridheight = 1;
		lay5.gridwidth = 1;
		lay5.gridx = 2;
		lay5.gridy = 2;
		lay5.ipadx = 0;
		lay5.ipady = 0;
		lay5.weightx = 0.0;
		lay5.weighty = 0.0;
		lay5.insets.bottom = 0;
		lay5.insets.left = 0;
		// A 20-pixel right inset keeps space after the wider 24-column field.
		lay5.insets.right = 20;
		lay5.insets.top = 0;
		caja.add(jTFF5ED, lay5);
		GridBagConstraints lay6 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4
				.setFormato(3, false,
						true);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Importe de la imputación");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		lay6.anchor = GridBagConstraints.CENTER;
		lay6.fill = GridBagConstraints.HORIZONTAL;
		lay6.gridheight = 1;
		lay6.gridwidth = 1;
		lay6.gridx = 0;
		lay6.gridy = 3;
		lay6.ipadx = 0;
		lay6.ipady = 0;
		lay6.weightx = 0.0;
		lay6.weighty = 0.0;
		lay6.insets.bottom = 0;
		lay6.insets.left = 0;
		lay6.insets.right = 0;
		lay6.insets.top = 0;
		caja.add(jTPtextpane4, lay6);
		GridBagConstraints lay7 = new GridBagConstraints();
		jLBlabel2 = new javax.swing.JLabel("272");
		jLBlabel2.setName("label2");
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		lay7.anchor = GridBagConstraints.EAST;
		lay7.fill = GridBagConstraints.NONE;
		lay7.gridheight = 1;
		lay7.gridwidth = 1;
		lay7.gridx = 1;
		lay7.gridy = 3;
		lay7.ipadx = 0;
		lay7.ipady = 0;
		lay7.weightx = 0.0;
		lay7.weighty = 0.0;
		lay7.insets.bottom = 0;
		lay7.insets.left = 0;
		lay7.insets.right = 0;
		lay7.insets.top = 0;
		jLBlabel2.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel2, lay7);
		GridBagConstraints lay8 = new GridBagConstraints();
		// The total row has a 20-pixel top inset in all three columns, so it stands apart from the
		// record rows.
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2
				.setFormato(0, false, true);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Total");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		lay8.anchor = GridBagConstraints.CENTER;
		lay8.fill = GridBagConstraints.HORIZONTAL;
		lay8.gridheight = 1;
		lay8.gridwidth = 1;
		lay8.gridx = 0;
		lay8.gridy = 4;
		lay8.ipadx = 15;
		lay8.ipady = 0;
		// This is the only component with nonzero weightx inside caja, so column 0 absorbs all
		// spare horizontal width.
		lay8.weightx = 0.2;
		lay8.weighty = 0.0;
		lay8.insets.bottom = 0;
		lay8.insets.left = 40;
		lay8.insets.right = 0;
		lay8.insets.top = 20;
		caja.add(jTPtextpane2, lay8);
		GridBagConstraints lay9 = new GridBagConstraints();
		jLBlabel3 = new javax.swing.JLabel("275");
		jLBlabel3.setName("label3");
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		lay9.anchor = GridBagConstraints.EAST;
		lay9.fill = GridBagConstraints.NONE;
		lay9.gridheight = 1;
		lay9.gridwidth = 1;
		lay9.gridx = 1;
		lay9.gridy = 4;
		lay9.ipadx = 0;
		lay9.ipady = 0;
		lay9.weightx = 0.0;
		lay9.weighty = 0.0;
		lay9.insets.bottom = 0;
		lay9.insets.left = 0;
		lay9.insets.right = 0;
		lay9.insets.top = 20;
		jLBlabel3.setBorder(new javax.swing.border.LineBorder(
				java.awt.Color.black));
		caja.add(jLBlabel3, lay9);
		GridBagConstraints lay10 = new GridBagConstraints();
		jTFT275 = new javax.swing.JTextField("");
		jTFT275.setName("T275");
		jTFT275.setColumns(12);
		jTFT275.setToolTipText("Importe total de la imputación");
		jTFT275.getAccessibleContext().setAccessibleName("Importe total de la imputación");
        jTFT275.getAccessibleContext().setAccessibleDescription("Importe total de la imputación");
		lay10.anchor = GridBagConstraints.WEST;
		lay10.fill = GridBagConstraints.NONE;
		lay10.gridheight = 1;
		lay10.gridwidth = 1;
		lay10.gridx = 2;
		lay10.gridy = 4;
		lay10.ipadx = 0;
		lay10.ipady = 0;
		lay10.weightx = 0.0;
		lay10.weighty = 0.0;
		lay10.insets.bottom = 0;
		lay10.insets.left = 0;
		lay10.insets.right = 0;
		lay10.insets.top = 20;
		caja.add(jTFT275, lay10);
		GridBagConstraints lay11 = new GridBagConstraints();
		// The amount input is an AEATLVIrpf rather than a plain text field, and creating it
		// replaces the static lvF5EA shared by all instances.
		lvF5EA = new AEATLVIrpf(true);
		lvF5EA.setName("F5EA");
		lvF5EA.setColumns(12);
		lvF5EA.setToolTipText("Importe de la imputación");
		lvF5EA.getAccessibleContext().setAccessibleName("Importe de la imputación");
        lvF5EA.getAccessibleContext().setAccessibleDescription("Importe de la imputación");
		lay11.anchor = GridBagConstraints.WEST;
		lay11.fill = GridBagConstraints.NONE;
		lay11.gridheight = 1;
		lay11.gridwidth = 1;
		lay11.gridx = 2;
		lay11.gridy = 3;
		lay11.ipadx = 0;
		lay11.ipady = 0;
		lay11.weightx = 0.0;
		lay11.weighty = 0.0;
		lay11.insets.bottom = 0;
		lay11.insets.left = 0;
		lay11.insets.right = 0;
		lay11.insets.top = 0;
		caja.add(lvF5EA, lay11);
	}

	/**
	 * Delegates to the gestor, which was built with the FREPARFISCAL/DATO path.
	 */
	public String raiz() {
		return mgComponentes.raiz();
	}

	public void restaurarValoresIniciales() {
	}

	public void liberaRecursos() {
	}

	/**
	 * Reloads the current record. For any declaration other than UnidadFamiliar, it first writes
	 * state 255 for F5ED into that declaration's motor, so the state is in place before the gestor
	 * fills the fields. It then updates the toolbar counter and the content flag.
	 */
	public boolean cargar() {
		int iValorIncapacidad = 255;

		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger
					.getLogger()
					.fatal(
							ex);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(queDeclaracion);

		if (!queDeclaracion.equals(Declarantes.UnidadFamiliar)) {
			motor.establecerEstado("F5ED", iValorIncapacidad);

		}
		// The return value of cargar is this gestor result; the counter and flag updates that
		// follow do not change it.
		boolean resultado = mgComponentes.cargar();
		// Actualizamos el contador de registros
		toolBar.contadorRegistros.setText(toolBar
				.getTextoContadorRegistros());
		// The return value is ignored; the call is made to store the gestor's content flag on the
		// panel.
		tieneContenido();
		this.cambiaBotones();
		return resultado;
	}

	/**
	 * F5ED, the second row, gets focus rather than the first field.
	 */
	public void setInitialFocus() {
		jTFF5ED.requestFocus();
	}

	/**
	 * cargar runs before the -1 check, so the fields are refreshed even when the gestor reports
	 * -1; in that case the method returns false.
	 */
	public boolean retroceder() {
		int actual = mgComponentes.retroceder();
		this.cargar();
		if (actual == -1)
			return false;
		else {
			cambiaBotones();
			return true;
		}
	}

	/**
	 * Same flow as retroceder, but moving forward.
	 */
	public boolean avanzar() {
		int actual = mgComponentes.avanzar();
		this.cargar();
		if (actual == -1)
			return false;
		else {
			cambiaBotones();
			return true;
		}
	}

	/**
	 * Runs only when the panel sits in a root pane and the DEC004 message returns 0; otherwise it
	 * returns false without touching data.
	 */
	public boolean borrar() {
		boolean resultado = false;
		if (this.getRootPane() != null) {

			JMensajesProperties temp = new JMensajesProperties("DEC004");
			int iRetorno = temp.muestraMensaje();

			if (iRetorno == 0) {
				Declarantes queDeclaracion = null;
				try {
					queDeclaracion = FuncionesRenta.cualDeclaracion();
				} catch (Exception ex) {
					AEATLogger
							.getLogger()
							.fatal(
									ex);
				}

				IMotor motor = FuncionesRenta.irDeclaracion(queDeclaracion);

				// INDICE_F5 is read before the deletion, while the record is still current. A
				// non-numeric value makes parseInt throw NumberFormatException.
				int iIndiceF5 = Integer
						.parseInt(motor.obtenerPartidaString("INDICE_F5"));

				resultado = mgComponentes.borrar();
				// In joint mode the motor position is saved first. The UnidadFamiliar table is
				// searched for the record with the same INDICE_F5; for example, a current index of
				// 3 searches for "3". If it is found, borrar is called again and its result
				// replaces the first one. Finally, the declaration's motor is moved back to the
				// saved position.
				if (Irpf2010.isBConjunta()) {
					// Cogemos su posición para volver a ella una vez borremos.
					String rutaDatos = "FREPARFISCAL/DATO";
					long lPosicion = motor.getPosicion(rutaDatos);

					if (FuncionesRenta.colocaMotorDeTablaEnPosicion(FuncionesRenta
							.irDeclaracion(Declarantes.UnidadFamiliar), rutaDatos,
							"INDICE_F5", String.valueOf(iIndiceF5)))
						resultado = mgComponentes.borrar();

					// Nos colocamos nuevamente donde estábamos
					FuncionesRenta.irDeclaracion(queDeclaracion).move(rutaDatos,
							lPosicion);
				}
				// The F5 calculations are rerun after the deletion and before the reload, so
				// cargar shows the recalculated values.
				CalculosF5.calculosF5("true");
				this.cargar();
				this.cambiaBotones();
			}
		}
		return resultado;
	}

	/**
	 * Does nothing for the UnidadFamiliar declaration. Otherwise it asks the gestor for a new
	 * record only when hay(1) is true, then reloads and focuses F5ED.
	 */
	public void nueva() {
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger
					.getLogger()
					.fatal(
							ex);
		}

		if (!queDeclaracion.equals(Declarantes.UnidadFamiliar)) {
			if (this.mgComponentes.hay(1))
				this.mgComponentes.nueva();
			this.cargar();
			cambiaBotones();
			this.setInitialFocus();
		}
	}

	/**
	 * Only returns the gestor's count from cuantas; the calls in cargar, borrar and the navigation
	 * methods discard it.
	 */
	public int cambiaBotones() {
		int resultado = mgComponentes.cuantas();

		return resultado;
	}

	/**
	 * The gestor's result is returned unchanged, and cargar runs whether the move succeeded or
	 * not.
	 */
	public boolean irA(int registro) {
		boolean resultado = mgComponentes.irA(registro);
		this.cargar();
		return resultado;
	}

	/**
	 * Returns false only when the gestor returns -1; the fields are reloaded in every case.
	 */
	public boolean primera() {
		int ultima = mgComponentes.primera();
		this.cargar();
		if (ultima == -1)
			return false;
		else
			return true;
	}

	/**
	 * Same pattern as primera, moving to the last record.
	 */
	public boolean ultima() {
		int ultima = mgComponentes.ultima();
		this.cargar();
		if (ultima == -1)
			return false;
		else
			return true;
	}

	public boolean getError() {
		return mgComponentes.getError();
	}

	/**
	 * Copies the gestor's content flag into the panel's tieneDatos property and returns that
	 * stored value.
	 */
	public boolean tieneContenido() {
		this.setTieneDatos(mgComponentes.tieneContenido());
		return (this.isTieneDatos());
	}
}
