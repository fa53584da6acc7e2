package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosN;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesN;

/**
 * Intereses de demora de las deducciones perdidas (lanzadores T723, T725, T727 y T729 con los
 * sufijos VAL1T723, VALE1T725, VALA1T725 y VAL1T729): la fecha de cálculo y hasta ocho importes
 * con su identificación, ejercicio y fecha. Las reglas calculan los intereses de cada fila
 * (CalculosN.calculaInteresesDemora) y su suma en la partida del sufijo, que CalculosN lleva a la
 * casilla. El título es el del lanzador.
 */
public final class JDlgIntDemora extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgIntDemora() {
		super("@JDlgIntDemora", "");
		setbCambiarTitulo(true);
		filas(new String[][] { { "Fecha de cálculo de los intereses (dd/mm/aaaa)", "%FCALCULO" } });
		cabecera("Identificación", "Ejercicio", "Fecha (dd/mm/aaaa)", "Importe");
		// Rows 1 to 8; each row's partidas are ID, EJER, FECHA and IMP followed by the row number.
		for (int i = 1; i < 9; i++) {
			filas(new String[][] { { "Importe " + i, "?ID" + i, "EJER" + i, "%FECHA" + i, "IMP" + i } });
		}
		terminar(true);
	}

	/** Valida las filas y vuelve a calcular sus intereses, por si cambió la fecha de cálculo. */
	public boolean accionAceptar() {
		if (ValidacionesN.validaNIntDemora(getsSufijo())) {
			for (int i = 1; i < 9; i++) {
				// The key is the row number followed by the suffix; row 3 with suffix VAL1T723
				// gives "3VAL1T723".
				CalculosN.calculaInteresesDemora(i + getsSufijo());
			}
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		// If validation fails, the dialog stays open and nothing is recalculated.
		return false;
	}
}
