package com.selbezo.aplicacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.componentes.AEATCalc;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.UltimoFoco;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.df.DFPrueba;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Editar, Cortar: con el foco en un campo de texto está habilitado, y desde el menú contextual,
 * que se lleva el foco mientras se muestra, corta lo seleccionado en el campo en que se está, no
 * en el anterior.
 */
class CortarTest {

	@Test
	void cortarActuaEnElCampoEnQueSeEsta() throws Exception {
		// The window reads these texts and the configuration while it is built, so they are set
		// before new Irpf2010().
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos"));
		Aplicacion.setmResourceAyuda(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/ayuda"));
		JMensajesProperties.setMensajes(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/mensajes"));
		Aplicacion.setAeatCFG(new AEATConfiguracion("Irpf.cfg"));
		final Irpf2010 ventana = DFPrueba.enSwing(() -> new Irpf2010());
		final JTextField nombre = new JTextField("JUAN");
		final JTextField apellido = new JTextField("GARCIA");
		final JPopupMenu menu = ventana.getMpopupEdicion();
		final JFrame marco = DFPrueba.enSwing(() -> {
			// Set up on the Swing thread before either field gets focus, so the focus changes
			// below happen after it.
			UltimoFoco.init();
			JFrame m = new JFrame();
			m.add(nombre, BorderLayout.NORTH);
			m.add(apellido, BorderLayout.SOUTH);
			m.pack();
			m.setVisible(true);
			nombre.requestFocusInWindow();
			return m;
		});
		try {
			// Focus is granted asynchronously, so the test polls until nombre owns it before
			// moving to apellido.
			esperar(() -> nombre.isFocusOwner());
			// Moving focus from nombre to apellido leaves a previous field distinct from the
			// current one, which is what the test tells apart.
			DFPrueba.enSwing(() -> apellido.requestFocusInWindow());
			esperar(() -> apellido.isFocusOwner());
			DFPrueba.enSwing(() -> {
				assertTrue(ventana.getMenuEditar().getMenuComponent(0).isEnabled());
				// Selects "GAR", so cutting it leaves "CIA".
				apellido.select(0, 3);
				menu.show(apellido, 0, 0);
				return null;
			});
			// Waits until the popup has taken focus to the root pane, so the cut runs while no
			// field owns focus.
			esperar(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == marco.getRootPane());
			DFPrueba.enSwing(() -> {
				((JMenuItem) menu.getComponent(0)).doClick();
				menu.setVisible(false);
				return null;
			});
			// Polled because the text may change in a later event.
			esperar(() -> apellido.getText().equals("CIA"));
			// The previously focused field keeps its text.
			assertEquals("JUAN", nombre.getText());
		} finally {
			DFPrueba.enSwing(() -> {
				marco.dispose();
				return null;
			});
		}
	}

	/** La calculadora se abre con la declaración abierta aunque ningún campo haya tenido aún el foco. */
	@Test
	void calculadoraSinCampoAnterior() throws Exception {
		DFPrueba.aplicacion("CALC");
		final Irpf2010 ventana = DFPrueba.enSwing(() -> new Irpf2010());
		// Clears the static foco by reflection, so no field counts as having had focus.
		java.lang.reflect.Field foco = UltimoFoco.class.getDeclaredField("foco");
		foco.setAccessible(true);
		foco.set(null, null);
		// Reset in finally so later tests do not see an open declaration.
		Aplicacion.setmDecAbierta(true);
		try {
			// Not run with enSwing, which would wait for calculadora to return; the test waits for
			// the window from its own thread instead.
			SwingUtilities.invokeLater(() -> ventana.calculadora());
			final AEATCalc calc = DFPrueba.esperarVentana(AEATCalc.class);
			DFPrueba.enSwing(() -> {
				// With no earlier field, copiar starts disabled.
				assertFalse(calc.getcopiar().isEnabled());
				calc.dispose();
				return null;
			});
		} finally {
			Aplicacion.setmDecAbierta(false);
		}
	}

	/** Espera (hasta 10 s) a que se cumpla la condición, consultada en el hilo de Swing. */
	private static void esperar(Callable<Boolean> condicion) throws Exception {
		// 200 tries of 50 ms give about 10 s; the condition is read on the Swing thread each time.
		for (int i = 0; i < 200 && !DFPrueba.enSwing(condicion); i++) {
			Thread.sleep(50);
		}
		// Rechecked so that a timeout fails the test instead of passing silently.
		assertTrue(DFPrueba.enSwing(condicion));
	}
}
