package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Totales de los dividendos de cada miembro de la unidad familiar y de la unidad familiar:
 * importe íntegro (IMPx), exento (EXENx, como máximo 1.500 euros) y sujeto (SUJx). Los calcula
 * el motor (CalculosB.calcularDividVentana); aquí solo se muestran.
 */
public final class JPanelElementoDividendosB extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	/** Sufijo del bloque de dividendos (los totales no lo llevan) */
	private static String sSufijo = "";

	/**
	 * Member codes, parallel to CLAVES_MIEMBRO. Index m gives both the field suffix and the label
	 * key, so the two arrays must keep the same length and order.
	 */
	private static final String[] MIEMBROS = { "D", "C", "H1", "H2", "O" };

	private static final String[] CLAVES_MIEMBRO = { "menu.declarante", "menu.conyuge", "menu.hijo1", "menu.hijo2", "menu.unidadf" };

	private JTextPaneRaya jTPtextpane3;

	private final JLabel[] jLBmiembros = new JLabel[MIEMBROS.length];

	public static void setSSufijo(String sufijo) {
		sSufijo = sufijo == null ? "" : sufijo;
	}

	public JPanelElementoDividendosB() {
		super();
		initComponents();
		ligarLista();
	}

	private void initComponents() {
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setText("El importe exento de los dividendos no puede superar, en conjunto, 1.500 euros.");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		// The notice spans the member-label column and the three amount columns.
		gbc.gridwidth = 4;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 10, 5, 10);
		add(jTPtextpane3, gbc);
		String[] columnas = { "Íntegro", "Exento", "Sujeto" };
		// Headers sit on row 1, in columns 1 to 3, above the totals they name.
		for (int c = 0; c < columnas.length; c++) {
			JLabel cab = new JLabel(columnas[c]);
			cab.setName("cabecera" + c);
			gbc = new GridBagConstraints();
			gbc.gridx = c + 1;
			gbc.gridy = 1;
			gbc.insets = new Insets(2, 5, 2, 5);
			add(cab, gbc);
		}
		String[] partidas = { "IMP", "EXEN", "SUJ" };
		for (int m = 0; m < MIEMBROS.length; m++) {
			jLBmiembros[m] = new JLabel();
			jLBmiembros[m].setName("miembro" + m);
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			// Members start at row 2, below the notice and the headers.
			gbc.gridy = m + 2;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(2, 10, 2, 5);
			add(jLBmiembros[m], gbc);
			for (int c = 0; c < partidas.length; c++) {
				// Field names are item plus member code, e.g. IMPD, EXENC or SUJH1. They carry no
				// block suffix.
				JTextField total = soloLectura(campo(partidas[c] + MIEMBROS[m], 10, true));
				gbc = new GridBagConstraints();
				gbc.gridx = c + 1;
				gbc.gridy = m + 2;
				gbc.insets = new Insets(2, 5, 2, 5);
				add(total, gbc);
			}
		}
		// Runs after the label array is filled; called any earlier, it would hit null labels.
		traducirEspecial();
	}

	public void traducirEspecial() {
		for (int m = 0; m < MIEMBROS.length; m++) {
			jLBmiembros[m].setText(Aplicacion.getmResource().getString(CLAVES_MIEMBRO[m]));
		}
	}

	/** @return el texto sobre el límite de la exención, que solo se muestra en las individuales */
	public JTextPaneRaya getJTPtextpane3() {
		return jTPtextpane3;
	}
}
