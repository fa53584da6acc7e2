package com.selbezo.componentes;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Ventana de espera: ejecuta un método largo en otro hilo mientras muestra una barra de progreso
 * indeterminada. El método puede ocultar la ventana (pause/resume) para mostrar sus propios
 * mensajes, o cerrarla (stop).
 */
public class AEATEspera {

	private JDialog dialogo;

	/**
	 * Invoca el método sobre el objeto en un hilo aparte, con la ventana de espera visible sobre
	 * el marco indicado, y espera a que termine sin bloquear los eventos de la interfaz.
	 * @return el resultado del método si es booleano (true si no lo es); false si falla
	 */
	public boolean metodoAInvocar(JFrame padre, final Object objeto, final Method metodo, final Object[] parametros) {
		// An array lets the worker thread hand back the result. It starts as false, so a failing
		// method returns false.
		final Object[] resultado = {Boolean.FALSE};
		// On the event thread, a secondary loop keeps dispatching events, painting and the
		// pause/resume calls while the method runs. From any other thread the caller just waits in
		// join.
		final SecondaryLoop bucle = SwingUtilities.isEventDispatchThread()
				? Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop() : null;
		dialogo = crearDialogo(padre);
		Thread hilo = new Thread(new Runnable() {
			public void run() {
				try {
					metodo.setAccessible(true);
					Object r = metodo.invoke(objeto, parametros);
					// Any result that is not a Boolean, including null from a void method, counts
					// as success.
					resultado[0] = r instanceof Boolean ? r : Boolean.TRUE;
				} catch (Exception e) {
					AEATLogger.getLogger().fatal("Error en " + metodo.getName(), e);
				} finally {
					// exit runs in finally so that enter is released even if the method throws.
					if (bucle != null) bucle.exit();
				}
			}
		}, "espera");
		if (padre != null) padre.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The dialog is shown before the thread starts so that the method can pause it at once.
		resume();
		hilo.start();
		if (bucle != null) {
			bucle.enter();
		}
		try {
			// join makes sure the thread has finished and its write to resultado is visible before
			// it is read.
			hilo.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (padre != null) padre.setCursor(Cursor.getDefaultCursor());
		stop();
		return ((Boolean) resultado[0]).booleanValue();
	}

	private JDialog crearDialogo(JFrame padre) {
		// The dialog is non-modal; a modal dialog would block this call in its own event loop
		// before the thread started.
		JDialog d = new JDialog(padre, "Renta", false);
		// The user cannot close the dialog; only stop closes it.
		d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		JProgressBar barra = new JProgressBar();
		barra.setIndeterminate(true);
		JLabel texto = new JLabel("Espere, por favor...");
		texto.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		d.getContentPane().add(texto, BorderLayout.NORTH);
		d.getContentPane().add(barra, BorderLayout.CENTER);
		d.pack();
		d.setLocationRelativeTo(padre);
		return d;
	}

	/**
	 * Oculta la ventana de espera mientras el método pregunta al usuario.
	 */
	public void pause() {
		mostrar(false);
	}

	/**
	 * Vuelve a mostrar la ventana de espera.
	 */
	public void resume() {
		mostrar(true);
	}

	/**
	 * Cierra la ventana de espera.
	 */
	public void stop() {
		mostrar(false);
	}

	private void mostrar(final boolean visible) {
		// Acts on the dialog from the latest metodoAInvocar call.
		final JDialog d = dialogo;
		if (d == null) return;
		Runnable r = new Runnable() {
			public void run() {
				d.setVisible(visible);
			}
		};
		// On the event thread the change is made directly; from the worker thread it is queued.
		if (SwingUtilities.isEventDispatchThread()) r.run();
		else SwingUtilities.invokeLater(r);
	}
}
