package com.selbezo.irpf2010.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * La liquidación que el programa hace al aceptar los rendimientos del trabajo (CalculosA con
 * liquidación, como JDlgTrabajo): de los ingresos al resultado de la declaración, individual y
 * conjunta.
 */
class CalculosRentaTest {

	/** Declaración nueva en un motor: declarante y, si se piden, cónyuge y conjunta. */
	static IMotor declaracion(boolean conyuge, boolean conjunta) {
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos", new Locale("es", "ES")));
		IMotor motor = FactoriaMotor.crearMotor("motor/no-existe.jar", null);
		Aplicacion.setMotorReglas(motor);
		motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", "DECLARANTE");
		if (conyuge) {
			motor.anniadirRegistro("IRPF2010");
			motor.establecerPartida("TITULAR", "CONYUGE");
			motor.createPtr("CONYUGE", "IRPF2010");
		}
		if (conjunta) {
			motor.anniadirRegistro("IRPF2010");
			motor.establecerPartida("TITULAR", "CONJUNTA");
			motor.createPtr("CONJUNTA", "IRPF2010");
		}
		motor.moveFirst("IRPF2010");
		Irpf2010.setBConyuge(conyuge);
		Irpf2010.setBConjunta(conjunta);
		Irpf2010.setBHijo1(false);
		Irpf2010.setBHijo2(false);
		for (Declarantes d : new Declarantes[] { Declarantes.Declarante, Declarantes.Conyuge, Declarantes.UnidadFamiliar }) {
			if (d == Declarantes.Declarante || (d == Declarantes.Conyuge && conyuge) || (d == Declarantes.UnidadFamiliar && conjunta)) {
				FuncionesRenta.irDeclaracion(d);
				motor.establecerPartida("CAC_D", "13");
				motor.establecerPartida("CAC_C", "13");
				motor.establecerPartida("CAOC", "13");
				motor.establecerPartida("EDADD", "40");
				motor.establecerPartida("EDADC", "40");
			}
		}
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		return motor;
	}

	/** Un pagador con ingresos íntegros, Seguridad Social y retenciones. */
	static void trabajo(IMotor motor, Declarantes quien, double ingresos, double seguridadSocial, double retenciones) {
		FuncionesRenta.irDeclaracion(quien);
		motor.anniadirRegistro("DLGTRABAJO/DATO");
		motor.establecerPartida("IDII", "" + ingresos);
		motor.establecerPartida("GSS", "" + seguridadSocial);
		motor.establecerPartida("IDRE", "" + retenciones);
	}

	static double valor(Declarantes quien, String partida) {
		return Double.parseDouble(FuncionesRenta.obtenerPartidaString(quien, partida));
	}

	@Test
	void losIngresosDelTrabajoLleganAlResultado() {
		IMotor motor = declaracion(false, false);
		trabajo(motor, Declarantes.Declarante, 30000, 2000, 5000);

		CalculosA.calculosA("true");

		Declarantes d = Declarantes.Declarante;
		// 30.000 - 2.000 de gastos - 2.652 de reducción por rendimientos del trabajo
		assertEquals(25348.0, valor(d, "T021"), 0.001);
		assertEquals(25348.0, valor(d, "BIGRALH"), 0.001);
		assertEquals(25348.0, valor(d, "BLGGRAV"), 0.001);
		assertEquals(5151.0, valor(d, "MPERFA"), 0.001);
		assertTrue(valor(d, "CINTEST") > 0 && valor(d, "CINTAUT") > 0);
		assertEquals(5000.0, valor(d, "PAGOS"), 0.001);
		// Escalas estatal y autonómica de 2010 sobre 25.348 menos las del mínimo de 5.151: 2.576,45 cada una
		assertEquals(5152.90, valor(d, "CAUTLIQ"), 0.001);
		assertEquals(152.90, valor(d, "RESULTADO"), 0.001);
		assertEquals(0.0, valor(d, "RESCOMP"), 0.001);

		// Complementaria: lo ingresado en la autoliquidación anterior se descuenta
		motor.establecerPartida("Z8", "true");
		motor.establecerPartida("T761", "100");
		CalculosP.calculaP(1);
		assertEquals(CalculosRenta.redondea(valor(d, "RESULTADO") - 100, 2), valor(d, "RESCOMP"), 0.001);
	}

	@Test
	void laConjuntaSumaLosMiembros() {
		IMotor motor = declaracion(true, true);
		trabajo(motor, Declarantes.Declarante, 30000, 2000, 5000);
		trabajo(motor, Declarantes.Conyuge, 12000, 800, 1000);
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		CalculosA.calculosA("true");

		Declarantes uf = Declarantes.UnidadFamiliar;
		assertEquals(42000.0, valor(uf, "T001"), 0.001);
		assertEquals(valor(uf, "T021"), valor(uf, "BIGRALH"), 0.001);
		assertTrue(valor(Declarantes.Conyuge, "BIGRALH") > 0);
		assertEquals(6000.0, valor(uf, "PAGOS"), 0.001);
		assertEquals(CalculosRenta.redondea(valor(uf, "CAUTLIQ") - 6000, 2), valor(uf, "RESULTADO"), 0.001);
		assertEquals("DECLARANTE", FuncionesRenta.getNamePtr(), "vuelve a la declaración de partida");
	}

	@Test
	@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
	void losModulosLleganALaBaseImponible() {
		IMotor motor = declaracion(false, false);
		motor.anniadirRegistro("E2REGESTOBJ/DATO");
		// 2 unidades de un módulo de 1.000 euros en un municipio de hasta 2.000 habitantes, un local
		motor.establecerPartida("VMOD01", "1000");
		motor.establecerPartida("V1D13", "2");
		motor.establecerPartida("TM0", "1");
		motor.establecerPartida("SL0", "1");

		CalculosE4.calculosE4("false");

		// 2.000 x 0,70 de índice corrector - 5 % de reducción general
		assertEquals(1330.0, valor(Declarantes.Declarante, "E4AR"), 0.001);
		assertEquals(1330.0, valor(Declarantes.Declarante, "T170"), 0.001);
		assertEquals(1330.0, valor(Declarantes.Declarante, "BIGRALH"), 0.001);
	}
}
