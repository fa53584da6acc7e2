package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosAnxA2;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA2;

/**
 * Reserva para inversiones en Canarias de 2007, 2008 y 2009 (lanzadores M2407S, M2408S y M2409S):
 * la dotación, lo materializado en 2010 según las letras del art.º 27.4 y lo pendiente, con el
 * sufijo del lanzador, que CalculosAnxA2 lleva a las casillas de su fila.
 */
public final class JDlgResInvCan06 extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgResInvCan06() {
		// getsSufijo is read before super runs, so the suffix must be set before construction. The
		// year is taken from characters 3 and 4 of the suffix, so "08" there gives "2008". A
		// suffix shorter than 5 characters throws.
		super("@JDlgResInvCan06", "Reserva para inversiones en Canarias 20" + getsSufijo().substring(3, 5));
		filas(new String[][] {
			{ "Importe de la dotación", "V01DOT1" },
			{ "Materializado en 2010: inversiones previstas en las letras A, B y D (1.º) del art.º 27.4", "V01ABD1" },
			{ "Materializado en 2010: inversiones previstas en las letras C y D (2.º a 6.º) del art.º 27.4", "V01CD1" },
			{ "Pendiente de materializar", "V01PEND1" } });
		terminar(true);
	}

	public boolean accionAceptar() {
		// If validation fails, the dialog stays open and nothing is recalculated.
		if (ValidacionesAnxA2.validaCResInvCan6(getsSufijo())) {
			CalculosAnxA2.calculosAnxA2();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		return false;
	}
}
