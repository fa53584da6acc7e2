package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Funciones para los calculos
 * 
 */
public final class CalculosAnxBP1 {

    /**
     * Number of filled entries in the parallel arrays below. Loops read indices 0 to ind-1.
     * andaluciaA10 and andaluciaA11 call calculosPreviosAndalucia() before reading them. All this
     * state is static and shared between calls.
     */
    private static int ind;

    // Datos para los calculos.
    private static String[] sVincu = new String[12];

    private static String[] sMinus = new String[12];

    private static String[] sOTRS = new String[12];

    private static String[] sRSUP = new String[12];

    private static String[] sDECOM = new String[12];

    /**
     * Passed on as edad to condicionFA10 and condicionNFA10.
     */
    private static int[] anyoNac = new int[12];

    /**
     * Per-entry value passed on to condicionFA10 and condicionNFA10.
     */
    private static int[] iCalculo = new int[12];

    // Importes de actividades economicas del declarante
    private static double dVALORE1D;

    /**
     * Declarant activity amounts. They are read right after calcularValoresActEco() in
     * andaluciaA12.
     */
    private static double dVALORE4D;

    private static double dVALORE5DA;

    private static double dVALORFD;

    // Importes de actividades economicas del conyuge
    private static double dVALORE1C;

    /**
     * Spouse activity amounts. They are read with the same precondition as the declarant fields.
     */
    private static double dVALORE4C;

    private static double dVALORE5CA;

    private static double dVALORFC;

    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A9
     *
     * @param terminar La cadena "true" si se desea recalcular hasta alcanzar el estado de "TerminarCalculos"
     * @return Número de ascendientes mayores de 74 años.
     */
    public static String andaluciaA9(final String terminar) {

        boolean term = false;
        // terminar must not be null. Any case of "true" is accepted.
        if (terminar.equalsIgnoreCase("true")) {
            term = true;
        }

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);

        int iCCAA = calculaCCAADec(decl);
        double castillaA9 = 0;
        String reqA9 = datos.obtenerPartidaString("REQA9");

        int asceA9 = obtenerValorPartidaInt("NUMA9");
        int ascCalc = 0;
        long primero, anterior, siguiente, total;

        if (reqA9.equalsIgnoreCase("true")) {
            primero = datos.moveFirst("ASCENDIENTES/ASCENDIENTE");
            total = datos.recordCount("ASCENDIENTES/ASCENDIENTE");
            anterior = 0;
            // The record walk stops when siguienteRegistro returns the position already being
            // read. Because anterior starts at 0, the body never runs if moveFirst returns 0.
            while (anterior != primero) {
                anterior = primero;
                int iCalculo = 0;

                if (obtenerValorPartidaInt("EDADA") > 74) {
                    ascCalc++;
                }
                // Leemos el siguiente registro.
                siguiente = siguienteRegistro(primero, total, datos, "ASCENDIENTES/ASCENDIENTE");
                primero = siguiente;
            }
            datos.establecerPartida("ASCA9", "" + ascCalc);

            // Worked example: with 3 ascendants over 74 counted and NUMA9 = 1, the amount is 100 +
            // 100*2 + 50*1 = 350. With both at 0 it is still 100, because the base of 100 applies
            // whenever REQA9 is "true".
            castillaA9 = 100 + 100 * (ascCalc - asceA9) + 50 * asceA9;
            // When NUMA9 exceeds the counted ascendants, the formula would fall below the base, so
            // the amount is fixed at 100 instead.
            if (asceA9 > ascCalc) {
                castillaA9 = 100;
            }
        }

        // Escribir en autonomica
        escribirAutonomica(datos, iCCAA, 1, "A9", castillaA9);

        // Totals are refreshed right after each write: first the Andalucía total T717A, then the
        // general autonómica totals.
        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora vamos con la conjunta
        int iCCAAConyuge = 0;
        // CAOC is read while the individual declaration is still selected.
        iCCAAConyuge = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta()) {
            datos = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // Pero los valores los mismos que para la Declaración.

            // Escribir en autonomica
            escribirAutonomica(datos, iCCAAConyuge, 1, "A9", castillaA9);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        // The original declaration is selected again before terminarCalculos and again after it.
        // This way the caller always finds decl selected on return.
        datos = FuncionesRenta.irDeclaracion(decl);
        terminarCalculos(decl, term, iCCAAConyuge, 1);
        datos = FuncionesRenta.irDeclaracion(decl);
        // Returns the count of ascendants over 74. It is "0" when REQA9 is not "true".
        return "" + ascCalc;
    }

    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A10
     *
     * @return Cadena "true".
     */
    public static String andaluciaA10() {

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);
        double castillaA10 = 0;

        calculosPreviosAndalucia();

        int contD = 0, contA = 0, contB = 0, contC = 0, contE = 0;
        String sPctMinas = "";

        // Ascendientes a cargo
        // - Progenitores con patria potestad del mismo o distinto sujeto
        // - Progenitores (aunque no tengan la patria potestad) conviviendo
        // - Ascendiente dependiente , degrado primero o segundo
        int ascFA10 = 0, ascNFA10 = 0;

        for (int i = 0; i < ind; i++) {
            int iMinus, edad;
            iMinus = 0;
            if (sMinus[i] != null && !sMinus[i].equals("")) {
                // Null or empty means 0. Non-numeric text throws NumberFormatException.
                iMinus = Integer.parseInt(sMinus[i]);
            }
            edad = anyoNac[i];

            int iRSUP = 0;
            if (sOTRS[i] != null && !sOTRS[i].equals("")) {
                iRSUP = Integer.parseInt(sOTRS[i]);
            }

            int iCalc = iCalculo[i];

            // The individual pass skips entries whose sDECOM is "true"; the joint pass below does
            // not. sRSUP[i] and sDECOM[i] must not be null here, or equalsIgnoreCase throws.
            if (iMinus > 0 && sRSUP[i].equalsIgnoreCase("false") && sDECOM[i].equalsIgnoreCase("false")) {
                contA += sumaVincu("A", i);
                contB += sumaVincu("B", i);
                contC += sumaVincu("C", i);
                contD += sumaVincu("D", i);
                contE += sumaVincu("E", i);
                // Ascendiente a cargo del tipo FA y NFA. Aplicamos las reglas
                // descritas
                if (condicionFA10(edad, iRSUP, iCalc, i)) {
                    ascFA10++;
                }
                if (condicionNFA10(edad, iRSUP, iCalc, i)) {
                    ascNFA10++;
                }

            }

        }

        long primero, anterior, siguiente, total;

        double asceD = 0, asceC = 0;
        primero = datos.moveFirst("ASCENDIENTES/ASCENDIENTE");
        total = datos.recordCount("ASCENDIENTES/ASCENDIENTE");
        anterior = 0;
        while (anterior != primero) {
            anterior = primero;
            String pctMinas = "";

            pctMinas = datos.obtenerPartidaString("PCTMINAS");
            double peso = 1;
            // El peso sera el siguiente:
            if (pctMinas != null && !pctMinas.equalsIgnoreCase("")) {
                double convas = porDefectoUnoDob("CONVAS");

                String vinas = datos.obtenerPartidaString("VINAS");
                if (vinas.equalsIgnoreCase("D")) {
                    // peso is always 1, so each ascendant with a non-empty PCTMINAS adds 1/CONVAS.
                    // With CONVAS = 2, each one adds 0.5.
                    asceD += (peso / convas);
                }
                if (vinas.equalsIgnoreCase("C")) {
                    asceC += (peso / convas);
                }
            }
            // Leemos el siguiente registro.
            siguiente = siguienteRegistro(primero, total, datos, "ASCENDIENTES/ASCENDIENTE");
            primero = siguiente;
        }

        // Aqui se decide a quien se asigna el contribuyente, entre otras
        // y si se hace conjunta, en la función correspondiente

        int iCCAADecl = 0;
        iCCAADecl = obtenerValorPartidaInt("CAC_D");

        int iCCAAConyuge = 0;
        iCCAAConyuge = obtenerValorPartidaInt("CAC_C");

        int iCCAAConjunta = 0;
        iCCAAConjunta = obtenerValorPartidaInt("CAOC");

        // Damos valor !!!!
        castillaA10 = 100 * (contB + asceD + ((contA + contD) * 0.5));
        castillaA10 = CalculosRenta.redondea(castillaA10, 2);

        // Escribir en autonomica
        datos = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        escribirAutonomica(datos, iCCAADecl, 1, "A10", castillaA10);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora si hay algo para el conyuge
        // Aqui la conjunta y la individual lo mismo

        double castillaA10Cony = 0;
        if (Irpf2010.isBConyuge()) {
            datos = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            // Damos valor !!!!
            castillaA10Cony = 100 * (contC + asceC + ((contA + contE) * 0.5));
            castillaA10Cony = CalculosRenta.redondea(castillaA10Cony, 2);

            // Escribir en autonomica
            escribirAutonomica(datos, iCCAAConyuge, 1, "A10", castillaA10Cony);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }


        // Ahora la conjunta
        contA = 0;
        contB = 0;
        contC = 0;
        contD = 0;
        contE = 0;
        ascFA10 = 0;
        ascNFA10 = 0;

        for (int i = 0; i < ind; i++) {
            int iMinus, edad;
            iMinus = 0;
            if (sMinus[i] != null && !sMinus[i].equals("")) {
                iMinus = Integer.parseInt(sMinus[i]);
            }

            edad = anyoNac[i];

            int iRSUP = 0;
            if (sOTRS[i] != null && !sOTRS[i].equals("")) {
                iRSUP = Integer.parseInt(sOTRS[i]);
            }

            int iCalc = iCalculo[i];

            // The joint pass uses the same rules as the individual pass but keeps entries with
            // sDECOM "true", so the joint counters can be higher.
            if (iMinus > 0 && sRSUP[i].equalsIgnoreCase("false")) {
                contA += sumaVincu("A", i);
                contB += sumaVincu("B", i);
                contC += sumaVincu("C", i);
                contD += sumaVincu("D", i);
                contE += sumaVincu("E", i);
                // Ascendiente a cargo del tipo FA y NFA. Aplicamos las reglas
                // descritas
                if (condicionFA10(edad, iRSUP, iCalc, i)) {
                    ascFA10++;
                }
                if (condicionNFA10(edad, iRSUP, iCalc, i)) {
                    ascNFA10++;
                }

            }

        }

        double castillaA10Conjunta = 0;
        if (Irpf2010.isBConjunta()) {
            datos = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            double valorA10Table;
            String sAsceTabla = datos.obtenerPartidaString("CONFAL");
            // Uno de cada 4 ascendientes (o uno de cada 2 si aumento por
            // discapacidad)

            if (sAsceTabla.equalsIgnoreCase("true")) {
                // La forma en la que se proporcionan los ascendientes tiene que estar incluida
                valorA10Table = 100 * ((contC + contB + contA) + (asceD + asceC)) + 50 * (contD + contE);
            } else {
                // La forma en la que se proporcionan los ascendientes no tiene que estar incluida
                valorA10Table = 100 * ((contA + contB + contC + ascNFA10) + (asceD + asceC)) + 50 * ascFA10;
            }
            valorA10Table = CalculosRenta.redondea(valorA10Table, 2);

            // Escribir en autonomica
            escribirAutonomica(datos, iCCAAConjunta, 1, "A10", valorA10Table);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        datos = FuncionesRenta.irDeclaracion(decl);

        return "true";
    }


    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A11
     *
     * @param terminar Indica si se deben calcular todas las casillas hasta la final, o solo X o menos
     * @return Cadena "true".
     */
    public static String andaluciaA11(final boolean terminar) {

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);

        calculosPreviosAndalucia();

        // Hay que leer la CCAA de residencia
        int iCCAADecl = calculaCCAADec(decl);
        double castillaA11 = 0;
        double sVal31 = obtenerValorPartidaDob("VAL31A11");

        // Comprobar si hay ascendiente por discapacidad (sin restricciones)
        // pctMinas En un ascendiente o en un conyuge con discapacidad
        int iTipoPCTA = 0;
        int iTipoPCTC = 0;

        long primero, anterior, siguiente, total;
        primero = datos.moveFirst("ASCENDIENTES/ASCENDIENTE");
        total = datos.recordCount("ASCENDIENTES/ASCENDIENTE");
        anterior = 0;
        while (anterior != primero) {
            anterior = primero;
            int pctMinas = 0;

            pctMinas = obtenerValorPartidaInt("PCTMINAS");
            // Only PCTMINAS 2 or 3 qualify. These are flags, not counts, so any number of matching
            // ascendants gives the same result.
            if (pctMinas == 2 || pctMinas == 3) {
                String vinas = datos.obtenerPartidaString("VINAS");
                if (vinas.equalsIgnoreCase("D")) {
                    iTipoPCTA = 1;
                }
                if (vinas.equalsIgnoreCase("C")) {
                    iTipoPCTC = 1;
                }

                // Si es de tipo D se contabiliza para el contribuyente
                // Si es de tipo C se contabiliza para el conyuge
                // (como es general, no tiene problemas de incompatibilidad)

            }
            // Leemos el siguiente registro.
            siguiente = siguienteRegistro(primero, total, datos, "ASCENDIENTES/ASCENDIENTE");
            primero = siguiente;
        }

        // Comprobar si hay algun contribuyente A
        // Grado >33% y ayuda
        // Plan de reinserción social o proyecto educativo individualizado
        // En la declaración

        // Aqui hay uno para el contribuyente y otro para el conyuge
        int iContA1 = 0;
        int iContA2 = 0;
        int iContD1 = 0;
        int iContD2 = 0;

        for (int i = 0; i < ind; i++) {

            int iMinus;
            iMinus = 0;
            if (sMinus[i] != null && !sMinus[i].equals("")) {
                iMinus = Integer.parseInt(sMinus[i]);
            }

            // A and A1 feed the individual declarant; D1 feeds the joint and ignores sDECOM.
            // Vinculation A qualifies for both spouses, B and D only for the declarant, and C and
            // E only for the spouse.
            if ((iMinus == 2 || iMinus == 3) && (sVincu[i].equalsIgnoreCase("A") || sVincu[i].equalsIgnoreCase("B")
                    || sVincu[i].equalsIgnoreCase("D")) && sRSUP[i].equalsIgnoreCase("false")) {
                if (sDECOM[i].equalsIgnoreCase("false")) {
                    iContA1 = 1;
                }
                iContD1 = 1;
            }

            if ((iMinus == 2 || iMinus == 3) && (sVincu[i].equalsIgnoreCase("A") || sVincu[i].equalsIgnoreCase("C")
                    || sVincu[i].equalsIgnoreCase("E")) && sRSUP[i].equalsIgnoreCase("false")) {
                if (sDECOM[i].equalsIgnoreCase("false")) {
                    iContA2 = 1;
                }
                iContD2 = 1;
            }
        }

        String sCIFA = datos.obtenerPartidaString("VCCC1A11");

        // Finalmente el importe está calculado
        if (decl.equals(Declarantes.Declarante)) {
            if (iTipoPCTA == 1 || iContA1 == 1) {
                // Example: VAL31A11 = 2000 gives 0.15 * 2000 = 300, which is then passed through
                // limitarS with 500.
                castillaA11 = 0.15 * sVal31;
            }
        }
        if (decl.equals(Declarantes.Conyuge)) {
            if (iTipoPCTC == 1 || iContA2 == 1) {
                castillaA11 = 0.15 * sVal31;
            }
        }

        // The individual amount goes through limitarS with 500, the same as each spouse's share in
        // the joint box.
        castillaA11 = limitarS(castillaA11, 500);

        /* Escribir en autonomica */
        escribirAutonomicaConNIF(datos, iCCAADecl, 1, "A11", castillaA11, "CCCAND1", sCIFA);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora si hay algo para el conyuge
        // Tenemos 2 posibilidades, calculamos con los datos de la declaración
        // y lo escribimos en los datos del conyuge
        // o calculamos con los datos del conyuge y se lo asignamos a la
        // declaración

        // En cualquier caso, al final, hay que ir a la declaración
        // para pasar a la siguiente
        // Ponemos un flag
        boolean bCalcula = false;
        double castillaA11Cony = 0;
        double sValCony = 0;
        double sVal31Decl = sVal31;
        String sCIFCony = "";

        if (decl.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bCalcula = true;

            datos = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (decl.equals(Declarantes.Conyuge)) {
            bCalcula = true;

            datos = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        if (bCalcula) {
            sValCony = obtenerValorPartidaDob("VAL31A11");
            sCIFCony = datos.obtenerPartidaString("VCCC1A11");

            // si estoy en el declarante tengo a la izda los nuevos
            // si estoy en el conyuge tengo a la izda los mios

            // Hay que interpretar si los datos son de Declarante o Conyuge
            if (decl.equals(Declarantes.Declarante)) {
                // No los cambio
            } else {
                // Si los cambio
                double aux = sVal31Decl;
                sVal31Decl = sValCony;
                sValCony = aux;

                String sAux = sCIFA;
                sCIFA = sCIFCony;
                sCIFCony = sAux;
            }
        }

        // Lo siguiente es para el cálculo de la conjunta
        // Cálculos para la conjunta
        // Recorremos a ascendientes y encargados del declarante
        // Lo mismo con el conyuge
        // Siempre que no se presenten con otro contribuyente
        // Solamente se asigna uno.
        // Partimos de que ya se ha efectuado el cálculo con las individuales
        int iCCAAConjunta = 0;
        iCCAAConjunta = obtenerValorPartidaInt("CAOC");
        double castillaA11Conjunta = 0;

        if (Irpf2010.isBConjunta()) {
            datos = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            double castillaA11Decl = 0;
            double castillaA11Ce = 0;

            if (iTipoPCTA == 1 || iContD1 == 1) {
                // Each spouse's share goes through limitarS separately before the two are added.
                castillaA11Decl = limitarS(0.15 * sVal31Decl, 500);
            }
            if (iTipoPCTC == 1 || iContD2 == 1) {
                castillaA11Ce = limitarS(0.15 * sValCony, 500);
            }
            castillaA11Conjunta = castillaA11Decl + castillaA11Ce;

            // Recupero cual de los 2 está presente para poner su DNI
            String sCIFRec = "";
            // When both spouses qualify, the declarant's NIF is written.
            if (castillaA11Decl > 0) {
                sCIFRec = sCIFA;
            } else if (castillaA11Ce > 0) {
                sCIFRec = sCIFCony;
            }

            // Escribir en autonomica
            escribirAutonomicaConNIF(datos, iCCAADecl, 1, "A11", castillaA11Conjunta, "CCCAND1", sCIFRec);

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();
        }

        datos = FuncionesRenta.irDeclaracion(decl);

        terminarCalculos(decl, terminar, iCCAAConjunta, 1);

        datos = FuncionesRenta.irDeclaracion(decl);

        return "true";
    }


    /**
     * Rellena todos los importes de la autonómica de Andalucía para la CASILLA A12
     *
     * @param terminar Indica si se deben calcular todas las casillas hasta la final, o solo X o menos
     * @return Cadena "true".
     */
    public static String andaluciaA12(final boolean terminar) {

        Declarantes decl = null;
        IMotor datos;
        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);

        // Lo primero es leer las CCAA
        int iCCAADecl = calculaCCAADec(decl);
        double castillaA12 = 0;

        // Income is always read from the Declarante declaration, whichever one is current.
        datos = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        // Lo primero es tener todas las T001 bajo control
        // Es la suma de los siguientes datos
        // T001
        // T005
        // T006
        // T007
        // Y también se van sumando los que están en las Actividades Económicas

        castillaA12 = castillaA12 + obtenerValorPartidaDob("T001");
        castillaA12 = castillaA12 + obtenerValorPartidaDob("T005");
        castillaA12 = castillaA12 + obtenerValorPartidaDob("T006");
        castillaA12 = castillaA12 + obtenerValorPartidaDob("T007");

        // This must run before the dVALOR fields are read below. It fills both the declarant and
        // the spouse values in one call.
        calcularValoresActEco();

        IMotor datosDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        castillaA12 += dVALORE1D;
        castillaA12 += dVALORE4D;
        castillaA12 += dVALORE5DA;
        castillaA12 += dVALORFD;
        double sValDecl = 0;
        String sCifDecl = "";

        sValDecl = obtenerValorPartidaDob("VAL31A12");
        sCifDecl = datosDecl.obtenerPartidaString("VCCC1A12");

        // Ahora leemos para la otra individual y calculamos
        double sT01C = 0;
        double sVal31Cony = 0;
        String sCifCony = "";

        if (Irpf2010.isBConyuge()) {
            IMotor datosCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            sVal31Cony = obtenerValorPartidaDob("VAL31A12");
            sCifCony = datosCon.obtenerPartidaString("VCCC1A12");

            // Y ahora hacemos lo mismo para los ingresos de T01
            sT01C = 0;
            sT01C = sT01C + obtenerValorPartidaDob("T001");
            sT01C = sT01C + obtenerValorPartidaDob("T005");
            sT01C = sT01C + obtenerValorPartidaDob("T006");
            sT01C = sT01C + obtenerValorPartidaDob("T007");

            sT01C += dVALORE1C;
            sT01C += dVALORE4C;
            sT01C += dVALORE5CA;
            sT01C += dVALORFC;
        }

        // Y ahora vemos en que declaración hay que asignar el 15% *A12
        // Recuperamos los motores para esto:
        datos = FuncionesRenta.irDeclaracion(decl);

        double A12Decl = 0;

        String sNifCasilla = "";

        boolean condWeb12 = false;
        // For a non-individual married case, both the declarant's and the spouse's income sums
        // must be non-zero. Otherwise only the declarant's sum matters. sT01C stays 0 without a
        // spouse.
        if (!datos.obtenerPartidaString("INDV").equalsIgnoreCase("true") && datos.obtenerPartidaString("CASADO")
                .equalsIgnoreCase("true")) {
            if (castillaA12 != 0 && sT01C != 0) {
                condWeb12 = true;
            }
        } else {
            if (castillaA12 != 0) {
                condWeb12 = true;
            }
        }

        // Caso en el que estamos en la declaración
        if (decl.equals(Declarantes.Declarante)) {
            if (condWeb12 == true) {
                // Example: VAL31A12 = 1234.56 gives 185.184, rounded to 185.18.
                A12Decl = 0.15 * sValDecl;
                A12Decl = CalculosRenta.redondea(A12Decl, 2);

                sNifCasilla = sCifDecl;
            }

        }
        // Caso en el que estamos en el conyuge
        if (decl.equals(Declarantes.Conyuge)) {
            if (condWeb12 == true) {
                A12Decl = 0.15 * sVal31Cony;
                A12Decl = CalculosRenta.redondea(A12Decl, 2);

                sNifCasilla = sCifCony;

            }
        }

        // Escribir en autonomica
        escribirAutonomicaConNIF(datos, iCCAADecl, 1, "A12", A12Decl, "CCCAND2", sNifCasilla);

        calculosTotalesAndalucia();
        calculosTotalesAutonomicas();

        // Ahora a declaración conjunta

        int iCCAAConjunta = 0;
        iCCAAConjunta = obtenerValorPartidaInt("CAOC");

        double A12Conjunta = 0;
        if (Irpf2010.isBConjunta()) {
            IMotor datosConj = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // Example: bases 1000 and 2000 give 0.15 * 3000 = 450.00.
            double importe = 0.15 * (sVal31Cony + sValDecl);
            importe = CalculosRenta.redondea(importe, 2);

            if (importe > 0) {
                // If the declarant has no NIF here and the spouse's base is positive, the spouse's
                // NIF is used for the joint box.
                if (sCifDecl == null || sCifDecl.equals("")) {
                    if (sVal31Cony > 0) {
                        sCifDecl = sCifCony;
                    }
                }
            }

            if (condWeb12 == true) {
                // Escribir en autonomica
                escribirAutonomicaConNIF(datosConj, iCCAAConjunta, 1, "A12", importe, "CCCAND2", sCifDecl);
            } else {
                // The box and its NIF are cleared explicitly, so a value from an earlier run does
                // not remain.
                datosConj.establecerPartida("A12", "0");
                datosConj.establecerPartida("CCCAND2", "");
            }

            calculosTotalesAndalucia();
            calculosTotalesAutonomicas();

        }

        datos = FuncionesRenta.irDeclaracion(decl);

        terminarCalculos(decl, terminar, iCCAAConjunta, 1);

        datos = FuncionesRenta.irDeclaracion(decl);

        return "true";
    }

    /**
     * Calcula el total de la autonómica de Andalucía y lo guarda en T717A
     *
     * @return Cadena "true".
     */
    public static String calculosTotalesAndalucia() {
        IMotor datos;
        Declarantes decl = null;

        try {
            decl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        datos = FuncionesRenta.irDeclaracion(decl);

        // Sums boxes A1 to A12 of the currently selected declaration. The result is stored as the
        // double's text, for example "350.0".
        double castillaA17 = 0;
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A1");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A2");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A3");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A4");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A5");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A6");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A7");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A8");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A9");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A10");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A11");
        castillaA17 = castillaA17 + obtenerValorPartidaDob("A12");

        datos.establecerPartida("T717A", "" + castillaA17);

        return "true";
    }
}
