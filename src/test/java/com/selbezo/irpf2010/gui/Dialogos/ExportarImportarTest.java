/*
 * Saves a declaration under the key EXPORTADA, exports it into a new temporary folder and deletes
 * it from the store. It then imports it back by picking the exported file and checks that the
 * description and document came back. Each dialog is shown from a later Swing task while the test
 * thread waits for the window, presses its default button and answers the message that reports the
 * count.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.irpf2010.Declaraciones;
import com.selbezo.irpf2010.df.DFPrueba;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Una declaración guardada se exporta a un fichero y, borrada del almacén, se vuelve a importar
 * desde él con sus mismos datos.
 */
class ExportarImportarTest {

	@Test
	void exportaEImportaUnaDeclaracion() throws Exception {
		DFPrueba.aplicacion("EXPORTADA");
		final String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DOCUMENTO><IRPF2010><TITULAR>DECLARANTE</TITULAR>"
				+ "<DPNIF_D>12345678Z</DPNIF_D></IRPF2010></DOCUMENTO>";
		// Deleting first means the key starts with no stored declaration, even if an earlier run
		// left one behind.
		Declaraciones.borrarDeclaracion("EXPORTADA");
		Declaraciones.nuevaDeclaracion("EXPORTADA");
		Declaraciones.actualizarDatos("EXPORTADA", xml, "Prueba de exportación");
		// The folder is created under the working directory, and the export is expected to write
		// EXPORTADA.dec there.
		final File carpeta = Files.createTempDirectory(new File(".").getAbsoluteFile().toPath(), "exportadas").toFile();

		final JDialogExpImp exportar = DFPrueba.enSwing(new Callable<JDialogExpImp>() {
			public JDialogExpImp call() {
				JDialogExpImp d = new JDialogExpImp(null, false);
				((JTextField) DFPrueba.buscar(d.getContentPane(), "carpeta")).setText(carpeta.getAbsolutePath());
				// Solo se exporta la de la prueba
				JTable tabla = (JTable) DFPrueba.buscar(d.getContentPane(), "tabla");
				// Column 0 is checked only on the row whose column 1 holds the test key, so
				// exactly one declaration is exported and the message must say 1.
				for (int i = 0; i < tabla.getRowCount(); i++) {
					tabla.setValueAt(Boolean.valueOf("EXPORTADA".equals(tabla.getValueAt(i, 1))), i, 0);
				}
				return d;
			}
		});
		assertTrue(!exportar.isMVacia());
		mostrarYAceptar(exportar);
		File fichero = new File(carpeta, "EXPORTADA.dec");
		assertTrue(fichero.exists());

		Declaraciones.borrarDeclaracion("EXPORTADA");
		assertNull(Declaraciones.encontrarDeclaracion("EXPORTADA"));

		// The import dialog is built and shown in a later Swing task, so the test thread stays
		// free to drive the file chooser it opens; an empty dialog is never shown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JDialogExpImp importar = new JDialogExpImp(null, true);
				if (!importar.isMVacia()) {
					AEATHerramientas.visualizarDialogo(importar);
				}
			}
		});
		// En el selector se eligen los ficheros exportados
		final JDialog selector = DFPrueba.esperarVentana(JDialog.class);
		// A final copy lets the anonymous Callable use the file.
		final File elegido = fichero;
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				JFileChooser fc = DFPrueba.buscar(selector.getContentPane(), JFileChooser.class);
				fc.setSelectedFiles(new File[] { elegido });
				fc.approveSelection();
				return null;
			}
		});
		// Once the chooser approves the file, the import dialog is waited for and accepted.
		DFPrueba.aceptar(DFPrueba.esperarVentana(JDialogExpImp.class));
		assertEquals("Declaraciones importadas: 1", DFPrueba.contestarMensaje());
		Declaraciones.TablaFila importada = Declaraciones.encontrarDeclaracion("EXPORTADA");
		assertEquals("Prueba de exportación", importada.getDescripcion());
		// The documents are compared through declaracionesIguales, not by plain string equality.
		assertTrue(Declaraciones.declaracionesIguales(xml, importada.getDocumento()));
	}

	/**
	 * Showing is queued with invokeLater so this thread can wait for the window and accept it.
	 */
	private static void mostrarYAceptar(final JDialogExpImp d) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				AEATHerramientas.visualizarDialogo(d);
			}
		});
		DFPrueba.aceptar(DFPrueba.esperarVentana(JDialogExpImp.class));
		assertEquals("Declaraciones exportadas: 1", DFPrueba.contestarMensaje());
	}
}
