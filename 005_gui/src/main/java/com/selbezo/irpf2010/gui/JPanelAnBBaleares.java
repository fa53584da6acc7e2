package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de las Illes Balears). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP1 calcula cada importe y el total (717).
 */
public final class JPanelAnBBaleares extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBBaleares() {
		super("Comunidad Autónoma de las Illes Balears@JPanelAnBBaleares", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de las Illes Balears");
		// Only IB3 and IB10 carry '*'. The other eight keys are exactly the trasEscribir list
		// below, so a new row without '*' belongs there too. IB4 adds #NIFIB after an empty cell.
		filas(new String[][] {
			{"Por gastos de adquisición de libros de texto", "", "IB1"},
			{"Para contribuyentes de edad igual o superior a 65 años", "", "IB2"},
			{"Por adquisición o rehabilitación de vivienda habitual por jóvenes", "", "*IB3"},
			{"Por arrendamiento de vivienda habitual por jóvenes, discapacitados y familias numerosas (y NIF del arrendador)", "", "IB4", "", "#NIFIB"},
			{"Por gastos de custodia de hijos menores", "", "IB5"},
			{"Por gastos de conservación y mejora de fincas situadas en espacios naturales protegidos", "", "IB6"},
			{"Por nacimiento o adopción de hijos", "", "IB7"},
			{"Por las cuotas del Impuesto sobre Transmisiones Patrimoniales y Actos Jurídicos Documentados satisfechas en la adquisición de la vivienda habitual", "", "IB8"},
			{"Por las cuotas del Impuesto sobre Transmisiones Patrimoniales y Actos Jurídicos Documentados satisfechas en la adquisición de la vivienda habitual por contribuyentes con discapacidad", "", "IB9"},
			{"Para el fomento del autoempleo", "", "*IB10"},
			{"Total deducciones autonómicas", "717", "T717IB"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The Balearic total is recomputed before the liquidación, so the liquidación sees the
			// new 717.
			CalculosAnxBP1.calculosTotalesBaleares();
			CalculosRenta.calculaLiquidacion();
		}, "IB1", "IB2", "IB4", "IB5", "IB6", "IB7", "IB8", "IB9");
	}
}
