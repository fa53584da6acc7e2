package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

/**
 * Pregunta, al llegar al domicilio fiscal del declarante en una declaración con cónyuge, si el
 * cónyuge y los hijos tienen un domicilio distinto. La respuesta queda en DF_DOM_CHECK: si es el
 * mismo (false), al final se copia el del declarante a todas las declaraciones; si es distinto
 * (true), cada miembro traslada el domicilio de sus propios datos fiscales.
 */
public final class JDlgDFDomicilio extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	private JRadioButton jRBcomun;
	private JRadioButton jRBdistinto;

	private final FuncionesDF funcionesDF = new FuncionesDF();

	public JDlgDFDomicilio(JPanelDFIncorporacionDatosFiscales idf) {
		super();
		setModal(true);
		setResizable(false);
		setTitle("Domicilio fiscal");
		initComponents();
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		setVisibleCalculadora(false);
		pack();
	}

	private void initComponents() {
		setName("@JDlgDFDomicilio");
		getContentPane().setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("¿Tienen el cónyuge y los hijos incluidos en la declaración un domicilio fiscal\n"
				+ "distinto del domicilio del declarante que figura en sus datos fiscales?");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPtextpane0, gbc);

		jRBcomun = new JRadioButton("No, el domicilio del declarante es el de todos ellos", true);
		jRBcomun.setName("radio1");
		jRBcomun.setOpaque(false);
		jRBdistinto = new JRadioButton("Sí, cada uno incorporará el de sus datos fiscales");
		jRBdistinto.setName("radio2");
		jRBdistinto.setOpaque(false);
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(jRBcomun);
		grupo.add(jRBdistinto);
		gbc.gridy = 1;
		gbc.insets = new Insets(2, 40, 2, 20);
		getContentPane().add(jRBcomun, gbc);
		gbc.gridy = 2;
		gbc.insets = new Insets(2, 40, 15, 20);
		getContentPane().add(jRBdistinto, gbc);
		funcionesDF.traducirDialogoDF(getClass().getName(), (JPanel) getContentPane());
	}

	@Override
	public boolean accionAceptar() {
		miMotor.partidaModificada("DF_DOM_CHECK", jRBdistinto.isSelected());
		return true;
	}

	@Override
	public void accionCancelar() {
		miMotor.partidaModificada("DF_DOM_CHECK", false);
	}
}
