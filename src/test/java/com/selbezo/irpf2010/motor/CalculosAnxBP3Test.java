package com.selbezo.irpf2010.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Supplier;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.selbezo.componentes.JPanelRenta;
import com.selbezo.irpf2010.gui.JPanelAnBMadrid;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Una deducción autonómica de Cataluña, Extremadura, Galicia y Madrid calculada como al aceptar su
 * formulario (o, si la casilla no tiene, al escribirla en su página): importe de la casilla,
 * totales y nueva liquidación.
 */
class CalculosAnxBP3Test {

	/**
	 * Builds a fresh declaration for community code ccaa with one payer, runs the base
	 * liquidation, then writes datos and runs calculo. It checks three things: the box amount
	 * equals the community total, the amount equals T717, and RESULTADO drops by exactly that
	 * amount.
	 */
	private static double deduccion(String ccaa, String[] datos, Supplier<String> calculo, String casilla, String total) {
		IMotor motor = CalculosRentaTest.declaracion(false, false);
		motor.establecerPartida("CAC_D", ccaa);
		CalculosRentaTest.trabajo(motor, Declarantes.Declarante, 30000, 2000, 5000);
		CalculosA.calculosA("true");
		// Read before datos are written, so the comparison is against the liquidation without the
		// deduction.
		double antes = CalculosRentaTest.valor(Declarantes.Declarante, "RESULTADO");
		// datos alternates name and value; an odd length throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < datos.length; i += 2)
			motor.establecerPartida(datos[i], datos[i + 1]);

		calculo.get();

		double importe = CalculosRentaTest.valor(Declarantes.Declarante, casilla);
		assertEquals(importe, CalculosRentaTest.valor(Declarantes.Declarante, total), 0.001);
		assertEquals(importe, CalculosRentaTest.valor(Declarantes.Declarante, "T717"), 0.001);
		assertEquals(CalculosRenta.redondea(antes - importe, 2), CalculosRentaTest.valor(Declarantes.Declarante, "RESULTADO"), 0.001);
		return importe;
	}

	/** Escribe el importe en la casilla de la página como el usuario (Intro) y espera a sus cálculos. */
	private static String escribir(JPanelRenta pagina, String casilla, String importe) {
		try {
			SwingUtilities.invokeAndWait(() -> {
				pagina.cargar();
				JTextField campo = buscar(pagina, casilla);
				campo.setText(importe);
				campo.postActionEvent();
			});
			// This empty task runs only after the events queued by the action event, so the values
			// read afterwards include their calculations.
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// The constant return only lets the call fit Supplier<String>.
		return "true";
	}

	private static JTextField buscar(Container c, String nombre) {
		JTextField campo = null;
		for (Component h : c.getComponents()) {
			if (nombre.equals(h.getName()))
				return (JTextField) h;
			// Depth-first; the first match wins. Returns null when nothing matches, and throws
			// ClassCastException if the named component is not a JTextField.
			if (campo == null && h instanceof Container)
				campo = buscar((Container) h, nombre);
		}
		return campo;
	}

	@Test
	void unaDeduccionDeCadaComunidad() {
		// Donativos a entidades de la lengua catalana: 15 %
		assertEquals(150.0, deduccion("9", new String[] { "VAL31CT2", "1000" }, () -> CalculosAnxBP3.catalunyaCT2(true), "CT2", "T717CT"), 0.001);
		// Acciones de nuevas sociedades: 20 % con máximo de 4.000
		assertEquals(2000.0, deduccion("10", new String[] { "VAL31E3", "10000" }, () -> CalculosAnxBP3.extremaduraE3(true), "E3", "T717E"), 0.001);
		// Nuevas tecnologías: 30 % con máximo de 100, entre las personas con derecho
		assertEquals(30.0, deduccion("11", new String[] { "IMP1GA5", "200", "NUM1GA5", "2" }, () -> CalculosAnxBP3.galiciaGA5(true), "GA5", "T717GA"), 0.001);
		// Donativos a fundaciones: 15 %
		assertEquals(150.0, deduccion("12", new String[] { "VAL31M6", "1000" }, () -> CalculosAnxBP3.madridM6(true), "M6", "T717M"), 0.001);
		// Casilla sin ventana escrita en su página: entra en el total y en la liquidación
		assertEquals(500.0, deduccion("12", new String[0], () -> escribir(new JPanelAnBMadrid(), "M1", "500"), "M1", "T717M"), 0.001);
		// Fuera de su comunidad la deducción vale 0
		assertEquals(0.0, deduccion("9", new String[] { "VAL31M6", "1000" }, () -> CalculosAnxBP3.madridM6(true), "M6", "T717M"), 0.001);
	}
}
