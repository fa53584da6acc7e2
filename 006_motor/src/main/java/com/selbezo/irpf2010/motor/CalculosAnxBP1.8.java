package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Static calculations for the Baleares regional deductions IB1 to IB5. Each method computes the
 * value for the current declaration, then the joint value when the return is joint, and finally
 * reselects the declaration that was current on entry.
 */
public final class CalculosAnxBP1 {
	
	/**
	 * Calculos de la deduccion autonomica de Baleares IB1
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */
	public static String balearesIB1(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();			
		} catch (Exception e2) {
			AEATLogger.getLogger().fatal(e2);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);

		int irAutonomica4 = calculaCCAADec(cuDec);

		double minusDeduc = 0.0;

		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		double valuecuota = obtenerValorPartidaDob("IMP1IB1");
		int numeroHijos = obtenerValorPartidaInt("NUM1IB1");
		int numeroOtros = obtenerValorPartidaInt("NUM2IB1");

		// The upper limit of each bracket is included. For example, base 8000 with 2 children and
		// 1 other gives 75 * 3 = 225, which goes to limitarS together with the quota.
		if (base <= 12500) {
			double pCuota = valuecuota;

			double pMinus = 0;

			if (base <= 6500) {
				pMinus = 100 * (numeroHijos + numeroOtros);
			}
			if ((base > 6500) && (base <= 10000)) {
				pMinus = 75 * (numeroHijos + numeroOtros);
			}
			if ((base > 10000) && (base <= 12500)) {
				pMinus = 50 * (numeroHijos + numeroOtros);
			}

			minusDeduc = limitarS(pCuota, pMinus);
		}

		escribirAutonomica(motorDec, irAutonomica4, 4, "IB1", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		
		//Conyuge
		boolean hayConyuge = false;
		if (cuDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			// After this switch, the reads below return the other spouse's IMP1IB1 and NUM2IB1,
			// not the current declaration's values.
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (cuDec.equals(Declarantes.Conyuge)) {
			FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		double valuecuotac = 0.0;
		int numeroOtrosc = 0;
		if(hayConyuge){
			valuecuotac = obtenerValorPartidaDob("IMP1IB1");
			numeroOtrosc = obtenerValorPartidaInt("NUM2IB1");		
		}		
		
		// Conyugal
		int icAC4 = obtenerValorPartidaInt("CAOC");

		if (Irpf2010.isBConjunta()) {
			IMotor motorC = FuncionesRenta
					.irDeclaracion(Declarantes.UnidadFamiliar);
			double minusDeducC = 0.0;
			double baseC = obtenerValorPartidaDob("BIGRALH") +
				obtenerValorPartidaDob("BIAHOH") -
				obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
			
			
			if (baseC <= 25000) {
				// Children are counted once, from the current declaration, while the quota and the
				// "others" count come from both spouses.
				double pCuotaC = valuecuota + valuecuotac;
				double pMinusC = 0;

				// Brackets include their upper limit. For example, baseC 15000 with 1 child and 1
				// other per spouse gives 100 * 3 = 300, and any baseC above 25000 gives 0.
				if (baseC <= 10000) {
					pMinusC = 200 * (numeroHijos + numeroOtros +numeroOtrosc);
				}
				if ((baseC > 10000) && (baseC <= 20000)) {
					pMinusC = 100 * (numeroHijos + numeroOtros + numeroOtrosc);
				}
				if ((baseC > 20000) && (baseC <= 25000)) {
					pMinusC = 75 * (numeroHijos + numeroOtros +numeroOtrosc);
				}
				minusDeducC = limitarS(pCuotaC, pMinusC);
			}

			escribirAutonomica(motorC, icAC4, 4, "IB1", minusDeducC);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}
		
		// The declaration that was current on entry is selected again so terminarCalculos and the
		// caller work on it.
		FuncionesRenta.irDeclaracion(cuDec);
		
		terminarCalculos(cuDec, bCerrar, icAC4, 4);
						
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}
	/**
	 * Calculos de la deduccion autonomica de Baleares IB2
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */
	public static String balearesIB2(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e3) {
			AEATLogger.getLogger().fatal(e3);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);
		
		int irAutonomica4 = calculaCCAADec(cuDec);
		int edad = calculaEdadDec(cuDec);

		double minusDeduc = 0.0;

		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		int edadD = obtenerValorPartidaInt("EDADD");
		int edadC = obtenerValorPartidaInt("EDADC");

		// The individual deduction is a flat 50.
		if ((edad >= 65) && (base <= 12500)) {
				minusDeduc = 50.0;
		}
		
		escribirAutonomica(motorDec, irAutonomica4, 4, "IB2", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();
		
		//Conyugal
				int icAC4 = obtenerValorPartidaInt("CAOC");

				double minusDeducC = 0.0;

				if (Irpf2010.isBConjunta()) {
					IMotor motorC = FuncionesRenta
							.irDeclaracion(Declarantes.UnidadFamiliar);

					
					double baseC = obtenerValorPartidaDob("BIGRALH") +
						obtenerValorPartidaDob("BIAHOH") -
						obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

					
					if (baseC <= 25000) {
						// Each spouse aged 65 or more adds 50, so the joint value is 0, 50 or 100.
						if (edadD >= 65)
							minusDeducC = 50;
						if (edadC >= 65)
							minusDeducC += 50;
					}
					
					escribirAutonomica(motorC, icAC4, 4, "IB2", minusDeducC);
					calculosTotalesBaleares();
					calculosTotalesAutonomicas();
				}
		FuncionesRenta.irDeclaracion(cuDec);

		terminarCalculos(cuDec, bCerrar, icAC4, 4);
		
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}
	
	/**
	 * Calculos de la deduccion autonomica de Baleares IB3
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */
	public static String balearesIB3(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e3) {
			AEATLogger.getLogger().fatal(e3);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);
		
		int irAutonomica4 = calculaCCAADec(cuDec);
		int edad = calculaEdadDec(cuDec);

		double minusDeduc = 0.0;

		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		double adquisicion = obtenerValorPartidaDob("VHADQ");
		double consumoV = obtenerValorPartidaDob("VHCONS");
		double cv = obtenerValorPartidaDob("VHCV");
		int edadDeclarante = obtenerValorPartidaInt("EDADD");
		int edadConyuge = obtenerValorPartidaInt("EDADC");
		double aluc = obtenerValorPartidaDob("VAL31IB3");
		
		
		double aBC = 0.0;
		
		if ((edad < 36) && (base <= 18000)) {
			// For example, aluc 9000, VHADQ 4000, VHCONS 1000 and VHCV 0 give limitarS(9000,
			// 6000). If that yields 6000, the deduction is 0.065 * 6000 = 390.
			aBC = limitarS(aluc, 11000 - adquisicion - consumoV - cv);
			aBC = limitarI(aBC, 0);
			
			minusDeduc =  CalculosRenta.redondea(0.065 * aBC,2);
		}
			
		escribirAutonomica(motorDec, irAutonomica4, 4, "IB3", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();
		
		
		//Conyuge
		boolean hayConyuge = false;
		if (cuDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (cuDec.equals(Declarantes.Conyuge)) {
			FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		
		// valores del declarante y del conyuge segun cual sea la declaracion actual
		double valorAlDec = 0.0;
		double valorAlCon = 0.0;
		// The amounts are reordered so valorAlDec always holds the declarant's VAL31IB3 and
		// valorAlCon the spouse's, whichever declaration is current.
		if (hayConyuge) {
			valorAlCon = obtenerValorPartidaDob("VAL31IB3");
			if (cuDec.equals(Declarantes.Declarante)) {
				valorAlDec = aluc;
			} else {
				valorAlDec = valorAlCon;
				valorAlCon = aluc;

			}
				
		}else{
			valorAlDec = aluc;
		}

		
		
		//Conyugal
				int icAC4 = obtenerValorPartidaInt("CAOC");
				int dpgMin_d = obtenerValorPartidaInt("CAC_D");
				int dpgMin_c = obtenerValorPartidaInt("CAC_C");

				double minusDeducC = 0.0;
				double aBCc=0.0;
				double aluC=0.0;

				if (Irpf2010.isBConjunta()) {
					IMotor motorC = FuncionesRenta
							.irDeclaracion(Declarantes.UnidadFamiliar);

					
					double baseC = obtenerValorPartidaDob("BIGRALH") +
						obtenerValorPartidaDob("BIAHOH") -
						obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

					double adquisicionC = obtenerValorPartidaDob("VHADQ");
					double consumoVC = obtenerValorPartidaDob("VHCONS");
					double cvC = obtenerValorPartidaDob("VHCV");
					
					// Only spouses under 36 whose flag equals 4 contribute their amount to the
					// joint total.
					if (baseC <= 30000) {
						
						if ((edadDeclarante < 36) && (dpgMin_d == 4)) {
							aluC = aluC + valorAlDec;
						}
						if ((edadConyuge < 36) && (dpgMin_c == 4)) {
							aluC = aluC + valorAlCon;
						}
						
						aBCc = limitarS(aluC, 11000 - adquisicionC - consumoVC - cvC);
						aBCc = limitarI(aBCc,0);
																	
						minusDeducC = CalculosRenta.redondea(aBCc * 0.065,2);
					}
					
				
					escribirAutonomica(motorC, icAC4, 4, "IB3", minusDeducC);
					calculosTotalesBaleares();
					calculosTotalesAutonomicas();
				}
		FuncionesRenta.irDeclaracion(cuDec);

		// IB4 is recalculated here because it reads the IB3 value just written and only applies
		// when IB3, ADQ_E and CONS_E add up to exactly zero.
		balearesIB4(false);
	
		
		
		terminarCalculos(cuDec, bCerrar, icAC4, 4);
		
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}
	
	/**
	 * Calculos de la deduccion autonomica de Baleares IB4
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */	
	public static String balearesIB4(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e5) {
			AEATLogger.getLogger().fatal(e5);
		}
		
		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);
		int edadD= obtenerValorPartidaInt("EDADD");
		
		int edadC= obtenerValorPartidaInt("EDADC");
		int dpgMin_d = obtenerValorPartidaInt("DPGMIN_C");
		int dpgMin_c = obtenerValorPartidaInt("DPGMIN_C");
		
		int edad = calculaEdadDec(cuDec);
		int minDec= calculaMinDec(cuDec);
		int irAutonomica4 = calculaCCAADec(cuDec);

		double minusDeduc = 0.0;
		
		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
		
		double adquisicion_e = obtenerValorPartidaDob("ADQ_E");
		double consumoE = obtenerValorPartidaDob("CONS_E");
		double ib3=obtenerValorPartidaDob("IB3");
		
		
		double imp1= obtenerValorPartidaDob("IMP1IB4");
		
		String fan= motorDec.obtenerPartidaString("FANIB4");
		String nif= motorDec.obtenerPartidaString("NIFIB4");
		
		//Deducciones calculo Ib4

		
		double base_imponible=0.0;
		
		boolean exento= false;
		
		// FANIB4 is compared as the text "true" or "false", ignoring case. Any other text matches
		// neither limit, so exento stays false.
		if ((fan.equalsIgnoreCase("false")&&(base<=18000))||  (fan.equalsIgnoreCase("true")&&(base<=24000)))
			exento=true;
		
		
		// The sum is compared with exactly zero, so any amount in IB3, ADQ_E or CONS_E rules the
		// deduction out.
		if ((((edad < 36)||(minDec==3)||(fan.equalsIgnoreCase("true")))&&(ib3+adquisicion_e+consumoE==0))&&(exento))
		{
			base_imponible=(imp1);
		}
		
		
		// For example, imp1 2400 gives 0.15 * 2400 = 360, which is then passed to limitarS with
		// 300.
		minusDeduc=CalculosRenta.redondea(0.15 *base_imponible,2);
		minusDeduc=limitarS(minusDeduc,300);
		String nifEnv = "";
		// The NIF is written only when there is a deduction, so a zero result stores an empty NIF.
		if(minusDeduc>0){nifEnv=nif;}
		
		escribirAutonomicaConNIF(motorDec, irAutonomica4, 4, "IB4", minusDeduc, "NIFIB",nifEnv);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();
		
		//Conyuge
		boolean hayC = false;
		if (cuDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motorDec = FuncionesRenta
					.irDeclaracion(Declarantes.Conyuge);
			hayC = true;
		} else if (cuDec.equals(Declarantes.Conyuge)) {
			motorDec = FuncionesRenta
					.irDeclaracion(Declarantes.Declarante);
			hayC = true;
		}
		
		
		double min_c=0.0;
		double imp1_c=0.0;
		String fan_c="";
		String nif_c="";
		
		if (hayC) {
			// These reads come from the other spouse's declaration. ib3, adquisicion_e and
			// consumoE used below still hold the values read from the current declaration.
			double baseCony = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
			
			imp1_c= obtenerValorPartidaDob("IMP1IB4");
			
			fan_c= motorDec.obtenerPartidaString("FANIB4"); 
			nif_c= motorDec.obtenerPartidaString("NIFIB4");
			
			boolean exentoC= false;
			double base_imponibleC=0.0;
			
			
			
			if ((fan_c.equalsIgnoreCase("false")&&(baseCony<=18000))|| (fan_c.equalsIgnoreCase("true")&&(baseCony<=24000)))
				exentoC=true;
			
			
			if (((edadC < 36)||(dpgMin_c==3)||(fan_c.equalsIgnoreCase("true"))) &&(ib3+adquisicion_e+consumoE==0)&&(exentoC))
				{
				base_imponibleC=(imp1_c);
				}
			
			// The spouse's eligible amount before applying 15% is kept so the joint branch can
			// compare it when choosing the NIF.
			min_c=base_imponibleC;
		}
		
		// Conyugal
		int icAC4 = obtenerValorPartidaInt("CAOC");

		if (Irpf2010.isBConjunta()) {
			IMotor motorC = FuncionesRenta
					.irDeclaracion(Declarantes.UnidadFamiliar);
			double minusDeducC = 0.0;
			// Recomputed after switching to UnidadFamiliar, so this is the family unit's base. The
			// joint limits are 30000, or 36000 when FANIB4 is "true".
			double baseC = obtenerValorPartidaDob("BIGRALH") +
				obtenerValorPartidaDob("BIAHOH") -
				obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
			
			double adquisicionC = obtenerValorPartidaDob("ADQ_E");
			double consumoEC = obtenerValorPartidaDob("CONS_E");
			double ib3C = obtenerValorPartidaDob("IB3");
			
			double impD = 0.0;
			String fanD = "";
			String nifD = "";
			double minD = 0.0;
			
			double impC = 0.0;
			String fanC = "";
			String nifC = "";
			double minC = 0.0;
			
			// datos del declarante (D) y del conyuge (C) segun cual sea la declaracion actual
			if(cuDec.equals(Declarantes.Declarante)){
				
				impD = imp1;
				fanD = fan;
				nifD = nif;
				minD = base_imponible;
				
				impC = imp1_c;
				fanC = fan_c;
				nifC = nif_c;
				minC = min_c;
				
			}else{
				
				impD = imp1_c;
				fanD = fan_c;
				nifD = nif_c;
				minD = min_c;
				
				impC = imp1;
				fanC = fan;
				nifC = nifEnv;
				minC = base_imponible;
			}
			
			double minimo = 0.0;
			
			//Declarante
			boolean exentoDec= false;
			if ((fanD.equalsIgnoreCase("false")&&(baseC<=30000))||  (fanD.equalsIgnoreCase("true")&&(baseC<=36000)))
				exentoDec=true;
			
			if ((((edadD < 36)||(dpgMin_d==3)||(fanD.equalsIgnoreCase("true")))&&(ib3C+adquisicionC+consumoEC==0))&&(exentoDec))
			{
				minimo=impD;
			}
			
			//Conyuge
			boolean exentoCony= false;
			if ((fanC.equalsIgnoreCase("false")&&(baseC<=30000))||  (fanC.equalsIgnoreCase("true")&&(baseC<=36000)))
				exentoCony=true;
			
			
			if ((((edadC < 36)||(dpgMin_c==3)||(fanC.equalsIgnoreCase("true")))&&(ib3C+adquisicionC+consumoEC==0))&&(exentoCony))
			{
				minimo=minimo+impC;
			}
			
			//valor del campo de conjuntos
			minusDeducC=CalculosRenta.redondea(0.15 *minimo,2);
			minusDeducC=limitarS(minusDeducC,300);
			
			// NIF de quien tenga mayor importe con derecho a deduccion; si esta vacio, el del otro
			String colocaNifC = "";
			
			if(minusDeducC>0){
				// When both amounts are equal the declarant's NIF is chosen first.
				if(minD>=minC){
					if(!nifD.equals("")){
						colocaNifC = nifD;
					}else{
						colocaNifC = nifC;
					}
				}else{
					if(!nifC.equals("")){
						colocaNifC = nifC;
					}else{
						colocaNifC = nifD;
					}
				}
			}
			
			escribirAutonomicaConNIF(motorC, icAC4, 4, "IB4", minusDeducC, "NIFIB",colocaNifC);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}
		
		FuncionesRenta.irDeclaracion(cuDec);
		terminarCalculos(cuDec, bCerrar, icAC4, 4);
				
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}



	/**
	 * Calculos de la deduccion autonomica de Baleares IB5
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */

	public static String balearesIB5(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e5) {
			AEATLogger.getLogger().fatal(e5);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);

		int irAutonomica4 = calculaCCAADec(cuDec);

		double minusDeduc = 0.0;

		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		double com1 = obtenerValorPartidaDob("COM1IB5");
		double com2 = obtenerValorPartidaDob("COM2IB5");
		double uf1 = obtenerValorPartidaDob("UF1IB5");
		double uf2 = obtenerValorPartidaDob("UF2IB5");

		if (base <= 12000) {
			// For example, com1 1 and com2 2 give 80 + 300 = 380.
			minusDeduc = CalculosRenta.redondea((com1 * 80) + (com2 * 150),2);
		}

		escribirAutonomica(motorDec, irAutonomica4, 4, "IB5", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		// Conyugal
		int marca = 0;
		int icAC4 = obtenerValorPartidaInt("CAOC");

		double minusDeducC = 0.0;

		if (Irpf2010.isBConjunta()) {
			IMotor motorC = FuncionesRenta
					.irDeclaracion(Declarantes.UnidadFamiliar);
			double baseC = obtenerValorPartidaDob("BIGRALH") +
				obtenerValorPartidaDob("BIAHOH") -
				obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

			if (baseC <= 24000) {
				// uf1 and uf2 were read from the current declaration before switching to
				// UnidadFamiliar.
				minusDeducC = CalculosRenta.redondea((uf1 * 80) + (uf2 * 150),2);
				
			}

			escribirAutonomica(motorC, icAC4, 4, "IB5", minusDeducC);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(cuDec);

		terminarCalculos(cuDec, bCerrar, icAC4, 4);
		
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}

}
