/*
 * Checks the ascendant fields read from the shared rule engine, shows one error dialog for the
 * first rule that fails and returns false in that case. Field consistency is checked first, then
 * age against the minimum percentage, then the link code for single or individual filers.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesAscendientes extends Validaciones {
	private static final int EDAD = 65;
	
	public static boolean validaAscendientes() {
		boolean valido = true;
	
		IMotor motorReglas = Aplicacion.getMotorReglas();
		String dniAsd = motorReglas.obtenerPartidaString("DNIASDLG");
		String anoAsd = motorReglas.obtenerPartidaString("ANOASDLG");
		String apenAsd = motorReglas.obtenerPartidaString("APENASDLG");
		String ape1Asc = motorReglas.obtenerPartidaString("APE1ASCDLG");
		String pctMinAsd = motorReglas.obtenerPartidaString("PCTMINASDLG");
		String vinAsd = motorReglas.obtenerPartidaString("VINASDLG");
		int edadA = Integer.parseInt(motorReglas.obtenerPartidaString("EDADA"));
		
		boolean alMenosUnDatoFamiliar, apellidosPresentes;
		
		// hay DNI pero faltan los apellidos
		alMenosUnDatoFamiliar = !dniAsd.equalsIgnoreCase("") && apenAsd.equals(""); 
		
		// los apellidos y el resto de datos deben estar todos presentes o todos vacios
		apellidosPresentes = apenAsd.equals("")^anoAsd.equals("");
		// Each XOR is true when exactly one of the pair is empty, so a surname set with the year
		// empty (or the reverse) flags a mismatch.
		apellidosPresentes |= apenAsd.equals("")^ape1Asc.equals("");
		apellidosPresentes |= apenAsd.equals("")^vinAsd.equals("");
		
		if (alMenosUnDatoFamiliar || apellidosPresentes) {		
			dialogo("100R002", 10);
			valido = false;	
		} else {
			// Ages 1 to 64 require a percentage, and an age of zero skips this rule.
			if (edadA>0 && edadA<EDAD  && pctMinAsd.equals("")) {
							dialogo("100R005", 10);
							valido = false;							
			} else if (motorReglas.obtenerPartidaString("CASADO").equalsIgnoreCase("false") ||
				motorReglas.obtenerPartidaString("INDV").equalsIgnoreCase("true")) {
					if (vinAsd.equalsIgnoreCase("C")) {
							dialogo("100R082", 10);
							// The rejected value is cleared in the engine, not only reported.
							motorReglas.partidaModificada("VINASDLG", "");
							valido = false;
					}	
			}		
		}	
		return valido;
	}
}
