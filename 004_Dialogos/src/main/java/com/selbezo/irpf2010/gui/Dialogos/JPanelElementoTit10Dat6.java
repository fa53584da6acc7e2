package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;

/**
 * Datos de un elemento del bloque de rendimientos del capital mobiliario con tipo y cinco importes (JDlgB6Elementos).
 */
public final class JPanelElementoTit10Dat6 extends JPanelElementoImportes {

	private static final long serialVersionUID = 1L;

	/** Tipos de rendimiento */
	private static final String[][] TIPOS = { { "", "" }, { "1", "1 - Rendimientos que pueden ser negativos" }, { "2", "2 - Rendimientos con retención" } };

	public JPanelElementoTit10Dat6() {
		// One type combo and five amounts gives six rows: TIPD, then IMP1D to IMP5D.
		super(TIPOS, 5);
	}

	/** Pone los textos, que dependen del bloque. */
	@Override
	public void traducirEspecial() {
		// Six texts: the type label first, then one per amount, in row order.
		rotular(Aplicacion.getmResource().getString("JDlgBElementos.tit11"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit3"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit8"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit4"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit9"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit10"));
	}
}
