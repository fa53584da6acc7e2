package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.ObjetoCombo;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Datos de un inmueble de una entidad en régimen de atribución de rentas (registro de
 * INMATRENTAS de JDlgInmAtRentas): titular, participación, naturaleza, situación y referencia
 * catastral.
 */
public final class JPanelElementoInm_AtRentas extends JPanelElemento {

	private static final long serialVersionUID = 1L;

	/** Naturaleza del inmueble */
	private static final String[][] NATURALEZAS = { { "", "" }, { "1", "1 - Urbano" }, { "2", "2 - Rústico" } };

	private JTextField jTFVART;
	private JTextField jTFVARPC;
	private JComboBox<ObjetoCombo> jCBVARNAT;
	private JComboBox<ObjetoCombo> jCBVARCL;
	private JTextField jTFVARRC;

	public JPanelElementoInm_AtRentas() {
		super();
		initComponents();
		// Binding follows initComponents, so all five fields exist and both combos have their
		// options.
		ligarAlMotor();
	}

	private void initComponents() {
		// Rows 0 to 4 take the column texts col2 to col6 of the JDlgInmAtRentas table, in order.
		jTFVART = campo("VART", 25, false);
		fila(0, Aplicacion.getmResource().getString("JDlgInmAtRentas.col2"), jTFVART);
		jTFVARPC = campo("VARPC", 12, true);
		fila(1, Aplicacion.getmResource().getString("JDlgInmAtRentas.col3"), jTFVARPC);
		jCBVARNAT = combo("VARNAT");
		fila(2, Aplicacion.getmResource().getString("JDlgInmAtRentas.col4"), jCBVARNAT);
		jCBVARCL = combo("VARCL");
		fila(3, Aplicacion.getmResource().getString("JDlgInmAtRentas.col5"), jCBVARCL);
		jTFVARRC = campo("VARRC", 25, false);
		fila(4, Aplicacion.getmResource().getString("JDlgInmAtRentas.col6"), jTFVARRC);
		rellenarCombosIdiomas();
	}

	/** Pone las opciones de los combos en el idioma en uso. */
	public void rellenarCombosIdiomas() {
		rellena(jCBVARNAT, NATURALEZAS);
		// These are the same situation keys that JPanelElementoInmAfecto uses for CLDDLG.
		rellena(jCBVARCL, CLAVES_SITUACION);
	}

	@Override
	public void setInitialFocus() {
		jTFVART.requestFocusInWindow();
	}
}
