package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosAnxA2;
import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Inversiones anticipadas de futuras dotaciones a la reserva para inversiones en Canarias,
 * efectuadas en 2010 (lanzador M24RIC): las partidas V01INV1 y V01INVCDD1 de la declaración, sin
 * sufijo, que CalculosAnxA2 lleva a las casillas M24RIC y M24RICCD.
 */
public final class JDlgResInvCanAnt extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgResInvCanAnt() {
		super("@JDlgResInvCanAnt", "Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		filas(new String[][] {
			{ "Inversiones previstas en las letras A, B y D (1.º) del art.º 27.4", "V01INV1" },
			{ "Inversiones previstas en las letras C y D (2.º a 6.º) del art.º 27.4", "V01INVCDD1" } });
		// false: the fields are declaration partidas without a suffix.
		terminar(false);
	}

	public boolean accionAceptar() {
		// There is no validation: Accept always closes, after recalculating annex A.2 and the
		// liquidation.
		CalculosAnxA2.calculosAnxA2();
		CalculosRenta.calculaLiquidacion();
		return true;
	}
}
