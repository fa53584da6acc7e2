package com.selbezo.aplicacion;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Nodo del árbol de apartados. Muestra un texto y, si corresponde a una página, guarda el nombre
 * de su clase (la parte del nombre del panel que sigue a "@").
 */
public class NodoArbol extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	/** El nodo corresponde a una página */
	public boolean espanel = false;
	/** El nodo es el del modelo */
	public boolean esmodelo = false;
	/** El nodo corresponde a una parte de una página */
	public boolean essubpanel = false;

	/** Nombre de la clase de la página, o null si el nodo sólo agrupa */
	private String mNomPanel = null;

	public NodoArbol(String texto) {
		super(texto);
	}

	public NodoArbol(String texto, String nomPanel) {
		super(texto);
		mNomPanel = nomPanel;
	}

	public String getMNomPanel() {
		return mNomPanel;
	}

	/**
	 * Cambia el texto que muestra el nodo.
	 */
	public void setTexto(String texto) {
		// The tree shows the user object's toString. The JTree only redraws the node once its
		// model is told of the change.
		setUserObject(texto);
	}
}
