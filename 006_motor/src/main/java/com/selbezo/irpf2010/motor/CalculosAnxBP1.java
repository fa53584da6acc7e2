package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Contiene funciones que realizan los
 * calculos de las casillas del Anexo autonomico de la declaracion.
 */
public final class CalculosAnxBP1 {
    /**
     * Equals the length of the twelve-slot per-child arrays declared below.
     */
    private static final int CHIJOS = 12;
    /**
     * These two bounds match the substring(6, 10) calls that cut a four-digit year out of date
     * partidas.
     */
    private static final int CPOSINIANYO = 6;
    private static final int CPOSFINANYO = 10;
    /**
     * Number of filled slots in the per-child arrays after the last calculosPreviosAndalucia or
     * calculosPreviosBaleares call. Readers loop from 0 to ind - 1, so they must call one of those
     * fillers first; the count is shared by every method of the class.
     */
    private static int ind;
    /**
     * Per-child VINCU letters; slot k of every per-child array describes the same child. Each
     * array has twelve slots, and the fillers write slot ind before testing anything, so writing
     * slot 12 would throw ArrayIndexOutOfBoundsException.
     */
    private static String[] sVincu = new String[12];
    private static String[] sMinus = new String[12];
    /**
     * Holds "true"/"false" text. Hijo1 and Hijo2 always get "false"; descendants take their BFALLH
     * partida.
     */
    private static String[] sFALLH = new String[12];
    private static String[] sOTRS = new String[12];
    /**
     * sRSUP and sDECOM hold the R8000 and DEVOL text for Hijo1 and Hijo2 and "false" for every
     * descendant, so descendant entries always pass the tests that require "false".
     */
    private static String[] sRSUP = new String[12];
    private static String[] sDECOM = new String[12];
    /**
     * Year of birth per slot, or 0 when not read. calculosPreviosBaleares fills it only for
     * descendants.
     */
    private static int[] anyoNac = new int[12];
    /**
     * Adoption year per slot, 0 when the partida is empty or "0"; only calculosPreviosBaleares
     * fills it.
     */
    private static int[] anyoAdop = new int[12];
    /**
     * 1 when CalculosRenta.rentasHijos for that child exceeds 1800, else 0. Descendant slots
     * always stay 0.
     */
    private static int[] iCalculo = new int[12];
    /**
     * Per-member activity sums filled by calcularValoresActEco. Suffixes D, C, H1 and H2 are
     * filled from the Declarante, Conyuge, Hijo1 and Hijo2 declarations. E1 sums T109, E4 sums
     * E4AA, E5xA sums E5AA, E5x sums E5II and F sums F1EH over each member's records.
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
    /**
     * Companion sums from the same record walks: T135 over E1REGESTDIR, E4AR over E2REGESTOBJ,
     * T5AM over E3REGESTAGR and F1EJ over FREATRENTAS. Only balearesIB10 reads them.
     */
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

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private CalculosAnxBP1() { }

    /**
     * Efectua los calculos previos a la realización del Anexo B1
     * Obtiene si cada uno de los hijos está en las condiciones que se exigen en
     * el Anexo para tener derecho a deducción y guarda las partidas necesarias
     * para calcular dicha deducción
     */
    public static void calculosPreviosAndalucia() {

    	// If cualDeclaracion throws, the error is only logged and esContribuyente stays null, and
    	// that null is then handed to irDeclaracion. Every method that starts this way depends on
    	// cualDeclaracion succeeding.
    	Declarantes esContribuyente = null;
        try {
        	esContribuyente = FuncionesRenta.cualDeclaracion();
		} catch (Exception modeloNoValido) {
			AEATLogger.getLogger().fatal(modeloNoValido);
		}
        IMotor motor = FuncionesRenta.irDeclaracion(esContribuyente);
        // Restarts the slot count. Slots beyond the new count keep old data, but no loop reads
        // past ind.
        ind = 0;
        String bimpHijo;
        // Slot defaults are written before the presence test. When Hijo1 is absent, these zeros
        // stay at slot 0 for Hijo2 or the first descendant to overwrite.
        iCalculo[ind] = 0;
        anyoNac[ind] = 0;
        
        //Comprobación 1 hijo
        if (Irpf2010.isBHijo1()) {
            // The test is strictly greater, so an income of exactly 1800.00 leaves the flag at 0.
            if (CalculosRenta.rentasHijos(1) > 1800.0) {
                iCalculo[ind] = 1;
            }

            bimpHijo = motor.obtenerPartidaString("FNAC_H1");
            // There is no null or empty check here. FNAC_H1 must be at least ten characters long
            // with digits at index 6 to 9, otherwise substring or parseInt throws; the descendant
            // loop below checks first.
            anyoNac[ind] = Integer.parseInt(bimpHijo.substring(6, 10));

            bimpHijo = motor.obtenerPartidaString("VINCU_H1");
            sVincu[ind] = bimpHijo;
            
            bimpHijo = motor.obtenerPartidaString("MINUS_H1");
            sMinus[ind] = bimpHijo;
            
            //No hay partida en el Anexo para Hijo1 o Hijo2 que
            //indique fallecimiento
            sFALLH[ind] = "false";
            
            bimpHijo = motor.obtenerPartidaString("OTRS_H1");
            sOTRS[ind] = bimpHijo;
            
            bimpHijo = motor.obtenerPartidaString("R8000_H1");
            sRSUP[ind] = bimpHijo;
            
            bimpHijo = motor.obtenerPartidaString("DEVOL_H1");
            sDECOM[ind] = bimpHijo;
            // The count advances only for a present child, so filled slots stay packed from 0 with
            // no gaps.
            ind = ind + 1;
        }
        
        //Comprobación 2 hijo
        iCalculo[ind] = 0;
        anyoNac[ind] = 0;
        if (Irpf2010.isBHijo2()) {
            if (CalculosRenta.rentasHijos(2) > 1800.0) {
                iCalculo[ind] = 1;
            }

            bimpHijo = motor.obtenerPartidaString("FNAC_H2");
            anyoNac[ind] = Integer.parseInt(bimpHijo.substring(6, 10));

            bimpHijo = motor.obtenerPartidaString("VINCU_H2");
            sVincu[ind] = bimpHijo;
            
            bimpHijo = motor.obtenerPartidaString("MINUS_H2");
            sMinus[ind] = bimpHijo;
            
            //No hay partida en el Anexo para Hijo1 o Hijo2 que
            //indique fallecimiento
            sFALLH[ind] = "false";
            
            bimpHijo = motor.obtenerPartidaString("OTRS_H2");
            sOTRS[ind] = bimpHijo;
            
            bimpHijo = motor.obtenerPartidaString("R8000_H2");
            sRSUP[ind] = bimpHijo;
            
            bimpHijo = motor.obtenerPartidaString("DEVOL_H2");
            sDECOM[ind] = bimpHijo;
            ind = ind + 1;
        }
        
        String fnac;
        // Walks the DESCENDIENTES/HIJO records. The loop starts with ultimoHijo at 0 and stops
        // when siguienteRegistro hands back the handle it was given, which happens once that
        // handle equals the record count. When moveFirst returns 0 the body never runs.
        long hHijo1 = motor.moveFirst("DESCENDIENTES/HIJO");
        long nHijos = motor.recordCount("DESCENDIENTES/HIJO");

        //Recorre los descendientes hasta que el registro siguiente ya no cambia
        for (long ultimoHijo = 0L; ultimoHijo != hHijo1; ultimoHijo = hHijo1,
                hHijo1 = siguienteRegistro(hHijo1, nHijos, motor, "DESCENDIENTES/HIJO")) {
            // Defaults again go in before the FNAC test, so a skipped record leaves zeros in a
            // slot that the next record reuses.
            iCalculo[ind] = 0;
            anyoNac[ind] = 0;
            fnac = motor.obtenerPartidaString("FNAC");
            // A record with no usable FNAC (null, empty or "0") takes no slot at all.
            if ((fnac != null) && !fnac.equalsIgnoreCase("") && !fnac.equalsIgnoreCase("0")) {
                anyoNac[ind] = Integer.parseInt(fnac.substring(6, 10));
                bimpHijo = motor.obtenerPartidaString("VINCU");
                sVincu[ind] = bimpHijo;
                bimpHijo = motor.obtenerPartidaString("MINUS");
                sMinus[ind] = bimpHijo;
                bimpHijo = motor.obtenerPartidaString("BFALLH");
                sFALLH[ind] = bimpHijo;
                bimpHijo = motor.obtenerPartidaString("OTRS");
                sOTRS[ind] = bimpHijo;
                //Los descendientes no tienen partidas equivalentes
                //a R8000 y DEVOL de Hijo1 o Hijo2
                sRSUP[ind] = "false";
                sDECOM[ind] = "false";
                ind = ind + 1;
            }
        }
    }

    /**
     * Efectua los calculos previos a la realización del Anexo B1
     * Obtiene si cada uno de los hijos está en las condiciones que se exigen en
     * el Anexo para tener derecho a deducción y guarda las partidas necesarias
     * para calcular dicha deducción
     */
    public static void calculosPreviosBaleares() {

    	Declarantes esContribuyente = null;
        try {
        	esContribuyente = FuncionesRenta.cualDeclaracion();
		} catch (Exception modeloNoValido) {
			AEATLogger.getLogger().fatal(modeloNoValido);
		}
        IMotor motor = FuncionesRenta.irDeclaracion(esContribuyente);
        // Same slot rules as calculosPreviosAndalucia. This method never writes sMinus or sFALLH,
        // and for Hijo1 and Hijo2 it never writes anyoNac, so those keep whatever an earlier call
        // stored at the same index.
        ind = 0;
        String bimpHijo;
        iCalculo[ind] = 0;
        anyoAdop[ind] = 0;
        if (Irpf2010.isBHijo1()) {
            if (CalculosRenta.rentasHijos(1) > 1800.0) {
                iCalculo[ind] = 1;
            }

            bimpHijo = motor.obtenerPartidaString("FADOPDLGNOMH_H1");
            // A missing or empty FADOPDLGNOMH_H1 and the text "0" both give year 0. Any other
            // value must carry digits at index 6 to 9.
            if ((bimpHijo != null) && !bimpHijo.equalsIgnoreCase("")) {
                if (bimpHijo.equalsIgnoreCase("0")) {
                    anyoAdop[ind] = 0;
                } else {
                    anyoAdop[ind] = Integer.parseInt(bimpHijo.substring(6, 10));
                }
            } else {
                anyoAdop[ind] = 0;
            }

            bimpHijo = motor.obtenerPartidaString("VINCU_H1");
            sVincu[ind] = bimpHijo;
            bimpHijo = motor.obtenerPartidaString("OTRS_H1");
            sOTRS[ind] = bimpHijo;
            bimpHijo = motor.obtenerPartidaString("R8000_H1");
            sRSUP[ind] = bimpHijo;
            bimpHijo = motor.obtenerPartidaString("DEVOL_H1");
            sDECOM[ind] = bimpHijo;
            ind = ind + 1;
        }
        iCalculo[ind] = 0;
        anyoAdop[ind] = 0;
        if (Irpf2010.isBHijo2()) {
            if (CalculosRenta.rentasHijos(2) > 1800.0) {
                iCalculo[ind] = 1;
            }

            bimpHijo = motor.obtenerPartidaString("FADOPDLGNOMH_H2");
            if ((bimpHijo != null) && !bimpHijo.equalsIgnoreCase("")) {
                if (bimpHijo.equalsIgnoreCase("0")) {
                    anyoAdop[ind] = 0;
                } else {
                    anyoAdop[ind] = Integer.parseInt(bimpHijo.substring(6, 10));
                }
            } else {
                anyoAdop[ind] = 0;
            }
            bimpHijo = motor.obtenerPartidaString("VINCU_H2");
            sVincu[ind] = bimpHijo;
            bimpHijo = motor.obtenerPartidaString("OTRS_H2");
            sOTRS[ind] = bimpHijo;
            bimpHijo = motor.obtenerPartidaString("R8000_H2");
            sRSUP[ind] = bimpHijo;
            bimpHijo = motor.obtenerPartidaString("DEVOL_H2");
            sDECOM[ind] = bimpHijo;
            ind = ind + 1;
        }
        
        String fnac;
        long hHijo1 = motor.moveFirst("DESCENDIENTES/HIJO");
        long nHijos = motor.recordCount("DESCENDIENTES/HIJO");
        String fadop;
        //Recorre los descendientes hasta que el registro siguiente ya no cambia
        for (long ultimoHijo = 0L; ultimoHijo != hHijo1; ultimoHijo = hHijo1,
                hHijo1 = siguienteRegistro(hHijo1, nHijos, motor, "DESCENDIENTES/HIJO")) {
            // All three year slots are reset for each record, including records later skipped for
            // lack of FNAC.
            iCalculo[ind] = 0;
            anyoNac[ind] = 0;
            anyoAdop[ind] = 0;
            fnac = motor.obtenerPartidaString("FNAC");
            if ((fnac != null) && !fnac.equalsIgnoreCase("") && !fnac.equalsIgnoreCase("0")) {
                anyoNac[ind] = Integer.parseInt(fnac.substring(6, 10));
                fadop = motor.obtenerPartidaString("FADOPDLG");
                // Unlike the Hijo fields, "0" is not special-cased for FADOPDLG. Any non-empty
                // value is cut at index 6 to 9 and must parse as a number.
                if ((fadop != null) && !fadop.equalsIgnoreCase("")) {
                    anyoAdop[ind] = Integer.parseInt(fadop.substring(6, 10));
                }
                bimpHijo = motor.obtenerPartidaString("VINCU");
                sVincu[ind] = bimpHijo;
                bimpHijo = motor.obtenerPartidaString("OTRS");
                sOTRS[ind] = bimpHijo;
                // Descendants have no R8000 or DEVOL partida, so they always pass the "false"
                // tests in balearesIB7.
                sRSUP[ind] = "false";
                sDECOM[ind] = "false";
                ind = ind + 1;
            }
        }
    }
    
    /**
     * Realiza los calculos para el modelo de calculo A1 del Anexo B1 (Andalucia)
     * @param bDeclaracionConj booleano que indica si el formulario en el que se realizan los
     * cálculos es para una declaracion conjunta
     * @return String indicando si se han rellenado todas las casillas del formulario
     */
    public static String andaluciaA1(boolean bDeclaracionConj) {
        boolean bOtroDeclarante = false;
        Declarantes esContribuyente = null;
        try {
        	esContribuyente = FuncionesRenta.cualDeclaracion();
		} catch (Exception modeloNoValido) {
			AEATLogger.getLogger().fatal(modeloNoValido);
		}
        IMotor motor = FuncionesRenta.irDeclaracion(esContribuyente);
        // ccaaDeclaracionActual is the other spouse's community code from calculaCCAACon, or 0
        // when the current member is neither declarant nor spouse. ccaaDeclaracionPrincipal is the
        // current member's own code. Each code decides the halving for the other member and is the
        // write target for its own member.
        int ccaaDeclaracionActual = calculaCCAACon(esContribuyente);
        int ccaaDeclaracionPrincipal = calculaCCAADec(esContribuyente);
        // MENORA1 and HIJOSA1 are the current member's own counts. Their divisors NUM1A1 and
        // NUM2A1 are read only when the count is nonzero and fall back to 1 through
        // porDefectoUnoDob, so a zero divisor never reaches the division.
        double dTotalMenores = obtenerValorPartidaDob("MENORA1");
        double dNumMenores = 1.0;
        double dTotalMenoresCj = 0.0;
        double dTotalHijos = obtenerValorPartidaDob("HIJOSA1");
        double dNumHijos = 1.0;
        double dTotalHijosCj = 0.0;
        double dCuantia1 = 0.0;
        double dCuantiaOtroDecl = 0.0;
        
        // The shared counts MENORCJA1 and HIJOSCJA1 come from the current declaration only. They
        // are reused unchanged for the other spouse and for the joint amount.
        dTotalMenoresCj = obtenerValorPartidaDob("MENORCJA1");
        dTotalHijosCj = obtenerValorPartidaDob("HIJOSCJA1");
        if (dTotalMenores != 0) {
            dNumMenores = porDefectoUnoDob("NUM1A1");
        }
        if (dTotalHijos != 0) {
            dNumHijos = porDefectoUnoDob("NUM2A1");
        }
        
        //Cálculos y guardado declarante principal
        if (ccaaDeclaracionActual == 1) {
            // When the other spouse's code is 1, the shared counts are halved. Example: MENORA1 2,
            // NUM1A1 2, MENORCJA1 1 and no HIJOS gives (2/2 + 0.5 * 1) * 50 = 75.00; with any
            // other code the shared count is taken whole, (1 + 1) * 50 = 100.00.
            dCuantia1 = CalculosRenta.redondea((dTotalMenores / dNumMenores + 0.5 * dTotalMenoresCj) * 50.0
                    + (dTotalHijos / dNumHijos + 0.5 * dTotalHijosCj) * 50.0, 2);
        } else {
            dCuantia1 = CalculosRenta.redondea((dTotalMenores / dNumMenores + dTotalMenoresCj) * 50.0
                    + (dTotalHijos / dNumHijos + dTotalHijosCj) * 50.0, 2);
        }
        // escribirAutonomica writes the amount only when the member's code is 1 and stores "0"
        // otherwise, so a member of another community gets a zero A1 rather than a stale value.
        escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A1", dCuantia1);
        // Each write is followed by both totals: A1–A12 go into T717A first, then the regional
        // totals, T717A included, go into T717.
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();
        
        //Si el declarante principal tiene conyuge se obtienen los valores de este para la deduccion
        double dTotalMenoresOtroDecl = 0.0;
        double dNumMenoresOtroDecl = 1.0;
        double dTotalHijosOtroDecl = 0.0;
        double dNumHijosOtroDecl = 1.0;
        // Picks the other spouse: the spouse when the declarant started and a spouse exists, the
        // declarant when the spouse started. For any other starting member, nothing more is
        // written until the joint step.
        if (esContribuyente.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bOtroDeclarante = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else {
            if (esContribuyente.equals(Declarantes.Conyuge)) {
                bOtroDeclarante = true;
                motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            }
        }
        if (bOtroDeclarante) {
        	// The other spouse's counts are read after the switch above; its divisors fall back to
        	// 1 in the same way.
        	dTotalMenoresOtroDecl = obtenerValorPartidaDob("MENORA1");
            dTotalHijosOtroDecl = obtenerValorPartidaDob("HIJOSA1");
            //Obtenemos el numero de casillas del declarante del que no es principal, en el caso de que sea distinto de
            //1, para poder hacer la media
            if (dTotalMenoresOtroDecl != 0) {
            	dNumMenoresOtroDecl = porDefectoUnoDob("NUM1A1");
            }
            if (dTotalHijosOtroDecl != 0) {
            	dNumHijosOtroDecl = porDefectoUnoDob("NUM2A1");
            }

            //Cálculos y guardado otro declarante
            if (ccaaDeclaracionPrincipal == 1) {
                dCuantiaOtroDecl = CalculosRenta.redondea((dTotalMenoresOtroDecl / dNumMenoresOtroDecl + 0.5 * dTotalMenoresCj)
                        * 50.0 + (dTotalHijosOtroDecl / dNumHijosOtroDecl + 0.5 * dTotalHijosCj) * 50.0, 2);
            } else {
                dCuantiaOtroDecl = CalculosRenta.redondea((dTotalMenoresOtroDecl / dNumMenoresOtroDecl + dTotalMenoresCj)
                        * 50.0 + (dTotalHijosOtroDecl / dNumHijosOtroDecl + dTotalHijosCj) * 50.0, 2);
            }
            escribirAutonomica(motor, ccaaDeclaracionActual, 1, "A1", dCuantiaOtroDecl);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }
        
        //Se obtienen los valores para la declaracion conjunta
        ccaaDeclaracionPrincipal = obtenerValorPartidaInt("CAOC");
        double dCuantiaDeclConj;
        // CAOC, read just above after the switch, comes from the declaration last moved to. It is
        // the code tested for the joint write and the one passed to terminarCalculos.
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The joint amount adds both members' averages and takes the shared counts in full.
            // Example: current 2/2, other 1/1 and MENORCJA1 1 give (1 + 1 + 1) * 50 = 150.00 for
            // minors.
            dCuantiaDeclConj = CalculosRenta.redondea((dTotalMenores / dNumMenores + dTotalMenoresOtroDecl / dNumMenoresOtroDecl + dTotalMenoresCj)
                            * 50.0 + (dTotalHijos / dNumHijos + dTotalHijosOtroDecl / dNumHijosOtroDecl + dTotalHijosCj) * 50.0, 2);

            escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A1", dCuantiaDeclConj);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }
        
        // Returns to the starting declaration so that terminarCalculos and the caller work on it.
        // The follow-up calculations run only when bDeclaracionConj is true.
        FuncionesRenta.irDeclaracion(esContribuyente);
        terminarCalculos(
            esContribuyente,
            bDeclaracionConj,
            ccaaDeclaracionPrincipal,
            1);

        FuncionesRenta.irDeclaracion(esContribuyente);
        // Always returns "true"; nothing in this method reports a failure.
        return "true";
    }

    /**
     * Realiza los calculos para el modelo de calculo A2 del Anexo B1 (Andalucia)
     * @param bDeclaracionConj booleano que indica si el formulario en el que se realizan los
     * cálculos es para una declaracion conjunta
     * @return String indicando si se han rellenado todas las casillas del formulario
     */
    public static String andaluciaA2(boolean bDeclaracionConj) {
        boolean bOtroDeclarante = false;
        Declarantes esContribuyente = null;
        try {
        	esContribuyente = FuncionesRenta.cualDeclaracion();
		} catch (Exception modeloNoValido) {
			AEATLogger.getLogger().fatal(modeloNoValido);
		}
        IMotor motor = FuncionesRenta.irDeclaracion(esContribuyente);
        int ccaaDeclaracionPrincipal = calculaCCAADec(esContribuyente);
        double dDecAASA2 = 0.0;
        // DECA2 is compared with equalsIgnoreCase, so the partida must not be null. Only "true",
        // in any case, yields the flat 30.
        String bDecA2 = motor.obtenerPartidaString("DECA2");
        if (bDecA2.equalsIgnoreCase("true")) {
            dDecAASA2 = 30.0;
        }
        escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A2", dDecAASA2);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        if (esContribuyente.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bOtroDeclarante = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else {
            if (esContribuyente.equals(Declarantes.Conyuge)) {
                bOtroDeclarante = true;
                motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            }
        }
        // Stays "" when there is no other spouse, so the joint test below treats that spouse as
        // not claiming.
        String bOtroA2 = "";
        if (bOtroDeclarante) {
            bOtroA2 = motor.obtenerPartidaString("DECA2");
        }

        ccaaDeclaracionPrincipal = obtenerValorPartidaInt("CAOC");
        double dCuantiaDeclConj = 0.0;
        // The joint amount is 30 whenever either spouse's DECA2 is "true". It stays 30, not 60,
        // when both are, because every branch assigns the same figure.
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (bDecA2.equalsIgnoreCase("true")) {
                if (bOtroA2.equalsIgnoreCase("true")) {
                    dCuantiaDeclConj = 30.0;
                }
                else {
                    dCuantiaDeclConj = 30.0;
                }
            }
            else {
                if (bOtroA2.equalsIgnoreCase("true")) {
                    dCuantiaDeclConj = 30.0;
                }
            }
            
            escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A2", dCuantiaDeclConj);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(esContribuyente);
        // terminarCalculos receives CAOC, so the joint follow-up runs only when that code is 1.
        terminarCalculos(esContribuyente, bDeclaracionConj, ccaaDeclaracionPrincipal, 1);

        FuncionesRenta.irDeclaracion(esContribuyente);
        return "true";
    }
    
    /**
     * Realiza los calculos para el modelo de calculo A3 del Anexo B1 (Andalucia)
     * @param bDeclaracionConj booleano que indica si el formulario en el que se realizan los
     * cálculos es para una declaracion conjunta
     * @return String indicando si se han rellenado todas las casillas del formulario
     */
    public static String andaluciaA3(boolean bDeclaracionConj) {
    	
    	boolean bOtroDeclarante = false;
		Declarantes esContribuyente = null;
		try {
			esContribuyente = FuncionesRenta.cualDeclaracion();
		} catch (Exception modeloNoValido) {
			AEATLogger.getLogger().fatal(modeloNoValido);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(esContribuyente);
		
		double dBImp1 = 0.0;
		double dDeduccionA3 = 0.0;
		int nEdadDeclarante = 0;
		int nEdadConyuge = 0;
		int nEdadActual = 0;
		double dBiGral = 0.0;
		double dBiAHoh = 0.0;
		double dBiGralConyuge = 0.0;
		double dBiAHohConyuge = 0.0;
		double dCompRedHiA3 = 0.0;
		double dCompRedHiA3Cj = 0.0;
		int ccaaDeclaracionPrincipal = 0;
		int ccaaConjunta = 0;
		double dImp1ASA3 = 0.0;
		double dVp1ASA3 = 0.0;
		double dVp1ASA3Otro = 0.0;
		double dDisponibleAB;
		
		//Comprobacion edad declarante principal
		nEdadDeclarante = obtenerValorPartidaInt("EDADD");
		nEdadConyuge = obtenerValorPartidaInt("EDADC");		
		// Age of the current member, used only for the individual test below.
		nEdadActual = calculaEdadDec(esContribuyente);
		
		//Obtener codigo de comunidad autonoma del declarante principal
		ccaaDeclaracionPrincipal = calculaCCAADec(esContribuyente);
				
		dBImp1 = obtenerValorPartidaDob("IMP1A3");
		// VP1A3 acts as a flag. Only the value 1 keeps it at 1.0; any other value, including a
		// missing one, turns it into 0.0.
		dVp1ASA3 = obtenerValorPartidaInt("VP1A3");
		if (dVp1ASA3 == 1) {
			dVp1ASA3 = 1.0;
		}
		else {
			dVp1ASA3 = 0.0;
		}
		dBiGral = obtenerValorPartidaDob("BIGRALH");
		dBiAHoh = obtenerValorPartidaDob("BIAHOH");
				
		//Comprobar si es menor de treinta y cinco y la base no supera 19000
		if (nEdadActual < 35 && ((dBiGral + dBiAHoh) <= 19000.0)) {
			// Under 35 with a base of at most 19000, the whole IMP1A3 goes into the 3% part.
			// Otherwise only a VP1A3-flagged amount counts, and it goes into the 2% part.
			dCompRedHiA3 = CalculosRenta.redondea(dBImp1, 2);
			dCompRedHiA3Cj = 0;
		}
		else {
			dCompRedHiA3 = 0.0;
			dCompRedHiA3Cj = dBImp1 * dVp1ASA3;
			dCompRedHiA3Cj = CalculosRenta.redondea(dCompRedHiA3Cj, 2);
		}
		
		// 9015 is a single cap shared by both parts: the 3% part uses it first and the 2% part
		// gets only what is left. Example: IMP1A3 10000 under 35 gives min(10000, 9015) * 0.03 =
		// 270.45; the same amount flagged at age 35 or over gives 9015 * 0.02 = 180.30.
		dDisponibleAB = 9015.0;
		dCompRedHiA3 = limitarS(dCompRedHiA3, dDisponibleAB);
		dDeduccionA3 = 0.03 * dCompRedHiA3;
		
		dDisponibleAB = dDisponibleAB - dCompRedHiA3;
		dCompRedHiA3Cj = limitarS(dCompRedHiA3Cj, dDisponibleAB);
		dDeduccionA3 = dDeduccionA3 + 0.02 * dCompRedHiA3Cj;
		dDeduccionA3 = CalculosRenta.redondea(dDeduccionA3, 2);
		escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A3", dDeduccionA3);
		calculosTotalesAndalucia();
		calculosTotalesAutonomicas();
		
		//Si el declarante principal tiene conyuge se obtienen los valores de este para la deduccion
		if (esContribuyente.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bOtroDeclarante = true;
		} else {
		   	if (esContribuyente.equals(Declarantes.Conyuge)) {				
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				bOtroDeclarante = true;
			}
		}
		
		// The other spouse's IMP1A3 and flag are read for the joint amount only; nothing is
		// written to that spouse's declaration here.
		if (bOtroDeclarante) {
			dImp1ASA3 = obtenerValorPartidaDob("IMP1A3");
			dVp1ASA3Otro = obtenerValorPartidaInt("VP1A3");
			if (dVp1ASA3Otro == 1) {
				dVp1ASA3Otro = 1;
			}
			else {
				dVp1ASA3Otro = 0;
			}			
		}
		
		//Se obtienen los valores para la declaracion conjunta
		String sCasado = "";
		
		ccaaConjunta = obtenerValorPartidaInt("CAOC");
		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);	
			
			dBiGralConyuge = obtenerValorPartidaDob("BIGRALH");
			dBiAHohConyuge = obtenerValorPartidaDob("BIAHOH");
			sCasado = motor.obtenerPartidaString("CASADO");
			
			// The joint amount drops to the flagged 2% part in three cases: the unit's CASADO is
			// "false" and the declarant is 35 or older; CASADO is "true" and both spouses are 35
			// or older; or the unit's base exceeds 24000. Otherwise both IMP1A3 amounts go into
			// the 3% part.
			if ((sCasado.equalsIgnoreCase("false") && nEdadDeclarante >= 35) ||
				(sCasado.equalsIgnoreCase("true") && (nEdadDeclarante >= 35 && nEdadConyuge >= 35))||
				(dBiGralConyuge + dBiAHohConyuge > 24000.0)) {
				dCompRedHiA3 = 0;
				dCompRedHiA3Cj = dBImp1 * dVp1ASA3 + dImp1ASA3 * dVp1ASA3Otro;
			}
			else {
				dCompRedHiA3 = dBImp1 + dImp1ASA3;
				dCompRedHiA3Cj = 0;
			}
			
			// The joint amount uses the same shared 9015 cap. Example: 6000 + 4000 in the 3% part
			// is capped to 9015, giving 270.45.
			dDisponibleAB = 9015.0;
			dCompRedHiA3 = limitarS(dCompRedHiA3, dDisponibleAB);
			dDeduccionA3 = 0.03 * dCompRedHiA3;
			dDisponibleAB = dDisponibleAB - dCompRedHiA3;
			
			dCompRedHiA3Cj = limitarS(dCompRedHiA3Cj, dDisponibleAB);
			dDeduccionA3 = dDeduccionA3 + 0.02 * dCompRedHiA3Cj;
			dDeduccionA3 = CalculosRenta.redondea(dDeduccionA3, 2);
			// The joint amount is written under ccaaConjunta, read from CAOC, which
			// terminarCalculos also receives.
			escribirAutonomica(motor, ccaaConjunta, 1, "A3", dDeduccionA3);

			calculosTotalesAndalucia();
			calculosTotalesAutonomicas();			
		}

		FuncionesRenta.irDeclaracion(esContribuyente);
		terminarCalculos(esContribuyente, bDeclaracionConj, ccaaConjunta, 1);

		FuncionesRenta.irDeclaracion(esContribuyente);
		return "true";
    	
    }





    // =========================================================================
    // A4
    //
    //   15% sobre IMP1A4
    //   Requisitos: edad <35, BI <=19.000 (individual) / <=24.000 (conjunta)
    //   Máximo deducción: 500€
    // =========================================================================
    public static String andaluciaA4(boolean flag) {

        Declarantes _decl = null;
        try {
            _decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        IMotor mi = FuncionesRenta.irDeclaracion(_decl);

        // EDADD and EDADC come from the starting declaration and are used only for the joint test.
        int    iEdadD     = obtenerValorPartidaInt("EDADD");
        int    iEdadC     = obtenerValorPartidaInt("EDADC");
        int    iEdadDec   = calculaEdadDec(_decl);
        int    iCCAA      = calculaCCAADec(_decl);
        double dDEDUCIB   = 0.0;
        double dIMP       = obtenerValorPartidaDob("IMP1A4");
        String sNIF       = mi.obtenerPartidaString("NIF1A4");
        double dBIGRALH   = obtenerValorPartidaDob("BIGRALH");
        double dBIAHOH    = obtenerValorPartidaDob("BIAHOH");
        double dDEDC      = 0.0;

        // Individual
        if (iEdadDec < 35 && (dBIGRALH + dBIAHOH) <= 19000) {
            // Individual amount: 15% of IMP1A4 for a member under 35 with a base of at most 19000,
            // capped at 500. Example: 2000 gives 300.00; 4000 gives 600.00, cut to 500.
            dDEDUCIB = CalculosRenta.redondea(dIMP * 0.15, 2);
            dDEDUCIB = limitarS(dDEDUCIB, 500.0);
        }
        // The NIF is written to NIFAND only when the code is 1 and the amount is nonzero;
        // otherwise NIFAND is cleared.
        escribirAutonomicaConNIF(mi, iCCAA, 1, "A4", dDEDUCIB, "NIFAND", sNIF);
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Declaración del otro contribuyente
        boolean bOtroDecl = false;
        if (_decl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bOtroDecl = true;
        } else if (_decl.equals(Declarantes.Conyuge)) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bOtroDecl = true;
        }

        double dIMPC = 0.0;
        String sNIFC = "";
        // The other spouse's amount and NIF are only read here, for the joint amount.
        if (bOtroDecl) {
            dIMPC = obtenerValorPartidaDob("IMP1A4");
            sNIFC = mi.obtenerPartidaString("NIF1A4");
        }

        // Declaración conjunta
        int iCCAAC = obtenerValorPartidaInt("CAOC");
        double dDEDUCIBC = 0.0;
        if (Irpf2010.isBConjunta()) {
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The unit's CASADO decides whether the spouse's age counts. The declarant's age
            // always counts, through EDADD.
            String sCasado = miAux.obtenerPartidaString("CASADO");
            double dBIGRALHC = obtenerValorPartidaDob("BIGRALH");
            double dBIAHOHC  = obtenerValorPartidaDob("BIAHOH");
            // La conjunta solo tiene deducción si alguno de los cónyuges es <35
            if ((iEdadD < 35 || (sCasado.equalsIgnoreCase("true") && iEdadC < 35))
                    && (dBIGRALHC + dBIAHOHC) <= 24000) {
                // The joint amount is 15% of both IMP1A4 amounts added, capped at 500. Example:
                // 2000 + 1500 gives 525.00, cut to 500.
                dDEDUCIBC = CalculosRenta.redondea(0.15 * (dIMP + dIMPC), 2);
                dDEDUCIBC = limitarS(dDEDUCIBC, 500.0);
                // NIF del contribuyente con mayor importe
                if (dIMP < dIMPC) {
                    // Reported NIF: the other spouse's when that spouse's amount is strictly
                    // larger and its NIF is not empty; otherwise the current member's, falling
                    // back to the other's only when the current NIF is empty. Equal amounts keep
                    // the current member's NIF.
                    if (!sNIFC.equals("")) sNIF = sNIFC;
                } else {
                    if (sNIF.equals("")) sNIF = sNIFC;
                }
            }
            // Written even when the joint test fails, so a non-qualifying unit gets 0 and an empty
            // NIF.
            escribirAutonomicaConNIF(miAux, iCCAAC, 1, "A4", dDEDUCIBC, "NIFAND", sNIF);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(_decl);
        terminarCalculos(_decl, flag, iCCAAC, 1);
        mi = FuncionesRenta.irDeclaracion(_decl);

        return "true";
    }



    // =========================================================================
    // A5
    //
    //   Si se cumple condicionA5 para el contribuyente:
    //   Deducción: 400€ si edad <45 años; 600€ si edad >=45.
    //   En conjunta se suma la deducción de cada miembro.
    // =========================================================================
    public static String andaluciaA5(boolean flag) {

        Declarantes _decl = null;
        try {
            _decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        IMotor mi = FuncionesRenta.irDeclaracion(_decl);

        // The ages of all four members are read from the starting declaration and used for the
        // joint amount.
        int    iEdadD  = obtenerValorPartidaInt("EDADD");
        int    iEdadC  = obtenerValorPartidaInt("EDADC");
        int    iEdadH1 = obtenerValorPartidaInt("EDADH1");
        int    iEdadH2 = obtenerValorPartidaInt("EDADH2");
        int    iEdadDec = calculaEdadDec(_decl);
        int    iCCAA    = calculaCCAADec(_decl);
        double dDEDUCIB = 0.0;

        String sDECA5 = mi.obtenerPartidaString("DECA5");

        // Bloque repetitivo E1REGESTDIR: suma de T109
        long lPos = mi.getPosicion("E1REGESTDIR/DATO");
        // Each record walk saves the cursor with getPosicion, starts at the first record, sums one
        // partida per record and then moves the cursor back, so code that relies on the current
        // record position finds it unchanged.
        long lFirst = mi.moveFirst("E1REGESTDIR/DATO");
        double dT109 = 0.0, dT109S = 0.0;
        long lCont = 0L;
        long lRecords = mi.recordCount("E1REGESTDIR/DATO");
        long lCurrent = lFirst;
        // The walk ends when siguienteRegistro stops advancing. When moveFirst returns 0, the body
        // is skipped and the sum stays 0.
        while (lCurrent != lCont) {
            dT109 = obtenerValorPartidaDob("T109");
            dT109S += dT109;
            lCont = lCurrent;
            lCurrent = siguienteRegistro(lCurrent, lRecords, mi, "E1REGESTDIR/DATO");
        }
        mi.move("E1REGESTDIR/DATO", lPos);

        // Bloque repetitivo E2REGESTOBJ: suma de E4AA
        lPos = mi.getPosicion("E2REGESTOBJ/DATO");
        lFirst = mi.moveFirst("E2REGESTOBJ/DATO");
        double dE4AA = 0.0, dE4AAS = 0.0;
        lCont = 0L;
        lRecords = mi.recordCount("E2REGESTOBJ/DATO");
        lCurrent = lFirst;
        while (lCurrent != lCont) {
            dE4AA = obtenerValorPartidaDob("E4AA");
            dE4AAS += dE4AA;
            lCont = lCurrent;
            lCurrent = siguienteRegistro(lCurrent, lRecords, mi, "E2REGESTOBJ/DATO");
        }
        mi.move("E2REGESTOBJ/DATO", lPos);

        // Bloque repetitivo E3REGESTAGR: suma de E5II
        lPos = mi.getPosicion("E3REGESTAGR/DATO");
        lFirst = mi.moveFirst("E3REGESTAGR/DATO");
        double dE5II = 0.0, dE5IIS = 0.0;
        lCont = 0L;
        lRecords = mi.recordCount("E3REGESTAGR/DATO");
        lCurrent = lFirst;
        while (lCurrent != lCont) {
            dE5II = obtenerValorPartidaDob("E5II");
            dE5IIS += dE5II;
            lCont = lCurrent;
            lCurrent = siguienteRegistro(lCurrent, lRecords, mi, "E3REGESTAGR/DATO");
        }
        mi.move("E3REGESTAGR/DATO", lPos);

        // Bloque repetitivo FREATRENTAS: suma de F1EH
        lPos = mi.getPosicion("FREATRENTAS/DATO");
        lFirst = mi.moveFirst("FREATRENTAS/DATO");
        double dF1EH = 0.0, dF1EHS = 0.0;
        lCont = 0L;
        lRecords = mi.recordCount("FREATRENTAS/DATO");
        lCurrent = lFirst;
        while (lCurrent != lCont) {
            dF1EH = obtenerValorPartidaDob("F1EH");
            dF1EHS += dF1EH;
            lCont = lCurrent;
            lCurrent = siguienteRegistro(lCurrent, lRecords, mi, "FREATRENTAS/DATO");
        }
        mi.move("FREATRENTAS/DATO", lPos);

        // Condición A5 del titular de la declaración actual
        if (condicionA5(sDECA5, dT109S, dE4AAS, dE5IIS, dF1EHS)) {
            // condicionA5 needs DECA5 "true" and a nonzero sum of the four activity totals; a
            // negative sum also passes. A member under 45 gets 400 and anyone 45 or older gets
            // 600.
            if (iEdadDec < 45) dDEDUCIB = 400.0;
            else               dDEDUCIB = 600.0;
        }
        escribirAutonomica(mi, iCCAA, 1, "A5", dDEDUCIB);
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Carga los valores de actividades económicas de cada miembro
        calcularValoresActEco();

        String sDECA5C  = "";
        String sDECA5H1 = "";
        String sDECA5H2 = "";

        // calcularValoresActEco, called just above, fills the static per-member sums for the joint
        // test and moves through the members' declarations without moving back, which is why each
        // read here names its declaration. DECA5 of an absent member stays "", which condicionA5
        // treats as not claimed.
        sDECA5 = FuncionesRenta.irDeclaracion(Declarantes.Declarante).obtenerPartidaString("DECA5");
        if (Irpf2010.isBConyuge()) {
            sDECA5C = FuncionesRenta.irDeclaracion(Declarantes.Conyuge).obtenerPartidaString("DECA5");
        }
        if (Irpf2010.isBHijo1()) {
            sDECA5H1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1).obtenerPartidaString("DECA5");
        }
        if (Irpf2010.isBHijo2()) {
            sDECA5H2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2).obtenerPartidaString("DECA5");
        }

        // Declaración conjunta
        int iCCAAC = obtenerValorPartidaInt("CAOC");
        double dDEDUCIBC = 0.0;
        if (Irpf2010.isBConjunta()) {
            // The CAOC read just above comes from whichever declaration the preceding lines moved
            // to last.
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // Acumular deducción de cada contribuyente según su propia condición
            dDEDUCIBC = 0.0;
            // The joint amount adds 400 or 600 per qualifying member, using each member's own age
            // and static sums. Example: a declarant aged 30 and a spouse aged 50 who both qualify
            // give 400 + 600 = 1000.
            if (condicionA5(sDECA5, dVALORE1D, dVALORE4D, dVALORE5D, dVALORFD)) {
                if (iEdadD < 45) dDEDUCIBC = 400.0;
                else             dDEDUCIBC = 600.0;
            }
            if (condicionA5(sDECA5C, dVALORE1C, dVALORE4C, dVALORE5C, dVALORFC)) {
                if (iEdadC < 45) dDEDUCIBC += 400.0;
                else             dDEDUCIBC += 600.0;
            }
            if (condicionA5(sDECA5H1, dVALORE1H1, dVALORE4H1, dVALORE5H1, dVALORFH1)) {
                if (iEdadH1 < 45) dDEDUCIBC += 400.0;
                else              dDEDUCIBC += 600.0;
            }
            if (condicionA5(sDECA5H2, dVALORE1H2, dVALORE4H2, dVALORE5H2, dVALORFH2)) {
                if (iEdadH2 < 45) dDEDUCIBC += 400.0;
                else              dDEDUCIBC += 600.0;
            }
            escribirAutonomica(miAux, iCCAAC, 1, "A5", dDEDUCIBC);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(_decl);
        // This variant also runs the follow-ups for Hijo1 and Hijo2 when one of them started the
        // calculation.
        terminarCalculosConHijos(_decl, flag, iCCAAC, 1);
        mi = FuncionesRenta.irDeclaracion(_decl);

        return "true";
    }



    // =========================================================================
    // A6
    //
    //   20% sobre VAL31A6, máximo 4.000€.
    //   En conjunta, 20% sobre la suma de ambos contribuyentes.
    // =========================================================================
    public static String andaluciaA6(boolean flag) {

        Declarantes _decl = null;
        try {
            _decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        IMotor mi = FuncionesRenta.irDeclaracion(_decl);

        int    iCCAA      = calculaCCAADec(_decl);
        double dDEDUCIB   = 0.0;
        double dVAL31     = obtenerValorPartidaDob("VAL31A6");
        double dVAL31C    = 0.0;
        double dDEDUC20   = 0.0;

        // 20% of VAL31A6, rounded and capped at 4000. Example: 15000 gives 3000.00; 25000 gives
        // 5000.00, cut to 4000.
        dDEDUC20 = CalculosRenta.redondea(0.2 * dVAL31, 2);
        if (dDEDUC20 > 4000.0) dDEDUC20 = 4000.0;
        dDEDUCIB = dDEDUC20;
        escribirAutonomica(mi, iCCAA, 1, "A6", dDEDUCIB);
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Declaración del otro contribuyente
        boolean bOtroDecl = false;
        if (_decl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bOtroDecl = true;
        } else if (_decl.equals(Declarantes.Conyuge)) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bOtroDecl = true;
        }

        if (bOtroDecl) {
            // The other spouse's VAL31A6 is only read for the joint amount.
            dVAL31C = obtenerValorPartidaDob("VAL31A6");
        }

        // Declaración conjunta
        int iCCAAC = obtenerValorPartidaInt("CAOC");
        if (Irpf2010.isBConjunta()) {
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dDEDUCIB = 0.0;
            // The joint amount takes 20% of both amounts added under the same 4000 cap, so two
            // amounts of 15000 give 4000 rather than 6000.
            dDEDUC20 = CalculosRenta.redondea(0.2 * (dVAL31 + dVAL31C), 2);
            if (dDEDUC20 > 4000.0) dDEDUC20 = 4000.0;
            dDEDUCIB = dDEDUC20;
            escribirAutonomica(miAux, iCCAAC, 1, "A6", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(_decl);
        terminarCalculos(_decl, flag, iCCAAC, 1);
        mi = FuncionesRenta.irDeclaracion(_decl);

        return "true";
    }



    // =========================================================================
    // A7
    //
    //   600€ por (C02A7 / NUM1A7 + C01A7), con BI individual <=39.000€.
    //   Si ambos contribuyentes tienen BI <=39.000€ y la comunidad del otro es 1,
    //   C01A7 se toma al 50%.
    //   Conjunta: BI <=48.000€, 600€ por (C02A7/NUM1A7 de ambos + C01A7).
    // =========================================================================
    public static String andaluciaA7(boolean flag) {

        Declarantes _decl = null;
        try {
            _decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        IMotor mi = FuncionesRenta.irDeclaracion(_decl);

        // iCCAAC is the other spouse's code and iCCAA the current member's own. Each is used to
        // decide the halving of the other member's C01A7 and as the write target for its own
        // member.
        int    iCCAAC   = calculaCCAACon(_decl);
        int    iCCAA    = calculaCCAADec(_decl);
        double dDEDUCIB = 0.0;

        // Valores del titular de la declaración actual
        double dC01  = obtenerValorPartidaDob("C01A7");
        // C01A7 is read only from the current declaration and reused for both spouses. NUM1A7 is
        // read only when C02A7 is nonzero and falls back to 1.
        double dC02  = obtenerValorPartidaDob("C02A7");
        int    iNUM1 = 1;
        if (dC02 != 0.0) iNUM1 = porDefectoUnoInt("NUM1A7");
        double dBIGRALH = obtenerValorPartidaDob("BIGRALH");
        double dBIAHOH  = obtenerValorPartidaDob("BIAHOH");

        // Declaración del otro contribuyente
        boolean bOtroDecl = false;
        if (_decl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bOtroDecl = true;
        } else if (_decl.equals(Declarantes.Conyuge)) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bOtroDecl = true;
        }

        double dBIGRALHC = 0.0, dBIAHOHC = 0.0;
        double dC02C = 0.0;
        int    iNUM1C = 1;
        if (bOtroDecl) {
            dC02C  = obtenerValorPartidaDob("C02A7");
            if (dC02C != 0.0) iNUM1C = porDefectoUnoInt("NUM1A7");
            dBIGRALHC = obtenerValorPartidaDob("BIGRALH");
            dBIAHOHC  = obtenerValorPartidaDob("BIAHOH");

            // The other spouse's amount is computed and written first, before the current
            // member's, and is 0 when that spouse's own base exceeds 39000. Example: C02A7 2,
            // NUM1A7 2 and C01A7 1, with both bases under the limit and current code 1, give 600 *
            // (2/2 + 1/2) = 900.00.
            if ((dBIGRALHC + dBIAHOHC) <= 39000.0) {
                if (((dBIGRALH + dBIAHOH) <= 39000.0) && (iCCAA == 1)) {
                    // Ambas BI <=39.000 y comunidad 1: C01A7 al 50%
                    dDEDUCIB = CalculosRenta.redondea(600.0 * ((dC02C / iNUM1C) + (dC01 / 2)), 2);
                } else {
                    dDEDUCIB = CalculosRenta.redondea(600.0 * ((dC02C / iNUM1C) + dC01), 2);
                }
            }
            // Written under the other spouse's own code, so it holds a value only when that code
            // is 1.
            escribirAutonomica(mi, iCCAAC, 1, "A7", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        // Anexo A7 del titular de la declaración actual
        mi = FuncionesRenta.irDeclaracion(_decl);
        // With no other spouse, that spouse's bases stay 0, which passes the 39000 test, so only
        // the other code decides the halving here.
        if ((dBIGRALH + dBIAHOH) <= 39000.0) {
            if (((dBIGRALHC + dBIAHOHC) <= 39000.0) && (iCCAAC == 1)) {
                // Ambas BI <=39.000 y comunidad 1: C01A7 al 50%
                dDEDUCIB = CalculosRenta.redondea(600.0 * ((dC02 / iNUM1) + (dC01 / 2)), 2);
            } else {
                dDEDUCIB = CalculosRenta.redondea(600.0 * ((dC02 / iNUM1) + dC01), 2);
            }
        } else {
            dDEDUCIB = 0.0;
        }
        escribirAutonomica(mi, iCCAA, 1, "A7", dDEDUCIB);
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Declaración conjunta
        int iCCAAC_conj = obtenerValorPartidaInt("CAOC");
        // CAOC is read after returning to the starting declaration and is used for the joint write
        // and the follow-ups.
        if (Irpf2010.isBConjunta()) {
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dDEDUCIB = 0.0;
            // Joint base up to 48000: both averages plus C01A7 in full. Example: 2/2 + 1/1 + 1
            // gives 600 * 3 = 1800.00.
            if (obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH") <= 48000.0) {
                dDEDUCIB = CalculosRenta.redondea(600.0 * ((dC02 / iNUM1) + (dC02C / iNUM1C) + dC01), 2);
            }
            escribirAutonomica(miAux, iCCAAC_conj, 1, "A7", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(_decl);
        terminarCalculos(_decl, flag, iCCAAC_conj, 1);
        mi = FuncionesRenta.irDeclaracion(_decl);

        return "true";
    }



    // =========================================================================
    // A8
    //
    //   100€ por cada miembro con minusvalía:
    //     - Individual: BI <=19.000€
    //     - Conjunta: BI <=24.000€, declarante, cónyuge e hijos que cumplan
    //       las condiciones de minusvalía, año de nacimiento y situación
    // =========================================================================
    public static String andaluciaA8() {

        Declarantes _decl = null;
        try {
            _decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        // The CAC, DPGMIN, MINUS and CAOC partidas below are all read from the starting
        // declaration, whichever member it is.
        FuncionesRenta.irDeclaracion(_decl);

        double dDEDUCIB = 0.0;
        int iMinusD   = obtenerValorPartidaInt("DPGMIN_D");
        int iMinusC   = obtenerValorPartidaInt("DPGMIN_C");
        int iMinusH1  = obtenerValorPartidaInt("MINUS_H1");
        int iMinusH2  = obtenerValorPartidaInt("MINUS_H2");
        int iCACD     = obtenerValorPartidaInt("CAC_D");
        int iCACC     = obtenerValorPartidaInt("CAC_C");
        int iCACH1    = obtenerValorPartidaInt("CAC_H1");
        int iCACH2    = obtenerValorPartidaInt("CAC_H2");
        int iCCAAC    = obtenerValorPartidaInt("CAOC");
        double dBIGRALH = 0.0, dBIAHOH = 0.0;

        // The declarant's amount is always computed and written, whichever member started. Each
        // member's own base is read after moving to that member's declaration.
        IMotor mi = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        dBIGRALH = obtenerValorPartidaDob("BIGRALH");
        dBIAHOH  = obtenerValorPartidaDob("BIAHOH");
        // 100 for a base of at most 19000 together with a disability value above 0.
        if ((dBIGRALH + dBIAHOH) <= 19000.0) {
            if (iMinusD > 0) dDEDUCIB = 100.0;
        }
        // Written under CAC_D; the spouse and the children are written under their own CAC codes.
        escribirAutonomica(mi, iCACD, 1, "A8", dDEDUCIB);
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        if (Irpf2010.isBConyuge()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            dDEDUCIB = 0.0;
            dBIGRALH = obtenerValorPartidaDob("BIGRALH");
            dBIAHOH  = obtenerValorPartidaDob("BIAHOH");
            if ((dBIGRALH + dBIAHOH) <= 19000.0) {
                if (iMinusC > 0) dDEDUCIB = 100.0;
            }
            escribirAutonomica(mi, iCACC, 1, "A8", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        if (Irpf2010.isBHijo1()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            dDEDUCIB = 0.0;
            dBIGRALH = obtenerValorPartidaDob("BIGRALH");
            dBIAHOH  = obtenerValorPartidaDob("BIAHOH");
            if ((dBIGRALH + dBIAHOH) <= 19000.0) {
                if (iMinusH1 > 0) dDEDUCIB = 100.0;
            }
            escribirAutonomica(mi, iCACH1, 1, "A8", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        if (Irpf2010.isBHijo2()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            dDEDUCIB = 0.0;
            dBIGRALH = obtenerValorPartidaDob("BIGRALH");
            dBIAHOH  = obtenerValorPartidaDob("BIAHOH");
            if ((dBIGRALH + dBIAHOH) <= 19000.0) {
                if (iMinusH2 > 0) dDEDUCIB = 100.0;
            }
            escribirAutonomica(mi, iCACH2, 1, "A8", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        // Declaración conjunta
        dDEDUCIB = 0.0;
        // dDEDUCIB is reset just above so that the joint amount does not carry over the last
        // member's individual amount.
        if (Irpf2010.isBConjunta()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dBIGRALH = obtenerValorPartidaDob("BIGRALH");
            dBIAHOH  = obtenerValorPartidaDob("BIAHOH");
            if ((dBIGRALH + dBIAHOH) <= 24000.0) {
                if (iMinusD > 0) dDEDUCIB += 100.0;
                if (iMinusC > 0) dDEDUCIB += 100.0;
                // Refills the static child arrays used by the loop below.
                calculosPreviosAndalucia();
                // 100€ por cada hijo con minusvalía que cumpla las condiciones
                for (int i = 0; i < ind; i++) {
                    int iMinus  = 0;
                    // MINUS and OTRS must be integer text when present; null or empty counts as 0.
                    if (sMinus[i] != null && !sMinus[i].equals(""))
                        iMinus = Integer.parseInt(sMinus[i]);
                    int iAnyo   = anyoNac[i];
                    int iOTRS   = 0;
                    if (sOTRS[i] != null && !sOTRS[i].equals(""))
                        iOTRS = Integer.parseInt(sOTRS[i]);
                    boolean bHaFallecido = false;
                    if (sFALLH[i].equals("true")) bHaFallecido = true;
                    // && binds tighter than ||, so a child counts when disabled, not deceased, and
                    // either born after the year bound with OTRS other than 1, or with OTRS 2 or 4
                    // whatever the year. Example: OTRS 1 never counts, while OTRS 4 counts even
                    // with an early birth year.
                    boolean cond1 = (iMinus > 0) && ((iAnyo > 1992) && (iOTRS != 1) || (iOTRS == 2) || (iOTRS == 4)) && !bHaFallecido;
                    if (cond1) dDEDUCIB += 100.0;
                }
            }
            // The joint A8 adds 100 per qualifying spouse and child and is written under CAOC.
            // This method runs no follow-up calculations.
            escribirAutonomica(mi, iCCAAC, 1, "A8", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(_decl);
        return "true";
    }


    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A9
     *
     * @param terminar La cadena "true" si se desea recalcular hasta alcanzar el estado de "TerminarCalculos"
     * @return Número de ascendientes mayores de 74 años.
     */
    public static String andaluciaA9(final String terminar) {

        boolean term = false;
        // Only "true", in any case, turns on the follow-ups, and terminar must not be null.
        if (terminar.equalsIgnoreCase("true")) {
            term = true;
        }

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);

        int iCCAA = calculaCCAADec(decl);
        double castillaA9 = 0;
        String reqA9 = datos.obtenerPartidaString("REQA9");

        // NUMA9 is a count entered in the declaration and is compared with the count of ascendants
        // over 74 found below.
        int asceA9 = obtenerValorPartidaInt("NUMA9");
        int ascCalc = 0;
        long primero, anterior, siguiente, total;

        if (reqA9.equalsIgnoreCase("true")) {
            // Counts ASCENDIENTE records whose EDADA is above 74, so an age of exactly 74 does not
            // count.
            primero = datos.moveFirst("ASCENDIENTES/ASCENDIENTE");
            total = datos.recordCount("ASCENDIENTES/ASCENDIENTE");
            anterior = 0;
            while (anterior != primero) {
                anterior = primero;
                int iCalculo = 0;

                if (obtenerValorPartidaInt("EDADA") > 74) {
                    ascCalc++;
                }
                // Leemos el siguiente registro.
                siguiente = siguienteRegistro(primero, total, datos, "ASCENDIENTES/ASCENDIENTE");
                primero = siguiente;
            }
            // The computed count is stored in ASCA9 as text, but only when REQA9 is "true".
            datos.establecerPartida("ASCA9", "" + ascCalc);

            // The amount is a base of 100, plus 100 per found ascendant not covered by NUMA9, plus
            // 50 per covered one. Example: 3 found with NUMA9 1 gives 100 + 200 + 50 = 350; a
            // NUMA9 above the found count forces 100.
            castillaA9 = 100 + 100 * (ascCalc - asceA9) + 50 * asceA9;
            if (asceA9 > ascCalc) {
                castillaA9 = 100;
            }
        }

        // Escribir en autonomica
        escribirAutonomica(datos, iCCAA, 1, "A9", castillaA9);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora vamos con la conjunta
        int iCCAAConyuge = 0;
        // CAOC comes from the starting declaration.
        iCCAAConyuge = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            // The joint declaration gets the same amount as the current member, without a recount,
            // written under CAOC.
            datos = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // Pero los valores los mismos que para la Declaración.

            // Escribir en autonomica
            escribirAutonomica(datos, iCCAAConyuge, 1, "A9", castillaA9);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        datos = FuncionesRenta.irDeclaracion(decl);
        terminarCalculos(decl, term, iCCAAConyuge, 1);
        datos = FuncionesRenta.irDeclaracion(decl);
        // Returns the count as text; it is "0" when REQA9 is not "true".
        return "" + ascCalc;
    }

    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A10
     *
     * @return Cadena "true".
     */
    public static String andaluciaA10() {

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);
        double castillaA10 = 0;

        // Fills the static child arrays read by both passes below.
        calculosPreviosAndalucia();

        int contD = 0, contA = 0, contB = 0, contC = 0, contE = 0;
        String sPctMinas = "";

        // Ascendientes a cargo
        // - Progenitores con patria potestad del mismo o distinto sujeto
        // - Progenitores (aunque no tengan la patria potestad) conviviendo
        // - Ascendiente dependiente , degrado primero o segundo
        int ascFA10 = 0, ascNFA10 = 0;

        // First pass, for the individual amounts: a child counts when disabled and both its R8000
        // and DEVOL texts are "false". Each VINCU letter is tallied once through sumaVincu.
        for (int i = 0; i < ind; i++) {
            int iMinus, edad;
            iMinus = 0;
            if (sMinus[i] != null && !sMinus[i].equals("")) {
                iMinus = Integer.parseInt(sMinus[i]);
            }
            edad = anyoNac[i];

            int iRSUP = 0;
            if (sOTRS[i] != null && !sOTRS[i].equals("")) {
                iRSUP = Integer.parseInt(sOTRS[i]);
            }

            int iCalc = iCalculo[i];

            if (iMinus > 0 && sRSUP[i].equalsIgnoreCase("false") && sDECOM[i].equalsIgnoreCase("false")) {
                contA += sumaVincu("A", i);
                contB += sumaVincu("B", i);
                contC += sumaVincu("C", i);
                contD += sumaVincu("D", i);
                contE += sumaVincu("E", i);
                // Ascendiente a cargo del tipo FA y NFA. Aplicamos las reglas
                // descritas
                if (condicionFA10(edad, iRSUP, iCalc, i)) {
                    ascFA10++;
                }
                if (condicionNFA10(edad, iRSUP, iCalc, i)) {
                    ascNFA10++;
                }

            }

        }

        long primero, anterior, siguiente, total;

        double asceD = 0, asceC = 0;
        // Each ascendant with a non-empty PCTMINAS adds 1 / CONVAS to the declarant's or the
        // spouse's share, chosen by VINAS "D" or "C"; a CONVAS of 0 counts as 1. Example: CONVAS 2
        // adds 0.5.
        primero = datos.moveFirst("ASCENDIENTES/ASCENDIENTE");
        total = datos.recordCount("ASCENDIENTES/ASCENDIENTE");
        anterior = 0;
        while (anterior != primero) {
            anterior = primero;
            String pctMinas = "";

            pctMinas = datos.obtenerPartidaString("PCTMINAS");
            double peso = 1;
            // El peso sera el siguiente:
            if (pctMinas != null && !pctMinas.equalsIgnoreCase("")) {
                double convas = porDefectoUnoDob("CONVAS");

                String vinas = datos.obtenerPartidaString("VINAS");
                if (vinas.equalsIgnoreCase("D")) {
                    asceD += (peso / convas);
                }
                if (vinas.equalsIgnoreCase("C")) {
                    asceC += (peso / convas);
                }
            }
            // Leemos el siguiente registro.
            siguiente = siguienteRegistro(primero, total, datos, "ASCENDIENTES/ASCENDIENTE");
            primero = siguiente;
        }

        // Aqui se decide a quien se asigna el contribuyente, entre otras
        // y si se hace conjunta, en la función correspondiente

        int iCCAADecl = 0;
        // CAC_D, CAC_C and CAOC are read from the starting declaration.
        iCCAADecl = obtenerValorPartidaInt("CAC_D");

        int iCCAAConyuge = 0;
        iCCAAConyuge = obtenerValorPartidaInt("CAC_C");

        int iCCAAConjunta = 0;
        iCCAAConjunta = obtenerValorPartidaInt("CAOC");

        // Damos valor !!!!
        castillaA10 = 100 * (contB + asceD + ((contA + contD) * 0.5));
        // The declarant's value just computed gives 100 per B child and per unit of ascendant
        // share, and 50 per A or D child. Example: one A child, one B child and an ascendant share
        // of 0.5 give 100 * (1 + 0.5 + 0.5) = 200.00.
        castillaA10 = CalculosRenta.redondea(castillaA10, 2);

        // Escribir en autonomica
        datos = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // Always written to the declarant's declaration, whoever started.
        escribirAutonomica(datos, iCCAADecl, 1, "A10", castillaA10);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora si hay algo para el conyuge
        // Aqui la conjunta y la individual lo mismo

        double castillaA10Cony = 0;
        if (Irpf2010.isBConyuge()) {
            // The spouse gets 100 per C child and per unit of its ascendant share, and 50 per A or
            // E child.
            datos = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            // Damos valor !!!!
            castillaA10Cony = 100 * (contC + asceC + ((contA + contE) * 0.5));
            castillaA10Cony = CalculosRenta.redondea(castillaA10Cony, 2);

            // Escribir en autonomica
            escribirAutonomica(datos, iCCAAConyuge, 1, "A10", castillaA10Cony);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }


        // Ahora la conjunta
        contA = 0;
        // The joint pass recounts from zero and drops the DEVOL test, so children excluded from
        // the individual amounts may count here.
        contB = 0;
        contC = 0;
        contD = 0;
        contE = 0;
        ascFA10 = 0;
        ascNFA10 = 0;

        for (int i = 0; i < ind; i++) {
            int iMinus, edad;
            iMinus = 0;
            if (sMinus[i] != null && !sMinus[i].equals("")) {
                iMinus = Integer.parseInt(sMinus[i]);
            }

            edad = anyoNac[i];

            int iRSUP = 0;
            if (sOTRS[i] != null && !sOTRS[i].equals("")) {
                iRSUP = Integer.parseInt(sOTRS[i]);
            }

            int iCalc = iCalculo[i];

            if (iMinus > 0 && sRSUP[i].equalsIgnoreCase("false")) {
                contA += sumaVincu("A", i);
                contB += sumaVincu("B", i);
                contC += sumaVincu("C", i);
                contD += sumaVincu("D", i);
                contE += sumaVincu("E", i);
                // Ascendiente a cargo del tipo FA y NFA. Aplicamos las reglas
                // descritas
                if (condicionFA10(edad, iRSUP, iCalc, i)) {
                    ascFA10++;
                }
                if (condicionNFA10(edad, iRSUP, iCalc, i)) {
                    ascNFA10++;
                }

            }

        }

        double castillaA10Conjunta = 0;
        if (Irpf2010.isBConjunta()) {
            datos = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            double valorA10Table;
            // With CONFAL "true": 100 per A, B or C child and per unit of ascendant share, plus 50
            // per D or E child. Otherwise D and E children are split by condicionFA10 and
            // condicionNFA10, 100 for NFA and 50 for FA. Example: CONFAL "false", one A child and
            // one E child with iCalculo 1 born after the year bound give 100 * 2 = 200.
            String sAsceTabla = datos.obtenerPartidaString("CONFAL");
            // Uno de cada 4 ascendientes (o uno de cada 2 si aumento por
            // discapacidad)

            if (sAsceTabla.equalsIgnoreCase("true")) {
                // La forma en la que se proporcionan los ascendientes tiene que estar incluida
                valorA10Table = 100 * ((contC + contB + contA) + (asceD + asceC)) + 50 * (contD + contE);
            } else {
                // La forma en la que se proporcionan los ascendientes no tiene que estar incluida
                valorA10Table = 100 * ((contA + contB + contC + ascNFA10) + (asceD + asceC)) + 50 * ascFA10;
            }
            valorA10Table = CalculosRenta.redondea(valorA10Table, 2);

            // Escribir en autonomica
            escribirAutonomica(datos, iCCAAConjunta, 1, "A10", valorA10Table);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        datos = FuncionesRenta.irDeclaracion(decl);

        // Returns "true" without running any follow-up calculations.
        return "true";
    }


    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A11
     *
     * @param terminar Indica si se deben calcular todas las casillas hasta la final, o solo X o menos
     * @return Cadena "true".
     */
    public static String andaluciaA11(final boolean terminar) {

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);

        calculosPreviosAndalucia();

        // Hay que leer la CCAA de residencia
        int iCCAADecl = calculaCCAADec(decl);
        double castillaA11 = 0;
        // VAL31A11 of the current member; the other spouse's value is read further down.
        double sVal31 = obtenerValorPartidaDob("VAL31A11");

        // Comprobar si hay ascendiente por discapacidad (sin restricciones)
        // pctMinas En un ascendiente o en un conyuge con discapacidad
        int iTipoPCTA = 0;
        int iTipoPCTC = 0;

        long primero, anterior, siguiente, total;
        primero = datos.moveFirst("ASCENDIENTES/ASCENDIENTE");
        total = datos.recordCount("ASCENDIENTES/ASCENDIENTE");
        anterior = 0;
        while (anterior != primero) {
            anterior = primero;
            int pctMinas = 0;

            // Only PCTMINAS 2 or 3 marks an ascendant: VINAS "D" sets the declarant flag and "C"
            // the spouse flag.
            pctMinas = obtenerValorPartidaInt("PCTMINAS");
            if (pctMinas == 2 || pctMinas == 3) {
                String vinas = datos.obtenerPartidaString("VINAS");
                if (vinas.equalsIgnoreCase("D")) {
                    iTipoPCTA = 1;
                }
                if (vinas.equalsIgnoreCase("C")) {
                    iTipoPCTC = 1;
                }

                // Si es de tipo D se contabiliza para el contribuyente
                // Si es de tipo C se contabiliza para el conyuge
                // (como es general, no tiene problemas de incompatibilidad)

            }
            // Leemos el siguiente registro.
            siguiente = siguienteRegistro(primero, total, datos, "ASCENDIENTES/ASCENDIENTE");
            primero = siguiente;
        }

        // Comprobar si hay algun contribuyente A
        // Grado >33% y ayuda
        // Plan de reinserción social o proyecto educativo individualizado
        // En la declaración

        // Aqui hay uno para el contribuyente y otro para el conyuge
        int iContA1 = 0;
        int iContA2 = 0;
        int iContD1 = 0;
        int iContD2 = 0;

        for (int i = 0; i < ind; i++) {

            int iMinus;
            iMinus = 0;
            if (sMinus[i] != null && !sMinus[i].equals("")) {
                iMinus = Integer.parseInt(sMinus[i]);
            }

            // A child with MINUS 2 or 3, R8000 "false" and VINCU A, B or D marks the declarant
            // side; VINCU A, C or E marks the spouse side. The iContD flags used for the joint
            // amount ignore DEVOL, while the iContA flags for individual amounts also need it to
            // be "false".
            if ((iMinus == 2 || iMinus == 3) && (sVincu[i].equalsIgnoreCase("A") || sVincu[i].equalsIgnoreCase("B")
                    || sVincu[i].equalsIgnoreCase("D")) && sRSUP[i].equalsIgnoreCase("false")) {
                if (sDECOM[i].equalsIgnoreCase("false")) {
                    iContA1 = 1;
                }
                iContD1 = 1;
            }

            if ((iMinus == 2 || iMinus == 3) && (sVincu[i].equalsIgnoreCase("A") || sVincu[i].equalsIgnoreCase("C")
                    || sVincu[i].equalsIgnoreCase("E")) && sRSUP[i].equalsIgnoreCase("false")) {
                if (sDECOM[i].equalsIgnoreCase("false")) {
                    iContA2 = 1;
                }
                iContD2 = 1;
            }
        }

        String sCIFA = datos.obtenerPartidaString("VCCC1A11");

        // Finalmente el importe está calculado
        if (decl.equals(Declarantes.Declarante)) {
            // Only a declarant or a spouse can get an individual amount: 15% of VAL31A11 when that
            // member's side is flagged.
            if (iTipoPCTA == 1 || iContA1 == 1) {
                castillaA11 = 0.15 * sVal31;
            }
        }
        if (decl.equals(Declarantes.Conyuge)) {
            if (iTipoPCTC == 1 || iContA2 == 1) {
                castillaA11 = 0.15 * sVal31;
            }
        }

        // Capped at 500 and not rounded. Example: 3000 gives 450; 4000 gives 600, cut to 500.
        castillaA11 = limitarS(castillaA11, 500);

        /* Escribir en autonomica */
        escribirAutonomicaConNIF(datos, iCCAADecl, 1, "A11", castillaA11, "CCCAND1", sCIFA);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora si hay algo para el conyuge
        // Tenemos 2 posibilidades, calculamos con los datos de la declaración
        // y lo escribimos en los datos del conyuge
        // o calculamos con los datos del conyuge y se lo asignamos a la
        // declaración

        // En cualquier caso, al final, hay que ir a la declaración
        // para pasar a la siguiente
        // Ponemos un flag
        boolean bCalcula = false;
        double castillaA11Cony = 0;
        double sValCony = 0;
        double sVal31Decl = sVal31;
        String sCIFCony = "";

        // The other spouse's VAL31A11 and NIF are read for the joint amount only.
        if (decl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bCalcula = true;

            datos = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (decl.equals(Declarantes.Conyuge)) {
            bCalcula = true;

            datos = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        if (bCalcula) {
            // Read after the switch above, so these values belong to the other spouse.
            sValCony = obtenerValorPartidaDob("VAL31A11");
            sCIFCony = datos.obtenerPartidaString("VCCC1A11");

            // si estoy en el declarante tengo a la izda los nuevos
            // si estoy en el conyuge tengo a la izda los mios

            // Hay que interpretar si los datos son de Declarante o Conyuge
            if (decl.equals(Declarantes.Declarante)) {
                // No los cambio
            } else {
                // Si los cambio
                double aux = sVal31Decl;
                // When the spouse started, the pairs are swapped, so that sVal31Decl and sCIFA
                // always hold the declarant's values and sValCony and sCIFCony the spouse's.
                sVal31Decl = sValCony;
                sValCony = aux;

                String sAux = sCIFA;
                sCIFA = sCIFCony;
                sCIFCony = sAux;
            }
        }

        // Lo siguiente es para el cálculo de la conjunta
        // Cálculos para la conjunta
        // Recorremos a ascendientes y encargados del declarante
        // Lo mismo con el conyuge
        // Siempre que no se presenten con otro contribuyente
        // Solamente se asigna uno.
        // Partimos de que ya se ha efectuado el cálculo con las individuales
        int iCCAAConjunta = 0;
        iCCAAConjunta = obtenerValorPartidaInt("CAOC");
        double castillaA11Conjunta = 0;

        if (Irpf2010.isBConjunta()) {
            datos = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            double castillaA11Decl = 0;
            double castillaA11Ce = 0;

            // Each side is capped at 500 on its own before the two are added. Example: 4000 and
            // 2000 give 500 + 300 = 800.
            if (iTipoPCTA == 1 || iContD1 == 1) {
                castillaA11Decl = limitarS(0.15 * sVal31Decl, 500);
            }
            if (iTipoPCTC == 1 || iContD2 == 1) {
                castillaA11Ce = limitarS(0.15 * sValCony, 500);
            }
            castillaA11Conjunta = castillaA11Decl + castillaA11Ce;

            // Recupero cual de los 2 está presente para poner su DNI
            String sCIFRec = "";
            // The reported NIF is the declarant side's when that side has an amount, otherwise the
            // spouse side's.
            if (castillaA11Decl > 0) {
                sCIFRec = sCIFA;
            } else if (castillaA11Ce > 0) {
                sCIFRec = sCIFCony;
            }

            // Escribir en autonomica
            escribirAutonomicaConNIF(datos, iCCAAConjunta, 1, "A11", castillaA11Conjunta, "CCCAND1", sCIFRec);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        datos = FuncionesRenta.irDeclaracion(decl);

        terminarCalculos(decl, terminar, iCCAAConjunta, 1);

        datos = FuncionesRenta.irDeclaracion(decl);

        return "true";
    }


    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A12
     *
     * @param terminar Indica si se deben calcular todas las casillas hasta la final, o solo X o menos
     * @return Cadena "true".
     */
    public static String andaluciaA12(final boolean terminar) {

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);

        // Lo primero es leer las CCAA
        int iCCAADecl = calculaCCAADec(decl);
        double castillaA12 = 0;

        // The income test uses the declarant's data whoever started: T001, T005, T006 and T007
        // plus the declarant's activity sums.
        datos = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        // Lo primero es tener todas las T001 bajo control
        // Es la suma de los siguientes datos
        // T001
        // T005
        // T006
        // T007
        // Y también se van sumando los que están en las Actividades Económicas

        castillaA12 = castillaA12 + obtenerValorPartidaDob("T001");
        castillaA12 = castillaA12 + obtenerValorPartidaDob("T005");
        castillaA12 = castillaA12 + obtenerValorPartidaDob("T006");
        castillaA12 = castillaA12 + obtenerValorPartidaDob("T007");

        // Refreshes the static activity sums. The E3 term added below is the E5AA sum, not the
        // E5II sum.
        calcularValoresActEco();

        IMotor datosDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        castillaA12 += dVALORE1D;
        castillaA12 += dVALORE4D;
        castillaA12 += dVALORE5DA;
        castillaA12 += dVALORFD;
        double sValDecl = 0;
        String sCifDecl = "";

        // VAL31A12 and VCCC1A12 are read from the declarant's declaration, made current just
        // above.
        sValDecl = obtenerValorPartidaDob("VAL31A12");
        sCifDecl = datosDecl.obtenerPartidaString("VCCC1A12");

        // Ahora leemos para la otra individual y calculamos
        double sT01C = 0;
        double sVal31Cony = 0;
        String sCifCony = "";

        // The spouse's income and values are gathered the same way; without a spouse they stay 0
        // and "".
        if (Irpf2010.isBConyuge()) {
            IMotor datosCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            sVal31Cony = obtenerValorPartidaDob("VAL31A12");
            sCifCony = datosCon.obtenerPartidaString("VCCC1A12");

            // Y ahora hacemos lo mismo para los ingresos de T01
            sT01C = 0;
            sT01C = sT01C + obtenerValorPartidaDob("T001");
            sT01C = sT01C + obtenerValorPartidaDob("T005");
            sT01C = sT01C + obtenerValorPartidaDob("T006");
            sT01C = sT01C + obtenerValorPartidaDob("T007");

            sT01C += dVALORE1C;
            sT01C += dVALORE4C;
            sT01C += dVALORE5CA;
            sT01C += dVALORFC;
        }

        // Y ahora vemos en que declaración hay que asignar el 15% *A12
        // Recuperamos los motores para esto:
        datos = FuncionesRenta.irDeclaracion(decl);

        double A12Decl = 0;

        String sNifCasilla = "";

        boolean condWeb12 = false;
        // INDV and CASADO are read from the starting declaration. For a married couple whose INDV
        // is not "true", both spouses' incomes must be nonzero; otherwise only the declarant's
        // must be.
        if (!datos.obtenerPartidaString("INDV").equalsIgnoreCase("true") && datos.obtenerPartidaString("CASADO")
                .equalsIgnoreCase("true")) {
            if (castillaA12 != 0 && sT01C != 0) {
                condWeb12 = true;
            }
        } else {
            if (castillaA12 != 0) {
                condWeb12 = true;
            }
        }

        // Caso en el que estamos en la declaración
        if (decl.equals(Declarantes.Declarante)) {
            // Each spouse's amount is 15% of its own VAL31A12 with its own NIF; a child who
            // started gets 0.
            if (condWeb12 == true) {
                A12Decl = 0.15 * sValDecl;
                A12Decl = CalculosRenta.redondea(A12Decl, 2);

                sNifCasilla = sCifDecl;
            }

        }
        // Caso en el que estamos en el conyuge
        if (decl.equals(Declarantes.Conyuge)) {
            if (condWeb12 == true) {
                A12Decl = 0.15 * sVal31Cony;
                A12Decl = CalculosRenta.redondea(A12Decl, 2);

                sNifCasilla = sCifCony;

            }
        }

        // Escribir en autonomica
        escribirAutonomicaConNIF(datos, iCCAADecl, 1, "A12", A12Decl, "CCCAND2", sNifCasilla);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora a declaración conjunta

        int iCCAAConjunta = 0;
        iCCAAConjunta = obtenerValorPartidaInt("CAOC");

        double A12Conjunta = 0;
        if (Irpf2010.isBConjunta()) {
            IMotor datosConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // Joint: 15% of both VAL31A12 amounts. The NIF is the declarant's unless that is empty
            // and the spouse has an amount.
            double importe = 0.15 * (sVal31Cony + sValDecl);
            importe = CalculosRenta.redondea(importe, 2);

            if (importe > 0) {
                if (sCifDecl == null || sCifDecl.equals("")) {
                    if (sVal31Cony > 0) {
                        sCifDecl = sCifCony;
                    }
                }
            }

            if (condWeb12 == true) {
                // Escribir en autonomica
                escribirAutonomicaConNIF(datosConj, iCCAAConjunta, 1, "A12", importe, "CCCAND2", sCifDecl);
            } else {
                // When the income test fails, the joint partidas are set directly to "0" and "",
                // whatever CAOC holds.
                datosConj.establecerPartida("A12", "0");
                datosConj.establecerPartida("CCCAND2", "");
            }

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();

        }

        datos = FuncionesRenta.irDeclaracion(decl);

        terminarCalculos(decl, terminar, iCCAAConjunta, 1);

        datos = FuncionesRenta.irDeclaracion(decl);

        return "true";
    }

    /**
     * Calcula el total de la autonómica de Andalucía y lo guarda en T717A
     *
     * @return Cadena "true".
     */
    public static String calculosTotalesAndalucia() {
        IMotor datos;
        Declarantes decl = null;

        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Sums A1 to A12 of the current declaration; an empty partida counts as 0.
        datos = FuncionesRenta.irDeclaracion(decl);

        double castillaA17 = 0;
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A1");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A2");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A3");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A4");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A5");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A6");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A7");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A8");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A9");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A10");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A11");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A12");

        // Stored as Java double text, such as "1250.5", or in exponent form such as "1.0E7" from
        // ten million up; obtenerValorPartidaDob reads both forms back.
        datos.establecerPartida("T717A", "" + castillaA17);

        return "true";
    }


	// Aragon annex AR1: computes the amount for the declarant, the spouse and the joint return
	public static String aragonAR1(final boolean porDiferencia) {
		double cont;
		double auxPartDob;
		Declarantes Qdeclarante = null;
		try {
			Qdeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		FuncionesRenta.irDeclaracion(Qdeclarante);

		// cargamos las CCAA en las que tenemos que escribir
		final int CCAACon = calculaCCAACon(Qdeclarante);
		final int CCAADec = calculaCCAADec(Qdeclarante);

		cont = 0;
		auxPartDob = 0;
		

		// pasamos a declarante
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		// The family base adds every present member's base, so each member's declaration is
		// visited in turn, starting with the declarant's.
		double VBir_cony = 0;
		double VBir_Hij1 = 0;
		double VBir_Hij2 = 0;
		double MPER = obtenerValorPartidaDob("MPER");
		double MDES = obtenerValorPartidaDob("MDES");
		double BlT = obtenerValorPartidaDob("BIGRALH");
		double BAhT = obtenerValorPartidaDob("BIAHOH");
		// Per-member base: a negative BIGRALH + BIAHOH is kept as it is; otherwise MPER and MDES
		// are subtracted and the result is floored at 0. Example: 6000 - 5000 - 2000 gives 0,
		// while -500 stays -500.
		double VBir_Decl = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

		
		
		// Si existe
		if (Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_cony = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));			
		}

		if (Irpf2010.isBHijo1()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			obtenerValorPartidaDob("MPER");
			obtenerValorPartidaDob("MDES");
			VBir_Hij1 =(((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES"), 0));
			
		}
		if (Irpf2010.isBHijo2()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			obtenerValorPartidaDob("MPER");
			obtenerValorPartidaDob("MDES");
			VBir_Hij2 = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES"), 0));
			
		}

		// contexto del declarante
		IMotor _AnxBP1 = FuncionesRenta.irDeclaracion(Qdeclarante);
		double impo = 0;
		// CO1AR1 is the current member's shared count, halved in the individual amounts. CO2AR1 is
		// divided by NUM1AR1, which is read only when CO2AR1 is nonzero.
		double cont0 = obtenerValorPartidaDob("CO1AR1");
		double cont0Per = obtenerValorPartidaDob("CO2AR1");
		double NUM11 = 1;
		// NUM1AR1 solo se lee si CO2AR1 no es cero
		if (cont0Per != 0)
			NUM11 = porDefectoUnoInt("NUM1AR1");

		// The declarant gets 600 per unit when the family base is at most 32500 and BIUFAR1 is
		// "false", and 500 otherwise. Example: CO1AR1 1, CO2AR1 2 and NUM1AR1 2 give (0.5 + 1) *
		// 600 = 900.00, or 750.00.
		if (Qdeclarante.equals(Declarantes.Declarante)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500) && _AnxBP1.obtenerPartidaString("BIUFAR1").equalsIgnoreCase("false"))
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 600), 2);
			else
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 500), 2);
		}
		// When the spouse started, BIUFAR1 is not consulted; only the family base decides.
		if (Qdeclarante.equals(Declarantes.Conyuge)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500))
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 600), 2);
			else
				impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM11)) * 500), 2);
		}

		escribirAutonomica(_AnxBP1, CCAADec, 2, "AR1", impo);

		calculosTotalesAragon();
		calculosTotalesAutonomicas();

		// si tiene cónyuge, escribimos tambien ese valor en la AR1

		boolean bhayConyuge = false;
		IMotor auxAnxBP1 = null;
		if (Qdeclarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bhayConyuge = true;
		} else if (Qdeclarante.equals(Declarantes.Conyuge)) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bhayConyuge = true;
		}

		double cont1Per = 0.0;
		double NUM12 = 1;
		// The other spouse uses its own CO2AR1 and NUM1AR1 with the current member's CO1AR1. The
		// BIUFAR1 test applies when that other member is the declarant.
		if (bhayConyuge) {
			cont1Per = obtenerValorPartidaDob("CO2AR1");
			if (cont1Per != 0)
				NUM12 = porDefectoUnoInt("NUM1AR1");
			double impo2 = 0.0;

			if (Qdeclarante.equals(Declarantes.Conyuge)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500) && auxAnxBP1.obtenerPartidaString("BIUFAR1").equalsIgnoreCase("false"))
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 600), 2);
				else
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 500), 2);
			}
			if (Qdeclarante.equals(Declarantes.Declarante)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 32500))
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 600), 2);
				else
					impo2 = CalculosRenta.redondea((((0.5 * cont0) + (cont1Per / NUM12)) * 500), 2);
			}

			escribirAutonomica(auxAnxBP1, CCAACon, 2, "AR1", impo2);

			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// CAOC is read after the switch, from the declaration last moved to.
		final int CCAA = obtenerValorPartidaInt("CAOC");

		// tributacion conjunta
		double impoconj = 0.0;
		if (Irpf2010.isBConjunta()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint: the unit's base minus MPER and MDES, not floored, is tested against 32500,
			// and CO1AR1 counts in full. Example: 1 + 2/2 + 0 gives 2 * 600 = 1200.00.
			if (((obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH")) - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES")) <= 32500)
				impoconj += CalculosRenta.redondea(((cont0 + (cont0Per / NUM11) + (cont1Per / NUM12)) * 600), 2);
			else
				impoconj += CalculosRenta.redondea(((cont0 + (cont0Per / NUM11) + (cont1Per / NUM12)) * 500), 2);

			escribirAutonomica(auxAnxBP1, CCAA, 2, "AR1", impoconj);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// volvemos al contexto del declarante
		FuncionesRenta.irDeclaracion(Qdeclarante);

		terminarCalculos(Qdeclarante, porDiferencia, CCAA, 2);

		FuncionesRenta.irDeclaracion(Qdeclarante);

		return "true";
	}

	// Aragon annex AR2: computes the amount for the declarant, the spouse and the joint return
	public static String aragonAR2(final boolean porDiferencia) {
		Declarantes Qdeclarante = null;
		try {
			Qdeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		FuncionesRenta.irDeclaracion(Qdeclarante);

		// cargamos las CCAA en las que tenemos que escribir
		final int CCAACon = calculaCCAACon(Qdeclarante);
		final int CCAADec = calculaCCAADec(Qdeclarante);

		// Divisor used when CONVAR2 is not 1.
		final int NUM12 = 1;
		double impo = 0;

		// contexto del declarante
		IMotor _AnxBP1 = FuncionesRenta.irDeclaracion(Qdeclarante);
		double cont0 = obtenerValorPartidaDob("CO1AR2");
		double cont0Per = obtenerValorPartidaDob("CO2AR2");
		// A CONVAR2 equal to 1 halves the CO2AR2 share; any other value leaves it whole. Example:
		// CO1AR2 1 and CO2AR2 1 give (0.5 + 0.5) * 600 = 600.00 with CONVAR2 1, and 900.00
		// otherwise.
		final int NUM = obtenerValorPartidaInt("CONVAR2");
		int NUM1 = NUM12;
		if (NUM == 1)
			NUM1 = 2;

		impo = CalculosRenta.redondea((((0.5 * cont0) + (cont0Per / NUM1)) * 600), 2);
		escribirAutonomica(_AnxBP1, CCAADec, 2, "AR2", impo);

		calculosTotalesAragon();
		calculosTotalesAutonomicas();

		// si tiene cónyuge, escribimos tambien ese valor en la AR2
		double cont = 0;

		IMotor auxAnxBP1 = null;
		if (Qdeclarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			cont = 1;
		} else if (Qdeclarante.equals(Declarantes.Conyuge)) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			cont = 1;
		}

		double contPerCon = 0;
		int cont2 = NUM12;
		// The other spouse uses its own CO2AR2 and CONVAR2 with the current member's CO1AR2.
		if (cont != 0) {
			// Calculamos los datos del cónyuge
			contPerCon = obtenerValorPartidaDob("CO2AR2");
			final int cont1 = obtenerValorPartidaInt("CONVAR2");
			if (cont1 == 1)
				cont2 = 2;
			// Calculamos el importe
			final double impoCon = CalculosRenta.redondea((((0.5 * cont0) + (contPerCon / cont2)) * 600), 2);
			// Escribimos en la comunidad
			escribirAutonomica(auxAnxBP1, CCAACon, 2, "AR2", impoCon);
			calculosTotalesAragon();

			calculosTotalesAutonomicas();
		}

		final int CCAA = obtenerValorPartidaInt("CAOC");

		// tributacion conjunta
		double impoconj = 0.0;
		if (Irpf2010.isBConjunta()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint: CO1AR2 in full plus both spouses' halved or whole CO2AR2 shares, at 600 each,
			// with no base test.
			impoconj += CalculosRenta.redondea((((cont0) + (cont0Per / NUM1) + (contPerCon / cont2)) * 600), 2);
			escribirAutonomica(auxAnxBP1, CCAA, 2, "AR2", impoconj);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// volvemos al contexto del declarante
		FuncionesRenta.irDeclaracion(Qdeclarante);

		terminarCalculos(Qdeclarante, porDiferencia, CCAA, 2);

		FuncionesRenta.irDeclaracion(Qdeclarante);

		return "true";
	}

	// Aragon annex AR3: computes the amount for the declarant, the spouse and the joint return
	public static String aragonAR3(final boolean porDiferencia) {
		double cont;
		double auxPartDob;
		Declarantes Qdeclarante = null;
		try {
			Qdeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		FuncionesRenta.irDeclaracion(Qdeclarante);

		// cargamos las CCAA en las que tenemos que escribir
		final int CCAACon = calculaCCAACon(Qdeclarante);
		final int CCAADec = calculaCCAADec(Qdeclarante);

		cont = 0;
		auxPartDob = 0;
		

		// CO1AR3 is read from the starting declaration before moving to the declarant's.
		cont = obtenerValorPartidaDob("CO1AR3");

		// Para Aragon, capturamos la base

		// pasamos a declarante
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		double VBir_cony = 0;
		double VBir_Hij1 = 0;
		double VBir_Hij2 = 0;
		double BlT = obtenerValorPartidaDob("BIGRALH");
		double BAhT = obtenerValorPartidaDob("BIAHOH");
		double MPER = obtenerValorPartidaDob("MPER");
		double MDES = obtenerValorPartidaDob("MDES");
		// Same per-member base rule as in aragonAR1.
		double VBir_Decl = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

		

		// Si existe
		if (Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_cony = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

		

		}

		if (Irpf2010.isBHijo1()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_Hij1 = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

			
		}
		if (Irpf2010.isBHijo2()) {
			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			BlT = obtenerValorPartidaDob("BIGRALH");
			BAhT = obtenerValorPartidaDob("BIAHOH");
			MPER = obtenerValorPartidaDob("MPER");
			MDES = obtenerValorPartidaDob("MDES");
			VBir_Hij2 = (((BlT+BAhT)<0) ? (BlT+BAhT) : limitarI(BlT + BAhT - MPER - MDES, 0));

			
		}

		// contexto del declarante
		IMotor _AnxBP1 = FuncionesRenta.irDeclaracion(Qdeclarante);
		double impo = 0;
		// CO2AR3 is divided by NUM1AR3, which is read only when CO2AR3 is nonzero.
		double cont0 = obtenerValorPartidaDob("CO2AR3");
		int NUM13 = 1;
		if (cont0 != 0)
			NUM13 = porDefectoUnoInt("NUM1AR3");

		// 150 per unit up to a family base of 35000, with BIUFAR3 "false" also required when the
		// declarant started. The shared count is halved only when the other spouse's code is 2.
		// Example: CO1AR3 2 and CO2AR3 1 give (1 + 1) * 150 = 300.00 halved, or (2 + 1) * 150 =
		// 450.00 whole; above the limit the amount is 0.
		if (Qdeclarante.equals(Declarantes.Declarante)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000) && _AnxBP1.obtenerPartidaString("BIUFAR3").equalsIgnoreCase("false")) {
				if (CCAACon == 2)
					impo = CalculosRenta.redondea(((0.5 * cont) + (cont0 / NUM13)) * 150, 2);
				else
					impo = CalculosRenta.redondea((cont + (cont0 / NUM13)) * 150, 2);
			}
		}
		if (Qdeclarante.equals(Declarantes.Conyuge)) {
			// casuistica de la base imponible general
			if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000)) {
				if (CCAACon == 2)
					impo = CalculosRenta.redondea(((0.5 * cont) + (cont0 / NUM13)) * 150, 2);
				else
					impo = CalculosRenta.redondea((cont + (cont0 / NUM13)) * 150, 2);
			}
		}
		escribirAutonomica(_AnxBP1, CCAADec, 2, "AR3", impo);

		calculosTotalesAragon();
		calculosTotalesAutonomicas();

		// si tiene cónyuge, escribimos tambien ese valor en la AR3

		boolean bhayConyuge = false;
		IMotor auxAnxBP1 = null;
		if (Qdeclarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bhayConyuge = true;
		} else if (Qdeclarante.equals(Declarantes.Conyuge)) {
			auxAnxBP1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bhayConyuge = true;
		}

		double cont1 = 0;
		int NUM14 = 1;
		if (bhayConyuge) {
			cont1 = obtenerValorPartidaDob("CO2AR3");
			if (cont1 != 0)
				NUM14 = porDefectoUnoInt("NUM1AR3");
			double impo2 = 0.0;

			if (Qdeclarante.equals(Declarantes.Conyuge)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000) && auxAnxBP1.obtenerPartidaString("BIUFAR3").equalsIgnoreCase("false")) {
					// For the other spouse, the halving depends on the current member's code.
					if (CCAADec == 2)
						impo2 = CalculosRenta.redondea(((0.5 * cont) + (cont1 / NUM14)) * 150, 2);
					else
						impo2 = CalculosRenta.redondea((cont + (cont1 / NUM14)) * 150, 2);
				}
			}
			if (Qdeclarante.equals(Declarantes.Declarante)) {
				// casuistica de la base imponible general
				if (((VBir_Decl + VBir_cony + VBir_Hij1 + VBir_Hij2) <= 35000)) {
					if (CCAADec == 2)
						impo2 = CalculosRenta.redondea(((0.5 * cont) + (cont1 / NUM14)) * 150, 2);
					else
						impo2 = CalculosRenta.redondea((cont + (cont1 / NUM14)) * 150, 2);
				}
			}

			escribirAutonomica(auxAnxBP1, CCAACon, 2, "AR3", impo2);

			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		final int CCAA = obtenerValorPartidaInt("CAOC");

		// tributacion conjunta
		double impoconj = 0.0;
		if (Irpf2010.isBConjunta()) {
			IMotor _AnxAAPP10 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Joint: CO1AR3 in full plus both spouses' shares at 150 each, only while the unit
			// base less MPER and MDES is at most 35000; otherwise the amount is 0.
			if (((obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH")) - obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES")) <= 35000)
				impoconj += CalculosRenta.redondea(((cont + (cont0 / NUM13) + (cont1 / NUM14)) * 150), 2);
			escribirAutonomica(_AnxAAPP10, CCAA, 2, "AR3", impoconj);

			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}

		// volvemos al contexto del declarante
		FuncionesRenta.irDeclaracion(Qdeclarante);

		terminarCalculos(Qdeclarante, porDiferencia, CCAA, 2);

		FuncionesRenta.irDeclaracion(Qdeclarante);

		return "true";
	}


	//ARAGON
	/**
	  *resuelve la deduccion autonomica AR4 de Aragon
	  */
	public static String aragonAR4(boolean borraConsecuentes){
		
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0., ham=0., voy=0.;
		
		// The amount is the smaller of 15% of VAL31AR4 and 10% of CINTAUT, each rounded first.
		// Example: 3000 and 4000 give min(450.00, 400.00) = 400.00.
		ham = obtenerValorPartidaDob("CINTAUT");
		voy = obtenerValorPartidaDob("VAL31AR4");
		maximo = 0.15d*voy;							//15%
		maximo = CalculosRenta.redondea(maximo,2);
		double vec = 0.10d*ham;						//10%
		vec = CalculosRenta.redondea(vec,2);
		
		double minimo = limitarS(maximo,vec);
			
		escribirAutonomica(a1,numero,2,"AR4",minimo);
		
		calculosTotalesAragon();
		calculosTotalesAutonomicas();
		
		
		//DECLARACION CONJUNTA
		boolean encontrado=false;
		double voy2=0.;
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado = true;
		}		
		// The other spouse's VAL31AR4 enters only the joint amount.
		if (encontrado) voy2 = obtenerValorPartidaDob("VAL31AR4");
		int numcaocA= obtenerValorPartidaInt("CAOC");
		double vecConj=0., hamConj = 0.;
		
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint cap uses the unit's own CINTAUT, with both VAL31AR4 amounts added.
			hamConj = obtenerValorPartidaDob("CINTAUT");
			maximo = 0.15d*(voy+voy2);							//15%
			maximo = CalculosRenta.redondea(maximo,2);
			vecConj = 0.10d*hamConj;								//10%
			vecConj = CalculosRenta.redondea(vecConj,2);

			minimo = limitarS(maximo,vecConj);
			
			escribirAutonomica(a1,numcaocA,2,"AR4",minimo);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);
		
		terminarCalculos(cual,borraConsecuentes, numcaocA,2);

		// When borraConsecuentes is true, the same three follow-up calculations as in
		// terminarCalculos run again here with the same member indices and joint condition, and
		// then the starting declaration is made current.
		if (borraConsecuentes){

			if (cual.equals(Declarantes.Declarante)){
				CalculosN.calculaNSegundaParte(1);
				CalculosO.calculaO(1);
				CalculosP.calculaP(1);
			}
			if (cual.equals(Declarantes.Conyuge)){
				CalculosN.calculaNSegundaParte(2);
				CalculosO.calculaO(2);
				CalculosP.calculaP(2);				
			}
			if (Irpf2010.isBConjunta() && numcaocA==2){
				CalculosN.calculaNSegundaParte(0);
				CalculosO.calculaO(0);
				CalculosP.calculaP(0);								
			}
			FuncionesRenta.irDeclaracion(cual);
		}

		return "true";
		

	}

		
	
	/**
	  *resuelve la deduccion autonomica AR5 de Aragon
	  */
	public static String aragonAR5(boolean borraConsecuentes){
		
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0., voy = 0.;
		voy = obtenerValorPartidaDob("VAL31AR5");
		// 3% of VAL31AR5, with the base capped at 9015. Example: 12000 gives 9015 * 0.03 = 270.45.
		double base = limitarS(voy,9015.);					//9015 de tope
		maximo = 0.03d*base;									//3%
		maximo = CalculosRenta.redondea(maximo,2);
			
		escribirAutonomica(a1,numero,2,"AR5",maximo);
		
		calculosTotalesAragon();
		calculosTotalesAutonomicas();
		
		
		//DECLARACION CONJUNTA
		boolean encontrado=false;
		double voy2=0.;
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado = true;
		}		
		if (encontrado) voy2=obtenerValorPartidaDob("VAL31AR5");
		int numcaocA= obtenerValorPartidaInt("CAOC");
		
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint: both amounts are added before the 9015 cap, so 6000 + 5000 also gives 270.45.
			voy+=voy2;
			voy = limitarS(voy,9015.);					//9015 de tope
			maximo = 0.03d*voy;									//3%
			maximo = CalculosRenta.redondea(maximo,2);
	
			escribirAutonomica(a1,numcaocA,2,"AR5",maximo);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,2);

		FuncionesRenta.irDeclaracion(cual);

		return "true";

	}
	
	/**
	  *suma las deducciones de Aragon en la partida T717AR
	  */
	public static String calculosTotalesAragon(){
		
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		// Adds AR1 to AR5 of the current declaration into T717AR; empty partidas count as 0.
		IMotor a1= FuncionesRenta.irDeclaracion(cual);
		String nombre=null;		
		double total = 0.,td=0.;

		nombre = "AR1";
		td = obtenerValorPartidaDob(nombre);
		total+=td;

		nombre = "AR2";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
			
		nombre = "AR3";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
		
		nombre = "AR4";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
		
		nombre = "AR5";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
		
		a1.establecerPartida("T717AR", total+"");
		return "true";
	}
	
	//ASTURIAS
	/**
	  *resuelve la deduccion autonomica PA1 de Asturias
	  */
	public static String asturiasPA1(boolean borraConsecuentes){

		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		// numeroDec holds the other spouse's code and numero the current member's own; PA writes
		// need code 3.
		int numeroDec = calculaCCAACon(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0.;
		boolean cumple=false;
		double c1 = obtenerValorPartidaDob("C01PA1");
		double c2 = obtenerValorPartidaDob("C02PA1");
		// NUM1PA1 divides C02PA1 and is read only when C02PA1 is nonzero.
		int dNum1 = 1;
		if (c2!=0){
			dNum1 = porDefectoUnoInt("NUM1PA1");
		}
		// With a base of at most 24761: 338 per unit, with C01PA1 halved. Example: C01PA1 1,
		// C02PA1 1 and NUM1PA1 1 give 1.5 * 338 = 507.00.
		if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=24761.){
			cumple= true;
		}		
			
		if (cumple){
			maximo = ((double)c2)/((double)dNum1)+0.5d*c1;
			maximo*=338.;
			maximo = CalculosRenta.redondea(maximo,2);
		}
				
		escribirAutonomica(a1,numero,3,"PA1",maximo);
		
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();
		
		cumple=false;		
		
		double voy2=0.;
		int dNum2 = 1;
		// The other spouse uses its own C02PA1, NUM1PA1 and base with the current member's C01PA1,
		// and is written under its own code.
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			voy2 = obtenerValorPartidaDob("C02PA1");
			dNum2 = 1;
			if (voy2 !=0.)
				dNum2 = porDefectoUnoInt("NUM1PA1");
			maximo=0.;

			if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=24761.){
				cumple=true;
			}		
			
			if (cumple){
				maximo = ((double)voy2)/((double)dNum2)+0.5d*c1;
				maximo*=338.;
				maximo = CalculosRenta.redondea(maximo,2);
			}
			escribirAutonomica(a1,numeroDec,3,"PA1",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();

		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			voy2 = obtenerValorPartidaDob("C02PA1");
			dNum2=1;
			if (voy2 !=0.)
				dNum2 = porDefectoUnoInt("NUM1PA1");
			maximo=0.;

			if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=24761.){
				cumple=true;
			}		
			if (cumple){
				maximo = ((double)voy2)/((double)dNum2)+0.5d*c1;
				maximo*=338.;
				maximo = CalculosRenta.redondea(maximo,2);
			}
			escribirAutonomica(a1,numeroDec,3,"PA1",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		// CAOC is read from the declaration last moved to.
		int numcaocA= obtenerValorPartidaInt("CAOC");
		//DECLARACION CONJUNTA
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			maximo=0.;
			cumple=false;
			// Joint base up to 34891, with C01PA1 counted in full. Example: 1/1 + 1/1 + 1 gives 3
			// * 338 = 1014.00.
			if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=34891.){
				cumple= true;
			}		
				
			if (cumple){
				maximo = ((double)c2)/((double)dNum1)+((double)voy2)/((double)dNum2)+c1;
				maximo*=338.;
				maximo = CalculosRenta.redondea(maximo,2);
			}
			
			escribirAutonomica(a1,numcaocA,3,"PA1",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);

		return "true";
	}

	
	/**
	  *resuelve la deduccion autonomica PA2 de Asturias y recalcula la PA3
	  */
	public static String asturiasPA2(boolean borraConsecuentes){
			
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		// DPGMIN_D and DPGMIN_C are read from the starting declaration for the joint test.
		int dpgminDec = obtenerValorPartidaInt("DPGMIN_D");
		int dpgminCon = obtenerValorPartidaInt("DPGMIN_C");
		int valida=0;

		valida = calculaMinDec(cual);	//DPGMIN
		
		int numero = calculaCCAADec(cual);
		
		int cac = obtenerValorPartidaInt("CAC_D");		//DECLARANTE
		int cac2 = obtenerValorPartidaInt("CAC_C");		//CONYUGE
		int numcaocA= obtenerValorPartidaInt("CAOC");
		
		double maximo = 0., voy = 0.;
		
		// Only a disability value of 3 for the current member qualifies. Otherwise VAL31PA2 is
		// never read and voy stays 0, also in the joint sum. Example: 20000 is capped to 13529 and
		// gives 405.87.
		if (valida==3){
			voy = obtenerValorPartidaDob("VAL31PA2");
			double base = limitarS(voy,13529.);					//13529 de tope
			maximo = 0.03d*base;									//3%
			maximo = CalculosRenta.redondea(maximo,2);
		}
	
		escribirAutonomica(a1,numero,3,"PA2",maximo);
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();
		
		double voy2=0.;		
		boolean encontrado=false;		
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado = true;
		}
		if (encontrado){
			voy2=obtenerValorPartidaDob("VAL31PA2");
		}
		
		//DECLARACION CONJUNTA
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		
			double base31=0.;
			// Joint base: each spouse's VAL31PA2 counts when that spouse's CAC code and disability
			// value are both 3. voy and voy2 are mapped to declarant and spouse by who started,
			// and the sum is capped at 13529 again.
			if (cac==3	&& dpgminDec==3){	
				if (cual.equals(Declarantes.Declarante)){
					base31=voy;
				}
				else{
					base31=voy2;
				}
			}
			if (cac2==3	&& dpgminCon==3){
				if (cual.equals(Declarantes.Declarante)){
					base31+=voy2;
				}
				else{
					base31+=voy;
				}
			}
			base31=limitarS(base31,13529.);
			maximo=0.03d*base31;
			maximo = CalculosRenta.redondea(maximo,2);
			escribirAutonomica(a1,numcaocA,3,"PA2",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		// PA3 reads both spouses' PA2, so it is recalculated first for the current member and then
		// for the other spouse before the follow-ups.
		a1 = FuncionesRenta.irDeclaracion(cual);

		//la PA3 depende de la PA2 de ambos declarantes
		asturiasPA3(false);
		
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		}
	
		// Same recalculation, with the other spouse's declaration current.
		asturiasPA3(false);
		
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);

		return "true";
	}

	
	/**
	  *resuelve la deduccion autonomica PA3 de Asturias
	  */
	public static String asturiasPA3(boolean borraConsecuentes){
			
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0., voy = 0., voy2 = 0.;
		
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);	//se cambia el foco al declarante
		// Reads the PA2 of the declarant and, when present, of the spouse, whoever started.
		voy = obtenerValorPartidaDob("PA2");
		
		if (Irpf2010.isBConyuge()){
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			voy2 = obtenerValorPartidaDob("PA2");
		}
		double valorTope=13529.;

		IMotor a1 = FuncionesRenta.irDeclaracion(cual);

		double c2 = 0.;
		int c3 = 1;
		double base = 0.;
		//solo se aplica si ningun declarante tiene PA2
		if (voy==0. && voy2==0.){
			// Only when neither spouse has PA2: IMP1PA3 capped at 13529 divided by NUM1PA3.
			// Example: 5000 with NUM1PA3 2 is under the 6764.50 cap and gives 150.00.
			c2 = obtenerValorPartidaDob("IMP1PA3");
			c3 = porDefectoUnoInt("NUM1PA3");
			// NUM1PA3 falls back to 1 when IMP1PA3 is zero.
			if (c2 == 0) c3=1;
			base = limitarS(c2,CalculosRenta.redondea(valorTope/c3,2));
			maximo = 0.03d*base;
			maximo = CalculosRenta.redondea(maximo,2);
		}
	
		escribirAutonomica(a1,numero,3,"PA3",maximo);
		
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();

		boolean encontrado=false;
		double c4=0.;
		int c5=1;
		
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			 FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			 encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			 FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			 encontrado = true;
		}
		
		if (encontrado){
			// The other spouse's IMP1PA3 and NUM1PA3, read for the joint amount only.
			c4 = obtenerValorPartidaDob("IMP1PA3");
			c5 = porDefectoUnoInt("NUM1PA3");
			if (c4 == 0) c5=1;
		}
			
		int cac = obtenerValorPartidaInt("CAC_D");		//DECLARANTE
		int cac2 = obtenerValorPartidaInt("CAC_C");		//CONYUGE
		int numcaocA= obtenerValorPartidaInt("CAOC");
		
		//DECLARACIONES CONJUNTAS
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			double baseDec=0., baseCon=0.;
			// Joint: only when the unit's own PA2 is zero. Each spouse whose CAC code is 3 adds
			// its own divisor-capped amount, and the total is capped at 13529.
			if (obtenerValorPartidaDob("PA2")==0.){
				if (cac==3){
					double importe;
					int num;
					if (cual.equals(Declarantes.Declarante)){
						importe=c2;
						num=c3;
					}
					else{
						importe=c4;
						num=c5;
					}
					baseDec = limitarS(importe,CalculosRenta.redondea(valorTope/num,2));
				}
				if (cac2==3){
					double importe;
					int num;
					if (cual.equals(Declarantes.Declarante)){
						importe=c4;
						num=c5;
					}
					else{
						importe=c2;
						num=c3;
					}
					baseCon = limitarS(importe,CalculosRenta.redondea(valorTope/num,2));
				}
				base = limitarS(baseDec+baseCon,valorTope);
			}
			escribirAutonomica(a1,numcaocA,3,"PA3",CalculosRenta.redondea(0.03d*base,2));
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);

		return "true";
	}

	
	/**
	  *resuelve la deduccion autonomica PA4 de Asturias
	  */
	public static String asturiasPA4(boolean borraConsecuentes){
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0.;
		int porcentaje=0;
		
		// DECPA4 "false" gives 0; otherwise the amount is 112 divided by PORPA4. Example: PORPA4 2
		// gives 56.00, and PORPA4 0 gives 0 without dividing.
		String sentencia = a1.obtenerPartidaString("DECPA4");
		if (sentencia.equalsIgnoreCase("false")){
			porcentaje=1;
		}
		else{
			porcentaje = obtenerValorPartidaInt("PORPA4");	
			if (porcentaje != 0) {
				maximo = 112./((double)porcentaje);
				maximo = CalculosRenta.redondea(maximo,2);
			}
		}

		escribirAutonomica(a1,numero,3,"PA4",maximo);
		
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();

		int porcentaje2=0;
		boolean encontrado=false;
		String sentencia2 = "";
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado=true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado=true;
		}
		if (encontrado){
		// Reads the other spouse's DECPA4 and PORPA4 for the joint amount only.
		sentencia2 = a1.obtenerPartidaString("DECPA4");
			if (sentencia2.equalsIgnoreCase("false")){
				porcentaje2 = 1;
			}
			else{
				porcentaje2 = obtenerValorPartidaInt("PORPA4");	
			}
		}	
		
		int numcaocA= obtenerValorPartidaInt("CAOC");
	
		if (Irpf2010.isBConjunta()){
			//DECLARACIONES CONJUNTAS
			maximo=0.;
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint amount sums each spouse's separately rounded 112 / PORPA4. A spouse's term
			// is counted only when their DECPA4 equals "true", ignoring case, and their PORPA4 is
			// not 0.
			if (sentencia.equalsIgnoreCase("true") && porcentaje != 0){
				maximo+= CalculosRenta.redondea(112./((double)porcentaje),2);
			}
			if (sentencia2.equalsIgnoreCase("true") && porcentaje2 != 0){
				maximo+= CalculosRenta.redondea(112./((double)porcentaje2),2);
			}
			escribirAutonomica(a1,numcaocA,3,"PA4",maximo);

			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);
		
		return "true";
	}


    /**
     * Gives 15% of the IMP amounts marked by their MR flag, capped at 600, plus 10% of the
     * unmarked rest, capped at 450, with the total capped at 600. It applies when the two amounts
     * exceed a tenth of the base and the base is at most 24761. Example: IMP1PA5 3000 flagged and
     * IMP2PA5 2000 unflagged with a base of 20000 give min(450.00 + 200.00, 600) = 600.
     */
    public static String asturiasPA5(boolean terminar) {
        Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

        int CCAA = calculaCCAADec(declarantes);
        // IPREM holds the target code 3, which is passed to every write and to the follow-ups
        // here.
        int IPREM = 3;
        double dPA5 = 0;
        double dIMP1PA5 = obtenerValorPartidaDob("IMP1PA5");
        int iMR1PA5 = obtenerValorPartidaInt("MR1PA5");
        double dIMP2PA5 = obtenerValorPartidaDob("IMP2PA5");
        int iMR2PA5 = obtenerValorPartidaInt("MR2PA5");
        double dBigralH = obtenerValorPartidaDob("BIGRALH");
        double dBiahoH = obtenerValorPartidaDob("BIAHOH");

        double possT118 = dIMP1PA5 + dIMP2PA5;
        double deduc_adicaut_dm = 0;
        double deduc_adicaut_din = 0;
        String NIFAST = "";
        String sNIF01PA5 = motor.obtenerPartidaString("NIF1PA5");
        String sNIF02PA5 = motor.obtenerPartidaString("NIF2PA5");
        if (possT118 > 0.1 * (dBigralH + dBiahoH) && dBigralH + dBiahoH <= 24761) {
            // An MR value of -1 is treated as 0 before it multiplies its amount.
            if (iMR1PA5 == -1) {
                iMR1PA5 = 0;
            }
            if (iMR2PA5 == -1) {
                iMR2PA5 = 0;
            }
            dPA5 = limitarS(
                    limitarS(CalculosRenta.redondea(0.15 * (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5), 2), 600.00)
                            + limitarS(
                                    CalculosRenta.redondea(0.10 * (dIMP1PA5 + dIMP2PA5 - (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5)),
                                            2), 450.00), 600.00);
            if (dPA5 > 0) {
                // Takes the NIF of the larger amount. On a tie, or when the preferred NIF is
                // empty, the other one is used.
                if (dIMP1PA5 > dIMP2PA5) {
                    if (!sNIF01PA5.equals("")) {
                        NIFAST = sNIF01PA5;
                    } else {
                        NIFAST = sNIF02PA5;
                    }
                } else {
                    if (!sNIF02PA5.equals("")) {
                        NIFAST = sNIF02PA5;
                    } else {
                        NIFAST = sNIF01PA5;
                    }
                }
            }
        }
        escribirAutonomicaConNIF(motor, CCAA, IPREM, "PA5", dPA5, "NIFAST", NIFAST);
        calculosTotalesAsturias();
        calculosTotalesAutonomicas();

        int calculaccaaconj = 0;
        IMotor motor_conyuge = motor;
        double declarante1IMP1PA5 = 0;
        double conyuge1conyugeIMP2PA5 = 0;
        int iDeclarante1MR1PA5 = 0;
        int iConyuge1ConyugeMR2PA5 = 0;
        String sNIF01PA5Conyuge = "";
        String sNIF02PA5Conyuge = "";

        // primero sacamos la rentas del otro declarante
        if (declarantes.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            calculaccaaconj = 1;
            motor_conyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else {
            if (declarantes.equals(Declarantes.Conyuge)) {
                calculaccaaconj = 1;
                motor_conyuge = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            }
        }

        // The other spouse's amounts, flags and NIFs are only read, for the joint amount.
        if (calculaccaaconj != 0) {
            declarante1IMP1PA5 = obtenerValorPartidaDob("IMP1PA5");
            iDeclarante1MR1PA5 = obtenerValorPartidaInt("MR1PA5");
            conyuge1conyugeIMP2PA5 = obtenerValorPartidaDob("IMP2PA5");
            iConyuge1ConyugeMR2PA5 = obtenerValorPartidaInt("MR2PA5");
            sNIF01PA5Conyuge = motor_conyuge.obtenerPartidaString("NIF1PA5");
            sNIF02PA5Conyuge = motor_conyuge.obtenerPartidaString("NIF2PA5");
        }

        int CAOC = obtenerValorPartidaInt("CAOC");
        double dPA5Conj = 0.0;
        String NIFASTConj = "";
        if (Irpf2010.isBConjunta()) {
            IMotor motor_conjunto = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            double dBigralHConj = obtenerValorPartidaDob("BIGRALH");
            double dBiahoHConj = obtenerValorPartidaDob("BIAHOH");
            double possT118Conj = dIMP1PA5 + dIMP2PA5 + declarante1IMP1PA5 + conyuge1conyugeIMP2PA5;
            double deduc_adicaut_dmConj_decl = 0;
            double deduc_adicaut_dmConj_conyu = 0;
            double deduc_adicaut_dinConj_decl = 0;
            double deduc_adicaut_dinConj_conyu = 0;

            // Joint: the same caps over both spouses' amounts, with a unit base of at most 34891
            // and all four -1 flags treated as 0.
            if (possT118Conj > 0.1 * (dBigralHConj + dBiahoHConj) && dBigralHConj + dBiahoHConj <= 34891) {
                if (iMR1PA5 == -1) {
                    iMR1PA5 = 0;
                }
                if (iMR2PA5 == -1) {
                    iMR2PA5 = 0;
                }
                if (iDeclarante1MR1PA5 == -1) {
                    iDeclarante1MR1PA5 = 0;
                }
                if (iConyuge1ConyugeMR2PA5 == -1) {
                    iConyuge1ConyugeMR2PA5 = 0;
                }

                dPA5Conj = limitarS(limitarS(
                        (CalculosRenta.redondea(0.15 * (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5), 2) + CalculosRenta.redondea(
                                0.15
                                        * (declarante1IMP1PA5 * iDeclarante1MR1PA5 + conyuge1conyugeIMP2PA5 * iConyuge1ConyugeMR2PA5),
                                2)), 600.00)
                        + limitarS((CalculosRenta.redondea(0.10 * (dIMP1PA5 + dIMP2PA5 - (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5)),
                                2) + CalculosRenta.redondea(0.10
                                * (declarante1IMP1PA5 + conyuge1conyugeIMP2PA5 - (declarante1IMP1PA5 * iDeclarante1MR1PA5 + conyuge1conyugeIMP2PA5
                                        * iConyuge1ConyugeMR2PA5)), 2)), 450.00), 600.00);
                // Before the NIF is chosen, amounts paid to the same NIF are merged into one, so
                // the comparison is made per recipient. Example: a NIF1PA5 equal to the other
                // spouse's NIF1PA5 moves that spouse's amount onto the current member's first
                // amount.
                if (dPA5Conj > 0) {
                    // se acumulan los importes de los NIF que coinciden
                    if (sNIF01PA5.equalsIgnoreCase(sNIF02PA5) && !sNIF01PA5.equals("")) {
                        dIMP1PA5 += dIMP2PA5;
                        dIMP2PA5 = 0;
                    } else {
                        if (sNIF02PA5.equalsIgnoreCase(sNIF01PA5Conyuge) && !sNIF02PA5.equals("")) {
                            dIMP2PA5 += declarante1IMP1PA5;
                            declarante1IMP1PA5 = 0;
                        } else {
                            if (sNIF01PA5Conyuge.equalsIgnoreCase(sNIF02PA5Conyuge) && !sNIF01PA5Conyuge.equals("")) {
                                declarante1IMP1PA5 += conyuge1conyugeIMP2PA5;
                                conyuge1conyugeIMP2PA5 = 0;
                            }
                        }
                        if (sNIF02PA5.equalsIgnoreCase(sNIF02PA5Conyuge) && !sNIF02PA5.equals("")) {
                            dIMP2PA5 += conyuge1conyugeIMP2PA5;
                            conyuge1conyugeIMP2PA5 = 0;
                        }
                    }

                    if (sNIF01PA5.equalsIgnoreCase(sNIF01PA5Conyuge) && !sNIF01PA5.equals("")) {
                        dIMP1PA5 += declarante1IMP1PA5;
                        declarante1IMP1PA5 = 0;
                    }
                    if (sNIF01PA5.equalsIgnoreCase(sNIF02PA5Conyuge) && !sNIF01PA5.equals("")) {
                        dIMP1PA5 += conyuge1conyugeIMP2PA5;
                        conyuge1conyugeIMP2PA5 = 0;
                    }

                    // se guarda el NIF con el mayor importe
                    double dImportePA5 = 0;

                    // The current member's larger amount with a non-empty NIF is chosen first. The
                    // other spouse's amounts replace it only when strictly larger and with a
                    // non-empty NIF.
                    if (dIMP1PA5 >= dIMP2PA5) {
                        if (!sNIF01PA5.equals("")) {
                            dImportePA5 = dIMP1PA5;
                            NIFASTConj = sNIF01PA5;
                        } else {
                            if (!sNIF02PA5.equals("")) {
                                dImportePA5 = dIMP2PA5;
                                NIFASTConj = sNIF02PA5;
                            }
                        }
                    } else {
                        if (!sNIF02PA5.equals("")) {
                            dImportePA5 = dIMP2PA5;
                            NIFASTConj = sNIF02PA5;
                        } else {
                            if (!sNIF01PA5.equals("")) {
                                dImportePA5 = dIMP1PA5;
                                NIFASTConj = sNIF01PA5;
                            }
                        }
                    }

                    if (declarante1IMP1PA5 > dImportePA5 && !sNIF01PA5Conyuge.equals("")) {
                        dImportePA5 = declarante1IMP1PA5;
                        NIFASTConj = sNIF01PA5Conyuge;
                    }
                    if (conyuge1conyugeIMP2PA5 > dImportePA5 && !sNIF02PA5Conyuge.equals("")) {
                        dImportePA5 = conyuge1conyugeIMP2PA5;
                        NIFASTConj = sNIF02PA5Conyuge;
                    }
                } else {
                    NIFASTConj = "";
                }
            }
            escribirAutonomicaConNIF(motor_conjunto, CAOC, IPREM, "PA5", dPA5Conj, "NIFAST", NIFASTConj);
            calculosTotalesAsturias();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declarantes);
        terminarCalculos(declarantes, terminar, CAOC, IPREM);
        FuncionesRenta.irDeclaracion(declarantes);

        return "true";
    }

    public static String asturiasPA6(boolean terminar) {
        Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

        // The ages and MUJER values of all four members come from the starting declaration and
        // feed the joint tests.
        int iEDADD = obtenerValorPartidaInt("EDADD");
        int iEDADC = obtenerValorPartidaInt("EDADC");
        int iEDADH1 = obtenerValorPartidaInt("EDADH1");
        int iEDADH2 = obtenerValorPartidaInt("EDADH2");
        String sMUJERD = motor.obtenerPartidaString("MUJER_D");
        String sMUJERC = motor.obtenerPartidaString("MUJER_C");
        String sMUJERH1 = motor.obtenerPartidaString("MUJERDLGNOMH_H1");
        String sMUJERH2 = motor.obtenerPartidaString("MUJERDLGNOMH_H2");

        String mujerDec = calculaMujerDec(motor, declarantes);
        int edadDec = calculaEdadDec(declarantes);
        int IPREM = 3;
        int CCAA = calculaCCAADec(declarantes);
        double dPA6 = 0;
        String DECPA6 = motor.obtenerPartidaString("DECPA6");
        // Record walks as in andaluciaA5, with the cursor saved before and restored after each
        // one.
        long camposCalculopd0007 = motor.getPosicion("E1REGESTDIR/DATO");
        long move_res = motor.moveFirst("E1REGESTDIR/DATO");
        double dT109 = 0;
        long tamano = motor.recordCount("E1REGESTDIR/DATO");
        long id = move_res;
        long anterior = 0L;
        // se recorren los registros hasta que siguienteRegistro deja de avanzar
        while (anterior != id) {
            dT109 += obtenerValorPartidaDob("T109");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "E1REGESTDIR/DATO");
        }
        motor.move("E1REGESTDIR/DATO", camposCalculopd0007);

        camposCalculopd0007 = motor.getPosicion("E2REGESTOBJ/DATO");
        move_res = motor.moveFirst("E2REGESTOBJ/DATO");
        double dE4AA = 0;
        tamano = motor.recordCount("E2REGESTOBJ/DATO");
        id = move_res;
        anterior = 0L;
        while (anterior != id) {
            dE4AA += obtenerValorPartidaDob("E4AA");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "E2REGESTOBJ/DATO");
        }
        motor.move("E2REGESTOBJ/DATO", camposCalculopd0007);

        camposCalculopd0007 = motor.getPosicion("E3REGESTAGR/DATO");
        move_res = motor.moveFirst("E3REGESTAGR/DATO");
        double dE4ET4AA = 0;
        tamano = motor.recordCount("E3REGESTAGR/DATO");
        id = move_res;
        anterior = 0L;
        while (anterior != id) {
            dE4ET4AA += obtenerValorPartidaDob("E5II");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "E3REGESTAGR/DATO");
        }
        motor.move("E3REGESTAGR/DATO", camposCalculopd0007);

        camposCalculopd0007 = motor.getPosicion("FREATRENTAS/DATO");
        move_res = motor.moveFirst("FREATRENTAS/DATO");
        double dF1EH = 0;
        tamano = motor.recordCount("FREATRENTAS/DATO");
        id = move_res;
        anterior = 0L;
        while (anterior != id) {
            dF1EH += obtenerValorPartidaDob("F1EH");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "FREATRENTAS/DATO");
        }
        motor.move("FREATRENTAS/DATO", camposCalculopd0007);

        // condicionPA6 requires DECPA6 "true", an age under 30 or MUJER "true", and a nonzero
        // activity sum; it gives a flat 170.
        if (condicionPA6(DECPA6, edadDec, mujerDec, dT109, dE4AA, dE4ET4AA, dF1EH)) {
            dPA6 = 170;
        }
        escribirAutonomica(motor, CCAA, IPREM, "PA6", dPA6);
        calculosTotalesAsturias();
        calculosTotalesAutonomicas();
        // Refreshes the static per-member sums used by the joint tests.
        calcularValoresActEco();

        /***
         * CALCULO DE LA TASA PA6 DE LOS VALORES PARA EL CONJUNTO DE CADA MIEMBRO
         * DE LA UNIDAD FAMILIAR, TANTO CONYUGE COMO HIJOS
         ***/

        String DECPA6_CON = "";
        String DECPA6_CON_CONY = "";
        String DECPA6_CON_H1 = "";
        String DECPA6_CON_H2 = "";

        IMotor motor3 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        DECPA6_CON = motor3.obtenerPartidaString("DECPA6");
        if (Irpf2010.isBConyuge()) {
            IMotor motor_conyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            DECPA6_CON_CONY = motor_conyuge.obtenerPartidaString("DECPA6");
        }
        if (Irpf2010.isBHijo1()) {
            IMotor motor_hijo = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            DECPA6_CON_H1 = motor_hijo.obtenerPartidaString("DECPA6");
        }
        if (Irpf2010.isBHijo2()) {
            IMotor motor_hijo = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            DECPA6_CON_H2 = motor_hijo.obtenerPartidaString("DECPA6");
        }

        int CAOC = obtenerValorPartidaInt("CAOC");
        double dPA6Conj = 0.0;

        if (Irpf2010.isBConjunta()) {
            IMotor motor_conjunto = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // Joint: 170 per qualifying member. Example: a qualifying declarant and spouse give
            // 340.
            if (condicionPA6(DECPA6_CON, iEDADD, sMUJERD, dVALORE1D, dVALORE4D, dVALORE5D, dVALORFD)) {
                dPA6Conj = 170;
            }
            if (condicionPA6(DECPA6_CON_CONY, iEDADC, sMUJERC, dVALORE1C, dVALORE4C, dVALORE5C, dVALORFC)) {
                dPA6Conj += 170;
            }
            if (condicionPA6(DECPA6_CON_H1, iEDADH1, sMUJERH1, dVALORE1H1, dVALORE4H1, dVALORE5H1, dVALORFH1)) {
                dPA6Conj += 170;
            }
            if (condicionPA6(DECPA6_CON_H2, iEDADH2, sMUJERH2, dVALORE1H2, dVALORE4H2, dVALORE5H2, dVALORFH2)) {
                dPA6Conj += 170;
            }

            escribirAutonomica(motor_conjunto, CCAA, IPREM, "PA6", dPA6Conj);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declarantes);
        // PA7 depends on PA6, so it is recalculated for the starting member before the follow-ups.
        asturiasPA7(false);
        terminarCalculosConHijos(declarantes, terminar, CAOC, IPREM);
        FuncionesRenta.irDeclaracion(declarantes);

        return "true";
    }

    public static String asturiasPA7(boolean terminar) {
        Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
        int CCAA = calculaCCAADec(declarantes);
        int IPREM = 3;
        double dPA7 = 0;
        String DECPA7 = motor.obtenerPartidaString("DECPA7");

        // PA7 applies only when this member's PA6 is zero.
        double dPA6 = obtenerValorPartidaDob("PA6");
        double dBigralH = obtenerValorPartidaDob("BIGRALH");
        double dBiahoH = obtenerValorPartidaDob("BIAHOH");
        long camposCalculopd0007 = motor.getPosicion("E1REGESTDIR/DATO");
        long move_res = motor.moveFirst("E1REGESTDIR/DATO");
        double dT109 = 0;
        long tamano = motor.recordCount("E1REGESTDIR/DATO");
        long id = move_res;
        long anterior = 0L;
        // se recorren los registros hasta que siguienteRegistro deja de avanzar
        while (anterior != id) {
            dT109 += obtenerValorPartidaDob("T109");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "E1REGESTDIR/DATO");
        }
        motor.move("E1REGESTDIR/DATO", camposCalculopd0007);

        camposCalculopd0007 = motor.getPosicion("E2REGESTOBJ/DATO");
        move_res = motor.moveFirst("E2REGESTOBJ/DATO");
        double dE4AA = 0;
        tamano = motor.recordCount("E2REGESTOBJ/DATO");
        id = move_res;
        anterior = 0L;
        while (anterior != id) {
            dE4AA += obtenerValorPartidaDob("E4AA");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "E2REGESTOBJ/DATO");
        }
        motor.move("E2REGESTOBJ/DATO", camposCalculopd0007);

        camposCalculopd0007 = motor.getPosicion("E3REGESTAGR/DATO");
        move_res = motor.moveFirst("E3REGESTAGR/DATO");
        double dE4ET4AA = 0;
        tamano = motor.recordCount("E3REGESTAGR/DATO");
        id = move_res;
        anterior = 0L;
        while (anterior != id) {
            dE4ET4AA += obtenerValorPartidaDob("E5II");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "E3REGESTAGR/DATO");
        }
        motor.move("E3REGESTAGR/DATO", camposCalculopd0007);

        camposCalculopd0007 = motor.getPosicion("FREATRENTAS/DATO");
        move_res = motor.moveFirst("FREATRENTAS/DATO");
        double dF1EH = 0;
        tamano = motor.recordCount("FREATRENTAS/DATO");
        id = move_res;
        anterior = 0L;
        while (anterior != id) {
            dF1EH += obtenerValorPartidaDob("F1EH");
            anterior = id;
            id = siguienteRegistro(id, tamano, motor, "FREATRENTAS/DATO");
        }
        motor.move("FREATRENTAS/DATO", camposCalculopd0007);

        // condicionPA7 requires PA6 equal to 0, DECPA7 "true", a base of at most 24761 and a
        // nonzero activity sum; it gives a flat 68.
        if (condicionPA7(dPA6, DECPA7, dBigralH, dBiahoH, dT109, dE4AA, dE4ET4AA, dF1EH)) {
            dPA7 = 68;
        }

        escribirAutonomica(motor, CCAA, IPREM, "PA7", dPA7);
        calculosTotalesAsturias();
        calculosTotalesAutonomicas();
        calcularValoresActEco();

        /***
         * CALCULO DE LA TASA PA7 DE LOS VALORES PARA EL CONJUNTO DE CADA MIEMBRO
         * DE LA UNIDAD FAMILIAR, TANTO CONYUGE COMO HIJOS
         ***/

        String DECPA7_CON = "";
        String DECPA6_CON = "";
        String DECPA7_CON_CONY = "";
        String DECPA6_CON_CONY = "";
        String DECPA7_CON_H1 = "";
        String DECPA6_CON_H1 = "";
        String DECPA7_CON_H2 = "";
        String DECPA6_CON_H2 = "";

        IMotor motor3 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        DECPA7_CON = motor3.obtenerPartidaString("DECPA7");
        DECPA6_CON = motor3.obtenerPartidaString("DECPA6");
        if (Irpf2010.isBConyuge()) {
            IMotor motor_conyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            DECPA7_CON_CONY = motor_conyuge.obtenerPartidaString("DECPA7");
            DECPA6_CON_CONY = motor_conyuge.obtenerPartidaString("DECPA6");
        }
        if (Irpf2010.isBHijo1()) {
            IMotor motor_hijo = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            DECPA7_CON_H1 = motor_hijo.obtenerPartidaString("DECPA7");
            DECPA6_CON_H1 = motor_hijo.obtenerPartidaString("DECPA6");
        }
        if (Irpf2010.isBHijo2()) {
            IMotor motor_hijo = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            DECPA7_CON_H2 = motor_hijo.obtenerPartidaString("DECPA7");
            DECPA6_CON_H2 = motor_hijo.obtenerPartidaString("DECPA6");
        }

        int CAOC = obtenerValorPartidaInt("CAOC");
        double dPA7Conj = 0.0;
        if (Irpf2010.isBConjunta()) {
            IMotor motor_conjunto = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Here the ages and MUJER values are read from the unit declaration.
            int iEDADD = obtenerValorPartidaInt("EDADD");
            int iEDADC = obtenerValorPartidaInt("EDADC");
            int iEDADH1 = obtenerValorPartidaInt("EDADH1");
            int iEDADH2 = obtenerValorPartidaInt("EDADH2");
            String sMUJERD = motor_conjunto.obtenerPartidaString("MUJER_D");
            String sMUJERC = motor_conjunto.obtenerPartidaString("MUJER_C");
            String sMUJERH1 = motor_conjunto.obtenerPartidaString("MUJERDLGNOMH_H1");
            String sMUJERH2 = motor_conjunto.obtenerPartidaString("MUJERDLGNOMH_H2");

            /***
             * LIMITE IMPORTES DECLARACION CONJUNTA, QUE PUEDE SER DIFERENTE AL
             * INDIVIDUAL
             ***/

            double possT118Conj = obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH");

            // Joint base up to 34891. condicionPA7Conj receives DECPA7, DECPA6, the age and MUJER:
            // a member counts with DECPA7 "true", either DECPA6 "false" or age 30 or over with
            // MUJER "false", and a nonzero activity sum, at 68 each.
            if (possT118Conj <= 34891) {
                if (condicionPA7Conj(DECPA7_CON, DECPA6_CON, iEDADD, sMUJERD, dVALORE1D, dVALORE4D, dVALORE5D, dVALORFD)) {
                    dPA7Conj = 68;

                }
                if (condicionPA7Conj(DECPA7_CON_CONY, DECPA6_CON_CONY, iEDADC, sMUJERC, dVALORE1C, dVALORE4C, dVALORE5C, dVALORFC)) {
                    dPA7Conj += 68;

                }
                if (condicionPA7Conj(DECPA7_CON_H1, DECPA6_CON_H1, iEDADH1, sMUJERH1, dVALORE1H1, dVALORE4H1, dVALORE5H1, dVALORFH1)) {
                    dPA7Conj += 68;

                }
                if (condicionPA7Conj(DECPA7_CON_H2, DECPA6_CON_H2, iEDADH2, sMUJERH2, dVALORE1H2, dVALORE4H2, dVALORE5H2, dVALORFH2)) {
                    dPA7Conj += 68;
                }
            }
            escribirAutonomica(motor_conjunto, CCAA, IPREM, "PA7", dPA7Conj);
            calculosTotalesAsturias();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declarantes);
        terminarCalculosConHijos(declarantes, terminar, CAOC, IPREM);
        FuncionesRenta.irDeclaracion(declarantes);
        return "true";
    }


  /*************************************************************************
   ********************************  PA8 ***********************************
   ************************************************************************/
  
  public static String asturiasPA8(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declConjunta = null;
    double pa8 = 0;
    double base = 0;
    double limite = 0;
    double val31 = 0;

    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }

    IMotor declWork = FuncionesRenta.irDeclaracion(dWork);
    
    // The current member's own code, later replaced by CAOC.
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    double cuota = 0;
    
    //Cálculos
    base = CalculosAnxBP1.obtenerValorPartidaDob("BLGRAL");

    // BLGRAL and BLAHOJ set the cap; limite holds BLAHOJ until the cap replaces it.
    limite = CalculosAnxBP1.obtenerValorPartidaDob("BLAHOJ");

    val31 = CalculosAnxBP1.obtenerValorPartidaDob("VAL31PA8");

    // 20% of VAL31PA8, capped at 10% of BLGRAL + BLAHOJ and floored at 0. Example: VAL31PA8 1000
    // gives 200.00, and bases adding up to 1500 cap it at 150.00.
    pa8 = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)val31*0.20,2);        

    // el limite es el 10% de la suma de ambas bases liquidables
    limite = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)(base+limite)*0.10,2);

    pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarS(pa8,limite);

    pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarI(pa8,0);

    pa8 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa8,2);

    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA8", pa8);    

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();
 

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;
    double restoVal = 0;
    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    if (hayEnCurso) {
        // The other spouse's VAL31PA8 enters only the joint amount.
        restoVal = CalculosAnxBP1.obtenerValorPartidaDob("VAL31PA8");
    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");
    double cuotaConyuge = 0;

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        base = CalculosAnxBP1.obtenerValorPartidaDob("BLGRAL");           

        limite = CalculosAnxBP1.obtenerValorPartidaDob("BLAHOJ");

        // Joint: both VAL31PA8 amounts added, capped using the unit's own bases.
        pa8 = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)(val31+restoVal)*0.20,2);

        limite = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)(base+limite)*0.10,2);

        pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarS(pa8,limite);

        pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarI(pa8,0);

        pa8 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa8,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA8", pa8);    

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";      
    
  }
  
  /*************************************************************************
   ********************  PA9 ****************/
  
  public static String asturiasPA9(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa9 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    FuncionesRenta.irDeclaracion(dWork);
    
    // caoc holds the other spouse's code and caoc2 the current member's own, until caoc is
    // replaced by CAOC.
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    double cuota = 0;

    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    //Cálculos
    double valor1 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C01PA9");
    double valor2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA9");

    int num1 = 1;
    if (valor2 != 0){
        num1=com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA9");
    }

    // When the other spouse's code is 3, C01PA9 is halved. Example: C01PA9 1, C02PA9 2 and NUM1PA9
    // 2 give 1000 * 1.5 = 1500.00 halved, or 2000.00 whole.
    if (caoc==3){
        pa9 = 1000*(0.5*valor1+valor2/num1);
    } else {
        pa9 = 1000*(valor1+valor2/num1);
    }

    pa9 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa9,2);
    
    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA9", pa9);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    double cuotaConyuge = 0;
    int num2 = 1;

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        cuotaConyuge = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA9");

        if (cuotaConyuge != 0){
            num2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA9");
        }

        // For the other spouse, the halving follows the current member's code, and that spouse's
        // own C02PA9 and NUM1PA9 are used.
        if (caoc2==3){
            pa9 = 1000*(0.5*valor1+cuotaConyuge/num2);
        } else {
            pa9 = 1000*(valor1+cuotaConyuge/num2);
        }

        pa9 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa9,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA9", pa9);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
 
        // Joint: C01PA9 in full plus both spouses' shares.
        pa9 = 1000*(valor1+valor2/num1+cuotaConyuge/num2);
        
        pa9 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa9,2);            

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA9", pa9);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();
        
    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";
    
  }
  
    
  public static String asturiasPA10(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa10 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    
    //Cálculos
    double valor1 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C01PA10");
    double valor2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA10");

    int num1 = 1;
    if (valor2 != 0){
        num1=com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA10");
    }

    // Individual amounts always halve C01PA10, whatever the codes. Example: C01PA10 1, C02PA10 1
    // and NUM1PA10 1 give 500 * 1.5 = 750.00.
    pa10 = 500*(0.5*valor1+valor2/num1);

    pa10 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa10,2);
    
    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA10", pa10);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    double cuotaConyuge = 0;
    int num2 = 1;

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        cuotaConyuge = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA10");

        if (cuotaConyuge != 0){
            num2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA10");
        }

        pa10 = 500*(0.5*valor1+cuotaConyuge/num2);

        pa10 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa10,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA10", pa10);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
 
        // Joint: C01PA10 in full plus both shares. Example: 1 + 1 + an other share of 1 gives
        // 1500.00.
        pa10 = 500*(valor1+valor2/num1+cuotaConyuge/num2);
        
        pa10 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa10,2);            

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA10", pa10);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();
        
    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";    
    
    
  }

  /*************************************************************************
   ************************ PA11 *********************************/ 

  public static String asturiasPA11(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa11 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);

    //Cálculos
    double valor1 = 0;

    String cat1 = "";
    String cat2 = "";
    String cat1T = "";
    String cat2T = "";

    // The four category flags of the current member. NUMPA11 divides the CAT1T and CAT2T amounts.
    cat1 = declWork.obtenerPartidaString("CAT1PA11");
    cat2 = declWork.obtenerPartidaString("CAT2PA11");
    cat1T = declWork.obtenerPartidaString("CAT1TPA11");
    cat2T = declWork.obtenerPartidaString("CAT2TPA11"); 

    int numero = (int) com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaInt("NUMPA11");

    double bigralh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");
    double biahoh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            

    // Requires a base of at most 24761 and any flag set. Later assignments win: CAT2T over CAT1T,
    // then CAT1 or CAT2 over both, with CAT2 applied last. Example: CAT1T with NUMPA11 2 gives
    // 250; adding CAT2 gives 500 when the other spouse's code is 3 and 1000 otherwise.
    if ((cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true")||cat1T.equalsIgnoreCase("true")||cat2T.equalsIgnoreCase("true"))&&(bigralh+biahoh<=24761)){

        if (cat1T.equalsIgnoreCase("true")) { valor1 = (double) 500/numero; }
        if (cat2T.equalsIgnoreCase("true")) { valor1 = (double) 1000/numero; }

        if (caoc==3){
            if (cat1.equalsIgnoreCase("true")) { valor1 = (double) 250; }
            if (cat2.equalsIgnoreCase("true")) { valor1 = (double) 500; }
        } else {
            if (cat1.equalsIgnoreCase("true")) { valor1 = (double) 500; }
            if (cat2.equalsIgnoreCase("true")) { valor1 = (double) 1000; }
        }
    } 

    pa11 = valor1;

    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA11", pa11);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    String lCat1TCon = "";
    String lCat2TCon = "";
    int numeroCon = 1;
    double cuotaConyuge = 0;

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        lCat1TCon = declWork.obtenerPartidaString("CAT1TPA11");
        lCat2TCon = declWork.obtenerPartidaString("CAT2TPA11");            
        numeroCon = (int) com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaInt("NUMPA11");

        double bigralhCon = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");
        double biahohCon = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            
        double valorCon = 0;

        // The other spouse uses its own CAT1T, CAT2T, NUMPA11 and base with the current member's
        // CAT1 and CAT2. The halving follows the current member's code.
        if ((cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true")||lCat1TCon.equalsIgnoreCase("true")||lCat2TCon.equalsIgnoreCase("true"))&&(bigralhCon+biahohCon<=24761)){

            if (lCat1TCon.equalsIgnoreCase("true")) { valorCon = (double) 500/numeroCon; }
            if (lCat2TCon.equalsIgnoreCase("true")) { valorCon = (double) 1000/numeroCon; }

            if (caoc2==3){
                if (cat1.equalsIgnoreCase("true")) { valorCon = (double) 250; }
                if (cat2.equalsIgnoreCase("true")) { valorCon = (double) 500; }
            } else {
                if (cat1.equalsIgnoreCase("true")) { valorCon = (double) 500; }
                if (cat2.equalsIgnoreCase("true")) { valorCon = (double) 1000; }                    
            }
        }

        pa11 = valorCon;

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA11", pa11);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");
    double valorCj = 0;

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        double bigralhCj = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");
        double biahohCj = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");

        if ((cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true")||cat1T.equalsIgnoreCase("true")||cat2T.equalsIgnoreCase("true")||lCat1TCon.equalsIgnoreCase("true")||lCat2TCon.equalsIgnoreCase("true"))&&(bigralhCj+biahohCj<=34891)){

            // Joint base up to 34891. Without CAT1 or CAT2, both spouses' divided amounts are
            // added; otherwise the amount is 500 or 1000 in full. Example: 500/2 and 1000/1 give
            // 1250.
            if (!(cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true"))) {

                if (cat1T.equalsIgnoreCase("true")) { valorCj = (double) 500/numero; }
                if (cat2T.equalsIgnoreCase("true")) { valorCj = (double) 1000/numero; }
                if (lCat1TCon.equalsIgnoreCase("true")) { valorCj+= (double) 500/numeroCon; }
                if (lCat2TCon.equalsIgnoreCase("true")) { valorCj+= (double) 1000/numeroCon; }

            } else {
                if (cat1.equalsIgnoreCase("true")) { valorCj  = (double) 500; }
                if (cat2.equalsIgnoreCase("true")) { valorCj  = (double) 1000; }                 
            }
        }            

        pa11 = valorCj;

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA11", pa11);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";    
    
  }

   /*************************************************************************
   ************************ PA12 *********************************/ 
  
  public static String asturiasPA12(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa12 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int cac_d = 0;
    String req = "";
    // Only the declarant gets an individual PA12. For anyone else cac_d stays 0, so the write
    // below stores "0".
    if (dWork.equals(Declarantes.Declarante)){
        cac_d = (int) com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaInt("CAC_D");
    }
        
    
    //Cálculos
    double valor1 = 0;
    double impPa12 = 0;

    // LEEMOS VALOR DEL DECLARANTE ----
        
    if (dWork.equals(Declarantes.Declarante)){

        impPa12 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("IMPPA12"); 
        req = declWork.obtenerPartidaString("REQPA12");

        double bigralh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");            
        double biahoh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            

        // REQPA12 "true" and a base plus IMPPA12 of at most 34891 give a flat 300.
        if ((req.equalsIgnoreCase("true"))&&(bigralh+biahoh+impPa12<=34891)){
            valor1 = (double) 300; 
        }
    } else {
        valor1 = 0;
    }

    pa12 = valor1;

    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, cac_d, 3, "PA12", pa12);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    int caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");
    double valorCj = 0;

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
 
        double bigralh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");            
        double biahoh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            

        // The joint test uses the unit base with the declarant's REQPA12 and IMPPA12, so when the
        // spouse started, req stays "" and the joint amount is 0.
        if ((req.equalsIgnoreCase("true"))&&(bigralh+biahoh+impPa12<=34891)){
            valorCj = (double) 300; 
        }
        
        pa12 = valorCj;           

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA12", pa12);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();
        
    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";    
    
  }    
  
   /*************************************************************************
   ************************ PA13 *********************************/ 

  public static String asturiasPA13(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa13 = 0;
    double cuota = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    
    //Cálculos
    double val1 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("MENORCJPA13");
    double val2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("MENORDPA13");
    double val3 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("HIJOSCJPA13");
    double val4 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("HIJOSDPA13");


    // 250 per minor and 125 per child, each counting own plus shared counts. Example: MENORD 1,
    // MENORCJ 1, HIJOSD 0 and HIJOSCJ 2 give 500 + 250 = 750.00.
    pa13 = 250*(val2+val1)+125*(val4+val3);

    pa13 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa13,2);
    
    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA13", pa13);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;
    double valC2 = 0, valC4 = 0;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        valC2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("MENORDPA13");
        valC4 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("HIJOSDPA13");
        
        cuota = 0;

        // The other spouse uses its own MENORD and HIJOSD with the current member's shared counts.
        pa13 = 250*(valC2+val1)+125*(valC4+val3);

        pa13 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa13,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA13", pa13);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        // Joint: the two individual formulas added, so the shared counts appear in both terms.
        // Example: the 750 above plus an other spouse with no own counts, 250 + 250 = 500, gives
        // 1250.00.
        pa13 = 250*(val2+val1)+125*(val4+val3)+250*(valC2+val1)+125*(valC4+val3);
        
        pa13 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa13,2);            

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA13", pa13);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);
        
    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";
    
  }


   //*********************************************************************************
   //****************  FUNCIONES CALCULOS AUTONOMICAS DE PARTICULARIDADES ************
   //*********************************************************************************
   public static String calculosTotalesAsturias() {
       Declarantes dWork = null;
       double cuota = 0;
       
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }

    IMotor declWork = FuncionesRenta.irDeclaracion(dWork);

    // Adds PA1 to PA13 of the current declaration into T717PA; empty partidas count as 0.
    cuota = 0.0+obtenerValorPartidaDob("PA1")+obtenerValorPartidaDob("PA2")+obtenerValorPartidaDob("PA3")+obtenerValorPartidaDob("PA4")+obtenerValorPartidaDob("PA5")+obtenerValorPartidaDob("PA6")+obtenerValorPartidaDob("PA7")+obtenerValorPartidaDob("PA8")+obtenerValorPartidaDob("PA9")+obtenerValorPartidaDob("PA10")+obtenerValorPartidaDob("PA11")+obtenerValorPartidaDob("PA12")+obtenerValorPartidaDob("PA13");

    declWork.establecerPartida("T717PA", "" + cuota);

    return "true";
  }

	
	/**
	 * Calculos de la deduccion autonomica de Baleares IB1
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */
	public static String balearesIB1(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();			
		} catch (Exception e2) {
			AEATLogger.getLogger().fatal(e2);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);

		int irAutonomica4 = calculaCCAADec(cuDec);

		double minusDeduc = 0.0;

		// The base used throughout the IB group: BIGRALH + BIAHOH - MPER - MDES, not floored.
		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		double valuecuota = obtenerValorPartidaDob("IMP1IB1");
		int numeroHijos = obtenerValorPartidaInt("NUM1IB1");
		int numeroOtros = obtenerValorPartidaInt("NUM2IB1");

		// Up to a base of 12500, each counted person is worth 100, 75 or 50 for bases up to 6500,
		// 10000 and 12500, and the amount is the smaller of IMP1IB1 and that figure. Example: a
		// base of 8000 with NUM1IB1 2 and NUM2IB1 1 gives min(IMP1IB1, 225).
		if (base <= 12500) {
			double pCuota = valuecuota;

			double pMinus = 0;

			if (base <= 6500) {
				pMinus = 100 * (numeroHijos + numeroOtros);
			}
			if ((base > 6500) && (base <= 10000)) {
				pMinus = 75 * (numeroHijos + numeroOtros);
			}
			if ((base > 10000) && (base <= 12500)) {
				pMinus = 50 * (numeroHijos + numeroOtros);
			}

			minusDeduc = limitarS(pCuota, pMinus);
		}

		escribirAutonomica(motorDec, irAutonomica4, 4, "IB1", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		
		//Conyuge
		boolean hayConyuge = false;
		if (cuDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (cuDec.equals(Declarantes.Conyuge)) {
			FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		double valuecuotac = 0.0;
		int numeroOtrosc = 0;
		if(hayConyuge){
			valuecuotac = obtenerValorPartidaDob("IMP1IB1");
			// Only the other spouse's IMP1IB1 and NUM2IB1 are taken; NUM1IB1 counts once, from the
			// current member.
			numeroOtrosc = obtenerValorPartidaInt("NUM2IB1");		
		}		
		
		// Conyugal
		int icAC4 = obtenerValorPartidaInt("CAOC");

		if (Irpf2010.isBConjunta()) {
			IMotor motorC = FuncionesRenta
					.irDeclaracion(Declarantes.UnidadFamiliar);
			double minusDeducC = 0.0;
			double baseC = obtenerValorPartidaDob("BIGRALH") +
				obtenerValorPartidaDob("BIAHOH") -
				obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
			
			
			// Joint tiers of 200, 100 and 75 apply for unit bases up to 10000, 20000 and 25000,
			// against the sum of both IMP1IB1 amounts.
			if (baseC <= 25000) {
				double pCuotaC = valuecuota + valuecuotac;
				double pMinusC = 0;

				if (baseC <= 10000) {
					pMinusC = 200 * (numeroHijos + numeroOtros +numeroOtrosc);
				}
				if ((baseC > 10000) && (baseC <= 20000)) {
					pMinusC = 100 * (numeroHijos + numeroOtros + numeroOtrosc);
				}
				if ((baseC > 20000) && (baseC <= 25000)) {
					pMinusC = 75 * (numeroHijos + numeroOtros +numeroOtrosc);
				}
				minusDeducC = limitarS(pCuotaC, pMinusC);
			}

			escribirAutonomica(motorC, icAC4, 4, "IB1", minusDeducC);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}
		
		FuncionesRenta.irDeclaracion(cuDec);
		
		terminarCalculos(cuDec, bCerrar, icAC4, 4);
						
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}
	/**
	 * Calculos de la deduccion autonomica de Baleares IB2
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */
	public static String balearesIB2(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e3) {
			AEATLogger.getLogger().fatal(e3);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);
		
		int irAutonomica4 = calculaCCAADec(cuDec);
		int edad = calculaEdadDec(cuDec);

		double minusDeduc = 0.0;

		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		int edadD = obtenerValorPartidaInt("EDADD");
		int edadC = obtenerValorPartidaInt("EDADC");

		// Aged 65 or over with a base of at most 12500 gives a flat 50.
		if ((edad >= 65) && (base <= 12500)) {
				minusDeduc = 50.0;
		}
		
		escribirAutonomica(motorDec, irAutonomica4, 4, "IB2", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();
		
		//Conyugal
				int icAC4 = obtenerValorPartidaInt("CAOC");

				double minusDeducC = 0.0;

				if (Irpf2010.isBConjunta()) {
					IMotor motorC = FuncionesRenta
							.irDeclaracion(Declarantes.UnidadFamiliar);

					
					double baseC = obtenerValorPartidaDob("BIGRALH") +
						obtenerValorPartidaDob("BIAHOH") -
						obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

					
					// Joint: 50 per spouse aged 65 or over, using EDADD and EDADC from the
					// starting declaration, when the unit base is at most 25000.
					if (baseC <= 25000) {
						if (edadD >= 65)
							minusDeducC = 50;
						if (edadC >= 65)
							minusDeducC += 50;
					}
					
					escribirAutonomica(motorC, icAC4, 4, "IB2", minusDeducC);
					calculosTotalesBaleares();
					calculosTotalesAutonomicas();
				}
		FuncionesRenta.irDeclaracion(cuDec);

		terminarCalculos(cuDec, bCerrar, icAC4, 4);
		
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}
	
	/**
	 * Calculos de la deduccion autonomica de Baleares IB3
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */
	public static String balearesIB3(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e3) {
			AEATLogger.getLogger().fatal(e3);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);
		
		int irAutonomica4 = calculaCCAADec(cuDec);
		int edad = calculaEdadDec(cuDec);

		double minusDeduc = 0.0;

		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		double adquisicion = obtenerValorPartidaDob("VHADQ");
		double consumoV = obtenerValorPartidaDob("VHCONS");
		double cv = obtenerValorPartidaDob("VHCV");
		int edadDeclarante = obtenerValorPartidaInt("EDADD");
		int edadConyuge = obtenerValorPartidaInt("EDADC");
		double aluc = obtenerValorPartidaDob("VAL31IB3");
		
		
		double aBC = 0.0;
		
		// Under 36 with a base of at most 18000: VAL31IB3 capped at 11000 less VHADQ, VHCONS and
		// VHCV, floored at 0, times 6.5%. Example: 5000 with the three adding up to 8000 is capped
		// at 3000 and gives 195.00.
		if ((edad < 36) && (base <= 18000)) {
			aBC = limitarS(aluc, 11000 - adquisicion - consumoV - cv);
			aBC = limitarI(aBC, 0);
			
			minusDeduc =  CalculosRenta.redondea(0.065 * aBC,2);
		}
			
		escribirAutonomica(motorDec, irAutonomica4, 4, "IB3", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();
		
		
		//Conyuge
		boolean hayConyuge = false;
		if (cuDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (cuDec.equals(Declarantes.Conyuge)) {
			FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		
		// valores del declarante y del conyuge segun cual sea la declaracion actual
		double valorAlDec = 0.0;
		double valorAlCon = 0.0;
		// Maps the two VAL31IB3 amounts to declarant and spouse according to who started.
		if (hayConyuge) {
			valorAlCon = obtenerValorPartidaDob("VAL31IB3");
			if (cuDec.equals(Declarantes.Declarante)) {
				valorAlDec = aluc;
			} else {
				valorAlDec = valorAlCon;
				valorAlCon = aluc;

			}
				
		}else{
			valorAlDec = aluc;
		}

		
		
		//Conyugal
				int icAC4 = obtenerValorPartidaInt("CAOC");
				// These hold CAC_D and CAC_C. A spouse's amount enters the joint base only when
				// that spouse's code is 4 and age is under 36.
				int dpgMin_d = obtenerValorPartidaInt("CAC_D");
				int dpgMin_c = obtenerValorPartidaInt("CAC_C");

				double minusDeducC = 0.0;
				double aBCc=0.0;
				double aluC=0.0;

				if (Irpf2010.isBConjunta()) {
					IMotor motorC = FuncionesRenta
							.irDeclaracion(Declarantes.UnidadFamiliar);

					
					double baseC = obtenerValorPartidaDob("BIGRALH") +
						obtenerValorPartidaDob("BIAHOH") -
						obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

					double adquisicionC = obtenerValorPartidaDob("VHADQ");
					double consumoVC = obtenerValorPartidaDob("VHCONS");
					double cvC = obtenerValorPartidaDob("VHCV");
					
					// Joint: unit base up to 30000, with the same 11000 cap applied to the unit's
					// own amounts.
					if (baseC <= 30000) {
						
						if ((edadDeclarante < 36) && (dpgMin_d == 4)) {
							aluC = aluC + valorAlDec;
						}
						if ((edadConyuge < 36) && (dpgMin_c == 4)) {
							aluC = aluC + valorAlCon;
						}
						
						aBCc = limitarS(aluC, 11000 - adquisicionC - consumoVC - cvC);
						aBCc = limitarI(aBCc,0);
																	
						minusDeducC = CalculosRenta.redondea(aBCc * 0.065,2);
					}
					
				
					escribirAutonomica(motorC, icAC4, 4, "IB3", minusDeducC);
					calculosTotalesBaleares();
					calculosTotalesAutonomicas();
				}
		// IB4 reads IB3, so IB4 is recalculated right after returning here, before the follow-ups.
		FuncionesRenta.irDeclaracion(cuDec);

		balearesIB4(false);
	
		
		
		terminarCalculos(cuDec, bCerrar, icAC4, 4);
		
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}
	
	/**
	 * Calculos de la deduccion autonomica de Baleares IB4
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */	
	public static String balearesIB4(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e5) {
			AEATLogger.getLogger().fatal(e5);
		}
		
		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);
		int edadD= obtenerValorPartidaInt("EDADD");
		
		int edadC= obtenerValorPartidaInt("EDADC");
		int dpgMin_d = obtenerValorPartidaInt("DPGMIN_D");
		int dpgMin_c = obtenerValorPartidaInt("DPGMIN_C");
		
		int edad = calculaEdadDec(cuDec);
		int minDec= calculaMinDec(cuDec);
		int irAutonomica4 = calculaCCAADec(cuDec);

		double minusDeduc = 0.0;
		
		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
		
		double adquisicion_e = obtenerValorPartidaDob("ADQ_E");
		double consumoE = obtenerValorPartidaDob("CONS_E");
		double ib3=obtenerValorPartidaDob("IB3");
		
		
		double imp1= obtenerValorPartidaDob("IMP1IB4");
		
		String fan= motorDec.obtenerPartidaString("FANIB4");
		String nif= motorDec.obtenerPartidaString("NIFIB4");
		
		//Deducciones calculo Ib4

		
		double base_imponible=0.0;
		
		boolean exento= false;
		
		// FANIB4 "false" needs a base of at most 18000, and "true" a base of at most 24000.
		if ((fan.equalsIgnoreCase("false")&&(base<=18000))||  (fan.equalsIgnoreCase("true")&&(base<=24000)))
			exento=true;
		
		
		// IMP1IB4 counts when the member is under 36, has disability value 3 or FANIB4 "true", has
		// IB3, ADQ_E and CONS_E adding up to 0, and passes the base test. The amount is 15% capped
		// at 300. Example: 1500 gives 225.00; 3000 gives 450.00, cut to 300.
		if ((((edad < 36)||(minDec==3)||(fan.equalsIgnoreCase("true")))&&(ib3+adquisicion_e+consumoE==0))&&(exento))
		{
			base_imponible=(imp1);
		}
		
		
		minusDeduc=CalculosRenta.redondea(0.15 *base_imponible,2);
		minusDeduc=limitarS(minusDeduc,300);
		String nifEnv = "";
		// The NIF is passed only with a positive amount.
		if(minusDeduc>0){nifEnv=nif;}
		
		escribirAutonomicaConNIF(motorDec, irAutonomica4, 4, "IB4", minusDeduc, "NIFIB",nifEnv);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();
		
		//Conyuge
		boolean hayC = false;
		if (cuDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motorDec = FuncionesRenta
					.irDeclaracion(Declarantes.Conyuge);
			hayC = true;
		} else if (cuDec.equals(Declarantes.Conyuge)) {
			motorDec = FuncionesRenta
					.irDeclaracion(Declarantes.Declarante);
			hayC = true;
		}
		
		
		double min_c=0.0;
		double imp1_c=0.0;
		String fan_c="";
		String nif_c="";
		
		// The other spouse's eligible IMP1IB4 is kept uncut in min_c for the joint NIF choice. The
		// IB3, ADQ_E and CONS_E used are the current member's, and the age and disability tested
		// are EDADC and DPGMIN_C as read at the start.
		if (hayC) {
			double baseCony = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
			
			imp1_c= obtenerValorPartidaDob("IMP1IB4");
			
			fan_c= motorDec.obtenerPartidaString("FANIB4"); 
			nif_c= motorDec.obtenerPartidaString("NIFIB4");
			
			boolean exentoC= false;
			double base_imponibleC=0.0;
			
			
			
			if ((fan_c.equalsIgnoreCase("false")&&(baseCony<=18000))|| (fan_c.equalsIgnoreCase("true")&&(baseCony<=24000)))
				exentoC=true;
			
			
			if (((edadC < 36)||(dpgMin_c==3)||(fan_c.equalsIgnoreCase("true"))) &&(ib3+adquisicion_e+consumoE==0)&&(exentoC))
				{
				base_imponibleC=(imp1_c);
				}
			
			min_c=base_imponibleC;
		}
		
		// Conyugal
		int icAC4 = obtenerValorPartidaInt("CAOC");

		if (Irpf2010.isBConjunta()) {
			IMotor motorC = FuncionesRenta
					.irDeclaracion(Declarantes.UnidadFamiliar);
			double minusDeducC = 0.0;
			double baseC = obtenerValorPartidaDob("BIGRALH") +
				obtenerValorPartidaDob("BIAHOH") -
				obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");
			
			double adquisicionC = obtenerValorPartidaDob("ADQ_E");
			double consumoEC = obtenerValorPartidaDob("CONS_E");
			double ib3C = obtenerValorPartidaDob("IB3");
			
			double impD = 0.0;
			String fanD = "";
			String nifD = "";
			double minD = 0.0;
			
			double impC = 0.0;
			String fanC = "";
			String nifC = "";
			double minC = 0.0;
			
			// datos del declarante (D) y del conyuge (C) segun cual sea la declaracion actual
			if(cuDec.equals(Declarantes.Declarante)){
				
				// Maps both members' values to declarant (D) and spouse (C) by who started. When
				// the spouse started, nifC is nifEnv, which is empty unless the spouse's own
				// amount was positive.
				impD = imp1;
				fanD = fan;
				nifD = nif;
				minD = base_imponible;
				
				impC = imp1_c;
				fanC = fan_c;
				nifC = nif_c;
				minC = min_c;
				
			}else{
				
				impD = imp1_c;
				fanD = fan_c;
				nifD = nif_c;
				minD = min_c;
				
				impC = imp1;
				fanC = fan;
				nifC = nifEnv;
				minC = base_imponible;
			}
			
			double minimo = 0.0;
			
			//Declarante
			boolean exentoDec= false;
			// Joint limits are 30000 and 36000 on the unit base, tested with each spouse's own
			// FANIB4.
			if ((fanD.equalsIgnoreCase("false")&&(baseC<=30000))||  (fanD.equalsIgnoreCase("true")&&(baseC<=36000)))
				exentoDec=true;
			
			if ((((edadD < 36)||(dpgMin_d==3)||(fanD.equalsIgnoreCase("true")))&&(ib3C+adquisicionC+consumoEC==0))&&(exentoDec))
			{
				minimo=impD;
			}
			
			//Conyuge
			boolean exentoCony= false;
			if ((fanC.equalsIgnoreCase("false")&&(baseC<=30000))||  (fanC.equalsIgnoreCase("true")&&(baseC<=36000)))
				exentoCony=true;
			
			
			if ((((edadC < 36)||(dpgMin_c==3)||(fanC.equalsIgnoreCase("true")))&&(ib3C+adquisicionC+consumoEC==0))&&(exentoCony))
			{
				minimo=minimo+impC;
			}
			
			//valor del campo de conjuntos
			minusDeducC=CalculosRenta.redondea(0.15 *minimo,2);
			// 15% of the eligible sum, capped at 300. Example: 1000 + 1500 gives 375.00, cut to
			// 300.
			minusDeducC=limitarS(minusDeducC,300);
			
			// NIF de quien tenga mayor importe con derecho a deduccion; si esta vacio, el del otro
			String colocaNifC = "";
			
			if(minusDeducC>0){
				// The NIF follows the larger eligible amount, with the declarant winning ties, and
				// falls back to the other NIF when it is empty.
				if(minD>=minC){
					if(!nifD.equals("")){
						colocaNifC = nifD;
					}else{
						colocaNifC = nifC;
					}
				}else{
					if(!nifC.equals("")){
						colocaNifC = nifC;
					}else{
						colocaNifC = nifD;
					}
				}
			}
			
			escribirAutonomicaConNIF(motorC, icAC4, 4, "IB4", minusDeducC, "NIFIB",colocaNifC);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}
		
		FuncionesRenta.irDeclaracion(cuDec);
		terminarCalculos(cuDec, bCerrar, icAC4, 4);
				
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}



	/**
	 * Calculos de la deduccion autonomica de Baleares IB5
	 * @param bCerrar indicador que se pasa a terminarCalculos
	 * @return "true"
	 */

	public static String balearesIB5(boolean bCerrar) {
		Declarantes cuDec = null;
		try {
			cuDec = FuncionesRenta.cualDeclaracion();
		
		} catch (Exception e5) {
			AEATLogger.getLogger().fatal(e5);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(cuDec);

		int irAutonomica4 = calculaCCAADec(cuDec);

		double minusDeduc = 0.0;

		double base = obtenerValorPartidaDob("BIGRALH") +
			obtenerValorPartidaDob("BIAHOH") -
			obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

		double com1 = obtenerValorPartidaDob("COM1IB5");
		double com2 = obtenerValorPartidaDob("COM2IB5");
		double uf1 = obtenerValorPartidaDob("UF1IB5");
		double uf2 = obtenerValorPartidaDob("UF2IB5");

		// With a base of at most 12000: 80 per COM1IB5 and 150 per COM2IB5. Example: 1 and 2 give
		// 380.00.
		if (base <= 12000) {
			minusDeduc = CalculosRenta.redondea((com1 * 80) + (com2 * 150),2);
		}

		escribirAutonomica(motorDec, irAutonomica4, 4, "IB5", minusDeduc);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		// Conyugal
		int marca = 0;
		int icAC4 = obtenerValorPartidaInt("CAOC");

		double minusDeducC = 0.0;

		if (Irpf2010.isBConjunta()) {
			IMotor motorC = FuncionesRenta
					.irDeclaracion(Declarantes.UnidadFamiliar);
			double baseC = obtenerValorPartidaDob("BIGRALH") +
				obtenerValorPartidaDob("BIAHOH") -
				obtenerValorPartidaDob("MPER") - obtenerValorPartidaDob("MDES");

			// Joint: unit base up to 24000, with UF1IB5 and UF2IB5 read from the starting
			// declaration.
			if (baseC <= 24000) {
				minusDeducC = CalculosRenta.redondea((uf1 * 80) + (uf2 * 150),2);
				
			}

			escribirAutonomica(motorC, icAC4, 4, "IB5", minusDeducC);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(cuDec);

		terminarCalculos(cuDec, bCerrar, icAC4, 4);
		
		FuncionesRenta.irDeclaracion(cuDec);

		return "true";
	}


	/**
	 * Deducción autonómica IB6 de Baleares.
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB6(boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0.00;

		String enIB6 = selectedDecl.obtenerPartidaString("ENIB6");
		double nheIB6 = obtenerValorPartidaDob("NHEIB6");
		double ibiIB6 = obtenerValorPartidaDob("IBIIB6");
		double igaIB6 = obtenerValorPartidaDob("IGAIB6");

		// With ENIB6 "true", the cap is the larger of 25 per NHEIB6 and three times IBIIB6;
		// otherwise the larger of 12 per NHEIB6 and IBIIB6 itself. The amount is half of IGAIB6,
		// up to that cap. Example: "true", NHEIB6 4, IBIIB6 50 and IGAIB6 400 give min(200, 150) =
		// 150.00.
		if (enIB6.equalsIgnoreCase("true")) {
			double importe1 = CalculosRenta.redondea(nheIB6*25,2);
			double importe2 = CalculosRenta.redondea(ibiIB6*3,2);
			double importeMayor = importe1;
			if (importe1 < importe2) {
				importeMayor = importe2;
			}
			limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
		}
		else {
			double importe1 = CalculosRenta.redondea(nheIB6*12,2);
			double importe2 = ibiIB6;
			double importeMayor = importe1;
			if (importe1 < importe2) {
				importeMayor = importe2;
			}
			limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
		}

		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB6", limite);

		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		boolean hayConyuge = false;
		/** Si hay otra declaración del matrimonio, se leen sus datos del IB6
		 */
		if ((cual.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge())) {
				selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);	
				hayConyuge = true;
		}
		else if (cual.equals(Declarantes.Conyuge)) { 
			selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		String enIB6Conyuge = "";
		double nheIB6Conyuge = 0;
		double ibiIB6Conyuge = 0;
		double igaIB6Conyuge = 0;
		
		if (hayConyuge) {
			// The other spouse's IB6 data, read for the joint amount only.
			enIB6Conyuge = selectedDecl.obtenerPartidaString("ENIB6");
			nheIB6Conyuge = obtenerValorPartidaDob("NHEIB6");
			ibiIB6Conyuge = obtenerValorPartidaDob("IBIIB6");
			igaIB6Conyuge = obtenerValorPartidaDob("IGAIB6");
		}

		ccaa = obtenerValorPartidaInt("CAOC");
		double limiteConyuge = 0.00;
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia de la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Joint: each spouse's amount is computed alone as above, and then the two are added.
			if (enIB6.equalsIgnoreCase("true")) {
				double importe1 = CalculosRenta.redondea(nheIB6*25,2);
				double importe2 = CalculosRenta.redondea(ibiIB6*3,2);
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
			}
			else {
				double importe1 = CalculosRenta.redondea(nheIB6*12,2);
				double importe2 = ibiIB6;
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limite = limitarS(CalculosRenta.redondea(igaIB6*0.5,2), importeMayor);
			}

			if (enIB6Conyuge.equalsIgnoreCase("true")) {
				double importe1 = CalculosRenta.redondea(nheIB6Conyuge*25,2);
				double importe2 = CalculosRenta.redondea(ibiIB6Conyuge*3,2);
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limiteConyuge = limitarS(CalculosRenta.redondea(igaIB6Conyuge*0.5,2), importeMayor);
			}
			else {
				double importe1 = CalculosRenta.redondea(nheIB6Conyuge*12,2);
				double importe2 = ibiIB6Conyuge;
				double importeMayor = importe1;
				if (importe1 < importe2) {
					importeMayor = importe2;
				}
				limiteConyuge = limitarS(CalculosRenta.redondea(igaIB6Conyuge*0.5,2), importeMayor);
			}

			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB6", limite+limiteConyuge);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
		
		selectedDecl = FuncionesRenta.irDeclaracion(cual);
			
		return "true";	
	}

	/**
	 * Deducción autonómica IB7 de Baleares por hijos adoptados en el ejercicio
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB7 (boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0.00;

		/**
		 * Suma de los hijos que dan derecho a la deducción
		 */
		double indeclarante = 0.00;
		String parentesco, valor;

		// Fills the static child arrays, including adoption years, for both loops below.
		calculosPreviosBaleares();

		/**
		 * Comprobaciones de si se cumplen las condiciones para que pueda tener la deducción
		 */
		for(int k=0; k < ind; k++) {

			int edad = anyoAdop[k];
			int otrs = 0;
			if (sOTRS[k]!=null && !sOTRS[k].equals("")) {
				otrs = Integer.parseInt(sOTRS[k]);
			}
			//Vemos si es Declarante
			if(cual.equals(Declarantes.Declarante)) {
				// For the declarant, a child counts when its VINCU is A, B or D, it was adopted in
				// the year the test fixes, its OTRS is not 1, and both its R8000 and DEVOL are
				// "false". A and D count half and B whole, at 600 per unit. Example: one A child
				// and one B child give 1.5 * 600 = 900. The spouse side does the same with A, C
				// and E.
				if((sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("B") || sVincu[k].equalsIgnoreCase("D")) &&
						otrs!=1 &&
						edad==2010 &&
						sRSUP[k].equalsIgnoreCase("false") &&
						sDECOM[k].equalsIgnoreCase("false")) {

					//Es hijo por naturaleza o por adopción de cualquiera de ellos -> 0.5
					if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("D"))
						indeclarante += 0.5;
					//Es otro hijo -> 1
					if (sVincu[k].equalsIgnoreCase("B"))
						indeclarante += 1.0;
				}
			}
			//Vemos si es Conyuge
			else if(cual.equals(Declarantes.Conyuge)) {
				if((sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("C") || sVincu[k].equalsIgnoreCase("E")) &&
						otrs!=1 &&
						edad==2010 &&
						sRSUP[k].equalsIgnoreCase("false") &&
						sDECOM[k].equalsIgnoreCase("false")) {

					//Es hijo por naturaleza o por adopción de cualquiera de ellos -> 0.5
					if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("E"))
						indeclarante += 0.5;
					//Es otro hijo -> 1
					if (sVincu[k].equalsIgnoreCase("C"))
						indeclarante += 1.0;
				}
			}
		}
		limite = 600 * indeclarante;
		
		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB7", limite);

		calculosTotalesBaleares();
		calculosTotalesAutonomicas();	

		double indconyuge = 0.00;
		boolean hayConyuge = false;
		limite = 0.00;
		ccaa = obtenerValorPartidaInt("CAOC");
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			int edad;
			
			for(int k=0; k < ind; k++) {
				// parentesco is the child's iCalculo as text, "1" when its income flag was set.
				parentesco = iCalculo[k] +"";
				edad = anyoAdop[k];
				int otrs = 0;
				if (sOTRS[k]!=null && !sOTRS[k].equals("")) {
					otrs = Integer.parseInt(sOTRS[k]);
				}
						
				// Joint: DEVOL is not checked. With CONFAL "false", A, B and C count whole, D and
				// E count whole only when parentesco is "1", and the rest count half. With CONFAL
				// "true", A, B and C count whole and the rest half. Each unit is worth 600.
				if (edad==2010 && otrs!=1 && sRSUP[k].equalsIgnoreCase("false")) {
					//Se consulta la partida CONFAL
					valor = selectedDeclConj.obtenerPartidaString("CONFAL");
					//Si CONFAL es false
					if (valor.equalsIgnoreCase("false")) { 
						//Vemos si es hijo por naturaleza o por adopción
						if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("B") ||
								sVincu[k].equalsIgnoreCase("C") || 
								((sVincu[k].equalsIgnoreCase("D") || sVincu[k].equalsIgnoreCase("E")) && (parentesco.equals("1")))) {
							indconyuge += 1.0;
						}
						//En caso contrario es un hijo acogido por cualquiera de ellos -> 0.5							
						else {
							indconyuge += 0.50;
						}
					}
					//Si CONFAL es true
					else {
						//Vemos si es hijo por naturaleza o por adopción de cualquiera de ellos
						if (sVincu[k].equalsIgnoreCase("A") || sVincu[k].equalsIgnoreCase("B") || sVincu[k].equalsIgnoreCase("C")) {
							indconyuge += 1.0;
						}
						//En caso contrario es un hijo acogido por cualquiera de ellos -> 0.5
						else {
							indconyuge += 0.50;
						}
					}
				}
				else {
					indconyuge += 0.00;
				}
			}

			limite = 600 * indconyuge;
			
			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB7", limite);
		
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
		
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		return "true";	

	}

	/**
	 * Deducción autonómica IB8 de las Islas Baleares: 50% del impuesto sobre Transmisiones Patrimoniales y Actos Jurídicos Documentados
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB8 (boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0.00;
		
		double tpo = obtenerValorPartidaDob("TPOIB8");
		double ajd = obtenerValorPartidaDob("AJDIB8");
		 
		// Half of TPOIB8 plus AJDIB8. Example: 1000 and 200 give 600.00.
		limite = CalculosRenta.redondea(0.50*(tpo+ajd),2);
		
		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB8", limite);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		/**
		 * Si hay otra declaración del matrimonio, se leen sus datos del IB8
		 */
		boolean hayConyuge = false;
		
		if ((cual.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge())) {
			selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} 
		else {
			if (cual.equals(Declarantes.Conyuge)) {
				selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);	
				hayConyuge = true;
			}
		}
		
		double tpoConyuge = 0;
		double ajdConyuge = 0;
		
		if (hayConyuge) {
			tpoConyuge = obtenerValorPartidaDob("TPOIB8");
			ajdConyuge = obtenerValorPartidaDob("AJDIB8");
		}	

		ccaa = obtenerValorPartidaInt("CAOC");
		double limiteConyuge = 0.00;
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia de la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
	
			// Joint: half of both spouses' amounts added together.
			limiteConyuge = CalculosRenta.redondea(0.50*(tpo+ajd+(tpoConyuge+ajdConyuge)),2);
		
			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB8", limiteConyuge);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
		
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		return "true";	
	}

	/**
	 * Deducción autonómica IB9 de las Islas Baleares: 75% del impuesto sobre Transmisiones Patrimoniales y Actos Jurídicos Documentados
	 *
	 * @param resetFlag Se pasa a terminarCalculos.
	 * @return "true" para indicar que no hay errores que deban ser reportados.
	 */
	public static String balearesIB9 (boolean resetFlag) {
		Declarantes cual = null;
		try {
			cual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor selectedDecl = FuncionesRenta.irDeclaracion(cual);

		int ccaa = calculaCCAADec(cual);
		double limite = 0;
		
		
		double tpo = obtenerValorPartidaDob("TPOIB9");
		double ajd = obtenerValorPartidaDob("AJDIB9");
		 
		// Three quarters of TPOIB9 plus AJDIB9. Example: 1000 and 200 give 900.00.
		limite = CalculosRenta.redondea(0.75*(tpo+ajd),2);
		
		/**
		 * Guardamos en la declaración
		 */
		escribirAutonomica(selectedDecl, ccaa, 4, "IB9", limite);
		calculosTotalesBaleares();
		calculosTotalesAutonomicas();

		
		/**
		 * Si hay otra declaración del matrimonio, se leen sus datos del IB9
		 */
		boolean hayConyuge = false;
		
		if ((cual.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge())) {
			selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);	
			hayConyuge = true;
		}
		else {
			if (cual.equals(Declarantes.Conyuge)) {
				selectedDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);	
				hayConyuge = true;
			}
		}
		
		
		double tpoConyuge = 0;
		double ajdConyuge = 0;
		
		if (hayConyuge) {
			tpoConyuge = obtenerValorPartidaDob("TPOIB9");
			ajdConyuge = obtenerValorPartidaDob("AJDIB9");
		}
		
		ccaa = obtenerValorPartidaInt("CAOC");
		double limiteConyuge = 0.00;
		
		/**
		 * Si la tributación es conjunta, se calculará la deducción 
		 * de la declaración ficticia de la unidad familiar
		 */
		if (Irpf2010.isBConjunta()) {
			IMotor selectedDeclConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
	
			// Joint: three quarters of both spouses' amounts added together.
			limiteConyuge = CalculosRenta.redondea(0.75*(tpo+ajd+(tpoConyuge+ajdConyuge)),2);
		
			/**
			 * Guardamos en la declaración
			 */
			escribirAutonomica(selectedDeclConj, ccaa, 4, "IB9", limiteConyuge);
			calculosTotalesBaleares();
			calculosTotalesAutonomicas();
		}

		//y devolvemos el control a la matriz de partida, tanto si éramos Declarante
		//como si éramos Conyuge
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,resetFlag,ccaa,4);
	
		selectedDecl = FuncionesRenta.irDeclaracion(cual);

		return "true";	
	}


    /**
     * Calculo de la deduccion IB10 de Baleares.
     *
     * Se aplica si se marca DECIB10, el contribuyente tiene menos de 36 años o
     * es mujer, la suma de los rendimientos de las actividades es positiva, la
     * suma sin las estimaciones objetivas es inferior a 100.000 euros y la
     * cuota resultante es positiva. El importe es de 300 euros si es mujer y
     * de 250 euros en otro caso. En declaracion conjunta se suman los importes
     * de cada miembro de la unidad familiar.
     */
    public static String balearesIB10(boolean LbRevisar) {
        //variables con el tipo de declarante
        Declarantes dCualDeclarante = null;
        // Obtenemos el punto de entrada en el motor
        try {
            dCualDeclarante = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            com.selbezo.componentes.AEATLogger.getLogger().fatal(e);
        }

        // Refreshes the static activity sums first, since calcularValoresActEco moves between
        // declarations; the current one is fetched again on the next line.
        calcularValoresActEco();
        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);

        String sMUJER_D = CMotor.obtenerPartidaString("MUJER_D");
        String sMUJER_C = CMotor.obtenerPartidaString("MUJER_C");
        String sMUJER_H1 = CMotor.obtenerPartidaString("MUJERDLGNOMH_H1");
        String sMUJER_H2 = CMotor.obtenerPartidaString("MUJERDLGNOMH_H2");

        int iEDADD = obtenerValorPartidaInt("EDADD");
        int iEDADC = obtenerValorPartidaInt("EDADC");
        int iEDADH1 = obtenerValorPartidaInt("EDADH1");
        int iEDADH2 = obtenerValorPartidaInt("EDADH2");

        String sMUJER = calculaMujerDec(CMotor, dCualDeclarante);
        int iEDAD = calculaEdadDec(dCualDeclarante);
        int iCCAA = calculaCCAADec(dCualDeclarante);

        //DECLARANTE: valores propios
        String sDECIB10 = CMotor.obtenerPartidaString("DECIB10");
        double dIB10 = 0;

        //CALCULOS pertenecientes al declarante
        long lActual1 = CMotor.getPosicion("E1REGESTDIR/DATO");
        // Same walk as elsewhere: the for loop stops when siguienteRegistro returns the handle it
        // was given.
        long lUltimo1 = CMotor.moveFirst("E1REGESTDIR/DATO");
        double dSumT109 = 0;
        long lTopFor1 = CMotor.recordCount("E1REGESTDIR/DATO");
        //para cada registro
        for (long lCur1 = 0; lCur1 != lUltimo1; lCur1 = lUltimo1,
                lUltimo1 = siguienteRegistro(lUltimo1, lTopFor1, CMotor, "E1REGESTDIR/DATO")) {
            //totalizan los rendimientos netos en las partidas 109
            dSumT109 += obtenerValorPartidaDob("T109");
        }
        // fin para cada registro
        CMotor.move("E1REGESTDIR/DATO", lActual1);


        long lActual2 = CMotor.getPosicion("E2REGESTOBJ/DATO");
        long lUltimo2 = CMotor.moveFirst("E2REGESTOBJ/DATO");
        double dSumE4AA = 0;
        long lTopFor2 = CMotor.recordCount("E2REGESTOBJ/DATO");
        //para cada registro
        for (long lCur2 = 0; lCur2 != lUltimo2; lCur2 = lUltimo2,
                lUltimo2 = siguienteRegistro(lUltimo2, lTopFor2, CMotor, "E2REGESTOBJ/DATO")) {
            //totalizan los rendimientos en las partidas E4AA
            dSumE4AA += obtenerValorPartidaDob("E4AA");
        }
        // fin para cada registro
        CMotor.move("E2REGESTOBJ/DATO", lActual2);

        long lActual3 = CMotor.getPosicion("E3REGESTAGR/DATO");
        long lUltimo3 = CMotor.moveFirst("E3REGESTAGR/DATO");
        double dSumE5II = 0;
        long lTopFor3 = CMotor.recordCount("E3REGESTAGR/DATO");
        //para cada registro
        for (long lCur3 = 0; lCur3 != lUltimo3; lCur3 = lUltimo3,
                lUltimo3 = siguienteRegistro(lUltimo3, lTopFor3, CMotor, "E3REGESTAGR/DATO")) {
            //totalizan los rendimientos en las partidas E5II
            dSumE5II += obtenerValorPartidaDob("E5II");
        }
        // fin para cada registro
        CMotor.move("E3REGESTAGR/DATO", lActual3);

        long lActual4 = CMotor.getPosicion("FREATRENTAS/DATO");
        long lUltimo4 = CMotor.moveFirst("FREATRENTAS/DATO");
        double dSumF1EH = 0;
        long lTopFor4 = CMotor.recordCount("FREATRENTAS/DATO");
        //para cada registro
        for (long lCur4 = 0; lCur4 != lUltimo4; lCur4 = lUltimo4,
                lUltimo4 = siguienteRegistro(lUltimo4, lTopFor4, CMotor, "FREATRENTAS/DATO")) {
            //totalizan los rendimientos en las partidas F1EH
            dSumF1EH += obtenerValorPartidaDob("F1EH");
        }
        // fin para cada registro
        CMotor.move("FREATRENTAS/DATO", lActual4);
        // These are parsed directly rather than through obtenerValorPartidaDob, so each must hold
        // numeric text; null or empty text throws.
        double dT140 = Double.parseDouble(CMotor.obtenerPartidaString("T140"));
        double dT170 = Double.parseDouble(CMotor.obtenerPartidaString("T170"));
        double dT197 = Double.parseDouble(CMotor.obtenerPartidaString("T197"));
        double dT223 = Double.parseDouble(CMotor.obtenerPartidaString("T223"));

        // Example: a woman of 40 with positive activity sums under the limit and a positive T140
        // to T223 sum gets 300; a man of 30 gets 250, and a man of 40 gets 0.
        if (sDECIB10.equalsIgnoreCase("true")
                && (iEDAD < 36 || sMUJER.equalsIgnoreCase("true"))
                && dSumT109 + dSumE4AA + dSumE5II + dSumF1EH > 0
                && dSumT109 + dSumE5II + dSumF1EH < 100000
                && dT140 + dT170 + dT197 + dT223 > 0) {
            if (sMUJER.equalsIgnoreCase("true")) {
                dIB10 = 300;
            } else {
                dIB10 = 250;
            }
        }
        escribirAutonomica(CMotor, iCCAA, 4, "IB10", dIB10);
        calculosTotalesBaleares();
        calculosTotalesAutonomicas();

        //valores del declarante
        com.selbezo.motorreglas.Motor.IMotor CMotorD = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        String sDECIB10_D = CMotorD.obtenerPartidaString("DECIB10");
        // The declarant's T137_D, DED_D, DEO_D and DAO_D are subtracted in the joint test; like
        // T140 they must hold numeric text.
        double dT137_D = Double.parseDouble(CMotorD.obtenerPartidaString("T137_D"));
        double dDED_D = Double.parseDouble(CMotorD.obtenerPartidaString("DED_D"));
        double dDEO_D = Double.parseDouble(CMotorD.obtenerPartidaString("DEO_D"));
        double dDAO_D = Double.parseDouble(CMotorD.obtenerPartidaString("DAO_D"));

        //valores del conyuge
        String sDECIB10_C = "";
        double dT137_C = 0;
        double dDED_C = 0;
        double dDEO_C = 0;
        double dDAO_C = 0;
        if (Irpf2010.isBConyuge()) {
            com.selbezo.motorreglas.Motor.IMotor CMotorAux = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            sDECIB10_C = CMotorAux.obtenerPartidaString("DECIB10");
            dT137_C = Double.parseDouble(CMotorAux.obtenerPartidaString("T137_C"));
            dDED_C = Double.parseDouble(CMotorAux.obtenerPartidaString("DED_C"));
            dDEO_C = Double.parseDouble(CMotorAux.obtenerPartidaString("DEO_C"));
            dDAO_C = Double.parseDouble(CMotorAux.obtenerPartidaString("DAO_C"));
        }

        //valores del hijo 1
        String sDECIB10_H1 = "";
        double dT137_H1 = 0;
        double dDED_H1 = 0;
        double dDEO_H1 = 0;
        double dDAO_H1 = 0;
        if (Irpf2010.isBHijo1()) {
            com.selbezo.motorreglas.Motor.IMotor CMotorAux = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            sDECIB10_H1 = CMotorAux.obtenerPartidaString("DECIB10");
            // Each child's MUJER is read again from the child's own declaration, replacing the
            // value read at the start.
            sMUJER_H1 = CMotorAux.obtenerPartidaString("MUJERDLGNOMH_H1");
            dT137_H1 = Double.parseDouble(CMotorAux.obtenerPartidaString("T137_H1"));
            dDED_H1 = Double.parseDouble(CMotorAux.obtenerPartidaString("DED_H1"));
            dDEO_H1 = Double.parseDouble(CMotorAux.obtenerPartidaString("DEO_H1"));
            dDAO_H1 = Double.parseDouble(CMotorAux.obtenerPartidaString("DAO_H1"));
        }

        //valores del hijo 2
        String sDECIB10_H2 = "";
        double dT137_H2 = 0;
        double dDED_H2 = 0;
        double dDEO_H2 = 0;
        double dDAO_H2 = 0;
        if (Irpf2010.isBHijo2()) {
            com.selbezo.motorreglas.Motor.IMotor CMotorAux = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            sDECIB10_H2 = CMotorAux.obtenerPartidaString("DECIB10");
            sMUJER_H2 = CMotorAux.obtenerPartidaString("MUJERDLGNOMH_H2");
            dT137_H2 = Double.parseDouble(CMotorAux.obtenerPartidaString("T137_H2"));
            dDED_H2 = Double.parseDouble(CMotorAux.obtenerPartidaString("DED_H2"));
            dDEO_H2 = Double.parseDouble(CMotorAux.obtenerPartidaString("DEO_H2"));
            dDAO_H2 = Double.parseDouble(CMotorAux.obtenerPartidaString("DAO_H2"));
        }

        int iCAOC = obtenerValorPartidaInt("CAOC");
        double dIB10Conj = 0;
        //CONJUNTA: se suma la deduccion de cada miembro de la unidad familiar
        if (Irpf2010.isBConjunta()) {
            com.selbezo.motorreglas.Motor.IMotor CMotorConj = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Joint: each member uses its own flag, age, MUJER and static sums. The last test
            // needs T135 + E4AR + T5AM + F1EJ to exceed that member's T137, DED, DEO and DAO
            // together.
            if (sDECIB10_D.equalsIgnoreCase("true") && (iEDADD < 36 || sMUJER_D.equalsIgnoreCase("true"))
                    && dVALORE1D + dVALORE4D + dVALORE5D + dVALORFD > 0
                    && dVALORE1D + dVALORE5D + dVALORFD < 100000
                    && dT135D + dE4ARD + dT5AMD + dF1EJD - dT137_D - dDED_D - dDEO_D - dDAO_D > 0) {
                if (sMUJER_D.equalsIgnoreCase("true")) {
                    dIB10Conj += 300;
                } else {
                    dIB10Conj += 250;
                }
            }
            if (sDECIB10_C.equalsIgnoreCase("true") && (iEDADC < 36 || sMUJER_C.equalsIgnoreCase("true"))
                    && dVALORE1C + dVALORE4C + dVALORE5C + dVALORFC > 0
                    && dVALORE1C + dVALORE5C + dVALORFC < 100000
                    && dT135C + dE4ARC + dT5AMC + dF1EJC - dT137_C - dDED_C - dDEO_C - dDAO_C > 0) {
                if (sMUJER_C.equalsIgnoreCase("true")) {
                    dIB10Conj += 300;
                } else {
                    dIB10Conj += 250;
                }
            }
            if (sDECIB10_H1.equalsIgnoreCase("true") && (iEDADH1 < 36 || sMUJER_H1.equalsIgnoreCase("true"))
                    && dVALORE1H1 + dVALORE4H1 + dVALORE5H1 + dVALORFH1 > 0
                    && dVALORE1H1 + dVALORE5H1 + dVALORFH1 < 100000
                    && dT135H1 + dE4ARH1 + dT5AMH1 + dF1EJH1 - dT137_H1 - dDED_H1 - dDEO_H1 - dDAO_H1 > 0) {
                if (sMUJER_H1.equalsIgnoreCase("true")) {
                    dIB10Conj += 300;
                } else {
                    dIB10Conj += 250;
                }
            }
            if (sDECIB10_H2.equalsIgnoreCase("true") && (iEDADH2 < 36 || sMUJER_H2.equalsIgnoreCase("true"))
                    && dVALORE1H2 + dVALORE4H2 + dVALORE5H2 + dVALORFH2 > 0
                    && dVALORE1H2 + dVALORE5H2 + dVALORFH2 < 100000
                    && dT135H2 + dE4ARH2 + dT5AMH2 + dF1EJH2 - dT137_H2 - dDED_H2 - dDEO_H2 - dDAO_H2 > 0) {
                if (sMUJER_H2.equalsIgnoreCase("true")) {
                    dIB10Conj += 300;
                } else {
                    dIB10Conj += 250;
                }
            }
            escribirAutonomica(CMotorConj, iCAOC, 4, "IB10", dIB10Conj);
            calculosTotalesBaleares();
            calculosTotalesAutonomicas();
        }

        com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        // Both branches pass the same value that LbRevisar holds.
        if (LbRevisar) {
            terminarCalculosConHijos(dCualDeclarante, true, iCAOC, 4);
        } else {
            terminarCalculosConHijos(dCualDeclarante, false, iCAOC, 4);
        }

        com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        return "true";
    }

    /**
     * Calcula el total de deducciones de la Comunidad de Baleares
     */
    public static String calculosTotalesBaleares() {
        //variables con el tipo de declarante
        Declarantes dCualDeclarante = null;
        // Obtenemos el punto de entrada en el motor
        try {
            dCualDeclarante = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            com.selbezo.componentes.AEATLogger.getLogger().fatal(e);
        }

        // Adds IB1 to IB10 of the current declaration into T717IB; empty partidas count as 0.
        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        double dT717IB = 0;
        dT717IB += obtenerValorPartidaDob("IB1");
        dT717IB += obtenerValorPartidaDob("IB2");
        dT717IB += obtenerValorPartidaDob("IB3");
        dT717IB += obtenerValorPartidaDob("IB4");
        dT717IB += obtenerValorPartidaDob("IB5");
        dT717IB += obtenerValorPartidaDob("IB6");
        dT717IB += obtenerValorPartidaDob("IB7");
        dT717IB += obtenerValorPartidaDob("IB8");
        dT717IB += obtenerValorPartidaDob("IB9");
        dT717IB += obtenerValorPartidaDob("IB10");
        CMotor.establecerPartida("T717IB", "" + dT717IB);

        return "true";
    }

    /**
     * Calcula el total de deducciones autonomicas
     */
    public static String calculosTotalesAutonomicas() {
        //variables con el tipo de declarante
        Declarantes dCualDeclarante = null;
        // Obtenemos el punto de entrada en el motor
        try {
            dCualDeclarante = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            com.selbezo.componentes.AEATLogger.getLogger().fatal(e);
        }

        // Adds the fifteen regional totals of the current declaration into T717; any empty one
        // counts as 0.
        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        double dT717 = 0;
        dT717 += obtenerValorPartidaDob("T717A");
        dT717 += obtenerValorPartidaDob("T717AR");
        dT717 += obtenerValorPartidaDob("T717PA");
        dT717 += obtenerValorPartidaDob("T717IB");
        dT717 += obtenerValorPartidaDob("T717CAN");
        dT717 += obtenerValorPartidaDob("T717CANT");
        dT717 += obtenerValorPartidaDob("T717CM");
        dT717 += obtenerValorPartidaDob("T717CL");
        dT717 += obtenerValorPartidaDob("T717CT");
        dT717 += obtenerValorPartidaDob("T717E");
        dT717 += obtenerValorPartidaDob("T717GA");
        dT717 += obtenerValorPartidaDob("T717M");
        dT717 += obtenerValorPartidaDob("T717MU");
        dT717 += obtenerValorPartidaDob("T717LR");
        dT717 += obtenerValorPartidaDob("T717VA");
        CMotor.establecerPartida("T717", "" + dT717);

        return "true";
    }

    /**
     * Tratamiento valores de las partidas, siempre comprobaran que el valor de
     * la partida no sea null y en caso necesario asignar 1 al importe
     */
    private static int obtenerValorPartidaInt(String sPartida) {
        // Reads from the declaration current at call time, because cualDeclaracion and
        // irDeclaracion are resolved again on every call; callers choose whose data is read by
        // switching declarations first.
        int iImporte = 0;
        //variables con el tipo de declarante
        Declarantes dCualDeclarante = null;
        // Obtenemos el punto de entrada en el motor
        try {
            dCualDeclarante = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            com.selbezo.componentes.AEATLogger.getLogger().fatal(e);
        }
        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        // null and empty give 0. Anything else goes to Integer.parseInt, so decimal text such as
        // "3.0", which escribirAutonomica produces, would throw NumberFormatException here.
        if (CMotor.obtenerPartidaString(sPartida) != null
                && !CMotor.obtenerPartidaString(sPartida).equals("")) {
            iImporte = Integer.parseInt("" + CMotor.obtenerPartidaString(sPartida));
        }else{
            return iImporte;
        }
        return iImporte;
    }

    private static double obtenerValorPartidaDob(String sPartida) {
        double dImporte = 0;
        //variables con el tipo de declarante
        Declarantes dCualDeclarante = null;
        // Obtenemos el punto de entrada en el motor
        try {
            dCualDeclarante = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            com.selbezo.componentes.AEATLogger.getLogger().fatal(e);

        }
        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        // null and empty give 0. Other text must parse as a double, which accepts both "75" and
        // "75.0".
        if (CMotor.obtenerPartidaString(sPartida) != null
                && !CMotor.obtenerPartidaString(sPartida).equals("")) {
            dImporte = Double.parseDouble("" + CMotor.obtenerPartidaString(sPartida));
        }else{
            return dImporte;
        }
       
        return dImporte;
    }

    private static double porDefectoUnoDob(String sPartida) {
        //cojo el importe de la partida
        double dValorUnoDob = obtenerValorPartidaDob(sPartida);
        // Zero becomes 1 so the value can serve as a divisor; negative values pass through
        // unchanged.
        if (dValorUnoDob == 0) {
            dValorUnoDob = 1;
        }
        return dValorUnoDob;
    }

    private static int porDefectoUnoInt(String sPartida) {
        //cojo el importe de la partida
        int iValorUnoDob = obtenerValorPartidaInt(sPartida);
        // Same zero-to-1 rule for integer divisors such as NUM1PA1 or NUM1AR3.
        if (iValorUnoDob == 0) {
            iValorUnoDob = 1;
        }
        return iValorUnoDob;
    }

    /**
     * Metodo que completa lo que va despues del ultimo campo a revisar.
     *
     * @param dCualDeclarante El tipo de declarante
     * @param LbRevisar boolean que indica si la invocacion viene de la vista de
     * resultados que da pie a revisar la deduccion
     */
    private static void terminarCalculos(Declarantes dCualDeclarante,
            boolean LbRevisar, int iCCAADec, int iCCAACal) {
        // Does nothing unless LbRevisar is true. It then runs the follow-ups for the starting
        // member, with index 1 for the declarant and 2 for the spouse, and with index 0 when
        // taxation is joint and the joint code equals the group's code. Example: an A method
        // passes CAOC and 1, so a joint unit with CAOC 3 gets no index 0 run.
        if (LbRevisar) {

            if (dCualDeclarante.equals(Declarantes.Declarante)) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(1);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(1);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(1);
            }

            if (dCualDeclarante.equals(Declarantes.Conyuge)) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(2);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(2);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(2);
            }

            if (Irpf2010.isBConjunta() && iCCAADec == iCCAACal) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(0);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(0);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(0);
            }

        }
    }

    private static void terminarCalculosConHijos(Declarantes dCualDeclarante,
            boolean LbRevisar, int iCCAADec, int iCCAACal) {
        // Same as terminarCalculos, with indices 3 and 4 added for Hijo1 and Hijo2 as starting
        // members.
        if (LbRevisar) {

            if (dCualDeclarante.equals(Declarantes.Declarante)) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(1);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(1);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(1);
            }

            if (dCualDeclarante.equals(Declarantes.Conyuge)) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(2);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(2);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(2);
            }

            if (dCualDeclarante.equals(Declarantes.Hijo1)) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(3);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(3);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(3);
            }

            if (dCualDeclarante.equals(Declarantes.Hijo2)) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(4);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(4);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(4);
            }

            if (Irpf2010.isBConjunta() && iCCAADec == iCCAACal) {
                com.selbezo.irpf2010.motor.CalculosN.calculaNSegundaParte(0);
                com.selbezo.irpf2010.motor.CalculosO.calculaO(0);
                com.selbezo.irpf2010.motor.CalculosP.calculaP(0);
            }

        }
    }

    private static double limitarS(double dLim, double dRes) {
        //limitar superiormente
		double dLimS = dLim;
        // Upper bound: returns the smaller of the two values. Example: limitarS(600, 500) gives
        // 500.
        if (dLimS > dRes) {
            dLimS = dRes;
        }
        return dLimS;
    }

    private static double limitarI(double dLim, double dRes) {
        //limitar inferiormente
		double dLimI = dLim;
        // Lower bound: returns the larger of the two values, so limitarI(-200, 0) gives 0.
        if (dLimI < dRes) {
            dLimI = dRes;
        }
        return dLimI;
    }

    /**
     * Funcion que retorna la CCAADec
     *
     * @param dCualDeclarante
     * @return iCCAA
     */
    private static int calculaCCAADec(Declarantes dCualDeclarante) {
        //Variables que indican la CCAA
        int iCCAADec = 0;
        //segun de quien se trate
        if (dCualDeclarante.equals(Declarantes.Declarante)) {
            // The member's own CAC code; any other member value, such as the unit, gives 0.
            iCCAADec = obtenerValorPartidaInt("CAC_D");
        } else if (dCualDeclarante.equals(Declarantes.Conyuge)) {
            iCCAADec = obtenerValorPartidaInt("CAC_C");
        } else if (dCualDeclarante.equals(Declarantes.Hijo1)) {
            iCCAADec = obtenerValorPartidaInt("CAC_H1");
        } else if (dCualDeclarante.equals(Declarantes.Hijo2)) {
            iCCAADec = obtenerValorPartidaInt("CAC_H2");
        }
        return iCCAADec;
    }

    private static int calculaCCAACon(Declarantes dCualDeclarante) {
        //Variables que indican la CCAA
        int iCCAAcon = 0;
        //segun de quien se trate
        if (dCualDeclarante.equals(Declarantes.Conyuge)) {
            // The other spouse's code: CAC_D for the spouse, CAC_C for the declarant, and 0 for
            // anyone else.
            iCCAAcon = obtenerValorPartidaInt("CAC_D");
        }
        if (dCualDeclarante.equals(Declarantes.Declarante)) {
            iCCAAcon = obtenerValorPartidaInt("CAC_C");
        }

        return iCCAAcon;
    }

    private static int calculaEdadDec(Declarantes dCualDeclarante) {
        //Variables que indican la edad
        int iEdadDec = 0;

        //segun de quien se trate
        if (dCualDeclarante.equals(Declarantes.Declarante)) {
            // Own age partida; 0 for any member not listed, such as the unit.
            iEdadDec = obtenerValorPartidaInt("EDADD");
        }
        else if (dCualDeclarante.equals(Declarantes.Conyuge)) {
            iEdadDec = obtenerValorPartidaInt("EDADC");
        }
        else if (dCualDeclarante.equals(Declarantes.Hijo1)) {
            iEdadDec = obtenerValorPartidaInt("EDADH1");
        }
        else if (dCualDeclarante.equals(Declarantes.Hijo2)) {
            iEdadDec = obtenerValorPartidaInt("EDADH2");
        }

        return iEdadDec;
    }

    private static int calculaMinDec(Declarantes dCualDeclarante) {
        //Variables que indican la minusvalia
        int iMinDec = 0;
        //segun de quien se trate
        if (dCualDeclarante.equals(Declarantes.Declarante)) {
            // Children use MINUS_H1 and MINUS_H2 where the spouses use DPGMIN; any other member
            // gives 0.
            iMinDec = obtenerValorPartidaInt("DPGMIN_D");
        } else if (dCualDeclarante.equals(Declarantes.Conyuge)) {
            iMinDec = obtenerValorPartidaInt("DPGMIN_C");
        } else if (dCualDeclarante.equals(Declarantes.Hijo1)) {
            iMinDec = obtenerValorPartidaInt("MINUS_H1");
        } else if (dCualDeclarante.equals(Declarantes.Hijo2)) {
            iMinDec = obtenerValorPartidaInt("MINUS_H2");
        }
        return iMinDec;
    }

    private static String calculaMujerDec(IMotor CMotor, Declarantes dCualDeclarante) {
        //Variables que indican si es mujer
        String sMujerDec = "";

        //segun de quien se trate
        if (dCualDeclarante.equals(Declarantes.Declarante)) {
            // Reads through the motor passed in, not through the current declaration; any member
            // not listed gets "".
            sMujerDec = CMotor.obtenerPartidaString("MUJER_D");
        } else if (dCualDeclarante.equals(Declarantes.Conyuge)) {
            sMujerDec = CMotor.obtenerPartidaString("MUJER_C");
        } else if (dCualDeclarante.equals(Declarantes.Hijo1)) {
            sMujerDec = CMotor.obtenerPartidaString("MUJERDLGNOMH_H1");
        } else if (dCualDeclarante.equals(Declarantes.Hijo2)) {
            sMujerDec = CMotor.obtenerPartidaString("MUJERDLGNOMH_H2");
        }

        return sMujerDec;
    }

    /**
     * Metodo para escribir el valor calculado solo si se da el tipo de la
     * comunidad deseado.
     */
    private static void escribirAutonomica(IMotor CMotor, int iCCAA,
            int iCObjetivo,
            String sPartida,
            double dAuton) {
        // Both branches write, so a member whose code does not match gets "0" instead of keeping
        // an earlier value. The amount is stored as Java double text, such as "75.0".
        if (iCCAA == iCObjetivo) {
            CMotor.establecerPartida(sPartida, "" + dAuton);
        } else {
            CMotor.establecerPartida(sPartida, "0");
        }
    }

    /**
     * Metodo para escribir el valor calculado solo si se da el tipo de la
     * comunidad deseado.
     */
    private static void escribirAutonomicaConNIF(IMotor CMotor, int iCCAA,
            int iCObjetivo,
            String sPartida,
            double dAuton,
            String sPubNIF, String sNIF) {
        // The NIF partida is cleared whenever the amount is 0 or the code does not match, so a NIF
        // never stands next to a zero amount.
        if (iCCAA == iCObjetivo) {
            CMotor.establecerPartida(sPartida, "" + dAuton);
            if (dAuton != 0) {
                CMotor.establecerPartida(sPubNIF, sNIF);
            } else {
                CMotor.establecerPartida(sPubNIF, "");
            }
        } else {
            CMotor.establecerPartida(sPartida, "0");
            CMotor.establecerPartida(sPubNIF, "");
        }
    }

    /**
     * Metodo para avanzar al siguiente registro mientras no se haya alcanzado
     * el ultimo
     *
     * @param lActual la posicion actual
     * @param lTop el numero de registros
     * @param CMotor el manejador de la clase IMotor
     * @param sPartida la ruta de los registros
     */
    private static long siguienteRegistro(long lActual, long lTop, IMotor CMotor,
            String sPartida) {
        long lResul = lActual;
        // Returns lActual unchanged once it equals lTop, the record count; every walk in the class
        // stops on that repeated value. Otherwise it returns the result of moveNext.
        if (lResul != lTop) {
            //avanzo registro
            lResul = CMotor.moveNext(sPartida);
        }
        return lResul;
    }

    private static boolean condicionA5(String sN1,
            double dN2, double dN3, double dN4,
            double dN5) {
                boolean bRetorno = false;
                // A negative sum also passes, because the test is for nonzero.
                bRetorno = sN1.equalsIgnoreCase("true")
                        && dN2 + dN3 + dN4 + dN5 != 0;
                return bRetorno;
            }

	
	// ------------------------VALORES ACTIVIDADES ECONÓMICAS-----------------------------

    /**
     * Calcula todos los valores asociados a la pestaña de Actividades Economicas.
     */
	private static void calcularValoresActEco() {
	    
		// Recorremos los registros de E1REGESTDIR del contribuyente.
		dT135D = 0;
		// The declarant's sums are always gathered. The spouse's and children's sums are reset to
		// 0 and filled only when those members exist.
		dVALORE1D = 0;
		// Moves to the declarant's declaration. The method never moves back, so callers must make
		// their own declaration current again.
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		// The cursor of each record group is saved here and restored after the walk.
		long posicion = motor.getPosicion("E1REGESTDIR/DATO");
		long registroActual = motor.moveFirst("E1REGESTDIR/DATO");
		long nReg = motor.recordCount("E1REGESTDIR/DATO");
		long anteriorReg = 0;
		while((registroActual != anteriorReg)) {
			
			// Recorremos todas las actividades económicas declaradas
			dT135D += obtenerValorPartidaDob("T135");
			dVALORE1D += obtenerValorPartidaDob("T109");
			// Siguiente registro
		    anteriorReg = registroActual;
		    registroActual = siguienteRegistro(registroActual, nReg, motor, "E1REGESTDIR/DATO");
		}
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
			// E3REGESTAGR records feed both the E5AA sum and the E5II sum.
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
		
		// Reset even when there is no spouse, so values from an earlier calculation do not remain.
		dT135C = 0;
		dVALORE1C = 0;
		dE4ARC = 0;
		dVALORE4C = 0;
		dT5AMC = 0;
		dVALORE5CA = 0;
		dVALORE5C = 0;
		dF1EJC = 0;
		dVALORFC = 0;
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
		// The comparison ignores case, so "a" matches "A".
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
		
		// In andaluciaA10, modalidad is the parsed OTRS and decla is iCalculo. For a D or E child
		// whose FALLH is "true" or "false" and whose iCalculo is 0 or 1, exactly one of
		// condicionFA10 and condicionNFA10 holds. Example: iCalculo 0 always lands here.
		boolean bol1993 = (anoE < 1993 && modalidad != 2 && modalidad != 4);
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
		
		// Example: iCalculo 1, FALLH "false", OTRS 0 and a birth year after the bound land here
		// and not in condicionFA10.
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
		 
		// Callers pass the member's MUJER value as vincu and its four activity sums as a1 to a4.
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
		 
		// Callers pass PA6 as base, BIGRALH and BIAHOH as a1 and a2, and the four activity sums as
		// a3 to a6.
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
		 
		// Callers pass DECPA7 as op1, DECPA6 as vincu, the age as edad and MUJER as op2.
		return ((op1.equalsIgnoreCase("true")) && ((vincu.equalsIgnoreCase("false")) || ((edad >= 30) && (op2.equalsIgnoreCase("false")))) && ((a1 + a2 + a3 + a4) != 0)); 
	}
}
