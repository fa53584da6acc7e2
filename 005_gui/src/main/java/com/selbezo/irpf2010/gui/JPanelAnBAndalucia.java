/*
 * Builds the Andalusian deductions panel: a titled box, one row per deduction from the table and a
 * closing total row for box 717, then registrar() once everything is in place.
 */
package com.selbezo.irpf2010.gui;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Andalucía). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP1 calcula cada importe y el total (717).
 */
public final class JPanelAnBAndalucia extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBAndalucia() {
		super("Comunidad Autónoma de Andalucía@JPanelAnBAndalucia", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Andalucía");
		// Each row holds a description, a box number (empty except for the total) and a code. A4
		// adds a further pair carrying #NIFAND, the landlord's NIF field.
		filas(new String[][] {
			{"Para los beneficiarios de las ayudas familiares", "", "A1"},
			{"Para los beneficiarios de ayudas a viviendas protegidas", "", "*A2"},
			{"Por inversión en vivienda habitual que tenga la consideración de protegida y por las personas jóvenes", "", "*A3"},
			{"Por cantidades invertidas en el alquiler de la vivienda habitual (y NIF del arrendador)", "", "A4", "", "#NIFAND"},
			{"Para el fomento del autoempleo", "", "*A5"},
			{"Por inversión en la adquisición de acciones y participaciones sociales en la constitución o ampliación de capital de sociedades", "", "*A6"},
			{"Por adopción de hijos en el ámbito internacional", "", "*A7"},
			{"Para contribuyentes con discapacidad", "", "A8"},
			{"Para padre o madre de familia monoparental y, en su caso, con ascendientes mayores de 75 años", "", "A9"},
			{"Por asistencia a personas con discapacidad", "", "A10"},
			{"Por ayuda doméstica", "", "*A11"},
			{"Por gastos de defensa jurídica de la relación laboral", "", "*A12"},
			{"Total deducciones autonómicas", "717", "T717A"}});
		// Called only after caja and filas have added every row.
		registrar();
	}
}
