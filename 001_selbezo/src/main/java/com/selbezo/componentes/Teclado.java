package com.selbezo.componentes;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * Estado del teclado: qué teclas están pulsadas en cada momento (para las combinaciones de teclas
 * de las acciones).
 */
public final class Teclado {

	/**
	 * Codes of the keys now down. The set has its own lock because the dispatcher writes it while
	 * isPressed reads it.
	 */
	private static final Set<Integer> pulsadas = new HashSet<>();
	private static boolean iniciado = false;

	private Teclado() {
	}

	/**
	 * Empieza a seguir las pulsaciones de teclas de la aplicación (una sola vez).
	 */
	public static synchronized void init() {
		if (iniciado) return;
		iniciado = true;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
			public boolean dispatchKeyEvent(KeyEvent e) {
				synchronized (pulsadas) {
					if (e.getID() == KeyEvent.KEY_PRESSED) pulsadas.add(e.getKeyCode());
					else if (e.getID() == KeyEvent.KEY_RELEASED) pulsadas.remove(e.getKeyCode());
				}
				// Returning false lets the event go on to the focused component as usual.
				return false;
			}
		});
	}

	/**
	 * @param codigo código de tecla (KeyEvent.VK_...)
	 * @return true si la tecla está pulsada
	 */
	public static boolean isPressed(int codigo) {
		synchronized (pulsadas) {
			return pulsadas.contains(codigo);
		}
	}
}
