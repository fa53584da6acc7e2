package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosG2;

/**
 * Apartado G2, transmisiones de acciones negociadas en mercados oficiales: un registro de
 * "G2GPACCIONES/DATO" por entidad emisora. El lanzador del valor de transmisión abre
 * JDlgAlterPatri, donde se detallan las transmisiones; CalculosG2.calculaG2AColumna rellena el
 * resto de la fila.
 */
public final class JPanelG2GPAcciones extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelG2GPAcciones() {
		super("Acciones negociadas@JPanelG2GPAcciones", "G2.",
				"Transmisiones de acciones negociadas en mercados oficiales", "Página 9",
				"G2GPACCIONES/DATO", 20, "Entidad emisora");
		caja("Entidad emisora");
		// Rows whose partida starts with "#" are the titular and name of the entity. The rest are
		// amounts.
		filas(new String[][] {
			{"Titular", "", "#G2B_T"},
			{"Denominación de la entidad emisora", "", "#G2B_DE"},
			{"Valor de transmisión", "", "*G2B_A"},
			{"Valor de adquisición", "", "G2B_B"},
			{"Ganancia patrimonial", "", "G2B_C"},
			{"Ganancia patrimonial imputable a 2010", "", "G2B_D"},
			{"Pérdida patrimonial", "", "G2B_E"},
			{"Pérdida patrimonial imputable a 2010", "", "G2B_F"}});
		caja("Totales");
		filas(new String[][] {
			{"Suma de ganancias", "", "G2B_RT0"},
			{"Suma de pérdidas", "", "G2B_RT1"}});
		// Registers the record page after both boxes, including the totals.
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		// Both flags are strings, not booleans, and match the call on the other-elements page.
		CalculosG2.calculosG2Acciones("true", "true");
	}
}
