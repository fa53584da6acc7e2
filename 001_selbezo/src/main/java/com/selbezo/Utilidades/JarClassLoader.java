package com.selbezo.Utilidades;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Cargador de clases de un jar de motor (por ejemplo el del ejercicio anterior). Si el jar no
 * existe, carga las clases del cargador padre.
 */
public class JarClassLoader extends URLClassLoader {

    public JarClassLoader(ClassLoader padre, String rutaJar) {
        super(urls(rutaJar), padre);
    }

    private static URL[] urls(String rutaJar) {
        try {
            // A null path, a missing file or a directory gives no URLs, so every class comes from
            // the parent.
            if (rutaJar != null && new File(rutaJar).isFile())
                return new URL[] { new File(rutaJar).toURI().toURL() };
        } catch (MalformedURLException e) {
            // sin jar
        }
        return new URL[0];
    }
}
