package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Every check returns true when no error or warning was added, false otherwise. A caught exception
 * is logged and also yields false.
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador{
	
	/**
	 * Valida la vivienda Habitual
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarViviendaHabitual(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		try {
			boolean resultado=true;
			// ZT1..ZT4: si no hay ningún dato informado, se emite un error.
			if(FuncionesRenta.obtenerPartidaString(dec,"ZT1").trim().length()==0
				&& FuncionesRenta.obtenerPartidaString(dec,"ZT2").trim().length()==0
				&& FuncionesRenta.obtenerPartidaString(dec,"ZT3").trim().length()==0
				&& FuncionesRenta.obtenerPartidaString(dec,"ZT4").trim().length()==0)
				resultado &= addErrorOWarning("100R203", "E", "ZT1("+moduloActual+")");

			for (int i = 1; i <= 4; i++) {
				// Every PORD/PORC field has to parse as a number. An empty or non-numeric value
				// throws, the exception is logged, and the method returns false.
				Double vcd_dc = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PORD"+i+"DLG"));
				Double vcd_dcm = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PORC"+i+"DLG"));
				// The two percentages for the same index must not add up to more than 100. Only
				// the first index that goes over is reported, because of the break.
				if ((vcd_dc+vcd_dcm)>100) {
					resultado &= addErrorOWarning("100R225", "E", "ZT1("+moduloActual+")");
					break;
				}
			}			
			return resultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}
		return false;
	}
	
	/**
	 * Comprobar el campo G2A_NIF Fondos de Inversion
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarFondosDeInversion(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		FreezerMotor fzrSimulacion = new FreezerMotor(Aplicacion.getMotorReglas()); 
		// The rules engine is frozen while the record cursor is moved. The finally block unfreezes
		// it on every exit path, including a return or an exception from inside the loop.
		fzrSimulacion.freeze();
		try {
			boolean resultado=true;
			long tambanoVector, iteracion;
			String moduloEjecutado = "G2GPFONDOS/DATO";			
			tambanoVector = recordCount(dec, moduloEjecutado);
			
			iteracion = 0L;
			// The cursor loop stops when moveNext returns the same position as the previous pass,
			// or when the position equals the record count. The second condition ends the loop on
			// the last record without depending on how moveNext behaves at the end.
			for (long i = moveFirst(dec, moduloEjecutado); i != iteracion ; i = moveNext(dec, moduloEjecutado)) {
				// G2A_T: si está informado, G2A_NIF es obligatorio
				if(FuncionesRenta.obtenerPartidaString(dec,"G2A_T").trim().length()>0 
					&& FuncionesRenta.obtenerPartidaString(dec,"G2A_NIF").trim().length()==0	){
					// Only the first record with G2A_T filled in and G2A_NIF empty is reported.
					// The break stops further records from adding more warnings.
					resultado &= addErrorOWarning("100I013", "W", "G2A_NIF("+moduloActual+")", "%"+i+"$"+moduloEjecutado);
					break;
				}							
				iteracion=i;							
				if (tambanoVector==i) break;
			}
			return resultado;			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		} finally {
			if (fzrSimulacion!=null && fzrSimulacion.isFreezed())
				fzrSimulacion.unfreeze();
			fzrSimulacion=null;
		}
		return false;
	}
	
	/**
	 * PPROA0 (aportaciones anuales paticonomio protegido)
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean compruebaAportacionesPatrProtegidoDiscapacidad(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		boolean resultado=true;
		try {
			//PPROA0 (aportaciones anuales paticonomio protegido)
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PPROA0"))>0
				&& FuncionesRenta.obtenerPartidaString(dec,"PPRONIF0").trim().length()==0	)	{
					resultado &= addErrorOWarning("100R175", "E", "PPRONIF0("+moduloActual+")");
			} else {
				// The PPROA1 pair is checked only when the PPROA0 pair did not raise the error. At
				// most one 100R175 is emitted per declarant.
				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PPROA1"))>0
						&& FuncionesRenta.obtenerPartidaString(dec,"PPRONIF1").trim().length()==0 ){
					resultado &= addErrorOWarning("100R175", "E", "PPRONIF1("+moduloActual+")");
				}
			}
			return resultado;
			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}
		return false;
	}
	
	/**
	 * Validar las claves G4CL y CLD
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarGananciasPatrimoniales(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		FreezerMotor fzrSimulacion = new FreezerMotor(Aplicacion.getMotorReglas()); 
		fzrSimulacion.freeze();
		try {
			boolean resultado=true;
			long tambanoVector, iteracion;
			String moduloEjecutado = "G2GPOTROS/DATO";			
			tambanoVector = recordCount(dec, moduloEjecutado);
			
			iteracion = 0L;
			// Unlike the fund check, this loop has no break. Every record whose G4CL key is 3 gets
			// its own warning, tagged with its position.
			for (long i = moveFirst(dec, moduloEjecutado); i != iteracion ; i = moveNext(dec, moduloEjecutado)) {
				// G4CL: aviso si la clave es 3
				if(FuncionesRenta.obtenerPartidaString(dec,"G4CL").trim().equalsIgnoreCase("3")){
					resultado &= addErrorOWarning("100P220", "W", "G4CL("+moduloActual+")", "%"+i+"$"+moduloEjecutado);
				}
				iteracion=i;							
				if (tambanoVector==i) break;
			}
			
			// The record count and the previous-position marker are reset before walking the
			// second collection. A stale value from the first loop would otherwise end this loop
			// early.
			tambanoVector = recordCount(dec, "INMAFECTO/DATO");
			iteracion = 0L;
			for (long i = moveFirst(dec, "INMAFECTO/DATO"); i != iteracion ; i = moveNext(dec, "INMAFECTO/DATO")) {
				// CLD: aviso si la clave es 3
				if(FuncionesRenta.obtenerPartidaString(dec,"CLD").trim().equalsIgnoreCase("3")){
					resultado &= addErrorOWarning("100P219", "W", "CLD("+moduloActual+")", "%"+i+"$"+"INMAFECTO/DATO");
				}
				iteracion=i;					
				if (tambanoVector==i) break;
			}
					
			return resultado;			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		} finally {
			if (fzrSimulacion!=null && fzrSimulacion.isFreezed())
				fzrSimulacion.unfreeze();
			fzrSimulacion=null;
		}
		return false;
	}
	
	
	/**
	 * Validar la deducción por doble imposición internacional (100P299 | 100P300 | 100P301)
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarDeducDblImpInternacional(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		try {
			boolean resultado=true;
			
			// 100P299: RTEXVRBG1 + RTEXVRBG2 + RTEXVRBG3 ≤ T015
			double sumaPP40296 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RTEXVRBG1"))
								+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RTEXVRBG2"))
								+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RTEXVRBG3"));
			// The warning needs a nonzero sum greater than T015. A sum of zero never warns, even
			// when T015 is negative.
			if (sumaPP40296 != 0 && sumaPP40296 > Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"T015")))
			     resultado &= addErrorOWarning("100P299", "W", "T734("+moduloActual +")");
			
			// 100P300: RAEEXVRBG1 + RAEEXVRBG2 + RAEEXVRBG3 ≤ T135
	    	double sumaT135 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RAEEXVRBG1")) 
	    					+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RAEEXVRBG2")) 
	    					+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RAEEXVRBG3"));   
	    	// T135 is taken as a sum over the engine's map, not as a single field.
	    	if (sumaT135 != 0 &&	sumaT135 > obtenerSumatorioHashMapDeMotor(dec, "T135"))  
	    	    resultado &= addErrorOWarning("100P300", "W", "T734("+moduloActual +")");
	    	
	    	// 100P301: DIVVRBE1 + DIVVRBE2 + DIVVRBE3 ≤ DB13 + DIVEX
	    	int contadorDB13 = 0;
	    	double sumaDB13 = 0;  			
		    String movimiento = "B_B13/DATO";
			double sumaDB13Tot = 0;
			long anterior = 0L;
			long long_ClaveActiva = obtenerClaveActiva(dec, movimiento);
			long iteracion = moveFirst(dec, movimiento);
			long numRegistros = recordCount(dec, movimiento);
			for (; anterior != iteracion ; iteracion = moveNext(dec, movimiento)){
				// An empty TIPDB13 counts as 0, so records without a type leave the counter
				// unchanged. A non-numeric value throws, and the method then returns false.
				if(FuncionesRenta.obtenerPartidaString(dec,"TIPDB13").equals(""))					
					contadorDB13+=Integer.parseInt("0");				
				else
					contadorDB13+=Integer.parseInt(""+FuncionesRenta.obtenerPartidaString(dec,"TIPDB13"));				
				if(FuncionesRenta.obtenerPartidaString(dec,"IMP1DB13").equals(""))
					sumaDB13+=Double.parseDouble("0");
				else
					sumaDB13+=Double.parseDouble(""+FuncionesRenta.obtenerPartidaString(dec,"IMP1DB13"));
				// sumaDB13 is cumulative and is added to the total whenever the counter is exactly
				// 1. Example: IMP1DB13 values 100 and 50 with TIPDB13 values 1 and 0 give sumaDB13
				// values of 100 and 150, both added, so the total is 250. Once the counter goes
				// past 1, nothing more is added.
				if (contadorDB13 == 1) {
					sumaDB13Tot+= sumaDB13;
				}
				anterior = iteracion;
				if (numRegistros==iteracion) break;
			}			
			// The active record saved before the loop is restored, so that later field reads see
			// the same record as before this walk.
			move(dec, movimiento, long_ClaveActiva);
			   
			double sumaDIVEX = 0;			
			String movimiento2 = "FREATRENTAS/DATO";
			long anterior2 = 0L;
			long long_ClaveActiva2 = obtenerClaveActiva(dec, movimiento2);
			long iteracion2 = moveFirst(dec, movimiento2);
			long numRegistros2 = recordCount(dec, movimiento2);
			for (; anterior2 != iteracion2 ; iteracion2 = moveNext(dec, movimiento2)){
				if(FuncionesRenta.obtenerPartidaString(dec,"DIVEX").equals(""))					
					sumaDIVEX+=Double.parseDouble("0");				
				else
					sumaDIVEX+=Double.parseDouble(""+FuncionesRenta.obtenerPartidaString(dec,"DIVEX"));
				anterior2 = iteracion2;
				// This loop compares against anterior2, which has just been set to the current
				// position. That matches the B_B13 loop, which compares against iteracion.
				if (numRegistros2==anterior2) break;
			}			
			move(dec, movimiento2, long_ClaveActiva2);			

			double DBVrbe = sumaDB13Tot + sumaDIVEX;	
			double sumaDIVVRBE = 0; 			
		    sumaDIVVRBE = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"DIVVRBE1").trim())
			+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"DIVVRBE2").trim()) 
			+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"DIVVRBE3").trim());			    
			// Unlike the two checks above, this one has no nonzero guard. A negative DB13 plus
			// DIVEX total can therefore warn even when all DIVVRBE fields are 0.
			if (sumaDIVVRBE > DBVrbe)   
				resultado &= addErrorOWarning("100P301", "W", "T734("+moduloActual +")");		    					
			
			return resultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}		
		return false;
	}
	
	/**
	 * Validar las Deducciones autonomicas correspondientes a la Co.Au donde se encuentra el contribuyente
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarDeduccionesAutonomicas(Declarantes dec, String moduloActual, Declarantes decwrk) {
		boolean resultado=true;
		try {
			if (dec == null) return true;
			
			// Engines 2 and 3 skip every regional check. Any other value falls through to the
			// checks below.
			switch(switchMotor(dec)){	
				case 2:
					// Sin validaciones para este motor
					return resultado;
				case 3:{
					// Sin validaciones para este motor
					return resultado;
				}
			}			
			
			// The community key is read from whatever field dameNombrePartidaCCAAParaDeclarante
			// names. It is compared as a two-digit string, so "1" would not match "01".
			String CCAAdeDeclaracion = (FuncionesRenta.obtenerPartidaString(dec, dameNombrePartidaCCAAParaDeclarante(dec))).trim();

			// Para cada comunidad, si hay importe y no hay NIF se emite el error 100R110
			if(CCAAdeDeclaracion.equals("17")){
		    	// On this branch the field is parsed without trim. Every other branch trims first.
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"VA15")) > 0
		    		&& FuncionesRenta.obtenerPartidaString(dec,"NIFVAL2").trim().length()==0	)
		    			resultado &= addErrorOWarning("100R110", "E", "VA15("+moduloActual+")");		    	
			}
			
		    if(CCAAdeDeclaracion.equals("01")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"A4").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFAND").trim().length()==0	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(1)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("03")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PA5").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFAST").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(3)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("04")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"IB4").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFIB").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(4)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("05")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CAN13").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCAN").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(5)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("06")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CANT1").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCANT").trim().length()==0	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(6)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("08")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CL9").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCL").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(8)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("09")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CT4").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCAT").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(9)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("10")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"E5").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFE").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(10)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("11")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"GA6").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFGAL").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(11)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("12")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"M5").trim()) > 0
		    		&& FuncionesRenta.obtenerPartidaString(dec,"NIFMAD").trim().length()==0	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(12)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("17")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"VA14").trim()) > 0
		    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFVAL1").trim().length()==0	)
		    			resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(17)+"("+moduloActual+")");
		    }
		    return resultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}		
		return false;
	}
	
	/*
	 * Método que sustituye los caracteres con tilde
	 */
	private String quitaLasTildes(String palabra) {
		String palabraBuena = "";
		char letra;
		for (int posLetra = 0; posLetra < palabra.length(); posLetra++) {
			letra = palabra.charAt(posLetra);
			switch (letra) {
			case 'á':  //225
				palabraBuena += "a";
				break;
			case 'Á':  //193
				palabraBuena += "A";
				break;
			case 'é':  //233
				palabraBuena += "e";
				break;
			case 'É':  //201
				palabraBuena += "E";
				break;
			case 'í':  //237
				palabraBuena += "i";
				break;		
			case 'Í':  //205
				palabraBuena += "I";
				break;		
			case 'ó':  //243
				palabraBuena += "o";
				break;
			case 'Ó':  //211
				palabraBuena += "O";
				break;
			case 'ú':  //250
				palabraBuena += "u";
				break;	
			case 'Ú':  //218
				palabraBuena += "U";
				break;	
			default:
				palabraBuena += palabra.charAt(posLetra);
				break;
			}
		}
		return palabraBuena;
	}


	/*
	 * Convierte un código de provincia a entero; devuelve -1 si no es numérico.
	 */
	private int cTEProvincia2Integer(String cadena) {
		// Any parse failure is logged at fatal level and gives -1. An empty string and null both
		// end up here.
		try {
		  return Integer.parseInt(cadena);
		} catch (Exception e) {
		  AEATLogger.getLogger().fatal(e);
		}
		return -1;
	}
	
	/*
	 * Devuelve la clave de comunidad autónoma según el nombre de la provincia del domicilio.
	 * Si la provincia no se reconoce: "20" cuando no hay país, null en otro caso.
	 */
	private String dameCCAAdeProvincia(Declarantes dec) 
	{
	    // Province names are matched after the accents are removed and are mostly compared
	    // ignoring case. Example: "Málaga" matches "MALAGA" and gives "01".
	    String prov = quitaLasTildes(FuncionesRenta.obtenerPartidaString(dec, "ZPROV_D").trim());
	    String pais = quitaLasTildes(FuncionesRenta.obtenerPartidaString(dec, "ZPAISE_D").trim());
	    
	    int isAndalucia = (prov.equalsIgnoreCase("ALMERIA") || prov.equalsIgnoreCase("CADIZ")
	    		|| prov.equalsIgnoreCase("CORDOBA") || prov.equalsIgnoreCase("GRANADA")) ? 1 : 0;
	    int isAndalucia1 = (prov.equalsIgnoreCase("HUELVA") || prov.equalsIgnoreCase("JAEN") 
	    		|| prov.equalsIgnoreCase("MALAGA") || prov.equalsIgnoreCase("SEVILLA")) ? 1 : 0;	    
	    if(isAndalucia==1 || isAndalucia1==1)
	    	return "01";
	    if(prov.equalsIgnoreCase("HUESCA") || prov.equalsIgnoreCase("TERUEL") 
	    		|| prov.equalsIgnoreCase("ZARAGOZA")) return "02";
	    if(prov.equalsIgnoreCase("ASTURIAS")) return "03";
	    // These contains checks are case-sensitive, unlike the equalsIgnoreCase checks. A
	    // lowercase "balears" is not recognised.
	    if(prov.contains("BALEARS")) return "04";
	    if(prov.contains("PALMAS") || prov.contains("TENERIFE")) return "05";
	    if(prov.equalsIgnoreCase("CANTABRIA")) return "06";
	    if(prov.equalsIgnoreCase("ALBACETE") || prov.equalsIgnoreCase("CIUDAD REAL") 
	    		|| prov.equalsIgnoreCase("CUENCA") || prov.equalsIgnoreCase("GUADALAJARA") 
	    		|| prov.equalsIgnoreCase("TOLEDO")) return "07";
	    int isCastLeon1 = (prov.equalsIgnoreCase("AVILA") || prov.equalsIgnoreCase("BURGOS") 
	    		|| prov.equalsIgnoreCase("LEON") || prov.equalsIgnoreCase("PALENCIA") 
	    		|| prov.equalsIgnoreCase("SALAMANCA")) ? 1 : 0;
	    int isCastLeon2 = (prov.equalsIgnoreCase("SEGOVIA") || prov.equalsIgnoreCase("SORIA") 
	    		|| prov.equalsIgnoreCase("VALLADOLID") || prov.equalsIgnoreCase("ZAMORA")) ? 1 : 0;
	    if(isCastLeon1 == 1 || isCastLeon2 == 1) return "08";
	    if(prov.equalsIgnoreCase("BARCELONA") || prov.equalsIgnoreCase("GIRONA") 
	    		|| prov.equalsIgnoreCase("LLEIDA") || prov.equalsIgnoreCase("TARRAGONA")) return "09";
	    if(prov.equalsIgnoreCase("BADAJOZ") || prov.equalsIgnoreCase("CACERES")) return "10";
	    // The Ñ survives quitaLasTildes, so the input must contain "CORUÑA" written with Ñ and in
	    // uppercase.
	    if(prov.contains("CORUÑA") || prov.equalsIgnoreCase("LUGO") 
	    		|| prov.equalsIgnoreCase("OURENSE") || prov.equalsIgnoreCase("PONTEVEDRA")) return "11";
	    if(prov.equalsIgnoreCase("MADRID")) return "12";
	    if(prov.equalsIgnoreCase("MURCIA")) return "13";
	    if(prov.contains("RIOJA")) return "16";
	    if(prov.equalsIgnoreCase("ALICANTE") || prov.equalsIgnoreCase("CASTELLON") 
	    		|| prov.equalsIgnoreCase("VALENCIA")) return "17";
	    if(prov.equalsIgnoreCase("CEUTA")) return "18";
	    if(prov.equalsIgnoreCase("MELILLA")) return "19";
	    // Once this line returns "20" for an empty country, the next condition can only be reached
	    // when the country is non-empty. So the "" result is never produced, and an unrecognised
	    // province with a country gives null.
	    if(pais.length() == 0) return "20";
	    if(prov.length() == 0 && pais.length() == 0) return "";
	    return null;
	} 	
 
}
