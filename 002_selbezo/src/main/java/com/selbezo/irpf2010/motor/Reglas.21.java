package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Clase conteniendo el cuerpo de las reglas del modelo
 */
public class Reglas implements IReglas {

	//Variable de referencia al motor que llama a la regla
	private IMotor refMotor=null;

	//Variable de referencia al procesador que ejecuta las funciones de las reglas
	private IValidador refProcesadorReglas=null;

	/*
	 * Regla 16435
	 */
	public boolean regla16435() {

		// dblValor stays null while the field is in use, so the stored value is left untouched.
		// Only the cleared branch gives it a value to write.
		Double dblValor=null;
		String strCampo="C01CL3";
		Boolean booAFalse=false, booATrue=true;

		try {

			// Boolean.valueOf is true only for the text "true", in any case. Any other text, or
			// null, counts as false. So the field is in use only when CASADO reads true and INDV
			// does not.
			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// The cleared value is a Double 0.0, while the NUM fields get an Integer 0. The
				// boxed type chosen here is the type written to the field.
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				// With a single write, booAux ends up equal to the result of establecerPartida.
				booAux&=refMotor.establecerPartida("C01CL3", dblValor);
			}

			return booAux;
		} catch (Exception e) {
			// Any exception, such as a failed parse, a failed cast or a null read, is reported
			// through mostrarError and makes the rule return false.
			mostrarError("regla16435", e);
			return false;
		}

	}

	/*
	 * Regla 16440
	 */
	public boolean regla16440() {

		Integer intValor=null;
		String strCampo="NUM1CL3";
		Boolean booAFalse=false, booATrue=true;

		try {

			// The logic is inverted compared with regla16435: NUM1CL3 is cleared when C02CL3
			// compares equal to 0. Double.valueOf throws on empty or non-numeric text, and that
			// case ends in the catch rather than in either branch.
			if (
					(Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("C02CL3")),
							Double.valueOf(0.0),
							"=",
							2)
				) {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// The field is cleared to an Integer 0, not a Double.
				intValor=0;
			} else {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			}

			boolean booAux=true;

			if (intValor!=null) {
				booAux&=refMotor.establecerPartida("NUM1CL3", intValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16440", e);
			return false;
		}

	}

	/*
	 * Regla 16444
	 */
	public boolean regla16444() {

		Double dblValor=null;
		String strCampo="VAL1CL4";
		Boolean booAFalse=false, booATrue=true;

		try {

			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				booAux&=refMotor.establecerPartida("VAL1CL4", dblValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16444", e);
			return false;
		}

	}

	/*
	 * Regla 16445
	 */
	public boolean regla16445() {
		try {
			// The cast to Boolean fails if evaluarOperacion returns any other type, and that
			// failure ends in the catch.
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL3CL4")),
							Double.valueOf(0.0),
							"G",
							2);
			// When the comparison does not hold, the rule returns true, so skipping the call
			// counts as success, not as a failed rule.
			if (booLlamar==false) {
				//La condicion NO se cumple => get out!
				return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4b", new Object[] {});
			// booLlamar is always true at this point, so the result of preCalcCL4b is ignored.
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16445", e);
			return false;
		}
	}

	/**
	 * This rule reads the same VAL3CL4 as regla16445 but compares it with "=" and calls
	 * preCalcCL4d. Which of the two calls is made depends only on evaluarOperacion.
	 */
	public boolean regla16446() {
		try {
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL3CL4")),
							Double.valueOf(0),
							"=",
							2);
			if (booLlamar==false) {
					//La condicion NO se cumple => get out!
					return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4d", new Object[] {});
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16446", e);
			return false;
		}
	}

	/**
	 * This is the same pattern as regla16445 applied to VAL1CL4, and it calls preCalcCL4a.
	 */
	public boolean regla16447() {
		try {
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL1CL4")),
							Double.valueOf(0.0),
							"G",
							2);
			if (booLlamar==false) {
				//La condicion NO se cumple => get out!
				return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4a", new Object[] {});
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16447", e);
			return false;
		}
	}

	/**
	 * This rule reads VAL1CL4 like regla16447 but compares it with "=" and calls preCalcCL4c.
	 */
	public boolean regla16448() {
		try {
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL1CL4")),
							Double.valueOf(0.0),
							"=",
							2);
			if (booLlamar==false) {
				//La condicion NO se cumple => get out!
				return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4c", new Object[] {});
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16448", e);
			return false;
		}
	}

	/*
	 * Regla 16450
	 */
	public boolean regla16450() {



		try {
			String strCodigo="100R221", strTipo="E", strLiteral="";
			boolean booReturn=true;
			// NUMCL4 is parsed with Integer.valueOf, so text with decimals such as "2.0" throws.
			// The rule then returns false and the message is not raised.
			if (
					(Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
								Integer.valueOf(refMotor.obtenerPartidaString("NUMCL4")),
								Double.valueOf(2.0),
								"G",
								2)
				) {
				//Sacamos el mensaje
				booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
			}

			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16450", e);
			return false;
		}
	}

	/*
	 * Regla 16455
	 */
	public boolean regla16455() {
		try {
						String strNIF=refMotor.obtenerPartidaString("NIF1CL9"), strNifDestino=null;
						// ajustaNIF runs before the emptiness test, so it is called even for an
						// empty field. Its result is used only by dameTipoNif, never written back.
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						// The WIN004 message is raised only when NIF1CL9 is not empty and one of
						// two checks fails. The first check runs dameTipoNif on the adjusted NIF
						// and compares the result with 1 under "H". The second runs esNIFBueno on
						// the unadjusted NIF. Because of short-circuiting, esNIFBueno is not
						// called when the first check already fails.
						if (
								(!refMotor.obtenerPartidaString("NIF1CL9").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			// The rule's result is whatever "error" returns when the message is raised, and true
			// otherwise. If dameTipoNif returns something other than an Integer, the cast throws
			// and the rule returns false.
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16455", e);
			return false;
		}
	}

	/*
	 * Regla 16456
	 */
	public boolean regla16456() {
		try {
						// This is the same check as regla16455, for NIF2CL9.
						String strNIF=refMotor.obtenerPartidaString("NIF2CL9"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF2CL9").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16456", e);
			return false;
		}
	}

	/*
	*Regla 16457
	*/
	public boolean regla16457() {
		try {
						String strNif=refMotor.obtenerPartidaString("NIF1CL9");
						// An empty field returns true without calling ajustaNIF. Otherwise the
						// adjusted NIF replaces the text in the same field.
						if (!refMotor.obtenerPartidaString("NIF1CL9").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							// A null from ajustaNIF leaves the field as it was, and the rule still
							// returns true.
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF1CL9", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16457", e);
			return false;
		}
	}

	/*
	*Regla 16458
	*/
	public boolean regla16458() {
		try {
						// This is the same normalisation as regla16457, for NIF2CL9.
						String strNif=refMotor.obtenerPartidaString("NIF2CL9");
						if (!refMotor.obtenerPartidaString("NIF2CL9").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF2CL9", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16458", e);
			return false;
		}
	}

	/*
	 * Regla 16460
	 */
	public boolean regla16460() {

		String strValor=null;
		String strCampo="HABDCL10";
		Boolean booAFalse=false, booATrue=true;

		try {

			// The Boolean is unboxed directly, so any text other than "true" takes the clearing
			// branch.
			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("DECCL10"))
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// HABDCL10 is a text field, so it is cleared to an empty string rather than 0.
				strValor="";
			}

			boolean booAux=true;

			if (strValor!=null) {
				booAux&=refMotor.establecerPartida("HABDCL10", strValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16460", e);
			return false;
		}

	}

	/*
	 * Regla 16464
	 */
	public boolean regla16464() {

		Integer intValor=null;
		String strCampo="C01CT1";
		Boolean booAFalse=false, booATrue=true;

		try {

			// The condition is the same as in regla16435, but the cleared value is an Integer 0.
			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				intValor=0;
			}

			boolean booAux=true;

			if (intValor!=null) {
				booAux&=refMotor.establecerPartida("C01CT1", intValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16464", e);
			return false;
		}

	}

	/*
	 * Regla 16465
	 */
	public boolean regla16465() {
		try {
						// This is the same check as regla16455, for NIF1CT4.
						String strNIF=refMotor.obtenerPartidaString("NIF1CT4"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF1CT4").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16465", e);
			return false;
		}
	}

	/*
	 * Regla 16466
	 */
	public boolean regla16466() {
		try {
						// This is the same check as regla16455, for NIF2CT4.
						String strNIF=refMotor.obtenerPartidaString("NIF2CT4"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF2CT4").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16466", e);
			return false;
		}
	}

	/*
	 * Regla 16467
	 */
	public boolean regla16467() {
		try {
						// This is the same check as regla16455, for NIF3CT4.
						String strNIF=refMotor.obtenerPartidaString("NIF3CT4"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF3CT4").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16467", e);
			return false;
		}
	}

	/*
	*Regla 16468
	*/
	public boolean regla16468() {
		try {
						// This is the same normalisation as regla16457, for NIF1CT4.
						String strNif=refMotor.obtenerPartidaString("NIF1CT4");
						if (!refMotor.obtenerPartidaString("NIF1CT4").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF1CT4", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16468", e);
			return false;
		}
	}

	/*
	*Regla 16469
	*/
	public boolean regla16469() {
		try {
						// This is the same normalisation as regla16457, for NIF2CT4.
						String strNif=refMotor.obtenerPartidaString("NIF2CT4");
						if (!refMotor.obtenerPartidaString("NIF2CT4").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF2CT4", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16469", e);
			return false;
		}
	}

	/*
	*Regla 16471
	*/
	public boolean regla16471() {
		try {
						// This is the same normalisation as regla16457, for NIF3CT4.
						String strNif=refMotor.obtenerPartidaString("NIF3CT4");
						if (!refMotor.obtenerPartidaString("NIF3CT4").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF3CT4", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16471", e);
			return false;
		}
	}

	/*
	 * Regla 16473
	 */
	public boolean regla16473() {

		Boolean booValor=null;
		String strCampo="DECCT6";
		Boolean booAFalse=false, booATrue=true;

		try {
			// Unlike the CASADO rules, the field is cleared when SOLTERO or SEPARADO reads true.
			// Otherwise it is in use and keeps its value.
			if (
					(Boolean.valueOf(refMotor.obtenerPartidaString("SOLTERO")).booleanValue() || Boolean.valueOf(refMotor.obtenerPartidaString("SEPARADO")).booleanValue())
				) {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// The field is cleared to a Boolean false.
				booValor=false;
			} else {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			}

			boolean booAux=true;

			if (booValor!=null) {
				booAux&=refMotor.establecerPartida("DECCT6", booValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16473", e);
			return false;
		}

	}

	/*
	 * Regla 16475
	 */
	public boolean regla16475() {
		try {
						// This is the same check as regla16455, for NIF1E5.
						String strNIF=refMotor.obtenerPartidaString("NIF1E5"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF1E5").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16475", e);
			return false;
		}
	}

	/*
	*Regla 16476
	*/
	public boolean regla16476() {
		try {
						// This is the same normalisation as regla16457, for NIF1E5.
						String strNif=refMotor.obtenerPartidaString("NIF1E5");
						if (!refMotor.obtenerPartidaString("NIF1E5").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF1E5", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16476", e);
			return false;
		}
	}

	/*
	 * Regla 16480
	 */
	public boolean regla16480() {
		try {
						// This is the same check as regla16455, for NIF2E5.
						String strNIF=refMotor.obtenerPartidaString("NIF2E5"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF2E5").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16480", e);
			return false;
		}
	}

	/*
	*Regla 16481
	*/
	public boolean regla16481() {
		try {
						// This is the same normalisation as regla16457, for NIF2E5.
						String strNif=refMotor.obtenerPartidaString("NIF2E5");
						if (!refMotor.obtenerPartidaString("NIF2E5").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF2E5", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16481", e);
			return false;
		}
	}

	/*
	 * Regla 16485
	 */
	public boolean regla16485() {

		Double dblValor=null;
		String strCampo="C01E6";
		Boolean booAFalse=false, booATrue=true;

		try {

			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				booAux&=refMotor.establecerPartida("C01E6", dblValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16485", e);
			return false;
		}

	}

	/*
	 * Regla 16490
	 */
	public boolean regla16490() {

		Integer intValor=null;
		String strCampo="NUM1E6";
		Boolean booAFalse=false, booATrue=true;

		try {

			// This is the same inverted test as regla16440, on C02E6 and NUM1E6.
			if (
					(Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("C02E6")),
							Double.valueOf(0.0),
							"=",
							2)
				) {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				intValor=0;
			} else {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			}

			boolean booAux=true;

			if (intValor!=null) {
				booAux&=refMotor.establecerPartida("NUM1E6", intValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16490", e);
			return false;
		}

	}

	/*
	 * Regla 16495
	 */
	public boolean regla16495() {

		Double dblValor=null;
		// Two field names are joined by ";". setst receives the whole string, while the writes
		// below split it into separate names.
		String strCampo="MENORCJE7;HIJOSCJE7";
		Boolean booAFalse=false, booATrue=true;

		try {

			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				// Both names get the same Double 0.0.
				String[] m=strCampo.split(";");
				for (int i=0; i<m.length;i++) {
					booAux&=refMotor.establecerPartida(m[i], dblValor);
					// The loop stops at the first failed write. If MENORCJE7 fails, HIJOSCJE7 is
					// left as it was.
					if (!booAux) {
						return booAux;
					}
				}
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16495", e);
			return false;
		}

	}

}
