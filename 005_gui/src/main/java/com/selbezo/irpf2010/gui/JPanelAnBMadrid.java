package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad de Madrid). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP3 calcula cada importe y el total (717).
 */
public final class JPanelAnBMadrid extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBMadrid() {
		super("Comunidad de Madrid@JPanelAnBMadrid", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad de Madrid");
		// M1, M3, M5 and M8 lack '*' and are exactly the keys passed to trasEscribir, so a new
		// unstarred row needs adding there too. M5 holds #NIFMAD after an empty cell.
		filas(new String[][] {
			{"Por nacimiento o adopción de hijos", "", "M1"},
			{"Por adopción internacional de niños", "", "*M2"},
			{"Por acogimiento familiar de menores", "", "M3"},
			{"Por acogimiento no remunerado de mayores de 65 años y/o discapacitados", "", "*M4"},
			{"Por arrendamiento de la vivienda habitual por menores de 35 años (y NIF del arrendador)", "", "M5", "", "#NIFMAD"},
			{"Por cantidades donadas a fundaciones", "", "*M6"},
			{"Por donativos a entidades sin fines lucrativos", "", "*M7"},
			{"Por cuidado de hijos menores", "", "M8"},
			{"Por el incremento de los costes de la financiación ajena en la inversión de la vivienda habitual", "", "*M9"},
			{"Para el fomento del autoempleo de jóvenes menores de 35 años", "", "*M10"},
			{"Por inversiones en la adquisición de acciones y participaciones sociales de nuevas entidades o de reciente creación", "", "*M11"},
			{"Para el fomento del autoempleo de mujeres y de mayores de 35 años", "", "*M12"},
			{"Por inversión en acciones de entidades que cotizan en el Mercado Alternativo Bursátil", "", "*M13"},
			{"Total deducciones autonómicas", "717", "T717M"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The Madrid total is recomputed first, so the liquidación reads the current 717.
			CalculosAnxBP3.calculosTotalesMadrid();
			CalculosRenta.calculaLiquidacion();
		}, "M1", "M3", "M5", "M8");
	}
}
