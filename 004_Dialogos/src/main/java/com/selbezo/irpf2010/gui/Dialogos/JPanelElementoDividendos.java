package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;

/**
 * Datos de un dividendo (tipo, importe íntegro, retenciones y gastos) del bloque de dividendos (JDlgBDividendos).
 */
public final class JPanelElementoDividendos extends JPanelElementoImportes {

	private static final long serialVersionUID = 1L;

	/** Tipos de dividendo */
	private static final String[][] TIPOS = { { "", "" }, { "1", "1 - Dividendos con derecho a la exención de 1.500 euros" },
			{ "2", "2 - Dividendos sin derecho a la exención" } };

	/**
	 * One type combo plus three amounts gives four rows: TIPD, IMP1D, IMP2D and IMP3D, each
	 * followed by the block suffix.
	 */
	public JPanelElementoDividendos() {
		super(TIPOS, 3);
	}

	/** Pone los textos, que dependen del bloque. */
	@Override
	public void traducirEspecial() {
		// Four texts, one per row in that order. rotular throws if it gets fewer texts than rows.
		rotular(Aplicacion.getmResource().getString("JDlgBElementos.tit11"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit12"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit4"),
				Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11"));
	}
}
