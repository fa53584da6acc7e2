package com.selbezo.aplicacion;

import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.Ao;
import com.selbezo.irpf2010.datos.ecr.CodDef;
import com.selbezo.irpf2010.gui.Dialogos.JDialogPresentacionPrevia;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;

/**
 * Ventana base de la aplicación. Guarda lo que comparten todas las partes del programa: la
 * configuración, los ficheros de recursos y la ayuda, el motor de reglas de la declaración abierta,
 * la disposición de la ventana (panel dividido, árbol de apartados, lista de páginas y barra de
 * botones) y los menús y la barra de herramientas que construye la aplicación concreta.
 */
public abstract class Aplicacion extends JFrame {

	private static final long serialVersionUID = 1L;

	/** Carpeta de las imágenes en el classpath */
	public static final String DIRECTORIO_IMAGES = "/com/selbezo/irpf2010/imagenes/";

	/** Conjunto de ayuda de la aplicación */
	private static final String FICHERO_AYUDA = "/com/selbezo/irpf2010/ayuda/ayuda.hs";

	/** Configuración de las entidades colaboradoras, si la hay en la carpeta de arranque */
	private static final String ECR_CFG = "ecr.cfg";

	/**
	 * One application window per JVM; getInstancia returns null until setInstancia is called.
	 */
	private static Aplicacion instancia;

	// configuración y entorno
	private static AEATConfiguracion aeatCFG;
	private static AEATConfiguracion ecrCFG;
	/**
	 * Set before the file is looked up, so a missing ecr.cfg is not looked for again and ecrCFG
	 * stays null for the whole run.
	 */
	private static boolean ecrLeido = false;
	private static CodDef coddef;
	private static boolean entornoIca = false;
	private static String directorioRed = "";
	private static boolean mBarraEspera = true;
	private static Impresas impresas = new Impresas();

	// recursos y ayuda
	private static ResourceBundle mResource;
	private static ResourceBundle mResourceAyuda;
	private static HelpSet mHs;
	private static HelpBroker mHb;
	private static List<Ao> ayudaOnLine;

	// motor de la declaración abierta
	private static IMotor motorReglas;
	private static String mPathMotorJar;
	private static String mPathMotorAnteriorJar;
	private static String mClaveDec;
	private static boolean mDecAbierta = false;

	// disposición de la ventana
	private static JSplitPane splitPane;
	private static JScrollPane mScroll;
	private static JPanel panelBarra;
	private static JTree mArbol;
	private static NodoArbol top;
	private static boolean mArbolVisible = false;
	private static List<JPanel> mListaPaneles = new ArrayList<>();
	private static ArrayList<JPanel> mListaPanelesVisualizacion = new ArrayList<>();
	private static JPanelBotones mPanelBotones;
	private static Action accionMostrarApartados;
	/** Selección de texto del último campo que tuvo el foco */
	private static int start;
	private static int end;

	// menús y barra de herramientas
	private JMenuBar menuBarAplicacion;
	private JToolBar toolBar;
	private JPopupMenu mPopup;
	private JMenu menuEditar;
	private JMenu menuIrA;
	private boolean mToolVisible = true;
	private JPanelImagenes mPanelImagenes;
	private String sIdioma = "-es";

	static {
		// Crimson se anuncia como analizador XML por defecto; el resto de documentos de la
		// aplicación (lista de ayudas en línea...) usan el del JDK, que admite las opciones de
		// seguridad que se le piden.
		if (System.getProperty("javax.xml.parsers.DocumentBuilderFactory") == null) {
			// Set only when the property is unset, so a value given on the command line wins.
			// newDefaultInstance ignores the property, so this pins the JDK's built-in factory
			// class.
			System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
					javax.xml.parsers.DocumentBuilderFactory.newDefaultInstance().getClass().getName());
		}
	}

	protected Aplicacion() {
		super();
	}

	// ------------------------------------------------------------------------------------------
	// Miembros que define la aplicación concreta
	// ------------------------------------------------------------------------------------------

	/**
	 * Habilita las acciones según el momento de la aplicación (0 inicio, 1 índice de
	 * declaraciones, 2 alta, 3 declaración abierta, 4 cargando).
	 */
	public abstract void cambiarEstadosDeAcciones(int iMotivo);

	/** Navegación en la última página */
	public abstract void estadosMenuBotonesFinal();

	/** Navegación desactivada */
	public abstract void estadosMenuBotonesDesactivados();

	/** Navegación activa */
	public abstract void estadosMenuBotonesActivos();

	/** Navegación en la primera página */
	public abstract void estadosMenuBotonesInicio();

	public abstract void estadosMenuOcultarDeterminadasAcciones(boolean visible);

	/**
	 * @return el menú contextual de la ventana
	 */
	public JPopupMenu getMpopup() {
		return getmPopup();
	}

	// ------------------------------------------------------------------------------------------
	// Configuración y entorno
	// ------------------------------------------------------------------------------------------

	public static void setInstancia(Aplicacion aplicacion) {
		instancia = aplicacion;
	}

	public static Aplicacion getInstancia() {
		return instancia;
	}

	public static AEATConfiguracion getAeatCFG() {
		return aeatCFG;
	}

	public static void setAeatCFG(AEATConfiguracion cfg) {
		aeatCFG = cfg;
	}

	/**
	 * @return la configuración de la aplicación (Irpf.cfg)
	 */
	public static AEATConfiguracion configuracion() {
		return aeatCFG;
	}

	/**
	 * @return la configuración de las entidades colaboradoras (ecr.cfg de la carpeta de arranque),
	 *         o null si la aplicación no es la de entidades colaboradoras
	 */
	public static AEATConfiguracion getEcrCFG() {
		if (!ecrLeido) {
			ecrLeido = true;
			// ecr.cfg is looked for in the application's base directory.
			File f = new File(com.selbezo.componentes.AEATHerramientas.obtenerDirectorioBase(Aplicacion.class), ECR_CFG);
			if (f.exists()) ecrCFG = new AEATConfiguracion(f.getPath());
		}
		return ecrCFG;
	}

	/**
	 * @return true en la aplicación de entidades colaboradoras
	 */
	public static boolean isECR() {
		// Decided only by whether ecr.cfg exists.
		return getEcrCFG() != null;
	}

	/**
	 * @return el código de definición de la entidad colaboradora (entrada CODDEF de ecr.cfg)
	 */
	public static CodDef getCoddef() {
		// Built on first use, and only in the ECR application; elsewhere it stays null.
		if (coddef == null && isECR()) coddef = new CodDef(getEcrCFG().dameEntradaSinNull("CODDEF"));
		return coddef;
	}

	/**
	 * @return el día de la campaña de la entidad colaboradora (entrada DiaCV de ecr.cfg)
	 */
	public static int getDiaECR() {
		// Call only when isECR() is true, because getEcrCFG() is null otherwise. The same applies
		// to getOrdenECR.
		return entero(getEcrCFG().dameEntrada("DiaCV"));
	}

	/**
	 * @return el número de orden de la entidad colaboradora (entrada Orden de ecr.cfg)
	 */
	public static int getOrdenECR() {
		return entero(getEcrCFG().dameEntrada("Orden"));
	}

	private static int entero(String s) {
		try {
			// Null, blank or non-numeric text gives 0.
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static Impresas getImpresas() {
		return impresas;
	}

	public static boolean isEntornoIca() {
		return entornoIca;
	}

	public static void setEntornoIca(boolean ica) {
		entornoIca = ica;
	}

	public static String getDirectorioRed() {
		return directorioRed;
	}

	public static void setDirectorioRed(String directorio) {
		directorioRed = directorio;
	}

	public static void setmBarraEspera(boolean barra) {
		mBarraEspera = barra;
	}

	// ------------------------------------------------------------------------------------------
	// Recursos y ayuda
	// ------------------------------------------------------------------------------------------

	public static ResourceBundle getmResource() {
		return mResource;
	}

	public static void setmResource(ResourceBundle recursos) {
		mResource = recursos;
	}

	public static ResourceBundle getmResourceAyuda() {
		return mResourceAyuda;
	}

	public static void setmResourceAyuda(ResourceBundle recursos) {
		mResourceAyuda = recursos;
	}

	/**
	 * @return el conjunto de ayuda de la aplicación, que se carga la primera vez
	 */
	public static HelpSet getmHs() {
		// A failed load is logged and leaves mHs null, so the next call tries again.
		if (mHs == null) {
			try {
				URL url = Aplicacion.class.getResource(FICHERO_AYUDA);
				mHs = new HelpSet(Aplicacion.class.getClassLoader(), url);
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("No se pudo cargar la ayuda " + FICHERO_AYUDA, e);
			}
		}
		return mHs;
	}

	public static HelpBroker getmHb() {
		return mHb;
	}

	public static void setmHb(HelpBroker hb) {
		mHb = hb;
	}

	/**
	 * @return el título de la ventana de ayuda
	 */
	public static String dameNombreAyuda() {
		return "IRPF " + Constantes.getEjercicio();
	}

	public static void setAyudaOnLine(List<Ao> ayuda) {
		ayudaOnLine = ayuda;
	}

	// ------------------------------------------------------------------------------------------
	// Motor de la declaración
	// ------------------------------------------------------------------------------------------

	public static IMotor getMotorReglas() {
		return motorReglas;
	}

	public static void setMotorReglas(IMotor motor) {
		motorReglas = motor;
	}

	public static String getMPathMotorJar() {
		return mPathMotorJar;
	}

	public static void setMPathMotorJar(String path) {
		mPathMotorJar = path;
	}

	public static String getMPathMotorAnteriorJar() {
		return mPathMotorAnteriorJar;
	}

	public static void setMPathMotorAnteriorJar(String path) {
		mPathMotorAnteriorJar = path;
	}

	/**
	 * Prepara los documentos de las declaraciones, que se construyen con el analizador Crimson
	 * (sus nodos se escriben como XML con toString, y así se guardan las declaraciones).
	 */
	public static void initSaxDocumentos() throws Exception {
		// Builds one builder and discards it, so a missing or misconfigured Crimson fails here.
		// The factory is created directly, not through the system property that the static block
		// points at the JDK parser.
		new org.apache.crimson.jaxp.DocumentBuilderFactoryImpl().newDocumentBuilder();
	}

	/**
	 * @return la clave (nombre) de la declaración abierta
	 */
	public static String getmClaveDec() {
		return mClaveDec;
	}

	public static void setmClaveDec(String clave) {
		mClaveDec = clave;
	}

	public static boolean ismDecAbierta() {
		return mDecAbierta;
	}

	public static void setmDecAbierta(boolean abierta) {
		mDecAbierta = abierta;
	}

	// ------------------------------------------------------------------------------------------
	// Disposición de la ventana
	// ------------------------------------------------------------------------------------------

	/**
	 * @return el panel dividido de la ventana: a la izquierda la página, a la derecha el árbol
	 */
	public static JSplitPane getSplitPane() {
		if (splitPane == null) {
			// Created on first use with a zero-width divider and an empty right side, so
			// mostrarApartados does nothing until a tree is placed there.
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			splitPane.setDividerSize(0);
			splitPane.setLeftComponent(getmScroll());
			splitPane.setRightComponent(null);
		}
		return splitPane;
	}

	/**
	 * @return el panel con desplazamiento en que se muestran las páginas
	 */
	public static JScrollPane getmScroll() {
		if (mScroll == null) {
			mScroll = new JScrollPane();
			// A faster wheel and arrow step than Swing's default.
			mScroll.getVerticalScrollBar().setUnitIncrement(16);
		}
		return mScroll;
	}

	public static JPanel getPanelBarra() {
		return panelBarra;
	}

	public static void setPanelBarra(JPanel panel) {
		panelBarra = panel;
	}

	public static JTree getmArbol() {
		return mArbol;
	}

	public static void setmArbol(JTree arbol) {
		mArbol = arbol;
	}

	public static NodoArbol getTop() {
		return top;
	}

	public static void setTop(NodoArbol nodo) {
		top = nodo;
	}

	public static List<JPanel> getmListaPaneles() {
		return mListaPaneles;
	}

	public static void setmListaPaneles(List<JPanel> lista) {
		mListaPaneles = lista;
	}

	public static ArrayList<JPanel> getmListaPanelesVisualizacion() {
		return mListaPanelesVisualizacion;
	}

	public static void setmListaPanelesVisualizacion(ArrayList<JPanel> lista) {
		mListaPanelesVisualizacion = lista;
	}

	public static JPanelBotones getmPanelBotones() {
		return mPanelBotones;
	}

	public static void setmPanelBotones(JPanelBotones panel) {
		mPanelBotones = panel;
	}

	public static int getStart() {
		return start;
	}

	public static int getEnd() {
		return end;
	}

	/**
	 * Guarda la selección de texto del campo que pierde el foco (para cortar, copiar y pegar
	 * desde el menú).
	 */
	public static void setSeleccion(int inicio, int fin) {
		start = inicio;
		end = fin;
	}

	public static boolean ismArbolVisible() {
		return mArbolVisible;
	}

	public static void setmArbolVisible(boolean visible) {
		mArbolVisible = visible;
	}

	/**
	 * Muestra u oculta el árbol de apartados a la derecha de la página.
	 */
	public static void mostrarApartados() {
		// With no right component there is nothing to toggle, and the state and texts are left
		// unchanged.
		if (getSplitPane().getRightComponent() == null) return;
		setmArbolVisible(!ismArbolVisible());
		Component arbol = getSplitPane().getRightComponent();
		arbol.setVisible(ismArbolVisible());
		if (ismArbolVisible()) {
			// 0.7 gives the page 70% of the width, and 1.0 moves the divider to the right edge.
			// Swing ignores a proportional location until the pane is on screen.
			getSplitPane().setDividerLocation(0.7);
			if (getmArbol() != null) getmArbol().requestFocusInWindow();
		} else {
			getSplitPane().setDividerLocation(1.0);
		}
		// The label names the next action, so while the tree is shown it says hide.
		String clave = ismArbolVisible() ? "menu.ocultar" : "menu.mostrar";
		String texto = textoRecurso(clave, ismArbolVisible() ? "Ocultar apartados" : "Mostrar apartados");
		cambiaTextoApartados(texto);
		if (getmPanelBotones() != null) getmPanelBotones().cambiarTexto(texto);
	}

	/**
	 * @return la acción que muestra u oculta el árbol de apartados
	 */
	public static Action getAccionMostrarApartados() {
		if (accionMostrarApartados == null) {
			accionMostrarApartados = new com.selbezo.componentes.AEATAction(textoRecurso("menu.mostrar", "Mostrar apartados"),
					DIRECTORIO_IMAGES + "selconceptos.png") {
				private static final long serialVersionUID = 1L;

				{
					putValue(Action.SHORT_DESCRIPTION, textoRecurso("menu.mostrar", "Mostrar apartados"));
				}

				public void actionperformed(ActionEvent e) {
					mostrarApartados();
				}
			};
		}
		return accionMostrarApartados;
	}

	/**
	 * Cambia el texto de la acción que muestra u oculta el árbol de apartados.
	 */
	public static void cambiaTextoApartados(String texto) {
		getAccionMostrarApartados().putValue(Action.NAME, texto);
		getAccionMostrarApartados().putValue(Action.SHORT_DESCRIPTION, texto);
	}

	/**
	 * Any failure, including no bundle set yet or a missing key, falls back to the Spanish default
	 * text.
	 */
	private static String textoRecurso(String clave, String defecto) {
		try {
			return getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}

	/**
	 * Muestra las novedades del ejercicio.
	 */
	public void verNovedades() {
		// The dialog is modal, so setVisible blocks until it closes; it is then disposed.
		JDialogPresentacionPrevia novedades = new JDialogPresentacionPrevia(this);
		novedades.setModal(true);
		novedades.setVisible(true);
		novedades.dispose();
	}

	// ------------------------------------------------------------------------------------------
	// Menús y barra de herramientas
	// ------------------------------------------------------------------------------------------

	public JMenuBar getMenuBarAplicacion() {
		return menuBarAplicacion;
	}

	/**
	 * This overloads JFrame.setMenuBar(MenuBar) rather than overriding it, and only stores the
	 * bar; the bar is not installed in the frame here.
	 */
	public void setMenuBar(JMenuBar menuBar) {
		menuBarAplicacion = menuBar;
	}

	public JToolBar getToolBar() {
		return toolBar;
	}

	public void setToolBar(JToolBar barra) {
		toolBar = barra;
	}

	public JPopupMenu getmPopup() {
		return mPopup;
	}

	public void setmPopup(JPopupMenu popup) {
		mPopup = popup;
	}

	public JMenu getMenuEditar() {
		return menuEditar;
	}

	public void setMenuEditar(JMenu menu) {
		menuEditar = menu;
	}

	public JMenu getMenuIrA() {
		return menuIrA;
	}

	public void setMenuIrA(JMenu menu) {
		menuIrA = menu;
	}

	public String getsIdioma() {
		return sIdioma;
	}

	public void setsIdioma(String idioma) {
		sIdioma = idioma;
	}

	public boolean ismToolVisible() {
		return mToolVisible;
	}

	public void setmToolVisible(boolean visible) {
		mToolVisible = visible;
	}

	public JPanelImagenes getmPanelImagenes() {
		return mPanelImagenes;
	}

	public void setmPanelImagenes(JPanelImagenes panel) {
		mPanelImagenes = panel;
	}

	/**
	 * Cambia el texto y la descripción de una acción.
	 * @param nombre nombre de los elementos de menú de la acción
	 */
	public void cambiaTextoAction(Action accion, String nombre, String texto) {
		if (accion == null) return;
		// Components built from the action pick up the new NAME and SHORT_DESCRIPTION through its
		// property listeners.
		accion.putValue(Action.NAME, texto);
		accion.putValue(Action.SHORT_DESCRIPTION, texto);
	}

	/**
	 * Cambia la descripción emergente de los elementos del menú que llevan el nombre indicado.
	 */
	public void cambiaToolTipsMenus(JComponent menu, Action accion, String nombre, String texto) {
		if (menu == null) return;
		// Only direct children are searched, not submenus; for a JMenu its popup items are read.
		// nombre must not be null, and components without a name never match.
		Component[] elementos = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
		for (Component c : elementos) {
			if (nombre.equals(c.getName()) && c instanceof AbstractButton) {
				((AbstractButton) c).setToolTipText(texto);
			}
		}
		if (accion != null) accion.putValue(Action.SHORT_DESCRIPTION, texto);
	}

	/**
	 * Contador de las declaraciones impresas y presentadas en la aplicación de entidades
	 * colaboradoras.
	 */
	public static class Impresas {
		/**
		 * The counters start at 0 for the run and are never reset here.
		 */
		private int inmediatas = 0;
		private int ficheros = 0;
		private int impresas = 0;

		public void incrementaInmediata() {
			inmediatas++;
		}

		public void incrementaFichero() {
			ficheros++;
		}

		public void incrementaImpresas() {
			impresas++;
		}

		public int getInmediatas() {
			return inmediatas;
		}

		public int getFicheros() {
			return ficheros;
		}

		public int getImpresas() {
			return impresas;
		}
	}
}
