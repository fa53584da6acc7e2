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

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * Donativo que da derecho a la deducción estatal y puede darlo también a la autonómica: el
 * usuario indica si aplica la autonómica (DF_DN1_CHECK). El resultado vuelve a la tabla por
 * dn1OK (EST. o EST./AUT.).
 */
public final class JDlgDFDonaciones1 extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	private final FuncionesDF funcionesDF = new FuncionesDF();

	/** Panel que abrió el diálogo; null una vez comunicado el resultado */
	private JPanelDFIncorporacionDatosFiscales miIdf;

	/** Fila del donativo en la tabla */
	private final int queFila;

	private JCheckBox jCHautonomica;

	public JDlgDFDonaciones1(JPanelDFIncorporacionDatosFiscales idf, int fila) {
		super();
		miIdf = idf;
		queFila = fila;
		setModal(true);
		setResizable(false);
		setTitle("Donativos");
		initComponents();
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		setVisibleCalculadora(false);
		pack();
	}

	private void initComponents() {
		setName("@JDlgDFDonaciones1");
		getContentPane().setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("Este donativo se trasladará a la deducción estatal por donativos.\n"
				+ "Si además cumple los requisitos de la deducción autonómica, márquelo:");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPtextpane0, gbc);

		jCHautonomica = new JCheckBox("Aplicar también la deducción autonómica",
				"true".equalsIgnoreCase(miMotor.obtenerPartidaString("DF_DN1_CHECK")));
		jCHautonomica.setName("DF_DN1_CHECK");
		jCHautonomica.setOpaque(false);
		gbc.gridy = 1;
		gbc.insets = new Insets(2, 40, 15, 20);
		getContentPane().add(jCHautonomica, gbc);
		funcionesDF.traducirDialogoDF(getClass().getName(), (JPanel) getContentPane());
	}

	@Override
	public boolean accionAceptar() {
		miMotor.partidaModificada("DF_DN1_CHECK", jCHautonomica.isSelected());
		if (miIdf != null) {
			miIdf.dn1OK(true, queFila, jCHautonomica.isSelected());
			miIdf = null;
		}
		return true;
	}

	@Override
	public void accionCancelar() {
		if (miIdf != null) {
			miIdf.dn1OK(false, queFila, false);
			miIdf = null;
		}
	}
}
