package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each public method is one rule, and true lets processing continue. Any exception inside a rule
 * is caught, handed to mostrarError with the rule name, and makes the rule return false. This
 * includes a failed number parse, a failed cast of a function result, or a null result being
 * unboxed.
 */
public class Reglas implements IReglas {

	// Referencia al motor
	private IMotor refMotor = null;

	// Referencia al procesador de reglas
	private IValidador refProcesadorReglas = null;


	/**
	 * Comprobación del NIF introducido en NIF2IMPAL
	 * 
	 */
	public boolean regla15602() {

		try { 
			Object retorno = null;

			String vVariableNIF2IMPAL = refMotor.obtenerPartidaString("NIF2IMPAL") ;// Cadena 

			// ajustaNIF runs before the emptiness check, so it is also called when NIF2IMPAL is
			// empty. An exception here fails the rule even for an empty field.
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF2IMPAL});

			String codigoError="WIN004";
			String tipoError="E";
			String campoError="NIF2IMPAL";

			// Raises WIN004 only when the field is not empty and at least one check fails. One
			// check compares the type of the adjusted NIF with "L" against 1. The other runs
			// esNIFBueno on the raw, unadjusted value. The type comes from the adjusted text, but
			// validity is tested on the raw text.
			boolean condicion = (!refMotor.obtenerPartidaString("NIF2IMPAL").equals("")) &&  ((((Boolean)Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {vResultadoAjustaNIFTemp}), Double.valueOf(1),"L",2)).booleanValue())||(!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {vVariableNIF2IMPAL})).booleanValue()));

			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			// The rule's outcome is whatever "error" returns. A null or non-Boolean result throws
			// at this cast, and the catch turns that into false.
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15602", Ex);
			return false;
		}
	}

	/**
	 * Ajusta el NIF introducido en NIF2IMPAL
	 */
	
	public boolean regla15603() {
		try { 
			Object vv = null;
			String vVariableNIF2IMPAL = refMotor.obtenerPartidaString("NIF2IMPAL") ;// Cadena

			// An empty field returns true without calling ajustaNIF or writing anything.
			if(!(!refMotor.obtenerPartidaString("NIF2IMPAL").equals(""))) 
				return true; 
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF2IMPAL});

			boolean ret = true;
			// A null from ajustaNIF leaves the field untouched and the rule still returns true.
			// Otherwise the rule returns the result of the write.
			if (vResultadoAjustaNIFTemp != null) 
				ret = refMotor.establecerPartida("NIF2IMPAL", vResultadoAjustaNIFTemp);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla15603", Ex);
			return false;
		}
	}

	/**
	 * Validación del NIF introducido en NIF1BASEOM
	 * 
	 */
	public boolean regla15605() {

		try { 
			Object retorno = null;

			String vVariableNIF1BASEOM = refMotor.obtenerPartidaString("NIF1BASEOM") ;// Cadena 

			// Same sequence as regla15602, applied to NIF1BASEOM. ajustaNIF is also called here
			// when the field is empty.
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1BASEOM});

			String codigoError="WIN004";
			String tipoError="E";
			String campoError="NIF1BASEOM";

			boolean condicion = (!refMotor.obtenerPartidaString("NIF1BASEOM").equals("")) &&  ((((Boolean)Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {vResultadoAjustaNIFTemp}), Double.valueOf(1),"L",2)).booleanValue())||(!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {vVariableNIF1BASEOM})).booleanValue()));

			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15605", Ex);
			return false;
		}
	}

	/**
	 * Ajusta el NIF introducido en NIF1BASEOM
	 * 
	 */
	public boolean regla15606() {
		try { 
			Object vv = null;
			String vVariableNIF1BASEOM = refMotor.obtenerPartidaString("NIF1BASEOM") ;// Cadena

			// An empty NIF1BASEOM returns true before ajustaNIF is called.
			if(!(!refMotor.obtenerPartidaString("NIF1BASEOM").equals(""))) 
				return true; 
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1BASEOM});

			boolean ret = true;
			if (vResultadoAjustaNIFTemp != null) 
				ret = refMotor.establecerPartida("NIF1BASEOM", vResultadoAjustaNIFTemp);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla15606", Ex);
			return false;
		}
	}

	/**
	 * Error si el porcentaje PORC1BASEOM es mayor que 100.
	 * 
	 */
	public boolean regla15607() {
		try { 
			Object retorno = null;

			String codigoError="100R386";
			String tipoError="E";
			// campoError is empty here, unlike the NIF rules, which pass the field name.
			String campoError="";


			// PORC1BASEOM is parsed with Double.valueOf, so an empty or non-numeric value throws.
			// The rule then returns false instead of raising 100R386. Example: 100 passes, and
			// 100.01 compares "G" against 100 and raises the error.
			boolean condicion = ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC1BASEOM")), Double.valueOf(100), "G", 2)).booleanValue();


			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15607", Ex);
			return false;
		}
	}

	/**
	 * Error si el porcentaje PORC2BASEOM es mayor que 100.
	 * 
	 */
	public boolean regla15608() {
		try { 
			Object retorno = null;

			String codigoError="100R387";
			String tipoError="E";
			String campoError="";


			// Same as regla15607 for PORC2BASEOM with code 100R387. An empty value fails the rule
			// through the catch.
			boolean condicion = ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC2BASEOM")), Double.valueOf(100), "G", 2)).booleanValue();


			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15608", Ex);
			return false;
		}
	}

	/**
	 * Habilita IBAN
	 * 
	 */
	public boolean regla15700() {
		try {

			// This condition is always true, so habilitaIBAN runs on every call.
			if (!(0 != 0)) {
				refProcesadorReglas.ejecutarFuncion("habilitaIBAN", new Object[] {});
			}

			// The rule returns true whatever habilitaIBAN returns; only an exception makes it
			// false.
			return true;

		}
		catch (Exception Ex) {
			mostrarError("regla15700", Ex);
			return false;
		}
	}

	/**
	 * Confirma Cuenta
	 * 
	 */
	public boolean regla15800() {

		try {
			Object retorno = null;
			String codigoconfirm = "100P338";
			String textoconfirm = "";

			// && binds tighter than ||. Confirmation is asked when XIBANCCV1 is "true" and C11CCV1
			// differs from " - - -". It is also asked when XIBANCCV1 is not "true" and CIBANCCV1
			// is non-empty. Boolean.valueOf(String) is true only for "true" ignoring case, so null
			// or any other text counts as false.
			boolean condicion = (Boolean.valueOf(refMotor.obtenerPartidaString("XIBANCCV1")).booleanValue() && !refMotor.obtenerPartidaString("C11CCV1").equals(" - - -") || !Boolean.valueOf(refMotor.obtenerPartidaString("XIBANCCV1")).booleanValue() && !refMotor.obtenerPartidaString("CIBANCCV1").equals(""));

			if(condicion) {	
				// The rule's outcome is the Boolean returned by confirmar; a null result throws
				// and ends in false.
				retorno =refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigoconfirm, textoconfirm});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15800", Ex);
			return false;
		}
	}

	/**
	 * Ejecuta el cálculo calculaBicoca de CalculosN
	 * 
	 */
	public boolean regla16000() {
		String dTrozoTemporal_1 = "CalculosN";
		String dTrozoTemporal_2 = "calculaBicoca";
		try {
			// Always true, so calculoRenta0 runs on every call.
			if (!(0 != 0)) {
				// calculoRenta0 returns text. Anything other than "true" (ignoring case),
				// including null, becomes false and fails the rule.
				Boolean dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2}));


				return dVariableTemporalCalculoBooleano;
			}

			return true;

		}
		catch (Exception Ex) {
			mostrarError("regla16000", Ex);
			return false;
		}
	}

	/**
	 * Recalcula COMUN686 con ocultarNoComunTit3Dat1 según su valor actual
	 * 
	 */
	public boolean regla16010() {
		try { 
			Object vv = null;
			String dTrozoTemporal_1 = "CalculosM";
			String dTrozoTemporal_2 = "ocultarNoComunTit3Dat1";
			String dTrozoTemporal_3 = "true";
			String dTrozoTemporal_4 = "686";
			String dTrozoTemporal_5 = "false";
			String dTrozoTemporal_6 = "686";
			// Reads COMUN686, built from the prefix and dTrozoTemporal_6. Its current value picks
			// whether "true" or "false" is passed to ocultarNoComunTit3Dat1. Both branches pass
			// "686".
			Boolean vCOMUNTemp = Boolean.valueOf(refMotor.obtenerPartidaString("COMUN" + dTrozoTemporal_6));
			Boolean dVariableTemporalCalculoBooleano;
			if (vCOMUNTemp.booleanValue()) {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_3,dTrozoTemporal_4}));
			} else {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_5,dTrozoTemporal_6}));
			} boolean ret = true;
			// Boolean.valueOf never returns null, so COMUN686 is always written. Any result other
			// than "true" writes false.
			if (dVariableTemporalCalculoBooleano != null) 
				ret = refMotor.establecerPartida("COMUN686", dVariableTemporalCalculoBooleano);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16010", Ex);
			return false;
		}
	}

	/**
	 * Recalcula COMUN687 con ocultarNoComunTit3Dat1 según su valor actual
	 * 
	 */
	public boolean regla16020() {
		try { 
			Object vv = null;
			String dTrozoTemporal_1 = "CalculosM";
			String dTrozoTemporal_2 = "ocultarNoComunTit3Dat1";
			String dTrozoTemporal_3 = "true";
			String dTrozoTemporal_4 = "687";
			String dTrozoTemporal_5 = "false";
			String dTrozoTemporal_6 = "687";
			// Same as regla16010 but reading and writing COMUN687.
			Boolean vCOMUNTemp = Boolean.valueOf(refMotor.obtenerPartidaString("COMUN" + dTrozoTemporal_6));
			Boolean dVariableTemporalCalculoBooleano;
			if (vCOMUNTemp.booleanValue()) {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_3,dTrozoTemporal_4}));
			} else {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_5,dTrozoTemporal_6}));
			} boolean ret = true;
			if (dVariableTemporalCalculoBooleano != null) 
				ret = refMotor.establecerPartida("COMUN687", dVariableTemporalCalculoBooleano);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16020", Ex);
			return false;
		}
	}

	/**
	 * Si MENORA1 es 0, NUM1A1 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16100() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "MENORA1";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1A1";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// MENORA1 is parsed with Double.valueOf. An empty or non-numeric value throws before
			// setst runs, leaving NUM1A1's state and value unchanged and returning false. setst
			// runs before the value write, so a failing write still leaves the state already
			// changed.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			// vv stays null on the non-zero branch, so NUM1A1 keeps its current value there.
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1A1", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16100", Ex);
			return false;
		}
	}

	/**
	 * Si HIJOSA1 es 0, NUM2A1 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16101() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "HIJOSA1";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM2A1";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by HIJOSA1 and acting on NUM2A1.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM2A1", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16101", Ex);
			return false;
		}
	}

	/**
	 * Si C02A7 es 0, NUM1A7 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16102() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "C02A7";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1A7";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by C02A7 and acting on NUM1A7.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1A7", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16102", Ex);
			return false;
		}
	}

	/**
	 * ASCA9: resultado de andaluciaA9 si REQA9 está marcado; si no, 0.
	 * 
	 */
	public boolean regla16103() {
		try { 
			Object vv = null;
			String dTrozoTemporal_1 = "CalculosAnxBP1";
			String dTrozoTemporal_2 = "andaluciaA9";
			String dTrozoTemporal_3 = "false";
			Boolean vREQA9Temp = Boolean.valueOf(refMotor.obtenerPartidaString("REQA9"));
			Integer dVariableTemporalCalculoIntegerI;
			if (vREQA9Temp.booleanValue()) {
				// Integer.valueOf needs a whole number. Text such as "12.5", an empty string or
				// null throws, so ASCA9 is not written and the rule returns false.
				dVariableTemporalCalculoIntegerI = Integer.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_3}));
			} else {
				dVariableTemporalCalculoIntegerI = Integer.valueOf(0);
			} boolean ret = true;
			// Both branches set a non-null Integer, so ASCA9 is always written: 0 whenever REQA9
			// is not "true".
			if (dVariableTemporalCalculoIntegerI != null) 
				ret = refMotor.establecerPartida("ASCA9", dVariableTemporalCalculoIntegerI);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16103", Ex);
			return false;
		}
	}

	/**
	 * Si IMP1A3 es 0, VP1A3 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16105() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "IMP1A3";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "VP1A3";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by IMP1A3 and acting on VP1A3.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("VP1A3", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16105", Ex);
			return false;
		}
	}

	/**
	 * Error si HIJOSCJA1 o HIJOSA1 están entre 0 y 2 (sin incluir).
	 * 
	 */
	public boolean regla16107() {

		try { 
			Object retorno = null;

			String codigoError="100R202";
			String tipoError="E";
			String campoError="";


			// The values are doubles, so 1 and 0.5 compare "G" 0 and "L" 2 and raise 100R202,
			// while 0 and 2 do not. If HIJOSCJA1 matches, HIJOSA1 is never read. Otherwise both
			// are parsed, and an empty value in either fails the rule.
			boolean condicion = (((((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSCJA1")), Double.valueOf(0), "G", 2)).booleanValue()) && (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSCJA1")), Double.valueOf(2), "L", 2)).booleanValue())) || (((((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSA1")), Double.valueOf(0), "G", 2)).booleanValue()) && (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSA1")), Double.valueOf(2), "L", 2)).booleanValue()))));


			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla16107", Ex);
			return false;
		}
	}

	/**
	 * Con declaración no individual y casado, MENORCJA1 y HIJOSCJA1 pasan a estado true;
	 * si no, a estado false y valor 0.
	 * 
	 */
	public boolean regla16108() {
		try { 
			Double vv = null;
			String dTrozoTemporal_1 = "INDV";
			String dTrozoTemporal_2 = "CASADO";
			// setst receives the whole semicolon-separated list in a single call. The value write
			// below splits it and writes each field separately.
			String dTrozoTemporal_3 = "MENORCJA1;HIJOSCJA1";
			Boolean dTrozoTemporal_4 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_7 = Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_1));
			// Enabled only when INDV is not "true" and CASADO is "true". Null or any other text
			// counts as false for both.
			if (!dTrozoTemporal_7.booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_4});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_5});
				vv = Double.valueOf(0);
			} boolean ret = true;

			if (vv != null) {
				String ta[] = dTrozoTemporal_3.split(";");
				for (int i = 0; i < ta.length; i++) {
					// Writes stop at the first failure and return false; fields after it in the
					// list keep their old values.
					ret = ret && refMotor.establecerPartida(ta[i], vv);
					if (!ret) { return ret; }
				}
			} 
			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16108", Ex);
			return false;
		}
	}

	/**
	 * Comprueba la validez del NIF
	 * 
	 */
	public boolean regla16109() {

		try { 
			Object retorno = null;

			String vVariableNIF1A4 = refMotor.obtenerPartidaString("NIF1A4") ;// Cadena 

			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1A4});

			String codigoError="WIN004";
			String tipoError="E";
			String campoError="";


			// Opposite polarity to regla15602: this passes when the condition holds and raises
			// WIN004 otherwise. An empty NIF1A4 passes without calling dameTipoNif or esNIFBueno.
			// The type check uses the adjusted NIF with "H" against 1, while esNIFBueno gets the
			// raw value.
			boolean condicion = (refMotor.obtenerPartidaString("NIF1A4").equals("")) || ((((Boolean)Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {vResultadoAjustaNIFTemp}), Double.valueOf(1),"H",2)).booleanValue())&&((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {vVariableNIF1A4})).booleanValue());


			if(condicion) {  
				return true;
			} else {	
				retorno = refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} 
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla16109", Ex);
			return false;
		}
	}

	/**
	 * Si CO2AR1 es 0, NUM1AR1 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16110() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "CO2AR1";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1AR1";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by CO2AR1 and acting on NUM1AR1.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1AR1", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16110", Ex);
			return false;
		}
	}

	/**
	 * Con declaración individual y DECFAL vacío, BIUFAR1 pasa a estado true;
	 * si no, a estado false y valor false.
	 * 
	 */
	public boolean regla16111() {
		try { 
			Boolean vv = null;
			String dTrozoTemporal_1 = "BIUFAR1";
			Boolean dTrozoTemporal_2 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_3 = Boolean.valueOf(false);
			// DECFAL must be exactly empty; a single space counts as filled and disables BIUFAR1.
			if ((Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()) && (refMotor.obtenerPartidaString("DECFAL").equals(""))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_3});
				vv = Boolean.valueOf(false);
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("BIUFAR1", vv);
			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16111", Ex);
			return false;
		}
	}

	/**
	 * Si CO2AR3 es 0, NUM1AR3 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16113() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "CO2AR3";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1AR3";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by CO2AR3 and acting on NUM1AR3.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1AR3", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16113", Ex);
			return false;
		}
	}

	/**
	 * Con declaración individual y DECFAL vacío, BIUFAR3 pasa a estado true;
	 * si no, a estado false y valor false.
	 * 
	 */
	public boolean regla16114() {
		try { 
			Boolean vv = null;
			String dTrozoTemporal_1 = "BIUFAR3";
			Boolean dTrozoTemporal_2 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_3 = Boolean.valueOf(false);
			// Same condition as regla16111, acting on BIUFAR3.
			if ((Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()) && (refMotor.obtenerPartidaString("DECFAL").equals(""))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_3});
				vv = Boolean.valueOf(false);
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("BIUFAR3", vv);
			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16114", Ex);
			return false;
		}
	}

	/**
	 * Ajusta el NIF introducido en NIF1A4
	 * 
	 */
	public boolean regla16115() {
		try { 
			Object vv = null;
			String vVariableNIF1A4Temp = refMotor.obtenerPartidaString("NIF1A4");

			// An empty NIF1A4 returns true before ajustaNIF is called. A null result below leaves
			// the field as it is.
			if(!(!refMotor.obtenerPartidaString("NIF1A4").equals(""))) 
				return true; 
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1A4Temp});

			boolean ret = true;
			if (vResultadoAjustaNIFTemp != null) 
				ret = refMotor.establecerPartida("NIF1A4", vResultadoAjustaNIFTemp);

			return ret;

		} catch (Exception Ex) {
			mostrarError("regla16115", Ex);
			return false;
		}
	}

	/**
	 * Si IMP1A4 es 0, NIF1A4 pasa a estado false y se vacía; si no, a estado true.
	 * 
	 */
	public boolean regla16120() {
		try { 
			String vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "IMP1A4";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NIF1A4";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				// Writing an empty string clears NIF1A4. An empty NIF1A4 is skipped by regla16115
				// and accepted by regla16109.
				vv = "";

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NIF1A4", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16120", Ex);
			return false;
		}
	}

	/**
	 * Con declaración no individual y casado, C01A7 pasa a estado true;
	 * si no, a estado false y valor 0.
	 * 
	 */
	public boolean regla16125() {
		try { 
			Double vv = null;
			String dTrozoTemporal_1 = "INDV";
			String dTrozoTemporal_2 = "CASADO";
			String dTrozoTemporal_3 = "C01A7";
			Boolean dTrozoTemporal_4 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_7 = Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_1));
			if (!dTrozoTemporal_7.booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)).booleanValue())
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_4});
			else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_5});
				// This rule writes a Double 0, while the NUM rules write an Integer 0.
				vv = Double.valueOf(0); 
			} boolean ret = true;
			if (vv != null)
				ret = refMotor.establecerPartida("C01A7", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16125", Ex);
			return false;
		}
	}

	/**
	 * Si C02A7 es 0, NUM1A7 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16210() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "C02A7";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1A7";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same fields, comparison and effect as regla16102.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1A7", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16210", Ex);
			return false;
		}
	}

	/**
	 * Si CASADO, REQA9 pasa a estado false y valor false; si no, a estado true.
	 * 
	 */
	public boolean regla16215() {
		try { 
			Boolean vv = null;
			String dTrozoTemporal_1 = "REQA9";
			Boolean dTrozoTemporal_2 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_3 = Boolean.valueOf(true);

			// The Boolean from valueOf is unboxed by the if. A CASADO other than "true" enables
			// REQA9 without changing its value.
			if (Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2});
				vv = Boolean.valueOf(false);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_3});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("REQA9", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16215", Ex);
			return false;
		}
	}

	/**
	 * Pide confirmación si VAL31A12 es mayor que 2000
	 * 
	 */
	public boolean regla16220() {

		try {
			Object retorno = null;
			String codigoconfirm = "100P275";
			String textoconfirm = "";

			// VAL31A12 must parse as a number or the rule fails. With "G" against 2000, a value of
			// 2000 goes through without confirmation and 2000.01 asks for 100P275.
			boolean condicion = ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VAL31A12")), Double.valueOf(2000), "G", 2)).booleanValue();


			if(condicion) {
				retorno =refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigoconfirm, textoconfirm});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla16220", Ex);
			return false;
		}
	}

}
