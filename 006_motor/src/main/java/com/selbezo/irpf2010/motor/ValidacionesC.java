package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase ValidacionesC.java.
 * 
 */
public class ValidacionesC extends Validaciones {

	// -------------------------------------------------------------
	// CONSTANTES
	// -------------------------------------------------------------
	private static final int DIAS = 365;

	private static final double CTE1 = 0.5;

	private static final double CTE2 = 0.4;

	private static final double CTE3 = 0.19;

	private static final double CTE4 = 0.5;

	// --------------------------------------------------------------
	// MÉTODOS PARA LIVE
	// --------------------------------------------------------------

	/**
	 * Hace las validaciones del capitulo C del subcapitulo CRII
	 * 
	 * @return true si el subcapitulo es valido, false en caso contrario
	 */
	public static boolean validaCRII() {
		int errores = 0;
		IMotor motorReglas = Aplicacion.getMotorReglas();

		// The partidas are parsed as numbers. An empty or non-numeric value throws instead of
		// reporting a rule.
		Double pcd = Double.parseDouble(motorReglas.obtenerPartidaString("V01PCD"));

		// Declaracion: R266
		int v01d = Integer.parseInt(motorReglas.obtenerPartidaString("V01D"));
		int diasPeriodo = Integer.parseInt(motorReglas.obtenerPartidaString("DIASPERIODO"));
		// The day count may not exceed the days in the period. A full 365-day period shows R266,
		// and any other length shows R265.
		if (v01d > diasPeriodo) {
			if (diasPeriodo == DIAS) {
				dialogo("100R266", 10);
			} else {
				// Declaracion: R265
				dialogo("100R265", 10);
			}
			errores++;
		}

		// Declaracion: R292
		Double vc = Double.parseDouble(motorReglas.obtenerPartidaString("V01VC"));
		int v01multi = Integer.parseInt(motorReglas.obtenerPartidaString("V01MULTI"));
		int v01r = Integer.parseInt(motorReglas.obtenerPartidaString("V01R"));

		// By operator precedence, v01multi == 0 raises R292 on its own, even when vc is not
		// positive.
		if ((vc > 0) && (((pcd == 0) && (v01multi == 1)) || (v01d == 0) || (v01r == 0))
				|| (v01multi == 0)) {

			dialogo("100R292", 10);
			errores++;
		}

		return errores == 0;

	}

	/**
	 * Hace las validaciones de los arrendamientos
	 * 
	 * @return true si la entrada es correcta, false en caso contrario
	 */
	public static boolean validaCRNR() {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();

		setTabla("ARRENDAMIENTO");

		// The cursor is saved so it can be restored after the loop if any record failed.
		long posicion = motorReglas.getPosicion(getTabla());

		long recordCount = motorReglas.recordCount(getTabla());
		Double sumaII = 0.0;
		Double sumaRet = 0.0;
		// The factor is recalculated for every record, so only type "3" records add their ii to
		// the P018 base.
		Double factor = 0.0;

		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);

			String tipo = motorReglas.obtenerPartidaString("V02TIP");
			AEATLogger.getLogger().debug("TIPO: " + tipo);
			Double ii = Double.parseDouble(motorReglas.obtenerPartidaString("V02II"));
			Double inm = Double.parseDouble(motorReglas.obtenerPartidaString("V02IN"));

			Double og = Double.parseDouble(motorReglas.obtenerPartidaString("V02OG"));

			// Declaracion: R286
			error = errorR286(tipo, ii, inm, og, error);

			Double coeficiente = 0.0;
			// The coefficient reduces the P204 cap. Type 1 halves it, type 2 makes it zero, and
			// other types keep the full 40%.
			if (tipo.equals("1")) {
				coeficiente = CTE4;
			} else if (tipo.equals("2")) {
				coeficiente = 1.0;
			}

			Double rir = Double.parseDouble(motorReglas.obtenerPartidaString("V02RIR"));

			// Declaracion: P204
			error = errorP204(ii, rir, coeficiente, error);

			Double ret = Double.parseDouble(motorReglas.obtenerPartidaString("V02RET"));

			// Declaracion: P206
			error = errorP206(ii, ret, error);

			// Calculamos factor

			if (tipo.equals("3")) {
				factor = 1.0;
			} else {
				factor = 0.0;
			}
			// The withholding totals build up across records, so P018 compares the running sums up
			// to the current record and not the record alone.
			sumaRet += ret;
			sumaII += ii * factor;
			// mensaje P018
			if (sumaRet > 0.5 + redondea(CTE3 * (sumaII))) {
				if (dialogo("100P018", 11) == 4) {
					// The function returns false directly here, so the cursor is not restored on
					// this path.
					return false;
				}
			}

			int porcf = Integer.parseInt(motorReglas.obtenerPartidaString("PORCF"));

			Double rmf = Double.parseDouble(motorReglas.obtenerPartidaString("V02RMF"));

			// Declaracion: R285
			error = errorP285(porcf, rmf, error);

			// Declaracion: R358
			error = errorP358(porcf, tipo, error);

		}
		if (error) {
			// Recolocamos el puntero
			if (motorReglas.getPosicion(getTabla()) != posicion) {
				motorReglas.move(getTabla(), posicion);
			}
		}

		return !error;
	}

	/**
	 * Hace las validaciones de los inmuebles
	 * 
	 * @return true si todo parece correcto, false en caso contrario
	 */
	public static boolean validaCInmuebles() {
		boolean error = false;
		IMotor motorReglas = Aplicacion.getMotorReglas();
		Declarantes declarantes = null;
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			// A failed lookup is only logged, and irDeclaracion is still called with a null
			// argument.
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motor = null;

		motor = FuncionesRenta.irDeclaracion(declarantes);

		// These fields come from the current declaration's engine. Later reads use
		// Aplicacion.getMotorReglas(), which may differ.
		String uso = motor.obtenerPartidaString("USODLG");
		String cRii = motor.obtenerPartidaString("C_RIIDLG");
		String pcDlg = motor.obtenerPartidaString("PCDLG");

		String nat = motor.obtenerPartidaString("NATDLG");
		String cl = motor.obtenerPartidaString("CLDLG");
		String rc = motor.obtenerPartidaString("RCDLG");

		// Declaracion: R272
		error = errorR272(uso, cRii, error);

		// Declaracion: R273
		error = errorR273(pcDlg, nat, cl, uso, rc, error);

		setTabla("ARRENDAMIENTO");

		long recordCount = motor.recordCount(getTabla());
		// The flag becomes true if any rental row has no type. R274 treats that case the same as
		// having no rows.
		boolean vacio = false;

		for (int i = 0; i < recordCount; i++) {
			motor.move(getTabla(), i + 1);

			String tip = motor.obtenerPartidaString("V02TIP");
			if (tip.equals("")) {
				vacio = true;
			}
		}

		// Declaracion: R274
		error = errorR274(vacio, recordCount, uso, error);

		// R335 is a warning. A dialog answer of 4 returns false at once, without running R346 or
		// R389.
		if (nat.equalsIgnoreCase("2")
				&& (uso.equalsIgnoreCase("2") || uso.equalsIgnoreCase("3") || uso
						.equalsIgnoreCase("5"))) {
			if (dialogo("100R335", 11) == 4) {
				return false;
			}
		}

		// Declaracion: R346
		error = errorR346(cl, rc, error);

		Declarantes tipoDeclarante = FuncionesRenta.cualDeclaracion();
		boolean liveConyuge = tipoDeclarante.equals(Declarantes.Declarante)
				|| tipoDeclarante.equals(Declarantes.Conyuge);
		// PCDLG is parsed as a number here, but R273 above checks the same field as the string
		// "0.0".
		double pcdLg = Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("PCDLG"));
		// Declaracion: R389
		if (liveConyuge
				&& "1".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString("BCOPIAR_C"))
				&& pcdLg > 50.0) {
			dialogo("100R389", 10);
			error = true;
		}
		return !error;
	}

	/**
	 * Hace las validaciones del TIPO
	 * 
	 * @return "true" o "false" dependiendo de la entrada del usuario
	 */
	public static String validaV02TIP() {

		IMotor motorReglas = Aplicacion.getMotorReglas();

		setTabla("ARRENDAMIENTO");
		// The count is taken before any deletion, so the loop below can visit one more index than
		// remain after a delete.
		long recordCount = motorReglas.recordCount(getTabla());

		// This reads the current record. When its type is empty and the user does not answer 4,
		// that record is deleted.
		if (motorReglas.obtenerPartidaString("V02TIP").equals("")) {

			// Declaracion: P203
			if (dialogo("100P203", 11) == 4) {
				return "false";
			} else {
				// Borramos registro
				motorReglas.borrarRegistro("ARRENDAMIENTO");

			}
		}

		boolean todoVacio = true;
		for (int i = 0; i < recordCount; i++) {
			motorReglas.move(getTabla(), i + 1);
			String tip = motorReglas.obtenerPartidaString("V02TIP");
			if (!tip.equals("")) {
				todoVacio = false;
			}
		}
		// When no row has a type, V02GEA is reset to 0 and its state is set to false.
		if (todoVacio) {
			motorReglas.establecerPartida("V02GEA", 0);
			motorReglas.establecerEstado("V02GEA", false);
		}
		return "true";

	}

	// --------------------------------------------------------------
	// REGLAS
	// --------------------------------------------------------------
	
	/**
	 * Validacion para R286
	 * 
	 * @param tipo
	 * @param ii
	 * @param inm
	 * @param og
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorR286(String tipo, double ii, double inm, double og, boolean errores) {
		boolean error = errores;
		if (!tipo.equals("")
				&& ((ii + inm + og) == 0)) {
			error = true;

			dialogo("100R286", 10);
		}
		return error;
	}

	/**
	 * Validaciones para P204
	 * 
	 * @param ii
	 * @param rir
	 * @param coef
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorP204(double ii, double rir, double coef, boolean errores) {
		boolean error = errores;
		// For example, ii = 1000 with coef 0.5 gives a cap of redondea(200). A negative ii skips
		// the check.
		if ((ii >= 0) && (rir > redondea(CTE2 * (ii) * (1 - coef)))) {
			error = true;

			dialogo("100P204", 10);

		}
		return error;
	}

	/**
	 * Validaciones para P206
	 * 
	 * @param ii
	 * @param ret
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorP206(double ii, double ret, boolean errores) {
		boolean error = errores;
		if ((ii == 0) && (ret > 0)) {
			error = true;

			dialogo("100P206", 10);
		}
		return error;
	}

	/**
	 * Validaciones para R285
	 * 
	 * @param porcf
	 * @param rmf
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorP285(int porcf, double rmf, boolean errores) {
		boolean error = errores;
		if ((porcf == 1) && (rmf) == 0) {
			error = true;

			dialogo("100R285", 10);
		}
		return error;
	}

	/**
	 * Validaciones para R358
	 * 
	 * @param porcf
	 * @param tipo
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorP358(int porcf, String tipo, boolean errores) {
		boolean error = errores;
		if (!tipo.trim().equals("") && porcf == 0) {
			error = true;

			dialogo("100R358", 10);
		}
		return error;
	}

	/**
	 * Validaciones para R272
	 * 
	 * @param uso
	 * @param cRii
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorR272(String uso, String cRii, boolean errores) {
		boolean error = errores;
		if ((uso.equalsIgnoreCase("2") || uso.equalsIgnoreCase("3") || uso
				.equalsIgnoreCase("5"))
				&& cRii
						.equalsIgnoreCase("0.0")) {
			error = true;

			dialogo("100R272", 10);
		}
		return error;
	}

	/**
	 * Validaciones para R273
	 * 
	 * @param pcDlg
	 * @param nat
	 * @param cl
	 * @param uso
	 * @param rc
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorR273(String pcDlg, String nat, String cl, String uso,
			String rc, boolean errores) {
		boolean error = errores;
		if (pcDlg.equalsIgnoreCase("0.0")
				|| (nat.equalsIgnoreCase(""))
				|| (cl.equalsIgnoreCase(""))
				|| (uso.equalsIgnoreCase(""))
				|| (((cl.equalsIgnoreCase("1")) || (cl.equalsIgnoreCase("2"))) && rc
						.equalsIgnoreCase(""))) {
			error = true;

			dialogo("100R273", 10);
		}
		return error;
	}

	/**
	 * Validaciones para R274
	 * 
	 * @param vacio
	 * @param recordCount
	 * @param uso
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorR274(boolean vacio, long recordCount, String uso,
			boolean errores) {
		boolean error = errores;
		if (((vacio) || (recordCount == 0))
				&& (uso.equalsIgnoreCase("1") || uso.equalsIgnoreCase("3"))) {
			error = true;

			dialogo("100R274", 10);
		}
		return error;
	}

	/**
	 * Validaciones para R346
	 * 
	 * @param cl
	 * @param rc
	 * @param errores
	 * @return true si hay error, false en caso contrario
	 */
	private static boolean errorR346(String cl, String rc, boolean errores) {
		boolean error = errores;
		// An empty reference is left to R273, so it is excluded here.
		if (cl.equalsIgnoreCase("1") && !FuncionesRenta.esCorrRefCat(rc) && !rc.equalsIgnoreCase("")) {
			error = true;

			dialogo("100R346", 10);
		}
		return error;
	}

	public static int copiarAlConyuge() {
		return dialogo("WIN065", 12);
	}

}
