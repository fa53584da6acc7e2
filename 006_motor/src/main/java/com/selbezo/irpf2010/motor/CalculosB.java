/*
 * Works out the B-block income figures (blocks B11–B17 and B21–B25) for each member of a
 * declaration and for the joint declaration, using the rule engine that
 * FuncionesRenta.irDeclaracion returns. calculosB drives the run: inicializaValores clears the
 * static buffers, then for every member present calculaBInd is called once per block. That call
 * recomputes the block total and copies each DATO record's amounts and IND into that member's
 * static arrays, and calculaBTotales then derives T035/T050 and T743. When the declaration is
 * joint, calculaBConj writes those copies into the UnidadFamiliar records that carry the same IND
 * and sums again. All state is static and shared, so the order matters: inicializaValores first,
 * then every member's calculaBInd, then calculaBConj; block B13 also keeps running dividend totals
 * that calcularDividendos publishes.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;


public final class CalculosB {
    /**
     * Copies of the DATO records for tipoDecl 1, which calculosB uses for Declarantes.Declarante.
     * numDatosD[k] is the record count of the k-th block processed. The imp1D..imp5D, tipoD and
     * indicesD rows hold that block's field strings. indiceD is the row filled last, and -1 means
     * none yet.
     */
    private static int[] numDatosD;
    private static int indiceD;
    private static String[][] imp1D;
    private static String[][] imp2D;
    private static String[][] imp3D;
    private static String[][] imp4D;
    private static String[][] imp5D;
    private static String[][] tipoD;
    private static String[][] indicesD;

    /**
     * Same layout as the D group, for tipoDecl 2, which calculosB uses for Declarantes.Conyuge.
     */
    private static int[] numDatosC;
    private static int indiceC;
    private static String[][] imp1C;
    private static String[][] imp2C;
    private static String[][] imp3C;
    private static String[][] imp4C;
    private static String[][] imp5C;
    private static String[][] tipoC;
    private static String[][] indicesC;

    /**
     * Same layout as the D group, for tipoDecl 3, which calculosB uses for Declarantes.Hijo1.
     */
    private static int[] numDatosH1;
    private static int indiceH1;
    private static String[][] imp1H1;
    private static String[][] imp2H1;
    private static String[][] imp3H1;
    private static String[][] imp4H1;
    private static String[][] imp5H1;
    private static String[][] tipoH1;
    private static String[][] indicesH1;

    /**
     * Same layout as the D group, for tipoDecl 4, which calculosB uses for Declarantes.Hijo2.
     */
    private static int[] numDatosH2;
    private static int indiceH2;
    private static String[][] imp1H2;
    private static String[][] imp2H2;
    private static String[][] imp3H2;
    private static String[][] imp4H2;
    private static String[][] imp5H2;
    private static String[][] tipoH2;
    private static String[][] indicesH2;

    /**
     * biTotal and exenTotal add up B13 amounts and their exempt part over every member run through
     * calcularBIInd since the last inicializaValores; calcularDividendos caps exenTotal in place.
     */
    private static double biTotal;
    private static double exenTotal;
    /**
     * Slot in imp/exen/suj for the member whose B13 is being computed (0 to 3). Only calculaBInd
     * sets it, and only for B13; inicializaValores does not reset it.
     */
    private static int indiceExcesos;
    /**
     * Per-member B13 totals by indiceExcesos slot: gross amount, exempt amount capped at 1500, and
     * subject amount imp minus exen.
     */
    private static double[] imp;
    private static double[] exen;
    private static double[] suj;

    /**
     * Only static members are used, so no instance is made.
     */
    private CalculosB() {
    }


    /**
     * Resets every shared buffer before a full calculation. Each group gets 12 rows, one per block
     * in the order calculosB runs them (B11..B17, B21..B25). The -1 indices make the first
     * calculaBInd of each member write row 0. A member can take at most twelve calculaBInd calls
     * between resets, or its index passes the end of the arrays.
     */
    public static void inicializaValores() {
        // Slots start at 0.0, so members never processed publish zeros in calcularDividendos.
        imp = new double[4];
        exen = new double[4];
        suj = new double[4];

        biTotal = 0.0d;
        exenTotal = 0.0d;

        numDatosD = new int[12];
        indiceD = -1;
        imp1D = new String[12][];
        imp2D = new String[12][];
        imp3D = new String[12][];
        imp4D = new String[12][];
        imp5D = new String[12][];
        tipoD = new String[12][];
        indicesD = new String[12][];

        numDatosC = new int[12];
        indiceC = -1;
        imp1C = new String[12][];
        imp2C = new String[12][];
        imp3C = new String[12][];
        imp4C = new String[12][];
        imp5C = new String[12][];
        tipoC = new String[12][];
        indicesC = new String[12][];

        numDatosH1 = new int[12];
        indiceH1 = -1;
        imp1H1 = new String[12][];
        imp2H1 = new String[12][];
        imp3H1 = new String[12][];
        imp4H1 = new String[12][];
        imp5H1 = new String[12][];
        tipoH1 = new String[12][];
        indicesH1 = new String[12][];

        numDatosH2 = new int[12];
        indiceH2 = -1;
        imp1H2 = new String[12][];
        imp2H2 = new String[12][];
        imp3H2 = new String[12][];
        imp4H2 = new String[12][];
        imp5H2 = new String[12][];
        tipoH2 = new String[12][];
        indicesH2 = new String[12][];
    }

    /**
     * Handles one block of one member. It picks the B13 slot, recomputes the block total through
     * calcularBIInd, then copies each DATO record's fields and IND into the member's next row for
     * later use by copiarRegistrosAConjuntaConj. A tipoDecl outside 1–4 still recomputes the total
     * but stores nothing.
     */
    public static void calculaBInd(String bloque, int tipoDecl) {

        // If cualDeclaracion throws, the error is logged and decl stays null, yet it is still
        // passed on to irDeclaracion.
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        // The mapping is tipoDecl 1→0, 2→1, 3→2, 4→3. Other values leave indiceExcesos as it was,
        // and other blocks never touch it.
        if (bloque.equalsIgnoreCase("B13")) {
            switch (tipoDecl) {
            case 1:
                indiceExcesos = 0;
                break;
            case 2:
                indiceExcesos = 1;
                break;
            case 3:
                indiceExcesos = 2;
                break;
            case 4:
                indiceExcesos = 3;
                break;
            }
        }

        // Must come after the slot is chosen, because the B13 branch of calcularBIInd writes into
        // imp/exen/suj at indiceExcesos.
        calcularBIInd(bloque);

        // Tells the guardarImportes helpers how many IMPn fields this block has.
        int cuantos = calculaCuantos(bloque);

        // The record count sizes every row of the member's arrays. It is narrowed to int for array
        // allocation.
        long tamanio = motorReglas.recordCount("B_" + bloque + "/DATO");
        if (tipoDecl == 1) {
            // Pre-increment: the first block after inicializaValores goes to row 0 and the twelfth
            // to row 11, the same positions copiarRegistrosAConjuntaConj looks up.
            indiceD++;
            numDatosD[indiceD] = (int) tamanio;
            imp1D[indiceD] = new String[numDatosD[indiceD]];
            imp2D[indiceD] = new String[numDatosD[indiceD]];
            imp3D[indiceD] = new String[numDatosD[indiceD]];
            imp4D[indiceD] = new String[numDatosD[indiceD]];
            imp5D[indiceD] = new String[numDatosD[indiceD]];
            tipoD[indiceD] = new String[numDatosD[indiceD]];
            indicesD[indiceD] = new String[numDatosD[indiceD]];

            // The active key is saved so the loop, which moves through records 1 to n (the engine
            // counts from 1, hence i + 1), can put the cursor back afterwards.
            long posicion = motorReglas.obtenerClaveActiva(
                    "B_" + bloque + "/DATO");
            for (int i = 0; i < numDatosD[indiceD]; i++) {
                motorReglas.move("B_" + bloque + "/DATO", (i + 1));
                guardarImportesD(motorReglas, bloque, cuantos, i);
                // The IND is kept as text; escribirD later parses it with Integer.parseInt to
                // match joint records.
                indicesD[indiceD][i] = "" +
                        motorReglas.obtenerPartidaString("IND" + bloque);
            }
            // Restores the record that was active before the copy, so the caller still sees the
            // same record.
            motorReglas.move("B_" + bloque + "/DATO", posicion);

        } else if (tipoDecl == 2) {
            // Same steps as the tipoDecl 1 branch, filling the C arrays and indiceC.
            indiceC++;
            numDatosC[indiceC] = (int) tamanio;
            imp1C[indiceC] = new String[numDatosC[indiceC]];
            imp2C[indiceC] = new String[numDatosC[indiceC]];
            imp3C[indiceC] = new String[numDatosC[indiceC]];
            imp4C[indiceC] = new String[numDatosC[indiceC]];
            imp5C[indiceC] = new String[numDatosC[indiceC]];
            tipoC[indiceC] = new String[numDatosC[indiceC]];
            indicesC[indiceC] = new String[numDatosC[indiceC]];

            long posicion = motorReglas.obtenerClaveActiva(
                    "B_" + bloque + "/DATO");
            for (int i = 0; i < numDatosC[indiceC]; i++) {
                motorReglas.move("B_" + bloque + "/DATO", (i + 1));
                guardarImportesC(motorReglas, bloque, cuantos, i);
                indicesC[indiceC][i] = "" +
                        motorReglas.obtenerPartidaString("IND" + bloque);
            }
            motorReglas.move("B_" + bloque + "/DATO", posicion);

        } else if (tipoDecl == 3) {
            // Same steps as the tipoDecl 1 branch, filling the H1 arrays and indiceH1.
            indiceH1++;
            numDatosH1[indiceH1] = (int) tamanio;
            imp1H1[indiceH1] = new String[numDatosH1[indiceH1]];
            imp2H1[indiceH1] = new String[numDatosH1[indiceH1]];
            imp3H1[indiceH1] = new String[numDatosH1[indiceH1]];
            imp4H1[indiceH1] = new String[numDatosH1[indiceH1]];
            imp5H1[indiceH1] = new String[numDatosH1[indiceH1]];
            tipoH1[indiceH1] = new String[numDatosH1[indiceH1]];
            indicesH1[indiceH1] = new String[numDatosH1[indiceH1]];

            long posicion = motorReglas.obtenerClaveActiva(
                    "B_" + bloque + "/DATO");
            for (int i = 0; i < numDatosH1[indiceH1]; i++) {
                motorReglas.move("B_" + bloque + "/DATO", (i + 1));
                guardarImportesH1(motorReglas, bloque, cuantos, i);
                indicesH1[indiceH1][i] = "" +
                        motorReglas.obtenerPartidaString("IND" + bloque);
            }
            motorReglas.move("B_" + bloque + "/DATO", posicion);

        } else if (tipoDecl == 4) {
            // Same steps as the tipoDecl 1 branch, filling the H2 arrays and indiceH2.
            indiceH2++;
            numDatosH2[indiceH2] = (int) tamanio;
            imp1H2[indiceH2] = new String[numDatosH2[indiceH2]];
            imp2H2[indiceH2] = new String[numDatosH2[indiceH2]];
            imp3H2[indiceH2] = new String[numDatosH2[indiceH2]];
            imp4H2[indiceH2] = new String[numDatosH2[indiceH2]];
            imp5H2[indiceH2] = new String[numDatosH2[indiceH2]];
            tipoH2[indiceH2] = new String[numDatosH2[indiceH2]];
            indicesH2[indiceH2] = new String[numDatosH2[indiceH2]];

            long posicion = motorReglas.obtenerClaveActiva(
                    "B_" + bloque + "/DATO");
            for (int i = 0; i < numDatosH2[indiceH2]; i++) {
                motorReglas.move("B_" + bloque + "/DATO", (i + 1));
                guardarImportesH2(motorReglas, bloque, cuantos, i);
                indicesH2[indiceH2][i] = "" +
                        motorReglas.obtenerPartidaString("IND" + bloque);
            }
            motorReglas.move("B_" + bloque + "/DATO", posicion);
        }
    }

    /**
     * The second character of the block picks the section total: "B11" gives "1" and runs
     * calcularT035, and "B21" gives "2" and runs calcularT050. Any other digit runs neither. T743
     * spans both sections, so it is recomputed on every call. bloque needs at least two
     * characters.
     */
    public static void calculaBTotales(String bloque) {
        String tipo = bloque.substring(1, 2);

        if (tipo.equals("1")) {
            calcularT035();
        } else if (tipo.equals("2")) {
            calcularT050();
        }
        calcularT743();
    }

    /**
     * Moves the members' stored copies of one block into the current (joint) declaration, then
     * sums that block again. grupo follows the same table as calculaCuantos, so it is the number
     * of fields copied. An unknown block leaves 0, and only IMP1D is then written.
     */
    public static void calculaBConj(String bloque) {

        int grupo = 0;

        if (bloque.equalsIgnoreCase("B11") ||
                bloque.equalsIgnoreCase("B15") ||
                bloque.equalsIgnoreCase("B16") ||
                bloque.equalsIgnoreCase("B23") ||
                bloque.equalsIgnoreCase("B24")) {
            grupo = 3;
        } else if (bloque.equalsIgnoreCase("B12") ||
                bloque.equalsIgnoreCase("B21") ||
                bloque.equalsIgnoreCase("B22")) {
            grupo = 4;
        } else if (bloque.equalsIgnoreCase("B17")) {
            grupo = 2;
        } else if (bloque.equalsIgnoreCase("B25")) {
            grupo = 6;
        } else if (bloque.equalsIgnoreCase("B14")) {
            grupo = 1;
        } else if (bloque.equalsIgnoreCase("B13")) {
            grupo = 3;
        }

        // The copy must run before the sum, so that calcularBIConj sees the member amounts just
        // written.
        copiarRegistrosAConjuntaConj(bloque, grupo);

        calcularBIConj(bloque);
    }

    /**
     * For any block other than "B13" (a case-sensitive test here), adds up IMP1D over all records
     * and writes the sum to the partida named after the block. "B13" defers to calcularDividendos,
     * which uses the static dividend totals built during the member passes. Returns the computed
     * total.
     */
    public static Double calcularBIConj(String bloque) {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String clave = "B_" + bloque + "/DATO";
        double totalImp = 0.0d;

        if (!bloque.equals("B13")) {
            long posicion = motorReglas.obtenerClaveActiva(clave);

            // recordCount is evaluated on every pass. Each IMP1D must parse as a double. Example:
            // records holding 100.0 and 50.5 give totalImp 150.5, written as "150.5".
            for (int i = 1; i <= motorReglas.recordCount(clave); i++) {
                motorReglas.move(clave, i);
                double totalExen = 0.0d;
                totalImp += Double.parseDouble("" +
                        motorReglas.obtenerPartidaString("IMP1D" + bloque));
            }
            // The total is written while the last record is still active, then the cursor goes
            // back to the saved record.
            motorReglas.establecerPartida(bloque, ("" + totalImp));
            motorReglas.move(clave, posicion);
        } else {
            totalImp = calcularDividendos(bloque);
        }

        return new Double(totalImp);
    }

    /**
     * Member version of the block sum. It works like calcularBIConj for ordinary blocks, but for
     * B13 it computes the member's dividends into slot indiceExcesos and also adds them to the
     * running biTotal and exenTotal. The value returned is only the ordinary-block sum; the B13
     * branch returns 0.0 and writes its result to the engine instead.
     */
    public static Double calcularBIInd(String bloque) {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String clave = "B_" + bloque + "/DATO";
        double totalImp = 0.0d;

        if (!bloque.equals("B13")) {
            long posicion = motorReglas.obtenerClaveActiva(clave);
            for (int i = 1; i <= motorReglas.recordCount(clave); i++) {
                motorReglas.move(clave, i);
                double totalExen = 0.0d;
                totalImp += Double.parseDouble("" +
                        motorReglas.obtenerPartidaString("IMP1D" + bloque));
            }
            motorReglas.establecerPartida(bloque, ("" + totalImp));
            motorReglas.move(clave, posicion);
        } else {
            // Clearing the slot makes a second call for the same member replace its figures
            // instead of adding to them. biTotal and exenTotal get no such reset and keep growing
            // until inicializaValores.
            imp[indiceExcesos] = 0.0d;
            exen[indiceExcesos] = 0.0d;
            suj[indiceExcesos] = 0.0d;

            long posicion = motorReglas.obtenerClaveActiva(clave);
            for (int i = 1; i <= motorReglas.recordCount(clave); i++) {
                motorReglas.move(clave, i);

                double totalImpReg = 0.0d;
                double totalExenReg = 0.0d;
                double factor = 0.0d;

                totalImpReg = Double.parseDouble("" +
                        motorReglas.obtenerPartidaString("IMP1D" + bloque));
                String valor = motorReglas.obtenerPartidaString(
                        "TIPD" + bloque);
                // Solo los registros de tipo 1 cuentan como exentos
                if (valor.equals("1")) {
                    factor = 1.0d;
                }
                // factor is 1 for type-1 records and 0 otherwise, so only those records add to the
                // exempt total.
                totalExenReg = factor * totalImpReg;

                // Example: records of 1000 (type 1), 800 (type 1) and 300 (type 2) give imp 2100
                // and exen 1800 before the cap.
                imp[indiceExcesos] = imp[indiceExcesos] + totalImpReg;
                exen[indiceExcesos] = exen[indiceExcesos] + totalExenReg;

                biTotal = biTotal + totalImpReg;
                exenTotal = exenTotal + totalExenReg;
            }

            // La exención está limitada a 1500
            if (exen[indiceExcesos] > 1500) {
                // Continuing the example, exen 1800 is cut to 1500.
                exen[indiceExcesos] = 1500;
            }

            // Continuing the example, suj = 2100 - 1500 = 600.
            suj[indiceExcesos] = imp[indiceExcesos] - exen[indiceExcesos];

            // The block partida holds the subject amount, not the gross one, so "600.0" in the
            // example.
            motorReglas.establecerPartida(bloque, ("" + suj[indiceExcesos]));
            motorReglas.move(clave, posicion);
        }

        return new Double(totalImp);
    }

    /**
     * Publishes the B13 figures for the whole family: the four member slots as IMP/EXEN/SUJ with
     * suffix D, C, H1 and H2, and the overall totals as IMPO/EXENO/SUJO. The subject total is also
     * written under the block's own partida and returned. It relies on calcularBIInd having run
     * for each member since inicializaValores.
     */
    public static Double calcularDividendos(String bloque) {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        // The cap applies to the sum of the unclamped exempt amounts, not to the sum of the capped
        // slots. Example: two members with 1200 exempt each have slots of 1200 each, but exenTotal
        // 2400 becomes 1500. The capped value is stored back into the static field.
        if (exenTotal > 1500) {
            exenTotal = 1500;
        }

        // Example: biTotal 3000 with exenTotal capped at 1500 gives sujetoTotal 1500.
        double sujetoTotal = biTotal - exenTotal;

        motorReglas.establecerPartida("IMPD", ("" + imp[0]));
        motorReglas.establecerPartida("EXEND", ("" + exen[0]));
        motorReglas.establecerPartida("SUJD", ("" + suj[0]));

        motorReglas.establecerPartida("IMPC", ("" + imp[1]));
        motorReglas.establecerPartida("EXENC", ("" + exen[1]));
        motorReglas.establecerPartida("SUJC", ("" + suj[1]));

        motorReglas.establecerPartida("IMPH1", ("" + imp[2]));
        motorReglas.establecerPartida("EXENH1", ("" + exen[2]));
        motorReglas.establecerPartida("SUJH1", ("" + suj[2]));

        motorReglas.establecerPartida("IMPH2", ("" + imp[3]));
        motorReglas.establecerPartida("EXENH2", ("" + exen[3]));
        motorReglas.establecerPartida("SUJH2", ("" + suj[3]));

        motorReglas.establecerPartida("IMPO", ("" + biTotal));
        motorReglas.establecerPartida("EXENO", ("" + exenTotal));
        motorReglas.establecerPartida("SUJO", ("" + sujetoTotal));
        motorReglas.establecerPartida(bloque, ("" + sujetoTotal));

        return new Double(sujetoTotal);
    }

    /**
     * Recomputes B13 for the active declaration straight from its records, without the static
     * slots. It stores that member's IMP/EXEN/SUJ. When the declaration is joint, it adds the
     * other members' stored figures to build IMPO/EXENO/SUJO. Returns the member's subject amount.
     */
    public static Double calcularDividVentana() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);
        // The block is fixed to B13, so the field names below are written out in full.
        String clave = "B_B13/DATO";
        double impRegistro = 0.0d;
        double exenRegistro = 0.0d;
        double sujRegistro = 0.0d;
        double totalImp = 0.0d;
        double totalExen = 0.0d;

        long posicion = motorReglas.obtenerClaveActiva(clave);
        for (int i = 1; i <= motorReglas.recordCount(clave); i++) {
            motorReglas.move(clave, i);

            double totalImpReg = 0.0d;
            double totalExenReg = 0.0d;
            double factor = 0.0d;

            totalImpReg = Double.parseDouble("" +
                    motorReglas.obtenerPartidaString("IMP1DB13"));
            String valor = motorReglas.obtenerPartidaString("TIPDB13");
            if (valor.equals("1")) {
                factor = 1.0d;
            }
            totalExenReg = factor * totalImpReg;

            // impRegistro/exenRegistro and totalImp/totalExen add up the same values inside the
            // loop; they only differ once the other members' figures are added below.
            impRegistro = impRegistro + totalImpReg;
            exenRegistro = exenRegistro + totalExenReg;

            totalImp += totalImpReg;
            totalExen += totalExenReg;
        }

        // The cursor is restored before any partida is written, so the writes below land on the
        // declaration-level partidas and not on a moved record.
        motorReglas.move(clave, posicion);

        // Example: 2000 exempt out of 2500 is cut to 1500, giving sujRegistro 1000.
        if (exenRegistro > 1500) {
            exenRegistro = 1500;
        }
        sujRegistro = impRegistro - exenRegistro;

        // Los totales de la unidad familiar suman lo ya guardado de los demás miembros
        if (decl == Declarantes.Declarante) {
            // The other members' figures come from obtenerValorPartida, which reads them from the
            // active declaration's engine and treats a missing or empty value as 0.
            totalImp = totalImp + (obtenerValorPartida("IMPC") +
                    obtenerValorPartida("IMPH1") + obtenerValorPartida("IMPH2"));
            totalExen = totalExen + (obtenerValorPartida("EXENC") +
                    obtenerValorPartida("EXENH1") +
                    obtenerValorPartida("EXENH2"));

            motorReglas.establecerPartida("IMPD", ("" + impRegistro));
            motorReglas.establecerPartida("EXEND", ("" + exenRegistro));
            motorReglas.establecerPartida("SUJD", ("" + sujRegistro));
        } else if (decl == Declarantes.Conyuge) {
            // Same as the Declarante case, with the spouse's figures written under the C names and
            // the other three members added.
            totalImp = totalImp + (obtenerValorPartida("IMPD") +
                    obtenerValorPartida("IMPH1") + obtenerValorPartida("IMPH2"));
            totalExen = totalExen + (obtenerValorPartida("EXEND") +
                    obtenerValorPartida("EXENH1") +
                    obtenerValorPartida("EXENH2"));

            motorReglas.establecerPartida("IMPC", ("" + impRegistro));
            motorReglas.establecerPartida("EXENC", ("" + exenRegistro));
            motorReglas.establecerPartida("SUJC", ("" + sujRegistro));
        } else if (decl == Declarantes.Hijo1) {
            totalImp = totalImp + (obtenerValorPartida("IMPD") +
                    obtenerValorPartida("IMPC") + obtenerValorPartida("IMPH2"));
            totalExen = totalExen + (obtenerValorPartida("EXEND") +
                    obtenerValorPartida("EXENC") + obtenerValorPartida("EXENH2"));

            motorReglas.establecerPartida("IMPH1", ("" + impRegistro));
            motorReglas.establecerPartida("EXENH1", ("" + exenRegistro));
            motorReglas.establecerPartida("SUJH1", ("" + sujRegistro));
        } else if (decl == Declarantes.Hijo2) {
            totalImp = totalImp + (obtenerValorPartida("IMPD") +
                    obtenerValorPartida("IMPC") + obtenerValorPartida("IMPH1"));
            totalExen = totalExen + (obtenerValorPartida("EXEND") +
                    obtenerValorPartida("EXENC") + obtenerValorPartida("EXENH1"));

            motorReglas.establecerPartida("IMPH2", ("" + impRegistro));
            motorReglas.establecerPartida("EXENH2", ("" + exenRegistro));
            motorReglas.establecerPartida("SUJH2", ("" + sujRegistro));
        }

        // The cap is applied once to the combined exempt amount, which mixes the other members'
        // stored EXEN values with this member's uncapped exempt sum. Example: own exempt 2000 plus
        // 0 from the others is capped to 1500.
        if (Irpf2010.isBConjunta()) {
            if (totalExen > 1500) {
                totalExen = 1500;
            }
            double totalSuj = totalImp - totalExen;

            motorReglas.establecerPartida("IMPO", ("" + totalImp));
            motorReglas.establecerPartida("EXENO", ("" + totalExen));
            motorReglas.establecerPartida("SUJO", ("" + totalSuj));
        }

        return new Double(sujRegistro);
    }

    /**
     * Adds up field partida + "D" + bloque over every DATO record of the active declaration and
     * returns the sum without writing any partida. For example, partida "IMP3" with bloque "B11"
     * reads IMP3DB11. Only B13 with IMP1 applies the type-1 exemption capped at 1500 and returns
     * the subject amount; B13 with any other field is a plain sum. The active record is restored
     * in both branches.
     */
    public static double calcularPartidaBI(String bloque, String partida) {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        double totalSuj = 0.0d;

        String clave = "B_" + bloque + "/DATO";

        if (bloque.equals("B13") && partida.equals("IMP1")) {
            double totalImp = 0.0d;
            double totalExen = 0.0d;
            double totalSuj2 = 0.0d;

            long posicion = motorReglas.obtenerClaveActiva(clave);

            // Example: IMP1DB13 of 2000 (type 1) and 500 (type 2) gives totalImp 2500 and
            // totalExen 2000, capped at 1500, so totalSuj 1000.
            for (int i = 1; i <= motorReglas.recordCount(clave); i++) {
                motorReglas.move(clave, i);

                double totalImpReg = 0.0d;
                double totalExenReg = 0.0d;
                double factor = 0.0d;

                totalImpReg = Double.parseDouble("" +
                        motorReglas.obtenerPartidaString(partida + "D" +
                            bloque));
                String valor = motorReglas.obtenerPartidaString("TIPDB13");
                if (valor.equals("1")) {
                    factor = 1.0d;
                }
                totalExenReg = factor * totalImpReg;

                totalImp = totalImp + totalImpReg;
                totalExen = totalExen + totalExenReg;
            }

            if (totalExen > 1500) {
                totalExen = 1500;
            }
            totalSuj = totalImp - totalExen;

            motorReglas.move(clave, posicion);
        } else {
            // The plain branch: every record's value is added with no exemption. Each value must
            // parse as a double.
            long posicion = motorReglas.obtenerClaveActiva(clave);

            for (int i = 1; i <= motorReglas.recordCount(clave); i++) {
                motorReglas.move(clave, i);

                double totalImp = 0.0d;

                totalImp = Double.parseDouble("" +
                        motorReglas.obtenerPartidaString(partida + "D" +
                            bloque));

                totalSuj = totalSuj + totalImp;
            }

            motorReglas.move(clave, posicion);
        }

        return totalSuj;
    }

    /**
     * B1II is the IMP1 sum over blocks B11 to B17. B13 adds its post-exemption amount, because
     * calcularPartidaBI applies the cap for IMP1 there.
     */
    public static Double calcularB1II() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String partida = "IMP1";
        double totalImp = 0.0d;
        totalImp = totalImp + calcularPartidaBI("B11", partida);
        totalImp = totalImp + calcularPartidaBI("B12", partida);
        totalImp = totalImp + calcularPartidaBI("B13", partida);
        totalImp = totalImp + calcularPartidaBI("B14", partida);
        totalImp = totalImp + calcularPartidaBI("B15", partida);
        totalImp = totalImp + calcularPartidaBI("B16", partida);
        totalImp = totalImp + calcularPartidaBI("B17", partida);

        motorReglas.establecerPartida("B1II", ("" + totalImp));

        return new Double(totalImp);
    }

    /**
     * B1GD adds up IMP3 of B11, B13 and B15 and IMP4 of B12; the other first-section blocks are
     * not included.
     */
    public static Double calcularB1GD() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String partida = "IMP3";
        double totalImp = 0.0d;
        totalImp = totalImp + calcularPartidaBI("B11", partida);
        partida = "IMP4";
        totalImp = totalImp + calcularPartidaBI("B12", partida);
        partida = "IMP3";
        totalImp = totalImp + calcularPartidaBI("B13", partida);
        totalImp = totalImp + calcularPartidaBI("B15", partida);

        motorReglas.establecerPartida("B1GD", ("" + totalImp));

        return new Double(totalImp);
    }


    /**
     * B1RN = B1II - B1GD. Both are recomputed first and then read back from the engine as strings,
     * so the difference uses the values as the engine stored them.
     */
    public static Double calcularB1RN() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        calcularB1II();
        calcularB1GD();

        double rn = 0.0d;
        rn = Double.parseDouble("" + motorReglas.obtenerPartidaString("B1II")) -
            Double.parseDouble("" + motorReglas.obtenerPartidaString("B1GD"));

        motorReglas.establecerPartida("B1RN", ("" + rn));

        return new Double(rn);
    }

    /**
     * B1RED is the IMP3 sum of block B16 alone.
     */
    public static Double calcularB1RED() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String partida = "IMP3";
        double totalImp = 0.0d;

        totalImp = totalImp + calcularPartidaBI("B16", partida);

        motorReglas.establecerPartida("B1RED", ("" + totalImp));

        return new Double(totalImp);
    }

    /**
     * T035 = B1RN - B1RED, after both are refreshed. Example: B1II 5000 and B1GD 300 give B1RN
     * 4700; with B1RED 200, T035 is 4500.
     */
    public static Double calcularT035() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        calcularB1RN();
        calcularB1RED();

        double t035 = 0.0d;
        t035 = Double.parseDouble("" + motorReglas.obtenerPartidaString("B1RN")) -
            Double.parseDouble("" + motorReglas.obtenerPartidaString("B1RED"));

        motorReglas.establecerPartida("T035", ("" + t035));

        return new Double(t035);
    }

    /**
     * B2II is the IMP1 sum over blocks B21 to B25.
     */
    public static Double calcularB2II() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String partida = "IMP1";
        double totalImp = 0.0d;
        totalImp = totalImp + calcularPartidaBI("B21", partida);
        totalImp = totalImp + calcularPartidaBI("B22", partida);
        totalImp = totalImp + calcularPartidaBI("B23", partida);
        totalImp = totalImp + calcularPartidaBI("B24", partida);
        totalImp = totalImp + calcularPartidaBI("B25", partida);

        motorReglas.establecerPartida("B2II", ("" + totalImp));

        return new Double(totalImp);
    }

    /**
     * B2GD adds up IMP2 of B21, B22 and B25; B23 and B24 add nothing.
     */
    public static Double calcularB2GD() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String partida = "IMP2";
        double totalImp = 0.0d;
        totalImp = totalImp + calcularPartidaBI("B21", partida);
        totalImp = totalImp + calcularPartidaBI("B22", partida);
        partida = "IMP2";
        totalImp = totalImp + calcularPartidaBI("B25", partida);

        motorReglas.establecerPartida("B2GD", ("" + totalImp));

        return new Double(totalImp);
    }

    /**
     * B2RN = B2II - B2GD, both recomputed first and read back from the engine.
     */
    public static Double calcularB2RN() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        calcularB2II();
        calcularB2GD();

        double rn = 0.0d;
        rn = Double.parseDouble("" + motorReglas.obtenerPartidaString("B2II")) -
            Double.parseDouble("" + motorReglas.obtenerPartidaString("B2GD"));

        motorReglas.establecerPartida("B2RN", ("" + rn));

        return new Double(rn);
    }

    /**
     * B2RED takes a different field per block: IMP4 for B21 and B22, IMP3 for B23 and B24, and
     * IMP5 for B25.
     */
    public static Double calcularB2RED() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String partida = "IMP4";
        double totalImp = 0.0d;
        totalImp = totalImp + calcularPartidaBI("B21", partida);
        totalImp = totalImp + calcularPartidaBI("B22", partida);
        partida = "IMP3";
        totalImp = totalImp + calcularPartidaBI("B23", partida);
        totalImp = totalImp + calcularPartidaBI("B24", partida);
        partida = "IMP5";
        totalImp = totalImp + calcularPartidaBI("B25", partida);

        motorReglas.establecerPartida("B2RED", ("" + totalImp));

        return new Double(totalImp);
    }


    /**
     * T050 = B2RN - B2RED, after both are refreshed, in the same way as T035 for the first
     * section.
     */
    public static Double calcularT050() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        calcularB2RN();
        calcularB2RED();

        double t050 = 0.0d;
        t050 = Double.parseDouble("" + motorReglas.obtenerPartidaString("B2RN")) -
            Double.parseDouble("" + motorReglas.obtenerPartidaString("B2RED"));

        motorReglas.establecerPartida("T050", ("" + t050));

        return new Double(t050);
    }

    /**
     * T743 spans both sections: IMP2 of B11, B12, B13, B15, B16, B17, B23 and B24, plus IMP3 of
     * B21, B22 and B25. B14 adds nothing. B13's IMP2 is a plain sum, since the exemption applies
     * only to IMP1.
     */
    public static Double calcularT743() {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        String partida = "IMP2";
        double t743 = 0.0d;

        t743 = t743 + calcularPartidaBI("B11", partida);
        t743 = t743 + calcularPartidaBI("B12", partida);
        t743 = t743 + calcularPartidaBI("B13", partida);
        t743 = t743 + calcularPartidaBI("B15", partida);
        t743 = t743 + calcularPartidaBI("B16", partida);
        t743 = t743 + calcularPartidaBI("B17", partida);
        partida = "IMP3";
        t743 = t743 + calcularPartidaBI("B21", partida);
        t743 = t743 + calcularPartidaBI("B22", partida);
        partida = "IMP2";
        t743 = t743 + calcularPartidaBI("B23", partida);
        t743 = t743 + calcularPartidaBI("B24", partida);
        partida = "IMP3";
        t743 = t743 + calcularPartidaBI("B25", partida);

        motorReglas.establecerPartida("T743", ("" + t743));

        return new Double(t743);
    }

    /**
     * Gives the active record its index if IMP1D holds an amount. Every preparaIndice method
     * returns "true" whatever happened.
     */
    public static String preparaIndiceTit10Dat1(String bloque) {
        String valor = "";
        String[] partidas = { "IMP1D" };
        daValorAlIndice(bloque, partidas);
        valor = "true";

        return valor;
    }

    /**
     * Same as preparaIndiceTit10Dat1, checking IMP1D and IMP2D.
     */
    public static String preparaIndiceTit10Dat2(String bloque) {
        String valor = "";
        String[] partidas = { "IMP1D", "IMP2D" };
        daValorAlIndice(bloque, partidas);

        valor = "true";

        return valor;
    }

    /**
     * Same as preparaIndiceTit10Dat1, checking IMP1D to IMP3D.
     */
    public static String preparaIndiceTit10Dat3(String bloque) {
        String valor = "";
        String[] partidas = { "IMP1D", "IMP2D", "IMP3D" };
        daValorAlIndice(bloque, partidas);

        valor = "true";

        return valor;
    }

    /**
     * Indexes the active record on IMP1D to IMP3D, then recomputes the dividend figures for the
     * active declaration through calcularDividVentana, after the index is set.
     */
    public static String preparaIndiceDividendos(String bloque) {
        String valor = "";
        String[] partidas = { "IMP1D", "IMP2D", "IMP3D" };
        daValorAlIndice(bloque, partidas);

        calcularDividVentana();

        valor = "true";

        return valor;
    }

    /**
     * Same as preparaIndiceTit10Dat1, checking IMP1D to IMP4D.
     */
    public static String preparaIndiceTit10Dat4(String bloque) {
        String valor = "";
        String[] partidas = { "IMP1D", "IMP2D", "IMP3D", "IMP4D" };
        daValorAlIndice(bloque, partidas);

        valor = "true";

        return valor;
    }

    /**
     * Same as preparaIndiceTit10Dat1, checking IMP1D to IMP5D.
     */
    public static String preparaIndiceTit10Dat6(String bloque) {
        String valor = "";
        String[] partidas = {
                "IMP1D", "IMP2D", "IMP3D", "IMP4D", "IMP5D"
        };
        daValorAlIndice(bloque, partidas);

        valor = "true";

        return valor;
    }

    /**
     * Gives the active record of a block a unique IND once it holds an amount. The next number
     * comes from the block counter INDICE<bloque>, and the counter is raised to match. A record
     * that already has an index keeps it, and a record with no amounts is left alone. Example:
     * INDICE 4 and a new record with IND "0" and IMP1D 10.0 end with both IND and INDICE at 5.
     */
    public static void daValorAlIndice(String bloque, String[] partidas) {
        String valor2 = "";
        int indice = 0;
        int indiceInt = 0;
        boolean datos = false;
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        for (int i = 0; i < partidas.length; i++) {
            valor2 = motorReglas.obtenerPartidaString(partidas[i] + bloque);
            // The test is textual: only null and the exact text "0.0" count as empty, so "0" or
            // "0.00" count as data.
            if ((valor2 != null) && !valor2.equals("0.0")) {
                datos = true;
            }
        }

        // The raw text is kept for the "0" test below, and the parsed value decides whether a new
        // number is drawn.
        valor2 = motorReglas.obtenerPartidaString("IND" + bloque);
        indiceInt = Integer.parseInt("" +
                motorReglas.obtenerPartidaString("IND" + bloque));

        // Un registro con importes y sin índice recibe el siguiente índice libre
        if (datos) {
            if (indiceInt == 0) {
                indice = Integer.parseInt(motorReglas.obtenerPartidaString(
                            "INDICE" + bloque));
                indice++;
            }

            // The record is stamped and the counter advanced together, so the next new record gets
            // a higher number.
            if ((valor2 == null) || valor2.equals("0")) {
                motorReglas.partidaModificada("IND" + bloque, ("" + indice));
                motorReglas.partidaModificada(("INDICE" + bloque),
                    ("" + indice));
            } else {
                indiceInt = Integer.parseInt(valor2);
            }
        }
    }

    /**
     * Splits the active record's amounts between the two spouses. Each partidasOri field is halved
     * into the matching partidasDest field here. Then, in the other spouse's declaration, the
     * record with the same IND (or the first unindexed one, or a new one) gets the half in
     * partidasDest and the full amount back in partidasOri. Finally the original declaration and
     * record are made active again.
     */
    public static void hacerMitades(String bloque, String[] partidasOri,
        String[] partidasDest) {
        double valorDbl = 0.0d;
        String valor = "";
        int indB = 0;

        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        // When there is no spouse, or the current declaration is neither spouse, amounts are
        // copied unchanged and no split happens.
        if (sinMitades(motorReglas, decl, partidasOri, partidasDest, bloque)) {
            return;
        }

        // The position is saved here because the method switches to the other declaration and must
        // come back to this exact record at the end.
        long posicion = motorReglas.getPosicion("B_" + bloque + "/DATO");
        double[] partidasDou = new double[partidasOri.length];
        boolean cierto = false;

        // Fields that are null or "0.0" keep 0.0. Example: 300.0 becomes 150.0. cierto records
        // whether any field had an amount.
        for (int i = 0; i < partidasOri.length; i++) {
            valor = motorReglas.obtenerPartidaString(partidasOri[i] + bloque);
            if ((valor != null) && !valor.equals("0.0")) {
                valorDbl = Double.parseDouble(valor);
                partidasDou[i] = (valorDbl / 2);
                cierto = true;
            }
        }

        int tipo = 0;

        // Only B13 and B25 carry a TIPD type, which is copied to the other spouse's record.
        if (bloque.equalsIgnoreCase("B13") || bloque.equalsIgnoreCase("B25")) {
            tipo = Integer.parseInt("" +
                    motorReglas.obtenerPartidaString("TIPD" + bloque));
        }

        int indiceB = 0;
        String indiBStr = motorReglas.obtenerPartidaString("IND" + bloque);
        // Gives the record its IND as daValorAlIndice does. indB is the index the other spouse's
        // copy must share, or 0 when there were no amounts.
        indB = calcularIndB(motorReglas, cierto, (Integer.parseInt("" +
                    motorReglas.obtenerPartidaString("IND" + bloque))), indiBStr,
                bloque);

        // partidasDou is sized by partidasOri, so partidasDest must not be longer than
        // partidasOri.
        for (int i = 0; i < partidasDest.length; i++) {
            motorReglas.establecerPartida(partidasDest[i] + bloque, ("" +
                    partidasDou[i]));
        }

        Declarantes declOri = null;

        try {
            declOri = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        // La otra mitad se anota en la declaración del otro cónyuge
        motorReglas = cambiarDeclarantes(declOri);

        boolean encontrado = false;
        int indiEnc = -1;

        // The search stops at the first record with the same index or the first unindexed one,
        // leaving that record active. With no match, the loop ends with encontrado false.
        for (int i = 1; i <= motorReglas.recordCount("B_" + bloque + "/DATO");
                i++) {
            motorReglas.move(("B_" + bloque + "/DATO"), i);
            indiEnc = Integer.parseInt("" +
                    motorReglas.obtenerPartidaString("IND" + bloque));

            if (indB == indiEnc) {
                encontrado = true;
                break;
            } else if (indiEnc == 0) {
                encontrado = true;
                break;
            }
        }

        // Appends a record when none was found, and marks reused or new records as shared.
        escribirTipo(motorReglas, encontrado, bloque, tipo, indiEnc);

        // A zero half writes "0" to both fields. Otherwise the half is restored by doubling.
        // Example: 301 gives 150.5 in the destination field and 301.0 in the origin field.
        for (int i = 0; i < partidasDest.length; i++) {
            if (partidasDou[i] == 0.0d) {
                motorReglas.establecerPartida(partidasDest[i] + bloque, ("" +
                        "0"));
                motorReglas.establecerPartida(partidasOri[i] + bloque, ("" +
                        "0"));
            } else {
                motorReglas.establecerPartida(partidasDest[i] + bloque, ("" +
                        partidasDou[i]));
                motorReglas.establecerPartida(partidasOri[i] + bloque, ("" +
                        (partidasDou[i] * 2)));
            }
        }
        // The other spouse's record takes the same index, which ties the two halves together.
        motorReglas.partidaModificada("IND" + bloque, ("" + indB));

        // Returns to the original declaration and its saved record, so callers find the cursor
        // where it was.
        motorReglas = FuncionesRenta.irDeclaracion(declOri);
        motorReglas.move(("B_" + bloque + "/DATO"), posicion);
    }

    // Sin cónyuge, o fuera de las declaraciones de los cónyuges, el importe no se reparte
    private static boolean sinMitades(IMotor motorReglas, Declarantes decl,
        String[] partidasOri, String[] partidasDest, String bloque) {
        String valor;
        boolean resuFinal = false;

        try {
            // Non-empty origin amounts (not null and not "0.0") are copied as they are into the
            // destination fields, and COMUN is set to "false". Any exception is swallowed: the
            // method then reports false, so hacerMitades goes on with the split.
            if (!Irpf2010.isBConyuge() ||
                    ((decl != Declarantes.Declarante) &&
                    (decl != Declarantes.Conyuge))) {
                for (int i = 0; i < partidasOri.length; i++) {
                    valor = motorReglas.obtenerPartidaString(partidasOri[i] +
                            bloque);
                    if ((valor != null) && !valor.equals("0.0")) {
                        motorReglas.establecerPartida(partidasDest[i] + bloque,
                            valor);
                    }
                }
                motorReglas.partidaModificada("COMUN" + bloque, "false");
                motorReglas.establecerEstado("COMUN" + bloque, 253);

                // true tells hacerMitades to return at once.
                resuFinal = true;
            }
        } catch (Exception e) {
        }

        return resuFinal;
    }

    /**
     * Same index rule as daValorAlIndice, but it returns the result. With no amounts (cierto
     * false) the result is 0. Example: IND "7" returns 7; IND "0" with INDICE 4 returns 5 and
     * writes 5 to both.
     */
    private static int calcularIndB(IMotor motorReglas, boolean cierto,
        int indiceAux, String indiceBStr, String bloque) {
        int indB = 0;

        if (cierto) {
            if (indiceAux == 0) {
                indB = Integer.parseInt(motorReglas.obtenerPartidaString(
                            "INDICE" + bloque));
                indB++;
            }

            if ((indiceBStr == null) || indiceBStr.equals("0")) {
                motorReglas.partidaModificada("IND" + bloque, ("" + indB));
                motorReglas.partidaModificada(("INDICE" + bloque), ("" + indB));
            } else {
                indB = Integer.parseInt(indiceBStr);
            }
        }

        return indB;
    }

    private static void escribirTipo(IMotor motorReglas, boolean encontrado,
        String bloque, int tipo, int indiEnc) {
        // A new record is appended and marked shared, and for B13/B25 it gets the spouse's type.
        if (!encontrado) {
            motorReglas.anniadirRegistro("B_" + bloque + "/DATO");
            motorReglas.establecerPartida("COMUN" + bloque, "true");

            if (bloque.equalsIgnoreCase("B13") ||
                    bloque.equalsIgnoreCase("B25")) {
                motorReglas.establecerPartida("TIPD" + bloque, ("" + tipo));
            }
        } else {
            // A record reused because it had no index is marked shared and typed. A record matched
            // by its index keeps its COMUN and TIPD.
            if (indiEnc == 0) {
                motorReglas.establecerPartida("COMUN" + bloque, "true");

                if (bloque.equalsIgnoreCase("B13") ||
                        bloque.equalsIgnoreCase("B25")) {
                    motorReglas.establecerPartida("TIPD" + bloque, ("" + tipo));
                }
            }
        }
    }

    /**
     * Deletes the active record of a block in the current declaration. When the declaration is
     * joint, it first deletes the first UnidadFamiliar record with the same IND. It then
     * recomputes the block and section totals and returns "true". inicializaValores runs first, so
     * all stored copies and dividend totals are cleared and the dividend totals restart from zero.
     */
    public static String borrarRendimientos(String bloque) {
        int indiceInt = 0;

        inicializaValores();
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);
        IMotor m_motorReglas;
        // The position is saved before the joint loop changes the active declaration.
        long posicion = motorReglas.getPosicion("B_" + bloque + "/DATO");
        // The IND is read before deletion, because it is the only link to the copy in the joint
        // declaration.
        indiceInt = Integer.parseInt(
                motorReglas.obtenerPartidaString("IND" + bloque));

        if (Irpf2010.isBConjunta()) {
            m_motorReglas = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            for (int i = 1; i <= m_motorReglas.recordCount("B_" + bloque +
                        "/DATO"); i++) {
                m_motorReglas.move(("B_" + bloque + "/DATO"), i);
                if (indiceInt == Integer.parseInt(
                            m_motorReglas.obtenerPartidaString("IND" + bloque))) {
                    // Only the first match is deleted, then the loop stops.
                    m_motorReglas.borrarRegistro("B_" + bloque + "/DATO");

                    break;
                }
            }
        }

        // The current declaration is taken again because the joint branch switched away from it,
        // and the saved record is made active before it is deleted.
        m_motorReglas = FuncionesRenta.irDeclaracion(decl);
        m_motorReglas.move("B_" + bloque + "/DATO", posicion);
        m_motorReglas.borrarRegistro("B_" + bloque + "/DATO");

        // The block total and the section totals are recomputed without the deleted record.
        calcularBIInd(bloque);

        String tipo = bloque.substring(1, 2);

        if (tipo.equals("1")) {
            calcularT035();
        } else if (tipo.equals("2")) {
            calcularT050();
        }

        calcularT743();

        return "true";
    }

    /**
     * Writes every member's stored copy of one block into the current declaration's DATO records,
     * matching them by IND. The block code picks the row: B11→0 .. B17→6 and B21→7 .. B25→11, the
     * order in which calculosB calls calculaBInd. bloque must be one of these twelve, or indice
     * stays -1. The writers run in the order D, C, H1, H2, so a later member's fields replace an
     * earlier member's on a record with the same index.
     */
    static void copiarRegistrosAConjuntaConj(String bloque, int grupo) {
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        // The record count is taken once. Each writer searches only these first tamConj records,
        // the count before any of them appended.
        int tamConj = (int) motorReglas.recordCount("B_" + bloque + "/DATO");
        long posicionConj = motorReglas.obtenerClaveActiva("B_" + bloque +
                "/DATO");

        // Characters 1 and 2 give the number, for example "B13" gives 13.
        int codigo = Integer.parseInt(bloque.substring(1, 3));
        int indice = -1;

        switch (codigo) {
        case 11:
            indice = 0;
            break;

        case 12:
            indice = 1;
            break;

        case 13:
            indice = 2;
            break;

        case 14:
            indice = 3;
            break;

        case 15:
            indice = 4;
            break;

        case 16:
            indice = 5;
            break;

        case 17:
            indice = 6;
            break;

        case 21:
            indice = 7;
            break;

        case 22:
            indice = 8;
            break;

        case 23:
            indice = 9;
            break;

        case 24:
            indice = 10;
            break;

        case 25:
            indice = 11;
            break;
        }

        escribirD(motorReglas, indice, tamConj, bloque, grupo);
        escribirC(motorReglas, indice, tamConj, bloque, grupo);
        escribirH1(motorReglas, indice, tamConj, bloque, grupo);
        escribirH2(motorReglas, indice, tamConj, bloque, grupo);


        motorReglas.move("B_" + bloque + "/DATO", posicionConj);
    }

    /**
     * Number of fields a block has, used as a cascade by the copy and write helpers: B14 has 1,
     * B17 has 2, B11/B13/B15/B16/B23/B24 have 3, B12/B21/B22 have 4, and B25 has 6. An unknown
     * block gives 0.
     */
    private static int calculaCuantos(String bloque) {
        int cuantos = 0;
        if (bloque.equalsIgnoreCase("B11") || bloque.equalsIgnoreCase("B15") ||
                bloque.equalsIgnoreCase("B16") || bloque.equalsIgnoreCase("B23") ||
                bloque.equalsIgnoreCase("B24")) {
            cuantos = 3;
        } else if (bloque.equalsIgnoreCase("B12") ||
                bloque.equalsIgnoreCase("B21") ||
                bloque.equalsIgnoreCase("B22")) {
            cuantos = 4;
        } else if (bloque.equalsIgnoreCase("B17")) {
            cuantos = 2;
        } else if (bloque.equalsIgnoreCase("B25")) {
            cuantos = 6;
        } else if (bloque.equalsIgnoreCase("B14")) {
            cuantos = 1;
        } else if (bloque.equalsIgnoreCase("B13")) {
            cuantos = 3;
        }
        return cuantos;
    }

    /**
     * Copies the active record into row indiceD, position i. The depth follows cuantos: 1 reads
     * IMP1D only, 2 adds IMP2D, 3 adds TIPD (B13/B25 only) and IMP3D, 4 adds IMP4D, and 5 or more
     * adds IMP5D. Fields that are not read stay null.
     */
    private static void guardarImportesD(IMotor motorReglas, String bloque,
        int cuantos, int i) {
        imp1D[indiceD][i] = "" +
            motorReglas.obtenerPartidaString("IMP1D" + bloque);

        if (cuantos > 1) {
            imp2D[indiceD][i] = "" +
                motorReglas.obtenerPartidaString("IMP2D" + bloque);

            if (cuantos > 2) {
                if (bloque.equalsIgnoreCase("B13") ||
                        bloque.equalsIgnoreCase("B25")) {
                    tipoD[indiceD][i] = "" +
                        motorReglas.obtenerPartidaString("TIPD" + bloque);
                }

                imp3D[indiceD][i] = "" +
                    motorReglas.obtenerPartidaString("IMP3D" + bloque);

                if (cuantos > 3) {
                    imp4D[indiceD][i] = "" +
                        motorReglas.obtenerPartidaString("IMP4D" + bloque);

                    if (cuantos > 4) {
                        imp5D[indiceD][i] = "" +
                            motorReglas.obtenerPartidaString("IMP5D" + bloque);
                    }
                }
            }
        }
    }

    /**
     * Same cascade as guardarImportesD, into the C arrays at row indiceC.
     */
    private static void guardarImportesC(IMotor motorReglas, String bloque,
        int cuantos, int i) {
        imp1C[indiceC][i] = "" +
            motorReglas.obtenerPartidaString("IMP1D" + bloque);

        if (cuantos > 1) {
            imp2C[indiceC][i] = "" +
                motorReglas.obtenerPartidaString("IMP2D" + bloque);

            if (cuantos > 2) {
                if (bloque.equalsIgnoreCase("B13") ||
                        bloque.equalsIgnoreCase("B25")) {
                    tipoC[indiceC][i] = "" +
                        motorReglas.obtenerPartidaString("TIPD" + bloque);
                }

                imp3C[indiceC][i] = "" +
                    motorReglas.obtenerPartidaString("IMP3D" + bloque);

                if (cuantos > 3) {
                    imp4C[indiceC][i] = "" +
                        motorReglas.obtenerPartidaString("IMP4D" + bloque);

                    if (cuantos > 4) {
                        imp5C[indiceC][i] = "" +
                            motorReglas.obtenerPartidaString("IMP5D" + bloque);
                    }
                }
            }
        }
    }

    /**
     * Same cascade as guardarImportesD, into the H1 arrays at row indiceH1.
     */
    private static void guardarImportesH1(IMotor motorReglas, String bloque,
        int cuantos, int i) {
        imp1H1[indiceH1][i] = "" +
            motorReglas.obtenerPartidaString("IMP1D" + bloque);

        if (cuantos > 1) {
            imp2H1[indiceH1][i] = "" +
                motorReglas.obtenerPartidaString("IMP2D" + bloque);

            if (cuantos > 2) {
                if (bloque.equalsIgnoreCase("B13") ||
                        bloque.equalsIgnoreCase("B25")) {
                    tipoH1[indiceH1][i] = "" +
                        motorReglas.obtenerPartidaString("TIPD" + bloque);
                }

                imp3H1[indiceH1][i] = "" +
                    motorReglas.obtenerPartidaString("IMP3D" + bloque);

                if (cuantos > 3) {
                    imp4H1[indiceH1][i] = "" +
                        motorReglas.obtenerPartidaString("IMP4D" + bloque);

                    if (cuantos > 4) {
                        imp5H1[indiceH1][i] = "" +
                            motorReglas.obtenerPartidaString("IMP5D" + bloque);
                    }
                }
            }
        }
    }

    /**
     * Same cascade as guardarImportesD, into the H2 arrays at row indiceH2.
     */
    private static void guardarImportesH2(IMotor motorReglas, String bloque,
        int cuantos, int i) {
        imp1H2[indiceH2][i] = "" +
            motorReglas.obtenerPartidaString("IMP1D" + bloque);

        if (cuantos > 1) {
            imp2H2[indiceH2][i] = "" +
                motorReglas.obtenerPartidaString("IMP2D" + bloque);

            if (cuantos > 2) {
                if (bloque.equalsIgnoreCase("B13") ||
                        bloque.equalsIgnoreCase("B25")) {
                    tipoH2[indiceH2][i] = "" +
                        motorReglas.obtenerPartidaString("TIPD" + bloque);
                }

                imp3H2[indiceH2][i] = "" +
                    motorReglas.obtenerPartidaString("IMP3D" + bloque);

                if (cuantos > 3) {
                    imp4H2[indiceH2][i] = "" +
                        motorReglas.obtenerPartidaString("IMP4D" + bloque);

                    if (cuantos > 4) {
                        imp5H2[indiceH2][i] = "" +
                            motorReglas.obtenerPartidaString("IMP5D" + bloque);
                    }
                }
            }
        }
    }

    /**
     * Writes row indice of the D copies into the current declaration. Each stored record with IND
     * above 0 goes to the record with the same IND, or to the first unindexed one among the first
     * total records, or to a newly appended record. Stored records with IND 0 are skipped. Fields
     * follow the guardarImportes cascade, and the result is total plus the number of records
     * appended.
     */
    private static int escribirD(IMotor motorReglas, int indice, int total,
        String bloque, int cuantos) {
        int indAux = 0;
        boolean encontrado = false;
        int totalFinal = total;

        for (int i = 0; i < numDatosD[indice]; i++) {
            indAux = Integer.parseInt(indicesD[indice][i]);
            if (indAux > 0) {
                encontrado = false;
                int indiceb = 0;

                // The engine counts records from 1, hence j + 1. The search ends on the matching
                // record or on the first unindexed one, leaving it active for the writes below.
                for (int j = 0; j < total; j++) {
                    motorReglas.move("B_" + bloque + "/DATO", (j + 1));
                    indiceb = Integer.parseInt("" +
                            motorReglas.obtenerPartidaString(
                                "IND" + bloque));
                    if (indAux == indiceb) {
                        encontrado = true;
                        break;
                    } else if (indiceb == 0) {
                        encontrado = true;
                        break;
                    }
                }

                if (!encontrado) {
                    motorReglas.anniadirRegistro("B_" + bloque + "/DATO");
                    motorReglas.establecerPartida("IND" + bloque, ("" + indAux));
                    totalFinal++;
                } else {
                    // An unindexed record that is reused takes the member's index, so later
                    // searches find it by that index.
                    if (indiceb == 0) {
                        motorReglas.establecerPartida("IND" + bloque,
                            ("" + indAux));
                    }
                }

                // The writes go to whichever record is active after the search or the append.
                motorReglas.establecerPartida("IMP1D" + bloque,
                    imp1D[indice][i]);

                if (cuantos > 1) {
                    motorReglas.establecerPartida("IMP2D" + bloque,
                        imp2D[indice][i]);

                    if (cuantos > 2) {
                        if (bloque.equalsIgnoreCase("B13") ||
                                bloque.equalsIgnoreCase("B25")) {
                            motorReglas.establecerPartida("TIPD" + bloque,
                                tipoD[indice][i]);
                        }

                        motorReglas.establecerPartida("IMP3D" + bloque,
                            imp3D[indice][i]);

                        if (cuantos > 3) {
                            motorReglas.establecerPartida("IMP4D" + bloque,
                                imp4D[indice][i]);

                            if (cuantos > 4) {
                                motorReglas.establecerPartida("IMP5D" + bloque,
                                    imp5D[indice][i]);
                            }
                        }
                    }
                }
            }
        }
        return totalFinal;
    }

    /**
     * Same write as escribirD, from the C copies.
     */
    private static int escribirC(IMotor motorReglas, int indice, int total,
        String bloque, int cuantos) {
        int indAux = 0;
        boolean encontrado = false;
        int totalFinal = total;

        for (int i = 0; i < numDatosC[indice]; i++) {
            indAux = Integer.parseInt(indicesC[indice][i]);
            if (indAux > 0) {
                encontrado = false;
                int indiceb = 0;

                for (int j = 0; j < total; j++) {
                    motorReglas.move("B_" + bloque + "/DATO", (j + 1));
                    indiceb = Integer.parseInt("" +
                            motorReglas.obtenerPartidaString(
                                "IND" + bloque));
                    if (indAux == indiceb) {
                        encontrado = true;
                        break;
                    } else if (indiceb == 0) {
                        encontrado = true;
                        break;
                    }
                }

                if (!encontrado) {
                    motorReglas.anniadirRegistro("B_" + bloque + "/DATO");
                    motorReglas.establecerPartida("IND" + bloque, ("" + indAux));
                    totalFinal++;
                } else {
                    if (indiceb == 0) {
                        motorReglas.establecerPartida("IND" + bloque,
                            ("" + indAux));
                    }
                }

                motorReglas.establecerPartida("IMP1D" + bloque,
                    imp1C[indice][i]);

                if (cuantos > 1) {
                    motorReglas.establecerPartida("IMP2D" + bloque,
                        imp2C[indice][i]);

                    if (cuantos > 2) {
                        if (bloque.equalsIgnoreCase("B13") ||
                                bloque.equalsIgnoreCase("B25")) {
                            motorReglas.establecerPartida("TIPD" + bloque,
                                tipoC[indice][i]);
                        }

                        motorReglas.establecerPartida("IMP3D" + bloque,
                            imp3C[indice][i]);

                        if (cuantos > 3) {
                            motorReglas.establecerPartida("IMP4D" + bloque,
                                imp4C[indice][i]);

                            if (cuantos > 4) {
                                motorReglas.establecerPartida("IMP5D" + bloque,
                                    imp5C[indice][i]);
                            }
                        }
                    }
                }
            }
        }

        return totalFinal;
    }

    /**
     * Same write as escribirD, from the H1 copies.
     */
    private static int escribirH1(IMotor motorReglas, int indice, int total,
        String bloque, int cuantos) {
        int indAux = 0;
        boolean encontrado = false;
        int totalFinal = total;

        for (int i = 0; i < numDatosH1[indice]; i++) {
            indAux = Integer.parseInt(indicesH1[indice][i]);
            if (indAux > 0) {
                encontrado = false;
                int indiceb = 0;

                for (int j = 0; j < total; j++) {
                    motorReglas.move("B_" + bloque + "/DATO", (j + 1));
                    indiceb = Integer.parseInt("" +
                            motorReglas.obtenerPartidaString(
                                "IND" + bloque));
                    if (indAux == indiceb) {
                        encontrado = true;
                        break;
                    } else if (indiceb == 0) {
                        encontrado = true;
                        break;
                    }
                }

                if (!encontrado) {
                    motorReglas.anniadirRegistro("B_" + bloque + "/DATO");
                    motorReglas.establecerPartida("IND" + bloque, ("" + indAux));
                    totalFinal++;
                } else {
                    if (indiceb == 0) {
                        motorReglas.establecerPartida("IND" + bloque,
                            ("" + indAux));
                    }
                }

                motorReglas.establecerPartida("IMP1D" + bloque,
                    imp1H1[indice][i]);

                if (cuantos > 1) {
                    motorReglas.establecerPartida("IMP2D" + bloque,
                        imp2H1[indice][i]);

                    if (cuantos > 2) {
                        if (bloque.equalsIgnoreCase("B13") ||
                                bloque.equalsIgnoreCase("B25")) {
                            motorReglas.establecerPartida("TIPD" + bloque,
                                tipoH1[indice][i]);
                        }

                        motorReglas.establecerPartida("IMP3D" + bloque,
                            imp3H1[indice][i]);

                        if (cuantos > 3) {
                            motorReglas.establecerPartida("IMP4D" + bloque,
                                imp4H1[indice][i]);

                            if (cuantos > 4) {
                                motorReglas.establecerPartida("IMP5D" + bloque,
                                    imp5H1[indice][i]);
                            }
                        }
                    }
                }
            }
        }

        return totalFinal;
    }

    /**
     * Same write as escribirD, from the H2 copies.
     */
    private static int escribirH2(IMotor motorReglas, int indice, int total,
        String bloque, int cuantos) {
        int indAux = 0;
        boolean encontrado = false;
        int totalFinal = total;

        for (int i = 0; i < numDatosH2[indice]; i++) {
            indAux = Integer.parseInt(indicesH2[indice][i]);
            if (indAux > 0) {
                encontrado = false;
                int indiceb = 0;

                for (int j = 0; j < total; j++) {
                    motorReglas.move("B_" + bloque + "/DATO", (j + 1));
                    indiceb = Integer.parseInt("" +
                            motorReglas.obtenerPartidaString(
                                "IND" + bloque));
                    if (indAux == indiceb) {
                        encontrado = true;
                        break;
                    } else if (indiceb == 0) {
                        encontrado = true;
                        break;
                    }
                }

                if (!encontrado) {
                    motorReglas.anniadirRegistro("B_" + bloque + "/DATO");
                    motorReglas.establecerPartida("IND" + bloque, ("" + indAux));
                    totalFinal++;
                } else {
                    if (indiceb == 0) {
                        motorReglas.establecerPartida("IND" + bloque,
                            ("" + indAux));
                    }
                }

                motorReglas.establecerPartida("IMP1D" + bloque,
                    imp1H2[indice][i]);

                if (cuantos > 1) {
                    motorReglas.establecerPartida("IMP2D" + bloque,
                        imp2H2[indice][i]);

                    if (cuantos > 2) {
                        if (bloque.equalsIgnoreCase("B13") ||
                                bloque.equalsIgnoreCase("B25")) {
                            motorReglas.establecerPartida("TIPD" + bloque,
                                tipoH2[indice][i]);
                        }

                        motorReglas.establecerPartida("IMP3D" + bloque,
                            imp3H2[indice][i]);

                        if (cuantos > 3) {
                            motorReglas.establecerPartida("IMP4D" + bloque,
                                imp4H2[indice][i]);

                            if (cuantos > 4) {
                                motorReglas.establecerPartida("IMP5D" + bloque,
                                    imp5H2[indice][i]);
                            }
                        }
                    }
                }
            }
        }

        return totalFinal;
    }

    /**
     * Main entry point. It recomputes every B block for the declarante, then for the spouse and
     * children that are present, and then for the joint declaration, running the liquidations when
     * liquidarStr is "true" (any case). If cualDeclaracion fails, decl is null and nothing is
     * computed, but "true" is still returned. It ends by returning to the declaration that was
     * active at the start.
     */
    public static String calculosB(String liquidarStr) {
        boolean liquidar = false;
        if (liquidarStr.equalsIgnoreCase("true")) {
            liquidar = true;
        }
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motor = FuncionesRenta.irDeclaracion(decl);

        if (decl != null) {
            String valor = "";
            String bloque = "B";

            // Clears the shared buffers once, before any member, so every member's copies and the
            // dividend totals start from zero.
            inicializaValores();

            // Selects the declarante before its twelve blocks run with tipoDecl 1, which fills the
            // D arrays.
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            valor = "1";

            // This block order fixes each block's row (B11 in row 0 through B25 in row 11), and
            // copiarRegistrosAConjuntaConj depends on that order.
            calculaBInd(bloque + "11", Integer.parseInt(valor));
            calculaBInd(bloque + "12", Integer.parseInt(valor));
            calculaBInd(bloque + "13", Integer.parseInt(valor));
            calculaBInd(bloque + "14", Integer.parseInt(valor));
            calculaBInd(bloque + "15", Integer.parseInt(valor));
            calculaBInd(bloque + "16", Integer.parseInt(valor));
            calculaBInd(bloque + "17", Integer.parseInt(valor));

            calculaBInd(bloque + "21", Integer.parseInt(valor));
            calculaBInd(bloque + "22", Integer.parseInt(valor));
            calculaBInd(bloque + "23", Integer.parseInt(valor));
            calculaBInd(bloque + "24", Integer.parseInt(valor));
            calculaBInd(bloque + "25", Integer.parseInt(valor));

            // "B11" and "B21" pick the T035 and T050 paths, and T743 is refreshed after each.
            calculaBTotales((bloque + "11"));
            calculaBTotales((bloque + "21"));

            // CalculosL is prepared only here, before the first member's liquidation; the later
            // members reuse that state.
            if (liquidar) {
                CalculosL.inicializaValores();
                CalculosL.calculosPrevios();
                calculaLiqui(decl, Declarantes.Declarante,
                    Integer.parseInt(valor));
            }

            // Same sequence for the spouse with tipoDecl 2, filling the C arrays.
            if (Irpf2010.isBConyuge()) {
                motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                valor = "2";

                calculaBInd(bloque + "11", Integer.parseInt(valor));
                calculaBInd(bloque + "12", Integer.parseInt(valor));
                calculaBInd(bloque + "13", Integer.parseInt(valor));
                calculaBInd(bloque + "14", Integer.parseInt(valor));
                calculaBInd(bloque + "15", Integer.parseInt(valor));
                calculaBInd(bloque + "16", Integer.parseInt(valor));
                calculaBInd(bloque + "17", Integer.parseInt(valor));

                calculaBInd(bloque + "21", Integer.parseInt(valor));
                calculaBInd(bloque + "22", Integer.parseInt(valor));
                calculaBInd(bloque + "23", Integer.parseInt(valor));
                calculaBInd(bloque + "24", Integer.parseInt(valor));
                calculaBInd(bloque + "25", Integer.parseInt(valor));

                calculaBTotales((bloque + "11"));
                calculaBTotales((bloque + "21"));
                if (liquidar) {
                    calculaLiqui(decl, Declarantes.Conyuge,
                        Integer.parseInt(valor));
                }
            }

            // Same sequence for the first child with tipoDecl 3, filling the H1 arrays.
            if (Irpf2010.isBHijo1()) {
                motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                valor = "3";

                calculaBInd(bloque + "11", Integer.parseInt(valor));
                calculaBInd(bloque + "12", Integer.parseInt(valor));
                calculaBInd(bloque + "13", Integer.parseInt(valor));
                calculaBInd(bloque + "14", Integer.parseInt(valor));
                calculaBInd(bloque + "15", Integer.parseInt(valor));
                calculaBInd(bloque + "16", Integer.parseInt(valor));
                calculaBInd(bloque + "17", Integer.parseInt(valor));

                calculaBInd(bloque + "21", Integer.parseInt(valor));
                calculaBInd(bloque + "22", Integer.parseInt(valor));
                calculaBInd(bloque + "23", Integer.parseInt(valor));
                calculaBInd(bloque + "24", Integer.parseInt(valor));
                calculaBInd(bloque + "25", Integer.parseInt(valor));

                calculaBTotales((bloque + "11"));
                calculaBTotales((bloque + "21"));
                if (liquidar) {
                    calculaLiqui(decl, Declarantes.Hijo1,
                        Integer.parseInt(valor));
                }
            }

            // Same sequence for the second child with tipoDecl 4, filling the H2 arrays.
            if (Irpf2010.isBHijo2()) {
                motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                valor = "4";

                calculaBInd(bloque + "11", Integer.parseInt(valor));
                calculaBInd(bloque + "12", Integer.parseInt(valor));
                calculaBInd(bloque + "13", Integer.parseInt(valor));
                calculaBInd(bloque + "14", Integer.parseInt(valor));
                calculaBInd(bloque + "15", Integer.parseInt(valor));
                calculaBInd(bloque + "16", Integer.parseInt(valor));
                calculaBInd(bloque + "17", Integer.parseInt(valor));

                calculaBInd(bloque + "21", Integer.parseInt(valor));
                calculaBInd(bloque + "22", Integer.parseInt(valor));
                calculaBInd(bloque + "23", Integer.parseInt(valor));
                calculaBInd(bloque + "24", Integer.parseInt(valor));
                calculaBInd(bloque + "25", Integer.parseInt(valor));

                calculaBTotales((bloque + "11"));
                calculaBTotales((bloque + "21"));
                if (liquidar) {
                    calculaLiqui(decl, Declarantes.Hijo2,
                        Integer.parseInt(valor));
                    // The flag passed is true when the second child is the declaration that was
                    // active at the start.
                    if (decl.equals(Declarantes.Hijo2)) {
                        CalculosRenta.calculaLiquidacionInd(4, true);
                    } else {
                        CalculosRenta.calculaLiquidacionInd(4, false);
                    }
                }
            }

            // Must come after every member pass, because calculaBConj reads the copies and the
            // dividend totals those passes built.
            if (Irpf2010.isBConjunta()) {
                motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

                calculaBConj(bloque + "11");
                calculaBConj(bloque + "12");
                calculaBConj(bloque + "13");
                calculaBConj(bloque + "14");
                calculaBConj(bloque + "15");
                calculaBConj(bloque + "16");
                calculaBConj(bloque + "17");

                calculaBConj(bloque + "21");
                calculaBConj(bloque + "22");
                calculaBConj(bloque + "23");
                calculaBConj(bloque + "24");
                calculaBConj(bloque + "25");

                calculaBTotales((bloque + "11"));
                calculaBTotales((bloque + "21"));
                if (liquidar) {
                    CalculosRenta.calculaLiquidacionConj();
                }
            }

            // A second per-member liquidation pass runs after every first pass is done, and is
            // skipped when liquidar is false.
            calculoAutonomicas(liquidar);

            // Returns to the declaration that was active at the start, as found through
            // cualDeclaracion.
            motor = FuncionesRenta.irDeclaracion(decl);
        }

        return "true";
    }
    /**
     * Reads a partida of the active declaration as a double. Null or empty gives 0.0, for example
     * "150.5" gives 150.5. Any other non-numeric text makes parseDouble throw.
     */
    private static double obtenerValorPartida(String partida) {
        double dato = 0.0d;
        Declarantes decl = null;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(decl);

        if (motorReglas.obtenerPartidaString(partida) != null &&
                !(motorReglas.obtenerPartidaString(partida).equals(""))) {
            dato = Double.parseDouble(("" +
                    motorReglas.obtenerPartidaString(partida)));
        }

        return dato;
    }

    /**
     * Goes through the same members as calculosB in the same order, selecting each one's
     * declaration and, when liquidar is true, running its second liquidation step; the joint
     * declaration comes last.
     */
    private static void calculoAutonomicas(boolean liquidar) {
        FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        if (liquidar) {
            CalculosRenta.calculaLiquidacion2Ind(1);
        }

        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            if (liquidar) {
                CalculosRenta.calculaLiquidacion2Ind(2);
            }
        }

        if (Irpf2010.isBHijo1()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            if (liquidar) {
                CalculosRenta.calculaLiquidacion2Ind(3);
            }
        }

        if (Irpf2010.isBHijo2()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            if (liquidar) {
                CalculosRenta.calculaLiquidacion2Ind(4);
            }
        }

        if (Irpf2010.isBConjunta()) {
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (liquidar) {
                CalculosRenta.calculaLiquidacion2Conj();
            }
        }
    }

    /**
     * Runs a member's liquidation with a flag that is true only when that member (tst) is the
     * declaration active at the start (decl).
     */
    private static void calculaLiqui(Declarantes decl, Declarantes tst,
        int indice) {
        if (decl.equals(tst)) {
            CalculosRenta.calculaLiquidacionInd(indice, true);
        } else {
            CalculosRenta.calculaLiquidacionInd(indice, false);
        }
    }

    /**
     * Returns the other spouse's engine: the declarante for Conyuge and the spouse for Declarante.
     * Any other decl gets Aplicacion.getMotorReglas() without a switch.
     */
    private static IMotor cambiarDeclarantes(Declarantes decl) {
        IMotor motorReglas = Aplicacion.getMotorReglas();
        if (decl == Declarantes.Conyuge) {
            motorReglas = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        } else if (decl == Declarantes.Declarante) {
            motorReglas = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        }
        return motorReglas;
    }
}
