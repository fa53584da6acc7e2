package com.selbezo.irpf2010;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.aplicacion.JPanelImagenes;
import com.selbezo.aplicacion.LowVisionMetalLookAndFeel;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.aplicacion.OriginalMetalLookAndFeel;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JDlgContenedorDlg;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.motorImp.JDialogImpre;
import com.selbezo.irpf2010.gui.Dialogos.JDlgGestor;
import com.selbezo.irpf2010.gui.JPanelCabNIF;
import com.selbezo.irpf2010.gui.JPanelIndiceDeclaraciones;
import com.selbezo.irpf2010.gui.JPanelIngDev;
import com.selbezo.irpf2010.gui.JPanelIntroduccionHtml;
import com.selbezo.irpf2010.gui.JPanelNCGravamenes;
import com.apple.eawt.AboutHandler;
import com.apple.eawt.AppEvent;
import com.apple.eawt.Application;
import com.apple.eawt.QuitHandler;
import com.apple.eawt.QuitResponse;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

/**
 * Main application window. The constructor registers this object as the Aplicacion instance before
 * anything else, then loads the configuration, language, logging, colours and look and feel. Any
 * exception in those steps ends the process.
 */
public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

    private static final String ATENEOPARAMID   = "/id:%s";
    private static final String ATENEOPARAMTIPO = "/tipo:PDF";
    private static final String ATENEOCMD = "C:\\AEAT\\ATENEO\\OPERADOR\\SCRIPTS\\regDcl.wsf";


    // fichero de configuracion de la aplicacion
    static final String RENTACONTRIBUYENTESCFG = "Irpf.cfg";
    static final String RENTAENTIDADESCFG = "ecr.cfg";

//	Mapas con los tipos de vivienda
    private static String[][] mArrayViviendaD = new String[4][2];
    private static String[][] mArrayViviendaC = new String[4][2];


    private static double dRAOCDEC = 0;
    private static double dRAOCCON = 0;


    /**
     * The serialVersionUID of this class.
     */
    private static final long serialVersionUID = 1L;

    private JPanel memoryMonitorBar = null;

    // parametros de la ventana: tamanio
    private static final int WIDTH = 1024;
    private static final int HEIGHT = 768;


    public static final int NEWSELCONCEPTOS = 1;
    public static final int OLDSELCONCEPTOS = 2;

    // indica como hay que cargar las anteriores declaraciones
    public static final int CARGARTODO = 1;
    public static final int CARGARDP = 2;

    private int indiceImagen = 0;
    private long globalmilis = 0;


    // perfiles de funcionalidad
    public static final int PERFILSIN = 0;
    public static final int PERFILBAS = 1;
    public static final int PERFILAVA = 3;

    private static String mUrlGenerica = null;

    private static boolean bVengoDeDatosPersonales = false;
    private boolean bHacerCalculos = true;

    private boolean bPuedoSalirDeDatosPersonales;

//variable para mantener cual es JPanelRenta actual
    private static  String nombrePanelActual = "";


    private int iPerfil;


    private JDesktopPane desktop;

    private int frameDistance;

    //Look and Feels disponibles
    private static List<UIManager.LookAndFeelInfo> datLF;

    // indica si es o no una nueva declaracion
    private boolean bNueva = true;
    private static String mDescripcion = "";

    // indica si estamos en el panel de DatosPersonales
    private boolean mEstoyEnDatosPersonales = false;

    private final Container contentPane = this.getContentPane();

    private Map<String, JCheckBoxMenuItem> listaApariencia;


    //ELEMENTOS-MENU
    private JMenu menuArchivo;
    private JMenu menuArchivoAbrirRecientes;
    private JMenu menuModalidad;
    private JMenu menuHerramientas;
    private JMenu menuVer;
    private JMenu menuAEATenlaWeb;
    private JMenu menuCertificadodeUsuario;
    private JMenu menuAyuda;
    private JMenu menuApariencia;
    private JMenu menuIdioma;
    private JMenu menuPreferencias;
    private static Action accionDatosPersonales;
    private static Action accionResumen;
    private static Action accionSelConceptos;
    private static Action accionVerDFPsi;
    private static Action accionVerDFPno;
    private static Action accionErrores;
    private static Action accionVerImpresas;




    private static JPanelCabNIF mPanelcabnif;
    private JSplitPane splitPane2;
    private List<JPanel> mListaPanelesDatosPersonales = new ArrayList<JPanel>();

    //Constantes que indican diferentes estados de la aplicacion
    public static final int NUEVA = 2;
    public static final int RENOMBRAR = 3;
    public static final int DUPLICAR = 4;
    public static final int ABRIR = 5;
    public static final int BAJA = 6;
    public static final String FECHAINICIOCAMPANYA = "15042010";


    private static JDialogImpre mjii;
    private static boolean lanzarImp = false;
    private static boolean bImprimir;
    private static boolean bPresentar;
    private static boolean bIndividual = false;
    private static boolean bConjunta = false;
    private static boolean bConyuge = false;
    private static boolean bHijo1 = false;
    private static boolean bHijo2 = false;


    // acciones de la aplicacion
    private Action accionCerrar;
    private Action accionDupliDec;
    private Action accionRenombrar;
    private Action accionAumentarFuente;
    private Action accionDisminuirFuente;
    private Action accionCortar;
    private Action accionCopiar;
    private Action accionPegar;
    private Action accionPrimero;
    private Action accionAnterior;
    private Action accionSiguiente;
    private Action accionUltimo;
    private Action accionUnidadF;
    private Action accionDeclarante;
    private Action accionConyuge;
    private Action accionHijo1;
    private Action accionHijo2;
    private Action accionHerramientas;
    private Action accionNormativa;
    private Action accionFaq;
    private Action accionPagPrpal;
    private Action accionConfigurarConexion;
    private Action accionActualizaVer;
    private Action accionCertificado;
    private Action accionBKColorChooser;
    private Action accionChooseBrowser;
    private Action accionAcercaDe;
    private Action accionCastellano;
    private Action accionCatalan;
    private Action accionGallego;
    private Action accionValenciano;

    private Thread loadThread;
    private final Object lock = new Object();

    // contenedor de dialogos flotantes
    private static JDlgContenedorDlg jContenedorActual = null;
    private static JDlgGestor jGestorActual = null;

    private static Object lockhilo4 = new Object();

    private Action accionSalir;
    private Action accionNuevaDec;
    private Action accionAbrir;
    private Action accionGuardar;
    private Action accionEliminar;
    private Action accionImprimir;
    private Action accionImprimirConErrores;
    private Action accionPresTelematica;
    private Action accionCalculadora;
    private Action accionImportar;
    private Action accionExportar;
    private Action accionDescripcion;

    private Action accionTemasAyuda;
    private Action accionConfigurarVisor;


    private JPopupMenu mpopupEdicion;

    private static String res = null;

    private int retornoSwingThread  = 0;
    private static int sstart;
    private static int send;

    private JPanelIntroduccionHtml panelIntro;
    private JPanelIndiceDeclaraciones jpanelIndiceDeclaranciones;
    private Action accionVerIntro;

    public static final int PERMISOS_SEMAFORO_REGLAS = 100;
    private static Semaphore semaforoEjecutoReglas = new Semaphore(PERMISOS_SEMAFORO_REGLAS);

    /**
     * Establece el panel contenedor de dialogos flotantes
     *
     * @param jContenedorActual el panel contenedor
     */
    public static void setjContenedorActual(JDlgContenedorDlg jContenedorActual) {
        Irpf2010.jContenedorActual = jContenedorActual;
    }

    /**
     *
     * @return el panel contenedor de dialogos flotantes
     */
    public static JDlgContenedorDlg getjContenedorActual() {
        return jContenedorActual;
    }

    /**
     * Establece el gestor actual
     * @param jGestorActual, panel tipo JDlgGestor
     */
    public static void setjGestorActual(JDlgGestor jGestorActual) {
        Irpf2010.jGestorActual = jGestorActual;
    }

    /**
     *
     * @return el gestor actual
     */
    public static JDlgGestor getjGestorActual() {
        return jGestorActual;
    }






    public Irpf2010() {
        super();

        Aplicacion.setInstancia(this);
        String directorioRed;
        try{
            // si el sistema operativo es Mac se registran los manejadores de Acerca de y Salir
            if (System.getProperties().getProperty("os.name").toLowerCase().startsWith("mac os")) {
                Application application = Application.getApplication();
                application.setAboutHandler(new AboutHandler() {

                    public void handleAbout(AppEvent.AboutEvent evt) {
                        acercaDe();
                    }
                });
                application.setQuitHandler(new QuitHandler() {
                    // The system quit request is always cancelled, so salir() alone decides
                    // whether and how the program ends. Quitting from the Mac menu therefore
                    // follows the same path as the application's own exit.
                    public void handleQuitRequestWith(AppEvent.QuitEvent event, QuitResponse response) {
                        salir();
                        response.cancelQuit();
                    }
                });


            }



            if (isEntornoIca()) {
                directorioRed = Aplicacion.getDirectorioRed();
                // Ensures a trailing separator so the file name can be appended directly, e.g.
                // "/srv/red" becomes "/srv/red/" and then "/srv/red/Irpf.cfg". A name that already
                // ends in a separator is left unchanged, and so is an empty name.
                if (directorioRed.endsWith("/") || directorioRed.endsWith("\\") || directorioRed.length() == 0) {
                } else {
                    directorioRed = directorioRed + "/";
                }
            } else {
                directorioRed = "";
            }

            // se añade el directorio de publicacion si la ejecucion es en entorno ICA
            Aplicacion.setAeatCFG(new AEATConfiguracion(directorioRed + RENTACONTRIBUYENTESCFG));

            // A failure here is ignored, so start-up continues with the configuration already
            // loaded.
            try {
                actualizaVer(false);
            } catch (Exception ex) {
            }





            if (getAeatCFG().dameEntrada("idioma") != null) {
                setsIdioma(getAeatCFG().dameEntrada("idioma"));
            }
            // Checked after the configured language so that it overrides whatever "idioma" set.
            if (AEAT100j.isSoloCastellano()) {
                // si estamos generando 100 j -> solo castellano
                setsIdioma("-es");
            }

            // activar o desactivar log del motor.
            AEATGestorConMotor.setLogTrazaCambioMotores(false);
            // Engine tracing is switched off first. Only a value beginning with "1" turns it on,
            // e.g. "1" or "10"; any other value, or a missing entry, leaves it off.
            if (getAeatCFG().dameEntrada("logmotor") != null) {
                if (getAeatCFG().dameEntrada("logmotor").startsWith("1")) {
                    AEATGestorConMotor.setLogTrazaCambioMotores(true);
                }
            }
            // activar o desactivar log de componentes
            if (getAeatCFG().dameEntrada("log") != null) {
                // Component logging is only ever enabled here, never disabled, and again only for
                // a value beginning with "1".
                if(getAeatCFG().dameEntrada("log").startsWith("1")) {
                    AEATLogger.setHabilitado(true);
                }
            }
            Aplicacion.setAyudaOnLine(conectarYParsearAyudaOnlae(new URL(Constantes.getUrlAyudaOnline())));
            initColor();

            initLookAndFeel();
            fuentesPorDefecto();

        } catch (Exception e) {

            // Any exception during configuration is logged and the process ends with status 0
            // before the window is built.
            AEATLogger.getLogger().fatal("Error al iniciar aplicacion", e);
            System.exit(0);
        }
        setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(DIRECTORIO_IMAGES + "iconaeat.gif")));
       String titulo=   Aplicacion.getmResource().getString("JDlgAcercade.comp_1");
        if(Aplicacion.isECR() ){
            titulo= "EECC "+ Aplicacion.getmResource().getString("JDlgAcercade.comp_1");
        }

        setTitle(titulo);
        setSize(WIDTH, HEIGHT);
        seleccionaAyuda();

        getContentPane().add(this.getSplitPane(), BorderLayout.CENTER);

        getContentPane().add(this.getToolBarIRPF(), BorderLayout.NORTH);

        actualizarVista(false);
        JDialogo.setColorDialogo(Constantes.getColorDlgBk());
        JPanel panel = new JPanel(new GridLayout(1, 1));
        setmPanelImagenes(new JPanelImagenes(this));
        setmPanelcabnif(new JPanelCabNIF());
        panel.add(getPanelBotones());

        contentPane.add(panel, BorderLayout.SOUTH);
        this.mUrlGenerica = getmResource().getString("menu.urlGenerica");

        // al cerrar la ventana se llama a miSystemExit
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // Closing the window always goes through miSystemExit.
                miSystemExit();
            }
        });
        // Adicionar los escuchadores de raton a esta ventana.
        Toolkit.getDefaultToolkit().addAWTEventListener(new muestraPopUps(getMpopup(), getMpopupEdicion(), this), AWTEvent.MOUSE_EVENT_MASK);

        Declaraciones.addListener(this);
    }


    /**
     * Reads the background colour from m_ColorBKR, m_ColorBKG and m_ColorBKB, each an integer from
     * 0 to 255. Only the red entry's presence is checked, so when it exists the other two must
     * exist as well, or parseInt throws. Out-of-range values make Color throw. Without the red
     * entry, SystemColor.info is used.
     */
    private void initColor() {
        if (getAeatCFG().dameEntrada("m_ColorBKR") == null) {
            Constantes.setColorBK(SystemColor.info);
        } else {
            int bkr = Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKR"));
            int bkg = Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKG"));
            int bkb = Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKB"));
            Constantes.setColorBK(new Color(bkr, bkg, bkb));
        }

        // The return value is not used. The darker and lighter colours below are read only after
        // this call has run on the base colour.
        AEATHerramientas.oscurecerColor(Constantes.getColorBK());
        Constantes.setColorBKCabNif(Constantes.getColorBkOscuro());

        Constantes.setColorDlgBk(Constantes.getColorBkClaro());
    }









    /**
     * Inicia el LookAndFeel a usar
     *
     */
    private static void initLookAndFeel() {
        String aparienciaConf = Aplicacion.getAeatCFG().dameEntrada("apariencia");
         // Installed with the same string as both name and class name. That is why the class-name
         // comparison below can match the bare "LowVisionMetalLookAndFeel".
         UIManager.installLookAndFeel("LowVisionMetalLookAndFeel", "LowVisionMetalLookAndFeel");
          UIManager.LookAndFeelInfo[] infoLookAndFeels = UIManager.getInstalledLookAndFeels();
        // si el usuario no ha seleccionado otro look and feel, se usa el del sistema
        if (aparienciaConf == null) {
            // With no saved preference, the platform look and feel is used.
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception exception) {
                AEATLogger.getLogger().fatal("Error al cargar Look and Feel: " + exception.getMessage());
            }
        } else {
            // Maps the configured class name to the display name used in the installed list. The
            // LowVision test must come before the Metal test, because that class name also ends
            // with "MetalLookAndFeel". The value must end in "WindosClassic" exactly as written to
            // select that entry. Any value matching no suffix maps to "Windows".
            String nombre = null;

            //Se busca el nombre con el que aparece, en vez de la clase
            //en infoLookAndFeels[i].getName()
            if (aparienciaConf.endsWith("LowVisionMetalLookAndFeel")) {
                nombre = "LowVisionMetalLookAndFeel";
            } else if (aparienciaConf.endsWith("MetalLookAndFeel")) {
                nombre = "Metal";
            } else if (aparienciaConf.endsWith("MotifLookAndFeel")) {
                nombre = "CDE/Motif";
            } else if (aparienciaConf.endsWith("AquaLookAndFeel")) {
                nombre = "Mac OS X";
            } else if (aparienciaConf.endsWith("GTKLookAndFeel")) {
                nombre = "GTK+";
            } else if (aparienciaConf.endsWith("WindosClassic")) {
                nombre ="WindowsClassicLookAndFeel";
            }else{
                nombre = "Windows";
            }
            // If no installed look and feel has the name, found stays 0 and the first installed
            // one is used.
            int found = 0;

            try {
                for (int i = 0; i < infoLookAndFeels.length; i++) {
                    if (infoLookAndFeels[i].getName().equals(nombre)) {
                        found = i;
                        break;
                    }
                }
                // The LowVision entry is instantiated directly rather than loaded by class name,
                // and plain Metal is replaced by OriginalMetalLookAndFeel.
                if(infoLookAndFeels[found].getClassName().equals("LowVisionMetalLookAndFeel")){
                    UIManager.setLookAndFeel(new LowVisionMetalLookAndFeel());
                }else if (infoLookAndFeels[found].getClassName().equals("javax.swing.plaf.metal.MetalLookAndFeel")){
                    UIManager.setLookAndFeel(new OriginalMetalLookAndFeel());
                }else {
                    UIManager.setLookAndFeel(infoLookAndFeels[found].getClassName());
                }
            } catch (Exception exception) {
                AEATLogger.getLogger().fatal("Error al cargar Look and Feel: " + exception.getMessage());
            }
        }
    }

    /**
     * Selecciona el fichero a usar para la ayuda del programa
     *
     */
    public final void seleccionaAyuda() {
        try {
            setmHb(getmHs().createHelpBroker());
            getmHb().enableHelpKey(this.getRootPane(), getmResourceAyuda().getString("manejodelprograma"),
                    this.getmHs(), "javax.help.MainWindow", null);
        } catch (Exception exception) {
            AEATLogger.getLogger().fatal("Error al establecer las rutas de la ayuda.", exception);
        }
    }

    /**
     * Quita datos de los paneles de visualizacion
     * @param limpiarParteA no se usa
     */
    public final void quitaListaPaneles(boolean limpiarParteA) {
        for (int i = 0; i < getmListaPanelesVisualizacion().size(); i++) {
            getmListaPanelesVisualizacion().remove(0);
        }
        setmListaPanelesVisualizacion(new ArrayList<>());
    }

    /**
     * quita los paneles que puede haber en el momento
     * de abrir otra declaracion
     */
    public final void quitaListaPaneles() {
        for (int i = 0; i < getmListaPaneles().size(); i++) {
            getmListaPaneles().remove(0);
        }
        for (int i = 0; i < getmListaPanelesDatosPersonales().size(); i++) {
            getmListaPanelesDatosPersonales().remove(0);
        }
        for (int i = 0; i < getmListaPanelesVisualizacion().size(); i++) {
            getmListaPanelesVisualizacion().remove(0);
        }

        setmListaPaneles(new ArrayList<>());
        setmListaPanelesDatosPersonales(new ArrayList<JPanel>());
        setmListaPanelesVisualizacion(new ArrayList<>());
        // Also clears the individual, joint, spouse and both-children flags, so the next
        // declaration opened starts with none of them set.
        setBIndividual(false);
        setBConjunta(false);
        setBConyuge(false);
        setBHijo1(false);
        setBHijo2(false);
    }

    /*
     * Coloca en el arbol los paneles de datos identificativos y economicos
     * segun las casillas marcadas
     */
    public final void elegirPanelesDatEconomicos(NodoArbol arbol) {
        // Precondition: the panel list starts with at least six JPanelRenta panels. Those six are
        // always shown under the identification node. Every later panel is shown only when its
        // controlling partida is not null and not "false", and it goes under the node chosen for
        // it below.
        JPanelRenta panelDatos;
        NodoArbol nodo = null;
        NodoArbol nodoAux = null;
        NodoArbol nodoAux2 = null;
        int i = 0;
        Object ponerNodoPin= null;
        Object ponerNodoDatosAut = null;
        String panelSinNifs = "";

        // 1.- crear nodo datosIdentificativos
        NodoArbol datosIdentificativos = new NodoArbol(this.getmResource().getString("arbol.datide"));
        arbol.add(datosIdentificativos);
        // 2.- añadir a datosIdentificativos los seis primeros paneles
        panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(i++);
        panelDatos.setEsVisible(true);
        this.ponerPanelEnArbol(panelDatos, datosIdentificativos);
        panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(i++);
        panelDatos.setEsVisible(true);
        this.ponerPanelEnArbol(panelDatos, datosIdentificativos);
        panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(i++);
        panelDatos.setEsVisible(true);
        this.ponerPanelEnArbol(panelDatos, datosIdentificativos);
        panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(i++);
        panelDatos.setEsVisible(true);
        this.ponerPanelEnArbol(panelDatos, datosIdentificativos);
        panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(i++);
        panelDatos.setEsVisible(true);
        this.ponerPanelEnArbol(panelDatos, datosIdentificativos);
        panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(i++);
        panelDatos.setEsVisible(true);
        this.ponerPanelEnArbol(panelDatos, datosIdentificativos);
        // 3.- crear nodo datos economicos
        NodoArbol datosSrDatosEco = new NodoArbol(this.getmResource().getString("arbol.dateco"));
        arbol.add(datosSrDatosEco);
        nodo = datosSrDatosEco;
        boolean entro =true;

        String sigui;

        // toString is called on each result, so these three partidas must be non-null. They are
        // joined with "#", e.g. "A", "B" and "C" give "A#B#C". The code of each autonomous
        // deduction panel is searched for in this string below.
        String caoc  = getMotorReglas().obtenerPartidaString("CAOC").toString();
        String cac_d = getMotorReglas().obtenerPartidaString("CAC_D").toString();
        String cac_c = getMotorReglas().obtenerPartidaString("CAC_C").toString();
        String cacTodo = caoc + "#" + cac_d + "#" + cac_c;
        // a partir de aqui se colocan en el arbol los paneles de datos economicos
        for (int j = i; j < Aplicacion.getmListaPaneles().size(); j++) {
            panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(j);
            nodoAux = datosSrDatosEco;
            // The controlling code is the text before the first "#" of the panel variable, e.g.
            // "CBX#1" gives "CBX". Without a "#", the whole variable is used.
            String codp = ((JPanelRenta) panelDatos).getCbVariable().indexOf("#") != -1 ? ((JPanelRenta) panelDatos).getCbVariable().substring(0, ((JPanelRenta) panelDatos).getCbVariable().indexOf("#")) : ((JPanelRenta) panelDatos).getCbVariable();

            // A code containing "SIEMPRE" anywhere counts as always shown, and no partida is read
            // for it.
            if (codp.indexOf("SIEMPRE") != -1) {
                sigui ="true";
            } else {
                sigui = getMotorReglas().obtenerPartidaString(codp);
            }
            // el panel es visible si su casilla no vale false
            if(sigui!= null && !sigui.equals("false")) {
           ((JPanelRenta) panelDatos).setEsVisible(true);
            } else {
                ((JPanelRenta) panelDatos).setEsVisible(false);
            }

            // The first panel of each group creates the group node, but only when at least one
            // member's partida is "true". The members that follow reuse that node through
            // nodoAux2, so the list must keep each group's first panel ahead of its members. Every
            // partida tested here must be non-null, or equals throws.
            if(codp.equals("CBRAE1")){
                if(getMotorReglas().obtenerPartidaString("CBRAE1").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBRAE2").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBRAE3").equals("true") ){
                    nodoAux2= new NodoArbol(this.getmResource().getString("arbol.rtoiae"));
                    datosSrDatosEco.add(nodoAux2);
                    nodoAux= nodoAux2;

                }
            } else if(codp.equals("CBRAE2")){
                nodoAux = nodoAux2;
            } else if(codp.equals("CBRAE3")){
                nodoAux = nodoAux2;
            } else     if(codp.equals("CBRE_GPP")) {
                if(getMotorReglas().obtenerPartidaString("CBRE_GPP").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBRE_UTE").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBRE_TR").equals("true") ){
                    nodoAux2= new NodoArbol(this.getmResource().getString("arbol.regesp"));
                    datosSrDatosEco.add(nodoAux2);
                    nodoAux= nodoAux2;

                }
            } else if(codp.equals("CBRE_UTE")) {
                nodoAux = nodoAux2;
            } else if(codp.equals("CBRE_TR")) {
                nodoAux = nodoAux2;
            } else if(codp.equals("CBGPPND")){
                if(getMotorReglas().obtenerPartidaString("CBGPPND").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBGPPD_FO").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBGPPD_ME").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBGPPD_OT").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBGPPD_AN").equals("true") ||
                        getMotorReglas().obtenerPartidaString("CBDREF").equals("true") ){

                    nodoAux2= new NodoArbol(this.getmResource().getString("arbol.gp"));
                    datosSrDatosEco.add(nodoAux2);
                    nodoAux= nodoAux2;

                }
            }  else if(codp.equals("CBGPPD_FO")){
                nodoAux = nodoAux2;
            }else if(codp.equals("CBGPPD_ME")){
                nodoAux = nodoAux2;
            }else if(codp.equals("CBGPPD_OT")){
                nodoAux = nodoAux2;
            }else if(codp.equals("CBGPPD_AN")){
                nodoAux = nodoAux2;
            }else if(codp.equals("CBDREF")){
                nodoAux = nodoAux2;
            }
            // el primer panel de deducciones autonomicas crea su nodo
            if (codp.startsWith("SIEMPRE_CA")) {
                // mirar si se debe mostrar los paneles
                if(entro) {
                    // substring(11) drops "SIEMPRE_CA" plus one separator character, e.g.
                    // "SIEMPRE_CA_B" gives "B", which is found in "A#B#C". The code must therefore
                    // be at least 11 characters long. The test is a substring search, so a code
                    // that appears inside a longer one in cacTodo also matches.
                    if (cacTodo.indexOf(codp.substring(11)) != -1) {
                        nodoAux2= new NodoArbol(this.getmResource().getString("arbol.dedauto"));
                        datosSrDatosEco.add(nodoAux2);

                        // entro lets only the first matching panel create the autonomous deduction
                        // node. Later matching panels attach to it through nodoAux2.
                        entro = false;
                        ((JPanelRenta) panelDatos).setEsVisible(true);
                    } else {
                        ((JPanelRenta) panelDatos).setEsVisible(false);
                    }
                }
            }
            // This overrides the visibility set from the partida. Matching panels are shown for
            // the declarant, spouse, both children and the joint return, and are placed under the
            // autonomous deduction node; non-matching ones are hidden.
            if(codp.startsWith("SIEMPRE_CA") ) {
                if (cacTodo.indexOf(codp.substring(11)) != -1) {
                    ((JPanelRenta) panelDatos).setEsVisibleDecla(true);
                    ((JPanelRenta) panelDatos).setEsVisibleConyu(true);
                    ((JPanelRenta) panelDatos).setEsVisibleHijo1(true);
                    ((JPanelRenta) panelDatos).setEsVisibleHijo2(true);
                    ((JPanelRenta) panelDatos).setEsVisibleConju(true);
                    nodoAux = nodoAux2;

                    ((JPanelRenta) panelDatos).setEsVisible(true);
                } else {
                    ((JPanelRenta) panelDatos).setEsVisible(false);
                }
            }
            else if (panelDatos instanceof JPanelNCGravamenes) {
                // The JPanelNCGravamenes panel opens the node that the following SIEMPRE_RD panels
                // attach to.
                nodoAux2= new NodoArbol(this.getmResource().getString("arbol.calrd"));
                datosSrDatosEco.add(nodoAux2);
                nodoAux = nodoAux2;

            }
            if(codp.startsWith("SIEMPRE_RD")) {
               nodoAux = nodoAux2;
            } else   if (panelDatos instanceof JPanelIngDev) {
                // Reassigning datosSrDatosEco makes this new top-level node the parent of every
                // panel and group node after JPanelIngDev.
                datosSrDatosEco = new NodoArbol(this.getmResource().getString("arbol.datdid"));
                arbol.add(datosSrDatosEco);
                nodoAux = datosSrDatosEco;
            }
            // Only visible panels are put in the tree; hidden ones stay in the list but get no
            // node.
            if (((JPanelRenta) panelDatos).isEsVisible()) {
                ponerPanelEnArbol(panelDatos, nodoAux);
                i++;
            }
        }    // fin for datos economicos

    }

}
