package com.selbezo.irpf2010.gui;

/**
 * Apartado B, rendimientos del capital mobiliario a integrar en la base imponible general. Cada
 * lanzador abre la relación de rendimientos de su bloque ("B_B21/DATO", ...); CalculosB suma los
 * bloques B21 a B25 en B2II, B2GD, B2RN, B2RED y la casilla 050, y las retenciones de todos los
 * bloques en la 743.
 */
public final class JPanelBMobiliarioGeneral extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelBMobiliarioGeneral() {
		super("Rendimientos del capital mobiliario (base general)@JPanelBMobiliarioGeneral", "B.",
				"Rendimientos del capital mobiliario a integrar en la base imponible general", "Página 3 (II)");
		caja("Rendimientos");
		// The launchers are named B21 to B25; these are the blocks CalculosB sums into the totals
		// below.
		filas(new String[][] {
			{"Rendimientos de la propiedad intelectual o industrial y de la asistencia técnica", "", "*B21"},
			{"Rendimientos del arrendamiento de bienes muebles, negocios o minas", "", "*B22"},
			{"Rendimientos del subarrendamiento", "", "*B23"},
			{"Rendimientos de la cesión del derecho a la explotación de la imagen", "", "*B24"},
			{"Otros rendimientos del capital mobiliario a integrar en la base general", "", "*B25"}});
		caja("Totales");
		filas(new String[][] {
			{"Ingresos íntegros", "", "B2II"},
			{"Gastos fiscalmente deducibles", "", "B2GD"},
			{"Rendimiento neto", "", "B2RN"},
			{"Reducciones", "", "B2RED"},
			{"Rendimiento neto reducido del capital mobiliario a integrar en la base general", "050", "T050"},
			{"Retenciones e ingresos a cuenta del capital mobiliario", "743", "T743"}});
		registrar();
	}
}
