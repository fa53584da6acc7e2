package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.JDialogo;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * Aviso, antes de imprimir o presentar, de que la declaración no tiene marcada la asignación
 * tributaria a la Iglesia Católica ni a otros fines sociales. La respuesta queda en
 * getSeleccion(): 'n' seguir sin asignación, 's' ir a la página de asignación, 'c' cancelar.
 */
public final class JSelecFichPresIgFSoc extends JDialogo {

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so it is shared by every instance and holds the answer of the last dialog answered.
	 */
	private static char seleccion = 'c';

	private final String sTitulo;

	public JSelecFichPresIgFSoc(Frame padre, boolean modal, String declaracion) {
		super(padre, modal);
		// Reset on each construction. If the dialog closes without a button, the answer stays 'c'.
		seleccion = 'c';
		sTitulo = "Asignación tributaria: " + declaracion;
		setResizable(false);
		setName("@JSelecFichPresIgFSoc");
		getContentPane().setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("En la declaración (" + declaracion + ") no se ha marcado la asignación tributaria\n"
				+ "a la Iglesia Católica ni la asignación de cantidades a otros fines sociales.\n\n"
				+ "Puede continuar sin asignación o volver a la página de asignación tributaria.");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPtextpane0, gbc);
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.CENTER));
		botones.setOpaque(false);
		// Each button stores its answer and hides the dialog. For a modal dialog, setVisible(true)
		// then returns and getSeleccion() can be read.
		botones.add(boton("continuar", "Continuar sin asignación", 'n'));
		botones.add(boton("asignar", "Ir a la asignación tributaria", 's'));
		botones.add(boton("cancelar", "Cancelar", 'c'));
		gbc.gridy = 1;
		gbc.insets = new Insets(5, 20, 15, 20);
		getContentPane().add(botones, gbc);
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		// pack() fixes the final size before the dialog is centred.
		pack();
		AEATHerramientas.centrarVentana(this);
	}

	private JButton boton(String nombre, String texto, final char respuesta) {
		JButton b = new JButton(texto);
		b.setName(nombre);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Written before hiding, so the value is already in place when the caller resumes.
				seleccion = respuesta;
				setVisible(false);
			}
		});
		return b;
	}

	/** @return el título del aviso, con la declaración */
	public String getSTitulo() {
		return sTitulo;
	}

	/** @return 'n' seguir, 's' ir a la asignación o 'c' cancelar */
	public static char getSeleccion() {
		return seleccion;
	}
}
