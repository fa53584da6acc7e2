package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 3: los descendientes que conviven con el declarante, uno por registro
 * de "DESCENDIENTES/HIJO". DatosPersonales.trasladarADeclaracion lleva estas partidas a la
 * segunda página de la declaración y los cálculos del mínimo por descendientes las leen.
 */
public final class JPanelDescendientes extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelDescendientes() {
		super("Descendientes@JPanelDescendientes", "", "Descendientes menores de 25 años o con discapacidad",
				"Paso 3 de 7", "DESCENDIENTES/HIJO", 12, "Descendiente");
		caja("Descendiente");
		filas(new String[][] {
			{"NIF", "", "#NIFH"},
			{"Primer apellido", "", "#APE1DLG"},
			{"Segundo apellido", "", "#APE2DLG"},
			{"Nombre", "", "#NOMDLG"},
			{"Fecha de nacimiento (dd/mm/aaaa)", "", "#FNAC"},
			{"Fecha de adopción o acogimiento", "", "#FADOP"},
			{"Fecha de fallecimiento en 2010", "", "#FALLDLG"},
			{"Vínculo con los declarantes (A, B, C, D, E)", "", "VINCU"},
			{"Vínculo con el otro progenitor (clave)", "", "OTRS"},
			{"Grado de discapacidad (clave)", "", "MINUS"}});
		registrarRegistros();
	}
}
