package com.selbezo.irpf2010.motor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDatVias;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementació de las funciones para ValidacionesIRPF
 *
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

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
	private int contadorHijosRegla80047 = 0;

	//Para la regla 80050
	private int contadorHIJORegla80050 = 0;

	//Para la regla 80054 y la 80055
	private int contadorHijosRegla80054yRegla80055 = 0;


	//Para la regla 80063
	private int uFhiRegla80063 = 0;
	private int hijosDregla80063 = 0;
	private int hijosCregla80063 = 0;
	private int hijosDregla80063Conjunta = 0;
	private int hijosCregla80063Conjunta = 0;

	//Para la regla 80075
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

	private int contadorAscDeduc=0;

	private int contadorPCTMINAS3 = 0;
	private int contadorMINUS3 = 0;

	private int contadorHIJOSMENORESde4 = 0;
	private int contadorHIJOSMENORESde4yOTROSno1 = 0;
	private int contadorHIJOSR8000DEVOLOTRS = 0;

	private int iHIJOST = 0;
	private int iHIJOS3 = 0;
	private boolean bPARTOM = false;

	long rcFUNCIONdameHijo = 0;
	long posFUNCIONdameHijo = 0;
	long posAntFUNCIONdameHijo = 0;
	int contadorHijoActualFUNCIONdameHijo = 0;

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
		// The rule functions read from whichever declaration the application currently has
		// selected, so this returns that selection rather than a stored one.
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
			// Dispatch matches names case-insensitively and reads arguments by position, so each
			// caller must pass the parameters in the order each function expects.
			return compruebaProvincia(parametros[0].toString(), parametros[1].toString());
		} else if (nombreFuncion.equalsIgnoreCase("dameEdad")) {
			return dameEdad(parametros[0].toString());
		} else if (nombreFuncion.equalsIgnoreCase("compruebaTramos")) {
		// RECORDATORIO El 'compruebaTramos' Devuelve un "Boolean"
			return compruebaTramos();
		} else if (nombreFuncion.equalsIgnoreCase("dameDeclaracionActual")) {
			return dameDeclaracionActual();
		} else if (nombreFuncion.equalsIgnoreCase("ejecutaFuncionSegunDeclaracion")) {
			// Both arguments go through toString(), so a null entry in parametros throws here
			// instead of reaching the function.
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
			// This is the only branch that casts its argument. parametros[0] must be the IMotor
			// whose declaration is checked, or a ClassCastException follows.
			return comprobarFormaPagoParaImpresion(FuncionesRenta.cualDeclaracion((IMotor)parametros[0]));
		}

		// An unknown name is logged as fatal and returns null rather than throwing, so the caller
		// has to handle a null result.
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
		// The helpers below all follow one pattern. They remember the selected declaration, switch
		// to the requested one for a single engine call, and switch back in finally. Without the
		// restore, later rules would read partidas from the wrong declaration.
		long result = 0;
		Declarantes auxiliar = null;
		try {
			// If the current declaration cannot be read, the helper returns 0 before switching
			// anything, so the engine's selection is never changed.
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
			// An engine failure is logged and reported as 0. Callers cannot tell that from an
			// empty table or a position of zero.
			result = 0;
		} finally {
			// The restore runs even after an exception, so the previous selection always comes
			// back once the switch has happened.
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
		// Here a failure reads as false, so a loop driven by hasNext ends quietly instead of
		// propagating the error.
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
		// The new position is only valid while the engine points at the declaration passed in. The
		// previous selection is restored before returning.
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
		// Kept as a separate name, but it simply returns the active key of the table.
		return obtenerClaveActiva(declaracion, nombreTabla);
	}

	/**
 	 * Obtiene el nombre de la Partida de Código de la Comunidad Autónoma correspondiente la Declaración según el parámetro
 	 *
	 * @param Declaración: Declaración del motor (Conjunta, Declarante, Conyuge, Hijo1 o Hijo2)
	 * @return Nombre de la partida correspondiente a la Declaración.
	 */
	private String dameNombrePartidaCCAAParaDeclarante(final Declarantes declaracion) {
		// Each declaration keeps its Autonomous Community code in its own partida. The joint
		// return uses CAOC instead of a per-person name.
		try {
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
		// This is reached when switchMotor throws or returns a value outside the five constants,
		// so such cases fall back to the declarant's partida.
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
		// Same fallback as for the code: any unknown declaration resolves to the declarant's
		// description partida.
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
		// Only the declarant's and the joint returns are checked here. Other declarations pass
		// with true and add no message.
		int posIni = switchMotor(declaracion);
		if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONJUNTA)) return true;

	 	// Messages are accumulated with &=, so one failed addErrorOWarning keeps the result false
	 	// even if later ones succeed.
	 	boolean addError=true;

	 	// The stored code is trimmed before comparing with "01". A declaration from any other
	 	// community returns true without adding messages.
	 	if (!FuncionesRenta.obtenerPartidaString(declaracion, dameNombrePartidaCCAAParaDeclarante(declaracion)).trim().equals(CTE_ANDALUCIA)) return addError;

			if(declaracion != null){
			// Only the exact text "true", in any case, counts as A9 being requested. Any other
			// value, including an empty one, counts as not requested.
			boolean bA9 = FuncionesRenta.obtenerPartidaString(declaracion, "REQA9").equalsIgnoreCase(
					"true") ? true : false;
				// contadorRegla80047 is state kept on this instance. It must already hold the
				// count from earlier rule steps, and a count of zero with A9 requested raises
				// error 100P213.
				if (contadorRegla80047 == 0 && bA9) {
					addError &= addErrorOWarning("100P213", "E",
							"A9(" + cod_error +")");
				}

				// parseInt on the trimmed text throws NumberFormatException if NUMA9 or ASCA9 is
				// empty or not an integer. Example: NUMA9 = 3 with ASCA9 = 2 raises 100R363.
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
		// Same filter as for Andalucía: only the declarant's or the joint return is examined.
		int posIni = switchMotor(Declaracion);
		if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONJUNTA)) return true;

	 	boolean addError=true;
	 	if (!FuncionesRenta.obtenerPartidaString(Declaracion, dameNombrePartidaCCAAParaDeclarante(Declaracion)).trim().equals(CTE_ASTURIAS)) return addError;

		if(Declaracion != null){
			// The warning depends on contadorHIJORegla80050, which must have been filled before
			// this rule runs. REQPA12 true with a count of zero gives 100P305.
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
		// Unlike the monoparental checks, the spouse's individual return is also examined here.
		int posIni = switchMotor(Declaracion);
		if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONYUGE) && (posIni !=CTE_CONJUNTA)) return true;

	 	boolean addError=true;
	 	if (!FuncionesRenta.obtenerPartidaString(Declaracion, dameNombrePartidaCCAAParaDeclarante(Declaracion)).trim().equals(CTE_ASTURIAS)) return addError;

			// Both the DEFAULT and CONYUGE pointers must exist, because the values below are read
			// directly from the declarant and the spouse whatever declaration was passed in.
			if(Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
				// Example: PA4 of 1000 for each spouse with PORPA4 = 1 for either one raises
				// 100P306. A zero PA4 on either side suppresses the warning. The values are parsed
				// as doubles, so an empty partida throws.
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

		int posIni = switchMotor(Declaracion);
        if ((posIni!=CTE_DECLARANTE) &&  (posIni !=CTE_CONYUGE) && (posIni !=CTE_CONJUNTA)) return true;

        boolean addError=true;
        if (!FuncionesRenta.obtenerPartidaString(Declaracion, dameNombrePartidaCCAAParaDeclarante(Declaracion)).trim().equals(CTE_ASTURIAS)) return addError;


			// As with PA4, the check needs both spouses present and compares their PA3 values
			// directly.
			if(Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "PA3")) > 0) &&
								(Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "PA3")) > 0) &&
								((Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "NUM1PA3")) == 1) ||
										(Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "NUM1PA3")) == 1))
						){
									// The joint case is decided by declAnterior, not by
									// Declaracion. Outside the joint return, the warning goes to
									// the code passed in.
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
			// Children's declarations, and declarations made without a spouse, are skipped. Only
			// declarations made with a spouse reach the Cataluña and La Rioja check.
			if ((switchMotor(declAnterior)==CTE_HIJO1) || (switchMotor(declAnterior)==CTE_HIJO2) || !Irpf2010.isBConyuge()) return true;

			//Obtener el código relativo al declarante
			String codError = "";
			String ccaa="";
			// En conjunta el aviso se asocia a la declaración conjunta
			if (switchMotor(declAnterior)==CTE_CONJUNTA) {
				// In the joint return the warning is labelled J, and the community code comes from
				// the joint return's own partida.
				codError="J";
				// The code is read from the currently selected engine, using the partida name that
				// belongs to the declaration being evaluated.
				ccaa=FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(declAnterior));

			} else {
				codError=cod_error;
				ccaa=FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(Declaracion));
			}

		 	boolean addError=true;
				// The community decides which value is compared with CON1: VAL31CT7 for Cataluña
				// ("09") and VAL31LR5 for La Rioja ("16"). Example: in Cataluña, VAL31CT7 = 9100
				// with CON1 = 9015 raises 100R391, while an equal value does not.
				if ((
						(ccaa.equals(CTE_CATALUNYA) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion, "VAL31CT7"))> Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion,"CON1"))))
						||
						(ccaa.equals(CTE_RIOJA) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion, "VAL31LR5"))> Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declaracion,"CON1"))))
				)){
						addError &= addErrorOWarning("100R391", "W","VHADQ(" + codError +")");
				}

		 	return addError;

		}

}
