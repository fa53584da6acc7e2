package com.selbezo.componentes;

import java.awt.Container;

/**
 * Lista de los componentes con nombre de uno o varios contenedores, ligados a las partidas del
 * motor que llevan ese nombre.
 */
public interface AEATlistaComponentes {

  /** Registra los componentes con nombre del contenedor y de sus hijos. */
  void contenedor(Container c);

  /** Lleva al contenedor los valores y estados del motor. */
  boolean cargar();

  /**
   * Engine table path; AEATtabla counts and moves the records of this path.
   */
  String raiz();

  boolean getError();

  boolean tieneContenido();
}
