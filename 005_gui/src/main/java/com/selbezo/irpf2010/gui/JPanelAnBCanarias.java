package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Canarias). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP2 calcula cada importe y el total (717).
 */
public final class JPanelAnBCanarias extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBCanarias() {
		super("Comunidad Autónoma de Canarias@JPanelAnBCanarias", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Canarias");
		// The nine keys without '*' are exactly the trasEscribir list below; the starred ones are
		// CAN1 to CAN3, CAN5, CAN14 and CAN15. CAN13 adds #NIFCAN after an empty cell.
		filas(new String[][] {
			{"Por donaciones con finalidad ecológica", "", "*CAN1"},
			{"Por donaciones para la rehabilitación o conservación del patrimonio histórico de Canarias", "", "*CAN2"},
			{"Por cantidades destinadas a la restauración, rehabilitación o reparación de bienes del patrimonio histórico de Canarias", "", "*CAN3"},
			{"Por gastos de estudios", "", "CAN4"},
			{"Por trasladar la residencia habitual a otra isla del archipiélago para realizar una actividad laboral", "", "*CAN5"},
			{"Por donaciones en metálico a descendientes para la adquisición o rehabilitación de su primera vivienda habitual", "", "CAN6"},
			{"Por nacimiento o adopción de hijos", "", "CAN7"},
			{"Por contribuyentes con discapacidad y mayores de 65 años", "", "CAN8"},
			{"Por gastos de guardería", "", "CAN9"},
			{"Por familia numerosa", "", "CAN10"},
			{"Por inversión en vivienda habitual", "", "CAN11"},
			{"Por obras de adecuación de la vivienda habitual por razón de discapacidad", "", "CAN12"},
			{"Por alquiler de vivienda habitual (y NIF del arrendador)", "", "CAN13", "", "#NIFCAN"},
			{"Por cantidades destinadas a la rehabilitación de la vivienda habitual", "", "*CAN14"},
			{"Por contribuyentes desempleados", "", "*CAN15"},
			{"Total deducciones autonómicas", "717", "T717CAN"}});
		registrar();
		// Casillas sin ventana: su importe se escribe en ellas y entra en el total y la liquidación
		trasEscribir(() -> {
			// The Canary total is recomputed before the liquidación, so the liquidación reads the
			// new 717.
			CalculosAnxBP2.calculosTotalesCanarias();
			CalculosRenta.calculaLiquidacion();
		}, "CAN4", "CAN6", "CAN7", "CAN8", "CAN9", "CAN10", "CAN11", "CAN12", "CAN13");
	}
}
