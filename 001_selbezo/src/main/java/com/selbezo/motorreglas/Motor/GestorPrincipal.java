package com.selbezo.motorreglas.Motor;

/**
 * Ficheros de un motor: el jar con las clases de reglas que lo acompaña (puede no existir).
 */
public class GestorPrincipal {

    private final String rutaCompletaFicheroJar;

    public GestorPrincipal(String rutaCompletaFicheroJar) {
        // The path is stored as given. Nothing here checks that the file exists.
        this.rutaCompletaFicheroJar = rutaCompletaFicheroJar;
    }

    public String getRutaCompletaFicheroJar() {
        return rutaCompletaFicheroJar;
    }
}
