package com.selbezo.irpf2010.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Las páginas de los apartados H a Q, los anexos A.1 a A.3 y las deducciones autonómicas se
 * construyen, se cargan de un motor con una declaración y lo que se escribe en una de sus casillas
 * llega a su partida; cada lanzador tiene una ventana Lanzable que existe (una casilla sin ventana
 * es un campo de importe) y cada página autonómica tiene los suyos.
 */
class PaginasApartadosHQTest {

	private static final Class<?>[] PAGINAS = { JPanelHBaseImponible.class, JPanelIRConjunta.class,
			JPanelIRPrevisionSocial.class, JPanelIRDeportistas.class, JPanelJGAGeneral.class,
			JPanelJGAAhorro.class, JPanelKExcesos.class, JPanelLPersonales.class,
			JPanelMCAdicionales.class, JPanelNCAutoliquidacion.class, JPanelNCCuenta.class,
			JPanelNCDiferencial.class, JPanelOImporte.class, JPanelPComplementaria.class,
			JPanelQSuspension.class, JPanelAnxA1DedViv.class, JPanelAnxA1Alquiler.class,
			JPanelAnxA2Otras.class, JPanelAnxA2Empresarial.class, JPanelAnBAndalucia.class,
			JPanelAnBAragon.class, JPanelAnBAsturias.class, JPanelAnBBaleares.class,
			JPanelAnBCanarias.class, JPanelAnBCantabria.class, JPanelAnBCastillaLaMancha.class,
			JPanelAnBCatalunya.class, JPanelAnBCValenciana.class, JPanelAnBExtremadura.class,
			JPanelAnBGalicia.class, JPanelAnBLaRioja.class, JPanelAnBMadrid.class, JPanelAnBMurcia.class,
			JPanelNCGravamenes.class, JPanelAnxA3Empresarial.class, JPanelAnxA3Resinvcan.class,
			JPanelAnBCastillaYLeon.class };

	@Test
	void cadaPaginaSeCargaDelMotorYLlevaLoEscritoASuPartida() throws Exception {
		IMotor motor = FactoriaMotor.crearMotor(null, null);
		motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", Declarantes.Declarante.getNombreUnico());
		Aplicacion.setMotorReglas(motor);
		// Failures are collected per page instead of stopping at the first, so one run reports
		// every failing page. The final check compares them with an empty string.
		StringBuilder fallos = new StringBuilder();
		for (Class<?> clase : PAGINAS) {
			SwingUtilities.invokeAndWait(() -> {
				try {
					probar(clase, motor);
				} catch (AssertionError e) {
					fallos.append(e.getMessage()).append('\n');
				}
			});
		}
		assertEquals("", fallos.toString());
	}

	private static void probar(Class<?> clase, IMotor motor) {
		JPanelRenta pagina;
		try {
			pagina = (JPanelRenta) clase.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(clase.getSimpleName() + " no se construye", e);
		}
		String nombre = clase.getSimpleName();
		assertTrue(pagina.getName().endsWith("@" + nombre), nombre);
		JTextField campo = primerCampo(pagina);
		assertNotNull(campo, nombre + " sin casillas");
		// A value with decimals checks that loading keeps them: the box must show 4321,5 after the
		// format is stripped.
		motor.establecerPartida(campo.getName(), "4321.5");
		pagina.cargar();
		assertEquals(4321.5, numero(campo.getText()), 0.001, nombre + ": carga " + campo.getName());

		// Typed with a decimal point, the motor must end up holding 1234.56.
		campo.setText("1234.56");
		campo.postActionEvent();
		assertEquals(1234.56, numero(motor.obtenerPartidaString(campo.getName())), 0.001,
				nombre + ": escribe " + campo.getName());
		int lanzadores = comprobarLanzadores(pagina, motor, nombre);
		// Only the regional pages, whose names start with JPanelAnB, must have at least one
		// launcher.
		if (nombre.startsWith("JPanelAnB")) {
			assertTrue(lanzadores > 0, nombre + " sin lanzadores");
		}
	}

	/** Importe tal como lo enseña la casilla o lo guarda el motor ("1.234,56" o "1234.56"). */
	private static double numero(String s) {
		// With a comma, dots are thousands: "1.234,56" gives 1234.56. Without one, "1234.56" is
		// parsed as it is. Blank gives 0.
		String t = s.trim();
		if (t.contains(",")) {
			t = t.replace(".", "").replace(',', '.');
		}
		return t.isEmpty() ? 0 : Double.parseDouble(t);
	}

	/** Primera casilla de importe (campo de texto editable que no es un lanzador). */
	private static JTextField primerCampo(Container c) {
		// Launchers are text fields too, so they are skipped, along with unnamed and non-editable
		// fields. The search is depth-first.
		for (Component h : c.getComponents()) {
			if (h instanceof JTextField && !(h instanceof AEATLanzaVentana) && h.getName() != null
					&& ((JTextField) h).isEditable()) {
				return (JTextField) h;
			}
			if (h instanceof Container) {
				JTextField f = primerCampo((Container) h);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/**
	 * Cuenta los lanzadores de la página y comprueba que cada uno tiene en la configuración una
	 * ventana, una clase Lanzable que existe.
	 */
	private static int comprobarLanzadores(Container c, IMotor motor, String pagina) {
		int n = 0;
		for (Component h : c.getComponents()) {
			if (h instanceof AEATLanzaVentana) {
				n++;
				RegEntrada re = motor.obtenerCaracteristicasPartida(h.getName());
				// A partida without characteristics counts as launching nothing.
				String ventana = re == null ? null : re.getLanzaVentana();
				assertTrue(ventana != null && ventana.trim().length() > 0, pagina + ": " + h.getName() + " no lanza nada");
				try {
					// Only the class name before the first space is checked, and any suffix after
					// it is ignored.
					Class<?> k = Class.forName(ventana.trim().split("\\s+")[0]);
					assertTrue(Lanzable.class.isAssignableFrom(k), pagina + ": " + h.getName() + " abre " + k);
				} catch (ClassNotFoundException e) {
					throw new AssertionError(pagina + ": " + h.getName() + " abre " + ventana, e);
				}
			} else if (h instanceof Container) {
				n += comprobarLanzadores((Container) h, motor, pagina);
			}
		}
		return n;
	}
}
