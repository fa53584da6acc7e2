package com.selbezo.aplicacion;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Constantes de la aplicación: ejercicio, modelo y versión, colores de la interfaz, límites de
 * tamaño de letra y de ocurrencias de los datos fiscales, y direcciones de los servicios.
 */
public final class Constantes {

	/**
	 * Fixed values for the 2010 model 100 return. Model and exercise also form the path of the
	 * online help address.
	 */
	private static final int EJERCICIO = 2010;
	private static final String MODELO = "100";
	private static final String VERSION = "1.00";
	private static final String REVISION = "";

	/** Año más antiguo admitido en las fechas de nacimiento y adquisición */
	private static final int ANYOMENOR = 1900;

	/** Pasos de tamaño de letra (mTamFuente) admitidos */
	private static final int MAXFUENTE = 5;
	private static final int MINFUENTE = -2;

	/** Ocurrencias máximas que se trasladan de los datos fiscales */
	private static final int DDFF_MAX_OCURR_FIE = 20;
	private static final int DDFF_MAX_OCURR_UR_C = 20;
	private static final int DDFF_MAX_OCURR_UR_D = 20;
	private static final int DDFF_MAX_OCURR_UR_HAB = 2;
	private static final int DDFF_MAX_OCURR_UR_HAB_HIJOS = 1;

	/** Entrada de Irpf.cfg con la carpeta de red en el modo multiusuario */
	private static final String DIRECTORIO_RED = "DirBDRed";

	/** Entrada de Irpf.cfg con la dirección del servidor de la Agencia */
	public static final String URL_SERVIDOR = "urlServidor";
	/** Servidor de la Agencia si Irpf.cfg no indica otro */
	public static final String URL_SERVIDOR_DEFECTO = "http://localhost:8810";

	/**
	 * These are mutable statics, read by panels such as the concepts page. The darker and brighter
	 * shades are worked out once, from SystemColor.info, when the class loads. Calling setColorBK
	 * later does not change them.
	 */
	private static Color colorBK = SystemColor.info;
	private static Color colorBkOscuro = SystemColor.info.darker();
	private static Color colorBkClaro = SystemColor.info.brighter();
	private static Color colorDlgBk = SystemColor.info;
	private static Color colorBKCabNif = SystemColor.info;

	/**
	 * Only static members, so no instances.
	 */
	private Constantes() {
	}

	public static int getEjercicio() {
		return EJERCICIO;
	}

	public static String getModelo() {
		return MODELO;
	}

	public static String getVersion() {
		return VERSION;
	}

	public static String getREVISION() {
		return REVISION;
	}

	public static int getAnyomenor() {
		return ANYOMENOR;
	}

	public static int getMaxFuente() {
		return MAXFUENTE;
	}

	public static int getMinFuente() {
		return MINFUENTE;
	}

	public static int getDdffMaxOcurrFie() {
		return DDFF_MAX_OCURR_FIE;
	}

	public static int getDdffMaxOcurrUrC() {
		return DDFF_MAX_OCURR_UR_C;
	}

	public static int getDdffMaxOcurrUrD() {
		return DDFF_MAX_OCURR_UR_D;
	}

	public static int getDdffMaxOcurrUrHab() {
		return DDFF_MAX_OCURR_UR_HAB;
	}

	public static int getDdffMaxOcurrUrHabHijos() {
		return DDFF_MAX_OCURR_UR_HAB_HIJOS;
	}

	/**
	 * @return el nombre de la entrada de Irpf.cfg que guarda la carpeta de red
	 */
	public static String getDirectorioRed() {
		return DIRECTORIO_RED;
	}

	/**
	 * @return la carpeta de las imágenes en el classpath
	 */
	public static String getDirectorioImagenes() {
		return Aplicacion.DIRECTORIO_IMAGES;
	}

	/**
	 * @return la dirección del servidor de la Agencia (entrada urlServidor de Irpf.cfg), sin "/" final
	 */
	public static String getUrlServidor() {
		String url = null;
		// A missing config, a missing entry or a blank entry all fall back to the default server.
		if (Aplicacion.getAeatCFG() != null) url = Aplicacion.getAeatCFG().dameEntrada(URL_SERVIDOR);
		if (url == null || url.trim().length() == 0) url = URL_SERVIDOR_DEFECTO;
		url = url.trim();
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/**
	 * @return la dirección de la lista de ayudas en línea
	 */
	public static String getUrlAyudaOnline() {
		return getUrlServidor() + "/" + MODELO + "/" + EJERCICIO + "/ayudaonline";
	}

	public static Color getColorBK() {
		return colorBK;
	}

	public static void setColorBK(Color color) {
		colorBK = color;
	}

	public static Color getColorBkOscuro() {
		return colorBkOscuro;
	}

	public static void setColorBkOscuro(Color color) {
		colorBkOscuro = color;
	}

	public static Color getColorBkClaro() {
		return colorBkClaro;
	}

	public static void setColorBkClaro(Color color) {
		colorBkClaro = color;
	}

	public static Color getColorDlgBk() {
		return colorDlgBk;
	}

	public static void setColorDlgBk(Color color) {
		colorDlgBk = color;
	}

	public static void setColorBKCabNif(Color color) {
		colorBKCabNif = color;
	}
}
