package com.selbezo.irpf2010.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.selbezo.irpf2010.df.DFPrueba;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Validaciones que llaman las reglas y la comprobación de la declaración.
 */
class ValidacionesAnxB3Test {

	@Test
	void laReglaDeGastosEducativosPreguntaPorLosHijos() {
		IMotor motor = CalculosRentaTest.declaracion(false, false);
		FuncionesRenta funciones = new FuncionesRenta();
		Object[] llamada = { "ValidacionesAnxB3", "dameHijosM8" };
		assertEquals("false", funciones.ejecutarFuncion("calculoRenta0", llamada));

		motor.anniadirRegistro("DESCENDIENTES/HIJO");
		motor.establecerPartida("VINCU", "A");
		assertEquals("true", funciones.ejecutarFuncion("calculoRenta0", llamada));
	}

	/** Al bajar de dos a un hijo con rentas propias se borran solo los datos del segundo. */
	@Test
	void alBajarAUnHijoConRentasSeConservaElPrimero() throws Exception {
		IMotor motor = CalculosRentaTest.declaracion(false, false);
		motor.establecerPartida("PH18", "1");
		motor.establecerPartida("HIJREN", "2");
		motor.establecerPartida("APE1DLGNOMH_H1", "PRIMERO");
		motor.establecerPartida("APE1DLGNOMH_H2", "SEGUNDO");
		Thread respuesta = DFPrueba.responder("Aceptar");
		motor.partidaModificada("HIJREN", "1");
		respuesta.join();
		assertEquals("PRIMERO", motor.obtenerPartidaString("APE1DLGNOMH_H1"));
		assertEquals("", motor.obtenerPartidaString("APE1DLGNOMH_H2"));
	}

	@Test
	void elPersonalAsalariadoNecesitaLasHorasDelConvenio() {
		IMotor motor = CalculosRentaTest.declaracion(false, false);
		motor.anniadirRegistro("E2REGESTOBJ/DATO");
		motor.establecerPartida("V5D01VMOD05", "1800");
		assertFalse(ValidacionesE.validarPersonalAsalariado(Declarantes.Declarante, true));
		motor.establecerPartida("V5D03VMOD05", "1750");
		assertTrue(ValidacionesE.validarPersonalAsalariado(Declarantes.Declarante, true));
		assertEquals("100R184", ValidacionesAnxB3.validacion65_1_6y65_3_5(1, 1, 0, 0));
	}

	/** Un registro con datos, aunque solo sean enteros, no cuenta como nuevo para el máximo de la tabla. */
	@Test
	void unRegistroConSoloEnterosNoCuentaComoNuevo() throws Exception {
		IMotor motor = CalculosRentaTest.declaracion(false, false);
		for (int i = 0; i < 6; i++)
			motor.anniadirRegistro("DLGTRABAJO/DATO");
		motor.establecerPartida("REGIMEN", "1");
		Thread respuesta = DFPrueba.responder("Aceptar");
		try {
			assertTrue(ValidacionesTablas.controlNumerodeOcurrencias("REGIMEN"));
		} finally {
			respuesta.interrupt();
			respuesta.join();
		}
	}

	/** Aportaciones de otras personas a un patrimonio protegido, sin exceso: no hay error. */
	@Test
	void lasAportacionesDeOtrosNoSonExcesoDelPatrimonioProtegido() throws Exception {
		IMotor motor = CalculosRentaTest.declaracion(false, false);
		motor.establecerPartida("NIF_PDISPPROE0", "12345678Z");
		motor.establecerPartida("APORO1PPROE0", "5000");
		// cierra los mensajes que se muestren (100R164, 100R165)
		Thread respuesta = new Thread(() -> {
			Thread r = null;
			try {
				while (true)
					(r = DFPrueba.responder("Aceptar")).join();
			} catch (InterruptedException e) {
				r.interrupt();
			}
		});
		respuesta.start();
		try {
			assertTrue(ValidacionesI.validaIPatrimoniosDiscapacitados("0"));
		} finally {
			respuesta.interrupt();
			respuesta.join();
		}
	}
}
