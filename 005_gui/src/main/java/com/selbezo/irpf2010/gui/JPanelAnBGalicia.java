package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Galicia). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP3 calcula cada importe y el total (717).
 */
public final class JPanelAnBGalicia extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBGalicia() {
		super("Comunidad Autónoma de Galicia@JPanelAnBGalicia", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Galicia");
		// GA1, GA2, GA3 and GA6 lack '*' and form the trasEscribir list. GA6 adds #NIFGAL after an
		// empty cell.
		filas(new String[][] {
			{"Por nacimiento o adopción de hijos", "", "GA1"},
			{"Por familia numerosa", "", "GA2"},
			{"Por cuidado de hijos menores", "", "GA3"},
			{"Por contribuyentes con discapacidad de edad igual o superior a 65 años que precisen ayuda de terceras personas", "", "*GA4"},
			{"Por gastos dirigidos al uso de nuevas tecnologías en los hogares gallegos", "", "*GA5"},
			{"Por alquiler de la vivienda habitual (y NIF del arrendador)", "", "GA6", "", "#NIFGAL"},
			{"Para el fomento del autoempleo", "", "*GA7"},
			{"Total deducciones autonómicas", "717", "T717GA"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The regional total is updated before the liquidación reads 717.
			CalculosAnxBP3.calculosTotalesGalicia();
			CalculosRenta.calculaLiquidacion();
		}, "GA1", "GA2", "GA3", "GA6");
	}
}
