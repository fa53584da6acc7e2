/*
 * Stand-in for the tax agency's filing page (PIR), which can't be had here. The program opens it
 * in the browser with ?FIC=<path of the declaration file it has just written on this machine>; the
 * page reads that file and answers whether the declaration was received: the file must be a
 * complete type "I" file of model 100 for 2010 (header, FIN line with the number of lines), with
 * a valid NIF, a receipt number of the model and the control reference of that NIF and number.
 * A receipt number already filed is refused. Received filings are kept in memory.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

public final class Presentacion implements HttpHandler {

    /** Receipt number to NIF of each declaration received. */
    private static final Map<String, String> PRESENTADAS = new ConcurrentHashMap<>();

    private static final String LETRAS_NIF = "TRWAGMYFPDXBNJZSQVHLCKE";

    @Override
    public void handle(HttpExchange intercambio) throws IOException {
        String fic = ServidorAgencia.parametros(intercambio).get("FIC");
        if (fic == null || fic.isEmpty()) {
            responder(intercambio, 400, "No se ha indicado el fichero de la declaración.");
            return;
        }
        File fichero = new File(fic);
        if (!fichero.isFile()) {
            responder(intercambio, 404, "No se encuentra el fichero " + fic + ".");
            return;
        }
        List<String> lineas = Files.readAllLines(fichero.toPath(), StandardCharsets.ISO_8859_1);
        String[] cab = lineas.isEmpty() ? new String[0] : lineas.get(0).split("\t", -1);
        String[] fin = lineas.isEmpty() ? new String[0] : lineas.get(lineas.size() - 1).split("\t", -1);
        String motivo = null;
        if (cab.length < 8 || !"IRPF".equals(cab[0]) || !"100".equals(cab[1]) || !"2010".equals(cab[2]))
            motivo = "El fichero no es una declaración del modelo 100 del ejercicio 2010.";
        else if (!"I".equals(cab[3]))
            motivo = "El fichero no es de presentación por Internet.";
        else if (fin.length < 2 || !"FIN".equals(fin[0]) || !String.valueOf(lineas.size() - 2).equals(fin[1]))
            motivo = "El fichero de la declaración está incompleto.";
        else if (!nifValido(cab[4]))
            motivo = "El NIF " + cab[4] + " no es válido.";
        else if (!cab[5].matches("100[0-9]{10}"))
            motivo = "El número de justificante " + cab[5] + " no es válido.";
        else if (!cab[6].equals(referencia(cab[4], cab[5])))
            motivo = "La referencia de la declaración no corresponde a su NIF y justificante.";
        else if (PRESENTADAS.putIfAbsent(cab[5], cab[4]) != null)
            motivo = "Ya se ha presentado una declaración con el justificante " + cab[5] + ".";
        if (motivo != null) {
            responder(intercambio, 422, "Declaración no admitida. " + motivo);
            return;
        }
        responder(intercambio, 200, "Declaración recibida. NIF: " + cab[4] + ". Número de justificante: " + cab[5] + ".");
    }

    /** DNI or NIE (X, Y, Z) with its control letter, or another NIF of a letter, seven digits and a check character. */
    private static boolean nifValido(String nif) {
        String n = nif.trim().toUpperCase();
        if (n.matches("[XYZ0-9][0-9]{7}[A-Z]")) {
            int numero = Integer.parseInt("XYZ".indexOf(n.charAt(0)) >= 0 ? "XYZ".indexOf(n.charAt(0)) + n.substring(1, 8) : n.substring(0, 8));
            return LETRAS_NIF.charAt(numero % 23) == n.charAt(8);
        }
        return n.matches("[KLM][0-9]{7}[A-Z]");
    }

    /** Control reference of the declaration: CRC32 of the NIF and the receipt number, in hexadecimal. */
    private static String referencia(String nif, String justificante) {
        CRC32 crc = new CRC32();
        crc.update((nif.trim().toUpperCase() + justificante).getBytes(StandardCharsets.ISO_8859_1));
        return String.format("%08X", crc.getValue());
    }

    private static void responder(HttpExchange intercambio, int codigo, String texto) throws IOException {
        String html = "<html><head><meta charset=\"UTF-8\"><title>Presentación de la declaración</title></head><body><p>"
                + texto.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        ServidorAgencia.responder(intercambio, codigo, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
