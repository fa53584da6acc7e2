/*
 * Validation and clearing routines for tax-form sections, all static and all working on the rules
 * engine taken from Aplicacion or from the current declaration. Each validator reads entries as
 * strings, parses amounts, compares them, shows message codes through Validaciones.dialogo and
 * returns a boolean. When dialogo is called with 11 and returns 4, the method stops and reports
 * failure. The borrar methods return "true" or "false" as strings: they ask for confirmation when
 * amounts exist, clear the section's table and rerun its calculation with "true". The INMATRENTAS
 * validators save the table position first so they can move back to it on failure.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesF extends Validaciones
{

	/**
	 * Tolerance base: an amount may not exceed 0.50 plus CTESEGUNDA times the absolute reference
	 * amount; with a reference of 100 the limit is 0.50 + 40 = 40.50.
	 */
	private static final double CTEPRIMERA = 0.50;	
	private static final double CTESEGUNDA = 0.40;

	/**
	 * Returns the current declaration's text in upper case, with both accented O forms turned into
	 * a plain O.
	 */
	public static String dameTitularF1() {
		Declarantes decl = null;
		String aux = "";
		try {
			decl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) {
			AEATLogger.getLogger().fatal(e); 
		}
		aux = decl.toString().toUpperCase();
		aux = aux.replaceAll("Ó", "O");
		aux = aux.replaceAll("Ò", "O");
		return aux;
	}
	
	
	
	public static boolean validaF1InmAtRentas() {

		boolean valido = true;

		IMotor motor = Aplicacion.getMotorReglas();
		// Sets the shared table name that getTabla and moverse read in later steps.
		setTabla("INMATRENTAS");

		// Saved before any dialog so the record position can be restored when validation fails.
		long posicion = motor.getPosicion(getTabla());
		
		String sCL = motor.obtenerPartidaString("VARCL");
		String sRC = motor.obtenerPartidaString("VARRC");
		double sPC = Double.parseDouble(motor.obtenerPartidaString("VARPC"));
		String sNAT = motor.obtenerPartidaString("VARNAT");

		
		// VARCL, VARNAT and a nonzero VARPC are always required; VARRC is required only when VARCL
		// is "1" or "2".
		try {
			//Si falta alguno de los datos obligatorios mostraremos el mensaje 100R302
			if ("".equalsIgnoreCase(sCL) || "".equalsIgnoreCase(sNAT) || sPC == 0d ||
				(("1".equalsIgnoreCase(sCL) || "2".equalsIgnoreCase(sCL)) && "".equalsIgnoreCase(sRC))) {						
				valido = false;
				Validaciones.dialogo("100R302", 10);	
			}			 
		}
		catch (Exception e) { AEATLogger.getLogger().fatal(e); }
		
		
		// Validación de la referencia catastral
		sCL = motor.obtenerPartidaString("VARCL");
		// Re-read after the dialog, since the entries are fetched again from the engine.
		sRC = motor.obtenerPartidaString("VARRC");
		if (sCL.equalsIgnoreCase("1")) {
			// Only a non-empty reference with VARCL "1" goes through esCorrRefCat; an empty one
			// was already handled by 100R302.
			if (!FuncionesRenta.esCorrRefCat(sRC) && ! "".equals(sRC)) {
				valido = false;
				Validaciones.dialogo("100R346", 10);			
			}			
		}
		
		// dejar el motor en la posición original...
		if (!valido && motor.getPosicion(getTabla()) != posicion) {
			motor.move(getTabla(), posicion);
		}

		return valido;				
	}
	
	
	/***
	 * DlgAERentas: 
	 * Si el importe de REDMI supera en valor absoluto a 0,5 más el 40% del valor 
	 * absoluto de RNA, o ambos tienen signos opuestos, se mostrará el mensaje 100P037.
	 * Si hay importes y no se ha marcado VALDIR ni VALOBJ, se mostrará el mensaje 100R424.
	 */
	public static boolean validaDlgAERentas() {

		IMotor motor = Aplicacion.getMotorReglas();
		boolean valido = true;
				 
		double redmi = 0d;
				 
		// A missing or empty REDMI counts as 0, so only RNA can trigger the checks below; RNA is
		// read the same way.
		if (motor.obtenerPartidaString("REDMI") != null && !motor.obtenerPartidaString("REDMI").equals("")) {
			redmi = Double.parseDouble("" + motor.obtenerPartidaString("REDMI").toString());					 
		}

		double rna = 0d;
		if (motor.obtenerPartidaString("RNA") != null && !motor.obtenerPartidaString("RNA").equals("")) {
			rna = Double.parseDouble("" + motor.obtenerPartidaString("RNA").toString());					 
		}

		// Example: rna = -10 and redmi = 3 give a limit of 0.5 + 4 = 4.5, which 3 does not exceed,
		// but the opposite signs still show 100P037.
		if (
			(Math.abs(redmi) > CTEPRIMERA + CTESEGUNDA * Math.abs(rna)) || // diferencia mayor al 40% sobre RNA más 0,5
			(redmi > 0 && rna < 0) || (redmi < 0 && rna > 0)) {
			
			int res = Validaciones.dialogo("100P037", 11);
			// A response of 4 ends validation at once and skips the VALDIR/VALOBJ check; any other
			// response carries on.
			if (res == 4) {
				return false;	
			}      
		}
		
		int contador1 = 0;
		int contador2 = 0;
		
		// Boolean.parseBoolean treats only "true", in any letter case, as marked; empty or any
		// other text is false.
		boolean conglobada = Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("VALDIR"));
		boolean desglose = Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("VALOBJ"));
		
		// Fails only when some amount is nonzero and neither option is marked.
		if ((redmi != 0 || rna != 0) && !conglobada && !desglose) {

			valido = false;			
			Validaciones.dialogo("100R424", 10);
			
		}

		return valido;
	}
	
	
	public static boolean validaF1AtRentas() {

		boolean valido = true;

		IMotor motor = Aplicacion.getMotorReglas();
		setTabla("INMATRENTAS");

		long posicion = motor.getPosicion(getTabla());
		// The record count decides whether amounts without rows, or rows without amounts, are
		// reported.
		long nrec = motor.recordCount(getTabla());
		
		Double adquisicion   = Double.parseDouble(motor.obtenerPartidaString("IMP1"));
		Double transmision   = Double.parseDouble(motor.obtenerPartidaString("IMP2"));
		int contador = 0;
		
		// Amounts with no rows in the table fail at once with 100R302, returning before moverse.
		if (nrec == 0 && (adquisicion != 0 || transmision != 0)) {
			contador = 0;
			Validaciones.dialogo("100R302", 10);
			return false;
		}
		
		// Example: adquisicion 1000 and transmision 500 give a limit of 0.5 + 400 = 400.5; 500
		// exceeds it, so 100P270 is shown.
		if ( (Math.abs(transmision) > CTEPRIMERA + CTESEGUNDA * Math.abs(adquisicion)) ||
				(adquisicion > 0 && transmision < 0) || (adquisicion < 0 && transmision > 0) ) {
		 		
			 // con una diferencia mayor al 40% sobre la adquisición más 0,5, o signos opuestos
	 
			 contador = Validaciones.dialogo("100P270", 11);
			 if (contador == 4) {
				 return false;	
			 }
		}
		 
		// Rows exist but both amounts are zero, so the user is asked through 100P271.
		if (adquisicion == 0 && transmision == 0 && nrec > 0) {
			contador = Validaciones.dialogo("100P271", 11);
			if (contador == 4) {
				 return false;
			} 
		}
		
		moverse(valido, posicion, motor);
		
		return valido;				

	}

	/**
	 * Si no es válido, se mueve el motor a la misma posicion que al entrar.
	 */
	private static void moverse(boolean valido, long posicion, IMotor motor) {
		// Moves back only when validation failed and the current position differs from the saved
		// one.
		if (!valido && motor.getPosicion(getTabla()) != posicion) {
			motor.move(getTabla(), posicion);
		}
	}


	public static String borrarF2() { 

		Declarantes decl = null;
		try {
			decl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) {
			AEATLogger.getLogger().fatal(e); 
		}		

		/* Recoger el motor correspondiente */
		IMotor motor = FuncionesRenta.irDeclaracion(decl);
		
		// Set only when at least one of the F2 amounts is nonzero, and that alone decides whether
		// confirmation is asked.
		boolean bExisteAlgunDato = false; // indica si hay datos en alguna casilla
		int contador = 0;
		
		double ea = 0;
		double eb = 0;
		double ec = 0;
		double ed = 0;
		double ee = 0;
		double eg = 0;
		
		// Borramos los datos si no hay F2EN.
		String f2en = motor.obtenerPartidaString("F2EN");
		String f2Pimp = motor.obtenerPartidaString("F2PIMP");
		// The values held before the current rule let the method tell that a field has just been
		// emptied.
		String f2en_ant = motor.obtenerPartidaAnteriorDuranteReglaString("F2EN");
		String f2Pimp_ant = motor.obtenerPartidaAnteriorDuranteReglaString("F2PIMP");
		// Clearing happens when both fields are empty, or when either field was emptied while it
		// previously held a value.
		if((f2en.equals("") && f2Pimp.equals("")) ||
		   (f2en.equals("") && !f2en_ant.equals("")) ||
		   (f2Pimp.equals("") && !f2Pimp_ant.equals(""))){
	
			ea = Double.parseDouble(motor.obtenerPartidaString("F2EA"));
			eb = Double.parseDouble(motor.obtenerPartidaString("F2EB"));
			ec = Double.parseDouble(motor.obtenerPartidaString("F2EC"));
			ed = Double.parseDouble(motor.obtenerPartidaString("F2ED"));
			ee = Double.parseDouble(motor.obtenerPartidaString("F2EE"));
			eg = Double.parseDouble(motor.obtenerPartidaString("F2EG"));
			
			if (ea != 0 || eb != 0 || ec != 0 || ed != 0 || ee != 0 || eg != 0) {
				bExisteAlgunDato = true;  
			}
			if (bExisteAlgunDato) {
				// A response of 4 keeps the data and returns "false" before anything is cleared.
				contador = Validaciones.dialogo("100P293", 11);
				if (contador == 4) {
					return "false";				 
				}
			}
			
			///Vaciamos la tabla
			Validaciones.borrarBorrandoEnConjunta (decl, "INDICE_F2", "FRETRFISCAL"+ "/" + "DATO");
			
			// Recalculates F2 after the table has been emptied.
			CalculosF2.calculosF2("true");
		}
		return "true";
	}

	public static String borrarF3() { 
		Declarantes decl = null;
		// An exception here is discarded, and decl stays null when passed to irDeclaracion.
		try { decl = FuncionesRenta.cualDeclaracion();} catch (Exception e) {} 
		IMotor motor = FuncionesRenta.irDeclaracion(decl);
		boolean bExisteAlgunDato = false;
		double ea;
		ea=0;

		//Borramos los datos si no hay F3ED y F3CLA.
		String f3ED = motor.obtenerPartidaString("F3ED");
		String f3Cla = motor.obtenerPartidaString("F3CLA");
		String f3ED_ant = motor.obtenerPartidaAnteriorDuranteReglaString("F3ED");
		String f3Cla_ant = motor.obtenerPartidaAnteriorDuranteReglaString("F3CLA");
		// Same trigger as borrarF2, using F3ED and F3CLA; only F3EA decides whether confirmation
		// is asked.
		if((f3ED.equals("") && f3Cla.equals("")) ||
		   (f3ED.equals("") && !f3ED_ant.equals("")) ||
		   (f3Cla.equals("") && !f3Cla_ant.equals(""))){

			ea = Double.parseDouble(motor.obtenerPartidaString("F3EA"));	
			if (ea != 0)  bExisteAlgunDato = true;  
			if (bExisteAlgunDato) {
				int contador = Validaciones.dialogo("100P293", 11);
				if (contador == 4) {
					return "false";
				}
			}
			// Clears the F3 table before recalculating, in the same order as F2.
			Validaciones.borrarBorrandoEnConjunta (decl, "INDICE_F3","FRETRFISINT"+ "/" + "DATO");	
			CalculosF3.calculosF3("true");
		}
		return "true";
	}

	
	public static String borrarF4() { 
		Declarantes decl = null;
		try { decl = FuncionesRenta.cualDeclaracion();} catch (Exception e) {} 
		IMotor motor = FuncionesRenta.irDeclaracion(decl);
		boolean bExisteAlgunDato = false;
		double t265t;
		t265t=0;

		//Borramos los datos si no hay F4PC y F4PL.
		String f4PC = motor.obtenerPartidaString("F4PC");
		String f4PL = motor.obtenerPartidaString("F4PL");
		String f4PC_ant = motor.obtenerPartidaAnteriorDuranteReglaString("F4PC");
		String f4PL_ant = motor.obtenerPartidaAnteriorDuranteReglaString("F4PL");
		// Same emptied-field trigger, using F4PC and F4PL.
		if((f4PC.equals("") && f4PL.equals("")) ||
		   (f4PC.equals("") && !f4PC_ant.equals("")) ||
		   (f4PL.equals("") && !f4PL_ant.equals(""))){

			t265t = Double.parseDouble(motor.obtenerPartidaString("T265"));	
			if (t265t != 0)  bExisteAlgunDato = true;  
			if (bExisteAlgunDato) {			
				int contador = Validaciones.dialogo("100P326", 11);
				if (contador == 4) {
					return "false";
				}
			}
	
			// Unlike F2, F3 and F5, no table is cleared here; after confirmation, only CalculosF4
			// is rerun.
			CalculosF4.calculosF4("true");
		}
		
		return "true";
	}
	
	
	/**
	 * Has no emptied-field condition: every call asks about F5EA if it is nonzero, then clears and
	 * recalculates.
	 */
	public static String borrarF5() { 
		Declarantes decl = null;
		try { decl = FuncionesRenta.cualDeclaracion();} catch (Exception e) {} 
		
		IMotor motor = FuncionesRenta.irDeclaracion(decl);
		
		boolean bExisteAlgunDato = false;
		double ea;
		ea=0;

		ea = Double.parseDouble(motor.obtenerPartidaString("F5EA"));

		if (ea != 0)  bExisteAlgunDato = true;  
		if (bExisteAlgunDato) {
			int contador = Validaciones.dialogo("100P327", 11);
			if (contador == 4) {
				return "false";				 
			}
		}

		Validaciones.borrarBorrandoEnConjunta (decl, "INDICE_F5","FREPARFISCAL"+ "/" + "DATO");
		
		CalculosF5.calculosF5("true");
		
		return "true";
	}
	
	
	/***
	 * Si la casilla 18 contiene un importe, la casilla 7 debe estar rellena. 
	 * Si la casilla 7 contiene importe, debe ser menor que el dato de la casilla 18.
	 */
	public static boolean validaF1F1EO() {
		boolean valido = true;
		IMotor motor = Aplicacion.getMotorReglas();
		
		Double casilla7   = Double.parseDouble(motor.obtenerPartidaString("RETEAE"));
		Double casilla18   = Double.parseDouble(motor.obtenerPartidaString("RETEAD"));
		
		// Example: RETEAE 500 and RETEAD 500 show 100R160, because casilla 7 must be strictly
		// smaller than casilla 18.
		if (casilla7 >= casilla18 && casilla7> 0){ //100R160
			valido= false;
			Validaciones.dialogo("100R160", 10);
		}
		// The two conditions exclude each other, so at most one message is shown per call.
		if (casilla7 == 0 && casilla18 > 0){ //100R159
			valido= false;
			Validaciones.dialogo("100R159", 10);
		}

		return valido;
	}
	
	public static boolean validaCesionImagen() {
		boolean valido = true;
		IMotor motor = Aplicacion.getMotorReglas();
		
		Double casilla22   = Double.parseDouble(motor.obtenerPartidaString("F4VAL1"));
		Double casilla23   = Double.parseDouble(motor.obtenerPartidaString("F4VAL2"));
		Double casilla24   = Double.parseDouble(motor.obtenerPartidaString("F4VAL3"));
		
		// The two checks are independent; if F4VAL2 and F4VAL3 both exceed F4VAL1, both messages
		// appear and the result is false.
		if (casilla23 > casilla22){ //100R043
			Validaciones.dialogo("100R043", 10);
			valido = false;
		}
		if (casilla24 > casilla22){ //100R044
			Validaciones.dialogo("100R044", 10);
			valido = false;
		}

		return valido;
	}
		
}
