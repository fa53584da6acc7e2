package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Ayudas de las pruebas de los componentes: motor de una declaración nueva y ventanas modales. */
final class COMPPrueba {

  private COMPPrueba() {
  }

  /**
   * Motor de una declaración nueva del declarante, puesto como motor de la aplicación, con los
   * textos que la aplicación carga al arrancar.
   */
  static IMotor motor() {
    String r = "com.selbezo.irpf2010.recursos.";
    Aplicacion.setmResource(ResourceBundle.getBundle(r + "recursos"));
    Aplicacion.setmResourceAyuda(ResourceBundle.getBundle(r + "ayuda"));
    JMensajesProperties.setMensajes(ResourceBundle.getBundle(r + "mensajes"));
    IMotor m = FactoriaMotor.crearMotor(null, null);
    if (m.recordCount("IRPF2010") == 0) {
      m.anniadirRegistro("IRPF2010");
    }
    m.establecerPartida("TITULAR", "DECLARANTE");
    Aplicacion.setMotorReglas(m);
    return m;
  }

  /** Componente con ese nombre dentro del contenedor. */
  static Component buscar(Container c, String nombre) {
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

  /** Espera (hasta 10 s) a que se muestre un diálogo de la clase dada. */
  static <T extends Window> T esperarVentana(final Class<T> clase) throws Exception {
    for (int i = 0; i < 200; i++) {
      final AtomicReference<T> r = new AtomicReference<T>();
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isShowing()) {
              r.set(clase.cast(w));
            }
          }
        }
      });
      if (r.get() != null) {
        return r.get();
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No se abrió " + clase.getSimpleName());
  }

  /** Espera a que la ventana se cierre. */
  static void esperarCierre(Window w) throws Exception {
    for (int i = 0; i < 200 && w.isShowing(); i++) {
      Thread.sleep(50);
    }
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
    if (w.isShowing()) {
      throw new AssertionError("No se cerró la ventana");
    }
  }

  /** Contesta con la primera opción (Sí/Aceptar) el mensaje que se muestre. */
  static void contestarSi() throws Exception {
    for (int i = 0; i < 200; i++) {
      final AtomicReference<JOptionPane> r = new AtomicReference<JOptionPane>();
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
              r.set((JOptionPane) ((JDialog) w).getContentPane().getComponent(0));
            }
          }
        }
      });
      if (r.get() != null) {
        final JOptionPane p = r.get();
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            Object[] op = p.getOptions();
            p.setValue(op != null && op.length > 0 ? op[0] : Integer.valueOf(JOptionPane.YES_OPTION));
          }
        });
        return;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No se mostró el mensaje");
  }
}
