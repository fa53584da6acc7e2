package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Validaciones de los formularios del Anexo B de Cataluña, Extremadura, Galicia y Madrid.
 */
public class ValidacionesAnxB3 extends Validaciones {

	/**
	 * CT6 (viudedad): la deduccion solo la puede aplicar uno de los conyuges; si el otro ya la
	 * aplica se pide confirmacion.
	 */
	public static boolean validaCT6() {
		// This is null if the lookup failed, and it is passed on to irDeclaracion unchanged.
		Declarantes cualDeclarante = declaracion();
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		boolean valido = true;
		boolean marca = Boolean.parseBoolean(motor.obtenerPartidaString("DECCT6"));
		Declarantes otro = null;
		// Only the Declarante with a spouse and the Conyuge have a counterpart; for any other
		// declaration there is no check.
		if (cualDeclarante == Declarantes.Declarante && Irpf2010.isBConyuge())
			otro = Declarantes.Conyuge;
		else if (cualDeclarante == Declarantes.Conyuge)
			otro = Declarantes.Declarante;
		if (marca && otro != null) {
			boolean marcaOtro = Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(otro, "DECCT6"));
			// The motor is put back on the current declaration after reading the other spouse's
			// mark, before the dialog and the return.
			FuncionesRenta.irDeclaracion(cualDeclarante);
			// Cancelar (4) rejects the mark, and Aceptar keeps it even though both spouses apply
			// it.
			if (marcaOtro && dialogo("100P309", 11) == 4)
				valido = false;
		}
		return valido;
	}

	/**
	 * E6 (cuidado de familiares discapacitados): con personas del titular debe indicarse el
	 * numero de contribuyentes con derecho a la deduccion.
	 */
	public static boolean validaEXT6() {
		return validaPersonas("E6");
	}

	/**
	 * E7 (acogimiento de menores): con menores del titular debe indicarse el numero de
	 * contribuyentes con derecho a la deduccion.
	 */
	public static boolean validaEXT7() {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		boolean valido = true;
		// Either kind of minor counts: for example, 1 menor and 0 hijos still requires NUM1E7.
		double menores = CalculosRenta.valor(motor, "MENORDE7") + CalculosRenta.valor(motor, "HIJOSDE7");
		if (menores > 0 && CalculosRenta.valor(motor, "NUM1E7") == 0) {
			valido = false;
			dialogo("100R084", 10);
		}
		return valido;
	}

	/**
	 * GA5 (nuevas tecnologias): un importe exige el numero de personas con derecho.
	 */
	public static boolean validaGA5() {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		boolean valido = true;
		if (CalculosRenta.valor(motor, "IMP1GA5") > 0 && CalculosRenta.valor(motor, "NUM1GA5") == 0) {
			valido = false;
			dialogo("100R177", 10);
		}
		return valido;
	}

	/**
	 * M2 (adopcion internacional): con hijos comunes hay que indicar si conviven con ambos padres.
	 */
	public static boolean validaM2() {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		boolean valido = true;
		String conv = motor.obtenerPartidaString("CONVM2");
		// A null or blank CONVM2 counts as not answered.
		if (CalculosRenta.valor(motor, "C01M2") > 0 && (conv == null || conv.trim().length() == 0)) {
			valido = false;
			dialogo("100R357", 10);
		}
		return valido;
	}

	/**
	 * M4 (acogimiento de mayores o discapacitados): con personas del titular debe indicarse el
	 * numero de contribuyentes con derecho a la deduccion.
	 */
	public static boolean validaM4() {
		return validaPersonas("M4");
	}

	/**
	 * Madrid M1 y M3: primer hijo (comun y del declarante) y segundo hijo no pueden sumar mas de
	 * uno cada uno.
	 *
	 * @return codigo del mensaje de error o cadena vacia
	 */
	public static String validacion65_1_6y65_3_5(double comun1, double declarante1, double comun2, double declarante2) {
		double limite = 1;
		String mensaje = "";
		// Each pair is checked on its own; for example, comun1 1 plus declarante1 1 gives 2, which
		// exceeds 1, while 0.5 plus 0.5 passes.
		if (comun1 + declarante1 > limite || comun2 + declarante2 > limite) {
			mensaje = "100R184";
		}
		return mensaje;
	}

	/**
	 * M8 (gastos educativos): "true" si la declaracion tiene hijos que dan derecho a la deduccion,
	 * es decir, hijos con declaracion propia o descendientes con vinculo.
	 */
	public static String dameHijosM8() {
		Declarantes cualDeclarante = declaracion();
		// When there are hijos with their own declaration, the method returns without touching the
		// motor or its cursor.
		if (Irpf2010.isBHijo1() || Irpf2010.isBHijo2())
			return "true";
		IMotor motor = FuncionesRenta.irDeclaracion(cualDeclarante);
		String tabla = "DESCENDIENTES/HIJO";
		// The active key is saved so the cursor can be put back after the walk.
		long clave = motor.obtenerClaveActiva(tabla);
		boolean hay = false;
		long anterior = 0;
		long actual = motor.moveFirst(tabla);
		long ultimo = motor.recordCount(tabla);
		// The walk stops at the first non-blank VINCU, on an empty table, or when the cursor did
		// not advance on the previous pass.
		while (!hay && ultimo > 0 && actual != anterior) {
			String vincu = motor.obtenerPartidaString("VINCU");
			hay = vincu != null && vincu.trim().length() > 0;
			anterior = actual;
			// Once actual equals the record count, moveNext is no longer called, so the next pass
			// sees actual == anterior and ends.
			if (actual != ultimo)
				actual = motor.moveNext(tabla);
		}
		motor.move(tabla, clave);
		return "" + hay;
	}

	private static boolean validaPersonas(String casilla) {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
		boolean valido = true;
		// The field names are built from the casilla: "E6" gives C02E6 and NUM1E6.
		if (CalculosRenta.valor(motor, "C02" + casilla) > 0 && CalculosRenta.valor(motor, "NUM1" + casilla) == 0) {
			valido = false;
			dialogo("100R084", 10);
		}
		return valido;
	}

	/**
	 * On failure the error is logged and null is returned.
	 */
	private static Declarantes declaracion() {
		try {
			return FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return null;
		}
	}
}
