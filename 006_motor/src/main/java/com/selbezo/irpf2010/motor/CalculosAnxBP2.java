package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {
	
	private static final int VME = 0;				
    private static final int CHIJOS = 12;				
    private static final int CMESES = 12;				
    private static final int CPOSINIANYO = 6;				
    private static final int CPOSFINANYO = 10;	
    
    // Declaraciones a nivel de clase
    private static int ind;							// Indice para los arrays	 
    /**
     * These arrays are static and shared by every call; each calculation fills them from index VME
     * and ind tells how many slots are valid.
     */
    private static String[] sVincu = new String[CHIJOS];	
    private static String[] sMinus = new String[CHIJOS];
    private static String[] sFALLH = new String[CHIJOS];
    private static String[] sOTRS = new String[CHIJOS];
    private static String[] sRSUP = new String[CHIJOS];
    private static String[] sDECOM = new String[CHIJOS];
    private static int[] anyoNac = new int[CHIJOS];
    private static int[] anyoAdop = new int[CHIJOS];
	// Fechas de nacimiento y de adopción de cada hijo
    private static String[] sFNac = new String[CHIJOS];
    private static String[] sFAdop = new String[CHIJOS];
    private static int[] iCalculo = new int[CHIJOS];
    private static double dIMPO;
    private static String sNIFO;

    private CalculosAnxBP2() {
    }

    public static void calculosPreviosCanariasYCastillaLeon() {
        Declarantes ndecla = null;
        try {
            ndecla = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestionDec = FuncionesRenta.irDeclaracion(ndecla);

        ind = VME;
        String sDec = "";
        anyoNac[ind] = 0;
        if (Irpf2010.isBHijo1()) {
            sDec = migestionDec.obtenerPartidaString("FNAC_H1");

            // Date strings are expected with the year in characters 6 to 9, as in dd/mm/yyyy; a
            // shorter or non numeric date makes substring or parseInt throw.
            anyoNac[ind] = Integer.parseInt(sDec.substring(CPOSINIANYO, CPOSFINANYO));
            sMinus[ind] = migestionDec.obtenerPartidaString("MINUS_H1");
            sFALLH[ind] = "false";
            sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS_H1");
            sRSUP[ind] = migestionDec.obtenerPartidaString("R8000_H1");
            sDECOM[ind] = migestionDec.obtenerPartidaString("DEVOL_H1");
            ++ind;
        }

        // Resets the next slot whether or not child 2 exists, so a stale year from a previous run
        // never remains where ind now points.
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

        // The loop stops when siguienteRegistro returns the same position as before, so an empty
        // table ends after one pass. Each accepted record uses a new slot, and more than CHIJOS
        // children in total would run past the arrays.
        tipo = migestionDec.moveFirst("DESCENDIENTES/HIJO");
        numReg = migestionDec.recordCount("DESCENDIENTES/HIJO");

        // Se recorren los registros mientras el siguiente sea distinto del actual
        while (tipo != anterior) {
            anyoNac[ind] = 0;
            sDec = ""; // Inicialización

            sDec = migestionDec.obtenerPartidaString("FNAC");
            // Records with an empty or "0" birth date are skipped and do not take a slot, so ind
            // counts only children with a date.
            if ((sDec != null) && (!sDec.equalsIgnoreCase(""))
                    && (!sDec.equalsIgnoreCase("0"))) {
                anyoNac[ind] = Integer.parseInt(sDec.substring(CPOSINIANYO, CPOSFINANYO));
                sMinus[ind] = migestionDec.obtenerPartidaString("MINUS");
                sFALLH[ind] = migestionDec.obtenerPartidaString("BFALLH");
                sOTRS[ind] = migestionDec.obtenerPartidaString("OTRS");
                // Children from the table have no R8000 or DEVOL fields here, so those flags are
                // fixed to "false"; for children 1 and 2 BFALLH is likewise fixed.
                sRSUP[ind] = "false";
                sDECOM[ind] = "false";
                ++ind;
            }

            anterior = tipo;
            tipo = siguienteRegistro(tipo, numReg, migestionDec, "DESCENDIENTES/HIJO");
        }
    }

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
        iCalculo[ind] = 0;
        anyoNac[ind] = 0;
        anyoAdop[ind] = 0;
        if (Irpf2010.isBHijo1()) {
            // iCalculo marks a child whose income from rentasHijos is above 1800; it is reset to 0
            // for each slot first.
            if (CalculosRenta.rentasHijos(1) > 1800.) {
                iCalculo[ind] = 1;
            }
            sFecha = migestionDec.obtenerPartidaString("FNAC_H1");
            // Nacimiento
            anyoNac[ind] = Integer.parseInt(sFecha.substring(CPOSINIANYO, CPOSFINANYO));
            sFNac[ind] = sFecha;
            sCon = "";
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

    public static String canariasCAN1(boolean bCopiar) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestion = FuncionesRenta.irDeclaracion(d);

        int campo = calculaCCAADec(d);
        String subapa = "CAN1";

        double lim1 = 0;
        double lim2 = 0;
        double dResu = 0;
        double dLim2 = 0;

        lim1 = obtenerValorPartidaDob("CINTAUT");
        double dImpo = obtenerValorPartidaDob("VAL31CAN1");

        // The result is the smaller of 10% of VAL31CAN1 and 10% of CINTAUT, each rounded to two
        // decimals. Example: VAL31CAN1 2000 and CINTAUT 15000 give min(200.00, 1500.00) = 200.00.
        lim2 = 0.1 * dImpo;
        dLim2 = CalculosRenta.redondea(lim2, 2);

        lim1 = 0.1 * lim1;
        // lim2 is reused here to hold the CINTAUT limit; the amount limit was already kept in
        // dLim2, so this order must not be swapped.
        lim2 = CalculosRenta.redondea(lim1, 2);

        dResu = limitarS(dLim2, lim2);

        escribirAutonomica(migestion, campo, 5,
        		subapa, dResu);

        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        int conyuge = 0;
        double dImpoCony = 0;

        // Switches the engine to the other spouse only to read its VAL31CAN1; conyuge stays 0 when
        // the declarant has no spouse, so dImpoCony adds nothing.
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

        // CAOC is read while the engine may still point at the other spouse, so it is that
        // declaration's value that the joint result is written under.
        int campoCon = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            dResu = 0.;
            migestion = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            lim1 = obtenerValorPartidaDob("CINTAUT");

            // For the joint return the amount limit is applied to the sum of both spouses'
            // amounts, while the cap uses the family unit's own CINTAUT.
            lim2 = 0.1 * (dImpo + dImpoCony);
            dLim2 = CalculosRenta.redondea(lim2, 2);

            lim1 = 0.1 * lim1;
            lim2 = CalculosRenta.redondea(lim1, 2);

            dResu = limitarS(dLim2, lim2);

            escribirAutonomica(migestion, campoCon, 5, subapa, dResu);

            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }

        // Return to the current declaration before the recalculation and before leaving, because
        // the calls above moved the engine to another declaration.
        migestion = FuncionesRenta.irDeclaracion(d);

        // CAN5 to CAN13 are run with false so they do not trigger this chain again, then totals
        // are closed for the joint field.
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

        // Same scheme as CAN1 but with a 20% rate on the amount; the cap stays at 10% of CINTAUT.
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

    public static String canariasCAN4(boolean bCopiar) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            // Logging
            AEATLogger.getLogger().fatal(e);
        }

        IMotor migestion = FuncionesRenta.irDeclaracion(d);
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

        double dDeDi5h2 = obtenerValorPartidaDob("CONCAN4");

        // The divisor stays 1.0 when DECCAN4 is zero so the later division never uses an unread
        // value; porDefectoUnoDob is only asked when there is something to divide.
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
        // Defaults for a declaration without spouse: zero base and zero deduction keep the spouse
        // terms out of the sums, and divisor 1.0 avoids dividing by zero.
        double dDivico = 1.0;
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
                if (dImpoDec4 <= 60000.0) {
                    dResu = CalculosRenta.redondea(1500 * ((dDeDiCon / dDivico) + 0.5 * (dDeDi5h2)), 2);
                } else {
                    dResu = CalculosRenta.redondea(1500 * ((dDeDiCon / dDivico) + dDeDi5h2), 2);
                }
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

        // Mirror of the spouse branch for the current declarant: CONCAN4 is halved only when the
        // spouse's BIGRALH is also at most 60000. dImpoDoce stays 0 with no spouse, so the half
        // share applies then as well.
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

        campoCon = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            dResu = 0.;
            migestion = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            double dDecti16d = obtenerValorPartidaDob("CINTAUT");

            double dDecti = obtenerValorPartidaDob("BIGRALH");

            double sti3 = 0.;

            // The joint return uses a higher base threshold of 80000 and adds CONCAN4 in full plus
            // each spouse's DECCAN4 divided by its NUM1CAN4 divisor. Example: 1 + 2/2 + 0 gives 2
            // units, 3000 before the 40% CINTAUT cap.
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
}
