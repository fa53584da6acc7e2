package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;

/**
 * Datos de un elemento de los bloques de rendimientos del capital mobiliario con cuatro importes (JDlgB4Elementos).
 */
public final class JPanelElementoTit10Dat4 extends JPanelElementoImportes {

	private static final long serialVersionUID = 1L;

	public JPanelElementoTit10Dat4() {
		// No type and four amounts gives rows IMP1D to IMP4D.
		super(null, 4);
	}

	/** Pone los textos, que dependen del bloque. */
	@Override
	public void traducirEspecial() {
		// The first row has the same text in every block. B12 uses tit6, tit7 and tit5.B11 for the
		// last three rows; every other suffix uses tit8, tit9 and tit10.
		rotular(Aplicacion.getmResource().getString("JDlgBElementos.tit3"),
				mSufijo.equals("B12") ? Aplicacion.getmResource().getString("JDlgBElementos.tit6") : Aplicacion.getmResource().getString("JDlgBElementos.tit8"),
				mSufijo.equals("B12") ? Aplicacion.getmResource().getString("JDlgBElementos.tit7") : Aplicacion.getmResource().getString("JDlgBElementos.tit9"),
				mSufijo.equals("B12") ? Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11") : Aplicacion.getmResource().getString("JDlgBElementos.tit10"));
	}
}
