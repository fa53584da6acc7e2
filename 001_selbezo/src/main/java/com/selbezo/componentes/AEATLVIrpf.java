package com.selbezo.componentes;

import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.gui.Dialogos.JDlgGestor;

import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Casilla lanzadora de la declaración: mientras su diálogo está abierto la aplicación lo tiene
 * como contenedor actual, para refrescarlo cuando las reglas cambian el motor; las listas de
 * registros se abren en la ventana de gestor de la aplicación (JDlgGestor).
 */
public class AEATLVIrpf extends AEATLanzaVentana {

  private static final long serialVersionUID = 1L;

  /** Casilla de texto (alineada a la izquierda). */
  public AEATLVIrpf() {
    super();
  }

  /**
   * @param bImporte true si la casilla muestra un importe (alineado a la derecha)
   */
  public AEATLVIrpf(boolean bImporte) {
    super();
    if (bImporte) {
      setHorizontalAlignment(SwingConstants.RIGHT);
    }
  }

  @Override
  protected void abrir(JDlgContenedorDlg contenedor) {
    // The previous current container is restored in finally. Nested openings then return to the
    // outer dialog, and an exception does not leave a closed dialog as current.
    JDlgContenedorDlg anterior = Irpf2010.getjContenedorActual();
    Irpf2010.setjContenedorActual(contenedor);
    try {
      super.abrir(contenedor);
    } finally {
      Irpf2010.setjContenedorActual(anterior);
    }
  }

  @Override
  protected void abrirPanel(JPanel panel, Frame padre) {
    JDlgGestor gestor = new JDlgGestor(padre, panel);
    gestor.mostrar();
    gestor.dispose();
  }
}
