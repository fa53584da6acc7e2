package com.selbezo.componentes;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Registro de la aplicación sobre log4j. Se inicializa una vez con el fichero de propiedades y el
 * fichero de log de la carpeta de arranque; si el fichero de propiedades no existe se escribe
 * antes el que acompaña a la aplicación.
 */
public class AEATLogger {

	/** Nombre del logger de la aplicación */
	private static final String NOMBRE = "AEAT";

	/** Propiedades por defecto que acompañan a la aplicación */
	private static final String PROPIEDADES_DEFECTO = "/log/log4j.properties";

	/**
	 * Set on the first initializalog or getLogger call; the getLogger call hands back the same
	 * named log4j logger.
	 */
	private static Logger logger = null;

	/**
	 * Inicializa el registro.
	 * @param clase clase que arranca el registro
	 * @param ficheroPropiedades ruta del log4j.properties
	 * @param ficheroLog ruta del fichero de log en que escribe el appender "fichero"
	 */
	public static void inicializalog(Class<?> clase, String ficheroPropiedades, String ficheroLog) {
		Properties propiedades = new Properties();
		try {
			File fProp = new File(ficheroPropiedades);
			if (!fProp.exists()) {
				// A missing properties file is first written from the bundled default, so later
				// runs can read and edit it.
				AEATHerramientas.copiarRecurso(PROPIEDADES_DEFECTO, fProp);
			}
			// Checked again because the copy may not have left a file; the bundled resource is
			// then read directly.
			if (fProp.exists()) {
				try (InputStream is = new FileInputStream(fProp)) {
					propiedades.load(is);
				}
			} else {
				try (InputStream is = AEATLogger.class.getResourceAsStream(PROPIEDADES_DEFECTO)) {
					if (is != null) propiedades.load(is);
				}
			}
			// The log path is only set when the properties define an appender named "fichero"; its
			// parent folders are created first.
			if (ficheroLog != null && propiedades.containsKey("log4j.appender.fichero")) {
				new File(ficheroLog).getAbsoluteFile().getParentFile().mkdirs();
				propiedades.setProperty("log4j.appender.fichero.File", ficheroLog);
			}
			PropertyConfigurator.configure(propiedades);
		} catch (Exception e) {
			System.err.println("No se pudo inicializar el log: " + e);
		}
		// Assigned even when configuration failed, so callers always get a logger.
		logger = Logger.getLogger(NOMBRE);
	}

	/**
	 * @return el logger de la aplicación
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = Logger.getLogger(NOMBRE);
		}
		return logger;
	}

	/**
	 * Activa el registro detallado (nivel DEBUG) de los componentes.
	 * @param habilitado true para activarlo
	 */
	public static void setHabilitado(boolean habilitado) {
		// A null level makes the logger inherit its parent's level again.
		getLogger().setLevel(habilitado ? Level.DEBUG : null);
	}
}
