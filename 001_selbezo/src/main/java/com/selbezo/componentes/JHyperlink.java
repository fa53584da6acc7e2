package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;

/**
 * Botón con aspecto de enlace: sin borde ni relleno y con la mano como cursor. Si se crea con una
 * dirección, al pulsarlo la abre en el navegador.
 */
public class JHyperlink extends JButton {

	private static final long serialVersionUID = 1L;

	private URI direccion;

	public JHyperlink() {
		super();
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(true);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/**
	 * @param texto texto del enlace
	 * @param url dirección que se abre al pulsarlo
	 * @throws URISyntaxException si la dirección no es válida
	 */
	public JHyperlink(String texto, String url) throws URISyntaxException {
		this();
		// The HTML wrapper makes Swing draw the text underlined.
		setText("<html><u>" + texto + "</u></html>");
		// An invalid url throws here, before any listener is added, so no half-built link exists.
		direccion = new URI(url);
		setToolTipText(url);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					AEATBrowserLauncher.show(direccion.toString(), Aplicacion.getAeatCFG());
				} catch (Exception ex) {
					AEATLogger.getLogger().error("No se pudo abrir " + direccion, ex);
				}
			}
		});
	}
}
