package com.selbezo.irpf2010.motor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosN {

	static double cuotaIntegraAutonomica(double baseLiquidable,
			int cAutonomica) {
		// Each row is {threshold, cuota at the threshold, marginal percent}. Rows are sorted by
		// descending threshold so the first match is the bracket. Example: 20000 gives 2124.86 +
		// (20000 - 17707.2) * 14 / 100 = 2445.85. The row with threshold 0 catches every
		// non-negative base, so only a negative base reaches the return of 0.
		double tipos[][] = {

		{ 53407.2d, 8040.86d, 21.5d },

		{ 33007.2d, 4266.86d, 18.5d },

		{ 17707.2d, 2124.86d, 14d },

		{ 0.0d, 0.0d, 12d },

		};
		// Escala para las comunidades 12 y 16
		double tiposA[][] = {

		{ 53407.2d, 7883.34d, 21.4d },

		{ 33007.2d, 4150.14d, 18.3d },

		{ 17707.2d, 2054.04d, 13.7d },

		{ 0.0d, 0.0d, 11.6d },

		};
		// Escala para el resto de comunidades
		double tiposB[][] = {

		{ 53407.2d, 8000.72d, 21.48d },

		{ 33007.2d, 4236.92d, 18.45d },

		{ 17707.2d, 2107.16d, 13.92d },

		{ 0, 0d, 11.90d },

		};

		// The scale is chosen by community: tipos when condicionComunidad holds, tiposA for 12 and
		// 16, and tiposB for all others.
		if (condicionComunidad(cAutonomica)) {
			for (int i = 0; i < 4; i++)
				if (baseLiquidable >= tipos[i][0])
					return tipos[i][1] + ((baseLiquidable - tipos[i][0]) * tipos[i][2])
							/ 100d;
		} else if (cAutonomica == 12 || cAutonomica == 16) {
			for (int i = 0; i < 4; i++)
				if (baseLiquidable >= tiposA[i][0])
					return tiposA[i][1]
							+ ((baseLiquidable - tiposA[i][0]) * tiposA[i][2]) / 100d;
		} else {
			for (int i = 0; i < 4; i++)
				if (baseLiquidable >= tiposB[i][0])
					return tiposB[i][1]
							+ ((baseLiquidable - tiposB[i][0]) * tiposB[i][2]) / 100d;
		}
		return 0d;
	}

	static double cuotaIntegra(double baseLiquidable) {
		// This is the same bracket layout as tipos in cuotaIntegraAutonomica.
		double tipos[][] = {

		{ 53407.2d, 8040.86d, 21.5d },

		{ 33007.2d, 4266.86d, 18.5d },

		{ 17707.2d, 2124.86d, 14d },

		{ 0.0d, 0.0d, 12d },

		};

		for (int i = 0; i < 4; i++) {
			if (baseLiquidable >= tipos[i][0])
				return tipos[i][1] + ((baseLiquidable - tipos[i][0]) * tipos[i][2])
						/ 100d;
		}
		return 0d;
	}

	// BICOCA ____________________________________________________________________________________________
	public static String calculaBicoca() {

		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// The later partida reads depend on which declaration is current, so it is switched to the
		// declarant here. The declaration found on entry is restored before returning.
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		double a1 = 0d, a2 = 0d, a3 = 0d, a4 = 0d, a5 = 0d, a6 = 0d, a7 = 0d, a8 = 0d, t454R = 0d;
		IMotor dob = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		double GPGRALH = obtenerValorPartidaDob("GPGRALH");
		double SUMARDTO = obtenerValorPartidaDob("SUMARDTO");
		double T454 = obtenerValorPartidaDob("T454");
		double CIGEST = obtenerValorPartidaDob("CIGEST");
		double CIGAUT = obtenerValorPartidaDob("CIGAUT");
		double DED5E = obtenerValorPartidaDob("DED5E");
		double DED5A = obtenerValorPartidaDob("DED5A");
		double IMPBICOCA = obtenerValorPartidaDob("IMPBICOCA");
		double t435 = a1 + IMPBICOCA;

		double t437 = 0d, t438 = 0d, t439 = 0d, t440 = 0d;

		double PCCD = 0.0;
		// The share is credit times IMPBICOCA divided by GPGRALH + SUMARDTO - T454. The guard
		// avoids a zero or negative divisor, and the result is kept between 0 and the credit.
		// Example: credit 1000, IMPBICOCA 200, divisor 10000 gives 20.00.
		if (GPGRALH + SUMARDTO - T454 > 0 && IMPBICOCA != 0) {
			PCCD = CalculosRenta.redondea((CIGEST + CIGAUT - DED5E - DED5A)
					* IMPBICOCA
					/ (GPGRALH + SUMARDTO - T454), 2);
			PCCD = limitarS(PCCD, CIGEST + CIGAUT - DED5E - DED5A);

			PCCD = limitarI(PCCD, 0d);
		}
		// PCCD is written even when the guard fails, so a stale value is replaced by 0.0.
		dob.establecerPartida("PCCD", "" + PCCD);
		if (Irpf2010.isBConyuge()) {
			dob = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			double a1c = 0d, a2c = 0d, a3c = 0d, a4c = 0d, a5c = 0d, a6c = 0d, a7c = 0d, a8c = 0d;
			double GPGRALHC = obtenerValorPartidaDob("GPGRALH");
			double SUMARDTOC = obtenerValorPartidaDob("SUMARDTO");
			double T454C = obtenerValorPartidaDob("T454");
			double CIGESTC = obtenerValorPartidaDob("CIGEST");
			double CIGAUTC = obtenerValorPartidaDob("CIGAUT");
			double DED5EC = obtenerValorPartidaDob("DED5E");
			double DED5AC = obtenerValorPartidaDob("DED5A");
			double IMPBICOCAC = obtenerValorPartidaDob("IMPBICOCA");
			// t435 sums the declarant's and the spouse's IMPBICOCA. The family unit's share (PCCO)
			// is then computed from that total, not from a value of its own.
			t435 += IMPBICOCAC;

			double PCCC = 0.0;
			if (GPGRALHC + SUMARDTOC - T454C > 0 && IMPBICOCAC != 0) {
				PCCC = CalculosRenta.redondea(
						(CIGESTC + CIGAUTC - DED5EC - DED5AC) * IMPBICOCAC
								/ (GPGRALHC + SUMARDTOC - T454C), 2);
				PCCC = limitarS(PCCC, CIGESTC + CIGAUTC - DED5EC - DED5AC);

				PCCC = limitarI(PCCC, 0d);
			}
			dob.establecerPartida("PCCC", "" + PCCC);
		}

		// Unidad Familiar
		if (Irpf2010.isBConjunta()) {
			dob = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			double a1uf = 0d, a2uf = 0d, a3uf = 0d, a4uf = 0d, a5uf = 0d, a6uf = 0d, a7uf = 0d, a8uf = 0d;
			double GPGRALHUF = obtenerValorPartidaDob("GPGRALH");
			double SUMARDTOUF = obtenerValorPartidaDob("SUMARDTO");
			double T454UF = obtenerValorPartidaDob("T454");
			double CIGESTUF = obtenerValorPartidaDob("CIGEST");
			double CIGAUTUF = obtenerValorPartidaDob("CIGAUT");
			double DED5EUF = obtenerValorPartidaDob("DED5E");
			double DED5AUF = obtenerValorPartidaDob("DED5A");

			double PCCO = 0.0;
			if (GPGRALHUF + SUMARDTOUF - T454UF > 0 && t435 != 0) {
				PCCO = CalculosRenta.redondea(
						(CIGESTUF + CIGAUTUF - DED5EUF - DED5AUF) * t435
								/ (GPGRALHUF + SUMARDTOUF - T454UF), 2);
				PCCO = limitarS(PCCO, CIGESTUF + CIGAUTUF - DED5EUF - DED5AUF);

				PCCO = limitarI(PCCO, 0d);
			}
			dob.establecerPartida("PCCO", "" + PCCO);
		}

		// This restores the declaration that was current on entry, because callers still depend on
		// it.
		FuncionesRenta.irDeclaracion(declarante);

		return "true";
	}

	/** Calculo de intereses de demora */
	public static void calculaInteresesDemora(String casilla) {

		Declarantes declarantes = null;
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor dob = FuncionesRenta.irDeclaracion(declarantes);

		double interes = 0.0d;
		int dias = 0, cuntosP = 19;
		DatosAnyos[] v = new DatosAnyos[cuntosP];

		// Row 0 has empty dates and is scanned first. Its match depends on how entreFechas treats
		// empty strings.
		v[0] = new DatosAnyos("", "", .11, 365, 365); // Vector para fecha de
														// partida
		v[1] = new DatosAnyos("01011995", "31121995", .11, 365, 365);
		v[2] = new DatosAnyos("01011996", "31121996", .11, 366, 366);
		v[3] = new DatosAnyos("01011997", "31121997", .095, 365, 365);
		v[4] = new DatosAnyos("01011998", "31121998", .075, 365, 365);
		v[5] = new DatosAnyos("01011999", "31121999", .055, 365, 365);
		v[6] = new DatosAnyos("01012000", "31122000", .055, 366, 366);
		v[7] = new DatosAnyos("01012001", "31122001", .065, 365, 365);
		v[8] = new DatosAnyos("01012002", "31122002", .055, 365, 365);
		v[9] = new DatosAnyos("01012003", "31122003", .055, 365, 365);
		v[10] = new DatosAnyos("01012004", "31122004", .0475, 366, 366);
		v[11] = new DatosAnyos("01012005", "31122005", .050, 365, 365);
		v[12] = new DatosAnyos("01012006", "31122006", .050, 365, 365);
		v[13] = new DatosAnyos("01012007", "31122007", .0625, 365, 365);
		v[14] = new DatosAnyos("01012008", "31122008", .070, 366, 366);
		// The 2009 rows split the year, yet both divide by 365. totDias is the days each part
		// covers (90 + 275 = 365), not the divisor.
		v[15] = new DatosAnyos("01012009", "31032009", .070, 365, 90);// TODO COMPROBAR
		v[16] = new DatosAnyos("01042009", "31122009", .050, 365, 275);// TODO COMPROBAR
		v[17] = new DatosAnyos("01012010", "31122010", .050, 365, 365);// TODO COMPROBAR
		v[18] = new DatosAnyos("01012011", "31122011", .050, 365, 365);// TODO COMPROBAR
		String t1 = "";
		double t2 = 0.0d, t3 = 0, t4 = 0.0d, t5 = 0.0d;
		int t6 = 0, t7 = 0;
		// FCALCULO drops the first character of casilla. FECHA, IMP, INT and DIAS keep the whole
		// casilla.
		String fechaCalculo = dob.obtenerPartidaString("FCALCULO"
				+ casilla.subSequence(1, casilla.length()));

		t1 = dob.obtenerPartidaString("FECHA" + casilla);
		t2 = obtenerValorPartidaDob("IMP" + casilla);

		// When the date or amount is missing, INT and DIAS are still written as 0, which clears
		// earlier results.
		if (fechaCalculo.equals("") || t2 == 0.0d || t1 == null
				|| t1.equals("")) {

		} else {
			// Every row except the last is charged from the row containing FECHA<casilla> onward;
			// the last row always runs up to fechaCalculo instead.
			for (int i = 0; i < cuntosP - 1; i++) {
				DatosAnyos p = (DatosAnyos) v[i];

				// t6 flips once the row containing FECHA<casilla> is found. Before that, rows earn
				// nothing; after it, every row is charged for its full totDias.
				if (t6 == 0) {
					if (FuncionesRenta.entreFechas(p.fechaInicial, t1,
							p.fechaFinal) >= 0) {
						t6 = 1;
						// The first charged row counts only the days from FECHA<casilla> to its
						// end. Example: with FECHA in mid 2008, t7 is that date to 31122008, and
						// t5 = 0.07 * IMP * t7 / 366.
						t7 = (int) FuncionesRenta.totalDias(t1, p.fechaFinal);
						if (p.divDias != 0)
							t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
						else
							t5 = 0.0;
						t5 = CalculosRenta.redondea(t5, 2);
						interes += t5;
						dias += t7;
					}
				} else {
					t7 = (int) p.totDias;

					if (p.divDias != 0)
						t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
					else
						t5 = 0.0;
					t5 = CalculosRenta.redondea(t5, 2);
					interes += t5;
					dias += t7;
				}
			}
			DatosAnyos p = v[cuntosP - 1];
			// The last row is reached even when no earlier row contained FECHA<casilla>. If FECHA
			// falls inside it, days are counted from FECHA. Otherwise they are counted from the
			// row's first day, plus one to include that day.
			if (FuncionesRenta.entreFechas(p.fechaInicial, t1, fechaCalculo) >= 0) {
				t7 = (int) FuncionesRenta.totalDias(t1, fechaCalculo);

				if (p.divDias != 0)
					t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
				else
					t5 = 0.0;
				t5 = CalculosRenta.redondea(t5, 2);
				interes += t5;
				dias += t7;
			} else {
				t7 = (int) FuncionesRenta.totalDias(p.fechaInicial, fechaCalculo) + 1;

				if (p.divDias != 0)
					t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
				else
					t5 = 0.0;
				t5 = CalculosRenta.redondea(t5, 2);
				interes += t5;
				dias += t7;
			}
		}
		dob.establecerPartida("INT" + casilla, "" + interes);
		dob.establecerPartida("DIAS" + casilla, "" + dias);

		// The first character of casilla is dropped so that all interval entries INT1..INT8
		// sharing the rest of the key are totalled.
		calculaTotalIntereses(casilla.substring(1, casilla.length()));
	}

	/** Total de Intereses por cada intervalo funciones **/
	private static void calculaTotalIntereses(String casilla) {

		Declarantes declarantes = null;
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor dob = FuncionesRenta.irDeclaracion(declarantes);

		double t = 0.0d;

		t += obtenerValorPartidaDob("INT1" + casilla);
		t += obtenerValorPartidaDob("INT2" + casilla);
		t += obtenerValorPartidaDob("INT3" + casilla);
		t += obtenerValorPartidaDob("INT4" + casilla);
		t += obtenerValorPartidaDob("INT5" + casilla);
		t += obtenerValorPartidaDob("INT6" + casilla);
		t += obtenerValorPartidaDob("INT7" + casilla);
		t += obtenerValorPartidaDob("INT8" + casilla);

		dob.establecerPartida("TOTINT" + casilla, "" + t);
		// The same total is stored under both TOTINT<casilla> and <casilla> itself.
		dob.establecerPartida(casilla, "" + t);
	}

	private static class DatosAnyos {
		private String fechaInicial;
		private String fechaFinal;
		private double interes;
		private int divDias;
		private int totDias;

		private DatosAnyos(String fi, String ff, double inteS, int ddias, int tdias) {
			fechaInicial = fi;
			fechaFinal = ff;
			interes = inteS;
			divDias = ddias;
			totDias = tdias;
		}
	}

}
