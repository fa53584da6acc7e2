package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Extremadura). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP3 calcula cada importe y el total (717).
 */
public final class JPanelAnBExtremadura extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBExtremadura() {
		super("Comunidad Autónoma de Extremadura@JPanelAnBExtremadura", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Extremadura");
		// E1, E2 and E5 lack '*' and form the trasEscribir list. E5 adds #NIFE after an empty
		// cell.
		filas(new String[][] {
			{"Por adquisición de vivienda habitual para jóvenes y para víctimas del terrorismo", "", "E1"},
			{"Por trabajo dependiente", "", "E2"},
			{"Por adquisición de acciones o participaciones sociales por constitución o ampliación de capital de sociedades mercantiles", "", "*E3"},
			{"Por adquisición de acciones o participaciones sociales en sociedades cooperativas y sociedades laborales", "", "*E4"},
			{"Por arrendamiento de vivienda habitual (y NIF del arrendador)", "", "E5", "", "#NIFE"},
			{"Por cuidado de familiares con discapacidad", "", "*E6"},
			{"Por acogimiento de menores", "", "*E7"},
			{"Total deducciones autonómicas", "717", "T717E"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The total comes first, so the liquidación reads the updated 717.
			CalculosAnxBP3.calculosTotalesExtremadura();
			CalculosRenta.calculaLiquidacion();
		}, "E1", "E2", "E5");
	}
}
