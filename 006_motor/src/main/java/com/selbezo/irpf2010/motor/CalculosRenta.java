package com.selbezo.irpf2010.motor;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Calculo completo de la renta: ejecuta los calculos de cada apartado para cada miembro de la
 * unidad familiar y para la declaracion conjunta, y reune las utilidades numericas que usan todos
 * los calculos (redondeo, truncado, rentas de los miembros).
 * <br>
 * Indices de miembro: 0 conjunta, 1 declarante, 2 conyuge, 3 hijo 1, 4 hijo 2.
 */
public final class CalculosRenta {

	private CalculosRenta() {
	}

	// Calculo completo ---------------------------------------------------------------------------

	/**
	 * Calcula la declaracion entera: los apartados C, E, F y G de cada miembro, el apartado B, y el
	 * apartado A con la liquidacion de todos los miembros y de la conjunta.
	 */
	public static void calculaRenta() {
		// Without a known active declaration nothing is calculated, because the finally block
		// would have nothing to go back to.
		Declarantes actual = declaracionActual();
		if (actual == null)
			return;
		try {
			// Members run in the order 1 to 4. The declarant always exists; the others only if
			// their flag in Irpf2010 is set.
			for (int i = 1; i <= 4; i++) {
				if (!existeMiembro(i))
					continue;
				final Declarantes miembro = miembro(i);
				FuncionesRenta.irDeclaracion(miembro);
				// paso logs and swallows failures, so a failing section leaves later sections
				// running on whatever values it left behind.
				paso(miembro, () -> CalculosC.calculosCTotal());
				paso(miembro, () -> CalculosE5.calculosE5Total());
				paso(miembro, () -> CalculosF1.calculosF1Total());
				paso(miembro, () -> CalculosG1.calculosG1Total());
				paso(miembro, () -> CalculosG2.calculosG2FondosTotal());
				// como al aceptar cada transmisión de acciones, la conjunta la recoge
				if (Irpf2010.isBConjunta()) {
					paso(miembro, () -> {
						IMotor m = FuncionesRenta.irDeclaracion(miembro);
						// The record count is read again on every pass, and each record is
						// selected before the per-record calculation runs on it.
						for (long p = 1; p <= m.recordCount("G2GPACCIONES/DATO"); p++) {
							m.move("G2GPACCIONES/DATO", p);
							CalculosG2.calculosG2Acciones("false", "false");
						}
					});
				}
				paso(miembro, () -> CalculosG3.calculosG3());
				paso(miembro, () -> CalculosG5.calculaG5Compensacion());
			}
			// The joint sections run only after every member, because they work on data the
			// members have passed to the joint declaration.
			if (Irpf2010.isBConjunta()) {
				// las rentas imputadas de los inmuebles que los miembros han copiado a la conjunta
				paso(Declarantes.UnidadFamiliar, () -> CalculosC.calcularCTotalesConjunta());
				paso(Declarantes.UnidadFamiliar, () -> CalculosG5.calculaG5Compensacion());
			}
			// Actividades economicas de todos los miembros, sin repetir A ni la liquidacion
			paso(actual, () -> {
				// The flag is set before the call and is not reset here.
				CalculosE1.setbVienedeA(true);
				CalculosE1.calculosE1("false");
			});
			paso(actual, () -> CalculosB.calculosB("false"));
			// A con liquidacion: recorre los miembros, la conjunta y las autonomicas
			paso(actual, () -> CalculosA.calculosA("true"));
		} finally {
			// The declaration that was active on entry is selected again, even when a step throws
			// outside paso.
			FuncionesRenta.irDeclaracion(actual);
		}
	}

	/**
	 * Liquidacion de todos los miembros y de la conjunta a partir de los rendimientos ya calculados.
	 * Se invoca tras cambiar cualquier dato que afecte a la liquidacion.
	 *
	 * @return "true"
	 */
	public static String calculaLiquidacion() {
		Declarantes actual = declaracionActual();
		if (actual == null)
			return "true";
		try {
			// Order matters: all members' first parts, then the joint first part, then the second
			// parts. The second parts need the full quotas of every member.
			CalculosL.inicializaValores();
			CalculosL.calculosPrevios();
			for (int i = 1; i <= 4; i++) {
				if (existeMiembro(i)) {
					FuncionesRenta.irDeclaracion(miembro(i));
					// actualizar is true only for the member whose declaration was active on
					// entry.
					calculaLiquidacionInd(i, miembro(i).equals(actual));
				}
			}
			if (Irpf2010.isBConjunta()) {
				FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				calculaLiquidacionConj();
			}
			for (int i = 1; i <= 4; i++) {
				if (existeMiembro(i)) {
					FuncionesRenta.irDeclaracion(miembro(i));
					calculaLiquidacion2Ind(i);
				}
			}
			if (Irpf2010.isBConjunta()) {
				FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				calculaLiquidacion2Conj();
			}
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
		return "true";
	}

	/**
	 * Primera parte de la liquidacion de un miembro: bases imponibles (H), reducciones (I),
	 * bases liquidables (J), excesos pendientes (K), minimo personal y familiar (L), su reparto (M)
	 * y cuotas integras (N).
	 *
	 * @param miembro 1 declarante, 2 conyuge, 3 hijo 1, 4 hijo 2
	 * @param actualizar true para la declaracion que estaba activa: recalcula tambien cada registro
	 *            de aportaciones a sistemas de prevision social de personas con discapacidad
	 */
	public static String calculaLiquidacionInd(final int miembro, final boolean actualizar) {
		final Declarantes d = miembro(miembro);
		paso(d, () -> CalculosH.calculaHInd());
		paso(d, () -> CalculosI.calculosI(actualizar));
		paso(d, () -> CalculosJ.calculaJInd());
		paso(d, () -> CalculosK.calculosK());
		paso(d, () -> CalculosL.calculaLInd(miembro));
		paso(d, () -> CalculosM.calculaM());
		paso(d, () -> CalculosN.calculaNPrimeraParte(miembro));
		// paso leaves the motor on d before each step, but a step may move elsewhere, so d is
		// selected again before returning.
		FuncionesRenta.irDeclaracion(d);
		return "true";
	}

	/**
	 * Primera parte de la liquidacion de la declaracion conjunta. Debe ejecutarse despues de la de
	 * cada miembro, porque suma sus importes.
	 */
	public static String calculaLiquidacionConj() {
		final Declarantes d = Declarantes.UnidadFamiliar;
		paso(d, () -> CalculosI.calculaITributacionConjunta());
		paso(d, () -> CalculosH.calculaHConj());
		paso(d, () -> CalculosJ.calculaJConj());
		paso(d, () -> CalculosL.calculaLConj());
		paso(d, () -> CalculosM.calculaM());
		paso(d, () -> CalculosN.calculaNPrimeraParte(0));
		FuncionesRenta.irDeclaracion(d);
		return "true";
	}

	/**
	 * Segunda parte de la liquidacion de un miembro, una vez conocidas las cuotas integras de
	 * todos: deducciones (en la pasada del declarante se recalculan las del anexo A1), total de
	 * deducciones autonomicas, cuota liquida y resultado (N), apartado O y complementaria (P).
	 */
	public static String calculaLiquidacion2Ind(final int miembro) {
		final Declarantes d = miembro(miembro);
		// The annex A1 deductions are recalculated only in the declarant's pass.
		if (miembro == 1) {
			paso(d, () -> CalculosAnxA1.calculosAnxA1());
		}
		paso(d, () -> CalculosAnxBP1.calculosTotalesAutonomicas());
		paso(d, () -> CalculosN.calculaNSegundaParte(miembro));
		paso(d, () -> CalculosO.calculaO(miembro));
		paso(d, () -> CalculosP.calculaP(miembro));
		FuncionesRenta.irDeclaracion(d);
		return "true";
	}

	/**
	 * Segunda parte de la liquidacion de la declaracion conjunta.
	 */
	public static String calculaLiquidacion2Conj() {
		final Declarantes d = Declarantes.UnidadFamiliar;
		paso(d, () -> CalculosAnxBP1.calculosTotalesAutonomicas());
		paso(d, () -> CalculosN.calculaNSegundaParte(0));
		paso(d, () -> CalculosO.calculaO(0));
		paso(d, () -> CalculosP.calculaP(0));
		FuncionesRenta.irDeclaracion(d);
		return "true";
	}

	// Utilidades numericas -----------------------------------------------------------------------

	/**
	 * Redondea al numero de decimales indicado; la mitad se redondea alejandose de cero
	 * (1,005 con 2 decimales da 1,01).
	 */
	public static double redondea(double valor, int decimales) {
		if (Double.isNaN(valor) || Double.isInfinite(valor))
			return valor;
		// Going through Double.toString keeps the shortest decimal text. new BigDecimal(1.005)
		// would be 1.00499..., giving 1.00 instead of 1.01. NaN and infinities are returned first
		// because BigDecimal cannot represent them.
		return new BigDecimal(Double.toString(valor)).setScale(decimales, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Trunca al numero de decimales indicado (12,3456 con 2 decimales da 12,34).
	 */
	public static double trunca(double valor, int decimales) {
		if (Double.isNaN(valor) || Double.isInfinite(valor))
			return valor;
		// DOWN cuts toward zero on both signs: -12.3456 with 2 decimals gives -12.34.
		return new BigDecimal(Double.toString(valor)).setScale(decimales, RoundingMode.DOWN).doubleValue();
	}

	// Titulares ----------------------------------------------------------------------------------

	/**
	 * Devuelve la etiqueta de titular en el idioma actual del programa para una etiqueta guardada
	 * en cualquiera de los idiomas (declarante, conyuge, hijo 1, hijo 2 o comun). Si no corresponde
	 * a ningun miembro se devuelve sin cambios.
	 */
	public static String coincideTitular(String etiqueta) {
		// Null or blank labels are returned as they are.
		if (etiqueta == null || etiqueta.trim().length() == 0)
			return etiqueta;
		Declarantes d = FuncionesRenta.dameTitularIndependientementeDelIdioma(etiqueta.trim());
		if (d == null)
			return etiqueta;
		String clave;
		if (d == Declarantes.Declarante)
			clave = "menu.declarante";
		else if (d == Declarantes.Conyuge)
			clave = "menu.conyuge";
		else if (d == Declarantes.Hijo1)
			clave = "menu.hijo1";
		else if (d == Declarantes.Hijo2)
			clave = "menu.hijo2";
		else
			clave = "menu.comun";
		try {
			// Upper case with accented O and U replaced, so a resource text "Cónyuge" gives
			// "CONYUGE", the unaccented form used for TITULAR.
			return Aplicacion.getmResource().getString(clave).toUpperCase().replaceAll("[ÓÒ]", "O").replaceAll("[ÚÙ]", "U");
		} catch (Exception e) {
			// Any failure reading the resource keeps the label that was passed in.
			return etiqueta;
		}
	}

	// Rentas de los miembros ---------------------------------------------------------------------

	/**
	 * Rentas del miembro a efectos de los limites de las deducciones de Castilla-La Mancha: suma de
	 * la base imponible general y de la del ahorro.
	 */
	public static double rentasCM(Declarantes declarante) {
		Declarantes actual = declaracionActual();
		try {
			IMotor motor = FuncionesRenta.irDeclaracion(declarante);
			// Missing or non-numeric values count as 0, through valor.
			return valor(motor, "BIGRALH") + valor(motor, "BIAHOH");
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
	}

	/**
	 * Rentas del hijo con declaracion propia (1 o 2), tal como las calcula el apartado L
	 * (RENTAS_H1 / RENTAS_H2).
	 */
	public static double rentasHijos(int hijo) {
		Declarantes actual = declaracionActual();
		try {
			// The child number maps to the member index: 1 gives 3, 2 gives 4. The amount is
			// recalculated before it is read. Any value other than 1 reads Hijo2.
			CalculosL.calculaRentasHijo(hijo + 2);
			IMotor motor = FuncionesRenta.irDeclaracion(hijo == 1 ? Declarantes.Hijo1 : Declarantes.Hijo2);
			return valor(motor, "RENTAS_H" + hijo);
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
	}

	/**
	 * Suma de los rendimientos y ganancias positivos que integran la base imponible general de la
	 * declaracion activa.
	 */
	public static double rentasPositivas() {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracionActual());
		String[] partidas = { "T021", "T050", "IRIM", "RNCIT", "T140", "T170", "T197", "T220", "T222",
				"T223", "T245", "T255", "T265", "T275", "GPGRALH" };
		double total = 0;
		// Only positive items add up, so a loss in one item does not offset another: T021 = 500
		// and T050 = -200 give 500.
		for (int i = 0; i < partidas.length; i++) {
			double v = valor(motor, partidas[i]);
			if (v > 0)
				total += v;
		}
		return total;
	}

	/**
	 * Rendimientos del capital mobiliario que se integran en la base imponible del ahorro de la
	 * declaracion activa (saldo positivo de T035 y T221, como T460).
	 */
	public static double calculoRCMBA() {
		IMotor motor = FuncionesRenta.irDeclaracion(declaracionActual());
		double saldo = valor(motor, "T035") + valor(motor, "T221");
		// A negative balance gives 0: T035 = 300 and T221 = -500 give 0, not -200.
		return saldo > 0 ? saldo : 0;
	}

	/**
	 * Indica si el miembro esta obligado a declarar segun los limites del articulo 96 de la Ley
	 * 35/2006 del IRPF para 2010: rendimientos del trabajo de hasta 22.000 euros (11.200 con varios
	 * pagadores si del segundo y restantes se perciben mas de 1.500), rendimientos del capital y
	 * ganancias sujetos a retencion de hasta 1.600 euros, rentas inmobiliarias imputadas de hasta
	 * 1.000 euros, y rentas totales de hasta 1.000 euros. Cualquier otra renta obliga a declarar.
	 * La declaracion conjunta obliga si obliga alguno de sus miembros.
	 */
	public static boolean obligacionDeclarar(Declarantes declarante) {
		if (declarante == null)
			return false;
		// The joint declaration is obliged if any existing member is. The recursion ends because
		// members 1 to 4 are never UnidadFamiliar.
		if (declarante == Declarantes.UnidadFamiliar) {
			for (int i = 1; i <= 4; i++) {
				if (existeMiembro(i) && obligacionDeclarar(miembro(i)))
					return true;
			}
			return false;
		}
		Declarantes actual = declaracionActual();
		try {
			IMotor motor = FuncionesRenta.irDeclaracion(declarante);
			double trabajo = valor(motor, "T001") + valor(motor, "T005");
			double ahorro = valor(motor, "BIAHOH");
			double imputadas = valor(motor, "IRIM");
			double otras = valor(motor, "SUMARDTO") - valor(motor, "T021") - valor(motor, "IRIM")
					+ valor(motor, "GPGRALH");

			// Pagadores: importe de cada registro de trabajo
			String tabla = "DLGTRABAJO/DATO";
			// The selected record is saved and restored afterwards, so the caller's position in
			// the table does not change.
			long posicion = motor.getPosicion(tabla);
			double total = 0, mayor = 0;
			long anterior = 0;
			long clave = motor.moveFirst(tabla);
			long numero = motor.recordCount(tabla);
			// The loop ends when the key stops changing. Once the key equals the record count it
			// no longer advances, so the next pass stops.
			while (numero > 0 && clave != anterior) {
				double importe = valor(motor, "IDII") + valor(motor, "IEVA") + valor(motor, "IEIC");
				total += importe;
				if (importe > mayor)
					mayor = importe;
				anterior = clave;
				if (clave != numero)
					clave = motor.moveNext(tabla);
			}
			motor.move(tabla, posicion);

			// Total income up to 1,000 means no obligation, whatever the other limits say.
			if (trabajo + ahorro + imputadas + otras <= 1000)
				return false;
			// Any other kind of income obliges before the specific limits are checked.
			if (otras > 0)
				return true;
			// The total minus the largest amount is what the second and later payers pay. For
			// payers of 15,000 and 2,000 that is 2,000, more than 1,500, so the limit is 11,200.
			double limiteTrabajo = (total - mayor > 1500) ? 11200 : 22000;
			return trabajo > limiteTrabajo || ahorro > 1600 || imputadas > 1000;
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
	}

	// Metodos privados ---------------------------------------------------------------------------

	/**
	 * Ejecuta un calculo sobre la declaracion del miembro. Un fallo se anota y no impide los
	 * calculos siguientes.
	 */
	private static void paso(Declarantes d, Runnable calculo) {
		// The member's declaration is selected before every step, so each step starts on d
		// wherever the previous one left the motor.
		try {
			FuncionesRenta.irDeclaracion(d);
			calculo.run();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Error en el calculo de la renta", e);
		}
	}

	private static Declarantes declaracionActual() {
		try {
			return FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			return null;
		}
	}

	/** Miembro del indice: 0 conjunta, 1 declarante, 2 conyuge, 3 hijo 1, 4 hijo 2. */
	static Declarantes miembro(int indice) {
		switch (indice) {
		case 1:
			return Declarantes.Declarante;
		case 2:
			return Declarantes.Conyuge;
		case 3:
			return Declarantes.Hijo1;
		case 4:
			return Declarantes.Hijo2;
		default:
			// Any index outside 1 to 4 means the joint declaration.
			return Declarantes.UnidadFamiliar;
		}
	}

	/** Indica si el miembro tiene declaracion. */
	static boolean existeMiembro(int indice) {
		switch (indice) {
		case 1:
			return true;
		case 2:
			return Irpf2010.isBConyuge();
		case 3:
			return Irpf2010.isBHijo1();
		case 4:
			return Irpf2010.isBHijo2();
		default:
			// As in miembro, any index outside 1 to 4 refers to the joint declaration.
			return Irpf2010.isBConjunta();
		}
	}

	/** Valor numerico de una partida; vacia o no numerica vale 0. */
	static double valor(IMotor motor, String partida) {
		String s = motor.obtenerPartidaString(partida);
		if (s == null || s.trim().length() == 0)
			return 0;
		try {
			// Only the dot is accepted as decimal separator: "1,5" fails to parse and counts as 0.
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
