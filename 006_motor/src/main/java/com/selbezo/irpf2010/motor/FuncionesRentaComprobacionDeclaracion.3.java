package com.selbezo.irpf2010.motor;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

// Checks regional deduction rules against the declaration data.
public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

	/**
	 * These limits and computed amounts are fields read by the checks below. The checks assume
	 * they were filled in before running.
	 */
	private int uFhiRegla80063 = 0;
	private int hijosDregla80063 = 0;
	private int hijosCregla80063 = 0;
	private int hijosDregla80063Conjunta = 0;
	private int hijosCregla80063Conjunta = 0;
	private double calculoD = 0;
	private double calculoC = 0;
	

	public boolean deduccionGuarderiaVariasComunidades(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;

		String sufijo = p2;
		int switchMotor = switchMotor(motor);
		// Only switch values 0, 1 and 4 are validated. Any other declaration passes unchecked.
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}

		double ictDeclarante = 0.0;
		// Regions "05", "08" and "11" share these income-dependent checks.
		if (FuncionesRenta.obtenerPartidaString(motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("05") ||
			FuncionesRenta.obtenerPartidaString(motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("08") ||
			FuncionesRenta.obtenerPartidaString(motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("11")) {
			
			boolean hayAlquiler = Boolean.FALSE;

			// For a married couple that does not file individually (INDV "false"), both spouses
			// must have a non-zero sum of T001, T109, E4AA, E5AA and F1EH. Any other filer needs
			// only the Declarante's sum to be non-zero.
			if (FuncionesRenta.obtenerPartidaString(
					Declarantes.Declarante, "INDV")
					.equalsIgnoreCase("false")
					&& FuncionesRenta.obtenerPartidaString(
							Declarantes.Declarante, "CASADO")
							.equalsIgnoreCase("true")) {

				// si declaran conjuntamente, ambos miembros deben tener rendimientos
				// en T001, T109, E4AA, E5AA o F1EH
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "T001"))
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"T109") + obtenerSumatorioHashMapDeMotor(
						Declarantes.Declarante, "E4AA")
						+ obtenerSumatorioHashMapDeMotor(
								Declarantes.Declarante, "E5AA")
						+ obtenerSumatorioHashMapDeMotor(
								Declarantes.Declarante, "F1EH") != 0)
						&& (Double.parseDouble(FuncionesRenta
								.obtenerPartidaString(Declarantes.Conyuge,
										"T001"))
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "T109")
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "E4AA")
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "E5AA")
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "F1EH") != 0))
					hayAlquiler = true;
			} else {
				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "T001"))
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"T109")
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E4AA")
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E5AA")
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"F1EH") != 0)
					hayAlquiler = true;
			}

			// A joint motorUF tags every warning below with "J" instead of the caller's suffix.
			if (switchMotor(motorUF) == 4) {
				sufijo = "J";
			}
			
			// CAN9, CL4 y GA3 solo se admiten si hay rendimientos
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					motor, "CAN9")) > 0
					&& hayAlquiler == Boolean.FALSE) {
				devolver &= addErrorOWarning("100P312", "W", "CAN9("+sufijo+")");
			}
			
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					motor, "CL4")) > 0
					&& hayAlquiler == Boolean.FALSE) {
				devolver &= addErrorOWarning("100P313", "W", "CL4("+sufijo+")");
			}
			
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(motor,
					"GA3")) > 0
					&& hayAlquiler == Boolean.FALSE) {
				devolver &= addErrorOWarning("100P313", "W", "GA3("+sufijo+")");
			}
		}
		return true;
	}

	private boolean deduccionCastillaManchaMayores75() {
        boolean devolver = true;
        String sufijo = "";
        double ictDeclarante = 0;
        
        int switchMotor = switchMotor(getMiMotor());
        switch (switchMotor) {
            case 0:
                //Declarante
            	break;
            case 1:
                //Conyuge
            	break;
            case 4:
                //Unidad Familiar
                break;
            default:
                //Caso no soportado
                return true;  
        }
        
        // These checks apply only to the region code "07".
        if(FuncionesRenta.obtenerPartidaString(
				getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("07")){
        	
        	if (switchMotor == 4) {
        		String cCAA = FuncionesRenta.obtenerPartidaString(
        				getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim();
	    		// For the joint declaration, a positive CM5 is checked per spouse against calculoD
	    		// and calculoC. The Conyuge is examined only if the Declarante does not exceed its
	    		// limit.
	    		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.UnidadFamiliar, "CM5")) > 0) {
	    			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    				Declarantes.Declarante, "C01CM5")) > calculoD)
		    			devolver &= addErrorOWarning("100R288", "E", "CM5(D)");
	    			else {
	    				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				    				Declarantes.Conyuge, "C01CM5")) > calculoC)
	    					devolver &= addErrorOWarning("100R288", "E", "CM5(C)");
	    			}
	    		}

				// CM5 a cero habiendo importe calculado
				if (cCAA.equals("07")) {
	    			// Warns when a deduction was computed (calculo > 0) but the entered C01CM5 is
	    			// exactly 0. As above, the Conyuge is only examined when the Declarante does
	    			// not trigger.
	    			if (calculoD>0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    				Declarantes.Declarante, "C01CM5")) == 0)
		    			devolver &= addErrorOWarning("100P272", "W", "CM5(D)");
	    			else {
	    				if (calculoC>0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				    				Declarantes.Conyuge, "C01CM5")) == 0)
	    					devolver &= addErrorOWarning("100P272", "W", "CM5(C)");
	    			}
				}
				// (100P273): CM4. Deducción por edad.
				String fechaNacimientoD = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZFNAC_D");
				// Age is measured up to 31 December of the fiscal year from
				// Constantes.getEjercicio, so "older than 74" means the filer turns 75 or more
				// within that year.
				int aniosFechaNacimientoD = FuncionesRenta.diferenciaEnAnios(fechaNacimientoD, "3112" + Constantes.getEjercicio());
				String subcategoriaD = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZGMIN_D").trim();
				String fechaNacimientoC = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZFNAC_C");
				int aniosFechaNacimientoC = FuncionesRenta.diferenciaEnAnios(fechaNacimientoC, "3112" + Constantes.getEjercicio());
				String subcategoriaC = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZGMIN_C").trim();
				boolean CM4D = Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "DECCM4").trim());
				boolean CM4C = Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						Declarantes.Conyuge, "DECCM4").trim());
				if (cCAA.equals("07")) {
					// Subcategory "3" in ZGMIN excludes the filer from the age warning, and so
					// does a DECCM4 value of true.
					if (aniosFechaNacimientoD > 74 && !subcategoriaD.equalsIgnoreCase("3") && !CM4D)
						devolver &= addErrorOWarning("100P273", "W", "CM4(D)");
					else {
						if (aniosFechaNacimientoC > 74 && !subcategoriaC.equalsIgnoreCase("3") && !CM4C)
							devolver &= addErrorOWarning("100P273", "W", "CM4(C)");
					}
				}
	    	} else {
	        	String cCAA = FuncionesRenta.obtenerPartidaString(
	        			getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim();
	        	// Each individual declaration compares its own C01CM5 with its own computed
	        	// amount, calculoD for the Declarante and calculoC for the Conyuge.
	        	if (switchMotor == 0) {
	    			sufijo = "D";
	    			ictDeclarante = calculoD;
	        	}
	    		if (switchMotor == 1) {
	    			sufijo = "C";
	    			ictDeclarante = calculoC;
	    		}
    			if (cCAA.equals("07") &&
	    			Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    				getMiMotor(), "C01CM5")) > ictDeclarante) {
	    			devolver &= addErrorOWarning("100R288", "E", "CM5("+sufijo+")");
	    		}
	    		if (cCAA.equals("07") && ictDeclarante > 0 &&
	    			Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    				getMiMotor(), "C01CM5")) == 0) {
	    			devolver &= addErrorOWarning("100P272", "W", "CM5("+sufijo+")");
	    		}
				// (100P273): CM4. Deducción por edad.
				String fechaNacimiento = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZFNAC_D");
				int aniosFechaNacimiento = FuncionesRenta.diferenciaEnAnios(fechaNacimiento, "3112" + Constantes.getEjercicio());
				String subcategoria = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZGMIN_D").trim();
				if (cCAA.equals("07") &&
	    			aniosFechaNacimiento > 74 && !subcategoria.equals("3") &&
	    			FuncionesRenta.obtenerPartidaString(getMiMotor(), "DECCM4").equalsIgnoreCase("false")) {
						devolver &= addErrorOWarning("100P273", "W", "CM4("+sufijo+")");
				}
	    	}
    	}
		return devolver;
	}
	
	private boolean deduccionCastillaLeonGaliciaFomentoAutoempleo() {
		boolean devolver = true;
		String sufijo = "";
		if (FuncionesRenta.obtenerPartidaString(
				getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("08") ||
			FuncionesRenta.obtenerPartidaString(
					getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("11")) {
			
			// Only the Declarante (0), Conyuge (1) and joint (4) declarations are checked. Each
			// one maps to the suffix used in the warning tag.
			switch (switchMotor(getMiMotor())) {
		        case 0:
		            //Declarante
		            sufijo = "D";
		            break;
		        case 1:
		            //Conyuge
		            sufijo = "C";
		            break;
		        case 4:
		            //Unidad Familiar
		        	sufijo = "J";
		            break;
		        default:
		            //Caso no soportado
		            return true;
		    }
    		
    		//CL10
    		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
   				getMiMotor(), "CL10")) > 0) {
   				// CL10 and GA7 require income in T109, E4AA, E5II or F1EH of the same declaration.
   				// A zero sum with a positive claim raises the warning.
   				if (obtenerSumatorioHashMapDeMotor(getMiMotor(), "T109").doubleValue() + 
   					obtenerSumatorioHashMapDeMotor(getMiMotor(), "E4AA").doubleValue() + 
   					obtenerSumatorioHashMapDeMotor(getMiMotor(), "E5II").doubleValue() +
   					obtenerSumatorioHashMapDeMotor(getMiMotor(), "F1EH").doubleValue()
   					== 0) //La cantidad consignada en esta casilla solo puede ser >0 si hay datos en 
   					// T109, E4AA, E5II o F1EH.
   					devolver &= addErrorOWarning("100P190", "W", "CL10("+sufijo+")");
   			}
    		//GA7: misma comprobación sobre T109, E4AA, E5II o F1EH.
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					getMiMotor(), "GA7")) > 0 && 
				(obtenerSumatorioHashMapDeMotor(getMiMotor(), "T109").doubleValue() + 
				obtenerSumatorioHashMapDeMotor(getMiMotor(), "E4AA").doubleValue() + 
				obtenerSumatorioHashMapDeMotor(getMiMotor(), "E5II").doubleValue() +
				obtenerSumatorioHashMapDeMotor(getMiMotor(), "F1EH").doubleValue()
				== 0)) { 
   					devolver &= addErrorOWarning("100I030", "W", "GA7("+sufijo+")");
				}
		}
		
		return devolver;
	}
	
	public boolean deduccionAlquilerCatalunya(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
		if (Irpf2010.isBConyuge()) {
		    if (FuncionesRenta.obtenerPartidaString(
					motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("09")) {
		    	//CT4. Es una doble deducción 
		    	boolean soloUnoAlquila = FuncionesRenta.obtenerPartidaString(motor, "NUM1CT4").equals("1") ||
		    					   		 FuncionesRenta.obtenerPartidaString(motor, "NUM2CT4").equals("1") ||
		    					   		 FuncionesRenta.obtenerPartidaString(motor, "NUM3CT4").equals("1");
		    	
			    // When the current declaration has no CT4 flag set and the motorUF declaration is
			    // the joint one, the Conyuge's flags are checked as well. A match there moves the
			    // warning's tag to "C".
			    if (soloUnoAlquila == false && switchMotor(motorUF) == 4) {
			    	soloUnoAlquila = FuncionesRenta.obtenerPartidaString(
			    			Declarantes.Conyuge, "NUM1CT4").equals("1") || 
			    			FuncionesRenta.obtenerPartidaString(
			    					Declarantes.Conyuge, "NUM2CT4").equals("1") ||
			    			FuncionesRenta.obtenerPartidaString(
			    					Declarantes.Conyuge, "NUM3CT4").equals("1");
			    	if (soloUnoAlquila)
			    		sufijo = "C";
			    }
			    
		    	// CT4 is flagged only when one spouse rents and both Declarante and Conyuge claim
		    	// a positive CT4 amount.
		    	if (soloUnoAlquila == true && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    			Declarantes.Declarante, "CT4")) > 0 &&
		    			Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    			Declarantes.Conyuge, "CT4")) > 0) {
		    			devolver &= addErrorOWarning("100P171", "W", "CT4("+sufijo+")");
		    	}
		    }
		}
		return devolver;
		
	}
	
	public boolean deduccionViudosCatalunya(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
	    if (FuncionesRenta.obtenerPartidaString(
				motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("09")) {
	    	
	    	if (Irpf2010.isBConyuge()) {
		    	//CT6. Es una doble deducción 
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    		Declarantes.Declarante, "CT6")) > 0 &&
		    		Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    			Declarantes.Conyuge, "CT6")) > 0) {
		    		devolver &= addErrorOWarning("100P309", "W", "CT6("+sufijo+")");
		    	}
	    	}
	    }
		return devolver;
		
	}
	
	public boolean deduccionAlquilerExtremadura(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
		if (FuncionesRenta.obtenerPartidaString(
				motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("10")) {
			if (Irpf2010.isBConyuge()) {
				//E5. Es una doble deducción 
		    	boolean soloUnoAlquila = FuncionesRenta.obtenerPartidaString(motor, "NUM1E5").equals("1") 
		    				|| FuncionesRenta.obtenerPartidaString(motor, "NUM2E5").equals("1");

			    // E5 is flagged only when NUM1E5 or NUM2E5 is "1" in the current declaration and
			    // both spouses claim a positive E5.
			    if (soloUnoAlquila == true && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "E5")) > 0 &&
	    				Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    					Declarantes.Conyuge, "E5")) > 0) {
			    		devolver &= addErrorOWarning("100P310", "W", "E5("+sufijo+")");
			    }
			}
		}
		return devolver;
		
	}
	
	public boolean deduccionAlquilerGalicia(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		if (Irpf2010.isBConyuge()) {
		    if (FuncionesRenta.obtenerPartidaString(
					motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("11")) {
	    		boolean soloUnoAlquila;
	    		IMotor motorDeclarante, motorConyuge;

	            Declarantes motorOrigen = null;
				try {
					// cualDeclaracion returns the declaration that is current before this check
					// starts switching between declarations.
					motorOrigen = FuncionesRenta.cualDeclaracion();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e);
				}
	            
				FuncionesRenta.irDeclaracion(motorOrigen);

	            // In the joint case the flags are read from the Declarante and then the Conyuge
	            // declarations, so the Conyuge is consulted only when the Declarante marks none of
	            // the three IMP?1GA6 entries as "1".
	            if (motorOrigen.equals(Declarantes.UnidadFamiliar)) {
	            	motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			    	soloUnoAlquila = motorDeclarante.obtenerPartidaString(
			    			"IMP11GA6").equals("1")	|| 
					    	motorDeclarante.obtenerPartidaString(
					    			"IMP21GA6").equals("1")	|| 
					    	motorDeclarante.obtenerPartidaString(
					    			"IMP31GA6").equals("1");
	    			
			    	if (soloUnoAlquila == false) {
		            	motorConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				    	soloUnoAlquila = motorConyuge.obtenerPartidaString(
				    			"IMP11GA6").equals("1") || 
						    	motorConyuge.obtenerPartidaString(
						    			"IMP21GA6").equals("1") || 
						    	motorConyuge.obtenerPartidaString(
						    			"IMP31GA6").equals("1");		    		
			    	}
			    	// Switching to another declaration through irDeclaracion changes which
			    	// declaration is current, so the one found by cualDeclaracion is made current
			    	// again before GA6 is read.
			    	FuncionesRenta.irDeclaracion(motorOrigen);
		    	} else {
			    	soloUnoAlquila = FuncionesRenta.obtenerPartidaString(motor, "IMP11GA6").equals("1") ||
		   		 			   	     FuncionesRenta.obtenerPartidaString(motor, "IMP21GA6").equals("1") ||
		   		 			   	     FuncionesRenta.obtenerPartidaString(motor, "IMP31GA6").equals("1");
		    	}

	    		// GA6 is flagged only when at least one rent flag is set and both spouses claim a
	    		// positive amount.
	    		if (soloUnoAlquila == true) {
					//GA6. Pagos efectuados en concepto de alquiler de la vivienda
			    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
			    			Declarantes.Declarante, "GA6")) > 0 &&
			    		Double.parseDouble(FuncionesRenta.obtenerPartidaString(
			    				Declarantes.Conyuge, "GA6")) > 0) {
			    		devolver &= addErrorOWarning("100P171", "W", "GA6("+sufijo+")");
			    	}
	    		}
		    }
		}
		return devolver;
		
	}
	
	public boolean deduccionGastosEducativosMadrid(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
		if (FuncionesRenta.obtenerPartidaString(
				motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("12")) {
			
		    //***************************//
		    //      M8. Deducción        //
		    //***************************//
			
			int unidadFamiliar = 0;
			
			// NUMEROM8 must hold an integer, possibly padded with spaces. parseInt throws on an
			// empty or non-numeric value.
			int hijosM8 = Integer.parseInt(FuncionesRenta.obtenerPartidaString(
					motor, "NUMEROM8").trim());
			
			//Max número de hijos que dan derecho a una deduccion.
			if (FuncionesRenta.obtenerPartidaString(
				motor, "CASADO").equalsIgnoreCase("true")) {
				unidadFamiliar = 2;
			} else unidadFamiliar = 1;
			
			// The limit is one child slot per spouse plus uFhiRegla80063. For example, a married
			// filer with uFhiRegla80063 = 1 may declare up to 3 in NUMEROM8, and 4 raises 100P311.
			if (hijosM8>(unidadFamiliar+uFhiRegla80063))
				devolver &= addErrorOWarning("100P311", "W", "M8("+sufijo+")");

			//Numero de hijos con importe declarado para cada (declarante y conyuge)
			int i=1;
			int hijosD = 0;
			int hijosC = 0;
			// Walks IMP1M8, IMP2M8, and so on, stopping at the first index whose entry does not
			// exist. Each child with a positive amount is counted once for each spouse, for
			// example amounts 100, 0 and 50 give hijosD = 2.
			while (FuncionesRenta.existeEntrada("IMP"+String.valueOf(i)+"M8")) {
				if (Double.parseDouble(
						FuncionesRenta.obtenerPartidaString(
							Declarantes.Declarante, "IMP"+String.valueOf(i)+"M8").trim()) > 0)
					hijosD++;
				if (Irpf2010.isBConyuge()) {
					if (Double.parseDouble(
							FuncionesRenta.obtenerPartidaString(
									Declarantes.Conyuge, "IMP"+String.valueOf(i)+"M8").trim()) > 0)
						hijosC++;
				}
				i++;
			}
			// The counts are compared against the per-rule limits of the motorUF declaration. In
			// the joint case the Declarante is checked first, and the Conyuge is only checked when
			// the Declarante passes, so at most one 100P332 is raised.
			switch (switchMotor(motorUF)) {
	            case 0: // Declarante
	            	if (hijosDregla80063<hijosD)
	            		devolver &= addErrorOWarning("100P332", "E", "M8("+sufijo+")");
	                break;
	            case 1: // Conyuge
	            	if (hijosCregla80063<hijosC)
	            		devolver &= addErrorOWarning("100P332", "E", "M8("+sufijo+")");
	            	break;
	            case 4: // Unidad familiar
	            	if (hijosDregla80063Conjunta<hijosD) {
	            		devolver &= addErrorOWarning("100P332", "E", "M8(D)");
	            	} else {
	            		if (hijosCregla80063Conjunta<hijosC) {
	            			devolver &= addErrorOWarning("100P332", "E", "M8(C)");
	            		}
	            	}
	                break;
	            default: // Caso no soportado
	                return true;
			}
			//Con cónyuge, los importes con NUM = 2 deben coincidir entre declarante y cónyuge.
	    	if ((Irpf2010.isBConyuge()) == true) {
	    		double totalImpD = 0, totalImpC = 0;
	    		i=1;
	    		// Only entries marked "2" in NUM?M8 add to the totals. Both spouses' totals must
	    		// then match exactly, for example 300 against 300, because the values are compared
	    		// as double with !=.
	    		while (FuncionesRenta.existeEntrada("NUM"+String.valueOf(i)+"M8")) {
	    			if (FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "NUM"+String.valueOf(i)+"M8")
	    				.trim().equalsIgnoreCase("2")) {
	    				totalImpD = totalImpD + Double.parseDouble(
	    						FuncionesRenta.obtenerPartidaString(
	    							Declarantes.Declarante, "IMP"+String.valueOf(i)+"M8").trim());
	    			}
	    			if (FuncionesRenta.obtenerPartidaString(
		    				Declarantes.Conyuge, "NUM"+String.valueOf(i)+"M8")
		    				.trim().equalsIgnoreCase("2")) {
		    			totalImpC = totalImpC + Double.parseDouble(
		    					FuncionesRenta.obtenerPartidaString(
		    						Declarantes.Conyuge, "IMP"+String.valueOf(i)+"M8").trim());
		    		}
	    			i++;
	    		}
	    		// This warning is raised only when the Declarante is married and INDV is "false".
	    		// In the joint declaration it is always tagged M8(D), whatever sufijo holds.
	    		if ((totalImpD != totalImpC) &&
	    			(Boolean.valueOf(FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "CASADO").trim()).equals(Boolean.valueOf(true))) &&
	    			(Boolean.valueOf(FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "INDV").trim()).equals(Boolean.valueOf(false)))) {
	    			if (switchMotor == 4) {
	    				devolver &= addErrorOWarning("100P333", "W", "M8(D)");
	    			} else
	    				devolver &= addErrorOWarning("100P333", "W", "M8("+sufijo+")");
	    		}
	    	}
		}		
		return true;
	}
	
}
