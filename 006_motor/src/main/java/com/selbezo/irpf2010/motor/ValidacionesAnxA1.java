/*
 * Checks the fields of the current declaration's annex sections and reports failures through
 * dialogs raised with codes. Each public method first asks FuncionesRenta.cualDeclaracion which
 * person is current, then points the motor at that person's declaration with irDeclaracion. It
 * reads fields as strings, parses the numeric ones with Double.parseDouble, and calls the
 * inherited dialogo for each rule that fails. Each method returns false when any check fails. The
 * only shared state is the motor's active declaration, which dameComunidadDecActual switches away
 * from and then restores.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesAnxA1 extends Validaciones{
	/**
	 * These are the two accepted lengths for the account field C11. Both account validations
	 * reject any length strictly between them with WIN012.
	 */
	private static final int CTEPRIMERA = 6;
	private static final int CTESEGUNDA = 23;
	
	/**
	 * The checks run in a fixed order, and the first failure returns false at once, so no later
	 * dialog is shown. The final nErrores test is reached only when every check has passed.
	 */
	public static boolean validaInverVivi() {
		int nErrores = 0;
		IMotor motor = null;
		Declarantes declarantes = null;
		// cogemos la declaración actual
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		motor = FuncionesRenta.irDeclaracion(declarantes);

		// Obtenemos los valores a comprobar
		String vfa1 = motor.obtenerPartidaString("VFA1");
		String vfa2 = motor.obtenerPartidaString("VFA2");
		Double base1 = Double.parseDouble(motor.obtenerPartidaString("BASE1"));
		Double base2 = Double.parseDouble(motor.obtenerPartidaString("BASE2"));
		// R367
		if (!vfa1.equalsIgnoreCase("") & base1 == 0) {
			nErrores = 1;
			dialogo("100R367", 10);
			return false;
		}
		if (!vfa2.equalsIgnoreCase("") & base2 == 0) {
			nErrores = 1;
			dialogo("100R367", 10);
			return false;
		}
		// R277
		Double tpc1 = Double.parseDouble(motor.obtenerPartidaString("TPC1"));
		if (tpc1 > 100) {
			nErrores = 1;
			// TPC1 is cleared before the dialog is shown, so a percentage above 100, such as 120,
			// is removed from the declaration.
			motor.establecerPartida("TPC1", "");
			dialogo("100R277", 10);
			return false;
		}
		// R278
		String vni1 = motor.obtenerPartidaString("VNI1");
		// For R278, VNI1 and TPC1 must both be filled or both be empty.
		if ((!vni1.equals("") && tpc1 == 0) || (vni1.equals("") && tpc1 != 0)) {
			nErrores = 1;
			dialogo("100R278", 10);
			return false;
		}
		// P186
		// NIF1 Y PAGOS
		Double pagos1 = Double.parseDouble(motor.obtenerPartidaString("PAGOS1"));
		String nif1 = motor.obtenerPartidaString("NIF1");
		// For P186, PAGOS1 and NIF1 must be paired the same way. Because && binds tighter than ||,
		// the expression reads as two alternatives.
		if ((pagos1 > 0 && nif1.equals("")) || pagos1 == 0 && !nif1.equals("")) {
			nErrores = 1;
			dialogo("100P186", 10);
			return false;
		}
		// P224
		Double con1 = Double.parseDouble(motor.obtenerPartidaString("CON1"));
		// A check raised with dialog type 11 fails only when the dialog returns 4. Otherwise
		// execution moves on to the next rule.
		if (pagos1 > 0 && con1 == 0 && dialogo("100P224", 11) == 4) {
			return false;
		}
		// R382
		if (((base1 + base2 > 0 && vni1.equals("")) || (con1 > 0 && pagos1 == 0))
				&& dialogo("100R382", 11) == 4) {
			nErrores = 1;
			return false;
		}
		// P336
		boolean finajena1 = Boolean.parseBoolean(motor.obtenerPartidaString("FINAJENA1"));
		boolean finajena2 = Boolean.parseBoolean(motor.obtenerPartidaString("FINAJENA2"));
		boolean murc1 = Boolean.parseBoolean(motor.obtenerPartidaString("MURC1"));
		// P336 applies only when the community code is "13" and MURC1 is false. It then needs
		// either year from VFA1 or VFA2 to be 1998, 1999 or 2000 with its matching FINAJENA flag
		// set. An unreadable date gives year 0 and so never matches.
		if ("13".equals(dameComunidadDecActual()) && !murc1
				&& (dameAnnoFecha(vfa1) > 1997 && dameAnnoFecha(vfa1) < 2001 && finajena1 || dameAnnoFecha(vfa2) > 1997
						&& dameAnnoFecha(vfa2) < 2001 && finajena2) && dialogo("100P336", 11) == 4) {
			nErrores = 1;
			return false;
		}

		if (nErrores == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Slashes are removed first. When exactly eight characters remain, the last four are parsed as
	 * the year, so "15/03/1999" becomes "15031999" and returns 1999. Any other length returns 0.
	 */
	public static int dameAnnoFecha(String fecha) {
		int fechaInt = 0;
		fecha = fecha.replaceAll("/", "");
		if (fecha.length() == 8) {
			fecha = fecha.substring(4, 8);
			fechaInt = Integer.parseInt(fecha);
		}
		return fechaInt;

	}

	/**
	 * The community field is read from the Declarante declaration, choosing CAC_D, CAC_C, CAC_H1
	 * or CAC_H2 according to the current person. The motor is then switched back, and the finally
	 * block repeats that switch, so it also runs when the read throws and "" is returned.
	 */
	private static String dameComunidadDecActual() {
		IMotor motor = null;
		Declarantes declarantes = null;
		// cogemos la declaración actual
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		String comunidad = "";
		try {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (declarantes == Declarantes.Declarante) {
				comunidad = motor.obtenerPartidaString("CAC_D");
			} else if (declarantes == Declarantes.Conyuge) {
				comunidad = motor.obtenerPartidaString("CAC_C");
			} else if (declarantes == Declarantes.Hijo1) {
				comunidad = motor.obtenerPartidaString("CAC_H1");
			} else if (declarantes == Declarantes.Hijo2) {
				comunidad = motor.obtenerPartidaString("CAC_H2");
			}
			motor = FuncionesRenta.irDeclaracion(declarantes);
			return comunidad;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			return "";
		} finally {
			motor = FuncionesRenta.irDeclaracion(declarantes);
		}
	}

	public static boolean validaCuenVivi() {
		int nErrores = 0;
		IMotor motor = null;
		Declarantes declarantes = null;
		// cogemos la declaración actual
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		motor = FuncionesRenta.irDeclaracion(declarantes);
		// Obtenemos un puntero para recopilar los datos
		Double imp1 = Double.parseDouble(motor.obtenerPartidaString("IMP1" + JDialogo.getsSufijo()));
		String f11 = motor.obtenerPartidaString("F11" + JDialogo.getsSufijo());
		String c11 = motor.obtenerPartidaString("C11" + JDialogo.getsSufijo());
		String ciban = motor.obtenerPartidaString("CIBAN" + JDialogo.getsSufijo());
		boolean xiban = Boolean.parseBoolean(motor.obtenerPartidaString("XIBAN" + JDialogo.getsSufijo()));
		// Pasamos a hacer las validaciones

		if ((c11.length() > CTEPRIMERA && c11.length() < CTESEGUNDA)) {
			nErrores = 1;
			dialogo("WIN012", 10);

		}
		// Without IBAN (XIBAN false), WIN013 fires for partial data. This means IMP1, F11 or a
		// full-length C11 is present, yet IMP1 is zero, F11 is empty, or C11 has the short length.
		if ((imp1 > 0 || !f11.equals("") || c11.length() == CTESEGUNDA) && (!xiban)
				&& (imp1 == 0 || f11.equals("") || c11.length() == CTEPRIMERA)) {
			nErrores = 1;
			dialogo("WIN013", 10);

		}
		// With IBAN, the same partial-data rule is applied to IMP1, F11 and CIBAN instead of C11.
		if ((imp1 > 0 || !f11.equals("") || !ciban.equals("")) && (xiban)
				&& (imp1 == 0 || f11.equals("") || ciban.equals(""))) {
			nErrores = 1;
			dialogo("WIN013", 10);

		}

		if (nErrores == 0) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean validaCuenAhoEmpr() {
		int nErrores = 0;
		IMotor motor = null;
		Declarantes declarantes = null;
		// cogemos la declaración actual
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		motor = FuncionesRenta.irDeclaracion(declarantes);
		// Obtenemos un puntero para recopilar los datos
		Double imp1 = Double.parseDouble(motor.obtenerPartidaString("IMP1" + JDialogo.getsSufijo()));
		String f11 = motor.obtenerPartidaString("F11" + JDialogo.getsSufijo());
		String c11 = motor.obtenerPartidaString("C11" + JDialogo.getsSufijo());
		// Pasamos a hacer las validaciones
		if ((c11.length() > CTEPRIMERA && c11.length() < CTESEGUNDA)) {
			nErrores = 1;
			dialogo("WIN012", 10);

		}
		// WIN013 fires unless the record is fully filled or fully empty. Fully filled means a
		// positive IMP1, a set F11 and a C11 of length CTESEGUNDA. Fully empty means a zero IMP1,
		// an empty F11 and a C11 of length CTEPRIMERA. For example, an amount of 500 with an empty
		// F11 fails.
		if (!((imp1 > 0 && !f11.equals("") && c11.length() == CTESEGUNDA))
				&& !((imp1 == 0 && f11.equals("") && c11.length() == CTEPRIMERA))) {
			nErrores = 1;
			dialogo("WIN013", 10);

		}
		if (nErrores == 0) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean validaCeutaMel() {
		int nErrores = 0;
		IMotor motor = null;
		Declarantes declarantes = null;
		// cogemos la declaración actual
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		motor = FuncionesRenta.irDeclaracion(declarantes);
		// Obtenemos un puntero para recopilar los datos
		Double rbg1 = Double.parseDouble(motor.obtenerPartidaString("RBG1"));
		Double rbg7 = Double.parseDouble(motor.obtenerPartidaString("RBG7"));
		Double rbe1 = Double.parseDouble(motor.obtenerPartidaString("RBE1"));
		Double rbe7 = Double.parseDouble(motor.obtenerPartidaString("RBE7"));
		// Pasamos a hacer las validaciones
		if (Irpf2010.isBConjunta()
				&& ((rbg1 > 0 && rbg7 == 0) || (rbe1 > 0 && rbe7 == 0))
				&& dialogo("100P320", 11)==4){
			nErrores = 1;
		}
		if (nErrores == 0) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean validaObrasVivi() {
		int nErrores = 0;
		IMotor motor = null;
		Declarantes declarantes = null;
		// cogemos la declaración actual
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		motor = FuncionesRenta.irDeclaracion(declarantes);
		// Obtenemos datos a comprobar
		Double imp1BaseOm = Double.parseDouble(motor.obtenerPartidaString("IMP1BASEOM"));
		Double porc1 = Double.parseDouble(motor.obtenerPartidaString("PORC1BASEOM"));
		Double porc2 = Double.parseDouble(motor.obtenerPartidaString("PORC2BASEOM"));
		String nif1 = motor.obtenerPartidaString("NIF1BASEOM");
		// For R388, IMP1BASEOM, both percentages and NIF1BASEOM must be either all set or all zero
		// or empty.
		if ((imp1BaseOm > 0 || porc1 > 0 || porc2 > 0 || !nif1.equals(""))
				&& (imp1BaseOm == 0 || porc1 == 0 || porc2 == 0 || nif1.equals(""))) {
			dialogo("100R388", 10);
			nErrores = 1;
		}
		// For R422, PORC2BASEOM may not be below PORC1BASEOM, so 50 and 30 fails. Both checks run
		// before the result is decided.
		if (porc2 < porc1) {
			dialogo("100R422", 10);
			nErrores = 1;
		}
		if (nErrores == 0) {
			return true;
		}
		return false;
	}
}
