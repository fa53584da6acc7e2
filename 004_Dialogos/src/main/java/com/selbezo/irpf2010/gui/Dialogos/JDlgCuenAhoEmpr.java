package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA1;

/**
 * Deducción por cuentas ahorro-empresa (lanzador CAHOE): las cantidades depositadas, la fecha de
 * apertura y el código de la cuenta, con el sufijo del lanzador, que
 * CalculosAnxA1.calculaAnxA1AhorroEmpresa lleva a la casilla y a la identificación de la cuenta.
 */
public final class JDlgCuenAhoEmpr extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgCuenAhoEmpr() {
		super("@JDlgCuenAhoEmpr", "Cuentas ahorro-empresa");
		// The "%" prefix gives a date field F11 and the "$" prefix an account control C11. The
		// launcher suffix is then appended to IMP1, F11 and C11.
		filas(new String[][] {
			{ "Cantidades depositadas en el ejercicio con derecho a deducción", "IMP1" },
			{ "Fecha de apertura de la cuenta (dd/mm/aaaa)", "%F11" },
			{ "Código de la cuenta", "$C11" } });
		terminar(true);
	}

	/**
	 * Only a valid entry recalculates the annex and then the liquidation.
	 */
	public boolean accionAceptar() {
		if (ValidacionesAnxA1.validaCuenAhoEmpr()) {
			CalculosAnxA1.calculaAnxA1AhorroEmpresa();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		return false;
	}
}
