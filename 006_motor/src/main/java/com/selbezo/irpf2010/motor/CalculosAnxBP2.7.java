package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 { 
	
	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM1
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM1(boolean cuadrarAuto) { 
		
		Declarantes ddecl = null;
		double resultado = 0.0;

		int posHij = 0;

		try { 
			ddecl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) { 
			AEATLogger.getLogger().fatal(e);
		} 
			
		IMotor trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		int ccaa = calculaCCAADec(ddecl); 

		// The arrays hold at most 12 children: the two fixed ones plus the DESCENDIENTES/HIJO
		// records. A 13th child throws ArrayIndexOutOfBoundsException.
		int lim = 12; 
		String[] vinculo = new String[lim];
		String[] otras = new String[lim]; 
		String[] r8000 = new String[lim]; 
		String[] bfallh = new String[lim]; 
		String[] devol = new String[lim]; 
		int[] anhoNac = new int[lim]; 
		int[] anhoPD = new int[lim]; 
		int[] rentas = new int[lim]; 
		
		// Each slot is reset before it is filled, so a child with no adoption date or low income
		// keeps 0 in anhoPD and rentas.
		rentas[posHij] = 0; 
		anhoPD[posHij] = 0; 
		anhoNac[posHij] = 0; 
		String aux = ""; 
		String auxx = ""; 
	
		if (Irpf2010.isBHijo1()) { 
			// rentas is 1 when the child's income is over 1800 and 0 otherwise. The fall counts
			// below use it to split children between the two parents.
			if (CalculosRenta.rentasHijos(1) > 1800.0) 
				rentas[posHij] = 1; 

			aux = trefManoS.obtenerPartidaString("FADOPDLGNOMH_H1"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
			anhoPD[posHij] = Integer.parseInt(aux.substring(6, 10)); 
		 
			auxx = trefManoS.obtenerPartidaString("FNAC_H1");
			// Unlike the adoption date, FNAC_H1 is parsed with no empty or null check, so a
			// missing birth date for this child throws here.
			anhoNac[posHij] = Integer.parseInt(auxx.substring(6, 10));
		
			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H1");
			bfallh[posHij] = "false";
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H1");
			// Only the two fixed children read R8000 and DEVOL from the declaration; children
			// taken from DESCENDIENTES/HIJO get "false" for both, so they always pass the r8000
			// filter and count in the sinFall totals.
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H1");
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H1");
			posHij = posHij + 1;
		}
		
		rentas[posHij] = 0;
		anhoPD[posHij] = 0;
		anhoNac[posHij] = 0;

		if (Irpf2010.isBHijo2()) {
			if (CalculosRenta.rentasHijos(2) > 1800.0)
				rentas[posHij] = 1; 

			aux = trefManoS.obtenerPartidaString("FADOPDLGNOMH_H2"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
			anhoPD[posHij] = Integer.parseInt(aux.substring(6, 10)); 
			
			auxx = trefManoS.obtenerPartidaString("FNAC_H2");
			
			// FNAC_H2 is also parsed unchecked, while the loop below leaves anhoNac at 0 when FNAC
			// is empty.
			anhoNac[posHij] = Integer.parseInt(auxx.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H2"); 
			bfallh[posHij] = "false";
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H2"); 
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H2");
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H2"); 

			posHij = posHij + 1;
		}

		long regActual = 0;
		// moveFirst returns the first record key. The loop stops when siguienteRegistro returns
		// the key it was given, so with no records the key equals regActual (0) and the loop body
		// never runs.
		long regSiguiente = trefManoS.moveFirst("DESCENDIENTES/HIJO");
		long regMas1 = trefManoS.recordCount("DESCENDIENTES/HIJO");

		// Each pass reads the partidas of the current record, so the cursor may only move at the
		// end of the pass.
		while (regActual != regSiguiente) { 
			rentas[posHij] = 0; 
			anhoPD[posHij] = 0; 
			anhoNac[posHij] = 0; 
		
			aux = trefManoS.obtenerPartidaString("FADOPDLG");
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
				anhoPD[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			auxx = trefManoS.obtenerPartidaString("FNAC"); 
		
			if ((auxx != null) && !(auxx.equalsIgnoreCase("")) && !(auxx.equalsIgnoreCase("0"))) 
				anhoNac[posHij] = Integer.parseInt(auxx.substring(6, 10));

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU"); 
			bfallh[posHij] = trefManoS.obtenerPartidaString("BFALLH"); 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS"); 
			r8000[posHij] = "false"; 
			devol[posHij] = "false"; 
		
			posHij = posHij + 1;
		
			regActual = regSiguiente;
			regSiguiente = siguienteRegistro(regSiguiente, regMas1, trefManoS, "DESCENDIENTES/HIJO"); 
		} 

		// Recuentos por vinculo (A..E) de los hijos nacidos o adoptados en 2010;
		// los de sinFall*, B1sinFall* y BsinFallC solo cuentan si no hay devolucion
		int AsinFallD = 0, AsinFallC = 0; 
		int A1sinFallD = 0, A1sinFallC = 0; 
		int B1sinFallD = 0, B1sinFallC = 0; 
		int BsinFallD = 0, BsinFallC = 0; 
		int sinFallD = 0, sinFallC = 0; 
		int fallD = 0, fallC = 0; 
	
		for (int i = 0; i < posHij; i++) { 
		
			int anhoNacimiento = anhoNac[i]; 
			int anhoPDAux = anhoPD[i]; 
			
			// An empty or null OTRS counts as 0. Any other value must be an integer or parseInt
			// throws.
			int otrasAux = (otras[i] == null || otras[i].equals("")) ? 0: Integer.parseInt(otras[i]); 

			// Only children born or adopted in 2010 count. Those with OTRS equal to 1 or with
			// R8000 set are left out of every total.
			if ( (anhoNacimiento==2010 || anhoPDAux==2010) && otrasAux!=1 && r8000[i].equalsIgnoreCase("false")) {
				AsinFallD += sumaVincu("A", vinculo[i]); 
				AsinFallC += sumaVincu("B", vinculo[i]); 
				A1sinFallD += sumaVincu("C", vinculo[i]); 
				A1sinFallC += sumaVincu("D", vinculo[i]); 
				BsinFallD += sumaVincu("E", vinculo[i]); 

				// Vinculos D and E go to fallD when BFALLH is set or the child has income of 1800
				// or less, and to fallC otherwise. Each such child adds to exactly one of the two.
				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && ((bfallh[i].equalsIgnoreCase("true")) || (rentas[i] == 0))) 
					fallD++; 

				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && (bfallh[i].equalsIgnoreCase("false")) && (rentas[i] == 1))
					fallC++; 
			
				if (devol[i].equalsIgnoreCase("false")) { 
					sinFallD += sumaVincu("A", vinculo[i]); 
					sinFallC += sumaVincu("B", vinculo[i]); 
					B1sinFallD += sumaVincu("C", vinculo[i]); 
					B1sinFallC += sumaVincu("D", vinculo[i]); 
					BsinFallC += sumaVincu("E", vinculo[i]); 
				} // if del devol
			} // if del otras, anhoPD y anhoNac
		} // for de los hijos
	
		resultado = 0.0; 
	
		// Si el declarante obtiene rentas en la CM que no superen 36000
		if (ddecl.equals(Declarantes.Declarante)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(100.0 * (sinFallC + 0.5 * (sinFallD + B1sinFallC)), 2); 
			
		// Si el conyugue obtiene rentas en la CM que no superen 36000
		if (ddecl.equals(Declarantes.Conyuge)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(100.0 * (B1sinFallD + 0.5 * (sinFallD + BsinFallC)), 2); 
			
		// The individual amount is written before the joint one, and the totals are recomputed
		// after every write so that later partidas see current sums.
		escribirAutonomica(trefManoS, ccaa, 7, "CM1", resultado); 
			
		calculosTotalesCastillaLaMancha(); 
		calculosTotalesAutonomicas();
			
		/*********************************************************************************************/ 
			
		/* Declaracion Conjunta */ 
			
		/*********************************************************************************************/ 
			
		int pmef = obtenerValorPartidaInt("CAOC");
		// The joint amount starts again from zero, so a non-joint return leaves CM1 unwritten for
		// the family unit.
		resultado = 0.; 
		
		if (Irpf2010.isBConjunta()) { 
			IMotor miMotor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) { 
				// With CONFAL true the counts are taken per vinculo; otherwise the D/E children
				// are split by fallC at 100 and fallD at 50.
				if (miMotor2.obtenerPartidaString("CONFAL").equalsIgnoreCase("true"))
					resultado = CalculosRenta.redondea(100 * (AsinFallD + AsinFallC + A1sinFallD) + 50 * (A1sinFallC + BsinFallD),2);
				else
					resultado = CalculosRenta.redondea(100 * (AsinFallD + AsinFallC + A1sinFallD + fallC) + 50 * fallD,2);
			} 

			escribirAutonomica(miMotor2, pmef, 7, "CM1", resultado); 
			
			calculosTotalesCastillaLaMancha(); 
			calculosTotalesAutonomicas();
			
		} 

		// The engine is switched back to the individual declaration so that the caller and
		// terminarCalculos continue on it rather than on the family unit.
		trefManoS = FuncionesRenta.irDeclaracion(ddecl);

		if(cuadrarAuto){
			terminarCalculos(ddecl, pmef, 7);
			trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		}	

		
		return "true"; 

	} 

	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM2
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM2(boolean cuadrarAuto) {
		Declarantes ddecl = null;
		
		double resultado = 0.0; 

		try { 
			ddecl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) { 
			AEATLogger.getLogger().fatal(e);
		} 
            
		IMotor miMotor = FuncionesRenta.irDeclaracion(ddecl);

		int dpgminD = obtenerValorPartidaInt("DPGMIN_D");
		int dpgminC = obtenerValorPartidaInt("DPGMIN_C");
		int dpgminDAux = calculaMinDec(ddecl); 
		int ccaa = calculaCCAADec(ddecl); 
		
		int aux = dpgminDAux;

		int posPL = ccaa;
		
		resultado = 0.0; 
		
		// 300 is granted only when the declarant's minusvalia grade from calculaMinDec is 3 and
		// the income in CM is 36000 or less.
		if (aux == 3) {
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) {
					resultado = 300.0; 
			}
		} 

		escribirAutonomica(miMotor, posPL, 7, "CM2", resultado); 

		calculosTotalesCastillaLaMancha(); 
		calculosTotalesAutonomicas();
		
		/*********************************************************************************************/
		 
		/* Declaracion Conjunta */
		 
		/*********************************************************************************************/
		int pmef = obtenerValorPartidaInt("CAOC");
	
		resultado = 0.;
		if (Irpf2010.isBConjunta()) {  
			IMotor miMotor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) {
				// In a joint return each spouse with grade 3 adds 300, so the most is 600.
				if (dpgminD == 3) 
					resultado += 300.0; 
				
				if (dpgminC == 3) 
					resultado += 300.0; 
				
			} 
			escribirAutonomica(miMotor2, pmef, 7, "CM2", resultado); 
			
			calculosTotalesCastillaLaMancha(); 
			calculosTotalesAutonomicas();		
		}	

		miMotor = FuncionesRenta.irDeclaracion(ddecl);

		if(cuadrarAuto){
			terminarCalculos(ddecl, pmef, 7);
			miMotor = FuncionesRenta.irDeclaracion(ddecl);
		}	
		
		return "true";

	} 

	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM3
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM3(boolean cuadrarAuto) {
		Declarantes ddecl = null;
		int sinFallD = 0, sinFallC = 0; 
		int fallD = 0, fallC = 0; 
		double resultado = 0.0; 
		int posHij = 0; 

		try { 
			ddecl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) { 
			AEATLogger.getLogger().fatal(e);
		} 
			
		IMotor trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		int ccaa = calculaCCAADec(ddecl); 
		
		int posPL = ccaa; 

		int lim = 12;
		String[] minus = new String[lim]; 
		String[] vinculo = new String[lim]; 
		String[] otras = new String[lim]; 
		String[] r8000 = new String[lim]; 
		String[] bfallh = new String[lim]; 
		String[] devol = new String[lim]; 
		int[] anhoNac = new int[lim]; 
		int[] rentas = new int[lim]; 

		rentas[posHij] = 0; 
		anhoNac[posHij] = 0; 
		String aux = ""; 
	
		if (Irpf2010.isBHijo1()) { 
			if (CalculosRenta.rentasHijos(1) > 1800.0) 
				rentas[posHij] = 1; 

			aux = trefManoS.obtenerPartidaString("FNAC_H1"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
			anhoNac[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H1"); 
			minus[posHij] = trefManoS.obtenerPartidaString("MINUS_H1"); 
			bfallh[posHij] = "false"; 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H1"); 
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H1"); 
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H1"); 

			posHij++; 
		} // if de haber hijo.
	
		rentas[posHij] = 0; 

		if (Irpf2010.isBHijo2()) { 
			if (CalculosRenta.rentasHijos(2) > 1800.0) 
				rentas[posHij] = 1; 

			aux = trefManoS.obtenerPartidaString("FNAC_H2"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
				anhoNac[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H2"); 
			minus[posHij] = trefManoS.obtenerPartidaString("MINUS_H2"); 
			bfallh[posHij] = "false"; 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H2"); 
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H2"); 
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H2"); 

			posHij++; 
		} // if de haber hijo2.		
			
		long actual = 0; 
		long sigue = trefManoS.moveFirst("DESCENDIENTES/HIJO"); 
		long mas1 = trefManoS.recordCount("DESCENDIENTES/HIJO"); 

		while (actual != sigue) { 
			rentas[posHij] = 0; 
			anhoNac[posHij] = 0; 
		
			aux = trefManoS.obtenerPartidaString("FNAC"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
				anhoNac[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU"); 
			minus[posHij] = trefManoS.obtenerPartidaString("MINUS"); 
			bfallh[posHij] = trefManoS.obtenerPartidaString("BFALLH"); 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS"); 
			r8000[posHij] = "false"; 
			devol[posHij] = "false"; 
		
			posHij++; 
		
			actual = sigue; 
		
			// When sigue reaches the record count, sigue stays unchanged and the loop ends on the
			// next test. This assumes record keys run 1..count.
			if (sigue != mas1) 
				sigue = trefManoS.moveNext("DESCENDIENTES/HIJO"); 
		} 

		// Recuentos por vinculo (A..E) de los hijos con minusvalia de grado 3;
		// los de sinFall*, B2con* y BconC solo cuentan si no hay devolucion
		int AconD = 0, AconC = 0; 
		int A2conD = 0, A2conC = 0; 
		int B2conD = 0, B2conC = 0; 
		int BconD = 0, BconC = 0; 	

		for (int i = 0; i < posHij; i++) { 
			int auxx = (minus[i] == null || minus[i].equals("")) ? 0: Integer.parseInt(minus[i]); 
			int anhNac = anhoNac[i]; 

			int otrasAux = (otras[i] == null || otras[i].equals("")) ? 0: Integer.parseInt(otras[i]); 
		
			// Only children with minusvalia grade 3 are counted. A non-numeric MINUS throws
			// NumberFormatException.
			if (auxx == 3 && r8000[i].equalsIgnoreCase("false")) {
				AconD += sumaVincu("A", vinculo[i]); 
				AconC += sumaVincu("B", vinculo[i]); 
				A2conD += sumaVincu("C", vinculo[i]); 
				A2conC += sumaVincu("D", vinculo[i]); 
				BconD += sumaVincu("E", vinculo[i]); 
			
				// pobreza and noPobreza use the 1993 birth-year cutoff. An unknown birth year (0)
				// is treated as before 1993.
				boolean pobreza = anhNac < 1993 && otrasAux != 2 && otrasAux != 4;
            	    
				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && (bfallh[i].equalsIgnoreCase("true") || otrasAux == 1 || pobreza || rentas[i] == 0)) 
					fallD++; 
       	   
				boolean noPobreza = (anhNac > 1992 && otrasAux != 1) || otrasAux == 2 || otrasAux == 4;
			
				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && (bfallh[i]).equalsIgnoreCase("false") && noPobreza && rentas[i] == 1)
					fallC++; 
			
				if (devol[i].equalsIgnoreCase("false")) {
					sinFallD += sumaVincu("A", vinculo[i]); 
					sinFallC += sumaVincu("B", vinculo[i]); 
					B2conD += sumaVincu("C", vinculo[i]); 
					B2conC += sumaVincu("D", vinculo[i]); 
					BconC += sumaVincu("E", vinculo[i]); 
				} // if del devol.
			} // if del minus y r8000
		} // for de los hijos
	
		// ASCENDIENTES
		/************************************************************************/ 
			
		double AscD = 0., AscC = 0., SumaAsc_D = 0.0, SumaAsc_C = 0.0;
	
		long seguir = 0;
            
		long actual1 = trefManoS.moveFirst("ASCENDIENTES/ASCENDIENTE");
		long mas11 = trefManoS.recordCount("ASCENDIENTES/ASCENDIENTE");
		
		while (seguir != actual1) { 
			AscD = 0; 
			AscC = 0; 
			// PCTMINAS is read through obtenerValorPartidaInt rather than trefManoS; it is
			// compared with grade 3, as in the children loop.
			int pctminAseA = obtenerValorPartidaInt("PCTMINAS");
			int cdASeA = porDefectoUnoInt("CONVAS");
			String vinculo2 = trefManoS.obtenerPartidaString("VINAS");

			if ((pctminAseA == 3) && ((vinculo2 != null) && !(vinculo2.equalsIgnoreCase("")))) {
				if (vinculo2.equalsIgnoreCase("D")) 
					AscD = 1 / ((double) cdASeA); 

				if (vinculo2.equalsIgnoreCase("C")) 
					AscC = 1 / ((double) cdASeA); 
			} // if de nivel minusvalia3

			SumaAsc_D += AscD; 
			SumaAsc_C += AscC; 
				
			seguir = actual1;
			actual1 = siguienteRegistro(actual1, mas11, trefManoS, "ASCENDIENTES/ASCENDIENTE");
		}
		
		resultado = 0.0; 

		// Si el declarante obtiene rentas en la CM que no superen 36000 
		if (ddecl.equals(Declarantes.Declarante)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(200.0 * (sinFallC + SumaAsc_D + 0.5 * (sinFallD + B2conC)), 2); 
			
		// Si el conyugue obtiene rentas en la CM que no superen 36000
		if (ddecl.equals(Declarantes.Conyuge)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(200.0 * (B2conD + SumaAsc_C + 0.5 * (sinFallD + BconC)), 2); 
			
		escribirAutonomica(trefManoS, posPL, 7, "CM3", resultado);	
		calculosTotalesCastillaLaMancha(); 
		calculosTotalesAutonomicas();

		/*********************************************************************************************/ 
		 
		/* Declaracion Conjunta */
		 
		/*********************************************************************************************/ 
			int pmef = obtenerValorPartidaInt("CAOC");
	
			resultado = 0.0; 
			boolean bConjunta = Irpf2010.isBConjunta();

			if (bConjunta) { 
				IMotor miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) { 
					if (miMotor.obtenerPartidaString("CONFAL").equalsIgnoreCase("true")) 
						resultado = CalculosRenta.redondea(200.0 * (AconD + AconC + A2conD + SumaAsc_D + SumaAsc_C) + 100 * (A2conC + BconD),2); 
					else 
						resultado = CalculosRenta.redondea(200.0 * (AconD + AconC + A2conD + fallC + SumaAsc_D + SumaAsc_C) + 100 * fallD,2); 
				
				}
				escribirAutonomica(miMotor, pmef, 7, "CM3", resultado);			
				calculosTotalesCastillaLaMancha();
				calculosTotalesAutonomicas();
				
		 	} 

			trefManoS = FuncionesRenta.irDeclaracion(ddecl);
			if(cuadrarAuto){
				terminarCalculos(ddecl, pmef, 7);
				trefManoS = FuncionesRenta.irDeclaracion(ddecl);
			}	
			
			return "true";
	} 
	
	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM4
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM4(boolean cuadrarAuto) {
           
           Declarantes ddecl = null;
           boolean conyuge = false;
           String opcion = "";
           double resultado = 0.0;
           
           try {
                  ddecl = FuncionesRenta.cualDeclaracion();
           } catch (Exception e) {
           AEATLogger.getLogger().fatal(e);
           }
       
           IMotor trefManoS = FuncionesRenta.irDeclaracion(ddecl);
           int edadD = obtenerValorPartidaInt("EDADD");
           int edadC = obtenerValorPartidaInt("EDADC");
           int edadDAux = calculaEdadDec(ddecl);
           int ccaa = calculaCCAADec(ddecl);
          
           int posPL = ccaa;
       
           opcion = trefManoS.obtenerPartidaString("DECCM4");
           resultado = 0.;
           // CM2 must already be written for this declaration, so CM2 has to be computed before
           // CM4.
           double cm2 = obtenerValorPartidaDob("CM2");
           if (opcion.equalsIgnoreCase("true")) {
                  // The 100 is granted only when the declarant is over 74, opts in through DECCM4,
                  // has CM income of 36000 or less, and CM2 (the disability amount) is zero.
                  if (edadDAux > 74) {
                         if (CalculosRenta.rentasCM(ddecl) <= 36000.0) {
                                if (cm2 == 0.0)
                                       resultado = 100.0;
                         }
                  }
           }
           escribirAutonomica(trefManoS, posPL, 7, "CM4", resultado);
           calculosTotalesCastillaLaMancha();
          calculosTotalesAutonomicas();
       
           
           /*********************************************************************************************/
           
           // Obtenemos el motor del conyuge
           
           /*********************************************************************************************/
           String dececConyugue = "";
          conyuge = false;
       // The other spouse's DECCM4 is needed for the joint amount, so the engine switches to that
       // spouse's declaration and trefManoS is reset below.
       if (ddecl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
                  trefManoS = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                  conyuge = true;
       } else {
           if (ddecl.equals(Declarantes.Conyuge)) {
                         trefManoS = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
             conyuge = true;
       	   } 
       }
       // Opcion DECCM4 del declarante y del conyuge
       String opcionDeclarante = opcion;
       String opcionConyuge = "";
       if (conyuge){
       		dececConyugue = trefManoS.obtenerPartidaString("DECCM4");
       		// opcion belongs to whichever person ddecl is, so the values are swapped when the
       		// current return is the spouse's.
       		if(ddecl.equals(Declarantes.Conyuge)){		
                   opcionDeclarante = dececConyugue;
                   opcionConyuge = opcion;
           } else {
                   opcionConyuge = dececConyugue;
                   }
       	}
        

           /*********************************************************************************************/

           /* Declaracion Conjunta */
     
           /*********************************************************************************************/
           int pmef = obtenerValorPartidaInt("CAOC");
     
           resultado = 0.;
           boolean bConjunta = Irpf2010.isBConjunta();
           if (bConjunta) {
                  IMotor miMotor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                  
                  int dpgmind=obtenerValorPartidaInt("DPGMIN_D");
                  int dpgminc=obtenerValorPartidaInt("DPGMIN_C");
                 
                  if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) {
                         if (edadD > 74) {
                                // In a joint return, spouse grade 3 (DPGMIN) takes the place of
                                // the CM2 test, so one person cannot receive both the age and the
                                // disability amount.
                                if (dpgmind != 3) {
                                       if (opcionDeclarante.equalsIgnoreCase("true"))
                                              resultado = 100.0;
                                }
                         }
                         if (edadC > 74) {
                                if (dpgminc != 3){
                                       if (opcionConyuge.equalsIgnoreCase("true"))
                                              resultado += 100.0;
                                }
                                
                         }  
                  }
                  escribirAutonomica(miMotor2, pmef, 7, "CM4", resultado);     
                  calculosTotalesCastillaLaMancha();         
                  calculosTotalesAutonomicas();
           }
           
           trefManoS = FuncionesRenta.irDeclaracion(ddecl);
           
           if(cuadrarAuto){
				terminarCalculos(ddecl, pmef, 7);
				trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		   }	
           
           return "true";
           
           } 

}
