package com.selbezo.irpf2010.gui;

/**
 * Primera página de la declaración: tipo de declaración, identificación del primer declarante y
 * su domicilio, con la marca de cambio de domicilio (la parte JPanelCambioDomicilio, con sufijo
 * "_D", cuya regla traslada el cambio a la declaración conjunta). Las partidas Z..._D son las que
 * FuncionesRenta.copiaNomApePag2 y copiarDomicilio escriben desde los datos personales.
 */
public final class JPanelPrimerDeclarante extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	/** Parte que se registra sola en el motor (CAMBIODOMI_D); la página la carga. */
	private final JPanelCambioDomicilio cambioDomicilio;

	public JPanelPrimerDeclarante() {
		super("Primer declarante@JPanelPrimerDeclarante", "", "Identificación del primer declarante", "Página 1");
		caja("Tipo de declaración");
		filas(new String[][] {
			{"Declaración individual", "", "?ZQ1"},
			{"Declaración conjunta", "", "?ZQ2"},
			{"Comunidad autónoma de residencia en 2010 (clave)", "", "ZCCAD"}});
		caja("Primer declarante");
		filas(new String[][] {
			{"NIF", "", "#SPNIF"},
			{"Apellidos y nombre", "", "#SPNOM"},
			{"Primer apellido", "", "#ZAPE1_D"},
			{"Segundo apellido", "", "#ZAPE2_D"},
			{"Nombre", "", "#ZNOM_D"},
			{"Fecha de nacimiento", "", "#ZFNAC_D"},
			{"Hombre / mujer", "", "?ZHOMBRE_D", "", "?ZMUJER_D"},
			{"Grado de discapacidad (clave)", "", "ZGMIN_D"},
			{"Estado civil: soltero / casado", "", "?SOLTERO_D", "", "?CASADO_D"},
			{"Estado civil: viudo / divorciado o separado", "", "?VIUDO_D", "", "?SEPARADO_D"},
			{"Teléfono móvil / avisos por SMS", "", "#ZTELEM_D", "", "?ZSMS_D"}});
		caja("Domicilio actual");
		filas(new String[][] {
			{"Tipo de vía", "", "#ZVIAP_D"},
			{"Nombre de la vía pública", "", "#CALLE_D"},
			{"Tipo de numeración / número", "", "#ZTIPNUM_D", "", "#ZNUM_D"},
			{"Código postal", "", "#ZCODP_D"},
			{"Municipio", "", "#ZMUNI_D"},
			{"Provincia", "", "#ZPROV_D"},
			{"Teléfono fijo", "", "#ZTELE_D"},
			{"Domicilio en el extranjero", "", "#ZDOM1E_D"},
			{"Población / país (extranjero)", "", "#ZPOBLAE_D", "", "#ZPAISE_D"},
			{"Teléfonos fijo / móvil (extranjero)", "", "#ZTELEE_D", "", "#ZTELEME_D"}});
		registrar();
		// Set before the part is constructed, so the part is built with the '_D' suffix. The
		// suffix is a class-level setting.
		JPanelCambioDomicilio.setSSufijo("_D");
		cambioDomicilio = new JPanelCambioDomicilio();
		parte(cambioDomicilio);
	}

	@Override
	public boolean cargar() {
		// The page loads before its part. Only the page's own result is returned.
		boolean resultado = super.cargar();
		cambioDomicilio.cargar();
		return resultado;
	}

	@Override
	public boolean getError() {
		// An error in the address-change part also counts as an error of the page.
		return super.getError() || cambioDomicilio.getError();
	}

	@Override
	public boolean tieneContenido() {
		// super.tieneContenido always runs first. The stored flag then also becomes true when the
		// part has data.
		boolean propio = super.tieneContenido();
		setTieneDatos(propio || cambioDomicilio.tieneContenido());
		return isTieneDatos();
	}
}
