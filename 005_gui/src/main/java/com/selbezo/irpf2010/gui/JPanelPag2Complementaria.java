package com.selbezo.irpf2010.gui;

/**
 * Segunda página: declaración complementaria. El lanzador abre JDlgPanelComplementaria, que
 * recoge el tipo de complementaria (COM1, COMT1, COME1, COMD1), el resultado de las
 * autoliquidaciones anteriores (ING1) y las devoluciones acordadas (DEV1).
 */
public final class JPanelPag2Complementaria extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelPag2Complementaria() {
		super("Declaración complementaria@JPanelPag2Complementaria", "", "Declaración complementaria",
				"Página 2");
		caja("Declaración complementaria");
		// Only ING1 is a '*' launcher row. DEV1 is also filled through that dialog, and the type
		// partidas COM1 to COMD1 have no row here.
		filas(new String[][] {
			{"Resultado a ingresar de la(s) declaración(es) anterior(es)", "", "*ING1"},
			{"Devoluciones acordadas por la Administración", "", "DEV1"}});
		registrar();
	}
}
