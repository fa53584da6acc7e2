package com.selbezo.irpf2010.gui;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Aragón). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP1 calcula cada importe y el total (717).
 */
public final class JPanelAnBAragon extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBAragon() {
		super("Comunidad Autónoma de Aragón@JPanelAnBAragon", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Aragón");
		// Every deduction key here starts with '*', and none is passed to a trasEscribir hook.
		// Only the total row fills its casilla, 717.
		filas(new String[][] {
			{"Por nacimiento o adopción del tercer hijo o sucesivos", "", "*AR1"},
			{"Por adopción internacional de niños", "", "*AR2"},
			{"Por nacimiento o adopción del segundo hijo, en atención al grado de discapacidad de alguno de los hijos", "", "*AR3"},
			{"Por donaciones con finalidad ecológica", "", "*AR4"},
			{"Por adquisición o rehabilitación de vivienda habitual en núcleos rurales", "", "*AR5"},
			{"Total deducciones autonómicas", "717", "T717AR"}});
		registrar();
	}
}
