package com.selbezo.Utilidades;

import java.util.HashMap;
import java.util.Map;

/**
 * Crea instancias de clases de reglas por su nombre, buscándolas en el jar del motor cuando existe
 * y si no en las clases del programa.
 */
public final class GeneradorDinamicoClases {

    /** Un cargador por jar, para que las clases de un mismo jar compartan sus datos estáticos. */
    private static final Map<String, ClassLoader> CARGADORES = new HashMap<String, ClassLoader>();

    private GeneradorDinamicoClases() {
    }

    private static synchronized ClassLoader cargador(ClassLoader padre, String rutaJar) {
        // The key joins the jar path with the identity of the parent loader, so the same jar under
        // two parents gets two loaders. A null path is keyed as "null".
        String clave = rutaJar + "|" + System.identityHashCode(padre);
        ClassLoader c = CARGADORES.get(clave);
        if (c == null) {
            c = new JarClassLoader(padre, rutaJar);
            CARGADORES.put(clave, c);
        }
        return c;
    }

    /** Instancia de la clase, o null si no se encuentra o no se puede crear. */
    public static Object loadClassFromJarFile(String rutaJar, String nombreClase) {
        return loadClassFromJarFile(rutaJar, nombreClase, GeneradorDinamicoClases.class.getClassLoader());
    }

    public static Object loadClassFromJarFile(String rutaJar, String nombreClase, ClassLoader padre) {
        try {
            // A JarClassLoader parent is used as it is, with no new loader created or cached, and
            // rutaJar is then ignored.
            ClassLoader cargador = padre instanceof JarClassLoader ? padre : cargador(padre, rutaJar);
            // Runs the class's static initialization and needs an accessible no-argument
            // constructor.
            return Class.forName(nombreClase, true, cargador).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception e) {
            FuncionesUtiles.muestraError(e);
            return null;
        } catch (LinkageError e) {
            FuncionesUtiles.muestraError(e.toString());
            return null;
        }
    }
}
