package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesA extends Validaciones{

	public static boolean validaA() {
		boolean salida = false;
		IMotor motor = null;
		Declarantes declarantes = null;
		// cogemos la declaración actual
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}	
		motor = FuncionesRenta.irDeclaracion(declarantes);
		// Guardamos la posición actual
		setTabla("DLGTRABAJO/DATO");
		long posicionInicial = motor.getPosicion(getTabla());
		// obtenemos el numero de entradas que hay
		long nReg = motor.recordCount(getTabla());
		// obtenemos si la declaración es conjunta
		String casado = motor.obtenerPartidaString("CASADO");
		// Obtenemos el valor del bien
		Double ieip;
		// regimen
		String regimen;
		// acumulador de regimen 2
		Double acumuRegimen2 = new Double(0);
		// acumulador de regimen 3
		Double acumuRegimen3 = new Double(0);
		// minusvalia
		String minusvalia;
		// indice del árbol actual
		String indice;
		// discapacidad
		String disca;
		// Valor para las validacioens únicas por declaracion por no es conjunta
		Double valor = new Double(0);

		// nCema, nCema1, nAct1 and nAct2 are written but never read for the result; the counts
		// that drive R371 are computed after the loop.
		int nCema = 0;
		int nCema1 = 0;
		int nAct1 = 0; 
		int nAct2 = 0;
		double dAcuIEIP = 0.0;

		// bucle para recorrer las entradas que tenemos
		for (int i = 0; i < nReg; i++) {
			// Nos posicionamos en la partida i
			motor.move(getTabla(), i + 1);

			// obtenemos el regimen de la partida i
			regimen = motor.obtenerPartidaString("REGIMEN");

			// ejecutamos las validaciones
			// R208
			boolean salidaR208 = errorR208(declarantes, regimen, salida);

			// P057 y R150
			minusvalia = calculaMin(motor, declarantes);
			// P057 runs first and its result feeds R150, so R150 only asks when P057 did not
			// already return 4.
			boolean salidaR150 = errorR150(regimen, casado, errorP057(regimen, minusvalia, false));

			// P087
			disca = motor.obtenerPartidaString("INDV");

			// INDV is compared as text; any value other than "true" (case-insensitive) counts as
			// no disability.
			if (errorP087(disca.equalsIgnoreCase("true") ? true : false, regimen, casado, salidaR150)) {
				return false;
			}

			// R028
			// obtenemos el valor del ieip
			ieip = Double.parseDouble(motor.obtenerPartidaString("IEIP"));
			// R028 carries forward the R208 result, and R026 carries forward R028, so salida ends
			// up true if any of the three hard errors fired on this row.
			boolean salidaR028 = errorR028(ieip, regimen, salidaR208);

			// R026
			// declaracion de variables para R026
			Double ieir, ieic;
			ieir = Double.parseDouble(motor.obtenerPartidaString("IEIR"));
			ieic = Double.parseDouble(motor.obtenerPartidaString("IEIC"));
			// salida is overwritten on each row, so only the last row's R208/R028/R026 outcome
			// reaches R371.
			salida = errorR026(ieir, ieic, salidaR028);

			// P018
			// declaración de validaciones para P018
			Double idii, idre;
			idii = Double.parseDouble(motor.obtenerPartidaString("IDII"));
			idre = Double.parseDouble(motor.obtenerPartidaString("IDRE"));
			// The P018 to P016 chain restarts from false on every row; P019, P008 and P016 are
			// skipped once an earlier one returned 4.
			boolean salidaP = errorP018(idre, idii, false);

			// P019
			// declaracion para las validacioens de P019
			Double ieva;
			ieva = Double.parseDouble(motor.obtenerPartidaString("IEVA"));
			salidaP = errorP019(ieic, ieva, salidaP);

			// P008
			// declaración de validaciones para P008
			Double ggre;
			ggre = Double.parseDouble(motor.obtenerPartidaString("GGRE"));
			salidaP = errorP008(ggre, idii, salidaP);

			// P016
			// declaración de validaciones para P016
			Double gss;
			gss = Double.parseDouble(motor.obtenerPartidaString("GSS"));
			salidaP = errorP016(gss, idii, ieva, salidaP);

			// P059
			// declaración de variable para P059
			Double gcs, gcc, gdj;
			gcs = Double.parseDouble(motor.obtenerPartidaString("GCS"));
			gcc = Double.parseDouble(motor.obtenerPartidaString("GCC"));
			gdj = Double.parseDouble(motor.obtenerPartidaString("GDJ"));
			// Any abort in P059 leaves the table on row i; unlike P246/P247 the start position is
			// not restored here.
			if (errorP059(gss, gcs, gcc, gdj, idii, ieva, ieic, ieir, salidaP)) {
				return false;							
			}

			// P004
			// declaracion de validaciones para P004
			valor = valor + (calculadVALOR(declarantes, regimen, ieip));

			indice = "0";


			if (errorP090(motor, declarantes, regimen, ieip)) {
				return false;
			}

			// P246
			if (regimen.equalsIgnoreCase("2")) {
				// Regime-2 IEIP is summed across rows, so the limit can trip on a later row even
				// if each row alone is below 24250.
				acumuRegimen2 += ieip;
				nAct1++;
				if (errorLimite(acumuRegimen2, 24250, "100P246")) {
					motor.move(getTabla(), posicionInicial);
					return false;
				}

			}
			// P247
			if (regimen.equalsIgnoreCase("3") && !( declarantes.equals(Declarantes.Hijo1)  || declarantes.equals(Declarantes.Hijo2))) {
				acumuRegimen3 += ieip;
				nAct2++;
				if (errorLimite(acumuRegimen3, 24250, "100P247")) {
					motor.move(getTabla(), posicionInicial);
					return false;
				}
			}

			// Sums IEIP of every row except for UnidadFamiliar, where the sum stays 0 and R371
			// cannot fire.
			dAcuIEIP += calculadIEIPsuma(declarantes,ieip);

		}
		// The declarant's count is always taken; the others only when that member exists,
		// otherwise 0.
		int nAux = calculaNumeroT(Declarantes.Declarante,true);
		int nAuxC = calculaNumeroT(Declarantes.Conyuge, Irpf2010.isBConyuge());
		int nAuxH1 = calculaNumeroT(Declarantes.Hijo1, Irpf2010.isBHijo1());
		int nAuxH2 = calculaNumeroT(Declarantes.Hijo2, Irpf2010.isBHijo2());
		// calculaNumeroT switches the active declaration, so the current one is selected again
		// before R371 reads its rows.
		motor = FuncionesRenta.irDeclaracion(declarantes);
		boolean salidaR371 = errorR371 (motor, declarantes, nReg, nAux, nAuxC, nAuxH1, nAuxH2, dAcuIEIP , salida);
		// R371 walks the rows, so the original row is restored before the P004 check.
		motor.move(getTabla(), posicionInicial);
		if (salidaR371 && motor.getPosicion(getTabla()) != posicionInicial) {
			motor.move(getTabla(),posicionInicial);
		}
		// The P004 limit is only checked after the loop, because valor sums IEIP over every
		// regime-1 row; a true result returns false before R371's result is used.
		if (ultimaValidacion(motor, declarantes, valor)) {
			return false;
		}
		return !salidaR371;
	}

	// Método calcula Minusvalia;
	private static String calculaMin(IMotor motor, Declarantes declarantes) {
		String minusvalia = "";

		if (declarantes == Declarantes.Declarante) {
			minusvalia = motor.obtenerPartidaString("DPGMIN_D");
		} else if (declarantes == Declarantes.Conyuge) {
			minusvalia = motor.obtenerPartidaString("DPGMIN_C");
		} else if (declarantes == Declarantes.Hijo1) {
			minusvalia = motor.obtenerPartidaString("MINUS_H1");
		} else if (declarantes == Declarantes.Hijo2) {
			minusvalia = motor.obtenerPartidaString("MINUS_H2");
		}
		return minusvalia;
	}

	// R208
	private static boolean errorR208(Declarantes declarantes, String regimen, boolean salida) {
		boolean auxSalida = salida;
		// Children may only declare regime 2; regimes 1, 3 and 4 are hard errors.
		if ((declarantes == Declarantes.Hijo1 || declarantes == Declarantes.Hijo2)
				&& (regimen.equals("1") || regimen.equals("3") || regimen.equals("4"))) {
			auxSalida = true;
			dialogo("100R208", 10);
		}
		return auxSalida;
	}

	// R028
	private static boolean errorR028(double ieip, String regimen, boolean salida) {
		boolean auxSalida = salida;
		// convertimos el regimen a integer
		int reg = Integer.parseInt("0" + regimen);
		if (ieip > 0 && reg == 0) {
			auxSalida = true;
			dialogo("100R028", 10);
		}
		return auxSalida;
	}

	// R026
	private static boolean errorR026(double ieir, double ieic, boolean salida) {
		boolean auxSalida = salida;
		if (ieir > ieic) {
			auxSalida = true;
			dialogo("100R026", 10);
		}

		return auxSalida;
	}

	/**
	 * Walks IRDISCAPACIDAD/DATO, zeroing PP1 and PP3 on each row and deleting rows left with no
	 * NIF and no PP0, PP2 or PP4 amount.
	 */
	private static void borrar(IMotor motor, Declarantes declarantes) {

		String nTablaDiscapacidad = "IRDISCAPACIDAD/DATO";
		// Última posición recorrida
		long i = 0;
		// Posicion donde estámos
		long posActual = 0;
		// Variable donde almacenaremos cual es la última
		long posFinal;
		posActual = motor.moveFirst(nTablaDiscapacidad);
		posFinal = motor.recordCount(nTablaDiscapacidad);
		double dCNIE, dNCIE, dNIF, dNCERTI, dSedeE;
		String sCER;
		// moveFirst/moveNext return the same key once the end is passed, so the loop stops when
		// the position no longer changes.
		while (i != posActual) {
			// Primero cogemos el importe de los inmuebles
			dCNIE = 0;
			dNCIE = 0;
			// y el numero de certificados
			dNIF = 0;
			// Ahora el numero de cerficiados
			dNCERTI = 0;
			// También tenemos que tener la sede electronica;
			sCER = "";
			motor.establecerPartida("PP1", "0");
			motor.establecerPartida("PP3", "0");

			dCNIE = Double.parseDouble(motor.obtenerPartidaString("PP0"));
			dNCIE = 0;
			dNIF = Double.parseDouble(motor.obtenerPartidaString("PP2"));
			dNCERTI = 0;
			dSedeE = Double.parseDouble(motor.obtenerPartidaString("PP4"));
			if (!motor.obtenerPartidaString("VNIF").equalsIgnoreCase("")|| dCNIE != 0.0 || dNCIE != 0.0 || dNIF != 0.0 || dNCERTI != 0.0
					|| dSedeE != 0.0) {
				// Kept rows advance; after a delete the loop stays on the same position, which now
				// holds the next row.
				i = posActual;
				// Miramos si es la última entrada para salir
				if (posActual == posFinal)
					break;
				posActual = motor.moveNext(nTablaDiscapacidad);
			} else {
				borrarBorrandoEnConjunta(declarantes, "INDICE_I", "IRDISCAPACIDAD/DATO");
				// Stops once the delete empties the table, since there is no row left to return
				// to.
				if(motor.recordCount(nTablaDiscapacidad) >0){
					motor.move(nTablaDiscapacidad, posActual);
				}else{
					break;
				}

			}
		}

	}

	// Metodo para obtener el número de entradas significativas por
	// persona.
	// Significativas son aquellas cuya suma de IPPMIEX, IPPMIMI e IPPMIPA es positiva
	private static int calculaNumeroT(Declarantes declarantes, boolean conjunta) {
		// Counts IRDISCAPACIDAD rows whose IPPMIEX + IPPMIMI + IPPMIPA is above 0; returns 0
		// without reading when the member does not exist.
		int numPsig = 0;
		// Tenemos que recorrer el array de las Discapacidades
		IMotor motor;
		long posInicial, posActual;
		double ppgiex,ppgimi,ppgipa; 
		if (conjunta) {
			motor = FuncionesRenta.irDeclaracion(declarantes);
			posActual = motor.moveFirst("IRDISCAPACIDAD/DATO");
			// Stops when moveNext returns the same position as the previous step, i.e. past the
			// last row.
			for (posInicial = 0; posActual != posInicial; posInicial = posActual, posActual = motor.moveNext("IRDISCAPACIDAD/DATO")) {

				ppgiex=Double.parseDouble(motor.obtenerPartidaString("IPPMIEX").trim());
				ppgimi=Double.parseDouble(motor.obtenerPartidaString("IPPMIMI").trim());
				ppgipa=Double.parseDouble(motor.obtenerPartidaString("IPPMIPA").trim());
				if ((ppgiex+ppgimi+ppgipa)>0) {
					numPsig++;
				}
			}
		}
		return numPsig;

	}

	// R371
	private static boolean errorR371(IMotor motor,Declarantes declarantes, long nReg, int nCema1, int nCema2, int nCemaH1,	int nCemaH2, 
			double dAcuImporte, boolean salida) {
		// Esta validacion es muy especial ya que no es como las demas ya que
		// es TODOS LOS ACT DE LA DECLARACION DE NIVEL 1
		boolean auxSalida = salida;
		int i;
		for (i = 1; i <= nReg ; i++) {
			motor.move(getTabla(), i);
			String regimen = motor.obtenerPartidaString("REGIMEN");
			// Fires only if the total across the four members is exactly 4 and the current member
			// has none; e.g. counts 2,0,1,1 fail for Conyuge.
			if(("2").equals(regimen) && dAcuImporte > 0 && (nCema1+nCema2+nCemaH1+nCemaH2) == 4){
				if (declarantes==Declarantes.Declarante && nCema1 == 0) {
					auxSalida = true;
					dialogo("100R371", 10);
					break;
				} 
				if (declarantes==Declarantes.Conyuge && nCema2 == 0) {
					auxSalida = true;
					dialogo("100R371", 10);
					break;
				} 
				if (declarantes==Declarantes.Hijo1 && nCemaH1 == 0 ) {
					auxSalida = true;
					dialogo("100R371", 10);
					break;
				} 
				if (declarantes==Declarantes.Hijo2 && nCemaH2 == 0	) {
					auxSalida = true;
					dialogo("100R371", 10);
					break;
				}

			}
			// Rows are also positioned by index at the top of each pass, so this moveNext does not
			// decide which row is read next.
			if (i < nReg) {
				motor.moveNext(getTabla());
			}
		}

		return auxSalida;
	}

	// Metodo para calcular si en la validacion P004 es 10000 o 12500 segun edad de declarante
	
	private static Double calculaImportePorEdad(IMotor motor, Declarantes declarantes) {
		int edad = 0;
		Double numero = new Double(0);
		if (declarantes == Declarantes.Declarante) {
			edad = Integer.parseInt((motor.obtenerPartidaString("EDADD")));
		}else if (declarantes == Declarantes.Conyuge) {
			edad = Integer.parseInt((motor.obtenerPartidaString("EDADC")));
		}
		// Age 50 or more raises the P004 limit from 10000 to 12500.
		if (edad > 49){
			numero = new Double(12500);
		}
		else numero = new Double(10000);
		return numero;
	}

	// P057
	private static boolean errorP057(String regimen, String datoGCS, boolean salida) {
		boolean auxSalida = salida;
		if (regimen.equals("2") && datoGCS.equals("")) {
			// Type-11 dialogs are questions; a reply of 4 makes the check count as an error, any
			// other reply lets it pass.
			int salidaDialogo = dialogo("100P057", 11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}
		}
		return auxSalida;
	}

	// R150
	private static boolean errorR150(String regimen, String casado, boolean salida) {
		boolean auxSalida = salida;
		// si no lo ha modificado P057
		if (!salida && (!casado.equalsIgnoreCase("true") && regimen.equals("4"))) {
			int salidaDialogo = dialogo("100R150", 11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}
		}
		return auxSalida;
	}

	// P087
	private static boolean errorP087(boolean bDisca, String regimen, String casado, boolean salida) {
		boolean auxSalida = salida;
		if (!salida && (bDisca || !casado.equalsIgnoreCase("true")) && regimen.equals("4")) {
			int salidaDialogo = dialogo("100P087", 11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}
		}

		return auxSalida;
	}

	// P018
	private static boolean errorP018(double idre, double idii, boolean salida) {
		boolean auxSalida = salida;
		// Adding 0.5 before redondea rounds the 43% limit; e.g. idii 1000 gives 430.5 before
		// rounding.
		if (idre > redondea((idii * (0.43)) + 0.5)) {
			int salidaDialogo = dialogo("100P018",11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}

		}
		return auxSalida;
	}

	// P019
	private static boolean errorP019(double ieic, double ieva, boolean salida) {
		boolean auxSalida = salida;
		if (!salida && ieic > redondea((ieva * (0.43)) + 0.5)) {
			int salidaDialogo = dialogo("100P019",11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}
		}
		return auxSalida;
	}

	// P008
	private static boolean errorP008(double ggre, double idii, boolean salida) {
		boolean auxSalida = salida;
		if (!salida && ggre > redondea((idii * (0.75)) + 0.5)) {
			int salidaDialogo = dialogo("100P008",11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}
		}
		return auxSalida;
	}

	// P016
	private static boolean errorP016(double gss, double idii, double ieva, boolean salida) {
		boolean auxSalida = salida;
		if (!salida && gss > redondea((idii + ieva) * (0.1))) {
			int salidaDialogo = dialogo("100P016",11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}
		}
		return auxSalida;
	}

	private static boolean errorP059(double gss, double gcs, double gcc, double gdj, double idii, double ieva,
			double ieic, double ieir, boolean salida) {
		boolean auxSalida = salida;
		// Expenses total above income net of IEIR; both sides are rounded before comparing.
		if (!salida && redondea(gss + gcs + gcc + gdj) > redondea(idii + ieva + ieic - ieir)) {
			int salidaDialogo = dialogo("100P059",11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}

		}
		return auxSalida;
	}
	// P090

	private static boolean errorP090(IMotor motor, Declarantes declarantes, String regimen, double ieip) {
		boolean auxSalida = false;
		String tablaDisca = "IRDISCAPACIDAD/DATO";
		long pInicial, pActual, pFinal, pPosicionInicial;
		double dSumaNIF, dSumaRertif;
		// The active key is saved so the caller's row survives the scan and a later deletion.
		pPosicionInicial = motor.obtenerClaveActiva(tablaDisca);
		pInicial = 0;
		pActual = motor.moveFirst(tablaDisca);
		pFinal = motor.recordCount(tablaDisca);

		dSumaNIF = 0;
		dSumaRertif = 0;

		while (pInicial != pActual) {
			dSumaNIF += Double.parseDouble(motor.obtenerPartidaString("PP1"));
			dSumaRertif += Double.parseDouble(motor.obtenerPartidaString("PP3"));
			// Si es la última entrada salgo sino nos movemos
			pInicial = pActual;
			if (pActual == pFinal)
				break; // Salimos
			pActual = motor.moveNext(tablaDisca);
		}

		// Colocamos en entrada original
		motor.move(tablaDisca, pPosicionInicial);

		// realizamos la validacion

		if (regimen.equalsIgnoreCase("2") && ieip > 0 && ((dSumaNIF + dSumaRertif) > 0)) {
			int salidaDialogo = dialogo("100P090",11);
			if(salidaDialogo == 4){
				auxSalida = true;
			}
			else{
				// On any reply other than 4 the disability rows are cleaned by borrar, which also
				// zeroes PP1 and PP3.
				pPosicionInicial = motor.obtenerClaveActiva(tablaDisca);
				// Llamamos al borrado
				borrar(motor, declarantes);
				// Posicionamos la entrada
				motor.move(tablaDisca, pPosicionInicial);
			}
		}
		return auxSalida;
	}

	private static boolean errorLimite(double datoImporte, double limite, String validacion) {
		boolean salida = false;
		// Equal to the limit passes; only a larger amount asks.
		if (datoImporte > limite) {
			int salidaDialogo = dialogo(validacion,11);
			if(salidaDialogo == 4){
				salida = true;
			}
		}
		return salida;
	}

	private static boolean ultimaValidacion(IMotor motor, Declarantes declarantes, double datoImporte) {
		boolean salida = false;
		if (declarantes == Declarantes.Declarante || declarantes == Declarantes.Conyuge) {
			salida = errorLimite(datoImporte, calculaImportePorEdad(motor, declarantes), "100P004");
		}
		return salida;
	}

	/**
	 * Only regime-1 IEIP of Declarante or Conyuge counts towards the P004 total.
	 */
	private static double calculadVALOR(Declarantes declarantes, String regimen, double ieip) {
		double valorAux =0;
		if ((declarantes == Declarantes.Declarante || declarantes == Declarantes.Conyuge)
				&& regimen.equalsIgnoreCase("1")) {
			valorAux = ieip;
		}
		return valorAux;
	}

	private static double calculadIEIPsuma(Declarantes declarantes, double ieip) {
		double valorAux =0.0;
		if(declarantes !=Declarantes.UnidadFamiliar){
			valorAux  = ieip;
		}
		return valorAux;
	}
}
