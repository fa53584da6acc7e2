package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Tipos de elemento patrimonial afectos a actividades económicas de JDlgTipoElemPatrim (RB6, con
 * la situación y la referencia catastral del inmueble en CLAVE2 y REFERENCIA2, y RB7), en el
 * mismo grupo que las opciones de JPanelElemTipoElemPatrim.
 */
public final class JPanelElem2TipoElemPatrim extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private JRadioButton jRBRB6;
	private JRadioButton jRBRB7;

	public JPanelElem2TipoElemPatrim(ButtonGroup grupo) {
		super();
		initComponents(grupo);
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	private void initComponents(ButtonGroup grupo) {
		setName("@JPanelElem2TipoElemPatrim");
		setLayout(new GridBagLayout());
		setOpaque(false);
		setBorder(BorderFactory.createTitledBorder("Elementos afectos a actividades económicas"));
		jRBRB6 = new JRadioButton("Inmuebles afectos a actividades económicas");
		jRBRB6.setName("RB6");
		jRBRB7 = new JRadioButton("Otros elementos afectos a actividades económicas");
		jRBRB7.setName("RB7");
		JRadioButton[] opciones = { jRBRB6, jRBRB7 };
		for (int i = 0; i < opciones.length; i++) {
			opciones[i].setOpaque(false);
			grupo.add(opciones[i]);
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = i * 2;
			gbc.gridwidth = 4;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(2, 10, 2, 10);
			add(opciones[i], gbc);
		}
		JPanelElemTipoElemPatrim.datosInmueble(this, 1, "2");
	}

	@Override
	public boolean cargar() {
		return mlComponentes.cargar();
	}

	@Override
	public void setInitialFocus() {
		jRBRB6.requestFocusInWindow();
	}

	@Override
	public String raiz() {
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
}
