package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Declaraciones;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.aplicacion.JPanelBotones;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Índice de las declaraciones guardadas, en el modo de la operación pedida desde el menú
 * Archivo: nueva (2), renombrar (3), duplicar (4), abrir (5) o eliminar (6). Al abrir una
 * declaración o dar de alta una nueva fija el código de salida de AEAT100j y despierta al hilo
 * "lanzar", que crea su motor; lo mismo hace, con la aplicación sin declaración, al terminar las
 * demás operaciones o al cancelar.
 */
public class JPanelIndiceDeclaraciones extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Salida de AEAT100j: abrir la declaración elegida */
	private static final int SALIDA_ABRIR = 1;
	/** Salida de AEAT100j: sin declaración, tras cancelar */
	private static final int SALIDA_CANCELAR = 0;
	/** Salida de AEAT100j: sin declaración, tras cambiar el almacén */
	private static final int SALIDA_SIN_DECLARACION = 2;

	/**
	 * Open mode until setModoApertura is called.
	 */
	private int modoApertura = Irpf2010.ABRIR;

	private final JLabel jLTitulo = new JLabel();
	private final JLabel jLNombre = new JLabel();
	private final JTextField jTFNombre = new JTextField(30);
	/**
	 * No cell can be edited. The table only selects a row, and names are typed in jTFNombre.
	 */
	private final DefaultTableModel modelo = new DefaultTableModel(0, 3) {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isCellEditable(int fila, int columna) {
			return false;
		}
	};
	private final JTable jTDeclaraciones = new JTable(modelo);
	private final JButton jBAceptar = new JButton();
	private final JButton jBCancelar = new JButton();

	public JPanelIndiceDeclaraciones() {
		setName("Declaraciones@JPanelIndiceDeclaraciones");
		setLayout(new GridBagLayout());
		setBackground(Constantes.getColorBK());
		// Single selection, because seleccionada reads one row.
		jTDeclaraciones.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTDeclaraciones.setName("tablaDeclaraciones");
		jTFNombre.setName("nombreDeclaracion");
		jTDeclaraciones.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A double click acts only in open mode. The other operations need the name field
				// or a confirmation.
				if (e.getClickCount() >= 2 && modoApertura == Irpf2010.ABRIR) aceptar();
			}
		});
		jBAceptar.setIcon(icono("apply.png"));
		jBCancelar.setIcon(icono("cancel.png"));
		jBAceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aceptar();
			}
		});
		jBCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelar();
			}
		});
		// Enter in the name field does the same as Aceptar.
		jTFNombre.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aceptar();
			}
		});

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(10, 10, 5, 10);
		jLTitulo.setFont(jLTitulo.getFont().deriveFont(jLTitulo.getFont().getSize2D() + 4f));
		add(jLTitulo, gbc);

		JScrollPane scroll = new JScrollPane(jTDeclaraciones);
		scroll.setPreferredSize(new java.awt.Dimension(700, 300));
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		add(scroll, gbc);

		JPanel nombre = new JPanel(new FlowLayout(FlowLayout.LEFT));
		nombre.setOpaque(false);
		nombre.add(jLNombre);
		nombre.add(jTFNombre);
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(nombre, gbc);

		JPanel botones = new JPanel(new FlowLayout(FlowLayout.LEFT));
		botones.setOpaque(false);
		botones.add(jBAceptar);
		botones.add(jBCancelar);
		gbc.gridy = 3;
		gbc.weighty = 1.0;
		add(botones, gbc);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		traducir();
	}

	private ImageIcon icono(String nombre) {
		java.net.URL url = getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + nombre);
		// A missing image gives a null icon, and the button shows only its text.
		return url == null ? null : new ImageIcon(url);
	}

	/**
	 * Fija la operación del índice y vuelve a leer la lista de declaraciones.
	 * @param modo Irpf2010.NUEVA, RENOMBRAR, DUPLICAR, ABRIR o BAJA
	 */
	public void setModoApertura(int modo) {
		modoApertura = modo;
		// The list is read again before the table is filled, so the table shows the current store.
		Declaraciones.actualizarLista();
		traducir();
		cargarTabla();
		jTFNombre.setText("");
	}

	private void cargarTabla() {
		// Cleared first, so a reload does not duplicate rows.
		modelo.setRowCount(0);
		// Row height is the font height plus 4 pixels: a 16-pixel font gives 20-pixel rows.
		jTDeclaraciones.setRowHeight(jTDeclaraciones.getFontMetrics(jTDeclaraciones.getFont()).getHeight() + 4);
		// Day/month/year and 24-hour time. A declaration with no date shows an empty cell.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		for (Declaraciones.TablaFila f : Declaraciones.getLista()) {
			modelo.addRow(new Object[] {f.getClave(), f.getDescripcion(), f.getFecha() == null ? "" : df.format(f.getFecha())});
		}
		// The first row is preselected, so Aceptar works without a click. An empty list leaves no
		// selection.
		if (modelo.getRowCount() > 0) jTDeclaraciones.setRowSelectionInterval(0, 0);
	}

	/**
	 * Pone los textos en el idioma actual.
	 */
	public void traducir() {
		modelo.setColumnIdentifiers(new Object[] {texto("indice.nombre", "Nombre"), texto("indice.descripcion", "Descripción"),
				texto("indice.fecha", "Fecha")});
		String titulo;
		// The default covers ABRIR and any unknown mode.
		switch (modoApertura) {
		case Irpf2010.NUEVA: titulo = texto("menu.nueva", "Nueva declaración"); break;
		case Irpf2010.RENOMBRAR: titulo = texto("menu.renombrar", "Renombrar declaración"); break;
		case Irpf2010.DUPLICAR: titulo = texto("menu.duplicar", "Duplicar declaración"); break;
		case Irpf2010.BAJA: titulo = texto("menu.eliminar", "Eliminar declaración"); break;
		default: titulo = texto("menu.abrir", "Abrir declaración");
		}
		jLTitulo.setText(titulo);
		// Only new, rename and duplicate take a name.
		boolean conNombre = modoApertura == Irpf2010.NUEVA || modoApertura == Irpf2010.RENOMBRAR || modoApertura == Irpf2010.DUPLICAR;
		jLNombre.setText(modoApertura == Irpf2010.NUEVA ? texto("indice.nombreNueva", "Nombre de la declaración:")
				: texto("indice.nombreNuevo", "Nuevo nombre:"));
		jLNombre.setVisible(conNombre);
		jTFNombre.setVisible(conNombre);
		// A new declaration does not use the list, so the table is disabled.
		jTDeclaraciones.setEnabled(modoApertura != Irpf2010.NUEVA);
		jBAceptar.setText(texto("boton.aceptar", "Aceptar"));
		jBCancelar.setText(texto("boton.cancelar", "Cancelar"));
	}

	/**
	 * Pone el foco en el campo del nombre o en la lista, según la operación.
	 */
	public void setInitialFocus() {
		if (jTFNombre.isVisible() && modoApertura == Irpf2010.NUEVA) jTFNombre.requestFocusInWindow();
		else jTDeclaraciones.requestFocusInWindow();
	}

	private String seleccionada() {
		int fila = jTDeclaraciones.getSelectedRow();
		// Column 0 holds the key. With no row selected the result is null, and every operation
		// that needs a key returns.
		return fila < 0 ? null : (String) modelo.getValueAt(fila, 0);
	}

	/**
	 * Realiza la operación del índice con la declaración elegida y el nombre escrito.
	 */
	void aceptar() {
		// Trimmed, so a name of only spaces counts as empty and gives APP003.
		String nombre = jTFNombre.getText().trim();
		String clave = seleccionada();
		switch (modoApertura) {
		case Irpf2010.NUEVA:
			if (nombre.length() == 0) {
				new JMensajesProperties("APP003").muestraMensaje();
				return;
			}
			// null means the declaration could not be created. APP004 is shown and the index
			// stays.
			Declaraciones.TablaFila nueva = Declaraciones.nuevaDeclaracion(nombre);
			if (nueva == null) {
				new JMensajesProperties("APP004").muestraMensaje();
				return;
			}
			// Returns without reloading the table, because lanzarDeclaracion wakes the thread
			// itself with SALIDA_ABRIR.
			lanzarDeclaracion(nueva);
			return;
		case Irpf2010.ABRIR:
			if (clave == null) return;
			Declaraciones.TablaFila fila = Declaraciones.encontrarDeclaracion(clave);
			// An unknown key does nothing.
			if (fila != null) lanzarDeclaracion(fila);
			return;
		case Irpf2010.RENOMBRAR:
		case Irpf2010.DUPLICAR:
			if (clave == null) return;
			if (nombre.length() == 0) {
				new JMensajesProperties("APP003").muestraMensaje();
				return;
			}
			boolean hecho = modoApertura == Irpf2010.RENOMBRAR ? Declaraciones.renombrarDeclaracion(clave, nombre)
					: Declaraciones.duplicarDeclaracion(clave, nombre);
			if (!hecho) {
				new JMensajesProperties("APP004").muestraMensaje();
				return;
			}
			break;
		case Irpf2010.BAJA:
			if (clave == null) return;
			// Any answer other than 0 to APP005 cancels the delete.
			if (new JMensajesProperties("APP005").muestraMensaje() != 0) return;
			Declaraciones.borrarDeclaracion(clave);
			break;
		default:
			return;
		}
		// After rename, duplicate or delete, the table is reloaded, the name cleared and the
		// thread woken with no declaration.
		cargarTabla();
		jTFNombre.setText("");
		despertarLanzar(SALIDA_SIN_DECLARACION);
	}

	/**
	 * Vuelve a la introducción sin abrir ninguna declaración (también Archivo, Introducción).
	 */
	public void cancelar() {
		// The thread is woken before the intro is shown. There may be no frame yet.
		despertarLanzar(SALIDA_CANCELAR);
		if (AEAT100j.getFrame() != null) AEAT100j.getFrame().verIntro();
	}

	/**
	 * Abre la declaración: la deja como declaración abierta de AEAT100j y despierta al hilo
	 * "lanzar" para que cree su motor y muestre sus páginas.
	 */
	public static void lanzarDeclaracion(Declaraciones.TablaFila fila) {
		// The declaration, its key and the buttons are set before the wake-up.
		Declaraciones.marcarUso(fila.getClave());
		AEAT100j.setDeclaracionAbierta(fila);
		Aplicacion.setmClaveDec(fila.getClave());
		if (AEAT100j.getFrame() != null) AEAT100j.getFrame().setbNueva(fila.esAlta());
		JPanelBotones.setPrimera(true);
		if (Aplicacion.getmPanelBotones() != null) Aplicacion.getmPanelBotones().activarBotones();
		despertarLanzar(SALIDA_ABRIR);
	}

	private static void despertarLanzar(int salida) {
		// The exit code is set before notify, so the woken thread reads it.
		AEAT100j.setSalida(salida);
		// notify needs the lock's monitor, or it throws IllegalMonitorStateException. It wakes
		// only one waiting thread.
		synchronized (AEAT100j.getLockhilo1()) {
			AEAT100j.getLockhilo1().notify();
		}
	}

	private static String texto(String clave, String defecto) {
		try {
			// Any exception, such as a missing key or no resource, falls back to the default text.
			return Aplicacion.getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}
}
