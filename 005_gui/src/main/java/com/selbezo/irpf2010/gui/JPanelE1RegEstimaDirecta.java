/*
 * Builds the page that edits the table "E1REGESTDIR/DATO", one record per activity, under the
 * record toolbar inherited from JPanelCasillasRegistros. Each caja and filas call adds a box of
 * labelled, numbered fields. Once the boxes are built, registrarRegistros binds every named field
 * to the table's manager, which then loads them from the current record. Deleting a record runs
 * recalcular, so the totals stop counting that activity.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosE1;

/**
 * Apartado E1, rendimientos de actividades económicas en estimación directa: un registro de
 * "E1REGESTDIR/DATO" por actividad, con las casillas 103 a 135 que lee y escribe CalculosE1, y los
 * totales del contribuyente (136 a 140). El lanzador de la 138 abre JDlgEmpleo (reducción por
 * mantenimiento o creación de empleo).
 */
public final class JPanelE1RegEstimaDirecta extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelE1RegEstimaDirecta() {
		// The arguments are the table path, a cap of 10 records that registrarRegistros passes to
		// the manager, and "Actividad" as the toolbar's name for one record.
		super("Estimación directa@JPanelE1RegEstimaDirecta", "E1.",
				"Rendimientos de actividades económicas en estimación directa", "Página 5",
				"E1REGESTDIR/DATO", 10, "Actividad");
		caja("Actividad");
		// Casillas 103 and 104 share one row, each with its own number and field.
		filas(new String[][] {
			{"Titular de la actividad", "", "#TIT_E1"},
			{"Tipo de actividad (clave)", "", "TACT"},
			{"Epígrafe IAE", "", "#IAE"},
			{"Modalidad normal / simplificada", "103", "?T103", "104", "?T104"}});
		caja("Ingresos");
		filas(new String[][] {
			{"Ingresos de explotación", "106", "T106"},
			{"Otros ingresos", "107", "T107"},
			{"Autoconsumo de bienes y servicios", "108", "T108"},
			{"Total ingresos computables", "109", "T109"}});
		caja("Gastos fiscalmente deducibles");
		filas(new String[][] {
			{"Consumos de explotación", "110", "T110"},
			{"Sueldos y salarios", "111", "T111"},
			{"Seguridad Social a cargo de la empresa", "112", "T112"},
			{"Otros gastos de personal", "113", "T113"},
			{"Arrendamientos y cánones", "114", "T114"},
			{"Reparaciones y conservación", "115", "T115"},
			{"Servicios de profesionales independientes", "116", "T116"},
			{"Otros servicios exteriores", "117", "T117"},
			{"Tributos fiscalmente deducibles", "118", "T118"},
			{"Gastos financieros", "119", "T119"},
			{"Amortizaciones", "120", "T120"},
			{"Provisiones y pérdidas por deterioro", "121", "T121"},
			{"Otros conceptos fiscalmente deducibles", "122", "T122"},
			{"Otros gastos (1)", "123", "T123"},
			{"Otros gastos (2)", "124", "T124"},
			{"Total gastos", "125", "T125"},
			{"Provisiones deducibles (modalidad normal)", "126", "T126"},
			{"Total gastos (modalidad normal)", "127", "T127"},
			{"Diferencia (modalidad simplificada)", "128", "T128"},
			{"Provisiones y gastos de difícil justificación", "129", "T129"}});
		caja("Rendimiento");
		filas(new String[][] {
			{"Total gastos fiscalmente deducibles (modalidad simplificada)", "130", "T130"},
			{"Rendimiento neto", "131", "T131"},
			{"Rendimientos con período de generación superior a dos años", "132", "T132"},
			{"Rendimiento neto reducido", "133", "T133"},
			{"Otros ajustes", "134", "T134"},
			{"Rendimiento neto reducido de la actividad", "135", "T135"}});
		caja("Total de actividades en estimación directa");
		// The asterisk prefix builds casilla 138 as a launcher in place of a plain field.
		filas(new String[][] {
			{"Suma de rendimientos netos reducidos", "136", "T136"},
			{"Reducción por el ejercicio de determinadas actividades económicas", "137", "T137"},
			{"Reducción por mantenimiento o creación de empleo", "138", "*T138"},
			{"Rendimiento neto reducido total", "140", "T140"}});
		// This call must follow every filas call, because only the fields created by then are
		// bound to the manager and loaded when the current record changes.
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		// borrar calls this after the manager deletes the record and before cargar, so the
		// reloaded page shows the new totals.
		CalculosE1.calculosE1("true");
	}
}
