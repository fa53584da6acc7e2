package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Rule methods for the motor. Each reads partidas through refMotor, calls named functions through
 * refProcesadorReglas, and returns true on success. Any exception is passed to mostrarError with
 * the rule's name, and the rule returns false.
 */
public class Reglas implements IReglas {

	/**
	 * Both references start null. A rule run before they are set throws NullPointerException
	 * inside its try and returns false.
	 */
	private IMotor refMotor = null;

	private IValidador refProcesadorReglas = null;

	/**
	 * Reads the twelve COTIxT756 partidas as numbers and compares each with 0.0 using operator
	 * "G". The || chain stops at the first match, so later cotizaciones are not parsed. Any value
	 * reached that is null, empty or not numeric makes Double.valueOf throw, and the rule returns
	 * false.
	 */
	public boolean regla13337() {

		try {
			String st = "MAYT756";
			Boolean valSt;

			// Asignar valor "true" si se ha intoducido algún valor en alguna de las cotizaciones,
			// en caso contrario asignar valor "false".

			valSt = (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
					.obtenerPartidaString("COTI1T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI2T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI3T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI4T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI5T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI6T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI7T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI8T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI9T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI10T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI11T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI12T756")), 0.0, "G", 2);

			// Llamar a la función setst().

			if (valSt) {
				// The flag is the inverse of the test. MAYT756 gets false when some cotización
				// passed it and true when none did.
				refProcesadorReglas.ejecutarFuncion("setst",
						new Object[] { st, false });

			} else {
				refProcesadorReglas.ejecutarFuncion("setst",
						new Object[] { st, true });
			}

			return true;
		} catch (Exception e) {
			mostrarError("regla13337", e);
			return false;
		}
	}

	/**
	 * ANUALT756 counts as set only when its text is "true" in any letter case; null or any other
	 * text takes the else branch. All twelve MESxT756 get the inverted flag through setst, and
	 * each is also written with valSt itself.
	 */
	public boolean regla13338() {
		// Definición de las etiquetas Sí/No de cabecero de página
		try {
			// One semicolon-separated string naming all twelve months goes to setst as a single
			// argument. listaAlias below repeats the same names and must be kept in step with it.
			String stNombreSt = "MES1T756" + ";" + "MES2T756" + ";" + "MES3T756"
					+ ";" + "MES4T756" + ";" + "MES5T756" + ";" + "MES6T756"
					+ ";" + "MES7T756" + ";" + "MES8T756" + ";" + "MES9T756"
					+ ";" + "MES10T756" + ";" + "MES11T756" + ";" + "MES12T756"; 
			Boolean valSt = null; 
			Boolean valFalse = false; 
			Boolean valTrue = true;
	
			// Evaluación de la expresión ...
			if (Boolean.valueOf(refMotor.obtenerPartidaString("ANUALT756"))) {
				// ... válida
				// Activar los Sí/No
				valSt = true;
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						stNombreSt, valFalse });
			} else {
				// ... no válida
				// Desactivar los Sí/No
				valSt = false;
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						stNombreSt, valTrue });
			}
			boolean devolverBoolean = true;
			
			if (valSt != null) {
				String listaAlias = "MES1T756" + ";" + "MES2T756" + ";" + "MES3T756"
					+ ";" + "MES4T756" + ";" + "MES5T756" + ";" + "MES6T756"
					+ ";" + "MES7T756" + ";" + "MES8T756" + ";" + "MES9T756"
					+ ";" + "MES10T756" + ";" + "MES11T756" + ";" + "MES12T756"; 
				String alias[] = listaAlias.split(";");
				for (int i = 0; i < alias.length; i++) {
					// A write that returns false ends the loop at once. Months before the failing
					// alias keep the new value, and later ones are not written.
					devolverBoolean = devolverBoolean && refMotor.establecerPartida(alias[i], valSt);
					if (!devolverBoolean)
						return devolverBoolean;
				}
			}
			return devolverBoolean;	
		} catch (Exception e) {
			mostrarError("regla13338", e);
			return false;
		}
	}

	/************************************************
	 * REGLAS DE CALCULO
	 ************************************************/

	public boolean regla13350() {
		// The String returned by calculoRenta0 decides the result: only "true" in any case gives
		// true, and null gives false. A non-String result throws ClassCastException, which is
		// caught and also gives false.
		try {
			String nombreClase = "CalculosN";
			String nombreMetodo = "maternidad";
			boolean booleanValue = false;
			if (true) {						
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreClase, nombreMetodo })));
			} else {
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13350", e);
			return false;
		}
	}

	/**
	 * Same pattern as regla13350, but through calculoRenta1 with a third argument, the string
	 * "false".
	 */
	public boolean regla13360() {
		try {
			String nombreClase = "CalculosAnxBP4";
			String nombreMetodo = "valenciaVA6";
			String parametro1 = "false";
			boolean booleanValue = false;
			if (true) {						
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreClase, nombreMetodo, parametro1 })));
			} else {					
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13360", e);
			return false;
		}
	}

	/**
	 * This and the following regla134xx methods each call calculaIntDemora for one partida. They
	 * cover 1VAL1T723 to 8VAL1T723, then the same range for T729, VALA1T725 and VALE1T725, eight
	 * each. Each returns true unless the call throws.
	 */
	public boolean regla13400() {
		try {
			String calculaIntereses = "1VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13400", e);
			return false;
		}
	}

	public boolean regla13401() {
		try {
			String calculaIntereses = "2VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13401", e);
			return false;
		}
	}

	public boolean regla13402() {
		try {
			String calculaIntereses = "3VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13402", e);
			return false;
		}
	}

	public boolean regla13403() {
		try {
			String calculaIntereses = "4VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13403", e);
			return false;
		}
	}

	public boolean regla13404() {
		try {
			String calculaIntereses = "5VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13404", e);
			return false;
		}
	}

	public boolean regla13405() {
		try {
			String calculaIntereses = "6VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13405", e);
			return false;
		}
	}

	public boolean regla13406() {
		try {
			String calculaIntereses = "7VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13406", e);
			return false;
		}
	}

	public boolean regla13407() {
		try {
			String calculaIntereses = "8VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13407", e);
			return false;
		}
	}

	public boolean regla13408() {
		try {
			String calculaIntereses = "1VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13408", e);
			return false;
		}
	}

	public boolean regla13409() {
		try {
			String calculaIntereses = "2VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13409", e);
			return false;
		}
	}

	public boolean regla13410() {
		try {
			String calculaIntereses = "3VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13410", e);
			return false;
		}
	}

	public boolean regla13411() {
		try {
			String calculaIntereses = "4VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13411", e);
			return false;
		}
	}

	public boolean regla13412() {
		try {
			String calculaIntereses = "5VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13412", e);
			return false;
		}
	}

	public boolean regla13413() {
		try {
			String calculaIntereses = "6VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13413", e);
			return false;
		}
	}

	public boolean regla13414() {
		try {
			String calculaIntereses = "7VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13414", e);
			return false;
		}
	}

	public boolean regla13415() {
		try {
			String calculaIntereses = "8VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13415", e);
			return false;
		}
	}

	public boolean regla13416() {
		try {
			String calculaIntereses = "1VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13416", e);
			return false;
		}
	}

	public boolean regla13417() {
		try {
			String calculaIntereses = "2VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13417", e);
			return false;
		}
	}

	public boolean regla13418() {
		try {
			String calculaIntereses = "3VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13418", e);
			return false;
		}
	}

	public boolean regla13419() {
		try {
			String calculaIntereses = "4VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13419", e);
			return false;
		}
	}

	public boolean regla13420() {
		try {
			String calculaIntereses = "5VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13420", e);
			return false;
		}
	}

	public boolean regla13421() {
		try {
			String calculaIntereses = "6VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13421", e);
			return false;
		}
	}

	public boolean regla13422() {
		try {
			String calculaIntereses = "7VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13422", e);
			return false;
		}
	}

	public boolean regla13423() {
		try {
			String calculaIntereses = "8VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13423", e);
			return false;
		}
	}

	public boolean regla13424() {
		try {
			String calculaIntereses = "1VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13424", e);
			return false;
		}
	}

	public boolean regla13425() {
		try {
			String calculaIntereses = "2VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13425", e);
			return false;
		}
	}

	public boolean regla13426() {
		try {
			String calculaIntereses = "3VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13426", e);
			return false;
		}
	}

	public boolean regla13427() {
		try {
			String calculaIntereses = "4VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13427", e);
			return false;
		}
	}

	public boolean regla13428() {
		try {
			String calculaIntereses = "5VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13428", e);
			return false;
		}
	}

	public boolean regla13429() {
		try {
			String calculaIntereses = "6VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13429", e);
			return false;
		}
	}

	public boolean regla13430() {
		try {
			String calculaIntereses = "7VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13430", e);
			return false;
		}
	}

	public boolean regla13431() {
		try {
			String calculaIntereses = "8VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13431", e);
			return false;
		}
	}

	/**
	 * Same calculoRenta1 pattern as regla13360, here for CalculosE1.calculosE1.
	 */
	public boolean regla14100() {
		try {
			String nombreClase = "CalculosE1";
			String nombreMetodo = "calculosE1";
			String parametro = "false";
			boolean booleanValue = false;
			if (true) {
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreClase, nombreMetodo, parametro })));
			} else {
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla14100", e);
			return false;
		}
	}

	/**
	 * Same calculoRenta0 pattern as regla13350, here for CalculosE1.calculosE1PorREQ.
	 */
	public boolean regla14101() {
		try {
			String nombreClase = "CalculosE1";
			String nombreMetodo = "calculosE1PorREQ";
			boolean booleanValue = false;
			if (true) {	
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreClase, nombreMetodo })));
			} else {
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla14101", e);
			return false;
		}
	}

	/**
	 * Both branches make the same sumaPartidas call, but the test still parses T135 with
	 * Double.valueOf. A T135 that is null or not numeric therefore makes the rule return false
	 * before any sum is made.
	 */
	public boolean regla14110() {
		try {
			Double valT140 = null;
			String nombrePartida = "T135";
			String clavePartida = "E1RegEstDir/Dato";
			// Suma rendimientos E1
			if ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
					.obtenerPartidaString(nombrePartida)), 0.0, "!", 2)) {
				valT140 = (Double) refProcesadorReglas.ejecutarFuncion("sumaPartidas", new Object[] { nombrePartida, clavePartida });
			} else {
				valT140 = (Double) refProcesadorReglas.ejecutarFuncion("sumaPartidas", new Object[] { nombrePartida, clavePartida });
			}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			// A null sum leaves T140 with its previous value. A result that is not a Double throws
			// ClassCastException, and the rule returns false.
			if (valT140 != null) {
				devolverBoolean = refMotor.establecerPartida("T140", valT140);
			}
			return devolverBoolean;
		} catch (Exception e) {
			mostrarError("regla14110", e);
			return false;
		}
	}

	/**
	 * This rule only switches the flag on. When neither T103 nor T104 reads "true", nothing is
	 * sent to setst, so these fields keep whatever flag they already have.
	 */
	public boolean regla14120() {
		try {
			String nombreT = "T106" + ";" + "T107" + ";" + "T108" + ";" + "T110" + ";" + "T111" + ";" + "T112" + ";" + "T113" + ";" + "T114" + ";" + "T115" + ";" + "T116" + ";" + "T117" + ";" + "T118" + ";" + "T119" + ";" + "T120" + ";" + "T121" + ";" + "T122" + ";" + "T123" + ";" + "T124" + ";" + "T132" + ";" + "T134"; 
			Boolean valTrue = true; 
			if (Boolean.valueOf(refMotor.obtenerPartidaString("T103")) || 
				Boolean.valueOf(refMotor.obtenerPartidaString("T104"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valTrue });
			} else {
				return true;
			}
			return true;
		} catch (Exception e) {
		mostrarError("regla14120", e);
		return false;
		}
	}

	public boolean regla14123() {
		try {
			String valIAE = null; 
			String nombreIAE = "IAE";
			Boolean valTrue = true; 
			Boolean valFalse = false;
			// TACT is compared with "" by calling equals on the returned value, so a null TACT
			// throws and the rule returns false. The same holds in regla14124, regla14125 and
			// regla14130.
			if (!refMotor.obtenerPartidaString("TACT").equals("") && 
				( Boolean.valueOf(refMotor.obtenerPartidaString("T103")) || 
					Boolean.valueOf(refMotor.obtenerPartidaString("T104")) )) {
						refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
							nombreIAE, valTrue });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreIAE, valFalse });
				// Only the disabling branch clears IAE. When the flag is set to true, the stored
				// IAE value is kept.
				valIAE = "";
			}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			if (valIAE != null) {
				devolverBoolean = refMotor.establecerPartida(nombreIAE, valIAE);
			}
			return devolverBoolean;	
		} catch (Exception e) {
		mostrarError("regla14123", e);
		return false;
		}
	}

	public boolean regla14124() {
		try {			
			String nombreT = "T103" + ";" + "T104"; 
			Boolean valTrue = true; 
			Boolean valFalse = false;
			// T103 and T104 both get setst true exactly when TACT is non-empty, and false when it
			// is empty.
			if (!refMotor.obtenerPartidaString("TACT").equals("")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valTrue });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valFalse });
			}
			return true;
		} catch (Exception e) {
		mostrarError("regla14124", e);
		return false;
		}
	}
	
	public boolean regla14125() {
		try {
			String nombreClase = "ValidacionesE";
			String nombreMetodo = "validaTACT";
			boolean booleanValue;			
			// validaTACT runs only for an empty TACT; any non-empty value passes without it.
			if (refMotor.obtenerPartidaString("TACT").equals("")) {	
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreClase, nombreMetodo })));
			} else {booleanValue = true;} 
			return booleanValue;
		} catch (Exception e) {
				mostrarError("regla14125", e);
				return false;
		}
	}

	public boolean regla14130() {
		try {
			Boolean valT105 = null; 
			String nombreT105 = "T105"; 
			Boolean valFalse = false; 
			Boolean valTrue = true;
			// Because && binds tighter than ||, this reads as (TACT is "1" and T103) or TACT is
			// empty or (neither T103 nor T104). When it holds, T105 gets setst false and its value
			// is also written as false. Otherwise it gets setst true and its stored value is left
			// as it was.
			if (( refMotor.obtenerPartidaString("TACT").equals("1") && 
					Boolean.valueOf(refMotor.obtenerPartidaString("T103")) ) || 
				refMotor.obtenerPartidaString("TACT").equals("") || 
				!Boolean.valueOf(refMotor.obtenerPartidaString("T103")) && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("T104"))) {
						refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
							nombreT105, valFalse });
						valT105 = false;
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						nombreT105, valTrue });
			}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			if (valT105 != null) {
				devolverBoolean = refMotor.establecerPartida(nombreT105, valT105);
			}
			return devolverBoolean;	
		} catch (Exception e) {
			mostrarError("regla14130", e);
			return false;
		}
	}

	public boolean regla14140() {
		try {
			String nombreT = "T126";
			Boolean valTrue = true; 
			Boolean valFalse = false;
			// The flag for T126 follows T103: true only when T103 reads "true".
			if (Boolean.valueOf(refMotor.obtenerPartidaString("T103"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valTrue });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valFalse });
			}
			return true;
		} catch (Exception e) {
		mostrarError("regla14140", e);
		return false;
		}
	}

	public boolean regla14150() {
		try {
			Double valT126 = null;
			// When T103 does not read "true", T126 and T127 are both set to 0.0. When it does, the
			// rule returns at once and leaves them as they are.
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("T103"))) {
				valT126 = 0.0;
			} else {return true;}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			if (valT126 != null) {
				String listaAlias = "T126" + ";" + "T127";
				String alias[] = listaAlias.split(";");
				for (int i = 0; i < alias.length; i++) {
					// As with the month list, a failed write to T126 returns before T127 is
					// touched, which leaves the two out of step.
					devolverBoolean = devolverBoolean && refMotor.establecerPartida(alias[i], valT126);
					if (!devolverBoolean)
						return devolverBoolean;
				}
			}
			return devolverBoolean;	
		} catch (Exception e) {
			mostrarError("regla14150", e);
			return false;
		}
	}

}
