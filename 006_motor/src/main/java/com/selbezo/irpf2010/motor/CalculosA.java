/*
 * Computes income figures for each person in a return and for the joint return, reading named
 * values (partidas) through the rule engine (IMotor) and writing results back as text. calculosA
 * is the entry point. It resets the static joint accumulators, then runs calculaAInd for the
 * declarant and for each spouse or child present, with index 1 to 4, and optionally each person's
 * liquidation. Next it runs calculaAConj for the family unit and the second liquidation pass, and
 * finally restores the cursors of five tables. calculaAInd adds each person's totals into the
 * static *Conj fields, which calculaAConj later reads, so the joint figures are correct only after
 * every individual run since the last inicializaValores.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Only static members and a private constructor, so all state is the class-level fields below,
 * shared by every call.
 */
public final class CalculosA {
    /**
     * Joint accumulators. Each calculaAInd call adds the current person's total, and calculaAConj
     * writes the sums into the family unit's return.
     */
    private static double dT001Conj = 0;
    private static double dT005Conj = 0;
    private static double dT006Conj = 0;
    private static double dT007Conj = 0;
    private static double dT008Conj = 0;
    private static double dT016Conj = 0;
    private static double dAEVAConj = 0;
    private static double dAIACConj = 0;
    private static double dAIARConj = 0;
    private static double dAGSSConj = 0;
    private static double dAGCSConj = 0;
    private static double dAGCCConj = 0;
    private static double dAGDJConj = 0;
    private static double dT742Conj = 0;
    /**
     * Flags for the joint reductions, raised during individual runs. dPLConj and dMGConj become 1
     * when any person qualifies. dMINConj keeps the largest positive DPTAD value seen.
     */
    private static int dPLConj = 0;
    private static int dMGConj = 0;
    private static int dMINConj = 0;
    /**
     * Table walked record by record in calculaAInd. Its cursor is also restored by
     * escribirDatosPP4 through the position passed in.
     */
    private static String tabla = "DLGTRABAJO/DATO";
    /**
     * Per-person totals filled by calculaPlanes. They are zeroed at the start of each calculaAInd,
     * so they hold only the person currently being computed.
     */
    private static double dPP3 = 0.0;
    private static double dRAOCP = 0.0;
    private static double dPP4 = 0.0;
    private static double dIMP3 = 0.0;

    private CalculosA() {
    }

    /**
     * Clears the joint accumulators and flags, but not dPP3 to dIMP3. Without this call before the
     * first calculaAInd of a run, sums from an earlier run would carry into calculaAConj.
     */
    public static void inicializaValores() {
        dT001Conj = 0.0;
        dT005Conj = 0.0;
        dT006Conj = 0.0;
        dT007Conj = 0.0;
        dT008Conj = 0.0;
        dT016Conj = 0.0;
        dAEVAConj = 0.0;
        dAIACConj = 0.0;
        dAIARConj = 0.0;
        dAGSSConj = 0.0;
        dAGCSConj = 0.0;
        dAGCCConj = 0.0;
        dAGDJConj = 0.0;
        dT742Conj = 0.0;
        dPLConj = 0;
        dMGConj = 0;
        dMINConj = 0;
    }

    /**
     * _integer selects the person: 1 declarant, 2 spouse, 3 first child, 4 second child. It
     * chooses the age and flag partidas and which propagation branch runs. The method returns
     * "true" in every path that does not throw.
     */
    public static String calculaAInd(int _integer) {
        Declarantes l_declarante = null;
        try {
            // If resolving the current return throws, the error is logged and l_declarante stays
            // null for the calls below.
            l_declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(l_declarante);
        // Saved so the table cursor can be put back at the end, after the PP4 helper and the
        // record loop have moved it.
        long directorioBase = motor.getPosicion(tabla);
        double li_T001 = 0.0;
        double li_IEIR = 0.0;
        double li_alfa = 0.0;
        double li_beta = 0.0;
        double li_gamma = 0.0;
        double li_delta = 0.0;
        double li_epsilon = 0.0;
        double li_etaIEIC = 0.0;

        double li_GSS = 0.0;
        double li_GCS = 0.0;
        double li_GCC = 0.0;
        double li_GDJ = 0.0;

        // Position saved before the walk and restored right after the loop.
        long ll_claveActiva = motor.obtenerClaveActiva(tabla);
        long ll_claveAnterior = 0;
        long ll_clave = motor.moveFirst(tabla);
        long ll_limite = motor.recordCount(tabla);

        double ldT015Conj = 0.0;
        dPP3 = 0;
        dRAOCP = 0;
        dPP4 = 0;
        dIMP3 = 0;
        // Walks every record. With keys 1, 2 and 3 and a count of 3, the loop reads 1, moves to 2,
        // reads 2, moves to 3 and reads 3. siguienteRegistro then returns 3 unchanged, which
        // equals ll_claveAnterior, so the loop ends. If moveFirst returns 0, the body never runs.
        while (ll_clave != ll_claveAnterior) {
            try {
                // Each read resolves the engine again and takes the value from the record the
                // cursor is on, so the sums run across all records of the table.
                li_T001 = li_T001 + obtenerValorPartidaDob("IDII");
                li_epsilon = li_epsilon + obtenerValorPartidaDob("IEVA");

                li_etaIEIC = li_etaIEIC + obtenerValorPartidaDob("IEIC");
                li_IEIR = li_IEIR + obtenerValorPartidaDob("IEIR");
                li_alfa = li_alfa + obtenerValorPartidaDob("IEIP");

                li_delta = li_delta + obtenerValorPartidaDob("GGPPD");
                li_gamma = li_gamma + obtenerValorPartidaDob("GGRE");
                li_GSS = li_GSS + obtenerValorPartidaDob("GSS");
                li_GCS = li_GCS + obtenerValorPartidaDob("GCS");
                li_GCC = li_GCC + obtenerValorPartidaDob("GCC");
                li_GDJ = li_GDJ + obtenerValorPartidaDob("GDJ");
                li_beta = li_beta + obtenerValorPartidaDob("GGCA");
                // Adds this record's IEIP into one of dPP3, dPP4, dIMP3 or dRAOCP according to its
                // REGIMEN.
                calculaPlanes();
            } catch (Exception e) {
                // A failure in any read, such as non-numeric text, skips the remaining reads of
                // this record only. Totals already added stay, and the loop goes on to the next
                // record.
                AEATLogger.getLogger().fatal(e.toString());
            }

            // Avanzo registro
            ll_claveAnterior = ll_clave;
            // The cursor must advance even after an exception, otherwise the loop could not reach
            // its stop condition.
            ll_clave = siguienteRegistro(ll_clave, ll_limite, motor, tabla);
        }

        // Moves the cursor back to the record that was active before the walk.
        motor.move(tabla, ll_claveActiva);
        // Calculos A

        dT001Conj += li_T001;
        // Values are stored as the Java text of a double, for example 1500.0 becomes "1500.0".
        motor.establecerPartida("T001", "" + li_T001);

        dAEVAConj += li_epsilon;
        dAIACConj += li_etaIEIC;
        dAIARConj += li_IEIR;
        // Escribo esas partidas
        motor.establecerPartida("AEVA", "" + li_epsilon);
        motor.establecerPartida("AIAC", "" + li_etaIEIC);
        motor.establecerPartida("AIAR", "" + li_IEIR);

        // li_epsilon is reused. After AEVA is written, it becomes AEVA + AIAC − AIAR, and that
        // value feeds T005, T009 and the joint sum. For example, 100 + 20 − 5 = 115.
        li_epsilon = li_epsilon + li_etaIEIC - li_IEIR;
        dT005Conj += li_epsilon;
        motor.establecerPartida("T005", "" + li_epsilon);

        dT006Conj += li_alfa;
        motor.establecerPartida("T006", "" + li_alfa);

        dT007Conj += li_delta;
        motor.establecerPartida("T007", "" + li_delta);

        dT008Conj += li_gamma;
        motor.establecerPartida("T008", "" + li_gamma);

        // T009 = T001 + T005 + T006 + T007 − T008, rounded to 2 decimals. For example, 1000 + 115
        // + 50 + 0 − 30 = 1135.
        double ldRedondea = CalculosRenta.redondea(li_T001 + li_epsilon + li_alfa + li_delta - li_gamma, 2);
        motor.establecerPartida("T009", "" + ldRedondea);
        // Obtener GSS,GCS,GCC,GDJ
        dAGSSConj += li_GSS;
        motor.establecerPartida("AGSS", "" + li_GSS);
        dAGCSConj += li_GCS;
        motor.establecerPartida("AGCS", "" + li_GCS);
        // Con Limite
        dAGCCConj += li_GCC;
        // The person's AGCC is capped at 500, while the joint accumulator gets the uncapped value
        // and is capped once more in calculaAConj. For GCC of 400 and 300, the individual returns
        // show 400 and 300, and the joint return shows 700 capped to 500.
        double ldAGCCConj = limitarS(li_GCC, 500);
        motor.establecerPartida("AGCC", "" + ldAGCCConj);

        dAGDJConj += li_GDJ;
        double ldAGDJConj = limitarS(li_GDJ, 300);
        motor.establecerPartida("AGDJ", "" + ldAGDJConj);
        // T014 uses the capped AGCC and AGDJ, not the raw sums.
        double ldli_T014 = li_GSS + li_GCS + ldAGCCConj + ldAGDJConj;

        // T015 is the rounded T009 minus T014, for example 1135 − 200 = 935.
        ldT015Conj = ldRedondea - ldli_T014;
        motor.establecerPartida("T014", "" + ldli_T014);
        motor.establecerPartida("T015", "" + ldT015Conj);
        motor.establecerPartida("T016", "" + li_beta);
        dT016Conj += li_beta;
        // The reductions need T015 and T016 passed in. They read the rest from the current return
        // and write REDT, REDPAL, REDMO, REDDTA and T021.
        calculaReducciones(motor, ldT015Conj, li_beta, _integer);

        // Propagaciones
        // Obtener claveActiva de IRDISCAPACIDAD
        long lClave = motor.obtenerClaveActiva("IRDISCAPACIDAD/DATO");

        // Labels come from the resource bundle in upper case. They become holder values in TIT
        // fields and are compared by coincideTitular using only their first or last character.
        String leti2 = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
        String leti3 = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase();
        String leti2H1 = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
        String leti2H2 = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();

        // Propagation differs by person. Only indexes 1 and 2 write PP3, RAOCP and IMP3, while
        // indexes 3 and 4 write only PP4.
        if (_integer == 1) {
            // PP3
            escribirPP3(motor, "V01PP3RGEA0", "TIT0", leti2);
            // RAOCP
            if (Irpf2010.isBConyuge()) {

                // The declarant's RAOCP total is written into the spouse's return, and index 2
                // does the reverse. Each total lands in the other person's data.
                IMotor oTrRf1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                escribirDatosRAOCP(oTrRf1, dRAOCP, leti3);
                // motor is reassigned so that the PP4 and IMP3 writes that follow go to the
                // declarant's return and not the spouse's.
                motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            }
            // PP4
            escribirDatosPP4(l_declarante, motor, directorioBase, dPP4, leti2, 1);
            // IMP3
            escribirIMP3(motor, "MDTIT0", "DEP_IMP3MDEX0", leti2);
        } else if (_integer == 2) {
            // PP3
            escribirPP3(motor, "V01PP3RGEA1", "TIT1", leti3);
            // RAOCP
            escribirDatosRAOCP(FuncionesRenta.irDeclaracion(Declarantes.Declarante), dRAOCP, leti2);
            // PP4
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            // motor was pointed back at the spouse's return just before this call, because the
            // RAOCP write above went to the declarant's return.
            escribirDatosPP4(l_declarante, motor, directorioBase, dPP4, leti3, 2);
            // IMP3
            escribirIMP3(motor, "MDTIT1", "DEP_IMP3MDEX1", leti3);
        } else if (_integer == 3) {
            // PP4
            escribirDatosPP4(l_declarante, motor, directorioBase, dPP4, leti2H1, 3);
        } else if (_integer == 4) {
            // PP4
            escribirDatosPP4(l_declarante, motor, directorioBase, dPP4, leti2H2, 4);
        }

        // Volver a la clave
        motor.move("IRDISCAPACIDAD/DATO", lClave);

        // T742 is the sum of IDRE over the work table plus the IEIC total from the loop. It is
        // also added into the joint accumulator.
        double lT742 = FuncionesRenta.sumaPartidas(new Object[] { "IDRE",
                "DLGTRABAJO/Dato" }) + li_etaIEIC;
        motor.establecerPartida("T742", "" + lT742);
        dT742Conj += lT742;
        // Restores the table position saved on entry, undoing the moves made by the PP4 helper.
        motor.move(tabla, directorioBase);
        return "true";
    }

    /**
     * Builds the joint return from the static accumulators, which calculaAInd must already have
     * filled for each person. It then computes the reductions from the family unit's own data,
     * using the flags raised during the individual runs.
     */
    public static String calculaAConj() {
        Declarantes l_declarante = null;
        try {
            l_declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(l_declarante);
        long directorioBase = motor.getPosicion("DLGTRABAJO/DATO");

        motor.establecerPartida("T001", "" + dT001Conj);
        motor.establecerPartida("AEVA", "" + dAEVAConj);
        motor.establecerPartida("AIAC", "" + dAIACConj);
        motor.establecerPartida("AIAR", "" + dAIARConj);
        motor.establecerPartida("T005", "" + dT005Conj);
        motor.establecerPartida("T006", "" + dT006Conj);
        motor.establecerPartida("T007", "" + dT007Conj);
        motor.establecerPartida("T008", "" + dT008Conj);
        motor.establecerPartida("AGSS", "" + dAGSSConj);
        motor.establecerPartida("AGCS", "" + dAGCSConj);
        // The field itself is replaced by its capped value, so it stays capped until
        // inicializaValores runs again.
        dAGCCConj = limitarS(dAGCCConj, 500);
        motor.establecerPartida("AGCC", "" + dAGCCConj);
        dAGDJConj = limitarS(dAGDJConj, 300);
        motor.establecerPartida("AGDJ", "" + dAGDJConj);
        double dli_T014 = dAGSSConj + dAGCSConj + dAGCCConj + dAGDJConj;
        motor.establecerPartida("T014", "" + dli_T014);
        // Unlike the individual T009, this sum is not rounded. For example, 2000 + 300 + 0 + 0 −
        // 100 = 2200 is written as T009, and T014 is then subtracted to get T015.
        double ldT015 = dT001Conj + dT005Conj + dT006Conj + dT007Conj
                - dT008Conj;
        motor.establecerPartida("T009", "" + ldT015);

        ldT015 = ldT015 - dli_T014;

        motor.establecerPartida("T015", "" + ldT015);

        motor.establecerPartida("T016", "" + dT016Conj);

        double li_Reduccion = 0.0;
        double ldRCIMSumRedT000 = 0.0;
        double ldRCIMSumRedT005 = 0.0;
        double ldRCIMSumRedT006 = 0.0;
        double ldRCIMSumRedT007 = 0.0;
        double ldRCIMSumRedT008 = 0.0;
        double ldRCIMSumRedT009 = 0.0;
        double ldRCIMSumRedT010 = 0.0;
        double ldRCIMSumRedT011 = 0.0;

        // Datos Iniciales: B1RN,B1RED,B2RN,IRIM y RCIM
        double lb1rn = obtenerValorPartidaDob("B1RN");
        double lb1red = obtenerValorPartidaDob("B1RED");
        double lb2rn = obtenerValorPartidaDob("B2RN");
        double ldIRIM = obtenerValorPartidaDob("IRIM");

        double liRCIM = 0.0;
        double ldRCIMSumaRedT003 = 0.0;
        double ldRCIMSumaRedT004 = 0.0;
        double ldRCIMSumaRedT005 = 0.0;
        double ldRCIMSumaRedT012 = 0.0;
        double ldRCIMSumaRedT013 = 0.0;
        double ldRCIMSumaRedT014 = 0.0;
        double ldRCIMSumaRedT015 = 0.0;

        long lClaveActivaINMUEBLES = motor
                .obtenerClaveActiva("INMUEBLES/DATO");
        long ll_claveAnterior = 0;
        long ll_clave = motor.moveFirst("INMUEBLES/DATO");
        long ll_limite = motor.recordCount("INMUEBLES/DATO");
        // Inmuebles
        while (ll_clave != ll_claveAnterior) {

            // RMC,RN,REDARR,REDIRR
            double ldC_RMC = obtenerValorPartidaDob("C_RMC");
            double ldC_RN = obtenerValorPartidaDob("C_RN");
            double ldC_REDARR = obtenerValorPartidaDob("C_REDARR");
            double ldC_REDIRR = obtenerValorPartidaDob("C_REDIRR");
            liRCIM = calculaRCIM(ldC_RMC, ldC_RN, ldC_REDARR, ldC_REDIRR,
                    liRCIM);

            // Avanzo registro
            ll_claveAnterior = ll_clave;
            ll_clave = siguienteRegistro(ll_clave, ll_limite, motor,
                    "INMUEBLES/DATO");
        }

        // Moves the property table back to the record active before the walk.
        motor.move("INMUEBLES/DATO", lClaveActivaINMUEBLES);

        double lRedT131 = 0.0;
        // Sums T131 over every record of the named table, and the two calls below do the same for
        // E4AL and E5AK.
        ldRCIMSumaRedT003 = FuncionesRenta.sumaPartidas(new Object[] { "T131",
                "E1REGESTDIR/DATO" });

        double lRedE4AL = 0.0;
        ldRCIMSumaRedT004 = FuncionesRenta.sumaPartidas(new Object[] { "E4AL",
                "E2REGESTOBJ/DATO" });

        double lRedE5AK = 0.0;
        ldRCIMSumaRedT005 = FuncionesRenta.sumaPartidas(new Object[] { "E5AK",
                "E3REGESTAGR/DATO" });

        // Calculo
        lClaveActivaINMUEBLES = motor.obtenerClaveActiva("FREATRENTAS/DATO");
        ll_claveAnterior = 0;
        ll_clave = motor.moveFirst("FREATRENTAS/DATO");
        ll_limite = motor.recordCount("FREATRENTAS/DATO");
        // Recorrer tabla Frea hasta obtener F1EA/F1EE/F1ED/F1EH
        while (ll_clave != ll_claveAnterior) {
            ldRCIMSumRedT008 += obtenerValorPartidaDob("F1EA");

            ldRCIMSumRedT009 += obtenerValorPartidaDob("F1ED");
            ldRCIMSumRedT010 += obtenerValorPartidaDob("F1EE");
            ldRCIMSumRedT011 += obtenerValorPartidaDob("F1EH");

            // Avanzo registro
            ll_claveAnterior = ll_clave;
            ll_clave = siguienteRegistro(ll_clave, ll_limite, motor,
                    "FREATRENTAS/DATO");
        }

        motor.move("FREATRENTAS/DATO", lClaveActivaINMUEBLES);

        ldRCIMSumaRedT012 = obtenerValorPartidaDob("T245");
        ldRCIMSumaRedT013 = obtenerValorPartidaDob("T255");
        ldRCIMSumaRedT014 = obtenerValorPartidaDob("T265");
        ldRCIMSumaRedT015 = obtenerValorPartidaDob("T275");

        ldRCIMSumRedT000 = obtenerValorPartidaDob("SUMAGG");
        ldRCIMSumRedT005 = obtenerValorPartidaDob("SUMAPG");
        ldRCIMSumRedT006 = obtenerValorPartidaDob("SUMAGA");
        ldRCIMSumRedT007 = obtenerValorPartidaDob("SUMAPA");

        // The first two arguments are the joint T015 and T016, and the rest are the twenty
        // components of the second threshold sum tested in calculaREDT.
        li_Reduccion = calculaREDT(ldT015, dT016Conj, lb1rn, lb1red, lb2rn,
                ldIRIM, liRCIM, ldRCIMSumaRedT003,
                ldRCIMSumaRedT004, ldRCIMSumaRedT005, ldRCIMSumRedT008,
                ldRCIMSumRedT009, ldRCIMSumRedT010, ldRCIMSumRedT011,
                ldRCIMSumaRedT012, ldRCIMSumaRedT013, ldRCIMSumaRedT014,
                ldRCIMSumaRedT015, ldRCIMSumRedT000, ldRCIMSumRedT005,
                ldRCIMSumRedT006, ldRCIMSumRedT007);

        double lREDPAL = 0.0;
        // Uses the joint flag, so the reduction applies when any person met the PL condition in
        // their own run.
        lREDPAL = calculaREDPAL(dPLConj, li_Reduccion, ldT015, dT016Conj);

        double lREDMO = 0.0;
        lREDMO = calculaREDMO(dMGConj, li_Reduccion, lREDPAL, ldT015, dT016Conj);

        double lREDDTA = 0.0;
        // dMINConj holds the highest DPTAD value seen. calculaREDDTA gives an amount only for 1 or
        // 2, and any other value yields 0.
        lREDDTA = calculaREDDTA(dMINConj, li_Reduccion, lREDPAL, lREDMO,
                ldT015, dT016Conj);

        motor.establecerPartida("REDT", "" + li_Reduccion);
        motor.establecerPartida("REDPAL", "" + lREDPAL);
        motor.establecerPartida("REDMO", "" + lREDMO);
        motor.establecerPartida("REDDTA", "" + lREDDTA);

        // T021 is T015 less T016 and the four reductions, rounded to 2 decimals. Each reduction is
        // already capped by what remains, so the result is 0 or more whenever T015 − T016 is.
        double ldRedondea = CalculosRenta.redondea(ldT015 - dT016Conj
                - li_Reduccion - lREDPAL - lREDMO - lREDDTA, 2);
        motor.establecerPartida("T021", "" + ldRedondea);

        // The joint T742 is the sum of each person's T742.
        motor.establecerPartida("T742", "" + dT742Conj);

        // Volver a la clave
        motor.move("DLGTRABAJO/DATO", directorioBase);

        return "true";
    }

    /**
     * The argument enables liquidation only when it equals "true" without regard to case. Any
     * other text runs the calculations alone. The method returns "true" in every path that does
     * not throw.
     */
    public static String calculosA(String _boolean) {
        boolean isLiquida = false;
        if (_boolean.equalsIgnoreCase("true")) {
            isLiquida = true;
        }

        Declarantes l_declarante = null;
        try {
            l_declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(l_declarante);
        // Positions of five tables are saved here and restored at the end, so the caller's cursors
        // are unchanged.
        long directorioBASE = motor.getPosicion("DLGTRABAJO/DATO");

        long lClaveActivaINMUEBLES = motor.getPosicion("INMUEBLES/DATO");

        long lClaveActivaFREA = motor.getPosicion("FREATRENTAS/DATO");
        long lClaveActivaFRF = motor.getPosicion("FRETRFISCAL/DATO");

        long lClaveActivaFRI = motor.getPosicion("FRETRFISINT/DATO");

        // When the current return could not be resolved, nothing is computed and no position is
        // restored.
        if (l_declarante != null) {
            // Must run before the individual passes so the joint sums start from zero.
            inicializaValores();

            // Each person's pass first switches to that person's return, then calls calculaAInd
            // with the matching index.
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            calculaAInd(1);
            if (isLiquida) {
                // CalculosL is reset and prepared once, before the declarant's liquidation, and
                // not again for the other persons.
                CalculosL.inicializaValores();
                CalculosL.calculosPrevios();
                // calculaLiqui passes true only for the person whose return was active when
                // calculosA started.
                calculaLiqui(l_declarante, Declarantes.Declarante, 1);
            }

            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                calculaAInd(2);
                if (isLiquida) {
                    calculaLiqui(l_declarante, Declarantes.Conyuge, 2);
                }
            }

            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                calculaAInd(3);
                if (isLiquida) {
                    calculaLiqui(l_declarante, Declarantes.Hijo1, 3);
                }
            }
            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                calculaAInd(4);
                if (isLiquida) {
                    calculaLiqui(l_declarante, Declarantes.Hijo2, 4);
                }

            }
            // The joint pass runs after all individual passes because calculaAConj only reads the
            // accumulators they fill.
            if (Irpf2010.isBConjunta()) {
                FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                calculaAConj();
                if (isLiquida) {
                    CalculosRenta.calculaLiquidacionConj();
                }
            }

            // Second liquidation pass per person and for the joint return, run after every first
            // pass has finished.
            calculoAutonomicas(isLiquida);

            // Returns to the return active on entry, then puts back every saved table cursor.
            motor = FuncionesRenta.irDeclaracion(l_declarante);
            motor.move("DLGTRABAJO/DATO", directorioBASE);
            motor.move("INMUEBLES/DATO", lClaveActivaINMUEBLES);
            motor.move("FREATRENTAS/DATO", lClaveActivaFREA);
            motor.move("FRETRFISCAL/DATO", lClaveActivaFRF);
            motor.move("FRETRFISINT/DATO", lClaveActivaFRI);
        }
        return "true";
    }

    /**
     * Resolves the current return on every call and parses the stored text. Empty or non-numeric
     * text throws NumberFormatException, and null throws NullPointerException. calculaAInd catches
     * these per record, while the other callers let them propagate.
     */
    private static double obtenerValorPartidaDob(String _string) {

        Declarantes l_declarante = null;
        try {
            l_declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(l_declarante);
        String dato = motor.obtenerPartidaString(_string);
        return Double.parseDouble(dato);
    }

    /**
     * Null or empty text gives 0, while other non-integer text, such as "1.5", throws
     * NumberFormatException. The partida is read up to three times.
     */
    private static int obtenerValorPartidaInt(String _string) {
        Declarantes l_declarante = null;
        try {
            l_declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(l_declarante);
        if ((motor.obtenerPartidaString(_string) == null)
                || motor.obtenerPartidaString(_string).equals("")) {
            return 0;
        }
        return Integer.parseInt("" + motor.obtenerPartidaString(_string));
    }

    /**
     * Upper cap, the smaller of the two values. For example, limitarS(700, 500) gives 500 and
     * limitarS(400, 500) gives 400.
     */
    private static double limitarS(double _double, double _double2) {
        double ldValor = _double;
        if (ldValor > _double2) {
            ldValor = _double2;
        }
        return ldValor;
    }

    /**
     * Lower bound, the larger of the two values. limitarI(x, 0) turns a negative x into 0.
     */
    private static double limitarI(double _double, double _double2) {
        double ldValor = _double;
        if (ldValor < _double2) {
            ldValor = _double2;
        }
        return ldValor;
    }

    /**
     * Returns the same key once it equals the limit, which is the record count, and this ends the
     * callers' loops. A moveNext that returns the key it was given also ends them.
     */
    private static long siguienteRegistro(long _double, long _double2,
            IMotor motor, String FRETRFISCALDATO2) {
        long ldClave2 = _double;
        if (ldClave2 != _double2) {
            ldClave2 = motor.moveNext(FRETRFISCALDATO2);
        }
        return ldClave2;
    }

    /**
     * calculaRedT
     */
    private static double calculaREDT(double _double, double _double2,
            double _double3, double _double4, double _double5, double _double6,
            double _double7, double _double8, double _double9,
            double _double10, double _double11, double _double12,
            double _double13, double _double14, double _double15,
            double _double16, double _double17, double _double18,
            double _double19, double _double20, double _double21,
            double _double22) {
        // With d = round(first − second), REDT is 2652 if d > 13260 or the second sum exceeds
        // 6500. Otherwise it is 4080 − 0.35 × (d − 9180) when d is above 9180, and 4080 below
        // that. For example, d = 10180 gives 4080 − 350 = 3730.
        double li_REDT = 0.0;

        if (CalculosRenta.redondea(_double - _double2, 2) > 13260
                || CalculosRenta.redondea(_double3
                - _double4
                + _double5
                + _double6
                + _double7
                + _double8
                + _double9
                + _double10
                + _double11
                + _double12
                + _double13
                + _double14
                + _double15
                + _double16
                + _double17
                + _double18
                + _double19 - _double20 + _double21 - _double22, 2) > 6500) {
            li_REDT = 2652;
        } else if (CalculosRenta.redondea(_double - _double2, 2) > 9180
                && CalculosRenta.redondea(_double - _double2, 2) <= 13260) {
            li_REDT = CalculosRenta.redondea(4080 - 0.35
                    * (_double - _double2 - 9180), 2);
        } else {
            li_REDT = 4080;
        }
        // The result is then held between 0 and d. For example, d = 2000 turns 4080 into 2000, and
        // a negative d gives 0.
        li_REDT = limitarI(
                limitarS(li_REDT, CalculosRenta.redondea(_double - _double2, 2)),
                0);
        return li_REDT;
    }

    /**
     * calculaEdad: Edad de cada declarante
     */
    private static int calcularEdad(int _double) {
        // Reads the age partida for person 1 to 4. Any other index, or an empty partida, gives 0.
        int ldEdad = 0;
        if (_double == 1) {
            ldEdad = obtenerValorPartidaInt("EDADD");
        } else if (_double == 2) {
            ldEdad = obtenerValorPartidaInt("EDADC");
        } else if (_double == 3) {
            ldEdad = obtenerValorPartidaInt("EDADH1");
        } else if (_double == 4) {
            ldEdad = obtenerValorPartidaInt("EDADH2");
        }

        return ldEdad;
    }

    /**
     * calculaPL.
     */
    private static int calcularPL(IMotor motor, int _double2, int ldEdad) {
        // Only indexes 1 and 2 have a PL flag, so 3 and 4 always get 0. The flag must read "true"
        // in any case and the age must be 65 or more. Qualifying also raises the joint flag, which
        // is never lowered here.
        int ldPPal = 0;
        String DPPAL_var = "";
        if (_double2 == 1) {
            DPPAL_var = motor.obtenerPartidaString("DPPAL_D");
        } else if (_double2 == 2) {
            DPPAL_var = motor.obtenerPartidaString("DPPAL_C");
        }

        if (DPPAL_var != null
                && (!DPPAL_var.equalsIgnoreCase(""))
                && (DPPAL_var.equalsIgnoreCase("true"))) {
            if (ldEdad >= 65) {
                ldPPal = 1;
                dPLConj = 1;
            }
        }

        return ldPPal;
    }

    /**
     * L=1 -&gt; REDPAL calculaREDPAL
     */
    private static double calculaREDPAL(double _double, double _double2,
            double _double3, double _double4) {
        // Equals REDT only when the flag is 1, then is capped by round(T015 − REDT − T016) and
        // raised to 0. With T015 5000, T016 0 and REDT 4080, the result is 920.
        double liREDPAL = 0;
        if (_double == 1) {
            liREDPAL = _double2;
        }
        liREDPAL = limitarI(limitarS(liREDPAL, CalculosRenta.redondea(_double3
                - _double2 - _double4, 2)), 0);
        return liREDPAL;
    }

    /**
     * calcularMG
     */
    private static int calcularMG(IMotor motor, int _double2) {
        // Reads the MG flag for persons 1 to 4. A value of "true" in any case gives 1 and raises
        // the joint flag.
        int ldMG = 0;
        String DPMG_var = "";
        if (_double2 == 1) {
            DPMG_var = motor.obtenerPartidaString("DPMG_D");
        } else if (_double2 == 2) {
            DPMG_var = motor.obtenerPartidaString("DPMG_C");
        } else if (_double2 == 3) {
            DPMG_var = motor.obtenerPartidaString("DPMG_H1");
        } else if (_double2 == 4) {
            DPMG_var = motor.obtenerPartidaString("DPMG_H2");
        }

        if (DPMG_var != null
                && (!DPMG_var.equalsIgnoreCase(""))
                && (DPMG_var.equalsIgnoreCase("true"))) {
            ldMG = 1;
            dMGConj = 1;
        }

        return ldMG;
    }

    /**
     * calculaREDMO
     */
    private static double calculaREDMO(double _double, double _double2,
            double _double3, double _double4, double _double5) {
        // Equals REDT when the flag is 1, capped by T015 − REDT − REDPAL − T016 without rounding,
        // and at least 0. Continuing the example: 5000 − 4080 − 920 − 0 = 0, so REDMO is 0.
        double liREDMO = 0.0;
        if (_double == 1) {
            liREDMO = _double2;
        }
        liREDMO = limitarI(limitarS(liREDMO, _double4 - _double2 - _double3
                - _double5), 0);
        return liREDMO;
    }

    /**
     * calculaTRABAJO_MINUSVÁLIDO : DPTAD
     */
    private static int calcularTrabajadorDiscap(int _string2) {
        // Returns the raw DPTAD value for persons 1 to 4 and 0 otherwise. A positive value also
        // raises dMINConj to the largest value seen across persons.
        int ldDPTAD = 0;
        int tipoTrabDiscap = 0;
        if (_string2 == 1) {
            tipoTrabDiscap = obtenerValorPartidaInt("DPTAD_D");
        } else if (_string2 == 2) {
            tipoTrabDiscap = obtenerValorPartidaInt("DPTAD_C");
        } else if (_string2 == 3) {
            tipoTrabDiscap = obtenerValorPartidaInt("DPTAD_H1");
        } else if (_string2 == 4) {
            tipoTrabDiscap = obtenerValorPartidaInt("DPTAD_H2");
        }

        if (tipoTrabDiscap > 0) {
            if (tipoTrabDiscap > dMINConj) {
                dMINConj = tipoTrabDiscap;
            }
        }
        ldDPTAD = tipoTrabDiscap;
        return ldDPTAD;
    }

    /**
     * calculaREDDTA.
     */
    private static double calculaREDDTA(int _double, double _double2,
            double _double3, double _double4, double _double5, double _double6) {
        // Value 1 gives 3264 and value 2 gives 7242, and any other value gives 0. The amount is
        // capped by round(T015 − REDT − REDPAL − REDMO − T016) and at least 0.
        double li_REDDTA = 0.0;
        if (_double == 1) {
            li_REDDTA = 3264;
        }
        if (_double == 2) {
            li_REDDTA = 7242;
        }
        li_REDDTA = limitarI(limitarS(li_REDDTA, CalculosRenta.redondea(
                _double5 - _double2 - _double3 - _double4 - _double6, 2)), 0);
        return li_REDDTA;
    }

    /**
     * Writes only when TITCY is empty or matches the holder, and a null TITCY writes nothing. A
     * nonzero amount claims an empty TITCY for the holder. A zero amount writes "0" and clears a
     * matching TITCY.
     */
    private static void escribirDatosRAOCP(IMotor motor, double _double,
            String _string) {
        if (_double != 0) {
            String ltitcy = motor.obtenerPartidaString("TITCY");
            if (ltitcy != null
                    && (ltitcy.equals("") || coincideTitular(ltitcy, _string))) {
                motor.establecerPartida("RAOCP", "" + _double);
                if (ltitcy.equalsIgnoreCase("")) {
                    motor.establecerPartida("TITCY", _string);
                }
            }
        } else {
            String ltitcy = motor.obtenerPartidaString("TITCY");
            if (ltitcy != null
                    && (ltitcy.equals("") || coincideTitular(ltitcy, _string))) {
                motor.establecerPartida("RAOCP", "0");
                if (!ltitcy.equalsIgnoreCase("")) {
                    motor.establecerPartida("TITCY", "");
                }
            }
        }
    }

    /**
     * _double is the work-table position restored before returning, and _double2 is the person
     * index passed to the liquidation rerun at the end.
     */
    private static void escribirDatosPP4(Declarantes l_declarante, IMotor motor,
            long _double, double _pp4, String _string, int _double2) {
        boolean lbPlM = false;
        // Saved so the disability table can be put back after the update loop in the nonzero
        // branch.
        long directorio = motor.getPosicion("IRDISCAPACIDAD/DATO");
        long ll_clave = motor.moveFirst("IRDISCAPACIDAD/DATO");
        long ll_claveAnterior = 0;
        long ll_limite = motor.recordCount("IRDISCAPACIDAD/DATO");
        // For a zero amount, only the first record whose TIT2 matches the holder is changed. Its
        // PP4 becomes 0, and the record is deleted when VNIF is empty and PP0 to PP3 are all zero.
        if (_pp4 == 0) {
            // Borrar cuando PP4 sea 0
            long directorioBase = motor.getPosicion("IRDISCAPACIDAD/DATO");
            long ll_claveB = motor.moveFirst("IRDISCAPACIDAD/DATO");
            ll_claveAnterior = 0;
            long ll_limiteB = motor.recordCount("IRDISCAPACIDAD/DATO");
            while (ll_claveB != ll_claveAnterior) {
                String PP4_DNI = motor.obtenerPartidaString("TIT2");
                if (PP4_DNI != null && !PP4_DNI.equals("")
                        && coincideTitular(PP4_DNI, _string)) {

                    motor.establecerPartida("PP4", "0");
                    lbPlM = true;

                    double _pp0 = 0;
                    double _pp1 = 0;
                    double _pp2 = 0;
                    double _pp3 = 0;
                    // Validacion (PP4=0)
                    if (condiconPP(motor
                            .obtenerPartidaString("VNIF"), obtenerValorPartidaDob("PP0"),
                            obtenerValorPartidaDob("PP1"),
                            obtenerValorPartidaDob("PP2"),
                            obtenerValorPartidaDob("PP3"))) {
                        // Se borra el registro
                        Validaciones.borrarBorrandoEnConjunta(l_declarante,
                                "INDICE_I", "IRDISCAPACIDAD/DATO");
                        // Recomputes the related figures after the record has been deleted.
                        CalculosI.calculaIAporPrevSocialRegMin("true");
                        lbPlM = true;
                    }

                    // Stops at the first matching record, whether or not it was deleted.
                    break;

                }
                ll_claveAnterior = ll_claveB;
                ll_claveB = siguienteRegistro(ll_claveB, ll_limiteB, motor,
                        "IRDISCAPACIDAD/DATO");
            }
            motor.move("IRDISCAPACIDAD/DATO", directorioBase);
            // Puts the work table back where calculaAInd had it before the call.
            motor.move(tabla, _double);
        } else {
            // A nonzero amount updates the first record that matches the holder, or claims the
            // first record with an empty holder. A key of 0 from moveFirst takes the creation
            // branch below.
            if (ll_clave != 0) {
                while (ll_clave != ll_claveAnterior) {
                    String PP4_DNI = motor.obtenerPartidaString("TIT2");
                    if (PP4_DNI != null && !PP4_DNI.equals("")) {
                        if (coincideTitular(PP4_DNI, _string)) {
                            motor.establecerPartida("PP4", "" + _pp4);
                            lbPlM = true;
                            break;
                        }
                    } else {
                        // A record with an empty holder is claimed for this holder. The loop then
                        // stops, so only one record is claimed.
                        motor.establecerPartida("TIT2", _string);
                        motor.establecerPartida("PP4", "" + _pp4);
                        lbPlM = true;
                        break;
                    }
                    ll_claveAnterior = ll_clave;
                    ll_clave = siguienteRegistro(ll_clave, ll_limite, motor,
                            "IRDISCAPACIDAD/DATO");
                }
                motor.move("IRDISCAPACIDAD/DATO", directorio);

            } else {
                // With no records, a joint return counts the family unit's records instead. A
                // holder is written only while fewer than 4 exist.
                if (Irpf2010.isBConjunta()) {
                    ll_limite = FuncionesRenta.irDeclaracion(
                            Declarantes.UnidadFamiliar).recordCount(
                            "IRDISCAPACIDAD/DATO");
                }
                motor = FuncionesRenta.irDeclaracion(l_declarante);
                if (ll_limite < 4) {
                    // Written through the active return without moving the cursor.
                    motor.establecerPartida("TIT2", _string);
                    motor.establecerPartida("PP4", "" + _pp4);
                    lbPlM = true;
                }

            }
            motor.move(tabla, _double);
        }
        // After any PP4 change, the person's liquidation is rerun from a fresh CalculosL state.
        // The disability state check then runs once per record, and the cursor is restored.
        if (lbPlM) {
            CalculosL.inicializaValores();
            CalculosL.calculosPrevios();
            CalculosRenta.calculaLiquidacionInd(_double2, true);

            // Recorrer tabla IRDISCAPACIDAD
            long lClaveActivaIRDISCAP = motor
                    .getPosicion("IRDISCAPACIDAD/DATO");
            ll_clave = motor.moveFirst("IRDISCAPACIDAD/DATO");
            ll_claveAnterior = 0;
            ll_limite = motor.recordCount("IRDISCAPACIDAD/DATO");
            while (ll_clave != ll_claveAnterior) {
                ValidacionesI.estadosRegimenMinusvalidos();
                // Avanzo registro
                ll_claveAnterior = ll_clave;
                ll_clave = siguienteRegistro(ll_clave, ll_limite, motor,
                        "IRDISCAPACIDAD/DATO");
            }
            motor.move("IRDISCAPACIDAD/DATO", lClaveActivaIRDISCAP);
        }

    }

    /**
     * True only when VNIF is empty and all four amounts are exactly zero, which is the condition
     * for deleting the record.
     */
    private static boolean condiconPP(String _vnif, double _double,
            double _double2, double _double3, double _double4) {

        return _vnif.equalsIgnoreCase("") && _double == 0 && _double2 == 0
                && _double3 == 0 && _double4 == 0;
    }

    /**
     * Acumula valor de PP3 (1), PP4 (2), IMP3 (3) y RAOCP (4)
     */
    private static void calculaPlanes() {
        // REGIMEN 1 adds the record's IEIP to PP3, 2 to PP4, 3 to IMP3 and 4 to RAOCP. Other
        // values add nothing.
        int lDato = obtenerValorPartidaInt("REGIMEN");
        if (lDato > 0) {
            double ldIEIP = obtenerValorPartidaDob("IEIP");
                if (lDato == 1) { // "PP3"
                    dPP3 += ldIEIP;
                } else if (lDato == 4) { // "RAOCP"
                    dRAOCP += ldIEIP;
                } else if (lDato == 2) { // "PP4"
                    dPP4 += ldIEIP;
                } else if (lDato == 3) { // "IMP3"
                    dIMP3 += ldIEIP;
                }
        } else {

            dPP3 += 0.0;
            dRAOCP += 0.0;
            dPP4 += 0.0;
            dIMP3 += 0.0;

        }

    }

    /**
     * calculaRCIM
     */
    private static double calculaRCIM(double rmc, double rn, double redArr,
            double redIrr, double lidRCIM) {

        // Adds rmc when it is positive and exceeds rn − redArr − redIrr, and adds rn otherwise.
        // For example, rmc 1000, rn 1500 and redArr 600 give 900 < 1000, so 1000 is added. An rmc
        // of 0 adds rn.
        double ldRCIMSumaRed = lidRCIM;

        // Rendimiento neto de inmuebles
        if ((rmc > 0) && ((rn - redArr - redIrr) < rmc)) {
            ldRCIMSumaRed += rmc;
        } else {
            ldRCIMSumaRed += rn;
        }
        return ldRCIMSumaRed;
    }

    private static void calculaLiqui(Declarantes l_declarante,
            Declarantes _declarante, int _integer) {
        // calculosA reaches this only with a non-null l_declarante. True marks the person whose
        // return was active on entry.
        if (l_declarante.equals(_declarante)) {
            CalculosRenta.calculaLiquidacionInd(_integer, true);
        } else {
            CalculosRenta.calculaLiquidacionInd(_integer, false);
        }
    }

    private static void calculoAutonomicas(boolean isLiquida) {

        // Switches to each present person's return even when isLiquida is false, so the active
        // return afterwards is the last one visited.
        FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        if (isLiquida) {
            CalculosRenta.calculaLiquidacion2Ind(1);
        }
        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            if (isLiquida) {
                CalculosRenta.calculaLiquidacion2Ind(2);
            }
        }
        if (Irpf2010.isBHijo1()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            if (isLiquida) {
                CalculosRenta.calculaLiquidacion2Ind(3);
            }
        }

        if (Irpf2010.isBHijo2()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            if (isLiquida) {
                CalculosRenta.calculaLiquidacion2Ind(4);
            }
        }
        if (Irpf2010.isBConjunta()) {
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (isLiquida) {
                CalculosRenta.calculaLiquidacion2Conj();
            }
        }

    }

    private static void escribirPP3(IMotor motor, String _string,
            String _string2, String _string3) {
        // A nonzero total writes the amount and the holder label. Zero writes "0" and an empty
        // holder.
        if (dPP3 != 0) {
            motor.establecerPartida(_string, "" + dPP3);
            motor.establecerPartida(_string2, _string3);
        } else {
            motor.establecerPartida(_string, "0");
            motor.establecerPartida(_string2, "");
        }
    }

    private static void escribirIMP3(IMotor motor, String _string,
            String _string2, String _string3) {
        // The argument roles are swapped compared with escribirPP3: the first name receives the
        // holder label and the second receives the amount.
        if (dIMP3 != 0) {
            motor.establecerPartida(_string, _string3);
            motor.establecerPartida(_string2, "" + dIMP3);
        } else {
            motor.establecerPartida(_string, "");
            motor.establecerPartida(_string2, "0");
        }
    }

    private static void calculaReducciones(IMotor motor, double _double,
            double _double2, int _integer) {
        // Individual counterpart of the reduction steps in calculaAConj. _double is T015, _double2
        // is T016, and _integer is the person index that picks the age and flag partidas.
        double li_Reduccion = 0;
        double ldRCIMSumRedT000 = 0.0;
        double ldRCIMSumRedT005 = 0.0;
        double ldRCIMSumRedT006 = 0.0;
        double ldRCIMSumRedT007 = 0.0;
        double ldRCIMSumRedT008 = 0.0;
        double ldRCIMSumRedT009 = 0.0;
        double ldRCIMSumRedT010 = 0.0;
        double ldRCIMSumRedT011 = 0.0;

        // Datos Iniciales: B1RN,B1RED,B2RN,IRIM y RCIM
        double lb1rn = obtenerValorPartidaDob("B1RN");
        double lb1red = obtenerValorPartidaDob("B1RED");
        double lb2rn = obtenerValorPartidaDob("B2RN");
        double ldIRIM = obtenerValorPartidaDob("IRIM");

        double liRCIM = 0.0;
        double ldRCIMSumaRedT003 = 0.0;
        double ldRCIMSumaRedT004 = 0.0;
        double ldRCIMSumaRedT005 = 0.0;
        double ldRCIMSumaRedT012 = 0.0;
        double ldRCIMSumaRedT013 = 0.0;
        double ldRCIMSumaRedT014 = 0.0;
        double ldRCIMSumaRedT015 = 0.0;

        long lClaveActivaINMUEBLES = motor
                .getPosicion("INMUEBLES/DATO");
        long ll_claveAnterior = 0;
        long ll_clave = motor.moveFirst("INMUEBLES/DATO");
        long ll_limite = motor.recordCount("INMUEBLES/DATO");
        // Inmuebles
        while (ll_clave != ll_claveAnterior) {

            // RMC,RN,REDARR,REDIRR
            double ldC_RMC = obtenerValorPartidaDob("C_RMC");
            double ldC_RN = obtenerValorPartidaDob("C_RN");
            double ldC_REDARR = obtenerValorPartidaDob("C_REDARR");
            double ldC_REDIRR = obtenerValorPartidaDob("C_REDIRR");
            liRCIM = calculaRCIM(ldC_RMC, ldC_RN, ldC_REDARR, ldC_REDIRR,
                    liRCIM);

            // Avanzo registro
            ll_claveAnterior = ll_clave;
            ll_clave = siguienteRegistro(ll_clave, ll_limite, motor,
                    "INMUEBLES/DATO");
        }

        // Volver a clave activa
        motor.move("INMUEBLES/DATO", lClaveActivaINMUEBLES);

        ldRCIMSumaRedT003 = FuncionesRenta.sumaPartidas(new Object[] { "T131",
                "E1REGESTDIR/DATO" });

        ldRCIMSumaRedT004 = FuncionesRenta.sumaPartidas(new Object[] { "E4AL",
                "E2REGESTOBJ/DATO" });

        ldRCIMSumaRedT005 = FuncionesRenta.sumaPartidas(new Object[] { "E5AK",
                "E3REGESTAGR/DATO" });

        // Calculo
        lClaveActivaINMUEBLES = motor.getPosicion("FREATRENTAS/DATO");
        ll_claveAnterior = 0;
        ll_clave = motor.moveFirst("FREATRENTAS/DATO");
        ll_limite = motor.recordCount("FREATRENTAS/DATO");
        // Recorrer tabla Frea hasta obtener F1EA/F1ED/F1EE/F1EH
        while (ll_clave != ll_claveAnterior) {

            ldRCIMSumRedT008 += obtenerValorPartidaDob("F1EA");

            ldRCIMSumRedT009 += obtenerValorPartidaDob("F1ED");
            ldRCIMSumRedT010 += obtenerValorPartidaDob("F1EE");
            ldRCIMSumRedT011 += obtenerValorPartidaDob("F1EH");

            // Avanzo registro
            ll_claveAnterior = ll_clave;
            ll_clave = siguienteRegistro(ll_clave, ll_limite, motor,
                    "FREATRENTAS/DATO");
        }

        // Volver a clave activa
        motor.move("FREATRENTAS/DATO", lClaveActivaINMUEBLES);

        ldRCIMSumaRedT012 = obtenerValorPartidaDob("T245");
        ldRCIMSumaRedT013 = obtenerValorPartidaDob("T255");
        ldRCIMSumaRedT014 = obtenerValorPartidaDob("T265");
        ldRCIMSumaRedT015 = obtenerValorPartidaDob("T275");
        ldRCIMSumRedT000 = obtenerValorPartidaDob("SUMAGG");
        ldRCIMSumRedT005 = obtenerValorPartidaDob("SUMAPG");
        ldRCIMSumRedT006 = obtenerValorPartidaDob("SUMAGA");
        ldRCIMSumRedT007 = obtenerValorPartidaDob("SUMAPA");

        // The second threshold in calculaREDT uses this person's own property, regime and rent
        // totals.
        li_Reduccion = calculaREDT(_double, _double2, lb1rn, lb1red, lb2rn,
                ldIRIM, liRCIM, ldRCIMSumaRedT003,
                ldRCIMSumaRedT004, ldRCIMSumaRedT005, ldRCIMSumRedT008,
                ldRCIMSumRedT009, ldRCIMSumRedT010, ldRCIMSumRedT011,
                ldRCIMSumaRedT012, ldRCIMSumaRedT013, ldRCIMSumaRedT014,
                ldRCIMSumaRedT015, ldRCIMSumRedT000, ldRCIMSumRedT005,
                ldRCIMSumRedT006, ldRCIMSumRedT007);

        // Calculo Edad
        double ldEdad = calcularEdad(_integer);

        // The age is converted to int for the test against 65. Only persons 1 and 2 can return 1
        // here.
        double lPL = calcularPL(motor, _integer, (int) ldEdad);
        double lREDPAL = calculaREDPAL(lPL, li_Reduccion, _double, _double2);

        // This call also raises the joint MG flag used later by calculaAConj.
        double lMG = calcularMG(motor, _integer);
        double GmoREDMO = calculaREDMO(lMG, li_Reduccion, lREDPAL, _double,
                _double2);

        // DPTAD
        double ldDPTAD = calcularTrabajadorDiscap(_integer);
        // This call also updates dMINConj, so the joint pass sees the highest DPTAD value.
        double lREDDTA = calculaREDDTA((int) ldDPTAD, li_Reduccion, lREDPAL,
                GmoREDMO, _double, _double2);
        motor.establecerPartida("REDT", "" + li_Reduccion);
        motor.establecerPartida("REDPAL", "" + lREDPAL);
        motor.establecerPartida("REDMO", "" + GmoREDMO);
        motor.establecerPartida("REDDTA", "" + lREDDTA);

        // For the example above: 5000 − 0 − 4080 − 920 − 0 − 0 = 0.
        double ldRedondea = CalculosRenta.redondea(_double - _double2
                - li_Reduccion - lREDPAL - GmoREDMO - lREDDTA, 2);
        motor.establecerPartida("T021", "" + ldRedondea);
    }

    // Índice de coincidencia que permite comparación para las diferentes
    // notaciones del titular
    private static boolean coincideTitular(String _titular1, String _titular2) {
        // A leading D or C decides the match first, then a trailing 1 or 2. For example, "HIJO 1"
        // and "H1" match because both end in 1, while "D2" and "X2" do not because the D test
        // wins. Any other first value gives false.
        boolean lbIndice = false;
        if (_titular1.startsWith("D")) {
            lbIndice = _titular2.startsWith("D");
        } else if (_titular1.startsWith("C")) {
            lbIndice = _titular2.startsWith("C");
        } else if (_titular1.endsWith("1")) {
            lbIndice = _titular2.endsWith("1");
        } else if (_titular1.endsWith("2")) {
            lbIndice = _titular2.endsWith("2");
        }
        return lbIndice;
    }

}
