/*
 * Validation checks read their input values ("partidas") from the rule engine as strings, parse
 * them and, when a condition holds, call the inherited dialogo with a message code. Each public
 * valida method returns false when a check fails. For dialogs of type 11, failure counts only when
 * dialogo returns 4. Type-10 dialogs fail the check whatever dialogo returns. Private condicion
 * methods hold the boolean rules, and the date helpers map a year to bounding date strings for the
 * late-interest checks. validaNChequeBebe shares two static counters with calculaDECHCONH and
 * moves a table cursor in the engine.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * The static counters iSDECH and iSCONH are filled by calculaDECHCONH during validaNChequeBebe and
 * read by condicionDec and condicionCon; being static they keep their values between calls, which
 * is why validaNChequeBebe resets them before counting.
 */
public class ValidacionesN extends Validaciones {

	// validaciones pantalla N
	private static int iSDECH = 0; // número de hijos nacidos o adoptados tras
									// 31/12/2009 para deducción a declarante
	private static int iSCONH = 0; // número de hijos nacidos o adoptados tras
									// 31/12/2009 para deducción a conyuge

	/**
	 * Devuelve false si se encuentra algún campo erróneo, o el usuario responde
	 * que no a alguna de las preguntas de comprobación.
	 */
	public static boolean validaNComFiscal() {

		// esta validación sólo lanzará diálogos con comprobación.
		boolean fallo = true;
		// fallo starts true and each check can only turn it false; there is no early return, so
		// every check runs and several dialogs may appear in one call. Each partida must hold text
		// Double.parseDouble accepts, or a NumberFormatException leaves the method.
		IMotor m = Aplicacion.getMotorReglas();
		Double rct1 = Double.parseDouble(m.obtenerPartidaString("RCT1"));
		Double red11 = Double.parseDouble(m.obtenerPartidaString("RED11"));
		Double seg1 = Double.parseDouble(m.obtenerPartidaString("RSEG1"));
		Double red21 = Double.parseDouble(m.obtenerPartidaString("RED21"));

		// Short-circuit && means dialogo is called only when the condition holds, and the check
		// fails only when that dialog returns 4.
		if (condicionP208(rct1, red11) && dialogo("100P208", 11) == 4) {
			fallo = false;
		}

		if (condicionP209(rct1, red11) && dialogo("100P209", 11) == 4) {
			fallo = false;
		}

		// Example: rct1 = 1000 and red11 = 401 gives 401 > 400.5, so the dialog is shown; red11 =
		// 400 stays under the limit.
		if ((Math.abs(red11) > 0.4 * Math.abs(rct1) + 0.50)
				&& dialogo("100P240", 11) == 4) {
			fallo = false;
		}

		if (condicionP252(seg1, red21) && dialogo("100P252", 11) == 4) {
			fallo = false;
		}

		if (condicionP253(seg1, red21) && dialogo("100P253", 11) == 4) {
			fallo = false;
		}
		// Example: seg1 = 1000 and red21 = 249 gives 249.5 < 250, so the dialog is shown; red21 =
		// 250 does not.
		if ((Math.abs(red21) + 0.50 < 0.25 * Math.abs(seg1))
				&& dialogo("100P254", 11) == 4) {
			fallo = false;
		}

		return fallo;
	}

	// //////FUNCIONES DE VALIDACIÓN DEL INTERÉS DE DEMORA ANTIGUO
	// ///////////////////////////////////////////////
	public static boolean validaNIDemoraP() {

		boolean fallo = true;
		// When both amounts are zero nothing is checked and true is returned at once; otherwise
		// both rules run independently and, using type 10, each failing rule fails the method.
		IMotor m = Aplicacion.getMotorReglas();
		Double imp1T724 = Double.parseDouble(m.obtenerPartidaString("IMP1T724"));
		Double imp2T724 = Double.parseDouble(m.obtenerPartidaString("IMP2T724"));
		String cac = m.obtenerPartidaString("CAC_D");

		if (imp1T724.doubleValue() == 0 && imp2T724.doubleValue() == 0) {
			return true;
		}
		if (condicionR249(imp1T724, imp2T724)) {
			dialogo("100R249", 10);
			fallo = false;
		}
		// The second amount is passed before the first, matching the parameter order of
		// validacion45pto8.
		if (!validacion45pto8(cac, imp2T724, imp1T724)) {
			dialogo("100R350", 10);
			fallo = false;
		}
		return fallo;
	}

	public static boolean validacion45pto8(String CAC, double imp2T724,
			double imp1T724) {

		try {

			// Returns false when the second amount exceeds the first by too much: for codes other
			// than "04" and "09" any excess fails, for "04" the second minus 0.5 must stay within
			// 1.33 times the first, for "09" within 1.20 times. Example with "04" and first 100:
			// second 133.5 passes (133.0 is not > 133), second 134 fails.
			boolean arr35 = !"04".equals(CAC) && !"09".equals(CAC)
					&& imp2T724 > imp1T724;
			boolean arr35Bis = "04".equals(CAC)
					&& (imp2T724 - 0.5d) > ((1.33d) * imp1T724);
			boolean arr35Tris = "09".equals(CAC)
					&& (imp2T724 - 0.5d) > ((1.20d) * imp1T724);

			if (arr35 || arr35Bis || arr35Tris) {
				return false;

			}
			return true;

		} catch (Exception exception) {

			// Any exception is logged and reported as a failed check.
			AEATLogger.getLogger().fatal(exception);
			return false;
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////
	// //FUNCIONES DE VALIDACIÓN DEL INTERÉS DE DEMORA NUEVO
	// ///////////////////////////////////////////////////////

	public static boolean validaNIDemoraP2() {

		boolean fallo = true;
		// Same shape as validaNIDemoraP on another pair of amounts: early true when both are zero,
		// then R250 and the margin rule of validacion45pto11, each failing unconditionally.
		IMotor m = Aplicacion.getMotorReglas();
		Double vale1T725 = Double.parseDouble(m
				.obtenerPartidaString("VALE1T725"));
		Double vala1T725 = Double.parseDouble(m
				.obtenerPartidaString("VALA1T725"));
		String cac = m.obtenerPartidaString("CAC_D");

		if (vale1T725.doubleValue() == 0 && vala1T725.doubleValue() == 0) {
			return true;
		}
		if (condicionR250(vale1T725, vala1T725)) {
			dialogo("100R250", 10);
			fallo = false;
		}
		if (!validacion45pto11(cac, vala1T725, vale1T725)) {
			dialogo("100R355", 10);
			fallo = false;
		}
		return fallo;
	}

	public static boolean validacion45pto11(String CAC, double vala1T725,
			double vale1T725) {

		try {

			// Same margins as validacion45pto8 (any excess, 1.33 for "04", 1.20 for "09" after
			// subtracting 0.5), with vala1T725 in the role of the second amount.
			boolean arr36 = !"04".equals(CAC) && !"09".equals(CAC)
					&& vala1T725 > vale1T725;
			boolean arr36Bis = "04".equals(CAC)
					&& (vala1T725 - 0.5d) > ((1.33d) * vale1T725);
			boolean arr36Tris = "09".equals(CAC)
					&& (vala1T725 - 0.5d) > ((1.20d) * vale1T725);

			if (arr36 || arr36Bis || arr36Tris) {
				return false;

			}
			return true;

		} catch (Exception exception) {

			AEATLogger.getLogger().fatal(exception);
			return false;
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////
	// ////FUNCIONES DE VALIDACIÓN INTERESES DE DEMORA NUEVOS
	// ///////////////////////////////////////////
	public static boolean validaNIntDemora(String num) {

		boolean fallo = true;
		boolean ok;
		// num is a suffix appended to every partida name, so one method serves any group of eight
		// rows named IMP1num to IMP8num, EJER1num, ID1num, FECHA1num and so on.
		IMotor m = Aplicacion.getMotorReglas();
		String fcalculo = m.obtenerPartidaString("FCALCULO" + num);
		Double imp1 = Double.parseDouble(m.obtenerPartidaString("IMP1" + num));
		Double imp2 = Double.parseDouble(m.obtenerPartidaString("IMP2" + num));
		Double imp3 = Double.parseDouble(m.obtenerPartidaString("IMP3" + num));
		Double imp4 = Double.parseDouble(m.obtenerPartidaString("IMP4" + num));
		Double imp5 = Double.parseDouble(m.obtenerPartidaString("IMP5" + num));
		Double imp6 = Double.parseDouble(m.obtenerPartidaString("IMP6" + num));
		Double imp7 = Double.parseDouble(m.obtenerPartidaString("IMP7" + num));
		Double imp8 = Double.parseDouble(m.obtenerPartidaString("IMP8" + num));

		Double sumaImportes = imp1 + imp2 + imp3 + imp4 + imp5 + imp6 + imp7
				+ imp8;

		// An empty calculation date with all amounts zero means the group is unused; an empty date
		// with any amount set is rejected at once, skipping the row and date checks.
		if (fcalculo.equals("") && sumaImportes.doubleValue() == 0) {
			return true;
		}
		if (fcalculo.equals("") && sumaImportes.doubleValue() != 0) {
			dialogo("100R399", 10);
			return false;
		}

		ok = true;
		// The loop stops at the first row failing condicionDatosFilas because ok is part of the
		// loop condition, so R399 appears at most once here.
		for (int j = 1; j < 9 && ok; j++) {
			ok = condicionDatosFilas(
					m.obtenerPartidaString("EJER" + j + num),
					Double.parseDouble(m.obtenerPartidaString("IMP" + j + num)),
					m.obtenerPartidaString("ID" + j + num));
			if (!ok) {
				dialogo("100R399", 10);
				fallo = false;
			}
		}
		String fecha1 = m.obtenerPartidaString("FECHA1" + num);
		String fecha2 = m.obtenerPartidaString("FECHA2" + num);
		String fecha3 = m.obtenerPartidaString("FECHA3" + num);
		String fecha4 = m.obtenerPartidaString("FECHA4" + num);
		String fecha5 = m.obtenerPartidaString("FECHA5" + num);
		String fecha6 = m.obtenerPartidaString("FECHA6" + num);
		String fecha7 = m.obtenerPartidaString("FECHA7" + num);
		String fecha8 = m.obtenerPartidaString("FECHA8" + num);

		// Each of the eight dates is checked on its own with its own message code; condicionFechas
		// skips empty dates and matches when comparaFechas(fecha, fcalculo) returns 1.
		if (condicionFechas(fecha1, fcalculo)) {
			dialogo("100R327", 10);
			fallo = false;
		}
		if (condicionFechas(fecha2, fcalculo)) {
			dialogo("100R328", 10);
			fallo = false;
		}
		if (condicionFechas(fecha3, fcalculo)) {
			dialogo("100R329", 10);
			fallo = false;
		}
		if (condicionFechas(fecha4, fcalculo)) {
			dialogo("100R330", 10);
			fallo = false;
		}
		if (condicionFechas(fecha5, fcalculo)) {
			dialogo("100R331", 10);
			fallo = false;
		}
		if (condicionFechas(fecha6, fcalculo)) {
			dialogo("100R332", 10);
			fallo = false;
		}
		if (condicionFechas(fecha7, fcalculo)) {
			dialogo("100R333", 10);
			fallo = false;
		}
		if (condicionFechas(fecha8, fcalculo)) {
			dialogo("100R334", 10);
			fallo = false;
		}

		return fallo;
	}

	/**
	 * 
	 * @param ejercicio
	 * @param importe
	 * @param id
	 * @return cierto si ejercicio e id están vacíos y el importe no es
	 *         positivo, o si ejercicio e id están rellenos y el importe no es
	 *         cero.
	 */
	private static boolean condicionDatosFilas(String ejercicio,
			Double importe, String id) {
		// Example: empty year and id with amount -5 is accepted, since only positive amounts are
		// barred on an empty row; year and id filled with amount 0 is rejected, as is a row with
		// only one of year and id filled.
		if (("".equals(ejercicio) && !(importe > 0d) && "".equals(id))
				|| (!"".equals(ejercicio) && (importe.doubleValue() != 0d) && !"".equals(id))) {
			return true;
		} else {
			return false;
		}

	}

	// /////////////////////////////////////////////////////////////////////////////////
	public static boolean validaNMaternidad() {

		// If cualDeclaracion throws, the error is logged and dn stays null, and irDeclaracion is
		// then called with null.
		int errores = 0;
		Declarantes dn = null;

		try {

			dn = FuncionesRenta.cualDeclaracion();

		} catch (Exception e) {

			AEATLogger.getLogger().fatal("", e);
		}

		IMotor m = FuncionesRenta.irDeclaracion(dn);

		// hombre stays empty for a dn that is neither Declarante nor Conyuge, which makes
		// condicionP071 false.
		String hombre = "";

		// calculamos el sexo
		if (dn == Declarantes.Declarante) {
			hombre = m.obtenerPartidaString("HOMBRE_D");
		} else if (dn == Declarantes.Conyuge) {
			hombre = m.obtenerPartidaString("HOMBRE_C");
		}

		Double abonoT756 = Double
				.parseDouble(m.obtenerPartidaString("ABONOT756"));
		Double ded1T756 = Double.parseDouble(m.obtenerPartidaString("DED1T756"));
		Double ded2T756 = Double.parseDouble(m.obtenerPartidaString("DED2T756"));
		Double ded3T756 = Double.parseDouble(m.obtenerPartidaString("DED3T756"));
		Double ded4T756 = Double.parseDouble(m.obtenerPartidaString("DED4T756"));
		Double ded5T756 = Double.parseDouble(m.obtenerPartidaString("DED5T756"));
		Double ded6T756 = Double.parseDouble(m.obtenerPartidaString("DED6T756"));
		Double deducciones = ded1T756 + ded2T756 + ded3T756 + ded4T756
				+ ded5T756 + ded6T756;

		// Each confirmation check returns false as soon as its dialog returns 4, skipping the
		// later checks; any other answer lets execution continue.
		if (condicionP071(hombre, deducciones, abonoT756)
				&& dialogo("100P071", 11) == 4) {
			return false;
		}

		String mayor = m.obtenerPartidaString("MAYT756");
		String anual = m.obtenerPartidaString("ANUALT756");

		// sólo se muestra el diálogo para el primer mes que cumpla la condición
		int j = 1;
		// Only months 1 to 6 are checked; a non-matching month advances j, the first matching
		// month shows the dialog, and break ends the loop whether or not the answer fails the
		// method.
		while (j <= 6) {
			if (!condicionP073(m.obtenerPartidaString("MES" + j + "T756"),
					Double.valueOf(Double.parseDouble(m
							.obtenerPartidaString("COTI" + j + "T756"))),
					mayor, anual)) {
				j++;
				continue;
			}
			if (dialogo("100P073", 11) == 4) {
				return false;
			}
			break;

		}
		// Si hay importes en deducciones y no abono.
		if (deducciones > 0 && abonoT756.doubleValue() == 0) {
			if (dialogo("100P088", 11) == 4) {
				return false;
			}
		}
		// Si hay abono y no deducciones.
		if (condicionP114(deducciones, abonoT756)
				&& dialogo("100P114", 11) == 4) {
			return false;
		}

		// errores is not changed in this method, so reaching this line returns true.
		return errores == 0;

	}

	public static boolean validaNMatCoti() {

		boolean fallo = true;
		// Unlike condicionP073, which needs mayor to be exactly "false", this check treats any
		// value other than "true" as not set, and fires only when all twelve COTI partidas sum to
		// zero.
		IMotor m = Aplicacion.getMotorReglas();

		String mayor = m.obtenerPartidaString("MAYT756");
		Double coti1 = Double.parseDouble(m.obtenerPartidaString("COTI1T756"));
		Double coti2 = Double.parseDouble(m.obtenerPartidaString("COTI2T756"));
		Double coti3 = Double.parseDouble(m.obtenerPartidaString("COTI3T756"));
		Double coti4 = Double.parseDouble(m.obtenerPartidaString("COTI4T756"));
		Double coti5 = Double.parseDouble(m.obtenerPartidaString("COTI5T756"));
		Double coti6 = Double.parseDouble(m.obtenerPartidaString("COTI6T756"));
		Double coti7 = Double.parseDouble(m.obtenerPartidaString("COTI7T756"));
		Double coti8 = Double.parseDouble(m.obtenerPartidaString("COTI8T756"));
		Double coti9 = Double.parseDouble(m.obtenerPartidaString("COTI9T756"));
		Double coti10 = Double
				.parseDouble(m.obtenerPartidaString("COTI10T756"));
		Double coti11 = Double
				.parseDouble(m.obtenerPartidaString("COTI11T756"));
		Double coti12 = Double
				.parseDouble(m.obtenerPartidaString("COTI12T756"));

		Double sumaCotizaciones = coti1 + coti2 + coti3 + coti4 + coti5 + coti6
				+ coti7 + coti8 + coti9 + coti10 + coti11 + coti12;

		if ((!mayor.equals("true")) && sumaCotizaciones.doubleValue() == 0) {
			if (dialogo("100R171", 11) == 4) {
				return false;
			}
		}
		return fallo;
	}

	public static boolean validaNChequeBebe() {

		// adv100P223 records whether a type-10 warning (P221 or R290) was shown and the method
		// returns its negation, while the P226 and P223 confirmations return false directly when
		// dialogo returns 4.
		boolean adv100P223 = false;

		IMotor m = Aplicacion.getMotorReglas();
		Declarantes dn = null;

		try {

			dn = FuncionesRenta.cualDeclaracion();

		} catch (Exception e) {

			AEATLogger.getLogger().fatal("", e);
		}

		// The engine fetched above is replaced by the one for the return chosen by
		// cualDeclaracion.
		m = FuncionesRenta.irDeclaracion(dn);

		String hombre = calculaSexo(m, dn);

		// NUMBEBE must be an integer string or Integer.parseInt throws.
		int numBebe = Integer.parseInt(m.obtenerPartidaString("NUMBEBE"));

		// Returning here happens before the table cursor is moved.
		if (condicionP226(hombre, numBebe) && dialogo("100P226", 11) == 4) {
			return false;
		}

		Double impBebe = Double.parseDouble(m.obtenerPartidaString("IMPBEBE"));

		if (condicionP221(impBebe, numBebe)) {
			dialogo("100P221", 10);
			adv100P223 = true;
		}

		// bucle de contador de reg. hijos para condiciones del P223
		iSDECH = 0; // número de hijos para deducción a declarante
		iSCONH = 0; // número de hijos para deducción a conyuge

		setTabla("DESCENDIENTES/HIJO");
		// The position is saved before the loop so volverAPosicion or the R290 move can restore
		// it.
		long posicion = m.getPosicion(getTabla());

		long registros = m.recordCount(getTabla());
		for (int i = 0; i < registros; i++) {

			// Records are addressed from 1, so index i moves to record i + 1 before
			// calculaDECHCONH reads its partidas.
			m.move(getTabla(), i + 1);

			// calculamos contador de hijos

			calculaDECHCONH(m, "FNACDLG", "FADOPDLG", "OTRSDLG", "VINCUDLG");

		}

		// Extra children stored under suffixed partida names are counted too, the second only when
		// isBHijo1 is also true.
		if (Irpf2010.isBHijo1()) {

			calculaDECHCONH(m, "FNACDLGNOMH_H1", "FADOPDLGNOMH_H1",
					"OTRSDLGNOMH_H1", "VINCUDLGNOMH_H1");

			if (Irpf2010.isBHijo2()) {

				calculaDECHCONH(m, "FNACDLGNOMH_H2", "FADOPDLGNOMH_H2",
						"OTRSDLGNOMH_H2", "VINCUDLGNOMH_H2");

			}

		}

		// Example: a declarante return with NUMBEBE 2 and one counted child gives 2 > 1, so the
		// dialog is shown; returning false here skips the cursor restore below.
		if (condicionDec(dn, numBebe) && dialogo("100P223", 11) == 4) {
			return false;
		}

		if (condicionCon(dn, numBebe) && dialogo("100P223", 11) == 4) {
			return false;
		}

		// VALIDACION R290
		boolean condicionR290 = condicionR290(impBebe, numBebe);
		if (condicionR290) {
			dialogo("100R290", 10);
			adv100P223 = true;
		}

		// volverAPosicion moves back only when a warning was shown and the cursor moved; when R290
		// holds, the cursor is moved to the saved position again below.
		volverAPosicion(adv100P223, m, posicion);

		if (condicionR290) {
			m.move(getTabla(), posicion);
		}

		return !adv100P223;
	}

	public static String rellFechaDemora(Object[] params) {

		// Prefixing "0" lets an empty year parse as 0, and "2008" becomes "02008", which is 2008.
		// Years known to diadel6 get a computed date, five other years a fixed one from the
		// switch, and any other year an empty string.
		int ejercicio = new Integer("0" + (String) params[0]).intValue();

		String fechamax = "";

		fechamax = diadel6(ejercicio);

		if (fechamax.equals("")) {
			switch (ejercicio) {

			case 1997:
				fechamax = "22/06/1998";
				break;

			case 1998:
				fechamax = "21/06/1999";
				break;

			case 2001:
				fechamax = "01/07/2002";
				break;

			case 2003:
				fechamax = "01/07/2004";
				break;

			case 2006:
				fechamax = "02/07/2007";
				break;

			default:
			}
		}

		return fechamax;

	}

	public static boolean validaNFechaDemora(String params) {

		// params is the full name of a row's date partida; substring(5) drops a five-character
		// prefix, e.g. "FECHA2ABC" gives num "2ABC", so ID2ABC and EJER2ABC are read, and
		// num.substring(1) drops the row digit to read FCALCULOABC.
		boolean fallo = false;
		String num = params.substring(5);
		String fecha;
		String fcalculo;
		String ejercicio;
		int enFecha;

		IMotor m = AEATGestorConMotor.dameMotorGeneral();

		fecha = m.obtenerPartidaString(params);
		String id = m.obtenerPartidaString("ID" + num);

		// An empty date or an id of "I" is accepted without checks.
		if (fecha.equals("") || id.equals("I")) {
			return true;
		}

		ejercicio = m.obtenerPartidaString("EJER" + num);
		fcalculo = m.obtenerPartidaString("FCALCULO" + num.substring(1));
		// Without a calculation date a fixed year-end date is the upper bound.
		if (fcalculo.equals("")) {
			fcalculo = "31/12/2010";
		}

		enFecha = FuncionesRenta.entreFechas(dameFechaInicio(ejercicio), fecha,
				fcalculo);

		// The date passes only when entreFechas returns 0 or 1 for the range from
		// dameFechaInicio(ejercicio) to fcalculo.
		if (enFecha == 0 || enFecha == 1) {
			fallo = true;
		}

		return fallo;
	}

	public static void validaNCompruebaCambioEjercicio(String params) {

		// substring(4) drops a four-character prefix, e.g. "EJER2ABC" gives num "2ABC", from which
		// the row's ID and FECHA partidas and the group's FCALCULO are named.
		String num = params.substring(4);
		String fecha;
		int enFecha;

		IMotor m = AEATGestorConMotor.dameMotorGeneral();
		String cac = m.obtenerPartidaString("ID" + num);
		String fechaHechos = m.obtenerPartidaString("FECHA" + num);
		if (fechaHechos.equals("") || cac.equals("I")) {
			return;
		}
		fecha = m.obtenerPartidaString(params);
		String fcalculo = m.obtenerPartidaString("FCALCULO"
				+ num.substring(1));
		if (fcalculo.equals("")) {
			fcalculo = "31/12/2010";
		}

		// The year read from params sets the start of the allowed range; if the row's existing
		// date falls outside it, WIN005 is shown and that date partida is cleared.
		enFecha = FuncionesRenta.entreFechas(dameFechaInicio(fecha),
				fechaHechos, fcalculo);

		if (enFecha != 0 && enFecha != 1) {
			dialogo("WIN005", 10);
			m.partidaModificada("FECHA" + num, "");
		}

		return;

	}

	public static boolean calculaDobleImpInt(String params) {

		// substring(3) drops a three-character prefix to get the suffix shared by the RTEXVRBG,
		// RAEEXVRBG and ORBGEXVRBG partidas; the "0" prefix makes an empty choice parse as 0.
		String num = params.substring(3);

		IMotor m = AEATGestorConMotor.dameMotorGeneral();
		int elegido = new Integer("0" + m.obtenerPartidaString(params))
				.intValue();
		Double rt = Double.parseDouble(m.obtenerPartidaString("RTEXVRBG" + num));
		Double rae = Double.parseDouble(m.obtenerPartidaString("RAEEXVRBG"
				+ num));
		Double orbg = Double.parseDouble(m.obtenerPartidaString("ORBGEXVRBG"
				+ num));

		// Choice 2 zeroes two amounts and sets states 254, 254 and 255 on the three partidas;
		// choice 1 with the three amounts summing to zero sets state 255 on the first two; other
		// choices change nothing here.
		if (elegido == 2) {
			m.establecerPartida("RTEXVRBG" + num, "0");
			m.establecerPartida("RAEEXVRBG" + num, "0");

			m.establecerEstado("RTEXVRBG" + num, 254);
			m.establecerEstado("RAEEXVRBG" + num, 254);
			m.establecerEstado("ORBGEXVRBG" + num, 255);

		} else {

			if (elegido == 1
					&& (rae.doubleValue() + rt.doubleValue() + orbg
							.doubleValue()) == 0) {

				m.establecerEstado("RTEXVRBG" + num, 255);
				m.establecerEstado("RAEEXVRBG" + num, 255);
			}

		}
		// CalculosN.dobleImpInt runs for every choice, and the method always returns true.
		CalculosN.dobleImpInt();

		return true;
	}

	public static String dameFechaInicio(String ejercicio) {

		// dia1 covers 1999 to 2009 in two ranges, the switch covers 1994 to 1998, and other years
		// yield "". Example: "2008" falls in dia1's first range and gets year 2009; "1997" gets ""
		// from dia1 and then a fixed date from the switch.
		int ejer = new Integer("0" + ejercicio).intValue();

		String fechamin = "";

		fechamin = dia1(ejer);

		if (fechamin.equals("")) {
			switch (ejer) {

			case 1994:
				fechamin = "21/06/1995";
				break;

			case 1995:
				fechamin = "21/06/1996";
				break;

			case 1996:
				fechamin = "21/06/1997";
				break;

			case 1997:
				fechamin = "01/05/1998";
				break;

			case 1998:
				fechamin = "01/05/1999";
				break;

			default:

			}
		}
		return fechamin;
	}

	// métodos de condiciones
	// //////////////////////////////////////////////////////////////////////////////
	private static boolean condicionP208(double rct1, double red11) {
		// True when both values are nonzero with opposite signs; & on booleans evaluates both
		// sides but gives the same result as &&.
		return (((rct1 > 0) & (red11 < 0)) || ((rct1 < 0) & (red11 > 0)));
	}

	private static boolean condicionP209(double rct1, double red11) {
		// True when exactly one of the two values is zero.
		return ((rct1 == 0) & (red11 != 0))
				|| (rct1 != 0) & (red11 == 0);

	}

	private static boolean condicionP252(double seg1, double red21) {
		// Same opposite-sign test as condicionP208, on the second pair of values.
		return ((seg1 > 0) & (red21 < 0)) || ((seg1 < 0) & (red21 > 0));

	}

	private static boolean condicionP253(double seg1, double red21) {
		// Same exactly-one-zero test as condicionP209, on the second pair of values.
		return ((seg1 == 0) & (red21 != 0))
				|| ((seg1 != 0) & (red21 == 0));
	}

	private static boolean condicionR249(double imp1T724, double imp2T724) {
		// True when exactly one amount is positive and the other is zero; a negative amount paired
		// with zero does not match.
		return (imp1T724 > 0 && imp2T724 == 0)
				|| (imp2T724 > 0 && imp1T724 == 0);
	}

	private static boolean condicionR250(double vale1T725, double vala1T725) {
		return (vale1T725 > 0 && vala1T725 == 0)
				|| (vala1T725 > 0 && vale1T725 == 0);
	}

	private static boolean condicionFechas(String fecha, String fcalculo) {

		return (!fecha.equals("") && FuncionesRenta.comparaFechas(fecha,
				fcalculo) == 1);
	}

	private static boolean condicionP071(String hombre, double deducciones,
			double abonoT756) {
		// hombre must be exactly "true"; example: deductions 0 and payment 0 sum to 0, so there is
		// no dialog.
		return hombre.equals("true") && deducciones + abonoT756 > 0;
	}

	private static boolean condicionP073(String mes, double coti,
			String mayor, String anual) {
		// Both branches need coti == 0 and mayor exactly "false"; the first also needs the month
		// flag, the second the annual flag.
		return (mes.equals("true") && (coti == 0 && mayor.equals("false")))
				|| (anual.equals("true") && mayor.equals("false")
						&& coti == 0);
	}

	private static boolean condicionP114(double deducciones, double abonoT756) {
		return (abonoT756 > 0 && deducciones == 0);
	}

	private static boolean condicionP226(String hombre, int numBebe) {
		return hombre.equals("true") && numBebe > 0;
	}

	private static boolean condicionP221(double impBebe, int numBebe) {

		return impBebe > 0 && numBebe == 0;
	}

	private static boolean condicionR290(double impBebe, int numBebe) {

		// Example: impBebe 3000 with one child matches since 3000 % 2500 = 500; 5000 with one
		// child matches because 5000 > 2500; 5000 with two children does not.
		return ((impBebe != 0) && (impBebe % 2500) != 0)
				|| impBebe > (2500 * numBebe);
	}

	// método auxiliar para chequeo de descendientes para el cheque bebé
	private static boolean condicionDECH(String fnacdlg, String fadopdl,
			String otrsdlg, String vincudlg) {
		// A child counts when either date compares as 1 against a fixed cutoff, the OTRS value is
		// not "1" and the link is A, B or D ignoring case; condicionCONH uses A, C or E, so a link
		// of A counts for both.
		return (FuncionesRenta.comparaFechas(fnacdlg, "31/12/2009") == 1 || FuncionesRenta
				.comparaFechas(fadopdl, "31/12/2009") == 1)
				&& !otrsdlg.equals("1")
				&& (vincudlg.equalsIgnoreCase("A")
						|| vincudlg.equalsIgnoreCase("B") 
						|| vincudlg.equalsIgnoreCase("D")) ;

	}

	// método auxiliar para chequeo de descendientes para el cheque bebé
	private static boolean condicionCONH(String fnacdlg, String fadopdl,
			String otrsdlg, String vincudlg) {
		return (FuncionesRenta.comparaFechas(fnacdlg, "31/12/2009") == 1 || FuncionesRenta
				.comparaFechas(fadopdl, "31/12/2009") == 1)
				&& !otrsdlg.equals("1")
				&& (vincudlg.equalsIgnoreCase("A")
						|| vincudlg.equalsIgnoreCase("C") || vincudlg
							.equalsIgnoreCase("E"));

	}

	// funciones quasialgoritmicas
	// //////////////////////////////////////////////////////////////////////////////
	private static String diadel6(int ejercicio) {

		String fechamax = "";
		// Six listed years from 2002 on and five listed years up to 2000 each get a fixed
		// day-month followed by the next year, one day-month per list; any year in neither list
		// returns "".
		if (ejercicio == 2009 || ejercicio == 2008 || ejercicio == 2007
				|| ejercicio == 2005 || ejercicio == 2004 || ejercicio == 2002) {
			fechamax = "30/06/" + (ejercicio + 1);
			return fechamax;
		} else if (ejercicio == 2000 || ejercicio == 1999 || ejercicio == 1996
				|| ejercicio == 1995 || ejercicio == 1994) {
			fechamax = "20/06/" + (ejercicio + 1);
			return fechamax;
		}
		return fechamax;

	}

	private static String dia1(int ejer) {

		String fechamin = "";

		// Years 2007 to 2009 and 1999 to 2006 each get their own fixed day-month with the
		// following year, e.g. 2000 takes the second form with 2001; other years return "".
		if ((ejer <= 2009) && (ejer >= 2007)) {
			fechamin = "01/04/" + (ejer + 1);
		} else if ((ejer <= 2006) && (ejer >= 1999)) {
			fechamin = "01/03/" + (ejer + 1);
		}

		return fechamin;
	}

	// contadores de hijos para declarante y conyuge nacidos o adoptados tras
	// 31/12/2009
	// /////////////////////////////////////////////////////////////////////////////
	private static void calculaDECHCONH(IMotor m, String param1, String param2,
			String param3, String param4) {

		// The four partidas are read by the names passed in, so the same code serves table records
		// and suffixed extra children; each counter is incremented independently.
		String fnac = m.obtenerPartidaString(param1);
		String fadop = m.obtenerPartidaString(param2);
		String otrs = m.obtenerPartidaString(param3);
		String vinculo = m.obtenerPartidaString(param4);

		if (condicionDECH(fnac, fadop, otrs, vinculo)) {
			iSDECH++;
		}

		if (condicionCONH(fnac, fadop, otrs, vinculo)) {
			iSCONH++;
		}

	}

	// condiciones tabla descendientes
	// //////////////////////////////////////////////////////////////////////////////
	private static boolean condicionDec(Declarantes dn, int numBebe) {
		// A declarante return is compared against iSDECH here and a conyuge return against iSCONH
		// below; the counters must be filled first.
		return dn == Declarantes.Declarante && numBebe > iSDECH;
	}

	private static boolean condicionCon(Declarantes dn, int numBebe) {
		return dn == Declarantes.Conyuge && numBebe > iSCONH;
	}

	private static String calculaSexo(IMotor m, Declarantes dn) {
		// Same sex lookup as in validaNMaternidad; any other dn yields "".
		String hombre = "";
		if (dn == Declarantes.Declarante) {
			hombre = m.obtenerPartidaString("HOMBRE_D");
		} else if (dn == Declarantes.Conyuge) {
			hombre = m.obtenerPartidaString("HOMBRE_C");
		}

		return hombre;
	}

	private static void volverAPosicion(boolean adv100P223, IMotor m,
			long posicion) {

		// Moves back only when a warning was shown and the current position differs from the saved
		// one.
		if (adv100P223 && m.getPosicion(getTabla()) != posicion) {
			m.move(getTabla(), posicion);
		}

	}

}
