package com.selbezo.irpf2010;

import com.selbezo.componentes.AEATmotorListener;

/**
 * Enlace de la aplicación con el motor de la declaración abierta: antes de crear el motor de otra
 * declaración se sueltan las referencias al anterior (diálogos flotantes, campo y documento
 * ligados) y después se deja la aplicación en su estado inicial para la declaración nueva.
 */
public final class RentaMotorListener {

	private RentaMotorListener() {
	}

	/**
	 * Suelta lo que retiene el motor de la declaración anterior.
	 */
	public static void liberarMemoria() {
		// The container, manager, engine and document of the previous declaration are released.
		// Call this before the next engine is created.
		Irpf2010.setjContenedorActual(null);
		Irpf2010.setjGestorActual(null);
		AEATmotorListener.ponerMotor(null);
		AEATmotorListener.ponerDoc(null);
	}

	/**
	 * Prepara la aplicación para el motor de la declaración que se abre.
	 */
	public static void inic() {
		// The current panel name and the personal-data flag are reset to their values for a newly
		// opened declaration.
		Irpf2010.setNombrePanelActual("");
		Irpf2010.setbVengoDeDatosPersonales(false);
	}
}
