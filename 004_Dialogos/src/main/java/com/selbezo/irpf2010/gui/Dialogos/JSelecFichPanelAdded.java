package com.selbezo.irpf2010.gui.Dialogos;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel que acompaña al selector del fichero de la presentación telemática: el nombre del
 * fichero de la declaración del cónyuge (cuando se presentan las de ambos) y las opciones de
 * imprimir (CB1) y de presentar ahora por Internet (CB2).
 */
public final class JSelecFichPanelAdded extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JCheckBox jCB1 = new JCheckBox("Imprimir la declaración");
	/**
	 * Starts checked; printing starts unchecked.
	 */
	private final JCheckBox jCB2 = new JCheckBox("Presentar ahora la declaración por Internet", true);
	private final JLabel jLBconyuge = new JLabel("Fichero del cónyuge:");
	private final JTextField jTFconyuge = new JTextField(16);

	public JSelecFichPanelAdded() {
		super(new GridBagLayout());
		setName("@JSelecFichPanelAdded");
		setBorder(BorderFactory.createTitledBorder("Opciones"));
		jCB1.setName("CB1");
		jCB2.setName("CB2");
		jTFconyuge.setName("conyuge");
		GridBagConstraints gbc = new GridBagConstraints();
		// A single column, one item per row. gbc can be reused because GridBagLayout copies the
		// constraints on add.
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 5, 3, 5);
		gbc.gridy = 0;
		add(jCB1, gbc);
		gbc.gridy = 1;
		add(jCB2, gbc);
		gbc.gridy = 2;
		add(jLBconyuge, gbc);
		gbc.gridy = 3;
		add(jTFconyuge, gbc);
		// The spouse's file stays hidden until a caller shows it.
		setConyugeVisible(false);
	}

	public JCheckBox getCB1() {
		return jCB1;
	}

	public JCheckBox getCB2() {
		return jCB2;
	}

	/** @return el nombre del fichero del cónyuge */
	public String getConyuge() {
		// Trimmed, so surrounding spaces are dropped and a blank field yields an empty string.
		return jTFconyuge.getText().trim();
	}

	public void setConyugeValue(String fichero) {
		jTFconyuge.setText(fichero);
	}

	public void setConyugeVisible(boolean visible) {
		// Label and field are shown or hidden together.
		jLBconyuge.setVisible(visible);
		jTFconyuge.setVisible(visible);
	}

	/** @return el tamaño que necesita el panel junto al selector */
	public Dimension getDim() {
		Dimension d = getPreferredSize();
		// The result is at least 260 × 200, or larger if the preferred size needs it. For example,
		// a preferred 300 × 150 gives 300 × 200.
		return new Dimension(Math.max(d.width, 260), Math.max(d.height, 200));
	}

	/** @return el panel que se añade al selector */
	public JPanel getPanel() {
		return this;
	}
}
