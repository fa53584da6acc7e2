/*
 * Validation checks for an income tax declaration that read string entries from a rules engine
 * (IMotor), parse them as numbers, compare them with limits and show coded messages through
 * dialogo. Each public validator returns false when one of its checks fails. Some read the engine
 * of the current declaration, obtained through FuncionesRenta.cualDeclaracion and irDeclaracion,
 * and others read the application-wide engine from Aplicacion.getMotorReglas.
 * estadosRegimenMinusvalidos shows no messages; it sets the states of entries PP0 to PP4 instead.
 * The private helpers take the result so far and can only turn it from true to false.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesI extends Validaciones{
	/**
	 * Constante utilizada para 10000.
	 */
	private static final int CTE1 = 10000;
	/**
	 * Constante utilizada para 24250.
	 */
	private static final int CTE2 = 24250;
	/**
	 * Valida las aportaciones a planes de pensiones del declarante o del conyuge.
	 * @return boolean
	 */
	public static boolean validaIPlPenGen2(){
		boolean valido = true;
		Declarantes declarantes = null;
		try {
			// If cualDeclaracion fails, the error is only logged and declarantes stays null.
			declarantes =FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		
		// 100R299
		String sufijo = "";
		// The suffix selects the declarant (RGEA0) or spouse (RGEA1) copy of each entry; for any
		// other declarant the unsuffixed entries are read.
		if (declarantes.equals(Declarantes.Declarante)){
			sufijo = "RGEA0";
		}else if (declarantes.equals(Declarantes.Conyuge)){
			sufijo = "RGEA1";
		}

		// parseDouble throws NumberFormatException on empty or non-numeric text, so these entries
		// must hold numbers.
		Double v01pp2d=Double.parseDouble(motor.obtenerPartidaString("V01PP2D"+sufijo));
		if (v01pp2d>CTE1){
			// Messages shown with kind 10 always invalidate, while those shown with kind 11
			// invalidate only when dialogo returns 4.
			dialogo ("100R299",10);
			valido = false;
		}
		
		Double v01pp2o=Double.parseDouble(motor.obtenerPartidaString("V01PP2O"+sufijo));
		Double v01pp3=Double.parseDouble(motor.obtenerPartidaString("V01PP3"+sufijo));
		// The rounded sum is compared with the age-based limit: 6000+3000+2000=11000 passes at age
		// 50 (limit 12500) but fails at age 49 (limit 10000).
		if(CalculosRenta.redondea((v01pp2d+v01pp2o+v01pp3),2) > getValorT()){
			// 100P207
			if (dialogo ("100P207",11)==4)
				valido = false;
		}
		
		return valido;
	}
	
	/**
	 * Valida los rendimientos atribuidos al otro conyuge.
	 * @return boolean
	 */
	public static boolean validaIOtroConyuge(){
		boolean valido = true;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		
		// These entries come from the application-wide engine, not from the current declaration's
		// engine.
		Double raoc = Double.parseDouble(motorReglas.obtenerPartidaString("RAOC"));
		Double raocp = Double.parseDouble(motorReglas.obtenerPartidaString("RAOCP"));
		Double total = CalculosRenta.redondea(raoc+raocp, 2);
		
		// Example: RAOC 1500 plus RAOCP 600 gives 2100, which is above 2000 and shows 100P051.
		if(total>2000){
			if(dialogo ("100P051",11)==4){
				valido = false;
			}
		}
		
		Boolean separado = Boolean.parseBoolean(motorReglas.obtenerPartidaString("SEPARADO"));
		Boolean viudo = Boolean.parseBoolean(motorReglas.obtenerPartidaString("VIUDO"));
		// parseBoolean yields true only for "true", ignoring case; any other text, or null, gives
		// false.
		Boolean ini = separado | viudo;
		if(ini && total>0){
			if(dialogo ("100P106",11)==4){
				valido = false;
			}
		}
		return valido;
	}
	
	/**
	 * Valida las aportaciones a patrimonios de discapacitados de la declaracion actual.
	 * @return boolean
	 */
	public static boolean validaIDiscapacitados(){
		boolean valido = true;
		Declarantes declarantes = null;
		try {
			declarantes =FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		//100P062
		Double pp2=Double.parseDouble(motor.obtenerPartidaString("PP2"));
		Double pp3=Double.parseDouble(motor.obtenerPartidaString("PP3"));
		Double pp4=Double.parseDouble(motor.obtenerPartidaString("PP4"));
		// 100P062 is shown when PP2+PP3+PP4 is positive and VNIF is empty.
		if(CalculosRenta.redondea((pp2+pp3+pp4),2) > 0 && motor.obtenerPartidaString("VNIF").equalsIgnoreCase("")){
			if (dialogo ("100P062",11)==4)
				valido = false;
		}
		
		//100P049
		if(declarantes ==Declarantes.Declarante){
			valido = erroresDiscapacitados(Aplicacion.getMotorReglas(),"DPGMIN_D",valido);
		}else if(declarantes ==Declarantes.Conyuge){
			Declarantes declarantes1 = null;
			try {
				// The declaration current at this point is kept so the finally block can select it
				// again after the check runs on another engine.
				declarantes1 =FuncionesRenta.cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			try {
				// The returned value is computed before finally reselects the earlier declaration;
				// if the check throws, the error is logged and the method returns the result of
				// the 100P062 check.
				return erroresDiscapacitados(FuncionesRenta.irDeclaracion(Declarantes.Conyuge),"DPGMIN_C",valido);
			}catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}finally{
				FuncionesRenta.irDeclaracion(declarantes1);
			}
		}else if(declarantes ==Declarantes.Hijo1){
			Declarantes declarantes1 = null;
			try {
				declarantes1 =FuncionesRenta.cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			try {
				// Same pattern as the spouse case, using the first child's engine and MINUS_H1.
				return erroresDiscapacitados(FuncionesRenta.irDeclaracion(Declarantes.Hijo1),"MINUS_H1",valido);
			}catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}finally{
				FuncionesRenta.irDeclaracion(declarantes1);
			}
			
		}else if(declarantes ==Declarantes.Hijo2){
			Declarantes declarantes1 = null;
			try {
				declarantes1 =FuncionesRenta.cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			try {
				// Same pattern, using the second child's engine and MINUS_H2.
				return erroresDiscapacitados(FuncionesRenta.irDeclaracion(Declarantes.Hijo2),"MINUS_H2",valido);
			}catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}finally{
				FuncionesRenta.irDeclaracion(declarantes1);
			}
		}
		
		// Reached in the Declarante case, after a logged failure in the other cases, or for any
		// declarant not listed.
		return valido;
	}
	
	/**
	 * Valida los patrimonios protegidos de discapacitados del indice indicado.
	 * @return boolean
	 */
	public static boolean validaIPatrimoniosDiscapacitados(String indice){
		boolean valido = true;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		String vnifProe0,vnifProe1;
		double exxcaProe0, aporc1pProe0, aporo1pProe0;
		double exxcaProe1, aporc1pProe1, aporo1pProe1;
		
		vnifProe0 = motorReglas.obtenerPartidaString("NIF_PDISPPROE0");
		vnifProe1 = motorReglas.obtenerPartidaString("NIF_PDISPPROE1");
		// 100R166 is shown when both NIFs are equal and not empty; two empty NIFs pass.
		if ((vnifProe0.equalsIgnoreCase(vnifProe1)) && ((!vnifProe0.equalsIgnoreCase(""))||(!vnifProe1.equalsIgnoreCase("")))){
			// 100R166
			dialogo("100R166",10);
			valido = false;
		}
		
		// The values of both indices are read, but only those of the selected index are checked.
		exxcaProe0 = Double.parseDouble(motorReglas.obtenerPartidaString("EXXCAAPPROE0"));
		aporc1pProe0 = Double.parseDouble(motorReglas.obtenerPartidaString("APORC1PPROE0"));
		aporo1pProe0 = Double.parseDouble(motorReglas.obtenerPartidaString("APORO1PPROE0"));
		exxcaProe1 = Double.parseDouble(motorReglas.obtenerPartidaString("EXXCAAPPROE1"));
		aporc1pProe1 = Double.parseDouble(motorReglas.obtenerPartidaString("APORC1PPROE1"));
		aporo1pProe1 = Double.parseDouble(motorReglas.obtenerPartidaString("APORO1PPROE1"));
		// Mostrar mensajes de error en el formulario relacionado con el indice tratado
		if (indice.equals("0"))
			valido=erroresPatrimoniosDiscapacitados(exxcaProe0, aporc1pProe0, aporo1pProe0, vnifProe0, valido);
		else
			valido=erroresPatrimoniosDiscapacitados(exxcaProe1, aporc1pProe1, aporo1pProe1, vnifProe1, valido);
		
		return valido;
	}
	
	/**
	 * Valida las pensiones compensatorias; siempre es valido.
	 * @return boolean
	 */
	public static boolean validaIPenCompensatorias(){
		// No checks are made; the result is always true.
		boolean valido=true;
		return valido;
	}
	
	
	/**
	 * Valida los importes de deportistas profesionales.
	 * @return boolean
	 */
	public static boolean validaIDepProf(String sufijo){
		boolean valido = true;

		IMotor motorReglas = Aplicacion.getMotorReglas();
		//	100P074
		Double depImp1=Double.parseDouble(motorReglas.obtenerPartidaString("DEP_IMP1"+sufijo));
		Double depImp3=Double.parseDouble(motorReglas.obtenerPartidaString("DEP_IMP3"+sufijo));
		// Example: 20000+5000=25000 is above 24250 and shows 100P074; the early return gives the
		// same value as the final one.
		if(CalculosRenta.redondea((depImp1+depImp3),2) > CTE2){
			if (dialogo ("100P074",11)==4){
				valido = false;
			}
			return valido;
		}	
		
		return valido;
	}
	
	/**
	 * Se encarga obtener el valor T segun la edad.
	 * @return Double
	 */
	
	public static Double getValorT (){
		Declarantes declarantes = null;
		try {
			// Failures are ignored here; declarantes then stays null and the age stays 0.
			declarantes =FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		Double valorT = 0.0;
		int edad = 0;
		String edadS = "";
		if (declarantes ==Declarantes.Declarante){
			edadS = motor.obtenerPartidaString("EDADD");
			// A missing or empty age counts as 0, so the lower limit applies.
			if (edadS==null || edadS.equalsIgnoreCase("")){
				edad = 0;
			}else{
				edad = Integer.parseInt(edadS);
			}
		}else if(declarantes==Declarantes.Conyuge){
			edadS = motor.obtenerPartidaString("EDADC");
			if (edadS==null || edadS.equalsIgnoreCase("")){
				edad = 0;
			}else{
				edad = Integer.parseInt(edadS);
			}
		}
			
		// Age 50 or more gives 12500; age 49 or less, an unknown age, or a declarant other than
		// Declarante or Conyuge gives 10000.
		if (edad > 49){
			valorT = 12500.0;
		}else{
			valorT = 10000.0;
		}
		return valorT;
	}
		
	/**
	 * Reads PP0 to PP4 from the current declaration, counting null or empty values as 0, then sets
	 * their states through estadosPP0 and estadosPP2; it always returns "true".
	 */
	public static String estadosRegimenMinusvalidos(){
		 // VaLidaRegPP
		Declarantes declarantes = null;
		try {
			declarantes =FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		
		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		double pp0 = 0, pp1= 0, pp2= 0, pp3= 0, pp4= 0;
		// The null and empty checks keep parseDouble from failing on unfilled entries.
		if(motor.obtenerPartidaString("PP0")!=null && !motor.obtenerPartidaString("PP0").equals(""))
			pp0=Double.parseDouble(motor.obtenerPartidaString("PP0"));
		if(motor.obtenerPartidaString("PP1")!=null && !motor.obtenerPartidaString("PP1").equals(""))
			pp1=Double.parseDouble(motor.obtenerPartidaString("PP1"));
		if(motor.obtenerPartidaString("PP2")!=null && !motor.obtenerPartidaString("PP2").equals(""))
			pp2=Double.parseDouble(motor.obtenerPartidaString("PP2"));
		if(motor.obtenerPartidaString("PP3")!=null && !motor.obtenerPartidaString("PP3").equals(""))
			pp3=Double.parseDouble(motor.obtenerPartidaString("PP3"));
		if(motor.obtenerPartidaString("PP4")!=null && !motor.obtenerPartidaString("PP4").equals(""))
			pp4=Double.parseDouble(motor.obtenerPartidaString("PP4"));

		// estadosPP2 runs second, so the states it sets override those set by estadosPP0 for the
		// same entries.
		estadosPP0(motor,pp0,pp1,pp2,pp3,pp4);
		estadosPP2(motor,pp0,pp1,pp2,pp3,pp4);
		
		return "true";
	}
	
	
	
	/*****************PRIVADOS*********************/
	
	/**
	 * se ejecuta en ValidaIDiscapacitados
	 * @return boolean
	 */
	private static boolean erroresDiscapacitados(IMotor motor,String clave,boolean valido){
		// Starts from the incoming result so that earlier failures are kept.
		boolean resultado = valido;
		//	100P049
		Double dpgminD=0.0,pp2d=0.0,pp3d=0.0,pp4d=0.0;

		pp2d=Double.parseDouble(motor.obtenerPartidaString("PP2"));
		pp3d=Double.parseDouble(motor.obtenerPartidaString("PP3"));
		pp4d=Double.parseDouble(motor.obtenerPartidaString("PP4"));
		// clave names the entry checked for this person; 100P049 is shown when it is empty and
		// PP2+PP4 is positive.
		if((motor.obtenerPartidaString(clave)).equalsIgnoreCase("") && CalculosRenta.redondea((pp2d+pp4d),2) > 0){
			if (dialogo ("100P049",11)==4)
				resultado = false;
		}
		
		if(CalculosRenta.redondea((pp2d+pp4d),2) > CTE2){
			//100R106
			if (dialogo ("100R106",11)==4){
				resultado = false;
			}
		}
		// PP3 is checked alone: 10000.5 shows 100P061, but exactly 10000 does not.
		if (pp3d>CTE1)
				// 100P061
				if (dialogo ("100P061",11)==4)
					resultado = false;
		return resultado;
	}
		
	/**
	 * se ejecuta en ValidaIPatrimoniosDiscapacitados
	 * @return boolean
	 */
	private static boolean erroresPatrimoniosDiscapacitados(
			double exxca,double aporc1,double aporo1,String nif, boolean valido){
		boolean resultado = valido;
		// 100R164 is shown when there is a positive amount but both aporc1 and aporo1 are zero.
		if (exxca>0 && aporc1==0 && aporo1==0){
			// 100R164
			dialogo("100R164",10);
			resultado = false;
		}

		// Example: an amount of 20000 shows 100R165, while 30000 passes.
		if (exxca>0 && exxca <=  CTE2){
			// 100R165
			dialogo("100R165",10);
			resultado = false;
		}
		
		// 100R175 is shown when aporc1 is positive and the NIF is empty.
		if (aporc1>0 && nif.equalsIgnoreCase("")){
			// 100R175
			if (dialogo("100R175",11)==4)
				resultado = false;
		}
		return resultado;
	}
	
	/**
	 * comprueba estados para PP0
	 */
	private static void estadosPP0(IMotor motor,double pp0,double pp1,double pp2,double pp3,double pp4){
		// A nonzero PP0 sets PP1 and PP3 to 254; otherwise they go back to 255 only when PP2 and
		// PP4 are also zero.
		if (pp0!=0){
			motor.establecerEstado("PP1",254);
			motor.establecerEstado("PP3",254);
		}else{
			if (pp2==0 && pp4==0){
				motor.establecerEstado("PP1",255);
				motor.establecerEstado("PP3",255);
			}
			// The two blocks together set PP0 and PP2 to 254 when PP1 or PP3 is nonzero, and to
			// 255 only when both are zero; with pp1=5 and pp3=0, the second block leaves the 254
			// in place.
			if (pp1!=0){
				motor.establecerEstado("PP0",254);
				motor.establecerEstado("PP2",254);
			}else{
				if (pp3==0){
					motor.establecerEstado("PP0",255);
					motor.establecerEstado("PP2",255);
				}
			}
			if (pp3!=0){
				motor.establecerEstado("PP0",254);
				motor.establecerEstado("PP2",254);
			}else{
				if (pp1==0){
					motor.establecerEstado("PP0",255);
					motor.establecerEstado("PP2",255);
				}
			}
		}
	}
	
	/**
	 * comprueba estados para PP2
	 */
	private static void estadosPP2(IMotor motor,double pp0,double pp1,double pp2,double pp3,double pp4){
		// Mirrors estadosPP0 with PP2 in place of PP0, so that PP1 and PP3 become 255 only when
		// PP0, PP2 and PP4 are all zero.
		if (pp2!=0){
			motor.establecerEstado("PP1",254);
			motor.establecerEstado("PP3",254);
		}else{
			if (pp0==0 && pp4==0){
				motor.establecerEstado("PP1",255);
				motor.establecerEstado("PP3",255);
			}
			if (pp1!=0){
				motor.establecerEstado("PP0",254);
				motor.establecerEstado("PP2",254);
			}else{
				if (pp3==0){
					motor.establecerEstado("PP0",255);
					motor.establecerEstado("PP2",255);
				}
			}
			if (pp3!=0){
				motor.establecerEstado("PP0",254);
				motor.establecerEstado("PP2",254);
			}else{
				if (pp1==0){
					motor.establecerEstado("PP0",255);
					motor.establecerEstado("PP2",255);
				}
			}
		}
	}
	

}
