package com.selbezo.irpf2010.gui;

/**
 * Apartado B, rendimientos del capital mobiliario a integrar en la base imponible del ahorro.
 * Cada lanzador abre la relación de rendimientos de su bloque ("B_B11/DATO", ...); CalculosB suma
 * los bloques B11 a B17 en B1II, B1GD, B1RN, B1RED y la casilla 035.
 */
public final class JPanelBMobiliarioAhorro extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelBMobiliarioAhorro() {
		super("Rendimientos del capital mobiliario (base del ahorro)@JPanelBMobiliarioAhorro", "B.",
				"Rendimientos del capital mobiliario a integrar en la base imponible del ahorro", "Página 3 (II)");
		caja("Rendimientos");
		// The '*' fields are launchers named without the asterisk (B11 to B17); each opens the
		// list of returns for its block.
		filas(new String[][] {
			{"Intereses de cuentas, depósitos y activos financieros en general", "", "*B11"},
			{"Rendimientos de la transmisión, amortización o reembolso de activos financieros", "", "*B12"},
			{"Dividendos y demás rendimientos por la participación en fondos propios de entidades", "", "*B13"},
			{"Rendimientos de la distribución de la prima de emisión y reducciones de capital", "", "*B14"},
			{"Rendimientos de operaciones de capitalización y de seguros de vida o invalidez", "", "*B15"},
			{"Rentas vitalicias o temporales por la imposición de capitales", "", "*B16"},
			{"Otros rendimientos del capital mobiliario a integrar en la base del ahorro", "", "*B17"}});
		caja("Totales");
		// All totals are written by CalculosB. Only the last row shows a box number, 035, framed
		// beside the field.
		filas(new String[][] {
			{"Ingresos íntegros", "", "B1II"},
			{"Gastos fiscalmente deducibles", "", "B1GD"},
			{"Rendimiento neto", "", "B1RN"},
			{"Reducciones", "", "B1RED"},
			{"Rendimiento neto reducido del capital mobiliario a integrar en la base del ahorro", "035", "T035"}});
		registrar();
	}
}
