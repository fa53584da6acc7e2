package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.motor.CalculosAnxA2;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA2;

/**
 * Saldos pendientes de la deducción por adquisición de activos fijos en Canarias (lanzador
 * M22AFS): la parte con el límite del 50 por 100 de la cuota (DED91, IMP91) y el resto (DED01,
 * IMP1), con el sufijo del lanzador. Como leen CalculosAnxA2.anxA2M22AFS y
 * ValidacionesAnxA2.validaCSalPenAF, el cónyuge los guarda en DED92, IMP92, DED02 e IMP2.
 */
public final class JDlgACSalPenAF extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgACSalPenAF() {
		super("@JDlgACSalPenAF", "Saldo pendiente de ejercicios anteriores en Canarias: adquisición de activos fijos");
		// If cualDeclaracion() fails, declarante stays null and the spouse suffix "2" is used.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// For the declarant the fields are DED91, IMP91, DED01 and IMP1. For the spouse they are
		// DED92, IMP92, DED02 and IMP2. The second amount is "IMP" + n, without the 0.
		String n = declarante == Declarantes.Declarante ? "1" : "2";
		cabecera("Saldo pendiente", "Aplicado en esta declaración");
		filas(new String[][] {
			{ "Con el límite del 50 por 100 de la cuota", "DED9" + n, "IMP9" + n },
			{ "Resto de la deducción (límite conjunto del 70 por 100 de la cuota)", "DED0" + n, "IMP" + n } });
		terminar(true);
	}

	/**
	 * Validation uses the launcher suffix. Only after it passes are the annex and then the
	 * liquidation recalculated.
	 */
	public boolean accionAceptar() {
		if (ValidacionesAnxA2.validaCSalPenAF(getsSufijo())) {
			CalculosAnxA2.calculosAnxA2();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		return false;
	}
}
