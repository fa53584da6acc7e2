/*
 * Stand-in for the agency's online-help list (page "ayudaonline"), which can't be had here. It
 * answers the list of help pages as the program expects it, <aos><ao><nv/><np/><tv/><tp/></ao>...</aos>,
 * built from the contents (toc.xml) of the help set the program ships: one entry per topic, with the
 * topic id as window and panel name and the help set and topic titles as their titles.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AyudaOnline implements HttpHandler {

    /** Contents of the program's help set. */
    static final String INDICE = "/com/selbezo/irpf2010/ayuda/toc.xml";

    @Override
    public void handle(HttpExchange intercambio) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><aos>");
        try (InputStream is = AyudaOnline.class.getResourceAsStream(INDICE)) {
            if (is != null) {
                DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
                f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                Document toc = f.newDocumentBuilder().parse(is);
                NodeList temas = toc.getElementsByTagName("tocitem");
                for (int i = 0; i < temas.getLength(); i++) {
                    Element t = (Element) temas.item(i);
                    String id = t.getAttribute("target");
                    if (id.isEmpty() || id.indexOf(':') >= 0) continue;
                    xml.append("<ao><nv>").append(texto(id)).append("</nv><np>").append(texto(id))
                            .append("</np><tv>Ayuda IRPF</tv><tp>").append(texto(t.getAttribute("text")))
                            .append("</tp></ao>");
                }
            }
        } catch (Exception e) {
            ServidorAgencia.responder(intercambio, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        xml.append("</aos>");
        ServidorAgencia.responder(intercambio, 200, "text/xml; charset=UTF-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String texto(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
