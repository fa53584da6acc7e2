package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.gui.Dialogos.JDlgNuevasAct;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Validaciones del apartado E: actividades economicas en estimacion directa (E1), en estimacion
 * objetiva por modulos (E2, formularios MIRA y VMOD) y actividades agricolas (E3, VMAGPV).
 */
public class ValidacionesE extends Validaciones {

	/** Dias del ejercicio 2010 */
	private static final int DIAS_EJERCICIO = 365;

	/** Casillas de estimacion directa que dependen del tipo de actividad (regla 14120) */
	private static final String[] CASILLAS_E1 = { "T106", "T107", "T108", "T110", "T111", "T112", "T113", "T114",
			"T115", "T116", "T117", "T118", "T119", "T120", "T121", "T122", "T123", "T124", "T132", "T134" };

	// Formularios MIRA: datos de los indices correctores de la actividad en modulos -------------

	public static boolean validaMira01(boolean enComprobacion, double ip0Inicial, double ndias0Inicial, double tm0Inicial) {
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial, true);
	}

	public static boolean validaMira02(boolean enComprobacion, double ip0Inicial, double ndias0Inicial, double tm0Inicial) {
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial, false);
	}

	public static boolean validaMira03(boolean enComprobacion, double ip0Inicial, double ndias0Inicial, double tm0Inicial) {
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial, false);
	}

	public static boolean validaMira06(boolean enComprobacion, double ip0Inicial, double ndias0Inicial, double tm0Inicial) {
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial, false);
	}

	/**
	 * Los dias de ejercicio (NDIAS0) y de actividad de temporada (TM0) no pueden superar los del
	 * año y, en JDlgMIRA01, el tramo de municipio (ME0) es 1, 2 o 3 (JDlgMIRA03 tiene cinco tramos
	 * propios). Los dias solo se comprueban si han cambiado desde que se abrio el formulario
	 * (valores iniciales), salvo en la comprobacion de la declaracion.
	 *
	 * @param enComprobacion true en la comprobacion de la declaracion: no se muestran mensajes
	 * @param tramo true si el formulario pide el tramo de municipio de JDlgMIRA01
	 */
	private static boolean validaMira(boolean enComprobacion, double ndias0Inicial, double tm0Inicial, boolean tramo) {
		// When not in the check, a day value is only reported if it changed since the form was
		// opened; for example, an unchanged 400 passes. The valid range is 0 to 365 inclusive.
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		boolean valido = true;
		double ndias0 = CalculosRenta.valor(motor, "NDIAS0");
		if ((enComprobacion || ndias0 != ndias0Inicial) && (ndias0 < 0 || ndias0 > DIAS_EJERCICIO)) {
			valido = false;
			if (!enComprobacion)
				dialogo("E4DIAS", 10);
		}
		double tm0 = CalculosRenta.valor(motor, "TM0");
		// Because of the valido guard, only the first error is reported, so at most one dialog is
		// shown.
		if (valido && (enComprobacion || tm0 != tm0Inicial) && (tm0 < 0 || tm0 > DIAS_EJERCICIO)) {
			valido = false;
			if (!enComprobacion)
				dialogo("E4DIAS", 10);
		}
		double me0 = CalculosRenta.valor(motor, "ME0");
		// A zero ME0 is accepted as the tramo not yet filled in.
		if (valido && tramo && me0 != 0 && me0 != 1 && me0 != 2 && me0 != 3) {
			valido = false;
			if (!enComprobacion)
				dialogo("E4TRAMO", 10);
		}
		return valido;
	}

	/**
	 * Actividad iniciada en 2009 o 2010: informa de las condiciones del indice corrector de
	 * nuevas actividades.
	 */
	public static void validaMiraRL0() {
		try {
			AEATHerramientas.visualizarDialogo(new JDlgNuevasAct());
		} catch (Exception e) {
			AEATLogger.getLogger().error("No se puede mostrar la informacion de nuevas actividades", e);
		}
	}

	// Formularios VMOD: unidades de los modulos ----------------------------------------------------

	/**
	 * Los dias de un modulo (partida indicada) van de 0 a 365.
	 */
	public static boolean validarDiasVMod(String partida) {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		double dias = CalculosRenta.valor(motor, partida);
		if (dias < 0 || dias > DIAS_EJERCICIO) {
			dialogo("E4DIAS", 10);
			return false;
		}
		return true;
	}

	/**
	 * Personal asalariado del modulo (JDlgVMOD05 desde la casilla VMOD05): si hay horas
	 * trabajadas en un año deben constar las horas del convenio colectivo de ese año (V5D01,
	 * V5D02, V5D04 y V5D03 en 2010; V5D012, V5D022, V5D042 y V5D032 en 2009, con el sufijo
	 * VMOD05).
	 *
	 * @param enComprobacion true en la comprobacion de la declaracion: no se muestran mensajes
	 */
	public static boolean validarPersonalAsalariado(Declarantes declarante, boolean enComprobacion) {
		// The previous declaration is restored in finally even if reading throws, and the dialog
		// is shown only after it is restored.
		Declarantes actual = declaracion();
		boolean valido = true;
		try {
			// A null declarante means the current declaration.
			IMotor motor = FuncionesRenta.irDeclaracion(declarante != null ? declarante : actual);
			double horas2010 = CalculosRenta.valor(motor, "V5D01VMOD05") + CalculosRenta.valor(motor, "V5D02VMOD05")
					+ CalculosRenta.valor(motor, "V5D04VMOD05");
			double horas2009 = CalculosRenta.valor(motor, "V5D012VMOD05") + CalculosRenta.valor(motor, "V5D022VMOD05")
					+ CalculosRenta.valor(motor, "V5D042VMOD05");
			// For example, 1600 hours in 2010 with V5D03VMOD05 at 0 is invalid; each year is
			// checked separately.
			if ((horas2010 > 0 && CalculosRenta.valor(motor, "V5D03VMOD05") == 0)
					|| (horas2009 > 0 && CalculosRenta.valor(motor, "V5D032VMOD05") == 0)) {
				valido = false;
			}
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
		if (!valido && !enComprobacion)
			dialogo("100R090", 10);
		return valido;
	}

	// Actividades agricolas ------------------------------------------------------------------------

	/**
	 * Productos de VMAGPV05: cada importe de ingresos necesita su indice de rendimiento.
	 */
	public static boolean validaVMAG5(String sufijo) {
		return validaIndices(sufijo, new String[] { "1", "2", "3" }, "V02I", "V02X");
	}

	/**
	 * Productos de VMAGPV06 (lineas P y A): cada importe de ingresos necesita su indice.
	 */
	public static boolean validaVMAG6(String sufijo) {
		return validaIndices(sufijo, new String[] { "P1", "P2", "P3", "A1", "A2", "A3" }, "V02I", "V02X");
	}

	private static boolean validaIndices(String sufijo, String[] lineas, String ingreso, String indice) {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		for (int i = 0; i < lineas.length; i++) {
			// The field names are prefix, line and suffix, for example V02I + "P1" + sufijo.
			double importe = CalculosRenta.valor(motor, ingreso + lineas[i] + sufijo);
			double tanto = CalculosRenta.valor(motor, indice + lineas[i] + sufijo);
			// The index must lie between 0 and 1, and be above 0 when there is an importe: importe
			// 1000 with index 0 fails, and an index of 1.2 fails even with no importe. The first
			// failing line stops the loop.
			if ((importe != 0 && tanto <= 0) || tanto < 0 || tanto > 1) {
				dialogo("E5INDICE", 10);
				return false;
			}
		}
		return true;
	}

	/**
	 * La partida indicada (reduccion del rendimiento agricola, E5AB) no puede superar el
	 * rendimiento neto previo (E5AA) del registro activo.
	 *
	 * @param enComprobacion true en la comprobacion de la declaracion: no se muestran mensajes
	 */
	public static boolean validaE5(Declarantes declarante, String partida, boolean enComprobacion) {
		Declarantes actual = declaracion();
		boolean valido;
		try {
			IMotor motor = FuncionesRenta.irDeclaracion(declarante != null ? declarante : actual);
			double reduccion = CalculosRenta.valor(motor, partida);
			// There is a 0.5 margin: with E5AA at 100, a reduccion of 100.4 passes and 100.6
			// fails. A reduccion of zero or less is always accepted.
			valido = reduccion <= 0 || reduccion <= CalculosRenta.valor(motor, "E5AA") + 0.5;
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
		if (!valido && !enComprobacion)
			dialogo("100P195", 10);
		return valido;
	}

	// Estimacion directa ---------------------------------------------------------------------------

	/**
	 * Requisitos de la reduccion por el ejercicio de determinadas actividades (REQ_137) frente al
	 * grado de discapacidad del titular: 1 sin discapacidad, 2 con grado 1, 3 con grado 2 o 3. Si
	 * no concuerdan se pide confirmacion; si no se confirma se recupera el valor anterior.
	 *
	 * @return "true"
	 */
	public static String validaReqConMinus() {
		Declarantes actual = declaracion();
		IMotor motor = FuncionesRenta.irDeclaracion(actual);
		String req = motor.obtenerPartidaString("REQ_137");
		req = req == null ? "" : req.trim();
		String grado = motor.obtenerPartidaString(partidaDiscapacidad(actual));
		grado = grado == null ? "" : grado.trim();
		// A grado of "0" is treated as no disability, the same as blank.
		if (grado.equals("0"))
			grado = "";
		// A REQ_137 other than 1, 2 or 3, including blank, is never incoherent.
		boolean incoherente = (req.equals("1") && grado.length() != 0) || (req.equals("2") && !grado.equals("1"))
				|| (req.equals("3") && !grado.equals("2") && !grado.equals("3"));
		// Cancelar (4) restores the value REQ_137 had before the rule ran; Aceptar keeps the new
		// value.
		if (incoherente && dialogo("100P283", 11) == 4) {
			String anterior = motor.obtenerPartidaAnteriorDuranteReglaString("REQ_137");
			motor.establecerPartida("REQ_137", anterior == null ? "" : anterior);
		}
		return "true";
	}

	/**
	 * Se ha borrado el tipo de actividad (TACT) de un registro de estimacion directa: si tenia
	 * importes se pide confirmacion para borrarlos; si no se confirma se recupera el tipo anterior.
	 *
	 * @return "true"
	 */
	public static String validaTACT() {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		boolean hayImportes = false;
		for (int i = 0; i < CASILLAS_E1.length && !hayImportes; i++)
			hayImportes = CalculosRenta.valor(motor, CASILLAS_E1[i]) != 0;
		// Cancelar restores TACT and leaves the amounts untouched; otherwise, or when there were
		// no amounts, every casilla is zeroed and T103 and T104 are set to false.
		if (hayImportes && dialogo("100P293", 11) == 4) {
			String anterior = motor.obtenerPartidaAnteriorDuranteReglaString("TACT");
			motor.establecerPartida("TACT", anterior == null ? "" : anterior);
			return "true";
		}
		for (int i = 0; i < CASILLAS_E1.length; i++)
			motor.establecerPartida(CASILLAS_E1[i], "0");
		motor.establecerPartida("T103", "false");
		motor.establecerPartida("T104", "false");
		return "true";
	}

	/**
	 * The Declarante and any other value, including null, use DPGMIN_D.
	 */
	private static String partidaDiscapacidad(Declarantes d) {
		if (d == Declarantes.Conyuge)
			return "DPGMIN_C";
		if (d == Declarantes.Hijo1)
			return "MINUS_H1";
		if (d == Declarantes.Hijo2)
			return "MINUS_H2";
		return "DPGMIN_D";
	}

	private static Declarantes declaracion() {
		try {
			return FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return null;
		}
	}
}
