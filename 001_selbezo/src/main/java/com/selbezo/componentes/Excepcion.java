package com.selbezo.componentes;

/**
 * Excepción de la aplicación con un texto que explica la causa.
 */
public class Excepcion extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * The message is what getMessage() returns.
   */
  public Excepcion(String mensaje) {
    super(mensaje);
  }
}
