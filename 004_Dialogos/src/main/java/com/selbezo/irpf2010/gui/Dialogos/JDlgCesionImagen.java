package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosF4;
import com.selbezo.irpf2010.motor.ValidacionesF;

/**
 * Imputación de rentas por la cesión de derechos de imagen (lanzador T265): los importes F4VAL1 a
 * F4VAL3 de la declaración, sin sufijo, que CalculosF4 lleva a las casillas 265, 737 y 748.
 */
public final class JDlgCesionImagen extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgCesionImagen() {
		super("@JDlgCesionImagen", "Imputación de rentas por la cesión de derechos de imagen");
		filas(new String[][] {
			{ "Importe de la imputación", "F4VAL1" },
			{ "Impuesto satisfecho en el extranjero", "F4VAL2" },
			{ "Ingreso a cuenta", "F4VAL3" } });
		// No suffix: the fields keep the names F4VAL1 to F4VAL3.
		terminar(false);
	}

	/**
	 * An invalid entry returns false before any calculation.
	 */
	public boolean accionAceptar() {
		if (ValidacionesF.validaCesionImagen()) {
			// The argument is passed as the string "false", not a boolean.
			CalculosF4.calculosF4("false");
			return true;
		}
		return false;
	}
}
