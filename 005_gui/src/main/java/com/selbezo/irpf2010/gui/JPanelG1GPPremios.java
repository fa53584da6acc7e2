package com.selbezo.irpf2010.gui;

/**
 * Apartado G1, ganancias patrimoniales no derivadas de transmisiones: premios en metálico y en
 * especie (CalculosG1) y las casillas 310 a 313, cuyos lanzadores abren JDlgTit4Dat1 y, la 311,
 * JDlgPgacuinm (importe y retención de los premios).
 */
public final class JPanelG1GPPremios extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelG1GPPremios() {
		super("Ganancias no derivadas de transmisiones@JPanelG1GPPremios", "G1.",
				"Ganancias y pérdidas patrimoniales que no derivan de la transmisión de elementos patrimoniales",
				"Página 9");
		caja("Ganancias y pérdidas patrimoniales");
		filas(new String[][] {
			{"Ayudas públicas y otras ganancias", "310", "*T310"},
			{"Premios obtenidos por la participación en juegos, concursos, rifas o combinaciones aleatorias", "311", "*T311"},
			{"Otras ganancias patrimoniales", "312", "*T312"},
			{"Pérdidas patrimoniales", "313", "*T313"}});
		caja("Premios");
		// The first row is a header. Its null entries leave no field under "Premio 1" and "Premio
		// 2". The later rows carry one field per premio, ending in 1 and 2.
		filas(new String[][] {
			{"", "Premio 1", null, "Premio 2", null},
			{"Premios en metálico", "", "V01I1", "", "V01I2"},
			{"Premios en especie: valoración", "", "V02V1", "", "V02V2"},
			{"Premios en especie: ingreso a cuenta", "", "V02C1", "", "V02C2"},
			{"Premios en especie: ingreso a cuenta repercutido", "", "V02R1", "", "V02R2"}});
		caja("Totales");
		// Totals of the two columns above, plus box 749 for the withholdings on the premios.
		filas(new String[][] {
			{"Total premios en metálico", "", "G1RT4"},
			{"Total valoración de premios en especie", "", "G1PEVA"},
			{"Total ingresos a cuenta", "", "G1PEIA"},
			{"Total ingresos a cuenta repercutidos", "", "G1PEIR"},
			{"Total premios en especie", "", "G1RT5"},
			{"Total premios", "", "PREMIOS"},
			{"Retenciones e ingresos a cuenta sobre premios", "749", "T749"}});
		// Follows the last filas call, so every row above belongs to the page.
		registrar();
	}
}
