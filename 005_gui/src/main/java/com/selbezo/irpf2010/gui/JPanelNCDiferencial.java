package com.selbezo.irpf2010.gui;

/**
 * Apartado N: cuota diferencial, deducciones por maternidad y por nacimiento o adopción con sus
 * abonos anticipados, y resultado de la declaración. Todo lo calcula CalculosN; el usuario da el
 * abono anticipado de maternidad y los datos del nacimiento o adopción.
 */
public final class JPanelNCDiferencial extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelNCDiferencial() {
		super("Cuota diferencial y resultado de la declaración@JPanelNCDiferencial", "N.",
				"Cálculo del impuesto y resultado de la declaración", "Página 13 (IV)");
		caja("Cuota diferencial");
		// Example: box 741 = 1,200 and PAGOS = 1,500 give CDIF = -300.
		filas(new String[][] {
			{"Cuota diferencial ([741] - retenciones y pagos a cuenta)", "", "CDIF"}});
		caja("Deducción por maternidad");
		filas(new String[][] {
			{"Deducción por maternidad", "756", "T756"},
			{"Abono anticipado de la deducción por maternidad", "757", "T757"}});
		caja("Deducción por nacimiento o adopción");
		filas(new String[][] {
			{"Número de hijos nacidos o adoptados en 2010 con derecho a la deducción", "", "NUMBEBE"},
			{"Deducción por nacimiento o adopción", "758", "T758"},
			{"Importe percibido como abono anticipado de la deducción por nacimiento o adopción", "", "IMPBEBE"},
			{"Abono anticipado de la deducción por nacimiento o adopción", "759", "T759"}});
		caja("Resultado de la declaración");
		// The same RESULTADO partida as box 760 on JPanelIngDev and JPanelPComplementaria.
		filas(new String[][] {
			{"Resultado de la declaración", "760", "RESULTADO"}});
		registrar();
	}
}
