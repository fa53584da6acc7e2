/*
 * Lays out section K as three boxes of rows, with the JPanelKRProtegidos part placed between the
 * second and third box. The boxes, the rows and the part are added in display order through the
 * inherited caja, filas and parte calls, and registrar is called only after all of them.
 */
package com.selbezo.irpf2010.gui;

/**
 * Apartado K: aportaciones de 2010 que no se han podido reducir y se podrán reducir en los cinco
 * (o cuatro) ejercicios siguientes. CalculosK escribe todas las casillas; las de patrimonios
 * protegidos están en la parte JPanelKRProtegidos.
 */
public final class JPanelKExcesos extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelKExcesos() {
		super("Aportaciones y contribuciones que no han podido reducirse y podrán reducirse en ejercicios siguientes@JPanelKExcesos",
				"K.", "Exceso no reducido de aportaciones a sistemas de previsión social", "Página 12 (II)");
		caja("Sistemas de previsión social (régimen general)");
		// The first row is a header, holding column titles with null field names. Every data row
		// reuses the same box numbers under its own field names: the second contributor shows 640
		// and 641 but binds EXTIT11 and T6411.
		filas(new String[][] {
			{"", "Contribuyente", null, "Importe", null},
			{"1.º contribuyente con derecho a reducción y aportaciones de 2010 no reducidas", "640", "#EXTIT10", "641", "T6410"},
			{"2.º contribuyente con derecho a reducción y aportaciones de 2010 no reducidas", "640", "#EXTIT11", "641", "T6411"}});
		caja("Sistemas de previsión social constituidos a favor de personas con discapacidad");
		filas(new String[][] {
			{"", "Contribuyente", null, "Importe", null},
			{"Aportaciones de 2010 no reducidas (1)", "650", "#EXTIT20", "651", "T6510"},
			{"Aportaciones de 2010 no reducidas (2)", "650", "#EXTIT21", "651", "T6511"},
			{"Aportaciones de 2010 no reducidas (3)", "650", "#EXTIT22", "651", "T6512"},
			{"Aportaciones de 2010 no reducidas (4)", "650", "#EXTIT23", "651", "T6513"}});
		// Adding the part here puts it after the disability box and before the sports mutual box.
		parte(new JPanelKRProtegidos());
		caja("Mutualidad de previsión social de deportistas profesionales y de alto nivel");
		filas(new String[][] {
			{"", "Contribuyente", null, "Importe", null},
			{"1.º contribuyente con derecho a reducción y aportaciones de 2010 no reducidas", "670", "#EXTIT40", "671", "T6710"},
			{"2.º contribuyente con derecho a reducción y aportaciones de 2010 no reducidas", "670", "#EXTIT41", "671", "T6711"}});
		registrar();
	}
}
