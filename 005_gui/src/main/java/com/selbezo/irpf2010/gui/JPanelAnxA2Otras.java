package com.selbezo.irpf2010.gui;

/**
 * Anexo A.2: otras deducciones. La página junta las dos partes que ya existen: la deducción por
 * rentas obtenidas en Ceuta o Melilla (JPanelAnxA2Otras1) y la de cuentas ahorro-empresa
 * (JPanelAnxA2Otras2), que no se registran por sí mismas; las registra la página.
 */
public final class JPanelAnxA2Otras extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnxA2Otras() {
		super("Deducciones por rentas obtenidas en Ceuta o Melilla y por cuentas ahorro-empresa@JPanelAnxA2Otras", "",
				"Otras deducciones", "Anexo A.2");
		parte(new JPanelAnxA2Otras1());
		parte(new JPanelAnxA2Otras2());
		// Neither part registers itself, so only this call reaches the motor with the fields of
		// both parts.
		registrar();
	}
}
