/*
 * Shows a modal, fixed-size notice after the return has been printed, telling the user to check,
 * sign and file the printed copies. The message sits in a read-only text pane in a single GridBag
 * cell. The base dialog's Cancel, calculator and help buttons are hidden before constructor() is
 * called. The background colour is applied before pack() sizes the window to the text.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.JDialogo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTextPane;

/**
 * Aviso al terminar de imprimir la declaración: qué hacer con los ejemplares impresos.
 */
public final class JDlgFinImprRenta extends JDialogo {

	private static final long serialVersionUID = 1L;

	public JDlgFinImprRenta() {
		super();
		setModal(true);
		setResizable(false);
		setName("@JDlgFinImprRenta");
		setTitle("Impresión de la declaración");
		getContentPane().setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		// Not opaque, so the background colour that ponColorBkGround gives the content pane shows
		// through behind the text.
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("La declaración se ha impreso.\n\n"
				+ "Compruebe que el documento de ingreso o devolución y los ejemplares para la\n"
				+ "Administración y para el interesado se han impreso correctamente y fírmelos.\n"
				+ "Preséntelos en el plazo y en el lugar que correspondan según su resultado\n"
				+ "(entidad colaboradora u oficina de la Agencia Tributaria).");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(20, 20, 15, 20);
		getContentPane().add(jTPtextpane0, gbc);
		setVisibleCancelar(false);
		setVisibleCalculadora(false);
		setVisibleAyuda(false);
		constructor();
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		pack();
	}
}
