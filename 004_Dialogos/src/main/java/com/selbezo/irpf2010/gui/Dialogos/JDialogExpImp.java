/*
 * Lets the user export stored declarations to files or import such files back into the store,
 * using one modal table of ticked rows for both modes. The constructor fixes the mode and fills
 * the table. When exporting, the rows come from the Declaraciones list. When importing, they come
 * from files chosen in leerFicheros, which keeps each row's Properties in leidas at the same
 * index. accionAceptar then walks the ticked rows and hands each one to exportar or importar. The
 * "ruta exportacion" configuration entry, which each successful export updates, is the starting
 * folder for both choosers.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.Declaraciones;
import com.selbezo.irpf2010.Declaraciones.TablaFila;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * Exportación de declaraciones del almacén a ficheros, e importación de esos ficheros al
 * almacén. Cada fichero guarda una declaración (clave, modelo, descripción y documento XML) en el
 * formato XML de java.util.Properties, con la extensión ".dec".
 * Para exportar se marcan las declaraciones y se elige la carpeta de destino; para importar se
 * eligen primero los ficheros y luego se marcan las declaraciones que contienen. Sin
 * declaraciones que mostrar el diálogo queda vacío (isMVacia) y no se muestra.
 */
public final class JDialogExpImp extends JDialogo {

	private static final long serialVersionUID = 1L;

	/** Extensión de los ficheros de declaración exportados */
	private static final String EXTENSION = "dec";

	/**
	 * Fixed in the constructor; initComponents, accionAceptar and the table label all branch on
	 * it.
	 */
	private final boolean mImportar;

	/**
	 * Overwritten at the end of the constructor from the row count; callers should check isMVacia
	 * before showing the dialog.
	 */
	private boolean mVacia = true;

	/**
	 * Column 0 holds the tick and columns 1 and 2 the key and description; accionAceptar reads the
	 * key back from column 1.
	 */
	private final DefaultTableModel modelo;

	/** Declaraciones leídas de los ficheros, en el orden de la tabla (solo al importar) */
	private final List<Properties> leidas = new ArrayList<Properties>();

	/**
	 * Created only when exporting, so it stays null in import mode, where only exportar would read
	 * it.
	 */
	private JTextField jTFcarpeta;

	public JDialogExpImp(Frame padre, boolean importar) {
		super(padre, true);
		mImportar = importar;
		setName("@JDialogExpImp");
		setTitle(Aplicacion.getmResource().getString(importar ? "menu.importar" : "menu.exportar"));
		modelo = new DefaultTableModel(new Object[] { "", "Declaración", "Descripción" }, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public Class<?> getColumnClass(int c) {
				// Declaring Boolean for column 0 makes JTable draw that column as a check box.
				return c == 0 ? Boolean.class : String.class;
			}

			@Override
			public boolean isCellEditable(int row, int column) {
				// Only the tick can be edited, so the key in column 1 stays the one that was
				// loaded.
				return column == 0;
			}
		};
		if (importar) {
			leerFicheros();
		} else {
			// Refreshes the list from the store before reading it, so the rows reflect what is
			// saved now.
			Declaraciones.actualizarLista();
			for (TablaFila f : Declaraciones.getLista()) {
				// Rows whose esAlta() is true are not offered for export.
				if (!f.esAlta()) {
					modelo.addRow(new Object[] { Boolean.TRUE, f.getClave(), f.getDescripcion() });
				}
			}
			// Only the export path warns here; the import path shows its own message inside
			// leerFicheros, and shows none if the chooser was cancelled.
			if (modelo.getRowCount() == 0) {
				new JMensajesProperties("No hay declaraciones guardadas que exportar", true).muestraMensaje();
			}
		}
		// Computed after either path has filled the table, so an empty import (cancelled or all
		// files rejected) also counts as empty.
		mVacia = modelo.getRowCount() == 0;
		initComponents();
	}

	private void initComponents() {
		getContentPane().setLayout(new BorderLayout());
		JTable tabla = new JTable(modelo);
		tabla.setName("tabla");
		tabla.getColumnModel().getColumn(0).setMaxWidth(40);
		tabla.setPreferredScrollableViewportSize(new Dimension(520, 180));
		getContentPane().add(new JLabel(mImportar ? " Marque las declaraciones que desea importar:"
				: " Marque las declaraciones que desea exportar:"), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
		if (!mImportar) {
			JPanel destino = new JPanel(new FlowLayout(FlowLayout.LEFT));
			destino.setOpaque(false);
			destino.add(new JLabel("Carpeta de destino:"));
			// A null configuration passes null to the helper, which falls back to its default
			// folder.
			jTFcarpeta = new JTextField(AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(
					Aplicacion.configuracion() == null ? null : Aplicacion.configuracion().dameEntrada("ruta exportacion")), 30);
			jTFcarpeta.setName("carpeta");
			destino.add(jTFcarpeta);
			JButton examinar = new JButton("Examinar...");
			examinar.setName("examinar");
			examinar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JFileChooser fc = new JFileChooser(jTFcarpeta.getText());
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					if (fc.showOpenDialog(JDialogExpImp.this) == JFileChooser.APPROVE_OPTION) {
						jTFcarpeta.setText(fc.getSelectedFile().getAbsolutePath());
					}
				}
			});
			destino.add(examinar);
			getContentPane().add(destino, BorderLayout.SOUTH);
		}
		constructor();
		setVisibleCalculadora(false);
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		pack();
	}

	/** Pide los ficheros que se van a importar y lee las declaraciones que contienen. */
	private void leerFicheros() {
		JFileChooser fc = new JFileChooser(AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(
				Aplicacion.configuracion() == null ? null : Aplicacion.configuracion().dameEntrada("ruta exportacion")));
		fc.setDialogTitle(getTitle());
		fc.setMultiSelectionEnabled(true);
		fc.setFileFilter(new FileNameExtensionFilter("Declaraciones exportadas (*." + EXTENSION + ")", EXTENSION));
		// Cancelling leaves both leidas and the table empty, so mVacia ends up true.
		if (fc.showOpenDialog(getOwner()) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		for (File f : fc.getSelectedFiles()) {
			Properties p = new Properties();
			try (InputStream in = new FileInputStream(f)) {
				// A file that is not in the XML Properties format makes loadFromXML throw; the
				// file is logged and skipped, and the others are still read.
				p.loadFromXML(in);
			} catch (Exception e) {
				AEATLogger.getLogger().warn("El fichero " + f + " no es una declaración exportada", e);
				continue;
			}
			// The "" defaults make missing keys count as empty. For example, a file with clave "X"
			// and documento "abc" is rejected because the document does not start with "<".
			if (p.getProperty("clave", "").length() == 0 || !p.getProperty("documento", "").trim().startsWith("<")) {
				AEATLogger.getLogger().warn("El fichero " + f + " no contiene una declaración");
				continue;
			}
			// Adding to leidas and to the table together keeps leidas index i equal to table row
			// i, which accionAceptar relies on.
			leidas.add(p);
			modelo.addRow(new Object[] { Boolean.TRUE, p.getProperty("clave"), p.getProperty("descripcion", "") });
		}
		if (leidas.isEmpty()) {
			new JMensajesProperties("Los ficheros elegidos no contienen declaraciones exportadas", true).muestraMensaje();
		}
	}

	/** @return true si no hay declaraciones que exportar o importar */
	public boolean isMVacia() {
		return mVacia;
	}

	@Override
	public boolean accionAceptar() {
		int hechas = 0;
		for (int i = 0; i < modelo.getRowCount(); i++) {
			// equals() on Boolean.TRUE also treats a null cell as unticked.
			if (Boolean.TRUE.equals(modelo.getValueAt(i, 0))) {
				boolean ok = mImportar ? importar(leidas.get(i)) : exportar((String) modelo.getValueAt(i, 1));
				if (ok) {
					hechas++;
				}
			}
		}
		// Refreshes the list after importing so later reads of Declaraciones see the new or
		// replaced entries.
		if (mImportar) {
			Declaraciones.actualizarLista();
		}
		// For example, with three ticked imports where the user declines one replacement, the
		// message reads "Declaraciones importadas: 2".
		new JMensajesProperties((mImportar ? "Declaraciones importadas: " : "Declaraciones exportadas: ") + hechas, true)
				.muestraMensaje();
		return true;
	}

	@Override
	public void accionCancelar() {
	}

	/** Escribe la declaración en la carpeta de destino. */
	private boolean exportar(String clave) {
		// The folder is read again for each declaration, so a field that is not an existing
		// directory makes every export return false with no message other than the final count.
		File carpeta = new File(jTFcarpeta.getText().trim());
		TablaFila fila = Declaraciones.encontrarDeclaracion(clave);
		if (fila == null || !carpeta.isDirectory()) {
			return false;
		}
		Properties p = new Properties();
		p.setProperty("clave", fila.getClave());
		// Falls back to the application's model when the row has none.
		p.setProperty("modelo", fila.getModelo() == null ? Constantes.getModelo() : fila.getModelo());
		p.setProperty("descripcion", fila.getDescripcion());
		p.setProperty("documento", fila.getDocumento());
		// Characters outside letters, digits, dot, underscore and hyphen become "_". For example,
		// key "2010/A B" gives "2010_A_B.dec".
		File destino = new File(carpeta, clave.replaceAll("[^A-Za-z0-9._-]", "_") + "." + EXTENSION);
		try (OutputStream out = new FileOutputStream(destino)) {
			// Written with storeToXML, the same format that loadFromXML in leerFicheros reads.
			p.storeToXML(out, "Declaracion exportada", "UTF-8");
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se pudo exportar la declaración " + clave, e);
			return false;
		}
		if (Aplicacion.configuracion() != null) {
			// Stores the folder so the next export or import chooser opens there.
			Aplicacion.configuracion().escribeEntrada("ruta exportacion", carpeta.getAbsolutePath());
		}
		return true;
	}

	/** Da de alta en el almacén la declaración leída, o la sustituye si se confirma. */
	private boolean importar(Properties p) {
		String clave = p.getProperty("clave");
		if (Declaraciones.encontrarDeclaracion(clave) != null) {
			// Only answer 0 goes on to replace the declaration; any other answer skips it, and it
			// is not counted.
			if (new JMensajesProperties("Ya existe la declaración " + clave + ". ¿Desea sustituirla?", true).muestraMensaje() != 0) {
				return false;
			}
		} else if (Declaraciones.nuevaDeclaracion(clave) == null) {
			return false;
		}
		// Both branches end here, writing the file's document and description under the key.
		Declaraciones.actualizarDatos(clave, p.getProperty("documento"), p.getProperty("descripcion", ""));
		return true;
	}
}
