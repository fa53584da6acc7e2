package com.selbezo.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.irpf2010.gui.Dialogos.JDlg1Importe;
import com.selbezo.irpf2010.gui.Dialogos.JDlg2Num;
import com.selbezo.irpf2010.gui.Dialogos.JDlgInverViviA;
import com.selbezo.irpf2010.gui.Dialogos.JDlgPgacuinm;
import com.selbezo.irpf2010.gui.Dialogos.JDlgSelIndividual;
import com.selbezo.irpf2010.gui.JPanelAnBCastillaYLeon;
import com.selbezo.irpf2010.gui.JPanelAnBCatalunya;
import com.selbezo.irpf2010.gui.JPanelNCCuenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * La casilla lanzadora CL6 abre su diálogo (JDlg1Importe) con el sufijo CL6: Cancelar deja el motor
 * como estaba y Aceptar conserva lo escrito. También en un diálogo cuyo accionCancelar no hace nada
 * (JDlg2Num de CT1): Cancelar tras vaciar un campo lo deja con su valor y el total con el suyo.
 */
class DialogoTest {

  private JFrame marco;

  @AfterEach
  void cerrar() throws Exception {
    PruebaComponentes.cerrar(marco);
  }

  @Test
  void cancelarDeshaceYAceptarConserva() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    final AtomicReference<AEATLanzaVentana> cl6 = new AtomicReference<AEATLanzaVentana>();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelAnBCastillaYLeon pagina = new JPanelAnBCastillaYLeon();
        marco = PruebaComponentes.mostrar(pagina);
        cl6.set((AEATLanzaVentana) PruebaComponentes.buscar(pagina, "CL6"));
      }
    });

    abrirEscribir(cl6.get(), JDlg1Importe.class, "VAL31CL6", "300", false);
    assertEquals(0.0, Double.parseDouble(motor.obtenerPartidaString("VAL31CL6")), 0.001);

    abrirEscribir(cl6.get(), JDlg1Importe.class, "VAL31CL6", "300", true);
    assertEquals(300.0, Double.parseDouble(motor.obtenerPartidaString("VAL31CL6")), 0.001);

    motor.establecerPartida("CAC_D", "09");
    final AtomicReference<AEATLanzaVentana> ct1 = new AtomicReference<AEATLanzaVentana>();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelAnBCatalunya pagina = new JPanelAnBCatalunya();
        marco.dispose();
        marco = PruebaComponentes.mostrar(pagina);
        ct1.set((AEATLanzaVentana) PruebaComponentes.buscar(pagina, "CT1"));
      }
    });
    abrirEscribir(ct1.get(), JDlg2Num.class, "C01CT1", "1", true);
    assertEquals(150.0, Double.parseDouble(motor.obtenerPartidaString("T717CT")), 0.001);
    abrirEscribir(ct1.get(), JDlg2Num.class, "C01CT1", "", false);
    assertEquals(1.0, Double.parseDouble(motor.obtenerPartidaString("C01CT1")), 0.001);
    assertEquals(150.0, Double.parseDouble(motor.obtenerPartidaString("T717CT")), 0.001);
  }

  /**
   * Un diálogo ajustado a su contenido que recibe la botonera al mostrarse crece con ella: en la
   * pregunta de la declaración nueva se ve y se puede elegir la declaración individual.
   */
  @Test
  void laBotoneraNoTapaElContenido() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        AEATHerramientas.visualizarDialogo(new JDlgSelIndividual());
      }
    });
    final JDlgSelIndividual dlg = PruebaComponentes.esperarVentana(JDlgSelIndividual.class);
    // la composición de la ventana recién mostrada puede tardar algún evento en asentarse
    final AtomicReference<Boolean> cabe = new AtomicReference<Boolean>(false);
    for (int i = 0; i < 40 && !cabe.get(); i++) {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          cabe.set(dlg.getHeight() >= dlg.getPreferredSize().height);
        }
      });
    }
    assertTrue(cabe.get());
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JRadioButton individual = (JRadioButton) PruebaComponentes.buscar(dlg.getContentPane(), "radio2");
        individual.doClick();
        ((AEATBotones) PruebaComponentes.buscar(dlg.getRootPane(), "botonera")).getJbAceptar().doClick();
      }
    });
    PruebaComponentes.esperarCierre(dlg);
    assertEquals("true", motor.obtenerPartidaString("INDV"));
  }

  /** Quitar Aceptar de una botonera ya hecha lo saca de ella y deja Cancelar y una sola etiqueta ancla. */
  @Test
  void quitarAceptarLoSacaDeLaBotonera() throws Exception {
    PruebaComponentes.motor();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        AEATBotones b = new AEATBotones("botonera", true, true, false, false, 10);
        b.setbAceptar(false);
        assertFalse(Arrays.asList(b.getComponents()).contains(b.getJbAceptar()));
        assertEquals(2, b.getComponentCount());
      }
    });
  }

  /**
   * Una ventana de tamaño fijo menor que su contenido (la de la casilla 744, ajustada antes de
   * tener sus textos) crece hasta él al abrirse: sus campos tienen el ancho de sus columnas.
   */
  @Test
  void unaVentanaMenorQueSuContenidoCrece() throws Exception {
    PruebaComponentes.motor();
    final AtomicReference<AEATLanzaVentana> t744 = new AtomicReference<AEATLanzaVentana>();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelNCCuenta pagina = new JPanelNCCuenta();
        marco = PruebaComponentes.mostrar(pagina);
        t744.set((AEATLanzaVentana) PruebaComponentes.buscar(pagina, "T744"));
      }
    });
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        t744.get().lanzar();
      }
    });
    final JDlgPgacuinm dlg = PruebaComponentes.esperarVentana(JDlgPgacuinm.class);
    final AtomicReference<Boolean> cabe = new AtomicReference<Boolean>(false);
    for (int i = 0; i < 40 && !cabe.get(); i++) {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          JTextField importe = (JTextField) PruebaComponentes.buscar(dlg.getContentPane(), "IMP1T744");
          cabe.set(importe.getWidth() >= importe.getPreferredSize().width);
        }
      });
    }
    assertTrue(cabe.get());
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        ((AEATBotones) PruebaComponentes.buscar(dlg.getRootPane(), "botonera")).getJbCancelar().doClick();
      }
    });
    PruebaComponentes.esperarCierre(dlg);
  }

  /**
   * Con dos partes de adquisición de vivienda a la vez (la ventana abierta de nuevo), borrar la
   * fecha de la primera deshabilita la base de la primera y deja la de la segunda como estaba.
   */
  @Test
  void laFechaDeAdquisicionActuaSobreLaBaseDeSuParte() throws Exception {
    PruebaComponentes.motor();
    final boolean[] habilitadas = new boolean[2];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JDlgInverViviA primera = new JDlgInverViviA();
        JDlgInverViviA segunda = new JDlgInverViviA();
        JTextField fecha = (JTextField) ((Container) PruebaComponentes.buscar(primera, "VFA1")).getComponent(0);
        for (KeyListener l : fecha.getKeyListeners()) {
          l.keyReleased(new KeyEvent(fecha, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_BACK_SPACE, KeyEvent.CHAR_UNDEFINED));
        }
        habilitadas[0] = PruebaComponentes.buscar(primera, "BASE1").isEnabled();
        habilitadas[1] = PruebaComponentes.buscar(segunda, "BASE1").isEnabled();
      }
    });
    assertFalse(habilitadas[0]);
    assertTrue(habilitadas[1]);
  }

  /** Abre el diálogo de la casilla, escribe el valor en el campo y acepta o cancela. */
  private static void abrirEscribir(final AEATLanzaVentana lanzador, Class<? extends JDialogo> clase,
      final String campo, final String importe, final boolean aceptar) throws Exception {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        lanzador.lanzar();
      }
    });
    final JDialogo dlg = PruebaComponentes.esperarVentana(clase);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JTextField casilla = (JTextField) PruebaComponentes.buscar(dlg.getContentPane(), campo);
        casilla.setText(importe);
        casilla.postActionEvent();
        AEATBotones b = (AEATBotones) PruebaComponentes.buscar(dlg.getRootPane(), "botonera");
        (aceptar ? b.getJbAceptar() : b.getJbCancelar()).doClick();
      }
    });
    PruebaComponentes.esperarCierre(dlg);
  }
}
