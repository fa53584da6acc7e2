package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Métodos para los cálculos del apartado P.-<br>
 * Declaración complementaria: resultado a ingresar o a devolver una vez descontados los
 * resultados de las autoliquidaciones anteriores.
 *
 *	RESCOMP >>> RESULTADO - T761 + T762, solo si es complementaria (Z8, Z9, Z10 o Z11)
 *
 */
public final class CalculosP {

	private CalculosP(){}

	/**
	 * calculo picks the member: 0 for the unit, 1 for the declarant, 2 for the spouse, 3 and 4 for
	 * the children. The member selected on entry is selected again on exit.
	 */
	public static String calculaP(int calculo){

		// If the active declaration cannot be read, activo stays null and the finally block leaves
		// the motor on the member just calculated.
		Declarantes activo = null;
		try {
			activo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		try {
			IMotor motorReglas = FuncionesRenta.irDeclaracion(CalculosRenta.miembro(calculo));

			boolean complementaria = false;
			String[] tipos = {"Z8", "Z9", "Z10", "Z11"};
			for (int i = 0; i < tipos.length; i++) {
				// Any one of the four flags set to "true" makes the return complementary. All four
				// are checked without stopping early.
				if ("true".equalsIgnoreCase(motorReglas.obtenerPartidaString(tipos[i])))
					complementaria = true;
			}

			double rescomp = 0;
			if (complementaria) {
				// Resultado de la complementaria: el de esta declaración menos lo ingresado y más
				// lo devuelto por las anteriores.
				rescomp = CalculosRenta.redondea(CalculosRenta.valor(motorReglas, "RESULTADO")
						- CalculosRenta.valor(motorReglas, "T761")
						+ CalculosRenta.valor(motorReglas, "T762"), 2);
			}
			// RESCOMP is always written, as 0 when the return is not complementary, so a value
			// from an earlier calculation does not stay.
			motorReglas.partidaModificada("RESCOMP", "" + rescomp);
		} finally {
			if (activo != null)
				FuncionesRenta.irDeclaracion(activo);
		}
		return "true";
	}
}
