package com.selbezo.irpf2010;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.datos.AccesoDec;
import com.selbezo.irpf2010.gui.JPanelIndiceDeclaraciones;

import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.crimson.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Declaraciones guardadas en el almacén local: la lista que muestra el índice de declaraciones,
 * la lista de declaraciones recientes del menú Archivo y las operaciones de alta, guardado,
 * cambio de nombre, copia y baja. Los datos de cada declaración son el documento XML del motor.
 */
public final class Declaraciones {

	/** Número de declaraciones del menú de recientes */
	private static final int MAX_RECIENTES = 4;

	/** Declaraciones del almacén, la última usada primero (sin sus datos) */
	private static List<TablaFila> lista = new ArrayList<>();

	/** Quienes muestran la lista de recientes */
	private static final List<ICambioListaDeclaracionesRecientes> listeners = new ArrayList<>();

	private Declaraciones() {
	}

	/**
	 * Declaración del almacén: clave (nombre), modelo, descripción, fecha de último uso, documento
	 * XML y, en la aplicación de entidades colaboradoras, el estado de cada miembro.
	 */
	public static class TablaFila {
		private final String clave;
		private String modelo;
		private String descripcion;
		private Date fecha;
		private String documento;
		private boolean alta;
		private String declECR;
		private String conyECR;
		private String hijo1ECR;
		private String hijo2ECR;
		private String conjECR;

		TablaFila(Object[] fila) {
			clave = (String) fila[0];
			modelo = (String) fila[1];
			descripcion = fila[2] == null ? "" : (String) fila[2];
			fecha = (Date) fila[3];
			documento = (String) fila[4];
			declECR = (String) fila[5];
			conyECR = (String) fila[6];
			hijo1ECR = (String) fila[7];
			hijo2ECR = (String) fila[8];
			conjECR = (String) fila[9];
			// una declaración sin datos guardados aún está dándose de alta
			alta = ((Boolean) fila[10]).booleanValue();
		}

		public String getClave() {
			return clave;
		}

		public String getModelo() {
			return modelo;
		}

		public String getDescripcion() {
			return descripcion;
		}

		public Date getFecha() {
			return fecha;
		}

		/**
		 * @return el documento XML guardado ("" si la declaración aún no tiene datos)
		 */
		public String getDocumento() {
			if (documento == null && !alta) {
				TablaFila completa = encontrarDeclaracion(clave);
				if (completa != null) documento = completa.documento;
			}
			return documento == null ? "" : documento;
		}

		/**
		 * @return true si la declaración se está dando de alta (aún no se ha guardado)
		 */
		public boolean esAlta() {
			return alta;
		}

		public void setEstadoAlta(boolean alta) {
			this.alta = alta;
		}

		public String getDeclECR() {
			return declECR;
		}

		public void setDeclECR(String valor) {
			declECR = valor;
		}

		public String getConyECR() {
			return conyECR;
		}

		public void setConyECR(String valor) {
			conyECR = valor;
		}

		public String getHijo1ECR() {
			return hijo1ECR;
		}

		public void setHijo1ECR(String valor) {
			hijo1ECR = valor;
		}

		public String getHijo2ECR() {
			return hijo2ECR;
		}

		public void setHijo2ECR(String valor) {
			hijo2ECR = valor;
		}

		public String getConjECR() {
			return conjECR;
		}

		public void setConjECR(String valor) {
			conjECR = valor;
		}
	}

	/**
	 * La declaración pedida no está en el almacén.
	 */
	public static class NoExisteDeclaracionException extends Exception {
		private static final long serialVersionUID = 1L;

		public NoExisteDeclaracionException(String clave) {
			super("No existe la declaración " + clave);
		}
	}

	/**
	 * Operación sobre el almacén de declaraciones.
	 */
	private interface Operacion<T> {
		T ejecutar(AccesoDec acceso) throws SQLException;
	}

	private static <T> T conAcceso(Operacion<T> operacion, T siFalla) {
		AccesoDec acceso = new AccesoDec();
		if (!acceso.conectar()) return siFalla;
		try {
			return operacion.ejecutar(acceso);
		} catch (SQLException e) {
			AEATLogger.getLogger().fatal("Error en el almacén de declaraciones", e);
			return siFalla;
		} finally {
			acceso.desconectar();
		}
	}

	/**
	 * Añade quien muestra la lista de declaraciones recientes y se la da.
	 */
	public static void addListener(ICambioListaDeclaracionesRecientes listener) {
		if (!listeners.contains(listener)) listeners.add(listener);
		listener.actualizarListaDeclaracionesRecientes(recientes());
	}

	/**
	 * Vuelve a leer la lista de declaraciones del almacén y avisa a quienes muestran las recientes.
	 */
	public static void actualizarLista() {
		List<TablaFila> nueva = conAcceso(new Operacion<List<TablaFila>>() {
			public List<TablaFila> ejecutar(AccesoDec acceso) throws SQLException {
				List<TablaFila> filas = new ArrayList<>();
				for (Object[] f : acceso.dameDeclaraciones()) filas.add(new TablaFila(f));
				return filas;
			}
		}, null);
		if (nueva != null) lista = nueva;
		for (ICambioListaDeclaracionesRecientes l : new ArrayList<>(listeners)) {
			l.actualizarListaDeclaracionesRecientes(recientes());
		}
	}

	/**
	 * Da a la ventana la lista de declaraciones recientes.
	 */
	public static void actualiza(Irpf2010 ventana) {
		ventana.actualizarListaDeclaracionesRecientes(recientes());
	}

	/**
	 * @return las declaraciones del almacén, la última usada primero
	 */
	public static List<TablaFila> getLista() {
		return new ArrayList<>(lista);
	}

	/**
	 * @return las claves de las últimas declaraciones usadas
	 */
	public static Vector<String> recientes() {
		Vector<String> v = new Vector<>();
		for (int i = 0; i < lista.size() && i < MAX_RECIENTES; i++) v.add(lista.get(i).getClave());
		return v;
	}

	/**
	 * @return la declaración con sus datos, o null si no existe
	 */
	public static TablaFila encontrarDeclaracion(final String clave) {
		return conAcceso(new Operacion<TablaFila>() {
			public TablaFila ejecutar(AccesoDec acceso) throws SQLException {
				Object[] f = acceso.dameDeclaracion(clave);
				return f == null ? null : new TablaFila(f);
			}
		}, null);
	}

	/**
	 * Abre la declaración guardada con esa clave (desde la lista de recientes).
	 */
	public static void abrirDeclaracion(String clave) throws NoExisteDeclaracionException {
		TablaFila fila = encontrarDeclaracion(clave);
		if (fila == null) {
			actualizarLista();
			throw new NoExisteDeclaracionException(clave);
		}
		JPanelIndiceDeclaraciones.lanzarDeclaracion(fila);
	}

	/**
	 * Da de alta una declaración sin datos.
	 * @return la declaración, o null si ya existe una con esa clave
	 */
	public static TablaFila nuevaDeclaracion(final String clave) {
		Boolean ok = conAcceso(new Operacion<Boolean>() {
			public Boolean ejecutar(AccesoDec acceso) throws SQLException {
				return acceso.insertarDeclaracion(clave, Constantes.getModelo(), "");
			}
		}, Boolean.FALSE);
		actualizarLista();
		return ok.booleanValue() ? encontrarDeclaracion(clave) : null;
	}

	/**
	 * Guarda la declaración y la pone la primera de las recientes.
	 * @param datos documento XML de la declaración, o el modelo al darla de alta
	 */
	public static void actualizarDeclaracion(String clave, String datos, String descripcion) {
		guardar(clave, datos, descripcion, true);
		actualizarLista();
	}

	/**
	 * Guarda los datos de la declaración.
	 * @param datos documento XML de la declaración
	 */
	public static void actualizarDatos(String clave, String datos, String descripcion) {
		guardar(clave, datos, descripcion, false);
	}

	private static void guardar(final String clave, final String datos, final String descripcion, final boolean marcarUso) {
		// un texto que no es un documento XML es el modelo de la declaración
		final boolean esDocumento = datos != null && datos.trim().startsWith("<");
		Boolean ok = conAcceso(new Operacion<Boolean>() {
			public Boolean ejecutar(AccesoDec acceso) throws SQLException {
				return acceso.actualizarDeclaracion(clave, esDocumento ? datos : null, esDocumento ? null : datos,
						descripcion, marcarUso);
			}
		}, Boolean.FALSE);
		// si el almacén falla o no tiene la declaración, el usuario sabe que no se ha guardado
		if (!ok.booleanValue()) new JMensajesProperties("APP012", JMensajesProperties.ERROR).muestraMensaje();
	}

	/**
	 * Pone la declaración la primera de las recientes (al abrirla).
	 */
	public static void marcarUso(String clave) {
		guardar(clave, null, null, true);
		actualizarLista();
	}

	/**
	 * Cambia la descripción de la declaración.
	 */
	public static void actualizarDescripcion(String clave, String descripcion) {
		guardar(clave, null, descripcion == null ? "" : descripcion, false);
		actualizarLista();
	}

	/**
	 * Cambia el nombre de una declaración.
	 * @return false si no existe o ya hay otra con el nombre nuevo
	 */
	public static boolean renombrarDeclaracion(final String clave, final String nueva) {
		Boolean ok = conAcceso(new Operacion<Boolean>() {
			public Boolean ejecutar(AccesoDec acceso) throws SQLException {
				return acceso.renombrarDeclaracion(clave, nueva);
			}
		}, Boolean.FALSE);
		actualizarLista();
		return ok.booleanValue();
	}

	/**
	 * Copia una declaración con otro nombre.
	 * @return false si no existe o ya hay otra con el nombre nuevo
	 */
	public static boolean duplicarDeclaracion(final String clave, final String nueva) {
		Boolean ok = conAcceso(new Operacion<Boolean>() {
			public Boolean ejecutar(AccesoDec acceso) throws SQLException {
				return acceso.duplicarDeclaracion(clave, nueva);
			}
		}, Boolean.FALSE);
		actualizarLista();
		return ok.booleanValue();
	}

	/**
	 * Borra una declaración del almacén.
	 */
	public static void borrarDeclaracion(final String clave) {
		conAcceso(new Operacion<Boolean>() {
			public Boolean ejecutar(AccesoDec acceso) throws SQLException {
				return acceso.borrarDeclaracion(clave);
			}
		}, Boolean.FALSE);
		actualizarLista();
	}

	/**
	 * Compara dos documentos XML de declaración sin tener en cuenta la cabecera XML ni los
	 * espacios entre etiquetas.
	 */
	public static boolean declaracionesIguales(String datos1, String datos2) {
		return normalizar(datos1).equals(normalizar(datos2));
	}

	private static String normalizar(String xml) {
		if (xml == null) return "";
		return xml.replaceAll("<\\?xml[^>]*\\?>", "").replaceAll(">\\s+<", "><").trim();
	}

	/**
	 * @return el documento de la declaración para el motor, o null si aún no tiene datos (el motor
	 *         parte entonces de una declaración vacía)
	 */
	public static Document obtenerDocumentosDOM(TablaFila fila) {
		if (fila == null) return null;
		String xml = fila.getDocumento();
		if (xml == null || !xml.trim().startsWith("<")) return null;
		try {
			return new DocumentBuilderFactoryImpl().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("La declaración " + fila.getClave() + " no se puede leer", e);
			return null;
		}
	}
}
