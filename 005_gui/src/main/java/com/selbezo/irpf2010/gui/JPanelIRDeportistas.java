package com.selbezo.irpf2010.gui;

/**
 * Apartado I: reducción por aportaciones a la mutualidad de previsión social de deportistas
 * profesionales. Una columna por contribuyente (índices 0 y 1); los lanzadores MDEX abren
 * JDlgDeportistas y CalculosI escribe el importe con derecho a reducción y la casilla 600.
 */
public final class JPanelIRDeportistas extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelIRDeportistas() {
		super("Reducciones por aportaciones a la mutualidad de previsión social de deportistas profesionales@JPanelIRDeportistas",
				"I.", "Reducciones de la base imponible", "Página 11 (IV)");
		caja("Mutualidad de previsión social de deportistas profesionales y de alto nivel");
		// The header gives one column per contributor. Suffix 0 is the first and 1 the second,
		// while box 600 is one field for both.
		filas(new String[][] {
			{"", "1.º contribuyente", null, "2.º contribuyente", null},
			{"Excesos pendientes, aportaciones y contribuciones de 2010 con derecho a reducción", "", "*MDEX0", "", "*MDEX1"},
			{"Importe con derecho a reducción", "", "MDIMP0", "", "MDIMP1"},
			{"Reducción aplicable por aportaciones a la mutualidad de deportistas profesionales", "600", "T600"}});
		registrar();
	}
}
