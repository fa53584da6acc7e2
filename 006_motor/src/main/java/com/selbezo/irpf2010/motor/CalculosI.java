package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase que contiene los cálculos de las partidas del bloque I.
 */
public final class CalculosI {

	/** Límite de 10.000. */
	private static final int CTE1 = 10000;

	/** Límite de 24.250. */
	private static final int CTE2 = 24250;

	/**
	 * These fields carry state between calculaIPensCompAlimentos and its two helpers during one
	 * run. Slot 0 and slot 1 hold the first and second matching IPCT titular, taken from both the
	 * declarante and the cónyuge. dT585D and dT585C accumulate each person's T585. The fields are
	 * reset at the start of every call, so their values are only meaningful inside that call.
	 */
	private static String sTitular0OCA;
	private static String sTitular1OCA;
	private static double dT585D;
	private static double dT585C;
	private static double dIMP0O;
	private static double dIMP1O;
	private static String sNIF0OCA;
	private static String sNIF1OCA;

	/**
	 * Constructor por defecto.
	 */
	private CalculosI() {
		;
	}

	/**
	 * Calcula la partida T470 de la tributación conjunta.
	 */
	public static String calculaITributacionConjunta() {
		IMotor motor = Aplicacion.getMotorReglas();
		if (Irpf2010.isBConjunta()) {
			Declarantes oldDeclaracion = null;
			try {
				oldDeclaracion = FuncionesRenta.cualDeclaracion();
			} catch (Exception er) {
				AEATLogger.getLogger().fatal(er);
			}
			motor = FuncionesRenta
					.irDeclaracion(Declarantes.UnidadFamiliar);
			double dAux = 0.0;
			String msg = "";
			// Miramos si tiene cónyuge
			if (Irpf2010.isBConyuge()) {
				// -1.0 acts as an "undecided" marker. A cónyuge fixes the value at 3.400.
				// Otherwise a qualifying child sets it to 0, and only if no child qualifies does
				// it become 2.150. Each later step runs only while the value is still -1.0.
				dAux = 3400.0;
			} else {
				// Caso de que no tenga cónyuge
				dAux = -1.0;

				// 1º.- Estudiamos a los hijos que tienen rentas
				if (Irpf2010.isBHijo1()) {
					// Children with their own declaration are checked through their own EDADH/OTRS
					// partidas. A match returns 0.0, and a non-match returns the -1.0 that was
					// passed in.
					dAux = estudiaHijosConRen(motor, "EDADH1", "OTRS_H1",
							dAux);
				}
				if ((dAux == -1.0) && (Irpf2010.isBHijo2())) {
					dAux = estudiaHijosConRen(motor, "EDADH2", "OTRS_H2",
							dAux);
				}

				// 2º.- Estudiamos a los hijos que no tienen rentas
				if (dAux == -1.0) {
					String codigo = "DESCENDIENTES/HIJO";
					long posicionIniH;
					/* Estudiamos los demás hijos */
					// vemos todos los hijos que hay
					boolean bFallecido;
					// Remember the active record so the cursor can be restored after the scan.
					// Other calculations read the current HIJO record.
					posicionIniH = motor
							.obtenerClaveActiva(codigo);
					long posActualH;
					long posAnterior;
					long numOcur;
					posActualH = motor.moveFirst(codigo);
					numOcur = motor.recordCount(codigo);
					posAnterior = 0;
					// siguienteRegistro returns the same position once the last record is reached,
					// so the loop ends when the position stops changing. With no records,
					// moveFirst and the initial posAnterior of 0 are expected to coincide.
					while (posActualH != posAnterior) {
						msg = "EDADH";
						// Only the OTRS value read through obtenerValorPartidaInt is used. This
						// call's return value is discarded.
						motor.obtenerPartidaString(msg);
						int iAux = obtenerValorPartidaInt("EDADH");
						bFallecido = false;
						msg = "FALLDLG";
						msg = motor.obtenerPartidaString(msg);
						// Any non-empty FALLDLG value counts as deceased, and a deceased child
						// never qualifies.
						if ((msg != null) && (!msg.equalsIgnoreCase(""))) {
							bFallecido = true;
						}
						msg = "OTRS";
						motor.obtenerPartidaString(msg);
						int iAux2 = obtenerValorPartidaInt("OTRS");

						if (calculaCondicion(bFallecido, iAux, iAux2)) {
							dAux = 0.0;
							break;
						}
						posAnterior = posActualH;
						// Comprobamos si se puede mover a más hijos
						posActualH = siguienteRegistro(posActualH,
								numOcur, motor, "DESCENDIENTES/HIJO");
					}
					motor.move("DESCENDIENTES/HIJO", posicionIniH);
				}

				// 3º.- Si no se ha encontrado ningún hijo que cumpla
				if (dAux == -1.0) {
					dAux = 2150.0;
				}
			}
			msg = "T470";
			motor.establecerPartida(msg, dAux);
			// Return to the declaration that was active on entry, because callers rely on it
			// staying unchanged.
			FuncionesRenta.irDeclaracion(oldDeclaracion);
		}
		return "true";
	}

	/**
	 * Calcula las reducciones por aportaciones a sistemas de previsión social
	 * (RGEA, RGAP, RSUMAD y T500) del declarante o del cónyuge.
	 */
	public static String calculaIAporPrevSocialRG() {
		double dBRgePP1;
		double dBRgeO;
		double dBRgePP1D;
		double dBRgeOPP2;
		double dBRgePP2D;
		double dBRgePP3;

		// Edad
		int numAnos = 0;

		// Variables
		IMotor motor = Aplicacion.getMotorReglas();

		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}

		double t015 = 0.0;
		double t131 = 0.0;
		double e4al = 0.0;
		double e5ak = 0.0;
		double f1eh = 0.0;

		if (oldDeclaracion.equals(Declarantes.Declarante)) {

			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			dBRgePP1 = obtenerValorPartidaDob("V01PP1RGEA0");
			dBRgeO = obtenerValorPartidaDob("V01001ORGEA0");
			dBRgePP1D = obtenerValorPartidaDob("V01PP1DRGEA0");
			dBRgeOPP2 = obtenerValorPartidaDob("V01PP2ORGEA0");
			dBRgePP2D = obtenerValorPartidaDob("V01PP2DRGEA0");
			dBRgePP3 = obtenerValorPartidaDob("V01PP3RGEA0");
			numAnos = obtenerValorPartidaInt("EDADD");

			t015 = obtenerValorPartidaDob("T015");
			t131 = FuncionesRenta.sumaPartidas(new Object[] { "T131", "E1REGESTDIR/DATO" });
			e4al = FuncionesRenta.sumaPartidas(new Object[] { "E4AL", "E2REGESTOBJ/DATO" });
			e5ak = FuncionesRenta.sumaPartidas(new Object[] { "E5AK", "E3REGESTAGR/DATO" });
			f1eh = FuncionesRenta.sumaPartidas(new Object[] { "F1EH", "FREATRENTAS/DATO" });

		} else if (oldDeclaracion.equals(Declarantes.Conyuge)) {

			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			dBRgePP1 = obtenerValorPartidaDob("V01PP1RGEA1");
			dBRgeO = obtenerValorPartidaDob("V01001ORGEA1");
			dBRgePP1D = obtenerValorPartidaDob("V01PP1DRGEA1");
			dBRgeOPP2 = obtenerValorPartidaDob("V01PP2ORGEA1");
			dBRgePP2D = obtenerValorPartidaDob("V01PP2DRGEA1");
			dBRgePP3 = obtenerValorPartidaDob("V01PP3RGEA1");
			numAnos = obtenerValorPartidaInt("EDADC");

			t015 = obtenerValorPartidaDob("T015");
			t131 = FuncionesRenta.sumaPartidas(new Object[] { "T131", "E1REGESTDIR/DATO" });
			e4al = FuncionesRenta.sumaPartidas(new Object[] { "E4AL", "E2REGESTOBJ/DATO" });
			e5ak = FuncionesRenta.sumaPartidas(new Object[] { "E5AK", "E3REGESTAGR/DATO" });
			f1eh = FuncionesRenta.sumaPartidas(new Object[] { "F1EH", "FREATRENTAS/DATO" });

		} else {
			dBRgePP1 = 0;
			dBRgeO = 0;
			dBRgePP1D = 0;
			dBRgeOPP2 = 0;
			dBRgePP2D = 0;
			dBRgePP3 = 0;

			t015 = 0.0;
			t131 = 0.0;
			e4al = 0.0;
			e5ak = 0.0;
			f1eh = 0.0;

		}

		// 1.- Se calcula la RGEA como la suma de las PP1, la PP1D y la BRE
		double RGEA;
		double RGEAPP1;
		double RGEAPP1D;
		double RGEAO;

		// RGEA adds up PP1, PP1D and the other contributions before any limit is applied.
		RGEA = dBRgePP1 + dBRgePP1D + dBRgeO;

		// 2.- Se calcula el limite absoluto y el limite sobre la suma de
		// rendimientos.
		double LimiteBR;
		double LimiteBRO;

		RGEAPP1 = dBRgePP1;
		RGEAPP1D = dBRgePP1D;
		RGEAO = dBRgeO;

		// Age over 49 raises the absolute limit to 12.500 and the share of the summed net income
		// to 50%; otherwise the limits are 10.000 and 30%. For example, summed income of 20.000
		// gives LimiteBRO 6.000 at age 40 and 10.000 at age 55. A negative sum is floored to 0.
		if (numAnos > 49) {
			LimiteBR = 12500.00;
			LimiteBRO = t015 + t131 + e4al + e5ak + f1eh;
			LimiteBRO *= 0.5;
			LimiteBRO = CalculosRenta.redondea(LimiteBRO, 2);
			LimiteBRO = limitarI(LimiteBRO, 0.0);
		} else {
			LimiteBR = 10000.00;
			LimiteBRO = t015 + t131 + e4al + e5ak + f1eh;
			LimiteBRO *= 0.3;
			LimiteBRO = CalculosRenta.redondea(LimiteBRO, 2);
			LimiteBRO = limitarI(LimiteBRO, 0.0);
		}

		// 3.- Se calcula la reduccion RGAP
		double RGAP;

		RGAP = 0.0;

		double RGAP1;
		double RGAOPPP2C2;
		double RGAP2;

		RGAP2 = dBRgePP2D;
		RGAOPPP2C2 = (dBRgeOPP2 + dBRgePP3);

		RGAP1 = CTE1;

		// PP2D is capped at 10.000 on its own. The remaining PP2 and PP3 contributions may only
		// use what is left of the absolute limit.
		RGAP2 = limitarS(RGAP2, RGAP1);

		RGAOPPP2C2 = limitarS(RGAOPPP2C2, (LimiteBR - RGAP2));

		RGAP = RGAOPPP2C2 + RGAP2;

		// 4.- Se calcula la reduccion generica
		double RGEP1;
		double RGEO;
		double RGEP1D;

		// The limits are used up in a fixed order: PP1 first against the absolute limit, then the
		// other contributions, then PP1D. Each later item only gets what remains, so changing the
		// order changes the result.
		RGEP1 = limitarS(RGEAPP1, LimiteBR);

		RGEO = limitarS(RGEAO, (LimiteBR - RGEP1));
		RGEO = limitarS(RGEO, LimiteBRO);
		RGEO = limitarI(RGEO, 0.0);

		RGEP1D = limitarS(RGEAPP1D, CTE1);
		RGEP1D = limitarS(RGEP1D, (LimiteBRO - RGEO));
		RGEP1D = limitarI(RGEP1D, 0.0);
		// PP1D is capped by 10.000, by the income-based limit minus RGEO, and by the absolute
		// limit minus what has already been used. Each subtraction is floored at 0 so a negative
		// remainder never turns into a negative reduction.
		RGEP1D = limitarS(RGEP1D, (LimiteBR - RGEO - RGEP1));
		RGEP1D = limitarI(RGEP1D, 0.0);

		// 5.- Se aplica el limite restante a las aportaciones RGAP
		double T500;

		T500 = 0.0;

		double RGER;
		RGER = 0.0;

		// Restos de los limites
		double RGEPP1T;
		double RGEOPP1T;
		double RGAP2T;

		// These are the remainders of the PP1D 10.000 limit and of the income-based limit after
		// the generic reductions. The RGAP amounts can only use the smaller of the two, through
		// hallarLimite.
		RGEPP1T = limitarI((CTE1 - RGEP1D), 0.0);
		RGEOPP1T = limitarI((LimiteBRO - RGEO - RGEP1D), 0.0);

		RGAP2T = limitarS(RGAP2, hallarLimite(RGEPP1T, RGEOPP1T));
		RGAP2T = limitarS(RGAP2T, (LimiteBR - RGEP1 - RGEP1D - RGEO));

		// RSUMAD is the generic reductions plus the RGAP amounts, each trimmed to the leftover
		// limits computed above.
		RGER = RGAP2T
				+ limitarS(RGAOPPP2C2, hallarLimite(
						limitarI((LimiteBR - RGEP1 - RGEP1D - RGEO - RGAP2T), 0.0),
						limitarI((RGEOPP1T - RGAP2T), 0.0)))
				+ RGEP1 + RGEP1D + RGEO;

		// Sacamos el título del declarante o del cónyuge
		String msg;
		String msg2;
		msg = Aplicacion.getmResource().getString("menu.declarante");
		msg = msg.toUpperCase();
		msg2 = Aplicacion.getmResource().getString("menu.conyuge");
		msg2 = msg2.toUpperCase();
		// Accented O variants are replaced in the cónyuge title so it matches the stored form
		// without an accent.
		msg2 = msg2.replaceAll("Ó", "O").replaceAll("Ò", "O");

		// Por si hay que hacerlo
		if (oldDeclaracion.equals(Declarantes.Declarante)) {

			// The unary plus does not change the value; the result is still the string form of the
			// double.
			motor.establecerPartida("RGEA0", "" + +RGEA);
			motor.establecerPartida("RGAP0", "" + RGAP);
			motor.establecerPartida("RSUMAD0", "" + RGER);

			if ((RGEA + RGAP + RGER) > 0) {
				motor.establecerPartida("TIT0", msg);
			} else {
				motor.establecerPartida("TIT0", "");
			}

			motor.establecerPartida("RGEALI1", "" + +RGEP1);
			motor.establecerPartida("RGEALID", "" + RGEP1D);
			motor.establecerPartida("RGEALIO", "" + +RGEO);

			T500 = RGER;
			motor.establecerPartida("T500", T500);

			// In conjunta the family T500 is the sum of both people's T500, but the per-person
			// RGEA, RGAP and RSUMAD are copied into their own slot (0 for declarante, 1 for
			// cónyuge).
			if (Irpf2010.isBConjunta()) {

				if (Irpf2010.isBConyuge()) {
					// Si esta casado hay que sumar los T500 de cada uno.
					FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					// This reads the cónyuge's T500 from the last time it was computed, so the
					// family total depends on the order of evaluation.
					T500 += obtenerValorPartidaDob("T500");

				}
				motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				motor.establecerPartida("RGEA0", "" + +RGEA);
				motor.establecerPartida("RGAP0", "" + RGAP);
				motor.establecerPartida("RSUMAD0", "" + RGER);

				if ((RGEA + RGAP + RGER) > 0) {
					motor.establecerPartida("TIT0", msg);
				} else {
					motor.establecerPartida("TIT0", "");
				}

				motor.establecerPartida("T500", "" + T500);

				FuncionesRenta.irDeclaracion(oldDeclaracion);

			}

		} else if (oldDeclaracion.equals(Declarantes.Conyuge)) {

			motor.establecerPartida("RGEA1", "" + +RGEA);
			motor.establecerPartida("RGAP1", "" + RGAP);
			motor.establecerPartida("RSUMAD1", "" + RGER);

			if ((RGEA + RGAP + RGER) > 0) {
				motor.establecerPartida("TIT1", msg2);
			} else {
				motor.establecerPartida("TIT1", "");
			}

			motor.establecerPartida("RGEALI1", "" + +RGEP1);
			motor.establecerPartida("RGEALID", "" + RGEP1D);
			motor.establecerPartida("RGEALIO", "" + +RGEO);

			T500 = RGER;
			motor.establecerPartida("T500", T500);

			if (Irpf2010.isBConjunta()) {
				// Si esta casado hay que sumar los T500 de cada uno.
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				T500 += obtenerValorPartidaDob("T500");
				motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				msg = "RGEA1";
				motor.establecerPartida(msg, "" + +RGEA);
				msg = "RGAP1";
				motor.establecerPartida(msg, "" + RGAP);
				msg = "RSUMAD1";
				motor.establecerPartida(msg, "" + RGER);

				if ((RGEA + RGAP + RGER) > 0) {
					msg = "TIT1";
					motor.establecerPartida(msg, msg2);
				} else {
					msg = "TIT1";
					motor.establecerPartida(msg, "");
				}

				msg = "T500";
				motor.establecerPartida(msg, "" + T500);

				FuncionesRenta.irDeclaracion(oldDeclaracion);

			}

		}

		return "true";
	}

	/**
	 * Calcula la partida T505 de aportaciones a sistemas de previsión social
	 * del cónyuge.
	 */
	public static String calculaIAporPrevSocialCY() {

		IMotor motor = Aplicacion.getMotorReglas();
		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}
		// Comprobamos si hay que calcular.
		if (calcularbCalcular(oldDeclaracion, motor)) {

			double t015 = 0.0;
			double t131 = 0.0;
			double e4al = 0.0;
			double e5ak = 0.0;
			double f1eh = 0.0;
			double t505Ini = 0.0;
			double t505C = 0.0;
			// Sumamos las bases del cónyuge, si hay Cónyuge.
			if (Irpf2010.isBConyuge()) {
				FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				t015 = obtenerValorPartidaDob("T015");
				t131 = FuncionesRenta.sumaPartidas(new Object[] { "T131", "E1REGESTDIR/DATO" });
				e4al = FuncionesRenta.sumaPartidas(new Object[] { "E4AL", "E2REGESTOBJ/DATO" });
				e5ak = FuncionesRenta.sumaPartidas(new Object[] { "E5AK", "E3REGESTAGR/DATO" });
				f1eh = FuncionesRenta.sumaPartidas(new Object[] { "F1EH", "FREATRENTAS/DATO" });

			}

			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			double t170 = 0.0;
			double t505 = 0.0;
			double a;
			double b;
			// Suma de las bases del cónyuge
			t170 += t015 + t131 + e4al + e5ak + f1eh;
			// Only when the cónyuge's summed income is below 8.000 does the declarante get RAOC +
			// RAOCP, capped at 2.000. For example, 1.500 + 900 gives 2.000.
			if (t170 < 8000.0) {
				a = obtenerValorPartidaDob("RAOC");
				b = obtenerValorPartidaDob("RAOCP");
				a += b;
				a = limitarS(a, 2000.0);

				t505 = a;
			}
			double fTmp;
			String msg;
			String msg2;
			// Sacamos el título del declarante o del cónyuge
			msg = Aplicacion.getmResource().getString("menu.declarante");
			msg = msg.toUpperCase();
			msg2 = Aplicacion.getmResource().getString("menu.conyuge");
			msg2 = msg2.toUpperCase();
			msg2 = msg2.replaceAll("Ó", "O").replaceAll("Ò", "O");

			// Por si hay que hacerlo en el Declarante
			if (t505 > 0) {
				motor.establecerPartida("TITCY", msg);
			}
			// T505 is always written, even when it is 0, so a previous value is overwritten.
			motor.establecerPartida("T505", "" + t505);
			// Si tiene Cónyuge.
			if (Irpf2010.isBConyuge()) {

				// Bases del declarante
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				double gDecT015 = obtenerValorPartidaDob("T015");
				double gDecT131 = FuncionesRenta
						.sumaPartidas(new Object[] { "T131", "E1REGESTDIR/DATO" });
				double gDecE4AL = FuncionesRenta
						.sumaPartidas(new Object[] { "E4AL", "E2REGESTOBJ/DATO" });
				double gDecE5AK = FuncionesRenta
						.sumaPartidas(new Object[] { "E5AK", "E3REGESTAGR/DATO" });
				double gDecF1EH = FuncionesRenta
						.sumaPartidas(new Object[] { "F1EH", "FREATRENTAS/DATO" });

				motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The same rule applies in mirror form: the cónyuge's reduction depends on the
				// declarante's summed income being below 8.000.
				if (gDecT015 + gDecT131 + gDecE4AL + gDecE5AK + gDecF1EH < 8000.0) {
					b = obtenerValorPartidaDob("RAOC");
					a = obtenerValorPartidaDob("RAOCP");
					b += a;
					b = limitarS(b, 2000.0);
					t505C = b;
					// t505Ini is never changed from 0.0 here, so this writes T505 = 0 and then
					// line 502 overwrites it with t505C.
					if (t505Ini > 0) {
						motor.establecerPartida("TITCY", msg2);
					}
					motor.establecerPartida("T505", "" + t505Ini);
				} else {
					t505C = 0;
				}
				// Por si hay que hacerlo en el cónyuge
				if (t505C > 0) {
					motor.establecerPartida("TITCY", msg2);
				}
				motor.establecerPartida("T505", "" + t505C);

			}

			if (Irpf2010.isBConjunta()) {

				// Suma de declarante y cónyuge, con el mismo límite.
				motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				// The family T505 is both amounts added together under a single 2.000 cap. For
				// example, 1.200 + 1.500 gives 2.000.
				fTmp = t505C;
				fTmp += t505;
				fTmp = limitarS(fTmp, 2000.0);
				motor.establecerPartida("T505", "" + fTmp);
			}

			FuncionesRenta.irDeclaracion(oldDeclaracion);
		}
		return "true";
	}

	/**
	 * Calcula las partidas IPPMIEX, IPPMIMI, IPPMIPA, IPPMINIF y TIT2 del
	 * registro actual de IRDISCAPACIDAD/DATO y las partidas REDPMIN, REDPFAM y
	 * T530.
	 * 
	 * @param bHijoSinRendimiento
	 *            si vale "true" no se recalculan las partidas del registro.
	 */
	public static String calculaIAporPrevSocialRegMin(String bHijoSinRendimiento) {

		IMotor motor = Aplicacion.getMotorReglas();
		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}
		motor = FuncionesRenta.irDeclaracion(oldDeclaracion);
		String codigo = "IRDISCAPACIDAD/DATO";
		// When the flag is "true", the current record's partidas are not recalculated. Only the
		// totals and T530 are rebuilt.
		boolean bHSR = bHijoSinRendimiento.equalsIgnoreCase("true");
		int iContar = 0;
		long posNueva;
		long posActual;
		// posActual is the record this call works on, and every cursor movement below returns to
		// it.
		posActual = motor.getPosicion(codigo);
		motor.move(codigo, posActual);
		String titFam;
		double dIPpmimi;
		double dIPpmipa;
		double dIPpmiex;
		String msg;
		double dAux;
		double dAux2;
		double dAux3;
		double dAux4;
		double dAux5;
		String msgNIF;

		// Inicializamos las variables.
		dIPpmimi = 0.0;
		dIPpmiex = 0.0;
		dIPpmipa = 0.0;

		// Leemos el NIF y las aportaciones del registro.
		msgNIF = "VNIF";
		msgNIF = motor.obtenerPartidaString(msgNIF);

		msg = "PP0";
		dAux = obtenerValorPartidaDob(msg);

		msg = "PP1";
		dAux3 = obtenerValorPartidaDob(msg);

		msg = "PP2";
		dAux2 = obtenerValorPartidaDob(msg);

		msg = "PP3";
		dAux4 = obtenerValorPartidaDob(msg);

		msg = "PP4";
		dAux5 = obtenerValorPartidaDob(msg);

		// Vemos si hay que calcular el registro.
		if ((!bHSR) && (!oldDeclaracion.equals(Declarantes.UnidadFamiliar))) {
			// 1º.- Buscamos el indice, si es 0 debe de estar sin hacer.
			iContar = obtenerValorPartidaInt("INDICE_I");
			// INDICE_I == 0 marks a record that has not yet been numbered. It takes the next value
			// of INDICE_GENERAL, which is then updated so the next new record gets the following
			// number. INDICE_GENERAL must hold an integer, or parseInt throws.
			if (iContar == 0) {

				// Si el registro está vacío no se hace el cálculo
				if ((esRegistroVacio(msgNIF, dAux, dAux3, dAux2, dAux4, dAux5))) {
					return "false";
				}

				msg = "INDICE_GENERAL";
				iContar = Integer.parseInt(motor.obtenerPartidaString(msg)
						.toString());
				iContar++;
				msg = "INDICE_I";
				motor.establecerPartida(msg, "" + iContar);

				// Position 0 is treated as the first record when the cursor is moved back.
				posActual = deCeroAUno(posActual);
				motor.move(codigo, posActual);

				msg = "INDICE_GENERAL";
				motor.establecerPartida(msg, "" + iContar);
			}

			// 2º.- Copiamos el NIF.
			escribirNIF(motor, msgNIF);

			// 3º.- Suma de PP0 y PP1.
			dIPpmiex = dAux + dAux3;

			// 4º.- Suma de PP2 y PP4, sin superar el máximo de 24.250
			dIPpmimi = limitarS(dAux2 + dAux5, CTE2);

			// 5º.- PP3, que se limita más adelante.
			dIPpmipa = dAux4;
		}

		// Suma de IPPMIPA de los registros anteriores al actual.
		motor.moveFirst(codigo);
		double dPAAnterior = 0.0;
		// This relies on moveNext returning the new position number. If it stopped advancing
		// before posActual, the loop would not end.
		for (long lReg = 1; lReg < posActual; lReg = motor.moveNext(codigo)) {
			dPAAnterior += obtenerValorPartidaDob("IPPMIPA");
		}

		if ((!bHSR) && (!oldDeclaracion.equals(Declarantes.UnidadFamiliar))) {

			// 6º.- PP3, sin superar entre todos los registros el límite de
			// 10.000
			dIPpmipa = limitarS(dIPpmipa, CTE1 - dPAAnterior);

			// 7º.- Establecemos la partida.
			motor.establecerPartida("IPPMIEX", "" + dIPpmiex);
			motor.establecerPartida("IPPMIMI", "" + dIPpmimi);
			motor.establecerPartida("IPPMIPA", "" + dIPpmipa);

			// Ponemos el título
			if (!esRegistroVacio(msgNIF, dAux, dAux3, dAux2, dAux4, dAux5)) {

				ponerTitular(oldDeclaracion, motor);
			}

		}

		// 8.- Pasamos a rellenar el T530
		// Reseteamos
		dAux3 = 0.0;
		dAux2 = 0.0;

		posNueva = motor.moveFirst(codigo);

		long posFinal;
		long posInicial;
		posFinal = motor.recordCount(codigo);
		posInicial = 0;

		// The loop runs over every record of the list to build the totals for T530, using the same
		// end condition as the child scan in calculaITributacionConjunta.
		while (posInicial != posNueva) {

			// Ir sumando.
			msg = "PP2";
			dAux2 += obtenerValorPartidaDob(msg);

			msg = "PP4";
			dAux2 += obtenerValorPartidaDob(msg);

			msg = "PP0";
			dAux2 += obtenerValorPartidaDob(msg);

			msg = "IPPMIPA";
			dAux3 += obtenerValorPartidaDob(msg);

			msg = "PP1";
			dAux3 += obtenerValorPartidaDob(msg);

			posInicial = posNueva;
			// Comprobamos si se puede mover a más registros
			posNueva = siguienteRegistro(posNueva, posFinal, motor, codigo);

		}

		// Volvemos a la posición actual.
		motor.move(codigo, posActual);

		// Before this call the cursor must be back on posActual, so that later reads and writes
		// hit the same record.
		calcularT530Ind(motor, dAux2, dAux3);

		// Ahora los totales.
		if (Irpf2010.isBConjunta()) {

			titFam = "";

			// Copiamos el registro en conjunta.
			if (!bHSR) {

				// 1.1º Establecemos los campos en Conjunta.
				String labels = "INDICE_I;TIT2;IPPMINIF;IPPMIEX;IPPMIMI;IPPMIPA;";
				String values = "";

				msg = "TIT2";
				titFam = motor.obtenerPartidaString(msg).toString();
				values += "" + iContar + "~";

				values += "" + titFam + "~";

				values += "" + msgNIF + "~";

				values += "" + dIPpmiex + "~";
				values += "" + dIPpmimi + "~";
				values += "" + dIPpmipa + "~";

				motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				// 2.1º Copiamos los datos.
				FuncionesRenta.copiarPartidas(labels, values,
						Declarantes.UnidadFamiliar, "INDICE_I", "" + iContar,
						codigo);

			}

			// T530
			calcularT530Conj(motor);

			// Restore both the declaration and the record position, because calcularT530Conj has
			// moved to other declarations.
			FuncionesRenta.irDeclaracion(oldDeclaracion).move(codigo, posActual);

		}

		return "true";
	}

	/**
	 * Partidas de la reducción por aportaciones a patrimonios protegidos de
	 * personas con discapacidad (T560).
	 */
	public static String calculaIPatriProtDiscap() {

		int iTitEnUse;
		String msg;

		iTitEnUse = 0;
		Aplicacion.getMotorReglas();
		// Sumamos los T560 de declarante y cónyuge, con un máximo de 10.000
		// cada uno.

		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		// 1º DECLARANTE.
		msg = "PPTIT0";
		msg = motor.obtenerPartidaString(msg);
		String msgCand;
		String msgCand2;

		// Sacamos el título del declarante o del cónyuge
		msgCand = Aplicacion.getmResource().getString("menu.declarante");
		msgCand = msgCand.toUpperCase();
		msgCand2 = Aplicacion.getmResource().getString("menu.conyuge");
		msgCand2 = msgCand2.toUpperCase();

		double dVi = 0.0;
		double dVaD = 0.0;
		double dVa = 0.0;
		double dAporC = 0.0;
		String sNIFAc = "";
		String sTitA = "";
		String sNIFA = "";
		double dViA = 0.0;
		double dVaDA = 0.0;
		String sTitB = "";
		String sNIFB = "";
		double dViB = 0.0;
		double dVaDB = 0.0;
		double t560B = 0.0;
		double t560C = 0.0;

		// Si hay titular
		if ((msg != null) && (coincideTitular(msg, msgCand))) {

			// Each protected-patrimony slot whose titular matches contributes calculaAPRED to the
			// owner's T560. All partidas read with parseDouble must be numeric or empty-safe
			// strings: an empty string makes parseDouble throw, and null gives "null", which also
			// throws.
			dVa = Double.parseDouble("" + motor.obtenerPartidaString("EXXCAAPPROE0"));
			dAporC = Double.parseDouble("" + motor.obtenerPartidaString("APORC1PPROE0"));
			t560C += calculaAPRED(
					Double.parseDouble("" + motor.obtenerPartidaString("APORO1PPROE0"))
					, dAporC
					, dVa);

			dVi = Double.parseDouble("" + motor.obtenerPartidaString("PPROE0"));
			dVaD = Double.parseDouble("" + motor.obtenerPartidaString("PPROA0"));
			sNIFAc = leerNIF(motor, 0);

			// Metemos los valores y el titular en la variable adecuada.
			sTitA = msg;
			sNIFA = sNIFAc;
			dViA = dVi;
			dVaDA = dVaD;
			// iTitEnUse counts titulares found in both people's partidas. The first goes to slot A
			// and any later one to slot B. A third match overwrites slot B.
			iTitEnUse++;

		}

		msg = "PPTIT1";
		msg = motor.obtenerPartidaString(msg);

		if ((msg != null) && (coincideTitular(msg, msgCand))) {

			dVa = Double.parseDouble("" + motor.obtenerPartidaString("EXXCAAPPROE1"));
			dAporC = Double.parseDouble("" + motor.obtenerPartidaString("APORC1PPROE1"));
			t560C += calculaAPRED(
					Double.parseDouble("" + motor.obtenerPartidaString("APORO1PPROE1"))
					, dAporC
					, dVa);

			dVi = Double.parseDouble("" + motor.obtenerPartidaString("PPROE1"));
			dVaD = Double.parseDouble("" + motor.obtenerPartidaString("PPROA1"));
			sNIFAc = leerNIF(motor, 1);

			// Metemos los valores y el titular en la variable adecuada.

			if (iTitEnUse == 0) {
				sTitA = msg;
				sNIFA = sNIFAc;
				dViA = dVi;
				dVaDA = dVaD;
			} else {
				sTitB = msg;
				sNIFB = sNIFAc;
				dViB = dVi;
				dVaDB = dVaD;
			}
			iTitEnUse++;

		}

		// Each person's T560 is capped at 10.000 separately before the two are added in conjunta.
		t560C = limitarS(t560C, CTE1);
		motor.establecerPartida("T560", "" + t560C);

		// 2º CONYUGE, si hay Cónyuge.
		if (Irpf2010.isBConyuge()) {

			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			msg = "PPTIT0";
			msg = motor.obtenerPartidaString(msg);

			if ((msg != null) && (coincideTitular(msg, msgCand2))) {

				dVa = Double.parseDouble("" + motor.obtenerPartidaString("EXXCAAPPROE0"));
				dAporC = Double.parseDouble("" + motor.obtenerPartidaString("APORC1PPROE0"));
				t560B += calculaAPRED(
						Double.parseDouble("" + motor.obtenerPartidaString("APORO1PPROE0"))
						, dAporC
						, dVa);

				dVi = Double.parseDouble("" + motor.obtenerPartidaString("PPROE0"));
				dVaD = Double.parseDouble("" + motor.obtenerPartidaString("PPROA0"));
				sNIFAc = leerNIF(motor, 0);

				// Metemos los valores y el titular en la variable adecuada.

				if (iTitEnUse == 0) {
					sTitA = msg;
					sNIFA = sNIFAc;
					dViA = dVi;
					dVaDA = dVaD;
				} else {
					sTitB = msg;
					sNIFB = sNIFAc;
					dViB = dVi;
					dVaDB = dVaD;
				}
				iTitEnUse++;

			}

			msg = "PPTIT1";
			msg = motor.obtenerPartidaString(msg);
			if ((msg != null) && (coincideTitular(msg, msgCand2))) {

				dVa = Double.parseDouble("" + motor.obtenerPartidaString("EXXCAAPPROE1"));
				dAporC = Double.parseDouble("" + motor.obtenerPartidaString("APORC1PPROE1"));
				t560B += calculaAPRED(
						Double.parseDouble("" + motor.obtenerPartidaString("APORO1PPROE1"))
						, dAporC
						, dVa);

				dVi = Double.parseDouble("" + motor.obtenerPartidaString("PPROE1"));
				dVaD = Double.parseDouble("" + motor.obtenerPartidaString("PPROA1"));
				sNIFAc = leerNIF(motor, 1);

				// Metemos los valores y el titular en la variable adecuada.

				if (iTitEnUse == 0) {
					sTitA = msg;
					sNIFA = sNIFAc;
					dViA = dVi;
					dVaDA = dVaD;
				} else {
					sTitB = msg;
					sNIFB = sNIFAc;
					dViB = dVi;
					dVaDB = dVaD;
				}
				iTitEnUse++;

			}

			t560B = limitarS(t560B, CTE1);
			motor.establecerPartida("T560", "" + t560B);

		}

		escribirConjunta(motor, sTitA, sNIFA, dViA, dVaDA, sTitB, sNIFB,
				dViB, dVaDB, t560C, t560B);

		// Damos la vuelta.
		FuncionesRenta.irDeclaracion(oldDeclaracion);

		return "true";
	}

	/**
	 * Partidas relativas a la reducción por pensiones compensatorias y
	 * anualidades por alimentos (T585).
	 */
	public static String calculaIPensCompAlimentos() {

		int iTitEnUse;
		double fTmp;

		// Inicializamos.
		sTitular0OCA = "";
		sTitular1OCA = "";
		dT585D = 0.0;
		dT585C = 0.0;
		dIMP0O = 0.0;
		dIMP1O = 0.0;
		sNIF0OCA = "";
		sNIF1OCA = "";
		iTitEnUse = 0;

		Aplicacion.getMotorReglas();

		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		// 1º DECLARANTE.
		iTitEnUse = calcularValoresConjuntaCompAlimentosD(motor,
				motor.obtenerPartidaString("IPCT0"), iTitEnUse, true, 0);
		iTitEnUse = calcularValoresConjuntaCompAlimentosD(motor,
				motor.obtenerPartidaString("IPCT1"), iTitEnUse,
				iTitEnUse == 0, 1);
		motor.establecerPartida("T585", "" + dT585D);

		// 2º CÓNYUGE.
		if (Irpf2010.isBConyuge()) {

			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			iTitEnUse = calcularValoresConjuntaCompAlimentosC(motor,
					motor.obtenerPartidaString("IPCT0"), iTitEnUse,
					iTitEnUse == 0, 0);
			// The returned counter is not kept here because this is the last match examined.
			calcularValoresConjuntaCompAlimentosC(motor,
					motor.obtenerPartidaString("IPCT1"), iTitEnUse,
					iTitEnUse == 0, 1);
			motor.establecerPartida("T585", "" + dT585C);
		}

		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Los ponemos.
			if ((sTitular0OCA != null) && (!sTitular0OCA.equals(""))) {
				motor.establecerPartida("IPCT0", sTitular0OCA);
				motor.establecerPartida("IPCNIF0", sNIF0OCA);
				motor.establecerPartida("IPCIMP0", "" + dIMP0O);

			} else {
				motor.establecerPartida("IPCT0", "");
				motor.establecerPartida("IPCNIF0", "");
				motor.establecerPartida("IPCIMP0", "0");
			}

			if ((sTitular1OCA != null) && (!sTitular1OCA.equals(""))) {
				motor.establecerPartida("IPCT1", sTitular1OCA);
				motor.establecerPartida("IPCNIF1", sNIF1OCA);
				motor.establecerPartida("IPCIMP1", "" + dIMP1O);

			} else {
				motor.establecerPartida("IPCT1", "");
				motor.establecerPartida("IPCNIF1", "");
				motor.establecerPartida("IPCIMP1", "0");
			}

			// In conjunta, T585 is the plain sum of both people's amounts, with no extra cap.
			fTmp = dT585D;
			fTmp += dT585C;
			motor.establecerPartida("T585", "" + fTmp);

		}

		// Damos la vuelta.
		FuncionesRenta.irDeclaracion(oldDeclaracion);

		return "true";
	}

	/**
	 * Partida T600 correspondiente a la "Reducción por deportistas
	 * profesionales".
	 */
	public static String calculaIDeportistas() {

		double dAux1;
		double dAux32;
		double dAux5;

		dAux1 = 0.0;
		dAux32 = 0.0;
		dAux5 = 0.0;

		Declarantes oldDeclaracion = null;

		Aplicacion.getMotorReglas();

		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}

		IMotor motor;
		motor = FuncionesRenta.irDeclaracion(oldDeclaracion);
		double fAux;

		// Variable para la suma de bases
		double dAux6 = 0.0;

		if (oldDeclaracion.equals(Declarantes.Declarante)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			dAux1 = obtenerValorPartidaDob("DEP_IMP1MDEX0");
			dAux32 = obtenerValorPartidaDob("DEP_IMP3MDEX0");
			dAux5 = obtenerValorPartidaDob("DEP_IMP5MDEX0");
			dAux6 = obtenerValorPartidaDob("T015");
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "T131", "E1REGESTDIR/DATO" });
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "E4AL", "E2REGESTOBJ/DATO" });
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "E5AK", "E3REGESTAGR/DATO" });
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "F1EH", "FREATRENTAS/DATO" });

		} else if (oldDeclaracion.equals(Declarantes.Conyuge)) {

			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			dAux1 = obtenerValorPartidaDob("DEP_IMP1MDEX1");
			dAux32 = obtenerValorPartidaDob("DEP_IMP3MDEX1");
			dAux5 = obtenerValorPartidaDob("DEP_IMP5MDEX1");
			dAux6 = obtenerValorPartidaDob("T015");
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "T131", "E1REGESTDIR/DATO" });
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "E4AL", "E2REGESTOBJ/DATO" });
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "E5AK", "E3REGESTAGR/DATO" });
			dAux6 += FuncionesRenta.sumaPartidas(new Object[] { "F1EH", "FREATRENTAS/DATO" });
		}

		// MDEX is not capped, while MDIMP1 + MDIMP3 together are capped at 24.250.
		double dAux4 = dAux5;
		// Topamos el importe de la MDIMP
		fAux = limitarS((dAux1 + dAux32), CTE2);

		// Límite de la reducción según la suma de bases.
		double dAux2 = limitarI(limitarS(CTE2, dAux6), 0.0);

		dAux2 = limitarS(fAux + dAux4, dAux2);

		// Sacamos el título del declarante o del cónyuge
		String msgCand2;
		String msgCand;
		String msg;
		msgCand = Aplicacion.getmResource().getString("menu.declarante");
		msgCand = msgCand.toUpperCase();
		msgCand2 = Aplicacion.getmResource().getString("menu.conyuge");
		msgCand2 = msgCand2.toUpperCase();
		msgCand2 = msgCand2.replaceAll("Ó", "O").replaceAll("Ò", "O");

		// Por si hay que hacerlo
		msg = "MDEX0";
		if (oldDeclaracion.equals(Declarantes.Declarante)) {

			motor.establecerPartida(msg, "" + dAux4);
			msg = "MDIMP0";
			motor.establecerPartida(msg, "" + fAux);
			escribirTitular(motor, dAux4, fAux, 0, msgCand);

			msg = "T600";
			motor.establecerPartida(msg, "" + dAux2);

			// Ahora vamos a conjunta, sumamos a lo que ya podemos tener del
			// conyugue.
			if (Irpf2010.isBConjunta()) {

				if (Irpf2010.isBConyuge()) {
					// Si esta casado hay que sumar los T600 de cada uno.
					FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					// In conjunta the family T600 adds the other person's stored T600 to this one.
					// The per-person MDEX and MDIMP go into slot 0 or slot 1.
					dAux2 += obtenerValorPartidaDob("T600");

				}

				motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				motor.establecerPartida("MDEX0", "" + dAux4);
				motor.establecerPartida("MDIMP0", "" + fAux);
				// Ponemos el titular
				escribirTitular(motor, dAux4, fAux, 0, msgCand);

				// Ponemos la T600 de la Unidad Familiar
				motor.establecerPartida("T600", "" + dAux2);

				// Damos la vuelta.
				FuncionesRenta.irDeclaracion(oldDeclaracion);

			}

		} else if (oldDeclaracion.equals(Declarantes.Conyuge)) {

			msg = "MDEX1";
			motor.establecerPartida(msg, "" + dAux4);
			msg = "MDIMP1";
			motor.establecerPartida(msg, "" + fAux);
			escribirTitular(motor, dAux4, fAux, 1, msgCand2);

			msg = "T600";
			motor.establecerPartida(msg, "" + dAux2);

			// Ahora vamos a conjunta, sumamos a lo que ya podemos tener del
			// declarante.
			if (Irpf2010.isBConjunta()) {
				// Hay que sumar los T600 de cada uno.
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				dAux2 += obtenerValorPartidaDob("T600");

				motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				msg = "MDEX1";
				motor.establecerPartida(msg, "" + dAux4);
				msg = "MDIMP1";
				motor.establecerPartida(msg, "" + fAux);
				// Ponemos el titular
				escribirTitular(motor, dAux4, fAux, 1, msgCand2);

				// Ponemos la T600 de la Unidad Familiar
				msg = "T600";
				motor.establecerPartida(msg, "" + dAux2);

				// Damos la vuelta.
				FuncionesRenta.irDeclaracion(oldDeclaracion);

			}

		}

		return "true";

	}

	/**
	 * Rellena las reducciones del bloque I: previsión social, patrimonios
	 * protegidos de personas con discapacidad, pensiones compensatorias y
	 * anualidades por alimentos, y deportistas profesionales.
	 * 
	 * @param bActualizar
	 *            si hay que recalcular cada registro de IRDISCAPACIDAD/DATO.
	 */
	public static String calculosI(boolean bActualizar) {

		IMotor motor;
		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}

		motor = FuncionesRenta.irDeclaracion(oldDeclaracion);
		// Partida T500
		CalculosI.calculaIAporPrevSocialRG();
		// Partida T505
		CalculosI.calculaIAporPrevSocialCY();
		String codigo = "IRDISCAPACIDAD/DATO";

		if (bActualizar) {
			// Recogemos la posición.
			long posicion = motor.getPosicion(codigo);

			// Recorremos todos los registros.
			long posActual = 0;
			long posNueva;
			long lRetorno;
			lRetorno = motor.moveFirst(codigo);
			posNueva = motor.recordCount(codigo);
			// The loop ends when lRetorno stops changing. After the last record (posNueva =
			// recordCount) it is no longer advanced.
			while (posActual != lRetorno) {
				posActual = lRetorno;
				// Ahora los calculos de cada uno.
				CalculosI.calculaIAporPrevSocialRegMin("false");

				posActual = lRetorno;

				if (lRetorno != posNueva) {
					// Lanzamos el siguiente
					lRetorno = motor.moveNext(codigo);
				}

			}
			motor.move(codigo, posicion);
		}

		CalculosI.calculaIPatriProtDiscap();

		CalculosI.calculaIPensCompAlimentos();
		CalculosI.calculaIDeportistas();

		return "true";
	}

	/**
	 * Obtiene el valor de una partida numerica.
	 * 
	 * @param clave
	 *            Clave de la partida.
	 * 
	 * @return El valor de la partida numérica.
	 */
	private static double obtenerValorPartidaDob(String clave) {

		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(oldDeclaracion);

		double dAux = 0.0;

		// A null or empty partida reads as 0. Any other non-numeric text makes parseDouble throw.
		if ((motor.obtenerPartidaString(clave) != null)
				&& (!motor.obtenerPartidaString(clave).equals(""))) {
			dAux = Double.parseDouble("" + motor.obtenerPartidaString(clave));
		}

		return dAux;
	}

	/**
	 * Obtiene el valor de una partida numerica entera.
	 * 
	 * @param clave
	 *            Clave de la partida.
	 * 
	 * @return El valor de la partida numérica.
	 */
	private static int obtenerValorPartidaInt(String clave) {

		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(oldDeclaracion);

		int dAux = 0;

		if ((motor.obtenerPartidaString(clave) != null)
				&& (!motor.obtenerPartidaString(clave).equals(""))) {
			// A null or empty partida reads as 0. Decimal or non-numeric text makes parseInt
			// throw.
			dAux = Integer.parseInt("" + motor.obtenerPartidaString(clave));
		}

		return dAux;
	}

	/**
	 * Devuelve 0 si el hijo cumple la condición de edad y OTRS, o el valor
	 * recibido en otro caso.
	 * 
	 * @param motor
	 * @param claveEdad
	 *            clave de la partida de la edad.
	 * @param claveOtros
	 *            clave de la partida OTRS.
	 * @param dAux
	 *            valor a devolver si no se cumple la condición.
	 * @return el resultado.
	 */
	private static double estudiaHijosConRen(IMotor motor, String claveEdad
			, String claveOtros, double dAux) {

		// El resultado de si tiene o no.
		double resultado = dAux;

		String msg = "";
		int iEdad = 0;
		// La edad
		msg = claveEdad;
		msg = motor.obtenerPartidaString(msg);
		if ((msg != null) && (!msg.equalsIgnoreCase(""))) {
			iEdad = Integer.parseInt(msg);
		}

		int iOtrs = 0;

		msg = claveOtros;
		msg = motor.obtenerPartidaString(msg);
		if ((msg != null) && (!msg.equalsIgnoreCase(""))) {
			iOtrs = Integer.parseInt(msg);
		}

		// Si cuadran los criterios
		if (((iEdad < 18) && (iOtrs == 3)) || (iOtrs == 4)) {
			resultado = 0.0;
		}

		return resultado;

	}

	/**
	 * Comprueba si el hijo no fallecido es menor de 18 con OTRS igual a 3, o
	 * tiene OTRS igual a 4.
	 * 
	 * @return true, si se cumple la condición.
	 */
	private static boolean calculaCondicion(boolean bFallecido, int iEdad,
			int iOtrs) {

		// Nuestro resultado
		return !bFallecido && iEdad < 18 && iOtrs == 3
				|| !bFallecido && iOtrs == 4;
	}

	/**
	 * Se mueve al siguiente registro si no se ha llegado al último.
	 * 
	 * @param posActual
	 *            , la posición actual.
	 * @param posNueva
	 *            , la última posición.
	 * @param motor
	 *            , que contiene la lista que buscaremos.
	 * @param clave
	 *            , que contiene la clave.
	 * @return el número del registro.
	 */
	private static long siguienteRegistro(long posActual, long posNueva,
			IMotor motor, String clave) {

		long lRetorno = posActual;
		// At the last position the cursor is not moved and the same value is returned. Callers use
		// this to detect the end of the list.
		if (lRetorno != posNueva) {
			// Lanzamos el siguiente
			lRetorno = motor.moveNext(clave);
		}
		return lRetorno;

	}

	/**
	 * Limita un valor por arriba.
	 * 
	 * @parameter fNumero, el numero para compararlo.
	 * 
	 * @parameter fNumeroString, el valor que no debe de superar.
	 * @return fDevolver, el valor de retorno.
	 */
	private static double limitarS(double fNumero, double fNumeroString) {

		// Returns min(fNumero, fNumeroString).
		double fDevolver = fNumero;

		if (fDevolver > fNumeroString) {
			fDevolver = fNumeroString;
		}

		return fDevolver;
	}

	/**
	 * Limita un valor por abajo.
	 * 
	 * @parameter fNumero, el numero para compararlo.
	 * 
	 * @parameter fNumeroString, el valor mínimo.
	 * @return fDevolver, el valor de retorno.
	 */
	private static double limitarI(double fNumero, double fNumeroString) {

		// Returns max(fNumero, fNumeroString).
		double fDevolver = fNumero;

		if (fDevolver < fNumeroString) {
			fDevolver = fNumeroString;
		}

		return fDevolver;
	}

	/**
	 * Indica si hay que calcular la partida T505: declarante casado, separado
	 * o viudo, o cónyuge.
	 */
	private static boolean calcularbCalcular(Declarantes oldDeclaracion,
			IMotor motor) {

		boolean bCalcular = false;

		// Vemos si nos declaramos viudos separados o casados.
		if (oldDeclaracion.equals(Declarantes.Declarante)) {

			String msg = "";
			msg = motor.obtenerPartidaString("CASADO");

			// Each flag is compared against "true" ignoring case. A null partida here would throw.
			if (msg.equalsIgnoreCase("true")) {
				bCalcular = true;
			} else {
				msg = motor.obtenerPartidaString("SEPARADO");
				if (msg.equalsIgnoreCase("true")) {
					bCalcular = true;
				} else {
					msg = motor.obtenerPartidaString("VIUDO");
					if (msg.equalsIgnoreCase("true")) {
						bCalcular = true;
					}
				}
			}

		} else if (oldDeclaracion.equals(Declarantes.Conyuge)) {
			// For the cónyuge the calculation always runs. For any other declaration it never
			// does.
			bCalcular = true;

		}

		return bCalcular;
	}

	/**
	 * Vemos si el registro está o no vacio.
	 */
	private static boolean esRegistroVacio(String msgNIF, double dAux,
			double dAux3, double dAux2, double dAux5, double dAux4) {

		// Nos devolverá el valor de la función.
		return (msgNIF.equalsIgnoreCase("") && dAux == 0 && dAux3 == 0
				&& dAux2 == 0 && dAux5 == 0 && dAux4 == 0);

	}

	/**
	 * Escribe en TIT2 el titular según la declaración actual.
	 * 
	 * @parameter oldDeclaracion, la declaración actual.
	 * 
	 * @parameter motor, el motor donde se escribe.
	 * 
	 **/
	private static void ponerTitular(Declarantes oldDeclaracion, IMotor motor) {
		String msgCand;
		String msgCand2;
		String msgCand3;
		String msgCand4;
		msgCand = Aplicacion.getmResource().getString("menu.declarante");
		msgCand = msgCand.toUpperCase();
		msgCand2 = Aplicacion.getmResource().getString("menu.conyuge");
		msgCand2 = msgCand2.toUpperCase();
		msgCand2 = msgCand2.replaceAll("Ó", "O").replaceAll("Ò", "O");
		msgCand3 = Aplicacion.getmResource().getString("menu.hijo1");
		msgCand3 = msgCand3.toUpperCase();
		msgCand4 = Aplicacion.getmResource().getString("menu.hijo2");
		msgCand4 = msgCand4.toUpperCase();

		// For other declarations TIT2 is left unchanged.
		if (oldDeclaracion == Declarantes.Declarante) {

			motor.establecerPartida("TIT2", msgCand);

		} else if (oldDeclaracion == Declarantes.Conyuge) {

			motor.establecerPartida("TIT2", msgCand2);

		} else if (oldDeclaracion == Declarantes.Hijo1) {

			motor.establecerPartida("TIT2", msgCand3);

		} else if (oldDeclaracion == Declarantes.Hijo2) {

			motor.establecerPartida("TIT2", msgCand4);
		}

	}

	/**
	 * Calcula la reducción de un patrimonio protegido.
	 * 
	 * @param _dAPORO1PPROE5
	 * @param _dAPORC1PPROE5
	 * @param _dEXXCAAPPROE5
	 */
	private static double calculaAPRED(double _dAPORO1PPROE5, double _dAPORC1PPROE5,
			double _dEXXCAAPPROE5) {

		// Partida a utilizar
		double dAux4;

		// With APORO equal to zero, the sum APORC + EXXCA is returned without applying the 10.000
		// cap.
		if (_dAPORO1PPROE5 == 0) {
			dAux4 = _dAPORC1PPROE5;
			dAux4 += _dEXXCAAPPROE5;

		} else {
			dAux4 = limitarS(_dAPORC1PPROE5 + _dEXXCAAPPROE5, CTE1);
			// When APORO exceeds 24.250, the result is min(APORC + EXXCA, 10.000) scaled by 24.250 /
			// APORO and rounded to two decimals. For example, APORC 3.000, EXXCA 1.000 and APORO
			// 48.500 give 4.000 * 24.250 / 48.500 = 2.000. APORO == 0 is handled in the branch
			// above, so the division never divides by zero.
			if (_dAPORO1PPROE5 > CTE2) {
				dAux4 *= CTE2;
				dAux4 /= _dAPORO1PPROE5;
				dAux4 = CalculosRenta.redondea(dAux4, 2);
			}
		}

		return dAux4;
	}

	private static int calcularValoresConjuntaCompAlimentosD(IMotor motor,
			String _sIPCT0D, int iTitEnUse, boolean b0, int iElRegistro) {

		String msg;
		double dVa;

		String msgD = Aplicacion.getmResource().getString("menu.declarante");
		// Lo pasamos a Mayusculas.
		msgD = msgD.toUpperCase();
		// Para el declarante
		if ((_sIPCT0D != null) && (coincideTitular(_sIPCT0D, msgD))) {

			dVa = obtenerValorPartidaDob("IPCIMP" + iElRegistro);
			double valor = dVa;
			msg = "";
			if ((motor.obtenerPartidaString("IPCNIF" + iElRegistro) != null)
					&& (!motor.obtenerPartidaString("IPCNIF" + iElRegistro)
							.equals(""))) {
				msg = motor.obtenerPartidaString("IPCNIF" + iElRegistro);
			}

			// Metemos los valores y el titular en la variable adecuada.
			double dAux;
			String sNif;
			dAux = valor;
			sNif = msg;
			dT585D += dAux;

			if (b0) {
				sTitular0OCA = _sIPCT0D;
				sNIF0OCA = sNif;
				dIMP0O = dAux;
			} else {
				dIMP1O = dAux;
				sNIF1OCA = sNif;
				sTitular1OCA = _sIPCT0D;
			}
			iTitEnUse++;
		}
		return iTitEnUse;

	}

	private static int calcularValoresConjuntaCompAlimentosC(IMotor motor,
			String _sIPCT0C, int iTitEnUse, boolean b0, int iElRegistro) {

		String msg;
		double dVa;

		String msgC = Aplicacion.getmResource().getString("menu.conyuge");
		// Lo pasamos a Mayusculas.
		msgC = msgC.toUpperCase();
		// Para el cónyuge
		if ((_sIPCT0C != null) && (coincideTitular(_sIPCT0C, msgC))) {

			dVa = obtenerValorPartidaDob("IPCIMP" + iElRegistro);
			double valor = dVa;
			msg = "";
			if ((motor.obtenerPartidaString("IPCNIF" + iElRegistro) != null)
					&& (!motor.obtenerPartidaString("IPCNIF" + iElRegistro)
							.equals(""))) {
				msg = motor.obtenerPartidaString("IPCNIF" + iElRegistro);
			}

			// Metemos los valores y el titular en la variable adecuada.
			double dAux;
			String sNif;
			dAux = valor;
			sNif = msg;
			dT585C += dAux;

			if (b0) {
				sTitular0OCA = _sIPCT0C;
				sNIF0OCA = sNif;
				dIMP0O = dAux;
			} else {
				dIMP1O = dAux;
				sNIF1OCA = sNif;
				sTitular1OCA = _sIPCT0C;
			}
			iTitEnUse++;
		}
		return iTitEnUse;

	}

	/**
	 * Escribe el titular MDTIT si hay importes, o lo vacía si ambos son cero.
	 * 
	 * @parameter dMDEX, el contenido del mdex.
	 * 
	 * @parameter dMDIMP, el contenido del mdimp.
	 * 
	 * @parameter iTitular, el número de la partida MDTIT.
	 * 
	 * @parameter Titulo, el titular a escribir.
	 * 
	 **/
	private static void escribirTitular(IMotor motor, double dMDEX,
			double dMDIMP, int iTitular, String Titulo) {

		// Negative amounts match neither branch, so MDTIT keeps its previous value.
		if ((dMDEX > 0) || (dMDIMP > 0)) {

			String msg;
			msg = "MDTIT" + iTitular;
			motor.establecerPartida(msg, Titulo);

		} else if (dMDEX == 0 && dMDIMP == 0) {
			String msg;
			msg = "MDTIT" + iTitular;
			motor.establecerPartida(msg, "");
		}
	}

	/**** Devuelve el menor de los dos valores. ****/
	private static double hallarLimite(double fRGAPset1, double dAux5) {

		// Nos devolverá el valor de la función.
		double dAnos;
		dAnos = 0.0;

		// Returns the smaller of the two values, used as the remaining room against two limits.
		if (dAux5 < fRGAPset1) {
			dAnos = dAux5;
		} else {
			dAnos = fRGAPset1;
		}

		return dAnos;
	}

	/**
	 * Calcula las partidas REDPMIN, REDPFAM y T530 de la declaración actual.
	 * 
	 * @param dSUPRP1
	 *            suma de PP0, PP2 y PP4 de todos los registros.
	 * @param dT530IND
	 *            suma de IPPMIPA y PP1 de todos los registros.
	 */

	private static void calcularT530Ind(IMotor motor, double dSUPRP1,
			double dT530IND) {

		double dLimite1 = 0;
		double dLimite2 = 0;
		double dReducS1 = 0;
		double dTT530 = 0;

		dLimite1 = dSUPRP1;

		// Limitamos si es mayor
		if (dLimite1 > CTE2) {
			dLimite1 = CTE2;
		}

		dLimite2 = dT530IND;

		if (dLimite2 > CTE1) {
			dLimite2 = CTE1;
		}

		// Ahora lo sumamos y obtenemos la partida total.
		dReducS1 = (dLimite1 + dLimite2);

		dTT530 = dReducS1;

		// Ahora las ponemos.
		String msg = "REDPMIN";
		motor.establecerPartida(msg, "" + dLimite1);

		msg = "REDPFAM";
		motor.establecerPartida(msg, "" + dLimite2);

		msg = "T530";
		motor.establecerPartida(msg, "" + dTT530);

	}

	/**
	 * Escribe el NIF en la partida IPPMINIF.
	 * 
	 * @parameter msgNIF , el NIF.
	 */
	private static void escribirNIF(IMotor motor, String msgNIF) {

		String msg;
		// Ponemos el NIF
		msg = "IPPMINIF";
		if ((msgNIF != null) && (!msgNIF.equals(""))) {
			motor.establecerPartida(msg, msgNIF);

		} else {
			motor.establecerPartida(msg, "");

		}
	}

	/**
	 * Suma REDPMIN y REDPFAM de todos los declarantes y escribe el T530 de la
	 * unidad familiar.
	 */
	private static void calcularT530Conj(IMotor motor) {

		double dPrevSocialMin = 0.0;
		double dTT530 = 0.0;
		double dVida = 0.0;

		// Nos ponemos en declarante.
		motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		dTT530 = dPrevSocialMin;
		dVida += obtenerValorPartidaDob("REDPMIN");
		dTT530 += dVida;
		dVida = 0;
		dVida += obtenerValorPartidaDob("REDPFAM");
		dTT530 += dVida;
		dVida = 0;

		// Miramos si tiene cónyuge
		if (Irpf2010.isBConyuge()) {

			// Nos ponemos en Cónyuge
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			dVida = 0;
			dVida += obtenerValorPartidaDob("REDPMIN");
			dTT530 += dVida;
			dVida = 0;
			dVida += obtenerValorPartidaDob("REDPFAM");
			dTT530 += dVida;
			dVida = 0;
		}

		// Miramos si tiene Hijos
		if (Irpf2010.isBHijo1()) {

			// Nos ponemos en Hijo1
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);

			dVida = 0;
			dVida += obtenerValorPartidaDob("REDPMIN");
			dTT530 += dVida;
			dVida = 0;
			dVida += obtenerValorPartidaDob("REDPFAM");
			dTT530 += dVida;
			dVida = 0;

		}

		if (Irpf2010.isBHijo2()) {

			// Nos ponemos en Hijo2
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

			dVida = 0;
			dVida += obtenerValorPartidaDob("REDPMIN");
			dTT530 += dVida;
			dVida = 0;
			dVida += obtenerValorPartidaDob("REDPFAM");
			dTT530 += dVida;
			dVida = 0;

		}

		motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

		motor.establecerPartida("T530", "" + dTT530);

	}

	/**
	 * Escribe en la unidad familiar los titulares, NIF e importes de los
	 * patrimonios protegidos y el total T560, si es conjunta.
	 */
	private static void escribirConjunta(IMotor motor, String _sPPTIT0A,
			String sNIF_D0, double dVi, double dVaD, String _sPPTIT0B,
			String sNIF_D1, double _dViB, double _dVaD, double _dT560AA,
			double _dT560B) {

		String msg;
		double fTmp;

		if (Irpf2010.isBConjunta()) {

			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Slots without a titular are cleared, so entries from an earlier calculation do not
			// remain in conjunta.
			if ((_sPPTIT0A != null) && (!_sPPTIT0A.equals(""))) {

				msg = "PPTIT0";
				motor.establecerPartida(msg, _sPPTIT0A);

				msg = "PPRONIF0";
				motor.establecerPartida(msg, sNIF_D0);

				msg = "PPROE0";
				motor.establecerPartida(msg, "" + dVi);

				msg = "PPROA0";
				motor.establecerPartida(msg, "" + dVaD);

			} else {

				msg = "PPTIT0";
				motor.establecerPartida(msg, "");

				msg = "PPRONIF0";
				motor.establecerPartida(msg, "");

				msg = "PPROE0";
				motor.establecerPartida(msg, "" + 0);

				msg = "PPROA0";
				motor.establecerPartida(msg, "" + 0);
			}

			if ((_sPPTIT0B != null) && (!_sPPTIT0B.equals(""))) {
				msg = "PPTIT1";
				motor.establecerPartida(msg, _sPPTIT0B);

				msg = "PPRONIF1";
				motor.establecerPartida(msg, sNIF_D1);

				msg = "PPROE1";
				motor.establecerPartida(msg, "" + _dViB);

				msg = "PPROA1";
				motor.establecerPartida(msg, "" + _dVaD);

			} else {
				msg = "PPTIT1";
				motor.establecerPartida(msg, "");

				msg = "PPRONIF1";
				motor.establecerPartida(msg, "");

				msg = "PPROE1";
				motor.establecerPartida(msg, "" + 0);

				msg = "PPROA1";
				motor.establecerPartida(msg, "" + 0);
			}
			// Ponemos los totales.
			fTmp = _dT560AA;
			fTmp += _dT560B;
			msg = "T560";
			motor.establecerPartida(msg, "" + fTmp);

		}

	}

	/**
	 * Lee el NIF de la partida PPRONIF del registro indicado.
	 * 
	 * @param motor
	 *            - El motor de reglas.
	 * @param iElRegistro
	 *            - el número de la partida.
	 * @return el NIF, o vacío si no hay.
	 */
	private static String leerNIF(IMotor motor, int iElRegistro) {

		String msg;
		String msgNIF = "";

		// Extraemos el NIF
		msg = "PPRONIF" + iElRegistro;
		if ((motor.obtenerPartidaString(msg) != null)
				&& (!motor.obtenerPartidaString(msg).equals(""))) {
			msgNIF = motor.obtenerPartidaString(msg);
		}

		return msgNIF;

	}

	/**
	 * Comprueba si el titular del campo coincide con el candidato, según la
	 * inicial (D o C) o el último carácter (1 o 2).
	 * 
	 * @return true si coinciden.
	 */
	private static boolean coincideTitular(String campoSift, String titularCand) {

		boolean bIguales = false;

		// The first letter is checked first (D or C), and only after that the last character (1 or
		// 2). A field starting with D therefore never falls through to the digit test.
		if (campoSift.startsWith("D")) {

			bIguales = titularCand.startsWith("D");

		} else if (campoSift.startsWith("C")) {

			bIguales = titularCand.startsWith("C");

		}

		else if (campoSift.endsWith("1")) {

			bIguales = titularCand.endsWith("1");
		}

		else if (campoSift.endsWith("2")) {

			bIguales = titularCand.endsWith("2");
		}

		else {
			bIguales = false;
		}

		return bIguales;
	}

	/**
	 * Convierte la posición 0 en 1.
	 * 
	 * @parameter posAntigua, la posición.
	 */
	private static long deCeroAUno(long posAntigua) {

		// El resultado de nuestro número.
		long posNueva = posAntigua;
		if (posNueva == 0) {
			posNueva = 1;
		}

		return posNueva;
	}

	/**
	 * Escribe los titulares de las listas.
	 */
	public static void escribirTitulares() {

		// Titulares PPTIT.
		CalculosI.escribirTitularesDiscap();

		// Titulares IPCT.
		CalculosI.escribirTitularesAlimen();

	}

	/**
	 * Escribe los titulares PPTIT0 y PPTIT1.
	 */
	private static void escribirTitularesDiscap() {

		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(oldDeclaracion);
		String msg = "";

		msg = "PPTIT0";
		msg = motor.obtenerPartidaString(msg);
		// The stored titular is replaced with the normalised form returned by
		// CalculosRenta.coincideTitular.
		motor.establecerPartida("PPTIT0", CalculosRenta.coincideTitular(msg));

		msg = "PPTIT1";
		msg = motor.obtenerPartidaString(msg);
		motor.establecerPartida("PPTIT1", CalculosRenta.coincideTitular(msg));

		FuncionesRenta.irDeclaracion(oldDeclaracion);

	}

	/**
	 * Escribe los titulares IPCT0 e IPCT1.
	 */
	private static void escribirTitularesAlimen() {

		Declarantes oldDeclaracion = null;
		try {
			oldDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception er) {
			AEATLogger.getLogger().fatal(er);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(oldDeclaracion);
		String msg = "";

		msg = "IPCT0";
		msg = motor.obtenerPartidaString(msg);
		motor.establecerPartida("IPCT0", CalculosRenta.coincideTitular(msg));

		msg = "IPCT1";
		msg = motor.obtenerPartidaString(msg);
		motor.establecerPartida("IPCT1", CalculosRenta.coincideTitular(msg));

		FuncionesRenta.irDeclaracion(oldDeclaracion);

	}

}
