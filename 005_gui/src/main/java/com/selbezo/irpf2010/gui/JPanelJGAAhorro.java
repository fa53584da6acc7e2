package com.selbezo.irpf2010.gui;

/**
 * Apartado J: base liquidable del ahorro. CalculosJ lleva a esta base la parte de las
 * reducciones que no cupo en la base general.
 */
public final class JPanelJGAAhorro extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelJGAAhorro() {
		super("Base liquidable del ahorro@JPanelJGAAhorro", "J.",
				"Base liquidable general y base liquidable del ahorro", "Página 12 (I)");
		caja("Base liquidable del ahorro");
		// 621 to 623 are the remainders of the general reductions that did not fit in the general
		// base. The final row has no box number on the form.
		filas(new String[][] {
			{"Base imponible del ahorro", "465", "BIAHOJ"},
			{"Remanente de la reducción por tributación conjunta", "621", "T621"},
			{"Remanente de la reducción por pensiones compensatorias y anualidades por alimentos", "622", "T622"},
			{"Remanente de la reducción por cuotas de afiliación y aportaciones a partidos políticos", "623", "T623"},
			{"Base liquidable del ahorro", "", "BLAHOJ"}});
		registrar();
	}
}
