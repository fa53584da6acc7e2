package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase auxiliar con las operaciones matemáticas que se realizan en las
 * Autonómicas.
 *
 */
public final class CalculosAnxBP4 {

    /**
     * These arrays hold 12 entries, so the loop counts ind and ind2 must stay at 12 or less or the
     * reads throw ArrayIndexOutOfBoundsException.
     */
    static private String[] sVincu = new String[12]; //Tipo de vinculo 
    static private String[] sRSUP = new String[12];
    static private String[] sDECOM = new String[12];
    /**
     * ind bounds the spouse's loop and ind2 bounds the declarant's loop in valenciaVA23, so each
     * side can scan a different number of entries.
     */
    static private int ind;
    static private int ind2;

    /**
     * Cálculo de la deducción VA23: - se calcula VA23 para el declarante, el
     * cónyuge y la unidad familiar - se vuelven a calcular los totales de
     * Valencia - se calculan los totales de autonómicas - se ejecutan los
     * cálculos de segunda parte
     *
     * @param terminar indicador de si se deben calcular los cálculos de final de
     * la fase
     * @return "true"
     */
    public static String valenciaVA23(boolean terminar) {
        Declarantes d = null;
        String decVa23 = "";
        String decVa23C = "";

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(d);

        double importeVA23 = 0;
        double importeVA23C = 0;

        IMotor mDec = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        int indAux = obtenerValorPartidaInt("CAC_D");
        decVa23 = mDec.obtenerPartidaString("DECVA23");

        double bigrD = obtenerValorPartidaDob("BIGRALH");
        double biahD = obtenerValorPartidaDob("BIAHOH");
        double bigrC = 0;
        double biahC = 0;
        double bigrH1 = 0;
        double biahH1 = 0;
        double bigrH2 = 0;
        double biahH2 = 0;
        double totalHijo1 = 0;
        double totalHijo2 = 0;
        double totalBase = 0;

        // Each irDeclaracion switches the current return, and the obtenerValorPartida helpers read
        // from whichever return is current. The order of the switch and the read is what picks
        // whose BIGRALH and BIAHOH are taken.
        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bigrC = obtenerValorPartidaDob("BIGRALH");
            biahC = obtenerValorPartidaDob("BIAHOH");
        }
        if (Irpf2010.isBHijo1()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            bigrH1 = obtenerValorPartidaDob("BIGRALH");
            biahH1 = obtenerValorPartidaDob("BIAHOH");
        }
        if (Irpf2010.isBHijo2()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            bigrH2 = obtenerValorPartidaDob("BIGRALH");
            biahH2 = obtenerValorPartidaDob("BIAHOH");
        }

        // This switches back to the declarant, because the blocks above may have left a child or
        // the spouse as the current return.
        IMotor mD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        int contD = 0;
        // This runs before the loop, which reads sVincu, sRSUP and sDECOM.
        calculosPreviosValencia2();

        boolean hijo1P = false;
        boolean hijo2P = false;
        int contDRI = 0;
        for (int i = 0; i < ind2; i++) {
            boolean condicion = condicionVA23(Declarantes.Declarante, i);
            if (condicion) {
                contD++;
            }
            if (condicionVA23A(Declarantes.Declarante, i)) {
                contDRI++;
            }
            // Entries 0 and 1 are tied to Hijo1 and Hijo2. A child's incomes enter the base only
            // if that child's entry passes condicionVA23.
            if (Irpf2010.isBHijo1() && (i == 0)) {
                hijo1P = condicion;
            }
            if (Irpf2010.isBHijo2() && (i == 1)) {
                hijo2P = condicion;
            }
        }

        if (hijo1P) {
            totalHijo1 = bigrH1 + biahH1;
        }
        if (hijo2P) {
            totalHijo2 = bigrH2 + biahH2;
        }

        //Código VA23. Cáculo del importe de los ingresos: 
        double RIPE = 0;
        // The spouse's incomes join the base only when there are two or more qualifying entries
        // and at least one of them has link type "A". Otherwise only the declarant's own incomes
        // and the qualifying children's incomes count.
        if ((contD >= 2) && (contDRI > 0)) {
            totalBase = bigrD + biahD // Ingresos del contribuyente. 
                    + bigrC + biahC // Más los ingresos de su cónyuge. 
                    + totalHijo1 + totalHijo2; // Más los ingresos de sus hijos.
        } else {
            totalBase = bigrD + biahD // Ingresos del contribuyente. 
                    + totalHijo1 + totalHijo2; // Más los ingresos de sus hijos.
        }
        // Three conditions are all required: the flag must read "true" in any case, there must be
        // at least two qualifying entries, and the base must not exceed 24000. A base of exactly
        // 24000 still qualifies.
        if (decVa23.equalsIgnoreCase("true") && contD >= 2 && totalBase <= 24000) {
            // This refreshes the declarant's figures before CINTAUT and the DED and VA items are
            // read, so the 10% is taken on current values.
            CalculosN.calculaNSegundaParte(1);
            // For example, with CINTAUT 1500 and 300 of other deductions, the result is 0.1 * 1200
            // = 120. VA23 itself is left out because it is the value being computed.
            importeVA23 = 0.1
                    * (obtenerValorPartidaDob("CINTAUT")
                    - obtenerValorPartidaDob("DED1A")
                    - obtenerValorPartidaDob("DED2A") - obtenerValorPartidaDob("DED3A")
                    - obtenerValorPartidaDob("DED4A") - obtenerValorPartidaDob("DED5A")
                    - obtenerValorPartidaDob("DED6A") - obtenerValorPartidaDob("DED7A")
                    - obtenerValorPartidaDob("DED8A") - obtenerValorPartidaDob("DED9A")
                    - obtenerValorPartidaDob("VA1") - obtenerValorPartidaDob("VA2")
                    - obtenerValorPartidaDob("VA3") - obtenerValorPartidaDob("VA4")
                    - obtenerValorPartidaDob("VA5") - obtenerValorPartidaDob("VA6")
                    - obtenerValorPartidaDob("VA7") - obtenerValorPartidaDob("VA8")
                    - obtenerValorPartidaDob("VA9") - obtenerValorPartidaDob("VA10")
                    - obtenerValorPartidaDob("VA11") - obtenerValorPartidaDob("VA12")
                    - obtenerValorPartidaDob("VA13") - obtenerValorPartidaDob("VA14")
                    - obtenerValorPartidaDob("VA15") - obtenerValorPartidaDob("VA16")
                    - obtenerValorPartidaDob("VA17") - obtenerValorPartidaDob("VA18")
                    - obtenerValorPartidaDob("VA19") - obtenerValorPartidaDob("VA20")
                    - obtenerValorPartidaDob("VA21") - obtenerValorPartidaDob("VA22")
                    - obtenerValorPartidaDob("VA24") // Deducciones Valencia.
                    );


            importeVA23 = CalculosRenta.redondea(importeVA23, 2);

            // If the deductions exceed CINTAUT, the result would be negative, so it is floored at
            // 0.
            importeVA23 = limitarI(importeVA23, 0);

        }
        // VA23 is written even when it is 0, so a value left by an earlier run is overwritten.
        escribirAutonomica(mD, indAux, 17, "VA23", importeVA23);

        // The totals are rebuilt after each write, so that T717VA, and then T717, include the new
        // VA23. T717 sums T717VA, so this order must hold.
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        int contC = 0;
        if (Irpf2010.isBConyuge()) {
            int contDRC = 0;
            IMotor mD2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            int indAux2 = obtenerValorPartidaInt("CAC_C");
            decVa23C = mD2.obtenerPartidaString("DECVA23");

            boolean hijo1Pe = false;
            boolean hijo2Pe = false;

            // The spouse's loop uses ind, not ind2.
            for (int i = 0; i < ind; i++) {
                boolean condicion = condicionVA23(Declarantes.Conyuge, i);
                if (condicion) {
                    contC++;
                }
                if (condicionVA23A(Declarantes.Conyuge, i)) {
                    contDRC++;
                }
                if (Irpf2010.isBHijo1() && (i == 0)) {
                    hijo1Pe = condicion;
                }
                if (Irpf2010.isBHijo2() && (i == 1)) {
                    hijo2Pe = condicion;
                }
            }

            double totalHijo1C = 0;
            if (hijo1Pe) {
                totalHijo1C = bigrH1 + biahH1;
            }
            double totalHijo2C = 0;
            if (hijo2Pe) {
                totalHijo2C = bigrH2 + biahH2;
            }

            //Código VA23. Cáculo del importe de los ingresos: 
            double totalBase2 = 0;
            if ((contC >= 2) && (contDRC > 0)) {
                totalBase2 = bigrD + biahD // Ingresos del contribuyente. 
                        + bigrC + biahC // Más los ingresos de su cónyuge. 
                        + totalHijo1C + totalHijo2C; // Más los ingresos de sus hijos.
            } else {
                // Without the combined-base condition, the spouse's base uses the spouse's own
                // incomes instead of the declarant's.
                totalBase2 = bigrC + biahC // Ingresos del cónyuge. 
                        + totalHijo1C + totalHijo2C; // Más los ingresos de sus hijos.
            }
            if (decVa23C.equalsIgnoreCase("true") && contC >= 2 && totalBase2 <= 24000) {
                CalculosN.calculaNSegundaParte(2);
                importeVA23C = 0.1
                        * (obtenerValorPartidaDob("CINTAUT")
                        - obtenerValorPartidaDob("DED1A")
                        - obtenerValorPartidaDob("DED2A") - obtenerValorPartidaDob("DED3A")
                        - obtenerValorPartidaDob("DED4A") - obtenerValorPartidaDob("DED5A")
                        - obtenerValorPartidaDob("DED6A") - obtenerValorPartidaDob("DED7A")
                        - obtenerValorPartidaDob("DED8A") - obtenerValorPartidaDob("DED9A")
                        - obtenerValorPartidaDob("VA1") - obtenerValorPartidaDob("VA2")
                        - obtenerValorPartidaDob("VA3") - obtenerValorPartidaDob("VA4")
                        - obtenerValorPartidaDob("VA5") - obtenerValorPartidaDob("VA6")
                        - obtenerValorPartidaDob("VA7") - obtenerValorPartidaDob("VA8")
                        - obtenerValorPartidaDob("VA9") - obtenerValorPartidaDob("VA10")
                        - obtenerValorPartidaDob("VA11") - obtenerValorPartidaDob("VA12")
                        - obtenerValorPartidaDob("VA13") - obtenerValorPartidaDob("VA14")
                        - obtenerValorPartidaDob("VA15") - obtenerValorPartidaDob("VA16")
                        - obtenerValorPartidaDob("VA17") - obtenerValorPartidaDob("VA18")
                        - obtenerValorPartidaDob("VA19") - obtenerValorPartidaDob("VA20")
                        - obtenerValorPartidaDob("VA21") - obtenerValorPartidaDob("VA22")
                        - obtenerValorPartidaDob("VA24") // Deducciones Valencia.
                        );

                importeVA23C = CalculosRenta.redondea(importeVA23C, 2);

                importeVA23C = limitarI(importeVA23C, 0);
            }
            escribirAutonomica(mD2, indAux2, 17, "VA23", importeVA23C);

            calculosTotalesValencia();
            calculosTotalesAutonomicas();

        }

        // CAOC is read from whichever return is current at this point: the spouse's if a spouse
        // exists, otherwise the declarant's.
        int indAux3 = obtenerValorPartidaInt("CAOC");
        double importeVA23CON = 0;
        if (Irpf2010.isBConjunta()) {
            IMotor mU = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            double bigrUI = obtenerValorPartidaDob("BIGRALH"); //Unificando declaración
            double biahUH = obtenerValorPartidaDob("BIAHOH"); //Unificando declaración
           // The joint return qualifies if either spouse claimed VA23 with two or more qualifying
           // entries. Its ceiling applies to the unit's own incomes, not to totalBase or
           // totalBase2.
           if (((decVa23.equalsIgnoreCase("true") && contD>=2 ) || (decVa23C.equalsIgnoreCase("true") && contC>=2 )) && ((bigrUI+biahUH)<=24000) ){
            CalculosN.calculaNSegundaParte(0);
            importeVA23CON = 0.1
                    * (obtenerValorPartidaDob("CINTAUT")
                    - obtenerValorPartidaDob("DED1A")
                    - obtenerValorPartidaDob("DED2A") - obtenerValorPartidaDob("DED3A")
                    - obtenerValorPartidaDob("DED4A") - obtenerValorPartidaDob("DED5A")
                    - obtenerValorPartidaDob("DED6A") - obtenerValorPartidaDob("DED7A")
                    - obtenerValorPartidaDob("DED8A") - obtenerValorPartidaDob("DED9A")
                    - obtenerValorPartidaDob("VA1") - obtenerValorPartidaDob("VA2")
                    - obtenerValorPartidaDob("VA3") - obtenerValorPartidaDob("VA4")
                    - obtenerValorPartidaDob("VA5") - obtenerValorPartidaDob("VA6")
                    - obtenerValorPartidaDob("VA7") - obtenerValorPartidaDob("VA8")
                    - obtenerValorPartidaDob("VA9") - obtenerValorPartidaDob("VA10")
                    - obtenerValorPartidaDob("VA11") - obtenerValorPartidaDob("VA12")
                    - obtenerValorPartidaDob("VA13") - obtenerValorPartidaDob("VA14")
                    - obtenerValorPartidaDob("VA15") - obtenerValorPartidaDob("VA16")
                    - obtenerValorPartidaDob("VA17") - obtenerValorPartidaDob("VA18")
                    - obtenerValorPartidaDob("VA19") - obtenerValorPartidaDob("VA20")
                    - obtenerValorPartidaDob("VA21") - obtenerValorPartidaDob("VA22")
                    - obtenerValorPartidaDob("VA24") // Deducciones Valencia.
                    );

            importeVA23CON = CalculosRenta.redondea(importeVA23CON, 2);

            importeVA23CON = limitarI(importeVA23CON, 0);
            }
            escribirAutonomica(mU, indAux3, 17, "VA23", importeVA23CON);

            calculosTotalesValencia();
            calculosTotalesAutonomicas();

        } // fin del if(Irpf2010.isBConjunta())

        // This restores the return that was current on entry, because the steps above leave
        // another one selected.
        FuncionesRenta.irDeclaracion(d);

        if (terminar) {
            // The unified-family phase of terminarCalculos only runs when indAux3 equals 12.
            terminarCalculos(d, indAux3, 12);
            FuncionesRenta.irDeclaracion(d);
        }

        return "true";
    }

    /**
     * For the declarant, the link types A, B and D count. For the spouse, A, C and E count. Both
     * also need RSUP and DECOM to be "false". Any other declarant always gives false. Entries up
     * to the loop bound must be non-null, or equalsIgnoreCase throws.
     */
    private static boolean condicionVA23(Declarantes d, int i) {
        boolean caso1 = (d.equals(Declarantes.Declarante)
                && (sVincu[i].equalsIgnoreCase("A")
                || sVincu[i].equalsIgnoreCase("B")
                || sVincu[i].equalsIgnoreCase("D"))
                && sRSUP[i].equalsIgnoreCase("false")
                && sDECOM[i].equalsIgnoreCase("false"));
        boolean caso2 = (d.equals(Declarantes.Conyuge)
                && (sVincu[i].equalsIgnoreCase("A")
                || sVincu[i].equalsIgnoreCase("C")
                || sVincu[i].equalsIgnoreCase("E"))
                && sRSUP[i].equalsIgnoreCase("false")
                && sDECOM[i].equalsIgnoreCase("false"));

        return caso1 || caso2;
    }

    /**
     * Only link type "A" counts, with the same RSUP and DECOM rule. This gates whether the
     * spouse's incomes join the base.
     */
    private static boolean condicionVA23A(Declarantes d, int i) {
        boolean caso1 = (d.equals(Declarantes.Declarante)
                && sVincu[i].equalsIgnoreCase("A")
                && sRSUP[i].equalsIgnoreCase("false") && sDECOM[i].equalsIgnoreCase("false"));
        boolean caso2 = (d.equals(Declarantes.Conyuge)
                && sVincu[i].equalsIgnoreCase("A")
                && sRSUP[i].equalsIgnoreCase("false")
                && sDECOM[i].equalsIgnoreCase("false"));

        return caso1 || caso2;
    }

    /**
     * Cálculo de la deducción VA24: - se calcula VA24 - se vuelven a calcular
     * los totales de Valencia - se calculan los totales autonómicos - se
     * ejecutan los cálculos de segunda parte
     *
     * @param terminar indicador de si se deben calcular los cálculos de final de
     * la fase
     * @return "true"
     */
    public static String valenciaVA24(boolean terminar) {
        Declarantes d = null;
        String decVa24 = "";
        String decVa24C = "";
        String decVa24H1 = "";
        String decVa24H2 = "";

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);

        int indAux = calculaCCAADec(d);

        // The amount is a fixed 270 per person. It becomes 0 unless the current return's DECVA24
        // reads "true".
        double VA24Parte = 270;

        decVa24 = m.obtenerPartidaString("DECVA24");

        if (!decVa24.equalsIgnoreCase("true")) {
            VA24Parte = 0;
        }

        escribirAutonomica(m, indAux, 17, "VA24", VA24Parte);

        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        double DesemeñoTrabajoD = 0;
        double DesemeñoTrabajoC = 0;
        double DesemeñoTrabajoH1 = 0;
        double DesemeñoTrabajoH2 = 0;

        IMotor mD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // This re-reads the flags of each person in turn, whichever return was current on entry. A
        // person who is absent keeps the empty string and so contributes 0.
        decVa24 = mD.obtenerPartidaString("DECVA24");
        if (Irpf2010.isBConyuge()) {
            IMotor mD2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            decVa24C = mD2.obtenerPartidaString("DECVA24");
        }
        if (Irpf2010.isBHijo1()) {
            IMotor mD3 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            decVa24H1 = mD3.obtenerPartidaString("DECVA24");
        }
        if (Irpf2010.isBHijo2()) {
            IMotor mD4 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            decVa24H2 = mD4.obtenerPartidaString("DECVA24");
        }

        // CAOC is read from the last return selected above: Hijo2, Hijo1, the spouse or the
        // declarant, depending on who exists.
        int indAux3 = obtenerValorPartidaInt("CAOC");
        double importeVA24CON = 0;
        if (Irpf2010.isBConjunta()) {
            IMotor mU = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            VA24Parte = 270;

            if (decVa24.equalsIgnoreCase("true")) {
                DesemeñoTrabajoD = VA24Parte;
            } else {
                DesemeñoTrabajoD = 0;
            }

            if (decVa24C.equalsIgnoreCase("true")) {
                DesemeñoTrabajoC = VA24Parte;
            } else {
                DesemeñoTrabajoC = 0;
            }

            if (decVa24H1.equalsIgnoreCase("true")) {
                DesemeñoTrabajoH1 = VA24Parte;
            } else {
                DesemeñoTrabajoH1 = 0;
            }

            if (decVa24H2.equalsIgnoreCase("true")) {
                DesemeñoTrabajoH2 = VA24Parte;
            } else {
                DesemeñoTrabajoH2 = 0;
            }

            // For example, if the declarant and the spouse claim and the children do not, the
            // total is 270 + 270 = 540.
            importeVA24CON = DesemeñoTrabajoD + DesemeñoTrabajoC + DesemeñoTrabajoH1 + DesemeñoTrabajoH2;

            escribirAutonomica(mU, indAux3, 17, "VA24", importeVA24CON);

            calculosTotalesValencia();
            calculosTotalesAutonomicas();

        } // fin del if(Irpf2010.isBConjunta())

        FuncionesRenta.irDeclaracion(d);

        if (terminar) {
            // VA23 subtracts VA24, so it is recalculated after VA24 changes. It gets false so that
            // its own terminarCalculos does not run before the one below.
            valenciaVA23(false);
            terminarCalculos(d, indAux3, 17);
            FuncionesRenta.irDeclaracion(d);
        }
        return "true";
    }


    /**
     * Calcula el total de las deducciones de Valencia (T717VA).
     *
     * @return "true"
     */
    public static String calculosTotalesValencia() {

        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);

        double total = 0.0;

        total += obtenerValorPartidaDob("VA1");
        total += obtenerValorPartidaDob("VA2");
        total += obtenerValorPartidaDob("VA3");
        total += obtenerValorPartidaDob("VA4");
        total += obtenerValorPartidaDob("VA5");
        total += obtenerValorPartidaDob("VA6");
        total += obtenerValorPartidaDob("VA7");
        total += obtenerValorPartidaDob("VA8");
        total += obtenerValorPartidaDob("VA9");
        total += obtenerValorPartidaDob("VA10");
        total += obtenerValorPartidaDob("VA11");
        total += obtenerValorPartidaDob("VA12");
        total += obtenerValorPartidaDob("VA13");
        total += obtenerValorPartidaDob("VA14");
        total += obtenerValorPartidaDob("VA15");
        total += obtenerValorPartidaDob("VA16");
        total += obtenerValorPartidaDob("VA17");
        total += obtenerValorPartidaDob("VA18");
        total += obtenerValorPartidaDob("VA19");
        total += obtenerValorPartidaDob("VA20");
        total += obtenerValorPartidaDob("VA21");
        total += obtenerValorPartidaDob("VA22");
        total += obtenerValorPartidaDob("VA23");
        total += obtenerValorPartidaDob("VA24");

        // The total is stored as text by string concatenation, so 120 is stored as "120.0".
        m.establecerPartida("T717VA", total + "");

        return "true";

    }
    
    /**
     * Calcula el total de las deducciones autonómicas (T717).
     *
     * @return "true"
     */        
    public static String calculosTotalesAutonomicas() {

        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);

        double total = 0;

        total += obtenerValorPartidaDob("T717A");
        total += obtenerValorPartidaDob("T717AR");
        total += obtenerValorPartidaDob("T717PA");

        total += obtenerValorPartidaDob("T717IB");

        total += obtenerValorPartidaDob("T717CAN");

        total += obtenerValorPartidaDob("T717CANT");

        total += obtenerValorPartidaDob("T717CM");
        total += obtenerValorPartidaDob("T717CL");
        total += obtenerValorPartidaDob("T717CT");
        total += obtenerValorPartidaDob("T717E");
        total += obtenerValorPartidaDob("T717GA");
        total += obtenerValorPartidaDob("T717M");
        total += obtenerValorPartidaDob("T717MU");
        total += obtenerValorPartidaDob("T717LR");
        total += obtenerValorPartidaDob("T717VA");

        // T717 must be rebuilt after T717VA, because T717VA is one of its terms.
        m.establecerPartida("T717", total + "");

        return "true";

    }

    /**
     * Obtiene el valor ENTERO de una partida. Si la partida no existe o está
     * vacía, devuelve 0.
     *
     * @param campo Nombre de la partida.
     * @return Un valor entero.
     *
     */
    private static int obtenerValorPartidaInt(String campo) {
        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);
        int valor = 0;

        // An empty or null value gives 0. Non-integer text such as "12.5" makes parseInt throw
        // NumberFormatException, which is not caught here.
        if (m.obtenerPartidaString(campo) != null
                && !m.obtenerPartidaString(campo).equals("")) {
            valor = Integer.parseInt(m
                    .obtenerPartidaString(campo) + "");
        }

        return valor;
    }

    /**
     * Obtiene el valor DOBLE de una partida. Si la partida no existe o está
     * vacía, devuelve 0.
     *
     * @param campo Nombre de la partida.
     * @return Un valor double.
     *
     */
    private static double obtenerValorPartidaDob(String campo) {
        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);
        double valor = 0;

        // Any text that is not a number makes parseDouble throw NumberFormatException, which
        // propagates to the caller.
        if (m.obtenerPartidaString(campo) != null
                && !m.obtenerPartidaString(campo).equals("")) {
            valor = Double.parseDouble(m
                    .obtenerPartidaString(campo) + "");
        }

        return valor;
    }

    /**
     * Obtiene el valor DOBLE de una partida. Si la partida no existe o está
     * vacía, devuelve 365.
     *
     * @param campo Nombre de la partida.
     * @return Un valor double.
     *
     */
    private static double obtenerValorPartidaDobVA5(String campo) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);
        // An empty or missing value defaults to 365, not 0.
        double valor = 365;

        if (m.obtenerPartidaString(campo) != null
                && !m.obtenerPartidaString(campo).equals("")) {
            valor = Double.parseDouble(m
                    .obtenerPartidaString(campo) + "");
        }

        return valor;
    }
    
    /**
     * Obtiene el valor ENTERO de una partida. Si la partida no existe o esta
     * vacía,devuelve 1.
     *
     * @param campo Nombre de la partida.
     * @return Un valor entero.
     *
     */
    private static int porDefectoUnoInt(String campo) {
        // A stored 0 is also turned into 1, so 0 and empty cannot be told apart.
        int i = obtenerValorPartidaInt(campo);
        if (i == 0) {
            i = 1;
        }

        return i;
    }

    /**
     * Cálculos de finalización de fase
     *
     * @param d declarantes actual
     * @param indAux código de Comunidad autónoma escogida para la declaración
     * conjunta
     * @param valor código de Comunidad autónoma con el que se comparan los
     * cálculos de la declaración conjunta
     */
    private static void terminarCalculos(Declarantes d, int indAux, int valor) {

        // For each return the order is N second part, then O, then P. Index 1 is the declarant, 2
        // the spouse and 0 the family unit.
        if (d.equals(Declarantes.Declarante)) {
            CalculosN.calculaNSegundaParte(1);
            CalculosO.calculaO(1);

            CalculosP.calculaP(1);
        }

        if (d.equals(Declarantes.Conyuge)) {
            CalculosN.calculaNSegundaParte(2);
            CalculosO.calculaO(2);

            CalculosP.calculaP(2);
        }

        // The unit's phase runs only for joint returns whose indAux matches valor.
        if (Irpf2010.isBConjunta() && indAux == valor) {
            CalculosN.calculaNSegundaParte(0);
            CalculosO.calculaO(0);

            CalculosP.calculaP(0);

        }

    }

    /**
     * Si el valor pasado es menor al pasado como límite, este pasa a ser el
     * límite.
     *
     * @param valor valor del importe
     * @param lim límite
     * @return el límite del valor asignado
     *
     */
    private static double limitarI(double valor, double lim) {
        double res = valor;

        // This floors the value at lim. For example, limitarI(-5, 0) gives 0.
        if (valor < lim) {
            res = lim;
        }

        return res;
    }

    /**
     * Si el valor pasado es mayor al pasado como límite, este pasa a ser el
     * límite.
     *
     * @param valor valor del importe
     * @param lim límite
     * @return el límite del valor asignado
     *
     */
    private static double limitarS(double valor, double lim) {
        double res = valor;

        // This caps the value at lim. For example, limitarS(300, 270) gives 270.
        if (valor > lim) {
            res = lim;
        }

        return res;
    }

    /**
     * Calcula la comunidad Autónoma del declarante de un declarante concreto.
     * Hay que dar erl tipo de declarantes para indicarle a cuál se refiere.
     *
     * @param dec Declarante del que se quiere calcular su Comunidad Autónoma.
     * @return El código de la comunidad Autónoma.
     *
     */
    private static int calculaCCAADec(Declarantes dec) {

        int indCCAA = 0;

        // Declarantes.UnidadFamiliar matches no branch and returns 0.
        if (dec.equals(Declarantes.Declarante)) {
            indCCAA = obtenerValorPartidaInt("CAC_D");
        } else if (dec.equals(Declarantes.Conyuge)) {
            indCCAA = obtenerValorPartidaInt("CAC_C");
        } else if (dec.equals(Declarantes.Hijo1)) {
            indCCAA = obtenerValorPartidaInt("CAC_H1");
        } else if (dec.equals(Declarantes.Hijo2)) {
            indCCAA = obtenerValorPartidaInt("CAC_H2");
        }

        return indCCAA;
    }

    /**
     * Calcula la comunidad Autónoma del cónyuge de un rango de declarante
     * determinado. Hay que dar el tipo de declarantes para indicarle a cuál se
     * refiere. (NO SE ADMITE Declarantes.UnidadFamiliar)
     *
     * @param dec declarante del que se desea obtener la Comunidad Autónoma del
     * cónyuge.
     * @return El código de la comunidad Autónoma.
     *
     */
    private static int calculaCCAACon(Declarantes dec) {

        int indCCAA = 0;

        // This returns the other spouse's code: CAC_D for the spouse and CAC_C for the declarant.
        // Any other declarant gives 0.
        if (dec.equals(Declarantes.Conyuge)) {
            indCCAA = obtenerValorPartidaInt("CAC_D");
        }
        if (dec.equals(Declarantes.Declarante)) {
            indCCAA = obtenerValorPartidaInt("CAC_C");
        }

        return indCCAA;
    }

    /**
     * Calcula la Edad de un rango de declarante determinado. Hay que dar el tipo
     * de declarantes para indicarle a cuál se refiere.
     *
     * @param dec rango del que se desea obtener la edad.
     * @return la Edad calculada.
     *
     */
    private static int calculaEdadDec(Declarantes dec) {

        int edad = 0;

        // For the unit or any unlisted declarant, the age returned is 0.
        if (dec.equals(Declarantes.Declarante)) {
            edad = obtenerValorPartidaInt("EDADD");
        } else if (dec.equals(Declarantes.Conyuge)) {
            edad = obtenerValorPartidaInt("EDADC");
        } else if (dec.equals(Declarantes.Hijo1)) {
            edad = obtenerValorPartidaInt("EDADH1");
        } else if (dec.equals(Declarantes.Hijo2)) {
            edad = obtenerValorPartidaInt("EDADH2");
        }

        return edad;
    }

}
