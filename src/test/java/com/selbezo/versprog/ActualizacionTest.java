/*
 * Starts one local ServidorAgencia for all tests and points the application's configuration at it
 * through an urlServidor entry in a temporary cfg file. Each test then writes the version
 * catalogue first, so the test decides the server's answer.
 */
package com.selbezo.versprog;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.versprog.gui.DialogoVersprog;
import com.selbezo.versprog.nogui.VersprogNoGui;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import servidor.ServidorAgencia;

/**
 * Comprobación de versión contra el servidor de actualizaciones (stand-in en este equipo): el
 * servidor es el de Irpf.cfg, nunca la dirección fija del código.
 */
class ActualizacionTest {

	private static ServidorAgencia servidor;
	/**
	 * Same folder and file name that the Actualizaciones handler loads on every request, so
	 * rewriting it changes the answer without a server restart.
	 */
	private static final File CATALOGO = new File(System.getProperty("user.dir"), "actualizaciones.properties");

	@BeforeAll
	static void servidor() throws Exception {
		servidor = new ServidorAgencia(0);
		File cfg = Files.createTempFile("irpf", ".cfg").toFile();
		// The port is read back from the running server with getPuerto, not fixed here.
		Files.write(cfg.toPath(), ("urlServidor=http://localhost:" + servidor.getPuerto() + "\n").getBytes(StandardCharsets.UTF_8));
		Aplicacion.setAeatCFG(new AEATConfiguracion(cfg.getPath()));
	}

	@AfterAll
	static void parar() {
		servidor.parar();
		CATALOGO.delete();
	}

	@Test
	void laComprobacionSilenciosaOfreceLaVersionPublicada() throws Exception {
		// Installed version 1.9 against published 1.10: the handler compares number by number, and
		// 10 > 9, so 1.10 counts as newer although it sorts lower as text.
		Files.write(CATALOGO.toPath(), "100L.2010=1.10\n".getBytes(StandardCharsets.UTF_8));
		Thread respuesta = DFPrueba.responder("No");
		boolean nueva = new VersprogNoGui(null, "100L", "2010", "1.9",
				"https://actualizaciones.example/sincertificados", new String[] {}).siguiente();
		// Waits at most 5 seconds for the thread returned by responder.
		respuesta.join(5000);
		assertTrue(nueva);
		// 100W has no catalogue entry, so the published version defaults to the installed 1.9 and
		// nothing newer is offered.
		assertFalse(new VersprogNoGui(null, "100W", "2010", "1.9",
				"https://actualizaciones.example/sincertificados", new String[] {}).siguiente());
	}

	@Test
	void elDialogoDiceSiHayVersionNueva() throws Exception {
		// 1.01 against 1.00: the first parts tie, then "01" parses as 1 and beats 0, so only the
		// first dialog sees a newer version, and 1.01 against itself ties.
		Files.write(CATALOGO.toPath(), "100L.2010=1.01\n".getBytes(StandardCharsets.UTF_8));
		final String[] mensajes = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			mensajes[0] = new DialogoVersprog(null, "100L", "2010", "1.00").getMensaje();
			mensajes[1] = new DialogoVersprog(null, "100L", "2010", "1.01").getMensaje();
		});
		assertTrue(mensajes[0].contains("nueva versión") && mensajes[0].contains("1.01"), mensajes[0]);
		assertTrue(mensajes[1].contains("última versión"), mensajes[1]);
	}
}
