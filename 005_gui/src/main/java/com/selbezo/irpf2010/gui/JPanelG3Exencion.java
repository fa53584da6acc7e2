package com.selbezo.irpf2010.gui;

/**
 * Apartado G3, exención por reinversión: las sumas G3T0 a G3T4 que
 * CalculosG3.calculaG3ExencionReinversion obtiene de los elementos patrimoniales con reinversión
 * (página G2 de otros elementos, donde se da el importe reinvertido).
 */
public final class JPanelG3Exencion extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelG3Exencion() {
		super("Exención por reinversión@JPanelG3Exencion", "G3.",
				"Ganancias patrimoniales acogidas a la exención por reinversión", "Página 10");
		caja("Exención por reinversión");
		// Five sums, G3T0 to G3T4. None is typed on this page.
		filas(new String[][] {
			{"Importe obtenido en las transmisiones con reinversión", "", "G3T0"},
			{"Importe total reinvertido", "", "G3T1"},
			{"Importe reinvertido en el ejercicio", "", "G3T2"},
			{"Importe pendiente de reinvertir", "", "G3T3"},
			{"Ganancia patrimonial exenta por reinversión", "", "G3T4"}});
		// Follows the only filas call.
		registrar();
	}
}
