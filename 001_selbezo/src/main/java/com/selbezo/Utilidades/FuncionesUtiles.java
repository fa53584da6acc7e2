package com.selbezo.Utilidades;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Utilidades del motor: avisos y errores (que van a los receptores de mensajes registrados o, sin
 * ninguno, a la salida de errores), ficheros y cadenas.
 */
public final class FuncionesUtiles {

    /** Receptores de los mensajes del motor (el registro de la aplicación). */
    private static final List<Object> RECEPTORES = new ArrayList<Object>();

    private FuncionesUtiles() {
    }

    /**
     * null receptors are ignored. The list only decides whether messages go to log4j or to
     * standard error; the receptors themselves are never called.
     */
    public static synchronized void addEventosMensajes(Object receptor) {
        if (receptor != null)
            RECEPTORES.add(receptor);
    }

    public static synchronized void removeEventosMensajes() {
        // Once this runs, messages go back to standard error.
        RECEPTORES.clear();
    }

    public static void muestraAviso(Object aviso) {
        mensaje(aviso, false);
    }

    public static void muestraError(Object error) {
        mensaje(error, true);
    }

    public static void muestraInfoDebug(String texto) {
        // Without receptors, debug text is dropped rather than printed.
        if (hayReceptores())
            Logger.getLogger(FuncionesUtiles.class).debug(texto);
    }

    private static synchronized boolean hayReceptores() {
        return !RECEPTORES.isEmpty();
    }

    private static void mensaje(Object o, boolean error) {
        // A Throwable is logged with its toString and stack trace; anything else goes through
        // String.valueOf, so null prints "null".
        Throwable t = o instanceof Throwable ? (Throwable) o : null;
        String texto = t != null ? t.toString() : String.valueOf(o);
        if (hayReceptores()) {
            Logger log = Logger.getLogger(FuncionesUtiles.class);
            if (error)
                log.error(texto, t);
            else
                log.warn(texto, t);
        } else {
            System.err.println((error ? "ERROR: " : "AVISO: ") + texto);
        }
    }

    /** La cadena sin tildes ni diéresis (la ñ se conserva). */
    public static String cadenaSinTildes(String cadena) {
        // Each character is decomposed on its own and only its base letter is kept, so 'á' becomes
        // 'a' and 'ü' becomes 'u'. ñ is excluded because NFD would reduce it to n.
        if (cadena == null)
            return null;
        StringBuilder sb = new StringBuilder();
        for (char c : cadena.toCharArray()) {
            if (c == 'ñ' || c == 'Ñ')
                sb.append(c);
            else
                sb.append(Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0));
        }
        return sb.toString();
    }

    public static boolean esNumerico(String cadena) {
        // Character.isDigit also accepts non-ASCII digits.
        if (cadena == null || cadena.length() == 0)
            return false;
        for (int i = 0; i < cadena.length(); i++)
            if (!Character.isDigit(cadena.charAt(i)))
                return false;
        return true;
    }

    /** La cadena completada por la derecha con el carácter hasta la longitud indicada. */
    public static String rellena(String cadena, char relleno, int longitud) {
        // Never truncates; a longer string is returned as it is. Example: rellena("12", '0', 5)
        // gives "12000".
        StringBuilder sb = new StringBuilder(cadena == null ? "" : cadena);
        while (sb.length() < longitud)
            sb.append(relleno);
        return sb.toString();
    }

    public static boolean borraFichero(String ruta) {
        return ruta != null && new File(ruta).delete();
    }

    /** Crea un fichero temporal vacío (prefijo y extensión dados) que se borra al salir. */
    public static File creaArchivoTemporal(String prefijo, String extension) throws IOException {
        // File.createTempFile requires a prefix of at least three characters.
        File f = File.createTempFile(prefijo, "." + extension);
        f.deleteOnExit();
        return f;
    }

    /** Escribe el documento como XML (el texto de su elemento raíz) en el fichero indicado. */
    public static void document2file(Document documento, String ruta) throws IOException {
        // Always ISO-8859-1, matching the declaration written first; the encoder replaces
        // characters outside that set. The output relies on the DOM implementation's toString
        // producing XML (see Aplicacion.initSaxDocumentos).
        Writer w = new OutputStreamWriter(new FileOutputStream(ruta), "ISO-8859-1");
        try {
            w.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            w.write(documento.getDocumentElement().toString());
        } finally {
            w.close();
        }
    }
}
