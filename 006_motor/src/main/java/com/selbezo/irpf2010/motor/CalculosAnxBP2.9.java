package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {

	private static int ind;
	private static String[] sVincu = new String[12];
	private static String[] sOTRS = new String[12];
	private static String[] sRSUP = new String[12];
	private static String[] sDECOM = new String[12];
	private static int[] anyoNac = new int[12];
	private static int[] anyoAdop = new int[12];
	private static String[] sFNac = new String[12];
	private static String[] sFAdop = new String[12];
	private static int[] iCalculo = new int[12];

	/************************************************** CASTILLA LEON *************************************************************************************/
	public static String castillaLeonCL2(boolean terminar) {

		Declarantes tipo = null;
		try {
			tipo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor irVA = FuncionesRenta.irDeclaracion(tipo);
		int lineaDecla, lineaConyu, lineaUnif;

		lineaConyu = calculaCCAACon(tipo);
		lineaDecla = calculaCCAADec(tipo);
		double resultado = 0;
		int casoOCC = obtenerValorPartidaInt("CAC_D");
		int casoOCCConyu = obtenerValorPartidaInt("CAC_C");
		lineaUnif = obtenerValorPartidaInt("CAOC");

		int iNumDecla1 = 0, iNumDecla2 = 0;
		int ordenCL2 = 0;
		double pd[];
		String sDifACL2, sDif, sDifDCL2;
		int cont = 0;

		calculosPreviosCastillaLeon();

		String[] sFMenorPensFor = new String[ind];
		String[] sVinMenor = new String[ind];
		String[] sOTRSMEN = new String[ind];
		String[] sRSUPMEN = new String[ind];
		String[] sDECOM_MEN = new String[ind];
		int[] fCalc = new int[ind];
		int[] orden = new int[ind];
		int[] coefica = new int[ind];

		// The block only runs when one of the lines CAC_D, CAC_C or CAOC equals 8. Otherwise
		// iNumDecla2 stays 0 and every later loop over the minors does nothing.
		if (casoOCC == 8 || casoOCCConyu == 8 || lineaUnif == 8) {
			for (int j = 0; j < ind; j++) {
				// anyoNac, anyoAdop and the other static arrays are read here only after
				// calculosPreviosCastillaLeon() has set ind. Only the first ind entries are used.
				int falt = anyoNac[j], fAdop = anyoAdop[j];
				int tSer = 0;
				if (sOTRS[j] != null && !sOTRS[j].equals(""))
					tSer = Integer.parseInt(sOTRS[j]);
				// Entries whose sOTRS value parses to 1 count in neither total. An empty or null
				// sOTRS is treated as 0.
				if (tSer != 1) {
					if ((falt != 2010) && (fAdop != 2010)) {
						iNumDecla1++;
					}
				}
				// Children born or adopted in 2010 are copied into the compact per-minor arrays.
				// The adoption date wins when both years are 2010.
				if ((falt == 2010) || (fAdop == 2010)) {
					if (tSer != 1) {
						iNumDecla2++;
						if (fAdop == 2010)
							sFMenorPensFor[cont] = sFAdop[j];
						else
							sFMenorPensFor[cont] = sFNac[j];
						sVinMenor[cont] = sVincu[j];
						sOTRSMEN[cont] = sOTRS[j];
						sRSUPMEN[cont] = sRSUP[j];
						sDECOM_MEN[cont] = sDECOM[j];
						fCalc[cont] = iCalculo[j];
						cont++;
					}
				}
			}

			// The first 2010 child takes the position after the earlier children. For example, two
			// older children and one born in 2010 give ordenCL2 = 3.
			ordenCL2 = iNumDecla1 + 1;
			// With no 2010 child, 0 is stored in ORDENCL2 instead of a position.
			if (iNumDecla2 == 0)
				ordenCL2 = 0;

			// Ordenación por fecha de nacimiento o adopción
			String sAuxVinMenor = "", sAuxOTRSMEN = "", sAuxRSUPMEN = "", sAuxDECOM_MEN = "", sAuxFMenorPensFor = "";
			int iAuxCalculo = 0;
			// This is an exchange sort by ascending date. Every parallel array is swapped together
			// so each index keeps describing the same minor.
			for (int j = 0; j < iNumDecla2; j++) {
				for (int i = j + 1; i < iNumDecla2; i++) {
					if (FuncionesRenta.comparaFechas(sFMenorPensFor[j], sFMenorPensFor[i]) == 1) {

						sAuxVinMenor = sVinMenor[i];
						sAuxOTRSMEN = sOTRSMEN[i];
						sAuxRSUPMEN = sRSUPMEN[i];
						sAuxDECOM_MEN = sDECOM_MEN[i];
						iAuxCalculo = fCalc[i];
						sAuxFMenorPensFor = sFMenorPensFor[i];

						sVinMenor[i] = sVinMenor[j];
						sOTRSMEN[i] = sOTRSMEN[j];
						sRSUPMEN[i] = sRSUPMEN[j];
						sDECOM_MEN[i] = sDECOM_MEN[j];
						fCalc[i] = fCalc[j];
						sFMenorPensFor[i] = sFMenorPensFor[j];

						sVinMenor[j] = sAuxVinMenor;
						sOTRSMEN[j] = sAuxOTRSMEN;
						sRSUPMEN[j] = sAuxRSUPMEN;
						sDECOM_MEN[j] = sAuxDECOM_MEN;
						fCalc[j] = iAuxCalculo;
						sFMenorPensFor[j] = sAuxFMenorPensFor;
					}
				}
			}

			// A nonzero ORDENMCL2 replaces the computed starting position.
			int numOrdenCL2 = obtenerValorPartidaInt("ORDENMCL2");
			int l = 0;
			if (numOrdenCL2 == 0) {
				l = ordenCL2;
			} else {
				l = numOrdenCL2;
			}

			// El orden se asigna de forma consecutiva a partir del inicial
			for (int j = 0; j < iNumDecla2; j++) {
				orden[j] = l;
				l++;
			}
		}

		// The amount depends on the position: 110 for the 1st, 274 for the 2nd and 548 from the
		// 3rd on. It is 0 unless both the RSUP and DECOM values are "false".
		for (int j = 0; j < iNumDecla2; j++) {
			if (orden[j] == 1) {
				if (sRSUPMEN[j].equalsIgnoreCase("false")
						&& sDECOM_MEN[j].equalsIgnoreCase("false"))
					coefica[j] = 110;
				else
					coefica[j] = 0;
			} else if (orden[j] == 2) {
				if (sRSUPMEN[j].equalsIgnoreCase("false")
						&& sDECOM_MEN[j].equalsIgnoreCase("false"))
					coefica[j] = 274;
				else
					coefica[j] = 0;

			} else if (orden[j] >= 3) {
				if (sRSUPMEN[j].equalsIgnoreCase("false")
						&& sDECOM_MEN[j].equalsIgnoreCase("false"))
					coefica[j] = 548;
				else
					coefica[j] = 0;

			}
		}

		sDifACL2 = irVA.obtenerPartidaString("CADIFACL2");
		sDifDCL2 = irVA.obtenerPartidaString("CADIFDCL2");
		// The pd array has one share per minor. It is reused and overwritten for the spouse.
		pd = new double[iNumDecla2];
		for (int j = 0; j < iNumDecla2; j++) {

			pd[j] = calculaPDCL2(tipo, Declarantes.Declarante,
					Declarantes.Conyuge, sVinMenor[j], casoOCCConyu, casoOCC,
					irVA, sDifACL2, sDifDCL2);
			// For example, position 2 with a share of 0.5 adds 274 * 0.5 = 137.
			resultado = resultado + (coefica[j] * pd[j]);
		}

		escribirAutonomica(irVA, lineaDecla, 8, "CL2", resultado);
		irVA.establecerPartida("ORDENCL2", ordenCL2 + "");

		calculosTotalesCastillaLeon();
		calculosTotalesAutonomicas();

		double resultadoCONYUGE = 0;

		// Calculo conyuge
		boolean conyugue = false;
		// The other member's declaration is used when the filer is the declarant with a spouse, or
		// the filer is the spouse.
		if (tipo.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugue = true;
		} else if (tipo.equals(Declarantes.Conyuge)) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugue = true;
		}
		String sDifDConyuge = "";

		if (conyugue) {
			sDifDConyuge = irVA.obtenerPartidaString("CADIFDCL2");
			resultadoCONYUGE = 0;

			for (int j = 0; j < iNumDecla2; j++) {

				// The roles are swapped for the spouse, but sDifACL2 still comes from the filer's
				// declaration.
				pd[j] = calculaPDCL2(tipo, Declarantes.Conyuge,
						Declarantes.Declarante, sVinMenor[j], casoOCCConyu,
						casoOCC, irVA, sDifACL2, sDifDConyuge);

				resultadoCONYUGE = resultadoCONYUGE + (coefica[j] * pd[j]);

			}

			escribirAutonomica(irVA, lineaConyu, 8, "CL2", resultadoCONYUGE);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
			// sDifDCL2 queda con el valor del declarante y sDifDConyuge con el del cónyuge
			if (!tipo.equals(Declarantes.Declarante)) {
				sDif = sDifDCL2;
				sDifDCL2 = sDifDConyuge;
				sDifDConyuge = sDif;
			}
		}

		double resultadoCONJUNTA = 0;
		// Calculo conjunta
		if (Irpf2010.isBConjunta()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			for (int j = 0; j < iNumDecla2; j++) {
				// In the joint return only the RSUP value is checked, so DECOM does not zero the
				// amount.
				if (orden[j] == 1) {
					if (sRSUPMEN[j].equalsIgnoreCase("false"))
						coefica[j] = 110;
					else
						coefica[j] = 0;
				} else if (orden[j] == 2) {
					if (sRSUPMEN[j].equalsIgnoreCase("false"))
						coefica[j] = 274;
					else
						coefica[j] = 0;

				} else if (orden[j] >= 3) {
					if (sRSUPMEN[j].equalsIgnoreCase("false"))
						coefica[j] = 548;
					else
						coefica[j] = 0;

				}
			}
			String confAl = irVA.obtenerPartidaString("CONFAL");
			for (int j = 0; j < iNumDecla2; j++) {
				boolean ascA = sVinMenor[j].equalsIgnoreCase("A"), ascB = sVinMenor[j]
						.equalsIgnoreCase("B"), ascC = sVinMenor[j]
						.equalsIgnoreCase("C"), ascDSI = sVinMenor[j]
						.equalsIgnoreCase("D") && sDifDCL2.equalsIgnoreCase(
						"true"), ascESI = sVinMenor[j]
						.equalsIgnoreCase("E") && sDifDConyuge.equalsIgnoreCase(
						"true"), ascDNSI = sVinMenor[j].equalsIgnoreCase("D")
						&& sDifDCL2.equalsIgnoreCase("false")
						&& confAl.equalsIgnoreCase("false") && fCalc[j] == 1, ascENSI = sVinMenor[j]
						.equalsIgnoreCase("E")
						&& sDifDConyuge.equalsIgnoreCase("false")
						&& fCalc[j] == 1;

				// Proporción de la deducción según el vínculo
				if (!(ascA || ascB || ascC || ascDSI || ascESI || ascDNSI || ascENSI)) {
					pd[j] = 0.5;
				} else
					pd[j] = 1.0;
				resultadoCONJUNTA = resultadoCONJUNTA + (coefica[j] * pd[j]);
			}
			escribirAutonomica(irVA, lineaUnif, 8, "CL2", resultadoCONJUNTA);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}

		// irVA is pointed back at the filer's declaration before terminarCalculos and on return.
		irVA = FuncionesRenta.irDeclaracion(tipo);
		if (terminar) {
			terminarCalculos(tipo, lineaUnif, 8);
			irVA = FuncionesRenta.irDeclaracion(tipo);
		}
		return "true";

	}

	public static String castillaLeonCL3(boolean terminar) {

		Declarantes tipo = null;
		try {
			tipo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor irVA = FuncionesRenta.irDeclaracion(tipo);
		int lineaDecla, lineaConyu;
		lineaConyu = calculaCCAACon(tipo);
		lineaDecla = calculaCCAADec(tipo);
		double resultado = 0;
		double casaAltD = 0, porcenAltD = 0;
		// The divisor stays 1 unless a percentage is entered, so the division never uses an unread
		// NUM1CL3.
		double divisorPorcAltD = 1;
		// Declarante
		casaAltD = obtenerValorPartidaDob("C01CL3");
		porcenAltD = obtenerValorPartidaDob("C02CL3");

		if (porcenAltD != 0) {
			divisorPorcAltD = porDefectoUnoInt("NUM1CL3");
		}
		// When the spouse's line is 8, the home part is halved. For example, a percentage of 1, a
		// divisor of 2 and a home value of 1 give 625 * (0.5 + 0.5) = 625 instead of 937.5.
		if (lineaConyu == 8) {
			resultado = (625 * ((porcenAltD / divisorPorcAltD) + 0.5 * casaAltD));
		} else
			resultado = (625 * ((porcenAltD / divisorPorcAltD) + casaAltD));
		resultado = CalculosRenta.redondea(resultado, 2);

		escribirAutonomica(irVA, lineaDecla, 8, "CL3", resultado);
		calculosTotalesCastillaLeon();
		calculosTotalesAutonomicas();
		double resultadoCONYUGE = 0;
		boolean conyugue = false;

		if (tipo.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugue = true;
		} else if (tipo.equals(Declarantes.Conyuge)) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugue = true;
		}

		double otraPorcentaje = 0, divisorPorcAltC = 1;
		if (conyugue) {
			otraPorcentaje = obtenerValorPartidaDob("C02CL3");
			if (otraPorcentaje != 0) {
				divisorPorcAltC = porDefectoUnoInt("NUM1CL3");
			}
			resultadoCONYUGE = 0;
			if (lineaDecla == 8) {
				// The home value is the declarant's C01CL3, read before the switch. Only the
				// percentage is read again from the spouse.
				resultadoCONYUGE = (625 * ((otraPorcentaje / divisorPorcAltC) + 0.5 * casaAltD));
				resultadoCONYUGE = CalculosRenta.redondea(resultadoCONYUGE, 2);
			} else {
				resultadoCONYUGE = (625 * ((otraPorcentaje / divisorPorcAltC) + casaAltD));
				resultadoCONYUGE = CalculosRenta.redondea(resultadoCONYUGE, 2);
			}
			escribirAutonomica(irVA, lineaConyu, 8, "CL3", resultadoCONYUGE);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}

		// Calculo conjunta
		int UniFam = obtenerValorPartidaInt("CAOC");
		double resultadoCONJUNTA = 0;

		if (Irpf2010.isBConjunta()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint amount adds both percentages and counts the home value once, unhalved.
			resultadoCONJUNTA = (625 * ((porcenAltD / divisorPorcAltD)
					+ (otraPorcentaje / divisorPorcAltC) + casaAltD));
			resultadoCONJUNTA = CalculosRenta.redondea(resultadoCONJUNTA, 2);
			escribirAutonomica(irVA, UniFam, 8, "CL3", resultadoCONJUNTA);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}

		irVA = FuncionesRenta.irDeclaracion(tipo);
		if (terminar) {
			terminarCalculos(tipo, UniFam, 8);
			irVA = FuncionesRenta.irDeclaracion(tipo);
		}
		return "true";
	}

	public static String castillaLeonCL4(boolean terminar) {

		Declarantes tipo = null;
		try {
			tipo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor irVA = FuncionesRenta.irDeclaracion(tipo);
		int lineaDecla, lineaConyuge;
		lineaConyuge = calculaCCAACon(tipo);
		lineaDecla = calculaCCAADec(tipo);
		double cuota;
		double cty1CL4Decl = 0, cty2CL4Decl = 0, cty3CL4Decl = 0, cty4CL4Decl = 0, bIGRALHDecl = 0, bIAHOHDecl = 0, mPERFADecl = 0, cyvCuota = 0;
		int divisorPorcComDecl = 1;
		// Declarante
		cty1CL4Decl = obtenerValorPartidaDob("VAL1CL4");
		cty2CL4Decl = obtenerValorPartidaDob("VAL2CL4");
		cty3CL4Decl = obtenerValorPartidaDob("VAL3CL4");
		cty4CL4Decl = obtenerValorPartidaDob("VAL4CL4");
		if (cty3CL4Decl != 0) {
			divisorPorcComDecl = porDefectoUnoInt("NUMCL4");
		}

		bIGRALHDecl = obtenerValorPartidaDob("BIGRALH");
		bIAHOHDecl = obtenerValorPartidaDob("BIAHOH");
		mPERFADecl = obtenerValorPartidaDob("MPERFA");

		boolean conyugue = false;
		if (tipo.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugue = true;
		} else if (tipo.equals(Declarantes.Conyuge)) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugue = true;
		}

		double bIGRALHCon = 0, bIAHOHCon = 0, mPERFACon = 0, cty3CL4Con = 0, cty4CL4Con = 0;
		int divisorPorcComCon = 1;

		if (conyugue) {
			bIGRALHCon = obtenerValorPartidaDob("BIGRALH");
			bIAHOHCon = obtenerValorPartidaDob("BIAHOH");
			mPERFACon = obtenerValorPartidaDob("MPERFA");
			cty3CL4Con = obtenerValorPartidaDob("VAL3CL4");
			cty4CL4Con = obtenerValorPartidaDob("VAL4CL4");
			if (cty3CL4Con != 0)
				divisorPorcComCon = porDefectoUnoInt("NUMCL4");
			cuota = 0;
			// The spouse gets an amount only if BIGRALH + BIAHOH - MPERFA is at most 18900.
			// Otherwise cuota stays 0.
			if ((bIGRALHCon + bIAHOHCon - mPERFACon) <= 18900) {

				if (cty1CL4Decl > 0) {
					// With VAL1CL4 set, the amount is 15 % of it, limited to 161 when the
					// declarant also qualifies and is on line 8, and to 322 otherwise. For
					// example, 15 % of 2000 = 300 becomes 161 in that case.
					cyvCuota = limitarS(CalculosRenta.redondea(0.15 * cty1CL4Decl, 2), (((bIGRALHDecl + bIAHOHDecl - mPERFADecl) <= 18900) && (lineaDecla == 8)) ? 161 : 322);
				} else {
					// Without VAL1CL4, the amount is 30 % of VAL3CL4, limited to 322 divided by
					// NUMCL4. For example, with NUMCL4 = 2 the limit is 161.
					cyvCuota = limitarS(CalculosRenta.redondea(0.30 * cty3CL4Con, 2), CalculosRenta.redondea(322.0 / divisorPorcComCon, 2));
				}

				// The amount is cut so that VAL4 + half of VAL2 + the amount does not exceed VAL3
				// + half of VAL1. For example, 100 + 50 + 200 against 300 + 0 cuts it to 150.
				if ((CalculosRenta.redondea(cty4CL4Con + (0.5 * cty2CL4Decl) + cyvCuota, 2)) > (CalculosRenta.redondea(cty3CL4Con + (0.5 * cty1CL4Decl), 2))) {
					cyvCuota = (CalculosRenta.redondea(cty3CL4Con + (0.5 * cty1CL4Decl), 2)) - (CalculosRenta.redondea(cty4CL4Con + (0.5 * cty2CL4Decl), 2));
				}
				// limitarI is applied with 0 to the result of the cut.
				cuota = limitarI(cyvCuota, 0);
			}
			escribirAutonomica(irVA, lineaConyuge, 8, "CL4",cuota);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}
		irVA = FuncionesRenta.irDeclaracion(tipo);
		cuota = 0;
		if (!((bIGRALHDecl + bIAHOHDecl - mPERFADecl) <= 18900)) {
			cuota = 0;
		} else {
			/*
			 * Con VAL1CL4 > 0 se deduce el 15 % de VAL1CL4 con límite; en otro
			 * caso, el 30 % de VAL3CL4 con límite.
			 */
			if (cty1CL4Decl > 0) {
				// This is the declarant's mirror of the spouse's amount. The 161 limit depends on
				// the spouse's base and the spouse's line.
				cyvCuota = limitarS(CalculosRenta.redondea(0.15 * cty1CL4Decl, 2), (((bIGRALHCon + bIAHOHCon - mPERFACon) <= 18900) && (lineaConyuge == 8)) ? 161 : 322);
			} else {
				cyvCuota = limitarS(CalculosRenta.redondea(0.30 * cty3CL4Decl, 2), CalculosRenta.redondea(322.0 / divisorPorcComDecl, 2));
			}
			if ((CalculosRenta.redondea(cty4CL4Decl + (0.5 * cty2CL4Decl) + cyvCuota, 2)) > (CalculosRenta.redondea(cty3CL4Decl + (0.5 * cty1CL4Decl), 2))) {
				cyvCuota = (CalculosRenta.redondea(cty3CL4Decl + (0.5 * cty1CL4Decl), 2)) - (CalculosRenta.redondea(cty4CL4Decl + (0.5 * cty2CL4Decl), 2));
			}
			cuota = limitarI(cyvCuota, 0);
		}

		escribirAutonomica(irVA, lineaDecla, 8, "CL4", cuota);

		calculosTotalesCastillaLeon();
		calculosTotalesAutonomicas();

		int UniFam = obtenerValorPartidaInt("CAOC");
		cuota = 0;

		if (Irpf2010.isBConjunta()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint threshold is 31500 and is read from the family-unit declaration.
			if (!((obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH")
					- obtenerValorPartidaDob("MPERFA")) <= 31500)) {
				cuota = 0;
			} else {
				if (cty1CL4Decl > 0) {
					cyvCuota = limitarS(CalculosRenta.redondea(0.30 * cty1CL4Decl, 2), 322);
				} else {
					// Each member's 30 % part keeps its own limit of 322/NUMCL4, and the sum is
					// then limited to 322.
					cyvCuota = limitarS(limitarS(CalculosRenta.redondea(
							0.30 * cty3CL4Decl, 2), CalculosRenta.redondea(322.0 / divisorPorcComDecl, 2))
							+ limitarS(CalculosRenta.redondea(0.30 * cty3CL4Con, 2),
									CalculosRenta.redondea(322.0 / divisorPorcComCon, 2)), 322);
				}
				// Unlike the individual cut, the joint cut uses the full VAL1 and VAL2 values, not
				// halves, and no rounding.
				if ((cty2CL4Decl + cty4CL4Decl + cty4CL4Con + cyvCuota) > (cty1CL4Decl + cty3CL4Decl + cty3CL4Con)) {
					cyvCuota = cty1CL4Decl + cty3CL4Decl + cty3CL4Con
							- cty2CL4Decl - cty4CL4Decl - cty4CL4Con;
				}
				cuota = limitarI(cyvCuota, 0);
			}
			escribirAutonomica(irVA, UniFam, 8, "CL4", cuota);

			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();

		}
		irVA = FuncionesRenta.irDeclaracion(tipo);
		if (terminar) {
			terminarCalculos(tipo, UniFam, 8);
			irVA = FuncionesRenta.irDeclaracion(tipo);
		}
		return "true";
	}

}
