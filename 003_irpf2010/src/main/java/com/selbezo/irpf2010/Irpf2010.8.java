package com.selbezo.irpf2010;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.df.JDlgDFResumen;
import com.selbezo.irpf2010.gui.JPanelVacio;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.w3c.dom.Document;

/**
 * Clase principal de la aplicación.
 * Controla también los movimientos de ventana en el escritorio, la selección 
 * de idiomas y muchos detalles acerca del comportamiento de la aplicación.
 * 
 */
public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes{

	/** Escritorio que contiene las ventanas internas */
	private JDesktopPane desktop;
	
	/** Desplazamiento entre ventanas al colocarlas en cascada */
	private int frameDistance;
	
	/** Indica si se están mostrando los datos personales */
	private boolean mEstoyEnDatosPersonales = false;
	
	private JSplitPane splitPane2;

	/**
	 * Switches to Hijo2 and reloads the container at viewport index 0, which must be an
	 * AEATcontenedores. It then stores the rule-engine data under the current key and description.
	 */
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
			// Leaving datos personales puts the play icon on Siguiente and shows the navigation
			// buttons again.
			getmPanelBotones().getjButtonSiguiente().setIcon(new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"play.png")));
			getmPanelBotones().ocultarBotones(false);
			getmPanelBotones().habilitarBotones(0);
			SwingUtilities.updateComponentTreeUI(this);
			
			
			// Eliminamos la lista de apartados recomponiendo el nodo
			// ---------------------------------------------------
			setTop(null);
			// The root is cleared and rebuilt so the previous apartados list is dropped. The tree
			// then holds root, model node, panels.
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
			elegirPanelesDatPersonales(modelo);
			elegirPanelesDatEconomicos(modelo);
			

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
			// The flag is set just around this calculation so the hijos calculations know they
			// come from datos personales. It is cleared right after.
			CalculosRenta.calculaRenta();
			setbVengoDeDatosPersonales(false);
			// Visualizamos los paneles económicos
			int onePanel = getmPanelBotones().cambiaPanelesDeclarantes();
			// A negative result falls back to enabling from panel 0.
			if (onePanel>=0){
				getmPanelBotones().habilitarBotones(onePanel, false);
			}else{
				getmPanelBotones().habilitarBotones(0,false);
			}
			// Stays true when leaving datos personales is refused, so cerrarDeclaracion keeps
			// refusing a close after a failed save.
			mEstoyEnDatosPersonales=false;
			
		}
		
	}	
	
	/**
	 * Selecciona el panel para su visualización y preparación tras seleccionarse 
	 * el concepto datos personales.
	 * Visualiza la pestaña indicada de todas las posibles que contiene el conjunto.
	 */
	public final void datosPersonales(int npestana){
		// cerrarDeclaracion reads this flag to decide whether a failed save blocks the close.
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
			// The apartados tree is collapsed: divider at 0 and the split sized to the whole
			// screen.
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
		jpanel.setLayout(new GridBagLayout());
		jpanel.setBackground(Color.GRAY);
		JTabbedPane jtabbedpane = new JTabbedPane();
		jtabbedpane.setBackground(Constantes.getColorBkOscuro());		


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
			// Every personal panel name must contain '@'. The part before it, upper-cased, becomes
			// the tab title. Without '@', indexOf gives -1 and substring throws.
			JPanel jp = (JPanel) getmListaPanelesDatosPersonales().get(j);
			// Nos quedamos con la parte del nombre anterior a la arroba
			String nombreTabDladuxe = jp.getName().substring(0, jp.getName().indexOf('@'));
			((AEATcontenedores) jp).cargar();

			
			// Buscamos el primer campo activo del panel
			getmPanelBotones().buscaPrimerCampoActivo(jp);
			
			jtabbedpane.addTab(nombreTabDladuxe.toUpperCase(), jp);
		}
		// This needs at least one personal panel. npestana must be a valid tab index.
		jtabbedpane.setIconAt(0, new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "vacio32.gif")));
		// Seleccionamos la pestaña indicada
		jtabbedpane.setSelectedIndex(npestana);
		
		// The name keeps the "title@panel" form, so split("@")[1] gives "JPanelContenedorTab"
		// where the shown panel is identified.
		jpanel.setName("datos personales@JPanelContenedorTab");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		// The tab pane spans both columns and fills the space. The Aceptar button sits on row 1
		// below it.
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.BOTH;
		jpanel.add(jtabbedpane, gbc);
		
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridx = 0;
		gbc2.gridy = 1;
		gbc2.weightx = 0.5;
		jpanel.add(jb, gbc2);
		getmListaPanelesVisualizacion().add(jpanel);
		// hay que cargar un panel vacío
		getmListaPanelesVisualizacion().add(new JPanelVacio());
		
		// The navigation actions are disabled while the tabs are shown. Leaving goes through the
		// Aceptar button and botonTabAceptar.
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
			
			// The same collapse as in crearTabbedPane before showing the concept selection.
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
		// If cualDeclaracion throws or returns another value, the dialog gets a null name and
		// index 0. The index order is Declarante 0, Conyuge 1, Hijo1 2, Hijo2 3.
		Declarantes dec = null;
		String sDec = null;
		int ndec = 0;
		
		try {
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
		dfp.visualizarTablaRegDatos(traerTablaRegDat);
		dfp.setVisible(true);
	}
	
	
	/**
	 * Mueve en cascada las ventanas internas del escritorio que no están iconizadas.
	 */
	public final void cascadaVentana() {
		JInternalFrame[] allframes = desktop.getAllFrames();
		int x = 0;
		int y = 0;
		// Each frame takes half the desktop. Each axis wraps to 0 on its own when the next frame
		// would overflow. For an 800x600 desktop and frameDistance 30: x runs 0, 30 … 390, then
		// 420 + 400 > 800 resets it to 0; y resets after 300.
		int width = desktop.getWidth() / 2;
		int height = desktop.getHeight() / 2;
		
		for (int i = 0; i < allframes.length; i++) {
			if (!allframes[i].isIcon()) {
				// A vetoed un-maximize skips the reshape and leaves the offsets unchanged.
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
		int count = 0;
		for (int i = 0; i < allframes.length; i++) {
			if (!allframes[i].isIcon()) {
				count++;
			} // end if
		} // end for
		// How many rows...
		int r = (int) Math.sqrt(count);
		// r is 0 only when no frame is visible, so nothing is tiled.
		if (r == 0) {
			return;
		}
		// ..and just how many columns
		int c = count / r;
		// How many over?
		int over = count % r;
		// Rows are the integer square root of the visible count and columns are count / r. The
		// remainder goes to the last 'over' columns, which get one extra row each. For 5 frames: r
		// = 2, c = 2, over = 1, so column 0 holds 2 frames of height H/2 and column 1 holds 3 of
		// height H/3.
		int width = desktop.getWidth() / c;
		int height = desktop.getHeight() / r;
		// Get to the top left
		int row = 0;
		int col = 0;
		for (int i = 0; i < allframes.length; i++) {
			if (!allframes[i].isIcon()) {
				// A vetoed un-maximize skips the reshape and the row advance, so the next frame
				// takes that slot.
				try {
					// try to make it not maximizezd
					allframes[i].setMaximum(false);
					allframes[i].reshape(col * width, row * height, width, height);
					row++;
					if (row == r) {
						row = 0;
						col++;
						// Once the columns left equal 'over', each later column gets one more row
						// and the height shrinks to fit it.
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

		// lang must not be null. The language is carried as a locale variant, so ResourceBundle
		// falls back from es_ES_<variant> to es_ES, es and the base bundle when a variant file is
		// missing.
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
			// Any other flag gives "E" and a lookup with the JVM default locale, not es_ES.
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
		// Same variant scheme as initGUI, only for the help bundle. lang must not be null.
		Locale currentLocale = new Locale("es", "ES");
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
		
		// The configuration is saved before any check, so it is stored even when the close is
		// cancelled.
		try {
			// Antes de Salir salvo la configuración
			getAeatCFG().salvarConfiguracion();

			// Antes de salir comprobaré si los datos son diferentes o no.

			// 1.- Obtengo los datos actuales del motor
			String datosActuales = ((Document) getMotorReglas()
					.getDatos()).getDocumentElement().toString();
			Declaraciones.TablaFila fecha = Declaraciones
					.encontrarDeclaracion(getmClaveDec());
			String d = fecha.getDocumento();

			String sDescripcion = fecha.getDescripcion();
			String msDescripcionActual = getmDescripcion();

			if (!Declaraciones.declaracionesIguales(datosActuales, d)) {
				// 2.- Si los datos son distintos...
				int nSeleccion = new JMensajesProperties(
									22, "APP002", 7, 13).muestraMensaje();
				// 0 = Si 1 = No 4 = Cancelar
				if (nSeleccion == 4){
					// Cancel returns 2 before the interface cleanup below, so the declaration
					// stays open.
					return 2;
				}else{
					// "No" on a new (alta) declaration deletes it. "No" on an existing one leaves
					// the stored data as it was.
					if (nSeleccion == 1 && AEAT100j.getDeclaracionAbierta().esAlta() ) {
						// 3.- Si es alta y ha dicho que no la borramos de la BD
						Declaraciones.borrarDeclaracion(getmClaveDec());
					}else if (nSeleccion == 0){
						boolean b_salida = guardar();
						// A failed save stops the close only while datos personales are shown.
						// Otherwise the close goes on.
						if (!b_salida && mEstoyEnDatosPersonales==true){
							
								return 2;
						}
					}
				}
			}else{
				// With equal data only the description is compared. "No" keeps the stored
				// description.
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

			getmPanelBotones().getLbpagdepags().setText("");
			getmPanelBotones().desactivarBotones();
			cambiarEstadosDeAcciones(1);
			String nombreVentana = (getmResource().getString("JDlgAcercade.comp_1"));
			if (isECR()) {
				nombreVentana = "EECC " + (getmResource().getString("JDlgAcercade.comp_1"));
			}
			setTitle(nombreVentana);
		} catch (Exception e) {
			// Any exception is logged and the cleanup below still runs, so the method returns 0.
			AEATLogger.getLogger().fatal(e);
		}
		// Limpiamos la interfaz
		setTop(null);
		splitPane2 = null;
		this.getSplitPane().setDividerSize(0);
		this.getSplitPane().setLeftComponent(getmScroll());
		this.repaint();
		setmDecAbierta(false);
		quitaListaPaneles();
		// The close ends with a request for garbage collection.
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

		arbol.getSelectionModel().setSelectionMode(
				javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Row 0 is the root, so row 1 selects its first child, the model node when built from
		// botonTabAceptar.
		arbol.setSelectionRow(1);

		// keylistener para saber si se ha pulsado enter.
		arbol.addKeyListener(new KeyAdapter() {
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
			public void focusGained(FocusEvent e) {
				// The listeners go through getmArbol(), which is set below to this same tree.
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
		this.getSplitPane().setRightComponent(scrollPane);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		scrollPane.setMinimumSize(new Dimension((int) dim.width, (int) 0));
		this.getSplitPane().setDividerLocation(0);
		this.getSplitPane().setDividerSize(5);
		// The tree starts hidden with the divider at 0.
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
		// On failure the method returns before the tree is built. Top then holds only the root
		// node.
		if (!bExito) {
			return bExito;
		}
		// Creamos el arbol
		creaArbol();
		JScrollPane scrollboton = new JScrollPane();
		// The header panel never shows a vertical scroll bar.
		scrollboton.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollboton.setViewportView(getmPanelcabnif());
		getSplitPane2().setLeftComponent(scrollboton);
		getSplitPane2().setRightComponent(getmScroll());
		
		// The header split is fixed at 0 and disabled so the user cannot drag it.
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
		String nNomPanel = node.getMNomPanel();
		String sComp = comp.getName().split("@")[1];
		// para el caso de que el panel seleccionado lo sea de los mutiples
		JPanel jpanel = new JPanel();
		// For subpanel nodes the children of the shown panel are searched. A match replaces sComp
		// so the comparison below succeeds. When several match, the last one wins.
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
		if (nNomPanel == null) {
			return;
		}
			
		// Selecting the panel already shown only restores focus. A different panel goes through
		// cambiarValor.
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
					// The remembered focus is restored only if it is a direct child of the
					// selected subpanel. Otherwise the first active field gets focus.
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
					// For whole-panel nodes the remembered component is refocused as it is.
					c.requestFocus();
				}
			}
		} else {
			// los paneles son distintos
			cambiarValor();
		}
	}


}
