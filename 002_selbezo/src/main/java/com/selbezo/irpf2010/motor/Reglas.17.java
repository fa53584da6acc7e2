package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each reglaNNNNN method reads fields by code through refMotor and returns true when it has
 * nothing to report. On any exception it reports through mostrarError under its own name and
 * returns false, so a field that Double.valueOf cannot parse, such as an empty one, makes a
 * numeric rule fail instead of being treated as zero.
 */
public class Reglas implements IReglas {

	/**
	 * Both references must be set before any rule runs. While they are null, every rule ends in a
	 * NullPointerException and returns false.
	 */
	private IMotor refMotor = null;
	private IValidador refProcesadorReglas = null;

        /**
         * T103 and T104 are kept as opposites. Boolean.valueOf is true only for "true" in any
         * case, so an empty T104 makes T103 true.
         */
        public boolean regla14160() {
		try {
			// This comes from a primitive negation and is never null, so the null check below
			// always passes.
			Boolean auxInv_0;
auxInv_0 = !Boolean.valueOf(refMotor.obtenerPartidaString("T104"));
			boolean auxModif_0 = true;
if(auxInv_0 != null)
	auxModif_0 = refMotor.establecerPartida("T103" , auxInv_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla14160", e);
			return false;
		}
	}
	
	/**
	 * The value passed to setst is the negation of the current T103 value. Any text other than
	 * "true" passes true.
	 */
	public boolean regla14161() {
		try {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"T103", (Boolean.valueOf(refMotor.obtenerPartidaString("T103"))?false:true)});
			return true;
		} catch (Exception e) {
			mostrarError("regla14161", e);
			return false;
		}
	}
	
	public boolean regla14162() {
		try {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"T104", (Boolean.valueOf(refMotor.obtenerPartidaString("T104"))?false:true)});
			return true;
		} catch (Exception e) {
			mostrarError("regla14162", e);
			return false;
		}
	}
	
	/**
	 * This mirrors regla14160. Running 14160 and then 14170 leaves T104 equal to its starting
	 * value and T103 equal to its opposite.
	 */
	public boolean regla14170() {
		try {
			Boolean auxInv_0;
auxInv_0 = !Boolean.valueOf(refMotor.obtenerPartidaString("T103"));
			boolean auxModif_0 = true;
if(auxInv_0 != null)
	auxModif_0 = refMotor.establecerPartida("T104" , auxInv_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla14170", e);
			return false;
		}
	}
	
	public boolean regla14200() {
		try {
			Boolean auxCond_0;
			// The || chain short-circuits at the first true term. Later numeric fields are then
			// not parsed, so an empty one cannot throw. CBMCOM ends up true if any term holds.
			auxCond_0 = (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T761")), 0.0, "!", 2) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T762")), 0.0, "!", 2) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RESCOMP")), 0.0, "!", 2) || Boolean.valueOf(refMotor.obtenerPartidaString("Z8")) || Boolean.valueOf(refMotor.obtenerPartidaString("Z9")) || Boolean.valueOf(refMotor.obtenerPartidaString("Z10")) || Boolean.valueOf(refMotor.obtenerPartidaString("Z11"));
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("CBMCOM" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla14200", e);
			return false;
		}
	}
	
	public boolean regla15000() {
		try {
			// This condition is never true, so the calculation call always runs.
			if(1 == 0)
				return true;
			// The String result is read with Boolean.valueOf, so a null or any text other than
			// "true" fails the rule.
			return Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion ("calculoRenta0", new Object[]{"CalculosAnxA1", "cuotasCeutaMel"}));
		} catch (Exception e) {
			mostrarError("regla15000", e);
			return false;
		}
	}
	
	public boolean regla15100() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("VFA1").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE1", true});
			return true;
		} catch (Exception e) {
			mostrarError("regla15100", e);
			return false;
		}
	}
	
	public boolean regla15101() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("VFA2").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE2", true});
			return true;
		} catch (Exception e) {
			mostrarError("regla15101", e);
			return false;
		}
	}
	
	/**
	 * Asks for confirmation only when VFA1 is empty and either BASE1 passes the "G" test against
	 * 0.0 or FINAJENA1 is true. If VFA1 is filled, BASE1 is never parsed.
	 */
	public boolean regla15102() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((refMotor.obtenerPartidaString("VFA1").equals("")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), 0.0, "G", 2) || Boolean.valueOf(refMotor.obtenerPartidaString("FINAJENA1"))));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P291", "VFA1"});
		} catch (Exception e) {
			mostrarError("regla15102", e);
			return false;
		}
	}
	
	public boolean regla15103() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((refMotor.obtenerPartidaString("VFA2").equals("")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 0.0, "G", 2) || Boolean.valueOf(refMotor.obtenerPartidaString("FINAJENA2"))));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P291", "VFA2"});
		} catch (Exception e) {
			mostrarError("regla15103", e);
			return false;
		}
	}
	
	/**
	 * When VFA1 is empty, BASE1 and FINAJENA1 get setst false and are emptied. Writing stops at
	 * the first field that fails, and the rule returns false.
	 */
	public boolean regla15104() {
		try {
			Boolean auxCond_0;
auxCond_0 = !refMotor.obtenerPartidaString("VFA1").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE1;FINAJENA1", false});
			String auxModif_1 = "";
			boolean auxModif_0 = true;
if(auxModif_1 != null)
for(String campo: "BASE1;FINAJENA1".split(";")) {
		auxModif_0 = auxModif_0 && refMotor.establecerPartida(campo, auxModif_1);
		if (!auxModif_0) {
			break;
		}
	}
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15104", e);
			return false;
		}
	}
	
	public boolean regla15105() {
		try {
			Boolean auxCond_0;
auxCond_0 = !refMotor.obtenerPartidaString("VFA2").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE2;FINAJENA2", false});
			String auxModif_1 = "";
			boolean auxModif_0 = true;
if(auxModif_1 != null)
for(String campo: "BASE2;FINAJENA2".split(";")) {
		auxModif_0 = auxModif_0 && refMotor.establecerPartida(campo, auxModif_1);
		if (!auxModif_0) {
			break;
		}
	}
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15105", e);
			return false;
		}
	}
	
	/**
	 * Raises 100R306 when VFA1 is filled and ComparaFechas against "01012011" returns something
	 * other than 1. An empty VFA1 never reaches ComparaFechas.
	 */
	public boolean regla15106() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("VFA1").equals("")) && !(Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"01012011", refMotor.obtenerPartidaString("VFA1")}), 1.0, "=", 2));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"100R306", "E", "VFA1"});
		} catch (Exception e) {
			mostrarError("regla15106", e);
			return false;
		}
	}
	
	public boolean regla15107() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("VFA2").equals("")) && !(Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"01012011", refMotor.obtenerPartidaString("VFA2")}), 1.0, "=", 2));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"100R306", "E", "VFA2"});
		} catch (Exception e) {
			mostrarError("regla15107", e);
			return false;
		}
	}
	
	/**
	 * Unlike regla15106, this has no empty check, so an empty VFA1 is passed to ComparaFechas as
	 * it is.
	 */
	public boolean regla15108() {
		try {
			Boolean auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"20012006", refMotor.obtenerPartidaString("VFA1")}), 1.0, "=", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA1", false});
				// Boolean.valueOf("") is false. FINAJENA1 is written false only on this branch;
				// the true branch changes only setst.
				auxCond_0 = Boolean.valueOf("");
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("FINAJENA1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15108", e);
			return false;
		}
	}
	
	public boolean regla15109() {
		try {
			Boolean auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"20012006", refMotor.obtenerPartidaString("VFA2")}), 1.0, "=", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA2", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA2", false});
				auxCond_0 = Boolean.valueOf("");
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("FINAJENA2" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15109", e);
			return false;
		}
	}
	
	public boolean regla15112() {
		try {
			Boolean auxCond_0;
// Fails with 100R277 when TPC1 passes the "G" test against 100.0. regla15129 can reset TPC1 to
// 0.0, which always passes this check.
auxCond_0 = !(Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TPC1")), 100.0, "G", 2);
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"100R277", "E", "TPC1"});
		} catch (Exception e) {
			mostrarError("regla15112", e);
			return false;
		}
	}
	
	public boolean regla15113() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			String auxModif_2_0;
			// ajustaNIF runs before the empty check below, so it is also called for an empty NIF1.
			auxModif_2_0 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1")});
			// The type check uses the adjusted value, while esNIFBueno receives the raw NIF1. Keep
			// that split in mind if either argument changes.
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("NIF1").equals("")) && ((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameTipoNif", new Object[]{auxModif_2_0}), 1.0, "L", 2) || !(Boolean)refProcesadorReglas.ejecutarFuncion ("esNIFBueno", new Object[]{refMotor.obtenerPartidaString("NIF1")})));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"WIN004", "E", "NIF1"});
		} catch (Exception e) {
			mostrarError("regla15113", e);
			return false;
		}
	}
	
	/**
	 * Stores the adjusted NIF back into NIF1. An empty NIF1 is skipped. A null from ajustaNIF
	 * leaves the field as it was and still returns true.
	 */
	public boolean regla15114() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("NIF1").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			String auxModif_1 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1")});
			boolean auxModif_0 = true;
if(auxModif_1 != null)
	auxModif_0 = refMotor.establecerPartida("NIF1" , auxModif_1);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15114", e);
			return false;
		}
	}
	
	public boolean regla15115() {
		try {
			Boolean auxCond_0 = null;
			Boolean auxModif_1_1;
			// MURC1 is enabled only when dameComunidadDecActual returns "13" and the year of VFA1
			// or VFA2 passes both the "G" 1997.0 and "L" 2001.0 tests. A null community code
			// throws, and the rule returns false.
			auxModif_1_1 = ((((String)refProcesadorReglas.ejecutarFuncion ("dameComunidadDecActual", new Object[]{})).equals("13")) && (((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA1")}), 1997.0, "G", 2) && (Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA1")}), 2001.0, "L", 2)) || ((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA2")}), 1997.0, "G", 2) && (Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA2")}), 2001.0, "L", 2))));
if(auxModif_1_1)
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"MURC1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"MURC1", false});
				// Writes false (Boolean.valueOf("")) into MURC1 whenever it is disabled.
				auxCond_0 = Boolean.valueOf("");
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("MURC1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15115", e);
			return false;
		}
	}
	
	public boolean regla15126() {
		try {
			String auxCond_0 = null;
// Sums BASE1 and BASE2 at 2 decimals. For example, 0.004 + 0.004 may round to 0.00 and disable
// VNI1, which is then emptied.
if((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"VNI1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"VNI1", false});
				auxCond_0 = "";
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("VNI1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15126", e);
			return false;
		}
	}
	
	/**
	 * regla15128 uses the same condition and differs only in the field it passes, BASE2. Change
	 * both together.
	 */
	public boolean regla15127() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = (((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "=", 2)) && ((!refMotor.obtenerPartidaString("VNI1").equals("")) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TPC1")), 0.0, "G", 2)) && ((!refMotor.obtenerPartidaString("VFA1").equals("")) || !refMotor.obtenerPartidaString("VFA2").equals("")));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P330", "BASE1"});
		} catch (Exception e) {
			mostrarError("regla15127", e);
			return false;
		}
	}
	
	public boolean regla15128() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = (((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "=", 2)) && ((!refMotor.obtenerPartidaString("VNI1").equals("")) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TPC1")), 0.0, "G", 2)) && ((!refMotor.obtenerPartidaString("VFA1").equals("")) || !refMotor.obtenerPartidaString("VFA2").equals("")));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P330", "BASE2"});
		} catch (Exception e) {
			mostrarError("regla15128", e);
			return false;
		}
	}
	
	public boolean regla15129() {
		try {
			Double auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"TPC1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"TPC1", false});
				// Resets TPC1 to 0.0 whenever the BASE1 + BASE2 total fails the "G" test.
				auxCond_0 = 0.0;
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("TPC1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15129", e);
			return false;
		}
	}
	
	/**
	 * NIF1IMPAL is disabled and emptied unless IMP1IMPAL passes the "G" test against 0.0.
	 * regla15160 does the same for the second pair.
	 */
	public boolean regla15150() {
		try {
			String auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IMP1IMPAL")), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF1IMPAL", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF1IMPAL", false});
				auxCond_0 = "";
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("NIF1IMPAL" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15150", e);
			return false;
		}
	}
	
	public boolean regla15160() {
		try {
			String auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IMP2IMPAL")), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF2IMPAL", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF2IMPAL", false});
				auxCond_0 = "";
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("NIF2IMPAL" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15160", e);
			return false;
		}
	}
	
	/**
	 * This mirrors regla15113 for NIF1IMPAL: the adjusted value is used for the type check and the
	 * raw value for esNIFBueno.
	 */
	public boolean regla15600() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			String auxModif_2_0;
			auxModif_2_0 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1IMPAL")});
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("NIF1IMPAL").equals("")) && ((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameTipoNif", new Object[]{auxModif_2_0}), 1.0, "L", 2) || !(Boolean)refProcesadorReglas.ejecutarFuncion ("esNIFBueno", new Object[]{refMotor.obtenerPartidaString("NIF1IMPAL")})));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"WIN004", "E", "NIF1IMPAL"});
		} catch (Exception e) {
			mostrarError("regla15600", e);
			return false;
		}
	}
	
	/**
	 * This mirrors regla15114. An empty NIF1IMPAL is left as it is.
	 */
	public boolean regla15601() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("NIF1IMPAL").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			String auxModif_1 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1IMPAL")});
			boolean auxModif_0 = true;
if(auxModif_1 != null)
	auxModif_0 = refMotor.establecerPartida("NIF1IMPAL" , auxModif_1);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15601", e);
			return false;
		}
	}
	
}
