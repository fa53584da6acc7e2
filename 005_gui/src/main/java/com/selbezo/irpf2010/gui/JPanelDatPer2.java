package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 2: identificación del primer declarante y de su cónyuge. Son las
 * partidas que FuncionesRenta.copiaNomApePag2 lleva a la primera página de cada declaración y que
 * ValidacionesDatosPersonales comprueba.
 */
public final class JPanelDatPer2 extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelDatPer2() {
		super("Declarante y cónyuge@JPanelDatPer2", "", "Identificación del declarante y del cónyuge",
				"Paso 2 de 7");
		caja("Datos identificativos");
		// Heading row: the column titles sit in the number slots, and null leaves their field
		// slots empty. Every other row pairs a declarant field (_D) with the spouse's (_C).
		filas(new String[][] {
			{"", "Declarante", null, "Cónyuge", null},
			{"NIF", "", "#DPNIF_D", "", "#DPNIF_C"},
			{"Primer apellido", "", "#DPAPE1_D", "", "#DPAPE1_C"},
			{"Segundo apellido", "", "#DPAPE2_D", "", "#DPAPE2_C"},
			{"Nombre", "", "#DPNOM_D", "", "#DPNOM_C"},
			{"Fecha de nacimiento (dd/mm/aaaa)", "", "#DPFNAC_D", "", "#DPFNAC_C"},
			{"Hombre", "", "?HOMBRE_D", "", "?HOMBRE_C"},
			{"Mujer", "", "?MUJER_D", "", "?MUJER_C"}});
		caja("Discapacidad y situación laboral");
		filas(new String[][] {
			{"Grado de discapacidad (clave)", "", "DPGMIN_D", "", "DPGMIN_C"},
			{"Trabajador activo con discapacidad (clave 1 ó 2)", "", "DPTAD_D", "", "DPTAD_C"},
			{"Prolongación de la actividad laboral", "", "?DPPAL_D", "", "?DPPAL_C"},
			{"Movilidad geográfica", "", "?DPMG_D", "", "?DPMG_C"}});
		// Date fields are named here without the "#" the rows give them. Both birth dates are
		// listed, one per person.
		fechas("DPFNAC_D", "DPFNAC_C");
		registrar();
	}
}
