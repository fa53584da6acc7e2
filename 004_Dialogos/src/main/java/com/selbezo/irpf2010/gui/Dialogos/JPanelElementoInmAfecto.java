package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.ObjetoCombo;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Datos de un inmueble afecto a actividades económicas (registro de INMAFECTO/DATO de
 * JDlgInmAfecto): porcentaje de participación, situación y referencia catastral.
 */
public final class JPanelElementoInmAfecto extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	private JTextField jTFPCDDLG;
	private JComboBox<ObjetoCombo> jCBCLDDLG;
	private JTextField jTFRCDDLG;

	public JPanelElementoInmAfecto() {
		super();
		initComponents();
		// Binding follows initComponents, so every field exists and the combo already has its
		// options.
		ligarAlMotor();
	}

	private void initComponents() {
		// Rows 0 to 2 take the column texts col3, col5 and col6 of the JDlgInmAtRentas table.
		jTFPCDDLG = campo("PCDDLG", 12, true);
		fila(0, Aplicacion.getmResource().getString("JDlgInmAtRentas.col3"), jTFPCDDLG);
		jCBCLDDLG = combo("CLDDLG");
		fila(1, Aplicacion.getmResource().getString("JDlgInmAtRentas.col5"), jCBCLDDLG);
		jTFRCDDLG = campo("RCDDLG", 25, false);
		fila(2, Aplicacion.getmResource().getString("JDlgInmAtRentas.col6"), jTFRCDDLG);
		rellenarCombosIdiomas();
	}

	/** Pone las opciones de los combos en el idioma en uso. */
	public void rellenarCombosIdiomas() {
		// These are the same situation keys that JPanelElementoInm_AtRentas uses for VARCL.
		rellena(jCBCLDDLG, CLAVES_SITUACION);
	}

	@Override
	public void setInitialFocus() {
		jTFPCDDLG.requestFocusInWindow();
	}
}
