package com.selbezo.irpf2010.gui;

/**
 * Anexo B: deducciones autonómicas (Comunidad Autónoma de Extremadura). Cada deducción es un lanzador que abre
 * su diálogo regional, cuando lo tiene; CalculosAnxBP3 calcula cada importe y el total (717).
 */
public final class JPanelAnBExtremadura extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelAnBExtremadura() {
		super("Comunidad Autónoma de Extremadura@JPanelAnBExtremadura", "", "Deducciones autonómicas", "Anexo B");
		caja("Comunidad Autónoma de Extremadura");
		filas(new String[][] {
			{"Por adquisición de vivienda habitual para jóvenes y para víctimas del terrorismo", "", "*E1"},
			{"Por trabajo dependiente", "", "*E2"},
			{"Por donaciones de bienes integrantes del Patrimonio Histórico y Cultural de Extremadura", "", "*E3"},
			{"Por adquisición de ordenadores personales", "", "*E4"},
			{"Por arrendamiento de vivienda habitual (y NIF del arrendador)", "", "*E5", "", "#NIFE"},
			{"Por acogimiento de menores", "", "*E6"},
			{"Por partos múltiples", "", "*E7"},
			{"Total deducciones autonómicas", "717", "T717E"}});
		registrar();
	}
}
