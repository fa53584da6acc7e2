package com.selbezo.irpf2010.motor;

import java.awt.Color;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

import javax.swing.SwingUtilities;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.selbezo.Configuracion.GestorConfiguracion;
import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.Configuracion.RegError;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATEspera;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Fichero e impresión de la declaración del modelo 100.
 *
 * <p>El fichero de una declaración (tipo "I" para la presentación por Internet, "P" para la
 * impresión) es de texto ISO-8859-1, un dato por línea y los campos separados por tabuladores:
 * <pre>
 * IRPF  modelo  ejercicio  tipo  NIF  justificante  referencia  titular   cabecera
 * &#64;TABLA  registro                                                    un registro de una tabla
 * PARTIDA  valor                                                          partida del registro anterior
 * FIN  número de líneas entre la cabecera y FIN
 * </pre>
 * El registro de la tabla raíz (la declaración del miembro) va sin número; los de las tablas
 * repetitivas llevan su posición, precedida de la de su registro padre ("2.1"). Solo se escriben
 * las partidas que no tienen su valor por defecto. En los valores, "\" se escribe "\\" y el
 * tabulador y los saltos de línea "\t", "\n" y "\r".
 *
 * <p>La impresión lee esos ficheros y escribe un PDF con las páginas del modelo: la cabecera con el
 * NIF, el número de justificante y el resultado, y el valor de cada partida de la declaración y
 * de cada registro de sus tablas.
 */
public class Pdf100 {

	/** Si se imprimen todas las partidas por su nombre, también las que no tienen valor */
	public static boolean imprimirNombrePartidas = false;

	/** Si se permite imprimir la declaración aunque tenga errores */
	private static boolean imprimirPeseAQueTengaErrores = false;

	/** Último número de justificante generado (los diez dígitos tras el modelo) */
	private static long ultimoNumero = 0;

	/** Entrada de la configuración con la carpeta de los PDF */
	private static final String RUTA_PDFS = "ruta PDFs";

	/** Entrada de la configuración con el programa visor de PDF (vacía: el del sistema) */
	private static final String VISOR_PDF = "visor PDF";

	/**
	 * The file is read and written in ISO-8859-1. When writing, characters outside that charset
	 * are replaced, not kept.
	 */
	private static final Charset CODIFICACION = Charset.forName("ISO-8859-1");
	private static final String CABECERA = "IRPF";
	private static final String FIN = "FIN";

	/** Partida con que el programa indica qué hace (comprobar, imprimir, presentar): no es del modelo */
	private static final String INFORMACION = "INFORMACION";

	/** Casillas de respuesta Sí/No del formulario (AEATSinoEdit, con el sufijo de su diálogo): 1 sí, -1 no */
	private static final List<String> CASILLAS_SINO = Arrays.asList("PH18", "CONVAR2", "CONVCANT5", "CONVM2", "VP1A3",
			"VP1MU1", "VP2MU1", "IP0", "SL0", "CC0");

	private static final Font TITULO = new Font(Font.HELVETICA, 12, Font.BOLD);
	private static final Font NEGRITA = new Font(Font.HELVETICA, 9, Font.BOLD);
	private static final Font NORMAL = new Font(Font.HELVETICA, 9);
	private static final Font AVISO = new Font(Font.HELVETICA, 11, Font.BOLD, Color.RED);
	private static final Font PIE = new Font(Font.HELVETICA, 7);

	/** Si el usuario canceló la impresión al elegir el PDF */
	private boolean canceloImpresion = false;

	/** Declaraciones leídas en esta impresión que esperan al último fichero */
	private final List<DeclaracionLeida> pendientes = new ArrayList<DeclaracionLeida>();

	/** Un registro de una tabla en el fichero: su tabla, su número y sus partidas con valor. */
	private static final class Registro {
		final String tabla;
		final String numero;
		final Map<String, String> valores = new LinkedHashMap<String, String>();

		Registro(String tabla, String numero) {
			this.tabla = tabla;
			this.numero = numero;
		}
	}

	/** Una declaración leída de su fichero. */
	private static final class DeclaracionLeida {
		String[] cabecera;
		final List<Registro> registros = new ArrayList<Registro>();

		String tipo() {
			return cabecera[3];
		}

		String nif() {
			return cabecera[4];
		}

		String justificante() {
			return cabecera[5];
		}

		String titular() {
			return cabecera[7];
		}

		/** Valor de la partida en el registro de la declaración ("" si no lo tiene). */
		String valor(String partida) {
			// The declaration's own record is always the first one written, so it is the first
			// read. With no records every field is "".
			String v = registros.isEmpty() ? null : registros.get(0).valores.get(partida);
			return v == null ? "" : v;
		}
	}

	public static void setImprimirPeseAQueTengaErrores(boolean imprimir) {
		imprimirPeseAQueTengaErrores = imprimir;
	}

	public static boolean isImprimirPeseAQueTengaErrores() {
		return imprimirPeseAQueTengaErrores;
	}

	/**
	 * @return si el usuario canceló la impresión
	 */
	public boolean isCanceloImpresion() {
		return canceloImpresion;
	}

	/**
	 * Importe en formato fijo: el signo ("N" si es negativo, blanco si no) y el valor absoluto en
	 * céntimos (o las posiciones decimales indicadas), completado con ceros hasta la longitud.
	 * Un valor vacío o que no es un número vale 0. Por ejemplo ("-12.5", 6, 2) da "N01250".
	 */
	public static String formateaNumero(String valor, int longitud, int decimales) {
		// A null or non-numeric value falls into the catch and counts as 0.
		double d = 0;
		try {
			d = Double.parseDouble(valor.trim());
		} catch (Exception e) {
			d = 0;
		}
		// The absolute value is rounded first and the sign added after. "-12.5", 6, 2 gives 1250
		// and "N01250"; "-0.004" rounds to 0 and gets a blank, not "N".
		long unidades = Math.round(Math.abs(d) * Math.pow(10, decimales));
		return (d < 0 && unidades != 0 ? "N" : " ") + String.format("%0" + (longitud - 1) + "d", unidades);
	}

	/**
	 * Pone en la declaración actual del motor un número de justificante nuevo (NUMJUSTIFICANTE: el
	 * modelo y diez dígitos, siempre mayor que el anterior) y la referencia de la declaración
	 * (NUMREFERENCIA: código de control del NIF y del justificante, ocho cifras hexadecimales).
	 */
	public static synchronized void generaNumeroJustificanteyEtc(IMotor motor) {
		// Tenths of a second since the epoch, taken modulo 10^10. Taking at least the last number
		// plus 1 keeps numbers rising within a run, even for two calls in the same tenth. The
		// final modulo wraps 9999999999 back to 0.
		long numero = Math.max(System.currentTimeMillis() / 100 % 10000000000L, ultimoNumero + 1) % 10000000000L;
		ultimoNumero = numero;
		String justificante = Constantes.getModelo() + String.format("%010d", numero);
		motor.establecerPartida("NUMJUSTIFICANTE", justificante);
		motor.establecerPartida("NUMREFERENCIA", referencia(motor.obtenerPartidaString("SPNIF"), justificante));
	}

	/** CRC32 del NIF y el justificante, en ocho cifras hexadecimales. */
	private static String referencia(String nif, String justificante) {
		CRC32 crc = new CRC32();
		// The NIF is trimmed and upper-cased, so spacing and letter case of the NIF do not change
		// the reference.
		crc.update((nif.trim().toUpperCase() + justificante).getBytes(CODIFICACION));
		return String.format("%08X", crc.getValue());
	}

	/**
	 * Copia un fichero: con modo 0 el destino se sustituye; con otro modo se añade a su final.
	 */
	public static void copiarFichero(String origen, String destino, int modo) throws IOException {
		// Mode 0 replaces the destination. Any other mode appends the raw bytes with no separator.
		if (modo == 0) {
			Files.copy(new File(origen).toPath(), new File(destino).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} else {
			FileOutputStream salida = new FileOutputStream(destino, true);
			try {
				Files.copy(new File(origen).toPath(), salida);
			} finally {
				salida.close();
			}
		}
	}

	/**
	 * Escribe en un fichero temporal el fichero de la declaración actual del motor.
	 * @param tipo "I" presentación por Internet, "P" impresión
	 * @param ficheros lista a la que se añade el fichero generado: una lista con su ruta
	 * @param posicion posición de la lista en que se añade
	 * @return la lista de ficheros, o null si no se ha podido generar
	 */
	public List obtenerFicheros(String tipo, List ficheros, int posicion) {
		IMotor motor = Aplicacion.getMotorReglas();
		try {
			List<String> lineas = new ArrayList<String>();
			// Walking the tables moves the motor's positions. The state is saved before and
			// restored in finally, even if writing fails.
			motor.saveMotorStatus();
			try {
				escribeRegistro(motor, motor.getGestorConfiguracion().getTablaRaiz(), "", lineas);
			} finally {
				motor.loadMotorStatus();
			}
			File f = FuncionesUtiles.creaArchivoTemporal("dec", Constantes.getModelo());
			Writer w = new OutputStreamWriter(new FileOutputStream(f), CODIFICACION);
			try {
				w.write(linea(CABECERA, Constantes.getModelo(), String.valueOf(Constantes.getEjercicio()), tipo,
						motor.obtenerPartidaString("SPNIF"), motor.obtenerPartidaString("NUMJUSTIFICANTE"),
						motor.obtenerPartidaString("NUMREFERENCIA"), motor.obtenerPartidaString("TITULAR")));
				for (String l : lineas)
					w.write(l);
				// FIN counts only the lines between the header and itself; leer checks it as the
				// file's line count minus 2.
				w.write(linea(FIN, String.valueOf(lineas.size())));
			} finally {
				w.close();
			}
			ArrayList<String> fichero = new ArrayList<String>();
			fichero.add(f.getAbsolutePath());
			// Each entry added is a one-element list with the path. A position outside 0 to size
			// throws, is logged, and gives null.
			ficheros.add(posicion, fichero);
			return ficheros;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se ha podido generar el fichero de la declaración", e);
			return null;
		}
	}

	/** Líneas del registro actual de la tabla y, tras ellas, las de los registros de sus tablas hijas. */
	private static void escribeRegistro(IMotor motor, String tabla, String numero, List<String> lineas) {
		GestorConfiguracion conf = motor.getGestorConfiguracion();
		lineas.add(linea("@" + tabla, numero));
		for (String id : conf.getCamposDeTabla(tabla)) {
			String valor = motor.obtenerPartidaString(id);
			// Only values different from the default are written, compared as exact strings.
			if (!valor.equals(conf.getEntrada(id).getValorDefecto()))
				lineas.add(linea(id, valor));
		}
		for (String hija : conf.getRelacionada(tabla).getTablaRelacionada()) {
			// The loop stops when moveFirst gives 0 or moveNext returns the same position again.
			// Child records under "2" are numbered "2.1", "2.2" and so on.
			for (long p = motor.moveFirst(hija), ant = 0; p > 0 && p != ant; ant = p, p = motor.moveNext(hija))
				escribeRegistro(motor, hija, numero.length() == 0 ? String.valueOf(p) : numero + "." + p, lineas);
		}
	}

	/** Línea del fichero con los campos escapados y separados por tabuladores. */
	private static String linea(String... campos) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < campos.length; i++) {
			if (i > 0)
				sb.append('\t');
			String c = campos[i] == null ? "" : campos[i];
			// Backslashes are escaped first; otherwise the backslash added for a tab would itself
			// be doubled. A value "a<tab>b" is written as "a\tb".
			sb.append(c.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
		}
		// CRLF line ends. readAllLines splits on them, so none remain inside fields.
		return sb.append("\r\n").toString();
	}

	/** Campos de una línea del fichero, sin escapar. */
	private static String[] campos(String linea) {
		// Limit -1 keeps trailing empty fields, so a header with an empty last field still has 8
		// fields.
		String[] c = linea.split("\t", -1);
		for (int i = 0; i < c.length; i++) {
			StringBuilder sb = new StringBuilder();
			for (int j = 0; j < c[i].length(); j++) {
				char ch = c[i].charAt(j);
				// An unknown escape gives the character itself: "\\" gives one backslash. A lone
				// backslash at the end is kept.
				if (ch == '\\' && j + 1 < c[i].length()) {
					ch = c[i].charAt(++j);
					ch = ch == 't' ? '\t' : ch == 'n' ? '\n' : ch == 'r' ? '\r' : ch;
				}
				sb.append(ch);
			}
			c[i] = sb.toString();
		}
		return c;
	}

	/** Lee un fichero de la declaración; falla si no tiene la cabecera o el final del modelo. */
	private static DeclaracionLeida leer(String fichero) throws IOException {
		List<String> l = Files.readAllLines(new File(fichero).toPath(), CODIFICACION);
		DeclaracionLeida d = new DeclaracionLeida();
		// An empty file gives empty arrays and fails the check below.
		String[] fin = l.isEmpty() ? new String[0] : campos(l.get(l.size() - 1));
		d.cabecera = l.isEmpty() ? new String[0] : campos(l.get(0));
		// A truncated file fails here, because its last line is not FIN or the count no longer
		// matches.
		if (d.cabecera.length < 8 || !CABECERA.equals(d.cabecera[0]) || !Constantes.getModelo().equals(d.cabecera[1])
				|| !String.valueOf(Constantes.getEjercicio()).equals(d.cabecera[2]) || fin.length < 2
				|| !FIN.equals(fin[0]) || !String.valueOf(l.size() - 2).equals(fin[1]))
			throw new IOException("El fichero " + fichero + " no es una declaración completa del modelo "
					+ Constantes.getModelo() + " de " + Constantes.getEjercicio());
		for (int i = 1; i < l.size() - 1; i++) {
			String[] c = campos(l.get(i));
			if (c[0].startsWith("@"))
				d.registros.add(new Registro(c[0].substring(1), c.length > 1 ? c[1] : ""));
			else if (!d.registros.isEmpty())
				d.registros.get(d.registros.size() - 1).valores.put(c[0], c.length > 1 ? c[1] : "");
		}
		return d;
	}

	/**
	 * Imprime un fichero de la declaración. Los ficheros de una misma impresión se juntan en un
	 * solo PDF, que se escribe al llegar el último: el usuario elige dónde guardarlo (si cancela,
	 * isCanceloImpresion() lo indica) y se abre con el visor configurado.
	 * @param cual 1 impresión, 2 impresión con errores (un borrador no válido para su
	 *            presentación), 4 con una copia adicional; cualquier otra, como 1
	 * @param tipo tipo del fichero ("P" o "I"), el que lleva su cabecera
	 * @param fichero ruta del fichero de la declaración
	 * @param ultimo si es el último fichero de la impresión
	 * @param visualizar si se abre el PDF con el visor
	 * @return false si no se ha podido imprimir
	 */
	public boolean imprimirFichero(int cual, String tipo, String fichero, boolean ultimo, boolean visualizar) {
		try {
			DeclaracionLeida d = leer(fichero);
			// A file of the wrong type is logged and gives false. Files already queued stay until
			// the last file is handled.
			if (!d.tipo().equals(tipo))
				throw new IOException("El fichero " + fichero + " no es del tipo " + tipo);
			pendientes.add(d);
			if (!ultimo)
				return true;
			// The suggested PDF name comes from the first queued declaration's NIF.
			File pdf = eligePdf(pendientes.get(0).nif());
			if (pdf == null) {
				canceloImpresion = true;
				// Cancelling is not a failure: the result is true and the flag records the
				// cancellation.
				return true;
			}
			escribePdf(pdf, cual);
			if (visualizar)
				visualiza(pdf);
			return true;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se ha podido imprimir " + fichero, e);
			return false;
		} finally {
			// After the last file the queue is emptied whatever the outcome, so a failed print
			// does not carry its files into the next one.
			if (ultimo)
				pendientes.clear();
		}
	}

	/** Pregunta al usuario dónde guardar el PDF (con la ventana de espera oculta). */
	private static File eligePdf(final String nif) throws Exception {
		// The wait window is paused while the dialog is open and resumed in finally, even if the
		// dialog throws.
		AEATEspera espera = AEAT100j.getEspera();
		if (espera != null)
			espera.pause();
		try {
			final File[] elegido = new File[1];
			Runnable eleccion = new Runnable() {
				public void run() {
					String ruta = AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(
							Aplicacion.configuracion().dameEntrada(RUTA_PDFS));
					elegido[0] = AEATHerramientas.seleccionarFicheroParaGuardar(AEAT100j.getFrame(),
							"Seleccione un nombre para el fichero PDF de la declaración.", new String[] {"Ficheros PDF"},
							new String[] {"pdf"}, ruta, null, null, nif + ".pdf");
				}
			};
			// invokeAndWait cannot be called on the event thread itself, so there the dialog runs
			// directly; elsewhere the call blocks until the user chooses.
			if (SwingUtilities.isEventDispatchThread())
				eleccion.run();
			else
				SwingUtilities.invokeAndWait(eleccion);
			// The folder is remembered for next time only when a file is chosen.
			if (elegido[0] != null)
				Aplicacion.configuracion().escribeEntrada(RUTA_PDFS, elegido[0].getAbsoluteFile().getParent());
			return elegido[0];
		} finally {
			if (espera != null)
				espera.resume();
		}
	}

	/** Abre el PDF con el visor de la configuración o, si no hay, con el del sistema. */
	private static void visualiza(File pdf) {
		try {
			String visor = Aplicacion.configuracion().dameEntradaSinNull(VISOR_PDF).trim();
			// The path goes as a separate argument, so spaces in it do not split it. A failure to
			// open is only logged.
			if (visor.length() > 0)
				Runtime.getRuntime().exec(new String[] {visor, pdf.getAbsolutePath()});
			else if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
				Desktop.getDesktop().open(pdf);
		} catch (Exception e) {
			AEATLogger.getLogger().error("No se ha podido abrir el visor de PDF", e);
		}
	}

	/**
	 * Escribe el PDF con las declaraciones pendientes: de cada una, el ejemplar para la
	 * Administración y el ejemplar para el interesado, más una copia adicional con cual 4; con
	 * cual 2, un solo ejemplar, marcado como no válido.
	 */
	private void escribePdf(File pdf, int cual) throws Exception {
		Document doc = new Document(PageSize.A4, 40, 40, 50, 50);
		PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(pdf));
		// The footer text is held in an array so the page event reads its current value. It must
		// change after newPage, because newPage ends the previous page with that page's copy name.
		final String[] pie = {""};
		writer.setPageEvent(new PdfPageEventHelper() {
			public void onEndPage(PdfWriter w, Document d) {
				ColumnText.showTextAligned(w.getDirectContent(), Element.ALIGN_LEFT, new Phrase(pie[0], PIE), 40, 30, 0);
				ColumnText.showTextAligned(w.getDirectContent(), Element.ALIGN_RIGHT,
						new Phrase("Página " + w.getPageNumber(), PIE), 555, 30, 0);
			}
		});
		// cual 2 prints one draft copy, cual 4 three copies, and any other value two.
		String[] ejemplares = cual == 2 ? new String[] {"Borrador"}
				: cual == 4 ? new String[] {"Ejemplar para la Administración", "Ejemplar para el interesado", "Copia adicional"}
						: new String[] {"Ejemplar para la Administración", "Ejemplar para el interesado"};
		doc.open();
		boolean primera = true;
		for (DeclaracionLeida d : pendientes) {
			for (String ejemplar : ejemplares) {
				if (!primera)
					doc.newPage();
				primera = false;
				pie[0] = "Modelo " + Constantes.getModelo() + " - Ejercicio " + Constantes.getEjercicio() + " - NIF "
						+ d.nif() + " - " + ejemplar;
				escribeDeclaracion(doc, d, cual);
			}
		}
		doc.close();
	}

	/** Páginas de una declaración: su cabecera y el valor de cada partida, registro a registro. */
	private static void escribeDeclaracion(Document doc, DeclaracionLeida d, int cual) throws Exception {
		GestorConfiguracion conf = GestorConfiguracion.getInstancia();
		Declarantes miembro = Declarantes.parseString(d.titular());
		doc.add(new Paragraph("Impuesto sobre la Renta de las Personas Físicas. Modelo " + Constantes.getModelo()
				+ ". Ejercicio " + Constantes.getEjercicio(), TITULO));
		// A TITULAR that matches no member is printed as it is.
		doc.add(new Paragraph("Declaración: " + (miembro == null ? d.titular() : miembro.toString()), NORMAL));
		doc.add(new Paragraph("NIF: " + d.nif(), NORMAL));
		RegEntrada nombre = conf.getEntrada("SPNOM");
		if (nombre != null && !nombre.esValorPorDefecto(d.valor("SPNOM")))
			doc.add(new Paragraph("Apellidos y nombre: " + d.valor("SPNOM"), NORMAL));
		if (cual == 2)
			doc.add(new Paragraph("DECLARACIÓN CON ERRORES: NO VÁLIDA PARA SU PRESENTACIÓN", AVISO));
		else
			doc.add(new Paragraph("Número de justificante: " + d.justificante(), NEGRITA));
		doc.add(new Paragraph("Resultado de la declaración: "
				+ valorImpreso(conf.getEntrada("RESULTADO"), d.valor("RESULTADO")), NEGRITA));
		for (Registro r : d.registros) {
			String tabla = conf.normalizaTabla(r.tabla);
			PdfPTable t = new PdfPTable(new float[] {1, 2});
			t.setWidthPercentage(100);
			// The title row repeats on every page the table spans.
			t.setHeaderRows(1);
			t.getDefaultCell().setColspan(2);
			t.addCell(new Phrase(r.numero.length() == 0 ? "Datos de la declaración" : r.tabla + " - registro " + r.numero, NEGRITA));
			t.getDefaultCell().setColspan(1);
			List<String> partidas = new ArrayList<String>(r.valores.keySet());
			// With imprimirNombrePartidas every field of the table is listed in configuration
			// order, empty ones too. An unknown table keeps the file's fields.
			if (imprimirNombrePartidas && tabla != null)
				partidas = conf.getCamposDeTabla(tabla);
			for (String id : partidas) {
				String valor = r.valores.containsKey(id) ? r.valores.get(id) : "";
				RegEntrada e = conf.getEntrada(id);
				// INFORMACION is never printed.
				if (id.equals(INFORMACION) || (!imprimirNombrePartidas && !informada(e, valor)))
					continue;
				t.addCell(new Phrase(id, NORMAL));
				t.addCell(new Phrase(valor.length() == 0 ? "" : valorImpreso(e, valor), NORMAL));
			}
			// A table with only its title row is left out.
			if (t.getRows().size() > 1) {
				t.setSpacingBefore(8);
				doc.add(t);
			}
		}
	}

	/** Si la partida tiene un valor que imprimir: ni el de por defecto, ni "false", ni un cero. */
	private static boolean informada(RegEntrada e, String valor) {
		// "0.00" is not printed, while text that is not a number is.
		if ((e != null && e.esValorPorDefecto(valor)) || valor.trim().length() == 0 || valor.equalsIgnoreCase("false"))
			return false;
		try {
			return Double.parseDouble(valor) != 0;
		} catch (NumberFormatException ex) {
			return true;
		}
	}

	/**
	 * Valor tal como se imprime: los importes con dos decimales, las casillas marcadas con "X" y las
	 * de Sí/No con "S" o "N", como en el formulario.
	 */
	private static String valorImpreso(RegEntrada e, String valor) {
		// Checked before the type, so any field holding "true" prints as X.
		if (valor.equalsIgnoreCase("true"))
			return "X";
		if (e != null && CASILLAS_SINO.contains(e.getIdEntrada()))
			return valor.equals("1") ? "S" : valor.equals("-1") ? "N" : "";
		if (e != null && e.getTipoDato().equals("Logico"))
			return "";
		if (e != null && e.getTipoDato().equals("Doble")) {
			try {
				// Spanish separators: 1234.5 prints as "1.234,50". An empty value uses the field's
				// default.
				return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("es", "ES")))
						.format(Double.parseDouble(valor.length() == 0 ? e.getValorDefecto() : valor));
			} catch (NumberFormatException ex) {
				return valor;
			}
		}
		return valor;
	}

	/**
	 * Carga un fichero de la declaración en la declaración actual del motor: sus partidas vuelven
	 * a su valor por defecto (salvo TITULAR, que sigue siendo la del miembro actual), sus tablas se
	 * vacían y se escriben los registros y valores del fichero.
	 * @return los datos del fichero que no existen en el motor (vacía si se ha cargado entero)
	 */
	public List importarFichero(String fichero) throws IOException {
		DeclaracionLeida d = leer(fichero);
		IMotor motor = Aplicacion.getMotorReglas();
		GestorConfiguracion conf = motor.getGestorConfiguracion();
		String raiz = conf.getTablaRaiz();
		for (String id : conf.getCamposDeTabla(raiz)) {
			String defecto = conf.getEntrada(id).getValorDefecto();
			// TITULAR is kept, so the loaded data stays attached to the current member. Only
			// fields that differ from the default are set.
			if (!id.equalsIgnoreCase("TITULAR") && !motor.obtenerPartidaString(id).equals(defecto))
				motor.establecerPartida(id, defecto);
		}
		for (String hija : conf.getRelacionada(raiz).getTablaRelacionada())
			motor.borrarRegistros(hija);
		List<RegError> errores = new ArrayList<RegError>();
		for (Registro r : d.registros) {
			String tabla = conf.normalizaTabla(r.tabla);
			// A record whose table is unknown or whose position cannot be reached is reported, and
			// its values are skipped.
			if (tabla == null || !colocaRegistro(motor, conf, tabla, r.numero)) {
				errores.add(errorImportacion(conf, r.tabla));
				continue;
			}
			for (Map.Entry<String, String> v : r.valores.entrySet()) {
				RegEntrada e = conf.getEntrada(v.getKey());
				// A field must belong to its record's table; otherwise it is reported and not
				// loaded.
				if (e == null || !e.getIdTabla().equals(tabla))
					errores.add(errorImportacion(conf, v.getKey()));
				else if (!e.getIdEntrada().equalsIgnoreCase("TITULAR"))
					motor.establecerPartida(v.getKey(), v.getValue());
			}
		}
		return errores;
	}

	/**
	 * Coloca el motor en el registro indicado ("2.1": el primero de la tabla bajo el segundo de su
	 * tabla padre), añadiendo los que falten. El de la tabla raíz es el del miembro actual.
	 */
	private static boolean colocaRegistro(IMotor motor, GestorConfiguracion conf, String tabla, String numero) {
		if (numero.length() == 0)
			return tabla.equals(conf.getTablaRaiz());
		List<String> tablas = new ArrayList<String>();
		// Builds the path of tables from just below the root down to this table. "2.1" needs
		// exactly two tables.
		for (String t = tabla; t != null && !t.equals(conf.getTablaRaiz()); t = conf.getTablaPadre(t))
			tablas.add(0, t);
		String[] posiciones = numero.split("\\.");
		if (posiciones.length != tablas.size())
			return false;
		try {
			for (int i = 0; i < posiciones.length; i++) {
				long p = Long.parseLong(posiciones[i]);
				// Records are added until the count reaches the position; if adding fails, the
				// record cannot be placed.
				while (motor.recordCount(tablas.get(i)) < p)
					if (motor.anniadirRegistro(tablas.get(i)) < 1)
						return false;
				if (motor.move(tablas.get(i), p) != p)
					return false;
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/** Error de la importación sobre un dato del fichero que no existe en el motor. */
	private static RegError errorImportacion(GestorConfiguracion conf, String dato) {
		RegError e = conf.getError("PRN001");
		e.setCampoError(dato);
		return e;
	}
}
