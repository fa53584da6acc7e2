package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Valencian regional deductions VA2 to VA5 for the 2010 return; each method writes the current
 * filer's figure, then the partner's, then the joint one.
 */
public final class CalculosAnxBP4 {

    /**
     * Always returns "true". With recalcular false, only VA2 and the regional totals are updated,
     * and the caller must run the final recalculation itself.
     */
    public static String valenciaVA2(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);

        int CCAACon = calculaCCAACon(cualDec);
        int CCAADec = calculaCCAADec(cualDec);

        //VA2
        double vva2 = 0.0d;
        int VA2NumConyuges = obtenerValorPartidaInt("CONVVA2");
        int VA2NumConyuges1 = 1;
        // CONVVA2 equal to 1 halves this filer's DEC1VA2 share: 224 / 2 = 112.
        if (VA2NumConyuges == 1) {
            VA2NumConyuges1 = 2;
        }

        double VA2COM1 = 0;
        String VA2COM1s = motor.obtenerPartidaString("COM1VA2");
        if (VA2COM1s.equalsIgnoreCase("true")) {
            VA2COM1 = 1;
        }
        double VA2DEC1 = 0;
        String VA2DEC1s = motor.obtenerPartidaString("DEC1VA2");
        if (VA2DEC1s.equalsIgnoreCase("true")) {
            VA2DEC1 = 1;
        }
        // When the partner's region is 17, the shared COM1VA2 item counts half for this filer (0.5
        // × 224 = 112); otherwise it counts in full.
        if (CCAACon == 17) {
            vva2 = CalculosRenta.redondea(224.0d * (VA2DEC1 / VA2NumConyuges1 + 0.5 * (VA2COM1)), 2);
        } else {
            vva2 = CalculosRenta.redondea(224.0d * (VA2DEC1 / VA2NumConyuges1 + VA2COM1), 2);
        }
        // The figure goes under the filer's own region code; the region 17 argument ties it to the
        // Valencian deduction.
        escribirAutonomica(motor, CCAADec, 17, "VA2", vva2);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        // From here on, motor points at the other partner's return. The partner is only processed
        // when a spouse exists or the current return is already the spouse's.
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        VA2NumConyuges = 0;
        int VA2NumConyuges2 = 1;
        double VA2DEC2 = 0;
        if (bConyuge) {
            // This read comes after the switch, so it gives the partner's CONVVA2, not the
            // filer's.
            VA2NumConyuges = obtenerValorPartidaInt("CONVVA2");
            if (VA2NumConyuges == 1) {
                VA2NumConyuges2 = 2;
            }
            VA2DEC1s = motor.obtenerPartidaString("DEC1VA2");
            if (VA2DEC1s.equalsIgnoreCase("true")) {
                VA2DEC2 = 1;
            }
            vva2 = 0;
            // Mirrors the first block with the regions swapped: the halving of COM1VA2 depends on
            // the filer's region, while writing VA2 at all depends on the partner's region.
            if (CCAADec == 17) {
                vva2 = CalculosRenta.redondea(224.0d * (VA2DEC2 / VA2NumConyuges2 + 0.5 * (VA2COM1)), 2);
            } else {
                vva2 = CalculosRenta.redondea(224.0d * (VA2DEC2 / VA2NumConyuges2 + VA2COM1), 2);
            }
            if (CCAACon == 17) {
                motor.establecerPartida("VA2", vva2 + "");
            } else {
                motor.establecerPartida("VA2", "0");
            }
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        // CAOC is read after the partner switch, so it comes from whichever return is active at
        // that point.
        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Joint figure: both individual shares plus COM1VA2 in full, e.g. 224 × (1/2 + 1 + 1)
            // = 672. VA2DEC2 and VA2NumConyuges2 stay 0 and 1 when there is no partner.
            vvj = CalculosRenta.redondea(224.0d * (VA2DEC1 / VA2NumConyuges1 + VA2DEC2 / VA2NumConyuges2 + VA2COM1), 2);
            escribirAutonomica(motor, AA6701, 17, "VA2", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        // The active return is restored to the caller's before the optional recalculation, and
        // again after it, because those calls may change it.
        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }
        return "true";
    }


    /**
     * VA3 adds 224 for each MENOR item and 275 for each HIJOS item. Each partner's own items are
     * divided by their NUM1VA3, and the shared CJ items are halved when the partner also lives in
     * region 17.
     */
    public static String valenciaVA3(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);

        int CCAACon = calculaCCAACon(cualDec);
        int CCAADec = calculaCCAADec(cualDec);

        //VA3
        double vva3 = 0;
        double VA3MENORCJ = obtenerValorPartidaDob("MENORCJVA3");
        double VA3HIJOSCJ = obtenerValorPartidaDob("HIJOSCJVA3");
        double VA3MENORD1 = obtenerValorPartidaDob("MENORDVA3");
        double VA3HIJOSD1 = obtenerValorPartidaDob("HIJOSDVA3");
        int VA3NUMCUSTODIOS1 = 1;
        // NUM1VA3 is only read when the filer has own items. Otherwise the divisor stays 1, and
        // the sum is 0 anyway.
        if ((VA3MENORD1 + VA3HIJOSD1) != 0) {
            VA3NUMCUSTODIOS1 = porDefectoUnoInt("NUM1VA3");
        }
        if (CCAACon == 17) {
            // Example with region 17 partner, one own MENOR, NUM1VA3 = 2 and one shared HIJOS: 224
            // × 0.5 + 275 × 0.5 = 249.50.
            vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD1 / VA3NUMCUSTODIOS1 + 0.5 * VA3MENORCJ) +
                    275.0d * (VA3HIJOSD1 / VA3NUMCUSTODIOS1 + 0.5 * VA3HIJOSCJ), 2);
        } else {
            vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD1 / VA3NUMCUSTODIOS1 + VA3MENORCJ) +
                    275.0d * (VA3HIJOSD1 / VA3NUMCUSTODIOS1 + VA3HIJOSCJ), 2);
        }

        escribirAutonomica(motor, CCAADec, 17, "VA3", vva3);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }

        double VA3MENORD2 = 0;
        double VA3HIJOSD2 = 0;
        int VA3NUMCUSTODIOS2 = 1;
        if (bConyuge) {
            VA3MENORD2 = obtenerValorPartidaDob("MENORDVA3");
            VA3HIJOSD2 = obtenerValorPartidaDob("HIJOSDVA3");
            if ((VA3MENORD2 + VA3HIJOSD2) != 0) {
                VA3NUMCUSTODIOS2 = porDefectoUnoInt("NUM1VA3");
            }
            vva3 = 0;
            if (CCAADec == 17) {
                vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD2 / VA3NUMCUSTODIOS2 + 0.5 * VA3MENORCJ) +
                        275.0d * (VA3HIJOSD2 / VA3NUMCUSTODIOS2 + 0.5 * VA3HIJOSCJ), 2);
            } else {
                vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD2 / VA3NUMCUSTODIOS2 + VA3MENORCJ) +
                        275.0d * (VA3HIJOSD2 / VA3NUMCUSTODIOS2 + VA3HIJOSCJ), 2);
            }

            // The partner's VA3 is filed under the partner's region, CCAACon, because motor now
            // points at the partner's return.
            escribirAutonomica(motor, CCAACon, 17, "VA3", vva3);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Here the MENOR and HIJOS parts are rounded separately and then added, and the shared
            // items count in full.
            vvj = CalculosRenta.redondea(224.0d * (VA3MENORCJ + VA3MENORD1 / VA3NUMCUSTODIOS1 + VA3MENORD2 / VA3NUMCUSTODIOS2), 2)
                    + CalculosRenta.redondea(275.0d * (VA3HIJOSCJ + VA3HIJOSD1 / VA3NUMCUSTODIOS1 + VA3HIJOSD2 / VA3NUMCUSTODIOS2), 2);
            escribirAutonomica(motor, AA6701, 17, "VA3", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }
        return "true";
    }


    /**
     * VA4 uses fixed amounts. CAT1 gives 204 and CAT2 gives 464, halved to 102 and 232 when the
     * partner's region is 17. The T variants divide the full amount by NUMVA4.
     */
    public static String valenciaVA4(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);
        int CCAACon = calculaCCAACon(cualDec);
        int CCAADec = calculaCCAADec(cualDec);

        //VA4
        double vva4 = 0;
        String VA4CAT1 = motor.obtenerPartidaString("CAT1VA4");
        String VA4CAT2 = motor.obtenerPartidaString("CAT2VA4");
        String VA4CAT1T = motor.obtenerPartidaString("CAT1TVA4");
        String VA4CAT2T = motor.obtenerPartidaString("CAT2TVA4");
        // porDefectoUnoInt reads NUMVA4, and by its name falls back to 1 when the item is unset,
        // which keeps the divisions defined.
        int VA4NUMCONTRATOS = porDefectoUnoInt("NUMVA4");
        if (VA4CAT1.equalsIgnoreCase("true") ||
                VA4CAT2.equalsIgnoreCase("true") ||
                VA4CAT1T.equalsIgnoreCase("true") ||
                VA4CAT2T.equalsIgnoreCase("true")) {
            // Later checks overwrite earlier ones, so only one category counts. Precedence is CAT2
            // over CAT1, and the non-T flags over the T flags.
            if (VA4CAT1T.equalsIgnoreCase("true")) {
                vva4 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS, 2);
            }
            if (VA4CAT2T.equalsIgnoreCase("true")) {
                vva4 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS, 2);
            }
            if (CCAACon == 17) {
                if (VA4CAT1.equalsIgnoreCase("true")) {
                    vva4 = 102.0;
                }
                if (VA4CAT2.equalsIgnoreCase("true")) {
                    vva4 = 232.0;
                }
            } else {
                if (VA4CAT1.equalsIgnoreCase("true")) {
                    vva4 = 204.0;
                }
                if (VA4CAT2.equalsIgnoreCase("true")) {
                    vva4 = 464.0;
                }
            }
        }
        escribirAutonomica(motor, CCAADec, 17, "VA4", vva4);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        String VA4CAT1T2 = "";
        String VA4CAT2T2 = "";
        int VA4NUMCONTRATOS2 = 1;
        if (bConyuge) {
            VA4CAT1T2 = motor.obtenerPartidaString("CAT1TVA4");
            VA4CAT2T2 = motor.obtenerPartidaString("CAT2TVA4");
            VA4NUMCONTRATOS2 = porDefectoUnoInt("NUMVA4");
            vva4 = 0;
            // CAT1VA4 and CAT2VA4 are not re-read here; the partner's figure reuses the filer's
            // non-T flags, with only the T flags taken from the partner.
            if (VA4CAT1.equalsIgnoreCase("true") ||
                    VA4CAT2.equalsIgnoreCase("true") ||
                    VA4CAT1T2.equalsIgnoreCase("true") ||
                    VA4CAT2T2.equalsIgnoreCase("true")) {
                if (VA4CAT1T2.equalsIgnoreCase("true")) {
                    vva4 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS2, 2);
                }
                if (VA4CAT2T2.equalsIgnoreCase("true")) {
                    vva4 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS2, 2);
                }
                if (CCAADec == 17) {
                    if (VA4CAT1.equalsIgnoreCase("true")) {
                        vva4 = 102.0;
                    }
                    if (VA4CAT2.equalsIgnoreCase("true")) {
                        vva4 = 232.0;
                    }
                } else {
                    if (VA4CAT1.equalsIgnoreCase("true")) {
                        vva4 = 204.0;
                    }
                    if (VA4CAT2.equalsIgnoreCase("true")) {
                        vva4 = 464.0;
                    }
                }
            }
            escribirAutonomica(motor, CCAACon, 17, "VA4", vva4);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (VA4CAT1.equalsIgnoreCase("true") ||
                    VA4CAT2.equalsIgnoreCase("true") ||
                    VA4CAT1T.equalsIgnoreCase("true") ||
                    VA4CAT2T.equalsIgnoreCase("true") ||
                    VA4CAT1T2.equalsIgnoreCase("true") ||
                    VA4CAT2T2.equalsIgnoreCase("true")) {
                // Joint VA4: a non-T flag gives both partners the halved amount, e.g. CAT2 gives
                // 232 + 232 = 464. A partner's own T flag replaces their half.
                double r1 = 0;
                double r2 = 0;
                if (VA4CAT1.equalsIgnoreCase("true")) {
                    r1 = 102.0;
                    r2 = 102.0;
                }
                if (VA4CAT2.equalsIgnoreCase("true")) {
                    r1 = 232.0;
                    r2 = 232.0;
                }
                if (VA4CAT1T.equalsIgnoreCase("true")) {
                    r1 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS, 2);
                }
                if (VA4CAT2T.equalsIgnoreCase("true")) {
                    r1 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS, 2);
                }
                if (VA4CAT1T2.equalsIgnoreCase("true")) {
                    r2 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS2, 2);
                }
                if (VA4CAT2T2.equalsIgnoreCase("true")) {
                    r2 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS2, 2);
                }
                vvj = r1 + r2;
            }
            escribirAutonomica(motor, AA6701, 17, "VA4", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }
        return "true";
    }


    /**
     * VA5 takes 15% of each of the three VAL2x amounts, capped by 270 prorated over MESESxVA5 days
     * and by s = 270. It applies only when the income limit holds and bm1 is set.
     */
    public static String valenciaVA5(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);

        int CCAADec = calculaCCAADec(cualDec);
        //VA5
        IMotor motorX = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        double vva5 = 0;
        double mv1, mv2, mv3;
        double s = 270;
        mv1 = calculosMU3VA5Y9();
        double m1 = 0;
        if (Irpf2010.isBConyuge()) {
            motorX = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            m1 = calculosMU3VA5Y9();
        }
        String casadoX = motorX.obtenerPartidaString("CASADO");
        boolean bm1 = false;
        // For a married filer outside INDV, both partners must have a nonzero calculosMU3VA5Y9
        // result; otherwise the filer's result alone decides bm1.
        if (!motorX.obtenerPartidaString("INDV").equalsIgnoreCase("true") && casadoX.equalsIgnoreCase("true")) {
            if (m1 != 0 && mv1 != 0) {
                bm1 = true;
            }
        } else {
            if (mv1 != 0) {
                bm1 = true;
            }
        }

        String DECFAL = "";

        mv1 = 0;
        DECFAL = motorX.obtenerPartidaString("DECFAL");
        double diasFal = 365;
        // An empty or "0.0" DECFAL keeps a full year of 365 days; otherwise the days from
        // 31/12/2009 to DECFAL prorate both the limit and the cap.
        if (!((DECFAL == null) || (DECFAL.equalsIgnoreCase("")) || (DECFAL.equalsIgnoreCase("0.0")))) {
            diasFal = FuncionesRenta.totalDias("31122009", DECFAL);
        }

        //Datos de la declaracion y motor
        motor = FuncionesRenta.irDeclaracion(cualDec);

        double VA5MESES1F = obtenerValorPartidaDobVA5("MESES1VA5");
        // A zero day count means a full year, so the cap stays at 270.
        if (VA5MESES1F == 0) {
            VA5MESES1F = 365;
        }
        double VA5MESES2F = obtenerValorPartidaDobVA5("MESES2VA5");
        if (VA5MESES2F == 0) {
            VA5MESES2F = 365;
        }
        double VA5MESES3F = obtenerValorPartidaDobVA5("MESES3VA5");
        if (VA5MESES3F == 0) {
            VA5MESES3F = 365;
        }
        double VAL21VA5 = obtenerValorPartidaDob("VAL21VA5");
        double VAL22VA5 = obtenerValorPartidaDob("VAL22VA5");
        double VAL23VA5 = obtenerValorPartidaDob("VAL23VA5");
        double BLGRALV = obtenerValorPartidaDob("BLGRAL");
        double BLAHOJV = obtenerValorPartidaDob("BLAHOJ");

        double VA5MESES1C, VA5MESES2C, VA5MESES3C, VAL21VA5C, VAL22VA5C, VAL23VA5C;
        mv1 = 0;
        mv2 = 0;
        mv3 = 0;
        double mv10 = 0;
        double mv11 = 0;
        if (cualDec.equals(Declarantes.Declarante)) {
            if (bm1) {
                // Income limit 27790 prorated by days, e.g. 182.5 days gives 13895.00. The spouse
                // branch below uses the fixed 27790 and 365 days.
                if (BLGRALV + BLAHOJV <= CalculosRenta.redondea(27790.0d * diasFal / 365.0d, 2)) {
                    double a1 = CalculosRenta.redondea(0.15d * VAL21VA5, 2);
                    double a11 = CalculosRenta.redondea(270.0d * VA5MESES1F / diasFal, 2);
                    // Min of 15% and the prorated cap, then of s: VAL21VA5 = 2000 gives 300,
                    // limited to 270 × 365/365 = 270.
                    mv1 = limitarS(limitarS(a1, a11), s);
                    double a2 = CalculosRenta.redondea(0.15d * VAL22VA5, 2);
                    double a21 = CalculosRenta.redondea(270.0d * VA5MESES2F / diasFal, 2);
                    mv2 = limitarS(limitarS(a2, a21), s);
                    double a3 = CalculosRenta.redondea(0.15d * VAL23VA5, 2);
                    double a31 = CalculosRenta.redondea(270.0d * VA5MESES3F / diasFal, 2);
                    mv3 = limitarS(limitarS(a3, a31), s);
                    vva5 = mv1 + mv2 + mv3;
                }
            }
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            if (bm1) {
                if (BLGRALV + BLAHOJV <= 27790.0) {
                    double a1 = CalculosRenta.redondea(0.15d * VAL21VA5, 2);
                    double a11 = CalculosRenta.redondea(270.0d * VA5MESES1F / 365, 2);
                    mv1 = limitarS(limitarS(a1, a11), s);
                    double a2 = CalculosRenta.redondea(0.15d * VAL22VA5, 2);
                    double a21 = CalculosRenta.redondea(270.0d * VA5MESES2F / 365, 2);
                    mv2 = limitarS(limitarS(a2, a21), s);
                    double a3 = CalculosRenta.redondea(0.15d * VAL23VA5, 2);
                    double a31 = CalculosRenta.redondea(270.0d * VA5MESES3F / 365, 2);
                    mv3 = limitarS(limitarS(a3, a31), s);
                    vva5 = mv1 + mv2 + mv3;
                }
            }
        }

        escribirAutonomica(motor, CCAADec, 17, "VA5", vva5);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        boolean bConyuge = false;
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        // Defaults for when there is no partner: full-year periods and zero amounts, so the
        // partner terms add nothing to the joint sum.
        VA5MESES1C = 365;
        VA5MESES2C = 365;
        VA5MESES3C = 365;
        VAL21VA5C = 0;
        VAL22VA5C = 0;
        VAL23VA5C = 0;

        if (bConyuge) {
            VA5MESES1C = obtenerValorPartidaDobVA5("MESES1VA5");
            if (VA5MESES1C == 0) {
                VA5MESES1C = 365;
            }
            VA5MESES2C = obtenerValorPartidaDobVA5("MESES2VA5");
            if (VA5MESES2C == 0) {
                VA5MESES2C = 365;
            }
            VA5MESES3C = obtenerValorPartidaDobVA5("MESES3VA5");
            if (VA5MESES3C == 0) {
                VA5MESES3C = 365;
            }

            VAL21VA5C = obtenerValorPartidaDob("VAL21VA5");
            VAL22VA5C = obtenerValorPartidaDob("VAL22VA5");
            VAL23VA5C = obtenerValorPartidaDob("VAL23VA5");
        }

        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            mv10 = 0;
            mv11 = 0;
            double BLGRALCA = obtenerValorPartidaDob("BLGRAL");
            double BLAHOJCA = obtenerValorPartidaDob("BLAHOJ");
            if (bm1) {
                // The joint limit is 44955, applied to the family unit's own BLGRAL and BLAHOJ,
                // which are read after the switch to UnidadFamiliar. Here each term is capped only
                // by its prorated amount, not by s.
                if (BLGRALCA + BLAHOJCA <= 44955.0) {
                    mv10 = limitarS(CalculosRenta.redondea(0.15d * VAL21VA5, 2), CalculosRenta.redondea(270.0d * VA5MESES1F / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL21VA5C, 2), CalculosRenta.redondea(270.0d * VA5MESES1C / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL22VA5, 2), CalculosRenta.redondea(270.0d * VA5MESES2F / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL22VA5C, 2), CalculosRenta.redondea(270.0d * VA5MESES2C / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL23VA5, 2), CalculosRenta.redondea(270.0d * VA5MESES3F / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL23VA5C, 2), CalculosRenta.redondea(270.0d * VA5MESES3C / 365, 2));

                    // mv11 is always 0 here, so vvj equals mv10.
                    vvj = mv10 + mv11;
                }
            }

            escribirAutonomica(motor, AA6701, 17, "VA5", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }

        return "true";
    }

    /**
     * String overload for callers that pass the flag as text; anything other than "true" (ignoring
     * case) means false.
     */
    public static String valenciaVA6(String recalcular) {
        return valenciaVA6(Boolean.parseBoolean(recalcular));
    }
}
