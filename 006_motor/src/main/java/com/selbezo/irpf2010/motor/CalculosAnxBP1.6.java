package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase auxiliar para realizar calculos del motor.
 * 
 */
public final class CalculosAnxBP1 {

    /**
     * These are per-member values for the declarant (D), spouse (C) and children (H1, H2), used by
     * the joint PA6 and PA7 checks. Being static, they hold whatever was last stored in them when
     * the joint checks read them.
     */
    private static double dVALORE1D;
    private static double dVALORE4D;
    private static double dVALORE5D;
    private static double dVALORFD;
    private static double dVALORE1C;
    private static double dVALORE4C;
    private static double dVALORE5C;
    private static double dVALORFC;
    private static double dVALORE1H1;
    private static double dVALORE4H1;
    private static double dVALORE5H1;
    private static double dVALORFH1;
    private static double dVALORE1H2;
    private static double dVALORE4H2;
    private static double dVALORE5H2;
    private static double dVALORFH2;

    /**
     * Computes the Asturias PA5 deduction and the NIF that goes with it, first for the current
     * declaration and then, for a joint return, for the family unit.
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
        // The amounts must exceed 10% of BIGRALH plus BIAHOH, and that base must be at most 24761.
        // With a base of 20000, the amounts must total more than 2000.
        if (possT118 > 0.1 * (dBigralH + dBiahoH) && dBigralH + dBiahoH <= 24761) {
            // An MR value of -1 is treated as 0, so that amount is weighted at 10% instead of 15%.
            if (iMR1PA5 == -1) {
                iMR1PA5 = 0;
            }
            if (iMR2PA5 == -1) {
                iMR2PA5 = 0;
            }
            // Each amount counts at 15% when its MR flag is 1 and at 10% when it is 0. For
            // example, IMP1 3000 with MR1 1 and IMP2 2000 with MR2 0 give 450 and 200 before the
            // 600 and 450 limits, and 650 before the final 600 limit on the sum.
            dPA5 = limitarS(
                    limitarS(CalculosRenta.redondea(0.15 * (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5), 2), 600.00)
                            + limitarS(
                                    CalculosRenta.redondea(0.10 * (dIMP1PA5 + dIMP2PA5 - (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5)),
                                            2), 450.00), 600.00);
            if (dPA5 > 0) {
                // The NIF of the larger amount is kept, falling back to the other NIF when it is
                // empty. On a tie the second NIF is preferred, because the test is strict.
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

        if (calculaccaaconj != 0) {
            declarante1IMP1PA5 = obtenerValorPartidaDob("IMP1PA5");
            iDeclarante1MR1PA5 = obtenerValorPartidaInt("MR1PA5");
            conyuge1conyugeIMP2PA5 = obtenerValorPartidaDob("IMP2PA5");
            iConyuge1ConyugeMR2PA5 = obtenerValorPartidaInt("MR2PA5");
            sNIF01PA5Conyuge = motor_conyuge.obtenerPartidaString("NIF1PA5");
            sNIF02PA5Conyuge = motor_conyuge.obtenerPartidaString("NIF2PA5");
        }

        // The joint result is written under CAOC, while the individual result uses the CCAA of the
        // current declaration.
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

            // The joint declaration uses the same 10% test with a higher base limit of 34891.
            // Amounts from the other spouse are included only when calculaccaaconj was set;
            // otherwise they stay 0.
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

                // This is the same 15%/10% split as the individual case, rounded separately for
                // each spouse before the 600 and 450 limits and the 600 limit on the total.
                dPA5Conj = limitarS(limitarS(
                        (CalculosRenta.redondea(0.15 * (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5), 2) + CalculosRenta.redondea(
                                0.15
                                        * (declarante1IMP1PA5 * iDeclarante1MR1PA5 + conyuge1conyugeIMP2PA5 * iConyuge1ConyugeMR2PA5),
                                2)), 600.00)
                        + limitarS((CalculosRenta.redondea(0.10 * (dIMP1PA5 + dIMP2PA5 - (dIMP1PA5 * iMR1PA5 + dIMP2PA5 * iMR2PA5)),
                                2) + CalculosRenta.redondea(0.10
                                * (declarante1IMP1PA5 + conyuge1conyugeIMP2PA5 - (declarante1IMP1PA5 * iDeclarante1MR1PA5 + conyuge1conyugeIMP2PA5
                                        * iConyuge1ConyugeMR2PA5)), 2)), 450.00), 600.00);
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

                    // Unlike the individual case, a tie keeps NIF1 here because the test is >=.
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

                    // A spouse amount replaces the current choice only when it is strictly larger
                    // and its NIF is not empty.
                    if (declarante1IMP1PA5 > dImportePA5 && !sNIF01PA5Conyuge.equals("")) {
                        dImportePA5 = declarante1IMP1PA5;
                        NIFASTConj = sNIF01PA5Conyuge;
                    }
                    if (conyuge1conyugeIMP2PA5 > dImportePA5 && !sNIF02PA5Conyuge.equals("")) {
                        dImportePA5 = conyuge1conyugeIMP2PA5;
                        NIFASTConj = sNIF02PA5Conyuge;
                    }
                } else {
                    // NIFASTConj stays empty when there is no joint deduction, so no NIF is
                    // written with a zero amount.
                    NIFASTConj = "";
                }
            }
            escribirAutonomicaConNIF(motor_conjunto, CAOC, IPREM, "PA5", dPA5Conj, "NIFAST", NIFASTConj);
            calculosTotalesAsturias();
            calculosTotalesAutonomicas();
        }

        // The starting declaration is reselected because the steps above switched to the spouse or
        // joint declarations. It is selected again after terminarCalculos so the caller finds it
        // as it was.
        FuncionesRenta.irDeclaracion(declarantes);
        terminarCalculos(declarantes, terminar, CAOC, IPREM);
        FuncionesRenta.irDeclaracion(declarantes);

        // This always returns the string true.
        return "true";
    }

    /**
     * Computes PA6 as 170 for the current declaration when condicionPA6 holds. For a joint return
     * it adds 170 for each of the declarant, spouse and two children who meet it.
     */
    public static String asturiasPA6(boolean terminar) {
        Declarantes declarantes = null;
        try {
            declarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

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
        // The cursor position is saved here and restored after the loop, so the record set is left
        // where it was found.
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

        if (condicionPA6(DECPA6, edadDec, mujerDec, dT109, dE4AA, dE4ET4AA, dF1EH)) {
            dPA6 = 170;
        }
        escribirAutonomica(motor, CCAA, IPREM, "PA6", dPA6);
        calculosTotalesAsturias();
        calculosTotalesAutonomicas();
        calcularValoresActEco();

        /***
         * CALCULO DE LA TASA PA6 DE LOS VALORES PARA EL CONJUNTO DE CADA MIEMBRO
         * DE LA UNIDAD FAMILIAR, TANTO CONYUGE COMO HIJOS
         ***/

        String DECPA6_CON = "";
        String DECPA6_CON_CONY = "";
        String DECPA6_CON_H1 = "";
        String DECPA6_CON_H2 = "";

        // Each member's DECPA6 is read from its own declaration. Members that are absent keep an
        // empty string.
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

            // Each qualifying member adds 170, so two qualifying members give 340.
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
        // PA7 reads the PA6 value, so it is run only after PA6 has been written.
        asturiasPA7(false);
        terminarCalculosConHijos(declarantes, terminar, CAOC, IPREM);
        FuncionesRenta.irDeclaracion(declarantes);

        return "true";
    }

    /**
     * Computes PA7 as 68 for the current declaration when condicionPA7 holds, given the PA6
     * already written. For a joint return it adds 68 for each qualifying member.
     */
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

        // PA7 depends on the PA6 value already stored, so PA6 must be computed first.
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

        // Both DECPA7 and DECPA6 are read for every member, because condicionPA7Conj takes both.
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

            // When the joint base exceeds 34891, no member is checked and PA7 is written as 0.
            // Otherwise each qualifying member adds 68, so three members give 204.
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
}
