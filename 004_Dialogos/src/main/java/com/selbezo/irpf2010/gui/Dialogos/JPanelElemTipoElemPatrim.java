package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.ObjetoCombo;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Tipos de elemento patrimonial no afectos a actividades económicas de JDlgTipoElemPatrim (RB1 a
 * RB5); el inmueble (RB1) pide además su situación (CLAVE1) y su referencia catastral
 * (REFERENCIA1). Sus opciones forman un solo grupo con las de JPanelElem2TipoElemPatrim.
 */
public final class JPanelElemTipoElemPatrim extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	private static final String[] TIPOS = { "Inmuebles", "Objetos de arte y antigüedades", "Joyas y objetos de adorno",
			"Derechos de suscripción", "Otros elementos patrimoniales" };

	/**
	 * This panel owns the group; getButtonGroup hands it to the second panel of types.
	 */
	private final ButtonGroup grupo = new ButtonGroup();

	private final JRadioButton[] jRBtipos = new JRadioButton[TIPOS.length];

	public JPanelElemTipoElemPatrim() {
		super();
		initComponents();
		ligarAlMotor();
	}

	private void initComponents() {
		setBorder(BorderFactory.createTitledBorder("Elementos no afectos a actividades económicas"));
		for (int i = 0; i < TIPOS.length; i++) {
			// RB1 is on row 0; row 1 is kept for the property data, so RB2 to RB5 go on rows 2 to
			// 5.
			jRBtipos[i] = opcion(grupo, "RB" + (i + 1), TIPOS[i], i == 0 ? 0 : i + 1);
		}
		// "1" names the fields CLAVE1, REFERENCIA1, labelclave1 and labelref1.
		datosInmueble(this, 1, "1");
	}

	/**
	 * Añade en la fila indicada la situación y la referencia catastral de un inmueble.
	 */
	static void datosInmueble(JPanelRenta panel, int fila, String numero) {
		JLabel jLBclave = new JLabel("Situación:");
		jLBclave.setName("labelclave" + numero);
		JComboBox<ObjetoCombo> jCBclave = new JComboBox<ObjetoCombo>();
		jCBclave.setName("CLAVE" + numero);
		// The empty first pair allows no situation to be chosen.
		String[][] claves = { { "", "" }, { "1", "1 - Con referencia catastral, salvo País Vasco y Navarra" },
				{ "2", "2 - En el País Vasco o en Navarra" }, { "3", "3 - Sin referencia catastral" },
				{ "4", "4 - En el extranjero" } };
		for (String[] c : claves) {
			ObjetoCombo o = new ObjetoCombo(jCBclave);
			o.setsClave(c[0]);
			o.setsDescripcion(c[1]);
			jCBclave.addItem(o);
		}
		JLabel jLBref = new JLabel("Referencia catastral:");
		jLBref.setName("labelref" + numero);
		JTextField jTFref = new JTextField(20);
		jTFref.setName("REFERENCIA" + numero);
		jTFref.setToolTipText("Referencia catastral");
		jTFref.getAccessibleContext().setAccessibleName("Referencia catastral");
		jCBclave.setToolTipText("Situación del inmueble");
		jCBclave.getAccessibleContext().setAccessibleName("Situación del inmueble");
		GridBagConstraints gbc = new GridBagConstraints();
		// gridx is left RELATIVE, so the four components are laid out left to right on this row in
		// the order they are added.
		gbc.gridy = fila;
		gbc.anchor = GridBagConstraints.WEST;
		// The left inset of 35 indents the data under the radio buttons' text.
		gbc.insets = new Insets(2, 35, 2, 5);
		panel.add(jLBclave, gbc);
		gbc.insets = new Insets(2, 0, 2, 10);
		panel.add(jCBclave, gbc);
		gbc.insets = new Insets(2, 5, 2, 5);
		panel.add(jLBref, gbc);
		gbc.insets = new Insets(2, 0, 2, 10);
		panel.add(jTFref, gbc);
	}

	/** @return el grupo de las opciones de tipo, que comparte el segundo panel de tipos */
	public ButtonGroup getButtonGroup() {
		return grupo;
	}

	@Override
	public void setInitialFocus() {
		jRBtipos[0].requestFocusInWindow();
	}
}
