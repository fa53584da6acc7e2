package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATLanzaVentana;

/**
 * Apartado F4, imputación de rentas por la cesión de derechos de imagen: una sola entidad
 * (F4PC, F4PL) y sus importes F4VAL1 a F4VAL3, que CalculosF4 lleva a las casillas 265, 737 y 748.
 * No tiene página propia en el árbol: va dentro de la de transparencia fiscal internacional.
 */
public final class JPanelFREDrchoImagen extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	/**
	 * Casilla 265; FuncionesRenta.ponFocoF le pasa el foco. Estático, como lvF5EA: vale el de la
	 * última página creada.
	 */
	public static AEATLanzaVentana lvT265;

	public JPanelFREDrchoImagen() {
		super("Cesión de derechos de imagen@JPanelFREDrchoImagen", "F4.",
				"Imputación de rentas por la cesión de derechos de imagen", "Página 8");
		caja("Entidad cesionaria");
		filas(new String[][] {
			{"NIF de la persona o entidad primera cesionaria", "", "#F4PC"},
			{"NIF de la persona o entidad pagadora", "", "#F4PL"},
			{"Importe de la imputación", "", "F4VAL1"},
			{"Impuesto satisfecho en el extranjero", "", "F4VAL2"},
			{"Ingreso a cuenta", "", "F4VAL3"}});
		caja("Totales");
		filas(new String[][] {
			{"Cantidad a imputar", "265", "*T265"},
			{"Deducción por doble imposición internacional", "737", "T737"},
			{"Ingresos a cuenta", "748", "T748"}});
		// The cast relies on T265 being built with "*" as a launcher. Each new page replaces the
		// reference that ponFocoF uses.
		lvT265 = (AEATLanzaVentana) campo("T265");
		// This uses plain registrar, not registrarRegistros, because the section holds one entity
		// rather than a list of records.
		registrar();
	}
}
