package com.selbezo.irpf2010.gui.Dialogos;

/**
 * Panel de lista de registros que se traduce aparte al cambiar el idioma.
 */
public interface iPanelGestor {

  /**
   * Called on a language change to translate what the general translation does not cover.
   */
  void traducirEspecial();
}
