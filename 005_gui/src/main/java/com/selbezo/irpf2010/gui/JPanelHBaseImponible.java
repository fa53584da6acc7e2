/*
 * Builds the section H page from two boxes of rows, general taxable base and savings taxable base,
 * and then calls registrar; the page holds no calculation of its own, only the layout of its
 * fields and their casilla numbers.
 */
package com.selbezo.irpf2010.gui;

/**
 * Apartado H: base imponible general y base imponible del ahorro. Todas las casillas las calcula
 * CalculosH; los lanzadores 451, 458 y 461 abren el reparto por contribuyente de los saldos
 * negativos de años anteriores que se compensan este año.
 */
public final class JPanelHBaseImponible extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelHBaseImponible() {
		super("Base imponible general y base imponible del ahorro@JPanelHBaseImponible", "H.",
				"Base imponible general y base imponible del ahorro", "Página 11 (I)");
		caja("Base imponible general");
		// Each row is {label, casilla number or empty string, field name}; an empty number, as for
		// GPGRALH and SUMARDTO, gives a row without a casilla number.
		filas(new String[][] {
			{"Saldo neto positivo de las ganancias y pérdidas patrimoniales que se integran en la base imponible general", "", "GPGRALH"},
			{"Compensación de saldos netos negativos de ganancias y pérdidas patrimoniales de 2006 a 2009", "451", "*T451"},
			{"Suma de los rendimientos y las imputaciones de renta", "", "SUMARDTO"},
			{"Resto de saldos netos negativos de 2006 a 2009 compensado con rendimientos e imputaciones (límite 25 %)", "453", "T453"},
			{"Saldo neto negativo de 2010 compensado con rendimientos e imputaciones", "454", "T454"},
			{"Base imponible general", "455", "BIGRALH"},
			{"Saldo neto negativo de 2010 pendiente de compensar en los cuatro ejercicios siguientes", "456", "T456"}});
		caja("Base imponible del ahorro");
		// Same row shape as the general box; 459 and 460 come in a pair, the negative and the
		// positive net balance of movable capital income.
		filas(new String[][] {
			{"Saldo neto positivo de las ganancias y pérdidas patrimoniales que se integran en la base imponible del ahorro", "", "GPAHOH"},
			{"Compensación de saldos netos negativos de ganancias y pérdidas patrimoniales de 2006 a 2009", "458", "*T458"},
			{"Saldo neto negativo de los rendimientos del capital mobiliario de la base del ahorro", "459", "T459"},
			{"Saldo neto positivo de los rendimientos del capital mobiliario de la base del ahorro", "460", "T460"},
			{"Compensación de saldos netos negativos de rendimientos del capital mobiliario de 2007 a 2009", "461", "*T461"},
			{"Base imponible del ahorro", "465", "BIAHOH"}});
		// Called once, after both filas calls, so every field of the two boxes has already been
		// added when it runs.
		registrar();
	}
}
