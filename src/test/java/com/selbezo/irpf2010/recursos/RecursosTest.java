package com.selbezo.irpf2010.recursos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.help.HelpSet;
import javax.help.Map.ID;
import javax.help.TOCView;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/**
 * Comprueba los recursos que el programa lee: cada clave literal que el código pide a los ficheros
 * recursos, mensajes y ayuda existe en el fichero castellano, y la ayuda carga con todos los temas
 * que el código muestra. Las claves se leen de las fuentes en el momento de la prueba.
 */
public class RecursosTest {

	private static final String RECURSOS = "com/selbezo/irpf2010/recursos/";

	/** Carpetas de código del programa, las mismas que compila la construcción. */
	private static final String[] FUENTES = { "001_selbezo/src/main/java", "003_irpf2010/src/main/java",
			"004_Dialogos/src/main/java", "005_gui/src/main/java", "006_motor/src/main/java",
			"002_selbezo/src/main/java/com/selbezo/irpf2010/motor", "stubs" };

	/** getString sobre el fichero recursos (también con el paréntesis de más que usa alguna página). */
	private static final Pattern RECURSO = Pattern.compile("(?:getmResource\\(\\)|\\bbundle|mResource(?:Castellano|Catalan|Valenciano|Gallego))"
			+ "\\s*\\.\\s*getString\\s*\\(\\s*\\(?\\s*\"([^\"]+)\"\\s*\\)?\\s*\\)");

	private static final Pattern AYUDA = Pattern.compile("(?:getmResourceAyuda\\(\\)\\s*\\.\\s*getString|ponTopic)"
			+ "\\s*\\(\\s*\\(?\\s*\"([^\"]+)\"\\s*\\)?\\s*\\)");

	/** Códigos de mensaje: los literales con la forma de los códigos del fichero mensajes. */
	private static final Pattern MENSAJE = Pattern.compile("\"(100[IPR]\\d{3}|APP\\d{3}|WIN\\d{3}|DEC\\d{3}|DF(?:UR|PH|PP|SG)\\d{3}"
			+ "|DFSEXO\\d|DF_ERR\\d|DFP_(?:OK\\d|FAL|ERR)|DFFIE\\d\\d|DFECH\\d|DPUR\\d{3}|ECR\\d{3}|ERR\\d{3})\"");

	/** Temas de ayuda literales que el código pone a los campos o a los diálogos. */
	private static final Pattern TEMA = Pattern.compile("(?:putClientProperty\\s*\\(\\s*\"HELPTOPIC\"\\s*,|visualizarDialogo\\s*\\([^;\"]*,)"
			+ "\\s*\"([^\"]+)\"\\s*(?:\\+\\s*\"([^\"]+)\")?");

	/** Claves que el código compone sin recurrir a otro texto si faltan. */
	private static final String[] CLAVES_COMPUESTAS = { "JDlgAutonomAV6.T3.VA1", "JDlgVMAGPV01.T1.E5AU03",
			"JDlgVMAGPV01.T2.E5AU03", "JDlgVMAGPV01.T3.E5AU03" };

	@Test
	public void cadaClaveLiteralDelCodigoEstaEnSuFichero() throws IOException {
		Map<String, Set<String>> claves = leerFuentes();
		Assumptions.assumeTrue(claves != null, "no se encuentran las fuentes del programa");
		for (String c : CLAVES_COMPUESTAS) {
			claves.get("recursos").add(c);
		}
		assertTrue(claves.get("recursos").size() > 200 && claves.get("mensajes").size() > 400
				&& claves.get("ayuda").size() > 20, "no se han encontrado las claves en las fuentes");
		List<String> faltan = new ArrayList<>();
		for (Map.Entry<String, Set<String>> e : claves.entrySet()) {
			if (e.getKey().equals("temas")) {
				continue;
			}
			ResourceBundle rb = ResourceBundle.getBundle(RECURSOS + e.getKey());
			for (String k : e.getValue()) {
				if (!rb.containsKey(k)) {
					faltan.add(e.getKey() + ": " + k);
				}
			}
		}
		assertEquals(List.of(), faltan);
	}

	@Test
	public void laAyudaCargaConLosTemasQueMuestraElCodigo() throws Exception {
		URL url = RecursosTest.class.getResource("/com/selbezo/irpf2010/ayuda/ayuda.hs");
		assertNotNull(url, "falta ayuda.hs");
		HelpSet hs = new HelpSet(RecursosTest.class.getClassLoader(), url);
		javax.help.Map mapa = hs.getCombinedMap();
		Map<String, Set<String>> fuentes = leerFuentes();
		Set<String> temas = new TreeSet<>(fuentes == null ? Set.of() : fuentes.get("temas"));
		ResourceBundle ayuda = ResourceBundle.getBundle(RECURSOS + "ayuda");
		for (String k : ayuda.keySet()) {
			temas.add(ayuda.getString(k));
		}
		temas.add(hs.getHomeID().id);
		List<String> faltan = new ArrayList<>();
		for (String t : temas) {
			URL pagina = mapa.isValidID(t, hs) ? mapa.getURLFromID(ID.create(t, hs)) : null;
			if (pagina == null || pagina.openStream().read() < 0) {
				faltan.add(t);
			}
		}
		assertEquals(List.of(), faltan);
		TOCView toc = (TOCView) hs.getNavigatorView("TOC");
		assertTrue(toc.getDataAsTree().getDepth() > 1, "el índice de contenidos de la ayuda está vacío");
	}

	/**
	 * Recorre las fuentes y devuelve las claves literales de cada fichero y los temas de ayuda, o null si
	 * las fuentes no están a mano.
	 */
	private static Map<String, Set<String>> leerFuentes() throws IOException {
		File raiz = raizDelProyecto();
		if (raiz == null) {
			return null;
		}
		Map<String, Set<String>> claves = new TreeMap<>();
		for (String b : new String[] { "recursos", "mensajes", "ayuda", "temas" }) {
			claves.put(b, new TreeSet<>());
		}
		for (String carpeta : FUENTES) {
			Path p = new File(raiz, carpeta).toPath();
			if (!Files.isDirectory(p)) {
				continue;
			}
			try (Stream<Path> s = Files.walk(p)) {
				for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".java"))::iterator) {
					String texto = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
					anadir(claves.get("recursos"), RECURSO.matcher(texto));
					anadir(claves.get("ayuda"), AYUDA.matcher(texto));
					anadir(claves.get("mensajes"), MENSAJE.matcher(texto));
					Matcher m = TEMA.matcher(texto);
					while (m.find()) {
						claves.get("temas").add(m.group(1) + (m.group(2) == null ? "" : m.group(2)));
					}
				}
			}
		}
		return claves;
	}

	private static void anadir(Set<String> destino, Matcher m) {
		while (m.find()) {
			destino.add(m.group(1));
		}
	}

	/** La carpeta del proyecto: la de Maven (basedir) o una de las que contienen la carpeta de trabajo. */
	private static File raizDelProyecto() {
		List<File> candidatas = new ArrayList<>();
		if (System.getProperty("basedir") != null) {
			candidatas.add(new File(System.getProperty("basedir")));
		}
		for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
			candidatas.add(d);
		}
		for (File d : candidatas) {
			if (new File(d, "003_irpf2010/src/main/java").isDirectory()) {
				return d;
			}
		}
		return null;
	}
}
