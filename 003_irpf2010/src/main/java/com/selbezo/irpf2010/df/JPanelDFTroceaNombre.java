package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.JMensajesProperties;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * El fichero de datos fiscales trae el nombre completo en un solo campo ("APELLIDO1 APELLIDO2
 * NOMBRE"). Este diálogo lo propone separado en nombre y apellidos para que el usuario lo
 * corrija, y devuelve el resultado a la tabla por dpOK, en las tres columnas que empiezan en la
 * indicada. En los datos identificativos del declarante el nombre queda además en
 * DF_NOM_DECLA, DF_APE1_DECLA y DF_APE2_DECLA, de donde lo toma la fila de titulares.
 */
public final class JPanelDFTroceaNombre extends JDlgDFPregunta {

	private static final long serialVersionUID = 1L;

	/** true para los datos identificativos (registro DI) */
	private final boolean mIdentificacion;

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
		super(identificacion ? "Datos identificativos" : "Nombre y apellidos", idf, fila);
		mIdentificacion = identificacion;
		mColumnaInicial = columnaInicial;
		mMostrarSiNo = mostrarSiNo;
		initComponents();
		terminar();
	}

	private void initComponents() {
		jTPnombreCompleto = pregunta(getContentPane(), 2, "");
		jTFnombre = campo("nombre", "Nombre", 1);
		jTFapellido1 = campo("apellido1", "Primer apellido", 2);
		jTFapellido2 = campo("apellido2", "Segundo apellido", 3);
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
		// Collapsing runs of whitespace makes a single-space split reliable. For example, "
		// GARCIA   LOPEZ ANA MARIA " becomes "GARCIA LOPEZ ANA MARIA", giving GARCIA and LOPEZ as
		// the surnames and "ANA MARIA" as the name.
		String completo = nombreCompleto == null ? "" : nombreCompleto.trim().replaceAll("\\s+", " ");
		String quien = "";
		// Only the declarant and the spouse get a label. Other members show the bare name.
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
		// The limit of 3 keeps compound first names whole. With fewer than three words the name
		// stays empty, so accionAceptar will insist that the user types it. An empty input gives
		// no parts at all.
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

	/** @return lo escrito en el campo, en mayúsculas y sin blancos a los lados */
	private static String texto(JTextField campo) {
		return campo.getText().trim().toUpperCase();
	}

	@Override
	public boolean accionAceptar() {
		String nombre = texto(jTFnombre);
		String ape1 = texto(jTFapellido1);
		String ape2 = texto(jTFapellido2);
		// Only the second surname may be left empty.
		if (nombre.length() == 0 || ape1.length() == 0) {
			new JMensajesProperties("Indique al menos el nombre y el primer apellido", true).muestraMensaje();
			return false;
		}
		// The DF_*_DECLA partidas are written only for the declarant's identification data. Other
		// members and other tables just receive the values through dpOK.
		if (mIdentificacion && mDeclarante == 0) {
			miMotor.partidaModificada("DF_NOM_DECLA", nombre);
			miMotor.partidaModificada("DF_APE1_DECLA", ape1);
			miMotor.partidaModificada("DF_APE2_DECLA", ape2);
		}
		responder(true);
		return true;
	}

	@Override
	protected void comunicar(JPanelDFIncorporacionDatosFiscales idf, boolean aceptado) {
		// The fields are read again through texto, so the table receives trimmed upper-case
		// values. On cancel it receives three empty strings and aceptado false.
		idf.dpOK(aceptado ? texto(jTFnombre) : "", aceptado ? texto(jTFapellido1) : "",
				aceptado ? texto(jTFapellido2) : "", queFila, mColumnaInicial, mMostrarSiNo, aceptado);
	}
}
