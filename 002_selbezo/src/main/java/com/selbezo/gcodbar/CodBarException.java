package com.selbezo.gcodbar;

/**
 *
 * The class <code>CodBarException</code> is a special Exception class <p/>
 *
 *
 */
public class CodBarException extends Exception {

	/**
	 * 
	 * Constructs a new <code>CodBarException</code>.
	 * 
	 */
	public CodBarException() {
		// Wraps barcode generation failures so callers handle a single checked type.
		super();
	}

	/**
	 * 
	 * Constructs a new <code>CodBarException</code>.
	 * 
	 * @param mensaje
	 *            the message of the exception.
	 * 
	 */
	public CodBarException(String mensaje) {
		super(mensaje);
	}

	/**
	 * 
	 * Constructs a new <code>CodBarException</code>.
	 * 
	 * @param causa
	 *            the cause of the exception.
	 * 
	 */
	public CodBarException(Throwable causa) {
		super(causa);
	}

	/**
	 * 
	 * Constructs a new <code>CodBarException</code>.
	 * 
	 * @param mensaje
	 *            the message of the exception.
	 * @param causa
	 *            the cause of the exception.
	 */
	public CodBarException(String mensaje, Throwable causa) {
		// Keeps the underlying cause alongside the message so the original failure stays visible
		// in stack traces.
		super(mensaje, causa);
	}

}
