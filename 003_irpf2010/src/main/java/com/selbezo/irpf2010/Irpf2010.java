/*
 * Main window of the declaration program. It builds the menus, toolbar, popups and Swing actions,
 * loads the personal-data and economic panels into lists and a navigation tree, and runs the
 * opening, closing, saving, printing and electronic filing of a declaration. Panels read their
 * values from the rules engine through cargar(); saving serialises the engine document and hands
 * it to Declaraciones. Much of the state is static and shared with Aplicacion and AEAT100j: the
 * declarant flags, the open dialog container, the description and the NIF header. Panel lists must
 * be loaded before the tree is built, and a result of 2 from cerrarDeclaracion tells every caller
 * to stop.
 */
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
import com.selbezo.irpf2010.gui.JPanelATrabajo;
import com.selbezo.irpf2010.gui.JPanelAnBAndalucia;
import com.selbezo.irpf2010.gui.JPanelAnBAragon;
import com.selbezo.irpf2010.gui.JPanelAnBAsturias;
import com.selbezo.irpf2010.gui.JPanelAnBBaleares;
import com.selbezo.irpf2010.gui.JPanelAnBCValenciana;
import com.selbezo.irpf2010.gui.JPanelAnBCanarias;
import com.selbezo.irpf2010.gui.JPanelAnBCantabria;
import com.selbezo.irpf2010.gui.JPanelAnBCastillaLaMancha;
import com.selbezo.irpf2010.gui.JPanelAnBCastillaYLeon;
import com.selbezo.irpf2010.gui.JPanelAnBCatalunya;
import com.selbezo.irpf2010.gui.JPanelAnBExtremadura;
import com.selbezo.irpf2010.gui.JPanelAnBGalicia;
import com.selbezo.irpf2010.gui.JPanelAnBLaRioja;
import com.selbezo.irpf2010.gui.JPanelAnBMadrid;
import com.selbezo.irpf2010.gui.JPanelAnBMurcia;
import com.selbezo.irpf2010.gui.JPanelAnxA1Alquiler;
import com.selbezo.irpf2010.gui.JPanelAnxA1DedObrasViv;
import com.selbezo.irpf2010.gui.JPanelAnxA1DedViv;
import com.selbezo.irpf2010.gui.JPanelAnxA2Empresarial;
import com.selbezo.irpf2010.gui.JPanelAnxA2Otras;
import com.selbezo.irpf2010.gui.JPanelAnxA3Empresarial;
import com.selbezo.irpf2010.gui.JPanelAnxA3Resinvcan;
import com.selbezo.irpf2010.gui.JPanelAscendientes;
import com.selbezo.irpf2010.gui.JPanelBMobiliarioAhorro;
import com.selbezo.irpf2010.gui.JPanelBMobiliarioGeneral;
import com.selbezo.irpf2010.gui.JPanelCInmuebles;
import com.selbezo.irpf2010.gui.JPanelDInmAfectos;
import com.selbezo.irpf2010.gui.JPanelDatPer1;
import com.selbezo.irpf2010.gui.JPanelDatPer2;
import com.selbezo.irpf2010.gui.JPanelDatPer3;
import com.selbezo.irpf2010.gui.JPanelDatPer4;
import com.selbezo.irpf2010.gui.JPanelDatPerComAuto;
import com.selbezo.irpf2010.gui.JPanelDatosVivienda;
import com.selbezo.irpf2010.gui.JPanelDescendientes;
import com.selbezo.irpf2010.gui.JPanelE1RegEstimaDirecta;
import com.selbezo.irpf2010.gui.JPanelE2RegEstimaObjetiva;
import com.selbezo.irpf2010.gui.JPanelE3RegEstimaObjAgricola;
import com.selbezo.irpf2010.gui.JPanelFREAtRentas;
import com.selbezo.irpf2010.gui.JPanelFRETrFiscal;
import com.selbezo.irpf2010.gui.JPanelFRETrFiscalInter;
import com.selbezo.irpf2010.gui.JPanelG1GPPremios;
import com.selbezo.irpf2010.gui.JPanelG2GPAcciones;
import com.selbezo.irpf2010.gui.JPanelG2GPAnterioresYReinversion0;
import com.selbezo.irpf2010.gui.JPanelG2GPFondos;
import com.selbezo.irpf2010.gui.JPanelG2GPOtros;
import com.selbezo.irpf2010.gui.JPanelG3Exencion;
import com.selbezo.irpf2010.gui.JPanelG4Fusiones;
import com.selbezo.irpf2010.gui.JPanelG5GPCompensacion;
import com.selbezo.irpf2010.gui.JPanelHBaseImponible;
import com.selbezo.irpf2010.gui.JPanelIRAlimentos;
import com.selbezo.irpf2010.gui.JPanelIRConjunta;
import com.selbezo.irpf2010.gui.JPanelIRDeportistas;
import com.selbezo.irpf2010.gui.JPanelIRPrevisionSocial;
import com.selbezo.irpf2010.gui.JPanelIRProtegidos;
import com.selbezo.irpf2010.gui.JPanelJGAAhorro;
import com.selbezo.irpf2010.gui.JPanelJGAGeneral;
import com.selbezo.irpf2010.gui.JPanelKExcesos;
import com.selbezo.irpf2010.gui.JPanelLPersonales;
import com.selbezo.irpf2010.gui.JPanelMCAdicionales;
import com.selbezo.irpf2010.gui.JPanelNCAutoliquidacion;
import com.selbezo.irpf2010.gui.JPanelNCCuenta;
import com.selbezo.irpf2010.gui.JPanelNCDiferencial;
import com.selbezo.irpf2010.gui.JPanelOImporte;
import com.selbezo.irpf2010.gui.JPanelPComplementaria;
import com.selbezo.irpf2010.gui.JPanelPag2Asignacion;
import com.selbezo.irpf2010.gui.JPanelPag2Complementaria;
import com.selbezo.irpf2010.gui.JPanelPag2Descendientes;
import com.selbezo.irpf2010.gui.JPanelPag2Salida;
import com.selbezo.irpf2010.gui.JPanelPrimerDeclarante;
import com.selbezo.irpf2010.gui.JPanelQSuspension;
import java.util.Date;
import com.selbezo.aplicacion.JPanelBotones;
import com.selbezo.componentes.AEATAction;
import com.selbezo.irpf2010.gui.JPanelVacio;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import com.selbezo.componentes.MemoryMonitorBar;
import com.selbezo.componentes.Teclado;
import com.selbezo.componentes.UltimoFoco;
import com.selbezo.irpf2010.gui.Dialogos.JDialogExpImp;
import com.selbezo.irpf2010.gui.Dialogos.JDlgSeleccionaNavegador;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import java.awt.Dimension;
import javax.swing.JColorChooser;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.componentes.AEATCalc;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.gui.Dialogos.JDlgConfImp;
import com.selbezo.irpf2010.gui.Dialogos.JDlgResumen;
import com.selbezo.irpf2010.gui.Dialogos.JListaErrores;
import com.selbezo.irpf2010.gui.Dialogos.iPanelGestor;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;
import org.w3c.dom.Document;
import com.selbezo.componentes.AEATBrowserLauncher;
import com.selbezo.componentes.Ao;
import java.text.MessageFormat;
import com.selbezo.irpf2010.gui.Dialogos.JAceptacionDatosPersonales;
import com.selbezo.irpf2010.gui.Dialogos.JDialogDescripcion;
import com.selbezo.irpf2010.gui.Dialogos.JDlgAcercade;
import com.selbezo.irpf2010.gui.Dialogos.JDlgConfProxy;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.DatosPersonales;
import com.selbezo.irpf2010.motor.ValidacionesAnxB4;
import com.selbezo.versprog.gui.DialogoVersprog;
import com.selbezo.versprog.nogui.VersprogNoGui;
import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.plaf.FontUIResource;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.irpf2010.df.JDlgDFResumen;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import com.selbezo.irpf2010.motor.Pdf100;
import javax.swing.KeyStroke;
import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.irpf2010.datos.AccesoDec;
import com.selbezo.irpf2010.gui.Dialogos.JDlgFinImprRenta;
import com.selbezo.irpf2010.gui.Dialogos.JSelecFichPanelAdded;
import com.selbezo.irpf2010.gui.Dialogos.JSelecFichPresIgFSoc;
import com.selbezo.irpf2010.gui.Dialogos.JSelecFichPresTel;
import com.selbezo.irpf2010.motor.ValidacionesTablas;
import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import javax.swing.JFrame;
import com.Ostermiller.util.Browser;
import com.selbezo.irpf2010.gui.Dialogos.JDialogPresentacionPrevia;
import com.selbezo.irpf2010.gui.Dialogos.ecr.JDialogoImpresasTxt;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.event.AWTEventListener;
import java.io.FileWriter;
import java.lang.reflect.InvocationTargetException;

public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

    /**
     * Script path and arguments of the registration command. The %s in ATENEOPARAMID takes the
     * reference number. contabilizarAteneo builds the same command from literals with equal
     * values.
     */
    private static final String ATENEOPARAMID   = "/id:%s";
    private static final String ATENEOPARAMTIPO = "/tipo:PDF";
    private static final String ATENEOCMD = "C:\\AEAT\\ATENEO\\OPERADOR\\SCRIPTS\\regDcl.wsf";


    // fichero de configuracion de la aplicacion
    static final String RENTACONTRIBUYENTESCFG = "Irpf.cfg";
    /**
     * Name of a second configuration file. The constructor only loads RENTACONTRIBUYENTESCFG,
     * prefixed with the network directory in the ICA environment.
     */
    static final String RENTAENTIDADESCFG = "ecr.cfg";

//	Mapas con los tipos de vivienda
    private static String[][] mArrayViviendaD = new String[4][2];
    /**
     * Both housing tables start as four rows of two null strings. The setters at the end of the
     * class store a clone of the outer array only, so the row arrays stay shared with whoever
     * passed them in.
     */
    private static String[][] mArrayViviendaC = new String[4][2];


    /**
     * Static values kept for other classes through the getdRAOCDEC and getdRAOCCON accessor pairs.
     * They start at zero; this class only stores and returns them.
     */
    private static double dRAOCDEC = 0;
    private static double dRAOCCON = 0;


    /**
     * The serialVersionUID of this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Toolbar panel holding a MemoryMonitorBar. It is created on first request and added to the
     * toolbar only when the configuration entry mem is 1.
     */
    private JPanel memoryMonitorBar = null;

    // parametros de la ventana: tamanio
    private static final int WIDTH = 1024;
    /**
     * Initial frame size, passed to setSize in the constructor.
     */
    private static final int HEIGHT = 768;


    /**
     * Public selection-mode constants for other classes; no method shown here branches on them.
     */
    public static final int NEWSELCONCEPTOS = 1;
    public static final int OLDSELCONCEPTOS = 2;

    // indica como hay que cargar las anteriores declaraciones
    public static final int CARGARTODO = 1;
    /**
     * Load modes for earlier declarations, offered as public constants.
     */
    public static final int CARGARDP = 2;

    /**
     * ponerPanelEnLista only tells zero from non-zero. Zero gives the shared image 00.gif; any
     * other value gives an image named after the panel. Personal-data loading resets it to zero
     * before every panel, and economic loading starts it at one.
     */
    private int indiceImagen = 0;
    /**
     * Time in milliseconds at which the latest panel was added. cargarPanelesDatEconomicos and
     * ponerPanelEnLista refresh it.
     */
    private long globalmilis = 0;


    // perfiles de funcionalidad
    public static final int PERFILSIN = 0;
    /**
     * Functionality profile values. There is no profile 2; the advanced one is 3.
     */
    public static final int PERFILBAS = 1;
    public static final int PERFILAVA = 3;

    /**
     * MessageFormat pattern read from the resource menu.urlGenerica in the constructor.
     * crearUrlGenerica, crearUrlGenericaAO and envioInmediatoNormal fill its seven arguments, {0}
     * to {6}, to build every external address.
     */
    private static String mUrlGenerica = null;

    /**
     * botonTabAceptar sets this to true only while CalculosRenta.calculaRenta runs, so the
     * calculations can tell that they follow the acceptance of personal data.
     */
    private static boolean bVengoDeDatosPersonales = false;
    /**
     * Flag exposed through setbHacerCalculos and isbHacerCalculos. It starts as true.
     */
    private boolean bHacerCalculos = true;

    /**
     * Answer to the personal-data acceptance question. guardar writes it and reads it back;
     * botonTabAceptar reads it to decide whether the tabbed personal view may be left.
     */
    private boolean bPuedoSalirDeDatosPersonales;

//variable para mantener cual es JPanelRenta actual
    private static  String nombrePanelActual = "";


    /**
     * Functionality profile, one of the PERFIL constants, kept through setiPerfil and getiPerfil.
     */
    private int iPerfil;


    /**
     * Desktop whose internal frames cascadaVentana and tituloVentana rearrange.
     */
    private JDesktopPane desktop;

    /**
     * Number of pixels cascadaVentana adds to both x and y between one window and the next.
     */
    private int frameDistance;

    //Look and Feels disponibles
    private static List<UIManager.LookAndFeelInfo> datLF;

    // indica si es o no una nueva declaracion
    private boolean bNueva = true;
    /**
     * Description of the current declaration. cerrarDeclaracion compares it with the stored
     * description, and guardar saves it along with the data.
     */
    private static String mDescripcion = "";

    // indica si estamos en el panel de DatosPersonales
    private boolean mEstoyEnDatosPersonales = false;

    /**
     * Content pane captured at construction and used to place the bottom button strip.
     */
    private final Container contentPane = this.getContentPane();

    /**
     * Look-and-feel menu items keyed by display name. getaccionApariencia fills it lazily, and
     * each click unchecks every entry before checking its own, so only one entry stays checked.
     */
    private Map<String, JCheckBoxMenuItem> listaApariencia;


    //ELEMENTOS-MENU
    private JMenu menuArchivo;
    /**
     * Each menu is created once by its getter and kept in these fields so traduceJMenuBar can
     * relabel it after a language change. That method reads the fields directly, so the menu bar
     * must already be built.
     */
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
    /**
     * These actions are static: one instance serves the class and is built once by its getter.
     */
    private static Action accionDatosPersonales;
    private static Action accionResumen;
    private static Action accionSelConceptos;
    private static Action accionVerDFPsi;
    private static Action accionVerDFPno;
    private static Action accionErrores;
    private static Action accionVerImpresas;




    /**
     * Header panel with the declarant combo. The Modalidad actions select items of that combo by
     * index.
     */
    private static JPanelCabNIF mPanelcabnif;
    /**
     * Vertical split with the NIF header above the main scroll pane. cerrarDeclaracion sets it to
     * null, so the next getSplitPane2 call creates a new one.
     */
    private JSplitPane splitPane2;
    /**
     * Personal-data panels in load order. The same order gives the tab order in crearTabbedPane
     * and the index that datosPersonales expects.
     */
    private List<JPanel> mListaPanelesDatosPersonales = new ArrayList<JPanel>();

    //Constantes que indican diferentes estados de la aplicacion
    public static final int NUEVA = 2;
    /**
     * Opening modes passed to getPanelIndiceDeclaraciones: nuevaDec passes 2, renombrarDec
     * RENOMBRAR, dupliDec 4, abrirArchivo 5 and eliminarDec 6, which are the values of NUEVA,
     * DUPLICAR, ABRIR and BAJA.
     */
    public static final int RENOMBRAR = 3;
    public static final int DUPLICAR = 4;
    public static final int ABRIR = 5;
    public static final int BAJA = 6;
    public static final String FECHAINICIOCAMPANYA = "15042010";


    /**
     * Print dialog that ThreadHilo4 shows, centred, whenever lanzarImp is true when the thread
     * wakes.
     */
    private static JDialogImpre mjii;
    /**
     * ThreadHilo4 checks this flag each time lockhilo4 is notified.
     */
    private static boolean lanzarImp = false;
    /**
     * Set in comunImpresion when the output file is chosen: bImprimir is cleared, and bPresentar
     * takes the state of the dialog's second checkbox. presTelematicaHilo and
     * actualizarDeclaracionObtenida then read both to decide on printing, counters, the stored
     * state and immediate sending.
     */
    private static boolean bImprimir;
    private static boolean bPresentar;
    /**
     * Which declarations exist in the open file. quitaListaPaneles clears all of them, the
     * Modalidad actions use them to compute combo indices, and bConyuge also decides whether
     * JPanelQSuspension is loaded.
     */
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

    /**
     * Progress-bar thread. cargarListaPaneles starts one only when this field is null; the loading
     * methods clear it at the end and the thread clears it when it stops, so the next load can
     * start a new one.
     */
    private Thread loadThread;
    /**
     * Monitor shared with LoadThread: ponerPanelEnLista notifies it after each panel, and the
     * thread waits on it between progress steps.
     */
    private final Object lock = new Object();

    // contenedor de dialogos flotantes
    private static JDlgContenedorDlg jContenedorActual = null;
    /**
     * Dialog container and manager currently open. They are static so refrescarContenedores can
     * reload both from anywhere.
     */
    private static JDlgGestor jGestorActual = null;

    /**
     * Monitor that ThreadHilo4 waits on between its checks of lanzarImp.
     */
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


    /**
     * Popup holding only cut, copy and paste. muestraPopUps shows it over dialogs.
     */
    private JPopupMenu mpopupEdicion;

    /**
     * Calculator result waiting to be written into its text field. The focus listener added in
     * calculadora writes it when the field regains focus, then clears it.
     */
    private static String res = null;

    /**
     * Answer to the last question shown during filing. It is reset to zero before each question.
     */
    private int retornoSwingThread  = 0;
    /**
     * Selection bounds that pegar compares to decide whether to restore the saved selection before
     * pasting.
     */
    private static int sstart;
    private static int send;

    /**
     * Cached introduction and declaration-index panels. cambiarFuente drops both so they are
     * rebuilt with the new fonts.
     */
    private JPanelIntroduccionHtml panelIntro;
    private JPanelIndiceDeclaraciones jpanelIndiceDeclaranciones;
    private Action accionVerIntro;

    /**
     * Semaphore with 100 permits, exposed through getSemaforoEjecutoReglas. This class only
     * creates it and returns it.
     */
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

        // Registers this frame as the application instance before anything else, so static lookups
        // through Aplicacion work during the rest of construction.
        Aplicacion.setInstancia(this);
        String directorioRed;
        try{
            // si el sistema operativo es Mac se registran los manejadores de Acerca de y Salir
            if (System.getProperties().getProperty("os.name").toLowerCase().startsWith("mac os")) {
                // On macOS, the system About and Quit items go to acercaDe and salir. cancelQuit
                // keeps the platform from quitting by itself: salir ends the program with
                // System.exit only after the open declaration has been closed, and returns without
                // exiting if that close is cancelled.
                Application application = Application.getApplication();
                application.setAboutHandler(new AboutHandler() {

                    public void handleAbout(AppEvent.AboutEvent evt) {
                        acercaDe();
                    }
                });
                application.setQuitHandler(new QuitHandler() {
                    public void handleQuitRequestWith(AppEvent.QuitEvent event, QuitResponse response) {
                        salir();
                        response.cancelQuit();
                    }
                });


            }



            // In the ICA environment the configuration file lives in the network directory. That
            // directory gets a trailing slash unless it is empty or already ends in / or \, so red
            // becomes red/. Elsewhere the prefix is empty and the bare file name is used.
            if (isEntornoIca()) {
                directorioRed = Aplicacion.getDirectorioRed();
                if (directorioRed.endsWith("/") || directorioRed.endsWith("\\") || directorioRed.length() == 0) {
                } else {
                    directorioRed = directorioRed + "/";
                }
            } else {
                directorioRed = "";
            }

            // se añade el directorio de publicacion si la ejecucion es en entorno ICA
            Aplicacion.setAeatCFG(new AEATConfiguracion(directorioRed + RENTACONTRIBUYENTESCFG));

            // Silent version check, without a dialog, made before the interface exists. Any
            // failure is swallowed so that start-up goes on.
            try {
                actualizaVer(false);
            } catch (Exception ex) {
            }





            // The language saved in the configuration is applied first, but a Castilian-only build
            // always forces -es over it.
            if (getAeatCFG().dameEntrada("idioma") != null) {
                setsIdioma(getAeatCFG().dameEntrada("idioma"));
            }
            if (AEAT100j.isSoloCastellano()) {
                // si estamos generando 100 j -> solo castellano
                setsIdioma("-es");
            }

            // activar o desactivar log del motor.
            AEATGestorConMotor.setLogTrazaCambioMotores(false);
            // Engine change tracing is switched off just before this and turned on only for a
            // value starting with 1; a missing entry leaves it off. The component log follows the
            // same rule.
            if (getAeatCFG().dameEntrada("logmotor") != null) {
                if (getAeatCFG().dameEntrada("logmotor").startsWith("1")) {
                    AEATGestorConMotor.setLogTrazaCambioMotores(true);
                }
            }
            // activar o desactivar log de componentes
            if (getAeatCFG().dameEntrada("log") != null) {
                if(getAeatCFG().dameEntrada("log").startsWith("1")) {
                    AEATLogger.setHabilitado(true);
                }
            }
            // Online help entries are fetched at start. conectarYParsearAyudaOnlae returns null
            // when there is no connection or when the root element is not aos.
            Aplicacion.setAyudaOnLine(conectarYParsearAyudaOnlae(new URL(Constantes.getUrlAyudaOnline())));
            // Colours first, then look and feel, then fonts. fuentesPorDefecto writes into the
            // defaults of the look and feel set just before; a later setLookAndFeel would replace
            // them.
            initColor();

            initLookAndFeel();
            fuentesPorDefecto();

        } catch (Exception e) {

            // Any exception while reading the configuration, colours or look and feel is logged
            // and ends the program with status 0.
            AEATLogger.getLogger().fatal("Error al iniciar aplicacion", e);
            System.exit(0);
        }
        setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(DIRECTORIO_IMAGES + "iconaeat.gif")));
       // The window title comes from the resource bundle. The ECR variant prefixes it with EECC.
       String titulo=   Aplicacion.getmResource().getString("JDlgAcercade.comp_1");
        if(Aplicacion.isECR() ){
            titulo= "EECC "+ Aplicacion.getmResource().getString("JDlgAcercade.comp_1");
        }

        setTitle(titulo);
        setSize(WIDTH, HEIGHT);
        seleccionaAyuda();

        // Split pane in the centre and toolbar at the top. The toolbar is built now, so whether it
        // has import and export buttons depends on whether a declaration is open at this moment.
        getContentPane().add(this.getSplitPane(), BorderLayout.CENTER);

        getContentPane().add(this.getToolBarIRPF(), BorderLayout.NORTH);

        // Loads the resource bundles for the current language, then builds and installs the menu
        // bar, refreshes the declaration list and starts keyboard and focus tracking.
        actualizarVista(false);
        JDialogo.setColorDialogo(Constantes.getColorDlgBk());
        // Bottom strip holding the navigation button panel. The image panel and the NIF header are
        // created before the buttons are added.
        JPanel panel = new JPanel(new GridLayout(1, 1));
        setmPanelImagenes(new JPanelImagenes(this));
        setmPanelcabnif(new JPanelCabNIF());
        panel.add(getPanelBotones());

        contentPane.add(panel, BorderLayout.SOUTH);
        // Pattern for every generated URL, kept in the static field.
        this.mUrlGenerica = getmResource().getString("menu.urlGenerica");

        // al cerrar la ventana se llama a miSystemExit
        this.addWindowListener(new WindowAdapter() {

            // Closing the window goes through miSystemExit. If the user cancels closing the open
            // declaration, that method turns the close into a no-op.
            @Override
            public void windowClosing(WindowEvent e) {
                miSystemExit();
            }
        });
        // Adicionar los escuchadores de raton a esta ventana.
        Toolkit.getDefaultToolkit().addAWTEventListener(new muestraPopUps(getMpopup(), getMpopupEdicion(), this), AWTEvent.MOUSE_EVENT_MASK);

        // Registers for recent-declaration updates, which are delivered to
        // actualizarListaDeclaracionesRecientes.
        Declaraciones.addListener(this);
    }


    /**
     * Background colour: the system info colour when m_ColorBKR is missing, otherwise the saved
     * red, green and blue components.
     */
    private void initColor() {
        if (getAeatCFG().dameEntrada("m_ColorBKR") == null) {
            Constantes.setColorBK(SystemColor.info);
        } else {
            // parseInt throws if any of the three entries is missing or not a number. The
            // constructor's catch then ends the program.
            int bkr = Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKR"));
            int bkg = Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKG"));
            int bkb = Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKB"));
            Constantes.setColorBK(new Color(bkr, bkg, bkb));
        }

        // oscurecerColor derives the dark and light shades read next. The dark one paints the NIF
        // header and the light one becomes the dialog background.
        AEATHerramientas.oscurecerColor(Constantes.getColorBK());
        Constantes.setColorBKCabNif(Constantes.getColorBkOscuro());

        Constantes.setColorDlgBk(Constantes.getColorBkClaro());
    }









    /**
     * Inicia el LookAndFeel a usar
     *
     */
    private static void initLookAndFeel() {
        // LowVisionMetalLookAndFeel is registered under its bare class name, so it is among the
        // installed look and feels read just below.
        String aparienciaConf = Aplicacion.getAeatCFG().dameEntrada("apariencia");
         UIManager.installLookAndFeel("LowVisionMetalLookAndFeel", "LowVisionMetalLookAndFeel");
          UIManager.LookAndFeelInfo[] infoLookAndFeels = UIManager.getInstalledLookAndFeels();
        // si el usuario no ha seleccionado otro look and feel, se usa el del sistema
        if (aparienciaConf == null) {
            // With no saved choice, the platform look and feel is used.
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception exception) {
                AEATLogger.getLogger().fatal("Error al cargar Look and Feel: " + exception.getMessage());
            }
        } else {
            String nombre = null;

            //Se busca el nombre con el que aparece, en vez de la clase
            //en infoLookAndFeels[i].getName()
            if (aparienciaConf.endsWith("LowVisionMetalLookAndFeel")) {
                // The saved value is a class name; it is mapped to the display name that getName
                // returns. LowVision is tested before Metal because its class name also ends with
                // MetalLookAndFeel. Any unrecognised value falls back to Windows.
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
            // If no installed look and feel has that name, the one at index zero of the installed
            // list is applied.
            int found = 0;

            try {
                for (int i = 0; i < infoLookAndFeels.length; i++) {
                    if (infoLookAndFeels[i].getName().equals(nombre)) {
                        found = i;
                        break;
                    }
                }
                // LowVision and Metal are set through application subclasses; any other look and
                // feel is loaded by class name.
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
        // Creates the help broker from the help set and binds the help key of the root pane to the
        // manejodelprograma topic in the main help window. Failures are only logged, and the
        // program runs without context help.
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
        // Leaves the visualization list as a new empty ArrayList; the argument is not read. The
        // economic and personal lists are untouched, which botonTabAceptar relies on to keep the
        // economic panels already loaded.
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

        // All three panel lists are replaced with new lists.
        setmListaPaneles(new ArrayList<>());
        setmListaPanelesDatosPersonales(new ArrayList<JPanel>());
        setmListaPanelesVisualizacion(new ArrayList<>());
        // The declarant flags are cleared, so the next load starts without a spouse, children or a
        // joint declaration until the personal data set them again.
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
        // Relies on getmListaPaneles having been filled by cargarPanelesDatEconomicos. The first
        // six entries go under identification data without any check; the rest are shown or hidden
        // from engine values and grouped under sub-nodes created as the loop meets them.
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

        // The region codes of three partidas are joined with # into one string that is searched
        // later. For example, 09, 12 and an empty value give 09#12#, which contains 12 but not 13.
        String caoc  = getMotorReglas().obtenerPartidaString("CAOC").toString();
        String cac_d = getMotorReglas().obtenerPartidaString("CAC_D").toString();
        String cac_c = getMotorReglas().obtenerPartidaString("CAC_C").toString();
        String cacTodo = caoc + "#" + cac_d + "#" + cac_c;
        // a partir de aqui se colocan en el arbol los paneles de datos economicos
        for (int j = i; j < Aplicacion.getmListaPaneles().size(); j++) {
            panelDatos = (JPanelRenta) Aplicacion.getmListaPaneles().get(j);
            nodoAux = datosSrDatosEco;
            // Only the part before the first # decides visibility: CBBINA#CBBI gives CBBINA, and a
            // variable without # is used whole.
            String codp = ((JPanelRenta) panelDatos).getCbVariable().indexOf("#") != -1 ? ((JPanelRenta) panelDatos).getCbVariable().substring(0, ((JPanelRenta) panelDatos).getCbVariable().indexOf("#")) : ((JPanelRenta) panelDatos).getCbVariable();

            // Any variable containing SIEMPRE counts as true, including SIEMPRE_CA_ and
            // SIEMPRE_RD. Other variables take their engine value, and the panel is visible unless
            // that value is null or false.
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

            // First panel of a group: a sub-node is created only when at least one checkbox of the
            // group is true. The other panels of the group take nodoAux2, so they hang under the
            // node their leader created.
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
                    // Region panels: substring(11) strips SIEMPRE_CA_, so SIEMPRE_CA_12 gives 12.
                    // The first region found in cacTodo creates the regional deductions node.
                    // entro then stays false, so later regions attach to that same node.
                    if (cacTodo.indexOf(codp.substring(11)) != -1) {
                        nodoAux2= new NodoArbol(this.getmResource().getString("arbol.dedauto"));
                        datosSrDatosEco.add(nodoAux2);

                        entro = false;
                        ((JPanelRenta) panelDatos).setEsVisible(true);
                    } else {
                        ((JPanelRenta) panelDatos).setEsVisible(false);
                    }
                }
            }
            // Every region panel whose code appears in cacTodo becomes visible for the declarant,
            // spouse, both children and the joint declaration, and goes under the regional node.
            // The others are hidden.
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
                // JPanelNCGravamenes opens the result node. The SIEMPRE_RD panels that follow
                // attach to the same nodoAux2.
                nodoAux2= new NodoArbol(this.getmResource().getString("arbol.calrd"));
                datosSrDatosEco.add(nodoAux2);
                nodoAux = nodoAux2;

            }
            if(codp.startsWith("SIEMPRE_RD")) {
               nodoAux = nodoAux2;
            } else   if (panelDatos instanceof JPanelIngDev) {
                // JPanelIngDev starts a new top-level node directly under arbol, and
                // datosSrDatosEco now points to that node.
                datosSrDatosEco = new NodoArbol(this.getmResource().getString("arbol.datdid"));
                arbol.add(datosSrDatosEco);
                nodoAux = datosSrDatosEco;
            }
            // Only panels left visible are placed in the tree; hidden ones stay in the list, ready
            // for a later rebuild.
            if (((JPanelRenta) panelDatos).isEsVisible()) {
                ponerPanelEnArbol(panelDatos, nodoAux);
                i++;
            }
        }    // fin for datos economicos

    }



    /**
     * Rellena el arbol con los paneles de datos personales ya cargados
     *
     * @param arbol
     */
    public final void elegirPanelesDatPersonales(NodoArbol arbol) {

        // Adds one personal-data node holding every personal panel in list order.
        NodoArbol arbolDatPer = new NodoArbol(getmResource().getString(
                "arbol.datper"));

        arbol.add(arbolDatPer);

        for (int i = 0; i < getmListaPanelesDatosPersonales().size(); i++) {
            ponerPanelEnArbol(
                    (JPanelRenta) getmListaPanelesDatosPersonales().get(i),
                    arbolDatPer);
        }
    }

    /**
     * Metodo que se ocupa de la carga de todos los Paneles para que aparescan en
     * el arbol de funcionalidades.
     */
    public final void cargarPanelesDatEconomicos(boolean esVisible) {

        //  Agrego los formularios a la lista de Paneles //

        globalmilis = new Date().getTime();
        // Creates every economic panel and tags it with its checkbox variable.
        // elegirPanelesDatEconomicos depends on this order: six fixed pages first, and each group
        // leader (CBRAE1, CBRE_GPP, CBGPPND) before its followers.
        JPanelRenta panelParaGuardar = null;
        // Starting at one makes ponerPanelEnLista name each image after its panel.
        indiceImagen = 1;

        panelParaGuardar = new JPanelPrimerDeclarante();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelDatosVivienda();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Descendientes();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Salida();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Asignacion();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Complementaria();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelATrabajo();
        panelParaGuardar.setCbVariable("CBRT");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelBMobiliarioAhorro();
        panelParaGuardar.setCbVariable("CBRCM");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelBMobiliarioGeneral();
        panelParaGuardar.setCbVariable("CBRCM");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelCInmuebles();
        // Composite variables: only the part before # is checked for visibility.
        panelParaGuardar.setCbVariable("CBBINA#CBBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelDInmAfectos();
        panelParaGuardar.setCbVariable("CBBIAF#CBBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelE1RegEstimaDirecta();
        panelParaGuardar.setCbVariable("CBRAE1#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelE2RegEstimaObjetiva();
        panelParaGuardar.setCbVariable("CBRAE2#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelE3RegEstimaObjAgricola();

        panelParaGuardar.setCbVariable("CBRAE3#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelFREAtRentas();
        panelParaGuardar.setCbVariable("CBRE_GPP#CBRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelFRETrFiscal();

        panelParaGuardar.setCbVariable("CBRE_UTE#CBRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelFRETrFiscalInter();

        panelParaGuardar.setCbVariable("CBRE_TR#CBRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG1GPPremios();
        panelParaGuardar.setCbVariable("CBGPPND");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPFondos();
        panelParaGuardar.setCbVariable("CBGPPD_FO#CBGPPD");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPAcciones();
        panelParaGuardar.setCbVariable("CBGPPD_ME");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPOtros();
        panelParaGuardar.setCbVariable("CBGPPD_OT#CBGPPD");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPAnterioresYReinversion0();
        panelParaGuardar.setCbVariable("CBGPPD_AN#CBGPPD");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG3Exencion();
        panelParaGuardar.setCbVariable("CBGPPD_OT");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG4Fusiones();
        panelParaGuardar.setCbVariable("CBDREF");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG5GPCompensacion();
        panelParaGuardar.setCbVariable("CBICGPP");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelHBaseImponible();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRConjunta();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRPrevisionSocial();
        panelParaGuardar.setCbVariable("CBRBI_RACPS#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRProtegidos();
        panelParaGuardar.setCbVariable("CBRBI_RAPPPD#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRAlimentos();
        panelParaGuardar.setCbVariable("CBRBI_RPCC#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRDeportistas();
        panelParaGuardar.setCbVariable("CBRBI_RAM#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelJGAGeneral();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelJGAAhorro();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelKExcesos();
        panelParaGuardar.setCbVariable("CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelLPersonales();
        panelParaGuardar.setEsVisible(true);
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelMCAdicionales();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCGravamenes();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCAutoliquidacion();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCCuenta();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCDiferencial();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelOImporte();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPComplementaria();
        panelParaGuardar.setCbVariable("CBMCOM");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        // JPanelQSuspension exists only when there is a spouse. indiceImagen only matters as zero
        // versus non-zero, so the increment in the other branch leaves image naming as it is.
        if (isBConyuge()) {
            panelParaGuardar = new JPanelQSuspension();
            panelParaGuardar.setCbVariable("SIEMPRE");
            ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);
        } else {
            // se salta la imagen del panel no cargado
            indiceImagen++;
        }

        panelParaGuardar = new JPanelAnxA1DedViv();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA1Alquiler();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA1DedObrasViv();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA2Otras();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA2Empresarial();
        panelParaGuardar.setCbVariable("CBANEXOC#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA3Empresarial();
        panelParaGuardar.setCbVariable("CBANEXOC#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA3Resinvcan();
        panelParaGuardar.setCbVariable("CBANEXOC#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        // Regional panels carry SIEMPRE_CA_ plus a two-digit code, which is compared with the
        // values of CAOC, CAC_D and CAC_C.
        panelParaGuardar = new JPanelAnBAndalucia();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_01");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBAragon();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_02");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBAsturias();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_03");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBBaleares();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_04");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCanarias();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_05");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCantabria();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_06");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCastillaLaMancha();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_07");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCastillaYLeon();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_08");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCatalunya();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_09");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBExtremadura();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_10");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBGalicia();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_11");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBMadrid();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_12");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBMurcia();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_13");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBLaRioja();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_16");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCValenciana();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_17");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        // JPanelIngDev comes last; when it is placed in the tree it opens its own top-level node.
        panelParaGuardar = new JPanelIngDev();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        // Background colours are applied once all panels exist.
        ponerColorFondo(getmListaPaneles(), Constantes.getColorBK(),
                Constantes.getColorBkOscuro());
        // A visible load means the progress thread was running. Clearing the field lets
        // cargarListaPaneles start a new thread next time.
        if (esVisible) {
            loadThread = null;
        }
    }

    /**
     * Metodo que se ocupa de la carga todos los Paneles de Datos Personales que
     * se usarán dentro de la Aplicación
     */
    public final void cargarPanelesDatPersonales(boolean esVisible,
            NodoArbol arbol) {
        new Date().getTime();
        // Each personal panel gets the shared image 00.gif because indiceImagen is set to zero
        // before it is added. The order here is the tab order used by crearTabbedPane. The arbol
        // argument is not read.
        JPanelDatPer1 panel1 = new JPanelDatPer1();
        indiceImagen = 0;
        ponerPanelEnLista(panel1, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPer2 panel2 = new JPanelDatPer2();
        indiceImagen = 0;

        ponerPanelEnLista(panel2, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDescendientes panel4 = new JPanelDescendientes();
        indiceImagen = 0;

        ponerPanelEnLista(panel4, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelAscendientes panel3 = new JPanelAscendientes();
        indiceImagen = 0;

        ponerPanelEnLista(panel3, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPer3 panel5 = new JPanelDatPer3();
        indiceImagen = 0;

        ponerPanelEnLista(panel5, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPer4 panel6 = new JPanelDatPer4();
        indiceImagen = 0;

        ponerPanelEnLista(panel6, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPerComAuto panel7 = new JPanelDatPerComAuto();
        indiceImagen = 0;

        ponerPanelEnLista(panel7, getmListaPanelesDatosPersonales(),
                esVisible);

        // Colours are applied after all seven panels are in the list.
        ponerColorFondo(getmListaPanelesDatosPersonales(), Constantes.
                getColorBK(),
                Constantes.
                getColorBkOscuro());
        new Date().getTime();

        if (esVisible) {
            loadThread = null;
        }
    }

    /**
     * Añade el panel a la lista para que aparezca en el arbol de
     * funcionalidades
     *
     * @param pnl
     * @param lista
     */
    private boolean ponerPanelEnLista(JPanelRenta pnl, List<JPanel> lista,
            boolean esVisible) {
        try {
            String nomimg = "";

            // Image name: 00.gif for index zero, otherwise the text after @ in the panel name plus
            // .gif. For example, Trabajo@JPanelATrabajo gives JPanelATrabajo.gif. A name without @
            // is used whole, because indexOf returns -1 and adding one starts at zero.
            if (indiceImagen == 0) {
                nomimg = "00.gif";
            } else {
                nomimg = pnl.getName().substring(pnl.getName().indexOf("@") + 1);
                nomimg += ".gif";
            }
            indiceImagen++;
            pnl.setNomImagen(nomimg);

            // The panel is appended, so the list keeps load order.
            lista.add(pnl);
            globalmilis = new Date().getTime();
            // One notify per panel moves the progress bar one step.
            if (esVisible) {
                // avisa al hilo que espera la carga de paneles
                synchronized (lock) {
                    lock.notify();
                }
            }
        } catch (Exception e) {
            // On failure during a visible load, the progress thread is interrupted, which makes it
            // show APP001 and stop, and false is returned. A hidden load still returns true.
            if (esVisible) {
                loadThread.interrupt();
                return false;
            }
        }
        return true;
    }


    private boolean ponerPanelEnArbol(final JPanelRenta panelRenta, final NodoArbol top) {
        try {
            NodoArbol panel;
            String nombrepestana = null;

            // Panel names have the form label@Key. The tree node shows the label and keeps the
            // key, which navigation later compares with getMNomPanel. Vivienda@JPanelDatosVivienda
            // becomes a node reading Vivienda with key JPanelDatosVivienda. A null name, or one
            // without @, makes the code throw, and the method returns false.
            nombrepestana = panelRenta.getName().substring(
                    panelRenta.getName().indexOf("@") + 1);

            panel = new NodoArbol(panelRenta.getName().substring(0, panelRenta.getName().indexOf("@")),
                    nombrepestana);
            // Marks the node as one that opens a panel. cambiarValor descends until it reaches
            // such a node, and traduceMenuApartados treats it as a leaf.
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
        NodoArbol nhijo = null;

        // A visible load shows the wait cursor and starts the progress thread, unless one is
        // already running.
        if (carga) {
            getmPanelBotones().updateUI();
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            if (loadThread == null) {
                loadThread = new LoadThread();
                loadThread.start();
            }
        }

        // The visualization list starts empty and is refilled below.
        setmListaPanelesVisualizacion(new ArrayList<>());

        // Cargamos en el arbol la jerarquia de paneles
        String sModelo = getmResource().getString("arbol.modelo") + " " + Constantes.getModelo();
        // Model node under the current root. getTop must already hold a root, as crearArbol and
        // botonTabAceptar ensure before calling.
        nhijo = new NodoArbol(sModelo);
        nhijo.esmodelo = true;
        getTop().add(nhijo);

        // Actualizamos el combo de declarantes.
        getmPanelcabnif().setJCBdeclarante();

        // Carga de Paneles de Datos Personales
        this.cargarPanelesDatPersonales(carga, nhijo);
        this.elegirPanelesDatPersonales(nhijo);

        // tipo 1 also loads and places the economic panels; any other value loads only personal
        // data.
        if (tipo == 1) {
            // Carga de Paneles de Datos Economicos
            this.cargarPanelesDatEconomicos(carga);
            this.elegirPanelesDatEconomicos(nhijo);
        }

        //Activamos el combo de declarantes.
        getmPanelcabnif().setJCBdeclarante();

        // Déjalos visibles si es necesario
        if (carga) {
            // An existing declaration whose personal data were already accepted gets the economic
            // panels through the button panel. A new declaration, or one not yet accepted, shows
            // only the personal panels followed by an empty panel, which primero and ultimo
            // recognise by its name.
            if (!AEAT100j.getDeclaracionAbierta().esAlta()) {
                String dpaceptados = getMotorReglas().obtenerPartidaString("DPACEPTADOS");
                if (dpaceptados != null && dpaceptados.equalsIgnoreCase("true")) {
                    getmPanelBotones().annadePanelesEconomicos();
                } else {
                    getmListaPanelesVisualizacion().addAll(getmListaPanelesDatosPersonales());
                    ArrayList alPD = (ArrayList) getmListaPanelesVisualizacion();

                    // Panel vacio al final.
                    JPanelVacio panelVacio = new JPanelVacio();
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
            // Background colours for the panels about to be shown.
            AEATHerramientas.ponColorBkGround((Container) getmListaPanelesVisualizacion().get(j),
                    Constantes.getColorBK(),
                    Constantes.getColorBkOscuro());
        }

        // Always reports success; crearArbol still checks the value.
        return true;
    }

    /**
     * Saves the language and the look-and-feel class, then decides how the window closes. Swing
     * calls windowClosing before it applies the default close operation, so the value set here
     * takes effect for this same close.
     */
    public final void miSystemExit() {
        // Guardar preferencias.
        getAeatCFG().escribeEntrada("idioma", getsIdioma());
        String sPlaf = UIManager.getLookAndFeel().getClass().getName();
        getAeatCFG().escribeEntrada("apariencia", sPlaf);
        getAeatCFG().salvarConfiguracion();
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Cerrar Declaracion si hubiera alguna abierta.
        boolean cancelado = false;
        if (ismDecAbierta()) {
            // cerrarDeclaracion returns 2 when the user cancels, which equals
            // JOptionPane.CANCEL_OPTION, and 0 otherwise, which equals OK_OPTION.
            int opcion = this.cerrarDeclaracion();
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
            // Cancelled: the window stays open and the declaration stays loaded.
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        }
    }

    public final JPanelBotones getPanelBotones() {
        // Created on first call and stored in Aplicacion, so both sides share one button panel.
        if (getmPanelBotones() == null) {
            setmPanelBotones(new JPanelBotones(this));
        }

        return getmPanelBotones();
    }

    private Action getAccionAbrirDeclaracion(final String nombreDeclarReciente) {
        // Builds one menu action per recent declaration name, using the name as both text and
        // tooltip.
        return new AEATAction(nombreDeclarReciente) {

            static final long serialVersionUID = 0L;

            {
                this.putValue(SHORT_DESCRIPTION, nombreDeclarReciente);
            }

            public void actionperformed(final ActionEvent ae) {
                try {
                    // Does nothing if closing the open declaration is cancelled. Otherwise it
                    // resets the view, re-enables the buttons and opens the named declaration. A
                    // name that no longer exists is ignored silently.
                    if (ismDecAbierta() && Irpf2010.this.cerrarDeclaracion() == 2) {
                        return;
                    }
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
        // Rebuilds the submenu from scratch in the order of the vector, one action per name.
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
            // Each item gets a name so traduceJMenuBar can find it again and relabel it.
            menuArchivo.add(getAccionNuevaDec()).setName("accionNuevaDec");
            menuArchivo.add(getAccionAbrir()).setName("accionAbrir");
            // The ECR variant has no recent list, delete, import, export, duplicate or rename.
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
            // Cut, copy and paste start disabled. Their positions 0, 1 and 2 are fixed, because
            // cortar and copiar enable item 2 (paste) by index.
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
            // The item matching the current language code, E, C, G or V, starts checked.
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
                // Keeps at most one language checked: selecting one unchecks the other three.
                // Clicking the checked item unchecks it and leaves none checked, because nothing
                // happens on deselection.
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

            // VK_V is also the mnemonic of the Ver and appearance menus.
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
            // One checkbox per installed look and feel except Nimbus. LowVision is shown as Baja
            // Visión, a name that apariencia maps back.
            for (Iterator<UIManager.LookAndFeelInfo> it = getDatLF().iterator(); it.hasNext(); ) {
                UIManager.LookAndFeelInfo uif = it.next();
                nombre = uif.getName();
                if (nombre.contains("Nimbus")) {
                    continue;
                } else {
                    if (nombre.equals("LowVisionMetalLookAndFeel")) {
                        nombre = "Baja Visión";
                    }
                    menuApariencia.add(getaccionApariencia(nombre));
                }
            }

        }
        return menuApariencia;
    }

    public final JCheckBoxMenuItem getaccionApariencia(final String nombre) {
        JCheckBoxMenuItem aAction;

        if (getListaApariencia() == null) {
            listaApariencia = new HashMap<>();
        }

        // Items are cached by display name, so repeated calls return the same checkbox and its
        // listener is added only once.
        if (!getListaApariencia().containsKey(nombre)) {
            final JCheckBoxMenuItem menuItemApariencia = new JCheckBoxMenuItem(nombre);
            String apariencia = eliminaAcentos(nombre);
            // The item starts checked when the current look and feel has this name once accents
            // are removed, or when both names contain Motif.
            if ((UIManager.getLookAndFeel().getName().equalsIgnoreCase(apariencia))
                    || (apariencia.contains("Motif") && UIManager.getLookAndFeel().getName().contains("Motif"))) {
                menuItemApariencia.setState(true);
            }
            menuItemApariencia.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent ae) {
                    // Applies the choice, unchecks every cached item and then checks this one, so
                    // the check follows the click even when applying failed.
                    Irpf2010.this.apariencia(nombre);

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

    private String eliminaAcentos(final String nombre) {
        // Replaces only the five acute-accented vowels, upper and lower case; other characters
        // such as ñ or ü are left as they are.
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


    public final void setDatLF(List<UIManager.LookAndFeelInfo> datLLF) {
        datLF = datLLF;
    }

    public final List<UIManager.LookAndFeelInfo> getDatLF() {
        // On the first call, Arrays.asList gives a fixed-size list of the installed look and
        // feels. LowVision is in it because initLookAndFeel installs it at start-up. The list is
        // static and never refreshed after that.
        if (datLF == null) {
            datLF = Arrays.asList(UIManager.getInstalledLookAndFeels());
        }
        return datLF;
    }


    protected final void apariencia(final String nombre) {
        try {
            UIManager.LookAndFeelInfo lafInfo = null;
            // The display name Baja Visión is turned back into the installed name before the
            // lookup.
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
            // An unknown name only produces a log entry; the fonts are still reset below.
            if (lafInfo == null) {
                AEATLogger.getLogger().fatal("Error al cargar Look and Feel: ");
            } else {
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
            // After a successful change, the whole window tree is refreshed and the class name
            // saved, which initLookAndFeel reads at the next start.
            if (lafInfo != null) {
                SwingUtilities.updateComponentTreeUI(Aplicacion.getInstancia());
                getAeatCFG().escribeEntrada("apariencia", lafInfo.getClassName());
            }
            // A new look and feel brings its own defaults, so the configured font sizes are
            // written again.
            fuentesPorDefecto();
        } catch (Exception e) {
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
            // The language submenu is left out in a Castilian-only build.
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
            // Only Declarante starts enabled. cambiarEstadosDeAcciones with motive 3 later enables
            // the others from the declarant flags.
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
            // ECR adds the view of the printed-declaration counters.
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
            // The order first, previous, next, last gives items 0 to 3, the indices that
            // actualizarEstadoBotones enables and disables.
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
            // The toolbar checkbox starts checked, matching a toolbar that starts visible.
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
            // KeyEvent.VK_W has the same value as the character W, so indexOf finds the first
            // capital W in the label and underlines it. It gives -1 when a translation has none.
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
            // The version update entry is shown except in ECR with entity type 16384, the same
            // case in which actualizaVer returns at once.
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
            // The underlined mnemonic is fixed at position 11 of the label, whatever the language.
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
            menuAyuda.add(getMenuAEATenlaWeb());
            menuAyuda.addSeparator();
            menuAyuda.add(getAccionAcercaDe()).setName("accionAcercaDe");
        }
        return menuAyuda;
    }


	public final JMenuBar getMenuBarI(){
		// Built once and reused; later calls return the same bar. The certificate menu is left out
		// in ECR.
		if(getMenuBarAplicacion() != null) return getMenuBarAplicacion();
		setMenuBar(new JMenuBar());
			
		getMenuBarAplicacion().add(getMenuArchivo());
		getMenuBarAplicacion().add(getMenuEditar());
		getMenuBarAplicacion().add(getMenuModalidad());
		getMenuBarAplicacion().add(getMenuHerramientas());
		getMenuBarAplicacion().add(getMenuVer());
		
		if(!Aplicacion.isECR()) getMenuBarAplicacion().add(getMenuCertificadodeUsuario());
		
		getMenuBarAplicacion().add(getMenuAyuda());
		
		return getMenuBarAplicacion();
	}

	
	private JPanel getMemoryMonitorBar(){
			
		// Created on the first call, with a monitor 200 by 24 pixels.
		if (memoryMonitorBar==null){
			memoryMonitorBar = new JPanel();
			MemoryMonitorBar memorybar = new MemoryMonitorBar();
			memorybar.setPreferredSize(new Dimension(200,24));
			memoryMonitorBar.add(memorybar);
		}
		return memoryMonitorBar;
	}

	@Override
	public final JPopupMenu getMpopup(){
		// Built once. The component order matters: 0 cut, 1 copy, 2 paste, 3 separator, and 4 to 7
		// first, previous, next and last. actualizarEstadoBotones, cortar and copiar use these
		// indices.
		if (getmPopup() != null) return getmPopup();
		setmPopup(new JPopupMenu());
		
		getmPopup().add(getAccionCortar()).setName("accionCortar");
		getmPopup().add(getAccionCopiar()).setName("accionCopiar");
		getmPopup().add(getAccionPegar()).setName("accionPegar");
		getmPopup().addSeparator();
		getmPopup().add(getAccionPrimero()).setName("accionPrimero");
		getmPopup().add(getAccionAnterior()).setName("accionAnterior");
		getmPopup().add(getAccionSiguiente()).setName("accionSiguiente");
		getmPopup().add(getAccionUltimo()).setName("accionUltimo");
		getmPopup().addSeparator();
		getmPopup().add(getAccionMostrarApartados()).setName("accionMostrarApartados");
		getmPopup().addSeparator();
		getmPopup().add(getAccionCalculadora()).setName("accionCalculadora");
		getmPopup().addSeparator();
		getmPopup().add(getAccionAcercaDe()).setName("accionAcercaDe");
		return getmPopup();
	}
	
	public final JPopupMenu getMpopupEdicion(){
		// Cut, copy and paste only, for use inside dialogs.
		if (mpopupEdicion != null) return mpopupEdicion;
		mpopupEdicion = new JPopupMenu();
		
		mpopupEdicion.add(getAccionCortar()).setName("accionCortar");
		mpopupEdicion.add(getAccionCopiar()).setName("accionCopiar");
		mpopupEdicion.add(getAccionPegar()).setName("accionPegar");
		return mpopupEdicion;
	}

	@Override
	public final void cambiarEstadosDeAcciones(int iMotivo) {
		// Each motive sets the whole group of actions and menus. Motive 0 allows opening and
		// creating with no declaration shown. Motive 1 is the same but also disables open, new,
		// duplicate and rename. Motive 2 enables close, save, delete and description but keeps
		// Modalidad hidden. Motive 3 enables everything for a loaded declaration. Motive 4
		// disables everything, Salir included. Any other value only repaints.
		switch (iMotivo) {
		case 0:
			getAccionCerrar().setEnabled(false);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		getAccionConyuge().setEnabled(false);
	  		getAccionDeclarante().setEnabled(false);
	  		getAccionHijo1().setEnabled(false);
	  		getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(false);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(false);
	  		getAccionEliminar().setEnabled(false);
			getMenuVer().setVisible(false);
			getMenuCertificadodeUsuario().setVisible(false);
			getAccionVerDFPsi().setEnabled(false);
			getAccionVerDFPno().setEnabled(false);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(true);
	  		getAccionImportar().setEnabled(true);
	  		getAccionExportar().setEnabled(true);
	  		getMenuIrA().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
			getMenuIdioma().setEnabled(true);
	  		getAccionAbrir().setEnabled(true);
			getAccionNuevaDec().setEnabled(true);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(true);
			getAccionRenombrar().setEnabled(true);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 1:
			getAccionCerrar().setEnabled(false);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		getAccionConyuge().setEnabled(false);
	  		getAccionDeclarante().setEnabled(false);
	  		getAccionHijo1().setEnabled(false);
	  		getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(false);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(false);
	  		getAccionEliminar().setEnabled(false);
			getMenuVer().setVisible(false);
			getMenuCertificadodeUsuario().setVisible(false);
			getAccionVerDFPsi().setEnabled(false);
			getAccionVerDFPno().setEnabled(false);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(true);
	  		getAccionImportar().setEnabled(true);
	  		getAccionExportar().setEnabled(true);
	  		getMenuIrA().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
			getMenuIdioma().setEnabled(true);
	  		getAccionAbrir().setEnabled(false);
			getAccionNuevaDec().setEnabled(false);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(false);
			getAccionRenombrar().setEnabled(false);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 2:
			getMenuIrA().setEnabled(false);
			getAccionVerDFPsi().setEnabled(false);
			getAccionVerDFPno().setEnabled(false);
			getAccionCerrar().setEnabled(true);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		getAccionConyuge().setEnabled(false);
	  		getAccionDeclarante().setEnabled(false);
	  		getAccionHijo1().setEnabled(false);
	  		getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(true);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(true);
	  		getAccionEliminar().setEnabled(true);
			getMenuVer().setVisible(true);
			getMenuCertificadodeUsuario().setVisible(true);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(false);
	  		getAccionImportar().setEnabled(false);
	  		getAccionExportar().setEnabled(false);
	  		getMenuIdioma().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
	  		getAccionAbrir().setEnabled(true);
			getAccionNuevaDec().setEnabled(false);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(true);
			getAccionRenombrar().setEnabled(true);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 3:
			// The two fiscal-data views follow obtenerEstadoDF for the current declarant.
			getAccionVerDFPsi().setEnabled(obtenerEstadoDF());
			getAccionVerDFPno().setEnabled(obtenerEstadoDF());
			
			getAccionCerrar().setEnabled(true);
			getAccionImprimir().setEnabled(true);
	  		getAccionImprimirConErrores().setEnabled(true);
	  		getAccionConfigurarVisor().setEnabled(true);
			
	  		getAccionPresTelematica().setEnabled(true);
	  		
	  		// The spouse, child and joint entries are enabled only when that declaration exists.
	  		getAccionConyuge().setEnabled(isBConyuge());
			getAccionDeclarante().setEnabled(true);
	  		getAccionHijo1().setEnabled(isBHijo1());
	  		getAccionHijo2().setEnabled(isBHijo2());
			getAccionUnidadF().setEnabled(isBConjunta());
	  		
	  		getAccionDatosPersonales().setEnabled(true);
	  		getAccionSelConceptos().setEnabled(true);
	  		getAccionDescripcion().setEnabled(true);
	  		getAccionResumen().setEnabled(true);
	  		getAccionMostrarApartados().setEnabled(true);
	  		getAccionErrores().setEnabled(true);
	  		getAccionGuardar().setEnabled(true);
	  		getAccionEliminar().setEnabled(true);
			getMenuVer().setVisible(true);
			getMenuCertificadodeUsuario().setVisible(true);
			
			getMenuModalidad().setVisible(true);
			
			getMenuIrA().setEnabled(true);  
			getAccionVerIntro().setEnabled(false);
	  		getAccionImportar().setEnabled(false);
	  		getAccionExportar().setEnabled(false);
	  		getMenuIdioma().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
			getAccionAbrir().setEnabled(true);
			getAccionNuevaDec().setEnabled(true);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(true);
			getAccionRenombrar().setEnabled(true);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 4:
			getAccionCerrar().setEnabled(false);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
			// No se podra presentar su DEC-TELE
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		// No puede administrar sus subcontendores
	  		getAccionConyuge().setEnabled(false);
			getAccionDeclarante().setEnabled(false);
			getAccionHijo1().setEnabled(false);
			getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		// No puede revisar sus datos personales tampoco
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(false);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(false);
	  		getAccionEliminar().setEnabled(false);
	  		getMenuVer().setVisible(false);
	  		getMenuCertificadodeUsuario().setVisible(false);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(false);
	  		getAccionImportar().setEnabled(false);
	  		getAccionExportar().setEnabled(false);
	  		getMenuIdioma().setEnabled(false);
	  		getAccionCalculadora().setEnabled(false);
	  		getAccionAbrir().setEnabled(false);
	  		getAccionNuevaDec().setEnabled(false);
	  		getAccionSalir().setEnabled(false);
	  		getAccionDuplicar().setEnabled(false);
			getAccionRenombrar().setEnabled(false);
	  		getAccionTemasAyuda().setEnabled(false);
			getMenuArchivoAbrirRecientes().setVisible(false);
			break;
		default:
			break;
		}
		// Refreshes the menu bar so that visibility changes show at once.
		this.repaint();
		SwingUtilities.updateComponentTreeUI(getMenuBarAplicacion());
	}

	// Indica si el declarante en curso tiene finalizados sus datos fiscales
	private boolean obtenerEstadoDF(){
		// Declarant codes 10, 20, 30 and 40 read DF_FIN_D, DF_FIN_C, DF_FIN_H1 and DF_FIN_H2
		// respectively, and only the value true enables the views. Any other code, a failed lookup
		// of the declarant, or a failure reading the partida gives false.
		Declarantes declarantes = null;
		boolean habilitado = false;
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {}
		if (declarantes != null) {
			try {
				switch (declarantes.toInt()) {
				case 10:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_D").equals("true")) {
						habilitado = true;
					}
					break;
				case 20:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_C").equals("true")) {
						habilitado = true;
					}
					break;
				case 30:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_H1").equals("true")) {
						habilitado = true;
					}
					break;
				case 40:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_H2").equals("true")) {
						habilitado = true;
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("Error al obtener estados en obtenerEstadoDF", e);
			}
		}
		return habilitado;
	}

	public final void actualizarVista(boolean bSoloFuentes){
		// Reloads the resource bundles and the help bundle for the current language.
		initGUI(getsIdioma());
		initGUIAyuda(getsIdioma());
		// Full refresh: declaration list, keyboard and focus tracking, and the menu bar.
		if (!bSoloFuentes) {
			Declaraciones.actualiza(this);
			Teclado.init();
			UltimoFoco.init();
			setJMenuBar(getMenuBarI());
		} else {
			try {
				// Font-only refresh: at the maximum size increasing is disabled, at the minimum
				// decreasing is disabled. cambiarFuente re-enables the opposite button on each
				// step. A missing or non-numeric mTamFuente is logged.
				if (Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente")) >= Constantes.getMaxFuente()) {
					getAccionAumentarFuente().setEnabled(false);
				} else if (Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente")) <= Constantes.getMinFuente()) {
					getAccionDisminuirFuente().setEnabled(false);
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("No se pudieron establecer las fuentes", e);
			}
		}
	}

	private Action getAccionConfigurarVisor(){
		if (accionConfigurarVisor == null) {
			// Opens the print configuration dialog.
			accionConfigurarVisor = new AEATAction(getmResource().getString("menu.cofigvisorPDF"),
					DIRECTORIO_IMAGES + "imprimir.png") {
				private static final long serialVersionUID = 1L;

				public void actionperformed(ActionEvent event) {
					Irpf2010.this.configurarImpresion();
				}
			};
		}
		return accionConfigurarVisor;
	}

	private JToolBar getToolBarIRPF(){
		// Built once. Import and export buttons are added only outside ECR and only if no
		// declaration is open when the bar is built.
		if (getToolBar() == null) {
			setToolBar(new JToolBar());
			getToolBar().add(getAccionSalir()).setName("accionSalir");
			getToolBar().add(getAccionNuevaDec()).setName("accionNuevaDec");
			getToolBar().add(getAccionAbrir()).setName("accionAbrir");
			getToolBar().add(getAccionGuardar()).setName("accionGuardar");
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().add(getAccionImprimir()).setName("accionImprimir");
			getToolBar().add(getAccionImprimirConErrores()).setName("accionImprimirConErrores");
			getToolBar().add(getAccionPresTelematica()).setName("accionPresTelematica");
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().add(getAccionSelConceptos()).setName("accionSelConceptos");
			getToolBar().add(getAccionCalculadora());
			getToolBar().add(getAccionErrores()).setName("accionErrores");
			if (!Aplicacion.isECR() && !ismDecAbierta()) {
				getToolBar().addSeparator(new Dimension(5, 0));
				getToolBar().addSeparator();
				getToolBar().addSeparator(new Dimension(5, 0));
				getToolBar().add(getAccionImportar()).setName("accionImportar");
				getToolBar().add(getAccionExportar()).setName("accionExportar");
			}
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			if (!Aplicacion.isECR()) {
				getToolBar().add(getAccionDescripcion()).setName("accionDescripcion");
			}
			getToolBar().add(getAccionDatosPersonales()).setName("accionDatosPersonales");
			getToolBar().add(getAccionResumen()).setName("accionResumen");
			getToolBar().add(getAccionMostrarApartados()).setName("accionMostrarApartados");
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().add(getAccionTemasAyuda());
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			// Monitor de memoria solo si la configuracion lo activa
			if (getAeatCFG().dameEntrada("mem") != null && getAeatCFG().dameEntrada("mem").trim().equalsIgnoreCase("1")) {
				getToolBar().add(getMemoryMonitorBar());
			}
			// The memory monitor appears only when mem is 1, and barra equal to 1 turns the wait
			// bar off. Both entries are trimmed and compared ignoring case.
			if (getAeatCFG().dameEntrada("barra") != null
					&& getAeatCFG().dameEntrada("barra").trim().equalsIgnoreCase("1")) {
				Aplicacion.setmBarraEspera(false);
			}
			// The toolbar cannot be dragged out of the window.
			getToolBar().setFloatable(false);
		}
		return getToolBar();
	}

	public final void chooseBrowser(){
		JDlgSeleccionaNavegador navegador = null;
		// Shows the browser-choice dialog with the configuration it edits. The dialog is disposed
		// in every case, and errors are only logged.
		try {
			navegador = new JDlgSeleccionaNavegador(AEAT100j.getFrame(), getAeatCFG());
			navegador.setVisible(true);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			return;
		} finally {
			if (navegador != null) {
				navegador.dispose();
			}
		}
	}

	public final void bkcolorChoser(){
		// Always starts from the system info colour, whatever colour is saved. Cancel returns null
		// and changes nothing. A chosen colour is applied to the visible panels, and its
		// components are saved for initColor at the next start.
		Color color = JColorChooser.showDialog(null, getmResource().getString("menu.TitColorChooser"), SystemColor.info);
		if (color != null) {
			Constantes.setColorBK(color);
			Constantes.setColorDlgBk(color);
			AEATHerramientas.oscurecerColor(Constantes.getColorBK());
			ponerColorFondo(getmListaPanelesVisualizacion(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
			getAeatCFG().escribeEntrada("m_ColorBKR", "" + Constantes.getColorBK().getRed());
			getAeatCFG().escribeEntrada("m_ColorBKG", "" + Constantes.getColorBK().getGreen());
			getAeatCFG().escribeEntrada("m_ColorBKB", "" + Constantes.getColorBK().getBlue());
		}
	}

	public final void nuevaDec(){
		// Saves the panel on screen when the viewport holds more than one component, resets the
		// button panel, hides the tree and closes the open declaration, stopping if that close is
		// cancelled. Then the index panel is shown in mode 2 with the buttons hidden.
		setbNueva(true);
		if (getmScroll().getViewport().getComponentCount() > 1) {
			guardar();
		}
		JPanelBotones.setPrimera(true);
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) {
			mostrarApartados();
		}
		if (ismDecAbierta() && cerrarDeclaracion() == 2) {
			return;
		}
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		Aplicacion.getmPanelBotones().activarBotones();
		Aplicacion.getmPanelBotones().setEnabled(false);
		// Motive 1 disables open, new, duplicate and rename while the index panel is on screen.
		cambiarEstadosDeAcciones(1);
		repaint();
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(2));
		Aplicacion.getmPanelBotones().desactivarBotones();
		Aplicacion.getmPanelBotones().setVisible(false);
	}

	public final void abrirArchivo(){
		// Closes first, so a cancelled close leaves everything as it was. The index panel then
		// opens in mode 5 with the menu bar disabled.
		if (ismDecAbierta() && cerrarDeclaracion() == 2) {
			return;
		}
		if (getmScroll().getViewport().getComponentCount() > 1) {
			guardar();
		}
		getJMenuBar().setEnabled(false);
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) {
			mostrarApartados();
		}
		Aplicacion.getmPanelBotones().desactivarBotones();
		Aplicacion.getmPanelBotones().setVisible(false);
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(5));
		cambiarEstadosDeAcciones(1);
	}

	public final void cerrarArchivo(){
		// Same closing steps, but it ends on an empty panel with the button panel visible and its
		// buttons disabled.
		if (ismDecAbierta() && cerrarDeclaracion() == 2) {
			return;
		}
		if (getmScroll().getViewport().getComponentCount() > 1) {
			guardar();
		}
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) {
			mostrarApartados();
		}
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		Aplicacion.getmPanelBotones().setVisible(true);
		cambiarEstadosDeAcciones(1);
		getmPanelBotones().desactivarBotones();
	}

	public final void importarherramientas(){
		try {
			// true asks the dialog for import. When the dialog reports nothing to show, nothing
			// happens; after the dialog closes, the declaration list is reloaded.
			JDialogExpImp imp = new JDialogExpImp(this, true);
			if (imp.isMVacia()) {
				return;
			}
			AEATHerramientas.visualizarDialogo(imp);
			Declaraciones.actualizarLista();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}

	public final void exportarherramientas(){
		try {
			// false selects export. The declaration list is not reloaded afterwards, since nothing
			// changes in storage.
			JDialogExpImp imp = new JDialogExpImp(this, false);
			if (imp.isMVacia()) {
				return;
			}
			AEATHerramientas.visualizarDialogo(imp);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}

	
	//=============================================================================
	//METODOS
	//=============================================================================
	
	//-----------------------------------------------------------------------------
	//GESTION ELEMENTOS DE LA BARRA DE MENUs
	//-----------------------------------------------------------------------------
	public final void dupliDec(){
		// Same pattern as the other file actions: close and stop on cancel, save the panel on
		// screen, reset, then show the index panel in mode 4.
		if (ismDecAbierta())
			if (cerrarDeclaracion() == 2) return;
		if (getmScroll().getViewport().getComponentCount() > 1) guardar();
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) mostrarApartados();
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		getmPanelBotones().setVisible(false);
		this.repaint();
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(4));
	}
	public final void renombrarDec(){
		// Same closing steps, then the index opens in RENOMBRAR mode with the menu bar disabled.
		if (ismDecAbierta())
			if (cerrarDeclaracion() == 2) return;
		if (getmScroll().getViewport().getComponentCount() > 1) guardar();
		getJMenuBar().setEnabled(false);
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) mostrarApartados();
		getmPanelBotones().desactivarBotones();
		getmPanelBotones().setVisible(false);
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(RENOMBRAR));
		cambiarEstadosDeAcciones(1);
	}
	public final void eliminarDec(){
		// Same closing steps, then the index opens in mode 6 with the button panel hidden.
		if (ismDecAbierta())
			if (cerrarDeclaracion() == 2) return;
		if (getmScroll().getViewport().getComponentCount() > 1) guardar();
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) mostrarApartados();
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		getmPanelBotones().setVisible(true);
		this.repaint();
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(6));
		getmPanelBotones().desactivarBotones();
		getmPanelBotones().setVisible(false);
	}
	public final void configurarImpresion() {
		AEATHerramientas.visualizarDialogo(new JDlgConfImp());
	}
	public final void imprimir(int modo) {
		// modo 1 is normal printing and modo 2 is printing despite errors. The declarant on screen
		// now is remembered so the engine can come back to it.
		Declarantes d = null;
		try { 
			d = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		Declarantes[] declaraciones = null;
		List nombres = new ArrayList();
		try {
		    // Every panel shown must load without overflow before anything is saved.
		    if (!compruebaOverFlow()) return;

			guardar();

			// Frees memory before the PDF work.
			Runtime.getRuntime().gc();
			// Selection operation 4 when printing with errors, 2 otherwise. A null result means
			// the user cancelled.
			if (modo == 2)
				declaraciones = seleccionarDeclaracionAComprobar(4);
			else
				declaraciones = seleccionarDeclaracionAComprobar(2);
			if (declaraciones == null) 
				return;

			// Each chosen declaration is checked in turn by switching the engine to it. At the
			// first overflow the engine goes back to the original declarant and printing stops.
			for (int i = 0; i < declaraciones.length; i++) {
				FuncionesRenta.irDeclaracion(declaraciones[i]);
				if (!compruebaOverFlow()) {
					FuncionesRenta.irDeclaracion(d);
					return;
				}
			}
			// Back to the original declarant, reloading the visible panel from its data.
			FuncionesRenta.irDeclaracion(d);
			((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();

			// Marks INFORMACION with the operation; the finally block always sets it to 5.
			if (modo == 2)
				FuncionesRenta.partidaModificada(declaraciones[0], "INFORMACION", 4);
			else
				FuncionesRenta.partidaModificada(declaraciones[0], "INFORMACION", 2);

			// Normal printing shows the error list first. The extra-copy checkbox appears only in
			// mode 1, and ticking it switches to mode 4. If the list is not confirmed, nothing is
			// printed.
			if (modo != 2) {
				JListaErrores errores = new JListaErrores(declaraciones, this,
						2, null);
				errores.getJCopiaAdicional().setVisible(modo == 1);
				errores.setVisible(true);
				errores.dispose();

				if (!errores.sigo()) return;

				if (errores.getJCopiaAdicional().isSelected())
				{	
					modo = 4;
				}
				
				//TODO SOLO ECR
				if(com.selbezo.aplicacion.Aplicacion.isECR() && "true".equals(java.lang.System.getProperty("ecr.formacion"))){
					com.selbezo.Utilidades.FuncionesUtiles.muestraInfoDebug("Deshabilitada la impresion oficial por ahora...SOLO ECR!!!");
					modo = 2;
				}

			}
			
			// One temporary file per declaration. An empty path raises an error before printing is
			// attempted.
			for (int i = 0; i < declaraciones.length; i++){
				nombres.add(FuncionesUtiles.creaArchivoTemporal("prn", "tmp").getAbsolutePath());
				if (((String)nombres.get(nombres.size()-1)).length() == 0) throw new Exception(getmResource().getString("presentacionTelematica.errtmp"));
			}
			// A false result from comunImpresion is logged with the errtmp2 message.
			if (!comunImpresion(declaraciones, modo,nombres, true, true)) throw new Exception(getmResource().getString("presentacionTelematica.errtmp2"));
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			if (declaraciones != null){
				FuncionesRenta.partidaModificada(declaraciones[0], "INFORMACION", 5);
			}
		}
	}

	public final boolean compruebaOverFlow() throws Exception {
		Cursor c = null;
		try {
			// Shows the wait cursor on the main frame; the finally block restores the previous
			// cursor.
			c = AEAT100j.getFrame().getCursor();
			AEAT100j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		} catch (Exception e1) {
		}
		try {
			JPanel jc = new JPanel(); // panel de controles
			// Loads every visible panel. The first one reporting an error stops the check with
			// message WIN064, which names the part of the panel name before @ and the declarant.
			// For Vivienda@JPanelDatosVivienda the message reads en el apartado Vivienda.
			for (int w = 0; w < getmListaPanelesVisualizacion().size(); w++) {
				jc = (JPanel) getmListaPanelesVisualizacion().get(w);
				((AEATcontenedores) jc).cargar();
				if (((AEATcontenedores) jc).getError()) {
					String s = jc.getName();
					s = s.substring(0, s.indexOf('@'));
					Declarantes declaranteAux = null;
					try {
						declaranteAux = FuncionesRenta.cualDeclaracion();
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e);
					}
					String mensaje = JMensajesProperties.dameMensaje("WIN064") +
						" en el apartado " + s + "\n En declaración " + declaranteAux.getNombreUnico() + ".";
					(new JMensajesProperties(mensaje,
							11)).muestraMensaje();
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) AEAT100j.getFrame().setCursor(c);
		}
	}
	public final void errores() {
		try {
			// Marks INFORMACION with 1 for the check and with 5 in the finally block. After the
			// overflow check, it lists the errors of the current declarant only.
			AEATGestorConMotor.dameMotorGeneral().partidaModificada("INFORMACION", 1);
			if (!compruebaOverFlow()) return;
			Declarantes[] personas = new Declarantes[1];
			personas[0] =FuncionesRenta.cualDeclaracion(); 
			JListaErrores errores = new JListaErrores(personas, this,
					1, null);
			errores.setVisible(true);
			errores.dispose();
			if (!errores.sigo()) return;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		} finally {
			AEATGestorConMotor.dameMotorGeneral().partidaModificada("INFORMACION", 5);
		}
	}
	public final void calculadora() {
		AEATCalc calculadora = new AEATCalc(this);
		// With no declaration open, the result cannot be copied anywhere.
		if (!ismDecAbierta()) {
			calculadora.getcopiar().setEnabled(false);
			calculadora.setVisible(true);
		} else {
			// The target is the field that had focus before the calculator opened.
			Component jcfoco = UltimoFoco.focoAntes();
			String nombreFoco = "";
			if (jcfoco != null)
				nombreFoco = jcfoco.getName();
			// isAssignableFrom matches only when the focused component's class is exactly
			// JTextField, JTextArea or JTextPane, or a supertype of one of them; a subclass (the
			// launcher and Yes/No boxes, which cannot take the result) leaves copy disabled.
			if (jcfoco != null && (jcfoco.getClass().isAssignableFrom(JTextField.class)
					|| jcfoco.getClass().isAssignableFrom(JTextArea.class)
					|| jcfoco.getClass().isAssignableFrom(JTextPane.class))) {
				RegEntrada re = null;
				try {
					// A field unknown to the engine throws a NullPointerException here, which
					// leaves re null and copying disabled.
					re = getMotorReglas().obtenerCaracteristicasPartida(nombreFoco);
				} catch (NullPointerException e) {
				}
				// Copying is enabled only for numeric or text engine types whose field does not
				// open a window of its own.
				String tipoDato = re != null ? re.getTipoDato() : "";
				if (tipoDato.equalsIgnoreCase("Entero")
						|| tipoDato.equalsIgnoreCase("Doble")
						|| tipoDato.equalsIgnoreCase("CadNum")
						|| tipoDato.equalsIgnoreCase("CadNum2")
						|| tipoDato.equalsIgnoreCase("Cadena")) {
					if (!re.getLanzaVentana().equals("")) 
						calculadora.getcopiar().setEnabled(false);
					else 
						calculadora.getcopiar().setEnabled(true);
				} else
					calculadora.getcopiar().setEnabled(false);
			} else
				calculadora.getcopiar().setEnabled(false);
			
			calculadora.setVisible(true);
			// The result is null when the calculator was cancelled; focus then simply goes back.
			res = calculadora.resultado();
			if (res == null || !(jcfoco instanceof JTextComponent)) {
				if (jcfoco != null)
					jcfoco.requestFocus();
				return;
			}
			
			// The calculator gives a dot. It becomes a comma and is rounded to two decimals, so
			// 3.14159 turns into 3,14.
			res = res.replace('.', ',');
					
			res = Irpf2010.redondear(res);			
			((JTextComponent) jcfoco).requestFocus();		

			// Al recuperar el foco se vuelca el resultado en el campo
			jcfoco.addFocusListener(new FocusAdapter(){
				// Runs when the field regains focus after the modal calculator closes. It writes
				// the value, clears res and removes itself, so it runs only once.
				public void focusGained(FocusEvent e){
					JTextComponent text = (JTextComponent) e.getSource();
					text.setText(res);
					res= null;
					text.removeFocusListener(this);
				}
			});
		}
	}

	
	/** Redondea un numero a dos digitos.
	 * Se usa para la aplicacion con el numero en castellano con la coma como separador decimal.
	 * Para uso general, el numero debe tener el punto como separador decimal.
	 * @param numRedondeo
	 * @return nuevo numero redondeado.
	 */
	public static String redondear(String numRedondeo){

		// Comma to dot, round half up to two decimals, dot back to comma: 12,345 gives 12,35 and 7
		// gives 7,00. A value with thousands separators, such as 1.234,5, becomes 1.234.5, which
		// BigDecimal rejects; the error is logged and 0 is returned.
		try {
			String numAux = numRedondeo.replace(',', '.');
			BigDecimal numeroaux = new BigDecimal(numAux);

			//Redondeamos a dos decimales
			numeroaux = numeroaux.setScale(2, BigDecimal.ROUND_HALF_UP);
			//La salida devuelve la coma como separador decimal
			return (numeroaux.toString().replace('.', ','));

		} catch (Exception e) {
			AEATLogger.getLogger().error("Irpf2010.Redondear -- " + numRedondeo + "-- error "
					+ e.getMessage());
		}
		return "0";
	}
	public final void informacionOculto() {
		// Without an engine nothing is shown. Otherwise a modal 700 by 700 dialog, offset 100
		// pixels from the frame and titled with the current declarant, lists the engine document
		// as text. The errors and help actions open it when Shift and Ctrl are held.
		if (getMotorReglas() == null) 
			return;

		String info = AEATHerramientas.aString((Document) getMotorReglas()
				.getDatos());
		JDialog jd = new JDialog(this, true);
		jd.setTitle("Ptr Motor = " + FuncionesRenta.cualDeclaracion().toString());

		Rectangle r = getBounds();
		jd.setBounds(new Rectangle(r.x + 100, r.y + 100, 700, 700));

		JTextArea jta = new JTextArea();
		jta.setText(info);
		JScrollPane jsp = new JScrollPane(jta);
		jd.getContentPane().add(jsp);
		jd.setVisible(true);

	}
	public final void barraHerramientas() {
		// Toggles the toolbar and keeps the stored visibility flag in step.
		if (ismToolVisible()) {
			getToolBar().setVisible(false);
			setmToolVisible(false);
		} else {
			getToolBar().setVisible(true);
			setmToolVisible(true);
		}
	}
	public final void resumendecla() {
		AEATHerramientas.visualizarDialogo(new JDlgResumen());
	}
	public final void aumentar(){
	}
	public final void traduceMenuApartados(NodoArbol parent) {
		NodoArbol child;
		// Walks the tree recursively. Group nodes with children are descended into, and every
		// other node with a panel key gets its text from the resource arbol. plus the key, for
		// example arbol.JPanelATrabajo. A missing key throws, and cambioIdioma catches it.
		for (int i = 0; i < parent.getChildCount(); i++) {
			child = (NodoArbol) parent.getChildAt(i);
			if (child.espanel == false && child.getChildCount() > 0)
				traduceMenuApartados(child);
			else {
				if (child.getMNomPanel() != null) {
					String leeNombre = child.getMNomPanel();
					leeNombre = "arbol." + leeNombre;
					child.setTexto(getmResource().getString(leeNombre));	
				}
			}
		}
	}
	 
	public final void ponerColorFondo(List<JPanel> listaPaneles, Color fore, Color background){
		// Applies the two colours to each panel, paints the NIF header with the second one and
		// lets the introduction panel, created if needed, update its own colours.
		for (int i=0; i < listaPaneles.size(); i++){
			AEATHerramientas.ponColorBkGround(listaPaneles.get(i), fore, background);
		}
		getmPanelcabnif().setBackground(background);
		getPanelIntroduccion().ponerColores();
	}
	public final void cambioIdioma(final String mLlave) {
		try {
			// A Castilian-only build always stores -es, whatever was chosen.
			if (AEAT100j.isSoloCastellano()){
				this.setsIdioma("-es");
			}
			//Guardamos el cambio de idioma
			getAeatCFG().escribeEntrada("idioma", getsIdioma());
			// The choice is saved to disk before the interface is rebuilt, so it survives even if
			// the rebuild fails.
			getAeatCFG().salvarConfiguracion();
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// The bundles are reloaded with the new key, then every part of the window is
			// relabelled. Each part has its own try block, so a failure in one is logged and the
			// rest still translate.
			this.initGUI(mLlave);
			this.initGUIAyuda(mLlave);
			try { 
				// The title follows the panel shown; with an empty viewport it is set from null.
				AEAT100j.ponerTitulo((JPanel) getmScroll().getViewport().getComponent(0)); 
			} catch (Exception e) {
				AEAT100j.ponerTitulo((JPanel) null);
			}
			seleccionaAyuda();
			actualizarVista(false);
			getmPanelcabnif().traducir();
			AEAT100j.getBarra().traducir();
			if (jpanelIndiceDeclaranciones != null){
				jpanelIndiceDeclaranciones.traducir();
			}
			try {
				traduceJMenuBar();
			} catch (Exception e) {
				AEATLogger.getLogger()
						.fatal("-----Error al traducir el MenuApartados");
				AEATLogger.getLogger().fatal("", e);
			}
			try {
				if (getTop() != null){
					traduceMenuApartados(getTop());
				}	
			} catch (Exception e) {
				AEATLogger.getLogger()
						.fatal("-----Error al traducir el MenuApartados");
				AEATLogger.getLogger().fatal("", e);
			}
			try {
				getmPanelBotones().traducir();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("-----Error al traducir m_panelbotones");
				AEATLogger.getLogger().fatal("", e);
			}
			// Personal and economic panels are translated one by one. A failing panel is logged by
			// name and the loop goes on to the next.
			for (int i = 0; i < getmListaPanelesDatosPersonales().size(); i++) {
				try {
					AEATHerramientas.traducir((JPanel) getmListaPanelesDatosPersonales().get(i),getmResource());
					((JPanelRenta) getmListaPanelesDatosPersonales().get(i)).traducirPanel();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal("-----Error al traducir m_listaPanelesDatosPersonales. Panel: "+ ((JPanel) getmListaPanelesDatosPersonales().get(i)).getName());
					AEATLogger.getLogger().fatal("", e);
				}
			}

			// getPanelIntroduccion creates the introduction panel if needed, so panelIntro is set
			// before traducirEspecial is called.
			AEATHerramientas.traducir(getPanelIntroduccion(), getmResource());
			panelIntro.traducirEspecial();

			for (int i = 0; i < getmListaPaneles().size(); i++) {
				try {
					AEATHerramientas.traducir((JPanel) getmListaPaneles().get(i),getmResource());
					((JPanelRenta) getmListaPaneles().get(i)).traducirPanel();
					//Comprobamos si el JPanelRenta implementa a su vez, la interfaz iPanelGestor
					if (siObjetoImplementaInterfaz(getmListaPaneles().get(i),iPanelGestor.class) )
						((iPanelGestor) getmListaPaneles().get(i)).traducirEspecial();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal("-----Error al traducir m_listaPaneles. Panel: "
							+ ((JPanel) getmListaPaneles().get(i)).getName());
					AEATLogger.getLogger().fatal("", e);
				}
			}
		
		} catch (Exception e) {
			// The cursor is reset both on error and at the end.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			AEATLogger.getLogger().fatal("", e);
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/** Metodo que comprueba si un objeto determinado implementa una interfaz 
	 * 
	 * @param objeto Objeto a comprobar 
	 * @param miInterfaz Clase de la interfaz buscada.
	 * @return true si implementa la interfaz, false en caso contrario
	 */
	private boolean siObjetoImplementaInterfaz(Object objeto, Class<?> miInterfaz){
		// getInterfaces lists only the interfaces named in the declaration of the object's own
		// class. An interface inherited from a superclass or a parent interface is not found, so
		// such a panel gets false and skips traducirEspecial.
		Class[] es=objeto.getClass().getInterfaces();
		for (int i = 0; i < es.length; i++) {
			if (es[i].equals(miInterfaz)){
				return true;
			}
		}
		return false;
	}


    private void traduceJMenuBar() {

        //traducción de menús principales
        menuArchivo.setText(getmResource().getString("menu.archivo"));
        // Reads the menu fields directly, so it needs the menus that getMenuBarI built.
        // cambiaToolTipsMenus finds each item by the name it was given when added.
        menuArchivo.setToolTipText(getmResource().getString("menu.archivo"));
        getMenuEditar().setText(getmResource().getString("menu.editar"));
        menuModalidad.setText(getmResource().getString("menu.modalidad"));
        menuHerramientas.setText(getmResource().getString("menu.herramientas"));
        menuVer.setText(getmResource().getString("menu.ver"));
        menuAyuda.setText(getmResource().getString("menu.ayuda"));

        //traducción del tooltips de los menús
        cambiaToolTipsMenus(menuArchivo, accionNuevaDec, "accionNuevaDec", getmResource().getString("menu.nueva"));
        cambiaToolTipsMenus(menuArchivo, accionAbrir, "accionAbrir", getmResource().getString("menu.abrir"));
        cambiaToolTipsMenus(menuArchivo, accionEliminar, "accionEliminar", getmResource().getString("menu.eliminar"));
        cambiaToolTipsMenus(menuArchivo, accionImportar, "accionImportar", getmResource().getString("menu.importar"));
        cambiaToolTipsMenus(menuArchivo, accionExportar, "accionExportar", getmResource().getString("menu.exportar"));
        cambiaToolTipsMenus(menuArchivo, accionDupliDec, "accionDupliDec", getmResource().getString("menu.duplicar"));
        cambiaToolTipsMenus(menuArchivo, accionRenombrar, "accionRenombrar", getmResource().getString("menu.renombrar"));
        cambiaToolTipsMenus(menuArchivo, accionGuardar, "accionGuardar", getmResource().getString("menu.guardar"));
        cambiaToolTipsMenus(menuArchivo, accionImprimir, "accionImprimir", getmResource().getString("menu.imprimir"));
        cambiaToolTipsMenus(menuArchivo, accionImprimirConErrores, "accionImprimirConErrores", getmResource().getString("menu.imprimirConErrores"));
        cambiaToolTipsMenus(menuArchivo, accionConfigurarVisor, "accionConfigurarVisor", getmResource().getString("menu.cofigvisorPDF"));        
        cambiaToolTipsMenus(menuArchivo, accionPresTelematica, "accionPresTelematica", getmResource().getString("menu.prestelematica"));
        cambiaToolTipsMenus(menuArchivo, accionVerIntro, "accionVerIntro", getmResource().getString("intro.titulo"));
        cambiaToolTipsMenus(menuArchivo, accionSalir, "accionSalir", getmResource().getString("menu.salir"));
        cambiaToolTipsMenus(getMenuEditar(), accionCortar, "accionCortar", getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getMenuEditar(), accionCopiar, "accionCopiar", getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getMenuEditar(), accionPegar, "accionPegar", getmResource().getString("menu.pegar"));
        cambiaToolTipsMenus(menuPreferencias, accionBKColorChooser, "accionBKColorChooser", getmResource().getString("menu.bkColorChooser"));
        cambiaToolTipsMenus(menuPreferencias, accionChooseBrowser, "accionChooseBrowser", getmResource().getString("menu.ChooseBrowser"));
        cambiaToolTipsMenus(menuCertificadodeUsuario, accionCertificado, "accionCertificado", getmResource().getString("menu.obtcertificado"));
        cambiaToolTipsMenus(menuHerramientas, accionSelConceptos, "accionSelConceptos", getmResource().getString("menu.selconceptos"));
        cambiaToolTipsMenus(menuHerramientas, accionCalculadora, "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaToolTipsMenus(menuHerramientas, accionErrores, "accionErrores", getmResource().getString("menu.informacion"));
        // The counters action exists only in ECR and the update action only outside it, matching
        // how the menus were built.
        if (isECR()) {
            cambiaToolTipsMenus(menuHerramientas, accionVerImpresas, "accionVerImpresas", getmResource().getString("menu.visualizar"));
        }
        cambiaToolTipsMenus(menuAyuda, accionTemasAyuda, "accionTemasAyuda", getmResource().getString("menu.temasayuda"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionNormativa, "accionNormativa", getmResource().getString("menu.normativa"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionFaq, "accionFaq", getmResource().getString("menu.faq"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionPagPrpal, "accionPagPrpal", getmResource().getString("menu.pagprpal"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionConfigurarConexion, "accionConfigurarConexion", getmResource().getString("menu.configconexion"));
        if (!isECR()) {
            cambiaToolTipsMenus(menuAEATenlaWeb, accionActualizaVer, "accionActualizaVer", getmResource().getString("menu.actualizaver"));
        }
        cambiaToolTipsMenus(menuAyuda, accionAcercaDe, "accionAcercaDe", getmResource().getString("menu.acercade"));
        cambiaToolTipsMenus(menuVer, accionHerramientas, "accionHerramientas", getmResource().getString("menu.barraherramientas"));
        cambiaToolTipsMenus(menuVer, accionAumentarFuente, "accionAumentarFuente", getmResource().getString("menu.aumentarFuente"));
        cambiaToolTipsMenus(menuVer, accionDisminuirFuente, "accionDisminuirFuente", getmResource().getString("menu.disminuirFuente"));
        cambiaToolTipsMenus(menuVer, accionDescripcion, "accionDescripcion", getmResource().getString("menu.descripcion"));
        cambiaToolTipsMenus(menuVer, accionDatosPersonales, "accionDatosPersonales", getmResource().getString("menu.datpersonales"));
        cambiaToolTipsMenus(menuVer, accionResumen, "accionResumen", getmResource().getString("menu.resumen"));
        cambiaToolTipsMenus(menuVer, getAccionMostrarApartados(), "accionMostrarApartados", getmResource().getString("menu.mostrar"));
        cambiaToolTipsMenus(menuVer, accionVerDFPsi, "accionVerDFPsi", getmResource().getString("menu.verDFPsi"));
        cambiaToolTipsMenus(menuVer, accionVerDFPno, "accionVerDFPno", getmResource().getString("menu.verDFPno"));
        cambiaToolTipsMenus(getMenuIrA(), accionPrimero, "accionPrimero", getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getMenuIrA(), accionAnterior, "accionAnterior", getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getMenuIrA(), accionSiguiente, "accionSiguiente", getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getMenuIrA(), accionUltimo, "accionUltimo", getmResource().getString("menu.ultimo"));

        cambiaToolTipsMenus(getmPopup(), accionCortar, "accionCortar", getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getmPopup(), accionCopiar, "accionCopiar", getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getmPopup(), accionPegar, "accionPegar", getmResource().getString("menu.pegar"));
        cambiaToolTipsMenus(getmPopup(), accionPrimero, "accionPrimero", getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getmPopup(), accionAnterior, "accionAnterior", getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getmPopup(), accionSiguiente, "accionSiguiente", getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getmPopup(), accionUltimo, "accionUltimo", getmResource().getString("menu.ultimo"));
        cambiaToolTipsMenus(getmPopup(), accionCalculadora, "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaToolTipsMenus(getmPopup(), accionAcercaDe, "accionAcercaDe", getmResource().getString("menu.acercade"));


        //traducción del texto de las acciones de la aplicación

        //ACCIONES MENU ARCHIVO
        cambiaTextoAction(accionNuevaDec, "accionNuevaDec", getmResource().getString("menu.nueva"));
        cambiaTextoAction(accionAbrir, "accionAbrir", getmResource().getString("menu.abrir"));
        // The recent list is a submenu, not an action, so its text is set directly.
        menuArchivoAbrirRecientes.setText(getmResource().getString("menu.decrecientes"));
        cambiaTextoAction(accionEliminar, "accionEliminar", getmResource().getString("menu.eliminar"));
        cambiaTextoAction(accionCerrar, "accionCerrar", getmResource().getString("menu.cerrar"));
        cambiaTextoAction(accionImportar, "accionImportar", getmResource().getString("menu.importar"));
        cambiaTextoAction(accionExportar, "accionExportar", getmResource().getString("menu.exportar"));
        cambiaTextoAction(accionDupliDec, "accionDupliDec", getmResource().getString("menu.duplicar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar", getmResource().getString("menu.renombrar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar", getmResource().getString("menu.renombrar"));
        cambiaTextoAction(accionGuardar, "accionGuardar", getmResource().getString("menu.guardar"));
        cambiaTextoAction(accionImprimir, "accionImprimir", getmResource().getString("menu.imprimir"));
        cambiaTextoAction(accionImprimirConErrores, "accionImprimirConErrores", getmResource().getString("menu.imprimirConErrores"));
        cambiaTextoAction(accionConfigurarVisor, "accionConfigurarVisor", getmResource().getString("menu.cofigvisorPDF"));        
        cambiaTextoAction(accionPresTelematica, "accionPresTelematica", getmResource().getString("menu.prestelematica"));
        cambiaTextoAction(accionVerIntro, "accionVerIntro", getmResource().getString("intro.titulo"));
        cambiaTextoAction(accionSalir, "accionSalir", getmResource().getString("menu.salir"));

        //ACCIONES MENU EDITAR
        cambiaTextoAction(accionCortar, "accionCortar", getmResource().getString("menu.cortar"));
        cambiaTextoAction(accionCopiar, "accionCopiar", getmResource().getString("menu.copiar"));
        cambiaTextoAction(accionPegar, "accionPegar", getmResource().getString("menu.pegar"));

        //ACCIONES MENU PREFERENCIAS
        menuPreferencias.setText(getmResource().getString("menu.preferencias"));
        menuIdioma.setText(getmResource().getString("menu.idioma"));
        menuApariencia.setText(getmResource().getString("menu.apariencia"));
        cambiaTextoAction(accionBKColorChooser, "accionBKColorChooser", getmResource().getString("menu.bkColorChooser"));
        cambiaTextoAction(accionChooseBrowser, "accionChooseBrowser", getmResource().getString("menu.ChooseBrowser"));
        cambiaTextoAction(accionCastellano, "accionCastellano", getmResource().getString("menu.castellano"));
        cambiaTextoAction(accionCatalan, "accionCatalan", getmResource().getString("menu.catalan"));
        cambiaTextoAction(accionGallego, "accionGallego", getmResource().getString("menu.gallego"));
        cambiaTextoAction(accionValenciano, "accionValenciano", getmResource().getString("menu.valenciano"));

        //ACCIONES MENU MODALIDAD
        cambiaTextoAction(accionDeclarante, "accionDeclarante", getmResource().getString("menu.declarante"));
        cambiaTextoAction(accionConyuge, "accionConyuge", getmResource().getString("menu.conyuge"));
        cambiaTextoAction(accionHijo1, "accionHijo1", getmResource().getString("menu.hijo1"));
        cambiaTextoAction(accionHijo2, "accionHijo2", getmResource().getString("menu.hijo2"));
        cambiaTextoAction(accionUnidadF, "accionUnidadF", getmResource().getString("menu.unidadf"));

        //ACCIONES MENU HERRAMIENTAS
        cambiaTextoAction(accionSelConceptos, "accionSelConceptos", getmResource().getString("menu.selconceptos"));
        cambiaTextoAction(accionCalculadora, "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaTextoAction(accionErrores, "accionErrores", getmResource().getString("menu.informacion"));
        if (isECR()) {
            cambiaTextoAction(accionVerImpresas, "accionVerImpresas", getmResource().getString("menu.visualizar"));
        }


        //ACCIONES MENU VER
        cambiaTextoAction(accionHerramientas, "accionHerramientas", getmResource().getString("menu.barraherramientas"));
        cambiaTextoAction(accionAumentarFuente, "accionAumentarFuente", getmResource().getString("menu.aumentarFuente"));
        cambiaTextoAction(accionDisminuirFuente, "accionDisminuirFuente", getmResource().getString("menu.disminuirFuente"));
        cambiaTextoAction(accionDescripcion, "accionDescripcion", getmResource().getString("menu.descripcion"));
        cambiaTextoAction(accionDatosPersonales, "accionDatosPersonales", getmResource().getString("menu.datpersonales"));
        cambiaTextoAction(accionResumen, "accionResumen", getmResource().getString("menu.resumen"));
        cambiaTextoAction(getAccionMostrarApartados(), "accionMostrarApartados", getmResource().getString("menu.mostrar"));
        cambiaTextoAction(accionVerDFPsi, "accionVerDFPsi", getmResource().getString("menu.verDFPsi"));
        cambiaTextoAction(accionVerDFPno, "accionVerDFPno", getmResource().getString("menu.verDFPno"));

        //ACCIONES MENU IRA
        getMenuIrA().setText(getmResource().getString("menu.ira"));
        cambiaTextoAction(accionPrimero, "accionPrimero", getmResource().getString("menu.primero"));
        cambiaTextoAction(accionAnterior, "accionAnterior", getmResource().getString("menu.anterior"));
        cambiaTextoAction(accionSiguiente, "accionSiguiente", getmResource().getString("menu.siguiente"));
        cambiaTextoAction(accionUltimo, "accionUltimo", getmResource().getString("menu.ultimo"));

        //ACCIONES MENU CERTIFICADO
        if (!isECR()) {
            // The certificate menu is built only outside ECR.
            menuCertificadodeUsuario.setText(getmResource().getString("menu.certificado"));
            cambiaTextoAction(accionCertificado, "accionCertificado", getmResource().getString("menu.certificado"));
        }

        //ACCIONES MENU AYUDA
        cambiaTextoAction(accionTemasAyuda, "accionTemasAyuda", getmResource().getString("menu.temasayuda"));
        menuAEATenlaWeb.setText(getmResource().getString("menu.aeatweb"));
        cambiaTextoAction(accionAcercaDe, "accionAcercaDe", getmResource().getString("menu.acercade"));

        //ACCIONES MENU AEAT EN LA WEB
        cambiaTextoAction(accionNormativa, "accionNormativa", getmResource().getString("menu.normativa"));
        cambiaTextoAction(accionFaq, "accionFaq", getmResource().getString("menu.faq"));
        cambiaTextoAction(accionPagPrpal, "accionPagPrpal", getmResource().getString("menu.pagprpal"));
        cambiaTextoAction(accionConfigurarConexion, "accionConfigurarConexion", getmResource().getString("menu.configconexion"));
        if (!isECR()) {
            cambiaTextoAction(accionActualizaVer, "accionActualizaVer", getmResource().getString("menu.actualizaver"));
        }
    }

    public final void castellano() {
        // Each language sets its code letter and the suffix that initGUI maps to a bundle: E with
        // -es, C with -ct, G with -ga and V with -va.
        AEAT100j.setcIdioma("E");
        setsIdioma("-es");
        cambioIdioma(getsIdioma());
    }

    public final void catalan() {
        AEAT100j.setcIdioma("C");
        setsIdioma("-ct");
        cambioIdioma(getsIdioma());
    }

    public final void gallego() {
        AEAT100j.setcIdioma("G");
        setsIdioma("-ga");
        cambioIdioma(getsIdioma());
    }

    public final void valenciano() {
        AEAT100j.setcIdioma("V");
        setsIdioma("-va");
        cambioIdioma(getsIdioma());
    }

    public final void barraEstado() {
    }

    public final Map<String, JCheckBoxMenuItem> getListaApariencia() {
        return listaApariencia;
    }

    public final void pagPrpal() {
        try {
            // Opens the main page whose code is read from the resource menu.urlpagagencia.
            // Failures are logged.
            abrirURL(getmResource().getString("menu.urlpagagencia"));
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
    }

    public final static void abrirURL(String url) throws Exception {
        // Expands the page code into the full URL and opens it in the browser.
        abrirUrlEnNavegador(crearUrlGenerica(url));
    }

    public final void abrirURLAol(String modelo, String accion, Ao aoEnviado) {
      // Removes every & from the message so it cannot start a new query parameter.
      accion = accion.replaceAll("\\&", ""); // Se eliminan los caracteres &
        try {
            String urlBase = crearUrlGenericaAO(modelo);

            String titPanel = aoEnviado.getTitPanel();
            String titVentana = aoEnviado.getTitVentana();
            // Missing titles become empty strings in the query.
            if (titPanel == null) {
                titPanel = "";
            }
            if (titVentana == null) {
                titVentana = "";
            }

            String parametrosget = "";
            // The AOL model adds two constant items from the resources; any other model adds
            // program 100 and the tax year.
            if (modelo.equalsIgnoreCase("AOL")) {
                parametrosget = "?MSG=" + accion + "&TIP=" + titPanel + "&TIV=" + titVentana + "&IT1=" + Aplicacion.getmResource().getString("menu.urlConstante1")+ "&IT2=" + Aplicacion.getmResource().getString("menu.urlConstante2");
            } else {
                parametrosget = "?MSG=" + accion + "&PRG=" + "100" + "&EJE=" + Constantes.getEjercicio() + "&TIP=" + titPanel + "&TIV=" + titVentana;
            }
            urlBase += parametrosget;

            abrirUrlEnNavegador(urlBase);
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
    }

  private static String crearUrlGenerica(String pagina) {
    // Fills the pattern with {0} the network, {1} the model, {2} the tax year, {3} the version,
    // {4} the page code such as FAQ, {5} the language letter and {6} empty parameters. ECR uses
    // the model ECR, and entity types 16384 and 33024 use INTRANET instead of INTERNET.
    String vista = "";
    String ambito = "INTERNET";
    String tipoPagina = pagina;
    String parametrosget = "";
    String modelo;

    if (isECR()) {
      modelo = "ECR"; //NOI18N
      switch (Aplicacion.getCoddef().getCodigoTipoEntidad()) {
        case 16384:
        case 33024:
          ambito = "INTRANET"; //NOI18N
          break;
        default:
        //Nada
      }
    }
    else {
      modelo = getmResource().getString("irpf.modelo");
    }

    String mUrlGenerica1 = mUrlGenerica;
    String s = MessageFormat.format(mUrlGenerica1, ambito, modelo, String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoPagina, AEAT100j.getcIdioma(), parametrosget);
    return s;
  }

  private static String crearUrlGenericaAO(String pModelo) {
    String vista = "";
    String ambito = "INTERNET";
    // Versions starting with 0 use INTRANET, and so do the two ECR entity types. Here the page
    // code is the model passed in.
    if (!Irpf2010.esVersionMayor10()) {
      ambito = "INTRANET";
    }
    String tipoPagina = pModelo;
    String parametrosget = "";
    String modelo;
    if (isECR()) {
      modelo = "ECR"; //NOI18N
      switch (Aplicacion.getCoddef().getCodigoTipoEntidad()) {
        case 16384:
        case 33024:
          ambito = "INTRANET"; //NOI18N
          break;
        default:
        //Nada
      }
    }
    else {
      modelo = getmResource().getString("irpf.modelo");
    }
    vista = getmResource().getString("menu.urlGenericaAO");
    String s = MessageFormat.format(mUrlGenerica, ambito, modelo, String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoPagina, AEAT100j.getcIdioma(), parametrosget);
    return s;
  }

  private static boolean abrirUrlEnNavegador(String URL)throws Exception {
     // The configuration goes with the URL so the launcher can use the browser the user chose.
     return AEATBrowserLauncher.show(URL, getAeatCFG());
  }


	public final void actualizaVer(boolean conDialogo) {

		// ECR with entity type 16384 never checks for updates.
		if (isECR()
				&& getCoddef().getCodigoTipoEntidad() == 16384) {
			return;
		}

		int opcion = 1;
		if (conDialogo) {
			// Loops until Actualizar (0) is chosen. Cancelar (2) returns, Configurar conexión (1)
			// opens the proxy dialog and asks again, and closing the window (-1) also asks again.
			while (opcion != 0) {
				opcion = JOptionPane
						.showOptionDialog(
								this,
								"Actualización automática de versión",
								"Actualización automática de versión",
								JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.PLAIN_MESSAGE,
								new ImageIcon(Toolkit.getDefaultToolkit().createImage(
										getClass().getResource(DIRECTORIO_IMAGES + "iconaeat.gif"))),
								new Object[] { "Actualizar", "Configurar conexión", "Cancelar" },
								"Cancelar");
				if (opcion == 2)
					return;
				if (opcion == 1) {
					new JDlgConfProxy(this).mostrar();
				}
			}
		}

		// configuración del proxy según las entradas de configuración
		Properties props = System.getProperties();
		// Proxy settings go into the JVM-wide system properties, so they stay in effect for every
		// later connection of the program.
		if (getAeatCFG().dameEntradaSinNull("Proxy https").equals("1")) {
			props.put("https.proxySet", "true");
			props.put("https.proxyHost", getAeatCFG().dameEntrada("Host Proxy https"));
			props.put("https.proxyPort", getAeatCFG().dameEntrada("Port Proxy https"));
		}
		if (getAeatCFG().dameEntradaSinNull("Proxy http").equals("1")) {
			props.put("http.proxySet", "true");
			props.put("http.proxyHost", getAeatCFG().dameEntrada("Host Proxy http"));
			props.put("http.proxyPort", getAeatCFG().dameEntrada("Port Proxy http"));
		}

		// Platform code: ECR or 100, followed by W for Windows, M for Mac or L for anything else.
		// Linux outside ECR gives 100L.
		String sistemaOperativo = System.getProperty("os.name");
		String cadenaSO = "";
		if (isECR()) {
			if (sistemaOperativo.startsWith("Windows")) {
				cadenaSO = "ECRW";
			} else if (sistemaOperativo.startsWith("Mac")) {
				cadenaSO = "ECRM";
			} else {
				cadenaSO = "ECRL";
			}
		} else {
			if (sistemaOperativo.startsWith("Windows")) {
				cadenaSO = "100W";
			} else if (sistemaOperativo.startsWith("Mac")) {
				cadenaSO = "100M";
			} else {
				cadenaSO = "100L";
			}
		}
		// With a dialog the user drives the update; otherwise the check runs without an interface,
		// as at start-up.
		if (conDialogo) {
			DialogoVersprog dlg = null;
			dlg = new DialogoVersprog(this, cadenaSO, "" + Constantes.getEjercicio() + "",
					Constantes.getVersion());
			dlg.setVisible(true);
		} else {
			VersprogNoGui vNoGui = new VersprogNoGui(this, cadenaSO, "" + Constantes.getEjercicio()
					+ "", Constantes.getVersion(), "https://actualizaciones.example/sincertificados",
					new String[] {});
			vNoGui.siguiente();
		}
	}

	private List<Ao> conectarYParsearAyudaOnlae(URL u) {
		List<Ao> respuesta = null;
		Proxy proxy = null;
		try {
			// Uses the configured HTTP proxy when Proxy http is 1. A non-numeric port raises
			// NumberFormatException, which is not an IOException and so goes back to the caller.
			if (getAeatCFG().dameEntradaSinNull("Proxy http").equals("1")) {
				String host = getAeatCFG().dameEntrada("Host Proxy http");
				String puerto = getAeatCFG().dameEntrada("Port Proxy http");
				InetSocketAddress address = new InetSocketAddress(host, Integer.valueOf(puerto)
						.intValue());
				proxy = new Proxy(Proxy.Type.HTTP, address);
			}
			HttpURLConnection conn = null;
			if (proxy != null) {
				conn = (HttpURLConnection) u.openConnection(proxy);
			} else {
				conn = (HttpURLConnection) u.openConnection();
			}
			if (true) {
				conn.connect();
				BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
				try {
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// no se resuelven entidades ni DTD externos del XML descargado
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
							false);
					factory.setExpandEntityReferences(false);
					Document d = factory.newDocumentBuilder()
							.parse(bis);
					// The first child of the document must be the aos element. Anything else, such
					// as a comment before it, leaves the result null.
					Node nodoPadre = d.getChildNodes().item(0);
					if (nodoPadre.getNodeName().equals("aos")) {
						respuesta = procesarNodoAos(nodoPadre);
					}
				} catch (ParserConfigurationException pce) {
					AEATLogger.getLogger().error(pce);
				} catch (SAXException sxe) {
					AEATLogger.getLogger().error(sxe);
				}
			}
		} catch (IOException ioe) {
			// puede pasar si el usuario no tiene conectividad
			AEATLogger.getLogger().info("conectar y parsear AO -->" + ioe);
		}
		// Null when offline, when parsing failed or when the root is not aos. An empty list when
		// aos has no ao children.
		return respuesta;
	}

	private List<Ao> procesarNodoAos(Node nodo) {
		List<Ao> respuesta = new ArrayList<Ao>();
		NodeList listaHijos = nodo.getChildNodes();
		// Only children named ao are parsed, so whitespace text nodes between them are skipped.
		for (int i = 0; i < listaHijos.getLength(); i++) {
			Node hijo = listaHijos.item(i);
			if (hijo.getNodeName().equals("ao")) {
				Ao ao = procesarNodoAo(hijo);
				if (ao != null) {
					respuesta.add(ao);
				} else {
					AEATLogger.getLogger().error("Error al procesar un nodo Aoe");
				}
			}
		}
		return respuesta;
	}

	private Ao procesarNodoAo(Node nodo) {
		Ao ao = null;
		if (nodo.getNodeName().equals("ao")) {
			ao = new Ao();
			NodeList listaHijos = nodo.getChildNodes();
			// Reads the text of the children nv, np, tv and tp into the window name, panel name,
			// window title and panel title. Other children, empty ones and non-text content are
			// ignored, so <ao><nv>X</nv></ao> sets only the window name.
			for (int i = 0; i < listaHijos.getLength(); i++) {
				Node hijo = listaHijos.item(i);
				if (hijo.getFirstChild() != null) {
					String valor = hijo.getFirstChild().getNodeValue();
					if (hijo.getNodeName().equals("nv")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setNombreVentana(valor);
						}
					} else if (hijo.getNodeName().equals("np")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setNombrePanel(valor);
						}
					} else if (hijo.getNodeName().equals("tv")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setTitVentana(valor);
						}
					} else if (hijo.getNodeName().equals("tp")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setTitPanel(valor);
						}
					}
				}
			}
		}
		return ao;
	}

	public final void temasAyuda() {
		// Shows the manejodelprograma topic in the main help window, titled IRPF plus the tax
		// year.
		getmHb().showID(getmResourceAyuda().getString("manejodelprograma"),
				"javax.help.MainWindow", "IRPF " + Constantes.getEjercicio());
	}

	public final void acercaDe() {
		// Modal About dialog showing the version and revision.
		AEATHerramientas.visualizarDialogo(new JDlgAcercade(this, true, getmResource(),
				Constantes.getVersion(), Constantes.getREVISION()));
	}

	public final void descripcion() {
		// Modal 360 by 285 dialog, centred on the screen, for editing the description. It is
		// disposed once closed.
		Dimension pant = Toolkit.getDefaultToolkit().getScreenSize();
		JDialogDescripcion cd = new JDialogDescripcion(AEAT100j.getFrame(), true);
		cd.setTitle(getmResource().getString("menu.descripcion"));
		cd.setSize(360, 285);
		cd.setLocation((pant.width - cd.getSize().width) / 2,
				(pant.height - cd.getSize().height) / 2);
		cd.setVisible(true);
		cd.dispose();
	}

	public final void fuentesPorDefecto() {
		cambiarFuente(0);
	}

	public final void cambiarFuente(int inc) {
		// inc is 1 to enlarge, -1 to shrink and 0 to reapply. Each step re-enables the opposite
		// action, since actualizarVista(true) below only ever disables.
		if (inc == 1)
			getAccionDisminuirFuente().setEnabled(true);
		else if (inc == -1)
			getAccionAumentarFuente().setEnabled(true);

		int mt = 1;
		int tam = 12;
		int medrow = 16;
		int fr = 0;
		String laf = "";
		try {
			// The saved step comes from the configuration. If it is missing or unreadable, the
			// step is 0 for screens up to 1024 pixels wide and 1 for wider ones. In that case laf
			// also stays empty, so the LowVision sizes are not used for this call.
			fr = Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente"));
			laf = UIManager.getLookAndFeel().getClass().getName();
		} catch (Exception e) {
			if (Toolkit.getDefaultToolkit().getScreenSize().width <= 1024)
				fr = 0;
			else
				fr = 1;
		}

		fr += inc;

		UIDefaults defs = UIManager.getLookAndFeelDefaults();

		// Tamaño mayor para el look and feel de baja visión
		if (laf.endsWith("LowVisionMetalLookAndFeel")) {
			// The low-vision look and feel starts from larger base sizes.
			tam = 22;
			medrow = 26;
		}

		// Each step adds two points. With a saved step of 2 and inc 1, fr is 3, fonts are 12 + 6 =
		// 18 points and tree rows 16 + 6 = 22 pixels. Labels and titled borders are bold;
		// everything else is plain.
		FontUIResource sans = new FontUIResource("Dialog", Font.BOLD, tam + fr * 2);
		FontUIResource sansb = new FontUIResource("Dialog", Font.PLAIN, tam + fr * 2);

		medrow += fr * 2;

		defs.put("Label.font", sans);
		defs.put("TitledBorder.font", sans);

		defs.put("ComboBox.font", sansb);
		defs.put("Button.font", sansb);
		defs.put("RadioButton.font", sansb);
		defs.put("CheckBox.font", sansb);
		defs.put("TextPane.font", sansb);
		defs.put("TextField.font", sansb);

		defs.put("Menu.font", sansb);
		defs.put("MenuBar.font", sansb);
		defs.put("Menu.acceleratorFont", sansb);
		defs.put("MenuItem.font", sansb);
		defs.put("MenuItem.acceleratorFont", sansb);

		defs.put("Table.font", sansb);

		defs.put("TextArea.font", sansb);
		defs.put("TableHeader.font", sansb);
		defs.put("Tree.font", sansb);
		defs.put("CheckBoxMenuItem.font", sansb);
		defs.put("CheckBoxMenuItem.acceleratorFont", sansb);
		defs.put("ToolTip.font", sansb);
		defs.put("ProgressBar.font", sansb);

		defs.put("Tree.rowHeight", medrow);

		defs.put("List.font", sansb);
		defs.put("TabbedPane.font", sansb);

		defs.put("Panel.font", sansb);

		// The new defaults reach existing components only through this refresh.
		SwingUtilities.updateComponentTreeUI(this);

		// The header height changes with the fonts, so an open divider is moved to the new height.
		if (splitPane2 != null) {
			getSplitPane2().updateUI();

			if (splitPane2.getDividerLocation() != 0) {
				splitPane2.setDividerLocation(dameAltoCabNIF());
			}

		}

		// Personal panels are refreshed separately, because they may not be in the window tree at
		// this moment.
		if (getmListaPanelesDatosPersonales() != null) {
			for (int x = 0; x < getmListaPanelesDatosPersonales().size(); x++) {
				SwingUtilities.updateComponentTreeUI(getmListaPanelesDatosPersonales().get(x));
			}
		}

		// The cached panels are dropped, and the one on screen, if any, is rebuilt at once.
		jpanelIndiceDeclaranciones = null;
		panelIntro = null;
		if (getmScroll().getViewport().getComponentCount() > 0)
			if (getmScroll().getViewport().getComponents()[0] instanceof JPanelIndiceDeclaraciones) {
				verPanelIndice();
			} else if (getmScroll().getViewport().getComponents()[0] instanceof JPanelIntroduccionHtml) {
				verIntro();
			}

		// The new step is stored without limits. actualizarVista(true) then disables the button at
		// the maximum or minimum.
		getAeatCFG().escribeEntrada("mTamFuente", "" + fr);
		actualizarVista(true);
	}

	private int dameAltoCabNIF() {
		int altura = 0;

		// Header height after a UI refresh, plus 30 pixels when its preferred width exceeds the
		// split pane. It is 0 when there is no header.
		if (getmPanelcabnif() != null) {
			SwingUtilities.updateComponentTreeUI(getmPanelcabnif());
			altura = getmPanelcabnif().getPreferredSize().height;

			if (getmPanelcabnif().getPreferredSize().width > getSplitPane2().getWidth())
				altura += 30;
		}
		return altura;
	}

	/**
	 * Calcula la renta y guarda la declaración. Si se está en los datos personales y se pide su
	 * aceptación, pregunta antes al usuario.
	 */
	public final boolean guardar() {
		// Comprobamos si se han aceptado los datos personales
		boolean bDatosPersonalesHabilitados = false;
		// DPACEPTADOS true means the personal data must be accepted before they can be left.
		String dpAceptados = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString(
				"DPACEPTADOS");
		if (dpAceptados != null && dpAceptados.equalsIgnoreCase("true"))
			bDatosPersonalesHabilitados = true;

		// While in the personal data with acceptance required, the user is asked, and the answer
		// is kept in bPuedoSalirDeDatosPersonales.
		if (bDatosPersonalesHabilitados && mEstoyEnDatosPersonales) {
			if (JAceptacionDatosPersonales.pregunta(AEAT100j.getFrame()))
				setbPuedoSalirDeDatosPersonales(true);
			else
				setbPuedoSalirDeDatosPersonales(false);
		} else {
			// si no estoy en Datos personales o no se pide la aceptación de
			// datos personales salimos siempre del panel
			CalculosRenta.calculaRenta();
			// Otherwise the declaration is calculated, the engine document serialised and stored
			// with the description, and the declaration stops counting as new. This path returns
			// false even though it saved.
			String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
					.getDocumentElement().toString();
			Declaraciones.actualizarDeclaracion(getmClaveDec(), declaracion, getmDescripcion());
			AEAT100j.getDeclaracionAbierta().setEstadoAlta(false);
			return false;
		}

		// Declined: message APP010 is shown and nothing is saved.
		if (!isbPuedoSalirDeDatosPersonales()) {
			JMensajesProperties prop = new JMensajesProperties("APP010");
			prop.muestraMensaje();
			return false;
		} else {
			// Accepted: personal data are copied to both children, moved into the declaration and
			// checked before the calculation, so the stored result includes them. This is the only
			// path that returns true.
			FuncionesRenta.copiaDPHijo(new Object[] { "_H1" });
			FuncionesRenta.copiaDPHijo(new Object[] { "_H2" });
			FuncionesRenta.copiaHijosPag2(new Object[] { "NOMH_H1" });
			FuncionesRenta.copiaHijosPag2(new Object[] { "NOMH_H2" });
			DatosPersonales.trasladarADeclaracion();
			ValidacionesAnxB4.comprobarMaternidadValencia();

			CalculosRenta.calculaRenta();
			String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
					.getDocumentElement().toString();
			Declaraciones.actualizarDeclaracion(getmClaveDec(), declaracion, getmDescripcion());
			AEAT100j.getDeclaracionAbierta().setEstadoAlta(false);
			return true;
		}
	}

	public final void cortar() {
		try {

			// Acts on the component that had focus before the menu opened. If it is not a text
			// component the cast fails and the exception is swallowed, so nothing happens.
			JTextComponent elem = (JTextComponent) UltimoFoco.focoAntes();

			// Paste becomes available in the edit menu and in the popup, both at position 2.
			getMenuEditar().getMenuComponent(2).setEnabled(true);

			getmPopup().getComponent(2).setEnabled(true);

			// The menu holds focus, so the cut runs in a one-time listener when the field regains
			// it, using the selection bounds saved in Aplicacion.
			elem.requestFocus();
			elem.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					JTextComponent txt = (JTextComponent) e.getSource();

					txt.setSelectionStart(Aplicacion.getStart());
					txt.setSelectionEnd(Aplicacion.getEnd());

					txt.cut();

					txt.removeFocusListener(this);
				}
			});

		} catch (Exception ex) {
		}
	}

	public final void copiar() {
		try {

			// Same steps as cortar, but it copies and leaves the text unchanged.
			JTextComponent elem = (JTextComponent) UltimoFoco.focoAntes();

			getMenuEditar().getMenuComponent(2).setEnabled(true);

			getmPopup().getComponent(2).setEnabled(true);

			elem.requestFocus();
			elem.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					JTextComponent txt = (JTextComponent) e.getSource();

					txt.setSelectionStart(Aplicacion.getStart());
					txt.setSelectionEnd(Aplicacion.getEnd());

					txt.copy();

					txt.removeFocusListener(this);
				}
			});

		} catch (Exception ex) {
		}
	}

	public final void pegar() {
		try {

			// Pastes through the same kind of one-time focus listener, once the menu has given
			// focus back.
			JTextComponent elem = (JTextComponent) UltimoFoco.focoAntes();
			elem.requestFocus();

			elem.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					JTextComponent txt = (JTextComponent) e.getSource();

					if (send > sstart) {
						txt.setSelectionStart(Aplicacion.getStart());
						txt.setSelectionEnd(Aplicacion.getEnd());
					}

					txt.paste();

					txt.removeFocusListener(this);
				}
			});

		} catch (Exception ex) {
		}
	}

	public final void primero() {
		boolean bPanelVacio = false;
		int paneles = 0;

		// Needs at least three entries in the visualization list; with fewer, nothing happens.
		paneles = getmListaPanelesVisualizacion().size();
		if (paneles < 3)
			return;

		// El último panel es el vacío
		if (((JPanel) getmListaPanelesVisualizacion().get(paneles - 1)).getName()
				.equals(" @JPanelVacio")) {
			// A trailing empty panel is not counted, and the next button gets the play icon.
			paneles--;
			getPanelBotones().getjButtonSiguiente().setIcon(
					new ImageIcon(getClass().getResource(DIRECTORIO_IMAGES + "play.png")));
			bPanelVacio = true;
		}

		getmPanelBotones().cambiarDialogo(0);

		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(true);

		Component c = getmScroll().getViewport().getComponent(0);
		// Finds the tree node of the panel on screen by walking leaves backwards from the last
		// one, replacing a subpanel node by its parent, until the key after @ in the panel name
		// matches.
		NodoArbol mNdoArbol = (NodoArbol) ((NodoArbol) getTop().getRoot()).getLastLeaf();
		while (mNdoArbol != null) {
			if (mNdoArbol.essubpanel)
				mNdoArbol = (NodoArbol) mNdoArbol.getParent();

			if (mNdoArbol.getMNomPanel() != null
					&& mNdoArbol.getMNomPanel().equals(c.getName().split("@")[1]))
				break;

			mNdoArbol = (NodoArbol) mNdoArbol.getPreviousLeaf();

		}

		// El último panel no está en el arbol pues es el vacío
		if (!bPanelVacio) {
			// Selects and scrolls to that node and sets the buttons for index 0. This is skipped
			// when a trailing empty panel was found.
			TreePath treePath;
			treePath = new TreePath(mNdoArbol.getPath());
			getmArbol().makeVisible(treePath);
			getmArbol().setSelectionRow(getmArbol().getRowForPath(treePath));
			getmArbol().scrollPathToVisible(treePath);
			actualizarEstadoBotones(0);
		}

	}

	public final void ultimo() {
		boolean bPanelVacio = false;
		int paneles = 0;

		paneles = getmListaPanelesVisualizacion().size();
		if (paneles < 3)
			return;

		// El último panel es el vacío
		if (((JPanel) getmListaPanelesVisualizacion().get(paneles - 1)).getName()
				.equals(" @JPanelVacio")) {
			paneles--;
			getPanelBotones().getjButtonSiguiente().setIcon(
					new ImageIcon(getClass().getResource(DIRECTORIO_IMAGES + "finish.png")));
			bPanelVacio = true;
		}

		// Shows the last real panel: with ten entries ending in the empty panel, paneles becomes 9
		// and index 8 is shown. With exactly three entries it stops right after the switch.
		getmPanelBotones().cambiarDialogo(paneles - 1);
		if (paneles == 3)
			return;

		getAccionPrimero().setEnabled(true);
		getAccionAnterior().setEnabled(true);
		// Next and last stay enabled when an empty panel follows, since that panel can still be
		// reached.
		if (getmListaPanelesVisualizacion().size() > 3 && !bPanelVacio) {
			getAccionSiguiente().setEnabled(false);
			getAccionUltimo().setEnabled(false);
		} else {
			getAccionSiguiente().setEnabled(true);
			getAccionUltimo().setEnabled(true);
		}

		Component c = getmScroll().getViewport().getComponent(0);

		NodoArbol mNdoArbol = (NodoArbol) ((NodoArbol) getTop().getRoot()).getLastLeaf();
		while (mNdoArbol != null) {
			if (mNdoArbol.essubpanel)
				mNdoArbol = (NodoArbol) mNdoArbol.getParent();

			if (mNdoArbol.getMNomPanel() != null
					&& mNdoArbol.getMNomPanel().equals(c.getName().split("@")[1]))
				break;

			mNdoArbol = (NodoArbol) mNdoArbol.getPreviousLeaf();

		}

		// El último panel no está en el arbol pues es el vacío
		if (!bPanelVacio) {

			TreePath treePath;
			treePath = new TreePath(mNdoArbol.getPath());
			getmArbol().makeVisible(treePath);
			getmArbol().setSelectionRow(getmArbol().getRowForPath(treePath));
			getmArbol().scrollPathToVisible(treePath);

			actualizarEstadoBotones(paneles - 1);
		}

	}

	/* Métodos de los botones */

	public final void unidadf() {
		// Switches the engine to the joint declaration, reloads the visible panel from it and
		// stores the data. The description is passed on unchanged.
		FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}

	public final void declarante() {
		// Same three steps for the main declarant; the spouse and child methods below differ only
		// in the target.
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}

	public final void conyuge() {
		FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}

	public final void hijo1() {
		FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}


	public final void hijo2() {
		// 1.- Cambio el declarante
		FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
		
		// 2.- Cargo el objeto contenedor (el primero)
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		
		// 3.- Recojo los datos del motor de reglas y los actualizo en la BD
		String d = ((Document) getMotorReglas().getDatos()).getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), d, getmDescripcion());
	}
	

	public final void apartadosDec()	{
	}


	/**
	 * Evento llamado al aceptar los datos personales.
	 * Desde aquí es donde se controla la aceptación de datos personales y se 
	 * cambia el aspecto general de la pantalla (ventana) pasando de la visualización
	 * de los datos personales al modelo correspondiente.
	 * Al finalizar se calcula la renta y se prepara la interfaz para el proceso habitual
	 * de cambio de apartados.
	 */
	public final void botonTabAceptar(){
		
		// Se reutiliza la acción del botón siguiente
		getmPanelBotones().jButtonSiguienteActionPerformed(true);
		// Si se puede salir de datos personales, salimos
		if (isbPuedoSalirDeDatosPersonales()){
			// bPuedoSalirDeDatosPersonales holds the acceptance answer stored by guardar. When it
			// is false, the tabbed view stays and nothing below runs.
			getmPanelBotones().getjButtonSiguiente().setIcon(new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"play.png")));
			getmPanelBotones().ocultarBotones(false);
			getmPanelBotones().habilitarBotones(0);
			SwingUtilities.updateComponentTreeUI(this);
			
			
			// Eliminamos la lista de apartados recomponiendo el nodo
			// ---------------------------------------------------
			setTop(null);
			setTop(new NodoArbol(getmResource().getString("arbol.apartados")));
			// ---------------------------------------------------
			// Recreamos la lista de paneles a partir del modelo 
			// escogido
			String sNomArbol = getmResource().getString("arbol.modelo");
			sNomArbol += " " + Constantes.getModelo();
			NodoArbol modelo = new NodoArbol(sNomArbol);
			modelo.esmodelo = true;
			getTop().add(modelo);
			
			
			// Quitamos y volvemos a poner los paneles de datos personales y
			// económicos
			quitaListaPaneles(true);
			// Una declaración nueva sólo cargó las páginas de datos personales: se cargan las económicas.
			if (getmListaPaneles().isEmpty()) {
				// quitaListaPaneles(true) clears only the visualization list, so economic panels
				// already loaded are kept. They are loaded here only when the list is still empty.
				cargarPanelesDatEconomicos(false);
			}
			elegirPanelesDatPersonales(modelo);
			elegirPanelesDatEconomicos(modelo);
			// La aceptación acaba de crear las declaraciones del cónyuge, hijos y conjunta: el combo las ofrece
			getmPanelcabnif().setJCBdeclarante();
			

			// Añadimos los paneles de datos personales a la lista de visualización
			Aplicacion.getmListaPanelesVisualizacion().addAll(getmListaPanelesDatosPersonales());
			// Ahora se preparan los paneles económicos en el panel de botones
			getmPanelBotones().annadePanelesEconomicos();
			// ----------------------------------------------------//
			// Creamos el arbol
			creaArbol();
			// ----------------------------------------------------//
			// Calculamos la renta
			//	"Marcamos" que venimos de datos personales para los calculos de hijos
			setbVengoDeDatosPersonales(true);
			// The flag is true only for this calculation.
			CalculosRenta.calculaRenta();
			setbVengoDeDatosPersonales(false);
			// Visualizamos los paneles económicos
			int onePanel = getmPanelBotones().cambiaPanelesDeclarantes();
			// A negative index means no panel was chosen, and the first one is used instead.
			if (onePanel>=0){
				getmPanelBotones().habilitarBotones(onePanel, false);
			}else{
				getmPanelBotones().habilitarBotones(0,false);
			}
			// Leaving the personal data view.
			mEstoyEnDatosPersonales=false;
			
		}
		
	}	
	
	/**
	 * Selecciona el panel para su visualización y preparación tras seleccionarse 
	 * el concepto datos personales.
	 * Visualiza la pestaña indicada de todas las posibles que contiene el conjunto.
	 */
	public final void datosPersonales(int npestana){
		// Marks the personal data view and remembers the key of the panel that was on screen. It
		// then shows the tab container at index 0 with tab npestana selected.
		mEstoyEnDatosPersonales=true;
		// Selección del panel
		setNombrePanelActual(Aplicacion.getmScroll().getViewport().getComponent(0).getName().split("@")[1]);
		
		// Prepara los paneles de datos personales para visualizarse en pestañas
		crearTabbedPane(npestana);
		getmPanelBotones().ocultarBotones(true);
		SwingUtilities.updateComponentTreeUI(this);
		getmPanelBotones().cambiarDialogo(0);
	}

	
	/**
	 * Construye un layout preparando el panel para la visualización de pestañas
	 * sobre el mismo, junto con un botón para aceptar los datos.
	 * El panel contenedor se identifica por su nombre (getName), de forma que
	 * basta comprobar si el nombre contiene esa cadena para saber de qué panel se trata.
	 * 
	 * 
	 * @param npestana
	 *            Pestaña seleccionada al activar el tab de datos personales
	 */
	public final void crearTabbedPane(int npestana) {
		// Si hay panel de apartados visible lo ocultamos
		if (ismArbolVisible()) {
			// Hides the tree and lets the split pane fill the screen.
			mostrarApartados();
			this.getSplitPane().setDividerLocation(0);
			this.getSplitPane().setDividerSize(5);
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			this.getSplitPane().setPreferredSize(
					new Dimension((int) dim.width, (int) dim.height));
			SwingUtilities.updateComponentTreeUI(this);
		}
		// ocultamos los paneles que estemos visualizando
		setmListaPanelesVisualizacion(new ArrayList<>());
		// Prepara los paneles de datos personales para visualizarse en pestañas
		JPanel jpanel = new JPanel();
		// Container with the tabs above and the accept button below.
		jpanel.setLayout(new GridBagLayout());
		jpanel.setBackground(Color.GRAY);
		JTabbedPane jtabbedpane = new JTabbedPane();
		jtabbedpane.setBackground(Constantes.getColorBkOscuro());		


		// The accept button runs botonTabAceptar.
		JButton jb = new JButton(getmResource().getString("boton.aceptar"));
		jb.setIcon(new ImageIcon(getClass().getResource(		Aplicacion.DIRECTORIO_IMAGES+"apply.png")			));
		jb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				botonTabAceptar();
			}
		}
		
		);

		
		// Rellenamos las pestañas con los paneles
		for (int j = 0; j < getmListaPanelesDatosPersonales().size(); j++) {
			// Each tab title is the part of the panel name before @, in capitals, and each panel
			// is loaded from the engine first. Adding a panel to the tabs removes it from any
			// earlier parent, as for any Swing container.
			JPanel jp = (JPanel) getmListaPanelesDatosPersonales().get(j);
			// Nos quedamos con la parte del nombre anterior a la arroba
			String nombreTabDladuxe = jp.getName().substring(0, jp.getName().indexOf('@'));
			((AEATcontenedores) jp).cargar();

			
			// Buscamos el primer campo activo del panel
			getmPanelBotones().buscaPrimerCampoActivo(jp);
			
			jtabbedpane.addTab(nombreTabDladuxe.toUpperCase(), jp);
		}
		// Only the first tab gets an icon. setSelectedIndex throws when npestana is not a valid
		// tab index.
		jtabbedpane.setIconAt(0, new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "vacio32.gif")));
		// Seleccionamos la pestaña indicada
		jtabbedpane.setSelectedIndex(npestana);
		
		// esPanelDatosPersonales treats the key JPanelContenedorTab as personal data, so the NIF
		// header stays hidden.
		jpanel.setName("datos personales@JPanelContenedorTab");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.BOTH;
		jpanel.add(jtabbedpane, gbc);
		
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridx = 0;
		gbc2.gridy = 1;
		gbc2.weightx = 0.5;
		jpanel.add(jb, gbc2);
		// The list now holds just the container and an empty panel, so all four navigation actions
		// are disabled below.
		getmListaPanelesVisualizacion().add(jpanel);
		// hay que cargar un panel vacío
		getmListaPanelesVisualizacion().add(new JPanelVacio());
		
		getAccionPrimero().setEnabled(false);
		getAccionAnterior().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		getAccionUltimo().setEnabled(false);
	}

	
	/**
	 * Se selecciona el panel para su visualización y preparación tras seleccionarse el concepto
	 * de selección de conceptos.
	 */
	public final void selConceptos(){
		// Si hay panel de apartados visible lo ocultamos
		if (ismArbolVisible()) {
			
			// Hides the tree as crearTabbedPane does, remembers the current panel key, and lets
			// the button panel show the concept selection in mode 2, scrolled to the top.
			mostrarApartados();
			this.getSplitPane().setDividerLocation(0);
			this.getSplitPane().setDividerSize(5);
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			this.getSplitPane().setPreferredSize(
					new Dimension((int) dim.width, (int) dim.height));

			SwingUtilities.updateComponentTreeUI(this);
		}
		// Arbitramos un nombre como referencia al panel que se visualiza
		setNombrePanelActual(Aplicacion.getmScroll().getViewport().getComponent(0).getName().split("@")[1]);
		
		// Seleccionamos los conceptos en el panel de botones
		Aplicacion.getmPanelBotones().seleccionarConceptos(2);
		
		// Volvemos arriba desplazando hasta el tope
		Aplicacion.getmScroll().getVerticalScrollBar().setValue(0);
		
		SwingUtilities.updateComponentTreeUI(this);
	}
	

	/**
	 * Prepara los parámetros necesarios para visualizar los datos fiscales de una declaración,
	 * especificando de qué declarante se están mostrando los datos.
	 */
	public final void verDFP(boolean traerTablaRegDat) {
		Declarantes dec = null;
		String sDec = null;
		int ndec = 0;
		
		try {
			// Maps the current declarant to a name and an index from 0 to 3. The joint
			// declaration, or a failed lookup, leaves the name null and the index 0.
			dec = FuncionesRenta.cualDeclaracion();
			if (dec.equals(Declarantes.Declarante)){
				sDec = "Declarante";
				ndec = 0;
			}else if (dec.equals(Declarantes.Conyuge)){
				sDec = "Conyuge";
				ndec = 1;
			}else if (dec.equals(Declarantes.Hijo1)){
				sDec = "Hijo1";
				ndec = 2;
			}else if (dec.equals(Declarantes.Hijo2)){
				sDec = "Hijo2";
				ndec = 3;
			}
		} catch (Exception e1) {
			// si es que no ha podido recuperar los datos del declarante
		}
		
		// Lanzamos el diálogo de resumen
		JDlgDFResumen dfp = new JDlgDFResumen();
		dfp.setDeclaranteString(sDec);
		dfp.setDeclaranteInt(ndec);
		AEATHerramientas.centrarVentana(dfp);
		// traerTablaRegDat says whether the records table is shown as well.
		dfp.visualizarTablaRegDatos(traerTablaRegDat);
		dfp.setVisible(true);
	}
	
	
	/**
	 * Mueve en cascada las ventanas internas del escritorio que no están iconizadas.
	 */
	public final void cascadaVentana() {
		// Each non-iconified frame gets half the desktop size and moves down and right by
		// frameDistance. On an 800 by 600 desktop, frames are 400 by 300, and x goes back to 0
		// once x plus 400 exceeds 800. A vetoed resize skips that frame without moving the offset.
		JInternalFrame[] allframes = desktop.getAllFrames();
		int x = 0;
		int y = 0;
		int width = desktop.getWidth() / 2;
		int height = desktop.getHeight() / 2;
		
		for (int i = 0; i < allframes.length; i++) {
			if (!allframes[i].isIcon()) {
				try {
					// try to make it not maximizezd
					allframes[i].setMaximum(false);
					allframes[i].reshape(x, y, width, height);
					x += frameDistance;
					y += frameDistance;
					// si no cabe volvemos al origen en ese eje
					if(x+width > desktop.getWidth()){
						x = 0;
					}
					if(y+height > desktop.getHeight()){
						y = 0;
					}
				} catch (PropertyVetoException pve) {
				} // end of try-catch
			} // end if
		} // end For
	}
	
	/**
	 * Mueve en mosaico las ventanas internas del escritorio que no están iconizadas.
	 */
	public final void tituloVentana() {
		JInternalFrame[] allframes = desktop.getAllFrames();
		// Counts the non-iconified frames that form the grid.
		int count = 0;
		for (int i = 0; i < allframes.length; i++) {
			if (!allframes[i].isIcon()) {
				count++;
			} // end if
		} // end for
		// How many rows...
		int r = (int) Math.sqrt(count);
		// With no visible frames there is nothing to do, which also avoids dividing by zero.
		if (r == 0) {
			return;
		}
		// ..and just how many columns
		int c = count / r;
		// How many over?
		int over = count % r;
		int width = desktop.getWidth() / c;
		int height = desktop.getHeight() / r;
		// Get to the top left
		int row = 0;
		int col = 0;
		for (int i = 0; i < allframes.length; i++) {
			if (!allframes[i].isIcon()) {
				try {
					// try to make it not maximizezd
					allframes[i].setMaximum(false);
					allframes[i].reshape(col * width, row * height, width, height);
					row++;
					if (row == r) {
						row = 0;
						col++;
						if (col == c - over) {
							r++;
							height = desktop.getHeight() / r;
						}
					}
				} catch (PropertyVetoException pve) {
				} // end of try-catch
			} // end if
		} // end For
	}
	

	/**
	 * Configura el idioma de la aplicación.
	 * Java sólo tiene español en su Locale básico por lo que el resto están
	 * contemplados como subconjuntos dentro de este. Por ese motivo, hay que 
	 * crear entornos distintos según las posibles opciones de lenguaje elegidas.
	 * 
	 * 
	 * @param lang Lenguaje elegido por parámetro en la ejecución del programa
	 */
	public static void initGUI(String lang) {

		// Only Spanish exists as a base locale, so Catalan, Valencian and Galician are variants of
		// es_ES. -ga loads recursos_es_ES_Gallego and falls back to the parent bundles for missing
		// keys. Any other suffix loads the default bundles and sets code E.
		Locale currentLocale = new Locale("es", "ES");
		// Primero obtengo una cadena con el paquete de los recursos
		String package_recurso = "com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/";
		if (lang.equals("-ct")) {
			AEAT100j.setcIdioma("C");
			currentLocale = new Locale("es", "ES", "Catalan");
			setmResource(ResourceBundle.getBundle(package_recurso + "recursos", currentLocale));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(package_recurso + "mensajes", currentLocale));
		} else	if (lang.equals("-va")) {
			AEAT100j.setcIdioma("V");
			currentLocale = new Locale("es", "ES", "Valenciano");
			setmResource(ResourceBundle.getBundle(package_recurso + "recursos", currentLocale));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(package_recurso + "mensajes", currentLocale));
		} else	if (lang.equals("-ga")) {
			AEAT100j.setcIdioma("G");
			currentLocale = new Locale("es", "ES", "Gallego");
			setmResource(ResourceBundle.getBundle(package_recurso + "recursos", currentLocale));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(package_recurso + "mensajes", currentLocale));
		}else{
			AEAT100j.setcIdioma("E");
			setmResource(ResourceBundle.getBundle(package_recurso + "recursos"));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(package_recurso + "mensajes"));
		}

	}
	
	
	/**
	 * Configura el idioma del panel de ayuda de la aplicación.
	 * Java sólo tiene español en su Locale básico por lo que el resto están
	 * contemplados como subconjuntos dentro de este. Por ese motivo, hay que 
	 * crear entornos distintos según las posibles opciones de lenguaje elegidas.
	 * 
	 * 
	 * @param lang Lenguaje elegido por parámetro en la ejecución del programa
	 */
	public static void initGUIAyuda(String lang) {
		Locale currentLocale = new Locale("es", "ES");
		// Same mapping for the help bundle only; the language code is left unchanged.
		if (lang.equals("-ct")) {
			currentLocale = new Locale("es", "ES", "Catalan");
			setmResourceAyuda(ResourceBundle.getBundle(
					"com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/ayuda",
					currentLocale));
		} else	if (lang.equals("-va")) {
			currentLocale = new Locale("es", "ES", "Valenciano");
			setmResourceAyuda(ResourceBundle.getBundle(
					"com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/ayuda",
					currentLocale));
		} else	if (lang.equals("-ga")) {
			currentLocale = new Locale("es", "ES", "Gallego");
			setmResourceAyuda(ResourceBundle.getBundle(
					"com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/ayuda",
					currentLocale));
		}else{
			setmResourceAyuda(ResourceBundle.getBundle(
					"com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/ayuda"));
		}
	}	
	
	
	/**
	 * Antes de cerrar la declaración se comprueba si ha habido cambios
	 * en los datos para poder guardarla, borrarla o no.
	 * Se realizan las operaciones pertinentes de limpieza y actualizado
	 * tanto en BD como en la interfaz gráfica.
	 * 
	 * @return 2 si se cancela el cierre, 0 en otro caso.
	 */
	public final int cerrarDeclaracion() {
		
		try {
			// Antes de Salir salvo la configuración
			getAeatCFG().salvarConfiguracion();

			// Antes de salir comprobaré si los datos son diferentes o no.

			// 1.- Obtengo los datos actuales del motor
			String datosActuales = ((Document) getMotorReglas()
					.getDatos()).getDocumentElement().toString();
			// Compares the engine document with the stored one for this key.
			Declaraciones.TablaFila fecha = Declaraciones
					.encontrarDeclaracion(getmClaveDec());
			String d = fecha.getDocumento();

			String sDescripcion = fecha.getDescripcion();
			String msDescripcionActual = getmDescripcion();

			// Changed data: cancel returns 2. No on a declaration never saved deletes it from
			// storage. Yes saves it, and a save that fails acceptance while in the personal data
			// returns 2.
			if (!Declaraciones.declaracionesIguales(datosActuales, d)) {
				// 2.- Si los datos son distintos...
				int nSeleccion = new JMensajesProperties(
									22, "APP002", 7, 13).muestraMensaje();
				// 0 = Si 1 = No 4 = Cancelar
				if (nSeleccion == 4){
					return 2;
				}else{
					if (nSeleccion == 1 && AEAT100j.getDeclaracionAbierta().esAlta() ) {
						// 3.- Si es alta y ha dicho que no la borramos de la BD
						Declaraciones.borrarDeclaracion(getmClaveDec());
					}else if (nSeleccion == 0){
						boolean b_salida = guardar();
						if (!b_salida && mEstoyEnDatosPersonales==true){
							
								return 2;
						}
					}
				}
			}else{
				// Same data but a new description: Yes stores only the description, and cancel
				// returns 2.
				if (!sDescripcion.equals(msDescripcionActual)) {
					// 2.- Si la descripción es distinta...
					int nSeleccion = new JMensajesProperties(
										22, "APP002", 7, 13).muestraMensaje();
					// 0 = Si 1 = No 4 = Cancelar
					if (nSeleccion == 4) {
						return 2;
					} else {
						if (nSeleccion == 0) {
							Declaraciones.actualizarDescripcion(
												getmClaveDec(),
												getmDescripcion());
						}
					}
				}
			}

			// Resets the buttons, the actions and the window title.
			getmPanelBotones().getLbpagdepags().setText("");
			getmPanelBotones().desactivarBotones();
			cambiarEstadosDeAcciones(1);
			String nombreVentana = (getmResource().getString("JDlgAcercade.comp_1"));
			if (isECR()) {
				nombreVentana = "EECC " + (getmResource().getString("JDlgAcercade.comp_1"));
			}
			setTitle(nombreVentana);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Limpiamos la interfaz
		setTop(null);
		// Clean-up runs even after an exception. The tree root and splitPane2 are dropped, the
		// scroll pane goes back as the left component, and all panel lists and flags are cleared.
		// The result is then 0.
		splitPane2 = null;
		this.getSplitPane().setDividerSize(0);
		this.getSplitPane().setLeftComponent(getmScroll());
		this.repaint();
		setmDecAbierta(false);
		quitaListaPaneles();
		Runtime.getRuntime().gc();
		return 0;
		
		}

	
	/**
	 * Crea el árbol compuesto por los modelos y sus diferentes apartados respectivos.
	 * Este árbol aparecerá en el panel de navegación de la aplicación.
	 * Se añaden listeners que capturan la tecla Enter y el doble clic sobre el 
	 * propio nodo del JTree, y que cambian el color de fondo del nodo seleccionado
	 * según el árbol tenga o no el foco.
	 */
	public final void creaArbol() {

		// Creamos al árbol con los nodos que hayamos generado.
		JTree arbol = new JTree(getTop());

		// Single selection, starting on row 1.
		arbol.getSelectionModel().setSelectionMode(
				javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
		arbol.setSelectionRow(1);

		// keylistener para saber si se ha pulsado enter.
		arbol.addKeyListener(new KeyAdapter() {
			// Enter or a double click opens the selected panel.
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					cambiarPanel();
				}
			}
		});

		// listener por si se realiza el doble clic sobre el árbol
		arbol.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount()>= 2) {
					cambiarPanel();
				}
			}
		});

		// También se cambia el renderer cuando tiene el foco y viceversa
		arbol.addFocusListener(new FocusAdapter() {
			// A new renderer is set on each focus change: the highlight colour with focus, and the
			// inactive colour with black text without it.
			public void focusGained(FocusEvent e) {
				DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
				renderer.setBackgroundSelectionColor(SystemColor.textHighlight);
				Aplicacion.getmArbol().setCellRenderer(renderer);
			}

			public void focusLost(FocusEvent e) {
				DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
				renderer.setBackgroundSelectionColor(SystemColor.inactiveCaptionText);
				renderer.setTextSelectionColor(SystemColor.black);
				Aplicacion.getmArbol().setCellRenderer(renderer);
			}
		});

		JScrollPane scrollPane = new JScrollPane(arbol);
		// The tree sits on the right of the split pane but hidden, with the divider at 0 until it
		// is shown.
		this.getSplitPane().setRightComponent(scrollPane);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		scrollPane.setMinimumSize(new Dimension((int) dim.width, (int) 0));
		this.getSplitPane().setDividerLocation(0);
		this.getSplitPane().setDividerSize(5);
		this.getSplitPane().getRightComponent().setVisible(false);
		this.getSplitPane().setPreferredSize(new Dimension((int) dim.width,(int) dim.height));
		// Seleccion del panel
		setmArbol ((JTree) scrollPane.getViewport().getComponent(0));
		
		// Para el IDIOMA
		// Una vez con las opciones cargadas en el árbol de paneles
		// se aplica sobre el mismo el idioma seleccionado
		AEATLogger.getLogger().debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		AEATLogger.getLogger().debug("!!!  TOMAS: Habilitada la traducci\u00f3n  !!!!");
		AEATLogger.getLogger().debug("!!!  TOMAS: Habilitada la traducci\u00f3n  !!!!");
		AEATLogger.getLogger().debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		// Idioma por defecto
		cambioIdioma(getsIdioma());
	}

	
	
	/**
	 * Crea el árbol de apartados y coloca los paneles de la ventana principal.
	 * 
	 * @param msize 
	 *            Parámetro para la carga de la lista de paneles
	 * @return false si no se pudo cargar la lista de paneles
	 */
	public final boolean crearArbol(int msize) {
		// Se crea el nodo de los apartados y a partir de ahí va todo el árbol
		// ---------------------------------------------------
		setTop(new NodoArbol(getmResource().getString("arbol.apartados")));
		// ---------------------------------------------------------

		// Recreamos la lista de paneles
		boolean bExito = cargarListaPaneles(true, msize);
		// msize is passed on as the load type: 1 loads the economic panels too.
		if (!bExito) {
			return bExito;
		}
		// Creamos el arbol
		creaArbol();
		// The header's scroll pane never shows a vertical bar.
		JScrollPane scrollboton = new JScrollPane();
		scrollboton.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollboton.setViewportView(getmPanelcabnif());
		getSplitPane2().setLeftComponent(scrollboton);
		getSplitPane2().setRightComponent(getmScroll());
		
		// The header starts collapsed and its divider cannot be dragged; ocultarCabNif opens it
		// later.
		this.getSplitPane2().setDividerLocation(0);
		this.getSplitPane2().setLastDividerLocation(0);
		this.getSplitPane2().setDividerSize(1);
		this.getSplitPane2().setEnabled(false);
		
		this.getSplitPane().setLeftComponent(getSplitPane2());
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		Dimension dim2 = new Dimension((int) dim.width, (int) 0);
		getmScroll().setMinimumSize(dim2);
		scrollboton.setMinimumSize(dim2);
		this.getSplitPane().setPreferredSize(
				new Dimension((int) dim.width, (int) dim.height));

		// Added without a constraint, so BorderLayout places it in the centre.
		this.getContentPane().add(getSplitPane());
		return bExito;
	}

	/**
	 * Cambia el panel de visualización por el seleccionado desde el árbol de apartados.
	 * Se comparan los paneles para saber si es necesario cambiarlo o no.
	 */
	public final void cambiarPanel() {
		// comprobamos que panel se está visualizando en primer lugar.
		Component comp = getmScroll().getViewport().getComponent(0);
		// si el panel seleccionado es el mismo que el visualizado no hacemos
		// nada
		NodoArbol node = (NodoArbol) getmArbol().getLastSelectedPathComponent();
		// Compares the selected node's key with the part after @ in the name of the panel on
		// screen.
		String nNomPanel = node.getMNomPanel();
		String sComp = comp.getName().split("@")[1];
		// para el caso de que el panel seleccionado lo sea de los mutiples
		JPanel jpanel = new JPanel();
		// For a subpanel node, the matching child of the panel on screen becomes the comparison
		// target.
		if(node.essubpanel){
			Component[] c = ((JPanel)comp).getComponents();
			for (int i = 0; i < ((JPanel) comp).getComponentCount(); i++) {
				// Buscamos el subpanel con el nombre seleccionado
				if (nNomPanel.equals(c[i].getName())) {
					sComp = c[i].getName();
					jpanel=(JPanel)c[i];
				}
			}
		}
		// Group nodes have no key and do nothing.
		if (nNomPanel == null) {
			return;
		}
			
		// Same panel: focus goes back to the last component the engine listener saw, kept only if
		// it lies in the selected subpanel, or else to the panel's first field. A different panel
		// is switched through cambiarValor.
		if (nNomPanel.equals(sComp)) {
			// Probamos si habíamos puesto el foco en algún elemento
			Component c=AEATmotorListener.obtenerComponente();
			if (c==null){
				// Probamos a seleccionar el primer campo activo dentro del panel
				if (AEATcontenedores.class.isAssignableFrom(comp.getClass())){
					((AEATcontenedores)comp).setInitialFocus();   
				}	
			}else{
				// Si es un subpanel
				if(node.essubpanel){
					boolean es=false;
					for (int i = 0; i < jpanel.getComponentCount(); i++) {
						if(c.equals(jpanel.getComponent(i))){
							es=true;
						}
					}
					if(es){
						c.requestFocus();
					}else{
						// Probamos a seleccionar el primer campo activo dentro del panel
						if (AEATcontenedores.class.isAssignableFrom(comp.getClass())){
							((AEATcontenedores)comp).setInitialFocus();   
						}	
					
					}
				}else{
					c.requestFocus();
				}
			}
		} else {
			// los paneles son distintos
			cambiarValor();
		}
	}

    
	
	/**
	 * 	//Igualar los botones al dialogo
	 * @param Indice
	 */
	public final void actualizarEstadoBotones(int Indice){
		// The Ir a menu indices are 0 first, 1 previous, 2 next and 3 last; the popup uses 4 to 7
		// for the same actions.
		int nNumPaneles=getmListaPanelesVisualizacion().size();
		//Indicamos en la lista que imagen es la q se esta procesando
		getmPanelImagenes().remarcarImagen(Indice);
		// First panel: first and previous off, next and last on.
		if (Indice==0){
			//Estamos en el primer pantalla
			getmPanelBotones().getAccionAnterior().setEnabled(false);
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);

			getmPanelBotones().getAccionSiguiente().setEnabled(true);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getmPopup().getComponent(6).setEnabled(true);
			//Menu
			getMenuIrA().getMenuComponent(0).setEnabled(false);
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);
			//Popup
			getmPopup().getComponent(4).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);
			getmPopup().getComponent(6).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);			
			
		}else{
			
			getMenuIrA().getMenuComponent(0).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);
			getmPopup().getComponent(4).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);
			
			// Last entry of the list, a trailing empty panel included: the opposite. In between,
			// everything is enabled.
			if (Indice==nNumPaneles-1){
				getmPanelBotones().getAccionSiguiente().setEnabled(false);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getmPopup().getComponent(6).setEnabled(false);
				
				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);

				//Menu
				getMenuIrA().getMenuComponent(0).setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getMenuIrA().getMenuComponent(3).setEnabled(false);
				//Popup
				getmPopup().getComponent(4).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(false);
				getmPopup().getComponent(7).setEnabled(false);				
												
			}else{
				//Estamos en medio
				getmPanelBotones().getAccionSiguiente().setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(true);
				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);				
			}
		}		
	}
	
	
	/**
	 * Muestra el panel con el nombre indicado
	 * @param Nombre
	 * @return indice del panel mostrado, o -1 si es de datos personales o no se encuentra
	 */
	public final int elegirPanelVisualizar(String Nombre){
		JPanel aux = new JPanel(); 
		int indice=-1;
		String nombrePanel = Nombre;
		
			// Looks the key up, ignoring case, in the visualization list first.
			int nNumPaneles=getmListaPanelesVisualizacion().size();
			for(int i=0;i<nNumPaneles;i++)
			{
				aux=(JPanel) getmListaPanelesVisualizacion().get(i);
				if (nombrePanel.equalsIgnoreCase(aux.getName().substring(aux.getName().indexOf('@')+1)))
				{
					indice=i;
					break;
				}
				
			}

		
		if (indice<0){
			
			// Not found there: a personal data panel opens the tabs on that index and the method
			// returns -1.
			int nNBrPanelesDatosPersonales=getmListaPanelesDatosPersonales().size();
			for(int i=0;i<nNBrPanelesDatosPersonales;i++)
			{
				aux=(JPanel) getmListaPanelesDatosPersonales().get(i);
				if (nombrePanel.equalsIgnoreCase(aux.getName().substring(aux.getName().indexOf('@')+1)))
				{
					indice=i;
					break;
				}				
			}
	
			if (indice>=0){
				//Esta en la lista de paneles de datos personles
				datosPersonales(indice);
				return -1;
			}
		
		}
	
		// Found: switch to it, update the buttons, refresh all economic panels, focus the first
		// field, and show or hide the NIF header. Not found anywhere: back to index 0, returning
		// -1.
		if (indice>=0){
			
			getmPanelBotones().cambiarDialogo(indice);

	        //Igualar los botones al dialogo
	        actualizarEstadoBotones(indice);
	        
	        for (int i=0;i<getmListaPaneles().size();i++ ){
        		SwingUtilities.updateComponentTreeUI ((Component)getmListaPaneles().get(i));
        	}
	        
			Component comp = (Component)getmListaPanelesVisualizacion().get(indice);
			if (AEATcontenedores.class.isAssignableFrom(comp.getClass()))
				((AEATcontenedores)comp).setInitialFocus();

			getmPanelBotones().buscaPrimerCampoActivo(comp);
			
			
			ocultarCabNif(nombrePanel);
			
		}else{
			getmPanelBotones().cambiarDialogo(0);
			
		}
		return indice;

		
	}
	
	/**
	 * Muestra el panel del nodo seleccionado en el arbol
	 */
    public final void cambiarValor() {
    
    	// Si se ha pulsado sobre una hoja del arbol
    	
    	NodoArbol node = (NodoArbol)getmArbol().getLastSelectedPathComponent();
    	// A subpanel node is replaced by its parent. A group node is descended through its first
    	// children, expanding the path, until a panel node is reached.
    	if(node.essubpanel)    		
			node= (NodoArbol) node.getParent();
	
    	while(!node.espanel)
    	{
    		node= (NodoArbol) node.getFirstChild();
    		TreePath tp = new TreePath(node.getPath());
    		getmArbol().makeVisible(tp);
    	}
    	
    	elegirPanelVisualizar(node.getMNomPanel());
    					
	
    }
    
	/**
	 * Indica si el panel con el nombre indicado es de datos personales
	 * @param Nombre
	 * @return
	 */
	public final boolean esPanelDatosPersonales(String Nombre){
		boolean esDatosPers=false;
		JPanel aux = new JPanel(); 
		int indice=-1;
		
		// True for the key of any personal panel and for JPanelSelConceptos, JPanelPerfiles and
		// JPanelContenedorTab.
		int nNBrPanelesDatosPersonales=getmListaPanelesDatosPersonales().size();
		for(int i=0;i<nNBrPanelesDatosPersonales;i++)
		{
			aux=(JPanel) getmListaPanelesDatosPersonales().get(i);
			if (Nombre.equalsIgnoreCase(aux.getName().substring(aux.getName().indexOf('@')+1)))
			{
				indice=i;
				break;
			}				
		}
		
		
		if (esDatosPers||indice>=0||Nombre.equals("JPanelSelConceptos")
				|| Nombre.equals("JPanelPerfiles")
				|| Nombre.equals("JPanelContenedorTab")){
			esDatosPers=true;
		}
		
		return esDatosPers;
		
	}
  
	/**
	 * Oculta la cabecera del NIF en los paneles de datos personales
	 * @param Nombre
	 */
	public final void ocultarCabNif(String Nombre){
		// Personal data collapse the header. Any other panel shows the toolbar and opens the
		// header to its measured height.
		if (esPanelDatosPersonales(Nombre)){
			getSplitPane2().setLastDividerLocation(0);
			getSplitPane2().setDividerLocation(0);
			getSplitPane2().setDividerSize(1);
		}else{
			getToolBar().setVisible(true);
			getSplitPane2().setDividerLocation(dameAltoCabNIF());
			getSplitPane2().setDividerSize(1);
			
		}

	}


	/**
	 * Dependiendo del tipo de usuario mostramos no la introduccion o no
	 */
	public final void verIntro(){
		if (isECR())
			verIntroECR();
		else
			verIntroContribuyentes();
	}

	private void verIntroContribuyentes(){
		
		getmScroll().setViewportView(getPanelIntroduccion());
		getmPanelBotones().setVisible(false);		
		
		String introduccion = configuracion().dameEntrada("introduccion");
		
		getPanelIntroduccion().setInitialFocus();

		// The news dialog appears unless the configuration entry introduccion is exactly 1.
		if (introduccion==null || !introduccion.equals("1")){
			verNovedades();
		}
		
	}

	private void verIntroECR(){
		
		getmScroll().setViewportView(getPanelIntroduccion());
		getmPanelBotones().setVisible(false);
						
		String introduccion = configuracion().dameEntrada("introduccion");

		// Same rule as for taxpayers, but no initial focus is set.
		if (introduccion==null || !introduccion.equals("1")){
			verNovedades();
		}
		
	}
	
	private JPanelIntroduccionHtml getPanelIntroduccion()
	{

		if (panelIntro == null) {
    		panelIntro = new JPanelIntroduccionHtml();
        }
		return panelIntro;
	}
	
	public final void verPanelIndice(){
		
		getmScroll().setViewportView(getPanelIndiceDeclaraciones());
		getmPanelBotones().setVisible(false);
		
		cambiarEstadosDeAcciones(1);
		
		// Focus is set later on the event thread, once the panel is on screen.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				getPanelIndiceDeclaraciones().setInitialFocus();
			}
		});
	}
	
	private Component getPanelIndiceDeclaraciones(int nTipoEnvio)
	{
		final JPanelIndiceDeclaraciones panel = getPanelIndiceDeclaraciones();
		
		// The focus request is queued and runs after setModoApertura, so the mode is already set
		// when the panel takes focus.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.setInitialFocus();
			}
		});
		
		panel.setModoApertura(nTipoEnvio);
		
		return panel;
	}
	
    private JPanelIndiceDeclaraciones getPanelIndiceDeclaraciones()
    {
    	if (jpanelIndiceDeclaranciones == null)
    	{
    		jpanelIndiceDeclaranciones = new JPanelIndiceDeclaraciones();
        }
        
    	return jpanelIndiceDeclaranciones;
    }
    
	/**
	 * Action para eliminar la declaracion
	 */
	private Action getAccionEliminar(){
		if(accionEliminar==null)
		{
			accionEliminar = new AEATAction(getmResource().getString("menu.eliminar"), Aplicacion.DIRECTORIO_IMAGES + "borrar.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.eliminar"));
					 // getMenuShortcutKeyMask is Ctrl on Windows and Linux and Command on macOS.
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					eliminarDec();

				}//en actionPerformed
				
			};
		}//en if
		return accionEliminar;
	}

	/**
	 * Action para guardar la declaracion
	 */
	private Action getAccionGuardar(){
		if(accionGuardar==null)
		{
			accionGuardar = new AEATAction(getmResource().getString("menu.guardar"), Aplicacion.DIRECTORIO_IMAGES + "guardar.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.guardar"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					guardar();
				}//en actionPerformed
				
			};
		}//en if
		return accionGuardar;
	}
	
	/**
	 * Action para abrir un archivo
	 */
	private Action getAccionAbrir(){
		if(accionAbrir==null)
		{
	    	
			accionAbrir = new AEATAction(getmResource().getString("menu.abrir"), Aplicacion.DIRECTORIO_IMAGES + "abrir.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.abrir"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					JPanelBotones.setPrimera(true);
					abrirArchivo();	
				}//en actionPerformed
				
			};
		}//en if
		return accionAbrir;
	}
	
	/**
	 * Action para aumentar el tama?o de la fuente
	 */
	private Action getAccionAumentarFuente(){
		if(accionAumentarFuente==null){
		accionAumentarFuente = new AEATAction(getmResource().getString("menu.aumentarFuente"), Aplicacion.DIRECTORIO_IMAGES + "amas.gif")
		{
			static final long serialVersionUID = 0L;
			{
				 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.aumentarFuente"));
				
			}

			public void actionperformed(ActionEvent event) 
			{	
				cambiarFuente(1); 
			}//en actionPerformed
			
		};
		}//en if(accionAumentarFuente
		return accionAumentarFuente;
	}
	
	/**
	 * Action para disminuir el tama?o de la fuente
	 */
	private Action getAccionDisminuirFuente(){
		if(accionDisminuirFuente==null){
		accionDisminuirFuente = new AEATAction(getmResource().getString("menu.disminuirFuente"), Aplicacion.DIRECTORIO_IMAGES + "amenos.gif")
		{
			static final long serialVersionUID = 0L;
			{
				 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.disminuirFuente"));
				
			}

			public void actionperformed(ActionEvent event) 
			{	
				cambiarFuente(-1); 
			}//en actionPerformed
			
		};
		}//en if(accionDisminuirFuente
		return accionDisminuirFuente;
	}

	/**
	 * Action para cerrar un archivo, en realidad se llama para abrir otro
	 */
	private Action getAccionCerrar(){
		if(accionCerrar==null){
			accionCerrar = new AEATAction(getmResource().getString("menu.cerrar"), Aplicacion.DIRECTORIO_IMAGES + "vacio.gif")
			{
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent event) 
				{	
					// Closing reuses abrirArchivo, which closes the declaration and shows the
					// index for opening another.
					abrirArchivo();
					JPanelBotones.setPrimera(true);
				}//en actionPerformed
				
			};
		}//en if(accionCerrar
		return accionCerrar;
	}
		
	/**
	 * Action para cerrar el archivo e iniciar una nueva declaracion
	 */
	private Action getAccionNuevaDec(){
		if(accionNuevaDec==null)
		{
	    	
			accionNuevaDec = new AEATAction(getmResource().getString("menu.nueva"), Aplicacion.DIRECTORIO_IMAGES + "nueva.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.nueva"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}
	
				public void actionperformed(ActionEvent event) 
				{	
					nuevaDec();
						
				}//en actionPerformed
				
			};
		}//en if
		return accionNuevaDec;
	}
	
	/**
	 * Action para pedir la normativa legal
	 */
	private Action getAccionNormativa(){
		if(accionNormativa==null){
			accionNormativa = new AEATAction(getmResource().getString("menu.normativa"))
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.normativa"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_K, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					try {
						// NOR, CER and FAQ are page codes placed in argument {4} of the URL
						// pattern.
						abrirURL("NOR");
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e);
					}
					
				}//en actionPerformed
				
			};
		}//en if(accionNormativa
		return accionNormativa;
	}
	
	/**
	 * Action para obtener certificado
	 */
	private Action getAccionCertificado(){
		if(accionCertificado==null){
			accionCertificado = new AEATAction(getmResource().getString("menu.obtcertificado"))
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.obtcertificado"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					try {
						abrirURL("CER");
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e);
					}
					
				}//en actionPerformed
				
			};
		}//en if(accionCertificado
		return accionCertificado;
	}
	
	/**
	 * Action para salir de la aplicacion
	 */
	private Action getAccionSalir(){
		if(accionSalir==null){
			accionSalir = new AEATAction(getmResource().getString("menu.salir"),Aplicacion.DIRECTORIO_IMAGES + "salir.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.salir"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					salir();
				}//en actionPerformed
				
			};
		}//en if(accionSalir
		return accionSalir;
	}
	
	protected final void salir(){
		
		// Saves the configuration, closes the open declaration and ends the program. A cancelled
		// close returns without exiting.
		getAeatCFG().salvarConfiguracion();
		
		if (ismDecAbierta()){
			int valor = cerrarDeclaracion();
			if (valor==2)
				return;
		}
		
		System.exit(0);
	}
	
	/**
	 * Action para imprimir la declaracion
	 */
	private Action getAccionImprimir(){
		if(accionImprimir==null){
			accionImprimir = new AEATAction(getmResource().getString("menu.imprimir"),DIRECTORIO_IMAGES + "imprimir.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.imprimir"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					
					// The notice is shown only when Ctrl is the sole modifier.
					if (event.getModifiers() == ActionEvent.CTRL_MASK){
						JOptionPane.showMessageDialog(AEAT100j.getFrame(),"Se verificarán los datos de la declaración antes de continuar.","ATENCIÓN",JOptionPane.PLAIN_MESSAGE);
					}
					
					
					//De forma inicial no se imprime si la declaracion tiene errores
					Pdf100.setImprimirPeseAQueTengaErrores(false);
				
					//De forma inicial no se imprimen los nombres de las partidas
					Pdf100.imprimirNombrePartidas=false;

					// Holding Ctrl, Alt and Space together allows printing with errors, but only
					// in versions starting with 0.
					if (Teclado.isPressed(KeyEvent.VK_CONTROL) && Teclado.isPressed(KeyEvent.VK_ALT) && Teclado.isPressed(KeyEvent.VK_SPACE)){
						if(esVersionMayor10()){
							FuncionesUtiles.muestraAviso(new Exception ("Opcion deshabilitada para versión 1.0 o superior"));
						}else{
							Pdf100.setImprimirPeseAQueTengaErrores(true);
						}

						
					}
					
					// Mode 1: normal printing.
					imprimir(1);
						
				}//en actionPerformed
				
			};
		}//en if(accionImprimir
		return accionImprimir;
	}

	/**
	 * Action para imprimir la declaracion aunque tenga errores
	 */
	private Action getAccionImprimirConErrores(){
		if(accionImprimirConErrores==null){
			accionImprimirConErrores = new AEATAction(getmResource().getString("menu.imprimirConErrores"),DIRECTORIO_IMAGES + "imprimirE.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.imprimirConErrores"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				
				public void actionperformed(ActionEvent event) 
				{	
					//De forma inicial no se imprimen los nombres de las partidas
					Pdf100.imprimirNombrePartidas=false;
					// Errors never block this print. Holding Shift and Ctrl in a version starting
					// with 0 also prints the partida names. Uses mode 2.
					Pdf100.setImprimirPeseAQueTengaErrores(true);
					
					if (Teclado.isPressed(KeyEvent.VK_SHIFT) && Teclado.isPressed(KeyEvent.VK_CONTROL) && !esVersionMayor10()){
						Pdf100.imprimirNombrePartidas=true;
					}
					
					imprimir(2);
					
				}//en actionPerformed
				
			};
		}//en if(accionImprimirConErrores
		return accionImprimirConErrores;
	}
	
	/**
	 * Action para ver el resumen de la declaracion
	 */
	private Action getAccionResumen(){
		if(accionResumen==null){
			accionResumen = new AEATAction(getmResource().getString("menu.resumen"),Aplicacion.DIRECTORIO_IMAGES + "resumen.gif")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.resumen"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );
				}

				public void actionperformed(ActionEvent event) 
				{	
					resumendecla();
				}//en actionPerformed
				
			};
		}//en if(accionResumen
		return accionResumen;
	}
	
	/**
	 * Action para ir al primer panel
	 */
	private Action getAccionPrimero(){
		if(accionPrimero==null){
			accionPrimero = new AEATAction(getmResource().getString("menu.primero"),Aplicacion.DIRECTORIO_IMAGES + "primero.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.primero"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );


				}

				public void actionperformed(ActionEvent event) 
				{	
					primero();
				}//en actionPerformed
				
			};
		}//en if(accionPrimero
		return accionPrimero;
	}
	
	/**
	 * Action para renombrar la declaracion
	 */
	private Action getAccionRenombrar(){
		if(accionRenombrar==null){
			accionRenombrar = new AEATAction(getmResource().getString("menu.renombrar"),Aplicacion.DIRECTORIO_IMAGES + "reescribir_16.gif")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.renombrar"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					renombrarDec();
					
				}//en actionPerformed
				
			};
		}//en if(accionRenombrar
		return accionRenombrar;
	}
	
	/**
	 * Devuelve la accion anterior del panel de botones
	 */
	private Action getAccionAnterior(){
		if (accionAnterior==null){
			accionAnterior = new
				AEATAction(getmResource().getString("menu.anterior"),Aplicacion.DIRECTORIO_IMAGES+"back-2.png"){
				static final long serialVersionUID = 0L;
			{
			  putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.anterior"));
							putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_T));
						}

						public void actionperformed(ActionEvent event) 
							{	
						}//en actionPerformed
		};
	}
	// The field is filled once, but the action returned is the button panel's, so the menu, the
	// popup and the buttons share one enabled state.
	return getPanelBotones().getAccionAnterior();
	}

	/**
	 * Devuelve la accion siguiente del panel de botones
	 */
	private Action getAccionSiguiente(){
		if (accionSiguiente==null){
		accionSiguiente = new
			AEATAction(getmResource().getString("menu.siguiente"),Aplicacion.DIRECTORIO_IMAGES+"play.png"){
			static final long serialVersionUID = 0L;
		{
			  putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.siguiente"));
							putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_S));
						}

						public void actionperformed(ActionEvent event) 
							{	
						}//en actionPerformed
		};
	}

	
    // Same as for the previous action: the returned action belongs to the button panel.
    return getPanelBotones().getAccionSiguiente();


	}
	
	/**
	 * Action para ir al ultimo panel
	 */
	private Action getAccionUltimo(){
		if (accionUltimo==null){
		accionUltimo = new AEATAction(getmResource().getString("menu.ultimo"),Aplicacion.DIRECTORIO_IMAGES+"ultimo.png")
		{
			private static final long serialVersionUID = 1L;

		{
			 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.ultimo"));
			 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );
			}

			
			@Override
			public void setEnabled(boolean b){
				super.setEnabled(b);
			}
			
			
			
			public void actionperformed(ActionEvent event) 
			{		
				ultimo();
				
			}//en actionPerformed
			
		};
		}//en if(accionUltimo
		return accionUltimo;
	}

    
    public final Action getAccionDatosPersonales() { 
        if (accionDatosPersonales == null) { 
            accionDatosPersonales = new AEATAction(getmResource().getString("menu.datpersonales"), DIRECTORIO_IMAGES+"caras.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.datpersonales"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_D, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    // Opens the personal data on the first tab.
                    datosPersonales(0);
                }
            };
        }
        return accionDatosPersonales;
    }
    
	private Action getAccionDescripcion() { 
        if (accionDescripcion == null) { 
            accionDescripcion = new AEATAction(getmResource().getString("menu.descripcion"), DIRECTORIO_IMAGES+"edit.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.descripcion"));
                }

                public void actionperformed(ActionEvent e) {
                    descripcion();
                }
            };
        }
        return accionDescripcion;
    }
    
    private Action getAccionDuplicar() { 
        if (accionDupliDec == null) { 
            accionDupliDec = new AEATAction(getmResource().getString("menu.duplicar"), DIRECTORIO_IMAGES+"copiar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.duplicar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_D, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    dupliDec();
                }
            };
        }
        return accionDupliDec;
    }
    
    private Action getAccionFaq() { 
        if (accionFaq == null) {
            accionFaq = new AEATAction(getmResource().getString("menu.faq")) {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    try {
                        abrirURL("FAQ");
                    } catch (Exception ex) {
                        AEATLogger.getLogger().fatal(ex);
                    }
                }
            };
        }
        return accionFaq;
    }
    
    private Action getAccionExportar() { 
        if (accionExportar == null) { 
        	
            accionExportar = new AEATAction(getmResource().getString("menu.exportar"), DIRECTORIO_IMAGES+"exportar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.exportar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    exportarherramientas();
                }
            };
        }
        return accionExportar;
    }
    private Action getAccionImportar() { 
        if (accionImportar == null) { 
            accionImportar = new AEATAction(getmResource().getString("menu.importar"), DIRECTORIO_IMAGES+"importar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.importar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    importarherramientas();
                }
            };
        }
        return accionImportar;
    }
        
    private Action getAccionErrores() { 
        if (accionErrores == null) { 
            accionErrores = new AEATAction(getmResource().getString("menu.informacion"), DIRECTORIO_IMAGES+"informacion.png") {
				static final long serialVersionUID = 0L;

				{
		            putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.informacion"));
		            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
		        }
		
		        public void actionperformed(ActionEvent e) {
	                Pdf100.setImprimirPeseAQueTengaErrores(false); // Nunca
	                Pdf100.imprimirNombrePartidas=false;
		        	
                    if (com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_SHIFT) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_CONTROL)) {
                        informacionOculto();
                    } else  {
		               errores();
		            }
		        }
		    };
		}
        return accionErrores;
    }
    
     private Action getAccionCalculadora() { 
        if (accionCalculadora == null) { 
            accionCalculadora = new AEATAction(getmResource().getString("menu.calculadora"), DIRECTORIO_IMAGES+"calculadora.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.calculadora"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    calculadora();
                }
            };
        }
        return accionCalculadora;
    }
    
    private Action getAccionCortar() { 
        if (accionCortar == null) { 
            accionCortar = new AEATAction(getmResource().getString("menu.cortar"), DIRECTORIO_IMAGES+"cortar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.cortar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    cortar();
                }
            };
        }
        return accionCortar;
    }
    
    private Action getAccionCopiar() { 
        if (accionCopiar == null) { 
            accionCopiar = new AEATAction(getmResource().getString("menu.copiar"), DIRECTORIO_IMAGES+"copiar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.copiar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    copiar();
                }
            };
        }
        return accionCopiar;
    }
    
    private Action getAccionPegar() { 
        if (accionPegar == null) { 
            accionPegar = new AEATAction(getmResource().getString("menu.pegar"), DIRECTORIO_IMAGES+"pegar.png") { 
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.pegar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    pegar();
                }
            };
        }
        return accionPegar;
    }

	public final Action getAccionSelConceptos() { 
        if (accionSelConceptos == null) { 
            accionSelConceptos = new AEATAction(getmResource().getString("menu.selconceptos"), DIRECTORIO_IMAGES+"selconceptos.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.selconceptos"));
                }

                public void actionperformed(ActionEvent e) {
                    selConceptos();
                }
            };
        }
        return accionSelConceptos;
    }
	
    private Action getAccionPresTelematica() { 
        if (accionPresTelematica == null) { 
            accionPresTelematica = new AEATAction(getmResource().getString("menu.prestelematica"), DIRECTORIO_IMAGES+"mundo.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.prestelematica"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                	// Same notice as for printing, when Ctrl is the only modifier.
                	if (e.getModifiers() == ActionEvent.CTRL_MASK) { 
	            		JOptionPane.showMessageDialog(AEAT100j.getFrame(),"Se verificarán los datos de la declaración antes de continuar.","ATENCIÓN",JOptionPane.PLAIN_MESSAGE);
                    }
                    Pdf100.setImprimirPeseAQueTengaErrores(false); // Nunca
	                Pdf100.imprimirNombrePartidas=false;

                    // Holding Shift and Ctrl imports a file instead of filing, in versions
                    // starting with 0 only.
                    if (com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_SHIFT) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_CONTROL)) {
                        if (esVersionMayor10() ) {
                        	FuncionesUtiles.muestraAviso(new Exception("Opcion deshabilitada para versión 1.0 o superior"));
                            return;
                        }
                        importarFicheroInternet();
                        return;
                    }
                    // Holding Ctrl, Alt and Space allows filing despite errors in versions
                    // starting with 0.
                    if (com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_CONTROL) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_ALT) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_SPACE)) {
                        if (esVersionMayor10() ) {
                        	FuncionesUtiles.muestraAviso(new Exception("Opcion deshabilitada para versión 1.0 o superior"));
                        }
                        else
                        	Pdf100.setImprimirPeseAQueTengaErrores(true); // siempre
                    }
                    presTelematica();
                }
            };
        }
        return accionPresTelematica;
    }
    
    public static boolean esVersionMayor10() { 
    	try { 
    		// True unless the trimmed version starts with 0: 0.9 gives false and 1.0 gives true. A
    		// failure, such as a null version, counts as true.
    		return !Constantes.getVersion().trim().startsWith("0");
    	}
    	catch (Exception e) { 
    		return true;
    	}
    }
    
    public final Action getAccionUnidadF() { 
        if (accionUnidadF == null) { 
            accionUnidadF = new AEATAction(getmResource().getString("menu.unidadf"), DIRECTORIO_IMAGES+"vacio.gif") {
				private static final long serialVersionUID = 1L;

				public void actionperformed(ActionEvent e) {
				    // Combo index of the joint declaration: 1 for the declarant plus one for each
				    // existing spouse or child. With a spouse and one child it is 3.
				    int ipos;
				    ipos = 1;
				    if (isBConyuge()) {
				        ipos++;
				    }
				    if (isBHijo1()) {
				        ipos++;
				    }
				    if (isBHijo2()) {
				        ipos++;
				    }
				    getmPanelcabnif().jCBdeclarante.setSelectedIndex(ipos);
                }
            };
        }
        return accionUnidadF;
    }
    
    public final Action getAccionDeclarante() { 
        if (accionDeclarante == null) { 
            accionDeclarante = new AEATAction(getmResource().getString("menu.declarante"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(0);
                }
            };
        }
        return accionDeclarante;
    }
    
    public final Action getAccionConyuge() { 
        if (accionConyuge == null) { 
            accionConyuge = new AEATAction(getmResource().getString("menu.conyuge"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(1);
                }
            };
        }
        return accionConyuge;
    }
    
    private Action getAccionHerramientas() { 
        if (accionHerramientas == null) { 
            accionHerramientas = new AEATAction(getmResource().getString("menu.barraherramientas")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.barraherramientas"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }
                public void actionperformed(ActionEvent e) {
                    barraHerramientas();
                }
            };
        }
        return accionHerramientas;
    }
    
    public final Action getAccionHijo1() { 
        if (accionHijo1 == null) { 
            accionHijo1 = new AEATAction(getmResource().getString("menu.hijo1"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    int ipos;
                    // Child 1 is at index 1, or at 2 when a spouse exists.
                    ipos=1;
                    if (isBConyuge()) {
                        ipos++;
                    }
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(ipos);
                }
            };
        }
        return accionHijo1;
    }
    
    public final Action getAccionHijo2() { 
        if (accionHijo2 == null) { 
            accionHijo2 = new AEATAction(getmResource().getString("menu.hijo2"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    int ipos;
                    // Child 2 is at index 2, or at 3 with a spouse, since child 1 comes before it.
                    ipos=2;
                    if (isBConyuge()) {
                        ipos++;
                    }
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(ipos);
                }
            };
        }
        return accionHijo2;
    }
    
    private Action getAccionPagPrpal() { 
        if (accionPagPrpal == null) { 
            accionPagPrpal = new AEATAction(getmResource().getString("menu.pagprpal")) {
                static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.pagprpal"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
	                pagPrpal();
                }
            };
        }
        return accionPagPrpal;
    }
    private Action getAccionConfigurarConexion() { 
        if (accionConfigurarConexion == null) { 
            accionConfigurarConexion = new AEATAction(getmResource().getString("menu.configconexion")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.configconexion"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    JDlgConfProxy dlg = new JDlgConfProxy(Aplicacion.getInstancia());
	                dlg.mostrar();
	            }
	        };
        }
        return accionConfigurarConexion;
    }
    
    private Action getAccionActualizaVer() { 
        if (accionActualizaVer == null) { 
            accionActualizaVer = new AEATAction(getmResource().getString("menu.actualizaver")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.actualizaver"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
	                actualizaVer(true);
                }
            };
        }
        return accionActualizaVer;
    }
    
    private Action getAccionBKColorChooser() { 
        if (accionBKColorChooser == null) { 
            accionBKColorChooser = new AEATAction(getmResource().getString("menu.bkColorChooser"), DIRECTORIO_IMAGES+"paint.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.bkColorChooser"));
                }

                public void actionperformed(ActionEvent e) {
                    bkcolorChoser();
                }
            };
        }
        return accionBKColorChooser;
    }
    
    private Action getAccionChooseBrowser () {
        if (accionChooseBrowser == null) { 
            accionChooseBrowser = new AEATAction(getmResource().getString("menu.ChooseBrowser"), DIRECTORIO_IMAGES+"browser.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.ChooseBrowser"));
                }

                public void actionperformed(ActionEvent e) {
                    chooseBrowser();
                }
            };
        }
        return accionChooseBrowser;
    }
    
    private Action getAccionTemasAyuda() { 
        if (accionTemasAyuda == null) { 
            accionTemasAyuda = new AEATAction(getmResource().getString("menu.temasayuda"), DIRECTORIO_IMAGES+"ayuda.png") {
					static final long serialVersionUID = 0L;

						{
	                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.temasayuda"));
	                    // F1 with no modifier.
	                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));
                }

                public void actionperformed(ActionEvent e) {

                    // Holding Shift and Ctrl shows the engine data instead of help.
                    if (Teclado.isPressed(KeyEvent.VK_SHIFT) && Teclado.isPressed(KeyEvent.VK_CONTROL)) {
                        informacionOculto();
                    } else  {
	                	temasAyuda();
                	}
	            }
	        };
        }
        return accionTemasAyuda;
    }
    
    
   
    /*
     * HELP
     */
    
    private Action getAccionVerIntro() { 
        if (accionVerIntro == null) { 
            accionVerIntro = new AEATAction(getmResource().getString("intro.titulo")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("intro.titulo"));
                }

                public void actionperformed(ActionEvent e) {
                    // Leaving the declaration index goes through its Cancel, which resets the menu.
                    if (getmScroll().getViewport().getView() instanceof JPanelIndiceDeclaraciones)
                        getPanelIndiceDeclaraciones().cancelar();
                    else
                        verIntro();
                }
            };
        }
        return accionVerIntro;
    }    
    
    private Action getAccionAcercaDe() { 
        if (accionAcercaDe == null) { 
            accionAcercaDe = new AEATAction(getmResource().getString("menu.acercade"), DIRECTORIO_IMAGES+"about_24.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.acercade"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    acercaDe();
                }
            };
        }
        return accionAcercaDe;
    }
    /*
     *Lenguaje:
     */
    private Action getAccionCastellano() { 
        if (accionCastellano == null) { 
            accionCastellano = new AEATAction(getmResource().getString("menu.castellano"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    castellano();
                }
            };
        }
        return accionCastellano;
    }
    private Action getAccionCatalan() { 
        if (accionCatalan == null) { 
            accionCatalan = new AEATAction(getmResource().getString("menu.catalan"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    catalan();
                }
            };
        }
        return accionCatalan;
    }
    private Action getAccionGallego() { 
        if (accionGallego == null) { 
            accionGallego = new AEATAction(getmResource().getString("menu.gallego"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    gallego();
                }
            };
        }
        return accionGallego;
    }
    private Action getAccionValenciano() { 
        if (accionValenciano == null) { 
            accionValenciano = new AEATAction(getmResource().getString("menu.valenciano"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    valenciano();
                }
            };
        }
        return accionValenciano;
    }
    
    private Action getAccionVerDFPsi() { 
        if (accionVerDFPsi == null) { 
            accionVerDFPsi = new AEATAction(getmResource().getString("menu.verDFPsi"), DIRECTORIO_IMAGES+"file_apply.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.verDFPsi"));
                }

                public void actionperformed(ActionEvent e) {
                    verDFP(true);
                }
            };
        }
        return accionVerDFPsi;
    }
    
    private Action getAccionVerDFPno() { 
        if (accionVerDFPno == null) { 
            accionVerDFPno = new AEATAction(getmResource().getString("menu.verDFPno"), DIRECTORIO_IMAGES+"file_cancel.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.verDFPno"));
                }

                public void actionperformed(ActionEvent e) {
                    verDFP(false);
                }
            };
        }
        return accionVerDFPno;
    }
    
    @Override
    public final void estadosMenuBotonesFinal() {
        // Last-panel state: first and next off, previous and last on.
        getAccionPrimero().setEnabled(false); 
        getAccionSiguiente().setEnabled(false);
        getAccionAnterior().setEnabled(true);
        getAccionUltimo().setEnabled(true);
    }

	
	@Override
	public final void estadosMenuBotonesDesactivados()
	{
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(false);
	}
	
	@Override
	public final void estadosMenuBotonesActivos()
	{
		getAccionPrimero().setEnabled(true);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(true);
		getAccionUltimo().setEnabled(true);
	}
	
	@Override
	public final void estadosMenuBotonesInicio()
	{
		// Start state: first and previous off, next and last on.
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(true);
	}
	
	@Override
	public final void estadosMenuOcultarDeterminadasAcciones(boolean visible)
	{
		
	}

	public final JSplitPane getSplitPane2() {
		
		// Created on demand, including after cerrarDeclaracion drops it.
		if(this.splitPane2 == null) {
			this.splitPane2 = new javax.swing.JSplitPane(JSplitPane.VERTICAL_SPLIT);
		}
		return this.splitPane2;
	}
	
	public final void setSplitPane2(JSplitPane splitpan) {
		this.splitPane2 = splitpan;
	}
		
	public final Declarantes[] seleccionarDeclaracionAComprobar(int operacion) {
		Declarantes[] declsAComprobar = null;
		JSelecFichPresTel jseleccion = null;

		try {
			// operacion tells the dialog what the selection is for: 2 printing, 3 filing, 4
			// printing with errors.
			jseleccion = new JSelecFichPresTel(AEAT100j.getFrame(), true, operacion);
			jseleccion.setVisible(true);
			jseleccion.dispose();
			jseleccion = null;
			// The choice is read from a static field. Empty means cancelled and gives null.
			// COMPENSATORIA gives the declarant then the spouse, an order comunImpresion relies on
			// to name the spouse file. An unrecognised string also gives null.
			if (JSelecFichPresTel.getSeleccion().length() == 0)
				return null;
			else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("CONJUNTA")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.UnidadFamiliar;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("COMPENSATORIA")) {
				declsAComprobar = new Declarantes[2];
				declsAComprobar[0] = Declarantes.Declarante;
				declsAComprobar[1] = Declarantes.Conyuge;				
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("DECLARANTE")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Declarante;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("CONYUGE")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Conyuge;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("HIJO1")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Hijo1;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("HIJO2")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Hijo2;
			}
			return declsAComprobar;
		} catch(Exception e)
		{
			AEATLogger.getLogger().fatal("",e);
			return null;
		}						
	}
	
	
	public final void presTelematica() {
		
		Declarantes[] declsAComprobar = null;
		Declarantes declOrigen = null;
		try	{
			// The declarant on screen now is restored after the checks.
			declOrigen = FuncionesRenta.cualDeclaracion();
		} catch(Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		try	{
			
			if (!compruebaOverFlow())
				return;
				
			this.guardar();
			
			// Selection for filing, operation 3; null ends here.
			declsAComprobar = seleccionarDeclaracionAComprobar(3);
			if (declsAComprobar == null)
				return;
			else {
				for (int c= 0; c<declsAComprobar.length; c++) {
					FuncionesRenta.irDeclaracion(declsAComprobar[c]);
					
					if (!compruebaOverFlow()) {
						FuncionesRenta.irDeclaracion(declOrigen);
						return;
					}

				}
			}
						
			FuncionesRenta.irDeclaracion(declOrigen);

			((AEATcontenedores)getmScroll().getViewport().getComponent(0)).cargar();
			// INFORMACION is marked 3 during the check and 5 in the finally block.
			FuncionesRenta.partidaModificada(declsAComprobar[0],"INFORMACION",3);

			
			JListaErrores jlistaerrores = new JListaErrores(declsAComprobar, this, 3, null);
			jlistaerrores.setVisible(true);
			jlistaerrores.dispose();
			if (!jlistaerrores.sigo())
				return;
					

			// Mode 5 with no file names, so comunImpresion asks for the output file.
			comunImpresion(declsAComprobar, 5, null, false, false);
			
			return;			
						

		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
			return;
		} finally {
			if (declsAComprobar != null)
				FuncionesRenta.partidaModificada(declsAComprobar[0],"INFORMACION",5);
		}
	}
	
	public final void irADeclaracion(char codDecl) {
		
		
		String sDecl = null;
		
		// D, C and J look for the declarant, spouse or joint names; 1 and 2 just look for that
		// digit. Any other code, such as H, selects nothing.
		switch (codDecl) {
			case 'D': sDecl = Declarantes.Declarante.toString().toUpperCase();
				break;
			case 'C': sDecl = Declarantes.Conyuge.toString().toUpperCase();
				break;
			case '1': sDecl = "1";
				break;
			case '2': sDecl = "2";
				break;
			case 'J': sDecl = Declarantes.UnidadFamiliar.toString().toUpperCase();
				break;
		}
		if (sDecl != null) {
			// Every matching item is visited, so the last match wins. The combo is changed only
			// when its index differs, so it does not fire again.
			for (int c = 0; c < getmPanelcabnif().jCBdeclarante.getItemCount(); c++) {
				if (getmPanelcabnif().jCBdeclarante.getItemAt(c).toString().toUpperCase().contains(sDecl)) {
					if(getmPanelcabnif().jCBdeclarante.getSelectedIndex()!=c)
						getmPanelcabnif().jCBdeclarante.setSelectedIndex(c);
				}
			}
		}

	}
	
	public final boolean comunImpresion(Declarantes[] declAImprimir, int cual, List<String> nomFicheros, boolean simpreso, boolean impreso) {
		// ret holds the answer of the allocation dialog; c, for cancel, is the starting value.
		char ret = 'c';  
		
		try	{
			// cual 2 skips the allocation check; any other value checks every declaration first.
			if(cual!=2){
				Declarantes declOrigen = null;
				try	{
					declOrigen = FuncionesRenta.cualDeclaracion();
				} catch(Exception e) {
					AEATLogger.getLogger().fatal("",e);
				}
				
				try
				{					
					for (int c= 0; c<declAImprimir.length; c++) {
						FuncionesRenta.irDeclaracion(declAImprimir[c]);
						// Reference numbers are zeroed and generated again for each declaration.
						getMotorReglas().establecerPartida("NUMJUSTIFICANTE","0");
						getMotorReglas().establecerPartida("NUMREFERENCIA","0");
							
						Pdf100.generaNumeroJustificanteyEtc(Aplicacion.getMotorReglas());
						
						// When neither church nor social purposes was chosen, the user is asked: c
						// cancels and s goes back to edit.
						if (getMotorReglas().obtenerPartidaString("IGLESIA").equalsIgnoreCase("false")
								&& getMotorReglas().obtenerPartidaString("FINESSOCIALES").equalsIgnoreCase("false")) {
				
							JSelecFichPresIgFSoc j = new JSelecFichPresIgFSoc(AEAT100j.getFrame(), true, FuncionesRenta.cualDeclaracion().toString());
							j.setTitle(j.getSTitulo());
					        j.setVisible(true);
					        j.dispose();
							ret = JSelecFichPresIgFSoc.getSeleccion();
							if (ret == 'c')
								return false;
							// For a child, the last character of its name, 1 or 2, selects it; the
							// else that follows then passes H, which irADeclaracion ignores. The
							// allocation panel is shown when present, otherwise message APP008,
							// and printing stops.
							if (ret == 's') {
									if (FuncionesRenta.cualDeclaracion().toString().toUpperCase().startsWith("HIJO"))
										this.irADeclaracion(FuncionesRenta.cualDeclaracion().toString().charAt(FuncionesRenta.cualDeclaracion().toString().length()-1));
									if (FuncionesRenta.cualDeclaracion().equals(Declarantes.UnidadFamiliar))
										this.irADeclaracion('J');
									else
										this.irADeclaracion(FuncionesRenta.cualDeclaracion().toString().charAt(0));
									for (int i=0; i<Aplicacion.getmListaPanelesVisualizacion().size(); i++) {
										if (((JPanel)Aplicacion.getmListaPanelesVisualizacion().get(i)).getName().toLowerCase().contains("jpanelpag2asignacion")) {
											getmPanelBotones().cambiarDialogo(i);
											AEAT100j.getFrame().actualizarEstadoBotones(i);										
											return false;
										}
										
									}
									
									new JMensajesProperties("APP008").muestraMensaje();
									return false;
							}
						}
						
					}		
					
					
				} catch(Exception e)
				{
					throw e;
				}	finally
				{
					// After s the engine stays on that declarant for editing; otherwise it returns
					// to the original one.
					if (ret != 's')
						FuncionesRenta.irDeclaracion(declOrigen);
				}
			}

			
	    	JSelecFichPanelAdded jseleccion = new JSelecFichPanelAdded();
	    	jseleccion.getCB1().setVisible(false);
	    	Dimension jseleccionDim = jseleccion.getDim();

			String[] descfiltro =  {getmResource().getString("presentacionTelematica.filtro")};
			String[] extfiltro =  {Constantes.getModelo()};
			String path = AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(getAeatCFG().dameEntrada("ruta fichero internet"));
			
			// No file names means filing: the user picks the output file, named NIF.modelo by
			// default.
			if (nomFicheros == null) {		
				
				nomFicheros = new ArrayList<String>();
				String entrada = "";
				String entradaC="";
				File fichero = null;
				
				Declarantes declOrigen = null;
				try	{
					declOrigen = FuncionesRenta.cualDeclaracion();
				} catch(Exception e) {
					AEATLogger.getLogger().fatal("",e);
				}
				
				try	{
					
					// With two declarations, the spouse file field is shown, prefilled with the
					// second NIF.
					if (declAImprimir.length>1){
						jseleccion.setConyugeVisible(true);
						String nif= FuncionesRenta.obtenerPartidaString(declAImprimir[1], "SPNIF");
						jseleccion.setConyugeValue( nif+"."+Constantes.getModelo());
					}
					
					// Under the Windows look and feel the dialog is made 50 pixels shorter.
					if (UIManager.getLookAndFeel().getClass().getName().endsWith("WindowsLookAndFeel"))
						jseleccionDim.height -= 50;
					
				    // The engine is on the declarant while the dialog is open, and the finally
				    // block restores it.
				    FuncionesRenta.irDeclaracion(Declarantes.Declarante);
					fichero = AEATHerramientas.seleccionarFicheroParaGuardar(this, null, descfiltro, extfiltro, path, jseleccion.getPanel(), jseleccionDim, FuncionesRenta.obtenerPartidaString(declAImprimir[0], "SPNIF") +"."+Constantes.getModelo());
				} catch(Exception e)
					{
						throw e;
					}
					finally
					{
						FuncionesRenta.irDeclaracion(declOrigen);
					}				
				if (fichero == null)
					return false;
								
				// A spouse name without a dot gets the model extension and goes in the folder of
				// the chosen file: choosing /d/A.modelo and typing B gives /d/B.modelo.
				entrada = jseleccion.getConyuge();
				if(entrada.length()>0 )
				{
					if (!entrada.contains("."))
						entrada = entrada + "."+Constantes.getModelo();
					 String path2=damePathFichero(fichero.toString());
					entradaC=path2+entrada;
				}

				
				
				// Filing never prints; the second checkbox decides whether to send at once.
				bImprimir=false;
				bPresentar=jseleccion.getCB2().isSelected(); 
				
				nomFicheros.add(fichero.toString());
				String clave="ruta fichero internet";
				// The chosen path is remembered as the next default location.
				getAeatCFG().escribeEntrada(clave,nomFicheros.get(0));
				
				if (entradaC.length()>0){
					clave="ruta fichero internet (Cony) ";
					getAeatCFG().escribeEntrada(clave,nomFicheros.get(nomFicheros.size()-1 ));
					nomFicheros.add(entradaC);
				}
				
			}

			try {
				AEAT100j.getEspera().stop();
				// These parameter types must match presTelematicaHilo exactly, int, List, boolean,
				// boolean and Declarantes[], or getDeclaredMethod throws and an error message is
				// shown.
				Class[] param = new Class[5]; 
				param[0] = Integer.TYPE; 
				param[1] = List.class; 
				param[2] = Boolean.TYPE;
				param[3] = Boolean.TYPE;
				param[4] = Declarantes[].class; 

				
				Method metodo = getClass().getDeclaredMethod("presTelematicaHilo",param);
				// The wait dialog runs the method, with the frame that owns the split pane as
				// parent. On success the engine data are stored.
				boolean ok = AEAT100j.getEspera().metodoAInvocar(
								(JFrame) Aplicacion.getSplitPane().getRootPane().getParent(), 
								this, 
								metodo, 
								new Object[] {new Integer(cual), nomFicheros, new Boolean(simpreso), new Boolean(impreso), declAImprimir});	

				
				if(ok){
					String xml=(String)((Document)getMotorReglas().getDatos()).getDocumentElement().toString();
						Declaraciones.actualizarDatos(this.getmClaveDec(),xml,this.getmDescripcion());
				}
				
				return ok;
			}
			catch (Exception e) {
				AEATLogger.getLogger().fatal("Imposible obtener metodo "+e.toString());
				new JMensajesProperties("Error al invocar metodo "+e.toString(),11).muestraMensaje();
				return false;
			}

		} catch(Exception e) {
			// Any other failure shows APP009 and returns false.
			new JMensajesProperties("APP009").muestraMensaje();
			return false;
		}
	} 
	
	private String damePathFichero(String fichero)
	{
		// Directory part up to and including the last separator, whichever kind comes last:
		// C:\a\b.txt gives C:\a\ and x/y\z gives x/y\. No separator gives an empty string.
		String path="";
		if(fichero.length()>0)
		{
			if(fichero.lastIndexOf('/')>fichero.lastIndexOf('\\'))
				path=fichero.substring(0, fichero.lastIndexOf('/')+1);
			else if(fichero.lastIndexOf('\\')>-1)
				path=fichero.substring(0,fichero.lastIndexOf('\\')+1);
		}
		return path;	
		
	}
	
	// Borra los registros que superan el máximo de la tabla; devuelve true si se ha borrado alguno
	private boolean comprobarTabla(String stabla, String orden) {
		
		// Maximum number of records allowed for the table.
		int maximoConC6 = ValidacionesTablas.dameTabla(stabla).getMaximo();
		int contador = Aplicacion.getMotorReglas().recordCount(stabla);
		// Over the limit: records are ordered by the given column, those past the maximum are
		// collected, and they are deleted from the highest position down, so earlier deletions do
		// not shift the pending ones. move takes positions counted from 1. With a maximum of 3 and
		// 5 records, two records are deleted.
		if (contador > maximoConC6) {

			AEATGestorConMotor gestor = new AEATGestorConMotor(stabla);						
			List aMuestraC6v = new ArrayList();
			gestor.ordenar(Aplicacion.getMotorReglas(), orden);
			for (int c = maximoConC6; c < gestor.getArrayOrdenadoANormal().size(); c++) {
				aMuestraC6v.add(gestor.getArrayOrdenadoANormal().get(c));
			}
			Collections.sort(aMuestraC6v);
			for(int c = aMuestraC6v.size()-1; c >= 0; c--) {
				Aplicacion.getMotorReglas().move(stabla,((Integer)aMuestraC6v.get(c)).intValue()+1);							
				Aplicacion.getMotorReglas().borrarRegistro(stabla);
			}
			aMuestraC6v = null;
			return true;
			
		}
		return false;
	}

	
	
	public final boolean presTelematicaHilo(int cual, List<String> nomFicheros, boolean simpreso, boolean impreso, Declarantes[] declAImprimir) {
		// The engine is frozen for the whole run and unfrozen in the finally block.
		FreezerMotor freeze = new FreezerMotor(Aplicacion.getMotorReglas());
		freeze.freeze(); 
		List datosctd=null;
		Object copia=null;
	
		Declarantes declOrigen = FuncionesRenta.cualDeclaracion();
		
		String nifprimerdeclarante = "";
		List datos=null;

		// When the ECR training property is set, printing modes 1 and 4 become 2.
		if (Aplicacion.isECR() && "true".equals(System.getProperty("ecr.formacion")) && (cual==1 || cual==4)) {
			cual=2;
		}
		
		try
		{
			
			
			String sTipo = "P";
			if (cual == 5)
				sTipo = "I";
			
			Pdf100 PDF100 = new Pdf100();
			
			// Stops early once the user cancels in the PDF step.
			for (int c = 0; c < declAImprimir.length && !PDF100.isCanceloImpresion(); c++) {
				
				FuncionesRenta.irDeclaracion(declAImprimir[c]);
				
				// Every declaration gets a snapshot. For the joint one, the four tables are
				// trimmed to their maximum; | instead of || makes all four run, and the snapshot
				// is dropped when none was trimmed.
				copia=getMotorReglas().clona();
					try {
						
						if (declAImprimir[c]==Declarantes.UnidadFamiliar)
						{
							copia=getMotorReglas().clona();
							
							if (!(comprobarTabla("INMUEBLES/DATO","ORDEN_C")
									| comprobarTabla("G2GPFONDOS/DATO","ORDEN_G2_FONDO")
									| comprobarTabla("G2GPACCIONES/DATO","ORDEN_G2_EMISORA")
									| comprobarTabla("G2GPOTROS/DATO","ORDEN_G2_ELEMENTO")))
								copia=null;
								
						}

						datosctd=PDF100.obtenerFicheros(sTipo, new ArrayList(), 0);
					}catch(Exception e){
						 throw e;
					}finally
					{
						// When a snapshot remains, the engine is restored from it and the files
						// are generated again into datos, whose first path is then used below
						// instead of the chosen file name.
						if (copia!=null){
							getMotorReglas().restauraDocumento(copia);
							copia=null;
							datos=PDF100.obtenerFicheros(sTipo, new ArrayList(), 0);
						}
					}
						
						if (datosctd==null)
							throw new Exception(getmResource().getString("presentacionTelematica.errgenfichero"));
						
						// The first generated file is copied to the chosen name and the temporary
						// one removed.
						Pdf100.copiarFichero(((ArrayList)datosctd.get(0)).get(0).toString(), nomFicheros.get(c), 0);
						FuncionesUtiles.borraFichero(((ArrayList)datosctd.get(0)).get(0).toString());						
					
				
					// Filing: after the last declaration, the wait dialog pauses to show message
					// APP015.
					if (!simpreso)
						if  (c >= declAImprimir.length - 1) {
							AEAT100j.getEspera().pause();	
							JMensajesProperties mens = new JMensajesProperties("APP015", 16);
							mens.muestraMensaje();
							AEAT100j.getEspera().resume();
						}
							
					
					
					try{
						nifprimerdeclarante = nomFicheros.get(c);
						if (datos!=null)
							nifprimerdeclarante= ((ArrayList)datos.get(0)).get(0).toString();
					
					}catch(Exception e){}
					
					
					// Filing without printing only moves the ECR counters.
					if (cual==5 && !bImprimir){
						if(Aplicacion.isECR()){
							if(bPresentar){
								getImpresas().incrementaInmediata();
								
							} else
								getImpresas().incrementaFichero();
						}
					} else if (cual != -1) {
					
						if (Aplicacion.isECR() && cual == 5) {
							if(bPresentar){
								getImpresas().incrementaInmediata();
								
							} else
								getImpresas().incrementaFichero();
						}
						
						// Printing; a failure shows APP016 and ends with false.
						if (!PDF100.imprimirFichero(cual, sTipo, nifprimerdeclarante, c == nomFicheros.size() - 1, !bImprimir)) {
							AEAT100j.getEspera().stop();
							new JMensajesProperties("APP016", 11).muestraMensaje();
 						return false;
						}
						
						// After a finished print in mode 1 or 4: the end dialog after the last
						// file, the ECR printed counter and the registration command.
						if(!PDF100.isCanceloImpresion() && (cual == 1 || cual == 4)) { 
							if (c == nomFicheros.size() - 1) {
								AEAT100j.getEspera().pause();
								AEATHerramientas.visualizarDialogo(new JDlgFinImprRenta());
								AEAT100j.getEspera().resume();
							}

							if(Aplicacion.isECR()){
								getImpresas().incrementaImpresas();
							}

							contabilizarAteneo(cual, getMotorReglas().obtenerPartidaString("NUMREFERENCIA"));
						}
					}
				// Stores the ECR state of this declaration.
				actualizarDeclaracionObtenida(AEAT100j.getDeclaracionAbierta().getClave(), cual);
				if (PDF100.isCanceloImpresion()!=true){
					if (Aplicacion.isECR() &&
							(cual == 5)){
						PDF100.imprimirFichero(8, sTipo, nifprimerdeclarante, c == nomFicheros.size() - 1, !bImprimir);
					}
				}
			}
			
			
			if(PDF100.isCanceloImpresion()!=true) {
				// Sending at once: bPresentar is cleared first. Answer 1 to WIN100 ends without
				// sending; otherwise envioInmediato runs, and a failure shows APP017.
				if(bPresentar & PDF100.isCanceloImpresion()!=true) {
					bPresentar = false;
					
					
					AEAT100j.getEspera().pause();	
					
					retornoSwingThread = 0;
					retornoSwingThread = new JMensajesProperties(22, "WIN100", 6).muestraMensaje();

					
					AEAT100j.getEspera().resume();
					
					if (retornoSwingThread == 1)
						return true;
					
					
					if (!envioInmediato(nomFicheros, declAImprimir)){
						AEAT100j.getEspera().stop();
						new JMensajesProperties("APP017", 11).muestraMensaje();
						return false;
					}
				} else {
					
					// ECR entity type 32769 sends filed declarations even without the checkbox.
					if(Aplicacion.isECR() && Aplicacion.getCoddef().getCodigoTipoEntidad()==32769 && cual == 5){
						this.envioInmediato(nomFicheros,declAImprimir);
					}
				}
			}
			
			return true;		
			
		} catch(Exception e) {
			// Any failure stops the wait dialog, shows APP011 and returns false.
			AEAT100j.getEspera().stop();
			try {
				if (!Irpf2010.esVersionMayor10())
					FuncionesUtiles.document2file((Document) getMotorReglas().getDatos(), "//fileserver.example/APLPADRES/PRODUCCION/VERSIONES/PROVEEDOR/TRASPASO/usuario/errorFICH/" + System.currentTimeMillis() + ".xml");
			} catch (Exception ee) {
				
			}
			
			JMensajesProperties mens = new JMensajesProperties("APP011");
			mens.muestraMensaje();
			
			return false;
		} finally
		{
			// Always: stop the wait dialog, unfreeze the engine, return to the original declarant
			// and reset both print flags.
			AEAT100j.getEspera().stop();
			if (freeze!=null)
				freeze.unfreeze();
			freeze = null;	
			
			copia = null;
			FuncionesRenta.irDeclaracion(declOrigen);
			
			Pdf100.setImprimirPeseAQueTengaErrores(false);
			Pdf100.imprimirNombrePartidas = false;
		
			
			// Temporary print files are deleted when impreso is true; the regenerated file in
			// datos is always deleted.
			if (impreso) {
				if (nomFicheros.size()>0)
					for (int i=0; i<nomFicheros.size(); i++)
						if (nomFicheros.get(i).length()>0)
							FuncionesUtiles.borraFichero(nomFicheros.get(i));
			}
			
			
			if (datos!=null)
				FuncionesUtiles.borraFichero(((ArrayList)datos.get(0)).get(0).toString());
			
			
		}
	}
	
	private void actualizarDeclaracionObtenida(final String claveDec, int tipo) {
		// Only ECR keeps this per-declarant state.
		if (!Aplicacion.isECR())
			return;
		
		String nombreDecl = FuncionesRenta.cualDeclaracion(Aplicacion.getMotorReglas()).toString();
		String campoECR = null;
		final String valorECR;

		// The column follows the declarant name. Anything other than declarant, spouse or a child
		// is taken as the joint declaration.
		if ("declarante".equalsIgnoreCase(nombreDecl)) {
			campoECR = "DECL_ECR";
		} else if ("conyuge".equalsIgnoreCase(nombreDecl)) {
			campoECR = "CONY_ECR";
		} else if ("Hijo1".equalsIgnoreCase(nombreDecl)) {
			campoECR = "HIJO1_ECR";
		} else if ("Hijo2".equalsIgnoreCase(nombreDecl)) {
			campoECR = "HIJO2_ECR";
		} else {
			campoECR = "CONJ_ECR";
		}
		
		switch (tipo) {
		case 1:
		case 4:
			valorECR = "I";
			break;
		case 5:
			if(bPresentar){
				valorECR = "P";
			} else{
				valorECR = "F";
			}
			break;
		default:
			valorECR = "";
		}
		
		if ("declarante".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setDeclECR(valorECR);
		} else if ("conyuge".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setConyECR(valorECR);
		} else if ("Hijo1".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setHijo1ECR(valorECR);
		} else if ("Hijo2".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setHijo2ECR(valorECR);
		} else {
			AEAT100j.getDeclaracionAbierta().setConjECR(valorECR);
		}
		
		// Written to the open declaration and to storage; the list is then refreshed later on the
		// event thread.
		AccesoDec accesoDec = new AccesoDec();
		accesoDec.conectar();
		accesoDec.actualizarDeclaracionesECR(claveDec, campoECR, valorECR);
		accesoDec.desconectar();
		accesoDec = null;
		
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				Declaraciones.actualizarLista();
			}
		});
	}


	
	private void contabilizarAteneo(int iTipoImp, String strRutaPDF) {

		//ATENEO
		//solo en ECR: para los tipos de impreso 1 y 4 se registra la declaraci\u00f3n en ATENEO

		if (!Aplicacion.isECR()) return;
		
		// ECR printing modes 1 and 4 only. When characters 14 and 15 of CODDEF are E8, the script
		// runs through cscript with the reference number as identifier. A failure to start it is
		// only logged.
		switch (iTipoImp) {
		case 1:
		case 4:
			//solo si el CODDEF lleva E8 en las posiciones 14 y 15
			String codAdminECR = Aplicacion.getEcrCFG().dameEntrada("CODDEF");
			String codCCAA = codAdminECR.substring(14,16);
			
			if ("E8".equals(codCCAA)){
				
				String command = "cscript";
				String script = "C:\\AEAT\\ATENEO\\OPERADOR\\SCRIPTS\\regDcl.wsf";
				String tipo = "/tipo:PDF";
				String idDeclaracion = String.format("/id:%s", strRutaPDF);
				
				
				String[] cmd = new String[]{command, script, tipo, idDeclaracion};
				Runtime run = Runtime.getRuntime();
				try {
					run.exec(cmd);
				} catch (IOException e) {
					AEATLogger.getLogger().error("Error ATENEO: ", e);
				}
			}

			break;

		default:
			break;
		}

	}

	
	/**
	 * Abre la ventana (JDialogPresentacionPrevia) que informa de las novedades del modelo/ejercicio.
	 */
	final public void verNovedades() {
		// Modal and centred; disposed once closed.
		JDialogPresentacionPrevia dpp = new JDialogPresentacionPrevia(AEAT100j.getFrame());
		dpp.setModal(true);
		AEAT100j.centrarVentana(dpp);
		dpp.setVisible(true);
		dpp.dispose();
	}

	/**
	 * Decide si el env\u00edo se hace a trav\u00e9s de Integra (ECR con tipo de entidad 32769) o abriendo el navegador.
	 * 
	 * @param fcrearpdf
	 *            rutas de los ficheros a enviar
	 * @param datos
	 *            declaraciones a enviar
	 * @return false si el env\u00edo falla
	 */
	public final boolean envioInmediato(List<String> fcrearpdf, Declarantes[] datos) {
		
		// ECR entity type 32769 sends through Integra; every other case opens the browser.
		if (Aplicacion.isECR()) {
			
			if (Aplicacion.getCoddef().getCodigoTipoEntidad() == 32769) {
				
				return this.envioIntegra(fcrearpdf, datos);
			
			}
			else{
				
				return this.envioInmediatoNormal(fcrearpdf);
			}
		}
		else{
			return this.envioInmediatoNormal(fcrearpdf);
		}
	}
	
	/**
	 * <p>
	 * Env\u00edo de las declaraciones en ECR a trav\u00e9s de Integra. Si procede genera el fichero ROC y despu\u00e9s abre la
	 * URL o ejecuta la ruta de env\u00edo configurada.
	 * </p>
	 * 
	 * @param fcrearpdf
	 *            rutas correspondientes a los ficheros a enviar
	 * @param datos
	 *            declaraciones a enviar
	 * @return false si falla el env\u00edo de alg\u00fan fichero
	 */
	private boolean envioIntegra(List<String> fcrearpdf, Declarantes[] datos) {
	
		for (int i=0; i < datos.length; i++) {
		
			// Each declaration is handled with the engine switched to it.
			FuncionesRenta.irDeclaracion(datos[i]);
			
			// A ROC file is written only when RESULTADO is above zero and the payment form FPAGOC
			// is 2.
			String claveROC = Aplicacion.getMotorReglas().obtenerPartidaString("FPAGOC");
			String resultado = Aplicacion.getMotorReglas().obtenerPartidaString("RESULTADO");
			String stROC = null;
			String fROC = null;
			
			// Si resultado de la autoliquidaci\u00f3n > 0
			// y forma de pago 2
			// entonces generar el fichero ROC.
			if ((Double.parseDouble(resultado) > 0) &&  "2".equals(claveROC) ) {
		
				// generar el fichero ROC
				stROC = creaRoc();
				
				// y guardarlo junto al fichero de la declaraci\u00f3n
				fROC = ((String) fcrearpdf.get(i)).replace("." + Constantes.getModelo(), ".ROC");
				// The ROC file sits next to the declaration file, with .ROC replacing every
				// .modelo in the path, so /d/A.modelo gives /d/A.ROC. A write failure returns
				// false.
				File mFicRoc = new File(fROC);
				FileWriter propiedades2 = null;
				try {
					propiedades2 = new FileWriter(mFicRoc);
					propiedades2.write(stROC);
					propiedades2.flush();
					propiedades2.close();
				} catch (IOException e) {
					AEATLogger.getLogger().fatal(e);
					return false;
				}
			
			}
	
			// Sending method and target come from the configuration; missing entries are empty
			// strings.
			String tipoConexion = Aplicacion.configuracion().dameEntradaSinNull("FormaEnvio");
			String rutaEnvio = Aplicacion.configuracion().dameEntradaSinNull("RutaEnvio");
			
			// The wait dialog pauses while message ECR001 is shown.
			AEAT100j.getEspera().pause();
			
			int respuesta = 0; 
			retornoSwingThread = 0;			
			try {
				JMensajesProperties msjProp = new JMensajesProperties("ECR001");				
				msjProp.muestraMensaje();				
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
				return false;
			}
			respuesta = retornoSwingThread;
			
			AEAT100j.getEspera().resume();
			
			// URL: the target gets a FIC parameter, and a ROC parameter when there is a ROC file,
			// with backslashes turned into slashes. UNC: the target is run as a command with the
			// ROC path appended. Any other method sends nothing.
			if ("URL".equalsIgnoreCase(tipoConexion)) {
	
				String url = rutaEnvio + "?FIC=" + ((String) fcrearpdf.get(i)).replace('\\', '/');
				
				if (stROC != null) {
						url = url + "&ROC=" + fROC.replace('\\', '/');
				}
		
				try {
					Irpf2010.abrirURL(url);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e);
					return false;
				}
			}
			else if ("UNC".equalsIgnoreCase(tipoConexion)) {
				
				if (stROC != null) {
						rutaEnvio = rutaEnvio + " " + fROC;
				}
			
				try {
					Runtime.getRuntime().exec(rutaEnvio);
				} catch (IOException e) {
					AEATLogger.getLogger().fatal(e);
					return false;
				}
		
			}
		}
			
		// True once every declaration has been handled.
		return true;
	}

	/**
	 * Crea el contenido del fichero ROC de la declaraci\u00f3n actual.
	 * @return Cadena con todos los datos del ROC.
	 */
	private String creaRoc() {

		// Builds one fixed-layout line: NIF and 16 zeros; literal codes and the model; E and I;
		// NIF and 5 zeros; the instalment amount; a second amount; 2 or 1; the account without
		// hyphens; the instalment again; 34 blanks; the anagram; name and surname padded or cut to
		// 40; 80 blanks; and 32 zeros.
		StringBuffer cadena = new StringBuffer();
		String exto = "";
		
		// NIF seguido de 16 ceros
		exto = Aplicacion.getMotorReglas().obtenerPartidaString("SPNIF");
		cadena.append(exto);
		
		exto = String.format("%016d", 0); 
		cadena.append(exto);
		
		cadena.append("001");

		cadena.append("01");
		// modelo
		exto = Constantes.getModelo(); 
		cadena.append(exto);
		cadena.append("09");

		cadena.append("0A");

		// siempre E
		cadena.append("E");

		// siempre I
		cadena.append("I");

		// NIF
		exto = Aplicacion.getMotorReglas().obtenerPartidaString("SPNIF"); 
		cadena.append(exto);

		// (5) ceros
		exto = String.format("%05d", 0);
		cadena.append(exto);
	
		// Importe del plazo (Y1PLAZO)
		
			exto = Pdf100.formateaNumero(
					Aplicacion.getMotorReglas().obtenerPartidaString("Y1PLAZO"),
					13, 2);
		
		// Amounts come from Pdf100.formateaNumero with 13 digits and 2 decimals, without their
		// first character.
		cadena.append( exto.substring(1));

		// TCPP112 si es distinto de cero y hay compensaci\u00f3n; si no, el resultado
	
		if ((Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("TCPP112")) != 0)
				&&
		 "true".equals(Aplicacion.getMotorReglas().obtenerPartidaString("ZCOMPE"))){
		
			// TCPP112 is used when it is non-zero and ZCOMPE is true; otherwise RESULTADO.
			exto = Pdf100.formateaNumero(
					Aplicacion.getMotorReglas().obtenerPartidaString("TCPP112"),
					13, 2);

		 cadena.append( exto.substring(1));
		} else {

			exto = Pdf100.formateaNumero(Aplicacion.getMotorReglas().obtenerPartidaString("RESULTADO"),
							13, 2);

			cadena.append(exto.substring(1));
		}

		// 2 si Y02 es true, si no 1
		if ("true".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString("Y02"))) {
			cadena.append("2");
		} else {
			cadena.append("1");
		}

		// Cuenta (Y81) sin guiones
		exto = Aplicacion.getMotorReglas().obtenerPartidaString("Y81");
		exto = exto.replaceAll("-", "");
		cadena.append(exto);

		// Importe del plazo (Y1PLAZO)
		
			exto = Pdf100.formateaNumero(Aplicacion.getMotorReglas().obtenerPartidaString("Y1PLAZO"), 13, 2);
		
		cadena.append(exto.substring(1));

		// (34) blancos
		exto = String.format("%34.34s", "");
		// %34.34s of an empty string gives 34 spaces; %-40.40s left-aligns the name and cuts it to
		// 40 characters.
		cadena.append(exto);

		// Anagrama sin guiones
		exto = Aplicacion.getMotorReglas().obtenerPartidaString("ANAGRAMA");
		exto = exto.replaceAll("-", "");
		cadena.append(exto); 

		//(40) Apellidos y nombre
		exto = String.format("%-40.40s",Aplicacion.getMotorReglas().obtenerPartidaString("SPNOM")); 
		cadena.append(exto);

		// (80) blancos
		exto = String.format("%80.80s", ""); 
		cadena.append(exto); 

		// (32) ceros
		exto = String.format("%032d", 0); 
		cadena.append(exto);
			
		return cadena.toString();
	}

	/**
	 * Env\u00eda al browser las declaraciones generadas. Los argumentos de la URL gen\u00e9rica son {0} host, {1} modelo,
	 * {2} ejercicio, {3} versi\u00f3n, {4} "PIR", {5} idioma, {6} ruta del fichero.
	 * 
	 * @param fcrearpdf rutas de las declaraciones a enviar
	 * @return false si falla el env\u00edo
	 */
	public final boolean envioInmediatoNormal(List<String> fcrearpdf) {

		try {

			String urlAEnviar = "";
			
			// One browser call per file.
			for (int i = 0; i < fcrearpdf.size(); i++) {

				int misma = 1;
				String tipo = getmResource().getString("irpf.modelo");
				String host = "";

				// Outside ECR the network is INTERNET, in the same window. In ECR, program codes
				// 9126421 and 12272149 use INTRANET in the same window; any other code uses
				// INTERNET in a new window.
				if (!Aplicacion.isECR()) {
					host = "INTERNET";
				} else {
					tipo = "ECR";	
					//en ECR, seg\u00fan el c\u00f3digo de programa se usa la intranet o internet (en ventana nueva)
					switch (Aplicacion.getCoddef().getCodigoPT())
					{
						case 9126421:
						case 12272149:
							host = "INTRANET";
							break;
						default:
							host = "INTERNET";
							misma=0;
					}
					
				}
				String tipoInmediato = "PIR";
				// FIC parameter with backslashes turned into slashes, so C:\dec\A.x gives
				// ?FIC=C:/dec/A.x. It goes in argument {6}, with PIR in {4}.
				String rutahastatrabajo = ("?FIC=" + (String) fcrearpdf.get(i)).replace('\\', '/');

				urlAEnviar = mUrlGenerica;
				if (!Aplicacion.isECR()) {
					urlAEnviar = MessageFormat.format(mUrlGenerica, new Object[]{host, tipo, String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoInmediato, AEAT100j.getcIdioma(), rutahastatrabajo});
					AEATLogger.getLogger().info(urlAEnviar);
				}else{
					urlAEnviar = MessageFormat.format(mUrlGenerica, new Object[]{host, "ECR", String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoInmediato, AEAT100j.getcIdioma(), rutahastatrabajo});
					AEATLogger.getLogger().info(urlAEnviar);					
				}
				// Browser.init runs before every display.
				Browser.init();
				
				if (misma != 0)
					Browser.displayURL(urlAEnviar);
				else
					Browser.displayURLinNew(urlAEnviar);

				AEATLogger.getLogger().info(urlAEnviar);
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("\n\r", e);
			// Any failure is logged and gives false.
			return false;
		}
		return true;
	}

	/**
	 * Importa un fichero para cargar datos a la aplicaci\u00f3n.
	 */
	public final void importarFicheroInternet() {
		try {
	
			String[] sdescriptores = {
					getmResource().getString("presentacionTelematica.filtro")};
	
			String[] sextensiones = { Constantes.getModelo()};
			File fpdf=null;
			// The chooser starts in the saved folder, or in a default one when that is missing.
			String dirAEAT = getAeatCFG().dameEntrada("ruta fichero internet");
			String mRutaFichero = AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(dirAEAT);
		
			fpdf = AEATHerramientas.seleccionarFicheroParaLeer(this, null,
					sdescriptores, sextensiones, mRutaFichero);
			if (fpdf==null) return;
		
			String fichero = fpdf.toString();
			Pdf100 util = new Pdf100();
			// A non-empty list of problems is shown in the error list for the current declarant;
			// an empty list means success. Any exception is shown in a dialog.
			List lista = util.importarFichero(fichero);
			if (lista.size() > 0) {
				JListaErrores jle = new JListaErrores(new Declarantes[]{FuncionesRenta.cualDeclaracion()}, this, 
													  1, lista);
				jle.setVisible(true);
				jle.dispose();
			} else
				JOptionPane.showMessageDialog(this, "Fichero importado...", "ACABADO", JOptionPane.INFORMATION_MESSAGE);
		
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.toString(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}

	private Action getAccionesNumeroDeclaraciones() {

		if (accionVerImpresas == null) {
			accionVerImpresas = new AEATAction(getmResource().getString("menu.visualizar"), DIRECTORIO_IMAGES + "filefind.png")
			{
				static final long serialVersionUID = 0L;
				{
					putValue(Action.SHORT_DESCRIPTION, "Visualizar n\u00famero de declaraciones");
				}
				public void actionperformed(ActionEvent ae) {
					// Shows the counters object from Aplicacion.getImpresas, sized to content and
					// placed next to the frame.
					JDialogoImpresasTxt j = new JDialogoImpresasTxt(Irpf2010.this, Aplicacion.getImpresas());
					j.setLocationRelativeTo(Irpf2010.this);
					j.pack();
					j.setVisible(true);
				}
			};
		}
		return accionVerImpresas;
	}
	//*****************************************************************************
	
	/**
	 * Recarga el contenedor y el gestor actuales y, si alguno tiene panel, invoca por reflexi\u00f3n el m\u00e9todo
	 * cargar de ese panel (el del gestor si hay ambos).
	 */
	public static void refrescarContenedores() {
		// Both are reloaded. When both have a panel, the manager's panel is the one used, because
		// it is assigned last.
		Container pan = null;
		if(getjContenedorActual()!= null)
		{
			getjContenedorActual().cargar();
			if(getjContenedorActual().getPanelDLG() != null)
				pan= getjContenedorActual().getPanelDLG();
		}
		if(getjGestorActual()!= null)
		{
			getjGestorActual().cargar();
			if(getjGestorActual().getmPanel() != null)
				pan= getjGestorActual().getmPanel();
		}

		if (pan != null) {
			Method cargarPadre;
			try {
				// Only a cargar declared directly on the panel's own class is found. An inherited
				// one throws NoSuchMethodException, which is printed and ignored.
				cargarPadre = pan.getClass().getDeclaredMethod("cargar", new Class[]{});
				cargarPadre.invoke(pan);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	
	
	public final void setbHacerCalculos(boolean bHacerCalculos) {
		this.bHacerCalculos = bHacerCalculos;
	}

	public final boolean isbHacerCalculos() {
		return this.bHacerCalculos;
	}
	
	
	public static void setNombrePanelActual(String nombrePanelActual) {
		Irpf2010.nombrePanelActual = nombrePanelActual;
	}

	public static String getNombrePanelActual() {
		return Irpf2010.nombrePanelActual;
	}
	
	public final void setiPerfil(int iPerfil) {
		this.iPerfil = iPerfil;
	}

	public final int getiPerfil() {
		return this.iPerfil;
	}
	
	
	public static void setbVengoDeDatosPersonales(boolean bVengoDeDatosPersonales) {
		Irpf2010.bVengoDeDatosPersonales = bVengoDeDatosPersonales;
	}

	public static boolean isbVengoDeDatosPersonales() {
		return Irpf2010.bVengoDeDatosPersonales;
	}

	

	public final void setbPuedoSalirDeDatosPersonales(boolean bPuedoSalirDeDatosPersonales) {
		this.bPuedoSalirDeDatosPersonales = bPuedoSalirDeDatosPersonales;
	}

	public final boolean isbPuedoSalirDeDatosPersonales() {
		return this.bPuedoSalirDeDatosPersonales;
	}
	
	
	public static void setdRAOCCON(double dRAOCCON) {
		Irpf2010.dRAOCCON = dRAOCCON;
	}

	public static double getdRAOCCON() {
		return Irpf2010.dRAOCCON;
	}
	
	public static void setdRAOCDEC(double dRAOCDEC) {
		Irpf2010.dRAOCDEC = dRAOCDEC;
	}

	public static double getdRAOCDEC() {
		return Irpf2010.dRAOCDEC;
	}	
	
	
	public static void setmArrayViviendaC(String[][] mArrayViviendaC) {
		// Stores a clone of the outer array only; the getter returns the stored array itself, so
		// callers can change its rows.
		Irpf2010.mArrayViviendaC = mArrayViviendaC.clone();
	}

	public static String[][] getmArrayViviendaC() {
		return Irpf2010.mArrayViviendaC;
	}	
	
	
	public static void setmArrayViviendaD(String[][] mArrayViviendaD) {
		Irpf2010.mArrayViviendaD = mArrayViviendaD.clone();
	}

	public static String[][] getmArrayViviendaD() {
		return Irpf2010.mArrayViviendaD;
	}	
	
	
	public final void setbNueva(boolean bNueva) {
		this.bNueva = bNueva;
	}

	public final boolean isbNueva() {
		return this.bNueva;
	}

	
	public static void setmDescripcion(String mDescripcion) {
		Irpf2010.mDescripcion = mDescripcion;
	}

	public static String getmDescripcion() {
		return Irpf2010.mDescripcion;
	}
	
	
	public static void setmPanelcabnif(JPanelCabNIF mPanelcabnif) {
		Irpf2010.mPanelcabnif = mPanelcabnif;
	}

	public static JPanelCabNIF getmPanelcabnif() {
		return Irpf2010.mPanelcabnif;
	}	
	
	
	
	public final void setmListaPanelesDatosPersonales(ArrayList<JPanel> mListaPanelesDatosPersonales) {
		this.mListaPanelesDatosPersonales = mListaPanelesDatosPersonales;
	}

	public List<JPanel> getmListaPanelesDatosPersonales() {
		return this.mListaPanelesDatosPersonales;
	}
	
	
	
	
	
	
	/**
	 * @param bIndividual The bIndividual to set.
	 */
	public static void setBIndividual(boolean bIndividual) {
		Irpf2010.bIndividual = bIndividual;
	}
	/**
	 * @return Returns the bIndividual.
	 */
	public static boolean isBIndividual() {
		return bIndividual;
	}
	/**
	 * @param bConyuge The bConyuge to set.
	 */
	public static void setBConyuge(boolean bConyuge) {
		// Besides enabling the spouse entry, bConyuge decides whether JPanelQSuspension is loaded
		// and shifts the combo indices of the child and joint actions.
		Irpf2010.bConyuge = bConyuge;
	}
	/**
	 * @return Returns the bConyuge.
	 */
	public static boolean isBConyuge() {
		return bConyuge;
	}
	/**
	 * @param bHijo1 The bHijo1 to set.
	 */
	public static void setBHijo1(boolean bHijo1) {
		Irpf2010.bHijo1 = bHijo1;
	}
	/**
	 * @return Returns the bHijo1.
	 */
	public static boolean isBHijo1() {
		return bHijo1;
	}
	/**
	 * @param bHijo2 The bHijo2 to set.
	 */
	public static void setBHijo2(boolean bHijo2) {
		Irpf2010.bHijo2 = bHijo2;
	}
	/**
	 * @return Returns the bHijo2.
	 */
	public static boolean isBHijo2() {
		return bHijo2;
	}
	/**
	 * @param bConjunta The bConjunta to set.
	 */
	public static void setBConjunta(boolean bConjunta) {
		Irpf2010.bConjunta = bConjunta;
	}
	/**
	 * @return Returns the bConjunta.
	 */
	public static boolean isBConjunta() {
		return bConjunta;
	}
	
	//***********************************************************************************************************
	
	/**
	 * Se coger\u00e1 los diferentes componentes y se distribuir\u00e1 los eventos seg\u00fan el que produjo el evento .
	 */
	class muestraPopUps extends MouseAdapter implements AWTEventListener {
		/**
		 * Popups to show: jpmEdicion over dialogs and jpmCompleto over the main window, with
		 * mPadre being the main window itself.
		 */
		private final JPopupMenu	jpmEdicion;
		private final JPopupMenu	jpmCompleto;
		private final Component		mPadre;

		public muestraPopUps(JPopupMenu jpmCompleto, JPopupMenu jpmEdicion, Component mPadre) {
			this.jpmCompleto = jpmCompleto;
			this.jpmEdicion = jpmEdicion;
			this.mPadre = mPadre;
		}

		public void mouseExited(MouseEvent e) {
			// Leaving the main window hides the full popup; consumed events are ignored.
			if (e.isConsumed())
				return;
			if (e.getSource() == mPadre) {
				jpmCompleto.setVisible(false);
			}
		}

		public void mouseClicked(MouseEvent e) {
			if (e.isConsumed())
				return;
			// Right clicks act only while a declaration is open.
			if (!Aplicacion.ismDecAbierta())
				return;
			if (e.getButton() == MouseEvent.BUTTON3) {
				Component c = (Component) e.getSource();
				Component padre = c;

				boolean bDlg = false;
				boolean bRef = false;
				// Walks up the parents to find out whether the click came from inside a dialog.
				while (padre != null) {
					if (Dialog.class.isAssignableFrom(padre.getClass())) {
						bDlg = true;
						break;
					}
					padre = padre.getParent();
				}
				// Inside a dialog, only the named reference fields get a popup.
				if (c.getName() != null)
					bRef = (c.getName().equals("RFC1DLG") || c.getName().equals("RCDLG")
							|| c.getName().equals("RCDDLG") || c.getName().equals("VARRC")
							|| c.getName().equals("REFERENCIA2") || c.getName().equals("REFERENCIA1") ) ? true : false;
				if (!bDlg || bRef) {
					c.requestFocusInWindow(); // Para que se quede editando el dato
					Component cop = null;
					JPopupMenu jp = null;
					// Dialogs get the edit popup placed over the dialog; elsewhere the full popup
					// is placed over the main window. The click point is converted from the source
					// to the screen, then to that target.
					if (bDlg){
						cop = padre;
						jp = jpmEdicion;
					}else{
						cop = mPadre;
						jp = jpmCompleto;
					}
					Point puntoOrigen = e.getPoint();
					SwingUtilities.convertPointToScreen(puntoOrigen, c);
					SwingUtilities.convertPointFromScreen(puntoOrigen, cop);
					// Popups are not part of the window tree, so the full one is refreshed before
					// showing to follow look-and-feel changes.
					SwingUtilities.updateComponentTreeUI(jpmCompleto);
					jp.show(cop, puntoOrigen.x, puntoOrigen.y);
				}
				// The event is consumed even when no popup shows, so no later listener handles it
				// again.
				e.consume();
			}
		}

		public void eventDispatched(AWTEvent event) {
			// Receives every mouse event of the application from the toolkit and passes clicks and
			// exits to the handlers above.
			if (event.getID() == MouseEvent.MOUSE_CLICKED) {
				mouseClicked((MouseEvent) event);
			} else if (event.getID() == MouseEvent.MOUSE_EXITED) {
				mouseExited((MouseEvent) event);
			}
		}
	}
	
	
	//*********************************************************************************************
	/**
	 * Hilo que, si lanzarImp est\u00e1 activo, muestra centrada la ventana de impresi\u00f3n y despu\u00e9s espera a ser
	 * notificado sobre lockhilo4.
	 */
	static class ThreadHilo4 extends Thread {
		public ThreadHilo4() {
			// Named lanzarImp and run at the highest priority.
			this.setName("lanzarImp");
			this.setPriority(MAX_PRIORITY);
		}

		public void run() {
			// Loops for ever: it shows the 300 by 100 print dialog, centred, when lanzarImp is
			// set, then waits on lockhilo4. An interrupt just starts the next round.
			while (true) {
				if (lanzarImp) {
					mjii.setTitle("Impresi\u00f3n");
					mjii.setSize(300, 100);
					Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
					mjii.setLocation((d.width - mjii.getSize().width) / 2,
							(d.height - mjii.getSize().height) / 2);
					mjii.setVisible(true);
				}
				synchronized (lockhilo4) {
					try {
						lockhilo4.wait();
					} catch (InterruptedException e) {
						
					}
				}
			}
		}
	}
	//*********************************************************************************************
	
	
	/**
	 * Hilo que avanza la barra de progreso de la aplicaci\u00f3n un paso cada vez que se le notifica sobre lock.
	 */
	class LoadThread extends Thread {
		public void run() {
			// Resets the bar to the range 0 to 100.
			final int inicial = 0;
			// Establecer el valor m\u00ednimo/maximo de la barra
			AEAT100j.getBarra().getProgressBar().setValue(inicial);
			AEAT100j.getBarra().getProgressBar().setMinimum(inicial);
			AEAT100j.getBarra().getProgressBar().setMaximum(100);

			// Construir el Runnable que incrementar\u00e1 la barra
			final Runnable increment = new Runnable() {
				public void run() {
					int current = AEAT100j.getBarra().getProgressBar().getValue();

					// Each step adds 2, applied on the event thread.
					final int paso = 2;

					// Incrementar el valor de la barra
					AEAT100j.getBarra().getProgressBar().setValue(current + paso);
					repaint();
				}
			};
			// Bucle de incremento de la barra
			for (int i = inicial; i <= 50; i++) {
				// Actualiza la barra
				try {
					// Up to 51 steps, each followed by a wait for one panel notification. 51 steps
					// of 2 would reach 102, which the bar's model caps at 100.
					SwingUtilities.invokeAndWait(increment);
				} catch (InvocationTargetException ite) {
					// A failed update ends the loop.
					break;
				} catch (InterruptedException ire) {
					AEATLogger.getLogger().fatal("", ire);
				}
				// Espera a ser notificado para el siguiente paso
				synchronized (lock) {
					try {
						lock.wait();
					} catch (InterruptedException e1) {
						// Interrupted while waiting, as ponerPanelEnLista does on failure: message
						// APP001 and the thread stops.
						AEATLogger.getLogger().fatal("", e1);
						new JMensajesProperties("APP001").muestraMensaje();
						break;
					}
				}
			}
			// Lets cargarListaPaneles start a new thread next time.
			loadThread = null;
		}
	}

	public static Semaphore getSemaforoEjecutoReglas() {
		return semaforoEjecutoReglas;
	}
}
