package com.selbezo.aplicacion;

import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Aspecto Metal con su tema original (el gris azulado clásico) en lugar del tema Ocean.
 */
public class OriginalMetalLookAndFeel extends MetalLookAndFeel {

	private static final long serialVersionUID = 1L;

	public OriginalMetalLookAndFeel() {
		// setCurrentTheme is static, so this replaces the default Ocean theme for every Metal look
		// and feel in the JVM.
		setCurrentTheme(new DefaultMetalTheme());
	}
}
