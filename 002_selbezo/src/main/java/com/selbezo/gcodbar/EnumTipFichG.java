package com.selbezo.gcodbar;

/**
 *
 * The class <code>EnumTipFichG</code> constitutes a enumerated type for the generated image file type. <p>
 *
 *
 */
public class EnumTipFichG {
	public String toString() {

		return this.enum_name;
	}

	/**
	 * Fixed set of output formats; the private constructor prevents any other instances.
	 */
	public final static EnumTipFichG CREAR_GIF = new EnumTipFichG("CREAR_GIF");
	public final static EnumTipFichG CREAR_PNG  = new EnumTipFichG("CREAR_PNG");
	public final static EnumTipFichG CREAR_JPG  = new EnumTipFichG("CREAR_JPG");


	private final String enum_name;

	private EnumTipFichG(String n) {
		this.enum_name = n;
	}

}
