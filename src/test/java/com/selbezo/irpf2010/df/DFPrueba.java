package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Ayudas de las pruebas de los datos fiscales y los diálogos: aplicación sin ventana principal
 * con una declaración nueva, búsqueda de componentes y respuesta a las ventanas modales.
 */
public final class DFPrueba {

	private DFPrueba() {
	}

	/** Textos, configuración y motor de una declaración nueva del declarante. */
	public static IMotor aplicacion(String claveDeclaracion) {
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos"));
		Aplicacion.setmResourceAyuda(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/ayuda"));
		JMensajesProperties.setMensajes(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/mensajes"));
		// Irpf.cfg is read as the configuration. The browser entry of the fiscal data test is
		// written into it.
		Aplicacion.setAeatCFG(new AEATConfiguracion("Irpf.cfg"));
		Aplicacion.setmClaveDec(claveDeclaracion);
		Irpf2010.setBConyuge(false);
		Irpf2010.setBConjunta(false);
		Irpf2010.setBHijo1(false);
		Irpf2010.setBHijo2(false);
		return motorNuevo();
	}

	/** Motor de una declaración nueva del declarante, puesto como motor de la aplicación. */
	public static IMotor motorNuevo() {
		IMotor m = FactoriaMotor.crearMotor(null, null);
		// The record is added only if missing, so the engine always holds exactly one IRPF2010
		// root.
		if (m.recordCount("IRPF2010") == 0) {
			m.anniadirRegistro("IRPF2010");
		}
		m.establecerPartida("TITULAR", "DECLARANTE");
		// The code under test reads the engine through Aplicacion, so the new one must be
		// installed there.
		Aplicacion.setMotorReglas(m);
		return m;
	}

	/** Ejecuta en el hilo de Swing y devuelve el resultado. */
	public static <T> T enSwing(final Callable<T> tarea) throws Exception {
		final AtomicReference<T> r = new AtomicReference<T>();
		final AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					// Checked and runtime exceptions are rethrown on the calling thread. An Error
					// such as AssertionError escapes run, and invokeAndWait wraps it.
					r.set(tarea.call());
				} catch (Exception e) {
					error.set(e);
				}
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return r.get();
	}

	/** Componente con ese nombre dentro del contenedor. */
	public static Component buscar(Container c, String nombre) {
		// Depth-first search that returns the first child with that name. The container itself is
		// not checked, and the result is null when nothing matches.
		for (Component h : c.getComponents()) {
			if (nombre.equals(h.getName())) {
				return h;
			}
			if (h instanceof Container) {
				Component r = buscar((Container) h, nombre);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	/** Primer componente de esa clase dentro del contenedor. */
	public static <T> T buscar(Container c, Class<T> clase) {
		for (Component h : c.getComponents()) {
			if (clase.isInstance(h)) {
				return clase.cast(h);
			}
			if (h instanceof Container) {
				T r = buscar((Container) h, clase);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	/** Repite la búsqueda en el hilo de Swing (hasta 30 s) hasta que da algo. */
	private static <T> T esperar(Callable<T> busqueda, String error) throws Exception {
		// 600 × 50 ms gives the 30 s limit. Each attempt runs on the event thread, so it reads
		// component state safely.
		for (int i = 0; i < 600; i++) {
			T r = enSwing(busqueda);
			if (r != null) {
				return r;
			}
			Thread.sleep(50);
		}
		throw new AssertionError(error);
	}

	/** Espera (hasta 30 s) a que se muestre una ventana de esa clase. */
	public static <T extends Window> T esperarVentana(final Class<T> clase) throws Exception {
		return esperar(new Callable<T>() {
			public T call() {
				for (Window w : Window.getWindows()) {
					// Only showing windows count, so hidden or disposed instances left by earlier
					// tests are ignored.
					if (clase.isInstance(w) && w.isShowing()) {
						return clase.cast(w);
					}
				}
				return null;
			}
		}, "No se abrió " + clase.getSimpleName());
	}

	/** Espera (hasta 30 s) a que se muestre un diálogo con un componente de esa clase (mensaje, selector de ficheros) y lo da. */
	public static <T> T esperarEnDialogo(final Class<T> clase) throws Exception {
		return esperar(new Callable<T>() {
			public T call() {
				for (Window w : Window.getWindows()) {
					// Only the content panes of showing JDialogs are searched. The first match
					// found in any of them is returned.
					if (w instanceof JDialog && w.isShowing()) {
						T c = buscar(((JDialog) w).getContentPane(), clase);
						if (c != null) {
							return c;
						}
					}
				}
				return null;
			}
		}, "No se mostró ningún " + clase.getSimpleName());
	}

	/** Espera a que se muestre un mensaje y lo contesta con su primera opción (Sí/Aceptar). */
	public static String contestarMensaje() throws Exception {
		return contestarMensaje(0);
	}

	/** Espera a que se muestre un mensaje, lo contesta con la opción indicada (0 Sí/Aceptar, 1 No) y da su texto. */
	public static String contestarMensaje(final int opcion) throws Exception {
		final JOptionPane p = esperarEnDialogo(JOptionPane.class);
		return enSwing(new Callable<String>() {
			public String call() {
				Object[] op = p.getOptions();
				// With the standard buttons getOptions() is null, and the index is given as an
				// Integer. Setting the value closes a dialog created by JOptionPane.
				p.setValue(op != null && op.length > opcion ? op[opcion] : Integer.valueOf(opcion));
				Object mensaje = p.getMessage();
				// The message can be a text component as well as a plain object. Both come back as
				// text.
				return mensaje instanceof JTextComponent ? ((JTextComponent) mensaje).getText() : String.valueOf(mensaje);
			}
		});
	}

	/** Pulsa (sin esperar a lo que abra) el botón por defecto, Aceptar, de un diálogo. */
	public static void aceptar(final JDialog dialogo) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// A dialog without a default button throws NullPointerException on the event
				// thread, not in the test.
				dialogo.getRootPane().getDefaultButton().doClick();
			}
		});
	}

	/** Pulsa (sin esperar a lo que abra, que puede ser una ventana modal) el botón que tiene ese texto. */
	public static void pulsar(final Container c, final String texto) throws Exception {
		// The button is looked up on the event thread. The click is queued so that a modal window
		// it opens cannot block the caller.
		final AbstractButton b = enSwing(new Callable<AbstractButton>() {
			public AbstractButton call() {
				return boton(c, texto);
			}
		});
		if (b == null) {
			throw new AssertionError("No hay botón " + texto);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/**
	 * Desde otro hilo, pulsa el botón con ese texto del primer diálogo que lo muestre (lo busca
	 * durante 10 s); la prueba hace entretanto lo que abre el diálogo.
	 */
	public static Thread responder(final String texto) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				// 100 × 100 ms gives the 10 s limit. When no dialog shows that text, the thread
				// ends without clicking anything.
				for (int i = 0; i < 100; i++) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing()) {
							final AbstractButton b = boton(w, texto);
							if (b != null) {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										b.doClick();
									}
								});
								return;
							}
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		t.start();
		return t;
	}

	private static AbstractButton boton(Container c, String texto) {
		for (Component h : c.getComponents()) {
			if (h instanceof AbstractButton && texto.equals(((AbstractButton) h).getText())) {
				return (AbstractButton) h;
			}
			if (h instanceof Container) {
				AbstractButton b = boton((Container) h, texto);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
