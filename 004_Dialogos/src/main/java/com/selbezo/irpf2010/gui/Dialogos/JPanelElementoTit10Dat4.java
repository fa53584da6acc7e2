package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Datos de un elemento de los bloques de rendimientos del capital mobiliario con cuatro importes (JDlgB4Elementos).
 * Los campos llevan el sufijo del bloque (setSSufijo antes de crear el panel), p. ej. IMP1D + B11.
 */
public final class JPanelElementoTit10Dat4 extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Sufijo del bloque, común a todos los paneles de esta clase */
	private static String sSufijo = "";

	private final AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/** Sufijo con que se creó este panel */
	private final String mSufijo;

	private JTextField jTFIMP1D;
	private JLabel jLBIMP1D;
	private JTextField jTFIMP2D;
	private JLabel jLBIMP2D;
	private JTextField jTFIMP3D;
	private JLabel jLBIMP3D;
	private JTextField jTFIMP4D;
	private JLabel jLBIMP4D;

	public static void setSSufijo(String sufijo) {
		sSufijo = sufijo == null ? "" : sufijo;
	}

	public JPanelElementoTit10Dat4() {
		super();
		mSufijo = sSufijo;
		initComponents();
		setSize(783, 150);
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	private void initComponents() {
		setName("@JPanelElementoTit10Dat4");
		setLayout(new GridBagLayout());
		setOpaque(false);
		jTFIMP1D = importe("IMP1D");
		jLBIMP1D = fila(0, jTFIMP1D);
		jTFIMP2D = importe("IMP2D");
		jLBIMP2D = fila(1, jTFIMP2D);
		jTFIMP3D = importe("IMP3D");
		jLBIMP3D = fila(2, jTFIMP3D);
		jTFIMP4D = importe("IMP4D");
		jLBIMP4D = fila(3, jTFIMP4D);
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
		rotula(jLBIMP1D, jTFIMP1D, Aplicacion.getmResource().getString("JDlgBElementos.tit3"));
		rotula(jLBIMP2D, jTFIMP2D, mSufijo.equals("B12") ? Aplicacion.getmResource().getString("JDlgBElementos.tit6") : Aplicacion.getmResource().getString("JDlgBElementos.tit8"));
		rotula(jLBIMP3D, jTFIMP3D, mSufijo.equals("B12") ? Aplicacion.getmResource().getString("JDlgBElementos.tit7") : Aplicacion.getmResource().getString("JDlgBElementos.tit9"));
		rotula(jLBIMP4D, jTFIMP4D, mSufijo.equals("B12") ? Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11") : Aplicacion.getmResource().getString("JDlgBElementos.tit10"));
	}

	@Override
	public boolean cargar() {
		return mlComponentes.cargar();
	}

	@Override
	public void setInitialFocus() {
		jTFIMP1D.requestFocusInWindow();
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
