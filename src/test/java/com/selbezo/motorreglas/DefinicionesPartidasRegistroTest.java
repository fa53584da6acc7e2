package com.selbezo.motorreglas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ResourceBundle;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.gui.JPanelDatPerComAuto;
import com.selbezo.irpf2010.motor.CalculosB;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Las definiciones del motor (definiciones.txt) de las partidas de un registro que sólo nombran
 * los cálculos: los porcentajes de un inmueble (V01PCD, V01MULTI) son de su registro, y los
 * importes de un bloque de capital mobiliario son números aunque el registro no los tenga todos;
 * la clave de comunidad autónoma es un texto de dos cifras; un cálculo que falla deja el motor
 * en el registro en que estaba.
 */
class DefinicionesPartidasRegistroTest {

	private IMotor motor;

	@BeforeEach
	void declaracionNueva() {
		Aplicacion.setmResource(ResourceBundle.getBundle("com.selbezo.irpf2010.recursos.recursos"));
		motor = FactoriaMotor.crearMotor(null, null);
		Aplicacion.setMotorReglas(motor);
		motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", Declarantes.Declarante.getNombreUnico());
		Irpf2010.setBConyuge(false);
		Irpf2010.setBConjunta(false);
		Irpf2010.setBHijo1(false);
		Irpf2010.setBHijo2(false);
	}

	private void inmueble(String multi, String pcd) {
		motor.anniadirRegistro("INMUEBLES/DATO");
		String[][] datos = { { "PCDLG", "100" }, { "V01R", "1" }, { "V01D", "365" }, { "V01MULTI", multi },
				{ "V01PCD", pcd }, { "V01VC", "100000" } };
		for (String[] d : datos)
			motor.partidaModificada(d[0], d[1]);
	}

	/** Regla 4140 (CalculosC.calcularCRII): 1,1 % de 100.000 € los 365 días, al 50 % de uso. */
	@Test
	void cadaInmuebleImputaConSusPorcentajes() {
		inmueble("1", "50");
		inmueble("-1", "0");
		assertEquals(1100, Double.parseDouble(motor.obtenerPartidaString("C_RIIDLG")), 0.001);
		motor.move("INMUEBLES/DATO", 1);
		motor.partidaModificada("V01VC", "200000");
		assertEquals(1100, Double.parseDouble(motor.obtenerPartidaString("C_RIIDLG")), 0.001);
	}

	/** Un registro de intereses (B11) con sólo los ingresos: sin retenciones ni gastos. */
	@Test
	void unRegistroDeBSinTodosLosImportesSeSuma() {
		motor.anniadirRegistro("B_B11/DATO");
		motor.establecerPartida("IMP1DB11", "1000");
		CalculosB.calculosB("false");
		assertEquals(1000, Double.parseDouble(motor.obtenerPartidaString("B1II")), 0.001);
		assertEquals(0, Double.parseDouble(motor.obtenerPartidaString("B1GD")), 0.001);
	}

	/**
	 * Un cálculo que falla (regla 13350, CalculosN.maternidad, con una fecha de otro registro sin
	 * barras) deja el motor en el registro en que se escribía.
	 */
	@Test
	void unCalculoQueFallaDejaElRegistroActual() {
		for (String fecha : new String[] { "01/01/2005", "01012009", "" }) {
			motor.anniadirRegistro("DESCENDIENTES/HIJO");
			motor.establecerPartida("FNAC", fecha);
		}
		motor.partidaModificada("FNAC", "03/01/2009");
		assertEquals(3, motor.getPosicion("DESCENDIENTES/HIJO"));
		assertEquals("03/01/2009", motor.obtenerPartidaString("FNAC"));
	}

	/**
	 * La clave de comunidad autónoma escrita en su casilla se guarda con sus ceros: las deducciones
	 * de Cataluña (regla 960, compruebaCAT1D) y el árbol de páginas la comparan con "09".
	 */
	@Test
	void laClaveDeComunidadGuardaSusCeros() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JPanelDatPerComAuto pagina = new JPanelDatPerComAuto();
			pagina.cargar();
			JTextField texto = (JTextField) buscar(pagina, "CAC_D");
			texto.setText("09");
			texto.postActionEvent();
		});
		assertEquals("09", motor.obtenerPartidaString("CAC_D"));
		assertEquals(IMotor.ESTADO_HABILITADA, motor.obtenerEstadoPartida("CAT1"));
	}

	private static Component buscar(Container c, String partida) {
		for (Component h : c.getComponents()) {
			if (partida.equals(h.getName()))
				return h;
			Component f = h instanceof Container ? buscar((Container) h, partida) : null;
			if (f != null)
				return f;
		}
		return null;
	}
}
