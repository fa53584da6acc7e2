/*
 * Stand-in for the tax agency's web server, which can't be had here. It answers on this machine
 * (http://localhost:<port>/, port 8810 unless the first argument gives another) the pages that the
 * program's address templates name: the last segment of the path picks the page, and each page is
 * answered by its own stand-in class of this folder.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ServidorAgencia implements HttpHandler {

    /** Page (last path segment) to the stand-in class that answers it. */
    private static final Map<String, String> PAGINAS = new HashMap<>();

    static {
        PAGINAS.put("DFC", "servidor.DatosFiscales");
        PAGINAS.put("DFR", "servidor.DatosFiscales");
        PAGINAS.put("PIR", "servidor.Presentacion");
        PAGINAS.put("versprog", "servidor.Actualizaciones");
        PAGINAS.put("ayudaonline", "servidor.AyudaOnline");
    }

    private final HttpServer servidor;

    public ServidorAgencia(int puerto) throws IOException {
        servidor = HttpServer.create(new InetSocketAddress("localhost", puerto), 0);
        servidor.createContext("/", this);
        servidor.start();
    }

    public int getPuerto() {
        return servidor.getAddress().getPort();
    }

    public void parar() {
        servidor.stop(0);
    }

    @Override
    public void handle(HttpExchange intercambio) throws IOException {
        String ruta = intercambio.getRequestURI().getPath();
        String pagina = ruta.substring(ruta.lastIndexOf('/') + 1);
        try {
            String clase = PAGINAS.get(pagina);
            if (clase == null) {
                responder(intercambio, 404, "text/plain", ("No existe la pagina " + pagina).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ((HttpHandler) Class.forName(clase).getDeclaredConstructor().newInstance()).handle(intercambio);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            responder(intercambio, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The query parameters of a request, decoded. */
    public static Map<String, String> parametros(HttpExchange intercambio) {
        Map<String, String> valores = new HashMap<>();
        String consulta = intercambio.getRequestURI().getRawQuery();
        if (consulta != null) {
            for (String par : consulta.split("&")) {
                int igual = par.indexOf('=');
                if (igual > 0) {
                    valores.put(URLDecoder.decode(par.substring(0, igual), StandardCharsets.UTF_8),
                            URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return valores;
    }

    public static void responder(HttpExchange intercambio, int codigo, String tipo, byte[] cuerpo) throws IOException {
        intercambio.getResponseHeaders().set("Content-Type", tipo);
        intercambio.sendResponseHeaders(codigo, cuerpo.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(cuerpo);
        }
    }

    public static void main(String[] args) throws IOException {
        ServidorAgencia servidor = new ServidorAgencia(args.length > 0 ? Integer.parseInt(args[0]) : 8810);
        System.out.println("Servidor de la agencia (stand-in) en http://localhost:" + servidor.getPuerto() + "/");
    }
}
