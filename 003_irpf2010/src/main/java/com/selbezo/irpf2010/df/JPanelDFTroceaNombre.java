package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * El fichero de datos fiscales trae el nombre completo en un solo campo ("APELLIDO1 APELLIDO2
 * NOMBRE"). Este diálogo lo propone separado en nombre y apellidos para que el usuario lo
 * corrija, y devuelve el resultado a la tabla por dpOK, en las tres columnas que empiezan en la
 * indicada. En los datos identificativos del declarante el nombre queda además en
 * DF_NOM_DECLA, DF_APE1_DECLA y DF_APE2_DECLA, de donde lo toma la fila de titulares.
 */
public final class JPanelDFTroceaNombre extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	private final FuncionesDF funcionesDF = new FuncionesDF();

	/** true para los datos identificativos (registro DI) */
	private final boolean mIdentificacion;

	/** Panel que abrió el diálogo; null una vez comunicado el resultado */
	private JPanelDFIncorporacionDatosFiscales miIdf;

	private final int queFila;

	/** Primera de las tres columnas (nombre, apellido 1, apellido 2) de la tabla */
	private final int mColumnaInicial;

	private final boolean mMostrarSiNo;

	/** Miembro: 0 declarante, 1 cónyuge, 2 descendiente, 4 ascendiente */
	private int mDeclarante = -1;

	private JTextPane jTPnombreCompleto;
	private JTextField jTFnombre;
	private JTextField jTFapellido1;
	private JTextField jTFapellido2;

	public JPanelDFTroceaNombre(boolean identificacion, JPanelDFIncorporacionDatosFiscales idf, int fila,
			int columnaInicial, boolean mostrarSiNo) {
		super();
		mIdentificacion = identificacion;
		miIdf = idf;
		queFila = fila;
		mColumnaInicial = columnaInicial;
		mMostrarSiNo = mostrarSiNo;
		setModal(true);
		setResizable(false);
		setTitle(identificacion ? "Datos identificativos" : "Nombre y apellidos");
		initComponents();
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		setVisibleCalculadora(false);
		pack();
	}

	private void initComponents() {
		setName("@JPanelDFTroceaNombre");
		getContentPane().setLayout(new GridBagLayout());
		jTPnombreCompleto = new JTextPane();
		jTPnombreCompleto.setName("textpane0");
		jTPnombreCompleto.setEditable(false);
		jTPnombreCompleto.setFocusable(false);
		jTPnombreCompleto.setOpaque(false);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPnombreCompleto, gbc);

		jTFnombre = campo("nombre", "Nombre", 1);
		jTFapellido1 = campo("apellido1", "Primer apellido", 2);
		jTFapellido2 = campo("apellido2", "Segundo apellido", 3);
		funcionesDF.traducirDialogoDF(getClass().getName(), (JPanel) getContentPane());
	}

	private JTextField campo(String nombre, String etiqueta, int fila) {
		JLabel jLB = new JLabel(etiqueta + ":");
		jLB.setName("label" + fila);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = fila;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(3, 20, 3, 5);
		getContentPane().add(jLB, gbc);
		JTextField jTF = new JTextField(25);
		jTF.setName(nombre);
		jTF.setToolTipText(etiqueta);
		jTF.getAccessibleContext().setAccessibleName(etiqueta);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = fila;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 0, 3, 20);
		getContentPane().add(jTF, gbc);
		return jTF;
	}

	public void setDeclarante(int declarante) {
		mDeclarante = declarante;
	}

	/**
	 * Propone el reparto del nombre completo: la primera palabra es el primer apellido, la
	 * segunda el segundo y el resto el nombre.
	 * @param nombreCompleto nombre tal como viene en el fichero
	 */
	public void inicia(String nombreCompleto) {
		String completo = nombreCompleto == null ? "" : nombreCompleto.trim().replaceAll("\\s+", " ");
		String quien = "";
		switch (mDeclarante) {
			case 0:
				quien = Aplicacion.getmResource().getString("menu.declarante") + ": ";
				break;
			case 1:
				quien = Aplicacion.getmResource().getString("menu.conyuge") + ": ";
				break;
			default:
				break;
		}
		jTPnombreCompleto.setText("Compruebe el nombre y los apellidos de\n" + quien + completo);
		String[] partes = completo.length() == 0 ? new String[0] : completo.split(" ", 3);
		jTFapellido1.setText(partes.length > 0 ? partes[0] : "");
		jTFapellido2.setText(partes.length > 1 ? partes[1] : "");
		jTFnombre.setText(partes.length > 2 ? partes[2] : "");
		pack();
	}

	@Override
	public void setInitialFocus() {
		jTFnombre.requestFocusInWindow();
	}

	@Override
	public boolean accionAceptar() {
		String nombre = jTFnombre.getText().trim().toUpperCase();
		String ape1 = jTFapellido1.getText().trim().toUpperCase();
		String ape2 = jTFapellido2.getText().trim().toUpperCase();
		if (nombre.length() == 0 || ape1.length() == 0) {
			new JMensajesProperties("Indique al menos el nombre y el primer apellido", true).muestraMensaje();
			return false;
		}
		if (mIdentificacion && mDeclarante == 0) {
			miMotor.partidaModificada("DF_NOM_DECLA", nombre);
			miMotor.partidaModificada("DF_APE1_DECLA", ape1);
			miMotor.partidaModificada("DF_APE2_DECLA", ape2);
		}
		if (miIdf != null) {
			miIdf.dpOK(nombre, ape1, ape2, queFila, mColumnaInicial, mMostrarSiNo, true);
			miIdf = null;
		}
		return true;
	}

	@Override
	public void accionCancelar() {
		if (miIdf != null) {
			miIdf.dpOK("", "", "", queFila, mColumnaInicial, mMostrarSiNo, false);
			miIdf = null;
		}
	}
}
