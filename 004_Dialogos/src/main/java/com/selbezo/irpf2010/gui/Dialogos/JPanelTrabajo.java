package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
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

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Datos de un pagador de rendimientos del trabajo (registro de DLGTRABAJO/DATO de JDlgTrabajo):
 * ingresos íntegros (dinerarios, retenciones, en especie y sus ingresos a cuenta, contribuciones
 * a sistemas de previsión social y su régimen) y gastos deducibles.
 */
public final class JPanelTrabajo extends JPanelRenta implements AEATcontenedores, iPanelGestor {

	private static final long serialVersionUID = 1L;

	/** Partidas de ingresos, en el orden de las columnas de la tabla de JDlgTrabajo */
	private static final String[] INGRESOS = { "IDII", "IDRE", "IEVA", "IEIC", "IEIR", "IEIP" };

	/** Partidas de gastos deducibles, a continuación del régimen */
	private static final String[] GASTOS = { "GGPPD", "GGRE", "GGCA", "GSS", "GCS", "GCC", "GDJ" };

	/** Regímenes de las contribuciones a previsión social (valor de REGIMEN) */
	private static final String[][] REGIMENES = { { "0", "" }, { "1", "Planes de pensiones" },
			{ "2", "Planes de previsión social empresarial" }, { "3", "Seguros de dependencia" },
			{ "4", "Mutualidades de previsión social" } };

	private final AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private final JTextField[] jTFingresos = new JTextField[INGRESOS.length];
	private final JTextField[] jTFgastos = new JTextField[GASTOS.length];
	/**
	 * 6 + 1 + 7 = 14 labels, one per key from fila1 to fila14.
	 */
	private final JLabel[] jLBetiquetas = new JLabel[INGRESOS.length + 1 + GASTOS.length];

	private JComboBox<ObjetoCombo> jCBREGIMEN;

	public JPanelTrabajo() {
		super();
		initComponents();
		setSize(783, 300);
		// Registration comes after initComponents, so every named field already exists. The list
		// is attached to the panel last.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	private void initComponents() {
		setName("@JPanelTrabajo");
		setLayout(new GridBagLayout());
		setOpaque(false);
		JPanel ingresos = caja("Ingresos íntegros");
		for (int i = 0; i < INGRESOS.length; i++) {
			jTFingresos[i] = importe(INGRESOS[i]);
			// Row i of the income box. The label's name is built from the field's, so the field
			// must be named first.
			jLBetiquetas[i] = fila(ingresos, i, jTFingresos[i]);
		}
		jCBREGIMEN = new JComboBox<ObjetoCombo>();
		jCBREGIMEN.setName("REGIMEN");
		for (String[] r : REGIMENES) {
			ObjetoCombo o = new ObjetoCombo(jCBREGIMEN);
			o.setsClave(r[0]);
			o.setsDescripcion(r[1]);
			jCBREGIMEN.addItem(o);
		}
		// The regime sits in the income box, on the row after the last income item (row 6).
		jLBetiquetas[INGRESOS.length] = fila(ingresos, INGRESOS.length, jCBREGIMEN);
		JPanel gastos = caja("Gastos deducibles");
		for (int i = 0; i < GASTOS.length; i++) {
			jTFgastos[i] = importe(GASTOS[i]);
			// Expense i takes label index 7 + i, while its row inside the expense box restarts at
			// 0.
			jLBetiquetas[INGRESOS.length + 1 + i] = fila(gastos, i, jTFgastos[i]);
		}
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		// Both boxes sit on row 0, anchored to the top, so the shorter one is not centred
		// vertically.
		add(ingresos, gbc);
		// gbc can be reused because GridBagLayout copies the constraints on add; changing gridx
		// does not move the first box.
		gbc.gridx = 1;
		add(gastos, gbc);
		traducirEspecial();
	}

	private JPanel caja(String titulo) {
		JPanel caja = new JPanel(new GridBagLayout());
		caja.setOpaque(false);
		caja.setBorder(BorderFactory.createTitledBorder(titulo));
		return caja;
	}

	private JLabel fila(JPanel caja, int y, JComponent campo) {
		JLabel etiqueta = new JLabel();
		// The label name is "label" plus the field name, e.g. labelIDII. The field must be named
		// before this call.
		etiqueta.setName("label" + campo.getName());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 5, 2, 5);
		caja.add(etiqueta, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 0, 2, 5);
		caja.add(campo, gbc);
		return etiqueta;
	}

	private static JTextField importe(String partida) {
		JTextField campo = new JTextField(10);
		campo.setName(partida);
		campo.setHorizontalAlignment(JTextField.RIGHT);
		return campo;
	}

	/**
	 * Los rótulos son las cabeceras de las columnas de la tabla de pagadores (JDlgTrabajo.fila1 a
	 * fila14, en el orden de sus partidas).
	 */
	public void traducirEspecial() {
		for (int i = 0; i < jLBetiquetas.length; i++) {
			// The key number is the label index plus one. Label 6 reads fila7 for REGIMEN; label 9
			// reads fila10 for GGCA.
			String texto = Aplicacion.getmResource().getString("JDlgTrabajo.fila" + (i + 1));
			jLBetiquetas[i].setText(texto);
			// Maps the label index back to its component: 0–5 income, 6 regime, 7–13 expenses
			// (index i − 7).
			JComponent campo = i < INGRESOS.length ? jTFingresos[i]
					: i == INGRESOS.length ? jCBREGIMEN : jTFgastos[i - INGRESOS.length - 1];
			campo.setToolTipText(texto);
			// The same text serves as tooltip and accessible name.
			campo.getAccessibleContext().setAccessibleName(texto);
		}
	}

	/** @return el combo del régimen de las contribuciones a previsión social */
	public JComboBox<ObjetoCombo> getjCBREGIMEN() {
		return jCBREGIMEN;
	}

	@Override
	public boolean cargar() {
		// Loading, root, error and content checks are delegated to the component list attached in
		// the constructor.
		return mlComponentes.cargar();
	}

	@Override
	public void setInitialFocus() {
		jTFingresos[0].requestFocusInWindow();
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
