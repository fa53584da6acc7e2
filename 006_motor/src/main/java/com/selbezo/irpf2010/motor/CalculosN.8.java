package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosN {
	
	// Indice del elemento actual en los arrays por persona
	private static int ind;

	private static String[] sVincu = new String[12];

	private static String[] sOTRS = new String[12];

	private static String[] sRSUP = new String[12];
	private static int[] anyoNac = new int[12];
	private static int[] mesNac = new int[12];
	private static int[] anyoAdop = new int[12];
	private static int[] mesAdop = new int[12];

	// Acumulados de las partidas VRBG
	private static double dRTEX[] = new double[6];
	private static double dRAEEX[] = new double[6];
	private static double dORBGEX[] = new double[6];
	private static double dIEXG[] = new double[6];

	// Acumulados de las partidas VRBE
	private static double dDIV[] = new double[6];
	private static double dGAS[] = new double[6];
	private static double dORBAH[] = new double[6];
	private static double dIEXAH[] = new double[6];

	/**
	 * Devuelve 1 si el Declarante tiene datos en T756, T757 y partidas
	 * relacionadas, 2 si los tiene el Conyuge y 0 si no los tiene ninguno.
	 * 
	 */
	public static int mirarTitularConDatos() {
		// Checks stop as soon as a match sets the result. Inside the six-slot loops every slot is
		// still visited.
		int iRetorno = 0;
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		// miramos si hay datos del Declarante
		if (obtenerValorPartidaDob("T756") != 0) {
			iRetorno = 1;
		}
		if (iRetorno != 1) {
			if (obtenerValorPartidaDob("T757") != 0) {
				iRetorno = 1;
			}
			if (iRetorno != 1) {
				if (irDeclaracion.obtenerPartidaString("MAYT756").equals("true")) {
					iRetorno = 1;
				}
				if (iRetorno != 1) {
					for (int i = 1; i <= 6; i++) {
						if (obtenerValorPartidaInt("PERSONAS" + i + "T756") != 0) {
							iRetorno = 1;
						}
						if (irDeclaracion.obtenerPartidaString("MES" + i + "T756").equals("true")) {
							iRetorno = 1;
						}
						if (obtenerValorPartidaDob("COT" + i + "T756") != 0) {
							iRetorno = 1;
						}
					}
					if (iRetorno != 1) {
						IMotor irDeclaracionC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
						// miramos si hay datos del Conyuge
						if (obtenerValorPartidaDob("T756") != 0) {
							iRetorno = 2;
						}
						if (iRetorno == 0) {
							if (obtenerValorPartidaDob("T757") != 0) {
								iRetorno = 2;
							}
							if (iRetorno == 0) {
								if (irDeclaracionC.obtenerPartidaString("MAYT756").equals("true")) {
									iRetorno = 2;
								}
								if (iRetorno == 0) {
									for (int i = 1; i <= 6; i++) {
										if (obtenerValorPartidaInt("PERSONAS" + i + "T756") != 0) {
											iRetorno = 2;
										}
										if (irDeclaracionC.obtenerPartidaString("MES" + i + "T756").equals("true")) {
											iRetorno = 2;
										}
										if (obtenerValorPartidaDob("COT" + i + "T756") != 0) {
											iRetorno = 2;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return iRetorno;
	}

	public static void consuCoFi() {

		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(dec);

		int CCAADec = calculaCCAADec(dec);

		double sr204205 = obtenerValorPartidaDob("T687");
		double srREDUC = obtenerValorPartidaDob("T688");
		double srPAT = obtenerValorPartidaDob("T682");
		double sGDed = obtenerValorPartidaDob("T689");
		double sCDED = obtenerValorPartidaDob("T690");

		double RCT1 = obtenerValorPartidaDob("RCT1");
		double RED11 = obtenerValorPartidaDob("RED11");
		double RSEG1 = obtenerValorPartidaDob("RSEG1");
		double RED21 = obtenerValorPartidaDob("RED21");
		// Income is work income plus RSEG1, while the base below adds RED21 and subtracts RED11
		// instead; both figures read the same four items.
		double sRENDIM = RCT1 + RSEG1;
		double sBlibr = RCT1 + RED21 - RED11;
		double sRDOeco = RCT1 - RED11 + RED21;
		double limite1 = 6000;
		double sCuota = 0;
		// Two-band scale: 19% up to 6000, then 21% on the excess. 1140 is 19% of 6000, so the
		// bands join without a jump. Example: 8000 gives 1140 + 0.21 * 2000 = 1560.
		if (sRENDIM <= limite1) {
			sCuota = CalculosRenta.redondea(0.19 * sRENDIM, 2);
		} else {
			sCuota = CalculosRenta.redondea(1140 + 0.21 * (sRENDIM - limite1), 2);
		}

		sCuota = limitarI(sCuota, 0);

		double sBLGgRAV = obtenerValorPartidaDob("BLGGRAV");

		double sBLibrtotal = sBLGgRAV + sBlibr;

		double sItc = 0;
		double sCuotaIntegra0 = 0;
		double sCuotaIntegra = 0;
		double sCuotaAutonomica = 0;
		double sTipoAutonomico = 0;

		// The deduction is computed only when the total base is not negative and the economic
		// result is positive; otherwise it stays 0.
		if (sBLibrtotal >= 0) {
			if (sRDOeco <= 0) {
				sItc = 0;
			} else {
				sCuotaIntegra0 = CalculosRenta.redondea(cuotaIntegra(sBLibrtotal), 2);

				sCuotaAutonomica = CalculosRenta.redondea(cuotaIntegraAutonomica(sBLibrtotal, CCAADec), 2);

				double correc1;
				// With no amounts in T687, T688 and T682, the tax already in T689/T690 is
				// subtracted. Otherwise the state and regional tax on BLGGRAV alone is recomputed
				// and subtracted, so the result is the tax attributable to the added base.
				if ((sr204205 + srREDUC + srPAT) == 0) {
					correc1 = sCuotaIntegra0 + sCuotaAutonomica - sGDed - sCDED;
				} else {
					correc1 = sCuotaIntegra0 + sCuotaAutonomica - CalculosRenta.redondea(cuotaIntegra(sBLGgRAV), 2) - CalculosRenta.redondea(cuotaIntegraAutonomica(sBLGgRAV, CCAADec), 2);
				}

				sItc = limitarI(correc1, 0);
			}
		} else {
			sItc = 0;
		}

		// The final figure is quota minus deduction, floored at 0. Example: quota 1560 and
		// deduction 2000 give 0.
		double st739 = limitarI(sCuota - sItc, 0);

		// Results go to partidas suffixed by member. For a declaration not in this list nothing is
		// written.
		if (dec.equals(Declarantes.Declarante)) {
			irDeclaracion.establecerPartida("CALCULO1D", "" + sCuota);
			irDeclaracion.establecerPartida("ITCID", "" + sItc);
			irDeclaracion.establecerPartida("T739D", "" + st739);
		} else if (dec.equals(Declarantes.Conyuge)) {
			irDeclaracion.establecerPartida("CALCULO1C", "" + sCuota);
			irDeclaracion.establecerPartida("ITCIC", "" + sItc);
			irDeclaracion.establecerPartida("T739C", "" + st739);
		} else if (dec.equals(Declarantes.Hijo1)) {
			irDeclaracion.establecerPartida("CALCULO1H1", "" + sCuota);
			irDeclaracion.establecerPartida("ITCIH1", "" + sItc);
			irDeclaracion.establecerPartida("T739H1", "" + st739);
		} else if (dec.equals(Declarantes.Hijo2)) {
			irDeclaracion.establecerPartida("CALCULO1H2", "" + sCuota);
			irDeclaracion.establecerPartida("ITCIH2", "" + sItc);
			irDeclaracion.establecerPartida("T739H2", "" + st739);
		}

		// Tributacion conjunta: se suman los rendimientos de todos los miembros
		if (Irpf2010.isBConjunta()) {

			FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			double RCT11 = obtenerValorPartidaDob("RCT1");
			double RED111 = obtenerValorPartidaDob("RED11");
			double RSEG11 = obtenerValorPartidaDob("RSEG1");
			double RED211 = obtenerValorPartidaDob("RED21");
			double sRENDIM1 = RCT11 + RSEG11;
			double sBlibr1 = RCT11 + RED211 - RED111;
			double sRDOeco1 = RCT11 - RED111 + RED211;

			double RCT111;
			double RED1111;
			double RSEG111;
			double RED2111;
			if (Irpf2010.isBConyuge()) {
				FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				RCT111 = obtenerValorPartidaDob("RCT1");
				RED1111 = obtenerValorPartidaDob("RED11");
				RSEG111 = obtenerValorPartidaDob("RSEG1");
				RED2111 = obtenerValorPartidaDob("RED21");
				sRENDIM1 += RCT111 + RSEG111;
				sBlibr1 += RCT111 + RED2111 - RED1111;
				sRDOeco1 += RCT111 - RED1111 + RED2111;
			}

			if (Irpf2010.isBHijo1()) {
				FuncionesRenta.irDeclaracion(Declarantes.Hijo1);

				RCT111 = obtenerValorPartidaDob("RCT1");
				RED1111 = obtenerValorPartidaDob("RED11");
				RSEG111 = obtenerValorPartidaDob("RSEG1");
				RED2111 = obtenerValorPartidaDob("RED21");
				sRENDIM1 += RCT111 + RSEG111;
				sBlibr1 += RCT111 + RED2111 - RED1111;
				sRDOeco1 += RCT111 - RED1111 + RED2111;
			}

			if (Irpf2010.isBHijo2()) {
				FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

				RCT111 = obtenerValorPartidaDob("RCT1");
				RED1111 = obtenerValorPartidaDob("RED11");
				RSEG111 = obtenerValorPartidaDob("RSEG1");
				RED2111 = obtenerValorPartidaDob("RED21");
				sRENDIM1 += RCT111 + RSEG111;
				sBlibr1 += RCT111 + RED2111 - RED1111;
				sRDOeco1 += RCT111 - RED1111 + RED2111;
			}

			// The family unit's own items (T687..T690, BLGGRAV) and its community CAOC replace the
			// individual ones for the joint calculation.
			IMotor ir111 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			sr204205 = obtenerValorPartidaDob("T687");
			srREDUC = obtenerValorPartidaDob("T688");
			srPAT = obtenerValorPartidaDob("T682");
			sGDed = obtenerValorPartidaDob("T689");
			sCDED = obtenerValorPartidaDob("T690");
			sBLGgRAV = obtenerValorPartidaDob("BLGGRAV");

			sCuota = 0;
			if (sRENDIM1 <= limite1) {
				sCuota = CalculosRenta.redondea(0.19 * sRENDIM1, 2);
			} else {
				sCuota = CalculosRenta.redondea(1140 + 0.21 * (sRENDIM1 - limite1), 2);
			}

			sCuota = limitarI(sCuota, 0);

			sBLibrtotal = sBLGgRAV + sBlibr1;

			sItc = 0;
			sCuotaIntegra0 = 0;
			sCuotaIntegra = 0;
			sCuotaAutonomica = 0;
			sTipoAutonomico = 0;
			double sTipoTotal = 0;

			int CCAAConjunta = calculaCCAADec(Declarantes.UnidadFamiliar);
			if (sBLibrtotal < 0) {
				sItc = 0;
			} else {
				if (sRDOeco1 <= 0) {
					sItc = 0;
				} else {

					sCuotaIntegra0 = CalculosRenta.redondea(cuotaIntegra(sBLibrtotal), 2);
					sCuotaAutonomica = CalculosRenta.redondea(cuotaIntegraAutonomica(sBLibrtotal, CCAAConjunta), 2);

					double correc;
					if ((sr204205 + srREDUC + srPAT) == 0) {
						correc = sCuotaIntegra0 + sCuotaAutonomica - sGDed - sCDED;
					} else {
						correc = sCuotaIntegra0 + sCuotaAutonomica - CalculosRenta.redondea(cuotaIntegra(sBLGgRAV), 2) - CalculosRenta.redondea(cuotaIntegraAutonomica(sBLGgRAV, CCAAConjunta), 2);
					}

					sItc = limitarI(correc, 0);
				}
			}
			st739 = limitarI(sCuota - sItc, 0);

			ir111.establecerPartida("CALCULO1O", "" + sCuota);
			ir111.establecerPartida("ITCIO", "" + sItc);
			ir111.establecerPartida("T739O", "" + st739);
		}

		// Reselects the declaration that was current on entry, because the joint block leaves
		// another one selected.
		FuncionesRenta.irDeclaracion(dec);
	}

	// Para obtener el valor de una partida de la declaración actual
	private static double obtenerValorPartidaDob(String Cod) {

		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(dec);

		double dValorPartida = 0;
		String sValorPartida = irDeclaracion.obtenerPartidaString(Cod);
		if (sValorPartida != null && sValorPartida.equalsIgnoreCase("") == false)
			dValorPartida = dValorPartida + Double.parseDouble(sValorPartida);

		return dValorPartida;
	}

	/**
	 * Same lookup as the double version, but the text must be a plain integer or Integer.parseInt
	 * throws.
	 */
	private static int obtenerValorPartidaInt(String Cod) {

		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(dec);
		int iValorPartida = 0;
		String sValorPartida = irDeclaracion.obtenerPartidaString(Cod);
		if (sValorPartida != null && sValorPartida.equals("") == false)
			iValorPartida = Integer.parseInt("" + irDeclaracion.obtenerPartidaString(Cod));

		return iValorPartida;

	}

	/**
	 * Advances the cursor only while the last index is not reached. At the end the count is
	 * returned unchanged.
	 */
	private static long siguienteRegistro(long recordCount, long lastIndex, IMotor ir, String sObjeto) {
		if (recordCount != lastIndex) {
			return ir.moveNext(sObjeto);
		}

		return recordCount;
	}

	/**
	 * Expects dd/mm/yyyy. Example: "15/03/2008" stores year 2008 and month 3 at slot ind. Null or
	 * empty stores 0 and 0.
	 */
	private static void guardarAnyoMesNac(String sFecha) {
		if (sFecha == null || sFecha.equalsIgnoreCase("")) {
			anyoNac[ind] = 0;
			mesNac[ind] = 0;
		} else {
			anyoNac[ind] = Integer.parseInt(sFecha.substring(6, 10));
			mesNac[ind] = Integer.parseInt(sFecha.substring(3, 5));
		}
	}

	/**
	 * Same dd/mm/yyyy layout as the birth date, stored in the adoption arrays.
	 */
	private static void guardarAnyoMesAdop(String sFecha) {
		if (sFecha == null || sFecha.equalsIgnoreCase("")) {
			anyoAdop[ind] = 0;
			mesAdop[ind] = 0;
		} else {
			anyoAdop[ind] = Integer.parseInt(sFecha.substring(6, 10));
			mesAdop[ind] = Integer.parseInt(sFecha.substring(3, 5));
		}
	}

	/**
	 * 1 is the declarant, 2 the spouse, 3 and 4 the children, and 0 the family unit. Any other
	 * value returns the application's default engine.
	 */
	private static IMotor calculaMotor(int iMiembro) {
		IMotor irDeclaracion = Aplicacion.getMotorReglas();
		 if (iMiembro == 1)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		 else
		 if (iMiembro == 2)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		 else
		 if (iMiembro == 3)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
		 else
		 if (iMiembro == 4)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
		 else
		 if (iMiembro == 0)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		 return irDeclaracion;
	}
	
	/**
	 * Devuelve la comunidad autónoma correspondiente al declarante que se pasa por parámetro
	 *
	 * @param iMiembro
	 * @return iCCAA
	 */
	private static int calculaCCAA(int iMiembro) {
		int iCCAA = 0;
		 if (iMiembro == 1){
			 iCCAA = obtenerValorPartidaInt("CAC_D");
		} else if (iMiembro == 2){
			iCCAA = obtenerValorPartidaInt("CAC_C");
		}else if (iMiembro == 3){
			iCCAA = obtenerValorPartidaInt("CAC_H1");
		}else if (iMiembro == 4){
			iCCAA = obtenerValorPartidaInt("CAC_H2");
		}else if (iMiembro == 0){
			iCCAA = obtenerValorPartidaInt("CAOC");
		}
		 
		 return iCCAA;
	}
	
	/**
	 * Devuelve la comunidad autónoma correspondiente al declarante que se pasa por parámetro
	 *
	 * @param dec
	 * @return iCCAA
	 */
	private static int calculaCCAADec(Declarantes dec) {
		int iCCAA = 0;
		 if (dec.equals(Declarantes.Declarante)){
			 iCCAA = obtenerValorPartidaInt("CAC_D");
		} else if (dec.equals(Declarantes.Conyuge)){
			iCCAA = obtenerValorPartidaInt("CAC_C");
		}else if (dec.equals(Declarantes.Hijo1)){
			iCCAA = obtenerValorPartidaInt("CAC_H1");
		}else if (dec.equals(Declarantes.Hijo2)){
			iCCAA = obtenerValorPartidaInt("CAC_H2");
		}else if (dec.equals(Declarantes.UnidadFamiliar)){
			iCCAA = obtenerValorPartidaInt("CAOC");
		}
		 return iCCAA;
	}

	/**
	 * Caps the value at sLimite, so it acts as a minimum of the two.
	 */
	private static double limitarS(double sDato, double sLimite) {
		double sRetorno = sDato;
		if (sRetorno > sLimite)
			sRetorno = sLimite;

		return sRetorno;
	}

	/**
	 * Raises the value to at least sLimite, so it acts as a maximum of the two. Every call here
	 * uses 0 to keep amounts non-negative.
	 */
	private static double limitarI(double sDato, double sLimite) {
		double sRetorno = sDato;
		if (sRetorno < sLimite)
			sRetorno = sLimite;

		return sRetorno;
	}

	/**
	 * True when both amounts are 0. Otherwise the rounded sum must reach the rounded implied sum,
	 * and the two amounts must be either one of them 0 or both on the same side of the implied
	 * sum.
	 */
	private static boolean calculaCondicionTipos(double sLantigua, double sLmodif, double sImplicado1, double sImplicado2) {
		return ((sLantigua == 0 && sLmodif == 0) || ((CalculosRenta.redondea(sLantigua + sLmodif, 2) >= CalculosRenta.redondea(sImplicado1 + sImplicado2, 2)) && (sLmodif == 0 || sLantigua == 0 || (sLmodif < (sImplicado1 + sImplicado2) && sLantigua < (sImplicado1 + sImplicado2)) || (sLmodif > (sImplicado1 + sImplicado2) && sLantigua > (sImplicado1 + sImplicado2)))));
	}

	// Excluye las comunidades con codigo 12, 16 y 17
	private static boolean condicionComunidad(int iComunidad) {
		return iComunidad != 12 && iComunidad != 16 && iComunidad != 17;
	}

	/**
	 * Adds the VRBG amounts for this order only when VRBE for the same order is 0. The totals
	 * accumulate across calls until the arrays are reset.
	 */
	private static void guardarValoresDobImpIntGN(int ind, int iOrden) {
		double sAux = 0;
		sAux = obtenerValorPartidaDob("VRBE" + iOrden);
		if (sAux == 0) {
			dRTEX[ind] += obtenerValorPartidaDob("RTEXVRBG" + iOrden);
			dRAEEX[ind] += obtenerValorPartidaDob("RAEEXVRBG" + iOrden);
			dORBGEX[ind] += obtenerValorPartidaDob("ORBGEXVRBG" + iOrden);
			dIEXG[ind] += obtenerValorPartidaDob("IEXGVRBG" + iOrden);
		}
	}

	/**
	 * The rate is stored multiplied by 100. Only declarant, spouse and family unit get a partida;
	 * children write nothing.
	 */
	private static void escribirTBG(Declarantes dec, IMotor ir, double sAux2) {
		if (dec.equals(Declarantes.Declarante)) {
			ir.establecerPartida("TBGD", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.Conyuge)) {
			ir.establecerPartida("TBGC", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.UnidadFamiliar)) {
			ir.establecerPartida("TBGO", "" + sAux2 * 100);
		}
	}

	/**
	 * If VRBG is filled for this order, the interest total is set to -1 as a marker, overwriting
	 * whatever was accumulated.
	 */
	private static void guardarValoresDobImpIntAH(int ind, int iOrden) {
		double sAux = 0;

		sAux = obtenerValorPartidaDob("VRBG" + iOrden);
		if (sAux == 0) {
			dDIV[ind] += obtenerValorPartidaDob("DIVVRBE" + iOrden);
			dGAS[ind] += obtenerValorPartidaDob("GASVRBE" + iOrden);
			dORBAH[ind] += obtenerValorPartidaDob("ORBAHVRBE" + iOrden);
			dIEXAH[ind] += obtenerValorPartidaDob("IEXAHVRBE" + iOrden);
		} else {
			dIEXAH[ind] = -1;
		}
	}

	private static void escribirTBE(Declarantes dec, IMotor ir, double sAux2) {
		if (dec.equals(Declarantes.Declarante)) {
			ir.establecerPartida("TBED", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.Conyuge)) {
			ir.establecerPartida("TBEC", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.UnidadFamiliar)) {
			ir.establecerPartida("TBEO", "" + sAux2 * 100);
		}
	}

	/**
	 * True for births after January 2007. Example: 2007-02 is true and 2007-01 is false.
	 */
	private static boolean condicion2007(int ind) {
		return (anyoNac[ind] > 2007 || (anyoNac[ind] == 2007 && mesNac[ind] > 1));
	}

	/**
	 * sVincu[ind] must be non-null, or equalsIgnoreCase throws.
	 */
	private static boolean condicionVincuD(int ind) {
		return (sVincu[ind].equalsIgnoreCase("A") || sVincu[ind].equalsIgnoreCase("B") || sVincu[ind].equalsIgnoreCase("D"));
	}

	private static boolean condicionVincuC(int ind) {
		return (sVincu[ind].equalsIgnoreCase("A") || sVincu[ind].equalsIgnoreCase("C") || sVincu[ind].equalsIgnoreCase("E"));
	}

	/**
	 * Requires bRSUP and sRSUP equal to "false". In addition, either the unit flag with sOTRS not
	 * "1", or an adoption after January 2007.
	 */
	private static boolean condicionCalcularMat(boolean bUnidad, boolean bRSUP, int ind) {
		return (((bUnidad && !sOTRS[ind].equalsIgnoreCase("1")) || (anyoAdop[ind] > 2007 || (anyoAdop[ind] == 2007 && mesAdop[ind] > 1))) && (bRSUP && sRSUP[ind].equalsIgnoreCase("false")));
	}

	private static class DatosAnyos {

		private String fechaInicial;
		private String fechaFinal;
		private double interes;
		private int divDias;
		private int totDias;

		private DatosAnyos(String fechaInicial, String fechaFinal, double interes, int divDias, int totDias) {
			this.fechaInicial = fechaInicial;
			this.fechaFinal = fechaFinal;
			this.interes = interes;
			this.divDias = divDias;
			this.totDias = totDias;

		}

	}

}
