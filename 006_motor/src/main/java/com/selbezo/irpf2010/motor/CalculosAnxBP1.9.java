package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase encargada de los calculo del Anexo BP1
 */
public final class CalculosAnxBP1 {
	/**
	 * Shared static state bounds every loop over the arrays below, so it must never exceed their
	 * length of 12.
	 */
	private static int ind;
	/**
	 * The arrays hold one entry per child, indexed 0 to ind-1, and each call reads whatever was
	 * last stored in them.
	 */
	private static String[] sVincu = new String[12];
	private static String[] sOTRS = new String[12];
	private static String[] sRSUP = new String[12];
	private static String[] sDECOM = new String[12];
	private static int[] anyoAdop = new int[12];
	private static int[] iCalculo = new int[12];

	/**
	 * Deducción autonómica IB6 de Baleares.
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB6(boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0.00;

		String enIB6 = selectedDecl.obtenerPartidaString("ENIB6");
		double nheIB6 = obtenerValorPartidaDob("NHEIB6");
		double ibiIB6 = obtenerValorPartidaDob("IBIIB6");
		double igaIB6 = obtenerValorPartidaDob("IGAIB6");

		if (enIB6.equalsIgnoreCase("true")) {
			// Example: nheIB6 4 gives 100.00 and ibiIB6 50 gives 150.00, so 150.00 goes to
			// limitarS with half of igaIB6.
			double importe1 = CalculosRenta.redondea(nheIB6*25,2);
			double importe2 = CalculosRenta.redondea(ibiIB6*3,2);
			double importeMayor = importe1;
			if (importe1 < importe2) {
				importeMayor = importe2;
			}
			limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
		}
		else {
			// When ENIB6 is not "true" the multiplier is 12 and ibiIB6 is taken unscaled, so
			// nheIB6 4 with ibiIB6 50 gives max(48.00, 50) = 50.
			double importe1 = CalculosRenta.redondea(nheIB6*12,2);
			double importe2 = ibiIB6;
			double importeMayor = importe1;
			if (importe1 < importe2) {
				importeMayor = importe2;
			}
			limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
		}

		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB6", limite);

		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		boolean hayConyuge = false;
		/** Si hay otra declaración del matrimonio, se leen sus datos del IB6
		 */
		if ((cual.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge())) {
				selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);	
				hayConyuge = true;
		}
		else if (cual.equals(Declarantes.Conyuge)) { 
			selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		String enIB6Conyuge = "";
		double nheIB6Conyuge = 0;
		double ibiIB6Conyuge = 0;
		double igaIB6Conyuge = 0;
		
		// These reads come after the switch to the other declaration, so they must stay below it.
		if (hayConyuge) {
			enIB6Conyuge = selectedDecl.obtenerPartidaString("ENIB6");
			nheIB6Conyuge = obtenerValorPartidaDob("NHEIB6");
			ibiIB6Conyuge = obtenerValorPartidaDob("IBIIB6");
			igaIB6Conyuge = obtenerValorPartidaDob("IGAIB6");
		}

		// The region code is read again here, after the switch, and this value is the one passed
		// to terminarCalculos.
		ccaa = obtenerValorPartidaInt("CAOC");
		double limiteConyuge = 0.00;
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia de la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			// The own figures are recomputed here exactly as above, so the unit's amount is the
			// sum of both spouses' separate results.
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			if (enIB6.equalsIgnoreCase("true")) {
				double importe1 = CalculosRenta.redondea(nheIB6*25,2);
				double importe2 = CalculosRenta.redondea(ibiIB6*3,2);
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
			}
			else {
				double importe1 = CalculosRenta.redondea(nheIB6*12,2);
				double importe2 = ibiIB6;
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
			}

			if (enIB6Conyuge.equalsIgnoreCase("true")) {
				double importe1 = CalculosRenta.redondea(nheIB6Conyuge*25,2);
				double importe2 = CalculosRenta.redondea(ibiIB6Conyuge*3,2);
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limiteConyuge = limitarS(CalculosRenta.redondea(igaIB6Conyuge*0.5,2), importeMayor);
			}
			else {
				double importe1 = CalculosRenta.redondea(nheIB6Conyuge*12,2);
				double importe2 = ibiIB6Conyuge;
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limiteConyuge = limitarS(CalculosRenta.redondea(igaIB6Conyuge*0.5,2), importeMayor);
			}

			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB6", limite+limiteConyuge);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
		
		selectedDecl = FuncionesRenta.irDeclaracion(cual);
			
		return "true";	
	}

	/**
	 * Deducción autonómica IB7 de Baleares por hijos adoptados en el ejercicio
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB7 (boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0.00;

		/**
		 * Suma de los hijos que dan derecho a la deducción
		 */
		double indeclarante = 0.00;
		String parentesco, valor;

		// This runs before the loop because the loop reads ind and the static arrays right after
		// it.
		calculosPreviosBaleares();

		/**
		 * Comprobaciones de si se cumplen las condiciones para que pueda tener la deducción
		 */
		for(int k=0; k < ind; k++) {

			int edad = anyoAdop[k];
			int otrs = 0;
			// An empty or null value counts as 0; any other non-numeric text makes parseInt throw.
			if (sOTRS[k]!=null && !sOTRS[k].equals("")) {
				otrs = Integer.parseInt(sOTRS[k]);
			}
			//Vemos si es Declarante
			if(cual.equals(Declarantes.Declarante)) {
				// For a Declarante, codes A and D add 0.5 and B adds 1; C and E are skipped. The
				// year must be 2010, OTRS must not be 1, and both RSUP and DECOM must read
				// "false".
				if((sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("B") || sVincu[k].equalsIgnoreCase("D")) &&
						otrs!=1 &&
						edad==2010 &&
						sRSUP[k].equalsIgnoreCase("false") &&
						sDECOM[k].equalsIgnoreCase("false")) {

					//Es hijo por naturaleza o por adopción de cualquiera de ellos -> 0.5
					if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("D"))
						indeclarante += 0.5;
					//Es otro hijo -> 1
					if (sVincu[k].equalsIgnoreCase("B"))
						indeclarante += 1.0;
				}
			}
			//Vemos si es Conyuge
			else if(cual.equals(Declarantes.Conyuge)) {
				// For a Conyuge the roles swap: A and E add 0.5 and C adds 1, while B and D are
				// skipped.
				if((sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("C") || sVincu[k].equalsIgnoreCase("E")) &&
						otrs!=1 &&
						edad==2010 &&
						sRSUP[k].equalsIgnoreCase("false") &&
						sDECOM[k].equalsIgnoreCase("false")) {

					//Es hijo por naturaleza o por adopción de cualquiera de ellos -> 0.5
					if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("E"))
						indeclarante += 0.5;
					//Es otro hijo -> 1
					if (sVincu[k].equalsIgnoreCase("C"))
						indeclarante += 1.0;
				}
			}
		}
		// Example: one child coded A and one coded B give 1.5, so the amount is 900.
		limite = 600 * indeclarante;
		
		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB7", limite);

		calculosTotalesBaleares();
		calculosTotalesAutonomicas();	

		double indconyuge = 0.00;
		boolean hayConyuge = false;
		limite = 0.00;
		// indconyuge and limite start from zero here, so the joint amount is built only from the
		// loop below.
		ccaa = obtenerValorPartidaInt("CAOC");
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			int edad;
			
			for(int k=0; k < ind; k++) {
				parentesco = iCalculo[k] +"";
				edad = anyoAdop[k];
				int otrs = 0;
				if (sOTRS[k]!=null && !sOTRS[k].equals("")) {
					otrs = Integer.parseInt(sOTRS[k]);
				}
						
				// In the joint case only the year, OTRS and RSUP are checked; DECOM and the
				// declarant-specific code lists are not applied.
				if (edad==2010 && otrs!=1 && sRSUP[k].equalsIgnoreCase("false")) {
					//Se consulta la partida CONFAL
					valor = selectedDeclConj.obtenerPartidaString("CONFAL");
					//Si CONFAL es false
					if (valor.equalsIgnoreCase("false")) { 
						//Vemos si es hijo por naturaleza o por adopción
						if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("B") ||
								sVincu[k].equalsIgnoreCase("C") || 
								((sVincu[k].equalsIgnoreCase("D") || sVincu[k].equalsIgnoreCase("E")) && (parentesco.equals("1")))) {
							indconyuge += 1.0;
						}
						//En caso contrario es un hijo acogido por cualquiera de ellos -> 0.5							
						else {
							indconyuge += 0.50;
						}
					}
					//Si CONFAL es true
					else {
						//Vemos si es hijo por naturaleza o por adopción de cualquiera de ellos
						if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("B") || sVincu[k].equalsIgnoreCase("C")) {
							indconyuge += 1.0;
						}
						//En caso contrario es un hijo acogido por cualquiera de ellos -> 0.5
						else {
							indconyuge += 0.50;
						}
					}
				}
				else {
					indconyuge += 0.00;
				}
			}

			// Example: children coded A, B and D, with CONFAL true, give 2.5, so the amount is
			// 1500.
			limite = 600 * indconyuge;
			
			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB7", limite);
		
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
		
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		return "true";	

	}

	/**
	 * Deducción autonómica IB8 de las Islas Baleares: 50% del impuesto sobre Transmisiones Patrimoniales y Actos Jurídicos Documentados
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB8 (boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0.00;
		
		double tpo = obtenerValorPartidaDob("TPOIB8");
		double ajd = obtenerValorPartidaDob("AJDIB8");
		 
		// Example: TPOIB8 1000 and AJDIB8 200 give 600.00.
		limite = CalculosRenta.redondea(0.50*(tpo+ajd),2);
		
		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB8", limite);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		/**
		 * Si hay otra declaración del matrimonio, se leen sus datos del IB8
		 */
		boolean hayConyuge = false;
		
		if ((cual.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge())) {
			selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} 
		else {
			if (cual.equals(Declarantes.Conyuge)) {
				selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);	
				hayConyuge = true;
			}
		}
		
		double tpoConyuge = 0;
		double ajdConyuge = 0;
		
		if (hayConyuge) {
			tpoConyuge = obtenerValorPartidaDob("TPOIB8");
			ajdConyuge = obtenerValorPartidaDob("AJDIB8");
		}	

		ccaa = obtenerValorPartidaInt("CAOC");
		double limiteConyuge = 0.00;
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia de la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
	
			// Both spouses' amounts are added before halving, so 1200 and 800 give 1000.00; with
			// no other declaration the spouse terms stay 0.
			limiteConyuge = CalculosRenta.redondea(0.50*(tpo+ajd+(tpoConyuge+ajdConyuge)),2);
		
			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB8", limiteConyuge);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
		
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		return "true";	
	}

	/**
	 * Deducción autonómica IB9 de las Islas Baleares: 75% del impuesto sobre Transmisiones Patrimoniales y Actos Jurídicos Documentados
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB9 (boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0;
		
		
		double tpo = obtenerValorPartidaDob("TPOIB9");
		double ajd = obtenerValorPartidaDob("AJDIB9");
		 
		// Example: TPOIB9 1000 and AJDIB9 200 give 900.00.
		limite = CalculosRenta.redondea(0.75*(tpo+ajd),2);
		
		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB9", limite);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		
		/**
		 * Si hay otra declaración del matrimonio, se leen sus datos del IB9
		 */
		boolean hayConyuge = false;
		
		if ((cual.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge())) {
			selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);	
			hayConyuge = true;
		}
		else {
			if (cual.equals(Declarantes.Conyuge)) {
				selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);	
				hayConyuge = true;
			}
		}
		
		
		double tpoConyuge = 0;
		double ajdConyuge = 0;
		
		if (hayConyuge) {
			tpoConyuge = obtenerValorPartidaDob("TPOIB9");
			ajdConyuge = obtenerValorPartidaDob("AJDIB9");
		}
		
		ccaa = obtenerValorPartidaInt("CAOC");
		double limiteConyuge = 0.00;
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia de la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
	
			// Both spouses' amounts are added before applying 75%, so 1200 and 800 give 1500.00.
			limiteConyuge = CalculosRenta.redondea(0.75*(tpo+ajd+(tpoConyuge+ajdConyuge)),2);
		
			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB9", limiteConyuge);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
	
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		return "true";	
	}

}
