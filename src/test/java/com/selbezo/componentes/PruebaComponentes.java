package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Ayudas de las pruebas de los componentes: motor de una declaración nueva y ventanas modales. */
final class PruebaComponentes {

  private PruebaComponentes() {
  }

  /**
   * Motor de una declaración nueva del declarante, puesto como motor de la aplicación, con los
   * textos que la aplicación carga al arrancar.
   */
  static IMotor motor() {
    // Dotted base name for getBundle; the same bundles the application loads.
    String r = "com.selbezo.irpf2010.recursos.";
    Aplicacion.setmResource(ResourceBundle.getBundle(r + "recursos"));
    Aplicacion.setmResourceAyuda(ResourceBundle.getBundle(r + "ayuda"));
    JMensajesProperties.setMensajes(ResourceBundle.getBundle(r + "mensajes"));
    // Texts are set before the engine is created, since pages built afterwards read them.
    return DFPrueba.motorNuevo();
  }

  /** Muestra la página en un marco y la carga; se llama en el hilo de Swing. */
  static JFrame mostrar(JPanelRenta pagina) {
    JFrame marco = new JFrame();
    marco.add(pagina);
    marco.pack();
    // Shown before cargar, so the page is loaded while it is on view.
    marco.setVisible(true);
    pagina.cargar();
    return marco;
  }

  /** Cierra el marco de mostrar, si se llegó a abrir. */
  static void cerrar(final JFrame marco) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // marco is null when the test failed before mostrar.
        if (marco != null) {
          marco.dispose();
        }
      }
    });
  }

  /** Componente con ese nombre dentro del contenedor. */
  static Component buscar(Container c, String nombre) {
    return DFPrueba.buscar(c, nombre);
  }

  /** Espera a que se muestre un diálogo de la clase dada. */
  static <T extends Window> T esperarVentana(Class<T> clase) throws Exception {
    return DFPrueba.esperarVentana(clase);
  }

  /** Espera a que la ventana se cierre. */
  static void esperarCierre(Window w) throws Exception {
    // Up to 200 tries of 50 ms, about 10 s.
    for (int i = 0; i < 200 && w.isShowing(); i++) {
      Thread.sleep(50);
    }
    // An empty invokeAndWait lets events already queued, such as those closing the window, run
    // before the final check.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
    // Still showing after the wait fails the test.
    if (w.isShowing()) {
      throw new AssertionError("No se cerró la ventana");
    }
  }

  /** Contesta con la primera opción (Sí/Aceptar) el mensaje que se muestre. */
  static void contestarSi() throws Exception {
    DFPrueba.contestarMensaje();
  }
}
