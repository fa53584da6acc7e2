package com.selbezo.irpf2010.gui;

/**
 * Apartado P: declaración complementaria. El tipo y los resultados de las declaraciones
 * anteriores se dan en JDlgPanelComplementaria (página de la complementaria); CalculosP obtiene
 * el resultado a ingresar o a devolver de esta complementaria.
 */
public final class JPanelPComplementaria extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelPComplementaria() {
		super("Declaración complementaria@JPanelPComplementaria", "P.",
				"Declaración complementaria", "Página 14 (II)");
		caja("Tipo de declaración complementaria");
		// Four separate marks, a) to d). The amounts of the earlier returns are given in
		// JDlgPanelComplementaria.
		filas(new String[][] {
			{"a) Por atrasos de rendimientos del trabajo o en cumplimiento del art. 14.3 de la Ley del Impuesto", "", "?Z8"},
			{"b) Por alguno de los supuestos especiales mencionados en la Ayuda", "", "?Z9"},
			{"c) Con cantidad a devolver inferior a la solicitada en la declaración anterior, sin que ésta haya sido efectuada", "", "?Z10"},
			{"d) En otros supuestos distintos a los anteriores", "", "?Z11"}});
		caja("Resultado de la declaración complementaria");
		filas(new String[][] {
			{"Resultado de la declaración", "760", "RESULTADO"},
			{"Resultado a ingresar de la(s) declaración(es) anterior(es)", "761", "T761"},
			{"Devoluciones acordadas por la Administración", "762", "T762"},
			{"Resultado a ingresar o a devolver de la declaración complementaria", "", "RESCOMP"}});
		registrar();
	}
}
