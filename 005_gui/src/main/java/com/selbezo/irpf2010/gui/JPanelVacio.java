package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATcontenedores;

import javax.swing.JPanel;

/**
 * Página vacía que cierra la lista de páginas de datos personales: cuando la siguiente página es
 * ésta, el botón siguiente pide la aceptación de los datos personales.
 */
public class JPanelVacio extends JPanel implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	public JPanelVacio() {
		// Blank title before '@', following the name pattern of the other pages.
		setName(" @JPanelVacio");
	}

	public boolean cargar() {
		return true;
	}

	public void setInitialFocus() {
	}

	public String raiz() {
		return "";
	}

	public boolean getError() {
		return false;
	}

	/**
	 * Holds no data: never reports content or an error.
	 */
	public boolean tieneContenido() {
		return false;
	}

	public void restaurarValoresIniciales() {
	}

	public void liberaRecursos() {
	}
}
