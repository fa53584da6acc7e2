package com.selbezo.irpf2010.gui.Dialogos;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Tipos de elemento patrimonial afectos a actividades económicas de JDlgTipoElemPatrim (RB6, con
 * la situación y la referencia catastral del inmueble en CLAVE2 y REFERENCIA2, y RB7), en el
 * mismo grupo que las opciones de JPanelElemTipoElemPatrim.
 */
public final class JPanelElem2TipoElemPatrim extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	private JRadioButton jRBRB6;

	public JPanelElem2TipoElemPatrim(ButtonGroup grupo) {
		super();
		// The group comes from JPanelElemTipoElemPatrim, so RB1 to RB7 form one mutually exclusive
		// set.
		initComponents(grupo);
		ligarAlMotor();
	}

	private void initComponents(ButtonGroup grupo) {
		setBorder(BorderFactory.createTitledBorder("Elementos afectos a actividades económicas"));
		// RB6 is on row 0 and RB7 on row 2, leaving row 1 for the property's situation and
		// cadastral reference.
		jRBRB6 = opcion(grupo, "RB6", "Inmuebles afectos a actividades económicas", 0);
		opcion(grupo, "RB7", "Otros elementos afectos a actividades económicas", 2);
		// "2" names the fields CLAVE2 and REFERENCIA2, distinct from the first panel's.
		JPanelElemTipoElemPatrim.datosInmueble(this, 1, "2");
	}

	@Override
	public void setInitialFocus() {
		jRBRB6.requestFocusInWindow();
	}
}
