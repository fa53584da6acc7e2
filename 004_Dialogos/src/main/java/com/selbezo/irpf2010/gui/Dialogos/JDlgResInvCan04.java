package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosAnxA2;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA2;

/**
 * Reserva para inversiones en Canarias de 2010 (lanzador M2410S): la dotación, los rendimientos con
 * que CalculosAnxA2 limita su deducción, lo materializado en 2010 y lo pendiente, con el sufijo
 * del lanzador. La deducción de cada cónyuge se ve en el anexo A.2 (JPanelAnxA2Empresarial, con la
 * parte JDlgResInvCan04c).
 */
public final class JDlgResInvCan04 extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgResInvCan04() {
		super("@JDlgResInvCan04", "Reserva para inversiones en Canarias 2010");
		filas(new String[][] {
			{ "Importe de la dotación", "V01SA1" },
			{ "Rendimientos netos de explotación de establecimientos situados en Canarias", "V01MA1" },
			{ "Materializado en 2010: inversiones previstas en las letras A, B y D (1.º) del art.º 27.4", "V01MAT1" },
			{ "Materializado en 2010: inversiones previstas en las letras C y D (2.º a 6.º) del art.º 27.4", "V01MATCD01" },
			{ "Pendiente de materializar", "V01PEND1" } });
		// true: the fields take the launcher's suffix, unlike JDlgResInvCanAnt, which passes false
		// for unsuffixed partidas.
		terminar(true);
	}

	public boolean accionAceptar() {
		// If validation fails, the dialog stays open. If it passes, the whole of annex A.2 is
		// recalculated, then the liquidation.
		if (ValidacionesAnxA2.validaCResInvCan4(getsSufijo())) {
			CalculosAnxA2.calculosAnxA2();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		return false;
	}
}
