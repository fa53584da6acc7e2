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
 * él aunque el foco haya pasado al menú o al botón. Cortar y Copiar del menú Editar quedan
 * habilitados mientras el foco está en un campo de texto.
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
		// también cuando el foco se va sólo un momento, como al abrir un menú o el menú contextual
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner",
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						// The old value is the component losing focus, so this records the field
						// the user left, not the menu or button taking focus.
						Object anterior = evt.getOldValue();
						if (anterior instanceof JTextComponent) {
							JTextComponent txt = (JTextComponent) anterior;
							foco = txt;
							// Saved the moment focus leaves, so actions run later use the
							// selection the user saw.
							Aplicacion.setSeleccion(txt.getSelectionStart(), txt.getSelectionEnd());
						} else if (anterior instanceof Component && !(anterior instanceof javax.swing.AbstractButton)
								&& ((Component) anterior).getName() != null) {
							// Reached only for named components that are not buttons, so a toolbar
							// click does not replace the remembered field.
							foco = (Component) anterior;
						}
					}
				});
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						// A temporary focus move, such as opening a menu, leaves the permanent
						// owner unchanged, so Cut and Copy keep their state while the menu is
						// open.
						boolean texto = evt.getNewValue() instanceof JTextComponent;
						Aplicacion.getInstancia().getMenuEditar().getMenuComponent(0).setEnabled(texto);
						Aplicacion.getInstancia().getMenuEditar().getMenuComponent(1).setEnabled(texto);
					}
				});
	}

	/**
	 * @return el último campo en que estuvo el foco (el que tiene aún, si se fue sólo al menú)
	 */
	public static Component focoAntes() {
		return foco;
	}
}
