package com.selbezo.irpf2010.gui;

/**
 * Datos personales, paso 5: domicilio habitual del declarante, en España o en el extranjero. Son
 * las partidas ...DLG_D que FuncionesRenta.copiarDomicilio traslada a la primera página de la
 * declaración; NAC_D y EXT_D eligen el domicilio y sus reglas borran el otro.
 */
public final class JPanelDatPer3 extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelDatPer3() {
		super("Domicilio@JPanelDatPer3", "", "Domicilio habitual del declarante", "Paso 5 de 7");
		caja("Domicilio");
		// NAC_D and EXT_D choose between the Spanish and the foreign address. Both blocks below
		// are always built, and the rules clear whichever one is not chosen.
		filas(new String[][] {
			{"Domicilio en España", "", "?NAC_D"},
			{"Domicilio en el extranjero", "", "?EXT_D"},
			{"El cónyuge y los hijos tienen el mismo domicilio", "", "?DDCYDLG_D"}});
		caja("Domicilio en España");
		// Every Spanish-address field ends in DLG_D, the ending that
		// FuncionesRenta.copiarDomicilio carries to the first page. A row may hold up to three
		// fields, as the block/door/stair row does.
		filas(new String[][] {
			{"Tipo de vía", "", "#ZVIAPDLG_D"},
			{"Nombre de la vía pública", "", "#CALLEDLG_D"},
			{"Tipo de numeración", "", "#ZTIPNUMDLG_D"},
			{"Número", "", "#ZNUMDLG_D"},
			{"Calificador del número", "", "#ZCALNUMDLG_D"},
			{"Bloque / portal / escalera", "", "#ZBLOQUEDLG_D", "", "#ZPORTDLG_D", "", "#ZESDLG_D"},
			{"Planta / puerta", "", "#ZPIDLG_D", "", "#ZPRTDLG_D"},
			{"Complemento del domicilio", "", "#ZCOMPDOMDLG_D"},
			{"Localidad / población", "", "#ZPOBLADLG_D"},
			{"Código postal", "", "#ZCODPDLG_D"},
			{"Municipio", "", "#ZMUNIDLG_D"},
			{"Provincia", "", "#ZPROVDLG_D"},
			{"Teléfono fijo / fax", "", "#ZTELEDLG_D", "", "#ZFAXDLG_D"}});
		caja("Domicilio en el extranjero");
		// Foreign-address fields end in EDLG_D, which keeps them apart from the Spanish ones above
		// that share the DLG_D tail.
		filas(new String[][] {
			{"Domicilio", "", "#ZDOM1EDLG_D"},
			{"Datos adicionales del domicilio", "", "#ZDOM2EDLG_D"},
			{"Población", "", "#ZPOBLAEDLG_D"},
			{"Código postal / provincia o región", "", "#ZCODPEDLG_D", "", "#ZPROVEDLG_D"},
			{"País / código de país", "", "#ZPAISEDLG_D", "", "#ZCPREDLG_D"},
			{"Correo electrónico", "", "#ZEMAILEDLG_D"},
			{"Teléfono fijo / móvil / fax", "", "#ZTELEEDLG_D", "", "#ZTELEMEDLG_D", "", "#ZFAXEDLG_D"}});
		registrar();
	}
}
