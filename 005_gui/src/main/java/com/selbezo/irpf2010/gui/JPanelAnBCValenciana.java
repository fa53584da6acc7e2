/*
 * Builds the Valencian deductions panel the same way as the other regional panels: a titled box,
 * rows for deductions VA1 to VA24 and a total row T717VA for box 717, then registrar().
 */
package com.selbezo.irpf2010.gui;

/**
 * Anexo B: deducciones autonómicas (Comunitat Valenciana). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP4 calcula cada importe y el total (717).
 */
public final class JPanelAnBCValenciana extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBCValenciana() {
		// The first argument joins the region name and the class name with '@', the same form used
		// by every regional panel here.
		super("Comunitat Valenciana@JPanelAnBCValenciana", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunitat Valenciana");
		// Rows follow {description, box, code, then optional pairs}; the box is blank for each
		// deduction and is 717 only for the total. VA14 is the only row here with two extra pairs,
		// #NIFVAL1 and #NIFVAL2, one per landlord, matching "NIF de los arrendadores".
		filas(new String[][] {
			{"Por nacimiento o adopción", "", "*VA1"},
			{"Por nacimiento o adopción múltiples", "", "VA2"},
			{"Por nacimiento o adopción de hijos discapacitados", "", "*VA3"},
			{"Por familia numerosa", "", "VA4"},
			{"Por cantidades destinadas a la custodia en guarderías y centros de primer ciclo de educación infantil de hijos menores de 3 años", "", "VA5"},
			{"Por conciliación del trabajo con la vida familiar", "", "VA6"},
			{"Por contribuyentes discapacitados de edad igual o superior a 65 años", "", "*VA7"},
			{"Por ascendientes mayores de 75 años o mayores de 65 años con discapacidad", "", "*VA8"},
			{"Por la realización por uno de los cónyuges de la unidad familiar de labores no remuneradas en el hogar", "", "VA9"},
			{"Por primera adquisición de su vivienda habitual por contribuyentes de edad igual o inferior a 35 años", "", "*VA10"},
			{"Por adquisición de vivienda habitual por discapacitados", "", "*VA11"},
			{"Por cantidades destinadas a la adquisición de vivienda habitual con ayudas públicas", "", "*VA12"},
			{"Por cantidades procedentes de ayudas públicas para la adquisición de vivienda habitual", "", "*VA13"},
			{"Por arrendamiento de la vivienda habitual (y NIF de los arrendadores)", "", "VA14", "", "#NIFVAL1", "", "#NIFVAL2"},
			{"Por arrendamiento de una vivienda como consecuencia de la realización de una actividad en un municipio distinto", "", "VA15"},
			{"Por cantidades destinadas a inversiones para el aprovechamiento de fuentes de energía renovables en la vivienda habitual", "", "*VA16"},
			{"Por donaciones relativas al patrimonio cultural valenciano", "", "*VA17"},
			{"Por donaciones dinerarias para la conservación del patrimonio cultural valenciano", "", "*VA18"},
			{"Por cantidades destinadas a la conservación de bienes del patrimonio cultural valenciano", "", "*VA19"},
			{"Por donaciones destinadas al fomento de la lengua valenciana", "", "*VA20"},
			{"Por donaciones a otras entidades sin fines lucrativos", "", "*VA21"},
			{"Por el incremento de los costes de la financiación ajena en la inversión de la vivienda habitual", "", "VA22"},
			{"Por contribuyentes con dos o más descendientes", "", "*VA23"},
			{"Por adquisición de material escolar", "", "*VA24"},
			{"Total deducciones autonómicas", "717", "T717VA"}});
		// Runs once, after the box and all 25 rows exist, so a new deduction's row must be added
		// to the table before this call.
		registrar();
	}
}
