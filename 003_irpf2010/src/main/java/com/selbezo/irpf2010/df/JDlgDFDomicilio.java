package com.selbezo.irpf2010.df;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Pregunta, al llegar al domicilio fiscal del declarante en una declaración con cónyuge, si el
 * cónyuge y los hijos tienen un domicilio distinto. La respuesta queda en DF_DOM_CHECK: si es el
 * mismo (false), al final se copia el del declarante a todas las declaraciones; si es distinto
 * (true), cada miembro traslada el domicilio de sus propios datos fiscales.
 */
public final class JDlgDFDomicilio extends JDlgDFPregunta {

	private static final long serialVersionUID = 1L;

	private JRadioButton jRBcomun;
	private JRadioButton jRBdistinto;

	/** @param idf panel de la tabla; la respuesta no vuelve a él, sino al motor */
	public JDlgDFDomicilio(JPanelDFIncorporacionDatosFiscales idf) {
		// A null panel means responder never calls comunicar, so the answer goes only to
		// DF_DOM_CHECK in the engine.
		super("Domicilio fiscal", null, 0);
		initComponents();
		terminar();
	}

	private void initComponents() {
		// "Same address" is selected from the start, so accepting without touching anything stores
		// false.
		jRBcomun = opcion(new JRadioButton("No, el domicilio del declarante es el de todos ellos", true), "radio1");
		jRBdistinto = opcion(new JRadioButton("Sí, cada uno incorporará el de sus datos fiscales"), "radio2");
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(jRBcomun);
		grupo.add(jRBdistinto);
		pregunta(getContentPane(), 1, "¿Tienen el cónyuge y los hijos incluidos en la declaración un domicilio fiscal\n"
				+ "distinto del domicilio del declarante que figura en sus datos fiscales?", jRBcomun, jRBdistinto);
	}

	@Override
	public boolean accionAceptar() {
		// Stores true only when "different address" is selected.
		miMotor.partidaModificada("DF_DOM_CHECK", jRBdistinto.isSelected());
		return true;
	}

	@Override
	public void accionCancelar() {
		// Cancelling counts as "same address" (false). This override replaces the base cancel,
		// which would only call responder, and responder has nothing to do here.
		miMotor.partidaModificada("DF_DOM_CHECK", false);
	}
}
