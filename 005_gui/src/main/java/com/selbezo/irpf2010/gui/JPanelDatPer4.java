package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 6: solicitud del borrador o de los datos fiscales del ejercicio
 * siguiente, por persona (la parte JPanelDPBorrador), y teléfonos móviles para los avisos. Sus
 * partidas son las que FuncionesRenta.copiaNomApePag2 lleva a cada declaración.
 */
public final class JPanelDatPer4 extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelDatPer4() {
		super("Borrador y teléfono móvil@JPanelDatPer4", "", "Borrador y datos fiscales; teléfono móvil",
				"Paso 6 de 7");
		// The draft-request part is placed first, above the mobile-phone box, and its fields
		// belong to that part rather than to the rows here.
		parte(new JPanelDPBorrador());
		caja("Teléfono móvil");
		filas(new String[][] {
			{"", "Declarante", null, "Cónyuge", null},
			{"Teléfono móvil", "", "#MOVIL_D", "", "#MOVIL_C"},
			{"Desea recibir avisos por SMS", "", "?SMS_D", "", "?SMS_C"}});
		registrar();
	}
}
