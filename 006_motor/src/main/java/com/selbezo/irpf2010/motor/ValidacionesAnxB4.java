/*
 * Validates the entries of several annex forms by reading their values (partidas) from the rules
 * engine of a tax declaration. Each public validaXX method finds the active declaration through
 * FuncionesRenta.cualDeclaracion, gets its IMotor from irDeclaracion, reads values by key, and
 * shows a message code through dialogo for each check that fails. A call to dialogo with 10 marks
 * the result invalid outright. A call with 11 marks it invalid only when dialogo returns 4.
 * validaVA6 reads the six DED values from the declarant, the spouse or both, and chains errorP215
 * into errorP073. comprobarMaternidadValencia returns nothing; it moves between both declarations,
 * resets the VA6 data of one of them and ends by calling irDeclaracion for the declaration that
 * was active on entry.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesAnxB4 extends Validaciones {

	private static final int CTEHIJOS1 = 12;
	private static final int CTEHIJOS2 = 6;
	/**
	 * Day ceiling of 365. validaVA5 and validaVA22 compare each count with it on its own, while
	 * validaVA14 and validaVA15 compare the sum of three counts with it.
	 */
	private static final int CTEDIAS = 365;

	/**
	 * Fails with 100R351 when either nonzero amount has a zero VP value. When both amounts are
	 * nonzero but their VP values differ, it shows 100P229 and fails only if that dialog returns
	 * 4.
	 */
	public static boolean validaMU1() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		// If cualDeclaracion throws, the exception is logged and cualDeclarante stays null; that
		// null is still passed to irDeclaracion below. Every validator repeats this pattern.
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double imp1Mu1 = Double.parseDouble("" + motor.obtenerPartidaString("IMP1MU1"));
		// The "" prefix only builds a String. An empty or non-numeric value makes parseDouble,
		// like Integer.parseInt below, throw NumberFormatException.
		double imp2Mu1 = Double.parseDouble("" + motor.obtenerPartidaString("IMP2MU1"));
		int vp1Mu1 = Integer.parseInt(motor.obtenerPartidaString("VP1MU1"));
		int vp2Mu1 = Integer.parseInt(motor.obtenerPartidaString("VP2MU1"));

		// Example: IMP1MU1=100 with VP1MU1=0 fails here, whatever the second pair holds.
		if (((imp1Mu1 != 0) && (vp1Mu1 == 0)) || ((imp2Mu1 != 0) && (vp2Mu1 == 0))) {
			valido = false;
			dialogo("100R351", 10);
		}
		// Both checks run in turn, so one call can show two messages. Example: amounts 50 and 30
		// with VP values 1 and 2 trigger 100P229.
		if ((imp1Mu1 != 0) && (imp2Mu1 != 0) && (vp1Mu1 != vp2Mu1))
			if (dialogo("100P229", 11) == 4)
				valido = false;

		return valido;
	}

	/**
	 * Returns the message code 100R121 when a+b is strictly above 1, and an empty string
	 * otherwise; callers treat any non-empty result as a failure. Example: a=1, b=1 gives 2 > 1,
	 * so the code is returned; a=1, b=0 returns "".
	 */
	public static String validacion67_1_6(double a, double b) {
		String cadena = "";
		if ((a + b) > 1) {
			cadena = "100R121";
		}
		return cadena;
	}

	/**
	 * Runs three independent checks, each with its own message, so one call may show up to three
	 * dialogs before returning false.
	 */
	public static boolean validaLR1() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double vg11Lr1 = Double.parseDouble("" + motor.obtenerPartidaString("VG11LR1"));
		double vg12Lr1 = Double.parseDouble("" + motor.obtenerPartidaString("VG12LR1"));
		double vg21Lr1 = Double.parseDouble("" + motor.obtenerPartidaString("VG21LR1"));
		double vg22Lr1 = Double.parseDouble("" + motor.obtenerPartidaString("VG22LR1"));
		double pmoLr1 = Double.parseDouble("" + motor.obtenerPartidaString("PMOLR1"));
		double pmdLr1 = Double.parseDouble("" + motor.obtenerPartidaString("PMDLR1"));
		int convLr1 = Integer.parseInt(motor.obtenerPartidaString("CONVLR1"));

		// Positive VG2x values require a nonzero CONVLR1.
		if (((vg21Lr1 + vg22Lr1) > 0) && (convLr1 == 0)) {
			valido = false;
			dialogo("100R357", 10);
		}
		// Only the first value of each pair, VG11 and VG21, goes into the sum check.
		String chequeo = validacion67_1_6(vg11Lr1, vg21Lr1);
		if (chequeo.length() > 0) {
			valido = false;
			dialogo(chequeo, 10);
			chequeo = "";
		}

		// Example: PMOLR1=500 with VG11LR1=300 and VG12LR1=100 gives 500 > 400, so 100R185 is
		// shown.
		if ((pmoLr1 > (vg11Lr1 + vg12Lr1)) || (pmdLr1 > (vg21Lr1 + vg22Lr1))) {
			valido = false;
			dialogo("100R185", 10);
		}
		return valido;
	}

	/**
	 * Fails with 100R339 when the LR3 amount is positive and NCONLR3 is an empty string.
	 */
	public static boolean validaLR3() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double impLr3 = Double.parseDouble("" + motor.obtenerPartidaString("IMPLR3"));
		String nconLr3 = motor.obtenerPartidaString("NCONLR3");

		if ((impLr3 > 0) && (nconLr3.equals(""))) {
			valido = false;
			dialogo("100R339", 10);
		}

		return valido;
	}

	/**
	 * Fails with 100R084 when MENORDVA1 plus HIJOSDVA1 is positive but NUM1VA1 is 0.
	 */
	public static boolean validaVA1() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double menorDva1 = Double.parseDouble("" + motor.obtenerPartidaString("MENORDVA1"));
		double hijosDva1 = Double.parseDouble("" + motor.obtenerPartidaString("HIJOSDVA1"));
		int num1Va1 = Integer.parseInt(motor.obtenerPartidaString("NUM1VA1"));

		if (((menorDva1 + hijosDva1) > 0) && (num1Va1 == 0)) {
			valido = false;
			dialogo("100R084", 10);
		}
		return valido;
	}

	/**
	 * Boolean.parseBoolean yields true only for the text "true" in any case, and false for
	 * anything else, including null. An unticked DEC1VA2 therefore never fails this check.
	 */
	public static boolean validaVA2() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		boolean dec1Va2 = Boolean.parseBoolean(motor.obtenerPartidaString("DEC1VA2"));
		int convVa2 = Integer.parseInt(motor.obtenerPartidaString("CONVVA2"));

		if ((dec1Va2) && (convVa2 == 0)) {
			valido = false;
			dialogo("100R357", 10);
		}
		return valido;
	}

	/**
	 * Two checks: the 100R084 rule as in validaVA1, then 100R121 when the sum of the three counts
	 * exceeds 1.
	 */
	public static boolean validaVA3() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double menorCjVa3 = Double.parseDouble("" + motor.obtenerPartidaString("MENORCJVA3"));
		double menorDva3 = Double.parseDouble("" + motor.obtenerPartidaString("MENORDVA3"));
		double hijosDva3 = Double.parseDouble("" + motor.obtenerPartidaString("HIJOSDVA3"));
		int num1Va3 = Integer.parseInt(motor.obtenerPartidaString("NUM1VA3"));
		// Held at 0.0 and not read from the engine, so the second sum is MENORCJVA3 plus
		// MENORDVA3. Example: 1 + 0 + 1 = 2 > 1 fails.
		double hijosCjVa3 = 0.0;

		if (((menorDva3 + hijosDva3) > 0) && (num1Va3 == 0)) {
			valido = false;
			dialogo("100R084", 10);
		}
		if ((menorCjVa3 + hijosCjVa3 + menorDva3) > 1) {
			valido = false;
			dialogo("100R121", 10);
		}
		return valido;
	}

	/**
	 * Fails with 100R084 when either CAT box is "true" and NUMVA4 is 0.
	 */
	public static boolean validaVA4() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		boolean cat1Va4 = Boolean.parseBoolean(motor.obtenerPartidaString("CAT1TVA4"));
		boolean cat2Va4 = Boolean.parseBoolean(motor.obtenerPartidaString("CAT2TVA4"));
		int numVa4 = Integer.parseInt(motor.obtenerPartidaString("NUMVA4"));

		if (((cat1Va4) || (cat2Va4)) && (numVa4 == 0)) {
			valido = false;
			dialogo("100R084", 10);
		}
		return valido;
	}

	/**
	 * Checks each of the three MESES values on its own. Without DECFAL the limit is CTEDIAS; with
	 * DECFAL it is DIASPERIODO instead.
	 */
	public static boolean validaVA5() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		boolean decFal;
		// Only the presence of DECFAL matters: null or "" means not set, and any other text means
		// set. DIASPERIODO is parsed in either case, so it must hold a number.
		String aux = motor.obtenerPartidaString("DECFAL");
		if ((aux == null) || (aux.equals(""))) {
			decFal = false;
		} else {
			decFal = true;
		}
		int meses1Va5 = Integer.parseInt(motor.obtenerPartidaString("MESES1VA5"));
		int meses2Va5 = Integer.parseInt(motor.obtenerPartidaString("MESES2VA5"));
		int meses3Va5 = Integer.parseInt(motor.obtenerPartidaString("MESES3VA5"));
		int diasPeriodo = Integer.parseInt(motor.obtenerPartidaString("DIASPERIODO"));

		if (!decFal) {
			if ((meses1Va5 > CTEDIAS) || (meses2Va5 > CTEDIAS) || (meses3Va5 > CTEDIAS)) {
				valido = false;
				dialogo("100R295", 10);
			}
		} else {
			// Example: with DECFAL set and DIASPERIODO=200, MESES2VA5=210 shows 100R295, although
			// 210 is under 365.
			if ((meses1Va5 > diasPeriodo) || (meses2Va5 > diasPeriodo) || (meses3Va5 > diasPeriodo)) {
				valido = false;
				dialogo("100R295", 10);
			}
		}
		return valido;
	}

	/**
	 * Sums the six DED deductions of the declarant and of the spouse, then asks errorP215 and
	 * errorP073 in turn. It returns false only when one of their dialogs is answered with 4.
	 */
	public static boolean validaVA6() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		boolean dec1, dec2;
		boolean mujerDeclarante, mujerConyuge;

		boolean errorPrevio;
		// The sex flags come from the active declaration's engine, while the deductions below may
		// come from the other one.
		dec1 = Boolean.parseBoolean(motor.obtenerPartidaString("HOMBRE_D"));
		dec2 = Boolean.parseBoolean(motor.obtenerPartidaString("HOMBRE_C"));
		mujerDeclarante = Boolean.parseBoolean(motor.obtenerPartidaString("MUJER_D"));
		mujerConyuge = Boolean.parseBoolean(motor.obtenerPartidaString("MUJER_C"));
		errorPrevio = false;

		double dedDecl1 = 0.0, dedCony1 = 0.0;
		double dedDecl2 = 0.0, dedCony2 = 0.0;
		double dedDecl3 = 0.0, dedCony3 = 0.0;
		double dedDecl4 = 0.0, dedCony4 = 0.0;
		double dedDecl5 = 0.0, dedCony5 = 0.0;
		double dedDecl6 = 0.0, dedCony6 = 0.0;
		double sumaDeclarante, sumaConyuge;
		boolean mayVA6;
		boolean anualVA6;
		double totalCotizaciones;

		// When the declarant is active, the declarant's DED values are always read, and the
		// spouse's are read too if isBConyuge. Otherwise only one side is read: the spouse's if
		// isBConyuge, or else the declarant's. Any side that is not read keeps a sum of 0.
		if (cualDeclarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor motorConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// The "0" prefix lets an empty value parse as 0. Example: "" becomes "0", giving
				// 0.0, and "12.5" becomes "012.5", giving 12.5.
				dedCony1 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED1VA6"));
				dedCony2 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED2VA6"));
				dedCony3 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED3VA6"));
				dedCony4 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED4VA6"));
				dedCony5 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED5VA6"));
				dedCony6 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED6VA6"));
			}
			IMotor motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			dedDecl1 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED1VA6"));
			dedDecl2 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED2VA6"));
			dedDecl3 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED3VA6"));
			dedDecl4 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED4VA6"));
			dedDecl5 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED5VA6"));
			dedDecl6 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED6VA6"));
		} else {
			if (Irpf2010.isBConyuge()) {
				IMotor motorConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				dedCony1 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED1VA6"));
				dedCony2 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED2VA6"));
				dedCony3 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED3VA6"));
				dedCony4 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED4VA6"));
				dedCony5 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED5VA6"));
				dedCony6 = Double.parseDouble("0" + motorConyuge.obtenerPartidaString("DED6VA6"));
			} else {
				IMotor motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				dedDecl1 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED1VA6"));
				dedDecl2 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED2VA6"));
				dedDecl3 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED3VA6"));
				dedDecl4 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED4VA6"));
				dedDecl5 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED5VA6"));
				dedDecl6 = Double.parseDouble("0" + motorDeclarante.obtenerPartidaString("DED6VA6"));
			}
		}

		// MAYVA6, ANUALVA6 and the COTI values are read from the active declaration, not from
		// both.
		IMotor motorDeclarado = FuncionesRenta.irDeclaracion(cualDeclarante);
		sumaDeclarante = dedDecl1 + dedDecl2 + dedDecl3 + dedDecl4 + dedDecl5 + dedDecl6;
		sumaConyuge = dedCony1 + dedCony2 + dedCony3 + dedCony4 + dedCony5 + dedCony6;

		mayVA6 = Boolean.parseBoolean(motorDeclarado.obtenerPartidaString("MAYVA6"));
		anualVA6 = Boolean.parseBoolean(motorDeclarado.obtenerPartidaString("ANUALVA6"));
		totalCotizaciones = 0;
		for (int i = 1; i <= 12; i++) {
			totalCotizaciones += Double
					.parseDouble("0" + motorDeclarado.obtenerPartidaString("COTI" + i + "VA6"));
		}
		// The result of errorP215 becomes the starting flag of errorP073, so answering 4 to either
		// dialog makes this method return false.
		valido = !errorP073(motorDeclarado, mayVA6, anualVA6, errorP215(dec1, sumaDeclarante,
				mujerConyuge, dec2, sumaConyuge, mujerDeclarante, errorPrevio));

		return valido;
	}

	/**
	 * Acts only when CAC_D and CAC_C both equal "17" in the declarant's engine and a spouse
	 * exists. If HOMBRE_D and HOMBRE_C differ, the declaration whose VA6 is positive is kept, and
	 * VA6 in the other one gets state 254 and has its data reset. If the two flags match, VA6 gets
	 * state 255 in both declarations.
	 */
	public static void comprobarMaternidadValencia() {

		IMotor motorDeclarante;
		double VA6;
		// 255 is the starting value; only a change to 254 picks the declaration to reset.
		int estadoDeclarante = 255;
		int estadoConyuge = 255;
		Declarantes cualDeclarante;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		if ((motorDeclarante.obtenerPartidaString("CAC_D").equals("17"))
				&& (motorDeclarante.obtenerPartidaString("CAC_C").equals("17"))) {
			if (Irpf2010.isBConyuge()) {
				if (!motorDeclarante.obtenerPartidaString("HOMBRE_D").equalsIgnoreCase(
						motorDeclarante.obtenerPartidaString("HOMBRE_C"))) {
					// The declarant's VA6 is tested first. When both are positive, only the
					// spouse's data is reset, and the spouse's own VA6 is never read.
					VA6 = Double.parseDouble(motorDeclarante.obtenerPartidaString("VA6"));
					if (VA6 > 0) {
						estadoConyuge = 254;
					} else {
						// motorDeclarante now refers to the spouse's engine; the blocks below
						// reassign it again before writing.
						motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
						VA6 = Double.parseDouble(motorDeclarante.obtenerPartidaString("VA6"));
						if (VA6 > 0) {
							estadoDeclarante = 254;
						}
					}

					// Se cambia el estado de VA6 en la declaración del otro
					// cónyuge y se borran sus datos
					if (estadoConyuge == 254) {
						// After this assignment motorDeclarante refers to the declaration being
						// reset, and the reset loop below writes through it.
						motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
						motorDeclarante.establecerEstado("VA6", estadoConyuge);
					} else if (estadoDeclarante == 254) {
						motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
						motorDeclarante.establecerEstado("VA6", estadoDeclarante);
					}
					if ((estadoConyuge == 254) || (estadoDeclarante == 254)) {
						/* Borrar todos los datos */
						for (int i = 1; i <= 12; i++) {
							if (i <= 6) {
								// personas
								motorDeclarante.establecerPartida("PERSONAS" + i + "VA6", "0");
							}
							// Meses
							motorDeclarante.establecerPartida("MES" + i + "VA6", "false");
							motorDeclarante.establecerEstado("MES" + i + "VA6", 255);
							// Cotizaciones
							motorDeclarante.establecerPartida("COTI" + i + "VA6", "0");
							motorDeclarante.establecerEstado("COTI" + i + "VA6", 255);
						}
						// Mayor
						motorDeclarante.establecerPartida("MAYVA6", "false");
						// Anual
						motorDeclarante.establecerPartida("ANUALVA6", "false");
						// Actualiza las deducciones VALENCIA_VA6
						CalculosAnxBP4.valenciaVA6(true);
					}
				} else {
					// Estado 255 para VA6 en ambas declaraciones
					motorDeclarante.establecerEstado("VA6", 255);
					// Until here motorDeclarante still holds the declarant's engine obtained at
					// the start, so the previous call set the declarant's state.
					motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					motorDeclarante.establecerEstado("VA6", 255);
				}
			}
		}
		// Called for the declaration active on entry, after the method moved between both; the
		// returned engine is not kept.
		motorDeclarante = FuncionesRenta.irDeclaracion(cualDeclarante);
	}

	/**
	 * Sums COTI1VA6 to COTI12VA6 of the active declaration. When the sum is 0 and MAYVA6 is not
	 * "true", it shows 100R171 and fails only if the dialog returns 4.
	 */
	public static boolean validaVA6MatCoti() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);

		boolean mayor = Boolean.parseBoolean(motor.obtenerPartidaString("MAYVA6"));

		double totalCotizaciones = 0;
		for (int i = 1; i <= 12; i++) {
			totalCotizaciones += Double
					.parseDouble("0" + motor.obtenerPartidaString("COTI" + i + "VA6"));
		}
		// Total de cotizaciones a 0 sin marcar MAYVA6
		if ((totalCotizaciones == 0) && !mayor) {
			// Example: all twelve COTI values empty give "0" each, so the sum is 0 and the warning
			// appears unless MAYVA6 is ticked.
			if (dialogo("100R171", 11) == 4) {
				valido = false;
			}
		}
		return valido;
	}

	/**
	 * Fails with 100R084 when C02VA8 is positive and NUM1VA8 is 0.
	 */
	public static boolean validaVA8() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double c02Va8 = Double.parseDouble("" + motor.obtenerPartidaString("C02VA8"));
		int num1Va8 = Integer.parseInt(motor.obtenerPartidaString("NUM1VA8"));

		if ((c02Va8 > 0) && (num1Va8 == 0)) {
			valido = false;
			dialogo("100R084", 10);
		}
		return valido;
	}

	/**
	 * Fails with 100R307 when the second amount exceeds the first; equal amounts pass.
	 */
	public static boolean validaVA10() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double imp1Va10 = Double.parseDouble("" + motor.obtenerPartidaString("IMP1VA10"));
		double imp2Va10 = Double.parseDouble("" + motor.obtenerPartidaString("IMP2VA10"));

		if (imp2Va10 > imp1Va10) {
			valido = false;
			dialogo("100R307", 10);
		}
		return valido;
	}

	/**
	 * Two independent checks: DECVA13 ticked with NUMVA13 equal to 0 shows 100R376, and NUMVA13
	 * above 4 shows 100R383 whether or not the box is ticked.
	 */
	public static boolean validaVA13() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		boolean decVa13 = Boolean.parseBoolean(motor.obtenerPartidaString("DECVA13"));
		int numVa13 = Integer.parseInt(motor.obtenerPartidaString("NUMVA13"));

		if ((decVa13) && (numVa13 == 0)) {
			valido = false;
			dialogo("100R376", 10);
		}
		if (numVa13 > 4) {
			valido = false;
			dialogo("100R383", 10);
		}
		return valido;
	}

	/**
	 * Three rows of amount, months and key each go through calculaCondicion14, and any failing row
	 * shows 100R337 once. The month total is then checked against CTEDIAS, and against DIASPERIODO
	 * as well when DECFAL is set.
	 */
	public static boolean validaVA14() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double imp1Va14 = Double.parseDouble("" + motor.obtenerPartidaString("IMP1VA14"));
		double imp2Va14 = Double.parseDouble("" + motor.obtenerPartidaString("IMP2VA14"));
		double imp3Va14 = Double.parseDouble("" + motor.obtenerPartidaString("IMP3VA14"));
		int meses1Va14 = Integer.parseInt(motor.obtenerPartidaString("MESES1VA14"));
		int meses2Va14 = Integer.parseInt(motor.obtenerPartidaString("MESES2VA14"));
		int meses3Va14 = Integer.parseInt(motor.obtenerPartidaString("MESES3VA14"));
		String clave1Va14 = motor.obtenerPartidaString("CLAVE1VA14");
		String clave2Va14 = motor.obtenerPartidaString("CLAVE2VA14");
		String clave3Va14 = motor.obtenerPartidaString("CLAVE3VA14");
		boolean decFal;
		String aux = motor.obtenerPartidaString("DECFAL");
		if ((aux == null) || (aux.equals(""))) {
			decFal = false;
		} else {
			decFal = true;
		}

		boolean condicion = false;
		condicion = calculaCondicion14(imp1Va14, meses1Va14, clave1Va14);
		// Each row is evaluated in its own statement, and |= keeps any earlier true.
		condicion |= calculaCondicion14(imp2Va14, meses2Va14, clave2Va14);
		condicion |= calculaCondicion14(imp3Va14, meses3Va14, clave3Va14);

		if (condicion) {
			valido = false;
			dialogo("100R337", 10);
		}

		int diasPeriodo = Integer.parseInt(motor.obtenerPartidaString("DIASPERIODO"));

		// With DECFAL set, both limits apply, so the smaller one decides. Example: 200 + 100 + 80
		// = 380 > 365 fails; with DIASPERIODO=180, a total of 200 fails too.
		if (((meses1Va14 + meses2Va14 + meses3Va14) > CTEDIAS)
				|| (decFal && ((meses1Va14 + meses2Va14 + meses3Va14) > diasPeriodo))) {
			valido = false;
			dialogo("100R338", 10);
		}
		return valido;
	}

	/**
	 * Same structure as validaVA14 with no key: IMPx1 are amounts, IMPx2 are integer counts.
	 * Missing counts show 100R281, and an excess total shows 100R319.
	 */
	public static boolean validaVA15() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		double imp11Va15 = Double.parseDouble("" + motor.obtenerPartidaString("IMP11VA15"));
		double imp21Va15 = Double.parseDouble("" + motor.obtenerPartidaString("IMP21VA15"));
		double imp31Va15 = Double.parseDouble("" + motor.obtenerPartidaString("IMP31VA15"));
		int imp12Va15 = Integer.parseInt(motor.obtenerPartidaString("IMP12VA15"));
		int imp22Va15 = Integer.parseInt(motor.obtenerPartidaString("IMP22VA15"));
		int imp32Va15 = Integer.parseInt(motor.obtenerPartidaString("IMP32VA15"));

		boolean decFal;
		String aux = motor.obtenerPartidaString("DECFAL");
		if ((aux == null) || (aux.equals(""))) {
			decFal = false;
		} else {
			decFal = true;
		}

		boolean condicion = false;

		condicion = calculaCondicion15(imp11Va15, imp12Va15, imp21Va15, imp22Va15, imp31Va15,
				imp32Va15);

		if (condicion) {
			valido = false;
			dialogo("100R281", 10);
		}

		int diasPeriodo = Integer.parseInt(motor.obtenerPartidaString("DIASPERIODO"));
		// Example: counts 150, 150 and 100 total 400 > 365, so 100R319 is shown even without
		// DECFAL.
		if (((imp12Va15 + imp22Va15 + imp32Va15) > CTEDIAS)
				|| (decFal && ((imp12Va15 + imp22Va15 + imp32Va15) > diasPeriodo))) {
			valido = false;
			dialogo("100R319", 10);
		}

		return valido;
	}

	/**
	 * Reads the same IMPx2VA15 counts as validaVA15 but checks each one alone against CTEDIAS.
	 * Example: 400 on any single row shows 100R295, while 200+200 passes here.
	 */
	public static boolean validaVA22() {
		Declarantes cualDeclarante;
		boolean valido = true;
		cualDeclarante = null;
		try {
			cualDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		// Obtenemos todas las partidas necesarias para la validación del
		// formulario
		int imp12Va15 = Integer.parseInt(motor.obtenerPartidaString("IMP12VA15"));
		int imp22Va15 = Integer.parseInt(motor.obtenerPartidaString("IMP22VA15"));
		int imp32Va15 = Integer.parseInt(motor.obtenerPartidaString("IMP32VA15"));

		if ((imp12Va15 > CTEDIAS) || (imp22Va15 > CTEDIAS) || (imp32Va15 > CTEDIAS)) {
			valido = false;
			dialogo("100R295", 10);
		}

		return valido;
	}

	// Devuelve true si ya había error o si el usuario responde 4 al aviso 100P215
	private static boolean errorP215(boolean dec1, double sumaDeclarante,
			boolean mujerConyuge, boolean dec2, double sumaConyuge, boolean mujerDeclarante,
			boolean errorPrevio) {
		// Starts from errorPrevio, so a true coming in stays true whatever the answer.
		boolean valido2 = errorPrevio;
		// Example: HOMBRE_D "true", a declarant sum of 100 and MUJER_C "true" triggers the dialog;
		// the mirrored spouse case works the same way.
		if (((dec1 == true) && (sumaDeclarante > 0) && mujerConyuge)
				|| ((dec2 == true) && (sumaConyuge > 0) && mujerDeclarante)) {
			if (dialogo("100P215", 11) == 4) {
				valido2 = true;
			}
		}
		return valido2;
	}

	/**
	 * Returns the incoming flag unchanged when MAYVA6 is true. Otherwise it scans the twelve
	 * months and can turn the flag to true through dialog 100P073.
	 */
	private static boolean errorP073(IMotor motorDeclarado, boolean mayVA6, boolean anualVA6,
			boolean valido2) {
		boolean algun255a0, algun000a255a0;
		algun255a0 = false;
		algun000a255a0 = false;
		/*
		 * errorP073:Anexo sin asteriscos. Debemos poner al menos un 255 (erase)
		 */
		if (!mayVA6) {
			for (int i = 1; (i <= 12); i++) {
				// True once any month's COTI is 0; an empty value counts as 0 through the "0"
				// prefix.
				algun000a255a0 |= Double.parseDouble("0"
						+ motorDeclarado.obtenerPartidaString("COTI" + i + "VA6")) == 0;
				// True once a month has a COTI of 0 while its MES flag is "true". Example:
				// COTI3VA6 empty and MES3VA6 "true".
				algun255a0 |= Double.parseDouble("0"
						+ motorDeclarado.obtenerPartidaString("COTI" + i + "VA6")) == 0
						&& Boolean.parseBoolean(motorDeclarado.obtenerPartidaString("MES" + i
								+ "VA6"));
			}
			if (algun255a0 || (anualVA6 && mayVA6 && algun000a255a0)) {
				// An answer of 4 sets the flag; any other answer leaves the value passed in.
				if (dialogo("100P073", 11) == 4) {
					valido2 = true;
				}
			}

		}

		return valido2;
	}

	/**
	 * True when the amount is positive and either the month count is 0 or the key is an empty
	 * string. Example: amount 50, 3 months, key "" gives true; amount 0 always gives false.
	 */
	private static boolean calculaCondicion14(double imp1Va14, int meses1Va14, String clave1Va14) {
		boolean condicion;
		condicion = (imp1Va14 > 0 && ((meses1Va14 == 0) || clave1Va14.equals("")));
		return condicion;
	}

	/**
	 * True when any of the three rows has a positive amount with a count of 0. Example: (100, 0)
	 * on the second row is enough.
	 */
	private static boolean calculaCondicion15(double imp11Va15, int imp12Va15, double imp21Va15,
			int imp22Va15, double imp31Va15, int imp32Va15) {
		boolean condicion;
		condicion = ((imp11Va15 > 0 && imp12Va15 == 0) || (imp21Va15 > 0 && imp22Va15 == 0) || (imp31Va15 > 0 && imp32Va15 == 0));
		return condicion;
	}

}
