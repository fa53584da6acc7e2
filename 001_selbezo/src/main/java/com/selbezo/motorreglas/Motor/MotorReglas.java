package com.selbezo.motorreglas.Motor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.selbezo.Configuracion.GestorConfiguracion;
import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.Configuracion.RegError;
import com.selbezo.ProcesadorReglas.ProcesadorFunciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.Utilidades.GeneradorDinamicoClases;
import com.selbezo.tipos.TipoDatosRegistro;

/**
 * Motor de reglas sobre un documento DOM.
 *
 * <p>El documento tiene un elemento raíz DECLARACION con un elemento IRPF2010 por miembro (y uno
 * por cada otra tabla sin padre, que guarda datos de toda la declaración, como los del asistente
 * de datos fiscales). Cada
 * partida es un elemento hijo del registro de su tabla, con el valor como texto y el estado en el
 * atributo "e" cuando no es 255. Una tabla "PADRE/HIJO" guarda sus registros HIJO dentro de un
 * contenedor PADRE colgado del registro actual de su tabla padre; una tabla "NOMBRE" los guarda
 * directamente en él.
 *
 * <p>Cada puntero guarda el registro actual de cada tabla. Las posiciones (claves) empiezan en 1
 * y cuentan los registros de la tabla bajo el registro actual de su tabla padre; 0 = sin registro.
 * Cuando el registro padre cambia, el cursor de la tabla hija vuelve a su primer registro.
 */
public class MotorReglas implements IMotor, IMotorGestionFicheros {

    public static final String ELEMENTO_RAIZ = "DECLARACION";
    public static final String PUNTERO_DEFECTO = "DEFAULT";
    private static final String ATRIBUTO_ESTADO = "e";
    private static final String CLASE_REGLAS = "com.selbezo.irpf2010.motor.Reglas";
    private static final String CLASE_FUNCIONES = "com.selbezo.irpf2010.motor.FuncionesRenta";

    private final GestorConfiguracion configuracion;
    private final GestorPrincipal gestorPrincipal;
    private final ClassLoader cargador;
    private Document documento;
    /** Nombre de los registros de la tabla raíz en el documento. */
    private String raiz;

    /** Cursores de cada puntero: tabla -> registro actual. */
    private final Map<String, Map<String, Element>> punteros = new LinkedHashMap<String, Map<String, Element>>();
    /**
     * Always a key of punteros: setCurrentPtr checks it, removePtr and liberaMemoria fall back to
     * DEFAULT, and DEFAULT is never removed. cursores() relies on this.
     */
    private String punteroActual = PUNTERO_DEFECTO;
    /**
     * States pushed by saveMotorStatus and popped by loadMotorStatus.
     */
    private final Deque<Object> pilaEstados = new ArrayDeque<Object>();

    /** Partidas no configuradas que el código usa: van a la tabla raíz como cadenas. */
    private final Map<String, RegEntrada> entradasNoConfiguradas = new HashMap<String, RegEntrada>();
    /** Índice de las partidas de cada registro. */
    private final Map<Element, Map<String, Element>> indices = new WeakHashMap<Element, Map<String, Element>>();

    private final ProcesadorFunciones procesador;
    private IReglas reglas;
    private boolean reglasCargadas;
    /** Reglas en ejecución (la última arriba). */
    private final Deque<EjecucionRegla> pilaReglas = new ArrayDeque<EjecucionRegla>();
    /** Partidas de las que cuelga cada regla. */
    private Map<Integer, List<String>> partidasDeRegla;

    private List<RegError> listaErrores = new ArrayList<RegError>();
    private String discriminante = "";
    private boolean errorEspecial;

    public MotorReglas(String rutaJar, Document datos, ClassLoader cargador) {
        this.configuracion = GestorConfiguracion.getInstancia();
        this.gestorPrincipal = new GestorPrincipal(rutaJar);
        this.cargador = cargador != null ? cargador : MotorReglas.class.getClassLoader();
        // Copied first: the loop below reads the copy, and the caller's document is never changed.
        this.documento = copiaDocumento(datos);
        // los registros de los miembros de un documento de otro ejercicio (IRPF2009...) son los
        // de su tabla raíz
        this.raiz = configuracion.getTablaRaiz();
        // A top-level element whose name is no configured table is taken as the member record
        // name. If there are several, the last one wins. With none, the configured root name
        // stays.
        for (Node n = documento.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && configuracion.normalizaTabla(n.getNodeName()) == null)
                raiz = n.getNodeName();
        // DEFAULT exists from the start so cursores() has a map before any createPtr.
        punteros.put(PUNTERO_DEFECTO, new HashMap<String, Element>());
        this.procesador = new ProcesadorFunciones(this,
                GeneradorDinamicoClases.loadClassFromJarFile(rutaJar, CLASE_FUNCIONES, this.cargador));
    }

    /** Una regla en ejecución: su número, la partida que la disparó y su valor anterior. */
    private static final class EjecucionRegla {
        final int regla;
        final String partida;
        final String anterior;

        EjecucionRegla(int regla, String partida, String anterior) {
            this.regla = regla;
            this.partida = partida;
            this.anterior = anterior;
        }
    }

    // ---------------------------------------------------------------- documento

    private static Document documentoVacio() {
        try {
            return new org.apache.crimson.jaxp.DocumentBuilderFactoryImpl().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copia propia del documento (uno vacío si es null), para que su texto sea el XML. */
    private static Document copiaDocumento(Document origen) {
        Document d = documentoVacio();
        // A deep import copies the whole tree into the new document, so later edits touch only the
        // copy.
        if (origen != null && origen.getDocumentElement() != null)
            d.appendChild(d.importNode(origen.getDocumentElement(), true));
        else
            d.appendChild(d.createElement(ELEMENTO_RAIZ));
        return d;
    }

    public Object getDatos() {
        return documento;
    }

    public Object clona() {
        return copiaDocumento(documento);
    }

    public void restauraDocumento(Object copia) {
        if (!(copia instanceof Document))
            return;
        // Cursor elements belong to the old document, so each is saved as a path of child indexes
        // and looked up again in the new one.
        Map<String, Map<String, List<Integer>>> rutas = new HashMap<String, Map<String, List<Integer>>>();
        for (Map.Entry<String, Map<String, Element>> p : punteros.entrySet()) {
            Map<String, List<Integer>> m = new HashMap<String, List<Integer>>();
            for (Map.Entry<String, Element> c : p.getValue().entrySet())
                m.put(c.getKey(), rutaIndices(c.getValue()));
            rutas.put(p.getKey(), m);
        }
        // The given document is adopted as it is, not copied.
        documento = (Document) copia;
        // The partida index is keyed by old elements and must be rebuilt.
        indices.clear();
        for (Map.Entry<String, Map<String, List<Integer>>> p : rutas.entrySet()) {
            Map<String, Element> cursores = punteros.get(p.getKey());
            cursores.clear();
            for (Map.Entry<String, List<Integer>> c : p.getValue().entrySet()) {
                Element e = resuelveRuta(c.getValue());
                // A cursor whose path no longer leads to an element is dropped, and registroActual
                // then falls back to the first record.
                if (e != null)
                    cursores.put(c.getKey(), e);
            }
        }
    }

    private static List<Integer> rutaIndices(Element e) {
        List<Integer> ruta = new ArrayList<Integer>();
        Node n = e;
        // Stops at the document element, whose parent is the Document node, so paths start below
        // DECLARACION.
        while (n != null && n.getParentNode() != null && n.getParentNode().getNodeType() == Node.ELEMENT_NODE) {
            int i = 0;
            // Counts every earlier sibling, text nodes included, to match getChildNodes().item()
            // in resuelveRuta. For example, the sixth child of the third child of DECLARACION
            // gives [2, 5].
            for (Node s = n.getPreviousSibling(); s != null; s = s.getPreviousSibling())
                i++;
            ruta.add(0, Integer.valueOf(i));
            n = n.getParentNode();
        }
        return ruta;
    }

    private Element resuelveRuta(List<Integer> ruta) {
        Node n = documento.getDocumentElement();
        for (Integer i : ruta) {
            if (n == null)
                return null;
            // An index past the end gives null, and the whole path then resolves to null.
            n = n.getChildNodes().item(i.intValue());
        }
        return n instanceof Element ? (Element) n : null;
    }

    // ---------------------------------------------------------------- tablas y cursores

    private Map<String, Element> cursores() {
        return punteros.get(punteroActual);
    }

    /**
     * Nombre configurado de la tabla; una tabla desconocida se da de alta bajo la raíz (un nombre
     * vacío, como tabla sin registros).
     */
    private String tabla(String tabla) {
        // A blank name is treated as "_".
        if (tabla == null || tabla.trim().length() == 0)
            tabla = "_";
        String t = configuracion.normalizaTabla(tabla);
        if (t == null) {
            FuncionesUtiles.muestraAviso("Tabla no definida en el motor: " + tabla);
            t = configuracion.altaTabla(tabla.trim().toUpperCase());
        }
        return t;
    }

    private boolean esRaiz(String tabla) {
        return configuracion.getTablaPadre(tabla) == null;
    }

    /**
     * Segmentos de la ruta de la tabla: contenedores y, el último, el nombre del registro (el de
     * la tabla raíz, como en el documento).
     */
    private String[] segmentos(String tabla) {
        // For example, "INMUEBLES/DATO" gives container INMUEBLES and record DATO. The root table
        // gives only the record name read from the document.
        return tabla.equals(configuracion.getTablaRaiz()) ? new String[] { raiz } : tabla.split("/");
    }

    /** Elemento del que cuelgan los registros de la tabla (null si el padre no tiene registro). */
    private Element contenedor(String tabla, boolean crear) {
        Element padre;
        // Tables without a parent hang straight from DECLARACION.
        if (esRaiz(tabla))
            return documento.getDocumentElement();
        padre = registroActual(configuracion.getTablaPadre(tabla));
        if (padre == null)
            return null;
        String[] s = segmentos(tabla);
        for (int i = 0; i < s.length - 1; i++) {
            Element hijo = hijo(padre, s[i]);
            if (hijo == null) {
                // Reads pass crear=false so that looking never adds empty containers.
                if (!crear)
                    return null;
                hijo = documento.createElement(s[i]);
                padre.appendChild(hijo);
            }
            padre = hijo;
        }
        return padre;
    }

    private static Element hijo(Element padre, String nombre) {
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(nombre))
                return (Element) n;
        return null;
    }

    /** Registros de la tabla bajo el registro actual de su tabla padre. */
    private List<Element> registros(String tabla) {
        List<Element> l = new ArrayList<Element>();
        Element c = contenedor(tabla, false);
        if (c == null)
            return l;
        String[] s = segmentos(tabla);
        String nombre = s[s.length - 1];
        for (Node n = c.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(nombre))
                l.add((Element) n);
        return l;
    }

    /** Registro actual de la tabla en el puntero actual (el primero si el guardado ya no vale). */
    private Element registroActual(String tabla) {
        Element r = cursores().get(tabla);
        if (r != null) {
            Element c = contenedor(tabla, false);
            // The saved record counts only while it still hangs from the current container. After
            // a parent move or a deletion the cursor falls back to the first record, which is how
            // child cursors reset.
            if (c != null && r.getParentNode() == c)
                return r;
        }
        List<Element> l = registros(tabla);
        r = l.isEmpty() ? null : l.get(0);
        // With no records, the cursor entry is removed.
        if (r == null)
            cursores().remove(tabla);
        else
            cursores().put(tabla, r);
        return r;
    }

    public long moveFirst(String tabla) {
        String t = tabla(tabla);
        List<Element> l = registros(t);
        if (l.isEmpty())
            return 0;
        cursores().put(t, l.get(0));
        return 1;
    }

    public long moveLast(String tabla) {
        String t = tabla(tabla);
        List<Element> l = registros(t);
        if (l.isEmpty())
            return 0;
        cursores().put(t, l.get(l.size() - 1));
        return l.size();
    }

    /** Pasa al registro siguiente; en el último devuelve otra vez su clave. */
    public long moveNext(String tabla) {
        String t = tabla(tabla);
        long pos = getPosicion(t);
        List<Element> l = registros(t);
        // pos 0 (no record) and the last position both come back unchanged. For example, 3 records
        // with the cursor at key 3 returns 3.
        if (pos > 0 && pos < l.size()) {
            cursores().put(t, l.get((int) pos));
            return pos + 1;
        }
        return pos;
    }

    /** Se coloca en la posición indicada; si no existe devuelve 0 y no se mueve. */
    public long move(String tabla, long posicion) {
        String t = tabla(tabla);
        List<Element> l = registros(t);
        // Keys are 1-based: position 1 is list index 0.
        if (posicion < 1 || posicion > l.size())
            return 0;
        cursores().put(t, l.get((int) posicion - 1));
        return posicion;
    }

    public boolean hasNext(String tabla) {
        String t = tabla(tabla);
        // False with no records (0 < 0) and at the last record.
        return getPosicion(t) < registros(t).size();
    }

    /** Posición del registro actual; -1 si no se indica tabla. */
    public long getPosicion(String tabla) {
        if (tabla == null || tabla.trim().length() == 0)
            return -1;
        String t = tabla(tabla);
        Element r = registroActual(t);
        // indexOf walks the list, so each call is linear in the table size.
        return r == null ? 0 : registros(t).indexOf(r) + 1;
    }

    public long obtenerClaveActiva(String tabla) {
        return getPosicion(tabla);
    }

    public int recordCount(String tabla) {
        return registros(tabla(tabla)).size();
    }

    /**
     * Añade un registro al final de la tabla y se coloca en él; 0 si la tabla padre no tiene
     * registro. Un registro nuevo de la tabla raíz (la declaración de otro miembro) nace como copia
     * del registro actual, con los datos ya informados en él y las tablas de la unidad familiar
     * (descendientes, ascendientes), pero sin las listas propias de cada miembro (pagadores,
     * inmuebles...) ni sus importes y demás datos económicos (partidas PROPIA): un miembro creado
     * después no hereda los datos económicos de otro.
     */
    public long anniadirRegistro(String tabla) {
        String t = tabla(tabla);
        Element c = contenedor(t, true);
        if (c == null)
            return 0;
        String[] s = segmentos(t);
        // Only the root table clones. For other tables, and for an empty root table, actual is
        // null and the new record starts empty.
        Element actual = esRaiz(t) ? registroActual(t) : null;
        Element r = actual != null ? (Element) actual.cloneNode(true) : documento.createElement(s[s.length - 1]);
        // Removes every container named by the first segment of a related table that is not copied
        // to new members.
        if (actual != null)
            for (String hija : configuracion.getRelacionada(t).getTablaRelacionada())
                if (!configuracion.seCopiaEnMiembroNuevo(hija))
                    for (Element e; (e = hijo(r, segmentos(hija)[0])) != null;)
                        r.removeChild(e);
        for (Node n = actual != null ? r.getFirstChild() : null, sig; n != null; n = sig) {
            // The next sibling is taken before removal, since a removed node no longer has
            // siblings.
            sig = n.getNextSibling();
            String nombre = n.getNodeName();
            // Strips the '_' that nombreElemento adds, so the entry is found by its id.
            RegEntrada e = configuracion.getEntrada(nombre.startsWith("_") ? nombre.substring(1) : nombre);
            if (e != null && configuracion.esPropiaDelMiembro(e))
                r.removeChild(n);
        }
        c.appendChild(r);
        cursores().put(t, r);
        // The record is appended last, so the count is its key.
        return registros(t).size();
    }

    /** Borra el registro actual; el cursor pasa al siguiente (o al anterior si era el último). */
    public void borrarRegistro(String tabla) {
        String t = tabla(tabla);
        Element r = registroActual(t);
        if (r == null)
            return;
        List<Element> l = registros(t);
        int i = l.indexOf(r);
        r.getParentNode().removeChild(r);
        l.remove(i);
        // The cursor stays at the same index, which is now the next record, or moves to the new
        // last record. Of 3 records, deleting the 3rd leaves the cursor on the 2nd.
        if (l.isEmpty())
            cursores().remove(t);
        else
            cursores().put(t, l.get(Math.min(i, l.size() - 1)));
    }

    public void borrarRegistros(String tabla) {
        String t = tabla(tabla);
        // Only the records under the current parent record are removed.
        for (Element r : registros(t))
            r.getParentNode().removeChild(r);
        cursores().remove(t);
    }

    // ---------------------------------------------------------------- partidas

    public RegEntrada obtenerCaracteristicasPartida(String partida) {
        if (partida == null)
            partida = "";
        RegEntrada e = configuracion.getEntrada(partida.trim());
        if (e != null)
            return e;
        // Unconfigured partidas are cached upper-case as text in the root table, one entry per
        // name. An empty id gets an entry that elementoPartida never resolves, so it reads as the
        // default and cannot be written.
        String clave = partida.trim().toUpperCase();
        e = entradasNoConfiguradas.get(clave);
        if (e == null) {
            e = new RegEntrada(clave, configuracion.getTablaRaiz(), "Cadena", "");
            e.setLanzaVentana(configuracion.getLanzaVentana(clave));
            entradasNoConfiguradas.put(clave, e);
        }
        return e;
    }

    /** Nombre del elemento XML de una partida (con '_' delante si no empieza por letra). */
    private static String nombreElemento(RegEntrada e) {
        String n = e.getIdEntrada().toUpperCase();
        // XML names cannot start with a digit, so "0012" becomes "_0012". elementoPartida rejects
        // empty ids first, so charAt(0) always has a character.
        return Character.isLetter(n.charAt(0)) ? n : "_" + n;
    }

    private Element elementoPartida(RegEntrada e, boolean crear) {
        if (e.getIdEntrada().length() == 0)
            return null;
        Element r = registroActual(e.getIdTabla());
        if (r == null && crear && esRaiz(e.getIdTabla()) && !e.getIdTabla().equals(configuracion.getTablaRaiz())) {
            // tabla de toda la declaración (sin padre, distinta de la de los miembros): su único
            // registro se crea al escribir en ella
            r = documento.createElement(e.getIdTabla());
            documento.getDocumentElement().appendChild(r);
        }
        if (r == null)
            return null;
        // Built once per record on first access. The weak keys let removed records be collected.
        // When names repeat, the last element wins.
        Map<String, Element> indice = indices.get(r);
        if (indice == null) {
            indice = new HashMap<String, Element>();
            for (Node n = r.getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeType() == Node.ELEMENT_NODE)
                    indice.put(n.getNodeName(), (Element) n);
            indices.put(r, indice);
        }
        String nombre = nombreElemento(e);
        Element p = indice.get(nombre);
        if (p == null && crear) {
            // New partidas also go into the index, so it stays in step with the record.
            p = documento.createElement(nombre);
            r.appendChild(p);
            indice.put(nombre, p);
        }
        return p;
    }

    private static String texto(Element e) {
        StringBuilder sb = new StringBuilder();
        // Text and CDATA pieces are joined, and nested elements are ignored.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
                sb.append(n.getNodeValue());
        return sb.toString();
    }

    public String obtenerPartidaString(String partida) {
        RegEntrada e = obtenerCaracteristicasPartida(partida);
        Element p = elementoPartida(e, false);
        String v = p == null ? "" : texto(p);
        // sin valor (o sólo con estado) vale lo que la partida tiene por defecto
        return v.length() == 0 ? e.getValorDefecto() : v;
    }

    /** Texto que se guarda: los importes vacíos toman el valor por defecto. */
    private static String aTexto(RegEntrada e, Object valor) {
        String tipo = e.getTipoDato();
        boolean numerico = tipo.equals("Doble") || tipo.equals("Entero");
        // For example, 12 as Doble stores "12.0", and 12.7 as Entero stores "12" because longValue
        // truncates.
        if (valor instanceof Number && tipo.equals("Doble"))
            return String.valueOf(((Number) valor).doubleValue());
        if (valor instanceof Number && tipo.equals("Entero"))
            return String.valueOf(((Number) valor).longValue());
        String s = valor == null ? "" : valor.toString();
        // A blank numeric value stores the default. Other types store "" for null.
        if (numerico && s.trim().length() == 0)
            return e.getValorDefecto();
        return s;
    }

    /** Escribe la partida sin ejecutar reglas; falso si su tabla no tiene registro actual. */
    public boolean establecerPartida(String partida, Object valor) {
        RegEntrada e = obtenerCaracteristicasPartida(partida);
        Element p = elementoPartida(e, true);
        if (p == null)
            return false;
        // The old text goes, but the element and its state attribute stay.
        while (p.getFirstChild() != null)
            p.removeChild(p.getFirstChild());
        String s = aTexto(e, valor);
        // An empty value leaves the element with no text, which reads back as the default.
        if (s.length() > 0)
            p.appendChild(documento.createTextNode(s));
        return true;
    }

    public void establecerEstado(String partida, int estado) {
        // Creates the element if needed, so a state can exist without a value.
        Element p = elementoPartida(obtenerCaracteristicasPartida(partida), true);
        if (p == null)
            return;
        // 255 is stored as no attribute, so enabled partidas add no markup.
        if (estado == ESTADO_HABILITADA)
            p.removeAttribute(ATRIBUTO_ESTADO);
        else
            p.setAttribute(ATRIBUTO_ESTADO, String.valueOf(estado));
    }

    public void establecerEstado(String partida, boolean habilitada) {
        establecerEstado(partida, habilitada ? ESTADO_HABILITADA : ESTADO_DESHABILITADA);
    }

    public int obtenerEstadoPartida(String partida) {
        Element p = elementoPartida(obtenerCaracteristicasPartida(partida), false);
        // No element or no attribute means enabled.
        if (p == null || p.getAttribute(ATRIBUTO_ESTADO).length() == 0)
            return ESTADO_HABILITADA;
        return Integer.parseInt(p.getAttribute(ATRIBUTO_ESTADO));
    }

    /** Todas las partidas del registro actual de la tabla (vacía si no hay registro). */
    public List<TipoDatosRegistro> obtenerRegistroTabla(String tabla) {
        String t = tabla(tabla);
        List<TipoDatosRegistro> l = new ArrayList<TipoDatosRegistro>();
        if (registroActual(t) == null)
            return l;
        // Lists only the table's configured fields. Unconfigured partidas written to the table are
        // left out.
        for (String id : configuracion.getCamposDeTabla(t)) {
            RegEntrada e = configuracion.getEntrada(id);
            l.add(new TipoDatosRegistro(id, obtenerPartidaString(id), Integer.valueOf(obtenerEstadoPartida(id)),
                    e.getTipoDato()));
        }
        return l;
    }

    // ---------------------------------------------------------------- punteros

    /** Crea (o recoloca) el puntero en el registro actual de la tabla raíz del puntero actual. */
    public void createPtr(String puntero, String tablaRaiz) {
        // The root record comes from the current pointer. Other tables of the new pointer start at
        // their first record.
        String raiz = tabla(tablaRaiz);
        Map<String, Element> nuevo = new HashMap<String, Element>();
        Element r = registroActual(raiz);
        if (r != null)
            nuevo.put(raiz, r);
        // Names are upper-cased, and an existing pointer of the same name is replaced. The current
        // pointer does not change.
        punteros.put(puntero.toUpperCase(), nuevo);
    }

    public boolean setCurrentPtr(String puntero) {
        if (puntero == null || !punteros.containsKey(puntero.toUpperCase()))
            return false;
        punteroActual = puntero.toUpperCase();
        return true;
    }

    public String getCurrentPtr() {
        return punteroActual;
    }

    public boolean existsPtr(String puntero) {
        return puntero != null && punteros.containsKey(puntero.toUpperCase());
    }

    public void removePtr(String puntero) {
        String p = puntero.toUpperCase();
        // DEFAULT is never removed.
        if (p.equals(PUNTERO_DEFECTO))
            return;
        punteros.remove(p);
        if (punteroActual.equals(p))
            punteroActual = PUNTERO_DEFECTO;
    }

    /** Copia del puntero actual y de los cursores de todos los punteros. */
    public Object capturaEstado() {
        Map<String, Map<String, Element>> copia = new LinkedHashMap<String, Map<String, Element>>();
        for (Map.Entry<String, Map<String, Element>> p : punteros.entrySet())
            copia.put(p.getKey(), new HashMap<String, Element>(p.getValue()));
        return new Object[] { punteroActual, copia, documento };
    }

    /**
     * Vuelve a un estado de capturaEstado() en los punteros que sigan existiendo. Si entretanto se
     * ha restaurado otro documento, los cursores pasan a los registros que ocupan el mismo lugar.
     */
    @SuppressWarnings("unchecked")
    public void recuperaEstado(Object estado) {
        Object[] e = (Object[]) estado;
        Map<String, Map<String, Element>> copia = (Map<String, Map<String, Element>>) e[1];
        boolean mismoDocumento = e[2] == documento;
        for (Map.Entry<String, Map<String, Element>> p : copia.entrySet()) {
            Map<String, Element> actual = punteros.get(p.getKey());
            // Pointers removed since the capture stay removed. Pointers created since then keep
            // their cursors.
            if (actual == null)
                continue;
            actual.clear();
            for (Map.Entry<String, Element> c : p.getValue().entrySet()) {
                // If the document was replaced, each old cursor is mapped by its index path into
                // the new document.
                Element r = mismoDocumento ? c.getValue() : resuelveRuta(rutaIndices(c.getValue()));
                if (r != null)
                    actual.put(c.getKey(), r);
            }
        }
        // The saved current pointer comes back only if it still exists.
        if (punteros.containsKey(e[0]))
            punteroActual = (String) e[0];
    }

    public void saveMotorStatus() {
        pilaEstados.push(capturaEstado());
    }

    public void loadMotorStatus() {
        // An empty stack leaves everything as it is.
        if (!pilaEstados.isEmpty())
            recuperaEstado(pilaEstados.pop());
    }

    // ---------------------------------------------------------------- reglas

    private IReglas reglas() {
        if (!reglasCargadas) {
            // Set before loading so a missing class is reported only once. After that, reglas
            // stays null and rules count as passed.
            reglasCargadas = true;
            Object o = GeneradorDinamicoClases.loadClassFromJarFile(gestorPrincipal.getRutaCompletaFicheroJar(),
                    CLASE_REGLAS, cargador);
            if (o instanceof IReglas) {
                reglas = (IReglas) o;
                reglas.constructor(this);
            } else {
                FuncionesUtiles.muestraError("No se encuentran las reglas " + CLASE_REGLAS);
            }
        }
        return reglas;
    }

    /** Escribe la partida como cambio del usuario y ejecuta sus reglas; falso si alguna falla. */
    public boolean partidaModificada(String partida, Object valor) {
        // Read before writing, so rules can get it through
        // obtenerPartidaAnteriorDuranteReglaString.
        String anterior = obtenerPartidaString(partida);
        if (!establecerPartida(partida, valor))
            return false;
        return ejecutaReglas(obtenerCaracteristicasPartida(partida), anterior);
    }

    public void ejecutaReglasDePartida(String partida) {
        ejecutaReglas(obtenerCaracteristicasPartida(partida), obtenerPartidaString(partida));
    }

    private boolean ejecutaReglas(RegEntrada e, String anterior) {
        boolean ok = true;
        // &= does not short-circuit, so every rule runs even after one fails.
        for (Integer n : e.getReglas())
            ok &= ejecutaRegla(n.intValue(), e.getIdEntrada(), anterior);
        return ok;
    }

    /** Ejecuta una regla; una regla que ya está en ejecución no vuelve a entrar. */
    public boolean ejecutaRegla(int regla, String partida, String anterior) {
        // A rule already on the stack returns true at once, which stops rules that trigger each
        // other from looping.
        for (EjecucionRegla er : pilaReglas)
            if (er.regla == regla)
                return true;
        IReglas r = reglas();
        // Without rules, every rule counts as passed.
        if (r == null)
            return true;
        pilaReglas.push(new EjecucionRegla(regla, partida, anterior));
        try {
            return r.ejecutaRegla(regla);
        } catch (RuntimeException ex) {
            FuncionesUtiles.muestraError(ex);
            return false;
        } finally {
            // Popped in finally so a rule that throws leaves no stale entry.
            pilaReglas.pop();
        }
    }

    public String partidaQueHizoSaltarRegla(int regla) {
        // ArrayDeque iterates from the last push, so the innermost run of the rule answers.
        for (EjecucionRegla er : pilaReglas)
            if (er.regla == regla)
                return er.partida;
        return "";
    }

    public String obtenerPartidaAnteriorDuranteReglaString(String partida) {
        for (EjecucionRegla er : pilaReglas)
            if (er.partida != null && er.partida.equalsIgnoreCase(partida))
                return er.anterior;
        // Outside a rule run for that partida, its current value is returned.
        return obtenerPartidaString(partida);
    }

    /** Partidas de las que cuelga la regla, en el orden de las definiciones. */
    private List<String> partidasDeRegla(int regla) {
        // Built once over all configured tables. Tables added later are not included.
        if (partidasDeRegla == null) {
            partidasDeRegla = new HashMap<Integer, List<String>>();
            for (String t : configuracion.getTablas())
                for (String id : configuracion.getCamposDeTabla(t))
                    for (Integer n : configuracion.getEntrada(id).getReglas()) {
                        List<String> l = partidasDeRegla.get(n);
                        if (l == null)
                            partidasDeRegla.put(n, l = new ArrayList<String>());
                        l.add(id);
                    }
        }
        List<String> l = partidasDeRegla.get(Integer.valueOf(regla));
        return l == null ? new ArrayList<String>() : l;
    }

    /**
     * Ejecuta las reglas del grupo sobre la declaración del puntero actual y deja sus errores en
     * getListaErroresEnReglas(). Una regla que cuelga de una partida de tabla se ejecuta en cada
     * registro de la tabla. Cierto si no aparece ningún error de tipo "E".
     */
    public boolean comprobarGrupo(String grupo) {
        listaErrores = new ArrayList<RegError>();
        // recorre moves cursors, and the finally block puts them back even if a rule throws.
        Object estado = capturaEstado();
        try {
            for (Integer n : configuracion.getGrupoReglas(grupo)) {
                List<String> ps = partidasDeRegla(n.intValue());
                // A rule with no partida runs once with an empty partida. Otherwise its first
                // partida picks the table.
                String partida = ps.isEmpty() ? "" : ps.get(0);
                String t = ps.isEmpty() ? null : obtenerCaracteristicasPartida(partida).getIdTabla();
                if (t == null || esRaiz(t))
                    ejecutaRegla(n.intValue(), partida, obtenerPartidaString(partida));
                else
                    recorre(t, n.intValue(), partida);
            }
        } finally {
            recuperaEstado(estado);
        }
        // An error with no type counts as "E".
        for (RegError e : listaErrores)
            if (e.getTipoError() == null || e.getTipoError().equalsIgnoreCase("E"))
                return false;
        return true;
    }

    /** Ejecuta la regla en cada registro de la tabla (y de sus tablas padre). */
    private void recorre(String tabla, int regla, String partida) {
        String padre = configuracion.getTablaPadre(tabla);
        if (!esRaiz(padre)) {
            // moveNext repeats the key at the last record, so the loop ends when p equals ant.
            // Only the direct parent table is walked, not higher ones.
            for (long p = moveFirst(padre), ant = 0; p > 0 && p != ant; ant = p, p = moveNext(padre))
                recorreRegistros(tabla, regla, partida);
        } else {
            recorreRegistros(tabla, regla, partida);
        }
    }

    private void recorreRegistros(String tabla, int regla, String partida) {
        for (long p = moveFirst(tabla), ant = 0; p > 0 && p != ant; ant = p, p = moveNext(tabla))
            ejecutaRegla(regla, partida, obtenerPartidaString(partida));
    }

    /**
     * Función error de las reglas. Durante la comprobación de la declaración (comportamiento
     * especial) anota el error con el texto del fichero de mensajes y devuelve cierto para que la
     * comprobación siga; fuera de ella no anota nada y devuelve falso si es un error ("E").
     */
    public boolean error(String codigo, String tipo, String campo) {
        // Outside special mode nothing is recorded, and a null type also returns false.
        if (!errorEspecial)
            return tipo != null && !tipo.trim().equalsIgnoreCase("E");
        RegError e = configuracion.getError(codigo);
        // A blank type is stored as "E".
        listaErrores.add(new RegError(codigo, e.getMsg(), tipo == null || tipo.trim().length() == 0 ? "E" : tipo.trim(),
                campo == null ? "" : campo));
        return true;
    }

    public List<RegError> getListaErroresEnReglas() {
        return listaErrores;
    }

    public IValidador getInterfazParaEjecutarFunciones() {
        return procesador;
    }

    public GestorConfiguracion getGestorConfiguracion() {
        return configuracion;
    }

    public GestorPrincipal getGestorPrincipal() {
        return gestorPrincipal;
    }

    public void setDiscriminante(String discriminante) {
        this.discriminante = discriminante;
    }

    public String getDiscriminante() {
        return discriminante;
    }

    public void funcionesErrorComportamientoEspecial(boolean especial) {
        this.errorEspecial = especial;
    }

    public boolean getFuncionesErrorComportamientoEspecial() {
        return errorEspecial;
    }

    /** Suelta el documento y los punteros (al cerrar la aplicación). */
    public void liberaMemoria() {
        indices.clear();
        pilaEstados.clear();
        for (Iterator<String> it = punteros.keySet().iterator(); it.hasNext();)
            if (!it.next().equals(PUNTERO_DEFECTO))
                it.remove();
        // DEFAULT stays, emptied, so cursores() still works after release.
        punteros.get(PUNTERO_DEFECTO).clear();
        punteroActual = PUNTERO_DEFECTO;
        // An empty DECLARACION replaces the data.
        documento = copiaDocumento(null);
    }

    public void cerrarConexionOrigenDatos() {
        // Los datos están en el documento: no hay conexión que cerrar.
    }
}
