package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.JDialogo;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Una fila de elementos transmitidos de JDlgAlterPatri: tipo de ganancia o pérdida (TGP, la
 * descripción, y TGPC, su clave, alineados), importes de transmisión (IT) y de adquisición (IA)
 * y, para las ganancias de valores adquiridos antes de 31-12-1994, el valor a efectos del
 * Impuesto sobre el Patrimonio (VIP). Los nombres llevan como sufijo el número de la fila, que
 * el diálogo pone en el sufijo común antes de crear cada una.
 */
public final class JPanelElementoGanancia extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	private final String mSufijo;

	private JComboBox<String> jCBTGP;
	private JComboBox<String> jCBTGPC;
	private JTextField jTFIT;
	private JTextField jTFIA;
	private JTextField jTFVIP;

	public JPanelElementoGanancia() {
		super();
		// The suffix is read once, here, so the dialog must set it before creating each row. Later
		// changes do not rename an existing row.
		mSufijo = JDialogo.getsSufijo();
		initComponents();
		ligarAlMotor();
	}

	private void initComponents() {
		// The row number shown is the suffix itself.
		JLabel jLBnumero = new JLabel(mSufijo);
		jLBnumero.setName("label0");
		add(jLBnumero, celda(0));
		jCBTGP = new JComboBox<String>();
		jCBTGP.setName("TGP" + mSufijo);
		jCBTGP.setToolTipText("Tipo de alteración patrimonial");
		add(jCBTGP, celda(1));
		jCBTGPC = new JComboBox<String>();
		jCBTGPC.setName("TGPC" + mSufijo);
		// Hidden. It holds the key for the description chosen in TGP, at the same index.
		jCBTGPC.setVisible(false);
		add(jCBTGPC, celda(2));
		jTFIT = importe("IT", "Valor de transmisión");
		add(jTFIT, celda(3));
		jTFIA = importe("IA", "Valor de adquisición");
		add(jTFIA, celda(4));
		jTFVIP = importe("VIP", "Valor a efectos del Impuesto sobre el Patrimonio");
		add(jTFVIP, celda(5));
		rellenarCombos();
		// La clave sigue a la descripción elegida (mismo índice en los dos combos)
		jCBTGP.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Acts only on selection, and only when the index exists in the key combo, so
				// setSelectedIndex never gets an index past its end.
				if (e.getStateChange() == ItemEvent.SELECTED && jCBTGP.getSelectedIndex() < jCBTGPC.getItemCount()) {
					jCBTGPC.setSelectedIndex(jCBTGP.getSelectedIndex());
				}
			}
		});
	}

	/**
	 * All cells are on row 0. Columns 0 to 5 are the number, the description, the hidden key, IT,
	 * IA and VIP.
	 */
	private static GridBagConstraints celda(int x) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = 0;
		gbc.insets = new Insets(2, 5, 2, 5);
		return gbc;
	}

	private JTextField importe(String partida, String texto) {
		// The name is item plus row suffix, e.g. IT3 for row 3.
		JTextField jTF = campo(partida + mSufijo, 10, true);
		jTF.setToolTipText(texto);
		jTF.getAccessibleContext().setAccessibleName(texto);
		return jTF;
	}

	/**
	 * Pone los tipos de alteración que admite el tipo de elemento elegido en el diálogo (TIPOC):
	 * las ganancias de valores con reducción (G22) solo para las acciones admitidas a
	 * negociación. Conserva el tipo guardado en el motor.
	 */
	public void rellenarCombos() {
		// Without an engine both values are empty: G22 is left out and the empty first entry is
		// selected.
		String tipoElemento = Aplicacion.getMotorReglas() == null ? ""
				: Aplicacion.getMotorReglas().obtenerPartidaString("TIPOC");
		String guardado = Aplicacion.getMotorReglas() == null ? ""
				: Aplicacion.getMotorReglas().obtenerPartidaString("TGPC" + mSufijo);
		// The saved key is read before the combos are emptied, since the selection is rebuilt from
		// it.
		jCBTGP.removeAllItems();
		jCBTGPC.removeAllItems();
		annadirTipo("", "");
		annadirTipo("G2", "Ganancia patrimonial");
		annadirTipo("P2", "Pérdida patrimonial");
		// G22 is offered only for element type A. A saved G22 with any other type matches no
		// entry, and the combos stay on their first, empty entry.
		if ("A".equalsIgnoreCase(tipoElemento)) {
			annadirTipo("G22", "Ganancia de valores adquiridos antes de 31-12-1994");
		}
		for (int i = 0; i < jCBTGPC.getItemCount(); i++) {
			// Keys are compared after trimming; a null saved value counts as empty.
			if (jCBTGPC.getItemAt(i).equals(guardado == null ? "" : guardado.trim())) {
				jCBTGPC.setSelectedIndex(i);
				// Key first, then description; both combos end on the same index.
				jCBTGP.setSelectedIndex(i);
			}
		}
	}

	private void annadirTipo(String clave, String descripcion) {
		// Both combos grow together, so index i is the same entry in each.
		jCBTGPC.addItem(clave);
		jCBTGP.addItem(descripcion);
	}

	@Override
	public void setInitialFocus() {
		jCBTGP.requestFocusInWindow();
	}
}
