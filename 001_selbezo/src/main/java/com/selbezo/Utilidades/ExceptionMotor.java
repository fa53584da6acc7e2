package com.selbezo.Utilidades;

/**
 * Error del motor de reglas.
 */
public class ExceptionMotor extends Exception {

    /**
     * Changing this value stops instances serialized with 0 from being deserialized.
     */
    static final long serialVersionUID = 0L;

    public ExceptionMotor(String mensaje) {
        super(mensaje);
    }
}
