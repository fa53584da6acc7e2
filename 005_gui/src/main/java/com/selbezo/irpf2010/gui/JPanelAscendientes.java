package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 4: ascendientes mayores de 65 años o con discapacidad que conviven con
 * el declarante, uno por registro de "ASCENDIENTES/ASCENDIENTE". Las casillas son las de la
 * ventana del registro (sufijo DLG), que leen las reglas y ValidacionesDatosPersonales; cada una
 * se copia a la partida (DNIAS, VINAS...) que leen CalculosL y DatosPersonales, que los traslada
 * a la segunda página de la declaración del declarante o del cónyuge según VINAS.
 */
public final class JPanelAscendientes extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelAscendientes() {
		super("Ascendientes@JPanelAscendientes", "", "Ascendientes mayores de 65 años o con discapacidad",
				"Paso 4 de 7", "ASCENDIENTES/ASCENDIENTE", 8, "Ascendiente");
		caja("Ascendiente");
		filas(new String[][] {
			{"NIF", "", "#DNIASDLG"},
			{"Apellidos y nombre", "", "#APENASDLG"},
			{"Fecha de nacimiento (dd/mm/aaaa)", "", "#ANOASDLG"},
			{"Vínculo: D (declarante) o C (cónyuge)", "", "VINASDLG"},
			{"Número de descendientes con los que convive", "", "CONVASDLG"},
			{"Grado de discapacidad (clave)", "", "PCTMINASDLG"}});
		// Must come after filas() and before registrarRegistros(), so the date box, not the
		// replaced text field, is what the gestor binds.
		fechas("ANOASDLG");
		registrarRegistros();
		// Comes after registrarRegistros(), as copiarA requires. Each pair copies the DLG value to
		// the partida the calculations read.
		copiarA(new String[][] {{"DNIASDLG", "DNIAS"}, {"APENASDLG", "APENAS"}, {"ANOASDLG", "ANOAS"},
			{"VINASDLG", "VINAS"}, {"CONVASDLG", "CONVAS"}, {"PCTMINASDLG", "PCTMINAS"}});
	}
}
