package com.selbezo.irpf2010.gui.Dialogos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.irpf2010.df.DFPrueba;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Configurar conexión: el puerto del proxy, que el programa lee como un número al arrancar, no se
 * guarda si no lo es (se avisa y el diálogo sigue abierto); un puerto de cifras, sí.
 */
class ConfProxyTest {

	@Test
	void soloSeGuardaUnPuertoDeCifras() throws Exception {
		File fichero = File.createTempFile("proxy", ".cfg");
		fichero.deleteOnExit();
		AEATConfiguracion anterior = Aplicacion.getAeatCFG();
		// Points the application at a temporary config file so a fresh AEATConfiguracion can read
		// back what was saved. The previous configuration is restored in finally.
		Aplicacion.setAeatCFG(new AEATConfiguracion(fichero.getAbsolutePath()));
		try {
			final JDlgConfProxy dlg = DFPrueba.enSwing(() -> new JDlgConfProxy(null));
			final JTextField puerto = (JTextField) DFPrueba.buscar(dlg.getContentPane(), "Port Proxy http");
			final JButton aceptar = (JButton) DFPrueba.buscar(dlg.getContentPane(), "aceptar");
			DFPrueba.enSwing(() -> {
				((JCheckBox) DFPrueba.buscar(dlg.getContentPane(), "Proxy http")).setSelected(true);
				puerto.setText("abc");
				return null;
			});
			// The click goes through invokeLater because its warning must be answered from this
			// thread by contestarMensaje, while enSwing waits for its block to finish.
			SwingUtilities.invokeLater(() -> aceptar.doClick());
			DFPrueba.contestarMensaje();
			assertNull(new AEATConfiguracion(fichero.getAbsolutePath()).dameEntrada("Port Proxy http"));
			// A port of digits raises no message, so here the click can run inside enSwing.
			DFPrueba.enSwing(() -> {
				puerto.setText("8080");
				aceptar.doClick();
				return null;
			});
			assertEquals("8080", new AEATConfiguracion(fichero.getAbsolutePath()).dameEntrada("Port Proxy http"));
		} finally {
			Aplicacion.setAeatCFG(anterior);
		}
	}
}
