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
		Aplicacion.setAeatCFG(new AEATConfiguracion("Irpf.cfg"));
		Aplicacion.setmClaveDec(claveDeclaracion);
		Irpf2010.setBConyuge(false);
		Irpf2010.setBConjunta(false);
		Irpf2010.setBHijo1(false);
		Irpf2010.setBHijo2(false);
		IMotor m = FactoriaMotor.crearMotor(null, null);
		if (m.recordCount("IRPF2010") == 0) {
			m.anniadirRegistro("IRPF2010");
		}
		m.establecerPartida("TITULAR", "DECLARANTE");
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

	/** Espera (hasta 20 s) a que se muestre una ventana de esa clase que cumpla la condición. */
	public static <T extends Window> T esperarVentana(final Class<T> clase) throws Exception {
		for (int i = 0; i < 400; i++) {
			T w = enSwing(new Callable<T>() {
				public T call() {
					for (Window w : Window.getWindows()) {
						if (clase.isInstance(w) && w.isShowing()) {
							return clase.cast(w);
						}
					}
					return null;
				}
			});
			if (w != null) {
				return w;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("No se abrió " + clase.getSimpleName());
	}

	/** Espera a que se muestre un mensaje y lo contesta con su primera opción (Sí/Aceptar). */
	public static String contestarMensaje() throws Exception {
		for (int i = 0; i < 400; i++) {
			final JOptionPane p = enSwing(new Callable<JOptionPane>() {
				public JOptionPane call() {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing()) {
							JOptionPane op = buscar(((JDialog) w).getContentPane(), JOptionPane.class);
							if (op != null) {
								return op;
							}
						}
					}
					return null;
				}
			});
			if (p != null) {
				return enSwing(new Callable<String>() {
					public String call() {
						Object[] op = p.getOptions();
						p.setValue(op != null && op.length > 0 ? op[0] : Integer.valueOf(JOptionPane.YES_OPTION));
						Object mensaje = p.getMessage();
						return mensaje instanceof JTextComponent ? ((JTextComponent) mensaje).getText() : String.valueOf(mensaje);
					}
				});
			}
			Thread.sleep(50);
		}
		throw new AssertionError("No se mostró ningún mensaje");
	}

	/** Pulsa (sin esperar a lo que abra) el botón por defecto, Aceptar, de un diálogo. */
	public static void aceptar(final JDialog dialogo) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dialogo.getRootPane().getDefaultButton().doClick();
			}
		});
	}

	/** Pulsa (sin esperar a lo que abra) el botón del diálogo que tiene ese texto. */
	public static void pulsar(final JDialog dialogo, final String texto) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				boton(dialogo.getRootPane(), texto).doClick();
			}
		});
	}

	private static javax.swing.AbstractButton boton(Container c, String texto) {
		for (Component h : c.getComponents()) {
			if (h instanceof javax.swing.AbstractButton && texto.equals(((javax.swing.AbstractButton) h).getText())) {
				return (javax.swing.AbstractButton) h;
			}
			if (h instanceof Container) {
				javax.swing.AbstractButton b = boton((Container) h, texto);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
