package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

/**
 * Recuerda el último campo de la ventana que tuvo el foco y su selección de texto, para que las
 * acciones de menú y de la barra de herramientas (cortar, copiar, pegar, calculadora) actúen sobre
 * él aunque el foco haya pasado al menú o al botón.
 */
public final class UltimoFoco {

	private static Component foco = null;
	private static boolean iniciado = false;

	private UltimoFoco() {
	}

	/**
	 * Empieza a seguir el foco de la aplicación (una sola vez).
	 */
	public static synchronized void init() {
		if (iniciado) return;
		iniciado = true;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						Object anterior = evt.getOldValue();
						if (anterior instanceof JTextComponent) {
							JTextComponent txt = (JTextComponent) anterior;
							foco = txt;
							Aplicacion.setSeleccion(txt.getSelectionStart(), txt.getSelectionEnd());
						} else if (anterior instanceof Component && !(anterior instanceof javax.swing.AbstractButton)
								&& ((Component) anterior).getName() != null) {
							foco = (Component) anterior;
						}
					}
				});
	}

	/**
	 * @return el último campo que tuvo el foco antes del actual
	 */
	public static Component focoAntes() {
		return foco;
	}
}
