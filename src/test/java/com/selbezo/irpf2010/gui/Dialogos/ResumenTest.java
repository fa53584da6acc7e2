/*
 * Adds one work-income record with 21000 as its income, opens the summary dialog and reads the
 * first row of its table on the Swing thread. The dialog is then closed, and the checks cover the
 * column count, the first row's label and the declarant's amount.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.concurrent.Callable;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * El resumen de la declaración recalcula la renta y muestra sus casillas principales: los
 * rendimientos del trabajo de un pagador aparecen en la columna del declarante.
 */
class ResumenTest {

	@Test
	void muestraLasCasillasRecalculadas() throws Exception {
		IMotor motor = DFPrueba.aplicacion("RESUMEN");
		motor.anniadirRegistro("DLGTRABAJO/DATO");
		motor.partidaModificada("IDII", "21000");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				AEATHerramientas.visualizarDialogo(new JDlgResumen());
			}
		});
		final JDlgResumen resumen = DFPrueba.esperarVentana(JDlgResumen.class);
		// The values are copied into strings on the Swing thread, so the checks run after the
		// dialog has been told to close.
		String[] fila = DFPrueba.enSwing(new Callable<String[]>() {
			public String[] call() {
				JTable tabla = (JTable) DFPrueba.buscar(resumen.getContentPane(), "tablaResumen");
				return new String[] { String.valueOf(tabla.getColumnCount()), (String) tabla.getValueAt(0, 0),
						(String) tabla.getValueAt(0, 1) };
			}
		});
		DFPrueba.aceptar(resumen);
		assertEquals("2", fila[0]);
		assertEquals("Rendimientos del trabajo: retribuciones dinerarias", fila[1]);
		// The 21000 typed earlier comes back as 21.000,00, with dot thousands and a comma before
		// two decimals.
		assertEquals("21.000,00", fila[2]);
	}
}
