package com.selbezo.irpf2010.df;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.gui.Dialogos.JDialogIDP;
import com.selbezo.irpf2010.gui.Dialogos.JListaErrores;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Robot;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import servidor.ServidorAgencia;

/**
 * Incorporación de datos fiscales de una declaración nueva: el programa pide al servidor de la
 * Agencia (el sustituto local) el fichero de cada miembro por medio del navegador configurado,
 * lo comprueba, presenta sus tablas y traslada las filas marcadas a la declaración del declarante
 * y a la del cónyuge. O bien incorpora los datos personales de la declaración del ejercicio
 * anterior.
 */
class DFDatosFiscalesTest {

	/** Pestañas del resumen de los datos económicos marcados del declarante */
	private static final String RESUMEN_ECONOMICOS = "Gastos deducibles de los rendimientos del trabajo:1;"
			+ "Contribuciones empresariales a sistemas de previsión social:1;Premios:1;Cuentas bancarias:1;"
			+ "Letras del Tesoro:1;Dividendos y primas de asistencia a juntas:2;Ganancias y pérdidas patrimoniales:1;"
			+ "Donativos:1;Cuentas vivienda:1;";

	private ServidorAgencia servidor;
	private File descargas;
	private IMotor motor;

	@BeforeEach
	void preparar() throws Exception {
		// Cada prueba es una declaración nueva: lo guardado en DATOSFISC es solo suyo
		motor = DFPrueba.aplicacion("DF" + System.nanoTime());
		servidor = new ServidorAgencia(0);
		final ResourceBundle recursos = Aplicacion.getmResource();
		final String url = "http://localhost:" + servidor.getPuerto() + "/{0}/{1}/{2}/{3}/{5}/{4}{6}";
		Aplicacion.setmResource(new ResourceBundle() {
			protected Object handleGetObject(String clave) {
				return "menu.urlGenerica".equals(clave) ? url : recursos.getObject(clave);
			}

			public Enumeration<String> getKeys() {
				return recursos.getKeys();
			}
		});
		descargas = Files.createTempDirectory(new File(".").getAbsoluteFile().toPath(), "descargas").toFile();
		// El "navegador" guarda lo que descarga en la carpeta de descargas
		Aplicacion.getAeatCFG().escribeEntrada("AEATWEB.navegador.programa",
				"curl -s -O -J --output-dir " + descargas.getAbsolutePath());
	}

	@AfterEach
	void terminar() {
		servidor.parar();
	}

	@Test
	void trasladaLasFilasMarcadasDelDeclaranteYDelConyuge() throws Exception {
		// Lo que deja el paso de selección de declarantes
		motor.partidaModificada("INDV", false);
		motor.partidaModificada("DF_NIF_D", "12345678Z");
		motor.partidaModificada("DF_NIF_C", "87654321X");
		motor.partidaModificada("DF_TRAS_D", true);
		motor.partidaModificada("DF_TRAS_C", true);
		motor.partidaModificada("DF_DOM_PRIMER", true);

		File dfp = descargar(0, "GARCIA", "12345678Z.dfp");
		final JPanelDFIncorporacionDatosFiscales declarante = procesar(0, dfp);
		assertEquals("true", motor.obtenerPartidaString("DFP_OK"));
		// En los titulares se marca también al cónyuge y se confirma su nombre
		recorrer(declarante, "TI", false);
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				declarante.getModeloTabla()[declarante.getNumTabla()].setValueAt(Boolean.TRUE, 1, 0);
				return null;
			}
		});
		DFPrueba.aceptar(DFPrueba.esperarVentana(JPanelDFTroceaNombre.class));
		// Se marcan la hija y la madre del declarante y se confirman sus nombres
		marcar(declarante, "DE");
		marcar(declarante, "AS");
		// Tras DOM (con la pregunta de si el domicilio es común), el trabajo
		recorrer(declarante, "RTA", true);
		// Solo el primer pagador queda marcado
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				declarante.getModeloTabla()[7].setValueAt(Boolean.FALSE, 1, 0);
				return null;
			}
		});
		// Las letras del Tesoro se marcan a mano y piden sus gastos
		recorrer(declarante, "LT", false);
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				declarante.getModeloTabla()[declarante.getNumTabla()].setValueAt(Boolean.TRUE, 0, 0);
				return null;
			}
		});
		final JDlgDFGastos gastos = DFPrueba.esperarVentana(JDlgDFGastos.class);
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				((JTextField) DFPrueba.buscar(gastos.getContentPane(), "DF_GASTOS")).setText("25");
				return null;
			}
		});
		DFPrueba.aceptar(gastos);
		recorrer(declarante, "CU", false);
		assertEquals("Datos identificativos:1;Datos generales:1;Titulares:2;Descendientes:1;Ascendientes:1;Domicilio fiscal:1;Rendimientos del trabajo:1;"
				+ RESUMEN_ECONOMICOS, trasladar(declarante));

		IMotor m = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		assertEquals("JUAN", m.obtenerPartidaString("DPNOM_D"));
		assertEquals("GARCIA", m.obtenerPartidaString("DPAPE1_D"));
		assertEquals("LOPEZ", m.obtenerPartidaString("DPAPE2_D"));
		assertEquals("true", m.obtenerPartidaString("CASADO"));
		// Las fechas se guardan como las escriben las páginas y las leen las validaciones: dd/mm/aaaa
		assertEquals("15/03/1970", m.obtenerPartidaString("DPFNAC_D"));
		assertEquals("MAYOR", m.obtenerPartidaString("CALLEDLG_D"));
		// El registro del descendiente y el del ascendiente llevan las casillas de su ventana
		// (DLG) y las partidas que leen los cálculos
		m.moveFirst("DESCENDIENTES/HIJO");
		assertEquals("10/06/2005", m.obtenerPartidaString("FNACDLG"));
		assertEquals("10/06/2005", m.obtenerPartidaString("FNAC"));
		assertEquals("A", m.obtenerPartidaString("VINCU"));
		m.moveFirst("ASCENDIENTES/ASCENDIENTE");
		assertEquals("01234567L", m.obtenerPartidaString("DNIAS"));
		assertEquals("D", m.obtenerPartidaString("VINASDLG"));
		assertEquals("04/02/1938", m.obtenerPartidaString("ANOAS"));
		assertEquals("1", m.obtenerPartidaString("CONVAS"));
		assertEquals("28013", m.obtenerPartidaString("ZCODPDLG_D"));
		assertEquals(1, m.recordCount("DLGTRABAJO/DATO"));
		m.moveFirst("DLGTRABAJO/DATO");
		assertEquals(28500.0, Double.parseDouble(m.obtenerPartidaString("IDII")), 0.001);
		assertEquals(4275.5, Double.parseDouble(m.obtenerPartidaString("IDRE")), 0.001);
		assertEquals("true", m.obtenerPartidaString("DF_FIN_D"));
		// La contribución empresarial del primer pagador, en su registro
		assertEquals(600.0, Double.parseDouble(m.obtenerPartidaString("IEIP")), 0.001);
		// Capital mobiliario: la cuenta, las letras con sus gastos y una sola entidad de
		// dividendos; el apartado B se recalcula
		m.moveFirst("B_B12/DATO");
		assertEquals(25.0, Double.parseDouble(m.obtenerPartidaString("IMP4DB12")), 0.001);
		assertEquals(1, m.recordCount("B_B13/DATO"));
		m.moveFirst("B_B13/DATO");
		assertEquals(500.0, Double.parseDouble(m.obtenerPartidaString("IMP1DB13")), 0.001);
		assertEquals(550.25, Double.parseDouble(m.obtenerPartidaString("B1II")), 0.001);
		// Premio, venta de acciones, donativo y cuenta vivienda
		assertEquals(1000.0, Double.parseDouble(m.obtenerPartidaString("V01I1")), 0.001);
		assertEquals(1, m.recordCount("G2GPACCIONES/DATO"));
		assertEquals(150.0, Double.parseDouble(m.obtenerPartidaString("IMP1MDCD")), 0.001);
		assertEquals(3000.0, Double.parseDouble(m.obtenerPartidaString("CCV1")), 0.001);
		// La fecha de apertura de la cuenta vivienda llega a la del anexo A.1
		assertEquals("15/01/2008", m.obtenerPartidaString("M21"));

		File df = descargar(1, "MARTIN", "87654321X.df");
		JPanelDFIncorporacionDatosFiscales conyuge = procesar(1, df);
		// DI, RTA, REA, PF y DM: el domicilio es el común del declarante, que no se traslada otra vez
		recorrer(conyuge, "DM", false);
		assertEquals("Datos identificativos:1;Rendimientos del trabajo:1;Rendimientos de actividades económicas:1;"
				+ "Pagos fraccionados:1;Deducción por maternidad:1;", trasladar(conyuge));

		m = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		assertEquals("87654321X", m.obtenerPartidaString("DPNIF_C"));
		assertEquals("ANA", m.obtenerPartidaString("DPNOM_C"));
		// Los datos personales del cónyuge vienen de su fila de titulares del fichero del declarante
		assertEquals("21/09/1972", m.obtenerPartidaString("DPFNAC_C"));
		assertEquals("true", m.obtenerPartidaString("MUJER_C"));
		assertEquals("12", m.obtenerPartidaString("CAC_C"));
		assertEquals(1, m.recordCount("DLGTRABAJO/DATO"));
		m = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		m.moveLast("DLGTRABAJO/DATO");
		assertEquals(31000.0, Double.parseDouble(m.obtenerPartidaString("IDII")), 0.001);
		assertEquals(750.0, Double.parseDouble(m.obtenerPartidaString("T745")), 0.001);
		assertEquals(1200.0, Double.parseDouble(m.obtenerPartidaString("ABONOT756")), 0.001);
		// Su registro, creado al trasladar su fichero, lleva los datos personales pero ningún
		// importe ni otro dato económico del declarante (la cuenta vivienda y su anexo)
		assertEquals("true", m.obtenerPartidaString("CASADO"));
		assertEquals("JUAN", m.obtenerPartidaString("DPNOM_D"));
		assertEquals(0.0, Double.parseDouble(m.obtenerPartidaString("V01I1")), 0.001);
		assertEquals(0.0, Double.parseDouble(m.obtenerPartidaString("CCV1")), 0.001);
		assertEquals("", m.obtenerPartidaString("F11CCV1"));
		assertEquals("", m.obtenerPartidaString("M2C1"));
		assertEquals("false", m.obtenerPartidaString("CBICGPP"));

		// El cierre del proceso (JDlgDFInicio.ultimasOperacionesDF) da a la declaración la comunidad
		// del declarante; la conjunta la lee como suya y en su página 1 es solo conjunta
		m = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		m.partidaModificada("CAOC", m.obtenerPartidaString("CAC_D"));
		// Alquiler de Madrid sin el NIF del arrendador (la conjunta comprueba las deducciones
		// autonómicas del declarante y del cónyuge, regla80033)
		m.partidaModificada("M5", "840");
		m = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		assertEquals("12", m.obtenerPartidaString("CAOC"));
		assertEquals("false", m.obtenerPartidaString("ZQ1"));
		assertEquals("true", m.obtenerPartidaString("ZQ2"));
		String errores = DFPrueba.enSwing(new Callable<String>() {
			public String call() {
				JListaErrores lista = new JListaErrores(new Declarantes[] { Declarantes.UnidadFamiliar }, null, 0, null);
				TableModel t = DFPrueba.buscar(lista.getContentPane(), JTable.class).getModel();
				String s = "";
				for (int i = 0; i < t.getRowCount(); i++) {
					s += t.getValueAt(i, 1) + " " + t.getValueAt(i, 2) + ";";
				}
				lista.dispose();
				return s;
			}
		});
		assertTrue(errores.contains("100R110 Falta el NIF correspondiente a esta deducción autonómica.;"), errores);
		assertFalse(errores.contains("100R024"), errores);

		// La conjunta suma una vez lo trasladado de cada uno: el premio y el capital mobiliario
		// del declarante
		CalculosRenta.calculaRenta();
		m = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		assertEquals(1000.0, Double.parseDouble(m.obtenerPartidaString("GPGRALG")), 0.001);
		assertEquals(550.25, Double.parseDouble(m.obtenerPartidaString("B1II")), 0.001);
	}

	@Test
	void desdeUnaCarpetaConEspaciosSeDescarganLosDatosPersonales() throws Exception {
		motor.partidaModificada("DF_NIF_D", "12345678Z");
		// La carpeta de arranque va en la dirección: codificada, el navegador la recibe entera, con pdp=s
		String carpeta = System.getProperty("user.dir");
		System.setProperty("user.dir", new File(descargas, "Renta 2010").getAbsolutePath());
		try {
			descargar(0, "GARCIA", "12345678Z.dfp");
		} finally {
			System.setProperty("user.dir", carpeta);
		}
	}

	@Test
	void rechazaUnFicheroConOtraCabeceraOConOtroNif() throws Exception {
		motor.partidaModificada("DF_NIF_D", "12345678Z");
		File bueno = descargar(0, "GARCIA", "12345678Z.dfp");
		String texto = new String(Files.readAllBytes(bueno.toPath()), StandardCharsets.ISO_8859_1);

		File otraCabecera = new File(descargas, "cabecera.dfp");
		Files.write(otraCabecera.toPath(), texto.replace("0DDFF2010", "0DDFF2009").getBytes(StandardCharsets.ISO_8859_1));
		assertEquals(-1, procesarSinComprobar(0, otraCabecera));

		motor.partidaModificada("DF_NIF_D", "11111111H");
		assertEquals(-2, procesarSinComprobar(0, bueno));
	}

	@Test
	void elGradoDeDiscapacidadEsLaCifraDeLaClave() {
		assertEquals("1", new FuncionesDF().calculaGradoMinusvalia("01"));
		assertEquals("3", new FuncionesDF().calculaGradoMinusvalia("3"));
	}

	/**
	 * Datos del ejercicio anterior: una base de datos de 2009 (CloudScape/Red con la tabla
	 * DECLARACIONES) guarda una declaración con la raíz IRPF2009; elegida su carpeta y la
	 * declaración, sus datos personales pasan a la nueva sin preguntar por el estado civil.
	 */
	@Test
	void importaLosDatosPersonalesDelEjercicioAnterior() throws Exception {
		IMotor anterior = FactoriaMotor.crearMotor(null, null);
		anterior.anniadirRegistro("IRPF2010");
		anterior.establecerPartida("TITULAR", "DECLARANTE");
		anterior.establecerPartida("SOLTERO", "true");
		anterior.establecerPartida("DPNIF_D", "11111111H");
		anterior.establecerPartida("DPNOM_D", "MARIA");
		anterior.establecerPartida("CAC_D", "09");
		final File red = new File(descargas, "Renta2009/CloudScape/Red");
		try (Connection con = DriverManager.getConnection("jdbc:derby:" + red + ";create=true")) {
			con.createStatement().execute("CREATE TABLE DECLARACIONES (CLAVE VARCHAR(20), DATOS CLOB)");
			PreparedStatement ps = con.prepareStatement("INSERT INTO DECLARACIONES VALUES (?, ?)");
			ps.setString(1, "11111111H");
			ps.setString(2, AEATHerramientas.aString((Document) anterior.getDatos()).replace("IRPF2010", "IRPF2009"));
			ps.execute();
		}

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JDlgDFInicio.dameInstancia().lanzarIDP();
			}
		});
		final JFileChooser selector = DFPrueba.esperarEnDialogo(JFileChooser.class);
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				selector.setSelectedFile(red);
				selector.approveSelection();
				return null;
			}
		});
		DFPrueba.aceptar(DFPrueba.esperarVentana(JDialogIDP.class));
		assertEquals(JMensajesProperties.dameMensaje("100I026"), DFPrueba.contestarMensaje());
		assertEquals("11111111H", motor.obtenerPartidaString("DPNIF_D"));
		assertEquals("MARIA", motor.obtenerPartidaString("DPNOM_D"));
		assertEquals("09", motor.obtenerPartidaString("CAC_D"));
	}

	/** Avanza hasta la tabla de esa clave, marca su primera fila y confirma el nombre troceado. */
	private void marcar(final JPanelDFIncorporacionDatosFiscales p, String clave) throws Exception {
		recorrer(p, clave, false);
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				p.getModeloTabla()[p.getNumTabla()].setValueAt(Boolean.TRUE, 0, 0);
				return null;
			}
		});
		DFPrueba.aceptar(DFPrueba.esperarVentana(JPanelDFTroceaNombre.class));
	}

	/** El miembro pide su fichero en la página de descarga y se espera a que el navegador lo baje. */
	private File descargar(final int miembro, final String apellido, String nombre) throws Exception {
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				JPanelDFObtencionDatosFiscales obtencion = new JPanelDFObtencionDatosFiscales(miembro);
				motor.partidaModificada("DF_APELLIDO", apellido);
				obtencion.lanzarURL("DFC", miembro == 0 ? "s" : "n");
				obtencion.dispose();
				return null;
			}
		});
		File f = new File(descargas, nombre);
		for (int i = 0; i < 400 && !(f.exists() && new String(Files.readAllBytes(f.toPath()),
				StandardCharsets.ISO_8859_1).endsWith("999\n")); i++) {
			Thread.sleep(50);
		}
		assertTrue(f.exists(), "no se ha descargado " + nombre);
		return f;
	}

	private int procesarSinComprobar(final int miembro, final File fichero) throws Exception {
		return DFPrueba.enSwing(new Callable<Integer>() {
			public Integer call() {
				JPanelDFIncorporacionDatosFiscales p = new JPanelDFIncorporacionDatosFiscales();
				p.estableceIdioma();
				p.setDeclaranteActual(miembro);
				return p.proceso(fichero);
			}
		});
	}

	/** Comprueba y carga el fichero, y el usuario confirma su nombre troceado. */
	private JPanelDFIncorporacionDatosFiscales procesar(final int miembro, final File fichero) throws Exception {
		final JPanelDFIncorporacionDatosFiscales p = DFPrueba.enSwing(new Callable<JPanelDFIncorporacionDatosFiscales>() {
			public JPanelDFIncorporacionDatosFiscales call() {
				JPanelDFIncorporacionDatosFiscales p = new JPanelDFIncorporacionDatosFiscales();
				p.estableceIdioma();
				p.setDeclaranteActual(miembro);
				p.setFichero(fichero);
				assertEquals(0, p.proceso(fichero));
				return p;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				p.visualizarDatosIdentificacion();
			}
		});
		final JPanelDFTroceaNombre trocea = DFPrueba.esperarVentana(JPanelDFTroceaNombre.class);
		// con los tamaños pedidos antes ya notificados por el sistema de ventanas
		new Robot().waitForIdle();
		// Ajustado a su contenido: el nombre propuesto no deja fuera los campos de los apellidos
		assertTrue(DFPrueba.enSwing(new Callable<Boolean>() {
			public Boolean call() {
				return trocea.getHeight() >= trocea.getPreferredSize().height;
			}
		}));
		DFPrueba.aceptar(trocea);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				p.visualizarTablaRegDatos();
			}
		});
		for (int i = 0; i < 400 && (p.getTablaRegDatos() == null || !p.getTablaRegDatos().isShowing()); i++) {
			Thread.sleep(50);
		}
		return p;
	}

	/** Avanza por las tablas hasta la de esa clave; en el domicilio se responde que es el de todos. */
	private void recorrer(final JPanelDFIncorporacionDatosFiscales p, String clave, boolean conDomicilio) throws Exception {
		final JPanelDFAvanza avanza = (JPanelDFAvanza) DFPrueba.buscar(p, "jPadf");
		for (int paso = 0; paso < 40 && !p.getInfoRegDatos()[p.getNumTabla()][0].equals(clave); paso++) {
			final int antes = p.getNumTabla();
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					avanza.jBavanzar2ActionPerformed();
				}
			});
			if (conDomicilio && p.getInfoRegDatos()[proximaTabla(p, antes)][0].equals("DOM")) {
				DFPrueba.aceptar(DFPrueba.esperarVentana(JDlgDFDomicilio.class));
			}
			for (int i = 0; i < 400 && p.getNumTabla() == antes; i++) {
				Thread.sleep(50);
			}
		}
	}

	private static int proximaTabla(JPanelDFIncorporacionDatosFiscales p, int actual) {
		int t = actual + 1;
		while (p.getModeloTabla()[t] == null) {
			t++;
		}
		return t;
	}

	/**
	 * Pasado el último apartado se confirma el traslado; el resumen de lo trasladado, leído de lo
	 * guardado, muestra una pestaña por tipo de dato con sus filas.
	 * @return los títulos de las pestañas y su número de filas
	 */
	private String trasladar(final JPanelDFIncorporacionDatosFiscales p) throws Exception {
		final JPanelDFAvanza avanza = (JPanelDFAvanza) DFPrueba.buscar(p, "jPadf");
		final JDialog carrusel = p.getTablaRegDatos();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				avanza.jBavanzar2ActionPerformed();
			}
		});
		DFPrueba.contestarMensaje();
		final JDlgDFResumen resumen = DFPrueba.esperarVentana(JDlgDFResumen.class);
		String pestannas = DFPrueba.enSwing(new Callable<String>() {
			public String call() {
				JTabbedPane t = DFPrueba.buscar(resumen.getContentPane(), JTabbedPane.class);
				String s = "";
				for (int i = 0; i < t.getTabCount(); i++) {
					JTable tabla = (JTable) ((JScrollPane) t.getComponentAt(i)).getViewport().getView();
					s += t.getTitleAt(i) + ":" + tabla.getRowCount() + ";";
				}
				resumen.setVisible(false);
				return s;
			}
		});
		for (int i = 0; i < 400 && carrusel.isShowing(); i++) {
			Thread.sleep(50);
		}
		// El paso del carrusel termina (y vuelve a la declaración que estaba) tras cerrar el resumen
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				return null;
			}
		});
		return pestannas;
	}
}
