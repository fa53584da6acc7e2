/*
 * Drives the declaration index panel against the shared local store. Each test builds a
 * JPanelIndiceDeclaraciones on the event thread in one opening mode, selects a row by key and
 * types a name, then calls aceptar(), usually while a helper thread waits on AEAT100j's lock the
 * way the "lanzar" thread does. Afterwards it checks AEAT100j's exit value, the declaration it
 * opened and what Declaraciones now holds. The resource bundles and configuration are set once
 * before any test runs.
 */
package com.selbezo.irpf2010.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Declaraciones;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * Ciclo de vida de las declaraciones en el almacén local a través del índice de declaraciones:
 * el índice fija la salida de AEAT100j y despierta al hilo "lanzar".
 */
class IndiceDeclaracionesTest {

	@BeforeAll
	static void aplicacion() {
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos"));
		JMensajesProperties.setMensajes(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/mensajes"));
		Aplicacion.setAeatCFG(new AEATConfiguracion("Irpf.cfg"));
	}

	/**
	 * Keys built from System.nanoTime() give each test its own fresh declarations, so tests don't
	 * step on each other's rows in the shared store.
	 */
	private static String claveNueva() {
		return "APP" + System.nanoTime();
	}

	/** Hace la operación del índice con un hilo que espera como el hilo "lanzar"; dice si lo despertó. */
	private static boolean despierta(final JPanelIndiceDeclaraciones indice) throws Exception {
		final CountDownLatch esperando = new CountDownLatch(1);
		final CountDownLatch despierto = new CountDownLatch(1);
		Thread lanzar = new Thread(() -> {
			synchronized (AEAT100j.getLockhilo1()) {
				esperando.countDown();
				try {
					// The 10 s wait outlasts the 5 s await below, so despierto reaching zero in
					// time means a notify arrived, not the timeout.
					AEAT100j.getLockhilo1().wait(10000);
					despierto.countDown();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
		lanzar.start();
		assertTrue(esperando.await(5, TimeUnit.SECONDS));
		// Taking the lock blocks until the helper has released it by entering wait(); without
		// this, a notify sent between countDown() and wait() would be lost and the test would
		// fail.
		synchronized (AEAT100j.getLockhilo1()) {
			// el hilo ya está en wait cuando se libera el cerrojo
		}
		indice.aceptar();
		return despierto.await(5, TimeUnit.SECONDS);
	}

	private static JPanelIndiceDeclaraciones indice(int modo, String seleccionar, String nombre) throws Exception {
		final JPanelIndiceDeclaraciones[] r = new JPanelIndiceDeclaraciones[1];
		// invokeAndWait blocks until the panel is built and filled on the event thread, so r[0] is
		// set when it is returned; the one-element array lets the lambda hand out its result.
		SwingUtilities.invokeAndWait(() -> {
			r[0] = new JPanelIndiceDeclaraciones();
			r[0].setModoApertura(modo);
			JTable tabla = (JTable) DFPrueba.buscar(r[0], "tablaDeclaraciones");
			for (int i = 0; i < tabla.getRowCount(); i++) {
				// Only rows whose first column equals seleccionar are selected; with null nothing
				// matches, so the NUEVA test leaves the table unselected.
				if (tabla.getValueAt(i, 0).equals(seleccionar)) tabla.setRowSelectionInterval(i, i);
			}
			((JTextField) DFPrueba.buscar(r[0], "nombreDeclaracion")).setText(nombre);
		});
		return r[0];
	}

	/** Guarda la declaración abierta como lo hace guardar(): el XML del documento del motor. */
	private static void guardarConNombre(String clave, String nombre) {
		// Rebuilds a motor from the stored documents and adds an IRPF2010 record only when none
		// exists, so the fields set next have a record to land in.
		IMotor motor = FactoriaMotor.crearMotor(null, Declaraciones.obtenerDocumentosDOM(Declaraciones.encontrarDeclaracion(clave)));
		if (motor.recordCount("IRPF2010") == 0) motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", "DECLARANTE");
		motor.establecerPartida("DPNOM_D", nombre);
		String xml = ((Document) motor.getDatos()).getDocumentElement().toString();
		Declaraciones.actualizarDeclaracion(clave, xml, "descripción " + nombre);
	}

	@Test
	void nuevaDeclaracionSeAbreComoAltaYDespiertaALanzar() throws Exception {
		String clave = claveNueva();
		// After a NUEVA, exit is 1, the open row is an alta with no documents yet, and the key is
		// already in the store.
		assertTrue(despierta(indice(Irpf2010.NUEVA, null, clave)));
		assertEquals(1, AEAT100j.getSalida());
		assertEquals(clave, Aplicacion.getmClaveDec());
		assertTrue(AEAT100j.getDeclaracionAbierta().esAlta());
		assertNull(Declaraciones.obtenerDocumentosDOM(AEAT100j.getDeclaracionAbierta()));
		assertNotNull(Declaraciones.encontrarDeclaracion(clave));
	}

	@Test
	void loGuardadoSeAbreTrasReiniciarLaBaseDeDatos() throws Exception {
		String clave = claveNueva();
		Declaraciones.nuevaDeclaracion(clave);
		guardarConNombre(clave, "ANA");
		try {
			// The ;shutdown=true URL closes the Derby database, so the index must reopen it and
			// read what was saved from disk.
			DriverManager.getConnection("jdbc:derby:" + AEATHerramientas.obtenerDirectorioBase(getClass()) + "CloudScape/Red;shutdown=true");
		} catch (SQLException cerrada) {
			// la base de datos se cierra con una excepción
		}
		assertTrue(despierta(indice(Irpf2010.ABRIR, clave, "")));
		assertEquals(1, AEAT100j.getSalida());
		Declaraciones.TablaFila abierta = AEAT100j.getDeclaracionAbierta();
		assertFalse(abierta.esAlta());
		assertEquals("descripción ANA", abierta.getDescripcion());
		IMotor motor = FactoriaMotor.crearMotor(null, Declaraciones.obtenerDocumentosDOM(abierta));
		assertEquals("ANA", motor.obtenerPartidaString("DPNOM_D"));
		// The declarant's IRPF node must be found at position 0 in the reopened document.
		assertEquals(0, AEATHerramientas.localizacionNodoIRPFConTitular((Document) motor.getDatos(),
				com.selbezo.irpf2010.motor.Declarantes.Declarante));
		assertTrue(Declaraciones.declaracionesIguales(((Document) motor.getDatos()).getDocumentElement().toString(),
				abierta.getDocumento()));
	}

	@Test
	void unGuardadoQueNoSeHaceSeAvisa() throws Exception {
		// una declaración que no está en el almacén no se puede guardar
		SwingUtilities.invokeLater(() -> Declaraciones.actualizarDatos(claveNueva(), "<DOCUMENTO/>", ""));
		// Run on the event thread without waiting, so this thread can read the shown message and
		// compare it with APP012.
		assertEquals(JMensajesProperties.dameMensaje("APP012"), DFPrueba.contestarMensaje());
	}

	@Test
	void renombrarYDuplicarConservanLosDatos() throws Exception {
		String clave = claveNueva();
		Declaraciones.nuevaDeclaracion(clave);
		guardarConNombre(clave, "LUIS");
		String datos = Declaraciones.encontrarDeclaracion(clave).getDocumento();

		assertTrue(despierta(indice(Irpf2010.RENOMBRAR, clave, clave + "R")));
		// RENOMBRAR leaves exit 2; the old key is gone and the new key holds exactly the same
		// document text.
		assertEquals(2, AEAT100j.getSalida());
		assertNull(Declaraciones.encontrarDeclaracion(clave));
		assertEquals(datos, Declaraciones.encontrarDeclaracion(clave + "R").getDocumento());

		assertTrue(despierta(indice(Irpf2010.DUPLICAR, clave + "R", clave + "D")));
		assertEquals(datos, Declaraciones.encontrarDeclaracion(clave + "R").getDocumento());
		assertEquals(datos, Declaraciones.encontrarDeclaracion(clave + "D").getDocumento());
	}

	@Test
	void noSeCreaNiRenombraConUnNombreQueYaExiste() throws Exception {
		String clave = claveNueva();
		Declaraciones.nuevaDeclaracion(clave);
		Declaraciones.nuevaDeclaracion(clave + "X");
		Thread respuesta = DFPrueba.responder("Aceptar");
		// Called directly, not through despierta, because a rename onto an existing key is not
		// expected to wake lanzar; the final check shows the original key still exists, since
		// nuevaDeclaracion returns null for it.
		indice(Irpf2010.RENOMBRAR, clave, clave + "X").aceptar();
		respuesta.join(5000);
		assertNotNull(Declaraciones.encontrarDeclaracion(clave));
		assertNull(Declaraciones.nuevaDeclaracion(clave));
	}

	@Test
	void eliminarPideConfirmacionYBorra() throws Exception {
		String clave = claveNueva();
		Declaraciones.nuevaDeclaracion(clave);
		Thread respuesta = DFPrueba.responder("Sí");
		assertTrue(despierta(indice(Irpf2010.BAJA, clave, "")));
		respuesta.join(5000);
		assertNull(Declaraciones.encontrarDeclaracion(clave));
	}

	@Test
	void laListaDeRecientesEmpiezaPorLaUltimaGuardada() throws Exception {
		String primera = claveNueva();
		String segunda = claveNueva();
		Declaraciones.nuevaDeclaracion(primera);
		Declaraciones.nuevaDeclaracion(segunda);
		final Vector<String> vistas = new Vector<>();
		// Each notification replaces vistas with the latest list of recent keys.
		Declaraciones.addListener(recientes -> {
			vistas.clear();
			vistas.addAll(recientes);
		});
		Thread.sleep(20);
		guardarConNombre(primera, "EVA");
		// Saving primera moves it to the front, ahead of segunda even though segunda was created
		// later.
		assertEquals(primera, vistas.get(0));
		assertEquals(segunda, vistas.get(1));
	}
}
