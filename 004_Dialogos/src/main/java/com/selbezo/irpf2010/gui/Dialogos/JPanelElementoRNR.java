package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.ObjetoCombo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Datos de un arrendamiento de inmueble (registro de ARRENDAMIENTO de JDlgImpRentRNR): tipo,
 * participación, ingresos, intereses y gastos; el gasto aplicable, el rendimiento neto y su
 * reducción los calcula el motor.
 */
public final class JPanelElementoRNR extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Tipo de arrendamiento */
	private static final String[][] TIPOS = { { "", "" }, { "1", "1 - Arrendamiento de vivienda" },
			{ "2", "2 - Otros arrendamientos" } };

	private final AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private JComboBox<ObjetoCombo> jCBV02TIP;
	private JTextField jTFVPORCF;
	private JTextField jTFV02II;
	private JTextField jTFV02IN;
	private JTextField jTFV02GEA;
	private JTextField jTFV02GEB;
	private JTextField jTFV02OG;
	private JTextField jTFV02RN;
	private JTextField jTFV02RDV;
	private JTextField jTFV02RIR;
	private JTextField jTFV02RET;
	private JTextField jTFV02RMF;

	public JPanelElementoRNR() {
		super();
		initComponents();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	private void initComponents() {
		setName("@JPanelElementoRNR");
		setLayout(new GridBagLayout());
		setOpaque(false);
		jCBV02TIP = new JComboBox<ObjetoCombo>();
		jCBV02TIP.setName("V02TIP");
		fila(0, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila1"), jCBV02TIP);
		jTFVPORCF = texto("VPORCF", 12, true);
		fila(1, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila2"), jTFVPORCF);
		jTFV02II = texto("V02II", 12, true);
		fila(2, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila3"), jTFV02II);
		jTFV02IN = texto("V02IN", 12, true);
		fila(3, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila4"), jTFV02IN);
		jTFV02GEA = texto("V02GEA", 12, true);
		fila(4, "Gastos de reparación y conservación", jTFV02GEA);
		jTFV02GEB = texto("V02GEB", 12, true);
		jTFV02GEB.setEditable(false);
		jTFV02GEB.setFocusable(false);
		fila(5, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila4b"), jTFV02GEB);
		jTFV02OG = texto("V02OG", 12, true);
		fila(6, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila5"), jTFV02OG);
		jTFV02RN = texto("V02RN", 12, true);
		jTFV02RN.setEditable(false);
		jTFV02RN.setFocusable(false);
		fila(7, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila6"), jTFV02RN);
		jTFV02RDV = texto("V02RDV", 12, true);
		jTFV02RDV.setEditable(false);
		jTFV02RDV.setFocusable(false);
		fila(8, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila7"), jTFV02RDV);
		jTFV02RIR = texto("V02RIR", 12, true);
		fila(9, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila8"), jTFV02RIR);
		jTFV02RET = texto("V02RET", 12, true);
		fila(10, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila9"), jTFV02RET);
		jTFV02RMF = texto("V02RMF", 12, true);
		fila(11, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila10"), jTFV02RMF);
		rellenarCombosIdiomas();
	}

	/** Añade en la fila indicada una etiqueta y su campo. */
	private void fila(int y, String texto, JComponent campo) {
		JLabel etiqueta = new JLabel(texto);
		etiqueta.setName("label" + y);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 20, 3, 10);
		add(etiqueta, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 0, 3, 20);
		add(campo, gbc);
		campo.setToolTipText(texto);
		campo.getAccessibleContext().setAccessibleName(texto);
	}

	/** @return un campo de texto con el nombre de su partida */
	private static JTextField texto(String partida, int columnas, boolean importe) {
		JTextField campo = new JTextField(columnas);
		campo.setName(partida);
		if (importe) {
			campo.setHorizontalAlignment(JTextField.RIGHT);
		}
		return campo;
	}

	/** Rellena un combo con pares clave-descripción, conservando la clave elegida. */
	private static void rellena(JComboBox<ObjetoCombo> combo, String[][] opciones) {
		Object anterior = combo.getSelectedItem();
		String clave = anterior instanceof ObjetoCombo ? ((ObjetoCombo) anterior).getsClave() : "";
		combo.removeAllItems();
		for (String[] op : opciones) {
			ObjetoCombo o = new ObjetoCombo(combo);
			o.setsClave(op[0]);
			o.setsDescripcion(op[1]);
			combo.addItem(o);
			if (op[0].equals(clave)) {
				combo.setSelectedItem(o);
			}
		}
	}

	/** Pone las opciones de los combos en el idioma en uso. */
	public void rellenarCombosIdiomas() {
		rellena(jCBV02TIP, TIPOS);
	}

	@Override
	public boolean cargar() {
		return mlComponentes.cargar();
	}

	@Override
	public void setInitialFocus() {
		jCBV02TIP.requestFocusInWindow();
	}

	@Override
	public String raiz() {
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
}
