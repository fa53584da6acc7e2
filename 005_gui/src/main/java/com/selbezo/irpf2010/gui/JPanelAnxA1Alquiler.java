package com.selbezo.irpf2010.gui;

/**
 * Anexo A.1: deducción por alquiler de la vivienda habitual. La casilla IMPAL recoge las
 * cantidades satisfechas y el NIF de cada arrendador; CalculosAnxA1 limita la base según la base
 * imponible y reparte la deducción entre la parte estatal y la autonómica.
 */
public final class JPanelAnxA1Alquiler extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnxA1Alquiler() {
		super("Deducción por alquiler de la vivienda habitual@JPanelAnxA1Alquiler", "",
				"Deducción por alquiler de la vivienda habitual", "Anexo A.1 (II)");
		caja("Deducción por alquiler de la vivienda habitual");
		// The two "Arrendador" rows put the NIF under '#' so it gets the wide text field; the
		// amounts IMPAL1 and IMPAL2 stay plain importe fields.
		filas(new String[][] {
			{"Cantidades satisfechas en 2010 con derecho a deducción", "", "IMPAL"},
			{"", "NIF del arrendador", null, "Importe", null},
			{"Arrendador 1", "", "#NIFAL1", "", "IMPAL1"},
			{"Arrendador 2", "", "#NIFAL2", "", "IMPAL2"},
			{"Importe de la deducción (10,05 por 100)", "", "DEDAL"}});
		caja("Importe de la deducción");
		filas(new String[][] {
			{"", "Parte estatal", null, "Parte autonómica", null},
			{"Deducción por alquiler de la vivienda habitual", "", "DED9E", "", "DED9A"}});
		// Called last so the component list sees every named field created above.
		registrar();
	}
}
