/*
 * Stand-in for the agency's program-update service (page "versprog"), which can't be had here.
 * It answers which is the latest published version of an application ("app", e.g. 100L) for a year
 * ("eje"), compared with the installed one ("ver"). The published versions are the catalogue file
 * actualizaciones.properties in the folder the server runs in: lines "<app>.<eje>=<version>" and,
 * optionally, "<app>.<eje>.url=<download address>". With no entry the installed version is the latest.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

public class Actualizaciones implements HttpHandler {

    /** Catalogue of published versions, in the folder the server runs in. */
    static final String CATALOGO = "actualizaciones.properties";

    @Override
    public void handle(HttpExchange intercambio) throws IOException {
        Map<String, String> p = ServidorAgencia.parametros(intercambio);
        String app = p.getOrDefault("app", "");
        String eje = p.getOrDefault("eje", "");
        String instalada = p.getOrDefault("ver", "");
        if (app.isEmpty() || eje.isEmpty() || instalada.isEmpty()) {
            ServidorAgencia.responder(intercambio, 400, "text/plain", "Faltan app, eje o ver".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Properties catalogo = new Properties();
        File f = new File(System.getProperty("user.dir"), CATALOGO);
        if (f.exists()) {
            try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                catalogo.load(r);
            }
        }
        String publicada = catalogo.getProperty(app + "." + eje, instalada);
        boolean nueva = compararVersiones(publicada, instalada) > 0;
        String respuesta = "version=" + (nueva ? publicada : instalada) + "\n"
                + "nueva=" + (nueva ? "si" : "no") + "\n"
                + "url=" + (nueva ? catalogo.getProperty(app + "." + eje + ".url", "") : "") + "\n";
        ServidorAgencia.responder(intercambio, 200, "text/plain; charset=UTF-8", respuesta.getBytes(StandardCharsets.UTF_8));
    }

    /** Compares versions number by number ("1.10" is after "1.9"). */
    static int compararVersiones(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? numero(x[i]) : 0;
            int v = i < y.length ? numero(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    private static int numero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
