package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.Component;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Mensajes al usuario con los textos del fichero de recursos "mensajes". El código del mensaje se
 * busca en el fichero; si no está, se muestra el texto recibido tal cual.
 * <p>
 * Tipos de icono: 11 error, 13 pregunta, 16 información; cualquier otro, aviso. Botones: 1
 * Aceptar; 2, 6 y 8 Sí/No; 5 Aceptar/Cancelar; 7 Sí/No/Cancelar. muestraMensaje devuelve 0 para
 * Sí o Aceptar, 1 para No y 4 para Cancelar (o al cerrar la ventana). Sin botones indicados, un
 * texto que termina en "?" se pregunta con Sí/No y el resto se muestra con Aceptar.
 */
public class JMensajesProperties {

	public static final int ACEPTAR = 1;
	public static final int SI_NO = 2;
	public static final int ACEPTAR_CANCELAR = 5;
	public static final int SI_NO_CANCELAR = 7;

	public static final int ERROR = 11;
	public static final int PREGUNTA = 13;
	public static final int INFORMACION = 16;

	/**
	 * Stays null until setMensajes; until then every code is shown as it stands.
	 */
	private static ResourceBundle mensajes = null;

	/** Hay un mensaje en pantalla: las acciones de la aplicación se ignoran mientras tanto */
	private static volatile boolean busy = false;

	private final String texto;
	private final int botones;
	private final int icono;
	private final int ancho;

	public JMensajesProperties(String codigo) {
		this(0, codigo, 0, 0, false);
	}

	public JMensajesProperties(String codigo, boolean aviso) {
		this(0, codigo, 0, 0, aviso);
	}

	public JMensajesProperties(String codigo, int icono) {
		// A question icon gets Yes/No; any other icon gets Accept only.
		this(0, codigo, icono == PREGUNTA ? SI_NO : ACEPTAR, icono, false);
	}

	public JMensajesProperties(String codigo, int icono, boolean aviso) {
		this(0, codigo, icono == PREGUNTA ? SI_NO : ACEPTAR, icono, aviso);
	}

	public JMensajesProperties(int ancho, String codigo, int botones) {
		this(ancho, codigo, botones, 0, false);
	}

	public JMensajesProperties(int ancho, String codigo, int botones, int icono) {
		this(ancho, codigo, botones, icono, false);
	}

	/**
	 * @param ancho anchura del texto en caracteres (0 para la de defecto)
	 * @param codigo código del mensaje o texto a mostrar
	 * @param botones juego de botones (0 según el texto)
	 * @param icono tipo de icono (0 según los botones)
	 * @param aviso sin icono indicado, se muestra como aviso en lugar de información
	 */
	public JMensajesProperties(int ancho, String codigo, int botones, int icono, boolean aviso) {
		this.texto = dameMensaje(codigo);
		// Positive widths below 40 rise to 40, and zero or negative gives 50. Example: 30 becomes
		// 40, 60 stays 60.
		this.ancho = ancho > 0 ? Math.max(ancho, 40) : 50;
		int b = botones;
		// trim lets a trailing space after the "?" still count, so "¿Salir? " asks Yes/No.
		if (b == 0) b = texto.trim().endsWith("?") ? SI_NO : ACEPTAR;
		this.botones = b;
		int i = icono;
		// With Accept only, the icon is information, or 0 when aviso is set, which is later drawn
		// as a warning. Every other button set gets the question icon.
		if (i == 0) i = b == ACEPTAR ? (aviso ? 0 : INFORMACION) : PREGUNTA;
		this.icono = i;
	}

	/**
	 * Fija el fichero de recursos de los mensajes.
	 */
	public static void setMensajes(ResourceBundle recursos) {
		mensajes = recursos;
	}

	/**
	 * @return el texto del mensaje, o el código si no está en el fichero de mensajes
	 */
	public static String dameMensaje(String codigo) {
		// A null code gives empty text, so the constructor's trim never sees null.
		if (codigo == null) return "";
		try {
			if (mensajes != null) return mensajes.getString(codigo);
		} catch (MissingResourceException e) {
			// no es un código: se muestra tal cual
		}
		return codigo;
	}

	/**
	 * @return true mientras se muestra un mensaje
	 */
	public static boolean isBusy() {
		return busy;
	}

	/**
	 * Muestra el mensaje y espera la respuesta del usuario.
	 * @return 0 Sí/Aceptar, 1 No, 4 Cancelar
	 */
	public int muestraMensaje() {
		// Preset to Cancel (4), so a failed invokeAndWait returns Cancel to the caller.
		final int[] resultado = {4};
		Runnable r = new Runnable() {
			public void run() {
				resultado[0] = mostrar();
			}
		};
		// invokeAndWait throws if called on the event thread, so on that thread the dialog is run
		// directly.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(r);
			} catch (Exception e) {
				AEATLogger.getLogger().error("Error al mostrar el mensaje " + texto, e);
			}
		}
		return resultado[0];
	}

	private int mostrar() {
		String[] opciones;
		int[] valores;
		switch (botones) {
		// 6 and 8 are shown the same as SI_NO.
		case SI_NO: case 6: case 8:
			opciones = new String[] {texto("boton.si", "Sí"), texto("boton.no", "No")};
			valores = new int[] {0, 1};
			break;
		case ACEPTAR_CANCELAR:
			opciones = new String[] {texto("boton.aceptar", "Aceptar"), texto("boton.cancelar", "Cancelar")};
			valores = new int[] {0, 4};
			break;
		case SI_NO_CANCELAR:
			opciones = new String[] {texto("boton.si", "Sí"), texto("boton.no", "No"), texto("boton.cancelar", "Cancelar")};
			valores = new int[] {0, 1, 4};
			break;
		default:
			opciones = new String[] {texto("boton.aceptar", "Aceptar")};
			valores = new int[] {0};
		}
		int tipo;
		switch (icono) {
		case ERROR: tipo = JOptionPane.ERROR_MESSAGE; break;
		case PREGUNTA: tipo = JOptionPane.QUESTION_MESSAGE; break;
		case INFORMACION: tipo = JOptionPane.INFORMATION_MESSAGE; break;
		default: tipo = JOptionPane.WARNING_MESSAGE;
		}
		JTextArea area = new JTextArea(texto);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setOpaque(false);
		area.setFont(UIManager.getFont("Label.font"));
		area.setColumns(ancho);
		// Giving the area a width before display lets it wrap at ancho columns when the dialog
		// measures its height.
		area.setSize(area.getPreferredSize().width, 1);
		Component padre = Aplicacion.getInstancia();
		// The busy flag is raised only while the dialog is open; finally lowers it even if showing
		// fails.
		busy = true;
		try {
			int op = JOptionPane.showOptionDialog(padre, area, titulo(), JOptionPane.DEFAULT_OPTION, tipo, null,
					opciones, opciones[0]);
			// A negative option means the window was closed. That gives 0 when Accept is the only
			// button and 4 otherwise. Example: closing a Yes/No message gives 4.
			return op < 0 ? (valores.length == 1 ? 0 : 4) : valores[op];
		} finally {
			busy = false;
		}
	}

	private static String titulo() {
		return texto("JDlgAcercade.comp_1", "Renta");
	}

	private static String texto(String clave, String defecto) {
		try {
			// Any failure, including a missing key, gives the default text.
			return Aplicacion.getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}
}
