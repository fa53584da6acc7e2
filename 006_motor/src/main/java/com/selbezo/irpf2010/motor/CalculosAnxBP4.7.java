package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Each valenciaVA* method computes one item for the individual return in the current context,
 * then, when filing jointly, recomputes it for the family unit from both spouses' inputs. It
 * always returns "true".
 */
public final class CalculosAnxBP4 {

	public static String valenciaVA10(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA10";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);
		int nActual = calculaCCAADec(ind_declarante);
		double b1 = obtenerValorPartidaDob("IMP1VA10");
		double b2 = obtenerValorPartidaDob("IMP2VA10");
		double porcion1 = 0.0;
		double porcion2 = 0.0;
		double bdep = 0.0;

		// The first tranche, from IMP2VA10, uses the higher rate and takes the cap first.
		bdep = limitarS(b2, 4507.59d);
		porcion1 = (3.3D / 100.00D) * bdep;
		// The second tranche gets only what remains of the 4507.59 cap after the first. Example:
		// b2 = 3000 and b1 = 5000 give 3000 at 3.3% (99.00) plus the smaller of 2000 and 1507.59
		// at 1.65% (24.87), so importe is 123.87.
		bdep = limitarS(b1 - bdep, 4507.59d - bdep);
		porcion2 = (1.65D / 100.00D) * bdep;

		double importe = porcion1 + porcion2;
		importe = CalculosRenta.redondea(importe, 2);

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		// Totals are recomputed right after each write so later reads see the new item.
		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		// Importes del otro cónyuge, para la declaración conjunta
		double b1Otro = 0.0;
		double b2Otro = 0.0;
		boolean conyugeEntrada = false;

		double importeConjunta = 0.0;

		// miMotor is switched to the other spouse's return, so the following reads fetch that
		// spouse's values. They stay at 0.0 when there is no other spouse.
		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		if (conyugeEntrada) {
			b1Otro = obtenerValorPartidaDob("IMP1VA10");
			b2Otro = obtenerValorPartidaDob("IMP2VA10");
		}

		// CAOC is read from whichever return is current at this point, which may be the other
		// spouse's.
		int CAOCo = obtenerValorPartidaInt("CAOC");

		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint figure applies the same two-tranche cap to the spouses' combined amounts,
			// not to each spouse separately.
			bdep = limitarS(b2 + b2Otro, 4507.59d);
			porcion1 = (3.3D / 100.00D) * bdep;
			bdep = limitarS(b1 + b1Otro - bdep, 4507.59d
					- bdep);
			porcion2 = (1.65D / 100.00D) * bdep;

			importeConjunta = porcion1 + porcion2;
			importeConjunta = CalculosRenta.redondea(importeConjunta, 2);

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		// The calling return is restored before the related items run, because they also start
		// from cualDeclaracion().
		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			// Passing false stops those items from cascading back into this one.
			valenciaVA14(false);
			valenciaVA23(false);

			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}

	public static String valenciaVA11(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA11";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);
		int ligloco = obtenerValorPartidaInt("EDADD");
		int ligloco2 = obtenerValorPartidaInt("EDADC");
		int nActual = calculaCCAADec(ind_declarante);
		double limitebase = 14910.28d;
		boolean cumpleCondicion = false;
		String ffall = "";
		double sumabibase = 0.0d;
		double totalDias = 365d;
		ffall = miMotor.obtenerPartidaString("DECFAL");
		// Con fecha en DECFAL, el límite se prorratea por los días transcurridos
		if ((ffall != null) && !(ffall.equalsIgnoreCase("")) && !(ffall.equalsIgnoreCase("0.0"))) {
			totalDias = (int) FuncionesRenta.totalDias("31122009", ffall);

			limitebase = limitebase * totalDias / 365d;
			limitebase = CalculosRenta.redondea(limitebase, 2);
		}

		double bimpon = 0.00d;
		double bpartiva11 = 0.00d;

		bimpon = obtenerValorPartidaDob("BIGRALH");
		sumabibase += bimpon;
		bimpon = obtenerValorPartidaDob("BIAHOH");
		sumabibase += bimpon;
		bpartiva11 = obtenerValorPartidaDob("VAL31VA11");

		if ((ind_declarante.equals(Declarantes.Declarante))) {
			// Eligibility needs an age under 36 and a combined general and savings base within the
			// limit.
			if ((ligloco < 36) && (sumabibase <= limitebase)) {
				cumpleCondicion = true;
			}
		} else {
			// Only the declarant's check uses the prorated limit. The spouse path compares against
			// the full 14910.28.
			if ((ligloco2 < 36) && (sumabibase <= 14910.28)) {
				cumpleCondicion = true;
			}
		}

		double importe = 0.0d;
		if (cumpleCondicion) {
			importe = CalculosRenta.redondea(bpartiva11 * 0.05d, 2);
		}

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		double importeConyuge = 0.0;
		double importeDeclarante = 0.0;
		double importeConjunta = 0.0;
		double impconyD = 0.0;
		double impconyC = 0.0;
		boolean conyugeEntrada = false;

		sumabibase = 0.0d;
		// The joint computation resets to the unprorated limit and tests the family unit's
		// combined base.
		limitebase = 14910.28d;

		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		// importeDeclarante and importeConyuge are rearranged so they hold the declarant's and
		// spouse's amounts whichever return called.
		if (conyugeEntrada) {
			importeConyuge = obtenerValorPartidaDob("VAL31VA11");
			if ((ind_declarante.equals(Declarantes.Declarante))) {
				importeDeclarante = bpartiva11;
			} else {
				importeDeclarante = importeConyuge;
				importeConyuge = bpartiva11;
			}
		} else {
			importeDeclarante = bpartiva11;
		}

		int CAOCo = obtenerValorPartidaInt("CAOC");
		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			bimpon = obtenerValorPartidaDob("BIGRALH");
			sumabibase += bimpon;
			bimpon = obtenerValorPartidaDob("BIAHOH");
			sumabibase += bimpon;

			// Each spouse keeps their own age test, but both share the single joint-base test.
			if ((sumabibase <= limitebase)) {
				if ((ligloco < 36)) {
					impconyD = CalculosRenta.redondea(importeDeclarante * 0.05d,
							2);
				}
				if ((ligloco2 < 36)) {
					impconyC = CalculosRenta.redondea(importeConyuge * 0.05d, 2);
				}
			}

			importeConjunta = impconyD + impconyC;

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);
			// Besides the total, the per-spouse parts are written as the D and C suffixed items.
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "D",
					impconyD);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "C",
					impconyC);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			valenciaVA14(false);
			valenciaVA23(false);
			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}

	public static String valenciaVA12(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA12";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);
		// The same layout as VA11, but the personal condition here is a positive DPGMIN value
		// rather than an age.
		int ligloco = obtenerValorPartidaInt("DPGMIN_D");
		int ligloco2 = obtenerValorPartidaInt("DPGMIN_C");
		int nActual = calculaCCAADec(ind_declarante);
		double limitebase = 14910.28d;
		boolean cumpleCondicion = false;
		String ffall = "";
		double sumabibase = 0.0d;
		double totalDias = 365d;
		ffall = miMotor.obtenerPartidaString("DECFAL");
		// Con fecha en DECFAL, el límite se prorratea por los días transcurridos
		if ((ffall != null) && !(ffall.equalsIgnoreCase("")) && !(ffall.equalsIgnoreCase("0.0"))) {
			// Unlike VA11, the day count is not truncated to int before the prorating.
			totalDias = FuncionesRenta.totalDias("31122009", ffall);

			limitebase = limitebase * totalDias / 365d;
			limitebase = CalculosRenta.redondea(limitebase, 2);
		}

		double bimpon = 0.00d;
		double bpartiva12 = 0.00d;

		bimpon = obtenerValorPartidaDob("BIGRALH");
		sumabibase += bimpon;
		bimpon = obtenerValorPartidaDob("BIAHOH");
		sumabibase += bimpon;
		bpartiva12 = obtenerValorPartidaDob("VAL31VA12");

		if ((ind_declarante.equals(Declarantes.Declarante))) {
			if ((ligloco > 0) && (sumabibase <= limitebase)) {
				cumpleCondicion = true;
			}
		} else {
			if ((ligloco2 > 0) && (sumabibase <= 14910.28)) {
				cumpleCondicion = true;
			}
		}

		double importe = 0.0d;
		if (cumpleCondicion) {
			importe = CalculosRenta.redondea(bpartiva12 * 0.05d, 2);
		}

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		double importeConyuge = 0.0;
		double importeDeclarante = 0.0;
		double importeConjunta = 0.0;
		double impconyD = 0.0;
		double impconyC = 0.0;
		boolean conyugeEntrada = false;

		sumabibase = 0.0d;
		limitebase = 14910.28d;

		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		if (conyugeEntrada) {
			importeConyuge = obtenerValorPartidaDob("VAL31VA12");
			if ((ind_declarante.equals(Declarantes.Declarante))) {
				importeDeclarante = bpartiva12;
			} else {
				importeDeclarante = importeConyuge;
				importeConyuge = bpartiva12;
			}
		} else {
			importeDeclarante = bpartiva12;
		}

		int CAOCo = obtenerValorPartidaInt("CAOC");
		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			bimpon = obtenerValorPartidaDob("BIGRALH");
			sumabibase += bimpon;
			bimpon = obtenerValorPartidaDob("BIAHOH");
			sumabibase += bimpon;

			if ((sumabibase <= limitebase)) {
				if ((ligloco > 0)) {
					impconyD = CalculosRenta.redondea(importeDeclarante * 0.05d,
							2);
				}
				if ((ligloco2 > 0)) {
					impconyC = CalculosRenta.redondea(importeConyuge * 0.05d, 2);
				}
			}
			importeConjunta = impconyD + impconyC;

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "D",
					impconyD);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "C",
					impconyC);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			valenciaVA14(false);
			valenciaVA23(false);

			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}

	public static String valenciaVA13(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA13";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);

		int nActual = calculaCCAADec(ind_declarante);
		String docDepend = "";
		boolean cumpleCondicion = false;
		int numDepend = 1;

		double importe = 0.00d;

		docDepend = miMotor.obtenerPartidaString("DECVA13");
		// The item applies only when DECVA13 reads "true", ignoring case. Otherwise importe stays
		// 0.
		if (docDepend.equalsIgnoreCase("true")) {
			cumpleCondicion = true;

			// NUMVA13 splits the fixed 102.00 among claimants, for example 3 gives 34.00. It is
			// read with porDefectoUnoInt, which suggests a default of one.
			numDepend = porDefectoUnoInt("NUMVA13");

			if (cumpleCondicion) {
				importe = CalculosRenta.redondea(102.00 / numDepend, 2);
			}
		}

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		double importeConjunta = 0.0;
		double impconyD = 0.0;
		double impconyC = 0.0;
		boolean conyugeEntrada = false;

		int numDepend2 = 1;
		String docDepend2 = "";
		// These snapshots keep the calling return's values, so the swap below can still reach them
		// after docDepend is overwritten.
		int numPropio = numDepend;
		String docPropio = docDepend;

		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		if (conyugeEntrada) {

			// docDepend2 and numDepend2 keep their "" and 1 defaults when there is no other
			// spouse, so the spouse's share stays 0.
			docDepend2 = miMotor.obtenerPartidaString("DECVA13");
			if (docDepend2.equalsIgnoreCase("true")) {
				numDepend2 = porDefectoUnoInt("NUMVA13");
			}

			// Los datos del declarante van en docDepend/numDepend y los del cónyuge en docDepend2/numDepend2
			if (!(ind_declarante.equals(Declarantes.Declarante))) {
				docDepend = docDepend2;
				docDepend2 = docPropio;

				numDepend = numDepend2;
				numDepend2 = numPropio;
			}
		}

		int CAOCo = obtenerValorPartidaInt("CAOC");
		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			if ((docDepend.equalsIgnoreCase("true"))) {

				// Each spouse's share depends only on that spouse's own DECVA13 and NUMVA13. There
				// is no base limit test here.
				impconyD = CalculosRenta.redondea(102.00d / numDepend, 2);

			}
			if ((docDepend2.equalsIgnoreCase("true"))) {

				impconyC = CalculosRenta.redondea(102.00d / numDepend2, 2);
			}
			importeConjunta = impconyD + impconyC;

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "D",
					impconyD);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "C",
					impconyC);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			valenciaVA14(false);
			valenciaVA23(false);

			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}
}
