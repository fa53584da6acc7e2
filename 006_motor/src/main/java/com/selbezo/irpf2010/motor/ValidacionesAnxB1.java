/*
 * Runs consistency checks on the B1 annex: each public static method gets the current declarant
 * from FuncionesRenta.cualDeclaracion, opens its rule-engine view with irDeclaracion, reads named
 * entries with obtenerPartidaString and returns false when its rule fails. Most rules pair an
 * amount or flag with a count or key, and report through dialogo when the first is set but the
 * second is zero or empty. Calls passing 11 to dialogo also treat a return of 4 as failure, while
 * calls passing 10 ignore the return value. validaA9 walks ascendant and descendant records with
 * the engine cursor and tallies them into four static counters that it resets first, so those
 * counters only hold meaningful values during or after a call to validaA9. Values that fail to
 * parse throw NumberFormatException out of the calling method.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Validaciones del anexo B1.
 */
public class ValidacionesAnxB1 extends Validaciones {

    /**
     * Ascendientes mayores de 74 años
     */
    private static int iAsc;
    /**
     * Ascendientes con edad entre 1 y 74 años
     */
    private static int iAscD;
    /**
     * Hijos no mayor 18 años
     */
    private static int hijoA;
    /**
     * Hijos mayores
     */
    private static int hijoB;



    /*
     * Método validaA1()
     */
    public static boolean validaA1() {
        // Fails when either count is zero while its paired amount is nonzero; for example MENORA1
        // = 2 with NUM1A1 = 0 shows 100R084 and returns false even if the HIJOSA1/NUM2A1 pair is
        // consistent.
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             // If cualDeclaracion throws, the exception is only logged and elDeclarante stays
             // null, which is still passed to irDeclaracion below; the other validators repeat
             // this same pattern.
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        // Concatenating with "" turns the engine value into a String before parsing; text that is
        // not a number, an empty value included, throws NumberFormatException, which this method
        // does not catch.
        double NumMenor = Double.parseDouble("" + lmr.obtenerPartidaString("MENORA1"));
        double NumMenorM = Double.parseDouble("" + lmr.obtenerPartidaString("HIJOSA1"));
        int iNum1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1A1"));
        int iNum2 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM2A1"));
        if ((NumMenor != 0 && iNum1 == 0) || (NumMenorM != 0 && iNum2 == 0)) {
            marca = 1;
            dialogo("100R084", 10);
        }
        return (marca == 0);
    }
     /*
     * Método validaA3()
     */
    public static boolean validaA3() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dImporte = Double.parseDouble("" + lmr.obtenerPartidaString("IMP1A3"));
        int iValorP = Integer.parseInt("" + lmr.obtenerPartidaString("VP1A3"));
        // Any nonzero amount, negative ones included, requires a nonzero VP1A3.
        if (dImporte != 0 && iValorP == 0 ) {
            marca = 1;
            dialogo("100R381", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaA7()
     */
    public static boolean validaA7() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dCuantia = Double.parseDouble("" + lmr.obtenerPartidaString("C02A7"));
        int iNUM1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1A7"));
        // Same rule and message as validaA1: a nonzero amount, of either sign, needs a nonzero
        // count.
        if (dCuantia != 0 && iNUM1 == 0) {
            marca = 1;
            dialogo("100R084", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaA9()
     */
    public static boolean validaA9() {
        // These counters are shared with condAscendicientes, condDescendicientes and
        // condDescendicientesH, which only increment them; resetting them here keeps tallies from
        // an earlier call out of this one.
        iAsc = 0;
        iAscD = 0;
        hijoA = 0;
        hijoB = 0;
        boolean bError = false;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        int numA9 = Integer.parseInt( "" + lmr.obtenerPartidaString("NUMA9") );
        // Boolean.parseBoolean gives true only for the text "true" in any letter case; anything
        // else, null included, gives false.
        boolean reqA9 = Boolean.parseBoolean( lmr.obtenerPartidaString("REQA9") );
        long nRecAnt = 0;
        long nRec = lmr.moveFirst("ASCENDIENTES/ASCENDIENTE");
        // The body runs at least once, on the record moveFirst lands on, and the loop ends when
        // moveNext returns the same number as before. Example with three records: 1, then 2, then
        // 3, and moveNext returning 3 again stops it, so each record is counted once only while
        // the cursor stays put at the end.
        do {
            nRecAnt = nRec;
            condAscendicientes(lmr);
            nRec = lmr.moveNext("ASCENDIENTES/ASCENDIENTE");

            } while (nRec != nRecAnt);

        long nRecAntH = 0;
        long nRecH = lmr.moveFirst("DESCENDIENTES/HIJO");
        // Same cursor walk over the descendant list, feeding hijoA and hijoB through
        // condDescendicientes.
        do {
            nRecAntH = nRecH;
            condDescendicientes(lmr);
            nRecH = lmr.moveNext("DESCENDIENTES/HIJO");

            } while (nRecH != nRecAntH);

        // The two descendants held in the numbered _H1 and _H2 entries are classified with the
        // same rules and add to the same hijoA and hijoB totals.
        condDescendicientesH(lmr, 1);

        condDescendicientesH(lmr, 2);

        /** regla de validación P-304*/
        String fnacH1 = lmr.obtenerPartidaString("FNAC_H1");
        String fnacH2 = lmr.obtenerPartidaString("FNAC_H2");
        String otrs1 = lmr.obtenerPartidaString("OTRS_H1");
        String otrs2 = lmr.obtenerPartidaString("OTRS_H2");
        // bError is threaded through both calls, so once either one sets it, it stays true; both
        // prompts can appear in one run.
        bError = errorP304(fnacH1, otrs1, bError);
        bError = errorP304(fnacH2, otrs2, bError);

        // When REQA9 is set, at least one descendant must have been counted in hijoA.
        if (reqA9 && hijoA == 0) {
            bError = true;
            dialogo("100P213", 10);
        }
        // Example: NUMA9 = 2 with only one ascendant aged over 74 gives iAsc = 1, so 100R282 is
        // shown and the method returns false.
        if (numA9 > iAsc) {
            bError = true;
            dialogo("100R282", 10);
        }
        return !bError;
    }
    /*
     * Método validaA11()
     */
    public static boolean validaA11() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dVal31A11 = Double.parseDouble("" + lmr.obtenerPartidaString("VAL31A11"));
        String sVCCC1A11 = lmr.obtenerPartidaString("VCCC1A11");
        // Only a positive VAL31A11 requires VCCC1A11; zero or negative values skip the check.
        if (dVal31A11 > 0 && sVCCC1A11.equals("")) {
            marca = 1;
            dialogo("100R311", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaA12()
     */
    public static boolean validaA12() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dVal31A12 = Double.parseDouble("" + lmr.obtenerPartidaString("VAL31A12"));
        String sVCCC1A12 = lmr.obtenerPartidaString("VCCC1A12");
        // Same rule as validaA11, applied to the A12 entries with message 100R312.
        if (dVal31A12 > 0 && sVCCC1A12.equals("")) {
            marca = 1;
            dialogo("100R312", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaAR1()
     */
    public static boolean validaAR1() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dCuantia = Double.parseDouble("" + lmr.obtenerPartidaString("CO2AR1"));
        int iNUM1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1AR1"));
        // Unlike validaA7, only a strictly positive amount triggers the check; a negative CO2AR1
        // passes.
        if (dCuantia > 0 && iNUM1 == 0) {
            marca = 1;
            dialogo("100R084", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaAR2()
     */
    public static boolean validaAR2() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dCO2AR2 = Double.parseDouble("" + lmr.obtenerPartidaString("CO2AR2"));
        int iCONVAR2 = Integer.parseInt("" + lmr.obtenerPartidaString("CONVAR2"));
        // Here any nonzero amount, negative included, needs a nonzero CONVAR2.
        if (dCO2AR2 != 0 && iCONVAR2 == 0) {
            marca = 1;
            dialogo("100R104", 10);
        }
        return (marca == 0);
    }
   /*
    * Método validaAR3()
    */
    public static boolean validaAR3() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dCuantia = Double.parseDouble("" + lmr.obtenerPartidaString("CO2AR3"));
        int iNUM1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1AR3"));
        // Strictly positive amount with zero count fails, as in validaAR1.
        if (dCuantia > 0 && iNUM1 == 0) {
            marca = 1;
            dialogo("100R084", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaPA1()
     */
    public static boolean validaPA1() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dCantidad = Double.parseDouble("" + lmr.obtenerPartidaString("C02PA1"));
        int iNum1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1PA1"));
        // A positive C02PA1 with zero NUM1PA1 shows 100R216.
        if (dCantidad > 0 && iNum1 == 0) {
            marca = 1;
            dialogo("100R216", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaPA3()
     */
    public static boolean validaPA3() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dImporte = Double.parseDouble("" + lmr.obtenerPartidaString("IMP1PA3"));
        int iNum1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1PA3"));
        // A positive IMP1PA3 with zero NUM1PA3 shows 100R177.
        if (dImporte > 0 && iNum1 == 0) {
            marca = 1;
            dialogo("100R177", 10);
        }
        return (marca == 0);
    }

    /*
     * Método validaPA4()
     */
    public static boolean validaPA4() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        // When DECPA4 parses as true, PORPA4 must be nonzero.
        Boolean bDecPA4 = Boolean.parseBoolean(lmr.obtenerPartidaString("DECPA4"));
        int iPorPA4 = Integer.parseInt( "" + lmr.obtenerPartidaString("PORPA4") );
        if (bDecPA4 && iPorPA4 == 0) {
            marca = 1;
            dialogo("100R343", 10);
        }
        return (marca == 0);
    }

    /*
     * Método validaPA5()
     */
    public static boolean validaPA5() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dImporte1 = Double.parseDouble("" + lmr.obtenerPartidaString("IMP1PA5"));
        int iMR1 = Integer.parseInt( lmr.obtenerPartidaString("MR1PA5"));
        double dImporte2 = Double.parseDouble("" + lmr.obtenerPartidaString("IMP2PA5"));
        int iMR2 = Integer.parseInt( lmr.obtenerPartidaString("MR2PA5"));
        // Because of the else-if, at most one dialog appears: the second pair is only checked when
        // the first passes. Example: IMP1PA5 = 0 and IMP2PA5 = 50 with MR2PA5 = 0 reaches the
        // second branch.
        if (dImporte1 > 0 && iMR1 == 0) {
            marca = 1;
            dialogo("100R354", 10);
        } else if (dImporte2 > 0 && iMR2 == 0) {
            marca = 1;
            dialogo("100R354", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaPA9()
     */
    public static boolean validaPA9() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dCantidad = Double.parseDouble("" + lmr.obtenerPartidaString("C02PA9"));
        int iNum1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1PA9"));
        // Positive amount with zero count shows 100R084, as in validaA1.
        if (dCantidad > 0 && iNum1 == 0) {
            marca = 1;
            dialogo("100R084", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaPA10()
     */
    public static boolean validaPA10() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dCantidad = Double.parseDouble("" + lmr.obtenerPartidaString("C02PA10"));
        int iNum1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1PA10"));
        // Same rule as validaPA9 on the PA10 entries.
        if (dCantidad > 0 && iNum1 == 0) {
            marca = 1;
            dialogo("100R084", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaPA11()
     */
    public static boolean validaPA11() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        boolean bCat1 = Boolean.parseBoolean(lmr.obtenerPartidaString("CAT1TPA11"));
        boolean bCat2 = Boolean.parseBoolean(lmr.obtenerPartidaString("CAT2TPA11"));
        int iNum = Integer.parseInt("" + lmr.obtenerPartidaString("NUMPA11"));
        // Either category flag set with a zero NUMPA11 fails.
        if ((bCat1 || bCat2) && iNum == 0) {
            marca = 1;
            dialogo("100R084", 10);
        }
        return (marca == 0);
    }
    /*
     * Método validaPA12()
     */
    public static boolean validaPA12() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        boolean bReqPA12 = Boolean.parseBoolean(lmr.obtenerPartidaString("REQPA12"));
        int nHijoM3 = 0;
        // The whole check runs only when REQPA12 parses as true; otherwise the method returns
        // true.
        if (bReqPA12) {
	        //HIJO1
	        String fnacH1 = lmr.obtenerPartidaString("FNACDLGNOMH_H1");
                boolean r8000H1 = Boolean.parseBoolean(lmr.obtenerPartidaString("R8000DLGNOMH_H1"));
	        int iEdadH1 = Integer.parseInt(lmr.obtenerPartidaString("EDADH1"));
		// HIJO2
		String fnacH2 = lmr.obtenerPartidaString("FNACDLGNOMH_H2");
                boolean r8000H2 = Boolean.parseBoolean(lmr.obtenerPartidaString("R8000DLGNOMH_H2"));
                int iEdadH2 = Integer.parseInt(lmr.obtenerPartidaString("EDADH2"));
                // DESCENDIENTES
                String sMINUSH1 = lmr.obtenerPartidaString("MINUSDLGNOMH_H1");
                String sMINUSH2 = lmr.obtenerPartidaString("MINUSDLGNOMH_H2");
		// The two numbered descendants are counted with their own R8000 flags, so one with that
		// flag set is not counted.
		nHijoM3 = calcularHijosSin8000(fnacH1, iEdadH1, sMINUSH1, r8000H1, nHijoM3);
                nHijoM3 = calcularHijosSin8000(fnacH2, iEdadH2, sMINUSH2, r8000H2, nHijoM3);
		// The record count is the stop bound for the walk below.
		long nRecCount = lmr.recordCount("DESCENDIENTES/HIJO");
		
                        long nRecAnt = 0;
                        long nRec = lmr.moveFirst("DESCENDIENTES/HIJO");

			// recorre los descendientes hasta el último registro o hasta que el cursor no avance
			while (nRec != nRecAnt) {
				String fnac = lmr.obtenerPartidaString("FNAC");
				int iEdad = Integer.parseInt(lmr.obtenerPartidaString("EDADH"));
                                String sMINUS = lmr.obtenerPartidaString("MINUSDLG");
                                // Passing false for r8000 means list records are never excluded by
                                // that flag, only by birth date, age and MINUSDLG.
                                nHijoM3 = calcularHijosSin8000(fnac, iEdad, sMINUS, false, nHijoM3);
				
                                nRecAnt = nRec;
				// Example with two records: nRec = 1 is processed and moveNext gives 2; record 2
				// is processed and 2 equals nRecCount, so the loop breaks. If moveFirst returns 0,
				// the loop never runs because nRecAnt also starts at 0.
				if (nRec == nRecCount) {
					break;
				}
                                nRec = lmr.moveNext("DESCENDIENTES/HIJO");
			}
			// The prompt is only shown when no descendant qualified, and the check fails only if
			// dialogo returns 4.
			if (nHijoM3 == 0 && dialogo("100P294", 11) == 4)
                        marca = 1;
            }
          return (marca == 0);
          }
    /*
     * Método validaPA13()
     */
    public static boolean validaPA13() {
        int marca = 0;
        return (marca == 0);
    }

    /*
     * Método validaIB1()
     */
    public static boolean validaIB1() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dImporte = Double.parseDouble("" + lmr.obtenerPartidaString("IMP1IB1"));
        int iNum1 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM1IB1"));
        int iNum2 = Integer.parseInt("" + lmr.obtenerPartidaString("NUM2IB1"));
        // Fails when both counts sum to zero and the amount is positive; for example NUM1IB1 = 0,
        // NUM2IB1 = 0 and IMP1IB1 = 300.
        if ( iNum1 + iNum2 == 0 && dImporte > 0) {
            marca = 1;
            dialogo("100R217", 10);
        }
        return (marca == 0);
    }
	/*
	 * Método validaIB5()
	 */
        public static boolean validaIB5() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        boolean bIndv = Boolean.parseBoolean(lmr.obtenerPartidaString("INDV"));
        int iNCom1 = Integer.parseInt("" + lmr.obtenerPartidaString("COM1IB5"));
        int iNCom2 = Integer.parseInt("" + lmr.obtenerPartidaString("COM2IB5"));
        int iNUF1 = Integer.parseInt("" + lmr.obtenerPartidaString("UF1IB5"));
        int iNUF2 = Integer.parseInt("" + lmr.obtenerPartidaString("UF2IB5"));
        // The first prompt applies only when INDV is false and Irpf2010.isBConjunta() is true.
        if (!bIndv && Irpf2010.isBConjunta()) {
            // && binds tighter than ||, so this reads (UF1 zero and COM1 positive) or (UF2 zero
            // and COM2 positive).
            if (iNUF1 == 0 && iNCom1 > 0 || iNUF2 == 0 && iNCom2 > 0) {
                if (dialogo("100P185", 11) == 4) {
                    marca = 1;
                }
            }
        }
        // Which rule follows depends on the declarant type; a null elDeclarante matches neither
        // branch.
        if (elDeclarante == Declarantes.Hijo1 || elDeclarante == Declarantes.Hijo2) {
            // Example: COM1IB5 = 1 and COM2IB5 = 1 sum to 2, so 100R254 is shown and the method
            // returns false.
            if (iNCom1 + iNCom2 > 1) {
                marca = 1;
                dialogo("100R254", 10);
            }
        }
        else if (elDeclarante == Declarantes.Declarante || elDeclarante == Declarantes.Conyuge) {
            // The reverse of the joint-filing test: a unit value present with its companion COM
            // value zero.
            if (iNUF1 > 0 && iNCom1 == 0 || iNUF2 > 0 && iNCom2 == 0) {
                if (dialogo("100P328", 11) == 4) {
                    marca = 1;
                }
            }
        }
        return (marca == 0);
    }
    /*
     * Método validaIB6()
     */
    public static boolean validaIB6() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dIGAIB6 = Double.parseDouble("" + lmr.obtenerPartidaString("IGAIB6"));
        double dNHEIB6 = Double.parseDouble("" + lmr.obtenerPartidaString("NHEIB6"));
        double dIBIIB6 = Double.parseDouble("" + lmr.obtenerPartidaString("IBIIB6"));
        // Returns false at once, so 100P163 is only asked when NHEIB6 is nonzero.
        if (dIGAIB6 > 0 && dNHEIB6 == 0) {
            marca = 1;
            dialogo("100R219", 10);
            return false;
        }
        else if (dIGAIB6 > 0 && dIBIIB6 == 0) {
                 // Reached only when IGAIB6 is positive, NHEIB6 is nonzero and IBIIB6 is zero.
                 if (dialogo("100P163", 11) == 4) {
                     marca = 1;
                }
        }
      return (marca == 0);
    }
    /*
     * Método validaIB8IB9
     */
       public static boolean validaIB8IB9() {
        int marca = 0;
        Declarantes elDeclarante = null;
        try {
             elDeclarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
             AEATLogger.getLogger().fatal("", ex);
        }
        IMotor lmr = FuncionesRenta.irDeclaracion(elDeclarante);
        double dIB8TPO = Double.parseDouble("" + lmr.obtenerPartidaString("TPOIB8"));
        double dIB9TPO = Double.parseDouble("" + lmr.obtenerPartidaString("TPOIB9"));
        double dIB8AJD = Double.parseDouble("" + lmr.obtenerPartidaString("AJDIB8"));
        double dIB9AJD = Double.parseDouble("" + lmr.obtenerPartidaString("AJDIB9"));
        boolean bSum = false;
        if (true) {
            // Example: TPOIB8 = 4000 and TPOIB9 = 3500 sum to 7500, which is over 7200, so bSum is
            // set whatever the AJD amounts are.
            if ((dIB8TPO + dIB9TPO > 7200)  || (dIB8AJD + dIB9AJD > 1200))
            bSum = true;
        }
        else if (!true) {
            if ((dIB8TPO + dIB9TPO > 5400)  || (dIB8AJD + dIB9AJD > 900))
            bSum = true;
        }
        // The prompt only fails the check when dialogo returns 4.
        if (bSum) {
             if (dialogo("100P329", 11) == 4) {
                marca = 1;
             }
        }
        return (marca == 0);
    }
    /*
     * Condiciones de Ascendientes
     */
    private static void condAscendicientes(IMotor lmr) {
	// A null or empty EDADA leaves the age at 0, so the record is counted in neither total.
	String sEdad = "";
        int iEdad = 0;
        sEdad = lmr.obtenerPartidaString("EDADA");
	if(sEdad != null && !sEdad.equalsIgnoreCase("")){
	iEdad = Integer.parseInt(sEdad);
        }
	// Example: age 75 increments iAsc, age 74 increments iAscD, and age 0 or below increments
	// neither.
	if (iEdad > 74) {
           iAsc++;
        }
        if (iEdad < 75 && iEdad > 0) {
           iAscD++;
        }
    }
    private static void condDescendicientes(IMotor lmr) {
         // A record with an empty FNAC is skipped entirely and adds to neither hijoA nor hijoB.
         boolean nIncapacitadoH = false;
         String sFnac = lmr.obtenerPartidaString("FNAC");
         nIncapacitadoH = sFnac.equals("")?true:false;
	 if (!nIncapacitadoH) {
         String sEdad = "";
         int iEdad = 0;
         sEdad = lmr.obtenerPartidaString("EDADH");
	 if(sEdad != null && !sEdad.equalsIgnoreCase("")){
	 iEdad = Integer.parseInt(sEdad);
       }
       String sOtra = "";
       sOtra = lmr.obtenerPartidaString("OTRS");
       // An empty OTRS is treated as 0.
       int iOtra = Integer.parseInt( (sOtra.equals(""))?"0":lmr.obtenerPartidaString("OTRS"));
	// The two tests never both hold for one record. Example: age 20 with OTRS 0 or 3, or any age
	// with OTRS 1, counts in hijoB; age 10 with OTRS 0 or 3, or any age with OTRS 2 or 4, counts
	// in hijoA; age 20 with another code counts in neither.
	if ((iEdad >=18 && (iOtra == 3 || iOtra == 0)) || iOtra == 1) {
	    hijoB++;
	}
	if ((iEdad < 18 && iOtra != 1) || iOtra == 2 || iOtra == 4) {
	    hijoA++;
	}
      }
   }

    /**
     * Applies the same classification as condDescendicientes to the entries suffixed with i, which
     * validaA9 passes as 1 and 2.
     */
    private static void condDescendicientesH(IMotor lmr, int i) {
         boolean nIncapacitadoH = false;
         String sFnac = lmr.obtenerPartidaString("FNAC_H" + i);
         nIncapacitadoH = sFnac.equals("")?true:false;
	 if (!nIncapacitadoH) {
         String sEdad = "";
         int iEdad = 0;
         sEdad = lmr.obtenerPartidaString("EDADH"+i);
	 if(sEdad != null && !sEdad.equalsIgnoreCase("")){
	 iEdad = Integer.parseInt(sEdad);
       }
      String sOtra = "";
      sOtra = lmr.obtenerPartidaString("OTRS_H"+i);
      int iOtra = Integer.parseInt( (sOtra.equals(""))?"0":lmr.obtenerPartidaString("OTRS_H"+i));
	if ((iEdad >=18 && (iOtra == 3 || iOtra == 0)) || iOtra == 1) {
	    hijoB++;
	}
	if ((iEdad < 18 && iOtra != 1) || iOtra == 2 || iOtra == 4) {
	    hijoA++;
	}
        }
    }
    /**
     * Rutina regla validación P-304 para Hijos
     * @param fnac
     * @param otrs
     * @param bError
     * @return el indicador de error actualizado
     */
    private static boolean errorP304(String fnac, String otrs, boolean bError) {
        // Matches a non-empty birth date for which comparaFechas against "01011992" is negative
        // with OTRS "3" or empty, or any record with OTRS "1" whatever its date.
        if ((fnac.length() !=0
                  && FuncionesRenta.comparaFechas(fnac, "01011992") < 0
                  && (otrs.equalsIgnoreCase("3") || otrs.equalsIgnoreCase("")))
                  || otrs.equalsIgnoreCase("1")) {
               // If dialogo returns anything but 4, the incoming bError is returned unchanged, so
               // an error set by an earlier call is kept.
               if (dialogo("100P304", 11) == 4) {
               bError = true;
               }
        }
         return bError;
    }
    private static int calcularHijosSin8000(String fnac, int iEdad, String sMINUS,
            boolean r8000, int numeroHijos) {

        // && binds tighter than ||, so the age test reads age under 18, or age over 17 with a
        // non-blank MINUS value. Example: age 20 with a blank MINUS is not counted; age 12 with a
        // birth date and r8000 false adds one to numeroHijos.
        if (!fnac.equalsIgnoreCase("") && (iEdad < 18 || iEdad > 17
                && sMINUS.trim().length() > 0) && !r8000) {
            numeroHijos++;
        }
        return numeroHijos;
    }
}
