package com.selbezo.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbezo.irpf2010.gui.Dialogos.JDlgGestor;
import com.selbezo.irpf2010.gui.Dialogos.JDlgImpRentRNR;
import com.selbezo.irpf2010.gui.Dialogos.JDlgTrabajo;
import com.selbezo.irpf2010.gui.JPanelATrabajo;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * La casilla T001 de la página de rendimientos del trabajo abre la lista de pagadores
 * (JDlgTrabajo, tabla DLGTRABAJO/DATO): añade registros, se mueve entre ellos mostrando el de
 * cada posición en los campos y en la tabla resumen, y borra el activo; Aceptar conserva los
 * registros y Cancelar deshace los añadidos.
 */
class RegistrosTest {

  private static final String TABLA = "DLGTRABAJO/DATO";

  private JFrame marco;

  @AfterEach
  void cerrar() throws Exception {
    PruebaComponentes.cerrar(marco);
  }

  @Test
  void anadeSeMueveBorraYCancela() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    final AEATLanzaVentana t001 = lanzadorDeLaPagina();
    final JDlgTrabajo lista = abrir(t001);
    // Everything inside runs on the event thread. A failed assertEquals escapes run(), and
    // invokeAndWait rethrows it wrapped, which fails the test.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        escribirNuevo(lista, "100");
        escribirNuevo(lista, "200");
        assertEquals(2, motor.recordCount(TABLA));
        // After the second Nuevo the active record is the last one, so one step back shows the
        // first. The field shows the amount with two decimals and a comma.
        lista.retroceder();
        assertEquals("100,00", idre(lista).getText());
        assertEquals(2, tabla(lista).getRowCount());
        // The summary table keeps its row selection on the active record, here row 0 of 2.
        assertEquals(0, tabla(lista).getSelectedRow());
        lista.avanzar();
        assertEquals("200,00", idre(lista).getText());
      }
    });
    // borrar asks for confirmation in a modal window, so it is queued with invokeLater. With
    // invokeAndWait this thread would block and never reach contestarSi.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        lista.borrar();
      }
    });
    PruebaComponentes.contestarSi();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        assertEquals(1, motor.recordCount(TABLA));
        // Deleting the second record leaves the first one active and shown.
        assertEquals("100,00", idre(lista).getText());
      }
    });
    pulsar(true);
    assertEquals(1, motor.recordCount(TABLA));

    // The panel returned by this second opening is not kept. The next steps keep working through
    // the one obtained first.
    abrir(t001);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        escribirNuevo(lista, "300");
        assertEquals(2, motor.recordCount(TABLA));
      }
    });
    // Cancelar discards only what was added in this opening. The count goes back to 1, and the
    // record left holds 100.
    pulsar(false);
    assertEquals(1, motor.recordCount(TABLA));
    motor.moveFirst(TABLA);
    assertEquals(100.0, Double.parseDouble(motor.obtenerPartidaString("IDRE")), 0.001);
  }

  /** Al borrar el único pagador la tabla resumen queda vacía. */
  @Test
  void borrarElUnicoPagadorVaciaLaTabla() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    final JDlgTrabajo lista = abrir(lanzadorDeLaPagina());
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        escribirNuevo(lista, "100");
      }
    });
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        lista.borrar();
      }
    });
    PruebaComponentes.contestarSi();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        assertEquals(0, motor.recordCount(TABLA));
        assertEquals(0, tabla(lista).getRowCount());
      }
    });
    pulsar(false);
  }

  /** Con la lista llena (5 pagadores), Nuevo no cambia el régimen del pagador activo. */
  @Test
  void nuevoConLaListaLlenaNoCambiaElRegimen() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    final JDlgTrabajo lista = abrir(lanzadorDeLaPagina());
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        for (int i = 1; i <= 5; i++) {
          escribirNuevo(lista, "" + i * 100);
        }
        ((JComboBox<?>) PruebaComponentes.buscar(lista, "REGIMEN")).setSelectedIndex(1);
        assertEquals("1", motor.obtenerPartidaString("REGIMEN"));
        // A sixth Nuevo must neither add a record nor reset the active record's régimen.
        lista.nueva();
        assertEquals(5, motor.recordCount(TABLA));
        assertEquals("1", motor.obtenerPartidaString("REGIMEN"));
      }
    });
    pulsar(false);
  }

  /**
   * En la lista de arrendamientos de un inmueble (JDlgImpRentRNR, tabla ARRENDAMIENTO que cuelga de
   * INMUEBLES/DATO) lo escrito en el primer registro, sin pulsar Nuevo, queda en el motor.
   */
  @Test
  void elPrimerArrendamientoSeConservaSinNuevo() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    // ARRENDAMIENTO hangs from INMUEBLES/DATO, so a parent record has to exist before the dialog
    // is built.
    motor.anniadirRegistro("INMUEBLES/DATO");
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // The dialog is built but never shown. The field's action listener alone must write to the
        // engine.
        JTextField ingresos = (JTextField) PruebaComponentes.buscar(new JDlgImpRentRNR(), "V02II");
        ingresos.setText("9000");
        ingresos.postActionEvent();
      }
    });
    assertEquals(1, motor.recordCount("ARRENDAMIENTO"));
    assertEquals(9000.0, Double.parseDouble(motor.obtenerPartidaString("V02II")), 0.001);
  }

  /** Muestra la página de rendimientos del trabajo y da su casilla T001, que abre la lista. */
  private AEATLanzaVentana lanzadorDeLaPagina() throws Exception {
    // The anonymous Runnable can only capture final locals, so the found component is passed out
    // through this holder.
    final AtomicReference<AEATLanzaVentana> t001 = new AtomicReference<AEATLanzaVentana>();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelATrabajo pagina = new JPanelATrabajo();
        marco = PruebaComponentes.mostrar(pagina);
        t001.set((AEATLanzaVentana) PruebaComponentes.buscar(pagina, "T001"));
      }
    });
    return t001.get();
  }

  private static JDlgTrabajo abrir(final AEATLanzaVentana lanzador) throws Exception {
    // lanzar opens the list window. Queuing it lets this thread wait for the window instead of
    // blocking inside the call.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        lanzador.lanzar();
      }
    });
    return (JDlgTrabajo) PruebaComponentes.esperarVentana(JDlgGestor.class).getmPanel();
  }

  /** Pulsa Aceptar o Cancelar en la ventana de la lista y espera a que se cierre. */
  private static void pulsar(final boolean aceptar) throws Exception {
    final JDlgGestor gestor = PruebaComponentes.esperarVentana(JDlgGestor.class);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        AEATBotones b = (AEATBotones) PruebaComponentes.buscar(gestor.getRootPane(), "botonera");
        (aceptar ? b.getJbAceptar() : b.getJbCancelar()).doClick();
      }
    });
    // esperarVentana matches any showing JDlgGestor. Waiting for this one to close keeps the next
    // abrir or pulsar from finding it again.
    PruebaComponentes.esperarCierre(gestor);
  }

  private static void escribirNuevo(JDlgTrabajo lista, String importe) {
    lista.nueva();
    JTextField f = idre(lista);
    f.setText(importe);
    // postActionEvent fires the field's action listeners as Enter would, which is what carries the
    // typed amount to the engine.
    f.postActionEvent();
  }

  private static JTextField idre(JDlgTrabajo lista) {
    return (JTextField) PruebaComponentes.buscar(lista, "IDRE");
  }

  /**
   * Depth-first search that returns the first JTable found, or null if there is none.
   */
  private static JTable tabla(Container c) {
    for (Component h : c.getComponents()) {
      if (h instanceof JTable) {
        return (JTable) h;
      }
      if (h instanceof Container) {
        JTable t = tabla((Container) h);
        if (t != null) {
          return t;
        }
      }
    }
    return null;
  }
}
