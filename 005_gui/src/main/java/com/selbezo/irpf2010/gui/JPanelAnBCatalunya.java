package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Cataluña). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP3 calcula cada importe y el total (717).
 */
public final class JPanelAnBCatalunya extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBCatalunya() {
		super("Comunidad Autónoma de Cataluña@JPanelAnBCatalunya", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Cataluña");
		// CT4 is the only key without '*' and the only one passed to trasEscribir. It also carries
		// #NIFCAT after an empty cell. The total row fills casilla 717.
		filas(new String[][] {
			{"Por nacimiento o adopción de un hijo", "", "*CT1"},
			{"Por donativos a entidades que fomentan el uso de la lengua catalana o de la occitana", "", "*CT2"},
			{"Por donativos a entidades que fomentan la investigación científica y el desarrollo y la innovación tecnológicos", "", "*CT3"},
			{"Por alquiler de la vivienda habitual (y NIF del arrendador)", "", "CT4", "", "#NIFCAT"},
			{"Por inversión en la adquisición de acciones o participaciones de entidades nuevas o de reciente creación", "", "*CT5"},
			{"Para contribuyentes que hayan quedado viudos", "", "*CT6"},
			{"Por rehabilitación de la vivienda habitual", "", "*CT7"},
			{"Por inversión en acciones de entidades que cotizan en el segmento de empresas en expansión del Mercado Alternativo Bursátil", "", "*CT8"},
			{"Por el pago de intereses de préstamos para estudios de máster y de doctorado", "", "*CT9"},
			{"Por donativos a entidades que trabajan en la conservación del medio ambiente y del patrimonio natural", "", "*CT10"},
			{"Total deducciones autonómicas", "717", "T717CT"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The total is computed before the liquidación, which depends on the new 717.
			CalculosAnxBP3.calculosTotalesCatalunya();
			CalculosRenta.calculaLiquidacion();
		}, "CT4");
	}
}
