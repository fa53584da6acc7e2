/*
 * Builds, on first request, a fixed toolbar for moving through the records of a list. Each button
 * first writes the focused field to the engine, then runs its action on the container, then
 * rewrites the counter label. The label's overridden setText recomputes which buttons are enabled,
 * so every counter update also refreshes the buttons.
 */
package com.selbezo.componentes;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToolBar;

/**
 * Barra para recorrer los registros de una lista: primero, anterior, siguiente, último, nuevo y
 * borrar, con el contador "registro x de n".
 */
public class JAEATToolBar {

  /** Contador de registros; al cambiar su texto se actualizan los botones. */
  public JLabel contadorRegistros = new JLabel() {
    private static final long serialVersionUID = 1L;

    @Override
    public void setText(String t) {
      // The text is set first and the buttons updated after. Any call made before getToolBar
      // creates the buttons is ignored by the null check in estadoBotones.
      super.setText(t);
      estadoBotones();
    }
  };

  /** Nombre de los registros en el contador ("Rendimiento"). */
  public String titRegistro;

  private final AEATcontgestor contenedor;

  private final AEATgestorComponentes gestor;

  private JToolBar barra;

  private JButton jBPrimero;

  private JButton jBAnterior;

  private JButton jBSiguiente;

  private JButton jBUltimo;

  private JButton jBNuevo;

  private JButton jBBorrar;

  public JAEATToolBar(String titulo, AEATcontgestor contenedor, AEATgestorComponentes gestor) {
    this.titRegistro = titulo;
    this.contenedor = contenedor;
    this.gestor = gestor;
  }

  public Component getToolBar() {
    if (barra == null) {
      barra = new JToolBar();
      barra.setFloatable(false);
      jBPrimero = boton("|<", "Primero", new Runnable() {
        public void run() {
          contenedor.primera();
        }
      });
      jBAnterior = boton("<", "Anterior", new Runnable() {
        public void run() {
          contenedor.retroceder();
        }
      });
      jBSiguiente = boton(">", "Siguiente", new Runnable() {
        public void run() {
          contenedor.avanzar();
        }
      });
      jBUltimo = boton(">|", "Último", new Runnable() {
        public void run() {
          contenedor.ultima();
        }
      });
      barra.addSeparator();
      jBNuevo = boton("Nuevo", "Nuevo registro", new Runnable() {
        public void run() {
          contenedor.nueva();
        }
      });
      jBBorrar = boton("Borrar", "Borrar el registro", new Runnable() {
        public void run() {
          contenedor.borrar();
        }
      });
      barra.addSeparator();
      barra.add(contadorRegistros);
      // Setting the first counter text also sets the initial enabled state of the buttons.
      contadorRegistros.setText(getTextoContadorRegistros());
    }
    return barra;
  }

  private JButton boton(String texto, String ayuda, final Runnable accion) {
    JButton b = new JButton(texto);
    b.setToolTipText(ayuda);
    b.getAccessibleContext().setAccessibleName(ayuda);
    b.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The pending edit is written before moving, so it lands in the current record and not in
        // the one reached next.
        AEATmotorListener.volcarComponente();
        accion.run();
        contadorRegistros.setText(getTextoContadorRegistros());
      }
    });
    // Buttons are added to the bar in the order they are created, so this needs barra to exist
    // already.
    barra.add(b);
    return b;
  }

  /** "Rendimiento 2 de 5". */
  public String getTextoContadorRegistros() {
    // Sin registros, los campos editan el primero, que se crea al escribir en él.
    int n = Math.max(gestor.cuantas(), 1);
    // With no records the counter reads "Rendimiento 1 de 1". With 5 records at position 2 it
    // reads "Rendimiento 2 de 5".
    int p = gestor.cuantas() == 0 ? 1 : gestor.posicion();
    return (titRegistro == null ? "" : titRegistro + " ") + p + " de " + n;
  }

  private void estadoBotones() {
    if (barra == null) {
      return;
    }
    int n = gestor.cuantas();
    // With n = 0, p = 0 disables all four navigation buttons and Borrar. With n = 5 and p = 1,
    // only Primero and Anterior are off.
    int p = n == 0 ? 0 : gestor.posicion();
    jBPrimero.setEnabled(p > 1);
    jBAnterior.setEnabled(p > 1);
    jBSiguiente.setEnabled(p < n);
    jBUltimo.setEnabled(p < n);
    jBNuevo.setEnabled(gestor.hay(1));
    jBBorrar.setEnabled(n > 0);
  }
}
