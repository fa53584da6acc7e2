package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosF1;

import javax.swing.JTextField;

/**
 * Apartado F1, régimen de atribución de rentas: un registro de "FREATRENTAS/DATO" por entidad.
 * Los lanzadores abren los inmuebles de la entidad (JDlgInmAtRentas) y sus actividades
 * económicas (JDlgAERentas); CalculosF1 suma los registros en las casillas 220 a 223 y 746.
 */
public final class JPanelFREAtRentas extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	/**
	 * Rendimientos del capital mobiliario de la entidad; CalculosF1 le pasa el foco al completar
	 * el NIF y el porcentaje. Es estático, como los de las demás páginas: vale el de la última
	 * página creada.
	 */
	public static JTextField jTFF1EA;

	public JPanelFREAtRentas() {
		super("Régimen de atribución de rentas@JPanelFREAtRentas", "F1.",
				"Régimen de atribución de rentas", "Página 8", "FREATRENTAS/DATO", 20, "Entidad");
		caja("Entidad en régimen de atribución de rentas");
		// *F1ED opens the entity's properties and *F1EH its economic activities. Every other field
		// in this box is typed directly.
		filas(new String[][] {
			{"Titular", "", "#F1ETI"},
			{"NIF de la entidad", "", "#F1NIFAR"},
			{"Porcentaje de participación", "", "F1PCT"},
			{"Rendimientos del capital mobiliario: ingresos", "", "F1EA"},
			{"Rendimientos del capital mobiliario: gastos", "", "F1EB"},
			{"Rendimiento neto del capital mobiliario", "", "F1EC"},
			{"Rendimiento neto del capital inmobiliario (inmuebles de la entidad)", "", "*F1ED"},
			{"Ganancias patrimoniales (base general / base del ahorro)", "", "F1EE", "", "F1EF"},
			{"Ganancias y pérdidas patrimoniales imputadas", "", "F1EG"},
			{"Rendimiento neto de actividades económicas", "", "*F1EH"},
			{"Reducciones del rendimiento de actividades económicas", "", "F1EI"},
			{"Rendimiento neto reducido de actividades económicas", "", "F1EJ"},
			{"Retenciones: capital mobiliario / capital inmobiliario", "", "F1EK", "", "F1EL"},
			{"Retenciones: actividades económicas / ganancias", "", "F1EM", "", "F1EN"},
			{"Total retenciones e ingresos a cuenta", "", "F1EO"}});
		caja("Totales");
		// 746 sits among these totals even though its number is outside 220 to 223. CalculosF1
		// fills all five from every entity record.
		filas(new String[][] {
			{"Rendimientos del capital mobiliario", "220", "T220"},
			{"Rendimientos del capital inmobiliario", "221", "T221"},
			{"Ganancias y pérdidas patrimoniales", "222", "T222"},
			{"Rendimientos de actividades económicas", "223", "T223"},
			{"Retenciones e ingresos a cuenta", "746", "T746"}});
		// Each new page overwrites this static, so CalculosF1 focuses the field of the most
		// recently built page. The cast needs F1EA to stay a plain field without "*".
		jTFF1EA = (JTextField) campo("F1EA");
		registrarRegistros();
	}

	@Override
	protected void recalcular() {
		CalculosF1.calculosF1Total();
	}
}
