package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.ObjetoCombo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Base de los paneles de un elemento de los diálogos de registros (JPanelElemento...): el panel se
 * llama @ y el nombre de su clase, coloca sus campos en una rejilla y, ya compuesto, se liga al
 * motor con su propia lista de componentes, que carga, consulta y da la raíz de sus datos.
 */
public abstract class JPanelElemento extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Claves de situación del inmueble */
	static final String[][] CLAVES_SITUACION = { { "", "" },
			{ "1", "1 - Con referencia catastral en territorio español, salvo País Vasco y Navarra" },
			{ "2", "2 - En el País Vasco o en Navarra" },
			{ "3", "3 - Sin referencia catastral" }, { "4", "4 - En el extranjero" } };

	private final AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	JPanelElemento() {
		super();
		// For example, JPanelElemTipoElemPatrim is named "@JPanelElemTipoElemPatrim".
		setName("@" + getClass().getSimpleName());
		setLayout(new GridBagLayout());
		setOpaque(false);
	}

	/** Liga al motor los campos del panel, ya compuesto, y su lista de componentes. */
	protected final void ligarAlMotor() {
		// Call this at the end of the subclass constructor, once every field has been added;
		// fields added later are not linked.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		ligarLista();
	}

	/** Da el panel a su lista de componentes (los paneles que solo muestran datos no ligan sus campos). */
	protected final void ligarLista() {
		// Display-only panels call this instead of ligarAlMotor, so their fields get no document
		// or listeners.
		mlComponentes.contenedor(this);
	}

	/**
	 * Añade en la fila indicada una etiqueta y su campo.
	 * @param margen margen de arriba y de abajo de la fila
	 * @return la etiqueta, sin texto
	 */
	protected final JLabel fila(int y, JComponent campo, int margen) {
		JLabel etiqueta = new JLabel();
		// Labels are named "label" plus the row, so two fields on the same row of a panel would
		// give labels with the same name.
		etiqueta.setName("label" + y);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		// The label goes in column 0 with a left margin of 20; the field goes in column 1.
		gbc.insets = new Insets(margen, 20, margen, 10);
		add(etiqueta, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(margen, 0, margen, 20);
		add(campo, gbc);
		return etiqueta;
	}

	/** Añade en la fila indicada una etiqueta con ese texto y su campo. */
	protected final void fila(int y, String texto, JComponent campo) {
		// Labelled rows use a margin of 3 above and below.
		rotula(fila(y, campo, 3), campo, texto);
	}

	/** Rótulo de un campo: texto, ayuda y nombre accesible. */
	protected static void rotula(JLabel etiqueta, JComponent campo, String texto) {
		etiqueta.setText(texto);
		campo.setToolTipText(texto);
		campo.getAccessibleContext().setAccessibleName(texto);
	}

	/** @return un campo de texto con el nombre de su partida, alineado a la derecha si es un importe */
	protected static JTextField campo(String partida, int columnas, boolean importe) {
		JTextField jTF = new JTextField(columnas);
		jTF.setName(partida);
		if (importe) {
			jTF.setHorizontalAlignment(JTextField.RIGHT);
		}
		return jTF;
	}

	/** @return el campo, que solo muestra lo que calcula el motor */
	protected static JTextField soloLectura(JTextField campo) {
		// Not focusable, so Tab skips the field.
		campo.setEditable(false);
		campo.setFocusable(false);
		return campo;
	}

	/** @return un combo de pares clave-descripción con el nombre de su partida */
	protected static JComboBox<ObjetoCombo> combo(String partida) {
		JComboBox<ObjetoCombo> jCB = new JComboBox<ObjetoCombo>();
		jCB.setName(partida);
		return jCB;
	}

	/** Rellena un combo con pares clave-descripción, conservando la clave elegida. */
	protected static void rellena(JComboBox<ObjetoCombo> combo, String[][] opciones) {
		// The previous key is kept. A non-ObjetoCombo or empty selection counts as "", which
		// selects the empty option if there is one. If no option matches, the combo keeps the
		// first one added.
		Object anterior = combo.getSelectedItem();
		String clave = anterior instanceof ObjetoCombo ? ((ObjetoCombo) anterior).getsClave() : "";
		combo.removeAllItems();
		for (String[] op : opciones) {
			ObjetoCombo o = new ObjetoCombo(combo);
			o.setsClave(op[0]);
			o.setsDescripcion(op[1]);
			combo.addItem(o);
			// Every option key must be non-null, since equals is called on it.
			if (op[0].equals(clave)) {
				combo.setSelectedItem(o);
			}
		}
	}

	/** Añade, en la fila indicada y en el grupo, una opción con ese nombre (su partida) y ese texto. */
	protected final JRadioButton opcion(ButtonGroup grupo, String partida, String texto, int y) {
		JRadioButton jRB = new JRadioButton(texto);
		jRB.setName(partida);
		jRB.setOpaque(false);
		grupo.add(jRB);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = y;
		// The option spans 4 columns, the width of a datosInmueble row.
		gbc.gridwidth = 4;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 10, 2, 10);
		add(jRB, gbc);
		return jRB;
	}

	@Override
	public boolean cargar() {
		return mlComponentes.cargar();
	}

	@Override
	public String raiz() {
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
}
