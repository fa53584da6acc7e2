package com.selbezo.irpf2010.gui;

/**
 * Segunda página: datos del cónyuge tal como figuran en la declaración (los escribe
 * FuncionesRenta.copiaNomApePag2) y la solicitud del borrador o de los datos fiscales del
 * ejercicio siguiente (la parte JPanelPag2Borrador).
 */
public final class JPanelPag2Salida extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	/** Parte que se registra sola en el motor; la página la carga. */
	private final JPanelPag2Borrador borrador;

	public JPanelPag2Salida() {
		super("Cónyuge y borrador 2011@JPanelPag2Salida", "", "Datos del cónyuge y solicitud del borrador",
				"Página 2");
		caja("Cónyuge");
		filas(new String[][] {
			{"NIF", "", "#ZNIF_C"},
			{"Primer apellido", "", "#ZAPE1_C"},
			{"Segundo apellido", "", "#ZAPE2_C"},
			{"Nombre", "", "#ZNOM_C"},
			{"Fecha de nacimiento", "", "#ZFNAC_C"},
			{"Hombre / mujer", "", "?ZHOMBRE_C", "", "?ZMUJER_C"},
			{"Grado de discapacidad (clave)", "", "ZGMIN_C"},
			{"No residente", "", "?ZNORESIDENTE_C"},
			{"Teléfono móvil / avisos por SMS", "", "#ZTELEM_C", "", "?ZSMS_C"}});
		registrar();
		// Built after registrar, so this page's registration covers only its own rows.
		borrador = new JPanelPag2Borrador();
		parte(borrador);
	}

	@Override
	public boolean cargar() {
		// The page loads before its part. The part's result is ignored and only the page's is
		// returned.
		boolean resultado = super.cargar();
		borrador.cargar();
		return resultado;
	}

	@Override
	public boolean getError() {
		// An error on either the page or the part counts as an error of the page.
		return super.getError() || borrador.getError();
	}

	@Override
	public boolean tieneContenido() {
		// super.tieneContenido always runs first. The stored flag is then set when either the page
		// or the part has data.
		boolean propio = super.tieneContenido();
		setTieneDatos(propio || borrador.tieneContenido());
		return isTieneDatos();
	}
}
