/*
 * Shows a modeless window with the year's news as HTML from resources, with an Accept button and a
 * "do not show again" box. Accept writes introduccion=1 to the configuration only when the box is
 * ticked.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Presentación de las novedades del ejercicio que se muestra al empezar. Marcando "No volver a
 * mostrar" se guarda la entrada introduccion=1 en la configuración y deja de mostrarse.
 */
public class JDialogPresentacionPrevia extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Read only in aceptar; its state is not loaded from the configuration, so the box always
	 * starts unticked.
	 */
	private final JCheckBox jCBNoMostrar = new JCheckBox();

	public JDialogPresentacionPrevia(Frame padre) {
		super(padre, texto("JDialogPresentacionPrevia.titulo", "Novedades"));
		setName("JDialogPresentacionPrevia");
		JEditorPane texto = new JEditorPane("text/html", texto("JDialogPresentacionPrevia.texto", ""));
		texto.setEditable(false);
		texto.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JScrollPane scroll = new JScrollPane(texto);
		scroll.setPreferredSize(new Dimension(560, 320));
		jCBNoMostrar.setText(texto("JDialogPresentacionPrevia.noMostrar", "No volver a mostrar"));
		jCBNoMostrar.setName("introduccion");
		JButton aceptar = new JButton(texto("boton.aceptar", "Aceptar"));
		aceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aceptar();
			}
		});
		JPanel abajo = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		abajo.add(jCBNoMostrar);
		abajo.add(aceptar);
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(abajo, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(aceptar);
		pack();
		setLocationRelativeTo(padre);
	}

	void aceptar() {
		// The write happens only when a configuration exists; otherwise the tick is ignored.
		if (jCBNoMostrar.isSelected() && Aplicacion.configuracion() != null) {
			Aplicacion.configuracion().escribeEntrada("introduccion", "1");
			// Saved at once so the choice holds even if the application ends without saving the
			// configuration again.
			Aplicacion.configuracion().salvarConfiguracion();
		}
		// Hides the window rather than disposing of it.
		setVisible(false);
	}

	/**
	 * Any exception from the resource lookup, such as a missing key, returns the default. For
	 * example, a missing "JDialogPresentacionPrevia.texto" leaves the body empty.
	 */
	private static String texto(String clave, String defecto) {
		try {
			return Aplicacion.getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}
}
