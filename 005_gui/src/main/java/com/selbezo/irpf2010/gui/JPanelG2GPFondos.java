package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosG2;

/**
 * Apartado G2, transmisiones de acciones o participaciones de instituciones de inversión
 * colectiva: un registro de "G2GPFONDOS/DATO" por entidad gestora; CalculosG2.calculaG2FColumna
 * obtiene la ganancia y la pérdida de cada registro y sus sumas.
 */
public final class JPanelG2GPFondos extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelG2GPFondos() {
		super("Fondos de inversión@JPanelG2GPFondos", "G2.",
				"Transmisiones de acciones o participaciones de instituciones de inversión colectiva", "Página 9",
				"G2GPFONDOS/DATO", 20, "Fondo");
		caja("Institución de inversión colectiva");
		filas(new String[][] {
			{"Titular", "", "#G2A_T"},
			{"NIF de la entidad", "", "#G2A_NIF"},
			{"Ganancia patrimonial", "", "GAN"},
			{"Pérdida patrimonial", "", "PER"},
			{"Ganancia computable", "", "G2A_R1"},
			{"Pérdida computable", "", "G2A_R2"}});
		caja("Totales");
		filas(new String[][] {
			{"Suma de ganancias", "", "G2A_RT0"},
			{"Suma de pérdidas", "", "G2A_RT1"}});
		// Follows the totals box, as on the other record pages.
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		// Unlike the shares and other-elements pages, this call takes no flags.
		CalculosG2.calculosG2FondosTotal();
	}
}
