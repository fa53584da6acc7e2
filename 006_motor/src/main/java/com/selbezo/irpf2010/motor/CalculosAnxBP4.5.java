package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP4 {
	
	private static int	ind;
	
	// Arrays trabajo VA6
	private static String[]	sVincu		= new String[12];
	private static String[]	sFALLH		= new String[12];
	private static String[]	sOTRS		= new String[12];
	private static String[]	sRSUP		= new String[12];
	private static String[]	sDECOM		= new String[12];
	private static String[]	sFNAC		= new String[12];
	private static int[]	anyoNac		= new int[12];
	private static int[]	mesNac		= new int[12];
	private static String[]	sFADOP		= new String[12];
	private static int[]	anyoAdop	= new int[12];
	private static int[]	mesAdop		= new int[12];
	
	/**
	 * Computes the VA6 deduction for the declarant and, when there is a spouse, for the spouse,
	 * and writes the family-unit total in joint filing. It returns "true" on every path, and with
	 * bTerminar it also runs valenciaVA23(false) and terminarCalculos.
	 */
	public static String valenciaVA6(boolean bTerminar) {
		
		Declarantes SoloDeclarante = null;
		try {
			SoloDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception exception) {
			AEATLogger.getLogger().fatal(exception);
		}
		IMotor tmp = FuncionesRenta.irDeclaracion(SoloDeclarante);
		if (SoloDeclarante.equals(Declarantes.Declarante) || SoloDeclarante.equals(Declarantes.Conyuge)) {
			
			int cacD = obtenerValorPartidaInt("CAC_D");
			int cacC = obtenerValorPartidaInt("CAC_C");
			
			int caoc = obtenerValorPartidaInt("CAOC");
			
			calculosPreviosValencia();
			
			double totalDec = 0d;
			double totalCon = 0d;
			double va6Con = 0d;
			
			double dedDec = 0d;
			double dedCon = 0d;
			
			String sHombreD = tmp.obtenerPartidaString("HOMBRE_D");
			String sHombreC = tmp.obtenerPartidaString("HOMBRE_C");
			String sMujerD = tmp.obtenerPartidaString("MUJER_D");
			String sMujerC = tmp.obtenerPartidaString("MUJER_C");
			
			boolean[] bTieneDerecho = null;
			boolean[] bParienteCumple = null;
			boolean[] bParienteSexo = null;
			
			// These arrays are sized from ind after calculosPreviosValencia() has run, and every
			// row loop below stops at ind.
			bParienteCumple = new boolean[ind];
			bTieneDerecho = new boolean[ind];
			bParienteSexo = new boolean[ind];
			
			IMotor trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			
			for (int x = 0; x < ind; x++) {
				
				// A birth qualifies only if there is no adoption (anyoAdop 0) and it falls between
				// February 2005 and December 2007. For example, 01/2005 and 2008 fall outside,
				// while 02/2005 and 12/2007 fall inside.
				boolean bEnRangoNac = anyoAdop[x] == 0
						&& (anyoNac[x] < 2008 && ((anyoNac[x] > 2005) || (anyoNac[x] == 2005 && mesNac[x] > 1)));
				// With anyoAdop 0 this is always false, because 0 is not greater than 2005. So an
				// adoption date is only checked when one exists.
				boolean bEnRangoAdop = anyoAdop[x] < 2008
						&& ((anyoAdop[x] > 2005) || (anyoAdop[x] == 2005 && mesAdop[x] > 1));
				
				boolean bVinculoExigido = false;
				// For the declarant, only links A, B and D count. The spouse loop accepts A, C and
				// E instead.
				if (sVincu[x].equalsIgnoreCase("A") || sVincu[x].equalsIgnoreCase("B")
						|| sVincu[x].equalsIgnoreCase("D")) {
					bVinculoExigido = true;
				}
				
				if ((bEnRangoNac || bEnRangoAdop) && !sOTRS[x].equalsIgnoreCase("1") && bVinculoExigido
						&& sRSUP[x].equalsIgnoreCase("false")) {
					
					bParienteCumple[x] = true;
					
					// A row can count (bParienteCumple) without giving a right to the deduction.
					// Only rows with bTieneDerecho get their months and deduction written, and
					// only those add to dedDec.
					if (sDECOM[x].equalsIgnoreCase("false")) {
						bTieneDerecho[x] = true;
					}
					bParienteSexo[x] = true;
				}
			}
			
			int[] iPersonas = new int[6];
			boolean[] bPersonas = new boolean[6];
			for (int x = 0; x < 6; x++) {
				bPersonas[x] = false;
				iPersonas[x] = obtenerValorPartidaInt("PERSONAS" + (x + 1) + "VA6");
				// A person count of 0 becomes 1 so the division below never divides by zero.
				// bPersonas records whether a count was actually entered, so the family unit can
				// later write 1 or 0.
				if (iPersonas[x] == 0) {
					iPersonas[x] = 1;
				} else {
					bPersonas[x] = true;
				}
			}
			
			int laj = 0;
			
			// laj numbers only the qualifying rows, from 1 upward. It selects the output row nVA6
			// and the index laj-1 into iPersonas, so only the first six qualifying rows are
			// written.
			for (int j = 0; j < ind; j++) {
				
				if (bParienteSexo[j]) {
					
					laj++;
					
					if (bParienteCumple[j]) {
						// Hay que comparar con nac o adopcion
						int mesIni = 0;
						int anyoIni = 0;
						
						String sFEVAL = null;
						
						// Inicio: tres años tras el nacimiento o la adopción
						// ===========================================
						
						if (anyoAdop[j] == 0) {
							sFEVAL = sFNAC[j];
							anyoIni = anyoNac[j] + 3;
							mesIni = mesNac[j];
						} else {
							sFEVAL = sFADOP[j];
							anyoIni = anyoAdop[j] + 3;
							mesIni = mesAdop[j];
						}
						
						// Si es anterior al ejercicio se empieza el 01/01/2010
						if (anyoIni < 2010) {
							sFEVAL = "01/01/2010";
							mesIni = 1;
							anyoIni = 2010;
						} else {
							// Misma fecha con el año de inicio
							sFEVAL = sFEVAL.substring(0, 6) + anyoIni;
							if (FuncionesRenta.esBisiesto(anyoIni)) {
								int d = Integer.parseInt(sFEVAL.substring(0, 2));
								if (mesIni == 2 && d == 29) {
									sFEVAL.replaceFirst("9", "8");
								}
							}
						}
						
						// Fin: cinco años tras el nacimiento o la adopción
						// ===========================================
						int mesFin = 0;
						int anyoFin = 0;
						
						if (anyoAdop[j] == 0) {
							sFEVAL = sFNAC[j];
							anyoFin = anyoNac[j] + 5;
							mesFin = mesNac[j];
						} else {
							sFEVAL = sFADOP[j];
							anyoFin = anyoAdop[j] + 5;
							mesFin = mesAdop[j];
						}
						
						// The end is the fifth anniversary, and sFEVAL is reused for it. Only
						// anyoIni and mesIni carry the start forward.
						sFEVAL = sFEVAL.substring(0, 6) + anyoFin;
						if (FuncionesRenta.esBisiesto(anyoFin)) {
							int d = Integer.parseInt(sFEVAL.substring(0, 2));
							if (mesFin == 2 && d == 29) {
								sFEVAL.replaceFirst("9", "8");
							}
						}
						
						// Límite por DECFAL o por fecha de fallecimiento (FALLH)
						String dmesenc = trmp.obtenerPartidaString("DECFAL");
						
						// The end becomes the earliest of the fifth anniversary, DECFAL and FALLH.
						// comparaFechas returning 1 for (end, other) makes the other date the new
						// end. Dates are dd/MM/yyyy: the year is read from characters 6-10 and the
						// month from 3-5.
						if (dmesenc != null && !dmesenc.equals("")) {
							// hay DECFAL
							if (sFALLH[j] != null && !sFALLH[j].equals("")) {
								// y hay fecha fallecimiento
								if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
									sFEVAL = dmesenc;
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									if (FuncionesRenta.comparaFechas(dmesenc, sFALLH[j]) == 1) {
										sFEVAL = sFALLH[j]; // Fecha de fallecimiento
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								} else if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
									sFEVAL = sFALLH[j]; // Fecha de fallecimiento
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
								}
							} else {
								// no hay fecha fallecimiento
								if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
									sFEVAL = dmesenc;
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
								}
							}
						} else {
							// no hay DECFAL
							if (sFALLH[j] != null && !sFALLH[j].equals("")) {
								// hay fecha fallecimiento
								if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
									sFEVAL = sFALLH[j];
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
								}
							} else {
								// With no limiting date, an end after 2010 is moved to 01/01/2011
								// so that all months up to December can count.
								if (anyoFin > 2010) {
									sFEVAL = "01/01/2011";
									mesFin = 1;
									anyoFin = 2011;
								}
							}
						}
						
						// Arrays cálculos
						String[] sArray = new String[12];
						int[] iArray = new int[12];
						double[] dArray = new double[12];
						
						int mesGlob = 0;
						String sMayor65 = trmp.obtenerPartidaString("MAYVA6");
						
						int mesAplica = 0;
						double dTemp = 0.0;
						double dTemp2 = 0.0;
						// The end month itself does not count. For a birth in 03/2005 the end is
						// 03/2010, so mesAplica is 2 and only January and February qualify.
						mesAplica = mesFin - 1;
						
						// An end in January of a later year means the whole year through December.
						// For a birth in 05/2007, the start is 05/2010 and the end becomes
						// 01/2011, so months 5 to 12 count, 8 months in all. If the start and end
						// fall in the same year with a January end, no month counts.
						if (mesAplica == 0 && (anyoIni != anyoFin)) {
							mesAplica = 12;
						}
						
						for (int z = 1; z < 13; z++) {
							
							sArray[z - 1] = trmp.obtenerPartidaString("MES" + z + "VA6");
							// A month counts only if it is ticked in MESnVA6 and also lies inside
							// mesIni..mesAplica.
							if (sArray[z - 1].equalsIgnoreCase("true")) {
								if ((z >= mesIni) && z <= (mesAplica)) {
									iArray[z - 1] = 1;
								} else {
									iArray[z - 1] = 0;
								}
							} else {
								iArray[z - 1] = 0;
							}
							mesGlob += iArray[z - 1];
							// With MAYVA6 marked, each month's contribution is taken as 418/12, so
							// the contribution cap equals the monthly maximum.
							if (sMayor65.equalsIgnoreCase("true")) {
								dArray[z - 1] = 418.0d / 12;
							} else {
								dArray[z - 1] = obtenerValorPartidaDob("COTI" + z + "VA6");
							}
							
							dTemp += (dArray[z - 1] * iArray[z - 1]);
							
							// Máximo mensual (prorrateo de 418 anuales)
							dTemp2 += ((418.0d / 12) * iArray[z - 1]);
						}
						dTemp = CalculosRenta.redondea(dTemp, 2);
						// Rows beyond the sixth are computed but not written or added.
						if (laj < 7) {
							// Máximo prorrateado entre las personas con derecho
							dTemp2 = dTemp2 / (iPersonas[laj - 1]);
							dTemp2 = CalculosRenta.redondea(dTemp2, 2);
							// La deducción no supera las cotizaciones
							if (dTemp2 > dTemp) {
								dTemp2 = dTemp;
							}
							
							// Límite de 418
							if (dTemp2 > 418d) {
								dTemp2 = 418;
							}
							
							// Anotar MESESnVA6, COTnVA6, DEDnVA6
							String sAux = "MESES" + laj + "VA6";
							if (bTieneDerecho[j]) {
								trmp.partidaModificada(sAux, "" + mesGlob);
							}
							// In joint filing the same figures are also written to the family
							// unit. trmp is then set back to the declarant's motor before the next
							// write.
							if (Irpf2010.isBConjunta()) {
								IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
								tmpUni.partidaModificada(sAux, "" + mesGlob);
								trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
							}
							sAux = "COT" + laj + "VA6";
							if (!sMayor65.equalsIgnoreCase("true")) {
								if (bTieneDerecho[j]) {
									// Suma de las cotizaciones de los meses aplicables
									trmp.establecerPartida(sAux, "" + dTemp);
								} else {
									trmp.establecerPartida(sAux, "0");
								}
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.partidaModificada(sAux, "" + dTemp);
									trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
								}
							} else {
								// Con MAYVA6 marcado la cotización queda a 0
								trmp.establecerPartida(sAux, "0");
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.establecerPartida(sAux, "0");
									trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
								}
							}
							
							sAux = "DED" + laj + "VA6";
							if (bTieneDerecho[j]) {
								trmp.establecerPartida(sAux, "" + dTemp2);
							} else {
								trmp.establecerPartida(sAux, "0");
							}
							if (Irpf2010.isBConjunta()) {
								IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
								tmpUni.partidaModificada(sAux, "" + dTemp2);
								
								/* Número de personas en la unidad familiar */
								sAux = "PERSONAS" + laj + "VA6";
								if (iPersonas[laj - 1] > 1) {
									tmpUni.partidaModificada(sAux, "" + iPersonas[laj - 1]);
								} else {
									if (bPersonas[laj - 1]) {
										tmpUni.establecerPartida(sAux, "1");
									} else {
										tmpUni.establecerPartida(sAux, "0");
									}
								}
								
								trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
							}
							// totalDec adds the row even without bTieneDerecho, while dedDec adds
							// it only with that right. The joint total uses totalDec.
							totalDec += dTemp2;
							if (bTieneDerecho[j]) {
								dedDec += dTemp2;
							}
						}
					} else {
						// Rows that do not meet the conditions still take an index and are written
						// as zero.
						trmp.partidaModificada("MESES" + laj + "VA6", "0");
						trmp.establecerPartida("COT" + laj + "VA6", "0");
						trmp.establecerPartida("DED" + laj + "VA6", "0");
					}
				}
			}
			
			// Poner a 0 las filas restantes
			for (int i = laj + 1; i <= 6; i++) {
				trmp.partidaModificada("MESES" + i + "VA6", "0");
				trmp.establecerPartida("COT" + i + "VA6", "0");
				trmp.establecerPartida("DED" + i + "VA6", "0");
				trmp.establecerPartida("PERSONAS" + i + "VA6", "0");
			}
			
			// The spouse's stored VA6 is read here, before this run recalculates the spouse's
			// deduction.
			if (Irpf2010.isBConyuge()) {
				FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				va6Con = obtenerValorPartidaDob("VA6");
			}
			
			IMotor tmpRen = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			
			// If both people are marked HOMBRE, or both MUJER, each keeps the deduction. Otherwise
			// the declarant gets nothing when the spouse already shows VA6.
			if ((sHombreD.equalsIgnoreCase("true") && sHombreC.equalsIgnoreCase("true"))
					|| (sMujerD.equalsIgnoreCase("true") && sMujerC.equalsIgnoreCase("true"))) {
				// Ambos marcados: se mantiene la deducción
			} else if (va6Con != 0d) {// el cónyuge ya la aplica
				dedDec = 0;
			}
			
			// The deduction goes into autonomous slot 17 against the declarant's community code
			// cacD.
			escribirAutonomica(tmpRen, cacD, 17, "VA6", dedDec);
			calculosTotalesValencia();
			
			calculosTotalesAutonomicas();
			
			// VALORES CONYUGE
			if (Irpf2010.isBConyuge()) {
				
				IMotor tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				
				boolean[] bParienteCumpleCon = new boolean[ind];
				boolean[] bParienteSexoCon = new boolean[ind];
				// bTieneDerecho is recreated so the declarant's flags do not carry over to the
				// spouse.
				bTieneDerecho = new boolean[ind];
				
				for (int x = 0; x < ind; x++) {
					
					boolean bEnRangoNac = anyoAdop[x] == 0
							&& (anyoNac[x] < 2008 && ((anyoNac[x] > 2005) || (anyoNac[x] == 2005 && mesNac[x] > 1)));
					boolean bEnRangoAdop = anyoAdop[x] < 2008
							&& ((anyoAdop[x] > 2005) || (anyoAdop[x] == 2005 && mesAdop[x] > 1));
					
					boolean bVinculoExigido = false;
					if (sVincu[x].equalsIgnoreCase("A") || sVincu[x].equalsIgnoreCase("C")
							|| sVincu[x].equalsIgnoreCase("E")) {
						bVinculoExigido = true;
					}
					
					if ((bEnRangoNac || bEnRangoAdop) && !sOTRS[x].equalsIgnoreCase("1") && bVinculoExigido
							&& sRSUP[x].equalsIgnoreCase("false")) {
						
						bParienteCumpleCon[x] = true;
						
						if (sDECOM[x].equalsIgnoreCase("false")) {
							bTieneDerecho[x] = true;
						}
						bParienteSexoCon[x] = true;
					}
				}
				
				// PERSONASnVA6 is read again for the spouse, with the same zero-to-one rule as
				// above.
				for (int x = 0; x < 6; x++) {
					bPersonas[x] = false;
					iPersonas[x] = obtenerValorPartidaInt("PERSONAS" + (x + 1) + "VA6");
					if (iPersonas[x] == 0) {
						iPersonas[x] = 1;
					} else {
						bPersonas[x] = true;
					}
				}
				
				laj = 0;
				
				for (int j = 0; j < ind; j++) {
					
					if (bParienteSexoCon[j]) {
						
						laj++;
						
						if (bParienteCumpleCon[j]) {
							// Hay que comparar con nac o adopcion
							int mesIni = 0;
							int anyoIni = 0;
							
							String sFEVAL = null;
							
							// Inicio: tres años tras el nacimiento o la adopción
							// ===========================================
							
							if (anyoAdop[j] == 0) {
								sFEVAL = sFNAC[j];
								anyoIni = anyoNac[j] + 3;
								mesIni = mesNac[j];
							} else {
								sFEVAL = sFADOP[j];
								anyoIni = anyoAdop[j] + 3;
								mesIni = mesAdop[j];
							}
							
							// Si es anterior al ejercicio se empieza el 01/01/2010
							if (anyoIni < 2010) {
								sFEVAL = "01/01/2010";
								mesIni = 1;
								anyoIni = 2010;
							} else {
								// Misma fecha con el año de inicio
								sFEVAL = sFEVAL.substring(0, 6) + anyoIni;
								if (FuncionesRenta.esBisiesto(anyoIni)) {
									int d = Integer.parseInt(sFEVAL.substring(0, 2));
									if (mesIni == 2 && d == 29) {
										sFEVAL.replaceFirst("9", "8");
									}
								}
							}
							
							// Fin: cinco años tras el nacimiento o la adopción
							// ===========================================
							int mesFin = 0;
							int anyoFin = 0;
							
							if (anyoAdop[j] == 0) {
								sFEVAL = sFNAC[j];
								anyoFin = anyoNac[j] + 5;
								mesFin = mesNac[j];
							} else {
								sFEVAL = sFADOP[j];
								anyoFin = anyoAdop[j] + 5;
								mesFin = mesAdop[j];
							}
							sFEVAL = sFEVAL.substring(0, 6) + anyoFin;
							if (FuncionesRenta.esBisiesto(anyoFin)) {
								int d = Integer.parseInt(sFEVAL.substring(0, 2));
								if (mesFin == 2 && d == 29) {
									sFEVAL.replaceFirst("9", "8");
								}
							}
							
							// Límite por DECFAL o por fecha de fallecimiento (FALLH)
							String dmesenc = tmpCon.obtenerPartidaString("DECFAL");
							
							if (dmesenc != null && !dmesenc.equals("")) {
								// hay DECFAL
								if (sFALLH[j] != null && !sFALLH[j].equals("")) {
									// y hay fecha fallecimiento
									if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
										sFEVAL = dmesenc;
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
										if (FuncionesRenta.comparaFechas(dmesenc, sFALLH[j]) == 1) {
											sFEVAL = sFALLH[j]; // Fecha de fallecimiento
											anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
											mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
										}
									} else if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
										sFEVAL = sFALLH[j]; // Fecha de fallecimiento
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								} else {
									// no hay fecha fallecimiento
									if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
										sFEVAL = dmesenc;
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								}
							} else {
								// no hay DECFAL
								if (sFALLH[j] != null && !sFALLH[j].equals("")) {
									// hay fecha fallecimiento
									if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
										sFEVAL = sFALLH[j];
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								} else {
									if (anyoFin > 2010) {
										sFEVAL = "01/01/2011";
										mesFin = 1;
										anyoFin = 2011;
									}
								}
							}
							// Arrays cálculos
							String[] sArray = new String[12];
							int[] iArray = new int[12];
							double[] dArray = new double[12];
							
							int mesGlob = 0;
							String sMayor65 = tmpCon.obtenerPartidaString("MAYVA6");
							
							int mesAplica = 0;
							double dTemp = 0.0;
							double dTemp2 = 0.0;
							mesAplica = mesFin - 1;
							
							if (mesAplica == 0 && (anyoIni != anyoFin)) {
								mesAplica = 12;
							}
							
							for (int z = 1; z < 13; z++) {
								
								sArray[z - 1] = tmpCon.obtenerPartidaString("MES" + z + "VA6");
								if (sArray[z - 1].equalsIgnoreCase("true")) {
									if ((z >= mesIni) && z <= (mesAplica)) {
										iArray[z - 1] = 1;
									} else {
										iArray[z - 1] = 0;
									}
								} else {
									iArray[z - 1] = 0;
								}
								
								mesGlob += iArray[z - 1];
								
								if (sMayor65.equalsIgnoreCase("true")) {
									dArray[z - 1] = 418d / 12d;
								} else {
									dArray[z - 1] = obtenerValorPartidaDob("COTI" + z + "VA6");
								}
								
								dTemp += (dArray[z - 1] * iArray[z - 1]);
								
								// Máximo mensual (prorrateo de 418 anuales)
								dTemp2 += ((418d / 12d) * iArray[z - 1]);
							}
							dTemp = CalculosRenta.redondea(dTemp, 2);
							// Unlike the declarant's calculation, the maximum here is rounded both
							// before and after the division.
							dTemp2 = CalculosRenta.redondea(dTemp2, 2);
							if (laj < 7) {
								// Máximo prorrateado entre las personas con derecho
								dTemp2 = CalculosRenta.redondea(dTemp2 / (iPersonas[laj - 1]), 2);
								// La deducción no supera las cotizaciones
								if (dTemp2 > dTemp) {
									dTemp2 = dTemp;
								}
								
								// Límite de 418
								if (dTemp2 > 418) {
									dTemp2 = 418d;
								}
								
								// Anotar MESESnVA6, COTnVA6, DEDnVA6
								String sAux = "MESES" + laj + "VA6";
								if (bTieneDerecho[j]) {
									tmpCon.partidaModificada(sAux, "" + mesGlob);
								}
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.partidaModificada(sAux, "" + mesGlob);
									tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
								}
								
								sAux = "COT" + laj + "VA6";
								if (!sMayor65.equalsIgnoreCase("true")) {
									if (bTieneDerecho[j]) {
										// Suma de las cotizaciones de los meses aplicables
										tmpCon.establecerPartida(sAux, "" + dTemp);
									} else {
										tmpCon.establecerPartida(sAux, "0");
									}
									if (Irpf2010.isBConjunta()) {
										IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
										tmpUni.partidaModificada(sAux, "" + dTemp);
										tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
									}
								} else {
									// Con MAYVA6 marcado la cotización queda a 0
									tmpCon.establecerPartida(sAux, "0");
									if (Irpf2010.isBConjunta()) {
										IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
										tmpUni.establecerPartida(sAux, "0");
										tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
									}
								}
								
								sAux = "DED" + laj + "VA6";
								if (bTieneDerecho[j]) {
									tmpCon.establecerPartida(sAux, "" + dTemp2);
								} else {
									tmpCon.establecerPartida(sAux, "0");
								}
								
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.partidaModificada(sAux, "" + dTemp2);
									
									/* Número de personas en la unidad familiar */
									sAux = "PERSONAS" + laj + "VA6";
									if (iPersonas[laj - 1] > 1) {
										tmpUni.partidaModificada(sAux, "" + iPersonas[laj - 1]);
									} else {
										if (bPersonas[laj - 1]) {
											tmpUni.establecerPartida(sAux, "1");
										} else {
											tmpUni.establecerPartida(sAux, "0");
										}
									}
									
									tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
								}
								
								totalCon += dTemp2;
								if (bTieneDerecho[j]) {
									dedCon += dTemp2;
								}
							}
						} else {
							tmpCon.partidaModificada("MESES" + laj + "VA6", "0");
							tmpCon.establecerPartida("COT" + laj + "VA6", "0");
							tmpCon.establecerPartida("DED" + laj + "VA6", "0");
						}
					}
				}
				
				// Poner a 0 las filas restantes
				for (int i = laj + 1; i <= 6; i++) {
					tmpCon.partidaModificada("MESES" + i + "VA6", "0");
					tmpCon.establecerPartida("COT" + i + "VA6", "0");
					tmpCon.establecerPartida("DED" + i + "VA6", "0");
					tmpCon.establecerPartida("PERSONAS" + i + "VA6", "0");
				}
				
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				
				// The declarant's stored VA6, which was just written above, decides whether the
				// spouse keeps the deduction.
				double va6Dec = obtenerValorPartidaDob("VA6");
				
				IMotor conP = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				if ((sHombreD.equalsIgnoreCase("true") && sHombreC.equalsIgnoreCase("true"))
						|| (sMujerD.equalsIgnoreCase("true") && sMujerC.equalsIgnoreCase("true"))) {
					// Ambos marcados: se mantiene la deducción
				} else if (va6Dec != 0) {
					// El declarante ya la aplica
					dedCon = 0d;
				}
				
				escribirAutonomica(conP, cacC, 17, "VA6", dedCon);
				
				calculosTotalesValencia();
				
				calculosTotalesAutonomicas();
			}
			
			if (Irpf2010.isBConjunta()) {
				
				double vConyj = 0;
				
				// vConyj only decides whether the leftover family-unit rows are cleared. laj here
				// is the count from the last loop that ran.
				if (SoloDeclarante.equals(Declarantes.Declarante)) {
					vConyj = totalDec;
				} else if (SoloDeclarante.equals(Declarantes.Conyuge)) {
					vConyj = totalCon;
				}
				
				IMotor uniF = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				
				if (vConyj > 0) {
					/* Poner a 0 las filas restantes */
					for (int temp4 = laj + 1; temp4 <= 6; temp4++) {
						uniF.partidaModificada("MESES" + temp4 + "VA6", "0");
						uniF.establecerPartida("COT" + temp4 + "VA6", "0");
						uniF.establecerPartida("DED" + temp4 + "VA6", "0");
						uniF.establecerPartida("PERSONAS" + temp4 + "VA6", "0");
					}
				}
				
				boolean bMinus65 = false;
				
				// Only exact lowercase "true" matches here, unlike the case-insensitive checks
				// elsewhere.
				if ((sHombreD.equals("true") && sHombreC.equals("true"))
						|| (sMujerD.equals("true") && sMujerC.equals("true"))) {
					bMinus65 = true;
				}
				
				if (!bMinus65) {
					double vendido15 = 0D;
					
					FuncionesRenta.irDeclaracion(Declarantes.Declarante);
					
					double varT = obtenerValorPartidaDob("VA6");
					
					if (Irpf2010.isBConyuge()) {// SI HAY CONYUGE
						
						FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
						
						vendido15 = obtenerValorPartidaDob("VA6");
					}
					
					// Outside the same-sex case, only one member's total goes to the family unit.
					// If neither has VA6 stored, the declarant's total is preferred whenever it is
					// non-zero. Otherwise the member who already has VA6 stored is the one kept.
					if ((varT == 0) && (vendido15 == 0)) {
						// Ninguno la tiene anotada: prevalece la del declarante
						if (totalDec != 0) {
							totalCon = 0;
						}
						
					} else if (varT != 0) { // Anotada por el declarante
						totalCon = 0;
					} else { // Anotada por el cónyuge
						totalDec = 0;
					}
				}
				
				uniF = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				
				double totalUF = totalDec + totalCon;
				
				escribirAutonomica(uniF, caoc, 17, "VA6", totalUF);
				
				// The family unit's VA6 takes the total only when its community code caoc is 17,
				// and is otherwise zero.
				if (caoc == 17) {
					uniF.establecerPartida("VA6", totalUF + "");
				} else {
					uniF.establecerPartida("VA6", "0");
				}
				
				calculosTotalesValencia();
				
				calculosTotalesAutonomicas();
			}
			
			// The starting declaration is selected again, so the caller finds the same current
			// declaration it had before.
			FuncionesRenta.irDeclaracion(SoloDeclarante);
			
			if (bTerminar) {
				valenciaVA23(false);
				terminarCalculos(SoloDeclarante, caoc, 17);
				FuncionesRenta.irDeclaracion(SoloDeclarante);
			}
		}
		return "true";
	}
	
}
