package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de la Región de Murcia). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP4 calcula cada importe y el total (717).
 */
public final class JPanelAnBMurcia extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBMurcia() {
		super("Comunidad Autónoma de la Región de Murcia@JPanelAnBMurcia", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de la Región de Murcia");
		// MU3 is the only key without '*' and the only one given to trasEscribir.
		filas(new String[][] {
			{"Por inversión en vivienda habitual por jóvenes", "", "*MU1"},
			{"Por donativos para la protección del patrimonio histórico de la Región de Murcia", "", "*MU2"},
			{"Por gastos de guardería para hijos menores de tres años", "", "MU3"},
			{"Por inversiones en dispositivos domésticos de ahorro de agua", "", "*MU4"},
			{"Por inversiones en instalaciones de recursos energéticos renovables", "", "*MU5"},
			{"Total deducciones autonómicas", "717", "T717MU"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The total comes before the liquidación, so the liquidación uses the updated 717.
			CalculosAnxBP4.calculosTotalesMurcia();
			CalculosRenta.calculaLiquidacion();
		}, "MU3");
	}
}
