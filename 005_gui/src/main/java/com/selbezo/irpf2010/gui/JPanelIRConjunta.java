package com.selbezo.irpf2010.gui;

/**
 * Apartado I: reducción por tributación conjunta. CalculosI la calcula según la modalidad de la
 * unidad familiar y CalculosJ la aplica primero sobre la base general y el resto sobre la del
 * ahorro.
 */
public final class JPanelIRConjunta extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelIRConjunta() {
		super("Reducción por tributación conjunta@JPanelIRConjunta", "I.",
				"Reducciones de la base imponible", "Página 11 (I)");
		caja("Reducción por tributación conjunta");
		// A single box, 470. It is applied first to the general base, and any rest to the savings
		// base.
		filas(new String[][] {
			{"Reducción por tributación conjunta (unidades familiares integradas por ambos cónyuges o monoparentales)", "470", "T470"}});
		registrar();
	}
}
