package com.selbezo.motorreglas.Motor;

/**
 * Acceso a los ficheros con los que se ha creado el motor.
 */
public interface IMotorGestionFicheros {

    /**
     * Holder of the rules jar path the engine was built with.
     */
    GestorPrincipal getGestorPrincipal();
}
