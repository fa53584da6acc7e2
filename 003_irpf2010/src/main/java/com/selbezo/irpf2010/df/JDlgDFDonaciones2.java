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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * Cuota de 10 euros aportada a la comunidad autónoma: el usuario indica si corresponde a una
 * fundación o asociación de la lengua valenciana (DF_DN2_CHECK1) o al patrimonio cultural
 * (DF_DN2_CHECK2); las dos opciones se excluyen. El resultado vuelve a la tabla por dn2OK.
 */
public final class JDlgDFDonaciones2 extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	private final FuncionesDF funcionesDF = new FuncionesDF();

	/** Panel que abrió el diálogo; null una vez comunicado el resultado */
	private JPanelDFIncorporacionDatosFiscales miIdf;

	/** Fila del donativo en la tabla */
	private final int queFila;

	private JCheckBox jCHcheck1;
	private JCheckBox jCHcheck2;

	public JDlgDFDonaciones2(JPanelDFIncorporacionDatosFiscales idf, int fila) {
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
		setName("@JDlgDFDonaciones2");
		getContentPane().setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("Este donativo se trasladará a la deducción estatal. Indique, en su caso,\n"
				+ "la deducción autonómica a la que también da derecho:");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPtextpane0, gbc);

		jCHcheck1 = new JCheckBox("Donativo a fundaciones que fomentan la lengua valenciana");
		jCHcheck1.setName("DF_DN2_CHECK1");
		jCHcheck1.setOpaque(false);
		jCHcheck2 = new JCheckBox("Donativo para la conservación del patrimonio cultural");
		jCHcheck2.setName("DF_DN2_CHECK2");
		jCHcheck2.setOpaque(false);
		// Las dos opciones se excluyen, como las partidas del motor
		jCHcheck1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (jCHcheck1.isSelected()) {
					jCHcheck2.setSelected(false);
				}
			}
		});
		jCHcheck2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (jCHcheck2.isSelected()) {
					jCHcheck1.setSelected(false);
				}
			}
		});
		gbc.gridy = 1;
		gbc.insets = new Insets(2, 40, 2, 20);
		getContentPane().add(jCHcheck1, gbc);
		gbc.gridy = 2;
		gbc.insets = new Insets(2, 40, 15, 20);
		getContentPane().add(jCHcheck2, gbc);
		funcionesDF.traducirDialogoDF(getClass().getName(), (JPanel) getContentPane());
	}

	@Override
	public boolean accionAceptar() {
		miMotor.partidaModificada("DF_DN2_CHECK1", jCHcheck1.isSelected());
		miMotor.partidaModificada("DF_DN2_CHECK2", jCHcheck2.isSelected());
		if (miIdf != null) {
			miIdf.dn2OK(true, queFila);
			miIdf = null;
		}
		return true;
	}

	@Override
	public void accionCancelar() {
		if (miIdf != null) {
			miIdf.dn2OK(false, queFila);
			miIdf = null;
		}
	}
}
