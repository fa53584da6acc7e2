package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase ValidacionesB.java.
 * 
 * Almacena validaciones del capitulo B
 * 
 */
public class ValidacionesB extends Validaciones {

	/**
	 * Hace las validaciones del capitulo B de la casilla que recibe
	 * 
	 * @param casilla a validar
	 * @return true si la casilla es valida, false en caso contrario
	 */
	public static boolean validaB(String casilla) {
		// The flag is true when some rule reports an error, so the method returns its negation. It
		// goes true for a blocking R rule, or when a dialog answer of 4 stops a P warning.
		boolean error = false;
		Declarantes declarantes = null;
		try {
			// If resolving the declaration fails, the exception is only logged and declarantes
			// stays null. irDeclaracion is then called with null.
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);

		}
		IMotor motor = null;

		motor = FuncionesRenta.irDeclaracion(declarantes);

		// The shared table name is set here, and every validaBxx helper reads it back through
		// getTabla(). It must therefore be set before dispatching.
		setTabla("B_" + casilla + "/DATO");
		// The cursor position is saved before the helpers move through the records, so the pointer
		// can be restored when an error is found.
		long posicion = motor.getPosicion(getTabla());

		// Box names are matched case-insensitively. An unlisted box runs no rule, leaves error
		// false, and so counts as valid.
		if (casilla.equalsIgnoreCase("B11")) {
			error = validaB11(casilla);
		} else if (casilla.equalsIgnoreCase("B12")) {
			error = validaB12(casilla);
		} else if (casilla.equalsIgnoreCase("B13")) {
			error = validaB13(casilla);
		} else if (casilla.equalsIgnoreCase("B15")) {
			error = validaB15(casilla);
		} else if (casilla.equalsIgnoreCase("B16")) {
			error = validaB16(casilla);
		} else if (casilla.equalsIgnoreCase("B17")) {
			error = validaB17(casilla);
		} else if (casilla.equalsIgnoreCase("B21") || casilla.equalsIgnoreCase("B22")) {
			error = validaB21B22(casilla);
		} else if (casilla.equalsIgnoreCase("B23") || casilla.equalsIgnoreCase("B24")) {
			error = validaB23B24(casilla);
		} else if (casilla.equalsIgnoreCase("B25")) {
			error = validaB25(casilla);
		}

		// The pointer is restored only on error. On success it stays on whatever record the helper
		// visited last.
		if (error) {
			// Recolocamos el puntero
			if (motor.getPosicion(getTabla()) != posicion) {
				motor.move(getTabla(), posicion);
			}
		}
		return !error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B11
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB11(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		// Records are numbered from 1 in move(), so the loop index is shifted by one. An empty
		// table runs no rule and passes.
		long recordCount = motorReglas.recordCount(getTabla());
		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);
			// Declaracion: P018
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));
			// P018 fires when imp2 exceeds the rounded 19% of imp1 plus 0.5, or when imp1 is not
			// positive yet imp2 is. For example, imp1 = 1000 gives 190.5 before redondea.
			if (((imp2 > 0) && (imp2 > redondea(0.19 * imp1 + 0.5)))
					|| ((imp1 <= 0) && (imp2 > 0))) {
				// P warnings only stop validation when the dialog answer is 4. Any other answer
				// lets the remaining rules and records run.
				if (dialogo("100P018", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P032
			if ((imp1 > 0.5) && (imp2 == 0)) {
				if (dialogo("100P032", 11) == 4) {
					return true;
				}

			}

		}
		// This is reached only when no dialog returned 4. Because error is never reassigned, the
		// method then reports no error.
		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B12
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB12(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));
			Double imp3 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP3D" + casilla));

			// Declaracion: R159
			if (condicionR159(imp2, imp3)) {
				dialogo("100R159", 10);
				return true;
			} else
			// Declaracion: R160
			if (condicionR160A(imp2, imp3)) {
				dialogo("100R160", 10);
				return true;
			}
			// Declaracion: P199
			if ((imp3 > redondea(0.5 + 0.24 * imp1))) {
				if (dialogo("100P199", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P200
			if ((imp2 > redondea(0.5 + 0.012 * imp1))
					|| (imp2 > 0 && imp1 == 0)) {
				if (dialogo("100P200", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P032
			if ((imp1 > 0.5) && (imp2 == 0)) {
				if (dialogo("100P032", 11) == 4) {
					return true;
				}

			}
		}
		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B13
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB13(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);

			// Declaracion: P018
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));
			// Unlike in B11, the second branch needs imp1 exactly zero. A negative imp1 only
			// triggers through the rounded 19% comparison.
			if ((imp2 > redondea(0.5 + 0.19 * imp1))
					|| ((imp1 == 0) && (imp2 > 0))) {
				if (dialogo("100P018", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P032
			if ((imp1 > 0.5) && (imp2 == 0)) {
				if (dialogo("100P032", 11) == 4) {
					return true;
				}

			}
		}

		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B15
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB15(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);

			// Declaracion: P044
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));
			// P044 has no 0.5 tolerance. It compares imp2 with the rounded 40% of imp1, so imp1 =
			// 100 allows imp2 up to redondea(40).
			if (((imp1 >= 0) && (imp2 > redondea(0.4 * imp1)))
					|| ((imp1 < 0) && (imp2 > 0))) {
				if (dialogo("100P044", 11) == 4) {
					return true;
				}
			}
		}

		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B16
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB16(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));
			Double imp3 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP3D" + casilla));

			// Declaracion: P214
			if (condicionP214A(imp1, imp2, imp3)) {
				if (dialogo("100P214", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P032
			if (((imp1 - imp3) > 0.5) && (imp2 == 0)) {
				if (dialogo("100P032", 11) == 4) {
					return true;
				}

			}

			// Declaracion: P063
			if ((imp1 < 0) && (imp3 > 0)) {
				if (dialogo("100P063", 11) == 4) {
					return true;
				}
			}

			// Declaracion: P064
			if ((imp1 >= 0) && (imp3 > imp1)) {
				if (dialogo("100P064", 11) == 4) {
					return true;
				}
			}
		}

		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B17
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB17(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);

			// Declaracion: P018
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));
			if (((imp1 > 0) && (imp2 > redondea(0.19 * imp1 + 0.5)))
					|| ((imp1 <= 0) && (imp2 > 0))) {
				if (dialogo("100P018", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P032
			if ((imp1 > 0.5) && (imp2 == 0)) {
				if (dialogo("100P032", 11) == 4) {
					return true;
				}

			}
		}
		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B21 y B22
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB21B22(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));

			Double imp3 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP3D" + casilla));
			Double imp4 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP4D" + casilla));

			// Declaracion: P066
			if ((imp1 == 0) && (imp2 > 0)) {
				if (dialogo("100P066", 11) == 4) {
					return true;

				}
			}

			// Declaracion: P069
			if (Math.abs(imp4) > (Math.abs(redondea(0.4 * (imp1 - imp2))) + 0.5)) {
				if (dialogo("100P069", 11) == 4) {
					return true;
				}
			}

			// Declaracion: P014
			if (condicionP014(imp1, imp2, imp4)) {
				if (dialogo("100P014", 11) == 4) {
					return true;
				}
			}

			// Declaracion: P214
			if (condicionP214B(imp1, imp3, imp4)) {
				if (dialogo("100P214", 11) == 4) {
					return true;
				}
			}

			// Declaracion: P032
			if ((imp1 > 0.5) && (imp3 == 0)) {
				if (dialogo("100P032", 11) == 4) {
					return true;

				}
			}
		}
		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B23 y B24
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB23B24(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));

			Double imp3 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP3D" + casilla));

			// Declaracion: P069

			if (imp3 > redondea(0.5 + 0.4 * imp1)) {
				if (dialogo("100P069", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P214
			if (((imp1 > 0.5) && (imp2 > 0) && (imp2 > redondea(0.5 + 0.19 * (imp1 - imp3)))) || (((imp1
					- imp3) <= 0) && (imp2 > 0))) {
				if (dialogo("100P214", 11) == 4) {
					return true;
				}
			}
			// Declaracion: P032
			if ((imp1 > 0.5) && (imp2 == 0)) {
				if (dialogo("100P032", 11) == 4) {
					return true;
				}
			}

		}

		return error;
	}

	/**
	 * Hace las validaciones del capitulo B de la casilla B25
	 * 
	 * @param casilla a validar
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean validaB25(String casilla) {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		long recordCount = motorReglas.recordCount(getTabla());

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);
			// The type field decides which rules apply. Several conditions below only trigger when
			// tipo is "2", and P214 uses "1" in its first branch.
			String tipo = motorReglas.obtenerPartidaString("TIPD" + casilla);
			AEATLogger.getLogger().debug("TIPO: " + tipo);
			Double imp1 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP1D" + casilla));
			Double imp2 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP2D" + casilla));
			Double imp3 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP3D" + casilla));
			Double imp4 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP4D" + casilla));
			Double imp5 = Double.parseDouble(motorReglas.obtenerPartidaString("IMP5D" + casilla));
			// R324 is blocking. A type 2 record with a negative imp1 ends validation at once.
			if (condicionR324(tipo, imp1)) {
				dialogo("100R324", 10);
				return true;
			}
			// Declaracion: P069
			if (condicionP069(imp5, imp1)) {
				if (dialogo("100P069", 11) == 4) {
					return true;
				}
			}

			// Declaracion: P214
			if (condicionP214C(tipo, imp1, imp3, imp5)) {
				if (dialogo("100P214", 11) == 4) {
					return true;
				}
			}

			// Declaracion: P232
			if (condicionP232(imp1, imp3)) {
				if (dialogo("100P232", 11) == 4) {
					return true;
				}
			}

			// Declaracion: P066
			if (condicionP066(imp1, imp2)) {
				if (dialogo("100P066", 11) == 4) {
					return true;

				}
			}
			// Declaracion: R159, R160, P199 y P200 con TIPRDTO=2
			error = mensajesConTIPRDTO(imp3, imp4, tipo, imp1);
			// An error in this group stops the scan on the first failing record and does not go on
			// to the next records.
			if (error) {
				return error;
			}
		}
		return error;
	}

	// --------------------------------------------------------------
	// REGLAS
	// --------------------------------------------------------------
	
	/**
	 * Condicion de la regla R159
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionR159(double importe1, double importe2) {
		// This is true when exactly one of the two amounts is positive and the other is exactly
		// zero.
		return ((importe1 > 0) && (importe2 == 0)) || ((importe1 == 0) && (importe2 > 0));
	}

	/**
	 * Condicion para la regla R160A
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionR160A(double importe1, double importe2) {
		// The condition needs a positive first amount that is at least the second. Equal amounts
		// also trigger it.
		return (importe1 >= importe2) && (importe1 > 0);
	}

	/**
	 * Condicion de la regla P214A
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP214A(double importe1, double importe2, double importe3) {
		// The first branch needs importe2 above the rounded 19% of the net base importe1 -
		// importe3 plus 0.5. The second flags any positive importe2 when that base is not
		// positive.
		return (((importe1 > 0) && (importe2 > 0) && (importe2 > redondea(0.5 + 0.19 * (importe1 - importe3))))
				|| (((importe1 - importe3) <= 0) && (importe2 > 0)));
	}

	/**
	 * Condicion de la regla P214B
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP214B(double importe1, double importe2, double importe3) {
		// This differs from P214A only by the 0.5 threshold on importe1.
		return (((importe1 > 0.5) && (importe2 > 0) && (importe2 > redondea(0.5 + 0.19 * (importe1 - importe3)))) || (((importe1
				- importe3) <= 0) && (importe2 > 0)));
	}

	/**
	 * Condicion de la regla P014
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP014(double importe1, double importe2, double importe3) {
		// This flags a sign mismatch between importe1 - importe2 and importe3. A zero on either
		// side never triggers it.
		return (((importe1 - importe2) > 0) && (importe3 < 0))
				|| (((importe1 - importe2) < 0) && (importe3 > 0));
	}

	/**
	 * Condicion de la regla P069
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP069(double importe1, double importe2) {
		// This flags importe1 beyond the rounded 40% of |importe2| plus 0.5, or any opposite
		// signs. For example, importe2 = 100 gives redondea(40.5).
		return (Math.abs(importe1) > (redondea(Math.abs(importe2) * 0.4 + 0.5)))
				|| (importe1 > 0 && importe2 < 0) || (importe1 < 0 && importe2 > 0);
	}

	/**
	 * Condicion de la regla P214C
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP214C(String tipo, double importe1, double importe2,
			double importe3) {
		// The type "1" test guards only the first branch, so the non-positive-base branch applies
		// to every type.
		return (tipo.equals("1") && (importe1 > 0.5) && (importe2 > 0) && (importe2 > redondea(0.5 + 0.19 * (importe1 - importe3)))) || (((importe1
				- importe3) <= 0) && (importe2 > 0));
	}

	/**
	 * Condicion de la regla P200
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP200(String tipo, double importe1, double importe2) {
		// With type 2, importe1 must stay within the rounded 1.2% of importe2 plus 0.5, and it
		// must be zero when importe2 is zero.
		return (tipo.equals("2") && ((importe1 > redondea(0.5 + 0.012 * importe2)) || (importe1 > 0 && importe2 == 0)));
	}

	/**
	 * Condicion de la regla R324
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionR324(String tipo, double importe1) {
		return (tipo.equals("2") && (importe1 < 0));
	}

	/**
	 * Condicion de la regla P232
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP232(double importe1, double importe2) {
		return (importe1 > 0.5) && (importe2 == 0);
	}

	/**
	 * Condicion de la regla P066
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP066(double importe1, double importe2) {
		return (importe1 == 0) && (importe2 > 0);
	}

	/**
	 * Condicion para la regla R160B
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionR160B(String tipo, double importe1, double importe2) {
		return tipo.equals("2") && (importe2 > 0) && (importe1 >= importe2);
	}

	/**
	 * Condicion de la regla P199
	 * 
	 * @return true si se cumple la condicion
	 */
	private static boolean condicionP199(String tipo, double importe1, double importe2) {
		return (tipo.equals("2") && (importe1 > redondea(0.5 + 0.24 * importe2)));
	}

	/**
	 * Validaciones correspondientes a varios mensajes cuyo campo TIPRDTO=2
	 * 
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean mensajesConTIPRDTO(double importe1, double importe2, String tipo,
			double importe3) {
		boolean error = false;

		// The R159 result is computed for every type, but it is only used together with tipo "2".
		boolean condicionR159 = condicionR159(importe1, importe2);

		// Declaracion: R159 con TIPRDTO=2
		if (tipo.equals("2") && condicionR159) {
			// The R159 and R160 errors do not return early. Both dialogs can show, and the P199
			// and P200 warnings still run afterwards.
			error = true;
			dialogo("100R159", 10);
		}
		// Declaracion: R160
		if (condicionR160B(tipo, importe1, importe2)) {
			error = true;
			dialogo("100R160", 10);
		}

		// Declaracion: P199
		if (condicionP199(tipo, importe2, importe3)) {
			// importe2 is checked against 24% of importe3 here, while P200 checks importe1 against
			// 1.2% of importe3.
			if (dialogo("100P199", 11) == 4) {
				return true;
			}
		}
		// Declaracion: P200
		if (condicionP200(tipo, importe1, importe3)) {
			if (dialogo("100P200", 11) == 4) {
				return true;
			}
		}

		return error;
	}

}
