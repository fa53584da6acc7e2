package com.selbezo.irpf2010.motor;

import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP1 {

	// Utilizadas en el ANEXO B.P.1.
	private static String[] sVincu = new String[12];
	private static String[] sFALLH = new String[12];
	
	/**
	 * All totals are static and are overwritten on every call to calcularValoresActEco. Suffix D
	 * holds the declarant's totals, C the spouse's, and H1 and H2 the first and second child's.
	 * Two calculations running at once would mix their results.
	 */
	private static double dVALORE1D; 
	private static double dVALORE4D;
	private static double dVALORE5DA;
	private static double dVALORE5D;
	private static double dVALORFD;
	private static double dVALORE1C; 
	private static double dVALORE4C; 
	private static double dVALORE5CA;
	private static double dVALORE5C; 
	private static double dVALORFC; 
	private static double dVALORE1H1; 
	private static double dVALORE4H1;
	private static double dVALORE5H1A; 
	private static double dVALORE5H1;
	private static double dVALORFH1; 
	private static double dVALORE1H2; 
	private static double dVALORE4H2; 
	private static double dVALORE5H2A;
	private static double dVALORE5H2; 
	private static double dVALORFH2; 
	private static double dT135D;
	private static double dE4ARD;
	private static double dT5AMD;
	private static double dF1EJD;
	private static double dT135C;
	private static double dE4ARC;
	private static double dT5AMC;
	private static double dF1EJC;
	private static double dT135H1;
	private static double dE4ARH1;
	private static double dT5AMH1;
	private static double dF1EJH1;
	private static double dT135H2;
	private static double dE4ARH2;
	private static double dT5AMH2;
	private static double dF1EJH2;
	
	// ------------------------VALORES ACTIVIDADES ECONÓMICAS-----------------------------

    /**
     * Calcula todos los valores asociados a la pestaña de Actividades Economicas.
     */
	private static void calcularValoresActEco() {
	    
		// Recorremos los registros de E1REGESTDIR del contribuyente.
		dT135D = 0;
		// dT135D sums partida T135 and dVALORE1D sums T109 over every E1REGESTDIR record. Each
		// later block pairs its two or three fields with partidas in the same order for every
		// declarant.
		dVALORE1D = 0;
		// motor is switched to each declarant's declaration through irDeclaracion before that
		// declarant's records are read. The child blocks reassign it in the same way.
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		long posicion = motor.getPosicion("E1REGESTDIR/DATO");
		long registroActual = motor.moveFirst("E1REGESTDIR/DATO");
		long nReg = motor.recordCount("E1REGESTDIR/DATO");
		long anteriorReg = 0;
		// The loop ends once siguienteRegistro returns the record it was given. anteriorReg starts
		// at 0, so the body runs at least once unless moveFirst returns 0, in which case nothing
		// is added.
		while((registroActual != anteriorReg)) {
			
			// Recorremos todas las actividades económicas declaradas
			dT135D += obtenerValorPartidaDob("T135");
			dVALORE1D += obtenerValorPartidaDob("T109");
			// Siguiente registro
		    anteriorReg = registroActual;
		    registroActual = siguienteRegistro(registroActual, nReg, motor, "E1REGESTDIR/DATO");
		}
		// Puts the E1REGESTDIR cursor back where it was before the loop, so summing the totals
		// does not move the current record for later code. The same save and restore surrounds
		// every loop below.
		motor.move("E1REGESTDIR/DATO", posicion);	
		
		// Recorremos los registros de E2REGESTOBJ del contribuyente
		dE4ARD = 0;
		dVALORE4D = 0;
		posicion = motor.getPosicion("E2REGESTOBJ/DATO");
		registroActual = motor.moveFirst("E2REGESTOBJ/DATO");
		nReg = motor.recordCount("E2REGESTOBJ/DATO");
		anteriorReg = 0;
		while((registroActual != anteriorReg)) {
			
			// Recorremos todas las actividades económicas declaradas
			dE4ARD += obtenerValorPartidaDob("E4AR");
			dVALORE4D += obtenerValorPartidaDob("E4AA");
			
			// Siguiente registro
		    anteriorReg = registroActual;
		    registroActual = siguienteRegistro(registroActual, nReg, motor, "E2REGESTOBJ/DATO");
		}
		motor.move("E2REGESTOBJ/DATO", posicion);
		
		// Recorremos los registros de E3REGESTAGR del contribuyente
		dT5AMD = 0;
		dVALORE5DA = 0;
		dVALORE5D = 0;
		posicion = motor.getPosicion("E3REGESTAGR/DATO");
		registroActual = motor.moveFirst("E3REGESTAGR/DATO");
		nReg = motor.recordCount("E3REGESTAGR/DATO");
		anteriorReg = 0;
		while((registroActual != anteriorReg)) {
			
			// Recorremos todas las actividades económicas declaradas
			dT5AMD += obtenerValorPartidaDob("T5AM");
			dVALORE5DA += obtenerValorPartidaDob("E5AA");
			dVALORE5D += obtenerValorPartidaDob("E5II");
			
			// Siguiente registro
		    anteriorReg = registroActual;
		    registroActual = siguienteRegistro(registroActual, nReg, motor, "E3REGESTAGR/DATO");
		}
		motor.move("E3REGESTAGR/DATO", posicion);
		
		// Recorremos los registros de FREATRENTAS del contribuyente
		dF1EJD = 0;
		dVALORFD = 0;
		posicion = motor.getPosicion("FREATRENTAS/DATO");
		registroActual = motor.moveFirst("FREATRENTAS/DATO");
		nReg = motor.recordCount("FREATRENTAS/DATO");
		anteriorReg = 0;
		while((registroActual != anteriorReg)) {
			
			// Recorremos todas las actividades económicas declaradas
			dF1EJD += obtenerValorPartidaDob("F1EJ");
			dVALORFD += obtenerValorPartidaDob("F1EH");
			
			// Siguiente registro
		    anteriorReg = registroActual;
		    registroActual = siguienteRegistro(registroActual, nReg, motor, "FREATRENTAS/DATO");
		}
		motor.move("FREATRENTAS/DATO", posicion);
		
		// Spouse totals are reset outside the if so that, with no spouse, they read 0 instead of
		// keeping the totals of an earlier call. The H1 and H2 blocks follow the same rule.
		dT135C = 0;
		dVALORE1C = 0;
		dE4ARC = 0;
		dVALORE4C = 0;
		dT5AMC = 0;
		dVALORE5CA = 0;
		dVALORE5C = 0;
		dF1EJC = 0;
		dVALORFC = 0;
		// The spouse block only runs when isBConyuge is true. Without it, the spouse totals keep
		// the zeros set just above.
		if (Irpf2010.isBConyuge()) {
				
			// Recorremos los registros de E1REGESTDIR del cónyuge.
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);		
			posicion = motor.getPosicion("E1REGESTDIR/DATO");
			registroActual = motor.moveFirst("E1REGESTDIR/DATO");
			nReg = motor.recordCount("E1REGESTDIR/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dT135C += obtenerValorPartidaDob("T135");
				dVALORE1C += obtenerValorPartidaDob("T109");
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E1REGESTDIR/DATO");
			}
			motor.move("E1REGESTDIR/DATO", posicion);	
			
			// Recorremos los registros de E2REGESTOBJ del cónyuge
			posicion = motor.getPosicion("E2REGESTOBJ/DATO");
			registroActual = motor.moveFirst("E2REGESTOBJ/DATO");
			nReg = motor.recordCount("E2REGESTOBJ/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dE4ARC+= obtenerValorPartidaDob("E4AR");
				dVALORE4C += obtenerValorPartidaDob("E4AA");
						
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E2REGESTOBJ/DATO");
			}
			motor.move("E2REGESTOBJ/DATO", posicion);
			
			// Recorremos los registros de E3REGESTAGR del cónyuge.
			posicion = motor.getPosicion("E3REGESTAGR/DATO");
			registroActual = motor.moveFirst("E3REGESTAGR/DATO");
			nReg = motor.recordCount("E3REGESTAGR/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas.
				dT5AMC += obtenerValorPartidaDob("T5AM");
				dVALORE5CA += obtenerValorPartidaDob("E5AA");
				dVALORE5C += obtenerValorPartidaDob("E5II");				
				
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E3REGESTAGR/DATO");
			}
			motor.move("E3REGESTAGR/DATO", posicion);		

			// Recorremos los registros de FREATRENTAS del cónyuge
			posicion = motor.getPosicion("FREATRENTAS/DATO");
			registroActual = motor.moveFirst("FREATRENTAS/DATO");
			nReg = motor.recordCount("FREATRENTAS/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dF1EJC += obtenerValorPartidaDob("F1EJ");
				dVALORFC += obtenerValorPartidaDob("F1EH");
				
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "FREATRENTAS/DATO");
			}
			motor.move("FREATRENTAS/DATO", posicion);

		}
		
		dT135H1 = 0;
		dVALORE1H1 = 0;
		dE4ARH1 = 0;
		dVALORE4H1 = 0;
		dT5AMH1 = 0;
		dVALORE5H1A = 0;
		dVALORE5H1 = 0;	
		dF1EJH1 = 0;
		dVALORFH1 = 0;
		if (Irpf2010.isBHijo1()) {
	        
			// Recorremos los registros de E1REGESTDIR del primer hijo
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);		
			posicion = motor.getPosicion("E1REGESTDIR/DATO");
			registroActual = motor.moveFirst("E1REGESTDIR/DATO");
			nReg = motor.recordCount("E1REGESTDIR/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dT135H1 += obtenerValorPartidaDob("T135");
				dVALORE1H1 += obtenerValorPartidaDob("T109");
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E1REGESTDIR/DATO");
			}
			motor.move("E1REGESTDIR/DATO", posicion);	
			
			// Recorremos los registros de E2REGESTOBJ del primer hijo
			posicion = motor.getPosicion("E2REGESTOBJ/DATO");
			registroActual = motor.moveFirst("E2REGESTOBJ/DATO");
			nReg = motor.recordCount("E2REGESTOBJ/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dE4ARH1 += obtenerValorPartidaDob("E4AR");
				dVALORE4H1 += obtenerValorPartidaDob("E4AA");
			
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E2REGESTOBJ/DATO");
			}
			motor.move("E2REGESTOBJ/DATO", posicion);
			
			// Recorremos los registros de E3REGESTAGR del primer hijo.
			posicion = motor.getPosicion("E3REGESTAGR/DATO");
			registroActual = motor.moveFirst("E3REGESTAGR/DATO");
			nReg = motor.recordCount("E3REGESTAGR/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas.
				dT5AMH1 += obtenerValorPartidaDob("T5AM");
				dVALORE5H1A += obtenerValorPartidaDob("E5AA");
				dVALORE5H1 += obtenerValorPartidaDob("E5II");					
				
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E3REGESTAGR/DATO");
			}
			motor.move("E3REGESTAGR/DATO", posicion);
			
			// Recorremos los registros de FREATRENTAS del primer hijo
			posicion = motor.getPosicion("FREATRENTAS/DATO");
			registroActual = motor.moveFirst("FREATRENTAS/DATO");
			nReg = motor.recordCount("FREATRENTAS/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dF1EJH1 += obtenerValorPartidaDob("F1EJ");
				dVALORFH1 += obtenerValorPartidaDob("F1EH");
				
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "FREATRENTAS/DATO");
			}
			motor.move("FREATRENTAS/DATO", posicion);

		}
		
		dT135H2 = 0;
		dVALORE1H2 = 0;
		dE4ARH2 = 0;
		dVALORE4H2 = 0;
		dT5AMH2 = 0;
		dVALORE5H2A = 0;
		dVALORE5H2 = 0;	
		dF1EJH2 = 0;
		dVALORFH2 = 0;
		if (Irpf2010.isBHijo2()) {
						
			// Recorremos los registros de E1REGESTDIR del segundo hijo
			motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);		
			posicion = motor.getPosicion("E1REGESTDIR/DATO");
			registroActual = motor.moveFirst("E1REGESTDIR/DATO");
			nReg = motor.recordCount("E1REGESTDIR/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dT135H2 += obtenerValorPartidaDob("T135");
				dVALORE1H2 += obtenerValorPartidaDob("T109");
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E1REGESTDIR/DATO");
			}
			motor.move("E1REGESTDIR/DATO", posicion);	
			
			// Recorremos los registros de E2REGESTOBJ del segundo hijo
			posicion = motor.getPosicion("E2REGESTOBJ/DATO");
			registroActual = motor.moveFirst("E2REGESTOBJ/DATO");
			nReg = motor.recordCount("E2REGESTOBJ/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dE4ARH2 += obtenerValorPartidaDob("E4AR");
				dVALORE4H2 += obtenerValorPartidaDob("E4AA");
							
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E2REGESTOBJ/DATO");
			}
			motor.move("E2REGESTOBJ/DATO", posicion);
			
			// Recorremos los registros de E3REGESTAGR del segundo hijo.
			posicion = motor.getPosicion("E3REGESTAGR/DATO");
			registroActual = motor.moveFirst("E3REGESTAGR/DATO");
			nReg = motor.recordCount("E3REGESTAGR/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas.
				dT5AMH2 += obtenerValorPartidaDob("T5AM");
				dVALORE5H2A += obtenerValorPartidaDob("E5AA");
				dVALORE5H2 += obtenerValorPartidaDob("E5II");					
				
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "E3REGESTAGR/DATO");
			}
			motor.move("E3REGESTAGR/DATO", posicion);

			// Recorremos los registros de FREATRENTAS del segundo hijo
			posicion = motor.getPosicion("FREATRENTAS/DATO");
			registroActual = motor.moveFirst("FREATRENTAS/DATO");
			nReg = motor.recordCount("FREATRENTAS/DATO");
			anteriorReg = 0;
			while((registroActual != anteriorReg)) {
				
				// Recorremos todas las actividades económicas declaradas
				dF1EJH2 += obtenerValorPartidaDob("F1EJ");
				dVALORFH2 += obtenerValorPartidaDob("F1EH");
				
				// Siguiente registro
			    anteriorReg = registroActual;
			    registroActual = siguienteRegistro(registroActual, nReg, motor, "FREATRENTAS/DATO");
			}
			motor.move("FREATRENTAS/DATO", posicion);

		}
	}		

	/**
	 * Indica si el valor de VINCU del declarante coincide con el indicado.
	 * @param vincu Valor de VINCU para el que se quiere comprobar su validez.
	 * @param decla Declarante del que se comprueba su valor de VINCU
	 * @return 1 si coincide (sin distinguir mayúsculas), 0 en otro caso.
	 */
	private static int sumaVincu(String vincu, int decla) {
		
		int suma = 0;
		// decla is used as the index into sVincu. A null vincu gives 0, while a null entry in
		// sVincu throws.
		if (sVincu[decla].equalsIgnoreCase(vincu)) {
			// SUMAMOS 1.
			suma = 1;
		}
		return suma;
	}

	/**
     * Comprueba que el VINCU del declarante sea "E" o "D" y que se cumpla alguna de estas
     * condiciones: FALLH a "true", modalidad 1, año anterior a 1993 con modalidad distinta
     * de 2 y 4, o decla igual a 0.
     * @param anoE Año a comprobar.
     * @param modalidad Modalidad.
     * @param decla Indicador comparado con 0.
     * @param ind Índice del declarante en sVincu y sFALLH.
     * @return El resultado de la comprobación.
     */
	private static boolean condicionFA10(int anoE, int modalidad, int decla, int ind) {
		
		boolean bol1993 = (anoE < 1993 && modalidad != 2 && modalidad != 4);
		// Within a declarant whose VINCU is "E" or "D", with decla 1 and FALLH "false", this check
		// and condicionNFA10 are exact opposites. For example, anoE 1990 with modalidad 3 gives
		// true here and false there, and anoE 1995 with modalidad 3 gives the reverse. If decla is
		// neither 0 nor 1, or FALLH is neither "true" nor "false", both checks can be false.
		return (((sVincu[ind].equalsIgnoreCase("E")) || (sVincu[ind].equalsIgnoreCase("D")))) && ((sFALLH[ind].equalsIgnoreCase("true")) || (modalidad == 1) || (bol1993) || (decla == 0)); 

	}
	
	/**
     * Comprueba que el VINCU del declarante sea "E" o "D", que decla sea 1, que FALLH sea
     * "false" y que el año sea posterior a 1992 con modalidad distinta de 1, o que la
     * modalidad sea 2 o 4.
     * @param anoE Año a comprobar.
     * @param modalidad Modalidad.
     * @param decla Indicador que debe valer 1.
     * @param ind Índice del declarante en sVincu y sFALLH.
     * @return El resultado de la comprobación.
     */
	private static boolean condicionNFA10(int anoE, int modalidad, int decla, int ind) {
		
		// This is the negation of the year and modalidad test in condicionFA10, because modalidad
		// 2 or 4 already means modalidad is not 1.
		boolean bol1993 = ((anoE > 1992 && modalidad != 1) || (modalidad == 2) || (modalidad == 4));
		return ((((sVincu[ind].equalsIgnoreCase("E")) || (sVincu[ind].equalsIgnoreCase("D")))) && (decla == 1) && (sFALLH[ind].equalsIgnoreCase("false")) && (bol1993));

	}
	
	/**
	 * Comprueba que la opción sea "true", que la edad sea menor de 30 o vincu sea "true",
	 * y que la suma de los importes no sea cero.
	 * @param opcion Opción a comprobar.
	 * @param edad Edad.
	 * @param vincu Valor alternativo a la condición de edad.
	 * @return El resultado de la comprobación.
	 */
	private static boolean condicionPA6(String opcion, int edad, String vincu, double a1, double a2, double a3, double a4) {
		 
		// edad 29 passes the age test and 30 does not, and condicionPA7Conj uses edad >= 30 as the
		// opposite. The four amounts are summed before the comparison, so 100 and -100 cancel and
		// the result is false. A null opcion throws.
		return ((opcion.equalsIgnoreCase("true")) && ((edad < 30) || (vincu.equalsIgnoreCase("true"))) && ((a1 + a2 + a3 + a4) != 0)); 
	}
	
	/**
	 * Comprueba que la base sea cero, la opción sea "true", que a1 + a2 no supere 24761
	 * y que la suma de a3 a a6 no sea cero.
	 * @param base Base a comprobar.
	 * @param opcion Opción a comprobar.
	 * @return El resultado de la comprobación.
	 */
	private static boolean condicionPA7(double base, String opcion, double a1, double a2, double a3, double a4, double a5, double a6) {
		 
		// The limit is inclusive: a1 + a2 of 24761 passes and 24761.01 fails. base must be exactly
		// 0.0, so a small rounding remainder fails the check. A null opcion throws.
		return ((base == 0) && (opcion.equalsIgnoreCase("true")) && (((a1 + a2) <= 24761)) && (((a3 + a4 + a5 + a6) != 0))); 
	}
	
	/**
	 * Comprueba que op1 sea "true", que vincu sea "false" o que la edad sea de 30 o más
	 * con op2 a "false", y que la suma de los importes no sea cero.
	 * @param op1 Primera opción.
	 * @param vincu Valor a comprobar.
	 * @param edad Edad.
	 * @param op2 Segunda opción.
	 * @return El resultado de la comprobación.
	 */
	private static boolean condicionPA7Conj(String op1, String vincu, int edad, String op2,  double a1, double a2, double a3, double a4) {
		 
		// Compared with condicionPA6 for the same edad and vincu: edad 30 with vincu "false" fails
		// the age part there but passes here when op1 is "true". As in PA6, amounts that cancel to
		// 0 give false.
		return ((op1.equalsIgnoreCase("true")) && ((vincu.equalsIgnoreCase("false")) || ((edad >= 30) && (op2.equalsIgnoreCase("false")))) && ((a1 + a2 + a3 + a4) != 0)); 
	}
	
}
