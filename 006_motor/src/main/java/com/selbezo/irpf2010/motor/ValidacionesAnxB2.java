package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Realiza validaciones para el programa de Renta del ejercicio 2010.
 *
 */
public class ValidacionesAnxB2 extends Validaciones {
	// constantes de funcionamiento gradodiscapacidad indefinido
	private static final double LIMITE_SIN_GRADO = 24040;
	// constantes de funcionamiento gradodiscapacidad1
	private static final double LIMITE_GRADO_1 = 25242;
	// constantes de funcionamiento gradodiscapacidad2
	private static final double LIMITE_GRADO_2 = 26444;

	// constantes de funcionamiento numeromeses
	private static final double MAX_MESES = 11;

	/**
	 * Efectua las validaciones en la hoja CAN4 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	
	public static boolean validaCAN4() {
		// The result is true only when no check raised its dialog; each failing check shows its
		// message and flips this flag.
		int error = 0;

		double deccan4;
		int num1Can4;
		String aux;

		Declarantes declarantes = null;

		// If resolving the current declaration fails the exception is only logged, and a null is
		// then passed to irDeclaracion.
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		// Prefixing with "" turns a null item into the text "null", so parseDouble throws
		// NumberFormatException instead of a NullPointerException.
		aux = "" + motor.obtenerPartidaString("DECCAN4");
		deccan4 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("NUM1CAN4");
		num1Can4 = Integer.parseInt(aux);

		// An amount in DECCAN4 with no count in NUM1CAN4 raises R084; a zero or negative amount
		// never does.
		if ((deccan4 > 0) && (num1Can4 == 0)) {
			error = 1;
			dialogo("100R084", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CAN6 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCAN6() {
		String aux;
		String grado1;
		String grado2;
		String grado3;

		double val1;
		double val2;
		double val3;

		boolean error = false;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		grado1 = motor.obtenerPartidaString("GRADO1CAN6");
		grado2 = motor.obtenerPartidaString("GRADO2CAN6");
		grado3 = motor.obtenerPartidaString("GRADO3CAN6");

		aux = "" + motor.obtenerPartidaString("VAL1CAN6");
		val1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("VAL2CAN6");
		val2 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("VAL3CAN6");
		val3 = Double.parseDouble(aux);

		// Each call receives the flag returned by the previous one, so an earlier failure is never
		// cleared by a later row that passes.
		error = errorP098(grado1, val1, error);
		error = errorP098(grado2, val2, error);
		error = errorP098(grado3, val3, error);

		return (!error);
	}

	/**
	 * Determina si la suma de las dos diferencias es > 2 y si es asi devuelve R183
	 * 
	 * @param importe1
	 *            importe 1
	 * @param importe2
	 *            importe 2
	 * @return cadena vacia o "100R183"
	 */

	public static String validacion59_3_7(double importe1, double importe2) {

		// The sum must be strictly greater than 2, so a combined total of exactly 2 passes.
		double limite = 2;
		String mensaje = "";

		if (importe1 + importe2 > limite) {
			mensaje = "100R183";
		}

		return mensaje;
	}

	/**
	 * Determina si la dos diferencias son > 1 y si es asi devuelve R184
	 * 
	 * @param importe1
	 *            importe 1
	 * @param importe2
	 *            importe 2
	 * @param importe3
	 *            importe 3
	 * @param importe4
	 *            importe 4
	 * @return cadena vacia o "100R184"
	 */
	public static String validacion59_3_8(double importe1, double importe2,
			double importe3, double importe4) {

		double limite = 1;
		String mensaje = "";

		// Either pair exceeding 1 triggers R184; for example 0.6 plus 0.5 gives 1.1, which fails
		// even when the other pair is zero.
		if (importe1 + importe2 > limite || importe3 + importe4 > limite) {
			mensaje = "100R184";
		}

		return mensaje;
	}

	/**
	 * Determina si la dos diferencias son > 2 y si es asi devuelve R276
	 * 
	 * @param importe1
	 *            importe 1
	 * @param importe2
	 *            importe 2
	 * @return cadena vacia o "100R276"
	 */

	public static String validacion59_3_9(double importe1, double importe2) {

		// The test is the same as in validacion59_3_7, with a different message code.
		double limite = 2;
		String mensaje = "";

		if (importe1 + importe2 > limite) {
			mensaje = "100R276";
		}

		return mensaje;
	}

	/**
	 * Efectua las validaciones en la hoja CAN7 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCAN7() {
		String aux;

		double de1;
		double de2;
		double de3;
		double de4;

		double co1;
		double co2;
		double co3;
		double co4;

		double dco1;
		double dco2;

		double dde1;
		double dde2;

		int num1;
		int num1b;
		boolean error = false;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

		aux = "" + motor.obtenerPartidaString("DE1CAN7");
		de1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DE2CAN7");
		de2 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DE3CAN7");
		de3 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DE4CAN7");
		de4 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("CO1CAN7");
		co1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("CO2CAN7");
		co2 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("CO3CAN7");
		co3 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("CO4CAN7");
		co4 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DCO1CAN7");
		dco1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DCO2CAN7");
		dco2 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DDE1CAN7");
		dde1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DDE2CAN7");
		dde2 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("NUM1CAN7");
		num1 = Integer.parseInt(aux);

		aux = "" + motor.obtenerPartidaString("NUM1BCAN7");
		num1b = Integer.parseInt(aux);

		error = errorR084(de1, num1, dde1, num1b, error);
		error = errorR084(de2, num1, dde2, num1b, error);
		// The third and fourth rows have no paired second amount, so 0 and 1 are passed to make
		// the second condition in errorR084 always false.
		error = errorR084(de3, num1, 0, 1, error);
		error = errorR084(de4, num1, 0, 1, error);

		// Each rule dialog is shown independently, so several messages can appear in one pass; the
		// returned strings are only tested for being non-empty.
		String mensaje59_3_7 = validacion59_3_7(co1, de1);

		if (mensaje59_3_7.length() > 0) {
			error = true;
			dialogo(mensaje59_3_7, 10);
			mensaje59_3_7 = "";
		}

		String mensaje59_3_8 = validacion59_3_8(co2, de2, co3, de3);

		if (mensaje59_3_8.length() > 0) {
			error = true;
			dialogo(mensaje59_3_8, 10);
			mensaje59_3_8 = "";
		}

		String mensaje59_3_9 = validacion59_3_9(dco1, dde1);

		if (mensaje59_3_9.length() > 0) {
			error = true;
			dialogo(mensaje59_3_9, 10);
			mensaje59_3_9 = "";
		}

		// Both sides are rounded to two decimals before comparing, so differences beyond the
		// second decimal cannot trigger P225.
		if (CalculosRenta.redondea((dco1 + dco2), 2) > CalculosRenta
				.redondea((co1 + co2 + co3 + co4), 2)
				|| CalculosRenta.redondea((dde1 + dde2), 2) > CalculosRenta
						.redondea((de1 + de2 + de3 + de4), 2)) {
			// P225 is a question; the page fails only when the dialog returns 4, so any other
			// answer lets the sum mismatch through.
			if (dialogo("100P225", 11) == 4)
				error = true;
		}

		return (!error);
	}

	/**
	 * Efectua las validaciones en la hoja CAN9 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCAN9() {
		String aux;
		double valor21;
		double valor22;
		double valor23;
		int meses1;
		int meses2;
		int meses3;
		int numDescendientes;
		boolean error = false;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

		aux = "" + motor.obtenerPartidaString("VAL21CAN9");
		valor21 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("VAL22CAN9");
		valor22 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("VAL23CAN9");
		valor23 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("MESES1CAN9");
		meses1 = Integer.parseInt(aux);

		aux = "" + motor.obtenerPartidaString("MESES2CAN9");
		meses2 = Integer.parseInt(aux);

		aux = "" + motor.obtenerPartidaString("MESES3CAN9");
		meses3 = Integer.parseInt(aux);

		aux = "" + motor.obtenerPartidaString("NUMDCAN9");
		numDescendientes = Integer.parseInt(aux);

		// Unlike the other pages, CAN9 returns at the first failure, so later checks and their
		// dialogs are skipped.
		if (((valor21 + valor22 + valor23) > 0) && (numDescendientes == 0)) {
			error = true;
			dialogo("100R084", 10);
			return false;
		}
		// Months are compared against MAX_MESES (11) as a double, so 12 fails and 11 passes.
		if (meses1 > MAX_MESES) {
			error = true;
			dialogo("100R220", 10);
			return false;
		}
		if (meses2 > MAX_MESES) {
			error = true;
			dialogo("100R220", 10);
			return false;
		}
		if (meses3 > MAX_MESES) {
			error = true;
			dialogo("100R220", 10);
			return false;
		}
		// The P097 question is shown only for more than two descendants, and the page fails only
		// if the answer is 4.
		if ((numDescendientes > 2) && (dialogo("100P097", 11) == 4)) {
			error = true;
			return false;
		}
		// The spouse comparison runs only when joint spouse data is active, and only after every
		// earlier check has passed.
		if (Irpf2010.isBConyuge()) {
			error = errorEnConyuge(declarantes, numDescendientes, error);
		}

		return (!error);
	}

	/**
	 * Efectua las validaciones en la hoja CAN10 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCAN10() {
		String aux;
		boolean cat1;
		boolean cat2;
		int num_can10;
		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("CAT1TCAN10");
		// Boolean.parseBoolean returns true only for "true" in any case, so any other text,
		// including "null", counts as unchecked.
		cat1 = Boolean.parseBoolean(aux);

		aux = "" + motor.obtenerPartidaString("CAT2TCAN10");
		cat2 = Boolean.parseBoolean(aux);

		aux = "" + motor.obtenerPartidaString("NUMCAN10");
		num_can10 = Integer.parseInt(aux);

		if ((cat1 || cat2) && (num_can10 == 0)) {
			error = 1;
			dialogo("100R084", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CANT5 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCANT5() {
		String aux;
		double co1;
		double co2;
		boolean dec;
		int conv;
		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("CO1CANT5");
		co1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("CO2CANT5");
		co2 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("DECCANT5");
		dec = Boolean.parseBoolean(aux);

		aux = "" + motor.obtenerPartidaString("CONVCANT5");
		conv = Integer.parseInt(aux);

		if (((co2 > 0) || dec) && (conv == 0)) {
			error = 1;
			dialogo("100R246", 10);
		}
		// R255 is independent of R246, so both dialogs can appear in one pass; it matches a value
		// of exactly 1 in either amount.
		if ((co1 == 1) || (co2 == 1)) {
			error = 1;
			dialogo("100R255", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CM7 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCM7() {
		String aux;
		double imp1;
		double imp2;
		String clave1;
		String clave2;
		String ccc1;
		String ccc2;

		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("IMP1CM7");
		imp1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("IMP2CM7");
		imp2 = Double.parseDouble(aux);

		// No "" prefix here, so a null item throws NullPointerException on trim().
		aux = motor.obtenerPartidaString("CLAVE1CM7");
		clave1 = aux.trim();

		aux = motor.obtenerPartidaString("CLAVE2CM7");
		clave2 = aux.trim();

		aux = motor.obtenerPartidaString("CCC1CM7");
		ccc1 = aux.trim();

		aux = motor.obtenerPartidaString("CCC2CM7");
		ccc2 = aux.trim();

		// The else-if means the second row is checked only when the first passes, so at most one
		// R353 dialog is shown.
		if ((imp1 > 0) && (clave1.equals("") || ccc1.equals(""))) {
			error = 1;
			dialogo("100R353", 10);
		} else if ((imp2 > 0) && (clave2.equals("") || ccc2.equals(""))) {
			error = 1;
			dialogo("100R353", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CL1 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCL1() {
		String aux;
		int vf2;
		int num_cl1;
		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("VF2CL1");
		vf2 = Integer.parseInt(aux);

		aux = "" + motor.obtenerPartidaString("NUMCL1");
		num_cl1 = Integer.parseInt(aux);

		if ((vf2 == 1) && (num_cl1 == 0)) {
			error = 1;
			dialogo("100R084", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CL3 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCL3() {
		String aux;
		double c02;
		int num1_cl3;
		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("C02CL3");
		c02 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("NUM1CL3");
		num1_cl3 = Integer.parseInt(aux);

		if ((c02 > 0) && (num1_cl3 == 0)) {
			error = 1;
			dialogo("100R084", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CL4 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCL4() {
		String aux;
		double val3;
		int num_cl4;
		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("VAL3CL4");
		val3 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("NUMCL4");
		num_cl4 = Integer.parseInt(aux);

		if ((val3 > 0) && (num_cl4 == 0)) {
			error = 1;
			dialogo("100R084", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CL9 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCL9() {
		String aux;
		double imp1;
		double imp2;
		String mr1;
		String mr2;
		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("IMP1CL9");
		imp1 = Double.parseDouble(aux);

		aux = "" + motor.obtenerPartidaString("IMP2CL9");
		imp2 = Double.parseDouble(aux);

		// Without trimming, a value made only of spaces counts as filled and does not raise R248.
		mr1 = motor.obtenerPartidaString("MR1CL9");
		mr2 = motor.obtenerPartidaString("MR2CL9");

		if (((imp1 > 0) && mr1.equals("")) || ((imp2 > 0) && mr2.equals(""))) {
			error = 1;
			dialogo("100R248", 10);
		}
		return (error == 0);
	}

	/**
	 * Efectua las validaciones en la hoja CL10 de la declaración.
	 *
	 * @return boolean true si la página pasa todas las validaciones o false si
	 *         falla alguna.
	 */
	public static boolean validaCL10() {
		String aux;
		boolean dec;
		String habd;
		int error = 0;

		Declarantes declarantes = null;

		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		aux = "" + motor.obtenerPartidaString("DECCL10");
		dec = Boolean.parseBoolean(aux);

		habd = motor.obtenerPartidaString("HABDCL10");

		// A null HABDCL10 with the box checked throws NullPointerException in equals.
		if (dec && habd.equals("")) {
			error = 1;
			dialogo("100R247", 10);
		}
		return (error == 0);
	}

	/**
	 * Rutina que gestiona el error P098.
	 *
	 * @param grado
	 *            un string con el grado del campo
	 * @param importe
	 *            el importe que es necesario validar
	 * @param error
	 *            true si ya se ha producido un error previo o false si no
	 * @return boolean true si finalmente se ha producido un error o false si no
	 */
	private static boolean errorP098(String grado, double importe, boolean error) {
		// Starts from the incoming flag, so this routine can set the error but never clear it.
		boolean error_nuevo = error;

		// An empty grade uses the lowest limit: 24040 passes and 24041 fails; grade "1" allows up
		// to 25242, grade "2" up to 26444, and any other grade is never checked.
		if ((grado.equals("") && (importe > LIMITE_SIN_GRADO))
				|| (grado.equals("1") && (importe > LIMITE_GRADO_1))
				|| (grado.equals("2") && (importe > LIMITE_GRADO_2))) {
			if (dialogo("100P098", 11) == 4)
				error_nuevo = true;
		}
		return error_nuevo;
	}

	/**
	 * Rutina que gestiona el error R084.
	 *
	 * @param importe
	 *            el importe que es necesario validar
	 * @param numero
	 *            el número que es necesario validar
	 * @param importe2
	 *            el importe que es necesario validar
	 * @param numero2
	 *            el número que es necesario validar
	 * @param error
	 *            true si ya se ha producido un error previo o false si no
	 * @return boolean true si finalmente se ha producido un error o false si no
	 */
	private static boolean errorR084(double importe, int numero,
			double importe2, int numero2, boolean error) {
		boolean error_nuevo = error;

		// Either amount being positive while its paired count is zero raises R084; a single call
		// shows the dialog at most once.
		if (((importe > 0) && (numero == 0)) || ((importe2 > 0) && (numero2 == 0))) {
			error_nuevo = true;
			dialogo("100R084", 10);
		}
		return error_nuevo;
	}

	/**
	 * Comprueba si hay un error con el cónyuge.
	 *
	 * @param declarantes
	 *            el declarante para el que se comprueba el error
	 * @param numDescendientes
	 *            el número de descendientes del declarante actual
	 * @param error
	 *            true si ya se ha producido un error previo o false si no
	 * @return boolean true si finalmente se ha producido un error o false si no
	 */
	private static boolean errorEnConyuge(Declarantes declarantes,
			int numDescendientes, boolean error) {
		int num_desc_otro = 0;
		boolean error_nuevo = error;
		// Only the Declarante and Conyuge cases are handled; any other value leaves the flag
		// unchanged and does not switch declarations.
		if ((declarantes.equals(Declarantes.Declarante))
				|| (declarantes.equals(Declarantes.Conyuge))) {
			if (declarantes.equals(Declarantes.Declarante)) {
				IMotor motor = FuncionesRenta
						.irDeclaracion(Declarantes.Conyuge);
				// Reads the other person's descendant count by switching the active declaration,
				// which is why the original must be restored below.
				num_desc_otro = Integer.parseInt(""
						+ motor.obtenerPartidaString("NUMDCAN9"));
			} else if (declarantes.equals(Declarantes.Conyuge)) {
				IMotor motor = FuncionesRenta
						.irDeclaracion(Declarantes.Declarante);
				num_desc_otro = Integer.parseInt(""
						+ motor.obtenerPartidaString("NUMDCAN9"));
			}

			// P164 is asked when either side declares exactly one descendant and the other
			// declares at least one; for example 1 and 3 trigger it, 2 and 2 do not.
			if (((numDescendientes == 1 && num_desc_otro > 0) || (numDescendientes > 0 && num_desc_otro == 1))
					&& dialogo("100P164", 11) == 4) {
				error_nuevo = true;
			}

			// vuelve a la declaración de partida
			FuncionesRenta.irDeclaracion(declarantes);
		}
		return error_nuevo;
	}

}
