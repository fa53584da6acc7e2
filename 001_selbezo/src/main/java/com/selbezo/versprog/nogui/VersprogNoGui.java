package com.selbezo.versprog.nogui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATBrowserLauncher;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;

import java.awt.Component;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;


/**
 * Comprobación de versión sin ventana propia: pregunta al servidor de actualizaciones por la
 * última versión publicada de la aplicación y, si es posterior a la instalada, ofrece descargarla.
 * El servidor es el de la entrada urlServidor de Irpf.cfg; de la dirección recibida sólo se usa la
 * ruta.
 */
public class VersprogNoGui {

	/** Página del servidor que responde la versión */
	private static final String PAGINA = "versprog";

	private final String aplicacion;
	private final String ejercicio;
	private final String version;
	private final String ruta;

	/**
	 * @param padre ventana de la aplicación (la pregunta se muestra sobre ella)
	 * @param aplicacion aplicación y sistema ("100W", "100M", "100L", "ECRx")
	 * @param ejercicio ejercicio de la aplicación
	 * @param version versión instalada
	 * @param url dirección del servicio de actualizaciones
	 * @param parametros parámetros adicionales de la petición ("nombre=valor")
	 */
	public VersprogNoGui(Component padre, String aplicacion, String ejercicio, String version, String url,
			String[] parametros) {
		this.aplicacion = aplicacion;
		this.ejercicio = ejercicio;
		this.version = version;
		StringBuilder r = new StringBuilder(rutaDe(url)).append('/').append(PAGINA);
		char sep = '?';
		for (String p : parametros) {
			r.append(sep).append(p);
			sep = '&';
		}
		this.ruta = r.toString();
	}

	/**
	 * Consulta la última versión y, si es posterior a la instalada, ofrece descargarla.
	 * @return true si hay una versión nueva
	 */
	public boolean siguiente() {
		// The route already carries the constructor parameters, and consultar adds app, eje and
		// ver after them.
		Properties respuesta = consultar(ruta, aplicacion, ejercicio, version);
		// No connection, a non-200 answer and a missing or negative "nueva" all end here, so the
		// user is never asked.
		if (respuesta == null || !hayVersionNueva(respuesta)) return false;
		String texto = "Hay una nueva versión (" + respuesta.getProperty("version") + ") del programa. ¿Desea descargarla?";
		// Only an answer of 0 opens the download. True is returned whatever the user answers,
		// because a newer version exists.
		if (new JMensajesProperties(0, texto, JMensajesProperties.SI_NO, JMensajesProperties.PREGUNTA).muestraMensaje() == 0) {
			descargar(respuesta);
		}
		return true;
	}

	/**
	 * @return la ruta de la dirección (sin servidor), sin "/" final
	 */
	public static String rutaDe(String url) {
		String ruta = "";
		try {
			ruta = new URL(url).getPath();
		} catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
		// A malformed address leaves the path as "", so the route becomes "/versprog". Only one
		// trailing "/" is removed.
		return ruta.endsWith("/") ? ruta.substring(0, ruta.length() - 1) : ruta;
	}

	/**
	 * Pregunta al servidor de la Agencia por la última versión.
	 * @param ruta ruta de la página en el servidor
	 * @return la respuesta (version, url, nueva), o null si no hay conexión
	 */
	public static Properties consultar(String ruta, String aplicacion, String ejercicio, String version) {
		try {
			// Picks "&" when the route already has a query from the constructor parameters, so the
			// app, eje and ver values are added to it rather than starting a second query.
			String sep = ruta.indexOf('?') >= 0 ? "&" : "?";
			URL url = new URL(Constantes.getUrlServidor() + ruta + sep + "app=" + codificar(aplicacion) + "&eje="
					+ codificar(ejercicio) + "&ver=" + codificar(version));
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// Limits of 5 s to connect and 10 s to read keep an unreachable server from holding up
			// the check for long.
			con.setConnectTimeout(5000);
			con.setReadTimeout(10000);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			Properties p = new Properties();
			try (InputStream is = con.getInputStream()) {
				// The body is read as UTF-8 text in properties format, one "key=value" per line.
				p.load(new java.io.InputStreamReader(is, StandardCharsets.UTF_8));
			}
			return p;
		} catch (Exception e) {
			AEATLogger.getLogger().info("Sin conexión con el servidor de actualizaciones: " + e);
			return null;
		}
	}

	private static String codificar(String s) {
		// A null value is sent as an empty parameter, so "app=", "eje=" and "ver=" always reach
		// the server.
		return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
	}

	/**
	 * @return true si la respuesta del servidor trae una versión posterior a la instalada
	 */
	public static boolean hayVersionNueva(Properties respuesta) {
		// The comparison ignores case ("SI", "si"). A response without "nueva" counts as no new
		// version.
		return "si".equalsIgnoreCase(respuesta.getProperty("nueva"));
	}

	/**
	 * Abre en el navegador la dirección de descarga de la versión nueva.
	 */
	public static void descargar(Properties respuesta) {
		try {
			AEATBrowserLauncher.show(respuesta.getProperty("url"), Aplicacion.getAeatCFG());
		} catch (Exception e) {
			AEATLogger.getLogger().error("No se pudo abrir la descarga", e);
		}
	}
}
