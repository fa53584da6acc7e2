/*
 * Sets the Metal look and feel to a nested high-contrast theme, replacing the theme in the
 * constructor. Metal derives its control, text and selection colours from the theme's three
 * primary colours, three secondary colours, black and white. Overriding only those eight is
 * therefore enough to recolour every Metal component.
 */
package com.selbezo.aplicacion;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Aspecto de baja visión: Metal con colores de alto contraste (texto negro sobre blanco,
 * selección y bordes en azul oscuro). La aplicación usa además una letra mayor con este aspecto.
 */
public class LowVisionMetalLookAndFeel extends MetalLookAndFeel {

	private static final long serialVersionUID = 1L;

	public LowVisionMetalLookAndFeel() {
		// setCurrentTheme is static in MetalLookAndFeel, so this replaces the theme for all Metal
		// look and feels in the JVM. Whichever Metal look and feel is constructed last, for
		// example this one or OriginalMetalLookAndFeel, decides the theme.
		setCurrentTheme(new TemaAltoContraste());
	}

	@Override
	public String getName() {
		return "Baja Vision";
	}

	@Override
	public String getID() {
		return "LowVisionMetalLookAndFeel";
	}

	@Override
	public String getDescription() {
		return "Aspecto de alto contraste para baja visión";
	}

	/**
	 * Tema de alto contraste.
	 */
	private static class TemaAltoContraste extends DefaultMetalTheme {
		private static final ColorUIResource NEGRO = new ColorUIResource(0, 0, 0);
		private static final ColorUIResource BLANCO = new ColorUIResource(255, 255, 255);
		private static final ColorUIResource AZUL = new ColorUIResource(0, 0, 128);
		private static final ColorUIResource AZUL_CLARO = new ColorUIResource(200, 200, 255);

		@Override
		public String getName() {
			return "Alto contraste";
		}

		/**
		 * Primary1 is dark blue, while primary2 and primary3 are light blue (200, 200, 255). This
		 * keeps dark text readable on selected and highlighted areas.
		 */
		@Override
		protected ColorUIResource getPrimary1() {
			return AZUL;
		}

		@Override
		protected ColorUIResource getPrimary2() {
			return AZUL_CLARO;
		}

		@Override
		protected ColorUIResource getPrimary3() {
			return AZUL_CLARO;
		}

		@Override
		protected ColorUIResource getSecondary1() {
			return NEGRO;
		}

		/**
		 * Secondary2 is the only mid grey, between black secondary1 and white secondary3.
		 */
		@Override
		protected ColorUIResource getSecondary2() {
			return new ColorUIResource(160, 160, 160);
		}

		@Override
		protected ColorUIResource getSecondary3() {
			return BLANCO;
		}

		@Override
		protected ColorUIResource getBlack() {
			return NEGRO;
		}

		@Override
		protected ColorUIResource getWhite() {
			return BLANCO;
		}
	}
}
