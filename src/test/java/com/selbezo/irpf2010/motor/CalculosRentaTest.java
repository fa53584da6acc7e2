package com.selbezo.irpf2010.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

import com.selbezo.Configuracion.RegError;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.gui.JPanelDescendientes;
import com.selbezo.irpf2010.gui.JPanelE1RegEstimaDirecta;
import com.selbezo.irpf2010.gui.JPanelE2RegEstimaObjetiva;
import com.selbezo.irpf2010.gui.JPanelE3RegEstimaObjAgricola;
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
		// Fixes the Spanish bundle so the texts do not depend on the machine's default locale.
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos", new Locale("es", "ES")));
		IMotor motor = FactoriaMotor.crearMotor("motor/no-existe.jar", null);
		Aplicacion.setMotorReglas(motor);
		// The first IRPF2010 record is the declarant; spouse and joint get their own records,
		// reached through pointers with the same names.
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
		// Leaves the motor on the first record, the declarant.
		motor.moveFirst("IRPF2010");
		Irpf2010.setBConyuge(conyuge);
		Irpf2010.setBConjunta(conjunta);
		Irpf2010.setBHijo1(false);
		Irpf2010.setBHijo2(false);
		for (Declarantes d : new Declarantes[] { Declarantes.Declarante, Declarantes.Conyuge, Declarantes.UnidadFamiliar }) {
			// Only declarations that exist get community 13 and age 40.
			if (d == Declarantes.Declarante || (d == Declarantes.Conyuge && conyuge) || (d == Declarantes.UnidadFamiliar && conjunta)) {
				FuncionesRenta.irDeclaracion(d);
				motor.establecerPartida("CAC_D", "13");
				motor.establecerPartida("CAC_C", "13");
				motor.establecerPartida("CAOC", "13");
				motor.establecerPartida("EDADD", "40");
				motor.establecerPartida("EDADC", "40");
			}
		}
		// Every test starts with the declarant current and relies on it.
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		return motor;
	}

	/** Un pagador con ingresos íntegros, Seguridad Social y retenciones. */
	static void trabajo(IMotor motor, Declarantes quien, double ingresos, double seguridadSocial, double retenciones) {
		FuncionesRenta.irDeclaracion(quien);
		// Each call adds another payer record, so two calls for one person give two payers.
		motor.anniadirRegistro("DLGTRABAJO/DATO");
		motor.establecerPartida("IDII", "" + ingresos);
		motor.establecerPartida("GSS", "" + seguridadSocial);
		motor.establecerPartida("IDRE", "" + retenciones);
	}

	static double valor(Declarantes quien, String partida) {
		// Throws NumberFormatException if the value is empty or not numeric.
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
		// 5.152,90 quota - 5.000 withheld = 152,90 to pay.
		assertEquals(152.90, valor(d, "RESULTADO"), 0.001);
		// el resultado a ingresar pasa al documento de ingreso (regla 21030)
		assertEquals(152.90, valor(d, "T770"), 0.001);
		assertEquals(0.0, valor(d, "RESCOMP"), 0.001);

		// Complementaria: lo ingresado en la autoliquidación anterior se descuenta
		motor.establecerPartida("Z8", "true");
		motor.establecerPartida("T761", "100");
		CalculosP.calculaP(1);
		// 152,90 - 100 already paid = 52,90.
		assertEquals(CalculosRenta.redondea(valor(d, "RESULTADO") - 100, 2), valor(d, "RESCOMP"), 0.001);
	}

	@Test
	void laConjuntaSumaLosMiembros() {
		IMotor motor = declaracion(true, true);
		trabajo(motor, Declarantes.Declarante, 30000, 1800, 2000);
		trabajo(motor, Declarantes.Conyuge, 10000, 0, 500);
		// Community 12 and the two children are written into each of the three declarations; the
		// children are separate records in each one.
		for (Declarantes d : new Declarantes[] { Declarantes.Declarante, Declarantes.Conyuge, Declarantes.UnidadFamiliar }) {
			FuncionesRenta.irDeclaracion(d);
			motor.establecerPartida("CAC_D", "12");
			motor.establecerPartida("CAC_C", "12");
			motor.establecerPartida("CAOC", "12");
			// dos hijos sin datos de maternidad: sólo el segundo es menor de tres años
			for (String fecha : new String[] { "01/01/2005", "03/01/2009" }) {
				motor.anniadirRegistro("DESCENDIENTES/HIJO");
				motor.establecerPartida("FNAC", fecha);
			}
		}
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		CalculosA.calculosA("true");

		Declarantes uf = Declarantes.UnidadFamiliar;
		// 30.000 declarant + 10.000 spouse.
		assertEquals(40000.0, valor(uf, "T001"), 0.001);
		assertEquals(valor(uf, "T021"), valor(uf, "BIGRALH"), 0.001);
		assertTrue(valor(Declarantes.Conyuge, "BIGRALH") > 0);
		// 2.000 + 500 withheld.
		assertEquals(2500.0, valor(uf, "PAGOS"), 0.001);
		assertEquals(0.0, valor(uf, "T756"), 0.001);
		assertEquals(CalculosRenta.redondea(valor(uf, "CAUTLIQ") - 2500, 2), valor(uf, "RESULTADO"), 0.001);
		// calculosA must leave the declarant current after visiting the others.
		assertEquals("DECLARANTE", FuncionesRenta.getNamePtr(), "vuelve a la declaración de partida");
	}

	/**
	 * Casado que declara por separado: su liquidación queda en su declaración, como sin cónyuge, y
	 * también la deducción por rentas de Ceuta o Melilla, calculada tras las obras de mejora (A1).
	 */
	@Test
	void elCasadoQueDeclaraPorSeparadoConservaSuLiquidacion() {
		IMotor motor = declaracion(true, false);
		trabajo(motor, Declarantes.Declarante, 30000, 2000, 5000);
		CalculosA.calculosA("true");
		// Same figures as losIngresosDelTrabajoLleganAlResultado; having a spouse who files
		// separately does not change the result.
		assertEquals(152.90, valor(Declarantes.Declarante, "RESULTADO"), 0.001);

		// Written after the first calculation, so the second calculosA has to pick up the change.
		motor.establecerPartida("RBG1", "10000");
		CalculosA.calculosA("true");
		assertEquals(1016.43, valor(Declarantes.Declarante, "T798"), 0.001);
	}

	/**
	 * Rentas de Ceuta o Melilla en conjunta: la ventana (JDlgCeutaMel) escribe las de la unidad
	 * familiar (RBG7) en la declaración abierta, y de ellas sale la deducción de la conjunta.
	 */
	@Test
	void laDeduccionDeCeutaLlegaALaConjunta() {
		IMotor motor = declaracion(true, true);
		trabajo(motor, Declarantes.Declarante, 30000, 2000, 5000);
		trabajo(motor, Declarantes.Conyuge, 10000, 0, 500);
		// The spouse's payer left the spouse current; the calculation starts from the declarant.
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		CalculosA.calculosA("true");
		motor.establecerPartida("RBG1", "10000");
		motor.establecerPartida("RBG7", "10000");

		// Only the A1 routine runs after RBG1 and RBG7 are written; calculosA is not repeated.
		CalculosAnxA1.calculaAnxA1CeutaMelilla();

		// la mitad de la cuota general de la unidad (35.348 de base) que corresponde a 10.000
		assertEquals(990.28, valor(Declarantes.UnidadFamiliar, "T798"), 0.001);
	}

	/**
	 * Deducción valenciana VA23 en conjunta, calculada al aceptar su ventana (JDlg1CruzNota): la de
	 * la unidad familiar llega a su resultado.
	 */
	@Test
	void laDeduccionValencianaLlegaAlResultadoDeLaConjunta() {
		IMotor motor = declaracion(true, true);
		trabajo(motor, Declarantes.Declarante, 26000, 1500, 3000);
		for (Declarantes d : new Declarantes[] { Declarantes.Declarante, Declarantes.Conyuge, Declarantes.UnidadFamiliar }) {
			FuncionesRenta.irDeclaracion(d);
			for (String p : new String[] { "CAC_D", "CAC_C", "CAOC" })
				motor.establecerPartida(p, "17");
		}
		// dos hijos comunes
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		for (String fecha : new String[] { "01/01/2005", "03/01/2008" }) {
			motor.anniadirRegistro("DESCENDIENTES/HIJO");
			motor.establecerPartida("FNAC", fecha);
			motor.establecerPartida("VINCU", "A");
		}
		motor.establecerPartida("DECVA23", "true");
		CalculosA.calculosA("true");
		Declarantes uf = Declarantes.UnidadFamiliar;
		// Taken before VA23 so the check is antes - 60,20.
		double antes = valor(uf, "RESULTADO");

		CalculosAnxBP4.valenciaVA23(true);

		assertEquals(60.20, valor(uf, "VA23"), 0.001);
		assertEquals(CalculosRenta.redondea(antes - 60.20, 2), valor(uf, "RESULTADO"), 0.001);
	}

	/**
	 * Un hijo con declaración propia: la marca de rentas de más de 8.000 euros de la página de
	 * descendientes quita al declarante el mínimo por ese hijo, y quitarla se lo devuelve.
	 */
	@Test
	void laMarcaDeRentasDelHijoLlegaAlMinimoDelDeclarante() throws Exception {
		IMotor motor = declaracion(false, false);
		// HIJO1 is added after declaracion, so moveFirst has to return to the declarant.
		motor.anniadirRegistro("IRPF2010");
		motor.establecerPartida("TITULAR", "HIJO1");
		motor.createPtr("HIJO1", "IRPF2010");
		motor.moveFirst("IRPF2010");
		Irpf2010.setBHijo1(true);
		trabajo(motor, Declarantes.Declarante, 30000, 1900, 4500);
		String[][] hijo = { { "FNAC_H1", "01/01/2000" }, { "EDADH1", "10" }, { "VINCU_H1", "B" } };
		for (String[] p : hijo)
			motor.establecerPartida(p[0], p[1]);
		// A one-element array lets the lambda store the page, which is built on the Swing thread.
		JPanelDescendientes[] pagina = new JPanelDescendientes[1];
		SwingUtilities.invokeAndWait(() -> pagina[0] = new JPanelDescendientes());
		// The first click sets the mark (MDES 0); the second clears it (MDES 1.836). The order of
		// the values follows the order of the clicks.
		for (double mdes : new double[] { 0, 1836 }) {
			SwingUtilities.invokeAndWait(() -> {
				// Reloaded before each click so the box shows the current value.
				pagina[0].cargar();
				buscar(pagina[0], "R8000DLGNOMH_H1").doClick();
			});
			// la copia a R8000_H1 se hace después del clic, en la cola de eventos
			SwingUtilities.invokeAndWait(() -> FuncionesRenta.irDeclaracion(Declarantes.Declarante));
			CalculosA.calculosA("true");
			assertEquals(mdes, valor(Declarantes.Declarante, "MDES"), 0.001);
		}
	}

	/**
	 * Depth-first, first match. Returns null when nothing matches, and throws ClassCastException
	 * if the named component is not a button.
	 */
	private static AbstractButton buscar(Container c, String partida) {
		for (Component h : c.getComponents()) {
			if (partida.equals(h.getName()))
				return (AbstractButton) h;
			AbstractButton b = h instanceof Container ? buscar((Container) h, partida) : null;
			if (b != null)
				return b;
		}
		return null;
	}

	/**
	 * Un elemento patrimonial (página G2, tabla G2GPOTROS/DATO) transmitido con ganancia, como lo
	 * calcula la regla 9600: la ganancia llega a la base imponible del ahorro.
	 */
	@Test
	void laGananciaDeOtroElementoLlegaALaBaseDelAhorro() {
		IMotor motor = declaracion(false, false);
		motor.anniadirRegistro("G2GPOTROS/DATO");
		String[][] datos = { { "G4DB", "5" }, { "G4DC", "15/06/2010" }, { "G4DD", "10/02/2005" },
				{ "V01T1E", "50000" }, { "V01G1E", "1000" }, { "V07ADQI", "30000" } };
		for (String[] d : datos)
			motor.establecerPartida(d[0], d[1]);

		CalculosG2.calculosG2Otros("false", "true");

		// 50.000 - 1.000 de gastos - 30.000 de adquisición
		assertEquals(19000.0, valor(Declarantes.Declarante, "G4DP"), 0.001);
		// The whole gain goes to the savings base, with nothing to offset it.
		assertEquals(19000.0, valor(Declarantes.Declarante, "BIAHOH"), 0.001);
	}

	/**
	 * Una pérdida de la casilla 313 sin rendimientos que compensar: todo el saldo negativo de 2010
	 * queda pendiente para los cuatro ejercicios siguientes (casilla 456).
	 */
	@Test
	void elSaldoNegativoSinRendimientosQuedaPendiente() {
		IMotor motor = declaracion(false, false);
		motor.establecerPartida("T313", "1000");

		// The full calculation runs, not calculosA, since there is no payer.
		CalculosRenta.calculaRenta();

		assertEquals(1000.0, valor(Declarantes.Declarante, "SALDOPG"), 0.001);
		// Nothing is offset in 2010: the whole 1.000 goes to T456.
		assertEquals(0.0, valor(Declarantes.Declarante, "T454"), 0.001);
		assertEquals(1000.0, valor(Declarantes.Declarante, "T456"), 0.001);
	}

	/**
	 * Aportación de 5.000 a un patrimonio protegido cuyo conjunto de aportaciones (20.000) no pasa
	 * de 24.250: se reduce entera, sin prorrateo.
	 */
	@Test
	void laAportacionAlPatrimonioProtegidoSinExcesoNoSeProrratea() {
		IMotor motor = declaracion(false, false);
		trabajo(motor, Declarantes.Declarante, 30000, 2000, 5000);
		motor.establecerPartida("PPTIT0", "DECLARANTE");
		motor.establecerPartida("APORC1PPROE0", "5000");
		motor.establecerPartida("APORO1PPROE0", "20000");

		CalculosA.calculosA("true");

		assertEquals(5000.0, valor(Declarantes.Declarante, "T560"), 0.001);
		// 25.348 de rendimientos del trabajo menos la reducción de 5.000
		assertEquals(20348.0, valor(Declarantes.Declarante, "BLGGRAV"), 0.001);
	}

	/**
	 * Doble imposición internacional en la base del ahorro: la base que reparte los 1.500 euros
	 * exentos suma cada registro de B13 una vez, también los del cónyuge.
	 */
	@Test
	@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
	void laDobleImposicionSumaCadaRegistroDeB13() {
		IMotor motor = declaracion(true, false);
		for (Declarantes d : new Declarantes[] { Declarantes.Declarante, Declarantes.Conyuge }) {
			FuncionesRenta.irDeclaracion(d);
			motor.establecerPartida("TIP1", "2");
			motor.establecerPartida("DIVVRBE1", "1000");
			// Two records of 1.000 per person give a base of 2.000. A record counted twice would
			// make the base 4.000 and VRBE1 1.000 - 1.500 x 1.000 / 4.000 = 625.
			for (int i = 0; i < 2; i++) {
				motor.anniadirRegistro("B_B13/DATO");
				motor.establecerPartida("TIPDB13", "1");
				motor.establecerPartida("IMP1DB13", "1000");
			}
		}
		// The loop left the spouse current.
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		CalculosN.dobleImpIntBaseAhorro();

		// 1.000 de dividendos - 1.500 x 1.000 / 2.000 de base
		assertEquals(250.0, valor(Declarantes.Declarante, "VRBE1"), 0.001);
		assertEquals(250.0, valor(Declarantes.Conyuge, "VRBE1"), 0.001);
	}

	/**
	 * Una actividad en módulos con las unidades escritas como las escriben las ventanas que abren
	 * las casillas VMOD04 y VMOD05 de la página E2 (campos con el sufijo de la casilla), los datos
	 * de JDlgMIRA01 y su registro de módulos: llega a la base imponible y la comprobación de la
	 * declaración no da el error del personal asalariado.
	 */
	@Test
	@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
	void losModulosLleganALaBaseImponible() {
		// casado: el programa calcula también la conjunta, a la que se copia la actividad
		IMotor motor = declaracion(true, true);
		// Loaded for the declaration check run later in this test.
		JMensajesProperties.setMensajes(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/mensajes", new Locale("es", "ES")));
		motor.anniadirRegistro("E2REGESTOBJ/DATO");
		// Rendimiento por unidad de los módulos 4 y 5; un empleado, municipio de hasta 2.000 habitantes, un local
		motor.establecerPartida("VMOD04", "100");
		motor.establecerPartida("VMOD05", "1000");
		motor.partidaModificada("IN1", "1");
		motor.partidaModificada("ME0", "1");
		motor.partidaModificada("SL0", "1");
		JPanelE2RegEstimaObjetiva.registroDeModulos();
		// JDlgVMOD04: capacidad 8, una mesa, todo el año: 2 unidades (regla 6002)
		motor.partidaModificada("V4D01VMOD04", "8");
		motor.partidaModificada("V4D02VMOD04", "1");
		// JDlgVMOD05: 1.800 horas de un mayor de 19 años con un convenio de 1.800: 1 unidad
		motor.partidaModificada("V5D01VMOD05", "1800");
		motor.partidaModificada("V5D03VMOD05", "1800");

		CalculosE4.calculosE4("false");

		// (2 x 100 + 1 x 1.000), sin índice corrector por tener empleados, - 5 % de reducción general
		assertEquals(2.0, valor(Declarantes.Declarante, "V4D13VMOD04"), 0.001);
		// 2 x 100 + 1 x 1.000 = 1.200; minus 5 %, 1.140.
		assertEquals(1140.0, valor(Declarantes.Declarante, "E4AR"), 0.001);
		assertEquals(1140.0, valor(Declarantes.Declarante, "T170"), 0.001);
		assertEquals(1140.0, valor(Declarantes.Declarante, "BIGRALH"), 0.001);
		assertEquals(1140.0, valor(Declarantes.UnidadFamiliar, "E4AR"), 0.001);

		motor.funcionesErrorComportamientoEspecial(true);
		motor.getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante",
				new Object[] { "COMPRUEBA_DECLARACION" });
		// Only the absence of 100R090 is checked; other errors may appear.
		for (RegError e : motor.getListaErroresEnReglas())
			assertNotEquals("100R090", e.getIdError());

		// Sin empleados: índice de 0,70 de la empresa de pequeña dimensión (JDlgMIRA01)
		motor.partidaModificada("IN1", "0");
		CalculosE4.calculosE4("false");
		// 1.200 x 0,70 = 840; minus 5 %, 798.
		assertEquals(798.0, valor(Declarantes.Declarante, "E4AR"), 0.001);

		// Unidades escritas en las casillas de los módulos 1 y 2, cuya ventana (WMOD01) no tiene el
		// programa: la regla 6210 calcula al escribirlas; las de las ventanas quedan en su módulo
		motor.establecerPartida("WMOD01", "VMOD01");
		motor.establecerPartida("VMOD01", "0.13");
		motor.establecerPartida("VMOD02", "0.56");
		motor.partidaModificada("UMOD01", "10000");
		motor.partidaModificada("UMOD02", "5000");
		// (1.200 + 10.000 x 0,13 + 5.000 x 0,56) x 0,70 - 5 %
		assertEquals(3524.5, valor(Declarantes.Declarante, "E4AR"), 0.001);
		assertEquals(3524.5, valor(Declarantes.Declarante, "BIGRALH"), 0.001);
		// Writing modules 1 and 2 leaves the units of module 4, which came from its window.
		assertEquals(2.0, valor(Declarantes.Declarante, "UMOD04"), 0.001);
	}

	/**
	 * Una actividad agrícola con los ingresos y el índice del producto 2 en su ventana
	 * (JDlgVMAGPV06), abierta la primera, y los del producto 1 en sus tramos de la página E3: al
	 * escribirlos, CalculosE5 (regla 13162) da el importe de cada producto, sin perder el del 1, y
	 * el rendimiento llega a la base.
	 */
	@Test
	@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
	void losProductosAgricolasLleganALaBaseImponible() {
		IMotor motor = declaracion(false, false);
		// la ventana crea la actividad con sus líneas de productos
		JPanelE3RegEstimaObjAgricola.lineaDeProducto(2);
		motor.establecerPartida("E5ADE", "1");
		String[][] productos = { { "V02IP1E5AU02", "15000" }, { "V02XP1E5AU02", "0.37" }, { "V01IR1E5AU01", "20000" },
				{ "V01XR1E5AU01", "0.26" } };
		for (String[] p : productos)
			motor.partidaModificada(p[0], p[1]);

		Declarantes d = Declarantes.Declarante;
		// Product 1 keeps its 20.000 after product 2 is written.
		assertEquals(20000.0, valor(d, "E5AU01"), 0.001);
		// 20.000 + 15.000.
		assertEquals(35000.0, valor(d, "E5II"), 0.001);
		// 20.000 x 0,26 + 15.000 x 0,37, menos el 5 % de reducción general
		assertEquals(10750.0, valor(d, "E5AA"), 0.001);
		assertEquals(10212.5, valor(d, "T195"), 0.001);
		assertEquals(10212.5, valor(d, "BIGRALH"), 0.001);
	}

	/**
	 * Estimación directa simplificada: la página E1 rotula las casillas 130 y 131 con lo que pone
	 * en ellas CalculosE1, el total de gastos deducibles y el rendimiento neto.
	 */
	@Test
	void laPaginaE1RotulaLoQueCalculaCalculosE1() throws Exception {
		IMotor motor = declaracion(false, false);
		motor.anniadirRegistro("E1REGESTDIR/DATO");
		String[][] datos = { { "CBRAE1", "true" }, { "TACT", "1" }, { "T104", "true" }, { "T106", "50000" },
				{ "T107", "2000" }, { "T110", "10000" }, { "T111", "8000" }, { "T117", "6000" } };
		for (String[] p : datos)
			motor.partidaModificada(p[0], p[1]);

		// 24.000 de gastos + 1.400 de difícil justificación (5 % de 28.000); 52.000 - 25.400
		assertEquals(25400.0, valor(Declarantes.Declarante, "T130"), 0.001);
		assertEquals(26600.0, valor(Declarantes.Declarante, "T131"), 0.001);
		// Built on the Swing thread, like any page.
		SwingUtilities.invokeAndWait(() -> {
			JPanelE1RegEstimaDirecta pagina = new JPanelE1RegEstimaDirecta();
			assertEquals("Total gastos fiscalmente deducibles (modalidad simplificada)", rotulo(pagina, "T130"));
			assertEquals("Rendimiento neto", rotulo(pagina, "T131"));
		});
	}

	/**
	 * Siete actividades en estimación directa con conjunta: al cambiar los ingresos de la última,
	 * la conjunta recalcula todas (CalculosE1) y su rendimiento llega a la base imponible.
	 */
	@Test
	void sieteActividadesLleganALaBaseDeLaConjunta() {
		// Joint declaration without a spouse record.
		IMotor motor = declaracion(false, true);
		for (int i = 0; i < 7; i++) {
			motor.anniadirRegistro("E1REGESTDIR/DATO");
			String[][] datos = { { "CBRAE1", "true" }, { "TACT", "1" }, { "T104", "true" }, { "T106", "1000" } };
			for (String[] p : datos)
				motor.partidaModificada(p[0], p[1]);
		}
		// Applies to the current record, the last of the seven.
		motor.partidaModificada("T106", "2000");

		// 6 x 950 + 1.900: cada una menos el 5 % de difícil justificación
		assertEquals(7600.0, valor(Declarantes.UnidadFamiliar, "T140"), 0.001);
		assertEquals(7600.0, valor(Declarantes.UnidadFamiliar, "BIGRALH"), 0.001);
	}

	/** Texto de la fila de la casilla: el que la precede, antes de su número. */
	private static String rotulo(Container c, String partida) {
		for (Component h : c.getComponents()) {
			if (partida.equals(h.getName()))
				return ((JTextComponent) c.getComponent(c.getComponentZOrder(h) - 2)).getText();
			String r = h instanceof Container ? rotulo((Container) h, partida) : null;
			if (r != null)
				return r;
		}
		return null;
	}
}
