package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA1;

/**
 * Cuenta vivienda (lanzador CCV1 de la inversión en vivienda habitual, JDlgInverViviB): las
 * cantidades depositadas, la fecha de apertura y la cuenta, por su código o por su IBAN, con el
 * sufijo del lanzador, como las leen ValidacionesAnxA1.validaCuenVivi, las reglas 15700 y 15800 y
 * CalculosAnxA1, que lleva el importe a la casilla CCV1 (trasladarImporteCuentaVivienda).
 */
public final class JDlgCuenVivi extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgCuenVivi() {
		super("@JDlgCuenVivi", "Cuenta vivienda");
		filas(new String[][] {
			{ "Cantidades depositadas en el ejercicio con derecho a deducción", "IMP1" },
			{ "Fecha de apertura de la cuenta (dd/mm/aaaa)", "%F11" },
			{ "Código de la cuenta", "$C11" },
			{ "Marque X si identifica la cuenta por su IBAN", "?XIBAN" },
			{ "IBAN de la cuenta", "#CIBAN" } });
		terminar(true);
	}

	public boolean accionAceptar() {
		// The amount is moved to CCV1 before the housing deduction is recalculated, and the
		// liquidation comes last.
		if (ValidacionesAnxA1.validaCuenVivi()) {
			CalculosAnxA1.trasladarImporteCuentaVivienda();
			CalculosAnxA1.calculaAnxA1ViviendaHabitual();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		return false;
	}
}
