package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Castilla-La Mancha). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP2 calcula cada importe y el total (717).
 */
public final class JPanelAnBCastillaLaMancha extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBCastillaLaMancha() {
		super("Comunidad Autónoma de Castilla-La Mancha@JPanelAnBCastillaLaMancha", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Castilla-La Mancha");
		// CM1, CM2, CM3 and CM7 lack '*' and are exactly the keys given to trasEscribir. A new
		// unstarred row belongs there too.
		filas(new String[][] {
			{"Por nacimiento o adopción de hijos", "", "CM1"},
			{"Por discapacidad del contribuyente", "", "CM2"},
			{"Por discapacidad de ascendientes o descendientes", "", "CM3"},
			{"Para contribuyentes mayores de 75 años", "", "*CM4"},
			{"Por el cuidado de ascendientes mayores de 75 años", "", "*CM5"},
			{"Por cantidades donadas a fundaciones y para la cooperación internacional", "", "*CM6"},
			{"Por arrendamiento de vivienda habitual por menores de 36 años", "", "CM7"},
			{"Total deducciones autonómicas", "717", "T717CM"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The regional total is recomputed first, so the liquidación reads the current 717.
			CalculosAnxBP2.calculosTotalesCastillaLaMancha();
			CalculosRenta.calculaLiquidacion();
		}, "CM1", "CM2", "CM3", "CM7");
	}
}
