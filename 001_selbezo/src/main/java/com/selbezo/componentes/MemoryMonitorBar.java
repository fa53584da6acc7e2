package com.selbezo.componentes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Barra de la barra de herramientas que muestra la memoria usada por la aplicación (se actualiza
 * cada segundo).
 */
public class MemoryMonitorBar extends JProgressBar {

	private static final long serialVersionUID = 1L;

	public MemoryMonitorBar() {
		super(0, 100);
		setStringPainted(true);
		actualizar();
		// A Swing Timer fires on the event thread, where the bar is updated.
		Timer t = new Timer(1000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actualizar();
			}
		});
		t.start();
	}

	private void actualizar() {
		Runtime rt = Runtime.getRuntime();
		long usada = (rt.totalMemory() - rt.freeMemory()) / (1024 * 1024);
		long maxima = rt.maxMemory() / (1024 * 1024);
		// Example: 256 MB used of 1024 MB shows 25. Math.max prevents division by zero when the
		// maximum rounds down to 0 MB.
		setValue((int) (usada * 100 / Math.max(1, maxima)));
		setString(usada + " MB de " + maxima + " MB");
	}
}
