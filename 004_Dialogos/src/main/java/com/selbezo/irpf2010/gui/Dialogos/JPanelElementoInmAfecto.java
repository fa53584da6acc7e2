package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.ObjetoCombo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Datos de un inmueble afecto a actividades económicas (registro de INMAFECTO/DATO de
 * JDlgInmAfecto): porcentaje de participación, situación y referencia catastral.
 */
public final class JPanelElementoInmAfecto extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Claves de situación del inmueble */
	private static final String[][] CLAVES_SITUACION = { { "", "" },
			{ "1", "1 - Con referencia catastral en territorio español, salvo País Vasco y Navarra" },
			{ "2", "2 - En el País Vasco o en Navarra" },
			{ "3", "3 - Sin referencia catastral" }, { "4", "4 - En el extranjero" } };

	private final AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private JTextField jTFPCDDLG;
	private JComboBox<ObjetoCombo> jCBCLDDLG;
	private JTextField jTFRCDDLG;

	public JPanelElementoInmAfecto() {
		super();
		initComponents();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	private void initComponents() {
		setName("@JPanelElementoInmAfecto");
		setLayout(new GridBagLayout());
		setOpaque(false);
		jTFPCDDLG = texto("PCDDLG", 12, true);
		fila(0, Aplicacion.getmResource().getString("JDlgInmAtRentas.col3"), jTFPCDDLG);
		jCBCLDDLG = new JComboBox<ObjetoCombo>();
		jCBCLDDLG.setName("CLDDLG");
		fila(1, Aplicacion.getmResource().getString("JDlgInmAtRentas.col5"), jCBCLDDLG);
		jTFRCDDLG = texto("RCDDLG", 25, false);
		fila(2, Aplicacion.getmResource().getString("JDlgInmAtRentas.col6"), jTFRCDDLG);
		rellenarCombosIdiomas();
	}

	/** Añade en la fila indicada una etiqueta y su campo. */
	private void fila(int y, String texto, JComponent campo) {
		JLabel etiqueta = new JLabel(texto);
		etiqueta.setName("label" + y);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 20, 3, 10);
		add(etiqueta, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 0, 3, 20);
		add(campo, gbc);
		campo.setToolTipText(texto);
		campo.getAccessibleContext().setAccessibleName(texto);
	}

	/** @return un campo de texto con el nombre de su partida */
	private static JTextField texto(String partida, int columnas, boolean importe) {
		JTextField campo = new JTextField(columnas);
		campo.setName(partida);
		if (importe) {
			campo.setHorizontalAlignment(JTextField.RIGHT);
		}
		return campo;
	}

	/** Rellena un combo con pares clave-descripción, conservando la clave elegida. */
	private static void rellena(JComboBox<ObjetoCombo> combo, String[][] opciones) {
		Object anterior = combo.getSelectedItem();
		String clave = anterior instanceof ObjetoCombo ? ((ObjetoCombo) anterior).getsClave() : "";
		combo.removeAllItems();
		for (String[] op : opciones) {
			ObjetoCombo o = new ObjetoCombo(combo);
			o.setsClave(op[0]);
			o.setsDescripcion(op[1]);
			combo.addItem(o);
			if (op[0].equals(clave)) {
				combo.setSelectedItem(o);
			}
		}
	}

	/** Pone las opciones de los combos en el idioma en uso. */
	public void rellenarCombosIdiomas() {
		rellena(jCBCLDDLG, CLAVES_SITUACION);
	}

	@Override
	public boolean cargar() {
		return mlComponentes.cargar();
	}

	@Override
	public void setInitialFocus() {
		jTFPCDDLG.requestFocusInWindow();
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
