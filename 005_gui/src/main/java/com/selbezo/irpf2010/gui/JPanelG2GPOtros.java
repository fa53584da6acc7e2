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
		// Rows with five entries put two fields side by side: label, box, first field, box, second
		// field.
		filas(new String[][] {
			{"Titular", "", "#G4DT"},
			{"Tipo de elemento patrimonial", "", "*G4DB"},
			{"Clave / referencia catastral", "", "G4CL", "", "#G4RC"},
			{"Fecha de transmisión / fecha de adquisición", "", "#G4DC", "", "#G4DD"},
			{"Valor de transmisión", "", "V01T1E"},
			{"Gastos de la transmisión", "", "V01G1E"},
			{"Valor de adquisición", "", "V07ADQI"},
			{"Mejoras 1: fecha / importe", "", "#F1", "", "V07GT1"},
			{"Mejoras 2: fecha / importe", "", "#F2", "", "V07GT2"},
			{"Valor de adquisición actualizado", "", "*V07ADQA"},
			{"Valor de transmisión menos gastos", "", "G4DE"},
			{"Valor de adquisición con mejoras, menos amortizaciones", "", "G4DF"},
			{"Pérdida patrimonial", "", "G4DH"},
			{"Ganancia patrimonial (claves 1 a 5 / claves 6 y 7)", "", "G4DP", "", "G4DS"}});
		// The four date fields are named without the "#" prefix that their rows use.
		fechas("G4DC", "G4DD", "F1", "F2");
		caja("Exención por reinversión");
		filas(new String[][] {
			{"Importe obtenido por la transmisión susceptible de reinversión", "", "V01R1E"},
			{"Ganancia antes de la exención (importe reinvertido)", "", "*G4DM"},
			{"Ganancia exenta por reinversión", "", "G4DN"}});
		// Comes after the dates and the reinvestment box, so both belong to each record.
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		// The flags are passed as strings, as on the shares page.
		CalculosG2.calculosG2Otros("true", "true");
	}
}
