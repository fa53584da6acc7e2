package com.selbezo.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.irpf2010.gui.JPanelATrabajo;
import com.selbezo.irpf2010.gui.JPanelCambioDomicilio;
import com.selbezo.irpf2010.gui.JPanelDatPer1;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.Arrays;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Casillas especiales y comprobaciones en que se apoya la aplicación. */
class CasillasTest {

  /** La respuesta Sí/No se guarda como 1 (sí), -1 (no) o 0 (sin contestar). */
  @Test
  void siNoSeGuardaComoUnoMenosUnoOCero() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelDatPer1 pagina = new JPanelDatPer1();
        // Set on the engine before cargar, so the page shows it: 1 is shown as "S".
        motor.establecerPartida("PH18", "1");
        pagina.cargar();
        AEATSinoEdit ph18 = (AEATSinoEdit) PruebaComponentes.buscar(pagina, "PH18");
        assertEquals("S", ph18.getText());
        // Lowercase "n" is accepted and stored as -1.
        ph18.setText("n");
        ph18.postActionEvent();
        assertEquals("-1", motor.obtenerPartidaString("PH18"));
        // An empty answer is stored as 0 and does not keep the previous -1.
        ph18.setText("");
        ph18.postActionEvent();
        assertEquals("0", motor.obtenerPartidaString("PH18"));
      }
    });
  }

  /** Una casilla de texto de una partida lógica muestra y recibe la marca X (sin marca, falso). */
  @Test
  void partidaLogicaSeMarcaConX() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // Set before the page is built: CAMBIODOMI plus "_D" gives the field name looked up below.
        JPanelCambioDomicilio.setSSufijo("_D");
        JPanelCambioDomicilio pagina = new JPanelCambioDomicilio();
        pagina.cargar();
        JTextField cambio = (JTextField) PruebaComponentes.buscar(pagina, "CAMBIODOMI_D");
        assertEquals("", cambio.getText());
        // "s" is rejected and the field stays empty; only X marks it.
        cambio.setText("s");
        assertEquals("", cambio.getText());
        cambio.setText("x");
        // Lowercase "x" is accepted; after reloading the field shows "X".
        cambio.postActionEvent();
        assertEquals("true", motor.obtenerPartidaString("CAMBIODOMI_D"));
        pagina.cargar();
        assertEquals("X", cambio.getText());
        cambio.setText("");
        cambio.postActionEvent();
        assertEquals("false", motor.obtenerPartidaString("CAMBIODOMI_D"));
      }
    });
  }

  /**
   * Una casilla de importe no admite letras, y un importe que no cabe en la casilla es un error
   * de la página (la comprobación de desbordamiento antes de imprimir o presentar).
   */
  @Test
  void importeSinLetrasYDesbordamiento() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelATrabajo pagina = new JPanelATrabajo();
        pagina.cargar();
        JTextField redmo = (JTextField) PruebaComponentes.buscar(pagina, "REDMO");
        // One letter rejects the whole text: "12a" leaves "".
        redmo.setText("12a");
        assertEquals("", redmo.getText());
        // Rejected input alone does not mark the page as in error.
        assertFalse(pagina.getError());

        // 15 digits do not fit in T009, so on loading the page is in error and the field is left
        // empty.
        motor.establecerPartida("T009", "123456789012345");
        pagina.cargar();
        assertTrue(pagina.getError());
        assertEquals("", ((JTextField) PruebaComponentes.buscar(pagina, "T009")).getText());
      }
    });
  }

  /** ordenar da, en el orden de la partida, la posición de cada registro (para recortar tablas). */
  @Test
  void ordenaLosRegistrosPorUnaPartida() {
    IMotor motor = PruebaComponentes.motor();
    for (String pc : new String[] { "30", "5", "12" }) {
      // Each added record becomes current, so PC takes 30, 5 and 12 in records 0, 1 and 2.
      motor.anniadirRegistro("INMUEBLES/DATO");
      motor.establecerPartida("PC", pc);
    }
    AEATGestorConMotor gestor = new AEATGestorConMotor("INMUEBLES/DATO");
    gestor.ordenar(motor, "PC");
    // PC is sorted as a number: 5 (record 1), 12 (record 2), 30 (record 0). Sorting as text would
    // give [2, 0, 1].
    assertEquals(Arrays.asList(1, 2, 0), gestor.getArrayOrdenadoANormal());
  }
}
