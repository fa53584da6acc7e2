package com.selbezo.irpf2010.motor;

/**
 * Formatos de los datos de la declaración en las líneas del fichero de la declaración (diseño
 * de registro publicado en el BOE).
 */
public final class GeneradorLineasDeBOE {

	private GeneradorLineasDeBOE() {
	}

	/**
	 * Pasa una fecha DD/MM/AAAA (o D/M/AAAA) al formato DDMMAAAA del fichero. Una fecha vacía o
	 * que no tiene esa forma da la cadena vacía.
	 */
	public static String formateaFecha(String fecha) {
		if (fecha == null)
			return "";
		String f = fecha.trim();
		String[] partes = f.split("/");
		if (partes.length == 3) {
			// One-digit day and month get a leading zero: "1/2/2010" gives "01022010". The year is
			// copied as it is.
			f = (partes[0].length() == 1 ? "0" : "") + partes[0] + (partes[1].length() == 1 ? "0" : "")
					+ partes[1] + partes[2];
		}
		// Text already in DDMMAAAA form passes unchanged. Any other length, or a non-digit, gives
		// "".
		if (f.length() != 8 || !f.matches("[0-9]{8}"))
			return "";
		return f;
	}
}
