/*
 * Implements the rule engine's IValidador for the income-tax declaration. ejecutarFuncion maps a
 * function name to one of the private checks, and ejecutaFuncionSegunDeclaracion reaches the
 * public checks by reflection for each declaration that applies. Checks read partidas through
 * FuncionesRenta for the declarant, spouse, two children or joint declaration (ordinals 0 to 4
 * from switchMotor) and report findings through addErrorOWarning, which gives false only for
 * errors. calcularSumatoriosyContadores must run first, because it fills the per-declaration sum
 * and counter maps and the child, ascendant and fNum fields that later checks read. Cursor helpers
 * switch the engine to another declaration and restore the previous one afterwards.
 */
package com.selbezo.irpf2010.motor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDatVias;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.HashMap;
import java.util.Map;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.componentes.Excepcion;
import java.lang.reflect.Method;
import java.util.List;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Implementació de las funciones para ValidacionesIRPF
 *
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

	/**
	 * Database access used only by compruebaProvincia, which connects before querying the
	 * PROVINCIAS table and disconnects in a finally block on every call.
	 */
	private AccesoDatVias accesoVias = new AccesoDatVias();

	/* HashMap para los sumatorios de las casillas de las declaraciones. */
	/** Sumatorios de declarante */
	private Map<String, Double> sumatoriosDeclarante = new HashMap<String, Double>();
	/** Sumatorios de cónyuge */
	private Map<String, Double> sumatoriosConyuge = new HashMap<String, Double>();
	/** Sumatorios de hijo 1 */
	private Map<String, Double> sumatoriosHijo1 = new HashMap<String, Double>();
	/** Sumatorios de hijo 2 */
	private Map<String, Double> sumatoriosHijo2 = new HashMap<String, Double>();
	/** Sumatorios de conjunta */
	private Map<String, Double> sumatoriosConjunta = new HashMap<String, Double>();
	/* HashMap para los contadores de las casillas de las declaraciones. */
	/** Contadores del declarante */
	private Map<String, Integer> contadoresDeclarante = new HashMap<String, Integer>();
	/** Contadores del cónyuge */
	private Map<String, Integer> contadoresConyuge = new HashMap<String, Integer>();
	/** Contadores del hijo 1 */
	private Map<String, Integer> contadoresHijo1 = new HashMap<String, Integer>();
	/** Contadores del hijo 2 */
	private Map<String, Integer> contadoresHijo2 = new HashMap<String, Integer>();
	/** Contadores de la conjunta */
	private Map<String, Integer> contadoresConjunta = new HashMap<String, Integer>();

	//Para la regla 80047
	private int contadorRegla80047 = 0;
	/**
	 * Counts children born before the 01/01 cut-off that anioParaMenoresDe(18) gives, except those
	 * whose OTRS value is "2", plus every child with OTRS "1". The exact grouping comes from Java
	 * operator precedence in getHijosDerechoReduccion.
	 */
	private int contadorHijosRegla80047 = 0;

	//Para la regla 80050
	private int contadorHIJORegla80050 = 0;

	//Para la regla 80054 y la 80055
	private int contadorHijosRegla80054yRegla80055 = 0;


	//Para la regla 80063
	private int uFhiRegla80063 = 0;
	/**
	 * Children of the declarant (D) or spouse (C) who have no income, or who have income but are
	 * not marked R8000. The plain counters also leave out children who asked for a refund (DEVOL),
	 * while the Conjunta variants keep them. Each pair is reset only in its own side's pass, so
	 * both sides survive one calcularDescendientes run.
	 */
	private int hijosDregla80063 = 0;
	private int hijosCregla80063 = 0;
	/**
	 * The joint-declaration versions of the M8 child limits. The joint branch of
	 * deduccionGastosEducativosMadrid compares the number of children with an M8 amount against
	 * these.
	 */
	private int hijosDregla80063Conjunta = 0;
	private int hijosCregla80063Conjunta = 0;

	//Para la regla 80075
	private int hijosDAregla80075 = 0;
	private int hijosDregla80075 = 0;
	/**
	 * nADOP* counts only adoptions dated in the exercise, split by vinculación in the same way as
	 * the regla80075 counters. nHD and nHC count each side's children whose OTRS value is not "1".
	 */
	private int nADOPDA = 0;
	private int nADOPD = 0;
	private int nHD = 0;
	private int hijosCAregla80075 = 0;
	private int hijosCregla80075 = 0;
	/**
	 * The spouse-side adoption counters. nADOPCA takes vinculación A or E and nADOPC takes C, and
	 * both are reset in every getHijosDerechoReduccion pass.
	 */
	private int nADOPCA = 0;
	private int nADOPC = 0;
	private int nHC = 0;

	/**
	 * Inputs to fNum. cNHT counts living children, cNHDIS counts living children with a disability
	 * grade, and cOTrs3o4 counts children whose OTRS is "3" or "4". All three come from the last
	 * getHijosDerechoReduccion pass.
	 */
	private int cNHT = 0;
	private int cNHDIS = 0;
	private int cOTrs3o4 = 0;

	/**
	 * Set at the end of calcularSumatoriosyContadores. Example: cNHT=2 and cNHDIS=1 meets "more
	 * than one child and at least one disabled", so fNum becomes true. Several Baleares, Valencia
	 * and family-size checks only warn while it is false.
	 */
	private boolean fNum = false;
	/**
	 * Becomes true when two children of the declarant pass share the same exercise-year birth or
	 * adoption date together with the same OTRS value. coherenciaPartosMultiples compares it
	 * against PA10 and VA2.
	 */
	private boolean bMULTIPLE = false;

	/**
	 * Disabled children born or adopted in the exercise, counted by vinculación (D for B, C for C,
	 * DA for A or D, CA for A or C). The 65 variants count only grade "3". They are filled only in
	 * the declarant pass.
	 */
	private int nHDISD = 0;
	private int nHDISC = 0;
	private int nHDISDA = 0;
	private int nHDISCA = 0;
	private int nHDIS65D = 0;
	private int nHDIS65C = 0;
	private int nHDIS65DA = 0;
	private int nHDIS65CA = 0;
	/**
	 * Disabled minors, or children with OTRS "2" or "4" who have a disability grade and are alive,
	 * counted by the first letter of vinculación: A, B/D or C/E. coherenciaDiscapBaleares compares
	 * these with COM1IB5+COM2IB5.
	 */
	private int iNUMEROA = 0;
	private int iNUMEROD = 0;
	private int iNUMEROC = 0;

	/**
	 * Ascendants of the declarant with a disability percentage and age 65 or over, or aged 75 or
	 * over. The grouping is (pct!=0 && age>=65) || age>=75. deducAscendientes compares it with
	 * C01VA8+C02VA8.
	 */
	private int contadorAscDeduc=0;

	/**
	 * contadorPCTMINAS3 counts the declarant's ascendants with PCTMINAS 3, and contadorMINUS3
	 * counts children with disability grade "3". deducExtremaydura adds the two as the most people
	 * E6 may claim.
	 */
	private int contadorPCTMINAS3 = 0;
	private int contadorMINUS3 = 0;

	/**
	 * Children under 4, with and without the OTRS "1" ones. coherenciaDescGuarderia uses the first
	 * for community 5 and the second for 8, 11, 13 and 17.
	 */
	private int contadorHIJOSMENORESde4 = 0;
	private int contadorHIJOSMENORESde4yOTROSno1 = 0;
	/**
	 * Children not marked R8000, not asking for a refund and whose OTRS is not "1".
	 * coherenciaLibrosBaleares compares it with NUM1IB1+NUM2IB1.
	 */
	private int contadorHIJOSR8000DEVOLOTRS = 0;

	/**
	 * iHIJOST counts every child of the declarant pass and iHIJOS3 those under 4. bPARTOM becomes
	 * true when a birth or adoption date within the last three years repeats. Together they gate
	 * 100R408.
	 */
	private int iHIJOST = 0;
	private int iHIJOS3 = 0;
	private boolean bPARTOM = false;

	/**
	 * Iteration state kept between dameHijo calls: the record count, current and previous
	 * positions in DESCENDIENTES/HIJO, and how many children have been returned. A call with
	 * reIniciar=true resets them, so only one iteration may be in progress at a time.
	 */
	long rcFUNCIONdameHijo = 0;
	long posFUNCIONdameHijo = 0;
	long posAntFUNCIONdameHijo = 0;
	int contadorHijoActualFUNCIONdameHijo = 0;

	/**
	 * Filled by calcularAscendientes as the sum over the declarant's ascendants older than 74 of
	 * 1/CONVAS, split by VINAS "D" or "C". deduccionCastillaManchaMayores75 treats them as the
	 * most CM5 may claim.
	 */
	private double calculoD = 0;
	private double calculoC = 0;

	//-- Regla 80066
	private int dechvfParaRegla80066 = 0;
	private int conhvfParaRegla80066 = 0;


	private static final int TRES = 3;
	private static final int CUATRO = 4;
	private static final int CINCO = 5;

	/** Constante para indicar la declaración del DECLARANTE */
	private static final int CTE_DECLARANTE = 0;

	/** Constante para indicar la declaración del CONYUGE */
	private static final int CTE_CONYUGE = 1;

	/** Constante para indicar la declaración del HIJO1 */
	private static final int CTE_HIJO1 = 2;

	/** Constante para indicar la declaración del HIJO2 */
	private static final int CTE_HIJO2 = 3;

	/** Constante para indicar la declaración CONJUNTA */
	private static final int CTE_CONJUNTA = 4;

	/* Códigos de las Comunidades Autónomas */
	private static final String CTE_ANDALUCIA = "01";
	/**
	 * Each community code exists as the two-digit string found in the CAC, CAOC and ZCCAD partidas
	 * and as the int that cTEProvincia2Integer gives for switch statements. The strings are
	 * compared after trim, so "09" and "9" do not match.
	 */
	private static final int CTE_INT_ANDALUCIA = 1;
	private static final String CTE_ARAGON = "02";
	private static final int CTE_INT_ARAGON = 2;
	private static final String CTE_ASTURIAS = "03";
	private static final int CTE_INT_ASTURIAS = 3;
	private static final String CTE_BALEARES = "04";
	private static final int CTE_INT_BALEARES = 4;
	private static final String CTE_CANARIAS = "05";
	private static final int CTE_INT_CANARIAS = 5;
	private static final String CTE_CANTABRIA = "06";
	private static final int CTE_INT_CANTABRIA = 6;
	private static final String CTE_CASTILLA_LA_MANCHA = "07";
	private static final int CTE_INT_CASTILLA_LA_MANCHA = 7;
	private static final String CTE_CASTILLA_LEON = "08";
	private static final int CTE_INT_CASTILLA_LEON = 8;
	private static final String CTE_CATALUNYA = "09";
	private static final int CTE_INT_CATALUNYA = 9;
	private static final String CTE_EXTREMAYDURA = "10";
	private static final int CTE_INT_EXTREMAYDURA = 10;
	private static final String CTE_GALICIA = "11";
	private static final int CTE_INT_GALICIA = 11;
	private static final String CTE_MADRID = "12";
	private static final int CTE_INT_MADRID = 12;
	private static final String CTE_MURCIA = "13";
	private static final int CTE_INT_MURCIA = 13;
	private static final String CTE_RIOJA = "16";
	private static final int CTE_INT_RIOJA = 16;
	private static final String CTE_VALENCIA = "17";
	private static final int CTE_INT_VALENCIA = 17;
	private static final String CTE_CEUTA = "18";
	private static final int CTE_INT_CEUTA = 18;
	private static final String CTE_MELILLA = "19";
	private static final int CTE_INT_MELILLA = 19;

	/**
	 * Inicialización requerida por el motor de reglas; no hace nada.
	 */
	public void constructor(final IMotor elMotor) { }

	/**
	 * Devuelve el bloque de ejecución o motor seleccionado en la
	 * aplicación.
	 *
	 * @return Form Objeto con el bloque de ejecución seleccionado.
	 */
	protected Declarantes getMiMotor() {
		// Every check without an explicit declaration works on whatever declaration the engine
		// currently points at, so results depend on which pointer the rule engine selected before
		// calling.
		return FuncionesRenta.cualDeclaracion();
	}

	/**
	 * Llama a la función que se hubiere solicitado desde el motor de reglas.
	 *
	 * @param nombreFuncion
	 *            Nombre de la función a realizar.
	 * @param parametros
	 *            Vector de Objetos con los parámetros necesarios para la
	 *            función.
	 *
	 * @return Objeto con el resultado de la función requerida.
	 */
	public Object ejecutarFuncion (final String nombreFuncion,
								   final Object[] parametros) {
		/* Funciones añadidas para la validación fuera del motor */

		// RECORDATORIO El 'compruebaProvincia' Devuelve un "Boolean"
		if (nombreFuncion.equalsIgnoreCase("compruebaProvincia")) {
			// Names are compared ignoring case. The parameters are indexed directly, so callers of
			// two-argument functions must pass at least two entries. Boolean results come back
			// boxed as Object.
			return compruebaProvincia(parametros[0].toString(), parametros[1].toString());
		} else if (nombreFuncion.equalsIgnoreCase("dameEdad")) {
			return dameEdad(parametros[0].toString());
		} else if (nombreFuncion.equalsIgnoreCase("compruebaTramos")) {
		// RECORDATORIO El 'compruebaTramos' Devuelve un "Boolean"
			return compruebaTramos();
		} else if (nombreFuncion.equalsIgnoreCase("dameDeclaracionActual")) {
			return dameDeclaracionActual();
		} else if (nombreFuncion.equalsIgnoreCase("ejecutaFuncionSegunDeclaracion")) {
			// parametros[0] is the public method name and parametros[1] the set of declaration
			// letters (D, C, 1, 2, J) to run it for in a joint declaration.
			return ejecutaFuncionSegunDeclaracion(parametros[0].toString(), parametros[1].toString());
		} else if (nombreFuncion.equalsIgnoreCase("deducInvEntidadesCotizadas")) {
			return deducInvEntidadesCotizadas();
		} else if (nombreFuncion.equalsIgnoreCase("deduccionCastillaManchaMayores75")) {
			return deduccionCastillaManchaMayores75();
		} else if (nombreFuncion.equalsIgnoreCase("deduccionCastillaLeonGaliciaFomentoAutoempleo")) {
			return deduccionCastillaLeonGaliciaFomentoAutoempleo();
		} else if (nombreFuncion.equalsIgnoreCase("deduccionBalearesITPyAJDVivienda")) {
			return deduccionBalearesITPyAJDVivienda();
		} else if (nombreFuncion.equalsIgnoreCase("recordatorioDeducAutonomicas")) {
			return recordatorioDeducAutonomicas();
		} else if (nombreFuncion.equalsIgnoreCase("coherenciaDeduccionesAutonimicasFamiliaNum")) {
			return coherenciaDeduccionesAutonimicasFamiliaNum();
		} else if (nombreFuncion.equalsIgnoreCase("coherenciaPartosMultiples")) {
			return coherenciaPartosMultiples();
		} else if (nombreFuncion.equalsIgnoreCase("coherenciaBenefAyudasFamiliares")) {
			return coherenciaBenefAyudasFamiliares();
		} else if (nombreFuncion.equalsIgnoreCase("calcularSumatoriosyContadores")) {
			return calcularSumatoriosyContadores();
		} else if (nombreFuncion.equalsIgnoreCase("compruebaCAutonoma")) {
			return compruebaCAutonoma();
		} else if (nombreFuncion.equalsIgnoreCase("coherenciaDiscapBaleares")) {
			return coherenciaDiscapBaleares();
		} else if (nombreFuncion.equalsIgnoreCase("deducAscendientes")) {
			return deducAscendientes();
		} else if (nombreFuncion.equalsIgnoreCase("deducExtremaydura")) {
			return deducExtremaydura();
		} else if (nombreFuncion.equalsIgnoreCase("coherenciaVivHabGuarderia")) {
			return coherenciaVivHabGuarderia();
		//-- Control de rentas
		} else if (nombreFuncion.equalsIgnoreCase("validarControlRentasH1")) {
			return validarControlRentasH1();
		} else if (nombreFuncion.equalsIgnoreCase("coherenciaLibrosBaleares")) {
			return coherenciaLibrosBaleares();
		} else if (nombreFuncion.equalsIgnoreCase("coherenciaNacHijosDiscapacitados")) {
			return coherenciaNacHijosDiscapacitados();
		} else if (nombreFuncion.equalsIgnoreCase("validarControlRentasH2")) {
			return validarControlRentasH2();
		} else if (nombreFuncion.equalsIgnoreCase("validarObligacionDeclararHijos")) {
			return validarObligacionDeclararHijos();
		} else if (nombreFuncion.equalsIgnoreCase("validacionesVariasH1H2")) {
			return validacionesVariasH1H2();
		//-- Validaciones complementarias
		} else if (nombreFuncion.equalsIgnoreCase("validacionesComplementaria")) {
			return validacionesComplementaria();
		} else if (nombreFuncion.equalsIgnoreCase("validacionesID")) {
			return validacionesID();
		} else if (nombreFuncion.equalsIgnoreCase("validacionEspecialDomicilio")) {
			return validacionEspecialDomicilio();
		} else if (nombreFuncion.equalsIgnoreCase("comprobarFormaPagoParaImpresion")) {
			// The only function whose argument is the engine itself. It is turned into a
			// declaration before reading FPAGOC.
			return comprobarFormaPagoParaImpresion(FuncionesRenta.cualDeclaracion((IMotor)parametros[0]));
		}

		// An unknown name is logged as fatal and gives null, which the engine receives instead of
		// a Boolean.
		AEATLogger.getLogger().fatal(
				"FUNCION " + nombreFuncion + " NO ENCONTRADA EN VALIDADOR");
		return null;
	}

	/**
	 * Cuenta el número de registros del conjunto de una tabla.
	 *
	 * @param nombreTabla
	 *            Nombre de la tabla.
	 *
	 * @return Long con la cantidad de registros existentes.
	 */
	protected long recordCount(final Declarantes declaracion, final String nombreTabla) {
		// Saves the current declaration, switches to the one requested, asks the engine and
		// switches back in the finally block. If the current declaration cannot be read, it
		// returns 0 without moving anything. Any engine error also gives 0, so callers cannot tell
		// an empty table from a failure.
		long result = 0;
		Declarantes auxiliar = null;
		try {
			auxiliar = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			result = 0;
			return result;
		}
		try {
			FuncionesRenta.irDeclaracion(declaracion);
			result = Aplicacion.getMotorReglas().recordCount(nombreTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			result = 0;
		} finally {
			// Restoring here keeps the caller's declaration selected even when the engine call
			// throws. The other cursor helpers below follow the same pattern.
			FuncionesRenta.irDeclaracion(auxiliar);
		}
		return result;
	}

	/**
	 * Se mueve al primer registro de la tabla solicitada.
	 *
	 * @param nombreTabla
	 *            Nombre de la tabla.
	 *
	 * @return Long con la posición del primer registro. 0 si se produce un error.
	 */
	protected long moveFirst(final Declarantes declaracion, final String nombreTabla) {
		// Returns the position of the first record, or 0 on failure. Table loops in this class
		// start from this position and stop when moving gives back the same one.
		long result = 0;
		Declarantes auxiliar = null;
		try {
			auxiliar = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			result = 0;
			return result;
		}
		try {
			FuncionesRenta.irDeclaracion(declaracion);
			result = Aplicacion.getMotorReglas().moveFirst(nombreTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			result = 0;
		} finally {
			FuncionesRenta.irDeclaracion(auxiliar);
		}
		return result;

	}

	/**
	 * Indica si hay siguiente posición en una tabla.
	 *
	 * @param nombreTabla
	 *            Nombre de la tabla.
	 * @return boolean indicando si existen más registros.
	 */
	protected boolean hasNext(final Declarantes declaracion, final String nombreTabla) {
		// Like the other helpers, the answer is false both when there are no more records and when
		// switching or querying fails.
		boolean result = false;
		Declarantes auxiliar = null;
		try {
			auxiliar = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			result = false;
			return result;
		}
		try {
			FuncionesRenta.irDeclaracion(declaracion);
			result = Aplicacion.getMotorReglas().hasNext(nombreTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			result = false;
		} finally {
			FuncionesRenta.irDeclaracion(auxiliar);
		}
		return result;
	}

	/**
	 * Mueve la posición en la tabla especificada.
	 *
	 * @param nombreTabla
	 *            Nombre de la tabla.
	 *
	 * @return long con la posición de la tabla una vez realizado el movimiento.
	 */
	protected long moveNext (final Declarantes declaracion, final String nombreTabla) {
		// Loops in this class detect the end either because the returned position equals the
		// previous one or because it equals recordCount.
		long result = 0;
		Declarantes auxiliar = null;
		try {
			auxiliar = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			result = 0;
			return result;
		}
		try {
			FuncionesRenta.irDeclaracion(declaracion);
			result = Aplicacion.getMotorReglas().moveNext(nombreTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			result = 0;
		} finally {
			FuncionesRenta.irDeclaracion(auxiliar);
		}
		return result;
	}


	/**
	 * Mueve la posición en la tabla especificada.
	 *
	 * @param nombreTabla
	 *            Nombre de la tabla.
	 * @param posicion
	 *            posición nueva.
	 *
	 * @return long nuevo offset de la tabla después de realizado el movimiento.
	 */
	protected long move (final Declarantes declaracion, final String nombreTabla, final long posicion) {
		// Used to put a cursor back on a saved position after a scan, for example the active key
		// taken by obtenerClaveActiva before iterating B_B13/DATO.
		long result = 0;
		Declarantes auxiliar = null;
		try {
			auxiliar = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			result = 0;
			return result;
		}
		try {
			FuncionesRenta.irDeclaracion(declaracion);
			result = Aplicacion.getMotorReglas().move(nombreTabla, posicion);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			result = 0;
		} finally {
			FuncionesRenta.irDeclaracion(auxiliar);
		}
		return result;
	}

	/**
	 * Devuelve la clave activa para el puntero de la tabla especificada. La
	 * clave activa equivale a la posición del registro actualmente seleccionado
	 * en la tabla.
	 *
	 * @param nombreTabla
	 *            Nombre de la tabla a la cual se le debe obtener la posición
	 *            actual.
	 *
	 * @return Posición del registro actual en la tabla.
	 */
	protected long obtenerClaveActiva(final Declarantes declaracion, final String nombreTabla) {
		// Returns the position of the selected record in the requested declaration's table, or 0
		// on failure, using the same switch-and-restore steps.
		long result = 0;
		Declarantes auxiliar = null;
		try {
			auxiliar = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			result = 0;
			return result;
		}
		try {
			FuncionesRenta.irDeclaracion(declaracion);
			result = Aplicacion.getMotorReglas().obtenerClaveActiva(nombreTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			result = 0;
		} finally {
			FuncionesRenta.irDeclaracion(auxiliar);
		}
		return result;
	}

	/**
	 * Obtiene la posición actual de la tabla del objeto especificado.
	 *
	 * @param nombreTabla
	 *            Nombre de la tabla.
	 *
	 * @return Long con la posición actual de la tabla.
	 */
	protected long getPosicion (final Declarantes declaracion, final String nombreTabla) {
		// Same value as obtenerClaveActiva. calcularAscendientes uses it to save the ascendant
		// cursor before its scan.
		return obtenerClaveActiva(declaracion, nombreTabla);
	}

	/**
 	 * Obtiene el nombre de la Partida de Código de la Comunidad Autónoma correspondiente la Declaración según el parámetro
 	 *
	 * @param Declaración: Declaración del motor (Conjunta, Declarante, Conyuge, Hijo1 o Hijo2)
	 * @return Nombre de la partida correspondiente a la Declaración.
	 */
	private String dameNombrePartidaCCAAParaDeclarante(final Declarantes declaracion) {
		try {
			// Picks the community-code partida for the declaration's ordinal, for example
			// UnidadFamiliar (4) gives CAOC and Conyuge (1) gives CAC_C. A null or unknown
			// declaration gives -1 from switchMotor and falls to the CAC_D default.
			switch (switchMotor(declaracion)) {
			case CTE_DECLARANTE:
				return "CAC_D";
			case CTE_CONYUGE:
				return "CAC_C";
			case CTE_HIJO1:
				return "CAC_H1";
			case CTE_HIJO2:
				return "CAC_H2";
			case CTE_CONJUNTA:
				return "CAOC";
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		return "CAC_D";
	}

	/**
 	 * Obtiene el nombre de la Partida de Descripción de la Comunidad Autónoma correspondiente la Declaración según el parámetro
 	 *
	 * @param Declaración: Declaración del motor (Conjunta, Declarante, Conyuge, Hijo1 o Hijo2)
	 * @return Nombre de la partida correspondiente a la Declaración.
	 */
	private String dameNombrePartidaDescripcionCCAAParaDeclarante(final Declarantes declaracion) {
		try {
			// Same mapping as the code partida but for the community description (CAD_x or CAOD).
			// validarCoherenciaCCAAyMuni uses it to name the field in 100P192.
			switch (switchMotor(declaracion)) {
			case CTE_DECLARANTE:
				return "CAD_D";
			case CTE_CONYUGE:
				return "CAD_C";
			case CTE_HIJO1:
				return "CAD_H1";
			case CTE_HIJO2:
				return "CAD_H2";
			case CTE_CONJUNTA:
				return "CAOD";
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		return "CAD_D";
	}

	/**
	 * Funcion que comprueba la deduccion monoparental de Andalucia (A9) para la declaración conjunta o la declaración individual que corresponda
	 * 	100R363 Error la suma de número de ascendente esn las A9 no puede superar el número de ascendentes de la declaración
	 *  100P213 Para realizar esta validación se debe indicar el dato A9 como monoparental (verde)
	 * @param Declaracion: Declaración del motor (Conjunta, Declarante, Conyuge, Hijo1 o Hijo2)
	 * @param cod_error Código de error a escribir en tu tramo
 	 *	@param declaracion: Declaración actual.
	 * @return true si se ejecuta correctamente, false si no.
	 *
	 */

	public boolean deduccionMonoparentalAndalucia(final Declarantes declaracion, final String cod_error, final Declarantes declAnterior)
	{
		// Only the declarant and joint runs are checked, and only when the declaration's community
		// code is "01". Every other case returns true without reading anything else.
		int posIni = switchMotor(declaracion);
		if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONJUNTA)) return true;

	 	boolean addError=true;

	 	if (!FuncionesRenta.obtenerPartidaString(declaracion, dameNombrePartidaCCAAParaDeclarante(declaracion)).trim().equals(CTE_ANDALUCIA)) return addError;

			if(declaracion != null){
			boolean bA9 = FuncionesRenta.obtenerPartidaString(declaracion, "REQA9").equalsIgnoreCase(
					"true") ? true : false;
				// REQA9 "true" with no qualifying child counted in contadorRegla80047 records
				// 100P213 as an error against A9 with the caller's label.
				if (contadorRegla80047 == 0 && bA9) {
					addError &= addErrorOWarning("100P213", "E",
							"A9(" + cod_error +")");
				}

				// NUMA9 and ASCA9 are parsed as integers after trim. A non-numeric value throws
				// out of the method, since nothing here catches it. Example: NUMA9=3, ASCA9=2
				// gives 100R363.
				if (Integer.parseInt(FuncionesRenta.obtenerPartidaString(declaracion,"NUMA9").trim()) > Integer.parseInt(FuncionesRenta.obtenerPartidaString(declaracion,"ASCA9").trim()))
			 		addError &= addErrorOWarning("100R363", "E","A9(" + cod_error +")");
			}// if(declaracion != null)

	 	return addError;
	 }


	/**Comprueba la deducción monoparental de Asturias (PA12).
		Si PA12 esta habilitada y no hay hijos contados, se muestra el siguiente WARNING:
			100P305 DATO A REVISAR (PA12)
	*/
	public boolean deduccionMonoparentalAsturias(final Declarantes Declaracion, final String cod_error, final Declarantes declAnterior)
	{
		// Runs for the declarant and joint declarations with community "03". A warning needs
		// REQPA12 "true" and no child counted by contadorHIJORegla80050.
		int posIni = switchMotor(Declaracion);
		if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONJUNTA)) return true;

	 	boolean addError=true;
	 	if (!FuncionesRenta.obtenerPartidaString(Declaracion, dameNombrePartidaCCAAParaDeclarante(Declaracion)).trim().equals(CTE_ASTURIAS)) return addError;

		if(Declaracion != null){
			if ((FuncionesRenta.obtenerPartidaString(Declaracion, "REQPA12").equalsIgnoreCase(
					"true"))
					&& (contadorHIJORegla80050 == 0)) {
							addError &= addErrorOWarning("100P305", "W",
									"PA12(" + cod_error +")");
			}
		}// if(declaracion != null)
	 	return addError;
	}




	/**
	 * Función que comprueba para la Comunidad Autónoma Asturias (PA4)
		 *100P306 Si declarante y cónyuge consignan PA4 y alguno de ellos tiene PORPA4 igual a 1
		 */
	public boolean deduccionViviendaHabitualProtegidaAsturias(final Declarantes Declaracion, final String cod_error, final Declarantes declAnterior)
	{
		// Runs for declarant, spouse and joint with community "03". The test always reads both the
		// declarant's and the spouse's partidas, whichever declaration is current.
		int posIni = switchMotor(Declaracion);
		if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONYUGE) && (posIni !=CTE_CONJUNTA)) return true;

	 	boolean addError=true;
	 	if (!FuncionesRenta.obtenerPartidaString(Declaracion, dameNombrePartidaCCAAParaDeclarante(Declaracion)).trim().equals(CTE_ASTURIAS)) return addError;

			// Both DEFAULT and CONYUGE pointers must exist. Example: PA4 is 500 for the declarant
			// and 300 for the spouse, and the spouse's PORPA4 is 1, so 100P306 is a warning on
			// PA4.
			if(Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "PA4")) > 0) &&
								(Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "PA4")) > 0) &&
								((Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "PORPA4")) == 1) ||
										(Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "PORPA4")) == 1))
						){
							addError &= addErrorOWarning("100P306", "W",
									"PA4(" + cod_error +")");
						}
			}

	 	return addError;
	}


	/*
	 *   Función que comprueba para el dato A3 de Asturias que el valor total de las minusvalias que se consignen sea igual para cada
		 * 	declarante
		 * 100P307 Si los valores de declarante y conyuge son mayores que 0 para PA3 y alguno de los dos valores NUM1PA3 es igual a 1
		 * Para Declaración Conjunta el aviso se asocia al declarante cuyo NUM1PA3 es 1
	 * 	@param Declaracion: Declaración del motor (Conjunta, Declarante, Conyuge, Hijo1 o Hijo2)
	 * @param cod_error Código de error a escribir
	 * @return true si se ejecuta correctamente, false si no.	 */
	public boolean deduccionViviendaHabitualAsturiasConMinusvalidos(
			final Declarantes Declaracion, final String cod_error,
			final Declarantes declAnterior) {

		// Runs for declarant, spouse and joint with community "03". It needs both pointers and PA3
		// above zero for both people, with either NUM1PA3 equal to 1.
		int posIni = switchMotor(Declaracion);
        if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONYUGE) && (posIni !=CTE_CONJUNTA)) return true;

        boolean addError=true;
        if (!FuncionesRenta.obtenerPartidaString(Declaracion, dameNombrePartidaCCAAParaDeclarante(Declaracion)).trim().equals(CTE_ASTURIAS)) return addError;


			if(Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "PA3")) > 0) &&
								(Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "PA3")) > 0) &&
								((Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "NUM1PA3")) == 1) ||
										(Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "NUM1PA3")) == 1))
						){
									// Outside a joint run the warning uses the caller's label. In
									// a joint run it goes to D when the declarant's NUM1PA3 is 1
									// and otherwise to C.
									if (switchMotor(declAnterior)!=CTE_CONJUNTA) {
										addError &= addErrorOWarning("100P307",
												"W", "PA3(" + cod_error + ")");
									} else {
								 		// Aviso en declarante
										if(Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,"NUM1PA3"))==1)
										addError &= addErrorOWarning("100P307",
										"W", "PA3(D)");
								 		// Aviso en cónyuge
										else
										addError &= addErrorOWarning("100P307",
										"W", "PA3(C)");
									}

						}
			}
			return addError;
		}

		/**
		 * Función que comprueba la deducción por adquisición o rehabilitación de vivienda habitual
		 * para las Comunidades Autónomas Cataluña (VAL31CT7) y La Rioja (VAL31LR5).
		 * 	100R391 Aviso si el valor consignado supera CON1
		 */
		public boolean deduccionAutoRehabVivHabitual(final Declarantes Declaracion, final String cod_error, final Declarantes declAnterior)
		{
			// Child runs are skipped, and so is any case without a spouse, because the comparison
			// only makes sense when both people can claim the same home.
			if ((switchMotor(declAnterior)==CTE_HIJO1) || (switchMotor(declAnterior)==CTE_HIJO2) || !Irpf2010.isBConyuge()) return true;

			//Obtener el código relativo al declarante
			String codError = "";
			String ccaa="";
			// En conjunta el aviso se asocia a la declaración conjunta
			if (switchMotor(declAnterior)==CTE_CONJUNTA) {
				codError="J";
				ccaa=FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(declAnterior));

			} else {
				codError=cod_error;
				ccaa=FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(Declaracion));
			}

		 	boolean addError=true;
				// Only communities "09" (VAL31CT7) and "16" (VAL31LR5) are checked against CON1.
				// Example: community "09", VAL31CT7=1200 and CON1=1000 gives 100R391.
				if ((
						(ccaa.equals(CTE_CATALUNYA) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion, "VAL31CT7"))> Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion,"CON1"))))
						||
						(ccaa.equals(CTE_RIOJA) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion, "VAL31LR5"))> Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion,"CON1"))))
				)){
						addError &= addErrorOWarning("100R391", "W","VHADQ(" + codError +")");
				}

		 	return addError;

		}



    /**
     * Skips both children and the spouse run when no spouse exists. Each community calls its annex
     * validation helper with partidas from the checked declaration, and a non-empty return is the
     * error code to record.
     */
    public boolean comprobarTotalNacAcogHijos(Declarantes declarantes, String cod_declarante, Declarantes declaranteActual) {

        boolean retFinal=true;

        if (switchMotor(declarantes) != 2 && switchMotor(declarantes) != 3 && !(switchMotor(declarantes) == 1 && !Irpf2010.isBConyuge()) ) {

            String mensaje="";

            // Comunidad autónoma del declarante actual
            String comunidad = FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(declaranteActual));

            // Community "12" validates the M1 and M3 counts, "05" the three CAN7 groups, "16" the
            // LR1 pair and "17" the VA3 limit. The community is taken from the current
            // declaration's partida for declaranteActual.
            if (comunidad.equals("12")) {
                String errorM1 = ValidacionesAnxB3.validacion65_1_6y65_3_5(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM1M1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC1M1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM2M1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC2M1")));
                if (errorM1.length() > 0) {
                    retFinal&=addErrorOWarning(errorM1, "E", "M1(" + cod_declarante + ")");
                }
                String errorM3 = ValidacionesAnxB3.validacion65_1_6y65_3_5(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM1M3")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC1M3")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM2M3")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC2M3")));
                if (errorM3.length() > 0) {
                    retFinal&=addErrorOWarning(errorM3, "E", "M3(" + cod_declarante + ")");
                }
            }
            if (comunidad.equals("05")) {
                String errorCan7 = ValidacionesAnxB2.validacion59_3_7(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "CO1CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DE1CAN7")));
                if (errorCan7.length() > 0) {
                    retFinal&=addErrorOWarning(errorCan7, "E", "CAN7(" + cod_declarante + ")");
                }
                String errorCan7Segundo = ValidacionesAnxB2.validacion59_3_8(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "CO2CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DE2CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "CO3CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DE3CAN7")));
                if (errorCan7Segundo.length() > 0) {
                    retFinal&=addErrorOWarning(errorCan7Segundo, "E", "CAN7(" + cod_declarante + ")");
                }
                String errorCan7Tercero = ValidacionesAnxB2.validacion59_3_7(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DCO1CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DDE1CAN7")));
                if (errorCan7Tercero.length() > 0) {
                    retFinal&=addErrorOWarning(errorCan7Tercero, "E", "CAN7(" + cod_declarante + ")");
                }
            }
            if (comunidad.equals("16")) {
                String errorLr1 = ValidacionesAnxB4.validacion67_1_6(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "VG11LR1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "VG21LR1")));
                if (errorLr1.length() > 0) {
                    retFinal&=addErrorOWarning(errorLr1, "E", "LR1(" + cod_declarante + ")");
                }
            }
            // Example: MENORCJVA3=1 and MENORDVA3=1 add up to 2, which is more than 1, so 100R121
            // is recorded as an error on VA3.
            if (comunidad.equals("17")
                    && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "MENORCJVA3"))
                    + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "MENORDVA3")) > 1.0) {
                retFinal&=addErrorOWarning("100R121", "E", "VA3(" + cod_declarante + ")");
            }

            return retFinal;
        } else {
            return true;   
        }

      
    }

    
    /**
     * With Java precedence this reads (casado && D && C && valor>0) || (!casado && D && valor>0).
     * Example: casado=false, D=true, C=false, valor=10 gives true. casado=true with C=false gives
     * false.
     */
    private boolean cumpleCondicion(boolean casado, boolean D, boolean C, double valor) {
        return (casado && D && C && (valor>0) || !casado && D && (valor>0));
    }

    // Avisa de las partidas IB8 e IB9 cuando el declarante o el cónyuge cumplen las condiciones de edad y minusvalía
    private boolean deduccionBalearesITPyAJDVivienda() {
        // Warns on IB8 and IB9 for community "04" when the person meets the age and disability
        // conditions, and only in declarant, spouse or joint runs.
        boolean ret = true;
    Declarantes declaracionActual = FuncionesRenta.cualDeclaracion();
    //Esta deducción sólo puede ser aplicada en la comunidad autónoma de Baleares
    if (!FuncionesRenta.obtenerPartidaString(declaracionActual,
            dameNombrePartidaCCAAParaDeclarante(declaracionActual)).trim().equals("04")) {
      return ret;
    }
    if(switchMotor(declaracionActual)!= 0 && switchMotor(declaracionActual)!=1 && switchMotor(declaracionActual)!=4){
      return ret;
    }
    
    boolean deduccionD = false;
    boolean deduccionC = false;
    // Birth date and disability grade are read from the engine's current declaration, not from a
    // parameter, so they follow the pointer the engine selected.
    String C1 = Aplicacion.getMotorReglas().obtenerPartidaString("DPFNAC_D").trim();
    String ZONAC00 = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_D").trim();
      
    if (declaracionActual.equals(Declarantes.Declarante) || declaracionActual.equals(Declarantes.UnidadFamiliar)) {
      // The flag combines a date comparison between the birth date and 01/01 of the year 36 before
      // the exercise, a disability grade other than "3", and fNum false.
      deduccionD = ((FuncionesRenta.comparaFechas(C1,"0101"+anioAnterior(36))) < 0) && (!ZONAC00.equals("3")) && !fNum ; 
    }
    // The spouse flag is only worked out when a spouse exists and the run is the spouse's or the
    // joint one.
    if (Irpf2010.isBConyuge() && (switchMotor(declaracionActual)==1 || switchMotor(declaracionActual)==4)) {
      String C2 = Aplicacion.getMotorReglas().obtenerPartidaString("DPFNAC_C").trim();
      String ZONAC01 = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_C").trim();
       
      deduccionC = ((FuncionesRenta.comparaFechas(C2,"0101"+anioAnterior(36))) < 0) && (!ZONAC01.equals("3")) && !fNum ; 
    }

    // Saved so the finally block can put the engine back after the branches switch declarations.
    Declarantes declaracionOriginal = FuncionesRenta.cualDeclaracion();
    
    try {
      // Each branch switches the engine to the declaration it reads, because the engine's
      // obtenerPartidaString takes no declaration and reads the current one.
      if (declaracionActual.equals(Declarantes.Declarante)) {
        FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        if (deduccionD) {
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB8").trim())>0) {
                ret &=  addErrorOWarning("100P264","W","IB8(D)");
          }
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB9").trim())>0) {
            ret &=  addErrorOWarning("100P265","W","IB9(D)");
          }
        }
      }
      
      if (declaracionActual.equals(Declarantes.Conyuge)) {
        FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        if (deduccionC) {
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB8").trim())>0) {
                ret &=  addErrorOWarning("100P264","W","IB8(C)");
          }
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB9").trim())>0) {
            ret &=  addErrorOWarning("100P265","W","IB9(C)");
          }
        }
      }
      
      // In a joint declaration cumpleCondicion needs both flags when CASADO is "TRUE" and only the
      // declarant's flag otherwise, with a positive IB8 or IB9 amount.
      if (Irpf2010.isBConjunta() && (declaracionActual.equals(Declarantes.UnidadFamiliar))){
        FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
          if (cumpleCondicion(
            (Aplicacion.getMotorReglas().obtenerPartidaString("CASADO").trim().equalsIgnoreCase("TRUE")), deduccionD, deduccionC
            ,Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB8").trim()))) {
            ret &=  addErrorOWarning("100P264","W","IB8(J)");
          }
          if (cumpleCondicion((Aplicacion.getMotorReglas().obtenerPartidaString("CASADO").trim().equalsIgnoreCase("TRUE")), deduccionD, deduccionC
              , Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB9").trim()))) {
              ret &=  addErrorOWarning("100P265","W","IB9(J)");
          }
        }
      } catch (Exception e) {
        AEATLogger.getLogger().fatal(e);
        // An exception is logged and gives false. The finally block still restores the original
        // declaration.
        return false;
      } finally {
        FuncionesRenta.irDeclaracion(declaracionOriginal);
      }
      return ret;
  }

    public boolean deduccionViviendaHabitual(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        boolean retFinal=true;
        // Children are skipped. The test is whether any of the seventeen community housing fields
        // has an amount while DED1E is zero, which records warning 100P302.
        if (switchMotor(declaranteActual) != 2 && switchMotor(declaranteActual) != 3) {
            if (
               (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "A3"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "AR5"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "PA2"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "PA3"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "IB3"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CAN14"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CM7"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CL6"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CT7"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "E1"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "M9"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "MU1"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "LR2"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "LR5"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "VA10"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "VA11"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "VA12"))
                    ) > 0.0)
            {
               // The joint declaration always uses J. The other runs use the caller's label.
               if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "DED1E"))==0.0) {
                  if (declaranteActual.equals(Declarantes.UnidadFamiliar)) {
                     retFinal&=addErrorOWarning("100P302", "W", "VHADQ(J)");
                  } else {
                     retFinal&=addErrorOWarning("100P302", "W", "VHADQ(" + cod_declarante + ")");
                  }
                }
            }
            return retFinal;
        } else {
            return true;
        }
    }
    
    public boolean deduccionAlquilerViviendaHabitual(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        boolean retFinal=true;
        // Children are skipped. Example: BIGRALH+BIAHOH=20000 is below 24020, IMPAL=0 and CT4=300,
        // so 100P321 is a warning on IMPAL.
        if (switchMotor(D) != 2 && switchMotor(D) != 3) {
            if (
               (   Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "BIGRALH"))
                 + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "BIAHOH"))
                ) < 24020.0
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "IMPAL")) == 0
            && (  Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "A4"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "PA5"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "IB4"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CAN13"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CANT1"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CL9"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CT4"))                    
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "E5"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "GA6"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "M5"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "VA14"))) > 0.0){
                retFinal&=addErrorOWarning("100P321", "W", "IMPAL(" + cod_declarante + ")");
            }
            return retFinal;
        } else {
            return true;
        }
    }

    public boolean deduccionA2Andalucia(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        // Only declarant, spouse and joint runs with community "01" reach the test. A2 above zero
        // while T310 is zero gives warning 100P189 on T310.
        if (switchMotor(declaranteActual) == 2 || switchMotor(declaranteActual) == 3) {
            return true;
        }
        // Esta deducción sólo puede ser aplicada en la comunidad autónoma de Andalucía
        if (!FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("01")) {
            return true;
        }
        boolean retFinal=true;
        if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "A2")) > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "T310")) == 0) {
            retFinal&=addErrorOWarning("100P189","W","T310(" + cod_declarante + ")");
        }
        return retFinal;
    }

    public boolean deduccionGuarderiaCanarias(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        // Needs a spouse and community "05". It reads CAN9 from both the declarant and the spouse
        // whichever declaration is being checked.
        if (switchMotor(declaranteActual) == 2 || switchMotor(declaranteActual) == 3) {
            return true;
        }
        if (!Irpf2010.isBConyuge()) {
            return true;
        }
        // Esta deducción sólo puede ser aplicada en la comunidad autónoma de Canarias
        if (!FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("05")) {
           return true;
        }
        boolean retFinal=true;

        // NUMDCAN9 vale 1 y ambos cónyuges consignan importe en CAN9
        if (Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMDCAN9")) == 1
                && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CAN9"))>0
                && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CAN9"))>0
            ) 
        {
           // NUMDCAN9 of 1 means one person claims, yet both declarations show a CAN9 amount.
           retFinal&=addErrorOWarning("100R395", "W", "CAN9(" + cod_declarante + ")");
        }

        // Casado sin tributación individual, NUMDCAN9 vale 2 y alguno de los cónyuges no consigna importe en CAN9
        if (!FuncionesRenta.obtenerPartidaString(D, "INDV").trim().equalsIgnoreCase("TRUE")
                && FuncionesRenta.obtenerPartidaString(D, "CASADO").trim().equalsIgnoreCase("TRUE")
                && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CAN9"))>0
                && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CAN9"))==0 
                        || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CAN9"))==0 )
                && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMDCAN9").trim())==2
        )
        {
           // Married with joint filing (INDV not TRUE), a CAN9 amount, NUMDCAN9 of 2 yet one
           // spouse's CAN9 is zero.
           retFinal&=addErrorOWarning("100R396", "W", "CAN9(" + cod_declarante + ")");
        }
        
        return retFinal;
    }

    public boolean deduccionCustodiaHijosGaliciaCL(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        if (switchMotor(declaranteActual) == 2 || switchMotor(declaranteActual) == 3) {
            return true;
        }
        if (!Irpf2010.isBConyuge()) {
            return true;
        }
        // Esta deducción sólo puede ser aplicada en las comunidades autónomas de Galicia y Castilla y León
        if (!FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("08") 
         && !FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("11")) 
        {
            return true;
        }
        boolean retFinal=true;
        String campo;
        int numDcl=0;

        // && binds tighter than ||, so this is (both CL4 > 0 and NUMCL4 == 1) or (both GA3 > 0 and
        // NUM1GA3 == 1). The field in the message comes from damePrimerCampoDeducAutonomicas, for
        // example CL1 for 8 and GA1 for 11.
        if (   Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CL4")) >0 
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CL4")) >0 
            && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMCL4").trim()) == 1
        || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "GA3")) >0 
        && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "GA3")) >0 
        && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUM1GA3").trim()) == 1) {
            // The code is parsed after trim. "08" becomes 8, which picks the first field of that
            // community for the message.
            numDcl = cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim());
            campo=damePrimerCampoDeducAutonomicas(numDcl);
            if (campo.length() > 0) {
                retFinal&=addErrorOWarning("100R397", "W", campo + "(" + cod_declarante + ")");
            }
        }
        // The mirror case for 100R398: joint filing by a married couple, an amount in the checked
        // declaration, one spouse's amount zero, but the NUM field says both (2).
        if ((FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("08") 
            && !FuncionesRenta.obtenerPartidaString(D, "INDV").trim().equalsIgnoreCase("TRUE")
            && FuncionesRenta.obtenerPartidaString(D, "CASADO").trim().equalsIgnoreCase("TRUE")
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CL4"))>0
            && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CL4"))==0 || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CL4"))==0) 
            && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMCL4").trim())==2) 
        || (FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("11") 
            && !FuncionesRenta.obtenerPartidaString(D, "INDV").trim().equalsIgnoreCase("TRUE")
            && FuncionesRenta.obtenerPartidaString(D, "CASADO").trim().equalsIgnoreCase("TRUE")
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "GA3"))>0 
            && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "GA3"))==0 || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "GA3"))==0) 
            && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUM1GA3").trim())==2)) {
            numDcl = cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim());
            campo=damePrimerCampoDeducAutonomicas(numDcl);
            if (campo.length() > 0) {
                retFinal&=addErrorOWarning("100R398", "W", campo + "(" + cod_declarante + ")");
            }
        }
        return retFinal;
    }

	

	public boolean deduccionGuarderiaVariasComunidades(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;

		String sufijo = p2;
		int switchMotor = switchMotor(motor);
		// Only the declarant (0), spouse (1) and joint (4) declarations go on. Children return
		// true.
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}

		double ictDeclarante = 0.0;
		// Communities "05", "08" and "11". The sums come from the per-declaration maps, so
		// calcularSumatoriosyContadores must have run.
		if (FuncionesRenta.obtenerPartidaString(motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("05") ||
			FuncionesRenta.obtenerPartidaString(motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("08") ||
			FuncionesRenta.obtenerPartidaString(motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("11")) {
			
			boolean hayAlquiler = Boolean.FALSE;

			// A married couple filing jointly (INDV "false") needs T001 plus the T109, E4AA, E5AA
			// and F1EH sums to be non-zero for both people. Otherwise only the declarant's total
			// is tested.
			if (FuncionesRenta.obtenerPartidaString(
					Declarantes.Declarante, "INDV")
					.equalsIgnoreCase("false")
					&& FuncionesRenta.obtenerPartidaString(
							Declarantes.Declarante, "CASADO")
							.equalsIgnoreCase("true")) {

				// si declaran conjuntamente, ambos miembros deben tener rendimientos
				// en T001, T109, E4AA, E5AA o F1EH
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "T001"))
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"T109") + obtenerSumatorioHashMapDeMotor(
						Declarantes.Declarante, "E4AA")
						+ obtenerSumatorioHashMapDeMotor(
								Declarantes.Declarante, "E5AA")
						+ obtenerSumatorioHashMapDeMotor(
								Declarantes.Declarante, "F1EH") != 0)
						&& (Double.parseDouble(FuncionesRenta
								.obtenerPartidaString(Declarantes.Conyuge,
										"T001"))
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "T109")
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "E4AA")
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "E5AA")
								+ obtenerSumatorioHashMapDeMotor(
										Declarantes.Conyuge, "F1EH") != 0))
					hayAlquiler = true;
			} else {
				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "T001"))
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"T109")
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E4AA")
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E5AA")
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"F1EH") != 0)
					hayAlquiler = true;
			}

			// When the third argument is the joint declaration, the messages use J instead of the
			// caller's label.
			if (switchMotor(motorUF) == 4) {
				sufijo = "J";
			}
			
			// CAN9, CL4 y GA3 solo se admiten si hay rendimientos
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					motor, "CAN9")) > 0
					&& hayAlquiler == Boolean.FALSE) {
				// Each of CAN9, CL4 and GA3 with an amount while neither income condition holds
				// gives its own warning. CL4 and GA3 share code 100P313.
				devolver &= addErrorOWarning("100P312", "W", "CAN9("+sufijo+")");
			}
			
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					motor, "CL4")) > 0
					&& hayAlquiler == Boolean.FALSE) {
				devolver &= addErrorOWarning("100P313", "W", "CL4("+sufijo+")");
			}
			
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(motor,
					"GA3")) > 0
					&& hayAlquiler == Boolean.FALSE) {
				devolver &= addErrorOWarning("100P313", "W", "GA3("+sufijo+")");
			}
		}
		return true;
	}

	private boolean deduccionCastillaManchaMayores75() {
        boolean devolver = true;
        String sufijo = "";
        double ictDeclarante = 0;
        
        // Declarant, spouse and joint continue and every other ordinal returns true. The switch
        // only filters.
        int switchMotor = switchMotor(getMiMotor());
        switch (switchMotor) {
            case 0:
                //Declarante
            	break;
            case 1:
                //Conyuge
            	break;
            case 4:
                //Unidad Familiar
                break;
            default:
                //Caso no soportado
                return true;  
        }
        
        // Community "07" only. The joint branch checks both people against calculoD and calculoC,
        // and the individual branch checks the current one.
        if(FuncionesRenta.obtenerPartidaString(
				getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("07")){
        	
        	// In joint the declarant is checked first, and the spouse only when the declarant
        	// passes, so one call records at most one 100R288.
        	if (switchMotor == 4) {
        		String cCAA = FuncionesRenta.obtenerPartidaString(
        				getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim();
	    		// Example: the declarant has two ascendants aged 80 with CONVAS 2, so calculoD is
	    		// 0.5+0.5=1.0. C01CM5=1.5 is more than that and gives error 100R288 on CM5(D).
	    		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.UnidadFamiliar, "CM5")) > 0) {
	    			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    				Declarantes.Declarante, "C01CM5")) > calculoD)
		    			devolver &= addErrorOWarning("100R288", "E", "CM5(D)");
	    			else {
	    				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				    				Declarantes.Conyuge, "C01CM5")) > calculoC)
	    					devolver &= addErrorOWarning("100R288", "E", "CM5(C)");
	    			}
	    		}

				// CM5 a cero habiendo importe calculado
				if (cCAA.equals("07")) {
	    			// 100P272 warns when ascendant ratios exist (calculoD or calculoC above zero)
	    			// but C01CM5 is zero.
	    			if (calculoD>0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    				Declarantes.Declarante, "C01CM5")) == 0)
		    			devolver &= addErrorOWarning("100P272", "W", "CM5(D)");
	    			else {
	    				if (calculoC>0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				    				Declarantes.Conyuge, "C01CM5")) == 0)
	    					devolver &= addErrorOWarning("100P272", "W", "CM5(C)");
	    			}
				}
				// (100P273): CM4. Deducción por edad.
				String fechaNacimientoD = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZFNAC_D");
				// Age is the difference in years to 31/12 of the exercise. Older than 74, a grade
				// other than "3" and DECCM4 false give warning 100P273 on CM4.
				int aniosFechaNacimientoD = FuncionesRenta.diferenciaEnAnios(fechaNacimientoD, "3112" + Constantes.getEjercicio());
				String subcategoriaD = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZGMIN_D").trim();
				String fechaNacimientoC = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZFNAC_C");
				int aniosFechaNacimientoC = FuncionesRenta.diferenciaEnAnios(fechaNacimientoC, "3112" + Constantes.getEjercicio());
				String subcategoriaC = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZGMIN_C").trim();
				boolean CM4D = Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "DECCM4").trim());
				boolean CM4C = Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						Declarantes.Conyuge, "DECCM4").trim());
				if (cCAA.equals("07")) {
					if (aniosFechaNacimientoD > 74 && !subcategoriaD.equalsIgnoreCase("3") && !CM4D)
						devolver &= addErrorOWarning("100P273", "W", "CM4(D)");
					else {
						if (aniosFechaNacimientoC > 74 && !subcategoriaC.equalsIgnoreCase("3") && !CM4C)
							devolver &= addErrorOWarning("100P273", "W", "CM4(C)");
					}
				}
	    	} else {
	        	// The label and ratio follow the run: D with calculoD, C with calculoC.
	        	String cCAA = FuncionesRenta.obtenerPartidaString(
	        			getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim();
	        	if (switchMotor == 0) {
	    			sufijo = "D";
	    			ictDeclarante = calculoD;
	        	}
	    		if (switchMotor == 1) {
	    			sufijo = "C";
	    			ictDeclarante = calculoC;
	    		}
    			// C01CM5 is read from the current declaration and compared with the ratio chosen
    			// just above.
    			if (cCAA.equals("07") &&
	    			Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    				getMiMotor(), "C01CM5")) > ictDeclarante) {
	    			devolver &= addErrorOWarning("100R288", "E", "CM5("+sufijo+")");
	    		}
	    		if (cCAA.equals("07") && ictDeclarante > 0 &&
	    			Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    				getMiMotor(), "C01CM5")) == 0) {
	    			devolver &= addErrorOWarning("100P272", "W", "CM5("+sufijo+")");
	    		}
				// (100P273): CM4. Deducción por edad.
				String fechaNacimiento = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZFNAC_D");
				int aniosFechaNacimiento = FuncionesRenta.diferenciaEnAnios(fechaNacimiento, "3112" + Constantes.getEjercicio());
				String subcategoria = FuncionesRenta.obtenerPartidaString(getMiMotor(), "ZGMIN_D").trim();
				// This branch reads the _D birth date and grade partidas from the current
				// declaration and DECCM4 as text compared with "false".
				if (cCAA.equals("07") &&
	    			aniosFechaNacimiento > 74 && !subcategoria.equals("3") &&
	    			FuncionesRenta.obtenerPartidaString(getMiMotor(), "DECCM4").equalsIgnoreCase("false")) {
						devolver &= addErrorOWarning("100P273", "W", "CM4("+sufijo+")");
				}
	    	}
    	}
		return devolver;
	}
	
	private boolean deduccionCastillaLeonGaliciaFomentoAutoempleo() {
		boolean devolver = true;
		String sufijo = "";
		// Communities "08" and "11". The suffix follows the run ordinal, and children return true.
		if (FuncionesRenta.obtenerPartidaString(
				getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("08") ||
			FuncionesRenta.obtenerPartidaString(
					getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("11")) {
			
			// The switch both sets the message label and stops any run that is not declarant,
			// spouse or joint.
			switch (switchMotor(getMiMotor())) {
		        case 0:
		            //Declarante
		            sufijo = "D";
		            break;
		        case 1:
		            //Conyuge
		            sufijo = "C";
		            break;
		        case 4:
		            //Unidad Familiar
		        	sufijo = "J";
		            break;
		        default:
		            //Caso no soportado
		            return true;
		    }
    		
    		//CL10
    		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
   				getMiMotor(), "CL10")) > 0) {
   				// Uses the per-declaration sums, so all four totals must have been filled by
   				// calcularSumatoriosyContadores.
   				if (obtenerSumatorioHashMapDeMotor(getMiMotor(), "T109").doubleValue() + 
   					obtenerSumatorioHashMapDeMotor(getMiMotor(), "E4AA").doubleValue() + 
   					obtenerSumatorioHashMapDeMotor(getMiMotor(), "E5II").doubleValue() +
   					obtenerSumatorioHashMapDeMotor(getMiMotor(), "F1EH").doubleValue()
   					== 0) //La cantidad consignada en esta casilla solo puede ser >0 si hay datos en 
   					// T109, E4AA, E5II o F1EH.
   					devolver &= addErrorOWarning("100P190", "W", "CL10("+sufijo+")");
   			}
    		//GA7: misma comprobación sobre T109, E4AA, E5II o F1EH.
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					getMiMotor(), "GA7")) > 0 && 
				(obtenerSumatorioHashMapDeMotor(getMiMotor(), "T109").doubleValue() + 
				obtenerSumatorioHashMapDeMotor(getMiMotor(), "E4AA").doubleValue() + 
				obtenerSumatorioHashMapDeMotor(getMiMotor(), "E5II").doubleValue() +
				obtenerSumatorioHashMapDeMotor(getMiMotor(), "F1EH").doubleValue()
				== 0)) { 
   					// GA7 uses its own code 100I030 but applies the same zero-income test as CL10.
   					devolver &= addErrorOWarning("100I030", "W", "GA7("+sufijo+")");
				}
		}
		
		return devolver;
	}
	
	public boolean deduccionAlquilerCatalunya(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		// Only declarant, spouse and joint runs continue, and the warning also needs a spouse.
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
		if (Irpf2010.isBConyuge()) {
		    if (FuncionesRenta.obtenerPartidaString(
					motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("09")) {
		    	//CT4. Es una doble deducción 
		    	boolean soloUnoAlquila = FuncionesRenta.obtenerPartidaString(motor, "NUM1CT4").equals("1") ||
		    					   		 FuncionesRenta.obtenerPartidaString(motor, "NUM2CT4").equals("1") ||
		    					   		 FuncionesRenta.obtenerPartidaString(motor, "NUM3CT4").equals("1");
		    	
			    // In a joint run a NUM flag on the spouse's side also counts, and then the message
			    // goes to C.
			    if (soloUnoAlquila == false && switchMotor(motorUF) == 4) {
			    	soloUnoAlquila = FuncionesRenta.obtenerPartidaString(
			    			Declarantes.Conyuge, "NUM1CT4").equals("1") || 
			    			FuncionesRenta.obtenerPartidaString(
			    					Declarantes.Conyuge, "NUM2CT4").equals("1") ||
			    			FuncionesRenta.obtenerPartidaString(
			    					Declarantes.Conyuge, "NUM3CT4").equals("1");
			    	if (soloUnoAlquila)
			    		sufijo = "C";
			    }
			    
		    	// Warns when one person is marked as the only renter but both declarant and spouse
		    	// claim CT4.
		    	if (soloUnoAlquila == true && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    			Declarantes.Declarante, "CT4")) > 0 &&
		    			Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    			Declarantes.Conyuge, "CT4")) > 0) {
		    			devolver &= addErrorOWarning("100P171", "W", "CT4("+sufijo+")");
		    	}
		    }
		}
		return devolver;
		
	}
	
	public boolean deduccionViudosCatalunya(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
	    if (FuncionesRenta.obtenerPartidaString(
				motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("09")) {
	    	
	    	// Warns when both spouses claim CT6 in community "09" and a spouse exists.
	    	if (Irpf2010.isBConyuge()) {
		    	//CT6. Es una doble deducción 
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    		Declarantes.Declarante, "CT6")) > 0 &&
		    		Double.parseDouble(FuncionesRenta.obtenerPartidaString(
		    			Declarantes.Conyuge, "CT6")) > 0) {
		    		devolver &= addErrorOWarning("100P309", "W", "CT6("+sufijo+")");
		    	}
	    	}
	    }
		return devolver;
		
	}
	
	public boolean deduccionAlquilerExtremadura(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
		if (FuncionesRenta.obtenerPartidaString(
				motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("10")) {
			// Extremadura "10" with a spouse: a NUM1E5 or NUM2E5 mark plus E5 amounts for both
			// gives 100P310.
			if (Irpf2010.isBConyuge()) {
				//E5. Es una doble deducción 
		    	boolean soloUnoAlquila = FuncionesRenta.obtenerPartidaString(motor, "NUM1E5").equals("1") 
		    				|| FuncionesRenta.obtenerPartidaString(motor, "NUM2E5").equals("1");

			    // Both amounts are always read from the declarant and the spouse, not from the
			    // checked declaration.
			    if (soloUnoAlquila == true && Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "E5")) > 0 &&
	    				Double.parseDouble(FuncionesRenta.obtenerPartidaString(
	    					Declarantes.Conyuge, "E5")) > 0) {
			    		devolver &= addErrorOWarning("100P310", "W", "E5("+sufijo+")");
			    }
			}
		}
		return devolver;
		
	}
	
	public boolean deduccionAlquilerGalicia(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		// Galicia "11" with a spouse. In a joint run both members' IMPn1GA6 marks are looked at,
		// and otherwise only the checked declaration's marks.
		if (Irpf2010.isBConyuge()) {
		    if (FuncionesRenta.obtenerPartidaString(
					motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("11")) {
	    		boolean soloUnoAlquila;
	    		IMotor motorDeclarante, motorConyuge;

	            Declarantes motorOrigen = null;
				try {
					// A failure to read the current declaration is only logged, so motorOrigen may
					// stay null after this.
					motorOrigen = FuncionesRenta.cualDeclaracion();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e);
				}
	            
				// Selects the saved declaration again before branching.
				FuncionesRenta.irDeclaracion(motorOrigen);

	            // Reads straight from the member engines that irDeclaracion returns, then switches
	            // back to the saved declaration once the marks are known.
	            if (motorOrigen.equals(Declarantes.UnidadFamiliar)) {
	            	motorDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			    	soloUnoAlquila = motorDeclarante.obtenerPartidaString(
			    			"IMP11GA6").equals("1")	|| 
					    	motorDeclarante.obtenerPartidaString(
					    			"IMP21GA6").equals("1")	|| 
					    	motorDeclarante.obtenerPartidaString(
					    			"IMP31GA6").equals("1");
	    			
			    	if (soloUnoAlquila == false) {
		            	motorConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				    	soloUnoAlquila = motorConyuge.obtenerPartidaString(
				    			"IMP11GA6").equals("1") || 
						    	motorConyuge.obtenerPartidaString(
						    			"IMP21GA6").equals("1") || 
						    	motorConyuge.obtenerPartidaString(
						    			"IMP31GA6").equals("1");		    		
			    	}
			    	FuncionesRenta.irDeclaracion(motorOrigen);
		    	} else {
			    	soloUnoAlquila = FuncionesRenta.obtenerPartidaString(motor, "IMP11GA6").equals("1") ||
		   		 			   	     FuncionesRenta.obtenerPartidaString(motor, "IMP21GA6").equals("1") ||
		   		 			   	     FuncionesRenta.obtenerPartidaString(motor, "IMP31GA6").equals("1");
		    	}

	    		// The joint run keeps the caller's label here, unlike the Catalan CT4 check.
	    		if (soloUnoAlquila == true) {
					//GA6. Pagos efectuados en concepto de alquiler de la vivienda
			    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
			    			Declarantes.Declarante, "GA6")) > 0 &&
			    		Double.parseDouble(FuncionesRenta.obtenerPartidaString(
			    				Declarantes.Conyuge, "GA6")) > 0) {
			    		devolver &= addErrorOWarning("100P171", "W", "GA6("+sufijo+")");
			    	}
	    		}
		    }
		}
		return devolver;
		
	}
	
	public boolean deduccionGastosEducativosMadrid(Declarantes motor,
			String p2, Declarantes motorUF) {
		boolean devolver = true;
		String sufijo = p2;
		
		int switchMotor = switchMotor(motor);
		if (switchMotor != 0 && switchMotor != 1 && switchMotor != 4) {
			// Caso no soportado
			return true;
		}
		
		// Madrid "12". It checks the number of children in M8, the per-side counts against the
		// regla80063 counters, and that matching NUM=2 amounts agree between spouses.
		if (FuncionesRenta.obtenerPartidaString(
				motor, this.dameNombrePartidaCCAAParaDeclarante(motor)).trim().equals("12")) {
			
		    //***************************//
		    //      M8. Deducción        //
		    //***************************//
			
			int unidadFamiliar = 0;
			
			// NUMEROM8 is parsed as an integer after trim, and a non-numeric value throws out of
			// the method.
			int hijosM8 = Integer.parseInt(FuncionesRenta.obtenerPartidaString(
					motor, "NUMEROM8").trim());
			
			//Max número de hijos que dan derecho a una deduccion.
			if (FuncionesRenta.obtenerPartidaString(
				motor, "CASADO").equalsIgnoreCase("true")) {
				unidadFamiliar = 2;
			} else unidadFamiliar = 1;
			
			// Example: married, so 2 adults, with uFhiRegla80063=2 gives a limit of 4. NUMEROM8=5
			// gives warning 100P311.
			if (hijosM8>(unidadFamiliar+uFhiRegla80063))
				devolver &= addErrorOWarning("100P311", "W", "M8("+sufijo+")");

			//Numero de hijos con importe declarado para cada (declarante y conyuge)
			int i=1;
			int hijosD = 0;
			int hijosC = 0;
			// existeEntrada tests whether IMPnM8 exists in the configuration, so the loop walks
			// n=1,2,... until the first missing index, counting positive amounts per side.
			while (FuncionesRenta.existeEntrada("IMP"+String.valueOf(i)+"M8")) {
				if (Double.parseDouble(
						FuncionesRenta.obtenerPartidaString(
							Declarantes.Declarante, "IMP"+String.valueOf(i)+"M8").trim()) > 0)
					hijosD++;
				if (Irpf2010.isBConyuge()) {
					if (Double.parseDouble(
							FuncionesRenta.obtenerPartidaString(
									Declarantes.Conyuge, "IMP"+String.valueOf(i)+"M8").trim()) > 0)
						hijosC++;
				}
				i++;
			}
			// The run ordinal chooses the limit. A joint run uses the Conjunta counters and
			// reports the spouse only when the declarant passes.
			switch (switchMotor(motorUF)) {
	            case 0: // Declarante
	            	if (hijosDregla80063<hijosD)
	            		devolver &= addErrorOWarning("100P332", "E", "M8("+sufijo+")");
	                break;
	            case 1: // Conyuge
	            	if (hijosCregla80063<hijosC)
	            		devolver &= addErrorOWarning("100P332", "E", "M8("+sufijo+")");
	            	break;
	            case 4: // Unidad familiar
	            	if (hijosDregla80063Conjunta<hijosD) {
	            		devolver &= addErrorOWarning("100P332", "E", "M8(D)");
	            	} else {
	            		if (hijosCregla80063Conjunta<hijosC) {
	            			devolver &= addErrorOWarning("100P332", "E", "M8(C)");
	            		}
	            	}
	                break;
	            default: // Caso no soportado
	                return true;
			}
			//Con cónyuge, los importes con NUM = 2 deben coincidir entre declarante y cónyuge.
	    	if ((Irpf2010.isBConyuge()) == true) {
	    		// Example: the declarant has NUM1M8=2 with 400 and the spouse has NUM1M8=2 with
	    		// 300. The totals differ, so a married couple filing jointly gets 100P333.
	    		double totalImpD = 0, totalImpC = 0;
	    		i=1;
	    		while (FuncionesRenta.existeEntrada("NUM"+String.valueOf(i)+"M8")) {
	    			if (FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "NUM"+String.valueOf(i)+"M8")
	    				.trim().equalsIgnoreCase("2")) {
	    				totalImpD = totalImpD + Double.parseDouble(
	    						FuncionesRenta.obtenerPartidaString(
	    							Declarantes.Declarante, "IMP"+String.valueOf(i)+"M8").trim());
	    			}
	    			if (FuncionesRenta.obtenerPartidaString(
		    				Declarantes.Conyuge, "NUM"+String.valueOf(i)+"M8")
		    				.trim().equalsIgnoreCase("2")) {
		    			totalImpC = totalImpC + Double.parseDouble(
		    					FuncionesRenta.obtenerPartidaString(
		    						Declarantes.Conyuge, "IMP"+String.valueOf(i)+"M8").trim());
		    		}
	    			i++;
	    		}
	    		if ((totalImpD != totalImpC) &&
	    			(Boolean.valueOf(FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "CASADO").trim()).equals(Boolean.valueOf(true))) &&
	    			(Boolean.valueOf(FuncionesRenta.obtenerPartidaString(
	    				Declarantes.Declarante, "INDV").trim()).equals(Boolean.valueOf(false)))) {
	    			if (switchMotor == 4) {
	    				devolver &= addErrorOWarning("100P333", "W", "M8(D)");
	    			} else
	    				devolver &= addErrorOWarning("100P333", "W", "M8("+sufijo+")");
	    		}
	    	}
		}		
		return true;
	}


	private boolean deducInvEntidadesCotizadas() {
		// Only community "12" is validated. The code comes from the declaration's own CAC or CAOC
		// partida.
		final String ccaaPartida = dameNombrePartidaCCAAParaDeclarante(getMiMotor());
		final String ccaa = FuncionesRenta.obtenerPartidaString(getMiMotor(), ccaaPartida).trim();
		// Solo se valida la comunidad 12
		if (!ccaa.equals("12")) {
			return true;
		}
		// Resultado de la validacion
		boolean res = true;
		// Auxiliares
		String partidaMotorAux = "";
		// Partida del motor
		switch (switchMotor(getMiMotor())) {
			case 0:
				partidaMotorAux = "D";
				break;
			case 1:
				partidaMotorAux = "C";
				break;
			case 4:
				// The joint branch re-reads CAOC as an integer and reports at most one person, the
				// declarant before the spouse, then returns from inside the switch.
				partidaMotorAux = "J";
				// En conjunta se comprueba el declarante y, si no falla, el conyuge
				if (Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim()) == 12) {
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M11")) > 0
							&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M13")) > 0) {
						res &= addErrorOWarning("100P334", "W", "M11(D)");
					} else if (Irpf2010.isBConyuge()
							&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M11")) > 0
							&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M13")) > 0) {
						res &= addErrorOWarning("100P334", "W", "M11(C)");
					}
				}
				return res;
			default:
				return true;
		}
		// Individual runs warn when M11 and M13 both carry amounts in the current declaration.
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "M11")) > 0
				&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "M13")) > 0) {
			res &= addErrorOWarning("100P334", "W", "M11(" + partidaMotorAux + ")");
		}
		return res;
	}

	private int compruebaNan(final int numero) {
		// Turns 0 into 1 so the NUM and CONV divisors below never divide by zero. Any other value,
		// negative included, is returned unchanged.
		int res = numero;
		if (numero == 0) {
			res = 1;
		}
		return res;
	}

	/**
	 * Comprueba la coherencia de los hijos computados con las deducciones
	 * autonomicas de la comunidad del declarante.
	 *
	 * @param dec
	 *            , declarante
	 * @param motor
	 *            , partida del motor para los mensajes
	 * @param decAux
	 *            , declarante con el que se detecta el motor de conjunta
	 * @return Resultado de la validacion.
	 */
	public boolean coherenciaDeducAutonomicaHijos(final Declarantes dec, final String motor, final Declarantes decAux) {
		// Compares the children counted for the exercise with the beneficiaries declared in each
		// community's child deduction. Only declarant and spouse ordinals are checked.
		final String ccaaPartida = dameNombrePartidaCCAAParaDeclarante(dec);
		final String ccaa = FuncionesRenta.obtenerPartidaString(dec, ccaaPartida).trim();
		boolean res = true;
		String motorPartida = motor;
		int numeroHijosMayorConjunto = 0;
		int numeroHijosOtroConjunto = 0;
		int numeroHijosMayor65 = 0;
		int numeroHijosMenor65 = 0;
		// Partida del motor
		switch (switchMotor(dec)) {
			// The declarant takes hijosDA (A/D) as shared births, hijosD (B) as own births,
			// nADOPDA as shared adoptions and nADOPD as own adoptions. The spouse case takes the
			// C/CA equivalents.
			case 0:
				numeroHijosMayorConjunto = hijosDAregla80075;
				numeroHijosMenor65 = hijosDregla80075;
				numeroHijosMayor65 = nADOPDA;
				numeroHijosOtroConjunto = nADOPD;
				break;
			case 1:
				numeroHijosMayorConjunto = hijosCAregla80075;
				numeroHijosMenor65 = hijosCregla80075;
				numeroHijosMayor65 = nADOPCA;
				numeroHijosOtroConjunto = nADOPC;
				break;
			default:
				return true;
		}
		// When the third argument is the joint declaration the messages use J.
		if (switchMotor(decAux) == 4) { // Motor de conjunta
			motorPartida = "J";
		}
			// Each CONV flag set to "1" halves the matching denominator. With the flag unset, the
			// count is divided by 1.
			int denCONV1GA1 = 1; // si aplica divide por 2 (lo minimo que puede
									// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONV1GA1").trim().equalsIgnoreCase("1")) {
				denCONV1GA1 = 2;
			}
			int denCONVM1 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVM1").trim().equalsIgnoreCase("1")) {
				denCONVM1 = 2;
			}
			int denCONVLR1 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVLR1").trim().equalsIgnoreCase("1")) {
				denCONVLR1 = 2;
			}
			int denCONVAR2 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVAR2").trim().equalsIgnoreCase("1")) {
				denCONVAR2 = 2;
			}
			int denCONVM2 = 1; // si aplica divide por 2 (lo minimo que puede
								// coger valor es 1)
			if (FuncionesRenta.obtenerPartidaString(dec, "CONVM2").trim().equalsIgnoreCase("1")) {
				denCONVM2 = 2;
			}
		// Hacemos la validacion deducciones autonomicas
		switch (cTEProvincia2Integer(ccaa)) {
			// Andalucía: own plus shared adoptions must reach C01A7+C02A7, otherwise 100R402.
			case 1: {
				// A7
				double numeroHijosMayor65MenorConjunto = 0;
				double numeroHijosMayorConjunto2 = 0;
				// A value that cannot be parsed leaves its count at 0 rather than stopping the
				// check. Every try block below works the same way.
				try {
					numeroHijosMayor65MenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01A7").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numeroHijosMayorConjunto2 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02A7").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				if (numeroHijosOtroConjunto + numeroHijosMayor65 < numeroHijosMayor65MenorConjunto + numeroHijosMayorConjunto2) {
					res &= addErrorOWarning("100R402", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 2: {
				// AR1 y AR2
				double numAscendientesMayorConjunto = 0;
				double numAscendientesMenorConjunto = 0;
				double numOtrosDescendientesMayorConjunto = 0;
				double numOtrosDescendientesMenorConjunto = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					numAscendientesMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO1AR1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numAscendientesMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO1AR2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numOtrosDescendientesMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO2AR1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numOtrosDescendientesMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "CO2AR2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1AR1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Example: hijosD=1 and hijosDA=2 give 1+1=2. CO1AR1=2 gives 1, CO2AR1=3 divided
				// by compruebaNan(0)=1 gives 3, so 2<4 and 100R400 is a warning.
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) < (0.5 * numAscendientesMayorConjunto) + (numOtrosDescendientesMayorConjunto / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				// The second AR test uses the adoption counters on the left and CO1AR2 and CO2AR2
				// on the right, divided by the CONVAR2 denominator.
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * numAscendientesMenorConjunto) + (numOtrosDescendientesMenorConjunto / compruebaNan(denCONVAR2))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 3: {
				// PA9
				double conMAYOR35Mayor = 0;
				double conMENOR35Menor = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					conMAYOR35Mayor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01PA9").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					conMENOR35Menor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02PA9").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1PA9").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Asturias compares adoptions with C01PA9 at half weight plus C02PA9 divided by
				// NUM1PA9.
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * conMAYOR35Mayor) + (conMENOR35Menor / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 5: {
				// CAN7
				double numAscendientesMayorConjunto = 0;
				double numAscendientesMenorConjunto = 0;
				int numConvivientesMenorConjunto = 0;
				// Sums CO1CAN7, CO2CAN7 and so on, and DE1CAN7, DE2CAN7 and so on, for as long as
				// those entries exist.
				numAscendientesMayorConjunto = sumatorioDobles(dec, "CO", "CAN7", 1);
				numAscendientesMenorConjunto = sumatorioDobles(dec, "DE", "CAN7", 1);
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1CAN7").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Canarias needs an exact match (!=), not just a minimum, between counted births
				// and declared beneficiaries.
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numAscendientesMayorConjunto) + (numAscendientesMenorConjunto / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 8: {
				// CL3
				double numMenor35Mayor = 0;
				double numMenor18Menor = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					numMenor35Mayor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01CL3").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numMenor18Menor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02CL3").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1CL3").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Castilla y León applies the adoption form with C01CL3 halved plus C02CL3 divided
				// by NUM1CL3.
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * numMenor35Mayor) + (numMenor18Menor / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 9: {
				// CT1
				double numFamiliasMayor = 0;
				double numFamiliasMenor = 0;
				try {
					numFamiliasMayor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01CT1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numFamiliasMenor = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02CT1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Catalunya adds counted births without weights and must equal C01CT1+C02CT1.
				if ((numeroHijosMenor65 + numeroHijosMayorConjunto) != (numFamiliasMayor + numFamiliasMenor)) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 11: {
				// GA1
				double numGA1MayorConjunto = 0;
				double numGA1MenorConjunto = 0;
				try {
					numGA1MayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "O1GA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numGA1MenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "D1GA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Galicia compares with O1GA1 halved plus D1GA1 divided by the CONV1GA1
				// denominator.
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numGA1MayorConjunto) + (numGA1MenorConjunto / compruebaNan(denCONV1GA1))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 12: {
				// M1
				double numFamiliasMayor = 0;
				double numFamiliasMenor = 0;
				double bigralHijosMayorConjunto = 0;
				double biahohHijosMayorConjunto = 0;
				numFamiliasMayor = sumatorioDobles(dec, "COM", "M1", 1);
				numFamiliasMenor = sumatorioDobles(dec, "DEC", "M1", 1);
				try {
					bigralHijosMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "BIGRALH").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					biahohHijosMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "BIAHOH").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Madrid M1 only warns when BIGRALH+BIAHOH does not exceed 25620 and the weighted
				// counts differ.
				if ((numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numFamiliasMayor) + (numFamiliasMenor / compruebaNan(denCONVM1))) && (bigralHijosMayorConjunto + biahohHijosMayorConjunto) <= 25620) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				// M2
				double numPersonasAMayorConjuntoMayorConjunto = 0;
				double numPersonasAMenorConjuntoMenorConjunto = 0;
				try {
					numPersonasAMayorConjuntoMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C01M2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numPersonasAMenorConjuntoMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "C02M2").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Madrid M2 compares adoptions with C01M2 halved plus C02M2 divided by the CONVM2
				// denominator.
				if ((numeroHijosOtroConjunto + (0.5 * numeroHijosMayor65)) < (0.5 * numPersonasAMayorConjuntoMayorConjunto) + (numPersonasAMenorConjuntoMenorConjunto / compruebaNan(denCONVM2))) {
					res &= addErrorOWarning("100R401", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 16: {
				// LR1
				double numHijosLR1Mayor = 0;
				double numHijosLR1Menor = 0;
				numHijosLR1Mayor = sumatorioDobles(dec, "VG1", "LR1", 1);
				numHijosLR1Menor = sumatorioDobles(dec, "VG2", "LR1", 1);
				// La Rioja sums the VG1nLR1 and VG2nLR1 entries and warns only when the counted
				// births fall short.
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) < (0.5 * numHijosLR1Mayor) + (numHijosLR1Menor / compruebaNan(denCONVLR1))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			case 17: {
				// VA1
				double numHijosACMayorConjunto = 0;
				double numHijosACMenorConjunto = 0;
				int numConvivientesMenorConjunto = 0;
				try {
					numHijosACMayorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORCJVA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numHijosACMenorConjunto = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORDVA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				try {
					numConvivientesMenorConjunto = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1VA1").trim());
				} catch (final Exception e) {
					// Cadena no numerica
				}
				// Valencia needs an exact match between counted births and MENORCJVA1 halved plus
				// MENORDVA1 divided by NUM1VA1.
				if (numeroHijosMenor65 + (0.5 * numeroHijosMayorConjunto) != (0.5 * numHijosACMayorConjunto) + (numHijosACMenorConjunto / compruebaNan(numConvivientesMenorConjunto))) {
					res &= addErrorOWarning("100R400", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
				}
				break;
			}
			// Communities without a case record nothing.
			default:
				break;
		}
		return res;
	}

	private boolean coherenciaPartosMultiples() {
		boolean res = true;
		String motorPartida = "";
		// Partida del motor
		switch (switchMotor(getMiMotor())) {
			// Child runs return true. The label follows the run: D, C or J.
			case 0:
				motorPartida = "D";
				break;
			case 1:
				motorPartida = "C";
				break;
			case 4:
				motorPartida = "J";
				break;
			default:
				return true;
		}
		// Solo comunidades 03 y 17
		final String ccaaPartida = dameNombrePartidaCCAAParaDeclarante(getMiMotor());
		final String ccaa = FuncionesRenta.obtenerPartidaString(getMiMotor(), ccaaPartida).trim();
		// Only communities "03" and "17" have the multiple-birth deductions PA10 and VA2.
		if (!ccaa.equals("03") && !ccaa.equals("17")) {
			return true;
		}
		// Deduccion PA10/VA2 sin parto multiple
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "PA10")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VA2")) > 0 && bMULTIPLE == false) {
			// PA10+VA2 claimed while no two children share an exercise date, as worked out in
			// calculosDescendientesQueSeHacenSoloUnaVez.
			res &= addErrorOWarning("100R403", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
		}
		// Parto multiple sin deduccion PA10/VA2
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "PA10")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VA2")) == 0 && bMULTIPLE == true) {
			// The reverse case: a multiple birth was detected but neither PA10 nor VA2 has an
			// amount.
			res &= addErrorOWarning("100R404", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(ccaa)) + "(" + motorPartida + ")");
		}
		return res;
	}

	private boolean coherenciaNacHijosDiscapacitados(final Declarantes dec) {
		// Compares disabled children born in the exercise with the Valencia VA3 or Canarias CAN7
		// beneficiaries. It returns false on mismatch and leaves the message to the caller.
		final double menorCjva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORCJVA3"));
		final double hijosCjva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "HIJOSCJVA3"));

		final double menorDva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "MENORDVA3"));
		final double hijosDva3 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec, "HIJOSDVA3"));

		// NUM1VA3 and NUM1BCAN7 are parsed without trim. A zero becomes 1 so they can be used as
		// divisors.
		int num1Va3 = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1VA3"));
		if (num1Va3 == 0) {
			num1Va3 = 1;
		}

		int num1Bcan7 = Integer.parseInt(FuncionesRenta.obtenerPartidaString(dec, "NUM1BCAN7"));
		if (num1Bcan7 == 0) {
			num1Bcan7 = 1;
		}
		// Sums DCO1CAN7, DCO2CAN7 and so on, and DDE1CAN7, DDE2CAN7 and so on.
		final double numAscendientesMayorConjuntoBaleares = sumatorioDobles(dec, "DCO", "CAN7", 1);
		final double numAscendientesMenorConjuntoBaleares = sumatorioDobles(dec, "DDE", "CAN7", 1);
		// Asignamos los valores que se necesitan en funcion del declarante
		int nHdiscd = 0;
		int nHdiscda = 0;
		int nHdiscd65 = 0;
		int nHdiscda65 = 0;
		// Partida del motor
		switch (switchMotor(dec)) {
			// The declarant uses the D/DA disabled counters and the spouse the C/CA ones. Any
			// other ordinal keeps zeros.
			case 0:
				nHdiscd = nHDISD;
				nHdiscda = nHDISDA;
				nHdiscd65 = nHDIS65D;
				nHdiscda65 = nHDIS65DA;
				break;
			case 1:
				nHdiscd = nHDISC;
				nHdiscda = nHDISCA;
				nHdiscd65 = nHDIS65C;
				nHdiscda65 = nHDIS65CA;
				break;
			default:
				break;
		}
		int codigoCcaa = 0;
		// ZCCAD is read here, not the CAC partida used elsewhere. A non-numeric value leaves 0,
		// which matches neither case.
		try {
			codigoCcaa = Integer.valueOf(FuncionesRenta.obtenerPartidaString(dec, "ZCCAD").trim());
		} catch (final Exception e) {
			// Se queda con el valor 0
		}
		// Example for 17: nHDISD=1 and nHDISDA=0 give 1. MENORCJVA3+HIJOSCJVA3=2 gives 1, plus
		// MENORDVA3+HIJOSDVA3=1 over 1 gives 2, so 1<2 returns false.
		if (codigoCcaa == 17 && nHdiscd + 0.5 * nHdiscda < 0.5 * (menorCjva3 + hijosCjva3) + (menorDva3 + hijosDva3) / num1Va3) {
			return false;
		}
		// Canarias uses only grade "3" children and needs an exact match with the DCO and DDE
		// sums.
		if (codigoCcaa == 5 && nHdiscd65 + 0.5 * nHdiscda65 != 0.5 * numAscendientesMayorConjuntoBaleares + numAscendientesMenorConjuntoBaleares / num1Bcan7) {
			return false;
		}
		return true;
	}

	private boolean coherenciaNacHijosDiscapacitados() {
		boolean res = true;
		// Partida del motor
		switch (switchMotor(getMiMotor())) {
			case 0:
				if (coherenciaNacHijosDiscapacitados(getMiMotor()) == false) {
					res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())))) + "(D)");
				}
				break;
			case 1:
				if (coherenciaNacHijosDiscapacitados(getMiMotor()) == false) {
					res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())))) + "(C)");
				}
				break;
			// In joint the declarant is checked first and the spouse only when the declarant
			// passes and exists.
			case 4:
				if (coherenciaNacHijosDiscapacitados(Declarantes.Declarante) == false) {
					res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, dameNombrePartidaCCAAParaDeclarante(Declarantes.Declarante)))) + "(D)");
				} else if (Irpf2010.isBConyuge()) {
					if (coherenciaNacHijosDiscapacitados(Declarantes.Conyuge) == false) {
						res &= addErrorOWarning("100R405", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, dameNombrePartidaCCAAParaDeclarante(Declarantes.Conyuge)))) + "(C)");
					}
				}
				break;
			default:
				break;
		}
		return res;
	}


    /**
     * Se trata de comprobar que el número de personas que dan derecho a las deducciones autonómicas, por diferentes
     *                conceptos, no es inferior al número de declarantes que se benefician de dichas deducciones.
     *  CCAA: IB - Islas Baleares
     * @return boolean
     */
    private boolean coherenciaDiscapBaleares() {
        boolean returnValue = true;
        // Only community "04". A non-empty DPGMIN_D or DPGMIN_C each add one person to the
        // available count.
        if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("04")){
            return true;
        }
        int iDesc1=0;
        int iDesc2=0;
        // The disability grades are read from the current declaration, so in a joint run they
        // reflect the joint partidas.
        if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "DPGMIN_D").trim().length()>0){
            iDesc1=1;
        }
        if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "DPGMIN_C").trim().length()>0){
            iDesc2=1;
        }
        String sDecl="";

        // 0: declarante, 1: cónyuge, 2 y 3: hijos, 4: unidad familiar
        switch (switchMotor(getMiMotor())){
        case 0:
            sDecl="D";
            break;
        case 1:
            sDecl="C";
            break;
        case 2:
            sDecl="1";
            break;
        case 3:
            sDecl="2";
            break;
        case 4:
            sDecl="J";
            break;
        default:
            break;
        }

        // Example for the declarant: iNUMEROA=1, iNUMEROD=0 and one grade gives 2.
        // COM1IB5+COM2IB5=3 is more, so 100R406 is a warning.
        switch (switchMotor(getMiMotor())){
        case 0:
            if (((iNUMEROA+iNUMEROD+iDesc1+iDesc2))<
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM1IB5").trim())+
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM2IB5").trim())){
                returnValue &= addErrorOWarning("100R406", "W", "IB5("+sDecl+")");
            return returnValue;
            }
            break;
        case 1:
            if (((iNUMEROA+iNUMEROC+iDesc1+iDesc2))<
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM1IB5").trim())+
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM2IB5").trim())){
                returnValue &= addErrorOWarning("100R406", "W", "IB5("+sDecl+")");
            return returnValue;
            }
            break;
        case 2:
        case 3:
            // Child declarations count themselves as one beneficiary when MINUS_H1 or MINUS_H2 is
            // filled, and are checked against the same IB5 counts with code 100R407.
            int iHijos=0;
            if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "MINUS_H"+sDecl).trim().length()>0){
                iHijos=1;
            }
            if (iHijos<
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM1IB5").trim())+
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM2IB5").trim())){
                returnValue &= addErrorOWarning("100R407", "W", "IB5("+sDecl+")");
            }
            return returnValue;
        case 4:
            int iCombClave=0;
            // CAOC is parsed without trim. Anything non-numeric leaves 0 and skips the joint
            // check.
            try {
                iCombClave=Integer.valueOf(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC"));
            }
            catch (Exception e) {}
            // The joint check adds both spouses' children and grades and compares them with
            // UF1IB5+UF2IB5.
            if (iCombClave==4){
                if (((iNUMEROA+iNUMEROD+iNUMEROC+iDesc1+iDesc2))<
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "UF1IB5").trim())+
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "UF2IB5").trim())){
                    returnValue &= addErrorOWarning("100R406", "W", "IB5("+sDecl+")");
                }
            }
            return(returnValue);
        default:
            return(true);
        }

        return(returnValue);
    }

    /**
     * Se trata de comprobar que, si se declara cuantía en la partida A1, el número de hijos o un parto múltiple
     *                dan derecho a ella.
     *  CCAA: código 01
     * @return boolean
     */
    private boolean coherenciaBenefAyudasFamiliares() {
        boolean returnValue = true;


        if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("01")){
            return true;
        }
        String sDecl="";

        switch (switchMotor(getMiMotor())){
        case 0:
            sDecl="D";
            break;
        case 1:
            sDecl="C";
            break;
        case 2:
        case 3:
            return true;
        case 4:
            sDecl="J";
            break;
        default:
            break;
        }

        // Example: three children, one under 4, and no multiple birth. iHIJOS3<=1 holds, so an A1
        // amount gives warning 100R408. Three children under 4 would need iHIJOST above 2 and
        // iHIJOS3 above 1 to pass.
        if ((iHIJOST <= 2 || iHIJOS3 <= 1) &&
                bPARTOM==false){

            if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                    getMiMotor(), "A1").trim())>0){

                String provincia= FuncionesRenta.obtenerPartidaString(
                        getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())
                        ).trim();

                returnValue &= addErrorOWarning("100R408", "W",
                        damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(provincia))+"("+sDecl+")");

            }
        }

        return returnValue;
    }

    /*
     * Implementación Genérica
     */
    private boolean deducAscendientes(Declarantes miDecl)
    {
        double dC01VA8=0;
        double dC02VA8=0;
        // Declarant and spouse are both compared with contadorAscDeduc, which comes from the
        // declarant's ascendant table. Other ordinals return true.
        switch (switchMotor(miDecl)){
        case 0:
        case 1:
            dC01VA8=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                            miDecl, "C01VA8").trim());
            dC02VA8=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                            miDecl, "C02VA8").trim());

            // Example: C01VA8=1 and C02VA8=2 sum to 3, contadorAscDeduc=2 is less, so the method
            // returns false.
            if (contadorAscDeduc<(dC01VA8+dC02VA8)){
               return false;
           }
        default:
            break;
        }
        return(true);
    }

    /**
     * Comprueba que el número de ascendientes que dan derecho a la deducción VA8 no es inferior al declarado
     *                en C01VA8 y C02VA8.
     *  CCAA: VA - Comunidad Valenciana
     * @return boolean
     */
    private boolean deducAscendientes() {
        boolean returnValue = true;

       if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("17")){
               return true;
       }

        // Valencia "17" only. In joint the spouse is only checked when the declarant passes, so
        // one call gives at most one 100R409 in that path.
        switch (switchMotor(getMiMotor())){
                case 0:
                        if (deducAscendientes(Declarantes.Declarante) == false){
                                returnValue &= addErrorOWarning("100R409", "W", "VA8(D)");
                                break;
                        }
                        break;
                case 1:
                        if (deducAscendientes(Declarantes.Conyuge) == false){
                                returnValue &= addErrorOWarning("100R409", "W", "VA8(C)");
                        }
                        break;
                case 4:
                        int iCombClave=0;
                        try {
                                iCombClave=Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim());
                        }
                        catch (Exception e) {}
                        // CAOC must equal 17 as an integer. Anything non-numeric skips the joint
                        // check.
                        if (iCombClave==17){
                                if (deducAscendientes(Declarantes.Declarante) == false){
                                        returnValue &= addErrorOWarning("100R409", "W", "VA8(D)");
                                        break;
                                }
                                if (Irpf2010.isBConyuge()){
                                        if (deducAscendientes(Declarantes.Conyuge) == false){
                                                returnValue &= addErrorOWarning("100R409", "W", "VA8(C)");
                                        }
                                }
                        }
                default:
                        break;
        }
        return(returnValue);
    }

    /*
     * Implementación genérica
     */
    private boolean deducExtremaydura(Declarantes miDecl)
      {
              double dC01E6=0;
              double dC02E6=0;
      // Returns true outside community "10". The later switch compares the declared E6 people with
      // the people counted as grade 3.
      if (!FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim().equals("10")){
      return true;
      }


          switch (switchMotor(miDecl)){
          case 0:
          case 1:
                  dC01E6=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                                  miDecl, "C01E6").trim());
                  dC02E6=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                                  miDecl, "C02E6").trim());

                  // Example: C01E6=2 and C02E6=1 give 3, which is more than contadorPCTMINAS3=1
                  // plus contadorMINUS3=1, so false.
                  if ((dC01E6+dC02E6)>(contadorPCTMINAS3+contadorMINUS3)){
                          return false;
                 }
          default:
              break;
          }
          return(true);
      }

    /**
     * Comprueba que C01E6 + C02E6 no supera el número de personas con discapacidad contadas
     *                (contadorPCTMINAS3 y contadorMINUS3).
     *  CCAA: EX - Extremadura
     * @return boolean
     */
    private boolean deducExtremaydura() {
        boolean returnValue = true;

       if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("10")){
               return true;
       }

        switch (switchMotor(getMiMotor())){
                case 0:
                        if (deducExtremaydura(Declarantes.Declarante) == false){
                                returnValue &= addErrorOWarning("100R410", "W", "E6(D)");
                                break;
                        }
                        break;
                case 1:
                        if (deducExtremaydura(Declarantes.Conyuge) == false){
                                returnValue &= addErrorOWarning("100R410", "W", "E6(C)");
                        }
                        break;
                case 4:
                        // The joint check needs CAOC equal to 10 and reports the declarant before
                        // the spouse.
                        int iCombClave=0;
                        try {
                                iCombClave=Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim());
                        } catch (Exception e) {}
                        if (iCombClave==10){
                                if (deducExtremaydura(Declarantes.Declarante) == false){
                                        returnValue &= addErrorOWarning("100R410", "W", "E6(D)");
                                        break;
                                }
                                if (Irpf2010.isBConyuge()){
                                        if (deducExtremaydura(Declarantes.Conyuge) == false){
                                                returnValue &= addErrorOWarning("100R410", "W", "E6(C)");
                                        }
                                }
                        }
                default:
                        break;
        }

        return(returnValue);
    }

    /**
     * Comprueba que, si se marcan FANIB4 (04), FAMNUMCT4 (09) o TITAE5 (10) en la comprobación 1, o FAMNMU3 (13)
     *            en la comprobación 2, fNum está activado.
     * @param miDecl Declarante del que se esté tratando
     * @param quecas Comprobación a realizar: 1 o 2
     *  CCAA: códigos 04, 09, 10 y 13
     * @return boolean
     */
    private boolean coherenciaVivHabGuarderia(Declarantes miDecl, int quecas) {
        // Boolean.parseBoolean turns anything other than a case-insensitive "true" into false, so
        // empty flags never trigger.
        boolean bANIB4   =Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "FANIB4"));
        boolean bANMUC5  =Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "FAMNUMCT4"));
        boolean bTITAEA16=Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "TITAE5"));
        boolean bANMUM2  =Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "FAMNMU3"));

        // The community comes from the current declaration, not from miDecl, and a non-numeric
        // code leaves 0.
        int numProvincia=0;
        try {
            numProvincia=Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(),
                    dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim());
        } catch (Exception e) {}

      // Only declarant and spouse ordinals are tested. A quecas other than 1 or 2 falls through to
      // true.
      switch (switchMotor(miDecl)){
      case 0:
      case 1:
          switch(quecas)
          {
              // Example: community 4 with FANIB4 true while fNum is false returns false, which the
              // caller reports as 100R411.
              case 1:
                  if ((bANIB4  && numProvincia==4  ||
                          bANMUC5 && numProvincia==9  ||
                          bTITAEA16 && numProvincia==10) &&
                          !fNum){
                      return false;
                  }
                  return true;

              case 2:
                  if (bANMUM2 && numProvincia==13 && !fNum){
                      return false;
                  }
                  return true;
          }
      default:
          break;
      }
      return(true);
    }

    /**
     * Aplica las comprobaciones 1 y 2 de coherenciaVivHabGuarderia(Declarantes, int) al declarante, al cónyuge
     *            o a la unidad familiar.
     *  CCAA: códigos 04, 09, 10 y 13
     * @return boolean
     */
    private boolean coherenciaVivHabGuarderia() {
        boolean returnValue = true;


        // Both checks run for the current person. The joint run tests the declarant, and tests the
        // spouse only when the declarant passes.
        switch (switchMotor(getMiMotor())){
           case 0:
               if (coherenciaVivHabGuarderia(getMiMotor(), 1) == false){
                       returnValue &= addErrorOWarning("100R411", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(D)");
               }

               if (coherenciaVivHabGuarderia(getMiMotor(), 2) == false){
                       returnValue &= addErrorOWarning("100R412", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(D)");

               }
               break;

           case 1:
               if (coherenciaVivHabGuarderia(getMiMotor(), 1) == false){
                       returnValue &= addErrorOWarning("100R411", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(C)");
               }

               if (coherenciaVivHabGuarderia(getMiMotor(),2) == false){
                       returnValue &= addErrorOWarning("100R412", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(C)");
               }
               break;

           // The field in each message is the first deduction field of the current declaration's
           // community.
           case 4:
               if (coherenciaVivHabGuarderia(Declarantes.Declarante, 1) == false){
                       returnValue &= addErrorOWarning("100R411", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                               FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor()))
                       ))+"(D)");
               }else if (Irpf2010.isBConyuge()){
                   if (coherenciaVivHabGuarderia(Declarantes.Conyuge, 1) == false){
                           returnValue &= addErrorOWarning("100R411", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                   FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor()))
                           ))+"(C)");
                   }
               }

               if (coherenciaVivHabGuarderia(Declarantes.Declarante,2) == false){
                       returnValue &= addErrorOWarning("100R412", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                               FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(D)");
               }else if (Irpf2010.isBConyuge()){
                   if (coherenciaVivHabGuarderia(Declarantes.Conyuge,2) == false){
                           returnValue &= addErrorOWarning("100R412", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor())))
                           )+"(C)");
                   }
            }
            default:
            return returnValue;
        }
        return returnValue;
    }

    /**
     * Cuando se declara gastos por guardería en el ANEXO A2, CAN9/CL4/GA3/MU3/VA5, tiene que aparecer algún hijo
     *                menor de 4 años.
     *  CCAA: códigos 05, 08, 11, 13 y 17
     * @param miDecl Declarante del que se esté tratando
     * @param sNumDecl String del declarante "D" / "C"
     * @param miDescend No se utiliza en esta comprobación
     * @return boolean
     */
    public boolean coherenciaDescGuarderia(Declarantes miDecl, String sNumDecl, Declarantes miDescend) {
        boolean returnValue = true;

        // Only declarant, spouse and joint ordinals are checked.
        int switchMotor=switchMotor(miDecl);
        if (switchMotor!=0 &&
                switchMotor!=1&&
                switchMotor!=4 ){
         return (true);
        }

        int i=0;

        String sProvincia= FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim();
        // Community 5 accepts any child under 4, while 8, 11, 13 and 17 exclude OTRS "1". Every
        // other community returns true.
        switch (cTEProvincia2Integer(sProvincia)){
        case 5:
            if (contadorHIJOSMENORESde4>0){
                i=1;
            }
            break;
        case 8:
        case 11:
        case 13:
        case 17:
            if (contadorHIJOSMENORESde4yOTROSno1>0){
                i=1;
            }
            break;
        default:return(true);
        }

        // The five childcare fields from all communities are added, so whichever one the community
        // uses is picked up. Any amount without a qualifying child gives 100R413.
        if (  Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "CAN9"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "CL4"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "GA3"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "MU3"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "VA5")) >  0){

              if (i==0){
                  returnValue &= addErrorOWarning("100R413", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(sProvincia)) + "("+sNumDecl+")");
              }
        }

        return returnValue;
    }

    /*
     * Implementación Genérica.
     */
    private boolean  coherenciaLibrosBaleares( Declarantes miDecl) {
        int num1=0, num2=0;

        // Returns false when NUM1IB1+NUM2IB1 is more than contadorHIJOSR8000DEVOLOTRS, for
        // declarant or spouse in community "04".
        if (!FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim().equals("04")){
            return true;
        }

        switch (switchMotor(miDecl)){
            case 0:
            case 1:

            // Both counts are parsed as integers after trim, and a non-numeric value throws out of
            // the method.
            num1=Integer.parseInt(FuncionesRenta.obtenerPartidaString(miDecl, "NUM1IB1").trim());
            num2=Integer.parseInt(FuncionesRenta.obtenerPartidaString(miDecl, "NUM2IB1").trim());

            if (contadorHIJOSR8000DEVOLOTRS<(num1+num2)){
                return false;
            }

            default:
                break;
        }

        return(true);
    }

    /*
     * Implementación Específica
     */
    private boolean  coherenciaLibrosBaleares() {
        boolean returnValue = true;
              if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("04")){
                  return true;
              }

        // Joint runs need CAOC equal to 4 and check the spouse only after the declarant passes.
        switch (switchMotor(getMiMotor())){
            case 0:
                if (coherenciaLibrosBaleares(Declarantes.Declarante)==false){
                    returnValue &= addErrorOWarning("100R414", "W", "IB1(D)");
                    break;
                }
                break;
            case 1:
                if (coherenciaLibrosBaleares(Declarantes.Conyuge)==false){
                    returnValue &= addErrorOWarning("100R414", "W", "IB1(C)");
                    break;
                }
                break;
            case 4:
                int iCombClave=0;
                try {
                 iCombClave= Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim());}
                catch (Exception e) {}

                if (iCombClave==4){
                    if (coherenciaLibrosBaleares(Declarantes.Declarante)==false){
                        returnValue &= addErrorOWarning("100R414", "W", "IB1(D)");
                        break;
                    }
                    if (Irpf2010.isBConyuge()){
                        if (coherenciaLibrosBaleares(Declarantes.Conyuge)==false){
                            returnValue &= addErrorOWarning("100R414", "W", "IB1(C)");
                       }

                   }
                }
            default:
                break;
        }

        return(returnValue);
    }

    /*
     * Suma las partidas prefijo + índice + sufijo, desde el índice inicial, mientras existan.
     */
    private double sumatorioDobles( final Declarantes miDecl, String sPrefijo, String sSufijo, int iInicio ) {
      // Example: prefix "CO", suffix "CAN7" and start 1 add CO1CAN7, CO2CAN7 and so on until
      // existeEntrada says an index has no entry. Existence is checked against the configuration
      // and the value is read from miDecl. Null gives 0.
      double dSuma = 0;

      if ( miDecl == null ) {
        return( dSuma );
      }
      for ( int i = iInicio; FuncionesRenta.existeEntrada( sPrefijo + String.valueOf( i ) + sSufijo ); i++ ) {
        dSuma += Double.parseDouble( FuncionesRenta.obtenerPartidaString( miDecl, sPrefijo + String.valueOf( i ) + sSufijo ).trim() );
      }
      return( dSuma );
    }

    /*
     * Implementación Genérica.
     */
    private int getRT( final Declarantes miDecl ) {
      // Counts the indexes n for which IMPnMU1 is positive and VPnMU1 is "1", walking entries
      // until the configuration has none.
      int iRT         = 0;
      int i           = 1;

      if ( miDecl == null ) {
        return( iRT );
      }
      // Recorrer las entradas IMPnMU1
      while ( FuncionesRenta.existeEntrada( "IMP" + String.valueOf( i ) + "MU1" ) ) {
        // Entries with no amount are ignored even when VP is "1".
        if ( Double.parseDouble( FuncionesRenta.obtenerPartidaString( miDecl, "IMP" + String.valueOf( i ) + "MU1" ).trim() ) > 0 ) {
          // Contar las que tienen VPnMU1 igual a "1"
          if ( FuncionesRenta.obtenerPartidaString(miDecl, "VP" + String.valueOf( i ) + "MU1" ).trim().equalsIgnoreCase( "1" ) ) {
            iRT++;
          }

        }
        i++;
      }
      return( iRT );
    }

    /**
     * Coherencia de la casilla MURC1 con las entradas contadas por getRT y la cuantía MU1.
     *  CCAA: MU - Murcia
     * @param miDecl Declarante del que se esté tratando
     * @param sNumDecl String del declarante "D" / "C"
     * @param miDescend No se utiliza en esta comprobación
     * @return boolean
     */
    public boolean controlRegimenTransitorioMurcia(Declarantes miDecl, String sNumDecl, Declarantes miDescend) {
      boolean returnValue = true;

      // Declarant and spouse only. The spouse run also needs a spouse, and the community must be
      // "13".
      int switchMotor=switchMotor(miDecl);
      if (switchMotor!=0 &&
              switchMotor!=1 ){
       return (true);
      }

      // Solo miramos los declarantes y el cónyuge
      if (switchMotor == 1 && Irpf2010.isBConyuge() == false){
        return(true);
      }

      if (!FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim().equals("13")){
       return (true);
      }

      // Número de entradas contadas por getRT
      final int    iRT   = getRT( miDecl );

      // Cuantía de la partida MU1
      final double dMU1  = Double.parseDouble( FuncionesRenta.obtenerPartidaString( miDecl, "MU1" ) );

      // Activación de la casilla MURC1
      final boolean bMURC1 = Boolean.parseBoolean( FuncionesRenta.obtenerPartidaString( miDecl, "MURC1" ).trim() );

      // MURC1 ticked, no entry counted by getRT but MU1 claimed gives warning 100P181.
      if ( ( bMURC1 == true ) && ( iRT == 0 ) && ( dMU1 > 0 ) )  {
        returnValue &= this.addErrorOWarning( "100P181", "W", "MU1(" + sNumDecl + ")" );
      }
      // An entry counted by getRT with MURC1 not ticked gives 100P335 when MU1 has an amount.
      if ( ( iRT >= 1 ) && ( bMURC1 == false ) && ( dMU1 > 0 ) ) {
        returnValue &= this.addErrorOWarning( "100P335", "W", "MU1(" + sNumDecl + ")" );
      }
      return returnValue;
    }


	// ZONA PARA VALIDADORES

	public boolean deduccionPlanConciliaValencia(Declarantes decTotal,
			String letraDeclaracion, Declarantes motor) {

		// Valencia "17" checks on VA6, VA13/T310, VA14, VA10, VA3 and VA2 for declarant, spouse
		// and joint runs. Findings are ANDed into one result.
		boolean correcto = true;
		int ordinal = switchMotor(decTotal);

		if (!(ordinal == 0 || ordinal == 1 || ordinal == 4)) {
			return true; // Solo aplica a declarante, cónyuge y conjunta
		}

		if (!(FuncionesRenta.obtenerPartidaString(decTotal,
				dameNombrePartidaCCAAParaDeclarante(decTotal)).trim()
				.equals("17"))) {
			return true; // Si la comunidad de la declaración no es 17, salgo
		}
		double vdh = 0;
		double vch = 0;

		// VA6 is always read from the declarant and, when the pointer exists, from the spouse,
		// whatever declaration is being checked.
		vdh = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				Declarantes.Declarante, "VA6"));

		if ((Aplicacion.getMotorReglas().existsPtr("CONYUGE"))) {
			vch = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					Declarantes.Conyuge, "VA6"));
		}
		// Avisar de que la deducción es solo para conyuges
		if ((Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion
				.getMotorReglas().existsPtr("CONYUGE"))) {
			boolean bEstaCasado = false;
			int i = 1;
			boolean hayDiscaConCur = false;
			boolean bEstaCasadoConyuge = false;
			// Walks PERSONASnT756 while it exists and notes whether any row on each side is "2" in
			// T756 or VA6.
			while (FuncionesRenta.existeEntrada("PERSONAS" + Integer.toString(i)
					+ "T756")) {
				hayDiscaConCur = (hayDiscaConCur
						|| FuncionesRenta.obtenerPartidaString(
								Declarantes.Declarante,
								"PERSONAS" + Integer.toString(i) + "T756")
								.equals("2") || FuncionesRenta
						.obtenerPartidaString(Declarantes.Declarante,
								"PERSONAS" + Integer.toString(i) + "VA6")
						.equals("2"));
				bEstaCasadoConyuge = (bEstaCasadoConyuge
						|| FuncionesRenta.obtenerPartidaString(
								Declarantes.Conyuge,
								"PERSONAS" + Integer.toString(i) + "T756")
								.equals("2") || FuncionesRenta
						.obtenerPartidaString(Declarantes.Conyuge,
								"PERSONAS" + Integer.toString(i) + "VA6")
						.equals("2"));
				i++;
			}
			// The flags are inverted, so bEstaCasado and bEstaCasadoConyuge are true only when
			// neither side has a row marked "2".
			bEstaCasado = !hayDiscaConCur;
			bEstaCasadoConyuge = !bEstaCasadoConyuge;
			// Both spouses claim VA6 and neither has a "2" row. In a joint run the label is D,
			// since bEstaCasado is true here.
			if ((vdh > 0 && vch > 0 && bEstaCasado && bEstaCasadoConyuge)) {

				String letra = letraDeclaracion;
				if (switchMotor(motor) == 4) {
					if (bEstaCasado) {
						letra = "D";
					} else {
						letra = "C";
					}
				}
				correcto = correcto & addErrorOWarning("100P316", "W", "VA6(" + letra
						+ ")");
			}
		}
		// Warns D when the declarant has monoparental children, non-zero income, MUJER_D true and
		// no VA6, except in spouse runs.
		if (dechvfParaRegla80066 > 0
				&& (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "T009"))
						+ obtenerSumatorioHashMapDeMotor(
								Declarantes.Declarante, "T109").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E4AA").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E5II").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"F1EH").doubleValue() != 0)
				&& FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
						"MUJER_D").equalsIgnoreCase("true") && vdh == 0
				&& switchMotor(motor) != 1) {
			correcto = correcto & addErrorOWarning("100P317", "W", "VA6(" + "D" + ")");
		}
		// The spouse's mirror of 100P317, skipped in declarant runs.
		if (conhvfParaRegla80066 > 0
				&& (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Conyuge, "T009"))
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"T109").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"E4AA").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"E5II").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"F1EH").doubleValue() != 0)
				&& FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge,
						"MUJER_C").equalsIgnoreCase("true") && vch == 0
				&& switchMotor(motor) != 0) {
			correcto = correcto & addErrorOWarning("100P317", "W", "VA6(" + "C" + ")");
		}

		// Both spouses claim VA6 while the sex flags differ, with MUJER_D plus HOMBRE_C or MUJER_C
		// plus HOMBRE_D.
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				Declarantes.Declarante, "VA6")) > 0
				&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Conyuge, "VA6")) > 0
				&& (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
						"MUJER_D").equalsIgnoreCase("true")
						&& FuncionesRenta.obtenerPartidaString(
								Declarantes.Declarante, "HOMBRE_C")
								.equalsIgnoreCase("true") || FuncionesRenta
						.obtenerPartidaString(Declarantes.Declarante, "MUJER_C")
						.equalsIgnoreCase("true")
						&& FuncionesRenta.obtenerPartidaString(
								Declarantes.Declarante, "HOMBRE_D")
								.equalsIgnoreCase("true"))) {
			correcto = correcto & addErrorOWarning("100R365", "E", "VA6("
					+ letraDeclaracion + ")");
		}

		// In joint the VA13/T310 pair is read from the joint declaration and only once, during the
		// declarant's run. Individual runs read their own declaration.
		if (switchMotor(motor) == 4) {
			if (switchMotor(decTotal) == 0) {
				final double VA13 = Double.parseDouble(FuncionesRenta
						.obtenerPartidaString(motor, "VA13"));
				final double T310 = Double.parseDouble(FuncionesRenta
						.obtenerPartidaString(motor, "T310"));
				if (VA13 > 0 && T310 == 0) {
					correcto = correcto & addErrorOWarning("100P318", "W", "T310(" + "J"
							+ ")");
				}
			}
		} else {
			final double VA13 = Double.parseDouble(FuncionesRenta
					.obtenerPartidaString(decTotal, "VA13"));
			final double T310 = Double.parseDouble(FuncionesRenta
					.obtenerPartidaString(decTotal, "T310"));
			if (VA13 > 0 && T310 == 0) {
				correcto = correcto & addErrorOWarning("100P318", "W", "T310(" + letraDeclaracion
						+ ")");
			}
		}

		// Age to 31/12 of the exercise and the disability grade, which the VA14 alimony rules use.
		final int edadContribuyente = FuncionesRenta.diferenciaEnAnios(
				FuncionesRenta.obtenerPartidaString(decTotal, "ZFNAC_D"),
				"3112" + Constantes.getEjercicio());
		final String menosDe36meses = FuncionesRenta.obtenerPartidaString(
				decTotal, "ZGMIN_D").trim();
		double VA14 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				decTotal, "VA14"));
		if (switchMotor(motor) == 4) {
			VA14 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					Declarantes.UnidadFamiliar, "VA14"));
		}
		boolean menoresEnPensionAlimenticia = true;
		boolean conPensionAlimenticia1 = false;
		boolean conPensionAlimenticia2 = false;
		boolean conPensionAlimenticia3 = false;
		int long1 = 1;
		// Walks CLAVEnVA14 while it exists. Flag 1 means some key is "1", flag 2 that some key is
		// "2" or "3", and flag 3 that some key is "3".
		while (FuncionesRenta.existeEntrada("CLAVE" + Integer.toString(long1)
				+ "VA14")) {
			final String vDnMportePA = FuncionesRenta.obtenerPartidaString(
					decTotal, "CLAVE" + Integer.toString(long1) + "VA14");
			conPensionAlimenticia1 = conPensionAlimenticia1
					|| vDnMportePA.equalsIgnoreCase("1");
			conPensionAlimenticia2 = conPensionAlimenticia2
					|| vDnMportePA.equalsIgnoreCase("2")
					|| vDnMportePA.equalsIgnoreCase("3");
			conPensionAlimenticia3 = conPensionAlimenticia3
					|| vDnMportePA.equalsIgnoreCase("3");
			long1++;
		}

		// Any listed combination of age, empty grade and alimony key makes a positive VA14 give
		// warning 100P266.
		if ((edadContribuyente < 36 && conPensionAlimenticia1)
				|| (edadContribuyente > 36 && menosDe36meses.equals("")
						&& conPensionAlimenticia2)
				|| (menosDe36meses.equals("") && conPensionAlimenticia3)
				|| (edadContribuyente > 36 && conPensionAlimenticia3)) {
			if (VA14 > 0) {
				correcto = correcto & addErrorOWarning("100P266", "W", "VA14("
						+ letraDeclaracion + ")");
			}
		}

		// Las bases solo cuentan si su fecha es posterior al 19/01 de hace cuatro años
		int point1 = 0;
		// Each base counts only when its date passes the comparison. A date that cannot be
		// formatted stays at the all-zero default.
		int point2 = 0;
		String NI1 = "00000000";
		try {
			NI1 = GeneradorLineasDeBOE.formateaFecha(FuncionesRenta
					.obtenerPartidaString(decTotal, "VFA1"));
		} catch (Exception e) {
		}
		String NI2 = "00000000";
		try {
			NI2 = GeneradorLineasDeBOE.formateaFecha(FuncionesRenta
					.obtenerPartidaString(decTotal, "VFA2"));
		} catch (Exception e) {
		}
		// Compared with 19/01 of the year four before the exercise, using the same comparison as
		// elsewhere.
		if (FuncionesRenta.comparaFechas(NI1, "1901" + anioAnterior(4)) > 0) {
			point1 = 1;
		}
		if (FuncionesRenta.comparaFechas(NI2, "1901" + anioAnterior(4)) > 0) {
			point2 = 1;
		}
		final double BASE1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "BASE1"));
		final double BASE2 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "BASE2"));
		final double CON1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "CON1"));
		final double IMP1VA10 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "IMP1VA10"));
		// Example: BASE1=1000 counted and BASE2=500 not counted, so the limit is 1000.
		// IMP1VA10=1200 with CON1=0 gives 100P259, and in joint only when the joint VA10 is
		// positive.
		if (CON1 == 0 && IMP1VA10 > BASE1 * point1 + BASE2 * point2) {
			boolean compruebaCAutonoma = true;
			if (switchMotor(motor) == 4) {
				final double VA10Conjunta = Double.parseDouble(FuncionesRenta
						.obtenerPartidaString(Declarantes.UnidadFamiliar, "VA10"));
				compruebaCAutonoma = (VA10Conjunta > 0);
			}
			if (compruebaCAutonoma) {
				correcto = correcto & addErrorOWarning("100P259", "W", "VA10("
						+ letraDeclaracion + ")");
			}
		}
		// Los menores de VA3 no pueden superar a los declarados en VA1
		final double MENORCJVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORCJVA3"));
		final double HIJOSCJVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "HIJOSCJVA3"));
		final double MENORCJVA1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORCJVA1"));
		final double MENORDVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORDVA3"));
		final double HIJOSDVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "HIJOSDVA3"));
		final double MENORDVA1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORDVA1"));
		// The joint and individual VA3 counts may not exceed their VA1 counterparts.
		if ((MENORCJVA3 + HIJOSCJVA3) > MENORCJVA1
				|| (MENORDVA3 + HIJOSDVA3) > MENORDVA1) {
			correcto = correcto & addErrorOWarning("100P174", "E", "VA3(" + letraDeclaracion
					+ ")");
		}

		// A VA2 flag with fewer than 2 minors in VA1 gives error 100R364.
		if ((FuncionesRenta.obtenerPartidaString(decTotal, "COM1VA2")
				.equalsIgnoreCase("true") && Double
				.parseDouble(FuncionesRenta.obtenerPartidaString(decTotal,
						"MENORCJVA1")) < 2)
				|| (FuncionesRenta.obtenerPartidaString(decTotal, "DEC1VA2")
						.equalsIgnoreCase("true") && Double
						.parseDouble(FuncionesRenta.obtenerPartidaString(
								decTotal, "MENORDVA1")) < 2)) {
			correcto = correcto & addErrorOWarning("100R364", "E", "VA2("
					+ letraDeclaracion + ")");
		}
		return correcto;
	}

	private String dameDeclaracionActual() {
		// Gives the display name of the current declaration, or an empty string for an unknown
		// ordinal.
		switch (switchMotor(getMiMotor())) {
		case 0:
			return "Declarante";
		case 1:
			return "Cónyuge";
		case 2:
			return "Hijo1";
		case 3:
			return "Hijo2";
		case 4:
			return "Unidad familiar";
		default:
			return "";
		}
	}

	private String anioParaMenoresDe(int edad) {
		// Example: edad 18 gives the year 17 before the exercise. Comparing a birth date with
		// 01/01 of that year separates children under 18.
		return String.valueOf(Constantes.getEjercicio() + 1 - edad);
	}

	private String anioAnterior(int numeroAnios){
		// The year n before the exercise, as text, used to build ddmm+yyyy comparison dates.
		return String.valueOf(Constantes.getEjercicio() - numeroAnios);
	}

	private Boolean compruebaCAutonoma() {
		// In a joint declaration, checks that the community in CAOC is the one of the member with
		// the largest tax base among members with any result. Other runs return true.
		try {
			boolean todoCorrecto = true;
			if (switchMotor(getMiMotor()) == 4) {
				boolean[] cumplido = new boolean[] { false, false, false, false };
				int declaracionMayorBase = -1;
				double valorMayorBase = -1;
				double[] importes = new double[] { -1, -1, -1, -1 };
				// Members 0 to 3 that exist qualify when any SUMA total is non-zero or T459 or
				// T460 is positive. Their base is BLGGRAV+BLAHOJ.
				for (int i = 0; i <= 3; i++) {
					Declarantes dec = switchOrdinalMotor(i);
					if (dec != null) {
						if (Double.parseDouble(FuncionesRenta
								.obtenerPartidaString(dec, "SUMARDTO")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAGG")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAPG")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAGA")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAPA")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "T459")) > 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "T460")) > 0) {
							importes[i] = Double.parseDouble(FuncionesRenta
									.obtenerPartidaString(dec, "BLGGRAV"))
									+ Double.parseDouble(FuncionesRenta
											.obtenerPartidaString(dec, "BLAHOJ"));
							cumplido[i] = true;
						}
					} else {
						cumplido[i] = false;
						importes[i] = -1;
					}
				}
				// The search starts just below the first member's base. Example: declarant 30000
				// and spouse 20000, both qualifying, leaves the declarant at 30000.
				declaracionMayorBase = -1;
				valorMayorBase = importes[0] - 1;
				for (int i = 0; i <= 3; i++) {
					if (cumplido[i]) {
						if (CalculosRenta.redondea(importes[i], 2) > valorMayorBase) {
							declaracionMayorBase = i;
							valorMayorBase = CalculosRenta.redondea(importes[i],
									2);
						}
					}
				}
				boolean mejorDeChequeo = false;
				// Every member whose rounded base ties with the maximum is compared by ZCCAD
				// against CAOC, stopping at the first that matches.
				for (int i = 0; i <= 3; i++) {
					if (CalculosRenta.redondea(importes[i], 2) == valorMayorBase) {
						Declarantes dec = switchOrdinalMotor(i);
						String decCAuto = FuncionesRenta.obtenerPartidaString(
								getMiMotor(), "CAOC");
						String decChequeo = FuncionesRenta.obtenerPartidaString(
								dec, "ZCCAD");
						mejorDeChequeo = decCAuto.trim().equals(
								decChequeo.trim());
						if (mejorDeChequeo) {
							break;
						}
					}
				}
				// It passes when no member qualified or some top member lives in the CAOC
				// community.
				if ((declaracionMayorBase == -1 || mejorDeChequeo)) {
					todoCorrecto = true;
				} else {
					todoCorrecto = false;
				}
			} else {
				todoCorrecto = true;
			}
			return todoCorrecto;
		} catch (Exception e) {
			// Any exception, such as a non-numeric amount, is logged and gives false.
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		}
	}

	public boolean compruebaPromotores(Declarantes decTotal,
			String letraDeclaracion, Declarantes motor) {
		// Gives true for any non-null declaration and false for null.
		try {
			if (decTotal != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		}
	}

	private boolean hijoAplicableADeclaracion(Map<String, String> hashHijo,
			int ejecutorMetodo) {
		// Declarant runs skip children whose perteneceADeclarante is "NO", and spouse runs use
		// perteneceAConyuge. Joint and child ordinals accept every child.
		switch (ejecutorMetodo) {
		case 0: {
			if ((hashHijo.get("perteneceADeclarante")
					.equalsIgnoreCase("NO"))) {
				return false;
			}
			break;
		}
		case 1: {
			if ((hashHijo.get("perteneceAConyuge").equalsIgnoreCase("NO"))) {
				return false;
			}
			break;
		}
		default:
			break;
		}
		return true;
	}

	public boolean compruebaEstadoHijosyAscendientes(Declarantes decTotal,
			String letraDeclaracion, Declarantes motor) {
		// The engine is frozen through FreezerMotor for the whole scan and unfrozen in the finally
		// block.
		FreezerMotor refreezerMotor = new FreezerMotor(
				Aplicacion.getMotorReglas());
		refreezerMotor.freeze();
		try {
			boolean correcto = true;
			int ordinal = switchMotor(decTotal);
			// Only declarant, spouse and joint runs are checked.
			if (!(ordinal == 0 || ordinal == 1 || ordinal == 4)) {
				return true; // Es únicamente para declarantes y Conjunta, y
								// fuera salgo
			}
			// HIJOS
			Map<String, String> h = dameHijo(decTotal, true); // Recuperamos el
																// primer hijo
																// con los
																// datos
																// necesarios
			// Para cada hijo, vemos si está en la declaración... en la que
			// estamos
			while (h != null) { // Iteramos por todos los hijos
				// Requires an empty NIF for children born before 01/01 of the year 13 before the
				// exercise who are alive, or who died on or after their 14th birthday. Dates
				// compare as yyyymmdd strings.
				String NIFHij = h.get("nif"); // RECUPERAMOS DATOS
				// El NIF esta vacio, no ha sido parametrizado
				if ((((NIFHij.equalsIgnoreCase("")) && (h.get(
						"fechaNacimientoNumerico").compareTo(
						String.valueOf(Constantes.getEjercicio() - 13)
								+ "0101") < 0) && (h.get("bFallh")
						.equalsIgnoreCase("NO")))
						|| ((h.get("bFallh").equalsIgnoreCase("SI")) && (NIFHij
								.equalsIgnoreCase("")) && (sumaAfechaANumerico(
								h.get("fechaNacimientoNumerico"), 14))
								.compareTo(h.get("fechaFallecidoNumerico")) <= 0))) {
					// Error 100R072 on the NOMH field of screen 2 only for children that belong to
					// the run's side.
					if (hijoAplicableADeclaracion(h, ordinal)) {
						correcto = correcto & addErrorOWarning("100R072", "E", "DATOSPERSONALES#2" + ":"
								+ "NOMH");
					}
				}
				// Passing false continues the same iteration. A null return ends the loop.
				h = dameHijo(decTotal, false);
			}
			// In joint each of the HIJREN income children must have ZDNIUn. The first one missing
			// gives 100R301 and stops.
			if (switchMotor(motor) == 4) {
				int numHij = 0;
				try {
					numHij = Integer.valueOf(FuncionesRenta.obtenerPartidaString(
							decTotal, "HIJREN"));
				} catch (Exception e) {
				}
				for (int z = 1; z <= numHij; z++) {
					if (FuncionesRenta
							.obtenerPartidaString(decTotal, "ZDNIU" + z).trim()
							.length() == 0) {
						correcto = correcto & addErrorOWarning("100R301", "E", "DATOSPERSONALES#2"
								+ ":" + "NOMH" + "_H" + z);
						break;
					}
				}
			}
			// ASCENDIENTES
			for (int zz = 1; zz <= 4; zz++) {
				// Each of the four ascendant slots with a name but no DNI gives 100R073.
				if (FuncionesRenta
						.obtenerPartidaString(decTotal, "ZANOAS" + zz).trim()
						.length() != 0
						&& FuncionesRenta
								.obtenerPartidaString(decTotal, "ZDNIAS" + zz)
								.trim().length() == 0) {
					correcto = correcto & addErrorOWarning("100R073", "E", "DATOSPERSONALES#3"
							+ ":" + "DNIAS");
				}
			}
			return correcto;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			// Unfreezes only if FreezerMotor reports frozen, so an early return still releases it.
			if (refreezerMotor != null && refreezerMotor.isFreezed()) {
				refreezerMotor.unfreeze();
			}
			if (refreezerMotor != null) {
				refreezerMotor = null;
			}
		}
	}

	private boolean ejecutarMetodo(String metodo, Declarantes arg,
			String letraDeclaracion, Declarantes motor) {
		// Only public methods with the exact signature (Declarantes, String, Declarantes) can be
		// found, so the checks reached this way must be public.
		Method metodoEjecutable = null;
		Class<?>[] parametros = null;
		Object[] argumentos = null;
		try {
			parametros = new Class[] { Declarantes.class, String.class,
					Declarantes.class };
			metodoEjecutable = this.getClass().getMethod(metodo, parametros);
			argumentos = new Object[] { arg, letraDeclaracion, motor };
			// The Boolean result is unboxed. Any reflection or invocation failure is logged with
			// its cause and gives false.
			return (Boolean) metodoEjecutable.invoke(this, argumentos);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(
					"Error al invocar metodo " + metodo, e.getCause()); //$NON-NLS-1$
			return false;
		}
	}

	private boolean ejecutaFuncionSegunDeclaracion(String funcion, String tipo) {
		boolean todoCorrecto = true;
		try {
			// Individual runs call the method once with their own declaration, label and
			// themselves as the third argument.
			switch (switchMotor(getMiMotor())) {
			// Depende de la declaración con la que trabajemos
			case 0: {
				return ejecutarMetodo(funcion, Declarantes.Declarante, "D",
						Declarantes.Declarante);
			}
			case 1: {
				return ejecutarMetodo(funcion, Declarantes.Conyuge, "C",
						Declarantes.Conyuge);
			}
			case 2: {
				return ejecutarMetodo(funcion, Declarantes.Hijo1, "1",
						Declarantes.Hijo1);
			}
			case 3: {
				return ejecutarMetodo(funcion, Declarantes.Hijo2, "2",
						Declarantes.Hijo2);
			}
			case 4: {
				// In joint each letter in tipo selects a member whose pointer exists. Example:
				// tipo "DC" runs the declarant with "D" and the spouse with "C", both with
				// UnidadFamiliar as the third argument.
				todoCorrecto = true;
				// The non-short-circuit & still runs every selected member after one fails.
				if (tipo.contains("D")
						&& Aplicacion.getMotorReglas().existsPtr("DEFAULT")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Declarante, "D", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("C")
						&& Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Conyuge, "C", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("1")
						&& Aplicacion.getMotorReglas().existsPtr("HIJO1")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Hijo1, "1", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("2")
						&& Aplicacion.getMotorReglas().existsPtr("HIJO2")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Hijo2, "2", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("J")
						&& Aplicacion.getMotorReglas().existsPtr("CONJUNTA")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.UnidadFamiliar, "J",
							Declarantes.UnidadFamiliar));
				}
				break;
			}
			default: {
				// Any other ordinal throws, and the catch logs it and gives false.
				throw new Excepcion(
						"Tipo de declaración actual no esperada!!!!");
			}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		}
		return todoCorrecto;
	}


	public boolean validarRegDiscapacitados(Declarantes entidad, String campo, Declarantes declaracion) {
		// Only the joint run is checked.
		if(entidad == null) return true;
		
		if(switchMotor(declaracion) != 4) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			int tot_discap = 0;
			Declarantes declaracionI;
			Integer contador = 0;
			
			// tot_discap adds NUMEROT over all existing declarations. The joint's NUMEROT is
			// always 0, because calcularSumatoriosyContadores skips its disability table.
			for (int i=0; i <= 4; i++) {
				declaracionI = switchOrdinalMotor(i);
				if (declaracionI != null) {
					contador = obtenerContadorHashMapDeMotor(declaracionI, "NUMEROT");
					tot_discap += contador.intValue();
				}
			}

			long posicion = 0;
			long posicion_antigua = 0;
			double ieipTrabajo;
			String regimen;
			// Scans DLGTRABAJO/DATO until moveNext gives back the same position.
			posicion = moveFirst(entidad, "DLGTRABAJO/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				ieipTrabajo = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "IEIP").trim());
		  		if (ieipTrabajo > 0) {
		  			regimen = FuncionesRenta.obtenerPartidaString(entidad, "REGIMEN").trim();

					if (regimen.equalsIgnoreCase("2")) {
						
						// Obtenemos el contador 'NUMEROT' de esta declaración
						contador = obtenerContadorHashMapDeMotor(entidad, "NUMEROT");

						// An employment record with IEIP income and REGIMEN "2" fails when this
						// declaration counted no disability records and exactly four exist
						// overall.
						if ((contador == 0) && (tot_discap == 4)) {
							return false;
						}
						
					}
		  		}
				
				// No recordCount bound is used here, so the loop ends only when the position stops
				// changing.
				posicion = moveNext(entidad, "DLGTRABAJO/DATO" );
			}
	
		}
		catch(Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return false;
		}
		finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
		
	    return true;
	}
	
	protected boolean registroTablaVacio(String tabla, Declarantes declaracion){
		
		// Defaults to empty, so a table with no fields is treated as empty.
		boolean resultado = true;
		Declarantes actual = null;
		try {
			
			// Switches to the requested declaration because the engine reads fields of the current
			// one, and restores the caller's in finally.
			actual = FuncionesRenta.cualDeclaracion();
			FuncionesRenta.irDeclaracion(declaracion);
			
			// Registro repetitivo, tenemos que ver si los campos de la tabla están vacíos
			List<String> campos = Aplicacion.getMotorReglas().getGestorConfiguracion().getCamposDeTabla(tabla);
			
			// Recorremos todos los campos del registro repetitivo
			for (String id : campos) {
				// Any field whose value is not its configured default makes the record non-empty.
				// Example: a record with only TACT set is not empty.
				if(!Aplicacion.getMotorReglas().getGestorConfiguracion().getEntrada(id)
						.esValorPorDefecto(Aplicacion.getMotorReglas().obtenerPartidaString(id))) {
					resultado = false;
					break; // El registro tiene algún valor 
				}
				
			}
			
		} catch (Exception e) {
			// An exception gives false, so callers treat the record as having data and check it.
			AEATLogger.getLogger().fatal(e.toString());
			return false;
			
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
		
		return resultado;
	}
	
	public boolean validarActividadesEstimacionDirecta(Declarantes entidad,
			String campo, Declarantes declaracionComplementariaParaComprobar) {

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;
			String modAct;
			double rdaT131, rtaT132, rgaT133, nenT134;
			// Inicializar variables 
			long posicion_fin = recordCount(entidad, "E1REGESTDIR/DATO");
			// The scan stops when the position stops changing or reaches recordCount.
			long posicion = 0;
			long posicion_antigua = 0;
	  		int numAct = 0;
	  		double rdaT131S = 0;
	  		double rtaT132S = 0;
	  		double rgaT133S = 0;
	  		double nenT134S = 0;

	  		// Recorre los registros de actividades en estimación directa
			posicion = moveFirst(entidad, "E1REGESTDIR/DATO");
	  		// T105 is read on the first record and every later record must carry the same value,
	  		// otherwise 100R089.
	  		boolean bT105 = Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(entidad, "T105"));

			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				// Records whose fields all hold defaults are skipped.
				if (!registroTablaVacio("E1REGESTDIR/DATO", entidad)) {
					// Recuperamos el código de actividad
					try {
						// A missing or non-numeric activity code counts as 0, which skips the IAE
						// requirement.
						modAct = FuncionesRenta.obtenerPartidaString(entidad, "TACT").trim();
						numAct = Integer.parseInt(modAct);
					} catch (Exception ex) {
						numAct = 0;
					}

					rdaT131 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T131").trim());
					rtaT132 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T132").trim());
					rgaT133 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T133").trim());
					nenT134 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T134").trim());
					
					// Activity codes 1, 4 and 5 need an IAE value, otherwise warning 100I010.
					if ((numAct == 1) || (numAct == 4) || (numAct == 5)) {
						if (FuncionesRenta.obtenerPartidaString(entidad, "IAE").trim().length() == 0) {
							booResultado &= addErrorOWarning("100I010", 
									"W", "IAE(" + campo + ")", 
									"%" + posicion + "$E1REGESTDIR/DATO");
						}
					}
					
					if (Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(entidad, "T105")) != bT105) {
						booResultado &= addErrorOWarning("100R089", 
								"E", "T105(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					}
					
					// [100R168]: Si [T134]>0, [T134] <= 0,5 + (0,65 x [T133]). 
  					if (((nenT134 > 0) && (nenT134 > 0.5+(0.65 * rgaT133))) || ((rgaT133 < 0.0) && (nenT134 > 0.0))) {
  						// Example: T133=100 gives a limit of 0.5+65=65.5, and T134=70 is an error.
  						// A negative T133 with any positive T134 is also an error.
  						booResultado &= addErrorOWarning("100R168", 
  								"E", "T134(" + campo + ")", 
  								"%" + posicion + "$E1REGESTDIR/DATO");
  					}
					
					// [100P025] |T132| no debe superar el 40% de |T131| + 0,5
					if (Math.abs(rtaT132) > (Math.abs(rdaT131 * 0.4) + 0.5)) {
						// Example: T131=1000 gives a limit of 400.5, so T132=401 gives warning
						// 100P025.
						booResultado &= addErrorOWarning("100P025", 
								"W", "T132(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					}
					
					// [100P026] T132 y T131 no deben tener signos opuestos
					if ((rtaT132 > 0) && (rdaT131 < 0)) {
						// T132 positive with T131 negative, or the reverse, gives 100P026.
						booResultado &= addErrorOWarning("100P026", 
								"W", "T132(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					} else if ((rtaT132 < 0) && (rdaT131 > 0)) {
						booResultado &= addErrorOWarning("100P026", 
								"W", "T132(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					}
				}

				// Position equal to the record count means the last record was processed.
				if (posicion == posicion_fin) break;

				posicion = moveNext(entidad, "E1REGESTDIR/DATO" );
			}
			
			return booResultado;

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
			
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
		
	}

	private int validacion80136(Declarantes entidad) {

		try {

			// Gives 1 when T137 has an amount and there is objective or agrarian income, or more
			// than one direct-estimation record with T109. Gives 0 otherwise and -1 after an
			// exception.
			if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T137").trim()) > 0) && ((obtenerSumatorioHashMapDeMotor(entidad, "E4AA") + obtenerSumatorioHashMapDeMotor(entidad, "E5II") > 0) || (obtenerContadorHashMapDeMotor(entidad, "T109") > 1))) 
				return 1;
			else 
				return 0;

		} catch(Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return -1;
		}

	}

	private String dameDeclaracion(String declaracion) {

		// Turns a run label into a partida suffix: "1" to H1, "2" to H2, "J" to D. Others such as
		// "D" or "C" stay as they are.
		if (declaracion.equalsIgnoreCase("1")) {
			return "H1";
		} else if (declaracion.equalsIgnoreCase("2")) {
			return "H2";
		} else if (declaracion.equalsIgnoreCase("J")) {
			return "D";
		} else	
			return declaracion;

	}
	
	public boolean validarControlRequisitosCasilla137(Declarantes entidad, String campo, Declarantes declaracion) {
		boolean booResultado = true;

		if(entidad == null) return true;
		// Returns true when the engine has no pointer for this declaration.
		if (!existePuntero(entidad)) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {

			// liquida is true when the checked declaration is the joint one.
			boolean liquida = switchMotor(entidad) == 4;
			String mod_act, req137, mylibret;
			
			req137 = FuncionesRenta.obtenerPartidaString(entidad, "REQ_137").trim();

			// Warns 100I028 only in individual runs when validacion80136 gives 1.
			if (!liquida && switchMotor(declaracion) != 4 && validacion80136(entidad) == 1) {
				booResultado &= addErrorOWarning("100I028", 
						"W", "REQ_137(" + campo + ")");
			}

			// In a joint run each member declaration warns if REQ_137 is filled while
			// validacion80136 gives 1.
			if (switchMotor(entidad) != 4 && switchMotor(declaracion) == 4) {
				req137 = FuncionesRenta.obtenerPartidaString(entidad, "REQ_137").trim();
				if (validacion80136(entidad) == 1) {
					if (req137.length() != 0) {
						booResultado &= addErrorOWarning("100I028", 
								"W", "REQ_137(" + campo + ")");
					}
				}
				
				// Se queda con el código de actividad del último registro de [E1REGESTDIR]
		  		int numActEstOb = 0;
				// A zero first position skips the scan. The counter is reset on each pass, so any
				// earlier record's code is overwritten.
				if (moveFirst(entidad, "E1REGESTDIR/DATO") > 0) {
					do {
						numActEstOb = 0;
						try {
							mod_act = FuncionesRenta.obtenerPartidaString(entidad, "TACT").trim();
							numActEstOb += Integer.parseInt(mod_act);
						} catch (Exception Ex2) {
							// Un código de actividad no numérico se ignora
						}
						moveNext(entidad, "E1REGESTDIR/DATO" );
					} while (hasNext(entidad, "E1REGESTDIR/DATO"));
				}
				
				// A filled REQ_137 with a final activity code of 0 or non-numeric gives error
				// 100R370.
				if (!req137.equalsIgnoreCase("") && numActEstOb == 0) {
					booResultado &= addErrorOWarning("100R370", 
							"E", "REQ_137(" + campo + ")");
				}
			}
		
			// Comprobaciones de MINUS y DPGMIN
			mylibret = "";
			// Children take the grade from MINUS_H1 or MINUS_H2, and the others from DPGMIN_ with
			// the run suffix.
			if ((switchMotor(entidad) == 2) || (switchMotor(entidad) == 3)) {
				mylibret = FuncionesRenta.obtenerPartidaString(entidad, "MINUS_" + dameDeclaracion(campo)).trim();
			}
			else {
				mylibret = FuncionesRenta.obtenerPartidaString(entidad, "DPGMIN_" + dameDeclaracion(campo)).trim();	
			}
			
			if (switchMotor(entidad) != 4) {
				// REQ_137 "1" needs no grade, "2" needs grade "1" and "3" needs "2" or "3",
				// otherwise warning 100P283.
				if (((req137.equalsIgnoreCase("1")) && (mylibret.length() != 0)) ||
					((req137.equalsIgnoreCase("2")) && (!mylibret.equalsIgnoreCase("1"))) ||
					((req137.equalsIgnoreCase("3")) && ((!mylibret.equalsIgnoreCase("2")) && (!mylibret.equalsIgnoreCase("3"))))) {
					booResultado &= addErrorOWarning("100P283", 
							"W", "REQ_137(" + campo + ")");
				}
			}
			
			return booResultado;

		} catch(Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}
	
	public boolean validarControlRequisitosCasilla138etc(Declarantes entidad, String campo, Declarantes declaracion) {

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;
			// Each amount is summed over its own table with the same stop rule: no advance or
			// position equal to recordCount.
			double cent38, b2, c2, e1, e2aa, e5ii, f1eh, e4ab, f1ei, redmi, a, tm;
			long posicion = 0;
			long posicion_antigua = 0;
			long posicion_fin = 0;
			
	        // T138, T169 and T196 are read before the scans.
	        cent38 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T138").trim());
	        b2     = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T169").trim());
	        c2     = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T196").trim());
	
			e1 = 0; e2aa = 0; e5ii = 0; f1eh = 0; e4ab = 0; f1ei = 0; redmi = 0; a = 0; tm = 0;

			// Sumatorio E5II de [E3REGESTAGR] 
			posicion = 0;
			posicion_antigua = 0;
			// The E3REGESTAGR scan adds E5II across all records.
			posicion_fin = recordCount(entidad, "E3REGESTAGR/DATO");
			posicion = moveFirst(entidad, "E3REGESTAGR/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				e5ii = e5ii + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5II").trim());
				
				// The last record stops the loop before moveNext, so the last record is never
				// passed twice.
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "E3REGESTAGR/DATO" );
			} 
			
			// Sumatorio E4AA y E4AB de [E2REGESTOBJ] 
			posicion = 0;
			posicion_antigua = 0;
			
			posicion_fin = recordCount(entidad, "E2REGESTOBJ/DATO");
			posicion = moveFirst(entidad, "E2REGESTOBJ/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				e2aa = e2aa + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AA").trim());
	            e4ab = e4ab + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AB").trim());
				
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "E2REGESTOBJ/DATO" );
			}        
			
			// Sumatorio T109, T111 y T113 de [E1REGESTDIR] 
			posicion = 0;
			posicion_antigua = 0;
			
			posicion_fin = recordCount(entidad, "E1REGESTDIR/DATO");
			posicion = moveFirst(entidad, "E1REGESTDIR/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				tm = tm + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T109").trim());
	            e1 = e1 + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T111").trim());
	            a = a + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T113").trim());
				
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "E1REGESTDIR/DATO" );
			}
			
			// Sumatorio F1EH, F1EI y REDMI de [FREATRENTAS] 
			posicion = 0;
			posicion_antigua = 0;
			
			posicion_fin = recordCount(entidad, "FREATRENTAS/DATO");
			posicion = moveFirst(entidad, "FREATRENTAS/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				f1eh  = f1eh  + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "F1EH").trim());
	            f1ei  = f1ei  + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "F1EI").trim());
				redmi = redmi + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "REDMI").trim()); 
				
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "FREATRENTAS/DATO" );
			}        
			
			// From 5000000 of T109+E5II+F1EH upward, any amount in T138, T169, T196 or F1EI minus
			// REDMI is error 100R369.
			if ((tm+e5ii+f1eh) >= 5000000) {
	            if (cent38 > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "T138(" + campo + ")");
	            }
	            if (b2 > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "T169(" + campo + ")");
	            }
	            if (c2 > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "T196(" + campo + ")");
	            }
	            if ((f1ei - redmi) > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "F1EI(" + campo + ")");
	            }
			}

			// Without objective, agrarian or attributed income, IMPEMP may not exceed T111+T113
			// when T138 is claimed.
			if (((e2aa + e5ii + f1eh) == 0) && (cent38 > 0)) {
	            if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "IMPEMP").trim()) > (e1+a)) {
					booResultado &= addErrorOWarning("100R384", 
							"E", "T138(" + campo + ")");
	            }
			}

			// T138 or T169 claimed with all of T111, E4AB, E5II and F1EH zero gives error 100R425.
			if ((cent38 + b2) > 0) {
	            if (e1 == 0 && e4ab == 0 && e5ii == 0 && f1eh == 0) {
					booResultado &= addErrorOWarning("100R425", 
							"E", "T138(" + campo + ")");
	            }
			}
			
			return booResultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}	
	
	public boolean actividadesEmpresarialesEstimacionObjetiva(Declarantes entidad, String campo, Declarantes declaracion) {

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;
			
			// The outer scan is over E2REGESTOBJ/DATO. The cursor is moved first and the count
			// taken second.
			long posic1 = moveFirst(entidad, "E2REGESTOBJ/DATO");
			long posic1_fin = recordCount(entidad, "E2REGESTOBJ/DATO");
			long posic1_antigua = 0;

			long posic2 = 0;
			long posic2_antigua = 0;
			long posic2_fin = 0;

			long posic3 = 0;
			long posic3_antigua = 0;
			long posic3_fin = 0;
			double E4AM;
			
	  		while (!(posic1 == posic1_antigua)) {
		  		E4AM = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AM").trim());
		  		// Example: E4AK=1000 gives a limit of 400.5, so E4AM=401 gives warning 100P025 on
		  		// that record.
		  		if (E4AM > ((0.4 * Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AK").trim())) + 0.5)) {
		  			booResultado &= addErrorOWarning("100P025", 
		  					"W", "E4AM(" + campo + ")", 
		  					"%" + posic1 + "$E2REGESTOBJ/DATO");
		  		}

		  		// Si el nº personal no existe en [MODULOOBJ], pero es diferente a cero...
		  		posic2 = 0;
		  		posic2_antigua = 0;
		  		posic2_fin = 0;
		  		
		  		// Each outer record restarts the MODULOOBJ scan from its first record.
		  		posic2_fin = recordCount(entidad, "MODULOOBJ");
		  		posic2 = moveFirst(entidad, "MODULOOBJ");

		  		// A zero first position with a non-zero IN1 reports 100R090 and returns
		  		// immediately. The finally block still unfreezes.
		  		if ((posic2 == 0) && (Integer.parseInt(FuncionesRenta.obtenerPartidaString(entidad, "IN1").trim()) != 0)) {
		  			booResultado &= addErrorOWarning("100R090", 
		  					"E", "E4AEP(" + campo + ")", 
		  					"%" + posic1 + "$E2REGESTOBJ/DATO");
		  			return booResultado;
		  		}

		        // Se valida el personal asalariado en cada registro de [MODULOOBJ]
		  		while (!(posic2 == posic2_antigua)) {
					// The first module failing the salaried-staff validation reports 100R090 once
					// and leaves the inner loop.
					if (!ValidacionesE.validarPersonalAsalariado(entidad, true)) {
						booResultado &= addErrorOWarning("100R090", 
								"E", "E4AEP(" + campo + ")", 
								"%" + posic1 + "$E2REGESTOBJ/DATO");
			            break;
					}
					
		  			posic2_antigua = posic2;
					if (posic2_fin == posic2) break;
					posic2 = moveNext(entidad, "MODULOOBJ" );
		  		}
		  		
		  		posic1_antigua = posic1;
	  			// The outer loop ends on the last record or when moveNext stops advancing.
	  			if (posic1_fin == posic1) break;
	  			posic1 = moveNext(entidad, "E2REGESTOBJ/DATO" );
	  		}
			
			return booResultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}

	public boolean actividadesAgrariasEstimacionObjetiva(Declarantes entidad, String campo, Declarantes declaracion){

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;

			// Counts before moving, the reverse of the objective-estimation method, with the same
			// stop test.
			long posic1_fin = recordCount(entidad, "E3REGESTAGR/DATO");
			long posic1 = moveFirst(entidad, "E3REGESTAGR/DATO");
			long posic1_antigua = 0;

			long posic2 = 0;
			long posic2_antigua = 0;
			long posic2_fin = 0;

			long posic3 = 0;
			long posic3_antigua = 0;
			long posic3_fin = 0;

			String myleter;
			double E5AL, E5AK, E5ADE, E5AG, E5AGRegistro;
			// E5ACI and E5AG are read on the first record after moveFirst and serve as reference
			// values for every later record.
			myleter = FuncionesRenta.obtenerPartidaString(entidad, "E5ACI").trim();
			E5AG = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AG").trim());
			
	  		while (!(posic1 == posic1_antigua)) {
	  			
				// Empty records are skipped entirely.
				if (!registroTablaVacio("E3REGESTAGR/DATO", entidad)) {

			  		E5AL = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AL").trim());
			  		E5AK = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AK").trim());
	
			  		posic2 = 0;
			  		posic2_antigua = 0;
			  		posic2_fin = 0;
	
			  		posic2_fin = recordCount(entidad, "MODULOAGR");
			  		posic2 = moveFirst(entidad, "MODULOAGR");
	
			  		// Validación de E5AB en cada registro de [MODULOAGR]
			  		while (!(posic2 == posic2_antigua)) {
						// The first MODULOAGR record failing the E5AB validation gives one 100P195
						// and ends the module scan.
						if (!ValidacionesE.validaE5(entidad, "E5AB", true)) {
				  			booResultado &= addErrorOWarning("100P195", 
				  					"W", "E5AB(" + campo + ")", 
				  					"%1$E3REGESTAGR/DATO");
			  				break;
						}
						
				  		posic2_antigua = posic2;
						if (posic2_fin == posic2) break;
						posic2 = moveNext(entidad, "MODULOAGR" );
			  		}
	
			  		// La clave E5ACI debe coincidir con la del primer registro
			  		if (!(FuncionesRenta.obtenerPartidaString(entidad, "E5ACI").trim().equalsIgnoreCase(myleter))) {
			  			// The message points at record 1, because that record holds the reference
			  			// key.
			  			booResultado &= addErrorOWarning("100R093", 
			  					"E", "E5AC(" + campo + ")", 
			  					"%1$E3REGESTAGR/DATO");
			  		}
	
			  		// Comprobación de |E5AL| <= (0,4 x |E5AK|)+0,5. 
			  		if ((E5AL != 0) && Math.abs(E5AL) > (Math.abs(0.4 * E5AK) + 0.5)) {
			  			// Example: E5AK=1000 gives 400.5, so E5AL=-401 is over by absolute value
			  			// and gives warning 100P025.
			  			booResultado &= addErrorOWarning("100P025", 
			  					"W", "E5AL(" + campo + ")", 
			  					"%" + posic1 + "$E3REGESTAGR/DATO");
			  		}
	
			  		// E5AL and E5AK with opposite signs give 100P026.
			  		if (((E5AL > 0) && (E5AK < 0)) || ((E5AL < 0) && (E5AK > 0))) {
			  			booResultado &= addErrorOWarning("100P026", 
			  					"W", "E5AL(" + campo + ")", 
			  					"%" + posic1 + "$E3REGESTAGR/DATO");
			  		}
	
			  		E5ADE = 0;
			  		try {
			  			// A non-numeric E5ADE counts as 0 and skips the E5AG comparison.
			  			E5ADE = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5ADE").trim());
			  		} catch (Exception ex) {
			  			// Si no es numérico, se toma 0
			  		}
			  		E5AGRegistro = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AG").trim());
	
			  		// E5AG del registro y del primer registro: uno nulo y el otro no
			  		if (E5ADE > 0) {
			  			// With E5ADE set, exactly one of the reference E5AG and this record's E5AG
			  			// being zero gives 100R263.
			  			if (((E5AG == 0) && !(E5AGRegistro == 0)) || (!(E5AG == 0) && (E5AGRegistro == 0))) {
				  			booResultado &= addErrorOWarning("100R263", 
				  					"W", "E5AJ(" + campo + ")", 
				  					"%1$E3REGESTAGR/DATO");
			  			}
			  		}
						
				}

		  		posic1_antigua = posic1;
				if (posic1_fin == posic1) break;
		  		posic1 = moveNext(entidad, "E3REGESTAGR/DATO" );
	  		}
			
			return booResultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}


    public boolean regimenEspecialAtribucionRentas(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        boolean resultado = true;
        if(declarantes == null)
        {
            return true;
        }
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            // The three flags make each warning appear at most once per call, on the first record
            // that triggers it.
            long numRegistros = recordCount(declarantes, "FREATRENTAS/DATO");
            long registro = moveFirst(declarantes, "FREATRENTAS/DATO");
            long registroAnterior = 0L;
            boolean avisoSinF1EO = false;
            boolean avisoF1EOSinRendimientos = false;
            boolean avisoPorcentajeInmueble = false;
            // The cursor stops when it no longer advances or the last record has been processed
            for(; registro != registroAnterior; registro = moveNext(declarantes, "FREATRENTAS/DATO"))
            {
                double f1ea = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EA").trim());
                double divex = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DIVEX").trim());
                double orbo = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "ORBO").trim());
                double f1ed = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1ED").trim());
                double f1ee = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EE").trim());
                double f1eh = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EH").trim());
                double f1ek = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EK").trim());
                double f1em = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EM").trim());
                double f1eo = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EO").trim());
                double f1pct = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1PCT").trim());
                // Example: F1EA=500, F1ED=0 and F1EO=0 give 100I011 once.
                if(!avisoSinF1EO && f1ea + f1ed > 0.0D && f1eo == 0.0D)
                {
                    resultado &= addErrorOWarning("100I011", "W", (new StringBuilder()).append("F1EO(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                    avisoSinF1EO = true;
                }
                // An F1EO amount with every attributed income field zero gives 100I012 once.
                if(!avisoF1EOSinRendimientos && f1ea + divex + orbo + f1ee + f1eh + f1ek + f1em == 0.0D && f1eo > 0.0D)
                {
                    resultado &= addErrorOWarning("100I012", "W", (new StringBuilder()).append("F1EO(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                    avisoF1EOSinRendimientos = true;
                }
                // For each FREATRENTAS record the INMATRENTAS table is scanned again from its
                // first record.
                long numInmuebles = recordCount(declarantes, "INMATRENTAS");
                long inmueble = moveFirst(declarantes, "INMATRENTAS");
                long inmuebleAnterior = 0L;
                for(; inmueble != inmuebleAnterior; inmueble = moveNext(declarantes, "INMATRENTAS"))
                {
                    // A property share VARPC above the record's F1PCT gives 100P267 once per call.
                    if(!avisoPorcentajeInmueble && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "VARPC").trim()) > f1pct)
                    {
                        resultado &= addErrorOWarning("100P267", "W", (new StringBuilder()).append("F1EE(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                        avisoPorcentajeInmueble = true;
                    }
                    // Unlike the flagged warnings, key "3" gives 100P322 for every property on
                    // every outer record.
                    if(FuncionesRenta.obtenerPartidaString(declarantes, "VARCL").trim().equalsIgnoreCase("3"))
                    {
                        resultado &= addErrorOWarning("100P322", "W", (new StringBuilder()).append("F1EE(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                    }
                    inmuebleAnterior = inmueble;
                    // The property loop ends at the last record or when moveNext stops advancing.
                    if(numInmuebles == inmueble)
                    {
                        break;
                    }
                }
                registroAnterior = registro;
                if(numRegistros == registro)
                {
                    break;
                }
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }

    public boolean validarTrabajadorEnActivoDiscapacitado(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            boolean resultado = true;
            String gradoMinusvalia;
            int edad;
            String dppal = null;
            // Labels starting with "1" or "2" are children and use MINUS_ and FNAC_. The others
            // use DPGMIN_, DPFNAC_ and DPPAL_, the last of which children never read.
            if(referencia.toUpperCase().startsWith("1") || referencia.toUpperCase().startsWith("2"))
            {
                gradoMinusvalia = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("MINUS_").append(dameDeclaracion(referencia)).toString()).trim();
                // dameEdad takes the last four characters as the year, so the age is the exercise
                // minus the birth year.
                edad = dameEdad(FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("FNAC_").append(dameDeclaracion(referencia)).toString()).trim());
            } else
            {
                gradoMinusvalia = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPGMIN_").append(dameDeclaracion(referencia)).toString()).trim();
                edad = dameEdad(FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPFNAC_").append(dameDeclaracion(referencia)).toString()).trim());
                dppal = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPPAL_").append(dameDeclaracion(referencia)).toString()).trim();
            }
            String dpmg = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPMG_").append(dameDeclaracion(referencia)).toString()).trim();
            String dptad = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPTAD_").append(dameDeclaracion(referencia)).toString()).trim();
            double rendimientos = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T001").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "AEVA").trim());
            // A DPTAD value without work income (T001+AEVA zero) gives error 100R074.
            if(FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPTAD_").append(dameDeclaracion(referencia)).toString()).trim().length() > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T001")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "AEVA")) == 0.0D)
            {
                resultado &= addErrorOWarning("100R074", "E", (new StringBuilder()).append("DATOSPERSONALES#4:DPTAD_").append(dameDeclaracion(referencia)).toString());
            }
            // A grade, no DPTAD, under 65 and work income give warning 100P236. The & operators
            // evaluate every term.
            if(gradoMinusvalia.length() != 0 & dptad.length() == 0 & edad < 65 & rendimientos > 0.0D)
            {
                resultado &= addErrorOWarning("100P236", "W", (new StringBuilder()).append("DATOSPERSONALES#4:DPTAD_").append(dameDeclaracion(referencia)).toString());
            }
            boolean gradoAltoConTad1 = (gradoMinusvalia.equalsIgnoreCase("2") || gradoMinusvalia.equalsIgnoreCase("3")) && dptad.equalsIgnoreCase("1");
            // Grade "1" with DPTAD "2", grade "2" or "3" with DPTAD "1", or a DPTAD without any
            // grade gives 100P274.
            if(gradoMinusvalia.equalsIgnoreCase("1") && dptad.equalsIgnoreCase("2") || gradoAltoConTad1 || gradoMinusvalia.length() == 0 && (dptad.equalsIgnoreCase("1") || dptad.equalsIgnoreCase("2")))
            {
                resultado &= addErrorOWarning("100P274", "W", (new StringBuilder()).append("DATOSPERSONALES#4:DPTAD_").append(dameDeclaracion(referencia)).toString());
            }
            // Only non-child labels have dppal. Over 65 with DPTAD 1 or 2 and DPPAL "false" gives
            // 100P015.
            if(dppal != null && edad > 65 && (dptad.equalsIgnoreCase("1") || dptad.equalsIgnoreCase("2")) && dppal.equalsIgnoreCase("false"))
            {
                resultado &= addErrorOWarning("100P015", "W", (new StringBuilder()).append("DATOSPERSONALES#4:DPPAL_").append(dameDeclaracion(referencia)).toString());
            }
            if(dppal == null)
            {
                dppal = "";
            }
            // DPPAL or DPMG "true" with T001+T005 zero gives error 100R257. A null dppal becomes
            // empty first.
            if((dppal.equalsIgnoreCase("true") || dpmg.equalsIgnoreCase("true")) && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T001").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T005").trim()) == 0.0D)
            {
                resultado &= addErrorOWarning("100R257", "E", (new StringBuilder()).append("DATOSPERSONALES#4:DPMG_").append(dameDeclaracion(referencia)).toString());
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }

    public boolean validarRdtosTrabajo(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        boolean resultado = true;
        Double t016 = Double.valueOf(Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T016")));
        Double t015 = Double.valueOf(Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T015")));
        // Example: T015=1000 gives a limit of 650.5, so T016=700 is error 100R167 on T001.
        if(t016.doubleValue() > 0.0D && t016.doubleValue() > 0.65D * t015.doubleValue() + 0.5D)
        {
            resultado &= addErrorOWarning("100R167", "E", (new StringBuilder()).append("T001(").append(referencia).append(")").toString());
        }
        return resultado;
    }

    public boolean validarUSOVivienda(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            boolean resultado = true;
            boolean avisado = false;
            // The warning is recorded once, on the first property that triggers it.
            long registro = moveFirst(declarantes, "INMUEBLES/DATO");
            long numRegistros = recordCount(declarantes, "INMUEBLES/DATO");
            long registroAnterior = 0L;
            for(; registro != registroAnterior; registro = moveNext(declarantes, "INMUEBLES/DATO"))
            {
                if(!avisado)
                {
                    int diasUso = Integer.parseInt(FuncionesRenta.obtenerPartidaString(declarantes, "V01D"));
                    int diasPeriodo = Integer.parseInt(FuncionesRenta.obtenerPartidaString(declarantes, "DIASPERIODO"));
                    // More days of use than days in the period give 100R265, except when the
                    // period is 365 days.
                    if(diasUso > diasPeriodo && diasPeriodo != 365)
                    {
                        resultado &= addErrorOWarning("100R265", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                        avisado = true;
                    }
                }
                registroAnterior = registro;
                if(numRegistros == registro)
                {
                    break;
                }
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }

    public boolean validarDomicilio(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        boolean resultado = true;
        if(declarantes == null)
        {
            return true;
        }
        try
        {
            // A filled province whose postcode prefix matches none of its provinces in the
            // PROVINCIAS table gives warning 100P194.
            String provincia = FuncionesRenta.obtenerPartidaString(declarantes, "ZPROV_D").trim();
            String codigoPostal = FuncionesRenta.obtenerPartidaString(declarantes, "ZCODP_D").trim();
            if(provincia.length() != 0 && !compruebaProvincia(provincia, codigoPostal).booleanValue())
            {
                resultado &= addErrorOWarning("100P194", "W", (new StringBuilder()).append("CALLE_D(").append(referencia).append(")").toString());
            }
            // Foreign addresses need ZDOM1E_D and ZPOBLAE_D. National ones need street, street
            // type, number type, number, postcode, municipality and province, checked in that
            // order.
            boolean nacional = FuncionesRenta.obtenerPartidaString(declarantes, "NAC_D").trim().equalsIgnoreCase("true");
            boolean extranjero = FuncionesRenta.obtenerPartidaString(declarantes, "EXT_D").trim().equalsIgnoreCase("true");
            String campoVacio = "";
            if(!nacional)
            {
                if(extranjero)
                {
                    if(FuncionesRenta.obtenerPartidaString(declarantes, "ZDOM1E_D").trim().length() == 0)
                    {
                        campoVacio = "ZDOM1E_D";
                    } else
                    if(FuncionesRenta.obtenerPartidaString(declarantes, "ZPOBLAE_D").trim().length() == 0)
                    {
                        campoVacio = "ZPOBLAE_D";
                    }
                }
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "CALLE_D").trim().length() == 0)
            {
                campoVacio = "CALLE_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZVIAP_D").trim().length() == 0)
            {
                campoVacio = "ZVIAP_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZTIPNUM_D").trim().length() == 0)
            {
                campoVacio = "ZTIPNUM_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZNUM_D").trim().length() == 0 && !FuncionesRenta.obtenerPartidaString(declarantes, "ZTIPNUM_D").trim().equalsIgnoreCase("S/N") && !FuncionesRenta.obtenerPartidaString(declarantes, "ZTIPNUM_D").trim().equalsIgnoreCase("OTR"))
            {
                // A missing number is allowed for number types S/N and OTR, and is otherwise
                // reported under ZTIPNUM_D.
                campoVacio = "ZTIPNUM_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZCODP_D").trim().length() == 0)
            {
                campoVacio = "ZCODP_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZMUNI_D").trim().length() == 0)
            {
                campoVacio = "ZMUNI_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZPROV_D").trim().length() == 0)
            {
                campoVacio = "ZPROV_D";
            }
            // Only the first empty field is reported, as error 100R259.
            if(campoVacio.length() != 0)
            {
                resultado &= addErrorOWarning("100R259", "E", (new StringBuilder()).append(campoVacio).append("(").append(referencia).append(")").toString());
            }
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            resultado = false;
        }
        return resultado;
    }

    private boolean validacionEspecialDomicilio()
    {
        boolean resultado = true;
        int tipoMotor = switchMotor(getMiMotor());
        // Only the joint run with a spouse pointer and DDCYDLG_D "true" checks the spouse's
        // address in the joint declaration.
        if(4 != tipoMotor)
        {
            return resultado;
        }
        try
        {
            if(4 == tipoMotor && Aplicacion.getMotorReglas().existsPtr("CONYUGE") && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "DDCYDLG_D").equalsIgnoreCase("true"))
            {
                boolean faltaVia = FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "CALLE_C").trim().length() == 0 || FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZVIAP_C").trim().length() == 0 || FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZTIPNUM_C").trim().length() == 0;
                boolean faltaNumero = FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZNUM_C").trim().length() == 0 && !FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZTIPNUM_C").trim().equalsIgnoreCase("S/N") && !FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZTIPNUM_C").trim().equalsIgnoreCase("OTR");
                boolean extranjeroIncompleto = FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "EXT_C").trim().equalsIgnoreCase("true") && (FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZDOM1E_C").trim().length() == 0 || FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZPOBLAE_C").trim().length() == 0);
                // The national part counts as complete when NAC_C is not "true", or when every
                // national field is present.
                boolean nacionalCompleto = !FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "NAC_C").trim().equalsIgnoreCase("true") || (!faltaVia && !faltaNumero && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZCODP_C").trim().length() != 0 && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZMUNI_C").trim().length() != 0 && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZPROV_C").trim().length() != 0);
                // A failure gives false without recording a message.
                if(!nacionalCompleto || extranjeroIncompleto)
                {
                    resultado = false;
                }
            }
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            resultado = false;
        }
        return resultado;
    }

    private boolean addErrorOWarning(String codigo, String tipo, String campo)
    {
        boolean resultado = true;
        // The three-argument form passes an empty suffix, so campo is sent unchanged.
        resultado = addErrorOWarning(codigo, tipo, campo, "");
        return resultado;
    }

    private boolean addErrorOWarning(String codigo, String tipo, String campo, String sufijo)
    {
        boolean resultado = true;
        try
        {
            // The suffix carries the record locator, such as "%3$INMUEBLES/DATO", appended to the
            // field name.
            if(!sufijo.equals(""))
            {
                campo = campo + sufijo;
            }
            // The finding goes to the engine's "error" function as code, type and field.
            Aplicacion.getMotorReglas().getInterfazParaEjecutarFunciones().ejecutarFuncion("error", new Object[] {
                codigo, tipo, campo
            });
            // Example: type "W" gives true and type "E" gives false, so callers ANDing results
            // fail only on errors. An empty type or an exception also gives false.
            if(!tipo.equals(""))
            {
                resultado = !tipo.trim().equals("E");
            } else
            {
                resultado = false;
            }
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            resultado = false;
        }
        return resultado;
    }

    public boolean validarInmuebles(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            boolean resultado = true;
            // The two flags gather property uses across all records for the check after the loop.
            boolean hayUso1o3 = false;
            boolean hayUso4o5 = false;
            long numRegistros = recordCount(declarantes, "INMUEBLES/DATO");
            long registro = moveFirst(declarantes, "INMUEBLES/DATO");
            long registroAnterior = 0L;
            for(; registro != registroAnterior; registro = moveNext(declarantes, "INMUEBLES/DATO"))
            {
                String uso = FuncionesRenta.obtenerPartidaString(declarantes, "USO").trim();
                String naturaleza = FuncionesRenta.obtenerPartidaString(declarantes, "NAT").trim();
                String referenciaCatastral = FuncionesRenta.obtenerPartidaString(declarantes, "RC").trim();
                String clave = FuncionesRenta.obtenerPartidaString(declarantes, "CL").trim();
                String porcentaje = FuncionesRenta.obtenerPartidaString(declarantes, "PC").trim();
                hayUso1o3 = hayUso1o3 || uso.equalsIgnoreCase("1") || uso.equalsIgnoreCase("3");
                hayUso4o5 = hayUso4o5 || uso.equalsIgnoreCase("4") || uso.equalsIgnoreCase("5");
                // Uses 1 and 3 need some income or expense amount, otherwise error 100R274.
                if((uso.equalsIgnoreCase("1") || uso.equalsIgnoreCase("3")) && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_IIC").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_GEA").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_GD").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_OGD").trim()) == 0.0D)
                {
                    resultado &= addErrorOWarning("100R274", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                }
                if(clave.equalsIgnoreCase("3"))
                {
                    resultado &= addErrorOWarning("100P219", "W", (new StringBuilder()).append("CL(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                }
                // Uses 2, 3 and 5 need C_RII income, otherwise 100R272.
                boolean usoArrendado = uso.equalsIgnoreCase("2") || uso.equalsIgnoreCase("3") || uso.equalsIgnoreCase("5");
                if(usoArrendado)
                {
                    if(Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_RII").trim()) == 0.0D)
                    {
                        resultado &= addErrorOWarning("100R272", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                    }
                }
                // A cadastral reference or key 1 or 2 needs the percentage, nature and use filled.
                if(referenciaCatastral.trim().length() > 0 || clave.equalsIgnoreCase("1") || clave.equalsIgnoreCase("2"))
                {
                    if(porcentaje.length() == 0 || naturaleza.length() == 0 || uso.length() == 0)
                    {
                        resultado &= addErrorOWarning("100R272", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                    }
                }
                if(uso.equalsIgnoreCase("2") || uso.equalsIgnoreCase("3") || uso.equalsIgnoreCase("5"))
                {
                    if(naturaleza.equalsIgnoreCase("2"))
                    {
                        resultado &= addErrorOWarning("100R335", "W", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                    }
                }
                // A zero ownership percentage gives error 100R273.
                if(Double.parseDouble(porcentaje) == 0.0D)
                {
                    resultado &= addErrorOWarning("100R273", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                }
                registroAnterior = registro;
                if(registro == numRegistros)
                {
                    break;
                }
            }
            // Uses 4 or 5 declared without any use 1 or 3 gives 100R316 once.
            if(hayUso4o5 && !hayUso1o3)
            {
                resultado &= addErrorOWarning("100R316", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString());
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }

	
	/**
	 * Valida la vivienda Habitual
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarViviendaHabitual(Declarantes dec, String moduloActual, Declarantes decwrk) {
		// Any of ZT1DLG to ZT4DLG filled passes the first test.
		if (dec == null) return true;
		try {
			boolean resultado=true;
			// ZT1..ZT4: si no hay ningún dato informado, se emite un error.
			if(FuncionesRenta.obtenerPartidaString(dec,"ZT1DLG").trim().length()==0
				&& FuncionesRenta.obtenerPartidaString(dec,"ZT2DLG").trim().length()==0
				&& FuncionesRenta.obtenerPartidaString(dec,"ZT3DLG").trim().length()==0
				&& FuncionesRenta.obtenerPartidaString(dec,"ZT4DLG").trim().length()==0)
				resultado &= addErrorOWarning("100R203", "E", "ZT1DLG("+moduloActual+")");

			for (int i = 1; i <= 4; i++) {
				Double vcd_dc = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PORD"+i+"DLG"));
				Double vcd_dcm = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PORC"+i+"DLG"));
				// Example: PORD1DLG=60 and PORC1DLG=50 add up to 110, giving one 100R225 and
				// ending the loop.
				if ((vcd_dc+vcd_dcm)>100) {
					resultado &= addErrorOWarning("100R225", "E", "ZT1("+moduloActual+")");
					break;
				}
			}			
			return resultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}
		return false;
	}
	
	/**
	 * Comprobar el campo G2A_NIF Fondos de Inversion
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarFondosDeInversion(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		// An exception is logged and the method gives false, while finally unfreezes.
		FreezerMotor fzrSimulacion = new FreezerMotor(Aplicacion.getMotorReglas()); 
		fzrSimulacion.freeze();
		try {
			boolean resultado=true;
			long tambanoVector, iteracion;
			String moduloEjecutado = "G2GPFONDOS/DATO";			
			tambanoVector = recordCount(dec, moduloEjecutado);
			
			iteracion = 0L;
			// The first fund with G2A_T but no G2A_NIF gives 100I013 for that record and ends the
			// scan.
			for (long i = moveFirst(dec, moduloEjecutado); i != iteracion ; i = moveNext(dec, moduloEjecutado)) {
				// G2A_T: si está informado, G2A_NIF es obligatorio
				if(FuncionesRenta.obtenerPartidaString(dec,"G2A_T").trim().length()>0 
					&& FuncionesRenta.obtenerPartidaString(dec,"G2A_NIF").trim().length()==0	){
					resultado &= addErrorOWarning("100I013", "W", "G2A_NIF("+moduloActual+")", "%"+i+"$"+moduloEjecutado);
					break;
				}							
				iteracion=i;							
				if (tambanoVector==i) break;
			}
			return resultado;			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		} finally {
			if (fzrSimulacion!=null && fzrSimulacion.isFreezed())
				fzrSimulacion.unfreeze();
			fzrSimulacion=null;
		}
		return false;
	}
	
	/**
	 * PPROA0 (aportaciones anuales paticonomio protegido)
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean compruebaAportacionesPatrProtegidoDiscapacidad(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		// PPROA1 is only looked at when the first slot does not trigger, so at most one 100R175 is
		// recorded.
		boolean resultado=true;
		try {
			//PPROA0 (aportaciones anuales paticonomio protegido)
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PPROA0"))>0
				&& FuncionesRenta.obtenerPartidaString(dec,"PPRONIF0").trim().length()==0	)	{
					resultado &= addErrorOWarning("100R175", "E", "PPRONIF0("+moduloActual+")");
			} else {
				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PPROA1"))>0
						&& FuncionesRenta.obtenerPartidaString(dec,"PPRONIF1").trim().length()==0 ){
					resultado &= addErrorOWarning("100R175", "E", "PPRONIF1("+moduloActual+")");
				}
			}
			return resultado;
			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}
		return false;
	}
	
	/**
	 * Validar las claves G4CL y CLD
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarGananciasPatrimoniales(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		FreezerMotor fzrSimulacion = new FreezerMotor(Aplicacion.getMotorReglas()); 
		fzrSimulacion.freeze();
		try {
			boolean resultado=true;
			long tambanoVector, iteracion;
			String moduloEjecutado = "G2GPOTROS/DATO";			
			tambanoVector = recordCount(dec, moduloEjecutado);
			
			iteracion = 0L;
			// Every G2GPOTROS record with key "3" warns, then every INMAFECTO record with CLD "3"
			// warns.
			for (long i = moveFirst(dec, moduloEjecutado); i != iteracion ; i = moveNext(dec, moduloEjecutado)) {
				// G4CL: aviso si la clave es 3
				if(FuncionesRenta.obtenerPartidaString(dec,"G4CL").trim().equalsIgnoreCase("3")){
					resultado &= addErrorOWarning("100P220", "W", "G4CL("+moduloActual+")", "%"+i+"$"+moduloEjecutado);
				}
				iteracion=i;							
				if (tambanoVector==i) break;
			}
			
			tambanoVector = recordCount(dec, "INMAFECTO/DATO");
			iteracion = 0L;
			for (long i = moveFirst(dec, "INMAFECTO/DATO"); i != iteracion ; i = moveNext(dec, "INMAFECTO/DATO")) {
				// CLD: aviso si la clave es 3
				if(FuncionesRenta.obtenerPartidaString(dec,"CLD").trim().equalsIgnoreCase("3")){
					resultado &= addErrorOWarning("100P219", "W", "CLD("+moduloActual+")", "%"+i+"$"+"INMAFECTO/DATO");
				}
				iteracion=i;					
				if (tambanoVector==i) break;
			}
					
			return resultado;			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		} finally {
			if (fzrSimulacion!=null && fzrSimulacion.isFreezed())
				fzrSimulacion.unfreeze();
			fzrSimulacion=null;
		}
		return false;
	}
	
	
	/**
	 * Validar la deducción por doble imposición internacional (100P299 | 100P300 | 100P301)
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarDeducDblImpInternacional(Declarantes dec, String moduloActual, Declarantes decwrk) {
		if (dec == null) return true;
		try {
			boolean resultado=true;
			
			// 100P299: RTEXVRBG1 + RTEXVRBG2 + RTEXVRBG3 ≤ T015
			double sumaPP40296 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RTEXVRBG1"))
								+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RTEXVRBG2"))
								+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RTEXVRBG3"));
			// The RTEXVRBG sum must not exceed T015. A zero sum skips the test.
			if (sumaPP40296 != 0 && sumaPP40296 > Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"T015")))
			     resultado &= addErrorOWarning("100P299", "W", "T734("+moduloActual +")");
			
			// 100P300: RAEEXVRBG1 + RAEEXVRBG2 + RAEEXVRBG3 ≤ T135
	    	double sumaT135 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RAEEXVRBG1")) 
	    					+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RAEEXVRBG2")) 
	    					+Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"RAEEXVRBG3"));   
	    	// The RAEEXVRBG sum is compared with the T135 total over the direct-estimation
	    	// records.
	    	if (sumaT135 != 0 &&	sumaT135 > obtenerSumatorioHashMapDeMotor(dec, "T135"))  
	    	    resultado &= addErrorOWarning("100P300", "W", "T734("+moduloActual +")");
	    	
	    	// 100P301: DIVVRBE1 + DIVVRBE2 + DIVVRBE3 ≤ DB13 + DIVEX
	    	int contadorDB13 = 0;
	    	double sumaDB13 = 0;  			
		    String movimiento = "B_B13/DATO";
			double sumaDB13Tot = 0;
			long anterior = 0L;
			// The active key is saved and restored after the scan, so the B_B13 cursor ends where
			// it started.
			long long_ClaveActiva = obtenerClaveActiva(dec, movimiento);
			long iteracion = moveFirst(dec, movimiento);
			long numRegistros = recordCount(dec, movimiento);
			for (; anterior != iteracion ; iteracion = moveNext(dec, movimiento)){
				if(FuncionesRenta.obtenerPartidaString(dec,"TIPDB13").equals(""))					
					contadorDB13+=Integer.parseInt("0");				
				else
					contadorDB13+=Integer.parseInt(""+FuncionesRenta.obtenerPartidaString(dec,"TIPDB13"));				
				if(FuncionesRenta.obtenerPartidaString(dec,"IMP1DB13").equals(""))
					sumaDB13+=Double.parseDouble("0");
				else
					sumaDB13+=Double.parseDouble(""+FuncionesRenta.obtenerPartidaString(dec,"IMP1DB13"));
				// Example: records with TIPDB13 1 and 100, then 0 and 50, give counts 1 and 1 with
				// running sums 100 and 150, so sumaDB13Tot becomes 250.
				if (contadorDB13 == 1) {
					sumaDB13Tot+= sumaDB13;
				}
				anterior = iteracion;
				if (numRegistros==iteracion) break;
			}			
			move(dec, movimiento, long_ClaveActiva);
			   
			double sumaDIVEX = 0;			
			String movimiento2 = "FREATRENTAS/DATO";
			long anterior2 = 0L;
			long long_ClaveActiva2 = obtenerClaveActiva(dec, movimiento2);
			long iteracion2 = moveFirst(dec, movimiento2);
			long numRegistros2 = recordCount(dec, movimiento2);
			for (; anterior2 != iteracion2 ; iteracion2 = moveNext(dec, movimiento2)){
				if(FuncionesRenta.obtenerPartidaString(dec,"DIVEX").equals(""))					
					sumaDIVEX+=Double.parseDouble("0");				
				else
					sumaDIVEX+=Double.parseDouble(""+FuncionesRenta.obtenerPartidaString(dec,"DIVEX"));
				anterior2 = iteracion2;
				// The DIVEX scan stops when the last position equals the count, then restores the
				// saved key.
				if (numRegistros2==anterior2) break;
			}			
			move(dec, movimiento2, long_ClaveActiva2);			

			// The three DIVVRBE amounts must not exceed the B13 total plus DIVEX, otherwise
			// 100P301.
			double DBVrbe = sumaDB13Tot + sumaDIVEX;	
			double sumaDIVVRBE = 0; 			
		    sumaDIVVRBE = Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"DIVVRBE1").trim())
			+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"DIVVRBE2").trim()) 
			+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"DIVVRBE3").trim());			    
			if (sumaDIVVRBE > DBVrbe)   
				resultado &= addErrorOWarning("100P301", "W", "T734("+moduloActual +")");		    					
			
			return resultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}		
		return false;
	}
	
	/**
	 * Validar las Deducciones autonomicas correspondientes a la Co.Au donde se encuentra el contribuyente
	 * @param dec Declarantes
	 * @param moduloActual modulo
	 * @param decwrk declarante de trabajo
	 * @return boolean resultado de la validación
	 */
	public boolean validarDeduccionesAutonomicas(Declarantes dec, String moduloActual, Declarantes decwrk) {
		boolean resultado=true;
		try {
			if (dec == null) return true;
			
			// Children return true.
			switch(switchMotor(dec)){	
				case 2:
					// Sin validaciones para este motor
					return resultado;
				case 3:{
					// Sin validaciones para este motor
					return resultado;
				}
			}			
			
			// Each community tests one rental or donation field against its NIF field. Community
			// "17" is tested twice, for VA15 with NIFVAL2 and VA14 with NIFVAL1.
			String CCAAdeDeclaracion = (FuncionesRenta.obtenerPartidaString(dec, dameNombrePartidaCCAAParaDeclarante(dec))).trim();

			// Para cada comunidad, si hay importe y no hay NIF se emite el error 100R110
			if(CCAAdeDeclaracion.equals("17")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"VA15")) > 0
		    		&& FuncionesRenta.obtenerPartidaString(dec,"NIFVAL2").trim().length()==0	)
		    			resultado &= addErrorOWarning("100R110", "E", "VA15("+moduloActual+")");		    	
			}
			
		    if(CCAAdeDeclaracion.equals("01")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"A4").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFAND").trim().length()==0	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(1)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("03")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"PA5").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFAST").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(3)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("04")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"IB4").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFIB").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(4)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("05")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CAN13").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCAN").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(5)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("06")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CANT1").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCANT").trim().length()==0	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(6)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("08")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CL9").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCL").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(8)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("09")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"CT4").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFCAT").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(9)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("10")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"E5").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFE").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(10)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("11")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"GA6").trim()) > 0
			    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFGAL").trim().length()==0
			    	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(11)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("12")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"M5").trim()) > 0
		    		&& FuncionesRenta.obtenerPartidaString(dec,"NIFMAD").trim().length()==0	)
			    		resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(12)+"("+moduloActual+")");
		    }
		    if(CCAAdeDeclaracion.equals("17")){
		    	if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(dec,"VA14").trim()) > 0
		    	&& FuncionesRenta.obtenerPartidaString(dec,"NIFVAL1").trim().length()==0	)
		    			resultado &= addErrorOWarning("100R110", "E", damePrimerCampoDeducAutonomicas(17)+"("+moduloActual+")");
		    }
		    return resultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}		
		return false;
	}
	
	/*
	 * Método que sustituye los caracteres con tilde
	 */
	private String quitaLasTildes(String palabra) {
		// Builds the result one character at a time. Only the ten accented vowels listed change,
		// so ñ stays.
		String palabraBuena = "";
		char letra;
		for (int posLetra = 0; posLetra < palabra.length(); posLetra++) {
			letra = palabra.charAt(posLetra);
			switch (letra) {
			case 'á':  //225
				palabraBuena += "a";
				break;
			case 'Á':  //193
				palabraBuena += "A";
				break;
			case 'é':  //233
				palabraBuena += "e";
				break;
			case 'É':  //201
				palabraBuena += "E";
				break;
			case 'í':  //237
				palabraBuena += "i";
				break;		
			case 'Í':  //205
				palabraBuena += "I";
				break;		
			case 'ó':  //243
				palabraBuena += "o";
				break;
			case 'Ó':  //211
				palabraBuena += "O";
				break;
			case 'ú':  //250
				palabraBuena += "u";
				break;	
			case 'Ú':  //218
				palabraBuena += "U";
				break;	
			default:
				palabraBuena += palabra.charAt(posLetra);
				break;
			}
		}
		return palabraBuena;
	}


	/*
	 * Convierte un código de provincia a entero; devuelve -1 si no es numérico.
	 */
	private int cTEProvincia2Integer(String cadena) {
		try {
		  // Example: "05" gives 5. Non-numeric text is logged and gives -1, which matches no
		  // community case.
		  return Integer.parseInt(cadena);
		} catch (Exception e) {
		  AEATLogger.getLogger().fatal(e);
		}
		return -1;
	}
	
	/*
	 * Devuelve la clave de comunidad autónoma según el nombre de la provincia del domicilio.
	 * Si la provincia no se reconoce: "20" cuando no hay país, null en otro caso.
	 */
	private String dameCCAAdeProvincia(Declarantes dec) 
	{
	    // Province names are compared case-insensitively after removing accents. Example: "Cádiz"
	    // becomes "CADIZ" and maps to "01".
	    String prov = quitaLasTildes(FuncionesRenta.obtenerPartidaString(dec, "ZPROV_D").trim());
	    String pais = quitaLasTildes(FuncionesRenta.obtenerPartidaString(dec, "ZPAISE_D").trim());
	    
	    int isAndalucia = (prov.equalsIgnoreCase("ALMERIA") || prov.equalsIgnoreCase("CADIZ")
	    		|| prov.equalsIgnoreCase("CORDOBA") || prov.equalsIgnoreCase("GRANADA")) ? 1 : 0;
	    int isAndalucia1 = (prov.equalsIgnoreCase("HUELVA") || prov.equalsIgnoreCase("JAEN") 
	    		|| prov.equalsIgnoreCase("MALAGA") || prov.equalsIgnoreCase("SEVILLA")) ? 1 : 0;	    
	    if(isAndalucia==1 || isAndalucia1==1)
	    	return "01";
	    if(prov.equalsIgnoreCase("HUESCA") || prov.equalsIgnoreCase("TERUEL") 
	    		|| prov.equalsIgnoreCase("ZARAGOZA")) return "02";
	    if(prov.equalsIgnoreCase("ASTURIAS")) return "03";
	    // contains is case-sensitive, so these names only match in capitals.
	    if(prov.contains("BALEARS")) return "04";
	    if(prov.contains("PALMAS") || prov.contains("TENERIFE")) return "05";
	    if(prov.equalsIgnoreCase("CANTABRIA")) return "06";
	    if(prov.equalsIgnoreCase("ALBACETE") || prov.equalsIgnoreCase("CIUDAD REAL") 
	    		|| prov.equalsIgnoreCase("CUENCA") || prov.equalsIgnoreCase("GUADALAJARA") 
	    		|| prov.equalsIgnoreCase("TOLEDO")) return "07";
	    int isCastLeon1 = (prov.equalsIgnoreCase("AVILA") || prov.equalsIgnoreCase("BURGOS") 
	    		|| prov.equalsIgnoreCase("LEON") || prov.equalsIgnoreCase("PALENCIA") 
	    		|| prov.equalsIgnoreCase("SALAMANCA")) ? 1 : 0;
	    int isCastLeon2 = (prov.equalsIgnoreCase("SEGOVIA") || prov.equalsIgnoreCase("SORIA") 
	    		|| prov.equalsIgnoreCase("VALLADOLID") || prov.equalsIgnoreCase("ZAMORA")) ? 1 : 0;
	    if(isCastLeon1 == 1 || isCastLeon2 == 1) return "08";
	    if(prov.equalsIgnoreCase("BARCELONA") || prov.equalsIgnoreCase("GIRONA") 
	    		|| prov.equalsIgnoreCase("LLEIDA") || prov.equalsIgnoreCase("TARRAGONA")) return "09";
	    if(prov.equalsIgnoreCase("BADAJOZ") || prov.equalsIgnoreCase("CACERES")) return "10";
	    if(prov.contains("CORUÑA") || prov.equalsIgnoreCase("LUGO") 
	    		|| prov.equalsIgnoreCase("OURENSE") || prov.equalsIgnoreCase("PONTEVEDRA")) return "11";
	    if(prov.equalsIgnoreCase("MADRID")) return "12";
	    if(prov.equalsIgnoreCase("MURCIA")) return "13";
	    if(prov.contains("RIOJA")) return "16";
	    if(prov.equalsIgnoreCase("ALICANTE") || prov.equalsIgnoreCase("CASTELLON") 
	    		|| prov.equalsIgnoreCase("VALENCIA")) return "17";
	    if(prov.equalsIgnoreCase("CEUTA")) return "18";
	    if(prov.equalsIgnoreCase("MELILLA")) return "19";
	    // An unknown province without a foreign country gives "20". Otherwise null, which makes
	    // validarCoherenciaCCAAyMuni skip the check.
	    if(pais.length() == 0) return "20";
	    if(prov.length() == 0 && pais.length() == 0) return "";
	    return null;
	}


    /**
     * Realiza validaciones varias para las rentas de los hijos H1 y H2
     * <br>
     * - Si 8000 >= RENTAS_Hx > 1800 y no hay devolucion -> warning
     * - Si la devolucion es verdadera y rentas <= 1800 -> warning
     * - Si RENTAS_Hx <= 8000 y esta marcado R8000_Hx -> warning
     * @return boolean "true" si no hay errores, en otro caso "false".
     */
    private boolean validacionesVariasH1H2() {
      try {
        // Declarant, spouse and joint read the RENTAS, DEVOL and R8000 fields of both children
        // from the current declaration.
        int motor=switchMotor(getMiMotor());
        boolean valido = true;
        switch (motor) {
            case 0:
            case 1:
            case 4:
            double rentasH1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H1").trim());
            double rentasH2 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H2").trim());
            boolean devolH1 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H1").trim().equalsIgnoreCase("true");
            boolean devolH2 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H2").trim().equalsIgnoreCase("true");
            boolean r8000H1 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H1").trim().equalsIgnoreCase("true");
            boolean r8000H2 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H2").trim().equalsIgnoreCase("true");
            if (motor!= 4) {
              // Outside joint, income above 1800 and up to 8000 without a refund request gives
              // 100P183 for either child.
              if ( (8000>=rentasH1 && rentasH1>1800 && !devolH1) || (8000>=rentasH2 && rentasH2>1800 && !devolH2) ) {
                valido &= addErrorOWarning("100P183", "W", "DATOSPERSONALES#2:NOMH_H1");
              } 
              // Devolucion solicitada con rentas que no superan 1.800
              if ( (devolH1 && rentasH1<=1800) ) {
                valido &= addErrorOWarning("100P238", "W", "DATOSPERSONALES#2:NOMH_H1");
              }
              if (  (devolH2 && rentasH2<=1800) ) {
                valido &= addErrorOWarning("100P239", "W", "DATOSPERSONALES#2:NOMH_H2");
              }              
            }
            // Control de rentas marcado con rentas que no superan 8.000
            if ( (r8000H1 && rentasH1<=8000) ) {
              // R8000 ticked with income of 8000 or less gives 100P241, or 100P242 for the second
              // child, in any of the three runs.
              valido &= addErrorOWarning("100P241", "W", "DATOSPERSONALES#2:NOMH_H1");
            }
            if ( (r8000H2 && rentasH2<=8000) ) {
              valido &= addErrorOWarning("100P242", "W", "DATOSPERSONALES#2:NOMH_H2");
            }              
                  
            break;
          default:
              break;
          }
        
        return valido;
      }
      catch(Exception e) {

        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    private boolean validarObligacionDeclararHijos() {
      try {
        boolean valido = true;
        int motor=switchMotor(getMiMotor());
        boolean obDeclara = false;
        // Declarant and spouse only. A child whose obligation check throws counts as not obliged.
        switch (motor) {
          case 0:
        case 1:
            if(Aplicacion.getMotorReglas().existsPtr("HIJO1")) {
              try {
                obDeclara = CalculosRenta.obligacionDeclarar(Declarantes.Hijo1);
              }
              catch(Exception e) {
                AEATLogger.getLogger().fatal(e);
              }
              // An obligated child with income above 1800 and DEVOL "false" gives 100P179, and
              // 100P180 for the second child.
              if (obDeclara && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H1").trim())>1800 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H1").trim().equalsIgnoreCase("false")) {
                valido &= addErrorOWarning("100P179", "W", "DATOSPERSONALES#2:NOMH_H1");
              }
            }

            obDeclara = false;
            if(Aplicacion.getMotorReglas().existsPtr("HIJO2")) {
              try {
                obDeclara = CalculosRenta.obligacionDeclarar(Declarantes.Hijo2);
              }
              catch(Exception e) {
                AEATLogger.getLogger().fatal(e);
              }
              if (obDeclara && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H2").trim())>1800 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H2").trim().equalsIgnoreCase("false")) {
                valido &= addErrorOWarning("100P180", "W", "DATOSPERSONALES#2:NOMH_H2");
              }
            }
          default:
            break;
          }
        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString()); return false;
      }
    }

    private boolean comprobarFormaPagoParaImpresion(Declarantes instancia) {
      // True when the payment method FPAGOC is "3". validacionesID uses it to decide the
      // printed-form check.
      String fpago = FuncionesRenta.obtenerPartidaString(instancia, "FPAGOC");
      return fpago.equalsIgnoreCase("3");
    }

    private boolean validacionesID() {
      try {
        boolean valido = true;
        // An account Y81 shorter than 23 characters is an error when refund form 1, Y41, or
        // payment 2 or 3 needs it.
        if(FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y81").trim().length()<23) {
          if(FuncionesRenta.obtenerPartidaString(getMiMotor(), "FORMADEVC").equalsIgnoreCase("1") ||
                  FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y41").trim().equalsIgnoreCase("true") ||
                  FuncionesRenta.obtenerPartidaString(getMiMotor(), "FPAGOC").equalsIgnoreCase("2") ||
                  FuncionesRenta.obtenerPartidaString(getMiMotor(), "FPAGOC").equalsIgnoreCase("3")) {
            valido &= addErrorOWarning("WIN030", "E", "Y81");
          }
        }

        // Si es fraccionado se obliga a tener la forma de pago.
        if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y1PLAZO").trim())>0 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "FPAGOC").trim().length()==0) {
          // Instalments (Y1PLAZO above zero) need FPAGOC filled.
          valido &= addErrorOWarning("100R190", "E", "FPAGO");
        }

        // Si es que si quiere devoluci?n obliga a introducir forma de abono
        if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "YDEVOL").trim())>0 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "FORMADEVC").trim().length()==0) {
          valido &=addErrorOWarning("WIN030", "E", "Y81");
        }

        // For payment "3", INFORMACION 1 or 3 gives only warning 100P182, and any other value only
        // error 100R197.
        if (comprobarFormaPagoParaImpresion(getMiMotor())) {
          Integer tipoImpreso = Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "INFORMACION"));
          boolean bError100R197 = true;
          boolean bError100P182 = true;
          if (tipoImpreso.intValue()==1 || tipoImpreso.intValue()==3) {
            bError100R197=false;
          } else {
            if (!(tipoImpreso.intValue()==1 || tipoImpreso.intValue()==3)) {
              bError100P182=false;
            }
          }
          if (bError100R197) {
            valido &= addErrorOWarning("100R197", "E", "FPAGO");
          }
          if (bError100P182) {
            valido &= addErrorOWarning("100P182", "W", "FPAGO");
          }
        }

        
        // Si marca Y02 True debe marcar obligatoriamente Y40 o Y41 en true.
        if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y02").trim().equalsIgnoreCase("true") && FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y40").trim().equalsIgnoreCase("false") &&  FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y41").trim().equalsIgnoreCase("false")) {
          // Y02 ticked needs Y40 or Y41 ticked.
          valido &= addErrorOWarning("100R260", "E", "Y40");
        }

        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString()); return false;
      }
    }
    
    /**
     * Verifica situaciones relativas a las declaraciones complementarias.
     * <br>
     * @return boolean "true" si todo v?lido ,"false" , en otro caso
     */
    private boolean validacionesComplementaria() {
      try {
        boolean valido = true;
        // Only declarant and spouse. A negative result, with C.N.N. amounts but no net C.N.N. and
        // no full account, gives false without a message.
        int motor=switchMotor(getMiMotor());
        switch (motor) {
          case 0:
          case 1: 
            // Si el resultado es inferior a 0
            // Si hay C.N.N. declaradas
            // Si el resultado de las C.N.N. es cero
            // Si no hay Cuenta del Contribuyente
            // Entonces la validacion falla.
            if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RESULTADO").trim())<0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "TCNN110").trim())>0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "TCNN112").trim())==0 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "TCCC").trim().length()<23) {
              valido = false;
            }
            break;
          default: break;
          }
        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }    

    private boolean validarControlRentasH1() {
      try {
        int motor=switchMotor(getMiMotor());
        switch (motor) {
          case 0:
          case 1:
          case 4:
          // Income above 8000 without R8000 "true" gives false without a message.
          if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H1").trim())>8000 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H1").trim().equalsIgnoreCase("false")) {
            return false;
          }          
          break;
          default: break;
        }
        return true;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    private boolean validarControlRentasH2() {
      try {
        int motor=switchMotor(getMiMotor());
        switch (motor) {
          case 0:
          case 1:
          case 4:  
          // The same test for the second child.
          if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H2").trim())>8000 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H2").trim().equalsIgnoreCase("false")) {
            return false;
          }
          break;
          default: break;
        }
        return true;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    /**
     * Comprueba que en la pantalla de Vivienda Habitual si hay valor en el Importe de Amortizaci?n
     * introduzca el NIF del Acreedor Hipotecario correspondiente
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarDeduccionViviendaHabitual(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      boolean valido = true;
      try {
        // Children skip the check. DEDAL with an IMPAL1 or IMPAL2 amount but no matching NIF gives
        // error 100R323.
        int motor=switchMotor(declarante);
        switch (motor) {
          case 2:  
          case 3:
          break;
          default:
            if ( Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "DEDAL").trim())>0) {
              if  ( (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IMPAL1").trim())>0 && FuncionesRenta.obtenerPartidaString(declarante, "NIFAL1").trim().length()==0) ||
                    (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IMPAL2").trim())>0 && FuncionesRenta.obtenerPartidaString(declarante, "NIFAL2").trim().length()==0) ) {
                valido &= addErrorOWarning("100R323", "E", "IMPAL("+decl_id+")");
              }
            }
        }
      }
      catch(Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
      return valido;
    }

    /**
     * VALIDACION: Comprueba que la CCAA informada como residencia en los datos personales
     * coincide con la CCAA de la provincia de residencia informada.
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarCoherenciaCCAAyMuni(Declarantes declarante, String decl_id, Declarantes otro) {
      try {
        boolean valido = true;
        if (declarante==null) {
          return valido;
        }
        // A null or empty community from dameCCAAdeProvincia skips the comparison with ZCCAD.
        String ccaaProvincia = dameCCAAdeProvincia(declarante);
        if (ccaaProvincia!=null && ccaaProvincia.length()>0 && !FuncionesRenta.obtenerPartidaString(declarante, "ZCCAD").trim().equalsIgnoreCase(ccaaProvincia)) {
          valido &= addErrorOWarning("100P192", "W", "DATOSPERSONALES#6:"+dameNombrePartidaDescripcionCCAAParaDeclarante(declarante));
        }
        return valido;
      }
      catch(Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    public boolean validarTfno(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      // All four phone fields equal to "0" give warning 100I009 on the mobile field.
      if (FuncionesRenta.obtenerPartidaString(declarante, "ZTELE_D").trim().equals("0") &&
          FuncionesRenta.obtenerPartidaString(declarante, "ZTELEM_D").trim().equals("0") &&
          FuncionesRenta.obtenerPartidaString(declarante, "ZTELEE_D").trim().equals("0") &&
          FuncionesRenta.obtenerPartidaString(declarante, "ZTELEME_D").trim().equals("0")) {
        return addErrorOWarning("100I009", "W", "DATOSPERSONALES#5:MOVIL_"+dameDeclaracion(decl_id)+"("+decl_id+")");
      }
      return true;
    }

    /**
     * Comprueba los datos de discapacidad y el NIF del partícipe en las aportaciones
     * a sistemas de previsi?n social de personas con discapacidad.
     * @param declarante: Declarantes : declarante implicado
     * @param decl_id  : String : identificacion del declarante, con sufijo aplicable
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarReducSistPrevisionSocialMinusvalidos(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
      fm.freeze();

      try {
        boolean valido = true;
        // Each flag limits its finding to the first IRDISCAPACIDAD record that triggers it.
        boolean esError049Activado = false;
        boolean esError062Activado = false;
        String  mINUS_HX = "";
        // Children take the grade from MINUS_H1 or MINUS_H2, and others from DPGMIN_ with the run
        // suffix.
        if (decl_id.toUpperCase().startsWith("1") || decl_id.toUpperCase().startsWith("2")) {
          mINUS_HX = FuncionesRenta.obtenerPartidaString(declarante, "MINUS_"+dameDeclaracion(decl_id)).trim();
        }
        else {
          mINUS_HX = FuncionesRenta.obtenerPartidaString(declarante, "DPGMIN_"+dameDeclaracion(decl_id)).trim();   
        }
        long filas = recordCount(declarante,"IRDISCAPACIDAD/DATO");
        long cactual = moveFirst(declarante,"IRDISCAPACIDAD/DATO") ;
        long cnene = 0;
        while (cactual != cnene) {
          // Aportaciones declaradas sin datos de discapacidad
          if ( !esError049Activado && mINUS_HX.length()==0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "PP2").trim())+Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "PP4").trim())>0 ) {
            // PP2+PP4 claimed while the person has no disability grade gives warning 100P049.
            valido &= addErrorOWarning("100P049", "W", "IPPMIMI("+decl_id+")","%"+cactual+"$IRDISCAPACIDAD/DATO");
            esError049Activado = true;
          }
          // Importes declarados sin el NIF de la persona con discapacidad
          if (!esError062Activado && FuncionesRenta.obtenerPartidaString(declarante, "IPPMINIF").trim().length()==0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIMI").trim())+Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIPA").trim())>0) {
            // IPPMIMI or IPPMIPA amounts without IPPMINIF give error 100P062.
            valido &= addErrorOWarning("100P062", "E", "IPPMINIF("+decl_id+")","%"+cactual+"$IRDISCAPACIDAD/DATO");
            esError062Activado = true;
          }
          // The loop stops after the record whose position equals the count, otherwise it moves
          // next.
          cnene = cactual;
          if ( cactual==filas ) {
            break;
          } else {
            cactual = moveNext(declarante,"IRDISCAPACIDAD/DATO") ;
          }
        }
        
        return valido;
      }
      catch(Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
      finally {
        if (fm!=null && fm.isFreezed()) { fm.unfreeze(); }
        if (fm!=null) { fm = null; }
      }
    }

    /**
     * Reducci?n por sistemas de previsi?n social
     * <br>
     * "Ninguna persona con discapacidad podr? aplicar un importe superior a esta reducci?n supera los 24.250,00 euros."
     * @param declarante: Declarantes : declarante implicado
     * @param decl_id  : String : identificacion del declarante, con sufijo aplicable
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarReducSistPrevisionSocialMinusvalidos2(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
      fm.freeze();
      
      try {
        boolean valido = true;
        boolean esError199Activado = false;
        // The two maps are keyed by NIF: one adds amounts across records and the other keeps the
        // lowest type seen.
        HashMap mapSumaImportesPorNIF = new HashMap(); //(NIF,suma)
        HashMap mapTipoDeclarantePorNIF = new HashMap(); //(NIF,tipoprevalente)
        String  ipPMINIF = "";
        long filas = recordCount(declarante,"IRDISCAPACIDAD/DATO");
        long cactual = moveFirst(declarante,"IRDISCAPACIDAD/DATO") ;
        long cnene = 0;
        Integer tipoPrevalente = new Integer(-1);
        while (cactual != cnene) {
          // Ninguna persona con discapacidad podr? aplicar la reducci?n por aportaciones a sistemas de previsi?n social en un importe superior a 24.250,00 euros
          if (!esError199Activado ) {
            // Calculo la 'key'
            ipPMINIF = FuncionesRenta.obtenerPartidaString(declarante, "IPPMINIF").trim();
            if (ipPMINIF!=null && !ipPMINIF.equals("")) {
              // Calculo el 'values'
              String tit2 = FuncionesRenta.obtenerPartidaString(declarante, "TIT2").trim();
              // Se reduce el titular (TIT2) a un tipo numerico
              Integer tipoD = 0;
              // TIT2 ending in "1" gives 2, ending in "2" gives 3, starting with "C" gives 1, and
              // anything else gives 0.
              if (tit2.endsWith("1")) {
                tipoD = 2;
              } else {
                if (tit2.endsWith("2")) {
                  tipoD = 3;
                } else {
                  if (tit2.startsWith("C")) {
                    tipoD = 1;
                  } else {
                    tipoD = 0;
                  }
                }
              }
              double sumaImportesParciales = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIMI").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIPA").trim());
              // Un mapa acumula los importes por NIF y otro guarda el tipo prevalente por NIF
              if (mapSumaImportesPorNIF.get(ipPMINIF)==null) {
                mapSumaImportesPorNIF.put(ipPMINIF, new Double(0));
              }
              mapSumaImportesPorNIF.put(ipPMINIF,(Double)mapSumaImportesPorNIF.get(ipPMINIF)+sumaImportesParciales);
              // A new NIF stores its type. The check against "" never matches an Integer, so only
              // null counts as new here.
              if (mapTipoDeclarantePorNIF.get(ipPMINIF)==null||((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).equals("")) {
                mapTipoDeclarantePorNIF.put(ipPMINIF,tipoD);
              }
              else {
                // Prevalece el tipo de menor valor
                if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()>tipoD.intValue()) {
                  mapTipoDeclarantePorNIF.put(ipPMINIF,tipoD);
                }
              }
              // Controlo que sea mayor de 24250
              if ((Double)mapSumaImportesPorNIF.get(ipPMINIF) > 24250) {
                // Example: two records for one NIF with 15000 and 10000 reach 25000, above 24250,
                // so 100R199 is recorded once on the second record.
                String tipoDecl = "";
                // The stored type turns back into a label: 2 gives "1", 3 gives "2", 1 gives "C"
                // and 0 gives "D".
                if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()==2) {
                  tipoDecl = new Integer(1).toString(); 
                }
                else if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()==3) {
                  tipoDecl = new Integer(2).toString();
                }
                else if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()==1) {
                  tipoDecl = "C";
                }
                else {
                  tipoDecl = "D";
                }
                valido &= addErrorOWarning("100R199", "E", "IPPMINIF("+tipoDecl+")","%"+cactual+"$IRDISCAPACIDAD/DATO");
                esError199Activado = true;
              } 
            }
          }
          cnene = cactual;
          if (cactual==filas) {
            break;
          } else {
            cactual = moveNext(declarante,"IRDISCAPACIDAD/DATO") ;
          }
        }
        
        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
      finally {
        if (fm!=null && fm.isFreezed()) { fm.unfreeze(); }
        if (fm!=null) { fm = null; }
      }
    }
  
    /**
     * VALIDACION: Comprueba si se ha avisado erroneamente la opci?n de Complementaria
     * cuando no es necesaria su declaracion.
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarComplementaria(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      boolean valido = true;
      // Z8, Z9 or Z10 ticked with no positive RESCOMP gives error 100R079.
      if ( (FuncionesRenta.obtenerPartidaString(declarante, "Z8").equalsIgnoreCase("true") || FuncionesRenta.obtenerPartidaString(declarante, "Z9").equalsIgnoreCase("true") || FuncionesRenta.obtenerPartidaString(declarante, "Z10").equalsIgnoreCase("true")) && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "RESCOMP"))<=0) {
         valido &= addErrorOWarning("100R079", "E", "Z8("+decl_id+")");
      }  
      // Z11 ticked while RESULTADO is zero or positive gives 100R362.
      if (FuncionesRenta.obtenerPartidaString(declarante, "Z11").equalsIgnoreCase("true") && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "RESULTADO"))>=0) {
        valido &= addErrorOWarning("100R362", "E", "Z11("+decl_id+")");
      }  
      return valido;
    }
    

    /**
     * Comprueba la incompatibilidad de T682 y T688 frente a BLGGRAV + T687
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean "true" si no hay incomp, "false" si incomp
     */
    public boolean validarIncompatibilidadT682(Declarantes declarante, String decl_id, Declarantes otro){
      if (declarante==null) {
        return true;
      }
      boolean valido = true;
      double t682  = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "T682"));
      double t687  = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "T687"));
      double t688  = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "T688"));
      double blggrav = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "BLGGRAV"));
      // Example: BLGGRAV+T687=1000, T682=600 and T688=500. Each is below 1000 but together they
      // make 1100, so error 100R377.
      if (CalculosRenta.redondea((t682 + t688),2) > CalculosRenta.redondea((blggrav + t687),2) && t682 > 0 && t688 > 0 && t682 < CalculosRenta.redondea((blggrav + t687),2) && t688 < CalculosRenta.redondea((blggrav + t687),2)) {
        valido &=addErrorOWarning("100R377", "E", "T682("+decl_id+")");
      }
      return valido;
    }

    /**
     * Si declarante y c?nyuge declaran el mismo VNI1 con distinto porcentaje TPC1
     * se emite un aviso.
     */
    public boolean validarPorcentajePrestamoHipotecario(Declarantes declarante, String decl_id, Declarantes otro) {
      boolean valido = true;
      // Declarant and spouse only, and only with a spouse. A joint third argument moves the
      // warning to D.
      int motor=switchMotor(declarante);
      String sufijoMotor = "";
      switch (motor) {
          case 0:          sufijoMotor = "D"; break;
          case 1: sufijoMotor = "C"; break;
          default: return true;
          } 
      // Solo aplica si hay c?nyuge.
      if (!Irpf2010.isBConyuge()) return true;
      if (otro== Declarantes.UnidadFamiliar) {
        sufijoMotor = "D";
      }
      try {
        double tpc1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "TPC1").trim());
        String vnidec = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "VNI1").trim();
        // The same VNI1 loan with different TPC1 percentages between declarant and spouse gives
        // warning 100R385.
        if (tpc1 != Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "TPC1").trim()) && vnidec.equalsIgnoreCase(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "VNI1").trim()) ) {
          valido &=  addErrorOWarning("100R385", "W", "VHADQ("+sufijoMotor+")");
        }
       }
       catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
       }
      return valido;
    }


	public boolean validarVariosANivelDeDeclaracion(Declarantes claseActual, String tipoDeclaracion, Declarantes declaranteContrario) {		
		if (claseActual == null) return true;
		boolean x = true;
		try {
			int td = 0;
			
			// Labels starting with "1" or "2" are children (td=1). Most checks below run only when
			// td is 0.
			if (tipoDeclaracion.startsWith("1"))
				td = 1;
			else if (tipoDeclaracion.startsWith("2"))
				td = 1;
			
			double t009 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "T009").trim());
			double t109 = obtenerSumatorioHashMapDeMotor(claseActual, "T109"); 
			// The T109 counter is the truncated T109 total of activities 2, 4, 5 and 6, stored as
			// nMI by calcularSumatoriosyContadores.
			double t109especial = obtenerContadorHashMapDeMotor(claseActual,"T109especial");
			
			double e4aa = obtenerSumatorioHashMapDeMotor(claseActual, "E4AA");
			double e5ii = obtenerSumatorioHashMapDeMotor(claseActual, "E5II");
			double f1eh = obtenerSumatorioHashMapDeMotor(claseActual, "F1EH");
			double t756 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756"));
			double absT756 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"ABONOT756").trim());
			double t758 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T758").trim());
			double t750 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T750").trim());
			double t745 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T745").trim());
			int numerobebes = 0;
			
			try {
				numerobebes = Integer.valueOf(FuncionesRenta.obtenerPartidaString(claseActual,"NUMBEBE"));
			} catch (Exception e) {				
				
			}
			
			double ded1A = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED01M21TIS").trim());
			double ded2A = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED01M22AFS").trim());
			double ded3A = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED01M22TIS").trim());
			
			double ded1B = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DEDD1M21TIS").trim());
			double ded2B = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DEDD1M22TIS").trim());
		
			double rsumad = 0;
			
			// RSUMAD0 or RSUMAD1 is chosen by the ordinal. Children and joint keep 0.
			int tipoMotor = switchMotor(claseActual);
			switch (tipoMotor) {
			case 0:
			case 1:
				rsumad = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RSUMAD" + tipoMotor).trim());
				break;
			case 2:
			case 3:
				break;				
			}
			
			
			
			if (td == 0) {
				boolean sexo = FuncionesRenta.obtenerPartidaString(claseActual,"MUJER_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true");	
				// Example: REDPMIN=20000 and RSUMAD0=5000 give 25000, above 24250, so error
				// 100P075.
				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "REDPMIN").trim()) + rsumad > 24250) {
					x &= addErrorOWarning("100P075", "E", "RGAP"+tipoMotor+"(" + tipoDeclaracion + ")");
				}
				
				// Only the first IPCIMPn amount without its NIF is reported.
				for (int xx = 0; xx <= 1; xx++) {
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "IPCIMP" + xx)) > 0 && FuncionesRenta.obtenerPartidaString(claseActual, "IPCNIF" + xx).trim().length() == 0) {
						x &= addErrorOWarning("100R127", "E", "IPCNIF" + xx + "(" + tipoDeclaracion + ")");
						break;
					}
				}
				
				if (FuncionesRenta.obtenerPartidaString(claseActual,"HOMBRE_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true") && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "NUMBEBE")) >0) {
					x &= addErrorOWarning("100P226", "W", "T758(" + tipoDeclaracion + ")");	
				}
				
				
				// More babies in NUMBEBE than the DECHI count of children born or adopted in the
				// exercise gives 100P223.
				if(numerobebes > obtenerContadorHashMapDeMotor(claseActual,"DECHI"))  {
					x &= addErrorOWarning("100P223", "W", "T758(" + tipoDeclaracion + ")");					
				}
				
				// A woman with exercise children, activity or work income and no T758 gives
				// 100P276. The reverse, T758 without income, is 100P277.
				if (obtenerContadorHashMapDeMotor(claseActual,"DECHI") > 0 && (t009 + t109 + e4aa + e5ii + f1eh) != 0 && FuncionesRenta.obtenerPartidaString(claseActual,"MUJER_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true") && t758 == 0) {
					x &= addErrorOWarning("100P276", "W", "T758(" + tipoDeclaracion + ")");				
				}
					
				if ((t009 + t109 + e4aa + e5ii + f1eh) == 0 && t758 > 0) {
					x &= addErrorOWarning("100P277", "W", "T758(" + tipoDeclaracion + ")");				
				}
				
				// ABONOT756 and the DED1T756 sum form the T756 pair, and the three warnings
				// compare their presence and the sex flag.
				if (absT756 == 0 && t756 > 0) {
					x &= addErrorOWarning("100I029", "W", "T756(" + tipoDeclaracion + ")");
				}
					
				if ((absT756 + t756) > 0 && FuncionesRenta.obtenerPartidaString(claseActual, "HOMBRE_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true")) {
					x &= addErrorOWarning("100P071", "W", "T756(" + tipoDeclaracion + ")");
				}
					
				
				if (absT756 > 0 && t756 == 0) {
					x &= addErrorOWarning("100P114", "W", "T756(" + tipoDeclaracion + ")");
				}
				

				if (obtenerContadorHashMapDeMotor(claseActual,"DECHIM") > 0 && (t009 + t109 + e4aa + e5ii + f1eh) != 0 && sexo && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "T756").trim()) == 0  ) {
					x &= addErrorOWarning("100P297", "W", "T756(" + tipoDeclaracion + ")");
				}
								
				
				// Each pair T722/T723 to T728/T729 must be both zero or both non-zero, otherwise
				// 100R182.
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T722").trim()) != 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T723").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T722").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T723").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T722(" + tipoDeclaracion + ")");
				} 
				
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T724").trim()) != 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T725").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T724").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T725").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T724(" + tipoDeclaracion + ")");
				} 
				
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T726").trim()) != 0)  && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T727").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T726").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T727").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T726(" + tipoDeclaracion + ")");
				} 
				
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T728").trim()) != 0)  && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T729").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T728").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T729").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T728(" + tipoDeclaracion + ")");
				}
				
				// Only the declarant's run of a joint declaration compares the spouses'
				// calculation methods field by field, reporting the first mismatch in the chain.
				if (switchMotor(declaranteContrario) == 4 && switchMotor(claseActual) == 0) {
					if (Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE") ) {						
						if (Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE") ) { 
							
							String f1 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVAL1T723").trim();
							String f2 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVAL1T723").trim();
							
							if (f1.length() != 0 && f2.length() != 0) {							
								if (!f1.equalsIgnoreCase(f2)) {								
									x &= addErrorOWarning("100P298", "E", "T723(" + tipoDeclaracion + ")");
								}
							}
							
							String f3 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVALA1T725").trim();
							String f4 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVALA1T725").trim();
							
							if (f3.length() != 0 && f4.length() != 0 && !f3.equalsIgnoreCase(f4)) {							
								x &= addErrorOWarning("100P298", "E", "T725(" + tipoDeclaracion + ")");
							} else {
								String f5 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVALE1T725").trim();
								String f6 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVALE1T725").trim();
								
								if (f5.length() != 0 && f6.length() != 0 && !f5.equalsIgnoreCase(f6)) {							
									x &= addErrorOWarning("100P298", "E", "T727(" + tipoDeclaracion + ")");
								} else {
									String f7 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVAL1T729").trim();
									String f8 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVAL1T729").trim();
									
									if (f7.length() != 0 && f8.length() != 0) {							
										if (!f7.equalsIgnoreCase(f8)) {								
											x &= addErrorOWarning("100P298", "E", "T729(" + tipoDeclaracion + ")");
										}
									}
								}
							}
							
						}
					
					}
				}
				// Comprueba que todos los métodos de cálculo informados coinciden entre sí
				
				
				String tipoM = "";				
				String f1 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVAL1T723").trim();
				if (f1.length() > 0) tipoM = "T723";
				
				String f2 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVALE1T725").trim();
				if (tipoM.length() == 0 && f2.length() > 0) tipoM = "T725";
				
				String f3 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVALA1T725").trim();
				
				String f4 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVAL1T729").trim();
				if (tipoM.length() == 0 && f4.length() > 0) tipoM = "T729";
				
				// tipoM names the first of T723, T725 or T729 with a method, defaulting to T723.
				if (tipoM.length() == 0) tipoM = "T723";
				
				boolean coincideTodos = false;
				// Despite its name, coincideTodos becomes true when any two non-empty methods
				// differ, and that gives 100R423.
				if (f1.length() > 0 && (f2.length() > 0 && !f2.equalsIgnoreCase(f1) || f3.length() > 0 && !f3.equalsIgnoreCase(f1) || f4.length() > 0 && !f4.equalsIgnoreCase(f1))) coincideTodos = true;
				if (f2.length() > 0 && (f3.length() > 0 && !f3.equalsIgnoreCase(f2) || f4.length() > 0 && !f4.equalsIgnoreCase(f2))) coincideTodos = true;
				if (f3.length() > 0 && f4.length() > 0 && !f4.equalsIgnoreCase(f3)) coincideTodos = true;
				if (coincideTodos) {
					x &= addErrorOWarning("100R423", "E", tipoM + "(" + tipoDeclaracion + ")");
				}				
				
				// Warns when T979 exceeds M21TIA+M22TIA and the direct-estimation income total
				// rounds to zero.
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T979").trim()) > Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"M21TIA").trim())
						+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"M22TIA").trim())) &&
						(CalculosRenta.redondea(t109 + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORD") + obtenerSumatorioHashMapDeMotor(claseActual, "F2EA") ,2) == 0)) {					
					
					x &= addErrorOWarning("100I017", "W", "M21RGS(" + tipoDeclaracion + ")");	
				}
				
				// The DED01 deductions need objective, agrarian or objective-valued F1EH income,
				// otherwise 100R059. The DEDD1 ones need direct income, otherwise 100R060.
				if (ded1A + ded2A + ded3A>0 && CalculosRenta.redondea(obtenerSumatorioHashMapDeMotor(claseActual, "E5AA") + obtenerSumatorioHashMapDeMotor(claseActual, "E4AA") + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORO"),2) == 0) {					
					x &= addErrorOWarning("100R059", "E", "M21RGS(" + tipoDeclaracion + ")");
				}
				
				if (ded1B + ded2B >0 && CalculosRenta.redondea(t109 + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORD") + obtenerSumatorioHashMapDeMotor(claseActual, "F2EA"),2) == 0) {					
					x &= addErrorOWarning("100R060", "E", "M21RGS(" + tipoDeclaracion + ")");
				}
				
				if (CalculosRenta.redondea(t109 + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORD") + obtenerSumatorioHashMapDeMotor(claseActual, "F2EA"),2) == 0) {
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED5E").trim()) > 0) {
						x &= addErrorOWarning("100I018", "W", "M2410S(" + tipoDeclaracion + ")");
					} 
					
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED6E").trim()) > 0) {
						x &= addErrorOWarning("100I019", "W", "DED6E(" + tipoDeclaracion + ")");
					}
				}
				

		
			}
			
			// These checks run for every label, children included.
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RSEG1").trim()) > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RSEG1").trim()) > Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B16").trim()) - Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B1RED").trim())) {
				x &= addErrorOWarning("100P217", "W", "T739(" + tipoDeclaracion + ")");
			}
			
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RCT1").trim()) > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RCT1").trim()) > Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B11").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B15").trim())) {
				x &= addErrorOWarning("100P218", "W", "T739(" + tipoDeclaracion + ")");
			}
			
			// T750 needs activity or attributed income, T745 needs activity income, and positive
			// income without them is warned.
			if ((t109 + e4aa + e5ii) == 0 && (f1eh) == 0 && (t750 > 0)) {
				x &= addErrorOWarning("100R180", "E", "T750(" + tipoDeclaracion + ")");				
			}
			
			if ((t109 + e4aa + e5ii) == 0 && (t745 > 0)) {
				x &= addErrorOWarning("100R181", "E", "T745(" + tipoDeclaracion + ")");
			}
			
			if ((t109 + e4aa + e5ii + f1eh) > 0 && (t750 == 0)) {
				x &= addErrorOWarning("100P166", "W", "T750(" + tipoDeclaracion + ")");				
			}
			
			if ((t109especial + e5ii) > 0 && (t745 == 0)) {
				x &= addErrorOWarning("100P167", "W", "T745(" + tipoDeclaracion + ")");
			}
		    return x;
		} catch (Exception e) {			
			AEATLogger.getLogger().fatal(e.toString());	 
			return false;		    	
		}
	}
	
	/**
	 * Metodo que recibe una fecha en formato numerico 
	 * y devuelve la edad
	 * @param nacimiento En formato numerico
	 * @return Un entero con la edad obtenida teniendo en cuenta el ejercicio que se trabaja
	 * 		   -1 en caso de error 
	 */
	private int dameEdad(String nacimiento) {
		int edad = 0;
		try  {
				// Empty or two-character values give age 0.
				if (nacimiento.trim().length() == 0) {
					edad = 0;
				} else if (nacimiento.trim().length() == 2) {		
					edad = 0;	
				} else {	
					// Takes the last four characters as the year, so "...Y" gives the exercise
					// minus Y. Failure is logged and gives -1.
					int b = Integer.parseInt(nacimiento.substring(nacimiento.length() - 4,nacimiento.length()));
					edad=Constantes.getEjercicio() - b;
				}
					
		} catch (Exception e) {			
			AEATLogger.getLogger().fatal(e.toString());
			
			return -1;
		} 
		return edad; 
	}
	
	/**
	 * Comprueba si el codigo postal empieza por la clave de alguna provincia
	 * cuya descripcion termina con el domicilio indicado
	 * @param domicilio descripcion de la provincia
	 * @param cpostal	codigo postal
	 * @return true si coincide, false en otro caso o en caso de error
	 */
	private Boolean compruebaProvincia(String domicilio, String cpostal) {	
			try {	
			
			// An empty province or a postcode shorter than 2 characters gives false without a
			// query.
			if (domicilio.trim().length() == 0) return false;	
			if (cpostal.trim().length() < 2) return false;
			
			try {
				 accesoVias.conectar();					 
				 // Matches provinces whose description ends with the given name, upper-cased and
				 // with quotes doubled for the SQL literal.
				 ResultSet r1 = accesoVias.dameTabla ("PROVINCIAS", "DESCRIPC LIKE '%" + domicilio.trim().toUpperCase().replace("'", "''") + "'", "");
				 
				 while (r1.next()) {					 
					 // Gives true when the postcode starts with any matching province's CLAVE.
					 if (cpostal.startsWith(r1.getString("CLAVE").trim())) return true;
				 }
				 
			} catch (Exception e) {			
				throw e;
			} finally {
			    accesoVias.desconectar();
			}
			
			
		} catch (Exception e) {
			// Any failure, including connection errors rethrown from the inner block, gives false.
			// The finally block has already disconnected.
			return false;
		}
		return false;
	}
	
	/**
	 * Metodo para comprobar si en los tramos está establecido el correcto tipo impositivo
	 * Se comprueba, mediante las validaciones de ValidacionesN, si el tipo impositivo corresponde con la forma calculo del tramo 
	 * @return true si todo es correcto, false en caso de error
	 */
	private Boolean compruebaTramos () {		
		try {
			boolean x1 = true;
			
			// Both checks use the CAC_D community and pass the amounts as the ValidacionesN
			// helpers take them.
			Double imp1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "IMP1T724"));
			Double imp2 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "IMP2T724"));
			if (!ValidacionesN.validacion45pto8(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAC_D"), imp2, imp1)) {
				x1 &=  addErrorOWarning("100R350", "E", "T724");
			}
			
			Double vale1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VALE1T725"));
			Double vala1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VALA1T725"));	
			if (!ValidacionesN.validacion45pto11(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAC_D"), vala1, vale1)) {
				x1 &=  addErrorOWarning("100R355", "E", "T724");
			}
			return x1;
		} catch (Exception e) {
			return false;
		}
	}


	public boolean comprobarDeclaranteYConyuge(Declarantes valorDeclarante, String funcion, Declarantes declarante) {
		try {
			Declarantes declarantePrueba;
			int tipoMotor = switchMotor(valorDeclarante);
			// Child runs check the child declaration's own NIF, name and first surname before the
			// declarant checks.
			if (tipoMotor != 0 && tipoMotor != 1 && tipoMotor != 4) {
				if (tipoMotor == 2) {
					declarantePrueba = Declarantes.Hijo1;
				} else {
					declarantePrueba = Declarantes.Hijo2;
				}
				if (FuncionesRenta.obtenerPartidaString(declarantePrueba, "SPNIF").trim().length() == 0)
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPNIF_C");
				if (FuncionesRenta.obtenerPartidaString(declarantePrueba, "ZNOM_D").trim().length() == 0 )
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPNOM_D");
				String apellido = FuncionesRenta.obtenerPartidaString(
						declarantePrueba, "ZAPE1_D").trim();
				if (apellido.length() == 0 )
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPAPE1_D");
				// Surname starting with three identical characters
				else if (apellido.length() > 2
						&& apellido.charAt(0) == apellido.charAt(1)
						&& apellido.charAt(1) == apellido.charAt(2))
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPAPE1_D");
			}
			// Without a DEFAULT pointer there is no declarant to check.
			if (!Aplicacion.getMotorReglas().existsPtr("DEFAULT"))
				return true;
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"SPNIF").trim().length() == 0)
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPNIF_C");
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZNOM_D").trim().length() == 0)
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPNOM_D");
			String apellido = FuncionesRenta.obtenerPartidaString(
					Declarantes.Declarante, "ZAPE1_D").trim();
			if (apellido.length() == 0)
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPAPE1_D");
			else if (apellido.length() > 2 && apellido.charAt(0) == apellido.charAt(1)
						&& apellido.charAt(1) == apellido.charAt(2))
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPAPE1_D");
			// The spouse's surname is read from the declarant's declaration and only checked for
			// three repeated first characters.
			if (Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
				String apellidoConyuge = FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "ZAPE1_C").trim();
				if (apellidoConyuge.length() > 2 && apellidoConyuge.charAt(0) == apellidoConyuge.charAt(1)
							&& apellidoConyuge.charAt(1) == apellidoConyuge.charAt(2))
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPAPE1_C");
			}
			// Single declarants stop here. For married ones the spouse NIF is needed when
			// resident, and name and surname always.
			if (!Boolean.valueOf(FuncionesRenta.obtenerPartidaString(
					Declarantes.Declarante, "CASADO_D")))
				return true;
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZNORESIDENTE_C").trim().equalsIgnoreCase("false"))
				if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
						"ZNIF_C").trim().length() == 0)
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPNIF_C");
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZNOM_C").trim().length() == 0)
				return addErrorOWarning("100R069", "E",
						"DATOSPERSONALES#1:DPNOM_C");
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZAPE1_C").trim().length() == 0)
				return addErrorOWarning("100R069", "E",
						"DATOSPERSONALES#1:DPAPE1_C");
			return true;
		} catch (Exception _ex) {
			return false;
		}
	}

	public static boolean existePuntero(Declarantes aux) {
		// The declarant counts as present with either the DEFAULT or the DECLARANTE pointer.
		if (aux == Declarantes.Declarante)
			return (Aplicacion.getMotorReglas().existsPtr("DEFAULT") || Aplicacion
					.getMotorReglas().existsPtr("DECLARANTE"));
		if (aux == Declarantes.Conyuge)
			return Aplicacion.getMotorReglas().existsPtr("CONYUGE");
		if (aux == Declarantes.Hijo1)
			return Aplicacion.getMotorReglas().existsPtr("HIJO1");
		if (aux == Declarantes.Hijo2)
			return Aplicacion.getMotorReglas().existsPtr("HIJO2");
		if (aux == Declarantes.UnidadFamiliar)
			return Aplicacion.getMotorReglas().existsPtr("CONJUNTA");
		else
			return false;
	}
	/**
	 * Función auxiliar para devolver cual de los motores viene.
	 * 
	 * @param aux
	 * @return 0 = Declarante, 1 = Cónyuge, 2 = Hijo 1, 3 = Hijo 2, 4 = Conjunta
	 */
	public static int switchMotor(String aux) {
		// Text form of the ordinal mapping. "Default" also maps to the declarant, and unknown
		// names give -1.
		if (aux.equalsIgnoreCase("Declarante")
				|| aux.equalsIgnoreCase("Default"))
			return 0;
		if (aux.equalsIgnoreCase("Conyuge"))
			return 1;
		if (aux.equalsIgnoreCase("Hijo1"))
			return 2;
		if (aux.equalsIgnoreCase("Hijo2"))
			return 3;
		if (aux.equalsIgnoreCase("Conjunta"))
			return 4;
		else
			return -1;
	}
	/**
	 * Función auxiliar para devolver cual de los motores viene.
	 * 
	 * @param aux
	 * @return 0 = Declarante, 1 = Cónyuge, 2 = Hijo 1, 3 = Hijo 2, 4 = Conjunta
	 */
	public static int switchMotor(Declarantes aux) {
		// Identity comparisons, so null gives -1, which falls to the default branch of every
		// switch in this class.
		if (aux == Declarantes.Declarante)
			return 0;
		if (aux == Declarantes.Conyuge)
			return 1;
		if (aux == Declarantes.Hijo1)
			return 2;
		if (aux == Declarantes.Hijo2)
			return 3;
		if (aux == Declarantes.UnidadFamiliar)
			return 4;
		else
			return -1;
	}
	private Declarantes switchOrdinalMotor(int aux) {
		// The declarant always exists, while each other ordinal gives null when its Irpf2010
		// presence flag is off, so loops over 0 to 4 skip it.
		switch (aux) {
		case 0:
			return Declarantes.Declarante;

		case 1:
			if (Irpf2010.isBConyuge())
				return Declarantes.Conyuge;
			else
				return null;

		case 2:
			if (Irpf2010.isBHijo1())
				return Declarantes.Hijo1;
			else
				return null;

		case 3:
			if (Irpf2010.isBHijo2())
				return Declarantes.Hijo2;
			else
				return null;

		case 4:
			if (Irpf2010.isBConjunta())
				return Declarantes.UnidadFamiliar;
			else
				return null;
		}
		return null;
	}
	/**
	 * Función para obtener el valor del contador multimotor.
	 * 
	 * @param nombreSumatorio
	 */
	private Integer obtenerContadorHashMapDeMotor(Declarantes declarante, String nombreSumatorio) {
		// An unknown ordinal gives 0. A missing key gives null.
		switch (switchMotor(declarante)) {
		case 0:
			return contadoresDeclarante.get(nombreSumatorio);

		case 1:
			return contadoresConyuge.get(nombreSumatorio);

		case 2:
			return contadoresHijo1.get(nombreSumatorio);

		case 3:
			return contadoresHijo2.get(nombreSumatorio);

		case 4:
			return contadoresConjunta.get(nombreSumatorio);
		}
		return 0;
	}
	/**
	 * Función para obtener el valor del sumatorio multimotor.
	 * 
	 * @param nombreSumatorio
	 */
	private Double obtenerSumatorioHashMapDeMotor(Declarantes declarante, String nombreSumatorio) {
		// Same dispatch as the counters. An unknown ordinal gives 0.0.
		switch (switchMotor(declarante)) {
		case 0:
			return sumatoriosDeclarante.get(nombreSumatorio);

		case 1:
			return sumatoriosConyuge.get(nombreSumatorio);

		case 2:
			return sumatoriosHijo1.get(nombreSumatorio);

		case 3:
			return sumatoriosHijo2.get(nombreSumatorio);

		case 4:
			return sumatoriosConjunta.get(nombreSumatorio);
		}
		return 0.0;
	}
	/**
	 * Función para establecer una propiedad del Hashmap contenedor multimotor.
	 * 
	 * @param nombreSumatorio
	 * @param valor
	 */
	private void establecePropiedadHashMapDeMotor(int motor, String nombreSumatorio,
			Double valor) {
		// Java picks this overload for Double values and the Integer one for counters, so T109 can
		// hold both a sum and a count.
		switch (motor) {
		case 0:
			sumatoriosDeclarante.put(nombreSumatorio, valor);
			break;

		case 1:
			sumatoriosConyuge.put(nombreSumatorio, valor);
			break;

		case 2:
			sumatoriosHijo1.put(nombreSumatorio, valor);
			break;

		case 3:
			sumatoriosHijo2.put(nombreSumatorio, valor);
			break;

		case 4:
			sumatoriosConjunta.put(nombreSumatorio, valor);
			break;
		}
	}
	/**
	 * Función para establecer una propiedad del Hashmap contenedor multimotor.
	 * 
	 * @param nombreSumatorio
	 * @param valor
	 */
	private void establecePropiedadHashMapDeMotor(int motor, String nombreSumatorio,
			Integer valor) {
		switch (motor) {
		case 0:
			contadoresDeclarante.put(nombreSumatorio, valor);
			break;

		case 1:
			contadoresConyuge.put(nombreSumatorio, valor);
			break;

		case 2:
			contadoresHijo1.put(nombreSumatorio, valor);
			break;

		case 3:
			contadoresHijo2.put(nombreSumatorio, valor);
			break;

		case 4:
			contadoresConjunta.put(nombreSumatorio, valor);
			break;
		}
	}

	private boolean descendienteConDatos(String fadopdlg, String fnacdlg, String vincudlg, String otrsdlg, int edadh,
			String nomdlg, String ape1dlg, String ape2dlg, String nifh) {
		String vfadopdlg = fadopdlg;
		String vfnacdlg = fnacdlg;
		// Zero-like date forms count as empty.
		if (fadopdlg.equalsIgnoreCase("00000000")
				|| fadopdlg.equalsIgnoreCase("00-00-0000")
				|| fadopdlg.equalsIgnoreCase("00/00/0000")
				|| fadopdlg.equalsIgnoreCase(" - - -")
				|| fadopdlg.equalsIgnoreCase(" / / /"))
			vfadopdlg = "";
		if (fnacdlg.equalsIgnoreCase("00000000")
				|| fnacdlg.equalsIgnoreCase("00-00-0000")
				|| fnacdlg.equalsIgnoreCase("00/00/0000")
				|| fnacdlg.equalsIgnoreCase(" - - -")
				|| fnacdlg.equalsIgnoreCase(" / / /"))
			vfnacdlg = "";
		boolean bVinculacionDatos = false, bIdentDatos = false;
		// Example: all linking fields and all identity fields empty returns false and the record
		// is skipped. Any single field filled returns true.
		if (vfadopdlg.length() == 0 && vfnacdlg.length() == 0
				&& vincudlg.length() == 0 && otrsdlg.length() == 0
				&& edadh == 0)
			bVinculacionDatos = true;
		if (nomdlg.length() == 0 && ape1dlg.length() == 0
				&& ape2dlg.length() == 0 && nifh.length() == 0)
			bIdentDatos = true;
		if (!bVinculacionDatos || !bIdentDatos)
			return true;
		else
			return false;
	}

	private void calcularDescendientes() {
		// Frozen while both passes run, unfrozen in finally.
		FreezerMotor fz = new FreezerMotor(Aplicacion.getMotorReglas());
		fz.freeze();
		try {
			// The declarant pass must run first, because only it resets and fills the once-only
			// counters. The spouse pass then overwrites the shared per-pass counters.
			List<Integer> listaCalculoDCHI = getHijosDerechoReduccion(
					Declarantes.Declarante, true);
			establecePropiedadHashMapDeMotor(0, "DECHI",
					listaCalculoDCHI.get(0));
			establecePropiedadHashMapDeMotor(0, "DECHIM",
					listaCalculoDCHI.get(1));
			// DECHI takes the count of children born or adopted in the exercise and DECHIM the
			// count for the under-3 reduction. A null result throws here and is logged.
			if (Irpf2010.isBConyuge()) {
				listaCalculoDCHI = getHijosDerechoReduccion(
						Declarantes.Conyuge, false);
				establecePropiedadHashMapDeMotor(1, "DECHI",
						listaCalculoDCHI.get(0));
				establecePropiedadHashMapDeMotor(1, "DECHIM",
						listaCalculoDCHI.get(1));
			}
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
		} finally {
			if (fz != null && fz.isFreezed())
				fz.unfreeze();
		}
	}

	// Pads the date to 10 characters and reorders dd?mm?yyyy as yyyymmdd
	private String fechaANumerico (String fechaEntraFormateada){
		try {
			// Example: an empty date is padded to "0000000000" and gives "00000000". A DD/MM/YYYY
			// value becomes YYYYMMDD.
			while (fechaEntraFormateada.length()<10) {
				fechaEntraFormateada += "0";
			}
			return (fechaEntraFormateada.substring(6))
				+ (fechaEntraFormateada.substring(3, 5))
				+ (fechaEntraFormateada.substring(0, 2));
		} catch (Exception ex){
			AEATLogger.getLogger().fatal(ex);
			return "00000000";
		}
		
	}

	private String sumaAfechaANumerico (String fechaEntraFormateada, int desplazamientoEnAnios){
		try {
			// Adds years to a yyyymmdd string, keeping month and day. Failure gives "00000000".
			int anyo = Integer.parseInt(fechaEntraFormateada.substring(0, 4));
			anyo += desplazamientoEnAnios;
			return String.valueOf(anyo)
				+ (fechaEntraFormateada.substring(4));
		} catch (Exception ex){
			AEATLogger.getLogger().fatal(ex);
			return "00000000";
		}
		
	}

	private Map<String, String> dameHijo(Declarantes declarante,
			boolean reIniciar) {
		try {
			Map<String, String> datos = new HashMap<String, String>();
			// Restarting puts the table cursor on the first DESCENDIENTES/HIJO record before any
			// income child is served.
			if (reIniciar) {
				contadorHijoActualFUNCIONdameHijo = 0;
				posFUNCIONdameHijo = moveFirst(declarante,
						"DESCENDIENTES/HIJO");
				posAntFUNCIONdameHijo = 0;
			}
			// HIJREN children with income come first from the numbered _H1, _H2 and so on fields.
			// A non-numeric HIJREN counts as 0.
			int nHijosRendRetr = 0;
			try {
				nHijosRendRetr = Integer.valueOf(FuncionesRenta
						.obtenerPartidaString(declarante, "HIJREN").trim());
			} catch (Exception ex) {
			}
			// Children with income are returned first, then the DESCENDIENTES/HIJO records
			if (contadorHijoActualFUNCIONdameHijo < nHijosRendRetr) {
				// Income children are never marked dead and get all-zero death dates.
				contadorHijoActualFUNCIONdameHijo++;
				datos.put("CONRENTAS", "SI");
				datos.put("nif", FuncionesRenta.obtenerPartidaString(
						declarante, "NIFH_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos
						.put(
								"fechaAdopcion",
								GeneradorLineasDeBOE
										.formateaFecha(FuncionesRenta
												.obtenerPartidaString(
														declarante,
														"FADOPDLGNOMH_H"
																+ contadorHijoActualFUNCIONdameHijo)));
				datos
						.put(
								"fechaAdopcionNumerico",
								fechaANumerico(FuncionesRenta
														.obtenerPartidaString(
																declarante,
																"FADOPDLGNOMH_H"
																		+ contadorHijoActualFUNCIONdameHijo)));
				datos.put("vinculacion", FuncionesRenta
						.obtenerPartidaString(declarante, "VINCU_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("fechaNacimiento", FuncionesRenta
						.obtenerPartidaString(declarante,
								"FNACDLGNOMH_H"
										+ contadorHijoActualFUNCIONdameHijo));
				datos.put("fechaNacimientoNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante,
								"FNACDLGNOMH_H"
										+ contadorHijoActualFUNCIONdameHijo)));
				if (Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						declarante, "R8000_H"
								+ contadorHijoActualFUNCIONdameHijo)))
					datos.put("bR8000", "SI");
				else
					datos.put("bR8000", "NO");
				if (Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						declarante, "DEVOL_H"
								+ contadorHijoActualFUNCIONdameHijo)))
					datos.put("bDevol", "SI");
				else
					datos.put("bDevol", "NO");
				datos.put("otras", FuncionesRenta
						.obtenerPartidaString(declarante, "OTRS_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("minus", FuncionesRenta
						.obtenerPartidaString(declarante, "MINUS_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("edadh", FuncionesRenta
						.obtenerPartidaString(declarante, "EDADH"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("fechaFallecido", "00000000");
				datos.put("fechaFallecidoNumerico", "0000000000");
				datos.put("perteneceADeclarante", "NO");
				// Vinculación A, B or D belongs to the declarant, and A, C or E to the spouse.
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("B")
						|| datos.get("vinculacion").equalsIgnoreCase("D"))
					datos.put("perteneceADeclarante", "SI");
				datos.put("perteneceAConyuge", "NO");
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("C")
						|| datos.get("vinculacion").equalsIgnoreCase("E"))
					datos.put("perteneceAConyuge", "SI");
				datos.put("bFallh", "NO");
				return datos;
			}
			// Table records are read while the position stays within the count and the table is
			// not empty.
			rcFUNCIONdameHijo = recordCount(declarante,
					"DESCENDIENTES/HIJO");
			while (posFUNCIONdameHijo <= rcFUNCIONdameHijo
					&& rcFUNCIONdameHijo > 0) {
				// The first table record uses the moveFirst position. Later calls move next, and
				// no advance ends the iteration with null.
				if (posAntFUNCIONdameHijo != 0) {
					posFUNCIONdameHijo = moveNext(declarante,
							"DESCENDIENTES/HIJO");
					if (posFUNCIONdameHijo == posAntFUNCIONdameHijo)
						return null;
				}
				contadorHijoActualFUNCIONdameHijo++;
				datos.put("CONRENTAS", "NO");
				datos.put("nif", FuncionesRenta.obtenerPartidaString(
						declarante, "NIFH"));
				datos.put("fechaAdopcion", GeneradorLineasDeBOE
						.formateaFecha(FuncionesRenta.obtenerPartidaString(
								declarante, "FADOPDLG")));
				datos.put("fechaAdopcionNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante, "FADOPDLG")));
				datos.put("vinculacion", FuncionesRenta
						.obtenerPartidaString(declarante, "VINCUDLG"));
				datos.put("fechaNacimiento", FuncionesRenta
						.obtenerPartidaString(declarante, "FNAC"));
				datos.put("fechaNacimientoNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante, "FNAC")));
				datos.put("bR8000", "NO");
				datos.put("bDevol", "NO");
				datos.put("otras", FuncionesRenta
						.obtenerPartidaString(declarante, "OTRSDLG"));
				datos.put("minus", FuncionesRenta
						.obtenerPartidaString(declarante, "MINUSDLG"));
				datos.put("edadh", FuncionesRenta
						.obtenerPartidaString(declarante, "EDADH"));
				datos
						.put(
								"fechaFallecido",
								GeneradorLineasDeBOE
										.formateaFecha(FuncionesRenta
												.obtenerPartidaString(
														declarante, "FALLDLG")));
				if (datos.get("fechaFallecido").trim().length() == 0)
					datos.put("fechaFallecido", "00000000");
				datos.put("fechaFallecidoNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante, "FALLDLG")));
				datos.put("perteneceADeclarante", "NO");
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("B")
						|| datos.get("vinculacion").equalsIgnoreCase("D"))
					datos.put("perteneceADeclarante", "SI");
				datos.put("perteneceAConyuge", "NO");
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("C")
						|| datos.get("vinculacion").equalsIgnoreCase("E"))
					datos.put("perteneceAConyuge", "SI");
				if (FuncionesRenta.obtenerPartidaString(declarante, "BFALLH")
						.equalsIgnoreCase("true"))
					datos.put("bFallh", "SI");
				else
					datos.put("bFallh", "NO");
				// The position is kept before the empty-record test, so a skipped record still
				// advances on the next pass.
				posAntFUNCIONdameHijo = posFUNCIONdameHijo;
				// Records without any data are skipped
				if (descendienteConDatos(datos.get("fechaAdopcion"), datos
						.get("fechaNacimiento"), datos.get("vinculacion"),
						datos.get("otras"), Integer.parseInt(datos
								.get("edadh")), FuncionesRenta
								.obtenerPartidaString(declarante, "NOMH"),
						FuncionesRenta.obtenerPartidaString(declarante,
								"APE1DLG"), FuncionesRenta
								.obtenerPartidaString(declarante, "APE2DLG"),
						FuncionesRenta.obtenerPartidaString(declarante,
								"NIFH")))
					return datos;
			}
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return null;
		}
		return null;
	}


    private void calculosDescendientesQueSeHacenSoloUnaVez(
	    List<String> fechasHijosVistas, String sFRHF, String sNHIJO,
	    String sFADH, String sMINUSH, String sVINH, int edad, boolean bFall, List<String> FADHvistas, List<String> 
	    fechasHijosVistasPartoMultiple, boolean bR8000, boolean bDevol) {

	// Any exception while counting is logged and the remaining counts for this child are lost.
	try {
	    // dos hijos con la misma fecha del ejercicio marcan nacimiento o adopción múltiple
	    if (!bMULTIPLE && !sNHIJO.equals("1")) {
		// Example: two children whose birth dates both end in the exercise year and carry the same
		// OTRS value share a key, so bMULTIPLE becomes true.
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

	    // Disabled children born or adopted in the exercise add to the side counters. Grade "3"
	    // also adds to the 65 variants.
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

	    // Counted by the first vinculación letter. A empties into NUMEROA, B/D into NUMEROD and
	    // C/E into NUMEROC.
	    if ((sMINUSH.length() > 0)
		    && ((edad < 18 && !sNHIJO.equalsIgnoreCase("1"))
			    || sNHIJO.equalsIgnoreCase("2") || (sNHIJO
			    .equalsIgnoreCase("4")))
		    && !bFall) {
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
	    // Every child adds to iHIJOST, and those under 4 also to iHIJOS3.
	    iHIJOST++;
	    if (edad < 4) {
		iHIJOS3++;
	    }

	    int dd = 0;
	    // una fecha repetida en los últimos cuatro años marca parto múltiple
	    if (!bPARTOM) {
		// A birth date within the last three years seen twice marks bPARTOM. Adoption dates use
		// their own list.
		if ((sFRHF.length() > 4 && Integer.parseInt(sFRHF.substring(sFRHF.length() - 4)) > Constantes.getEjercicio() - 4)) {
		    if (fechasHijosVistasPartoMultiple.contains(sFRHF)) {
			bPARTOM = true;
		    } else {
			fechasHijosVistasPartoMultiple.add(sFRHF);
		    }
		}
		if ((!bPARTOM && (sFADH.length() > 4 && Integer.parseInt(sFADH.substring(sFADH.length() - 4)) > Constantes.getEjercicio() - 4))) {
		    if (FADHvistas.contains(sFADH)) {
			bPARTOM = true;
		    } else {
			FADHvistas.add(sFADH);
		    }
		}
	    }

	    // Grade "3" children add to contadorMINUS3 for the E6 check.
	    if (sMINUSH.equalsIgnoreCase("3")) {
		contadorMINUS3++;
	    }

	    if (edad < 4) {
		contadorHIJOSMENORESde4++;
		if (!sNHIJO.equalsIgnoreCase("1")) {
		    contadorHIJOSMENORESde4yOTROSno1++;
		}

	    }

	    // Children neither R8000, refunded nor OTRS "1" add to the libros count.
	    if (!bR8000 && !bDevol && !sNHIJO.equalsIgnoreCase("1")) {
		contadorHIJOSR8000DEVOLOTRS++;
	    }
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	}
    }

    private List<Integer> getHijosDerechoReduccion(Declarantes declarante,
	    boolean bDeclarante) {
	try {
	    // Counters shared by both passes are reset every call. The regla80063 ones reset only for
	    // the side being processed.
	    cNHT = 0;
	    cNHDIS = 0;
	    cOTrs3o4 = 0;
	    contadorRegla80047 = 0;
	    contadorHijosRegla80047 = 0;
	    contadorHIJORegla80050 = 0;
	    uFhiRegla80063 = 0;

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

	    // A missing death date becomes the all-zero form, which the later tests treat as alive.
	    String dECFAL = FuncionesRenta
		    .obtenerPartidaString(declarante, "DECFAL");
	    dECFAL = GeneradorLineasDeBOE.formateaFecha(dECFAL);
	    if (dECFAL.trim().length() == 0) {
		dECFAL = "00000000";
	    }

	    int aGNHC = 0;
	    int aGNHF = 0;
	    // The aGN and sACCAA locals hold values not all of which are read below.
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
	    // ORD1 and ORD2 hold child order numbers, and a child at one of those positions is
	    // excluded from the monoparental counts.
	    if (!FuncionesRenta
		    .obtenerPartidaString(declarante, "FECHORD1")
		    .equalsIgnoreCase("")) {
		numeroDeOrdnen.put(Integer.parseInt(FuncionesRenta
			.obtenerPartidaString(declarante, "ORD1")), "");
	    }
	    if (!FuncionesRenta
		    .obtenerPartidaString(declarante, "FECHORD2")
		    .equalsIgnoreCase("")) {
		numeroDeOrdnen.put(Integer.parseInt(FuncionesRenta
			.obtenerPartidaString(declarante, "ORD2")), "");
	    }

	    // Only the side being processed has its monoparental count reset.
	    if (bDeclarante) {
		dechvfParaRegla80066 = 0;
	    } else {
		conhvfParaRegla80066 = 0;
	    }

	    Map mapHijoMap = dameHijo(declarante, true);
	    while (mapHijoMap != null) {

		// The order number follows dameHijo's order, income children first, matching the ORD1 and
		// ORD2 numbering.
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

		// Dead children are left out of cNHT and cNHDIS.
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
		    // The once-only counters are reset at the first child of the declarant pass and then
		    // filled for every declarant child.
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

		// Children born or adopted after 31/12 of the previous year add to iCONTALOS when they
		// belong to this side and are not OTRS "1".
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

		// A child without income, or with income but without R8000, counts toward the M8 limits.
		// Refund requests are left out of the individual counter only.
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
		    // Any child with a birth date, under 18 or disabled, and not R8000.
		    contadorHIJORegla80050++;
		}
		// ---FIN REGLA80050

		// regla80075
		if (sFRHF.endsWith(String.valueOf(Constantes.getEjercicio()))
			|| sFADH.endsWith(String.valueOf(Constantes.getEjercicio()))) {
		    // Births or adoptions dated in the exercise are split by vinculación for
		    // coherenciaDeducAutonomicaHijos.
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
		    // nHD and nHC count each side's children other than OTRS "1".
		    nHD++;
		}

		// nHC= Número de hijos del conyuge
		if (!sNHIJO.equalsIgnoreCase("1")
			&& ((String) mapHijoMap.get("perteneceAConyuge"))
				.equalsIgnoreCase("SI")) {
		    nHC++;
		}

		// Recent births or adoptions for this side, alive, not R8000 or refunded, and for the
		// declarant only without a death date.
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

		// Precedence groups this as (date set && newer than the under-18 cut-off && OTRS not "1")
		// || OTRS "2" || OTRS "4".
		if (!sFRHF.equalsIgnoreCase("00000000")
			&& (FuncionesRenta.comparaFechas(sFRHF, "0101"
				+ anioParaMenoresDe(18)) > 0)
			&& !sNHIJO.equalsIgnoreCase("1")
			|| sNHIJO.equalsIgnoreCase("2")
			|| sNHIJO.equalsIgnoreCase("4")) {
		    contadorRegla80047++;
		}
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
		    // Valencia monoparental needs the birth window, this side's child, ZCCAD "17", no ORD
		    // exclusion and no declarant death date.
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
		    // The spouse's count also accepts income children regardless of the death date.
		    conhvfParaRegla80066++;
		}
		mapHijoMap = dameHijo(declarante, false);
	    }

	    // Element 0 is iCONTALOS and element 1 is aGN3C, which calcularDescendientes stores as
	    // DECHI and DECHIM.
	    List<Integer> res = new ArrayList<Integer>();
	    res.add(Integer.valueOf(iCONTALOS));
	    res.add(Integer.valueOf(aGN3C));
	    return res;
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	    return null;
	}
    }

    private String damePrimerCampoDeducAutonomicas(int iEsCCAA) {
	try {

	    // Unknown codes give an empty string. Some callers then skip the message and others build
	    // one with an empty field name.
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

	    // Starts from T717 and subtracts the listed deductions read from the engine's current
	    // declaration.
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
	    // Any remainder means other deductions exist, so no reminder is needed.
	    if (A != 0) {
		return true;
	    }

	    String nCAMPO = damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta
		    .obtenerPartidaString(getMiMotor(),
			    dameNombrePartidaCCAAParaDeclarante(getMiMotor()))));

	    // Communities without a first field give true without a message.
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

	    // Requires declarant, spouse or joint with fNum false. The deduction fields are read from
	    // the current declaration.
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
		    // Any of PA11, CAN10, CL1, GA2 or VA4 claimed without large-family status warns on the
		    // community's first field.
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
			    res = addErrorOWarning(R3092011, "W", nCAMPO) && res;
			}
		    }
		    break;
		default:
		    break;
		}

	    }

	    String R3092012 = "100R394";
	    // Declarant or joint runs in 01 or 03 with OTRS 3 or 4 children and A9 or PA12 claimed
	    // give error 100R394.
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
		    res = addErrorOWarning(R3092012, "E", nCAMPO + "(D)") && res;
		}
	    }
	    return res;
	} catch (Exception e) {
	    AEATLogger.getLogger().fatal(e.toString());
	    return false;
	}
    }

	
	private boolean calcularSumatoriosyContadores()
	{
		try {

	    	Declarantes 	d;

	    	// Each existing declaration from 0 to 4 gets its sums rebuilt from its own tables.
	    	for (int j =0; j<=4; j++) {
	        	d = this.switchOrdinalMotor(j);

	        	if (d != null) {
	    	        FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
	    	        fm.freeze();

	    	        try {	        		
		        		// Every key is zeroed first, so a table that cannot be read leaves zeros
		        		// instead of old values.
		        		this.establecePropiedadHashMapDeMotor(j, "E4AA", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "E5II", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "E5AA", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F1EH", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORD", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORO", new Double("0"));
		        		// Both T109 writes are kept: the Integer one goes to the counter map and
		        		// the Double one to the sum map.
		        		this.establecePropiedadHashMapDeMotor(j, "T109", new Integer("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "T109", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "T135", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "T109especial", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "DECHI", new Integer("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "DECHIM", new Integer("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F2EA", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "NUMEROT", new Integer("0"));

		        		double cTotalModulo1_1Aux = 0d;
		        		double cTotalModulo1_2Aux = 0d;
		        		double cTotalModulo1_3Aux = 0d;
		        		int nMI = 0;
		        		int cTMT = 0;	        	
		        		double cTotalT135Aux = 0d;
		        		double cTotalF2EAAux = 0d;
		        		double cTotalModulo4_1Aux = 0d;
		        		double cTotalModulo4_2Aux = 0d;
		        		double cTotalModulo5_1Aux = 0d;
		        		double cTotalModulo5_2Aux = 0d;

			        	String  dSiT  = "";
			        	String  dSiD  = "";
	
		                if (d != null) {
		                	// cada recorrido termina cuando moveNext no avanza o se llega al último registro
	    	            	long l0 =0;
	    	            	// Each loop ends on no advance or when the position equals
	    	            	// recordCount.
	    	            	long lEnd = this.recordCount(d, "E3REGESTAGR/" + "DATO");
	    	            	long l1 = this.moveFirst(d, "E3REGESTAGR/" + "DATO");
			            	while (l1 != l0) {
			            		cTotalModulo5_2Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "E5II").trim());
			            		cTotalModulo5_1Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "E5AA").trim());
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "E3REGESTAGR/" + "DATO");
			            	}

			            	l0 = 0;
			            	lEnd = this.recordCount(d, "E2REGESTOBJ/" + "DATO");
			            	l1 = this.moveFirst(d, "E2REGESTOBJ/" + "DATO");
			            	while (l1 != l0) {
			            		cTotalModulo1_2Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "E4AA").trim());
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "E2REGESTOBJ/" + "DATO");
			            	}

			            	
			            	l0 = 0;
			            	lEnd = this.recordCount(d, "E1REGESTDIR/" + "DATO");
			            	l1 = this.moveFirst(d, "E1REGESTDIR/" + "DATO");
			            	while (l1 != l0) {
			            		// Records with non-zero T109 add to the record count and the sum.
			            		// Activity types 2, 4, 5 and 6 also add their truncated T109 to
			            		// the special total.
			            		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T109").trim()) != 0d) {
			            			cTMT = cTMT + 1;
			            			cTotalModulo1_1Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T109").trim());
			            			
			            			int tAct = 0;
			            			try{tAct = Integer.parseInt(FuncionesRenta.obtenerPartidaString(d, "TACT").trim());} catch(Exception e) {}
               					 	if (tAct == 2 || tAct == 4 || tAct == 5	|| tAct == 6) {
               					 		nMI = (int) (nMI + Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T109").trim()));
            			            }
			            		}

			            		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T135").trim()) != 0d) {
			            			cTotalT135Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T135").trim());
			            		}
			            	
			            		l0 = l1;
			            		if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "E1REGESTDIR/" + "DATO");
			            	}

			            	
			            	l0 = 0;
			            	lEnd = this.recordCount(d, "FREATRENTAS/" + "DATO");
			            	l1 = this.moveFirst(d, "FREATRENTAS/" + "DATO");
			            	while (l1 != l0) {
			            		double ft = Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "F1EH").trim());
			            		cTotalModulo1_3Aux	+= ft;
			            		
			            		// VALDIR gives the D weight and VALOBJ the O weight. Example:
			            		// F1EH=100 with only VALDIR true adds 100 to F1EHporVALORD and 0
			            		// to F1EHporVALORO.
			            		dSiT = FuncionesRenta.obtenerPartidaString(d, "VALDIR");
			            		dSiD = (dSiT.trim().equalsIgnoreCase("true")) ? "1" : "0";
			            		dSiT = FuncionesRenta.obtenerPartidaString(d, "VALOBJ");
			            		dSiT = (dSiT.trim().equalsIgnoreCase("true")) ? "1" : "0";

			            		cTotalModulo4_2Aux	+= (ft * Double.parseDouble(dSiD));
			            		cTotalModulo4_1Aux	+= (ft * Double.parseDouble(dSiT));
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "FREATRENTAS/" + "DATO");
			            	}

			            	l0 = 0;
			            	lEnd = this.recordCount(d, "FRETRFISCAL/" + "DATO");
			            	l1 = this.moveFirst(d, "FRETRFISCAL/" + "DATO");
			            	while (l1 != l0) {
			            		cTotalF2EAAux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "F2EA").trim());
			            		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "FRETRFISCAL/" + "DATO");
			            	}

				            int nDisc = 0;
				            l0 = 0;
			            	lEnd = this.recordCount(d, "IRDISCAPACIDAD/" + "DATO");
			            	l1 = this.moveFirst(d, "IRDISCAPACIDAD/" + "DATO");
			            	// The joint declaration skips its disability table, so its NUMEROT
			            	// stays 0.
			            	while (l1 != l0 & j!=4) {
			            		// cuenta los registros con algún porcentaje IPPMIEX, IPPMIMI o IPPMIPA
			            		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "IPPMIEX").trim())
			            				+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "IPPMIMI").trim())
			            				+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "IPPMIPA").trim()) > 0d) {
			            			nDisc = nDisc + 1;
			            		}
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "IRDISCAPACIDAD/" + "DATO");
			            	}
			            
			            	this.establecePropiedadHashMapDeMotor(j, "E4AA", new Double(cTotalModulo1_2Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "E5II", new Double(cTotalModulo5_2Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "E5AA", new Double(cTotalModulo5_1Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "F1EH", new Double(cTotalModulo1_3Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORD", new Double(cTotalModulo4_2Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORO", new Double(cTotalModulo4_1Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "T109", new Integer(cTMT));
			            	this.establecePropiedadHashMapDeMotor(j, "T109", new Double(cTotalModulo1_1Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "T135", new Double(cTotalT135Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "T109especial", new Integer(nMI));
			            	this.establecePropiedadHashMapDeMotor(j, "F2EA", new Double(cTotalF2EAAux));
			            	this.establecePropiedadHashMapDeMotor(j, "NUMEROT", new Integer(nDisc));
		                }
	    	        } catch (Exception e) {
	                    // Rethrown to the outer catch, which logs and gives false, leaving later
	                    // declarations and counters unfilled.
	                    throw e;
	    	        } finally {
	    	            if (fm != null)
	    	                if (fm.isFreezed()) fm.unfreeze();
	    	        	fm = null;
	    	        }
	        	}
	    	}
			
			// Descendants and ascendants are processed after the sums, and fNum last, because fNum
			// reads the child counts.
			calcularDescendientes();
			
			calcularAscendientes();
			

    	    // Grades come from the current declaration.
    	    String dpgMIN_D = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_D").trim();
    	    String dpgMIN_C = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_C").trim();

            // Example: three living children meet the first rule. Two children with both grades
            // filled meet the third.
            if ((this.cNHT > 2) 
            	|| (this.cNHT > 1 && this.cNHDIS > 0)
            	|| (dpgMIN_D.length() > 0 && dpgMIN_C.length() > 0 && this.cNHT > 1) 
            	|| ((dpgMIN_D.equalsIgnoreCase("3") || dpgMIN_C.equalsIgnoreCase("3")) && this.cNHT > 1)
            )
            	fNum = true;
            else
            	fNum = false;
            
		} catch(Exception e) {
            AEATLogger.getLogger().fatal(e.toString());
            return false;
        }
        
		return true;
    }
	
	
	
	private void calcularAscendientes()
	{
		int edadA = 0;

		String fechAT = "";
		String convAS = "";
		String vInas  = "";
		double pctMin = 0d;
		
		/*Arrays para sumar los Ratios*/
		ArrayList<Double> aRatioD = new ArrayList<Double>();
		// Holds one ratio per ascendant per side. sumarArray turns them into calculoD and
		// calculoC.
		ArrayList<Double> aRatioC = new ArrayList<Double>();
		
		Declarantes d;
		
    	d = Declarantes.Declarante;
    	FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
        fm.freeze();
        try {
            this.contadorAscDeduc = 0;
    		this.contadorPCTMINAS3 = 0;

        	aRatioD.clear();
        	aRatioC.clear();
        	
        	// The cursor is saved and put back afterwards, so callers see the ascendant table
        	// where they left it.
        	long curPos = this.getPosicion(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	long lEnd = this.recordCount(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	long l1 = this.moveFirst(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	// el recorrido termina cuando moveNext no avanza o se llega al último registro
        	long l0 = 0;
        	
        	while (l1!=l0) {
        		fechAT	= FuncionesRenta.obtenerPartidaString(d, "EDADA").trim();
        		edadA	= Integer.parseInt(fechAT);
        		
        		convAS	= FuncionesRenta.obtenerPartidaString(d, "CONVAS").trim();
        		
        		pctMin	= 0d;
        		
            	try {
            		pctMin	= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "PCTMINAS"));
            	}
            	catch (Exception e){}
            	
            	vInas = FuncionesRenta.obtenerPartidaString(d, "VINAS").trim();
    			// Older than 74 without PCTMINAS 3 adds 1/CONVAS to the side in VINAS. Example:
    			// CONVAS 2 adds 0.5, and an empty CONVAS adds 1.
    			if (edadA > 74 && pctMin!=3)
                {
            		int convertASInt;
            		if (convAS.length()==0) {
            			convertASInt = 1;
                	} else {
                		try {
                			convertASInt = Integer.parseInt(convAS);
                		} catch (Exception e) {
                			convertASInt = 0;
                		}
                	}
            		
	            	/*sumatoriosD*/
	            	if (vInas.equals("D"))
                    {
                        /*R1 D / Convivencia Ascendiente*/
	            		aRatioD.add(new Double(1.0 / convertASInt));
                    }

	            	/*sumatoriosC*/
	            	if (vInas.equals("C"))
                    {
                        /*R1 C / Convivencia Ascendiente*/
            			aRatioC.add(new Double(1.0 / convertASInt));
                    }
                } else {
                	// Ascendants outside the age rule add zero to both lists.
                	aRatioD.add(new Double(0));
                	aRatioC.add(new Double(0));
                }
    			
    			// Precedence reads (pct!=0 && age>=65) || age>=75.
    			if(pctMin != 0d && edadA >= 65 || edadA >= 75) {
    				contadorAscDeduc++;
    			}
    			if(pctMin == 3) {
    				contadorPCTMINAS3++;
    			}
        	        			
    			l0 = l1;
            	if (l1 == lEnd) break;
		        l1 = this.moveNext(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	}
        	calculoD = sumarArray(aRatioD);
        	calculoC = sumarArray(aRatioC);

        	// Returns the ascendant cursor to the saved position.
        	this.move(d, "ASCENDIENTES" + "/" + "ASCENDIENTE", curPos);
            
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e.toString());
        } finally {
            if (fm != null)
                if (fm.isFreezed()) fm.unfreeze();
        	fm = null;
        }
    }	
	
	private double sumarArray(ArrayList<Double> aSumar)
	{
		double nElementos = 0d;
		
		if (aSumar != null) {

			for (int i=0; i<aSumar.size(); i++) {
				// Null or empty lists give 0.
				nElementos += Double.parseDouble(aSumar.get(i).toString());
			}	
		}	
		
		return nElementos;
	}
}
