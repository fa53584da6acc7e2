package com.selbezo.componentes;

/**
 * Contenedor de una lista de registros que la barra {@link JAEATToolBar} recorre.
 */
public interface AEATcontgestor extends AEATcontenedores {

  /**
   * Called by the toolbar buttons after the focused field has been written to the engine.
   */
  boolean retroceder();

  boolean avanzar();

  boolean borrar();

  void nueva();

  /** Actualiza los botones y devuelve el número de registros. */
  int cambiaBotones();

  boolean irA(int pos);

  boolean primera();

  boolean ultima();
}
