package com.selbezo.irpf2010.df;

import javax.swing.JCheckBox;

/**
 * Donativo que da derecho a la deducción estatal y puede darlo también a la autonómica: el
 * usuario indica si aplica la autonómica (DF_DN1_CHECK). El resultado vuelve a la tabla por
 * dn1OK (EST. o EST./AUT.).
 */
public final class JDlgDFDonaciones1 extends JDlgDFPregunta {

	private static final long serialVersionUID = 1L;

	private JCheckBox jCHautonomica;

	public JDlgDFDonaciones1(JPanelDFIncorporacionDatosFiscales idf, int fila) {
		super("Donativos", idf, fila);
		initComponents();
		terminar();
	}

	private void initComponents() {
		// The box starts from the value already in the engine. Only "true" (in any case) ticks it.
		jCHautonomica = opcion(new JCheckBox("Aplicar también la deducción autonómica",
				"true".equalsIgnoreCase(miMotor.obtenerPartidaString("DF_DN1_CHECK"))), "DF_DN1_CHECK");
		pregunta(getContentPane(), 1, "Este donativo se trasladará a la deducción estatal por donativos.\n"
				+ "Si además cumple los requisitos de la deducción autonómica, márquelo:", jCHautonomica);
	}

	@Override
	protected void comunicar(JPanelDFIncorporacionDatosFiscales idf, boolean aceptado) {
		// The regional deduction is reported only on accept. Cancelling always sends false,
		// whatever the box shows.
		idf.dn1OK(aceptado, queFila, aceptado && jCHautonomica.isSelected());
	}

	@Override
	public boolean accionAceptar() {
		// The box is stored in the engine before the panel hears the answer. Cancelling stores
		// nothing.
		guardar(jCHautonomica);
		responder(true);
		return true;
	}
}
