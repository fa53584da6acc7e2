package com.selbezo.irpf2010;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbezo.aplicacion.Constantes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * -v y --version escriben la versión y terminan sin arrancar la aplicación.
 */
class APPVersionTest {

	@Test
	void menosVEscribeLaVersion() {
		PrintStream salida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		System.setOut(new PrintStream(texto));
		try {
			AEAT100j.main(new String[] {"", "--VERSION"});
		} finally {
			System.setOut(salida);
		}
		assertEquals("version :   " + Constantes.getVersion(), texto.toString().trim());
	}
}
