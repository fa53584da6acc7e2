package com.selbezo.irpf2010.motor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

    // contadores descendientes que se usan en otras reglas
    private int contadorRegla80047 = 0;

    private int contadorHijosRegla80047 = 0;

    private int contadorHIJORegla80050 = 0;

    private int contadorHijosRegla80054yRegla80055 = 0;

    private int uFhiRegla80063 = 0;

    private int hijosDregla80063 = 0;

    private int hijosCregla80063 = 0;

    private int hijosDregla80063Conjunta = 0;

    private int hijosCregla80063Conjunta = 0;

    private int hijosDAregla80075 = 0;

    private int hijosDregla80075 = 0;

    private int nADOPDA = 0;

    private int nADOPD = 0;

    private int nHD = 0;

    private int hijosCAregla80075 = 0;

    private int hijosCregla80075 = 0;

    private int nADOPCA = 0;

    private int nADOPC = 0;

    private int nHC = 0;

    private int cNHT = 0;

    private int cNHDIS = 0;

    private int cOTrs3o4 = 0;

    private boolean fNum = false;

    private boolean bMULTIPLE = false;

    private int nHDISD = 0;

    private int nHDISC = 0;

    private int nHDISDA = 0;

    private int nHDISCA = 0;

    private int nHDIS65D = 0;

    private int nHDIS65C = 0;

    private int nHDIS65DA = 0;

    private int nHDIS65CA = 0;

    private int iNUMEROA = 0;

    private int iNUMEROD = 0;

    private int iNUMEROC = 0;

    private int contadorMINUS3 = 0;

    private int contadorHIJOSMENORESde4 = 0;

    private int contadorHIJOSMENORESde4yOTROSno1 = 0;

    private int contadorHIJOSR8000DEVOLOTRS = 0;

    private int iHIJOST = 0;

    private int iHIJOS3 = 0;

    private boolean bPARTOM = false;

    private int dechvfParaRegla80066 = 0;

    private int conhvfParaRegla80066 = 0;

    /**
     * Updates the shared counters for one child, per call. The caller resets these counters and
     * the three lists only before the first child of the declarant pass, and calls this method
     * only in that pass.
     */
    private void calculosDescendientesQueSeHacenSoloUnaVez(
	    List<String> fechasHijosVistas, String sFRHF, String sNHIJO,
	    String sFADH, String sMINUSH, String sVINH, int edad, boolean bFall, List<String> FADHvistas, List<String> 
	    fechasHijosVistasPartoMultiple, boolean bR8000, boolean bDevol) {

	// Any exception is logged and swallowed, so the counters keep whatever increments were applied
	// before the failure.
	try {
	    // dos hijos con la misma fecha del ejercicio marcan nacimiento o adopción múltiple
	    if (!bMULTIPLE && !sNHIJO.equals("1")) {
		// The year match is textual: the date must end with the exercise year, for example
		// "15062010" for exercise 2010.
		if (sFRHF.endsWith(String.valueOf(Constantes.getEjercicio()))) {
		    if (fechasHijosVistas.contains(sFRHF + sNHIJO)) {
			bMULTIPLE = true;
		    } else {
			fechasHijosVistas.add(sFRHF + sNHIJO);
		    }
		}

		if (sFADH.endsWith(String.valueOf(Constantes.getEjercicio()))) {
		    if (fechasHijosVistas.contains(sFADH + sNHIJO)) {
			bMULTIPLE = true;
		    } else {
			fechasHijosVistas.add(sFADH + sNHIJO);
		    }
		}
	    }

	    // Unlike the check above, this block does not require bMULTIPLE to be false, so it counts
	    // every child of the exercise year with a disability value.
	    if ((sFRHF.endsWith(String.valueOf(Constantes.getEjercicio())) || (sFADH
		    .endsWith(String.valueOf(Constantes.getEjercicio()))))
		    && !sNHIJO.equalsIgnoreCase("1") && sMINUSH.length() > 0) {
		if (sVINH.equalsIgnoreCase("B")) {
		    nHDISD++;
		    if (sMINUSH.equalsIgnoreCase("3")) {
			nHDIS65D++;
		    }
		}
		if (sVINH.equalsIgnoreCase("C")) {
		    nHDISC++;
		    if (sMINUSH.equalsIgnoreCase("3")) {
			nHDIS65C++;
		    }
		}
		// A link value of "A" counts toward both the declarant-side and the spouse-side totals
		// below, so the two sets of totals can overlap.
		if (sVINH.equalsIgnoreCase("A") || sVINH.equalsIgnoreCase("D")) {
		    nHDISDA++;
		    if (sMINUSH.equalsIgnoreCase("3")) {
			nHDIS65DA++;
		    }
		}
		if (sVINH.equalsIgnoreCase("A") || sVINH.equalsIgnoreCase("C")) {
		    nHDISCA++;
		    if (sMINUSH.equalsIgnoreCase("3")) {
			nHDIS65CA++;
		    }
		}
	    }

	    if ((sMINUSH.length() > 0)
		    && ((edad < 18 && !sNHIJO.equalsIgnoreCase("1"))
			    || sNHIJO.equalsIgnoreCase("2") || (sNHIJO
			    .equalsIgnoreCase("4")))
		    && !bFall) {
		// Throws if the link value is empty; the exception is logged and the counters after this
		// point are not updated for that child.
		switch (sVINH.charAt(0)) {
		case 'A':
		    iNUMEROA++;
		    break;
		case 'B':
		case 'D':
		    iNUMEROD++;
		    break;
		case 'C':
		case 'E':
		    iNUMEROC++;
		    break;
		default:
		    break;
		}
	    }
	    iHIJOST++;
	    if (edad < 4) {
		iHIJOS3++;
	    }

	    int dd = 0;
	    // una fecha repetida en los últimos cuatro años marca parto múltiple
	    if (!bPARTOM) {
		// Only the last four characters are parsed as the year, and only when the string is longer
		// than four characters; a non-numeric tail throws, and the catch below stops the remaining
		// steps for this child.
		if ((sFRHF.length() > 4 && Integer.parseInt(sFRHF.substring(sFRHF.length() - 4)) > Constantes.getEjercicio() - 4)) {
		    if (fechasHijosVistasPartoMultiple.contains(sFRHF)) {
			bPARTOM = true;
		    } else {
			fechasHijosVistasPartoMultiple.add(sFRHF);
		    }
		}
		// Runs only while no repeated birth date has been found, so a single child with both dates
		// in range counts once, and adoption dates are checked only against other adoption dates.
		if ((!bPARTOM && (sFADH.length() > 4 && Integer.parseInt(sFADH.substring(sFADH.length() - 4)) > Constantes.getEjercicio() - 4))) {
		    if (FADHvistas.contains(sFADH)) {
			bPARTOM = true;
		    } else {
			FADHvistas.add(sFADH);
		    }
		}
	    }

	    if (sMINUSH.equalsIgnoreCase("3")) {
		contadorMINUS3++;
	    }

	    if (edad < 4) {
		contadorHIJOSMENORESde4++;
		if (!sNHIJO.equalsIgnoreCase("1")) {
		    contadorHIJOSMENORESde4yOTROSno1++;
		}

	    }

	    if (!bR8000 && !bDevol && !sNHIJO.equalsIgnoreCase("1")) {
		contadorHIJOSR8000DEVOLOTRS++;
	    }
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	}
    }

    /**
     * Walks every child of the given declarant and fills the instance counters that other rules
     * read. Returns [children born or adopted in the exercise, children entitled to the under-3
     * reduction], or null if any step throws.
     */
    private List<Integer> getHijosDerechoReduccion(Declarantes declarante,
	    boolean bDeclarante) {
	try {
	    // These counters are reset on every call, so after the spouse pass they hold only the
	    // spouse values.
	    cNHT = 0;
	    cNHDIS = 0;
	    cOTrs3o4 = 0;
	    contadorRegla80047 = 0;
	    contadorHijosRegla80047 = 0;
	    contadorHIJORegla80050 = 0;
	    uFhiRegla80063 = 0;

	    // The rule 80063 and 80066 counters are kept separately for the declarant and the spouse,
	    // so only the side being computed is cleared.
	    if (bDeclarante) {
		hijosDregla80063 = 0;
		hijosDregla80063Conjunta = 0;
	    } else {
		hijosCregla80063 = 0;
		hijosCregla80063Conjunta = 0;
	    }
	    contadorHijosRegla80054yRegla80055 = 0;
	    hijosDAregla80075 = 0;
	    hijosDregla80075 = 0;
	    nADOPDA = 0;
	    nADOPD = 0;
	    nHD = 0;
	    hijosCAregla80075 = 0;
	    hijosCregla80075 = 0;
	    nADOPCA = 0;
	    nADOPC = 0;
	    nHC = 0;
	    String sZAPED = "";
	    String sZJPED = "";
	    String sZAPE65 = "";
	    String sZJPE65 = "";

	    String dECFAL = FuncionesRenta
		    .obtenerPartidaString(declarante, "DECFAL");
	    dECFAL = GeneradorLineasDeBOE.formateaFecha(dECFAL);
	    // An empty date of death becomes "00000000", which the checks below treat as "not
	    // deceased".
	    if (dECFAL.trim().length() == 0) {
		dECFAL = "00000000";
	    }

	    int aGNHC = 0;
	    int aGNHF = 0;
	    int iCONTALOS = 0; // hijos nacidos o adoptados en el ejercicio
	    int aGN3C = 0; // hijos que dan derecho a la reducción por menores de 3 años

	    int aGN25DA = 0;
	    int aGN25D = 0;
	    int aGN25CA = 0;
	    int aGN25C = 0;

	    String sCCAAD = FuncionesRenta.obtenerPartidaString(declarante,
		    "ZCCAD");

	    String sACCAA = "";

	    int iNUMEROORDEN = 0;

	    ArrayList fechasHijosVistas = null;
	    ArrayList fADHvistas = null;
	    ArrayList fechasHijosVistasPartoMultiple = null;
	    // números de orden de los hijos indicados en ORD1 y ORD2
	    HashMap numeroDeOrdnen = new HashMap();
	    // A missing or non-numeric ORD1 or ORD2 throws here, and the whole method returns null.
	    if (!FuncionesRenta
		    .obtenerPartidaString(declarante, "FECHORD1")
		    .equalsIgnoreCase("")) {
		// Only the keys are used, to exclude those order numbers from the monoparental counters
		// through containsKey.
		numeroDeOrdnen.put(Integer.parseInt(FuncionesRenta
			.obtenerPartidaString(declarante, "ORD1")), "");
	    }
	    if (!FuncionesRenta
		    .obtenerPartidaString(declarante, "FECHORD2")
		    .equalsIgnoreCase("")) {
		numeroDeOrdnen.put(Integer.parseInt(FuncionesRenta
			.obtenerPartidaString(declarante, "ORD2")), "");
	    }

	    if (bDeclarante) {
		dechvfParaRegla80066 = 0;
	    } else {
		conhvfParaRegla80066 = 0;
	    }

	    // The boolean appears to restart the iteration on the first call; each later call advances
	    // until null is returned.
	    Map mapHijoMap = dameHijo(declarante, true);
	    while (mapHijoMap != null) {

		// Order numbers start at 1 and follow the iteration order, which must match the ORD1 and
		// ORD2 values.
		iNUMEROORDEN++;

		// Flag Hijo con o sin Rentas
		boolean bZINC = ((String) mapHijoMap.get("CONRENTAS"))
			.equalsIgnoreCase("SI") ? true : false;

		boolean bR8000 = ((String) mapHijoMap.get("bR8000"))
			.equalsIgnoreCase("SI") ? true : false;
		boolean bDevol = ((String) mapHijoMap.get("bDevol"))
			.equalsIgnoreCase("SI") ? true : false;

		String sFADH = (String) mapHijoMap.get("fechaAdopcion");
		String sVINH = (String) mapHijoMap.get("vinculacion");
		String sFRHF = (String) mapHijoMap.get("fechaNacimiento");
		String sNHIJO = (String) mapHijoMap.get("otras");
		String sMINUSH = (String) mapHijoMap.get("minus");
		int edad = Integer
			.valueOf(((String) mapHijoMap.get("edadh")))
			.intValue();

		boolean bFall = ((String) mapHijoMap.get("bFallh"))
			.equalsIgnoreCase("SI") ? true : false;

		if (!bFall) {
		    cNHT++;
		    if (sMINUSH.trim().length() > 0) {
			cNHDIS++;
		    }
		}

		if ((sNHIJO.trim().equalsIgnoreCase("3"))
		|| (sNHIJO.trim().equalsIgnoreCase("4"))) {
		    cOTrs3o4++;
		}

		boolean bParaDeclarante = false;
		if (bDeclarante) {
		    bParaDeclarante = ((String) mapHijoMap
			    .get("perteneceADeclarante"))
			    .equalsIgnoreCase("SI") ? true : false;
		    // The lists are created lazily, so this reset happens only once per declarant pass.
		    if (fechasHijosVistas == null) {
			// primer hijo: se reinician los contadores que se calculan una sola vez
			fechasHijosVistas = new ArrayList();
			bMULTIPLE = false;
			nHDISD = 0;
			nHDISC = 0;
			nHDISDA = 0;
			nHDISCA = 0;
			nHDIS65D = 0;
			nHDIS65C = 0;
			nHDIS65DA = 0;
			nHDIS65CA = 0;
			iNUMEROA = 0;
			iNUMEROD = 0;
			iNUMEROC = 0;
			iHIJOST = 0;
			iHIJOS3 = 0;

			fADHvistas = new ArrayList();
			fechasHijosVistasPartoMultiple = new ArrayList();
			bPARTOM = false;
			contadorMINUS3 = 0;
			contadorHIJOSMENORESde4 = 0;
			contadorHIJOSMENORESde4yOTROSno1 = 0;
			contadorHIJOSR8000DEVOLOTRS = 0;
		    }

		    calculosDescendientesQueSeHacenSoloUnaVez(fechasHijosVistas,
			    sFRHF, sNHIJO, sFADH, sMINUSH, sVINH, edad, bFall,
			    fADHvistas, fechasHijosVistasPartoMultiple, bR8000, bDevol);

		} else {
		    bParaDeclarante = ((String) mapHijoMap
			    .get("perteneceAConyuge")).equalsIgnoreCase("SI") ? true
			    : false;
		}

		// Counts children born or adopted after 31 December of the year before, that is, within
		// the exercise.
		if ((((FuncionesRenta.comparaFechas(sFRHF, "3112"
			+ anioAnterior(1)) > 0)) || (FuncionesRenta
			.comparaFechas(sFADH, "3112" + anioAnterior(1)) > 0))
			&& !sNHIJO.equalsIgnoreCase("1") && bParaDeclarante) {
		    iCONTALOS++;
		}

		if ((!sFRHF.equalsIgnoreCase(""))
			&& (((edad < 18) && !sNHIJO.equalsIgnoreCase("1")) || ((edad > 17) && (sNHIJO
				.equalsIgnoreCase("2")
				|| sNHIJO.equalsIgnoreCase("4")))) && !bFall) {
		    uFhiRegla80063++;
		}

		if ((!bZINC && bParaDeclarante)
			|| ((bZINC && bParaDeclarante) && !bR8000)) {
		    if (bDeclarante) {
			hijosDregla80063Conjunta++;
			if (!bDevol) {
			    hijosDregla80063++;
			}
		    } else {
			hijosCregla80063Conjunta++;
			if (!bDevol) {
			    hijosCregla80063++;
			}
		    }
		}

		// ---REGLA80050
		if (!sFRHF.equalsIgnoreCase("")
			&& ((edad < 18) || ((edad > 17) && sMINUSH.trim()
				.length() > 0)) && !bR8000) {
		    contadorHIJORegla80050++;
		}
		// ---FIN REGLA80050

		// regla80075
		if (sFRHF.endsWith(String.valueOf(Constantes.getEjercicio()))
			|| sFADH.endsWith(String.valueOf(Constantes.getEjercicio()))) {
		    if ((!sNHIJO.equalsIgnoreCase("1"))) {
			if (sVINH.equalsIgnoreCase("A")
				|| sVINH.equalsIgnoreCase("D")) {
			    hijosDAregla80075++;
			}
			if (sVINH.equalsIgnoreCase("B")) {
			    hijosDregla80075++;
			}
			if (sVINH.equalsIgnoreCase("A")
				|| sVINH.equalsIgnoreCase("E")) {
			    hijosCAregla80075++;
			}
			if (sVINH.equalsIgnoreCase("C")) {
			    hijosCregla80075++;
			}
		    }
		}
		if (sFADH.endsWith(String.valueOf(Constantes.getEjercicio()))) {
		    if ((!sNHIJO.equalsIgnoreCase("1"))) {
			if (sVINH.equalsIgnoreCase("A")
				|| sVINH.equalsIgnoreCase("D")) {
			    nADOPDA++;
			}
			if (sVINH.equalsIgnoreCase("B")) {
			    nADOPD++;
			}
			if (sVINH.equalsIgnoreCase("A")
				|| sVINH.equalsIgnoreCase("E")) {
			    nADOPCA++;
			}
			if (sVINH.equalsIgnoreCase("C")) {
			    nADOPC++;
			}
		    }
		}
		// regla80075

		// nHD= Número de hijos del declarante
		if (!sNHIJO.equalsIgnoreCase("1")
			&& ((String) mapHijoMap.get("perteneceADeclarante"))
				.equalsIgnoreCase("SI")) {
		    nHD++;
		}

		// nHC= Número de hijos del conyuge
		if (!sNHIJO.equalsIgnoreCase("1")
			&& ((String) mapHijoMap.get("perteneceAConyuge"))
				.equalsIgnoreCase("SI")) {
		    nHC++;
		}

		// The && operators bind tighter than ||, so the "otras" check applies only to the birth
		// date branch and not to the adoption branch.
		if (!sFRHF.equalsIgnoreCase("")
			&& ((FuncionesRenta.comparaFechas(sFRHF, "3101"
				+ anioAnterior(3)) > 0)
				&& !sNHIJO.equalsIgnoreCase("1")
				|| (FuncionesRenta.comparaFechas(sFADH, "3101"
					+ anioAnterior(3)) > 0))
			&& bParaDeclarante
			&& !bFall && !bR8000 && !bDevol
			&& (bDeclarante ? dECFAL.equalsIgnoreCase("00000000")
				: true)) {
		    aGN3C++;
		}

		// Because && binds tighter than ||, an "otras" value of "2" or "4" counts the child
		// whatever the birth date is.
		if (!sFRHF.equalsIgnoreCase("00000000")
			&& (FuncionesRenta.comparaFechas(sFRHF, "0101"
				+ anioParaMenoresDe(18)) > 0)
			&& !sNHIJO.equalsIgnoreCase("1")
			|| sNHIJO.equalsIgnoreCase("2")
			|| sNHIJO.equalsIgnoreCase("4")) {
		    contadorRegla80047++;
		}
		// By precedence, an "otras" value of "1" counts the child whatever the date is.
		if (!sFRHF.equalsIgnoreCase("00000000")
			&& (FuncionesRenta.comparaFechas(sFRHF, "0101"
				+ anioParaMenoresDe(18)) < 0)
			&& !sNHIJO.equalsIgnoreCase("2") || sNHIJO
			.equalsIgnoreCase("1")) {
		    contadorHijosRegla80047++;
		}

		if (!sNHIJO.equalsIgnoreCase("1")
			&& !sFRHF.equalsIgnoreCase("00000000")) {
		    contadorHijosRegla80054yRegla80055++;
		}

		// hijo nacido o adoptado entre el 31/01 de hace cinco años y el 01/01 de hace dos
		boolean bEdadMonoparental = FuncionesRenta.comparaFechas(sFRHF, "0101"
			+ anioAnterior(2)) < 0
			&& FuncionesRenta.comparaFechas(sFRHF, "3101"
				+ anioAnterior(5)) > 0
			&& !sNHIJO.equalsIgnoreCase("1")
			|| FuncionesRenta.comparaFechas(sFADH, "0101"
				+ anioAnterior(2)) < 0
			&& FuncionesRenta.comparaFechas(sFADH, "3101"
				+ anioAnterior(5)) > 0
			&& !sNHIJO.equalsIgnoreCase("1");

		// MONOPARENTAL Declarante
		if (bDeclarante) {
		    if (bEdadMonoparental
			    && bParaDeclarante
			    && sCCAAD.equals("17")
			    && !numeroDeOrdnen.containsKey(iNUMEROORDEN)
			    && dECFAL.equalsIgnoreCase("00000000")) {
			dechvfParaRegla80066++;
		    }
		// MONOPARENTAL Conyuge
		} else if (bEdadMonoparental
			&& bParaDeclarante
			&& sCCAAD.equals("17")
			&& !numeroDeOrdnen.containsKey(iNUMEROORDEN)
			&& (bZINC || (!bZINC && dECFAL.equalsIgnoreCase("00000000")))) {
		    conhvfParaRegla80066++;
		}
		mapHijoMap = dameHijo(declarante, false);
	    }

	    List<Integer> res = new ArrayList<Integer>();
	    res.add(Integer.valueOf(iCONTALOS));
	    res.add(Integer.valueOf(aGN3C));
	    return res;
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	    return null;
	}
    }

    /**
     * Maps a community code to the first field of its autonomous deduction section; an unknown
     * code gives "", and callers then emit no warning.
     */
    private String damePrimerCampoDeducAutonomicas(int iEsCCAA) {
	try {

	    switch (iEsCCAA) {
	    case 1:
		return "A1";
	    case 3:
		return "PA1";
	    case 5:
		return "CAN1";
	    case 8:
		return "CL1";
	    case 11:
		return "GA1";
	    case 17:
		return "VA1";
	    case 16:
		return "LR1";
	    case 10:
		return "E1";
	    case 4:
		return "IB1";
	    case 7:
		return "CM1";
	    case 6:
		return "CANT1";
	    case 9:
		return "CT1";
	    case 2:
		return "AR1";
	    case 13:
		return "MU1";
	    case 12:
		return "M1";
	    default:
		return "";

	    }
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	    return "";
	}
    }

    private boolean recordatorioDeducAutonomicas() {
	try {
	    String R3092011 = "100R392";

	    // Each field is parsed as a double after trimming; an empty or non-numeric field throws,
	    // and the method returns false.
	    double A = Double.valueOf(
		    Aplicacion.getMotorReglas().obtenerPartidaString("T717").trim())
		    .doubleValue();
	    A = A - Double.valueOf(
		    Aplicacion.getMotorReglas().obtenerPartidaString("A8")
			    .trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "A10").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "IB2").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "IB7").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "CAN8").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "CAN11").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "CAN12").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "CM1").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "CM2").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "CM3").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "CL2").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "E2").trim()).doubleValue()
		    - Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "VA9").trim()).doubleValue();
	    // The warning is issued only when T717 equals the sum of the listed deductions exactly, so
	    // any difference skips it.
	    if (A != 0) {
		return true;
	    }

	    String nCAMPO = damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta
		    .obtenerPartidaString(getMiMotor(),
			    dameNombrePartidaCCAAParaDeclarante(getMiMotor()))));

	    // With no field for the community there is no field to point at, so the check passes.
	    if (nCAMPO.length() <= 0) {
		return true;
	    }
	    return addErrorOWarning(R3092011, "W", nCAMPO);
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	    return false;
	}
    }

    private boolean coherenciaDeduccionesAutonimicasFamiliaNum() {
	try {
	    boolean res = true;
	    String R3092011 = "100R393";

	    Declarantes declarante = FuncionesRenta.cualDeclaracion();

	    String sCCAAD = FuncionesRenta
		    .obtenerPartidaString(getMiMotor(),
			    dameNombrePartidaCCAAParaDeclarante(getMiMotor()))
		    .trim();

	    // fNum is read here but never set in this file, so this block depends on it having been
	    // set somewhere else.
	    if (((declarante.equals(Declarantes.Declarante)
		    || declarante.equals(Declarantes.Conyuge) || declarante
		    .equals(Declarantes.UnidadFamiliar)) && !fNum)) {
		String nCAMPO = "";
		switch (cTEProvincia2Integer(sCCAAD)) {
		case 3:
		case 5:
		case 8:
		case 11:
		case 17:
		    if ((Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "PA11").trim()).doubleValue()
			    + Double.valueOf(
				    Aplicacion.getMotorReglas()
					    .obtenerPartidaString("CAN10")
					    .trim()).doubleValue()
			    + Double.valueOf(
				    Aplicacion.getMotorReglas()
					    .obtenerPartidaString("CL1")
					    .trim()).doubleValue()
			    + Double.valueOf(
				    Aplicacion.getMotorReglas()
					    .obtenerPartidaString("GA2")
					    .trim()).doubleValue() + Double
			    .valueOf(
				    Aplicacion.getMotorReglas()
					    .obtenerPartidaString("VA4")
					    .trim()).doubleValue()) > 0) {
			nCAMPO = damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(sCCAAD));
			if (nCAMPO.length() > 0) {
			    // The && res keeps any earlier false result, so one failed warning makes the whole
			    // method return false.
			    res = addErrorOWarning(R3092011, "W", nCAMPO) && res;
			}
		    }
		    break;
		default:
		    break;
		}

	    }

	    String R3092012 = "100R394";
	    // cOTrs3o4 comes from the latest call to getHijosDerechoReduccion, so that method must run
	    // before this check, and it holds the values of whichever pass ran last.
	    if ((declarante.equals(Declarantes.Declarante) || declarante
		    .equals(Declarantes.UnidadFamiliar))
		    && cOTrs3o4 > 0
		    && (sCCAAD.equalsIgnoreCase("01") || sCCAAD.equalsIgnoreCase("03"))
		    && Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString("A9")
				    .trim()).doubleValue()
		    + Double.valueOf(
			    Aplicacion.getMotorReglas().obtenerPartidaString(
				    "PA12").trim()).doubleValue() > 0) {
		String nCAMPO = damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(sCCAAD));
		if (nCAMPO.length() > 0) {
		    // The field name is suffixed with "(D)" for this error.
		    res = addErrorOWarning(R3092012, "E", nCAMPO + "(D)") && res;
		}
	    }
	    return res;
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	    return false;
	}
    }
}
