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
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial);
	}

	public static boolean validaMira02(boolean enComprobacion, double ip0Inicial, double ndias0Inicial, double tm0Inicial) {
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial);
	}

	public static boolean validaMira03(boolean enComprobacion, double ip0Inicial, double ndias0Inicial, double tm0Inicial) {
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial);
	}

	public static boolean validaMira06(boolean enComprobacion, double ip0Inicial, double ndias0Inicial, double tm0Inicial) {
		return validaMira(enComprobacion, ndias0Inicial, tm0Inicial);
	}

	/**
	 * Los dias de actividad de temporada (NDIAS0) y de ejercicio (IN1) no pueden superar los del
	 * año y el tramo de municipio (TM0) es 1, 2 o 3. Solo se comprueba lo que ha cambiado desde que
	 * se abrio el formulario (valores iniciales), salvo en la comprobacion de la declaracion.
	 *
	 * @param enComprobacion true en la comprobacion de la declaracion: no se muestran mensajes
	 */
	private static boolean validaMira(boolean enComprobacion, double ndias0Inicial, double tm0Inicial) {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		boolean valido = true;
		double ndias0 = CalculosRenta.valor(motor, "NDIAS0");
		if ((enComprobacion || ndias0 != ndias0Inicial) && (ndias0 < 0 || ndias0 > DIAS_EJERCICIO)) {
			valido = false;
			if (!enComprobacion)
				dialogo("E4DIAS", 10);
		}
		double in1 = CalculosRenta.valor(motor, "IN1");
		if (valido && (in1 < 0 || in1 > DIAS_EJERCICIO)) {
			valido = false;
			if (!enComprobacion)
				dialogo("E4DIAS", 10);
		}
		double tm0 = CalculosRenta.valor(motor, "TM0");
		if (valido && (enComprobacion || tm0 != tm0Inicial) && tm0 != 0 && tm0 != 1 && tm0 != 2 && tm0 != 3) {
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
	 * Personal asalariado del modulo: si hay horas trabajadas en un año deben constar las horas
	 * del convenio colectivo de ese año (V5D01, V5D02, V5D04 y V5D03 en 2010; V5D012, V5D022,
	 * V5D042 y V5D032 en 2009).
	 *
	 * @param enComprobacion true en la comprobacion de la declaracion: no se muestran mensajes
	 */
	public static boolean validarPersonalAsalariado(Declarantes declarante, boolean enComprobacion) {
		Declarantes actual = declaracion();
		boolean valido = true;
		try {
			IMotor motor = FuncionesRenta.irDeclaracion(declarante != null ? declarante : actual);
			double horas2010 = CalculosRenta.valor(motor, "V5D01") + CalculosRenta.valor(motor, "V5D02")
					+ CalculosRenta.valor(motor, "V5D04");
			double horas2009 = CalculosRenta.valor(motor, "V5D012") + CalculosRenta.valor(motor, "V5D022")
					+ CalculosRenta.valor(motor, "V5D042");
			if ((horas2010 > 0 && CalculosRenta.valor(motor, "V5D03") == 0)
					|| (horas2009 > 0 && CalculosRenta.valor(motor, "V5D032") == 0)) {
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
			double importe = CalculosRenta.valor(motor, ingreso + lineas[i] + sufijo);
			double tanto = CalculosRenta.valor(motor, indice + lineas[i] + sufijo);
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
		if (grado.equals("0"))
			grado = "";
		boolean incoherente = (req.equals("1") && grado.length() != 0) || (req.equals("2") && !grado.equals("1"))
				|| (req.equals("3") && !grado.equals("2") && !grado.equals("3"));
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
