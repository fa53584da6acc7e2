package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesDescendientesSinRentas
        extends Validaciones {

    private static final int CTEPRIMERA = 18;
    private static final int CTESEGUNDA = 25;
    // Variable que contiene la fecha de nacimiento del descendiente
    private static String fnacdlg;
    // Variable que contiene la fecha de adopción del descendiente
    private static String fadopdlg;
    // Variable que contiene la fecha de acogimiento del descendiente
    private static String facohdlg;    
    // Variable que contiene la fecha de fallecimiento del descendiente
    private static String falldlg;    
    // Variable que contiene la fecha de defunción del declarante
    private static String decfal;     
    // Variable que contiene la reducción a aplicar
    private static String otrsdlg;        
    // Variable que contiene el documento identificativo del descendiente
    private static String nifdlg;
    // Variable que contiene el nombre del descendiente
    private static String nomdlg;
    // Variable que contiene el vinculo con el descendiente
    private static String vincudlg;
    // Variable que contiene el primer apellido del descendiente
    private static String ape1dlg;
    // Variable que contiene el minusvalia del descendiente
    private static String minusdlg;   
    // Variables para la comprobacion de la edad de los hijos 
    private static int edadh;
    // Variable que contiene el estado civil del declarante    
    private static boolean soltero;
    // Variable que contiene el estado civil del declarante
    private static boolean viudo;
    // Variable que contiene el estado civil del declarante
    private static boolean casado;
    // Variable que contiene el estado civil del declarante
    private static boolean separado;
    // Variable que contiene el valor de la partida CONFAL
    private static boolean confal;
    // Variable que contiene si es una declaracion individual
    private static boolean indv;    
    
    public static boolean validaSinRentas() {    	
    	boolean valido = true;
        IMotor motorReglas = Aplicacion.getMotorReglas();
		fnacdlg = motorReglas.obtenerPartidaString("FNACDLG");
		fadopdlg = motorReglas.obtenerPartidaString("FADOPDLG");
		facohdlg = motorReglas.obtenerPartidaString("FACOHDLG");		
		falldlg = motorReglas.obtenerPartidaString("FALLDLG");	
		decfal = motorReglas.obtenerPartidaString("DECFAL");
		otrsdlg = motorReglas.obtenerPartidaString("OTRSDLG");
		nifdlg = motorReglas.obtenerPartidaString("NIFDLG");
		nomdlg = motorReglas.obtenerPartidaString("NOMDLG");
		vincudlg = motorReglas.obtenerPartidaString("VINCUDLG");
		ape1dlg = motorReglas.obtenerPartidaString("APE1DLG");
		minusdlg = motorReglas.obtenerPartidaString("MINUSDLG");
		// Extraemos los valores correspodientes a las vaiables del motor de reglas
    	edadh = Integer.parseInt(motorReglas.obtenerPartidaString("EDADH"));			
    	soltero = motorReglas.obtenerPartidaString("SOLTERO").equalsIgnoreCase("true");
    	viudo = motorReglas.obtenerPartidaString("VIUDO").equalsIgnoreCase("true");
    	casado = motorReglas.obtenerPartidaString("CASADO").equalsIgnoreCase("true");
    	separado = motorReglas.obtenerPartidaString("SEPARADO").equalsIgnoreCase("true");
    	confal = motorReglas.obtenerPartidaString("CONFAL").equalsIgnoreCase("true");	
    	indv = motorReglas.obtenerPartidaString("INDV").equalsIgnoreCase("true");
        
    	// Exclusive date checks: only the first failing condition is reported.
    	if (!fadopdlg.equalsIgnoreCase("") && FuncionesRenta.comparaFechas(fadopdlg, fnacdlg) != 1) {
			//La fecha de adopción debe ser posterior a la de nacimiento
			valido = false;
	        dialogo("100R003", 10);
		} else if (!falldlg.equalsIgnoreCase("") && FuncionesRenta.comparaFechas(fadopdlg, falldlg) == 1) {
			//100R155. Fecha de adopción anterior a fecha de fallecimiento.
			dialogo("100R155", 10);
			valido = false;
		} else if (!facohdlg.equalsIgnoreCase("") && FuncionesRenta.comparaFechas(facohdlg, fnacdlg) != 1) {
			//La fecha de acogimiento debe ser posterior a la de nacimiento
			valido = false;
	        dialogo("WIN005", 10);
	        motorReglas.partidaModificada("FACOHDLG", "");
		} else if (!facohdlg.equalsIgnoreCase("") && !fadopdlg.equalsIgnoreCase("")
				&& FuncionesRenta.comparaFechas(facohdlg, fadopdlg) != -1) {
			//100R325. Fecha de acogimiento posterior a fecha de adopción			
	  		dialogo("100R325", 10);
        	valido = false;
		}
	  	// Realizamos validaciones
		return verificacion(
				errorR123(
						errorR040(
								errorR145(
										errorR144(
												errorR006(
														errorR002(
																errorR015(
																		errorR014(motorReglas, 
																				errorR013(motorReglas, 
																						errorR156(motorReglas, 
																								errorR201(motorReglas, 
																										errorR178(motorReglas, valido)
																								)
																						)
																				)
																		)
																)
														) 
												)
										)
								)
						)
				)   			
		);			    			
    }           
    
    // 100R178. Compatibilidad del estado civil y el vínculo del descendiente 
	private static boolean errorR178(IMotor motor, boolean valido) {
		boolean valido1 = valido;
        if ( (soltero || viudo || separado)) {
        	if (vincudlg.equalsIgnoreCase("A") || vincudlg.equalsIgnoreCase("C")|| vincudlg.equalsIgnoreCase("E")) {
				//Si su estado civil es soltero/a, viudo/a o separado/a no puede existir vínculo
	        	// de ex-cónyuge/cónyuge/cónyuge ascendiente.     
		        dialogo("100R178", 10);
                motor.partidaModificada("VINCUDLG", "");
		        valido1 = false;
			}			
        } 
		return valido1;
	}
    // 100R201. Documento obligatorio en caso de cónyuge/cónyuge ascendiente y declaración individual
	private static boolean errorR201(IMotor motor, boolean valido) {
		boolean valido1 = valido;
        if (indv) {
        	if ((vincudlg.equalsIgnoreCase("C") || vincudlg.equalsIgnoreCase("E") )) {
				//En declaración individual no se admite vínculo de cónyuge/cónyuge ascendiente
    			dialogo("100R201", 10);
    			motor.partidaModificada("VINCUDLG", "");
    			valido1 = false;
			}			
        }
		return valido1;
	}
	//	100R156. Compatibilidad entre vínculos con el contribuyente y reducción a aplicar.
	private static boolean errorR156(IMotor motor, boolean valido) {
		boolean valido1 = valido;
        
        if ( (vincudlg.equalsIgnoreCase("A") || vincudlg.equalsIgnoreCase("B") || vincudlg.equalsIgnoreCase("C"))) { 
        	if (otrsdlg.equalsIgnoreCase("3") || otrsdlg.equalsIgnoreCase("4")) {	        
				//Para vínculos de matrimonio o descendiente no puede aplicar reducción por
				// inestabilidad en el empleo.
    			dialogo("100R156", 10);
                motor.partidaModificada("OTRSDLG", "");
    			valido1 = false;
			}
		}        	
		return valido1;
	}
	// 100R013. Compatibilidad entre estado civil y vínculos con el contribuyente y reducción a aplicar
	private static boolean errorR013(IMotor motor, boolean valido) {
		boolean valido1 = valido;
    	if (casado) {
			if (otrsdlg.equalsIgnoreCase("3") || otrsdlg.equalsIgnoreCase("4")) {
				//Si es casado/a no puede aplicar reducción por inestabilidad en el empleo.
    			dialogo("100R013", 10);
                motor.partidaModificada("OTRSDLG", "");
    			valido1 = false;
			} 
		}		
		return valido1;
	}
	/**
	 * 100R014. Hijos. Reducción por inestabilidad en el empleo
	 * @param motor
	 * @param valido
	 * @return
	 */	
	private static boolean errorR014(IMotor motor, boolean valido) {
		boolean valido1 = valido;
		if (otrsdlg.equalsIgnoreCase("2") || otrsdlg.equalsIgnoreCase("4")) {
			if(edadh < CTEPRIMERA){
		        //Los menores de 18 años no pueden aplicar reducción por inestabilidad en el empleo
				dialogo("100R014", 10);
	            motor.partidaModificada("OTRSDLG", "");
		        valido1 = false; 
		    }
		}			
		return valido1;
	}
	// 100R015. Compatibilidad entre condición de minusvalía y reducción a aplicar.
	private static boolean errorR015(boolean valido) {
		boolean valido1 = valido;
        if (otrsdlg.equalsIgnoreCase("2") || otrsdlg.equalsIgnoreCase("4")) { 
           	if (!minusdlg.equalsIgnoreCase("3")) {
	            //Con esta reducción se debe haber seleccionado el grado de minusvalía 3
    			dialogo("100R015", 10);
    			valido1 = false;
			}
		} 
		return valido1;
	}
	private static boolean errorR002(boolean valido) {
		boolean valido1 = valido;
		boolean error = (!nifdlg.equalsIgnoreCase("") && (nomdlg.equals("") || ape1dlg.equals("") || fnacdlg.equals("") || vincudlg.equals(""))) 
				|| (!(nomdlg.equals("") && ape1dlg.equals("")) ^ !fnacdlg.equals("")) 
				|| (!(nomdlg.equals("") && ape1dlg.equals("")) ^ !vincudlg.equals(""));				
		if (error || nomdlg.equals("") || ape1dlg.equals("")) {
			//El NIF, el nombre y apellidos, la fecha de nacimiento y el vínculo tienen que estar
			// todos  presentes para poder validar
			//El descendiente deberá contener el nombre y apellidos al menos.
        	dialogo("100R002", 10);
        	valido1 = false;
		}
		return valido1;
	}
	
	/**
	 * 100R006. Descendiente. 25 años y condición de minusvalía
	 * @param valido
	 * @return
	 */
	private static boolean errorR006(boolean valido) {
		boolean valido1 = valido;
		if (edadh >= CTESEGUNDA) {
			if (minusdlg.equalsIgnoreCase("")) {
				//Descendientes mayores de 25 años deberán tener
				// declarado su grado de minusvalía (aquellos que lo posean).
				dialogo("100R006", 10);
				valido1 = false;
			}
		}	
		return valido1;
	}
	/**
	 * 100R006. Descendiente. 25 años y condición de minusvalía, con la edad y la minusvalía indicadas
	 * @param valido
	 * @param edad
	 * @param minus
	 * @return
	 */
	static boolean errorR006(boolean valido, int edad, String minus) {
		boolean valido1 = valido;
		if (edad >= CTESEGUNDA) {
			if (minus.equalsIgnoreCase("")) {
				//Descendientes mayores de 25 años deberán tener
				// declarado su grado de minusvalía (aquellos que lo posean).
				dialogo("100R006", 10);
				valido1 = false;
			}
		}	
		return valido1;
	}
	/**
	 * 100R144. Defunción posterior a fecha de fallecimiento
	 * @param valido
	 * @return
	 */
	private static boolean errorR144(boolean valido) {	
		boolean valido1 = valido; 
		if(!decfal.equalsIgnoreCase("")){
			// 100R144 when the descendant's death date is later than the declarant's
			// (comparaFechas returns 1).
			if((FuncionesRenta.comparaFechas(falldlg, decfal)) == 1){
				dialogo("100R144", 10);
				valido1 = false;
			}
		}
		return valido1; 			 
	}	
	/**
	 * 100R145. Defunción anterior a fecha de nacimiento o de adopción
	 * @param valido
	 * @return
	 */
	private static boolean errorR145(boolean valido) {	
		boolean valido1 = valido; 
		if((!decfal.equalsIgnoreCase(""))){
			// Also compares FADOPDLG when it is empty.
			if( (FuncionesRenta.comparaFechas(fnacdlg, decfal)) == 1 || 
				(FuncionesRenta.comparaFechas(fadopdlg, decfal) == 1)){				
				dialogo("100R145", 10);
				valido1 = false;
			}
		}
		return valido1; 			 
	}		
	/**
	 * 100R040. Descendiente. Fecha de fallecimiento y fecha de nacimiento
	 * @param valido
	 * @return
	 */
	private static boolean errorR040(boolean valido) {	
		boolean valido1 = valido;			 
		// Runs even when FALLDLG is empty; dates that are equal also fail, so death must be
		// strictly after birth.
		if ((FuncionesRenta.comparaFechas(fnacdlg, falldlg) == 1) || (FuncionesRenta.comparaFechas(fnacdlg, falldlg) == 0) ) {
			dialogo("100R040", 10);
			valido1 = false;			
		} 
		return valido1;			 
	}	
	/**
	 * 100P123. Adopción con 18 o más años de diferencia entre nacimiento y adopción. 
	 * @param valido
	 * @return
	 */
	private static boolean errorR123(boolean valido) {	
		boolean valido1 = valido; 
		// Called even when FADOPDLG is empty; the result then depends on how diferenciaEnAnios
		// handles an empty date.
		if (FuncionesRenta.diferenciaEnAnios(fnacdlg, fadopdlg) >= CTEPRIMERA){
			//Se deberá indicar la fecha de acogimiento y no la fecha de adopción
		  dialogo("100P123", 10);
		  valido1 = false;
		}	
		return valido1; 
	}
	private static boolean verificacion(boolean valido){
		boolean valido1 = valido;
        // Same confirmation rule as in ValidacionesDescendientesConRentas, but it uses the
        // unsuffixed OTRSDLG field.
        if (valido &&
            (soltero || separado || (viudo && !confal)) &&
            vincudlg.equalsIgnoreCase("D") &&
            otrsdlg.equalsIgnoreCase("")) {
            valido1 = FuncionesRenta.confirmar("100P078", "OTRSDLG");
        }	
        return valido1;
    }
}
