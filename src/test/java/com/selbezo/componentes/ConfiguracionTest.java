/*
 * Checks that AEATConfiguracion, given a path whose file is absent, writes a default file there,
 * and that entries saved with salvarConfiguracion are read back unchanged by a second instance on
 * the same path.
 */
package com.selbezo.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Irpf.cfg: la configuración por defecto se escribe al faltar el fichero, y lo que se guarda se
 * vuelve a leer igual (claves con espacios, valores con "=").
 */
class ConfiguracionTest {

	@Test
	void sinFicheroSeEscribeElDeDefectoYLoGuardadoSeReleeIgual() throws Exception {
		// A new temporary directory makes sure the file does not exist yet, so the constructor has
		// to write the defaults.
		File dir = Files.createTempDirectory("cfg").toFile();
		File cfg = new File(dir, "Irpf.cfg");
		AEATConfiguracion c = new AEATConfiguracion(cfg.getPath());
		assertTrue(cfg.exists());
		assertEquals("http://localhost:8810", c.dameEntrada("urlServidor"));
		assertNull(c.dameEntrada("apariencia"));
		assertEquals("", c.dameEntradaSinNull("apariencia"));

		c.escribeEntrada("Proxy http", "1");
		// The key keeps its trailing space, and the reread must match it exactly.
		c.escribeEntrada("ruta fichero internet (Cony) ", "/tmp/conyuge.100");
		c.escribeEntrada("AEATWEB.navegador.args", "--url=%URL%");
		c.salvarConfiguracion();

		AEATConfiguracion leida = new AEATConfiguracion(cfg.getPath());
		assertEquals("1", leida.dameEntrada("Proxy http"));
		assertEquals("/tmp/conyuge.100", leida.dameEntrada("ruta fichero internet (Cony) "));
		assertEquals("--url=%URL%", leida.dameEntrada("AEATWEB.navegador.args"));
		// A default entry is still there after the save and reload.
		assertEquals("http://localhost:8810", leida.dameEntrada("urlServidor"));
	}
}
