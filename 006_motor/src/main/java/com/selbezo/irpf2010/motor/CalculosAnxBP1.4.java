package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Aragon annex calculations AR1 to AR3. Each method switches the active return with irDeclaracion,
 * and the unqualified obtenerValorPartida* calls read from whichever return is active, so the
 * order of switches and reads sets where every value comes from.
 */
public final class CalculosAnxBP1 {

	// Aragon annex AR1: computes the amount for the declarant, the spouse and the joint return
	public static String aragonAR1(final boolean porDiferencia) {
		double cont;
		double auxPartDob;
		// If cualDeclaracion throws, the error is only logged and Qdeclarante stays null while the
		// method carries on.
		Declarantes Qdeclarante = null;
		try {
			Qdeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		FuncionesRenta.irDeclaracion(Qdeclarante);

		// cargamos las CCAA en las que tenemos que escribir
		final int CCAACon = calculaCCAACon(Qdeclarante);
		final int CCAADec = calculaCCAADec(Qdeclarante);

		cont = 0;
		auxPartDob = 0;
		

		// pasamos a declarante
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		double VBir_cony = 0;
		double VBir_Hij1 = 0;
		double VBir_Hij2 = 0;
		double MPER = obtenerValorPartidaDob("MPER");
		double MDES = obtenerValorPartidaDob("MDES");
		double BlT = obtenerValorPartidaDob("BIGRALH");
		double BAhT = obtenerValorPartidaDob("BIAHOH");
		// A member's base keeps a negative BIGRALH+BIAHOH sum as it is, so it lowers the family
		// total; otherwise MPER and MDES are subtracted with limitarI against 0. Example:
		// 20000+1000-5000-500 = 15500, while -3000+500 stays -2500.
		double VBir_Decl = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

		
		
		// Si existe
		if (Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_cony = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));			
		}

		if (Irpf2010.isBHijo1()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			obtenerValorPartidaDob("MPER");
			obtenerValorPartidaDob("MDES");
			VBir_Hij1 =(((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES"), 0));
			
		}
		if (Irpf2010.isBHijo2()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			obtenerValorPartidaDob("MPER");
			obtenerValorPartidaDob("MDES");
			VBir_Hij2 = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES"), 0));
			
		}

		// contexto del declarante
		IMotor _AnxBP1 = FuncionesRenta.irDeclaracion(Qdeclarante);
		double impo = 0;
		double cont0 = obtenerValorPartidaDob("CO1AR1");
		double cont0Per = obtenerValorPartidaDob("CO2AR1");
		// NUM11 stays 1 unless CO2AR1 is non-zero, so with no CO2AR1 count the divisor is 1.
		double NUM11 = 1;
		// NUM1AR1 solo se lee si CO2AR1 no es cero
		if (cont0Per != 0)
			NUM11 = porDefectoUnoInt("NUM1AR1");

		// The 32500 limit applies to the sum of all member bases. Only this declarant branch also
		// requires BIUFAR1 to be "false". Example: cont0=2, cont0Per=1, NUM11=2 gives (1+0.5)*600
		// = 900 at or under the limit and (1+0.5)*500 = 750 above it.
		if (Qdeclarante.equals(Declarantes.Declarante)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500) && _AnxBP1.obtenerPartidaString("BIUFAR1").equalsIgnoreCase("false"))
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 600), 2);
			else
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 500), 2);
		}
		if (Qdeclarante.equals(Declarantes.Conyuge)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500))
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 600), 2);
			else
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 500), 2);
		}

		// The Aragon totals and then the autonomic totals are recomputed after every AR1 write.
		escribirAutonomica(_AnxBP1, CCAADec, 2, "AR1", impo);

		calculosTotalesAragon();
		calculosTotalesAutonomicas();

		// si tiene cónyuge, escribimos tambien ese valor en la AR1

		boolean bhayConyuge = false;
		IMotor auxAnxBP1 = null;
		// The other spouse's return is used when the declarant has a spouse, or when the current
		// return is the spouse's.
		if (Qdeclarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bhayConyuge = true;
		} else if (Qdeclarante.equals(Declarantes.Conyuge)) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bhayConyuge = true;
		}

		double cont1Per = 0.0;
		double NUM12 = 1;
		if (bhayConyuge) {
			// This is read after the switch above, so it is the other spouse's CO2AR1, while cont0
			// still comes from the current return.
			cont1Per = obtenerValorPartidaDob("CO2AR1");
			if (cont1Per != 0)
				NUM12 = porDefectoUnoInt("NUM1AR1");
			double impo2 = 0.0;

			if (Qdeclarante.equals(Declarantes.Conyuge)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500) && auxAnxBP1.obtenerPartidaString("BIUFAR1").equalsIgnoreCase("false"))
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 600), 2);
				else
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 500), 2);
			}
			if (Qdeclarante.equals(Declarantes.Declarante)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500))
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 600), 2);
				else
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 500), 2);
			}

			escribirAutonomica(auxAnxBP1, CCAACon, 2, "AR1", impo2);

			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// CAOC is read from whichever return is active at this point, which is the other spouse's
		// return when one was switched to above.
		final int CCAA = obtenerValorPartidaInt("CAOC");

		// tributacion conjunta
		double impoconj = 0.0;
		if (Irpf2010.isBConjunta()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// A joint return uses the whole cont0 and both per-person shares, and tests the unit's
			// own base against 32500. Example: cont0=2, cont0Per/NUM11=0.5, cont1Per/NUM12=1 gives
			// 3.5*600 = 2100.
			if (((obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH")) - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES")) <= 32500)
				impoconj += CalculosRenta.redondea(((cont0 + (cont0Per / NUM11) + (cont1Per / NUM12)) * 600), 2);
			else
				impoconj += CalculosRenta.redondea(((cont0 + (cont0Per / NUM11) + (cont1Per / NUM12)) * 500), 2);

			escribirAutonomica(auxAnxBP1, CCAA, 2, "AR1", impoconj);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// volvemos al contexto del declarante
		FuncionesRenta.irDeclaracion(Qdeclarante);

		terminarCalculos(Qdeclarante, porDiferencia, CCAA, 2);

		FuncionesRenta.irDeclaracion(Qdeclarante);

		return "true";
	}

	// Aragon annex AR2: computes the amount for the declarant, the spouse and the joint return
	public static String aragonAR2(final boolean porDiferencia) {
		Declarantes Qdeclarante = null;
		try {
			Qdeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		FuncionesRenta.irDeclaracion(Qdeclarante);

		// cargamos las CCAA en las que tenemos que escribir
		final int CCAACon = calculaCCAACon(Qdeclarante);
		final int CCAADec = calculaCCAADec(Qdeclarante);

		final int NUM12 = 1;
		double impo = 0;

		// contexto del declarante
		IMotor _AnxBP1 = FuncionesRenta.irDeclaracion(Qdeclarante);
		double cont0 = obtenerValorPartidaDob("CO1AR2");
		double cont0Per = obtenerValorPartidaDob("CO2AR2");
		final int NUM = obtenerValorPartidaInt("CONVAR2");
		int NUM1 = NUM12;
		// NUM1 is 2 only when CONVAR2 equals 1, which halves the CO2AR2 share. AR2 has no income
		// limit.
		if (NUM == 1)
			NUM1 = 2;

		// Example: cont0=1, cont0Per=2, NUM1=2 gives (0.5+1)*600 = 900.
		impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM1)) * 600), 2);
		escribirAutonomica(_AnxBP1, CCAADec, 2, "AR2", impo);

		calculosTotalesAragon();
		calculosTotalesAutonomicas();

		// si tiene cónyuge, escribimos tambien ese valor en la AR2
		double cont = 0;

		IMotor auxAnxBP1 = null;
		if (Qdeclarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			cont = 1;
		} else if (Qdeclarante.equals(Declarantes.Conyuge)) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			cont = 1;
		}

		double contPerCon = 0;
		int cont2 = NUM12;
		if (cont != 0) {
			// Calculamos los datos del cónyuge
			contPerCon = obtenerValorPartidaDob("CO2AR2");
			final int cont1 = obtenerValorPartidaInt("CONVAR2");
			if (cont1 == 1)
				cont2 = 2;
			// Calculamos el importe
			final double impoCon = CalculosRenta.redondea((((0.5 * cont0) + (contPerCon / cont2)) * 600), 2);
			// Escribimos en la comunidad
			escribirAutonomica(auxAnxBP1, CCAACon, 2, "AR2", impoCon);
			calculosTotalesAragon();

			calculosTotalesAutonomicas();
		}

		final int CCAA = obtenerValorPartidaInt("CAOC");

		// tributacion conjunta
		double impoconj = 0.0;
		if (Irpf2010.isBConjunta()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint amount uses the whole cont0 and both halved-or-whole shares, always at
			// 600.
			impoconj += CalculosRenta.redondea((((cont0) + (cont0Per / NUM1) + (contPerCon / cont2)) * 600), 2);
			escribirAutonomica(auxAnxBP1, CCAA, 2, "AR2", impoconj);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// volvemos al contexto del declarante
		FuncionesRenta.irDeclaracion(Qdeclarante);

		terminarCalculos(Qdeclarante, porDiferencia, CCAA, 2);

		FuncionesRenta.irDeclaracion(Qdeclarante);

		return "true";
	}

	// Aragon annex AR3: computes the amount for the declarant, the spouse and the joint return
	public static String aragonAR3(final boolean porDiferencia) {
		double cont;
		double auxPartDob;
		Declarantes Qdeclarante = null;
		try {
			Qdeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		FuncionesRenta.irDeclaracion(Qdeclarante);

		// cargamos las CCAA en las que tenemos que escribir
		final int CCAACon = calculaCCAACon(Qdeclarante);
		final int CCAADec = calculaCCAADec(Qdeclarante);

		cont = 0;
		auxPartDob = 0;
		

		// CO1AR3 is read from the current return before the switch to the declarant, and it is
		// used for every AR3 amount below.
		cont = obtenerValorPartidaDob("CO1AR3");

		// Para Aragon, capturamos la base

		// pasamos a declarante
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		double VBir_cony = 0;
		double VBir_Hij1 = 0;
		double VBir_Hij2 = 0;
		double BlT = obtenerValorPartidaDob("BIGRALH");
		double BAhT = obtenerValorPartidaDob("BIAHOH");
		double MPER = obtenerValorPartidaDob("MPER");
		double MDES = obtenerValorPartidaDob("MDES");
		double VBir_Decl = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

		

		// Si existe
		if (Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_cony = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

		

		}

		if (Irpf2010.isBHijo1()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_Hij1 = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

			
		}
		if (Irpf2010.isBHijo2()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_Hij2 = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

			
		}

		// contexto del declarante
		IMotor _AnxBP1 = FuncionesRenta.irDeclaracion(Qdeclarante);
		double impo = 0;
		double cont0 = obtenerValorPartidaDob("CO2AR3");
		int NUM13 = 1;
		if (cont0 != 0)
			NUM13 = porDefectoUnoInt("NUM1AR3");

		// Above the 35000 limit, or in the declarant branch when BIUFAR3 is not "false", impo
		// stays 0 and 0 is written.
		if (Qdeclarante.equals(Declarantes.Declarante)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000) && _AnxBP1.obtenerPartidaString("BIUFAR3").equalsIgnoreCase("false")) {
				// cont is halved only when CCAACon is 2. Example: cont=2, cont0=1, NUM13=1 gives
				// (1+1)*150 = 300, and (2+1)*150 = 450 otherwise.
				if (CCAACon == 2)
					impo = CalculosRenta.redondea(((0.5 * cont) + (cont0 / NUM13)) * 150, 2);
				else
					impo = CalculosRenta.redondea((cont + (cont0 / NUM13)) * 150, 2);
			}
		}
		if (Qdeclarante.equals(Declarantes.Conyuge)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000)) {
				if (CCAACon == 2)
					impo = CalculosRenta.redondea(((0.5 * cont) + (cont0 / NUM13)) * 150, 2);
				else
					impo = CalculosRenta.redondea((cont + (cont0 / NUM13)) * 150, 2);
			}
		}
		escribirAutonomica(_AnxBP1, CCAADec, 2, "AR3", impo);

		calculosTotalesAragon();
		calculosTotalesAutonomicas();

		// si tiene cónyuge, escribimos tambien ese valor en la AR3

		boolean bhayConyuge = false;
		IMotor auxAnxBP1 = null;
		if (Qdeclarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bhayConyuge = true;
		} else if (Qdeclarante.equals(Declarantes.Conyuge)) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bhayConyuge = true;
		}

		double cont1 = 0;
		int NUM14 = 1;
		if (bhayConyuge) {
			cont1 = obtenerValorPartidaDob("CO2AR3");
			if (cont1 != 0)
				NUM14 = porDefectoUnoInt("NUM1AR3");
			double impo2 = 0.0;

			if (Qdeclarante.equals(Declarantes.Conyuge)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000) && auxAnxBP1.obtenerPartidaString("BIUFAR3").equalsIgnoreCase("false")) {
					// In the other spouse's amount, the halving test uses CCAADec.
					if (CCAADec == 2)
						impo2 = CalculosRenta.redondea(((0.5 * cont) + (cont1 / NUM14)) * 150, 2);
					else
						impo2 = CalculosRenta.redondea((cont + (cont1 / NUM14)) * 150, 2);
				}
			}
			if (Qdeclarante.equals(Declarantes.Declarante)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000)) {
					if (CCAADec == 2)
						impo2 = CalculosRenta.redondea(((0.5 * cont) + (cont1 / NUM14)) * 150, 2);
					else
						impo2 = CalculosRenta.redondea((cont + (cont1 / NUM14)) * 150, 2);
				}
			}

			escribirAutonomica(auxAnxBP1, CCAACon, 2, "AR3", impo2);

			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		final int CCAA = obtenerValorPartidaInt("CAOC");

		// tributacion conjunta
		double impoconj = 0.0;
		if (Irpf2010.isBConjunta()) {
			IMotor _AnxAAPP10 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Above 35000 for the unit's base, impoconj stays 0 and 0 is written.
			if (((obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH")) - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES")) <= 35000)
				impoconj += CalculosRenta.redondea(((cont + (cont0 / NUM13) + (cont1 / NUM14)) * 150), 2);
			escribirAutonomica(_AnxAAPP10, CCAA, 2, "AR3", impoconj);

			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// volvemos al contexto del declarante
		FuncionesRenta.irDeclaracion(Qdeclarante);

		terminarCalculos(Qdeclarante, porDiferencia, CCAA, 2);

		FuncionesRenta.irDeclaracion(Qdeclarante);

		return "true";
	}
	
}
