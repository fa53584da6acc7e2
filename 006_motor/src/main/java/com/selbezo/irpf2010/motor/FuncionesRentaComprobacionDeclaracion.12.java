package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Checks the personal data of the taxpayer, the spouse and the children, and keeps
 * per-declarant totals and counters.
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador {
	//Sumatorios por motor
	private Map<String,Double> sumatoriosDeclarante = new HashMap<String,Double>();
	private Map<String,Double> sumatoriosConyuge = new HashMap<String,Double>();
	private Map<String,Double> sumatoriosHijo1 = new HashMap<String,Double>();	
	private Map<String,Double> sumatoriosHijo2 = new HashMap<String,Double>();
	private Map<String,Double> sumatoriosConjunta = new HashMap<String,Double>();
	//Contadores por motor
	private Map<String,Integer> contadoresDeclarante = new HashMap<String,Integer>();
	private Map<String,Integer> contadoresConyuge = new HashMap<String,Integer>();	
	private Map<String,Integer> contadoresHijo1 = new HashMap<String,Integer>();
	private Map<String,Integer> contadoresHijo2 = new HashMap<String,Integer>();
	private Map<String,Integer> contadoresConjunta = new HashMap<String,Integer>();
	/**
	 * Variable para la función dameHijo.
	 */
	long rcFUNCIONdameHijo = 0, posFUNCIONdameHijo = 0, posAntFUNCIONdameHijo = 0;
	/**
	 * Variable para la función dameHijo.
	 */
	int contadorHijoActualFUNCIONdameHijo = 0;

	/**
	 * Returns false only on an unexpected exception. Validation failures return whatever
	 * addErrorOWarning returns. Checks stop at the first failing field, so at most one message is
	 * raised per call.
	 */
	public boolean comprobarDeclaranteYConyuge(Declarantes valorDeclarante, String funcion, Declarantes declarante) {
		try {
			Declarantes declarantePrueba;
			int tipoMotor = switchMotor(valorDeclarante);
			// For the Hijo1 and Hijo2 engines, that child's own NIF, name and surname are checked
			// first. The declarant checks below still run afterwards.
			if (tipoMotor != 0 && tipoMotor != 1 && tipoMotor != 4) {
				if (tipoMotor == 2) {
					declarantePrueba = Declarantes.Hijo1;
				} else {
					declarantePrueba = Declarantes.Hijo2;
				}
				if (FuncionesRenta.obtenerPartidaString(declarantePrueba, "SPNIF").trim().length() == 0)
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPNIF_C");
				if (FuncionesRenta.obtenerPartidaString(declarantePrueba, "ZNOM_D").trim().length() == 0 )
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPNOM_D");
				String apellido = FuncionesRenta.obtenerPartidaString(
						declarantePrueba, "ZAPE1_D").trim();
				if (apellido.length() == 0 )
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPAPE1_D");
				// Surname starting with three identical characters
				else if (apellido.length() > 2
						&& apellido.charAt(0) == apellido.charAt(1)
						&& apellido.charAt(1) == apellido.charAt(2))
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPAPE1_D");
			}
			// Without a DEFAULT engine, the declarant and spouse checks are skipped and the call
			// passes.
			if (!Aplicacion.getMotorReglas().existsPtr("DEFAULT"))
				return true;
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"SPNIF").trim().length() == 0)
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPNIF_C");
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZNOM_D").trim().length() == 0)
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPNOM_D");
			String apellido = FuncionesRenta.obtenerPartidaString(
					Declarantes.Declarante, "ZAPE1_D").trim();
			if (apellido.length() == 0)
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPAPE1_D");
			else if (apellido.length() > 2 && apellido.charAt(0) == apellido.charAt(1)
						&& apellido.charAt(1) == apellido.charAt(2))
				return addErrorOWarning("WIN015", "E",
						"DATOSPERSONALES#1:DPAPE1_D");
			// When the CONYUGE engine exists, the spouse surname repetition check runs even for
			// unmarried declarants. The blank checks below only run when CASADO_D parses as true.
			if (Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
				String apellidoConyuge = FuncionesRenta.obtenerPartidaString(
						Declarantes.Declarante, "ZAPE1_C").trim();
				if (apellidoConyuge.length() > 2 && apellidoConyuge.charAt(0) == apellidoConyuge.charAt(1)
							&& apellidoConyuge.charAt(1) == apellidoConyuge.charAt(2))
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPAPE1_C");
			}
			if (!Boolean.valueOf(FuncionesRenta.obtenerPartidaString(
					Declarantes.Declarante, "CASADO_D")))
				return true;
			// The spouse NIF is required only when ZNORESIDENTE_C is literally "false". Any other
			// value, including blank, skips the check.
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZNORESIDENTE_C").trim().equalsIgnoreCase("false"))
				if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
						"ZNIF_C").trim().length() == 0)
					return addErrorOWarning("WIN015", "E",
							"DATOSPERSONALES#1:DPNIF_C");
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZNOM_C").trim().length() == 0)
				return addErrorOWarning("100R069", "E",
						"DATOSPERSONALES#1:DPNOM_C");
			if (FuncionesRenta.obtenerPartidaString(Declarantes.Declarante,
					"ZAPE1_C").trim().length() == 0)
				return addErrorOWarning("100R069", "E",
						"DATOSPERSONALES#1:DPAPE1_C");
			return true;
		} catch (Exception _ex) {
			return false;
		}
	}

	/**
	 * Declarante is accepted under either the DEFAULT or the DECLARANTE engine. Any other value,
	 * including null, gives false.
	 */
	public static boolean existePuntero(Declarantes aux) {
		if (aux == Declarantes.Declarante)
			return (Aplicacion.getMotorReglas().existsPtr("DEFAULT") || Aplicacion
					.getMotorReglas().existsPtr("DECLARANTE"));
		if (aux == Declarantes.Conyuge)
			return Aplicacion.getMotorReglas().existsPtr("CONYUGE");
		if (aux == Declarantes.Hijo1)
			return Aplicacion.getMotorReglas().existsPtr("HIJO1");
		if (aux == Declarantes.Hijo2)
			return Aplicacion.getMotorReglas().existsPtr("HIJO2");
		if (aux == Declarantes.UnidadFamiliar)
			return Aplicacion.getMotorReglas().existsPtr("CONJUNTA");
		else
			return false;
	}
	/**
	 * Función auxiliar para devolver cual de los motores viene.
	 * 
	 * @param aux
	 * @return 0 = Declarante, 1 = Cónyuge, 2 = Hijo 1, 3 = Hijo 2, 4 = Conjunta
	 */
	public static int switchMotor(String aux) {
		if (aux.equalsIgnoreCase("Declarante")
				|| aux.equalsIgnoreCase("Default"))
			return 0;
		if (aux.equalsIgnoreCase("Conyuge"))
			return 1;
		if (aux.equalsIgnoreCase("Hijo1"))
			return 2;
		if (aux.equalsIgnoreCase("Hijo2"))
			return 3;
		if (aux.equalsIgnoreCase("Conjunta"))
			return 4;
		else
			return -1;
	}
	/**
	 * Función auxiliar para devolver cual de los motores viene.
	 * 
	 * @param aux
	 * @return 0 = Declarante, 1 = Cónyuge, 2 = Hijo 1, 3 = Hijo 2, 4 = Conjunta
	 */
	public static int switchMotor(Declarantes aux) {
		if (aux == Declarantes.Declarante)
			return 0;
		if (aux == Declarantes.Conyuge)
			return 1;
		if (aux == Declarantes.Hijo1)
			return 2;
		if (aux == Declarantes.Hijo2)
			return 3;
		if (aux == Declarantes.UnidadFamiliar)
			return 4;
		else
			return -1;
	}
	/**
	 * Reverse of switchMotor. A slot returns null when the Irpf2010 flag says that engine is
	 * inactive, and also for codes outside 0..4.
	 */
	private Declarantes switchOrdinalMotor(int aux) {
		switch (aux) {
		case 0:
			return Declarantes.Declarante;

		case 1:
			if (Irpf2010.isBConyuge())
				return Declarantes.Conyuge;
			else
				return null;

		case 2:
			if (Irpf2010.isBHijo1())
				return Declarantes.Hijo1;
			else
				return null;

		case 3:
			if (Irpf2010.isBHijo2())
				return Declarantes.Hijo2;
			else
				return null;

		case 4:
			if (Irpf2010.isBConjunta())
				return Declarantes.UnidadFamiliar;
			else
				return null;
		}
		return null;
	}
	/**
	 * Función para obtener el valor del contador multimotor.
	 * 
	 * @param nombreSumatorio
	 */
	private Integer obtenerContadorHashMapDeMotor(Declarantes declarante, String nombreSumatorio) {
		switch (switchMotor(declarante)) {
		case 0:
			return contadoresDeclarante.get(nombreSumatorio);

		case 1:
			return contadoresConyuge.get(nombreSumatorio);

		case 2:
			return contadoresHijo1.get(nombreSumatorio);

		case 3:
			return contadoresHijo2.get(nombreSumatorio);

		case 4:
			return contadoresConjunta.get(nombreSumatorio);
		}
		return 0;
	}
	/**
	 * Función para obtener el valor del sumatorio multimotor.
	 * 
	 * @param nombreSumatorio
	 */
	private Double obtenerSumatorioHashMapDeMotor(Declarantes declarante, String nombreSumatorio) {
		switch (switchMotor(declarante)) {
		case 0:
			return sumatoriosDeclarante.get(nombreSumatorio);

		case 1:
			return sumatoriosConyuge.get(nombreSumatorio);

		case 2:
			return sumatoriosHijo1.get(nombreSumatorio);

		case 3:
			return sumatoriosHijo2.get(nombreSumatorio);

		case 4:
			return sumatoriosConjunta.get(nombreSumatorio);
		}
		return 0.0;
	}
	/**
	 * Función para establecer una propiedad del Hashmap contenedor multimotor.
	 * 
	 * @param nombreSumatorio
	 * @param valor
	 */
	private void establecePropiedadHashMapDeMotor(int motor, String nombreSumatorio,
			Double valor) {
		switch (motor) {
		case 0:
			sumatoriosDeclarante.put(nombreSumatorio, valor);
			break;

		case 1:
			sumatoriosConyuge.put(nombreSumatorio, valor);
			break;

		case 2:
			sumatoriosHijo1.put(nombreSumatorio, valor);
			break;

		case 3:
			sumatoriosHijo2.put(nombreSumatorio, valor);
			break;

		case 4:
			sumatoriosConjunta.put(nombreSumatorio, valor);
			break;
		}
	}
	/**
	 * Función para establecer una propiedad del Hashmap contenedor multimotor.
	 * 
	 * @param nombreSumatorio
	 * @param valor
	 */
	private void establecePropiedadHashMapDeMotor(int motor, String nombreSumatorio,
			Integer valor) {
		switch (motor) {
		case 0:
			contadoresDeclarante.put(nombreSumatorio, valor);
			break;

		case 1:
			contadoresConyuge.put(nombreSumatorio, valor);
			break;

		case 2:
			contadoresHijo1.put(nombreSumatorio, valor);
			break;

		case 3:
			contadoresHijo2.put(nombreSumatorio, valor);
			break;

		case 4:
			contadoresConjunta.put(nombreSumatorio, valor);
			break;
		}
	}

	/**
	 * Returns true when the record has any linkage data or any identity data. It returns false
	 * only when both groups are entirely empty and edadh is 0. Each date counts as empty if it is
	 * one of the listed all-zero or separator-only placeholders.
	 */
	private boolean descendienteConDatos(String fadopdlg, String fnacdlg, String vincudlg, String otrsdlg, int edadh,
			String nomdlg, String ape1dlg, String ape2dlg, String nifh) {
		String vfadopdlg = fadopdlg;
		String vfnacdlg = fnacdlg;
		if (fadopdlg.equalsIgnoreCase("00000000")
				|| fadopdlg.equalsIgnoreCase("00-00-0000")
				|| fadopdlg.equalsIgnoreCase("00/00/0000")
				|| fadopdlg.equalsIgnoreCase(" - - -")
				|| fadopdlg.equalsIgnoreCase(" / / /"))
			vfadopdlg = "";
		if (fnacdlg.equalsIgnoreCase("00000000")
				|| fnacdlg.equalsIgnoreCase("00-00-0000")
				|| fnacdlg.equalsIgnoreCase("00/00/0000")
				|| fnacdlg.equalsIgnoreCase(" - - -")
				|| fnacdlg.equalsIgnoreCase(" / / /"))
			vfnacdlg = "";
		boolean bVinculacionDatos = false, bIdentDatos = false;
		if (vfadopdlg.length() == 0 && vfnacdlg.length() == 0
				&& vincudlg.length() == 0 && otrsdlg.length() == 0
				&& edadh == 0)
			bVinculacionDatos = true;
		if (nomdlg.length() == 0 && ape1dlg.length() == 0
				&& ape2dlg.length() == 0 && nifh.length() == 0)
			bIdentDatos = true;
		if (!bVinculacionDatos || !bIdentDatos)
			return true;
		else
			return false;
	}

	/**
	 * The rule engine is frozen while the counts are computed and is always unfrozen in finally,
	 * even after a failure. Results go to the counter maps: slot 0 always, slot 1 only when a
	 * spouse exists. Index 0 of the list feeds DECHI and index 1 feeds DECHIM. Exceptions are only
	 * logged, so earlier puts stay in place.
	 */
	private void calcularDescendientes() {
		FreezerMotor fz = new FreezerMotor(Aplicacion.getMotorReglas());
		fz.freeze();
		try {
			List<Integer> listaCalculoDCHI = getHijosDerechoReduccion(
					Declarantes.Declarante, true);
			establecePropiedadHashMapDeMotor(0, "DECHI",
					listaCalculoDCHI.get(0));
			establecePropiedadHashMapDeMotor(0, "DECHIM",
					listaCalculoDCHI.get(1));
			if (Irpf2010.isBConyuge()) {
				listaCalculoDCHI = getHijosDerechoReduccion(
						Declarantes.Conyuge, false);
				establecePropiedadHashMapDeMotor(1, "DECHI",
						listaCalculoDCHI.get(0));
				establecePropiedadHashMapDeMotor(1, "DECHIM",
						listaCalculoDCHI.get(1));
			}
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
		} finally {
			if (fz != null && fz.isFreezed())
				fz.unfreeze();
		}
	}

	// Pads the date to 10 characters and reorders dd?mm?yyyy as yyyymmdd
	private String fechaANumerico (String fechaEntraFormateada){
		try {
			while (fechaEntraFormateada.length()<10) {
				fechaEntraFormateada += "0";
			}
			return (fechaEntraFormateada.substring(6))
				+ (fechaEntraFormateada.substring(3, 5))
				+ (fechaEntraFormateada.substring(0, 2));
		} catch (Exception ex){
			AEATLogger.getLogger().fatal(ex);
			return "00000000";
		}
		
	}

	/**
	 * Adds years to the leading four digits of a yyyymmdd string. Example: ("20100305", -18) gives
	 * "19920305". Day and month are not adjusted. Non-numeric input gives "00000000".
	 */
	private String sumaAfechaANumerico (String fechaEntraFormateada, int desplazamientoEnAnios){
		try {
			int anyo = Integer.parseInt(fechaEntraFormateada.substring(0, 4));
			anyo += desplazamientoEnAnios;
			return String.valueOf(anyo)
				+ (fechaEntraFormateada.substring(4));
		} catch (Exception ex){
			AEATLogger.getLogger().fatal(ex);
			return "00000000";
		}
		
	}

	/**
	 * Returns one child per call as a map of "SI"/"NO" flags and raw or reformatted fields. Pass
	 * reIniciar=true on the first call to rewind the iteration. State is kept in the
	 * FUNCIONdameHijo fields, so interleaved iterations over different declarants on the same
	 * instance interfere. Returns null when no child remains or on any exception.
	 */
	private Map<String, String> dameHijo(Declarantes declarante,
			boolean reIniciar) {
		try {
			Map<String, String> datos = new HashMap<String, String>();
			if (reIniciar) {
				contadorHijoActualFUNCIONdameHijo = 0;
				posFUNCIONdameHijo = moveFirst(declarante,
						"DESCENDIENTES/HIJO");
				posAntFUNCIONdameHijo = 0;
			}
			int nHijosRendRetr = 0;
			try {
				// An empty or non-numeric HIJREN is swallowed, leaving 0, so iteration goes
				// straight to the DESCENDIENTES/HIJO records.
				nHijosRendRetr = Integer.valueOf(FuncionesRenta
						.obtenerPartidaString(declarante, "HIJREN").trim());
			} catch (Exception ex) {
			}
			// Children with income are returned first, then the DESCENDIENTES/HIJO records
			if (contadorHijoActualFUNCIONdameHijo < nHijosRendRetr) {
				contadorHijoActualFUNCIONdameHijo++;
				datos.put("CONRENTAS", "SI");
				datos.put("nif", FuncionesRenta.obtenerPartidaString(
						declarante, "NIFH_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos
						.put(
								"fechaAdopcion",
								GeneradorLineasDeBOE
										.formateaFecha(FuncionesRenta
												.obtenerPartidaString(
														declarante,
														"FADOPDLGNOMH_H"
																+ contadorHijoActualFUNCIONdameHijo)));
				datos
						.put(
								"fechaAdopcionNumerico",
								fechaANumerico(FuncionesRenta
														.obtenerPartidaString(
																declarante,
																"FADOPDLGNOMH_H"
																		+ contadorHijoActualFUNCIONdameHijo)));
				datos.put("vinculacion", FuncionesRenta
						.obtenerPartidaString(declarante, "VINCU_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("fechaNacimiento", FuncionesRenta
						.obtenerPartidaString(declarante,
								"FNACDLGNOMH_H"
										+ contadorHijoActualFUNCIONdameHijo));
				datos.put("fechaNacimientoNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante,
								"FNACDLGNOMH_H"
										+ contadorHijoActualFUNCIONdameHijo)));
				if (Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						declarante, "R8000_H"
								+ contadorHijoActualFUNCIONdameHijo)))
					datos.put("bR8000", "SI");
				else
					datos.put("bR8000", "NO");
				if (Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(
						declarante, "DEVOL_H"
								+ contadorHijoActualFUNCIONdameHijo)))
					datos.put("bDevol", "SI");
				else
					datos.put("bDevol", "NO");
				datos.put("otras", FuncionesRenta
						.obtenerPartidaString(declarante, "OTRS_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("minus", FuncionesRenta
						.obtenerPartidaString(declarante, "MINUS_H"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("edadh", FuncionesRenta
						.obtenerPartidaString(declarante, "EDADH"
								+ contadorHijoActualFUNCIONdameHijo));
				datos.put("fechaFallecido", "00000000");
				// This has ten zeros while fechaFallecido has eight. For records, the numeric form
				// comes from fechaANumerico.
				datos.put("fechaFallecidoNumerico", "0000000000");
				datos.put("perteneceADeclarante", "NO");
				// Vinculación A counts for both declarant and spouse. B or D counts for the
				// declarant only, and C or E for the spouse only.
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("B")
						|| datos.get("vinculacion").equalsIgnoreCase("D"))
					datos.put("perteneceADeclarante", "SI");
				datos.put("perteneceAConyuge", "NO");
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("C")
						|| datos.get("vinculacion").equalsIgnoreCase("E"))
					datos.put("perteneceAConyuge", "SI");
				datos.put("bFallh", "NO");
				return datos;
			}
			rcFUNCIONdameHijo = recordCount(declarante,
					"DESCENDIENTES/HIJO");
			while (posFUNCIONdameHijo <= rcFUNCIONdameHijo
					&& rcFUNCIONdameHijo > 0) {
				// On the first record pass posAnt is still 0, so the cursor set by moveFirst is
				// used as is. Later passes advance it, and an unchanged position means moveNext
				// hit the end.
				if (posAntFUNCIONdameHijo != 0) {
					posFUNCIONdameHijo = moveNext(declarante,
							"DESCENDIENTES/HIJO");
					if (posFUNCIONdameHijo == posAntFUNCIONdameHijo)
						return null;
				}
				contadorHijoActualFUNCIONdameHijo++;
				datos.put("CONRENTAS", "NO");
				datos.put("nif", FuncionesRenta.obtenerPartidaString(
						declarante, "NIFH"));
				datos.put("fechaAdopcion", GeneradorLineasDeBOE
						.formateaFecha(FuncionesRenta.obtenerPartidaString(
								declarante, "FADOPDLG")));
				datos.put("fechaAdopcionNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante, "FADOPDLG")));
				datos.put("vinculacion", FuncionesRenta
						.obtenerPartidaString(declarante, "VINCUDLG"));
				datos.put("fechaNacimiento", FuncionesRenta
						.obtenerPartidaString(declarante, "FNAC"));
				datos.put("fechaNacimientoNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante, "FNAC")));
				datos.put("bR8000", "NO");
				datos.put("bDevol", "NO");
				datos.put("otras", FuncionesRenta
						.obtenerPartidaString(declarante, "OTRSDLG"));
				datos.put("minus", FuncionesRenta
						.obtenerPartidaString(declarante, "MINUSDLG"));
				datos.put("edadh", FuncionesRenta
						.obtenerPartidaString(declarante, "EDADH"));
				datos
						.put(
								"fechaFallecido",
								GeneradorLineasDeBOE
										.formateaFecha(FuncionesRenta
												.obtenerPartidaString(
														declarante, "FALLDLG")));
				// A blank death date is normalised to "00000000" so callers can compare it without
				// null or empty checks.
				if (datos.get("fechaFallecido").trim().length() == 0)
					datos.put("fechaFallecido", "00000000");
				datos.put("fechaFallecidoNumerico", fechaANumerico(FuncionesRenta
						.obtenerPartidaString(declarante, "FALLDLG")));
				datos.put("perteneceADeclarante", "NO");
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("B")
						|| datos.get("vinculacion").equalsIgnoreCase("D"))
					datos.put("perteneceADeclarante", "SI");
				datos.put("perteneceAConyuge", "NO");
				if (datos.get("vinculacion").equalsIgnoreCase("A")
						|| datos.get("vinculacion").equalsIgnoreCase("C")
						|| datos.get("vinculacion").equalsIgnoreCase("E"))
					datos.put("perteneceAConyuge", "SI");
				if (FuncionesRenta.obtenerPartidaString(declarante, "BFALLH")
						.equalsIgnoreCase("true"))
					datos.put("bFallh", "SI");
				else
					datos.put("bFallh", "NO");
				// This is recorded before the emptiness check, so a skipped empty record still
				// advances the cursor on the next loop pass.
				posAntFUNCIONdameHijo = posFUNCIONdameHijo;
				// Records without any data are skipped
				if (descendienteConDatos(datos.get("fechaAdopcion"), datos
						.get("fechaNacimiento"), datos.get("vinculacion"),
						datos.get("otras"), Integer.parseInt(datos
								.get("edadh")), FuncionesRenta
								.obtenerPartidaString(declarante, "NOMH"),
						FuncionesRenta.obtenerPartidaString(declarante,
								"APE1DLG"), FuncionesRenta
								.obtenerPartidaString(declarante, "APE2DLG"),
						FuncionesRenta.obtenerPartidaString(declarante,
								"NIFH")))
					return datos;
			}
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return null;
		}
		return null;
	}


}
