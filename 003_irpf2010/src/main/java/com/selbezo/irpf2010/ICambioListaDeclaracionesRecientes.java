package com.selbezo.irpf2010;

import java.util.Vector;

/**
 * Lo implementa quien muestra la lista de declaraciones recientes, para enterarse de sus cambios.
 * @see Declaraciones#addListener(ICambioListaDeclaracionesRecientes)
 */
public interface ICambioListaDeclaracionesRecientes {

	/**
	 * @param vctDeclaRecientes claves de las declaraciones recientes, la más reciente primero
	 */
	void actualizarListaDeclaracionesRecientes(Vector<String> vctDeclaRecientes);
}
