package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

/**
 * Pregunta, al crear una declaración, si se trata de la declaración de un único contribuyente
 * (individual: sin cónyuge ni hijos en el programa, p. ej. la de un contribuyente fallecido) o de
 * la del contribuyente con los demás miembros de su unidad familiar. La respuesta queda en INDV
 * y en DF_INDV (la que consulta el traslado de datos fiscales).
 */
public final class JDlgSelIndividual extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private JRadioButton jRBfamiliar;
	private JRadioButton jRBindividual;

	public JDlgSelIndividual() {
		super();
		setModal(true);
		setResizable(false);
		setTitle(Aplicacion.getmResource().getString("dec.nueva"));
		initComponents();
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		setVisibleCalculadora(false);
		setVisibleCancelar(false);
		pack();
	}

	private void initComponents() {
		setName("@JDlgSelIndividual");
		getContentPane().setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("Indique qué declaración va a confeccionar:");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPtextpane0, gbc);

		boolean individual = "true".equalsIgnoreCase(getMiMotor().obtenerPartidaString("INDV"));
		jRBfamiliar = new JRadioButton("La del contribuyente y, en su caso, la de su cónyuge e hijos", !individual);
		jRBfamiliar.setName("radio1");
		jRBfamiliar.setOpaque(false);
		jRBindividual = new JRadioButton("Solo la de un contribuyente (por ejemplo, la de un contribuyente fallecido)",
				individual);
		jRBindividual.setName("radio2");
		jRBindividual.setOpaque(false);
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(jRBfamiliar);
		grupo.add(jRBindividual);
		gbc.gridy = 1;
		gbc.insets = new Insets(2, 40, 2, 20);
		getContentPane().add(jRBfamiliar, gbc);
		gbc.gridy = 2;
		gbc.insets = new Insets(2, 40, 15, 20);
		getContentPane().add(jRBindividual, gbc);
		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducirDlg(getContentPane(), "JDlgSelIndividual", Aplicacion.getmResource());
	}

	@Override
	public boolean accionAceptar() {
		boolean individual = jRBindividual.isSelected();
		getMiMotor().partidaModificada("INDV", individual);
		getMiMotor().partidaModificada("DF_INDV", individual);
		return true;
	}

	@Override
	public void accionCancelar() {
		accionAceptar();
	}
}
