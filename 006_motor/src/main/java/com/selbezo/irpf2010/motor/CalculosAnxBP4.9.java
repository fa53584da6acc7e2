package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Calculations for the Valencia regional deductions VA14 and VA15. State passes between methods
 * through static fields, so these methods are not reentrant and the order of calls matters.
 */
public final class CalculosAnxBP4 {

    /**
     * Largest combined VA14 amount found by escribirNIFVA14ConjConCony; sNIFO holds the NIF it
     * belongs to. Nothing here resets them before that method runs, so a previous value can
     * survive when every NIF is empty.
     */
    private static double     dIMPO;
    private static String     sNIFO;
    /**
     * Largest combined VA15 amount and its NIF. valenciaVA15 resets both to 0 and "" before the
     * joint branch, and escribirNIFVA15ConjConCony or the single-spouse branch then fills them in.
     */
    private static double     dIMPOVA15;
    private static String     sNIFOVA15;

    

    /**
     * Merges the three VA14 tenant entries of each spouse by NIF and leaves in dIMPO and sNIFO the
     * largest merged amount with its NIF. The motor parameter is not read; the active declaration
     * is switched instead.
     */
    private static void escribirNIFVA14ConjConCony(IMotor motor) {

        double impAlq1, impAlq2, impAlq3;
        double impAlqCony1, impAlqCony2, impAlqCony3;
        String nifAlq1, nifAlq2, nifAlq3;
        String nifAlqCony1, nifAlqCony2, nifAlqCony3;

        IMotor motorDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        // obtenerValorPartidaDob reads from whichever declaration irDeclaracion made current, so
        // these reads must come after the switch on the line above. The same holds for the spouse
        // reads after the next switch.
        impAlq1 = obtenerValorPartidaDob("IMP1VA14");
        impAlq2 = obtenerValorPartidaDob("IMP2VA14");
        impAlq3 = obtenerValorPartidaDob("IMP3VA14");

        nifAlq1 = motorDecl.obtenerPartidaString("NIF1VA14");
        nifAlq2 = motorDecl.obtenerPartidaString("NIF2VA14");
        nifAlq3 = motorDecl.obtenerPartidaString("NIF3VA14");

        IMotor motorCony = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        impAlqCony1 = obtenerValorPartidaDob("IMP1VA14");
        impAlqCony2 = obtenerValorPartidaDob("IMP2VA14");
        impAlqCony3 = obtenerValorPartidaDob("IMP3VA14");
        nifAlqCony1 = motorCony.obtenerPartidaString("NIF1VA14");
        nifAlqCony2 = motorCony.obtenerPartidaString("NIF2VA14");
        nifAlqCony3 = motorCony.obtenerPartidaString("NIF3VA14");

        // Si en la relación de inmuebles alquilados figura más de una vez alguno de los inquilinos 
        // se computa el importe de todas las relacionadas. Para ello sumamos el alquiler a la casilla
        // de la primera que aparezca del mismo inquilino, poniendo a cero las demás ocurrencias
        if (impAlq1 > 0) {
            // The equalsIgnoreCase call runs before the empty check, so a null NIF here throws.
            // Two empty NIFs are never merged because of the empty check.
            if (nifAlq1.equalsIgnoreCase(nifAlq2) && !nifAlq1.equals("")) {
                // Example: if NIF1 and NIF2 match with amounts 300 and 200, impAlq1 becomes 500
                // and impAlq2 becomes 0. A zeroed amount fails the "> 0" guard of later blocks, so
                // it is not merged twice.
                impAlq1 += impAlq2;
                impAlq2 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlq3) && !nifAlq1.equals("")) {
                impAlq1 += impAlq3;
                impAlq3 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlqCony1) && !nifAlq1.equals("")) {
                impAlq1 += impAlqCony1;
                impAlqCony1 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlqCony2) && !nifAlq1.equals("")) {
                impAlq1 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlqCony3) && !nifAlq1.equals("")) {
                impAlq1 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        // Each later block compares only with the entries after it, because the pairs with earlier
        // entries were already handled above.
        if (impAlq2 > 0) {
            if (nifAlq2.equalsIgnoreCase(nifAlq3) && !nifAlq2.equals("")) {
                impAlq2 += impAlq3;
                impAlq3 = 0;
            }
            if (nifAlq2.equalsIgnoreCase(nifAlqCony1) && !nifAlq2.equals("")) {
                impAlq2 += impAlqCony1;
                impAlqCony1 = 0;
            }
            if (nifAlq2.equalsIgnoreCase(nifAlqCony2) && !nifAlq2.equals("")) {
                impAlq2 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlq2.equalsIgnoreCase(nifAlqCony3) && !nifAlq2.equals("")) {
                impAlq2 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        if (impAlq3 > 0) {
            if (nifAlq3.equalsIgnoreCase(nifAlqCony1) && !nifAlq3.equals("")) {
                impAlq3 += impAlqCony1;
                impAlqCony1 = 0;
            }

            if (nifAlq3.equalsIgnoreCase(nifAlqCony2) && !nifAlq3.equals("")) {
                impAlq3 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlq3.equalsIgnoreCase(nifAlqCony3) && !nifAlq3.equals("")) {
                impAlq3 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        if (impAlqCony1 > 0) {
            if (nifAlqCony1.equalsIgnoreCase(nifAlqCony2) && !nifAlqCony1.equals("")) {
                impAlqCony1 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlqCony1.equalsIgnoreCase(nifAlqCony3) && !nifAlqCony1.equals("")) {
                impAlqCony1 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        if (impAlqCony2 > 0) {
            if (nifAlqCony2.equalsIgnoreCase(nifAlqCony3) && !nifAlqCony2.equals("")) {
                impAlqCony2 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        // En dIMPO está el inquilino mayor de los 6 inquilinos posibles
        if (impAlq1 >= impAlq2) {
            if (!nifAlq1.equals("")) {
                dIMPO = impAlq1;
                sNIFO = nifAlq1;
            } else if (!nifAlq2.equals("")) {
                dIMPO = impAlq2;
                sNIFO = nifAlq2;
            }
        } else {
            if (!nifAlq2.equals("")) {
                dIMPO = impAlq2;
                sNIFO = nifAlq2;
            } else if (!nifAlq1.equals("")) {
                dIMPO = impAlq1;
                sNIFO = nifAlq1;
            }
        }
        if (impAlq3 > dIMPO && !nifAlq3.equals("")) {
            dIMPO = impAlq3;
            sNIFO = nifAlq3;
        }
        if (impAlqCony1 > dIMPO && !nifAlqCony1.equals("")) {
            dIMPO = impAlqCony1;
            sNIFO = nifAlqCony1;
        }
        if (impAlqCony2 > dIMPO && !nifAlqCony2.equals("")) {
            dIMPO = impAlqCony2;
            sNIFO = nifAlqCony2;
        }
        if (impAlqCony3 > dIMPO && !nifAlqCony3.equals("")) {
            dIMPO = impAlqCony3;
            sNIFO = nifAlqCony3;
        }
    }

    
    /**
     * Computes the VA15 deduction for the current declaration and writes it with its NIF. In joint
     * filing it then computes the family unit total. It always returns "true".
     */
    public static String valenciaVA15(boolean recalculosDemas)
    {
        double auxiliar = 0;
        Declarantes declCobroExencion = null;

        try {
            // If cualDeclaracion throws, the failure is only logged, so declCobroExencion stays
            // null and the equals calls below will throw.
            declCobroExencion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(declCobroExencion);
        int cCCAADecl = calculaCCAADec(declCobroExencion);
        double cuota = 0;
        String fechaDes = m.obtenerPartidaString("DECFAL");
        double dias = 365;
        // An empty DECFAL, or "0.0", means no date was given, and the whole year of 365 days is
        // used.
        if(fechaDes != null && !fechaDes.equalsIgnoreCase("") && !fechaDes.equalsIgnoreCase("0.0"))
        {
            // totalDias counts the days from this fixed date up to DECFAL. That count then
            // prorates the base limit and the per-child limit.
            dias = FuncionesRenta.totalDias("31122009", fechaDes);

        }

        double impEscColeInf = obtenerValorPartidaDob("IMP11VA15");
        int numHijoEscCole = obtenerValorPartidaInt("IMP12VA15");
        String nifNieEscCole = m.obtenerPartidaString("IMP13VA15");

        double impEscColeIni = obtenerValorPartidaDob("IMP21VA15");
        int numHijoEscColeI = obtenerValorPartidaInt("IMP22VA15");
        String nifNieEscColeIni = m.obtenerPartidaString("IMP23VA15");

        double impEscColeBach = obtenerValorPartidaDob("IMP31VA15");
        int numHijoEscColeB = obtenerValorPartidaInt("IMP32VA15");
        String nifNieEscColeB = m.obtenerPartidaString("IMP33VA15");

        double bLGRAL = obtenerValorPartidaDob("BLGRAL");
        double bLAHOJ = obtenerValorPartidaDob("BLAHOJ");

        String nifIndWebo = "";
        double mayorCuota = 0;
        
        if(declCobroExencion.equals(Declarantes.Declarante))
        {
            // El límite de base y el límite por hijo se prorratean por los días hasta DECFAL
            if((bLGRAL + bLAHOJ) <= CalculosRenta.redondea(27790.0 * dias / 365.0, 2))
            {
                // The deduction is 10% of the total spent on the three school levels, capped at
                // 204 * children / dias and never above 204. With dias below 365, this per-child
                // cap is larger than in the 365-day case.
                cuota = limitarS((impEscColeInf + impEscColeIni + impEscColeBach) * 0.10,
                        limitarS(CalculosRenta.redondea(204.0 * (numHijoEscCole + numHijoEscColeI + numHijoEscColeB) / dias, 2), 204));
                if(cuota > 0)
                {
                    // El NIF que se escribe es el del centro con mayor importe
                    nifIndWebo = "";
                    mayorCuota = 0;
                    if (!nifNieEscCole.equals("")) {
                        nifIndWebo = nifNieEscCole;
                        mayorCuota = impEscColeInf;
                    }

                    if (impEscColeIni > mayorCuota && !nifNieEscColeIni.equals("")) {
                        nifIndWebo = nifNieEscColeIni;
                        mayorCuota = impEscColeIni;
                    }

                    if (impEscColeBach > mayorCuota && !nifNieEscColeB.equals("")) {
                        nifIndWebo = nifNieEscColeB;
                        mayorCuota = impEscColeBach;
                    }
                }
            }
        }
        else if(declCobroExencion.equals(Declarantes.Conyuge) && (bLGRAL + bLAHOJ) <= 27790)
        {
            cuota = limitarS((impEscColeInf + impEscColeIni + impEscColeBach) * 0.10,
                    limitarS(CalculosRenta.redondea(204.0 * (numHijoEscCole + numHijoEscColeI + numHijoEscColeB) / 365.0, 2), 204));
            if(cuota > 0)
            {
                nifIndWebo = "";
                mayorCuota = 0;
                if (!nifNieEscCole.equals("")) {
                    nifIndWebo = nifNieEscCole;
                    mayorCuota = impEscColeInf;
                }

                if (impEscColeIni > mayorCuota && !nifNieEscColeIni.equals("")) {
                    nifIndWebo = nifNieEscColeIni;
                    mayorCuota = impEscColeIni;
                }

                if (impEscColeBach > mayorCuota && !nifNieEscColeB.equals("")) {
                    nifIndWebo = nifNieEscColeB;
                    mayorCuota = impEscColeBach;
                }
            }
        }

        // The single-filing result is written before the spouse's entries are read, so in joint
        // filing it is later overwritten by the family unit amount.
        escribirAutonomicaConNIF(m, cCCAADecl, 17, "VA15", cuota, "NIFVAL2", nifIndWebo);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        // Si hay otro cónyuge se leen también sus casillas
        int cTM = 0;
        // cTM flags that the other spouse's entries exist. Reading them requires switching m and
        // the current declaration before the reads that follow.
        if(declCobroExencion.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            m = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            cTM = 1;
        }
        else if(declCobroExencion.equals(Declarantes.Conyuge))
        {
            m = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            cTM = 1;
        }
        double impEscColeInf_2 = 0;
        double impEscColeIni_2= 0;
        double impEscColeBach_2= 0;        
        double numHijoEscCole_2= 0;
        double numHijoEscColeI_2= 0;
        double numHijoEscColeB_2= 0;        
        String nifNieEscCole_2= "";
        String nifNieEscColeIni_2= "";
        String nifNieEscColeB_2= "";
        double impEscColeInf_Decl = 0;
        double impEscColeIni_Decl= 0;
        double impEscColeBach_Decl= 0;            
        double numHijoEscCole_Decl= 0;
        double numHijoEscColeI_Decl= 0;
        double numHijoEscColeB_Decl= 0;
        String nifNieEscCole_Decl= "";
        String nifNieEscColeIni_Decl= "";
        String nifNieEscColeB_Decl= "";
        if(cTM != 0)
        {
            impEscColeInf_2 = obtenerValorPartidaDob("IMP11VA15");
            numHijoEscCole_2= obtenerValorPartidaInt("IMP12VA15");
            nifNieEscCole_2= m.obtenerPartidaString("IMP13VA15");
            impEscColeIni_2= obtenerValorPartidaDob("IMP21VA15");
            numHijoEscColeI_2= obtenerValorPartidaInt("IMP22VA15");
            nifNieEscColeIni_2= m.obtenerPartidaString("IMP23VA15");
            impEscColeBach_2= obtenerValorPartidaDob("IMP31VA15");
            numHijoEscColeB_2= obtenerValorPartidaInt("IMP32VA15");
            nifNieEscColeB_2= m.obtenerPartidaString("IMP33VA15");
            // Las variables _Decl quedan con las casillas del declarante y las _2 con las del cónyuge
            if(declCobroExencion.equals(Declarantes.Declarante))
            {
                impEscColeInf_Decl = impEscColeInf;
                numHijoEscCole_Decl = numHijoEscCole;
                nifNieEscCole_Decl = nifNieEscCole;
                impEscColeIni_Decl = impEscColeIni;
                numHijoEscColeI_Decl = numHijoEscColeI;
                nifNieEscColeIni_Decl = nifNieEscColeIni;
                impEscColeBach_Decl = impEscColeBach;
                numHijoEscColeB_Decl = numHijoEscColeB;
                nifNieEscColeB_Decl = nifNieEscColeB;
            }
            else
            {

                impEscColeInf_Decl = impEscColeInf_2;
                numHijoEscCole_Decl = numHijoEscCole_2;
                nifNieEscCole_Decl = nifNieEscCole_2;
                impEscColeIni_Decl = impEscColeIni_2;
                numHijoEscColeI_Decl = numHijoEscColeI_2;
                nifNieEscColeIni_Decl = nifNieEscColeIni_2;
                impEscColeBach_Decl = impEscColeBach_2;
                numHijoEscColeB_Decl = numHijoEscColeB_2;
                nifNieEscColeB_Decl = nifNieEscColeB_2;
                impEscColeInf_2 = impEscColeInf;
                impEscColeIni_2 = impEscColeIni;
                impEscColeBach_2 = impEscColeBach;
                numHijoEscCole_2 = numHijoEscCole;
                numHijoEscColeI_2 = numHijoEscColeI;
                numHijoEscColeB_2 = numHijoEscColeB;
                nifNieEscCole_2 = nifNieEscCole;
                nifNieEscColeIni_2 = nifNieEscColeIni;
                nifNieEscColeB_2 = nifNieEscColeB;
            }
        }
        else
        {
            impEscColeInf_Decl = impEscColeInf;
            impEscColeIni_Decl = impEscColeIni;
            impEscColeBach_Decl = impEscColeBach;
            numHijoEscCole_Decl = numHijoEscCole;
            numHijoEscColeI_Decl = numHijoEscColeI;
            numHijoEscColeB_Decl = numHijoEscColeB;
            nifNieEscCole_Decl = nifNieEscCole;
            nifNieEscColeIni_Decl = nifNieEscColeIni;
            nifNieEscColeB_Decl = nifNieEscColeB;
        }
        int cont;
        // CAOC is read from whichever declaration is current at this point: the other spouse's if
        // cTM was set, otherwise the current filer's.
        cont = obtenerValorPartidaInt("CAOC");

        dIMPOVA15 = 0;
        sNIFOVA15 = "";

        if (Irpf2010.isBConjunta()) {
            IMotor mAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // BLGRAL and BLAHOJ are read again, after switching to the UnidadFamiliar declaration,
            // so that the joint limit of 44955 applies to the family bases.
            bLGRAL = obtenerValorPartidaDob("BLGRAL");
            bLAHOJ = obtenerValorPartidaDob("BLAHOJ");
            double cuotaAux = 0;
            double cuotaAux1 = 0;
            double cuotaAux2 = 0;
            if((bLGRAL + bLAHOJ) <= 44955)
            {
                cuotaAux = limitarS(0.10*(impEscColeInf_Decl + impEscColeIni_Decl + impEscColeBach_Decl), limitarS(CalculosRenta.redondea(204.0*(numHijoEscCole_Decl + numHijoEscColeI_Decl + numHijoEscColeB_Decl)/365.0, 2), 204));
                cuotaAux1 = limitarS(0.10*(impEscColeInf_2 + impEscColeIni_2+ impEscColeBach_2), limitarS(CalculosRenta.redondea(204.0*(numHijoEscCole_2 + numHijoEscColeI_2 + numHijoEscColeB_2)/365.0, 2), 204));
                cuotaAux2 = (cuotaAux + cuotaAux1);
                if(cuotaAux2 > 0)
                {
                    // A NIF can repeat across spouses only when both have a deduction, so only
                    // then are all six entries merged by NIF. irDeclaracion is called again
                    // afterwards because escribirNIFVA15ConjConCony leaves the spouse's
                    // declaration current.
                    if(cuotaAux > 0 && cuotaAux1 > 0){
                        escribirNIFVA15ConjConCony(mAux);
                        mAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                    }
                    else
                    {
                        if(cuotaAux > 0)
                        {
                            auxiliar = 0;
                            if(!nifNieEscCole_Decl.equals(""))
                            {
                                sNIFOVA15 = nifNieEscCole_Decl;
                                auxiliar = impEscColeInf_Decl;
                            }
                            else
                            {
                                sNIFOVA15 = "";
                                auxiliar = 0;
                            }
                            if(impEscColeIni_Decl> auxiliar && !nifNieEscColeIni_Decl.equals(""))
                            {
                                auxiliar = impEscColeIni_Decl;
                                sNIFOVA15 = nifNieEscColeIni_Decl;
                            }
                            if(impEscColeBach_Decl> auxiliar && !nifNieEscColeB_Decl.equals(""))
                            {
                                auxiliar = impEscColeBach_Decl;
                                sNIFOVA15 = nifNieEscColeB_Decl;
                            }
                        }
                        else if(cuotaAux1 > 0)
                        {
                            auxiliar = 0;
                            if(!nifNieEscCole_2.equals(""))
                            {
                                sNIFOVA15 = nifNieEscCole_2;
                                auxiliar = impEscColeInf_2;
                            }
                            else
                            {
                                sNIFOVA15 = "";
                                auxiliar = 0;
                            }
                            if(impEscColeIni_2> auxiliar && !nifNieEscColeIni_2.equals(""))
                            {
                                auxiliar = impEscColeIni_2;
                                sNIFOVA15 = nifNieEscColeIni_2;
                            }
                            if(impEscColeBach_2> auxiliar && !nifNieEscColeB_2.equals(""))
                            {
                                auxiliar = impEscColeBach_2;
                                sNIFOVA15 = nifNieEscColeB_2;
                            }
                        }
                    }
                }
            }

            // The amount written is the sum of both spouses' deductions. Each share keeps its own
            // cap of 204.
            escribirAutonomicaConNIF(mAux, cont, 17, "VA15", cuotaAux2, "NIFVAL2", sNIFOVA15);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        // Restores the declaration that was current on entry, since the steps above may have
        // switched it to the spouse or the family unit.
        FuncionesRenta.irDeclaracion(declCobroExencion);


            // valenciaVA23 is called with false, so it does not recalculate in turn. The
            // declaration is restored again after terminarCalculos.
            if(recalculosDemas) {

                valenciaVA23(false);

                terminarCalculos(declCobroExencion, cont, 17);

                FuncionesRenta.irDeclaracion(declCobroExencion);
            }



        return "true";
    }

    /**
     * The same merge-by-NIF and pick-the-largest logic as for VA14, here over the three VA15
     * school levels of each spouse. The result goes into dIMPOVA15 and sNIFOVA15. It relies on
     * valenciaVA15 having reset these fields to 0 and "".
     */
    private static void escribirNIFVA15ConjConCony(IMotor motor) {

        double impEsc1, impEsc2, impEsc3;
        double impEscCony1, impEscCony2, impEscCony3;
        String nifEsc1, nifEsc2, nifEsc3;
        String nifEscCony1, nifEscCony2, nifEscCony3;

        IMotor motorDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        impEsc1 = obtenerValorPartidaDob("IMP11VA15");
        impEsc2 = obtenerValorPartidaDob("IMP21VA15");
        impEsc3 = obtenerValorPartidaDob("IMP31VA15");

        nifEsc1 = motorDecl.obtenerPartidaString("IMP13VA15");
        nifEsc2 = motorDecl.obtenerPartidaString("IMP23VA15");
        nifEsc3 = motorDecl.obtenerPartidaString("IMP33VA15");

        IMotor motorCony = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        impEscCony1 = obtenerValorPartidaDob("IMP11VA15");
        impEscCony2 = obtenerValorPartidaDob("IMP21VA15");
        impEscCony3 = obtenerValorPartidaDob("IMP31VA15");
        nifEscCony1 = motorCony.obtenerPartidaString("IMP13VA15");
        nifEscCony2 = motorCony.obtenerPartidaString("IMP23VA15");
        nifEscCony3 = motorCony.obtenerPartidaString("IMP33VA15");

        // Los importes con el mismo NIF se acumulan en la primera casilla en que aparece,
        // poniendo a cero las demás ocurrencias
        if (impEsc1 > 0) {
            if (nifEsc1.equalsIgnoreCase(nifEsc2) && !nifEsc1.equals("")) {
                impEsc1 += impEsc2;
                impEsc2 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEsc3) && !nifEsc1.equals("")) {
                impEsc1 += impEsc3;
                impEsc3 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEscCony1) && !nifEsc1.equals("")) {
                impEsc1 += impEscCony1;
                impEscCony1 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEscCony2) && !nifEsc1.equals("")) {
                impEsc1 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEscCony3) && !nifEsc1.equals("")) {
                impEsc1 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEsc2 > 0) {
            if (nifEsc2.equalsIgnoreCase(nifEsc3) && !nifEsc2.equals("")) {
                impEsc2 += impEsc3;
                impEsc3 = 0;
            }
            if (nifEsc2.equalsIgnoreCase(nifEscCony1) && !nifEsc2.equals("")) {
                impEsc2 += impEscCony1;
                impEscCony1 = 0;
            }
            if (nifEsc2.equalsIgnoreCase(nifEscCony2) && !nifEsc2.equals("")) {
                impEsc2 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEsc2.equalsIgnoreCase(nifEscCony3) && !nifEsc2.equals("")) {
                impEsc2 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEsc3 > 0) {
            if (nifEsc3.equalsIgnoreCase(nifEscCony1) && !nifEsc3.equals("")) {
                impEsc3 += impEscCony1;
                impEscCony1 = 0;
            }
            if (nifEsc3.equalsIgnoreCase(nifEscCony2) && !nifEsc3.equals("")) {
                impEsc3 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEsc3.equalsIgnoreCase(nifEscCony3) && !nifEsc3.equals("")) {
                impEsc3 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEscCony1 > 0) {
            if (nifEscCony1.equalsIgnoreCase(nifEscCony2) && !nifEscCony1.equals("")) {
                impEscCony1 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEscCony1.equalsIgnoreCase(nifEscCony3) && !nifEscCony1.equals("")) {
                impEscCony1 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEscCony2 > 0) {
            if (nifEscCony2.equalsIgnoreCase(nifEscCony3) && !nifEscCony2.equals("")) {
                impEscCony2 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        // En dIMPOVA15 queda el mayor importe de los 6 posibles y en sNIFOVA15 su NIF
        if (impEsc1 >= impEsc2) {
            if (!nifEsc1.equals("")) {
                dIMPOVA15 = impEsc1;
                sNIFOVA15 = nifEsc1;
            } else if (!nifEsc2.equals("")) {
                dIMPOVA15 = impEsc2;
                sNIFOVA15 = nifEsc2;
            }
        } else {
            if (!nifEsc2.equals("")) {
                dIMPOVA15 = impEsc2;
                sNIFOVA15 = nifEsc2;
            } else if (!nifEsc1.equals("")) {
                dIMPOVA15 = impEsc1;
                sNIFOVA15 = nifEsc1;
            }
        }
        if (impEsc3 > dIMPOVA15 && !nifEsc3.equals("")) {
            dIMPOVA15 = impEsc3;
            sNIFOVA15 = nifEsc3;
        }
        if (impEscCony1 > dIMPOVA15 && !nifEscCony1.equals("")) {
            dIMPOVA15 = impEscCony1;
            sNIFOVA15 = nifEscCony1;
        }
        if (impEscCony2 > dIMPOVA15 && !nifEscCony2.equals("")) {
            dIMPOVA15 = impEscCony2;
            sNIFOVA15 = nifEscCony2;
        }
        if (impEscCony3 > dIMPOVA15 && !nifEscCony3.equals("")) {
            dIMPOVA15 = impEscCony3;
            sNIFOVA15 = nifEscCony3;
        }
    }
}
