package com.selbezo.irpf2010.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.irpf2010.gui.Dialogos.JDlgInmAfecto;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Las páginas de datos personales, de las dos primeras páginas de la declaración y de los
 * apartados B a G se construyen, se cargan de un motor con una declaración, lo que se escribe en
 * una de sus casillas llega a su partida (en las de registros, al registro que se acaba de
 * añadir, y solo a él) y la ventana de 004 de cada lanzador se crea y se carga.
 */
class PaginasApartadosAGTest {

	/** Cada página y la partida de una de sus casillas (sin reglas que pidan confirmación). */
	private static final Object[][] PAGINAS = { {JPanelDatPer2.class, "DPAPE2_D"},
			{JPanelDatPer3.class, "ZVIAPDLG_D"}, {JPanelDatPer4.class, "MOVIL_D"},
			{JPanelDescendientes.class, "APE1DLG"}, {JPanelAscendientes.class, "APENASDLG"},
			{JPanelDatPerComAuto.class, "CAC_H2"}, {JPanelPrimerDeclarante.class, "SPNIF"},
			{JPanelDatosVivienda.class, "PORD1DLG"}, {JPanelPag2Descendientes.class, "ZDNIU1"},
			{JPanelPag2Salida.class, "ZNIF_C"}, {JPanelPag2Asignacion.class, "IGLESIA"},
			{JPanelPag2Complementaria.class, "DEV1"}, {JPanelBMobiliarioAhorro.class, "T035"},
			{JPanelBMobiliarioGeneral.class, "T050"}, {JPanelCInmuebles.class, "C_RN"},
			{JPanelDInmAfectos.class, null}, {JPanelE1RegEstimaDirecta.class, "T111"},
			{JPanelE2RegEstimaObjetiva.class, "E4AA"}, {JPanelE3RegEstimaObjAgricola.class, "E5II"},
			{JPanelFREAtRentas.class, "F1EA"}, {JPanelFRETrFiscal.class, "F2ET"},
			{JPanelFRETrFiscalInter.class, "F3ET"}, {JPanelFREDrchoImagen.class, "F4VAL1"},
			{JPanelG1GPPremios.class, "V01I1"}, {JPanelG2GPAcciones.class, "G2B_T"},
			{JPanelG2GPFondos.class, "GAN"}, {JPanelG2GPOtros.class, "G4DT"},
			{JPanelG3Exencion.class, "G3T0"}, {JPanelG4Fusiones.class, "G4T1"} };

	@Test
	void cadaPaginaSeCargaDelMotorYLlevaLoEscritoASuPartida() throws Exception {
		// A motor with no document, one IRPF2010 record and the declarant as titular becomes the
		// application's motor, so every page loads from it.
		IMotor motor = FactoriaMotor.crearMotor(null, null);
		motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", Declarantes.Declarante.getNombreUnico());
		Aplicacion.setMotorReglas(motor);
		Aplicacion.setmResource(ResourceBundle.getBundle("com.selbezo.irpf2010.recursos.recursos"));
		Aplicacion.setmResourceAyuda(ResourceBundle.getBundle("com.selbezo.irpf2010.recursos.ayuda"));
		for (Object[] pagina : PAGINAS) {
			// A failing assertion comes back from invokeAndWait wrapped in an exception, so the
			// first failing page stops the test.
			SwingUtilities.invokeAndWait(() -> probar((Class<?>) pagina[0], (String) pagina[1], motor));
		}
		// Fecha de un registro escrita con 8 cifras: llega como dd/mm/aaaa a la partida de la ventana
		// del registro, que leen reglas y validaciones, y a su copia, que leen los cálculos
		for (String[] fecha : new String[][] {{"FNACDLG", "FNAC"}, {"ANOASDLG", "ANOAS"}}) {
			SwingUtilities.invokeAndWait(() -> {
				JPanelRenta pagina = fecha[1].equals("FNAC") ? new JPanelDescendientes() : new JPanelAscendientes();
				pagina.cargar();
				((AEATcontgestor) pagina).nueva();
				// The date field is a container whose first child is the text field.
				JTextField texto = (JTextField) ((Container) buscar(pagina, fecha[0])).getComponent(0);
				// Eight digits, read as ddmmyyyy, must become "01/01/2009" in both partidas.
				texto.setText("01012009");
				// Focus never actually moves in the test, so the focus-lost listeners that
				// validate and store the date are called by hand.
				for (FocusListener l : texto.getFocusListeners()) {
					l.focusLost(new FocusEvent(texto, FocusEvent.FOCUS_LOST));
				}
			});
			SwingUtilities.invokeAndWait(() -> {
				assertEquals("01/01/2009", motor.obtenerPartidaString(fecha[0]), fecha[0]);
				assertEquals("01/01/2009", motor.obtenerPartidaString(fecha[1]), fecha[1]);
			});
		}
		// Una fecha que no existe: tras el aviso, la casilla y su partida conservan la de antes
		Thread respuesta = DFPrueba.responder("Aceptar");
		SwingUtilities.invokeAndWait(() -> {
			JPanelRenta pagina = new JPanelDescendientes();
			pagina.cargar();
			JTextField texto = (JTextField) ((Container) buscar(pagina, "FNACDLG")).getComponent(0);
			// Focus-gained runs first, as it would in use, before the field is changed.
			for (FocusListener l : texto.getFocusListeners())
				l.focusGained(new FocusEvent(texto, FocusEvent.FOCUS_GAINED));
			// 31 February 2010 does not exist. The field must go back to the date written in the
			// loop above.
			texto.setText("31022010");
			for (FocusListener l : texto.getFocusListeners())
				l.focusLost(new FocusEvent(texto, FocusEvent.FOCUS_LOST));
			assertEquals("01/01/2009", texto.getText());
		});
		respuesta.join(5000);
		assertEquals("01/01/2009", motor.obtenerPartidaString("FNAC"));
		// The agricultural page has 13 short product descriptions, matching the 13 MODULOAGR
		// records.
		assertEquals(13, JPanelE3RegEstimaObjAgricola1.getADescripCorta().size());
		// Cada actividad agrícola cargada tiene sus 13 líneas de productos, las que recorre CalculosE5
		assertEquals(13, motor.recordCount("MODULOAGR"));
		assertTrue(JPanelDInmAfectos.getMAXIMO() > 0);
		assertEquals("F1EA", JPanelFREAtRentas.jTFF1EA.getName());
		assertEquals("T265", JPanelFREDrchoImagen.lvT265.getName());
	}

	private static void probar(Class<?> clase, String partida, IMotor motor) {
		JPanelRenta pagina;
		try {
			pagina = (JPanelRenta) clase.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(clase.getSimpleName() + " no se construye", e);
		}
		String nombre = clase.getSimpleName();
		// Every page is named so that it ends with "@" followed by its simple class name.
		assertTrue(pagina.getName().endsWith("@" + nombre), nombre);
		pagina.cargar();
		// A null partida marks JPanelDInmAfectos, which is only checked for its JDlgInmAfecto
		// relation.
		if (partida == null) {
			// Sus campos son los de la relación JDlgInmAfecto, que se liga sola a su tabla.
			assertTrue(contiene(pagina, JDlgInmAfecto.class), nombre);
			return;
		}
		if (pagina instanceof AEATcontgestor) {
			((AEATcontgestor) pagina).nueva();
			// After a new record, cambiaBotones must return 1.
			assertEquals(1, ((AEATcontgestor) pagina).cambiaBotones(), nombre + ": registro nuevo");
		}
		Component campo = buscar(pagina, partida);
		assertNotNull(campo, nombre + " sin la casilla " + partida);
		if (campo instanceof JCheckBox) {
			JCheckBox marca = (JCheckBox) campo;
			// For a check box the motor holds "true" or "false". Loading selects it, and a click
			// must write "false".
			motor.establecerPartida(partida, "true");
			pagina.cargar();
			assertTrue(marca.isSelected(), nombre + ": carga " + partida);
			marca.doClick();
			assertEquals("false", motor.obtenerPartidaString(partida), nombre + ": escribe " + partida);
		} else {
			JTextField texto = (JTextField) campo;
			// 4321 is loaded and compared after stripping the display format. 1234 is then typed
			// and must reach the motor.
			motor.establecerPartida(partida, "4321");
			pagina.cargar();
			assertEquals(4321, numero(texto.getText()), 0.001, nombre + ": carga " + partida);
			texto.setText("1234");
			texto.postActionEvent();
			assertEquals(1234, numero(motor.obtenerPartidaString(partida)), 0.001, nombre + ": escribe " + partida);
			if (pagina instanceof AEATcontgestor) {
				// Cada registro guarda lo suyo: el segundo empieza vacío y el primero conserva lo escrito.
				AEATcontgestor registros = (AEATcontgestor) pagina;
				registros.nueva();
				assertEquals(0, numero(texto.getText()), 0.001, nombre + ": registro 2 de " + partida);
				registros.primera();
				assertEquals(1234, numero(texto.getText()), 0.001, nombre + ": registro 1 de " + partida);
			}
		}
		// Every launcher's partida must name a window in its characteristics, and that window must
		// build and load.
		for (AEATLanzaVentana lv : lanzadores(pagina, new ArrayList<AEATLanzaVentana>())) {
			String ventana = motor.obtenerCaracteristicasPartida(lv.getName()).getLanzaVentana();
			assertNotNull(ventana, nombre + ": " + lv.getName() + " no lanza nada");
			abrir(nombre + ": " + lv.getName() + " lanza " + ventana, lv.getName(), ventana.trim());
		}
	}

	/**
	 * Crea la ventana como lo hace el lanzador ("clase [SUFIJO]": sufijo = el indicado o el nombre
	 * de la casilla, constructor con el sufijo si lo tiene) y la carga del motor.
	 */
	private static void abrir(String que, String casilla, String lanzador) {
		// The launcher text is "class [SUFFIX]". For example, "a.B XY" opens class a.B with suffix
		// XY, and without a suffix the box's name is used.
		String[] partes = lanzador.split("\\s+");
		String sufijo = partes.length > 1 ? partes[1] : casilla;
		try {
			Class<?> c = Class.forName(partes[0]);
			assertTrue(Lanzable.class.isAssignableFrom(c), que);
			// The suffix is set on JDialogo and also passed to the String constructor when there
			// is one, both before cargar.
			JDialogo.setsSufijo(sufijo);
			Object ventana;
			try {
				ventana = c.getConstructor(String.class).newInstance(sufijo);
			} catch (NoSuchMethodException e) {
				ventana = c.getConstructor().newInstance();
			}
			((AEATcontenedores) ventana).cargar();
			// Windows are disposed so they do not pile up across pages.
			if (ventana instanceof Window) {
				((Window) ventana).dispose();
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(que, e);
		}
	}

	/** Importe tal como lo enseña la casilla o lo guarda el motor ("1.234,00" o "1234"). */
	private static double numero(String s) {
		// "1.234,00" gives 1234.00 and "1234" gives 1234. Without a comma, a dot is taken as the
		// decimal point. Blank gives 0.
		String t = s.trim();
		if (t.contains(",")) {
			t = t.replace(".", "").replace(',', '.');
		}
		return t.isEmpty() ? 0 : Double.parseDouble(t);
	}

	/** Componente de la página cuyo nombre es la partida dada. */
	private static Component buscar(Container c, String partida) {
		// Depth-first search that returns the first match in component order, or null.
		for (Component h : c.getComponents()) {
			if (partida.equals(h.getName())) {
				return h;
			}
			if (h instanceof Container) {
				Component f = buscar((Container) h, partida);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/**
	 * Does not look inside a launcher, only inside other containers.
	 */
	private static List<AEATLanzaVentana> lanzadores(Container c, List<AEATLanzaVentana> l) {
		for (Component h : c.getComponents()) {
			if (h instanceof AEATLanzaVentana) {
				l.add((AEATLanzaVentana) h);
			} else if (h instanceof Container) {
				lanzadores((Container) h, l);
			}
		}
		return l;
	}

	private static boolean contiene(Container c, Class<?> tipo) {
		for (Component h : c.getComponents()) {
			if (tipo.isInstance(h) || (h instanceof Container && contiene((Container) h, tipo))) {
				return true;
			}
		}
		return false;
	}
}
