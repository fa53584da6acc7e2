package com.selbezo.gcodbar;

import java.util.List;

import javax.swing.ImageIcon;

/**
 *
 * La interface <code>JCodBarras</code> define las operaciones necesarias para mandar el juego de <p>
 * instrucciones que permitan generar el c&oacute;digo de barras. <p>
 *
 *
 */
public interface JCodBarras {
	/**
	 * Define el tipo de c&oacute;digo de barras. <p>
	 *
	 * @param codbar Identificador del tipo de c&oacute;digo de barras.
	 * @see <code>EnumTipCodBar</code>
	 */
	public abstract void setTipoCodBarr(EnumTipCodBar codbar);

	/**
	 * Define las dimensiones del ImageIcon del c&oacute;digo de barras. <p>
	 *
	 * @param preAncho El ancho m&aacute;ximo del ImageIcon.
	 * @param preAlto El alto m&aacute;ximo del ImageIcon.
	 */
	public abstract void setDimensiones(int preAncho, int preAlto);

	/**
	 * Define las filas y columnas del c&oacute;digo PDF. <p>
	 *
	 * @param filas N&uacute;mero de filas del c&oacute;digo PDF.
	 * @param columnas N&uacute;mero de columnas del c&oacute;digo PDF.
	 */
	public abstract void setFilasColumnas(int filas, int columnas);

	/**
	 * Define la resoluci&oacute;n del c&oacute;digo PDF. <p>
	 *
	 * @param resolucion Resoluci&oacute;n del c&oacute;digo PDF.
	 */
	public abstract void setResolucion(int resolucion);

	/**
	 * Define el texto del c&oacute;digo de barras.
	 *
	 * @param texto Texto del c&oacute;digo de barras.
	 */
	public abstract void setDatos(String texto);

	/**
	 * Define los datos del c&oacute;digo de barras. <p>
	 *
	 * @param datos datos del c&oacute;digo de barras en bruto.
	 */
	public abstract void setDatos(byte datos[]);

	/**
	 * Obtiene el ImageIcon del c&oacute;digo de barras. <p>
	 *
	 * @return El Objeto ImageIcon del c&oacute;digo de barras.
	 *
	 * @throws CodBarException si no ha sido posible la obtenci&oacute;n del ImageIcon.
	 */
	public abstract ImageIcon getIcono() throws CodBarException;

	/**
	 * Obtiene la lista de ImageIcons del c&oacute;digo de barras. <p>
	 *
	 * @return La lista de ImageIcons del c&oacute;digo de barras.
	 *
	 * @throws CodBarException si no ha sido posible la obtenci&oacute;n de la lista de ImageIcons
	 */
	public abstract List getIconos() throws CodBarException;

	/**
	 * Crea un fichero con el icono del c&oacute;digo de barras. <p>
	 *
	 * @param nombre Nombre del fichero donde se va a crear la imagen.
	 * @param tipo Indica si es GIF, PNG o JPEG
	 *
	 * @return Si tipo==GIF 0 si no se ha podido crear el fichero o 1 si ha sido correcto.
	 */
	public abstract int creaFichero(String nombre,EnumTipFichG tipo)throws CodBarException;

	/**
	 * Obtiene un array de bytes con el icono del c&oacute;digo de barras. <p>
	 *
	 * @param tipo Indica si es GIF, PNG o JPEG
	 *
	 * @return array de bytes con la imagen.
	 */
	public abstract byte[] getBufferIcono(EnumTipFichG tipo)throws CodBarException;

	/**
	 * Obtiene una lista de arrays de bytes con los iconos del c&oacute;digo de barras. <p>
	 *
	 * @param tipo Indica si es GIF, PNG o JPEG
	 *
	 * @return lista de arrays de bytes con las im&aacute;genes.
	 */
	public abstract List getBufferIconos(EnumTipFichG tipo)throws CodBarException;

	
	/**
	 * Gives the image bytes of a macro PDF barcode in the chosen format, sized by the given
	 * dimensions.
	 */
	public abstract byte[] getBufferIconPdfM(EnumTipFichG tipo,DimenPDF dimen)throws CodBarException;
}
