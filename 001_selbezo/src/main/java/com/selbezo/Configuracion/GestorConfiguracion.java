package com.selbezo.Configuracion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Almacén de la configuración del motor, leída del fichero de definiciones
 * (/com/selbezo/motorreglas/definiciones.txt): tablas y su tabla padre, partidas con su tabla, tipo,
 * valor por defecto y reglas, reglas de la comprobación de la declaración y errores configurados.
 * Las ventanas de las partidas lanzadoras se leen de lanzadores.properties. Los nombres de tablas y
 * partidas no distinguen mayúsculas.
 *
 * <p>Formato de definiciones.txt, una entrada por línea ('#' comentario):
 * <pre>
 * &#64;TABLA [PADRE] [COPIA]  tabla (la primera sin padre es la raíz, un registro por miembro; otra
 *                            sin padre tiene un solo registro, de toda la declaración); las
 *                            partidas siguientes son suyas. COPIA: tabla de la unidad familiar que
 *                            el registro de un miembro nuevo recibe copiada del actual
 * NOMBRE T [r1,r2..] [=def] [PROPIA]
 *                            partida: T = L Logico, D Doble, E Entero, C Cadena, N CadNum, M CadNum2.
 *                            PROPIA: dato económico de cada miembro que no es un importe (las
 *                            casillas de las páginas y ventanas económicas y lo que de ellas
 *                            escriben los cálculos); como los importes, el registro de un miembro
 *                            nuevo no lo recibe copiado del actual
 * !NOMBRE r1,r2..            grupo de reglas que se ejecuta por su nombre (COMPRUEBA_DECLARACION)
 * $CODIGO T                  error configurado y su tipo (E, W, I)
 * </pre>
 */
public class GestorConfiguracion {

    /**
     * Read from the classpath through GestorConfiguracion.class, so the leading '/' makes the
     * paths absolute rather than relative to this package.
     */
    public static final String RECURSO_DEFINICIONES = "/com/selbezo/motorreglas/definiciones.txt";
    public static final String RECURSO_LANZADORES = "/com/selbezo/motorreglas/lanzadores.properties";
    public static final String BUNDLE_MENSAJES = "com.selbezo.irpf2010.recursos.mensajes";

    /**
     * Created lazily under the class lock in getInstancia. Instances built with the public
     * constructor are independent and never replace it.
     */
    private static GestorConfiguracion instancia;

    private String tablaRaiz;
    private final Map<String, String> nombresTabla = new HashMap<String, String>();
    private final Map<String, String> padres = new HashMap<String, String>();
    private final Map<String, RegRelacionada> relacionadas = new LinkedHashMap<String, RegRelacionada>();
    private final Map<String, List<String>> camposTabla = new HashMap<String, List<String>>();
    private final Map<String, RegEntrada> entradas = new HashMap<String, RegEntrada>();
    private final Map<String, List<Integer>> grupos = new HashMap<String, List<Integer>>();
    private final Map<String, String> tiposError = new HashMap<String, String>();
    private final Map<String, String> lanzadores = new HashMap<String, String>();
    private final Set<String> tablasCopiadas = new HashSet<String>();
    private final Set<String> partidasPropias = new HashSet<String>();

    /** La configuración compartida por todos los motores (se lee una vez). */
    public static synchronized GestorConfiguracion getInstancia() {
        // If construction fails, instancia stays null, so a later call tries to read the
        // definitions again.
        if (instancia == null) {
            try {
                instancia = new GestorConfiguracion(GestorConfiguracion.class.getResourceAsStream(RECURSO_DEFINICIONES));
            } catch (IOException e) {
                throw new IllegalStateException("No se pueden leer las definiciones del motor", e);
            }
        }
        return instancia;
    }

    /**
     * Reads the definitions as UTF-8, one line at a time and in order. An entry belongs to the
     * last @ table read before it, so the order of lines matters. The stream is closed even when
     * reading fails. The lanzadores are read last so they can be attached to entries that are
     * already defined.
     */
    public GestorConfiguracion(InputStream definiciones) throws IOException {
        if (definiciones == null)
            throw new IOException("Falta " + RECURSO_DEFINICIONES);
        BufferedReader br = new BufferedReader(new InputStreamReader(definiciones, StandardCharsets.UTF_8));
        try {
            String tabla = null;
            String linea;
            while ((linea = br.readLine()) != null) {
                linea = linea.trim();
                if (linea.length() == 0 || linea.startsWith("#"))
                    continue;
                // The line has been trimmed, so the split never yields an empty first token, and
                // t[0] keeps its marker character.
                String[] t = linea.split("\\s+");
                char c = linea.charAt(0);
                if (c == '@') {
                    // A table with no second token has no parent. A third token other than COPIA
                    // is ignored.
                    tabla = anniadirTabla(t[0].substring(1), t.length > 1 ? t[1] : null);
                    if (t.length > 2 && t[2].equals("COPIA"))
                        tablasCopiadas.add(tabla);
                } else if (c == '!') {
                    // Group names are keyed in upper case, and a repeated group replaces the
                    // earlier one. A rule number that is not numeric throws NumberFormatException,
                    // which aborts the whole read.
                    grupos.put(t[0].substring(1).toUpperCase(), numeros(t.length > 1 ? t[1] : ""));
                } else if (c == '$') {
                    // Error codes keep their case, unlike tables and entries. A code with no type
                    // token is type E.
                    tiposError.put(t[0].substring(1), t.length > 1 ? t[1] : "E");
                } else {
                    // tabla is the table of the last @ line read.
                    anniadirEntrada(t, tabla);
                }
            }
        } finally {
            br.close();
        }
        leerLanzadores();
    }

    /**
     * Stores the table under its upper-case name for lookups and keeps the configured spelling
     * everywhere else. Only the first parentless table becomes the root. The parent is resolved
     * among tables already declared. Declaring a table again resets its field list.
     */
    private String anniadirTabla(String nombre, String padre) {
        nombresTabla.put(nombre.toUpperCase(), nombre);
        if (padre == null) {
            if (tablaRaiz == null)
                tablaRaiz = nombre;
        } else {
            padre = normalizaTabla(padre);
            padres.put(nombre, padre);
            getRelacionadaInterna(padre).getTablaRelacionada().add(nombre);
        }
        // relacionadas is a LinkedHashMap, so getTablas returns tables in declaration order.
        getRelacionadaInterna(nombre);
        camposTabla.put(nombre, new ArrayList<String>());
        return nombre;
    }

    private RegRelacionada getRelacionadaInterna(String tabla) {
        RegRelacionada r = relacionadas.get(tabla);
        if (r == null) {
            r = new RegRelacionada(tabla);
            relacionadas.put(tabla, r);
        }
        return r;
    }

    /**
     * The type comes from the first letter of the second token; a missing token or an unknown
     * letter means Cadena. Each later token is one of three things: =value, which replaces the
     * type's default; PROPIA; or a comma list of rule numbers, which accumulate in order. Example:
     * "IMPORTE D 10,12 =5 20" gives type Doble, default "5" and rules [10, 12, 20].
     */
    private void anniadirEntrada(String[] t, String tabla) {
        String tipo = tipo(t.length > 1 ? t[1].charAt(0) : 'C');
        String defecto = defecto(tipo);
        List<Integer> reglas = new ArrayList<Integer>();
        for (int i = 2; i < t.length; i++) {
            if (t[i].startsWith("="))
                defecto = t[i].substring(1);
            else if (t[i].equals("PROPIA"))
                partidasPropias.add(t[0].toUpperCase());
            else
                reglas.addAll(numeros(t[i]));
        }
        RegEntrada e = new RegEntrada(t[0], tabla == null ? tablaRaiz : tabla, tipo, defecto);
        e.getReglas().addAll(reglas);
        // Entries are keyed in upper case, so a later definition of the same name in any case
        // replaces the earlier one.
        entradas.put(t[0].toUpperCase(), e);
        camposTabla.get(e.getIdTabla()).add(t[0]);
    }

    /**
     * Empty items are skipped: "" gives an empty list, and "1,,2" gives [1, 2].
     */
    private static List<Integer> numeros(String lista) {
        List<Integer> l = new ArrayList<Integer>();
        for (String n : lista.split(","))
            if (n.trim().length() > 0)
                l.add(Integer.valueOf(n.trim()));
        return l;
    }

    private static String tipo(char c) {
        switch (c) {
            case 'L': return "Logico";
            case 'D': return "Doble";
            case 'E': return "Entero";
            case 'N': return "CadNum";
            case 'M': return "CadNum2";
            default: return "Cadena";
        }
    }

    /** Valor por defecto de cada tipo: los importes se guardan como ""+double. */
    public static String defecto(String tipo) {
        if (tipo.equals("Logico"))
            return "false";
        if (tipo.equals("Doble"))
            return "0.0";
        if (tipo.equals("Entero"))
            return "0";
        return "";
    }

    /**
     * This resource is optional; without it no entry launches a window. Keys are stored in upper
     * case and values trimmed. A key with no defined entry is still kept for getLanzaVentana.
     */
    private void leerLanzadores() throws IOException {
        InputStream is = GestorConfiguracion.class.getResourceAsStream(RECURSO_LANZADORES);
        if (is == null)
            return;
        Properties p = new Properties();
        try {
            p.load(new InputStreamReader(is, StandardCharsets.UTF_8));
        } finally {
            is.close();
        }
        for (String partida : p.stringPropertyNames()) {
            lanzadores.put(partida.toUpperCase(), p.getProperty(partida).trim());
            RegEntrada e = getEntrada(partida);
            if (e != null)
                e.setLanzaVentana(p.getProperty(partida).trim());
        }
    }

    /** Ventana que abre la partida según lanzadores.properties ("" si ninguna). */
    public String getLanzaVentana(String partida) {
        // partida must not be null.
        String v = lanzadores.get(partida.toUpperCase());
        return v == null ? "" : v;
    }

    /** Definición de la partida, o null si no está configurada. */
    public RegEntrada getEntrada(String id) {
        return id == null ? null : entradas.get(id.toUpperCase());
    }

    /** Relación de la tabla con sus tablas hijas, o null si la tabla no existe. */
    public RegRelacionada getRelacionada(String tabla) {
        String t = normalizaTabla(tabla);
        return t == null ? null : relacionadas.get(t);
    }

    /** Partidas de la tabla (vacía si no existe). */
    public List<String> getCamposDeTabla(String tabla) {
        List<String> l = camposTabla.get(normalizaTabla(tabla));
        // For an existing table this is the stored list, so changing it changes the configuration.
        // An unknown table gets a new empty list on each call.
        return l == null ? new ArrayList<String>() : l;
    }

    /**
     * El error configurado con ese código (o uno de tipo "E" si no lo está), con el mensaje
     * "codigo#texto" tomado del fichero de mensajes.
     */
    public RegError getError(String codigo) {
        // Codes match only with their exact case. A code with no message text gives the message
        // "codigo#".
        String tipo = tiposError.get(codigo);
        return new RegError(codigo, codigo + "#" + textoMensaje(codigo), tipo == null ? "E" : tipo, "");
    }

    /** Texto del mensaje en el fichero de mensajes, o "" si no está. */
    public static String textoMensaje(String codigo) {
        try {
            // The bundle is looked up for the default locale on every call. A missing bundle also
            // raises MissingResourceException and gives "".
            return ResourceBundle.getBundle(BUNDLE_MENSAJES).getString(codigo);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    public void cerrarAlmacenamiento() {
        // La configuración se lee entera al crearse: no queda nada abierto.
    }

    /** Tabla raíz (un registro por miembro de la declaración). */
    public String getTablaRaiz() {
        return tablaRaiz;
    }

    /** Nombre configurado de la tabla, sin distinguir mayúsculas; null si no existe. */
    public String normalizaTabla(String tabla) {
        return tabla == null ? null : nombresTabla.get(tabla.trim().toUpperCase());
    }

    /** Da de alta una tabla que no está en las definiciones, colgando de la raíz. */
    public synchronized String altaTabla(String tabla) {
        // Only this method is synchronized; the lookups are not. A new table hangs from the root
        // and starts with no fields.
        String t = normalizaTabla(tabla);
        return t != null ? t : anniadirTabla(tabla, tablaRaiz);
    }

    /** Todas las tablas, la raíz primero. */
    public List<String> getTablas() {
        return new ArrayList<String>(relacionadas.keySet());
    }

    /** Tabla padre de la tabla, o null para la raíz. */
    public String getTablaPadre(String tabla) {
        // Keyed by the configured spelling without normalizing, so pass the name as returned by
        // normalizaTabla. The same holds for seCopiaEnMiembroNuevo.
        return padres.get(tabla);
    }

    /** Cierto si el registro de un miembro nuevo recibe copiados los registros de la tabla. */
    public boolean seCopiaEnMiembroNuevo(String tabla) {
        return tablasCopiadas.contains(tabla);
    }

    /** Cierto si el registro de un miembro nuevo no recibe la partida del actual: un importe o un dato PROPIA. */
    public boolean esPropiaDelMiembro(RegEntrada e) {
        // Every Doble entry counts as the member's own, whether or not it is marked PROPIA.
        return e.getTipoDato().equals("Doble") || partidasPropias.contains(e.getIdEntrada().toUpperCase());
    }

    /** Reglas del grupo nombrado (vacía si no existe). */
    public List<Integer> getGrupoReglas(String grupo) {
        // The same rule as getCamposDeTabla applies: an existing group gives the stored list, and
        // an unknown one gives a fresh empty list.
        List<Integer> l = grupos.get(grupo.toUpperCase());
        return l == null ? new ArrayList<Integer>() : l;
    }
}
