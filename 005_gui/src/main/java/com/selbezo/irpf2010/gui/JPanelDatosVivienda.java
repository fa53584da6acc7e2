package com.selbezo.irpf2010.gui;

import javax.swing.JTextField;

/**
 * Segunda página: datos de las viviendas que el declarante y su cónyuge usan (hasta cuatro
 * situaciones). Las reglas de ZT<i>DLG habilitan los porcentajes (FuncionesRenta.setEnabledDatViv)
 * y ValidacionesPag1.validaDatosVivienda comprueba estas mismas partidas.
 */
public final class JPanelDatosVivienda extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelDatosVivienda() {
		super("Datos de la vivienda@JPanelDatosVivienda", "", "Datos adicionales de la vivienda habitual",
				"Página 2");
		caja("Viviendas");
		// Five rows: a heading at index 0, then dwellings 1 to 4. Names embed the dwelling number,
		// so dwelling 2 gives ZT2DLG, SIT2DLG, #RFC2DLG, PORD2DLG and PORC2DLG.
		String[][] filas = new String[5][];
		filas[0] = new String[] {"", "Título (clave)", null, "Situación (clave)", null,
				"Referencia catastral", null, "% declarante", null, "% cónyuge", null};
		for (int i = 1; i <= 4; i++) {
			filas[i] = new String[] {"Vivienda " + i, "", "ZT" + i + "DLG", "", "SIT" + i + "DLG",
					"", "#RFC" + i + "DLG", "", "PORD" + i + "DLG", "", "PORC" + i + "DLG"};
		}
		filas(filas);
		// This runs after filas has created the fields, and campo takes the bare name without "#".
		// The casts require each of these fields to be a plain JTextField.
		for (int i = 1; i <= 4; i++) {
			((JTextField) campo("ZT" + i + "DLG")).setColumns(3);
			((JTextField) campo("SIT" + i + "DLG")).setColumns(3);
			((JTextField) campo("PORD" + i + "DLG")).setColumns(6);
			((JTextField) campo("PORC" + i + "DLG")).setColumns(6);
		}
		registrar();
	}
}
