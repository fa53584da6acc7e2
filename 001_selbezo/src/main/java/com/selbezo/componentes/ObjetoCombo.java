package com.selbezo.componentes;

import javax.swing.JComboBox;

/**
 * Elemento de una lista desplegable: la clave es lo que se guarda en el motor y la descripción lo
 * que se ve.
 */
public class ObjetoCombo {

  /** Lista a la que pertenece. */
  private final JComboBox combo;

  /**
   * Starts as an empty string, so neither getter returns null unless null is set.
   */
  private String sClave = "";

  private String sDescripcion = "";

  public ObjetoCombo(JComboBox combo) {
    this.combo = combo;
  }

  public String getsClave() {
    return sClave;
  }

  public void setsClave(String clave) {
    sClave = clave;
  }

  public String getsDescripcion() {
    return sDescripcion;
  }

  public void setsDescripcion(String descripcion) {
    sDescripcion = descripcion;
  }

  @Override
  public String toString() {
    // JComboBox shows toString, so the description is what the user sees while the key stays
    // hidden.
    return sDescripcion;
  }
}
