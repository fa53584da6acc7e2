package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 3: los descendientes que conviven con el declarante, uno por registro
 * de "DESCENDIENTES/HIJO". Las casillas son las de la ventana del registro (sufijo DLG), que leen
 * las reglas y ValidacionesDatosPersonales; cada una se copia a la partida de la relación (FNAC,
 * VINCU...) que leen los cálculos y DatosPersonales.trasladarADeclaracion.
 */
public final class JPanelDescendientes extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelDescendientes() {
		super("Descendientes@JPanelDescendientes", "", "Descendientes menores de 25 años o con discapacidad",
				"Paso 3 de 7", "DESCENDIENTES/HIJO", 12, "Descendiente");
		caja("Descendiente");
		filas(new String[][] {
			{"NIF", "", "#NIFDLG"},
			{"Primer apellido", "", "#APE1DLG"},
			{"Segundo apellido", "", "#APE2DLG"},
			{"Nombre", "", "#NOMDLG"},
			{"Fecha de nacimiento (dd/mm/aaaa)", "", "#FNACDLG"},
			{"Fecha de adopción o acogimiento", "", "#FADOPDLG"},
			{"Fecha de fallecimiento en 2010", "", "#FALLDLG"},
			{"Vínculo con los declarantes (A, B, C, D, E)", "", "VINCUDLG"},
			{"Vínculo con el otro progenitor (clave)", "", "OTRSDLG"},
			{"Grado de discapacidad (clave)", "", "MINUSDLG"}});
		fechas("FNACDLG", "FADOPDLG", "FALLDLG");
		registrarRegistros();
		copiarA(new String[][] {{"NIFDLG", "NIFH"}, {"NOMDLG", "NOMH"}, {"FNACDLG", "FNAC"},
			{"FADOPDLG", "FADOP"}, {"FALLDLG", "BFALLH"}, {"VINCUDLG", "VINCU"}, {"OTRSDLG", "OTRS"},
			{"MINUSDLG", "MINUS"}});
	}
}
