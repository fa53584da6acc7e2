/*
 * Starts the desktop application, keeps only one copy of it running, and runs the background loop
 * that opens a tax return into the rule engine and builds its views. main sets up logging, checks
 * the instance lock, builds the main frame and split pane, and then starts two threads. The first
 * thread calls lanzar, which reads the salida field to either reset the view or load
 * getDeclaracionAbierta() into a new engine, and then waits for a notify on getLockhilo1(). The
 * second thread shows the progress bar whenever lanzar sets lanzarBarra and notifies lockhilo2.
 * State is shared through static fields and the Aplicacion singletons, so setSalida and
 * setDeclaracionAbierta must be called before the first thread is woken.
 */
package com.selbezo.irpf2010;

import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.AEATEspera;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.ScrollComboBoxUI;
import com.selbezo.irpf2010.df.JDlgDFInicio;
import com.selbezo.irpf2010.gui.Dialogos.BarraProgreso;
import com.selbezo.irpf2010.gui.Dialogos.JDlgSelIndividual;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.motorreglas.Motor.FactoriaMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;

import javax.help.SwingHelpUtilities;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.w3c.dom.Document;

/**
 * Clase principal de la aplicación
 * @see Irpf2010
 */
public class AEAT100j {

	/**Especificar el momento de salida del programa*/
	private static int salida = 0;
	/**
	 * Progress bar shown by the verBarra thread; main creates it only after the split pane is in
	 * place.
	 */
	private static BarraProgreso barra;
	/**
	 * Main window, set once in main; every UI step below reaches it through getFrame().
	 */
	private static Irpf2010 frame = null;
	/**
	 * Set by lanzar while a return is loading; the verBarra thread reads it on each wake to decide
	 * whether to show the bar.
	 */
	private static boolean lanzarBarra = false;
	private static AEATEspera espera = new AEATEspera();
	private static boolean soloCastellano = true;
	/**
	 * Row of the return that lanzar loads when salida is 1; a caller must set it before waking the
	 * lanzar thread.
	 */
	private static Declaraciones.TablaFila declaracionAbierta;
	private static String cIdioma = "E";


	/**
	 * Monitor the lanzar thread waits on; a notify on it makes the thread free the current engine
	 * and run lanzar again.
	 */
	private static Object lockhilo1 = new Object();
	private static Thread hilo1;
	/**
	 * Monitor the verBarra thread waits on; lanzar notifies it right after setting lanzarBarra.
	 */
	private static Object lockhilo2 = new Object();
	private static Thread hilo2;

	/***************************************************************************
	 * Metodo principal
	 **************************************************************************/
	public static void main(String args[])
	{
		//comprobar los parametros de entrada. leemos los parametros de entrada
		//si se pide version, muestra y sale
		if (procesarLineaComandos(args)<0) return;


		// Logging is set up after the version check, so "-v" prints and exits without creating log
		// files; both files sit under the log folder of the base directory.
		AEATLogger.inicializalog(
				AEAT100j.class,
				AEATHerramientas.obtenerDirectorioBase(AEAT100j.class)+"/log/"+"log4j.properties",
				AEATHerramientas.obtenerDirectorioBase(AEAT100j.class)+"/log/"+"100.log"
		);
		// Runs before any window is built, so a second copy exits before it shows anything.
		checkInstancia();

		SwingHelpUtilities.setContentViewerUI("com.selbezo.componentes.ExternalLinkContentViewerUI");
		// Registers JMensajesProperties with AEATAction before the frame and its actions are
		// created.
		AEATAction.setInstancias(new Class[]{JMensajesProperties.class});
		setFrame(new Irpf2010());

		AEATHerramientas.datosDelSistemaASalidaEstandar();

		//actualizamos la lista de declaraciones
		Declaraciones.actualizarLista();

		// Closing the main window ends the whole JVM, including the two endless worker threads.
		getFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		centrarVentana(getFrame());
		// The split pane must be in the content pane before the progress bar is created further
		// down.
		getFrame().getContentPane().add(Aplicacion.getSplitPane());
		Aplicacion.setPanelBarra(new JPanel());
		// panelBarra is the scroll view's content; lanzar later empties it once a return has
		// finished loading.
		Aplicacion.getmScroll().setViewportView(Aplicacion.getPanelBarra());
		getFrame().repaint();
		Aplicacion.getSplitPane().setLeftComponent(Aplicacion.getmScroll());
		getFrame().setExtendedState(Irpf2010.MAXIMIZED_BOTH);

		// Centred a second time now that the frame is maximised and its size has changed.
		centrarVentana(getFrame());
		getFrame().setVisible(true);
		getFrame().verIntro();

		// instanciación de la barra de espera
		// después de setear el splitpane
		setBarra(new BarraProgreso());
		// Builds the path base + "/motor//MotorIrpf" + exercise year + ".jar"; lanzar passes it to
		// FactoriaMotor.
		Aplicacion.setMPathMotorJar(AEATHerramientas.obtenerDirectorioBase(AEAT100j.class)+"/motor//"+"MotorIrpf"+ Constantes.getEjercicio() + ".jar");
		Aplicacion.setMPathMotorAnteriorJar(AEATHerramientas.obtenerDirectorioBase(AEAT100j.class)+"/motor//"+"MotorIrpfAnterior.jar");

		try
		{
			// A failure here is only printed and startup goes on, so later use of these documents
			// may find them missing.
			Aplicacion.initSaxDocumentos();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Makes every JComboBox created from now on use ScrollComboBoxUI; the second entry maps
		// the class name to its Class object, so Swing's UI defaults can take the class from the
		// table instead of loading it by name.
		UIManager.put("ComboBoxUI", "com.selbezo.componentes.ScrollComboBoxUI");
		UIManager.put("com.selbezo.componentes.ScrollComboBoxUI",ScrollComboBoxUI.class);

		// The lanzar thread runs lanzar at once; salida starts at 0, so the first pass only resets
		// the view and disables buttons.
		getThreadHilo1().start();
		getThreadHilo2().start();
	}


	/**
	 * Returns -1 when any argument is "-v" or "--version" in any letter case, after printing the
	 * version, and 0 otherwise; main stops on a negative result. Example: "-V" gives substring
	 * "V", which matches "v".
	 */
	private static int procesarLineaComandos(String[] args){
		for (String cmd : args) {
			// Empty arguments are skipped, so charAt(0) never runs on an empty string.
			if (!cmd.isEmpty() && cmd.charAt(0) == '-') {
				if ((cmd.substring(1).equalsIgnoreCase("v")) || (cmd.substring(1).equalsIgnoreCase("-version"))) {
					System.out.println("version :   " + Constantes.getVersion());
					return -1;
				}
			}
		}
		return 0;
	}

	/**
	 * Sets the frame title from the panel the user clicked, or, when panel is null, from the first
	 * visible panel of an open return. Panel names must contain '@'; the title uses the text
	 * before it, so "Datos@3" gives "Datos".
	 */
	public static void ponerTitulo(JPanel panel){
		String mTitulo = "";

		if (panel!=null)/*hemos llegado a través del click*/{
			mTitulo = panel.getName().substring(0,panel.getName().indexOf("@"));
		} else {
			//hemos llegado a través de la barra
			JPanel jPanel;
			// With no open return, or an empty panel list, mTitulo stays empty.
			if(Aplicacion.ismDecAbierta()&& Aplicacion.getmListaPanelesVisualizacion().size()>0){
				jPanel = (JPanel)Aplicacion.getmListaPanelesVisualizacion().get(0);
				mTitulo=jPanel.getName().substring(0,jPanel.getName().indexOf("@"));
			}
		}

		String Titulo;
		// With no return open the title is just the application text, with "EECC " in front in ECR
		// mode.
		if (!Aplicacion.ismDecAbierta()){
			Titulo= Aplicacion.getmResource().getString("JDlgAcercade.comp_1");
			if(Aplicacion.isECR()){
				Titulo="EECC " + Aplicacion.getmResource().getString("JDlgAcercade.comp_1");;
			}
		}else{
			// Open return: text, trimmed return key, model label and model number, and panel name,
			// joined with " - ".
			Titulo = Aplicacion.getmResource().getString("JDlgAcercade.comp_1")+" - " + Aplicacion.getmClaveDec().trim() + " - "+ Aplicacion.getmResource().getString("arbol.modelo") + " " + Constantes.getModelo() +" - " +mTitulo;
			if(Aplicacion.isECR()){
				Titulo = "EECC " + Aplicacion.getmResource().getString("JDlgAcercade.comp_1")+" - " + Aplicacion.getmClaveDec().trim() + " - "+ Aplicacion.getmResource().getString("arbol.modelo") + " " + Constantes.getModelo() +" - " +mTitulo;
			}
		}
		getFrame().setTitle(Titulo);
	}

	/**
	 * Creates the thread lazily, so repeated calls give the same Thread object; main starts it
	 * only once.
	 */
	private static Thread getThreadHilo2(){
		if(hilo2 == null)
			hilo2 = new ThreadHilo2();
		return hilo2;
	}

	private static Thread getThreadHilo1(){
		if(hilo1 == null)
			hilo1 = new ThreadHilo1();
		return hilo1;
	}

	/**
	 * Endless worker: run lanzar, block on getLockhilo1(), and after each notify close the
	 * engine's storage and free its memory before running lanzar again with the new salida.
	 */
	static class ThreadHilo1 extends Thread {
		public ThreadHilo1() {
			/*Fijamos la prioridad máxima*/
			this.setPriority(Thread.MAX_PRIORITY);
			this.setName("lanzar");
		}

		@Override
		public void run(){
			while(true)
			{
				lanzar();
				synchronized(AEAT100j.getLockhilo1()){
					try {
						// A waker must hold the same lock object and call notify on it;
						// setLockhilo1 must not swap the object while this thread waits.
						getLockhilo1().wait();

						//Cerramos el almacenamiento y liberamos la memoria del motor si lo hubiera
						if(Aplicacion.getMotorReglas()!=null) {
							Aplicacion.getMotorReglas().getGestorConfiguracion().cerrarAlmacenamiento();
							Aplicacion.getMotorReglas().liberaMemoria();
						}

					} catch (InterruptedException ex) {
						// An interrupt shows message APP001 and logs it, and the loop then runs
						// lanzar again.
						new JMensajesProperties("APP001").muestraMensaje();
						AEATLogger.getLogger().fatal("Error al cargar los datos ",ex);
					}
				}
			}
		}
	}

	/**
	 * Endless worker that shows the progress bar each time lockhilo2 is notified while lanzarBarra
	 * is true; on its first pass the flag is false, so it only starts waiting.
	 */
	static class ThreadHilo2 extends Thread {
		public ThreadHilo2() {

			this.setPriority(Thread.MAX_PRIORITY);
			this.setName("verBarra");
		}

		@Override
		public void run(){
			while(true)
			{
				if(lanzarBarra)
					getBarra().verBarra();

				// A notify sent while this thread is not yet waiting is not kept, so that wake-up
				// is lost.
				synchronized(lockhilo2){
					try {
						lockhilo2.wait();
					} catch (InterruptedException ex) {
						new JMensajesProperties("APP001").muestraMensaje();
						AEATLogger.getLogger().fatal("Error al cargar los datos ",ex);
					}
				}
			}
		}
	}


	/**
	 * Keeps one running copy per directory by taking an exclusive lock on inst.lock. In ECR mode
	 * the check is skipped.
	 */
	private static void checkInstancia()
	{
		if (Aplicacion.isECR())
			return;
		RandomAccessFile lockFile = null;
		String  directory;
		AEATConfiguracion	configuracion;

		try {
			configuracion = new AEATConfiguracion("Irpf.cfg");
			// When Irpf.cfg has multiusuario=1, the lock lives in the configured network folder
			// and ICA mode is switched on; otherwise it lives in the application's base directory.
			if ("1".equals(configuracion.dameEntrada("multiusuario"))) {
				directory = configuracion.dameEntradaSinNull(Constantes.getDirectorioRed());
				Aplicacion.setEntornoIca(true);
				Aplicacion.setDirectorioRed(configuracion.dameEntradaSinNull(Constantes.getDirectorioRed()));
			}else {
				directory = AEATHerramientas.obtenerDirectorioBase(AEAT100j.class);
				Aplicacion.setEntornoIca(false);
			}

			// Adds a separator only to a non-empty path without one, so "C:\red" becomes
			// "C:\red/inst.lock"; an empty path leaves "inst.lock" relative to the working
			// directory.
			if (!directory.endsWith("/")&&!directory.endsWith("\\")&&directory.length()>0)
				directory=directory+"/";


			// The file and its channel are never closed, so the lock is held for as long as the
			// process runs.
			lockFile = new RandomAccessFile(directory + "inst.lock", "rw");
			FileChannel faic = lockFile.getChannel();
			// tryLock returns null when another process already holds the lock; that copy then
			// logs the fact and exits with status 0.
			if (faic.tryLock() == null) {
				AEATLogger.getLogger().info("Ya hay una instancia abierta.");
				System.exit(0);
			}
		} catch (IOException e) {
			AEATLogger.getLogger().fatal("Error en checkInstancia",e);
			System.exit(0);
		}
	}

	/**
	 * Walks the records of table IRPF2010 from the first one, comparing field TITULAR (ignoring
	 * case) with the member's unique name, or with "Conyuge" for the spouse. Returns true and
	 * leaves the cursor on the first match, and false once the record whose index equals the
	 * record count has been checked. If moveNext returns the same index as the step before, the
	 * loop ends and returns true.
	 */
	public static boolean colocateEnDeclaracion(Declarantes d) {
        // The saved position is put back only when an exception occurs; that path logs the error
        // and returns true.
        long posicion = Aplicacion.getMotorReglas().getPosicion("IRPF2010");
        try {
            long nRegs = Aplicacion.getMotorReglas().recordCount("IRPF2010");
            long i = Aplicacion.getMotorReglas().moveFirst("IRPF2010");
            long lastI = -1;
            while (i != lastI) {
                String nombre = d.getNombreUnico();
                if (d == Declarantes.Conyuge)
                    nombre = "Conyuge";
                if (Aplicacion.getMotorReglas().obtenerPartidaString("TITULAR").equalsIgnoreCase(nombre))
                    return true;
                lastI = i;
                if (i == nRegs)
                    return false;
                i = Aplicacion.getMotorReglas().moveNext("IRPF2010");
            }
            return true;
        } catch (Exception e) {
            AEATLogger.getLogger().error(e);
            Aplicacion.getMotorReglas().move("IRPF2010", posicion);
            return true;
        }

	}

	/**
	 * For each member flag that is set, places the cursor on that member's record and creates a
	 * named pointer (CONYUGE, HIJO1, HIJO2, CONJUNTA) there, then returns to DEFAULT. If a member
	 * is not found, the exception is only logged and no pointers after it are created.
	 */
	public static void initMotores() {
        try {
            if(Irpf2010.isBConyuge()){
                if(!colocateEnDeclaracion(Declarantes.Conyuge)){
                    throw new Exception("Imposible colocarme en Conyuge...");
                }
                // createPtr runs right after positioning, while the cursor is still on this
                // member's record.
                Aplicacion.getMotorReglas().createPtr("CONYUGE","IRPF"+Constantes.getEjercicio());
                Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");
            }
            if(Irpf2010.isBHijo1()){
                if(!colocateEnDeclaracion(Declarantes.Hijo1)){
                    throw new Exception("Imposible colocarme en Hijo1...");
                }
                Aplicacion.getMotorReglas().createPtr("HIJO1","IRPF"+Constantes.getEjercicio());
                Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");
            }
            if(Irpf2010.isBHijo2()){
                if(!colocateEnDeclaracion(Declarantes.Hijo2)){
                    throw new Exception("Imposible colocarme en Hijo2...");
                }
                Aplicacion.getMotorReglas().createPtr("HIJO2","IRPF"+Constantes.getEjercicio());
                Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");
            }
            if(Irpf2010.isBConjunta()){
                if(!colocateEnDeclaracion(Declarantes.UnidadFamiliar)){
                    throw new Exception("Imposible colocarme en Conjunta...");
                }
                Aplicacion.getMotorReglas().createPtr("CONJUNTA","IRPF"+Constantes.getEjercicio());
                Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");
            }
            // Leaves the DEFAULT pointer on the first record of the exercise table.
            Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");
            Aplicacion.getMotorReglas().moveFirst("IRPF"+Constantes.getEjercicio());

        } catch(Exception ex) {
            AEATLogger.getLogger().fatal("InitMotores : ",ex);
        }
    }

	/**
	 * Runs on the lanzar thread. When salida is 0 or 2 it resets the frame to its empty state.
	 * When it is 1 it builds a new engine for the open return and creates the tree, menus and
	 * title. Any other value only repaints and resets the cursor.
	 */
	public static void lanzar(){
		if (getSalida()==2 || getSalida()==0){
			getFrame().actualizarVista(false);
			getFrame().cambiarEstadosDeAcciones(0);
			Aplicacion.getmPanelBotones().desactivarBotones();
		}else{
			if (getSalida()==1){

				getFrame().cambiarEstadosDeAcciones(4);
				Aplicacion.getmPanelBotones().desactivarBotones();

				/*********************************
				 * Lanzar los motores
				 * *******************************/
				RentaMotorListener.liberarMemoria();
				// The previous engine is dropped and the documents are renewed before gc, so
				// little of the old return stays in memory when the new engine is built.
				Aplicacion.setMotorReglas(null);
				AEATmotorCtrlDocument.renovarDocumentos();
				System.gc();
				RentaMotorListener.inic();
				// Message listeners are replaced, not added, so repeated loads do not log each
				// message several times.
				FuncionesUtiles.removeEventosMensajes();
				FuncionesUtiles.addEventosMensajes(new AEATLogger());
				// The engine is built from the exercise jar and the DOM documents of the open
				// return; these documents are also given to AEATmotorListener below.
				Aplicacion.setMotorReglas(FactoriaMotor.crearMotor(
						Aplicacion.getMPathMotorJar(),
						Declaraciones.obtenerDocumentosDOM(getDeclaracionAbierta())));
				try {
					// Makes sure the exercise table has at least one record before TITULAR is
					// written, so a new return always starts with a DECLARANTE record.
					if (Aplicacion.getMotorReglas().recordCount("IRPF"+String.valueOf(Constantes.getEjercicio()))==0) Aplicacion.getMotorReglas().anniadirRegistro("IRPF"+String.valueOf(Constantes.getEjercicio()));
					Aplicacion.getMotorReglas().establecerPartida("TITULAR","DECLARANTE");
				} catch (Exception e) {
					AEATLogger.getLogger().fatal("Error al cambiar titular de xml ",e);
					e.printStackTrace();
				}
				AEATmotorListener.ponerMotor(Aplicacion.getMotorReglas());
				AEATmotorListener.ponerDoc(Declaraciones.obtenerDocumentosDOM (getDeclaracionAbierta()));
				// New return: show the fiscal-data dialog, then, if needed, the
				// individual-selection dialog, and store the description.
				if (getDeclaracionAbierta().esAlta() ){
					/*Lanzamos el diálogo de datos fiscales*/
					getFrame().cambiarEstadosDeAcciones(4);
					Irpf2010.setmDescripcion("");
					JDlgDFInicio datosFiscales = JDlgDFInicio.dameInstancia();
					
					datosFiscales.traducir();
					datosFiscales.borrarTablaPP3();
					datosFiscales.pack();
					AEATHerramientas.centrarVentana(datosFiscales);
					datosFiscales.setVisible(true);
					// dispose runs as soon as setVisible returns, which frees the single dialog
					// instance's resources.
					datosFiscales.dispose();

					String m270 = null;

					AEATHerramientas.datosDelSistemaAMotor();

					// parseBoolean is false for any text other than "true" in any letter case,
					// including null, so in all those cases the user is asked to pick the
					// individual.
					if (!Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("DF_INICIO")))
						
					{
						try {
							// invokeAndWait builds the dialog on the Swing event thread and blocks
							// this worker until that run finishes.
							SwingUtilities.invokeAndWait(new Runnable() {		
								public void run() {									
									AEATHerramientas.visualizarDialogo(new JDlgSelIndividual());
								}
							});
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						} catch (InvocationTargetException e1) {
							e1.printStackTrace();
						}
						
					}
				

					m270=null;

					getFrame().cambiarEstadosDeAcciones(2);

					getFrame().actualizarVista(false);
					// Saves the new return's key, model and chosen description in the declarations
					// list.
					Declaraciones.actualizarDeclaracion(Aplicacion.getmClaveDec(),
							Constantes.getModelo()								, Irpf2010.getmDescripcion());

				}else{
					Irpf2010.setmDescripcion(getDeclaracionAbierta().getDescripcion());
					getFrame().actualizarVista(false);

					Document doc = (Document)Aplicacion.getMotorReglas().getDatos();
					// A null document means the stored return could not be read; the user sees an
					// error, the index panel is shown, and lanzar ends without showing the bar or
					// building the tree.
					if(doc==null){
						JOptionPane.showMessageDialog(getFrame(),"La declaración \"" + getDeclaracionAbierta().getClave() + "\" está dañada y no se puede abrir.","Error",JOptionPane.ERROR_MESSAGE);
						getFrame().cambiarEstadosDeAcciones(1);
						getFrame().verPanelIndice();
						return;
					}

					// Joint-return flags are worked out from the stored data: member flags are set
					// only when a family-unit record exists; otherwise only the joint flag is
					// cleared.
					if (AEATHerramientas.localizacionNodoIRPFConTitular(doc,Declarantes.UnidadFamiliar)>0){
						Irpf2010.setBConjunta(true);
						Irpf2010.setBConyuge(AEATHerramientas.localizacionNodoIRPFConTitular(doc,Declarantes.Conyuge)>0);
						Irpf2010.setBHijo1(AEATHerramientas.localizacionNodoIRPFConTitular(doc,Declarantes.Hijo1)>0);
						Irpf2010.setBHijo2(AEATHerramientas.localizacionNodoIRPFConTitular(doc,Declarantes.Hijo2)>0);

					} else
						Irpf2010.setBConjunta(false);

					// Needs the flags set just above, because initMotores creates one pointer for
					// each flag that is set.
					initMotores();
				}
				Aplicacion.setmDecAbierta(true);
				// The bar thread shows the progress bar while the return is calculated and its
				// tree is built.
				lanzarBarra=true;
				synchronized(lockhilo2){
					lockhilo2.notify();
				}

				// When DPACEPTADOS is "false" the return is put back into the new-return state and
				// not calculated; any other value, null included, runs the full calculation.
				if(Aplicacion.getMotorReglas().obtenerPartidaString("DPACEPTADOS").equals("false"))
				{
					getDeclaracionAbierta().setEstadoAlta(true);
				}
				else
				{
					CalculosRenta.calculaRenta();
				}

				boolean isArbol; //devuelve false si el árbol no está creado y lo crea
				// crearArbol takes 2 for a new return and 1 for an existing one; only an existing
				// return moves the actions to state 3.
				if (getDeclaracionAbierta().esAlta()){
					/*Estamos dando de alta. Solo crear el árbol */
					isArbol = getFrame().crearArbol(2);
				}else {
					isArbol = getFrame().crearArbol(1);
					getFrame().cambiarEstadosDeAcciones(3);
				}

				// If the tree was not created, panels named "Barra" are removed or hidden, buttons
				// stay disabled and lanzar returns without changing the title; lanzarBarra stays
				// true on this path.
				if (isArbol==false) {
					Component[] temporal = Aplicacion.getSplitPane().getComponents();

					for( int i=0; i<Aplicacion.getSplitPane().getComponentCount(); i++ ){
						if( "Barra".equalsIgnoreCase(temporal[i].getName()) ){
							Aplicacion.getSplitPane().remove(temporal[i]);
						}
					}

					Aplicacion.getmPanelBotones().desactivarBotones();

					for( int i=0; i<Aplicacion.getSplitPane().getComponentCount(); i++ ){
						if( "Barra".equals(Aplicacion.getSplitPane().getComponent(i).getName()) ){
							Aplicacion.getSplitPane().getComponent(i).setVisible(false);
							break;
						}
					}
					getFrame().repaint();
					getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					Aplicacion.getmPanelBotones().updateUI();
					return;
				}

				//Obtener el árbol de la vista de la derecha (el scrollarbol)
				JScrollPane scrollArbol = (JScrollPane)Aplicacion.getSplitPane().getRightComponent();

				// The split pane's right side must be a scroll pane whose view is a JTree,
				// otherwise these casts fail.
				JViewport viewArbol = scrollArbol.getViewport();
				getFrame().setmArbol((JTree)viewArbol.getComponent(0));

				if (getDeclaracionAbierta().esAlta() ){
					getFrame().actualizarVista(false);
				}
				else{
					getFrame().actualizarVista(false);
				}

				/******************************************
				 * Habilitar o deshabilitar opciones del menu conyuge hijos*
				 * ********************************************/
				if (getDeclaracionAbierta().esAlta())
				{
					getFrame().cambiarEstadosDeAcciones(2);
					// Menu 2, items 0, 2, 3 and 4 (family unit, spouse, child 1, child 2): an
					// individual return disables all four; otherwise each follows its member flag,
					// and item 0 is enabled if at least one member exists. This runs only for a
					// new return.
					if (Irpf2010.isBIndividual())
					{
						Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(2).setEnabled(false);
						Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(3).setEnabled(false);
						Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(4).setEnabled(false);
						Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(0).setEnabled(false);
					}else
					{
						if(Irpf2010.isBConyuge()){
							Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(2).setEnabled(true);
						}else{
							Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(2).setEnabled(false);
						}

						if(Irpf2010.isBHijo1()){
							Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(3).setEnabled(true);
						}else{
							Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(3).setEnabled(false);
						}

						if(Irpf2010.isBHijo2()){
							Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(4).setEnabled(true);			}else{
								Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(4).setEnabled(false);
							}
						if (Irpf2010.isBHijo1() || Irpf2010.isBHijo2() || Irpf2010.isBConyuge() ) // Activa el Panel Declarantes si hay algún otro miembro
						{
							Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(0).setEnabled(true); // ALTA UNIDAD FAMILIAR
						}
						else
						{
							Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(2).getMenuComponent(0).setEnabled(false); // ALTA UNIDAD FAMILIAR
						}
					}
				}
				// Removing from the last index down keeps the remaining indexes valid while the
				// bar panel is emptied.
				lanzarBarra=false;
				for (int j=Aplicacion.getPanelBarra().getComponentCount()-1;j>=0;j--)
					Aplicacion.getPanelBarra().remove(j);

				 Aplicacion.getmPanelBotones().cambiarDialogo(0);

				 if (getDeclaracionAbierta().esAlta() ){
					 // Button group 0 is enabled with true for a new return and false for an
					 // existing one.
					 Aplicacion.getmPanelBotones().habilitarBotones(0,true);
				 }else{
					 Aplicacion.getmPanelBotones().habilitarBotones(0,false);
				 }
				// Needs at least one visible panel, and its name must contain '@'; for example key
				// "ABC" and panel "Datos@1" give "RENTA <year> - ABC - Modelo <model> - Datos".
				JPanel jPanel = (JPanel)Aplicacion.getmListaPanelesVisualizacion().get(0);
				String Titulo;
				if(Aplicacion.getmClaveDec()==null)
					Titulo="RENTA "+ Constantes.getEjercicio()+" - Modelo "+ Constantes.getModelo()+" - "+jPanel.getName().substring(0,jPanel.getName().indexOf("@"));
				else
					Titulo="RENTA "+ Constantes.getEjercicio()+" - "+Aplicacion.getmClaveDec().trim()+" - Modelo "+ Constantes.getModelo()+ " - " +jPanel.getName().substring(0,jPanel.getName().indexOf("@"));

				getFrame().setTitle(Titulo);
			}

			// Reached for every value except 0 and 2, so a non-zero unknown salida still ends with
			// a repaint and a default cursor.
			getFrame().repaint();
			getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			Aplicacion.getmPanelBotones().updateUI();
		}
	}

	/**
	 * Swaps the monitor used by the lanzar thread; wakers must notify the object returned by
	 * getLockhilo1.
	 */
	public static void setLockhilo1(Object lockhilo1)
	{
		AEAT100j.lockhilo1 = lockhilo1;
	}

	public static Object getLockhilo1()
	{
		return lockhilo1;
	}

	/**
	 * Centres c on the screen, using its size capped to the screen size. Example: on a 1920x1080
	 * screen an 800x600 window goes to (560, 240), and a 2000-wide window gets x = 0. The
	 * component itself is not resized.
	 */
	public static void  centrarVentana(Container c) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = c.getSize();
		if (size.height > screenSize.height)
			size.height = screenSize.height;
		if (size.width > screenSize.width)
			size.width = screenSize.width;
		c.setLocation((screenSize.width - size.width) / 2,(screenSize.height - size.height) / 2);
	}

	/**
	 * Obtener y setear el idioma
	 */
	public static void setcIdioma(String c)
	{
		cIdioma = c;
	}

	public static String getcIdioma()
	{
		return cIdioma;
	}

	/**
	 * Obtener y setear el frame
	 */
	public static void setFrame(Irpf2010 frame) {
		AEAT100j.frame = frame;
	}

	public static Irpf2010 getFrame() {
		return frame;
	}

	/**
	 * Obtener y setear la declaración abierta
	 */
	public static void setDeclaracionAbierta(Declaraciones.TablaFila declaracionAbierta) {
		AEAT100j.declaracionAbierta = declaracionAbierta;
	}

	public static Declaraciones.TablaFila getDeclaracionAbierta() {
		return declaracionAbierta;
	}

	/**Obtener y setear el momento de salida */
	public static void setSalida(int salida)
	{
		// 1 makes the next lanzar pass open getDeclaracionAbierta(); 0 or 2 make it reset the
		// view.
		AEAT100j.salida = salida;
	}
	public static int getSalida()
	{
		return salida;
	}

	/**
	 * Obtener y setear la barra de progreso
	 */
	public static void setBarra(BarraProgreso barra)
	{
		AEAT100j.barra = barra;
	}
	public static BarraProgreso getBarra()
	{
		return barra;
	}

	/**
	 * Setear si sólo se quiere castellano
	 */
	public static void setSoloCastellano(boolean soloCastellano)
	{
		AEAT100j.soloCastellano = soloCastellano;
	}
	public static boolean isSoloCastellano()
	{
		return soloCastellano;
	}

	/**
	 * Obtener y setear el diálogo de espera
	 */
	public static void setEspera(AEATEspera dialogo)
	{
		AEAT100j.espera = dialogo;
	}
	public static AEATEspera getEspera()
	{
		return espera;
	}
}
