package com.selbezo.motorreglas.Motor;

/**
 * Procesador de funciones que llaman las reglas por su nombre.
 */
public interface IValidador {

    /**
     * An ordinary method, not a Java constructor: it binds the engine to use.
     */
    void constructor(IMotor motor);

    Object ejecutarFuncion(String nombre, Object[] parametros);
}
