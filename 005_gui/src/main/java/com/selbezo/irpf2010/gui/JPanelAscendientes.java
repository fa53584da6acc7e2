package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 4: ascendientes mayores de 65 años o con discapacidad que conviven con
 * el declarante, uno por registro de "ASCENDIENTES/ASCENDIENTE". DatosPersonales los traslada a
 * la segunda página de la declaración del declarante o del cónyuge según VINAS.
 */
public final class JPanelAscendientes extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelAscendientes() {
		super("Ascendientes@JPanelAscendientes", "", "Ascendientes mayores de 65 años o con discapacidad",
				"Paso 4 de 7", "ASCENDIENTES/ASCENDIENTE", 8, "Ascendiente");
		caja("Ascendiente");
		filas(new String[][] {
			{"NIF", "", "#DNIAS"},
			{"Apellidos y nombre", "", "#APENAS"},
			{"Año de nacimiento", "", "#ANOAS"},
			{"Vínculo: D (declarante) o C (cónyuge)", "", "VINAS"},
			{"Número de descendientes con los que convive", "", "CONVAS"},
			{"Grado de discapacidad (clave)", "", "PCTMINAS"}});
		registrarRegistros();
	}
}
