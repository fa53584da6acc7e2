package com.selbezo.irpf2010.motor;

import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IValidador;

public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

/* DEDUCCIONES AUTONOMICAS*/

	private int hijosDAregla80075;
	private int hijosDregla80075;
	private int nADOPDA;
	private int nADOPD;

	private int hijosCAregla80075;
	private int hijosCregla80075;
	private int nADOPCA;
	private int nADOPC;

	private boolean bMULTIPLE;

	/* DEDUCCIONES AUTONOMICAS (HIJOS DISCAPACITADOS)*/

	private int nHDISD;
	private int nHDISC;
	private int nHDISDA;
	private int nHDISCA;
	private int nHDIS65D;
	private int nHDIS65C;
	private int nHDIS65DA;
	private int nHDIS65CA;

	private boolean deducInvEntidadesCotizadas() {
		final String ccaaPartida = dameNombrePartidaCCAAParaDeclarante(getMiMotor());
		// The community code is compared as trimmed text, so "12" matches but "012" does not.
		final String ccaa = FuncionesRenta.obtenerPartidaString(getMiMotor(), ccaaPartida).trim();
		// Solo se valida la comunidad 12
		if (!ccaa.equals("12")) {
			return true;
		}
		// Resultado de la validacion
		boolean res = true;
		// Auxiliares
		String partidaMotorAux = "";
		// Partida del motor
		switch (switchMotor(getMiMotor())) {
			case 0:
				partidaMotorAux = "D";
				break;
			case 1:
				partidaMotorAux = "C";
				break;
			case 4:
				partidaMotorAux = "J";
				// En conjunta se comprueba el declarante y, si no falla, el conyuge
				if (Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim()) == 12) {
					// The spouse is only checked when the filer's check does not warn, so a single
					// conjunta run yields at most one 100P334 warning.
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M11")) > 0
							&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M13")) > 0) {
						res &= addErrorOWarning("100P334", "W", "M11(D)");
					} else if (Irpf2010.isBConyuge()
							&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M11")) > 0
							&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M13")) > 0) {
						res &= addErrorOWarning("100P334", "W", "M11(C)");
					}
				}
				return res;
			default:
				return true;
		}
		// Reached only in the D and C cases; conjunta returns above. A warning is raised when M11
		// and M13 are both positive for the current declarant.
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "M11")) > 0
				&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "M13")) > 0) {
			res &= addErrorOWarning("100P334", "W", "M11(" + partidaMotorAux + ")");
		}
		return res;
	}

	/**
	 * Turns a zero divisor into 1 so the per-cohabitant share never divides by zero; any other
	 * value, including negatives, is returned unchanged.
	 */
	private int compruebaNan(final int numero) {
		int res = numero;
		if (numero == 0) {
			res = 1;
		}
		return res;
	}

	/**
	 * Comprueba la coherencia de los hijos computados con las deducciones
	 * autonomicas de la comunidad del declarante.
	 *
	 * @param dec
	 *            , declarante
	 * @param motor
	 *            , partida del motor para los mensajes
	 * @param decAux
	 *            , declarante con el que se detecta el motor de conjunta
	 * @return Resultado de la validacion.
	 */
	public boolean coherenciaDeducAutonomicaHijos(final Declarantes dec, final String motor, final Declarantes decAux) {
		final String ccaaPartida = dameNombrePartidaCCAAParaDeclarante(dec);
		final String ccaa = FuncionesRenta.obtenerPartidaString(dec, ccaaPartida).trim();
		boolean res = true;
		String motorPartida = motor;
		int numeroHijosMayorConjunto = 0;
		int numeroHijosOtroConjunto = 0;
		int numeroHijosMayor65 = 0;
		int numeroHijosMenor65 = 0;
		// Partida del motor
		switch (switchMotor(dec)) {
			case 0:
				numeroHijosMayorConjunto = hijosDAregla80075;
				numeroHijosMenor65 = hijosDregla80075;
				numeroHijosMayor65 = nADOPDA;
				numeroHijosOtroConjunto = nADOPD;
				break;
			case 1:
				numeroHijosMayorConjunto = hijosCAregla80075;
				numeroHijosMenor65 = hijosCregla80075;
				numeroHijosMayor65 = nADOPCA;
				numeroHijosOtroConjunto = nADOPC;
				break;
			// Only the individual D and C motors are validated here; conjunta must call this once
			// per declarant.
			default:
				return true;
		}
		// Messages are tagged "J" when decAux runs in the conjunta motor. The counts still come
		// from dec's own D or C motor, chosen above.
		if (switchMotor(decAux) == 4) { // Motor de conjunta
			motorPartida = "J";
		}
			// Each den* flag becomes 2 only when its field holds exactly "1" after trimming;
			// anything else, empty text included, keeps the divisor at 1.
			int denCONV1GA1 = 1; // si aplica divide por 2 (lo minimo que puede
									// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONV1GA1").trim().equalsIgnoreCase("1")) {
				denCONV1GA1 = 2;
			}
			int denCONVM1 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVM1").trim().equalsIgnoreCase("1")) {
				denCONVM1 = 2;
			}
			int denCONVLR1 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVLR1").trim().equalsIgnoreCase("1")) {
				denCONVLR1 = 2;
			}
			int denCONVAR2 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVAR2").trim().equalsIgnoreCase("1")) {
				denCONVAR2 = 2;
			}
			int denCONVM2 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVM2").trim().equalsIgnoreCase("1")) {
				denCONVM2 = 2;
			}
		// Hacemos la validacion deducciones autonomicas
		switch (cTEProvincia2Integer(ccaa)) {
			case 1: {
				// A7
				double numeroHijosMayor65MenorConjunto = 0;
				double numeroHijosMayorConjunto2 = 0;
				try {
					numeroHijosMayor65MenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01A7").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numeroHijosMayorConjunto2 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02A7").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// A7 compares the non-joint count against the sum of both declared fields with no
				// halving or split.
				if (numeroHijosOtroConjunto + numeroHijosMayor65 < numeroHijosMayor65MenorConjunto + numeroHijosMayorConjunto2) {
					res &= addErrorOWarning("100R402", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 2: {
				// AR1 y AR2
				double numAscendientesMayorConjunto = 0;
				double numAscendientesMenorConjunto = 0;
				double numOtrosDescendientesMayorConjunto = 0;
				double numOtrosDescendientesMenorConjunto = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					numAscendientesMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO1AR1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numAscendientesMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO1AR2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numOtrosDescendientesMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO2AR1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numOtrosDescendientesMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO2AR2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1AR1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Children counted for this check: those fully attributed plus half of the shared
				// ones; compared with half of the joint count plus the non-joint count split among
				// cohabitants. NUM1AR1 at 0 is read as 1 by compruebaNan, so with 2 shared and 3
				// own against 3 cohabitants the right side is 1 + 3/3 = 2.
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) < (0.5 * numAscendientesMayorConjunto) + (numOtrosDescendientesMayorConjunto / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				// The AR2 side divides by the CONVAR2 flag, not by a cohabitant count, so it only
				// ever halves or leaves the non-joint count as it is.
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * numAscendientesMenorConjunto) + (numOtrosDescendientesMenorConjunto / compruebaNan(denCONVAR2))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 3: {
				// PA9
				double conMAYOR35Mayor = 0;
				double conMENOR35Menor = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					conMAYOR35Mayor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01PA9").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					conMENOR35Menor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02PA9").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1PA9").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * conMAYOR35Mayor) + (conMENOR35Menor / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 5: {
				// CAN7
				double numAscendientesMayorConjunto = 0;
				double numAscendientesMenorConjunto = 0;
				int numConvivientesMenorConjunto = 0;
				// The CO and DE series of CAN7 are summed field by field through sumatorioDobles
				// rather than read as a single field.
				numAscendientesMayorConjunto = sumatorioDobles(dec, "CO", "CAN7", 1);
				numAscendientesMenorConjunto = sumatorioDobles(dec, "DE", "CAN7", 1);
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1CAN7").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// This one uses inequality rather than "less than", so declaring fewer children
				// than the deduction needs warns, and so does declaring more.
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numAscendientesMayorConjunto) + (numAscendientesMenorConjunto / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 8: {
				// CL3
				double numMenor35Mayor = 0;
				double numMenor18Menor = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					numMenor35Mayor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01CL3").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numMenor18Menor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02CL3").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1CL3").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * numMenor35Mayor) + (numMenor18Menor / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 9: {
				// CT1
				double numFamiliasMayor = 0;
				double numFamiliasMenor = 0;
				try {
					numFamiliasMayor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01CT1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numFamiliasMenor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02CT1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// CT1 compares whole counts with no halving: shared children count fully on both
				// sides.
				if ((numeroHijosMenor65 + numeroHijosMayorConjunto) != (numFamiliasMayor + numFamiliasMenor)) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 11: {
				// GA1
				double numGA1MayorConjunto = 0;
				double numGA1MenorConjunto = 0;
				try {
					numGA1MayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "O1GA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numGA1MenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "D1GA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numGA1MayorConjunto) + (numGA1MenorConjunto / compruebaNan(denCONV1GA1))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 12: {
				// M1
				double numFamiliasMayor = 0;
				double numFamiliasMenor = 0;
				double bigralHijosMayorConjunto = 0;
				double biahohHijosMayorConjunto = 0;
				numFamiliasMayor = sumatorioDobles(dec, "COM", "M1", 1);
				numFamiliasMenor = sumatorioDobles(dec, "DEC", "M1", 1);
				try {
					bigralHijosMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "BIGRALH").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					biahohHijosMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "BIAHOH").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// The M1 warning also depends on the sum of BIGRALH and BIAHOH being 25620 or
				// less; above that limit a mismatch in the count raises nothing.
				if ((numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numFamiliasMayor) + (numFamiliasMenor / compruebaNan(denCONVM1))) && (bigralHijosMayorConjunto + biahohHijosMayorConjunto) <= 25620) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				// M2
				double numPersonasAMayorConjuntoMayorConjunto = 0;
				double numPersonasAMenorConjuntoMenorConjunto = 0;
				try {
					numPersonasAMayorConjuntoMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01M2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numPersonasAMenorConjuntoMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02M2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * numPersonasAMayorConjuntoMayorConjunto) + (numPersonasAMenorConjuntoMenorConjunto / compruebaNan(denCONVM2))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 16: {
				// LR1
				double numHijosLR1Mayor = 0;
				double numHijosLR1Menor = 0;
				numHijosLR1Mayor = sumatorioDobles(dec, "VG1", "LR1", 1);
				numHijosLR1Menor = sumatorioDobles(dec, "VG2", "LR1", 1);
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) < (0.5 * numHijosLR1Mayor) + (numHijosLR1Menor / compruebaNan(denCONVLR1))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 17: {
				// VA1
				double numHijosACMayorConjunto = 0;
				double numHijosACMenorConjunto = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					numHijosACMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORCJVA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numHijosACMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORDVA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1VA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numHijosACMayorConjunto) + (numHijosACMenorConjunto / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			// Communities without a rule here pass without any warning.
			default:
				break;
		}
		return res;
	}

	private boolean coherenciaPartosMultiples() {
		boolean res = true;
		String motorPartida = "";
		// Partida del motor
		switch (switchMotor(getMiMotor())) {
			case 0:
				motorPartida = "D";
				break;
			case 1:
				motorPartida = "C";
				break;
			case 4:
				motorPartida = "J";
				break;
			default:
				return true;
		}
		// Solo comunidades 03 y 17
		final String ccaaPartida = dameNombrePartidaCCAAParaDeclarante(getMiMotor());
		final String ccaa = FuncionesRenta.obtenerPartidaString(getMiMotor(), ccaaPartida).trim();
		// Only communities 03 and 17 are checked; for any other code the result is true.
		if (!ccaa.equals("03") && !ccaa.equals("17")) {
			return true;
		}
		// Deduccion PA10/VA2 sin parto multiple
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "PA10")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VA2")) > 0 && bMULTIPLE == false) {
			res &= addErrorOWarning("100R403", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
		}
		// Parto multiple sin deduccion PA10/VA2
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "PA10")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VA2")) == 0 && bMULTIPLE == true) {
			res &= addErrorOWarning("100R404", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
		}
		return res;
	}

	private boolean coherenciaNacHijosDiscapacitados(final Declarantes dec) {
		// These reads are also parsed with no guard. In this method an empty or non-numeric field
		// throws instead of counting as 0.
		final double menorCjva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORCJVA3"));
		final double hijosCjva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "HIJOSCJVA3"));

		final double menorDva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORDVA3"));
		final double hijosDva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "HIJOSDVA3"));

		int num1Va3 = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1VA3"));
		if (num1Va3 == 0) {
			num1Va3 = 1;
		}

		int num1Bcan7 = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1BCAN7"));
		if (num1Bcan7 == 0) {
			num1Bcan7 = 1;
		}
		// The Baleares sums are computed before the community is known and are only used by the
		// code-5 rule.
		final double numAscendientesMayorConjuntoBaleares = sumatorioDobles(dec, "DCO", "CAN7", 1);
		final double numAscendientesMenorConjuntoBaleares = sumatorioDobles(dec, "DDE", "CAN7", 1);
		// Asignamos los valores que se necesitan en funcion del declarante
		int nHdiscd = 0;
		int nHdiscda = 0;
		int nHdiscd65 = 0;
		int nHdiscda65 = 0;
		// Partida del motor
		switch (switchMotor(dec)) {
			case 0:
				nHdiscd = nHDISD;
				nHdiscda = nHDISDA;
				nHdiscd65 = nHDIS65D;
				nHdiscda65 = nHDIS65DA;
				break;
			case 1:
				nHdiscd = nHDISC;
				nHdiscda = nHDISCA;
				nHdiscd65 = nHDIS65C;
				nHdiscda65 = nHDIS65CA;
				break;
			// In any other motor all four counts stay 0, so the rules compare the declared fields
			// against zero.
			default:
				break;
		}
		int codigoCcaa = 0;
		try {
			// ZCCAD is read directly for this check. The community-name lookup used by the warning
			// text is not used here, and a value that fails to parse leaves the code at 0 and
			// skips both rules.
			codigoCcaa = Integer.valueOf(FuncionesRenta.obtenerPartidaString(dec, "ZCCAD").trim());
		} catch (final Exception e) {
			// Se queda con el valor 0
		}
		// Community 17 uses "less than", so extra declared children pass. Community 5 below
		// requires exact equality.
		if (codigoCcaa == 17 && nHdiscd + 0.5 * nHdiscda < 0.5 * (menorCjva3 + hijosCjva3) + (menorDva3 + hijosDva3) / num1Va3) {
			return false;
		}
		if (codigoCcaa == 5 && nHdiscd65 + 0.5 * nHdiscda65 != 0.5 * numAscendientesMayorConjuntoBaleares + numAscendientesMenorConjuntoBaleares / num1Bcan7) {
			return false;
		}
		return true;
	}

	private boolean coherenciaNacHijosDiscapacitados() {
		boolean res = true;
		// Partida del motor
		switch (switchMotor(getMiMotor())) {
			case 0:
				if (coherenciaNacHijosDiscapacitados(getMiMotor()) == false) {
					res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())))) + "(D)");
				}
				break;
			case 1:
				if (coherenciaNacHijosDiscapacitados(getMiMotor()) == false) {
					res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())))) + "(C)");
				}
				break;
			case 4:
				// The spouse is only checked when the filer passes, so a conjunta run gives at
				// most one 100R405 warning.
				if (coherenciaNacHijosDiscapacitados(Declarantes.Declarante) == false) {
					res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, dameNombrePartidaCCAAParaDeclarante(Declarantes.Declarante)))) + "(D)");
				} else if (Irpf2010.isBConyuge()) {
					if (coherenciaNacHijosDiscapacitados(Declarantes.Conyuge) == false) {
						res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, dameNombrePartidaCCAAParaDeclarante(Declarantes.Conyuge)))) + "(C)");
					}
				}
				break;
			default:
				break;
		}
		return res;
	}

}
