package com.selbezo.ProcesadorReglas.ReglasEnCodigo;

/**
 * Clase de reglas escritas en código: el motor la construye pasándose a sí mismo y le pide que
 * ejecute una regla por su número.
 */
public interface IReglas {

    /**
     * Called with the motor before any ejecutaRegla. The argument is typed Object, so
     * implementations cast it themselves.
     */
    void constructor(Object motor);

    boolean ejecutaRegla(int regla);
}
