package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.df.JDlgDFPregunta;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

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
		// Cancel is hidden, and closing also runs accionCancelar, which saves the choice, so the
		// dialog always leaves an answer.
		setVisibleCancelar(false);
		pack();
	}

	private void initComponents() {
		setName("@JDlgSelIndividual");
		// Only "true", in any case, pre-selects the individual option; any other value, including
		// null, selects the family one.
		boolean individual = "true".equalsIgnoreCase(getMiMotor().obtenerPartidaString("INDV"));
		jRBfamiliar = JDlgDFPregunta.opcion(new JRadioButton(
				"La del contribuyente y, en su caso, la de su cónyuge e hijos", !individual), "radio1");
		jRBindividual = JDlgDFPregunta.opcion(new JRadioButton(
				"Solo la de un contribuyente (por ejemplo, la de un contribuyente fallecido)", individual), "radio2");
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(jRBfamiliar);
		grupo.add(jRBindividual);
		JDlgDFPregunta.pregunta(getContentPane(), 1, "Indique qué declaración va a confeccionar:", jRBfamiliar,
				jRBindividual);
		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducirDlg(getContentPane(), "JDlgSelIndividual", Aplicacion.getmResource());
	}

	/** Se ajusta a su contenido cada vez que se muestra. */
	@Override
	public void setVisible(boolean b) {
		if (b) {
			// The dialog is resized to its content on every showing, not just the first.
			JDlgDFPregunta.ajustar(this);
		}
		super.setVisible(b);
	}

	@Override
	public boolean accionAceptar() {
		boolean individual = jRBindividual.isSelected();
		// INDV and DF_INDV always get the same value, so the fiscal data transfer sees the same
		// answer as the rest of the program.
		getMiMotor().partidaModificada("INDV", individual);
		getMiMotor().partidaModificada("DF_INDV", individual);
		return true;
	}

	@Override
	public void accionCancelar() {
		// Cancel records the current selection just as Accept does.
		accionAceptar();
	}
}
