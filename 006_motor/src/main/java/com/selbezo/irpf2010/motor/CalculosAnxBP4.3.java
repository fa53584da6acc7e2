package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP4 {

	/*----------------------------------------------------------------------*/
	/*                           LARIOJA: LR3                               */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción LR3 de La Rioja. Para esta deducción
	 * se emplean partidas de los anexos A/B. Se calcula por parejas
	 * (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 *
	 */
	public static String laRiojaLR3(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Calculamos la ccaa
		int codigoCCAA = CalculosAnxBP4.calculaCCAADec(decla);

		double valor, valorC, valorD, baseC, baseD, baseSuma, cuota;
		int nucoC, nucoD, nuco;
		// Leemos los datos

		valorD = obtenerValorPartidaDob("IMPLR3");
		nucoD = obtenerValorPartidaInt("NCONLR3");

		// Aplicamos las reglas generales
		baseD = limitarS((limitarI(limitarS(valorD,
				9015 - obtenerValorPartidaDob("VHADQ")
						- obtenerValorPartidaDob("VHCONS")
						- obtenerValorPartidaDob("VHCV")), 0)), 6439.36);

		// 0.07 × 6439.36 rounds to 450.76, so with a capped base this cap matches the cuota
		// exactly; it only binds if the base rule is changed.
		cuota = limitarS(CalculosRenta.redondea(0.07 * baseD, 2), 450.76);
		nuco = 0;
		if (cuota > 0) {
			nuco = nucoD;
		}

		escribirAutonomicaConNIF(unMotor, codigoCCAA, 16, "LR3", cuota,
				"MUNLR", nuco + "");
		unMotor.establecerPartida("BASERULR3", baseD + "");

		// Totales
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		// Recorremos los distintos anexos
		// Hay que calcular los anexos de suma
		boolean bCalcularSuma = false;

		// The other member's return is loaded only when it exists: from Declarante only if there
		// is a spouse, while from Conyuge the Declarante always exists.
		if ((decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())) {

			// Cargamos los datos del cónyuge y recalculamos los totales
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bCalcularSuma = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bCalcularSuma = true;
		}

		// Regleas para la suma:
		valorC = 0.0;
		baseC = 0;
		nucoC = 0;
		if (bCalcularSuma) {
			valorC = obtenerValorPartidaDob("IMPLR3");

			nucoC = obtenerValorPartidaInt("NCONLR3");

			// Si se partió del cónyuge, el anexo leído es el del declarante
			if (!decla.equals(Declarantes.Declarante)) {
				double valorAux = valorD;
				// Starting from the Conyuge return, the figures read first belong to the spouse,
				// so both amount and NCONLR3 are swapped; afterwards valorD and nucoD always hold
				// the Declarante's data and valorC and nucoC the Conyuge's, whichever return
				// started.
				valorD = valorC;
				valorC = valorAux;
				int nucoAux = nucoD;
				nucoD = nucoC;
				nucoC = nucoAux;
			}
		}

		/** Calculos de la unidad familiar. **/

		// Reglas de la suma
		int cac_d = obtenerValorPartidaInt("CAC_D");
		int cac_c = obtenerValorPartidaInt("CAC_C");
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;
		if (Irpf2010.isBConjunta()) {
			// A member's amount enters the joint base only if that member's CAC is 16.
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Deducción

			baseC = 0;

			// La reducción para cada uno depende de la comunidad autónoma a
			// la que
			// pertenezca cada uno
			baseD = 0;

			if (cac_d == 16) {
				baseD = valorD;
			}

			if (cac_c == 16) {
				baseC = valorC;
			}

			// Same caps as the individual case, applied to the summed bases: for example bases of
			// 5000 and 4000 with no VHADQ, VHCONS or VHCV are capped at 6439.36, giving 0.07 ×
			// 6439.36 = 450.7552, rounded to 450.76, which is exactly the cuota cap.
			baseSuma = limitarS(limitarI(limitarS(baseD + baseC,
					9015 - obtenerValorPartidaDob("VHADQ")
							- obtenerValorPartidaDob("VHCONS")
							- obtenerValorPartidaDob("VHCV")), 0), 6439.36);

			cuota = limitarS(CalculosRenta.redondea(0.07 * baseSuma, 2), 450.76);

			nuco = 0;
			if (cuota > 0) {
				// On a tie between the two bases the spouse's NCONLR3 wins; when cuota is zero
				// nuco stays 0 so MUNLR gets no code.
				if (baseD > baseC) {
					nuco = nucoD;
				} else {
					nuco = nucoC;
				}
			}

			// Solo escribimos los datos en el caso de que sea la declaración
			// conjunta la declaración a la que pertenece el contribuyente.
			if (caoc == 16) {
				unMotor.establecerPartida("LR3", cuota + "");
				unMotor.establecerPartida("MUNLR", nuco + "");
				unMotor.establecerPartida("BASERULR3", baseSuma + "");
			} else {
				unMotor.establecerPartida("LR3", "0");
				unMotor.establecerPartida("MUNLR", "");
				unMotor.establecerPartida("BASERULR3", "0");
			}
			// Cálculo de totales autonómicos
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		// Recuperamos la declaración que se estaba tratando al inicio
		unMotor = FuncionesRenta.irDeclaracion(decla);

		/* Hay que recalcular los valores globales. */

		if (calcular) {
			// LR2 is recalculated without finishing, so terminarCalculos runs only once, after
			// both deductions have been updated.
			laRiojaLR2(false);
			terminarCalculos(decla, caoc, 16);

			// Reloads the starting return, since terminarCalculos may leave another return loaded
			// in the engine.
			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";

	}

	/*----------------------------------------------------------------------*/
	/*                           LARIOJA: LR4                               */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción LR4 de La Rioja. Se calcula por
	 * parejas (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 * 
	 */

	public static String laRiojaLR4(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);
		// Calculamos la ccaa
		int codigoCCAA = CalculosAnxBP4.calculaCCAADec(decla);

		double valor, valorC, valorD; // Valores para los campos

		// Leemos los campos
		valorD = obtenerValorPartidaDob("VAL31LR4");

		// Cuota
		valor = limitarS(valorD, 100);

		escribirAutonomica(unMotor, codigoCCAA, 16, "LR4", valor);

		// Totales
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		// Recorremos los distintos anexos

		// Indica si se ha cargado el anexo del otro miembro
		boolean bTotales = false;

		// Calculará valor del otro anexo
		if (decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bTotales = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bTotales = true;
		}

		// Valor de la partida (0 o valores según sea declarante o cónyuge)
		valorC = 0.0;

		if (bTotales) { // Se cargó otro anexo y hay que calcular (es o
			// declarante o cónyuge)
			valorC = obtenerValorPartidaDob("VAL31LR4");

			// Si se partió del cónyuge, el anexo leído es el del declarante
			if (!decla.equals(Declarantes.Declarante)) {
				// Swapped so that valorD always holds the Declarante's VAL31LR4, as in laRiojaLR3.
				double valorAux = valorD;
				valorD = valorC;
				valorC = valorAux;
			}
		}

		// En este momento estamos con la declaración conjunta

		// Cargamos los valores de la declaración conjunta
		int cac_d = obtenerValorPartidaInt("CAC_D");
		int cac_c = obtenerValorPartidaInt("CAC_C");
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;
		if (Irpf2010.isBConjunta()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			valor = 0;
			if (cac_d == 16) {
				valor = valorD;
			}
			if (cac_c == 16) {
				valor += valorC;
			}

			// The joint amount is capped at 100 after adding both members, so two amounts of 80
			// give 100, not 160.
			escribirAutonomica(unMotor, caoc, 16, "LR4", limitarS(valor, 100));

			// Cálculo de totales autonómicos
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		// Recuperamos la declaración que se estaba tratando al inicio
		unMotor = FuncionesRenta.irDeclaracion(decla);

		/* Recalculamos las comprobaciones */
		if (calcular) {
			terminarCalculos(decla, caoc, 16);

			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";
	}

	/*----------------------------------------------------------------------*/
	/*                           LARIOJA: LR5                               */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción LR5 de La Rioja. El porcentaje depende
	 * de la edad (menores de 36 años) y de las bases liquidables. Se calcula
	 * por parejas (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 * 
	 */
	public static String laRiojaLR5(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Edades del declarante y del cónyuge
		int edadD = obtenerValorPartidaInt("EDADD");
		int edadC = obtenerValorPartidaInt("EDADC");

		int edadDec = calculaEdadDec(decla);

		// Calculamos la ccaa
		int codigoCCAA = CalculosAnxBP4.calculaCCAADec(decla);

		double valor, valorC, valorD, baseC, baseD, blGgrav, blAhoj,
				mbGral, mbAho;

		// Leemos los datos
		valorD = obtenerValorPartidaDob("VAL31LR5");

		blGgrav = obtenerValorPartidaDob("BLGGRAV");
		blAhoj = obtenerValorPartidaDob("BLAHOJ");
		mbGral = obtenerValorPartidaDob("MBGRAL");
		mbAho = obtenerValorPartidaDob("MBAHO");

		// Aplicamos las reglas generales
		baseD = limitarS(valorD, 45075 / 5);

		// Cuota
		if (edadDec < 36) {
			if (blGgrav - mbGral <= 18030.0
					&& blAhoj - mbAho <= 1800.0) {
				valor = CalculosRenta.redondea(0.07 * baseD, 2);
			} else {
				valor = CalculosRenta.redondea(0.05 * baseD, 2);
			}
		} else {
			valor = CalculosRenta.redondea(0.02 * baseD, 2);
		}

		escribirAutonomica(unMotor, codigoCCAA, 16, "LR5", valor);

		// Totales
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		// Recorremos los distintos anexos

		// Indica si se ha cargado el anexo del otro miembro
		boolean bTotales = false;

		// Calculará valor del otro anexo
		if (decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bTotales = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bTotales = true;
		}

		// Regleas para la suma:
		valorC = 0.0;
		baseC = 0;

		if (bTotales) {
			valorC = obtenerValorPartidaDob("VAL31LR5");

			// Si se partió del cónyuge, el anexo leído es el del declarante
			if (!decla.equals(Declarantes.Declarante)) {
				double valorAux = valorD;
				valorD = valorC;
				valorC = valorAux;
			}
		}

		/** Calculos de la unidad familiar. **/

		// Reglas de la suma
		int cac_d = obtenerValorPartidaInt("CAC_D");
		int cac_c = obtenerValorPartidaInt("CAC_C");
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;
		if (Irpf2010.isBConjunta()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// The joint case reads the bases again from the family unit return; the same 1800
			// savings limit applies, but the general limit is 30050 here instead of 18030.
			blGgrav = obtenerValorPartidaDob("BLGGRAV");
			blAhoj = obtenerValorPartidaDob("BLAHOJ");
			mbGral = obtenerValorPartidaDob("MBGRAL");
			mbAho = obtenerValorPartidaDob("MBAHO");

			// Deducción

			// Base de los menores de 36 años (baseD) y del resto (baseC)
			baseD = 0;
			baseC = 0;

			// La reducción para cada uno depende del límite de los 36 años
			if (cac_d == 16) {
				if (edadD < 36) {
					baseD = valorD;
				} else {
					baseC = valorD;
				}
			}

			if (cac_c == 16) {
				if (edadC < 36) {
					baseD += valorC;
				} else {
					baseC += valorC;
				}
			}

			// El límite de 9015 se aplica primero a la base de los menores
			// de 36 años y el resto a la de los demás
			baseD = limitarS(baseD, 9015.0);
			// The under-36 base takes the 9015 limit first and the rest gets only what is left;
			// for example baseD 7000 and baseC 5000 give baseC = 2015, so the cuota is 0.07 × 7000
			// + 0.02 × 2015 = 530.30 at the higher rate.
			baseC = limitarI(limitarS(baseC, 9015 - baseD), 0);

			// Cuota
			valor = 0;

			if (blGgrav - mbGral <= 30050.0
					&& blAhoj - mbAho <= 1800.0) {
				valor = CalculosRenta.redondea(0.07 * baseD, 2);
			} else {
				valor = CalculosRenta.redondea(0.05 * baseD, 2);
			}

			valor += CalculosRenta.redondea(0.02 * baseC, 2);

			// Escribir cuota
			// Solo escribimos los datos en el caso de que sea la
			// declaración conjunta la declaración a la que pertenece el
			// contribuyente.

			escribirAutonomica(unMotor, caoc, 16, "LR5", valor);

			// Cálculo de totales autonómicos
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		// Recuperamos la declaración que se estaba tratando al inicio
		unMotor = FuncionesRenta.irDeclaracion(decla);

		// Hay que recalcular los valores globales.

		if (calcular) {
			terminarCalculos(decla, caoc, 16);

			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";

	}// FIN laRiojaLR5
	
	/*----------------------------------------------------------------------*/
	/*                         LARIOJA: Totales                             */
	/*----------------------------------------------------------------------*/

	/**
	 * calculosTotalesLaRioja Totales de la Rioja.
	 * 
	 * Suma las partidas LR1 a LR5 en T717LR para la declaración que está
	 * cargada en el motor.
	 */

	public static String calculosTotalesLaRioja() {
		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Acumulamos las distintas partidas

		double valor = 0;
		// Reads the five items from whichever return is loaded, so every deduction method calls
		// this after writing its own item and before switching return.
		valor = valor + obtenerValorPartidaDob("LR1");
		valor = valor + obtenerValorPartidaDob("LR2");
		valor = valor + obtenerValorPartidaDob("LR3");
		valor = valor + obtenerValorPartidaDob("LR4");
		valor = valor + obtenerValorPartidaDob("LR5");

		unMotor.establecerPartida("T717LR", valor + "");
		return "true";
	}// FIN calculosTotalesLaRioja()

	/*----------------------------------------------------------------------*/
	/*                           VALENCIA: VA1                              */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción VA1 de Valencia. Se calcula por
	 * parejas (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 * 
	 */
	public static String valenciaVA1(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Comunidad autónoma del otro miembro
		int codigoCCAACon = calculaCCAACon(decla);

		// Comunidad autónoma de la declaración en curso
		int codigoCCAADec = calculaCCAADec(decla);

		String stValor;
		double valor, valorD, valorCdescendientes, valorCminusvalias, valorDdescendientes, valorDminusvalias;
		double valorOtroDescendientes, valorOtroMinusvalias;
		double baseGralC, baseAhoC, baseGralD, baseAhoD;
		double diasAplicables;
		int numeroDeDeclarantesC, numeroDeDeclarantesD;

		valor = 0;

		// Calculamos los días aplicables
		stValor = unMotor.obtenerPartidaString("DECFAL");

		// Without a DECFAL date the limit covers the whole year; "0.0" counts as no date.
		diasAplicables = 365; // Por defecto 365, es decir, todo el año.

		if ((stValor != null) && (!stValor.equalsIgnoreCase(""))
				&& (!stValor.equalsIgnoreCase("0.0"))) {
			// The day count runs from the DECFAL date against 31122009, and only the Declarante's
			// income limit is prorated by it.
			diasAplicables = FuncionesRenta
					.totalDias("31122009", stValor);
		}

		valorCminusvalias = obtenerValorPartidaDob("MENORCJVA1");
		valorCdescendientes = obtenerValorPartidaDob("HIJOSCJVA1");

		valorDminusvalias = obtenerValorPartidaDob("MENORDVA1");
		valorDdescendientes = obtenerValorPartidaDob("HIJOSDVA1");

		numeroDeDeclarantesD = 1;
		// NUM1VA1 is read only when there are descendants or disabled minors; porDefectoUnoInt
		// keeps the divisor at 1 when it is not filled in.
		if (valorDminusvalias + valorDdescendientes != 0) {
			numeroDeDeclarantesD = porDefectoUnoInt("NUM1VA1");

		}

		baseGralD = obtenerValorPartidaDob("BLGRAL");
		baseAhoD = obtenerValorPartidaDob("BLAHOJ");

		// Leemos los datos del otro miembro

		// Indica si se ha cargado el anexo del otro miembro
		boolean bTotales = false;

		// Calculará valor del otro anexo
		if (decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bTotales = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bTotales = true;
		}

		// Regleas para la suma:
		valorOtroMinusvalias = 0;
		valorOtroDescendientes = 0;
		numeroDeDeclarantesC = 1;
		baseGralC = 0;
		baseAhoC = 0;

		if (bTotales) {
			// The other member's figures are read from the same item names; when they come from
			// the Declarante's return this gives the Declarante's data with the "Otro" names.
			valorOtroMinusvalias = obtenerValorPartidaDob("MENORDVA1");
			valorOtroDescendientes = obtenerValorPartidaDob("HIJOSDVA1");

			if (valorOtroMinusvalias + valorOtroDescendientes != 0) {

				numeroDeDeclarantesC = porDefectoUnoInt("NUM1VA1");
			}

			baseGralC = obtenerValorPartidaDob("BLGRAL");
			baseAhoC = obtenerValorPartidaDob("BLAHOJ");
		}

		// Leemos los datos de la declaración
		valor = 0;

		if (decla.equals(Declarantes.Declarante)) {

			valor = 0.0;

			// Calculamos por separado con la ccaa de la persona.
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			valorD = 0.0;
			// Ajustada a días aplicables
			if (baseGralD + baseAhoD <= CalculosRenta.redondea((27790.0 * diasAplicables / 365.0),2)) {
				// The descendant share in the spouse annex is halved when the other member is also
				// under 27790 and resides in CCAA 17; otherwise it all goes to this member.
				if (baseGralC + baseAhoC <= 27790.0 && codigoCCAACon == 17) {
					valorD = CalculosRenta.redondea(
							((valorDdescendientes / numeroDeDeclarantesD + 0.5 * valorCdescendientes)), 2);
				} else {
					valorD = CalculosRenta.redondea(
							(valorDdescendientes / numeroDeDeclarantesD + valorCdescendientes), 2);
				}
			}

			// The item is 270 per qualifying unit; the spouse's disabled minors are always shared
			// half and half, whatever the income.
			valor = CalculosRenta.redondea(
					270 * (valorD + valorDminusvalias / numeroDeDeclarantesD + 0.5 * valorCminusvalias), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, codigoCCAADec, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

			if (Irpf2010.isBConyuge()) {
				// Resultados del cónyuge
				unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				valorD = 0.0;

				if (baseGralC + baseAhoC <= 27790.0) {
					if (baseGralD + baseAhoD <= 27790.0 && codigoCCAADec == 17) {
						valorD = CalculosRenta.redondea(((valorOtroDescendientes
								/ numeroDeDeclarantesC + 0.5 * valorCdescendientes)), 2);
					} else {
						valorD = CalculosRenta.redondea((valorOtroDescendientes
								/ numeroDeDeclarantesC + valorCdescendientes), 2);
					}
				}

				valor = CalculosRenta.redondea(270 * (valorD + valorOtroMinusvalias
						/ numeroDeDeclarantesC + 0.5 * valorCminusvalias), 2);

				// Cálculo de totales autonómicos
				escribirAutonomica(unMotor, codigoCCAACon, 17, "VA1", valor);
				calculosTotalesValencia();
				calculosTotalesAutonomicas();
			}

		} else {

			// Actualizamos los datos del cónyuge
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			valorD = 0.0;
			// Starting from the Conyuge, the D figures are the spouse's own, and the spouse's
			// limit is not prorated by days.
			if (baseGralD + baseAhoD <= 27790.0) {
				if (baseGralC + baseAhoC <= 27790.0 && codigoCCAACon == 17) {
					valorD = CalculosRenta.redondea(((valorDdescendientes / numeroDeDeclarantesD + 0.5
							* valorCdescendientes)), 2);
				} else {
					valorD = CalculosRenta.redondea((valorDdescendientes / numeroDeDeclarantesD + valorCdescendientes), 2);
				}
			}

			valor = CalculosRenta.redondea(270 * (valorD + valorDminusvalias / numeroDeDeclarantesD
					+ 0.5 * valorCminusvalias), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, codigoCCAADec, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

			// Actualizamos los datos del declarante
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			valorD = 0.0;
			// Ajustada a días aplicables
			if (baseGralC + baseAhoC <= CalculosRenta.redondea((27790.0 * diasAplicables / 365.0), 2)) {
				if (baseGralD + baseAhoD <= 27790.0 && codigoCCAADec == 17) {
					valorD =CalculosRenta.redondea((valorOtroDescendientes / numeroDeDeclarantesC + 0.5 * valorCdescendientes),2);
				} else {
					valorD = CalculosRenta.redondea(valorOtroDescendientes / numeroDeDeclarantesC + valorCdescendientes, 2);
				}
			}

			valor = CalculosRenta.redondea(270 * (valorD + valorOtroMinusvalias / numeroDeDeclarantesC
					+ 0.5 * valorCminusvalias), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, codigoCCAACon, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

		}

		// Calculamos, el de la declaración conjunta
		// Cargamos los valores de la declaración conjunta
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;

		if (Irpf2010.isBConjunta()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			baseGralC = obtenerValorPartidaDob("BLGRAL");
			baseAhoC = obtenerValorPartidaDob("BLAHOJ");

			valorD = 0;
			// Límite de la unidad familiar, sin ajustar a días aplicables
			if (baseGralC + baseAhoC <= 44955) {
				valorD = CalculosRenta.redondea(
						valorDdescendientes / numeroDeDeclarantesD + valorOtroDescendientes / numeroDeDeclarantesC
								+ valorCdescendientes,2);
			}

			valor = CalculosRenta.redondea(270 * (valorD +  valorCminusvalias + valorDminusvalias
					/ numeroDeDeclarantesD + valorOtroMinusvalias / numeroDeDeclarantesC), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, caoc, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		// Regresamos a la declaración inicial.
		unMotor = FuncionesRenta.irDeclaracion(decla);

		// Hay que recalcular los valores globales.

		if (calcular) {
			// VA23 is recalculated without finishing so that terminarCalculos runs only once for
			// both.
			valenciaVA23(false);

			terminarCalculos(decla, caoc, 17);

			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";

	}// FIN VA1

}
