package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Principado de Asturias). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP1 calcula cada importe y el total (717).
 */
public final class JPanelAnBAsturias extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBAsturias() {
		super("Principado de Asturias@JPanelAnBAsturias", "", "Deducciones autonómicas", "Anexo B");
		caja("Principado de Asturias");
		// Keys without '*' (PA5, PA11) are exactly those passed to trasEscribir below; keep both
		// lists in step when adding a row. PA5 carries #NIFAST after an empty cell.
		filas(new String[][] {
			{"Por adopción internacional de menores", "", "*PA1"},
			{"Por adquisición o adecuación de vivienda habitual para contribuyentes con discapacidad", "", "*PA2"},
			{"Por inversión en vivienda habitual de contribuyentes con los que convivan su cónyuge, ascendientes o descendientes con discapacidad", "", "*PA3"},
			{"Por inversión en vivienda habitual protegida", "", "*PA4"},
			{"Por arrendamiento de vivienda habitual (y NIF del arrendador)", "", "PA5", "", "#NIFAST"},
			{"Para el fomento del autoempleo de los jóvenes", "", "*PA6"},
			{"Para el fomento del autoempleo de las mujeres", "", "*PA7"},
			{"Por donación de fincas rústicas a favor del Principado de Asturias", "", "*PA8"},
			{"Por acogimiento no remunerado de mayores de 65 años y/o discapacitados", "", "*PA9"},
			{"Por acogimiento familiar de menores", "", "*PA10"},
			{"Para familias numerosas", "", "PA11"},
			{"Para familias monoparentales", "", "*PA12"},
			{"Por partos múltiples o por dos o más adopciones constituidas en la misma fecha", "", "*PA13"},
			{"Total deducciones autonómicas", "717", "T717PA"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The total goes first, then the liquidación, so the liquidación reads the updated
			// 717.
			CalculosAnxBP1.calculosTotalesAsturias();
			CalculosRenta.calculaLiquidacion();
		}, "PA5", "PA11");
	}
}
