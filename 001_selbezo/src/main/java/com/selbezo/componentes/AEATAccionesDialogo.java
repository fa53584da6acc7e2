package com.selbezo.componentes;

public interface AEATAccionesDialogo {
  // Métodos que implementa cada diálogo. Representan las acciones que se
  // encuentran en la botonera inferior.

  boolean accionAceptar();

  void accionCancelar();

  void accionConsulta();

  void accionQuintoBoton();

  void accionCalculadora();
}
