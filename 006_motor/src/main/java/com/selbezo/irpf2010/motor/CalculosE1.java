package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Static calculator for segment E1 (simplified direct estimation, first column). All state lives
 * in static fields shared between methods, so calls are order-dependent and not reentrant: each
 * step reads values left by earlier steps, such as dT125, dT128, dSumaGDJ and the REQ fields.
 */
final public class CalculosE1
{
	
	// --- Valores especiales aplicables a declaraciones conjuntas.

	// -- Indica si se viene de los calculos conjuntos sobre la pestaña A.
	private static boolean bVienedeA = false;
	
	// Posicion del registro E1 en el motor de la UnidadFamiliar
	private static long posconjunta;
	/**
	 * The four sums below hold, per member, the sum of CALCULOE1_2 as written by condicionREDTEE.
	 * They stay 0 when that member does not meet the condition. calculaREDTEEConjunta adds them to
	 * get the joint cap.
	 */
	private static double dSumaCalculoE12D;            // Suma de CALCULOE1_2 perteneciente a los Requerimientos
	private static double dSumaCalculoE12C;            // Suma de CALCULOE1_2 perteneciente a los Requerimientos
	private static double dSumaCalculoE12H1;           // Suma de CALCULOE1_2 perteneciente a los Requerimientos
	private static double dSumaCalculoE12H2;           // Suma de CALCULOE1_2 perteneciente a los Requerimientos
	
	/**
	 * Written by condicionREDTEE for each member. calculaREDTEEConjunta and calculaCasillaT138Conj
	 * read them, so condicionREDTEE must run for each member first.
	 */
	private static boolean condicionREDTEED;           // Almacena si el declarante cumple la condicion de reduccion para REQs.
	private static boolean condicionREDTEEC;           // Almacena si el Conyuge cumple la condicion de reduccion para REQs.
	private static boolean condicionREDTEEH1;          // Almacena si el Hijo1 cumple la condicion de reduccion para REQs.
	private static boolean condicionREDTEEH2;          // Almacena si el Hijo2 cumple la condicion de reduccion para REQs.
	
	/**
	 * Written by calculaREDTEE only when the member meets condicionREDTEE; calculosEmpleo
	 * overwrites them again with REQ_137. A value of 2 or 3 selects the extra amount or minimum
	 * used in the REDTEE calculation.
	 */
	private static int iREQD;                          // Valor REQ_137 del Declarante.
	private static int iREQC;                          // Valor REQ_137 del Conyuge.
	private static int iREQH1;                         // Valor REQ_137 del Hijo1.
	private static int iREQH2;                         // Valor REQ_137 del Hijo2.
	
	// Valores de las casillas del segmento E1.
	private static double dT106 = 0.0;
	private static double dT107 = 0.0;
	private static double dT108 = 0.0;
	private static double dT109 = 0.0;
	private static double dT110 = 0.0;
	private static double dT111 = 0.0;
	private static double dT112 = 0.0;
	private static double dT113 = 0.0;
	private static double dT114 = 0.0;
	private static double dT115 = 0.0;
	private static double dT116 = 0.0;
	private static double dT117 = 0.0;
	private static double dT118 = 0.0;
	private static double dT119 = 0.0;
	private static double dT120 = 0.0;
	private static double dT121 = 0.0;
	private static double dT122 = 0.0;
	private static double dT123 = 0.0;
	private static double dT124 = 0.0;
	private static double dT125 = 0.0;
	private static double dT126 = 0.0;
	private static double dT127 = 0.0;
	private static double dT128 = 0.0;
	private static double dT129 = 0.0;
	private static double dT130 = 0.0;
	private static double dT131 = 0.0;
	private static double dT133 = 0.0;
	private static double dT135 = 0.0;
	private static double dT136 = 0.0;
	private static double dT140 = 0.0;
	private static double dT132 = 0.0;
	private static double dT134 = 0.0;

	private CalculosE1() {}

	/**
	 * Indica si se viene de los calculos E1 sobre la pestaña A.
	 * @param b true si se viene de los calculos E1 sobre la pestaña A.
	 */
	public static void setbVienedeA(boolean b) {
		bVienedeA = b;
	}

	/**
	 * Indica si se viene de los calculos E1 sobre la pestaña A.
	 * @return bVienedeA true si se viene de los calculos E1 sobre la pestaña A.
	 */
	public static boolean getbVienedeA() {
		return bVienedeA;
	}

	/**
	 * Resets the per-member REDTEE sums, conditions and REQ values. calculosE1 calls it before
	 * each full pass so a previous declaration's values do not carry over. It does not reset the
	 * box fields or the employment totals.
	 */
	public static void inicializaValores()
	{
		posconjunta = 0;
		dSumaCalculoE12D = 0;
		dSumaCalculoE12C = 0;
		dSumaCalculoE12H1 = 0;
		dSumaCalculoE12H2 = 0;
		condicionREDTEED = false;
		condicionREDTEEC = false;
		condicionREDTEEH1 = false;
		condicionREDTEEH2 = false;
		iREQD = 0;
		iREQC = 0;
		iREQH1 = 0;
		iREQH2 = 0;
	}

	/**
	 * Calcula los datos del segmento de registro E1 de actividades económicas en Estimación Dir. Simplificada (1Col)
	 * 
	 * @param omitirCalculosStr "true" si no se deben calcular las partidas
	 * @return true si el calculo se ha realizado correctamente.
	 */
	public static String calculaE1Columna(String omitirCalculosStr)
	{
		// Variables para los campos del registro
		long posicion;
		int indice = 0;
		int tact;
		double calculoE1_1 = 0,			// E1 apartado 1 (rendimiento neto)
			   calculoE1_2 = 0;			// E1 apartado 2 (rendimiento neto minorado)
		double gdjE1 = 0, redteeTotal = 0, redteeConjunta = 0, t138 = 0, t140 = 0;
		
		String tabla = "", t103 = "false", t104 = "false", t105 = "false";
		String listaCampos = "",valores = "", tit = "", iae = "";
		
		// Si se ha establecido el parámetro de omitir cálculos no se calculan las partidas.
		boolean omitirCalculos = false;
		// Omitting skips only the writes to the active record. REDTEE, T137, T136 and T140 are
		// still recalculated.
		if (omitirCalculosStr.equalsIgnoreCase("true")) {
			omitirCalculos = true;
		}
		
		tabla = "E1REGESTDIR/Dato";
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			// If the current declaration cannot be obtained, the error is logged and null is
			// passed on to irDeclaracion.
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}			
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		
		posicion = motor.getPosicion(tabla);
		
		/*******************************
		 *****     TABLA E1     ********
		 *******************************/
		if (!omitirCalculos) {
			// Asigno el indice y el titular al que pertenece el registro.
			indice = calculaIndice(motor, "INDICE_E1");
			// The holder is written before the record is read, so calculaCondicionREQ can later
			// identify its member from TIT_E1.
			escribeTitular(motor, declaracion, "TIT_E1");
			
			leerPartidas();
			// Calculos Casillas T109 y T125
			dT109 = dT106+dT107+dT108; 
			motor.establecerPartida("T109", dT109 + "");			
			dT125 = dT110+dT111+dT112+dT113+dT114+dT115+dT116+dT117+dT118+dT119+dT120+dT121+dT122+dT123+dT124; 							
			motor.establecerPartida("T125", dT125 + ""); 
			
			// Lectura de la T103 y T104
			calcular126y127(motor, (String)motor.obtenerPartidaString("T103")); 
			
			t104 = (String)motor.obtenerPartidaString("T104");				
			// calcular128 needs dT109 and dT125 already set: T128 = T109 - T125 when T104 is
			// "true".
			calcular128(motor, t104);  
			
			// Lectura de la T132
			dT132 = obtenerValorPartidaDob("T132");
			
			// Lectura de la T134
			dT134 = obtenerValorPartidaDob("T134");
			
			// Net yield: for example T109 1200, T125 300, T126 0, T134 0 give 900. The reduced
			// yield is this value minus T132.
			calculoE1_1 = dT109-dT125-dT126-dT134;
			motor.establecerPartida("CALCULOE1_1", calculoE1_1 + "");
			
			calculoE1_2 = calculoE1_1-dT132;
			motor.establecerPartida("CALCULOE1_2", calculoE1_2 + "");
		}
		
		// Calculo REDTEE del NIF activo
		redteeTotal = calculaREDTEE();
			
		if (!omitirCalculos) {
			// Cálculo del gastos de difícil justificación.
			tact = obtenerValorPartidaInt("TACT");
			// Uses dT128 from calcular128: 10% when TACT is 6, otherwise 5%, and 0 when T128 is
			// not positive.
			gdjE1 = calculadGDJ(tact);
			
			gdjE1 = CalculosRenta.redondea(gdjE1, 2);
			motor.establecerPartida("GDJ_E1", gdjE1+"");
		}
		// Sum of GDJ_E1 over every E1 record of the active member. It is compared against REDTEE
		// in calcular129y137.
		dSumaGDJ = FuncionesRenta.sumaPartidas( new Object[] {"GDJ_E1", "E1REGESTDIR/Dato"});
	
		// Calculo de las casillas T129 y T137
		calcular129y137(omitirCalculos, motor, gdjE1, redteeTotal);
		
		// calculo T130
		calcular130S(omitirCalculos, motor, t104);
		
		// Obtengo la T138
		t138 = obtenerValorPartidaDob("T138");
		
		// Provisional individual T140. It is written at the end, after restoring the original
		// record.
		dT140 = dT136 - dT137 - t138;
		
		/*******************************
		 ***** DECLARACION CONJUNTA ****
		 *******************************/
		if (Irpf2010.isBConjunta()) {
			
			if (!omitirCalculos) {
				// The field order must match, one for one, the "~"-separated value order built
				// below. Any change to one needs the same change to the other.
				listaCampos = "INDICE_E1;TIT_E1;TACT;IAE;T103;T104;T105;T106;T107;T108;T109;T110;T111;T112;T113;T114;T115;T116;T117;T118;T119;T120;T121;T122;T123;T124;" +
						"T125;T126;T127;T128;CALCULOE1_1;CALCULOE1_2;GDJ_E1;T129;T130;T131;T132;T133;T134;T135";
				tit = (String)motor.obtenerPartidaString("TIT_E1");
				// The leading "0" turns an empty TACT into 0 instead of a parse error.
				tact = Integer.parseInt("0"+motor.obtenerPartidaString("TACT"));
				iae = (String)motor.obtenerPartidaString("IAE");
				t103 = (String)motor.obtenerPartidaString("T103");
				t104 = (String)motor.obtenerPartidaString("T104");			
				t105 = (String)motor.obtenerPartidaString("T105");
				// Each "~" marks the end of a field. The first seven values are followed by T106
				// to T128 and then the two E1 calculations, matching listaCampos.
				valores = anadirPartidasAConjunta("" + indice + "~" +
				         	""  + tit + "~" +
				         	"" + tact + "~" +
				         	"" + iae + "~" +
				         	"" + t103 + "~" +
				         	"" + t104 + "~" +
				         	"" + t105 + "~");
				valores = valores + "" + calculoE1_1 + "~" +
						  "" + calculoE1_2 + "~";
			}
			
			IMotor motorConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The saved position lets the UnidadFamiliar record be repositioned before
			// calculaHasta135Conj.
			posconjunta = motorConj.getPosicion(tabla);
			
			// Calculo REDTEE Conjunta		
			redteeConjunta = calculaREDTEEConjunta();
		
			// Inicializo la suma de GDJ a 0
			dSumaGDJ = 0;
			// Se obtienen las condiciones de REDTEE para cada declarante
			// y se suma a dSumaGDJ la GDJ calculada para cada declarante.
			Declarantes eDeclaraReal;
			boolean condicionDeclarante = false;
			boolean condicionConyuge = false;
			boolean condicionHijo1 = false;
			boolean condicionHijo2 = false;
			
			eDeclaraReal = Declarantes.Declarante;
			motor = FuncionesRenta.irDeclaracion(eDeclaraReal);
			// Besides the member's condition, this records in dAuxT129 and iDec the GDJ and holder
			// of the record whose index matches indice.
			condicionDeclarante = calculaSumaGDJ(eDeclaraReal, tabla, motor, indice);
			
			if (Irpf2010.isBConyuge()) {
				eDeclaraReal = Declarantes.Conyuge;
				motor = FuncionesRenta.irDeclaracion(eDeclaraReal);
				condicionConyuge = calculaSumaGDJ(eDeclaraReal, tabla, motor, indice);
			}
			
			if (Irpf2010.isBHijo1()) {
				eDeclaraReal = Declarantes.Hijo1;
				motor = FuncionesRenta.irDeclaracion(eDeclaraReal);
				condicionHijo1 = calculaSumaGDJ(eDeclaraReal, tabla, motor, indice);
			}
			
			if (Irpf2010.isBHijo2()) {
				eDeclaraReal = Declarantes.Hijo2;
				motor = FuncionesRenta.irDeclaracion(eDeclaraReal);
				condicionHijo2 = calculaSumaGDJ(eDeclaraReal, tabla, motor, indice);
			}					
			
			// Cálculos Conjuntos hasta la casilla T135.
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Returns to the joint record before computing the boxes that will be copied there.
			motor.move(tabla, posconjunta);
			// This uses dT125, dT109, dT127, dT132 and dT134 left over from the individual
			// calculation of this record.
			calculaHasta135Conj(condicionDeclarante, condicionConyuge, condicionHijo1, condicionHijo2, redteeConjunta, t104);
			
			if (!omitirCalculos) {
				// Concatenación de datos
				valores = valores + "" + dAuxT129 + "~";
				valores = valores + "" + dT129 + "~";
				valores = valores + "" + dT130 + "~";
				valores = valores + "" + dT131 + "~";
				valores = valores + "" + dT132 + "~";
				valores = valores + "" + dT133 + "~";
				valores = valores + "" + dT134 + "~";
				valores = valores + "" + dT135 + "~";
				// Copies the record into UnidadFamiliar, matching it by INDICE_E1.
				FuncionesRenta.copiarPartidas(listaCampos, valores, Declarantes.UnidadFamiliar, "INDICE_E1", indice+"", tabla);
			}
			// suma para T136 la T135 de todos los NIF
			dT136 = FuncionesRenta.sumaPartidas(new Object[] {"T135", "E1REGESTDIR/Dato"});					
			motor.establecerPartida("T136", dT136 + "");				
			motor.establecerPartida("T137", dT137 + "");
			// Obtengo la T138 y calculo la T140 de la UnidadFamiliar
			t138 = obtenerValorPartidaDob("T138");

			t140 = dT136 - dT137 - t138;
			motor.establecerPartida("T140", t140 + "");	
			// Returns to the original declaration and record so the final T140 write lands on it.
			motor = FuncionesRenta.irDeclaracion(declaracion);
			motor.move(tabla, posicion);
		}
		// In a joint declaration this writes the individual T140 computed earlier to the original
		// record, not the joint value.
		motor.establecerPartida("T140", dT140 + "");
		
		return "true";
	}
	
	/**
	 * Calcula Valor Casilla: REDTEE (E1 de datos fiscales - 1ª Columna) para el
	 * NIF de la declaracion activo.
	 * @return Valor Casilla: REDTEE (E1 de datos fiscales - 1ª Columna).
	 */
	public static Double calculaREDTEE()
	{		
		// REDTEE for the active member. It returns 0 when the member does not meet the condition,
		// and it is capped between 0 and the sum of CALCULOE1_2.
		double redee = 0.0, redteeTotal = 0.0, aux1 = 0.0, 
		calculoE1_2 = 0.0;
		Declarantes declaracion = null;	
		int req = 0;

		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}		
		
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		
		// This call also stores, as a side effect, the member's condition and CALCULOE1_2 sum for
		// the joint calculation.
		if (condicionREDTEE(declaracion)) {
			redee = calculaREDE();
			// Obtengo el valor REQ_137
			String col3 = (String)motor.obtenerPartidaString("REQ_137");
			// An empty or single-space REQ_137 is treated as 0. Any other text that is not an
			// integer throws.
			if (col3 != null && !col3.equalsIgnoreCase("") && !col3.equalsIgnoreCase(" ")) {
				req = Integer.parseInt(col3);
			}
			
			// Almacena el valor REQ obtenido para cada Declarante.
			if (declaracion == Declarantes.Declarante) {
				iREQD = req;
			} else if (declaracion == Declarantes.Conyuge) {
				iREQC = req;
			} else if (declaracion == Declarantes.Hijo1) {
				iREQH1 = req;
			} else if (declaracion == Declarantes.Hijo2) {
				iREQH2 = req;
			}
			
			// Cuantía adicional según el valor REQ
			if (req == 2) {
				aux1 =3264.0;
			} else if (req == 3) {
				aux1 = 7242.0;
			}
			redteeTotal = redee + aux1; 
		}	
		
		// Se halla el rendimiento minorado
		calculoE1_2 = FuncionesRenta.sumaPartidas( new Object[] {"CALCULOE1_2", "E1REGESTDIR/Dato"});
		
		// El REDTEE no puede superar al rendimiento minorado.
		if (redteeTotal > calculoE1_2) 
		{
			redteeTotal = calculoE1_2;
		}
		
		if (redteeTotal < 0) 
		{
			redteeTotal = 0.0;
		}
		
		return redteeTotal;
	}
	
	/**
	 * Eleva la REDTEE Conjunta al minimo correspondiente al valor REQ del declarante.
	 * @param declarantesREQ Valor REQ del declarante.
	 * @param redteeConjunta REDTEE Conjunta acumulada.
	 * @return redteeConjunta con el minimo aplicado.
	 */
	private static double calculaREDEM(int declarantesREQ, double redteeConjunta){
		// Only raises the amount, never lowers it. With several members the result is the highest
		// minimum among them, not their sum: 3264 and 7242 give 7242.
		if (declarantesREQ == 2) {
			if (redteeConjunta < 3264)
				redteeConjunta = 3264;			
		} else if (declarantesREQ == 3) {
			if (redteeConjunta<7242)
				redteeConjunta = 7242;
		}
		
		return redteeConjunta; 
	}
	
	
	/**
	 * Calculo REDTEE Conjunta de la casilla T137.
	 * @return redteeConjunta de la casilla T137.
	 */
	public static Double calculaREDTEEConjunta()
	{		
		// Depends on condicionREDTEE having already run for each member in this pass. It uses the
		// stored flags and sums, not the engine.
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}		
		FuncionesRenta.irDeclaracion(declaracion);
		double redteeConjunta = 0.0, redee = 0.0, 												  
					   calculoE1_2 = 0.0;		
		boolean cumple = false;
		
		// Obtengo el REDEM de los integrantes de la familia.
		//Comienzo por el Declarante.
		if (condicionREDTEED) 
		{
			cumple = true;
			redteeConjunta = calculaREDEM(iREQD, redteeConjunta);
		}
		
		if (Irpf2010.isBConyuge()) {
			if (condicionREDTEEC) 
			{
				cumple = true;
				redteeConjunta = calculaREDEM(iREQC, redteeConjunta);	
			}
		}
		
		if (Irpf2010.isBHijo1()) {
			if (condicionREDTEEH1) 
			{
				cumple = true;
				redteeConjunta = calculaREDEM(iREQH1, redteeConjunta);
			}
		}
		
		if (Irpf2010.isBHijo2()) {
			if (condicionREDTEEH2) 
			{
				cumple = true;
				redteeConjunta = calculaREDEM(iREQH2, redteeConjunta);
			}
		}
				
		if (cumple) {
			// Cálculo de REDE y suma al minimo obtenido
			redee = calculaREDE();
			redteeConjunta = redee + redteeConjunta;
			
			// El REDTEE no puede superar el sumatorio del rendimiento minorado.
			calculoE1_2 = dSumaCalculoE12D+dSumaCalculoE12C+dSumaCalculoE12H1+dSumaCalculoE12H2;
			redteeConjunta = limitarS(redteeConjunta, calculoE1_2);
			
			//El REDTEE no puede ser inferior a cero.
			redteeConjunta = limitarI(redteeConjunta, 0);		
		} else {
			redteeConjunta = 0.0;
		}
		
		return redteeConjunta;
	}
	
	/**
	 * Funcion para mirar si cumple las condiciones para el calculo de REDTEE
	 * para el NIF activo. Y si las cumple devuelve true.
	 * @param declaracion Declarante para el que se guardan los valores.
	 * @return true si cumple las condiciones.
	 */
	public static boolean condicionREDTEE(Declarantes declaracion)
	{
		// Condition for REDTEE: REQ_137 greater than 0, the sum of T125 no more than 30% of T109
		// (rounded to cents), T001 at most 4000, T005+T006+T007 equal to 0, and F1EH+F1EJ equal to
		// 0.
		double b3 = 0.0, b4 = 0.0,
		       f1eh = 0.0, f1ej = 0.0,
		       aux1 = 0.0;
			
		Declarantes dec = null;
		
		// Obtiene la declaración actual
		try
		{
			dec = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}		
		
		FuncionesRenta.irDeclaracion(dec);
		boolean cumple = false;
		
		// b3: suma de T125, b4: suma de T109
		b3 = FuncionesRenta.sumaPartidas(new Object[] { "T125", "E1REGESTDIR/Dato"});
		b4 = FuncionesRenta.sumaPartidas(new Object[] { "T109", "E1REGESTDIR/Dato"});

		f1eh = FuncionesRenta.sumaPartidas( new Object[] {"F1EH", "FREATRENTAS/DATO"});
		
		f1ej = FuncionesRenta.sumaPartidas( new Object[] {"F1EJ", "FREATRENTAS/DATO"});
		
		double t001 = obtenerValorPartidaDob("T001"),
				   t005 = obtenerValorPartidaDob("T005"),
				   t006 = obtenerValorPartidaDob("T006"),
				   t007 = obtenerValorPartidaDob("T007");
		
		int req137 = obtenerValorPartidaInt("REQ_137");
		
		// Example: T109 10000 and T125 3000 pass the 30% limit, while T125 3000.01 fails it. Sums
		// are compared with exact equality, so decimal residue breaks the zero tests.
		if (req137 > 0 && b3 <= CalculosRenta.redondea((0.3*b4), 2) && t001 <= 4000 && 
		  (t005+t006+t007) == 0 && ((f1eh+f1ej) == 0)) 
		{
			// The CALCULOE1_2 sum is kept only when the condition is met. Otherwise 0 is stored,
			// so that member adds nothing to the joint cap.
			aux1 = FuncionesRenta.sumaPartidas( new Object[] {"CALCULOE1_2", "E1REGESTDIR/Dato"});
			
			cumple = true;
		}
		
		// Guardo los valores de cada Declarante para el calculo de REDTEE Conjunta si existe.
		if (declaracion == Declarantes.Declarante) {
			dSumaCalculoE12D = aux1;
			condicionREDTEED = cumple;
		} else if (declaracion == Declarantes.Conyuge) {
			dSumaCalculoE12C = aux1;
			condicionREDTEEC = cumple;
		} else if (declaracion == Declarantes.Hijo1) {
			dSumaCalculoE12H1 = aux1;
			condicionREDTEEH1 = cumple;
		} else if (declaracion == Declarantes.Hijo2) {
			dSumaCalculoE12H2 = aux1;
			condicionREDTEEH2 = cumple;
		}
		
		return cumple;
	}
	
	
	/**
	 * Calcula Valor Casilla: REDE (E1 de datos fiscales - 1ª Columna) para el NIF de la
	 * declaracion activa.
	 * @return redee Valor Casilla: REDE (E1 de datos fiscales - 1ª Columna).
	 */
	public static Double calculaREDE()
	{		
		// REDE for the active declaration: 2652 when other income exceeds 6500 or yields exceed
		// 13260, 4080 when yields are at most 9180, and a linear reduction between the two.
		double a1 = 0.0, a2 = 0.0,
			   b11 = 0.0, b12 = 0.0,
			   redee = 0.0;
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}		
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		
		a1 = obtenerValorPartidaDob("T015");
		
		// Obtengo el valor de B1RN
		b11 = obtenerValorPartidaDob("B1RN");
		// Obtengo el valor de B1RED
		b12 = obtenerValorPartidaDob("B1RED");
								
		a2 = obtenerValorPartidaDob("B2RN");
		
		double irim = obtenerValorPartidaDob("IRIM");
		
		// Calculo del rendimiento de capital inmobiliario.
		// Se realiza en el registro de inmuebles.
		long posE1 = motor.obtenerClaveActiva("E1REGESTDIR/Dato");
		double rcim = 0.0;
		double c_rmc = 0.0, c_rn = 0.0, c_redarr = 0.0, c_redirr = 0.0;

		String tabla_inmueble="INMUEBLES/DATO";				
		
		long iClaveActiva = motor.obtenerClaveActiva(tabla_inmueble);
		long posicion = motor.moveFirst(tabla_inmueble);
		long numero_registros = motor.recordCount(tabla_inmueble);
		long posicionAnterior = 0;
			
		// The loop ends when siguienteRegistro returns the same position, meaning it did not
		// advance past the last record.
		while (posicion != posicionAnterior)
		{
			c_rmc = obtenerValorPartidaDob("C_RMC");
			c_rn =obtenerValorPartidaDob("C_RN");
			c_redarr = obtenerValorPartidaDob("C_REDARR");
			c_redirr = obtenerValorPartidaDob("C_REDIRR");
			rcim = calculadRCIM(c_rmc, c_rn, c_redarr, c_redirr, rcim);
			
			posicionAnterior = posicion;
			posicion = siguienteRegistro(posicion, numero_registros, motor, tabla_inmueble);
		}
		// Vuelve al registro activo de inmuebles y de E1.
		motor.move(tabla_inmueble, iClaveActiva);
		motor.move("E1REGESTDIR/Dato", posE1);
		
		double f1ea, f1ed, f1ee;			
		f1ea = FuncionesRenta.sumaPartidas( new Object[] {"F1EA", "FREATRENTAS/DATO"});
		f1ed = FuncionesRenta.sumaPartidas( new Object[] {"F1ED", "FREATRENTAS/DATO"});
		f1ee = FuncionesRenta.sumaPartidas( new Object[] {"F1EE", "FREATRENTAS/DATO"});
		
		double  f7_6, f8_6, f9_6, f10_6;			
		
		f7_6 = obtenerValorPartidaDob("T245");
		f8_6 = obtenerValorPartidaDob("T255");
		f9_6 = obtenerValorPartidaDob("T265");
		f10_6 = obtenerValorPartidaDob("T275");
		
		double sumagg_r = obtenerValorPartidaDob("SUMAGG");
		double sumapg_r = obtenerValorPartidaDob("SUMAPG");
		double sumaga_r = obtenerValorPartidaDob("SUMAGA");
		double sumapa_r = obtenerValorPartidaDob("SUMAPA");
		
		double e4al, e5ak, f1eh, calculoE1_1;
		e4al = FuncionesRenta.sumaPartidas( new Object[] {"E4AL", "E2REGESTOBJ/DATO"});
		e5ak = FuncionesRenta.sumaPartidas( new Object[] {"E5AK", "E3REGESTAGR/DATO"});
		f1eh = FuncionesRenta.sumaPartidas( new Object[] {"F1EH", "FREATRENTAS/DATO"});
		calculoE1_1 = FuncionesRenta.sumaPartidas( new Object[] {"CALCULOE1_1", "E1REGESTDIR/Dato"});
		
		// Rentas distintas de las actividades económicas
		double rentas = a1 + b11 - b12 + a2 + irim + rcim + f1ea + f1ed + f1ee +
				f7_6 + f8_6 + f9_6 + f10_6 + sumagg_r - sumapg_r + sumaga_r - sumapa_r;
		
		// Rendimientos de actividades económicas
		double rendimientos;
		// F1EH counts toward the yields only for the UnidadFamiliar declaration. This throws if
		// the declaration could not be obtained.
		if (declaracion.equals(Declarantes.UnidadFamiliar)) {
			rendimientos = calculoE1_1 + e4al + e5ak + f1eh;
		} else {
			rendimientos = calculoE1_1 + e4al + e5ak;
		}
		
		if (rentas > 6500.0 || rendimientos > 13260.0) {
			redee = 2652.0;
		} else if (rendimientos <= 9180.0) {
			redee = 4080.0;
		} else if (rendimientos > 9180.0 && rendimientos <= 13260.0) {
			// Example: yields 10180 give 4080 - 0.35 × 1000 = 3730. At 13260 the result is 2652,
			// matching the upper band.
			redee = CalculosRenta.redondea(4080.0 - 0.35 * (rendimientos - 9180.0), 2);
		}

		return redee;
	}
	
	
	/**
	 * Calcula las casillas del segmento E1 (Rendimiento de Actividad Estimación Dir. Simplificada -1ª Columna)
	 * para el NIF activo.
	 * @param dT137Arg Reducción REDTEE calculada para el NIF.
	 * @return "true"
	 */
	public static String calculaE1Ind(double dT137Arg)
	{
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		String tabla = ""; 
		tabla = "E1REGESTDIR/Dato";
		
		long posicion = 0;
		String t104;
		double t138;
		dT109 = 0.0;
		dT125 = 0.0;
		dT132 = 0.0;
		dT134 = 0.0;
		dT127 = 0.0;
		dT129 = 0.0;
		dT130 = 0.0;
		dT131 = 0.0;
		dT133 = 0.0;
		dT135 = 0.0;
		dT136 = 0.0;
		dT137 = 0.0;
		dT140 = 0.0;
		
		/***************************
		 *      CALCULOS E1        *
		 ***************************/	
		dSumaGDJ = 0;
		
		// Sumamos el GDJ de cada registro dentro del nif
		dSumaGDJ = FuncionesRenta.sumaPartidas( new Object[] {"GDJ_E1", "E1REGESTDIR/Dato"});

		double dGDJ_E1 = 0;
		long iClaveActiva = motor.obtenerClaveActiva(tabla);
		posicion = motor.moveFirst(tabla);
		long numero_registros = motor.recordCount(tabla);
		long posicionAnterior = 0;
			
		while (posicion != posicionAnterior)
		{	
			dGDJ_E1 = obtenerValorPartidaDob("GDJ_E1");
			// Decided per member: either every record keeps its GDJ and T137 is 0, or every record
			// gets T129 0 and T137 equal to the whole REDTEE.
			if (dSumaGDJ > dT137Arg)
			{
				dT129 = dGDJ_E1;
				dT137 = 0.0;
			} else {
				dT129 = 0.0;
				dT137 = dT137Arg;
			}
			
			motor.establecerPartida("T137", dT137 + "");
			motor.establecerPartida("T129", dT129 + "");
				
			t104 = (String)motor.obtenerPartidaString("T104");			
			dT125 = obtenerValorPartidaDob("T125");
			
			// Throws if T104 is null. Only the exact value "true" counts.
			if (t104.equals("true")) {								
				dT130 = dT125 + dT129;
			} else {
				dT130 = 0.0;
			}
			
			motor.establecerPartida("T130", dT130 + "");
			dT109 = obtenerValorPartidaDob("T109");
			dT127 = obtenerValorPartidaDob("T127");
			dT131 = dT109 - dT127 - dT130;
			motor.establecerPartida("T131", dT131 + "");
			dT132 = obtenerValorPartidaDob("T132");
			dT133 = dT131 - dT132;
			motor.establecerPartida("T133", dT133 + "");
			dT134 = obtenerValorPartidaDob("T134");
			dT135 = dT133 - dT134;
			motor.establecerPartida("T135", dT135 + "");										
			
			posicionAnterior = posicion;
			// Stops on the last record, assuming positions run from 1 to recordCount.
			if (numero_registros == posicion) {
				break;
			}
			posicion = motor.moveNext(tabla);
		}	
		motor.move(tabla,iClaveActiva);

		// Recalcular T136 y T140, para el NIF de entrada.
		dT136 = FuncionesRenta.sumaPartidas( new Object[] {"T135", "E1REGESTDIR/Dato"});
		motor.establecerPartida("T136", dT136 + "");
		
		// Recupero T138, para calcular T140
		t138 = obtenerValorPartidaDob("T138");
		// T137 is the value left by the last record. It is the same for all records, because the
		// decision is per member.
		dT140 = dT136 - dT137 - t138;
		motor.establecerPartida("T140", dT140 + "");
		
		return "true";
	}
	
	/**
	 * Calcula Valor Casilla: E1 de datos fiscales (1Col) para declaracion Conjunta.
	 * @return String true si es OK.
	 */
	public static String calculaE1Conj(boolean condicionDeclaracion, 
										boolean condicionConyuge, 
										boolean condicionHijo1, 
										boolean condicionHijo2)
	{
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		String tabla = ""; 
		tabla = "E1REGESTDIR/Dato";
		
		long posicion = 0;
		double redteeConjunta = 0.0, t138 = 0.0, t140 = 0.0, gdjNoReq = 0.0;
		int tact;
		boolean condicionNoPermite;
		dT109 = 0.0;
		dT125 = 0.0;
		dT132 = 0.0;
		dT134 = 0.0;
		dT127 = 0.0;
		dT128 = 0.0;
		dT129 = 0.0;
		dT130 = 0.0;
		dT131 = 0.0;
		dT133 = 0.0;
		dT135 = 0.0;
		dT136 = 0.0;
		dT137 = 0.0;
		
		/***************************
		 *      CALCULOS E1        *
		 ***************************/
		// Calculo REDTEE Conjunta
		posconjunta = motor.getPosicion(tabla);
		redteeConjunta = calculaREDTEEConjunta();
		// Inicializo la suma de GDJ a 0
		dSumaGDJ = 0;
		
		int indiceRegistro = 0;
		// The array holds one entry per record, with room for at least 6.
		double[] vgdjs = new double[Math.max(6, motor.recordCount(tabla))];
		long iClaveActiva = motor.obtenerClaveActiva(tabla);
		posicion = motor.moveFirst(tabla);
		long numero_registros = motor.recordCount(tabla);
		long posicionAnterior = 0;
		// Primera iteración: se calcula la GDJ de cada registro.
		while (posicion != posicionAnterior)
		{
			// true means the holder of the record has no REDTEE. calculadGDJ uses the dT128 just
			// read, so the read must come first.
			condicionNoPermite = calculaCondicionREQ(motor, condicionDeclaracion, 
					  												  condicionConyuge, 
					  												  condicionHijo1,
					  												  condicionHijo2);
			dT128 = obtenerValorPartidaDob("T128");
			
			tact= obtenerValorPartidaInt("TACT");
			gdjNoReq = 0.0;
			if (condicionNoPermite){
				dT129 = calculadGDJ(tact);
				vgdjs[indiceRegistro] = CalculosRenta.redondea(dT129, 2);
				indiceRegistro++;
			} else {
				// Solo se acumula si se aplica la reducción.
				gdjNoReq = calculadGDJ(tact);
				vgdjs[indiceRegistro] = CalculosRenta.redondea(gdjNoReq, 2);
				indiceRegistro++;
			}
			// Only records of members with the reduction add their GDJ to the sum.
			dSumaGDJ += gdjNoReq;
			posicionAnterior = posicion;
			if (numero_registros == posicion) {
				break;
			}
			posicion = motor.moveNext(tabla);
		}

		// Segunda iteración.
		// Calculo de los valores segun REDTEE.
		posicionAnterior = 0;
		posicion = motor.moveFirst(tabla);
		numero_registros = motor.recordCount(tabla); 
		indiceRegistro = 0;
		while (posicion != posicionAnterior)
		{
			condicionNoPermite = calculaCondicionREQ(motor, condicionDeclaracion, 
					  	 												 condicionConyuge,
					  													 condicionHijo1,
					  													 condicionHijo2);
			
			// Records without the reduction keep their GDJ. Those with it lose it, with vgdjs set
			// to 0, when REDTEE wins.
			if (!condicionNoPermite) {
				// Calculo de REDTEE sobre la GDJ.
				if (dSumaGDJ > redteeConjunta) {
					dT129 = vgdjs[indiceRegistro];
					dT137 = 0.0;
				} else {
					dT129 = 0.0;
					dT137 = redteeConjunta;
					vgdjs[indiceRegistro] = 0.0;
				}
			}
			
			dT109 = obtenerValorPartidaDob("T109");
			dT125 = obtenerValorPartidaDob("T125");
			dT127 = obtenerValorPartidaDob("T127");			
			if (motor.obtenerPartidaString("T104").equals("true"))
			{								
				// Uses vgdjs, not dT129, so a record whose GDJ was cleared adds 0.
				dT130 = dT125 + vgdjs[indiceRegistro];
			} else {
				dT130 = 0.0;
			}
			dT132 = obtenerValorPartidaDob("T132");
			dT134 = obtenerValorPartidaDob("T134");
			dT131 = dT109 - dT127 - dT130;
			dT133 = dT131 - dT132;
			dT135 = dT133 - dT134;
			
			motor.establecerPartida("T129", vgdjs[indiceRegistro] + "");
			motor.establecerPartida("T130", dT130 + "");
			motor.establecerPartida("T131", dT131 + "");
			motor.establecerPartida("T133", dT133 + "");
			motor.establecerPartida("T135", dT135 + "");										
			
			indiceRegistro++;
			posicionAnterior = posicion;
			if (numero_registros == posicion) {
				break;
			}
			posicion = motor.moveNext(tabla);
		}	
		motor.move(tabla,iClaveActiva);

		// Recalcular T136 y T140.
		dT136 = FuncionesRenta.sumaPartidas( new Object[] {"T135", "E1REGESTDIR/Dato"});
		motor.establecerPartida("T136", dT136 + "");
		motor.establecerPartida("T137", dT137 + "");
		// Recupero T138, para calcular T140
		t138 = obtenerValorPartidaDob("T138");
		// Cálculos T140
		t140 = dT136 - dT137 - t138;
		motor.establecerPartida("T140", t140 + "");				
		return "true";
	}
	
	/**
	 * Calculos Actividades Economicas de Estimación Directa Simplificada (1 Columna).
	 * Si no hay registros, o solo hay uno sin TACT, se marca que no se rehagan los calculos posteriores.
	 * @return true si el proceso se ha realizado correctamente
	 */
	public static String calculosE1PorREQ()
	{
		long registros;
		boolean hayReg = true;
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}			
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		String subf = "";
				
		// Obtengo el numero de registros para la tabla en la declaración (subformulario).
		subf = "E1REGESTDIR/Dato";
		registros = motor.recordCount(subf);		
			
		if (registros == 0) {
			hayReg = false;
		} else if (registros == 1) {
			// Posicion a primer registro
			motor.move(subf, 1);
			String sTact = (String)motor.obtenerPartidaString("TACT");
			int iTact = 0;
			if (sTact.equals("")){   
				iTact = 0;   
			} else {    
				// TACT is read a second time. A value that is not numeric throws.
				iTact = Integer.parseInt("" + (String)motor.obtenerPartidaString("TACT")); 
			}			
			
			if (iTact == 0){ 
				hayReg = false;
			}
		}
		if (!hayReg) {
			bVienedeA = true;
		}
		
		calculosE1("false");
		// Devuelve el resultado de la operación.
		return "true";
	}	
	
	/**
	 * Realiza los calculos de actividades economicas para todos los miembros de la familia
	 * y los calculos de empleo que dependen de ellos.
	 * @param omitirCalculosStr "true" si no se deben calcular las partidas del registro activo.
	 * @return true si el proceso se ha realizado correctamente
	 */
	public static String calculosE1(String omitirCalculosStr)
	{
		long posicionRentas, posicionFiscal, posicionFisInt, posicionDir = 0;
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}			
		
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);		
				
		if (motor.obtenerPartidaString("CBRAE1").equalsIgnoreCase("true"))
		{
			// Reinicia los valores estaticos antes de calcular.
			inicializaValores();
			
			// Positions are saved so that after recalculating the subforms the user stays on the
			// same records.
			posicionRentas = motor.getPosicion("FREATRENTAS/DATO");		
			posicionFiscal = motor.getPosicion("FRETRFISCAL/DATO");		
			posicionFisInt = motor.getPosicion("FRETRFISINT/DATO");
			posicionDir = motor.getPosicion("E1REGESTDIR/DATO");
			
			if (!bVienedeA) {
				calculaE1Columna(omitirCalculosStr);
			}
			
			if (declaracion != null)
			{
				// Obtengo todos los NIF y realizo los calculos.
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				boolean condicionConyuge = false, condicionHijo1 = false, condicionHijo2 = false;
				// Must come before calculaREDTEE, because it records the member's condition and
				// CALCULOE1_2 sum.
				boolean condicionDeclaracion = calculaCondicionesE1(Declarantes.Declarante);
				double redteeIndividual = calculaREDTEE();
				
				calculaE1Ind(redteeIndividual);
				// Salvo la dT136
				dT136D = obtenerValorPartidaDob("T136");
				
				if (Irpf2010.isBConyuge()) {
					//Se cambia a registros que pertenecen al Conyuge.
					FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					condicionConyuge = calculaCondicionesE1(Declarantes.Conyuge);
					redteeIndividual = calculaREDTEE();
					calculaE1Ind(redteeIndividual);
					dT136C = obtenerValorPartidaDob("T136");
				}
				if (Irpf2010.isBHijo1()) {
					//Se cambia a registros que pertenecen al Hijo1.
					FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
					condicionHijo1 = calculaCondicionesE1(Declarantes.Hijo1);
					redteeIndividual = calculaREDTEE();
					calculaE1Ind(redteeIndividual);
					dT136H1 = obtenerValorPartidaDob("T136");
				}
				if (Irpf2010.isBHijo2()) {
					//Se cambia a registros que pertenecen al Hijo2.
					FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
					condicionHijo2 = calculaCondicionesE1(Declarantes.Hijo2);
					redteeIndividual = calculaREDTEE();
					calculaE1Ind(redteeIndividual);
					dT136H2 = obtenerValorPartidaDob("T136");
				}
				
				if (Irpf2010.isBConjunta()) {
					FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
					calculaE1Conj(condicionDeclaracion, 
								  condicionConyuge, 
								  condicionHijo1,
								  condicionHijo2);
				}
				motor = FuncionesRenta.irDeclaracion(declaracion);
				
				// Passing "false" stops calculosEmpleo from recalculating A, F1 and the
				// liquidation, which are done here only when bVienedeA is false.
				calculosEmpleo("false");
				
				if(!bVienedeA){
					CalculosA.calculosA("false");
					CalculosF1.calculosF1("false");
					CalculosRenta.calculaLiquidacion();
				}
				
				motor.move("FREATRENTAS/DATO", posicionRentas);
				motor.move("FRETRFISCAL/DATO", posicionFiscal);
				motor.move("FRETRFISINT/DATO", posicionFisInt);	
				motor.move("E1REGESTDIR/DATO", posicionDir);
			}
		}		
		// Always reset, so the flag applies to a single call only.
		bVienedeA = false;
		return "true";
	}
	
	
	/**
	 * Inicializa los valores estáticos que acumulan los importes de las casillas T136, T137, T168, y T195,
	 * y los valores DED, DEO y DAO de cada declarante.
	 */
	public static void inicializaValoresEmpleo() {
		dT136D = 0.0;
		dT136C = 0.0;
		dT136H1 = 0.0;
		dT136H2 = 0.0;
		dT137D  = 0.0;	
		dT137C  = 0.0;	
		dT137H1 = 0.0;	
		dT137H2 = 0.0;
		bTITD   = false;	
		bTITC   = false;		
		bTITH1  = false;
		bTITH2  = false;
		dIMPD   = 0.0;
		dIMPC   = 0.0;
		dIMPH1  = 0.0;
		dIMPH2  = 0.0;
		dT168D = 0.0;
		dT168C = 0.0;
		dT168H1 = 0.0;
		dT168H2 = 0.0;
		
		dDEDD  = 0.0;
		dDEDC  = 0.0;
		dDEDH1 = 0.0;
		dDEDH2 = 0.0;
		
		dT195D = 0.0;
		dT195C = 0.0;
		dT195H1 = 0.0;
		dT195H2 = 0.0;
		
		dDEOD = 0.0;
		dDEOC = 0.0;
		dDEOH1 = 0.0;
		dDEOH2 = 0.0;
		
		dDAOD = 0.0;
		dDAOC = 0.0;
		dDAOH1 = 0.0;
		dDAOH2 = 0.0;
	}
	
	/**
	 * Calcula Valor Casilla T138 (DED) en declaración individual.
	 * @param dT136 Valor de la casilla T136.
	 * @param dT137 Valor de la casilla T137.
	 * @return Valor de la casilla T138.
	 */
	public static Double calculaCasillaT138Ind(double dT136, double dT137)
	{
		double dT138 = 0.0;
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		if (motor.obtenerPartidaString("TITEMP").equalsIgnoreCase("true")) {
			// Se marca en funcion del nif que llego.
			if (declaracion.equals(Declarantes.Declarante)) {
				bTITD = true;
			} else if (declaracion.equals(Declarantes.Conyuge)) {
				bTITC = true;
			} else if (declaracion.equals(Declarantes.Hijo1)) {
				bTITH1 = true;
			} else if (declaracion.equals(Declarantes.Hijo2)) {
				bTITH2 = true;
			}
			// Example: T136 10000, T137 2000 give 1600. If IMPEMP is 2000, the cap of 1000 makes
			// the result 1000.
			double dDEDAux = CalculosRenta.redondea(0.2 * (dT136 - dT137), 2);
			double dT168 = obtenerValorPartidaDob("T168");
			double dT195 = obtenerValorPartidaDob("T195");
			// Obtengo F1EH REDMI
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
			String subformulario = "FREATRENTAS/DATO";
			long iClaveActiva = motor.obtenerClaveActiva(subformulario), posicionAnterior = 0;			
			long posicion = motor.moveFirst(subformulario);
			long iNumeroRegistros = motor.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motor, subformulario);
			}
			motor.move(subformulario, iClaveActiva); // Vuelve al registro activo de FREATRENTAS
			
			double dTemp = CalculosRenta.redondea(0.2 * (dT136 - dT137 + dT168 + dT195 + dFREAF1EH - dFREAREDMI), 2);
			double dDEDAux2 = limitarI(limitarS(dDEDAux, dTemp), 0);
			
			// Se limita a la mitad de la casilla IMPEMP
			double ELIMP = obtenerValorPartidaDob("IMPEMP");
			
			// IMPEMP is saved per member for the joint calculation. It is stored only if TITEMP is
			// true.
			if (declaracion.equals(Declarantes.Declarante)) {
				dIMPD = ELIMP;
			} else if (declaracion.equals(Declarantes.Conyuge)) {
				dIMPC = ELIMP;
			} else if (declaracion.equals(Declarantes.Hijo1)) {
				dIMPH1 = ELIMP;
			} else if (declaracion.equals(Declarantes.Hijo2)) {
				dIMPH2 = ELIMP;
			}
			double dDEDAux3 = CalculosRenta.redondea(0.5 * ELIMP, 2);
			dT138 = limitarS(dDEDAux2, dDEDAux3);		
		}
		
		return dT138;			
	}

	/**
	 * Calcula Valor Casilla T138 en declaración conjunta.
	 * @param dT136 Valor de la casilla T136.
	 * @return Valor de la casilla T138.
	 */
	public static Double calculaCasillaT138Conj(double dT136)
	{
		Declarantes declaracion = null;		
		double dT138 = 0.0;
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		FuncionesRenta.irDeclaracion(declaracion);
		
		// Se reparte la T137 en proporción a la T136 de cada declarante con REQ.
		double dRendimientoDeclara = 0.0, dRendimientoConyuge = 0.0, dRendimientoHijo1 = 0.0, dRendimientoHijo2 = 0.0, 
   		dCuotaDeclara = 0.0, dCuotaConyuge = 0.0, dCuotaHijo1 = 0.0, dCuotaHijo2 = 0.0;
		
		if (iREQD != 0 && condicionREDTEED) {
			dRendimientoDeclara = limitarI(dT136D, 0);
		}
		
		if (iREQC != 0 && condicionREDTEEC) {
			dRendimientoConyuge = limitarI(dT136C, 0);
		}
		
		if (iREQH1 != 0 && condicionREDTEEH1) {
			dRendimientoHijo1 = limitarI(dT136H1, 0);
		}
		
		if (iREQH2 != 0 && condicionREDTEEH2) {
			dRendimientoHijo2 = limitarI(dT136H2, 0);
		}	
		
		// Calculo cuota de cada declarante en funcion de la REDTEE.
		if (dRendimientoDeclara == 0.0) 
			dCuotaDeclara = 0.0;
		else {
			dCuotaDeclara = CalculosRenta.redondea(dT137 * dRendimientoDeclara / (dRendimientoDeclara+dRendimientoConyuge+dRendimientoHijo1+dRendimientoHijo2), 2);		
		}
		dT137D = dCuotaDeclara;

		
		// Calculo del DED de Declarante si tiene indicador.
		if (bTITD) {
			dDEDD = CalculosRenta.redondea(0.2 * (dT136D - dCuotaDeclara), 2);
			
			IMotor motorD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);				
			double ED4AR = 0.0, ET5AM = 0.0;
			// These sums are taken with the engine positioned on the declarant, so they cover only
			// that member's records.
			ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			
			// Obtengo F1EH REDMI
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
			String subformulario = "FREATRENTAS/DATO";
			long iClaveActiva = motorD.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorD.moveFirst(subformulario);
			long iNumeroRegistros = motorD.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorD, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorD.move(subformulario, iClaveActiva);
						
			dDEDD = limitarS(dDEDD, CalculosRenta.redondea(0.2 * (dT136D - dCuotaDeclara + ED4AR + ET5AM + dFREAF1EH - dFREAREDMI), 2));
			dDEDD = limitarI(dDEDD, 0);	
			
			dDEDD = limitarS(dDEDD, CalculosRenta.redondea(0.5 * dIMPD, 2));
		}
		
		if (Irpf2010.isBConyuge()) {
			IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			if (dRendimientoConyuge == 0.0){ 	dCuotaConyuge = 0.0;
			} else {
				dCuotaConyuge = CalculosRenta.redondea(dT137 * dRendimientoConyuge / (dRendimientoDeclara+dRendimientoConyuge+dRendimientoHijo1+dRendimientoHijo2), 2);
			}
			dT137C = dCuotaConyuge;
			
			if (bTITC) {
				dDEDC = CalculosRenta.redondea(0.2 * (dT136C - dCuotaConyuge), 2);
				
				double ED4AR = 0.0, ET5AM = 0.0;
				ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
				ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
				
				// Obtengo F1EH REDMI
				double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
				String subformulario = "FREATRENTAS/DATO";
				long iClaveActiva = motorC.obtenerClaveActiva(subformulario),
					 posicionAnterior = 0;
				long posicion = motorC.moveFirst(subformulario);
				long iNumeroRegistros = motorC.recordCount(subformulario);
				while (posicion != posicionAnterior)
				{
					posicionAnterior = posicion;
					dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
					dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
					posicion = siguienteRegistro(posicion, iNumeroRegistros, motorC, subformulario);
				}
				// Vuelve al registro activo de FREATRENTAS
				motorC.move(subformulario, iClaveActiva);
									
				dDEDC = limitarS(dDEDC, CalculosRenta.redondea(0.2 * (dT136C - dCuotaConyuge + ED4AR + ET5AM + dFREAF1EH - dFREAREDMI), 2));
				dDEDC = limitarI(dDEDC, 0);	
				
				dDEDC = limitarS(dDEDC, CalculosRenta.redondea(0.5 * dIMPC, 2));
			}
		}
		
		if (Irpf2010.isBHijo1()) {
			IMotor motorH1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			if (dRendimientoHijo1 == 0.0) 	dCuotaHijo1 = 0.0;
			else {
				dCuotaHijo1 = CalculosRenta.redondea(dT137 * dRendimientoHijo1 / (dRendimientoDeclara+dRendimientoConyuge+dRendimientoHijo1+dRendimientoHijo2), 2);
			}
			dT137H1 = dCuotaHijo1;
			
			if (bTITH1) {
				dDEDH1 = CalculosRenta.redondea(0.2 * (dT136H1 - dCuotaHijo1), 2);
				
				double ED4AR = 0.0, ET5AM = 0.0;
				ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
				ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
				// Obtengo F1EH REDMI
				double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
				String subformulario = "FREATRENTAS/DATO";
				long iClaveActiva = motorH1.obtenerClaveActiva(subformulario),
					 posicionAnterior = 0;
				long posicion = motorH1.moveFirst(subformulario);
				long iNumeroRegistros = motorH1.recordCount(subformulario);
				while (posicion != posicionAnterior)
				{
					posicionAnterior = posicion;
					dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
					dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
					posicion = siguienteRegistro(posicion, iNumeroRegistros, motorH1, subformulario);
				}
				// Vuelve al registro activo de FREATRENTAS
				motorH1.move(subformulario, iClaveActiva);
									
				dDEDH1 = limitarS(dDEDH1, CalculosRenta.redondea(0.2 * (dT136H1 - dCuotaHijo1 + ED4AR + ET5AM + dFREAF1EH - dFREAREDMI), 2));
				dDEDH1 = limitarI(dDEDH1, 0);	
				
				dDEDH1 = limitarS(dDEDH1, CalculosRenta.redondea(0.5 * dIMPH1, 2));
			}
		}
		
		if (Irpf2010.isBHijo2()) {
			IMotor motorH2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			if (dRendimientoHijo2 == 0.0) 
				dCuotaHijo2 = 0.0;
			else {
				dCuotaHijo2 = CalculosRenta.redondea(dT137 * dRendimientoHijo2 / (dRendimientoDeclara+dRendimientoConyuge+dRendimientoHijo1+dRendimientoHijo2), 2);
			}
			dT137H2 = dCuotaHijo2;
			
			if (bTITH2) {
				dDEDH2 = CalculosRenta.redondea(0.2 * (dT136H2 - dCuotaHijo2), 2);
				
				double ED4AR = 0.0, ET5AM = 0.0;
				ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
				ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
				
				// Obtengo F1EH REDMI
				double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
				String subformulario = "FREATRENTAS/DATO";
				long iClaveActiva = motorH2.obtenerClaveActiva(subformulario),
					 posicionAnterior = 0;
				long posicion = motorH2.moveFirst(subformulario);
				long iNumeroRegistros = motorH2.recordCount(subformulario);
				while (posicion != posicionAnterior)
				{
					posicionAnterior = posicion;
					dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
					dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
					posicion = siguienteRegistro(posicion, iNumeroRegistros, motorH2, subformulario);
				}
				// Vuelve al registro activo de FREATRENTAS
				motorH2.move(subformulario, iClaveActiva);
									
				dDEDH2 = limitarS(dDEDH2, CalculosRenta.redondea(0.2 * (dT136H2 - dCuotaHijo2 + ED4AR + ET5AM + dFREAF1EH - dFREAREDMI), 2));
				dDEDH2 = limitarI(dDEDH2, 0);	
				
				dDEDH2 = limitarS(dDEDH2, CalculosRenta.redondea(0.5 * dIMPH2, 2));
			}
		}		
		// Returns to the original declaration so the DED values are written there.
		IMotor motorX = FuncionesRenta.irDeclaracion(declaracion);
		motorX.establecerPartida("DED_D", dDEDD + "");
		motorX.establecerPartida("DED_C", dDEDC + "");
		motorX.establecerPartida("DED_H1", dDEDH1 + "");
		motorX.establecerPartida("DED_H2", dDEDH2 + "");
		
		// T138 es la suma de los DED de cada declarante.
		dT138 = dDEDD + dDEDC + dDEDH1 + dDEDH2;
		
		return dT138;
	}
	
	/**
	 * Calcula Valor Casilla T169 (DEO) en declaración individual.
	 * @return Valor de la casilla T169.
	 */
	public static Double calculaCasillaT169Ind(double dT136, 
											   double dT137, 
									 		   double dT138, 
									 		   double dT168)
	{		
		double dT169 = 0.0;
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		if (motor.obtenerPartidaString("TITEMP").equalsIgnoreCase("true")) {
			double dDEOAux = CalculosRenta.redondea(0.2 * dT168, 2);
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0,
				   dT195 = obtenerValorPartidaDob("T195"), dTemp = 0.0;
			String subformulario=  "FREATRENTAS/DATO";
			long iClaveActiva = motor.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motor.moveFirst(subformulario);
			long iNumeroRegistros = motor.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motor, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motor.move(subformulario, iClaveActiva); 
			
			dTemp = CalculosRenta.redondea(0.2 * (dT136 - dT137 + dT168 + dT195 + dFREAF1EH - dFREAREDMI) - dT138, 2);
			dDEOAux = limitarI(limitarS(dDEOAux, dTemp), 0);		
				
			// Se limita a la mitad de la casilla IMPEMP menos la T138
			dDEOAux = limitarS(dDEOAux, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * obtenerValorPartidaDob("IMPEMP"), 2) - dT138, 2));
			dT169 = dDEOAux;
		}
		return dT169;
	}
	
	/**
	 * Calcula Valor Casilla T169 en declaración conjunta.
	 * @return Valor de la casilla T169.
	 */
	public static Double calculaCasillaT169Conj()
	{
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		FuncionesRenta.irDeclaracion(declaracion);
		// Depends on bTIT, dIMP and dDED being set earlier by the DED calculations in this same
		// pass.
		if (bTITD) {
			dDEOD = CalculosRenta.redondea(0.2 * dT168D, 2);
			IMotor motorD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);				
			double ED4AR=0.0, ET5AM=0.0;
			ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			// Obtengo F1EH REDMI
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
			String subformulario=  "FREATRENTAS/DATO";
			long iClaveActiva = motorD.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorD.moveFirst(subformulario);
			long iNumeroRegistros = motorD.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI");
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorD, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorD.move(subformulario, iClaveActiva);
						
			dDEOD = limitarS(dDEOD, CalculosRenta.redondea(0.2 * (dT136D - dT137D + ED4AR + ET5AM + dFREAF1EH - dFREAREDMI) - dDEDD, 2));
			dDEOD = limitarI(dDEOD, 0);	
						
			dDEOD = limitarS(dDEOD, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPD, 2) - dDEDD, 2));
		}
		
		if (Irpf2010.isBConyuge() && bTITC) {
			dDEOC = CalculosRenta.redondea(0.2 * dT168C, 2);
			IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			double ECED4AR=0.0, ECET5AM=0.0;
			ECED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			ECET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			// F1EH REDMI
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
			String subformulario=  "FREATRENTAS/DATO";
			long iClaveActiva = motorC.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorC.moveFirst(subformulario);
			long iNumeroRegistros = motorC.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorC, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorC.move(subformulario, iClaveActiva);
									
			dDEOC = limitarS(dDEOC, CalculosRenta.redondea(0.2 * (dT136C - dT137C + ECED4AR + ECET5AM + dFREAF1EH - dFREAREDMI) - dDEDC, 2));
			dDEOC = limitarI(dDEOC, 0);	
			
			dDEOC = limitarS(dDEOC, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPC, 2) - dDEDC, 2));
		}
		
		if (Irpf2010.isBHijo1() && bTITH1) {
			dDEOH1 = CalculosRenta.redondea(0.2 * dT168H1, 2);
			IMotor motorH1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			double H1ED4AR = 0.0, H1ET5AM = 0.0;
			H1ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			H1ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			// Obtengo F1EH REDMI
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
			String subformulario=  "FREATRENTAS/DATO";
			long iClaveActiva = motorH1.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorH1.moveFirst(subformulario);
			long iNumeroRegistros = motorH1.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorH1, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorH1.move(subformulario, iClaveActiva);
									
			dDEOH1 = limitarS(dDEOH1, CalculosRenta.redondea(0.2 * (dT136H1 - dT137H1 + H1ED4AR + H1ET5AM + dFREAF1EH - dFREAREDMI) - dDEDH1, 2));
			dDEOH1 = limitarI(dDEOH1, 0);	
			
			dDEOH1 = limitarS(dDEOH1, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPH1, 2) - dDEDH1, 2));
		}
		
		if (Irpf2010.isBHijo2() && bTITH2) {
			dDEOH2 = CalculosRenta.redondea(0.2 * dT168H2, 2);
			IMotor motorH2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			double H2ED4AR = 0.0, H2ET5AM = 0.0;
			H2ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			H2ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0;
			String subformulario=  "FREATRENTAS/DATO";
			long iClaveActiva = motorH2.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorH2.moveFirst(subformulario);
			long iNumeroRegistros = motorH2.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorH2, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorH2.move(subformulario, iClaveActiva);
									
			dDEOH2 = limitarS(dDEOH2, CalculosRenta.redondea(0.2 * (dT136H2 - dT137H2 + H2ED4AR + H2ET5AM + dFREAF1EH - dFREAREDMI) - dDEDH2, 2));
			dDEOH2 = limitarI(dDEOH2, 0);		
			
			dDEOH2 = limitarS(dDEOH2, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPH2, 2) - dDEDH2, 2));
		}		
		// T169 es la suma de los DEO de cada declarante.
		double dT169 =  dDEOD + dDEOC + dDEOH1 + dDEOH2;
		IMotor motorX = FuncionesRenta.irDeclaracion(declaracion);	
		motorX.establecerPartida("DEO_D", dDEOD + "");
		motorX.establecerPartida("DEO_C", dDEOC + "");
		motorX.establecerPartida("DEO_H1", dDEOH1 + "");
		motorX.establecerPartida("DEO_H2", dDEOH2 + "");
		
		return dT169;		
	}

	/**
	 * Calcula Valor Casilla T196 (DAO) en declaración individual.
	 * @param dT136
	 * @param dT137
	 * @param dT138
	 * @param dT169
	 * @param dT195
	 * @return Valor de la casilla T196.
	 */
	public static Double calculaCasillaT196Ind(double dT136, 
							   double dT137, 
					  		   double dT138, 
					  		   double dT169, 
					  		   double dT195)
	{
		double dT196 = 0.0;
		double dF1EH = 0.0, dFREAREDMI = 0.0;
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		if (motor.obtenerPartidaString("TITEMP").equalsIgnoreCase("true")) {
			double dDAOAux = CalculosRenta.redondea(0.2 * dT195, 2);
			double dT168 = obtenerValorPartidaDob("T168");
			// Obtengo F1EH REDMI
			String subformulario = "FREATRENTAS/DATO";
			long iClaveActiva = motor.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motor.moveFirst(subformulario);
			long iNumeroRegistros = motor.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motor, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motor.move(subformulario, iClaveActiva); 
			
			dDAOAux = limitarI(limitarS(dDAOAux, CalculosRenta.redondea(0.2 * (dT136 - dT137 + dT168 + dT195 + dF1EH - dFREAREDMI) - dT138 - dT169, 2)), 0);
					
			// Se limita a la mitad de la casilla IMPEMP menos T138 y T169
			dT196 = limitarS(dDAOAux, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * obtenerValorPartidaDob("IMPEMP"), 2) - dT138 - dT169, 2));
		}		
		return dT196;
	}
	
	/**
	 * Calcula Valor Casilla T196 en declaración conjunta.
	 * @return Valor de la casilla T196.
	 */
	public static Double calculaCasillaT196Conj()
	{
		Declarantes declaracion = null;		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		FuncionesRenta.irDeclaracion(declaracion);
		if (bTITD) {
			dDAOD = CalculosRenta.redondea(0.2 * dT195D, 2);
			IMotor motorD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);				
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0,
			   ECED4AR = 0.0, ECET5AM = 0.0;
			ECED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			ECET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			
			String subformulario = "FREATRENTAS/DATO";
			long iClaveActiva = motorD.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorD.moveFirst(subformulario);
			long iNumeroRegistros = motorD.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH");
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorD, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorD.move(subformulario, iClaveActiva);
			
			dDAOD = limitarS(dDAOD, CalculosRenta.redondea(0.2 * (dT136D - dT137D + ECED4AR + ECET5AM + dFREAF1EH - dFREAREDMI) - dDEDD - dDEOD, 2));
			dDAOD = limitarI(dDAOD, 0);			
			
			dDAOD = limitarS(dDAOD, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPD, 2) - dDEDD - dDEOD, 2));
		}
		
		if (Irpf2010.isBConyuge() && bTITC) {
			dDAOC = CalculosRenta.redondea(0.2 * dT195C, 2);
			IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0,
			   ECED4AR = 0.0, ECET5AM = 0.0;
			ECED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			ECET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			// Obtengo F1EH REDMI
			String subformulario = "FREATRENTAS/DATO";
			long iClaveActiva = motorC.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorC.moveFirst(subformulario);
			long iNumeroRegistros = motorC.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI");
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorC, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorC.move(subformulario, iClaveActiva);
			
			dDAOC = limitarS(dDAOC, CalculosRenta.redondea(0.2 * (dT136C - dT137C + ECED4AR + ECET5AM + dFREAF1EH - dFREAREDMI) - dDEDC - dDEOC, 2));
			dDAOC = limitarI(dDAOC, 0);			
			
			dDAOC = limitarS(dDAOC, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPC, 2) - dDEDC - dDEOC, 2));
		}
		
		if (Irpf2010.isBHijo1() && bTITH1) {
			dDAOH1 = CalculosRenta.redondea(0.2 * dT195H1, 2);
			IMotor motorH1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			
			double dFREAF1EH = 0.0, dFREAREDMI = 0.0,
			   H1ED4AR = 0.0, H1ET5AM = 0.0;
			H1ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			H1ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
			
			// Obtengo F1EH REDMI
			String subformulario = "FREATRENTAS/DATO";
			long iClaveActiva = motorH1.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorH1.moveFirst(subformulario);
			long iNumeroRegistros = motorH1.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorH1, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorH1.move(subformulario, iClaveActiva);				
			
			dDAOH1 = limitarS(dDAOH1, CalculosRenta.redondea(0.2 * (dT136H1 - dT137H1 + H1ED4AR + H1ET5AM + dFREAF1EH - dFREAREDMI) - dDEDH1 - dDEOH1, 2));
			dDAOH1 = limitarI(dDAOH1, 0);	
	
			dDAOH1 = limitarS(dDAOH1, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPH1, 2) - dDEDH1 - dDEOH1, 2));
		}
		
		if (Irpf2010.isBHijo2() && bTITH2) {
			dDAOH2 = CalculosRenta.redondea(0.2 * dT195H2, 2);
			IMotor motorH2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

			double dFREAF1EH = 0.0, dFREAREDMI = 0.0,
			   H2ED4AR = 0.0, H2ET5AM = 0.0;
			H2ED4AR = FuncionesRenta.sumaPartidas( new Object[] {"E4AR", "E2REGESTOBJ/DATO"});
			H2ET5AM = FuncionesRenta.sumaPartidas( new Object[] {"T5AM", "E3REGESTAGR/DATO"});
						
			String subformulario = "FREATRENTAS/DATO";
			long iClaveActiva = motorH2.obtenerClaveActiva(subformulario),
				 posicionAnterior = 0;
			long posicion = motorH2.moveFirst(subformulario);
			long iNumeroRegistros = motorH2.recordCount(subformulario);
			while (posicion != posicionAnterior)
			{
				posicionAnterior = posicion;
				dFREAF1EH += obtenerValorPartidaDob("F1EH"); 
				dFREAREDMI += obtenerValorPartidaDob("REDMI"); 
				posicion = siguienteRegistro(posicion, iNumeroRegistros, motorH2, subformulario);
			}
			// Vuelve al registro activo de FREATRENTAS
			motorH2.move(subformulario, iClaveActiva);
			
			dDAOH2 = limitarS(dDAOH2, CalculosRenta.redondea(0.2 * (dT136H2 - dT137H2 + H2ED4AR + H2ET5AM + dFREAF1EH - dFREAREDMI) - dDEDH2 - dDEOH2, 2));
			dDAOH2 = limitarI(dDAOH2, 0);		
	
			dDAOH2 = limitarS(dDAOH2, CalculosRenta.redondea(CalculosRenta.redondea(0.5 * dIMPH2, 2) - dDEDH2 - dDEOH2, 2));
		}		
		// Establecemos DAO
		IMotor motorX = FuncionesRenta.irDeclaracion(declaracion);	
		motorX.establecerPartida("DAO_D", dDAOD + "");
		motorX.establecerPartida("DAO_C", dDAOC + "");
		motorX.establecerPartida("DAO_H1", dDAOH1 + "");
		motorX.establecerPartida("DAO_H2", dDAOH2 + "");
		
		// T196 es la suma de los DAO de cada declarante.
		double dT196 = dDAOD + dDAOC + dDAOH1 + dDAOH2;		
		return dT196;
	}
	
	/**
	 * Calculos Empleos (1 Columna) para todos los miembros de la familia.
	 * @param recalcularStr "true" si tras los calculos se deben rehacer los calculos A, F1 y la liquidación.
	 * @return "true"
	 */
	public static String calculosEmpleo(String recalcularStr) {
		double dT138D = 0.0, dT169D = 0.0, dT170D = 0.0, dT196D = 0.0, dT197D = 0.0,
			   dT138C = 0.0, dT169C = 0.0, dT170C = 0.0, dT196C = 0.0, dT197C = 0.0,
			   dT138H1 = 0.0, dT169H1 = 0.0, dT170H1 = 0.0, dT196H1 = 0.0, dT197H1 = 0.0,
			   dT138H2 = 0.0, dT169H2 = 0.0, dT170H2 = 0.0, dT196H2 = 0.0, dT197H2 = 0.0,
			   dT138 = 0.0, dT169 = 0.0, dT170 = 0.0, dT196 = 0.0, dT197 = 0.0;
		
		boolean recalcular = false;
		if (recalcularStr.equalsIgnoreCase("true")) {
			recalcular = true;
		}
		
		Declarantes declaracion = null;		
			
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		FuncionesRenta.irDeclaracion(declaracion);
		
		if (declaracion != null)
		{
			// Inicializo los campos a 0.
			inicializaValoresEmpleo();
			
			// Se recorren todos los NIF obteniendo T136, T137, T168, T195 y REQ_137
			// y calculando T138, T169 y T196.

			/*************************************************************************************************
			 ********************************************* DECLARANTE ****************************************
			 *************************************************************************************************/
			IMotor motorD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			// Overwrites the REQ values set by calculaREDTEE, including for members without the
			// condition. The joint split also requires the condition flag.
			iREQD = obtenerValorPartidaInt("REQ_137");
			dT136D = obtenerValorPartidaDob("T136"); 
			// dT137 is shared and overwritten for each member. Only the last value reaches
			// calculaCasillaT138Conj.
			dT137 = obtenerValorPartidaDob("T137");
							
			dT138D = calculaCasillaT138Ind(dT136D, dT137);
			// Recalcula la T140.
			dT140 = dT136D - dT137 - dT138D;
			motorD.establecerPartida("T138", dT138D + "");
			motorD.establecerPartida("T140", dT140 + "");

			dT168D = obtenerValorPartidaDob("T168");
			dT169D = calculaCasillaT169Ind(dT136D, dT137, dT138D, dT168D);
			dT170D = dT168D-dT169D;
			motorD.establecerPartida("T169", dT169D + "");
			motorD.establecerPartida("T170", dT170D + "");			
			
			dT195D = obtenerValorPartidaDob("T195");
			dT196D = calculaCasillaT196Ind(dT136D, dT137, dT138D, dT169D, dT195D);
			dT197D = dT195D - dT196D;
			motorD.establecerPartida("T196", dT196D + "");
			motorD.establecerPartida("T197", dT197D + "");
			
			/*************************************************************************************************
			 ********************************************* CONYUGE ******************************************* 
			 *************************************************************************************************/
			if (Irpf2010.isBConyuge()) {
				IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				
				iREQC = obtenerValorPartidaInt("REQ_137");
				dT136C = obtenerValorPartidaDob("T136");
				dT137 = obtenerValorPartidaDob("T137");
				
				// Calculo DEDC
				dT138C = calculaCasillaT138Ind(dT136C, dT137);
				// Recalcula la T140.
				dT140 = dT136C - dT137 - dT138C;
				motorC.establecerPartida("T138", dT138C + "");
				motorC.establecerPartida("T140", dT140 + "");
				
				// Calculo DEOC
				dT168C = obtenerValorPartidaDob("T168");
				dT169C = calculaCasillaT169Ind(dT136C, dT137, dT138C, dT168C);
				dT170C = dT168C - dT169C;
				motorC.establecerPartida("T169", dT169C + "");
				motorC.establecerPartida("T170", dT170C + "");
				
				// Calculo DAOC
				dT195C = obtenerValorPartidaDob("T195");
				dT196C = calculaCasillaT196Ind(dT136C, dT137, dT138C, dT169C, dT195C);
				dT197C = dT195C - dT196C;
				motorC.establecerPartida("T196", dT196C + "");
				motorC.establecerPartida("T197", dT197C + "");
			}
			
			/*************************************************************************************************
			 ******************************************** HIJO 1 *********************************************
			 *************************************************************************************************/
			if (Irpf2010.isBHijo1()) {
				IMotor motorH1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
				iREQH1 = obtenerValorPartidaInt("REQ_137");
				dT136H1 = obtenerValorPartidaDob("T136");
				dT137 = obtenerValorPartidaDob("T137");
				// Calculo DED Hijo1
				dT138H1 = calculaCasillaT138Ind(dT136H1, dT137);
				// Recalcula la T140.
				dT140 = dT136H1 - dT137 - dT138H1;
				motorH1.establecerPartida("T138", dT138H1 + "");
				motorH1.establecerPartida("T140", dT140 + "");
				
				// Calculo DEO Hijo1
				dT168H1 = obtenerValorPartidaDob("T168");
				dT169H1 = calculaCasillaT169Ind(dT136H1, dT137, dT138H1, dT168H1);
				dT170H1 = dT168H1 - dT169H1;
				motorH1.establecerPartida("T169", dT169H1 + "");
				motorH1.establecerPartida("T170", dT170H1 + "");
				
				// Calculo DAO Hijo1
				dT195H1 = obtenerValorPartidaDob("T195");
				dT196H1 = calculaCasillaT196Ind(dT136H1, dT137, dT138H1, dT169H1, dT195H1);
				dT197H1 = dT195H1 - dT196H1;
				motorH1.establecerPartida("T196", dT196H1 + "");
				motorH1.establecerPartida("T197", dT197H1 + "");
			}
			
			/*************************************************************************************************
			 ******************************************** HIJO 2 *********************************************
			 *************************************************************************************************/	 
			if (Irpf2010.isBHijo2()) {
				IMotor motorH2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
				iREQH2 = obtenerValorPartidaInt("REQ_137");
				dT136H2 = obtenerValorPartidaDob("T136");
				dT137 = obtenerValorPartidaDob("T137");
				// Calculo DED Hijo2
				dT138H2 = calculaCasillaT138Ind(dT136H2, dT137);
				// Recalcula la T140.
				dT140 = dT136H2 - dT137 - dT138H2;
				motorH2.establecerPartida("T138", dT138H2 + "");
				motorH2.establecerPartida("T140", dT140 + "");	
				
				// Calculo DEO Hijo2			
				dT168H2 = obtenerValorPartidaDob("T168");
				dT169H2 = calculaCasillaT169Ind(dT136H2, dT137, dT138H2, dT168H2);			
				dT170H2 = dT168H2 - dT169H2;
				motorH2.establecerPartida("T169", dT169H2 + "");
				motorH2.establecerPartida("T170", dT170H2 + "");
				
				// Calculo DAO Hijo2
				dT195H2 = obtenerValorPartidaDob("T195");
				dT196H2 = calculaCasillaT196Ind(dT136H2, dT137, dT138H2, dT169H2, dT195H2);
				dT197H2 = dT195H2 - dT196H2;
				motorH2.establecerPartida("T196", dT196H2 + "");	
				motorH2.establecerPartida("T197", dT197H2 + "");	
			}
			
			/**************************************************************************************************
			 ******************************************* UNIDAD FAMILIAR **************************************
			 **************************************************************************************************/
			if (Irpf2010.isBConjunta()) {
				IMotor motorConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				dT136 = obtenerValorPartidaDob("T136");
				// The joint T137 is read here, right before the split that uses it.
				dT137 = obtenerValorPartidaDob("T137");
				// Calculo DED Conjunta
				dT138 = calculaCasillaT138Conj(dT136);
				// Recalcula la T140.
				dT140 = dT136 - dT137 - dT138;
				motorConj.establecerPartida("T138", dT138 + "");
				motorConj.establecerPartida("T140", dT140 + "");
								
				// Calculo DEO Conjunta.
				dT169 = calculaCasillaT169Conj();
				dT170 = obtenerValorPartidaDob("T168") - dT169;
				
				motorConj.establecerPartida("T169", dT169 + "");
				motorConj.establecerPartida("T170", dT170 + "");
				
				// Calculo DAO Conjunta.
				dT196 = calculaCasillaT196Conj();
				dT197 = obtenerValorPartidaDob("T195") - dT196;
				motorConj.establecerPartida("T196", dT196 + "");
				motorConj.establecerPartida("T197", dT197 + "");				
			}
			
			FuncionesRenta.irDeclaracion(declaracion);
			
			if (recalcular) {
				CalculosA.calculosA("false");
				CalculosF1.calculosF1("false");
				CalculosRenta.calculaLiquidacion();
			}
			// Vuelve a la declaración original.
			IMotor motorReg = FuncionesRenta.irDeclaracion(declaracion);
		
			// Se guardan las partidas calculadas para cada declarante.
			motorReg.establecerPartida("T136_D", dT136D + "");
			motorReg.establecerPartida("T136_C", dT136C + "");
			motorReg.establecerPartida("T136_H1", dT136H1 + "");
			motorReg.establecerPartida("T136_H2", dT136H2 + "");
			
			motorReg.establecerPartida("T137_D", dT137D + "");
			motorReg.establecerPartida("T137_C", dT137C + "");
			motorReg.establecerPartida("T137_H1", dT137H1 + "");
			motorReg.establecerPartida("T137_H2", dT137H2 + "");
			
			motorReg.establecerPartida("T168_D", dT168D + "");
			motorReg.establecerPartida("T168_C", dT168C + "");
			motorReg.establecerPartida("T168_H1", dT168H1 + "");
			motorReg.establecerPartida("T168_H2", dT168H2 + "");
			
			motorReg.establecerPartida("T195_D", dT195D + "");
			motorReg.establecerPartida("T195_C", dT195C + "");
			motorReg.establecerPartida("T195_H1", dT195H1 + "");
			motorReg.establecerPartida("T195_H2", dT195H2 + "");
		}
		return "true";
	}
	
	/****************************
	 ***** FUNCIONES PRIVADAS ***
	 ****************************/
	private static double obtenerValorPartidaDob(String campo) {
		Declarantes declaracion=null;
		try {
			declaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		double valorDouble = 0.0;
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		if(motor.obtenerPartidaString(campo)==null || motor.obtenerPartidaString(campo).equals("")) return 0;
		String valorDouble1 = "" + motor.obtenerPartidaString(campo);
		valorDouble = Double.parseDouble(valorDouble1); 
		return valorDouble;
	}
	
	/**
	 * Same as obtenerValorPartidaDob. Decimals such as "1.5" throw.
	 */
	private static int obtenerValorPartidaInt(String campo) {
		Declarantes declaracion=null;
		try {
			declaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		int valorInt = 0;
		String valorInt1 = "";
		
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		if(motor.obtenerPartidaString(campo)==null || motor.obtenerPartidaString(campo).equals("")) return 0;
		valorInt1 = "" + motor.obtenerPartidaString(campo);
		valorInt = Integer.parseInt(valorInt1); 
		return valorInt;
	}
	
	/** 
	 * Obtiene el indice del registro. Si no tiene, incrementa en 1 el indice general
	 * y lo asigna al registro y al indice general.
	 * @param motor
	 * @param nombreIndice
	 * @return el indice del registro
	 */
	private static int calculaIndice(IMotor motor, String nombreIndice) {
  	    int indice = 0;
	    String campo = "";
	    campo = nombreIndice;
	    String indice2 = "";
	    indice2 =  (String)motor.obtenerPartidaString(campo);
	    
	    // Only null or "0" counts as no index. An empty string throws on parse. The new index is
	    // the general index plus 1, which is also saved as the general index.
	    if (indice2 == null || indice2.equals("0")) {
	    	indice = Integer.parseInt((String)motor.obtenerPartidaString("INDICE_GENERAL"));
	    	indice += 1;
	    	motor.establecerPartida(nombreIndice, indice + "");	
	    	motor.establecerPartida("INDICE_GENERAL", indice + "");
	    } else {
	    	indice = Integer.parseInt(indice2);
	    }
		return indice;
	}
	
	private static void escribeTitular(IMotor motor, Declarantes declaracion, String campo)
    {
			    String titular = "";
			    
			    if (declaracion == Declarantes.Declarante) {
			    	titular = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
			    } else if (declaracion == Declarantes.Conyuge) {
			     	// Strips the accent from the uppercased spouse text, O with an accent mark
			     	// becoming plain O.
			     	titular = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"); 
			    } else if (declaracion == Declarantes.Hijo1) {
			    	titular = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
			    }  else if (declaracion == Declarantes.Hijo2) {
			    	titular = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
			    }
			    motor.establecerPartida(campo, titular);	
    }
    
    // Variables para calculo del gastos de difícil justificación 
	private static double dSumaGDJ = 0;
	private static double dAuxT129 = 0;
	private static double dT136D, dT136C, dT136H1, dT136H2, 
					   dT137, dT137D, dT137C, dT137H1, dT137H2,
					   dT168D, dT168C, dT168H1, dT168H2, 
					   dT195D, dT195C, dT195H1, dT195H2,
					   dDEDD, dDEDC, dDEDH1, dDEDH2,
					   dDEOD, dDEOC, dDEOH1, dDEOH2,
					   dDAOD, dDAOC, dDAOH1, dDAOH2;
	private static int iDec = 0;
	private static boolean bTITD, bTITC, bTITH1, bTITH2;
	private static double dIMPD, dIMPC, dIMPH1, dIMPH2;
		
	/**
	 * Calcula los gastos de difícil justificación (GDJ)
	 * @param tact
	 * @return gastos de difícil justificacion (GDJ) para el NIF activo
	 */
	private static double calculadGDJ(int tact) {
		double gastosDificilJustificacion = 0;
		
		// Example: T128 20000 gives 2000 with TACT 6, otherwise 1000.
		if (dT128 > 0) {
			if (tact == 6) {
				gastosDificilJustificacion = 0.1 * dT128;
			} else {
				gastosDificilJustificacion = 0.05 * dT128;
			}
		}
		return gastosDificilJustificacion;
	}

	/**
	 * Funcion de limitación superior.
	 * @param valor El valor a controlar.
	 * @param limite El limite superior.
	 * @return el valor limitado superiormente.
	 */
	private static double limitarS(double valor, double limite) {
		double resultado = valor;
		if (resultado > limite) {
			resultado = limite;
		}
		return resultado;
	}
	
	/**
	 * Funcion de limitación inferior.
	 * @param valor El valor a controlar.
	 * @param limite El limite inferior.
	 * @return el valor limitado inferiormente.
	 */
	private static double limitarI(double valor, double limite) {
		double resultado = valor;
		if (resultado < limite) {
			resultado = limite;
		}
		return resultado;
	}
	
	/**
	 * Acumula el rendimiento de capital inmobiliario del registro de inmuebles activo.
	 * @param c_rmc Valor C_RMC del registro
	 * @param c_rn Valor C_RN del registro
	 * @param c_redarr Valor C_REDARR del registro
	 * @param c_redirr Valor C_REDIRR del registro
	 * @param rcim Rendimiento acumulado
	 * @return rendimiento acumulado con el del registro
	 */
	private static double calculadRCIM(double c_rmc, double c_rn, double c_redarr,
			double c_redirr, double rcim) {
		// When C_RMC is positive and the net of the reductions is below it, C_RMC is added.
		// Example: C_RMC 500, C_RN 400 adds 500. Otherwise C_RN is added.
		if (c_rmc > 0)
			if ((c_rn - c_redarr - c_redirr) < c_rmc)
				rcim += c_rmc;
			else
				rcim += c_rn;
		else
			rcim += c_rn;
		
		return rcim;
	}
	
	/**
	 * Calcular el siguiente registro activo, sin avanzar si ya se esta en el ultimo.
	 * @param posicion Posición activa actual.
	 * @param posicionFinal Posición del ultimo registro de la tabla.
	 * @param motor Motor desde donde se movera.
	 * @param tabla Tabla desde donde se movera.
	 * @return long con la posición activa de la tabla.
	 */
	private static long siguienteRegistro(long posicion, long posicionFinal, IMotor motor, String tabla) {
		long posicionNueva = posicion;
		
		// Assumes the last position equals recordCount. If it does not, the last record may fail
		// to stop the loop.
		if (posicionNueva != posicionFinal) {
			posicionNueva = motor.moveNext(tabla);
		}
		return posicionNueva;
	}

	/**
	 * Obtiene la condicion del declarante titular del registro E1 activo.
	 * @param motor El motor del registro. 
	 * @param condicionDeclarante Condicion del Declarante.
	 * @param condicionConyuge Condicion del Conyuge.
	 * @param condicionHijo1 Condicion del Hijo1.
	 * @param condicionHijo2 Condicion del Hijo2.
	 * @return la condicion del titular del registro, false si no se identifica.
	 */
	private static boolean calculaCondicionREQ(IMotor motor, 
											boolean condicionDeclarante, 
											boolean condicionConyuge, 
											boolean condicionHijo1, 
											boolean condicionHijo2) {
		
		// Obtiene el TIT del registro, para discernir el NIF correspondiente. 
		boolean condicionNoPermite = false;
		String titular = ""; 
		titular = (String)motor.obtenerPartidaString("TIT_E1");

		String declarante = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
		String conyuge = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase();
		String hijo1 = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
		String hijo2 = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
			    	
		// An empty or null holder returns false, which means the reduction applies.
		if ((titular != null) && (!titular.equalsIgnoreCase(""))) {
			if (coincideTitular(titular, declarante)) {
				condicionNoPermite = condicionDeclarante;
			}else{
				if (coincideTitular(titular, conyuge)) {
					condicionNoPermite = condicionConyuge;
				}else{
					if (coincideTitular(titular, hijo1)){
						condicionNoPermite = condicionHijo1;
					}else if(coincideTitular(titular, hijo2)){
						condicionNoPermite = condicionHijo2;
					}
				}
			}
		}
		return condicionNoPermite;
	}
	
	/**
	 * Indica si, por su inicial o su número identificativo,
	 * son iguales el titular que se ha obtenido y con el que se
	 * quiere comparar.
	 * @param titular Titular obtenido.
	 * @param comp Titular con el que comparar.
	 * @return true si es el mismo titular.
	 */
	private static boolean coincideTitular(String titular, String comp) {
		// Compares only the initial D or C, or a final 1 or 2. Any other text never matches.
		boolean coincide = false;
		
		if (titular.startsWith("D")) {
			coincide = comp.startsWith("D");
		}
		else{
			if (titular.startsWith("C")){
				coincide = comp.startsWith("C");
			}
			else{
				if (titular.endsWith("1")){
					coincide = comp.endsWith("1");
				}
				else{
					if (titular.endsWith("2")){
						coincide = comp.endsWith("2");
					}
				}
			}
		}
		
		return coincide;
	}
	
	/**
	 * Calcula las casillas T126 y T127.
	 * @param motor El motor donde se establecen las partidas.
	 * @param t103 El valor de la partida T103.
	 */
	private static void calcular126y127(IMotor motor, String t103) {
		
		// Only the exact value "true". A null T103 throws.
		if (t103.equals("true")) {	
			dT126 = obtenerValorPartidaDob("T126");
			dT127 = dT125 + dT126;
			motor.establecerPartida("T127", dT127 + "");			
		} else {
			dT126 = 0.0;
			dT127 = 0.0;
			motor.establecerPartida("T126", "0");		
			motor.establecerPartida("T127", "0");	
		}
	}
	
	/**
	 * Calcula la casilla T128.
	 * @param motor El motor donde se establecen las partidas.
	 * @param t104 El valor de la partida T104.
	 */
	private static void calcular128(IMotor motor, String t104)
	{
		if (t104.equals("true"))
		{
			dT128 = dT109 - dT125;
			motor.establecerPartida("T128", dT128 + "");				
		} else {
			dT128 = 0.0;
			dT129 = 0.0;
			dT130 = 0.0;
			motor.establecerPartida("T128", "0");	
			motor.establecerPartida("T129", "0");	
			motor.establecerPartida("T130", "0");	
		}
	}
	
	/**
	 * Calcula T129 y T137
	 * @param omitirCalculos
	 * @param motor
	 * @param gjdT137 El GDJ del registro.
	 * @param redteeTotal La REDTEE con la que se compara la suma de los GDJ.
	 */
	private static void calcular129y137(boolean omitirCalculos, 
										IMotor motor, 
									    double gjdT137,
										double redteeTotal) {
		// Si la suma de los GDJ es mayor que REDTEE se aplica el GDJ,
		// si no, la REDTEE.
		if (dSumaGDJ > redteeTotal)
		{
			dT129 = gjdT137;
			dT137 = 0.0;
		} else {					
			dT129 = 0.0;
			dT137 = redteeTotal;
		}	
		motor.establecerPartida("T137", dT137 + "");
		// La T129 solo se establece si no se omiten los calculos.
		if (!omitirCalculos) {
			motor.establecerPartida("T129", dT129 + "");
		}
	}
	
	/**
	 * Calcula T130 a T136
	 * @param omitirCalculos
	 * @param motor
	 * @param t104
	 */
	private static void calcular130S(boolean omitirCalculos, 
									IMotor motor, 
									String t104)
	{
		if (!omitirCalculos) {
			if (t104.equals("true"))
			{								
				dT130 = dT125 + dT129;
			} else {
				dT130 = 0.0;
			}
			
			motor.establecerPartida("T130", dT130 + "");
			dT131 = dT109 - dT127 - dT130;
			motor.establecerPartida("T131", dT131 + "");
			dT133 = dT131 - dT132;
			motor.establecerPartida("T133", dT133 + "");
			dT135 = dT133 - dT134;
			motor.establecerPartida("T135", dT135 + "");
		}

		// T136 es la suma de las T135 de los registros.
		dT136 = FuncionesRenta.sumaPartidas( new Object[] {"T135", "E1REGESTDIR/Dato"});
		
		motor.establecerPartida("T136", dT136 + "");
	}
	
	/**
	 * Indica si no se aplica la reducción REDTEE al NIF activo.
	 * @param declaracion Declarante para el que se evalua.
	 * @return true si no tiene REQ o si no cumple las condiciones de REDTEE.
	 */
	private static boolean calculaCondicionesE1(Declarantes declaracion) {
		boolean condicionNoPermite = false;
		
		// The REQ check short-circuits. When REQ_137 is 0, condicionREDTEE does not run and leaves
		// the member's previous condition values.
		if (obtenerValorPartidaInt("REQ_137") == 0 || !condicionREDTEE(declaracion)) {
			condicionNoPermite = true;
		}
		return condicionNoPermite;
	}
	
	private static void calculaAux129(Declarantes declaracionReal, 
									  IMotor motor, 
									  boolean condicionNoPermite, 
									  int indice) {
		double gdjNoReq = 0.0;
		int tact;
		
		dT128 = obtenerValorPartidaDob("T128");
		tact = obtenerValorPartidaInt("TACT");
		
		if (condicionNoPermite){
			// Aplica el calculo
			dT129 = calculadGDJ(tact);
			dT129 = CalculosRenta.redondea(dT129, 2);
			// Si es el registro que se está calculando, se guarda su valor y su titular.
			if (indice != 0 && indice == Integer.parseInt((String)motor.obtenerPartidaString("INDICE_E1"))) {
				dAuxT129 = dT129;
				if (declaracionReal.equals(Declarantes.Declarante)) {
					iDec = 1;
				} else if (declaracionReal.equals(Declarantes.Conyuge)) {
					iDec = 2;
				} else if (declaracionReal.equals(Declarantes.Hijo1)) {
					iDec = 3;
				} else if (declaracionReal.equals(Declarantes.Hijo2)) {
					iDec = 4;
				}
			}
		} else {
			// Solo se acumula si se aplica la reducción.
			gdjNoReq = calculadGDJ(tact);
			gdjNoReq = CalculosRenta.redondea(gdjNoReq, 2);
			if (indice != 0 && indice == Integer.parseInt((String)motor.obtenerPartidaString("INDICE_E1"))) {
				dAuxT129 = gdjNoReq;
				if (declaracionReal.equals(Declarantes.Declarante)) {
					iDec = 1;
				} else if (declaracionReal.equals(Declarantes.Conyuge)) {
					iDec = 2;
				} else if (declaracionReal.equals(Declarantes.Hijo1)) {
					iDec = 3;
				} else if (declaracionReal.equals(Declarantes.Hijo2)) {
					iDec = 4;
				}
			}
		}
		// gdjNoReq is 0 for members without the reduction, so only members with it add to the sum.
		dSumaGDJ = dSumaGDJ + gdjNoReq;
	}
	
	/**
	 * Calculo de las casillas T129 a T135 en declaración conjunta.
	 * @param condicionDeclaracion
	 * @param condicionConyuge
	 * @param condicionHijo1
	 * @param condicionHijo2
	 * @param redteeConjunta
	 * @param t104
	 */
	private static void calculaHasta135Conj(boolean condicionDeclaracion, 
											boolean condicionConyuge, 
											boolean condicionHijo1,
											boolean condicionHijo2,
											double redteeConjunta,
											String t104) {
		// Solo se reparte la REDTEE si el titular del registro calculado tiene reducción.
		boolean condDecAuxTitAux = iDec == 1 && !condicionDeclaracion, 
				condConAuxTitAux = iDec == 2 && !condicionConyuge,
				condHij1AuxTitAux = iDec == 3 && !condicionHijo1,
				condHij2AuxTitAux = iDec == 4 && !condicionHijo2;
		
		// Only when the marked record's holder has the reduction. Otherwise dT129 is kept from the
		// individual calculation.
		if (condDecAuxTitAux || condConAuxTitAux || condHij1AuxTitAux || condHij2AuxTitAux) {
			if (dSumaGDJ > redteeConjunta) {
				dT129 = dAuxT129;
				dT137 = 0.0;			
			}else{
				dT129 = 0.0;
				dT137 = redteeConjunta;
			}						
		}

		if (t104.equals("true"))
		{	
			dT130 = dT125 + dT129;
		} else {
			dT130 = 0.0;
		}
		
		dT131 = dT109 - dT127 - dT130;
		dT133 = dT131 - dT132;
		dT135 = dT133 - dT134;
	}
	
	/**
	 * Recupera las casillas T106 a T108 y T110 a T124.
	 */
	private static void leerPartidas() {
		dT106 = obtenerValorPartidaDob("T106");
		dT107 = obtenerValorPartidaDob("T107");
		dT108 = obtenerValorPartidaDob("T108");
		dT110 = obtenerValorPartidaDob("T110");
		dT111 = obtenerValorPartidaDob("T111");
		dT112 = obtenerValorPartidaDob("T112");
		dT113 = obtenerValorPartidaDob("T113");
		dT114 = obtenerValorPartidaDob("T114");
		dT115 = obtenerValorPartidaDob("T115");
		dT116 = obtenerValorPartidaDob("T116");
		dT117 = obtenerValorPartidaDob("T117");
		dT118 = obtenerValorPartidaDob("T118");
		dT119 = obtenerValorPartidaDob("T119");
		dT120 = obtenerValorPartidaDob("T120");
		dT121 = obtenerValorPartidaDob("T121");
		dT122 = obtenerValorPartidaDob("T122");
		dT123 = obtenerValorPartidaDob("T123");
		dT124 = obtenerValorPartidaDob("T124");
	}
	
	/**
	 * Añade los valores de las casillas T106 a T128 a la lista.
	 * @param lista La cadena con los valores a los que añadir.
	 * @return lista La cadena con los valores añadidos.
	 */
	private static String anadirPartidasAConjunta(String lista) {
		// The order must match listaCampos from T106 to T128.
		lista = lista + "" + dT106 + "~"; 
		lista = lista + "" + dT107 + "~"; 
		lista = lista + "" + dT108 + "~"; 
		lista = lista + "" + dT109 + "~"; 
		lista = lista + "" + dT110 + "~"; 
		lista = lista + "" + dT111 + "~"; 
		lista = lista + "" + dT112 + "~"; 
		lista = lista + "" + dT113 + "~"; 
		lista = lista + "" + dT114 + "~"; 
		lista = lista + "" + dT115 + "~"; 
		lista = lista + "" + dT116 + "~"; 
		lista = lista + "" + dT117 + "~"; 
		lista = lista + "" + dT118 + "~"; 
		lista = lista + "" + dT119 + "~"; 
		lista = lista + "" + dT120 + "~"; 
		lista = lista + "" + dT121 + "~"; 
		lista = lista + "" + dT122 + "~"; 
		lista = lista + "" + dT123 + "~"; 
		lista = lista + "" + dT124 + "~"; 
		lista = lista + "" + dT125 + "~";
		lista = lista + "" + dT126 + "~"; 
		lista = lista + "" + dT127 + "~"; 
		lista = lista + "" + dT128 + "~";
		
		return lista;
	}
	
	/**
	 * Recorrer todos los registros de la tabla, acumulando el
	 * sumatorio de GDJ para el NIF.
	 * @param declaracionReal Declarante de los registros.
	 * @param tabla Tabla a recorrer.
	 * @param motor Motor del declarante.
	 * @param indice Indice del registro que se está calculando.
	 * @return la condicion del declarante.
	 */
	private static boolean calculaSumaGDJ(Declarantes declaracionReal, 
									  String tabla,
									  IMotor motor,
									  int indice) {
		long posicion;
		long posicionAux = 0;
		boolean condicionDeclaracion = false;
		condicionDeclaracion = calculaCondicionesE1(declaracionReal);
		
		// Posición del registro actual.
		long iClaveActiva = motor.obtenerClaveActiva(tabla);

		// Obtener todos los registros y recorrerlos desde el principio. 
		posicion = motor.moveFirst(tabla);
		long numero_registros = motor.recordCount(tabla);
				
		// Each record of the member is visited once, then the active record is restored.
		while (posicion != posicionAux)
		{
			posicionAux = posicion;
			calculaAux129(declaracionReal, motor, condicionDeclaracion, indice);

			posicion = siguienteRegistro(posicionAux, numero_registros, motor, tabla);
		}
		// Se vuelve al registro activo 
		motor.move(tabla,iClaveActiva);
		
		return condicionDeclaracion;
	}
	
	/**
	 * Escribe en cada registro el titular que le corresponde.
	 */
	public static void escribirTitulares(){
		long posicionActiva, posicion, numero_registros, posicionAux = 0;
		Declarantes declaracion = null;
		
		// Obtiene la declaración actual
		try
		{
			declaracion = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1) 
		{
			AEATLogger.getLogger().fatal(e1);
		}
		
		IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
		
		String tabla = "E1REGESTDIR/Dato";
		String titAux = "";
		
			// Obtiene la posicion actual para volver a la misma.
			posicionActiva= motor.getPosicion(tabla);
			
			posicion = motor.moveFirst(tabla);			
			numero_registros = motor.recordCount(tabla);				
				
			while (posicion != posicionAux)
			{
				titAux = CalculosRenta.coincideTitular((String)motor.obtenerPartidaString("TIT_E1"));
				motor.establecerPartida("TIT_E1", titAux);
				
				posicionAux = posicion;
				//Comprueba si se ha llegado al ultimo registro
				if (posicion != numero_registros) {
					posicion = motor.moveNext(tabla);
				}
			}		
			
			// Vuelve a la posicion previa a esta rutina.
			motor = FuncionesRenta.irDeclaracion(declaracion);
			motor.move(tabla,posicionActiva);
	}
}
