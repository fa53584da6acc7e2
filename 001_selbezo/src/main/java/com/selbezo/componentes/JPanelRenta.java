package com.selbezo.componentes;

import javax.swing.JPanel;

/**
 * Base de las páginas de la declaración. Cada página liga sus campos al motor con su propia lista
 * de componentes; aquí quedan los valores por defecto de los métodos de {@link AEATcontenedores},
 * que usan tal cual los subpaneles pasivos, y las marcas que la aplicación usa para decidir si la
 * página se muestra.
 */
public class JPanelRenta extends JPanel implements AEATcontenedores {

  private static final long serialVersionUID = 1L;

  /**
   * tieneContenido reports this flag unless a page overrides it.
   */
  private boolean tieneDatos = false;

  /** Partida (o partidas separadas por '#') que decide si la página se muestra. */
  private String cbVariable = "";

  /**
   * Pages start hidden, while the per-member flags below start true.
   */
  private boolean esVisible = false;

  /** Si la página se muestra en la declaración de cada miembro (todas, salvo que la página diga otra cosa). */
  private boolean esVisibleDecla = true;

  private boolean esVisibleConyu = true;

  private boolean esVisibleHijo1 = true;

  private boolean esVisibleHijo2 = true;

  private boolean esVisibleConju = true;

  private String nomImagen = "";

  public JPanelRenta() {
    super();
  }

  /**
   * A passive subpanel has nothing to load and reports success.
   */
  public boolean cargar() {
    return true;
  }

  public void setInitialFocus() {
  }

  public void restaurarValoresIniciales() {
  }

  public void liberaRecursos() {
  }

  /** Vuelve a poner los textos del panel al cambiar el idioma. */
  public void traducirPanel() {
  }

  /**
   * An empty root means the panel has no prefix of its own.
   */
  public String raiz() {
    return "";
  }

  /**
   * A passive subpanel never reports an error.
   */
  public boolean getError() {
    return false;
  }

  /**
   * A page can mark itself as having content through setTieneDatos without overriding this method.
   */
  public boolean tieneContenido() {
    return isTieneDatos();
  }

  public void setTieneDatos(boolean tieneDatos) {
    this.tieneDatos = tieneDatos;
  }

  public boolean isTieneDatos() {
    return tieneDatos;
  }

  public void setCbVariable(String cbVariable) {
    this.cbVariable = cbVariable;
  }

  public String getCbVariable() {
    return cbVariable;
  }

  public void setEsVisible(boolean esVisible) {
    this.esVisible = esVisible;
  }

  public boolean isEsVisible() {
    return esVisible;
  }

  public void setEsVisibleDecla(boolean b) {
    esVisibleDecla = b;
  }

  public boolean isEsVisibleDecla() {
    return esVisibleDecla;
  }

  public void setEsVisibleConyu(boolean b) {
    esVisibleConyu = b;
  }

  public boolean isEsVisibleConyu() {
    return esVisibleConyu;
  }

  public void setEsVisibleHijo1(boolean b) {
    esVisibleHijo1 = b;
  }

  public boolean isEsVisibleHijo1() {
    return esVisibleHijo1;
  }

  public void setEsVisibleHijo2(boolean b) {
    esVisibleHijo2 = b;
  }

  public boolean isEsVisibleHijo2() {
    return esVisibleHijo2;
  }

  public void setEsVisibleConju(boolean b) {
    esVisibleConju = b;
  }

  public boolean isEsVisibleConju() {
    return esVisibleConju;
  }

  /** Imagen del formulario que acompaña a la página. */
  public void setNomImagen(String nomImagen) {
    this.nomImagen = nomImagen;
  }
}
