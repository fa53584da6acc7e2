/*
 * Translates the codes of the fiscal data file into the descriptions shown in the transfer tables.
 * Each code set is a static map that tabla builds once from alternating code and description
 * arguments. Every public dame method hands one map and the code to traduce. traduce tries the
 * code as given, then trimmed and upper-cased, and otherwise returns it unchanged, so an unknown
 * code still shows; null becomes an empty string. dameSubClavePP skips the lookup for clave E, and
 * dameClaveUR reads a rústico multipropiedad as pleno dominio.
 */
package com.selbezo.irpf2010.df;

import java.util.HashMap;
import java.util.Map;

/**
 * Traduce a su descripción los códigos que trae el fichero de datos fiscales, para presentarlos
 * en las tablas del traslado. Un código desconocido se devuelve tal cual.
 */
public final class TraduccionesFicheroTabla {

	/**
	 * Single-letter keys; each description repeats its letter, so the table shows both the code
	 * and its meaning.
	 */
	private static final Map<String, String> CLAVE_PP = tabla(
			"A", "A. Aportaciones del partícipe a planes de pensiones",
			"C", "C. Aportaciones a mutualidades de previsión social",
			"E", "E. Aportaciones que no reducen la base imponible",
			"G", "G. Primas a planes de previsión asegurados",
			"H", "H. Aportaciones a planes de previsión social empresarial",
			"J", "J. Primas a seguros de dependencia", "K", "K. Contribuciones del promotor");
	/**
	 * Two-digit string keys: the fallback only trims and upper-cases, so a code of 0 or 8 misses
	 * and comes back unchanged.
	 */
	private static final Map<String, String> SUBCLAVE_PP = tabla(
			"00", "Aportación ordinaria", "01", "Aportación a favor de persona con discapacidad",
			"08", "Seguro de dependencia del propio contribuyente",
			"09", "Seguro de dependencia a favor de persona con discapacidad");
	private static final Map<String, String> TIPO_CU = tabla(
			"D", "Titular declarante", "C", "Titular cónyuge", "O", "Otros titulares");
	/**
	 * Keys are three-digit strings; a code not among these five is shown as the number itself.
	 */
	private static final Map<String, String> TIPO_CC = tabla(
			"815", "Adquisición o rehabilitación de vivienda habitual en núcleos rurales (Aragón)",
			"864", "Cantidades depositadas en cuentas (Castilla-La Mancha)",
			"877", "Rehabilitación de la vivienda habitual (Cataluña)",
			"878", "Intereses de préstamos para estudios de máster y doctorado (Cataluña)",
			"883", "Inversión en acciones de entidades nuevas o de reciente creación (Cataluña)");
	/**
	 * Keys are upper-case letters, so a lower-case a still resolves through the upper-casing
	 * fallback.
	 */
	private static final Map<String, String> CLAVE_RTA = tabla(
			"A", "A. Empleados por cuenta ajena", "B", "B. Pensionistas y perceptores de haberes pasivos",
			"C", "C. Prestaciones o subsidios por desempleo", "D", "D. Desempleo en pago único",
			"E", "E. Consejeros y administradores", "F", "F. Cursos, conferencias y seminarios",
			"L", "L. Rentas exentas y dietas exceptuadas", "M", "M. Rendimientos con reducción del 35%");
	private static final Map<String, String> CLAVE_RTB = tabla(
			"1", "Planes de pensiones", "2", "Planes de previsión social empresarial",
			"3", "Seguros de dependencia", "4", "Mutualidades de previsión social");
	private static final Map<String, String> CLAVE_RTC = tabla(
			"1", "Atrasos de ejercicios anteriores", "2", "Atrasos por resolución judicial");
	/**
	 * Keys 1 to 7 are strings, so an integer code must be converted to its decimal text before the
	 * call.
	 */
	private static final Map<String, String> CLAVE_RTD = tabla(
			"1", "Cotizaciones a la Seguridad Social", "2", "Derechos pasivos", "3", "Mutualidades obligatorias",
			"4", "Colegios de huérfanos", "5", "Cuotas sindicales", "6", "Colegios profesionales",
			"7", "Defensa jurídica");
	private static final Map<String, String> ORIGEN_RI = tabla(
			"1", "Transmisión", "2", "Amortización", "3", "Reembolso", "4", "Canje o conversión");
	/**
	 * R here is the letter that dameClaveUR tests to treat multipropiedad as pleno dominio.
	 */
	private static final Map<String, String> CLASE_BIEN_UR = tabla(
			"U", "Urbano", "R", "Rústico", "E", "Especial");
	/**
	 * Shares descriptions with COD_DERECHO_UR but uses one-letter codes; dameClaveUR reads it.
	 */
	private static final Map<String, String> CLAVE_UR = tabla(
			"P", "Pleno dominio", "N", "Nuda propiedad", "U", "Usufructo", "M", "Multipropiedad");
	private static final Map<String, String> CLASI_ALMACEN = tabla(
			"V", "Vivienda", "A", "Almacén o aparcamiento", "O", "Otros usos");
	/**
	 * Accepts both letters and digits, so S and 1 both give Sí, and a lower-case s resolves
	 * through the fallback.
	 */
	private static final Map<String, String> SI_NO = tabla(
			"S", "Sí", "N", "No", "1", "Sí", "0", "No");
	/**
	 * Two-letter codes, so a one-letter CLAVE_UR code passed here comes back as it was passed.
	 */
	private static final Map<String, String> COD_DERECHO_UR = tabla(
			"PR", "Pleno dominio", "NP", "Nuda propiedad", "US", "Usufructo", "DF", "Derecho de superficie");
	private static final Map<String, String> MARCA_USO_UR = tabla(
			"H", "Vivienda habitual", "A", "Arrendado", "D", "A disposición");
	private static final Map<String, String> SITUACION_UR = tabla(
			"1", "Con referencia catastral en territorio común", "2", "En el País Vasco",
			"3", "En Navarra", "4", "Sin referencia catastral");
	private static final Map<String, String> USO_UR = tabla(
			"1", "A disposición de sus titulares", "2", "Arrendamiento", "3", "A disposición y arrendamiento",
			"4", "Afecto a actividad económica", "5", "A disposición y afecto a actividad",
			"6", "Arrendamiento y afecto a actividad", "7", "Vivienda habitual");
	/**
	 * Five civil states keyed 1 to 5; a 0 or an empty code comes back unchanged.
	 */
	private static final Map<String, String> ESTADO_CIVIL = tabla(
			"1", "Soltero", "2", "Casado", "3", "Viudo", "4", "Separado legalmente", "5", "Divorciado");
	/** La descripción empieza por el código: la tabla de titulares reconoce así cada fila */
	private static final Map<String, String> TIPO_PERSONA = tabla(
			"T01", "T01. Declarante", "T02", "T02. Cónyuge", "C01", "C01. Cónyuge no titular");
	private static final Map<String, String> MINUSVALIA = tabla(
			"1", "Igual o superior al 33% e inferior al 65%", "2", "Con movilidad reducida (33% a 65%)",
			"3", "Igual o superior al 65%");
	/**
	 * H and V both translate to Hombre; M gives Mujer.
	 */
	private static final Map<String, String> SEXO = tabla("H", "Hombre", "M", "Mujer", "V", "Hombre");
	private static final Map<String, String> VINCULACION_DE = tabla(
			"A", "Hijo de ambos cónyuges", "B", "Hijo solo del declarante", "C", "Hijo solo del cónyuge",
			"D", "Nieto u otro descendiente", "E", "Menor en acogimiento o tutela");
	private static final Map<String, String> OTRAS_SITUACIONES = tabla(
			"1", "Convivencia con otro progenitor", "2", "Incapacitado judicialmente",
			"3", "Sin convivencia con el declarante", "4", "Con patria potestad prorrogada");
	/** Los códigos de vinculación de los ascendientes son los que leen las validaciones y los cálculos */
	private static final Map<String, String> VINCULACION_AS = tabla(
			"D", "Ascendiente del declarante", "C", "Ascendiente del cónyuge");
	private static final Map<String, String> CLAVE_REA = tabla(
			"1", "Actividades empresariales", "2", "Actividades profesionales", "3", "Actividades agrícolas y ganaderas");
	private static final Map<String, String> TIPO_REA = tabla(
			"D", "Estimación directa", "O", "Estimación objetiva");
	/**
	 * Keys are a letter plus two digits, looked up as exact strings, so C1 does not match C01.
	 */
	private static final Map<String, String> CLAVE_REG = tabla(
			"C01", "Transmisión de acciones", "C02", "Transmisión de fondos de inversión",
			"C03", "Amortización de valores", "C04", "Reembolso de participaciones", "C06", "Derechos de suscripción",
			"C07", "Otras transmisiones de valores", "C08", "Subvenciones", "C09", "Premios",
			"C10", "Indemnizaciones", "C11", "Ayudas públicas", "C12", "Otras ganancias",
			"D01", "Administración de valores", "D02", "Depósito de valores", "D03", "Custodia",
			"D04", "Gestión de carteras", "D05", "Comisiones", "D06", "Otros gastos");
	private static final Map<String, String> TIPO_REG = tabla(
			"G", "Ganancia", "P", "Pérdida");
	private static final Map<String, String> TIPO_CB = tabla(
			"1", "Cuenta corriente", "2", "Cuenta de ahorro", "3", "Imposición a plazo", "4", "Cuenta vivienda");
	private static final Map<String, String> TIPO_AG = tabla(
			"1", "Cotitular", "2", "Autorizado", "3", "Beneficiario");
	/**
	 * Letters C and N; a blank code returns the blank itself.
	 */
	private static final Map<String, String> VALOR_TV = tabla(
			"C", "Cotizado", "N", "No cotizado");
	private static final Map<String, String> MODALIDAD_SG = tabla(
			"1", "Capital diferido", "2", "Capital por fallecimiento", "3", "Capital por invalidez",
			"4", "Renta vitalicia", "5", "Renta temporal");
	private static final Map<String, String> CLAVE_AR = tabla(
			"1", "Arrendamiento de vivienda", "2", "Arrendamiento de local", "3", "Subarrendamiento");
	private static final Map<String, String> MODELO_PF = tabla(
			"130", "Modelo 130", "131", "Modelo 131");
	/**
	 * Quarter numbers 1 to 4; a 0 or a 5 is shown as given.
	 */
	private static final Map<String, String> TIPO_PF = tabla(
			"1", "Primer trimestre", "2", "Segundo trimestre", "3", "Tercer trimestre", "4", "Cuarto trimestre");
	private static final Map<String, String> TIPO_DN = tabla(
			"X", "Donativo a entidad acogida a la Ley 49/2002", "Y", "Donativo a otras entidades",
			"Z", "Donativo a fundación o asociación", "F", "Aportación a partidos políticos");
	/**
	 * The key is a single blank. The exact lookup in traduce finds it before trimming, and
	 * trimming would turn it into an empty string that no key matches.
	 */
	private static final Map<String, String> CLAVE_DN = tabla(
			"A", "Donativo", "B", "Cuota de afiliación", " ", "Donativo");

	/**
	 * @return el mapa de código a descripción con los pares dados
	 */
	private static Map<String, String> tabla(String... pares) {
		// A repeated code keeps its last description, since put overwrites the earlier one.
		Map<String, String> m = new HashMap<String, String>();
		// Steps by pairs; an odd trailing argument has no partner and is dropped, so five
		// arguments give two entries.
		for (int i = 0; i + 1 < pares.length; i += 2) {
			m.put(pares[i], pares[i + 1]);
		}
		return m;
	}

	/**
	 * @return la descripción del código, o el mismo código si no figura en la tabla
	 */
	private static String traduce(Map<String, String> tabla, String codigo) {
		// A null code gives an empty cell, not the word null.
		if (codigo == null) {
			return "";
		}
		// The exact match goes first so that keys containing blanks, like the single blank of
		// CLAVE_DN, are found.
		String d = tabla.get(codigo);
		if (d == null) {
			// Fallback for padded or lower-case codes: a code of space, s, space becomes S and
			// gives Sí in SI_NO.
			d = tabla.get(codigo.trim().toUpperCase());
		}
		// Unknown codes come back exactly as passed, blanks and case included.
		return d == null ? codigo : d;
	}

	/**
	 * Each one-line dame method passes its code and one map to traduce.
	 */
	public String dameClavePP(String codigo) { return traduce(CLAVE_PP, codigo); }

	/**
	 * With clave E in either case, the subclave is returned as passed, null included, without
	 * translation; any other clave, null too, goes through SUBCLAVE_PP.
	 */
	public String dameSubClavePP(String subclave, String clave) {
		// La subclave solo tiene sentido para las aportaciones reducibles
		if ("E".equalsIgnoreCase(clave)) {
			return subclave;
		}
		return traduce(SUBCLAVE_PP, subclave);
	}

	public String dameTipoCU(String codigo) { return traduce(TIPO_CU, codigo); }
	public String dameTipoCC(String codigo) { return traduce(TIPO_CC, codigo); }
	public String dameClaveRTA(String codigo) { return traduce(CLAVE_RTA, codigo); }
	public String dameClaveRTB(String codigo) { return traduce(CLAVE_RTB, codigo); }
	public String dameClaveRTC(String codigo) { return traduce(CLAVE_RTC, codigo); }
	public String dameClaveRTD(String codigo) { return traduce(CLAVE_RTD, codigo); }
	public String dameOrigenRI(String codigo) { return traduce(ORIGEN_RI, codigo); }
	public String dameClaseBienUR(String codigo) { return traduce(CLASE_BIEN_UR, codigo); }

	/**
	 * Only the pair rústico and M is rewritten, in either case; M with any other class, or with a
	 * null class, is translated normally.
	 */
	public String dameClaveUR(String clave, String claseBien) {
		// En los bienes rústicos la clave no distingue multipropiedad
		if ("R".equalsIgnoreCase(claseBien) && "M".equalsIgnoreCase(clave)) {
			// Looks up P, so the result comes from the same table: Pleno dominio.
			return traduce(CLAVE_UR, "P");
		}
		return traduce(CLAVE_UR, clave);
	}

	public String dameClasiAlmacen(String codigo) { return traduce(CLASI_ALMACEN, codigo); }
	/**
	 * SI_NO is shared by this method and six more below, so changing it changes all seven.
	 */
	public String dameRevisadoSiNoUR(String codigo) { return traduce(SI_NO, codigo); }
	public String dameCodDerechoUR(String codigo) { return traduce(COD_DERECHO_UR, codigo); }
	public String dameMarcaUsoUR(String codigo) { return traduce(MARCA_USO_UR, codigo); }
	public String dameSituacionUR(String codigo) { return traduce(SITUACION_UR, codigo); }
	public String dameUsoUR(String codigo) { return traduce(USO_UR, codigo); }
	public String dameEstadoCivilString(String codigo) { return traduce(ESTADO_CIVIL, codigo); }
	public String dameConyugeNoResidente(String codigo) { return traduce(SI_NO, codigo); }
	public String dameSiNoHijosEnEjericio(String codigo) { return traduce(SI_NO, codigo); }
	public String dameTipoPersonaDEC(String codigo) { return traduce(TIPO_PERSONA, codigo); }
	public String dameMinusvalia(String codigo) { return traduce(MINUSVALIA, codigo); }
	public String dameSexoString(String codigo) { return traduce(SEXO, codigo); }
	public String dameMobGeoVidLabo(String codigo) { return traduce(SI_NO, codigo); }
	public String dameTrabajadorActivoMinusvalido(String codigo) { return traduce(SI_NO, codigo); }
	public String dameVinculacionDEstring(String codigo) { return traduce(VINCULACION_DE, codigo); }
	public String dameOtrasSituacionesString(String codigo) { return traduce(OTRAS_SITUACIONES, codigo); }
	public String dameSiNoUnidadFamiliar(String codigo) { return traduce(SI_NO, codigo); }
	public String dameVinculacionASCstring(String codigo) { return traduce(VINCULACION_AS, codigo); }
	public String dameClaveREAstring(String codigo) { return traduce(CLAVE_REA, codigo); }
	public String dameTipoREAstring(String codigo) { return traduce(TIPO_REA, codigo); }
	public String dameClaveREG(String codigo) { return traduce(CLAVE_REG, codigo); }
	public String dameTipoREG(String codigo) { return traduce(TIPO_REG, codigo); }
	public String dameTipoCB(String codigo) { return traduce(TIPO_CB, codigo); }
	public String dameTipoAG(String codigo) { return traduce(TIPO_AG, codigo); }
	public String dameValorTV(String codigo) { return traduce(VALOR_TV, codigo); }
	public String dameDeclaradoTV(String codigo) { return traduce(SI_NO, codigo); }
	public String dameModalidadSG(String codigo) { return traduce(MODALIDAD_SG, codigo); }
	public String dameClaveAR(String codigo) { return traduce(CLAVE_AR, codigo); }
	/**
	 * Only 130 and 131 are known; any other model number comes back unchanged.
	 */
	public String dameModeloPF(String codigo) { return traduce(MODELO_PF, codigo); }
	public String dameTipoPF(String codigo) { return traduce(TIPO_PF, codigo); }
	public String dameTipoDN(String codigo) { return traduce(TIPO_DN, codigo); }
	/**
	 * A blank clave translates to Donativo, the same as A.
	 */
	public String dameClaveDN(String codigo) { return traduce(CLAVE_DN, codigo); }
}
