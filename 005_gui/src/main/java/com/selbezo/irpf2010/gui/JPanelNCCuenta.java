package com.selbezo.irpf2010.gui;

/**
 * Apartado N: retenciones y demás pagos a cuenta. Las casillas de rendimientos las escriben los
 * cálculos de cada apartado (A, B, F, G); los lanzadores abren el importe y la retención de
 * arrendamientos (JDlgPgacuinm) y el reparto por titulares de las demás (JDlgTit4Dat1).
 */
public final class JPanelNCCuenta extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelNCCuenta() {
		super("Retenciones y demás pagos a cuenta@JPanelNCCuenta", "N.",
				"Cálculo del impuesto y resultado de la declaración", "Página 13 (III)");
		caja("Retenciones y demás pagos a cuenta");
		// The '*' rows (744, 745, 750, 751, 752) are the launchers. 744 opens JDlgPgacuinm and the
		// others open the split by holder. PAGOS has no box number; it is the total that CDIF
		// subtracts.
		filas(new String[][] {
			{"Por rendimientos del trabajo", "742", "T742"},
			{"Por rendimientos del capital mobiliario", "743", "T743"},
			{"Por arrendamientos de inmuebles urbanos", "744", "*T744"},
			{"Por rendimientos de actividades económicas", "745", "*T745"},
			{"Imputadas por entidades en régimen de atribución de rentas", "746", "T746"},
			{"Por ganancias patrimoniales derivadas de transmisiones o reembolsos de acciones y participaciones de instituciones de inversión colectiva", "747", "T747"},
			{"Pagos a cuenta por imputaciones de renta por la cesión de derechos de imagen", "748", "T748"},
			{"Por premios", "749", "T749"},
			{"Pagos fraccionados ingresados", "750", "*T750"},
			{"Cuotas del Impuesto sobre la Renta de no Residentes satisfechas por contribuyentes que han adquirido la residencia en España", "751", "*T751"},
			{"Retenciones a cuenta efectivamente soportadas (art. 11 de la Directiva 2003/48/CE, del Consejo)", "752", "*T752"},
			{"Total retenciones y pagos a cuenta", "", "PAGOS"}});
		registrar();
	}
}
