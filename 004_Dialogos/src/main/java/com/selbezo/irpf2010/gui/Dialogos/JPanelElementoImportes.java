package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.ObjetoCombo;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Base de los paneles de un elemento de los bloques de rendimientos del capital mobiliario
 * (JDlgB1/B2/B3/B4/B6Elementos y JDlgBDividendos): el tipo de rendimiento (TIPD), si el bloque lo
 * pide, y una columna de importes (IMP1D, IMP2D...). Los campos llevan el sufijo del bloque
 * (setSSufijo antes de crear el panel), p. ej. IMP1D + B11.
 */
public abstract class JPanelElementoImportes extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	/** Sufijo del bloque del próximo panel que se cree */
	private static String sSufijo = "";

	/** Sufijo con que se creó este panel */
	protected final String mSufijo;

	/** Tipos de rendimiento (clave, descripción); null si el bloque no tiene tipo */
	private final String[][] mTipos;

	private JComboBox<ObjetoCombo> jCBTIPD;

	/** Campos del panel, uno por fila (el tipo, si lo hay, y los importes), y sus etiquetas */
	private final JComponent[] campos;
	private final JLabel[] etiquetas;

	/** Sufijo del bloque del panel que se va a crear: cada diálogo lo pone justo antes de crearlo. */
	public static void setSSufijo(String sufijo) {
		// A null suffix becomes empty, so field names never contain "null".
		sSufijo = sufijo == null ? "" : sufijo;
	}

	/**
	 * @param tipos tipos de rendimiento del combo TIPD; null si no lo hay
	 * @param importes número de importes
	 */
	JPanelElementoImportes(String[][] tipos, int importes) {
		super();
		// The static suffix is copied here and shared by every panel of every block. It must be
		// set just before each panel is built.
		mSufijo = sSufijo;
		mTipos = tipos;
		// Rows are the amounts plus one for the type, if there is one. For example, Dividendos has
		// 3 + 1 = 4 and Tit10Dat1 has 1 + 0 = 1.
		int filas = importes + (tipos == null ? 0 : 1);
		campos = new JComponent[filas];
		etiquetas = new JLabel[filas];
		int y = 0;
		if (tipos != null) {
			jCBTIPD = combo("TIPD" + mSufijo);
			campos[y] = jCBTIPD;
			// The type takes row 0; y then moves on, so the amounts start at row 1.
			etiquetas[y] = fila(y++, jCBTIPD, 4);
			rellenarCombosIdiomas();
		}
		for (int i = 1; i <= importes; i++, y++) {
			// Names run IMP1D, IMP2D and so on, plus the suffix, e.g. IMP2DB23.
			campos[y] = campo("IMP" + i + "D" + mSufijo, 12, true);
			etiquetas[y] = fila(y, campos[y], 4);
		}
		// Called from this constructor, before subclass fields are set, so overrides may use only
		// mSufijo and static data.
		traducirEspecial();
		setSize(783, 150);
		// Binding comes last, after every field exists and the type combo is filled.
		ligarAlMotor();
	}

	/** Pone los textos, que dependen del bloque (rotular). */
	public abstract void traducirEspecial();

	/** Pone a cada campo, en su orden, su texto. */
	protected final void rotular(String... textos) {
		// Texts are matched by position: the type first if present, then the amounts. Passing
		// fewer texts than rows throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < campos.length; i++) {
			rotula(etiquetas[i], campos[i], textos[i]);
		}
	}

	/** Rellena el tipo de rendimiento con los textos del idioma en uso, conservando el valor. */
	public void rellenarCombosIdiomas() {
		if (jCBTIPD != null) {
			rellena(jCBTIPD, mTipos);
		}
	}

	@Override
	public void setInitialFocus() {
		// Row 0 is the type combo when there is one, otherwise the first amount. A panel with no
		// rows would fail here.
		campos[0].requestFocusInWindow();
	}
}
