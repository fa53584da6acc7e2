package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;

/**
 * Datos de un elemento de los bloques de rendimientos del capital mobiliario con tres importes (JDlgB3Elementos).
 */
public final class JPanelElementoTit10Dat3 extends JPanelElementoImportes {

	private static final long serialVersionUID = 1L;

	public JPanelElementoTit10Dat3() {
		// No type and three amounts gives rows IMP1D to IMP3D.
		super(null, 3);
	}

	/** Pone los textos, que dependen del bloque. */
	@Override
	public void traducirEspecial() {
		// The third label depends on the block. B11 and B15 share one text, B23 and B24 another,
		// and every other suffix gets the default.
		rotular(Aplicacion.getmResource().getString("JDlgBElementos.tit3"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit4"),
				(mSufijo.equals("B11") || mSufijo.equals("B15")) ? Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11")
						: (mSufijo.equals("B23") || mSufijo.equals("B24")) ? Aplicacion.getmResource().getString("JDlgBElementos.tit5.B23")
						: Aplicacion.getmResource().getString("JDlgBElementos.tit5"));
	}
}
