package com.selbezo.irpf2010.gui;

/**
 * Segunda página: asignación tributaria a la Iglesia Católica y a otros fines de interés social
 * (IGLESIA, FINESSOCIALES), que FuncionesRenta consulta en todas las declaraciones.
 */
public final class JPanelPag2Asignacion extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelPag2Asignacion() {
		super("Asignación tributaria@JPanelPag2Asignacion", "", "Asignación tributaria", "Página 2");
		caja("Asignación tributaria");
		// Two separate partidas. FuncionesRenta reads both by these names in every return.
		filas(new String[][] {
			{"Asignación tributaria a la Iglesia Católica", "", "?IGLESIA"},
			{"Asignación de cantidades a fines sociales", "", "?FINESSOCIALES"}});
		registrar();
	}
}
