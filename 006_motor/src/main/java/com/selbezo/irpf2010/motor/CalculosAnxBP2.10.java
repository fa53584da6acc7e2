package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {

    private static double dIMPO;
    private static String sNIFO;

    public static String castillaLeonCL5(boolean bAjustar) {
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
        // The CL5 amount is a fixed 656 and needs all three: DECCL5 set to "true", income minus
        // MPERFA at or below 18900, and, for the current person, a min value of 3 together with an
        // age over 64.
        if (sDecD.equalsIgnoreCase("true") && ((dEdas + dAhos - dMinI) <= 18900)) {
            if ((iMin == 3) && (iEdad > 64)) {
                dCuota = 656;
            }
        }
        escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        // The other spouse's declaration is only opened when a spouse exists. From the Conyuge
        // declaration the declarant is always opened.
        if (declarantes.equals(Declarantes.Declarante) && Irpf2010.isBConyuge() == true) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bConyuge = true;
        } else if (declarantes.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bConyuge = true;
        }

        if (bConyuge) {
            sDecC = motor.obtenerPartidaString("DECCL5");
            if (declarantes.equals(Declarantes.Declarante)) {
                // sDecO ends up holding the declarant's flag and sDecN the spouse's, whichever one
                // is being processed. With no spouse, sDecN stays blank, so the spouse never
                // qualifies.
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

        iCCAA = obtenerValorPartidaInt("CAOC");
        double dCuota1 = 0.0D;
        double dCuota2 = 0.0D;

        if (Irpf2010.isBConjunta()) {
            double dEdasC, dAhosC, dMinC;
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dEdasC = obtenerValorPartidaDob("BIGRALH");
            dAhosC = obtenerValorPartidaDob("BIAHOH");
            dMinC = obtenerValorPartidaDob("MPERFA");
            // The joint amount is 0 if the family income goes over 31500 or if neither spouse has
            // DECCL5 set; otherwise each spouse who qualifies adds 656, up to 1312 in total.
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

        // The current person's declaration is selected again so that the caller finds the same
        // active declaration it started with.
        motor = FuncionesRenta.irDeclaracion(declarantes);
        if (bAjustar == true) {
            terminarCalculos(declarantes, iCCAA, iAnexo);
            motor = FuncionesRenta.irDeclaracion(declarantes);
        }

        return "true";
    }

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
        // The individual CL6 amount is 5% of VAL31CL6 capped at 9015, so it is at most 450.75; for
        // example 6000 gives 300.00.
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

        // dBase collects only the pieces of spouses under 36 whose CAC value is 8; with no
        // qualifying spouse it stays 0 and the joint CL6 amount is 0.
        double dBase = 0.0D;

        if (Irpf2010.isBConjunta()) {
            double dEdasC, dAhosC, dMinC;
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            dEdasC = obtenerValorPartidaDob("BIGRALH");
            dAhosC = obtenerValorPartidaDob("BIAHOH");
            dMinC = obtenerValorPartidaDob("MPERFA");
            dCuota = 0.0D;
            if ((dEdasC + dAhosC - dMinC) <= 31500) {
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
        // The CL7 base is the smallest of VAL31CL7 and 10% of BLGRAL plus BLAHOJ, and never below
        // 0; for example 20000 + 1000 gives a cap of 2100.00, so a VAL31CL7 of 3000 gives a base
        // of 2100.00 and an amount of 315.00.
        dBasO = CalculosRenta.redondea(0.1D * (dEdas + dAhos), 2);
        dBasO = limitarS(dVal31O, dBasO);
        dBasO = limitarI(dBasO, 0.0D);
        dCuota = CalculosRenta.redondea(0.15D * dBasO, 2);

        escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
        // BASEDCL7 is stored so that castillaLeonCL8 can take away what CL7 has already used from
        // the shared 10% cap.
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
            dBase = CalculosRenta.redondea(0.1D * (dEdasC + dAhosC), 2);
            // In joint filing both spouses' VAL31CL7 amounts share one 10% cap, worked out from
            // the family unit's BLGRAL and BLAHOJ.
            dBase = limitarS(dVal31O + dVal31N, dBase);
            dBase = limitarI(dBase, 0.0D);
            dCuota = CalculosRenta.redondea(0.15D * dBase, 2);

            escribirAutonomica(motor, iCCAA, iAnexo, sCC, dCuota);
            motor.establecerPartida("BASEDCL7", "" + dBase);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        motor = FuncionesRenta.irDeclaracion(declarantes);
        // CL8 is recalculated here, without adjusting, because its cap depends on the BASEDCL7
        // just written; it must run after the switch back to the current declaration.
        castillaLeonCL8(false);
        if (bAjustar == true) {
            terminarCalculos(declarantes, iCCAA, iAnexo);
            motor = FuncionesRenta.irDeclaracion(declarantes);
        }

        return "true";
    }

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
        // dBase1 is not rounded before the subtraction; only the difference is rounded. For
        // example, 10% of 21000 is 2100, and with 1500 already used by CL7 the CL8 base is capped
        // at 600.
        dBase1 = 0.1D * (dEdas + dAhos);
        dBase2 = obtenerValorPartidaDob("BASEDCL7");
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
            // BASEDCL7 is read from the family unit declaration, so it is the joint base that
            // castillaLeonCL7 wrote.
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
            // MR1CL9 and MR2CL9 sort each of the two amounts: a value of 1 takes it into the 15%
            // part, while 2 or any other value leaves it in the 20% part. The 15% part is capped
            // at 459 and the 20% part at 612, then the sum is capped again at 612.
            double dImpO = CalculosRenta.redondea(0.15D * (dImp1 * iMr1 + dImp2 * iMr2), 2);
            // For example, 2000 at 15% gives 300, and 1500 at 20% gives 300; the total 600 is
            // under 612, so dCuota is 600.
            double dImpN = limitarS(dImpO, 459.0D);
            dImpN += limitarS(CalculosRenta.
                    redondea(0.2D * (dImp1 + dImp2 - (dImp1 * iMr1 + dImp2 * iMr2)), 2), 612.0D);
            dCuota = limitarS(dImpN, 612.0D);
            if (dCuota > 0) {
                // The NIF written is the one that goes with the larger amount; if that NIF is
                // blank, the other one is used. Ties go to the first amount.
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
                // If the person does not qualify, dCuota stays 0 and sNif5 stays blank, so the
                // write clears earlier values.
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

        // The iMr1C and iMr2C flags default to 0 and are only set to 1 when MR is 1, which gives
        // the same sorting as for a single declaration.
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
                // Each spouse's part only counts if that spouse is under 36; the joint income
                // limit of 31500 is tested once for the whole family unit.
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
                // The joint caps apply to the sum of both spouses: 459 for the 15% parts, 612 for
                // the 20% parts, and 612 for the overall total.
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
                    // dIMPO and sNIFO are static fields, reset here before the helpers below fill
                    // in sNIFO, which is written on the next line. If the amount is 0 or the
                    // income test fails, sNIFO is not reset on that path and keeps any value left
                    // from an earlier run.
                    dIMPO = 0.0D;
                    sNIFO = "";

                    if ((dImpOD1 + dImpND1 > 0.0D) && (dImpOC + dImpNC > 0.0D)) {
                        escribirNIFCL9ConjConCony(motor);
                    } else if (dImpOD1 + dImpND1 > 0.0D) {
                        escribirNIFCL9Conj1Dec(Declarantes.Declarante);
                    } else {
                        escribirNIFCL9Conj1Dec(Declarantes.Conyuge);
                    }

                    // The helpers can switch the active declaration, so the family unit is
                    // selected again before the joint write.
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

}
