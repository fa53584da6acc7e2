package com.selbezo.irpf2010.gui;

/**
 * Apartado Q: solicitud de suspensión del ingreso de la deuda de un cónyuge y renuncia a la
 * devolución del otro. Sólo se pone en la lista cuando hay cónyuge; FuncionesRenta reparte el
 * importe suspendido y el de la renuncia entre las dos declaraciones.
 */
public final class JPanelQSuspension extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelQSuspension() {
		super("Solicitud de suspensión del ingreso y renuncia al cobro de la devolución@JPanelQSuspension", "Q.",
				"Solicitud de suspensión del ingreso sin intereses de demora (cónyuges)", "Página 14 (III)");
		caja("Suspensión del ingreso y renuncia al cobro de la devolución");
		// TCPP110 and TCPP112 split the amount to pay, and TCNN110 and TCNN112 split the refund.
		// FuncionesRenta fills them across both returns.
		filas(new String[][] {
			{"Solicito la suspensión del ingreso / renuncio al cobro de la devolución de mi cónyuge", "", "?ZCOMPE"},
			{"Importe cuya suspensión se solicita", "", "TCPP110"},
			{"Importe a ingresar que no se suspende", "", "TCPP112"},
			{"Importe de la devolución a la que se renuncia", "", "TCNN110"},
			{"Importe de la devolución que se mantiene", "", "TCNN112"},
			{"Código cuenta cliente para la devolución", "", "#TCCC"}});
		registrar();
	}
}
