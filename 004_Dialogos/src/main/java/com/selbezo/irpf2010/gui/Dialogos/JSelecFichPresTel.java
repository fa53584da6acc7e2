/*
 * Lets the user choose which open return to print or, when operacion equals PRESENTAR, to file
 * online. The constructor clears the shared static choice, adds a radio button for each return
 * that exists and preselects the first one. accionAceptar and accionCancelar override JDialogo and
 * write either the chosen button's name or "" into that field, which the caller then reads through
 * getSeleccion().
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.Irpf2010;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

/**
 * Elección de la declaración que se va a imprimir (operaciones 2 y 4) o a presentar por Internet
 * (operación 3) entre las que hay abiertas: la de cada miembro, la conjunta o las de ambos
 * cónyuges con compensación. La elección queda en getSeleccion() ("" si se cancela).
 */
public final class JSelecFichPresTel extends JDialogo {

	private static final long serialVersionUID = 1L;

	/** Operación de presentación por Internet; las demás son de impresión */
	private static final int PRESENTAR = 3;

	/**
	 * Static, so every instance shares one value and callers read it without a reference to the
	 * dialog; each constructor clears it, so it holds the result of the most recently built
	 * dialog.
	 */
	private static String seleccion = "";

	/**
	 * Holds only the buttons actually added, in display order; its size also gives each new
	 * button's grid row.
	 */
	private final List<JRadioButton> opciones = new ArrayList<JRadioButton>();

	public JSelecFichPresTel(Frame padre, boolean modal, int operacion) {
		super(padre, modal);
		seleccion = "";
		setResizable(false);
		setName("@JSelecFichPresTel");
		setTitle(operacion != PRESENTAR ? "Impresión de la declaración" : "Presentación telemática de la declaración");
		getContentPane().setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("Seleccione la declaración que desea " + (operacion != PRESENTAR ? "imprimir:" : "presentar:"));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPtextpane0, gbc);
		ButtonGroup grupo = new ButtonGroup();
		// DECLARANTE is passed true unconditionally, so opciones is never empty and
		// opciones.get(0) below cannot fail; COMPENSATORIA depends on the same flag as CONYUGE.
		opcion(grupo, "DECLARANTE", Aplicacion.getmResource().getString("menu.declarante"), true);
		opcion(grupo, "CONYUGE", Aplicacion.getmResource().getString("menu.conyuge"), Irpf2010.isBConyuge());
		opcion(grupo, "HIJO1", Aplicacion.getmResource().getString("menu.hijo1"), Irpf2010.isBHijo1());
		opcion(grupo, "HIJO2", Aplicacion.getmResource().getString("menu.hijo2"), Irpf2010.isBHijo2());
		opcion(grupo, "CONJUNTA", Aplicacion.getmResource().getString("menu.unidadf"), Irpf2010.isBConjunta());
		opcion(grupo, "COMPENSATORIA", "Declaraciones individuales de ambos cónyuges (con compensación)",
				Irpf2010.isBConyuge());
		// Accepting without touching the buttons therefore yields "DECLARANTE".
		opciones.get(0).setSelected(true);
		setVisibleCalculadora(false);
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		pack();
		AEATHerramientas.centrarVentana(this);
	}

	private void opcion(ButtonGroup grupo, String clave, String texto, boolean hay) {
		if (!hay) {
			return;
		}
		JRadioButton rb = new JRadioButton(texto);
		rb.setName(clave);
		rb.setOpaque(false);
		grupo.add(rb);
		opciones.add(rb);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		// This is read after the add, so the first option sits in row 1 under the prompt in row 0,
		// and skipped options leave no gaps. With only declarant and spouse, DECLARANTE, CONYUGE
		// and COMPENSATORIA take rows 1, 2 and 3.
		gbc.gridy = opciones.size();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 40, 2, 20);
		getContentPane().add(rb, gbc);
	}

	/** @return la declaración elegida, o "" si se canceló */
	public static String getSeleccion() {
		return seleccion;
	}

	@Override
	public boolean accionAceptar() {
		for (JRadioButton rb : opciones) {
			if (rb.isSelected()) {
				seleccion = rb.getName();
			}
		}
		// The loop stores the name of the selected button, and the ButtonGroup allows at most one;
		// the result is false only when seleccion is still empty.
		return seleccion.length() > 0;
	}

	@Override
	public void accionCancelar() {
		// Callers of getSeleccion() recognise a cancellation by this empty string.
		seleccion = "";
	}
}
