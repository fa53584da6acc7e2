package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Every method switches the active declaration with irDeclaracion and reads figures through
 * helpers that read the current one, so the same partida name gives a different member's value
 * depending on which declaration was last selected. All state here is static and shared between
 * calls.
 */
public final class CalculosAnxBP1 {

    // -------------------------------------------------------------------------
    // Datos de los hijos cargados por calculosPreviosAndalucia()
    // -------------------------------------------------------------------------
    private static int ind = 0;
    /**
     * Up to 12 children. Only indexes below ind are meaningful, because earlier loads are never
     * cleared.
     */
    private static String[] sMinus  = new String[12]; // grado de minusvalía
    private static String[] sFALLH  = new String[12]; // si ha fallecido (true/false)
    private static String[] sOTRS   = new String[12]; // otras situaciones
    private static int[]    anyoNac = new int[12];     // año de nacimiento de hijos


    // -------------------------------------------------------------------------
    // Variables auxiliares para la condición A5
    // Valores de actividades económicas de cada miembro (calcularValoresActEco)
    // -------------------------------------------------------------------------
    private static double dVALORE1D  = 0.0;
    /**
     * Suffixes D, C, H1 and H2 are used for Declarante, Conyuge, Hijo1 and Hijo2 in andaluciaA5.
     * calcularValoresActEco refills them on each call.
     */
    private static double dVALORE4D  = 0.0;
    private static double dVALORE5D  = 0.0;
    private static double dVALORFD   = 0.0;

    private static double dVALORE1C  = 0.0;
    private static double dVALORE4C  = 0.0;
    private static double dVALORE5C  = 0.0;
    private static double dVALORFC   = 0.0;

    private static double dVALORE1H1 = 0.0;
    private static double dVALORE4H1 = 0.0;
    private static double dVALORE5H1 = 0.0;
    private static double dVALORFH1  = 0.0;

    private static double dVALORE1H2 = 0.0;
    private static double dVALORE4H2 = 0.0;
    private static double dVALORE5H2 = 0.0;
    private static double dVALORFH2  = 0.0;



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

        // EDADD and EDADC are read while the starting declaration is current, before any switch.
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
            dDEDUCIB = CalculosRenta.redondea(dIMP * 0.15, 2);
            dDEDUCIB = limitarS(dDEDUCIB, 500.0);
        }
        // This runs even when the requirements fail, so a 0 overwrites any earlier deduction. The
        // totals are recalculated straight after each write, Andalusian before general regional,
        // and that order is kept throughout.
        escribirAutonomicaConNIF(mi, iCCAA, 1, "A4", dDEDUCIB, "NIFAND", sNIF);
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Declaración del otro contribuyente
        boolean bOtroDecl = false;
        // For a Hijo declaration, or a Declarante without a spouse, no other contributor is read,
        // and dIMPC stays 0 with an empty NIF.
        if (_decl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bOtroDecl = true;
        } else if (_decl.equals(Declarantes.Conyuge)) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bOtroDecl = true;
        }

        double dIMPC = 0.0;
        String sNIFC = "";
        if (bOtroDecl) {
            dIMPC = obtenerValorPartidaDob("IMP1A4");
            sNIFC = mi.obtenerPartidaString("NIF1A4");
        }

        // Declaración conjunta
        int iCCAAC = obtenerValorPartidaInt("CAOC");
        double dDEDUCIBC = 0.0;
        // CAOC above is read from whichever declaration is then current, which is the other
        // contributor's when one was selected.
        if (Irpf2010.isBConjunta()) {
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            String sCasado = miAux.obtenerPartidaString("CASADO");
            // These are the joint bases, because UnidadFamiliar was just selected.
            double dBIGRALHC = obtenerValorPartidaDob("BIGRALH");
            double dBIAHOHC  = obtenerValorPartidaDob("BIAHOH");
            // La conjunta solo tiene deducción si alguno de los cónyuges es <35
            if ((iEdadD < 35 || (sCasado.equalsIgnoreCase("true") && iEdadC < 35))
                    && (dBIGRALHC + dBIAHOHC) <= 24000) {
                // This is reached when the declarant is under 35, or when CASADO is "true" and the
                // spouse is under 35. Both amounts are added before the cap: 1.500 + 2.000 gives
                // 525, limited to 500.
                dDEDUCIBC = CalculosRenta.redondea(0.15 * (dIMP + dIMPC), 2);
                dDEDUCIBC = limitarS(dDEDUCIBC, 500.0);
                // NIF del contribuyente con mayor importe
                if (dIMP < dIMPC) {
                    // The NIF of the larger IMP1A4 is kept, falling back to the other if it is
                    // empty. On a tie, the current contributor's NIF stays.
                    if (!sNIFC.equals("")) sNIF = sNIFC;
                } else {
                    if (sNIF.equals("")) sNIF = sNIFC;
                }
            }
            escribirAutonomicaConNIF(miAux, iCCAAC, 1, "A4", dDEDUCIBC, "NIFAND", sNIF);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        // terminarCalculos is entered with the starting declaration current, which is selected
        // again afterwards so the caller finds it active.
        FuncionesRenta.irDeclaracion(_decl);
        terminarCalculos(_decl, flag, iCCAAC, 1);
        mi = FuncionesRenta.irDeclaracion(_decl);

        // Always "true", whatever was computed.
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
        long lFirst = mi.moveFirst("E1REGESTDIR/DATO");
        double dT109 = 0.0, dT109S = 0.0;
        long lCont = 0L;
        long lRecords = mi.recordCount("E1REGESTDIR/DATO");
        long lCurrent = lFirst;
        // lCont starts at 0, so a first position of 0 skips the block. The walk ends when
        // siguienteRegistro returns the record just read.
        while (lCurrent != lCont) {
            dT109 = obtenerValorPartidaDob("T109");
            dT109S += dT109;
            lCont = lCurrent;
            lCurrent = siguienteRegistro(lCurrent, lRecords, mi, "E1REGESTDIR/DATO");
        }
        // Restoring the saved cursor keeps later reads of this block at their original record.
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
            // Exactly 45 already gets 600.
            if (iEdadDec < 45) dDEDUCIB = 400.0;
            else               dDEDUCIB = 600.0;
        }
        escribirAutonomica(mi, iCCAA, 1, "A5", dDEDUCIB);
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Carga los valores de actividades económicas de cada miembro
        calcularValoresActEco();

        // From here the dVALOR* fields hold the values just loaded by calcularValoresActEco.
        String sDECA5C  = "";
        String sDECA5H1 = "";
        String sDECA5H2 = "";

        // sDECA5 is re-read from Declarante whatever the starting declaration. Members that do not
        // exist keep an empty string.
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
        // CAOC above comes from the last member declaration selected just before.
        double dDEDUCIBC = 0.0;
        if (Irpf2010.isBConjunta()) {
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // Acumular deducción de cada contribuyente según su propia condición
            dDEDUCIBC = 0.0;
            // The first match assigns and the rest add. For example, a qualifying declarant of 40
            // and spouse of 50 give 400 + 600 = 1.000. The ages were all read from the starting
            // declaration.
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

        // VAL31A6 of 12.000 gives 2.400. The 4.000 cap is reached at 20.000.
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
            // This stays 0 for a Hijo declaration or when there is no spouse.
            dVAL31C = obtenerValorPartidaDob("VAL31A6");
        }

        // Declaración conjunta
        int iCCAAC = obtenerValorPartidaInt("CAOC");
        if (Irpf2010.isBConjunta()) {
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dDEDUCIB = 0.0;
            // The two values are added before one cap: 15.000 + 10.000 gives 5.000, limited to
            // 4.000.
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

        // iCCAAC is the other contributor's community and iCCAA the current one's. Each is used
        // crosswise to decide halving for the opposite person.
        int    iCCAAC   = calculaCCAACon(_decl);
        int    iCCAA    = calculaCCAADec(_decl);
        double dDEDUCIB = 0.0;

        // Valores del titular de la declaración actual
        double dC01  = obtenerValorPartidaDob("C01A7");
        double dC02  = obtenerValorPartidaDob("C02A7");
        int    iNUM1 = 1;
        // NUM1A7 is only read when C02A7 is nonzero, otherwise the divisor is 1.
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

            // C01A7 from the current declaration is used for both contributors. If the other's
            // base exceeds 39.000, a 0 is written. For example, C02 2 over NUM1 2 plus C01 1 gives
            // 1.200, or 900 when halved.
            if ((dBIGRALHC + dBIAHOHC) <= 39000.0) {
                if (((dBIGRALH + dBIAHOH) <= 39000.0) && (iCCAA == 1)) {
                    // Ambas BI <=39.000 y comunidad 1: C01A7 al 50%
                    dDEDUCIB = CalculosRenta.redondea(600.0 * ((dC02C / iNUM1C) + (dC01 / 2)), 2);
                } else {
                    dDEDUCIB = CalculosRenta.redondea(600.0 * ((dC02C / iNUM1C) + dC01), 2);
                }
            }
            // The other contributor is written first, while that declaration is current.
            escribirAutonomica(mi, iCCAAC, 1, "A7", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        // Anexo A7 del titular de la declaración actual
        mi = FuncionesRenta.irDeclaracion(_decl);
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
        // CAOC above is read with the starting declaration current again.
        if (Irpf2010.isBConjunta()) {
            IMotor miAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dDEDUCIB = 0.0;
            // These are the joint bases. C01A7 is not halved here: (2/2) + (1/1) + 1 gives 1.800.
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
        FuncionesRenta.irDeclaracion(_decl);

        double dDEDUCIB = 0.0;
        // All minusvalía flags and communities are read from the starting declaration, before any
        // switch.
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

        IMotor mi = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        dBIGRALH = obtenerValorPartidaDob("BIGRALH");
        dBIAHOH  = obtenerValorPartidaDob("BIAHOH");
        // Each member is checked against their own base, and their CAC_* community is used for
        // their write.
        if ((dBIGRALH + dBIAHOH) <= 19000.0) {
            if (iMinusD > 0) dDEDUCIB = 100.0;
        }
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
        // The joint deduction is 100 for each qualifying member, against a limit of 24.000.
        if (Irpf2010.isBConjunta()) {
            mi = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dBIGRALH = obtenerValorPartidaDob("BIGRALH");
            dBIAHOH  = obtenerValorPartidaDob("BIAHOH");
            if ((dBIGRALH + dBIAHOH) <= 24000.0) {
                if (iMinusD > 0) dDEDUCIB += 100.0;
                if (iMinusC > 0) dDEDUCIB += 100.0;
                // This loads ind and the child arrays, so it must run before the loop. It only
                // runs when the joint base passes.
                calculosPreviosAndalucia();
                // 100€ por cada hijo con minusvalía que cumpla las condiciones
                for (int i = 0; i < ind; i++) {
                    int iMinus  = 0;
                    // Null or empty counts as 0. A non-numeric value makes Integer.parseInt throw
                    // NumberFormatException.
                    if (sMinus[i] != null && !sMinus[i].equals(""))
                        iMinus = Integer.parseInt(sMinus[i]);
                    int iAnyo   = anyoNac[i];
                    int iOTRS   = 0;
                    if (sOTRS[i] != null && !sOTRS[i].equals(""))
                        iOTRS = Integer.parseInt(sOTRS[i]);
                    boolean bHaFallecido = false;
                    // sFALLH[i] has no null check, so every index below ind must hold a value.
                    if (sFALLH[i].equals("true")) bHaFallecido = true;
                    // && binds tighter than ||, so this needs minusvalía, not deceased, and either
                    // born after 1992 with OTRS other than 1, or OTRS 2 or 4. Born 1990 with OTRS
                    // 2 qualifies, while born 1995 with OTRS 1 does not.
                    boolean cond1 = (iMinus > 0) && ((iAnyo > 1992) && (iOTRS != 1) || (iOTRS == 2) || (iOTRS == 4)) && !bHaFallecido;
                    if (cond1) dDEDUCIB += 100.0;
                }
            }
            // iCCAAC was read from the starting declaration at the top.
            escribirAutonomica(mi, iCCAAC, 1, "A8", dDEDUCIB);
            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        // Unlike the other deductions, A8 ends without terminarCalculos. It only reselects the
        // starting declaration.
        FuncionesRenta.irDeclaracion(_decl);
        return "true";
    }


} // fin clase CalculosAnxBP1
