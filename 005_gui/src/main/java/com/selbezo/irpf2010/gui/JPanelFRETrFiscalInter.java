package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.motor.CalculosF3;

/**
 * Apartado F3, imputaciones de rentas en el régimen de transparencia fiscal internacional: un
 * registro de "FRETRFISINT/DATO" por entidad no residente; CalculosF3 suma los importes en la
 * casilla 255. Debajo van, como en el modelo, los apartados F4 (derechos de imagen,
 * JPanelFREDrchoImagen) y F5 (instituciones de inversión colectiva en paraísos fiscales,
 * JPanelFREParFiscales), que no tienen página propia en el árbol; cada uno se liga solo al motor.
 */
public final class JPanelFRETrFiscalInter extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	private final JPanelFREDrchoImagen derechosImagen;

	private final JPanelFREParFiscales parFiscales;

	public JPanelFRETrFiscalInter() {
		super("Transparencia fiscal internacional@JPanelFRETrFiscalInter", "F3.",
				"Imputaciones de rentas en el régimen de transparencia fiscal internacional", "Página 8",
				"FRETRFISINT/DATO", 20, "Entidad");
		caja("Entidad no residente");
		filas(new String[][] {
			{"Titular", "", "#F3ET"},
			{"Denominación de la entidad", "", "#F3ED"},
			{"Clave", "", "F3CLA"},
			{"Importe de la imputación", "", "F3EA"}});
		caja("Totales");
		filas(new String[][] {
			{"Suma de imputaciones", "255", "T255"}});
		// Comes after the last F3 row and before the F4 and F5 parts are attached. Those parts
		// keep their own data and are loaded, checked and counted one by one below.
		registrarRegistros();
		derechosImagen = new JPanelFREDrchoImagen();
		parte(derechosImagen);
		parFiscales = new JPanelFREParFiscales();
		parte(parFiscales);
	}

	@Override
	protected void recalcular() {
		CalculosF3.calculosF3("true");
	}

	@Override
	public boolean cargar() {
		// F3 loads first. Only its own result is returned, and the two parts' results are ignored.
		boolean resultado = super.cargar();
		derechosImagen.cargar();
		parFiscales.cargar();
		return resultado;
	}

	@Override
	public boolean getError() {
		// An error in F3 or in either part marks the whole page. Once one reports an error, the
		// later ones are not asked.
		return super.getError() || derechosImagen.getError() || parFiscales.getError();
	}

	@Override
	public boolean tieneContenido() {
		// The base class runs first so its own state is always computed. The page has data if any
		// of the three has.
		boolean propio = super.tieneContenido();
		setTieneDatos(propio || derechosImagen.tieneContenido() || parFiscales.tieneContenido());
		return isTieneDatos();
	}
}
