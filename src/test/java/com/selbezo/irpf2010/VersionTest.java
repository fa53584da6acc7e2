/*
 * Checks that the version flag prints the version to standard output and that the About dialog
 * shows the same version. The first test swaps System.out for an in-memory stream while main runs.
 * The second builds the dialog and searches its component tree for one named text pane.
 */
package com.selbezo.irpf2010;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.irpf2010.gui.Dialogos.JDlgAcercade;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ResourceBundle;

import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

/**
 * -v y --version escriben la versión y terminan sin arrancar la aplicación; Acerca de muestra la
 * misma versión.
 */
class VersionTest {

	@Test
	void menosVEscribeLaVersion() {
		PrintStream salida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		System.setOut(new PrintStream(texto));
		try {
			AEAT100j.main(new String[] {"", "--VERSION"});
		} finally {
			// Restoring in finally keeps later output on the real console even if main throws.
			System.setOut(salida);
		}
		assertEquals("version :   " + Constantes.getVersion(), texto.toString().trim());
	}

	@Test
	void acercaDeMuestraLaMismaVersion() {
		// Must run first, because the dialog is built from getmResource().
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos"));
		// Los mismos argumentos que Irpf2010.acercaDe
		JDlgAcercade acerca = new JDlgAcercade(null, true, Aplicacion.getmResource(), Constantes.getVersion(),
				Constantes.getREVISION());
		acerca.traducirEspecial();
		String texto = null;
		for (java.awt.Component c : acerca.getContentPane().getComponents()) {
			// The first match is kept; later children are still searched but cannot replace it.
			texto = texto != null ? texto : buscar(c);
		}
		assertEquals("Versión: " + Constantes.getVersion(), texto);
		acerca.dispose();
	}

	/**
	 * Depth-first: returns the text of the first JTextPane named textpane4, or null if none is
	 * found.
	 */
	private static String buscar(java.awt.Component c) {
		if (c instanceof JTextPane && "textpane4".equals(c.getName())) {
			return ((JTextPane) c).getText();
		}
		if (c instanceof java.awt.Container) {
			for (java.awt.Component h : ((java.awt.Container) c).getComponents()) {
				String t = buscar(h);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
