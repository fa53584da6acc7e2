/*
 * Keeps the regional annex fields of the active tax declaration in step with those of the other
 * spouse's declaration, when that declaration exists. Each method asks
 * FuncionesRenta.cualDeclaracion which declaration is active and reads one or two of its fields
 * through IMotor. It then writes "0" into the dependent fields and gives each one a state code of
 * 254 or 255, chosen from what it read. The other spouse's declaration is updated when the active
 * one is Declarante and Irpf2010.isBConyuge() is true, or when the active one is Conyuge. Many
 * methods then call a routine in CalculosAnxBP1 to CalculosAnxBP4 with true; all shared state
 * lives in the IMotor declarations, not in this class.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase que contiene los metodos de precalculo del anexo de CC.AA..
 */
public final class PreCalculosAnxB {

	/**
	 * Private because the class only offers static methods, so no instance is ever needed.
	 */
	private PreCalculosAnxB() {
	}

	/**
	 * Precalculo de Anexo PA11_a (ASTURIAS).
	 */
	public static void preCalcPA11a() {
		// Starts as null. If cualDeclaracion throws, the empty catch drops the exception and the
		// method carries on with null. Both spouse branches below compare by identity, so neither
		// of them runs, and null is the value later passed to irDeclaracion.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Boolean.parseBoolean yields true only for the text "true" in any letter case. "TRUE"
		// counts, while "1", "S", an empty string or null all give false. This one flag picks the
		// state code for every write that follows, in both declarations.
		boolean flagCAT1PA11 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT1PA11"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			// A Declarante declaration touches the other spouse's fields only when isBConyuge() is
			// true. Without it, only the active declaration's own fields change.
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse gets three fields: CAT1TPA11, CAT2TPA11 and NUMPA11. CAT2PA11 is
				// reset only in the active declaration further down. With the flag set, all three
				// end at 0 with state 254. The else branch gives 255 to the two T fields but still
				// 254 to NUMPA11.
				if (flagCAT1PA11) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT1TPA11", 254);
						DeclaracionConyuge.establecerPartida("CAT2TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT2TPA11", 254);
						DeclaracionConyuge.establecerPartida("NUMPA11", "0");
						DeclaracionConyuge.establecerEstado("NUMPA11", 254);
					} catch (Exception e) {
						// A failure while writing the spouse's declaration is logged as fatal and
						// then swallowed, so the active declaration below is still updated. What
						// gets logged is the exception's cause, not the exception itself.
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT1TPA11", 255);
						DeclaracionConyuge.establecerPartida("CAT2TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT2TPA11", 255);
						DeclaracionConyuge.establecerPartida("NUMPA11", "0");
						DeclaracionConyuge.establecerEstado("NUMPA11", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// A Conyuge declaration makes no isBConyuge check: the Declarante declaration is
			// always fetched and gets the same three-field reset as the branch above.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT1PA11) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TPA11", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TPA11", 254);
					DeclaracionDeclarante.establecerPartida("NUMPA11", "0");
					DeclaracionDeclarante.establecerEstado("NUMPA11", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TPA11", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TPA11", 255);
					DeclaracionDeclarante.establecerPartida("NUMPA11", "0");
					DeclaracionDeclarante.establecerEstado("NUMPA11", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// The active declaration's own writes sit outside any try block, so an exception here
		// reaches the caller. Example: CAT1PA11 = "true" leaves CAT1TPA11, CAT2TPA11, CAT2PA11 and
		// NUMPA11 all at 0/254. CAT1PA11 itself is read but never written.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT1PA11) {
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 254);
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 254);
			Declaracion.establecerPartida("CAT2PA11", "0");
			Declaracion.establecerEstado("CAT2PA11", 254);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 254);
		} else {
			// Flag false, for example CAT1PA11 = "false" or empty: the two T fields and CAT2PA11
			// get 0/255, while NUMPA11 keeps state 254 exactly as in the flagged branch.
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 255);
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 255);
			Declaracion.establecerPartida("CAT2PA11", "0");
			Declaracion.establecerEstado("CAT2PA11", 255);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 254);
		}

	}

	/**
	 * Precalculo de Anexo PA11_b (ASTURIAS)
	 */
	public static void preCalcPA11b() {
		// Same declarant lookup as preCalcPA11a; a failure is silently replaced by null.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Mirror of preCalcPA11a with the two CAT fields swapped. The flag now comes from
		// CAT2PA11, and CAT1PA11 is the field the active declaration resets at the end.
		boolean flagCAT2PA11 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT2PA11"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			// The spouse update is the same as in preCalcPA11a; only the flag that drives it
			// differs. For example, CAT2PA11 = "True" gives the spouse's CAT1TPA11, CAT2TPA11 and
			// NUMPA11 state 254.
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				if (flagCAT2PA11) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT1TPA11", 254);
						DeclaracionConyuge.establecerPartida("CAT2TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT2TPA11", 254);
						DeclaracionConyuge.establecerPartida("NUMPA11", "0");
						DeclaracionConyuge.establecerEstado("NUMPA11", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT1TPA11", 255);
						DeclaracionConyuge.establecerPartida("CAT2TPA11", "0");
						DeclaracionConyuge.establecerEstado("CAT2TPA11", 255);
						DeclaracionConyuge.establecerPartida("NUMPA11", "0");
						DeclaracionConyuge.establecerEstado("NUMPA11", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge case again, without an isBConyuge test: the Declarante declaration is always
			// updated.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT2PA11) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TPA11", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TPA11", 254);
					DeclaracionDeclarante.establecerPartida("NUMPA11", "0");
					DeclaracionDeclarante.establecerEstado("NUMPA11", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TPA11", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TPA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TPA11", 255);
					DeclaracionDeclarante.establecerPartida("NUMPA11", "0");
					DeclaracionDeclarante.establecerEstado("NUMPA11", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// CAT1PA11 is reset here. Together with preCalcPA11a, this means that choosing either CAT
		// field resets the other one and both T fields in the active declaration.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT2PA11) {
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 254);
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 254);
			Declaracion.establecerPartida("CAT1PA11", "0");
			Declaracion.establecerEstado("CAT1PA11", 254);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 254);
		} else {
			// Example: CAT2PA11 = "false" gives CAT1TPA11, CAT2TPA11 and CAT1PA11 the values
			// 0/255, while NUMPA11 stays 0/254.
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 255);
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 255);
			Declaracion.establecerPartida("CAT1PA11", "0");
			Declaracion.establecerEstado("CAT1PA11", 255);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 254);
		}

	}

	/**
	 * Precalculo de Anexo PA11_c (ASTURIAS)
	 */
	public static void preCalcPA11c() {
		// The declarant lookup here behaves the same way as in the a and b variants; a null
		// declarant skips every spouse branch and every calculation call.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		Integer numHijos = null;
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		// Both flags are read before any write. The branch choice therefore reflects the fields as
		// they stood on entry, even though the branches below overwrite some of them.
		boolean flagCAT1TPA11 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT1TPA11"));
		boolean flagCAT2TPA11 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT2TPA11"));

		// Situacion 2
		if (flagCAT1TPA11) {
			// The if/else-if order gives CAT1TPA11 priority: if both read "true", only this branch
			// runs and CAT2TPA11 is cleared to 0/254. The flagged field itself is not written, so
			// it keeps "true". This branch and the next are the only ones where NUMPA11 gets state
			// 255.
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 254);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 255);
			Declaracion.establecerPartida("CAT1PA11", "0");
			Declaracion.establecerEstado("CAT1PA11", 254);
			Declaracion.establecerPartida("CAT2PA11", "0");
			Declaracion.establecerEstado("CAT2PA11", 254);
		} // SITUACIoN 2'
		else if (flagCAT2TPA11) {
			// Reached only when CAT1TPA11 is not "true" and CAT2TPA11 is. It is symmetrical to the
			// previous branch and clears CAT1TPA11 instead. Neither T-flag branch consults the
			// spouse or calls asturiasPA11.
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 254);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 255);
			Declaracion.establecerPartida("CAT1PA11", "0");
			Declaracion.establecerEstado("CAT1PA11", 254);
			Declaracion.establecerPartida("CAT2PA11", "0");
			Declaracion.establecerEstado("CAT2PA11", 254);

		} else { // SITUACIoN 1 y 3
			// Neither T flag is set, so both T fields go to 0/255 and NUMPA11 to 0/254. Only this
			// branch looks at the other spouse's declaration.
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 255);
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 255);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 254);
			// A Declarante without isBConyuge() skips the spouse check, and asturiasPA11 is never
			// called.
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TPA11"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TPA11"));
					// The spouse's CAT1PA11 and CAT2PA11 are reset to 0/255 only when the spouse
					// has neither T flag set; otherwise they are left alone. asturiasPA11(true)
					// runs in both cases, after the active declaration was rewritten above, so it
					// sees those new values.
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1PA11", "0");
						DeclaracionConyuge.establecerEstado("CAT1PA11", 255);
						DeclaracionConyuge.establecerPartida("CAT2PA11", "0");
						DeclaracionConyuge.establecerEstado("CAT2PA11", 255);
						CalculosAnxBP1.asturiasPA11(true);

					} else {
						CalculosAnxBP1.asturiasPA11(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				// Mirrors the Declarante block above with no isBConyuge test; the Declarante's own
				// T flags decide whether its CAT1PA11 and CAT2PA11 are reset.
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT1TPA11"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT2TPA11"));

				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante.establecerPartida("CAT1PA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT1PA11", 255);
					DeclaracionDeclarante.establecerPartida("CAT2PA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT2PA11", 255);
					CalculosAnxBP1.asturiasPA11(true);

				} else {
					CalculosAnxBP1.asturiasPA11(true);
				}

			}
		}
		// Fetches the active declaration again and drops the result. After the spouse's
		// declaration has been visited, this makes the active one the last declaration requested
		// from FuncionesRenta.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo PA11_d (ASTURIAS)
	 */
	public static void preCalcPA11d() {

		// Same steps as preCalcPA11c. The two are separate copies, so an edit to one does not
		// reach the other.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		Integer numHijos = null;
		// The active declaration is fetched once and reused for both the flag reads and every
		// write until the spouse branch.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		boolean flagCAT1TPA11 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT1TPA11"));
		boolean flagCAT2TPA11 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT2TPA11"));

		// Situacion 2
		if (flagCAT1TPA11) {
			// Example: CAT1TPA11 = "true" and CAT2TPA11 = "true" lands here. CAT2TPA11, CAT1PA11
			// and CAT2PA11 become 0/254, NUMPA11 becomes 0/255, and CAT1TPA11 still reads "true"
			// afterwards.
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 254);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 255);
			Declaracion.establecerPartida("CAT1PA11", "0");
			Declaracion.establecerEstado("CAT1PA11", 254);
			Declaracion.establecerPartida("CAT2PA11", "0");
			Declaracion.establecerEstado("CAT2PA11", 254);
		} // SITUACIoN 2'
		else if (flagCAT2TPA11) {
			// Example: CAT1TPA11 = "false" and CAT2TPA11 = "TRUE" lands here and clears CAT1TPA11
			// to 0/254 instead.
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 254);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 255);
			Declaracion.establecerPartida("CAT1PA11", "0");
			Declaracion.establecerEstado("CAT1PA11", 254);
			Declaracion.establecerPartida("CAT2PA11", "0");
			Declaracion.establecerEstado("CAT2PA11", 254);

		} else { // SITUACIoN 1 y 3
			// Example: both flags "false" lands here. Both T fields get 0/255, and the method then
			// decides whether the spouse's CAT fields are reset before asturiasPA11 runs.
			Declaracion.establecerPartida("CAT1TPA11", "0");
			Declaracion.establecerEstado("CAT1TPA11", 255);
			Declaracion.establecerPartida("CAT2TPA11", "0");
			Declaracion.establecerEstado("CAT2TPA11", 255);
			Declaracion.establecerPartida("NUMPA11", "0");
			Declaracion.establecerEstado("NUMPA11", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TPA11"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TPA11"));
					// The spouse's CAT fields are reset only when the spouse also has no T flag
					// set; the calculation runs either way.
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1PA11", "0");
						DeclaracionConyuge.establecerEstado("CAT1PA11", 255);
						DeclaracionConyuge.establecerPartida("CAT2PA11", "0");
						DeclaracionConyuge.establecerEstado("CAT2PA11", 255);
						CalculosAnxBP1.asturiasPA11(true);

					} else {
						CalculosAnxBP1.asturiasPA11(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				// The Conyuge path needs no isBConyuge test, because a Declarante declaration is
				// assumed to be reachable.
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT1TPA11"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT2TPA11"));

				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante.establecerPartida("CAT1PA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT1PA11", 255);
					DeclaracionDeclarante.establecerPartida("CAT2PA11", "0");
					DeclaracionDeclarante.establecerEstado("CAT2PA11", 255);
					CalculosAnxBP1.asturiasPA11(true);

				} else {
					CalculosAnxBP1.asturiasPA11(true);
				}

			}
		}
		// Result discarded; this ends the method with the active declaration requested last.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo PA12_a (ASTURIAS)
	 */
	public static void preCalcPA12a() {

		// Declarant lookup as elsewhere; with null, only the unconditional reset at the end runs.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Result discarded; the spouse and active declarations are each fetched separately below.
		FuncionesRenta.irDeclaracion(declarante);

		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// The spouse's REQPA12 is reset to 0/254 and calculosTotalesAsturias then runs,
				// both inside the try. If the write throws, the totals are not recalculated. The
				// totals also run before the active declaration's own REQPA12 is reset below.
				try {
					DeclaracionConyuge.establecerPartida("REQPA12", "0");
					DeclaracionConyuge.establecerEstado("REQPA12", 254);
					CalculosAnxBP1.calculosTotalesAsturias();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			// Conyuge case: the Declarante's REQPA12 is reset and the totals are recomputed with
			// no isBConyuge check.
			try {
				DeclaracionDeclarante.establecerPartida("REQPA12", "0");
				DeclaracionDeclarante.establecerEstado("REQPA12", 254);
				CalculosAnxBP1.calculosTotalesAsturias();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}
		// Nothing is read in this method, so the active REQPA12 always ends at 0 with state 254.
		// When there is no spouse step, calculosTotalesAsturias is not called at all.
		IMotor declaracionActual = FuncionesRenta.irDeclaracion(declarante);
		declaracionActual.establecerPartida("REQPA12", "0");
		declaracionActual.establecerEstado("REQPA12", 254);

	}

	/**
	 * Precalculo de Anexo PA12_b (ASTURIAS)
	 */
	public static void preCalcPA12b() {

		// Same shape as preCalcPA12a, with IMPPA12 in place of REQPA12.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		FuncionesRenta.irDeclaracion(declarante);

		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// The spouse's IMPPA12 is reset to 0/254 and the Asturias totals are recalculated;
				// a failure in either step is logged and the method carries on.
				try {
					DeclaracionConyuge.establecerPartida("IMPPA12", "0");
					DeclaracionConyuge.establecerEstado("IMPPA12", 254);
					CalculosAnxBP1.calculosTotalesAsturias();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			// Conyuge case: the Declarante's IMPPA12 gets the same reset and the same totals call.
			try {
				DeclaracionDeclarante.establecerPartida("IMPPA12", "0");
				DeclaracionDeclarante.establecerEstado("IMPPA12", 254);
				CalculosAnxBP1.calculosTotalesAsturias();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}
		}
		// The active IMPPA12 always ends at 0/254, and this happens after the totals were
		// computed.
		IMotor declaracionActual = FuncionesRenta.irDeclaracion(declarante);
		declaracionActual.establecerPartida("IMPPA12", "0");
		declaracionActual.establecerEstado("IMPPA12", 254);

	}

	/**
	 * Precalculo de Anexo CAN10_a (CANARIAS)
	 */
	public static void preCalcCAN10a() {
		// Canarias counterpart of preCalcPA11a: the same branches, with the CAN10 fields.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// The flag is true only when CAT1CAN10 reads "true" in some letter case; every other
		// value, null included, selects the 255 branches.
		boolean flagCAT1CAN10 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT1CAN10"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse gets CAT1TCAN10, CAT2TCAN10 and NUMCAN10 at 0/254. Its CAT2CAN10 is
				// not touched; that field is reset only in the active declaration.
				if (flagCAT1CAN10) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT1TCAN10", 254);
						DeclaracionConyuge.establecerPartida("CAT2TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT2TCAN10", 254);
						DeclaracionConyuge.establecerPartida("NUMCAN10", "0");
						DeclaracionConyuge.establecerEstado("NUMCAN10", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT1TCAN10", 255);
						DeclaracionConyuge.establecerPartida("CAT2TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT2TCAN10", 255);
						DeclaracionConyuge.establecerPartida("NUMCAN10", "0");
						DeclaracionConyuge.establecerEstado("NUMCAN10", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// A Conyuge active declaration always updates the Declarante one, with no isBConyuge
			// check.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT1CAN10) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TCAN10", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TCAN10", 254);
					DeclaracionDeclarante.establecerPartida("NUMCAN10", "0");
					DeclaracionDeclarante.establecerEstado("NUMCAN10", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TCAN10", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TCAN10", 255);
					DeclaracionDeclarante.establecerPartida("NUMCAN10", "0");
					DeclaracionDeclarante.establecerEstado("NUMCAN10", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// Example: CAT1CAN10 = "true" leaves CAT1TCAN10, CAT2TCAN10, CAT2CAN10 and NUMCAN10 at
		// 0/254. With "false", the first three get 0/255 and NUMCAN10 stays 0/254. No calculation
		// routine is called in this method.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT1CAN10) {
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 254);
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 254);
			Declaracion.establecerPartida("CAT2CAN10", "0");
			Declaracion.establecerEstado("CAT2CAN10", 254);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 254);
		} else {
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 255);
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 255);
			Declaracion.establecerPartida("CAT2CAN10", "0");
			Declaracion.establecerEstado("CAT2CAN10", 255);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 254);
		}

	}

	/**
	 * Precalculo de Anexo CAN10_b (CANARIAS)
	 */
	public static void preCalcCAN10b() {
		// Same lookup; a failure leaves null and only the active-declaration writes run.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Mirror of preCalcCAN10a: the flag is read from CAT2CAN10, and CAT1CAN10 is the field
		// reset at the end.
		boolean flagCAT2CAN10 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT2CAN10"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse reset is identical to preCalcCAN10a's; only the source of the flag
				// differs.
				if (flagCAT2CAN10) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT1TCAN10", 254);
						DeclaracionConyuge.establecerPartida("CAT2TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT2TCAN10", 254);
						DeclaracionConyuge.establecerPartida("NUMCAN10", "0");
						DeclaracionConyuge.establecerEstado("NUMCAN10", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT1TCAN10", 255);
						DeclaracionConyuge.establecerPartida("CAT2TCAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT2TCAN10", 255);
						DeclaracionConyuge.establecerPartida("NUMCAN10", "0");
						DeclaracionConyuge.establecerEstado("NUMCAN10", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT2CAN10) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TCAN10", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TCAN10", 254);
					DeclaracionDeclarante.establecerPartida("NUMCAN10", "0");
					DeclaracionDeclarante.establecerEstado("NUMCAN10", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TCAN10", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TCAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TCAN10", 255);
					DeclaracionDeclarante.establecerPartida("NUMCAN10", "0");
					DeclaracionDeclarante.establecerEstado("NUMCAN10", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// Example: CAT2CAN10 = "true" leaves CAT1TCAN10, CAT2TCAN10, CAT1CAN10 and NUMCAN10 at
		// 0/254. Otherwise the first three get 0/255 and NUMCAN10 0/254.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT2CAN10) {
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 254);
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 254);
			Declaracion.establecerPartida("CAT1CAN10", "0");
			Declaracion.establecerEstado("CAT1CAN10", 254);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 254);
		} else {
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 255);
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 255);
			Declaracion.establecerPartida("CAT1CAN10", "0");
			Declaracion.establecerEstado("CAT1CAN10", 255);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 254);
		}

	}

	/**
	 * Precalculo de Anexo CAN10_c (CANARIAS)
	 */
	public static void preCalcCAN10c() {
		// Canarias counterpart of preCalcPA11c, with the calculation going to
		// CalculosAnxBP2.canariasCAN10.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		Integer numHijos = null;
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		// Both T flags are read up front, before the branches overwrite them; CAT1TCAN10 wins if
		// both are "true".
		boolean flagCAT1TCAN10 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT1TCAN10"));
		boolean flagCAT2TCAN10 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT2TCAN10"));

		// Situacion 2
		if (flagCAT1TCAN10) {
			// Only the T-flag branches give NUMCAN10 state 255; CAT1CAN10 and CAT2CAN10 are
			// cleared to 0/254 and the spouse is not consulted.
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 254);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 255);
			Declaracion.establecerPartida("CAT1CAN10", "0");
			Declaracion.establecerEstado("CAT1CAN10", 254);
			Declaracion.establecerPartida("CAT2CAN10", "0");
			Declaracion.establecerEstado("CAT2CAN10", 254);
		} // SITUACIoN 2'
		else if (flagCAT2TCAN10) {
			// Symmetrical to the branch above: CAT1TCAN10 is cleared and CAT2TCAN10 keeps its
			// value.
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 254);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 255);
			Declaracion.establecerPartida("CAT1CAN10", "0");
			Declaracion.establecerEstado("CAT1CAN10", 254);
			Declaracion.establecerPartida("CAT2CAN10", "0");
			Declaracion.establecerEstado("CAT2CAN10", 254);

		} else { // SITUACIoN 1 y 3
			// With no T flag set, both T fields get 0/255 and NUMCAN10 0/254, and then the other
			// spouse's CAN10 T flags are checked.
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 255);
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 255);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					// The locals keep PA11 names but read CAT1TCAN10 and CAT2TCAN10 from the
					// spouse's declaration.
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TCAN10"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TCAN10"));
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1CAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT1CAN10", 255);
						DeclaracionConyuge.establecerPartida("CAT2CAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT2CAN10", 255);
						CalculosAnxBP2.canariasCAN10(true);

					} else {
						CalculosAnxBP2.canariasCAN10(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				// Conyuge path: the Declarante's CAT1CAN10 and CAT2CAN10 are reset to 0/255 only
				// if it has neither T flag; canariasCAN10(true) runs either way.
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT1TCAN10"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT2TCAN10"));

				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante.establecerPartida("CAT1CAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT1CAN10", 255);
					DeclaracionDeclarante.establecerPartida("CAT2CAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT2CAN10", 255);
					CalculosAnxBP2.canariasCAN10(true);

				} else {
					CalculosAnxBP2.canariasCAN10(true);
				}

			}
		}
		// Result discarded; the active declaration ends as the last one requested.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo CAN10_d (CANARIAS)
	 */
	public static void preCalcCAN10d() {
		// Separate copy of preCalcCAN10c with the same branches and calls.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		Integer numHijos = null;
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		// Example: CAT1TCAN10 = "false" and CAT2TCAN10 = "false" leads to the last branch and,
		// when there is a spouse, to a canariasCAN10 call.
		boolean flagCAT1TCAN10 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT1TCAN10"));
		boolean flagCAT2TCAN10 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT2TCAN10"));

		// Situacion 2
		if (flagCAT1TCAN10) {
			// CAT1TCAN10 takes priority. CAT2TCAN10, CAT1CAN10 and CAT2CAN10 go to 0/254 and
			// NUMCAN10 to 0/255.
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 254);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 255);
			Declaracion.establecerPartida("CAT1CAN10", "0");
			Declaracion.establecerEstado("CAT1CAN10", 254);
			Declaracion.establecerPartida("CAT2CAN10", "0");
			Declaracion.establecerEstado("CAT2CAN10", 254);
		} // SITUACIoN 2'
		else if (flagCAT2TCAN10) {
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 254);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 255);
			Declaracion.establecerPartida("CAT1CAN10", "0");
			Declaracion.establecerEstado("CAT1CAN10", 254);
			Declaracion.establecerPartida("CAT2CAN10", "0");
			Declaracion.establecerEstado("CAT2CAN10", 254);

		} else { // SITUACIoN 1 y 3
			// Neither T flag is set: the own T fields are reset first, so canariasCAN10 below runs
			// on the updated values.
			Declaracion.establecerPartida("CAT1TCAN10", "0");
			Declaracion.establecerEstado("CAT1TCAN10", 255);
			Declaracion.establecerPartida("CAT2TCAN10", "0");
			Declaracion.establecerEstado("CAT2TCAN10", 255);
			Declaracion.establecerPartida("NUMCAN10", "0");
			Declaracion.establecerEstado("NUMCAN10", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TCAN10"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TCAN10"));
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1CAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT1CAN10", 255);
						DeclaracionConyuge.establecerPartida("CAT2CAN10", "0");
						DeclaracionConyuge.establecerEstado("CAT2CAN10", 255);
						// Runs after the spouse's CAT fields were reset to 0/255, so the
						// calculation sees them at 0.
						CalculosAnxBP2.canariasCAN10(true);

					} else {
						CalculosAnxBP2.canariasCAN10(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT1TCAN10"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT2TCAN10"));

				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante.establecerPartida("CAT1CAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT1CAN10", 255);
					DeclaracionDeclarante.establecerPartida("CAT2CAN10", "0");
					DeclaracionDeclarante.establecerEstado("CAT2CAN10", 255);
					CalculosAnxBP2.canariasCAN10(true);

				} else {
					CalculosAnxBP2.canariasCAN10(true);
				}

			}
		}
		// Result discarded, as in the other c and d variants.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo CANT5_a (CANTABRIA)
	 */
	public static void preCalcCANT5a() {

		// Cantabria: COMUNCANT5 drives a reset of DECCANT5, CO2CANT5 and CONVCANT5 on both sides,
		// and of CO1CANT5 on the active side only.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// COMUNCANT5 counts as set only when it reads "true" ignoring case; anything else takes
		// the 255 branches.
		boolean flagCOMUNCANT5 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"COMUNCANT5"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// Flag set: the spouse's DECCANT5, CO2CANT5 and CONVCANT5 all get 0/254. Flag
				// clear: DECCANT5 and CO2CANT5 get 255, while CONVCANT5 keeps 254 in both cases.
				if (flagCOMUNCANT5) {

					try {
						DeclaracionConyuge.establecerPartida("DECCANT5", "0");
						DeclaracionConyuge.establecerEstado("DECCANT5", 254);
						DeclaracionConyuge.establecerPartida("CO2CANT5", "0");
						DeclaracionConyuge.establecerEstado("CO2CANT5", 254);
						DeclaracionConyuge.establecerPartida("CONVCANT5", "0");
						DeclaracionConyuge.establecerEstado("CONVCANT5", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("DECCANT5", "0");
						DeclaracionConyuge.establecerEstado("DECCANT5", 255);
						DeclaracionConyuge.establecerPartida("CO2CANT5", "0");
						DeclaracionConyuge.establecerEstado("CO2CANT5", 255);
						DeclaracionConyuge.establecerPartida("CONVCANT5", "0");
						DeclaracionConyuge.establecerEstado("CONVCANT5", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge case, with no isBConyuge check; the Declarante's three fields follow the
			// same rule.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCOMUNCANT5) {

				try {
					DeclaracionDeclarante.establecerPartida("DECCANT5", "0");
					DeclaracionDeclarante.establecerEstado("DECCANT5", 254);
					DeclaracionDeclarante.establecerPartida("CO2CANT5", "0");
					DeclaracionDeclarante.establecerEstado("CO2CANT5", 254);
					DeclaracionDeclarante.establecerPartida("CONVCANT5", "0");
					DeclaracionDeclarante.establecerEstado("CONVCANT5", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("DECCANT5", "0");
					DeclaracionDeclarante.establecerEstado("DECCANT5", 255);
					DeclaracionDeclarante.establecerPartida("CO2CANT5", "0");
					DeclaracionDeclarante.establecerEstado("CO2CANT5", 255);
					DeclaracionDeclarante.establecerPartida("CONVCANT5", "0");
					DeclaracionDeclarante.establecerEstado("CONVCANT5", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// Example: COMUNCANT5 = "true" puts DECCANT5, CO2CANT5, CO1CANT5 and CONVCANT5 at 0/254.
		// With "false", the first three get 0/255 and CONVCANT5 0/254. No calculation is called
		// here.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCOMUNCANT5) {
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 254);
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 254);
			Declaracion.establecerPartida("CO1CANT5", "0");
			Declaracion.establecerEstado("CO1CANT5", 254);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 254);

		} else {
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 255);
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 255);
			Declaracion.establecerPartida("CO1CANT5", "0");
			Declaracion.establecerEstado("CO1CANT5", 255);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 254);
		}

	}

	/**
	 * Precalculo de Anexo CANT5_b (CANTABRIA)
	 */
	public static void preCalcCANT5b() {

		// Same declarant lookup; with null, only the final block runs.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// CO1CANT5 is parsed as a whole number before anything is written. A value such as "" or
		// "1.5" makes Integer.parseInt throw NumberFormatException, which leaves the method with
		// no field changed.
		int tipoDec = Integer.parseInt(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CO1CANT5"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// A positive CO1CANT5 counts as chosen. Example: "2" gives 254 on the spouse's
				// three fields, and "0" or "-1" gives 255 for DECCANT5 and CO2CANT5.
				if (tipoDec > 0) {

					try {
						DeclaracionConyuge.establecerPartida("DECCANT5", "0");
						DeclaracionConyuge.establecerEstado("DECCANT5", 254);
						DeclaracionConyuge.establecerPartida("CO2CANT5", "0");
						DeclaracionConyuge.establecerEstado("CO2CANT5", 254);
						DeclaracionConyuge.establecerPartida("CONVCANT5", "0");
						DeclaracionConyuge.establecerEstado("CONVCANT5", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("DECCANT5", "0");
						DeclaracionConyuge.establecerEstado("DECCANT5", 255);
						DeclaracionConyuge.establecerPartida("CO2CANT5", "0");
						DeclaracionConyuge.establecerEstado("CO2CANT5", 255);
						DeclaracionConyuge.establecerPartida("CONVCANT5", "0");
						DeclaracionConyuge.establecerEstado("CONVCANT5", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge case mirrors the branch above, with tipoDec > 0 as the test.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (tipoDec > 0) {

				try {
					DeclaracionDeclarante.establecerPartida("DECCANT5", "0");
					DeclaracionDeclarante.establecerEstado("DECCANT5", 254);
					DeclaracionDeclarante.establecerPartida("CO2CANT5", "0");
					DeclaracionDeclarante.establecerEstado("CO2CANT5", 254);
					DeclaracionDeclarante.establecerPartida("CONVCANT5", "0");
					DeclaracionDeclarante.establecerEstado("CONVCANT5", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("DECCANT5", "0");
					DeclaracionDeclarante.establecerEstado("DECCANT5", 255);
					DeclaracionDeclarante.establecerPartida("CO2CANT5", "0");
					DeclaracionDeclarante.establecerEstado("CO2CANT5", 255);
					DeclaracionDeclarante.establecerPartida("CONVCANT5", "0");
					DeclaracionDeclarante.establecerEstado("CONVCANT5", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// Counterpart of preCalcCANT5a: a positive CO1CANT5 resets COMUNCANT5 in the active
		// declaration. Example: tipoDec 3 gives DECCANT5, CO2CANT5, COMUNCANT5 and CONVCANT5 at
		// 0/254. tipoDec 0 gives 0/255 for the first three and 0/254 for CONVCANT5.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (tipoDec > 0) {
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 254);
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 254);
			Declaracion.establecerPartida("COMUNCANT5", "0");
			Declaracion.establecerEstado("COMUNCANT5", 254);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 254);
		} else {
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 255);
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 255);
			Declaracion.establecerPartida("COMUNCANT5", "0");
			Declaracion.establecerEstado("COMUNCANT5", 255);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 254);
		}

	}

	/**
	 * Precalculo de Anexo CANT5_c (CANTABRIA)
	 */
	public static void preCalcCANT5c() {

		// Cantabria counterpart of the c variants: DECCANT5 and CO2CANT5 decide the branch, and
		// CalculosAnxBP2.cantabriaCANT5 does the calculation.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		Integer numHijos = null;
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		boolean flagDECCANT5 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("DECCANT5"));
		// CO2CANT5 is parsed even when DECCANT5 is set, so a non-integer CO2CANT5 throws before
		// any branch writes.
		int co2CANT5 = Integer.parseInt(Declaracion.obtenerPartidaString("CO2CANT5"));
		// Situacion 2
		if (flagDECCANT5) {
			// DECCANT5 takes priority. CO2CANT5, COMUNCANT5 and CO1CANT5 go to 0/254, and
			// CONVCANT5 to 0/255. DECCANT5 itself keeps its value.
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 254);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 255);
			Declaracion.establecerPartida("COMUNCANT5", "0");
			Declaracion.establecerEstado("COMUNCANT5", 254);
			Declaracion.establecerPartida("CO1CANT5", "0");
			Declaracion.establecerEstado("CO1CANT5", 254);

		} // SITUACIoN 2'
		else if (co2CANT5 > 0) {
			// Reached when DECCANT5 is not "true" and CO2CANT5 is positive, for example "1".
			// DECCANT5 is cleared to 0/254 and CONVCANT5 gets 0/255.
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 254);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 255);
			Declaracion.establecerPartida("COMUNCANT5", "0");
			Declaracion.establecerEstado("COMUNCANT5", 254);
			Declaracion.establecerPartida("CO1CANT5", "0");
			Declaracion.establecerEstado("CO1CANT5", 254);

		} else { // SITUACIoN 1 y 3
			// Neither condition holds, for example DECCANT5 "false" and CO2CANT5 "0". DECCANT5 and
			// CO2CANT5 get 0/255, CONVCANT5 0/254, and the spouse is checked next.
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 255);
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 255);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagDECCANT5Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("DECCANT5"));
					// The spouse's CO2CANT5 must also be a whole number; a parse failure here
					// propagates, because this block has no try.
					int co2CANT5Cony = Integer
							.parseInt(DeclaracionConyuge.obtenerPartidaString("CO2CANT5"));
					// The spouse's COMUNCANT5 and CO1CANT5 are reset to 0/255 only when the spouse
					// has neither DECCANT5 set nor a positive CO2CANT5. cantabriaCANT5(true) runs
					// in both cases.
					if (!flagDECCANT5Cony && !(co2CANT5Cony > 0)) {
						DeclaracionConyuge.establecerPartida("COMUNCANT5", "0");
						DeclaracionConyuge.establecerEstado("COMUNCANT5", 255);
						DeclaracionConyuge.establecerPartida("CO1CANT5", "0");
						DeclaracionConyuge.establecerEstado("CO1CANT5", 255);
						CalculosAnxBP2.cantabriaCANT5(true);

					} else {
						CalculosAnxBP2.cantabriaCANT5(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagDECCANT5Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("DECCANT5"));
				// The Declarante's CO2CANT5 is parsed the same way; a negative value such as "-2"
				// counts as not positive.
				int co2CANT5Decla = Integer.parseInt(DeclaracionDeclarante
						.obtenerPartidaString("CO2CANT5"));

				if (!flagDECCANT5Decla && !(co2CANT5Decla > 0)) {
					DeclaracionDeclarante.establecerPartida("COMUNCANT5", "0");
					DeclaracionDeclarante.establecerEstado("COMUNCANT5", 255);
					DeclaracionDeclarante.establecerPartida("CO1CANT5", "0");
					DeclaracionDeclarante.establecerEstado("CO1CANT5", 255);
					CalculosAnxBP2.cantabriaCANT5(true);

				} else {
					CalculosAnxBP2.cantabriaCANT5(true);
				}

			}
		}
		// Result discarded; the active declaration is the last one requested.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo CANT5_d (CANTABRIA)
	 */
	public static void preCalcCANT5d() {

		// Separate copy of preCalcCANT5c with identical branches.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		Integer numHijos = null;
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		boolean flagDECCANT5 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("DECCANT5"));
		// Example: DECCANT5 "false" and CO2CANT5 "4" lead to the second branch; CO2CANT5 "x"
		// throws NumberFormatException here.
		int co2CANT5 = Integer.parseInt(Declaracion.obtenerPartidaString("CO2CANT5"));
		// Situacion 2
		if (flagDECCANT5) {
			// DECCANT5 "true" wins regardless of CO2CANT5, and CO2CANT5 is overwritten with 0/254.
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 254);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 255);
			Declaracion.establecerPartida("COMUNCANT5", "0");
			Declaracion.establecerEstado("COMUNCANT5", 254);
			Declaracion.establecerPartida("CO1CANT5", "0");
			Declaracion.establecerEstado("CO1CANT5", 254);

		} // SITUACIoN 2'
		else if (co2CANT5 > 0) {
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 254);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 255);
			Declaracion.establecerPartida("COMUNCANT5", "0");
			Declaracion.establecerEstado("COMUNCANT5", 254);
			Declaracion.establecerPartida("CO1CANT5", "0");
			Declaracion.establecerEstado("CO1CANT5", 254);

		} else { // SITUACIoN 1 y 3
			// In the fallback branch, the active fields are rewritten before cantabriaCANT5 runs
			// for the spouse case.
			Declaracion.establecerPartida("DECCANT5", "0");
			Declaracion.establecerEstado("DECCANT5", 255);
			Declaracion.establecerPartida("CO2CANT5", "0");
			Declaracion.establecerEstado("CO2CANT5", 255);
			Declaracion.establecerPartida("CONVCANT5", "0");
			Declaracion.establecerEstado("CONVCANT5", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagDECCANT5Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("DECCANT5"));
					int co2CANT5Cony = Integer
							.parseInt(DeclaracionConyuge.obtenerPartidaString("CO2CANT5"));
					// Example: a spouse with DECCANT5 "false" and CO2CANT5 "0" gets COMUNCANT5 and
					// CO1CANT5 at 0/255 before the calculation.
					if (!flagDECCANT5Cony && !(co2CANT5Cony > 0)) {
						DeclaracionConyuge.establecerPartida("COMUNCANT5", "0");
						DeclaracionConyuge.establecerEstado("COMUNCANT5", 255);
						DeclaracionConyuge.establecerPartida("CO1CANT5", "0");
						DeclaracionConyuge.establecerEstado("CO1CANT5", 255);
						CalculosAnxBP2.cantabriaCANT5(true);

					} else {
						CalculosAnxBP2.cantabriaCANT5(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagDECCANT5Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("DECCANT5"));
				int co2CANT5Decla = Integer.parseInt(DeclaracionDeclarante
						.obtenerPartidaString("CO2CANT5"));

				if (!flagDECCANT5Decla && !(co2CANT5Decla > 0)) {
					DeclaracionDeclarante.establecerPartida("COMUNCANT5", "0");
					DeclaracionDeclarante.establecerEstado("COMUNCANT5", 255);
					DeclaracionDeclarante.establecerPartida("CO1CANT5", "0");
					DeclaracionDeclarante.establecerEstado("CO1CANT5", 255);
					CalculosAnxBP2.cantabriaCANT5(true);

				} else {
					CalculosAnxBP2.cantabriaCANT5(true);
				}

			}
		}
		// Result discarded; the call is the last one made on FuncionesRenta.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo CL4_a (CASTILLA-LEON)
	 */
	public static void preCalcCL4a() {

		// Castilla y León: this step resets VAL3CL4, NUMCL4 and VAL4CL4 on both sides and may
		// change the state of VAL2CL4 on the active side.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Both flags are compared with equalsIgnoreCase("true"). Unlike Boolean.parseBoolean, this
		// needs a non-null string from obtenerPartidaString.
		IMotor decla = FuncionesRenta.irDeclaracion(declarante);
		// Esta casado
		boolean EstaCasado = ((decla.obtenerPartidaString("CASADO")).equalsIgnoreCase("true"));
		// Esta individualmente
		boolean EstaIndividualmente = ((decla.obtenerPartidaString("INDV")).equalsIgnoreCase("true"));

		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// The spouse's three CL4 fields go to 0/254; no flag is consulted and no
				// calculation runs.
				try {
					DeclaracionConyuge.establecerPartida("VAL3CL4", "0");
					DeclaracionConyuge.establecerEstado("VAL3CL4", 254);
					DeclaracionConyuge.establecerPartida("NUMCL4", "0");
					DeclaracionConyuge.establecerEstado("NUMCL4", 254);
					DeclaracionConyuge.establecerPartida("VAL4CL4", "0");
					DeclaracionConyuge.establecerEstado("VAL4CL4", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge case: the Declarante's VAL3CL4, NUMCL4 and VAL4CL4 are reset to 0/254.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			try {
				DeclaracionDeclarante.establecerPartida("VAL3CL4", "0");
				DeclaracionDeclarante.establecerEstado("VAL3CL4", 254);
				DeclaracionDeclarante.establecerPartida("NUMCL4", "0");
				DeclaracionDeclarante.establecerEstado("NUMCL4", 254);
				DeclaracionDeclarante.establecerPartida("VAL4CL4", "0");
				DeclaracionDeclarante.establecerEstado("VAL4CL4", 254);
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}

		// Despite its name, this local holds the active declaration, which may be Conyuge's.
		IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(declarante);
		if (EstaCasado && !EstaIndividualmente) {

			// Only the state changes to 255; VAL2CL4's value is kept. Example: CASADO "true" and
			// INDV "false" takes this path, while INDV "true" leaves VAL2CL4 untouched.
			DeclaracionDeclarante.establecerEstado("VAL2CL4", 255);

		}

		// These three resets run whatever CASADO and INDV hold.
		DeclaracionDeclarante.establecerPartida("VAL3CL4", "0");
		DeclaracionDeclarante.establecerEstado("VAL3CL4", 254);
		DeclaracionDeclarante.establecerPartida("NUMCL4", "0");
		DeclaracionDeclarante.establecerEstado("NUMCL4", 254);
		DeclaracionDeclarante.establecerPartida("VAL4CL4", "0");
		DeclaracionDeclarante.establecerEstado("VAL4CL4", 254);

	}

	/**
	 * Precalculo de Anexo CL4_b (CASTILLA-LEON)
	 */
	public static void preCalcCL4b() {

		// Second CL4 step: it sets VAL4CL4 and NUMCL4 to state 255 on both sides without changing
		// their values, and resets VAL1CL4 and VAL2CL4 on the active side.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Result discarded; the spouse and active declarations are fetched again below.
		FuncionesRenta.irDeclaracion(declarante);
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// These spouse writes are not wrapped in try/catch, so unlike most spouse blocks
				// in this class a failure propagates and the active declaration is not updated.
				DeclaracionConyuge.establecerEstado("VAL4CL4", 255);
				DeclaracionConyuge.establecerEstado("NUMCL4", 255);

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			// Conyuge case: the Declarante's VAL4CL4 and NUMCL4 get state 255, with their values
			// kept.
			DeclaracionDeclarante2.establecerEstado("VAL4CL4", 255);
			DeclaracionDeclarante2.establecerEstado("NUMCL4", 255);

		}

		// The active declaration gets the same state 255 on VAL4CL4 and NUMCL4 as the spouse.
		IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(declarante);
		DeclaracionDeclarante.establecerEstado("VAL4CL4", 255);
		DeclaracionDeclarante.establecerEstado("NUMCL4", 255);

		// VAL1CL4 and VAL2CL4 are reset to 0/254 only in the active declaration; the spouse's
		// copies are left as they are.
		DeclaracionDeclarante.establecerPartida("VAL1CL4", "0");
		DeclaracionDeclarante.establecerEstado("VAL1CL4", 254);
		DeclaracionDeclarante.establecerPartida("VAL2CL4", "0");
		DeclaracionDeclarante.establecerEstado("VAL2CL4", 254);

	}

	/**
	 * Precalculo de Anexo CL4_c (CASTILLA-LEON)
	 */
	public static void preCalcCL4c() {

		// Third CL4 step: it resets VAL3CL4 to 0/255 and VAL4CL4 and NUMCL4 to 0/254 on both
		// sides, and calls castillaLeonCL4 when a spouse is involved.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		FuncionesRenta.irDeclaracion(declarante);
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				try {

					// The spouse gets state 255 on VAL3CL4 and state 254 on the other two fields.
					DeclaracionConyuge.establecerPartida("VAL3CL4", "0");
					DeclaracionConyuge.establecerEstado("VAL3CL4", 255);
					DeclaracionConyuge.establecerPartida("VAL4CL4", "0");
					DeclaracionConyuge.establecerEstado("VAL4CL4", 254);
					DeclaracionConyuge.establecerPartida("NUMCL4", "0");
					DeclaracionConyuge.establecerEstado("NUMCL4", 254);
					// The calculation runs after the spouse's writes but before the active
					// declaration's writes further down.
					CalculosAnxBP2.castillaLeonCL4(true);

				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			try {

				// Conyuge case: the same three writes go to the Declarante declaration, followed
				// by the calculation.
				DeclaracionDeclarante2.establecerPartida("VAL3CL4", "0");
				DeclaracionDeclarante2.establecerEstado("VAL3CL4", 255);
				DeclaracionDeclarante2.establecerPartida("VAL4CL4", "0");
				DeclaracionDeclarante2.establecerEstado("VAL4CL4", 254);
				DeclaracionDeclarante2.establecerPartida("NUMCL4", "0");
				DeclaracionDeclarante2.establecerEstado("NUMCL4", 254);
				CalculosAnxBP2.castillaLeonCL4(true);

			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}

		// The active declaration always ends with VAL3CL4 at 0/255 and VAL4CL4 and NUMCL4 at
		// 0/254.
		IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(declarante);
		DeclaracionDeclarante.establecerPartida("VAL3CL4", "0");
		DeclaracionDeclarante.establecerEstado("VAL3CL4", 255);
		DeclaracionDeclarante.establecerPartida("VAL4CL4", "0");
		DeclaracionDeclarante.establecerEstado("VAL4CL4", 254);
		DeclaracionDeclarante.establecerPartida("NUMCL4", "0");
		DeclaracionDeclarante.establecerEstado("NUMCL4", 254);

		// VAL2CL4 is reset to 0/254 on the active side only.
		DeclaracionDeclarante.establecerPartida("VAL2CL4", "0");
		DeclaracionDeclarante.establecerEstado("VAL2CL4", 254);

	}

	/**
	 * Precalculo de Anexo CL4_d (CASTILLA-LEON)
	 */
	public static void preCalcCL4d() {

		// Last CL4 step: a non-zero VAL3CL4 in the spouse's declaration decides which of the
		// active declaration's sections are reset.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}
		// Fetched before the spouse block, and used only for the two flag reads below.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		String dgvVal3cl4 = "";
		// It stays false when there is no spouse step, when the spouse's VAL3CL4 is zero, or when
		// parsing fails inside the try; every one of these leads to the else branch below.
		boolean flagAnteriores = false;
		// Esta casado
		boolean EstaCasado = ((Declaracion.obtenerPartidaString("CASADO")).equalsIgnoreCase("true"));
		// Esta individualmente
		boolean EstaIndividualmente = ((Declaracion.obtenerPartidaString("INDV")).equalsIgnoreCase("true"));

		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				try {
					// Double.parseDouble turns "0", "0.00" or "-0" into a zero that compares equal
					// to 0, so all three take this branch. "12.5" takes the other branch.
					if ((Double.parseDouble(DeclaracionConyuge.obtenerPartidaString("VAL3CL4")) == 0)) {

						// Only the state of the spouse's VAL3CL4 changes, to 255; NUMCL4 and
						// VAL4CL4 are reset to 0/254 and the calculation follows.
						DeclaracionConyuge.establecerEstado("VAL3CL4", 255);
						DeclaracionConyuge.establecerPartida("NUMCL4", "0");
						DeclaracionConyuge.establecerEstado("NUMCL4", 254);
						DeclaracionConyuge.establecerPartida("VAL4CL4", "0");
						DeclaracionConyuge.establecerEstado("VAL4CL4", 254);
						CalculosAnxBP2.castillaLeonCL4(true);
					} else {
						// The spouse has a non-zero VAL3CL4, so it is left unchanged and only the
						// calculation runs.
						flagAnteriores = true;
						CalculosAnxBP2.castillaLeonCL4(true);
					}
				} catch (Exception e) {
					// A parse or write failure is logged; flagAnteriores keeps whatever value it
					// had reached, which is false unless the else branch already ran.
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			try {
				// Same zero test on the Declarante's VAL3CL4 when the active declaration is
				// Conyuge.
				if ((Double.parseDouble(DeclaracionDeclarante.obtenerPartidaString("VAL3CL4")) == 0)) {
					DeclaracionDeclarante.establecerEstado("VAL3CL4", 255);

					DeclaracionDeclarante.establecerPartida("NUMCL4", "0");
					DeclaracionDeclarante.establecerEstado("NUMCL4", 254);
					DeclaracionDeclarante.establecerPartida("VAL4CL4", "0");
					DeclaracionDeclarante.establecerEstado("VAL4CL4", 254);
					CalculosAnxBP2.castillaLeonCL4(true);
				} else {
					flagAnteriores = true;
					CalculosAnxBP2.castillaLeonCL4(true);
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}
		// The active declaration is fetched again after the spouse was visited; every write below
		// goes to it.
		IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(declarante);
		// Spouse has a non-zero VAL3CL4: VAL1CL4, VAL2CL4, VAL4CL4 and NUMCL4 go to 0/254. VAL3CL4
		// only gets state 255 and keeps its value.
		if (flagAnteriores) {
			// Borrar apdos 1.y 2
			DeclaracionDeclarante.establecerEstado("VAL1CL4", 254);
			DeclaracionDeclarante.establecerPartida("VAL1CL4", "0");
			DeclaracionDeclarante.establecerEstado("VAL2CL4", 254);
			DeclaracionDeclarante.establecerPartida("VAL2CL4", "0");
			// Here VAL3CL4 keeps its value; the else branch, by contrast, also writes "0" into it.
			DeclaracionDeclarante.establecerEstado("VAL3CL4", 255);
			DeclaracionDeclarante.establecerEstado("VAL4CL4", 254);
			DeclaracionDeclarante.establecerPartida("VAL4CL4", "0");
			DeclaracionDeclarante.establecerPartida("NUMCL4", "0");
			DeclaracionDeclarante.establecerEstado("NUMCL4", 254);
		} else {

			// Same declaration as the one held above, fetched once more for this branch.
			IMotor DeclaracionDecl = FuncionesRenta.irDeclaracion(declarante);

			// VAL1CL4 is reset to 0/255 only for CASADO "true" with INDV not "true". Otherwise
			// VAL1CL4 is left untouched here.
			if (EstaCasado && !EstaIndividualmente) {
				DeclaracionDecl.establecerEstado("VAL1CL4", 255);
				DeclaracionDecl.establecerPartida("VAL1CL4", "0");

			}
			DeclaracionDecl.establecerEstado("VAL2CL4", 254);
			DeclaracionDecl.establecerPartida("VAL2CL4", "0");
			// Unlike the flagAnteriores branch, VAL3CL4 is reset to 0 as well as given state 255.
			DeclaracionDecl.establecerEstado("VAL3CL4", 255);
			DeclaracionDecl.establecerPartida("VAL3CL4", "0");
			DeclaracionDecl.establecerEstado("VAL4CL4", 254);
			DeclaracionDecl.establecerPartida("VAL4CL4", "0");
			DeclaracionDecl.establecerPartida("NUMCL4", "0");
			DeclaracionDecl.establecerEstado("NUMCL4", 254);
		}
	}

	/**
	 * Precalculo de Anexo GA2_a (GALICIA)
	 */
	public static void preCalcGA2a() {
		// Galicia counterpart of preCalcPA11a, using the GA2 fields and no calculation call.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// CAT1GA2 counts as set only when it reads "true" ignoring case.
		boolean flagCAT1GA2 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT1GA2"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// Flag set: the spouse's CAT1TGA2, CAT2TGA2 and NUMGA2 get 0/254. Flag clear: the
				// two T fields get 255 and NUMGA2 keeps 254.
				if (flagCAT1GA2) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT1TGA2", 254);
						DeclaracionConyuge.establecerPartida("CAT2TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT2TGA2", 254);
						DeclaracionConyuge.establecerPartida("NUMGA2", "0");
						DeclaracionConyuge.establecerEstado("NUMGA2", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT1TGA2", 255);
						DeclaracionConyuge.establecerPartida("CAT2TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT2TGA2", 255);
						DeclaracionConyuge.establecerPartida("NUMGA2", "0");
						DeclaracionConyuge.establecerEstado("NUMGA2", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge case, always reaching the Declarante declaration.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT1GA2) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TGA2", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TGA2", 254);
					DeclaracionDeclarante.establecerPartida("NUMGA2", "0");
					DeclaracionDeclarante.establecerEstado("NUMGA2", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TGA2", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TGA2", 255);
					DeclaracionDeclarante.establecerPartida("NUMGA2", "0");
					DeclaracionDeclarante.establecerEstado("NUMGA2", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// Example: CAT1GA2 = "true" puts CAT1TGA2, CAT2TGA2, CAT2GA2 and NUMGA2 at 0/254. With
		// "false", the first three get 0/255 and NUMGA2 0/254.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT1GA2) {
			Declaracion.establecerPartida("CAT1TGA2", "0");
			Declaracion.establecerEstado("CAT1TGA2", 254);
			Declaracion.establecerPartida("CAT2TGA2", "0");
			Declaracion.establecerEstado("CAT2TGA2", 254);
			Declaracion.establecerPartida("CAT2GA2", "0");
			Declaracion.establecerEstado("CAT2GA2", 254);
			Declaracion.establecerPartida("NUMGA2", "0");
			Declaracion.establecerEstado("NUMGA2", 254);
		} else {
			Declaracion.establecerPartida("CAT1TGA2", "0");
			Declaracion.establecerEstado("CAT1TGA2", 255);
			Declaracion.establecerPartida("CAT2TGA2", "0");
			Declaracion.establecerEstado("CAT2TGA2", 255);
			Declaracion.establecerPartida("CAT2GA2", "0");
			Declaracion.establecerEstado("CAT2GA2", 255);
			Declaracion.establecerPartida("NUMGA2", "0");
			Declaracion.establecerEstado("NUMGA2", 254);
		}

	}

	/**
	 * Precalculo de Anexo GA2_b (GALICIA)
	 */
	public static void preCalcGA2b() {
		// Mirror of preCalcGA2a, driven by CAT2GA2.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Any text other than "true" in some letter case selects the 255 branches.
		boolean flagCAT2GA2 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT2GA2"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse reset is identical to preCalcGA2a's.
				if (flagCAT2GA2) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT1TGA2", 254);
						DeclaracionConyuge.establecerPartida("CAT2TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT2TGA2", 254);
						DeclaracionConyuge.establecerPartida("NUMGA2", "0");
						DeclaracionConyuge.establecerEstado("NUMGA2", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT1TGA2", 255);
						DeclaracionConyuge.establecerPartida("CAT2TGA2", "0");
						DeclaracionConyuge.establecerEstado("CAT2TGA2", 255);
						DeclaracionConyuge.establecerPartida("NUMGA2", "0");
						DeclaracionConyuge.establecerEstado("NUMGA2", 254);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT2GA2) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TGA2", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TGA2", 254);
					DeclaracionDeclarante.establecerPartida("NUMGA2", "0");
					DeclaracionDeclarante.establecerEstado("NUMGA2", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TGA2", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TGA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TGA2", 255);
					DeclaracionDeclarante.establecerPartida("NUMGA2", "0");
					DeclaracionDeclarante.establecerEstado("NUMGA2", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// CAT1GA2 is the field reset here, so picking CAT2GA2 clears CAT1GA2 in the active
		// declaration.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT2GA2) {
			Declaracion.establecerPartida("CAT1TGA2", "0");
			Declaracion.establecerEstado("CAT1TGA2", 254);
			Declaracion.establecerPartida("CAT2TGA2", "0");
			Declaracion.establecerEstado("CAT2TGA2", 254);
			Declaracion.establecerPartida("CAT1GA2", "0");
			Declaracion.establecerEstado("CAT1GA2", 254);
			Declaracion.establecerPartida("NUMGA2", "0");
			Declaracion.establecerEstado("NUMGA2", 254);
		} else {
			Declaracion.establecerPartida("CAT1TGA2", "0");
			Declaracion.establecerEstado("CAT1TGA2", 255);
			Declaracion.establecerPartida("CAT2TGA2", "0");
			Declaracion.establecerEstado("CAT2TGA2", 255);
			Declaracion.establecerPartida("CAT1GA2", "0");
			Declaracion.establecerEstado("CAT1GA2", 255);
			Declaracion.establecerPartida("NUMGA2", "0");
			Declaracion.establecerEstado("NUMGA2", 254);
		}

	}

	/**
	 * Precalculo de Anexo GA2_c (GALICIA)
	 */
	public static void preCalcGA2c() {

		// Galicia counterpart of preCalcPA11c, calling CalculosAnxBP3.galiciaGA2.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		// Both T flags are read before any write; CAT1TGA2 wins when both are "true".
		boolean flagCAT1TGA2 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT1TGA2"));
		boolean flagCAT2TGA2 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT2TGA2"));

		// Situacion 2
		if (flagCAT1TGA2) {
			// CAT2TGA2, CAT1GA2 and CAT2GA2 go to 0/254 and NUMGA2 to 0/255; the spouse is not
			// looked at.
			Declaracion.establecerPartida("CAT2TGA2", "0");
			Declaracion.establecerEstado("CAT2TGA2", 254);
			Declaracion.establecerPartida("NUMGA2", "0");
			Declaracion.establecerEstado("NUMGA2", 255);
			Declaracion.establecerPartida("CAT1GA2", "0");
			Declaracion.establecerEstado("CAT1GA2", 254);
			Declaracion.establecerPartida("CAT2GA2", "0");
			Declaracion.establecerEstado("CAT2GA2", 254);
		} // SITUACIoN 2'
		else if (flagCAT2TGA2) {
			// CAT1TGA2 is cleared instead, and CAT2TGA2 keeps its value.
			Declaracion.establecerPartida("CAT1TGA2", "0");
			Declaracion.establecerEstado("CAT1TGA2", 254);

			Declaracion.establecerPartida("NUMGA2", "0");
			Declaracion.establecerEstado("NUMGA2", 255);
			Declaracion.establecerPartida("CAT1GA2", "0");
			Declaracion.establecerEstado("CAT1GA2", 254);
			Declaracion.establecerPartida("CAT2GA2", "0");
			Declaracion.establecerEstado("CAT2GA2", 254);

		} else { // SITUACIoN 1 y 3
			// No T flag is set: both T fields go to 0/255 and NUMGA2 to 0/254 before the spouse is
			// checked.
			Declaracion.establecerPartida("CAT1TGA2", "0");
			Declaracion.establecerEstado("CAT1TGA2", 255);
			Declaracion.establecerPartida("CAT2TGA2", "0");
			Declaracion.establecerEstado("CAT2TGA2", 255);
			Declaracion.establecerPartida("NUMGA2", "0");
			Declaracion.establecerEstado("NUMGA2", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TGA2"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TGA2"));
					// The spouse's CAT1GA2 and CAT2GA2 are reset to 0/255 only when the spouse
					// also lacks both T flags. galiciaGA2(true) runs either way.
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1GA2", "0");
						DeclaracionConyuge.establecerEstado("CAT1GA2", 255);
						DeclaracionConyuge.establecerPartida("CAT2GA2", "0");
						DeclaracionConyuge.establecerEstado("CAT2GA2", 255);
						CalculosAnxBP3.galiciaGA2(true);

					} else {
						CalculosAnxBP3.galiciaGA2(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				// Conyuge path; it runs without an isBConyuge test.
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT1TGA2"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT2TGA2"));

				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante.establecerPartida("CAT1GA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT1GA2", 255);
					DeclaracionDeclarante.establecerPartida("CAT2GA2", "0");
					DeclaracionDeclarante.establecerEstado("CAT2GA2", 255);
					CalculosAnxBP3.galiciaGA2(true);

				} else {
					CalculosAnxBP3.galiciaGA2(true);
				}

			}
		}
		// Result discarded; the active declaration is the last one requested.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo GA2_d (GALICIA)
	 */
	public static void preCalcGA2d() {

		// Same logic as preCalcGA2c, although its comments number the situations 1, 2 and 3.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// This local holds the active declaration, which may belong to either spouse.
		IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(declarante);

		boolean flagCAT1TGA2 = Boolean.parseBoolean(DeclaracionDeclarante.obtenerPartidaString("CAT1TGA2"));
		boolean flagCAT2TGA2 = Boolean.parseBoolean(DeclaracionDeclarante.obtenerPartidaString("CAT2TGA2"));

		// Situacion 1
		if (flagCAT1TGA2) {
			// Example: CAT1TGA2 = "true" and CAT2TGA2 = "false" lead here, giving NUMGA2 0/255.
			DeclaracionDeclarante.establecerPartida("CAT2TGA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT2TGA2", 254);
			DeclaracionDeclarante.establecerPartida("NUMGA2", "0");
			DeclaracionDeclarante.establecerEstado("NUMGA2", 255);
			DeclaracionDeclarante.establecerPartida("CAT1GA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT1GA2", 254);
			DeclaracionDeclarante.establecerPartida("CAT2GA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT2GA2", 254);
		} // SITUACIoN 2
		else if (flagCAT2TGA2) {
			DeclaracionDeclarante.establecerPartida("CAT1TGA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT1TGA2", 254);
			DeclaracionDeclarante.establecerPartida("NUMGA2", "0");
			DeclaracionDeclarante.establecerEstado("NUMGA2", 255);
			DeclaracionDeclarante.establecerPartida("CAT1GA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT1GA2", 254);
			DeclaracionDeclarante.establecerPartida("CAT2GA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT2GA2", 254);

		} else { // SITUACIoN 3
			// The fallback branch is the only one that calls galiciaGA2, and only when a spouse
			// step applies.
			DeclaracionDeclarante.establecerPartida("CAT1TGA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT1TGA2", 255);
			DeclaracionDeclarante.establecerPartida("CAT2TGA2", "0");
			DeclaracionDeclarante.establecerEstado("CAT2TGA2", 255);
			DeclaracionDeclarante.establecerPartida("NUMGA2", "0");
			DeclaracionDeclarante.establecerEstado("NUMGA2", 254);

			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TGA2"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TGA2"));
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1GA2", "0");
						DeclaracionConyuge.establecerEstado("CAT1GA2", 255);
						DeclaracionConyuge.establecerPartida("CAT2GA2", "0");
						DeclaracionConyuge.establecerEstado("CAT2GA2", 255);
						CalculosAnxBP3.galiciaGA2(true);

					} else {
						CalculosAnxBP3.galiciaGA2(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				IMotor DeclaracionDeclarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante2
						.obtenerPartidaString("CAT1TGA2"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante2
						.obtenerPartidaString("CAT2TGA2"));

				// Example: the Declarante with both T flags "false" has CAT1GA2 and CAT2GA2 reset
				// to 0/255 before the calculation.
				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante2.establecerPartida("CAT1GA2", "0");
					DeclaracionDeclarante2.establecerEstado("CAT1GA2", 255);
					DeclaracionDeclarante2.establecerPartida("CAT2GA2", "0");
					DeclaracionDeclarante2.establecerEstado("CAT2GA2", 255);
					CalculosAnxBP3.galiciaGA2(true);

				} else {
					CalculosAnxBP3.galiciaGA2(true);
				}

			}

		}
		// Result discarded, as in the other c and d variants.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo GA3_a (GALICIA)
	 */
	public static void preCalcGA3a() {

		// Galicia GA3, first step: IMP12GA3 and NUM1GA3 are reset to 0/254 on both sides,
		// unconditionally.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Result discarded; the declarations are fetched again below.
		FuncionesRenta.irDeclaracion(declarante);
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// Spouse writes sit in a try, so a failure is logged and the active reset still
				// happens.
				try {
					DeclaracionConyuge.establecerPartida("IMP12GA3", "0");
					DeclaracionConyuge.establecerEstado("IMP12GA3", 254);
					DeclaracionConyuge.establecerPartida("NUM1GA3", "0");
					DeclaracionConyuge.establecerEstado("NUM1GA3", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			try {
				DeclaracionDeclarante2.establecerPartida("IMP12GA3", "0");
				DeclaracionDeclarante2.establecerEstado("IMP12GA3", 254);
				DeclaracionDeclarante2.establecerPartida("NUM1GA3", "0");
				DeclaracionDeclarante2.establecerEstado("NUM1GA3", 254);
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}

		// The active declaration always ends with IMP12GA3 and NUM1GA3 at 0/254; nothing is read
		// and no calculation runs.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		Declaracion.establecerPartida("IMP12GA3", "0");
		Declaracion.establecerEstado("IMP12GA3", 254);
		Declaracion.establecerPartida("NUM1GA3", "0");
		Declaracion.establecerEstado("NUM1GA3", 254);
	}

	/**
	 * Precalculo de Anexo GA3_b (GALICIA)
	 */
	public static void preCalcGA3b() {

		// Second GA3 step: IMP11GA3 is reset on both sides, and the active NUM1GA3 gets state 255.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		FuncionesRenta.irDeclaracion(declarante);
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// The spouse's NUM1GA3 is not touched here; only IMP11GA3 goes to 0/254.
				try {
					DeclaracionConyuge.establecerPartida("IMP11GA3", "0");
					DeclaracionConyuge.establecerEstado("IMP11GA3", 254);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			try {
				DeclaracionDeclarante2.establecerPartida("IMP11GA3", "0");
				DeclaracionDeclarante2.establecerEstado("IMP11GA3", 254);
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}

		// IMP11GA3 goes to 0/254 in the active declaration as well.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		Declaracion.establecerPartida("IMP11GA3", "0");
		Declaracion.establecerEstado("IMP11GA3", 254);
		// Only the state changes to 255; NUM1GA3's value is kept.
		Declaracion.establecerEstado("NUM1GA3", 255);

	}

	/**
	 * Precalculo de Anexo GA3_c (GALICIA)
	 */
	public static void preCalcGA3c() {
		// Third GA3 step: IMP12GA3 goes to 0/255 on both sides, with galiciaGA3 run for the spouse
		// case.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		FuncionesRenta.irDeclaracion(declarante);
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// The spouse's IMP12GA3 is reset before galiciaGA3(true) runs, and both happen
				// inside one try.
				try {
					DeclaracionConyuge.establecerPartida("IMP12GA3", "0");
					DeclaracionConyuge.establecerEstado("IMP12GA3", 255);
					// Runs before the active declaration's IMP12GA3 is reset below.
					CalculosAnxBP3.galiciaGA3(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			try {

				DeclaracionDeclarante2.establecerPartida("IMP12GA3", "0");
				DeclaracionDeclarante2.establecerEstado("IMP12GA3", 255);
				CalculosAnxBP3.galiciaGA3(true);
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}
		// The active IMP12GA3 always ends at 0 with state 255.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		Declaracion.establecerPartida("IMP12GA3", "0");
		Declaracion.establecerEstado("IMP12GA3", 255);

	}

	/**
	 * Precalculo de Anexo GA3_d (GALICIA)
	 */
	public static void preCalcGA3d() {
		// Last GA3 step: the spouse's IMP12GA3 decides how IMP11GA3 and NUM1GA3 are left on both
		// sides. No calculation is called.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Fetched here and overwritten after the spouse block; the first value is never used.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		String dgvImpo12ga;
		// Becomes true only when the spouse step finds a non-zero IMP12GA3; with no spouse step it
		// stays false.
		boolean flagAnteriores = false;

		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				try {
					// Zero test on the spouse's IMP12GA3: "0" or "0.00" resets both fields, giving
					// IMP11GA3 state 255 and NUM1GA3 state 254.
					if ((Double.parseDouble(DeclaracionConyuge.obtenerPartidaString("IMP12GA3")) == 0)) {
						DeclaracionConyuge.establecerEstado("IMP11GA3", 255);

						DeclaracionConyuge.establecerEstado("NUM1GA3", 254);
						DeclaracionConyuge.establecerPartida("IMP11GA3", "0");
						DeclaracionConyuge.establecerPartida("NUM1GA3", "0");
					} else {
						// Non-zero spouse IMP12GA3, for example "250": the states are swapped,
						// with IMP11GA3 at 254 and NUM1GA3 at 255, and their values are kept.
						DeclaracionConyuge.establecerEstado("IMP11GA3", 254);
						DeclaracionConyuge.establecerEstado("NUM1GA3", 255);
						flagAnteriores = true;
					}
				} catch (Exception e) {
					// A parse failure is logged and leaves flagAnteriores false, so the active
					// declaration gets the else-branch writes.
					AEATLogger.getLogger().fatal(e.getCause());
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			try {
				// Same test on the Declarante's IMP12GA3 when the active declaration is Conyuge.
				if ((Double.parseDouble(DeclaracionDeclarante2.obtenerPartidaString("IMP12GA3")) == 0)) {
					DeclaracionDeclarante2.establecerEstado("IMP11GA3", 255);
					DeclaracionDeclarante2.establecerEstado("NUM1GA3", 254);
					DeclaracionDeclarante2.establecerPartida("IMP11GA3", "0");
					DeclaracionDeclarante2.establecerPartida("NUM1GA3", "0");
				} else {
					DeclaracionDeclarante2.establecerEstado("IMP11GA3", 254);
					DeclaracionDeclarante2.establecerEstado("NUM1GA3", 255);
					flagAnteriores = true;
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}

		}
		// The local is reassigned after the spouse was visited, so the writes below target the
		// active declaration.
		Declaracion = FuncionesRenta.irDeclaracion(declarante);
		// Example: spouse IMP12GA3 "250" sets the flag, so the active IMP11GA3 and NUM1GA3 both
		// end at 0/254.
		if (flagAnteriores) {
			// Borrar apdo 2
			Declaracion.establecerPartida("IMP11GA3", "0");
			Declaracion.establecerEstado("IMP11GA3", 254);
			Declaracion.establecerPartida("NUM1GA3", "0");
			Declaracion.establecerEstado("NUM1GA3", 254);

		} else {
			// No flag: the active IMP11GA3 gets 0/255 and NUM1GA3 0/254, matching what the zero
			// case gave the spouse.
			IMotor decla = FuncionesRenta.irDeclaracion(declarante);
			decla.establecerPartida("IMP11GA3", "0");
			decla.establecerEstado("IMP11GA3", 255);
			decla.establecerPartida("NUM1GA3", "0");
			decla.establecerEstado("NUM1GA3", 254);
		}

	}

	/**
	 * Precalculo de Anexo MU3_a (REGION De MURCIA)
	 */
	public static void preCalcMU3a() {

		// Murcia MU3: the first of three parallel a, b and e steps, each tying one O field to its
		// D counterpart.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// VAL1OMU3 is parsed as a double before any write; text such as "abc" throws
		// NumberFormatException and nothing changes.
		double valoresDGV = Double.parseDouble(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"VAL1OMU3"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// Example: "0.01" is above 0.0 and gives the spouse's VAL1DMU3 state 254. "0",
				// "-5" or "NaN" (NaN compares false) give state 255.
				if (valoresDGV > 0.0) {

					try {
						DeclaracionConyuge.establecerPartida("VAL1DMU3", "0");
						DeclaracionConyuge.establecerEstado("VAL1DMU3", 254);
						CalculosAnxBP4.murciaMU3(true);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {
					// Both branches call murciaMU3(true) right after the spouse write; only the
					// state code differs.
					try {
						DeclaracionConyuge.establecerPartida("VAL1DMU3", "0");
						DeclaracionConyuge.establecerEstado("VAL1DMU3", 255);
						CalculosAnxBP4.murciaMU3(true);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge case: the Declarante's VAL1DMU3 follows the same rule, with no isBConyuge
			// test.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (valoresDGV > 0.0) {

				try {
					DeclaracionDeclarante.establecerPartida("VAL1DMU3", "0");
					DeclaracionDeclarante.establecerEstado("VAL1DMU3", 254);
					CalculosAnxBP4.murciaMU3(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("VAL1DMU3", "0");
					DeclaracionDeclarante.establecerEstado("VAL1DMU3", 255);
					CalculosAnxBP4.murciaMU3(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// The calculation above ran before this write, so it saw the active VAL1DMU3 as it was on
		// entry.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (valoresDGV > 0.0) {
			Declaracion.establecerPartida("VAL1DMU3", "0");
			Declaracion.establecerEstado("VAL1DMU3", 254);

		} else {
			Declaracion.establecerPartida("VAL1DMU3", "0");
			Declaracion.establecerEstado("VAL1DMU3", 255);

		}

	}

	/**
	 * Precalculo de Anexo MU3_b (REGION De MURCIA)
	 */
	public static void preCalcMU3b() {

		// Same as preCalcMU3a for the second pair, VAL2OMU3 and VAL2DMU3.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// A positive VAL2OMU3 gives state 254 and any other number gives 255; a non-numeric value
		// throws before any write.
		double valoresDGV = Double.parseDouble(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"VAL2OMU3"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse's VAL2DMU3 is reset to 0 with the state chosen above, then murciaMU3
				// runs.
				if (valoresDGV > 0.0) {

					try {
						DeclaracionConyuge.establecerPartida("VAL2DMU3", "0");
						DeclaracionConyuge.establecerEstado("VAL2DMU3", 254);
						CalculosAnxBP4.murciaMU3(true);

					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {
					try {
						DeclaracionConyuge.establecerPartida("VAL2DMU3", "0");
						DeclaracionConyuge.establecerEstado("VAL2DMU3", 255);
						CalculosAnxBP4.murciaMU3(true);

					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (valoresDGV > 0.0) {

				try {
					DeclaracionDeclarante.establecerPartida("VAL2DMU3", "0");
					DeclaracionDeclarante.establecerEstado("VAL2DMU3", 254);
					CalculosAnxBP4.murciaMU3(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("VAL2DMU3", "0");
					DeclaracionDeclarante.establecerEstado("VAL2DMU3", 255);
					CalculosAnxBP4.murciaMU3(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}
		// Example: VAL2OMU3 "100" leaves the active VAL2DMU3 at 0/254, and "0" leaves it at 0/255.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (valoresDGV > 0.0) {
			Declaracion.establecerPartida("VAL2DMU3", "0");
			Declaracion.establecerEstado("VAL2DMU3", 254);

		} else {
			Declaracion.establecerPartida("VAL2DMU3", "0");
			Declaracion.establecerEstado("VAL2DMU3", 255);

		}

	}

	/**
	 * Precalculo de Anexo MU3_e (REGION De MURCIA)
	 */
	public static void preCalcMU3e() {

		// Despite the e suffix, this step handles the third pair, VAL3OMU3 and VAL3DMU3.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// VAL3OMU3 must parse as a double; its sign chooses the state code.
		double valoresDGV = Double.parseDouble(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"VAL3OMU3"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse's VAL3DMU3 is reset and murciaMU3(true) runs in both branches.
				if (valoresDGV > 0.0) {

					try {
						DeclaracionConyuge.establecerPartida("VAL3DMU3", "0");
						DeclaracionConyuge.establecerEstado("VAL3DMU3", 254);
						CalculosAnxBP4.murciaMU3(true);

					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {
					try {
						DeclaracionConyuge.establecerPartida("VAL3DMU3", "0");
						DeclaracionConyuge.establecerEstado("VAL3DMU3", 255);
						CalculosAnxBP4.murciaMU3(true);

					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (valoresDGV > 0.0) {

				try {
					DeclaracionDeclarante.establecerPartida("VAL3DMU3", "0");
					DeclaracionDeclarante.establecerEstado("VAL3DMU3", 254);
					CalculosAnxBP4.murciaMU3(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("VAL3DMU3", "0");
					DeclaracionDeclarante.establecerEstado("VAL3DMU3", 255);
					CalculosAnxBP4.murciaMU3(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}
		// The active VAL3DMU3 ends at 0 with state 254 when VAL3OMU3 > 0, otherwise with state
		// 255.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (valoresDGV > 0.0) {
			Declaracion.establecerPartida("VAL3DMU3", "0");
			Declaracion.establecerEstado("VAL3DMU3", 254);

		} else {
			Declaracion.establecerPartida("VAL3DMU3", "0");
			Declaracion.establecerEstado("VAL3DMU3", 255);

		}

	}

	/**
	 * Precalculo de Anexo MU3_c (REGION De MURCIA)
	 */
	public static void preCalcMU3c() {
		// Reverse direction of preCalcMU3a: a positive VAL1DMU3 clears the matching VAL1OMU3.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// The active declaration is read first; its VAL1DMU3 decides whether the spouse is looked
		// at at all.
		IMotor DeclaracionPropia = FuncionesRenta.irDeclaracion(declarante);

		// Si esta con novedad y por tanto desactiva la otra
		if (Double.parseDouble(DeclaracionPropia.obtenerPartidaString("VAL1DMU3")) > 0) {
			// A positive own VAL1DMU3, for example "150.5", clears only the own VAL1OMU3 to 0/254.
			// The spouse is not checked and murciaMU3 is not called.
			DeclaracionPropia.establecerPartida("VAL1OMU3", "0");
			DeclaracionPropia.establecerEstado("VAL1OMU3", 254);
		} // SI no y el otro sI
		else if (declarante == Declarantes.Declarante) {
			// Reached only when the own VAL1DMU3 is zero or negative; the own VAL1OMU3 is then
			// left unchanged.
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// Spouse's VAL1DMU3 is positive: the spouse's fields are left as they are and only
				// the calculation runs.
				if (Double.parseDouble(DeclaracionConyuge.obtenerPartidaString("VAL1DMU3")) > 0) {
					CalculosAnxBP4.murciaMU3(true);
				} // La otra tb esta sin novedad
				else {
					// The spouse's VAL1DMU3 is not positive either, so its VAL1OMU3 is reset to
					// 0/255 before the calculation.
					DeclaracionConyuge.establecerPartida("VAL1OMU3", "0");
					DeclaracionConyuge.establecerEstado("VAL1OMU3", 255);
					CalculosAnxBP4.murciaMU3(true);
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge path, checking the Declarante's VAL1DMU3 with no isBConyuge test.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (Double.parseDouble(DeclaracionDeclarante.obtenerPartidaString("VAL1DMU3")) > 0) {
				CalculosAnxBP4.murciaMU3(true);
			} // La otra tb esta sin novedad
			else {
				DeclaracionDeclarante.establecerPartida("VAL1OMU3", "0");
				DeclaracionDeclarante.establecerEstado("VAL1OMU3", 255);
				CalculosAnxBP4.murciaMU3(true);
			}
		}
		// Result discarded; the active declaration is requested last.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo MU3_d (REGION De MURCIA)
	 */
	public static void preCalcMU3d() {
		// Same as preCalcMU3c for the second pair, VAL2DMU3 and VAL2OMU3.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		IMotor DeclaracionPropia = FuncionesRenta.irDeclaracion(declarante);

		// Si esta con novedad y por tanto desactiva la otra
		if (Double.parseDouble(DeclaracionPropia.obtenerPartidaString("VAL2DMU3")) > 0) {
			// Example: own VAL2DMU3 "30" gives own VAL2OMU3 0/254 and ends the work, with no
			// calculation.
			DeclaracionPropia.establecerPartida("VAL2OMU3", "0");
			DeclaracionPropia.establecerEstado("VAL2OMU3", 254);
		} // SI no y el otro sI
		else if (declarante == Declarantes.Declarante) {
			// The own VAL2DMU3 is not positive, so the outcome depends on the spouse's VAL2DMU3.
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				if (Double.parseDouble(DeclaracionConyuge.obtenerPartidaString("VAL2DMU3")) > 0) {
					CalculosAnxBP4.murciaMU3(true);
				} // La otra tb esta sin novedad
				else {
					DeclaracionConyuge.establecerPartida("VAL2OMU3", "0");
					DeclaracionConyuge.establecerEstado("VAL2OMU3", 255);
					CalculosAnxBP4.murciaMU3(true);
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (Double.parseDouble(DeclaracionDeclarante.obtenerPartidaString("VAL2DMU3")) > 0) {
				CalculosAnxBP4.murciaMU3(true);
			} // La otra tb esta sin novedad
			else {
				// The Declarante's VAL2OMU3 goes to 0/255 only when its VAL2DMU3 is not positive;
				// murciaMU3 runs either way.
				DeclaracionDeclarante.establecerPartida("VAL2OMU3", "0");
				DeclaracionDeclarante.establecerEstado("VAL2OMU3", 255);
				CalculosAnxBP4.murciaMU3(true);
			}
		}
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo MU3_f (REGION De MURCIA)
	 */
	public static void preCalcMU3f() {
		// Same as preCalcMU3c for the third pair, VAL3DMU3 and VAL3OMU3.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		IMotor DeclaracionPropia = FuncionesRenta.irDeclaracion(declarante);

		// Si esta con novedad y por tanto desactiva la otra
		if (Double.parseDouble(DeclaracionPropia.obtenerPartidaString("VAL3DMU3")) > 0) {
			// A positive own VAL3DMU3 stops the method after this reset.
			DeclaracionPropia.establecerPartida("VAL3OMU3", "0");
			DeclaracionPropia.establecerEstado("VAL3OMU3", 254);
		} // SI no y el otro sI
		else if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse's VAL3DMU3 must parse as a double; a failure propagates, since there
				// is no try here.
				if (Double.parseDouble(DeclaracionConyuge.obtenerPartidaString("VAL3DMU3")) > 0) {
					CalculosAnxBP4.murciaMU3(true);
				} // La otra tb esta sin novedad
				else {
					DeclaracionConyuge.establecerPartida("VAL3OMU3", "0");
					DeclaracionConyuge.establecerEstado("VAL3OMU3", 255);
					CalculosAnxBP4.murciaMU3(true);
				}

			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (Double.parseDouble(DeclaracionDeclarante.obtenerPartidaString("VAL3DMU3")) > 0) {
				CalculosAnxBP4.murciaMU3(true);
			} // La otra tb esta sin novedad
			else {
				DeclaracionDeclarante.establecerPartida("VAL3OMU3", "0");
				DeclaracionDeclarante.establecerEstado("VAL3OMU3", 255);
				CalculosAnxBP4.murciaMU3(true);

			}
		}
		// Result discarded; this ends the method.
		FuncionesRenta.irDeclaracion(declarante);

	}

	/**
	 * Precalculo de Anexo VA2_a (COMUNIDAD VALENCIANA)
	 */
	public static void preCalcVA2a() {

		// Valencia VA2: acts only when COM1VA2 is set; otherwise neither declaration changes and
		// no calculation runs.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// COM1VA2 is true only for "true" in some letter case.
		boolean flagCOM1VA2 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"COM1VA2"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// There is no else: when the flag is false the spouse is left alone.
				if (flagCOM1VA2) {

					try {
						// DEC1VA2 gets the value "0" but keeps its state; CONVVA2 gets 0 and state
						// 254.
						DeclaracionConyuge.establecerPartida("DEC1VA2", "0");
						DeclaracionConyuge.establecerPartida("CONVVA2", "0");
						DeclaracionConyuge.establecerEstado("CONVVA2", 254);
						CalculosAnxBP4.valenciaVA2(true);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			// Conyuge case: the same writes go to the Declarante declaration, followed by
			// valenciaVA2.
			if (flagCOM1VA2) {

				try {
					DeclaracionDeclarante.establecerPartida("DEC1VA2", "0");
					DeclaracionDeclarante.establecerPartida("CONVVA2", "0");
					DeclaracionDeclarante.establecerEstado("CONVVA2", 254);
					CalculosAnxBP4.valenciaVA2(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}
		// Unlike most methods here, the active writes are also inside a try, so a failure is
		// logged rather than thrown.
		IMotor DeclaracionPropia = FuncionesRenta.irDeclaracion(declarante);
		if (flagCOM1VA2) {
			// With a spouse step, valenciaVA2(true) runs twice: once above and once after this
			// reset.
			try {
				DeclaracionPropia.establecerPartida("DEC1VA2", "0");
				DeclaracionPropia.establecerPartida("CONVVA2", "0");
				DeclaracionPropia.establecerEstado("CONVVA2", 254);
				CalculosAnxBP4.valenciaVA2(true);
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e.getCause());
			}
		}

	}

	/**
	 * Precalculo de Anexo VA4_a (COMUNIDAD VALENCIANA)
	 */
	public static void preCalcVA4a() {

		// Valencia VA4: like preCalcPA11a, but every spouse write is followed by
		// CalculosAnxBP4.valenciaVA4.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// CAT1VA4 counts as set only when it reads "true" ignoring case.
		boolean flagCAT1VA4 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT1VA4"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// Flag set: the spouse's CAT1TVA4, CAT2TVA4 and NUMVA4 get 0/254; its CAT2VA4 is
				// not touched.
				if (flagCAT1VA4) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT1TVA4", 254);
						DeclaracionConyuge.establecerPartida("CAT2TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT2TVA4", 254);
						DeclaracionConyuge.establecerPartida("NUMVA4", "0");
						DeclaracionConyuge.establecerEstado("NUMVA4", 254);
						// The calculation runs inside the same try, so it is skipped if one of the
						// writes throws.
						CalculosAnxBP4.valenciaVA4(true);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					// Flag clear: the two T fields get 0/255, NUMVA4 0/254, then valenciaVA4 runs.
					try {
						DeclaracionConyuge.establecerPartida("CAT1TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT1TVA4", 255);
						DeclaracionConyuge.establecerPartida("CAT2TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT2TVA4", 255);
						DeclaracionConyuge.establecerPartida("NUMVA4", "0");
						DeclaracionConyuge.establecerEstado("NUMVA4", 254);
						CalculosAnxBP4.valenciaVA4(true);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			// Conyuge case, always updating the Declarante with no isBConyuge test.
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT1VA4) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TVA4", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TVA4", 254);
					DeclaracionDeclarante.establecerPartida("NUMVA4", "0");
					DeclaracionDeclarante.establecerEstado("NUMVA4", 254);
					CalculosAnxBP4.valenciaVA4(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TVA4", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TVA4", 255);
					DeclaracionDeclarante.establecerPartida("NUMVA4", "0");
					DeclaracionDeclarante.establecerEstado("NUMVA4", 254);
					CalculosAnxBP4.valenciaVA4(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// The calculation above ran before these writes. Example: CAT1VA4 "true" leaves CAT1TVA4,
		// CAT2TVA4, CAT2VA4 and NUMVA4 at 0/254. With "false", the first three get 0/255.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT1VA4) {
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 254);
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 254);
			Declaracion.establecerPartida("CAT2VA4", "0");
			Declaracion.establecerEstado("CAT2VA4", 254);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 254);
		} else {
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 255);
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 255);
			Declaracion.establecerPartida("CAT2VA4", "0");
			Declaracion.establecerEstado("CAT2VA4", 255);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 254);
		}

	}

	/**
	 * Precalculo de Anexo VA4_b (COMUNIDAD VALENCIANA)
	 */
	public static void preCalcVA4b() {

		// Mirror of preCalcVA4a, driven by CAT2VA4.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}

		// Any value other than "true" in some letter case selects the 255 branches.
		boolean flagCAT2VA4 = Boolean.parseBoolean(FuncionesRenta.irDeclaracion(declarante).obtenerPartidaString(
				"CAT2VA4"));
		// Ambos declarantes
		if (declarante == Declarantes.Declarante) {
			if (Irpf2010.isBConyuge()) {
				IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse reset and calculation are identical to preCalcVA4a's.
				if (flagCAT2VA4) {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT1TVA4", 254);
						DeclaracionConyuge.establecerPartida("CAT2TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT2TVA4", 254);
						DeclaracionConyuge.establecerPartida("NUMVA4", "0");
						DeclaracionConyuge.establecerEstado("NUMVA4", 254);
						CalculosAnxBP4.valenciaVA4(true);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				} else {

					try {
						DeclaracionConyuge.establecerPartida("CAT1TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT1TVA4", 255);
						DeclaracionConyuge.establecerPartida("CAT2TVA4", "0");
						DeclaracionConyuge.establecerEstado("CAT2TVA4", 255);
						DeclaracionConyuge.establecerPartida("NUMVA4", "0");
						DeclaracionConyuge.establecerEstado("NUMVA4", 254);
						CalculosAnxBP4.valenciaVA4(true);
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e.getCause());
					}
				}
			}
		} else if (declarante == Declarantes.Conyuge) {
			IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			if (flagCAT2VA4) {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TVA4", 254);
					DeclaracionDeclarante.establecerPartida("CAT2TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TVA4", 254);
					DeclaracionDeclarante.establecerPartida("NUMVA4", "0");
					DeclaracionDeclarante.establecerEstado("NUMVA4", 254);
					CalculosAnxBP4.valenciaVA4(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			} else {

				try {
					DeclaracionDeclarante.establecerPartida("CAT1TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT1TVA4", 255);
					DeclaracionDeclarante.establecerPartida("CAT2TVA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT2TVA4", 255);
					DeclaracionDeclarante.establecerPartida("NUMVA4", "0");
					DeclaracionDeclarante.establecerEstado("NUMVA4", 254);
					CalculosAnxBP4.valenciaVA4(true);
				} catch (Exception e) {
					AEATLogger.getLogger().fatal(e.getCause());
				}
			}
		}

		// CAT1VA4 is the field reset here. Example: CAT2VA4 "true" leaves CAT1TVA4, CAT2TVA4,
		// CAT1VA4 and NUMVA4 at 0/254.
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);
		if (flagCAT2VA4) {
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 254);
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 254);
			Declaracion.establecerPartida("CAT1VA4", "0");
			Declaracion.establecerEstado("CAT1VA4", 254);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 254);
		} else {
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 255);
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 255);
			Declaracion.establecerPartida("CAT1VA4", "0");
			Declaracion.establecerEstado("CAT1VA4", 255);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 254);
		}

	}

	/**
	 * Precalculo de Anexo VA4_c (COMUNIDAD VALENCIANA)
	 */
	public static void preCalcVA4c() {
		// Valencia counterpart of preCalcPA11c, with valenciaVA4 as the calculation.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		// Both T flags are read before any write; CAT1TVA4 wins if both are "true".
		boolean flagCAT1TVA4 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT1TVA4"));
		boolean flagCAT2TVA4 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT2TVA4"));

		// Situacion 1
		if (flagCAT1TVA4) {
			// CAT2TVA4, CAT1VA4 and CAT2VA4 go to 0/254 and NUMVA4 to 0/255. CAT1TVA4 keeps its
			// value and no calculation runs.
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 254);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 255);
			Declaracion.establecerPartida("CAT1VA4", "0");
			Declaracion.establecerEstado("CAT1VA4", 254);
			Declaracion.establecerPartida("CAT2VA4", "0");
			Declaracion.establecerEstado("CAT2VA4", 254);
		} // SITUACIoN 2
		else if (flagCAT2TVA4) {
			// CAT1TVA4 is cleared instead, and CAT2TVA4 keeps its value.
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 254);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 255);
			Declaracion.establecerPartida("CAT1VA4", "0");
			Declaracion.establecerEstado("CAT1VA4", 254);
			Declaracion.establecerPartida("CAT2VA4", "0");
			Declaracion.establecerEstado("CAT2VA4", 254);

		} else { // SITUACIoN 3 y 4
			// No T flag is set: the own T fields are reset first, so valenciaVA4 below sees the
			// new values.
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 255);
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 255);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TVA4"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TVA4"));
					// The spouse's CAT1VA4 and CAT2VA4 go to 0/255 only when it has neither T
					// flag; valenciaVA4(true) runs in both cases.
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1VA4", "0");
						DeclaracionConyuge.establecerEstado("CAT1VA4", 255);
						DeclaracionConyuge.establecerPartida("CAT2VA4", "0");
						DeclaracionConyuge.establecerEstado("CAT2VA4", 255);
						CalculosAnxBP4.valenciaVA4(true);

					} else {
						CalculosAnxBP4.valenciaVA4(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				// Conyuge path, with the same test on the Declarante's T flags.
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT1TVA4"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT2TVA4"));

				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante.establecerPartida("CAT1VA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT1VA4", 255);
					DeclaracionDeclarante.establecerPartida("CAT2VA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT2VA4", 255);
					CalculosAnxBP4.valenciaVA4(true);

				} else {
					CalculosAnxBP4.valenciaVA4(true);
				}

			}
		}
		// Result discarded; the active declaration is requested last.
		FuncionesRenta.irDeclaracion(declarante);
	}

	/**
	 * Precalculo de Anexo VA4_d (COMUNIDAD VALENCIANA)
	 */
	public static void preCalcVA4d() {
		// Separate copy of preCalcVA4c with the same branches.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {

		}
		IMotor Declaracion = FuncionesRenta.irDeclaracion(declarante);

		// Example: CAT1TVA4 "false" and CAT2TVA4 "true" leads to the second branch and no
		// calculation.
		boolean flagCAT1TVA4 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT1TVA4"));
		boolean flagCAT2TVA4 = Boolean.parseBoolean(Declaracion.obtenerPartidaString("CAT2TVA4"));

		// Situacion 1
		if (flagCAT1TVA4) {
			// The first T flag has priority; NUMVA4 gets 0/255 only in the two T-flag branches.
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 254);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 255);
			Declaracion.establecerPartida("CAT1VA4", "0");
			Declaracion.establecerEstado("CAT1VA4", 254);
			Declaracion.establecerPartida("CAT2VA4", "0");
			Declaracion.establecerEstado("CAT2VA4", 254);
		} // SITUACIoN 2
		else if (flagCAT2TVA4) {
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 254);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 255);
			Declaracion.establecerPartida("CAT1VA4", "0");
			Declaracion.establecerEstado("CAT1VA4", 254);
			Declaracion.establecerPartida("CAT2VA4", "0");
			Declaracion.establecerEstado("CAT2VA4", 254);

		} else { // SITUACIoN 3 y 4
			Declaracion.establecerPartida("CAT1TVA4", "0");
			Declaracion.establecerEstado("CAT1TVA4", 255);
			Declaracion.establecerPartida("CAT2TVA4", "0");
			Declaracion.establecerEstado("CAT2TVA4", 255);
			Declaracion.establecerPartida("NUMVA4", "0");
			Declaracion.establecerEstado("NUMVA4", 254);
			if (declarante == Declarantes.Declarante) {
				if (Irpf2010.isBConyuge()) {
					IMotor DeclaracionConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					boolean flagCAT1TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT1TVA4"));
					boolean flagCAT2TPA11Cony = Boolean.parseBoolean(DeclaracionConyuge
							.obtenerPartidaString("CAT2TVA4"));
					// Example: a spouse with both T flags "false" gets CAT1VA4 and CAT2VA4 at
					// 0/255 before valenciaVA4 runs.
					if (!flagCAT1TPA11Cony && !flagCAT2TPA11Cony) {
						DeclaracionConyuge.establecerPartida("CAT1VA4", "0");
						DeclaracionConyuge.establecerEstado("CAT1VA4", 255);
						DeclaracionConyuge.establecerPartida("CAT2VA4", "0");
						DeclaracionConyuge.establecerEstado("CAT2VA4", 255);
						CalculosAnxBP4.valenciaVA4(true);

					} else {
						CalculosAnxBP4.valenciaVA4(true);
					}
				}

			} else if (declarante == Declarantes.Conyuge) {
				IMotor DeclaracionDeclarante = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

				boolean flagCAT1TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT1TVA4"));
				boolean flagCAT2TPA11Decla = Boolean.parseBoolean(DeclaracionDeclarante
						.obtenerPartidaString("CAT2TVA4"));

				if (!flagCAT1TPA11Decla && !flagCAT2TPA11Decla) {
					DeclaracionDeclarante.establecerPartida("CAT1VA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT1VA4", 255);
					DeclaracionDeclarante.establecerPartida("CAT2VA4", "0");
					DeclaracionDeclarante.establecerEstado("CAT2VA4", 255);
					CalculosAnxBP4.valenciaVA4(true);

				} else {
					CalculosAnxBP4.valenciaVA4(true);
				}

			}
		}
		// Result discarded; this ends the last step with the active declaration requested last.
		FuncionesRenta.irDeclaracion(declarante);

	}
}
