/*
 * Modal summary of the session counters held in an Aplicacion.Impresas: three caption/value rows
 * and an Aceptar button that disposes the dialog.
 */
package com.selbezo.irpf2010.gui.Dialogos.ecr;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Número de declaraciones impresas y presentadas (de forma inmediata o en fichero) en esta
 * sesión de la aplicación de entidades colaboradoras.
 */
public final class JDialogoImpresasTxt extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * The counts are turned into label text once, here, so later changes to impresas are not
	 * shown. The constructor neither packs nor shows the dialog, which is left to the caller.
	 */
	public JDialogoImpresasTxt(Frame padre, Aplicacion.Impresas impresas) {
		super(padre, "Declaraciones tratadas", true);
		setName("@JDialogoImpresasTxt");
		// Three rows of two columns, filled left to right by the three fila calls below: caption
		// first, then value.
		JPanel datos = new JPanel(new GridLayout(3, 2, 20, 8));
		datos.setBorder(BorderFactory.createEmptyBorder(20, 20, 10, 20));
		fila(datos, "Declaraciones impresas:", impresas.getImpresas());
		fila(datos, "Presentadas de forma inmediata:", impresas.getInmediatas());
		fila(datos, "Presentadas en fichero:", impresas.getFicheros());
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton aceptar = new JButton("Aceptar");
		aceptar.setName("aceptar");
		aceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		botones.add(aceptar);
		getContentPane().add(datos, BorderLayout.CENTER);
		getContentPane().add(botones, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(aceptar);
	}

	private static void fila(JPanel datos, String texto, int numero) {
		datos.add(new JLabel(texto));
		JLabel valor = new JLabel(String.valueOf(numero));
		// The value label takes its caption as its name, so each count gets a distinct component
		// name.
		valor.setName(texto);
		datos.add(valor);
	}
}
