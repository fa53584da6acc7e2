package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.ObjetoCombo;

import javax.swing.JComboBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Datos de un elemento del bloque de rendimientos del capital mobiliario con tipo y cinco importes (JDlgB6Elementos).
 * Los campos llevan el sufijo del bloque (setSSufijo antes de crear el panel), p. ej. IMP1D + B11.
 */
public final class JPanelElementoTit10Dat6 extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Sufijo del bloque, común a todos los paneles de esta clase */
	private static String sSufijo = "";

	private final AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/** Sufijo con que se creó este panel */
	private final String mSufijo;

	private JComboBox<ObjetoCombo> jCBTIPD;
	private JLabel jLBTIPD;
	private JTextField jTFIMP1D;
	private JLabel jLBIMP1D;
	private JTextField jTFIMP2D;
	private JLabel jLBIMP2D;
	private JTextField jTFIMP3D;
	private JLabel jLBIMP3D;
	private JTextField jTFIMP4D;
	private JLabel jLBIMP4D;
	private JTextField jTFIMP5D;
	private JLabel jLBIMP5D;

	public static void setSSufijo(String sufijo) {
		sSufijo = sufijo == null ? "" : sufijo;
	}

	public JPanelElementoTit10Dat6() {
		super();
		mSufijo = sSufijo;
		initComponents();
		setSize(783, 150);
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	private void initComponents() {
		setName("@JPanelElementoTit10Dat6");
		setLayout(new GridBagLayout());
		setOpaque(false);
		jCBTIPD = new JComboBox<ObjetoCombo>();
		jCBTIPD.setName("TIPD" + mSufijo);
		jLBTIPD = fila(0, jCBTIPD);
		rellenarCombosIdiomas();
		jTFIMP1D = importe("IMP1D");
		jLBIMP1D = fila(1, jTFIMP1D);
		jTFIMP2D = importe("IMP2D");
		jLBIMP2D = fila(2, jTFIMP2D);
		jTFIMP3D = importe("IMP3D");
		jLBIMP3D = fila(3, jTFIMP3D);
		jTFIMP4D = importe("IMP4D");
		jLBIMP4D = fila(4, jTFIMP4D);
		jTFIMP5D = importe("IMP5D");
		jLBIMP5D = fila(5, jTFIMP5D);
		traducirEspecial();
	}

	/** Añade en la fila indicada una etiqueta y su campo. */
	private JLabel fila(int y, JComponent campo) {
		JLabel etiqueta = new JLabel();
		etiqueta.setName("label" + y);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(4, 20, 4, 10);
		add(etiqueta, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(4, 0, 4, 20);
		add(campo, gbc);
		return etiqueta;
	}

	/** @return un campo de importe con el nombre de su partida */
	private JTextField importe(String partida) {
		JTextField campo = new JTextField(12);
		campo.setName(partida + mSufijo);
		campo.setHorizontalAlignment(JTextField.RIGHT);
		return campo;
	}

	/** Rótulo de un campo: texto, ayuda y nombre accesible. */
	private static void rotula(JLabel etiqueta, JComponent campo, String texto) {
		etiqueta.setText(texto);
		campo.setToolTipText(texto);
		campo.getAccessibleContext().setAccessibleName(texto);
	}

	/** Pone los textos, que dependen del bloque. */
	public void traducirEspecial() {
		rotula(jLBTIPD, jCBTIPD, Aplicacion.getmResource().getString("JDlgBElementos.tit11"));
		rotula(jLBIMP1D, jTFIMP1D, Aplicacion.getmResource().getString("JDlgBElementos.tit3"));
		rotula(jLBIMP2D, jTFIMP2D, Aplicacion.getmResource().getString("JDlgBElementos.tit8"));
		rotula(jLBIMP3D, jTFIMP3D, Aplicacion.getmResource().getString("JDlgBElementos.tit4"));
		rotula(jLBIMP4D, jTFIMP4D, Aplicacion.getmResource().getString("JDlgBElementos.tit9"));
		rotula(jLBIMP5D, jTFIMP5D, Aplicacion.getmResource().getString("JDlgBElementos.tit10"));
	}

	/** Rellena el tipo de rendimiento con los textos del idioma en uso, conservando el valor. */
	public void rellenarCombosIdiomas() {
		Object anterior = jCBTIPD.getSelectedItem();
		String clave = anterior instanceof ObjetoCombo ? ((ObjetoCombo) anterior).getsClave() : "";
		jCBTIPD.removeAllItems();
		String[][] tipos = { { "", "" }, { "1", "1 - Rendimientos que pueden ser negativos" }, { "2", "2 - Rendimientos con retención" } };
		for (String[] t : tipos) {
			ObjetoCombo o = new ObjetoCombo(jCBTIPD);
			o.setsClave(t[0]);
			o.setsDescripcion(t[1]);
			jCBTIPD.addItem(o);
			if (t[0].equals(clave)) {
				jCBTIPD.setSelectedItem(o);
			}
		}
	}

	@Override
	public boolean cargar() {
		return mlComponentes.cargar();
	}

	@Override
	public void setInitialFocus() {
		jCBTIPD.requestFocusInWindow();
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
