/*
 * Helper routines that the rule engine and the GUI call to read, write and copy partidas across
 * the declarations held in one shared motor: declarante, cónyuge, two hijos and the conjunta. They
 * also provide date arithmetic, NIF and postcode checks, justificante and reference numbers with a
 * modulo-7 check digit, and the logic for payment, refund and compensation states. The motor has a
 * single current pointer that every caller shares. Most methods that visit another declaration
 * therefore first record the current one with cualDeclaracion, switch with irDeclaracion, and
 * switch back in a finally block, so callers find the pointer where they left it. ejecutarFuncion
 * maps rule function names to these methods and passes any name it does not know to
 * FuncionesRentaComprobacionDeclaracion.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.Configuracion.RegRelacionada;
import com.selbezo.Utilidades.FreezerMotor;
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
import java.util.ArrayList;
import com.selbezo.irpf2010.df.FuncionesDF;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.ReferenciaCatastral;
import com.selbezo.irpf2010.df.JDlgDFInmuebles;
import com.selbezo.irpf2010.gui.JPanelDatPer1;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import com.selbezo.irpf2010.gui.JPanelFREDrchoImagen;
import com.selbezo.irpf2010.gui.JPanelFREParFiscales;
import java.util.Locale;

public class FuncionesRenta implements IValidador {

	/**
	 * Separator constant for value lists. The copy methods below split their value strings on the
	 * literal "~" and their partida name lists on ";".
	 */
	public static final String separador = "~";
	/**
	 * Last justificante number produced by generaNumeroJustificanteRenta in this JVM. A freshly
	 * built number equal to it causes a one-second wait and a retry. It starts empty, so the first
	 * number built never matches it.
	 */
	private static String ultimoNumeroDeJustificante = "";
	/**
	 * Bundles for the four languages. All four are loaded together on the first call to
	 * dameTitularIndependientementeDelIdioma and kept for the life of the class. Only
	 * mResourceCastellano is tested for null, so the four are always set as a group.
	 */
	private static ResourceBundle mResourceCatalan = null;
	private static ResourceBundle mResourceValenciano = null;
	private static ResourceBundle mResourceGallego = null;
	private static ResourceBundle mResourceCastellano = null;

	/**
	 * Module database access used by dameVentModulo and dameValorModulo. establecerConexion
	 * connects it before each query, and the queries read the IRPFMOD table through it.
	 */
	private AccesoModulos acceso = new AccesoModulos();
	private AccesoDatVias accesoVias = new AccesoDatVias();

	/**
	 * Receives every function name that ejecutarFuncion does not match itself. It is created in
	 * the constructor, so it exists before any dispatch happens.
	 */
	private FuncionesRentaComprobacionDeclaracion validadorComprobacionDeclaracion = null;

	/**
	 * Answer of the last confirmar or confirmarRCAT call. It is static so the Runnable run on the
	 * event thread can write it. The caller reads it only after invokeAndWait has returned, or
	 * after the dialog has run directly on the event thread.
	 */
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
		// The empty string is the failure result. It is returned when the current declaration
		// cannot be read, and it stays in place when the read itself throws.
		String resultado = "";
		Declarantes declarante = null;

		try {
			// The current declaration is captured first so that the finally block can move the
			// shared pointer back to it after reading from another declaration.
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return resultado;
		}

		try {
			// Switching the shared pointer changes what every other user of the motor sees until
			// the finally block restores it.
			irDeclaracion(direccion);

			resultado = Aplicacion.getMotorReglas().obtenerPartidaString(partida);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			// Runs whether the read succeeded or failed, so the caller's declaration is current
			// again on return.
			irDeclaracion(declarante);
		}

		return resultado;
	}

	/**
	 * Asks the configuration manager whether an entrada with this name is defined. A motor that
	 * does not exist yet is turned into an exception so that it takes the same path as a failed
	 * lookup: it is logged and answered with false.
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
			// Saved before switching so the finally block can put it back. If even this read
			// fails, nothing is written and false is returned straight away.
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
			return false;
		}

		try {
			irDeclaracion(direccion);

			// The motor's own boolean answer is passed back unchanged. Any exception during the
			// switch or the write turns the answer into false.
			resultado = Aplicacion.getMotorReglas().establecerPartida(partida, dato);
		} catch (Exception e) {
			resultado = false;
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}

		return resultado;
	}

	/**
	 * Uses the same save, switch and restore steps as establecerPartida. The only difference is
	 * that it writes through the motor's partidaModificada call instead of establecerPartida, and
	 * it answers false on any failure.
	 */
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
	 * Reads the current declaration of the general motor. The one-argument overload below does the
	 * work, including the null it returns on failure.
	 */
	public static Declarantes cualDeclaracion() {
		return cualDeclaracion(AEATGestorConMotor.dameMotorGeneral());
	}

	/**
	 * Gives the name of the motor's current pointer, with the internal name DEFAULT reported as
	 * DECLARANTE. Other names pass through unchanged, for example CONYUGE, HIJO1 or CONJUNTA, so
	 * callers compare the result ignoring case.
	 */
	public static String getNamePtr(IMotor motor) {
		String Name = motor.getCurrentPtr();
		if (Name.equalsIgnoreCase("DEFAULT"))
			return "DECLARANTE";
		else
			return Name;
	}

	public static String getNamePtr() {
		return getNamePtr(AEATGestorConMotor.dameMotorGeneral());
	}

	/**
	 * Answers from the Irpf2010 flags alone, without touching the motor. The declarante always
	 * exists; each other declaration exists only when its flag is set. Example: with the cónyuge
	 * flag false, Conyuge gives false. A null argument also gives false.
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
	 * Checks that the motor has the pointer for this declaration by trying to move to it; the
	 * answer is setCurrentPtr's result. The finally block moves back to the declaration read on
	 * entry, so the probe leaves no trace. A value that is none of the five declarations gives
	 * false.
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
	 * Maps each Declarantes value to the pointer name the motor uses: Declarante becomes DEFAULT,
	 * UnidadFamiliar becomes CONJUNTA, and the others keep their own names. It moves the shared
	 * motor there and returns that same motor. The return does not depend on setCurrentPtr's
	 * answer; existeDeclaracion is the call that reports whether a pointer exists.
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

		// Reached for a value that matches none of the five declarations. Callers that use the
		// returned motor directly need a valid declaration.
		AEATLogger.getLogger().error("No encontrado motor " + direccion.toString());
		return null;
	}

	/**
	 * Each declaration stores its owner in the TITULAR partida, and Declarantes.parseString turns
	 * that text back into the enum. A failure is logged at debug level only and gives null.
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
		// Antes de aceptar los datos personales (traslado de datos fiscales) no hay páginas económicas
		// que refrescar: el árbol lo hace la aceptación (Irpf2010.botonTabAceptar).
		if (Aplicacion.getmListaPaneles().isEmpty()) return;
		Aplicacion.setTop(null);
		Aplicacion.setTop(new NodoArbol(Aplicacion.getmResource().getString("arbol.apartados")));
		// The modelo node's label joins the localized arbol.modelo text and Constantes.getModelo
		// with a space between them. esmodelo is set on this node and on no other node built here.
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
		// Como al aceptar los datos personales (Irpf2010.botonTabAceptar): sus páginas van delante.
		Aplicacion.getmPanelBotones().getMFrame().elegirPanelesDatPersonales(nodoModelo);
		// The economic panels are chosen under the same modelo node after the personal ones. Only
		// the personal panel list is copied into mListaPanelesVisualizacion here; the economic
		// pages are added by annadePanelesEconomicos on the next line.
		Aplicacion.getmPanelBotones().getMFrame().elegirPanelesDatEconomicos(nodoModelo);
		Aplicacion.getmListaPanelesVisualizacion().addAll(Aplicacion.getmPanelBotones().getMFrame().getmListaPanelesDatosPersonales());
		Aplicacion.getmPanelBotones().annadePanelesEconomicos();
		Aplicacion.getmPanelBotones().getMFrame().creaArbol();

		Aplicacion.getmPanelBotones().cambiarTexto(Aplicacion.getmResource().getString("menu.mostrar"));
		Aplicacion.cambiaTextoApartados(Aplicacion.getmResource().getString("menu.mostrar"));
		Aplicacion.setmArbolVisible(false);
	}

	/**
	 * Walks the table from its first record, comparing the trimmed field with val while ignoring
	 * case, and stops at the first match with the motor left on that record. The end of the table
	 * shows up as moveNext returning the same key as the previous step. Example: keys 1, 2, 3,
	 * then 3 again stop after the third record has been checked. A null motor is logged and
	 * answered with false.
	 */
	public static boolean colocaMotorDeTablaEnPosicion(IMotor motor, String Tabla, String NombreDeCampo, String val) {
		try {
			if (motor != null) {
				long clavedeleida, clavedeleida_anterior;
				boolean encontrado = false;

				clavedeleida = motor.moveFirst(Tabla);
				clavedeleida_anterior = 0;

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
	 * With dashes, only the digits are kept, zero-padded to 20 (4+4+12) and space-padded to
	 * longitudObtenida. Example: "1234-5678-90-1234567890" holds exactly 20 digits, so with
	 * longitudObtenida 24 it gains four spaces. Without dashes, the text is kept as given,
	 * FuncionesUtiles.rellena's fill is appended, and the result is cut to exactly
	 * longitudObtenida characters.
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
		String info = cuenta;

		String retorno = "";
		// Keeps the characters that FuncionesUtiles.esNumerico accepts, one at a time, then
		// right-pads with '0' to longitud and with ' ' to longitudObtenida. Padding only grows the
		// string, so input with more digits than either length comes back at full length. Example:
		// "12-34" with 6 and 8 gives "123400" followed by two spaces.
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
	 * Writes a list of values into one record of a table in the destination declaration: the
	 * record whose campoClave equals valorClave, or a new one if none matches. origenes holds
	 * partida names separated by ";" and destinos the values separated by "~", paired by position.
	 * In the conjunta each written partida also gets state false.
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
			// split without a limit drops trailing empty strings. Callers must therefore not end
			// the value list with empty entries, and it needs at least as many values as there are
			// names.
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
			long registroactual = 1;
			// numregistros is read before any record is added, so the search below covers only the
			// records that already exist.
			long numregistros = motor_destino.recordCount(tabla);

			if (numregistros != 0) {
				motor_destino.moveFirst(tabla);
			}

			// Reads the key of the first record, or of whatever record is current when the table
			// is empty. It must parse as an int; otherwise the whole copy is skipped through the
			// catch and only logged.
			String clave = "" + motor_destino.obtenerPartidaString(campoClave);
			int num_clave = Integer.parseInt(clave);

			// si solo hay un registro con clave 0 se reutiliza; si no, se busca
			// el registro con la clave indicada
			if (motor_destino.recordCount(tabla) != 1 || num_clave != 0) {
				// Visits the records in order. The break on the last record keeps moveNext from
				// being called past the end, and moveNext is skipped once the key matches, so the
				// motor stays on the found record. Example: keys 5, 7, 9 with valorClave 7 stop on
				// the second record.
				for (registroactual = 1; (registroactual <= numregistros) && (encontrado == false); registroactual++) {
					encontrado = false;

					String clavecomprobacion = motor_destino.obtenerPartidaString(campoClave);
					if (clavecomprobacion.equals(valorClave)) {
						encontrado = true;
					}

					if (registroactual == numregistros) {
						break;
					}

					if (encontrado == false) {
						motor_destino.moveNext(tabla);
					}
				}
			} else
				encontrado = true;

			// No record matched, so a new one is appended. The writes below go to whatever record
			// anniadirRegistro leaves current.
			if (encontrado == false) {
				motor_destino.anniadirRegistro(tabla);
			}

			for (int a = 0; a < origen.length; a++) {
				motor_destino.establecerPartida(origen[a], valores[a]);
				// In the conjunta each copied partida is given state false right after its value
				// is set.
				if (esconjunta) {
					motor_destino.establecerEstado(origen[a], false);
				}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			// Restores the declaration read on entry, whether the copy succeeded or failed.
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
			// valorBusqueda, using the same stop-on-last rule as copiarPartidas. This leaves
			// tablaBusqueda on the matching record, or on its last record when nothing matches,
			// before tabla is searched.
			motor_destino.moveFirst(tablaBusqueda);

			// Localizamos el registro buscado en la tabla de busqueda
			long registroactual = 1;
			encontrado = false;
			// recordCount is read again on every pass and in the break test, instead of being
			// cached as copiarPartidas does.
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

			// Then the same find-or-append search as copiarPartidas runs on tabla, with a single
			// record whose key is 0 reused as it is.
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

			// Returning here still runs the finally block, so the declaration is restored on this
			// path too.
			return;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			irDeclaracion(declarante);
		}
		return;
	}

	/**
	 * Reads each origen partida from the current declaration, joins the values with "~", then
	 * writes them by position to the dest names in another declaration. The join, together with
	 * the split using limit -1, keeps empty values. Example: names "a;b" holding "" and "5" give
	 * "~5", which splits back into "" and "5".
	 */
	public static void copiarDePartidasAPartidas(String origenes, String destinos, Declarantes destino) {
		Declarantes declarante = null;

		try {
			declarante = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}

		try {
			// The values are read before switching, so they come from the declaration that was
			// current at the call.
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();

			String[] origen = origenes.split(";");
			String[] dest = destinos.split(";");
			String val = "";

			for (int i = 0; i < origen.length; i++) {
				val = val + motor.obtenerPartidaString(origen[i]);
				if (i < origen.length - 1)
					val += "~";
			}

			motor = irDeclaracion(destino);

			String[] valores = val.split("~", -1);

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
	 * Writes literal values, split on "~" and trimmed, to the dest partidas (split on ";") of
	 * another declaration, pairing them by position. The inner catch logs a hint about an empty
	 * value string when the arrays do not line up; writes done before the failure are kept.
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
	 * Same as the string overload, but takes the values already split. Each value is trimmed
	 * before it is written, and names and values are paired by position.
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
	 * Copies the origin's current record of tabla into the destination, then, for every related
	 * child table, clears that table in the destination and recurses over each origin record.
	 * Values and states are copied for every entry except ID and IDINF, which are left to the
	 * destination record. Each level saves and restores the current declaration in its own finally
	 * block, so nested calls leave the pointer as their caller had it.
	 */
	private static boolean copiarRamaRecursiva(Declarantes origen, Declarantes destino, String tabla, boolean omitiralta) {
		Declarantes declarante = cualDeclaracion();

		try {
			// Si no hay registros en el origen, devolvemos true, porque se ha
			// copiado correctamente..No hay nada que copiar.
			irDeclaracion(origen);
			// A key below 1 means there is no active record in the origin. There is nothing to
			// copy, and that counts as success.
			if (Aplicacion.getMotorReglas().obtenerClaveActiva(tabla) < 1)
				return true;

			// _a_ Obtenemos todos los registros de la tabla
			List<TipoDatosRegistro> registros = Aplicacion.getMotorReglas().obtenerRegistroTabla(tabla);

			// _b_ Añadimos el registro en el destino y volcamos sus datos
			irDeclaracion(destino);
			// With omitiralta set, the values overwrite the destination's current record instead
			// of a new one. A key below 1 from anniadirRegistro aborts the copy as a failure.
			if (!omitiralta)
				if (Aplicacion.getMotorReglas().anniadirRegistro(tabla) < 1)
					throw new Exception("Imposible añadir registro de tabla " + tabla);

			for (TipoDatosRegistro reg : registros)
				if (!reg.getNombreEntrada().equalsIgnoreCase("ID") && !reg.getNombreEntrada().equalsIgnoreCase("IDINF")) {
					Aplicacion.getMotorReglas().establecerPartida(reg.getNombreEntrada(), reg.getValor());
					// The state is taken from the origin's state object through its text, which
					// must parse as an int.
					Aplicacion.getMotorReglas().establecerEstado(reg.getNombreEntrada(), Integer.parseInt(reg.getEstado().toString()));
				}

			// _c_ Ahora las tablas que contiene esta, y repetir el proceso
			irDeclaracion(origen);
			// The related tables are read from the configuration manager while the origin is
			// current.
			RegRelacionada rr = Aplicacion.getMotorReglas().getGestorConfiguracion().getRelacionada(tabla);
			if (rr != null) {
				List<String> lsttablas = rr.getTablaRelacionada();
				if (lsttablas != null)
					for (String tt : lsttablas) {
						// borramos todos los registros de la tabla en el
						// destino
						irDeclaracion(destino);
						// Destination children are deleted once per child table before copying, so
						// the copy replaces them rather than merging with them.
						Aplicacion.getMotorReglas().borrarRegistros(tt);

						// para cada registro de la tabla tt en el origen se
						// copia su rama
						irDeclaracion(origen);
						// Same end-of-table test as elsewhere: moveNext repeating the previous key
						// stops the walk. A first key of 0 or less means the origin has no child
						// records.
						long claveact = Aplicacion.getMotorReglas().moveFirst(tt);
						long ultima = 0;
						while (claveact > 0 && claveact != ultima) {
							ultima = claveact;

							// Recursive calls always add a record (omitiralta is false). A failure
							// at any deeper level ends the whole copy with false.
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
	         * Reads each named partida from the current declaration and appends it followed by "
	         * ~" (a space, then a tilde), so every value, the last one included, ends with that
	         * separator. Example: "A;B" holding 1 and 2 gives "1 ~2 ~".
	         * copiarValoresAPartidas(String, ...) trims each piece, which removes those spaces.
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



	// Suma la partida de todos los declarantes y, si la declaración no es
	// individual, guarda el total en la unidad familiar
	public static void sumaPartidaTodos (String argPartida) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		Declarantes declarantes=null;
		try {
			declarantes = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{
			motor = irDeclaracion(Declarantes.Declarante);
			// Empty values are skipped rather than parsed. Any non-empty value must be a number;
			// otherwise the whole sum is abandoned through the outer catch and nothing is written.
			double aux=0;
			String valor ="";
			// Declarante
			try{
				valor = motor.obtenerPartidaString(argPartida).toString();
			}catch(Exception e){
				AEATLogger.getLogger().fatal(e.getCause());
			}
			if(valor!=null && !valor.equals("")){
				aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida).toString());
			}
			
			// cónyuge
			if(Irpf2010.isBConyuge()){
				motor = irDeclaracion(Declarantes.Conyuge);
				try{
					valor = motor.obtenerPartidaString(argPartida).toString();
				}catch(Exception e){
					AEATLogger.getLogger().fatal(e.getCause());
				}
				if(valor!=null && !valor.equals("")){
					aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida));
				}
			}
			// hijo 1
			if(Irpf2010.isBHijo1()){
				motor = irDeclaracion(Declarantes.Hijo1);
				try{
					valor = motor.obtenerPartidaString(argPartida);
				}catch(Exception e){
					AEATLogger.getLogger().fatal(e.getCause());
				}
				if(valor!=null && !valor.equals("")){
					aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida));
				}
			}
			// hijo 2
			if(Irpf2010.isBHijo2()){
				motor = irDeclaracion(Declarantes.Hijo2);
				try{
					valor = motor.obtenerPartidaString(argPartida).toString();
				}catch(Exception e){
					AEATLogger.getLogger().fatal(e.getCause());
				}
				if(valor!=null && !valor.equals("")){
					aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida));
				}
			}
			// INDV is read from the declaration visited last in the sequence above, which is the
			// last existing one among declarante, cónyuge, hijo 1 and hijo 2.
			if(!motor.obtenerPartidaString("INDV").equalsIgnoreCase("true")){
				motor = irDeclaracion(Declarantes.UnidadFamiliar);
				// The total is written as the decimal text of a double: 100 and 50.5 give "150.5",
				// and 100 and 50 give "150.0".
				motor.establecerPartida(argPartida,""+aux);
			}
			motor = irDeclaracion(declarantes);
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return;
		}
		finally{
			motor = irDeclaracion(declarantes);
		}
	}
	
	/**
	 * Deletes at most one record of tabla in the given declaration: the first whose campo equals
	 * valor exactly, compared case-sensitively. Failures are logged, and the caller's declaration
	 * is restored in finally.
	 */
	public static void borrarPartidas (Declarantes declarante, String campo, String valor, String tabla) {
		Declarantes declaranteAnterior =null;
		try {
			declaranteAnterior = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{	
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			motor = irDeclaracion(declarante);
			motor.moveFirst(tabla);
			boolean encontrado = false;
			// The explicit break on the last index keeps moveNext from running past the final
			// record.
			for(long i=1; i<=motor.recordCount(tabla) && !encontrado; i++){
				if(motor.obtenerPartidaString(campo).equals(valor)){
					motor.borrarRegistro(tabla);
					encontrado=true;
				}
				if(i!=motor.recordCount(tabla))
					motor.moveNext(tabla);
				else
					break;
			}
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return;
		}
		finally{
			irDeclaracion(declaranteAnterior);
		}
	}
	
	/**
	 * Case-sensitive search of tabla in the given declaration. On a match the table is left on
	 * that record, while the declaration pointer is moved back to the caller's in finally. A
	 * return inside the try still passes through that finally block.
	 */
	public static boolean encuentraPartidaEnTabla(Declarantes declarante, String campo, String valor, String tabla){
		Declarantes declaranteAnterior =null;
		try {
			declaranteAnterior = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{	
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			motor = irDeclaracion(declarante);
			motor.moveFirst(tabla);
			boolean encontrado = false;
			for(long i=1; i<=motor.recordCount(tabla) && !encontrado; i++){
				if(motor.obtenerPartidaString(campo).equals(valor)){
					encontrado=true;
					break;
				}
				if(i!=motor.recordCount(tabla))
					motor.moveNext(tabla);
				else
					break;
			}
			return encontrado;
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return false;
		}
		finally{
			irDeclaracion(declaranteAnterior);
		}
	}
	
	/**
	 * Clears each partida of the current declaration through partidaModificada: Logico partidas
	 * become "false" and partidas of any other type become "". Every name must be known to
	 * obtenerCaracteristicasPartida.
	 */
	public static void blanquearPartidas(String[] argPartidas ) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		int tamanio = argPartidas.length;
		for (int i = 0; i < tamanio; i++) {
			if (motor.obtenerCaracteristicasPartida(argPartidas[i]).getTipoDato()
					.equalsIgnoreCase("Logico")) 
				motor.partidaModificada( argPartidas[i], "false" );
			else 
				motor.partidaModificada( argPartidas[i], "" );
		}	  
	  }
	
	/**
	 * Clears with the same values as blanquearPartidas, but writes with establecerPartida instead
	 * of partidaModificada.
	 */
	public static void blanquearPartidasSinReglas(String[] argPartidas ) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		int tamanio = argPartidas.length;
		for (int i = 0; i < tamanio; i++) {
			if (motor.obtenerCaracteristicasPartida(argPartidas[i]).getTipoDato()
					.equalsIgnoreCase("Logico")) 
				motor.establecerPartida( argPartidas[i], "false" );
			else 
				motor.establecerPartida( argPartidas[i], "" );
		}	  
	  }
	
	 /**
	  * Comprueba si alguna de las partidas pasadas
	  * tiene algún contenido
	  *  
	  * @param argPartidas
	  * @return true - si alguna partida tiene contenido, false - si no tienen contenido
	  */
	 public static boolean algunaPartidaTieneContenido (String[] argPartidas) {
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			int tamanio = argPartidas.length;
			for (int i = 0; i < tamanio; i++) {
			    String tipoDato = motor.obtenerCaracteristicasPartida(argPartidas[i]).getTipoDato();
			    if (tipoDato.equalsIgnoreCase("Logico")) { 
				if (motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("true")) {
				    return true;
				}
			    }
			    else {
				// For types other than Logico, the texts "", "0" and "0.0" count as empty;
				// anything else, "0.00" included, counts as content. Logico partidas count only
				// when they read true, ignoring case.
				if (! (motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("") ||
				     motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("0.0") ||
				     motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("0")) ){
					return true;
				}
			    }
			}
			return false;
	 }
	 
	/**
	 * Looks for records of tabla in the first declaration whose campo equals valor and, for each
	 * one, asks encuentraPartidaEnTabla whether the second declaration has such a record too. That
	 * nested call switches to the second declaration and then back to the one current at its
	 * entry, which is the first declaration, so this walk continues on the first table.
	 */
	public static boolean encuentraPartidaEnDosTablas(Declarantes declarante,Declarantes declarante2, String campo, String valor, String tabla){
		Declarantes declaranteAnterior =null;
		try {
			declaranteAnterior = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{	
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			motor = irDeclaracion(declarante);
			motor.moveFirst(tabla);
			boolean encontrado = false;
			for(long i=1; i<=motor.recordCount(tabla) && !encontrado; i++){
				if(motor.obtenerPartidaString(campo).equals(valor)){
					encontrado=encuentraPartidaEnTabla(declarante2, campo, valor, tabla);
				}
				if(i!=motor.recordCount(tabla)){
					// After a confirmed match the table is not advanced, and the loop condition
					// then ends the walk.
					if(!encontrado){
						motor.moveNext(tabla);
					}
				}
				else
					break;
			}
			return encontrado;
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return false;
		}
		finally{
			irDeclaracion(declaranteAnterior);
		}
	}

	/**
	 * Connects the module database. Both module lookups skip their query when this answers false.
	 */
	public boolean establecerConexion(){
		return acceso.conectar();
	}

	// Invoca por reflexión un método estático de una clase del paquete del motor
	private Object calculoRenta(String paquete, String metodo, List<Object> parametros){
		Object resultado=null;
		// Si el cálculo falla, el motor vuelve a la declaración y a los registros en que estaba
		FreezerMotor congelador = new FreezerMotor(AEATGestorConMotor.dameMotorGeneral());
		congelador.freeze();
		try{
			java.lang.Class clase;
		
			// Loads com.selbezo.irpf2010.motor followed by the given name through this class's own
			// loader, so paquete is a simple class name in this package.
			clase = this.getClass().getClassLoader()
							.loadClass("com.selbezo.irpf2010.motor."+paquete);
												
			// The parameter types are the runtime classes of the arguments, so the target must be
			// declared with exactly those classes (String rather than Object or a supertype). A
			// null argument fails here with an exception that the catch below handles.
			java.lang.Class[] clases = new java.lang.Class[parametros.size()];
			for(int i=0; i < parametros.size(); i++)
				clases[i] = parametros.get(i).getClass();
			java.lang.reflect.Method mFuncion = clase.getMethod(metodo,clases);
			// A null target object requires the invoked method to be static.
			resultado = mFuncion.invoke(null,parametros.toArray());
			// On success the saved snapshot is dropped; on failure the catch below restores it
			// instead.
			congelador.cancelfreeze();
		}catch (Exception e) {
			congelador.unfreeze();
			// Only the cause is logged. For an InvocationTargetException that cause is the
			// exception thrown by the invoked method.
			AEATLogger.getLogger().fatal("Error en ejecutando de CalculoRenta",e.getCause());
			resultado=null;
		}
		
		return resultado;
	}


   /**
    * Entry point the rule engine calls by function name. Names beginning with calculorenta are
    * matched by prefix, ignoring case; every other name must match in full, ignoring case, and the
    * first matching branch wins. Helpers with no result answer true. Outside the calculorenta
    * branch, an exception from a helper or from reading param reaches the caller.
    */
   @Override
   public Object ejecutarFuncion(String f, Object param[])
      {
         Object result = null;
         // A calculorenta call carries a class name, a method name and then that method's
         // arguments. For example, {"Clase", "m", a, b} runs Clase.m(a, b) through calculoRenta.
         if (f.toLowerCase().startsWith("calculorenta")) {
            try {

               String Rd, Ri;

               List listaEventos = new ArrayList();

               Rd = (String) param[0];
               Ri = (String) param[1];

               for (int i = 2; i < param.length; i++)
                  listaEventos.add(param[i]);

               result = calculoRenta(Rd, Ri, listaEventos);

            } catch (Exception ex) {
               // An exception here, such as a first argument that is not a String, is logged and
               // leaves result null.
               AEATLogger.getLogger().fatal("Error en parametros de CalculoRenta", ex.getCause());
            }

            // Funciones genéricas del motor
         } else if (f.compareToIgnoreCase("dameValorModulo") == 0) {
            result = dameValorModulo(param);
         } else if (f.compareToIgnoreCase("ajustaNIF") == 0) {
            result = this.ajustaNIF(param);
         } else if (f.compareToIgnoreCase("valCodPostal") == 0) {
            result = valCodPostal(param);
         } else if (f.compareToIgnoreCase("valFecha") == 0) {
            result = valFecha(param);
         } else if (f.compareToIgnoreCase("valNombre") == 0) {
            result = valNombre(param);
         } else if (f.compareToIgnoreCase("dameVentModulo") == 0) {
            result = dameVentModulo(param);
         } else if (f.compareToIgnoreCase("sumaPartidas") == 0) {
            result = sumaPartidas(param);
         } else if (f.compareToIgnoreCase("sumaPartidasDes") == 0) {
            result = sumaPartidasDes(param);
         } else if (f.compareToIgnoreCase("dameStrPartida") == 0) {
            result = dameStrPartida(param);
         } else if (f.compareToIgnoreCase("dameDblPartida") == 0) {
            result = dameDblPartida(param);
         } else if (f.compareToIgnoreCase("valRango") == 0) {
            result = valRango(param);
         } else if (f.compareToIgnoreCase("valDiaMesAnno") == 0) {
            result = valDiaMesAnno(param);
         } else if (f.compareToIgnoreCase("Mensaje") == 0) { // Para la depuración y dar mensajes
            mensaje(param);
            result = true;
         } else if (f.compareToIgnoreCase("esNIFBueno") == 0) {
            result = esNIFBueno(param);
         } else if (f.compareToIgnoreCase("esNIFValido") == 0) {
            result = esNIFValido(param);
         } else if (f.compareToIgnoreCase("esNIFFisica") == 0) {
            result = esNIFFisica(param);
         } else if (f.compareToIgnoreCase("esNIFJuridica") == 0) {
            result = esNIFJuridica(param);
         } else if (f.compareToIgnoreCase("esNIFComBienes") == 0) {
            result = esNIFComBienes(param);
         }

         else if (f.compareToIgnoreCase("formaNombre") == 0) { // formar nombre y apellido
            result = formaNombre(param);
         } else if (f.compareToIgnoreCase("dameTitularF1") == 0) { // Función que devuelve el declarante en la hoja 1
            result = ValidacionesF.dameTitularF1();
         } else if (f.compareToIgnoreCase("copiaNomApePag2") == 0) {

            copiaNomApePag2();

            result = true;

         } else if (f.compareToIgnoreCase("copiaDPHijo") == 0) {
            copiaDPHijo(param);
            result = true;
         } else if (f.compareToIgnoreCase("copiaHijosPag2") == 0) {
            copiaHijosPag2(param);
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdades") == 0) {
            calculaEdades();
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdadHSR") == 0) {
            calculaEdadHSR();
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdadAsc") == 0) {
            // Para ascendientes
            calculaEdadAsc();
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdadAsc") == 0) {
            calculaEdadAsc();
            result = true;
         } else if (f.compareToIgnoreCase("ponTitular") == 0) {
            // formar nombre y apellidos del titular
            result = ponTitular();
         } else if (f.compareToIgnoreCase("calculaPeriodo") == 0) {
            // funciones de período
            result = calculaPeriodo();
         } else if (f.compareToIgnoreCase("esCorrRefCat") == 0) {
            result = esCorrRefCat(param[0].toString());

         } else if (f.compareToIgnoreCase("avisarCambioUSO") == 0) {
            result = avisarCambioUSO(param[0].toString());

         } else if (f.compareToIgnoreCase("avisarCambioClave") == 0) {
            result = avisarCambioClave(param);

         } else if (f.compareToIgnoreCase("compValAntCero") == 0) {

            result = compValAntCero(param);

         } else if (f.compareToIgnoreCase("compCampAntVacio") == 0) {

            result = compCampAntVacio(param);

         } else if (f.compareToIgnoreCase("ComparaFechas") == 0) {

            result = comparaFechas(param[0].toString(), param[1].toString());

         } else if (f.compareToIgnoreCase("entreFechas") == 0) {

            result = entreFechas(param[0].toString(), param[1].toString(), param[2].toString());

         } else if (f.compareToIgnoreCase("dameAnnoFecha") == 0) {

            result = dameAnnoFecha(param);

         } else if (f.equalsIgnoreCase("marcarIgCjta")) {

            result = marcarIgCjta();

         } else if (f.equalsIgnoreCase("marcarFSoc")) {

            result = marcarFSoc();

         } else if (f.equalsIgnoreCase("compruebaCAT1D")) {

            result = compruebaCAT1D(param);

         } else if (f.equalsIgnoreCase("compruebaCAT1C")) {

            result = compruebaCAT1C(param);

         } else if (f.equalsIgnoreCase("compruebaMURC1D")) {

            result = compruebaMURC1D(param);

         } else if (f.equalsIgnoreCase("compruebaMURC1C")) {

            result = compruebaMURC1C(param);

         } else if (f.equalsIgnoreCase("validaMovil")) {

            result = validaMovil(param);

         } else if (f.equalsIgnoreCase("validaTeleFax")) {

            result = validaTeleFax(param);

         } else if (f.equalsIgnoreCase("dameComunidadDecActual")) {

            result = dameComunidadDecActual();

         } else if (f.compareToIgnoreCase("confirmar") == 0) {
            result = confirmar(param[0].toString(), param[1].toString());
         } else if (f.compareToIgnoreCase("confirmarRCAT") == 0) {
            result = confirmarRCAT(param[0].toString(), param[1].toString());
         } else if (f.compareToIgnoreCase("rellFechaDemora") == 0) {
            result = ValidacionesN.rellFechaDemora(param);
         } else if (f.compareToIgnoreCase("validaHIJREN") == 0) {
            result = ValidacionesDatosPersonales.validaHIJREN(param[0].toString());
         } else if (f.compareToIgnoreCase("dameHijosM8") == 0) {
            result = ValidacionesAnxB3.dameHijosM8();
         } else if (f.compareToIgnoreCase("activaZCompe") == 0) {
            result = activaZCompe();
         } else if (f.compareToIgnoreCase("getDFDias") == 0) {
            result = getDFDias();
         } else if (f.compareToIgnoreCase("calculaIntDemora") == 0) {
            calculaIntDemora(param[0]);
            result = true;
         } else if (f.compareToIgnoreCase("declaracionActual") == 0) {
            result = declaracionActual();
         } else if (f.compareToIgnoreCase("borrarDomicilioNac") == 0) {
            borrarDomicilioNac();
            result = true;
         } else if (f.compareToIgnoreCase("borrarDomicilioExt") == 0) {
            borrarDomicilioExt();
            result = true;
         } else if (f.compareToIgnoreCase("estadoFechaDemora") == 0) {
            estadoFechaDemora(param);
            result = true;
         } else if (f.compareToIgnoreCase("estadoIngDev") == 0) {
            estadoIngDev(param);
            result = true;
         } else if (f.compareToIgnoreCase("compruebaFechaDemora") == 0) {
            result = compruebaFechaDemora(param);
         } else if (f.compareToIgnoreCase("compruebaCambioEjercicio") == 0) {
            compruebaCambioEjercicio(param);
            result = true;
         } else if (f.compareToIgnoreCase("calculaDobleImpInt") == 0) {
            calculaDobleImpInt(param);
            result = true;
         } else if (f.compareToIgnoreCase("GeneraNumeroJustificanteRenta") == 0) {
            // param[0] is the clase number as text, param[1] a previous justificante number (which
            // may be empty), and param[2] the motor, or null to use the application's motor.
            result = generaNumeroJustificanteRenta(Integer.parseInt(param[0].toString()), param[1].toString(),
               (IMotor) param[2]);
         } else if (f.compareToIgnoreCase("GeneraReferencia") == 0) {
        	result = generaReferencia(Integer.parseInt(param[0].toString()), param[1].toString(),
                    (IMotor) param[2]);
         } else if (f.compareToIgnoreCase("borrarRII") == 0) {
            borrarRII();
            result = true;
         } else if (f.compareToIgnoreCase("borrarRNR") == 0) {
            borrarRNR();
            result = true;
         } else if (f.compareToIgnoreCase("validaFechaAdquisicion") == 0) {
            result = validaFechaAdquisicion(param);
         } else if (f.compareToIgnoreCase("borrarG2Otros") == 0) {
            borrarG2Otros();
            result = true;
         } else if (f.compareToIgnoreCase("accionT") == 0) {
            result = ValidacionesG.accionT((String) param[0]);
         } else if (f.compareToIgnoreCase("preCalcGA3a") == 0) {
            preCalcGA3a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA3b") == 0) {
            preCalcGA3b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA3c") == 0) {
            preCalcGA3c();
            result = true;
         }

         else if (f.compareToIgnoreCase("preCalcGA3d") == 0) {
            preCalcGA3d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3a") == 0) {
            preCalcMU3a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3b") == 0) {
            preCalcMU3b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3c") == 0) {
            preCalcMU3c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3d") == 0) {
            preCalcMU3d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3e") == 0) {
            preCalcMU3e();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3f") == 0) {
            preCalcMU3f();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4a") == 0) {
            preCalcCL4a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4b") == 0) {
            preCalcCL4b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4c") == 0) {
            preCalcCL4c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4d") == 0) {
            preCalcCL4d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11a") == 0) {
            preCalcPA11a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11b") == 0) {
            preCalcPA11b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11c") == 0) {
            preCalcPA11c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11d") == 0) {
            preCalcPA11d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA12a") == 0) {
            preCalcPA12a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA12b") == 0) {
            preCalcPA12b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5a") == 0) {
            preCalcCANT5a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5b") == 0) {
            preCalcCANT5b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5c") == 0) {
            preCalcCANT5c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5d") == 0) {
            preCalcCANT5d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10a") == 0) {
            preCalcCAN10a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10b") == 0) {
            preCalcCAN10b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10c") == 0) {
            preCalcCAN10c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10d") == 0) {
            preCalcCAN10d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2a") == 0) {
            preCalcGA2a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2b") == 0) {
            preCalcGA2b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2c") == 0) {
            preCalcGA2c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2d") == 0) {
            preCalcGA2d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA2a") == 0) {
            preCalcVA2a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4a") == 0) {
            preCalcVA4a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4b") == 0) {
            preCalcVA4b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4c") == 0) {
            preCalcVA4c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4d") == 0) {
            preCalcVA4d();
            result = true;
         } else if (f.compareToIgnoreCase("activarCuentaBancaria") == 0) {
            result = new Boolean(activarCuentaBancaria(param));
         } else if (f.compareToIgnoreCase("compruebaZCompe") == 0) {
            compruebaZCompe();
            result = true;
         } else if (f.compareToIgnoreCase("calculaIngresoDevolucion") == 0) {
            calculaIngresoDevolucion(param);
            result = true;
         } else if (f.compareToIgnoreCase("avisarCambioTIP") == 0) {
            result = avisarCambioTIP(param);
         } else if (f.compareToIgnoreCase("refrescarEstadosSelConceptos") == 0) {
            refrescarEstadosSelConceptos();
            result = true;
         } else if (f.compareToIgnoreCase("ponerTitularF1") == 0) {
            CalculosF1.ponTitular();
            result = true;
         } else if (f.compareToIgnoreCase("trasladaCambioDomi") == 0) {
            trasladaCambioDomi(param);
            result = true;
         } else if (f.compareToIgnoreCase("borrarRegistro") == 0) {
            borrarRegistro(param);
            result = true;
         } else if (f.compareToIgnoreCase("validaMiraRL0") == 0) {
            ValidacionesE.validaMiraRL0();
            result = true;
         } else if (f.compareToIgnoreCase("setEnabledDatViv") == 0) {
            setEnabledDatViv(Integer.parseInt(param[0].toString()));
            result = true;
         } else if (f.compareToIgnoreCase("refrescarEstadosSelConceptos") == 0) {
            refrescarEstadosSelConceptos();
            result = true;
         } else if (f.compareToIgnoreCase("generaReferenciaECR") == 0) {
            result = generaReferenciaECR(Integer.parseInt(param[0].toString()), (IMotor) param[1]);
         } else if (f.compareToIgnoreCase("habilitaIBAN") == 0) {
            habilitaIBAN();
            result = true;
         } else if (f.compareToIgnoreCase("borrarValTrans") == 0) {
            ValidacionesG.borrarValTrans();
            result = true;
         } else if (f.compareToIgnoreCase("ponFocoF") == 0) {
             ponFocoF(param[0].toString());
             result = true;
          }
         else {

            // Fallback for every name not matched above. Its answer, including null, is returned
            // unchanged.
            result = validadorComprobacionDeclaracion.ejecutarFuncion(f, param);
         }
         return result;
      }

   /**
    * Borra el registro de la declaración actual según la clave que se pasa por parámetro.
    *
    * @param param Contiene la clave del registro a borrar.
    */

   public void borrarRegistro(Object[] param)
   {
      String cve = (String) param[0];

      // Obtenemos el motor
      Aplicacion.getMotorReglas();

      // Nos guardamos cual es la declaración a la que se renderiza el
      // formulario
      Declarantes declarante = null;
      try {
         declarante = cualDeclaracion();
      } catch (Exception e1) {
         AEATLogger.getLogger().fatal("", e1);
      }

      try {
         // Para obtener el motor de la declaración
         IMotor motorDeclaracion = irDeclaracion(declarante);

         motorDeclaracion.borrarRegistro(cve);
      } catch (Exception e) {
         AEATLogger.getLogger().fatal(e);
      } finally {
         // Volvemos a la declaración desde la que se llamó a la función
         irDeclaracion(declarante);
      }

   }

   /**
    * Indica si debe mostrarse el campo Z compensable: ninguna de las dos
    * declaraciones tiene CAC con valor 99, los resultados del declarante y del
    * cónyuge son de distinto signo y no está marcado ninguno de los campos
    * Z8, Z9, Z10 y Z11.
    *
    * @param varCAC_D
    *           CAC_D
    * @param varCAC_C
    *           CAC_C
    * @param varResultadoD
    *           resultado de la declaración del declarante
    * @param varResultadoC
    *           resultado de la declaración del cónyuge
    * @param varZ8D
    *           Z8 del declarante
    * @param varZ8C
    *           Z8 del cónyuge
    * @param varZ9D
    *           Z9 del declarante
    * @param varZ9C
    *           Z9 del cónyuge
    * @param varZ10D
    *           Z10 del declarante
    * @param varZ10C
    *           Z10 del cónyuge
    * @param varZ11D
    *           Z11 del declarante
    * @param varZ11C
    *           Z11 del cónyuge
    * @return true si hay que mostrar ese desplegable
    */
   private static boolean condicionActivaZCompe(String varCAC_D, String varCAC_C, double varResultadoD, double varResultadoC, boolean varZ8D, boolean varZ8C,
      boolean varZ9D, boolean varZ9C, boolean varZ10D, boolean varZ10C, boolean varZ11D, boolean varZ11C)
      {
         // Starts true and becomes false as soon as any of the eight Z flags is set. The else-if
         // chain stops at the first set flag, which gives the same result as testing all of them.
         boolean fichero34 = true;

         if (varZ8D) {
            fichero34 = false;
         } else if (varZ8C) {
            fichero34 = false;
         } else if (varZ9D) {
            fichero34 = false;
         } else if (varZ9C) {
            fichero34 = false;
         } else if (varZ10D) {
            fichero34 = false;
         } else if (varZ10C) {
            fichero34 = false;
         } else if (varZ11D) {
            fichero34 = false;
         } else if (varZ11C) {
            fichero34 = false;
         }

         // Si alguna de las declaraciones tiene CAC 99, no se mostrará el campo.
         boolean esConjunta = varCAC_D.equals("99") || varCAC_C.equals("99");

         // Condiciones para mostrarlo: ninguna declaración con CAC 99 y
         // resultados de distinto signo (uno positivo y otro negativo)
         boolean condicionActivacion = !esConjunta && (varResultadoD > 0 && varResultadoC < 0 || varResultadoD < 0 && varResultadoC > 0);

         // Example: results 120 and -80, CACs other than 99 and no Z flag set give true. Results
         // 120 and 0 give false, because zero is neither positive nor negative.
         return condicionActivacion && fichero34;
      }

   /**
    * Comprueba si procede el campo Z compensable a partir de las declaraciones
    * del declarante y del cónyuge y establece su estado (255 mostrar, 254 ocultar).
    *
    * @return Si se activa true
    */
   private boolean activaZCompe()
   {
      boolean boZCompe = false;

      // INDV, CAC_D and CAC_C are read from the declaration that is current on entry, before any
      // switch.
      IMotor motorGeneral = AEATGestorConMotor.dameMotorGeneral();
      Declarantes declActual1 = null;
      try {
         declActual1 = cualDeclaracion();
      } catch (Exception e1) {
         AEATLogger.getLogger().fatal("", e1);
      }
      try {
         // Solo se evalúa si INDV no es true, hay cónyuge y la declaración
         // actual es la del declarante o la del cónyuge
         if (!motorGeneral.obtenerPartidaString("INDV").equalsIgnoreCase("true") && Irpf2010.isBConyuge()
            && (declActual1 == Declarantes.Declarante || declActual1 == Declarantes.Conyuge)) {
            String varCAC_D = motorGeneral.obtenerPartidaString("CAC_D");
            String varCAC_C = motorGeneral.obtenerPartidaString("CAC_C");

            IMotor motorActual = irDeclaracion(Declarantes.Declarante);
            // RESULTADO must parse as a double in both declarations. An unparseable value ends in
            // the catch with false, and no state is set.
            Double varResultadoD = Double.parseDouble(motorActual.obtenerPartidaString("RESULTADO"));
            boolean varZ8D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z8")));
            boolean varZ9D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z9")));
            boolean varZ10D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z10")));
            boolean varZ11D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z11")));

            motorActual = irDeclaracion(Declarantes.Conyuge);
            Double varResultadoC = Double.parseDouble(motorActual.obtenerPartidaString("RESULTADO"));
            boolean varZ8C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z8")));
            boolean varZ9C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z9")));
            boolean varZ10C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z10")));
            boolean varZ11C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z11")));

            // Ahora: ¿Se debe activar?
            int estadoZ;

            if (condicionActivaZCompe(varCAC_D, varCAC_C, varResultadoD, varResultadoC, varZ8D, varZ8C, varZ9D, varZ9C, varZ10D, varZ10C,
               varZ11D, varZ11C)) {
               // Si se cumplen las condiciones, el campo debe aparecer
               boZCompe = true;
               estadoZ = 255;
            } else {
               boZCompe = false;
               estadoZ = 254;
            }

            // El estado se establece en la declaración que no es la actual
            if (declActual1 == Declarantes.Conyuge) {
               motorActual = irDeclaracion(Declarantes.Declarante);
            }
            motorActual.establecerEstado("ZCOMPE", estadoZ);
         }

         irDeclaracion(declActual1);
      } catch (Exception e) {
         AEATLogger.getLogger().fatal(e);
         return false;
      } finally {
         irDeclaracion(declActual1);
      }

      return boZCompe;
   }

   /**
    * Establece el estado de FECHA.. según el valor de la partida indicada:
    * 255 visible/inhabilitado, 254 no visible.
    *
    * @param param
    *           Código de la partida
    */
   private void estadoFechaDemora(Object[] param)
   {
      String cPartida = param[0].toString();
      int i = 2;
      // The code part is whatever follows the first two characters of the partida name, so a
      // partida "XY12" drives FECHA12. Names shorter than two characters throw.
      String cCodigo = cPartida.substring(i);

      // Obtenemos el motor de la declaración actual
      IMotor motorGeneral = AEATGestorConMotor.dameMotorGeneral();

      // Obtenemos el valor de la partida
      String saux = motorGeneral.obtenerPartidaString(cPartida);

      // Values other than "" and "D" leave FECHA.. unchanged.
      if (saux.equals(""))
         // Ocultamos la casilla
      {
         motorGeneral.establecerEstado("FECHA" + cCodigo, 254);
         motorGeneral.establecerPartida("FECHA" + cCodigo, "");
      } else if (saux.equals("D"))
         // Mostramos la casilla
      {
         motorGeneral.establecerEstado("FECHA" + cCodigo, 255);
         motorGeneral.establecerPartida("FECHA" + cCodigo, "");
      }
   }

   /**
    * Establece el estado de ID.. e IMP.. según el valor de la partida indicada:
    * 255 visible/inhabilitado, 254 no visible.
    *
    * @param param
    *           Código de la partida
    */
   private void estadoIngDev(Object[] param)
   {
      String cPartida = param[0].toString();
      int i = 4;
      // The code is whatever follows the first four characters. For example, the partida "ABCD7"
      // drives the pair ID7 and IMP7.
      String cCodigo = cPartida.substring(i);

      // Obtenemos el motor de la declaración actual
      IMotor motorGeneral = AEATGestorConMotor.dameMotorGeneral();

      // Obtenemos el valor de la partida
      String saux = motorGeneral.obtenerPartidaString(cPartida);

      // Any non-empty value shows ID.. and keeps its contents. Only the empty case resets ID.. to
      // "" and IMP.. to "0", and it does so through partidaModificada.
      if (saux.equals("")) {
         // Ocultamos la casilla y vaciamos sus valores
         motorGeneral.establecerEstado("ID" + cCodigo, 254);
         motorGeneral.partidaModificada("ID" + cCodigo, "");
         motorGeneral.partidaModificada("IMP" + cCodigo, "0");
      } else // Mostramos la casilla
      {
         motorGeneral.establecerEstado("ID" + cCodigo, 255);
      }
   }

   /**
    * Valida la fecha de demora.
    *
    * @param param
    *           Código de la declaración
    * @return resultado de la validación
    */
   private boolean compruebaFechaDemora(Object[] param)
   {
      return ValidacionesN.validaNFechaDemora(param[0].toString());
   }

   /**
    * Comprueba el cambio de ejercicio.
    *
    * @param param
    *           Código de la declaración
    */
   private void compruebaCambioEjercicio(Object[] param)
   {
      ValidacionesN.validaNCompruebaCambioEjercicio(param[0].toString());
   }

   /**
    * Calcula la doble imposición internacional.
    *
    * @param param
    *           Código de la declaración
    * @return resultado del cálculo
    */
   private boolean calculaDobleImpInt(Object[] param)
   {
      // ejecutarFuncion ignores this boolean and answers true.
      return ValidacionesN.calculaDobleImpInt(param[0].toString());
   }

	
	/**
	 * Always sets state 255 on PORD<n>DLG. It also sets PORC<n>DLG to 255 only when CASADO is
	 * exactly "true" and the current declaration is not a hijo's. Example: numVivienda 2 affects
	 * PORD2DLG and PORC2DLG.
	 */
	public static void setEnabledDatViv(int numVivienda) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		Declarantes quienEstaDeclarando=null;
		
		try {
			quienEstaDeclarando = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		
		motor.establecerEstado("PORD"+numVivienda+"DLG", 255);
		if (motor.obtenerPartidaString("CASADO").equals("true") &&
			quienEstaDeclarando != Declarantes.Hijo1 && 
			quienEstaDeclarando != Declarantes.Hijo2)
			motor.establecerEstado("PORC"+numVivienda+"DLG", 255);

	}

	private boolean marcarIgCjta() {
    	return marcarXXXX("IGLESIA");
    }
    
    private boolean marcarFSoc() {
    	return marcarXXXX("FINESSOCIALES");
    }
    
    /**
     * Checks campo for true (in any case) in the declarante first, then in the conjunta, cónyuge,
     * hijo 1 and hijo 2 when their flags say they exist, and stops at the first declaration where
     * it is found. The finally block moves the pointer back to the declaration current on entry,
     * the early returns included.
     */
    private boolean marcarXXXX(String campo) {
    	Declarantes declaranteActual = null;
    	
    	try {
    		declaranteActual = FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal("", e);
    	}
    	
    	try  {
    		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    		if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    			return true;
    		if (Irpf2010.isBConjunta()) {
    			FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		if (Irpf2010.isBConyuge()) {
    			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		if (Irpf2010.isBHijo1()) {
    			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		if (Irpf2010.isBHijo2()) {
    			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		return false;
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e);
    		return false;
    	} finally {
    		FuncionesRenta.irDeclaracion(declaranteActual);
    	}
    }
        
    /**
     * Upper-cases the current declaration's enum text and replaces Ó and Ò with O. If the
     * declaration cannot be read, cualDeclaracion gives null, toString throws, and the answer is
     * "".
     */
    public String ponTitular() {
    	Declarantes quienEstaDeclarando=null;

    	try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    		return quienEstaDeclarando.toString().toUpperCase().replaceAll("\u00d3", "O").replaceAll("\u00d2", "O");
    	} catch (Exception e) {
    		return "";
    	}
		
	}
    
    /**
     * Builds "apellido1 apellido2, nombre" from three partida names passed in the order nombre,
     * apellido1, apellido2, read from the current declaration. Example: values N, A1 and A2 give
     * "A1 A2, N". When the first name is ZNOM_D or ZNOM_C the result is also stored in SPNOM. The
     * header panel is reloaded on every successful call.
     */
    public static String formaNombre(Object[] txtNomApes) {
    	Declarantes quienEstaDeclarando=null;
    	try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception ex) {
    		AEATLogger.getLogger().fatal("", ex);
    	}
    	
    	try {
	    	IMotor motor = FuncionesRenta.irDeclaracion(quienEstaDeclarando);
	
	    	if (txtNomApes == null) return "";
	    	
	    	String nom1 = txtNomApes[0].toString();
	    	String nom2 = txtNomApes[1].toString();
	    	String nom3 = txtNomApes[2].toString();
	    	
	    	String valor1 = motor.obtenerPartidaString(nom1);
	    	String valor2 = motor.obtenerPartidaString(nom2);
	    	String valor3 = motor.obtenerPartidaString(nom3);
	    	
	    	String nombreCompleto = valor2+" "+valor3+", "+valor1;
	    	if (nom1.equalsIgnoreCase("ZNOM_D") || nom1.equalsIgnoreCase("ZNOM_C")) {
	    		motor.partidaModificada("SPNOM", ""+nombreCompleto);
	    	}
	    	Irpf2010.getmPanelcabnif().cargar();
	    	return nombreCompleto;
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e);
    		return "";
    	} finally {
    		FuncionesRenta.irDeclaracion(quienEstaDeclarando);
    	}
    }

    /**
     * True when the NIF starts with E, G, H, J, N or V, compared case-sensitively. The rest of the
     * text is not examined.
     */
    private boolean esNIFComBienes(Object[] parametro) {
		String nif = parametro[0].toString();
		
		if (nif.startsWith("E") || nif.startsWith("G") || nif.startsWith("H") ||
			nif.startsWith("J") || nif.startsWith("N") || nif.startsWith("V"))
			return true;
		else
			return false;
	}

    /**
     * Reads the declarante's and cónyuge's personal data (names, NIFs, birth dates, sex, civil
     * state, phones, and the CAC and BORR flags) from the current declaration. It writes them into
     * the Z summary partidas of the declarante's declaration and, in joint filing, of the
     * conjunta. When a cónyuge declaration exists and CASADO is true, the cónyuge's declaration
     * gets the same data with D and C swapped, so each spouse appears as _D in its own
     * declaration.
     */
    public static void copiaNomApePag2() {
    	Declarantes quienEstaDeclarando=null;
    	
		try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e);
    	}
    	
    	try {
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			String nomD = motor.obtenerPartidaString("DPNOM_D");
			String apel1D = motor.obtenerPartidaString("DPAPE1_D");
			String apel2D = motor.obtenerPartidaString("DPAPE2_D");
			String nifD = motor.obtenerPartidaString("DPNIF_D");
			String nomC = motor.obtenerPartidaString("DPNOM_C");
			String apel1C = motor.obtenerPartidaString("DPAPE1_C");
			String apel2C = motor.obtenerPartidaString("DPAPE2_C");
			String nifC = motor.obtenerPartidaString("DPNIF_C");
			String valorMinusD = motor.obtenerPartidaString("DPGMIN_D");
			String valorMinusC = motor.obtenerPartidaString("DPGMIN_C");
			String fechaNacD = motor.obtenerPartidaString("DPFNAC_D");
			String fechaNacC = motor.obtenerPartidaString("DPFNAC_C");
			String hombreD = motor.obtenerPartidaString("HOMBRE_D");
			String hombreC = motor.obtenerPartidaString("HOMBRE_C");
			String mujerD = motor.obtenerPartidaString("MUJER_D");
			String mujerC = motor.obtenerPartidaString("MUJER_C");
			String CasadoD = motor.obtenerPartidaString("CASADO");
			String ViudoD =  motor.obtenerPartidaString("VIUDO");
			String SeparadoD = motor.obtenerPartidaString("SEPARADO");
			String SolteroD = motor.obtenerPartidaString("SOLTERO");
			String movilD = motor.obtenerPartidaString("MOVIL_D");
			String movilC = motor.obtenerPartidaString("MOVIL_C");
			String smsD = motor.obtenerPartidaString("SMS_D");
			String smsC = motor.obtenerPartidaString("SMS_C");
			String noResidente = motor.obtenerPartidaString("NORESIDENTE");
			String cacD = motor.obtenerPartidaString("CAC_D");
			String cacC = motor.obtenerPartidaString("CAC_C");
			String caoc = motor.obtenerPartidaString("CAOC");
			String borrD = motor.obtenerPartidaString("BORR_D");
			String borrC = motor.obtenerPartidaString("BORR_C");
			String borrInd = motor.obtenerPartidaString("BORRIND");
			String borrDatD = motor.obtenerPartidaString("BORRDAT_D");
			String borrDatC = motor.obtenerPartidaString("BORRDAT_C");

			
			String ztelemC = "";
			
			// Rellenar el array con las declaraciones de la aplicacion
			ArrayList<Declarantes> pDeclaraciones = new ArrayList<Declarantes>();
			pDeclaraciones.add(Declarantes.Declarante);
			if (Irpf2010.isBConjunta())
				pDeclaraciones.add(Declarantes.UnidadFamiliar);
			
			for (int i=0; i < pDeclaraciones.size(); i++) {
				motor = irDeclaracion(pDeclaraciones.get(i));
				
				motor.partidaModificada("ZNOM_D", nomD);
				motor.partidaModificada("ZAPE1_D", apel1D);
				motor.partidaModificada("ZAPE2_D", apel2D);
				motor.partidaModificada("ZGMIN_D", valorMinusD);
				motor.partidaModificada("ZFNAC_D", fechaNacD);
				motor.partidaModificada("ZHOMBRE_D", hombreD);
				motor.partidaModificada("ZMUJER_D", mujerD);
				motor.partidaModificada("CASADO_D", CasadoD);
				motor.partidaModificada("VIUDO_D", ViudoD);
				motor.partidaModificada("SEPARADO_D", SeparadoD);
				motor.partidaModificada("SOLTERO_D", SolteroD);
				motor.partidaModificada("ZTELEM_D", movilD);
				motor.partidaModificada("ZTELEMDLG_D", movilD);
				motor.partidaModificada("ZSMS_D", smsD);
	
				motor.partidaModificada("SPNOM", apel1D + " " + apel2D + ", " + nomD);
				motor.establecerPartida("SPNIF", nifD);
   				
   				
   				if (pDeclaraciones.get(i) == Declarantes.UnidadFamiliar) {
   					motor.establecerPartida("ZQ2", "true");
   					// la conjunta nace copia de una declaración individual, que trae ZQ1
   					motor.establecerPartida("ZQ1", "false");
   					
   					motor.partidaModificada("ZCCAD", caoc);
   					motor.establecerPartida("ZBORRIND", borrInd);
   					// In the conjunta, ZBODF is true when either spouse's BORR flag is true;
   					// ZBORRINT is derived the same way from the BORRDAT flags.
   					if (borrD.equalsIgnoreCase("true") || borrC.equalsIgnoreCase("true"))
   						motor.establecerPartida("ZBODF", "true");
   					else
   						motor.establecerPartida("ZBODF", "false");
   					
   					if (borrDatD.equalsIgnoreCase("true") || borrDatC.equalsIgnoreCase("true"))
   						motor.establecerPartida("ZBORRINT", "true");
   					else
   						motor.establecerPartida("ZBORRINT", "false");
   					
					motor.partidaModificada("ZTELEM_C", movilC);					
					motor.partidaModificada("ZSMS_C", smsC);
					
 				} else {
   					motor.establecerPartida("ZQ1", "true");
 					
 					motor.partidaModificada("ZCCAD", cacD);
 					
   					// In the declarante's own declaration BORRIND is copied only when the
   					// declarante's BORR flag is true; otherwise ZBORRIND is forced to false.
   					if (borrD.equalsIgnoreCase("true"))
   						motor.establecerPartida("ZBORRIND", borrInd);
   					else
   						motor.establecerPartida("ZBORRIND", "false");
 					motor.establecerPartida("ZBODF", borrD);
 					
 					
 					motor.establecerPartida("ZBORRINT", borrDatD);
   					
 				}
   				
   				
				motor.partidaModificada("ZNIF_C", nifC);
				motor.partidaModificada("ZNOM_C", nomC);
				motor.partidaModificada("ZAPE1_C", apel1C);
				motor.partidaModificada("ZAPE2_C", apel2C);
				motor.partidaModificada("ZGMIN_C", valorMinusC);
				motor.partidaModificada("ZFNAC_C", fechaNacC);
				motor.partidaModificada("ZHOMBRE_C", hombreC);
				motor.partidaModificada("ZMUJER_C", mujerC);
				motor.partidaModificada("ZNORESIDENTE_C", noResidente);
	
			}
			// The first test always holds, because the declarante always exists. ZSMS_C is set to
			// false in the declarante's declaration and, when present, in the cónyuge's; the
			// conjunta keeps the value written above.
			if (FuncionesRenta.hayDeclaracion(Declarantes.Declarante) ||
				FuncionesRenta.hayDeclaracion(Declarantes.Conyuge)) {
				motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				motor.partidaModificada("ZSMS_C", "false");
				if (FuncionesRenta.hayDeclaracion(Declarantes.Conyuge)) {
					motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					motor.partidaModificada("ZSMS_C", "false");
				}
			}
			// CASADO is read from the motor as the previous block left it, which is the cónyuge's
			// declaration whenever one exists.
			if (FuncionesRenta.hayDeclaracion(Declarantes.Conyuge) && motor.obtenerPartidaString("CASADO").equalsIgnoreCase("true")) {
				IMotor motorPruebaCasado = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				motorPruebaCasado.partidaModificada("ZNIF_C", nifD);
				motorPruebaCasado.partidaModificada("ZNOM_C", nomD);
				motorPruebaCasado.partidaModificada("ZAPE1_C", apel1D);
				motorPruebaCasado.partidaModificada("ZAPE2_C", apel2D);
				motorPruebaCasado.partidaModificada("ZGMIN_C", valorMinusD);
				motorPruebaCasado.partidaModificada("ZFNAC_C", fechaNacD);
				motorPruebaCasado.partidaModificada("ZHOMBRE_C", hombreD);
				motorPruebaCasado.partidaModificada("ZMUJER_C", mujerD);
				motorPruebaCasado.partidaModificada("ZNOM_D", nomC);
				motorPruebaCasado.partidaModificada("ZAPE1_D", apel1C);
				motorPruebaCasado.partidaModificada("ZAPE2_D", apel2C);
				motorPruebaCasado.partidaModificada("ZGMIN_D", valorMinusC);
				motorPruebaCasado.partidaModificada("ZFNAC_D", fechaNacC);
				motorPruebaCasado.partidaModificada("ZHOMBRE_D", hombreC);
				motorPruebaCasado.partidaModificada("ZMUJER_D", mujerC);
				motorPruebaCasado.partidaModificada("CASADO_D", CasadoD);
				motorPruebaCasado.partidaModificada("ZTELEM_D", movilC);
				motorPruebaCasado.partidaModificada("ZTELEMDLG_D", movilC);
				motorPruebaCasado.partidaModificada("ZSMS_D", smsC);
				
				motorPruebaCasado.partidaModificada("SPNOM", apel1C + " " + apel2C + ", " + nomC);
				motorPruebaCasado.partidaModificada("SPNIF", nifC);
				motorPruebaCasado.establecerPartida("ZQ1", "true");

				motorPruebaCasado.partidaModificada("ZCCAD", cacC);
				motorPruebaCasado.establecerPartida("ZBODF", borrC);
				
				motorPruebaCasado.establecerPartida("ZBORRINT", borrDatC);
				
				if (borrC.equalsIgnoreCase("true"))
					motorPruebaCasado.establecerPartida("ZBORRIND", borrInd);
				else
					motorPruebaCasado.establecerPartida("ZBORRIND", "false");
			}
 			
 			FuncionesRenta.irDeclaracion(quienEstaDeclarando);

 			// Reloads the NIF header panel after the writes. A failure above skips it, because it
 			// sits before the catch.
 			Irpf2010.getmPanelcabnif().cargar();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		}
	}

    /**
     * Copies a hijo's data from the DLG partidas of the current declaration into the Z summary
     * partidas of that hijo's own declaration. args[0] is a suffix appended to each DLG name; it
     * must contain H1 or H2, and the matching declaration must exist, otherwise nothing is
     * written. Example: suffix "NOMH_H1" reads NOMDLGNOMH_H1 and writes ZNOM_D in hijo 1, and
     * SOLTERO_D is also set to true there.
     */
    public static void copiaHijosPag2(Object[] args) {
    	Declarantes quienEstaDeclarando=null;
    	
		try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e.toString());
    	}
    	
    	try {
			String cuerpoDNI = args[0].toString();
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
	
			String nomD = "";
			String apel1D = "";
			String apel2D = "";
			String nifD = "";
			String valorMinusD = "";
			String fechaNacD = "";
			String hombreD = "";
			String mujerD = "";
			String solicitudD= "";
			
			if ( (cuerpoDNI.indexOf("H1") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo1) ) || 
					(cuerpoDNI.indexOf("H2") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo2) ) 
				) {
			
					//Recogemos los datos de cuestionario asociados al NIF y modificamos los datos correspondientes de Declaración del deslegable
					nomD = motor.obtenerPartidaString("NOMDLG" + cuerpoDNI);
					apel1D = motor.obtenerPartidaString("APE1DLG" + cuerpoDNI);
					apel2D = motor.obtenerPartidaString("APE2DLG" + cuerpoDNI);
					nifD = motor.obtenerPartidaString("NIFDLG" + cuerpoDNI);
					valorMinusD = motor.obtenerPartidaString("MINUSDLG" + cuerpoDNI);
					fechaNacD = motor.obtenerPartidaString("FNACDLG" + cuerpoDNI);
					hombreD = motor.obtenerPartidaString("HOMBREDLG" + cuerpoDNI);
					mujerD = motor.obtenerPartidaString("MUJERDLG" + cuerpoDNI);
			
					//Nos situamos en la declaración del hijo y modificamos sus datos
					IMotor motorPruebaHijo1 = null;
					// A suffix that contains both H1 and H2 is treated as hijo 1, because H1 is
					// tested first.
					if (cuerpoDNI.indexOf("H1") != -1)
						motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
					else 
						motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			
					motorPruebaHijo1.partidaModificada("ZNOM_D", nomD);
					motorPruebaHijo1.partidaModificada("ZAPE1_D", apel1D);
					motorPruebaHijo1.partidaModificada("ZAPE2_D", apel2D);
					motorPruebaHijo1.partidaModificada("ZGMIN_D", valorMinusD);
					motorPruebaHijo1.partidaModificada("ZFNAC_D", fechaNacD);
					motorPruebaHijo1.partidaModificada("ZHOMBRE_D", hombreD);
					motorPruebaHijo1.partidaModificada("ZMUJER_D", mujerD);
					
					motorPruebaHijo1.partidaModificada("SOLTERO_D", "true");
					
					motorPruebaHijo1.partidaModificada("SPNOM", apel1D + " " + apel2D + ", " + nomD);
					motorPruebaHijo1.partidaModificada("SPNIF", nifD);
					motorPruebaHijo1.establecerPartida("ZQ1", "true");
			}
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
			Irpf2010.getmPanelcabnif().cargar();

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		}
    }

    /**
     * Copies the phone, SMS, CAC, BORR and BORRDAT partidas of a hijo into that hijo's
     * declaration. The source names are the base names followed by the part of args[0] from its
     * first underscore onward: "NOMH_H1" gives "_H1", so MOVIL_H1, SMS_H1, CAC_H1 and so on are
     * read. A suffix without an underscore makes substring throw, and the catch logs it.
     */
    public static void copiaDPHijo(Object[] args) {
    	Declarantes quienEstaDeclarando=null;
    	
		try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e.toString());
    	}
    	
    	try {
    		String cuerpoDNI = args[0].toString();
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			if ( (cuerpoDNI.indexOf("H1") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo1) ) || 
					(cuerpoDNI.indexOf("H2") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo2) ) 
				) {
				String final_cuerpoDNI = cuerpoDNI.substring(cuerpoDNI.indexOf('_'));

				String ztelemD = motor.obtenerPartidaString("MOVIL" + final_cuerpoDNI);
				String zsmsD = motor.obtenerPartidaString("SMS" + final_cuerpoDNI);

	
				String cac = motor.obtenerPartidaString("CAC" + final_cuerpoDNI);
				String borr = motor.obtenerPartidaString("BORR" + final_cuerpoDNI);
				String borrDat = motor.obtenerPartidaString("BORRDAT" + final_cuerpoDNI);
				IMotor motorPruebaHijo1 = null;
				if (cuerpoDNI.indexOf("H1") != -1)
					motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
				else 
					motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

				motorPruebaHijo1.partidaModificada("ZTELEM_D", ztelemD);
				motorPruebaHijo1.partidaModificada("ZTELEMDLG_D", ztelemD);
				motorPruebaHijo1.partidaModificada("ZSMS_D", zsmsD);
				motorPruebaHijo1.establecerPartida("ZCCAD", cac);
				motorPruebaHijo1.establecerPartida("ZBODF", borr);
				motorPruebaHijo1.establecerPartida("ZBORRINT", borrDat);
			}
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		}		
	}

    /**
     * Left-pads the NIF with zeros to nine characters (after the first character when that is a
     * letter), then applies format checks rather than a check-letter algorithm. Empty counts as
     * good, and the fixed value X0000000T is rejected. A NIF with no letter at either end is bad,
     * a leading letter is accepted, and a leading digit needs the first eight characters to exceed
     * 100. Example: "123Z" becomes "00000123Z", whose body 123 passes; "99Z" fails.
     */
    private boolean esNIFBueno(Object[] parametro) {

    	String nif = parametro[0].toString();
    	
    	if (nif.equals("")) return true;
    	
    	String nifAnadido = "";
    	if( Character.isLetter(nif.charAt(0)) ){
			//Es una letra
			nifAnadido = nif.substring(0,1);
			for (int i=0; i < (9-nif.length()); i++)
				nifAnadido = nifAnadido + "0";
			nifAnadido = nifAnadido + nif.substring(1, nif.length());
		}
		else {
			for (int i=0; i < (9-nif.length()); i++)
				nifAnadido = nifAnadido + "0";
			nifAnadido = nifAnadido + nif;
		}
		nif = nifAnadido;
    	
		
		if (nif.equals("X0000000T")) {
			return false;
		}
		
    	if(!Character.isLetter(nif.charAt(0)) && !Character.isLetter(nif.charAt(8))) {
    		// en ningun caso es una letra
    		return false;
    	}
    	else {
    		if (Character.isLetter(nif.charAt(0)))
    			// podria ser tipo Z1
    			return true;
    		else {
				String cuerpo = nif.substring(0, 8);
				// A body that is not numeric throws NumberFormatException to the caller.
				if (Double.parseDouble(cuerpo) <= 100) {
					return false;
				}
					
    			return true;
    		}
    	}

    }
    
    /**
     * param[1] must be an IValidador that knows nifvalido. Its answer, read through toString, must
     * be the text true, and the NIF must also pass esNIFBueno; failing either check gives false.
     */
    private boolean esNIFValido(Object[] parametro) {
    	String nif = parametro[0].toString();
    	IValidador miLibreriaGlobal = (IValidador)parametro[1];
    	
    	// miramos primero que sea el caracter correcto
    	Boolean caracMalo = Boolean.parseBoolean(miLibreriaGlobal.ejecutarFuncion("nifvalido", new Object[] {nif}).toString());
    	if (!caracMalo) return false;
    	
    	//Miramos ahora que pase el algoritmo de comprobacion
    	Boolean malNif = esNIFBueno(new Object[] { nif });
    	if (!malNif) return false;
    
    	// NO esta mal
    	return true;
    	
    }
    
    /**
     * Normalizes the NIF with the other validator's ajustaNIF, asks that validator for the NIF
     * type through dameTipoNif, and accepts types 1 to 19 whose adjusted form passes esNIFBueno.
     * The type text must parse as an int; otherwise the exception reaches the caller.
     */
    private boolean esNIFFisica(Object[] parametro) {
    	
    	String nif = parametro[0].toString();
    	IValidador miLibreriaGlobal = (IValidador)parametro[1];
    	 
    	String nifAjustado = miLibreriaGlobal.ejecutarFuncion("ajustaNIF", new Object[] { nif }
        ).toString();
    	
    	int tipoNif = Integer.valueOf(miLibreriaGlobal.ejecutarFuncion("dameTipoNif", 
    		new Object[] { nifAjustado }).toString()).intValue();

    	
    	if((tipoNif < 1 || tipoNif > 19) || !esNIFBueno(new Object[] { nifAjustado } ))
    		return false;
    	
    	// NO esta mal: es un tipo 1..19
    	return true;
    }

    /**
     * Accepts types of 19 and above whose adjusted form passes esNIFBueno, so type 19 passes here
     * as well as in esNIFFisica.
     */
    private boolean esNIFJuridica(Object[] parametro) {
    	
    	String nif = parametro[0].toString();
    	IValidador miLibreriaGlobal = (IValidador)parametro[1];
    	 
    	String nifAjustado = miLibreriaGlobal.ejecutarFuncion("ajustaNIF", new Object[] { nif }).toString();
    	
    	int tipoNif = new Integer(miLibreriaGlobal.ejecutarFuncion("dameTipoNif", new	Object[] { nifAjustado }).toString()).intValue();
    	if(tipoNif < 19 || !esNIFBueno(new Object[] { nifAjustado } ))
    		return false;
    	
    	// no esta mal
    	return true;
    	
    }

    /**
     * Returns true when the name data should be flagged. With edad 20 or more, it is flagged only
     * when razonSocial is empty. Below 20 it is flagged when nombre or apellido1 is empty, nombre
     * has one character, apellido1 has fewer than two, or apellido1 starts with three equal
     * characters. Example: edad 5, nombre "Jo" and apellido1 "AAAb" give true.
     */
    private boolean valNombre(Object[] parametro) {
   	
    	boolean resultado = false;
    	double edad = 0.0;
    	edad = Double.parseDouble(parametro[0].toString());
		String nombre = parametro[1].toString();
		String apellido1 = parametro[2].toString();
		Object apellido2 = parametro[3];
		String razonSocial = parametro[4].toString();
		
		if (edad >= 20) {
			if (razonSocial == null || razonSocial.equals("")) {
				resultado = true;
			}
		}
		else {
			if (nombre.equals("") || nombre == null || apellido1.equals("") || apellido1 == null) {
				resultado = true;
			}
			
			if (!resultado) {
				if (nombre.length() == 1) {
					resultado = true;
				}
			}
			
			if (!resultado) {
				if (apellido1.length() < 2) {
					resultado = true;
				}
			}
			
			if (!resultado) {
				if (tresCaracteresIguales(apellido1)) {
					resultado = true;
				}
			}
		}
		

    	return resultado;
    }
 
    /**
     * Compares only the first three characters, case-sensitively: "AAAb" gives true, "AaA" gives
     * false, and strings shorter than three give false.
     */
    private boolean tresCaracteresIguales(String apellido1) {
    	boolean resultado = false;
		
    	if (apellido1.length() >= 3) {
			//Miramos que los 3 primeros caracteres no se repitan
			char c0 = apellido1.charAt(0);
			char c1 = apellido1.charAt(1);  
			char c2 = apellido1.charAt(2);
			
			if ((c0 == c1) && (c1 == c2)){
				resultado = true;
			}
		}
    	
		return resultado;
	}

    /**
     * Inclusive range check on three numbers given as text: 0, 10, 10 gives true and 0, 10, 10.5
     * gives false. Non-numeric text throws NumberFormatException to the caller.
     */
    private boolean valRango(Object[] parametro) {
    	String minStr = parametro[0].toString();
    	double min = (new Double(minStr)).doubleValue();
    	String maxStr = parametro[1].toString();
    	double max = (new Double(maxStr)).doubleValue();
    	String valoresStr = parametro[2].toString();
    	double valores = (new Double(valoresStr)).doubleValue();
    	
    	if (valores < min) return false;
    	if (valores > max) return false;
    	return true;
    }
    
    /**
     * Empty is accepted. Otherwise the text must have exactly five characters and a numeric value
     * from 1000 to 52999: "08001" is 8001 and passes, "00999" is 999 and fails. Five non-numeric
     * characters throw NumberFormatException.
     */
    private boolean valCodPostal(Object[] parametro) {
		String aux = parametro[0].toString();
		
		if (aux.equals("")) return true;
		
		if (aux.length() != 5) return false;
		
		double come = (new Double(aux)).doubleValue();
		if (come < 1000 || come > 52999) return false;
		
    	return true;
    }    
    
    private boolean valFecha(Object[] parametro) {
		return false;
    }

    
    /**
     * Left-pads with zeros to nine characters, inserting them after a leading letter: "X123T"
     * becomes "X0000123T" and "123Z" becomes "00000123Z". Text of nine or more characters is
     * returned unchanged, and empty stays empty.
     */
    private String ajustaNIF(Object[] parametro) {

    	String nif = parametro[0].toString();
    	String ceros = "";
    	String nifDest;
    	
    	if (nif.equals("")) {
    		nifDest = "";
    	} else if( Character.isLetter(nif.charAt(0)) ) {
			//Es una letra
			nifDest = nif.substring(0,1);
			for (int i=0; i < (9-nif.length()); i++)
				nifDest = nifDest + "0";
			nifDest = nifDest + nif.substring(1,nif.length());
		}
		else {
			for (int i=0; i < (9-nif.length()); i++)
				ceros = ceros + "0";
			nifDest = ceros + nif;
		}

		return nifDest;
    	
    }


    /**
     * Reads the partida from record number registro of tabla as a double, or returns 0 when move
     * lands on a different record, for example when asking for record 5 of a three-record table.
     * The motor status is saved first and restored in finally. res[2] may arrive as decimal text
     * such as "3.0"; it is truncated to an int. An unparseable value is logged and gives 0.
     */
    private double dameDblPartida(Object[] res) {
        double valor = 0.0D;
        String partida = res[0].toString();
        String tabla = res[1].toString();
        int registro = (int) Double.parseDouble(res[2].toString());
        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        try {
            m.saveMotorStatus();

            if (m.move(tabla, registro) != registro) {
                valor = 0.0D;
            } else {
                valor = Double.parseDouble(m.obtenerPartidaString(partida));
            }

        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en dameDblPartida(): ", ex);
        } finally {
            m.loadMotorStatus();
        }
        return valor;
    }

    /**
     * Same lookup as dameDblPartida, but the text is returned upper-cased. When registro is 3 and
     * a fourth record exists, " Y OTROS" is appended; the extra move is undone by the status
     * restore in finally.
     */
    private String dameStrPartida(Object[] res) {
        String valor = "";
        String partida = res[0].toString();
        String tabla = res[1].toString();
        int registro = (int) Double.parseDouble(res[2].toString());
        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        try {
            m.saveMotorStatus();
            if (m.move(tabla, registro) != registro) {
                valor = "";
            } else {
                valor = m.obtenerPartidaString(partida);
            }

            if (registro == 3 && m.move(tabla, 4L) == 4L) {
                valor = valor + " Y OTROS";
            }

        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en dameStrPartida(): ", ex);
        } finally {
            m.loadMotorStatus();
        }

        return valor.toUpperCase();
    }

    /**
     * Sums the partida over the records of tabla in the current declaration, skipping empty
     * values; both names are upper-cased first. The walk stops when the current key equals the
     * record count, or when moveNext returns the previous key again. Example: keys 1, 2, 3 holding
     * 10, "" and 5 give 15.
     */
    public static double sumaPartidas(Object[] res) {

        String tmpprt = res[0].toString();
        String tmptab = res[1].toString();
        tmpprt = tmpprt.toUpperCase();
        tmptab = tmptab.toUpperCase();
        Declarantes dr = null;

        try {
            dr = cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("", e);
        }

        try {
            IMotor m = irDeclaracion(dr);

            double suma = 0.0D;

            long last_mov = 0L;

            long olk = m.obtenerClaveActiva(tmptab);

            long mov = m.moveFirst(tmptab);

            long iniRe = m.recordCount(tmptab);
            String dato = "";

            while (last_mov != mov) {
                dato = "";
                try {
                    dato = m.obtenerPartidaString(tmpprt);
                } catch (Exception e) {
                    AEATLogger.getLogger().fatal(e.toString());
                }

                // A non-empty value that is not a number ends the whole sum in the outer catch,
                // which answers 0.
                if ((dato != null) && (!dato.equals(""))) {
                    suma += Double.parseDouble(m.obtenerPartidaString(tmpprt));
                }
                last_mov = mov;
                if (iniRe == mov) {
                    break;
                }
                mov = m.moveNext(tmptab);
            }

            // Moves back to the record that was active on entry, whose key was saved in olk,
            // before returning.
            m.move(tmptab, olk);

            return suma;
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);

            return 0.0D;
        } finally {
            irDeclaracion(dr);
        }
    }

    /**
     * Sums tmpprt over the records of tmptab whose IgualPartida value equals condicion. hs holds
     * the partida at key 0, the table at key 1 and the comparison partida at key 2, and all three
     * are upper-cased. A comparison value that cannot be read or parsed counts as 0, so condicion
     * 0 also matches records where it is empty.
     */
    public double sumaPartidasSi(HashMap<Integer, String> hs, double condicion) {
        String tmpprt = hs.get(0).toUpperCase();
        String tmptab = hs.get(1).toUpperCase();
        String IgualPartida = hs.get(2).toUpperCase();

        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        double tmpdbl = 0.0D;
        double tmpigual = 0.0D;

        long last_mov = 0L;
        String dato = "";

        long olk = m.obtenerClaveActiva(tmptab);
        try {
            m.saveMotorStatus();
            long mov = m.moveFirst(tmptab);

            long iniRe = m.recordCount(tmptab);

            while (last_mov != mov) {
                dato = "0";
                try {
                    dato = m.obtenerPartidaString(tmpprt);
                } catch (Exception ex) {
                    AEATLogger.getLogger().fatal("", ex.getCause());
                }

                if ((dato != null) && (!dato.equals(""))) {
                    try {
                        tmpigual = Double.parseDouble(m.obtenerPartidaString(IgualPartida));
                    } catch (Exception ex) {
                        AEATLogger.getLogger().fatal("", ex.getCause());
                        tmpigual = 0.0D;
                    }
                    if (tmpigual == condicion) {
                        tmpdbl += Double.parseDouble(m.obtenerPartidaString(tmpprt));
                    }
                }
                last_mov = mov;
                if (iniRe == mov) {
                    break;
                }
                mov = m.moveNext(tmptab);
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en sumaPartidasSi(): ", ex);
        } finally {
            m.loadMotorStatus();
        }
        m.move(tmptab, olk);

        return tmpdbl;
    }

    /**
     * Sums the partida from record number res[2] of the table through to the end. The walk starts
     * by moving to that record, and returns 0 when the move lands elsewhere. Each value is
     * prefixed with "0" before parsing, so an empty value adds 0. Example: four records holding 1,
     * 2, 3 and 4 with res[2] equal to 2 give 9.
     */
    private double sumaPartidasDes(Object[] res) {
        String tmpprt = res[0].toString();
        String tmptab = res[1].toString();
        double cond = Double.parseDouble(res[2].toString());
        tmpprt = tmpprt.toUpperCase();
        tmptab = tmptab.toUpperCase();

        IMotor m = AEATGestorConMotor.dameMotorGeneral();

        double suma = 0.0D;

        long last_mov = 0L;

        try {
            m.saveMotorStatus();
            long mov = m.move(tmptab, (long) cond);
            long iniRe = m.recordCount(tmptab);

            // A fractional cond such as 2.5 asks for record 2 and then fails this comparison,
            // giving 0.
            if (mov != cond) {
                m.loadMotorStatus();
                return 0.0D;
            }

            while (last_mov != mov) {
                suma += Double.parseDouble("0" + m.obtenerPartidaString(tmpprt));
                last_mov = mov;

                if (iniRe == mov) {
                    break;
                }
                mov = m.moveNext(tmptab);
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en sumaPartidasDes(): ", ex);
        } finally {
            m.loadMotorStatus();
        }
        return suma;
    }

    /**
     * Looks up the module id for an IAE code and an ordering in the IRPFMOD table and maps it to a
     * code from VMOD01 to VMOD08. ID_IAE is compared with the Double's text (123 becomes 123.0),
     * and only the first character of the ordering formatted as a double is used: "3" becomes
     * "3.0" and then "3". When several rows match, the last one read wins; with no row the id
     * stays 0 and the answer is "".
     */
    private String dameVentModulo(Object[] res) {
        String codIAE = res[0].toString();
        Double IAE = new Double(codIAE);
        String ordModTS = res[1].toString();
        double ordMod = new Double(ordModTS).doubleValue();
        String ordModstr = ("" + ordMod).substring(0, 1);
        ResultSet resultado = null;
        double esModulo = 0.0D;
        String vent = "";
        String Condiciones = "";
        try {
            if (establecerConexion()) {
                Condiciones = Condiciones + "ID_IAE = " + IAE;
                Condiciones = Condiciones + " AND ORDENMOD = '";
                Condiciones = Condiciones + ordModstr;
                Condiciones = Condiciones + "'";

                resultado = this.acceso.dameTabla("IRPFMOD", Condiciones, "");

                while (resultado.next()) {
                    esModulo = resultado.getDouble("ID_MODULO");
                }

                boolean RendCaptMobil = (esModulo == 20.0D) || (esModulo == 21.0D) || (esModulo == 61.0D);
                boolean Dietas = esModulo == 4.0D;
                boolean IncRend = esModulo == 2.0D;
                boolean Variaciones = (esModulo == 12.0D) || (esModulo == 3.0D);
                boolean Agricultura = (esModulo == 1.0D) || (esModulo == 15.0D) || (esModulo == 16.0D);
                // Ganaderia covers ids 5 to 11, 13, 14, 17 to 19 and 23 to 25. The groups are
                // tested in the order written, and no id belongs to two of them.
                boolean Ganaderia = ((esModulo >= 5.0D) && (esModulo <= 11.0D)) || ((esModulo == 13.0D) || (esModulo == 14.0D)) || ((esModulo >= 17.0D) && (esModulo <= 19.0D)) || ((esModulo >= 23.0D) && (esModulo <= 25.0D));

                if (RendCaptMobil) {
                    vent = "VMOD03";
                } else if (Dietas) {
                    vent = "VMOD04";
                } else if (IncRend) {
                    vent = "VMOD06";
                } else if (Variaciones) {
                    vent = "VMOD08";
                } else if (Agricultura) {
                    IMotor rf = AEATGestorConMotor.dameMotorGeneral();

                    String valor = rf.obtenerPartidaString("IP0");

                    // Within the Agricultura group, IP0 equal to "1" selects VMOD05; anything
                    // else, null included, selects VMOD01.
                    if ((valor != null) && (valor.equals("1"))) {
                        vent = "VMOD05";
                    } else {
                        vent = "VMOD01";
                    }
                } else if (Ganaderia) {
                    vent = "VMOD02";
                }
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("", ex.getCause());
        }

        return vent;
    }

    /**
     * Reads IMPORTE from IRPFMOD for the IAE code and the ordering truncated to an int. The last
     * matching row wins, and 0 is returned when there is no row or no connection. Example:
     * ordering "2.7" queries ORDENMOD '2'.
     */
    private double dameValorModulo(Object[] res) {
        double valor = 0.0D;
        String codIAE = res[0].toString();
        Double IAE = new Double(codIAE);
        String ordModTS = res[1].toString();
        int ordMod = (int) new Double(ordModTS).doubleValue();
        ResultSet resultado = null;
        String Condiciones = "";
        try {
            if (!establecerConexion()) {
                return valor;
            }
            Condiciones = Condiciones + "ID_IAE = " + IAE;
            Condiciones = Condiciones + " AND ORDENMOD = '";
            Condiciones = Condiciones + ordMod;
            Condiciones = Condiciones + "'";
            resultado = this.acceso.dameTabla("IRPFMOD", Condiciones, "");

            while (resultado.next()) {
                valor = resultado.getDouble("IMPORTE");
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        return valor;
    }

    /**
     * Builds the reference from the configured Entidad, Sucursal and NumInst, the ECR day as two
     * digits, the ECR order as four digits, and one digit for the declaration (Conjunta 0,
     * Declarante 1, Conyuge 2, Hijo1 3, Hijo2 4). Next come the last three characters of BLGGRAV
     * as formatted by FuncionesDF with commas removed, then the first digit of modulo7 of all
     * that. A failure part way leaves num_ref as built so far, possibly empty, and that value is
     * still written to NUMREFERENCIA.
     */
    public boolean generaReferenciaECR(int clase, IMotor tmprf) {
        String num_ref = "";
        FuncionesDF fdf = new FuncionesDF();
        try {
            String TipoPagador = "";
            String CodEntidad = Aplicacion.getEcrCFG().dameEntrada("Entidad").trim();
            String CodSuc = Aplicacion.getEcrCFG().dameEntrada("Sucursal").trim();
            String CodInst = Aplicacion.getEcrCFG().dameEntrada("NumInst").trim();

            Integer diaCV = new Integer(Aplicacion.getDiaECR());
            String sDiaCV = String.format("%02d", new Object[]{Integer.valueOf(diaCV.intValue())});
            Integer OrdenDefinitivo = new Integer(Aplicacion.getOrdenECR());
            String sOrdenDefinitivo = String.format("%04d", new Object[]{Integer.valueOf(OrdenDefinitivo.intValue())});

            String pagador = new String();
            String digControl1 = new String();
            String digControl2 = new String();

            if (getNamePtr(tmprf).equalsIgnoreCase("Conjunta")) {
                TipoPagador = "0";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Declarante")) {
                TipoPagador = "1";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Conyuge")) {
                TipoPagador = "2";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Hijo1")) {
                TipoPagador = "3";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Hijo2")) {
                TipoPagador = "4";
            }

            digControl1 = new String(tmprf.obtenerPartidaString("BLGGRAV"));
            digControl2 = new String(fdf.formateaPartidaDouble(digControl1)).replace(",", "");

            digControl1 = digControl2.substring(digControl2.length() - 3, digControl2.length());

            num_ref = CodEntidad + CodSuc + CodInst + sDiaCV + sOrdenDefinitivo + TipoPagador + digControl1;

            digControl2 = Integer.toString(modulo7(num_ref));

            // modulo7 returns a value from 0 to 6, so its text is a single digit and this keeps
            // all of it.
            digControl2 = digControl2.substring(0, 1);

            num_ref = num_ref + digControl2;
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }

        return tmprf.partidaModificada("NUMREFERENCIA", num_ref);
    }

    /**
     * Builds NUMJUSTIFICANTE from the modelo, one digit of the exercise, an eight-digit value
     * derived from the time of day, and a check digit, and writes it with partidaModificada. A
     * null motor means the application's motor.
     */
    public Boolean generaNumeroJustificanteRenta(int clase, String numJust_retornar, IMotor m) {
        try {
            if (m == null) {
                m = Aplicacion.getMotorReglas();
            }
            int TipoJusticante = 0;
            int IngAProp = 0;

            long sumaHora = 0L;

            long sumaMinutos = 0L;

            long sumaSegundos = 0L;
            String Hora = "";
            String Minutos = "";
            String Segundos = "";

            String OrdenEnvio = "";
            Calendar fecha = Calendar.getInstance();
            long sumDigitos;
            // The switch has only a default branch, so clase does not change the result.
            switch (clase) {
                default:
                    String tmpModel = Constantes.getModelo();
                    int tmpEjerc = Constantes.getEjercicio();

                    tmpEjerc -= 4;

                    // substring(3, 4) takes the fourth character of the exercise minus four, so
                    // that value must have at least four digits.
                    String segundoModeloEjercicio = tmpModel + Integer.toString(tmpEjerc).substring(3, 4);

                    // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
                    int hora = fecha.get(11);
                    int min = fecha.get(12);
                    int segundos = fecha.get(13);

                    // Characters 5 to 7 of a previous justificante give a three-digit order; with
                    // no previous number, "000" is used. A non-empty value shorter than eight
                    // characters throws.
                    OrdenEnvio = (numJust_retornar.length() == 0) ? "000" : numJust_retornar.substring(5, 8);

                    // The order digits are placed in front of the seconds since midnight, and the
                    // resulting number is subtracted from 100000000. Example: order "012" at
                    // 01:00:05 gives 3605 seconds, the text "0123605", the value 123605 and
                    // 99876395. The largest case, "999" with 86399, gives 99986399, so the result
                    // stays positive.
                    sumDigitos = 100000000L - (
                            Long.parseLong(OrdenEnvio
                                    + Long.toString(hora * 3600L + min * 60L + segundos)
                            )
                    );

                    String sumDigStr = Long.toString(sumDigitos);
                    DecimalFormat df = new DecimalFormat("00000000");
                    // Pads to eight digits with leading zeros: 876395 becomes "00876395".
                    sumDigStr = df.format(sumDigitos);

                    String numJust = segundoModeloEjercicio + sumDigStr;
                    int modulo = modulo7(numJust);
                    String digCtrl = Integer.toString(modulo).substring(0, 1);
                    numJust = numJust + digCtrl;

                    // The number is derived from the time of day; retry a second later if it repeats
                    if (ultimoNumeroDeJustificante.equalsIgnoreCase(numJust)) {
                        AEATLogger.getLogger().debug("Ha coincidodo el numero de justificante, lo vuelvo a intentar...");

                        Thread.sleep(1000L);
                        return generaNumeroJustificanteRenta(clase, numJust_retornar, m);
                    }

                    ultimoNumeroDeJustificante = numJust;

                    return m.partidaModificada("NUMJUSTIFICANTE", numJust);
            }
        }
        catch (Exception ex) {
            // Only the cause is logged, and false is returned; nothing is written on this path.
            AEATLogger.getLogger().fatal("", ex.getCause());
        }
        return Boolean.valueOf(false);
    }

    /**
     * In ECR mode the reference comes from the ECR configuration and the declaration; otherwise it
     * comes from the taxpayer's NIF passed in dato.
     */
    public Boolean generaReferencia(int clase, String dato, IMotor m) {
        if (Aplicacion.isECR()) {
            return Boolean.valueOf(generaReferenciaECR(clase, m));
        }

        return generaReferenciaContribuyente(clase, dato, m);
    }

    /**
     * Builds NUMREFERENCIA from "9999", eight characters taken from the NIF, two digits of a day
     * count, a five-digit number from the time of day and a modulo-7 check digit. dato must have
     * at least nine characters, since it is cut to nine; an empty value gives false without
     * writing anything.
     */
    public Boolean generaReferenciaContribuyente(int clase, String dato, IMotor m) {
        try {
            int TipoJusticante = 0;

            String Num_nif = "9999";
            String NumRef = "";

            if (m == null) {
                m = Aplicacion.getMotorReglas();
            }

            String nif = dato;

            if (nif.length() == 0) {
                return Boolean.valueOf(false);
            }

            nif = nif.substring(0, 9);

            // The eight characters come from the NIF as follows: with letters at both ends, "9"
            // plus characters 2 to 8; with only a final letter, the first eight; otherwise
            // characters 2 to 9. Example: "12345678Z" gives "12345678".
            if ((Character.isLetter(nif.charAt(8))) && (Character.isLetter(nif.charAt(0)))) {
                NumRef = "9" + nif.substring(1, 8);
            } else {
                if ((Character.isLetter(nif.charAt(8))) && (!Character.isLetter(nif.charAt(0)))) {
                    NumRef = nif.substring(0, 8);
                } else {
                    NumRef = nif.substring(1, 9);
                }
            }
            String datoBusca = Num_nif + NumRef;

            Date hoy = new Date();
            DateFormat df = DateFormat.getDateInstance(3);

            String fechaActual = df.format(hoy);

            SimpleDateFormat sfd = new SimpleDateFormat("dd/mm/yyyy");
            String fechaFormateada = sfd.format(sfd.parse(fechaActual));
            String diaFecha = fechaFormateada.substring(0, 2);
            String fechaHoy = diaFecha + fechaFormateada.substring(3, 5);
            fechaHoy = fechaHoy + "20" + fechaFormateada.substring(8, 10);

            String fechaFinal = "15042010";
            long totalDias = 0L;

            // totalDias needs the earlier date first, so the two dates are ordered with
            // comparaFechas. Only the first two digits of the absolute count are used, and a
            // one-digit count is padded with a leading zero.
            if (comparaFechas(fechaFinal, fechaHoy) == 1) {
                totalDias = totalDias(fechaHoy, fechaFinal);
            } else {
                totalDias = totalDias(fechaFinal, fechaHoy);
            }

            String sumaDias = Long.toString(Math.abs(totalDias));

            if (sumaDias.length() == 1) {
                sumaDias = "0" + sumaDias;
            }

            datoBusca = datoBusca + sumaDias.substring(0, 2);

            Calendar hora = Calendar.getInstance();
            // Hour, minute and second, each plus one, are multiplied: 10:20:30 gives 11*21*31 =
            // 7161.
            long sumaHMS = (long) (hora.get(11) + 1) * (hora.get(12) + 1) * (hora.get(13) + 1);

            String HoraMiEnt = Long.toString(sumaHMS);

            int tam = HoraMiEnt.length();

            // Prefixes zeros until the text has five characters, because the loop runs from
            // length-1 up to 3: "7161" gets one zero and "1" gets four.
            for (int i = tam - 1; i < 4; i++) {
                HoraMiEnt = "0" + HoraMiEnt;
            }

            datoBusca = datoBusca + HoraMiEnt;

            int digitos = modulo7(datoBusca);

            // The whole value is appended; modulo7 always returns a single digit.
            String digCtrl = Integer.toString(digitos);

            datoBusca = datoBusca + digCtrl;

            return m.partidaModificada("NUMREFERENCIA", datoBusca);
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("", e.getCause());
        }

        return Boolean.valueOf(false);
    }

    // Control digit: complement to 7 of the number modulo 7, dots are skipped
    private int modulo7(String datoicadena) {
        int digitos = 0;
        int factor = 1;

        // Applies Horner's rule modulo 7: the number is folded as digitos*10+d and reduced at each
        // step, so long strings never overflow. Example "123": 1, then 12%7=5, then 53%7=4, and
        // 7-4 gives 3. Characters other than digits and dots throw NumberFormatException.
        for (int i = 0; i < datoicadena.length(); i++) {
            if (!datoicadena.substring(i, i + 1).equals(".")) {
                digitos = (factor * digitos + Integer.parseInt(datoicadena.substring(i, i + 1))) % 7;
                factor = 10;
            }
        }
        if (digitos != 0) {
            return 7 - digitos;
        }

        return 0;
    }

    // Parses a date in DDMMYYYY form, slashes allowed
    public static Fecha fechaaInt(String fecha) {
        boolean esFecha = false;
        int dia = 0;
        int mes = 0;
        int ano = 0;
        int di = 0;

        String fec = fecha.replaceAll("/", "");

        // Only the length is checked here. Eight characters left after removing slashes count as a
        // date and are split into day, month and year, which must be digits or parseInt throws.
        // Range checks are left to depuraFecha. Empty or short text gives a Fecha marked invalid,
        // with zeros.
        if (fec.length() != 8) {
            esFecha = false;
        } else {
            esFecha = true;
            dia = Integer.parseInt(fec.substring(0, 2));
            mes = Integer.parseInt(fec.substring(2, 4));
            ano = Integer.parseInt(fec.substring(4, 8));
        }

        return new Fecha(dia, mes, ano, esFecha);
    }

    /**
     * Takes the year from the last four of eight characters after removing slashes. Any other
     * length gives 0, so year-range tests such as those in compruebaMURC1D fail for empty dates.
     */
    public static int dameAnnoFecha(Object[] res) {
        int ano = 0;

        String fec = res[0].toString().replaceAll("/", "");

        if (fec.length() == 8) {
            ano = Integer.parseInt(fec.substring(4, 8));
        }

        return ano;
    }

    /**
     * Full calendar check: eight digits, month from 1 to 12, and a day within that month, with the
     * Gregorian leap rule for February (divisible by 4, and not by 100 unless also by 400). Day 29
     * of month 02 passes only in such a leap year.
     */
    public static boolean depuraFecha(String inputfec) {
        int[] diaMes = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        Fecha fecha = fechaaInt(inputfec);

        if (!fecha.valida()) {
            return false;
        }

        if ((fecha.anno() % 4 == 0) && ((fecha.anno() % 100 != 0) || (fecha.anno() % 400 == 0))) {
            diaMes[1] = 29;
        } else {
            diaMes[1] = 28;
        }

        if (fecha.anno() < 0) {
            return false;
        }

        if ((fecha.mes() < 1) || (fecha.mes() > 12)) {
            return false;
        }

        if ((fecha.dia() < 1) || (fecha.dia() > diaMes[(fecha.mes() - 1)])) {
            return false;
        }

        return true;
    }

    /**
     * Leap test used by the age functions: divisible by 4 and not by 100, with the year 2000 added
     * explicitly.
     */
    public static boolean esBisiesto(int anno) {
        return ((anno % 4 == 0) && (anno % 100 != 0)) || (anno == 2000);
    }

    /**
     * Counts completed years from NumDesde to NumHasta, both in DDMMYYYY form. The same year gives
     * 0; an earlier target year or an invalid date gives -1, which the callers never write.
     * Otherwise the year difference is lowered by one when the target month, or the day within the
     * same month, has not been reached. Example: born on day 15 of month 06 and measured on day 10
     * of month 06 three years later gives 3 minus 1 = 2.
     */
    public static int diferenciaEnAnios(String NumDesde, String NumHasta) {
        int DIA = 1;

        int difAnios = -1;

        Fecha fecha = fechaaInt(NumDesde);
        int dia = fecha.dia();
        int mes = fecha.mes();
        int ano = fecha.anno();

        Fecha fecha_h = fechaaInt(NumHasta);
        int dia_h = fecha_h.dia();
        int mes_h = fecha_h.mes();
        int ano_h = fecha_h.anno();

        if ((fecha.valida()) && (fecha_h.valida())) {
            if (ano == ano_h) {
                return 0;
            }

            if (ano > ano_h) {
                return -1;
            }

            difAnios = ano_h - ano;

            if (mes_h < mes) {
                difAnios--;
            } else if (mes_h == mes) {
                boolean esBisiesto = esBisiesto(ano_h);

                // A 29 February birthday is reached on 28 February in non-leap years
                if ((dia_h < dia) && ((mes != 2) || (dia != 29) || (dia_h != 28) || (esBisiesto))) {
                    difAnios--;
                }
            }
        }
        return difAnios;
    }

    /**
     * Returns 365 unless DECFAL holds a well-formed date, in which case it returns totalDias from
     * the fixed start date to that date. totalDias gives -1 when DECFAL is not after the start
     * date and 0 when it is equal.
     */
    public int calculaPeriodo() {
        long dias = 365L;
        String fechaFallecimiento = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("DECFAL");
        if (fechaaInt(fechaFallecimiento).valida()) {
            dias = totalDias("31122009", fechaFallecimiento);
        }
        return (int) dias;
    }

    public void borrarRII() {
        CalculosC.borrarRII();
    }

    public void borrarRNR() {
        CalculosC.borrarRNR();
    }

    public boolean validaFechaAdquisicion(Object[] res) {
        return ValidacionesG.validaFechaAdquisicion(res);
    }

    public void borrarG2Otros() {
        ValidacionesG.borraRegistroOtros(false);
    }

    /**
     * Fills EDADD and EDADC from the declarante's and cónyuge's birth dates, counted to DECFAL
     * when it is a date and to the fixed year-end date otherwise. The hijo ages EDADH1 and EDADH2
     * are set only in the second case. Results of -1 are never written. It then visits every
     * record of the hijos and ascendientes tables.
     */
    public void calculaEdades() {
        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        try {
            String fechaFallecimiento = m.obtenerPartidaString("DECFAL");
            Fecha fecha = fechaaInt(fechaFallecimiento);
            int edad = -1;
            if (fecha.valida()) {
                int edadD = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_D"), fechaFallecimiento);
                if (edadD != -1) {
                    m.partidaModificada("EDADD", edadD);
                }
                int edadC = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_C"), fechaFallecimiento);
                if (edadC != -1) {
                    m.partidaModificada("EDADC", edadC);
                }
            } else {
                int edadD = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_D"), "31122010");
                if (edadD != -1) {
                    m.partidaModificada("EDADD", edadD);
                }
                int edadC = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_C"), "31122010");
                if (edadC != -1) {
                    m.partidaModificada("EDADC", edadC);
                }
                int edadH1 = diferenciaEnAnios(m.obtenerPartidaString("FNACDLGNOMH_H1"), "31122010");
                if (edadH1 != -1) {
                    m.partidaModificada("EDADH1", edadH1);
                }
                int edadH2 = diferenciaEnAnios(m.obtenerPartidaString("FNACDLGNOMH_H2"), "31122010");
                if (edadH2 != -1) {
                    m.partidaModificada("EDADH2", edadH2);
                }
            }
            String tablaHijos = "DESCENDIENTES/HIJO";
            m.getPosicion(tablaHijos);
            for (int i = 1; i <= m.recordCount(tablaHijos); i++) {
                // Each record is made current before the per-record age function runs, because
                // those functions read the partidas of the current record.
                m.move(tablaHijos, i);
                calculaEdadHSR();
            }
            String tablaAscendientes = "ASCENDIENTES/ASCENDIENTE";
            m.getPosicion(tablaAscendientes);
            for (int i = 1; i <= m.recordCount(tablaAscendientes); i++) {
                m.move(tablaAscendientes, i);
                calculaEdadAsc();
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("Error al ejecutar FuncionesRenta::CalculaEdades", ex);
        }
    }


	/**
	 *  Calcula la edad según ASC
	 * 
	 * 
	 */	
	public void calculaEdadAsc()
	{ 
		// Sets EDADA for the current ascendiente record from ANOASDLG, counted to DECFAL when that
		// is a date and to the fixed year-end date otherwise. An empty ANOASDLG clears EDADA to
		// "". ANOASDLG must be a full DDMMYYYY date, or diferenciaEnAnios gives -1 and nothing is
		// written.
		IMotor lMotorR = AEATGestorConMotor.dameMotorGeneral();
		String fechaAscendiente= lMotorR.obtenerPartidaString("ANOASDLG");
		try {
			if (!fechaAscendiente.equals("")){
				String fechaFallDec= lMotorR.obtenerPartidaString("DECFAL");
				Fecha fechaFall = FuncionesRenta.fechaaInt(fechaFallDec);
				if (fechaFall.valida()){
					int edad = FuncionesRenta.diferenciaEnAnios(fechaAscendiente,fechaFallDec);
					if(edad!=-1)
						lMotorR.partidaModificada("EDADA",edad);
				}
				else{ 
					int edad = FuncionesRenta.diferenciaEnAnios(fechaAscendiente,"31122010");
					if(edad!=-1)
						lMotorR.partidaModificada("EDADA",edad);
				}
			}
			else
				lMotorR.partidaModificada("EDADA","");
		} 
		catch (Exception e) { 
			AEATLogger.getLogger().fatal("Error al ejecutar FuncionesRenta::CalculaEdadAsc",e);
		} 
	}  

	/**
	 *  Calcula la edad EDADH a partir de la fecha de nacimiento y de las fechas de fallecimiento
	 * 
	 * 
	 */	
	public void calculaEdadHSR()
	{ 
		// Sets EDADH for the current hijo record from FNACDLG. With both DECFAL and FALLDLG
		// holding dates, the age is counted to the earlier of the two; with only one of them, to
		// that one; with neither, to the fixed year-end date.
		IMotor lMotorR = AEATGestorConMotor.dameMotorGeneral();
		try {
			String fechaFallecimientoHSR= lMotorR.obtenerPartidaString("DECFAL");
			Fecha fechaFallHSR = FuncionesRenta.fechaaInt(fechaFallecimientoHSR);
			String fechaFallecimientoDlg= lMotorR.obtenerPartidaString("FALLDLG");
			Fecha fechaFallDlg = FuncionesRenta.fechaaInt(fechaFallecimientoDlg);
			if (fechaFallHSR.valida()){
				int edad;
				if(fechaFallDlg.valida() && comparaFechas(fechaFallecimientoHSR,fechaFallecimientoDlg)==1)
					edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),fechaFallecimientoDlg);
				else
					edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),fechaFallecimientoHSR);
				if(edad!=-1)
					lMotorR.partidaModificada("EDADH",edad);
			}	
			else if (fechaFallDlg.valida()){ 
				int edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),fechaFallecimientoDlg);
				if(edad!=-1)
					lMotorR.partidaModificada("EDADH",edad);
			}	
			else{ 
				int edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),"31122010");
				if(edad!=-1)
					lMotorR.partidaModificada("EDADH",edad);
			}	
		} 
		catch (Exception e) { 
			AEATLogger.getLogger().fatal("Error al ejecutar FuncionesRenta::CalculaEdadHSR",e);
		} 
	}

	/**
	 *  Metodo que compara dos fechas.
	 * 
	 * @param String cadenaFecha1 Fecha
	 * @param String cadenaFecha2 Fecha
	 * return int resultado. -2 Error, 0 -> son iguales, 1 -> cadenaFecga1 mayor que cadenaFecha2,
	 *  					  -1 -> cadenaFecha1 menor que cadenaFecha2
	 */
	public static int comparaFechas(String cadenaFecha1, String cadenaFecha2)
	{
		Fecha fecha1, fecha2;
		int resultado = -2;
		
		// Any date that fails depuraFecha's calendar check, such as day 31 in month 04, gives -2.
		// Valid dates are compared by year, then month, then day.
		if(depuraFecha(cadenaFecha1)==false)
			return resultado;
		if(depuraFecha(cadenaFecha2)==false)
			return resultado;
		
		fecha1 = fechaaInt(cadenaFecha1);
		if(!fecha1.valida())
			return resultado;
		fecha2 = fechaaInt(cadenaFecha2);
		if(!fecha2.valida())
			return resultado;
		
		if(fecha1.anno()<fecha2.anno())
			resultado = -1;
		else if(fecha1.anno()>fecha2.anno())
			resultado = 1;
		else
		{
			if(fecha1.mes()<fecha2.mes())
				resultado = -1;
			else if(fecha1.mes()>fecha2.mes())
				resultado = 1;
			else
			{
				if(fecha1.dia()<fecha2.dia())
					resultado = -1;
				else if(fecha1.dia()>fecha2.dia())
					resultado = 1;
				else 
					resultado = 0;
			}
		}
		
		return resultado;
	}


	/**
	* Compara dos fechas dadas y comprueba si una fecha está comprendida entre ambas
	*
	* @param fecha esa es la que se comprueba
	* @param fecha1, fecha2 son las dos extremas
	*
	*/
	public static int entreFechas(String fecha,String fecha1,String fecha2)
	{
		int resultado=-2;
		int resultado1=-2;
		
		resultado = comparaFechas(fecha1,fecha);
		resultado1 = comparaFechas(fecha2,fecha1);
		if(resultado==-2 || resultado1==-2)
			return -2;

		if(resultado==0 || resultado1 ==0)
			return 0;	

		if(resultado==-1 || resultado1 ==-1)
			return -1;

		if(resultado==1 && resultado1==1)
			return 1;
			
		return -2;
	}
  
  	/**
  	 * Obtener el numero de días de diferencia entre dos fechas
	 *
  	 * @param String cadenaFecha1, String cadenaFecha2  
  	 * Las cadenas de fecha tienen el formato ddmmyyyy
  	 *
	 */
	public static long totalDias(String cadenaFecha1, String cadenaFecha2)
	{
		int[] bisiestos = {31,28,31,30,31,30,31,31,30,31,30,31};
		long resultado=0;

		if(depuraFecha(cadenaFecha1)== true);
		else
			return -1;

		if(depuraFecha(cadenaFecha2)== true);
		else
			return -1;
			
		Fecha fecha1 = fechaaInt(cadenaFecha1);
		if(!fecha1.valida())
			return -1;

		Fecha fecha2 = fechaaInt(cadenaFecha2);
		if(!fecha2.valida())
			return -1;
		
		// The first date must not be later than the second: a later first date gives -1, and equal
		// dates give 0.
		int primeraFecha = comparaFechas(cadenaFecha1,cadenaFecha2);
		if(primeraFecha==-2 || primeraFecha==1)
			return -1;
		if(primeraFecha==0)
			return 0;

		if(fecha1.anno()<fecha2.anno())
		{
				// Across years, the count is the days left in the first date's month, plus the
				// remaining months of its year, plus the whole years between at 365 or 366 days,
				// plus the days before the second date in its own year. Example: day 30 of month
				// 12 in year Y to day 02 of month 01 in year Y+1 gives 1 + 0 + 2 = 3.
				if( (fecha1.anno()% 4) == 0 && ((fecha1.anno() % 100) != 0 || fecha1.anno()  %  400 == 0))
					bisiestos[1] = 29;
				else
					bisiestos[1] = 28;
				resultado += bisiestos[fecha1.mes()-1]-fecha1.dia();
				for(int i=fecha1.mes();i<12;i++)
				{
					resultado+=bisiestos[i];
				}
	
				for(int i=fecha1.anno()+1;i<fecha2.anno();i++)
				{
					if((i%4)==0 && ((i%100)!=0 || i%400==0))
						resultado+=366;
					else
						resultado+=365;
				}
	
				if( (fecha2.anno()% 4) == 0 && ((fecha2.anno() % 100) != 0 || fecha2.anno()  %  400 == 0))
					bisiestos[1] = 29;
				else
					bisiestos[1] = 28;
				for(int i=1;i<fecha2.mes();i++)
				{
					resultado+=bisiestos[i-1];
				}
				resultado += fecha2.dia();
		}
		else
		{
			if( (fecha1.anno() % 4) == 0 && ((fecha1.anno() % 100) != 0 || fecha1.anno()  %  400 == 0))
				bisiestos[1] = 29;
			else
				bisiestos[1] = 28;

			// Within one year and different months, the count is the rest of the first month, plus
			// the whole months in between, plus the second date's day. Example: day 31 of month 01
			// to day 01 of month 03 in a common year gives 0 + 28 + 1 = 29.
			if(fecha1.mes()<fecha2.mes())
			{
				resultado += bisiestos[fecha1.mes()-1]-fecha1.dia();
				for(int i=fecha1.mes();i<fecha2.mes()-1;i++)
				{
					resultado+=bisiestos[i];
				}
				resultado += fecha2.dia();
			}
			else
			{
				// Within the same month, the count is simply the difference in days.
				resultado = fecha2.dia()-fecha1.dia();
			}
		}
  		return resultado;
	}

	/**
	 * FUNCION restaFechas(cte1,cte2)
	 */
	public static int restaFechas(String cadenaFecha1, String cadenaFecha2)
	{
		int resultado=0;

		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return -1;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return -1;

		if (primeraFecha.anno() == segundaFecha.anno())
			return 0;

		if (primeraFecha.anno() > segundaFecha.anno())
			return -1;

		resultado = 1;
		return resultado;
	}

	/**
	 * FUNCION numAnos(cte1,cte2)
	 */
	public static int numAnos(String cadenaFecha1,String cadenaFecha2)
	{
		int edad;
		boolean bisiesto1,bisiesto2;
		
		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return -1;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return -1;

		if (primeraFecha.anno() == segundaFecha.anno())
			return 0;

		if (primeraFecha.anno() > segundaFecha.anno())
			return -1;

		edad = segundaFecha.anno() - primeraFecha.anno();
		if (segundaFecha.mes() < primeraFecha.mes())
			edad = segundaFecha.anno() - primeraFecha.anno()-1;
		if (segundaFecha.mes() == primeraFecha.mes())
		{
			bisiesto1 = esBisiesto(primeraFecha.anno());	
			bisiesto2 = esBisiesto(segundaFecha.anno());	
			
			// In February with both days above 27 and the leap status differing, the age is
			// adjusted only when the second year is the leap one: day 29 against day 28 counts the
			// full year, and anything else counts one less. When only the first year is a leap
			// year, the plain difference stands.
			if (primeraFecha.dia() > 27 && segundaFecha.dia() > 27 && segundaFecha.mes() == 2
					&& ( (bisiesto1 && !bisiesto2) || (!bisiesto1 && bisiesto2) ))
			{
				if (bisiesto2)
				{
					if  (segundaFecha.dia() == 29 && primeraFecha.dia() == 28)
						edad = segundaFecha.anno() - primeraFecha.anno();
					else 
						edad = segundaFecha.anno() - primeraFecha.anno()-1;
				}			
			}
			else if (segundaFecha.dia() > primeraFecha.dia() || segundaFecha.dia() == primeraFecha.dia()) 		
				edad = segundaFecha.anno() - primeraFecha.anno();
			else
				edad = segundaFecha.anno() - primeraFecha.anno()-1;
		}
		return edad;
		
	}
	
	/**
	 * FUNCION No Exacto(cte1,cte2)
	 */
	public static boolean noEsExacto(String cadenaFecha1,String cadenaFecha2)
	{
		boolean bisiesto1,bisiesto2;
		boolean condicion1=true,condicion2=true;

		
		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return false;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return false;

		if (primeraFecha.anno() == segundaFecha.anno())
			return false;

		if (primeraFecha.anno() > segundaFecha.anno())
			return false;

	
		if (segundaFecha.mes() > primeraFecha.mes())
			condicion1 = true;
		if (segundaFecha.mes() != primeraFecha.mes())
			condicion1 = true;
		if (segundaFecha.mes() == primeraFecha.mes())
		{
			condicion1 = false;

			bisiesto1 = esBisiesto(primeraFecha.anno());	
			bisiesto2 = esBisiesto(segundaFecha.anno());	
			
			if (primeraFecha.dia() > 27 && segundaFecha.dia() > 27 && segundaFecha.mes() == 2
					&& ( (bisiesto1 && !bisiesto2) || (!bisiesto1 && bisiesto2) ))
			{
				if (bisiesto2)
				{
					if  (segundaFecha.dia() == 29 && primeraFecha.dia() == 28)
						condicion2 = false;
					else 
						condicion2 = true;
				}			

				if (bisiesto1)
				{
					if  ((segundaFecha.dia() == 28 && primeraFecha.dia() == 29) || (segundaFecha.dia() == 28 && primeraFecha.dia() == 28))
						condicion2 = false;
					else 
						condicion2 = true;
				}			
			}
			else if (segundaFecha.dia() == primeraFecha.dia()) 		
				condicion2 = false;
			else
				condicion2 = true;
		}
		if (condicion1 || condicion2)
			return true;
		else
			return false;
		
		
	}


	/**
	 * FUNCION restaFechas(cte1,cte2)
	 */
	public static int restaFechas(String cadenaFecha1,String cadenaFecha2,int dato, boolean aplicar)
	{
		int resultado = 0,edad = 0;
		boolean bisiesto1,bisiesto2;
		boolean condicion2=true,condicion1=true;
		
		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return -1;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return -1;

		if (primeraFecha.anno() == segundaFecha.anno())
			return edad;

		if (primeraFecha.anno() > segundaFecha.anno())
			return -1;

		edad = segundaFecha.anno() - primeraFecha.anno();
		if (segundaFecha.mes() > primeraFecha.mes())
			condicion1 = true;
		if (segundaFecha.mes() < primeraFecha.mes())
		{
			condicion1 = true;
			edad = segundaFecha.anno() - primeraFecha.anno()-1;
		}
		if (segundaFecha.mes() == primeraFecha.mes())
		{
			condicion1 = false;			
			bisiesto1 = esBisiesto(primeraFecha.anno());	
			bisiesto2 = esBisiesto(segundaFecha.anno());	
			
			if (primeraFecha.dia() > 27 && segundaFecha.dia() > 27 && segundaFecha.mes() == 2
					&& ( (bisiesto1 && !bisiesto2) || (!bisiesto1 && bisiesto2) ))
			{
				if (bisiesto2)
				{
					if  (segundaFecha.dia() == 29 && primeraFecha.dia() == 28)
						condicion2 = false;
					else
					{	
						condicion2 = true;
						edad = segundaFecha.anno() - primeraFecha.anno()-1;
					}	
				}			

				if (bisiesto1)
				{
					if  ((segundaFecha.dia() == 28 && primeraFecha.dia() == 29) || (segundaFecha.dia() == 28 && primeraFecha.dia() == 28))
						condicion2 = false;
					else 
						condicion2 = true;
				}			
			}
			else if (segundaFecha.dia() > primeraFecha.dia()) 		
			{
				condicion2 = true;
				
			}
			else if (segundaFecha.dia() == primeraFecha.dia())
			{
				condicion2 = false;
			}
			else
			{
				condicion2 = true;
				edad = segundaFecha.anno() - primeraFecha.anno()-1;
			}
		}
		if (condicion1 || condicion2)
			resultado = 1;
		else
			resultado = 0;
	
		// Con fechas válidas y años distintos, siempre devuelve 1
		return 1;
		 
	}
  	
	/**
	 *  Metodo que recorre los valores que ha dejado el dialogo de fechas y retorna
	 *  true si la fecha no es valida
	 *  @param matriz dia, nombre del mes y año
	 */
	private boolean valDiaMesAnno(Object [] matriz)
	{
		String dia = "";
		String mes = "";
		String annio = "";
		String fecha = "";
		
		if (dia.length()==1)
			dia="0";
		fecha+=dia+matriz[0].toString()+"/";
		dia=matriz[0].toString();
		mes=matriz[1].toString();
		// The month arrives as a name, and getNumMes turns it into two digits. An unrecognised
		// name leaves the month empty, which the strict parse below rejects.
		fecha+=getNumMes(matriz[1].toString())+"/";
		fecha+=matriz[2].toString();
		annio=matriz[2].toString();
		
		// All three parts empty means nothing was entered, which is not reported as an error.
		if (dia.equals("") && mes.equals("") && annio.equals(""))
			return false;

		try{
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyyy");
			//Si es falso, la fecha que se convierta se evaluará de forma estricta.
			//Asi, al convertir 30/2/2004 por ejemplo, lanzará la excepción.
			simpleDateFormat.setLenient(false);
			//Si la conversión lanza una excepcion, la fecha no es valida.
			simpleDateFormat.parse(fecha);
			return false;
		 }catch(ParseException e){
			return true;
		 }catch(IllegalArgumentException e){
			return true;
		 }
		
	}
	
	
	/**
	*  Devuelve el número de mes con dos dígitos que corresponde al nombre del mes en mayúsculas,
	*  o una cadena vacía si no se reconoce.
	*/
	public static String getNumMes(String Mes)
	{
		// Matches exactly and case-sensitively, and each month accepts several spellings, one per
		// supported language. Any other text, lower case included, gives "".
		String num="";
		
		if (Mes.equals("ENERO") || Mes.equals("GENER") || Mes.equals("XANEIRO") || Mes.equals("GENER"))
			num = "01";						
		else if (Mes.equals("FEBRERO") || Mes.equals("FEBRER") || Mes.equals("FEBREIRO") || Mes.equals("FEBRER"))
			num = "02";						
		else if (Mes.equals("MARZO") || Mes.equals("MAR\u00c7") || Mes.equals("MARZO") || Mes.equals("MAR\u00c7"))
			num = "03";						
		else if (Mes.equals("ABRIL") || Mes.equals("ABRIL") || Mes.equals("ABRIL") || Mes.equals("ABRIL"))
			num = "04";						
		else if (Mes.equals("MAYO") || Mes.equals("MAIG") || Mes.equals("MAIO") || Mes.equals("MAIG"))
			num = "05";						
		else if (Mes.equals("JUNIO") || Mes.equals("JUNY") || Mes.equals("XU\u00d1O") || Mes.equals("JUNY"))
			num = "06";						
		else if (Mes.equals("JULIO") || Mes.equals("JULIOL")|| Mes.equals("XULLO") || Mes.equals("JULIOL"))
			num = "07";						
		else if (Mes.equals("AGOSTO") || Mes.equals("AGOST")|| Mes.equals("AGOSTO") || Mes.equals("AGOST"))
			num = "08";						
		else if (Mes.equals("SEPTIEMBRE") || Mes.equals("SETEMBRE")|| Mes.equals("SETEMBRO") || Mes.equals("SETEMBRE"))
			num = "09";						
		else if (Mes.equals("OCTUBRE") || Mes.equals("OCTUBRE")|| Mes.equals("OUTUBRO") || Mes.equals("OCTUBRE"))
			num = "10";						
		else if (Mes.equals("NOVIEMBRE") || Mes.equals("NOVEMBRE")|| Mes.equals("NOVEMBRO") || Mes.equals("NOVEMBRE"))
			num = "11";						
		else if (Mes.equals("DICIEMBRE") || Mes.equals("DESEMBRE")|| Mes.equals("DECEMBRO") || Mes.equals("DESEMBRE"))
			num = "12";						
		
		
		return num;	
	}


	/*
	*   Pregunta al usuario si desea continuar o no. 
	*   @param numero numero del mensaje a mostrar
	*   @param partidaOrigen partida que ha provocado el error
	*/
	public static boolean confirmar(
	String numero,
	String partidaOrigen
	)
	{
		return confirmar(numero,partidaOrigen,11);
	} 
 

	/**
	 *   Pregunta al usuario si desea continuar o no. 
	 *   @param numero numero del mensaje a mostrar
	 *   @param partidaOrigen partida que ha provocado el error
	 *   @param tipoDialogo tipo de dialogo a mostrar
	 */
	public static boolean confirmar(final String numero,final String partidaOrigen, final int tipoDialogo)
	{
		int res;
		// Reset before each question, so an earlier false does not carry over into this answer.
		todoOK = true;
		if ( SwingUtilities.isEventDispatchThread() )
		{
			res = Validaciones.dialogo(numero,tipoDialogo);
			if (res == 4 || res == 1 ){
				todoOK = false; 
			
				SwingUtilities.invokeLater ( new Runnable ()
				{
					public void run ()
					{ 	
						ponFocoEncomponente(partidaOrigen);
					}
				} );
								
			}
			
		}
		else
		{
			try
			{
				SwingUtilities.invokeAndWait ( new Runnable ()
				{
					public void run ()
					{ 	
						int res = Validaciones.dialogo(numero,tipoDialogo);
						if (res == 4 || res == 1 )
						{
							todoOK = false;    
							ponFocoEncomponente(partidaOrigen);
						}

					}
				} );
			}
			catch(InterruptedException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
			catch(InvocationTargetException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
		}

		return todoOK;
	}


	/**	Pregunta al usuario y, si responde con la opción 2, vacía la partida origen
	 *   y refresca los contenedores. 
	 *   @param numero del mensaje a mostrar
	 *   @param partidaOrigen partida que ha provocado el error
	 */
	public static boolean confirmarRCAT(final String numero,final String partidaOrigen)
	{
		int res;
		// The returned value is always true here: only the clearing of partidaOrigen, on answer 2,
		// depends on the dialog.
		todoOK = true;
		if ( SwingUtilities.isEventDispatchThread() )
		{
			res = Validaciones.dialogo(numero,11);
			if (res == 2){
			
				// On the event thread the clearing and the refresh are queued to run after the
				// current event finishes.
				SwingUtilities.invokeLater ( new Runnable ()
				{
					public void run ()
					{ 	
						AEATGestorConMotor.dameMotorGeneral().establecerPartida(partidaOrigen, "");
						Irpf2010.refrescarContenedores();
					}
				} );
								
			}
			
		}
		else
		{
			try
			{
				SwingUtilities.invokeAndWait ( new Runnable ()
				{
					public void run ()
					{ 	
						int res = Validaciones.dialogo(numero,11);
						if (res == 2)
						{
							AEATGestorConMotor.dameMotorGeneral().establecerPartida(partidaOrigen, "");
							Irpf2010.refrescarContenedores();
						}

					}
				} );
			}
			catch(InterruptedException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
			catch(InvocationTargetException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
		}

		return todoOK;
	}


 

	/*
	*   Pone el foco en el componente de la partida pasada dentro del panel activo. 
	*   @param partida partida que ha provocado el error
	*/
	public static boolean ponFocoEncomponente(final String partida)
	{

		if ( SwingUtilities.isEventDispatchThread() )
		{
			JPanel lJPanelActivo = (JPanel)Aplicacion.getmScroll().getViewport().getView();
		 	JComponent o = buscarComponentePorName(lJPanelActivo, partida);
			
			if( o != null )
			{
				o.requestFocus();
				if(lJPanelActivo.getName().substring(lJPanelActivo.getName().indexOf("@")+1).equals("JPanelDatPer1"))
					((JPanelDatPer1)lJPanelActivo).cargar();
			}
		}
		else
		{
			SwingUtilities.invokeLater(new Runnable() {
    			public void run() {

					JPanel lJPanelActivo = (JPanel)Aplicacion.getmScroll().getViewport().getView();
 					JComponent o = buscarComponentePorName(lJPanelActivo, partida);
					
					if( o != null )
					{
						o.requestFocus();
						if(lJPanelActivo.getName().substring(lJPanelActivo.getName().indexOf("@")+1).equals("JPanelDatPer1"))
							((JPanelDatPer1)lJPanelActivo).cargar();
					}
    			}
			});
		}
		return true;
	}


	/**
	 * Depth-first search in which nested JPanels are searched before later siblings.
	 * AEATDialogoFechas panels are not descended into; they are matched by their own name instead.
	 * The first focusable component whose name equals pNombre exactly is returned; other JPanels
	 * are never returned themselves.
	 */
	private static JComponent buscarComponentePorName(JPanel pJPanel, String pNombre)
  	{
		JComponent o = null;
		
		for (int i = 0; i < pJPanel.getComponentCount(); i++)
	  	{
			if(	pJPanel.getComponent(i) instanceof JPanel && 
					!(pJPanel.getComponent(i) instanceof AEATDialogoFechas) )
		  	{
				o = buscarComponentePorName((JPanel)pJPanel.getComponent(i), pNombre);
				if (o != null)
					break;
		  	}
			else
			{
				if (pJPanel.getComponent(i).getName()!=null)
				{
					if (  (pJPanel.getComponent(i).getName()).equals(pNombre) &&  pJPanel.getComponent(i).isFocusable())
					{	
						o = (JComponent)pJPanel.getComponent(i);
						break;
					}
				}
			}
	  	}
		return o;
  	}    



  	/**
  	*   Borra los atributos de rentas mediante CalculosF1
  	*/
	public static void borraAtRentas()
	{
		CalculosF1.borraAtRentas();
	}



 
  	/**
  	*	Funcion que muestra un mensaje de tipo properties según su código
  	*/
  	private void mensaje(Object[] param)
	{
		try
		{
			// A missing or null param, or any failure while showing the message, is only logged.
			String numero = param[0].toString();
			JMensajesProperties jmp = new JMensajesProperties(numero);
			jmp.muestraMensaje();
		}
		catch(Exception e){
			AEATLogger.getLogger().fatal(e.toString());
		}
	}

  	/**
  	 * Comprueba si la referencia catastral es correcta
  	 */
  	public static boolean esCorrRefCat(String refCat){
  		return ReferenciaCatastral.esCorrectaReferenciaCatastral(refCat);
  	}

	/**
	 * @return int, dias obtenidos del dialogo de inmuebles
	 */
	public static int getDFDias(){
		return JDlgDFInmuebles.getDFDias();
	}


	/**
	 * Indica si el cambio del uso (USODLG) respecto a su valor anterior requiere aviso.
	 *
	 */
	public boolean avisarCambioUSO(String campoCli)	{

		boolean cambio = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String estadoActual="";
		String estado="";
		double riidlg=0;
		// Errors reading V02TIP or parsing C_RIIDLG are ignored, leaving "" and 0 in place. A zero
		// riidlg keeps the second branch below from firing.
		try {
			estadoActual = mot.obtenerPartidaString("V02TIP");
			riidlg=Double.valueOf(mot.obtenerPartidaString("C_RIIDLG"));
		} catch (Exception e) {
			// Sin importancia
		}
		
		String dato= mot.obtenerPartidaString("USODLG");
		
		String datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString("USODLG");
		
		// Called for v02tip, it warns when V02TIP is filled and USODLG changes from 1 or 3 to 2,
		// 4, 5, 6 or empty. For any other caller, it warns when C_RIIDLG is positive and USODLG
		// changes from 2, 3 or 5 to 1, 4, 6 or empty. Example: previous 3 and new 2, called for
		// v02tip with V02TIP set, gives true.
		if (campoCli.equalsIgnoreCase("v02tip")){
			
			if (!estadoActual.equalsIgnoreCase("") && (datoAnt.equalsIgnoreCase("1") ||
					datoAnt.equalsIgnoreCase("3"))) {
				
				if  (dato.equalsIgnoreCase("2") || dato.equalsIgnoreCase("") ||
						dato.equalsIgnoreCase("4") || dato.equalsIgnoreCase("5")||
						dato.equalsIgnoreCase("6")){
							cambio = true;
					}
				
				
			}}
		
		else if (riidlg>0 && (datoAnt.equalsIgnoreCase("2") || datoAnt.equalsIgnoreCase("3")||datoAnt.equalsIgnoreCase("5"))) {
			if  (dato.equalsIgnoreCase("1") || dato.equalsIgnoreCase("") ||
					dato.equalsIgnoreCase("4") || dato.equalsIgnoreCase("6")){
						cambio = true;
					
				}
		}
		return (cambio);
	}
	
	public boolean avisarCambioClave(Object[] o)	{

		boolean cambio = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		// o[0] is the partida being watched and o[1] a partida that must be non-empty. A change
		// from 1 or 2 to empty, 3 or 4 needs a warning; read errors leave all three texts empty
		// and the answer false.
		String campoCli = (String)o[0];
		String campoCodMetAutoriz = (String)o[1];
		String dato="";
		String datoAnt="";
		String datoMetAutoriz = "";
		try {
			 dato= mot.obtenerPartidaString(campoCli);
		 	  datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);	
		 	 datoMetAutoriz = mot.obtenerPartidaString(campoCodMetAutoriz);	
		} catch (Exception e) {
			// Sin importancia
		}
		if (!datoMetAutoriz.equalsIgnoreCase("") && (datoAnt.equalsIgnoreCase("1") || datoAnt.equalsIgnoreCase("2"))) {
			if  (dato.equalsIgnoreCase("") || dato.equalsIgnoreCase("3") ||
					dato.equalsIgnoreCase("4")){
				cambio = true;
				
			}
		}
		return (cambio);
	}
	
	/**
	 * Indica si la partida TIP del sufijo dado ha pasado del valor 1 al valor 2.
	 * 
	 * @param o
	 * @return
	 */
	public boolean avisarCambioTIP(Object[] o) {

		boolean cambio = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String sufijoCli = (String)o[0];
		// The suffix is appended to TIP, so "01" checks TIP01. Only the exact change from 1 to 2
		// counts; read errors leave both texts empty and give false.
		String campoCli = "TIP" + sufijoCli;
		String dato="";
		String datoAnt="";
		try {
			 dato= mot.obtenerPartidaString(campoCli);
		 	 datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);		 	 
		} catch (Exception e) {AEATLogger.getLogger().debug("No se ha podido obtener partida"+e);}
		if  (datoAnt.equalsIgnoreCase("1") && dato.equalsIgnoreCase("2")) {
				cambio = true;
			
		}
		return (cambio);
	}
	
	/**
	 * compara el valor anterior con el cero
	 * 
	 * @param o
	 * @return
	 */
	public boolean compValAntCero(Object[] o) {

		boolean cero = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String campoCli = (String)o[0];

		String datoAnt="";

			try{
				
		 	 datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);
				
			} catch (Exception e) {
				// Sin importancia
			}
			// An empty previous value counts as zero, as activaAtRentas reads F1PCT.
			if  (datoAnt == null || datoAnt.trim().length() == 0 || Double.parseDouble(datoAnt) == 0) {
				cero = true;
			}
		return (cero);
	}
	
	/**
	 * comprueba si el valor anterior del campo esta vacio
	 * 
	 * @param o
	 * @return
	 */
	public boolean compCampAntVacio(Object[] o) {
		boolean cero = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String campoCli = (String)o[0];
		String datoAnt="";
		try {
						 		 datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);
				
			} catch (Exception e) {AEATLogger.getLogger().fatal("",e);}
			// Only the exact empty string counts: a previous value of " " gives false, unlike
			// compValAntCero, which trims.
			if  (datoAnt.equalsIgnoreCase("")) {
				cero = true;
			}
		return (cero);
	}
	
	/**
	 * Valida que el estado de la CAT1D,
	 * depende de que si la CAT es 09 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaCAT1D(Object[] partidas){
		
		java.lang.String CAT= partidas[0].toString();
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}
		
		try {
			IMotor mot = irDeclaracion(Declarantes.Declarante);
			
			// Always acts on the declarante's declaration, whichever one is current. CAT "09"
			// gives CAT1 state 255; any other value gives 254 and clears CAT1.
			if(CAT.equals("09")) {
				mot.establecerEstado("CAT1", 255);
			} else {
				mot.establecerEstado("CAT1", 254);
				mot.partidaModificada("CAT1", "");
			} 
			
			irDeclaracion(actual);		
			return true;
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
			return false;
		} finally {
			irDeclaracion(actual);
		}
		
	}

	/**
	 * Valida que el estado de la CAT1C,
	 * depende de que si la CAT es 09 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaCAT1C(Object[] partidas){
		
		java.lang.String CAT= partidas[0].toString();
		
		// Acts only when a cónyuge exists; without one nothing changes. After a logged failure the
		// method still returns true.
		if(Irpf2010.isBConyuge()) {
			
			Declarantes actual = null;
			try {
				 actual = cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			
			try {
				IMotor mot = irDeclaracion(Declarantes.Conyuge);

				if(CAT.equals("09")) {
					mot.establecerEstado("CAT1", 255);
				} else {
					mot.establecerEstado("CAT1", 254);
					mot.partidaModificada("CAT1", "");
				} 
				
				irDeclaracion(actual);	
				return true;
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);
			} finally {
				irDeclaracion(actual);
			}		
			
		}
		
		return true;
	}
	
	/**
	 * Valida que el estado de la MURC1D,
	 * depende de que si la MUR es 13 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaMURC1D(Object[] partidas){
		
		java.lang.String MUR= partidas[0].toString();
		
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}
		
		try {
			IMotor mot = irDeclaracion(Declarantes.Declarante);
			Object[] partidasFechas1= {mot.obtenerPartidaString("VFA1")};
			Object[] partidasFechas2= {mot.obtenerPartidaString("VFA2")};
			// MURC1 is shown when MUR is "13" and the year of VFA1 or of VFA2 is strictly between
			// 1997 and 2001. && binds tighter than ||, so each year test is paired with its own
			// bounds. Empty dates give year 0 and never match.
			if(MUR.equals("13") && (dameAnnoFecha(partidasFechas1)>1997 && dameAnnoFecha(partidasFechas1)<2001 || dameAnnoFecha(partidasFechas2)>1997 && dameAnnoFecha(partidasFechas2)<2001) ) {
				mot.establecerEstado("MURC1", 255);
			} else {
				mot.establecerEstado("MURC1", 254);
				mot.partidaModificada("MURC1", "");
			} 
			
			irDeclaracion(actual);	
			return true;
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
			return false;
		} finally {
			irDeclaracion(actual);
		}
		
	}
	
	/**
	 * Valida que el estado de la MURC1C,
	 * depende de que si la MUR es 13 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaMURC1C(Object[] partidas){
		
		java.lang.String MUR= partidas[0].toString();
		
		if(Irpf2010.isBConyuge()) {
			
			Declarantes actual = null;
			try {
				 actual = cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			
			try {
				IMotor mot = irDeclaracion(Declarantes.Conyuge);
				Object[] partidasFechas1= {mot.obtenerPartidaString("VFA1")};
				Object[] partidasFechas2= {mot.obtenerPartidaString("VFA2")};

				// Cónyuge version of compruebaMURC1D. Without a cónyuge it does nothing, and it
				// returns true even after a logged failure.
				if(MUR.equals("13") && (dameAnnoFecha(partidasFechas1)>1997 && dameAnnoFecha(partidasFechas1)<2001 || dameAnnoFecha(partidasFechas2)>1997 && dameAnnoFecha(partidasFechas2)<2001) ) {
					mot.establecerEstado("MURC1", 255);
				} else {
					mot.establecerEstado("MURC1", 254);
					mot.partidaModificada("MURC1", "");
				} 
				
				irDeclaracion(actual);	
				return true;
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);

			} finally {
				irDeclaracion(actual);
			}		
		}

		return true;

		
	}
	
	/**
	 * Valida que el texto sea un movil (empezar por un 6, 7 u 8 
	 * y tener 9 valores)
	 * @param partidas
	 * @return
	 */
	public static boolean validaMovil(Object[] partidas){

		java.lang.String texto= partidas[0].toString();

		// The prefix is tested on the raw text but the length on the trimmed text: "612345678"
		// passes, " 612345678" fails on the first character, and "612345678 " passes.
		return (texto.startsWith("6") || texto.startsWith("7") || texto.startsWith("8")) && texto.trim().length()==9;
	}
	
	
	/**
	 * Valida que el texto sea un telefono (no empezar por un 0 
	 * y tener 9 valores)
	 * @param partidas
	 * @return
	 */
	public static boolean validaTeleFax(Object[] partidas){

		java.lang.String texto= partidas[0].toString();

		// Only the first character and the trimmed length are checked: "912345678" passes and
		// "012345678" fails.
		return !texto.startsWith("0") && texto.trim().length()==9;
	}
	


	
	/**
	 * Traslada el cambio de domicilio del declarante o del conyuge
	 * a la declaracion de la unidad familiar
	 * @param partidas
	 */
	public static void trasladaCambioDomi(Object[] partidas){
		
		java.lang.String valor= partidas[0].toString();
		Object oleo = null;
		
		if(Irpf2010.isBConjunta()) {
			
			Declarantes actual = null;
			try {
				 actual = cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			
			try {
				IMotor mot = irDeclaracion(Declarantes.UnidadFamiliar);
				
				// Only the declarante and the cónyuge write, to CAMBIODOMI_D and CAMBIODOMI_C of
				// the conjunta respectively; calls from any other declaration write nothing.
				if(actual==Declarantes.Declarante) {
					mot.partidaModificada("CAMBIODOMI_D", valor);
				} else if(actual==Declarantes.Conyuge) {
					mot.partidaModificada("CAMBIODOMI_C", valor);
				}	
				
				
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);

			}finally {
				irDeclaracion(actual);
			}
		}	
		
	}
	
	/**
	 * Reads the CAC partida for the current declaration from the declarante's declaration, where
	 * CAC_D, CAC_C, CAC_H1 and CAC_H2 are all kept. The conjunta, or a failure, gives "".
	 */
	private String dameComunidadDecActual(){
		
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		
		try {
			java.lang.String lea= "";
			IMotor mot = irDeclaracion(Declarantes.Declarante);
			if(actual==Declarantes.Declarante) {
				lea = mot.obtenerPartidaString("CAC_D");
			} else if(actual==Declarantes.Conyuge) {
				lea = mot.obtenerPartidaString("CAC_C");
			} else if(actual==Declarantes.Hijo1) {
				lea = mot.obtenerPartidaString("CAC_H1");
			} else if(actual==Declarantes.Hijo2) {
				lea = mot.obtenerPartidaString("CAC_H2");
			}
			
			irDeclaracion(actual);	
			return lea;
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
			return "";
		}finally {
			irDeclaracion(actual);
		}
	}

	/**
	 * Numbers the current declaration: declarante 0, cónyuge 1, hijo 1 2, hijo 2 3, conjunta 4,
	 * anything else -1. getNamePtr reports the DEFAULT pointer as DECLARANTE, so the first test
	 * matches it.
	 */
	private int declaracionActual(){
				
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		
		if (getNamePtr(motor).equalsIgnoreCase("Declarante")){
			return 0;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Conyuge")){
			return 1;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Hijo1")){
			return 2;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Hijo2")){
			return 3;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Conjunta")){
			return 4;
		}
		else return -1;
		
	}
	
	/**
	 * Calcula los intereses de demora; el parametro debe ser un String.
	 */
	private void calculaIntDemora(Object object){
		CalculosN.calculaInteresesDemora((String)object);

	}
	
	/**
	 * Calcula la partida T770 dependiendo de la compensacion
	 */
	private void calculaIngresoDevolucion(Object[] partidas){
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}

		// partidas[0] names the field whose change triggered the call; it drives the Y01/Y02 and
		// Y40/Y41 pairing below.
		try {
			java.lang.String campo=partidas[0].toString();
			IMotor mot = irDeclaracion(actual);

			// ZCOMPE and RESULTADO are read from the current declaration; RESULTADO must parse as
			// a double.
			boolean compensa = Boolean.parseBoolean(mot.obtenerPartidaString("ZCOMPE"));
			String T770String = mot.obtenerPartidaString("RESULTADO");
			Double T770= Double.parseDouble(T770String);

			//Si compensa, la partida T770 toma TCPP112 si el resultado es > 0
			// y TCNN112 en otro caso
			if (compensa){
				// Solo si la cuota de uno de los declarantes ha resultado a pagar
				// y la del otro ha resultado a devolver.
				IMotor motorDeclarante = irDeclaracion(Declarantes.Declarante);
				Double cuotaD= Double.parseDouble(motorDeclarante.obtenerPartidaString("RESULTADO"));
				Double cuotaC = 0.0;
				
				boolean z8D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z8"));
				boolean z9D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z9"));
				boolean z10D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z10"));
				boolean z11D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z11"));
				boolean z8C=false;
				boolean z9C=false;
				boolean z10C=false;
				boolean z11C=false;
				if (Irpf2010.isBConyuge()){
					IMotor motorConyuge = irDeclaracion(Declarantes.Conyuge);
					cuotaC = Double.parseDouble(motorConyuge.obtenerPartidaString("RESULTADO"));
					z8C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z8"));
					z9C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z9"));
					z10C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z10"));
					z11C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z11"));
					
				}
				
				mot = irDeclaracion(actual);

				// T770 takes TCPP112 or TCNN112 only when the two results have opposite signs and
				// no Z8 to Z11 flag is set in either declaration; otherwise, with ZCOMPE set, T770
				// keeps its previous value. Without a cónyuge, cuotaC stays 0 and the test fails.
				if ((cuotaD>0 && cuotaC<0 || cuotaD<0 && cuotaC>0) && (!z8D && !z8C && !z9D && !z9C && !z10D && !z10C && !z11D && !z11C)){
					if (T770>0){
						mot.establecerPartida("T770", mot.obtenerPartidaString("TCPP112"));
					}
					else{
						mot.establecerPartida("T770", mot.obtenerPartidaString("TCNN112"));
					}
				}

				
			}
			// En otro caso el resultado es directo
			else{

				mot.establecerPartida("T770", T770String);
			}
			boolean z8=Boolean.parseBoolean(mot.obtenerPartidaString("Z8"));
			boolean z9=Boolean.parseBoolean(mot.obtenerPartidaString("Z9"));
			boolean z10=Boolean.parseBoolean(mot.obtenerPartidaString("Z10"));
			String lReiva=mot.obtenerPartidaString("T770");
			
			Double reiva= Double.parseDouble(lReiva);
			boolean bCargoCuentaY01 = Boolean.parseBoolean(mot.obtenerPartidaString("Y01"));
			boolean bAplazamientoY02 = Boolean.parseBoolean(mot.obtenerPartidaString("Y02"));
			
			// Y01 and Y02 behave as a pair. When the changed field was off before, the other is
			// set to the opposite of its new value; when it was on before, it is put back on.
			// Example: Y01 was false and is now true, so Y02 becomes false.
			if (campo.equalsIgnoreCase("Y01")){
				boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
				if (!anterior){
					bAplazamientoY02 = !bCargoCuentaY01;
					mot.establecerPartida("Y02", bAplazamientoY02);
				}
				else {
					bCargoCuentaY01 = anterior;
					mot.establecerPartida("Y01", bCargoCuentaY01);
				}
			}
			else if (campo.equalsIgnoreCase("Y02")){
				boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
				if (!anterior){
					bCargoCuentaY01 = !bAplazamientoY02;
					mot.establecerPartida("Y01", bCargoCuentaY01);
				}
				else {
					bAplazamientoY02 = anterior;
					mot.establecerPartida("Y02", bAplazamientoY02);
				}
			}

			// With none of Z8, Z9 and Z10 set in the current declaration, the outcome follows the
			// sign of T770.
			if (!z8 && !z9 && !z10) {
				
				if (reiva > 0) { //SI VAMOS A INGRESAR
					if (!bAplazamientoY02 & !bCargoCuentaY01){ // Si no se ha pinchado ninguna, entonces por defecto la Y01
						mot.establecerPartida("Y01", "true");
						bCargoCuentaY01 = true;
					}
					mot.establecerEstado("Y01", 255);
					mot.establecerEstado("Y02", 255);

					if(bAplazamientoY02){//SI SE FRACCIONA EL PAGO
						mot.establecerEstado("Y40", 255);
						mot.establecerEstado("Y41", 255);
						// The first instalment is 60 per cent of T770: 1000 gives 600.
						mot.establecerPartida("Y1PLAZO", reiva*0.6);
						boolean pagar40 = Boolean.parseBoolean(mot.obtenerPartidaString("Y41"));
						boolean pagar20= Boolean.parseBoolean(mot.obtenerPartidaString("Y40"));
						
					   // Y40 and Y41 pair with each other the same way Y01 and Y02 do above.
					   if (campo.equalsIgnoreCase("Y40")){
							boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
							if (!anterior){pagar40 = !pagar20;
								mot.establecerPartida("Y41", pagar40);
							}
							else {
								pagar20 = anterior;
								mot.establecerPartida("Y40", pagar20);
							}
						}
						else if (campo.equalsIgnoreCase("Y41")){
							boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
							if (!anterior){pagar20 = !pagar40;
								mot.establecerPartida("Y40", pagar20);
							}
							else {
								pagar40 = anterior;
								mot.establecerPartida("Y41", pagar40);
							}
						}	
						
						// With Y41 set, the second instalment is 40 per cent (1000 gives 400);
						// with only Y40 set it is 0; with neither, Y2PLAZO keeps its previous
						// value.
						if(pagar40){
							mot.establecerPartida("Y2PLAZO", reiva*0.4);
						}
						else if(pagar20){
							mot.establecerPartida("Y2PLAZO", 0.0);
						}
					}
					else if(bCargoCuentaY01){//SI SE LIQUIDA EN EL ACTO
						mot.establecerPartida("Y40", "false");
						mot.establecerPartida("Y41", "false");
						mot.partidaModificada("FORMADEV", "");
						mot.partidaModificada("FORMADEVC", "");
						mot.establecerPartida("YDEVOL", "0.0");
						
						// Paying at once puts the whole T770 text in the first instalment and
						// clears the refund and instalment fields.
						mot.establecerPartida("T765", "0.0");
						mot.establecerPartida("Y1PLAZO", lReiva);
						mot.establecerPartida("Y2PLAZO", "0.0");
						
						mot.establecerEstado("FPAGO", 255);

						mot.establecerEstado("Y40", 254);
						mot.establecerEstado("Y41", 254);
						
						mot.establecerEstado("FORMADEV", 254);
					}
					
					
				} else { //SI HAY QUE DEVOLVER SE DESHABILITAN TODOS LOS CAMPOS DE INGRESO

					// The amount to return is the absolute value of T770: -250 gives 250, and zero
					// writes 0.
					mot.establecerPartida("YDEVOL", (Math.abs(reiva)));
					mot.establecerPartida("T765", "0.0");
					
					mot.establecerPartida("Y1PLAZO", "0.0");
					mot.establecerPartida("Y2PLAZO", "0.0");
					
					mot.establecerPartida("Y01", "false");
					mot.establecerPartida("Y02", "false");
					
					mot.establecerPartida("Y40", "false");
					mot.establecerPartida("Y41", "false");
					
					mot.establecerEstado("Y01", 254);
					mot.establecerEstado("Y02", 254);
					
					mot.establecerEstado("Y40", 254);
					mot.establecerEstado("Y41", 254);
					
					mot.partidaModificada("FPAGOC", "");
					mot.partidaModificada("FPAGO", "");
					mot.establecerEstado("FPAGO", 254);
					
					
					// A refund sets FORMADEVC to "1" when it is empty and shows FORMADEV. An exact
					// zero clears both FORMADEV partidas and hides FORMADEV.
					if(reiva<0){//SI SALE A DEVOLVER
							if(mot.obtenerPartidaString("FORMADEVC").equals("")){
								mot.partidaModificada("FORMADEVC","1");
							}
							mot.establecerEstado("FORMADEV", 255);
					}
					else if (reiva==0){
						mot.partidaModificada("FORMADEVC", "");
						mot.partidaModificada("FORMADEV", "");
						mot.establecerEstado("FORMADEV", 254);

					}
				}
			} else if (z8 || z9 || z10) {

				// With Z8, Z9 or Z10 set, RESCOMP decides the outcome: a positive value is paid at
				// once through Y01, and otherwise every payment and refund field is cleared and
				// hidden.
				String lRescomp=mot.obtenerPartidaString("RESCOMP");
				// Si se ha podido compensar
				if (Double.valueOf(Double.parseDouble(lRescomp))>0.0){

					mot.establecerPartida("T765", lRescomp);
					mot.establecerPartida("Y01", "true");
					mot.establecerPartida("Y1PLAZO", lRescomp);
					mot.establecerPartida("Y02", "false");
					
					mot.establecerPartida("Y40", "false");
					mot.establecerPartida("Y41", "false");
					mot.establecerEstado("Y01", 255);
					mot.establecerEstado("Y02", 254);
					
					mot.establecerEstado("Y40", 254);
					mot.establecerEstado("Y41", 254);
					
					// Y81 is cleared and hidden only when FPAGOC is empty or "1"; other values
					// leave it unchanged.
					String campoTemp=mot.obtenerPartidaString("FPAGOC");
					if (campoTemp.equalsIgnoreCase("") || campoTemp.equalsIgnoreCase("1")){
						mot.establecerPartida("Y81", "");
						mot.establecerEstado("Y81", 254);
					}
					
					mot.establecerPartida("YDEVOL", "0.0");
					mot.establecerPartida("Y2PLAZO", "0.0");
					mot.establecerEstado("FPAGO", 255);
					
					
	                 // Message 100R135 is shown when Y02 was on as read above, even though Y02 has
	                 // just been forced to false.
	                 if(bAplazamientoY02)
									Validaciones.dialogo("100R135", 10);
	
				}
				else {
					mot.establecerPartida("T765", "0.0");
					mot.establecerPartida("YDEVOL", "0.0");
					
					mot.establecerPartida("Y1PLAZO", "0.0");
					mot.establecerPartida("Y2PLAZO", "0.0");
					
					mot.establecerPartida("Y01", "false");
					mot.establecerPartida("Y02", "false");
					
					mot.establecerPartida("Y40", "false");
					mot.establecerPartida("Y41", "false");
					
					mot.establecerEstado("Y01", 254);
					mot.establecerEstado("Y02", 254);
					
					mot.establecerEstado("Y40", 254);
					mot.establecerEstado("Y41", 254);

					mot.partidaModificada("FPAGO", "");
					mot.partidaModificada("FPAGOC", "");
					mot.establecerEstado("FPAGO", 254);
					
					mot.partidaModificada("FORMADEVC", "");
					mot.partidaModificada("FORMADEV", "");
					mot.establecerEstado("FORMADEV", 254);
				}	
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);}
		finally	{
			irDeclaracion(actual);
		}

	}


  /**
   * When ZCOMPE is set in the given declaration, it checks both spouses. If their results are not
   * strictly of opposite signs, or any Z8 to Z11 flag is set in either declaration, message
   * 100R067 is shown and ZCOMPE is turned off. Each read goes through obtenerPartidaString, which
   * switches and restores the pointer itself. Example: results 100 and 0 meet "both >= 0", so the
   * message appears.
   */
  private void evaluarSiSacarElError100R067(Declarantes declaracion) {
    try {
      if (Boolean.parseBoolean(obtenerPartidaString(declaracion, "ZCOMPE"))) {
        Double dblDYC = 0d;
        Double dblC = 0d;
        boolean Z8 = false, Z9 = false, Z10 = false, Z11 = false;

        dblDYC = Double.parseDouble(obtenerPartidaString(Declarantes.Declarante, "RESULTADO"));
        dblC = Double.parseDouble(obtenerPartidaString(Declarantes.Conyuge, "RESULTADO"));
        Z8 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z8"));
        Z8 = Z8 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z8"));
        Z9 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z9"));
        Z9 = Z9 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z9"));
        Z10 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z10"));
        Z10 = Z10 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z10"));
        Z11 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z11"));
        Z11 = Z11 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z11"));

        if ((dblDYC >= 0 && dblC >= 0) || (dblDYC <= 0 && dblC <= 0) || Z8 || Z9 || Z10 || Z11) {
          Validaciones.dialogo("100R067",14);
          partidaModificada(declaracion, "ZCOMPE", false);
        }

      }
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
  }

  /**
   * Applies the compensation between declarante and cónyuge when ZCOMPE is set, and clears it when
   * not. It runs only from the declarante's or cónyuge's declaration, and only when a cónyuge
   * exists. With ZCOMPE on, the positive result is reduced by the absolute negative one: the
   * positive declaration gets TCPP110 and TCPP112, and the negative one gets TCNN110 and TCNN112.
   * Finally ZCOMPE is written to both declarations.
   */
  private void compruebaZCompe() {

    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }

    try {
      if(declaracion == Declarantes.UnidadFamiliar 
         || declaracion == Declarantes.Hijo1 
         || declaracion == Declarantes.Hijo2) return;
      if(!Irpf2010.isBConyuge()) return;

      // The check may turn ZCOMPE off first, so the value read next already reflects that.
      evaluarSiSacarElError100R067(declaracion);
      IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
      boolean valor = Boolean.parseBoolean(motor.obtenerPartidaString("ZCOMPE"));
      Double res = Double.parseDouble(motor.obtenerPartidaString("RESULTADO"));

      Declarantes declaracionAux = null;
      Declarantes decPositiva = null;
      Declarantes decNegativa = null;

      if (declaracion == Declarantes.Declarante)
        declaracionAux = Declarantes.Conyuge;
      else if (declaracion == Declarantes.Conyuge) declaracionAux = Declarantes.Declarante;

      if (valor) {
        // The sign of the current declaration's result decides which spouse is positive; the other
        // spouse takes the opposite role.
        if (res > 0) {
          decPositiva = declaracion;
          decNegativa = declaracionAux;
        } else if (res < 0) {
          decNegativa = declaracion;
          decPositiva = declaracionAux;
        }

        Double resNegativa = Double.parseDouble(FuncionesRenta
            .irDeclaracion(decNegativa).obtenerPartidaString("RESULTADO"));
        resNegativa = Math.abs(resNegativa);

        IMotor motorDP = FuncionesRenta.irDeclaracion(decPositiva);
        String resPositiva = motorDP.obtenerPartidaString("RESULTADO");
        Double resPositivaTCPP110 = Double.parseDouble(resPositiva);

        motorDP.establecerPartida("TCNN110", "0.0");
        motorDP.establecerPartida("TCNN112", "0.0");
        // Example: positive 1000 and negative -300 give TCPP110 300, TCPP112 700, TCNN110 300 and
        // TCNN112 0. Positive 200 and negative -500 give TCPP110 200, TCPP112 0, TCNN110 200 and
        // TCNN112 200 - 500 = -300. TCCC is given state 255 only in the first kind of case.
        if (resPositivaTCPP110 > resNegativa) {
          motorDP.establecerPartida("TCPP110", resNegativa);
          motorDP.partidaModificada("TCPP112", resPositivaTCPP110 - resNegativa);
        } else {
          motorDP.establecerPartida("TCPP110", resPositiva);
          motorDP.partidaModificada("TCPP112", "0.0");
        }

        IMotor motorDN = FuncionesRenta.irDeclaracion(decNegativa);
        motorDN.establecerPartida("TCPP110", "0.0");
        motorDN.partidaModificada("TCPP112", "0.0");
        if (resPositivaTCPP110 >= resNegativa) {
          motorDN.establecerEstado("TCCC", 255);
          motorDN.establecerPartida("TCNN110", resNegativa);
          motorDN.partidaModificada("TCNN112", "0.0");

        } else {
          motorDN.establecerPartida("TCNN110", resPositiva);
          motorDN.partidaModificada("TCNN112", resPositivaTCPP110 - resNegativa);
        }
      } else {
        // With ZCOMPE off, both spouses get all four amounts set to 0 and TCCC emptied with state
        // 254.
        Declarantes amb[] = {declaracion, declaracionAux};
        for (int i = 0; i < amb.length; i++) {
          IMotor motorA = FuncionesRenta.irDeclaracion(amb[i]);
          motorA.establecerPartida("TCPP110", "0.0");
          motorA.partidaModificada("TCPP112", "0.0");
          motorA.establecerPartida("TCNN110", "0.0");
          motorA.partidaModificada("TCNN112", "0.0");
          motorA.establecerPartida("TCCC", "");
          motorA.establecerEstado("TCCC", 254);
        }
      }
      // motorAD is the shared motor, so each write lands in whichever declaration is current:
      // first the other spouse's, then, after the switch, the caller's.
      IMotor motorAD = FuncionesRenta.irDeclaracion(declaracionAux);
      motorAD.partidaModificada("ZCOMPE", valor);
      FuncionesRenta.irDeclaracion(declaracion);
      motorAD.partidaModificada("ZCOMPE", valor);
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }

  /**
   * True when YPCES is true, YPTIPIV is "2" or "3", or YPCUENT is "1". The three arguments arrive
   * as text, in that order.
   */
  private boolean activarCuentaBancaria(Object[] paridades) {
    boolean activar = false;
    boolean YPCES = Boolean.parseBoolean(paridades[0].toString());
    String YPTIPIV = paridades[1].toString();
    String YPCUENT = paridades[2].toString();
    if (YPCES) activar = true;
    else if (YPTIPIV.equals("2") || YPTIPIV.equals("3"))
      activar = true;
    else if (YPCUENT.equals("1")) activar = true;
    return activar;
  }

  /**
   * Copies the address entered in the DLG partidas of the current declaration into the address
   * partidas of that declaration and of others. From the declarante it also goes to the conjunta
   * in joint filing and, unless DDCYDLG_D is set, to the cónyuge and hijos, which also receive the
   * DLG values with EXT_D, NAC_D, CALLE_D and ZDOM1E_D set to state 254. From the cónyuge it goes
   * to the conjunta under the _C suffix. With DDCYDLG_D set and paso2 false, the cónyuge and hijos
   * instead have their addresses blanked and those four states set to 255.
   */
  public static void copiarDomicilio(boolean paso2) {
    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }
    try {
      IMotor motor;

      String ZVIAPDLG_D;
      String ZTIPNUMDLG_D;
      String ZNUMDLG_D;
      String ZCALNUMDLG_D;
      String ZBLOQUEDLG_D;
      String ZPORTDLG_D;
      String ZESDLG_D;
      String ZPIDLG_D;
      String ZPRTDLG_D;
      String ZCOMPDOMDLG_D;
      String ZPOBLADLG_D;
      String ZCODPDLG_D;
      String ZMUNIDLG_D;
      String ZTELEDLG_D;
      String ZFAXDLG_D;
      String CALLEDLG_D;
      String ZPROVDLG_D;
      String ZDOM1EDLG_D;
      String zdom2EDLG_D;
      String ZPOBLAEDLG_D;
      String ZEMAILEDLG_D;
      String ZCODPEDLG_D;
      String ZPROVEDLG_D;
      String ZPAISEDLG_D;
      String ZCPREDLG_D;
      String ZTELEEDLG_D;
      String ZTELEMEDLG_D;
      String ZFAXEDLG_D;
      String NAC_D;
      String EXT_D;
      boolean DDCYDLG_D;

      motor = FuncionesRenta.irDeclaracion(declaracion);
      ZVIAPDLG_D = motor.obtenerPartidaString("ZVIAPDLG_D");
      ZTIPNUMDLG_D = motor.obtenerPartidaString("ZTIPNUMDLG_D");
      ZNUMDLG_D = motor.obtenerPartidaString("ZNUMDLG_D");
      ZCALNUMDLG_D = motor.obtenerPartidaString("ZCALNUMDLG_D");
      ZBLOQUEDLG_D = motor.obtenerPartidaString("ZBLOQUEDLG_D");
      ZPORTDLG_D = motor.obtenerPartidaString("ZPORTDLG_D");
      ZESDLG_D = motor.obtenerPartidaString("ZESDLG_D");
      ZPIDLG_D = motor.obtenerPartidaString("ZPIDLG_D");
      ZPRTDLG_D = motor.obtenerPartidaString("ZPRTDLG_D");
      ZCOMPDOMDLG_D = motor.obtenerPartidaString("ZCOMPDOMDLG_D");
      ZPOBLADLG_D = motor.obtenerPartidaString("ZPOBLADLG_D");
      ZCODPDLG_D = motor.obtenerPartidaString("ZCODPDLG_D");
      ZMUNIDLG_D = motor.obtenerPartidaString("ZMUNIDLG_D");
      ZTELEDLG_D = motor.obtenerPartidaString("ZTELEDLG_D");
      ZFAXDLG_D = motor.obtenerPartidaString("ZFAXDLG_D");
      CALLEDLG_D = motor.obtenerPartidaString("CALLEDLG_D");
      ZPROVDLG_D = motor.obtenerPartidaString("ZPROVDLG_D");
      ZDOM1EDLG_D = motor.obtenerPartidaString("ZDOM1EDLG_D");
      zdom2EDLG_D = motor.obtenerPartidaString("ZDOM2EDLG_D");
      ZPOBLAEDLG_D = motor.obtenerPartidaString("ZPOBLAEDLG_D");
      ZEMAILEDLG_D = motor.obtenerPartidaString("ZEMAILEDLG_D");
      ZCODPEDLG_D = motor.obtenerPartidaString("ZCODPEDLG_D");
      ZPROVEDLG_D = motor.obtenerPartidaString("ZPROVEDLG_D");
      ZPAISEDLG_D = motor.obtenerPartidaString("ZPAISEDLG_D");
      // The country name here, and the municipality name inside the loop, are cut to 30 characters
      // before copying.
      if (ZPAISEDLG_D.length() > 30) ZPAISEDLG_D = ZPAISEDLG_D.substring(0, 30);
      ZCPREDLG_D = motor.obtenerPartidaString("ZCPREDLG_D");
      ZTELEEDLG_D = motor.obtenerPartidaString("ZTELEEDLG_D");
      ZTELEMEDLG_D = motor.obtenerPartidaString("ZTELEMEDLG_D");
      ZFAXEDLG_D = motor.obtenerPartidaString("ZFAXEDLG_D");
      NAC_D = motor.obtenerPartidaString("NAC_D");
      EXT_D = motor.obtenerPartidaString("EXT_D");
      DDCYDLG_D = Boolean.parseBoolean(motor.obtenerPartidaString("DDCYDLG_D"));

      ArrayList<Declarantes> lista = new ArrayList<Declarantes>();

      lista.add(declaracion);
      if (declaracion == Declarantes.Declarante) {
        if (Irpf2010.isBConjunta()) lista.add(Declarantes.UnidadFamiliar);
        if (!DDCYDLG_D) {
          if (Irpf2010.isBConyuge()) lista.add(Declarantes.Conyuge);
          if (Irpf2010.isBHijo1()) lista.add(Declarantes.Hijo1);
          if (Irpf2010.isBHijo2()) lista.add(Declarantes.Hijo2);
        }
      }

      if (declaracion == Declarantes.Conyuge && Irpf2010.isBConjunta())
        lista.add(Declarantes.UnidadFamiliar);


      String sufijoD = "_D";
      for (int j = 0; j < lista.size(); j++) {
        Declarantes declaracionJ = lista.get(j);
        IMotor motorJ = FuncionesRenta.irDeclaracion(declaracionJ);
        if (declaracion == Declarantes.Declarante && declaracionJ == Declarantes.UnidadFamiliar)
          motorJ.establecerPartida("DDCYDLG_D", DDCYDLG_D);
        ArrayList<String> listaSufijoJ = new ArrayList<String>();

        // When the declarante copies to the conjunta without DDCYDLG_D, the conjunta's _C address
        // is blanked first.
        if (!DDCYDLG_D && declaracionJ == Declarantes.UnidadFamiliar
            && declaracion == Declarantes.Declarante) {
          FuncionesRenta.blanqueaDomNac(motorJ, "_C");
          FuncionesRenta.blanqueaDomExt(motorJ, "_C");
        }

        if (declaracion == Declarantes.Conyuge && declaracionJ == Declarantes.UnidadFamiliar)
          listaSufijoJ.add("_C");
        else listaSufijoJ.add(sufijoD);

        for (int i = 0; i < listaSufijoJ.size(); i++) {
          String sufijo = listaSufijoJ.get(i);
          motorJ.establecerPartida("EXT" + sufijo, EXT_D);
          motorJ.establecerPartida("NAC" + sufijo, NAC_D);
          motorJ.establecerPartida("ZVIAP" + sufijo, ZVIAPDLG_D);
          motorJ.establecerPartida("ZTIPNUM" + sufijo, ZTIPNUMDLG_D);
          motorJ.establecerPartida("ZNUM" + sufijo, ZNUMDLG_D);
          motorJ.establecerPartida("ZCALNUM" + sufijo, ZCALNUMDLG_D);
          motorJ.establecerPartida("ZBLOQUE" + sufijo, ZBLOQUEDLG_D);
          motorJ.establecerPartida("ZPORT" + sufijo, ZPORTDLG_D);
          motorJ.establecerPartida("ZES" + sufijo, ZESDLG_D);
          motorJ.establecerPartida("ZPI" + sufijo, ZPIDLG_D);
          motorJ.establecerPartida("ZPRT" + sufijo, ZPRTDLG_D);
          motorJ.establecerPartida("ZCOMPDOM" + sufijo, ZCOMPDOMDLG_D);
          motorJ.establecerPartida("ZPOBLA" + sufijo, ZPOBLADLG_D);
          motorJ.establecerPartida("ZCODP" + sufijo, ZCODPDLG_D);
          if (ZMUNIDLG_D.length() > 30) ZMUNIDLG_D = ZMUNIDLG_D.substring(0, 30);
          motorJ.establecerPartida("ZMUNI" + sufijo, ZMUNIDLG_D);
          motorJ.establecerPartida("ZTELE" + sufijo, ZTELEDLG_D);
          motorJ.establecerPartida("ZFAX" + sufijo, ZFAXDLG_D);
          motorJ.establecerPartida("CALLE" + sufijo, CALLEDLG_D);
          motorJ.establecerPartida("ZPROV" + sufijo, ZPROVDLG_D);
          motorJ.establecerPartida("ZDOM1E" + sufijo, ZDOM1EDLG_D);
          motorJ.establecerPartida("ZDOM2E" + sufijo, zdom2EDLG_D);
          motorJ.establecerPartida("ZPOBLAE" + sufijo, ZPOBLAEDLG_D);
          motorJ.establecerPartida("ZEMAILE" + sufijo, ZEMAILEDLG_D);
          motorJ.establecerPartida("ZCODPE" + sufijo, ZCODPEDLG_D);
          motorJ.establecerPartida("ZPROVE" + sufijo, ZPROVEDLG_D);
          motorJ.establecerPartida("ZPAISE" + sufijo, ZPAISEDLG_D);
          motorJ.establecerPartida("ZCPRE" + sufijo, ZCPREDLG_D);
          motorJ.establecerPartida("ZTELEE" + sufijo, ZTELEEDLG_D);
          motorJ.establecerPartida("ZTELEME" + sufijo, ZTELEMEDLG_D);
          motorJ.establecerPartida("ZFAXE" + sufijo, ZFAXEDLG_D);
        }

        // This block reaches only the cónyuge and hijos added from the declarante's list.
        if (declaracion != Declarantes.Conyuge && lista.size() > 1
            && declaracionJ != Declarantes.Declarante
            && declaracionJ != Declarantes.UnidadFamiliar) {
          motorJ.establecerPartida("ZVIAPDLG_D", ZVIAPDLG_D);
          motorJ.establecerPartida("ZTIPNUMDLG_D", ZTIPNUMDLG_D);
          motorJ.establecerPartida("ZNUMDLG_D", ZNUMDLG_D);
          motorJ.establecerPartida("ZCALNUMDLG_D", ZCALNUMDLG_D);
          motorJ.establecerPartida("ZBLOQUEDLG_D", ZBLOQUEDLG_D);
          motorJ.establecerPartida("ZPORTDLG_D", ZPORTDLG_D);
          motorJ.establecerPartida("ZESDLG_D", ZESDLG_D);
          motorJ.establecerPartida("ZPIDLG_D", ZPIDLG_D);
          motorJ.establecerPartida("ZPRTDLG_D", ZPRTDLG_D);
          motorJ.establecerPartida("ZCOMPDOMDLG_D", ZCOMPDOMDLG_D);
          motorJ.establecerPartida("ZPOBLADLG_D", ZPOBLADLG_D);
          motorJ.establecerPartida("ZCODPDLG_D", ZCODPDLG_D);
          motorJ.establecerPartida("ZMUNIDLG_D", ZMUNIDLG_D);
          motorJ.establecerPartida("ZTELEDLG_D", ZTELEDLG_D);
          motorJ.establecerPartida("ZFAXDLG_D", ZFAXDLG_D);
          motorJ.establecerPartida("CALLEDLG_D", CALLEDLG_D);
          motorJ.establecerPartida("ZPROVDLG_D", ZPROVDLG_D);
          motorJ.establecerPartida("ZDOM1EDLG_D", ZDOM1EDLG_D);
          motorJ.establecerPartida("ZDOM2EDLG_D", zdom2EDLG_D);
          motorJ.establecerPartida("ZPOBLAEDLG_D", ZPOBLAEDLG_D);
          motorJ.establecerPartida("ZEMAILEDLG_D", ZEMAILEDLG_D);
          motorJ.establecerPartida("ZCODPEDLG_D", ZCODPEDLG_D);
          motorJ.establecerPartida("ZPROVEDLG_D", ZPROVEDLG_D);
          motorJ.establecerPartida("ZPAISEDLG_D", ZPAISEDLG_D);
          motorJ.establecerPartida("ZCPREDLG_D", ZCPREDLG_D);
          motorJ.establecerPartida("ZTELEEDLG_D", ZTELEEDLG_D);
          motorJ.establecerPartida("ZTELEMEDLG_D", ZTELEMEDLG_D);
          motorJ.establecerPartida("ZFAXEDLG_D", ZFAXEDLG_D);

          motorJ.establecerPartida("EXT_D", EXT_D);
          motorJ.establecerPartida("NAC_D", NAC_D);

          motorJ.establecerEstado("EXT_D", 254);
          motorJ.establecerEstado("NAC_D", 254);

          motorJ.establecerEstado("CALLE_D", 254);
          motorJ.establecerEstado("ZDOM1E_D", 254);
        }
      }

      if (declaracion == Declarantes.Declarante && DDCYDLG_D && !paso2) {

        lista.clear();

        if (Irpf2010.isBConyuge()) lista.add(Declarantes.Conyuge);
        if (Irpf2010.isBHijo1()) lista.add(Declarantes.Hijo1);
        if (Irpf2010.isBHijo2()) lista.add(Declarantes.Hijo2);

        for (int j = 0; j < lista.size(); j++) {
          IMotor motorC2 = FuncionesRenta.irDeclaracion(lista.get(j));
          FuncionesRenta.blanqueaDomNac(motorC2, "_D");
          FuncionesRenta.blanqueaDomNacDlg(motorC2);
          FuncionesRenta.blanqueaDomExt(motorC2, "_D");
          FuncionesRenta.blanqueaDomExtDlg(motorC2);

          motorC2.establecerEstado("EXT_D", 255);
          motorC2.establecerEstado("NAC_D", 255);

          motorC2.establecerEstado("CALLE_D", 255);
          motorC2.establecerEstado("ZDOM1E_D", 255);
        }
      }

      FuncionesRenta.irDeclaracion(declaracion);

    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }

  /**
   * Marks the Spanish address as absent (EXT true, NAC false) and blanks it, in the same
   * declarations copiarDomicilio writes to. It uses suffix _C for the conjunta when called from
   * the cónyuge, and _D otherwise. The DLG address partidas are blanked in every declaration
   * visited.
   */
  public static void borrarDomicilioNac() {
    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }
    try {

      IMotor motor;
      motor = FuncionesRenta.irDeclaracion(declaracion);
      boolean DDCYDLG_D = Boolean.parseBoolean(motor.obtenerPartidaString("DDCYDLG_D"));

      ArrayList<Declarantes> lista = new ArrayList<Declarantes>();
      ArrayList<String> listaSufijo;

      lista.add(declaracion);
      if (declaracion == Declarantes.Declarante) {
        if (Irpf2010.isBConjunta()) 
          lista.add(Declarantes.UnidadFamiliar);
        if (!DDCYDLG_D) {
          if (Irpf2010.isBConyuge()) 
            lista.add(Declarantes.Conyuge);
          if (Irpf2010.isBHijo1()) 
            lista.add(Declarantes.Hijo1);
          if (Irpf2010.isBHijo2()) 
            lista.add(Declarantes.Hijo2);
        }
      }

      if (declaracion == Declarantes.Conyuge && Irpf2010.isBConjunta()) 
        lista.add(Declarantes.UnidadFamiliar);
      
      String sufijoD = "_D";
      for (int j = 0; j < lista.size(); j++) {
        motor = FuncionesRenta.irDeclaracion(lista.get(j));
        IMotor motorJ;
        listaSufijo = new ArrayList<String>();
        motorJ = motor;
        if (declaracion == Declarantes.Conyuge
            && lista.get(j) == Declarantes.UnidadFamiliar
            && !DDCYDLG_D
            && lista.get(j) == Declarantes.UnidadFamiliar
            && declaracion == Declarantes.Declarante) 
          listaSufijo.add("_C");
        if (declaracion == Declarantes.Conyuge
        		&& lista.get(j) == Declarantes.UnidadFamiliar) 
          listaSufijo.add("_C");
        else 
          listaSufijo.add(sufijoD);
        for (int i = 0; i < listaSufijo.size(); i++) {
          String sufijo = listaSufijo.get(i);
          motor.establecerPartida("EXT" + sufijo, "true");
          motor.establecerPartida("NAC" + sufijo, "false");
          FuncionesRenta.blanqueaDomNac(motorJ, sufijo);
        }
        FuncionesRenta.blanqueaDomNacDlg(motorJ);
      }

      FuncionesRenta.irDeclaracion(declaracion);
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }

  /**
   * Mirror of borrarDomicilioNac for the foreign address: it sets EXT false and NAC true, and
   * blanks the foreign _D or _C partidas and the foreign DLG partidas.
   */
  public static void borrarDomicilioExt() {
    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }
    try {

      IMotor motor;
      motor = FuncionesRenta.irDeclaracion(declaracion);
      boolean DDCYDLG_D = Boolean.parseBoolean(motor.obtenerPartidaString("DDCYDLG_D"));

      ArrayList<Declarantes> lista = new ArrayList<Declarantes>();

      lista.add(declaracion);
      if (declaracion == Declarantes.Declarante) {
        if (Irpf2010.isBConjunta()) lista.add(Declarantes.UnidadFamiliar);
        if (!DDCYDLG_D) {
          if (Irpf2010.isBConyuge()) lista.add(Declarantes.Conyuge);
          if (Irpf2010.isBHijo1()) lista.add(Declarantes.Hijo1);
          if (Irpf2010.isBHijo2()) lista.add(Declarantes.Hijo2);
        }
      }

      if (declaracion == Declarantes.Conyuge && Irpf2010.isBConjunta()) lista.add(Declarantes.UnidadFamiliar);
      ArrayList<String> listaSufijo;
      String sufijoD = "_D";
      for (int j = 0; j < lista.size(); j++) {
        FuncionesRenta.irDeclaracion(lista.get(j));
        IMotor motorJ = FuncionesRenta.irDeclaracion(lista.get(j));
        listaSufijo = new ArrayList<String>();

        if (declaracion == Declarantes.Conyuge
            && lista.get(j) == Declarantes.UnidadFamiliar
            && !DDCYDLG_D
            && lista.get(j) == Declarantes.UnidadFamiliar
            && declaracion == Declarantes.Declarante) listaSufijo.add("_C");

        if (declaracion == Declarantes.Conyuge
            && lista.get(j) == Declarantes.UnidadFamiliar) listaSufijo.add("_C");
        else listaSufijo.add(sufijoD);
        for (int i = 0; i < listaSufijo.size(); i++) {
          String sufijo = listaSufijo.get(i);
          motorJ.establecerPartida("EXT" + sufijo, "false");
          motorJ.establecerPartida("NAC" + sufijo, "true");
          FuncionesRenta.blanqueaDomExt(motorJ, sufijo);
        }
        FuncionesRenta.blanqueaDomExtDlg(motorJ);
      }

      FuncionesRenta.irDeclaracion(declaracion);

    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }


	/**
	 * Clears the 17 Spanish address partidas carrying the given suffix through establecerPartida,
	 * in whichever declaration the motor currently points to.
	 */
	public static void blanqueaDomNac(IMotor motor, String sufijo) {
		motor.establecerPartida("ZVIAP" + sufijo, "");
		motor.establecerPartida("ZTIPNUM" + sufijo, "");
		motor.establecerPartida("ZNUM" + sufijo, "");
		motor.establecerPartida("ZCALNUM" + sufijo, "");
		motor.establecerPartida("ZBLOQUE" + sufijo, "");
		motor.establecerPartida("ZPORT" + sufijo, "");
		motor.establecerPartida("ZES" + sufijo, "");
		motor.establecerPartida("ZPI" + sufijo, "");
		motor.establecerPartida("ZPRT" + sufijo, "");
		motor.establecerPartida("ZCOMPDOM" + sufijo, "");
		motor.establecerPartida("ZPOBLA" + sufijo, "");
		motor.establecerPartida("ZCODP" + sufijo, "");
		motor.establecerPartida("ZMUNI" + sufijo, "");
		motor.establecerPartida("ZTELE" + sufijo, "");
		motor.establecerPartida("ZFAX" + sufijo, "");
		motor.establecerPartida("CALLE" + sufijo, "");
		motor.establecerPartida("ZPROV" + sufijo, "");
	}

	/**
	 * Clears the same 17 fields in their fixed DLG_D form, in the current declaration.
	 */
	public static void blanqueaDomNacDlg(IMotor motor) {
		motor.establecerPartida("ZVIAPDLG_D", "");
		motor.establecerPartida("ZTIPNUMDLG_D", "");
		motor.establecerPartida("ZNUMDLG_D", "");
		motor.establecerPartida("ZCALNUMDLG_D", "");
		motor.establecerPartida("ZBLOQUEDLG_D", "");
		motor.establecerPartida("ZPORTDLG_D", "");
		motor.establecerPartida("ZESDLG_D", "");
		motor.establecerPartida("ZPIDLG_D", "");
		motor.establecerPartida("ZPRTDLG_D", "");
		motor.establecerPartida("ZCOMPDOMDLG_D", "");
		motor.establecerPartida("ZPOBLADLG_D", "");
		motor.establecerPartida("ZCODPDLG_D", "");
		motor.establecerPartida("ZMUNIDLG_D", "");
		motor.establecerPartida("ZTELEDLG_D", "");
		motor.establecerPartida("ZFAXDLG_D", "");
		motor.establecerPartida("CALLEDLG_D", "");
		motor.establecerPartida("ZPROVDLG_D", "");
	}

	/**
	 * Borra el domicilio en el extranjero pasado como sufijo del motor.
	 */
	public static void blanqueaDomExt(IMotor motor, String sufijo) {
		motor.establecerPartida("ZDOM1E"+sufijo, "");
		motor.establecerPartida("ZDOM2E"+sufijo, "");
		motor.establecerPartida("ZPOBLAE"+sufijo, "");
		motor.establecerPartida("ZEMAILE"+sufijo, "");
		motor.establecerPartida("ZCODPE"+sufijo, "");
		motor.establecerPartida("ZPROVE"+sufijo, "");
		motor.establecerPartida("ZPAISE"+sufijo, "");
		motor.establecerPartida("ZCPRE"+sufijo, "");
		motor.establecerPartida("ZTELEE"+sufijo, "");
		motor.establecerPartida("ZTELEME"+sufijo, "");
		motor.establecerPartida("ZFAXE"+sufijo, "");
	}

	/**
	 * Borra el domicilio en el extranjero del declarante.
	 */
	public static void blanqueaDomExtDlg(IMotor motor){
		motor.establecerPartida("ZDOM1EDLG_D", "");
		motor.establecerPartida("ZDOM2EDLG_D", "");
		motor.establecerPartida("ZPOBLAEDLG_D", "");
		motor.establecerPartida("ZEMAILEDLG_D", "");
		motor.establecerPartida("ZCODPEDLG_D", "");
		motor.establecerPartida("ZPROVEDLG_D", "");
		motor.establecerPartida("ZPAISEDLG_D", "");
		motor.establecerPartida("ZCPREDLG_D", "");
		motor.establecerPartida("ZTELEEDLG_D", "");
		motor.establecerPartida("ZTELEMEDLG_D", "");
		motor.establecerPartida("ZFAXEDLG_D", "");
	}

	/**
	 * Queues focus for one of two fixed components chosen by code; any other code does nothing.
	 * invokeLater lets the call return before the focus moves.
	 */
	public static void ponFocoF(String foco){
		if("F4PL".equalsIgnoreCase(foco)){
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JPanelFREDrchoImagen.lvT265.requestFocus();
				}
			});
		} else if("F5ED".equalsIgnoreCase(foco)){
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JPanelFREParFiscales.lvF5EA.requestFocus();
				}
			});
		}
	}

	/**
	 * In the current declaration, XIBANCCV1 true gives CIBANCCV1 state 255 and clears C11CCV1 with
	 * state 253; false does the opposite. XIBAN is then set in the declarante's and cónyuge's
	 * declarations from their own XIBANCCV1, and in the conjunta to true when either of them is
	 * true.
	 */
	public void habilitaIBAN() {
		if (Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true")) {
			Aplicacion.getMotorReglas().establecerEstado("CIBANCCV1", 255);
			Aplicacion.getMotorReglas().partidaModificada("C11CCV1", "");
			Aplicacion.getMotorReglas().establecerEstado("C11CCV1", 253);
		} else {
			Aplicacion.getMotorReglas().establecerEstado("C11CCV1", 255);
			Aplicacion.getMotorReglas().partidaModificada("CIBANCCV1", "");
			Aplicacion.getMotorReglas().establecerEstado("CIBANCCV1", 253);
		}

		// Propaga XIBAN al declarante, al conyuge y a la unidad familiar, y vuelve a la declaracion activa.
		Declarantes declarantes = null;
		try {
			declarantes = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		irDeclaracion(Declarantes.Declarante);
		boolean xibanDeclarante = Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true");
		if (xibanDeclarante) {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "true");
		} else {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "false");
		}

		irDeclaracion(Declarantes.Conyuge);
		boolean xibanConyuge = Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true");
		if (xibanConyuge) {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "true");
		} else {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "false");
		}

		if (!xibanDeclarante && !xibanConyuge) {
			irDeclaracion(Declarantes.UnidadFamiliar);
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "false");
		} else {
			irDeclaracion(Declarantes.UnidadFamiliar);
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "true");
		}

		irDeclaracion(declarantes);

	}

	/**
	 * Maps a menu label in any of the four languages back to a declaration by comparing it,
	 * accents removed and case ignored, with the menu.* texts of each bundle. menu.comun and
	 * menu.conjunta both give UnidadFamiliar. No match, or a failure while loading a bundle, gives
	 * null.
	 */
	public static Declarantes dameTitularIndependientementeDelIdioma(String etiqueta) {
		try {

			// The four bundles are loaded once, from a path built from the exercise; the variant
			// of each locale selects that language's properties file.
			if (mResourceCastellano == null) {
				Locale localeCastellano = new Locale("es", "ES");
				String rutaBase = "com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/";
				mResourceCastellano = ResourceBundle.getBundle(rutaBase + "recursos", localeCastellano);
				Locale localeCatalan = new Locale("es", "ES", "Catalan");
				mResourceCatalan = ResourceBundle.getBundle(rutaBase + "recursos", localeCatalan);
				Locale localeValenciano = new Locale("es", "ES", "Valenciano");
				mResourceValenciano = ResourceBundle.getBundle(rutaBase + "recursos", localeValenciano);
				Locale localeGallego = new Locale("es", "ES", "Gallego");
				mResourceGallego = ResourceBundle.getBundle(rutaBase + "recursos", localeGallego);
			}

			if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.conjunta")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.conjunta")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.conjunta")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.conjunta")))) {
				return Declarantes.UnidadFamiliar;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.declarante")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.declarante")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.declarante")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.declarante")))) {
				return Declarantes.Declarante;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.conyuge")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.conyuge")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.conyuge")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.conyuge")))) {
				return Declarantes.Conyuge;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.hijo1")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.hijo1")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.hijo1")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.hijo1")))) {
				return Declarantes.Hijo1;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.hijo2")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.hijo2")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.hijo2")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.hijo2")))) {
				return Declarantes.Hijo2;
			}
		} catch (Exception e) {
			FuncionesUtiles.muestraError(e);
		}

		return null;

	}

	/**
	 * Each preCalc method below forwards to the method of the same name in PreCalculosAnxB;
	 * ejecutarFuncion reaches them by name.
	 */
	public static void preCalcGA3a() {
		PreCalculosAnxB.preCalcGA3a();
	}

	public static void preCalcGA3b() {
		PreCalculosAnxB.preCalcGA3b();
	}

	public static void preCalcGA3c() {
		PreCalculosAnxB.preCalcGA3c();
	}

	public static void preCalcGA3d() {
		PreCalculosAnxB.preCalcGA3d();
	}

	public static void preCalcCL4a() {
		PreCalculosAnxB.preCalcCL4a();
	}

	public static void preCalcCL4b() {
		PreCalculosAnxB.preCalcCL4b();
	}

	public static void preCalcCL4c() {
		PreCalculosAnxB.preCalcCL4c();
	}

	public static void preCalcCL4d() {
		PreCalculosAnxB.preCalcCL4d();
	}

	public static void preCalcPA11a() {
		PreCalculosAnxB.preCalcPA11a();
	}

	public static void preCalcPA11b() {
		PreCalculosAnxB.preCalcPA11b();
	}

	public static void preCalcPA11c() {
		PreCalculosAnxB.preCalcPA11c();
	}

	public static void preCalcPA11d() {
		PreCalculosAnxB.preCalcPA11d();
	}

	public static void preCalcCANT5a() {
		PreCalculosAnxB.preCalcCANT5a();
	}

	public static void preCalcCANT5b() {
		PreCalculosAnxB.preCalcCANT5b();
	}

	public static void preCalcCANT5c() {
		PreCalculosAnxB.preCalcCANT5c();
	}

	public static void preCalcCANT5d() {
		PreCalculosAnxB.preCalcCANT5d();
	}

	public static void preCalcCAN10a() {
		PreCalculosAnxB.preCalcCAN10a();

	}

	public static void preCalcCAN10b() {
		PreCalculosAnxB.preCalcCAN10b();

	}

	public static void preCalcCAN10c() {
		PreCalculosAnxB.preCalcCAN10c();

	}

	public static void preCalcCAN10d() {
		PreCalculosAnxB.preCalcCAN10d();

	}

	public static void preCalcGA2a() {
		PreCalculosAnxB.preCalcGA2a();

	}

	public static void preCalcGA2b() {
		PreCalculosAnxB.preCalcGA2b();

	}

	public static void preCalcGA2c() {
		PreCalculosAnxB.preCalcGA2c();

	}

	public static void preCalcGA2d() {
		PreCalculosAnxB.preCalcGA2d();

	}

	public static void preCalcVA2a() {
		PreCalculosAnxB.preCalcVA2a();

	}

	public static void preCalcVA4a() {
		PreCalculosAnxB.preCalcVA4a();

	}

	public static void preCalcVA4b() {
		PreCalculosAnxB.preCalcVA4b();

	}

	public static void preCalcVA4c() {
		PreCalculosAnxB.preCalcVA4c();

	}

	public static void preCalcVA4d() {
		PreCalculosAnxB.preCalcVA4d();

	}

	public static void preCalcMU3a() {
		PreCalculosAnxB.preCalcMU3a();

	}

	public static void preCalcMU3b() {
		PreCalculosAnxB.preCalcMU3b();

	}

	public static void preCalcMU3c() {
		PreCalculosAnxB.preCalcMU3c();

	}

	public static void preCalcMU3d() {
		PreCalculosAnxB.preCalcMU3d();

	}

	public static void preCalcMU3e() {
		PreCalculosAnxB.preCalcMU3e();

	}

	public static void preCalcMU3f() {
		PreCalculosAnxB.preCalcMU3f();

	}

	public static void preCalcPA12a() {
		PreCalculosAnxB.preCalcPA12a();

	}

	public static void preCalcPA12b() {
		PreCalculosAnxB.preCalcPA12b();

	}
}
