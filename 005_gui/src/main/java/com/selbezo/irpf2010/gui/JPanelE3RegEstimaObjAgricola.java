package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosE5;

/**
 * Apartado E3, actividades agrícolas, ganaderas y forestales en estimación objetiva: un registro
 * de "E3REGESTAGR/DATO" por actividad, con los productos (parte JPanelE3RegEstimaObjAgricola1) y
 * las partidas E5.. que calcula CalculosE5; totales 195 a 197.
 */
public final class JPanelE3RegEstimaObjAgricola extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelE3RegEstimaObjAgricola() {
		super("Actividades agrícolas, ganaderas y forestales@JPanelE3RegEstimaObjAgricola", "E3.",
				"Actividades agrícolas, ganaderas y forestales en estimación objetiva", "Página 7",
				"E3REGESTAGR/DATO", 10, "Actividad");
		caja("Actividad");
		filas(new String[][] {
			{"Tipo de actividad (clave)", "", "E5ADE"}});
		parte(new JPanelE3RegEstimaObjAgricola1());
		caja("Rendimiento");
		filas(new String[][] {
			{"Total ingresos", "", "E5II"},
			{"Rendimiento neto previo", "", "E5AA"},
			{"Reducciones y ayudas", "", "*E5AB"},
			{"Rendimiento neto minorado", "", "E5AC"},
			{"Índice corrector 1 / 2", "", "E5AI1", "", "E5AI2"},
			{"Índice corrector 3 / 4", "", "E5AI3", "", "E5AI4"},
			{"Índice corrector 5 / 6 / 7", "", "E5AI5", "", "E5AI6", "", "E5AI7"},
			{"Rendimiento neto de módulos", "", "E5AG"},
			{"Rendimiento neto de la actividad", "", "E5AK"}});
		caja("Total de actividades agrícolas, ganaderas y forestales");
		filas(new String[][] {
			{"Suma de rendimientos netos", "195", "T195"},
			{"Reducción por mantenimiento o creación de empleo", "196", "T196"},
			{"Rendimiento neto reducido total", "197", "T197"}});
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		CalculosE5.calculosE5Total();
	}
}
