package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA1;

/**
 * Deducción por rentas obtenidas en Ceuta o Melilla (lanzador T798): las rentas de las bases
 * general (RBG1) y del ahorro (RBE1) de la declaración, sin sufijo, y en tributación conjunta las
 * de la unidad familiar (RBG7, RBE7), de las que CalculosAnxA1 saca T798, DED7E y DED7A.
 */
public final class JDlgCeutaMel extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgCeutaMel() {
		super("@JDlgCeutaMel", "Deducción por rentas obtenidas en Ceuta o Melilla");
		filas(new String[][] {
			{ "Rentas obtenidas en Ceuta o Melilla incluidas en la base liquidable general", "RBG1" },
			{ "Rentas obtenidas en Ceuta o Melilla incluidas en la base liquidable del ahorro", "RBE1" } });
		// The joint-taxation rows are added only when the dialog is built in joint mode. The mode
		// at opening decides which rows are shown.
		if (Irpf2010.isBConjunta()) {
			filas(new String[][] {
				{ "Tributación conjunta: rentas con derecho a la deducción en la base liquidable general", "RBG7" },
				{ "Tributación conjunta: rentas con derecho a la deducción en la base liquidable del ahorro", "RBE7" } });
		}
		terminar(false);
	}

	/**
	 * Validation first, then the annex and then the liquidation. A failure recalculates nothing.
	 */
	public boolean accionAceptar() {
		if (ValidacionesAnxA1.validaCeutaMel()) {
			CalculosAnxA1.calculaAnxA1CeutaMelilla();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		return false;
	}
}
