package com.selbezo.componentes;

/**
 * Lista de componentes ligada a una tabla del motor con varios registros.
 * Las posiciones empiezan en 1; -1 indica que no hay movimiento.
 */
public interface AEATgestorComponentes extends AEATlistaComponentes {

  void setMaximo(int maximo);

  /** @param avisar avisar al usuario cuando no quepan más registros */
  void setMaximo(int maximo, boolean avisar);

  int posicion();

  boolean irA(int pos);

  /**
   * These return the new position, from 1, or -1 when there is no move.
   */
  int retroceder();

  int avanzar();

  int primera();

  int ultima();

  boolean borrar();

  void nueva();

  /** Indica si caben n registros más. */
  boolean hay(int n);

  /**
   * Number of records; the toolbar still shows "1 de 1" when this is 0.
   */
  int cuantas();
}
