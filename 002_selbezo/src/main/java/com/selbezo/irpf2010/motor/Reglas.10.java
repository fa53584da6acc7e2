package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Every rule follows one contract. It returns true when it finished, or when it had nothing to
 * write. It returns the result of the write or call it made. It returns false after any exception,
 * which is reported under the rule's own name.
 */
public class Reglas implements IReglas {

	/**
	 * Both references start null. Until they are assigned, every rule throws NullPointerException
	 * inside its try, reports it and returns false.
	 */
	private IMotor refMotor = null;
	private IValidador refProcesadorReglas = null;

	public boolean regla9038() {
		try {
			Object oRet = null;
			String id = "V07GT1";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// When F1 is non-empty, V07GT1 gets setst with true and its value is left alone. When
			// F1 is empty, it gets false and is reset to 0.0. A null from obtenerPartidaString
			// throws here and the rule returns false.
			if (!refMotor.obtenerPartidaString("F1").equals("")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			// oRet stays null on the branch that only calls setst. In that case the field keeps
			// its current value and the rule reports success without writing.
			if (oRet != null) {
				bProceso = refMotor.establecerPartida("V07GT1", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9038", e);
			return false;
		}

	}

	public boolean regla9039() {
		try {
			Object oRet = null;
			String id = "V07GT2";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// Same pattern as regla9038, driven by F2 for V07GT2.
			if (!refMotor.obtenerPartidaString("F2").equals("")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor.establecerPartida("V07GT2", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9039", e);
			return false;
		}

	}

	public boolean regla9040() {
		try {
			Object oRet = null;
			String pFecha1 = "01011994";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07AMI1";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// The ComparaFechas result is cast to Integer before evaluarOperacion compares it with
			// 1.0. Any other result type throws ClassCastException and the rule returns false.
			// G4DB values "3" and "4" always take the else branch.
			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& !refMotor.obtenerPartidaString("G4DB").equals("3")
					&& !refMotor.obtenerPartidaString("G4DB").equals("4")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07AMI1", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9040", e);
			return false;
		}

	}

	public boolean regla9041() {
		try {
			Object oRet = null;
			String pFecha1 = "01011995";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String pFecha3 = "01011996";
			String id = "V07AMI2";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// With Java precedence this is ((A && B) || (C && D)) && not "3" && not "4". The G4DB
			// exclusions apply to both date alternatives, and G4DB is read up to four times.
			if ((((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "6",
							"L", 2)).booleanValue() || ((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha3,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "5",
							"G", 2)).booleanValue())
					&& !refMotor.obtenerPartidaString("G4DB").equals("3")
					&& !refMotor.obtenerPartidaString("G4DB").equals("4")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07AMI2", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9041", e);
			return false;
		}

	}

	public boolean regla9042() {
		try {
			Object oRet = null;
			String pFecha1 = "01011995";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "FECHDO94";
			Boolean blnHabilitar = false;

			// Java binds && tighter than ||, so this reads as A || (B && C). When the date
			// comparison alone succeeds, V07AMI2 is never parsed, so an empty or non-numeric
			// V07AMI2 only makes the rule fail when that first test is false.
			if (((Boolean) Operaciones.evaluarOperacion(
					(Integer) refProcesadorReglas.ejecutarFuncion(
							"ComparaFechas", new Object[] { pFecha1, pFecha2 }),
					new Double(1.0), "!", 2)).booleanValue() || ((Boolean) Operaciones
					.evaluarOperacion(refMotor.obtenerPartidaString("G4DB"), "6",
							"H", 2)).booleanValue() && ((Boolean) Operaciones
					.evaluarOperacion(new Double(refMotor.obtenerPartidaString("V07AMI2")),
							new Double(0.0), "M",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				// Only the matching branch writes. When the condition fails, setst is not called
				// and FECHDO94 keeps its value.
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("FECHDO94", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9042", e);
			return false;
		}

	}

	public boolean regla9043() {
		try {
			Object oRet = null;
			String pFecha1 = "01011996";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07AMI3";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// This has the same shape as the first alternative of regla9041, with a different date
			// literal. G4DB values "3" and "4" are excluded here too.
			if ((((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "6",
							"L", 2)).booleanValue()
					&& !refMotor.obtenerPartidaString("G4DB").equals("3") && !refMotor
					.obtenerPartidaString("G4DB").equals("4"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07AMI3", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9043", e);
			return false;
		}

	}

	public boolean regla9044() {
		try {
			Object oRet = null;
			String pFecha1 = "01011995";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "FECHDO94";
			Boolean blnInhabilitar = true;

			// FECHDO94 is set only while it is empty, so a value already in the field is never
			// overwritten by this rule.
			if ((((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "6",
							"L", 2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
							.obtenerPartidaString("V07AMI2")),
							new Double(0.0), "G",
							2)).booleanValue() && refMotor
					.obtenerPartidaString("FECHDO94").equals("")))  {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
				oRet = "31/12/1994";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("FECHDO94", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9044", e);
			return false;
		}

	}

	public boolean regla9045() {
		try {
			Object oRet = null;
			String id = "FECHDO94";
			Boolean blnHabilitar = false;

			// The same parse rule applies here. An empty V07AMI2 throws before the comparison, so
			// FECHDO94 is not written.
			if ((((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("V07AMI2")), new Double(0.0),
					"=", 2)).booleanValue())) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("FECHDO94", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9045", e);
			return false;
		}

	}

	public boolean regla9046() {
		try {
			Object oRet = null;
			String id = "V07AMI4";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// A G4DB value other than "3" or "4" gets setst with true and the field is left alone.
			// "3" or "4" gets false and resets V07AMI4 to 0.0.
			if (!refMotor.obtenerPartidaString("G4DB").equals("3")
					&& !refMotor.obtenerPartidaString("G4DB").equals("4")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor.establecerPartida("V07AMI4", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9046", e);
			return false;
		}

	}

	public boolean regla9047() {
		try {
			String clavePrevia = "CLAVE1";
			String referencia = "REFERENCIA1";
			String avisoECA = "100P122";
			boolean bRet;

			// A null result from avisarCambioClave throws NullPointerException on unboxing in the
			// test below, so the rule returns false.
			Boolean avisarCambio = (Boolean) refProcesadorReglas
					.ejecutarFuncion("avisarCambioClave", new Object[] {
							clavePrevia, referencia });
			// No change to warn about means the rule passes without asking for confirmation.
			if (!avisarCambio) {
				bRet = true;
			} else {
				// The rule's result is whatever confirmar returns. A non-Boolean return fails the
				// cast and yields false.
				bRet = ((Boolean) refProcesadorReglas.ejecutarFuncion(
						"confirmar", new Object[] { avisoECA, clavePrevia }))
						.booleanValue();
			}

			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9047", e);
			return false;
		}

	}

	public boolean regla9048() {
		try {
			String clavePrevia = "CLAVE2";
			String referencia = "REFERENCIA2";
			String avisoECA = "100P122";
			boolean bRet;

			// Same as regla9047, for CLAVE2 and REFERENCIA2.
			Boolean avisarCambio = (Boolean) refProcesadorReglas
					.ejecutarFuncion("avisarCambioClave", new Object[] {
							clavePrevia, referencia });
			if (!avisarCambio) {
				bRet = true;
			} else {
				bRet = ((Boolean) refProcesadorReglas.ejecutarFuncion(
						"confirmar", new Object[] { avisoECA, clavePrevia }))
						.booleanValue();
			}

			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9048", e);
			return false;
		}

	}

	public boolean regla9049() {
		try {
			String clase = "CalculosG4";
			String funcion = "calculaG4";

			Boolean bRet = true;
			// bRet is true here, so the call below always runs.
			if (!bRet) {
				bRet = true;
			} else {
				// Boolean.valueOf(String) gives true only for "true", ignoring case. Any other
				// text, or null, gives false. A non-String return fails the cast and also yields
				// false.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta0", new Object[] { clase, funcion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9049", e);
			return false;
		}

	}

	public boolean regla9050() {
		try {
			String clase = "CalculosG2";
			String funcion = "copiaNIFFondos";

			Boolean bRet = true;
			if (!bRet) {
				bRet = true;
			} else {
				// Same result handling as regla9049.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta0", new Object[] { clase, funcion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9050", e);
			return false;
		}

	}

	public boolean regla9051() {
		try {
			String clase = "CalculosG2";
			String funcion = "copiaNIFAcciones";

			Boolean bRet = true;
			if (!bRet) {
				bRet = true;
			} else {
				// Same result handling as regla9049.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta0", new Object[] { clase, funcion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9051", e);
			return false;
		}

	}

	public boolean regla9053() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculosG2DA";
			String param1 = "false";
			String param2 = "true";
			String accionRecalculo = "ValidacionesG";
			String funcionValidacion = "borrarG2DA";

			Boolean bRet;
			// A G2D_A2 value that passes the "!" test against 0.0 recalculates through
			// calculoRenta2. Otherwise calculoRenta0 runs borrarG2DA. An empty G2D_A2 throws on
			// parsing, so neither call runs.
			if (((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("G2D_A2")), new Double(0.0),
					"!", 2)).booleanValue()) {
				// param1 and param2 travel as the strings "false" and "true", not as Boolean
				// values.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta2", new Object[] { clase, funcion,
										param1, param2 }));
			} else {
				bRet = Boolean.valueOf((String) refProcesadorReglas
						.ejecutarFuncion("calculoRenta0", new Object[] {
								accionRecalculo, funcionValidacion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9053", e);
			return false;
		}

	}

	public boolean regla9054() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculosG2DB";
			String param1 = "false";
			String param2 = "true";
			String accionRecalculo = "ValidacionesG";
			String funcionValidacion = "borrarG2DB";

			Boolean bRet;
			// Same as regla9053, for G2D_B2 and borrarG2DB.
			if (((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("G2D_B2")), new Double(0.0),
					"!", 2)).booleanValue()) {
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta2", new Object[] { clase, funcion,
										param1, param2 }));
			} else {
				bRet = Boolean.valueOf((String) refProcesadorReglas
						.ejecutarFuncion("calculoRenta0", new Object[] {
								accionRecalculo, funcionValidacion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9054", e);
			return false;
		}

	}

	public boolean regla9055() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculosG2DC";
			String param1 = "false";
			String param2 = "true";
			String accionRecalculo = "ValidacionesG";
			String funcionValidacion = "borrarG2DC";

			Boolean bRet;
			// G2D_C2 is parsed before G2D_C3 is looked at. If G2D_C2 is empty or not numeric, new
			// Double throws NumberFormatException, the rule returns false, and neither branch
			// runs, even when G2D_C3 has a value.
			if (((((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("G2D_C2")), new Double(0.0),
					"!", 2)).booleanValue()) || !refMotor
					.obtenerPartidaString("G2D_C3")
					.equals(""))) {
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta2", new Object[] { clase, funcion,
										param1, param2 }));
			} else {
				bRet = Boolean.valueOf((String) refProcesadorReglas
						.ejecutarFuncion("calculoRenta0", new Object[] {
								accionRecalculo, funcionValidacion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9055", e);
			return false;
		}

	}

	public boolean regla9056() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculaG2OColumna";
			String param1 = "false";

			Boolean bRet = true;
			if (!bRet) {
				bRet = true;
			} else {
				// Only one extra argument is passed, so this uses calculoRenta1 rather than
				// calculoRenta2.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta1", new Object[] { clase, funcion,
										param1 }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9056", e);
			return false;
		}

	}

	public boolean regla9057() {
		try {
			Object oRet = null;
			String pFecha1 = "01011984";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I1";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// A matching date comparison calls setst with true and leaves the field alone.
			// Otherwise the field is cleared with an empty string, not 0.0 as in the numeric
			// rules.
			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I1", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9057", e);
			return false;
		}

	}

	public boolean regla9058() {
		try {
			Object oRet = null;
			String pFecha1 = "01011985";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I2";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// Same as regla9057, with its own date literal and target field. The same holds for
			// the rules down to regla9064.
			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I2", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9058", e);
			return false;
		}

	}

	public boolean regla9059() {
		try {
			Object oRet = null;
			String pFecha1 = "01011986";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I3";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I3", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9059", e);
			return false;
		}

	}

	public boolean regla9060() {
		try {
			Object oRet = null;
			String pFecha1 = "01011987";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I4";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I4", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9060", e);
			return false;
		}

	}

	public boolean regla9061() {
		try {
			Object oRet = null;
			String pFecha1 = "01011988";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I5";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I5", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9061", e);
			return false;
		}

	}

	public boolean regla9062() {
		try {
			Object oRet = null;
			String pFecha1 = "01011989";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I6";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I6", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9062", e);
			return false;
		}

	}

	public boolean regla9063() {
		try {
			Object oRet = null;
			String pFecha1 = "01011990";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I7";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I7", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9063", e);
			return false;
		}

	}

	public boolean regla9064() {
		try {
			Object oRet = null;
			String pFecha1 = "01011991";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I8";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I8", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9064", e);
			return false;
		}

	}

}
