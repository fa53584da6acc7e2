package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Cantabria). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP2 calcula cada importe y el total (717).
 */
public final class JPanelAnBCantabria extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBCantabria() {
		super("Comunidad Autónoma de Cantabria@JPanelAnBCantabria", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Cantabria");
		// CANT1 to CANT3 lack '*' and match the trasEscribir list. CANT1 also holds #NIFCANT after
		// an empty cell.
		filas(new String[][] {
			{"Por arrendamiento de vivienda habitual (y NIF del arrendador)", "", "CANT1", "", "#NIFCANT"},
			{"Por cuidado de familiares", "", "CANT2"},
			{"Por adquisición o rehabilitación de segunda vivienda en municipios con problemas de despoblación", "", "CANT3"},
			{"Por donativos a fundaciones", "", "*CANT4"},
			{"Por acogimiento familiar de menores", "", "*CANT5"},
			{"Total deducciones autonómicas", "717", "T717CANT"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The total comes before the liquidación, so the liquidación uses the updated 717.
			CalculosAnxBP2.calculosTotalesCantabria();
			CalculosRenta.calculaLiquidacion();
		}, "CANT1", "CANT2", "CANT3");
	}
}
