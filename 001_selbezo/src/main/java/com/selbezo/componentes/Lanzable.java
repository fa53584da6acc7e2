package com.selbezo.componentes;

/**
 * Ventana o panel que un {@link AEATLanzaVentana} puede abrir.
 */
public interface Lanzable {

  /** Valor que la ventana devuelve al que la lanzó. */
  String devolucion();

  /** Parámetro que el lanzador pasa a la ventana. */
  void setParametro(String nombre, Object valor);
}
