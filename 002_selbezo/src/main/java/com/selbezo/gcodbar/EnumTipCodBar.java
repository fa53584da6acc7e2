package com.selbezo.gcodbar;

/**
 *
 * The class <code>EnumTipCodBar</code> constitutes a enumerated type for barcode. <p>
 *
 *
 */
public class EnumTipCodBar {
	/**
	 * Returns the constant's own name, e.g. "B_EAN_128".
	 */
	public String toString() {

		return this.enum_name;
	}

	/**
	 * Instances are only created here and the constructor is private, so identity comparison with
	 * == is enough to tell types apart.
	 */
	public final static EnumTipCodBar B_PDF_MACRO = new EnumTipCodBar("B_PDF_MACRO");

	public final static EnumTipCodBar B_PDF  = new EnumTipCodBar("B_PDF");
	/**
	 * Código de barras EAN128
	 */
	public final static EnumTipCodBar B_EAN_128  = new EnumTipCodBar("B_EAN_128");
	
	/**
	 * Codigo EAN 128 para impresion en etiquetas
	 */
	public final static EnumTipCodBar B_EAN_128ETI  = new EnumTipCodBar("B_EAN_128ETI");


	private final String enum_name;

	private EnumTipCodBar(String n) {
		this.enum_name = n;
	}

}
