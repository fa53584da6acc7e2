package com.selbezo.irpf2010.gui;

import com.selbezo.irpf2010.gui.Dialogos.JPanelElem1VMAGPV01;
import com.selbezo.irpf2010.gui.Dialogos.JPanelElem2VMAGPV01;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTextField;

/**
 * Parte de la página E3 con los trece productos de la actividad agrícola: importe (E5AU01 a
 * E5AU13) y rendimiento neto (E5ARN01 a E5ARN13). Los lanzadores abren JDlgVMAGPV05 o
 * JDlgVMAGPV06 según el producto; los productos 1 y 3 llevan aquí mismo sus tramos
 * (JPanelElem1VMAGPV01 y JPanelElem2VMAGPV01), con los ingresos y el índice de cada tramo, y su
 * importe es la suma de ellos que hace CalculosE5. Es pasiva: la página que la contiene la liga al
 * motor.
 */
public final class JPanelE3RegEstimaObjAgricola1 extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	/** Descripción corta de cada producto, del 1 al 13. */
	private static final List<String> A_DESCRIP_CORTA;

	static {
		// Exactly 13 entries: product 1, then eleven from the loop (2 to 12), then product 13.
		// Product i sits at index i - 1.
		List<String> l = new ArrayList<String>();
		l.add("Ganado porcino de carne");
		for (int i = 2; i <= 12; i++) {
			l.add("Productos del grupo " + i);
		}
		l.add("Resto de productos");
		A_DESCRIP_CORTA = Collections.unmodifiableList(l);
	}

	public JPanelE3RegEstimaObjAgricola1() {
		super("Productos@JPanelE3RegEstimaObjAgricola1", "", "Productos de la actividad", "");
		caja("Productos");
		// Fourteen rows: a heading plus products 1 to 13. Names are zero-padded, so product 5
		// gives E5AU05 and E5ARN05.
		String[][] filas = new String[14][];
		filas[0] = new String[] {"", "Ingresos", null, "Rendimiento neto", null};
		for (int i = 1; i <= 13; i++) {
			String n = (i < 10 ? "0" : "") + i;
			// Products 1 and 3 get no "*", so they have no launcher; their amount comes from the
			// embedded sections.
			String lanzador = i == 1 || i == 3 ? "" : "*";
			filas[i] = new String[] {A_DESCRIP_CORTA.get(i - 1), "", lanzador + "E5AU" + n, "", "E5ARN" + n};
		}
		filas(filas);
		// These two amounts are read-only because CalculosE5 fills them with the sum of their
		// sections. The cast relies on them being plain fields without "*".
		for (String producto : new String[] {"E5AU01", "E5AU03"}) {
			((JTextField) campo(producto)).setEditable(false);
			// los tramos toman sus textos del sufijo (los del producto 3 no son los del porcino)
			JPanelElem1VMAGPV01 extensiva = new JPanelElem1VMAGPV01(producto);
			JPanelElem2VMAGPV01 intensiva = new JPanelElem2VMAGPV01(producto);
			// Each of the two products gets its own pair of section panels, keyed by the product
			// field name.
			extensiva.traducirEspecial();
			intensiva.traducirEspecial();
			parte(extensiva);
			parte(intensiva);
		}
		setSize(783, 420);
		establecerAyuda();
	}

	/**
	 * Descripciones cortas de los productos: la posición i es el producto i + 1 (JDlgVMAGPV05/06
	 * las ponen en el título de sus ventanas).
	 */
	public static List<String> getADescripCorta() {
		return A_DESCRIP_CORTA;
	}
}
