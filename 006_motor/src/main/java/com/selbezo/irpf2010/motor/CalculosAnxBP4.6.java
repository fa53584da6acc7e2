package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP4 {
	private static int ind = 0;
	private static String[] sVincu = new String[12];
	private static String[] sRSUP = new String[12];
	private static String[] sDECOM = new String[12];

	public static String valenciaVA7(boolean limpiar) {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor = FuncionesRenta.irDeclaracion(onDecla);

		double dos = 0.0;
		String tipo, uno = "";
		int dpgD = obtenerValorPartidaInt("DPGMIN_D"), dpgC = obtenerValorPartidaInt("DPGMIN_C");
		int edadD = obtenerValorPartidaInt("EDADD"), edadC = obtenerValorPartidaInt("EDADC");
		int edaddec = calculaEdadDec(onDecla), dpgdec = calculaMinDec(onDecla);
		int ccaa = calculaCCAADec(onDecla);

		tipo = imotor.obtenerPartidaString("DECVA7");
		// The individual amount is 179 only when DECVA7 is "true", calculaMinDec is positive and
		// calculaEdadDec is over 64. Otherwise 0 is written.
		if (tipo.equalsIgnoreCase("true") && dpgdec > 0 && edaddec > 64) {
			dos = 179.0;
		}
		escribirAutonomica(imotor, ccaa, 17, "VA7", dos);
		calculosTotalesValencia();
		calculosTotalesAutonomicas();
		boolean soloSeleccionado = true;
		if (onDecla.equals(Declarantes.Declarante) && (Irpf2010.isBConyuge()))
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		else if (onDecla.equals(Declarantes.Conyuge))
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		else
			soloSeleccionado = false;

		if (soloSeleccionado) {
			uno = imotor.obtenerPartidaString("DECVA7");
			/* tipo queda con el valor del declarante y uno con el del conyuge */
			if (!onDecla.equals(Declarantes.Declarante)) {
				String aux = tipo;
				tipo = uno;
				uno = aux;
			}
		}

		int ccaa1 = obtenerValorPartidaInt("CAOC");
		dos = 0.0;
		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Each spouse who meets the conditions adds 179, so the joint amount is 0, 179 or 358.
			if (dpgD > 0 && edadD > 64 && tipo.equalsIgnoreCase("true"))
				dos = 179.0;
			if (dpgC > 0 && edadC > 64 && uno.equalsIgnoreCase("true"))
				dos += 179.0;
			escribirAutonomica(imotor, ccaa1, 17, "VA7", dos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);
		// When limpiar is true, VA23 is recalculated without its own cleanup, then the run is
		// finished for the selected declaration. The engine is moved back to that declaration
		// afterwards.
		if (limpiar) {
			valenciaVA23(false);
			terminarCalculos(onDecla, ccaa1, 17);
			imotor = FuncionesRenta.irDeclaracion(onDecla);
		}

		return "true";
	}

	public static String valenciaVA8(boolean limpiar) {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor = FuncionesRenta.irDeclaracion(onDecla);
		double dos, tres, cuatro, cinco, seis, pos, pconyos, hij1, hij2, blahojCon;
		String tipo;
		int ccaadec = calculaCCAACon(onDecla), ccaa = calculaCCAADec(onDecla);
		pos = 0.0;
		tipo = imotor.obtenerPartidaString("DECFAL");
		double dias = 365;
		if (tipo != null && !tipo.equalsIgnoreCase("") && !tipo.equalsIgnoreCase("0.0"))
			dias = FuncionesRenta.totalDias("31122009", tipo);
		/* Datos Declarante */
		dos = obtenerValorPartidaDob("C01VA8");
		tres = obtenerValorPartidaDob("C02VA8");
		cuatro = 1;
		// NUM1VA8 is only read when C02VA8 is nonzero. Otherwise the divisor stays 1, so tres /
		// cuatro is 0 rather than 0 / 0.
		if (tres != 0.0)
			cuatro = porDefectoUnoInt("NUM1VA8");
		cinco = obtenerValorPartidaDob("BLGRAL");
		seis = obtenerValorPartidaDob("BLAHOJ");
		/* Datos conyuge */
		pconyos = 0.0;
		hij1 = 1;
		hij2 = 0.0;
		blahojCon = 0.0;
		boolean btributoconj = false;
		// Reads the other spouse's data by switching the engine to their declaration. A lone
		// declarant keeps the zero defaults, so their share adds nothing.
		if (onDecla.equals(Declarantes.Declarante) && (Irpf2010.isBConyuge())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			btributoconj = true;
		} else if (onDecla.equals(Declarantes.Conyuge)) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			btributoconj = true;
		}

		if (btributoconj) {
			pconyos = obtenerValorPartidaDob("C02VA8");
			// This is the same guard for the other spouse, so pconyos / hij1 is 0 when C02VA8 is
			// zero.
			if (pconyos != 0.0)
				hij1 = porDefectoUnoInt("NUM1VA8");
			hij2 = obtenerValorPartidaDob("BLGRAL");
			blahojCon = obtenerValorPartidaDob("BLAHOJ");
		}
		/* Calculo resultado Declarante */
		if (onDecla.equals(Declarantes.Declarante)) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			pos = 0.0;
			// Only the declarant's own limit is prorated by the days from DECFAL to 31122009. For
			// example, 182 days gives 27790 * 182 / 365 = 13856.8. The other limits in this method
			// use the full 27790.
			if (!((cinco + seis) <= CalculosRenta.redondea(27790 * dias / 365, 2))) {
				pos = 0;
			}

			else if (!((hij2 + blahojCon) <= 27790) || ccaadec != 17) {
				// Example: C02VA8 = 2, NUM1VA8 = 2 and C01VA8 = 1 give 179 * (2 / 2 + 1) = 358.
				pos = CalculosRenta.redondea(179 * (tres / cuatro + dos), 2);
			}

			else {
				pos = CalculosRenta.redondea(179 * (tres / cuatro + .5 * dos), 2);
			}
			escribirAutonomica(imotor, ccaa, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
			if ((Irpf2010.isBConyuge())) {
				imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				pos = 0;
				if (!((hij2 + blahojCon) <= 27790)) {
					pos = 0;
				}

				else if (!((cinco + seis) <= 27790) || ccaa != 17) {
					pos = CalculosRenta.redondea((179) * (pconyos / hij1 + dos), 2);
				}

				else {
					pos = CalculosRenta.redondea((179) * (pconyos / hij1 + .5 * dos), 2);
				}
				escribirAutonomica(imotor, ccaadec, 17, "VA8", pos);
				calculosTotalesValencia();
				calculosTotalesAutonomicas();
			}
		}
		/* Calculo resultado Conyuge */
		else {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			pos = 0.0;
			if (!((cinco + seis) <= 27790)) {
				pos = 0;
			}

			else if (!((hij2 + blahojCon) <= 27790) || ccaadec != 17) {
				pos = CalculosRenta.redondea(179 * (tres / cuatro + dos), 2);
			}

			else {
				pos = CalculosRenta.redondea(179 * (tres / cuatro + .5 * dos), 2);
			}
			escribirAutonomica(imotor, ccaa, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			pos = 0.0;
			if (!((hij2 + blahojCon) <= CalculosRenta.redondea(27790 * dias / 365, 2))) {
				pos = 0;
			}

			else if (!((cinco + seis) <= 27790) || ccaa != 17) {
				pos = CalculosRenta.redondea(179 * (pconyos / hij1 + dos), 2);
			}

			else {
				pos = CalculosRenta.redondea(179 * (pconyos / hij1 + .5 * dos), 2);
			}
			escribirAutonomica(imotor, ccaadec, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		int ccaa1 = obtenerValorPartidaInt("CAOC");
		pos = 0.0;

		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			pos = 0.0;
			// In a joint return the limit is 44955 on the family unit's own BLGRAL + BLAHOJ, and
			// both spouses count C01VA8 in full.
			if (!((obtenerValorPartidaDob("BLGRAL") + obtenerValorPartidaDob("BLAHOJ")) <= 44955)) {
				pos = 0;
			} else
				pos = CalculosRenta.redondea((179)
						* (dos + tres / cuatro + pconyos / hij1), 2);
			escribirAutonomica(imotor, ccaa1, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);
		if (limpiar) {
			valenciaVA23(false);
			terminarCalculos(onDecla, ccaa1, 17);
			imotor = FuncionesRenta.irDeclaracion(onDecla);
		}

		return "true";
	}

	public static double calculosVA9() {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor = FuncionesRenta.irDeclaracion(onDecla);

		double res = 0.0, u1extra = 0.0;

		double b11 = obtenerValorPartidaDob("B11");
		double b12 = obtenerValorPartidaDob("B12");
		double b13 = obtenerValorPartidaDob("B13");
		double b14 = obtenerValorPartidaDob("B14");
		double b15 = obtenerValorPartidaDob("B15");
		double b16 = obtenerValorPartidaDob("B16");
		double b17 = obtenerValorPartidaDob("B17");
		double b21 = obtenerValorPartidaDob("B21");
		double b22 = obtenerValorPartidaDob("B22");
		double b23 = obtenerValorPartidaDob("B23");
		double b24 = obtenerValorPartidaDob("B24");
		double b25 = obtenerValorPartidaDob("B25");
		double b1red = obtenerValorPartidaDob("B1RED");
		/* Se coge posicion inicial */
		long posInmuebles = imotor.getPosicion("INMUEBLES/DATO");
		long ultimoRegistro = imotor.moveFirst("INMUEBLES/DATO");
		double f1ea = 0.0;
		double f1ed = 0.0;
		double f1ee = 0.0;
		long numRegistros = imotor.recordCount("INMUEBLES/DATO");

		long regAnterior = 0;
		// Walks every INMUEBLES/DATO record from the first. The loop stops when siguienteRegistro
		// returns the same position it was given, so an empty or one-record table runs the body
		// once, on the first position.
		while (regAnterior != ultimoRegistro) {
			regAnterior = ultimoRegistro;
			double rmc = obtenerValorPartidaDob("C_RMC");
			double iic = obtenerValorPartidaDob("C_IIC");
			if (rmc > iic) {
				// Each property adds the larger of C_RMC and C_IIC, never both. With 500 and 300
				// it adds 500.
				u1extra += rmc;
			} else {
				u1extra += iic;
			}
			ultimoRegistro = siguienteRegistro(ultimoRegistro, numRegistros,
					imotor, "INMUEBLES/DATO");
		}
		// Puts the INMUEBLES/DATO cursor back where it was, so code run after this sees the same
		// current record.
		imotor.move("INMUEBLES/DATO", posInmuebles);
		/* Se coge posicion inicial */
		long posFreain = imotor.getPosicion("FREATRENTAS/DATO");
		long ultimoRegistroFrea = imotor.moveFirst("FREATRENTAS/DATO");
		double sumaDatos = 0.0;

		long numRegistrosFrea = imotor.recordCount("FREATRENTAS/DATO");
		long regAnteriorFrea = 0;

		// Only the last FREATRENTAS/DATO record's F1EA, F1ED and F1EE reach the sum, because each
		// pass overwrites the three values instead of adding them.
		while (regAnteriorFrea != ultimoRegistroFrea) {
			regAnteriorFrea = ultimoRegistroFrea;
			f1ea = obtenerValorPartidaDob("F1EA");
			f1ed = obtenerValorPartidaDob("F1ED");
			f1ee = obtenerValorPartidaDob("F1EE");
			ultimoRegistroFrea = siguienteRegistro(ultimoRegistroFrea,
					numRegistrosFrea, imotor, "FREATRENTAS/DATO");
		}
		imotor.move("FREATRENTAS/DATO", posFreain);
		// B1RED is the only term that is subtracted. Everything else read here is added.
		sumaDatos = b11 + b12 + b13 + b14 + b15 + b16 + b17 + b21 + b22 + b23
				+ b24 + b25 + f1ea + f1ed + f1ee + u1extra
				+ obtenerValorPartidaDob("SUMAGG")
				+ obtenerValorPartidaDob("SUMAGA") - b1red;

		res = CalculosRenta.redondea(sumaDatos, 2);
		return res;
	}

	public static String valenciaVA9(boolean limpiar) {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor;
		double pos = 0.0;
		double muCon = 0.0, muHijo1 = 0.0, muHijo2 = 0.0;
		double va9Con = 0.0, va9Hijo1 = 0.0, va9Hijo2 = 0.0;

		imotor = FuncionesRenta.irDeclaracion(onDecla);

		imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		// Each member's MU3 result is reduced to a flag, 0 or 1, so the checks below count how
		// many members have one.
		double muDec = calculosMU3VA5Y9();
		if (!(muDec == 0))
			muDec = 1;
		double va9Dec;
		// A member whose calculosVA9 total is over 357 sets va9 to 1. Any single such member rules
		// out VA9 for everyone below.
		if (calculosVA9() > 357)
			va9Dec = 1;
		else
			va9Dec = 0;
		double blgralDec = obtenerValorPartidaDob("BLGRAL");
		double blahojDec = obtenerValorPartidaDob("BLAHOJ");
		double blgralCon = 0.0;
		double blahojCon = 0.0;
		if ((Irpf2010.isBConyuge())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			muCon = calculosMU3VA5Y9();
			if (!(muCon == 0))
				muCon = 1;
			if (calculosVA9() > 357)
				va9Con = 1;
			else
				va9Con = 0;
			blgralCon = obtenerValorPartidaDob("BLGRAL");
			blahojCon = obtenerValorPartidaDob("BLAHOJ");
		}
		double blgralHijo1 = 0.0;
		double blahojHijo1 = 0.0;
		if ((Irpf2010.isBHijo1())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			muHijo1 = calculosMU3VA5Y9();
			if (!(muHijo1 == 0))
				muHijo1 = 1;
			if (calculosVA9() > 357)
				va9Hijo1 = 1;
			else
				va9Hijo1 = 0;
			blgralHijo1 = obtenerValorPartidaDob("BLGRAL");
			blahojHijo1 = obtenerValorPartidaDob("BLAHOJ");
		}
		double blgralHijo2 = 0.0;
		double blahojHijo2 = 0.0;
		if ((Irpf2010.isBHijo2())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			muHijo2 = calculosMU3VA5Y9();
			if (!(muHijo2 == 0))
				muHijo2 = 1;
			if (calculosVA9() > 357)
				va9Hijo2 = 1;
			else
				va9Hijo2 = 0;
			blgralHijo2 = obtenerValorPartidaDob("BLGRAL");
			blahojHijo2 = obtenerValorPartidaDob("BLAHOJ");
		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);

		// Calculo de apartados por separado
		calculosPreviosValencia();
		double AD = 0;
		double AE = 0;
		double cMU11 = 0;
		double cMU12 = 0;
		// AD and AE count only entries with RSUP "false" and DECOM "false". cMU11 and cMU12 drop
		// the DECOM condition, and only the family-unit check uses them.
		for (int i = 0; i <= ind - 1; i++) {
			// Link "A" counts toward both groups. Links "B" and "D" count only toward the first
			// group, and "C" and "E" only toward the second.
			if ((sVincu[i].equalsIgnoreCase("A")
					|| sVincu[i].equalsIgnoreCase("B") || sVincu[i]
						.equalsIgnoreCase("D"))
					&& sRSUP[i].equalsIgnoreCase("false")) {
				cMU11 = cMU11 + 1;
				if (sDECOM[i].equalsIgnoreCase("false")) {
					AD = AD + 1;
				}
			}
			if ((sVincu[i].equalsIgnoreCase("A")
					|| sVincu[i].equalsIgnoreCase("C") || sVincu[i]
						.equalsIgnoreCase("E"))
					&& sRSUP[i].equalsIgnoreCase("false")) {
				cMU12 = cMU12 + 1;
				if (sDECOM[i].equalsIgnoreCase("false")) {
					AE = AE + 1;
				}
			}
		}

		/* Fin calculo apartados por separado */
		/* Condiciones para declarante */
		String cami = imotor.obtenerPartidaString("CASADO");
		String tipo = imotor.obtenerPartidaString("DECFAL");
		boolean esCasado = false;
		if (cami.equalsIgnoreCase("true")) {
			// Only the declarant's check needs an empty DECFAL. The spouse and family-unit checks
			// test CASADO alone.
			if (tipo == null || tipo.equals("")) {
				esCasado = true;
			}
		}
		double irim = 0.0;
		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// IRIM is only read from the family unit in a joint return. Otherwise irim stays 0.
			irim = obtenerValorPartidaDob("IRIM");
		}
		imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		// At most one member may have the MU3 flag, and it must not be this declarant. At least
		// two qualifying entries must exist in one of the groups.
		boolean cumpleDec = (muDec + muCon + muHijo1 + muHijo2) < 2 && muDec == 0 && irim == 0
				&& (va9Dec + va9Con + va9Hijo1 + va9Hijo2) == 0 && (AD > 1 || AE > 1);
		// The base adds BLGRAL + BLAHOJ of every member present. Members not present add 0.
		double baseDec = CalculosRenta.redondea(blgralDec + blahojDec + blgralCon + blahojCon
				+ blgralHijo1 + blahojHijo1 + blgralHijo2 + blahojHijo2, 2);
		// The amount is fixed at 153 when the conditions hold, and 0 otherwise.
		if (esCasado && baseDec <= 27790 && cumpleDec) {
			pos = 153;
		}
		escribirAutonomica(imotor, calculaCCAADec(Declarantes.Declarante), 17, "VA9", pos);
		calculosTotalesValencia();
		calculosTotalesAutonomicas();
		/* Condiciones para Conyuge */
		pos = 0;
		if ((Irpf2010.isBConyuge())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			boolean cumpleCon = (muDec + muCon + muHijo1 + muHijo2) < 2 && muCon == 0 && irim == 0
					&& (va9Dec + va9Con + va9Hijo1 + va9Hijo2) == 0 && (AD > 1 || AE > 1);
			double baseCon = CalculosRenta.redondea(blgralDec + blahojDec + blgralCon + blahojCon
					+ blgralHijo1 + blahojHijo1 + blgralHijo2 + blahojHijo2, 2);
			if (cami.equalsIgnoreCase("true") && baseCon <= 27790 && cumpleCon) {
				pos = 153;
			}
			escribirAutonomica(imotor, calculaCCAADec(Declarantes.Conyuge), 17, "VA9", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		// CAOC is read from whichever declaration is current at this point: the spouse's if
		// present, otherwise the declarant's.
		int ccaa2 = obtenerValorPartidaInt("CAOC");
		/* Condiciones para unidad familiar */
		pos = 0.0;
		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			double blgralUF = obtenerValorPartidaDob("BLGRAL");
			double blahojUF = obtenerValorPartidaDob("BLAHOJ");
			boolean cumpleUF = (muDec + muCon + muHijo1 + muHijo2) < 2 && irim == 0
					&& (va9Dec + va9Con + va9Hijo1 + va9Hijo2) == 0 && (cMU11 > 1 || cMU12 > 1);
			double baseUF = CalculosRenta.redondea(blgralUF + blahojUF, 2);
			if (cami.equalsIgnoreCase("true") && baseUF <= 27790 && cumpleUF) {
				pos = 153;
			}
			escribirAutonomica(imotor, ccaa2, 17, "VA9", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);

		if (limpiar) {
			valenciaVA23(false);
			terminarCalculos(onDecla, ccaa2, 17);
			imotor = FuncionesRenta.irDeclaracion(onDecla);
		}
		return "true";
	}

}
