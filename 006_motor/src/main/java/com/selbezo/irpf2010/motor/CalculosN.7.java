package com.selbezo.irpf2010.motor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Computes the maternity deduction (boxes T756/T757 and the per-child MESES, COT, DED and PERSONAS
 * slots 1 to 6) for the declarant, the spouse and, when joint, the family unit. All state is
 * static, so calls are not reentrant.
 */
public final class CalculosN {

    /**
     * Number of children rows in use. It sizes every per-child array built in maternidad(), so it
     * must not exceed 12, the length of the static arrays below.
     */
    private static int ind;

    /**
     * Per-child date strings are read as dd/MM/yyyy: the year is taken from substring(6, 10) and
     * the month from substring(3, 5).
     */
    private static String[] sFALLH = new String[12];
    private static String[] sDECOM = new String[12];

    private static String[] sFNAC = new String[12];
    /**
     * A year of 0 in anyoAdop marks a child with no adoption, so the birth date is used instead.
     */
    private static int[] anyoNac = new int[12], mesNac = new int[12];
    private static String[] sFADOP = new String[12];
    private static int[] anyoAdop = new int[12], mesAdop = new int[12];

    /**
     * Always returns "true". Before returning, it moves the engine back to the declaration that
     * was active on entry.
     */
    public static String maternidad() {
        Declarantes declarante = null;
        try {
            // If this fails, the error is only logged and declarante stays null. That null is
            // still passed on to irDeclaracion here and at the end.
            declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        FuncionesRenta.irDeclaracion(declarante);
        double hijo = 0;
        double hijoc = 0;
        int contador;

        // This must run before the arrays below are sized, because they take their length from
        // ind.
        CalculosN.calculosPreviosMaternidad();
        double Dduc = 0;
        double DeduccionConyuge = 0;

        // The spouse's T756 is read first. The declarant's block only runs when the spouse has no
        // deduction yet, so the amount is not assigned to both.
        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            DeduccionConyuge = CalculosN.obtenerValorPartidaDob("T756");
        }
        // These keep the slot person counts for the joint pass. If neither individual block runs,
        // the joint pass sees these all-zero arrays of length ind.
        int[] hij = new int[ind];
        boolean[] bhij = new boolean[ind];

        double sumaDeducciones = 0D;
        int mesIni = 0, mesFin = 0, anyoFin = 0, anyoInicio = 0, mesInicio = 0;

        int meses = 0;
        String cadValor = "";
        String sAux = "";

        FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // A nonzero spouse T756 skips the whole declarant calculation, leaving the declarant's
        // slots as they were.
        if (DeduccionConyuge == 0) {
            sumaDeducciones = 0;
            boolean[] bEntra = new boolean[ind];
            boolean[] bEntra2 = new boolean[ind];
            boolean bControl = false;

            boolean[] bDuc = new boolean[ind];
            for (int m = 0; m < ind; m++) {
                bDuc[m] = false;
            }

            IMotor aux = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            for (int k = 0; k < ind; k++) {
                // bDuc marks every child that qualifies. bEntra2 further requires sDECOM to be
                // "false". A qualifying child without bEntra2 still takes a slot, but gets zeros
                // written to it.
                bControl = condicionCalcularMat(condicion2007(k), condicionVincuD(k), k);

                if (bControl) {
                    bEntra[k] = true;
                    if (sDECOM[k].equalsIgnoreCase("false")) {
                        bEntra2[k] = true;
                    }
                    bDuc[k] = true;
                }
                bControl = false;
            }

            int[] int_mterPYMDUC = new int[ind];
            boolean[] bmterPYMDUC = new boolean[ind];

            // Obtencion Personas y Meses Duplicidad
            for (int i = 0; i < ind; i++) {
                // PERSONAS fields exist only for slots 1 to 6, so entries 6 and above stay 0. They
                // are never used as divisors, because contador2 < 7 guards the division below.
                if (i < 6) {
                    bmterPYMDUC[i] = false;
                    int_mterPYMDUC[i] = CalculosN.obtenerValorPartidaInt("PERSONAS" + (i + 1) + "T756");
                    if (int_mterPYMDUC[i] == 0) {
                        // 0 persons is read as 1 so the later division cannot be by zero.
                        // bmterPYMDUC records whether the value was actually entered.
                        int_mterPYMDUC[i] = 1;
                    } else {
                        bmterPYMDUC[i] = true;
                    }
                }
            }

            hij = new int[ind];
            bhij = new boolean[ind];
            int h = 1;

            // Obtencion Personas y Meses Calculos
            for (int h2 = 0; h2 < ind; h2++) {
                // h counts qualifying children, not row indexes, so hij[0] belongs to the first
                // qualifying child. The array is overwritten here and is later reused by reference
                // in the joint pass.
                if (bDuc[h2]) {
                    bhij[h - 1] = false;
                    if (h <= 6) {
                        hij[h - 1] = CalculosN.obtenerValorPartidaInt("PERSONAS" + h + "T756");
                        if (hij[h - 1] == 0) {
                            hij[h - 1] = 1;
                        } else {
                            bhij[h - 1] = true;
                        }
                        h++;
                    }
                }
            }

            // Recorrido con declaracion del declarante
            int contador2 = 0;
            // contador2 numbers the qualifying children 1, 2, and so on. It is the slot suffix of
            // MESES/COT/DED, so a child's slot depends on how many qualifying children come before
            // it.
            for (int k = 0; k < ind; k++) {

                if (bDuc[k]) {
                    contador2++;

                    if (bEntra[k]) {
                        mesIni = 0;
                        mesFin = 0;

                        if (anyoAdop[k] == 0) {
                            anyoInicio = anyoNac[k];
                            mesInicio = mesNac[k];
                        } else {
                            anyoInicio = anyoAdop[k];
                            mesInicio = mesAdop[k];
                        }
                        // Periods that began before the tax year are counted from January 2010.
                        if (anyoInicio < 2010) {
                            anyoInicio = 2010;
                            mesInicio = 1;
                        }

                        String sFechaInicio = "";

                        if (anyoAdop[k] == 0) {
                            sFechaInicio = sFNAC[k];
                            anyoFin = anyoNac[k] + 3;
                            mesIni = mesNac[k];
                            mesFin = mesNac[k];
                        } else {
                            sFechaInicio = sFADOP[k];
                            anyoFin = anyoAdop[k] + 3;
                            mesIni = mesAdop[k];
                            mesFin = mesAdop[k];
                        }
                        // Builds the third-anniversary date by keeping "dd/MM/" and appending
                        // anyoFin. For example, 14/05/2008 becomes 14/05/2011.
                        sFechaInicio = sFechaInicio.substring(0, 6);
                        sFechaInicio = sFechaInicio + anyoFin;

                        if (FuncionesRenta.esBisiesto(anyoFin)) {
                            int dia1 = Integer.parseInt(sFechaInicio.substring(0, 2));
                            if (mesIni == 2 && dia1 == 29) {
                                sFechaInicio.replaceFirst("9", "8");
                            }
                        }
                        // The end date is narrowed by the declarant's DECFAL date and the child's
                        // sFALLH date, depending on how comparaFechas returns 1 when comparing
                        // them. The year and month are then taken from the chosen date.
                        String auxDecFal1 = aux.obtenerPartidaString("DECFAL");
                        if (auxDecFal1 != null && !auxDecFal1.equals("")) {
                            if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                                if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal1) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin

                                    sAux = auxDecFal1;
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));

                                    if (FuncionesRenta.comparaFechas(auxDecFal1, sFALLH[k]) == 1) {
                                        // Rellenamos las variables de anyoFin y mesFin
                                        sAux = sFALLH[k];
                                        anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                        mesFin = Integer.parseInt(sAux.substring(3, 5));
                                    }
                                } else if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = sFALLH[k];
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal1) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = auxDecFal1;
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                            }
                        } else if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                            if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = sFALLH[k];
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                            }
                        } else if (anyoFin > 2010) {
                            sFechaInicio = "01/01/2011";
                            mesFin = 1;
                            anyoFin = 2011;
                        }
                        String[] sMESES = new String[12];
                        int[] int_MESES = new int[12];
                        double[] d_COT = new double[12];
                        String auxSino1 = aux.obtenerPartidaString("MAYT756");

                        double importe2 = 0;
                        double auxiliar1 = 0;

                        int importePyM = 0;
                        int limite = 0;

                        // Months are counted from mesInicio up to limite = mesFin - 1, so the
                        // month in which the period ends is excluded. A limit of 0 becomes 12 only
                        // when the period crosses into another year. For a birth of 10/05/2010
                        // with no end date: mesInicio = 5, mesFin = 1 in 2011, and limite = 12, so
                        // months 5 to 12 count (8 months). With sFALLH = 15/09/2010 instead,
                        // limite = 8 and months 5 to 8 count (4 months).
                        limite = mesFin;
                        --limite;
                        if ((limite == 0) && (anyoInicio != anyoFin)) {
                            limite = 12;
                        }

                        for (int m = 1; m < 13; m++) {
                            sMESES[m - 1] = aux.obtenerPartidaString("MES" + m + "T756");

                            // A month counts only if the user marked MESm as "true" and it falls
                            // inside the period computed above.
                            if (sMESES[m - 1].equalsIgnoreCase("true")) {
                                if (m >= mesInicio && m <= limite) {
                                    int_MESES[m - 1] = 1;
                                } else {
                                    int_MESES[m - 1] = 0;
                                }
                            } else {
                                int_MESES[m - 1] = 0;
                            }

                            importePyM = importePyM + int_MESES[m - 1];

                            // Obtencion de la cotizacion y la Base maxima
                            if (auxSino1.equalsIgnoreCase("true")) {
                                d_COT[m - 1] = 100;
                            } else {

                                d_COT[m - 1] = CalculosN.obtenerValorPartidaDob("COTI" + m + "T756");
                            }
                            importe2 = importe2 + CalculosRenta.redondea(d_COT[m - 1] * int_MESES[m - 1], 2);
                            // auxiliar1 is 100 per counted month. For example, 8 counted months
                            // give 800.
                            auxiliar1 = auxiliar1 + CalculosRenta.redondea(100 * int_MESES[m - 1], 2);

                        }
                        // Only the first six qualifying children have output slots. Any further
                        // children are processed but not stored, and do not add to the total.
                        if (contador2 < 7) {
                            // The monthly amount is shared among the persons in this slot. For
                            // example, 800 with PERSONAS = 2 gives 400, which is then passed with
                            // importe2 to limitarS.
                            Dduc = auxiliar1 / int_mterPYMDUC[contador2 - 1];
                            Dduc = limitarS(Dduc, importe2);

                            meses = importePyM;
                            cadValor = "MESES" + contador2 + "T756";
                            // The number of months is written only when bEntra2 is true. Otherwise
                            // the slot records 0.
                            if (bEntra2[k]) {
                                aux.partidaModificada(cadValor, "" + meses);
                            } else {
                                aux.partidaModificada(cadValor, "" + 0);
                            }

                            cadValor = "COT" + contador2 + "T756";
                            if (auxSino1.equalsIgnoreCase("true")) {
                                if (bEntra2[k]) {
                                    aux.establecerPartida(cadValor, "" + 0);
                                } else {
                                    aux.establecerPartida(cadValor, "" + 0);
                                }
                            } else {
                                if (bEntra2[k]) {
                                    aux.establecerPartida(cadValor, "" + importe2);
                                } else {
                                    aux.establecerPartida(cadValor, "" + 0);
                                }
                            }

                            cadValor = "DED" + contador2 + "T756";
                            if (bEntra2[k]) {
                                aux.establecerPartida(cadValor, "" + Dduc);
                            } else {
                                aux.establecerPartida(cadValor, "" + 0);
                            }

                            // Guardamos las total de las Deducciones por maternidad
                            if (bEntra2[k]) {
                                sumaDeducciones = sumaDeducciones + Dduc;
                            } else {
                                sumaDeducciones = sumaDeducciones + 0;
                            }
                        }
                    } else {
                        // A qualifying child without bEntra still uses its slot number, so its
                        // slot is explicitly cleared.
                        if (contador2 < 7) {
                            cadValor = "MESES" + contador2 + "T756";
                            aux.partidaModificada(cadValor, "" + 0);
                            cadValor = "COT" + contador2 + "T756";
                            aux.establecerPartida(cadValor, "" + 0);
                            cadValor = "DED" + contador2 + "T756";
                            aux.establecerPartida(cadValor, "" + 0);
                        }
                    }
                }
            }
            // Clears the unused slots after the last qualifying child, including PERSONAS. This
            // stops values from an earlier run from being left behind.
            for (contador = contador2 + 1; contador <= 6; contador++) {

                cadValor = "MESES" + contador + "T756";
                aux.partidaModificada(cadValor, "" + 0);
                cadValor = "COT" + contador + "T756";
                aux.establecerPartida(cadValor, "" + 0);
                cadValor = "DED" + contador + "T756";
                aux.establecerPartida(cadValor, "" + 0);
                cadValor = "PERSONAS" + contador + "T756";
                aux.establecerPartida(cadValor, "" + 0);
            }

            Dduc = sumaDeducciones;

            // T757 copies ABONOT756 from whichever declaration the engine is positioned on at this
            // point, which is the declarant. In a joint return, the same value is also pushed to
            // the family unit's ABONOT756.
            double d_datoPyM1 = CalculosN.obtenerValorPartidaDob("ABONOT756");
            cadValor = "T756";
            aux.establecerPartida(cadValor, "" + Dduc);
            cadValor = "T757";
            aux.establecerPartida(cadValor, "" + d_datoPyM1);

            if (Irpf2010.isBConjunta()) {
                aux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                aux.establecerPartida("ABONOT756", "" + d_datoPyM1);
            }
        }

        // The declarant's T756 is read again after the block above. The spouse is calculated only
        // if the declarant ended up with no deduction, which gives the same mutual exclusion as at
        // the start.
        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            DeduccionConyuge = CalculosN.obtenerValorPartidaDob("T756");
            IMotor auxConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            if (DeduccionConyuge == 0) {
                sumaDeducciones = 0;
                boolean[] bEntra = new boolean[ind];
                boolean[] bEntra2 = new boolean[ind];
                boolean bControl = false;
                boolean[] bDuc = new boolean[ind];
                for (int m = 0; m < ind; m++) {
                    bDuc[m] = false;
                }

                // Same selection as for the declarant, but the vincu condition is checked against
                // the spouse (condicionVincuC).
                for (int k = 0; k < ind; k++) {
                    bControl = false;
                    bControl = condicionCalcularMat(condicion2007(k), condicionVincuC(k), k);
                    if (bControl) {
                        bEntra[k] = true;
                        if (sDECOM[k].equalsIgnoreCase("false")) {
                            bEntra2[k] = true;
                        }
                        bDuc[k] = true;
                    }
                    bControl = false;
                }
                int[] int_mterPYMDUC = new int[ind];
                boolean[] bmterPYMDUC = new boolean[ind];
                // Obtencion Personas y Meses Duplicidad
                for (int i = 0; i < ind; i++) {
                    if (i < 6) {
                        bmterPYMDUC[i] = false;
                        int_mterPYMDUC[i] = CalculosN.obtenerValorPartidaInt("PERSONAS" + (i + 1) + "T756");
                        if (int_mterPYMDUC[i] == 0) {
                            int_mterPYMDUC[i] = 1;
                        } else {
                            bmterPYMDUC[i] = true;
                        }
                    }
                }
                hij = new int[ind];
                bhij = new boolean[ind];
                int h = 1;
                // Obtencion Personas y Meses Calculos
                for (int h2 = 0; h2 < ind; h2++) {
                    if (bDuc[h2]) {
                        bhij[h - 1] = false;
                        if (h <= 6) {
                            hij[h - 1] = CalculosN.obtenerValorPartidaInt("PERSONAS" + h + "T756");
                            if (hij[h - 1] == 0) {
                                hij[h - 1] = 1;
                            } else {
                                bhij[h - 1] = true;
                            }
                            h++;
                        }
                    }
                }
                // Recorrido con declaracion del conyuge
                int contador2 = 0;
                for (int k = 0; k < ind; k++) {

                    if (bDuc[k]) {
                        contador2++;
                        if (bEntra[k]) {
                            mesIni = 0;
                            mesFin = 0;
                            if (anyoAdop[k] == 0) {
                                anyoInicio = anyoNac[k];
                                mesInicio = mesNac[k];
                            } else {
                                anyoInicio = anyoAdop[k];
                                mesInicio = mesAdop[k];
                            }
                            if (anyoInicio < 2010) {
                                anyoInicio = 2010;
                                mesInicio = 1;
                            }
                            String sFechaInicio = "";
                            if (anyoAdop[k] == 0) {
                                sFechaInicio = sFNAC[k];
                                anyoFin = anyoNac[k] + 3;
                                mesIni = mesNac[k];
                                mesFin = mesNac[k];
                            } else {
                                sFechaInicio = sFADOP[k];
                                anyoFin = anyoAdop[k] + 3;
                                mesIni = mesAdop[k];
                                mesFin = mesAdop[k];
                            }
                            sFechaInicio = sFechaInicio.substring(0, 6);
                            sFechaInicio = sFechaInicio + anyoFin;
                            if (FuncionesRenta.esBisiesto(anyoFin)) {
                                int dia1 = Integer.parseInt(sFechaInicio.substring(0, 2));
                                if (mesIni == 2 && dia1 == 29) {
                                    sFechaInicio.replaceFirst("9", "8");
                                }
                            }
                            // The death date (DECFAL) is taken from the spouse's declaration in
                            // this block.
                            String auxDecFal2 = auxConyuge.obtenerPartidaString("DECFAL");
                            if (auxDecFal2 != null && !auxDecFal2.equals("")) {
                                if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                                    if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal2) == 1) {
                                        // Rellenamos las variables de anyoFin y mesFin

                                        sAux = auxDecFal2;
                                        anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                        mesFin = Integer.parseInt(sAux.substring(3, 5));

                                        if (FuncionesRenta.comparaFechas(auxDecFal2, sFALLH[k]) == 1) {
                                            // Rellenamos las variables de anyoFin y mesFin
                                            sAux = sFALLH[k];
                                            anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                            mesFin = Integer.parseInt(sAux.substring(3, 5));
                                        }
                                    } else if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                        // Rellenamos las variables de anyoFin y mesFin
                                        sAux = sFALLH[k];
                                        anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                        mesFin = Integer.parseInt(sAux.substring(3, 5));
                                    }
                                } else if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal2) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = auxDecFal2;
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                                if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = sFALLH[k];
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if (anyoFin > 2010) {
                                sFechaInicio = "01/01/2011";
                                mesFin = 1;
                                anyoFin = 2011;
                            }
                            String[] sMESES = new String[12];
                            int[] int_MESES = new int[12];
                            double[] d_COT = new double[12];
                            String auxSino2 = auxConyuge.obtenerPartidaString("MAYT756");
                            double importe2 = 0;
                            double auxiliar1 = 0;
                            int importePyM = 0;

                            int limite = 0;
                            limite = mesFin;
                            --limite;
                            if ((limite == 0) && (anyoInicio != anyoFin)) {
                                limite = 12;
                            }

                            for (int m = 1; m < 13; m++) {

                                sMESES[m - 1] = auxConyuge.obtenerPartidaString("MES" + m + "T756");
                                if (sMESES[m - 1].equalsIgnoreCase("true")) {
                                    if (m >= mesInicio && m <= limite) {
                                        int_MESES[m - 1] = 1;
                                    } else {
                                        int_MESES[m - 1] = 0;
                                    }
                                } else {
                                    int_MESES[m - 1] = 0;
                                }
                                importePyM = importePyM + int_MESES[m - 1];
                                if (auxSino2.equalsIgnoreCase("true")) {
                                    d_COT[m - 1] = 100;
                                } else {
                                    d_COT[m - 1] = CalculosN.obtenerValorPartidaDob("COTI" + m + "T756");
                                }
                                importe2 = importe2 + CalculosRenta.redondea(d_COT[m - 1] * int_MESES[m - 1], 2);
                                auxiliar1 = auxiliar1 + CalculosRenta.redondea(100 * int_MESES[m - 1], 2);

                            }
                            if (contador2 < 7) {
                                Dduc = auxiliar1 / int_mterPYMDUC[contador2 - 1];
                                Dduc = limitarS(Dduc, importe2);
                                // Datos a Imprimir
                                meses = importePyM;
                                cadValor = "MESES" + contador2 + "T756";
                                if (bEntra2[k]) {
                                    auxConyuge.partidaModificada(cadValor, "" + meses);
                                } else {
                                    auxConyuge.partidaModificada(cadValor, "" + 0);
                                }
                                cadValor = "COT" + contador2 + "T756";
                                if (auxSino2.equalsIgnoreCase("true")) {
                                    if (bEntra2[k]) {
                                        auxConyuge.establecerPartida(cadValor, "" + 0);
                                    } else {
                                        auxConyuge.establecerPartida(cadValor, "" + 0);
                                    }
                                } else {
                                    if (bEntra2[k]) {
                                        auxConyuge.establecerPartida(cadValor, "" + importe2);
                                    } else {
                                        auxConyuge.establecerPartida(cadValor, "" + 0);
                                    }
                                }
                                cadValor = "DED" + contador2 + "T756";
                                if (bEntra2[k]) {
                                    auxConyuge.establecerPartida(cadValor, "" + Dduc);
                                } else {
                                    auxConyuge.establecerPartida(cadValor, "" + 0);
                                }

                                // Guardamos las total de las Deducciones por maternidad
                                if (bEntra2[k]) {
                                    sumaDeducciones = sumaDeducciones + Dduc;
                                } else {
                                    sumaDeducciones = sumaDeducciones + 0;
                                }
                            }
                        } else {
                            if (contador2 < 7) {
                                cadValor = "MESES" + contador2 + "T756";
                                auxConyuge.partidaModificada(cadValor, "" + 0);
                                cadValor = "COT" + contador2 + "T756";
                                auxConyuge.establecerPartida(cadValor, "" + 0);
                                cadValor = "DED" + contador2 + "T756";
                                auxConyuge.establecerPartida(cadValor, "" + 0);
                            }
                        }
                    }
                }
                for (contador = contador2 + 1; contador <= 6; contador++) {
                    cadValor = "MESES" + contador + "T756";
                    auxConyuge.partidaModificada(cadValor, "" + 0);
                    cadValor = "COT" + contador + "T756";
                    auxConyuge.establecerPartida(cadValor, "" + 0);
                    cadValor = "DED" + contador + "T756";
                    auxConyuge.establecerPartida(cadValor, "" + 0);
                    cadValor = "PERSONAS" + contador + "T756";
                    auxConyuge.establecerPartida(cadValor, "" + 0);
                }
                Dduc = sumaDeducciones;
                // Datos a Imprimir
                double d_datoPyM2 = CalculosN.obtenerValorPartidaDob("ABONOT756");
                cadValor = "T756";
                auxConyuge.establecerPartida(cadValor, "" + Dduc);
                cadValor = "T757";
                auxConyuge.establecerPartida(cadValor, "" + d_datoPyM2);
                if (Irpf2010.isBConjunta()) {
                    FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar)
                            .establecerPartida("ABONOT756", "" + d_datoPyM2);
                }
            }
        }
        // The joint pass recalculates every qualifying child onto the family unit, using the vincu
        // condition of the holder picked by mirarTitularConDatos.
        if (Irpf2010.isBConjunta()) {
            sumaDeducciones = 0;
            boolean bDom2007, bVincu2009;
            boolean[] bEntra = new boolean[ind];
            boolean bControl = false;

            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            int PersonasUD = CalculosN.mirarTitularConDatos();

            // 2 takes the spouse's data. Any other value takes the declarant's data, and values
            // other than 1 or 2 treat the vincu condition as met.
            if (PersonasUD == 2) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            } else {
                FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            }

            for (int k = 0; k < ind; k++) {
                bDom2007 = condicion2007(k);
                if (PersonasUD == 1) {
                    bVincu2009 = condicionVincuD(k);
                } else if (PersonasUD == 2) {
                    bVincu2009 = condicionVincuC(k);
                } else {
                    bVincu2009 = true;
                }
                bControl = condicionCalcularMat(bDom2007, bVincu2009, k);

                if (bControl) {
                    bEntra[k] = true;
                }

                bControl = false;
            }

            // These are the same arrays filled by the last individual block, not copies. Setting a
            // 0 to 1 here also changes hij.
            int[] int_mterPYM = hij;
            boolean[] bmterPYM = bhij;
            IMotor auxUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            contador = 0;
            // Recorrido con declaracion del titular con datos
            for (int k = 0; k < ind; k++) {

                if (bEntra[k]) {
                    // Condicion Persona
                    if (int_mterPYM[k] == 0) {
                        int_mterPYM[k] = 1;
                    }
                    IMotor auxTitular;
                    if (PersonasUD == 2) {
                        auxTitular = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                    } else {
                        auxTitular = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                    }
                    // Control. Obtener fecha nacimiento
                    contador++;
                    mesIni = 0;
                    mesFin = 0;
                    if (anyoAdop[k] == 0) {
                        anyoInicio = anyoNac[k];
                        mesInicio = mesNac[k];
                    } else {
                        anyoInicio = anyoAdop[k];
                        mesInicio = mesAdop[k];
                    }
                    if (anyoInicio < 2010) {
                        anyoInicio = 2010;
                        mesInicio = 1;
                    }
                    String sFechaInicio = "";
                    if (anyoAdop[k] == 0) {
                        sFechaInicio = sFNAC[k];
                        anyoFin = anyoNac[k] + 3;
                        mesIni = mesNac[k];
                        mesFin = mesNac[k];
                    } else {
                        sFechaInicio = sFADOP[k];
                        anyoFin = anyoAdop[k] + 3;
                        mesIni = mesAdop[k];
                        mesFin = mesAdop[k];
                    }
                    sFechaInicio = sFechaInicio.substring(0, 6);
                    sFechaInicio = sFechaInicio + anyoFin;
                    if (FuncionesRenta.esBisiesto(anyoFin)) {
                        int dia2 = Integer.parseInt(sFechaInicio.substring(0, 2));
                        if (mesIni == 2 && dia2 == 29) {
                            sFechaInicio.replaceFirst("9", "8");
                        }
                    }
                    // The end date here uses DECFAL from the selected holder's declaration, not
                    // from the family unit.
                    String auxDecFal3 = auxTitular.obtenerPartidaString("DECFAL");
                    if (auxDecFal3 != null && !auxDecFal3.equals("")) {
                        if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                            if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal3) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = auxDecFal3;
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                                if (FuncionesRenta.comparaFechas(auxDecFal3, sFALLH[k]) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = sFALLH[k];
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = sFALLH[k];
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                            }
                        } else if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal3) == 1) {
                            // Rellenamos las variables de anyoFin y mesFin
                            sAux = auxDecFal3;
                            anyoFin = Integer.parseInt(sAux.substring(6, 10));
                            mesFin = Integer.parseInt(sAux.substring(3, 5));
                        }
                        // Comprobar Cadena fecha de Fallecimiento
                    } else if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                        if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                            // Rellenamos las variables de anyoFin y mesFin
                            sAux = sFALLH[k];
                            anyoFin = Integer.parseInt(sAux.substring(6, 10));
                            mesFin = Integer.parseInt(sAux.substring(3, 5));
                        }
                    } else if (anyoFin > 2010) {
                        sFechaInicio = "01/01/2011";
                        mesFin = 1;
                        anyoFin = 2011;
                    }
                    String[] sMESES = new String[12];
                    int[] int_MESES = new int[12];
                    double[] d_COT = new double[12];
                    String auxSino3 = auxTitular.obtenerPartidaString("MAYT756");
                    double importe2 = 0;
                    double auxiliar1 = 0;
                    int importePyM = 0;

                    int limite = 0;

                    limite = mesFin;
                    --limite;
                    if ((limite == 0) && (anyoInicio != anyoFin)) {
                        limite = 12;
                    }

                    for (int m = 1; m < 13; m++) {
                        sMESES[m - 1] = auxTitular.obtenerPartidaString("MES" + m + "T756");
                        if (sMESES[m - 1].equalsIgnoreCase("true")) {
                            if (m >= mesInicio && m <= limite) {
                                int_MESES[m - 1] = 1;
                            } else {
                                int_MESES[m - 1] = 0;
                            }
                        } else {
                            int_MESES[m - 1] = 0;
                        }
                        importePyM = importePyM + int_MESES[m - 1];
                        // Obtencion de la cotizacion y la Base maxima
                        if (auxSino3.equalsIgnoreCase("true")) {
                            d_COT[m - 1] = 100;
                        } else {
                            d_COT[m - 1] = CalculosN.obtenerValorPartidaDob("COTI" + m + "T756");
                        }
                        importe2 = importe2 + CalculosRenta.redondea(d_COT[m - 1] * int_MESES[m - 1], 2);
                        auxiliar1 = auxiliar1 + CalculosRenta.redondea(100 * int_MESES[m - 1], 2);

                    }
                    // Repositioning is needed because irDeclaracion(auxTitular) above moved the
                    // engine away from the family unit.
                    auxUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                    if (contador < 7) {
                        Dduc = auxiliar1 / int_mterPYM[contador - 1];
                        Dduc = limitarS(Dduc, importe2);
                        // Datos a Imprimir
                        meses = importePyM;
                        cadValor = "MESES" + contador + "T756";
                        auxUnidadFamiliar.partidaModificada(cadValor, "" + meses);
                        cadValor = "COT" + contador + "T756";
                        if (auxSino3.equalsIgnoreCase("true")) {
                            auxUnidadFamiliar.partidaModificada(cadValor, "" + 0);
                        } else {
                            auxUnidadFamiliar.partidaModificada(cadValor, "" + importe2);
                        }
                        cadValor = "DED" + contador + "T756";
                        auxUnidadFamiliar.partidaModificada(cadValor, "" + Dduc);
                        cadValor = "PERSONAS" + contador + "T756";
                        // PERSONAS shows the count when it is above 1. Otherwise it shows 1 only
                        // if a value was actually entered, so the default of 1 used for division
                        // prints as 0.
                        if (int_mterPYM[contador - 1] > 1) {
                            auxUnidadFamiliar.establecerPartida(cadValor, "" + int_mterPYM[contador - 1]);
                        } else {
                            if (bmterPYM[contador - 1]) {
                                auxUnidadFamiliar.establecerPartida(cadValor, "" + 1);
                            } else {
                                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
                            }
                        }
                        // Guardamos las total de las Deducciones por maternidad
                        sumaDeducciones = sumaDeducciones + Dduc;
                    }
                }
            }
            // Clears the slots after the last counted child on the family unit.
            for (int k1_PyM = contador + 1; k1_PyM <= 6; k1_PyM++) {
                cadValor = "MESES" + k1_PyM + "T756";
                auxUnidadFamiliar.partidaModificada(cadValor, "" + 0);
                cadValor = "COT" + k1_PyM + "T756";
                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
                cadValor = "DED" + k1_PyM + "T756";
                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
                cadValor = "PERSONAS" + k1_PyM + "T756";
                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
            }
            Dduc = sumaDeducciones;
            double d_datoPyM3 = CalculosN.obtenerValorPartidaDob("ABONOT756");
            cadValor = "T756";
            auxUnidadFamiliar.establecerPartida(cadValor, "" + Dduc);
            cadValor = "T757";
            auxUnidadFamiliar.establecerPartida(cadValor, "" + d_datoPyM3);
        }
        // Restores the declaration that was active on entry, since the calculation moved the
        // engine between declarations.
        FuncionesRenta.irDeclaracion(declarante);
        return "true";
    }
}
