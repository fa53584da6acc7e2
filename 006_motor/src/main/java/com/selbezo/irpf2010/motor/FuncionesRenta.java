package com.selbezo.irpf2010.motor;

import com.selbezo.Configuracion.RegRelacionada;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDatVias;
import com.selbezo.irpf2010.datos.AccesoModulos;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import com.selbezo.tipos.TipoDatosRegistro;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Rule helpers over the rules engine. Most methods move the engine's shared current pointer to
 * another return, work there, and put the pointer back in a finally block, so callers find it
 * where they left it.
 */
public class FuncionesRenta implements IValidador {

	public static final String separador = "~";
	private static String ultimoNumeroDeJustificante = "";
	private static ResourceBundle mResourceCatalan = null;
	private static ResourceBundle mResourceValenciano = null;
	private static ResourceBundle mResourceGallego = null;
	private static ResourceBundle mResourceCastellano = null;

	private AccesoModulos acceso = new AccesoModulos();
	private AccesoDatVias accesoVias = new AccesoDatVias();

	private FuncionesRentaComprobacionDeclaracion validadorComprobacionDeclaracion = null;

	private static boolean todoOK = true;

	public AccesoModulos getAcceso() {
		return this.acceso;
	}

	public void setAcceso(AccesoModulos acceso) {
		this.acceso = acceso;
	}

	public AccesoDatVias getAccesoVias() {
		return this.accesoVias;
	}

	public void setAccesoVias(AccesoDatVias accesoVias) {
		this.accesoVias = accesoVias;
	}

	public void constructor(IMotor motor) {
	}

	public FuncionesRenta() {
		this.validadorComprobacionDeclaracion = new FuncionesRentaComprobacionDeclaracion();
	}

	/**
	 * Obtiene el contenido de la partida indicada, con resultado en formato
	 * String y en el puntero correspondiente.
	 *
	 * @param direccion
	 *            Declaración de la que se lee la partida
	 * @param partida
	 *            Nombre de la partida
	 * @return Valor de la partida, o cadena vacía si hay error
	 */
	public static String obtenerPartidaString(Declarantes direccion, String partida) {
		String resultado = "";
		Declarantes declarante = null;

		try {
			// The pointer in use is saved before switching. If it cannot be read, "" is returned
			// without touching the pointer.
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return resultado;
		}

		try {
			irDeclaracion(direccion);

			resultado = Aplicacion.getMotorReglas().obtenerPartidaString(partida);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			// Runs even after a failed read, so the caller's return stays selected.
			irDeclaracion(declarante);
		}

		return resultado;
	}

	/**
	 * False both when the entry is not configured and when the engine does not exist yet.
	 */
	public static boolean existeEntrada(String entrada) {
		boolean existe = true;

		try {
			if (Aplicacion.getMotorReglas() != null) {
				existe = Aplicacion.getMotorReglas().getGestorConfiguracion().getEntrada(entrada) != null;
			} else
				throw new Exception("Motor aun no creado!!!");
		} catch (Exception e) {
			existe = false;
			AEATLogger.getLogger().fatal(e.toString());
		}

		return existe;
	}

	/**
	 * Establece el contenido de la partida indicada en la declaración
	 * indicada. Devuelve true si todo ha ido bien, y falso en otro caso.
	 *
	 * @param direccion
	 *            Declaración en la que se escribe la partida
	 * @param partida
	 *            Nombre de la partida
	 * @param dato
	 *            Valor a establecer
	 * @return true si se ha establecido la partida
	 */
	public static boolean establecerPartida(Declarantes direccion, String partida, Object dato) {
		boolean resultado = true;
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return false;
		}

		try {
			// Same save/switch/restore pattern as obtenerPartidaString. On any exception false is
			// returned and the pointer is still restored.
			irDeclaracion(direccion);

			resultado = Aplicacion.getMotorReglas().establecerPartida(partida, dato);
		} catch (Exception e) {
			resultado = false;
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}

		return resultado;
	}

	public static boolean partidaModificada(Declarantes direccion, String partida, Object dato) {
		boolean resultado = true;
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return false;
		}

		try {
			irDeclaracion(direccion);

			resultado = Aplicacion.getMotorReglas().partidaModificada(partida, dato);
		} catch (Exception e) {
			resultado = false;
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}

		return resultado;
	}

	/**
	 * Works out the selected return from the general engine's TITULAR item, not from the pointer
	 * name.
	 */
	public static Declarantes cualDeclaracion() {
		return cualDeclaracion(AEATGestorConMotor.dameMotorGeneral());
	}

	public static String getNamePtr(IMotor motor) {
		String Name = motor.getCurrentPtr();
		// The pointer named DEFAULT is the main filer's return, so it is reported as DECLARANTE.
		if (Name.equalsIgnoreCase("DEFAULT"))
			return "DECLARANTE";
		else
			return Name;
	}

	public static String getNamePtr() {
		return getNamePtr(AEATGestorConMotor.dameMotorGeneral());
	}

	/**
	 * Only checks the Irpf2010 flags and never touches the engine. The main filer always counts as
	 * present.
	 */
	public static boolean hayDeclaracion(Declarantes direccion) {
		if (direccion == Declarantes.Declarante)
			return true;
		if (Irpf2010.isBConyuge() && direccion == Declarantes.Conyuge)
			return true;
		if (Irpf2010.isBHijo1() && direccion == Declarantes.Hijo1)
			return true;
		if (Irpf2010.isBHijo2() && direccion == Declarantes.Hijo2)
			return true;
		if (Irpf2010.isBConjunta() && direccion == Declarantes.UnidadFamiliar)
			return true;
		return false;
	}

	/**
	 * Tests whether a pointer can be selected by trying setCurrentPtr. The finally block always
	 * restores the previous pointer, so the switch is never kept. Any other value, or an
	 * exception, gives false.
	 */
	public static boolean existeDeclaracion(Declarantes direccion) {
		Declarantes cual = FuncionesRenta.cualDeclaracion();

		try {
			if (direccion == Declarantes.Declarante)
				return Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");

			if (direccion == Declarantes.Conyuge)
				return Aplicacion.getMotorReglas().setCurrentPtr("CONYUGE");

			if (direccion == Declarantes.Hijo1)
				return Aplicacion.getMotorReglas().setCurrentPtr("HIJO1");

			if (direccion == Declarantes.Hijo2)
				return Aplicacion.getMotorReglas().setCurrentPtr("HIJO2");

			if (direccion == Declarantes.UnidadFamiliar)
				return Aplicacion.getMotorReglas().setCurrentPtr("CONJUNTA");

		} catch (Exception e) {
			return false;
		} finally {
			FuncionesRenta.irDeclaracion(cual);
		}

		return false;

	}

	/**
	 * Maps each return to its engine pointer name, e.g. Hijo1 to "HIJO1" and UnidadFamiliar to
	 * "CONJUNTA". Any other value is logged and gives null.
	 */
	public static IMotor irDeclaracion(Declarantes direccion) {

		if (direccion == Declarantes.Declarante) {
			Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");
			return Aplicacion.getMotorReglas();
		}

		if (direccion == Declarantes.Conyuge) {
			Aplicacion.getMotorReglas().setCurrentPtr("CONYUGE");
			return Aplicacion.getMotorReglas();
		}

		if (direccion == Declarantes.Hijo1) {
			Aplicacion.getMotorReglas().setCurrentPtr("HIJO1");
			return Aplicacion.getMotorReglas();
		}

		if (direccion == Declarantes.Hijo2) {
			Aplicacion.getMotorReglas().setCurrentPtr("HIJO2");
			return Aplicacion.getMotorReglas();
		}

		if (direccion == Declarantes.UnidadFamiliar) {
			Aplicacion.getMotorReglas().setCurrentPtr("CONJUNTA");
			return Aplicacion.getMotorReglas();
		}

		AEATLogger.getLogger().error("No encontrado motor " + direccion.toString());
		return null;
	}

	/**
	 * Null when TITULAR cannot be read or parsed. Callers that pass this null to irDeclaracion get
	 * no pointer restored.
	 */
	public static Declarantes cualDeclaracion(IMotor motor) {
		try {
			return Declarantes.parseString(motor.obtenerPartidaString("TITULAR"));
		} catch (Exception e) {
			AEATLogger.getLogger().debug("Imposible determinar motor " + e);
		}
		return null;
	}

	public static void refrescarEstadosSelConceptos() {
		NodoArbol nodoModelo;
		String modelo;

		// The tree root is replaced before the panel list is cleared and rebuilt. creaArbol runs
		// last, so it sees the new panels. The tree ends up hidden with the menu text set to
		// "show".
		Aplicacion.setTop(null);
		Aplicacion.setTop(new NodoArbol(Aplicacion.getmResource().getString("arbol.apartados")));
		modelo = Aplicacion.getmResource().getString("arbol.modelo") + " " + Constantes.getModelo();
		nodoModelo = new NodoArbol(modelo);
		nodoModelo.esmodelo = true;
		Aplicacion.getTop().add(nodoModelo);

		/**
		 * Eliminamos la lista de paneles
		 */
		Aplicacion.getmPanelBotones().getMFrame().quitaListaPaneles(true);

		/**
		 * Nueva creación de la lista
		 */
		Aplicacion.getmPanelBotones().getMFrame().elegirPanelesDatEconomicos(nodoModelo);
		Aplicacion.getmPanelBotones().annadePanelesEconomicos();
		Aplicacion.getmPanelBotones().getMFrame().creaArbol();

		Aplicacion.getmPanelBotones().cambiarTexto(Aplicacion.getmResource().getString("menu.mostrar"));
		Aplicacion.cambiaTextoApartados(Aplicacion.getmResource().getString("menu.mostrar"));
		Aplicacion.setmArbolVisible(false);
	}

	/**
	 * Returns true with the engine left on the first record whose field, trimmed and compared
	 * ignoring case, equals val. Otherwise the engine stays on the last record visited.
	 */
	public static boolean colocaMotorDeTablaEnPosicion(IMotor motor, String Tabla, String NombreDeCampo, String val) {
		try {
			if (motor != null) {
				long clavedeleida, clavedeleida_anterior;
				boolean encontrado = false;

				clavedeleida = motor.moveFirst(Tabla);
				clavedeleida_anterior = 0;

				// moveNext hands back the same key again once the end is reached, so a repeated
				// key ends the walk. An empty table ends it too, when moveFirst returns 0.
				while (clavedeleida != clavedeleida_anterior && !encontrado) {

					String ValorDeEteCoche = motor.obtenerPartidaString(NombreDeCampo);

					if (ValorDeEteCoche.trim().equalsIgnoreCase(val)) {
						return true;
					} else {
						clavedeleida_anterior = clavedeleida;
						clavedeleida = motor.moveNext(Tabla);
					}
				}

				return false;
			} else
				throw new Exception("El Motor pasado es nulo!!!");

		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return false;
		}

	}

	/**
	 * With hyphens, only digits are kept, zero-padded to 20 (4+4+12) and then space-padded to
	 * longitudObtenida. For example, "1234-5678-12-3456789012" gives 20 digits plus padding.
	 * Without hyphens, the text is space-padded and cut to exactly longitudObtenida, e.g. "ABC"
	 * with 5 gives "ABC  ".
	 */
	public static String desformateaCuentaBancariaEspecial(String cuenta, int longitudObtenida) {
		String cuenta_desformateada = cuenta;
		// si hay guiones
		if (cuenta_desformateada.contains("-")) {
			cuenta_desformateada = desformateaCuentaBancaria(cuenta, 4 + 4 + 12, longitudObtenida);
		}
		// si no hay guiones, por consiguiente digitos correlativos
		else {
			cuenta_desformateada = cuenta_desformateada + FuncionesUtiles.rellena("", ' ', longitudObtenida);
			cuenta_desformateada = cuenta_desformateada.substring(0, longitudObtenida);
		}

		return cuenta_desformateada;
	}

	/**
	 * Dada una cadena con cualquier formato, se queda solo con sus dígitos y
	 * la completa con ceros hasta la longitud indicada
	 * 
	 * @param cuenta
	 *            Cadena con la cuenta a desformatear
	 * @return Cadena de la cuenta en interfaz estándar
	 */
	public static String desformateaCuentaBancaria(String cuenta, int longitud) {
		return desformateaCuentaBancaria(cuenta, longitud, 0);
	}

	/**
	 * Dada una cadena con cualquier formato, se queda solo con sus dígitos, la
	 * completa con ceros hasta la longitud indicada y después con espacios
	 * hasta la longitud obtenida
	 * 
	 * @param cuenta
	 *            Cadena con la cuenta a desformatear
	 * @return Cadena de la cuenta en interfaz estándar
	 */
	public static String desformateaCuentaBancaria(String cuenta, int longitud, int longitudObtenida) {
		// Never truncates. For example, "12-34" with longitud 6 and longitudObtenida 8 gives
		// "123400  ". Zeros go on the right, and spaces are added only after the zero padding.
		String info = cuenta;

		String retorno = "";
		for (int i = 0; i < info.length(); i++) {
			if (FuncionesUtiles.esNumerico(info.substring(i, i + 1)))
				retorno += info.substring(i, i + 1);
		}

		while (retorno.length() < longitud)
			retorno += "0";
		while (retorno.length() < longitudObtenida)
			retorno += " ";
		return retorno;
	}

	/**
	 * Names in origenes are split on ";" and values in destinos on "~", paired by index. There
	 * must be at least as many values as names. Any failure is only logged.
	 */
	public static void copiarPartidas(String origenes, String destinos, Declarantes destino, String campoClave,
			String valorClave, String tabla) {
		AEATGestorConMotor.dameMotorGeneral();
		IMotor motor_destino;
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);

		}

		try {
			String[] origen = origenes.split(";");
			String[] valores = destinos.split("~");

			// Volcamos los valores al puntero destino
			motor_destino = irDeclaracion(destino);

			boolean esconjunta = false;

			// Comprobamos si es la conjunta o no para desmarcar las partidas
			// ocultar.
			String declaracionactual = getNamePtr(motor_destino);
			// In the joint return, each copied item also gets state false.
			if (declaracionactual.equalsIgnoreCase("Conjunta")) {
				esconjunta = true;
			}

			boolean encontrado = false;
			long registroactual = 1;
			// recordCount is taken once here. The loop below relies on it.
			long numregistros = motor_destino.recordCount(tabla);

			if (numregistros != 0) {
				motor_destino.moveFirst(tabla);
			}

			String clave = "" + motor_destino.obtenerPartidaString(campoClave);
			int num_clave = Integer.parseInt(clave);

			// si solo hay un registro con clave 0 se reutiliza; si no, se busca
			// el registro con la clave indicada
			if (motor_destino.recordCount(tabla) != 1 || num_clave != 0) {
				for (registroactual = 1; (registroactual <= numregistros) && (encontrado == false); registroactual++) {
					encontrado = false;

					String clavecomprobacion = motor_destino.obtenerPartidaString(campoClave);
					if (clavecomprobacion.equals(valorClave)) {
						encontrado = true;
					}

					// The walk never moves past the last record. When nothing matches, the cursor
					// stays on the last record until anniadirRegistro adds and selects a new one.
					if (registroactual == numregistros) {
						break;
					}

					if (encontrado == false) {
						motor_destino.moveNext(tabla);
					}
				}
			} else
				encontrado = true;

			if (encontrado == false) {
				motor_destino.anniadirRegistro(tabla);
			}

			for (int a = 0; a < origen.length; a++) {
				motor_destino.establecerPartida(origen[a], valores[a]);
				if (esconjunta) {
					motor_destino.establecerEstado(origen[a], false);
				}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}
		return;
	}

	/**
	 * Copia la fila cuyo campo clave coincide con el valor clave en la tabla
	 * teniendo en cuenta el puntero destino y se añade un registro si no hay
	 * existente
	 * 
	 * @param origenes
	 *            Cadena con los nombres de las partidas a establecer,
	 *            separados por ";"
	 * @param destinos
	 *            Cadena con los valores de las partidas, separados por "~"
	 * @param destino
	 *            Declaración a la que se quieren copiar los valores
	 * @param campoClave
	 *            Cadena con el nombre del campo identificador de partida en el
	 *            puntero destino
	 * @param valorClave
	 *            Cadena con el valor del campo identificador de partida en el
	 *            puntero destino
	 * @param tabla
	 *            Cadena con el nombre e la tabla en el puntero destino en el
	 *            que se va a crear el registro
	 * @param campoBusqueda
	 *            Cadena con el nombre de la partida que se compara con
	 *            valorBusqueda en el puntero destino
	 * @param valorBusqueda
	 *            Cadena con el valor buscado en campoBusqueda
	 * @param tablaBusqueda
	 *            Cadena con el nombre de la tabla en el puntero destino en la
	 *            que se busca el registro con campoBusqueda igual a
	 *            valorBusqueda
	 */
	public static void copiarPartidas2(String origenes, String destinos, Declarantes destino, String campoClave,
			String valorClave, String tabla, String campoBusqueda, String valorBusqueda, String tablaBusqueda) {
		AEATGestorConMotor.dameMotorGeneral();
		IMotor motor_destino;
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);

		}

		try {
			String[] origen = origenes.split(";");
			String[] valores = destinos.split("~");

			// Volcamos los valores al puntero destino
			motor_destino = irDeclaracion(destino);

			boolean esconjunta = false;

			// Comprobamos si es la conjunta o no para desmarcar las partidas
			// ocultar.
			String declaracionactual = getNamePtr(motor_destino);
			if (declaracionactual.equalsIgnoreCase("Conjunta")) {
				esconjunta = true;
			}

			boolean encontrado = false;

			// First positions tablaBusqueda on the record whose campoBusqueda equals
			// valorBusqueda. The result is not checked, and the engine stays on the last record if
			// none matches.
			motor_destino.moveFirst(tablaBusqueda);

			// Localizamos el registro buscado en la tabla de busqueda
			long registroactual = 1;
			encontrado = false;
			for (registroactual = 1; (registroactual <= motor_destino.recordCount(tablaBusqueda)) && (encontrado == false); registroactual++) {

				String clavecomprobacion = motor_destino.obtenerPartidaString(campoBusqueda);
				if (clavecomprobacion.equals(valorBusqueda)) {
					encontrado = true;
				}

				if (registroactual == motor_destino.recordCount(tablaBusqueda)) {
					break;
				}

				if (encontrado == false) {
					motor_destino.moveNext(tablaBusqueda);
				}
			}

			// Buscamos si hay un registro existente
			encontrado = false;

			// From here on the logic is the same as copiarPartidas, applied to tabla.
			motor_destino.moveFirst(tabla);
			String clave = "" + motor_destino.obtenerPartidaString(campoClave);
			int num_clave = Integer.parseInt(clave);

			// si solo hay un registro con clave 0 se reutiliza; si no, se busca
			// el registro con la clave indicada
			if (motor_destino.recordCount(tabla) != 1 || num_clave != 0) {
				for (registroactual = 1; (registroactual <= motor_destino.recordCount(tabla)) && (encontrado == false); registroactual++) {
					encontrado = false;

					String clavecomprobacion = motor_destino.obtenerPartidaString(campoClave);
					if (clavecomprobacion.equals(valorClave)) {
						encontrado = true;
					}

					if (registroactual == motor_destino.recordCount(tabla)) {
						break;
					}

					if (encontrado == false) {
						motor_destino.moveNext(tabla);
					}
				}
			} else
				encontrado = true;

			// Si no existe registro se añade uno
			if (encontrado == false) {
				motor_destino.anniadirRegistro(tabla);
			}
			// Se pasan los valores a las partidas
			for (int a = 0; a < origen.length; a++) {
				motor_destino.establecerPartida(origen[a], valores[a]);
				if (esconjunta) {
					motor_destino.establecerEstado(origen[a], false);
				}
			}

			return;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}
		return;
	}

	/**
	 * Values are read from the general engine at the pointer active on entry, before switching to
	 * destino. Origin and destination names are both split on ";" and paired by index.
	 */
	public static void copiarDePartidasAPartidas(String origenes, String destinos, Declarantes destino) {
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		try {
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();

			String[] origen = origenes.split(";");
			String[] dest = destinos.split(";");
			String val = "";

			for (int i = 0; i < origen.length; i++) {
				// Values are joined with "~" and split again below, so a value that itself
				// contains "~" moves every following value one place.
				val = val + motor.obtenerPartidaString(origen[i]);
				if (i < origen.length - 1)
					val += "~";
			}

			motor = irDeclaracion(destino);

			String[] valores = val.split("~");

			for (int i = 0; i < dest.length; i++) {
				motor.establecerPartida(dest[i], valores[i]);
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}
		return;
	}

	/**
	 * Values are trimmed before being set, so the " ~" format produced by obtenerValores can be
	 * passed straight in. A missing value stops the loop and is logged, and earlier items stay
	 * set.
	 */
	public static void copiarValoresAPartidas(String valor, String destinos, Declarantes destino) {
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		try {
			AEATGestorConMotor.dameMotorGeneral();

			String[] valores = valor.split("~");
			String[] dest = destinos.split(";");

			IMotor destinox = irDeclaracion(destino);
			try {
				for (int i = 0; i < dest.length; i++) {
					destinox.establecerPartida(dest[i], valores[i].trim());
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(":Error en FuncionesRenta::copiarValoresAPartidas. Compruebe que val no esté vacio", e);
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}
		return;
	}

	/**
	 * Same as the String version, with the values already split.
	 */
	public static void copiarValoresAPartidas(String[] valores, String destinos, Declarantes destino) {
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		try {
			AEATGestorConMotor.dameMotorGeneral();

			String[] valor = valores;
			String[] dest = destinos.split(";");

			IMotor destinox = irDeclaracion(destino);
			try {
				for (int i = 0; i < dest.length; i++) {
					destinox.establecerPartida(dest[i], valor[i].trim());
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(":Error en FuncionesRenta::copiarValoresAPartidas. Compruebe que val no esté vacio", e);
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}
		return;
	}

	/**
	 * Copies the current record of tabla from origen into a new record in destino. It then
	 * replaces every related child table in destino with a copy of origen's child records, one
	 * level at a time. The caller must have the wanted record selected in origen.
	 */
	private static boolean copiarRamaRecursiva(Declarantes origen, Declarantes destino, String tabla, boolean omitiralta) {
		Declarantes declarante = cualDeclaracion();

		try {
			// Si no hay registros en el origen, devolvemos true, porque se ha
			// copiado correctamente..No hay nada que copiar.
			irDeclaracion(origen);
			// An active key below 1 means there is no current record, which counts as a successful
			// empty copy.
			if (Aplicacion.getMotorReglas().obtenerClaveActiva(tabla) < 1)
				return true;

			// _a_ Obtenemos todos los registros de la tabla
			List<TipoDatosRegistro> registros = Aplicacion.getMotorReglas().obtenerRegistroTabla(tabla);

			// _b_ Añadimos el registro en el destino y volcamos sus datos
			irDeclaracion(destino);
			if (!omitiralta)
				if (Aplicacion.getMotorReglas().anniadirRegistro(tabla) < 1)
					throw new Exception("Imposible añadir registro de tabla " + tabla);

			for (TipoDatosRegistro reg : registros)
				if (!reg.getNombreEntrada().equalsIgnoreCase("ID") && !reg.getNombreEntrada().equalsIgnoreCase("IDINF")) {
					Aplicacion.getMotorReglas().establecerPartida(reg.getNombreEntrada(), reg.getValor());
					Aplicacion.getMotorReglas().establecerEstado(reg.getNombreEntrada(), Integer.parseInt(reg.getEstado().toString()));
				}

			// _c_ Ahora las tablas que contiene esta, y repetir el proceso
			irDeclaracion(origen);
			RegRelacionada rr = Aplicacion.getMotorReglas().getGestorConfiguracion().getRelacionada(tabla);
			if (rr != null) {
				List<String> lsttablas = rr.getTablaRelacionada();
				if (lsttablas != null)
					for (String tt : lsttablas) {
						// borramos todos los registros de la tabla en el
						// destino
						irDeclaracion(destino);
						// Child tables are emptied in destino before copying, so running this
						// twice does not duplicate children.
						Aplicacion.getMotorReglas().borrarRegistros(tt);

						// para cada registro de la tabla tt en el origen se
						// copia su rama
						irDeclaracion(origen);
						long claveact = Aplicacion.getMotorReglas().moveFirst(tt);
						long ultima = 0;
						// Same end-of-table test as colocaMotorDeTablaEnPosicion. A key of 0 means
						// the child table is empty.
						while (claveact > 0 && claveact != ultima) {
							ultima = claveact;

							// The nested call restores the pointer to origen in its finally block,
							// so moveNext below still walks origen's child table.
							if (!copiarRamaRecursiva(origen, destino, tt, false))
								return false;

							claveact = Aplicacion.getMotorReglas().moveNext(tt);
						}
					}
			}

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			return false;
		} finally {
			irDeclaracion(declarante);
		}
		return true;
	}

	/**
	 * Dada una de las declaraciones, copia todos los datos de la rama de la
	 * tabla y sus hijos a otra declaración.
	 * 
	 * @param origen
	 *            Declaración que copia
	 * @param destino
	 *            Declaración que recibe
	 * @param tabla
	 *            índicando el nombre de la tabla a copiar, con todos sus hijos (no se leen más datos un nivel por encima)
	 * @param omitiralta
	 *            si es true no se añade registro de la tabla en el destino
	 * @return true si la copia ha ido bien
	 */
	public static boolean copiarRama(Declarantes origen, Declarantes destino, String tabla, boolean omitiralta) {
		Declarantes declarante = cualDeclaracion();

		try {
			// Comprobamos que los punteros existen
			if (!(FuncionesRenta.existeDeclaracion(destino)) || !(FuncionesRenta.existeDeclaracion(origen)))
				throw new Exception("Algun puntero es nulo, imposible copiar...");

			return copiarRamaRecursiva(origen, destino, tabla, omitiralta);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}
		return false;
	}

	        /**
	         * Reads the items from the general engine's current pointer. Each value is followed by
	         * " ~", so "A;B" holding 1 and 2 gives "1 ~2 ~". There is a trailing separator, and
	         * later values carry a leading space when split, which copiarValoresAPartidas trims
	         * off.
	         */
	        public static String obtenerValores(String origenes) {
                IMotor motor_origen = AEATGestorConMotor.dameMotorGeneral();
                String valores = "";

                String[] origen = origenes.split(";");

                for (int i = 0; i < origen.length; i++) {
                        valores += motor_origen.obtenerPartidaString(origen[i]);
                        valores += " ~";
                }
                return valores;
        }

}
