package com.selbezo.componentes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fichero de configuración de la aplicación (Irpf.cfg). Cada línea es "clave=valor"; la clave es
 * todo lo que precede al primer "=" (puede llevar espacios) y las líneas que empiezan por "#" son
 * comentarios. Un nombre de fichero relativo se toma en la carpeta de arranque. Si el fichero no
 * existe y la aplicación lleva uno por defecto con el mismo nombre, se escribe ese primero.
 */
public class AEATConfiguracion {

	private final File fichero;
	/**
	 * Entries keep file order. Saving rewrites them in that order, with new keys at the end. A
	 * repeated key keeps its first position and its last value.
	 */
	private final Map<String, String> entradas = new LinkedHashMap<>();

	/**
	 * Lee la configuración del fichero indicado.
	 * @param nombreFichero ruta absoluta o relativa a la carpeta de arranque
	 */
	public AEATConfiguracion(String nombreFichero) {
		File f = new File(nombreFichero);
		if (!f.isAbsolute()) {
			// A relative name is resolved against the folder the class was loaded from, not the
			// working directory.
			f = new File(AEATHerramientas.obtenerDirectorioBase(AEATConfiguracion.class), nombreFichero);
		}
		fichero = f;
		if (!fichero.exists()) {
			// The bundled resource is copied only when the file is missing. If the copy fails,
			// cargar finds no file and the configuration stays empty.
			AEATHerramientas.copiarRecurso("/" + fichero.getName(), fichero);
		}
		cargar();
	}

	private void cargar() {
		if (!fichero.exists()) return;
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fichero), StandardCharsets.UTF_8))) {
			String linea;
			while ((linea = br.readLine()) != null) {
				int igual = linea.indexOf('=');
				// Comment lines and lines without "=" are skipped. Because only entries are
				// written back, salvarConfiguracion drops them.
				if (linea.startsWith("#") || igual < 0) continue;
				// Keys are not trimmed, so "a = b" stores the key "a ". The value is everything
				// after the first "=", so "a=b=c" gives "b=c".
				entradas.put(linea.substring(0, igual), linea.substring(igual + 1));
			}
		} catch (IOException e) {
			AEATLogger.getLogger().error("No se pudo leer la configuración " + fichero, e);
		}
	}

	/**
	 * @param clave nombre de la entrada
	 * @return el valor de la entrada, o null si no existe
	 */
	public String dameEntrada(String clave) {
		return entradas.get(clave);
	}

	/**
	 * @param clave nombre de la entrada
	 * @return el valor de la entrada, o "" si no existe
	 */
	public String dameEntradaSinNull(String clave) {
		String valor = entradas.get(clave);
		return valor == null ? "" : valor;
	}

	/**
	 * Cambia o añade una entrada; se guarda en el fichero con salvarConfiguracion.
	 */
	public void escribeEntrada(String clave, String valor) {
		// A null value is stored as "", so a saved file never contains "null".
		entradas.put(clave, valor == null ? "" : valor);
	}

	/**
	 * Escribe todas las entradas en el fichero.
	 */
	public void salvarConfiguracion() {
		try {
			// Parent folders are created first so the file can be opened for writing.
			if (fichero.getAbsoluteFile().getParentFile() != null) fichero.getAbsoluteFile().getParentFile().mkdirs();
			try (Writer w = new OutputStreamWriter(new FileOutputStream(fichero), StandardCharsets.UTF_8)) {
				for (Map.Entry<String, String> e : entradas.entrySet()) {
					w.write(e.getKey() + "=" + e.getValue() + "\n");
				}
			}
		} catch (IOException e) {
			AEATLogger.getLogger().error("No se pudo guardar la configuración " + fichero, e);
		}
	}
}
