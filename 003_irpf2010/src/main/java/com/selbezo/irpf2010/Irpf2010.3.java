package com.selbezo.irpf2010;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.aplicacion.JPanelBotones;
import com.selbezo.aplicacion.LowVisionMetalLookAndFeel;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.aplicacion.OriginalMetalLookAndFeel;
import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.irpf2010.gui.JPanelVacio;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

//Interfaz principal de usuario

public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

    // Propiedades
    private static List<UIManager.LookAndFeelInfo> datLF;

    private Map<String, JCheckBoxMenuItem> listaApariencia;

    // Menu Archivo
    private JMenu menuArchivo;

    // Submenu Archivo-->Abrir Declaracion Reciente
    private JMenu menuArchivoAbrirRecientes = null;

    // Modalidad
    private JMenu menuModalidad = null;

    // Herramientas
    private JMenu menuHerramientas = null;

    // Ver
    private JMenu menuVer = null;

    // AEAT en la Web.
    private JMenu menuAEATenlaWeb = null;

    // Certificado de Usuario.
    private JMenu menuCertificadodeUsuario = null;

    // Ayuda.
    private JMenu menuAyuda = null;

    // Apariencia
    private JMenu menuApariencia;

    // Idioma
    private JMenu menuIdioma;

    // Preferencias
    private JMenu menuPreferencias;

    // Hilo de carga de paneles
    private Thread loadThread;

    /**
     * Expects the panel name as "id@tab": for "abc@def" it adds a node built from "abc" and tab
     * name "def", and a later "@" stays in the tab part. A name with no "@" makes indexOf return
     * -1 and substring(0, -1) throw, so the method returns false and adds nothing; a null name
     * ends the same way.
     */
    private boolean ponerPanelEnArbol(final JPanelRenta panelRenta, final NodoArbol top) {
        try {
            NodoArbol panel;
            String nombrepestana = null;

            nombrepestana = panelRenta.getName().substring(
                    panelRenta.getName().indexOf("@") + 1);

            panel = new NodoArbol(panelRenta.getName().substring(0, panelRenta.getName().indexOf("@")),
                    nombrepestana);
            // Marks the node as a panel, so the tree can tell it apart from model and grouping
            // nodes.
            panel.espanel = true;
            top.add(panel);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param carga true si se carga un documento, false en otro caso
     * @param tipo  1 para cargar tambien los paneles de datos economicos
     */
    public final boolean cargarListaPaneles(final boolean carga, final int tipo) {
        // Builds the panel tree under a new model node and fills the visible-panel list. Always
        // returns true.
        NodoArbol nhijo = null;

        if (carga) {
            getmPanelBotones().updateUI();
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The loader thread is started at most once per instance; later calls with carga true
            // start no new thread.
            if (loadThread == null) {
                loadThread = new LoadThread();
                loadThread.start();
            }
        }

        // Replaced on every call, so panels listed by an earlier load are dropped before this load
        // refills the list.
        setmListaPanelesVisualizacion(new ArrayList<>());

        // Cargamos en el arbol la jerarquia de paneles
        String sModelo = getmResource().getString("arbol.modelo") + " " + Constantes.getModelo();
        nhijo = new NodoArbol(sModelo);
        nhijo.esmodelo = true;
        getTop().add(nhijo);

        // Actualizamos el combo de declarantes.
        getmPanelcabnif().setJCBdeclarante();

        // Carga de Paneles de Datos Personales
        this.cargarPanelesDatPersonales(carga, nhijo);
        this.elegirPanelesDatPersonales(nhijo);

        // Only tipo 1 adds economic panels to the tree; any other value leaves just the
        // personal-data panels.
        if (tipo == 1) {
            // Carga de Paneles de Datos Economicos
            this.cargarPanelesDatEconomicos(carga);
            this.elegirPanelesDatEconomicos(nhijo);
        }

        //Activamos el combo de declarantes.
        getmPanelcabnif().setJCBdeclarante();

        // Déjalos visibles si es necesario
        if (carga) {
            // A new declaration (esAlta) always shows only the personal-data panels. An existing
            // one shows the economic panels only when the rule engine's DPACEPTADOS is "true", in
            // any case; a null or any other value counts as not accepted.
            if (!AEAT100j.getDeclaracionAbierta().esAlta()) {
                String dpaceptados = getMotorReglas().obtenerPartidaString("DPACEPTADOS");
                if (dpaceptados != null && dpaceptados.equalsIgnoreCase("true")) {
                    getmPanelBotones().annadePanelesEconomicos();
                } else {
                    getmListaPanelesVisualizacion().addAll(getmListaPanelesDatosPersonales());
                    // The cast relies on the list set above being an ArrayList.
                    ArrayList alPD = (ArrayList) getmListaPanelesVisualizacion();

                    // Panel vacio al final.
                    JPanelVacio panelVacio = new JPanelVacio();
                    // The empty panel must stay last, after every personal-data panel.
                    alPD.add(panelVacio);
                }
            } else {
                getmListaPanelesVisualizacion().addAll(getmListaPanelesDatosPersonales());
                ArrayList alPD = (ArrayList) getmListaPanelesVisualizacion();

                // Panel vacio al final.
                JPanelVacio panelVacio = new JPanelVacio();
                alPD.add(panelVacio);
            }
        }
        // Color de fondo de los paneles visibles
        for (int j = 0; j < getmListaPanelesVisualizacion().size(); j++) {
            // Runs over every visible panel, including the trailing empty panel, so all of them
            // get the same background colours.
            AEATHerramientas.ponColorBkGround((Container) getmListaPanelesVisualizacion().get(j),
                    Constantes.getColorBK(),
                    Constantes.getColorBkOscuro());
        }

        return true;
    }

    /**
     * Preferences are saved before the declaration is closed, so language and look and feel are
     * kept even when the user cancels the exit.
     */
    public final void miSystemExit() {
        // Guardar preferencias.
        getAeatCFG().escribeEntrada("idioma", getsIdioma());
        // Stores the class of the look and feel actually installed. After a Metal choice this is
        // OriginalMetalLookAndFeel, and it overwrites the Metal class name that apariencia()
        // wrote.
        String sPlaf = UIManager.getLookAndFeel().getClass().getName();
        getAeatCFG().escribeEntrada("apariencia", sPlaf);
        getAeatCFG().salvarConfiguracion();
        // Exit is armed first and undone below only on cancel, so the window closes unless the
        // user cancels while closing the declaration.
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Cerrar Declaracion si hubiera alguna abierta.
        boolean cancelado = false;
        if (ismDecAbierta()) {
            int opcion = this.cerrarDeclaracion();
            // With no default branch, any other return value also leaves cancelado false and lets
            // the application exit.
            switch (opcion) {
                case JOptionPane.CANCEL_OPTION:
                    cancelado = true;
                    break;
                case JOptionPane.OK_OPTION:
                    cancelado = false;
                    break;
                case JOptionPane.NO_OPTION:
                    cancelado = false;
            }
        }
        if (cancelado) {
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        }
    }

    public final JPanelBotones getPanelBotones() {
        if (getmPanelBotones() == null) {
            setmPanelBotones(new JPanelBotones(this));
        }

        return getmPanelBotones();
    }

    private Action getAccionAbrirDeclaracion(final String nombreDeclarReciente) {
        // Each recent-file entry shows the declaration name both as its label and as its tooltip.
        return new AEATAction(nombreDeclarReciente) {

            static final long serialVersionUID = 0L;

            {
                this.putValue(SHORT_DESCRIPTION, nombreDeclarReciente);
            }

            public void actionperformed(final ActionEvent ae) {
                try {
                    // 2 is the value of JOptionPane.CANCEL_OPTION: cancelling the close of the
                    // current declaration leaves it open and opens nothing.
                    if (ismDecAbierta() && Irpf2010.this.cerrarDeclaracion() == 2) {
                        return;
                    }
                    // The open file is closed and the buttons and first-panel flag are reset
                    // before the new declaration is loaded.
                    Irpf2010.this.cerrarArchivo();
                    getmPanelBotones().activarBotones();
                    JPanelBotones.setPrimera(true);
                    Declaraciones.abrirDeclaracion(nombreDeclarReciente);
                } catch (Declaraciones.NoExisteDeclaracionException nedException) {
                }
            }
        };
    }

    @Override
    public final void actualizarListaDeclaracionesRecientes(final Vector<String> vctDeclaRecientes) {
        // Rebuilt from scratch on every change, so the submenu follows the vector's order; an
        // empty vector leaves it empty, and a repeated name appears twice.
        getMenuArchivoAbrirRecientes().removeAll();
        for (Iterator<String> aIterator = vctDeclaRecientes.iterator(); aIterator.hasNext(); ) {
            String s = aIterator.next();
            getMenuArchivoAbrirRecientes().add(getAccionAbrirDeclaracion(s));
        }
    }

    public final JMenu getMenuArchivoAbrirRecientes() {
        if (menuArchivoAbrirRecientes == null) {
            menuArchivoAbrirRecientes = new JMenu(getmResource().getString("menu.decrecientes"));
            menuArchivoAbrirRecientes.setMnemonic(KeyEvent.VK_R);
            menuArchivoAbrirRecientes.setDisplayedMnemonicIndex(1);
            menuArchivoAbrirRecientes.setFocusable(true);
            menuArchivoAbrirRecientes.setRequestFocusEnabled(true);

        }
        return menuArchivoAbrirRecientes;
    }


    /**
     * Crea y/o devuelve el menú Archivo.
     *
     * @return JMenu
     */
    public final JMenu getMenuArchivo() {
        if (menuArchivo == null) {
            menuArchivo = new JMenu(getmResource().getString("menu.archivo"));
            menuArchivo.setMnemonic(KeyEvent.VK_A);
            menuArchivo.setDisplayedMnemonicIndex(0);
            menuArchivo.setFocusable(true);
            menuArchivo.setRequestFocusEnabled(true);
            menuArchivo.add(getAccionNuevaDec()).setName("accionNuevaDec");
            menuArchivo.add(getAccionAbrir()).setName("accionAbrir");
            // ECR mode leaves out the recent files, delete, import, export, duplicate and rename
            // entries.
            if (!Aplicacion.isECR()) {
                menuArchivo.add(getMenuArchivoAbrirRecientes());
                menuArchivo.add(getAccionEliminar()).setName("accionEliminar");
            }
            menuArchivo.add(getAccionCerrar());
            if (!Aplicacion.isECR()) {
                menuArchivo.add(getAccionImportar()).setName("accionImportar");
                menuArchivo.add(getAccionExportar()).setName("accionExportar");
                menuArchivo.add(getAccionDuplicar()).setName("accionDupliDec");
                menuArchivo.add(getAccionRenombrar()).setName("accionRenombrar");
            }
            menuArchivo.add(getAccionGuardar()).setName("accionGuardar");
            menuArchivo.addSeparator();
            menuArchivo.add(getAccionImprimir()).setName("accionImprimir");
            menuArchivo.add(getAccionImprimirConErrores()).
                    setName("accionImprimirConErrores");
            menuArchivo.add(getAccionConfigurarVisor()).
                    setName("accionConfigurarVisor");
            menuArchivo.addSeparator();
            menuArchivo.add(getAccionPresTelematica()).
                    setName("accionPresentacionTelematica");
            menuArchivo.addSeparator();
            menuArchivo.add(getAccionVerIntro()).
                    setName("accionVerIntro");
            menuArchivo.addSeparator();
            menuArchivo.add(getAccionSalir()).
                    setName("accionSalir");
        }

        return menuArchivo;
    }

    @Override
    public final JMenu getMenuEditar() {
        if (super.getMenuEditar() == null) {
            super.setMenuEditar(new JMenu(getmResource().getString("menu.editar")));
            super.getMenuEditar().setMnemonic(KeyEvent.VK_E);
            super.getMenuEditar().setDisplayedMnemonicIndex(0);
            super.getMenuEditar().setFocusable(true);
            super.getMenuEditar().setRequestFocusEnabled(true);
            // Cut, copy and paste start disabled. The indices 0, 1 and 2 follow the order in which
            // they are added, so reordering these additions shifts which item gets disabled.
            super.getMenuEditar().add(getAccionCortar()).setName("accionCortar");
            super.getMenuEditar().getMenuComponent(0).setEnabled(false);
            super.getMenuEditar().add(getAccionCopiar()).setName("accionCopiar");
            super.getMenuEditar().getMenuComponent(1).setEnabled(false);
            super.getMenuEditar().add(getAccionPegar()).setName("accionPegar");
            super.getMenuEditar().getMenuComponent(2).setEnabled(false);
            super.getMenuEditar().addSeparator();
            super.getMenuEditar().add(getMenuPreferencias());

        }
        return super.getMenuEditar();
    }

    public final JMenu getMenuIdioma() {
        if (menuIdioma == null) {
            menuIdioma = new JMenu(getmResource().getString("menu.idioma"));
            final JCheckBoxMenuItem checkCastellano = new JCheckBoxMenuItem(
                    getAccionCastellano());
            final JCheckBoxMenuItem checkCatalan = new JCheckBoxMenuItem(
                    getAccionCatalan());
            final JCheckBoxMenuItem checkGallego = new JCheckBoxMenuItem(
                    getAccionGallego());
            final JCheckBoxMenuItem checkValenciano = new JCheckBoxMenuItem(
                    getAccionValenciano());
            // Only the codes "E", "C", "G" and "V" tick an entry; any other code leaves all four
            // unticked.
            if (AEAT100j.getcIdioma().equals("E")) {
                checkCastellano.setSelected(true);
            } else {
                if (AEAT100j.getcIdioma().equals("C")) {
                    checkCatalan.setSelected(true);
                } else {
                    if (AEAT100j.getcIdioma().equals("G")) {
                        checkGallego.setSelected(true);
                    } else {
                        if (AEAT100j.getcIdioma().equals("V")) {
                            checkValenciano.setSelected(true);
                        }
                    }
                }
            }

            // Solo un idioma marcado a la vez
            ActionListener actionListenerComun = new ActionListener() {
                // Other items are cleared only when the clicked one became selected. Clicking the
                // ticked item unticks it and leaves no language marked.
                public void actionPerformed(final ActionEvent e) {
                    JCheckBoxMenuItem seleccionado = (JCheckBoxMenuItem) e.getSource();
                    if (seleccionado.isSelected()) {
                        if (!seleccionado.equals(checkCastellano)) {
                            checkCastellano.setSelected(false);
                        }
                        if (!seleccionado.equals(checkCatalan)) {
                            checkCatalan.setSelected(false);
                        }
                        if (!seleccionado.equals(checkGallego)) {
                            checkGallego.setSelected(false);
                        }
                        if (!seleccionado.equals(checkValenciano)) {
                            checkValenciano.setSelected(false);
                        }
                    }
                }
            };

            checkCastellano.addActionListener(actionListenerComun);
            checkCatalan.addActionListener(actionListenerComun);
            checkGallego.addActionListener(actionListenerComun);
            checkValenciano.addActionListener(actionListenerComun);

            menuIdioma.setMnemonic(KeyEvent.VK_V);
            menuIdioma.setDisplayedMnemonicIndex(0);
            menuIdioma.setFocusable(true);
            menuIdioma.setRequestFocusEnabled(true);
            menuIdioma.add(checkCastellano);
            menuIdioma.add(checkCatalan);
            menuIdioma.add(checkGallego);
            menuIdioma.add(checkValenciano);
        }
        return menuIdioma;
    }

    public final JMenu getMenuApariencia() {
        if (menuApariencia == null) {
            menuApariencia = new JMenu(Aplicacion.getmResource().getString("menu.apariencia"));
            menuApariencia.setMnemonic(KeyEvent.VK_V);
            menuApariencia.setDisplayedMnemonicIndex(0);
            menuApariencia.setFocusable(true);
            menuApariencia.setRequestFocusEnabled(true);

            String nombre = "";
            // Look and feels whose name contains "Nimbus" are never offered.
            for (Iterator<UIManager.LookAndFeelInfo> it = getDatLF().iterator(); it.hasNext(); ) {
                UIManager.LookAndFeelInfo uif = it.next();
                nombre = uif.getName();
                if (nombre.contains("Nimbus")) {
                    continue;
                } else {
                    // The display name "Baja Visión" must match the reverse mapping in
                    // apariencia(), or choosing it finds no look and feel.
                    if (nombre.equals("LowVisionMetalLookAndFeel")) {
                        nombre = "Baja Visión";
                    }
                    menuApariencia.add(getaccionApariencia(nombre));
                }
            }

        }
        return menuApariencia;
    }

    /**
     * Items are cached by display name, so repeated calls for one name return the same item, and
     * the listener can reach every item through the map.
     */
    public final JCheckBoxMenuItem getaccionApariencia(final String nombre) {
        JCheckBoxMenuItem aAction;

        if (getListaApariencia() == null) {
            listaApariencia = new HashMap<>();
        }

        if (!getListaApariencia().containsKey(nombre)) {
            final JCheckBoxMenuItem menuItemApariencia = new JCheckBoxMenuItem(nombre);
            String apariencia = eliminaAcentos(nombre);
            // Starts ticked when the current look and feel matches the accent-free name, ignoring
            // case. Any entry containing "Motif" counts as matching any Motif look and feel.
            if ((UIManager.getLookAndFeel().getName().equalsIgnoreCase(apariencia))
                    || (apariencia.contains("Motif") && UIManager.getLookAndFeel().getName().contains("Motif"))) {
                menuItemApariencia.setState(true);
            }
            menuItemApariencia.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent ae) {
                    Irpf2010.this.apariencia(nombre);

                    // Unticks every cached item and then ticks this one, so only one look and feel
                    // appears selected at a time.
                    Iterator<JCheckBoxMenuItem> it =
                            getListaApariencia().values().iterator();

                    while (it.hasNext()) {
                        JCheckBoxMenuItem item = it.next();
                        item.setState(false);
                    }
                    menuItemApariencia.setState(true);
                }
            });
            getListaApariencia().put(nombre, menuItemApariencia);
            aAction = menuItemApariencia;
        } else {
            aAction = getListaApariencia().get(nombre);
        }
        return aAction;
    }

    /**
     * Only acute vowels in either case are replaced: "Baja Visión" becomes "Baja Vision". Other
     * accented letters pass through unchanged.
     */
    private String eliminaAcentos(final String nombre) {
        String r = nombre;
        r = r.replace('á', 'a');
        r = r.replace('é', 'e');
        r = r.replace('í', 'i');
        r = r.replace('ó', 'o');
        r = r.replace('ú', 'u');
        r = r.replace('Á', 'A');
        r = r.replace('É', 'E');
        r = r.replace('Í', 'I');
        r = r.replace('Ó', 'O');
        r = r.replace('Ú', 'U');
        return r;
    }


    /**
     * Static, so the list set here is shared by every instance and overrides the installed list.
     */
    public final void setDatLF(List<UIManager.LookAndFeelInfo> datLLF) {
        datLF = datLLF;
    }

    public final List<UIManager.LookAndFeelInfo> getDatLF() {
        if (datLF == null) {
            // Filled lazily from the installed look and feels. Arrays.asList gives a fixed-size
            // list, so adding or removing entries throws.
            datLF = Arrays.asList(UIManager.getInstalledLookAndFeels());
        }
        return datLF;
    }


    /**
     * Looks up the look and feel by display name, mapping "Baja Visión" back to its internal name
     * first.
     */
    protected final void apariencia(final String nombre) {
        try {
            UIManager.LookAndFeelInfo lafInfo = null;
            String sNombre = nombre;
            if (sNombre.equals("Baja Visión")) {
                sNombre = "LowVisionMetalLookAndFeel";
            }
            List<UIManager.LookAndFeelInfo> lafInfoArray = getDatLF();
            for (int i = 0; i < lafInfoArray.size(); i++) {
                if (lafInfoArray.get(i).getName().equals(sNombre)) {
                    lafInfo = lafInfoArray.get(i);
                    break;
                }
            }
            // An unknown name is only logged: the current look and feel and the saved setting stay
            // unchanged, but default fonts are still reapplied.
            if (lafInfo == null) {
                AEATLogger.getLogger().fatal("Error al cargar Look and Feel: ");
            } else {
                // These two class names are replaced by the application's own subclasses. Every
                // other look and feel is loaded by class name.
                if (lafInfo.getClassName().equals("LowVisionMetalLookAndFeel")) {
                    UIManager.setLookAndFeel(new LowVisionMetalLookAndFeel());
                } else {
                    if (lafInfo.getClassName().equals(
                            "javax.swing.plaf.metal.MetalLookAndFeel")) {
                        UIManager.setLookAndFeel(new OriginalMetalLookAndFeel());
                    } else {
                        UIManager.setLookAndFeel(lafInfo.getClassName());
                    }
                }
            }
            if (lafInfo != null) {
                // The UI tree is refreshed and the setting saved only when a look and feel was
                // found.
                SwingUtilities.updateComponentTreeUI(Aplicacion.getInstancia());
                getAeatCFG().escribeEntrada("apariencia", lafInfo.getClassName());
            }
            fuentesPorDefecto();
        } catch (Exception e) {
            // Failures while installing are logged, not thrown, so the menu action never fails.
            AEATLogger.getLogger().fatal("Error al cargar Look and Feel: ", e);
        }

    }


    /**
     * Crea y/o devuelve el menú Preferencias.
     *
     * @return JMenu
     */
    public final JMenu getMenuPreferencias() {
        if (menuPreferencias == null) {
            menuPreferencias = new JMenu(getmResource().getString("menu.preferencias"));
            // The language submenu is left out when only Castilian is available.
            if (!AEAT100j.isSoloCastellano()) {
                menuPreferencias.add(getMenuIdioma());
            }
            menuPreferencias.add(getMenuApariencia());
            menuPreferencias.add(getAccionBKColorChooser()).
                    setName("accionBKColorChooser");
            menuPreferencias.add(getAccionChooseBrowser()).
                    setName("accionChooseBrowser");
        }
        return menuPreferencias;
    }

    /**
     * Crea y/o devuelve el menú Modalidad.
     *
     * @return JMenu
     */
    public final JMenu getMenuModalidad() {
        if (menuModalidad == null) {
            menuModalidad = new JMenu(getmResource().getString("menu.modalidad"));
            menuModalidad.setMnemonic(KeyEvent.VK_M);
            menuModalidad.setDisplayedMnemonicIndex(0);
            menuModalidad.setFocusable(true);
            menuModalidad.setRequestFocusEnabled(true);
            // Only the declarant mode starts enabled; the other modes start disabled.
            menuModalidad.add(getAccionDeclarante()).setEnabled(true);
            menuModalidad.add(getAccionConyuge()).setEnabled(false);
            menuModalidad.add(getAccionHijo1()).setEnabled(false);
            menuModalidad.add(getAccionHijo2()).setEnabled(false);
            menuModalidad.add(getAccionUnidadF()).setEnabled(false);
        }

        return menuModalidad;
    }

    /**
     * Crea y/o devuelve el menú Herramientas.
     *
     * @return JMenu
     */
    public final JMenu getMenuHerramientas() {
        if (menuHerramientas == null) {
            menuHerramientas = new JMenu(getmResource().getString("menu.herramientas"));
            menuHerramientas.setMnemonic(KeyEvent.VK_H);
            menuHerramientas.setDisplayedMnemonicIndex(0);
            menuHerramientas.setFocusable(true);
            menuHerramientas.setRequestFocusEnabled(true);
            menuHerramientas.add(getAccionSelConceptos()).
                    setName("accionSelConceptos");
            menuHerramientas.addSeparator();
            menuHerramientas.add(getAccionCalculadora()).
                    setName("accionCalculadora");
            menuHerramientas.addSeparator();
            menuHerramientas.add(getAccionErrores()).setName("accionErrores");
            // The printed-declarations count entry exists only in ECR mode.
            if (Aplicacion.isECR()) {
                menuHerramientas.addSeparator();
                menuHerramientas.add(getAccionesNumeroDeclaraciones()).
                        setName("accionVerImpresas");
            }

        }
        return menuHerramientas;
    }

    /**
     * Crea y/o devuelve el menú Ira.
     *
     * @return Jmenu
     */
    @Override
    public final JMenu getMenuIrA() {
        if (super.getMenuIrA() == null) {
            setMenuIrA(new JMenu(getmResource().getString("menu.ira")));
            super.getMenuIrA().add(getAccionPrimero()).setName("accionPrimero");
            super.getMenuIrA().add(getAccionAnterior()).setName("accionAnterior");
            super.getMenuIrA().add(getAccionSiguiente()).
                    setName("accionSiguiente");
            super.getMenuIrA().add(getAccionUltimo()).setName("accionUltimo");
        }
        return super.getMenuIrA();
    }

    /**
     * Crea y/o devuelve el menú Ver.
     *
     * @return JMenu
     */
    public final JMenu getMenuVer() {
        if (menuVer == null) {
            menuVer = new JMenu(getmResource().getString("menu.ver"));
            menuVer.setMnemonic(KeyEvent.VK_V);
            menuVer.setDisplayedMnemonicIndex(0);
            menuVer.setFocusable(true);
            menuVer.setRequestFocusEnabled(true);
            // The toolbar toggle starts ticked.
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(getAccionHerramientas());
            item.setState(true);
            item.setName("accionHerramientas");
            menuVer.add(item);
            menuVer.addSeparator();
            menuVer.add(getAccionAumentarFuente()).
                    setName("accionAumentarFuente");
            menuVer.add(getAccionDisminuirFuente()).
                    setName("accionDisminuirFuente");
            menuVer.addSeparator();
            // The description entry is left out in ECR mode.
            if (!Aplicacion.isECR()) {
                menuVer.add(getAccionDescripcion()).setName("accionDescripcion");
            }
            menuVer.add(getAccionDatosPersonales()).
                    setName("accionDatosPersonales");
            menuVer.add(getAccionResumen()).setName("accionResumen");
            menuVer.add(getAccionMostrarApartados()).
                    setName("accionMostrarApartados");
            menuVer.addSeparator();
            menuVer.add(getAccionVerDFPsi()).setName("accionVerDFPsi");
            menuVer.add(getAccionVerDFPno()).setName("accionVerDFPno");
            menuVer.addSeparator();
            menuVer.add(getMenuIrA());
        }

        return menuVer;
    }

    /**
     * Crea y/o devuelve el menú AEAT en la Web.
     *
     * @return JMenu
     */
    public final JMenu getMenuAEATenlaWeb() {
        if (menuAEATenlaWeb == null) {
            menuAEATenlaWeb = new JMenu(getmResource().getString("menu.aeatweb"));
            menuAEATenlaWeb.setMnemonic(KeyEvent.VK_W);
            // indexOf looks for an uppercase 'W' in the label. If there is none it returns -1, and
            // no letter is underlined.
            int iII = getmResource().getString("menu.aeatweb").indexOf(KeyEvent.VK_W);
            menuAEATenlaWeb.setDisplayedMnemonicIndex(iII);
            menuAEATenlaWeb.setFocusable(true);
            menuAEATenlaWeb.setRequestFocusEnabled(true);
            menuAEATenlaWeb.add(getAccionNormativa()).
                    setName("accionNormativa");
            menuAEATenlaWeb.add(getAccionFaq()).setName("accionFaq");
            menuAEATenlaWeb.add(getAccionPagPrpal()).setName("accionPagPrpal");
            menuAEATenlaWeb.addSeparator();
            menuAEATenlaWeb.add(getAccionConfigurarConexion()).
                    setName("accionConfigurarConexion");
            // The version-update entry is hidden only in ECR mode for entity type 16384; every
            // other case shows it.
            if (!Aplicacion.isECR() || Aplicacion.getCoddef().getCodigoTipoEntidad() != 16384) {    // ECR
                menuAEATenlaWeb.addSeparator();
                menuAEATenlaWeb.add(getAccionActualizaVer()).setName("accionActualizaVer");
            }
        }
        return menuAEATenlaWeb;
    }

    /**
     * Crea y/o devuelve el menú Certificado de Usuario
     *
     * @return JMenu
     */
    public final JMenu getMenuCertificadodeUsuario() {
        if (menuCertificadodeUsuario == null) {
            menuCertificadodeUsuario = new JMenu(getmResource().getString("menu.certificado"));
            menuCertificadodeUsuario.setMnemonic(KeyEvent.VK_C);
            menuCertificadodeUsuario.setDisplayedMnemonicIndex(11);
            menuCertificadodeUsuario.setFocusable(true);
            menuCertificadodeUsuario.setRequestFocusEnabled(true);
            menuCertificadodeUsuario.add(getAccionCertificado()).
                    setName("accionCertificado");
        }
        return menuCertificadodeUsuario;
    }

    /**
     * Crea y/o devuelve el menú Ayuda
     *
     * @return JMenu
     */
    public final JMenu getMenuAyuda() {
        if (menuAyuda == null) {
            menuAyuda = new JMenu(getmResource().getString("menu.ayuda"));
            menuAyuda.setMnemonic(KeyEvent.VK_Y);
            menuAyuda.setDisplayedMnemonicIndex(1);
            menuAyuda.setFocusable(true);
            menuAyuda.setRequestFocusEnabled(true);
            menuAyuda.add(getAccionTemasAyuda()).setName("accionTemasAyuda");
            menuAyuda.addSeparator();
            // The AEAT web menu is nested here as a submenu of Help.
            menuAyuda.add(getMenuAEATenlaWeb());
            menuAyuda.addSeparator();
            menuAyuda.add(getAccionAcercaDe()).setName("accionAcercaDe");
        }
        return menuAyuda;
    }
}
