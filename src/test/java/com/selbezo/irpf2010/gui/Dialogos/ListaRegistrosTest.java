package com.selbezo.irpf2010.gui.Dialogos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.concurrent.Callable;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * La lista de pagadores de rendimientos del trabajo (JDlgTrabajo con su panel JPanelTrabajo) en
 * la ventana de listas: añade pagadores, se mueve entre ellos, Aceptar los conserva y Cancelar
 * deshace lo hecho desde que se abrió.
 */
class ListaRegistrosTest {

	@Test
	void anadeSeMueveYAceptaOCancela() throws Exception {
		final IMotor motor = DFPrueba.aplicacion("LISTA");

		final JDlgTrabajo lista = abrir();
		final JDlgGestor gestor = DFPrueba.esperarVentana(JDlgGestor.class);
		assertEquals(gestor, Irpf2010.getjGestorActual());
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				teclear(lista, "1000");
				teclear(lista, "2500");
				lista.retroceder();
				return null;
			}
		});
		assertEquals(2, motor.recordCount("DLGTRABAJO/DATO"));
		assertEquals(1000.0, Double.parseDouble(motor.obtenerPartidaString("IDII")), 0.001);
		String campo = ((JTextField) DFPrueba.buscar(lista, "IDII")).getText();
		assertEquals(1000.0, Double.parseDouble(campo.replace(".", "").replace(',', '.')), 0.001);
		DFPrueba.aceptar(gestor);
		esperarCierre(gestor);
		assertEquals(2, motor.recordCount("DLGTRABAJO/DATO"));

		final JDlgTrabajo otra = abrir();
		final JDlgGestor segundo = DFPrueba.esperarVentana(JDlgGestor.class);
		DFPrueba.enSwing(new Callable<Object>() {
			public Object call() {
				teclear(otra, "300");
				return null;
			}
		});
		assertEquals(3, motor.recordCount("DLGTRABAJO/DATO"));
		DFPrueba.pulsar(segundo, Aplicacion.getmResource().getString("boton.cancelar"));
		esperarCierre(segundo);
		assertEquals(2, motor.recordCount("DLGTRABAJO/DATO"));
	}

	/** Creadas con el constructor vacío, las listas de B13 y B14 muestran los de la casilla que el lanzador dejó como sufijo. */
	@Test
	void listasSinSufijoMuestranLosDeLaCasilla() throws Exception {
		IMotor motor = DFPrueba.aplicacion("SINSUFIJO");
		assertEquals(1, filasSinSufijo(motor, "B13", new Callable<JPanel>() {
			public JPanel call() {
				return new JDlgBDividendos();
			}
		}));
		assertEquals(1, filasSinSufijo(motor, "B14", new Callable<JPanel>() {
			public JPanel call() {
				return new JDlgB1Elementos();
			}
		}));
	}

	/** Da a la casilla un registro, la deja como sufijo y cuenta las filas de la lista que crea. */
	private static int filasSinSufijo(IMotor motor, String casilla, final Callable<JPanel> crear) throws Exception {
		motor.anniadirRegistro("B_" + casilla + "/DATO");
		motor.establecerPartida("IMP1D" + casilla, "1000");
		JDialogo.setsSufijo(casilla);
		return DFPrueba.enSwing(new Callable<Integer>() {
			public Integer call() throws Exception {
				JPanel lista = crear.call();
				((AEATcontenedores) lista).cargar();
				return DFPrueba.buscar(lista, JTable.class).getRowCount();
			}
		});
	}

	/** Abre la lista de pagadores en la ventana de listas. */
	private static JDlgTrabajo abrir() throws Exception {
		final JDlgTrabajo lista = DFPrueba.enSwing(new Callable<JDlgTrabajo>() {
			public JDlgTrabajo call() {
				return new JDlgTrabajo();
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new JDlgGestor(null, lista).mostrar();
			}
		});
		return lista;
	}

	/** Nuevo pagador con esos ingresos íntegros. */
	private static void teclear(JDlgTrabajo lista, String importe) {
		lista.nueva();
		JTextField idii = (JTextField) DFPrueba.buscar(lista, "IDII");
		idii.setText(importe);
		idii.postActionEvent();
	}

	private static void esperarCierre(JDlgGestor g) throws Exception {
		for (int i = 0; i < 400 && g.isShowing(); i++) {
			Thread.sleep(50);
		}
		assertEquals(false, g.isShowing());
	}
}
