/*
 * Edits the two print entries of the configuration: the PDF viewer program and the folder for
 * saved PDFs. Each entry is one text field with a browse button. Accept writes both entries and
 * saves the configuration, but only when the folder exists.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Configuración de la impresión: el programa con que se abren los PDF de la declaración (entrada
 * "visor PDF" de la configuración; vacía = el que tenga asociado el sistema) y la carpeta en que
 * se guardan (entrada "ruta PDFs").
 */
public final class JDlgConfImp extends JDialogo {

	private static final long serialVersionUID = 1L;

	/** Entrada de la configuración con el programa visor de PDF */
	private static final String VISOR_PDF = "visor PDF";

	/** Entrada de la configuración con la carpeta de los PDF */
	private static final String RUTA_PDFS = "ruta PDFs";

	/**
	 * Neither field is checked while typing; only accionAceptar checks, and it checks only the
	 * folder.
	 */
	private JTextField jTFvisor;
	private JTextField jTFcarpeta;

	public JDlgConfImp() {
		super();
		setModal(true);
		setResizable(false);
		setName("@JDlgConfImp");
		setTitle(Aplicacion.getmResource().getString("menu.cofigvisorPDF"));
		initComponents();
		constructor();
		setVisibleCalculadora(false);
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		pack();
	}

	private void initComponents() {
		getContentPane().setLayout(new GridBagLayout());
		// dameEntradaSinNull lets an unset viewer show as an empty field, which the label
		// describes as the system's default program.
		jTFvisor = new JTextField(Aplicacion.configuracion().dameEntradaSinNull(VISOR_PDF), 35);
		jTFvisor.setName("visor");
		// The stored folder goes through the helper, which can replace it with its default folder.
		jTFcarpeta = new JTextField(AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(
				Aplicacion.configuracion().dameEntrada(RUTA_PDFS)), 35);
		jTFcarpeta.setName("carpeta");
		fila(0, "Programa para ver los PDF (vacío: el del sistema):", jTFvisor, false);
		fila(1, "Carpeta en que se guardan los PDF:", jTFcarpeta, true);
	}

	/**
	 * Lays out one row: label at column 0, field at 1, browse button at 2, all sharing one reused
	 * GridBagConstraints. The field and flag are final because the button's listener reads them.
	 */
	private void fila(int y, String texto, final JTextField campo, final boolean carpeta) {
		JLabel etiqueta = new JLabel(texto);
		etiqueta.setName("label" + y);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(15, 20, 5, 10);
		getContentPane().add(etiqueta, gbc);
		gbc.gridx = 1;
		gbc.insets = new Insets(15, 0, 5, 5);
		getContentPane().add(campo, gbc);
		campo.setToolTipText(texto);
		campo.getAccessibleContext().setAccessibleName(texto);
		JButton examinar = new JButton("Examinar...");
		examinar.setName("examinar" + y);
		examinar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = new JFileChooser(campo.getText());
				// carpeta picks the chooser mode: folders for the PDF folder, files for the viewer
				// program.
				fc.setFileSelectionMode(carpeta ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
				if (fc.showOpenDialog(JDlgConfImp.this) == JFileChooser.APPROVE_OPTION) {
					campo.setText(fc.getSelectedFile().getAbsolutePath());
				}
			}
		});
		gbc.gridx = 2;
		gbc.insets = new Insets(15, 0, 5, 20);
		getContentPane().add(examinar, gbc);
	}

	/** Guarda la configuración; la carpeta debe existir. */
	@Override
	public boolean accionAceptar() {
		File carpeta = new File(jTFcarpeta.getText().trim());
		// A blank or mistyped folder stops the save and keeps the dialog open; nothing is written.
		if (!carpeta.isDirectory()) {
			new JMensajesProperties("La carpeta de los PDF no existe", true).muestraMensaje();
			return false;
		}
		// An empty viewer is stored as is, which means the system's default program.
		Aplicacion.configuracion().escribeEntrada(VISOR_PDF, jTFvisor.getText().trim());
		Aplicacion.configuracion().escribeEntrada(RUTA_PDFS, carpeta.getAbsolutePath());
		// Writes to disk immediately, after both entries are set.
		Aplicacion.configuracion().salvarConfiguracion();
		return true;
	}

	@Override
	public void accionCancelar() {
	}
}
