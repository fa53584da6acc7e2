package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;

/**
 * Datos de un elemento de los bloques de rendimientos del capital mobiliario con dos importes (JDlgB2Elementos).
 */
public final class JPanelElementoTit10Dat2 extends JPanelElementoImportes {

	private static final long serialVersionUID = 1L;

	public JPanelElementoTit10Dat2() {
		// No type and two amounts gives rows IMP1D and IMP2D, plus the suffix.
		super(null, 2);
	}

	/** Pone los textos, que dependen del bloque. */
	@Override
	public void traducirEspecial() {
		// Two texts, in row order.
		rotular(Aplicacion.getmResource().getString("JDlgBElementos.tit3"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit4"));
	}
}
