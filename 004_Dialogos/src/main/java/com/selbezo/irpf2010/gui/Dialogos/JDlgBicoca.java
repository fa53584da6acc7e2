package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosRenta;

/**
 * Deducción por rendimientos derivados de la venta de bienes corporales producidos en Canarias
 * (lanzador DED6E): el importe de esos rendimientos, partida IMPBICOCA de la declaración, sin
 * sufijo. CalculosN.calculaBicoca (regla 16000) y la liquidación sacan de él las casillas DED6E y
 * DED6A.
 */
public final class JDlgBicoca extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgBicoca() {
		super("@JDlgBicoca", "Deducción por rendimientos derivados de la venta de bienes corporales producidos en Canarias");
		filas(new String[][] { { "Rendimientos netos derivados de la venta de bienes corporales producidos en Canarias", "IMPBICOCA" } });
		// No suffix, so the field stays named IMPBICOCA.
		terminar(false);
	}

	/**
	 * There is no validation. Accepting always recalculates the liquidation and closes with true.
	 */
	public boolean accionAceptar() {
		CalculosRenta.calculaLiquidacion();
		return true;
	}
}
