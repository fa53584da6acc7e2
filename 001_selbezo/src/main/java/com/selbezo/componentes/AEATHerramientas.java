package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.irpf2010.motor.Declarantes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.JTextComponent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utilidades comunes de la aplicación: carpeta de arranque, diálogos, colores, traducción de
 * textos a partir del nombre de los componentes y ayuda sensible al contexto.
 */
public class AEATHerramientas {

	/** Contador de componentes que recorre la traducción (claves "Prefijo.comp_n") */
	private static int mIndComponente = 0;

	/**
	 * @return la carpeta en que se ha arrancado la aplicación, con separador final
	 */
	public static String obtenerDirectorioBase(Class<?> clase) {
		// The base folder is the JVM working directory. A separator is appended only when missing,
		// so "dir" and "dir/" both give "dir/".
		String dir = System.getProperty("user.dir");
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}

	/**
	 * Escribe en destino el recurso de la aplicación indicado, si existe.
	 * @return true si se ha escrito
	 */
	static boolean copiarRecurso(String recurso, File destino) {
		// try-with-resources closes the stream on every path; a missing resource returns false
		// before any folder is created.
		try (InputStream is = AEATHerramientas.class.getResourceAsStream(recurso)) {
			if (is == null) return false;
			File padre = destino.getAbsoluteFile().getParentFile();
			if (padre != null) padre.mkdirs();
			// REPLACE_EXISTING overwrites an earlier copy. Any failure (for example an unwritable
			// folder) goes to stderr and gives false instead of throwing.
			Files.copy(is, destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (Exception e) {
			System.err.println("No se pudo escribir " + destino + ": " + e);
			return false;
		}
	}

	/**
	 * Escribe en la salida estándar los datos del sistema en que se ejecuta la aplicación.
	 */
	public static void datosDelSistemaASalidaEstandar() {
		System.out.println(datosDelSistema());
	}

	private static String datosDelSistema() {
		Runtime rt = Runtime.getRuntime();
		// Memory is the maximum heap in whole MB by integer division, e.g. 268435456 bytes gives
		// 256.
		return "Renta " + Constantes.getEjercicio() + " version " + Constantes.getVersion()
				+ " - " + System.getProperty("os.name") + " " + System.getProperty("os.version")
				+ " - Java " + System.getProperty("java.version")
				+ " - memoria " + (rt.maxMemory() / (1024 * 1024)) + " MB";
	}

	/**
	 * Deja los datos del sistema en el registro junto a la declaración recién creada.
	 */
	public static void datosDelSistemaAMotor() {
		AEATLogger.getLogger().info("Declaracion " + Aplicacion.getmClaveDec() + " creada en: " + datosDelSistema());
	}

	/**
	 * Centra la ventana en la pantalla.
	 */
	public static void centrarVentana(Window ventana) {
		Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension tam = ventana.getSize();
		// Math.max pins a window larger than the screen at 0. The window must already have its
		// size, or a 0x0 window is centred.
		ventana.setLocation(Math.max(0, (pantalla.width - tam.width) / 2), Math.max(0, (pantalla.height - tam.height) / 2));
	}

	/**
	 * Muestra un diálogo modal centrado y lo libera al cerrarse.
	 */
	public static void visualizarDialogo(JDialog dialogo) {
		dialogo.setModal(true);
		centrarVentana(dialogo);
		// setVisible on a modal dialog blocks until it is closed, so dispose only runs after the
		// user closes it.
		dialogo.setVisible(true);
		dialogo.dispose();
	}

	/**
	 * Muestra un diálogo modal centrado con la ayuda de F1 en el tema indicado.
	 * @param tema identificador del tema de ayuda
	 * @param modal true para un diálogo modal
	 */
	public static void visualizarDialogo(JDialog dialogo, String tema, boolean modal) {
		try {
			HelpSet hs = Aplicacion.getmHs();
			// Help wiring failures are only logged at debug level and never stop the dialog from
			// showing.
			if (hs != null && Aplicacion.getmHb() != null && hs.getCombinedMap().isValidID(tema, hs)) {
				Aplicacion.getmHb().enableHelpKey(dialogo.getRootPane(), tema, hs);
			}
		} catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
		dialogo.setModal(modal);
		centrarVentana(dialogo);
		dialogo.setVisible(true);
		// A non-modal setVisible returns at once, so the dialog is not disposed here; disposing it
		// is left to the caller.
		if (modal) dialogo.dispose();
	}

	/**
	 * Asocia a cada componente el tema de ayuda de su propiedad "HELPTOPIC", para que F1 lo
	 * muestre. Los temas que no están en la ayuda se dejan sin asociar.
	 */
	public static void initHelp(Container contenedor) {
		HelpSet hs = Aplicacion.getmHs();
		for (Component c : contenedor.getComponents()) {
			if (c instanceof JComponent) {
				Object tema = ((JComponent) c).getClientProperty("HELPTOPIC");
				// The check and its exception are handled per component, so one bad topic does not
				// stop the walk through the rest.
				try {
					if (tema instanceof String && hs != null && hs.getCombinedMap().isValidID((String) tema, hs)) {
						CSH.setHelpIDString(c, (String) tema);
					}
				} catch (Exception e) {
					AEATLogger.getLogger().debug(e);
				}
			}
			if (c instanceof Container) initHelp((Container) c);
		}
	}

	/**
	 * Añade el sufijo del diálogo al nombre de cada campo del panel, de modo que el nombre sea la
	 * partida del motor ("IMP1" con sufijo "T311" es "IMP1T311"). No cambia los textos fijos
	 * (nombres "textpane..." y "label...") ni los paneles con nombre "titulo@Clase".
	 */
	public static void annadirSufijo(JPanel panel, String sufijo) {
		// A null or empty suffix leaves every name untouched.
		if (sufijo == null || sufijo.length() == 0) return;
		for (Component c : panel.getComponents()) {
			String nombre = c.getName();
			if (nombre != null && nombre.length() > 0 && nombre.indexOf('@') < 0
					&& !nombre.startsWith("textpane") && !nombre.startsWith("label")) {
				// Nothing checks whether the suffix is already there, so running this twice on a
				// panel appends it twice.
				c.setName(nombre + sufijo);
			}
			// Only JPanel children are descended; fields inside other containers keep their names.
			if (c instanceof JPanel) annadirSufijo((JPanel) c, sufijo);
		}
	}

	/**
	 * Da a los paneles el color de fondo indicado; la cabecera de página toma el color oscuro.
	 */
	public static void ponColorBkGround(Container contenedor, Color fondo, Color oscuro) {
		if (contenedor instanceof JPanel) {
			// Both painting and recursion go only through JPanels.
			contenedor.setBackground("titulopag".equals(contenedor.getName()) ? oscuro : fondo);
		}
		for (Component c : contenedor.getComponents()) {
			if (c instanceof JPanel) ponColorBkGround((Container) c, fondo, oscuro);
		}
	}

	/**
	 * Calcula los colores oscuro y claro de la aplicación a partir del color de fondo y los deja en
	 * Constantes.
	 * @return el color oscuro
	 */
	public static Color oscurecerColor(Color color) {
		// Example: (200,100,50) gives oscuro (170,85,42), since 50*0.85 = 42.5 truncates to 42,
		// and claro (228,178,153), since 255-(255-200)/2 = 255-27.
		Color oscuro = new Color((int) (color.getRed() * 0.85), (int) (color.getGreen() * 0.85), (int) (color.getBlue() * 0.85));
		Color claro = new Color(255 - (255 - color.getRed()) / 2, 255 - (255 - color.getGreen()) / 2, 255 - (255 - color.getBlue()) / 2);
		Constantes.setColorBkOscuro(oscuro);
		Constantes.setColorBkClaro(claro);
		return oscuro;
	}

	/**
	 * Pone a cero el contador de componentes de la traducción.
	 */
	public static void setmIndComponente(int ind) {
		// The counter is static and traducir only increments it. Reset it to 0 before a
		// translation whose keys start at comp_1, or the numbers shift.
		mIndComponente = ind;
	}

	/**
	 * Traduce un panel; el prefijo de las claves es la parte del nombre del panel que sigue a "@".
	 */
	public static void traducir(JPanel panel, ResourceBundle recursos) {
		String nombre = panel.getName();
		// Without '@', indexOf gives -1 and the whole name is the prefix. A null name gives "" and
		// keys such as ".comp_1".
		String prefijo = nombre == null ? "" : nombre.substring(nombre.indexOf('@') + 1).trim();
		traducir(panel, prefijo, recursos);
	}

	/**
	 * Traduce los textos de los componentes del contenedor. Para cada componente se busca la clave
	 * "prefijo.nombre" y, si no existe, "prefijo.comp_n" (n es el orden del componente en el
	 * recorrido); si no hay ninguna, el texto se deja como está.
	 */
	public static void traducir(Container contenedor, String prefijo, ResourceBundle recursos) {
		for (Component c : contenedor.getComponents()) {
			// Incremented before the lookup for every component, named or not, nested ones
			// included, in depth-first order. Adding or removing any component renumbers every
			// comp_n key after it.
			mIndComponente++;
			String texto = null;
			if (c.getName() != null) texto = leer(recursos, prefijo + "." + c.getName());
			if (texto == null) texto = leer(recursos, prefijo + ".comp_" + mIndComponente);
			// Only labels, buttons and non-editable text panes take the text; editable fields keep
			// theirs even when a key matches.
			if (texto != null) {
				if (c instanceof JLabel) {
					((JLabel) c).setText(texto);
				} else if (c instanceof AbstractButton) {
					((AbstractButton) c).setText(texto);
				} else if (c instanceof JTextPane && !((JTextComponent) c).isEditable()) {
					((JTextPane) c).setText(texto);
				}
			}
			// Recursion also runs into components that were just translated, so their children are
			// counted too.
			if (c instanceof Container) traducir((Container) c, prefijo, recursos);
		}
	}

	/**
	 * Traduce el contenido de un diálogo (o de su panel) con el prefijo indicado.
	 */
	public static void traducirDlg(Container dialogo, String prefijo, ResourceBundle recursos) {
		if (dialogo instanceof JDialog) {
			String titulo = leer(recursos, prefijo + ".titulo");
			if (titulo != null) ((JDialog) dialogo).setTitle(titulo);
			// For a JDialog only the content pane is walked, after the title from
			// "prefijo.titulo".
			traducir(((JDialog) dialogo).getContentPane(), prefijo, recursos);
		} else {
			traducir(dialogo, prefijo, recursos);
		}
	}

	private static String leer(ResourceBundle recursos, String clave) {
		try {
			// A null bundle and a missing key both mean "no translation".
			return recursos == null ? null : recursos.getString(clave);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	/**
	 * Da a todos los botones de la lista el tamaño del mayor.
	 */
	public static void dimensionaBotones(List<?> botones) {
		Dimension max = new Dimension(0, 0);
		for (Object o : botones) {
			// Every element must be a JComponent or a ClassCastException is thrown; an empty list
			// changes nothing.
			Dimension d = ((JComponent) o).getPreferredSize();
			max.width = Math.max(max.width, d.width);
			max.height = Math.max(max.height, d.height);
		}
		for (Object o : botones) {
			((JComponent) o).setPreferredSize(max);
			((JComponent) o).setMinimumSize(max);
		}
	}

	/**
	 * @return la ruta indicada si es una carpeta que existe; si no, la carpeta de arranque
	 */
	public static String compruebaRutaParaFicherosSinoEstablecerPorDefecto(String ruta) {
		// Null, empty or non-folder paths fall back to the working folder.
		if (ruta != null && ruta.length() > 0 && new File(ruta).isDirectory()) return ruta;
		return obtenerDirectorioBase(AEATHerramientas.class);
	}

	/**
	 * Pide al usuario un fichero para leer.
	 * @return el fichero elegido, o null si se cancela
	 */
	public static File seleccionarFicheroParaLeer(Component padre, String titulo, String[] descripciones,
			String[] extensiones, String ruta) {
		JFileChooser fc = crearSelector(titulo, descripciones, extensiones, ruta);
		return fc.showOpenDialog(padre) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
	}

	/**
	 * Pide al usuario un fichero para guardar, con un panel adicional opcional junto al selector.
	 * @return el fichero elegido (con la extensión del filtro si no la lleva), o null si se cancela
	 */
	public static File seleccionarFicheroParaGuardar(Component padre, String titulo, String[] descripciones,
			String[] extensiones, String ruta, JComponent adicional, Dimension dimAdicional) {
		return seleccionarFicheroParaGuardar(padre, titulo, descripciones, extensiones, ruta, adicional, dimAdicional, null);
	}

	/**
	 * Como el anterior, proponiendo el nombre de fichero indicado.
	 */
	public static File seleccionarFicheroParaGuardar(Component padre, String titulo, String[] descripciones,
			String[] extensiones, String ruta, JComponent adicional, Dimension dimAdicional, String nombre) {
		JFileChooser fc = crearSelector(titulo, descripciones, extensiones, ruta);
		if (adicional != null) {
			if (dimAdicional != null) adicional.setPreferredSize(dimAdicional);
			fc.setAccessory(adicional);
		}
		if (nombre != null) fc.setSelectedFile(new File(fc.getCurrentDirectory(), nombre));
		if (fc.showSaveDialog(padre) != JFileChooser.APPROVE_OPTION) return null;
		File f = fc.getSelectedFile();
		// The extension is added only when the name has no dot at all, so "renta.v2" is kept as
		// is. It is the selected filter's first extension, or extensiones[0] when another filter
		// such as "All files" is chosen.
		if (extensiones != null && extensiones.length > 0 && f.getName().indexOf('.') < 0) {
			String ext = extensiones[0];
			if (fc.getFileFilter() instanceof FileNameExtensionFilter) ext = ((FileNameExtensionFilter) fc.getFileFilter()).getExtensions()[0];
			f = new File(f.getParentFile(), f.getName() + "." + ext);
		}
		return f;
	}

	private static JFileChooser crearSelector(String titulo, String[] descripciones, String[] extensiones, String ruta) {
		JFileChooser fc = new JFileChooser(ruta);
		if (titulo != null) fc.setDialogTitle(titulo);
		if (extensiones != null) {
			for (int i = 0; i < extensiones.length; i++) {
				// A missing description uses the extension itself as the label.
				String desc = descripciones != null && i < descripciones.length ? descripciones[i] : extensiones[i];
				fc.addChoosableFileFilter(new FileNameExtensionFilter(desc, extensiones[i]));
			}
			// The added filters are the last ones in the list, after the default "All files", so
			// this preselects the first of them. With 2 extensions there are 3 filters and index 1
			// is chosen.
			if (extensiones.length > 0) fc.setFileFilter(fc.getChoosableFileFilters()[fc.getChoosableFileFilters().length - extensiones.length]);
		}
		return fc;
	}

	/**
	 * Busca en el documento de la declaración el registro IRPF del miembro indicado, por el valor
	 * de su partida TITULAR.
	 * @return la posición (desde 0) del registro, o -1 si no existe
	 */
	public static int localizacionNodoIRPFConTitular(Document doc, Declarantes declarante) {
		if (doc == null) return -1;
		// The tag depends on the year in Constantes, so a document of another year finds nothing
		// and gives -1.
		NodeList registros = doc.getElementsByTagName("IRPF" + Constantes.getEjercicio());
		for (int i = 0; i < registros.getLength(); i++) {
			String titular = textoHijo((Element) registros.item(i), "TITULAR");
			// The first match wins; the position counts only these tags, in document order.
			if (titular != null && Declarantes.parseString(titular) == declarante) return i;
		}
		return -1;
	}

	private static String textoHijo(Element registro, String nombre) {
		// An attribute takes precedence over a child element, whose name is compared ignoring
		// case. Only direct text children are joined, so an empty element gives "" and an absent
		// one null.
		if (registro.hasAttribute(nombre)) return registro.getAttribute(nombre);
		for (Node n = registro.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equalsIgnoreCase(nombre)) {
				// texto del elemento (los documentos Crimson no tienen getTextContent)
				StringBuilder sb = new StringBuilder();
				for (Node t = n.getFirstChild(); t != null; t = t.getNextSibling()) {
					if (t.getNodeValue() != null) sb.append(t.getNodeValue());
				}
				return sb.toString();
			}
		}
		return null;
	}

	/**
	 * @return el documento como texto XML (el del motor es un documento Crimson, que escribe su XML
	 *         con toString; el Transformer del JDK no sabe recorrerlo)
	 */
	public static String aString(Document doc) {
		// A null document or one without a root element gives "".
		return doc == null || doc.getDocumentElement() == null ? "" : doc.getDocumentElement().toString();
	}
}
