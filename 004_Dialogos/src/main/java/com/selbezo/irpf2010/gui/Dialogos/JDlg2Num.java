/*
 * Builds a dialog for entering two counts of children born or adopted, in fields C01 and C02, laid
 * out as a grid with two column headers above the fields. The constructor always runs
 * initComponents first. Inside a try block it then sets a fixed title, passes the content pane and
 * suffix to AEATHerramientas.annadirSufijo, sizes the dialog and sets help properties on both
 * fields; any exception there is logged, and the dialog keeps what was already built. Loading and
 * status queries go to the mlComponentes list, and accepting triggers CalculosAnxBP3.catalunyaCT1
 * only for the CT1 suffix.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlg2Num extends JDialogo
		implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;

	/**
	 * This list is created per instance and answers cargar, raiz, getError and tieneContenido.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	// Variables de declaración de Componentes generados
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextField jTFC01;
	private JTextField jTFC02;

	public JDlg2Num() {
		// initComponents sits outside the try, so a failure while building the components
		// propagates to the caller instead of being logged.
		initComponents();
		// The steps in this block stop at the first exception. For example, if annadirSufijo
		// throws, the size and the help properties are never set, and only an info message is
		// logged.
		try {
			// Establecemos la función de iniciacomponentes adicionales del usuario.
			initRestoComponents();
			// Trabajamos con el sufijo
			AEATHerramientas.annadirSufijo((JPanel) getContentPane(), getsSufijo());
			// Adecuamos un tamaño genérico.
			setSize(783, 420);
			// Ayuda de los campos
			jTFC01.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFC02.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		} catch (Exception e) {
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}

	}

	public void initRestoComponents() {
		// The title is a fixed string; it is not read from Aplicacion's resources and does not
		// depend on the suffix.
		setTitle("Nacimiento o adopción de hijos");

	}

	// Inicia los componentes del diálogo
	public final void initComponents() {
		// The values tamx 3 and tamy 2 match the three columns (gridx 0 to 2) and two rows (gridy
		// 0 to 1) used by the constraints below.
		setName("@JDlg2Num");
		((JPanel) getContentPane()).putClientProperty("tamx", "3");
		((JPanel) getContentPane()).putClientProperty("tamy", "2");
		((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel) getContentPane()).putClientProperty("listalistener", "true");
		((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
		((JPanel) getContentPane()).putClientProperty("indLabel", "0");
		((JPanel) getContentPane()).putClientProperty("indText", "4");
		// Row 0 holds the Comunes and Del titular headers over columns 1 and 2. Row 1 holds the
		// long label in column 0, with C01 and C02 under their headers.
		getContentPane().setLayout(new GridBagLayout());

		GridBagConstraints constraints;

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Comunes");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;

		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;

		getContentPane().add(jTPtextpane0, constraints);

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Del titular");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;

		constraints.insets.bottom = 0;
		// A left inset of 20 is repeated on C02, so the Del titular header and its field share the
		// same offset in column 2.
		constraints.insets.left = 20;
		constraints.insets.right = 0;
		constraints.insets.top = 0;

		getContentPane().add(jTPtextpane1, constraints);

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, true);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Hijos nacidos o adoptados en 2010 que dan\nderecho a la deducción");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 1;
		// ipadx 20 adds to the label's minimum width, and with it to the width of column 0, which
		// holds only this label and an empty header cell.
		constraints.ipadx = 20;
		constraints.ipady = 0;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;

		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;

		getContentPane().add(jTPtextpane2, constraints);

		jTFC01 = new JTextField("");
		jTFC01.setName("C01");
		// Three columns keep each count field narrow, and it is centred under its header by the
		// CENTER anchor.
		jTFC01.setColumns(3);
		jTFC01.setToolTipText("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción: Comunes");
		jTFC01.getAccessibleContext()
				.setAccessibleName("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción: Comunes");
		jTFC01.getAccessibleContext()
				.setAccessibleDescription("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción: Comunes");

		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;

		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;

		getContentPane().add(jTFC01, constraints);

		jTFC02 = new JTextField("");
		jTFC02.setName("C02");
		jTFC02.setColumns(3);
		jTFC02.setToolTipText("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción: Titular");
		jTFC02.getAccessibleContext()
				.setAccessibleName("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción: Titular");
		jTFC02.getAccessibleContext()
				.setAccessibleDescription("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción: Titular");

		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;

		constraints.insets.bottom = 0;
		constraints.insets.left = 20;
		constraints.insets.right = 0;
		constraints.insets.top = 0;

		getContentPane().add(jTFC02, constraints);

	}// Fin de los initComponents

	/**
	 * Método de carga de esta pantalla: carga los componentes de la lista.
	 * 
	 * @return boolean
	 */
	@Override
	public final boolean cargar() {
		// tieneContenido's return value is discarded; only the result of mlComponentes.cargar() is
		// returned.
		boolean minCargar = mlComponentes.cargar();
		tieneContenido();
		return minCargar;
	}

	@Override
	public final void setInitialFocus() {

	}

	// Implementaciones de la Lista de Componentes

	public final String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	@Override
	public String devolucion() {
		// Always returns null, so callers receive no result object from this dialog.
		return null;
	}

	@Override
	public void setParametro(String nombre, Object objeto) {

	}

	private boolean puedoSalir() {

		// Always true, so accionAceptar never refuses, and any check added here would also gate
		// the calculation in accionAceptar.
		return true;
	}

	public boolean accionAceptar() {
		// Example: suffix ct1 matches CT1 ignoring case, so CalculosAnxBP3.catalunyaCT1(true) runs
		// and true is returned. With any other suffix nothing is calculated, and true is still
		// returned.
		if (puedoSalir()) {
			if (getsSufijo().equalsIgnoreCase("CT1")) {
				CalculosAnxBP3.catalunyaCT1(true);
			}
			return true;
		} else {
			return false;
		}
	}

	public void accionAyuda() {

	}

	public void accionCalculadora() {

	}

	/**
	 * No action is taken here: unlike accionAceptar, cancelling runs no calculation and restores
	 * no initial values.
	 */
	public void accionCancelar() {

	}

	/**
	 * The consulta action is accepted but has no effect in this dialog.
	 */
	public void accionConsulta() {

	}

}
