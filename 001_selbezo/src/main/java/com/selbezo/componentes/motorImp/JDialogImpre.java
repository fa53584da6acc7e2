package com.selbezo.componentes.motorImp;

import javax.swing.JDialog;

/**
 * Ventana "Impresión" que se muestra centrada mientras se imprime la declaración.
 */
public class JDialogImpre extends JDialog {

	/**
	 * Fixed serial version for this serializable dialog class.
	 */
	private static final long serialVersionUID = 1L;
}
