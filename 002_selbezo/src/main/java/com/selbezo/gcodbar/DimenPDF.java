package com.selbezo.gcodbar;

/**
 *
 * The class <code>DimenPDF</code> carries the dimensions of a macro PDF barcode, as passed to
 * <code>JCodBarras.getBufferIconPdfM</code>. <p>
 *
 */
public class DimenPDF {
}
