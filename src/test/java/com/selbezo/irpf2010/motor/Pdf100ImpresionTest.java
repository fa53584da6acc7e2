package com.selbezo.irpf2010.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.AEATEspera;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Declaraciones;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.irpf2010.gui.Dialogos.JDlgFinImprRenta;
import com.selbezo.irpf2010.gui.Dialogos.JListaErrores;
import com.selbezo.irpf2010.gui.Dialogos.JSelecFichPresTel;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import servidor.ServidorAgencia;

/**
 * Impresión y presentación desde la ventana principal del programa: Imprimir con errores (con
 * su título de impresión, las casillas de Sí/No marcadas como en el formulario), la
 * impresión de una declaración que ya ha pasado la lista de errores, la lista de errores exportada
 * a PDF (cada PDF se lee con el extractor de texto de iText) y el fichero de la presentación, que
 * recibe la página de la Agencia (el sustituto local) y que se vuelve a importar.
 */
class Pdf100ImpresionTest {

	static Irpf2010 ventana;
	static File carpeta;
	IMotor motor;

	/**
	 * La ventana principal, sin servidor de actualizaciones (un puerto cerrado de esta máquina) y
	 * con el visor de PDF de la configuración puesto a un programa que no hace nada.
	 */
	@BeforeAll
	static void aplicacion() throws Exception {
		// Binding port 0 gets a free port, which is closed at once, so the update server URL
		// points at a port where nothing listens.
		int cerrado;
		try (ServerSocket s = new ServerSocket(0)) {
			cerrado = s.getLocalPort();
		}
		AEATConfiguracion cfg = new AEATConfiguracion("Irpf.cfg");
		cfg.escribeEntrada(Constantes.URL_SERVIDOR, "http://localhost:" + cerrado);
		// Saved before the window is created so that it reads this URL.
		cfg.salvarConfiguracion();
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos"));
		Aplicacion.setmResourceAyuda(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/ayuda"));
		JMensajesProperties.setMensajes(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/mensajes"));
		ventana = DFPrueba.enSwing(() -> new Irpf2010());
		AEAT100j.setFrame(ventana);
		AEAT100j.setEspera(new AEATEspera());
		Aplicacion.configuracion().escribeEntrada("visor PDF", "true");
		// A new folder for each run, under the working directory.
		carpeta = Files.createTempDirectory(new File(".").getAbsoluteFile().toPath(), "pdf").toFile();
	}

	/** Una declaración del declarante abierta, con un inmueble, y una página en la vista. */
	@BeforeEach
	void declaracion() throws Exception {
		// A new key per test so each one opens a new declaration.
		String clave = "PRINT" + System.nanoTime();
		Aplicacion.setmClaveDec(clave);
		AEAT100j.setDeclaracionAbierta(Declaraciones.nuevaDeclaracion(clave));
		motor = FactoriaMotor.crearMotor(null, null);
		motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", "DECLARANTE");
		motor.establecerPartida("SPNIF", "12345678Z");
		motor.establecerPartida("SPNOM", "GARCIA LOPEZ, JUAN");
		motor.establecerPartida("IGLESIA", "true");
		motor.establecerPartida("ZT1", "1234567AB1234C0001XY");
		motor.anniadirRegistro("INMUEBLES/DATO");
		motor.establecerPartida("RC", "9876543CD9876E0001ZW");
		motor.establecerPartida("C_RN", "1500.5");
		Aplicacion.setMotorReglas(motor);
		// Swing components are changed on the Swing thread.
		SwingUtilities.invokeAndWait(() -> Aplicacion.getmScroll().setViewportView(new JPanelRenta()));
	}

	@Test
	void imprimirConErroresEscribeUnBorradorConLosValores() throws Exception {
		// The assertion below expects this box printed as N.
		motor.establecerPartida("PH18", "-1");
		// imprimir opens modal dialogs on the Swing thread, so waiting for it there would block.
		// The test answers the dialogs from this thread instead.
		CompletableFuture<Object> fin = enSwingSinEsperar(() -> {
			ventana.imprimir(2);
			return null;
		});
		JSelecFichPresTel seleccion = DFPrueba.esperarVentana(JSelecFichPresTel.class);
		assertEquals("Impresión de la declaración", seleccion.getTitle());
		DFPrueba.aceptar(seleccion);
		File pdf = elegirFichero("borrador.pdf");
		// The 60 s limit makes a dialog left open fail the test instead of hanging it.
		fin.get(60, TimeUnit.SECONDS);
		String texto = texto(pdf);
		assertTrue(texto.contains("DECLARACIÓN CON ERRORES: NO VÁLIDA PARA SU PRESENTACIÓN"), texto);
		assertFalse(texto.contains("Número de justificante"), texto);
		assertTrue(texto.contains("12345678Z"), texto);
		assertTrue(texto.contains("9876543CD9876E0001ZW"), texto);
		assertTrue(texto.contains("1.500,50"), texto);
		// la casilla de Sí/No como en el formulario, y no lo que el programa hace (INFORMACION)
		assertTrue(texto.contains("PH18 N"), texto);
		assertFalse(texto.contains("INFORMACION"), texto);
	}

	@Test
	void imprimirEscribeLosEjemplaresConElJustificante() throws Exception {
		List<String> nombres = new ArrayList<String>();
		// The temporary file passed in is expected to be gone afterwards.
		nombres.add(File.createTempFile("prn", ".tmp").getAbsolutePath());
		CompletableFuture<Boolean> fin = enSwingSinEsperar(() -> ventana.comunImpresion(
				new Declarantes[] {Declarantes.Declarante}, 1, nombres, true, true));
		File pdf = elegirFichero("declaracion.pdf");
		DFPrueba.aceptar(DFPrueba.esperarVentana(JDlgFinImprRenta.class));
		assertTrue(fin.get(60, TimeUnit.SECONDS));
		String justificante = motor.obtenerPartidaString("NUMJUSTIFICANTE");
		// 100 followed by ten digits.
		assertTrue(justificante.matches("100[0-9]{10}"), justificante);
		assertEquals(2, new PdfReader(pdf.getPath()).getNumberOfPages());
		String texto = texto(pdf);
		assertTrue(texto.contains("Número de justificante: " + justificante), texto);
		assertTrue(texto.contains("Ejemplar para la Administración") && texto.contains("Ejemplar para el interesado"), texto);
		assertTrue(texto.contains("GARCIA LOPEZ, JUAN"), texto);
		assertTrue(texto.contains("INMUEBLES/DATO - registro 1"), texto);
		assertTrue(texto.contains("1.500,50"), texto);
		assertFalse(new File(nombres.get(0)).exists());
	}

	@Test
	void laListaDeErroresSeExportaAPdf() throws Exception {
		CompletableFuture<Object> fin = enSwingSinEsperar(() -> {
			ventana.errores();
			return null;
		});
		JListaErrores lista = DFPrueba.esperarVentana(JListaErrores.class);
		JTable tabla = DFPrueba.buscar(lista.getContentPane(), JTable.class);
		List<String> codigos = new ArrayList<String>();
		for (int i = 0; i < tabla.getRowCount(); i++) {
			codigos.add(tabla.getValueAt(i, 1) + "#");
		}
		DFPrueba.pulsar(lista, Aplicacion.getmResource().getString("avisos.imprimir"));
		File pdf = elegirFichero("errores.pdf");
		// The order matters: choose the file, answer the message, then close the list.
		DFPrueba.contestarMensaje(0);
		DFPrueba.pulsar(lista, Aplicacion.getmResource().getString("avisos.cancelar"));
		fin.get(60, TimeUnit.SECONDS);
		// La declaración no tiene los datos personales del declarante: hay errores
		assertFalse(codigos.isEmpty());
		String texto = texto(pdf);
		for (String codigo : codigos) {
			assertTrue(texto.contains(codigo), codigo + " en " + texto);
		}
		assertTrue(texto.contains(Aplicacion.getmResource().getString("menu.declarante")), texto);
	}

	@Test
	void laPresentacionEscribeElFicheroQueRecibeLaAgenciaYQueSeImportaConLosMismosValores() throws Exception {
		// A tab and accented letters check that the name survives the file round trip.
		motor.establecerPartida("SPNOM", "MUÑOZ\tPEÑA, JOSÉ");
		motor.anniadirRegistro("INMUEBLES/DATO");
		motor.establecerPartida("RC", "1111111AA1111A0001AA");
		motor.anniadirRegistro("ARRENDAMIENTO");
		motor.establecerPartida("V02GEB", "11111111H");
		CompletableFuture<Boolean> fin = enSwingSinEsperar(() -> ventana.comunImpresion(
				new Declarantes[] {Declarantes.Declarante}, 5, null, false, false));
		File fichero = elegirFichero("12345678Z." + Constantes.getModelo());
		DFPrueba.contestarMensaje(0); // APP015: los ficheros se han generado
		DFPrueba.contestarMensaje(1); // WIN100: presentarla ahora, No (el navegador no se abre en la prueba)
		assertTrue(fin.get(60, TimeUnit.SECONDS));
		String justificante = motor.obtenerPartidaString("NUMJUSTIFICANTE");

		// La página de presentación, como la abre envioInmediatoNormal en el navegador
		ServidorAgencia agencia = new ServidorAgencia(0);
		try {
			// Points the URL template at the local server's port.
			String plantilla = Aplicacion.getmResource().getString("menu.urlGenerica").replace("localhost:8810",
					"localhost:" + agencia.getPuerto());
			String url = MessageFormat.format(plantilla, "INTERNET", Aplicacion.getmResource().getString("irpf.modelo"),
					String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), "PIR", AEAT100j.getcIdioma(),
					("?FIC=" + fichero.getAbsolutePath()).replace('\\', '/'));
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			assertEquals(200, con.getResponseCode());
			String respuesta = new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(respuesta.contains("Declaración recibida") && respuesta.contains(justificante), respuesta);
		} finally {
			agencia.parar();
		}

		// El fichero se carga en una declaración nueva con los mismos valores y registros
		IMotor otro = FactoriaMotor.crearMotor(null, null);
		otro.anniadirRegistro("IRPF2010");
		otro.establecerPartida("TITULAR", "DECLARANTE");
		Aplicacion.setMotorReglas(otro);
		// An empty list means the import reported nothing.
		assertTrue(new Pdf100().importarFichero(fichero.getPath()).isEmpty());
		assertEquals("MUÑOZ\tPEÑA, JOSÉ", otro.obtenerPartidaString("SPNOM"));
		assertEquals(justificante, otro.obtenerPartidaString("NUMJUSTIFICANTE"));
		assertEquals(2, otro.recordCount("INMUEBLES/DATO"));
		otro.move("INMUEBLES/DATO", 2);
		assertEquals("1111111AA1111A0001AA", otro.obtenerPartidaString("RC"));
		assertEquals("11111111H", otro.obtenerPartidaString("V02GEB"));
		List<?> copia = new Pdf100().obtenerFicheros("I", new ArrayList<Object>(), 0);
		String leido = ((List<?>) copia.get(0)).get(0).toString();
		// Both files are read as ISO-8859-1 and compared line by line.
		assertEquals(Files.readAllLines(fichero.toPath(), StandardCharsets.ISO_8859_1),
				Files.readAllLines(new File(leido).toPath(), StandardCharsets.ISO_8859_1));
	}

	// ---------------------------------------------------------------------------------------

	static String texto(File pdf) throws Exception {
		PdfReader lector = new PdfReader(pdf.getPath());
		StringBuilder sb = new StringBuilder();
		// PdfReader numbers pages from 1.
		for (int i = 1; i <= lector.getNumberOfPages(); i++) {
			sb.append(new PdfTextExtractor(lector).getTextFromPage(i)).append('\n');
		}
		return sb.toString();
	}

	/** Lanza la tarea en el hilo de Swing (donde la lanza el programa) sin esperar a que acabe. */
	static <T> CompletableFuture<T> enSwingSinEsperar(Callable<T> tarea) {
		CompletableFuture<T> r = new CompletableFuture<T>();
		SwingUtilities.invokeLater(() -> {
			try {
				r.complete(tarea.call());
			} catch (Throwable e) {
				// Any failure completes the future, so get throws ExecutionException instead of
				// waiting out the timeout.
				r.completeExceptionally(e);
			}
		});
		return r;
	}

	/** Espera el selector de ficheros y elige en él ese nombre de la carpeta de la prueba. */
	static File elegirFichero(String nombre) throws Exception {
		File f = new File(carpeta, nombre);
		JFileChooser selector = DFPrueba.esperarEnDialogo(JFileChooser.class);
		// The chooser is driven on the Swing thread.
		DFPrueba.enSwing(() -> {
			selector.setSelectedFile(f);
			selector.approveSelection();
			return null;
		});
		return f;
	}
}
