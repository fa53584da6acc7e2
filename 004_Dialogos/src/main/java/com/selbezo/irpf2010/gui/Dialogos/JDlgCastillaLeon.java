/*
 * Builds its rows and its title from the launcher suffix, offering one of five Castilla y León
 * deductions. accionAceptar branches on the same suffix: it validates the data where a validation
 * exists, then runs the matching CalculosAnxBP2 calculation.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.ValidacionesAnxB2;

/**
 * Deducciones de Castilla y León cuyos datos leen CalculosAnxBP2 y ValidacionesAnxB2 con el
 * sufijo del lanzador: familia numerosa (CL1), nacimiento o adopción (CL2), cuidado de hijos
 * menores (CL4), alquiler de vivienda por jóvenes (CL9) y autoempleo (CL10). Como JDlgAutonomAV2,
 * el sufijo elige las filas, la validación y el cálculo.
 */
public final class JDlgCastillaLeon extends JDlgCasillas {

	private static final long serialVersionUID = 1L;

	public JDlgCastillaLeon() {
		// The title stays empty here and is set by the branch that matches the suffix; an unknown
		// suffix leaves the dialog with no rows and no title.
		super("@JDlgCastillaLeon", "");
		String s = getsSufijo();
		// The "?" prefix makes a two-column field and is removed from its name, so "?VF1" edits
		// item VF1; terminar then adds the suffix to every field.
		if (s.equals("CL1")) {
			setTitle("Deducción por familia numerosa");
			filas(new String[][] {
				{ "La deducción corresponde a ambos cónyuges (indique 1)", "?VF1" },
				{ "La deducción corresponde a varios contribuyentes (indique 1)", "?VF2" },
				{ "Número de contribuyentes con derecho a la deducción", "?NUM" } });
		} else if (s.equals("CL2")) {
			setTitle("Deducción por nacimiento o adopción de hijos");
			filas(new String[][] {
				{ "Número de orden del primer hijo nacido o adoptado en 2010 (si es otro que el que resulta)", "?ORDENM" },
				{ "Hijos comunes: el otro progenitor reside en otra comunidad autónoma (marque X)", "?CADIFA" },
				{ "Hijos de otra unión: el otro progenitor reside en otra comunidad autónoma (marque X)", "?CADIFD" } });
		} else if (s.equals("CL4")) {
			setTitle("Deducción por cuidado de hijos menores");
			filas(new String[][] {
				{ "Gastos satisfechos en común por ambos cónyuges", "VAL1" },
				{ "Ayudas o subvenciones recibidas en común por ambos cónyuges", "VAL2" },
				{ "Gastos satisfechos por el contribuyente", "VAL3" },
				{ "Ayudas o subvenciones recibidas por el contribuyente", "VAL4" },
				{ "Número de contribuyentes con derecho a la deducción", "?NUM" } });
		} else if (s.equals("CL9")) {
			setTitle("Deducción por alquiler de vivienda habitual para jóvenes");
			// The headers sit over field columns 1 to 3, matching the NIF field (wide, "#"), the
			// amount field (no prefix) and the key field ("?") in each row.
			cabecera("NIF del arrendador", "Importe satisfecho", "Clave (1: 15 %; 2: 20 %)");
			filas(new String[][] {
				{ "Arrendamiento 1", "#NIF1", "IMP1", "?MR1" },
				{ "Arrendamiento 2", "#NIF2", "IMP2", "?MR2" } });
		} else if (s.equals("CL10")) {
			setTitle("Deducción para el fomento del autoempleo de las mujeres y los jóvenes");
			filas(new String[][] {
				{ "Marque X si tiene derecho a la deducción", "?DEC" },
				{ "Clave de habitantes del municipio (1: deducción de 510 euros; 2: de 1.020 euros)", "?HABD" } });
		}
		// Runs even for an unknown suffix, so the dialog is still packed.
		terminar(true);
	}

	public boolean accionAceptar() {
		String s = getsSufijo();
		if (s.equals("CL1") && ValidacionesAnxB2.validaCL1()) {
			CalculosAnxBP2.castillaLeonCL1(true);
		} else if (s.equals("CL2")) {
			// CL2 has no validation step and always calculates.
			CalculosAnxBP2.castillaLeonCL2(true);
		} else if (s.equals("CL4") && ValidacionesAnxB2.validaCL4()) {
			CalculosAnxBP2.castillaLeonCL4(true);
		} else if (s.equals("CL9") && ValidacionesAnxB2.validaCL9()) {
			CalculosAnxBP2.castillaLeonCL9(true);
		} else if (s.equals("CL10") && ValidacionesAnxB2.validaCL10()) {
			CalculosAnxBP2.castillaLeonCL10(true);
		} else {
			// Reached when validation fails or the suffix matches none of the five, leaving the
			// calculation unrun.
			return false;
		}
		return true;
	}
}
