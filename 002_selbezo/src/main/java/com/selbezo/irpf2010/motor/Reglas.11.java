package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Holds the rule methods the engine calls. Each public reglaNNNN reads partidas through refMotor
 * and calls named functions through refProcesadorReglas. Every rule returns false after passing
 * any exception to mostrarError, so a failed cast, a null or a bad number never propagates to the
 * caller.
 */
public class Reglas implements IReglas
{

	/**
	 * Every rule dereferences both references without a null check. A rule run while either is
	 * null fails into its catch block and returns false.
	 */
	private IMotor refMotor = null;
	private IValidador refProcesadorReglas = null;

	/**
	 * Template for regla9065 to regla9082 and regla9089. Each compares a fixed sfecha against G4DD
	 * and records the outcome in the state of its salida partida. Only the sfecha and the salida
	 * change: sfecha steps one year per rule, from 01011992 here to 01012009 in regla9082, and
	 * regla9089 uses 01012010.
	 */
	public boolean regla9065() {
		try {
			// A null cvision means "leave the partida as it is". Only the else branch turns it
			// into a value to write.
			String cvision = null;
			String sfecha = "01011992";
			// The cast needs a String or null. Any other type throws ClassCastException and the
			// rule returns false through the catch.
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V1I9";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			// The constant goes first and the G4DD value second, as in all the sfecha rules. The
			// Integer from ComparaFechas is compared with 1, and the cast fails into the catch if
			// the function returns anything else.
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				// Only the state is set here. The partida value is not written, because cvision
				// stays null.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9065-0 */{
				// When the comparison fails, the state is set to false and the partida is blanked
				// below. Both happen on every run of this branch.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				// An empty cvision passes the null check below, so establecerPartida does run and
				// stores an empty value.
				cvision = "";
			}/* salida 9065-0 */
			// True is the default so that the matching branch, which writes nothing, reports
			// success.
			boolean resultado = true;
			if (cvision != null) {
				// The rule's result is whatever establecerPartida returns, so a rejected write
				// makes the rule return false without an exception.
				resultado = refMotor.establecerPartida("V07V1I9", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9065", e);
			return false;
		}
	}/* regla9065 */

	/**
	 * Same as regla9065, with sfecha 01011993 and salida V07V1I10. The literal passed to
	 * establecerPartida must stay equal to salida.
	 */
	public boolean regla9066() {
		try {
			String cvision = null;
			String sfecha = "01011993";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V1I10";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9066-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9066-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V1I10", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9066", e);
			return false;
		}
	}/* regla9066 */

	/**
	 * Same as regla9065, with sfecha 01011994 and salida V07V1I11.
	 */
	public boolean regla9067() {
		try {
			String cvision = null;
			String sfecha = "01011994";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V1I11";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9067-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9067-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V1I11", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9067", e);
			return false;
		}
	}/* regla9067 */

	/**
	 * Same as regla9065, with sfecha 01011995 and salida V07V2I1.
	 */
	public boolean regla9068() {
		try {
			String cvision = null;
			String sfecha = "01011995";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V2I1";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9068-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9068-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V2I1", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9068", e);
			return false;
		}
	}/* regla9068 */

	public boolean regla9069() {
		try {
			String cvision = null;
			String sfecha = "01011996";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V2I2";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9069-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9069-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V2I2", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9069", e);
			return false;
		}
	}/* regla9069 */

	/**
	 * Same as regla9065, with sfecha 01011997. From here to regla9082 the salida runs V07V3I1 to
	 * V07V3I13.
	 */
	public boolean regla9070() {
		try {
			String cvision = null;
			String sfecha = "01011997";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I1";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9070-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9070-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I1", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9070", e);
			return false;
		}
	}/* regla9070 */

	public boolean regla9071() {
		try {
			String cvision = null;
			String sfecha = "01011998";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I2";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9071-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9071-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I2", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9071", e);
			return false;
		}
	}/* regla9071 */

	public boolean regla9072() {
		try {
			String cvision = null;
			String sfecha = "01011999";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I3";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9072-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9072-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I3", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9072", e);
			return false;
		}
	}/* regla9072 */

	public boolean regla9073() {
		try {
			String cvision = null;
			String sfecha = "01012000";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I4";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9073-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9073-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I4", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9073", e);
			return false;
		}
	}/* regla9073 */

	public boolean regla9074() {
		try {
			String cvision = null;
			String sfecha = "01012001";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I5";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9074-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9074-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I5", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9074", e);
			return false;
		}
	}/* regla9074 */

	public boolean regla9075() {
		try {
			String cvision = null;
			String sfecha = "01012002";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I6";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9075-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9075-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I6", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9075", e);
			return false;
		}
	}/* regla9075 */

	public boolean regla9076() {
		try {
			String cvision = null;
			String sfecha = "01012003";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I7";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9076-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9076-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I7", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9076", e);
			return false;
		}
	}/* regla9076 */

	public boolean regla9077() {
		try {
			String cvision = null;
			String sfecha = "01012004";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I8";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9077-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9077-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I8", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9077", e);
			return false;
		}
	}/* regla9077 */

	public boolean regla9078() {
		try {
			String cvision = null;
			String sfecha = "01012005";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I9";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9078-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9078-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I9", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9078", e);
			return false;
		}
	}/* regla9078 */

	public boolean regla9079() {
		try {
			String cvision = null;
			String sfecha = "01012006";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I10";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9079-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9079-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I10", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9079", e);
			return false;
		}
	}/* regla9079 */

	public boolean regla9080() {
		try {
			String cvision = null;
			String sfecha = "01012007";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I11";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9080-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9080-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I11", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9080", e);
			return false;
		}
	}/* regla9080 */

	public boolean regla9081() {
		try {
			String cvision = null;
			String sfecha = "01012008";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I12";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9081-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9081-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I12", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9081", e);
			return false;
		}
	}/* regla9081 */

	/**
	 * Last rule of the yearly series, with sfecha 01012009 and salida V07V3I13.
	 */
	public boolean regla9082() {
		try {
			String cvision = null;
			String sfecha = "01012009";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I13";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9082-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9082-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I13", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9082", e);
			return false;
		}
	}/* regla9082 */

	/**
	 * Blanks V07V3I14 unless the ComparaFechas result for FECHDO09 and G4DD equals 1. An empty
	 * V07V3I14 later makes parseDouble throw in regla9084 and regla9085 whenever their conditions
	 * reach it.
	 */
	public boolean regla9083() {
		try {
			Object valVolado = null;
			Object pfechdo09 = refMotor.obtenerPartidaString("FECHDO09");
			Object pfechg4dd = refMotor.obtenerPartidaString("G4DD");
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechdo09, pfechg4dd }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				// The partida and its state are left untouched. setst is not called on this path.
				return true;
			} /* No se cumple el predicado 9083-0 */
			// The null check that follows always passes for this literal, so an empty value is
			// always written when this line is reached.
			String volado = "";
			boolean resultado = true;
			if (volado != null) {
				resultado = refMotor.establecerPartida("V07V3I14", volado);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9083", e);
			return false;
		}
	}/* regla9083 */

	/**
	 * Sets FECHDO09 only when three conditions hold together: the 01012010 comparison with G4DD
	 * matches, V07V3I14 passes the "G" test against 0, and FECHDO09 is currently empty. An
	 * existing FECHDO09 is never overwritten.
	 */
	public boolean regla9084() {
		try {
			Object valVolado = null;
			String sfecha = "01012010";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "FECHDO09";
			Boolean valSalida = true;
			// && short-circuits, so V07V3I14 is parsed only when the date comparison holds. An
			// empty or non-numeric V07V3I14 then throws NumberFormatException, and the rule
			// returns false. A null FECHDO09 makes equals throw and ends the same way.
			if ((((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()))
					&& ((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
							.evaluarOperacion(
									(Double) (Double.parseDouble((String) refMotor
											.obtenerPartidaString("V07V3I14"))),
									(Double) (double) 0, "G", 2)).booleanValue()))
					&& ((((String) refMotor.obtenerPartidaString("FECHDO09")).equals(""))))) {
				// The state is set to true before the value is written. If the write fails, the
				// state stays true and the rule returns false.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
				// regla9083 and regla9088 later pass FECHDO09 to ComparaFechas, so this literal
				// has to be in a form that function accepts.
				String volado = "31/12/2009";
				boolean resultado = true;
				if (volado != null) {
					resultado = refMotor.establecerPartida("FECHDO09", volado);
				}
				return resultado;
			} /* No se cumple el predicado 9084-0 */
			// When the predicate fails, FECHDO09 and its state are not touched.
			return true;
		} catch (Exception e) {
			mostrarError("regla9084", e);
			return false;
		}
	}/* regla9084 */

	/**
	 * Clears FECHDO09 and sets its state to false when the 01012010 comparison gives "!" against
	 * 1, or when V07V3I14 compares "=" to 0. It writes the opposite value and state to regla9084
	 * on FECHDO09, so the order in which the two run decides what remains.
	 */
	public boolean regla9085() {
		try {
			Object valVolado = null;
			String sfecha = "01012010";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "FECHDO09";
			Boolean valSalida = false;
			// || short-circuits, so V07V3I14 is parsed only when the first test is false. An
			// unparseable value then sends the rule to the catch, and FECHDO09 is not cleared.
			if ((((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "!", 2)).booleanValue()))
					|| (((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
							.evaluarOperacion(
									(Double) (Double.parseDouble((String) refMotor
											.obtenerPartidaString("V07V3I14"))),
									(Double) (double) 0, "=", 2)).booleanValue()))))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
				String volado = "";
				boolean resultado = true;
				if (volado != null) {
					resultado = refMotor.establecerPartida("FECHDO09", volado);
				}
				return resultado;
			} /* No se cumple el predicado 9085-0 */
			// Neither condition held, so FECHDO09 keeps any value regla9084 wrote.
			return true;
		} catch (Exception e) {
			mostrarError("regla9085", e);
			return false;
		}
	}/* regla9085 */

	/**
	 * The branches are inverted. F1 is blanked only when the ComparaFechas result for G4DD and F1
	 * equals 1; otherwise the rule returns true and changes nothing. Unlike the sfecha rules, no
	 * state is set.
	 */
	public boolean regla9086() {
		try {
			Object valVolado = null;
			Object pfechg4dd = refMotor.obtenerPartidaString("G4DD");
			Object pfechf1 = refMotor.obtenerPartidaString("F1");
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechg4dd, pfechf1 }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
			} else /* predicado 9086-0 */{
				// No write happens on this path, so F1 keeps its value.
				return true;
			}/* salida 9086-0 */
			String volado = "";
			boolean resultado = true;
			if (volado != null) {
				resultado = refMotor.establecerPartida("F1", volado);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9086", e);
			return false;
		}
	}/* regla9086 */

	/**
	 * Same inverted pattern as regla9086, applied to F2.
	 */
	public boolean regla9087() {
		try {
			Object valVolado = null;
			Object pfechg4dd = refMotor.obtenerPartidaString("G4DD");
			Object pfechf2 = refMotor.obtenerPartidaString("F2");
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechg4dd, pfechf2 }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
			} else /* predicado 9087-0 */{
				return true;
			}/* salida 9087-0 */
			String volado = "";
			boolean resultado = true;
			if (volado != null) {
				resultado = refMotor.establecerPartida("F2", volado);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9087", e);
			return false;
		}
	}/* regla9087 */

	/**
	 * Raises error WIN005, concept E, on field FECHDO09 when the ComparaFechas result for G4DD and
	 * FECHDO09 equals 1. No partida is written.
	 */
	public boolean regla9088() {
		try {
			String pfechg4dd = (String) refMotor.obtenerPartidaString("G4DD");
			String pfechdo09 = (String) refMotor.obtenerPartidaString("FECHDO09");
			String partida = "WIN005";
			String concepto = "E";
			String xCampo = "FECHDO09";
			// A null FECHDO09 is passed to ComparaFechas as is. What happens with it depends on
			// that function. A failure there lands in the catch.
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechg4dd, pfechdo09 }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
			} else /* predicado 9088-0 */{
				// The predicate failed, so no error is raised and the rule succeeds.
				return true;
			}/* salida 9088-0 */
			// The rule's result is the Boolean returned by the error function. A null there fails
			// on unboxing and is caught, so the rule returns false.
			return ((Boolean) refProcesadorReglas.ejecutarFuncion("error",
					new Object[] { partida, concepto, xCampo }));
		} catch (Exception e) {
			mostrarError("regla9088", e);
			return false;
		}
	}/* regla9088 */

	/**
	 * This rule writes V07V3I14, which regla9084 and regla9085 parse as a number. In its else
	 * branch it stores an empty value, which parseDouble cannot read.
	 */
	public boolean regla9089() {
		try {
			String cvision = null;
			String sfecha = "01012010";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I14";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9089-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				// The blank written here is what makes a later parse of V07V3I14 throw, if one of
				// the numeric checks reaches it.
				cvision = "";
			}/* salida 9089-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I14", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9089", e);
			return false;
		}
	}/* regla9089 */

}
