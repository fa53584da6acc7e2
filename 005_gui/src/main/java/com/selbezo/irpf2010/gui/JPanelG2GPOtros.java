package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosG2;

/**
 * Apartado G2, transmisiones de otros elementos patrimoniales: un registro de "G2GPOTROS/DATO"
 * por elemento. Los lanzadores abren el tipo de elemento (JDlgTipoElemPatrim), el valor de
 * adquisición actualizado (JDlgValadq96) y el importe reinvertido (JDlgImporteRein);
 * CalculosG2.calculaG2OColumna obtiene la ganancia o la pérdida.
 */
public final class JPanelG2GPOtros extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelG2GPOtros() {
		super("Otros elementos patrimoniales@JPanelG2GPOtros", "G2.",
				"Transmisiones de otros elementos patrimoniales", "Página 10",
				"G2GPOTROS/DATO", 20, "Elemento");
		caja("Elemento patrimonial");
		filas(new String[][] {
			{"Titular", "", "#G4DT"},
			{"Tipo de elemento patrimonial", "", "*G4DB"},
			{"Descripción del elemento", "", "#G4DD"},
			{"Clave / referencia catastral", "", "G4CL", "", "#G4RC"},
			{"Fecha de transmisión / fecha de adquisición", "", "#F1", "", "#F2"},
			{"Valor de transmisión", "", "V01T1E"},
			{"Gastos de la transmisión", "", "V01G1E"},
			{"Valor de adquisición", "", "V07ADQI"},
			{"Valor de adquisición actualizado", "", "*V07ADQA"},
			{"Ganancia patrimonial", "", "G4DE"},
			{"Pérdida patrimonial", "", "G4DF"}});
		caja("Exención por reinversión");
		filas(new String[][] {
			{"Importe obtenido por la transmisión susceptible de reinversión", "", "V01R1E"},
			{"Importe reinvertido", "", "*G4DM"},
			{"Ganancia exenta por reinversión", "", "G4DN"}});
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		CalculosG2.calculosG2Otros("true", "true");
	}
}
