package com.selbezo.componentes;

import com.selbezo.irpf2010.Irpf2010;

import javax.swing.SwingConstants;

/**
 * Casilla lanzadora de la declaración: mientras su ventana está abierta la aplicación la tiene
 * como contenedor actual, para refrescarla cuando las reglas cambian el motor.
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
    JDlgContenedorDlg anterior = Irpf2010.getjContenedorActual();
    Irpf2010.setjContenedorActual(contenedor);
    try {
      super.abrir(contenedor);
    } finally {
      Irpf2010.setjContenedorActual(anterior);
    }
  }
}
