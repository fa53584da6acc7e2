package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;



/**
 * Each reglaNNNNN method reads fields through refMotor and drives field state and errors through
 * refProcesadorReglas. It returns false only when a step fails or throws.
 */
public class Reglas implements IReglas {

	/**
	 * Both references start as null and every rule dereferences them. If a rule runs before they
	 * are set, it ends in its catch and returns false.
	 */
	private IMotor refMotor = null;

	private IValidador refProcesadorReglas = null;

	public boolean regla16350() {
		boolean resultado = true;
		try {

			String s_partidas = "";

			Integer iIndividual = null;



			s_partidas = "UF1IB5;UF2IB5";

			// Enabled when INDV is not true and either CASADO is true or PH18 compares "=" to 1.
			// Boolean.valueOf gives true only for "true" in any case, so "1", "" or null count as
			// false. A PH18 that is not an integer string (such as "" or "1.0") throws here,
			// before either setst call, and the rule returns false.
			if ((!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() && (Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))
					.booleanValue() || ((Boolean) Operaciones.evaluarOperacion(new Integer(
					refMotor.obtenerPartidaString("PH18")), new Double(1), "=", 2)).booleanValue()))) {
				// setst takes the whole ';'-separated list in one call, while establecerPartida
				// takes one name at a time, which is why the list is split below.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.TRUE });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.FALSE });
				iIndividual = new Integer(0);
			}


			// A null iIndividual is the flag for "field left enabled". Only the disabled branch
			// sets it, so enabled fields keep whatever value they already had.
			if (iIndividual != null) {
				String[] sPartida = s_partidas.split(";");

				for (int i = 0; i < sPartida.length; i++) {
					// Writing stops at the first field that establecerPartida refuses. For
					// example, if UF1IB5 fails, UF2IB5 is not zeroed and the rule returns false.
					resultado = resultado && refMotor.establecerPartida(sPartida[i], iIndividual);
					if (!resultado) {
						return resultado;
					}

				}
			}

		} catch (Exception error) {
			// Any exception, including a number parse failure or a failed cast of a function
			// result, is reported with the rule's name and becomes false.
			mostrarError("regla16350", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16355() {
		boolean resultado = true;
		try {

			String s_partidas = "";

			Double iIndividual = null;



			s_partidas = "CONCAN4";

			if ((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && !Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))
					.booleanValue())) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.TRUE });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.FALSE });
				// The reset value is a Double 0.0 here, whereas NUM fields get an Integer 0.
				iIndividual = new Double(0.0);
			}


			if (iIndividual != null) {
				resultado = refMotor.establecerPartida("CONCAN4", iIndividual);
			}

		} catch (Exception error) {
			mostrarError("regla16355", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16360() {
		boolean resultado = true;
		try {

			String s_partidas = "";

			Integer iIndividual = null;


			s_partidas = "NUM1CAN4";

			// The branches are inverted compared with the neighbouring rules. A DECCAN4 equal to 0
			// disables and zeroes NUM1CAN4, and any other value enables it. An empty DECCAN4
			// throws while it is being parsed.
			if (((Boolean) Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString("DECCAN4")), new Double(0.0), "=",
					2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.FALSE });
				iIndividual = new Integer(0);
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.TRUE });
			}


			if (iIndividual != null) {
				resultado = refMotor.establecerPartida("NUM1CAN4", iIndividual);
			}

		} catch (Exception error) {
			mostrarError("regla16360", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16365() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			
			
			
			s_partidas = "CO1CAN7";
			
			// Same enabling test as regla16355 through regla16371: enabled only when CASADO is
			// true and INDV is not. Otherwise the field is disabled and set to 0.0.
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO1CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16365", error);
			resultado = false;
		}
		return resultado;
	}


	public boolean regla16366() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;


			
			s_partidas = "CO2CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO2CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16366", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16367() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			
			
			
			s_partidas = "CO3CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO3CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16367", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16368() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;


			
			s_partidas = "CO4CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO4CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16368", error);
			resultado = false;
		}
		return resultado;
	}


	public boolean regla16370() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			

			
			s_partidas = "DCO1CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("DCO1CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16370", error);
			resultado = false;
		}
		return resultado;
	}


	public boolean regla16371() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			

			
			s_partidas = "DCO2CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("DCO2CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16371", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16375() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;

			
			
			s_partidas = "NUM1CAN7";
			
			// The four amounts are added pairwise, ((DE1 + DE2) + DE3) + DE4, each step with the
			// same final argument 2. The total is then compared with 0 using "G". Any empty
			// DEnCAN7 throws and the rule returns false.
			if (((Boolean)Operaciones.evaluarOperacion(
						Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(
								new Double(refMotor.obtenerPartidaString("DE1CAN7")), 
								new Double(refMotor.obtenerPartidaString("DE2CAN7")), 2), 
								new Double(refMotor.obtenerPartidaString("DE3CAN7")), 2), 
								new Double(refMotor.obtenerPartidaString("DE4CAN7")), 2), 
						new Double(0), "G", 2)).booleanValue() )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("NUM1CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16375", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16380() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;
			

			
			s_partidas = "NUM1BCAN7";
			
			// Same shape as regla16375, but over only DDE1CAN7 and DDE2CAN7.
			if (((Boolean)Operaciones.evaluarOperacion(
						Operaciones.realizarSumaDobles(
								new Double(refMotor.obtenerPartidaString("DDE1CAN7")), 
								new Double(refMotor.obtenerPartidaString("DDE2CAN7")), 2), 
						new Double(0), "G", 2)).booleanValue() )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("NUM1BCAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16380", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16385() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			
			
			s_partidas = "CAT1CAN10;CAT2CAN10";
			
			// By De Morgan this enables the fields when CASADO is true or INDV is not true. They
			// are disabled only when CASADO is false and INDV is true.
			if (! (!Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			}
			
			// This rule never zeroes the disabled fields. It returns true as soon as setst
			// succeeds, so resultado is only used on the exception path.
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16385", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16386() {
		boolean resultado = true;
		try {
			
			// The condition is always true, so preCalcCAN10a runs on every call. Its return value
			// is ignored, and only an exception makes this rule false.
			if (resultado && (true) )
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10a", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16386", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16387() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10b", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16387", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16388() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10c", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16388", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16389() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10d", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16389", error);
			resultado = false;
		}
		return resultado;
	}
	
	public boolean regla16390() {
		boolean resultado = true;
		try {
			
			String nifs1,nif,pas,tipoError,descError;
			

			nifs1 = refMotor.obtenerPartidaString("NIF1CAN13");
			// ajustaNIF runs even when NIF1CAN13 is empty, because the empty check only guards the
			// error.
			nif = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nifs1}));
			pas = new String("WIN004");
			tipoError = new String("E");
			descError = new String("");

			// An error WIN004 of type "E" is raised for a non-empty NIF1CAN13 when either check
			// fails. The type check uses the adjusted NIF, but esNIFBueno gets the raw value. The
			// rule's result is whatever "error" returns, and dameTipoNif must return an Integer or
			// the cast throws.
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CAN13").equals("") &&
						  (   !((Boolean) (Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nif }) , new Double(1), "H", 2))).booleanValue() ||
							  !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{nifs1})))))
					resultado = ((Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{pas, tipoError, descError})).booleanValue();

		} catch (Exception error) {
			mostrarError("regla16390", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16391() {
		boolean resultado = true;
		try {
			
			String nif,nifa;

			nif = refMotor.obtenerPartidaString("NIF1CAN13");
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CAN13").equals("") ))
			{
				nifa = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nif}));
				// When ajustaNIF returns null, the stored NIF is left as it was and the rule still
				// returns true.
				if (resultado && nifa!=null) resultado=refMotor.establecerPartida("NIF1CAN13", nifa);
			}

		} catch (Exception error) {
			mostrarError("regla16391", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16395() {
		boolean resultado = true;
		try {
			
			String nifs1,nif,pas,tipoError,descError;
			

			nifs1 = refMotor.obtenerPartidaString("NIF1CANT1");
			nif = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nifs1}));
			pas = new String("WIN004");
			tipoError = new String("E");
			descError = new String("");
			
			// Same check as regla16390, applied to NIF1CANT1.
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CANT1").equals("") && 
						  (   !((Boolean) (Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nif }), new Double(1), "H", 2))).booleanValue() || 
							  !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{nifs1})))))
					resultado = ((Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{pas, tipoError, descError})).booleanValue();

		} catch (Exception error) {
			mostrarError("regla16395", error);
			resultado = false;
		}
		return resultado;
	}	
	
	
	public boolean regla16396() {
		boolean resultado = true;
		try {
			
			String nif,nifa;

			nif = refMotor.obtenerPartidaString("NIF1CANT1");
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CANT1").equals("") ))
			{
				nifa = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nif}));
				// Same null handling as regla16391: a null adjustment leaves NIF1CANT1 unchanged.
				if (resultado && nifa!=null) resultado=refMotor.establecerPartida("NIF1CANT1", nifa);
			}
		
		} catch (Exception error) {
			mostrarError("regla16396", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16400() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			

			
			s_partidas = "D01SCANT2;D01CCANT2";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				String[] sPartida = s_partidas.split(";");
				
				for (int i = 0 ; i < sPartida.length ; i ++) {
					// Same stop-at-first-failure loop as regla16350. D01CCANT2 is only zeroed if
					// D01SCANT2 was accepted.
					resultado = resultado && refMotor.establecerPartida(sPartida[i], iIndividual);
					if (!resultado) return resultado;
					
				}
			}
			
		} catch (Exception error) {
			mostrarError("regla16400", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16405() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			

			
			s_partidas = "COMUNCANT5;CO1CANT5";
			
			// Same enabling rule as regla16385: disabled only when CASADO is false and INDV is
			// true. Nothing is zeroed.
			if (! (!Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			}
			
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16405", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16406() {
		boolean resultado = true;
		try {
			
			// Runs preCalcCANT5a on every call. Only an exception yields false.
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5a", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16406", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16407() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5b", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16407", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16408() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5c", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16408", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16410() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5d", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16410", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16415() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			
			
			s_partidas = "VF2CL1";

			// This rule and regla16416 mirror each other: each of VF1CL1 and VF2CL1 is locked or
			// unlocked from the other's value. Change both tests together. A non-integer VF1CL1
			// throws here.
			if (   ((Boolean)Operaciones.evaluarOperacion(
							new Integer(refMotor.obtenerPartidaString("VF1CL1")), 
							new Double(0), 
							"!", 2)
					).booleanValue() 
				) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			}
			
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16415", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16416() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			
			
			s_partidas = "VF1CL1";
			
			if (   ((Boolean)Operaciones.evaluarOperacion(
							new Integer(refMotor.obtenerPartidaString("VF2CL1")), 
							new Double(0), 
							"!", 2)
					).booleanValue() 
				) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			}
			
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16416", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16420() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;

			
			
			// VF1CL1's enabled state is also set by regla16416, from VF2CL1, so the outcome
			// depends on which of the two rules runs last.
			s_partidas = "VF1CL1";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("VF1CL1", iIndividual);
			}
		
		} catch (Exception error) {
			mostrarError("regla16420", error);
			resultado = false;
		}
		return resultado;
	}
	
	public boolean regla16425() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;
			
			
			
			s_partidas = "NUMCL1";
			
			// NUMCL1 is enabled only when VF2CL1 compares "=" to 1. Otherwise it is disabled and
			// set to 0.
			if (   ((Boolean)Operaciones.evaluarOperacion(
							new Integer(refMotor.obtenerPartidaString("VF2CL1")), 
							new Double(1), 
							"=", 2)
					).booleanValue() 
				)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null) 
			{
				resultado = refMotor.establecerPartida("NUMCL1", iIndividual);
			}
			
		} catch (Exception error) {mostrarError("regla16425", error);
		resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16430() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";

			Boolean iIndividual = null;
			
			
			
			s_partidas = "CADIFACL2";

			// Unlike the other CASADO tests, this one needs INDV to be true as well.
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				// This field is reset to false rather than to a numeric zero. Keep the boxed type
				// per field when copying a rule; the others use Integer or Double.
				iIndividual = new Boolean(false);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CADIFACL2", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16430", error);
			resultado = false;
		}
		return resultado;
	}
	
}
