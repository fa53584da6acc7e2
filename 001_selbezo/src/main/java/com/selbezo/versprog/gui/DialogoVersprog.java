/*
 * Modal dialog that runs the version check once, in its constructor, through
 * VersprogNoGui.consultar with a fixed path. It then shows one of three messages: no connection
 * when the response is null, a newer version is available, or the installed version is the latest.
 * The Download button is shown only when the response flags a new version and carries a non-empty
 * url. Pressing it hands that same response to VersprogNoGui.descargar and closes the dialog. The
 * network call runs before any component is built, so construction waits for it.
 */
package com.selbezo.versprog.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.versprog.nogui.VersprogNoGui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Comprobación de versión pedida desde el menú: consulta al servidor de actualizaciones y dice si
 * la versión instalada es la última, si hay una nueva (con un botón para descargarla) o si no se
 * ha podido conectar.
 */
public class DialogoVersprog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** Ruta del servicio de actualizaciones en el servidor */
	private static final String RUTA = "/sincertificados/versprog";

	private final JLabel jLMensaje = new JLabel();

	public DialogoVersprog(Frame padre, String aplicacion, String ejercicio, String version) {
		super(padre, "Actualización automática de versión", true);
		setName("DialogoVersprog");
		// The request runs on the calling thread. The result is final so the download listener
		// below can capture it.
		final Properties respuesta = VersprogNoGui.consultar(RUTA, aplicacion, ejercicio, version);
		JButton descargar = new JButton("Descargar");
		descargar.setName("descargar");
		// The label is looked up under boton.aceptar and falls back to Aceptar when the lookup
		// fails.
		JButton cerrar = new JButton(texto("boton.aceptar", "Aceptar"));
		if (respuesta == null) {
			jLMensaje.setText("No se ha podido conectar con el servidor de actualizaciones. Revise la configuración de la conexión.");
			descargar.setVisible(false);
		} else if (VersprogNoGui.hayVersionNueva(respuesta)) {
			jLMensaje.setText("Hay una nueva versión del programa: " + respuesta.getProperty("version")
					+ " (instalada: " + version + ").");
			// Example: nueva=si with an empty or absent url gives length 0, so the new version is
			// announced but the button stays hidden.
			descargar.setVisible(respuesta.getProperty("url", "").length() > 0);
		} else {
			jLMensaje.setText("Tiene instalada la última versión del programa (" + version + ").");
			descargar.setVisible(false);
		}
		java.net.URL icono = getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "iconaeat.gif");
		// A missing image leaves the label without an icon instead of failing.
		if (icono != null) jLMensaje.setIcon(new ImageIcon(icono));
		jLMensaje.setName("mensaje");
		jLMensaje.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		descargar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				VersprogNoGui.descargar(respuesta);
				dispose();
			}
		});
		cerrar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botones.add(descargar);
		botones.add(cerrar);
		getContentPane().add(jLMensaje, BorderLayout.CENTER);
		getContentPane().add(botones, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(padre);
	}

	/**
	 * @return el texto que muestra el diálogo
	 */
	public String getMensaje() {
		// Returns whichever of the three messages the constructor chose.
		return jLMensaje.getText();
	}

	/**
	 * Any exception during the lookup, for a missing key or a null resource, yields the default
	 * text.
	 */
	private static String texto(String clave, String defecto) {
		try {
			return Aplicacion.getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}
}
