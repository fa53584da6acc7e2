/*
 * Computes regional deduction amounts for the CAN, CANT, CM and CL groups of fields and writes
 * them into the tax returns held by the rule engine. Each public method reads fields of the return
 * that FuncionesRenta reports as current and writes its amount there. It then switches to the
 * other spouse's return to compute or read that side and, for a joint filing, computes the
 * family-unit amount, before reselecting the starting return. After every write the group total
 * and the overall regional total T717 are recomputed. Child data are gathered into shared static
 * arrays by the two calculosPrevios methods before any method that reads them.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {
	
	/**
	 * Starting value for ind in both calculosPrevios methods, so child data always begin at slot
	 * 0.
	 */
	private static final int VME = 0;				
    /**
     * Capacity of every shared per-child array. calculosPrevios writes one slot per child found
     * (the two separate child returns plus the DESCENDIENTES/HIJO records), so more than 12
     * children in total would run past the end and throw ArrayIndexOutOfBoundsException.
     */
    private static final int CHIJOS = 12;				
    private static final int CMESES = 12;				
    /**
     * Start (inclusive) and, with CPOSFINANYO, end (exclusive) of the four characters parsed as a
     * year from date fields. For example, a value whose characters 6 to 9 are 2010 gives the year
     * 2010.
     */
    private static final int CPOSINIANYO = 6;				
    private static final int CPOSFINANYO = 10;	
    
    // Declaraciones a nivel de clase
    private static int ind;							// Indice para los arrays	 
    /**
     * Per-child arrays, all indexed 0..ind-1 and filled by calculosPreviosCanariasYCastillaLeon or
     * calculosPreviosCastillaLeon. Slots at or beyond ind keep values from earlier calls, but
     * every loop that consumes them stops at ind. Strings keep the engine's text values such as
     * "true" or "false".
     */
    private static String[] sVincu = new String[CHIJOS];	
    private static String[] sMinus = new String[CHIJOS];
    private static String[] sFALLH = new String[CHIJOS];
    private static String[] sOTRS = new String[CHIJOS];
    private static String[] sRSUP = new String[CHIJOS];
    private static String[] sDECOM = new String[CHIJOS];
    /**
     * Year parsed from each child's birth date, or 0 when the child has no usable date. anyoAdop
     * holds the adoption year the same way and is filled only by calculosPreviosCastillaLeon.
     */
    private static int[] anyoNac = new int[CHIJOS];
    private static int[] anyoAdop = new int[CHIJOS];
	// Fechas de nacimiento y de adopción de cada hijo
    private static String[] sFNac = new String[CHIJOS];
    private static String[] sFAdop = new String[CHIJOS];
    /**
     * Set to 1 when CalculosRenta.rentasHijos for the child exceeds 1800, else 0. Only the two
     * separate child returns can get 1, because DESCENDIENTES records are always left at 0.
     * castillaLeonCL2 reads it through fCalc.
     */
    private static int[] iCalculo = new int[CHIJOS];
    /**
     * Amount and identifier chosen by escribirNIFCL9ConjConCony or escribirNIFCL9Conj1Dec.
     * castillaLeonCL9 resets both before calling either helper, then writes sNIFO as the joint
     * NIFCL value.
     */
    private static double dIMPO;
    private static String sNIFO;

    /**
     * Every member is static and the class is used only through its static methods.
     */
    private CalculosAnxBP2() {
    }

    /**
     * Rebuilds the shared child arrays from the current return: first the separate child returns
     * (FNAC_H1, FNAC_H2 and related fields), then every DESCENDIENTES/HIJO record with a
     * non-empty, non-zero FNAC. It leaves ind equal to the number of children stored.
     * canariasCAN8, canariasCAN10 and castillaLeonCL1 use it and then read sMinus, sOTRS, sRSUP,
     * sDECOM, sFALLH and anyoNac.
     */
    public static void calculosPreviosCanariasYCastillaLeon() {
        // If cualDeclaracion throws, the error is only logged as fatal and ndecla stays null, so
        // the engine lookup below receives null.
        Declarantes ndecla = null;
        try {
            ndecla = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestionDec = FuncionesRenta.irDeclaracion(ndecla);

        // Resetting ind makes each call overwrite the previous contents instead of appending to
        // them.
        ind = VME;
        String sDec = "";
        anyoNac[ind] = 0;
        if (Irpf2010.isBHijo1()) {
            sDec = migestionDec.obtenerPartidaString("FNAC_H1");

            // No guard precedes this parse. Whenever the first child return exists, FNAC_H1 must
            // therefore be at least 10 characters with digits at positions 6 to 9, otherwise
            // substring or parseInt throws.
            anyoNac[ind] = Integer.parseInt(sDec.substring(CPOSINIANYO, CPOSFINANYO));
            sMinus[ind] = migestionDec.obtenerPartidaString("MINUS_H1");
            // A separate child return never sets BFALLH, so it is recorded as "false" and
            // condicionCAN8 treats the child as not flagged.
            sFALLH[ind] = "false";
            sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS_H1");
            sRSUP[ind] = migestionDec.obtenerPartidaString("R8000_H1");
            sDECOM[ind] = migestionDec.obtenerPartidaString("DEVOL_H1");
            ++ind;
        }

        // Clears the next slot before the optional second child, so no stale year is left there
        // when there is no second child. ind does not advance in that case.
        anyoNac[ind] = 0;

        if (Irpf2010.isBHijo2()) {
            sDec = migestionDec.obtenerPartidaString("FNAC_H2");

            anyoNac[ind] = Integer.parseInt(sDec.substring(CPOSINIANYO, CPOSFINANYO));
            sMinus[ind] = migestionDec.obtenerPartidaString("MINUS_H2");
            sFALLH[ind] = "false";
            sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS_H2");
            sRSUP[ind] = migestionDec.obtenerPartidaString("R8000_H2");
            sDECOM[ind] = migestionDec.obtenerPartidaString("DEVOL_H2");
            ++ind;
        }

        long anterior = 0;
        long tipo = 0;
        long numReg = 0;

        // moveFirst returns the identifier of the first record and recordCount the total. The loop
        // relies on the last record's identifier equalling that total, which is when
        // siguienteRegistro stops moving. If moveFirst returns 0 the body never runs, because
        // anterior also starts at 0.
        tipo = migestionDec.moveFirst("DESCENDIENTES/HIJO");
        numReg = migestionDec.recordCount("DESCENDIENTES/HIJO");

        // Se recorren los registros mientras el siguiente sea distinto del actual
        while (tipo != anterior) {
            anyoNac[ind] = 0;
            sDec = ""; // Inicialización

            sDec = migestionDec.obtenerPartidaString("FNAC");
            // Records with no birth date are skipped and do not consume a slot, so ind counts only
            // dated children.
            if ((sDec != null) && (!sDec.equalsIgnoreCase(""))
                    && (!sDec.equalsIgnoreCase("0"))) {
                anyoNac[ind] = Integer.parseInt(sDec.substring(CPOSINIANYO, CPOSFINANYO));
                sMinus[ind] = migestionDec.obtenerPartidaString("MINUS");
                sFALLH[ind] = migestionDec.obtenerPartidaString("BFALLH");
                sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS");
                // DESCENDIENTES records have no R8000 or DEVOL fields, so both are stored as
                // "false". Consumers such as canariasCAN10 then never exclude these children on
                // those two tests.
                sRSUP[ind] = "false";
                sDECOM[ind] = "false";
                ++ind;
            }

            // Remembering the current record lets the loop end once siguienteRegistro returns it
            // unchanged at the last record.
            anterior = tipo;
            tipo = siguienteRegistro(tipo, numReg, migestionDec, "DESCENDIENTES/HIJO");
        }
    }

    /**
     * Same traversal as calculosPreviosCanariasYCastillaLeon, but fills the data castillaLeonCL2
     * needs: full birth and adoption dates (sFNac, sFAdop), their years, the link code (sVincu)
     * and the iCalculo income flag. sMinus and sFALLH are not touched here.
     */
    public static void calculosPreviosCastillaLeon() {
        Declarantes ndecla = null;
        try {
            ndecla = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestionDec = FuncionesRenta.irDeclaracion(ndecla);

        ind = VME;
        String sFecha = "";
        String sCon = "";
        // Each slot's numeric fields are cleared before use. A child without an adoption date must
        // read 0, not the adoption year of whichever child used the slot earlier.
        iCalculo[ind] = 0;
        anyoNac[ind] = 0;
        anyoAdop[ind] = 0;
        if (Irpf2010.isBHijo1()) {
            // Child income above 1800 sets the slot's iCalculo flag to 1. castillaLeonCL2 uses
            // that flag in its D and E link rules for joint filing.
            if (CalculosRenta.rentasHijos(1) > 1800.) {
                iCalculo[ind] = 1;
            }
            sFecha = migestionDec.obtenerPartidaString("FNAC_H1");
            // Nacimiento
            anyoNac[ind] = Integer.parseInt(sFecha.substring(CPOSINIANYO, CPOSFINANYO));
            sFNac[ind] = sFecha;
            sCon = "";
            // An empty FADOPDLGNOMH_H1 means no adoption: anyoAdop stays 0 and sFAdop keeps its
            // old value. castillaLeonCL2 never reads that old value, because it uses sFAdop only
            // when anyoAdop is 2010.
            sCon = migestionDec.obtenerPartidaString("FADOPDLGNOMH_H1");
            // Adopción
            if ((sCon != null) && (!sCon.equalsIgnoreCase(""))) {
                anyoAdop[ind] = Integer.parseInt(sCon.substring(
                        CPOSINIANYO, CPOSFINANYO));
                sFAdop[ind] = sCon;
            }
            sVincu[ind] = migestionDec.obtenerPartidaString("VINCU_H1");
            sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS_H1");
            sRSUP[ind] = migestionDec.obtenerPartidaString("R8000_H1");
            sDECOM[ind] = migestionDec.obtenerPartidaString("DEVOL_H1");
            ++ind;
        }

        // Reset for the second child's slot, which is also the first DESCENDIENTES slot when only
        // one child return exists.
        iCalculo[ind] = 0;
        anyoNac[ind] = 0;
        anyoAdop[ind] = 0;
        if (Irpf2010.isBHijo2()) {
            if (CalculosRenta.rentasHijos(2) > 1800.) {
                iCalculo[ind] = 1;
            }

            sFecha = migestionDec.obtenerPartidaString("FNAC_H2");
            // Nacimiento
            anyoNac[ind] = Integer.parseInt(sFecha.substring(CPOSINIANYO, CPOSFINANYO));
            sFNac[ind] = sFecha;
            sCon = "";
            sCon = migestionDec.obtenerPartidaString("FADOPDLGNOMH_H2");
			// Adopción
            if ((sCon != null) && (!sCon.equalsIgnoreCase(""))) {
                anyoAdop[ind] = Integer.parseInt(sCon.substring(
                        CPOSINIANYO, CPOSFINANYO));
                sFAdop[ind] = sCon;
            }
            sVincu[ind] = migestionDec.obtenerPartidaString("VINCU_H2");
            sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS_H2");
            sRSUP[ind] = migestionDec.obtenerPartidaString("R8000_H2");
            sDECOM[ind] = migestionDec.obtenerPartidaString("DEVOL_H2");
            ++ind;
        }

        long anterior = 0;
        long tipo = 0;
        long numReg = 0;

        // Same stopping rule as in calculosPreviosCanariasYCastillaLeon: the loop ends when
        // siguienteRegistro returns the record it was given.
        tipo = migestionDec.moveFirst("DESCENDIENTES/HIJO");
        numReg = migestionDec.recordCount("DESCENDIENTES/HIJO");

        // Se recorren los registros mientras el siguiente sea distinto del actual
        while (tipo != anterior) {
            iCalculo[ind] = 0;
            anyoNac[ind] = 0;
            anyoAdop[ind] = 0;
            sFecha = ""; // Inicialización

            sFecha = migestionDec.obtenerPartidaString("FNAC");
            if ((sFecha != null) && (!sFecha.equalsIgnoreCase(""))
                    && (!sFecha.equalsIgnoreCase("0"))) {
                anyoNac[ind] = Integer.parseInt(sFecha.substring(
                        CPOSINIANYO, CPOSFINANYO));
                sFNac[ind] = sFecha;
                sCon = "";
                // DESCENDIENTES records keep the adoption date in FADOPDLG, not in the
                // FADOPDLGNOMH_H* fields used by the separate child returns.
                sCon = migestionDec.obtenerPartidaString("FADOPDLG");
                if (sCon != null && !sCon.equalsIgnoreCase("")) {
                    anyoAdop[ind] = Integer.parseInt(sCon.substring(
                            CPOSINIANYO, CPOSFINANYO));
                    sFAdop[ind] = sCon;
                }
                sVincu[ind] = migestionDec.obtenerPartidaString("VINCU");
                sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS");
                sRSUP[ind] = "false";
                sDECOM[ind] = "false";
                ++ind;
            }
            anterior = tipo;
            tipo = siguienteRegistro(tipo, numReg, migestionDec, "DESCENDIENTES/HIJO");
        }
    }

    /**
     * Computes CAN1 as 10% of VAL31CAN1 capped at 10% of CINTAUT, for the current return and, in
     * joint filing, for the family unit. When bCopiar is true it then reruns CAN5 to CAN13 so
     * their quota caps see the new CAN1.
     */
    public static String canariasCAN1(boolean bCopiar) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestion = FuncionesRenta.irDeclaracion(d);

        // Region code of the current person: CAC_D, CAC_C, CAC_H1 or CAC_H2, or 0 for the family
        // unit. escribirAutonomica writes the amount only when this code equals 5; otherwise it
        // writes 0.
        int campo = calculaCCAADec(d);
        String subapa = "CAN1";

        double lim1 = 0;
        double lim2 = 0;
        double dResu = 0;
        double dLim2 = 0;

        lim1 = obtenerValorPartidaDob("CINTAUT");
        double dImpo = obtenerValorPartidaDob("VAL31CAN1");

        // lim2 is reused. It first holds 10% of the amount, whose rounded value is saved in dLim2,
        // and then the rounded 10% of CINTAUT.
        lim2 = 0.1 * dImpo;
        dLim2 = CalculosRenta.redondea(lim2, 2);

        lim1 = 0.1 * lim1;
        lim2 = CalculosRenta.redondea(lim1, 2);

        // Both limits are rounded to cents before being compared. For example, VAL31CAN1 2000 and
        // CINTAUT 1500 give 200 and 150, so limitarS keeps 150.
        dResu = limitarS(dLim2, lim2);

        escribirAutonomica(migestion, campo, 5,
        		subapa, dResu);

        // Totals are refreshed right after each write, so later reads of T717CAN and T717 on this
        // return include the new CAN1.
        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        int conyuge = 0;
        double dImpoCony = 0;

        // The other spouse's return is selected only to read its VAL31CAN1; this method writes no
        // individual amount there. When the current return is a child's or the family unit's,
        // nothing is selected and dImpoCony stays 0.
        if (d.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            migestion = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            conyuge = 1;
        } else {
            if (d.equals(Declarantes.Conyuge)) {
                migestion = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                conyuge = 1;
            }
        }
        if (conyuge == 1) {
            dImpoCony = obtenerValorPartidaDob("VAL31CAN1");
        }

        // CAOC is read from whichever return is selected now: the other spouse's if one was
        // switched to, otherwise the starting one. It decides whether the joint amount is written
        // and whether terminarCalculos recomputes the family unit.
        int campoCon = obtenerValorPartidaInt("CAOC");

        // Joint amount: 10% of both spouses' VAL31CAN1 combined, capped at 10% of the family
        // unit's CINTAUT. For example, 2000 and 1000 with CINTAUT 5000 give min(300, 500) = 300.
        if (Irpf2010.isBConjunta()) {
            dResu = 0.;
            migestion = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            lim1 = obtenerValorPartidaDob("CINTAUT");

            lim2 = 0.1 * (dImpo + dImpoCony);
            dLim2 = CalculosRenta.redondea(lim2, 2);

            lim1 = 0.1 * lim1;
            lim2 = CalculosRenta.redondea(lim1, 2);

            dResu = limitarS(dLim2, lim2);

            escribirAutonomica(migestion, campoCon, 5, subapa, dResu);

            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }

        // Reselects the starting return so that the reruns below and the caller see it as current.
        migestion = FuncionesRenta.irDeclaracion(d);

        if (bCopiar) { // Se recalculan las demás deducciones canarias

            // Reruns pass false so none of them starts another cascade. The fixed order
            // CAN5..CAN13 matters because each one caps itself by CINTAUT minus the earlier CAN
            // fields.
            canariasCAN5(false);
            canariasCAN6(false);
            canariasCAN7(false);
            canariasCAN8(false);
            canariasCAN9(false);
            canariasCAN10(false);
            canariasCAN11(false);
            canariasCAN12(false);
            canariasCAN13(false);

            // terminarCalculos compares the annex code 5 with CAOC to decide whether the family
            // unit is recomputed too.
            terminarCalculos(d, campoCon, 5);
            migestion = FuncionesRenta.irDeclaracion(d);
        }

        return "true";
    }

    /**
     * Same flow as canariasCAN1 but on VAL31CAN2 at 20%. For example, VAL31CAN2 1000 and CINTAUT
     * 3000 give min(200, 300) = 200.
     */
    public static String canariasCAN2(boolean bCopiar) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestion = FuncionesRenta.irDeclaracion(d);

        int campo = calculaCCAADec(d);
        String subapa = "CAN2";

        double lim1 = 0;
        double lim2 = 0;
        double dResu = 0;
        double dLim2 = 0;

        lim1 = obtenerValorPartidaDob("CINTAUT");
        double dImpo = obtenerValorPartidaDob("VAL31CAN2");

        lim2 = 0.2 * dImpo;
        dLim2 = CalculosRenta.redondea(lim2, 2);

        lim1 = 0.1 * lim1;
        lim2 = CalculosRenta.redondea(lim1, 2);

        dResu = limitarS(dLim2, lim2);

        escribirAutonomica(migestion, campo, 5,
        		subapa, dResu);

        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        int conyuge = 0;
        double dImpoCony = 0;

        if (d.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            migestion = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            conyuge = 1;
        } else {
            if (d.equals(Declarantes.Conyuge)) {
                migestion = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                conyuge = 1;
            }
        }
        if (conyuge == 1) {
            dImpoCony = obtenerValorPartidaDob("VAL31CAN2");
        }

        int campoCon = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            dResu = 0.;
            migestion = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            lim1 = obtenerValorPartidaDob("CINTAUT");

            // The joint case takes 20% of both spouses' VAL31CAN2 and caps it at 10% of the family
            // unit's CINTAUT.
            lim2 = 0.2 * (dImpo + dImpoCony);
            dLim2 = CalculosRenta.redondea(lim2, 2);

            lim1 = 0.1 * lim1;
            lim2 = CalculosRenta.redondea(lim1, 2);

            dResu = limitarS(dLim2, lim2);

            escribirAutonomica(migestion, campoCon, 5, subapa, dResu);

            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }

        migestion = FuncionesRenta.irDeclaracion(d);

        if (bCopiar) { // Se recalculan las demás deducciones canarias
            canariasCAN5(false);
            canariasCAN6(false);
            canariasCAN7(false);
            canariasCAN8(false);
            canariasCAN9(false);
            canariasCAN10(false);
            canariasCAN11(false);
            canariasCAN12(false);
            canariasCAN13(false);

            terminarCalculos(d, campoCon, 5);
            migestion = FuncionesRenta.irDeclaracion(d);
        }
        return "true";
    }

    /**
     * Same flow and rates as canariasCAN1, applied to VAL31CAN3: 10% of the amount capped at 10%
     * of CINTAUT, per return and for the family unit.
     */
    public static String canariasCAN3(boolean bCopiar) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestion = FuncionesRenta.irDeclaracion(d);

        int campo = calculaCCAADec(d);
        String subapa = "CAN3";

        double lim1 = 0;
        double lim2 = 0;
        double dResu = 0;
        double dLim2 = 0;

        lim1 = obtenerValorPartidaDob("CINTAUT");

        double dImpo = obtenerValorPartidaDob("VAL31CAN3");

        lim2 = 0.1 * dImpo;
        dLim2 = CalculosRenta.redondea(lim2, 2);

        lim1 = 0.1 * lim1;
        lim2 = CalculosRenta.redondea(lim1, 2);

        dResu = limitarS(dLim2, lim2);

        escribirAutonomica(migestion, campo, 5,
        		subapa, dResu);

        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        int conyuge = 0;
        double dImpoCony = 0;

        if (d.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            migestion = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            conyuge = 1;
        } else {
            if (d.equals(Declarantes.Conyuge)) {
                migestion = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                conyuge = 1;
            }
        }
        if (conyuge == 1) {
            dImpoCony = obtenerValorPartidaDob("VAL31CAN3");
        }

        int campoCon = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            dResu = 0.;
            migestion = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            lim1 = obtenerValorPartidaDob("CINTAUT");

            lim2 = 0.1 * (dImpo + dImpoCony);
            dLim2 = CalculosRenta.redondea(lim2, 2);

            lim1 = 0.1 * lim1;
            lim2 = CalculosRenta.redondea(lim1, 2);

            dResu = limitarS(dLim2, lim2);

            escribirAutonomica(migestion, campoCon, 5, subapa, dResu);

            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }

        migestion = FuncionesRenta.irDeclaracion(d);

        if (bCopiar) { // Se recalculan las demás deducciones canarias
            canariasCAN5(false);
            canariasCAN6(false);
            canariasCAN7(false);
            canariasCAN8(false);
            canariasCAN9(false);
            canariasCAN10(false);
            canariasCAN11(false);
            canariasCAN12(false);
            canariasCAN13(false);

            terminarCalculos(d, campoCon, 5);
            migestion = FuncionesRenta.irDeclaracion(d);
        }

        return "true";
    }

    /**
     * Computes CAN4 first for the other spouse, which is written first, then for the current
     * return, then for the family unit. The amount is 1500 times the person's DECCAN4 share
     * (DECCAN4 divided by NUM1CAN4) plus CONCAN4, capped at 40% of CINTAUT. Income limits are
     * 60000 per person and 80000 joint.
     */
    public static String canariasCAN4(boolean bCopiar) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestion = FuncionesRenta.irDeclaracion(d);
        // Both spouses' region codes are read from the current return before switching. The
        // spouse's amount is later written with campoCony and the current one with campoDec.
        int campoCony = calculaCCAACon(d);
        int campoDec = calculaCCAADec(d);
        int campoCon;
        String subapa = "CAN4";

        double lim1 = 0;
        double lim2 = 0;
        double dResu = 0;

        double t1 = obtenerValorPartidaDob("CINTAUT");

        double t2 = 0.;
        double t2h2;

        double dImpoDec4 = obtenerValorPartidaDob("BIGRALH");

        double dDeDi5 = obtenerValorPartidaDob("DECCAN4");

        // CONCAN4 is read only from the current return, and the same value feeds the spouse's, the
        // current and the joint formulas.
        double dDeDi5h2 = obtenerValorPartidaDob("CONCAN4");

        // NUM1CAN4 is consulted only when DECCAN4 is non-zero. porDefectoUnoDob turns a blank or 0
        // into 1, so the divisions below never divide by 0.
        double dDivi = 1.0;
        if (dDeDi5 != 0) {
            dDivi = porDefectoUnoDob("NUM1CAN4");
        }
        int conyuge = 0;
        if (d.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            migestion = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            conyuge = 1;
        } else if (d.equals(Declarantes.Conyuge)) {
            migestion = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            conyuge = 1;
        }
        campoCon = 0;
        double dImpoDoce = 0.0;
        double dDeDiCon = 0.0;
        double dDivico = 1.0;
        // With no other spouse, dImpoDoce stays 0. It therefore passes the 60000 test in the
        // current return's formula, which then uses the halved CONCAN4 term.
        if (conyuge == 1) {
            t2h2 = obtenerValorPartidaDob("CINTAUT");

            dImpoDoce = obtenerValorPartidaDob("BIGRALH");

            dDeDiCon = obtenerValorPartidaDob("DECCAN4");

            if (dDeDiCon != 0) {
                dDivico = porDefectoUnoDob("NUM1CAN4");
            }
            dResu = 0.0;
            // Sólo hay deducción si la base no supera 60000; el resultado se limita al 40% de CINTAUT
            if (dImpoDoce <= 60000.0) {
                // The CONCAN4 term is halved when both spouses' BIGRALH are within 60000, and
                // taken in full when the current return's BIGRALH exceeds it. For example, DECCAN4
                // 1, NUM1CAN4 2, CONCAN4 1 with both within the limit give 1500 × (0.5 + 0.5) =
                // 1500 before the cap.
                if (dImpoDec4 <= 60000.0) {
                    dResu = CalculosRenta.redondea(1500 * ((dDeDiCon / dDivico) + 0.5 * (dDeDi5h2)), 2);
                } else {
                    dResu = CalculosRenta.redondea(1500 * ((dDeDiCon / dDivico) + dDeDi5h2), 2);
                }
                // The cap uses the spouse's own CINTAUT. For example, CINTAUT 3000 gives a cap of
                // 1200, so 1500 becomes 1200. A spouse above 60000 gets 0.
                t2h2 = 0.4 * (t2h2);
                lim2 = CalculosRenta.redondea(t2h2, 2);

                dResu = limitarS(dResu, lim2);
            }

            escribirAutonomica(migestion, campoCony, 5, subapa, dResu);

            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }

        migestion = FuncionesRenta.irDeclaracion(d);

        dResu = 0.0;

        // Mirror of the spouse branch: the current return qualifies on its own BIGRALH. It takes
        // the full CONCAN4 term only when the other spouse's BIGRALH exceeds 60000.
        if (dImpoDec4 <= 60000.0) {
            if (dImpoDoce <= 60000.0) {
                dResu = CalculosRenta.redondea(1500 * ((dDeDi5 / dDivi) + 0.5 * (dDeDi5h2)), 2);
            } else {
                dResu = CalculosRenta.redondea(1500 * ((dDeDi5 / dDivi) + dDeDi5h2), 2);
            }
            t2 = 0.4 * (t1);
            lim2 = CalculosRenta.redondea(t2, 2);

            dResu = limitarS(dResu, lim2);
        }

        escribirAutonomica(migestion, campoDec, 5, subapa, dResu);

        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        // Read after the starting return is reselected, so this CAOC comes from the current
        // return.
        campoCon = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            dResu = 0.;
            migestion = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            double dDecti16d = obtenerValorPartidaDob("CINTAUT");

            double dDecti = obtenerValorPartidaDob("BIGRALH");

            double sti3 = 0.;

            // The joint limit is 80000 on the family unit's BIGRALH. The amount adds CONCAN4 once
            // plus each spouse's DECCAN4 share; for example, 1 + 0.5 + 0.5 = 2 gives 3000 before
            // the 40% cap.
            if (dDecti <= 80000) {

                sti3 = dDeDi5h2 + dDeDi5 / dDivi + dDeDiCon / dDivico;

                sti3 = 1500. * (sti3);
                lim2 = CalculosRenta.redondea(sti3, 2);

                sti3 = 0.4 * (dDecti16d);
                lim1 = CalculosRenta.redondea(sti3, 2);
                dResu = limitarS(lim2, lim1);
            }

            escribirAutonomica(migestion, campoCon, 5, subapa, dResu);

            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }

        migestion = FuncionesRenta.irDeclaracion(d);

        // The cascade reruns CAN5 to CAN13 in order, because each of them caps itself by what
        // CAN1..CAN4 leave of CINTAUT.
        if (bCopiar) { // Se recalculan las demás deducciones canarias
            canariasCAN5(false);
            canariasCAN6(false);
            canariasCAN7(false);
            canariasCAN8(false);
            canariasCAN9(false);
            canariasCAN10(false);
            canariasCAN11(false);
            canariasCAN12(false);
            canariasCAN13(false);

            terminarCalculos(d, campoCon, 5);
            migestion = FuncionesRenta.irDeclaracion(d);
        }
        return "true";
    }

	
	/**
	 * Calcula la deduccion autonomica CAN5 de Canarias para la declaracion actual y, si es conjunta,
	 * para la unidad familiar.
	 * @param bGenerar si es true se recalculan tambien CAN6 a CAN13 y se terminan los calculos
	 * @return "true"
	 */
	public static String canariasCAN5(boolean bGenerar)
	{
		// For the current return, when DECCAN5 is "true", CAN5 = min(300, CIGAUT ×
		// (T021+T140+T170+T197+ΣF1EJ) / (SUMARDTO+GPGRALH−T454), CIGAUT, CINTAUT−CAN1..CAN4),
		// floored at 0. In joint filing, each spouse gets an individual limit built on a reduced
		// base. The family-unit amount is the sum of those limits under the same caps.
		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(dec);
		// Region code of the current person; the CAN5 amount is written only when it equals 5.
		int iCaoc = calculaCCAADec(dec);
		
		double dCAN1,dCAN2,dCAN3,dCAN4,dCAN5=0.0;
		double dCINTAUT,dCIGAUT,dSUMARDTO,dGPGRALH,dT454,dT021,dT140,dT170,dT197,dSuma,dDeduccion,dT015,dT016;
		double dT136D,dT136C,dT137D,dT137C,dT168D,dT168C,dT195D,dT195C,dDED_D,dDED_C,dDEO_D,dDEO_C,dDAO_D,dDAO_C;

		
		// *************************************************************************
		// ***************************** CAN5 ***************************************
		// *************************************************************************
		
		// ## Primero la declaracion actual
		dCINTAUT = obtenerValorPartidaDob("CINTAUT");
		dCIGAUT= obtenerValorPartidaDob("CIGAUT");
		dSUMARDTO = obtenerValorPartidaDob("SUMARDTO");
		dGPGRALH = obtenerValorPartidaDob("GPGRALH");
		dT454 = obtenerValorPartidaDob("T454");
		dT021 = obtenerValorPartidaDob("T021");
		dT140 = obtenerValorPartidaDob("T140");
		dT170 = obtenerValorPartidaDob("T170");
		dT197 = obtenerValorPartidaDob("T197");
		
		// The current FREATRENTAS/DATO record is saved before the sum and restored after it, so
		// the traversal does not leave the engine on a different record for later reads.
		long pos = motor.getPosicion("FREATRENTAS/DATO");
		long primero = motor.moveFirst("FREATRENTAS/DATO");
		dSuma = 0.0;
		long ultimo = motor.recordCount("FREATRENTAS/DATO");
		long siguiente = 0;
		// Sums F1EJ over every FREATRENTAS/DATO record. siguiente starts at 0, so if moveFirst
		// returns 0 no record is read and the sum stays 0.
		while (siguiente != primero){
			dSuma += obtenerValorPartidaDob("F1EJ");
			siguiente = primero;
			primero = siguienteRegistro(primero, ultimo, motor, "FREATRENTAS/DATO");
		}
		motor.move("FREATRENTAS/DATO", pos);
		// DECCAN5 must be present, because equalsIgnoreCase is called on it directly below.
		String decCan5 = motor.obtenerPartidaString("DECCAN5");
		
		dCAN1 = obtenerValorPartidaDob("CAN1");
		dCAN2 = obtenerValorPartidaDob("CAN2");
		dCAN3 = obtenerValorPartidaDob("CAN3");
		dCAN4 = obtenerValorPartidaDob("CAN4");

		if(decCan5.equalsIgnoreCase("true"))	// Si se va a practicar la deduccion
		{
			double dLimitePorBaseL;
			// A non-positive combined base (SUMARDTO + GPGRALH − T454) sets the ceiling to 0.
			// Every later step only lowers the value before the final floor at 0, so the result is
			// 0 whatever the division gives.
			if (dSUMARDTO + dGPGRALH - dT454 <= 0)
				dLimitePorBaseL = 0.0;
			else
				dLimitePorBaseL = 300.0;
			
			// Nested caps, innermost first: 300, then the proportional amount, then CIGAUT, then
			// the CINTAUT left after CAN1..CAN4. For example, CIGAUT 1000, income items of 3000
			// and a base of 30000 give 100; with 500 of quota left the result is 100.
			dDeduccion = limitarS(limitarS(limitarS(dLimitePorBaseL, CalculosRenta.redondea(dCIGAUT*((dT021+dT140+dT170+dT197+dSuma)/(dSUMARDTO + dGPGRALH - dT454)),2) ), dCIGAUT), dCINTAUT-dCAN1-dCAN2-dCAN3-dCAN4);
			dCAN5 = CalculosRenta.redondea(limitarI(dDeduccion, 0.0),2);
		}
		else
		{
			dCAN5 = 0.0;
		}
		
		// Guardar resultados del CAN5 en el destino
		escribirAutonomica(motor, iCaoc, 5, "CAN5", dCAN5);

		
		// *************************************************************************
		// ******************************* TOTALES *********************************
		// *************************************************************************
		
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();
		
		// *************************************************************************
		// ******************************* LINEAS AUXILIARES *********************************
		// *************************************************************************
		
		// ### DECLARACION ACTUAL
		// Obt. T015, T016 y deducciones de la declaracion actual
			dT015 = obtenerValorPartidaDob("T015");
			// These per-person values (T015, T016 and the _D/_C deduction fields) are read from
			// the current return. They later feed the joint reduced bases and individual limits.
			dT016 = obtenerValorPartidaDob("T016");
			dT136D = obtenerValorPartidaDob("T136_D");
			dT136C = obtenerValorPartidaDob("T136_C");
			dT137D = obtenerValorPartidaDob("T137_D");
			dT137C = obtenerValorPartidaDob("T137_C");
			dT168D = obtenerValorPartidaDob("T168_D");
			dT168C = obtenerValorPartidaDob("T168_C");
			dT195D = obtenerValorPartidaDob("T195_D");
			dT195C = obtenerValorPartidaDob("T195_C");
			dDED_D = obtenerValorPartidaDob("DED_D");
			dDED_C = obtenerValorPartidaDob("DED_C");
			dDEO_D = obtenerValorPartidaDob("DEO_D");
			dDEO_C = obtenerValorPartidaDob("DEO_C");
			dDAO_D = obtenerValorPartidaDob("DAO_D");
			dDAO_C = obtenerValorPartidaDob("DAO_C");
		
		// ***************** CONYUGE
		boolean bCargado = false;
		// Once the swap below has run, the D variables hold the declarant's values and the Cy
		// variables the other spouse's. With no other spouse the Cy variables keep 0 and "", so
		// the spouse adds nothing to the joint amount.
		double dT015Cy = 0.0, dT016Cy = 0.0, dSumaCy = 0.0;
		String sDeccan5Cy = "";
		double dT015D, dT016D, dSumaD = 0.0;
		String sDeccan5D;
		
		// Only a declarant with a spouse, or a spouse, switches returns. A child or family-unit
		// return leaves bCargado false.
		if(dec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())
		{
			(motor)=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bCargado = true;
		}
		else if(dec.equals(Declarantes.Conyuge))
		{
			(motor)=FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bCargado = true;
		}
		
		if(bCargado)
		{		
			sDeccan5Cy = motor.obtenerPartidaString("DECCAN5");
			
			dT015Cy = obtenerValorPartidaDob("T015");
			dT016Cy = obtenerValorPartidaDob("T016");
			
			pos = motor.getPosicion("FREATRENTAS/DATO");
			primero = motor.moveFirst("FREATRENTAS/DATO");
			ultimo = motor.recordCount("FREATRENTAS/DATO");
			siguiente = 0;
			while (siguiente != primero){
				dSumaCy += obtenerValorPartidaDob("F1EJ");
				siguiente = primero;
				primero = siguienteRegistro(primero, ultimo, motor, "FREATRENTAS/DATO");
			}
			motor.move("FREATRENTAS/DATO", pos);
			sDeccan5Cy = motor.obtenerPartidaString("DECCAN5");
			
			// When the current return is the declarant's, its own values become the D set.
			// Otherwise the values just read from the declarant's return become D.
			if(dec.equals(Declarantes.Declarante)){
				sDeccan5D = decCan5;
				dT015D = dT015;
				dT016D = dT016;
				dSumaD = dSuma;
			}
			else{
				// La declaracion cargada es la del declarante: se intercambian los datos
				sDeccan5D = sDeccan5Cy;
				dT015D = dT015Cy;
				dT016D = dT016Cy;
				dSumaD = dSumaCy;
				sDeccan5Cy = decCan5;
				dT015Cy = dT015;
				dT016Cy = dT016;
				dSumaCy = dSuma;
			}
		}
		else
		{
			sDeccan5D = decCan5;
			dT015D = dT015;
			dT016D = dT016;
			dSumaD = dSuma;
		}

		// ###################### HIJO 1
		double dT015H1 = 0.0, dT015H2 = 0.0, dT016H1 = 0.0, dT016H2 = 0.0;

		// Child returns contribute only T015 and T016 to the reduced-base split. The irDeclaracion
		// call is what makes the following reads come from that child's return.
		if(Irpf2010.isBHijo1())
		{
			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			dT015H1 = obtenerValorPartidaDob("T015");
			dT016H1 = obtenerValorPartidaDob("T016");
		
		}
		// ###################### HIJO 2
		if(Irpf2010.isBHijo2())
		{
			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			dT015H2 = obtenerValorPartidaDob("T015");
			dT016H2 = obtenerValorPartidaDob("T016");
		}

		
		
		/************************************************************************/
		/***************************** DECLARACION CONJUNTA *********************************/
		/************************************************************************/
		double dCAN5TOT = 0.0;
		// CAOC is read from the last return selected above: the second or first child's, the other
		// spouse's, or the starting one.
		int iCaocConj = obtenerValorPartidaInt("CAOC");
		
		if(Irpf2010.isBConjunta())
		{
			
			// All following reads come from the family unit's return, except the D, Cy and H
			// values gathered earlier.
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			
			// *************************************************************************
			// ***************************** CAN5 **************************************
			// *************************************************************************
			
			dCINTAUT = obtenerValorPartidaDob("CINTAUT");
			dCIGAUT= obtenerValorPartidaDob("CIGAUT");
			dSUMARDTO = obtenerValorPartidaDob("SUMARDTO");
			dGPGRALH = obtenerValorPartidaDob("GPGRALH");
			dT454 = obtenerValorPartidaDob("T454");
			dT021 = obtenerValorPartidaDob("T021");
			dT140 = obtenerValorPartidaDob("T140");
			dT170 = obtenerValorPartidaDob("T170");
			dT197 = obtenerValorPartidaDob("T197");
			
			// The family unit's reductions REDT, REDPAL, REDMO and REDDTA are spread over the
			// members in proportion to each member's positive T015 − T016.
			double dREDT = obtenerValorPartidaDob("REDT");
			double dREDPAL = obtenerValorPartidaDob("REDPAL");
			double dREDMO = obtenerValorPartidaDob("REDMO");
			double dREDDTA = obtenerValorPartidaDob("REDDTA");
			
			// The family unit's T137, T138, T169 and T196 only decide whether the per-person
			// deduction fields are adjusted below; their values are not used otherwise.
			double dT137UF = obtenerValorPartidaDob("T137");
			double dT138UF = obtenerValorPartidaDob("T138");
			double dT169UF = obtenerValorPartidaDob("T169");
			double dT196UF = obtenerValorPartidaDob("T196");

		
			if(sDeccan5D.equalsIgnoreCase("true") || sDeccan5Cy.equalsIgnoreCase("true"))	// Si se va a practicar la deduccion
			{
				// Same zero rule as the individual case: a non-positive base gives CAN5 = 0 for
				// the family unit.
				if (dSUMARDTO + dGPGRALH - dT454 <= 0)
					dCAN5TOT = 0.0;
				else
				{
					// The 300 ceiling for the declarant's limit applies only when the declarant
					// chose DECCAN5. The spouse's ceiling is set the same way from the spouse's
					// own flag.
					double dLimitePorBaseL;
					if(sDeccan5D.equalsIgnoreCase("true"))
						dLimitePorBaseL = 300.0;
					else
						dLimitePorBaseL = 0.0;
					
					// Calculos previos: base reducida de declarante y conyuge
					double dBReducida, dBReducidaCy;
					// If all members' T015 − T016 sum to 0, both reduced bases are 0. In that case
					// this also keeps the proportional split from dividing by 0.
					if(dT015+dT015Cy+dT015H1+dT015H2-dT016-dT016Cy-dT016H1-dT016H2 == 0){
						dBReducida = 0.0;
						dBReducidaCy = 0.0;
					}
					else{
						double dBD =  limitarI((dT015D-dT016D), 0.0);
						double dBC =  limitarI((dT015Cy-dT016Cy), 0.0);
						double dBH1 =  limitarI((dT015H1-dT016H1), 0.0);
						double dBH2 =  limitarI((dT015H2-dT016H2), 0.0);
						// Each person's base is T015 − T016 minus that person's share of the
						// reductions, rounded and never above T015 − T016. For example, declarant
						// 20000, spouse 10000, no children and 3000 of reductions give 20000 −
						// 2000 = 18000 and 10000 − 1000 = 9000.
						dBReducida = limitarS(CalculosRenta.redondea(dT015D - dT016D - (dREDT + dREDPAL + dREDMO + dREDDTA)*dBD/(dBD+dBC+dBH1+dBH2), 2), dT015D - dT016D);
						dBReducidaCy = limitarS(CalculosRenta.redondea(dT015Cy - dT016Cy - (dREDT + dREDPAL + dREDMO + dREDDTA)*dBC/(dBD+dBC+dBH1+dBH2), 2), dT015Cy - dT016Cy);
					}
					
					double dDed136D, dDed136C;
					// When the family unit's T137 and T138 are both 0, T136 is taken as is;
					// otherwise the same person's T137 and DED are subtracted. T168 and T195
					// follow the same pattern with T169/DEO and T196/DAO.
					if(dT137UF == 0 && dT138UF == 0)
					{
						dDed136D = dT136D;
						dDed136C = dT136C;
					}
					else
					{
						dDed136D = dT136D - dT137D - dDED_D;
						dDed136C = dT136C - dT137C - dDED_C;
					}
					
					double dDed168D, dDed168C;
					if(dT169UF == 0)
					{
						dDed168D = dT168D;
						dDed168C = dT168C;
					}
					else
					{
						dDed168D = dT168D - dDEO_D;
						dDed168C = dT168C - dDEO_C;
					}
					
					double dDed195D, dDed195C;
					if(dT196UF == 0)
					{
						dDed195D = dT195D;
						dDed195C = dT195C;
					}
					else
					{
						dDed195D = dT195D - dDAO_D;
						dDed195C = dT195C - dDAO_C;
					}

					// Cálculo del límite individual del Declarante
					double dLimiteIndiv = limitarI(limitarS(dLimitePorBaseL, CalculosRenta.redondea(dCIGAUT*(dBReducida+(dDed136D+dDed168D+dDed195D+dSumaD))/(dSUMARDTO + dGPGRALH - dT454),2) ), 0.0);

					// Cálculo del límite individual del Cónyuge
					double dLimitePorBaseLCy;
					if(sDeccan5Cy.equalsIgnoreCase("true"))
						dLimitePorBaseLCy = 300.0;
					else
						dLimitePorBaseLCy = 0.0;
					// Each individual limit is min(ceiling, rounded CIGAUT × (reduced base +
					// adjusted deductions + F1EJ sum) / family base), floored at 0. Both limits
					// use the family unit's CIGAUT and base.
					double dLimiteIndiv2 = limitarI(limitarS(dLimitePorBaseLCy, CalculosRenta.redondea(dCIGAUT*(dBReducidaCy+(dDed136C+dDed168C+dDed195C+dSumaCy))/(dSUMARDTO + dGPGRALH - dT454),2) ), 0.0);

					double dCAN1C = obtenerValorPartidaDob("CAN1");
					double dCAN2C = obtenerValorPartidaDob("CAN2");
					double dCAN3C = obtenerValorPartidaDob("CAN3");
					double dCAN4C = obtenerValorPartidaDob("CAN4");
					// The family-unit amount is the sum of the two individual limits, capped by
					// CIGAUT and by the family unit's CINTAUT left after CAN1..CAN4, then floored
					// at 0.
					dCAN5TOT = limitarI(limitarS(limitarS(dLimiteIndiv + dLimiteIndiv2, dCIGAUT), dCINTAUT-dCAN1C-dCAN2C-dCAN3C-dCAN4C), 0.0);
					dCAN5TOT = CalculosRenta.redondea(dCAN5TOT, 2);
				}
			}
			
			
			// Written with the CAOC read earlier; a family unit whose CAOC is not 5 gets 0 here.
			escribirAutonomica(motor, iCaocConj, 5, "CAN5", dCAN5TOT);
			
			calculosTotalesCanarias();	
			calculosTotalesAutonomicas();
			
		}

		// Recargo declarante
		FuncionesRenta.irDeclaracion(dec);
		
		// With bGenerar, the later deductions are recomputed so their caps see the new CAN5. CAN1
		// to CAN4 are not rerun.
		if (bGenerar)
		{
			canariasCAN6(false);
			canariasCAN7(false);
			canariasCAN8(false);
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);
			
			terminarCalculos(dec, iCaocConj, 5);
			
			// Recargo declarante de nuevo
			FuncionesRenta.irDeclaracion(dec);
		}
		
		return "true";
	}

	/**
	 * Calcula la deduccion autonomica CAN6 de Canarias para la declaracion actual y, si es conjunta,
	 * para la unidad familiar.
	 * @param bGenerar si es true se recalculan tambien CAN7 a CAN13 y se terminan los calculos
	 * @return "true"
	 */
	public static String canariasCAN6(boolean bGenerar)
	{
		// CAN6 gives three amounts, each a percentage of VAL1, VAL2 or VAL3CAN6 set by its GRADO
		// field. They are summed and capped by the CINTAUT left after CAN1..CAN5. The family unit
		// gets both spouses' amounts under its own quota.
		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(dec);
		int iCaoc = calculaCCAADec(dec);
		
		double dCAN1,dCAN2,dCAN3,dCAN4,dCAN5,dCAN6;
		
		// Obtener los valores de las partidas
		double dCINTAUT;
		
		double dVal1Can6;
		String sGrado1Can6;
		double dCan6a = 0.0;
		
		double dVal2Can6;
		String sGrado2Can6;
		double dCan6b = 0.0;
		
		double dVal3Can6;
		String sGrado3Can6;
		double dCan6c = 0.0;
		
		
		// #### DECLARACION ACTUAL
		dCINTAUT = obtenerValorPartidaDob("CINTAUT");
		// All three grade fields are read through the current engine; a null or empty grade uses
		// the base rate.
		dVal1Can6 = obtenerValorPartidaDob("VAL1CAN6");
		sGrado1Can6 = motor.obtenerPartidaString("GRADO1CAN6");
		dVal2Can6 = obtenerValorPartidaDob("VAL2CAN6");
		sGrado2Can6= motor.obtenerPartidaString("GRADO2CAN6");
		dVal3Can6 = obtenerValorPartidaDob("VAL3CAN6");
		sGrado3Can6 = motor.obtenerPartidaString("GRADO3CAN6");
		
		// Porcentaje y limite segun el grado: sin grado 1% (240), grado 1 2% (480), grado 2 3% (720)
		if(sGrado1Can6 != null && !sGrado1Can6.equals("")){
			// Only "1" and "2" are handled; any other non-empty grade leaves that amount at 0. For
			// example, VAL1CAN6 30000 with grade "1" gives 600, capped to 480; with no grade it
			// gives 300, capped to 240.
			if(sGrado1Can6.equals("1"))
				dCan6a = limitarS(CalculosRenta.redondea(0.02*dVal1Can6,2), 480.0);
			else if (sGrado1Can6.equals("2"))
				dCan6a = limitarS(CalculosRenta.redondea(0.03*dVal1Can6,2), 720.0);
		}
		else
			dCan6a = limitarS(CalculosRenta.redondea(0.01*dVal1Can6,2), 240.0);
		
		if(sGrado2Can6 != null && !sGrado2Can6.equals("")){
			if(sGrado2Can6.equals("1"))
				dCan6b = limitarS(CalculosRenta.redondea(0.02*dVal2Can6,2), 480.0);
			else if (sGrado2Can6.equals("2"))
				dCan6b = limitarS(CalculosRenta.redondea(0.03*dVal2Can6,2), 720.0);
		}
		else
			dCan6b = limitarS(CalculosRenta.redondea(0.01*dVal2Can6,2), 240.0);
		
		if(sGrado3Can6 != null && !sGrado3Can6.equals("")){
			if(sGrado3Can6.equals("1"))
				dCan6c = limitarS(CalculosRenta.redondea(0.02*dVal3Can6,2), 480.0);
			else if (sGrado3Can6.equals("2"))
				dCan6c = limitarS(CalculosRenta.redondea(0.03*dVal3Can6,2), 720.0);
		}
		else
			dCan6c = limitarS(CalculosRenta.redondea(0.01*dVal3Can6,2), 240.0);
		
		// Límite por la cuota íntegra autonómica restante
		dCAN1 = obtenerValorPartidaDob("CAN1");
		dCAN2 = obtenerValorPartidaDob("CAN2");
		dCAN3 = obtenerValorPartidaDob("CAN3");
		dCAN4 = obtenerValorPartidaDob("CAN4");
		dCAN5 = obtenerValorPartidaDob("CAN5");
		// The sum of the three amounts is limited by the quota left after CAN1..CAN5. For example,
		// 480 + 240 + 0 with 500 left gives 500.
		dCAN6 = limitarS(dCan6a+dCan6b+dCan6c, dCINTAUT-dCAN1-dCAN2-dCAN3-dCAN4-dCAN5);
		dCAN6 = CalculosRenta.redondea(dCAN6,2);
		
		// Guardar resultados del CAN6 en el destino
		escribirAutonomica(motor, iCaoc, 5, "CAN6", dCAN6);

		// *************************************************************************
		// ******************************* TOTALES *********************************
		// *************************************************************************
		
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();
		
		// ***************** CONYUGE
		boolean bCargado = false;
		double dVal1Can6Cy, dVal2Can6Cy, dVal3Can6Cy, dCan6aCy=0.0, dCan6bCy=0.0, dCan6cCy=0.0;
		String sGrado1Can6Cy, sGrado2Can6Cy, sGrado3Can6Cy;
		
		if(dec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())
		{
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bCargado = true;
		}
		else if(dec.equals(Declarantes.Conyuge))
		{
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bCargado = true;
		}
		
		if(bCargado)
		{
			// The other spouse's amounts use the same rates but are not written to the spouse's
			// return; they only enter the joint sum below.
			dVal1Can6Cy = obtenerValorPartidaDob("VAL1CAN6");
			sGrado1Can6Cy = motor.obtenerPartidaString("GRADO1CAN6");
			dVal2Can6Cy = obtenerValorPartidaDob("VAL2CAN6");
			sGrado2Can6Cy = motor.obtenerPartidaString("GRADO2CAN6");
			dVal3Can6Cy = obtenerValorPartidaDob("VAL3CAN6");
			sGrado3Can6Cy = motor.obtenerPartidaString("GRADO3CAN6");
			
			if(sGrado1Can6Cy != null && !sGrado1Can6Cy.equals("")){
				if(sGrado1Can6Cy.equals("1"))
					dCan6aCy = limitarS(CalculosRenta.redondea(0.02*dVal1Can6Cy,2), 480.0);
				else if (sGrado1Can6Cy.equals("2"))
					dCan6aCy = limitarS(CalculosRenta.redondea(0.03*dVal1Can6Cy,2), 720.0);
			}
			else
				dCan6aCy = limitarS(CalculosRenta.redondea(0.01*dVal1Can6Cy,2), 240.0);
			
			if(sGrado2Can6Cy != null && !sGrado2Can6Cy.equals("")){
				if(sGrado2Can6Cy.equals("1"))
					dCan6bCy = limitarS(CalculosRenta.redondea(0.02*dVal2Can6Cy,2), 480.0);
				else if (sGrado2Can6Cy.equals("2"))
					dCan6bCy = limitarS(CalculosRenta.redondea(0.03*dVal2Can6Cy,2), 720.0);
			}
			else
				dCan6bCy = limitarS(CalculosRenta.redondea(0.01*dVal2Can6Cy,2), 240.0);
			
			if(sGrado3Can6Cy != null && !sGrado3Can6Cy.equals("")){
				if(sGrado3Can6Cy.equals("1"))
					dCan6cCy = limitarS(CalculosRenta.redondea(0.02*dVal3Can6Cy,2), 480.0);
				else if (sGrado3Can6Cy.equals("2"))
					dCan6cCy = limitarS(CalculosRenta.redondea(0.03*dVal3Can6Cy,2), 720.0);
			}
			else
				dCan6cCy = limitarS(CalculosRenta.redondea(0.01*dVal3Can6Cy,2), 240.0);
		
		}
		
		// CAOC comes from the return selected last: the other spouse's if one exists, otherwise
		// the starting one.
		int iCaocConj = obtenerValorPartidaInt("CAOC");
		double dCAN6TOT = 0.0;
		
		if(Irpf2010.isBConjunta())
		{
			
			// Leer motor de UNIDAD FAMILIAR
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			
			// The family unit's own CINTAUT and CAN1..CAN5 set the joint cap. The six amounts
			// added are both spouses' per-item values before any quota cap.
			dCINTAUT = obtenerValorPartidaDob("CINTAUT");
			dCAN1 = obtenerValorPartidaDob("CAN1");
			dCAN2 = obtenerValorPartidaDob("CAN2");
			dCAN3 = obtenerValorPartidaDob("CAN3");
			dCAN4 = obtenerValorPartidaDob("CAN4");
			dCAN5 = obtenerValorPartidaDob("CAN5");
						
			// Suma de ambos conyuges limitada por la cuota íntegra autonómica restante
			dCAN6TOT = limitarS(dCan6a+dCan6b+dCan6c+dCan6aCy+dCan6bCy+dCan6cCy, dCINTAUT-dCAN1-dCAN2-dCAN3-dCAN4-dCAN5);
			dCAN6TOT = CalculosRenta.redondea(dCAN6TOT,2);
			
			escribirAutonomica(motor, iCaocConj, 5, "CAN6", dCAN6TOT);
			
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
			
		}

		// Recargo declarante
		FuncionesRenta.irDeclaracion(dec);
		
		// The cascade starts at CAN7, so CAN6 is the earliest field whose change this call
		// propagates.
		if (bGenerar)
		{
			canariasCAN7(false);
			canariasCAN8(false);
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);
			
			terminarCalculos(dec, iCaocConj, 5);
			
			// Recargo declarante de nuevo
			FuncionesRenta.irDeclaracion(dec);
		}
		
		return "true";
	}


	/*
	 * CAN7. Deducción por donativos. Si bRecaculoOcultas es cierto se
	 * recalculan después CAN8 a CAN13.
	 */
	public static String canariasCAN7(boolean bRecaculoOcultas) {
		// enunciado holds the CINTAUT left after CAN1..CAN6 at each stage and caps each CAN7
		// amount.
		double enunciado = 0.0;
		Declarantes declaranteAux = null;
		try {
			declaranteAux = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(declaranteAux);
		// Cálculos e impresión campo auxiliar CANARIAS
		int ccaaCon = calculaCCAACon(declaranteAux);
		// ccaaCon is the other spouse's region code, read from the current return; it decides
		// whether the bases are halved in the current return's amount. ccaaDec plays the same role
		// for the spouse's amount.
		int ccaaDec = calculaCCAADec(declaranteAux);
		double cuotaAutonomicaDec = 0.0;
		double cuotaAutonomicaCon = 0.0;
		// Obtención de valores de partidas
		// Valores Declarante
		double partida26_07 = obtenerValorPartidaDob("CINTAUT");
		// NUM1CAN7 and NUM1BCAN7 divide the DE amounts. porDefectoUnoInt turns blank or 0 into 1,
		// so the divisions are always defined.
		int numdONGs_MA7A = porDefectoUnoInt("NUM1CAN7");
		int numdONGs_MA7B = porDefectoUnoInt("NUM1BCAN7");
		double base200_MA7A = obtenerValorPartidaDob("CO1CAN7");
		double base400_MA7A = obtenerValorPartidaDob("CO2CAN7");
		double base600_MA7A = obtenerValorPartidaDob("CO3CAN7");
		double base700_MA7A = obtenerValorPartidaDob("CO4CAN7");
		double donativos200_MA7A = obtenerValorPartidaDob("DE1CAN7");
		double donativos400_MA7A = obtenerValorPartidaDob("DE2CAN7");
		double donativos600_MA7A = obtenerValorPartidaDob("DE3CAN7");
		double donativos700_MA7A = obtenerValorPartidaDob("DE4CAN7");
		double base400_MA7B = obtenerValorPartidaDob("DCO1CAN7");
		double base800_MA7B = obtenerValorPartidaDob("DCO2CAN7");
		double donativos400_MA7B = obtenerValorPartidaDob("DDE1CAN7");
		double donativos800_MA7B = obtenerValorPartidaDob("DDE2CAN7");
		// Valores Conyuge
		int numdONGs_MA7A_Con = 1;
		int numdONGs_MA7B_Con = 1;
		double donativos200_MA7A_Con = 0;
		double donativos400_MA7A_Con = 0;
		double donativos600_MA7A_Con = 0;
		double donativos700_MA7A_Con = 0;
		double donativos400_MA7B_Con = 0;
		double donativos800_MA7B_Con = 0;

		double base200_MA7A_expl = base200_MA7A;
		double base400_MA7A_expl = base400_MA7A;
		double base600_MA7A_expl = base600_MA7A;
		double base700_MA7A_expl = base700_MA7A;
		double base400_MA7B_expl = base400_MA7B;
		double base800_MA7B_expl = base800_MA7B;

		if (ccaaCon == 5) {
			// Tramo estatal al 50%
			base200_MA7A_expl = 0.5 * base200_MA7A;
			base400_MA7A_expl = 0.5 * base400_MA7A;
			base600_MA7A_expl = 0.5 * base600_MA7A;
			base700_MA7A_expl = 0.5 * base700_MA7A;
			base400_MA7B_expl = 0.5 * base400_MA7B;
			base800_MA7B_expl = 0.5 * base800_MA7B;
		}

		// Each tier multiplies its fixed amount by (DE / NUM + base). For example, DE1CAN7 2,
		// NUM1CAN7 1 and CO1CAN7 1 with ccaaCon 5 give 200 × (2 + 0.5) = 500 for the first tier.
		cuotaAutonomicaDec = CalculosRenta.redondea(200 * (donativos200_MA7A / numdONGs_MA7A + base200_MA7A_expl)+ 400 * (donativos400_MA7A / numdONGs_MA7A + base400_MA7A_expl)
		// Base 600
		+ 600 * (donativos600_MA7A / numdONGs_MA7A + base600_MA7A_expl)
		// Base 700
		+ 700 * (donativos700_MA7A / numdONGs_MA7A + base700_MA7A_expl)
		// Base 400 plurianual
		+ 400 * (donativos400_MA7B / numdONGs_MA7B + base400_MA7B_expl)
		// Base 800 plurianual
		+ 800 * (donativos800_MA7B / numdONGs_MA7B + base800_MA7B_expl), 2);
		enunciado = partida26_07 - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3")
				- obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6");
		// Capped by the quota left after CAN1..CAN6, then rounded to cents.
		cuotaAutonomicaDec = limitarS(cuotaAutonomicaDec, enunciado);
		cuotaAutonomicaDec = CalculosRenta.redondea(cuotaAutonomicaDec, 2);
		escribirAutonomica(motor, ccaaDec, 5, "CAN7", cuotaAutonomicaDec);
		// Totales cuotas íntegras autonómica
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();

		// Si hay cónyuge se calcula con sus partidas
		boolean boolConyuge = false;
		// A declarant switches to the spouse only if one exists, and a spouse always switches to
		// the declarant. Children and the family unit do not switch.
		if (declaranteAux.equals(Declarantes.Declarante)) {
			if (Irpf2010.isBConyuge()) {
				motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				boolConyuge = true;
			}
		} else if (declaranteAux.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			boolConyuge = true;
		}

		// Cuota íntegra autonómica
		if (boolConyuge) {
			// The spouse's DE and NUM values are read from the spouse's return, while the CO bases
			// keep the values read from the current return.
			numdONGs_MA7A_Con = porDefectoUnoInt("NUM1CAN7");
			numdONGs_MA7B_Con = porDefectoUnoInt("NUM1BCAN7");
			donativos200_MA7A_Con = obtenerValorPartidaDob("DE1CAN7");
			donativos400_MA7A_Con = obtenerValorPartidaDob("DE2CAN7");
			donativos600_MA7A_Con = obtenerValorPartidaDob("DE3CAN7");
			donativos700_MA7A_Con = obtenerValorPartidaDob("DE4CAN7");
			donativos400_MA7B_Con = obtenerValorPartidaDob("DDE1CAN7");
			donativos800_MA7B_Con = obtenerValorPartidaDob("DDE2CAN7");

			// Las bases son las leídas del declarante
			base200_MA7A_expl = base200_MA7A;
			base400_MA7A_expl = base400_MA7A;
			base600_MA7A_expl = base600_MA7A;
			base700_MA7A_expl = base700_MA7A;
			base400_MA7B_expl = base400_MA7B;
			base800_MA7B_expl = base800_MA7B;

			// Here the halving depends on the current return's region code, the reverse of the
			// check used for the current return's own amount.
			if (ccaaDec == 5) {
				// Tramo estatal al 50%
				base200_MA7A_expl = 0.5 * base200_MA7A;
				base400_MA7A_expl = 0.5 * base400_MA7A;
				base600_MA7A_expl = 0.5 * base600_MA7A;
				base700_MA7A_expl = 0.5 * base700_MA7A;
				base400_MA7B_expl = 0.5 * base400_MA7B;
				base800_MA7B_expl = 0.5 * base800_MA7B;
			}

			cuotaAutonomicaCon = CalculosRenta.redondea(200 * (donativos200_MA7A_Con / numdONGs_MA7A_Con + base200_MA7A_expl)
			// Base 400
			+ 400 * (donativos400_MA7A_Con / numdONGs_MA7A_Con + base400_MA7A_expl)
			// Base 600
			+ 600 * (donativos600_MA7A_Con / numdONGs_MA7A_Con + base600_MA7A_expl)
			// Base 700
			+ 700 * (donativos700_MA7A_Con / numdONGs_MA7A_Con + base700_MA7A_expl)
			// Base 400 plurianual
			+ 400 * (donativos400_MA7B_Con / numdONGs_MA7B_Con + base400_MA7B_expl)
			// Base 800 plurianual
			+ 800 * (donativos800_MA7B_Con / numdONGs_MA7B_Con + base800_MA7B_expl), 2);
			// The cap for the spouse's amount uses the spouse's own CINTAUT and CAN1..CAN6.
			enunciado = obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2")
					- obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6");
			cuotaAutonomicaCon = limitarS(cuotaAutonomicaCon, enunciado);
			cuotaAutonomicaCon = CalculosRenta.redondea(cuotaAutonomicaCon, 2);
			escribirAutonomica(motor, ccaaCon, 5, "CAN7", cuotaAutonomicaCon);
			// Totales cuota íntegra autonómica
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
		}
		// Reselecting the starting return before CAOC is read makes the joint decision depend on
		// the current return's CAOC.
		FuncionesRenta.irDeclaracion(declaranteAux);

		// Conjunta
		int CAOC = obtenerValorPartidaInt("CAOC");
		double cuotaMA7 = 0.0;
		double cuotaMA7A = 0.0;
		// Joint: each tier takes both spouses' DE shares plus the full, unhalved CO base, capped
		// by the family unit's remaining quota.
		if (Irpf2010.isBConjunta()) {
			IMotor motorUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			enunciado = obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2")
					- obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6");

			// Donativos de ambos más las bases completas
			cuotaMA7 = CalculosRenta.redondea(200 * (donativos200_MA7A / numdONGs_MA7A + donativos200_MA7A_Con / numdONGs_MA7A_Con + base200_MA7A)
					+ 400 * (donativos400_MA7A / numdONGs_MA7A + donativos400_MA7A_Con / numdONGs_MA7A_Con + base400_MA7A)
					+ 600 * (donativos600_MA7A / numdONGs_MA7A + donativos600_MA7A_Con / numdONGs_MA7A_Con + base600_MA7A)
					+ 700 * (donativos700_MA7A / numdONGs_MA7A + donativos700_MA7A_Con / numdONGs_MA7A_Con + base700_MA7A)
					+ 400 * (donativos400_MA7B / numdONGs_MA7B + donativos400_MA7B_Con / numdONGs_MA7B_Con + base400_MA7B)
					+ 800 * (donativos800_MA7B / numdONGs_MA7B + donativos800_MA7B_Con / numdONGs_MA7B_Con + base800_MA7B), 2);

			cuotaMA7A = CalculosRenta.redondea(limitarS(cuotaMA7, enunciado), 2);
			escribirAutonomica(motorUnidadFamiliar, CAOC, 5, "CAN7", cuotaMA7A);
			// Totales cuota íntegra autonómica
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
		}
		FuncionesRenta.irDeclaracion(declaranteAux);

		// Se vuelven a calcular el resto si se produce un recalculo
		if (bRecaculoOcultas) {
			// Reruns start at CAN8 because CAN8..CAN13 cap themselves by CINTAUT minus CAN1..CAN7.
			canariasCAN8(false);
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);

			terminarCalculos(declaranteAux, CAOC, 5);
			FuncionesRenta.irDeclaracion(declaranteAux);
		}
		return "true";
	}

	/*
	 * CAN8. Suma 300 por cada persona con discapacidad y 120 por cada
	 * contribuyente mayor de 64 años. Si bRecaculoOcultas es cierto se
	 * recalculan después CAN9 a CAN13.
	 */
	public static String canariasCAN8(boolean bRecaculoOcultas) {
		double enunciado = 0.0;
		// Variables generales
		Declarantes declaranteAux = null;
		try {
			declaranteAux = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Motor del Declarante o de la Unidad
		IMotor motor = FuncionesRenta.irDeclaracion(declaranteAux);
		// Valor de las partidas
		int grado33D = obtenerValorPartidaInt("DPGMIN_D");
		// Both spouses' grade and age fields are read from the current return at the start, so the
		// joint amount still uses them after the family unit is selected.
		int grado33C = obtenerValorPartidaInt("DPGMIN_C");
		int edadDecl = obtenerValorPartidaInt("EDADD");
		int edadCon = obtenerValorPartidaInt("EDADC");
		// calculaMinDec reads the current person's grade field (DPGMIN_D, DPGMIN_C or
		// MINUS_H1/H2), and any non-zero grade gives 300. For example, a declarant with grade 1
		// and age 66 gets 300 + 120 = 420 before the quota cap.
		int mayor = calculaMinDec(declaranteAux);
		int mayor65D = calculaEdadDec(declaranteAux);
		int ccaaDec = calculaCCAADec(declaranteAux);
		double totalDiscap = 0;
		double totalMasDiscap = 0;
		double totalAuton = 0;
		// Obtención de importes
		if (mayor != 0) {
			totalDiscap = 300;
		}
		// The extra 120 for age over 64 applies only to declarant and spouse returns; a child
		// return can get only the 300.
		if (declaranteAux.equals(Declarantes.Declarante) || declaranteAux.equals(Declarantes.Conyuge)) {
			if (mayor65D > 64) {
				totalDiscap += 120;
			}
		}
		enunciado = obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3")
				- obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7");
		// Capped by the CINTAUT left after CAN1..CAN7 of the current return.
		totalAuton = limitarS(totalDiscap, enunciado);
		totalAuton = CalculosRenta.redondea(totalAuton, 2);
		escribirAutonomica(motor, ccaaDec, 5, "CAN8", totalAuton);
		// Totales autonómicos
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();
		// Obtener el identificador de la declaración de la Unidad Familiar
		int CAOC = obtenerValorPartidaInt("CAOC");
		// Declaración Conjunta
		if (Irpf2010.isBConjunta()) {
			// Joint: 120 per spouse older than 64, 300 per spouse with DPGMIN above 0, plus 300
			// per child that passes condicionCAN8.
			IMotor motorUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			totalDiscap = 0;
			totalMasDiscap = 0;
			double cuotaIntegraAutonomica = obtenerValorPartidaDob("CINTAUT");
			if (edadDecl > 64) {
				totalMasDiscap = 120;
			}
			if (edadCon > 64) {
				totalMasDiscap += 120;
			}
			if (grado33D > 0) {
				totalDiscap += 300;
			}
			if (grado33C > 0) {
				totalDiscap += 300;
			}
			// calculosPreviosCanariasYCastillaLeon runs while the family unit is selected, so the
			// child list comes from that return's fields and DESCENDIENTES records.
			calculosPreviosCanariasYCastillaLeon();
			for (int i = 0; i < ind; i++) {
				int persona_mayor65 = 0;
				if (sMinus[i] != null && !sMinus[i].equals("")) {
					persona_mayor65 = Integer.parseInt(sMinus[i]);
				}
				int persona_anyoNac = anyoNac[i];
				int persona_Discap = 0;
				if (sOTRS[i] != null && !sOTRS[i].equals("")) {
					persona_Discap = Integer.parseInt(sOTRS[i]);
				}
				// condicionCAN8 receives the child's MINUS grade, birth year, OTRS code and slot.
				// For example, grade 1, born 2000, OTRS 0 and no BFALLH flag adds 300.
				if (condicionCAN8(persona_mayor65, persona_anyoNac, persona_Discap, i)) {
					totalDiscap += 300;
				}
			}
			enunciado = cuotaIntegraAutonomica - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3")
					- obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7");
			// The age amounts are added after the child loop, and the total is capped by the
			// family unit's remaining quota.
			totalDiscap = totalDiscap + totalMasDiscap;
			totalDiscap = limitarS(totalDiscap, enunciado);
			totalDiscap = CalculosRenta.redondea(totalDiscap, 2);
			escribirAutonomica(motorUnidadFamiliar, CAOC, 5, "CAN8", totalDiscap);
			// Totales cuota íntegra autonómica
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
		}
		// Se vuelve a establecer el declarante
		FuncionesRenta.irDeclaracion(declaranteAux);
		// Se vuelven a calcular el resto si se produce un recálculo
		if (bRecaculoOcultas) {
			// Reruns start at CAN9, for the same capping reason as the other cascades.
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);
			terminarCalculos(declaranteAux, CAOC, 5);
			FuncionesRenta.irDeclaracion(declaranteAux);
		}
		return "true";
	}


    /**
     * CAN9: each of VAL21, VAL22 and VAL23CAN9 contributes 15%, capped at 400 / NUMDCAN9 × months
     * / 12. The current return qualifies when both spouses' BIGRALH are within 60000, and the
     * family unit when its own BIGRALH is within 72000.
     */
    public static String canariasCAN9(boolean recursivo) {
        Declarantes dec=null;
        try {
            dec=FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(dec);

        int caut=calculaCCAADec(dec);
        double cmax1=0;

        double aux1=0;
        double aux2=0;
        double aux3=0;
        double cintaut = obtenerValorPartidaDob("CINTAUT");
        double bigralh = obtenerValorPartidaDob("BIGRALH");

        double vhAdq = obtenerValorPartidaDob("VAL21CAN9");
        double vhConservada = obtenerValorPartidaDob("VAL22CAN9");
        double vhPrimeraVenta = obtenerValorPartidaDob("VAL23CAN9");
        // A blank or 0 NUMDCAN9 becomes 1, and blank or 0 months become 12, so an empty form gives
        // the full-year ceiling of 400.
        double numd = obtenerValorPartidaDob("NUMDCAN9");
        if (numd==0){
            numd=1;
        }
        double meses1 = obtenerValorPartidaDob("MESES1CAN9");
        if(meses1==0){
            meses1=12;
        }
        double meses2 = obtenerValorPartidaDob("MESES2CAN9");
        if(meses2==0){
            meses2=12;
        }
        double meses3 = obtenerValorPartidaDob("MESES3CAN9");
        if(meses3==0){
            meses3=12;
        }
        // calcDosCon marks that the other spouse's return was selected and its values read.
        // Otherwise the Con variables keep their defaults: 0 amounts, divisor 1 and 12 months.
        int calcDosCon=0;
        if(dec.equals(Declarantes.Declarante)&&Irpf2010.isBConyuge()){
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            calcDosCon=1;
        }
        else{
            if (dec.equals(Declarantes.Conyuge)){
                FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                calcDosCon=1;
            }
        }
        double bigralhCon=0;
        double vhAdqCon=0;
        double vhConservadaCon=0;
        double vhPrimeraVentaCon=0;
        double numdCon=1;
        double meses1Con=12;
        double meses2Con=12;
        double meses3Con=12;
        if(calcDosCon==1){
            bigralhCon = obtenerValorPartidaDob("BIGRALH");
            vhAdqCon = obtenerValorPartidaDob("VAL21CAN9");
            vhConservadaCon = obtenerValorPartidaDob("VAL22CAN9");
            vhPrimeraVentaCon = obtenerValorPartidaDob("VAL23CAN9");
            numdCon = obtenerValorPartidaDob("NUMDCAN9");
            if (numdCon==0){
                numdCon=1;
            }
            meses1Con = obtenerValorPartidaDob("MESES1CAN9");
            if(meses1Con==0){
                meses1Con=12;
            }
            meses2Con= obtenerValorPartidaDob("MESES2CAN9");
            if (meses2Con==0){
                meses2Con=12;
            }
            meses3Con = obtenerValorPartidaDob("MESES3CAN9");
            if (meses3Con==0){
                meses3Con=12;
            }
        }
        // Reselects the starting return and keeps its engine reference for the write below.
        IMotor almacen = FuncionesRenta.irDeclaracion(dec);

        //Declarante
        if(bigralh <= 60000&&bigralhCon<=60000){

            // With no other spouse, bigralhCon is 0 and passes the test, so only the current
            // BIGRALH decides.
            aux1 =  CalculosRenta.redondea((0.15*vhAdq), 2);
            aux2 =  CalculosRenta.redondea((0.15*vhConservada), 2);
            aux3 =  CalculosRenta.redondea((0.15*vhPrimeraVenta), 2);

            if(numd>0){
                // Each item is capped separately. For example, VAL21CAN9 3000 gives 450; with
                // NUMDCAN9 2 and 6 months the ceiling is 400 / 2 × 6 / 12 = 100, so the item gives
                // 100.
                aux1 = limitarS((aux1),CalculosRenta.redondea(400/numd*meses1/12, 2));
                aux2 = limitarS((aux2),CalculosRenta.redondea(400/numd*meses2/12, 2));
                aux3 = limitarS((aux3),CalculosRenta.redondea(400/numd*meses3/12, 2));
            }

            cmax1=aux1+aux2+aux3;
        }

        // The sum is capped by the CINTAUT left after CAN1..CAN8, rounded, and written only when
        // the region code is 5.
        escribirAutonomica(almacen, caut, 5, "CAN9", CalculosRenta.redondea(limitarS(cmax1,cintaut-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")),2));
        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        //Unidad familiar
        int caut3=obtenerValorPartidaInt("CAOC");
        // Uses CAOC from the starting return, which was reselected above.
        double cmax3=0;
        if(Irpf2010.isBConjunta()){
            IMotor almacen2= FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            double cintautUF=obtenerValorPartidaDob("CINTAUT");

            // Joint: both spouses' items are computed with their own divisors and months and
            // added, then capped by the family unit's remaining quota.
            if(obtenerValorPartidaDob("BIGRALH")<=72000){
                // Se suman los importes leídos del declarante y del cónyuge
                aux1 =  CalculosRenta.redondea((0.15*vhAdq), 2);
                aux2 =  CalculosRenta.redondea((0.15*vhConservada), 2);
                aux3 =  CalculosRenta.redondea((0.15*vhPrimeraVenta), 2);

                if(numd>0){
                    aux1 = limitarS((aux1),CalculosRenta.redondea(400/numd*meses1/12, 2));
                    aux2 = limitarS((aux2),CalculosRenta.redondea(400/numd*meses2/12, 2));
                    aux3 = limitarS((aux3),CalculosRenta.redondea(400/numd*meses3/12, 2));
                }

                cmax3 = aux1+aux2+aux3;

                aux1 =  CalculosRenta.redondea((0.15*vhAdqCon), 2);
                aux2 =  CalculosRenta.redondea((0.15*vhConservadaCon), 2);
                aux3 =  CalculosRenta.redondea((0.15*vhPrimeraVentaCon), 2);
                if(numdCon>0){
                    aux1 = limitarS((aux1),CalculosRenta.redondea(400/numdCon*meses1Con/12, 2));
                    aux2 = limitarS((aux2),CalculosRenta.redondea(400/numdCon*meses2Con/12, 2));
                    aux3 = limitarS((aux3),CalculosRenta.redondea(400/numdCon*meses3Con/12, 2));
                }
                cmax3+=aux1+aux2+aux3;
            }

            escribirAutonomica(almacen2, caut3, 5, "CAN9", CalculosRenta.redondea(limitarS(cmax3,cintautUF-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }
        FuncionesRenta.irDeclaracion(dec);
        // Reruns CAN10 to CAN13 and then terminarCalculos, all with the starting return selected
        // again.
        if(recursivo==true){
           canariasCAN10(false);
           canariasCAN11(false);
           canariasCAN12(false);
           canariasCAN13(false);
           terminarCalculos(dec,caut3,5);
           FuncionesRenta.irDeclaracion(dec);
        }
        return "true";
    }

    /**
     * CAN10 gives a fixed amount chosen by four CAN10 flags, for the current return, the other
     * spouse and the family unit. The base pair is 500/1000 when anyone has grade 3 (declarant,
     * spouse or a child counted below) and 200/400 otherwise. Depending on the flag, the base is
     * halved or divided by NUMCAN10.
     */
    public static String canariasCAN10(boolean recursivo) {
        Declarantes dec=null;
        double cmax1=0;
        int caut1=0,caut2=0;
        int cambio=0;
        try {
            dec=FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor almacen = FuncionesRenta.irDeclaracion(dec);
        caut1=calculaCCAACon(dec);
        caut2=calculaCCAADec(dec);

        // The four flags are read as text and must be present, because equalsIgnoreCase is called
        // on them directly.
        String scat1 = almacen.obtenerPartidaString("CAT1CAN10");
        String scat2 = almacen.obtenerPartidaString("CAT2CAN10");
        String scat1T = almacen.obtenerPartidaString("CAT1TCAN10");
        String scat2T = almacen.obtenerPartidaString("CAT2TCAN10");
        // NUMCAN10 divides the amount for the T flags; porDefectoUnoInt turns blank or 0 into 1.
        int numd=porDefectoUnoInt("NUMCAN10");

        // Fills the shared child arrays from the current return so that isfamTotD can count
        // children with MINUS grade 3.
        calculosPreviosCanariasYCastillaLeon();

        int isfamTotD=0;

        for(int i=0; i < ind; i++){

            String sMin=sMinus[i];
            int minusvalia2=0;
            if(!(sMin==null)){
                if (!sMin.equals("")){
                    minusvalia2= Integer.parseInt(sMin);
                }
            }

            // A child counts only with grade 3 and with both R8000 and DEVOL "false";
            // DESCENDIENTES children always pass the last two tests.
            if(minusvalia2==3){
                if(sRSUP[i].equalsIgnoreCase("false")&&sDECOM[i].equalsIgnoreCase("false"))
                    isfamTotD++;
            }

        }

        int TpgminD=obtenerValorPartidaInt("DPGMIN_D");
        int TpgminC=obtenerValorPartidaInt("DPGMIN_C");

        boolean cat=false;

        double aux1=0;
        double aux2=0;
        double aux3=0;
        double mEx1 = 0;
        double mEx2 = 0;

        if(scat1.equalsIgnoreCase("true")||scat2.equalsIgnoreCase("true")||scat1T.equalsIgnoreCase("true")||scat2T.equalsIgnoreCase("true")){
             cat=true;
        }

        if(cat==true){
            // Any grade 3 in DPGMIN_D, DPGMIN_C or a counted child raises the base pair from
            // 200/400 to 500/1000.
            if((TpgminD==3||TpgminC==3)||(isfamTotD>0)){
                aux1 = 500;
                aux2 = 1000;
            }
            else{
                aux1 = 200;
                aux2 = 400;
            }

           // Flags are tested in a fixed order and each true one overwrites aux3, so the last true
           // flag decides. CAT1 gives half of aux1, CAT2 half of aux2, CAT1T aux1 / NUMCAN10 and
           // CAT2T aux2 / NUMCAN10. For example, no grade 3, CAT2T true and NUMCAN10 2 give 200.
           if(scat1.equalsIgnoreCase("true")){
                aux3 = 0.5*aux1;
           }
           if(scat2.equalsIgnoreCase("true")){
                aux3 = 0.5*aux2;
           }
           if(scat1T.equalsIgnoreCase("true")){
                aux3 = CalculosRenta.redondea((aux1/numd), 2);
           }
           if(scat2T.equalsIgnoreCase("true")){
               aux3 = CalculosRenta.redondea((aux2/numd), 2);
           }
        }
        cmax1 = aux3;

        // Capped by the CINTAUT left after CAN1..CAN9 of the current return.
        escribirAutonomica(almacen, caut2, 5, "CAN10", CalculosRenta.redondea(limitarS(cmax1,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")),2));
        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

       cambio=0;

       if (dec.equals(Declarantes.Declarante)&&Irpf2010.isBConyuge()) {
            almacen = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            cambio =1;

       } else if (dec.equals(Declarantes.Conyuge)){
            almacen = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            cambio =1;
        }

        String scat1C = "";
        String scat2C = "";

        int numdCon = 1;

        if (cambio==1){

            // Only the spouse's T flags and NUMCAN10 are read. CAT1 and CAT2 keep the current
            // return's values and still apply to the spouse's amount.
            scat1C = almacen.obtenerPartidaString("CAT1TCAN10");
            scat2C = almacen.obtenerPartidaString("CAT2TCAN10");
            numdCon = porDefectoUnoInt("NUMCAN10");

            cat=false;
            aux3=0;

            if(scat1.equalsIgnoreCase("true")||scat2.equalsIgnoreCase("true")||scat1C.equalsIgnoreCase("true")||scat2C.equalsIgnoreCase("true")){
               cat=true;
            }

            if(cat==true){

                if((TpgminD==3||TpgminC==3||isfamTotD>0)){
                    aux1 = 500;
                    aux2 = 1000;
                }
                else{
                    aux1 = 200;
                    aux2 = 400;
                }

                if(scat1.equalsIgnoreCase("true")){
                     aux3=0.5*aux1;
                }
                if(scat2.equalsIgnoreCase("true")){
                     aux3=0.5*aux2;
                }
                if(scat1C.equalsIgnoreCase("true")){
                   aux3 = CalculosRenta.redondea((aux1/numdCon), 2);
                }
                if(scat2C.equalsIgnoreCase("true")){
                   aux3 = CalculosRenta.redondea((aux2/numdCon), 2);
                }
            }

            // Written into the spouse's return with the region code ccaaCon from calculaCCAACon,
            // and capped by that return's remaining quota.
            escribirAutonomica(almacen, caut1, 5, "CAN10", CalculosRenta.redondea(limitarS(aux3,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();

           }

        // CAOC comes from the spouse's return when one was selected, otherwise from the starting
        // return.
        int caut3=obtenerValorPartidaInt("CAOC");
        double mMax = 0;

        if(Irpf2010.isBConjunta()){

            IMotor almacen2;
            almacen2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            cat =false;

            if((scat1.equalsIgnoreCase("true")||scat2.equalsIgnoreCase("true")||scat1T.equalsIgnoreCase("true")||scat2T.equalsIgnoreCase("true")
                 ||scat1C.equalsIgnoreCase("true")||scat2C.equalsIgnoreCase("true"))){
                cat=true;
            }
            if(cat==true){

                if(TpgminD==3||TpgminC==3||isfamTotD>0){
                       aux1 = 500;
                       aux2 = 1000;
                }
                else{
                    aux1 = 200;
                    aux2 = 400;
                }

                mEx1=0;
                mEx2=0;
                // Joint without CAT1 or CAT2: each spouse adds its own T-flag amount divided by
                // its own NUMCAN10. With CAT1 or CAT2, both halves of the same base are added; for
                // example, CAT1 true and no grade 3 give 100 + 100 = 200.
                if(!scat1.equalsIgnoreCase("true")&&!scat2.equalsIgnoreCase("true")){
                    if(scat1T.equalsIgnoreCase("true")){
                        mEx1 = CalculosRenta.redondea((aux1/numd), 2);
                    }
                    if(scat2T.equalsIgnoreCase("true")){
                        mEx1 = CalculosRenta.redondea((aux2/numd), 2);
                    }
                    if(scat1C.equalsIgnoreCase("true")){
                        mEx2 = CalculosRenta.redondea((aux1/numdCon), 2);
                    }
                    if(scat2C.equalsIgnoreCase("true")){
                        mEx2 = CalculosRenta.redondea((aux2/numdCon), 2);
                    }
                }
                else{
                    if(scat1.equalsIgnoreCase("true")){
                        mEx1 = 0.5*aux1;
                        mEx2 = 0.5*aux1;
                    }
                    if(scat2.equalsIgnoreCase("true")){
                        mEx1 = 0.5*aux2;
                        mEx2 = 0.5*aux2;
                    }
                }
                mMax = mEx1+mEx2;
            }

            // Capped by the family unit's quota left after CAN1..CAN9.
            escribirAutonomica(almacen2, caut3, 5, "CAN10", CalculosRenta.redondea(limitarS(mMax,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();

      }
    FuncionesRenta.irDeclaracion(dec);
    if(recursivo==true){

       canariasCAN11(false);
       canariasCAN12(false);
       canariasCAN13(false);
       terminarCalculos(dec,caut3,5);
       FuncionesRenta.irDeclaracion(dec);
   }
      return "true";
    }

    /**
     * CAN11 applies a rate chosen by BIGRALH band to VHADQ + VHCONS + VHCV, capped at 9015. It is
     * computed for the current return and, in joint filing, from the family unit's own fields.
     */
    public static String canariasCAN11(boolean recursivo) {
        Declarantes dec=null;
        double cmax=0;
        int caut=0;
        try {
            dec=FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor almacen = FuncionesRenta.irDeclaracion(dec);

        caut=calculaCCAADec(dec);

        double aux3=0;
        double vhadq=obtenerValorPartidaDob("VHADQ");
        double vhcons=obtenerValorPartidaDob("VHCONS");
        double vhcv=obtenerValorPartidaDob("VHCV");
        double bigralh=obtenerValorPartidaDob("BIGRALH");

        // Bands: below 12000 the rate is 1.75%, from 12000 to under 30000 it is 1.55%, and from
        // 30000 to under 60000 it is 1.15%; 60000 or more gives 0. For example, BIGRALH 20000 with
        // amounts summing 10000 gives 9015 × 1.55 / 100 = 139.7325, rounded to 139.73.
        if(bigralh<60000){
              if(bigralh<12000){
                  aux3 =  CalculosRenta.redondea((1.75*limitarS(vhadq+vhcons+vhcv,9015))/100, 2);
                  cmax=aux3;
              }
              else if(bigralh>=12000&&bigralh<30000){
                  aux3 = CalculosRenta.redondea((1.55*limitarS(vhadq+vhcons+vhcv,9015))/100, 2);
                  cmax=aux3;
              }
              else{
                  aux3 = CalculosRenta.redondea((1.15*limitarS(vhadq+vhcons+vhcv,9015))/100, 2);
                  cmax=aux3;
              }
          }

        // Capped by the CINTAUT left after CAN1..CAN10.
        escribirAutonomica(almacen, caut, 5, "CAN11", CalculosRenta.redondea(limitarS(cmax,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")-obtenerValorPartidaDob("CAN10")),2));
        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        int caut3=obtenerValorPartidaInt("CAOC");
        double mMax=0;
     if (Irpf2010.isBConjunta()) {
           // The family unit's amount uses its own VHADQ, VHCONS, VHCV and BIGRALH, not the
           // spouses' individual fields.
           almacen = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

           aux3=0;
           vhadq=obtenerValorPartidaDob("VHADQ");
           vhcons=obtenerValorPartidaDob("VHCONS");
           vhcv=obtenerValorPartidaDob("VHCV");

           bigralh =obtenerValorPartidaDob("BIGRALH");
           if (bigralh< 60000){
                if(bigralh<12000){
                    aux3 = CalculosRenta.redondea(((1.75*limitarS((vhadq+vhcons+vhcv)*1,9015))/100), 2);
                }
                else{
                    if(bigralh>=12000&&bigralh<30000){
                        aux3 = CalculosRenta.redondea(((1.55*limitarS((vhadq+vhcons+vhcv)*1,9015))/100), 2);
                    }
                    else{
                        aux3 = CalculosRenta.redondea(((1.15*limitarS((vhadq+vhcons+vhcv)*1,9015))/100), 2);
                    }
                }
           }
           mMax = aux3;

           escribirAutonomica(almacen, caut3, 5, "CAN11", CalculosRenta.redondea(limitarS(mMax,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")-obtenerValorPartidaDob("CAN10")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }
        FuncionesRenta.irDeclaracion(dec);

        // Reruns CAN12 and CAN13, then terminarCalculos.
        if(recursivo==true){

           canariasCAN12(false);
           canariasCAN13(false);
           terminarCalculos(dec,caut3,5);
           FuncionesRenta.irDeclaracion(dec);
       }
          return "true";
  }

  
  /**
   * CAN12 is 0.75% of VH_DIS capped at 12020, limited by the CINTAUT left after CAN1..CAN11. It is
   * computed for the current return and for the family unit.
   */
  public static String canariasCAN12(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
      
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    
    
    double ValorCAN12 = 0.0;
    // For example, VH_DIS 15000 is first capped to 12020, giving 12020 × 0.75 / 100 = 90.15.
    double import_VHCAN12 = CalculosRenta.redondea(limitarS(obtenerValorPartidaDob("VH_DIS"), 12020.0) * 0.75 / 100.0, 2);
    ValorCAN12 = CalculosRenta.redondea(limitarS(import_VHCAN12, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11")), 2);
    
    
    
    escribirAutonomica(motor, CCAADEC, 5, "CAN12", ValorCAN12);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN12C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      
      // Uses the family unit's VH_DIS and quota; no spouse data are read.
      import_VHCAN12 = CalculosRenta.redondea(limitarS(obtenerValorPartidaDob("VH_DIS"), 12020.0) * 0.75 / 100.0, 2);
      ValorCAN12C =  CalculosRenta.redondea(limitarS(import_VHCAN12, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11")), 2);
      
      
      escribirAutonomica(motor2, posDeclaracionCONJ, 5, "CAN12", ValorCAN12C);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    
    FuncionesRenta.irDeclaracion(declarantes);
    // Only CAN13 follows CAN12 in the cascade.
    if (confeccionTotal)
    {
      canariasCAN13(false);
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  
  /**
   * CAN13 is 15% of IMP1CAN13, at most 500, when IMP1CAN13 exceeds 10% of BIGRALH and BIGRALH is
   * within 20000. The family unit uses both spouses' amounts with a 30000 limit. The NIF of the
   * larger payment is written with the amount.
   */
  public static String canariasCAN13(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double ValorCAN13 = 0.0;
    double bigralh = obtenerValorPartidaDob("BIGRALH");
    double imp1 = obtenerValorPartidaDob("IMP1CAN13");
    // For example, BIGRALH 15000 and IMP1CAN13 2000: 2000 exceeds 1500, so the amount is 300
    // before the quota cap. With IMP1CAN13 1000 the test fails and the amount is 0.
    if ((imp1 > 0.1 * bigralh) && (bigralh <= 20000.0))
    {
      ValorCAN13 = limitarS(CalculosRenta.redondea(0.15 * imp1, 2), 500.0);
    }
    
    double importe_maximo = 0.0;
    // Capped by the CINTAUT left after CAN1..CAN12.
    importe_maximo = CalculosRenta.redondea(limitarS(ValorCAN13, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11") - obtenerValorPartidaDob("CAN12")), 2);
    
    
    
    String nif = "";
    // The NIF is read only for a positive amount; escribirAutonomicaConNIF clears NIFCAN anyway
    // when the amount is 0.
    if (importe_maximo > 0.0)
    {
      nif = motor.obtenerPartidaString("NIF1CAN13");
    }
    
    escribirAutonomicaConNIF(motor, CCAADEC, 5, "CAN13", importe_maximo, "NIFCAN", nif);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    // Se pasa a la declaración del otro cónyuge para leer sus datos
    boolean considerarConyuge = false;
    if ((declarantes.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge()))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      considerarConyuge = true;
    }
    else if (declarantes.equals(Declarantes.Conyuge))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      considerarConyuge = true;
    }
    
    
    
    
    double imp1_conyuge = 0.0;
    String nif_conyuge = "";
    if (considerarConyuge)
    {
      // The spouse's amount and NIF only feed the joint calculation; nothing is written to the
      // spouse's return.
      imp1_conyuge = obtenerValorPartidaDob("IMP1CAN13");
      nif_conyuge = motor.obtenerPartidaString("NIF1CAN13");
    }
    
    
    // CAOC comes from the spouse's return when one was selected.
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN13C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor3 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      bigralh = obtenerValorPartidaDob("BIGRALH");
      if (((imp1 + imp1_conyuge) > 0.1 * bigralh) && (bigralh <= 30000.0))
      {
        ValorCAN13C = CalculosRenta.redondea(0.15 * (imp1 + imp1_conyuge), 2);
        // The joint amount is capped at 500 like the individual one. For example, 2000 + 2000 with
        // BIGRALH 25000 gives 600, reduced to 500.
        if (ValorCAN13C > 500.0)
        {
          ValorCAN13C = 500.0;
        }
      }
      
      importe_maximo = CalculosRenta.redondea(limitarS(ValorCAN13C, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11") - obtenerValorPartidaDob("CAN12")), 2);
      
      
      
      
      String nifC = "";
      
      if (importe_maximo > 0.0)
      {
        // The NIF of the larger IMP1CAN13 is used, the current return's on a tie, falling back to
        // the other NIF when the preferred one is empty.
        if (imp1 >= imp1_conyuge)
        {
          if (!nif.equals(""))
          {
            nifC = nif;
          }
          else
          {
            nifC = nif_conyuge;
          }
        }
        else
        {
          if (!nif_conyuge.equals(""))
          {
            nifC = nif_conyuge;
          }
          else
          {
            nifC = nif;
          }
        }
      }
      
      escribirAutonomicaConNIF(motor3, posDeclaracionCONJ, 5, "CAN13", importe_maximo, "NIFCAN", nifC);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    // CAN13 is last in the cascade, so only terminarCalculos follows.
    if (confeccionTotal)
    {
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  
  
  /**
   * CAN14 is computed for the current return when BIGRALH is below 30000, and for the family unit
   * when its BIGRALH is below 42000. Both use VAL31CAN14 capped at 9015 and the rate in the
   * expression. No other deductions are rerun before terminarCalculos.
   */
  public static String canariasCAN14(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double ValorCAN14 = 0.0;
    double bigralh = obtenerValorPartidaDob("BIGRALH");
    double val31 = obtenerValorPartidaDob("VAL31CAN14");
    double val31_conyuge = 0.0;
    if (bigralh < 30000.0)
    {
      ValorCAN14 = CalculosRenta.redondea(limitarS(val31, 9015.0) * 0.0 / 100.0, 2);
    }
    
    
    
    escribirAutonomica(motor, CCAADEC, 5, "CAN14", ValorCAN14);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    boolean considerarConyuge = false;
    if ((declarantes.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge()))
    {
      FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      considerarConyuge = true;
    }
    else if (declarantes.equals(Declarantes.Conyuge))
    {
      FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      considerarConyuge = true;
    }
    
    
    if (considerarConyuge)
    {
      val31_conyuge = obtenerValorPartidaDob("VAL31CAN14");
    }
    
    
    // CAOC comes from the other spouse's return when one was selected.
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN14C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      bigralh = obtenerValorPartidaDob("BIGRALH");
      // The joint base adds both spouses' VAL31CAN14 before the 9015 cap.
      if (bigralh < 42000.0)
      {
        ValorCAN14C =  CalculosRenta.redondea(limitarS(val31 + val31_conyuge, 9015.0) * 0.0 / 100.0, 2);
      }
      
      
      escribirAutonomica(motor2, posDeclaracionCONJ, 5, "CAN14", ValorCAN14C);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  
  /**
   * CAN15 is a flat 100 for a person who chose DECCAN15, when T001 + T005 + T006 + T007 is above
   * 11200 and at most 22000 and BIGRALH + BIAHOH − T021 is at most 1600. The family unit adds 100
   * for each of declarant, spouse and the two children who chose it.
   */
  public static String canariasCAN15(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double ValorCAN15 = 0.0;
    
    double importeT001 = 0.0;
    importeT001 += obtenerValorPartidaDob("T001");
    
    importeT001 += obtenerValorPartidaDob("T005");
    importeT001 += obtenerValorPartidaDob("T006");
    importeT001 += obtenerValorPartidaDob("T007");
    
    
    double base = 0.0;
    base += obtenerValorPartidaDob("BIGRALH");
    base += obtenerValorPartidaDob("BIAHOH");
    base -= obtenerValorPartidaDob("T021");
    
    String deduccion = motor.obtenerPartidaString("DECCAN15");
    // For example, T amounts summing 15000 and a base of 1000 with DECCAN15 "true" give 100. A sum
    // of exactly 11200 gives 0, because the lower bound is exclusive.
    if ((deduccion.equalsIgnoreCase("true")) && (importeT001 <= 22000.0) && (importeT001 > 11200.0) && (base <= 1600.0))
    {
      ValorCAN15 = 100.0;
    }
    
    
    escribirAutonomica(motor, CCAADEC, 5, "CAN15", ValorCAN15);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    
    // Each member's DECCAN15 is read by selecting that member's return in turn. Members that do
    // not exist keep "", which devuelveCAN15 counts as 0.
    String deduccionDec = FuncionesRenta.irDeclaracion(Declarantes.Declarante).obtenerPartidaString("DECCAN15");
    String deduccionCony = "";
    String deduccionHijo1 = "";
    String deduccionHijo2 = "";
    if (Irpf2010.isBConyuge())
    {
      deduccionCony = FuncionesRenta.irDeclaracion(Declarantes.Conyuge).obtenerPartidaString("DECCAN15");
    }
    if (Irpf2010.isBHijo1())
    {
      deduccionHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1).obtenerPartidaString("DECCAN15");
    }
    if (Irpf2010.isBHijo2())
    {
      deduccionHijo2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2).obtenerPartidaString("DECCAN15");
    }
    
    
    
    // CAOC is read from the last return selected above, which may be a child's.
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN15C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      
      importeT001 = 0.0;
      importeT001 += obtenerValorPartidaDob("T001");
      
      importeT001 += obtenerValorPartidaDob("T005");
      importeT001 += obtenerValorPartidaDob("T006");
      importeT001 += obtenerValorPartidaDob("T007");
      
      
      base = 0.0;
      base += obtenerValorPartidaDob("BIGRALH");
      base += obtenerValorPartidaDob("BIAHOH");
      base -= obtenerValorPartidaDob("T021");
      
      // The income tests use the family unit's own T and base fields, and the 100s come from each
      // member's flag. For example, declarant and spouse both "true" give 200.
      if ((importeT001 <= 22000.0) && (importeT001 > 11200.0) && (base <= 1600.0))
      {
        ValorCAN15C += devuelveCAN15(deduccionDec);
        ValorCAN15C += devuelveCAN15(deduccionCony);
        ValorCAN15C += devuelveCAN15(deduccionHijo1);
        ValorCAN15C += devuelveCAN15(deduccionHijo2);
      }
      
      
      escribirAutonomica(motor2, posDeclaracionCONJ, 5, "CAN15", ValorCAN15C);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  /**
   * Sums CAN1..CAN15 of the current return into T717CAN. Every CAN write calls it, so
   * calculosTotalesAutonomicas sees the new group total.
   */
  public static String calculosTotalesCanarias()
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    double calculado = 0.0;
    
    
    
    calculado += obtenerValorPartidaDob("CAN1");
    calculado += obtenerValorPartidaDob("CAN2");
    calculado += obtenerValorPartidaDob("CAN3");
    calculado += obtenerValorPartidaDob("CAN4");
    calculado += obtenerValorPartidaDob("CAN5");
    calculado += obtenerValorPartidaDob("CAN6");
    calculado += obtenerValorPartidaDob("CAN7");
    calculado += obtenerValorPartidaDob("CAN8");
    calculado += obtenerValorPartidaDob("CAN9");
    calculado += obtenerValorPartidaDob("CAN10");
    calculado += obtenerValorPartidaDob("CAN11");
    calculado += obtenerValorPartidaDob("CAN12");
    calculado += obtenerValorPartidaDob("CAN13");
    calculado += obtenerValorPartidaDob("CAN14");
    calculado += obtenerValorPartidaDob("CAN15");
    
    // Stored as the double's text form; for example, 150.0 becomes "150.0".
    motor.establecerPartida("T717CAN", calculado + "");
    
    return "true";
  }
  
  
  /**
   * CANT1 is 10% of IMP1CANT1, at most 300, for a person under 35, over 64 or with grade 3. It
   * applies when BIGRALH + BIAHOH is below 22000 and the payment exceeds 10% of that sum. The
   * family unit gets 10% of both payments, at most 600, with a 31000 limit; the NIF of the larger
   * payment is written alongside.
   */
  public static String cantabriaCANT1(boolean confeccionTotal)
  {
    double ValorCANT1 = 0.0;
    double importes = 0.0;
    
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int DPGMIND = obtenerValorPartidaInt("DPGMIN_D");
    int DPGMINC = obtenerValorPartidaInt("DPGMIN_C");
    int edadd = obtenerValorPartidaInt("EDADD");
    int edadc = obtenerValorPartidaInt("EDADC");
    // The person's grade and age come from calculaMinDec and calculaEdadDec, while both spouses'
    // raw fields are kept for the joint test.
    int DPGMIN = calculaMinDec(declarantes);
    int edadDec = calculaEdadDec(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double bigralh = obtenerValorPartidaDob("BIGRALH");
    double biahoh = obtenerValorPartidaDob("BIAHOH");
    double imp1 = obtenerValorPartidaDob("IMP1CANT1");
    String nif = motor.obtenerPartidaString("NIF1CANT1");
    
    if (((edadDec < 35) || (edadDec > 64) || (DPGMIN == 3)) && (bigralh + biahoh < 22000.0))
    {
      if (imp1 > 0.1 * (bigralh + biahoh))
      {
        // For example, age 30, bases 20000 and IMP1CANT1 2500: 2500 exceeds 2000, so the amount is
        // 250, within the 300 cap.
        importes = CalculosRenta.redondea(0.1 * imp1, 2);
        ValorCANT1 = limitarS(importes, 300.0);
      }
    }
    
    
    // The NIF is written whenever the code matches and the amount is non-zero, even if the NIF is
    // empty.
    escribirAutonomicaConNIF(motor, CCAADEC, 6, "CANT1", ValorCANT1, "NIFCANT", nif);
    calculosTotalesCantabria();
    calculosTotalesAutonomicas();
    
    boolean considerarConyuge = false;
    if ((declarantes.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge()))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      considerarConyuge = true;
    }
    else if (declarantes.equals(Declarantes.Conyuge))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      considerarConyuge = true;
    }
    
    
    
    double imp1M = imp1;
    double imp1CONY = 0.0;
    double biahohM = biahoh;
    double bigralhM = bigralh;
    double biahohCONY = 0.0;
    double bigralhCONY = 0.0;
    String nifM = nif;
    String nifCONY = "";
    if (considerarConyuge)
    {
      imp1CONY = obtenerValorPartidaDob("IMP1CANT1");
      nifCONY = motor.obtenerPartidaString("NIF1CANT1");
      bigralhCONY = obtenerValorPartidaDob("BIGRALH");
      biahohCONY = obtenerValorPartidaDob("BIAHOH");
      // Los valores "M" quedan siempre del declarante y los "CONY" del cónyuge
      if (declarantes.equals(Declarantes.Conyuge))
      {
        bigralhM = bigralhCONY;
        biahohM = biahohCONY;
        bigralhCONY = bigralh;
        biahohCONY = biahoh;
        imp1M = imp1CONY;
        imp1CONY = imp1;
        nifM = nifCONY;
        nifCONY = nif;
      }
    }
    
    
    
    // CAOC comes from the other spouse's return when one was selected.
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCANT1C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      double bigralh_conj = obtenerValorPartidaDob("BIGRALH");
      double biahoh_conj = obtenerValorPartidaDob("BIAHOH");
      boolean mayor_afectado = (edadd < 35) || (edadd > 64) || (DPGMIND == 3);
      boolean conyuge_afectado = (edadc < 35) || (edadc > 64) || (DPGMINC == 3);
      
      // It is enough for either spouse to qualify on age or grade (read from the starting return)
      // with its own payment above 10% of its own bases. Then both payments are added; for
      // example, 2500 + 1000 gives 350, within 600.
      if ((((mayor_afectado) && (imp1M > 0.1 * (bigralhM + biahohM))) || ((conyuge_afectado) && (imp1CONY > 0.1 * (bigralhCONY + biahohCONY)))) && (bigralh_conj + biahoh_conj < 31000.0))
      {
        ValorCANT1C = CalculosRenta.redondea(0.1 * (imp1M + imp1CONY), 2);
        ValorCANT1C = limitarS(ValorCANT1C, 600.0);
      }
      String nifC = "";
      // The NIF of the larger payment is chosen, the declarant's on a tie, falling back to the
      // other when empty.
      if (ValorCANT1C > 0.0)
      {
        if (imp1M >= imp1CONY)
        {
          if (!nifM.equals(""))
          {
            nifC = nifM;
          }
          else
          {
            nifC = nifCONY;
          }
        }
        else
        {
          if (!nifCONY.equals(""))
          {
            nifC = nifCONY;
          }
          else
          {
            nifC = nifM;
          }
        }
      }
      escribirAutonomicaConNIF(motor2, posDeclaracionCONJ, 6, "CANT1", ValorCANT1C, "NIFCANT", nifC);
      calculosTotalesCantabria();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      terminarCalculos(declarantes, posDeclaracionCONJ, 6);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }


    /**
     * CANT2 gives 100 per unit of the D01/D02 counts when the person must file
     * (CalculosRenta.obligacionDeclarar) or chose DECOCANT2. The spouse's amount reuses the
     * current return's D01 counts. The family unit counts D01 at 200.
     */
    public static String cantabriaCANT2(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double importe = 0.0D;
        int ccaaCon = calculaCCAACon(declarante_a);
        int ccaaDec = calculaCCAADec(declarante_a);
        double uxd01sta = obtenerValorPartidaDob("D01SCANT2");
        double uxd01con = obtenerValorPartidaDob("D01CCANT2");
        double uxd02sta = obtenerValorPartidaDob("D02SCANT2");
        double uxd02con = obtenerValorPartidaDob("D02CCANT2");
        String decoCant2 = declaracion.obtenerPartidaString("DECOCANT2");
        // For example, D01SCANT2 1 and D02SCANT2 1 give 200 for a person who must file. Without a
        // filing obligation, and with DECOCANT2 not "true", the amount is 0.
        if(com.selbezo.irpf2010.motor.CalculosRenta.obligacionDeclarar(declarante_a) || decoCant2.equalsIgnoreCase("true"))
            importe = CalculosRenta.redondea((uxd01sta + uxd01con + uxd02sta + uxd02con) * 100D, 2);
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT2", importe);
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        Declarantes conyuge = null;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
            conyuge = com.selbezo.irpf2010.motor.Declarantes.Conyuge;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
            conyuge = com.selbezo.irpf2010.motor.Declarantes.Declarante;
        }
        // The uy variables hold the spouse's D02 counts and stay 0 without a spouse, so the joint
        // amount then counts only the current return's fields.
        double uyd02sta = 0.0D;
        double uyd02con = 0.0D;
        String decConyuge = "";
        if(bConyuge)
        {
            uyd02sta = obtenerValorPartidaDob("D02SCANT2");
            uyd02con = obtenerValorPartidaDob("D02CCANT2");
            decConyuge = declaracion.obtenerPartidaString("DECOCANT2");
            importe = 0.0D;
            // The spouse's eligibility is checked with obligacionDeclarar on the spouse's role,
            // but its amount still includes the current return's D01 counts.
            if(com.selbezo.irpf2010.motor.CalculosRenta.obligacionDeclarar(conyuge) || decConyuge.equalsIgnoreCase("true"))
                importe = CalculosRenta.redondea(100D * (uxd01sta + uxd01con + uyd02sta + uyd02con), 2);
            escribirAutonomica(declaracion, ccaaCon, 6, "CANT2", importe);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        int caoc = obtenerValorPartidaInt("CAOC");
        double importeConjunta = 0.0D;
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            // Joint example: current D01S 1 and D02S 1 with spouse D02S 1 give 200 + 100 + 100 =
            // 400.
            if(CalculosRenta.obligacionDeclarar(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar) || decoCant2.equalsIgnoreCase("true") || decConyuge.equalsIgnoreCase("true"))
                importeConjunta = CalculosRenta.redondea(200D * (uxd01sta + uxd01con) + 100D * (uxd02sta + uxd02con) + 100D * (uyd02sta + uyd02con), 2);
            escribirAutonomica(declaracion, caoc, 6, "CANT2", importeConjunta);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    /**
     * CANT3 is 10% of IMP1CANT3, limited to what 9015 leaves after VHADQ + VHCONS + VHCV, floored
     * at 0 and capped at 300. It applies when filing is required or DECOCANT3 is chosen. The
     * family unit uses both payments against its own VH fields.
     */
    public static String cantabriaCANT3(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double importe = 0.0D;
        int ccaaDec = calculaCCAADec(declarante_a);
        double imp1 = obtenerValorPartidaDob("IMP1CANT3");
        String deco = declaracion.obtenerPartidaString("DECOCANT3");
        double vhadq = obtenerValorPartidaDob("VHADQ");
        double vhcons = obtenerValorPartidaDob("VHCONS");
        double vhcv = obtenerValorPartidaDob("VHCV");
        double tmpKApply = 0.0D;
        if(com.selbezo.irpf2010.motor.CalculosRenta.obligacionDeclarar(declarante_a) || deco.equalsIgnoreCase("true"))
        {
            // 0.10000000000000001D is the same double as 0.1. For example, IMP1CANT3 5000 with VH
            // fields summing 6000 gives min(5000, 3015) = 3015; 10% is 301.5, capped to 300. VH
            // fields above 9015 make the room negative, and limitarI raises it to 0.
            tmpKApply = limitarS(CalculosRenta.redondea(0.10000000000000001D * limitarI(limitarS(imp1, 9015D - vhadq - vhcons - vhcv), 0.0D), 2), 300D);
            importe = tmpKApply;
        }
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT3", importe);
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
        }
        double uyimp1 = 0.0D;
        String decConyuge = "";
        if(bConyuge)
        {
            uyimp1 = obtenerValorPartidaDob("IMP1CANT3");
            decConyuge = declaracion.obtenerPartidaString("DECOCANT3");
        }
        // CAOC comes from the other spouse's return when one was selected.
        int caoc = obtenerValorPartidaInt("CAOC");
        double importeConjunta = 0.0D;
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            double conjVhadq = obtenerValorPartidaDob("VHADQ");
            double conjVhcons = obtenerValorPartidaDob("VHCONS");
            double conjVhcv = obtenerValorPartidaDob("VHCV");
            // Joint eligibility accepts the family unit's filing obligation or either spouse's
            // DECOCANT3 choice.
            if(CalculosRenta.obligacionDeclarar(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar) || deco.equalsIgnoreCase("true") || decConyuge.equalsIgnoreCase("true"))
            {
                tmpKApply = limitarS(CalculosRenta.redondea(0.10000000000000001D * limitarI(limitarS(imp1 + uyimp1, 9015D - conjVhadq - conjVhcons - conjVhcv), 0.0D), 2), 300D);
                importeConjunta = tmpKApply;
            }
            escribirAutonomica(declaracion, caoc, 6, "CANT3", importeConjunta);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    /**
     * CANT4 has two tiers sharing a room of 10% of BLGRAL + BLAHOJ minus MDIC, MICD1 and MDCD.
     * IMP1CANT4 fills the room first at 15%, and IMP2CANT4 takes what is left at 12%. No
     * eligibility test applies; the family unit uses both spouses' payments.
     */
    public static String cantabriaCANT4(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double importe = 0.0D;
        int ccaaDec = calculaCCAADec(declarante_a);
        double imp1 = obtenerValorPartidaDob("IMP1CANT4");
        double imp2 = obtenerValorPartidaDob("IMP2CANT4");
        double blGral = obtenerValorPartidaDob("BLGRAL");
        double blAhoj = obtenerValorPartidaDob("BLAHOJ");
        double mdic = obtenerValorPartidaDob("MDIC");
        double micd1 = obtenerValorPartidaDob("MICD1");
        double mdcd = obtenerValorPartidaDob("MDCD");
        double tmpKApply = 0.0D;
        double tmpKTenApply = 0.0D;
        // For example, bases 50000 and no deductions give a room of 5000. IMP1CANT4 3000 gives
        // general 3000 and 450; IMP2CANT4 4000 gets the remaining 2000, giving 240, so CANT4 =
        // 690. A negative room makes both tiers 0.
        double general = limitarI(limitarS(imp1, CalculosRenta.redondea(0.10000000000000001D * (blGral + blAhoj) - mdic - micd1 - mdcd, 2)), 0.0D);
        tmpKApply = CalculosRenta.redondea(0.14999999999999999D * general, 2);
        double deduparecida = tmpKApply;
        double deduor10parecida = limitarI(limitarS(imp2, CalculosRenta.redondea(0.10000000000000001D * (blGral + blAhoj) - mdic - micd1 - mdcd - general, 2)), 0.0D);
        tmpKTenApply = CalculosRenta.redondea(0.12D * deduor10parecida, 2);
        importe = deduparecida + tmpKTenApply;
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT4", importe);
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
        }
        double uyimp1 = 0.0D;
        double uyimp2 = 0.0D;
        // The spouse's payments are read only for the joint amount; no individual amount is
        // written to the spouse's return.
        if(bConyuge)
        {
            uyimp1 = obtenerValorPartidaDob("IMP1CANT4");
            uyimp2 = obtenerValorPartidaDob("IMP2CANT4");
        }
        int caoc = obtenerValorPartidaInt("CAOC");
        double importeConjunta = 0.0D;
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            double conjBlGral = obtenerValorPartidaDob("BLGRAL");
            double conjBlAhoj = obtenerValorPartidaDob("BLAHOJ");
            double conjMdic = obtenerValorPartidaDob("MDIC");
            double conjMicd1 = obtenerValorPartidaDob("MICD1");
            double conjMdcd = obtenerValorPartidaDob("MDCD");
            // The joint room uses the family unit's bases and deduction fields. For example, a
            // room of 5000 with combined IMP1CANT4 6000 gives 5000 at 15% = 750 and leaves no room
            // for IMP2.
            double conjGeneral = limitarI(limitarS(imp1 + uyimp1, CalculosRenta.redondea(0.10000000000000001D * (conjBlGral + conjBlAhoj) - conjMdic - conjMicd1 - conjMdcd, 2)), 0.0D);
            tmpKApply = CalculosRenta.redondea(0.14999999999999999D * conjGeneral, 2);
            double conjDeduparecida = tmpKApply;
            double conjDeduor10 = limitarI(limitarS(imp2 + uyimp2, CalculosRenta.redondea(0.10000000000000001D * (conjBlGral + conjBlAhoj) - conjMdic - conjMicd1 - conjMdcd - conjGeneral, 2)), 0.0D);
            tmpKTenApply = CalculosRenta.redondea(0.12D * conjDeduor10, 2);
            importeConjunta = conjDeduparecida + tmpKTenApply;
            escribirAutonomica(declaracion, caoc, 6, "CANT4", importeConjunta);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    /**
     * CANT5 is 240 × ((CO2CANT5 + DECCANT5 flag) / div + half of (CO1CANT5 + COMUNCANT5 flag)),
     * capped at 1200 / div. div is 2 unless CONVCANT5 is negative.
     */
    public static String cantabriaCANT5(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        int ccaaCon = calculaCCAACon(declarante_a);
        int ccaaDec = calculaCCAADec(declarante_a);
        double co1 = obtenerValorPartidaDob("CO1CANT5");
        double co2 = obtenerValorPartidaDob("CO2CANT5");
        // CONVCANT5 is read through obtenerValorPartidaInt, so a blank field reads 0 and still
        // gives div 2.
        int dvoto = obtenerValorPartidaInt("CONVCANT5");
        double div = 1.0D;
        if(dvoto >= 0)
            div = 2D;
        String ucoStr = declaracion.obtenerPartidaString("COMUNCANT5");
        int uco = 0;
        if(ucoStr.equalsIgnoreCase("true"))
            uco = 1;
        String udsoStr = declaracion.obtenerPartidaString("DECCANT5");
        int uds = 0;
        if(udsoStr.equalsIgnoreCase("true"))
            uds = 1;
        // For example, CO2CANT5 1, DECCANT5 "true", no CO1 or COMUN and div 2 give 240 × (2 / 2) =
        // 240, within 600.
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT5", limitarS(CalculosRenta.redondea(240D * ((co2 + (double)uds) / div + 0.5D * (co1 + (double)uco)), 2), 1200D / div));
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        double _co2Con = 0.0D;
        int udsCon = 0;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
        }
        // The spouse's amount uses its own CO2CANT5 and DECCANT5 together with the current
        // return's CO1CANT5, COMUNCANT5 flag and div.
        if(bConyuge)
        {
            _co2Con = obtenerValorPartidaDob("CO2CANT5");
            ucoStr = declaracion.obtenerPartidaString("DECCANT5");
            if(ucoStr.equalsIgnoreCase("true"))
                udsCon = 1;
            escribirAutonomica(declaracion, ccaaCon, 6, "CANT5", limitarS(CalculosRenta.redondea(240D * ((_co2Con + (double)udsCon) / div + 0.5D * (co1 + (double)uco)), 2), 1200D / div));
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        int caoc = obtenerValorPartidaInt("CAOC");
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            double _totCon;
            // The joint cap is 1200 when CONVCANT5 is 0 or less and 600 otherwise. In the joint
            // formula the CO1 term is taken in full, not halved.
            if(dvoto <= 0)
                _totCon = 1200D;
            else
                _totCon = 600D;
            escribirAutonomica(declaracion, caoc, 6, "CANT5", limitarS(CalculosRenta.redondea(240D * ((co2 + (double)uds) / div + (_co2Con + (double)udsCon) / div + (co1 + (double)uco)), 2), _totCon));
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    /**
     * Sums CANT1..CANT5 of the current return into T717CANT.
     */
    public static String calculosTotalesCantabria()
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double T717CANT_D = 0.0D;
        T717CANT_D += obtenerValorPartidaDob("CANT1");
        T717CANT_D += obtenerValorPartidaDob("CANT2");
        T717CANT_D += obtenerValorPartidaDob("CANT3");
        T717CANT_D += obtenerValorPartidaDob("CANT4");
        T717CANT_D += obtenerValorPartidaDob("CANT5");
        declaracion.establecerPartida("T717CANT", "" + T717CANT_D);
        return "true";
    }
 
	
	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM1
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM1(boolean cuadrarAuto) { 
		
		// CM1 counts children born or adopted in 2010 by link code A..E and turns the counts into
		// 100 per child for a link that takes the child in full and 50 for shared ones. It pays
		// only when CalculosRenta.rentasCM is within 36000. It builds its own local child arrays
		// instead of using the shared static ones.
		Declarantes ddecl = null;
		double resultado = 0.0;

		int posHij = 0;

		try { 
			ddecl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) { 
			AEATLogger.getLogger().fatal(e);
		} 
			
		IMotor trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		int ccaa = calculaCCAADec(ddecl); 

		// Local arrays of 12 slots, so the total number of children read must not exceed 12.
		int lim = 12; 
		String[] vinculo = new String[lim];
		String[] otras = new String[lim]; 
		String[] r8000 = new String[lim]; 
		String[] bfallh = new String[lim]; 
		String[] devol = new String[lim]; 
		int[] anhoNac = new int[lim]; 
		int[] anhoPD = new int[lim]; 
		int[] rentas = new int[lim]; 
		
		// The slot is cleared before the optional first child and again before each later child,
		// so absent dates read 0.
		rentas[posHij] = 0; 
		anhoPD[posHij] = 0; 
		anhoNac[posHij] = 0; 
		String aux = ""; 
		String auxx = ""; 
	
		if (Irpf2010.isBHijo1()) { 
			if (CalculosRenta.rentasHijos(1) > 1800.0) 
				rentas[posHij] = 1; 

			// An adoption date of "", "0" or null leaves anhoPD at 0.
			aux = trefManoS.obtenerPartidaString("FADOPDLGNOMH_H1"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
			anhoPD[posHij] = Integer.parseInt(aux.substring(6, 10)); 
		 
			// FNAC_H1 is parsed without a guard, so the first child return must carry a full birth
			// date.
			auxx = trefManoS.obtenerPartidaString("FNAC_H1");
			anhoNac[posHij] = Integer.parseInt(auxx.substring(6, 10));
		
			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H1");
			bfallh[posHij] = "false";
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H1");
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H1");
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H1");
			posHij = posHij + 1;
		}
		
		rentas[posHij] = 0;
		anhoPD[posHij] = 0;
		anhoNac[posHij] = 0;

		if (Irpf2010.isBHijo2()) {
			if (CalculosRenta.rentasHijos(2) > 1800.0)
				rentas[posHij] = 1; 

			aux = trefManoS.obtenerPartidaString("FADOPDLGNOMH_H2"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
			anhoPD[posHij] = Integer.parseInt(aux.substring(6, 10)); 
			
			auxx = trefManoS.obtenerPartidaString("FNAC_H2");
			
			anhoNac[posHij] = Integer.parseInt(auxx.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H2"); 
			bfallh[posHij] = "false";
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H2"); 
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H2");
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H2"); 

			posHij = posHij + 1;
		}

		// Same record walk as the shared calculosPrevios methods: it stops once siguienteRegistro
		// returns the record unchanged, and moveFirst returning 0 skips the loop.
		long regActual = 0;
		long regSiguiente = trefManoS.moveFirst("DESCENDIENTES/HIJO");
		long regMas1 = trefManoS.recordCount("DESCENDIENTES/HIJO");

		while (regActual != regSiguiente) { 
			rentas[posHij] = 0; 
			anhoPD[posHij] = 0; 
			anhoNac[posHij] = 0; 
		
			aux = trefManoS.obtenerPartidaString("FADOPDLG");
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
				anhoPD[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			auxx = trefManoS.obtenerPartidaString("FNAC"); 
		
			if ((auxx != null) && !(auxx.equalsIgnoreCase("")) && !(auxx.equalsIgnoreCase("0"))) 
				anhoNac[posHij] = Integer.parseInt(auxx.substring(6, 10));

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU"); 
			bfallh[posHij] = trefManoS.obtenerPartidaString("BFALLH"); 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS"); 
			// DESCENDIENTES children have no R8000 or DEVOL fields and are stored as "false", so
			// they pass both tests below.
			r8000[posHij] = "false"; 
			devol[posHij] = "false"; 
		
			// Every record takes a slot, dated or not; undated ones keep year 0 and are never
			// counted below.
			posHij = posHij + 1;
		
			regActual = regSiguiente;
			regSiguiente = siguienteRegistro(regSiguiente, regMas1, trefManoS, "DESCENDIENTES/HIJO"); 
		} 

		// Recuentos por vinculo (A..E) de los hijos nacidos o adoptados en 2010;
		// los de sinFall*, B1sinFall* y BsinFallC solo cuentan si no hay devolucion
		int AsinFallD = 0, AsinFallC = 0; 
		int A1sinFallD = 0, A1sinFallC = 0; 
		int B1sinFallD = 0, B1sinFallC = 0; 
		int BsinFallD = 0, BsinFallC = 0; 
		int sinFallD = 0, sinFallC = 0; 
		int fallD = 0, fallC = 0; 
	
		for (int i = 0; i < posHij; i++) { 
		
			int anhoNacimiento = anhoNac[i]; 
			int anhoPDAux = anhoPD[i]; 
			
			// Blank OTRS counts as 0; only OTRS 1 excludes the child.
			int otrasAux = (otras[i] == null || otras[i].equals("")) ? 0: Integer.parseInt(otras[i]); 

			// A child counts when born or adopted in 2010, with OTRS other than 1 and R8000
			// "false". vinculo, bfallh and devol must be present, because their methods are called
			// directly.
			if ( (anhoNacimiento==2010 || anhoPDAux==2010) && otrasAux!=1 && r8000[i].equalsIgnoreCase("false")) {
				AsinFallD += sumaVincu("A", vinculo[i]); 
				AsinFallC += sumaVincu("B", vinculo[i]); 
				A1sinFallD += sumaVincu("C", vinculo[i]); 
				A1sinFallC += sumaVincu("D", vinculo[i]); 
				BsinFallD += sumaVincu("E", vinculo[i]); 

				// fallD counts D/E children flagged BFALLH or with rentas 0. fallC counts D/E
				// children that are not flagged and have income over 1800 (rentas 1).
				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && ((bfallh[i].equalsIgnoreCase("true")) || (rentas[i] == 0))) 
					fallD++; 

				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && (bfallh[i].equalsIgnoreCase("false")) && (rentas[i] == 1))
					fallC++; 
			
				// Only children with DEVOL "false" enter the counts used for the individual
				// returns.
				if (devol[i].equalsIgnoreCase("false")) { 
					sinFallD += sumaVincu("A", vinculo[i]); 
					sinFallC += sumaVincu("B", vinculo[i]); 
					B1sinFallD += sumaVincu("C", vinculo[i]); 
					B1sinFallC += sumaVincu("D", vinculo[i]); 
					BsinFallC += sumaVincu("E", vinculo[i]); 
				} // if del devol
			} // if del otras, anhoPD y anhoNac
		} // for de los hijos
	
		// Individual amounts: the declarant's return takes link B in full and links A and D at
		// half; the spouse's takes C in full and A and E at half. For example, one 2010 child with
		// link A gives 100 × 0.5 = 50 to each. Child returns get 0.
		resultado = 0.0; 
	
		// Si el declarante obtiene rentas en la CM que no superen 36000
		if (ddecl.equals(Declarantes.Declarante)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(100.0 * (sinFallC + 0.5 * (sinFallD + B1sinFallC)), 2); 
			
		// Si el conyugue obtiene rentas en la CM que no superen 36000
		if (ddecl.equals(Declarantes.Conyuge)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(100.0 * (B1sinFallD + 0.5 * (sinFallD + BsinFallC)), 2); 
			
		// Written with the current person's region code; the amount is kept only when that code is
		// 7.
		escribirAutonomica(trefManoS, ccaa, 7, "CM1", resultado); 
			
		calculosTotalesCastillaLaMancha(); 
		calculosTotalesAutonomicas();
			
		/*********************************************************************************************/ 
			
		/* Declaracion Conjunta */ 
			
		/*********************************************************************************************/ 
			
		int pmef = obtenerValorPartidaInt("CAOC");
		// CAOC was just read from the starting return, which is still selected.
		resultado = 0.; 
		
		if (Irpf2010.isBConjunta()) { 
			IMotor miMotor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) { 
				// With CONFAL "true", A, B and C children count 100 and D and E children 50 each.
				// Otherwise D/E children count 100 if in fallC and 50 if in fallD. For example,
				// CONFAL "false" with one A child and one D child earning over 1800 gives 100 × (1
				// + 1) = 200.
				if (miMotor2.obtenerPartidaString("CONFAL").equalsIgnoreCase("true"))
					resultado = CalculosRenta.redondea(100 * (AsinFallD + AsinFallC + A1sinFallD) + 50 * (A1sinFallC + BsinFallD),2);
				else
					resultado = CalculosRenta.redondea(100 * (AsinFallD + AsinFallC + A1sinFallD + fallC) + 50 * fallD,2);
			} 

			escribirAutonomica(miMotor2, pmef, 7, "CM1", resultado); 
			
			calculosTotalesCastillaLaMancha(); 
			calculosTotalesAutonomicas();
			
		} 

		// Reselects the starting return before the optional terminarCalculos.
		trefManoS = FuncionesRenta.irDeclaracion(ddecl);

		if(cuadrarAuto){
			terminarCalculos(ddecl, pmef, 7);
			trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		}	

		
		return "true"; 

	} 

	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM2
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM2(boolean cuadrarAuto) {
		// CM2 gives 300 to a person with grade 3 whose rentasCM is within 36000. The family unit
		// gets 300 per spouse with grade 3, under its own 36000 test.
		Declarantes ddecl = null;
		
		double resultado = 0.0; 

		try { 
			ddecl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) { 
			AEATLogger.getLogger().fatal(e);
		} 
            
		IMotor miMotor = FuncionesRenta.irDeclaracion(ddecl);

		int dpgminD = obtenerValorPartidaInt("DPGMIN_D");
		int dpgminC = obtenerValorPartidaInt("DPGMIN_C");
		// calculaMinDec selects the current person's grade field, so a child return uses its
		// MINUS_H1 or MINUS_H2 value.
		int dpgminDAux = calculaMinDec(ddecl); 
		int ccaa = calculaCCAADec(ddecl); 
		
		int aux = dpgminDAux;

		int posPL = ccaa;
		
		resultado = 0.0; 
		
		if (aux == 3) {
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) {
					resultado = 300.0; 
			}
		} 

		escribirAutonomica(miMotor, posPL, 7, "CM2", resultado); 

		calculosTotalesCastillaLaMancha(); 
		calculosTotalesAutonomicas();
		
		/*********************************************************************************************/
		 
		/* Declaracion Conjunta */
		 
		/*********************************************************************************************/
		int pmef = obtenerValorPartidaInt("CAOC");
	
		resultado = 0.;
		if (Irpf2010.isBConjunta()) {  
			IMotor miMotor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// The joint amount uses DPGMIN_D and DPGMIN_C read from the starting return; for
			// example, both equal to 3 give 600.
			if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) {
				if (dpgminD == 3) 
					resultado += 300.0; 
				
				if (dpgminC == 3) 
					resultado += 300.0; 
				
			} 
			escribirAutonomica(miMotor2, pmef, 7, "CM2", resultado); 
			
			calculosTotalesCastillaLaMancha(); 
			calculosTotalesAutonomicas();		
		}	

		miMotor = FuncionesRenta.irDeclaracion(ddecl);

		if(cuadrarAuto){
			terminarCalculos(ddecl, pmef, 7);
			miMotor = FuncionesRenta.irDeclaracion(ddecl);
		}	
		
		return "true";

	} 

	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM3
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM3(boolean cuadrarAuto) {
		// CM3 works like CM1 but counts children with MINUS grade 3, without a birth-year
		// condition, and adds ascendants with grade 3 split by CONVAS. It pays 200 per full share
		// and 100 per half share when rentasCM is within 36000.
		Declarantes ddecl = null;
		int sinFallD = 0, sinFallC = 0; 
		int fallD = 0, fallC = 0; 
		double resultado = 0.0; 
		int posHij = 0; 

		try { 
			ddecl = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e) { 
			AEATLogger.getLogger().fatal(e);
		} 
			
		IMotor trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		int ccaa = calculaCCAADec(ddecl); 
		
		int posPL = ccaa; 

		// Local arrays of 12 slots, filled the same way as in castillaLaManchaCM1 plus the MINUS
		// grade.
		int lim = 12;
		String[] minus = new String[lim]; 
		String[] vinculo = new String[lim]; 
		String[] otras = new String[lim]; 
		String[] r8000 = new String[lim]; 
		String[] bfallh = new String[lim]; 
		String[] devol = new String[lim]; 
		int[] anhoNac = new int[lim]; 
		int[] rentas = new int[lim]; 

		rentas[posHij] = 0; 
		anhoNac[posHij] = 0; 
		String aux = ""; 
	
		// Unlike CM1, an unusable birth date leaves the year at 0 instead of being parsed, and no
		// adoption date is read.
		if (Irpf2010.isBHijo1()) { 
			if (CalculosRenta.rentasHijos(1) > 1800.0) 
				rentas[posHij] = 1; 

			aux = trefManoS.obtenerPartidaString("FNAC_H1"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
			anhoNac[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H1"); 
			minus[posHij] = trefManoS.obtenerPartidaString("MINUS_H1"); 
			bfallh[posHij] = "false"; 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H1"); 
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H1"); 
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H1"); 

			posHij++; 
		} // if de haber hijo.
	
		rentas[posHij] = 0; 

		if (Irpf2010.isBHijo2()) { 
			if (CalculosRenta.rentasHijos(2) > 1800.0) 
				rentas[posHij] = 1; 

			aux = trefManoS.obtenerPartidaString("FNAC_H2"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
				anhoNac[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU_H2"); 
			minus[posHij] = trefManoS.obtenerPartidaString("MINUS_H2"); 
			bfallh[posHij] = "false"; 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS_H2"); 
			r8000[posHij] = trefManoS.obtenerPartidaString("R8000_H2"); 
			devol[posHij] = trefManoS.obtenerPartidaString("DEVOL_H2"); 

			posHij++; 
		} // if de haber hijo2.		
			
		// The walk advances with moveNext until the current record equals recordCount, the same
		// rule siguienteRegistro applies.
		long actual = 0; 
		long sigue = trefManoS.moveFirst("DESCENDIENTES/HIJO"); 
		long mas1 = trefManoS.recordCount("DESCENDIENTES/HIJO"); 

		while (actual != sigue) { 
			rentas[posHij] = 0; 
			anhoNac[posHij] = 0; 
		
			aux = trefManoS.obtenerPartidaString("FNAC"); 
		
			if ((aux != null) && !(aux.equalsIgnoreCase("")) && !(aux.equalsIgnoreCase("0"))) 
				anhoNac[posHij] = Integer.parseInt(aux.substring(6, 10)); 

			// Situacion familiar
			vinculo[posHij] = trefManoS.obtenerPartidaString("VINCU"); 
			minus[posHij] = trefManoS.obtenerPartidaString("MINUS"); 
			bfallh[posHij] = trefManoS.obtenerPartidaString("BFALLH"); 
			otras[posHij] = trefManoS.obtenerPartidaString("OTRS"); 
			r8000[posHij] = "false"; 
			devol[posHij] = "false"; 
		
			posHij++; 
		
			actual = sigue; 
		
			if (sigue != mas1) 
				sigue = trefManoS.moveNext("DESCENDIENTES/HIJO"); 
		} 

		// Recuentos por vinculo (A..E) de los hijos con minusvalia de grado 3;
		// los de sinFall*, B2con* y BconC solo cuentan si no hay devolucion
		int AconD = 0, AconC = 0; 
		int A2conD = 0, A2conC = 0; 
		int B2conD = 0, B2conC = 0; 
		int BconD = 0, BconC = 0; 	

		for (int i = 0; i < posHij; i++) { 
			// Blank MINUS and OTRS read 0; only grade 3 with R8000 "false" is counted.
			int auxx = (minus[i] == null || minus[i].equals("")) ? 0: Integer.parseInt(minus[i]); 
			int anhNac = anhoNac[i]; 

			int otrasAux = (otras[i] == null || otras[i].equals("")) ? 0: Integer.parseInt(otras[i]); 
		
			if (auxx == 3 && r8000[i].equalsIgnoreCase("false")) {
				AconD += sumaVincu("A", vinculo[i]); 
				AconC += sumaVincu("B", vinculo[i]); 
				A2conD += sumaVincu("C", vinculo[i]); 
				A2conC += sumaVincu("D", vinculo[i]); 
				BconD += sumaVincu("E", vinculo[i]); 
			
				// pobreza is true for children born before 1993 unless OTRS is 2 or 4. Like
				// BFALLH, OTRS 1 or income flag 0, it moves a D/E child into fallD.
				boolean pobreza = anhNac < 1993 && otrasAux != 2 && otrasAux != 4;
            	    
				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && (bfallh[i].equalsIgnoreCase("true") || otrasAux == 1 || pobreza || rentas[i] == 0)) 
					fallD++; 
       	   
				// noPobreza requires a child born after 1992 without OTRS 1, or OTRS 2 or 4. An
				// unflagged D/E child meeting it with income over 1800 goes to fallC.
				boolean noPobreza = (anhNac > 1992 && otrasAux != 1) || otrasAux == 2 || otrasAux == 4;
			
				if ( (vinculo[i].equalsIgnoreCase("D")||vinculo[i].equalsIgnoreCase("E")) && (bfallh[i]).equalsIgnoreCase("false") && noPobreza && rentas[i] == 1)
					fallC++; 
			
				if (devol[i].equalsIgnoreCase("false")) {
					sinFallD += sumaVincu("A", vinculo[i]); 
					sinFallC += sumaVincu("B", vinculo[i]); 
					B2conD += sumaVincu("C", vinculo[i]); 
					B2conC += sumaVincu("D", vinculo[i]); 
					BconC += sumaVincu("E", vinculo[i]); 
				} // if del devol.
			} // if del minus y r8000
		} // for de los hijos
	
		// ASCENDIENTES
		/************************************************************************/ 
			
		double AscD = 0., AscC = 0., SumaAsc_D = 0.0, SumaAsc_C = 0.0;
	
		// Walks the ASCENDIENTES/ASCENDIENTE records with the same stop rule. Each grade 3
		// ascendant with link D or C adds 1 / CONVAS to its side, with CONVAS defaulting to 1; for
		// example, CONVAS 2 adds 0.5.
		long seguir = 0;
            
		long actual1 = trefManoS.moveFirst("ASCENDIENTES/ASCENDIENTE");
		long mas11 = trefManoS.recordCount("ASCENDIENTES/ASCENDIENTE");
		
		while (seguir != actual1) { 
			AscD = 0; 
			AscC = 0; 
			int pctminAseA = obtenerValorPartidaInt("PCTMINAS");
			int cdASeA = porDefectoUnoInt("CONVAS");
			String vinculo2 = trefManoS.obtenerPartidaString("VINAS");

			if ((pctminAseA == 3) && ((vinculo2 != null) && !(vinculo2.equalsIgnoreCase("")))) {
				if (vinculo2.equalsIgnoreCase("D")) 
					AscD = 1 / ((double) cdASeA); 

				if (vinculo2.equalsIgnoreCase("C")) 
					AscC = 1 / ((double) cdASeA); 
			} // if de nivel minusvalia3

			SumaAsc_D += AscD; 
			SumaAsc_C += AscC; 
				
			seguir = actual1;
			actual1 = siguienteRegistro(actual1, mas11, trefManoS, "ASCENDIENTES/ASCENDIENTE");
		}
		
		// Declarant: 200 × (B children + D-side ascendants + half of the A and D children).
		// Spouse: 200 × (C children + C-side ascendants + half of the A and E children). For
		// example, one A child with grade 3 gives 100 to each.
		resultado = 0.0; 

		// Si el declarante obtiene rentas en la CM que no superen 36000 
		if (ddecl.equals(Declarantes.Declarante)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(200.0 * (sinFallC + SumaAsc_D + 0.5 * (sinFallD + B2conC)), 2); 
			
		// Si el conyugue obtiene rentas en la CM que no superen 36000
		if (ddecl.equals(Declarantes.Conyuge)) 
			if (CalculosRenta.rentasCM(ddecl) <= 36000.0) 
				resultado = CalculosRenta.redondea(200.0 * (B2conD + SumaAsc_C + 0.5 * (sinFallD + BconC)), 2); 
			
		escribirAutonomica(trefManoS, posPL, 7, "CM3", resultado);	
		calculosTotalesCastillaLaMancha(); 
		calculosTotalesAutonomicas();

		/*********************************************************************************************/ 
		 
		/* Declaracion Conjunta */
		 
		/*********************************************************************************************/ 
			int pmef = obtenerValorPartidaInt("CAOC");
	
			resultado = 0.0; 
			boolean bConjunta = Irpf2010.isBConjunta();

			if (bConjunta) { 
				IMotor miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) { 
					// Joint with CONFAL "true": 200 per A, B or C child and per ascendant share,
					// 100 per D or E child. Otherwise fallC children count 200 and fallD children
					// 100.
					if (miMotor.obtenerPartidaString("CONFAL").equalsIgnoreCase("true")) 
						resultado = CalculosRenta.redondea(200.0 * (AconD + AconC + A2conD + SumaAsc_D + SumaAsc_C) + 100 * (A2conC + BconD),2); 
					else 
						resultado = CalculosRenta.redondea(200.0 * (AconD + AconC + A2conD + fallC + SumaAsc_D + SumaAsc_C) + 100 * fallD,2); 
				
				}
				escribirAutonomica(miMotor, pmef, 7, "CM3", resultado);			
				calculosTotalesCastillaLaMancha();
				calculosTotalesAutonomicas();
				
		 	} 

			// CAOC was read from the starting return, so terminarCalculos uses that value.
			trefManoS = FuncionesRenta.irDeclaracion(ddecl);
			if(cuadrarAuto){
				terminarCalculos(ddecl, pmef, 7);
				trefManoS = FuncionesRenta.irDeclaracion(ddecl);
			}	
			
			return "true";
	} 
	
	/**
	 * Genera los datos de Castilla La Mancha del Anexo Autonomico. Partida CM4
	 * 
	 * @param cuadrarAuto si se terminan los calculos tras escribir la partida
	 * @return "true"
	 */
	public static String castillaLaManchaCM4(boolean cuadrarAuto) {
           
           // CM4 gives 100 to a person over 74 who chose DECCM4, with rentasCM within 36000, when
           // the same return's CM2 is 0. The family unit gives 100 per spouse over 74 without
           // grade 3 who chose it.
           Declarantes ddecl = null;
           boolean conyuge = false;
           String opcion = "";
           double resultado = 0.0;
           
           try {
                  ddecl = FuncionesRenta.cualDeclaracion();
           } catch (Exception e) {
           AEATLogger.getLogger().fatal(e);
           }
       
           IMotor trefManoS = FuncionesRenta.irDeclaracion(ddecl);
           int edadD = obtenerValorPartidaInt("EDADD");
           int edadC = obtenerValorPartidaInt("EDADC");
           int edadDAux = calculaEdadDec(ddecl);
           int ccaa = calculaCCAADec(ddecl);
          
           int posPL = ccaa;
       
           opcion = trefManoS.obtenerPartidaString("DECCM4");
           resultado = 0.;
           // CM2 must already hold its value on this return; a non-zero CM2 blocks CM4 for the
           // individual return.
           double cm2 = obtenerValorPartidaDob("CM2");
           if (opcion.equalsIgnoreCase("true")) {
                  if (edadDAux > 74) {
                         if (CalculosRenta.rentasCM(ddecl) <= 36000.0) {
                                if (cm2 == 0.0)
                                       resultado = 100.0;
                         }
                  }
           }
           escribirAutonomica(trefManoS, posPL, 7, "CM4", resultado);
           calculosTotalesCastillaLaMancha();
          calculosTotalesAutonomicas();
       
           
           /*********************************************************************************************/
           
           // Obtenemos el motor del conyuge
           
           /*********************************************************************************************/
           String dececConyugue = "";
          // The other spouse's return is selected only to read its DECCM4.
          conyuge = false;
       if (ddecl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
                  trefManoS = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                  conyuge = true;
       } else {
           if (ddecl.equals(Declarantes.Conyuge)) {
                         trefManoS = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
             conyuge = true;
       	   } 
       }
       // Opcion DECCM4 del declarante y del conyuge
       String opcionDeclarante = opcion;
       String opcionConyuge = "";
       if (conyuge){
       		dececConyugue = trefManoS.obtenerPartidaString("DECCM4");
       		if(ddecl.equals(Declarantes.Conyuge)){		
                   opcionDeclarante = dececConyugue;
                   opcionConyuge = opcion;
           } else {
                   opcionConyuge = dececConyugue;
                   }
       	}
        

           /*********************************************************************************************/

           /* Declaracion Conjunta */
     
           /*********************************************************************************************/
           int pmef = obtenerValorPartidaInt("CAOC");
     
           // Just before this line, CAOC is read from the other spouse's return when one was
           // selected. The joint test uses the family unit's DPGMIN fields and the ages read from
           // the starting return.
           resultado = 0.;
           boolean bConjunta = Irpf2010.isBConjunta();
           if (bConjunta) {
                  IMotor miMotor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                  
                  int dpgmind=obtenerValorPartidaInt("DPGMIN_D");
                  int dpgminc=obtenerValorPartidaInt("DPGMIN_C");
                 
                  // For example, both spouses over 74, neither with grade 3 and both options
                  // "true" give 200.
                  if (CalculosRenta.rentasCM(Declarantes.UnidadFamiliar) <= 36000.0) {
                         if (edadD > 74) {
                                if (dpgmind != 3) {
                                       if (opcionDeclarante.equalsIgnoreCase("true"))
                                              resultado = 100.0;
                                }
                         }
                         if (edadC > 74) {
                                if (dpgminc != 3){
                                       if (opcionConyuge.equalsIgnoreCase("true"))
                                              resultado += 100.0;
                                }
                                
                         }  
                  }
                  escribirAutonomica(miMotor2, pmef, 7, "CM4", resultado);     
                  calculosTotalesCastillaLaMancha();         
                  calculosTotalesAutonomicas();
           }
           
           trefManoS = FuncionesRenta.irDeclaracion(ddecl);
           
           if(cuadrarAuto){
				terminarCalculos(ddecl, pmef, 7);
				trefManoS = FuncionesRenta.irDeclaracion(ddecl);
		   }	
           
           return "true";
           
           }

    
    
    
    
    // CASTILLA-LA MANCHA
    public static String castillaLaManchaCM5(boolean bTerminar) {

        // CM5 gives 100 per unit of C01CM5 when rentasCM is within 36000. The family unit adds
        // both spouses' C01CM5 under its own test.
        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        int caoc = calculaCCAADec(declaracion);

        double cuota = 0;
        double imp = obtenerValorPartidaDob("C01CM5");
        double r = CalculosRenta.rentasCM(declaracion);
        // For example, C01CM5 2 with rentasCM 30000 gives 200; above 36000 the amount is 0.
        if (r <= 36000) {
            cuota = 100 * imp;
        }
        escribirAutonomica(motor, caoc, 7, "CM5", cuota);
        calculosTotalesCastillaLaMancha();
        calculosTotalesAutonomicas();

        double imp1 = 0; //importe del otro conyuge
        int bhayconyuge = 0;
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }


        if (bhayconyuge != 0) {
            imp1 = obtenerValorPartidaDob("C01CM5");
        }
        // caoc is reused here and now holds CAOC read from the other spouse's return when one was
        // selected.
        caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        if (Irpf2010.isBConjunta()) {
            // Imprimir la deducción de la unidad familiar en CAOC
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            r = CalculosRenta.rentasCM(Declarantes.UnidadFamiliar);
            if (r <= 36000) {
                cuota = 100 * (imp + imp1);
            }
            escribirAutonomica(oMotor, caoc, 7, "CM5", cuota);
            calculosTotalesCastillaLaMancha();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declaracion);
        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 7);
            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }

    /**
     * CM6 is 15% of VAL31CM6 with no income test, and the family unit takes 15% of both spouses'
     * amounts. For example, 1000 gives 150.
     */
    public static String castillaLaManchaCM6(boolean bTerminar) {

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        int caoc = calculaCCAADec(declaracion);

        double cuota = 0;
        double imp = obtenerValorPartidaDob("VAL31CM6");
        cuota = CalculosRenta.redondea(0.15 * imp, 2);
        escribirAutonomica(motor, caoc, 7, "CM6", cuota);
        calculosTotalesCastillaLaMancha();
        calculosTotalesAutonomicas();

        double imp1 = 0; // Importe del otro conyuge
        int bhayconyuge = 0;
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }

        if (bhayconyuge != 0) {
            imp1 = obtenerValorPartidaDob("VAL31CM6");
        }
        caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        if (Irpf2010.isBConjunta()) {
            // Imprimir la deducción de la unidad familiar en CAOC
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            cuota = CalculosRenta.redondea(0.15 * (imp + imp1), 2);
            escribirAutonomica(oMotor, caoc, 7, "CM6", cuota);
            calculosTotalesCastillaLaMancha();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declaracion);

        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 7);
            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }

    /**
     * CM7 is 1% of IMP1CM7 and IMP2CM7 when rentasCM is within 50000. Amounts marked by CLAVE1CM7
     * or CLAVE2CM7 = "1" are capped at 9015 together and the rest at 12020. The account field of
     * the larger amount is written into CCC_CM.
     */
    public static String castillaLaManchaCM7(boolean bTerminar) {

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        int caoc = calculaCCAADec(declaracion);

        double cuota = 0;
        double imp1 = 0.0;
        int c1 = 0;
        int c2 = 0;
        double imp2 = 0.0;
        String ccc = "";
        double deduccion1 = 0; //importe 1 del otro conyuge
        double deduccion2 = 0; //importe 2 del otro conyuge
        String ccc1 = "";
        String ccc2 = "";

        // rentasCM for the current role gates both the amount and the account choice; above 50000
        // they stay 0 and empty.
        double r = CalculosRenta.rentasCM(declaracion);

        if (r <= 50000) {
            if ((motor.obtenerPartidaString("CLAVE1CM7")).equals("1")) {
                c1 = 1;
            }
            imp1 = obtenerValorPartidaDob("IMP1CM7");

            if ((motor.obtenerPartidaString("CLAVE2CM7")).equals("1")) {
                c2 = 1;
            }
            imp2 = obtenerValorPartidaDob("IMP2CM7");

            double suma1 = imp1 * c1 + imp2 * c2;
            // For example, IMP1CM7 10000 marked and IMP2CM7 5000 unmarked give 0.01 × (9015 +
            // 5000) = 140.15.
            cuota = 0.01 * (limitarS(suma1, 9015) + limitarS(imp1 + imp2 - suma1, 12020));
            cuota = CalculosRenta.redondea(cuota, 2);
            if (cuota > 0) {
                ccc1 = motor.obtenerPartidaString("CCC1CM7");
                ccc2 = motor.obtenerPartidaString("CCC2CM7");
                // The larger amount's account is used, IMP1's on a tie, falling back to the other
                // account when it is empty.
                if (imp1 >= imp2) {
                    if (!ccc1.equals("")) {
                        ccc = ccc1;
                    } else {
                        ccc = ccc2;
                    }
                } else {
                    if (!ccc2.equals("")) {
                        ccc = ccc2;
                    } else {
                        ccc = ccc1;
                    }
                }
            }
        }
        escribirAutonomicaConNIF(motor, caoc, 7, "CM7", cuota, "CCC_CM", ccc);
        calculosTotalesCastillaLaMancha();
        calculosTotalesAutonomicas();

        int bhayconyuge = 0;
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }

        int c1con = 0;
        int c2con = 0;
        String ccccon = "";
        // The spouse's marks, amounts and one account are read for the joint amount. Its account
        // comes from the larger of its two amounts, with no fallback for an empty value.
        if (bhayconyuge != 0) {

            if ((motor.obtenerPartidaString("CLAVE1CM7")).equals("1")) {
                c1con = 1;
            }
            if ((motor.obtenerPartidaString("CLAVE2CM7")).equals("1")) {
                c2con = 1;
            }

            deduccion1 = obtenerValorPartidaDob("IMP1CM7");
            deduccion2 = obtenerValorPartidaDob("IMP2CM7");
            if (deduccion1 >= deduccion2) {
                ccccon = motor.obtenerPartidaString("CCC1CM7");
            } else {
                ccccon = motor.obtenerPartidaString("CCC2CM7");
            }
        }


        // caoc now holds CAOC from the other spouse's return when one was selected.
        caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        if (Irpf2010.isBConjunta()) {
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            String cccuf = "";
            r = CalculosRenta.rentasCM(Declarantes.UnidadFamiliar);
            if (r <= 50000) {
                // The joint amount applies the same split to all four amounts of both spouses,
                // under the family unit's 50000 test.
                double suma1 = imp1 * c1 + deduccion1 * c1con + imp2 * c2 + deduccion2 * c2con;
                cuota = 0.01 * (limitarS(suma1, 9015) + limitarS(imp1 + deduccion1 + imp2 + deduccion2 - suma1, 12020));
                cuota = CalculosRenta.redondea(cuota, 2);
                if (cuota > 0) {
                    // La cuenta es la del mayor importe
                    double max = 0;
                    if (imp1 >= imp2) {
                        max = imp1;
                    } else {
                        max = imp2;
                    }
                    // The account starts as the current return's (or the spouse's if that is
                    // empty). It switches to the spouse's only when a spouse amount is strictly
                    // larger than the current return's larger amount.
                    if (!ccc.equals("")) {
                        cccuf = ccc;
                    } else if (!ccccon.equals("")) {
                        cccuf = ccccon;
                    }
                    if (deduccion1 > max) {
                        max = deduccion1;
                        if (!ccccon.equals("")) {
                            cccuf = ccccon;
                        } else {
                            cccuf = ccc;
                        }
                    }
                    if (deduccion2 > max) {
                        max = deduccion2;
                        if (!ccccon.equals("")) {
                            cccuf = ccccon;
                        } else {
                            cccuf = ccc;
                        }
                    }
                }
            }
            escribirAutonomicaConNIF(oMotor, caoc, 7, "CM7", cuota, "CCC_CM", cccuf);
            calculosTotalesCastillaLaMancha();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declaracion);

        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 7);
            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }

    /**
     * Sums CM1..CM7 of the current return into T717CM.
     */
    public static String calculosTotalesCastillaLaMancha() {

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        double aux = 0.0;

        aux += obtenerValorPartidaDob("CM1");
        aux += obtenerValorPartidaDob("CM2");
        aux += obtenerValorPartidaDob("CM3");
        aux += obtenerValorPartidaDob("CM4");
        aux += obtenerValorPartidaDob("CM5");
        aux += obtenerValorPartidaDob("CM6");
        aux += obtenerValorPartidaDob("CM7");

        motor.establecerPartida("T717CM", aux + "");

        return "true";
    }


    // CASTILLA Y LEON
    public static String castillaLeonCL1(boolean bTerminar) {

    	

        // CL1 applies when VF1CL1 or VF2CL1 is 1: a base of 246, or 492 when someone has grade 3,
        // plus 110 per counted child beyond three. VF1 halves it when the other spouse's region is
        // 8, and VF2 divides it by NUMCL1. It is computed for the current return, the other spouse
        // and the family unit.
        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);

        int caoc_cc = calculaCCAACon(declaracion);
        int caoc_dc = calculaCCAADec(declaracion);

        int VF1 = obtenerValorPartidaInt("VF1CL1");
        int VF2 = obtenerValorPartidaInt("VF2CL1");
        // NUMCL1 divides the amount under VF2; porDefectoUnoInt turns blank or 0 into 1.
        int NUM = porDefectoUnoInt("NUMCL1");

	    double cuota = 0;
	    double importeminimo = 0.0;
	    double d = 0.0;
	    // Refills the shared child arrays from the current return for the counts below.
	    calculosPreviosCanariasYCastillaLeon();
	    int numhermanos3dec = 0;
	    int numhermanos3con = 0;
	    int numhermanos3todos = 0;
	    int numhermanostodos = 0;
	
	    for (int i = 0; i < ind; i++) {
	        int val = 0;
	        if (sMinus[i] != null && !sMinus[i].equals("")) {
	            val = Integer.parseInt(sMinus[i]);
	        }
	
	        // numhermanostodos counts children with R8000 and DEVOL "false", and numhermanos3todos
	        // those among them with grade 3. numhermanos3dec and numhermanos3con apply only the
	        // R8000 test and feed the joint amount.
	        if (sRSUP[i].equalsIgnoreCase("false") && sDECOM[i].equalsIgnoreCase("false")) {
	            numhermanostodos++;
	            if (val == 3) numhermanos3todos++;
	        }
	        if (sRSUP[i].equalsIgnoreCase("false")) {
	            numhermanos3dec++;
	            if (val == 3) numhermanos3con++;
	        }
	    }
	
	    int DPGMIN_D = obtenerValorPartidaInt("DPGMIN_D");
	    int DPGMIN_C = obtenerValorPartidaInt("DPGMIN_C");
	
	    if ((VF1 == 1) || (VF2 == 1)) {
	        if ((DPGMIN_D==3) || (DPGMIN_C==3) || (numhermanos3todos > 0)) {
	            importeminimo = 492;
	        } else {
	            importeminimo = 246;
	        }
	
	        // For example, five counted children and no grade 3 give 246 + 110 × 2 = 466; under
	        // VF1 with the other spouse in region 8 that becomes 233.
	        if (numhermanostodos > 3) {
	        	d = 110 * (numhermanostodos - 3);
	            d = CalculosRenta.redondea(d, 2);
	            importeminimo += d;
	        }
	        if (VF1 == 1) {
	            if (caoc_cc == 8) {
	                cuota = CalculosRenta.redondea(importeminimo * 0.5, 2);
	            } else {
	                cuota = CalculosRenta.redondea(importeminimo, 2);
	            }
	        }
	        // VF2 is tested after VF1 and overwrites its result when both are 1.
	        if (VF2 == 1) {
	            cuota = CalculosRenta.redondea(importeminimo / NUM, 2);
	        }
	    }
        escribirAutonomica(motor, caoc_dc, 8, "CL1", cuota);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        int NUMconyuge = 0;   // Para dejar fijado el NUMCL1 del cónyuge
        int bhayconyuge = 0;
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }

        int VF2con = 0;    // Para dejar fijado el VF2 del cónyuge
        NUMconyuge = 1;    // 1 - default
        // The spouse's amount uses the current return's VF1 and child counts with the spouse's
        // VF2CL1 and NUMCL1. Under VF1 the halving depends on the current return's region code.
        if (bhayconyuge != 0) {
            VF2con = obtenerValorPartidaInt("VF2CL1");
            NUMconyuge = porDefectoUnoInt("NUMCL1");

            double cuotacon = 0;
            d = 0.0;

            if ((VF1 == 1) || (VF2con == 1)) {
                if ((DPGMIN_D==3) || (DPGMIN_C==3) || (numhermanos3todos > 0)) {
                    importeminimo = 492;
                } else {
                    importeminimo = 246;
                }

                if (numhermanostodos > 3) {
                	d = 110 * (numhermanostodos - 3);
                    d = CalculosRenta.redondea(d, 2);
                    importeminimo += d;
                }

                if (VF1 == 1) {
                    if (caoc_dc == 8) {
                        cuotacon = CalculosRenta.redondea(importeminimo * 0.5, 2);
                    } else {
                        cuotacon = CalculosRenta.redondea(importeminimo, 2);
                    }
                }
                if (VF2con == 1) {
                    cuotacon = CalculosRenta.redondea(importeminimo / NUMconyuge, 2);
                }
            }
            escribirAutonomica(motor, caoc_cc, 8, "CL1", cuotacon);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        // Imprimir la deducción de la unidad familiar en CAOC
        int caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        if (Irpf2010.isBConjunta()) {
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            double cuota1 = 0;
            double cuota2 = 0;
            d = 0.0;

            if ((VF1 == 1) || (VF2 == 1) || (VF2con == 1)) {
                // The joint amount uses the counts that ignore DEVOL. Under VF1 each spouse gets
                // half, and each VF2 flag replaces that spouse's half with the base divided by its
                // NUMCL1.
                if ((DPGMIN_D == 3) || (DPGMIN_C==3) || (numhermanos3con > 0)) {
                    importeminimo = 492;
                } else {
                    importeminimo = 246;
                }
                if (numhermanos3dec > 3) {
                	d = 110 * (numhermanos3dec - 3);
                    d = CalculosRenta.redondea(d, 2);
                    importeminimo = importeminimo + d;
                }
                if (VF1 == 1) {
                    cuota1 = CalculosRenta.redondea(importeminimo * 0.5, 2);
                    cuota2 = CalculosRenta.redondea(importeminimo * 0.5, 2);
                }
                if (VF2 == 1) {
                    cuota1 = CalculosRenta.redondea(importeminimo / NUM, 2);
                }
                if (VF2con == 1) {
                    cuota2 = CalculosRenta.redondea(importeminimo / NUMconyuge, 2);
                }
                // For example, a base of 246 with VF1 only gives 123 + 123 = 246.
                cuota = cuota1 + cuota2;
            }
            escribirAutonomica(oMotor, caoc, 8, "CL1", cuota);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declaracion);

        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 8);

            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }


	/************************************************** CASTILLA LEON *************************************************************************************/
	public static String castillaLeonCL2(boolean terminar) {

		// CL2 handles children born or adopted in 2010 (OTRS not 1). It numbers them in birth
		// order after the earlier children, gives 110, 274 or 548 for order 1, 2 or 3 and above,
		// and multiplies by a share set by the link code. It runs only when CAC_D, CAC_C or CAOC
		// is 8, and writes CL2 for the current return, the other spouse and the family unit, plus
		// ORDENCL2 on the current return.
		Declarantes tipo = null;
		try {
			tipo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor irVA = FuncionesRenta.irDeclaracion(tipo);
		int lineaDecla, lineaConyu, lineaUnif;

		lineaConyu = calculaCCAACon(tipo);
		lineaDecla = calculaCCAADec(tipo);
		double resultado = 0;
		// CAC_D and CAC_C are read from the current return and passed to calculaPDCL2 for both
		// spouses.
		int casoOCC = obtenerValorPartidaInt("CAC_D");
		int casoOCCConyu = obtenerValorPartidaInt("CAC_C");
		lineaUnif = obtenerValorPartidaInt("CAOC");

		int iNumDecla1 = 0, iNumDecla2 = 0;
		int ordenCL2 = 0;
		double pd[];
		String sDifACL2, sDif, sDifDCL2;
		int cont = 0;

		// Uses the Castilla y León child fill, so dates, links and iCalculo are fresh. The local
		// arrays below are sized to ind.
		calculosPreviosCastillaLeon();

		String[] sFMenorPensFor = new String[ind];
		String[] sVinMenor = new String[ind];
		String[] sOTRSMEN = new String[ind];
		String[] sRSUPMEN = new String[ind];
		String[] sDECOM_MEN = new String[ind];
		int[] fCalc = new int[ind];
		int[] orden = new int[ind];
		int[] coefica = new int[ind];

		if (casoOCC == 8 || casoOCCConyu == 8 || lineaUnif == 8) {
			for (int j = 0; j < ind; j++) {
				int falt = anyoNac[j], fAdop = anyoAdop[j];
				int tSer = 0;
				if (sOTRS[j] != null && !sOTRS[j].equals(""))
					tSer = Integer.parseInt(sOTRS[j]);
				// Children who are not new in 2010 (and not OTRS 1) only raise iNumDecla1, the
				// count that sets where the new children's order starts.
				if (tSer != 1) {
					if ((falt != 2010) && (fAdop != 2010)) {
						iNumDecla1++;
					}
				}
				if ((falt == 2010) || (fAdop == 2010)) {
					if (tSer != 1) {
						iNumDecla2++;
						// When the adoption happened in 2010, the adoption date takes precedence
						// over the birth date.
						if (fAdop == 2010)
							sFMenorPensFor[cont] = sFAdop[j];
						else
							sFMenorPensFor[cont] = sFNac[j];
						sVinMenor[cont] = sVincu[j];
						sOTRSMEN[cont] = sOTRS[j];
						sRSUPMEN[cont] = sRSUP[j];
						sDECOM_MEN[cont] = sDECOM[j];
						fCalc[cont] = iCalculo[j];
						cont++;
					}
				}
			}

			// For example, two earlier children and one 2010 child give ordenCL2 = 3. With no 2010
			// child ordenCL2 is 0 and the loops below do nothing.
			ordenCL2 = iNumDecla1 + 1;
			if (iNumDecla2 == 0)
				ordenCL2 = 0;

			// Ordenación por fecha de nacimiento o adopción
			String sAuxVinMenor = "", sAuxOTRSMEN = "", sAuxRSUPMEN = "", sAuxDECOM_MEN = "", sAuxFMenorPensFor = "";
			int iAuxCalculo = 0;
			for (int j = 0; j < iNumDecla2; j++) {
				for (int i = j + 1; i < iNumDecla2; i++) {
					// Exchange sort over the 2010 children: a pair is swapped when
					// FuncionesRenta.comparaFechas returns 1, carrying all per-child fields along,
					// so the orders follow the date order that comparison defines.
					if (FuncionesRenta.comparaFechas(sFMenorPensFor[j], sFMenorPensFor[i]) == 1) {

						sAuxVinMenor = sVinMenor[i];
						sAuxOTRSMEN = sOTRSMEN[i];
						sAuxRSUPMEN = sRSUPMEN[i];
						sAuxDECOM_MEN = sDECOM_MEN[i];
						iAuxCalculo = fCalc[i];
						sAuxFMenorPensFor = sFMenorPensFor[i];

						sVinMenor[i] = sVinMenor[j];
						sOTRSMEN[i] = sOTRSMEN[j];
						sRSUPMEN[i] = sRSUPMEN[j];
						sDECOM_MEN[i] = sDECOM_MEN[j];
						fCalc[i] = fCalc[j];
						sFMenorPensFor[i] = sFMenorPensFor[j];

						sVinMenor[j] = sAuxVinMenor;
						sOTRSMEN[j] = sAuxOTRSMEN;
						sRSUPMEN[j] = sAuxRSUPMEN;
						sDECOM_MEN[j] = sAuxDECOM_MEN;
						fCalc[j] = iAuxCalculo;
						sFMenorPensFor[j] = sAuxFMenorPensFor;
					}
				}
			}

			int numOrdenCL2 = obtenerValorPartidaInt("ORDENMCL2");
			int l = 0;
			// A non-zero ORDENMCL2 on the return replaces the computed starting order.
			if (numOrdenCL2 == 0) {
				l = ordenCL2;
			} else {
				l = numOrdenCL2;
			}

			// El orden se asigna de forma consecutiva a partir del inicial
			for (int j = 0; j < iNumDecla2; j++) {
				orden[j] = l;
				l++;
			}
		}

		for (int j = 0; j < iNumDecla2; j++) {
			// For the individual returns, a child gets its amount only when both R8000 and DEVOL
			// are "false"; for example, order 3 gives 548.
			if (orden[j] == 1) {
				if (sRSUPMEN[j].equalsIgnoreCase("false")
						&& sDECOM_MEN[j].equalsIgnoreCase("false"))
					coefica[j] = 110;
				else
					coefica[j] = 0;
			} else if (orden[j] == 2) {
				if (sRSUPMEN[j].equalsIgnoreCase("false")
						&& sDECOM_MEN[j].equalsIgnoreCase("false"))
					coefica[j] = 274;
				else
					coefica[j] = 0;

			} else if (orden[j] >= 3) {
				if (sRSUPMEN[j].equalsIgnoreCase("false")
						&& sDECOM_MEN[j].equalsIgnoreCase("false"))
					coefica[j] = 548;
				else
					coefica[j] = 0;

			}
		}

		sDifACL2 = irVA.obtenerPartidaString("CADIFACL2");
		sDifDCL2 = irVA.obtenerPartidaString("CADIFDCL2");
		pd = new double[iNumDecla2];
		for (int j = 0; j < iNumDecla2; j++) {

			// calculaPDCL2 returns the share (0, 0.5 or 1) the current return takes for this link;
			// for example, 548 × 0.5 = 274. The region codes are passed as CAC_C then CAC_D, so
			// the principal A rule looks at CAC_C and the secondary one at CAC_D.
			pd[j] = calculaPDCL2(tipo, Declarantes.Declarante,
					Declarantes.Conyuge, sVinMenor[j], casoOCCConyu, casoOCC,
					irVA, sDifACL2, sDifDCL2);
			resultado = resultado + (coefica[j] * pd[j]);
		}

		escribirAutonomica(irVA, lineaDecla, 8, "CL2", resultado);
		// ORDENCL2 stores the computed starting order, not ORDENMCL2.
		irVA.establecerPartida("ORDENCL2", ordenCL2 + "");

		calculosTotalesCastillaLeon();
		calculosTotalesAutonomicas();

		double resultadoCONYUGE = 0;

		// Calculo conyuge
		boolean conyugue = false;
		if (tipo.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugue = true;
		} else if (tipo.equals(Declarantes.Conyuge)) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugue = true;
		}
		String sDifDConyuge = "";

		if (conyugue) {
			sDifDConyuge = irVA.obtenerPartidaString("CADIFDCL2");
			resultadoCONYUGE = 0;

			for (int j = 0; j < iNumDecla2; j++) {

				// Same coefficients with the roles passed in the other order. Whichever return is
				// current, the declarant's return gets the principal rules of calculaPDCL2 and the
				// spouse's the secondary ones.
				pd[j] = calculaPDCL2(tipo, Declarantes.Conyuge,
						Declarantes.Declarante, sVinMenor[j], casoOCCConyu,
						casoOCC, irVA, sDifACL2, sDifDConyuge);

				resultadoCONYUGE = resultadoCONYUGE + (coefica[j] * pd[j]);

			}

			escribirAutonomica(irVA, lineaConyu, 8, "CL2", resultadoCONYUGE);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
			// sDifDCL2 queda con el valor del declarante y sDifDConyuge con el del cónyuge
			if (!tipo.equals(Declarantes.Declarante)) {
				sDif = sDifDCL2;
				sDifDCL2 = sDifDConyuge;
				sDifDConyuge = sDif;
			}
		}

		double resultadoCONJUNTA = 0;
		// Calculo conjunta
		if (Irpf2010.isBConjunta()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint coefficients ignore DEVOL and require only R8000 "false".
			for (int j = 0; j < iNumDecla2; j++) {
				if (orden[j] == 1) {
					if (sRSUPMEN[j].equalsIgnoreCase("false"))
						coefica[j] = 110;
					else
						coefica[j] = 0;
				} else if (orden[j] == 2) {
					if (sRSUPMEN[j].equalsIgnoreCase("false"))
						coefica[j] = 274;
					else
						coefica[j] = 0;

				} else if (orden[j] >= 3) {
					if (sRSUPMEN[j].equalsIgnoreCase("false"))
						coefica[j] = 548;
					else
						coefica[j] = 0;

				}
			}
			String confAl = irVA.obtenerPartidaString("CONFAL");
			for (int j = 0; j < iNumDecla2; j++) {
				// The joint share is 1 for links A, B and C, and for D or E when the matching
				// spouse's CADIFDCL2 is "true". It is also 1 for D or E with CADIFDCL2 "false" and
				// income flag 1, where D also needs CONFAL "false". Any other case gets 0.5.
				boolean ascA = sVinMenor[j].equalsIgnoreCase("A"), ascB = sVinMenor[j]
						.equalsIgnoreCase("B"), ascC = sVinMenor[j]
						.equalsIgnoreCase("C"), ascDSI = sVinMenor[j]
						.equalsIgnoreCase("D") && sDifDCL2.equalsIgnoreCase(
						"true"), ascESI = sVinMenor[j]
						.equalsIgnoreCase("E") && sDifDConyuge.equalsIgnoreCase(
						"true"), ascDNSI = sVinMenor[j].equalsIgnoreCase("D")
						&& sDifDCL2.equalsIgnoreCase("false")
						&& confAl.equalsIgnoreCase("false") && fCalc[j] == 1, ascENSI = sVinMenor[j]
						.equalsIgnoreCase("E")
						&& sDifDConyuge.equalsIgnoreCase("false")
						&& fCalc[j] == 1;

				// Proporción de la deducción según el vínculo
				if (!(ascA || ascB || ascC || ascDSI || ascESI || ascDNSI || ascENSI)) {
					pd[j] = 0.5;
				} else
					pd[j] = 1.0;
				resultadoCONJUNTA = resultadoCONJUNTA + (coefica[j] * pd[j]);
			}
			// lineaUnif is the CAOC read at the start from the current return.
			escribirAutonomica(irVA, lineaUnif, 8, "CL2", resultadoCONJUNTA);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}

		irVA = FuncionesRenta.irDeclaracion(tipo);
		if (terminar) {
			terminarCalculos(tipo, lineaUnif, 8);
			irVA = FuncionesRenta.irDeclaracion(tipo);
		}
		return "true";

	}

	public static String castillaLeonCL3(boolean terminar) {

		// CL3 is 625 × (C02CL3 / NUM1CL3 + C01CL3), with the C01CL3 term halved when the other
		// person's region is 8. The family unit adds both spouses' C02 shares and the current
		// return's C01 in full.
		Declarantes tipo = null;
		try {
			tipo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor irVA = FuncionesRenta.irDeclaracion(tipo);
		int lineaDecla, lineaConyu;
		lineaConyu = calculaCCAACon(tipo);
		lineaDecla = calculaCCAADec(tipo);
		double resultado = 0;
		double casaAltD = 0, porcenAltD = 0;
		double divisorPorcAltD = 1;
		// Declarante
		casaAltD = obtenerValorPartidaDob("C01CL3");
		porcenAltD = obtenerValorPartidaDob("C02CL3");

		// NUM1CL3 is read only when C02CL3 is non-zero; porDefectoUnoInt turns blank or 0 into 1.
		if (porcenAltD != 0) {
			divisorPorcAltD = porDefectoUnoInt("NUM1CL3");
		}
		// For example, C01CL3 1, C02CL3 0 and the other spouse in region 8 give 625 × 0.5 = 312.5.
		if (lineaConyu == 8) {
			resultado = (625 * ((porcenAltD / divisorPorcAltD) + 0.5 * casaAltD));
		} else
			resultado = (625 * ((porcenAltD / divisorPorcAltD) + casaAltD));
		resultado = CalculosRenta.redondea(resultado, 2);

		escribirAutonomica(irVA, lineaDecla, 8, "CL3", resultado);
		calculosTotalesCastillaLeon();
		calculosTotalesAutonomicas();
		double resultadoCONYUGE = 0;
		boolean conyugue = false;

		if (tipo.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugue = true;
		} else if (tipo.equals(Declarantes.Conyuge)) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugue = true;
		}

		double otraPorcentaje = 0, divisorPorcAltC = 1;
		if (conyugue) {
			otraPorcentaje = obtenerValorPartidaDob("C02CL3");
			if (otraPorcentaje != 0) {
				divisorPorcAltC = porDefectoUnoInt("NUM1CL3");
			}
			resultadoCONYUGE = 0;
			// The spouse's amount uses its own C02CL3 share and the current return's C01CL3,
			// halved when the current return's region is 8.
			if (lineaDecla == 8) {
				resultadoCONYUGE = (625 * ((otraPorcentaje / divisorPorcAltC) + 0.5 * casaAltD));
				resultadoCONYUGE = CalculosRenta.redondea(resultadoCONYUGE, 2);
			} else {
				resultadoCONYUGE = (625 * ((otraPorcentaje / divisorPorcAltC) + casaAltD));
				resultadoCONYUGE = CalculosRenta.redondea(resultadoCONYUGE, 2);
			}
			escribirAutonomica(irVA, lineaConyu, 8, "CL3", resultadoCONYUGE);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}

		// Calculo conjunta
		int UniFam = obtenerValorPartidaInt("CAOC");
		double resultadoCONJUNTA = 0;

		if (Irpf2010.isBConjunta()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// For example, C01CL3 1 and C02CL3 0 on both sides give 625.
			resultadoCONJUNTA = (625 * ((porcenAltD / divisorPorcAltD)
					+ (otraPorcentaje / divisorPorcAltC) + casaAltD));
			resultadoCONJUNTA = CalculosRenta.redondea(resultadoCONJUNTA, 2);
			escribirAutonomica(irVA, UniFam, 8, "CL3", resultadoCONJUNTA);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}

		irVA = FuncionesRenta.irDeclaracion(tipo);
		if (terminar) {
			terminarCalculos(tipo, UniFam, 8);
			irVA = FuncionesRenta.irDeclaracion(tipo);
		}
		return "true";
	}

	public static String castillaLeonCL4(boolean terminar) {

		// CL4 applies when BIGRALH + BIAHOH − MPERFA is within 18900 (31500 for the family unit).
		// It is 15% of VAL1CL4 (cap 161 or 322), or, if VAL1CL4 is 0, 30% of VAL3CL4 (cap 322 /
		// NUMCL4). It is reduced so that VAL4 + half of VAL2 + the amount does not exceed VAL3 +
		// half of VAL1, then floored at 0; the other spouse is written first.
		Declarantes tipo = null;
		try {
			tipo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor irVA = FuncionesRenta.irDeclaracion(tipo);
		int lineaDecla, lineaConyuge;
		lineaConyuge = calculaCCAACon(tipo);
		lineaDecla = calculaCCAADec(tipo);
		double cuota;
		double cty1CL4Decl = 0, cty2CL4Decl = 0, cty3CL4Decl = 0, cty4CL4Decl = 0, bIGRALHDecl = 0, bIAHOHDecl = 0, mPERFADecl = 0, cyvCuota = 0;
		int divisorPorcComDecl = 1;
		// Declarante
		cty1CL4Decl = obtenerValorPartidaDob("VAL1CL4");
		cty2CL4Decl = obtenerValorPartidaDob("VAL2CL4");
		cty3CL4Decl = obtenerValorPartidaDob("VAL3CL4");
		cty4CL4Decl = obtenerValorPartidaDob("VAL4CL4");
		// NUMCL4 matters only when VAL3CL4 is non-zero; blank or 0 becomes 1.
		if (cty3CL4Decl != 0) {
			divisorPorcComDecl = porDefectoUnoInt("NUMCL4");
		}

		bIGRALHDecl = obtenerValorPartidaDob("BIGRALH");
		bIAHOHDecl = obtenerValorPartidaDob("BIAHOH");
		mPERFADecl = obtenerValorPartidaDob("MPERFA");

		boolean conyugue = false;
		if (tipo.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugue = true;
		} else if (tipo.equals(Declarantes.Conyuge)) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugue = true;
		}

		double bIGRALHCon = 0, bIAHOHCon = 0, mPERFACon = 0, cty3CL4Con = 0, cty4CL4Con = 0;
		int divisorPorcComCon = 1;

		// The spouse's amount mixes the current return's VAL1CL4 and VAL2CL4 with the spouse's
		// VAL3CL4, VAL4CL4 and divisor.
		if (conyugue) {
			bIGRALHCon = obtenerValorPartidaDob("BIGRALH");
			bIAHOHCon = obtenerValorPartidaDob("BIAHOH");
			mPERFACon = obtenerValorPartidaDob("MPERFA");
			cty3CL4Con = obtenerValorPartidaDob("VAL3CL4");
			cty4CL4Con = obtenerValorPartidaDob("VAL4CL4");
			if (cty3CL4Con != 0)
				divisorPorcComCon = porDefectoUnoInt("NUMCL4");
			cuota = 0;
			if ((bIGRALHCon + bIAHOHCon - mPERFACon) <= 18900) {

				if (cty1CL4Decl > 0) {
					// The 161 cap applies when the current return is also within 18900 and in
					// region 8; otherwise the cap is 322.
					cyvCuota = limitarS(CalculosRenta.redondea(0.15 * cty1CL4Decl, 2), (((bIGRALHDecl + bIAHOHDecl - mPERFADecl) <= 18900) && (lineaDecla == 8)) ? 161 : 322);
				} else {
					cyvCuota = limitarS(CalculosRenta.redondea(0.30 * cty3CL4Con, 2), CalculosRenta.redondea(322.0 / divisorPorcComCon, 2));
				}

				// If the other items plus this amount exceed VAL3 + half of VAL1, the amount is
				// cut to the difference, which may be negative before the floor at 0.
				if ((CalculosRenta.redondea(cty4CL4Con + (0.5 * cty2CL4Decl) + cyvCuota, 2)) > (CalculosRenta.redondea(cty3CL4Con + (0.5 * cty1CL4Decl), 2))) {
					cyvCuota = (CalculosRenta.redondea(cty3CL4Con + (0.5 * cty1CL4Decl), 2)) - (CalculosRenta.redondea(cty4CL4Con + (0.5 * cty2CL4Decl), 2));
				}
				cuota = limitarI(cyvCuota, 0);
			}
			escribirAutonomica(irVA, lineaConyuge, 8, "CL4",cuota);
			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();
		}
		irVA = FuncionesRenta.irDeclaracion(tipo);
		cuota = 0;
		if (!((bIGRALHDecl + bIAHOHDecl - mPERFADecl) <= 18900)) {
			cuota = 0;
		} else {
			/*
			 * Con VAL1CL4 > 0 se deduce el 15 % de VAL1CL4 con límite; en otro
			 * caso, el 30 % de VAL3CL4 con límite.
			 */
			if (cty1CL4Decl > 0) {
				// Same choice for the current return: the cap is 161 only when the spouse is
				// within 18900 and its region is 8. With no spouse its bases are 0, so the income
				// test passes and the region code decides.
				cyvCuota = limitarS(CalculosRenta.redondea(0.15 * cty1CL4Decl, 2), (((bIGRALHCon + bIAHOHCon - mPERFACon) <= 18900) && (lineaConyuge == 8)) ? 161 : 322);
			} else {
				cyvCuota = limitarS(CalculosRenta.redondea(0.30 * cty3CL4Decl, 2), CalculosRenta.redondea(322.0 / divisorPorcComDecl, 2));
			}
			// For example, VAL1 0, VAL3 1000, NUMCL4 1 and VAL2 and VAL4 0 give min(300, 322) =
			// 300; 300 does not exceed 1000, so CL4 is 300.
			if ((CalculosRenta.redondea(cty4CL4Decl + (0.5 * cty2CL4Decl) + cyvCuota, 2)) > (CalculosRenta.redondea(cty3CL4Decl + (0.5 * cty1CL4Decl), 2))) {
				cyvCuota = (CalculosRenta.redondea(cty3CL4Decl + (0.5 * cty1CL4Decl), 2)) - (CalculosRenta.redondea(cty4CL4Decl + (0.5 * cty2CL4Decl), 2));
			}
			cuota = limitarI(cyvCuota, 0);
		}

		escribirAutonomica(irVA, lineaDecla, 8, "CL4", cuota);

		calculosTotalesCastillaLeon();
		calculosTotalesAutonomicas();

		int UniFam = obtenerValorPartidaInt("CAOC");
		cuota = 0;

		if (Irpf2010.isBConjunta()) {
			irVA = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			if (!((obtenerValorPartidaDob("BIGRALH") + obtenerValorPartidaDob("BIAHOH")
					- obtenerValorPartidaDob("MPERFA")) <= 31500)) {
				cuota = 0;
			} else {
				if (cty1CL4Decl > 0) {
					// Joint: 30% of VAL1CL4 capped at 322, or else each spouse's 30% of VAL3CL4
					// under its own 322 / NUMCL4 with their sum capped at 322. The final cut
					// compares unhalved sums.
					cyvCuota = limitarS(CalculosRenta.redondea(0.30 * cty1CL4Decl, 2), 322);
				} else {
					cyvCuota = limitarS(limitarS(CalculosRenta.redondea(
							0.30 * cty3CL4Decl, 2), CalculosRenta.redondea(322.0 / divisorPorcComDecl, 2))
							+ limitarS(CalculosRenta.redondea(0.30 * cty3CL4Con, 2),
									CalculosRenta.redondea(322.0 / divisorPorcComCon, 2)), 322);
				}
				if ((cty2CL4Decl + cty4CL4Decl + cty4CL4Con + cyvCuota) > (cty1CL4Decl + cty3CL4Decl + cty3CL4Con)) {
					cyvCuota = cty1CL4Decl + cty3CL4Decl + cty3CL4Con
							- cty2CL4Decl - cty4CL4Decl - cty4CL4Con;
				}
				cuota = limitarI(cyvCuota, 0);
			}
			escribirAutonomica(irVA, UniFam, 8, "CL4", cuota);

			calculosTotalesCastillaLeon();
			calculosTotalesAutonomicas();

		}
		irVA = FuncionesRenta.irDeclaracion(tipo);
		if (terminar) {
			terminarCalculos(tipo, UniFam, 8);
			irVA = FuncionesRenta.irDeclaracion(tipo);
		}
		return "true";
	}


    public static String castillaLeonCL5(boolean bAjustar) {
        // CL5 gives 656 to a person over 64 with grade 3 who chose DECCL5, when BIGRALH + BIAHOH −
        // MPERFA is within 18900. The family unit gives 656 per spouse meeting the same
        // conditions, under a 31500 limit.
        Declarantes declarantes = null;
        IMotor motor;
        int iAnexo = 8;
        String sCC = "CL5";

        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);

        int iDiscD, iDiscC, iEdadO, iEdadN, iEdad, iMin, iCCAA;
        String sDecD, sDecC = "", sDecO, sDecN;
        double dCuota = 0.0D;
        iDiscD = obtenerValorPartidaInt("DPGMIN_D");
        iDiscC = obtenerValorPartidaInt("DPGMIN_C");
        iEdadO = obtenerValorPartidaInt("EDADD");
        iEdadN = obtenerValorPartidaInt("EDADC");
        iEdad = calculaEdadDec(declarantes);
        iMin = calculaMinDec(declarantes);
        iCCAA = calculaCCAADec(declarantes);
        sDecD = motor.obtenerPartidaString("DECCL5");
        double dEdas = obtenerValorPartidaDob("BIGRALH");
        double dAhos = obtenerValorPartidaDob("BIAHOH");
        double dMinI = obtenerValorPartidaDob("MPERFA");
        // For example, DECCL5 "true", bases 15000, grade 3 and age 70 give 656.
        if (sDecD.equalsIgnoreCase("true") && ((dEdas + dAhos - dMinI) <= 18900)) {
            if ((iMin == 3) && (iEdad > 64)) {
                dCuota = 656;
            }
        }
        escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (declarantes.equals(Declarantes.Declarante) && Irpf2010.isBConyuge() == true) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bConyuge = true;
        } else if (declarantes.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bConyuge = true;
        }

        // Whichever return is current, sDecO ends up as the declarant's choice and sDecN as the
        // spouse's; without a spouse sDecN is "".
        if (bConyuge) {
            sDecC = motor.obtenerPartidaString("DECCL5");
            if (declarantes.equals(Declarantes.Declarante)) {
                sDecO = sDecD;
                sDecN = sDecC;
            } else {
                sDecO = sDecC;
                sDecN = sDecD;
            }
        } else {
            sDecO = sDecD;
            sDecN = sDecC;
        }

        // CAOC comes from the other spouse's return when one was selected.
        iCCAA = obtenerValorPartidaInt("CAOC");
        double dCuota1 = 0.0D;
        double dCuota2 = 0.0D;

        if (Irpf2010.isBConjunta()) {
            double dEdasC, dAhosC, dMinC;
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dEdasC = obtenerValorPartidaDob("BIGRALH");
            dAhosC = obtenerValorPartidaDob("BIAHOH");
            dMinC = obtenerValorPartidaDob("MPERFA");
            // The joint amount is 0 when the family base exceeds 31500 or neither spouse chose the
            // deduction. Otherwise each qualifying spouse adds 656, so two qualifying spouses give
            // 1312.
            if (((dEdasC + dAhosC - dMinC) > 31500) || ((!sDecO.equalsIgnoreCase("true")) && (!sDecN.equalsIgnoreCase("true")))) {
                dCuota1 = 0.0D;
                dCuota2 = 0.0D;
            } else {
                if (sDecO.equalsIgnoreCase("true")) {
                    if ((iDiscD == 3) && (iEdadO > 64)) {
                        dCuota1 = 656.0D;
                    }
                }
                if (sDecN.equalsIgnoreCase("true")) {
                    if ((iDiscC == 3) && (iEdadN > 64)) {
                        dCuota2 = 656.0D;
                    }
                }
            }
            escribirAutonomica(motor, iCCAA, iAnexo, sCC, (dCuota1 + dCuota2));
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);
        if (bAjustar == true) {
            terminarCalculos(declarantes, iCCAA, iAnexo);
            motor = FuncionesRenta.irDeclaracion(declarantes);
        }

        return "true";
    }

    /**
     * CL6 is 5% of VAL31CL6 capped at 9015, for a person under 36 whose BIGRALH + BIAHOH − MPERFA
     * is within 18900. The family unit adds each spouse under 36 whose region code is 8, under a
     * 31500 limit.
     */
    public static String castillaLeonCL6(boolean bAjustar) {
        Declarantes declarantes = null;
        IMotor motor;
        int iAnexo = 8;
        String sCC = "CL6";

        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);

        int iCaOD, iCaOC, iEdadO, iEdadN, iEdad, iCCAA, iCCAAConj;
        double dCuota = 0.0D;
        double dVal31O, dVal31N;
        dVal31O = obtenerValorPartidaDob("VAL31CL6");
        iCaOD = obtenerValorPartidaInt("CAC_D");
        iCaOC = obtenerValorPartidaInt("CAC_C");
        // Read from the current declaration before switching to the other one
        iCCAAConj = obtenerValorPartidaInt("CAOC");
        iEdadO = obtenerValorPartidaInt("EDADD");
        iEdadN = obtenerValorPartidaInt("EDADC");
        iEdad = calculaEdadDec(declarantes);
        iCCAA = calculaCCAADec(declarantes);
        double dEdas = 0.0D;
        double dAhos = 0.0D;
        double dMinI = 0.0D;
        dEdas = obtenerValorPartidaDob("BIGRALH");
        dAhos = obtenerValorPartidaDob("BIAHOH");
        dMinI = obtenerValorPartidaDob("MPERFA");
        // For example, VAL31CL6 10000, age 30 and base 15000 give 9015 × 0.05 = 450.75.
        if (((dEdas + dAhos - dMinI) <= 18900) && (iEdad < 36)) {
            dCuota = CalculosRenta.redondea(limitarS(dVal31O, 9015.0D) * 0.05D, 2);
        }

        escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (declarantes.equals(Declarantes.Declarante) && Irpf2010.isBConyuge() == true) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bConyuge = true;
        } else if (declarantes.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bConyuge = true;
        }

        // dVal31O ends up as the declarant's amount and dVal31N as the spouse's
        if (bConyuge) {
            dVal31N = obtenerValorPartidaDob("VAL31CL6");
            if (!declarantes.equals(Declarantes.Declarante)) {
                double dAux = dVal31O;
                dVal31O = dVal31N;
                dVal31N = dAux;
            }
        } else {
            dVal31N = 0.0D;
        }

        double dBase = 0.0D;

        if (Irpf2010.isBConjunta()) {
            double dEdasC, dAhosC, dMinC;
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dEdasC = obtenerValorPartidaDob("BIGRALH");
            dAhosC = obtenerValorPartidaDob("BIAHOH");
            dMinC = obtenerValorPartidaDob("MPERFA");
            dCuota = 0.0D;
            if ((dEdasC + dAhosC - dMinC) <= 31500) {
                // A spouse's amount enters the joint base only if that spouse is under 36 and its
                // CAC_D or CAC_C is 8, both read from the starting return.
                if ((iEdadO < 36) && (iCaOD == 8)) {
                    dBase = dVal31O;
                }
                if ((iEdadN < 36) && (iCaOC == 8)) {
                    dBase = dBase + dVal31N;
                }
                dCuota = CalculosRenta.redondea(limitarS(dBase, 9015.0D) * 0.05D, 2);
            }
            escribirAutonomica(motor, iCCAAConj, iAnexo, sCC, dCuota);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);
        if (bAjustar == true) {
            terminarCalculos(declarantes, iCCAAConj, iAnexo);
            motor = FuncionesRenta.irDeclaracion(declarantes);
        }

        return "true";
    }

    /**
     * CL7 is 15% of VAL31CL7 limited to 10% of BLGRAL + BLAHOJ and floored at 0. It stores the
     * limited base in BASEDCL7 so castillaLeonCL8 can use the remaining room, and it always runs
     * castillaLeonCL8 afterwards.
     */
    public static String castillaLeonCL7(boolean bAjustar) {
        Declarantes declarantes = null;
        IMotor motor;
        int iAnexo = 8;
        String sCC = "CL7";

        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);

        int iCCAA;
        double dCuota = 0.0D;
        double dVal31O, dVal31N, dBasO;
        double dEdas = 0.0D;
        double dAhos = 0.0D;
        dVal31O = obtenerValorPartidaDob("VAL31CL7");
        iCCAA = calculaCCAADec(declarantes);
        dEdas = obtenerValorPartidaDob("BLGRAL");
        dAhos = obtenerValorPartidaDob("BLAHOJ");
        // For example, bases 20000 give a limit of 2000; VAL31CL7 2500 is cut to 2000, so CL7 is
        // 300.
        dBasO = CalculosRenta.redondea(0.1D * (dEdas + dAhos), 2);
        dBasO = limitarS(dVal31O, dBasO);
        dBasO = limitarI(dBasO, 0.0D);
        dCuota = CalculosRenta.redondea(0.15D * dBasO, 2);

        escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
        // BASEDCL7 is written even when the region code does not match, because escribirAutonomica
        // is not involved.
        motor.establecerPartida("BASEDCL7", "" + dBasO);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (declarantes.equals(Declarantes.Declarante) && Irpf2010.isBConyuge() == true) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bConyuge = true;
        } else if (declarantes.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bConyuge = true;
        }

        if (bConyuge) {
            dVal31N = obtenerValorPartidaDob("VAL31CL7");
        } else {
            dVal31N = 0.0D;
        }

        iCCAA = obtenerValorPartidaInt("CAOC");
        double dBase = 0.0D;

        if (Irpf2010.isBConjunta()) {
            double dEdasC, dAhosC;
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dEdasC = obtenerValorPartidaDob("BLGRAL");
            dAhosC = obtenerValorPartidaDob("BLAHOJ");
            // The family unit uses both spouses' VAL31CL7 against 10% of its own bases and stores
            // its own BASEDCL7.
            dBase = CalculosRenta.redondea(0.1D * (dEdasC + dAhosC), 2);
            dBase = limitarS(dVal31O + dVal31N, dBase);
            dBase = limitarI(dBase, 0.0D);
            dCuota = CalculosRenta.redondea(0.15D * dBase, 2);

            escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
            motor.establecerPartida("BASEDCL7", "" + dBase);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);
        // CL8 runs with the starting return selected and with false, so it recomputes from the new
        // BASEDCL7 without its own terminarCalculos. terminarCalculos then runs once here if
        // requested.
        castillaLeonCL8(false);
        if (bAjustar == true) {
            terminarCalculos(declarantes, iCCAA, iAnexo);
            motor = FuncionesRenta.irDeclaracion(declarantes);
        }

        return "true";
    }

    /**
     * CL8 is 15% of VAL31CL8, limited to the room left in 10% of BLGRAL + BLAHOJ after BASEDCL7,
     * and floored at 0. castillaLeonCL7 must have stored BASEDCL7 first on each return read here.
     */
    public static String castillaLeonCL8(boolean bAjustar) {
        Declarantes declarantes = null;
        IMotor motor;
        int iAnexo = 8;
        String sCC = "CL8";

        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);

        int iCCAA;
        double dCuota;
        double dVal31O, dVal31N, dBase1, dBase2;
        double dEdas = 0.0D;
        double dAhos = 0.0D;
        dVal31O = obtenerValorPartidaDob("VAL31CL8");
        iCCAA = calculaCCAADec(declarantes);
        dEdas = obtenerValorPartidaDob("BLGRAL");
        dAhos = obtenerValorPartidaDob("BLAHOJ");
        dBase1 = 0.1D * (dEdas + dAhos);
        dBase2 = obtenerValorPartidaDob("BASEDCL7");
        // For example, bases 20000 and BASEDCL7 1500 leave a room of 500; VAL31CL8 800 is cut to
        // 500, giving 75. With BASEDCL7 2000 the room is 0.
        dBase2 = CalculosRenta.redondea(dBase1 - dBase2, 2);
        dBase2 = limitarS(dVal31O, dBase2);
        dBase2 = limitarI(dBase2, 0.0D);
        dCuota = CalculosRenta.redondea(0.15D * dBase2, 2);

        escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;

        if (declarantes.equals(Declarantes.Declarante) && Irpf2010.isBConyuge() == true) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bConyuge = true;
        } else if (declarantes.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bConyuge = true;
        }

        if (bConyuge) {
            dVal31N = obtenerValorPartidaDob("VAL31CL8");
        } else {
            dVal31N = 0.0D;
        }

        iCCAA = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            double dEdasC, dAhosC;
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dEdasC = obtenerValorPartidaDob("BLGRAL");
            dAhosC = obtenerValorPartidaDob("BLAHOJ");
            dBase1 = 0.1D * (dEdasC + dAhosC);
            dBase2 = obtenerValorPartidaDob("BASEDCL7");
            dBase2 = CalculosRenta.redondea(dBase1 - dBase2, 2);
            dBase2 = limitarS(dVal31O + dVal31N, dBase2);
            dBase2 = limitarI(dBase2, 0.0D);
            dCuota = CalculosRenta.redondea(0.15D * dBase2, 2);

            escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);
        if (bAjustar == true) {
            terminarCalculos(declarantes, iCCAA, iAnexo);
            motor = FuncionesRenta.irDeclaracion(declarantes);
        }

        return "true";
    }

    /**
     * CL9 applies to a person under 36 within the 18900 income limit: 15% of the payments marked 1
     * in MR1CL9 or MR2CL9 (cap 459) plus 20% of the others (cap 612), with the total capped at
     * 612. The NIF of the larger payment is written with it. The family unit combines both spouses
     * under 31500, each only if under 36.
     */
    public static String castillaLeonCL9(boolean bAjustar) {
        Declarantes declarantes = null;
        IMotor motor;
        int iAnexo = 8;
        String sCC = "CL9";

        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);

        int iEdadO, iEdadN, iEdad, iMrO, iMrN, iCCAA, iMr1, iMr2;
        double dCuota = 0.0D;
        double dImp1, dImp2;
        String sNif1, sNif2, sNif5 = "";
        dImp1 = obtenerValorPartidaDob("IMP1CL9");
        dImp2 = obtenerValorPartidaDob("IMP2CL9");
        sNif1 = motor.obtenerPartidaString("NIF1CL9");
        sNif2 = motor.obtenerPartidaString("NIF2CL9");
        iMrO = obtenerValorPartidaInt("MR1CL9");
        iMrN = obtenerValorPartidaInt("MR2CL9");
        iEdadO = obtenerValorPartidaInt("EDADD");
        iEdadN = obtenerValorPartidaInt("EDADC");
        iEdad = calculaEdadDec(declarantes);
        iCCAA = calculaCCAADec(declarantes);
        iMr1 = iMr2 = 0;
        double dEdas = 0.0D;
        double dAhos = 0.0D;
        dEdas = obtenerValorPartidaDob("BIGRALH");
        dAhos = obtenerValorPartidaDob("BIAHOH");

        if (((dEdas + dAhos - obtenerValorPartidaDob("MPERFA")) <= 18900) && (iEdad < 36)) {
            // Mark 1 puts the payment in the 15% group; 2 or any other value leaves the flag at 0,
            // placing it in the 20% group.
            if (iMrO == 1) {
                iMr1 = 1;
            }
            if (iMrO == 2) {
                iMr1 = 0;
            }
            if (iMrN == 1) {
                iMr2 = 1;
            }
            if (iMrN == 2) {
                iMr2 = 0;
            }
            // For example, IMP1CL9 2000 marked 1 and IMP2CL9 1000 marked 2 give 300 + 200 = 500,
            // within 612.
            double dImpO = CalculosRenta.redondea(0.15D * (dImp1 * iMr1 + dImp2 * iMr2), 2);
            double dImpN = limitarS(dImpO, 459.0D);
            dImpN += limitarS(CalculosRenta.
                    redondea(0.2D * (dImp1 + dImp2 - (dImp1 * iMr1 + dImp2 * iMr2)), 2), 612.0D);
            dCuota = limitarS(dImpN, 612.0D);
            // The NIF of the larger payment is used, NIF1 on a tie, falling back to the other when
            // empty. A person outside the conditions keeps sNif5 empty.
            if (dCuota > 0) {
                if (dImp1 >= dImp2) {
                    if (!sNif1.equals("")) {
                        sNif5 = sNif1;
                    } else {
                        sNif5 = sNif2;
                    }

                } else if (!sNif2.equals("")) {
                    sNif5 = sNif2;
                } else {
                    sNif5 = sNif1;
                }
            } else {
                sNif5 = "";
            }
        }

        escribirAutonomicaConNIF(motor, iCCAA, iAnexo, sCC, dCuota, "NIFCL", sNif5);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;

        if (declarantes.equals(Declarantes.Declarante) && Irpf2010.isBConyuge() == true) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bConyuge = true;
        } else if (declarantes.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bConyuge = true;
        }

        int iMr1C, iMr2C, iMrOC, iMrNC;
        iMr1C = iMr2C = iMrOC = iMrNC = 0;
        int iMr1D, iMr2D;
        iMr1D = iMr2D = 0;
        int iMr1O, iMr2O;
        double dImp1C = 0.0D;
        double dImp2C = 0.0D;
        double dImp1O, dImp2O;

        // The O variables end up with the declarant's data and the C variables with the spouse's
        if (bConyuge) {
            dImp1C = obtenerValorPartidaDob("IMP1CL9");
            dImp2C = obtenerValorPartidaDob("IMP2CL9");
            iMrOC = obtenerValorPartidaInt("MR1CL9");
            iMrNC = obtenerValorPartidaInt("MR2CL9");
            if (iMrOC == 1) {
                iMr1C = 1;
            }
            if (iMrOC == 2) {
                iMr1C = 0;
            }
            if (iMrNC == 1) {
                iMr2C = 1;
            }
            if (iMrNC == 2) {
                iMr2C = 0;
            }
            // When the current return is the spouse's, the values just read from the declarant's
            // return move to the O set and the current return's values to the C set.
            if (declarantes.equals(Declarantes.Declarante)) {
                dImp1O = dImp1;
                dImp2O = dImp2;
                iMr1O = iMrO;
                iMr2O = iMrN;
            } else {
                dImp1O = dImp1C;
                dImp2O = dImp2C;
                iMr1O = iMrOC;
                iMr2O = iMrNC;
                dImp1C = dImp1;
                dImp2C = dImp2;
                iMrOC = iMrO;
                iMrNC = iMrN;
            }
        } else {
            dImp1O = dImp1;
            dImp2O = dImp2;
            iMr1O = iMrO;
            iMr2O = iMrN;
        }

        iCCAA = obtenerValorPartidaInt("CAOC");
        double dCuotaConj = 0.0D;

        if (Irpf2010.isBConjunta()) {
            double dEdasC, dAhosC;
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dEdasC = obtenerValorPartidaDob("BIGRALH");
            dAhosC = obtenerValorPartidaDob("BIAHOH");
            double dImpOD1 = 0.0D;
            double dImpND1 = 0.0D;
            double dImpOC = 0.0D;
            double dImpNC = 0.0D;
            // The family test uses the family unit's bases and MPERFA. Each spouse then
            // contributes only if its age (EDADD or EDADC, read at the start) is under 36.
            if (((dEdasC + dAhosC - obtenerValorPartidaDob("MPERFA")) <= 31500)) {
                if (iMr1O == 1) {
                    iMr1D = 1;
                }
                if (iMr1O == 2) {
                    iMr1D = 0;
                }
                if (iMr2O == 1) {
                    iMr2D = 1;
                }
                if (iMr2O == 2) {
                    iMr2D = 0;
                }
                if (iEdadO < 36) {
                    dImpOD1 = CalculosRenta.redondea(0.15D * (dImp1O * iMr1D + dImp2O * iMr2D), 2);
                    dImpND1 = CalculosRenta.redondea(0.2D * (dImp1O + dImp2O - (dImp1O * iMr1D + dImp2O * iMr2D)), 2);
                }
                if (iMrOC == 1) {
                    iMr1C = 1;
                }
                if (iMrOC == 2) {
                    iMr1C = 0;
                }
                if (iMrNC == 1) {
                    iMr2C = 1;
                }
                if (iMrNC == 2) {
                    iMr2C = 0;
                }
                if (iEdadN < 36) {
                    dImpOC = CalculosRenta.redondea(0.15D * (dImp1C * iMr1C + dImp2C * iMr2C), 2);
                    dImpNC = CalculosRenta.redondea(0.2D * (dImp1C + dImp2C - (dImp1C * iMr1C + dImp2C * iMr2C)), 2);
                }
                // The caps apply to the combined groups: 459 on both 15% parts together, 612 on
                // both 20% parts together, and 612 on the total.
                double dImpOOD = dImpOD1 + dImpOC;
                if (dImpOOD > 459.0D) {
                    dImpOOD = 459.0D;
                }
                double dImpNND = dImpND1 + dImpNC;
                if (dImpNND > 612.0D) {
                    dImpNND = 612.0D;
                }
                dCuotaConj = dImpOOD + dImpNND;
                if (dCuotaConj > 612.0D) {
                    dCuotaConj = 612.0D;
                }

                if (dCuotaConj > 0) {
                    // The helpers leave the chosen NIF in sNIFO; resetting first keeps a previous
                    // call's choice from carrying over.
                    dIMPO = 0.0D;
                    sNIFO = "";

                    // When both spouses contribute, all four payments are compared; otherwise only
                    // the contributing person's two.
                    if ((dImpOD1 + dImpND1 > 0.0D) && (dImpOC + dImpNC > 0.0D)) {
                        escribirNIFCL9ConjConCony(motor);
                    } else if (dImpOD1 + dImpND1 > 0.0D) {
                        escribirNIFCL9Conj1Dec(Declarantes.Declarante);
                    } else {
                        escribirNIFCL9Conj1Dec(Declarantes.Conyuge);
                    }

                    // The helpers select other returns, so the family unit's engine is fetched
                    // again before the write.
                    motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                } else {
                    sNIFO = "";
                }
            }
            escribirAutonomicaConNIF(motor, iCCAA, iAnexo, sCC, dCuotaConj, "NIFCL", sNIFO);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);
        if (bAjustar == true) {
            terminarCalculos(declarantes, iCCAA, iAnexo);
            motor = FuncionesRenta.irDeclaracion(declarantes);
        }

        return "true";
    }


    /**
     * Chooses the NIF for a joint CL9 from both spouses' four payments. Payments sharing a
     * non-empty NIF (compared ignoring case) are merged into the first of them. The largest one
     * with a non-empty NIF is then kept in dIMPO and sNIFO. Selects the declarant's return and
     * then the spouse's.
     */
    private static void escribirNIFCL9ConjConCony (IMotor motor)
    {
        IMotor motor1=motor, motor2, motor3;
        double impo1, impo2, impo3, impo4;
        String nif1, nif2, nif3, nif4;

        motor2=FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        impo1=obtenerValorPartidaDob("IMP1CL9");
        impo2=obtenerValorPartidaDob("IMP2CL9");
        nif1=motor2.obtenerPartidaString("NIF1CL9");
        nif2=motor2.obtenerPartidaString("NIF2CL9");

        motor3=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        impo3=obtenerValorPartidaDob("IMP1CL9");
        impo4=obtenerValorPartidaDob("IMP2CL9");
        nif3=motor3.obtenerPartidaString("NIF1CL9");
        nif4=motor3.obtenerPartidaString("NIF2CL9");

        //Sumamos las partidas con el mismo NIF
        //Declarante
        if (impo1>0)
        {
            // For example, when NIF1 equals NIF3 with payments of 300 and 400, impo1 becomes 700
            // and impo3 0.
            if (nif1.equalsIgnoreCase(nif2) && (!(nif1.equals(""))))
            {
                impo1=impo1+impo2;
                impo2=0;
            }

            if (nif1.equalsIgnoreCase(nif3) && (!(nif1.equals(""))))
            {
                impo1=impo1+impo3;
                impo3=0;
            }
            if (nif1.equalsIgnoreCase(nif4) && (!(nif1.equals(""))))
            {
                impo1=impo1+impo4;
                impo4=0;
            }
        }
        if (impo2>0)
        {
            if (nif2.equalsIgnoreCase(nif3) && (!(nif2.equals(""))))
            {
                impo2=impo2+impo3;
                impo3=0;
            }
            if (nif2.equalsIgnoreCase(nif4) && (!(nif2.equals(""))))
            {
                impo2=impo2+impo4;
                impo4=0;
            }
        }

        //Cónyuge
        if (impo3>0 && (nif3.equalsIgnoreCase(nif4)) && (!(nif3.equals(""))))
        {
            impo3=impo3+impo4;
            impo4=0;
        }

        //Guardamos el mayor importe y el NIF correspondiente
        if (impo1>=impo2)
        {
            // Between the declarant's two payments the larger wins, NIF1 on a tie; an empty NIF
            // falls back to the other one.
            if (!(nif1.equals("")))
            {
                dIMPO=impo1;
                sNIFO=nif1;
            }
            else
            {
                if (!(nif2.equals("")))
                {
                    dIMPO=impo2;
                    sNIFO=nif2;
                }
            }
        }
        else
        {
            if (!(nif2.equals("")))
            {
                dIMPO=impo2;
                sNIFO=nif2;
            }
            else
            {
                if (!(nif1.equals("")))
                {
                    dIMPO=impo1;
                    sNIFO=nif1;
                }
            }
        }

        // The spouse's payments replace the choice only when strictly larger and with a non-empty
        // NIF. If every NIF is empty, sNIFO stays as the caller set it.
        if (impo3>dIMPO)
        {
            if (!(nif3.equals("")))
            {
                dIMPO=impo3;
                sNIFO=nif3;
            }
        }

        if (impo4>dIMPO)
        {
            if (!(nif4.equals("")))
            {
                dIMPO=impo4;
                sNIFO=nif4;
            }
        }
    }

    /**
     * Single-person version of escribirNIFCL9ConjConCony: merges the two payments when they share
     * a non-empty NIF, then keeps the larger one with its NIF.
     */
    private static void escribirNIFCL9Conj1Dec (Declarantes decConsulta)
    {
        IMotor motor2;
        double impo1, impo2;
        String nif1, nif2;

        motor2=FuncionesRenta.irDeclaracion(decConsulta);
        impo1=obtenerValorPartidaDob("IMP1CL9");
        impo2=obtenerValorPartidaDob("IMP2CL9");
        nif1=motor2.obtenerPartidaString("NIF1CL9");
        nif2=motor2.obtenerPartidaString("NIF2CL9");

        //Sumamos las partidas con el mismo NIF
        if (impo1>0 && (nif1.equalsIgnoreCase(nif2)) && (!(nif1.equals(""))))
        {
            impo1=impo1+impo2;
            impo2=0;
        }

        //Guardamos el mayor importe y el NIF correspondiente
        if (impo1>=impo2)
        {
            if (!(nif1.equals("")))
            {
                {
                    dIMPO=impo1;
                    sNIFO=nif1;
                }
            }
            else
            {
                if (!(nif2.equals("")))
                {
                    dIMPO=impo2;
                    sNIFO=nif2;
                }
            }
        }
        else
        {
            if (!(nif2.equals("")))
            {
                dIMPO=impo2;
                sNIFO=nif2;
            }
            else
            {
                if (!(nif1.equals("")))
                {
                    dIMPO=impo1;
                    sNIFO=nif1;
                }
            }
        }
    }

    /**
     * CL10 gives 1020, or 510 when HABDCL10 is 1, to a person under 36 or with the MUJER flag
     * "true" who chose DECCL10. The family unit adds the amount for the declarant, the spouse and
     * both children. terminarCalculos runs when bEsPrimero is true.
     */
    public static String castillaLeonCL10(boolean bEsPrimero)
    {
        int iCcaa, iCasilla;
        IMotor motor1, motor2;
        Declarantes decDeclaracion = null;
        int iEdadD, iEdadC, iEdadH1, iEdadH2, iHabDecl, iHabCony, iHabh1, iHabh2;
        String sMujerD, sMujerC, sMujerH1, sMujerH2;
        String sDecc, sMujerDec;
        String sDeccDecl, sDeccConyuge, sDeccH1, sDeccH2;
        double dReduccion;
        int iEdadDec;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}

        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);

        // All four members' ages and MUJER flags are read from the current return. Only each
        // member's DECCL10 and HABDCL10 are read from that member's own return below.
        iEdadD = obtenerValorPartidaInt("EDADD");
        iEdadC = obtenerValorPartidaInt("EDADC");
        iEdadH1= obtenerValorPartidaInt("EDADH1");
        iEdadH2= obtenerValorPartidaInt("EDADH2");
        sMujerD = motor1.obtenerPartidaString("MUJER_D");
        sMujerC = motor1.obtenerPartidaString("MUJER_C");
        sMujerH1 = motor1.obtenerPartidaString("MUJERDLGNOMH_H1");
        sMujerH2 = motor1.obtenerPartidaString("MUJERDLGNOMH_H2");

        //obtenemos los datos del declarante que está en la pantalla
        sMujerDec = calculaMujerDec (motor1,decDeclaracion);
        iEdadDec = calculaEdadDec (decDeclaracion);
        iCcaa = calculaCCAADec (decDeclaracion);

        dReduccion = 0;
        sDecc = motor1.obtenerPartidaString("DECCL10");
        iHabDecl = obtenerValorPartidaInt("HABDCL10");

        // For example, DECCL10 "true", age 30 and HABDCL10 2 give 1020; HABDCL10 1 gives 510.
        if (sDecc.equalsIgnoreCase("true"))
        {
            if ((iEdadDec <36) || sMujerDec.equalsIgnoreCase("true"))
            {
                if (iHabDecl == 1)
                {
                    dReduccion= 510;
                }
                else
                {
                    dReduccion= 1020;
                }
            }
        }


        // Each member's return is selected in turn to read its choice and HABDCL10. Absent members
        // keep "" and 0, which never pass the "true" test.
        motor1=FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        sDeccDecl = motor1.obtenerPartidaString("DECCL10");
        sDeccConyuge = "";
        sDeccH1 = "";
        sDeccH2 = "";
        iCasilla=0;
        iHabDecl = obtenerValorPartidaInt("HABDCL10");
        iHabCony=0;
        iHabh1=0;
        iHabh2=0;

        if (Irpf2010.isBConyuge())
        {
            motor2=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            sDeccConyuge = motor2.obtenerPartidaString("DECCL10");
            iHabCony = obtenerValorPartidaInt("HABDCL10");
        }

        if (Irpf2010.isBHijo1())
        {
            motor2=FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            sDeccH1 = motor2.obtenerPartidaString("DECCL10");
            iHabh1 = obtenerValorPartidaInt("HABDCL10");
        }
        if (Irpf2010.isBHijo2())
        {
            motor2=FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            sDeccH2 = motor2.obtenerPartidaString("DECCL10");
            iHabh2 = obtenerValorPartidaInt("HABDCL10");
        }

        // Reselected before writing, so CL10 lands in the starting return and the following CAOC
        // read comes from it.
        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);
        escribirAutonomica(motor1, iCcaa, 8,"CL10",dReduccion);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();


        iCcaa = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta())
        {
            dReduccion=0;
            motor1=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // For example, a qualifying declarant with HABDCL10 1 and a qualifying spouse with
            // HABDCL10 2 give 510 + 1020 = 1530.
            if (sDeccDecl.equalsIgnoreCase("true"))
            {
                if (iEdadD <36 || sMujerD.equalsIgnoreCase("true") )
                {
                    if (iHabDecl == 1)
                    {
                        dReduccion= 510;
                    }
                    else
                    {
                        dReduccion= 1020;
                    }
                }
            }
            if (sDeccConyuge.equalsIgnoreCase("true"))
            {
                if (iEdadC <36 || sMujerC.equalsIgnoreCase("true") )
                {
                    if (iHabCony == 1)
                    {
                        dReduccion+= 510;
                    }
                    else
                    {
                        dReduccion+= 1020;
                    }
                }
            }
            if (sDeccH1.equalsIgnoreCase("true"))
            {
                if (iEdadH1 <36 || sMujerH1.equalsIgnoreCase("true") )
                {
                    if (iHabh1 == 1)
                    {
                        dReduccion+= 510;
                    }
                    else
                    {
                        dReduccion+= 1020;
                    }
                }
            }
            if (sDeccH2.equalsIgnoreCase("true"))
            {
                if (iEdadH2 <36 || sMujerH2.equalsIgnoreCase("true") )
                {
                    if (iHabh2 == 1)
                    {
                        dReduccion+= 510;
                    }
                    else
                    {
                        dReduccion+= 1020;
                    }
                }
            }

            escribirAutonomica(motor1, iCcaa, 8,"CL10",dReduccion);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }


        motor2 = FuncionesRenta.irDeclaracion(decDeclaracion);

        if (bEsPrimero)
        {
            terminarCalculos(decDeclaracion, iCcaa, 8);
            motor1 = FuncionesRenta.irDeclaracion(decDeclaracion);
        }

        return "true";
    }

    /**
     * CL11 is 5% of VAL31CL11 capped at 10000, and for the family unit 5% of both spouses' amounts
     * under the same cap. terminarCalculos runs on every call, whatever the argument.
     */
    public static String castillaLeonCL11(boolean bEsPrimero)
    {
        Declarantes decDeclaracion = null;
        IMotor motor1, motor2, motor3;
        int iCasilla;
        double dImporte, dTotal = 0, dVal31Conyuge, dVal31Declarante;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        //valores Declarante (actual)
        iCasilla = calculaCCAADec (decDeclaracion);
        dImporte = 0;
        motor1 = FuncionesRenta.irDeclaracion(decDeclaracion);
        dVal31Declarante= obtenerValorPartidaDob("VAL31CL11");
        // For example, VAL31CL11 12000 is cut to 10000, giving 500.
        dImporte = limitarS (dVal31Declarante,10000);
        dImporte = CalculosRenta.redondea (dImporte * 0.05,2);
        escribirAutonomica(motor1, iCasilla, 8,"CL11",dImporte);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        //valores Cónyuge
        boolean bConyugeLeido = false;
        dVal31Conyuge=0;
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            if (Irpf2010.isBConyuge()){bConyugeLeido=true;motor2=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);}
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge)){bConyugeLeido=true;motor2=FuncionesRenta.irDeclaracion(Declarantes.Declarante);}
        if (bConyugeLeido){dVal31Conyuge= obtenerValorPartidaDob("VAL31CL11");}

        // CAOC comes from the other spouse's return when one was selected.
        iCasilla = obtenerValorPartidaInt("CAOC");

        /*
        3. En caso de Conjunta: (Obtenemos C.Autonómica por Conf Unif)
          a. Se lee el C.Autonómica por Conf Unif CCAA considerada tributación conjunta.
          b. Se obtiene la suma de las contribuciones realizadas al plan de pensiones (casilla 31 (D+C)) y se limita a un
          importe máximo de 10000
          c. Se aplica el tipo impositivo (5%) que ofrece el resultado 3.b
        */

        dTotal =0;
        if (Irpf2010.isBConjunta())
        {
            dImporte=0;
            motor3=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            //sumamos datos de los pensionistas
            dTotal = limitarS (dVal31Declarante + dVal31Conyuge,10000);
            dImporte = CalculosRenta.redondea(dTotal * 0.05,2);
            escribirAutonomica(motor3, iCasilla, 8,"CL11",dImporte);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }


        // Terminar: Importe límite deducción y valor deducción
        motor2 = FuncionesRenta.irDeclaracion(decDeclaracion);
        terminarCalculos(decDeclaracion, iCasilla, 8);
        motor1 = FuncionesRenta.irDeclaracion(decDeclaracion);

        return "true";
    }

    /**
     * Sums CL1..CL11 of the current return into T717CL.
     */
    public static String calculosTotalesCastillaLeon()
    {
        IMotor motor1;
        String sSalida="true";
        Declarantes decDeclaracion = null;
        double dTotal;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);

        dTotal = 0;
        //sumamos las deducciones de Castilla y León de la declaración actual
        dTotal = dTotal + obtenerValorPartidaDob("CL1");
        dTotal = dTotal + obtenerValorPartidaDob("CL2");
        dTotal = dTotal + obtenerValorPartidaDob("CL3");
        dTotal = dTotal + obtenerValorPartidaDob("CL4");
        dTotal = dTotal + obtenerValorPartidaDob("CL5");
        dTotal = dTotal + obtenerValorPartidaDob("CL6");
        dTotal = dTotal + obtenerValorPartidaDob("CL7");
        dTotal = dTotal + obtenerValorPartidaDob("CL8");
        dTotal = dTotal + obtenerValorPartidaDob("CL9");
        dTotal = dTotal + obtenerValorPartidaDob("CL10");
        dTotal = dTotal + obtenerValorPartidaDob("CL11");
        motor1.establecerPartida("T717CL",""+dTotal);

        return sSalida;
    }

    /**
     * Sums the fifteen regional totals T717A..T717VA of the current return into T717. Every
     * regional method calls it after its group total so that T717 stays in step.
     */
    public static String calculosTotalesAutonomicas()
    {
        IMotor motor1;
        String sSalida="true";
        Declarantes decDeclaracion = null;
        double dTotal;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);

        dTotal = 0;
        //sumamos los totales autonómicos de la declaración actual
        dTotal = dTotal + obtenerValorPartidaDob("T717A");
        dTotal = dTotal + obtenerValorPartidaDob("T717AR");
        dTotal = dTotal + obtenerValorPartidaDob("T717PA");
        dTotal = dTotal + obtenerValorPartidaDob("T717IB");
        dTotal = dTotal + obtenerValorPartidaDob("T717CAN");
        dTotal = dTotal + obtenerValorPartidaDob("T717CANT");
        dTotal = dTotal + obtenerValorPartidaDob("T717CM");
        dTotal = dTotal + obtenerValorPartidaDob("T717CL");
        dTotal = dTotal + obtenerValorPartidaDob("T717CT");
        dTotal = dTotal + obtenerValorPartidaDob("T717E");
        dTotal = dTotal + obtenerValorPartidaDob("T717GA");
        dTotal = dTotal + obtenerValorPartidaDob("T717M");
        dTotal = dTotal + obtenerValorPartidaDob("T717MU");
        dTotal = dTotal + obtenerValorPartidaDob("T717LR");
        dTotal = dTotal + obtenerValorPartidaDob("T717VA");
        motor1.establecerPartida("T717",""+dTotal);

        return sSalida;
    }

    //obtiene un integer del motor
    //si no la encuentra, devuelve 0
    private static int obtenerValorPartidaInt(String sPos)
    {
        IMotor motor;
        String sSalidaInt=null;
        Declarantes decDeclaracion=null;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor=FuncionesRenta.irDeclaracion(decDeclaracion);
        // Calls obtenerPartidaString up to three times on the return that cualDeclaracion reports
        // as current. Any non-integer text, such as "1.5", makes Integer.parseInt throw
        // NumberFormatException.
        if (motor.obtenerPartidaString(sPos)==null || motor.obtenerPartidaString(sPos).equals("") ){sSalidaInt="0";}
        else {sSalidaInt=motor.obtenerPartidaString(sPos);}
        return Integer.parseInt(""+sSalidaInt);
    }

    //obtiene un double del motor
    //si no la encuentra, devuelve 0.0
    private static double obtenerValorPartidaDob(String sPos)
    {
        IMotor motor;
        Declarantes decDeclaracion=null;
        String sSalidaDouble;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor=FuncionesRenta.irDeclaracion(decDeclaracion);
        // Non-blank text must parse with Double.parseDouble, for example "150.0", which is the
        // form the write helpers store.
        if (motor.obtenerPartidaString(sPos)==null || motor.obtenerPartidaString(sPos).equals("")){sSalidaDouble="0.0";}
        else{sSalidaDouble=motor.obtenerPartidaString(sPos);}
        return Double.parseDouble(""+sSalidaDouble);
    }

    /**
     * Returns the field as a double with 0 (blank included) turned into 1; callers use such fields
     * as divisors.
     */
    private static double porDefectoUnoDob(String sPos)
    {
        double dSalida;
        dSalida=obtenerValorPartidaDob(sPos);
        if (dSalida==0)
        {
            dSalida=1;
        }
        return dSalida;
    }

    /**
     * Integer counterpart of porDefectoUnoDob: 0 or blank becomes 1, so the value can be used as a
     * divisor.
     */
    private static int porDefectoUnoInt(String sPos)
    {
        int iSalida;
        iSalida=obtenerValorPartidaInt(sPos);
        if (iSalida==0)
        {
            iSalida=1;
        }
        return iSalida;
    }

    //Recalcula los apartados N, O y P de la declaración actual y, en conjunta, de la unidad familiar
    private static void terminarCalculos(Declarantes decDeclaracion, int iCasilla, int iCasillaMiCAOC)
    {
        // Argument 1 is used for the declarant's return and 2 for the spouse's. The family unit
        // (0) is recomputed only in joint filing and only when its CAOC matches the annex code,
        // for example 5 for the CAN methods.
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            CalculosN.calculaNSegundaParte(1);
            CalculosO.calculaO(1);
            CalculosP.calculaP(1);
        }
        if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            CalculosN.calculaNSegundaParte(2);
            CalculosO.calculaO(2);
            CalculosP.calculaP(2);
        }
        if (Irpf2010.isBConjunta())
        {
            if (iCasilla == iCasillaMiCAOC)
            {
                CalculosN.calculaNSegundaParte(0);
                CalculosO.calculaO(0);
                CalculosP.calculaP(0);
            }
        }
    }

    //devuelve el valor limitado superiormente por iMax
    private static double limitarS(double s,double iMax)
    {
        double dResultado;
        dResultado=s;
        // Acts as Math.min except with NaN: a NaN limit leaves s unchanged, because the comparison
        // is false.
        if (s>iMax){dResultado=iMax;}
        return dResultado;
    }
    //devuelve el valor limitado inferiormente por iMin
    private static double limitarI(double s,double iMin)
    {
        double dResultado;
        dResultado=s;
        // Acts as a floor at iMin; for example, limitarI(−20, 0) gives 0. A NaN s passes through
        // unchanged.
        if (s<iMin){dResultado=iMin;}
        return dResultado;
    }

    //Devuelve la comunidad autónoma de la declaración indicada
    private static int calculaCCAADec (Declarantes decDeclaracion)
    {
        // Reads the role-specific region field from the current return. The family unit or any
        // other role gives 0, which matches none of the annex codes 5 to 8 used here, so
        // escribirAutonomica writes 0.
        int iCcaa = 0;
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iCcaa = obtenerValorPartidaInt("CAC_D");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iCcaa = obtenerValorPartidaInt("CAC_C");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            iCcaa = obtenerValorPartidaInt("CAC_H1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            iCcaa = obtenerValorPartidaInt("CAC_H2");
        }
        return iCcaa;
    }

    //De la declaración distinta a la pasada por parámetro, devuelve su CCAA
    private static int calculaCCAACon(Declarantes decDeclaracion)
    {
        // Reads the other spouse's region field from the current return; a child or family-unit
        // return gives 0.
        int iCcaa = 0;

        if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iCcaa= obtenerValorPartidaInt("CAC_D");
        }
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iCcaa= obtenerValorPartidaInt("CAC_C");
        }
        return iCcaa;
    }

    //Devuelve la edad de la declaración indicada
    private static int calculaEdadDec (Declarantes decDeclaracion)
    {
        // Age field for the role; the family unit gives 0.
        int iEdadDec = 0;
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iEdadDec = obtenerValorPartidaInt("EDADD");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iEdadDec = obtenerValorPartidaInt("EDADC");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            iEdadDec = obtenerValorPartidaInt("EDADH1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            iEdadDec = obtenerValorPartidaInt("EDADH2");
        }
        return iEdadDec;
    }
    /**
     * Grade field for the role; child returns use the MINUS_H1 or MINUS_H2 fields.
     */
    private static int calculaMinDec (Declarantes decDeclaracion)
    {
        int iMin = 0;
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iMin = obtenerValorPartidaInt("DPGMIN_D");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iMin = obtenerValorPartidaInt("DPGMIN_C");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            iMin = obtenerValorPartidaInt("MINUS_H1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            iMin = obtenerValorPartidaInt("MINUS_H2");
        }
        return iMin;
    }

    //Compara declarante y motor para devolver si es mujer o no
    private static String calculaMujerDec (IMotor motor, Declarantes decDeclaracion)
    {
        // Returns "" for the family unit or any other role, which never equals "true".
        String sMujerDec="";

        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            sMujerDec = motor.obtenerPartidaString("MUJER_D");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            sMujerDec = motor.obtenerPartidaString("MUJER_C");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            sMujerDec = motor.obtenerPartidaString("MUJERDLGNOMH_H1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            sMujerDec = motor.obtenerPartidaString("MUJERDLGNOMH_H2");
        }

        return sMujerDec;
    }

    //Compara las casillas, si lo encuentra escribe el valor en la partida
    //si no lo encuentra, escribe 0
    private static void escribirAutonomica(IMotor motor,
                                           int iCasillaCC,
                                           int iCasillaDec,
                                           String sDondeEscribo,
                                           double dValor)
    {
        // Writing "0" when the codes differ clears any amount left from an earlier calculation.
        // For example, region 5 with annex 5 and value 150 writes "150.0", while region 7 with
        // annex 5 writes "0".
        if (iCasillaCC==iCasillaDec)
        {
            motor.establecerPartida(sDondeEscribo,""+dValor);
        }
        else
        {
            motor.establecerPartida(sDondeEscribo,"0");
        }
    }

    //Compara las casillas, si lo encuentra escribe el valor y el NIF en las partidas
    //si no lo encuentra, escribe 0 y deja el NIF vacío
    private static void escribirAutonomicaConNIF(IMotor motor,
                                            int iCasillaCC,
                                            int iCasillaDec,
                                            String sDondeEscribo,
                                            double dValor,
                                            String sDondeEscribo2,
                                            String sValor2)
    {
        if (iCasillaCC==iCasillaDec)
        {
            motor.establecerPartida(sDondeEscribo,""+dValor);
            // The NIF is stored only with a non-zero amount; a zero amount or a code mismatch
            // clears it.
            if (dValor!=0)
            {
                motor.establecerPartida(sDondeEscribo2,sValor2);
            }
            else
            {
                motor.establecerPartida(sDondeEscribo2,"");
            }
        }
        else
        {
            motor.establecerPartida(sDondeEscribo,"0");
            motor.establecerPartida(sDondeEscribo2,"");
        }
    }

    private static long siguienteRegistro(long lRegistroActual, long lRegistrosTotal, IMotor motor, String sContrato)
    {
        long lSalida;
        lSalida=lRegistroActual;
        // Moves to the next record unless the current identifier equals the total. At the last
        // record it returns its input unchanged, which callers use as their stop signal.
        if (lRegistroActual!=lRegistrosTotal)
        {
            lSalida=motor.moveNext(sContrato);
        }
        return lSalida;
    }

    private static boolean condicionCAN8 (int i, int iAnio, int iCasilla, int iCont)
    {
        boolean bSalida;
        // True when grade i is above 0, the child was born after 1992 without OTRS 1 (or OTRS is 2
        // or 4), and the slot's BFALLH is not "true". Because && binds before ||, OTRS 2 or 4
        // qualifies whatever the year. For example, grade 1, born 1980, OTRS 2 gives true; the
        // same with OTRS 0 gives false.
        bSalida= ((i>0) && (iAnio>1992 && iCasilla!=1 || iCasilla==2 || iCasilla==4) && (!sFALLH[iCont].equals("true")));
        return bSalida;
    }
    /**
     * Gives 100 for "true" in any letter case, else 0; callers pass "" for absent members.
     */
    private static double devuelveCAN15(String sPartida)
    {
        double dSalida = 0;
        if (sPartida.equalsIgnoreCase("true")){dSalida=100;}
        return dSalida;
    }
    /**
     * Returns 1 when the child's link equals the code ignoring case, else 0. The link must not be
     * null, because equalsIgnoreCase is called on it.
     */
    private static int sumaVincu (String sVinc, String sContsrato)
    {
        int iSalida = 0;
        if (sContsrato.equalsIgnoreCase(sVinc)){iSalida++;}
        return iSalida;
    }

    // Calculo el porcentaje de deduccion en funcion del vinculo familiar
    private static double calculaPDCL2 (Declarantes decVentanaCasilla, Declarantes decPrincipal, Declarantes decSecundaria, String sVinculo, int iCcaaDecD, int iCcaaDecC, IMotor motor, String sCondicionE, String sDecc)
    {
        // Share of a child's CL2 amount for one spouse's return; decVentanaCasilla is the starting
        // return. Principal rules: A is 0.5 if iCcaaDecD is 8, otherwise 0.5 only with INDV "true"
        // and sCondicionE "false", else 1; B is 1; D is 1 unless sDecc is "false"; C and E are 0.
        // Secondary rules: A is 0.5 if iCcaaDecC is 8, else 1; C is 1; E follows the D rule; B and
        // D are 0. A role equal to neither gives 0.
        double dSalida = 0;

        if (decVentanaCasilla.equals(decPrincipal))
        {
            if (sVinculo.equalsIgnoreCase("A"))
            {
                if (iCcaaDecD == 8)
                {
                    dSalida = 0.5;
                }
                else
                {
                    // INDV is read from the engine passed in, which is the return being computed
                    // and not necessarily the starting one.
                    if (motor.obtenerPartidaString("INDV").equalsIgnoreCase("true"))
                    {
                        if (sCondicionE.equalsIgnoreCase("false"))
                        {
                            dSalida = 0.5;
                        }
                        else
                        {
                            dSalida= 1.0;
                        }
                    }
                    else
                    {
                        dSalida= 1.0;
                    }
                }
            }
            if (sVinculo.equalsIgnoreCase("B"))
            {
                dSalida= 1.0;
            }
            if (sVinculo.equalsIgnoreCase("D"))
            {
                if (sDecc.equalsIgnoreCase("false"))
                {
                    dSalida= 0.5;
                }
                else
                {
                    dSalida= 1.0;
                }
            }
            if (sVinculo.equalsIgnoreCase("C") || sVinculo.equalsIgnoreCase("E"))
            {
                dSalida= 0.0;
            }
        }

        if (decVentanaCasilla.equals(decSecundaria))
        {
            if (sVinculo.equalsIgnoreCase("A"))
            {
                if (iCcaaDecC == 8)
                {
                    dSalida= 0.5;
                }
                else
                {
                    dSalida= 1.0;
                }
            }
            if (sVinculo.equalsIgnoreCase("C"))
            {
                dSalida= 1.0;
            }
            if (sVinculo.equalsIgnoreCase("E"))
            {
                if (sDecc.equalsIgnoreCase("false"))
                {
                    dSalida = 0.5;
                }
                else
                {
                    dSalida= 1.0;
                }
            }
            if (sVinculo.equalsIgnoreCase("B") || sVinculo.equalsIgnoreCase("D"))
            {
                dSalida = 0.0;
            }
        }
        return dSalida;
    }
}
