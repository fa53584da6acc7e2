package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 3: los descendientes que conviven con el declarante, uno por registro
 * de "DESCENDIENTES/HIJO". Las casillas son las de la ventana del registro (sufijo DLG), que leen
 * las reglas y ValidacionesDatosPersonales; cada una se copia a la partida de la relación (FNAC,
 * VINCU...) que leen los cálculos y DatosPersonales.trasladarADeclaracion. Debajo, los hijos con
 * rentas propias, con el sufijo NOMH_H1 y NOMH_H2 que leen la aceptación y sus validaciones.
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
		// Los hijos con rentas propias (paso 1) tienen su declaración (DatosPersonales.aceptarHijo1/2)
		caja("Hijos con rentas propias");
		// The two children with their own income are fixed fields, not records of
		// DESCENDIENTES/HIJO. The endings H1 and H2 tell them apart, and the heading row names
		// them.
		filas(new String[][] {
			{"", "Hijo 1", null, "Hijo 2", null},
			{"NIF", "", "#NIFDLGNOMH_H1", "", "#NIFDLGNOMH_H2"},
			{"Primer apellido", "", "#APE1DLGNOMH_H1", "", "#APE1DLGNOMH_H2"},
			{"Segundo apellido", "", "#APE2DLGNOMH_H1", "", "#APE2DLGNOMH_H2"},
			{"Nombre", "", "#NOMDLGNOMH_H1", "", "#NOMDLGNOMH_H2"},
			{"Fecha de nacimiento (dd/mm/aaaa)", "", "#FNACDLGNOMH_H1", "", "#FNACDLGNOMH_H2"},
			{"Hombre", "", "?HOMBREDLGNOMH_H1", "", "?HOMBREDLGNOMH_H2"},
			{"Mujer", "", "?MUJERDLGNOMH_H1", "", "?MUJERDLGNOMH_H2"},
			{"Vínculo con los declarantes (A, B, C, D, E)", "", "VINCUDLGNOMH_H1", "", "VINCUDLGNOMH_H2"},
			{"Fecha de adopción", "", "#FADOPDLGNOMH_H1", "", "#FADOPDLGNOMH_H2"},
			{"Fecha de acogimiento", "", "#FACOHDLGNOMH_H1", "", "#FACOHDLGNOMH_H2"},
			{"Vínculo con el otro progenitor (clave)", "", "OTRSDLGNOMH_H1", "", "OTRSDLGNOMH_H2"},
			{"Grado de discapacidad (clave)", "", "MINUSDLGNOMH_H1", "", "MINUSDLGNOMH_H2"},
			{"Sus rentas superan 8.000 euros", "", "?R8000DLGNOMH_H1", "", "?R8000DLGNOMH_H2"},
			{"Presenta declaración solo para obtener devolución", "", "?DEVOLDLGNOMH_H1", "", "?DEVOLDLGNOMH_H2"}});
		// All nine date fields from both boxes, given by bare name without "#".
		fechas("FNACDLG", "FADOPDLG", "FALLDLG", "FNACDLGNOMH_H1", "FNACDLGNOMH_H2", "FADOPDLGNOMH_H1",
			"FADOPDLGNOMH_H2", "FACOHDLGNOMH_H1", "FACOHDLGNOMH_H2");
		// The record fields are registered before copiarA maps them onto the relation entries.
		registrarRegistros();
		// Each pair is {dialog field, relation entry}. Targets follow no single rule: FALLDLG goes
		// to BFALLH and NOMDLG to NOMH. APE1DLG, APE2DLG, the children's surnames, names, sex
		// boxes and FACOHDLGNOMH_H1/H2 have no pair here, so they are not copied.
		copiarA(new String[][] {{"NIFDLG", "NIFH"}, {"NOMDLG", "NOMH"}, {"FNACDLG", "FNAC"},
			{"FADOPDLG", "FADOP"}, {"FALLDLG", "BFALLH"}, {"VINCUDLG", "VINCU"}, {"OTRSDLG", "OTRS"},
			{"MINUSDLG", "MINUS"}, {"NIFDLGNOMH_H1", "NIFH_H1"}, {"FNACDLGNOMH_H1", "FNAC_H1"},
			{"VINCUDLGNOMH_H1", "VINCU_H1"}, {"NIFDLGNOMH_H2", "NIFH_H2"}, {"FNACDLGNOMH_H2", "FNAC_H2"},
			{"VINCUDLGNOMH_H2", "VINCU_H2"}, {"FADOPDLGNOMH_H1", "FADOP_H1"}, {"OTRSDLGNOMH_H1", "OTRS_H1"},
			{"MINUSDLGNOMH_H1", "MINUS_H1"}, {"R8000DLGNOMH_H1", "R8000_H1"}, {"DEVOLDLGNOMH_H1", "DEVOL_H1"},
			{"FADOPDLGNOMH_H2", "FADOP_H2"}, {"OTRSDLGNOMH_H2", "OTRS_H2"}, {"MINUSDLGNOMH_H2", "MINUS_H2"},
			{"R8000DLGNOMH_H2", "R8000_H2"}, {"DEVOLDLGNOMH_H2", "DEVOL_H2"}});
	}
}
