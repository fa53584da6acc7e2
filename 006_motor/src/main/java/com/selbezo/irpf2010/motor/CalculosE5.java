package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Calcula los registros de la tabla E3REGESTAGR/DATO.
 * Se calculan a partir de los productos declarados en la subtabla MODULOAGR.
 */
public final class CalculosE5 {

    /**
     * Name of the table whose records are walked with moveFirst, moveNext and move; each record
     * holds one set of E5 columns.
     */
    private static String tabla = "E3REGESTAGR/DATO";
    /**
     * Name of the subtable holding one product per row; rows are addressed from 1, and row i+1 is
     * read together with the product code at index i of the E5ID list.
     */
    private static String subtabla = "MODULOAGR";

    /**
     * Set when E5AI5 comes out different from the stored value, when the E5AC total changes within
     * a pass, or by recualcular; calculosE5 clears it before its first pass and reads it to decide
     * whether to recompute every record.
     */
    private static boolean bRecalce5AI5 = false;
    /**
     * Set when the E5AG values written across the table differ from the value read before that
     * rewrite, or by recualcular; while it is true, calculosE5 recomputes each record with
     * "false".
     */
    private static boolean bRecalcE5AG = false;

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private CalculosE5()
    {
    }

    /**
     * Runs the full E5 calculation on the engine's current record and returns "true" in every
     * case. With "true" as the argument (matched ignoring case) it skips the calculation and only
     * updates the joint totals, the T195 and T197 totals, and both recalculation flags. A null
     * argument throws NullPointerException at the equalsIgnoreCase call.
     */
    public static String calculaE5Columna(String sYaCalculado)
    {
        Declarantes declarante = null;

        try {
            // If locating the declaration throws, the exception is logged and declarante stays
            // null, and that null is still passed to irDeclaracion and escribeTitular below.
            declarante = FuncionesRenta.cualDeclaracion( );
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        // Every engine read and write in this method refers to whichever record of tabla is
        // current on this engine, which is why the method keeps returning to lPA.
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);
        
        boolean bYaCalculado = sYaCalculado.equalsIgnoreCase("true");
        int iIndiceE3 = 0;

        double dSUMAE5AC = 0.0;
        double dSUMAE5AG = 0.0;
        String sE5AI4Calculado = "";

        // Position of the record being calculated. The loops below move the cursor over the whole
        // table, and this value is used to return to the record before each step that reads or
        // writes its own fields.
        long lPA = motor.getPosicion(tabla);
        motor.move(tabla, lPA);

        // The skipped branch leaves iIndiceE3 at 0 and sE5AI4Calculado empty. copiarAConjunta uses
        // neither when bYaCalculado is true.
        if (!bYaCalculado)
        {
            // obtiene el INDICE_E3
            iIndiceE3 = calculaIndiceE3(motor);
            // guarda el titular
            escribeTitular(declarante, motor);
            // guarda los identificadores del numero de productos por registro
            int iE5IDs[] = new int[13];
            // Collects the 13 product codes E5ID1 to E5ID13 into iE5IDs[0..12], with an empty
            // field read as 0. After the loop iPosE5IDs is 13 and the decrement leaves 12, the
            // last valid index, which the loops below use as an inclusive bound.
            int iPosE5IDs = 0;
            for (int i = 1; i <= 13; i++)
            {
                iE5IDs[iPosE5IDs] = obtenerValorPartidaInt("E5ID" + i);
                iPosE5IDs++;
            }
            iPosE5IDs--;

            // pone los valore a cero
            dE5AU1 = 0.0;
            dE5AU2 = 0.0;
            dE5AU3 = 0.0;
            dE5AU4 = 0.0;
            dE5AU5 = 0.0;
            dE5AU6 = 0.0;
            dE5AU7 = 0.0;
            dE5AU8 = 0.0;
            dE5AU9 = 0.0;
            dE5AU10 = 0.0;
            dE5AU11 = 0.0;
            dE5AU12 = 0.0;
            dE5AU13 = 0.0;

            // calcularProductoN assigns dE5AUn and dE5ARNn only for a row whose code is n and
            // whose E5AUnn field reports state 255. Zeroing them here keeps a previously
            // calculated record's amounts out of this record's sums.
            dE5ARN1 = 0.0;
            dE5ARN2 = 0.0;
            dE5ARN3 = 0.0;
            dE5ARN4 = 0.0;
            dE5ARN5 = 0.0;
            dE5ARN6 = 0.0;
            dE5ARN7 = 0.0;
            dE5ARN8 = 0.0;
            dE5ARN9 = 0.0;
            dE5ARN10 = 0.0;
            dE5ARN11 = 0.0;
            dE5ARN12 = 0.0;
            dE5ARN13 = 0.0;

            // dAGRIA and dAGRIP are accumulated with += in calculaResto, and the other components
            // are scaled in place by the index methods, so all of them must start from zero on
            // each pass.
            dE5AB = 0.0;
            dAGRIA = 0.0;
            dAGRIP = 0.0;
            dGAN = 0.0;
            dRESTO = 0.0;
            dAUX = 0.0;
            dINTEN = 0.0;
            dRNR1 = 0.0;
            dRNR3 = 0.0;
            dRNA1 = 0.0;
            dRNA3 = 0.0;
            sE5AI4 = "";
            dAJ = 0.0;

            // Stops at whichever comes first, the 13 codes or the subtable's record count. For
            // example, with 3 subtable rows only rows 1 to 3 are read, paired with codes E5ID1 to
            // E5ID3. All 13 product methods are called for each row, but only the one whose number
            // equals the row's code does any work; a code of 0 matches none of them.
            for (int i = 0; (i <= iPosE5IDs) && (motor.recordCount(subtabla) >= i + 1); i++)
            {
                // se posiciona en el registro
                motor.move(subtabla, i + 1);
                // se calculan los productos
                calcularProducto1(iE5IDs[i], motor);
                calcularProducto2(iE5IDs[i], motor);
                calcularProducto3(iE5IDs[i], motor);
                calcularProducto4(iE5IDs[i], motor);
                calcularProducto5(iE5IDs[i], motor);
                calcularProducto6(iE5IDs[i], motor);
                calcularProducto7(iE5IDs[i], motor);
                calcularProducto8(iE5IDs[i], motor);
                calcularProducto9(iE5IDs[i], motor);
                calcularProducto10(iE5IDs[i], motor);
                calcularProducto11(iE5IDs[i], motor);
                calcularProducto12(iE5IDs[i], motor);
                calcularProducto13(iE5IDs[i], motor);
            }

            // vuelvo al registro del actividad
            motor.move(tabla, lPA);

            double dE5AA;
            // E5II is the sum of the 13 product totals and E5AA the sum of the 13 result totals.
            // Products not present on this record contribute the zero set above.
            double dE5AU = dE5AU1 + dE5AU2 + dE5AU3 + dE5AU4 + dE5AU5 + dE5AU6 + dE5AU7 + dE5AU8 + dE5AU9 + dE5AU10 + dE5AU11 + dE5AU12 + dE5AU13;
            double dE5ARN = dE5ARN1 + dE5ARN2 + dE5ARN3 + dE5ARN4 + dE5ARN5 + dE5ARN6 + dE5ARN7 + dE5ARN8 + dE5ARN9 + dE5ARN10 + dE5ARN11 + dE5ARN12 + dE5ARN13;
            motor.establecerPartida("E5II", dE5AU + "");
            motor.establecerPartida("E5AA", dE5ARN + "");
            dE5AA = dE5ARN;
            dE5AB = 0.0;
            // establece E5AB
            double dE5ADE = obtenerValorPartidaDob("E5ADE");
            // The E5ADE code decides where E5AB comes from. For codes 1, 3 and 7 it is rebuilt
            // from five V03 fields and written back. For codes 4, 5 and 9 the stored value is
            // taken. For any other code dE5AB stays 0 and the stored E5AB is left untouched, so
            // E5AC equals E5AA.
            if ((dE5ADE == 1) || (dE5ADE == 3) || (dE5ADE == 7))
            {
                dE5AB = obtenerValorPartidaDob("V03AAAE5AB") + obtenerValorPartidaDob("V03AAPE5AB") + obtenerValorPartidaDob("V03AG1E5AB") + obtenerValorPartidaDob("V03AG2E5AB") + obtenerValorPartidaDob("V03OTSE5AB");
                motor.establecerPartida("E5AB", dE5AB + "");
            }
            else if ((dE5ADE == 4) || (dE5ADE == 5))
            {
                dE5AB = obtenerValorPartidaDob("E5AB");
            }
            else if (dE5ADE == 9)
            {
                dE5AB = obtenerValorPartidaDob("E5AB");
            }
            // calcula E5AC
            dSUMAE5AC = dE5AA - dE5AB;

            long lAux1 = 0;
            long lAux2 = 0;
            long lPInicial = motor.moveFirst(tabla);
            long lNumReg = motor.recordCount(tabla);
            lAux2 = lNumReg;
            double dSUMAE5ACB = 0.0;
            double dSUMAE5ACA = 0.0;
            // Totals the stored E5AC over every record of tabla before the new value for this
            // record is written, giving the "before" figure. The loop ends when siguienteRegistro
            // returns the position it was given, which happens once the position equals
            // recordCount. For example, with three records and moveFirst returning 1, it reads
            // records 1, 2 and 3 and then stops. If moveFirst returns 0, the body never runs,
            // because lAux1 also starts at 0.
            while (lAux1 != lPInicial)
            {
                dSUMAE5ACA = dSUMAE5ACA + calculaSUMAE5AC();
                lAux2 = lNumReg;
                lAux1 = lPInicial;
                lPInicial = siguienteRegistro(lPInicial, lAux2, motor, tabla);
            }
            // Back on the calculated record so that E5AC is written to it and not to the last
            // record visited.
            motor.move(tabla, lPA);

            // Written after the first total and before the second, so the two totals differ when
            // this record's E5AC changed.
            motor.establecerPartida("E5AC", dSUMAE5AC + "");

            // Must follow the product loop, because calculaResto builds its components from the
            // static dE5ARNn, dRNR1, dRNR3, dRNA1 and dRNA3 set there. It also moves the subtable
            // cursor.
            calculaResto(motor, dE5ADE, iPosE5IDs);

            lAux1 = 0;
            lAux2 = 0;
            // Second pass over the table, giving the "after" total that includes this record's new
            // E5AC. calculaIndices uses this total for the E5AI5 threshold.
            lPInicial = motor.moveFirst(tabla);
            lNumReg = motor.recordCount(tabla);
            lAux2 = lNumReg;
            while (lAux1 != lPInicial)
            {
                dSUMAE5ACB = dSUMAE5ACB + calculaSUMAE5AC();
                lAux2 = lNumReg;
                lAux1 = lPInicial;
                lPInicial = siguienteRegistro(lPInicial, lAux2, motor, tabla);
            }
            motor.move(tabla, lPA);

            // A change in the table-wide E5AC total can alter other records' E5AI5, so calculosE5
            // is told to pass over all records again.
            if (dSUMAE5ACB != dSUMAE5ACA)
            {
                bRecalce5AI5 = true;
            }
            motor.move(tabla, lPA);

            // Stored in the static dAJ because calculaIndices reads it from there to decide E5AI5,
            // so it has to be loaded before that call.
            dAJ = obtenerValorPartidaDob("AJ");

            // dSUMAE5AC is this record's own E5AC, and dSUMAE5ACB is the table-wide total computed
            // after the update.
            double dE5AD = calculaIndices(motor, dE5ADE, dSUMAE5AC, dSUMAE5ACB, dE5AU);

            // calculaIndiceAI4 sets sE5AI4 only for codes other than 2, 6 and 8; otherwise it
            // keeps the empty value from the reset. The result is captured here for the joint
            // copy.
            sE5AI4Calculado = sE5AI4;
            motor.establecerPartida("E5AD", dE5AD + "");
            // Example: E5AD 1000 gives E5AE 50.00 (5 percent), E5AF 950, and, when AJ is 1, E5AG
            // 237.50 (25 percent of E5AF). E5AD of 0 or less gives E5AE 0.
            double dE5AE = calculardE5AE(dE5AD);
            double dE5AF = dE5AD - dE5AE;
            double dE5AG = calculardE5AG(dE5AF, dAJ);
            motor.establecerPartida("E5AE", dE5AE + "");
            motor.establecerPartida("E5AF", dE5AF + "");
            motor.establecerPartida("E5AG", dE5AG + "");

            lAux1 = 0;
            lAux2 = 0;
            lPInicial = motor.moveFirst(tabla);
            lNumReg = motor.recordCount(tabla);
            lAux2 = lNumReg;
            // Adds the E5AF of each record whose AJ is 1 and whose E5AF is non-empty and non-zero.
            while (lAux1 != lPInicial)
            {
                dSUMAE5AG = dSUMAE5AG + calcularDSUME5AG(motor);
                lAux2 = lNumReg;
                lAux1 = lPInicial;
                lPInicial = siguienteRegistro(lPInicial, lAux2, motor, tabla);
            }

            // 25 percent of the table-wide E5AF total. escribirE5AG uses only its sign: a negative
            // total zeroes E5AG on every record, otherwise each record gets 25 percent of its own
            // E5AF.
            double dE5AGCalculado = CalculosRenta.redondea(0.25 * dSUMAE5AG, 2);
            // Reads the E5AG just written for this record, before escribirE5AG rewrites E5AG
            // across the table; the two readings are compared below.
            double dE5AGIntroducido = Double.parseDouble(motor.obtenerPartidaString("E5AG"));
            escribirE5AG(dE5AGCalculado, motor);
            double dE5AGMostrado = Double.parseDouble(motor.obtenerPartidaString("E5AG"));
            // se debe recalcular
            if (dE5AGIntroducido != dE5AGMostrado)
            {
                // A rewritten E5AG changes E5AK and T5AM on the records concerned, so calculosE5
                // recomputes every record.
                bRecalcE5AG = true;
            }
            // escribirE5AG leaves the cursor on the last record it visited, so the record is
            // reselected before E5AK and T5AM are computed.
            motor.move(tabla, lPA);
            // calcula dE5AK
            double dE5AJ = obtenerValorPartidaDob("E5AJ");
            // Uses E5AG as now stored, after escribirE5AG, not the dE5AG computed earlier.
            // Example: E5AF 950, stored E5AG 237.5 and E5AJ 100 give E5AK 612.5; E5AL 12.5 then
            // gives T5AM 600.
            double dE5AK = dE5AF - Double.parseDouble(motor.obtenerPartidaString("E5AG")) - dE5AJ;
            // calcula T5AM
            double dE5AL = obtenerValorPartidaDob("E5AL");
            double dT5AM = dE5AK - dE5AL;

            motor.establecerPartida("E5AK", dE5AK + "");
            motor.establecerPartida("T5AM", dT5AM + "");
        }

        // copia en BD conjunta
        copiarAConjunta(motor, bYaCalculado, declarante, lPA, iIndiceE3, sE5AI4Calculado);

        // After copiarAConjunta, the declarant's engine is fetched again and set back on the
        // calculated record so that T195 and T197 are written there.
        IMotor motor2 = FuncionesRenta.irDeclaracion(declarante);
        motor2.move(tabla, lPA);

        // T195 is the sum of T5AM over tabla, and T197 is T195 minus T196. Example: T5AM totals of
        // 900 and T196 of 300 give T197 600.
        double dTotalT195 = FuncionesRenta.sumaPartidas(new Object[] { "T5AM", tabla });
        double dT196 = 0.0;
        dT196 = dTotalT195 - obtenerValorPartidaDob("T196");
        motor2.establecerPartida("T195", dTotalT195 + "");
        motor2.establecerPartida("T197", dT196 + "");
        // Only when called with "true": both flags are raised, so calculosE5, which made that
        // call, goes on to recompute every record fully.
        recualcular(bYaCalculado);

        return "true";
    }

    /**
     * Builds the coefficient label for a six-line product. It returns "" when the total dE5AUR is
     * 0 or less, "VARIOS" when two used coefficients differ, and otherwise the first non-zero
     * coefficient in the order XR1, XR2, XR3, XA1, XA2, XA3. Example: XR1 0.26 and XA1 0.26 with
     * amounts, and XR2 0.32 with an amount of 0, gives "0.26"; if XR2's amount were 1000, the
     * result would be "VARIOS".
     */
    private static String ponCoeficiente6(double dE5AUR, double dV01XR1, double dV01XR2, double dV01XR3, double dV01XA1, double dV01XA2, double dV01XA3, double dV01IR1, double dV01IR2, double dV01IR3, double dV01IA1, double dV01IA2, double dV01IA3)
    {
        String sRet = "";
        boolean bGood = true;
        if (dE5AUR > 0)
        {
            // A coefficient whose amount is exactly 0 is treated as 0, so a coefficient left on an
            // empty line takes no part in the comparison or the selection.
            dV01XR1 = hacerCero(dV01IR1, dV01XR1);
            dV01XR2 = hacerCero(dV01IR2, dV01XR2);
            dV01XR3 = hacerCero(dV01IR3, dV01XR3);
            dV01XA1 = hacerCero(dV01IA1, dV01XA1);
            dV01XA2 = hacerCero(dV01IA2, dV01XA2);
            dV01XA3 = hacerCero(dV01IA3, dV01XA3);

            // Together the five chains test all 15 pairs of the six coefficients, skipping any
            // pair with a zero. An else-if chain stops at its first mismatch, but bGood is already
            // false by then, so the result does not depend on the order of the tests. Comparisons
            // are exact double equality.
            if ((dV01XR1 != dV01XR2) && (dV01XR1 != 0.0) && (dV01XR2 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XR1 != dV01XA1) && (dV01XR1 != 0.0) && (dV01XA1 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XR1 != dV01XA2) && (dV01XR1 != 0.0) && (dV01XA2 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XR1 != dV01XR3) && (dV01XR1 != 0.0) && (dV01XR3 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XR1 != dV01XA3) && (dV01XR1 != 0.0) && (dV01XA3 != 0.0))
            {
                bGood = false;
            }
            if ((dV01XR2 != dV01XA1) && (dV01XR2 != 0.0) && (dV01XA1 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XR2 != dV01XA2) && (dV01XR2 != 0.0) && (dV01XA2 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XR2 != dV01XR3) && (dV01XR2 != 0.0) && (dV01XR3 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XR2 != dV01XA3) && (dV01XR2 != 0.0) && (dV01XA3 != 0.0))
            {
                bGood = false;
            }
            if ((dV01XA1 != dV01XA2) && (dV01XA1 != 0.0) && (dV01XA2 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XA1 != dV01XR3) && (dV01XA1 != 0.0) && (dV01XR3 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XA1 != dV01XA3) && (dV01XA1 != 0.0) && (dV01XA3 != 0.0))
            {
                bGood = false;
            }
            if ((dV01XA2 != dV01XR3) && (dV01XA2 != 0.0) && (dV01XR3 != 0.0))
            {
                bGood = false;
            }
            else if ((dV01XA2 != dV01XA3) && (dV01XA2 != 0.0) && (dV01XA3 != 0.0))
            {
                bGood = false;
            }

            if ((dV01XR3 != dV01XA3) && (dV01XR3 != 0.0) && (dV01XA3 != 0.0))
            {
                bGood = false;
            }


            if (bGood)
            {
                if (dV01XR1 != 0)
                {
                    sRet = String.valueOf(dV01XR1);
                }
                else if (dV01XR2 != 0)
                {
                    sRet = String.valueOf(dV01XR2);
                }
                else if (dV01XR3 != 0)
                {
                    sRet = String.valueOf(dV01XR3);
                }
                else if (dV01XA1 != 0)
                {
                    sRet = String.valueOf(dV01XA1);
                }
                else if (dV01XA2 != 0)
                {
                    sRet = String.valueOf(dV01XA2);
                }
                else
                {
                    // Reached when all six coefficients are zero, and gives the text "0.0".
                    sRet = String.valueOf(dV01XA3);
                }
            }
            else
            {
                sRet = "VARIOS";
            }
        }
        return sRet;
    }

    /**
     * Same rule as ponCoeficiente6 for a three-line product. It returns "" for a total of 0 or
     * less, "VARIOS" when two non-zero coefficients on lines with amounts differ, and otherwise
     * the first non-zero of X1, X2 and X3. The three tests cover all three pairs. Example: X1 0.1
     * with an amount, X2 0, X3 0.1 gives "0.1".
     */
    private static String ponCoeficiente3(double dE5AUR, double dV02X1, double dV02X2, double dV02X3, double dV02I1, double dV02I2, double dV02I3)
    {
        String sRet = "";
        boolean bGood = true;
        if (dE5AUR > 0)
        {
            dV02X1 = hacerCero(dV02I1, dV02X1);
            dV02X2 = hacerCero(dV02I2, dV02X2);
            dV02X3 = hacerCero(dV02I3, dV02X3);

            if ((dV02X1 != dV02X2) && (dV02X1 != 0.0) && (dV02X2 != 0.0))
            {
                bGood = false;
            }
            else if ((dV02X1 != dV02X3) && (dV02X1 != 0.0) && (dV02X3 != 0.0))
            {
                bGood = false;
            }
            if ((dV02X2 != dV02X3) && (dV02X2 != 0.0) && (dV02X3 != 0.0))
            {
                bGood = false;
            }
            if (bGood)
            {
                if (dV02X1 != 0)
                {
                    sRet = String.valueOf(dV02X1);
                }
                else if (dV02X2 != 0)
                {
                    sRet = String.valueOf(dV02X2);
                }
                else
                {
                    // Also reached when all three coefficients are zero, giving "0.0".
                    sRet = String.valueOf(dV02X3);
                }
            }
            else
            {
                sRet = "VARIOS";
            }
        }
        return sRet;
    }

    /**
     * Recomputes the six result fields of one V01 product from its amounts and coefficients. Each
     * result is the product of the two, rounded to 2 decimals. No totals are updated here. The
     * method always returns "true".
     */
    public static String calculosVMAG01(String sAux)
    {
        String sRet = "";
        // Everything from index 6 onward is appended to each field name. For example, an argument
        // whose tail after the sixth character is "E5AU01" makes the method read V01IR1E5AU01 and
        // write V01RNR1E5AU01. An argument shorter than 6 characters throws
        // StringIndexOutOfBoundsException.
        String sPago = sAux.substring(6, sAux.length());

        Declarantes declarante = null;
        try {
            declarante = FuncionesRenta.cualDeclaracion( );
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);

        double dPctajeResultados;

        // Example: V01IR1 of 1000 and V01XR1 of 0.26 write 260.0 to V01RNR1.
        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V01IR1" + sPago) * obtenerValorPartidaDob("V01XR1" + sPago), 2);
        motor.establecerPartida("V01RNR1" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V01IR2" + sPago) * obtenerValorPartidaDob("V01XR2" + sPago), 2);
        motor.establecerPartida("V01RNR2" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V01IR3" + sPago) * obtenerValorPartidaDob("V01XR3" + sPago), 2);
        motor.establecerPartida("V01RNR3" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V01IA1" + sPago) * obtenerValorPartidaDob("V01XA1" + sPago), 2);
        motor.establecerPartida("V01RNA1" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V01IA2" + sPago) * obtenerValorPartidaDob("V01XA2" + sPago), 2);
        motor.establecerPartida("V01RNA2" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V01IA3" + sPago) * obtenerValorPartidaDob("V01XA3" + sPago), 2);
        motor.establecerPartida("V01RNA3" + sPago, dPctajeResultados + "");
        return "true";
    }

    /**
     * Recomputes the three V02 result lines of a three-line product and writes their sum to V02T
     * with the same suffix. Each line is rounded to 2 decimals before it is added. The method
     * always returns "true".
     */
    public static String calculosVMAG05(String sAux)
    {
        String sRet = "";
        // Here the suffix starts at index 5, not 6 as in the other two VMAG methods.
        String sPago = sAux.substring(5, sAux.length());
        Declarantes declarante = null;
        try {
            declarante = FuncionesRenta.cualDeclaracion( );
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);

        double dPctajeResultados;
        double dTotalImporteCantidadIngresar;
        double dTotalNimporteResultados;

        dTotalImporteCantidadIngresar = 0.0;
        dTotalNimporteResultados = 0.0;
        double dV02I1 = obtenerValorPartidaDob("V02I1" + sPago);
        double dV02X1 = obtenerValorPartidaDob("V02X1" + sPago);
        // Example: 2000 × 0.13 gives 260.0. With lines of 260.0, 100.0 and 0.0, V02T becomes
        // 360.0.
        dPctajeResultados = CalculosRenta.redondea(dV02I1 * dV02X1, 2);
        dTotalImporteCantidadIngresar = dTotalImporteCantidadIngresar + dPctajeResultados;
        motor.establecerPartida("V02RN1" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V02I2" + sPago) * obtenerValorPartidaDob("V02X2" + sPago), 2);
        dTotalImporteCantidadIngresar = dTotalImporteCantidadIngresar + dPctajeResultados;
        motor.establecerPartida("V02RN2" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V02I3" + sPago) * obtenerValorPartidaDob("V02X3" + sPago), 2);
        dTotalImporteCantidadIngresar = dTotalImporteCantidadIngresar + dPctajeResultados;
        motor.establecerPartida("V02RN3" + sPago, dPctajeResultados + "");

        motor.establecerPartida("V02T" + sPago, dTotalImporteCantidadIngresar + "");

        return "true";
    }

    /**
     * Recomputes the P and A groups of a six-line V02 product: three rounded results per group,
     * the group totals V02TP and V02TA, and their sum in V02T. calculaResto later reads the V02TP
     * and V02TA totals of products 02, 05, 08, 10 and 11. The method always returns "true".
     */
    public static String calculosVMAG06(String sAux)
    {
        String sRet = "";
        // The suffix starts at index 6, as in calculosVMAG01.
        String sPago = sAux.substring(6, sAux.length());

        Declarantes declarante = null;
        try {
            declarante = FuncionesRenta.cualDeclaracion( );
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);

        double dPctajeResultados;

        double dV02IP1 = obtenerValorPartidaDob("V02IP1" + sPago);
        double dV02XP1 = obtenerValorPartidaDob("V02XP1" + sPago);

        double dT02T = 0.0;

        double dTotalImporteCantidadIngresarPA = 0.0;
        double dTotalnImporteCantidadIngresarPA = 0.0;


        // dT02T is reused for each of the three totals written below: V02TP, then V02TA, then
        // their sum.
        dPctajeResultados = CalculosRenta.redondea(dV02IP1 * dV02XP1, 2);
        dTotalImporteCantidadIngresarPA = dTotalImporteCantidadIngresarPA + dPctajeResultados;

        motor.establecerPartida("V02RNP1" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V02IP2" + sPago) * obtenerValorPartidaDob("V02XP2" + sPago), 2);
        dTotalImporteCantidadIngresarPA = dTotalImporteCantidadIngresarPA + dPctajeResultados;

        motor.establecerPartida("V02RNP2" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V02IP3" + sPago) * obtenerValorPartidaDob("V02XP3" + sPago), 2);
        dTotalImporteCantidadIngresarPA = dTotalImporteCantidadIngresarPA + dPctajeResultados;

        motor.establecerPartida("V02RNP3" + sPago, dPctajeResultados + "");

        dT02T = dTotalImporteCantidadIngresarPA;
        motor.establecerPartida("V02TP" + sPago, dT02T + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V02IA1" + sPago) * obtenerValorPartidaDob("V02XA1" + sPago), 2);
        dTotalnImporteCantidadIngresarPA = dTotalnImporteCantidadIngresarPA + dPctajeResultados;

        motor.establecerPartida("V02RNA1" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V02IA2" + sPago) * obtenerValorPartidaDob("V02XA2" + sPago), 2);
        dTotalnImporteCantidadIngresarPA = dTotalnImporteCantidadIngresarPA + dPctajeResultados;

        motor.establecerPartida("V02RNA2" + sPago, dPctajeResultados + "");

        dPctajeResultados = CalculosRenta.redondea(obtenerValorPartidaDob("V02IA3" + sPago) * obtenerValorPartidaDob("V02XA3" + sPago), 2);
        dTotalnImporteCantidadIngresarPA = dTotalnImporteCantidadIngresarPA + dPctajeResultados;

        motor.establecerPartida("V02RNA3" + sPago, dPctajeResultados + "");

        dT02T = dTotalnImporteCantidadIngresarPA;
        motor.establecerPartida("V02TA" + sPago, dT02T + "");

        dT02T = dTotalImporteCantidadIngresarPA + dTotalnImporteCantidadIngresarPA;
        // Example: group P results of 100, 50 and 0 and group A results of 30, 0 and 0 give V02TP
        // 150.0, V02TA 30.0 and V02T 180.0.
        motor.establecerPartida("V02T" + sPago, dT02T + "");
        
        return "true";
    }

    /**
     * Entry point that calculates the current record, repeats the work over the whole table when
     * needed, and then runs the dependent calculations. Returns "true" in every case.
     */
    public static String calculosE5(String sAux)
    {
        Declarantes declarante = null;

        try {
            declarante = FuncionesRenta.cualDeclaracion( );
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motor = FuncionesRenta.irDeclaracion(declarante);
        // Cleared here so that only changes detected during this call can trigger the pass over
        // all records.
        bRecalce5AI5 = false;
        bRecalcE5AG = false;

        long lPA = motor.getPosicion("E3REGESTAGR/DATO");
        // Passing "true" makes calculaE5Columna skip the calculation and raise both flags, so the
        // loop below then recomputes every record with "false".
        calculaE5Columna(sAux);
        if (bRecalce5AI5 || bRecalcE5AG || sAux.equalsIgnoreCase("true"))
        {
            long lAux1 = 0;
            long lAux2 = 0;
            long lPInicial = motor.moveFirst(tabla);
            long lNumReg = motor.recordCount(tabla);
            lAux2 = lNumReg;
            // calculaE5Columna leaves the cursor on the record it started from, so moveNext
            // continues from the record just visited. bRecalcE5AG is checked on each iteration and
            // can become true partway through the loop, which switches the remaining records to a
            // full recompute.
            while (lAux1 != lPInicial)
            {
                if (bRecalcE5AG)
                {
                    calculaE5Columna("false");
                }
                else
                {
                    double dE5ADE;
                    // An empty E5ADE counts as 0, so such a record is recomputed; only codes 2, 6
                    // and 8 are skipped in this branch.
                    if (motor.obtenerPartidaString("E5ADE").equals( ""))
                    {
                        dE5ADE = Double.parseDouble("0");
                    }
                    else
                    {
                        dE5ADE = Double.parseDouble(motor.obtenerPartidaString( "E5ADE") + "");
                    }
                    if (((dE5ADE != 2.0) && (dE5ADE != 6.0)) && (dE5ADE != 8.0))
                    {
                        calculaE5Columna(sAux);
                    }
                }
                lAux2 = lNumReg;
                lAux1 = lPInicial;
                lPInicial = siguienteRegistro(lPInicial, lAux2, motor, tabla);
            }

            // Cleared so the next call starts without pending recalculation requests.
            bRecalce5AI5 = false;
            bRecalcE5AG = false;
        }
        // The dependent calculations run in this fixed order on the starting record;
        // setbVienedeA(true) is set just before calculosE1. The cursor is positioned again
        // afterwards so the caller finds the record it started from.
        motor.move(tabla, lPA);
        CalculosE1.calculosEmpleo("false");
        CalculosA.calculosA("false");
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");
        CalculosRenta.calculaLiquidacion();
        motor.move("E3REGESTAGR/DATO", lPA);
        return "true";
    }

    /**
     * Recomputes every record of the table that already has a titular in E5AT. Records with an
     * empty E5AT, including those never calculated, are skipped. It then runs calculosEmpleo and
     * returns the cursor to the record that was current. Returns "true" in every case.
     */
    public static String calculosE5Total()
    {
        Declarantes declarante = null;
        try {
            declarante = FuncionesRenta.cualDeclaracion( );
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);

        long lPA = motor.getPosicion("E3REGESTAGR/DATO");

        long lAux1 = 0;
        long lAux2 = 0;
        long lPInicial = motor.moveFirst("E3REGESTAGR/DATO");
        long lNumReg = motor.recordCount("E3REGESTAGR/DATO");
        lAux2 = lNumReg;
        String sTitular = "";
        while (lAux1 != lPInicial)
        {
            sTitular = motor.obtenerPartidaString("E5AT");
            // escribeTitular fills E5AT during a calculation, so a non-empty value marks a record
            // that has been calculated before.
            if ((sTitular != null) && (!sTitular.equals("")))
            {
                calculaE5Columna("false");
            }
            lAux2 = lNumReg;
            lAux1 = lPInicial;
            lPInicial = siguienteRegistro(lPInicial, lAux2, motor, "E3REGESTAGR/DATO");
        }
        CalculosE1.calculosEmpleo("false");
        IMotor motor2 = FuncionesRenta.irDeclaracion(declarante);
        // The engine is fetched again before the cursor is restored, because calculaE5Columna and
        // calculosEmpleo may move it.
        motor2.move("E3REGESTAGR/DATO", lPA);
        return "true";
    }

    /**
     * Reads an integer field from the current record of the active declarant's engine, looked up
     * again on every call. Null or empty gives 0. Text that is not an integer, such as "1.0",
     * throws NumberFormatException from Integer.parseInt.
     */
    private static int obtenerValorPartidaInt(String sPartida)
    {
        Declarantes declarante = null;
        try {
            declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);
        
        if ((motor.obtenerPartidaString(sPartida) != null && (!motor.obtenerPartidaString(sPartida).equals(""))))
        {
            return Integer.parseInt(motor.obtenerPartidaString(sPartida) + "");
        }
        else
        {
            return 0;
        }
    }

    /**
     * Reads a numeric field from the current record of the active declarant's engine, looked up
     * again on every call. Null or empty gives 0.0, and non-numeric text throws
     * NumberFormatException. Callers must position tabla or subtabla on the intended record first,
     * because the method has no cursor of its own.
     */
    private static double obtenerValorPartidaDob(String sPartida)
    {
        Declarantes declarante = null;
        try {
            declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);
        if ((motor.obtenerPartidaString(sPartida) != null) && (!motor.obtenerPartidaString(sPartida).equals("")))
        {
            return Double.parseDouble(motor.obtenerPartidaString(sPartida) + "");
        }
        else
        {
            return 0.0;
        }
    }

    /**
     * Writes E5AT as the upper-cased resource label of the declarant. Any other declarant value,
     * including null, writes "". calculosE5Total uses that value to choose which records to
     * recompute.
     */
    private static void escribeTitular(Declarantes declarante, IMotor motor)
    {
        String sTitularA = "";
        if (declarante == Declarantes.Declarante)
        {
            sTitularA = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
        }
        else if (declarante == Declarantes.Conyuge)
        {
            // The accented capital O, in either form, is replaced by a plain O in the spouse's
            // label.
            sTitularA = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O");
        }
        else if (declarante == Declarantes.Hijo1)
        {
            sTitularA = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
        }
        else if (declarante == Declarantes.Hijo2)
        {
            sTitularA = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
        }
        motor.establecerPartida("E5AT", sTitularA);
    }

    /**
     * Gives the record a number once and keeps it afterwards. When INDICE_E3 is null, empty or
     * "0", it takes INDICE_GENERAL plus one and stores the result in both fields, so the next new
     * record gets the following number. Example: INDICE_GENERAL 4 makes INDICE_E3 5 and
     * INDICE_GENERAL 5. An empty INDICE_GENERAL makes Integer.parseInt throw
     * NumberFormatException. copiarAConjunta uses the number as the key of the joint copy.
     */
    private static int calculaIndiceE3(IMotor motor)
    {

        int iIndiceE3 = 0;
        String sIndiceE3 = "";
        sIndiceE3 = motor.obtenerPartidaString("INDICE_E3");
        if ((sIndiceE3 == null) || (sIndiceE3.equals("")) || (sIndiceE3.equals("0")))
        {
            iIndiceE3 = Integer.parseInt(motor.obtenerPartidaString("INDICE_GENERAL") + "");
            iIndiceE3++;
            motor.establecerPartida("INDICE_E3", iIndiceE3 + "");
            motor.establecerPartida("INDICE_GENERAL", iIndiceE3 + "");
        }
        else
        {
            iIndiceE3 = Integer.parseInt(sIndiceE3);
        }
        return iIndiceE3;
    }

    /**
     * Returns 0 when the guard amount is exactly 0.0, and otherwise the value unchanged. Example:
     * guard 0 and value 0.26 give 0, while guard 500 and value 0.26 give 0.26.
     */
    private static double hacerCero(double dGuarda, double dCambia)
    {
        double dRet = dCambia;
        if (dGuarda == 0.0)
        {
            dRet = 0;
        }
        return dRet;
    }

    /**
     * Components whose sum becomes E5AD. calculaResto builds them from the product results, and
     * then calculaIndiceAI1, AI2, AI3, AI4 and AI7 each scale some of them in place, in that
     * order.
     */
    private static double dAGRIA = 0.0;
    private static double dAGRIP = 0.0;
    private static double dGAN = 0.0;
    private static double dRESTO = 0.0;
    private static double dAUX = 0.0;
    private static double dINTEN = 0.0;

    /**
     * This record's E5AB as chosen in calculaE5Columna; calculaResto subtracts it for codes 4, 5,
     * 6 and 9.
     */
    private static double dE5AB = 0.0;
    /**
     * Result totals of the R and A lines of products 1 and 3, set by calcularProducto1 and
     * calcularProducto3. calculaResto adds dRNR1 and dRNR3 into dGAN, and dRNA1 and dRNA3 into
     * dINTEN.
     */
    private static double dRNR1 = 0.0;
    private static double dRNR3 = 0.0;
    private static double dRNA1 = 0.0;
    private static double dRNA3 = 0.0;

    /**
     * Splits the record's results into the components by E5ADE code. The separate if blocks are
     * disjoint, and a code not listed leaves the components at the zeros set by calculaE5Columna.
     * Codes 4, 5, 6 and 9 subtract dE5AB from dRESTO, while codes 2 and 8 do not.
     */
    private static void calculaResto(IMotor motor, double dE5ADE, int iPosMaximo)
    {
        if ((dE5ADE == 1) || (dE5ADE == 3) || (dE5ADE == 7))
        {
            // Visits subtable rows 1 to iPosMaximo+1 and adds the V02TP totals of products 02, 05,
            // 08, 10 and 11 found on each row. A row without those fields adds 0 because
            // obtenerValorPartidaDob reads empty as 0.0.
            for (int i = 0; i <= iPosMaximo; i++)
            {
                motor.move(subtabla, i + 1);
                double dV02RPE5AU02 = obtenerValorPartidaDob("V02TPE5AU02");
                dAGRIP = dAGRIP + dV02RPE5AU02;
                double dV02RPE5AU05 = obtenerValorPartidaDob("V02TPE5AU05");
                dAGRIP = dAGRIP + dV02RPE5AU05;
                double dV02RPE5AU08 = obtenerValorPartidaDob("V02TPE5AU08");
                dAGRIP = dAGRIP + dV02RPE5AU08;
                double dV02RPE5AU10 = obtenerValorPartidaDob("V02TPE5AU10");
                dAGRIP = dAGRIP + dV02RPE5AU10;
                double dV02RPE5AU11 = obtenerValorPartidaDob("V02TPE5AU11");
                dAGRIP = dAGRIP + dV02RPE5AU11;
            }
            // Each component then has its own V03 part of E5AB subtracted, so across the five
            // components exactly the five V03 values that made up E5AB for these codes are taken
            // off.
            double dE5AAB = obtenerValorPartidaDob("V03AAPE5AB");
            dAGRIP = dAGRIP - dE5AAB;
            for (int i = 0; i <= iPosMaximo; i++)
            {
                motor.move(subtabla, i + 1);
                double dV02RAE5AU02 = obtenerValorPartidaDob("V02TAE5AU02");
                dAGRIA = dAGRIA + dV02RAE5AU02;
                double dV02RAE5AU05 = obtenerValorPartidaDob("V02TAE5AU05");
                dAGRIA = dAGRIA + dV02RAE5AU05;
                double dV02RAE5AU08 = obtenerValorPartidaDob("V02TAE5AU08");
                dAGRIA = dAGRIA + dV02RAE5AU08;
                double dV02RAE5AU10 = obtenerValorPartidaDob("V02TAE5AU10");
                dAGRIA = dAGRIA + dV02RAE5AU10;
                double dV02RAE5AU11 = obtenerValorPartidaDob("V02TAE5AU11");
                dAGRIA = dAGRIA + dV02RAE5AU11;
            }

            double dE5AAAb = obtenerValorPartidaDob("V03AAAE5AB");
            dAGRIA = dAGRIA - dE5AAAb;

            // Example: dRNR1 200, dRNR3 0, product 6 result 100, product 9 result 0, and
            // V03AG2E5AB 50 give dGAN 250.
            dGAN = dRNR1 + dRNR3 + dE5ARN6 + dE5ARN9;
            double dE5AAGb = obtenerValorPartidaDob("V03AG2E5AB");
            dGAN = dGAN - dE5AAGb;

            dRESTO = dE5ARN12 + dE5ARN13;
            double dV03OTSb = obtenerValorPartidaDob("V03OTSE5AB");
            dRESTO = dRESTO - dV03OTSb;

            dINTEN = dRNA1 + dRNA3;
            double dE5AA1b = obtenerValorPartidaDob("V03AG1E5AB");
            dINTEN = dINTEN - dE5AA1b;
        }
        if (dE5ADE == 4)
        {
            dGAN = 0.0;
            dAGRIP = 0.0;
            dAGRIA = 0.0;
            dINTEN = 0.0;
            dRESTO = dE5ARN12 + dE5ARN13 - dE5AB;
        }
        if ((dE5ADE == 5) || (dE5ADE == 6))
        {
            dGAN = 0.0;
            dAGRIP = 0.0;
            dAGRIA = 0.0;
            dINTEN = 0.0;
            dRESTO = dE5ARN12 + dE5ARN13 - dE5AB;
        }
        if (dE5ADE == 9)
        {
            dGAN = 0.0;
            dAGRIP = 0.0;
            dAGRIA = 0.0;
            dINTEN = 0.0;
            dRESTO = dE5ARN1 + dE5ARN2 + dE5ARN3 + dE5ARN4 + dE5ARN5 + dE5ARN6 + dE5ARN7 + dE5ARN8 + dE5ARN9 + dE5ARN10 + dE5ARN11 - dE5AB;
        }
        // For codes 2 and 8 only products 4 and 7 count, with nothing subtracted. calculaIndices
        // uses dRESTO for these codes only when ACTF is 1.
        if ((dE5ADE == 2) || (dE5ADE == 8))
        {
            dAGRIA = 0.0;
            dAGRIP = 0.0;
            dGAN = 0.0;
            dINTEN = 0.0;
            dRESTO = dE5ARN4 + dE5ARN7;
        }
    }

    /**
     * Applies 0.75 to both agrarian components only for code 1 with MPA equal to 1 and a positive
     * agrarian total; otherwise it returns 0 and changes nothing. Example: dAGRIA 600 and dAGRIP
     * 400 become 450.00 and 300.00, and the method returns 0.75.
     */
    private static double calculaIndiceAI1(double dE5ADE, double dMPA)
    {
        double dOut = 0.0;
        if ((dE5ADE == 1) && (dMPA == 1))
        {
            if ((dAGRIA + dAGRIP) > 0.0)
            {
                dOut = 0.75;
                dAGRIA = CalculosRenta.redondea(dAGRIA * dOut, 2);
                dAGRIP = CalculosRenta.redondea(dAGRIP * dOut, 2);
            }
        }
        return dOut;
    }

    /**
     * Band index from the ratio of CP to the products total dSUMA: a ratio of 0.1 or less gives 0,
     * up to 0.2 gives 0.9, up to 0.3 gives 0.85, up to 0.4 gives 0.8, and above that 0.75.
     * Example: CP 300 and dSUMA 1000 give 0.3, so 0.85. When AI1 already applied 0.75, only dGAN,
     * dRESTO and dINTEN are scaled, so the agrarian parts are not reduced a second time.
     */
    private static double calculaIndiceAI2(double dAI1, double dSUMA, double dCP)
    {
        double dOut = 0.0;
        // Java gives && higher precedence than ||, so this reads as: (dGAN+dRESTO+dINTEN > 0, or
        // dAGRIA+dAGRIP > 0 with AI1 equal to 0), and in either case dSUMA not 0. A dSUMA of 0
        // therefore never reaches the division.
        if ((((dGAN + dRESTO + dINTEN) > 0.0) || ((dAGRIA + dAGRIP) > 0.0) && (dAI1 == 0.0)) && (dSUMA != 0.0))
        {
            dAUX = dCP / dSUMA;
            if (dAUX <= 0.1)
            {
                dOut = 0.0;
            }
            else
            {
                if (condicionIntervalo(dAUX, 0.1, 0.2))
                {
                    dOut = 0.9;
                }
                if (condicionIntervalo(dAUX, 0.2, 0.3))
                {
                    dOut = 0.85;
                }
                if (condicionIntervalo(dAUX, 0.3, 0.4))
                {
                    dOut = 0.8;
                }
                if (dAUX > 0.4)
                {
                    dOut = 0.75;
                }
                // Both branches return 0 when nothing positive remains to scale, so the recorded
                // index matches whether any reduction took place.
                if (dAI1 != 0.75)
                {
                    if ((dAGRIA + dAGRIP + dGAN + dRESTO + dINTEN) > 0.0)
                    {
                        dGAN = CalculosRenta.redondea(dGAN * dOut, 2);
                        dRESTO = CalculosRenta.redondea(dRESTO * dOut, 2);
                        dAGRIA = CalculosRenta.redondea(dAGRIA * dOut, 2);
                        dAGRIP = CalculosRenta.redondea(dAGRIP * dOut, 2);
                        dINTEN = CalculosRenta.redondea(dINTEN * dOut, 2);
                    }
                    else
                    {
                        dOut = 0.0;
                    }
                }
                else
                {
                    if ((dGAN + dRESTO + dINTEN) > 0.0)
                    {
                        dGAN = CalculosRenta.redondea(dGAN * dOut, 2);
                        dRESTO = CalculosRenta.redondea(dRESTO * dOut, 2);
                        dINTEN = CalculosRenta.redondea(dINTEN * dOut, 2);
                    }
                    else
                    {
                        dOut = 0.0;
                    }
                }
            }
        }
        return dOut;
    }

    /**
     * Half-open interval (dMin, dMax]. A ratio of exactly 0.2 therefore falls only in the 0.9
     * band, because it passes (0.1, 0.2] and fails (0.2, 0.3].
     */
    private static boolean condicionIntervalo(double dValor, double dMin, double dMax)
    {
        return (dValor > dMin) && (dValor <= dMax);
    }

    /**
     * Scales dAGRIA by 0.9 whenever it is still positive after AI1 and AI2, for every code handled
     * there; it returns 0 otherwise. Example: 450 becomes 405.00.
     */
    private static double calculaIndiceAI3()
    {
        double dOut = 0.0;
        if (dAGRIA > 0.0)
        {
            dOut = 0.9;
            dAGRIA = CalculosRenta.redondea(dAGRIA * dOut, 2);
        }
        return dOut;
    }

    /**
     * For codes 1, 3 and 7 with P3 equal to 1, scales dGAN by 0.75 and dINTEN by 0.95 when each is
     * positive, and returns a text label, using a comma as the decimal separator, naming the
     * factors applied. Otherwise it returns "". Example: dGAN 100 and dINTEN 200 become 75.00 and
     * 190.00, with the label "0,75/0,95".
     */
    private static String calculaIndiceAI4(double dE5ADE, double dP3)
    {
        String sOut = "";
        if (((dE5ADE == 1) || (dE5ADE == 3) || (dE5ADE == 7))
                && (dP3 == 1))
        {
            if ((dGAN > 0.0) || (dINTEN > 0.0))
            {
                String[] psout =
                {
                    "0,75", "0,95", "0,75/0,95"
                };
                int ipos = -1;
                if (dGAN > 0)
                {
                    dGAN = CalculosRenta.redondea(dGAN * 0.75, 2);
                    ipos = 0;
                }
                if (dINTEN > 0)
                {
                    dINTEN = CalculosRenta.redondea(dINTEN * 0.95, 2);
                    if (ipos == 0)
                    {
                        ipos = 2;
                    }
                    else
                    {
                        ipos = 1;
                    }
                }
                // The enclosing test requires dGAN or dINTEN to be positive, and each of those
                // cases assigns ipos 0, 1 or 2, so the initial -1 never reaches the array index.
                sOut = psout[ipos];
            }
        }
        return sOut;
    }

    /**
     * When AE is 1, codes 1, 3 and 7 scale every component except dRESTO by 0.95 if their sum is
     * positive, and code 9 scales dRESTO by 0.95 if it is positive. Either case returns 0.95, and
     * anything else returns 0.
     */
    private static double calculaIndiceAI7(double dE5ADE, double dAE)
    {
        double dOut = 0.0;
        if ((dE5ADE == 1) || (dE5ADE == 3) || (dE5ADE == 7) || (dE5ADE == 9))
        {
            if (dAE == 1)
            {
                if ((dE5ADE == 1) || (dE5ADE == 3) || (dE5ADE == 7))
                {
                    if ((dAGRIA + dAGRIP + dGAN + dINTEN) > 0)
                    {
                        dOut = 0.95;
                        dAGRIA = CalculosRenta.redondea(dAGRIA * dOut, 2);
                        dAGRIP = CalculosRenta.redondea(dAGRIP * dOut, 2);
                        dGAN = CalculosRenta.redondea(dGAN * dOut, 2);
                        dINTEN = CalculosRenta.redondea(dINTEN * dOut, 2);
                    }
                }
                if ((dE5ADE == 9) && (dRESTO > 0))
                {
                    dOut = 0.95;
                    dRESTO = CalculosRenta.redondea(dRESTO * dOut, 2);
                }
            }
        }
        return dOut;
    }

    /**
     * 5 percent of E5AD rounded to 2 decimals, or 0 when E5AD is 0 or negative. Example: 1234.5
     * gives 61.73.
     */
    private static double calculardE5AE(double dE5AD)
    {
        double dE5AE = 0.0;
        if (dE5AD > 0)
        {
            dE5AE = CalculosRenta.redondea(0.05 * dE5AD, 2);
        }
        return dE5AE;
    }

    /**
     * 25 percent of E5AF when AJ is exactly 1, and 0 otherwise. A negative E5AF gives a negative
     * result; for example, -100 gives -25.00.
     */
    private static double calculardE5AG(double dE5AF, double dAJ)
    {
        double dE5AG = 0.0;
        if (dAJ == 1)
        {
            dE5AG = CalculosRenta.redondea(0.25 * dE5AF, 2);
        }
        return dE5AG;
    }

    /**
     * Contribution of the current record to the E5AF total: its E5AF when AJ is 1, and 0 when AJ
     * is not 1 or E5AF is empty or zero. The || short-circuits, so parseDouble is never called on
     * an empty E5AF.
     */
    private static double calcularDSUME5AG(IMotor motor)
    {
        double dE5AG = 0.0;
        double dAJ = 0.0;
        if (motor.obtenerPartidaString("E5AF").equals( "")
                || (Double.parseDouble(motor.obtenerPartidaString("E5AF")) == 0.0))
        {
            dE5AG = dE5AG + Double.parseDouble("0");
        }
        else
        {

            if (motor.obtenerPartidaString("AJ").equals( ""))
            {
                dAJ = Double.parseDouble("0");
            }
            else
            {
                dAJ = Double.parseDouble(motor.obtenerPartidaString( "AJ") + "");
            }
            if (dAJ == 1)
            {
                dE5AG = dE5AG + Double.parseDouble(motor.obtenerPartidaString( "E5AF") + "");
            }
        }
        return dE5AG;
    }

    /**
     * Rewrites E5AG on every record of tabla and leaves the cursor on the last record visited, so
     * callers must reposition afterwards.
     */
    private static void escribirE5AG(double dE5AG, IMotor motor)
    {
        long lPInicial = motor.moveFirst(tabla);
        long lAux1 = 0;
        long lAux2 = 0;
        long lNumReg = motor.recordCount(tabla);
        lAux2 = lNumReg;

        // A negative table-wide figure zeroes E5AG everywhere. Otherwise each record is set from
        // its own E5AF and AJ.
        if (dE5AG < 0)
        {
            while (lAux1 != lPInicial)
            {
                motor.establecerPartida("E5AG", "0");
                lAux2 = lNumReg;
                lAux1 = lPInicial;
                lPInicial = siguienteRegistro(lPInicial, lAux2, motor, tabla);
            }
        }
        else
        {
            while (lAux1 != lPInicial)
            {
                double dE5AF = 0.0;
                double dAJ = 0.0;

                if (motor.obtenerPartidaString("AJ").equals("" ))
                {
                    dAJ = Double.parseDouble("0");
                }
                else
                {
                    dAJ = Double.parseDouble(motor.obtenerPartidaString("AJ") + "");
                }
                if (motor.obtenerPartidaString("E5AF").equals( "")
                        || (Double.parseDouble(motor.obtenerPartidaString("E5AF")) == 0.0))
                {
                    dE5AF = Double.parseDouble("0");
                }
                else
                {
                    dE5AF = Double.parseDouble(motor.obtenerPartidaString( "E5AF") + "");
                }
                // Example: E5AF 950 with AJ 1 writes 237.5. With AJ empty, which is read as 0, or
                // any value other than 1, E5AG becomes 0.0.
                if (dAJ == 1)
                {
                    motor.establecerPartida("E5AG", CalculosRenta.redondea(0.25 * dE5AF, 2));
                }
                else
                {
                    motor.establecerPartida("E5AG", 0.0);
                }
                lAux2 = lNumReg;
                lAux1 = lPInicial;
                lPInicial = siguienteRegistro(lPInicial, lAux2, motor, tabla);
            }
        }
    }

    /**
     * Only when Irpf2010.isBConjunta() is true: copies this record's E5 fields into the
     * UnidadFamiliar declaration, keyed by INDICE_E3, and recomputes T195 and T197 there. When
     * bYaCalculado is true, the copy is skipped but the totals are still recomputed.
     */
    private static void copiarAConjunta(IMotor motor, boolean bYaCalculado, Declarantes declarante, long lPA, int iIndiceE3, String sE5AI4)
    {
        IMotor motor2;
        String sDatosT = "";
        String sValoresT = "";
        if (Irpf2010.isBConjunta())
        {
            if (!bYaCalculado)
            {
                // 62 names separated by ";": four header fields, 13 groups of three product
                // fields, and 19 result fields. The value string below must list exactly the same
                // fields in the same order, so adding a field requires changing both.
                sDatosT = "INDICE_E3;E5AT;E5ADE;E5ACI;E5AU01;E501;E5ARN01;E5AU02;E502;E5ARN02;E5AU03;E503;E5ARN03;E5AU04;E504;E5ARN04;E5AU05;E505;E5ARN05;E5AU06;E506;E5ARN06;E5AU07;E507;E5ARN07;E5AU08;E508;E5ARN08;E5AU09;E509;E5ARN09;E5AU10;E510;E5ARN10;E5AU11;E511;E5ARN11;E5AU12;E512;E5ARN12;E5AU13;E513;E5ARN13;E5II;E5AA;E5AB;E5AC;E5AD;E5AE;E5AF;E5AG;E5AJ;E5AK;E5AL;E5AI1;E5AI2;E5AI3;E5AI4;E5AI5;E5AI6;E5AI7;T5AM";
                sValoresT = "";
                String sE5AT = "";
                String sE5ADE = "";
                String sE5ACI = "";
                sE5AT = motor.obtenerPartidaString("E5AT");
                sE5ADE = motor.obtenerPartidaString("E5ADE");
                sE5ACI = motor.obtenerPartidaString("E5ACI");
                leerProductosParaConjunta(motor);

                String sE5II = motor.obtenerPartidaString("E5II");
                String sE5AA = motor.obtenerPartidaString("E5AA");
                String sE5AB = motor.obtenerPartidaString("E5AB");
                String sE5AC = motor.obtenerPartidaString("E5AC");
                String sE5AD = motor.obtenerPartidaString("E5AD");
                String sE5AE = motor.obtenerPartidaString("E5AE");
                String sE5AF = motor.obtenerPartidaString("E5AF");
                String sE5AG = motor.obtenerPartidaString("E5AG");
                String sE5AJ = motor.obtenerPartidaString("E5AJ");
                String sE5AK = motor.obtenerPartidaString("E5AK");
                String sE5AL = motor.obtenerPartidaString("E5AL");
                String sE5AI1 = motor.obtenerPartidaString("E5AI1");
                String sE5AI2 = motor.obtenerPartidaString("E5AI2");
                String sE5AI3 = motor.obtenerPartidaString("E5AI3");
                String sE5AI5 = motor.obtenerPartidaString("E5AI5");
                String sE5AI6 = motor.obtenerPartidaString("E5AI6");
                String sE5AI7 = motor.obtenerPartidaString("E5AI7");
                String sT5AM = motor.obtenerPartidaString("T5AM");

                // Each value is followed by "~", in the same order as the name list; the 39
                // product values come from escribirProductosParaConjunta.
                sValoresT = sValoresT + iIndiceE3 + "~";
                sValoresT = sValoresT + sE5AT + "~";
                sValoresT = sValoresT + sE5ADE + "~";
                sValoresT = sValoresT + sE5ACI + "~";

                sValoresT = escribirProductosParaConjunta(sValoresT);

                sValoresT = sValoresT + ""  + sE5II + "~";
                sValoresT = sValoresT + ""  + sE5AA + "~";
                sValoresT = sValoresT + ""  + sE5AB + "~";
                sValoresT = sValoresT + ""  + sE5AC + "~";
                sValoresT = sValoresT + ""  + sE5AD + "~";
                sValoresT = sValoresT + ""  + sE5AE + "~";
                sValoresT = sValoresT + ""  + sE5AF + "~";
                sValoresT = sValoresT + ""  + sE5AG + "~";
                sValoresT = sValoresT + ""  + sE5AJ + "~";
                sValoresT = sValoresT + ""  + sE5AK + "~";
                sValoresT = sValoresT + ""  + sE5AL + "~";
                sValoresT = sValoresT + ""  + sE5AI1 + "~";
                sValoresT = sValoresT + ""  + sE5AI2 + "~";
                sValoresT = sValoresT + ""  + sE5AI3 + "~";
                // E5AI4 comes from the value calculated in this pass, passed in by the caller, and
                // not from a read of the engine like the neighbouring fields.
                sValoresT = sValoresT + ""  + sE5AI4 + "~";
                sValoresT = sValoresT + ""  + sE5AI5 + "~";
                sValoresT = sValoresT + ""  + sE5AI6 + "~";
                sValoresT = sValoresT + ""  + sE5AI7 + "~";
                sValoresT = sValoresT + ""  + sT5AM + "~";
            }
            motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (!bYaCalculado)
            {
                // iIndiceE3 is the key value for INDICE_E3, so a record is copied to the same
                // joint row on every recalculation.
                FuncionesRenta.copiarPartidas(sDatosT, sValoresT, Declarantes.UnidadFamiliar, "INDICE_E3", iIndiceE3 + "", tabla);
            }
            double dTotalT195 = FuncionesRenta.sumaPartidas(new Object[] { "T5AM", tabla });
            double dT196 = 0.0;
            dT196 = dTotalT195 - obtenerValorPartidaDob("T196");
            motor2.establecerPartida("T195", dTotalT195 + "");
            motor2.establecerPartida("T197", dT196 + "");
            // The declarant's engine is set back on the calculated record for the steps that
            // follow in calculaE5Columna.
            FuncionesRenta.irDeclaracion(declarante).move(tabla, lPA);
        }

    }

    /**
     * The parameter holds the product code taken from E5IDn, not an E5AD amount. The method works
     * only for code 1 and when the engine reports state 255 for E5AU01. It reads the six amounts
     * and six coefficients on the current subtable row and writes the rounded results, the total
     * amount, the coefficient label and the result total. Example: IR1 1000 × XR1 0.26 gives
     * V01RNR1E5AU01 of 260.0.
     */
    private static void calcularProducto1(double dE5AD, IMotor motor)
    {
        if (dE5AD == 1)
        {
            if (motor.obtenerEstadoPartida("E5AU01") == 255)
            {
                dV01IR1 = obtenerValorPartidaDob("V01IR1E5AU01");
                dV01IR2 = obtenerValorPartidaDob("V01IR2E5AU01");
                dV01IR3 = obtenerValorPartidaDob("V01IR3E5AU01");

                dV01XR1 = obtenerValorPartidaDob("V01XR1E5AU01");
                dV01XR2 = obtenerValorPartidaDob("V01XR2E5AU01");
                dV01XR3 = obtenerValorPartidaDob("V01XR3E5AU01");

                dV01IA1 = obtenerValorPartidaDob("V01IA1E5AU01");
                dV01IA2 = obtenerValorPartidaDob("V01IA2E5AU01");
                dV01IA3 = obtenerValorPartidaDob("V01IA3E5AU01");

                dV01XA1 = obtenerValorPartidaDob("V01XA1E5AU01");
                dV01XA2 = obtenerValorPartidaDob("V01XA2E5AU01");
                dV01XA3 = obtenerValorPartidaDob("V01XA3E5AU01");

                // Each line's result is rounded to 2 decimals before it is summed, so the totals
                // are sums of rounded figures.
                dV01RNR1 = CalculosRenta.redondea(dV01IR1 * dV01XR1, 2);
                dV01RNA1 = CalculosRenta.redondea(dV01IA1 * dV01XA1, 2);
                dV01RNR2 = CalculosRenta.redondea(dV01IR2 * dV01XR2, 2);
                dV01RNA2 = CalculosRenta.redondea(dV01IA2 * dV01XA2, 2);
                dV01RNR3 = CalculosRenta.redondea(dV01IR3 * dV01XR3, 2);
                dV01RNA3 = CalculosRenta.redondea(dV01IA3 * dV01XA3, 2);

                // Kept apart from the product total: calculaResto adds dRNR1 into dGAN and dRNA1
                // into dINTEN.
                dRNR1 = dV01RNR1 + dV01RNR2 + dV01RNR3;
                dRNA1 = dV01RNA1 + dV01RNA2 + dV01RNA3;

                dE5AU1 = dV01IR1 + dV01IR2 + dV01IR3 + dV01IA1 + dV01IA2 + dV01IA3;
                dE51 = "";
                // The amounts are passed as well as the coefficients so that lines with no amount
                // are ignored when building the label.
                dE51 = ponCoeficiente6(dE5AU1, dV01XR1, dV01XR2, dV01XR3, dV01XA1, dV01XA2, dV01XA3, dV01IR1, dV01IR2, dV01IR3, dV01IA1, dV01IA2, dV01IA3);
                dE5ARN1 = dV01RNR1 + dV01RNA1 + dV01RNR2 + dV01RNA2 + dV01RNR3 + dV01RNA3;

                motor.establecerPartida("V01RNR1E5AU01", dV01RNR1 + "");
                motor.establecerPartida("V01RNR2E5AU01", dV01RNR2 + "");
                motor.establecerPartida("V01RNR3E5AU01", dV01RNR3 + "");

                motor.establecerPartida("V01RNA1E5AU01", dV01RNA1 + "");
                motor.establecerPartida("V01RNA2E5AU01", dV01RNA2 + "");
                motor.establecerPartida("V01RNA3E5AU01", dV01RNA3 + "");

                motor.establecerPartida("E5AU01", dE5AU1 + "");
                motor.establecerPartida("E501", dE51 + "");
                motor.establecerPartida("E5ARN01", dE5ARN1 + "");
            }
        }
    }

    /**
     * Six-line V02 product for code 2, run only when E5AU02 reports state 255. Besides the
     * per-line results it writes the P and A group totals V02TPE5AU02 and V02TAE5AU02, which
     * calculaResto reads back for codes 1, 3 and 7. Example: P results of 100 and 50 with A
     * results of 30 give V02TP 150, V02TA 30 and a product result of 180.
     */
    private static void calcularProducto2(double dE5AD, IMotor motor)
    {
        if (dE5AD == 2)
        {
            if (motor.obtenerEstadoPartida("E5AU02") == 255)
            {
                dV02IP1 = obtenerValorPartidaDob("V02IP1E5AU02");
                dV02IP2 = obtenerValorPartidaDob("V02IP2E5AU02");
                dV02IP3 = obtenerValorPartidaDob("V02IP3E5AU02");

                dV02XP1 = obtenerValorPartidaDob("V02XP1E5AU02");
                dV02XP2 = obtenerValorPartidaDob("V02XP2E5AU02");
                dV02XP3 = obtenerValorPartidaDob("V02XP3E5AU02");

                dV02IA1 = obtenerValorPartidaDob("V02IA1E5AU02");
                dV02IA2 = obtenerValorPartidaDob("V02IA2E5AU02");
                dV02IA3 = obtenerValorPartidaDob("V02IA3E5AU02");

                dV02XA1 = obtenerValorPartidaDob("V02XA1E5AU02");
                dV02XA2 = obtenerValorPartidaDob("V02XA2E5AU02");
                dV02XA3 = obtenerValorPartidaDob("V02XA3E5AU02");

                dV02RNP1 = CalculosRenta.redondea(dV02IP1 * dV02XP1, 2);
                dV02RNP2 = CalculosRenta.redondea(dV02IP2 * dV02XP2, 2);
                dV02RNP3 = CalculosRenta.redondea(dV02IP3 * dV02XP3, 2);

                dV02RNA1 = CalculosRenta.redondea(dV02IA1 * dV02XA1, 2);
                dV02RNA2 = CalculosRenta.redondea(dV02IA2 * dV02XA2, 2);
                dV02RNA3 = CalculosRenta.redondea(dV02IA3 * dV02XA3, 2);

                dV02TP = dV02RNP1 + dV02RNP2 + dV02RNP3;
                dV02TA = dV02RNA1 + dV02RNA2 + dV02RNA3;
                dV02T = dV02TP + dV02TA;

                dE5AU2 = dV02IP1 + dV02IP2 + dV02IP3 + dV02IA1 + dV02IA2 + dV02IA3;
                dE52 = "";
                dE52 = ponCoeficiente6(dE5AU2, dV02XP1, dV02XP2, dV02XP3, dV02XA1, dV02XA2, dV02XA3, dV02IP1, dV02IP2, dV02IP3, dV02IA1, dV02IA2, dV02IA3);
                dE5ARN2 = dV02T;

                motor.establecerPartida("V02RNP1E5AU02", dV02RNP1 + "");
                motor.establecerPartida("V02RNP2E5AU02", dV02RNP2 + "");
                motor.establecerPartida("V02RNP3E5AU02", dV02RNP3 + "");

                motor.establecerPartida("V02RNA1E5AU02", dV02RNA1 + "");
                motor.establecerPartida("V02RNA2E5AU02", dV02RNA2 + "");
                motor.establecerPartida("V02RNA3E5AU02", dV02RNA3 + "");

                motor.establecerPartida("V02TPE5AU02", dV02TP + "");
                motor.establecerPartida("V02TAE5AU02", dV02TA + "");
                motor.establecerPartida("V02TE5AU02", dV02T + "");

                motor.establecerPartida("E5AU02", dE5AU2 + "");
                motor.establecerPartida("E502", dE52 + "");
                motor.establecerPartida("E5ARN02", dE5ARN2 + "");
            }
        }
    }

    /**
     * Same calculation as product 1, applied to the E5AU03 fields, but its R and A totals go to
     * dRNR3 and dRNA3. calculaResto adds those into dGAN and dINTEN.
     */
    private static void calcularProducto3(double dE5AD, IMotor motor)
    {
        if (dE5AD == 3)
        {
            if (motor.obtenerEstadoPartida("E5AU03") == 255)
            {
                dV01IR1 = obtenerValorPartidaDob("V01IR1E5AU03");
                dV01IR2 = obtenerValorPartidaDob("V01IR2E5AU03");
                dV01IR3 = obtenerValorPartidaDob("V01IR3E5AU03");

                dV01XR1 = obtenerValorPartidaDob("V01XR1E5AU03");
                dV01XR2 = obtenerValorPartidaDob("V01XR2E5AU03");
                dV01XR3 = obtenerValorPartidaDob("V01XR3E5AU03");

                dV01IA1 = obtenerValorPartidaDob("V01IA1E5AU03");
                dV01IA2 = obtenerValorPartidaDob("V01IA2E5AU03");
                dV01IA3 = obtenerValorPartidaDob("V01IA3E5AU03");

                dV01XA1 = obtenerValorPartidaDob("V01XA1E5AU03");
                dV01XA2 = obtenerValorPartidaDob("V01XA2E5AU03");
                dV01XA3 = obtenerValorPartidaDob("V01XA3E5AU03");

                dV01RNR1 = CalculosRenta.redondea(dV01IR1 * dV01XR1, 2);
                dV01RNA1 = CalculosRenta.redondea(dV01IA1 * dV01XA1, 2);
                dV01RNR2 = CalculosRenta.redondea(dV01IR2 * dV01XR2, 2);
                dV01RNA2 = CalculosRenta.redondea(dV01IA2 * dV01XA2, 2);
                dV01RNR3 = CalculosRenta.redondea(dV01IR3 * dV01XR3, 2);
                dV01RNA3 = CalculosRenta.redondea(dV01IA3 * dV01XA3, 2);

                dRNR3 = dV01RNR1 + dV01RNR2 + dV01RNR3;
                dRNA3 = dV01RNA1 + dV01RNA2 + dV01RNA3;

                dE5AU3 = dV01IR1 + dV01IR2 + dV01IR3 + dV01IA1 + dV01IA2 + dV01IA3;
                dE53 = "";
                dE53 = ponCoeficiente6(dE5AU3, dV01XR1, dV01XR2, dV01XR3, dV01XA1, dV01XA2, dV01XA3, dV01IR1, dV01IR2, dV01IR3, dV01IA1, dV01IA2, dV01IA3);
                dE5ARN3 = dV01RNR1 + dV01RNA1 + dV01RNR2 + dV01RNA2 + dV01RNR3 + dV01RNA3;

                motor.establecerPartida("V01RNR1E5AU03", dV01RNR1 + "");
                motor.establecerPartida("V01RNR2E5AU03", dV01RNR2 + "");
                motor.establecerPartida("V01RNR3E5AU03", dV01RNR3 + "");

                motor.establecerPartida("V01RNA1E5AU03", dV01RNA1 + "");
                motor.establecerPartida("V01RNA2E5AU03", dV01RNA2 + "");
                motor.establecerPartida("V01RNA3E5AU03", dV01RNA3 + "");

                motor.establecerPartida("E5AU03", dE5AU3 + "");
                motor.establecerPartida("E503", dE53 + "");
                motor.establecerPartida("E5ARN03", dE5ARN3 + "");
            }
        }
    }

    /**
     * Three-line V02 product for code 4, run only when E5AU04 reports state 255. It writes three
     * rounded results, their total V02TE5AU04 and the product fields, with a label from
     * ponCoeficiente3. Its result is part of dRESTO for codes 2 and 8 and counts toward E5AA.
     */
    private static void calcularProducto4(double dE5AD, IMotor motor)
    {
        if (dE5AD == 4)
        {
            if (motor.obtenerEstadoPartida("E5AU04") == 255)
            {
                dV02I1 = obtenerValorPartidaDob("V02I1E5AU04");
                dV02I2 = obtenerValorPartidaDob("V02I2E5AU04");
                dV02I3 = obtenerValorPartidaDob("V02I3E5AU04");

                dV02X1 = obtenerValorPartidaDob("V02X1E5AU04");
                dV02X2 = obtenerValorPartidaDob("V02X2E5AU04");
                dV02X3 = obtenerValorPartidaDob("V02X3E5AU04");

                dV02RN1 = CalculosRenta.redondea(dV02I1 * dV02X1, 2);
                dV02RN2 = CalculosRenta.redondea(dV02I2 * dV02X2, 2);
                dV02RN3 = CalculosRenta.redondea(dV02I3 * dV02X3, 2);

                dE5AU4 = dV02I1 + dV02I2 + dV02I3;
                dE54 = "";
                dE54 = ponCoeficiente3(dE5AU4, dV02X1, dV02X2, dV02X3, dV02I1, dV02I2, dV02I3);

                dV02T = dV02RN1 + dV02RN2 + dV02RN3;
                dE5ARN4 = dV02T;

                motor.establecerPartida("V02RN1E5AU04", dV02RN1 + "");
                motor.establecerPartida("V02RN2E5AU04", dV02RN2 + "");
                motor.establecerPartida("V02RN3E5AU04", dV02RN3 + "");
                motor.establecerPartida("V02TE5AU04", dV02T + "");
                motor.establecerPartida("E5AU04", dE5AU4 + "");
                motor.establecerPartida("E504", dE54 + "");
                motor.establecerPartida("E5ARN04", dE5ARN4 + "");
            }
        }
    }

    /**
     * Same six-line calculation as product 2 for code 5, using the E5AU05 fields. Its group totals
     * are read by calculaResto for the agrarian components.
     */
    private static void calcularProducto5(double dE5AD, IMotor motor)
    {
        if (dE5AD == 5)
        {
            if (motor.obtenerEstadoPartida("E5AU05") == 255)
            {
                dV02IP1 = obtenerValorPartidaDob("V02IP1E5AU05");
                dV02IP2 = obtenerValorPartidaDob("V02IP2E5AU05");
                dV02IP3 = obtenerValorPartidaDob("V02IP3E5AU05");

                dV02XP1 = obtenerValorPartidaDob("V02XP1E5AU05");
                dV02XP2 = obtenerValorPartidaDob("V02XP2E5AU05");
                dV02XP3 = obtenerValorPartidaDob("V02XP3E5AU05");

                dV02IA1 = obtenerValorPartidaDob("V02IA1E5AU05");
                dV02IA2 = obtenerValorPartidaDob("V02IA2E5AU05");
                dV02IA3 = obtenerValorPartidaDob("V02IA3E5AU05");

                dV02XA1 = obtenerValorPartidaDob("V02XA1E5AU05");
                dV02XA2 = obtenerValorPartidaDob("V02XA2E5AU05");
                dV02XA3 = obtenerValorPartidaDob("V02XA3E5AU05");

                dV02RNP1 = CalculosRenta.redondea(dV02IP1 * dV02XP1, 2);
                dV02RNP2 = CalculosRenta.redondea(dV02IP2 * dV02XP2, 2);
                dV02RNP3 = CalculosRenta.redondea(dV02IP3 * dV02XP3, 2);

                dV02RNA1 = CalculosRenta.redondea(dV02IA1 * dV02XA1, 2);
                dV02RNA2 = CalculosRenta.redondea(dV02IA2 * dV02XA2, 2);
                dV02RNA3 = CalculosRenta.redondea(dV02IA3 * dV02XA3, 2);

                dV02TP = dV02RNP1 + dV02RNP2 + dV02RNP3;
                dV02TA = dV02RNA1 + dV02RNA2 + dV02RNA3;
                dV02T = dV02TP + dV02TA;

                dE5AU5 = dV02IP1 + dV02IP2 + dV02IP3 + dV02IA1 + dV02IA2 + dV02IA3;
                dE55 = "";
                dE55 = ponCoeficiente6(dE5AU5, dV02XP1, dV02XP2, dV02XP3, dV02XA1, dV02XA2, dV02XA3, dV02IP1, dV02IP2, dV02IP3, dV02IA1, dV02IA2, dV02IA3);
                dE5ARN5 = dV02T;

                motor.establecerPartida("V02RNP1E5AU05", dV02RNP1 + "");
                motor.establecerPartida("V02RNP2E5AU05", dV02RNP2 + "");
                motor.establecerPartida("V02RNP3E5AU05", dV02RNP3 + "");

                motor.establecerPartida("V02RNA1E5AU05", dV02RNA1 + "");
                motor.establecerPartida("V02RNA2E5AU05", dV02RNA2 + "");
                motor.establecerPartida("V02RNA3E5AU05", dV02RNA3 + "");

                motor.establecerPartida("V02TPE5AU05", dV02TP + "");
                motor.establecerPartida("V02TAE5AU05", dV02TA + "");
                motor.establecerPartida("V02TE5AU05", dV02T + "");

                motor.establecerPartida("E5AU05", dE5AU5 + "");
                motor.establecerPartida("E505", dE55 + "");
                motor.establecerPartida("E5ARN05", dE5ARN5 + "");
            }
        }
    }

    /**
     * Three-line calculation for code 6, using the E5AU06 fields. Its result total dE5ARN6 is
     * added into dGAN by calculaResto for codes 1, 3 and 7.
     */
    private static void calcularProducto6(double dE5AD, IMotor motor)
    {
        if (dE5AD == 6)
        {
            if (motor.obtenerEstadoPartida("E5AU06") == 255)
            {
                dV02I1 = obtenerValorPartidaDob("V02I1E5AU06");
                dV02I2 = obtenerValorPartidaDob("V02I2E5AU06");
                dV02I3 = obtenerValorPartidaDob("V02I3E5AU06");

                dV02X1 = obtenerValorPartidaDob("V02X1E5AU06");
                dV02X2 = obtenerValorPartidaDob("V02X2E5AU06");
                dV02X3 = obtenerValorPartidaDob("V02X3E5AU06");

                dV02RN1 = CalculosRenta.redondea(dV02I1 * dV02X1, 2);
                dV02RN2 = CalculosRenta.redondea(dV02I2 * dV02X2, 2);
                dV02RN3 = CalculosRenta.redondea(dV02I3 * dV02X3, 2);

                dE5AU6 = dV02I1 + dV02I2 + dV02I3;
                dE56 = "";
                dE56 = ponCoeficiente3(dE5AU6, dV02X1, dV02X2, dV02X3, dV02I1, dV02I2, dV02I3);

                dV02T = dV02RN1 + dV02RN2 + dV02RN3;
                dE5ARN6 = dV02T;

                motor.establecerPartida("V02RN1E5AU06", dV02RN1 + "");
                motor.establecerPartida("V02RN2E5AU06", dV02RN2 + "");
                motor.establecerPartida("V02RN3E5AU06", dV02RN3 + "");
                motor.establecerPartida("V02TE5AU06", dV02T + "");
                motor.establecerPartida("E5AU06", dE5AU6 + "");
                motor.establecerPartida("E506", dE56 + "");
                motor.establecerPartida("E5ARN06", dE5ARN6 + "");
            }
        }
    }

    /**
     * Three-line calculation for code 7, using the E5AU07 fields. Its result total is part of
     * dRESTO for codes 2 and 8.
     */
    private static void calcularProducto7(double dE5AD, IMotor motor)
    {
        if (dE5AD == 7)
        {
            if (motor.obtenerEstadoPartida("E5AU07") == 255)
            {
                dV02I1 = obtenerValorPartidaDob("V02I1E5AU07");
                dV02I2 = obtenerValorPartidaDob("V02I2E5AU07");
                dV02I3 = obtenerValorPartidaDob("V02I3E5AU07");

                dV02X1 = obtenerValorPartidaDob("V02X1E5AU07");
                dV02X2 = obtenerValorPartidaDob("V02X2E5AU07");
                dV02X3 = obtenerValorPartidaDob("V02X3E5AU07");

                dV02RN1 = CalculosRenta.redondea(dV02I1 * dV02X1, 2);
                dV02RN2 = CalculosRenta.redondea(dV02I2 * dV02X2, 2);
                dV02RN3 = CalculosRenta.redondea(dV02I3 * dV02X3, 2);

                dE5AU7 = dV02I1 + dV02I2 + dV02I3;
                dE57 = "";
                dE57 = ponCoeficiente3(dE5AU7, dV02X1, dV02X2, dV02X3, dV02I1, dV02I2, dV02I3);

                dV02T = dV02RN1 + dV02RN2 + dV02RN3;
                dE5ARN7 = dV02T;

                motor.establecerPartida("V02RN1E5AU07", dV02RN1 + "");
                motor.establecerPartida("V02RN2E5AU07", dV02RN2 + "");
                motor.establecerPartida("V02RN3E5AU07", dV02RN3 + "");
                motor.establecerPartida("V02TE5AU07", dV02T + "");
                motor.establecerPartida("E5AU07", dE5AU7 + "");
                motor.establecerPartida("E507", dE57 + "");
                motor.establecerPartida("E5ARN07", dE5ARN7 + "");
            }
        }
    }

    /**
     * Six-line calculation for code 8, using the E5AU08 fields. Its P and A totals feed dAGRIP and
     * dAGRIA for codes 1, 3 and 7.
     */
    private static void calcularProducto8(double dE5AD, IMotor motor)
    {
        if (dE5AD == 8)
        {
            if (motor.obtenerEstadoPartida("E5AU08") == 255)
            {
                dV02IP1 = obtenerValorPartidaDob("V02IP1E5AU08");
                dV02IP2 = obtenerValorPartidaDob("V02IP2E5AU08");
                dV02IP3 = obtenerValorPartidaDob("V02IP3E5AU08");

                dV02XP1 = obtenerValorPartidaDob("V02XP1E5AU08");
                dV02XP2 = obtenerValorPartidaDob("V02XP2E5AU08");
                dV02XP3 = obtenerValorPartidaDob("V02XP3E5AU08");

                dV02IA1 = obtenerValorPartidaDob("V02IA1E5AU08");
                dV02IA2 = obtenerValorPartidaDob("V02IA2E5AU08");
                dV02IA3 = obtenerValorPartidaDob("V02IA3E5AU08");

                dV02XA1 = obtenerValorPartidaDob("V02XA1E5AU08");
                dV02XA2 = obtenerValorPartidaDob("V02XA2E5AU08");
                dV02XA3 = obtenerValorPartidaDob("V02XA3E5AU08");

                dV02RNP1 = CalculosRenta.redondea(dV02IP1 * dV02XP1, 2);
                dV02RNP2 = CalculosRenta.redondea(dV02IP2 * dV02XP2, 2);
                dV02RNP3 = CalculosRenta.redondea(dV02IP3 * dV02XP3, 2);

                dV02RNA1 = CalculosRenta.redondea(dV02IA1 * dV02XA1, 2);
                dV02RNA2 = CalculosRenta.redondea(dV02IA2 * dV02XA2, 2);
                dV02RNA3 = CalculosRenta.redondea(dV02IA3 * dV02XA3, 2);

                dV02TP = dV02RNP1 + dV02RNP2 + dV02RNP3;
                dV02TA = dV02RNA1 + dV02RNA2 + dV02RNA3;
                dV02T = dV02TP + dV02TA;

                dE5AU8 = dV02IP1 + dV02IP2 + dV02IP3 + dV02IA1 + dV02IA2 + dV02IA3;
                dE58 = "";
                dE58 = ponCoeficiente6(dE5AU8, dV02XP1, dV02XP2, dV02XP3, dV02XA1, dV02XA2, dV02XA3, dV02IP1, dV02IP2, dV02IP3, dV02IA1, dV02IA2, dV02IA3);
                dE5ARN8 = dV02T;

                motor.establecerPartida("V02RNP1E5AU08", dV02RNP1 + "");
                motor.establecerPartida("V02RNP2E5AU08", dV02RNP2 + "");
                motor.establecerPartida("V02RNP3E5AU08", dV02RNP3 + "");

                motor.establecerPartida("V02RNA1E5AU08", dV02RNA1 + "");
                motor.establecerPartida("V02RNA2E5AU08", dV02RNA2 + "");
                motor.establecerPartida("V02RNA3E5AU08", dV02RNA3 + "");

                motor.establecerPartida("V02TPE5AU08", dV02TP + "");
                motor.establecerPartida("V02TAE5AU08", dV02TA + "");
                motor.establecerPartida("V02TE5AU08", dV02T + "");

                motor.establecerPartida("E5AU08", dE5AU8 + "");
                motor.establecerPartida("E508", dE58 + "");
                motor.establecerPartida("E5ARN08", dE5ARN8 + "");
            }
        }
    }

    /**
     * Three-line calculation for code 9, using the E5AU09 fields. Its result total dE5ARN9 is
     * added into dGAN for codes 1, 3 and 7.
     */
    private static void calcularProducto9(double dE5AD, IMotor motor)
    {
        if (dE5AD == 9)
        {
            if (motor.obtenerEstadoPartida("E5AU09") == 255)
            {
                dV02I1 = obtenerValorPartidaDob("V02I1E5AU09");
                dV02I2 = obtenerValorPartidaDob("V02I2E5AU09");
                dV02I3 = obtenerValorPartidaDob("V02I3E5AU09");

                dV02X1 = obtenerValorPartidaDob("V02X1E5AU09");
                dV02X2 = obtenerValorPartidaDob("V02X2E5AU09");
                dV02X3 = obtenerValorPartidaDob("V02X3E5AU09");

                dV02RN1 = CalculosRenta.redondea(dV02I1 * dV02X1, 2);
                dV02RN2 = CalculosRenta.redondea(dV02I2 * dV02X2, 2);
                dV02RN3 = CalculosRenta.redondea(dV02I3 * dV02X3, 2);

                dE5AU9 = dV02I1 + dV02I2 + dV02I3;
                dE59 = "";
                dE59 = ponCoeficiente3(dE5AU9, dV02X1, dV02X2, dV02X3, dV02I1, dV02I2, dV02I3);

                dV02T = dV02RN1 + dV02RN2 + dV02RN3;
                dE5ARN9 = dV02T;

                motor.establecerPartida("V02RN1E5AU09", dV02RN1 + "");
                motor.establecerPartida("V02RN2E5AU09", dV02RN2 + "");
                motor.establecerPartida("V02RN3E5AU09", dV02RN3 + "");
                motor.establecerPartida("V02TE5AU09", dV02T + "");
                motor.establecerPartida("E5AU09", dE5AU9 + "");
                motor.establecerPartida("E509", dE59 + "");
                motor.establecerPartida("E5ARN09", dE5ARN9 + "");
            }
        }
    }

    /**
     * Six-line calculation for code 10, using the E5AU10 fields. Its P and A totals feed dAGRIP
     * and dAGRIA for codes 1, 3 and 7.
     */
    private static void calcularProducto10(double dE5AD, IMotor motor)
    {
        if (dE5AD == 10)
        {
            if (motor.obtenerEstadoPartida("E5AU10") == 255)
            {
                dV02IP1 = obtenerValorPartidaDob("V02IP1E5AU10");
                dV02IP2 = obtenerValorPartidaDob("V02IP2E5AU10");
                dV02IP3 = obtenerValorPartidaDob("V02IP3E5AU10");

                dV02XP1 = obtenerValorPartidaDob("V02XP1E5AU10");
                dV02XP2 = obtenerValorPartidaDob("V02XP2E5AU10");
                dV02XP3 = obtenerValorPartidaDob("V02XP3E5AU10");

                dV02IA1 = obtenerValorPartidaDob("V02IA1E5AU10");
                dV02IA2 = obtenerValorPartidaDob("V02IA2E5AU10");
                dV02IA3 = obtenerValorPartidaDob("V02IA3E5AU10");

                dV02XA1 = obtenerValorPartidaDob("V02XA1E5AU10");
                dV02XA2 = obtenerValorPartidaDob("V02XA2E5AU10");
                dV02XA3 = obtenerValorPartidaDob("V02XA3E5AU10");

                dV02RNP1 = CalculosRenta.redondea(dV02IP1 * dV02XP1, 2);
                dV02RNP2 = CalculosRenta.redondea(dV02IP2 * dV02XP2, 2);
                dV02RNP3 = CalculosRenta.redondea(dV02IP3 * dV02XP3, 2);

                dV02RNA1 = CalculosRenta.redondea(dV02IA1 * dV02XA1, 2);
                dV02RNA2 = CalculosRenta.redondea(dV02IA2 * dV02XA2, 2);
                dV02RNA3 = CalculosRenta.redondea(dV02IA3 * dV02XA3, 2);

                dV02TP = dV02RNP1 + dV02RNP2 + dV02RNP3;
                dV02TA = dV02RNA1 + dV02RNA2 + dV02RNA3;
                dV02T = dV02TP + dV02TA;

                dE5AU10 = dV02IP1 + dV02IP2 + dV02IP3 + dV02IA1 + dV02IA2 + dV02IA3;
                dE510 = "";
                dE510 = ponCoeficiente6(dE5AU10, dV02XP1, dV02XP2, dV02XP3, dV02XA1, dV02XA2, dV02XA3, dV02IP1, dV02IP2, dV02IP3, dV02IA1, dV02IA2, dV02IA3);
                dE5ARN10 = dV02T;

                motor.establecerPartida("V02RNP1E5AU10", dV02RNP1 + "");
                motor.establecerPartida("V02RNP2E5AU10", dV02RNP2 + "");
                motor.establecerPartida("V02RNP3E5AU10", dV02RNP3 + "");

                motor.establecerPartida("V02RNA1E5AU10", dV02RNA1 + "");
                motor.establecerPartida("V02RNA2E5AU10", dV02RNA2 + "");
                motor.establecerPartida("V02RNA3E5AU10", dV02RNA3 + "");

                motor.establecerPartida("V02TPE5AU10", dV02TP + "");
                motor.establecerPartida("V02TAE5AU10", dV02TA + "");
                motor.establecerPartida("V02TE5AU10", dV02T + "");

                motor.establecerPartida("E5AU10", dE5AU10 + "");
                motor.establecerPartida("E510", dE510 + "");
                motor.establecerPartida("E5ARN10", dE5ARN10 + "");
            }
        }
    }

    /**
     * Six-line calculation for code 11, using the E5AU11 fields. Its P and A totals feed dAGRIP
     * and dAGRIA for codes 1, 3 and 7.
     */
    private static void calcularProducto11(double dE5AD, IMotor motor)
    {
        if (dE5AD == 11)
        {
            if (motor.obtenerEstadoPartida("E5AU11") == 255)
            {
                dV02IP1 = obtenerValorPartidaDob("V02IP1E5AU11");
                dV02IP2 = obtenerValorPartidaDob("V02IP2E5AU11");
                dV02IP3 = obtenerValorPartidaDob("V02IP3E5AU11");

                dV02XP1 = obtenerValorPartidaDob("V02XP1E5AU11");
                dV02XP2 = obtenerValorPartidaDob("V02XP2E5AU11");
                dV02XP3 = obtenerValorPartidaDob("V02XP3E5AU11");

                dV02IA1 = obtenerValorPartidaDob("V02IA1E5AU11");
                dV02IA2 = obtenerValorPartidaDob("V02IA2E5AU11");
                dV02IA3 = obtenerValorPartidaDob("V02IA3E5AU11");

                dV02XA1 = obtenerValorPartidaDob("V02XA1E5AU11");
                dV02XA2 = obtenerValorPartidaDob("V02XA2E5AU11");
                dV02XA3 = obtenerValorPartidaDob("V02XA3E5AU11");

                dV02RNP1 = CalculosRenta.redondea(dV02IP1 * dV02XP1, 2);
                dV02RNP2 = CalculosRenta.redondea(dV02IP2 * dV02XP2, 2);
                dV02RNP3 = CalculosRenta.redondea(dV02IP3 * dV02XP3, 2);

                dV02RNA1 = CalculosRenta.redondea(dV02IA1 * dV02XA1, 2);
                dV02RNA2 = CalculosRenta.redondea(dV02IA2 * dV02XA2, 2);
                dV02RNA3 = CalculosRenta.redondea(dV02IA3 * dV02XA3, 2);

                dV02TP = dV02RNP1 + dV02RNP2 + dV02RNP3;
                dV02TA = dV02RNA1 + dV02RNA2 + dV02RNA3;
                dV02T = dV02TP + dV02TA;

                dE5AU11 = dV02IP1 + dV02IP2 + dV02IP3 + dV02IA1 + dV02IA2 + dV02IA3;
                dE511 = "";
                dE511 = ponCoeficiente6(dE5AU11, dV02XP1, dV02XP2, dV02XP3, dV02XA1, dV02XA2, dV02XA3, dV02IP1, dV02IP2, dV02IP3, dV02IA1, dV02IA2, dV02IA3);
                dE5ARN11 = dV02T;

                motor.establecerPartida("V02RNP1E5AU11", dV02RNP1 + "");
                motor.establecerPartida("V02RNP2E5AU11", dV02RNP2 + "");
                motor.establecerPartida("V02RNP3E5AU11", dV02RNP3 + "");

                motor.establecerPartida("V02RNA1E5AU11", dV02RNA1 + "");
                motor.establecerPartida("V02RNA2E5AU11", dV02RNA2 + "");
                motor.establecerPartida("V02RNA3E5AU11", dV02RNA3 + "");

                motor.establecerPartida("V02TPE5AU11", dV02TP + "");
                motor.establecerPartida("V02TAE5AU11", dV02TA + "");
                motor.establecerPartida("V02TE5AU11", dV02T + "");

                motor.establecerPartida("E5AU11", dE5AU11 + "");
                motor.establecerPartida("E511", dE511 + "");
                motor.establecerPartida("E5ARN11", dE5ARN11 + "");
            }
        }
    }

    /**
     * Three-line calculation for code 12, using the E5AU12 fields. Its result total is part of
     * dRESTO for codes 1, 3, 4, 5, 6 and 7.
     */
    private static void calcularProducto12(double dE5AD, IMotor motor)
    {
        if (dE5AD == 12)
        {
            if (motor.obtenerEstadoPartida("E5AU12") == 255)
            {
                dV02I1 = obtenerValorPartidaDob("V02I1E5AU12");
                dV02I2 = obtenerValorPartidaDob("V02I2E5AU12");
                dV02I3 = obtenerValorPartidaDob("V02I3E5AU12");

                dV02X1 = obtenerValorPartidaDob("V02X1E5AU12");
                dV02X2 = obtenerValorPartidaDob("V02X2E5AU12");
                dV02X3 = obtenerValorPartidaDob("V02X3E5AU12");

                dV02RN1 = CalculosRenta.redondea(dV02I1 * dV02X1, 2);
                dV02RN2 = CalculosRenta.redondea(dV02I2 * dV02X2, 2);
                dV02RN3 = CalculosRenta.redondea(dV02I3 * dV02X3, 2);

                dE5AU12 = dV02I1 + dV02I2 + dV02I3;
                dE512 = "";
                dE512 = ponCoeficiente3(dE5AU12, dV02X1, dV02X2, dV02X3, dV02I1, dV02I2, dV02I3);

                dV02T = dV02RN1 + dV02RN2 + dV02RN3;
                dE5ARN12 = dV02T;

                motor.establecerPartida("V02RN1E5AU12", dV02RN1 + "");
                motor.establecerPartida("V02RN2E5AU12", dV02RN2 + "");
                motor.establecerPartida("V02RN3E5AU12", dV02RN3 + "");
                motor.establecerPartida("V02TE5AU12", dV02T + "");
                motor.establecerPartida("E5AU12", dE5AU12 + "");
                motor.establecerPartida("E512", dE512 + "");
                motor.establecerPartida("E5ARN12", dE5ARN12 + "");
            }
        }
    }

    /**
     * Three-line calculation for code 13, using the E5AU13 fields. Besides feeding dRESTO,
     * dE5ARN13 is added in full to E5AD for codes 2, 6 and 8 when ACTF is 1.
     */
    private static void calcularProducto13(double dE5AD, IMotor motor)
    {
        if (dE5AD == 13)
        {
            if (motor.obtenerEstadoPartida("E5AU13") == 255)
            {
                dV02I1 = obtenerValorPartidaDob("V02I1E5AU13");
                dV02I2 = obtenerValorPartidaDob("V02I2E5AU13");
                dV02I3 = obtenerValorPartidaDob("V02I3E5AU13");

                dV02X1 = obtenerValorPartidaDob("V02X1E5AU13");
                dV02X2 = obtenerValorPartidaDob("V02X2E5AU13");
                dV02X3 = obtenerValorPartidaDob("V02X3E5AU13");

                dV02RN1 = CalculosRenta.redondea(dV02I1 * dV02X1, 2);
                dV02RN2 = CalculosRenta.redondea(dV02I2 * dV02X2, 2);
                dV02RN3 = CalculosRenta.redondea(dV02I3 * dV02X3, 2);

                dE5AU13 = dV02I1 + dV02I2 + dV02I3;
                dE513 = "";
                dE513 = ponCoeficiente3(dE5AU13, dV02X1, dV02X2, dV02X3, dV02I1, dV02I2, dV02I3);

                dV02T = dV02RN1 + dV02RN2 + dV02RN3;
                dE5ARN13 = dV02T;

                motor.establecerPartida("V02RN1E5AU13", dV02RN1 + "");
                motor.establecerPartida("V02RN2E5AU13", dV02RN2 + "");
                motor.establecerPartida("V02RN3E5AU13", dV02RN3 + "");
                motor.establecerPartida("V02TE5AU13", dV02T + "");
                motor.establecerPartida("E5AU13", dE5AU13 + "");
                motor.establecerPartida("E513", dE513 + "");
                motor.establecerPartida("E5ARN13", dE5ARN13 + "");
            }
        }
    }

    /**
     * AJ of the record being calculated, loaded by calculaE5Columna just before calculaIndices,
     * which reads it to decide E5AI5.
     */
    private static double dAJ = 0.0;

    /**
     * Produces E5AD and writes the seven index fields. Codes 2, 6 and 8 use only the ACTF rule;
     * every other code runs AI1, AI2, AI3, AI4 and AI7 in that order, each scaling what the
     * previous step left. Example for code 1 with MPA 1 and no other index active: dAGRIA 600 and
     * dAGRIP 400 become 450 and 300 after AI1, then dAGRIA becomes 405 after AI3, so E5AD is 705.
     */
    private static double calculaIndices(IMotor motor, double dE5ADE, double dSUMAE5AC, double dSUMAE5ACB, double dE5AU)
    {
        double dE5AD = 0.0;
        double dE5AI1 = 0.0;
        double dE5AI2 = 0.0;
        double dE5AI3 = 0.0;
        double dE5AI5 = 0.0;
        double dE5AI6 = 0.0;
        double dE5AI7 = 0.0;

        double dMPA = obtenerValorPartidaDob("MPA");
        double dCP = obtenerValorPartidaDob("CP");
        double dP3 = obtenerValorPartidaDob("P3");
        double dAE = obtenerValorPartidaDob("AE");
        double dACTF = obtenerValorPartidaDob("ACTF");

        if ((dE5ADE == 2) || (dE5ADE == 6) || (dE5ADE == 8))
        {
            if (dACTF == 1)
            {
                if (dSUMAE5AC > 0.0)
                {
                    // Example: dRESTO 1000 and a product 13 result of 200 give E5AD 1000.00, with
                    // E5AI6 recorded as 0.8. When this record's own E5AC is not positive, E5AD
                    // simply takes that E5AC.
                    dE5AD = CalculosRenta.redondea((0.8 * dRESTO) + dE5ARN13, 2);
                    dE5AI6 = 0.8;
                }
                else
                {
                    dE5AD = dSUMAE5AC;
                    dE5AI6 = 0.0;
                }
            }
            else
            {
                dE5AD = dSUMAE5AC;
                dE5AI6 = 0.0;
            }
        }
        else
        {
            dE5AI1 = calculaIndiceAI1(dE5ADE, dMPA);
            dE5AI2 = calculaIndiceAI2(dE5AI1, dE5AU, dCP);
            dE5AI3 = calculaIndiceAI3();
            sE5AI4 = calculaIndiceAI4(dE5ADE, dP3);
            dE5AI7 = calculaIndiceAI7(dE5ADE, dAE);
            // Changing the order of the calls above changes the result, because each index method
            // reads and scales the components left by the previous one.
            dE5AD = dAGRIA + dAGRIP + dGAN + dRESTO + dINTEN;
            // Assumes E5AI5 already holds numeric text, because an empty value makes parseDouble
            // throw NumberFormatException.
            double dE5AI5Introducido = Double.parseDouble(motor.obtenerPartidaString("E5AI5"));
            // The test uses the table-wide E5AC total after this record's update, not this
            // record's own E5AC. Example: a total of 5000 with AJ not 1 gives an E5AD of 705
            // reduced to 634.50 and E5AI5 0.9.
            if ((dSUMAE5ACB > 0.0) && (dSUMAE5ACB <= 9447.91) && (dAJ != 1.0))
            {
                dE5AI5 = 0.9;
                dE5AD = CalculosRenta.redondea(dE5AD * 0.9, 2);
            }
            // A change in E5AI5 for one record can affect the others, so calculosE5 is asked to
            // recompute all records.
            if (dE5AI5Introducido != dE5AI5)
            {
                bRecalce5AI5 = true;
            }
        }
        // Every index is written, including the zero ones, so values left over from an earlier
        // code do not remain on the record.
        motor.establecerPartida("E5AI1", dE5AI1 + "");
        motor.establecerPartida("E5AI2", dE5AI2 + "");
        motor.establecerPartida("E5AI3", dE5AI3 + "");
        motor.establecerPartida("E5AI4", sE5AI4);
        motor.establecerPartida("E5AI5", dE5AI5 + "");
        motor.establecerPartida("E5AI6", dE5AI6 + "");
        motor.establecerPartida("E5AI7", dE5AI7 + "");

        return dE5AD;
    }

    /**
     * Text copies of the 39 product fields, filled by leerProductosParaConjunta and appended in
     * the same order by escribirProductosParaConjunta when building the joint copy.
     */
    private static String sE501 = "";
    private static String sE5AU1 = "";
    private static String sE5ARN1 = "";
    private static String sE5ARN2 = "";
    private static String sE502 = "";
    private static String sE5AU2 = "";
    private static String sE503 = "";
    private static String sE5AU3 = "";
    private static String sE5ARN3 = "";
    private static String sE504 = "";
    private static String sE5AU4 = "";
    private static String sE5ARN4 = "";
    private static String sE505 = "";
    private static String sE5AU5 = "";
    private static String sE5ARN5 = "";
    private static String sE506 = "";
    private static String sE5AU6 = "";
    private static String sE5ARN6 = "";
    private static String sE507 = "";
    private static String sE5AU7 = "";
    private static String sE5ARN7 = "";
    private static String sE508 = "";
    private static String sE5AU8 = "";
    private static String sE5ARN8 = "";
    private static String sE509 = "";
    private static String sE5AU9 = "";
    private static String sE5ARN9 = "";
    private static String sE510 = "";
    private static String sE5AU10 = "";
    private static String sE5ARN10 = "";
    private static String sE511 = "";
    private static String sE5AU11 = "";
    private static String sE5ARN11 = "";
    private static String sE512 = "";
    private static String sE5AU12 = "";
    private static String sE5ARN12 = "";
    private static String sE513 = "";
    private static String sE5AU13 = "";
    private static String sE5ARN13 = "";

    /**
     * Total amount of each of the 13 products for the current record, reset on each pass and
     * summed into E5II.
     */
    private static double dE5AU1 = 0.0;
    private static double dE5AU2 = 0.0;
    private static double dE5AU3 = 0.0;
    private static double dE5AU4 = 0.0;
    private static double dE5AU5 = 0.0;
    private static double dE5AU6 = 0.0;
    private static double dE5AU7 = 0.0;
    private static double dE5AU8 = 0.0;
    private static double dE5AU9 = 0.0;
    private static double dE5AU10 = 0.0;
    private static double dE5AU11 = 0.0;
    private static double dE5AU12 = 0.0;
    private static double dE5AU13 = 0.0;

    /**
     * Result total of each of the 13 products for the current record, summed into E5AA and read by
     * calculaResto and calculaIndices.
     */
    private static double dE5ARN1 = 0.0;
    private static double dE5ARN2 = 0.0;
    private static double dE5ARN3 = 0.0;
    private static double dE5ARN4 = 0.0;
    private static double dE5ARN5 = 0.0;
    private static double dE5ARN6 = 0.0;
    private static double dE5ARN7 = 0.0;
    private static double dE5ARN8 = 0.0;
    private static double dE5ARN9 = 0.0;
    private static double dE5ARN10 = 0.0;
    private static double dE5ARN11 = 0.0;
    private static double dE5ARN12 = 0.0;
    private static double dE5ARN13 = 0.0;

    /**
     * Inputs of the six-line V01 products 1 and 3, shared by both. Each run reloads all of them
     * before use, so values left from the other product do not carry over.
     */
    private static double dV01IR1 = 0.0;
    private static double dV01IR2 = 0.0;
    private static double dV01IR3 = 0.0;

    private static double dV01XR1 = 0.0;
    private static double dV01XR2 = 0.0;
    private static double dV01XR3 = 0.0;

    private static double dV01IA1 = 0.0;
    private static double dV01IA2 = 0.0;
    private static double dV01IA3 = 0.0;

    private static double dV01XA1 = 0.0;
    private static double dV01XA2 = 0.0;
    private static double dV01XA3 = 0.0;

    private static double dV01RNR1 = 0.0;
    private static double dV01RNR2 = 0.0;
    private static double dV01RNR3 = 0.0;

    private static double dV01RNA1 = 0.0;
    private static double dV01RNA2 = 0.0;
    private static double dV01RNA3 = 0.0;

    /**
     * Inputs and results of the three-line V02 products 4, 6, 7, 9, 12 and 13, shared by all of
     * them; each run reads all its inputs afresh.
     */
    private static double dV02I1 = 0.0;
    private static double dV02I2 = 0.0;
    private static double dV02I3 = 0.0;

    private static double dV02X1 = 0.0;
    private static double dV02X2 = 0.0;
    private static double dV02X3 = 0.0;

    private static double dV02RN1 = 0.0;
    private static double dV02RN2 = 0.0;
    private static double dV02RN3 = 0.0;

    /**
     * Group P inputs and results of the six-line V02 products 2, 5, 8, 10 and 11, shared by all of
     * them.
     */
    private static double dV02IP1 = 0.0;
    private static double dV02IP2 = 0.0;
    private static double dV02IP3 = 0.0;

    private static double dV02XP1 = 0.0;
    private static double dV02XP2 = 0.0;
    private static double dV02XP3 = 0.0;

    private static double dV02RNP1 = 0.0;
    private static double dV02RNP2 = 0.0;
    private static double dV02RNP3 = 0.0;

    /**
     * Group A inputs and results of the same six-line V02 products.
     */
    private static double dV02IA1 = 0.0;
    private static double dV02IA2 = 0.0;
    private static double dV02IA3 = 0.0;

    private static double dV02XA1 = 0.0;
    private static double dV02XA2 = 0.0;
    private static double dV02XA3 = 0.0;

    private static double dV02RNA1 = 0.0;
    private static double dV02RNA2 = 0.0;
    private static double dV02RNA3 = 0.0;

    /**
     * Group totals and the combined total of the last V02 product calculated; the three-line
     * products reuse dV02T for their own total.
     */
    private static double dV02TP = 0.0;
    private static double dV02TA = 0.0;
    private static double dV02T = 0.0;

    /**
     * Coefficient labels, "" or a number as text or "VARIOS", from ponCoeficiente6 or
     * ponCoeficiente3, one per product.
     */
    private static String dE51 = "";
    private static String dE52 = "";
    private static String dE53 = "";
    private static String dE54 = "";
    private static String dE55 = "";
    private static String dE56 = "";
    private static String dE57 = "";
    private static String dE58 = "";
    private static String dE59 = "";
    private static String dE510 = "";
    private static String dE511 = "";
    private static String dE512 = "";
    private static String dE513 = "";

    /**
     * Label from calculaIndiceAI4 for the current pass; calculaE5Columna resets it to "" before
     * each calculation.
     */
    private static String sE5AI4 = "";

    /**
     * Reads the 39 product fields of the current record into the static strings, in the order
     * amount, E5nn label, result, product by product.
     */
    private static void leerProductosParaConjunta(IMotor motor)
    {
        sE5AU1 = motor.obtenerPartidaString("E5AU01");
        sE501 = motor.obtenerPartidaString("E501");
        sE5ARN1 = motor.obtenerPartidaString("E5ARN01");
        sE5AU2 = motor.obtenerPartidaString("E5AU02");
        sE502 = motor.obtenerPartidaString("E502");
        sE5ARN2 = motor.obtenerPartidaString("E5ARN02");
        sE5AU3 = motor.obtenerPartidaString("E5AU03");
        sE503 = motor.obtenerPartidaString("E503");
        sE5ARN3 = motor.obtenerPartidaString("E5ARN03");
        sE5AU4 = motor.obtenerPartidaString("E5AU04");
        sE504 = motor.obtenerPartidaString("E504");
        sE5ARN4 = motor.obtenerPartidaString("E5ARN04");
        sE5AU5 = motor.obtenerPartidaString("E5AU05");
        sE505 = motor.obtenerPartidaString("E505");
        sE5ARN5 = motor.obtenerPartidaString("E5ARN05");
        sE5AU6 = motor.obtenerPartidaString("E5AU06");
        sE506 = motor.obtenerPartidaString("E506");
        sE5ARN6 = motor.obtenerPartidaString("E5ARN06");
        sE5AU7 = motor.obtenerPartidaString("E5AU07");
        sE507 = motor.obtenerPartidaString("E507");
        sE5ARN7 = motor.obtenerPartidaString("E5ARN07");
        sE5AU8 = motor.obtenerPartidaString("E5AU08");
        sE508 = motor.obtenerPartidaString("E508");
        sE5ARN8 = motor.obtenerPartidaString("E5ARN08");
        sE5AU9 = motor.obtenerPartidaString("E5AU09");
        sE509 = motor.obtenerPartidaString("E509");
        sE5ARN9 = motor.obtenerPartidaString("E5ARN09");
        sE5AU10 = motor.obtenerPartidaString("E5AU10");
        sE510 = motor.obtenerPartidaString("E510");
        sE5ARN10 = motor.obtenerPartidaString("E5ARN10");
        sE5AU11 = motor.obtenerPartidaString("E5AU11");
        sE511 = motor.obtenerPartidaString("E511");
        sE5ARN11 = motor.obtenerPartidaString("E5ARN11");
        sE5AU12 = motor.obtenerPartidaString("E5AU12");
        sE512 = motor.obtenerPartidaString("E512");
        sE5ARN12 = motor.obtenerPartidaString("E5ARN12");
        sE5AU13 = motor.obtenerPartidaString("E5AU13");
        sE513 = motor.obtenerPartidaString("E513");
        sE5ARN13 = motor.obtenerPartidaString("E5ARN13");
    }

    /**
     * Appends the 39 strings, each followed by "~", in exactly the order of the product part of
     * the joint field list. Example: E5AU01 "1000.0", E501 "0.26" and E5ARN01 "260.0" append
     * "1000.0~0.26~260.0~".
     */
    private static String escribirProductosParaConjunta(String sValoresT)
    {
        sValoresT = sValoresT + sE5AU1 + "~";
        sValoresT = sValoresT + sE501 + "~";
        sValoresT = sValoresT + sE5ARN1 + "~";
        sValoresT = sValoresT + sE5AU2 + "~";
        sValoresT = sValoresT + sE502 + "~";
        sValoresT = sValoresT + sE5ARN2 + "~";
        sValoresT = sValoresT + sE5AU3 + "~";
        sValoresT = sValoresT + sE503 + "~";
        sValoresT = sValoresT + sE5ARN3 + "~";
        sValoresT = sValoresT + sE5AU4 + "~";
        sValoresT = sValoresT + sE504 + "~";
        sValoresT = sValoresT + sE5ARN4 + "~";
        sValoresT = sValoresT + sE5AU5 + "~";
        sValoresT = sValoresT + sE505 + "~";
        sValoresT = sValoresT + sE5ARN5 + "~";
        sValoresT = sValoresT + sE5AU6 + "~";
        sValoresT = sValoresT + sE506 + "~";
        sValoresT = sValoresT + sE5ARN6 + "~";
        sValoresT = sValoresT + sE5AU7 + "~";
        sValoresT = sValoresT + sE507 + "~";
        sValoresT = sValoresT + sE5ARN7 + "~";
        sValoresT = sValoresT + sE5AU8 + "~";
        sValoresT = sValoresT + sE508 + "~";
        sValoresT = sValoresT + sE5ARN8 + "~";
        sValoresT = sValoresT + sE5AU9 + "~";
        sValoresT = sValoresT + sE509 + "~";
        sValoresT = sValoresT + sE5ARN9 + "~";
        sValoresT = sValoresT + sE5AU10 + "~";
        sValoresT = sValoresT + sE510 + "~";
        sValoresT = sValoresT + sE5ARN10 + "~";
        sValoresT = sValoresT + sE5AU11 + "~";
        sValoresT = sValoresT + sE511 + "~";
        sValoresT = sValoresT + sE5ARN11 + "~";
        sValoresT = sValoresT + sE5AU12 + "~";
        sValoresT = sValoresT + sE512 + "~";
        sValoresT = sValoresT + sE5ARN12 + "~";
        sValoresT = sValoresT + sE5AU13 + "~";
        sValoresT = sValoresT + sE513 + "~";
        sValoresT = sValoresT + sE5ARN13 + "~";
        return sValoresT;
    }

    /**
     * Contribution of the current record to the E5AC totals: its E5AC, or 0 for codes 2, 6 and 8,
     * which are left out of the table-wide total.
     */
    private static double calculaSUMAE5AC()
    {
        double dSUMAE5AC = 0.0;
        double dADE = obtenerValorPartidaDob("E5ADE");
        if (((dADE == 2) || (dADE == 6)) || (dADE == 8))
        {
            ;
        }
        else
        {
            dSUMAE5AC = dSUMAE5AC + obtenerValorPartidaDob("E5AC");
        }
        return dSUMAE5AC;
    }

    /**
     * Advances the cursor unless the position already equals lAux2, the record count. Returning
     * the same position is what ends the callers' loops. Example: with 3 records, position 2 moves
     * on to whatever moveNext returns, while position 3 comes back unchanged.
     */
    private static long siguienteRegistro(long lPInicial, long lAux2, IMotor motor, String sTabla)
    {
        long lRet = lPInicial;
        if (lRet != lAux2)
        {
            lRet = motor.moveNext(sTabla);
        }
        return lRet;
    }

    /**
     * Only raises the flags and never clears them; calculosE5 clears them after its pass over all
     * records.
     */
    private static void recualcular(boolean bYaCalculado)
    {
        if (bYaCalculado)
        {
            bRecalce5AI5 = true;
            bRecalcE5AG = true;
        }
    }
} // fin de la clase CalculosE5
