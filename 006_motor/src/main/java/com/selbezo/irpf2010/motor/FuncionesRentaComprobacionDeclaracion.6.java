package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.Excepcion;
import com.selbezo.motorreglas.Motor.IValidador;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Validator that checks one declaration of the rules engine; each public check takes (declaration,
 * letter, engine) so it can be invoked by name through reflection.
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

	// ZONA DE VARIABLES PRIVADAS ( lo que se exporta es solo lo
	// publicado en la Interfaz )
	// NOTA: Usamos estas variables para guardar DATOS necesarios que pueden
	// existir en las diferentes
	// declaraciones del motor, y que recuerdo calcular para una, pero que me
	// son necesarios en otros.
	private int dechvfParaRegla80066 = 0;
	/**
	 * Only read here, against zero; while both stay 0 the 100P317 warnings are never raised.
	 */
	private int conhvfParaRegla80066 = 0;

	// ZONA PARA VALIDADORES

	public boolean deduccionPlanConciliaValencia(Declarantes decTotal,
			String letraDeclaracion, Declarantes motor) {

		boolean correcto = true;
		int ordinal = switchMotor(decTotal);

		// Ordinals 0, 1 and 4 are declarant, spouse and joint; any other declaration passes
		// without checks.
		if (!(ordinal == 0 || ordinal == 1 || ordinal == 4)) {
			return true; // Solo aplica a declarante, cónyuge y conjunta
		}

		// The region code is compared after trimming, so padding around "17" still matches.
		if (!(FuncionesRenta.obtenerPartidaString(decTotal,
				dameNombrePartidaCCAAParaDeclarante(decTotal)).trim()
				.equals("17"))) {
			return true; // Si la comunidad de la declaración no es 17, salgo
		}
		double vdh = 0;
		double vch = 0;

		vdh = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				Declarantes.Declarante, "VA6"));

		// The spouse amount stays 0 when there is no CONYUGE pointer, so the later "vch > 0" test
		// fails on single declarations.
		if ((Aplicacion.getMotorReglas().existsPtr("CONYUGE"))) {
			vch = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					Declarantes.Conyuge, "VA6"));
		}
		// Avisar de que la deducción es solo para conyuges
		if ((Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion
				.getMotorReglas().existsPtr("CONYUGE"))) {
			boolean bEstaCasado = false;
			int i = 1;
			boolean hayDiscaConCur = false;
			boolean bEstaCasadoConyuge = false;
			// Walks PERSONAS1, PERSONAS2, ... until the first missing entry; a gap in numbering
			// ends the scan early.
			while (FuncionesRenta.existeEntrada("PERSONAS" + Integer.toString(i)
					+ "T756")) {
				hayDiscaConCur = (hayDiscaConCur
						|| FuncionesRenta.obtenerPartidaString(
								Declarantes.Declarante,
								"PERSONAS" + Integer.toString(i) + "T756")
								.equals("2") || FuncionesRenta
						.obtenerPartidaString(Declarantes.Declarante,
								"PERSONAS" + Integer.toString(i) + "VA6")
						.equals("2"));
				bEstaCasadoConyuge = (bEstaCasadoConyuge
						|| FuncionesRenta.obtenerPartidaString(
								Declarantes.Conyuge,
								"PERSONAS" + Integer.toString(i) + "T756")
								.equals("2") || FuncionesRenta
						.obtenerPartidaString(Declarantes.Conyuge,
								"PERSONAS" + Integer.toString(i) + "VA6")
						.equals("2"));
				i++;
			}
			// Both flags are inverted here: true now means no person was marked with value "2" for
			// that side.
			bEstaCasado = !hayDiscaConCur;
			bEstaCasadoConyuge = !bEstaCasadoConyuge;
			if ((vdh > 0 && vch > 0 && bEstaCasado && bEstaCasadoConyuge)) {

				String letra = letraDeclaracion;
				// In the joint declaration the letter is picked from bEstaCasado, which is always
				// true at this point because the enclosing condition requires it, so "D" is used.
				if (switchMotor(motor) == 4) {
					if (bEstaCasado) {
						letra = "D";
					} else {
						letra = "C";
					}
				}
				// The non-short-circuit & makes sure every warning is recorded even after an
				// earlier check fails.
				correcto = correcto & addErrorOWarning("100P316", "W", "VA6(" + letra
						+ ")");
			}
		}
		// The declarant warning is skipped when the current engine is the spouse (ordinal 1); the
		// spouse check below skips ordinal 0 in the same way.
		if (dechvfParaRegla80066 > 0
				&& (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "T009"))
						+ obtenerSumatorioHashMapDeMotor(
								Declarantes.Declarante, "T109").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E4AA").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"E5II").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Declarante,
								"F1EH").doubleValue() != 0)
				&& FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
						"MUJER_D").equalsIgnoreCase("true") && vdh == 0
				&& switchMotor(motor) != 1) {
			correcto = correcto & addErrorOWarning("100P317", "W", "VA6(" + "D" + ")");
		}
		if (conhvfParaRegla80066 > 0
				&& (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Conyuge, "T009"))
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"T109").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"E4AA").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"E5II").doubleValue()
						+ obtenerSumatorioHashMapDeMotor(Declarantes.Conyuge,
								"F1EH").doubleValue() != 0)
				&& FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge,
						"MUJER_C").equalsIgnoreCase("true") && vch == 0
				&& switchMotor(motor) != 0) {
			correcto = correcto & addErrorOWarning("100P317", "W", "VA6(" + "C" + ")");
		}

		// Reads VA6 directly for both sides, so on a single declaration this depends on the spouse
		// field parsing as a number.
		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				Declarantes.Declarante, "VA6")) > 0
				&& Double.parseDouble(FuncionesRenta.obtenerPartidaString(
						Declarantes.Conyuge, "VA6")) > 0
				&& (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
						"MUJER_D").equalsIgnoreCase("true")
						&& FuncionesRenta.obtenerPartidaString(
								Declarantes.Declarante, "HOMBRE_C")
								.equalsIgnoreCase("true") || FuncionesRenta
						.obtenerPartidaString(Declarantes.Declarante, "MUJER_C")
						.equalsIgnoreCase("true")
						&& FuncionesRenta.obtenerPartidaString(
								Declarantes.Declarante, "HOMBRE_D")
								.equalsIgnoreCase("true"))) {
			correcto = correcto & addErrorOWarning("100R365", "E", "VA6("
					+ letraDeclaracion + ")");
		}

		// In the joint engine only the run for the declarant checks VA13/T310, and it reports
		// against "J", so the warning appears once rather than per member.
		if (switchMotor(motor) == 4) {
			if (switchMotor(decTotal) == 0) {
				final double VA13 = Double.parseDouble(FuncionesRenta
						.obtenerPartidaString(motor, "VA13"));
				final double T310 = Double.parseDouble(FuncionesRenta
						.obtenerPartidaString(motor, "T310"));
				if (VA13 > 0 && T310 == 0) {
					correcto = correcto & addErrorOWarning("100P318", "W", "T310(" + "J"
							+ ")");
				}
			}
		} else {
			final double VA13 = Double.parseDouble(FuncionesRenta
					.obtenerPartidaString(decTotal, "VA13"));
			final double T310 = Double.parseDouble(FuncionesRenta
					.obtenerPartidaString(decTotal, "T310"));
			if (VA13 > 0 && T310 == 0) {
				correcto = correcto & addErrorOWarning("100P318", "W", "T310(" + letraDeclaracion
						+ ")");
			}
		}

		// Age is measured to 31 December of the fiscal year, e.g. birth 15/06/1980 and year 2010
		// gives 30.
		final int edadContribuyente = FuncionesRenta.diferenciaEnAnios(
				FuncionesRenta.obtenerPartidaString(decTotal, "ZFNAC_D"),
				"3112" + Constantes.getEjercicio());
		final String menosDe36meses = FuncionesRenta.obtenerPartidaString(
				decTotal, "ZGMIN_D").trim();
		double VA14 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
				decTotal, "VA14"));
		// The joint declaration checks the family unit's VA14 amount instead of the member's.
		if (switchMotor(motor) == 4) {
			VA14 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(
					Declarantes.UnidadFamiliar, "VA14"));
		}
		boolean menoresEnPensionAlimenticia = true;
		boolean conPensionAlimenticia1 = false;
		boolean conPensionAlimenticia2 = false;
		boolean conPensionAlimenticia3 = false;
		// Scans CLAVE1VA14, CLAVE2VA14, ... until the first missing key; code "3" sets both the
		// second and third flags.
		int long1 = 1;
		while (FuncionesRenta.existeEntrada("CLAVE" + Integer.toString(long1)
				+ "VA14")) {
			final String vDnMportePA = FuncionesRenta.obtenerPartidaString(
					decTotal, "CLAVE" + Integer.toString(long1) + "VA14");
			conPensionAlimenticia1 = conPensionAlimenticia1
					|| vDnMportePA.equalsIgnoreCase("1");
			conPensionAlimenticia2 = conPensionAlimenticia2
					|| vDnMportePA.equalsIgnoreCase("2")
					|| vDnMportePA.equalsIgnoreCase("3");
			conPensionAlimenticia3 = conPensionAlimenticia3
					|| vDnMportePA.equalsIgnoreCase("3");
			long1++;
		}

		// An age of exactly 36 matches none of the age terms, only the term that ignores age.
		if ((edadContribuyente < 36 && conPensionAlimenticia1)
				|| (edadContribuyente > 36 && menosDe36meses.equals("")
						&& conPensionAlimenticia2)
				|| (menosDe36meses.equals("") && conPensionAlimenticia3)
				|| (edadContribuyente > 36 && conPensionAlimenticia3)) {
			if (VA14 > 0) {
				correcto = correcto & addErrorOWarning("100P266", "W", "VA14("
						+ letraDeclaracion + ")");
			}
		}

		// Las bases solo cuentan si su fecha es posterior al 19/01 de hace cuatro años
		int point1 = 0;
		int point2 = 0;
		// The all-zero default is kept when the date cannot be formatted, so that base then counts
		// only if the comparison treats it as later than the cutoff.
		String NI1 = "00000000";
		try {
			NI1 = GeneradorLineasDeBOE.formateaFecha(FuncionesRenta
					.obtenerPartidaString(decTotal, "VFA1"));
		} catch (Exception e) {
		}
		String NI2 = "00000000";
		try {
			NI2 = GeneradorLineasDeBOE.formateaFecha(FuncionesRenta
					.obtenerPartidaString(decTotal, "VFA2"));
		} catch (Exception e) {
		}
		// Cutoff is 19 January four years before the fiscal year, e.g. "19012006" for 2010;
		// point1/point2 become 1 only for later dates.
		if (FuncionesRenta.comparaFechas(NI1, "1901" + anioAnterior(4)) > 0) {
			point1 = 1;
		}
		if (FuncionesRenta.comparaFechas(NI2, "1901" + anioAnterior(4)) > 0) {
			point2 = 1;
		}
		final double BASE1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "BASE1"));
		final double BASE2 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "BASE2"));
		final double CON1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "CON1"));
		final double IMP1VA10 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "IMP1VA10"));
		// Each base is included only when its date passes, e.g. BASE1 100 valid, BASE2 50 not:
		// IMP1VA10 above 100 warns.
		if (CON1 == 0 && IMP1VA10 > BASE1 * point1 + BASE2 * point2) {
			boolean compruebaCAutonoma = true;
			// For the joint engine the warning needs a positive VA10 on the family unit.
			if (switchMotor(motor) == 4) {
				final double VA10Conjunta = Double.parseDouble(FuncionesRenta
						.obtenerPartidaString(Declarantes.UnidadFamiliar, "VA10"));
				compruebaCAutonoma = (VA10Conjunta > 0);
			}
			if (compruebaCAutonoma) {
				correcto = correcto & addErrorOWarning("100P259", "W", "VA10("
						+ letraDeclaracion + ")");
			}
		}
		// Los menores de VA3 no pueden superar a los declarados en VA1
		final double MENORCJVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORCJVA3"));
		final double HIJOSCJVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "HIJOSCJVA3"));
		final double MENORCJVA1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORCJVA1"));
		final double MENORDVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORDVA3"));
		final double HIJOSDVA3 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "HIJOSDVA3"));
		final double MENORDVA1 = Double.parseDouble(FuncionesRenta
				.obtenerPartidaString(decTotal, "MENORDVA1"));
		// Either the joint (CJ) or the declarant (D) group exceeding its VA1 count raises the
		// error.
		if ((MENORCJVA3 + HIJOSCJVA3) > MENORCJVA1
				|| (MENORDVA3 + HIJOSDVA3) > MENORDVA1) {
			correcto = correcto & addErrorOWarning("100P174", "E", "VA3(" + letraDeclaracion
					+ ")");
		}

		// Marking the VA2 option with fewer than two minors is an error for each side
		// independently.
		if ((FuncionesRenta.obtenerPartidaString(decTotal, "COM1VA2")
				.equalsIgnoreCase("true") && Double
				.parseDouble(FuncionesRenta.obtenerPartidaString(decTotal,
						"MENORCJVA1")) < 2)
				|| (FuncionesRenta.obtenerPartidaString(decTotal, "DEC1VA2")
						.equalsIgnoreCase("true") && Double
						.parseDouble(FuncionesRenta.obtenerPartidaString(
								decTotal, "MENORDVA1")) < 2)) {
			correcto = correcto & addErrorOWarning("100R364", "E", "VA2("
					+ letraDeclaracion + ")");
		}
		return correcto;
	}

	/**
	 * Human-readable name of the current declaration; empty for an unknown ordinal.
	 */
	private String dameDeclaracionActual() {
		switch (switchMotor(getMiMotor())) {
		case 0:
			return "Declarante";
		case 1:
			return "Cónyuge";
		case 2:
			return "Hijo1";
		case 3:
			return "Hijo2";
		case 4:
			return "Unidad familiar";
		default:
			return "";
		}
	}

	/**
	 * Birth year at or after which a person is under the given age, e.g. year 2010 and 3 gives
	 * "2008".
	 */
	private String anioParaMenoresDe(int edad) {
		return String.valueOf(Constantes.getEjercicio() + 1 - edad);
	}

	private String anioAnterior(int numeroAnios){
		return String.valueOf(Constantes.getEjercicio() - numeroAnios);
	}

	/**
	 * For the joint engine, the CAOC region must equal the ZCCAD of a member whose rounded base
	 * ties with the highest; any exception counts as failure.
	 */
	private Boolean compruebaCAutonoma() {
		try {
			boolean todoCorrecto = true;
			if (switchMotor(getMiMotor()) == 4) {
				boolean[] cumplido = new boolean[] { false, false, false, false };
				int declaracionMayorBase = -1;
				double valorMayorBase = -1;
				// -1 marks members that are absent or without deductions.
				double[] importes = new double[] { -1, -1, -1, -1 };
				for (int i = 0; i <= 3; i++) {
					Declarantes dec = switchOrdinalMotor(i);
					if (dec != null) {
						if (Double.parseDouble(FuncionesRenta
								.obtenerPartidaString(dec, "SUMARDTO")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAGG")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAPG")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAGA")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "SUMAPA")) != 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "T459")) > 0
								|| Double.parseDouble(FuncionesRenta
										.obtenerPartidaString(dec, "T460")) > 0) {
							importes[i] = Double.parseDouble(FuncionesRenta
									.obtenerPartidaString(dec, "BLGGRAV"))
									+ Double.parseDouble(FuncionesRenta
											.obtenerPartidaString(dec, "BLAHOJ"));
							cumplido[i] = true;
						}
					} else {
						cumplido[i] = false;
						importes[i] = -1;
					}
				}
				declaracionMayorBase = -1;
				// Starting one below importes[0] lets a first member with base 0 still win; an
				// absent first member gives -2.
				valorMayorBase = importes[0] - 1;
				for (int i = 0; i <= 3; i++) {
					if (cumplido[i]) {
						if (CalculosRenta.redondea(importes[i], 2) > valorMayorBase) {
							declaracionMayorBase = i;
							valorMayorBase = CalculosRenta.redondea(importes[i],
									2);
						}
					}
				}
				boolean mejorDeChequeo = false;
				for (int i = 0; i <= 3; i++) {
					// Members without deductions keep -1 and can match here only when no real
					// maximum was set.
					if (CalculosRenta.redondea(importes[i], 2) == valorMayorBase) {
						Declarantes dec = switchOrdinalMotor(i);
						String decCAuto = FuncionesRenta.obtenerPartidaString(
								getMiMotor(), "CAOC");
						String decChequeo = FuncionesRenta.obtenerPartidaString(
								dec, "ZCCAD");
						mejorDeChequeo = decCAuto.trim().equals(
								decChequeo.trim());
						if (mejorDeChequeo) {
							break;
						}
					}
				}
				// With no qualifying member there is nothing to compare, so the check passes.
				if ((declaracionMayorBase == -1 || mejorDeChequeo)) {
					todoCorrecto = true;
				} else {
					todoCorrecto = false;
				}
			} else {
				todoCorrecto = true;
			}
			return todoCorrecto;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		}
	}

	public boolean compruebaPromotores(Declarantes decTotal,
			String letraDeclaracion, Declarantes motor) {
		try {
			if (decTotal != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		}
	}

	/**
	 * The child is excluded only when the flag for this ordinal is "NO"; the joint ordinal always
	 * includes it.
	 */
	private boolean hijoAplicableADeclaracion(Map<String, String> hashHijo,
			int ejecutorMetodo) {
		switch (ejecutorMetodo) {
		case 0: {
			if ((hashHijo.get("perteneceADeclarante")
					.equalsIgnoreCase("NO"))) {
				return false;
			}
			break;
		}
		case 1: {
			if ((hashHijo.get("perteneceAConyuge").equalsIgnoreCase("NO"))) {
				return false;
			}
			break;
		}
		default:
			break;
		}
		return true;
	}

	public boolean compruebaEstadoHijosyAscendientes(Declarantes decTotal,
			String letraDeclaracion, Declarantes motor) {
		// Freezes the engine while reading child and ascendant data; the finally block always
		// unfreezes it, even on exception or early return.
		FreezerMotor refreezerMotor = new FreezerMotor(
				Aplicacion.getMotorReglas());
		refreezerMotor.freeze();
		try {
			boolean correcto = true;
			int ordinal = switchMotor(decTotal);
			if (!(ordinal == 0 || ordinal == 1 || ordinal == 4)) {
				return true; // Es únicamente para declarantes y Conjunta, y
								// fuera salgo
			}
			// HIJOS
			Map<String, String> h = dameHijo(decTotal, true); // Recuperamos el
																// primer hijo
																// con los
																// datos
																// necesarios
			// Para cada hijo, vemos si está en la declaración... en la que
			// estamos
			while (h != null) { // Iteramos por todos los hijos
				String NIFHij = h.get("nif"); // RECUPERAMOS DATOS
				// El NIF esta vacio, no ha sido parametrizado
				if ((((NIFHij.equalsIgnoreCase("")) && (h.get(
						"fechaNacimientoNumerico").compareTo(
						String.valueOf(Constantes.getEjercicio() - 13)
								+ "0101") < 0) && (h.get("bFallh")
						.equalsIgnoreCase("NO")))
						|| ((h.get("bFallh").equalsIgnoreCase("SI")) && (NIFHij
								.equalsIgnoreCase("")) && (sumaAfechaANumerico(
								h.get("fechaNacimientoNumerico"), 14))
								.compareTo(h.get("fechaFallecidoNumerico")) <= 0))) {
					if (hijoAplicableADeclaracion(h, ordinal)) {
						correcto = correcto & addErrorOWarning("100R072", "E", "DATOSPERSONALES#2" + ":"
								+ "NOMH");
					}
				}
				h = dameHijo(decTotal, false);
			}
			if (switchMotor(motor) == 4) {
				int numHij = 0;
				// An unparsable HIJREN leaves the count at 0, skipping the loop.
				try {
					numHij = Integer.valueOf(FuncionesRenta.obtenerPartidaString(
							decTotal, "HIJREN"));
				} catch (Exception e) {
				}
				for (int z = 1; z <= numHij; z++) {
					if (FuncionesRenta
							.obtenerPartidaString(decTotal, "ZDNIU" + z).trim()
							.length() == 0) {
						correcto = correcto & addErrorOWarning("100R301", "E", "DATOSPERSONALES#2"
								+ ":" + "NOMH" + "_H" + z);
						// Only the first child without an identifier is reported.
						break;
					}
				}
			}
			// ASCENDIENTES
			for (int zz = 1; zz <= 4; zz++) {
				if (FuncionesRenta
						.obtenerPartidaString(decTotal, "ZANOAS" + zz).trim()
						.length() != 0
						&& FuncionesRenta
								.obtenerPartidaString(decTotal, "ZDNIAS" + zz)
								.trim().length() == 0) {
					correcto = correcto & addErrorOWarning("100R073", "E", "DATOSPERSONALES#3"
							+ ":" + "DNIAS");
				}
			}
			return correcto;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			if (refreezerMotor != null && refreezerMotor.isFreezed()) {
				refreezerMotor.unfreeze();
			}
			if (refreezerMotor != null) {
				refreezerMotor = null;
			}
		}
	}

	private boolean ejecutarMetodo(String metodo, Declarantes arg,
			String letraDeclaracion, Declarantes motor) {
		Method metodoEjecutable = null;
		Class<?>[] parametros = null;
		Object[] argumentos = null;
		try {
			parametros = new Class[] { Declarantes.class, String.class,
					Declarantes.class };
			// Only public methods with exactly this (Declarantes, String, Declarantes) signature
			// can be found; a missing name or a thrown check is logged and returns false.
			metodoEjecutable = this.getClass().getMethod(metodo, parametros);
			argumentos = new Object[] { arg, letraDeclaracion, motor };
			return (Boolean) metodoEjecutable.invoke(this, argumentos);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(
					"Error al invocar metodo " + metodo, e.getCause()); //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * tipo lists the letters (D, C, 1, 2, J) to run in the joint engine; each runs only if its
	 * pointer exists, with the family unit passed as engine.
	 */
	private boolean ejecutaFuncionSegunDeclaracion(String funcion, String tipo) {
		boolean todoCorrecto = true;
		try {
			switch (switchMotor(getMiMotor())) {
			// Depende de la declaración con la que trabajemos
			case 0: {
				return ejecutarMetodo(funcion, Declarantes.Declarante, "D",
						Declarantes.Declarante);
			}
			case 1: {
				return ejecutarMetodo(funcion, Declarantes.Conyuge, "C",
						Declarantes.Conyuge);
			}
			case 2: {
				return ejecutarMetodo(funcion, Declarantes.Hijo1, "1",
						Declarantes.Hijo1);
			}
			case 3: {
				return ejecutarMetodo(funcion, Declarantes.Hijo2, "2",
						Declarantes.Hijo2);
			}
			case 4: {
				todoCorrecto = true;
				if (tipo.contains("D")
						&& Aplicacion.getMotorReglas().existsPtr("DEFAULT")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Declarante, "D", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("C")
						&& Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Conyuge, "C", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("1")
						&& Aplicacion.getMotorReglas().existsPtr("HIJO1")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Hijo1, "1", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("2")
						&& Aplicacion.getMotorReglas().existsPtr("HIJO2")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.Hijo2, "2", Declarantes.UnidadFamiliar));
				}
				if (tipo.contains("J")
						&& Aplicacion.getMotorReglas().existsPtr("CONJUNTA")) {
					todoCorrecto = (todoCorrecto & ejecutarMetodo(funcion,
							Declarantes.UnidadFamiliar, "J",
							Declarantes.UnidadFamiliar));
				}
				break;
			}
			default: {
				// Unknown ordinals are logged by the catch below and count as failure.
				throw new Excepcion(
						"Tipo de declaración actual no esperada!!!!");
			}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		}
		return todoCorrecto;
	}
}
