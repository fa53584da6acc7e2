package com.selbezo.irpf2010.motor;

import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP1 {

    // Valores de las actividades economicas, por declarante (D, C, H1, H2)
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

        // Called before the conjunta checks below read the static dVALOR*, dT135*, dE4AR*, dT5AM*
        // and dF1EJ* fields.
        calcularValoresActEco();
        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);

        String sMUJER_D = CMotor.obtenerPartidaString("MUJER_D");
        String sMUJER_C = CMotor.obtenerPartidaString("MUJER_C");
        String sMUJER_H1 = CMotor.obtenerPartidaString("MUJERDLGNOMH_H1");
        String sMUJER_H2 = CMotor.obtenerPartidaString("MUJERDLGNOMH_H2");

        // The four ages are read from the declaración that is current on entry, before any switch
        // to another member's motor.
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
        // These are parsed directly rather than through obtenerValorPartidaDob, so a null or empty
        // partida throws here instead of counting as 0.
        double dT140 = Double.parseDouble(CMotor.obtenerPartidaString("T140"));
        double dT170 = Double.parseDouble(CMotor.obtenerPartidaString("T170"));
        double dT197 = Double.parseDouble(CMotor.obtenerPartidaString("T197"));
        double dT223 = Double.parseDouble(CMotor.obtenerPartidaString("T223"));

        if (sDECIB10.equalsIgnoreCase("true")
                && (iEDAD < 36 || sMUJER.equalsIgnoreCase("true"))
                && dSumT109 + dSumE4AA + dSumE5II + dSumF1EH > 0
                && dSumT109 + dSumE5II + dSumF1EH < 100000
                && dT140 + dT170 + dT197 + dT223 > 0) {
            // A woman always gets 300, even if she is also under 36. Only men under 36 get 250.
            if (sMUJER.equalsIgnoreCase("true")) {
                dIB10 = 300;
            } else {
                dIB10 = 250;
            }
        }
        // 4 is the community code this deduction targets. For any other community the partida is
        // overwritten with "0", so a stale amount is cleared. When the conditions fail, dIB10
        // stays 0 and "0.0" is written.
        escribirAutonomica(CMotor, iCCAA, 4, "IB10", dIB10);
        // The Baleares total must be recomputed before the general total, because T717 adds
        // T717IB.
        calculosTotalesBaleares();
        calculosTotalesAutonomicas();

        //valores del declarante
        com.selbezo.motorreglas.Motor.IMotor CMotorD = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        String sDECIB10_D = CMotorD.obtenerPartidaString("DECIB10");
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
            // For the children, the woman flag is re-read from the child's own declaración and
            // replaces the value read at the start. For D and C, the values from the current
            // declaración are kept.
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

        // CAOC is read from the current declaración before switching. It decides whether the joint
        // amount is written or zeroed.
        int iCAOC = obtenerValorPartidaInt("CAOC");
        double dIB10Conj = 0;
        //CONJUNTA: se suma la deduccion de cada miembro de la unidad familiar
        if (Irpf2010.isBConjunta()) {
            com.selbezo.motorreglas.Motor.IMotor CMotorConj = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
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
            // The joint amount is written to the unidad familiar motor, gated by CAOC rather than
            // the individual community. The totals that follow are recomputed on that motor.
            escribirAutonomica(CMotorConj, iCAOC, 4, "IB10", dIB10Conj);
            calculosTotalesBaleares();
            calculosTotalesAutonomicas();
        }

        // Switches back to the declaración that was current on entry, since the conjunta branch
        // and the member reads moved to other motors.
        com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        // Both branches pass the same value as LbRevisar. With false, terminarCalculosConHijos
        // does nothing.
        if (LbRevisar) {
            terminarCalculosConHijos(dCualDeclarante, true, iCAOC, 4);
        } else {
            terminarCalculosConHijos(dCualDeclarante, false, iCAOC, 4);
        }

        // Switched back again so the caller finds the motor where it started.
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

        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        double dT717IB = 0;
        // Missing IB partidas count as 0. The total is written as "" + double, so 550 becomes
        // "550.0".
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

        com.selbezo.motorreglas.Motor.IMotor CMotor = com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(dCualDeclarante);
        double dT717 = 0;
        // Each community subtotal must already be up to date. T717IB is refreshed by
        // calculosTotalesBaleares before this runs.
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
        // A null or empty partida yields 0. Any other non-numeric text throws
        // NumberFormatException. The value comes from the motor of the current declaración.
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
        // A null or empty partida yields 0. Non-numeric text throws NumberFormatException.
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
        // Both a missing value and an explicit 0 become 1. Negative values pass through unchanged.
        if (dValorUnoDob == 0) {
            dValorUnoDob = 1;
        }
        return dValorUnoDob;
    }

    private static int porDefectoUnoInt(String sPartida) {
        //cojo el importe de la partida
        int iValorUnoDob = obtenerValorPartidaInt(sPartida);
        // Both a missing value and an explicit 0 become 1. Negative values pass through unchanged.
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
        // Same as terminarCalculosConHijos but without the children's indexes 3 and 4.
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
        if (LbRevisar) {

            // Indexes 1 to 4 select declarante, cónyuge, hijo 1 and hijo 2 in CalculosN, CalculosO
            // and CalculosP.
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

            // The joint recalculation (index 0) runs only when the community passed in equals the
            // target community, here CAOC against 4.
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
        // Returns the smaller of the two values. limitarS(500, 300) gives 300.
        if (dLimS > dRes) {
            dLimS = dRes;
        }
        return dLimS;
    }

    private static double limitarI(double dLim, double dRes) {
        //limitar inferiormente
		double dLimI = dLim;
        // Returns the larger of the two values. limitarI(-20, 0) gives 0.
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
            // Declarantes outside the four members return 0, which matches no community code.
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
            iMinDec = obtenerValorPartidaInt("DPGMIN_D");
        } else if (dCualDeclarante.equals(Declarantes.Conyuge)) {
            iMinDec = obtenerValorPartidaInt("DPGMIN_C");
        } else if (dCualDeclarante.equals(Declarantes.Hijo1)) {
            // The children use the MINUS_H keys instead of the DPGMIN keys used by the spouses.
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
            // Reads from the motor passed in, not from the current declaración, so the caller must
            // pass the motor it wants checked.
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
        // Writes "0" rather than leaving the partida untouched, so a community change clears an
        // amount written earlier.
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
        if (iCCAA == iCObjetivo) {
            CMotor.establecerPartida(sPartida, "" + dAuton);
            // The NIF is kept only when the community matches and the amount is non-zero. In every
            // other case it is cleared.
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
        // Once lActual equals lTop, the count from recordCount, this returns lActual unchanged.
        // The caller's lCur then equals lUltimo, which ends its loop. A moveNext that returns the
        // same position ends the loop too.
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
                // Any non-zero sum counts, including a negative one.
                bRetorno = sN1.equalsIgnoreCase("true")
                        && dN2 + dN3 + dN4 + dN5 != 0;
                return bRetorno;
            }


            }
