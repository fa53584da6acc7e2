/*
 * Shows one household member's stored fiscal data in a modal dialog. visualizarTablaRegDatos asks
 * FuncionesDF.dameResultSet for the member's map, takes its DATOS_SI or DATOS_NO text and groups
 * the tab-separated lines by the key that obtenerClaveResumen returns. Each group becomes a
 * read-only table in its own tab. The tab's title and headers come from the DFLISTAS and DFCAMPOS
 * tables of the local database, in the current language. Call both setters before
 * visualizarTablaRegDatos, which ends by showing the dialog; setVisible lets that happen once per
 * instance.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.datos.AccesoDatLocal;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Resumen de los datos fiscales de un miembro de la unidad familiar, tal como quedaron guardados
 * en DATOSFISC al terminar su traslado: los datos trasladados (DATOS_SI) o los no trasladados
 * (DATOS_NO), con una pestaña por tipo de registro.
 */
public final class JDlgDFResumen extends JDialogo {

	private static final long serialVersionUID = 1L;

	private final FuncionesDF funcionesDF = new FuncionesDF();

	private String mDeclaranteString = "";

	/**
	 * Member number passed to dameResultSet; stays 0 unless setDeclaranteInt is called first.
	 */
	private int mDeclaranteInt = 0;

	/** El resumen se muestra una sola vez: cerrado, no se vuelve a abrir */
	private boolean mMostrado = false;

	private final JTabbedPane jTabbed = new JTabbedPane();

	private final JLabel jLBtitulo = new JLabel();

	public JDlgDFResumen() {
		super();
		setModal(true);
		setName("@JDlgDFResumen");
		getContentPane().setLayout(new BorderLayout());
		jLBtitulo.setName("label0");
		getContentPane().add(jLBtitulo, BorderLayout.NORTH);
		getContentPane().add(jTabbed, BorderLayout.CENTER);
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botones.setOpaque(false);
		JButton jBcerrar = new JButton("Cerrar");
		jBcerrar.setName("cerrar");
		jBcerrar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		botones.add(jBcerrar);
		getContentPane().add(botones, BorderLayout.SOUTH);
		Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
		// Sized to 80% of the screen width and 60% of its height: a 1280x1024 screen gives
		// 1024x614, because the cast truncates 614.4.
		setSize(new Dimension((int) (pantalla.width * 0.8D), (int) (pantalla.height * 0.6D)));
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
	}

	public void setDeclaranteString(String declarante) {
		mDeclaranteString = declarante == null ? "" : declarante;
	}

	public void setDeclaranteInt(int declarante) {
		mDeclaranteInt = declarante;
	}

	/**
	 * Carga el resumen del miembro y lo muestra.
	 * @param trasladados true para los datos trasladados, false para los no trasladados
	 */
	public void visualizarTablaRegDatos(boolean trasladados) {
		// An empty map means nothing was stored for the member, which picks the first message
		// below; a map without the chosen key gives the second.
		Map<String, String> datos = funcionesDF.dameResultSet(mDeclaranteInt);
		String texto = datos.get(trasladados ? "DATOS_SI" : "DATOS_NO");
		setTitle("Datos fiscales " + (trasladados ? "trasladados" : "no trasladados") + " a la declaración: "
				+ mDeclaranteString);
		// Drops the tabs of any earlier call, so a reload doesn't stack old groups.
		jTabbed.removeAll();
		if (texto == null || texto.trim().length() == 0) {
			jLBtitulo.setText(datos.isEmpty() ? " No se han incorporado datos fiscales de " + mDeclaranteString
					: " No hay datos " + (trasladados ? "trasladados" : "sin trasladar"));
		} else {
			jLBtitulo.setText(" " + getTitle());
			// LinkedHashMap keeps keys in the order they first appear, so the tabs follow the
			// order of the stored text.
			Map<String, List<String[]>> porClave = new LinkedHashMap<String, List<String[]>>();
			for (String linea : texto.split("\n")) {
				if (linea.length() < 3) {
					continue;
				}
				String clave = funcionesDF.obtenerClaveResumen(linea);
				// The -1 limit keeps trailing empty fields: a line holding a key, a tab, 1 and a
				// final tab splits into three fields, so the columns stay aligned.
				String[] campos = linea.split("\t", -1);
				// The row drops the first field, so three fields give a row of two values;
				// Math.max keeps the length from going negative.
				String[] fila = new String[Math.max(0, campos.length - 1)];
				System.arraycopy(campos, 1, fila, 0, fila.length);
				if (!porClave.containsKey(clave)) {
					porClave.put(clave, new ArrayList<String[]>());
				}
				porClave.get(clave).add(fila);
			}
			for (Map.Entry<String, List<String[]>> e : porClave.entrySet()) {
				annadirPestanna(e.getKey(), e.getValue());
			}
		}
		setVisible(true);
	}

	/** Añade la pestaña de un tipo de registro, con las cabeceras de su diseño. */
	private void annadirPestanna(String clave, List<String[]> filas) {
		// Stays the raw key when no DFLISTAS row matches or the database can't be read.
		String titulo = clave;
		List<String> cabeceras = new ArrayList<String>();
		AccesoDatLocal acceso = new AccesoDatLocal();
		try {
			if (acceso.conectar()) {
				Connection con = acceso.dameStatement().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT TITULO FROM DFLISTAS" + AEAT100j.getcIdioma()
						+ " WHERE CLAVEDF = ?");
				ps.setString(1, clave);
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					titulo = rs.getString(1);
				}
				ps.close();
				// Headers are the names of the visible fields, joined on key and position and
				// sorted by ORDEN so they line up with the row values.
				ps = con.prepareStatement("SELECT N.NOMBRE FROM DFCAMPOSX X JOIN DFCAMPOS" + AEAT100j.getcIdioma()
						+ " N ON N.CLAVEDF = X.CLAVEDF AND N.ORDEN = X.ORDEN"
						+ " WHERE X.CLAVEDF = ? AND X.VISIBLE = 1 ORDER BY X.ORDEN");
				ps.setString(1, clave);
				rs = ps.executeQuery();
				while (rs.next()) {
					cabeceras.add(rs.getString(1));
				}
				ps.close();
			}
		} catch (Exception ex) {
			// A failed query is only logged, and the tab is still built with whatever title and
			// headers were read.
			AEATLogger.getLogger().fatal(ex);
		} finally {
			acceso.desconectar();
		}
		// Columns are the larger of the header count and the widest row: three headers and a
		// five-value row give five columns, the last two with empty names.
		int columnas = cabeceras.size();
		for (String[] f : filas) {
			columnas = Math.max(columnas, f.length);
		}
		String[] nombres = new String[columnas];
		for (int i = 0; i < columnas; i++) {
			nombres[i] = i < cabeceras.size() ? cabeceras.get(i) : "";
		}
		DefaultTableModel modelo = new DefaultTableModel(nombres, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (String[] f : filas) {
			modelo.addRow(f);
		}
		JTable tabla = new JTable(modelo);
		// With auto-resize off and each column eight font sizes wide (96 pixels for a 12-point
		// font), wide tables scroll sideways.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		for (int i = 0; i < columnas; i++) {
			tabla.getColumnModel().getColumn(i).setPreferredWidth(8 * tabla.getFont().getSize());
		}
		jTabbed.addTab(titulo, new JScrollPane(tabla));
	}

	@Override
	public void setVisible(boolean b) {
		// After the first display a later show does nothing; hiding still goes through.
		if (b && mMostrado) {
			return;
		}
		if (b) {
			mMostrado = true;
			AEATHerramientas.centrarVentana(this);
		}
		super.setVisible(b);
	}
}
