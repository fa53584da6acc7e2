/*
 * Builds the form for one lease record: a lease-type combo and eleven amount fields in grid rows 0
 * to 11, each placed with its label through the base class's fila helper. Every label text comes
 * from the resource bundle except row 4's. V02GEB, V02RN and V02RDV are read-only and show values
 * the engine computes. The constructor must finish building the fields before binding them to the
 * engine, and rellenarCombosIdiomas refills the type combo while keeping the chosen key.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.ObjetoCombo;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Datos de un arrendamiento de inmueble (registro de ARRENDAMIENTO de JDlgImpRentRNR): tipo,
 * participación, ingresos, intereses y gastos; el gasto aplicable, el rendimiento neto y su
 * reducción los calcula el motor.
 */
public final class JPanelElementoRNR extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	/** Tipo de arrendamiento, con la reducción que le da CalculosC (50 %, 100 %, ninguna) */
	private static final String[][] TIPOS = { { "", "" }, { "1", "1 - Arrendamiento de vivienda" },
			{ "2", "2 - Vivienda a arrendatario de 18 a 35 años" }, { "3", "3 - Otros arrendamientos" } };

	/**
	 * Each component's name is its item code, such as V02TIP, set by combo or campo.
	 */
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
		// Binding runs only after initComponents, so the engine finds every named field already in
		// the panel.
		ligarAlMotor();
	}

	private void initComponents() {
		jCBV02TIP = combo("V02TIP");
		fila(0, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila1"), jCBV02TIP);
		jTFVPORCF = campo("VPORCF", 12, true);
		fila(1, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila2"), jTFVPORCF);
		jTFV02II = campo("V02II", 12, true);
		fila(2, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila3"), jTFV02II);
		jTFV02IN = campo("V02IN", 12, true);
		fila(3, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila4"), jTFV02IN);
		jTFV02GEA = campo("V02GEA", 12, true);
		fila(4, "Gastos de reparación y conservación", jTFV02GEA);
		// soloLectura makes the field neither editable nor focusable, so the user cannot type into
		// it.
		jTFV02GEB = soloLectura(campo("V02GEB", 12, true));
		fila(5, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila4b"), jTFV02GEB);
		jTFV02OG = campo("V02OG", 12, true);
		fila(6, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila5"), jTFV02OG);
		jTFV02RN = soloLectura(campo("V02RN", 12, true));
		fila(7, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila6"), jTFV02RN);
		jTFV02RDV = soloLectura(campo("V02RDV", 12, true));
		fila(8, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila7"), jTFV02RDV);
		jTFV02RIR = campo("V02RIR", 12, true);
		fila(9, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila8"), jTFV02RIR);
		jTFV02RET = campo("V02RET", 12, true);
		fila(10, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila9"), jTFV02RET);
		jTFV02RMF = campo("V02RMF", 12, true);
		fila(11, Aplicacion.getmResource().getString("JDlgImpRentRNR.fila10"), jTFV02RMF);
		// On the first fill nothing is selected yet, so the key is "" and the blank option is
		// chosen.
		rellenarCombosIdiomas();
	}

	/** Pone las opciones de los combos en el idioma en uso. */
	public void rellenarCombosIdiomas() {
		// If key "2" was selected, rellena selects the new "2" entry again after rebuilding the
		// list.
		rellena(jCBV02TIP, TIPOS);
	}

	@Override
	public void setInitialFocus() {
		jCBV02TIP.requestFocusInWindow();
	}
}
