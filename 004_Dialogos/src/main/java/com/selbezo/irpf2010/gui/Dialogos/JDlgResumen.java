/*
 * Builds a read-only summary table of the return, with one row per entry of CONCEPTOS. After a
 * label column, it has one column for each declaration in DECLARACIONES that exists. The
 * constructor sets up the table and calls cargar() once before packing. cargar() recalculates the
 * whole return and reads each item as text for each declaration. It formats numbers the Spanish
 * way and then goes back to the declaration that was current on entry.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Resumen de la declaración abierta: las principales casillas de cada declaración (declarante,
 * cónyuge, hijos y conjunta), una columna por declaración, tras recalcular la renta.
 */
public final class JDlgResumen extends JDialogo {

	private static final long serialVersionUID = 1L;

	/** Partidas del resumen y su descripción */
	private static final String[][] CONCEPTOS = {
			{ "T001", "Rendimientos del trabajo: retribuciones dinerarias" },
			{ "T015", "Rendimiento neto del trabajo" },
			{ "T021", "Rendimiento neto reducido del trabajo" },
			{ "T689", "Gravamen de la base liquidable general (parte estatal)" },
			{ "T690", "Gravamen de la base liquidable general (parte autonómica)" },
			{ "T717", "Deducciones autonómicas" },
			{ "CDIF", "Cuota diferencial" },
			{ "RESULTADO", "Resultado de la declaración" } };

	/**
	 * Parallel to CLAVES_DECLARACION: index i of both arrays gives a declaration and the resource
	 * key of its column heading, so both must keep the same length and order.
	 */
	private static final Declarantes[] DECLARACIONES = { Declarantes.Declarante, Declarantes.Conyuge,
			Declarantes.Hijo1, Declarantes.Hijo2, Declarantes.UnidadFamiliar };

	private static final String[] CLAVES_DECLARACION = { "menu.declarante", "menu.conyuge", "menu.hijo1",
			"menu.hijo2", "menu.unidadf" };

	private final DefaultTableModel modelo;

	public JDlgResumen() {
		super();
		setModal(true);
		setName("@JDlgResumen");
		setTitle(Aplicacion.getmResource().getString("menu.resumen"));
		// Overridden so that no cell can be edited; the table only displays values.
		modelo = new DefaultTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		JTable tabla = new JTable(modelo);
		tabla.setName("tablaResumen");
		tabla.setPreferredScrollableViewportSize(new Dimension(760, 200));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
		constructor();
		setVisibleCalculadora(false);
		setVisibleCancelar(false);
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		cargar();
		pack();
	}

	/**
	 * Recalcula la renta y llena la tabla con los importes de cada declaración existente.
	 */
	@Override
	public boolean cargar() {
		Declarantes actual = null;
		try {
			actual = FuncionesRenta.cualDeclaracion();
			CalculosRenta.calculaRenta();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		List<Declarantes> hay = new ArrayList<Declarantes>();
		List<String> columnas = new ArrayList<String>();
		// Empty heading for the first column, which holds the concept descriptions.
		columnas.add("");
		for (int i = 0; i < DECLARACIONES.length; i++) {
			if (FuncionesRenta.hayDeclaracion(DECLARACIONES[i])) {
				hay.add(DECLARACIONES[i]);
				columnas.add(Aplicacion.getmResource().getString(CLAVES_DECLARACION[i]));
			}
		}
		Object[][] filas = new Object[CONCEPTOS.length][columnas.size()];
		// Spanish grouping and decimal marks with two decimals, e.g. 1234.5 is shown as
		// "1.234,50".
		DecimalFormat formato = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("es", "ES")));
		for (int f = 0; f < CONCEPTOS.length; f++) {
			filas[f][0] = CONCEPTOS[f][1];
			for (int c = 0; c < hay.size(); c++) {
				String valor = FuncionesRenta.obtenerPartidaString(hay.get(c), CONCEPTOS[f][0]);
				try {
					// Text that does not parse as a number is shown as read, and a null value ends
					// up as a null cell because trim() throws inside the try.
					filas[f][c + 1] = formato.format(Double.parseDouble(valor.trim()));
				} catch (Exception e) {
					filas[f][c + 1] = valor;
				}
			}
		}
		modelo.setDataVector(filas, columnas.toArray());
		// Returns to the declaration that was current on entry. If cualDeclaracion failed, actual
		// stays null and no switch is made.
		if (actual != null) {
			FuncionesRenta.irDeclaracion(actual);
		}
		return true;
	}
}
