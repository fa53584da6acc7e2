package com.selbezo.motorreglas.Motor;

import org.w3c.dom.Document;

/**
 * Crea el motor de reglas de una declaración.
 */
public final class FactoriaMotor {

    private FactoriaMotor() {
    }

    /**
     * Motor de la declaración con los datos dados (una declaración nueva si es null). El jar de
     * reglas puede no existir: entonces se usan las reglas del programa.
     */
    public static IMotor crearMotor(String rutaJar, Document datos) {
        // Rule and function classes load through this class's loader.
        return new MotorReglas(rutaJar, datos, FactoriaMotor.class.getClassLoader());
    }

    /** Motor cuyas reglas se cargan con el cargador indicado (el de otro ejercicio). */
    public static IMotor crearMotor(String rutaJar, Document datos, ClassLoader cargador) {
        // A null loader falls back to MotorReglas' own loader.
        return new MotorReglas(rutaJar, datos, cargador);
    }
}
