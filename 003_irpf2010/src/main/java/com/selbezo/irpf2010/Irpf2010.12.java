package com.selbezo.irpf2010;

import com.Ostermiller.util.Browser;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.motorImp.JDialogImpre;
import com.selbezo.irpf2010.gui.Dialogos.JDialogPresentacionPrevia;
import com.selbezo.irpf2010.gui.Dialogos.JListaErrores;
import com.selbezo.irpf2010.gui.Dialogos.ecr.JDialogoImpresasTxt;
import com.selbezo.irpf2010.gui.JPanelCabNIF;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.Pdf100;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {
	private static String[][]			mArrayViviendaD					= new String[4][2];
	private static String[][]			mArrayViviendaC					= new String[4][2];

	private static double				dRAOCDEC						= 0.0;
	private static double				dRAOCCON						= 0.0;
	
	
	private static String mUrlGenerica;
	private static boolean				bVengoDeDatosPersonales			= false;
	private boolean				bHacerCalculos					= true;

	// para que aunque falle algo en la navegaci\u00f3n por la ventana datos
	// personales se pueda salir y cerrar
	private boolean				bPuedoSalirDeDatosPersonales;

	private static String				nombrePanelActual				= "";

	private int							iPerfil;

	private boolean						bNueva							= true;

	// DATOS PERSONALES
	private static String				mDescripcion					= "";

	private static Action				accionVerImpresas;
	private static JPanelCabNIF			mPanelcabnif;

	private List<JPanel> mListaPanelesDatosPersonales = new ArrayList<JPanel>();

	static private JDialogImpre	mjii	= null;
	private static boolean	lanzarImp	= false;

	private static boolean				bIndividual						= false;
	private static boolean				bConjunta						= false;
	private static boolean				bConyuge						= false;
	private static boolean				bHijo1							= false;
	private static boolean				bHijo2							= false;
	
	private Thread	loadThread;
	//Aqui declaro un objeto, un lock, para hacer de semaforo con los wait y los notify
	private final Object lock = new Object ();

	// Objeto sobre el que espera el hilo que muestra la ventana de impresion.
	private static Object lockhilo4 = new Object();
	
	 //variable para sincronizar con un hilo swing y mostrar mensajes, controlar acceso.
	private int retornoSwingThread = 0;
	
	/** Semaforo para indicar si el motor de reglas esta ejecutandose */
	private static Semaphore semaforoEjecutoReglas = new Semaphore(100);

	
	/**
	 * In ECR only, registers the generated PDF through an external script, for print types 1 and 4
	 * and only when CODDEF carries E8. For any other type, or outside ECR, it does nothing.
	 */
	private void contabilizarAteneo(int iTipoImp, String strRutaPDF) {

		//ATENEO
		//solo en ECR: para los tipos de impreso 1 y 4 se registra la declaraci\u00f3n en ATENEO

		if (!Aplicacion.isECR()) return;
		
		switch (iTipoImp) {
		case 1:
		case 4:
			//solo si el CODDEF lleva E8 en las posiciones 14 y 15
			String codAdminECR = Aplicacion.getEcrCFG().dameEntrada("CODDEF");
			// substring(14,16) takes the characters at zero-based indexes 14 and 15. A CODDEF
			// entry shorter than 16 characters throws StringIndexOutOfBoundsException here.
			String codCCAA = codAdminECR.substring(14,16);
			
			if ("E8".equals(codCCAA)){
				
				String command = "cscript";
				String script = "C:\\AEAT\\ATENEO\\OPERADOR\\SCRIPTS\\regDcl.wsf";
				String tipo = "/tipo:PDF";
				String idDeclaracion = String.format("/id:%s", strRutaPDF);
				
				
				String[] cmd = new String[]{command, script, tipo, idDeclaracion};
				Runtime run = Runtime.getRuntime();
				try {
					// The script is started without waiting for it. Its exit code and output are
					// not read. Only an IOException from starting the process is logged, and the
					// caller is never told.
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
	
		// fcrearpdf is read with the same index as datos, so it must hold at least datos.length
		// paths in the same order.
		for (int i=0; i < datos.length; i++) {
		
			// Makes datos[i] the current declaration, so the partidas read below come from that
			// declaration.
			FuncionesRenta.irDeclaracion(datos[i]);
			
			String claveROC = Aplicacion.getMotorReglas().obtenerPartidaString("FPAGOC");
			// RESULTADO must parse as a number. A NumberFormatException is not caught and leaves
			// the method without sending this or any later declaration.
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
				// The ROC path replaces every "." + modelo in the declaration path with ".ROC".
				// For example, "C:\d\a." + modelo becomes "C:\d\a.ROC".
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
	
			// FormaEnvio selects the delivery. URL opens a browser and UNC runs a command. Any
			// other value sends nothing for this declaration, and the loop still goes on.
			String tipoConexion = Aplicacion.configuracion().dameEntradaSinNull("FormaEnvio");
			String rutaEnvio = Aplicacion.configuracion().dameEntradaSinNull("RutaEnvio");
			
			// The wait indicator is paused while the ECR001 message is on screen and resumed once
			// it returns.
			AEAT100j.getEspera().pause();
			
			int respuesta = 0; 
			// Reset before the message so that any value read afterwards comes from this message
			// and not an earlier one.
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
			
			if ("URL".equalsIgnoreCase(tipoConexion)) {
	
				// Backslashes become slashes in the query. For example, RutaEnvio "<ruta>" and
				// file "C:\d\a.x" give "<ruta>?FIC=C:/d/a.x", plus "&ROC=C:/d/a.ROC" when a ROC
				// was written.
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
						// exec(String) splits the command on whitespace, so a ROC path containing
						// spaces reaches the command as several arguments.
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
			
		// Reached only if every declaration went through. The first failure returns false, and
		// later declarations are not sent.
		return true;
	}

	/**
	 * Crea el contenido del fichero ROC de la declaraci\u00f3n actual.
	 * @return Cadena con todos los datos del ROC.
	 */
	private String creaRoc() {

		// Fixed-position record. Free fields such as NIF, account and anagram are not padded, so
		// the total length depends on their lengths.
		StringBuffer cadena = new StringBuffer();
		String exto = "";
		
		// NIF seguido de 16 ceros
		exto = Aplicacion.getMotorReglas().obtenerPartidaString("SPNIF");
		cadena.append(exto);
		
		// Zero formatted to width 16 with zero padding, giving 16 '0' characters.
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
		
		// The first character of the formatted amount is dropped, so each amount takes one
		// position less than formateaNumero returns.
		cadena.append( exto.substring(1));

		// TCPP112 si es distinto de cero y hay compensaci\u00f3n; si no, el resultado
	
		if ((Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("TCPP112")) != 0)
				&&
		 "true".equals(Aplicacion.getMotorReglas().obtenerPartidaString("ZCOMPE"))){
		
			// TCPP112 is used only when it is non-zero and ZCOMPE is "true". Otherwise RESULTADO
			// is used. A non-numeric TCPP112 throws NumberFormatException.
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
		// replaceAll takes a regex, but "-" has no special meaning there, so every hyphen is
		// removed.
		exto = exto.replaceAll("-", "");
		cadena.append(exto);

		// Importe del plazo (Y1PLAZO)
		
			exto = Pdf100.formateaNumero(Aplicacion.getMotorReglas().obtenerPartidaString("Y1PLAZO"), 13, 2);
		
		cadena.append(exto.substring(1));

		// (34) blancos
		exto = String.format("%34.34s", "");
		// Width 34 with precision 34 on an empty string gives exactly 34 spaces.
		cadena.append(exto);

		// Anagrama sin guiones
		exto = Aplicacion.getMotorReglas().obtenerPartidaString("ANAGRAMA");
		exto = exto.replaceAll("-", "");
		cadena.append(exto); 

		//(40) Apellidos y nombre
		exto = String.format("%-40.40s",Aplicacion.getMotorReglas().obtenerPartidaString("SPNOM")); 
		// Left-justified and fixed at 40. A shorter name is padded with spaces, and a 45-character
		// name keeps only its first 40.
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
			
			// Each file opens its own browser request. An exception on any file stops the loop,
			// but URLs already opened stay open.
			for (int i = 0; i < fcrearpdf.size(); i++) {

				// 1 opens the URL in the current browser window and 0 in a new one. Only ECR with
				// a PT code outside the two listed gets 0.
				int misma = 1;
				String tipo = getmResource().getString("irpf.modelo");
				String host = "";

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
				String rutahastatrabajo = ("?FIC=" + (String) fcrearpdf.get(i)).replace('\\', '/');

				urlAEnviar = mUrlGenerica;
				if (!Aplicacion.isECR()) {
					// MessageFormat treats apostrophes in mUrlGenerica as quotes, so a literal '
					// in the template must be written as ''. Argument {6} already starts with
					// "?FIC=".
					urlAEnviar = MessageFormat.format(mUrlGenerica, new Object[]{host, tipo, String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoInmediato, AEAT100j.getcIdioma(), rutahastatrabajo});
					AEATLogger.getLogger().info(urlAEnviar);
				}else{
					urlAEnviar = MessageFormat.format(mUrlGenerica, new Object[]{host, "ECR", String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoInmediato, AEAT100j.getcIdioma(), rutahastatrabajo});
					AEATLogger.getLogger().info(urlAEnviar);					
				}
				Browser.init();
				
				if (misma != 0)
					Browser.displayURL(urlAEnviar);
				else
					Browser.displayURLinNew(urlAEnviar);

				AEATLogger.getLogger().info(urlAEnviar);
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("\n\r", e);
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
			String dirAEAT = getAeatCFG().dameEntrada("ruta fichero internet");
			String mRutaFichero = AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(dirAEAT);
		
			fpdf = AEATHerramientas.seleccionarFicheroParaLeer(this, null,
					sdescriptores, sextensiones, mRutaFichero);
			// A null file means the selection was cancelled, and nothing is imported.
			if (fpdf==null) return;
		
			String fichero = fpdf.toString();
			Pdf100 util = new Pdf100();
			List lista = util.importarFichero(fichero);
			// A non-empty list holds the import errors, which are shown against the current
			// declaration. An empty list means the import finished.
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

		// Created once and kept in a static field, so every instance shares the same action.
		if (accionVerImpresas == null) {
			accionVerImpresas = new AEATAction(getmResource().getString("menu.visualizar"), DIRECTORIO_IMAGES + "filefind.png")
			{
				static final long serialVersionUID = 0L;
				{
					putValue(Action.SHORT_DESCRIPTION, "Visualizar n\u00famero de declaraciones");
				}
				public void actionperformed(ActionEvent ae) {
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
		Container pan = null;
		if(getjContenedorActual()!= null)
		{
			getjContenedorActual().cargar();
			if(getjContenedorActual().getPanelDLG() != null)
				pan= getjContenedorActual().getPanelDLG();
		}
		// When both exist, the gestor's panel replaces the contenedor's as the one whose cargar is
		// invoked.
		if(getjGestorActual()!= null)
		{
			getjGestorActual().cargar();
			if(getjGestorActual().getmPanel() != null)
				pan= getjGestorActual().getmPanel();
		}

		if (pan != null) {
			Method cargarPadre;
			try {
				// getDeclaredMethod finds only a cargar declared in the panel's own class, not an
				// inherited one. Any failure is printed and ignored.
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
		// clone is shallow: the outer array is copied, but its rows are still shared with the
		// caller. The getter returns the stored array itself.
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
		private final JPopupMenu	jpmEdicion;
		private final JPopupMenu	jpmCompleto;
		private final Component		mPadre;

		public muestraPopUps(JPopupMenu jpmCompleto, JPopupMenu jpmEdicion, Component mPadre) {
			this.jpmCompleto = jpmCompleto;
			this.jpmEdicion = jpmEdicion;
			this.mPadre = mPadre;
		}

		public void mouseExited(MouseEvent e) {
			// The same instance can receive an event both as a listener and through
			// eventDispatched. Consuming the event on handling stops the second delivery from
			// acting again.
			if (e.isConsumed())
				return;
			if (e.getSource() == mPadre) {
				jpmCompleto.setVisible(false);
			}
		}

		public void mouseClicked(MouseEvent e) {
			if (e.isConsumed())
				return;
			// Popups are shown only while a declaration is open.
			if (!Aplicacion.ismDecAbierta())
				return;
			if (e.getButton() == MouseEvent.BUTTON3) {
				Component c = (Component) e.getSource();
				Component padre = c;

				boolean bDlg = false;
				boolean bRef = false;
				// Walks up the parents to learn whether the click came from inside a Dialog. If
				// so, padre is left on that dialog.
				while (padre != null) {
					if (Dialog.class.isAssignableFrom(padre.getClass())) {
						bDlg = true;
						break;
					}
					padre = padre.getParent();
				}
				if (c.getName() != null)
					bRef = (c.getName().equals("RFC1DLG") || c.getName().equals("RCDLG")
							|| c.getName().equals("RCDDLG") || c.getName().equals("VARRC")
							|| c.getName().equals("REFERENCIA2") || c.getName().equals("REFERENCIA1") ) ? true : false;
				// Outside dialogs the complete menu is shown on mPadre. Inside a dialog only the
				// named reference fields get the edit menu. The right-click is consumed in every
				// case.
				if (!bDlg || bRef) {
					c.requestFocusInWindow(); // Para que se quede editando el dato
					Component cop = null;
					JPopupMenu jp = null;
					if (bDlg){
						cop = padre;
						jp = jpmEdicion;
					}else{
						cop = mPadre;
						jp = jpmCompleto;
					}
					Point puntoOrigen = e.getPoint();
					// The click point is converted from the source component to the component the
					// menu is shown on.
					SwingUtilities.convertPointToScreen(puntoOrigen, c);
					SwingUtilities.convertPointFromScreen(puntoOrigen, cop);
					SwingUtilities.updateComponentTreeUI(jpmCompleto);
					jp.show(cop, puntoOrigen.x, puntoOrigen.y);
				}
				e.consume();
			}
		}

		public void eventDispatched(AWTEvent event) {
			// Only these two IDs are handled. Both are MouseEvent IDs, which makes the casts hold.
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
			this.setName("lanzarImp");
			this.setPriority(MAX_PRIORITY);
		}

		public void run() {
			while (true) {
				// lanzarImp is checked on every wake-up, so mjii must already exist whenever it is
				// true.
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
						// Waits with no condition. Each notify on lockhilo4 repeats the check. An
						// interrupt is swallowed and the loop never ends.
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
			final int inicial = 0;
			// Establecer el valor m\u00ednimo/maximo de la barra
			AEAT100j.getBarra().getProgressBar().setValue(inicial);
			AEAT100j.getBarra().getProgressBar().setMinimum(inicial);
			// Steps of 2 over 51 iterations would reach 102. The progress bar's model caps the
			// value at its maximum of 100.
			AEAT100j.getBarra().getProgressBar().setMaximum(100);

			// Construir el Runnable que incrementar\u00e1 la barra
			final Runnable increment = new Runnable() {
				public void run() {
					int current = AEAT100j.getBarra().getProgressBar().getValue();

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
					// An InvocationTargetException ends the loop. An interrupt here is only
					// logged, and the loop carries on.
					SwingUtilities.invokeAndWait(increment);
				} catch (InvocationTargetException ite) {
					break;
				} catch (InterruptedException ire) {
					AEATLogger.getLogger().fatal("", ire);
				}
				// Espera a ser notificado para el siguiente paso
				synchronized (lock) {
					try {
						// Each step waits for a notify on lock. A notify sent while this thread is
						// not waiting is lost, and the bar then stops one step short.
						lock.wait();
					} catch (InterruptedException e1) {
						AEATLogger.getLogger().fatal("", e1);
						new JMensajesProperties("APP001").muestraMensaje();
						break;
					}
				}
			}
			// Cleared when the loop ends, so a new LoadThread can be started later.
			loadThread = null;
		}
	}

	public static Semaphore getSemaforoEjecutoReglas() {
		return semaforoEjecutoReglas;
	}

}
