package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de La Rioja). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP4 calcula cada importe y el total (717).
 */
public final class JPanelAnBLaRioja extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBLaRioja() {
		super("Comunidad Autónoma de La Rioja@JPanelAnBLaRioja", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de La Rioja");
		// LR1 and LR3 lack '*' and form the trasEscribir list. Add any new unstarred key there as
		// well.
		filas(new String[][] {
			{"Por nacimiento y adopción del segundo o ulterior hijo", "", "LR1"},
			{"Por inversión en adquisición de vivienda habitual por jóvenes", "", "*LR2"},
			{"Por inversión en adquisición o rehabilitación de segunda vivienda en el medio rural", "", "LR3"},
			{"Por gastos corrientes en la adquisición de ordenadores personales", "", "*LR4"},
			{"Por inversión en rehabilitación de vivienda habitual por jóvenes", "", "*LR5"},
			{"Total deducciones autonómicas", "717", "T717LR"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The total comes before the liquidación, so the liquidación sees the new 717.
			CalculosAnxBP4.calculosTotalesLaRioja();
			CalculosRenta.calculaLiquidacion();
		}, "LR1", "LR3");
	}
}
