package com.selbezo.irpf2010.df;

import javax.swing.JCheckBox;

/**
 * Cuota de 10 euros aportada a la comunidad autónoma: el usuario indica si corresponde a una
 * fundación o asociación de la lengua valenciana (DF_DN2_CHECK1) o al patrimonio cultural
 * (DF_DN2_CHECK2); las dos opciones se excluyen. El resultado vuelve a la tabla por dn2OK.
 */
public final class JDlgDFDonaciones2 extends JDlgDFPregunta {

	private static final long serialVersionUID = 1L;

	private JCheckBox jCHcheck1;
	private JCheckBox jCHcheck2;

	public JDlgDFDonaciones2(JPanelDFIncorporacionDatosFiscales idf, int fila) {
		super("Donativos", idf, fila);
		initComponents();
		terminar();
	}

	private void initComponents() {
		// Both boxes start unticked, and accepting with neither ticked is allowed. Only the state
		// deduction then applies.
		jCHcheck1 = opcion(new JCheckBox("Donativo a fundaciones que fomentan la lengua valenciana"), "DF_DN2_CHECK1");
		jCHcheck2 = opcion(new JCheckBox("Donativo para la conservación del patrimonio cultural"), "DF_DN2_CHECK2");
		// Ticking one box unticks the other, but both may be left unticked.
		excluyentes(jCHcheck1, jCHcheck2);
		pregunta(getContentPane(), 1, "Este donativo se trasladará a la deducción estatal. Indique, en su caso,\n"
				+ "la deducción autonómica a la que también da derecho:", jCHcheck1, jCHcheck2);
	}

	@Override
	protected void comunicar(JPanelDFIncorporacionDatosFiscales idf, boolean aceptado) {
		idf.dn2OK(aceptado, queFila);
	}

	@Override
	public boolean accionAceptar() {
		// Both boxes are stored, so an unticked box overwrites any earlier true in its entry.
		guardar(jCHcheck1, jCHcheck2);
		responder(true);
		return true;
	}
}
