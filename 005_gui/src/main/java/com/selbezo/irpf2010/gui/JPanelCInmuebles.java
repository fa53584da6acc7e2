package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosC;

/**
 * Apartado C, rendimientos del capital inmobiliario e imputaciones de rentas inmobiliarias: un
 * registro de "INMUEBLES/DATO" por inmueble. El lanzador de los ingresos abre sus arrendamientos
 * (JDlgImpRentRNR) y el de la casilla 744 sus retenciones; debajo, la parte JPanelCInmuebles2 con
 * las sumas 080 y 085.
 */
public final class JPanelCInmuebles extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	/** Sumas 080 y 085; se registra sola en el motor y la página la carga. */
	private final JPanelCInmuebles2 totales;

	public JPanelCInmuebles() {
		super("Rendimientos del capital inmobiliario@JPanelCInmuebles", "C.",
				"Rendimientos del capital inmobiliario e imputaciones de rentas inmobiliarias", "Página 4",
				"INMUEBLES/DATO", 50, "Inmueble");
		caja("Inmueble");
		filas(new String[][] {
			{"Titular", "", "#TIT_C"},
			{"Porcentaje de titularidad", "", "PCDLG"},
			{"Naturaleza (clave)", "", "NATDLG"},
			{"Uso o destino (clave)", "", "USODLG"},
			{"Situación (clave)", "", "CLDLG"},
			{"Referencia catastral", "", "#RCDLG"},
			{"Valor catastral", "", "V01VC"},
			{"Valor catastral revisado (1) o no revisado (-1)", "", "V01R"},
			{"Días a disposición del titular", "", "V01D"},
			{"Renta inmobiliaria imputada", "", "C_RIIDLG"},
			{"Ingresos íntegros computables del arrendamiento", "", "*C_IIC"},
			{"Gastos deducibles", "", "C_GEA"},
			{"Rendimiento neto", "", "C_RN"},
			{"Reducción por arrendamiento de vivienda", "", "C_REDARR"},
			{"Rendimiento neto reducido", "", "C_RNR"}});
		caja("Retenciones");
		filas(new String[][] {
			{"Retenciones e ingresos a cuenta de los arrendamientos", "744", "*T744"}});
		registrarRegistros();
		// Created after registrarRegistros(), so its fields stay out of this page's gestor; they
		// carry totals over all properties, not the current record.
		totales = new JPanelCInmuebles2(this);
		parte(totales);
	}

	@Override
	protected void recalcular() {
		// Runs after a property is deleted, so 080 and 085 no longer count it.
		CalculosC.calculosCTotal();
	}

	@Override
	public boolean cargar() {
		boolean resultado = super.cargar();
		// super.cargar() loads only the current record, so the totals part is reloaded here. Its
		// result is ignored; the page reports the record's result.
		totales.cargar();
		return resultado;
	}
}
