package com.selbezo.componentes;

/**
 * Contrato de todo contenedor de datos (páginas, diálogos y gestores de registros) que la
 * aplicación carga desde el motor, consulta y libera.
 */
public interface AEATcontenedores {

  /** Carga los componentes con los valores y estados del motor. */
  boolean cargar();

  /** Pone el foco en el primer campo del contenedor. */
  void setInitialFocus();

  /** Raíz (tabla del motor) de la que cuelgan los datos del contenedor. */
  String raiz();

  /** Indica si algún valor no cabe en su casilla. */
  boolean getError();

  /** Indica si el contenedor tiene algún dato. */
  boolean tieneContenido();

  /** Deja el motor como estaba antes de abrir el contenedor. */
  void restaurarValoresIniciales();

  /** Libera la copia del motor tomada al abrir el contenedor. */
  void liberaRecursos();
}
