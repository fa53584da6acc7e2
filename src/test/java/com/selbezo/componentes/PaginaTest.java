package com.selbezo.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.irpf2010.gui.JPanelATrabajo;
import com.selbezo.motorreglas.Motor.IMotor;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Una página liga sus casillas al motor por su nombre: lo que se escribe llega a la partida, y al
 * cargar la casilla muestra el valor y el estado de la partida.
 */
class PaginaTest {

  @Test
  void loEscritoLlegaASuPartidaYVuelveAlCargar() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelATrabajo pagina = new JPanelATrabajo();
        pagina.cargar();
        JTextField redmo = (JTextField) PruebaComponentes.buscar(pagina, "REDMO");
        // Comma decimal: "1500,25" is stored as 1500.25.
        redmo.setText("1500,25");
        redmo.postActionEvent();
        assertEquals(1500.25, Double.parseDouble(motor.obtenerPartidaString("REDMO")), 0.001);

        // Cleared without posting, so the engine keeps 1500.25 and cargar writes it back.
        redmo.setText("");
        pagina.cargar();
        assertEquals("1500,25", redmo.getText());
        // A page with REDMO set has content.
        assertTrue(pagina.tieneContenido());

        // The partida state decides whether the field is enabled, but only after cargar.
        motor.establecerEstado("REDMO", IMotor.ESTADO_DESHABILITADA);
        pagina.cargar();
        assertFalse(redmo.isEnabled());
      }
    });
  }

  /** Tras escribir una casilla se refrescan las casillas a la vista (las que cambian las reglas). */
  @Test
  void alEscribirSeRefrescanLasCasillasALaVista() throws Exception {
    final IMotor motor = PruebaComponentes.motor();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JPanelATrabajo pagina = new JPanelATrabajo();
        // Shown in a visible frame because only fields on view are refreshed after a write.
        JFrame marco = new JFrame();
        marco.add(pagina);
        marco.pack();
        marco.setVisible(true);
        try {
          pagina.cargar();
          // T009 is changed on the engine without reloading the page; the field shows it only if
          // writing REDT refreshes it.
          motor.establecerPartida("T009", "77");
          JTextField redt = (JTextField) PruebaComponentes.buscar(pagina, "REDT");
          redt.setText("10");
          redt.postActionEvent();
          // Shown with two decimals and a comma: 77 as "77,00".
          assertEquals("77,00", ((JTextField) PruebaComponentes.buscar(pagina, "T009")).getText());
        } finally {
          marco.dispose();
        }
      }
    });
  }
}
