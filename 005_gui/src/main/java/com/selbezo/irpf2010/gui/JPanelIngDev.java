package com.selbezo.irpf2010.gui;

/**
 * Documento de ingreso o devolución: resultado de la declaración, forma de pago del importe a
 * ingresar (en el acto o fraccionado en dos plazos, con el segundo domiciliado o no), importe y
 * forma de la devolución y cuenta bancaria. Los importes los calcula el motor a partir del
 * resultado y de las marcas elegidas.
 */
public final class JPanelIngDev extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelIngDev() {
		// The text before '@' is the page title and the text after it is the class name, the same
		// pattern every page in this package uses.
		super("Documento de ingreso o devolución@JPanelIngDev", "",
				"Documento de ingreso o devolución (modelo 100)", "Página 14");
		// The second column is the form's box number. It is empty for rows that have no numbered
		// box on the form.
		caja("Resultado");
		filas(new String[][] {
			{"Resultado de la declaración", "760", "RESULTADO"},
			{"Resultado a ingresar o a devolver", "770", "T770"}});
		caja("Ingreso");
		filas(new String[][] {
			{"Ingreso de la totalidad del importe", "", "?Y01"},
			{"Fraccionamiento del pago en dos plazos", "", "?Y02"},
			{"Importe del primer plazo (60 por 100)", "", "Y1PLAZO"},
			{"Segundo plazo: ingreso sin domiciliación", "", "?Y40"},
			{"Segundo plazo: domiciliación en entidad de crédito", "", "?Y41"},
			{"Importe del segundo plazo (40 por 100)", "", "Y2PLAZO"},
			{"Forma de pago (código)", "", "#FPAGOC"}});
		caja("Devolución");
		filas(new String[][] {
			{"Importe de la devolución", "", "YDEVOL"},
			{"Forma de la devolución (código)", "", "#FORMADEVC"}});
		caja("Cuenta bancaria");
		filas(new String[][] {
			{"Código cuenta cliente (CCC)", "", "#Y81"}});
		// Called last, after every caja and filas, as on every page of this package.
		registrar();
	}
}
