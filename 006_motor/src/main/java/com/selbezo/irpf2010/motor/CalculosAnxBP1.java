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
     * CHIJOS matches the literal 12 used to size the per-child arrays. Together they cap the slots
     * at 12, and writing past that throws ArrayIndexOutOfBoundsException.
     */
    private static final int CHIJOS = 12;
    /**
     * These match the substring(6, 10) bounds written literally in the date parsing below.
     */
    private static final int CPOSINIANYO = 6;
    private static final int CPOSFINANYO = 10;
    /**
     * Both calculosPrevios methods share this index and each restarts it at 0. Because it is
     * static, concurrent passes overwrite each other.
     */
    private static int ind;
    /**
     * These arrays run parallel, indexed by slot. Flags come straight from the motor as strings,
     * with "false" where a record has no matching item.
     */
    private static String[] sVincu = new String[12];
    private static String[] sMinus = new String[12];
    private static String[] sFALLH = new String[12];
    private static String[] sOTRS = new String[12];
    private static String[] sRSUP = new String[12];
    private static String[] sDECOM = new String[12];
    private static int[] anyoNac = new int[12];
    private static int[] anyoAdop = new int[12];
    private static int[] iCalculo = new int[12];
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

    private CalculosAnxBP1() { }

    /**
     * Efectua los calculos previos a la realización del Anexo B1
     * Obtiene si cada uno de los hijos está en las condiciones que se exigen en
     * el Anexo para tener derecho a deducción y guarda las partidas necesarias
     * para calcular dicha deducción
     */
    public static void calculosPreviosAndalucia() {

    	Declarantes esContribuyente = null;
        // A failure here is only logged; the method goes on with a null declarant.
        try {
        	esContribuyente = FuncionesRenta.cualDeclaracion();
		} catch (Exception modeloNoValido) {
			AEATLogger.getLogger().fatal(modeloNoValido);
		}
        IMotor motor = FuncionesRenta.irDeclaracion(esContribuyente);
        // Slots are filled in order: Hijo1, then Hijo2, then each descendant with a birth date.
        // When the pass ends, ind holds the number of filled slots.
        ind = 0;
        String bimpHijo;
        iCalculo[ind] = 0;
        anyoNac[ind] = 0;
        
        //Comprobación 1 hijo
        if (Irpf2010.isBHijo1()) {
            // iCalculo marks a child whose income exceeds 1800. Slots filled from the descendant
            // list always keep 0.
            if (CalculosRenta.rentasHijos(1) > 1800.0) {
                iCalculo[ind] = 1;
            }

            bimpHijo = motor.obtenerPartidaString("FNAC_H1");
            // The year is taken from characters 6 to 9 of the date, so "15/03/2008" gives 2008. A
            // shorter or non-numeric string throws.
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
        long hHijo1 = motor.moveFirst("DESCENDIENTES/HIJO");
        long nHijos = motor.recordCount("DESCENDIENTES/HIJO");

        //Recorre los descendientes hasta que el registro siguiente ya no cambia
        for (long ultimoHijo = 0L; ultimoHijo != hHijo1; ultimoHijo = hHijo1,
                hHijo1 = siguienteRegistro(hHijo1, nHijos, motor, "DESCENDIENTES/HIJO")) {
            // The slot is reset before the date check, so a skipped record leaves it zeroed for
            // the next one.
            iCalculo[ind] = 0;
            anyoNac[ind] = 0;
            fnac = motor.obtenerPartidaString("FNAC");
            // A null, empty or "0" birth date takes no slot.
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
        // This pass does not write sMinus or sFALLH, and it sets anyoNac only for descendants.
        // Those entries keep what an earlier pass stored.
        ind = 0;
        String bimpHijo;
        iCalculo[ind] = 0;
        anyoAdop[ind] = 0;
        if (Irpf2010.isBHijo1()) {
            if (CalculosRenta.rentasHijos(1) > 1800.0) {
                iCalculo[ind] = 1;
            }

            bimpHijo = motor.obtenerPartidaString("FADOPDLGNOMH_H1");
            // A null, empty or "0" adoption date on Hijo1 or Hijo2 leaves the year at 0.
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
            iCalculo[ind] = 0;
            anyoNac[ind] = 0;
            anyoAdop[ind] = 0;
            fnac = motor.obtenerPartidaString("FNAC");
            if ((fnac != null) && !fnac.equalsIgnoreCase("") && !fnac.equalsIgnoreCase("0")) {
                anyoNac[ind] = Integer.parseInt(fnac.substring(6, 10));
                fadop = motor.obtenerPartidaString("FADOPDLG");
                // For descendants, only a null or empty adoption date is skipped before parsing.
                if ((fadop != null) && !fadop.equalsIgnoreCase("")) {
                    anyoAdop[ind] = Integer.parseInt(fadop.substring(6, 10));
                }
                bimpHijo = motor.obtenerPartidaString("VINCU");
                sVincu[ind] = bimpHijo;
                bimpHijo = motor.obtenerPartidaString("OTRS");
                sOTRS[ind] = bimpHijo;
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
        int ccaaDeclaracionActual = calculaCCAACon(esContribuyente);
        int ccaaDeclaracionPrincipal = calculaCCAADec(esContribuyente);
        double dTotalMenores = obtenerValorPartidaDob("MENORA1");
        double dNumMenores = 1.0;
        double dTotalMenoresCj = 0.0;
        double dTotalHijos = obtenerValorPartidaDob("HIJOSA1");
        double dNumHijos = 1.0;
        double dTotalHijosCj = 0.0;
        double dCuantia1 = 0.0;
        double dCuantiaOtroDecl = 0.0;
        
        dTotalMenoresCj = obtenerValorPartidaDob("MENORCJA1");
        dTotalHijosCj = obtenerValorPartidaDob("HIJOSCJA1");
        // The count is read only for a nonzero total. With a zero total the divisor stays 1.0 and
        // the term is 0.
        if (dTotalMenores != 0) {
            dNumMenores = porDefectoUnoDob("NUM1A1");
        }
        if (dTotalHijos != 0) {
            dNumHijos = porDefectoUnoDob("NUM2A1");
        }
        
        //Cálculos y guardado declarante principal
        if (ccaaDeclaracionActual == 1) {
            // When ccaaDeclaracionActual is 1, the shared MENORCJA1 and HIJOSCJA1 totals count at
            // half. Example: MENORA1 2, NUM1A1 2, MENORCJA1 1 and no children gives (2 / 2 + 0.5 *
            // 1) * 50 = 75. The other branch gives (1 + 1) * 50 = 100.
            dCuantia1 = CalculosRenta.redondea((dTotalMenores / dNumMenores + 0.5 * dTotalMenoresCj) * 50.0
                    + (dTotalHijos / dNumHijos + 0.5 * dTotalHijosCj) * 50.0, 2);
        } else {
            dCuantia1 = CalculosRenta.redondea((dTotalMenores / dNumMenores + dTotalMenoresCj) * 50.0
                    + (dTotalHijos / dNumHijos + dTotalHijosCj) * 50.0, 2);
        }
        escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A1", dCuantia1);
        // Totals are recomputed after every write, the Andalusian ones before the general regional
        // ones.
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();
        
        //Si el declarante principal tiene conyuge se obtienen los valores de este para la deduccion
        double dTotalMenoresOtroDecl = 0.0;
        double dNumMenoresOtroDecl = 1.0;
        double dTotalHijosOtroDecl = 0.0;
        double dNumHijosOtroDecl = 1.0;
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
                // The other declarant uses its own MENORA1 and HIJOSA1 but the shared totals read
                // from the starting declaration. Its halving test looks at
                // ccaaDeclaracionPrincipal, mirroring the test above.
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
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The joint amount adds both per-declarant averages plus the shared totals once,
            // without halving.
            dCuantiaDeclConj = CalculosRenta.redondea((dTotalMenores / dNumMenores + dTotalMenoresOtroDecl / dNumMenoresOtroDecl + dTotalMenoresCj)
                            * 50.0 + (dTotalHijos / dNumHijos + dTotalHijosOtroDecl / dNumHijosOtroDecl + dTotalHijosCj) * 50.0, 2);

            escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A1", dCuantiaDeclConj);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }
        
        // The starting declaration is selected before terminarCalculos and again after it, so the
        // caller finds the same declaration current as on entry.
        FuncionesRenta.irDeclaracion(esContribuyente);
        terminarCalculos(
            esContribuyente,
            bDeclaracionConj,
            ccaaDeclaracionPrincipal,
            1);

        FuncionesRenta.irDeclaracion(esContribuyente);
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
        // This stays empty when there is no other declarant, so the joint check then depends only
        // on DECA2 of the starting declaration.
        String bOtroA2 = "";
        if (bOtroDeclarante) {
            bOtroA2 = motor.obtenerPartidaString("DECA2");
        }

        ccaaDeclaracionPrincipal = obtenerValorPartidaInt("CAOC");
        double dCuantiaDeclConj = 0.0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The joint amount is 30.0 when either declarant marked DECA2, and stays 30.0 when
            // both did. It is 0 only when neither did.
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
		// The individual age test uses calculaEdadDec. The joint test below uses EDADD and EDADC,
		// read here from the starting declaration.
		nEdadActual = calculaEdadDec(esContribuyente);
		
		//Obtener codigo de comunidad autonoma del declarante principal
		ccaaDeclaracionPrincipal = calculaCCAADec(esContribuyente);
				
		dBImp1 = obtenerValorPartidaDob("IMP1A3");
		dVp1ASA3 = obtenerValorPartidaInt("VP1A3");
		// Only a VP1A3 of exactly 1 enables the 2% part; any other value acts as 0.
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
			dCompRedHiA3 = CalculosRenta.redondea(dBImp1, 2);
			dCompRedHiA3Cj = 0;
		}
		else {
			dCompRedHiA3 = 0.0;
			dCompRedHiA3Cj = dBImp1 * dVp1ASA3;
			dCompRedHiA3Cj = CalculosRenta.redondea(dCompRedHiA3Cj, 2);
		}
		
		// The same shared limit applies to the individual case. Only one of the two bases is
		// nonzero here, so it caps whichever one applies.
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
			// obtenerValorPartidaDob takes no motor, so the other declaration is selected here,
			// before the reads below.
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bOtroDeclarante = true;
		} else {
		   	if (esContribuyente.equals(Declarantes.Conyuge)) {				
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				bOtroDeclarante = true;
			}
		}
		
		if (bOtroDeclarante) {
			// dImp1ASA3 and dVp1ASA3Otro stay 0 when there is no other declarant, so the joint
			// sums below reduce to this declarant's amounts.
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
			
			// The joint return moves to the 2% rate in three cases: the single declarant is 35 or
			// older, both married declarants are 35 or older, or the family base exceeds 24000.
			// Otherwise both IMP1A3 amounts stay at 3%.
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
			
			// The 9015 limit is shared by both rates. The 3% base takes its share first, and only
			// the remainder is open to the 2% base. With a 3% base of 12000 the deduction is 0.03
			// * 9015 = 270.45. With a 2% base of 10000 it is 0.02 * 9015 = 180.30.
			dDisponibleAB = 9015.0;
			dCompRedHiA3 = limitarS(dCompRedHiA3, dDisponibleAB);
			dDeduccionA3 = 0.03 * dCompRedHiA3;
			dDisponibleAB = dDisponibleAB - dCompRedHiA3;
			
			dCompRedHiA3Cj = limitarS(dCompRedHiA3Cj, dDisponibleAB);
			dDeduccionA3 = dDeduccionA3 + 0.02 * dCompRedHiA3Cj;
			dDeduccionA3 = CalculosRenta.redondea(dDeduccionA3, 2);
			// The joint amount is written under ccaaDeclaracionPrincipal, while terminarCalculos
			// receives ccaaConjunta, read from CAOC.
			escribirAutonomica(motor, ccaaDeclaracionPrincipal, 1, "A3", dDeduccionA3);

			calculosTotalesAndalucia();
			calculosTotalesAutonomicas();			
		}

		FuncionesRenta.irDeclaracion(esContribuyente);
		terminarCalculos(esContribuyente, bDeclaracionConj, ccaaConjunta, 1);

		FuncionesRenta.irDeclaracion(esContribuyente);
		return "true";
    	
    }

}
