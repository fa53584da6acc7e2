package com.selbezo.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbezo.irpf2010.gui.JPanelFREParFiscales;
import com.selbezo.motorreglas.Motor.IMotor;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Una lista de registros (FREPARFISCAL/DATO) añade registros, se mueve entre ellos mostrando el de
 * cada posición y borra el activo.
 */
class COMPRegistrosTest {

  @Test
  void anadeSeMueveYBorra() throws Exception {
    final IMotor motor = COMPPrueba.motor();
    final JPanelFREParFiscales[] pagina = new JPanelFREParFiscales[1];
    final JFrame[] marco = new JFrame[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        pagina[0] = new JPanelFREParFiscales();
        marco[0] = new JFrame();
        marco[0].add(pagina[0]);
        marco[0].pack();
        marco[0].setVisible(true);
        pagina[0].cargar();
        JTextField entidad = (JTextField) COMPPrueba.buscar(pagina[0], "F5ET");
        pagina[0].nueva();
        entidad.setText("PRIMERA");
        entidad.postActionEvent();
        pagina[0].nueva();
        entidad.setText("SEGUNDA");
        entidad.postActionEvent();
        assertEquals(2, motor.recordCount("FREPARFISCAL/DATO"));

        pagina[0].retroceder();
        assertEquals("PRIMERA", entidad.getText());
        pagina[0].avanzar();
        assertEquals("SEGUNDA", entidad.getText());
        pagina[0].primera();
      }
    });
    try {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          pagina[0].borrar();
        }
      });
      COMPPrueba.contestarSi();
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          assertEquals(1, motor.recordCount("FREPARFISCAL/DATO"));
          assertEquals("SEGUNDA", ((JTextField) COMPPrueba.buscar(pagina[0], "F5ET")).getText());
        }
      });
    } finally {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          marco[0].dispose();
        }
      });
    }
  }
}
