package com.selbezo.irpf2010.gui;

/**
 * Apartado O: cuota líquida autonómica a efectos de la cesión del impuesto. CalculosO resta de la
 * cuota líquida autonómica incrementada la mitad de las deducciones por doble imposición y de las
 * compensaciones fiscales.
 */
public final class JPanelOImporte extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelOImporte() {
		super("Importe de la cuota líquida autonómica a efectos de la cesión del impuesto@JPanelOImporte", "O.",
				"Cuota líquida autonómica a efectos de la cesión del impuesto", "Página 14 (I)");
		caja("Cuota líquida autonómica");
		// Box 735 is left out of the half in 776. Example: 731 = 2,000 and 733 + 734 + 736 + 737 =
		// 300 give 776 = 150. With 777 and 778 at 0, 779 = 1,850.
		filas(new String[][] {
			{"Cuota líquida autonómica incrementada", "731", "CLAINO"},
			{"50 por 100 de las deducciones por doble imposición ([733] + [734] + [736] + [737])", "776", "T776"},
			{"50 por 100 de la compensación fiscal por adquisición de vivienda habitual ([738])", "777", "T777"},
			{"50 por 100 de la compensación fiscal por rendimientos del capital mobiliario ([739])", "778", "T778"},
			{"Cuota líquida autonómica resultante", "779", "T779"}});
		registrar();
	}
}
