package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase que contiene los calculos del bloque L del IRPF 2010.
 */
public final class CalculosL {
	// Private atributos ---------------------------------------------------------------------------

	private static int edadD;
	private static int edadC;
	private static int edadH1;
	private static int edadH2;
	private static int minusD;
	private static int minusC;
	private static int minusH1;
	private static int minusH2;
	private static int ccaaD;
	private static int ccaaC;
	private static int ccaaH1;
	private static int ccaaH2;
	private static int ccaaO;

	/**
	 * Parallel per-child arrays: the D arrays are read by the declarant's calculations, the C
	 * arrays by the spouse's, and the O arrays by the joint calculation. Slot k holds the same
	 * child in every array. Only the first iD, iC or iO slots are filled; inicializaValores resets
	 * them.
	 */
	private static String[] sVincuD = new String[12];
	private static String[] sVincuC = new String[12];
	private static String[] sVincuO = new String[12];
	private static int[] edadHD = new int[12];
	private static int[] edadHC = new int[12];
	private static int[] edadHO = new int[12];
	private static String[] sMinuD = new String[12];
	private static String[] sMinuC = new String[12];
	private static String[] sMinuO = new String[12];
	private static String[] sRSUPD = new String[12];
	private static String[] sRSUPC = new String[12];
	private static String[] sRSUPO = new String[12];
	private static String[] sDECOMD = new String[12];
	private static String[] sDECOMC = new String[12];
	private static String[] sDECOMO = new String[12];
	private static String[] sFALLHD = new String[12];
	private static String[] sFALLHC = new String[12];
	private static String[] sFALLHO = new String[12];
	private static String[] sOTRSUO = new String[12];
	private static int[] anyoADopD = new int[12];
	private static int[] anyoADopC = new int[12];
	private static int[] anyoADopO = new int[12];
	private static int[] calculoRentas = new int[12];

	private static int iD;
	private static int iC;
	private static int iO;

	// Constructores -------------------------------------------------------------------------------

	/**
	 * Constructor privado. Previene la instanciacion de la clase.
	 */
	private CalculosL() {
	}

	// Metodos publicos ----------------------------------------------------------------------------

	/**
	 * Inicializa los valores del modulo L.
	 */
	public static void inicializaValores() {
		iD = 0;
		iC = 0;
		iO = 0;

		for (int k = 0; k < 12; k++) {
			sVincuD[k] = "";
			sVincuC[k] = "";
			sVincuO[k] = "";
			edadHD[k] = 0;
			edadHC[k] = 0;
			edadHO[k] = 0;
			sMinuD[k] = "";
			sMinuC[k] = "";
			sMinuO[k] = "";
			sRSUPD[k] = "false";
			sRSUPC[k] = "false";
			sRSUPO[k] = "false";
			sDECOMD[k] = "false";
			sDECOMC[k] = "false";
			sDECOMO[k] = "false";
			sFALLHD[k] = "";
			sFALLHC[k] = "";
			sFALLHO[k] = "";
			sOTRSUO[k] = "";
			anyoADopD[k] = 0;
			anyoADopC[k] = 0;
			anyoADopO[k] = 0;
			calculoRentas[k] = 0;
		}
	}

	/**
	 * Calcula las rentas de los hijos segun proceda.
	 *
	 * @param hijo el hijo a calcular
	 */
	public static void calculaRentasHijo(int hijo) {
		Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
		
		if (hijo == 3) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
		} else if (hijo == 4) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
		}

		double t015 = obtenerValorPartida("T015");
		double b1rn = obtenerValorPartida("B1RN");
		double b1red = obtenerValorPartida("B1RED");
		double b2rn = obtenerValorPartida("B2RN");
		double irim = obtenerValorPartida("IRIM");

		long claveEstado = motor.obtenerClaveActiva("E1REGESTDIR/DATO");

		// Calculo de los inmuebles
		long anterior = 0;
		double rentasInmuebles = 0;
		double rmc = 0;
		double rn = 0;
		double redArr = 0;
		double redIrr = 0;

		long clave2 = motor.obtenerClaveActiva("INMUEBLES/DATO");
		long primero = motor.moveFirst("INMUEBLES/DATO");
		long ultimo = motor.recordCount("INMUEBLES/DATO");

		// Cursor walk over the list: moveFirst returns the first key and moveNext the next, and
		// the loop ends once the key stops changing after the last record. If the list is empty,
		// moveFirst is expected to return 0, which matches anterior and skips the loop.
		while (anterior != primero) {
			rmc = obtenerValorPartida("C_RMC");
			rn = obtenerValorPartida("C_RN");
			redArr = obtenerValorPartida("C_REDARR");
			redIrr = obtenerValorPartida("C_REDIRR");

			// When C_RMC is positive and the net income minus both reductions is below it, C_RMC
			// is counted instead of C_RN; for example rmc 500, rn 600, redArr 200, redIrr 0 gives
			// 400 < 500, so 500 is added.
			if ((rmc > 0) && (rn - redArr - redIrr < rmc)) {
				rentasInmuebles += rmc;
			} else {
				rentasInmuebles += rn;
			}

			anterior = primero;
			if (primero != ultimo) {
				primero = motor.moveNext("INMUEBLES/DATO");
			} 
		}

		// Restores the cursor saved before the walk so later reads of the property list see the
		// record that was active before.
		motor.move("INMUEBLES/DATO", clave2);
	

		// Resets the E1REGESTDIR cursor to its saved key before T131 is summed over that list.
		motor.move("E1REGESTDIR/DATO", claveEstado);

		double t131 = FuncionesRenta.sumaPartidas(new Object[] { "T131", "E1REGESTDIR/DATO"});

		double e4al = FuncionesRenta.sumaPartidas(new Object[] { "E4AL", "E2REGESTOBJ/DATO"});

		double e5ak = FuncionesRenta.sumaPartidas(new Object[] { "E5AK", "E3REGESTAGR/DATO"});

		double f1ea = FuncionesRenta.sumaPartidas(new Object[] { "F1EA", "FREATRENTAS/DATO"});
		double f1ed = FuncionesRenta.sumaPartidas(new Object[] { "F1ED", "FREATRENTAS/DATO"});
		double f1ee = FuncionesRenta.sumaPartidas(new Object[] { "F1EE", "FREATRENTAS/DATO"});
		double f1eh = FuncionesRenta.sumaPartidas(new Object[] { "F1EH", "FREATRENTAS/DATO"});

		double t245 = obtenerValorPartida("T245");
		double t255 = obtenerValorPartida("T255");
		double t265 = obtenerValorPartida("T265");
		double t275 = obtenerValorPartida("T275");

		double sumagg = obtenerValorPartida("SUMAGG");
		double sumapg = obtenerValorPartida("SUMAPG");
		double sumaga = obtenerValorPartida("SUMAGA");
		double sumapa = obtenerValorPartida("SUMAPA");
		
		double rentas = 0;

		if (hijo == 3) {
			// Valor Rentas Hijo 1:
			rentas = t015 + b1rn - b1red + b2rn + irim +
				   rentasInmuebles + t131 + e4al + e5ak + f1ea + f1ed + f1ee + f1eh +
				   t245 + t255 + t265 + t275 + sumagg - sumapg + sumaga - sumapa;
							 
			motor.establecerPartida("RENTAS_H1", (rentas));
			// A child's income above 1800 sets the flag to 1; slot 0 is the first child with its
			// own return and slot 1 the second. This holds only while both are stored before any
			// other descendant, as calculosPrevios does. The flag is never set back to 0 here,
			// only by inicializaValores.
			if (rentas > 1800) {
				calculoRentas[0] = 1;
			}
		} else if (hijo == 4) {
 			// Valor Rentas Hijo 2:
			rentas = t015 + b1rn - b1red + b2rn + irim +
					   rentasInmuebles + t131 + e4al + e5ak + f1ea + f1ed + f1ee + f1eh +
					   t245 + t255 + t265 + t275 + sumagg - sumapg + sumaga - sumapa;

			motor.establecerPartida("RENTAS_H2", (rentas));
			if (rentas > 1800) {
				calculoRentas[Irpf2010.isBHijo1() ? 1 : 0] = 1;
			}
		}
		
		// Switches back to the declaration active on entry, since this is called from the middle
		// of calculosPrevios, which works on the declarant's data.
		FuncionesRenta.irDeclaracion(declarantes);
	}

	/**
	 * Calcula los operaciones previas de todos los calculos.
	 */ 
	public static void calculosPrevios() {
		// Must run after inicializaValores and before calculaLInd or calculaLConj; it fills the
		// static ages, disability and region codes and the per-child arrays that both read.
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		String vacio = "";

		edadD = obtenerValorPartidaInt("EDADD");
		minusD = obtenerValorPartidaInt("DPGMIN_D");
		edadC = obtenerValorPartidaInt("EDADC");
		minusC = obtenerValorPartidaInt("DPGMIN_C");
		edadH1 = obtenerValorPartidaInt("EDADH1");
		minusH1 = obtenerValorPartidaInt("MINUS_H1");
		edadH2 = obtenerValorPartidaInt("EDADH2");
		minusH2 = obtenerValorPartidaInt("MINUS_H2");
		ccaaD = obtenerValorPartidaInt("CAC_D");
		ccaaC = obtenerValorPartidaInt("CAC_C");
		ccaaH1 = obtenerValorPartidaInt("CAC_H1");
		ccaaH2 = obtenerValorPartidaInt("CAC_H2");
		ccaaO = obtenerValorPartidaInt("CAOC");

		// The children with their own return are stored first, so they take the lowest slots, and
		// slot indices 0 and 1 match calculoRentas[0] and [1] set in calculaRentasHijo.
		if (Irpf2010.isBHijo1()) {
			guardarDatosHijo(motor,"_H1",true,3,edadH1);
		}
		if (Irpf2010.isBHijo2()) {
			guardarDatosHijo(motor,"_H2",true,4,edadH2);
		}

		long anterior = 0;
		// Obtener claves y posiciones para dejar la lista en la posicion actual
		long clave = motor.obtenerClaveActiva("DESCENDIENTES/HIJO");
		long primero = motor.moveFirst("DESCENDIENTES/HIJO");
		long ultimo = motor.recordCount("DESCENDIENTES/HIJO");

		while (anterior != primero) {
			String vincu = "";
			vincu = motor.obtenerPartidaString("VINCU");
			// Rows without VINCU are skipped, so they take no slot and never reach the MDES sums.
			if ((vincu != null) && (!vincu.equalsIgnoreCase(""))) {
				guardarDatosHijo(motor,"",false,0,obtenerValorPartidaInt("EDADH"));
			}

			anterior = primero;
			if (primero != ultimo) {
				primero = motor.moveNext("DESCENDIENTES/HIJO");
			} 
		}

		// Recolocar lista a la posicion inicial
		motor.move("DESCENDIENTES/HIJO", clave);
	}

	/**
	 * Calcula los calculos individuales del bloque L.
	 * 
	 * @param quien identificador
	 * @return texto
	 */
	public static String calculaLInd(int quien) {
		Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

		int edad = 0;
		int minusvalia = 0;
		int ccaa = 0;

		// Case 0 leaves age, disability and region at 0, so the base minimum and no disability
		// increase apply; MDES and DISDES add nothing unless quien is 1 or 2.
		switch (quien) {
		case 0:
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			break;

		case 1:
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			edad = edadD;
			minusvalia = minusD;
			ccaa = ccaaD;
			break;

		case 2:
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			edad = edadC;
			minusvalia = minusC;
			ccaa = ccaaC;
			break;

		case 3:
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			edad = edadH1;
			minusvalia = minusH1;
			ccaa = ccaaH1;
			break;

		case 4:
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			edad = edadH2;
			minusvalia = minusH2;
			ccaa = ccaaH2;
			break;

		default:
			break;
		}

		/*
		 * #1MPER : Importe minimo personal y familiar
		 * 
		 *          Sera el importe de 5.151 euros anuales por contribuyente.
		 *          Este importe se incrementara en 918 euros anuales por cada
		 *          contribuyente mayor de 65 anos y en 1.122 euros anuales adi-
		 *          cionales por cada contribuyente mayor de 75 anos.
		 */
		double mper = calculaMPER(edad); 
		// The regional ("AU") variants start equal to the state figures; only MDES differs, via
		// the region code passed to calculaMDESInd.
		double mper_au = mper;

		motor.establecerPartida("MPER", ""+mper);
		motor.establecerPartida("MPERAU", ""+mper_au);
		
		/*
		 * #1MDES : Incremento por descendientes
		 */
		double mdes = calculaMDESInd(quien, motor, 0);
		motor.establecerPartida("MDES", mdes);		
		
		// Same descendant calculation, but using the person's region code, which changes the third
		// and later child amounts when the code is 12.
		double mdes_au = calculaMDESInd(quien, motor, ccaa);
		motor.establecerPartida("MDESAU", mdes_au);		
		
		/*
		 * #1MASC : Incremento por ascendientes
		 * 
		 *          Sera de 918 euros anuales por cada uno de ellos o de 2.040
		 *          euros anuales por cada uno mayor de 74 anos, repartido entre
		 *          los convivientes.
		 */
		double masc = 0;
		double disas = 0;
		int vinas;
		int convas = 0;

		// Obtener claves y posiciones para dejar la lista en la posicion actual
		long anterior = 0;
		long clave3 = motor.obtenerClaveActiva("ASCENDIENTES/ASCENDIENTE");
		long primero = motor.moveFirst("ASCENDIENTES/ASCENDIENTE");
		long ultimo = motor.recordCount("ASCENDIENTES/ASCENDIENTE");

		while (anterior != primero) {
			vinas = 0;
			String vinas_S = "";
			try {
				vinas_S = motor.obtenerPartidaString("VINAS");
			} catch (Exception e) {
	            AEATLogger.getLogger().fatal(e);
			}
			if ((vinas_S != null) && (!vinas_S.equalsIgnoreCase(""))) {
				// Only an ascendant linked to this person (code 1) counts. Spouse ascendants (code
				// 2), and every ascendant when quien is not 1 or 2, give 0.
				vinas = calculariVinas(vinas_S, quien);
				
				convas = 0;
				// CONVAS of 0 is treated as one cohabitant, so the full amount applies and there
				// is never a division by zero.
				convas = deCeroAUno(obtenerValorPartidaInt("CONVAS"));

				masc += calculaMASC(vinas, obtenerValorPartidaInt("EDADA"), convas);
				
				disas += calculaDISAS(vinas, obtenerValorPartidaInt("PCTMINAS"), convas);
			}

			anterior = primero;
			if (primero != ultimo) {
				primero = motor.moveNext("ASCENDIENTES/ASCENDIENTE");
			} 
		}

		// Recolocar lista a la posicion inicial
		motor.move("ASCENDIENTES/ASCENDIENTE", clave3);
		
		double masc_au = masc;
		motor.establecerPartida("MASC", ""+masc);
		motor.establecerPartida("MASCAU", ""+masc_au);		

		
		/*
		 * #1MDIS : Incremento por discapacidad
		 * 
		 *          El contribuyente tendra derecho, ademas, a un incremento
		 *          de 2.316 euros anuales si acredita un grado de minusvalia
		 *          igual o superior al 33 por 100 e inferior al 65 por 100, o
		 *          de 4.632 euros anuales si acredita un grado de minusvalia
		 *          igual o superior al 65 por 100.
		 */
		
		double mdis = disas + calculaDISCT(minusvalia) + calculaDISDESInd(quien);
		motor.establecerPartida("MDIS", ""+mdis);
		
		double mdis_au = mdis;
		motor.establecerPartida("MDISAU", ""+mdis_au);
		
		motor.establecerPartida("MPERFA", ""+(mper + mdes + masc + mdis));
		motor.establecerPartida("MPERFAAU", ""+(mper_au + mdes_au + masc_au + mdis_au));

		return "true";
	}

	/**
	 * Calcula los calculos conjuntos del bloque L.
	 * 
	 * @return texto
	 */
	public static String calculaLConj() {
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

		/*
		 * #MPER : Minimo personal y familiar
		 */
		double mper = 5151 + calcularMayor(edadD) + calcularMayor(edadC);
		motor.establecerPartida("MPER", ""+mper);
		
		double mper_au = mper;
		motor.establecerPartida("MPERAU", ""+mper_au);
		
		/*
		 * #MDES : Incremento por descendientes
		 */
		double mdes = 0;

		// Sized to iO, the number of stored children. ultimoe indexes only the living children who
		// meet condition A or B, so it never passes iO - 1.
		int[] edades = new int[iO];
		String[] vinculos = new String[iO];

		int ultimoe = -1;

		boolean[] condicion_a = new boolean[iO];
		boolean[] condicion_b = new boolean[iO];
		boolean[] condicion_aa = new boolean[iO];
		boolean[] condicion_ba = new boolean[iO];

		int[] renta = new int[iO];

		String confal = motor.obtenerPartidaString("CONFAL");

		/*
		 * Calculo del MDES: primera parte Hijos fallecidos.
		 */

		for (int i = 0; i < iO; i++) {
			vinculos[i] = "-1";

			condicion_a[i] = false;
			condicion_b[i] = false;
			condicion_aa[i] = false;
			condicion_ba[i] = false;

			renta[i] = -1;

			condicion_a[i] = calculaCondicionA(i);
			condicion_b[i] = calculaCondicionB(i);

			// Deceased children add their amounts directly and are left out of the birth-order
			// ranking; living children go into the compacted arrays to be ranked.
			if ((condicion_a[i]) || (condicion_b[i])) {
				// Hijo fallecido
				if ((sFALLHO[i] != null) && (!sFALLHO[i].equalsIgnoreCase(""))) {

					mdes = mdes + calculaMDESConj1FALL(condicion_b[i], confal, i) + 
							      calculaMDESConj2FALL(condicion_a[i], condicion_b[i], confal, i); 
				} else {
					// Hijo no fallecido: se guarda para ordenarlo por edad
					ultimoe++;
					edades[ultimoe] = edadHO[i];
					vinculos[ultimoe] = sVincuO[i];
					condicion_aa[ultimoe] = condicion_a[i];
					condicion_ba[ultimoe] = condicion_b[i];
					renta[ultimoe] = calculoRentas[i];
				}
			}
		}

		/*
		 * Ordenacion de los descendientes de mayor a menor edad.
		 */
		for (int i = 0; i <= ultimoe; i++) {
			for (int j = i + 1; j <= ultimoe; j++) {
				if (edades[i] < edades[j]) {
					int edad = edades[j];
					edades[j] = edades[i];
					edades[i] = edad;

					String vinculo = vinculos[j];
					vinculos[j] = vinculos[i];
					vinculos[i] = vinculo;

					boolean condA = condicion_aa[j];
					condicion_aa[j] = condicion_aa[i];
					condicion_aa[i] = condA;

					boolean condB = condicion_ba[j];
					condicion_ba[j] = condicion_ba[i];
					condicion_ba[i] = condB;

					int ren = renta[j];
					renta[j] = renta[i];
					renta[i] = ren;
				}
			}
		}

		
		// Both totals start from the deceased-children amount, then add ranked amounts; the second
		// pass uses ccaaO, which changes the third and later amounts when it is 12.
		double mdes_au = mdes;
		mdes = calculaMDESTOT(ultimoe,condicion_aa,condicion_ba,vinculos,renta,confal,mdes,0);
		mdes_au = calculaMDESTOT(ultimoe,condicion_aa,condicion_ba,vinculos,renta,confal,mdes_au,ccaaO);

		/*
		 * #MDES : Incremento por descendientes 2o.
		 */
		for (int i = 0; i < iO; i++) {
			boolean condicion1 = calculaCondicion1(i);
			boolean condicion2 = calculaCondicion2(i);
			boolean condicion3 = calculaCondicion3(i);

			double importe = 0;
			importe = calculaMDESCon3Condiciones(condicion1, condicion2, condicion3, i, confal);
			mdes += importe;			
			mdes_au += importe;		
		}

		// Pongo el resultado de MDES en la partida
		motor.establecerPartida("MDES", ""+mdes);
		motor.establecerPartida("MDESAU", ""+mdes_au);
		
		/*
		 * #MASC : Incremento por ascendientes
		 */
		double masc = 0;
		double disas = 0;
		long clave = motor.obtenerClaveActiva("ASCENDIENTES/ASCENDIENTE");
		long primero = motor.moveFirst("ASCENDIENTES/ASCENDIENTE");
		long ultimo = motor.recordCount("ASCENDIENTES/ASCENDIENTE");
		long anterior = 0;
		int convas = 0;
		while (anterior != primero) {
			convas = 0;
			// As in the individual case, CONVAS 0 counts as one cohabitant to avoid dividing by
			// zero.
			convas = deCeroAUno(obtenerValorPartidaInt("CONVAS"));
			
			masc += calculaValorAscendientes(motor, convas);
			disas += calculaValorAscendientesMinus(motor, convas);

			anterior = primero;
			if (primero != ultimo) {
				primero = motor.moveNext("ASCENDIENTES/ASCENDIENTE");
			} 
		}
		// Recolocar lista a la posicion inicial
		motor.move("ASCENDIENTES/ASCENDIENTE", clave);

		motor.establecerPartida("MASC", ""+masc);
		double masc_au = masc;
		motor.establecerPartida("MASCAU", ""+masc_au);

		/*
		 * #MDIS : Incremento por discapacidad
		 */
		double mdis = 0;

		mdis += calculaDISCT(minusD);
		mdis += calculaDISCT(minusC);

		/*
		 * #MDIS : Incremento por discapacidad de los descendientes
		 */
		double disdes = 0;

		// Recomputes conditions A and B over every stored slot. This overwrites the arrays filled
		// earlier, which were also indexed by slot.
		for (int i = 0; i < iO; i++) {
			condicion_a[i] = calculaCondicionA(i);
			condicion_b[i] = calculaCondicionB(i);

			disdes += calculaDISDESConj(condicion_a[i], condicion_b[i], confal, i);
		}

		mdis = mdis + disas + disdes;

		// Pongo el resultado de MDIS en la partida
		motor.establecerPartida("MDIS", ""+mdis);
		double mdis_au = mdis;
		motor.establecerPartida("MDISAU", ""+mdis_au);

		/*
		 * #MPERFA : Suma de minimo personal e incrementos
		 */

		motor.establecerPartida("MPERFA", ""+(mper + mdes + masc + mdis));
		
		double mperfa_au = mper_au + mdes_au + masc_au + mdis_au;
		motor.establecerPartida("MPERFAAU", ""+mperfa_au);

		return "true";
	}

	// Metodos privados ----------------------------------------------------------------------------

	/**
	 * Obtiene el valor de la partida.
	 *
	 * @param codigo de la partida
	 *
	 * @return la partida
	 */
	private static double obtenerValorPartida(String codigo) {
		double valor = 0;

		Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

		// An absent or empty item gives 0. A non-numeric value throws NumberFormatException, which
		// is not caught here. Each call looks up the active declaration again.
		if ((motor.obtenerPartidaString(codigo) != null)
				&& (!motor.obtenerPartidaString(codigo).equals(""))) {
			valor = Double.parseDouble("" + motor.obtenerPartidaString(codigo));
		}

		return valor;
	}

	/**
	 * Obtiene el valor de la partida.
	 *
	 * @param codigo de la partida
	 *
	 * @return la partida
	 */
	private static int obtenerValorPartidaInt(String codigo) {
		int valor = 0;

		Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
		IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

		// Same as obtenerValorPartida, but the value must be a plain integer; text such as "3.0"
		// throws NumberFormatException.
		if ((motor.obtenerPartidaString(codigo) != null)
				&& (!motor.obtenerPartidaString(codigo).equals(""))) {
			valor = Integer.parseInt("" + motor.obtenerPartidaString(codigo));
		}

		return valor;
	}

	/**
	 * Calcula el vinculo.
	 *
	 * @param texto
	 */
	private static void calcularVincu(String texto) {
		if (texto.equalsIgnoreCase("A")) {
			sVincuD[iD] = "0";
			sVincuC[iC] = "0";
			sVincuO[iO] = "0";
		} else if (texto.equalsIgnoreCase("B")) {
			sVincuD[iD] = "1";
			sVincuC[iC] = "-1";
			sVincuO[iO] = "1";
		} else if (texto.equalsIgnoreCase("C")) {
			sVincuD[iD] = "-1";
			sVincuC[iC] = "1";
			sVincuO[iO] = "2";
		} else if (texto.equalsIgnoreCase("D")) {
			sVincuD[iD] = "3";
			sVincuC[iC] = "-1";
			sVincuO[iO] = "3";
		} else if (texto.equalsIgnoreCase("E")) {
			sVincuD[iD] = "-1";
			sVincuC[iC] = "3";
			sVincuO[iO] = "4";
		}
	}

	/**
	 * Calculo del #MPER : Importe minimo personal y familiar.
	 * 
	 * Sera el importe de 5.151 euros anuales por contribuyente.
	 * Este importe se incrementara en 918 euros anuales por cada
	 * contribuyente mayor de 65 anos y en 1.122 euros anuales adi-
	 * cionales por cada contribuyente mayor de 75 anos.
	 * 
	 *
	 * @param edad la edad
	 *
	 * @return el resultado
	 */
	private static double calculaMPER(int edad) {
		// Returns the full amount by age band; for example 70 gives 5151 + 918 = 6069, and 80
		// gives 6069 + 1122 = 7191. The limits are 65 and 75 inclusive.
		double resultado = 0.0;
		double mper_base = 5151;
		double mper_65 = 6069;
		double mper_75 = 7191;
		
		if (edad >= 75) {
			resultado = mper_75;
		} else if (edad >= 65) {
			resultado = mper_65;
		} else {
			resultado = mper_base;
		}
		
		return resultado;
	}

	// ----------------------------------------------------------------------------

	/**
	 * Calculo del #MDES : importes por hijo fallecido y por menor de 3 anos
	 * o adoptado del declarante.
	 * 
	 * @param a indice del hijo
	 * @return el importe
	 */
	private static double calculaMDESDA(int a) {		
		double resultado = 0.0;
		int sw1 = 0 ;

		double importe_base = 2244;
		double importe_base_2 = 1836;
		
		// Primera condicion se cumple
		int soltero = 0;
		
		// Vinculo codes 0, 1 and 3 pass the first condition; "-1" (not the declarant's child)
		// gives nothing here.
		if ((sVincuD[a].equalsIgnoreCase("0")) ||
		    (sVincuD[a].equalsIgnoreCase("1")) ||
		    (sVincuD[a].equalsIgnoreCase("3"))) {
			soltero = 1;
		}

		// Incremento general
		boolean cond = condicionMDESDA(soltero == 1, a);
							
		if (cond) {
			// Hijo fallecido
			if ((sFALLHD[a] != null) && (!sFALLHD[a].equals(""))) {
				if ((sVincuD[a].equalsIgnoreCase("0")) ||
					(sVincuD[a].equalsIgnoreCase("3"))) {
					// Shared children (codes 0 and 3) get half, rounded to two decimals: 0.5 *
					// 1836 = 918.
					resultado += CalculosRenta.redondea( 0.5 * importe_base_2, 2);
				} else {
					resultado += importe_base_2;
				}	
			}
			
            // Menor de 3 anos o adoptado despues de 2007
			if (((anyoADopD[a] == 0 && edadHD[a] < 3) || anyoADopD[a] > 2007) &&
				 (sRSUPD[a].equalsIgnoreCase("false")) &&
				 (sDECOMD[a].equalsIgnoreCase("false"))  
				 ) {
                 
				// Vinculos 0 y 3 se reparten al 50%
				if ( (sVincuD[a].equalsIgnoreCase("0")) || 
					 (sVincuD[a].equalsIgnoreCase("3"))) {
					resultado += CalculosRenta.redondea(0.5 * importe_base, 2);
				} else {
					resultado += importe_base;
				}
				sw1 = 1;
            }
			
		} 	
		
		return resultado;
	}
	
	/**
	 * Calculo del #MDES : importes por orden de los descendientes del declarante.
	 * 
	 * @param i ultimo indice ocupado de la lista
	 * @param a vinculos ordenados por edad
	 * @param importe_fallecido importe acumulado previo
	 * @param ejercicio codigo de comunidad autonoma
	 * @return el resultado
	 */
	private static double calculaMDESDB(int i, String a[], double importe_fallecido, int ejercicio) {
		double resultado = importe_fallecido;

		double importe1 = 1836;
		double importe2 = 2040;
		double importe3 = 3672;
		double importe4 = 4182;

		// Importes propios de la comunidad autonoma 12
		if (ejercicio == 12) {
			importe3 = 4039.2;
			importe4 = 4600.2;
		}

		// i is the last filled index of the ranked list (-1 when empty, which adds nothing). Ranks
		// 1 to 3 get rising amounts and every child from the fourth on gets importe4; for example
		// three children, none shared: 1836 + 2040 + 3672 = 7548.
		if (i >= 0) {
			if ((a[0].equalsIgnoreCase("0")) || 
			    (a[0].equalsIgnoreCase("3"))) {
				resultado += CalculosRenta.redondea(0.5 * importe1, 2);					
			} else {
				resultado += importe1;
			}
			if (i >= 1) {
				if ((a[1].equalsIgnoreCase("0")) || 
				    (a[1].equalsIgnoreCase("3"))) {
					resultado += CalculosRenta.redondea(0.5 * importe2, 2);					
				} else {
					resultado += importe2;
				}
				if (i >= 2) {
					if ((a[2].equalsIgnoreCase("0")) || 
					    (a[2].equalsIgnoreCase("3"))) {
						resultado += CalculosRenta.redondea(0.5 * importe3, 2);					
					} else {
						resultado += importe3;
					}
					if (i >= 3) {
						for (int r = 3; r <= i; r++) {
							if ((a[r].equalsIgnoreCase("0")) || 
								(a[r].equalsIgnoreCase("3"))) {
								resultado += CalculosRenta.redondea(0.5 * importe4,2);
							} else {
								resultado += importe4;
							}							
						}
					}
				}
			}	
		}
		return resultado;
	}

	// ----------------------------------------------------------------------------


	/**
	 * Calculo del #MDES : importes por hijo fallecido y por menor de 3 anos
	 * o adoptado del conyuge.
	 * 
	 * @param a indice del hijo
	 * @return el importe
	 */
	private static double calculaMDESCA(int a) {		
		double resultado = 0.0;
		int sw1 = 0 ;

		double importe_base = 2244;
		double importe_base_2 = 1836;
		
		// Primera condicion se cumple
		int soltero = 0;
		
		if ((sVincuC[a].equalsIgnoreCase("0")) ||
		    (sVincuC[a].equalsIgnoreCase("1")) ||
		    (sVincuC[a].equalsIgnoreCase("3"))) {
			soltero = 1;
		}

		// Incremento general del conyuge
		boolean cond = condicionMDESCA(soltero == 1, a);
							
		if (cond) {
			// Hijo fallecido
			if ((sFALLHC[a] != null) && (!sFALLHC[a].equals(""))) {		
				if ((sVincuC[a].equalsIgnoreCase("0")) || 
					(sVincuC[a].equalsIgnoreCase("3"))) {
					resultado += CalculosRenta.redondea(0.5 * importe_base_2,2);
				} else {
				 	resultado += importe_base_2;
				}
			}
			
            // Menor de 3 anos o adoptado despues de 2007
			if ( ((anyoADopC[a] == 0 && edadHC[a] < 3) || anyoADopC[a] > 2007) &&
				 (sRSUPC[a].equalsIgnoreCase("false")) &&
				 (sDECOMC[a].equalsIgnoreCase("false"))  ) {
                 
				// Vinculos 0 y 3 se reparten al 50%
				if ( (sVincuC[a].equalsIgnoreCase("0")) ||
					 (sVincuC[a].equalsIgnoreCase("3")) ) {
					resultado += CalculosRenta.redondea(0.5 * importe_base,2);
				} else {
					resultado += importe_base;
				}
				sw1 = 1;
            }
			
		}
		
		return resultado;
	}
	
	/**
	 * Calculo del #MDES : importes por orden de los descendientes del conyuge.
	 * 
	 * @param i ultimo indice ocupado de la lista
	 * @param a vinculos ordenados por edad
	 * @param importe_fallecido importe acumulado previo
	 * @param ejercicio codigo de comunidad autonoma
	 * @return el resultado
	 */
	private static double calculaMDESCB(int i, String a[], double importe_fallecido, int ejercicio) {
		double resultado = importe_fallecido;

		double importe1 = 1836;
		double importe2 = 2040;
		double importe3 = 3672;
		double importe4 = 4182;

		// Importes propios de la comunidad autonoma 12
		if (ejercicio == 12) {
			importe3 = 4039.2;
			importe4 = 4600.2;
		}

		if (i >= 0) {
			if ((a[0].equalsIgnoreCase("0")) || 
			    (a[0].equalsIgnoreCase("3"))) {
				resultado += CalculosRenta.redondea(0.5 * importe1, 2);					
			} else {
				resultado += importe1;
			}
			if (i >= 1) {
				if ((a[1].equalsIgnoreCase("0")) || 
				    (a[1].equalsIgnoreCase("3"))) {
					resultado += CalculosRenta.redondea(0.5 * importe2, 2);					
				} else {
					resultado += importe2;
				}
				if (i >= 2) {
					if ((a[2].equalsIgnoreCase("0")) || 
					    (a[2].equalsIgnoreCase("3"))) {
						resultado += CalculosRenta.redondea(0.5 * importe3, 2);					
					} else {
						resultado += importe3;
					}
					if (i >= 3) {
						for (int r = 3; r <= i; r++) {
							if ((a[r].equalsIgnoreCase("0")) || 
								(a[r].equalsIgnoreCase("3"))) {
								resultado += CalculosRenta.redondea(0.5 * importe4,2);
							} else {
								resultado += importe4;
							}							
						}
					}
				}
			}	
		}
		return resultado;
	}

	// ----------------------------------------------------------------------------

	/**
	 * Calculo del #MDES : Incremento por descendientes del declarante.
	 * 
	 * @param motor el motor
	 * @param ejercicio codigo de comunidad autonoma
	 * @return el resultado
	 */
	private static double calculosMDESD(IMotor motor, int ejercicio) {
		double resultado = 0.0;
		
		int[] edades = new int[iD];
		String[] vinculos = new String[iD];
		int ultimo = -1;

		for (int k = 0; k < iD; k++) {
			// The under-3, adoption and deceased amounts are added per child before ranking; they
			// do not depend on birth order.
			resultado += calculaMDESDA(k);
			vinculos[k] = "-1";
			int sw = 0;

			boolean sol = (sVincuD[k].equalsIgnoreCase("0")) ||
						  (sVincuD[k].equalsIgnoreCase("1")) ||
						  (sVincuD[k].equalsIgnoreCase("3"));

			boolean cond = sol && ((edadHD[k] < 25) || ((sMinuD[k] != null) && !sMinuD[k].equals("")) ) &&
							(sRSUPD[k].equalsIgnoreCase("false")) && (sDECOMD[k].equalsIgnoreCase("false"));
							
			if (cond) {
				// Se cumple
				sw = 1;
			}
 
			// Only living qualifying children enter the ranked list; a deceased child is counted
			// only through calculaMDESDA.
			if ((sw == 1) && ((sFALLHD[k] == null) || sFALLHD[k].equals("")) ) {
				ultimo++;
				edades[ultimo] = edadHD[k];
				vinculos[ultimo] = sVincuD[k];
			}
		}

		for (int k = 0; k <= ultimo; k++) {
			for (int j = k + 1; j <= ultimo; j++) {
				if (edades[k] < edades[j]) {
					int edad = edades[j];
					edades[j] = edades[k];
					edades[k] = edad;

					String vinculo = vinculos[j];
					vinculos[j] = vinculos[k];
					vinculos[k] = vinculo;
				}
			}
		}
		
		return calculaMDESDB(ultimo, vinculos, resultado, ejercicio);
	}

	/**
	 * Calculo del #MDES : Incremento por descendientes del conyuge.
	 * 
	 * @param motor el motor
	 * @param ejercicio codigo de comunidad autonoma
	 * @return el resultado
	 */
	private static double calculosMDESC(IMotor motor, int ejercicio) {
		double resultado = 0.0;

		int[] edades = new int[iC];
		String[] vinculos = new String[iC];
		int ultimo = -1;

		// Same flow as the declarant version; the vinculo reset and the per-child amount are in
		// the opposite order, which changes nothing since calculaMDESCA does not read vinculos.
		for (int k = 0; k < iC; k++) {
			vinculos[k] = "-1";
			resultado += calculaMDESCA(k);
			int sw = 0;

			boolean sol =   (sVincuC[k].equalsIgnoreCase("0")) ||
						  (sVincuC[k].equalsIgnoreCase("1")) ||
						  (sVincuC[k].equalsIgnoreCase("3"));

			boolean cond = sol && ((edadHC[k] < 25) || ((sMinuC[k] != null) && !sMinuC[k].equals("")) ) &&
							(sRSUPC[k].equalsIgnoreCase("false")) && (sDECOMC[k].equalsIgnoreCase("false"));
							
			if (cond) {
				// Se cumple
				sw = 1;
			}

			if ((sw == 1) && (sFALLHC[k] == null || sFALLHC[k].equals(""))) {
				ultimo++;
				edades[ultimo] = edadHC[k];
				vinculos[ultimo] = sVincuC[k];
			}
		}
		
		for (int k = 0; k <= ultimo; k++) {
			for (int j = k + 1; j <= ultimo; j++) {
				if (edades[k] < edades[j]) {
					int edad = edades[j];
					edades[j] = edades[k];
					edades[k] = edad;

					String vinculo = vinculos[j];
					vinculos[j] = vinculos[k];
					vinculos[k] = vinculo;
				}
			}
		}
		
		return calculaMDESCB(ultimo, vinculos, resultado, ejercicio);
	}

	// ----------------------------------------------------------------------------

	/**
	 * Obtiene la relacion del ascendiente con el declarante.
	 *
	 * @param vinas vinculo del ascendiente
	 * @param quien el declarante
	 *
	 * @return 1 si es ascendiente propio, 2 si es del otro conyuge, 0 en otro caso
	 */
	private static int calculariVinas(String vinas, int quien) {
		int texto = 0;

		// For quien other than 1 or 2 the result is always 0, so no ascendant counts.
		if (quien == 1) {
			if (vinas.equalsIgnoreCase("D")) {
				texto = 1;
			} else if (vinas.equalsIgnoreCase("C")) {
				texto = 2;
			}
		} else if (quien == 2) {			
			if (vinas.equalsIgnoreCase("D")) {
				texto = 2;
			} else if (vinas.equalsIgnoreCase("C")) {
				texto = 1;
			}
		}
		return texto;
	}


	/**
	 * Calculo del #MASC : Incremento por ascendientes
	 * 
	 * Sera de 918 euros anuales por cada uno de ellos o de 2.040
	 * euros anuales por cada uno mayor de 74 anos, dividido entre
	 * los convivientes.
	 *
	 * @param vinas relacion del ascendiente
	 * @param edad la edad del ascendiente
	 * @param convas numero de convivientes
	 *
	 * @return el resultado
	 */
	private static double calculaMASC(int vinas, int edad, int convas) {
		double resultado = 0.0;
		double masc_base   = 918;
		double masc_varios = 2040;
		
		// Sin no hay vinas no se cumple.
		// Rentas > 8000 suprimido.
		if (vinas == 1) {
			if (edad > 74) {
				// A cohabitant count below 2 gives the whole amount, otherwise a share rounded to
				// two decimals; for example 2040 / 3 = 680.00 and 918 / 4 = 229.50.
				if (convas < 2) {
					resultado = masc_varios;
				} else {
					resultado = CalculosRenta.redondea(masc_varios/convas, 2);
				}
			} else {
				if (convas < 2) {
					resultado = masc_base;
				} else {
					resultado = CalculosRenta.redondea(masc_base/convas, 2);
				}
			}
		}
		
		return resultado;
	}

	/**
	 * Calculo del #MDIS : Incremento por discapacidad de los ascendientes
	 * 
	 * 2.316, 4.632 o 9.354 euros anuales segun el grado de minusvalia,
	 * dividido entre los convivientes.
	 */
	private static double calculaDISAS(int vinas, int pctminas, int convas) {
		double resultado = 0.0;
		double disas_034_064 = 2316;
		double disas_065_100 = 4632;
		double disas_welfare = 9354;
		
		if (vinas == 1) {
			// pctminas codes 1, 2 and 3 map to 2316, 4632 and 9354; any other code gives 0.
			if (pctminas == 1) {
				if (convas < 2) {
					resultado = disas_034_064;
				} else {
					resultado = CalculosRenta.redondea(disas_034_064/convas, 2);
				}
			} else if (pctminas == 2) {
				if (convas < 2) {
					resultado = disas_065_100;
				} else {
					resultado = CalculosRenta.redondea(disas_065_100/convas, 2);
				}
			} else if (pctminas == 3) {
				if (convas < 2) {
					resultado = disas_welfare;
				} else {
					resultado = CalculosRenta.redondea(disas_welfare/convas, 2);
				}
			}
		}
		
		return resultado;
	}

	/**
	 * Calculo del #MDIS : Incremento por discapacidad
	 * 
	 * El contribuyente tendra derecho, ademas, a un incremento
	 * de 2.316 euros anuales si acredita un grado de minusvalia
	 * igual o superior al 33 por 100 e inferior al 65 por 100, o
	 * de 4.632 euros anuales si acredita un grado de minusvalia
	 * igual o superior al 65 por 100.
	 */
	private static double calculaDISCT(int minusvalia) {
		double resultado = 0.0;
		double disct_034_064 = 2316;
		double disct_065_100 = 4632;
		double disct_welfare = 9354;
		
		// Takes the code stored in the disability item, not a percentage; only codes 1 to 3 give
		// an amount.
		if (minusvalia == 1) {
			resultado = disct_034_064;
		} else if (minusvalia == 2) {
			resultado = disct_065_100;
		} else if (minusvalia == 3) {
			resultado = disct_welfare;
		}
		
		return resultado;
	}

	/**
	 * Calculo del #MDIS : Incremento por discapacidad de descendientes del declarante
	 * 
	 */
	private static double calculaDISDESD(int a) {		
		double resultado = 0.0;
		double disdes_034_064 = 2316;
		double disdes_065_100 = 4632;
		double disdes_welfare = 9354;
		
		// a.2 Discapacidad
		boolean cond = (sVincuD[a].equalsIgnoreCase("0")) || (sVincuD[a].equalsIgnoreCase("1")) || (sVincuD[a].equalsIgnoreCase("3"));
		cond = condicionDISDESD(cond, a);
					
		if (cond) {
			// Se cumple
			if (sVincuD[a].equalsIgnoreCase("1")) {
				if (sMinuD[a].equalsIgnoreCase("1")) {
					resultado += disdes_034_064;
				} else if (sMinuD[a].equalsIgnoreCase("2")) {
					resultado += disdes_065_100;
				} else if (sMinuD[a].equalsIgnoreCase("3")) {
					resultado += disdes_welfare;
				}
			} else if ((sVincuD[a].equalsIgnoreCase("0")) || 
						(sVincuD[a].equalsIgnoreCase("3"))) {
				if (sMinuD[a].equalsIgnoreCase("1")) {
					resultado += CalculosRenta.redondea(0.5 * disdes_034_064,2);
				} else if (sMinuD[a].equalsIgnoreCase("2")) {
					resultado += CalculosRenta.redondea(0.5 * disdes_065_100,2);
				} else if (sMinuD[a].equalsIgnoreCase("3")) {							
					resultado += CalculosRenta.redondea(0.5 * disdes_welfare,2);
				}					
			}					
		} 
		return resultado;
	}

	/**
	 * Calculo del #MDIS : Incremento por discapacidad de descendientes del conyuge
	 * 
	 */
	private static double calculaDISDESC(int a) {		
		double resultado = 0.0;
		double disdes_034_064 = 2316;
		double disdes_065_100 = 4632;
		double disdes_welfare = 9354;
		
		// a.2 Discapacidad
		boolean cond = (sVincuC[a].equalsIgnoreCase("0")) || (sVincuC[a].equalsIgnoreCase("1")) || (sVincuC[a].equalsIgnoreCase("3"));
		cond = condicionDISDESC(cond, a);
					
		if (cond) {
			// Se cumple
			if (sVincuC[a].equalsIgnoreCase("1")) {
				if (sMinuC[a].equalsIgnoreCase("1")) {
					resultado += disdes_034_064;
				} else if (sMinuC[a].equalsIgnoreCase("2")) {
					resultado += disdes_065_100;
				} else if (sMinuC[a].equalsIgnoreCase("3")) {
					resultado += disdes_welfare;
				}
			} else if ((sVincuC[a].equalsIgnoreCase("0")) || 
						(sVincuC[a].equalsIgnoreCase("3"))) {
				if (sMinuC[a].equalsIgnoreCase("1")) {
					resultado += CalculosRenta.redondea(0.5 * disdes_034_064,2);
				} else if (sMinuC[a].equalsIgnoreCase("2")) {
					resultado += CalculosRenta.redondea(0.5 * disdes_065_100,2);
				} else if (sMinuC[a].equalsIgnoreCase("3")) {							
					resultado += CalculosRenta.redondea(0.5 * disdes_welfare,2);
				}					
			}					
		} 
		return resultado;
	}	

	/**
	 * Guarda los datos del hijo.
	 *
	 * @param motor el motor
	 * @param sufijo del hijo
	 * @param conDatosHijo si el hijo tiene declaracion propia
	 * @param declaracion la declaracion
	 * @param edad del hijo
	 */
	private static void guardarDatosHijo(IMotor motor, String sufijo, boolean conDatosHijo, int declaracion, int edad){
		String vacio = "";
		String vincu = "";
        vincu = motor.obtenerPartidaString("VINCU"+sufijo);
		if ((vincu != null) && (!vincu.equalsIgnoreCase(""))) {
      		// calcularVincu writes at the current iD, iC and iO before they are incremented below,
      		// so the three counters must stay equal here; every array written in this block uses
      		// the same slot.
      		calcularVincu(vincu);
			edadHD[iD] = edad;
			edadHC[iC] = edad;
			edadHO[iO] = edad;
			String fadop = ""; 
			fadop = motor.obtenerPartidaString("FADOP"+sufijo);					
			if ((fadop != null) && (!fadop.equalsIgnoreCase(""))) {
				// FADOP is read as a date string whose characters 6 to 9 hold the year, so a value
				// shorter than ten characters throws StringIndexOutOfBoundsException and a
				// non-numeric year throws NumberFormatException; an empty or null FADOP stores 0,
				// which the adoption tests read as "not adopted".
				anyoADopD[iD] = Integer.parseInt(fadop.substring(6, 10));
				anyoADopC[iC] = Integer.parseInt(fadop.substring(6, 10));
				anyoADopO[iO] = Integer.parseInt(fadop.substring(6, 10));
			} else {
				anyoADopD[iD] = 0;
				anyoADopC[iC] = 0;
				anyoADopO[iO] = 0;
			}

			sMinuD[iD] = motor.obtenerPartidaString("MINUS"+sufijo);
			sMinuC[iC] = motor.obtenerPartidaString("MINUS"+sufijo);
			sMinuO[iO] = motor.obtenerPartidaString("MINUS"+sufijo);
			sOTRSUO[iO] = motor.obtenerPartidaString("OTRS"+sufijo);				
			if (conDatosHijo) {
				sFALLHD[iD] = "";
				sFALLHC[iC] = "";
				sFALLHO[iO] = "";

				sRSUPD[iD] = motor.obtenerPartidaString("R8000"+sufijo);
				sRSUPC[iC] = motor.obtenerPartidaString("R8000"+sufijo);
				sRSUPO[iO] = motor.obtenerPartidaString("R8000"+sufijo);

				sDECOMD[iD] = motor.obtenerPartidaString("DEVOL"+sufijo);
				sDECOMC[iC] = motor.obtenerPartidaString("DEVOL"+sufijo);
				sDECOMO[iO] = motor.obtenerPartidaString("DEVOL"+sufijo);
		
				// This runs while the child's slot is still being filled and before the counters
				// advance, and it switches the active declaration; calculaRentasHijo returns to
				// the declaration that was active when it was called.
				calculaRentasHijo(declaracion);
			} else {
				sFALLHD[iD] = motor.obtenerPartidaString("FALLDLG");
				sFALLHC[iC] = motor.obtenerPartidaString("FALLDLG");
				sFALLHO[iO] = motor.obtenerPartidaString("FALLDLG");

				sRSUPD[iD] = "false";
				sRSUPC[iC] = "false";
				sRSUPO[iO] = "false";
			
				sDECOMD[iD] = "false";
				sDECOMC[iC] = "false";
				sDECOMO[iO] = "false";
			}
			// The three counters advance together for every stored child, so iD, iC and iO always
			// hold the same value; the arrays have 12 slots, and a thirteenth child with a VINCU
			// value throws ArrayIndexOutOfBoundsException.
			iD++;
			iC++;
			iO++;
	  }	
	}

	/**
	 * Calcula el incremento por edad del contribuyente.
	 *
	 * @param edad
	 */
	private static double calcularMayor(int edad) {
		double resultado = 0.0;
		double mayor1 = 918;
		double mayor2 = 2040;
		if (edad >= 75) {
			resultado = mayor2;
		} else if (edad >= 65) {
			resultado = mayor1;
		}
		return resultado;
	}

	/**
	 * Calcula la condicion A.
	 */
	private static boolean calculaCondicionA(int i) {
		boolean texto = false;
		int mostrenco = 0;

		if ((sFALLHO[i] != null) && (!sFALLHO[i].equalsIgnoreCase(""))) {
			mostrenco = 1;
		}

		// Condition A (adult branch): over 17 and OTRS not "2" or "4", or OTRS "1", or deceased;
		// it also requires the over-8000 and own-return flags to be "false".
		boolean cond = ((edadHO[i] > 17)   && (sOTRSUO[i].equalsIgnoreCase("2") == false) && (sOTRSUO[i].equalsIgnoreCase("4") == false)) ||
						sOTRSUO[i].equalsIgnoreCase("1") ||
						(mostrenco == 1);

		if (cond && sRSUPO[i].equalsIgnoreCase("false")
				&& sDECOMO[i].equalsIgnoreCase("false")) {
			// Cumple 1a y 2a condicion
			texto = true;
		}
		return texto;
	}

	/**
	 * Calcula la condicion B.
	 */
	private static boolean calculaCondicionB(int i) {
		boolean texto = false;
		// Condition B (minor branch): under 18 and OTRS not "1", or OTRS "2" or "4"; a deceased
		// child never passes, so A and B can both hold only for living children.
		boolean cond = ((edadHO[i] < 18) && (sOTRSUO[i].equalsIgnoreCase("1") == false)) ||
						(sOTRSUO[i].equalsIgnoreCase("2")) ||
						(sOTRSUO[i].equalsIgnoreCase("4"));

		if (cond && sRSUPO[i].equalsIgnoreCase("false")
				&& ((sFALLHO[i] == null) || sFALLHO[i].equalsIgnoreCase(""))) {
			// Cumple 1a y 2a condicion
			texto = true;
		}
		return texto;
	}

	/**
	 * Calcula el mdes conj 1 fall.
	 *
	 * @param condicion_b la condicion b
	 * @param confal el confal
	 * @param i el i
	 */
	private static double calculaMDESConj1FALL(boolean condicion_b, String confal, int i) {
		double resultado = 0.0;
		double mdes2 = 1836;
		int siFallecido = 0;

		if ((sVincuO[i].equalsIgnoreCase("0")) || 
		    (sVincuO[i].equalsIgnoreCase("1")) ||
		    (sVincuO[i].equalsIgnoreCase("2")) ) {
        	siFallecido = 1;
		}

		// Codes 0, 1 and 2 always take the full 1836. Codes 3 and 4 take it only under condition B
		// with the income flag set, and code 3 also needs CONFAL "false".
		boolean cond = siFallecido == 1 ||
                       (condicion_b && ((sVincuO[i].equalsIgnoreCase("3") && calculoRentas[i] == 1 && confal.equalsIgnoreCase("false")) || 
                                        (sVincuO[i].equalsIgnoreCase("4") && calculoRentas[i] == 1)));

		if (cond) {
			resultado = mdes2;
		}

		return resultado;
	}

	/**
	 * Calcula el mdes conj 2 fall.
	 * 
	 * @param condicion_a la condicion a
	 * @param condicion_b la condicion b
	 * @param confal el confal
	 * @param i el i
	 */
	private static double calculaMDESConj2FALL(boolean condicion_a, boolean condicion_b, String confal, int i) {
		double resultado = 0.0;
		double mdes2 = 1836;
		
		int discapacidad = 0;
	
		if ((sVincuO[i].equalsIgnoreCase("3")) || 
		    (sVincuO[i].equalsIgnoreCase("4")) ) {
			discapacidad = 1;
		}
		
		int continua = 0;
		if ((sVincuO[i].equalsIgnoreCase("3") && confal.equalsIgnoreCase("true")) ||
			(sVincuO[i].equalsIgnoreCase("3") && confal.equalsIgnoreCase("false") && calculoRentas[i] == 0)) {
			continua = 1;
		}
		
		// Half amount 918 for codes 3 and 4 when the full amount above did not apply; the two
		// methods are meant to give either 1836 or 918, not both.
		boolean cond = (condicion_a && (discapacidad == 1)) || 
						(condicion_b && ((continua == 1) ||
						                  (sVincuO[i].equalsIgnoreCase("4") && calculoRentas[i] == 0)));
						
						
		if (cond) {
			resultado = CalculosRenta.redondea(0.5 * mdes2,2);
		}

		return resultado;
	}

	/**
	 * Calcula el mdes conj 1 no fall.
	 * 
	 * @param condicion_b los datos de la condicion b
	 * @param i el i
	 * @param vinculos los vinculos
	 * @param renta la renta
	 * @param confal el confal
	 * @param ejercicio codigo de comunidad autonoma
	 */
	private static double calculaMDESConj1NOFALL(boolean[] condicion_b, int i, String[] vinculos, int[] renta, String confal, int ejercicio) {
		double resultado = 0.0;
		double mdes1 = 1836;
		double mdes2 = 2040;
		double mdes3 = 3672;
		double mdes4 = 4182;

		// Importes propios de la comunidad autonoma 12
		if (ejercicio == 12) {
			mdes3 = 4039.2;
			mdes4 = 4600.2;
		}
		
		int vinculo = 0;
		if ((vinculos[i].equalsIgnoreCase("0")) || 
		    (vinculos[i].equalsIgnoreCase("1")) ||
		    (vinculos[i].equalsIgnoreCase("2")) ) {
			vinculo = 1;
		}
		
		int continua = 0;
		if ((vinculos[i].equalsIgnoreCase("3")) &&
		    (renta[i] == 1) &&
		    (confal.equalsIgnoreCase("false"))) {
			continua = 1;
		}
		
		
		int discapacidad = 0;
		if ((vinculos[i].equalsIgnoreCase("4")) &&
		    (renta[i] == 1)) {
			discapacidad = 1;
		}

		boolean cond = (vinculo == 1) ||      // 0 1 2
					   ((condicion_b[i]) && ((continua == 1) || (discapacidad == 1)) );
					

		if (cond) {
            // i is the child's rank after sorting, so the amount depends on birth order.
            if      (i == 0) resultado = mdes1;
            else if (i == 1) resultado = mdes2;
			else if (i == 2) resultado = mdes3;
			else if (i >= 3) resultado = mdes4;
		}

		return resultado;
	}

	/**
	 * Calcula el mdes conj_2.
	 * 
	 * @param condicion_a la condicion_a
	 * @param condicion_b la condicion_b
	 * @param i el i
	 * @param vinculos los vinculos
	 * @param renta la renta
	 * @param confal
	 * @param ejercicio codigo de comunidad autonoma
	 */
	private static double calculaMDESConj2NOFALL(boolean[] condicion_a, boolean[] condicion_b, int i, String[] vinculos, int[] renta, String confal, int ejercicio) {
		double resultado = 0.0;
		
		int continua = 0;
		if ((vinculos[i].equalsIgnoreCase("3")) &&
			 (confal.equalsIgnoreCase("true"))) {
			 continua = 1; 
		} else if ((vinculos[i].equalsIgnoreCase("3")) &&
	 			   (confal.equalsIgnoreCase("false")) && 
				   (renta[i] == 0)) {
			continua = 1; 
		}	

		// The other half of the ranked amount, in the cases where calculaMDESConj1NOFALL gave
		// nothing for codes 3 and 4.
		boolean cond = (condicion_a[i] &&
						((vinculos[i].equalsIgnoreCase("3")) || (vinculos[i].equalsIgnoreCase("4")))) ||
					   (condicion_b[i] &&
					   		((continua == 1) || 
							 ((vinculos[i].equalsIgnoreCase("4") && (renta[i] == 0)) )));

		if (cond) {
			resultado = calculaMDESPorIndice(i, ejercicio);
		}

		return resultado;
	}	
	
	/**
	 * Calcula el mdes_primer_condicion.
	 */
	private static boolean calculaCondicion1(int i) {
		boolean texto = false;
		if ((anyoADopO[i] == 0) && (edadHO[i] < 3) && (sRSUPO[i].equalsIgnoreCase("false"))) {
			boolean cond = ((sOTRSUO[i].equalsIgnoreCase("1")) && (sDECOMO[i].equalsIgnoreCase("false"))) || (sOTRSUO[i].equalsIgnoreCase("1") == false);
			if (cond) {
				// Cumple la primera condicion
				texto = true;
			}
		}
		return texto;
	}

	/**
	 * Calcula el mdes_segunda_condicion.
	 */
	private static boolean calculaCondicion2(int i) {
		boolean texto = false;
		if ( ((anyoADopO[i]>2007) && ((edadHO[i]<18) || (sOTRSUO[i].equalsIgnoreCase("2")) || (sOTRSUO[i].equalsIgnoreCase("4"))) && (sOTRSUO[i].equalsIgnoreCase("1")) == false) 
				&& sRSUPO[i].equalsIgnoreCase("false")) {
			// Cumple la segunda condicion
			texto = true;
		}
		return texto;
	}

	/**
	 * Calcula el mdes_tercera_condicion.
	 */
	private static boolean calculaCondicion3(int i) {
		boolean texto = false;
		// Reads anyoADopC rather than anyoADopO; the two hold the same year because all three
		// arrays share a slot. The && binds tighter than ||, so OTRS "1" on its own meets the age
		// part.
		if ( (anyoADopC[i]>2007) && ((edadHO[i]>17) && (sOTRSUO[i].equalsIgnoreCase("2")==false) && (sOTRSUO[i].equalsIgnoreCase("4")==false) || (sOTRSUO[i].equalsIgnoreCase("1")))
				&& sRSUPO[i].equalsIgnoreCase("false") && sDECOMO[i].equalsIgnoreCase("false") ) {
			// Cumple la tercera condicion
			texto = true;
		}
		return texto;
	}

	/**
	 * Calcula el mdes con 3 condiciones.
	 * 
	 * @param condicion1 uno
	 * @param condicion2 dos
	 * @param condicion3 tres
	 * @param i el i
	 * @param confal el confal
	 */
	private static double calculaMDESCon3Condiciones(boolean condicion1, boolean condicion2, boolean condicion3, int i, String confal) {
		double resultado = 0.0;
		double mdes2 = 2244;
		
		// Any one of the three conditions gives 2244, or half of it (1122) when the child is not
		// of codes 0 to 2 and neither income-based exception applies.
		if (condicion1 || condicion2 || condicion3) {
			int disminucion = 0;

			if ((sVincuO[i].equalsIgnoreCase("0")) || 
			    (sVincuO[i].equalsIgnoreCase("1")) ||
			    (sVincuO[i].equalsIgnoreCase("2")) ) {
			    disminucion = 1;
			}
			
			boolean continua = false;
			continua = (sFALLHO[i] == null || sFALLHO[i].equalsIgnoreCase(""));

			boolean discapacidad = (sOTRSUO[i].equalsIgnoreCase("2")) || (sOTRSUO[i].equalsIgnoreCase("4"));

			boolean continuacont  = continua && condicionPrimera(discapacidad, confal, continua, i);
			boolean continuacont2 = continua && condicionSegunda(discapacidad, continua, i);

			boolean cond = (disminucion == 1) || (continuacont) || (continuacont2);
			
			if (!cond) {
				resultado = CalculosRenta.redondea(0.5 * mdes2,2);
			} else {
				resultado = mdes2;
			}
		}
		return resultado;
	}

	private static boolean condicionPrimera(boolean discapacidad, String confal, boolean continua, int i) {
		return  (edadHO[i] < 18 || discapacidad) 
									&& (sVincuO[i].equalsIgnoreCase("3")) 
									&& (sOTRSUO[i].equalsIgnoreCase("1") == false) && (confal.equalsIgnoreCase("false")) 
									&& continua
									&& (calculoRentas[i] == 1); 
	}

	private static boolean condicionSegunda(boolean discapacidad, boolean continua, int i) {
		return  (edadHO[i] < 18 || discapacidad) 
									&& (sVincuO[i].equalsIgnoreCase("4")) 
									&& (sOTRSUO[i].equalsIgnoreCase("1") == false)
									&& continua 
									&& (calculoRentas[i] == 1); 
	}

	/**
	 * Calcula el valor ascendientes.
	 *
	 * @param motor el motor
	 * @param convas convivientes colocados
	 */
	private static double calculaValorAscendientes(IMotor motor, int convas) {
		double resultado = 0.0;
		double masc_base   = 918;
		double masc_varios = 2040;
		
		String vacio = "";
		int edad = 0;
		String edad_S = motor.obtenerPartidaString("EDADA");
		if ((edad_S != null) && (!edad_S.equalsIgnoreCase(""))) {
			edad = Integer.parseInt(edad_S);
		}
		
		// An age of 0 or a missing age gives nothing; the age limit is over 74, matching
		// calculaMASC.
		if (edad != 0) {
			if (edad > 74) {
				if (convas < 2) {
					resultado = masc_varios;
				} else {
					resultado = CalculosRenta.redondea(masc_varios/convas, 2);
				}
			} else {
				if (convas < 2) {
					resultado = masc_base;
				} else {
					resultado = CalculosRenta.redondea(masc_base/convas, 2);
				}
			}
		}
		
		return resultado;
	}

	/**
	 * Calcula el valor ascendientes minus.
	 *
	 * @param motor el motor
	 * @param convas convivientes colocados
	 */
	private static double calculaValorAscendientesMinus(IMotor motor, int convas) {
		double resultado = 0.0;
		double disas_034_064 = 2316;
		double disas_065_100 = 4632;
		double disas_welfare = 9354;
        
		int pctminas = 0;
		String pctminas_S = motor.obtenerPartidaString("PCTMINAS");
		if ((pctminas_S != null) && (!pctminas_S.equalsIgnoreCase(""))) {
			pctminas = Integer.parseInt(pctminas_S);
		}

		if (pctminas == 1) {
			if (convas < 2) {
				resultado = disas_034_064;
			} else {
				resultado = CalculosRenta.redondea(disas_034_064/convas, 2);
			}
		} else if (pctminas == 2) {
			if (convas < 2) {
				resultado = disas_065_100;
			} else {
				resultado = CalculosRenta.redondea(disas_065_100/convas, 2);
			}
		} else if (pctminas == 3) {
			if (convas < 2) {
				resultado = disas_welfare;
			} else {
				resultado = CalculosRenta.redondea(disas_welfare/convas, 2);
			}
		} 
		return resultado;
	}

	/**
	 * Calcula el dis des conj 1.
	 *
	 * @param condicion_b la condicion b
	 * @param confal el confal
	 * @param i el i
	 */
	private static double calculaDISDESConj1(boolean condicion_b, String confal, int i) {
		double resultado = 0.0;
		double disdes_034_064 = 2316;
		double disdes_065_100 = 4632;
		double disdes_welfare = 9354;
		/*
		 * Discapacidades: MDIS
		 *   1. Discapacidad igual o superior al 33 por 100 e inferior al 65 por 100: 2316
		 *   2. Discapacidad igual o superior al 65 por 100: 4632
		 *   3. Discapacidad que precise ayuda de terceras personas o movilidad reducida
		 *      con independencia de su grado: 9354
		 */
		int siFallecido = 0;

		if ((sVincuO[i].equalsIgnoreCase("0")) || 
		    (sVincuO[i].equalsIgnoreCase("1")) || 
			(sVincuO[i].equalsIgnoreCase("2")) ) {
        	siFallecido = 1;
		}

		boolean cond = siFallecido == 1 ||
                       (condicion_b && ((sVincuO[i].equalsIgnoreCase("3") && calculoRentas[i] == 1 && confal.equalsIgnoreCase("false")) || 
                                        (sVincuO[i].equalsIgnoreCase("4") && calculoRentas[i] == 1)));

		if (cond) {
			if      (sMinuO[i].equalsIgnoreCase("1")) resultado += disdes_034_064;
			else if (sMinuO[i].equalsIgnoreCase("2")) resultado += disdes_065_100;
			else if (sMinuO[i].equalsIgnoreCase("3")) resultado += disdes_welfare;
		}

		return resultado;
	}

	/**
	 * Calcula el dis des conj 2.
	 *
	 * @param condicion_a la condicion a
	 * @param condicion_b la condicion b
	 * @param confal el confal
	 * @param i el i
	 */
	private static double calculaDISDESConj2(boolean condicion_a, boolean condicion_b, String confal, int i) {
		double resultado = 0.0;
		double disdes_034_064 = 2316;
		double disdes_065_100 = 4632;
		double disdes_welfare = 9354;

		int continua = 0;
		if ((sVincuO[i].equalsIgnoreCase("3") && confal.equalsIgnoreCase("true")) ||
		    (sVincuO[i].equalsIgnoreCase("3") && confal.equalsIgnoreCase("false") && calculoRentas[i] == 0)) {
			continua = 1;
		}
		
		boolean cond = (condicion_a && (sVincuO[i].equalsIgnoreCase("3") || 
										sVincuO[i].equalsIgnoreCase("4")) ) ||
					   (condicion_b && ((continua == 1) || (sVincuO[i].equalsIgnoreCase("4") && calculoRentas[i] == 0)));
					   
		if (cond) {
			if (sMinuO[i].equalsIgnoreCase("1")) {
				resultado += CalculosRenta.redondea(0.5 * disdes_034_064,2);
			} else if (sMinuO[i].equalsIgnoreCase("2")) {
				resultado += CalculosRenta.redondea(0.5 * disdes_065_100,2);
			} else if (sMinuO[i].equalsIgnoreCase("3")) {
				resultado += CalculosRenta.redondea(0.5 * disdes_welfare,2);
			}
		}

		return resultado;
	}

	// Metodos privados auxiliares -----------------------------------------------------------------

	/**
	 * Comprueba si se cumple la condicion a para el MDESDA.
	 *
	 */
	private static boolean condicionMDESDA(boolean soltero, int a) {
		boolean texto;
		texto =   soltero 
			&& ((edadHD[a] < 25) || ((sMinuD[a] != null) && (!sMinuD[a].equals(""))) ) 
			&& (sRSUPD[a].equalsIgnoreCase("false")) 
			&& (sDECOMD[a].equalsIgnoreCase("false"));
		
		return texto;
	}
	/**
	 * Comprueba si se cumple la condicion a para el MDESCA.
	 *
	 */
	private static boolean condicionMDESCA(boolean soltero, int a) {
		boolean texto;
		texto =   soltero 
			&& ((edadHC[a] < 25) || ((sMinuC[a] != null) && (!sMinuC[a].equals(""))) ) 
			&& (sRSUPC[a].equalsIgnoreCase("false")) 
			&& (sDECOMC[a].equalsIgnoreCase("false"));
		
		return texto;
	}

	/**
	 * Comprueba si se cumple la condicion a para el DISDESD.
	 *
	 */
	private static boolean condicionDISDESD(boolean soltero, int a) {
		boolean texto;
		texto =  soltero 
			&& (sMinuD[a] != null) && (!sMinuD[a].equalsIgnoreCase("")) 
			&& (sRSUPD[a].equalsIgnoreCase("false")) 
			&& (sDECOMD[a].equalsIgnoreCase("false"));
		
		return texto;
	}

	/**
	 * Comprueba si se cumple la condicion a para el DISDESC.
	 *
	 */
	private static boolean condicionDISDESC(boolean soltero, int a) {
		boolean texto;
		texto =  soltero 
			&& (sMinuC[a] != null) && (!sMinuC[a].equalsIgnoreCase("")) 
			&& (sRSUPC[a].equalsIgnoreCase("false")) 
			&& (sDECOMC[a].equalsIgnoreCase("false"));
		
		return texto;
	}

	/**
	 * Convierte de cero a uno.
	 *
	 * @param a devuelve
	 */
	private static int deCeroAUno(int a) {
		// Turns a cohabitant count of 0 into 1 so the callers never divide by it; negative values
		// pass through unchanged.
		if (a == 0) {
			a = 1;
		}
		return a;
	}

	/**
	 * Calcula los datos de MDES individuales.
	 *
	 * @param quien el declarante
	 * @param motor el motor usado
	 * @param valorccaa el valor de ccaa
	 */
	private static double calculaMDESInd(int quien, IMotor motor, int valorccaa) {
		double resultado = 0.0;
		
		if (quien == 1) {
			resultado = calculosMDESD(motor, valorccaa);
		} else if (quien == 2) {
			resultado = calculosMDESC(motor, valorccaa);
		}
		
		return resultado;
	}

	/**
	 * Calcula los datos de DISDES individuales.
	 *
	 * @param quien el declarante
	 */
	private static double calculaDISDESInd(int quien) {
		double resultado = 0.0;
		
		if (quien == 1) {
			for (int a = 0; a < iD; a++) {
				resultado += calculaDISDESD(a);
			}
		} else if (quien == 2) {
			for (int a = 0; a < iC; a++) {
				resultado += calculaDISDESC(a);
			}
		}
		return resultado;
	}

	/**
	 * Calcula los datos de DISDES conjuntos.
	 *
	 * @param condicion_a
	 * @param condicion_b
	 * @param confal el confal
	 * @param i el i
	 */
	private static double calculaDISDESConj(boolean condicion_a, boolean condicion_b, String confal, int i) {
		double resultado = 0.0;
		// Only disability codes 1 to 3 count; the two helpers are meant to give either the full
		// amount or half, not both.
		if ((condicion_a || condicion_b) &&
			  (sMinuO[i].equalsIgnoreCase("1") || 
			   sMinuO[i].equalsIgnoreCase("2") ||
			   sMinuO[i].equalsIgnoreCase("3")) ) {
					resultado = resultado + calculaDISDESConj1(condicion_b, confal, i) + calculaDISDESConj2(condicion_a, condicion_b, confal, i);
		}
		return resultado;
	}

	/**
	 * Calcula el total de MDES conjunto de los descendientes no fallecidos.
	 *
	 * @param ultimoe
	 * @param condicion_aa
	 * @param condicion_ba
	 * @param vinculos
	 * @param renta la renta
	 * @param confal el confal
	 * @param mdes importe acumulado previo
	 * @param ejercicio codigo de comunidad autonoma
	 */
	private static double calculaMDESTOT(int ultimoe, boolean[] condicion_aa, boolean[] condicion_ba, 
					String[] vinculos, int[] renta, String confal, double mdes, int ejercicio) {
		double resultado = mdes;
		if (ultimoe >= 0) {
			// Each ranked child is checked again against its own A or B condition, which travelled
			// with it through the sort.
			if ((condicion_aa[0]) || (condicion_ba[0])) { 
				resultado += calculaMDESConj1NOFALL(condicion_ba, 0, vinculos, renta, confal, ejercicio);
				resultado += calculaMDESConj2NOFALL(condicion_aa, condicion_ba, 0, vinculos, renta, confal, ejercicio);
			}
			if (ultimoe >= 1) {
				if ((condicion_aa[1]) || (condicion_ba[1])) { 
					resultado += calculaMDESConj1NOFALL(condicion_ba, 1, vinculos, renta, confal, ejercicio);
					resultado += calculaMDESConj2NOFALL(condicion_aa, condicion_ba, 1, vinculos, renta, confal, ejercicio);
				}					
				if (ultimoe >= 2) {
					if ((condicion_aa[2]) || (condicion_ba[2])) { 
						resultado += calculaMDESConj1NOFALL(condicion_ba, 2, vinculos, renta, confal, ejercicio);
						resultado += calculaMDESConj2NOFALL(condicion_aa, condicion_ba, 2, vinculos, renta, confal, ejercicio);
					}
					if (ultimoe >= 3) {
						for (int k = 3; k <= ultimoe; k++) {
							if ((condicion_aa[k]) || (condicion_ba[k])) { 
								resultado += calculaMDESConj1NOFALL(condicion_ba, k, vinculos, renta, confal, ejercicio);
								resultado += calculaMDESConj2NOFALL(condicion_aa, condicion_ba, k, vinculos, renta, confal, ejercicio);
							}					
						}
					}
				}		
			}
		}
		return resultado;
	}

	
	/**
	 * Calcula el valor del MDES por indice, al 50%.
	 */
	private static double calculaMDESPorIndice(int indice, int ejercicio) {
		
		double resultado = 0.0;
		double mdes1 = 1836;
		double mdes2 = 2040;
		double mdes3 = 3672;
		double mdes4 = 4182;
        
		// Importes propios de la comunidad autonoma 12
		if (ejercicio == 12) {
			mdes3 = 4039.2;
			mdes4 = 4600.2;
		}
		
		// Half of the ranked amount; for example rank 2 in region 12 gives 0.5 * 4039.2 = 2019.60.
		// A negative index gives 0.
		if (indice == 0) {
			resultado = CalculosRenta.redondea(0.5 * mdes1,2);
		} else if (indice == 1) {
			resultado = CalculosRenta.redondea(0.5 * mdes2,2);
		} else if (indice == 2) {
			resultado = CalculosRenta.redondea(0.5 * mdes3,2);
		} else if (indice >= 3) {
			resultado = CalculosRenta.redondea(0.5 * mdes4,2);
		} 

		return resultado;			
	}
}
