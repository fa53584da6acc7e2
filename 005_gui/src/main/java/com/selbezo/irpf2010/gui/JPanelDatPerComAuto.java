package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 7: comunidad autónoma de residencia de cada miembro (CAC_D, CAC_C,
 * CAC_H1, CAC_H2) y la de la declaración (CAOC), que eligen las deducciones autonómicas y el
 * gravamen autonómico.
 */
public final class JPanelDatPerComAuto extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelDatPerComAuto() {
		super("Comunidad autónoma@JPanelDatPerComAuto", "", "Comunidad autónoma de residencia en 2010",
				"Paso 7 de 7");
		caja("Comunidad autónoma de residencia (clave)");
		// A second heading row switches the columns to the two children. CAOC stands alone in its
		// row: it is one value for the whole declaration, not per member.
		filas(new String[][] {
			{"", "Declarante", null, "Cónyuge", null},
			{"Comunidad autónoma", "", "CAC_D", "", "CAC_C"},
			{"", "Hijo 1", null, "Hijo 2", null},
			{"Comunidad autónoma de los hijos con declaración propia", "", "CAC_H1", "", "CAC_H2"},
			{"Comunidad autónoma de la declaración", "", "CAOC"}});
		registrar();
	}
}
