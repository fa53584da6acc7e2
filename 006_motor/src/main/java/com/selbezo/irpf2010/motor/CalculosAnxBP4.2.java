package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP4 {



	/**
	 * Works out deduction MU3 for the current declaration, then for the other spouse's individual
	 * declaration, then for the joint one, writing each result under code 13. Each
	 * obtenerValorPartidaDob call reads from whichever declaration irDeclaracion selected last, so
	 * the order of the switches below decides whose values are read.
	 */
	public static String murciaMU3(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int caOc = calculaCCAACon(declarante);
		int comCaDec = calculaCCAADec(declarante);
		double mu3Dec = 0;
		// These three values are read from the current declaration and are reused unchanged for
		// the other spouse and for the joint calculation further down.
		double val1OthMU3 = obtenerValorPartidaDob("VAL1OMU3");
		double val2OthMU3 = obtenerValorPartidaDob("VAL2OMU3");
		double val3OthMU3 = obtenerValorPartidaDob("VAL3OMU3");
		String famnMU3 = motorDec.obtenerPartidaString("FAMNMU3");
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		double mu3Conyuge = 0;
		double mu3Decl = 0;

		// calculosMU3VA5Y9 runs against the selected declaration. The first call therefore gives
		// the Declarante's figure, and the second, after switching, gives the Conyuge's.
		mu3Decl = calculosMU3VA5Y9();

		if (Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			mu3Conyuge = calculosMU3VA5Y9();
		}

		// motor is the Conyuge's declaration whenever there is a Conyuge, so CASADO and INDV come
		// from there in that case.
		String casado = motor.obtenerPartidaString("CASADO");
		int casadoSep = 0;

		// A married couple filing jointly (INDV not "true") qualifies only if both spouses'
		// figures are non-zero. Any other case needs only the Declarante's figure to be non-zero.
		if (!motor.obtenerPartidaString("INDV").equalsIgnoreCase("true")
		&& casado.equalsIgnoreCase("true")) {

			if (mu3Decl != 0 && mu3Conyuge != 0) {
				casadoSep = 1;
			}
		} else {
			if (mu3Decl != 0) {
				casadoSep = 1;
			}
		}

		// Switches back to the current declaration so the VAL*DMU3 and base values below are its
		// own and not the spouse's.
		motorDec = FuncionesRenta.irDeclaracion(declarante);
		double val1Dm3 = obtenerValorPartidaDob("VAL1DMU3");
		double val2Dm3 = obtenerValorPartidaDob("VAL2DMU3");
		double val3Dm3 = obtenerValorPartidaDob("VAL3DMU3");
		double brali = obtenerValorPartidaDob("BIGRALJ");
		double bialto = obtenerValorPartidaDob("BIAHOJ");
		double mbaf = obtenerValorPartidaDob("MPERFA");
		String decsfal = motorDec.obtenerPartidaString("DECFAL");
		double mu3 = 0;

		// All conditions must hold: the savings base is at most 1202.02; the general base minus
		// MPERFA is under 19360, or under 44000 when FAMNMU3 is "true"; and DECFAL is null or
		// empty.
		if (casadoSep == 1 && bialto <= 1202.02
				&& (brali - mbaf < 19360 || (brali - mbaf < 44000 && famnMU3.equalsIgnoreCase("true")))
				&& (decsfal == null || decsfal.equals(""))) {
			// Each amount is 15% of the own value plus half the shared value. For example, 0.15 *
			// (2000 + 0.5 * 400) = 330.00.
			double val1Mu3Td = CalculosRenta.redondea(0.15 * (val1Dm3 + 0.5 * val1OthMU3),
					2);
			double val2Mu3Td = CalculosRenta.redondea(0.15 * (val2Dm3 + 0.5 * val2OthMU3),
					2);
			double val3Mu3Td = CalculosRenta.redondea(0.15 * (val3Dm3 + 0.5 * val3OthMU3),
					2);

			double val1Mu3 = 0;
			double val2Mu3 = 0;
			double val3Mu3 = 0;

			// Married filers use a limit of 330 per amount, and everyone else uses 660.
			if (casado.equalsIgnoreCase("true")) {
				val1Mu3 = limitarS(val1Mu3Td, 330);
				val2Mu3 = limitarS(val2Mu3Td, 330);
				val3Mu3 = limitarS(val3Mu3Td, 330);
			} else {
				val1Mu3 = limitarS(val1Mu3Td, 660);
				val2Mu3 = limitarS(val2Mu3Td, 660);
				val3Mu3 = limitarS(val3Mu3Td, 660);
			}

			mu3 = val1Mu3 + val2Mu3 + val3Mu3;

		}
		// The totals must be recalculated after every write so that T717MU and the autonomic
		// totals include the new MU3.
		escribirAutonomica(motorDec, comCaDec, 13, "MU3", mu3);
		calculosTotalesMurcia();
		calculosTotalesAutonomicas();

		motor = null;
		boolean hayConyuge = false;
		// Selects the other spouse's declaration. The VAL*DMU3 and base reads inside the next
		// block then come from that spouse.
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}

		double val1DmCo = 0;
		double val2DmCo = 0;
		double val3DmCo = 0;
		double mu3Co = 0;
		if (hayConyuge) {
			val1DmCo = obtenerValorPartidaDob("VAL1DMU3");
			val2DmCo = obtenerValorPartidaDob("VAL2DMU3");
			val3DmCo = obtenerValorPartidaDob("VAL3DMU3");
			double val1Mu3Co = 0;
			double val2Mu3Co = 0;
			double val3Mu3Co = 0;
			double braliConyuge = obtenerValorPartidaDob("BIGRALJ");
			double bialtoCo = obtenerValorPartidaDob("BIAHOJ");
			double mbaiCo = obtenerValorPartidaDob("MPERFA");
			// This uses casadoSep from the current declaration, and it does not check DECFAL.
			if (casadoSep == 1 && bialtoCo <= 1202.02
					&& (braliConyuge - mbaiCo < 19360 || (braliConyuge - mbaiCo < 44000 && famnMU3
							.equalsIgnoreCase("true")))) {
				double val1Mu3TxCo = CalculosRenta.redondea(0.15 * (val1DmCo + 0.5 * val1OthMU3),
						2);
				double val2Mu3TxCo = CalculosRenta.redondea(0.15 * (val2DmCo + 0.5 * val2OthMU3),
						2);
				double val3Mu3TxCo = CalculosRenta.redondea(0.15 * (val3DmCo + 0.5 * val3OthMU3),
						2);
				val1Mu3Co = limitarS(val1Mu3TxCo, 330);
				val2Mu3Co = limitarS(val2Mu3TxCo, 330);
				val3Mu3Co = limitarS(val3Mu3TxCo, 330);
				mu3Co = val1Mu3Co + val2Mu3Co + val3Mu3Co;
			}
			escribirAutonomica(motor, caOc, 13, "MU3", mu3Co);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}

		motor = null;
		int ca = 0;
		// Read from the declaration selected last: the other spouse's if there is one, otherwise
		// the current one.
		ca = obtenerValorPartidaInt("CAOC");
		double mu3ConDClCoConjunta = 0;
		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			double brJointly = obtenerValorPartidaDob("BIGRALJ");
			double bialtoJointly = obtenerValorPartidaDob("BIAHOJ");
			double mbaiJulyIntly = obtenerValorPartidaDob("MPERFA");
			// For the joint return, the general base minus MPERFA must be under 44000 with FAMNMU3
			// "true", under 33880 for married filers without it, or under 19360 for single filers
			// without it.
			if (bialtoJointly <= 1202.02 && casadoSep == 1) {
				boolean brIndiv = famnMU3.equalsIgnoreCase("false") && casado.equalsIgnoreCase("false")
						&& brJointly - mbaiJulyIntly < 19360;
				if ((famnMU3.equalsIgnoreCase("true") && brJointly - mbaiJulyIntly < 44000)
						|| (casado.equalsIgnoreCase("true") && famnMU3.equalsIgnoreCase("false") && brJointly
								- mbaiJulyIntly < 33880) || brIndiv == true) {
					// Both spouses' own values are added together with the full shared value, not
					// half of it, and each amount is limited to 660.
					double val1Mu3TxCJ = CalculosRenta.redondea(0.15 * (val1Dm3 + val1DmCo + val1OthMU3),
							2);
					double val2Mu3TxCJ = CalculosRenta.redondea(0.15 * (val2Dm3 + val2DmCo + val2OthMU3),
							2);
					double val3Mu3TxCJ = CalculosRenta.redondea(0.15 * (val3Dm3 + val3DmCo + val3OthMU3),
							2);
					double val1Mu3CJ = limitarS(val1Mu3TxCJ, 660);
					double val2Mu3CJ = limitarS(val2Mu3TxCJ, 660);
					double val3Mu3CJ = limitarS(val3Mu3TxCJ, 660);
					mu3ConDClCoConjunta = val1Mu3CJ + val2Mu3CJ + val3Mu3CJ;
				}
			}
			escribirAutonomica(motor, ca, 13, "MU3", mu3ConDClCoConjunta);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}
		// Leaves the current declaration selected for the caller.
		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 13);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * MU4 is 10% of VAL31MU4 limited against 10000, and the result is limited against 1000. For
	 * example, 0.10 * 8000 = 800.00.
	 */
	public static String murciaMU4(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double mu4 = 0;
		double val31 = obtenerValorPartidaDob("VAL31MU4");
		mu4 = limitarS(CalculosRenta.redondea(0.10 * limitarS(val31, 10000), 2),
				1000);
		escribirAutonomica(motorDec, comCaDec, 13, "MU4", mu4);
		calculosTotalesMurcia();
		calculosTotalesAutonomicas();
		IMotor motor = null;
		double val31Co = 0;
		boolean hayConyuge = false;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		if (hayConyuge) {
			// This value is read only to be added into the joint amount. No individual MU4 is
			// written for the other spouse here.
			val31Co = obtenerValorPartidaDob("VAL31MU4");
		}

		int ca = 0;
		ca = obtenerValorPartidaInt("CAOC");
		double mu4Conjunta = 0;
		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint amount applies the same 10000 and 1000 limits to the sum of both spouses'
			// values.
			mu4Conjunta = limitarS(
					CalculosRenta.redondea(0.10 * limitarS(val31 + val31Co, 10000), 2),
					1000);
			escribirAutonomica(motor, ca, 13, "MU4", mu4Conjunta);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 13);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * MU5 is 20% of VAL31MU5 limited against 300, and the result is limited against 60. For
	 * example, 0.20 * 250 = 50.00.
	 */
	public static String murciaMU5(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double mu5 = 0;
		double val31 = obtenerValorPartidaDob("VAL31MU5");
		mu5 = limitarS(CalculosRenta.redondea(0.20 * limitarS(val31, 300), 2), 60);
		escribirAutonomica(motorDec, comCaDec, 13, "MU5", mu5);
		calculosTotalesMurcia();
		calculosTotalesAutonomicas();

		IMotor motor = null;
		double val31Co = 0;
		boolean hayConyuge = false;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		if (hayConyuge) {
			val31Co = obtenerValorPartidaDob("VAL31MU5");
		}

		int ca = 0;
		ca = obtenerValorPartidaInt("CAOC");
		double mu5Conjunta = 0;
		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			mu5Conjunta = limitarS(
					CalculosRenta.redondea(0.20 * limitarS(val31 + val31Co, 300), 2), 60);
			escribirAutonomica(motor, ca, 13, "MU5", mu5Conjunta);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 13);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * Sums MU1 to MU5 of the current declaration into T717MU. It must run after any of those items
	 * changes.
	 */
	public static String calculosTotalesMurcia() {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarante);
		double calculosTotales = 0;
		calculosTotales += obtenerValorPartidaDob("MU1");
		calculosTotales += obtenerValorPartidaDob("MU2");
		calculosTotales += obtenerValorPartidaDob("MU3");
		calculosTotales += obtenerValorPartidaDob("MU4");
		calculosTotales += obtenerValorPartidaDob("MU5");

		motor.establecerPartida("T717MU", calculosTotales + "");
		return "true";
	}

	/**
	 * LR1 weights the three pairs of values by 150, 180 and 60. The own part is divided by 2 when
	 * CONVLR1 is 1, and half of the shared part is added.
	 */
	public static String laRiojaLR1(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int comCaCon = calculaCCAACon(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double lr1Dec = 0;
		int convenioNacimiento = obtenerValorPartidaInt("CONVLR1");
		int ciclosConvenioG = 1;
		// For example, with VG21LR1 = 2, CONVLR1 = 1 and VG11LR1 = 1, the first term is 150 * (1 +
		// 0.5) = 225.
		if (convenioNacimiento == 1) {
			ciclosConvenioG = 2;
		}
		double vg11 = obtenerValorPartidaDob("VG11LR1");
		double vg12 = obtenerValorPartidaDob("VG12LR1");
		double pmo = obtenerValorPartidaDob("PMOLR1");
		double vgConG = obtenerValorPartidaDob("VG21LR1");
		double vgOthConG = obtenerValorPartidaDob("VG22LR1");
		double pmdConG = obtenerValorPartidaDob("PMDLR1");
		double lr1Td = 0;
		lr1Td = 150 * ((vgConG / ciclosConvenioG) + 0.5 * vg11) + 180 * ((vgOthConG / ciclosConvenioG) + 0.5 * vg12)
				+ 60 * ((pmdConG / ciclosConvenioG) + 0.5 * pmo);
		lr1Td = CalculosRenta.redondea(lr1Td, 2);
		escribirAutonomica(motorDec, comCaDec, 16, "LR1", lr1Td);
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		boolean hayConyuge = false;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}

		double lr1TdCo = 0;
		int ciclosConvenioGCo = 1;

		double vgConGCo = 0;
		double vgOthConGCo = 0;
		double pmdConGCo = 0;
		if (hayConyuge) {

			convenioNacimiento = obtenerValorPartidaInt("CONVLR1");
			if (convenioNacimiento == 1) {
				ciclosConvenioGCo = 2;
			}

			vgConGCo = obtenerValorPartidaDob("VG21LR1");
			vgOthConGCo = obtenerValorPartidaDob("VG22LR1");
			pmdConGCo = obtenerValorPartidaDob("PMDLR1");
			double lr1TdCon = 0;
			// vg11, vg12 and pmo are still the values read from the first declaration.
			lr1TdCon = 150 * ((vgConGCo / ciclosConvenioGCo) + 0.5 * vg11) + 180
					* ((vgOthConGCo / ciclosConvenioGCo) + 0.5 * vg12) + 60 * ((pmdConGCo / ciclosConvenioGCo) + 0.5
					* pmo);
			lr1TdCon = CalculosRenta.redondea(lr1TdCon, 2);

			escribirAutonomica(motorDec, comCaCon, 16, "LR1", lr1TdCon);
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		int ca = 0;
		ca = obtenerValorPartidaInt("CAOC");
		double lr1ATdDecConj = 0;
		if (Irpf2010.isBConjunta()) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint amount adds both spouses' own parts, each with its own divisor, to the
			// full shared values. The spouse parts stay 0 when there is no other spouse.
			lr1Td = 150 * ((vgConG / ciclosConvenioG) + (vgConGCo / ciclosConvenioGCo) + vg11) + 180
					* ((vgOthConG / ciclosConvenioG) + (vgOthConGCo / ciclosConvenioGCo) + vg12) + 60
					* ((pmdConG / ciclosConvenioG) + (pmdConGCo / ciclosConvenioGCo) + pmo);
			lr1ATdDecConj = CalculosRenta.redondea(lr1Td, 2);

			escribirAutonomica(motorDec, ca, 16, "LR1", lr1ATdDecConj);
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}
		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 16);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * LR2 applies only to filers under 36. Its limit is 9015 minus the VHADQ, VHCONS, VHCV and
	 * BASERULR3 amounts of the same declaration.
	 */
	public static String laRiojaLR2(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int edadDc = obtenerValorPartidaInt("EDADD");
		int edadCo = obtenerValorPartidaInt("EDADC");
		int calculaEdadDec = calculaEdadDec(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double lr2Dec = 0;
		double valLr2 = obtenerValorPartidaDob("VAL31LR2");
		double valLr2TdDec = 0;
		double adquisicion = obtenerValorPartidaDob("VHADQ");
		double construccion = obtenerValorPartidaDob("VHCONS");
		double comprar = obtenerValorPartidaDob("VHCV");
		double baseDeduccionLr3Dec = obtenerValorPartidaDob("BASERULR3");
		double brg = obtenerValorPartidaDob("BLGGRAV");
		double baho = obtenerValorPartidaDob("BLAHOJ");
		double borepg = obtenerValorPartidaDob("MBGRAL");
		double borepah = obtenerValorPartidaDob("MBAHO");
		if (calculaEdadDec < 36) {
			valLr2TdDec = 9015 - adquisicion - construccion - comprar - baseDeduccionLr3Dec;
			double valLr2Td = limitarS(valLr2, valLr2TdDec);
			double valTdFLr2 = limitarI(valLr2Td, 0);
			// The rate is 5% when the general base minus MBGRAL is at most 18030 and the savings
			// base minus MBAHO is at most 1800. Otherwise it is 3%. For example, 3000 at 5% gives
			// 150.00.
			if (brg - borepg <= 18030 && baho - borepah <= 1800) {
				valTdFLr2 *= 0.05;
			} else {
				valTdFLr2 *= 0.03;
			}
			lr2Dec = CalculosRenta.redondea(valTdFLr2, 2);

		}
		escribirAutonomica(motorDec, comCaDec, 16, "LR2", lr2Dec);
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		IMotor motorCon = null;
		boolean hayConyuge = false;
		double vgLr2Con = 0;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motorCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motorCon = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		// valLr2 ends up with the Declarante's amount and vgLr2Con with the Conyuge's
		if (hayConyuge) {
			vgLr2Con = obtenerValorPartidaDob("VAL31LR2");
			if (!declarante.equals(Declarantes.Declarante)) {
				double aux = vgLr2Con;
				vgLr2Con = valLr2;
				valLr2 = aux;
			}
		}

		int cacd = obtenerValorPartidaInt("CAC_D");
		int cacc = obtenerValorPartidaInt("CAC_C");
		int ca = 0;
		ca = obtenerValorPartidaInt("CAOC");
		double deduccionLr2ConCon = 0;
		double deduccionLr2ConConT = 0;
		double valDedConjTd = 0;
		if (Irpf2010.isBConjunta()) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Each spouse's amount counts only if that spouse's CAC_* is 16 and their age is under
			// 36.
			if (cacd == 16 && edadDc < 36) {
				deduccionLr2ConCon = valLr2;
			}
			if (cacc == 16 && edadCo < 36) {
				deduccionLr2ConCon += vgLr2Con;
			}
			double adquisicionTdCon = obtenerValorPartidaDob("VHADQ");
			double construccionTdCon = obtenerValorPartidaDob("VHCONS");
			double comprarTdCon = obtenerValorPartidaDob("VHCV");
			double basededucionLr3TdCon = obtenerValorPartidaDob("BASERULR3");
			valDedConjTd = 9015 - adquisicionTdCon - construccionTdCon - comprarTdCon - basededucionLr3TdCon;
			double valLr2TdCon = limitarS(deduccionLr2ConCon, valDedConjTd);
			double valTdRedudLr2ConCon = limitarI(valLr2TdCon, 0);
			double brgCon = obtenerValorPartidaDob("BLGGRAV");
			double bahoCon = obtenerValorPartidaDob("BLAHOJ");
			// The joint return raises the general-base limit to 30050. It subtracts the MBGRAL and
			// MBAHO values read from the first declaration.
			if (brgCon - borepg <= 30050 && bahoCon - borepah <= 1800) {
				deduccionLr2ConConT = valTdRedudLr2ConCon * 0.05;
			} else {
				deduccionLr2ConConT = valTdRedudLr2ConCon * 0.03;
			}
			escribirAutonomica(motorDec, ca, 16, "LR2", CalculosRenta.redondea(deduccionLr2ConConT,
					2));
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}
		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 16);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

}
