package com.selbezo.irpf2010.gui;

import javax.swing.JTextField;

/**
 * Segunda página: descendientes y ascendientes tal como figuran en la declaración. Los rellena
 * DatosPersonales.trasladarADeclaracion (ZDNIU<n>..., ZAPENAS<n>...) a partir de los datos
 * personales; ORD/FECHORD son los descendientes fallecidos en 2010.
 */
public final class JPanelPag2Descendientes extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelPag2Descendientes() {
		super("Descendientes y ascendientes@JPanelPag2Descendientes", "",
				"Descendientes y ascendientes que conviven con el contribuyente", "Página 2");
		caja("Descendientes");
		// 13 rows: the header at index 0 and descendants 1 to 12. The loop starts at 1 so that the
		// header is kept.
		String[][] filas = new String[13][];
		filas[0] = new String[] {"", "NIF", null, "Apellidos y nombre", null, "Nacimiento", null,
				"Adopción", null, "Disc.", null, "Vínc.", null};
		for (int i = 1; i <= 12; i++) {
			filas[i] = new String[] {"Descendiente " + i, "", "#ZDNIU" + i, "", "#ZAPENU" + i,
					"", "#ZANOU" + i, "", "#ZACOG" + i, "", "PCTMINU" + i, "", "OTRSU" + i};
		}
		filas(filas);
		// Must run after filas, once the fields exist. The 12 must match the loop bound. The
		// prefixes are given without the leading '#' used in filas.
		estrechar(12, new String[] {"ZDNIU", "ZAPENU", "ZANOU", "ZACOG", "PCTMINU", "OTRSU"},
				new int[] {9, 14, 7, 7, 3, 3});
		filas(new String[][] {
			{"Fallecidos en 2010: orden y fecha", "", "ORD1", "", "#FECHORD1"},
			{"", "", "ORD2", "", "#FECHORD2"}});
		caja("Ascendientes");
		filas = new String[5][];
		filas[0] = new String[] {"", "NIF", null, "Apellidos y nombre", null, "Año", null,
				"Vínc.", null, "Conv.", null, "Disc.", null};
		for (int i = 1; i <= 4; i++) {
			filas[i] = new String[] {"Ascendiente " + i, "", "#ZDNIAS" + i, "", "#ZAPENAS" + i,
					"", "ZANOAS" + i, "", "VINAS" + i, "", "CONVAS" + i, "", "ZPCTMINAS" + i};
		}
		filas(filas);
		// Same rule as for descendants: 4 must match the ascendant loop bound, and this runs after
		// filas.
		estrechar(4, new String[] {"ZDNIAS", "ZAPENAS", "ZANOAS", "VINAS", "CONVAS", "ZPCTMINAS"},
				new int[] {9, 14, 4, 3, 3, 3});
		registrar();
	}

	/** Ajusta el ancho de las columnas de la rejilla para que quepa en la página. */
	private void estrechar(int filas, String[] prefijos, int[] columnas) {
		for (int i = 1; i <= filas; i++) {
			for (int j = 0; j < prefijos.length; j++) {
				((JTextField) campo(prefijos[j] + i)).setColumns(columnas[j]);
			}
		}
	}
}
