package com.selbezo.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.irpf2010.df.JDlgDFPSelDeclarantes;
import com.selbezo.irpf2010.df.JPanelDFObtencionDatosFiscales;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Diálogos del asistente de datos fiscales: la selección de declarantes, que tiene una lista
 * desplegable y ningún botón propio, se muestra ajustada a su contenido y recibe Aceptar y
 * Cancelar; en la obtención del fichero, elegir una opción la lleva al motor antes de que el
 * diálogo la consulte, y la descarga pasa la elección a la opción de ficheros descargados, que
 * lleva al paso 2.
 */
class DialogosDatosFiscalesTest {

  @Test
  void laSeleccionDeDeclarantesSeAcepta() throws Exception {
    // nanoTime gives each run its own declaration key.
    final IMotor motor = DFPrueba.aplicacion("COMP" + System.nanoTime());
    final JDlgDFPSelDeclarantes dlg = DFPrueba.enSwing(new Callable<JDlgDFPSelDeclarantes>() {
      public JDlgDFPSelDeclarantes call() {
        JDlgDFPSelDeclarantes d = new JDlgDFPSelDeclarantes();
        // compuesto a su tamaño inicial, como cuando se crea fuera del hilo de Swing mientras éste pinta
        d.setSize(300, 200);
        // Laid out at 300x200 before showing, so the test checks that showing makes it grow to its
        // content.
        d.validate();
        return d;
      }
    });
    // invokeLater because showing the modal dialog blocks.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        AEATHerramientas.visualizarDialogo(dlg);
      }
    });
    DFPrueba.esperarVentana(JDlgDFPSelDeclarantes.class);
    // el sistema de ventanas ha notificado ya los tamaños pedidos antes (hasta entonces el diálogo
    // puede dar por un momento uno anterior)
    new Robot().waitForIdle();
    DFPrueba.enSwing(new Callable<Object>() {
      public Object call() {
        // se muestra ajustado a su contenido: no queda nada cortado
        assertTrue(dlg.getHeight() >= dlg.getPreferredSize().height && dlg.getWidth() >= dlg.getPreferredSize().width);
        JTextField nif = (JTextField) DFPrueba.buscar(dlg.getContentPane(), "DF_NIF_D");
        // postActionEvent takes the NIF to the engine before Aceptar.
        nif.setText("12345678Z");
        nif.postActionEvent();
        JTextField menores = (JTextField) DFPrueba.buscar(dlg.getContentPane(), "DF_PH18");
        menores.setText("N");
        menores.postActionEvent();
        AEATBotones b = (AEATBotones) DFPrueba.buscar(dlg.getRootPane(), "botonera");
        // A null botonera means the dialog received no Aceptar or Cancelar on showing.
        assertNotNull(b, "sin Aceptar ni Cancelar");
        b.getJbAceptar().doClick();
        return null;
      }
    });
    PruebaComponentes.esperarCierre(dlg);
    // Aceptado: el NIF del declarante ya no se puede cambiar
    assertEquals(IMotor.ESTADO_DESHABILITADA, motor.obtenerEstadoPartida("DF_NIF_D"));
  }

  @Test
  void lasOpcionesDeObtencionLlevanAlPaso2() throws Exception {
    final IMotor motor = DFPrueba.aplicacion("COMP" + System.nanoTime());
    // El "navegador" no hace nada
    Aplicacion.getAeatCFG().escribeEntrada("AEATWEB.navegador.programa", "true");
    // The NIF is in the engine before the dialog is built.
    motor.partidaModificada("DF_NIF_D", "12345678Z");
    final JPanelDFObtencionDatosFiscales dlg = DFPrueba.enSwing(new Callable<JPanelDFObtencionDatosFiscales>() {
      public JPanelDFObtencionDatosFiscales call() {
        return new JPanelDFObtencionDatosFiscales(0);
      }
    });
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        dlg.setVisible(true);
      }
    });
    DFPrueba.esperarVentana(JPanelDFObtencionDatosFiscales.class);
    try {
      DFPrueba.enSwing(new Callable<Object>() {
        public Object call() {
          JTextField ape = (JTextField) DFPrueba.buscar(dlg.getContentPane(), "DF_APELLIDO");
          ape.setText("GARCIA");
          // setText raises no key events, so a key release is sent as typing would.
          ape.dispatchEvent(new KeyEvent(ape, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'A'));
          ape.postActionEvent();
          // Found before any click: it is matched by its "Siguiente" text, which later changes.
          JButton continuar = continuar(dlg.getContentPane());
          // Choosing the option sets RADPASO11 at once, before Continuar is pressed.
          dlg.getJRBradio1().doClick();
          assertEquals("true", motor.obtenerPartidaString("RADPASO11"));
          assertTrue(continuar.isEnabled());

          // Descarga por internet: queda elegida la opción de los ficheros descargados
          continuar.doClick();
          // After the download RADPASO11 is false and RADPASO2 true, with radio 3 selected in
          // place of radio 1.
          assertEquals("false", motor.obtenerPartidaString("RADPASO11"));
          assertEquals("true", motor.obtenerPartidaString("RADPASO2"));
          assertTrue(dlg.getJRBradio3().isSelected());
          assertFalse(dlg.getJRBradio1().isSelected());

          // The second press goes to step 2, where the button reads "Incorporar".
          continuar.doClick();
          assertEquals("Incorporar", continuar.getText());
          return null;
        }
      });
    } finally {
      // Disposed in finally so a failed assertion does not leave the dialog open.
      DFPrueba.enSwing(new Callable<Object>() {
        public Object call() {
          dlg.dispose();
          return null;
        }
      });
    }
  }

  /** Botón Continuar, que empieza como "Siguiente". */
  private static JButton continuar(Container c) {
    for (Component h : c.getComponents()) {
      // Matched by the menu.siguiente text, so the button is found only while it still shows that
      // label.
      if (h instanceof JButton && Aplicacion.getmResource().getString("menu.siguiente").equals(((JButton) h).getText())) {
        return (JButton) h;
      }
      // Searched depth first; the first matching button wins.
      if (h instanceof Container) {
        JButton b = continuar((Container) h);
        if (b != null) {
          return b;
        }
      }
    }
    // null when no button carries that text.
    return null;
  }
}
