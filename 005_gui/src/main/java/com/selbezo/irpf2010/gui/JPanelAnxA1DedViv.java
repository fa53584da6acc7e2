package com.selbezo.irpf2010.gui;

/**
 * Anexo A.1: deducción por inversión en vivienda habitual. El cuerpo es la parte
 * JPanelAnxA1DedViv1 (importes A, B y C con su parte estatal y autonómica y las cuentas vivienda);
 * sus lanzadores VHADQ, VHCONS y VHCV abren los datos de la inversión (JDlgInverVivi) y
 * CalculosAnxA1 escribe las cantidades con derecho a deducción y la deducción.
 */
public final class JPanelAnxA1DedViv extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnxA1DedViv() {
		super("Deducción por inversión en vivienda habitual@JPanelAnxA1DedViv", "",
				"Deducción por inversión en vivienda habitual", "Anexo A.1 (I)");
		// Placed before the deduction box, so the part sits above it on the page.
		parte(new JPanelAnxA1DedViv1());
		caja("Importe de la deducción");
		filas(new String[][] {
			{"", "Parte estatal", null, "Parte autonómica", null},
			{"Deducción por inversión en vivienda habitual", "700", "DED1E", "701", "DED1A"}});
		registrar();
	}
}
