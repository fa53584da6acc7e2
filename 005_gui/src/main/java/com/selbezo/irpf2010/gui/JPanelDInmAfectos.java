package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.gui.Dialogos.JDlgInmAfecto;

/**
 * Apartado D, inmuebles afectos a actividades económicas: la relación de registros de
 * "INMAFECTO/DATO" que lleva JDlgInmAfecto (tabla y registro), puesta en la página como las
 * relaciones de JPanelG2GPAnterioresYReinversion0. Su tope de registros es el de esta página.
 */
public final class JPanelDInmAfectos extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	/** Número máximo de inmuebles afectos. */
	private static final int MAXIMO = 20;

	private final JDlgInmAfecto relacion;

	public JPanelDInmAfectos() {
		super("Inmuebles afectos a actividades económicas@JPanelDInmAfectos", "D.",
				"Inmuebles afectos a actividades económicas", "Página 5");
		// La relación se liga sola al motor por su gestor; la página no tiene campos propios.
		relacion = new JDlgInmAfecto();
		// The relation is the page's only content, so loading and the has-data flag below both
		// have to consult it as well as the page.
		parte(relacion);
		setSize(783, 420);
		establecerAyuda();
	}

	/** Número máximo de inmuebles afectos (JDlgInmAfecto lo usa como tope de su gestor). */
	public static int getMAXIMO() {
		// JDlgInmAfecto reads this as the record cap, so changing MAXIMO changes how many
		// properties its table accepts.
		return MAXIMO;
	}

	@Override
	public boolean cargar() {
		boolean resultado = super.cargar();
		// The relation loads after the page, and the value returned is the page's own result.
		relacion.cargar();
		return resultado;
	}

	@Override
	public boolean tieneContenido() {
		// The page counts as having data if either it or the relation has content. The flag is
		// stored first and then read back.
		setTieneDatos(super.tieneContenido() || relacion.tieneContenido());
		return isTieneDatos();
	}
}
