package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {

	/**
	 * This is shared static state with no synchronisation. Calls must not overlap, and every
	 * reader relies on calculosPreviosCanariasYCastillaLeon having refreshed it.
	 */
	private static int ind = 0;
	private static String sMinus[] = new String[12];
	private static String sOTRS[] = new String[12];
	private static int anyoNac[] = new int[12];

	/*
	 * CAN7. Deducción por donativos. Si bRecaculoOcultas es cierto se
	 * recalculan después CAN8 a CAN13.
	 */
	public static String canariasCAN7(boolean bRecaculoOcultas) {
		double enunciado = 0.0;
		Declarantes declaranteAux = null;
		try {
			declaranteAux = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declaranteAux);
		// Cálculos e impresión campo auxiliar CANARIAS
		int ccaaCon = calculaCCAACon(declaranteAux);
		int ccaaDec = calculaCCAADec(declaranteAux);
		double cuotaAutonomicaDec = 0.0;
		double cuotaAutonomicaCon = 0.0;
		// Obtención de valores de partidas
		// Valores Declarante
		double partida26_07 = obtenerValorPartidaDob("CINTAUT");
		int numdONGs_MA7A = porDefectoUnoInt("NUM1CAN7");
		int numdONGs_MA7B = porDefectoUnoInt("NUM1BCAN7");
		double base200_MA7A = obtenerValorPartidaDob("CO1CAN7");
		double base400_MA7A = obtenerValorPartidaDob("CO2CAN7");
		double base600_MA7A = obtenerValorPartidaDob("CO3CAN7");
		double base700_MA7A = obtenerValorPartidaDob("CO4CAN7");
		double donativos200_MA7A = obtenerValorPartidaDob("DE1CAN7");
		double donativos400_MA7A = obtenerValorPartidaDob("DE2CAN7");
		double donativos600_MA7A = obtenerValorPartidaDob("DE3CAN7");
		double donativos700_MA7A = obtenerValorPartidaDob("DE4CAN7");
		double base400_MA7B = obtenerValorPartidaDob("DCO1CAN7");
		double base800_MA7B = obtenerValorPartidaDob("DCO2CAN7");
		double donativos400_MA7B = obtenerValorPartidaDob("DDE1CAN7");
		double donativos800_MA7B = obtenerValorPartidaDob("DDE2CAN7");
		// Valores Conyuge
		int numdONGs_MA7A_Con = 1;
		int numdONGs_MA7B_Con = 1;
		double donativos200_MA7A_Con = 0;
		double donativos400_MA7A_Con = 0;
		double donativos600_MA7A_Con = 0;
		double donativos700_MA7A_Con = 0;
		double donativos400_MA7B_Con = 0;
		double donativos800_MA7B_Con = 0;

		double base200_MA7A_expl = base200_MA7A;
		double base400_MA7A_expl = base400_MA7A;
		double base600_MA7A_expl = base600_MA7A;
		double base700_MA7A_expl = base700_MA7A;
		double base400_MA7B_expl = base400_MA7B;
		double base800_MA7B_expl = base800_MA7B;

		if (ccaaCon == 5) {
			// Tramo estatal al 50%
			base200_MA7A_expl = 0.5 * base200_MA7A;
			base400_MA7A_expl = 0.5 * base400_MA7A;
			base600_MA7A_expl = 0.5 * base600_MA7A;
			base700_MA7A_expl = 0.5 * base700_MA7A;
			base400_MA7B_expl = 0.5 * base400_MA7B;
			base800_MA7B_expl = 0.5 * base800_MA7B;
		}

		// Each donation amount is divided by its number of ONGs before the base is added, so the
		// count must never be zero. porDefectoUnoInt is used so that it starts at one. Example:
		// 400 in DE2CAN7 shared by 2 ONGs with base 0 gives 400 * 200 = 80000.
		cuotaAutonomicaDec = CalculosRenta.redondea(200 * (donativos200_MA7A / numdONGs_MA7A + base200_MA7A_expl)+ 400 * (donativos400_MA7A / numdONGs_MA7A + base400_MA7A_expl)
		// Base 600
		+ 600 * (donativos600_MA7A / numdONGs_MA7A + base600_MA7A_expl)
		// Base 700
		+ 700 * (donativos700_MA7A / numdONGs_MA7A + base700_MA7A_expl)
		// Base 400 plurianual
		+ 400 * (donativos400_MA7B / numdONGs_MA7B + base400_MA7B_expl)
		// Base 800 plurianual
		+ 800 * (donativos800_MA7B / numdONGs_MA7B + base800_MA7B_expl), 2);
		// The deduction is capped by what remains of CINTAUT after CAN1 to CAN6. Those must
		// already be written before this runs, or the cap is wrong.
		enunciado = partida26_07 - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3")
				- obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6");
		cuotaAutonomicaDec = limitarS(cuotaAutonomicaDec, enunciado);
		cuotaAutonomicaDec = CalculosRenta.redondea(cuotaAutonomicaDec, 2);
		escribirAutonomica(motor, ccaaDec, 5, "CAN7", cuotaAutonomicaDec);
		// Totales cuotas íntegras autonómica
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();

		// Si hay cónyuge se calcula con sus partidas
		boolean boolConyuge = false;
		// After this block, motor points to the other person's return. The obtenerValorPartidaDob
		// calls below read from whichever return irDeclaracion last selected.
		if (declaranteAux.equals(Declarantes.Declarante)) {
			if (Irpf2010.isBConyuge()) {
				motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				boolConyuge = true;
			}
		} else if (declaranteAux.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			boolConyuge = true;
		}

		// Cuota íntegra autonómica
		if (boolConyuge) {
			numdONGs_MA7A_Con = porDefectoUnoInt("NUM1CAN7");
			numdONGs_MA7B_Con = porDefectoUnoInt("NUM1BCAN7");
			donativos200_MA7A_Con = obtenerValorPartidaDob("DE1CAN7");
			donativos400_MA7A_Con = obtenerValorPartidaDob("DE2CAN7");
			donativos600_MA7A_Con = obtenerValorPartidaDob("DE3CAN7");
			donativos700_MA7A_Con = obtenerValorPartidaDob("DE4CAN7");
			donativos400_MA7B_Con = obtenerValorPartidaDob("DDE1CAN7");
			donativos800_MA7B_Con = obtenerValorPartidaDob("DDE2CAN7");

			// Las bases son las leídas del declarante
			base200_MA7A_expl = base200_MA7A;
			base400_MA7A_expl = base400_MA7A;
			base600_MA7A_expl = base600_MA7A;
			base700_MA7A_expl = base700_MA7A;
			base400_MA7B_expl = base400_MA7B;
			base800_MA7B_expl = base800_MA7B;

			if (ccaaDec == 5) {
				// Tramo estatal al 50%
				base200_MA7A_expl = 0.5 * base200_MA7A;
				base400_MA7A_expl = 0.5 * base400_MA7A;
				base600_MA7A_expl = 0.5 * base600_MA7A;
				base700_MA7A_expl = 0.5 * base700_MA7A;
				base400_MA7B_expl = 0.5 * base400_MA7B;
				base800_MA7B_expl = 0.5 * base800_MA7B;
			}

			// The spouse's donations are weighed against the same fund bases read from the first
			// declarant's records, and the bases are halved when ccaaDec is 5, where the first
			// pass checked ccaaCon. Each side halves by the other side's community code.
			cuotaAutonomicaCon = CalculosRenta.redondea(200 * (donativos200_MA7A_Con / numdONGs_MA7A_Con + base200_MA7A_expl)
			// Base 400
			+ 400 * (donativos400_MA7A_Con / numdONGs_MA7A_Con + base400_MA7A_expl)
			// Base 600
			+ 600 * (donativos600_MA7A_Con / numdONGs_MA7A_Con + base600_MA7A_expl)
			// Base 700
			+ 700 * (donativos700_MA7A_Con / numdONGs_MA7A_Con + base700_MA7A_expl)
			// Base 400 plurianual
			+ 400 * (donativos400_MA7B_Con / numdONGs_MA7B_Con + base400_MA7B_expl)
			// Base 800 plurianual
			+ 800 * (donativos800_MA7B_Con / numdONGs_MA7B_Con + base800_MA7B_expl), 2);
			enunciado = obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2")
					- obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6");
			cuotaAutonomicaCon = limitarS(cuotaAutonomicaCon, enunciado);
			cuotaAutonomicaCon = CalculosRenta.redondea(cuotaAutonomicaCon, 2);
			escribirAutonomica(motor, ccaaCon, 5, "CAN7", cuotaAutonomicaCon);
			// Totales cuota íntegra autonómica
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
		}
		// Going back to the original return matters because CAOC and the joint branch read from
		// the current selection.
		FuncionesRenta.irDeclaracion(declaranteAux);

		// Conjunta
		int CAOC = obtenerValorPartidaInt("CAOC");
		double cuotaMA7 = 0.0;
		double cuotaMA7A = 0.0;
		if (Irpf2010.isBConjunta()) {
			IMotor motorUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			enunciado = obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2")
					- obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6");

			// Donativos de ambos más las bases completas
			cuotaMA7 = CalculosRenta.redondea(200 * (donativos200_MA7A / numdONGs_MA7A + donativos200_MA7A_Con / numdONGs_MA7A_Con + base200_MA7A)
					+ 400 * (donativos400_MA7A / numdONGs_MA7A + donativos400_MA7A_Con / numdONGs_MA7A_Con + base400_MA7A)
					+ 600 * (donativos600_MA7A / numdONGs_MA7A + donativos600_MA7A_Con / numdONGs_MA7A_Con + base600_MA7A)
					+ 700 * (donativos700_MA7A / numdONGs_MA7A + donativos700_MA7A_Con / numdONGs_MA7A_Con + base700_MA7A)
					+ 400 * (donativos400_MA7B / numdONGs_MA7B + donativos400_MA7B_Con / numdONGs_MA7B_Con + base400_MA7B)
					+ 800 * (donativos800_MA7B / numdONGs_MA7B + donativos800_MA7B_Con / numdONGs_MA7B_Con + base800_MA7B), 2);

			cuotaMA7A = CalculosRenta.redondea(limitarS(cuotaMA7, enunciado), 2);
			escribirAutonomica(motorUnidadFamiliar, CAOC, 5, "CAN7", cuotaMA7A);
			// Totales cuota íntegra autonómica
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
		}
		FuncionesRenta.irDeclaracion(declaranteAux);

		// Se vuelven a calcular el resto si se produce un recalculo
		if (bRecaculoOcultas) {
			canariasCAN8(false);
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);

			// terminarCalculos runs only after the whole chain, using the joint code CAOC and 5.
			terminarCalculos(declaranteAux, CAOC, 5);
			FuncionesRenta.irDeclaracion(declaranteAux);
		}
		return "true";
	}

	/*
	 * CAN8. Suma 300 por cada persona con discapacidad y 120 por cada
	 * contribuyente mayor de 64 años. Si bRecaculoOcultas es cierto se
	 * recalculan después CAN9 a CAN13.
	 */
	public static String canariasCAN8(boolean bRecaculoOcultas) {
		double enunciado = 0.0;
		// Variables generales
		Declarantes declaranteAux = null;
		try {
			declaranteAux = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Motor del Declarante o de la Unidad
		IMotor motor = FuncionesRenta.irDeclaracion(declaranteAux);
		// Valor de las partidas
		int grado33D = obtenerValorPartidaInt("DPGMIN_D");
		int grado33C = obtenerValorPartidaInt("DPGMIN_C");
		int edadDecl = obtenerValorPartidaInt("EDADD");
		int edadCon = obtenerValorPartidaInt("EDADC");
		int mayor = calculaMinDec(declaranteAux);
		int mayor65D = calculaEdadDec(declaranteAux);
		int ccaaDec = calculaCCAADec(declaranteAux);
		double totalDiscap = 0;
		double totalMasDiscap = 0;
		double totalAuton = 0;
		// Obtención de importes
		if (mayor != 0) {
			totalDiscap = 300;
		}
		if (declaranteAux.equals(Declarantes.Declarante) || declaranteAux.equals(Declarantes.Conyuge)) {
			if (mayor65D > 64) {
				totalDiscap += 120;
			}
		}
		enunciado = obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3")
				- obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7");
		totalAuton = limitarS(totalDiscap, enunciado);
		totalAuton = CalculosRenta.redondea(totalAuton, 2);
		escribirAutonomica(motor, ccaaDec, 5, "CAN8", totalAuton);
		// Totales autonómicos
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();
		// Obtener el identificador de la declaración de la Unidad Familiar
		int CAOC = obtenerValorPartidaInt("CAOC");
		// Declaración Conjunta
		if (Irpf2010.isBConjunta()) {
			IMotor motorUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			totalDiscap = 0;
			totalMasDiscap = 0;
			double cuotaIntegraAutonomica = obtenerValorPartidaDob("CINTAUT");
			// For joint filing, age and disability are checked separately for each spouse.
			// Example: both over 64 and one with grado33 gives 120 + 120 + 300 = 540, before the
			// cap.
			if (edadDecl > 64) {
				totalMasDiscap = 120;
			}
			if (edadCon > 64) {
				totalMasDiscap += 120;
			}
			if (grado33D > 0) {
				totalDiscap += 300;
			}
			if (grado33C > 0) {
				totalDiscap += 300;
			}
			// This fills the static arrays sMinus, sOTRS and anyoNac, and the count ind, that the
			// loop reads. It must run first, or the loop uses values left over from an earlier
			// call.
			calculosPreviosCanariasYCastillaLeon();
			for (int i = 0; i < ind; i++) {
				int persona_mayor65 = 0;
				// A null or empty entry counts as 0. A non-numeric entry makes parseInt throw, and
				// nothing here catches it.
				if (sMinus[i] != null && !sMinus[i].equals("")) {
					persona_mayor65 = Integer.parseInt(sMinus[i]);
				}
				int persona_anyoNac = anyoNac[i];
				int persona_Discap = 0;
				if (sOTRS[i] != null && !sOTRS[i].equals("")) {
					persona_Discap = Integer.parseInt(sOTRS[i]);
				}
				if (condicionCAN8(persona_mayor65, persona_anyoNac, persona_Discap, i)) {
					totalDiscap += 300;
				}
			}
			// The CAN8 cap also subtracts CAN7, so CAN7 has to be final before CAN8 is computed.
			enunciado = cuotaIntegraAutonomica - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3")
					- obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7");
			// The age amounts are added after the per-person loop so that the single cap applies
			// to the whole sum.
			totalDiscap = totalDiscap + totalMasDiscap;
			totalDiscap = limitarS(totalDiscap, enunciado);
			totalDiscap = CalculosRenta.redondea(totalDiscap, 2);
			escribirAutonomica(motorUnidadFamiliar, CAOC, 5, "CAN8", totalDiscap);
			// Totales cuota íntegra autonómica
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
		}
		// Se vuelve a establecer el declarante
		FuncionesRenta.irDeclaracion(declaranteAux);
		// Se vuelven a calcular el resto si se produce un recálculo
		if (bRecaculoOcultas) {
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);
			terminarCalculos(declaranteAux, CAOC, 5);
			FuncionesRenta.irDeclaracion(declaranteAux);
		}
		return "true";
	}

}
