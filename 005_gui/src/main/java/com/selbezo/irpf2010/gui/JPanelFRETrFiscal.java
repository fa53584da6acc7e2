package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosF2;

/**
 * Apartado F2, imputación de rentas de agrupaciones de interés económico y uniones temporales de
 * empresas: un registro de "FRETRFISCAL/DATO" por entidad; CalculosF2 suma las bases imputadas en
 * la casilla 245 y las retenciones en la 747.
 */
public final class JPanelFRETrFiscal extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelFRETrFiscal() {
		// There is one FRETRFISCAL/DATO record per entity, and the totals below add them all.
		super("Agrupaciones de interés económico y UTE@JPanelFRETrFiscal", "F2.",
				"Imputación de agrupaciones de interés económico y uniones temporales de empresas", "Página 8",
				"FRETRFISCAL/DATO", 20, "Entidad");
		caja("Entidad");
		filas(new String[][] {
			{"Titular", "", "#F2ET"},
			{"NIF de la entidad", "", "#F2EN"},
			{"Porcentaje de imputación", "", "F2PIMP"},
			{"Base imponible imputada", "", "F2EA"},
			{"Retenciones e ingresos a cuenta imputables", "", "F2EB"},
			{"Deducciones imputables", "", "F2EC"},
			{"Bonificaciones imputables", "", "F2ED"},
			{"Otros importes imputables", "", "F2EE"},
			{"Retenciones imputadas", "", "F2EG"}});
		caja("Totales");
		filas(new String[][] {
			{"Suma de bases imponibles imputadas", "245", "T245"},
			{"Retenciones e ingresos a cuenta", "747", "T747"}});
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		// The flag goes to CalculosF2 as the string "true", as on page E1. It fills 245 and 747
		// from every entity record.
		CalculosF2.calculosF2("true");
	}
}
