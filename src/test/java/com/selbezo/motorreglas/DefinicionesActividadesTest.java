package com.selbezo.motorreglas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

/**
 * Las definiciones del motor (definiciones.txt): lo que se escribe en una actividad de estimación
 * directa se queda en su registro y ejecuta el cálculo del apartado (regla 14100, CalculosE1), que
 * deja los importes del registro en él y el total de las actividades en la declaración.
 */
class DefinicionesActividadesTest {

	private static final String E1 = "E1REGESTDIR/DATO";

	/** Motor nuevo con la declaración individual del declarante. */
	private static IMotor declaracionIndividual() {
		Aplicacion.setmResource(ResourceBundle.getBundle("com.selbezo.irpf2010.recursos.recursos"));
		IMotor motor = FactoriaMotor.crearMotor(null, null);
		Aplicacion.setMotorReglas(motor);
		motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", Declarantes.Declarante.getNombreUnico());
		Irpf2010.setBConyuge(false);
		Irpf2010.setBConjunta(false);
		return motor;
	}

	@Test
	void loEscritoEnUnaActividadEjecutaSuCalculoEnSuRegistro() {
		IMotor motor = declaracionIndividual();
		// el apartado E1 marcado en el índice de la declaración
		motor.establecerPartida("CBRAE1", "true");

		motor.anniadirRegistro(E1);
		motor.partidaModificada("T104", "true");
		motor.partidaModificada("T106", "1000");
		motor.partidaModificada("T110", "300");
		motor.anniadirRegistro(E1);
		motor.partidaModificada("T104", "true");
		motor.partidaModificada("T106", "500");

		assertEquals(500, Double.parseDouble(motor.obtenerPartidaString("T109")), 0.001);
		motor.move(E1, 1);
		assertEquals(1000, Double.parseDouble(motor.obtenerPartidaString("T106")), 0.001);
		assertEquals(1000, Double.parseDouble(motor.obtenerPartidaString("T109")), 0.001);
		assertEquals(300, Double.parseDouble(motor.obtenerPartidaString("T125")), 0.001);
		// el total de las dos actividades (casilla 136) es uno solo, de la declaración
		double t135 = Double.parseDouble(motor.obtenerPartidaString("T135"));
		motor.move(E1, 2);
		t135 += Double.parseDouble(motor.obtenerPartidaString("T135"));
		assertEquals(t135, Double.parseDouble(motor.obtenerPartidaString("T136")), 0.001);
	}

	/**
	 * La aceptación de los datos personales (regla 575, DatosPersonales.aceptacion) cuelga de
	 * DPACEPTADOS, que escribe JAceptacionDatosPersonales: elegir la declaración en
	 * JDlgSelIndividual (INDV), el estado civil o cancelar la pregunta no la ejecutan ni cierran
	 * el estado civil.
	 */
	@Test
	void losDatosPersonalesSeAceptanAlAceptarlosNoAlElegirLaDeclaracion() {
		IMotor motor = declaracionIndividual();
		Irpf2010.setBHijo1(false);
		Irpf2010.setBHijo2(false);

		motor.partidaModificada("INDV", false);
		motor.partidaModificada("CASADO", "true");
		motor.partidaModificada("PH18", "-1");
		// Cancelar en la pregunta de aceptación
		motor.partidaModificada("DPACEPTADOS", "false");
		assertEquals(IMotor.ESTADO_HABILITADA, motor.obtenerEstadoPartida("CASADO"));
		assertEquals(false, motor.existsPtr("CONYUGE"));

		motor.partidaModificada("DPACEPTADOS", "true");
		assertEquals(IMotor.ESTADO_DESHABILITADA, motor.obtenerEstadoPartida("CASADO"));
		assertEquals(true, motor.existsPtr("CONYUGE"));
	}
}
