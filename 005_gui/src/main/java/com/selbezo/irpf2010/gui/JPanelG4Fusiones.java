package com.selbezo.irpf2010.gui;

/**
 * Apartado G4, rentas de operaciones de fusión, escisión, aportación de activos y canje de
 * valores acogidas al régimen especial: importes del declarante y del cónyuge (G4RE1, G4RE2) y las
 * marcas que CalculosG4 pone en la declaración conjunta (G4T1, G4T2).
 */
public final class JPanelG4Fusiones extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelG4Fusiones() {
		super("Fusiones y escisiones@JPanelG4Fusiones", "G4.",
				"Operaciones de fusión, escisión, aportación de activos y canje de valores", "Página 10");
		caja("Rentas acogidas al régimen especial");
		// Header row: its nulls leave no field under "Importe" and "Titular". The next rows are
		// the first declarant and the spouse.
		filas(new String[][] {
			{"", "Importe", null, "Titular", null},
			{"Primer declarante", "", "G4RE1", "", "G4T1"},
			{"Cónyuge", "", "G4RE2", "", "G4T2"}});
		registrar();
	}
}
