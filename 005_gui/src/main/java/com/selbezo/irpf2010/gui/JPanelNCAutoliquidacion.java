package com.selbezo.irpf2010.gui;

/**
 * Apartado N: de la cuota líquida incrementada a la cuota resultante de la autoliquidación.
 * CalculosN resta las deducciones y compensaciones de las casillas 733 a 740; los lanzadores 733 y
 * 736 recogen los importes de las deducciones por doble imposición (JDlg1Importe).
 */
public final class JPanelNCAutoliquidacion extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelNCAutoliquidacion() {
		super("Cuota resultante de la autoliquidación@JPanelNCAutoliquidacion", "N.",
				"Cálculo del impuesto y resultado de la declaración", "Página 13 (II)");
		caja("Cuota resultante de la autoliquidación");
		// CLIQT has no box number and is shown as the sum of 730 and 731. Box 741 is CLIQT minus
		// boxes 733 to 740. The '*' rows, 733 and 736, are the launchers.
		filas(new String[][] {
			{"Cuota líquida incrementada total ([730] + [731])", "", "CLIQT"},
			{"Deducción por doble imposición de dividendos", "733", "*T733"},
			{"Deducción por doble imposición internacional por razón de las rentas obtenidas y gravadas en el extranjero", "734", "T734"},
			{"Deducción por obtención de rendimientos del trabajo o de actividades económicas", "735", "T735"},
			{"Deducción por doble imposición internacional en los supuestos de aplicación del régimen de transparencia fiscal internacional", "736", "*T736"},
			{"Deducción por doble imposición internacional en los supuestos de imputaciones de rentas por la cesión de derechos de imagen", "737", "T737"},
			{"Compensación fiscal por deducción en adquisición de vivienda habitual adquirida antes del 20 de enero de 2006", "738", "T738"},
			{"Compensación fiscal por percepción de determinados rendimientos del capital mobiliario con período de generación superior a dos años", "739", "T739"},
			{"Otras compensaciones fiscales de rendimientos del capital mobiliario (seguros y entidades en régimen de atribución de rentas)", "740", "T740"},
			{"Cuota resultante de la autoliquidación", "741", "CAUTLIQ"}});
		registrar();
	}
}
