package com.selbezo.irpf2010.gui;

/**
 * Apartado L: mínimo personal y familiar, parte estatal y parte autonómica. CalculosL lo
 * calcula con los datos personales, los descendientes y los ascendientes.
 */
public final class JPanelLPersonales extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelLPersonales() {
		super("Mínimo personal y familiar@JPanelLPersonales", "L.",
				"Mínimo personal y familiar", "Página 12 (III)");
		caja("Mínimo personal y familiar");
		// Each row pairs the state minimum with the regional one. The totals show box 680 once in
		// each column.
		filas(new String[][] {
			{"", "Estatal", null, "Autonómico", null},
			{"Mínimo del contribuyente", "", "MPER", "", "MPERAU"},
			{"Mínimo por descendientes", "", "MDES", "", "MDESAU"},
			{"Mínimo por ascendientes", "", "MASC", "", "MASCAU"},
			{"Mínimo por discapacidad", "", "MDIS", "", "MDISAU"},
			{"Importe del mínimo personal y familiar", "680", "MPERFA", "680", "MPERFAAU"}});
		registrar();
	}
}
