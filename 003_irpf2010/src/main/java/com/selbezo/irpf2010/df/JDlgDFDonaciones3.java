package com.selbezo.irpf2010.df;

import javax.swing.JCheckBox;

/**
 * Donativo que da derecho a la deducción estatal o, a elección del contribuyente, a la
 * autonómica, pero no a las dos: el usuario elige la estatal (DF_DN3_CHECK1) o la autonómica
 * (DF_DN3_CHECK2). El resultado vuelve a la tabla por dn3OK (EST. o AUT.).
 */
public final class JDlgDFDonaciones3 extends JDlgDFPregunta {

	private static final long serialVersionUID = 1L;

	private JCheckBox jCHcheck1;
	private JCheckBox jCHcheck2;

	public JDlgDFDonaciones3(JPanelDFIncorporacionDatosFiscales idf, int fila) {
		super("Donativos", idf, fila);
		initComponents();
		terminar();
	}

	private void initComponents() {
		// State is ticked from the start as the default choice.
		jCHcheck1 = opcion(new JCheckBox("Deducción estatal", true), "DF_DN3_CHECK1");
		jCHcheck2 = opcion(new JCheckBox("Deducción autonómica"), "DF_DN3_CHECK2");
		excluyentes(jCHcheck1, jCHcheck2);
		pregunta(getContentPane(), 1, "Este donativo puede aplicarse en la deducción estatal o en la autonómica,\n"
				+ "pero no en ambas. Indique en cuál desea aplicarlo:", jCHcheck1, jCHcheck2);
	}

	@Override
	protected void comunicar(JPanelDFIncorporacionDatosFiscales idf, boolean aceptado) {
		idf.dn3OK(aceptado, queFila);
	}

	@Override
	public boolean accionAceptar() {
		// excluyentes lets both boxes be unticked. In that case accepting falls back to state, so
		// exactly one entry is stored as true.
		if (!jCHcheck1.isSelected() && !jCHcheck2.isSelected()) {
			jCHcheck1.setSelected(true);
		}
		guardar(jCHcheck1, jCHcheck2);
		responder(true);
		return true;
	}
}
