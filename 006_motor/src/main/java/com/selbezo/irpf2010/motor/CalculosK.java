/*
 * Computes excess amounts for boxes T6410/T6411, T6510–T6513, T6610/T6611 and T6710/T6711 from
 * partidas held in per-member declaration engines. Each amount is written with partidaModificada,
 * and a holder label goes into a matching EXTIT field. Each public calculation finds the current
 * declaration and switches engines with FuncionesRenta.irDeclaracion before reading. Reads go
 * through obtenerValorPartida, which re-resolves the current declaration on every call, so the
 * order of those switches decides where each value comes from. In joint mode a second pass shares
 * the family unit's limit among members and writes into the UnidadFamiliar engine. Static fields
 * carry running sums from obtenerPartidas and calculosD671 back to their callers, and calculosK
 * runs the four calculations in a fixed order.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 *
 * La clase CalculosK
 *
 */
public final class CalculosK {

    /**
     * Running sums shared with obtenerPartidas: dPPROAPPROE is the total of PPROA and PPROE
     * amounts for the pass in progress, and the D/C suffixed fields split those amounts by holder.
     * calculaKExcPatriProtDiscap zeroes them all before its first obtenerPartidas call.
     */
    private static double dPPROAPPROE = 0;
    private static double dPPROAD = 0;
    private static double dPPROAC = 0;
    private static double dPPROED = 0;
    private static double dPPROEC = 0;
    private static double dAPORO = 0;
    /**
     * Shares and results of calculosD671; calculaKExcDeportistas zeroes all four before any of its
     * calls, so a share not recomputed in a run stays 0.
     */
    private static double dT617D = 0;
    private static double dT617C = 0;
    private static double dT671D = 0;
    private static double dT671C = 0;

    /**
     * Only static members are used, so no instance is ever created.
     */
    private CalculosK() {
    }

    /**
     * Hijo1 and Hijo2 get nothing. Otherwise the member's own box is min(round(RGEA + RGAP − T611,
     * 2), RGAP): with RGEA 1000, RGAP 500 and T611 1200 that is min(300, 500) = 300, and with T611
     * 0 it is capped at 500. In joint mode the family unit's T611 is then shared between both
     * spouses and written to the UnidadFamiliar engine.
     */
    public static String calculaKExcAporPrevSocialRG() {

        //Calculos DPF - K
        Declarantes dq = null;
        try {
            dq = FuncionesRenta.cualDeclaracion();
        } catch (Exception primeraExc) {
            AEATLogger.getLogger().fatal(primeraExc);
        }
        // This engine is replaced in both member branches; it only stays as selected here when dq
        // is neither Declarante, UnidadFamiliar nor Conyuge.
        IMotor motPpal = FuncionesRenta.irDeclaracion(dq); //motor declaracion actual

        // An exception from cualDeclaracion is only logged, so this comparison needs a non-null dq
        // from the lines above.
        if (dq.equals(Declarantes.Hijo1) || dq.equals(Declarantes.Hijo2)) { //no procede
            return "true";
        }

        //Partidas
        double dRGEA = 0;
        double dRGAP = 0;
        double dT611 = 0;
        double dRGAPAux1 = 0;
        double dRGAPAux2 = 0;
        double dRSUMAD_D = 0;
        double dRGEALI_D = 0;
        double dRGEALID_D = 0;
        double dRGEALIO_D = 0;
        double dRSUMAD_C = 0;
        double dRGEALI_C = 0;
        double dRGEALID_C = 0;
        double dRGEALIO_C = 0;
        double dT6410 = 0;
        double dT6411 = 0;

        //move a la ficha que estemos
        if (dq.equals(Declarantes.Declarante) || dq.equals(Declarantes.UnidadFamiliar)) {

            // The family unit computes from the declarante's figures, so UnidadFamiliar is
            // redirected to the Declarante engine before the three reads below.
            motPpal = FuncionesRenta.irDeclaracion(Declarantes.Declarante); //motor declarante

            dRGEA = obtenerValorPartida("RGEA0");
            dRGAP = obtenerValorPartida("RGAP0");
            dT611 = obtenerValorPartida("T611");

            //Obtengo dRGAP de declaración e uxiliar de conyuge
            if (Irpf2010.isBConjunta()) {

                // In joint mode the declarante's RGAP0 doubles as the first spouse's base, and the
                // RSUMAD/RGEALI figures feed the proportional split done later against the unit's
                // T611.
                dRGAPAux1 = dRGAP;
                dRSUMAD_D = obtenerValorPartida("RSUMAD0");
                dRGEALI_D = obtenerValorPartida("RGEALI1"); //le meto las aeat?
                dRGEALID_D = obtenerValorPartida("RGEALID");
                dRGEALIO_D = obtenerValorPartida("RGEALIO");

                // Without a conyuge declaration the conyuge figures stay 0, which makes the joint
                // split give everything to the declarante.
                if (Irpf2010.isBConyuge()) {

                    // Switching engines here changes which declaration obtenerValorPartida reads,
                    // so the five reads below come from the conyuge.
                    motPpal = FuncionesRenta.irDeclaracion(Declarantes.Conyuge); //motor cónyuge
                    dRGAPAux2 = obtenerValorPartida("RGAP1");
                    dRSUMAD_C = obtenerValorPartida("RSUMAD1");
                    dRGEALI_C = obtenerValorPartida("RGEALI1"); //le meto las aeat?
                    dRGEALID_C = obtenerValorPartida("RGEALID");
                    dRGEALIO_C = obtenerValorPartida("RGEALIO");

                    // Switches back so the writes at the end of the method target the declaration
                    // that was current on entry.
                    motPpal = FuncionesRenta.irDeclaracion(dq); //motor principal
                }
            }

        } else if (dq.equals(Declarantes.Conyuge)) {

            // The conyuge branch reads RGEA1/RGAP1, the conyuge-suffixed codes, from its own
            // engine.
            motPpal = FuncionesRenta.irDeclaracion(Declarantes.Conyuge); //motor cónyuge

            dRGEA = obtenerValorPartida("RGEA1");
            dRGAP = obtenerValorPartida("RGAP1");
            dT611 = obtenerValorPartida("T611");

            //Obtengo dRGAP de declaración e uxiliar de conyuge
            if (Irpf2010.isBConjunta()) {

                // Mirror of the declarante branch: own figures first, then the declarante's read
                // after switching engines, then back to dq.
                dRGAPAux2 = dRGAP;
                dRSUMAD_C = obtenerValorPartida("RSUMAD1");
                dRGEALI_C = obtenerValorPartida("RGEALI1"); //le meto las aeat?
                dRGEALID_C = obtenerValorPartida("RGEALID");
                dRGEALIO_C = obtenerValorPartida("RGEALIO");

                // The return value is not needed; the switch only redirects the following reads to
                // the declarante.
                motPpal = FuncionesRenta.irDeclaracion(Declarantes.Declarante); //motor declarante

                dRGAPAux1 = obtenerValorPartida("RGAP0");
                dRSUMAD_D = obtenerValorPartida("RSUMAD0");
                dRGEALI_D = obtenerValorPartida("RGEALI1"); //le meto las aeat?
                dRGEALID_D = obtenerValorPartida("RGEALID");
                dRGEALIO_D = obtenerValorPartida("RGEALIO");

                motPpal = FuncionesRenta.irDeclaracion(dq); //motor principal
            }
        }

        //Calculos
        dT6410 = CalculosK.limitarValorS(CalculosRenta.redondea(dRGEA + dRGAP - dT611, 2), dRGAP);
        // Both writers get bCondicion true, so only the one matching dq writes: a Declarante run
        // fills T6410, a Conyuge run fills T6411, and a UnidadFamiliar run writes neither here.
        CalculosK.escribirDatos641D(motPpal, dq, dT6410, true);
        CalculosK.escribirDatos641C(motPpal, dq, dT6410, true);
        if (Irpf2010.isBConjunta()) {
            // Selecting the UnidadFamiliar engine first makes the T611 read below return the
            // unit's value, not a member's.
            IMotor motPpal2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar); //motor p.unificada

            //Datos conjunta
            double dT611UF = obtenerValorPartida("T611");

            //Calculos
            double dT6410Aux1 = dRSUMAD_D - dRGEALI_D - dRGEALID_D - dRGEALIO_D;
            // Each Aux value is a spouse's RSUMAD minus their three RGEALI amounts and serves only
            // as a weight for sharing the unit's remaining T611.
            double dT6410Aux2 = dRSUMAD_C - dRGEALI_C - dRGEALID_C - dRGEALIO_C;

            // When the RGEALI amounts of both spouses already reach the unit's T611, nothing
            // remains to share and each spouse keeps their full RGAP.
            if (CalculosRenta.redondea(dRGEALI_D + dRGEALID_D + dRGEALIO_D + dRGEALI_C + dRGEALID_C + dRGEALIO_C, 2) >= dT611UF) {
                dT6410 = dRGAPAux1;
                dT6411 = dRGAPAux2;
            } else {
                // Otherwise the remainder is split by the weights: remainder 600 with weights 300
                // and 100 gives 450 and 150, subtracted from each spouse's RGAP.
                double dAux = dT611UF - dRGEALI_D - dRGEALID_D - dRGEALIO_D - dRGEALI_C - dRGEALID_C - dRGEALIO_C;
                double dRestoAux1 = 0;
                double dRestoAux2 = 0;
                // A zero or negative weight total leaves both shares at 0, which also avoids
                // dividing by zero.
                if ((dT6410Aux1 + dT6410Aux2) > 0) {
                    dRestoAux1 = dAux * dT6410Aux1 / (dT6410Aux1 + dT6410Aux2);
                    dRestoAux2 = dAux * dT6410Aux2 / (dT6410Aux1 + dT6410Aux2);
                }
                dT6410 = dRGAPAux1 - dRestoAux1;
                dT6411 = dRGAPAux2 - dRestoAux2;
            }

            // bCondicion false makes both writers write unconditionally into the unit engine,
            // whatever dq is.
            CalculosK.escribirDatos641D(motPpal2, dq, dT6410, false);
            CalculosK.escribirDatos641C(motPpal2, dq, dT6411, false);
        }
        //move a la ficha que estemos
        motPpal = FuncionesRenta.irDeclaracion(dq);
        return "true";
    }

    /**
     * For the current declaration it sums PP0, PP1, IPPMIMI and IPPMIPA over every
     * IRDISCAPACIDAD/DATO record. It then writes min(sum − T613, IPPMIMI + IPPMIPA) to that
     * member's box among T6510–T6513. In joint mode it sums each present member, caps those sums,
     * shares the unit's T613 and writes all four boxes on the UnidadFamiliar engine.
     */
    public static String calculaKExcAporPrevSocialRegMin() {

        //Calculos DPF - K
        Declarantes dq = null;
        try {
            dq = FuncionesRenta.cualDeclaracion();
        } catch (Exception primeraExc) {
            AEATLogger.getLogger().fatal(primeraExc);
        }
        IMotor motPpal = FuncionesRenta.irDeclaracion(dq); //motor declaracion actual
        long cont;
        String strTabla = "IRDISCAPACIDAD/DATO";
        // Remembers the current record key so the walk below can restore it.
        long arrayGuardaPCursor = motPpal.getPosicion(strTabla);
        motPpal.move(strTabla, arrayGuardaPCursor);

        //Partidas
        double dPP0Decl = 0;
        double dPP1Decl = 0;
        double dIPPMIMIDecl = 0;
        double dIPPMIPADecl = 0;
        double dT613Decl = 0;
        double dPP0DeclConj = 0;
        double dPP1DeclConj = 0;
        double dIPPMIMIDeclConj = 0;
        double dIPPMIPADeclConj = 0;
        double dIPPMIMIDeclConjAux = 0;
        double dIPPMIPADeclConjAux = 0;
        double dPP0Cony = 0;
        double dPP1Cony = 0;
        double dIPPMIMICony = 0;
        double dIPPMIPACony = 0;
        double dIPPMIMIConyAux = 0;
        double dIPPMIPAConyAux = 0;
        double dPP0Hijo1 = 0;
        double dPP1Hijo1 = 0;
        double dIPPMIMIHijo1 = 0;
        double dIPPMIPAHijo1 = 0;
        double dIPPMIMIHijo1Aux = 0;
        double dIPPMIPAHijo1Aux = 0;
        double dPP0Hijo2 = 0;
        double dPP1Hijo2 = 0;
        double dIPPMIMIHijo2 = 0;
        double dIPPMIPAHijo2 = 0;
        double dIPPMIMIHijo2Aux = 0;
        double dIPPMIPAHijo2Aux = 0;
        double dT613 = 0;

        //Datos declaracion actual
        dT613Decl = obtenerValorPartida("T613");

        strTabla = "IRDISCAPACIDAD/DATO";
        // moveFirst returns the first key; if it returns 0 the loop never runs, because the marker
        // cont also starts at 0.
        long arrayGuardaPCont = motPpal.moveFirst(strTabla);
        long arrayGuardaContNumReg = motPpal.recordCount(strTabla);
        cont = 0;
        // The loop ends when registrosiguiente returns the same key twice, which happens once the
        // key equals the recordCount value.
        while (arrayGuardaPCont != cont) {
            cont = arrayGuardaPCont;

            dPP0Decl = dPP0Decl + obtenerValorPartida("PP0");
            dPP1Decl = dPP1Decl + obtenerValorPartida("PP1");
            dIPPMIMIDecl = dIPPMIMIDecl + obtenerValorPartida("IPPMIMI");
            dIPPMIPADecl = dIPPMIPADecl + obtenerValorPartida("IPPMIPA");

            // Each pass reads the four partidas at the record the cursor points to, so advancing
            // before the next read is what moves the sums to the following record.
            arrayGuardaPCont = registrosiguiente(motPpal, arrayGuardaPCont, arrayGuardaContNumReg, strTabla);
        }
        motPpal.move(strTabla, arrayGuardaPCursor);

        // Example: PP0 5000, PP1 0, IPPMIMI 2000, IPPMIPA 1000 and T613 4000 give min(4000, 3000)
        // = 3000.
        dT613 = CalculosK.limitarValorS(dPP0Decl + dPP1Decl + dIPPMIMIDecl + dIPPMIPADecl - dT613Decl, dIPPMIMIDecl + dIPPMIPADecl);
        // bCondicion true lets only the writer matching dq write; a UnidadFamiliar run writes none
        // of the four here.
        CalculosK.escribirDatos651D(motPpal, dq, dT613, true);
        CalculosK.escribirDatos651C(motPpal, dq, dT613, true);
        CalculosK.escribirDatos651H1(motPpal, dq, dT613, true);
        CalculosK.escribirDatos651H2(motPpal, dq, dT613, true);


        // Members whose flag is false keep all their sums at 0 and so take no part in the sharing
        // below.
        if (Irpf2010.isBConjunta()) {
            //Datos declarante
            IMotor motPpal1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante); //motor declarante
            // Each member's table cursor is saved in cont and restored after its walk. The current
            // declaration's own cursor stays in arrayGuardaPCursor for the move at the end.
            cont = motPpal1.obtenerClaveActiva(strTabla); //obtencion cursor
            arrayGuardaPCont = motPpal1.moveFirst(strTabla);
            arrayGuardaContNumReg = motPpal1.recordCount(strTabla);
            long cont1Aux = 0;
            while (arrayGuardaPCont != cont1Aux) {
                cont1Aux = arrayGuardaPCont;

                dPP0DeclConj = dPP0DeclConj + obtenerValorPartida("PP0");
                dPP1DeclConj = dPP1DeclConj + obtenerValorPartida("PP1");
                dIPPMIMIDeclConj = dIPPMIMIDeclConj + obtenerValorPartida("IPPMIMI");
                dIPPMIPADeclConj = dIPPMIPADeclConj + obtenerValorPartida("IPPMIPA");

                arrayGuardaPCont = registrosiguiente(motPpal1, arrayGuardaPCont, arrayGuardaContNumReg, strTabla);
            }
            motPpal1.move(strTabla, cont); //queda en posicion donde estaba
            // PP0 is capped at 24250 and PP1 at 10000, and the IPP amounts may only fill what is
            // left under each cap: PP0 20000 with IPPMIMI 6000 gives a capped IPPMIMI of 4250.
            dPP0DeclConj = CalculosK.limitarValorS(dPP0DeclConj, 24250);
            dPP1DeclConj = CalculosK.limitarValorS(dPP1DeclConj, 10000);
            dIPPMIMIDeclConjAux = CalculosK.limitarValorS(dIPPMIMIDeclConj, 24250 - dPP0DeclConj);
            dIPPMIPADeclConjAux = CalculosK.limitarValorS(dIPPMIPADeclConj, 10000 - dPP1DeclConj);

            //Datos conyuge
            if (Irpf2010.isBConyuge()) {
                // The conyuge, Hijo1 and Hijo2 blocks repeat the declarante walk on their own
                // engines with the same caps.
                IMotor motPpal2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge); //motor cónyuge
                cont = motPpal2.obtenerClaveActiva(strTabla); //obtencion cursor
                arrayGuardaPCont = motPpal2.moveFirst(strTabla);
                arrayGuardaContNumReg = motPpal2.recordCount(strTabla);
                long cont2Aux = 0;
                while (arrayGuardaPCont != cont2Aux) {
                    cont2Aux = arrayGuardaPCont;

                    dPP0Cony = dPP0Cony + obtenerValorPartida("PP0");
                    dPP1Cony = dPP1Cony + obtenerValorPartida("PP1");
                    dIPPMIMICony = dIPPMIMICony + obtenerValorPartida("IPPMIMI");
                    dIPPMIPACony = dIPPMIPACony + obtenerValorPartida("IPPMIPA");

                    arrayGuardaPCont = registrosiguiente(motPpal2, arrayGuardaPCont, arrayGuardaContNumReg, strTabla);
                }
                motPpal2.move(strTabla, cont); //queda en posicion donde estaba
                dPP0Cony = CalculosK.limitarValorS(dPP0Cony, 24250);
                dPP1Cony = CalculosK.limitarValorS(dPP1Cony, 10000);
                dIPPMIMIConyAux = CalculosK.limitarValorS(dIPPMIMICony, 24250 - dPP0Cony);
                dIPPMIPAConyAux = CalculosK.limitarValorS(dIPPMIPACony, 10000 - dPP1Cony);
            }

            //Datos Hijo1
            if (Irpf2010.isBHijo1()) {
                IMotor motPpal3 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1); //motor hijo1
                cont = motPpal3.obtenerClaveActiva(strTabla); //obtencion cursor
                arrayGuardaPCont = motPpal3.moveFirst(strTabla);
                arrayGuardaContNumReg = motPpal3.recordCount(strTabla);
                long cont3Aux = 0;
                while (arrayGuardaPCont != cont3Aux) {
                    cont3Aux = arrayGuardaPCont;

                    dPP0Hijo1 = dPP0Hijo1 + obtenerValorPartida("PP0");
                    dPP1Hijo1 = dPP1Hijo1 + obtenerValorPartida("PP1");
                    dIPPMIMIHijo1 = dIPPMIMIHijo1 + obtenerValorPartida("IPPMIMI");
                    dIPPMIPAHijo1 = dIPPMIPAHijo1 + obtenerValorPartida("IPPMIPA");

                    arrayGuardaPCont = registrosiguiente(motPpal3, arrayGuardaPCont, arrayGuardaContNumReg, strTabla);
                }
                motPpal3.move(strTabla, cont); //queda en posicion donde estaba
                dPP0Hijo1 = CalculosK.limitarValorS(dPP0Hijo1, 24250);
                dPP1Hijo1 = CalculosK.limitarValorS(dPP1Hijo1, 10000);
                dIPPMIMIHijo1Aux = CalculosK.limitarValorS(dIPPMIMIHijo1, 24250 - dPP0Hijo1);
                dIPPMIPAHijo1Aux = CalculosK.limitarValorS(dIPPMIPAHijo1, 10000 - dPP1Hijo1);
            }

            //Datos Hijo2
            if (Irpf2010.isBHijo2()) {
                IMotor motPpal4 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2); //motor hijo2
                cont = motPpal4.obtenerClaveActiva(strTabla); //obtencion cursor
                arrayGuardaPCont = motPpal4.moveFirst(strTabla);
                arrayGuardaContNumReg = motPpal4.recordCount(strTabla);
                long cont4Aux = 0;
                while (arrayGuardaPCont != cont4Aux) {
                    cont4Aux = arrayGuardaPCont;

                    dPP0Hijo2 = dPP0Hijo2 + obtenerValorPartida("PP0");
                    dPP1Hijo2 = dPP1Hijo2 + obtenerValorPartida("PP1");
                    dIPPMIMIHijo2 = dIPPMIMIHijo2 + obtenerValorPartida("IPPMIMI");
                    dIPPMIPAHijo2 = dIPPMIPAHijo2 + obtenerValorPartida("IPPMIPA");

                    arrayGuardaPCont = registrosiguiente(motPpal4, arrayGuardaPCont, arrayGuardaContNumReg, strTabla);
                }
                motPpal4.move(strTabla, cont); //queda en posicion donde estaba
                dPP0Hijo2 = CalculosK.limitarValorS(dPP0Hijo2, 24250);
                dPP1Hijo2 = CalculosK.limitarValorS(dPP1Hijo2, 10000);
                dIPPMIMIHijo2Aux = CalculosK.limitarValorS(dIPPMIMIHijo2, 24250 - dPP0Hijo2);
                dIPPMIPAHijo2Aux = CalculosK.limitarValorS(dIPPMIPAHijo2, 10000 - dPP1Hijo2);
            }

            // Selected before the T613 read so it returns the unit's value.
            IMotor motPpal2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar); //motor p.unificada

            //Datos unidad
            dT613 = obtenerValorPartida("T613");

            //Calculos
            double dAux = 0;
            double dAuxP0 = 0;
            // Sum of the capped IPP amounts of all members, used as the divisor of the
            // proportional split.
            double dImporteAux4 = CalculosRenta.redondea(dIPPMIMIDeclConjAux + dIPPMIPADeclConjAux + dIPPMIMIConyAux + dIPPMIPAConyAux + dIPPMIMIHijo1Aux + dIPPMIPAHijo1Aux + dIPPMIMIHijo2Aux + dIPPMIPAHijo2Aux, 2);
            // Sum of the capped PP amounts of all members, compared with the unit's T613.
            double dAuxM = CalculosRenta.redondea(dPP0DeclConj + dPP1DeclConj + dPP0Cony + dPP1Cony + dPP0Hijo1 + dPP1Hijo1 + dPP0Hijo2 + dPP1Hijo2, 2);
            double dImporteDecl;
            double dImporteCony;
            double dImporteHijo1;
            double dImporteHijo2;

            // With no capped IPP amounts, or PP sums already covering T613, each member keeps its
            // uncapped IPPMIMI + IPPMIPA; the zero check also keeps the divisor below from being
            // 0.
            if (dImporteAux4 == 0 || (dAuxM >= dT613)) {
                dImporteDecl = dIPPMIMIDeclConj + dIPPMIPADeclConj;
                dImporteCony = dIPPMIMICony + dIPPMIPACony;
                dImporteHijo1 = dIPPMIMIHijo1 + dIPPMIPAHijo1;
                dImporteHijo2 = dIPPMIMIHijo2 + dIPPMIPAHijo2;
            } else {
                //reparto del exceso en proporcion a los importes limitados
                dAux = dT613 - dAuxM;
                // Each member loses round(remainder × own capped IPP / total capped IPP, 2): T613
                // 5000 and PP total 3000 give 2000, split 1500 and 500 for capped shares 3000 and
                // 1000.
                dAuxP0 = CalculosRenta.redondea(dAux * (dIPPMIMIDeclConjAux + dIPPMIPADeclConjAux) / dImporteAux4, 2);
                dImporteDecl = dIPPMIMIDeclConj + dIPPMIPADeclConj - dAuxP0;

                dAuxP0 = CalculosRenta.redondea(dAux * (dIPPMIMIConyAux + dIPPMIPAConyAux) / dImporteAux4, 2);
                dImporteCony = dIPPMIMICony + dIPPMIPACony - dAuxP0;

                dAuxP0 = CalculosRenta.redondea(dAux * (dIPPMIMIHijo1Aux + dIPPMIPAHijo1Aux) / dImporteAux4, 2);
                dImporteHijo1 = dIPPMIMIHijo1 + dIPPMIPAHijo1 - dAuxP0;

                dAuxP0 = CalculosRenta.redondea(dAux * (dIPPMIMIHijo2Aux + dIPPMIPAHijo2Aux) / dImporteAux4, 2);
                dImporteHijo2 = dIPPMIMIHijo2 + dIPPMIPAHijo2 - dAuxP0;
            }

            //Calculos
            CalculosK.escribirDatos651D(motPpal2, dq, dImporteDecl, false);
            CalculosK.escribirDatos651C(motPpal2, dq, dImporteCony, false);
            CalculosK.escribirDatos651H1(motPpal2, dq, dImporteHijo1, false);
            CalculosK.escribirDatos651H2(motPpal2, dq, dImporteHijo2, false);

            //move a la ficha que estemos
            motPpal = FuncionesRenta.irDeclaracion(dq);
            // Returns to the current declaration and puts back its cursor saved in arrayGuardaPCursor.
            motPpal.move(strTabla, arrayGuardaPCursor);
        }
        return "true";
    }

    /**
     * It collects the declarante's and conyuge's PPROA/PPROE amounts through obtenerPartidas. Each
     * writes max(min(total − T614, own PPROA), 0) to T6610 or T6611 when the total exceeds T614.
     * In joint mode it shares the unit's T614 and writes both boxes on the UnidadFamiliar engine.
     */
    public static String calculaKExcPatriProtDiscap() {

        //Calculos DPF - K
        Declarantes dq = null;
        try {
            dq = FuncionesRenta.cualDeclaracion();
        } catch (Exception primeraExc) {
            AEATLogger.getLogger().fatal(primeraExc);
        }
        FuncionesRenta.irDeclaracion(dq); //motor principal

        //Partidas
        double dT614D = 0;
        double dT614C = 0;
        double dMaximoD = 0;
        double dMaximoC = 0;
        double dPPROAPPROETotal = 0;
        // Reset before any obtenerPartidas call, because that method only adds to these fields.
        dPPROAPPROE = 0;
        dPPROAD = 0;
        dPPROAC = 0;
        dPPROED = 0;
        dPPROEC = 0;
        dAPORO = 0;

        //Procede recorrer todas las unidades
        if (dq.equals(Declarantes.Hijo1) || dq.equals(Declarantes.Hijo2)) { //no procede
            return "true";
        }

        IMotor motPpal = null; //motor declaracion declarante

        //move a la ficha que estemos
        if (dq.equals(Declarantes.Declarante) || dq.equals(Declarantes.UnidadFamiliar)) {
            // UnidadFamiliar also uses the declarante engine here, so a unit run fills the
            // declarante's T6610 too.
            motPpal = FuncionesRenta.irDeclaracion(Declarantes.Declarante); //motor declarante

            // Slots 0 and 1 are both scanned; the result is the sum of calcularMaximo over the
            // slots whose holder matches.
            dMaximoD = obtenerPartidas(motPpal, 0);
            dMaximoD = dMaximoD + obtenerPartidas(motPpal, 1);
            dPPROAPPROETotal = dPPROAPPROETotal + dPPROAPPROE;

            double dT614 = obtenerValorPartida("T614");
            // Example: total 8000, T614 5000 and declarante PPROA 2000 give min(3000, 2000) =
            // 2000; with the total at or below T614 the box is written as 0.
            if (dPPROAPPROE > dT614) {
                dT614D = CalculosK.limitarValorI(limitarValorS((dPPROAPPROE - dT614), dPPROAD), 0);
            }
            CalculosK.escribirDatos661D(motPpal, dT614D);
        }
        // A unit run with a conyuge declaration passes through both branches, so it writes T6610
        // on the declarante and T6611 on the conyuge.
        if (dq.equals(Declarantes.Conyuge) || (Irpf2010.isBConyuge() && dq.equals(Declarantes.UnidadFamiliar))) {
            motPpal = FuncionesRenta.irDeclaracion(Declarantes.Conyuge); //motor cónyuge
            // Only the total and dAPORO are cleared; the per-holder sums keep what the declarante
            // pass added, and the joint split below uses them.
            dPPROAPPROE = 0;
            dAPORO = 0;

            dMaximoC = obtenerPartidas(motPpal, 0);
            dMaximoC = dMaximoC + obtenerPartidas(motPpal, 1);
            dPPROAPPROETotal = dPPROAPPROETotal + dPPROAPPROE;

            double dT614 = obtenerValorPartida("T614");
            if (dPPROAPPROE > dT614) {
                dT614C = CalculosK.limitarValorI(limitarValorS((dPPROAPPROE - dT614), dPPROAC), 0);
            }
            CalculosK.escribirDatos661C(motPpal, dT614C);
        }

        // When the current declaration is the conyuge, the declarante branch did not run, so
        // dMaximoD and the declarante sums are 0 here.
        if (Irpf2010.isBConjunta()) {
            double dPPROEDUnidad = 0;
            double dPPROEEUnidad = 0;

            IMotor motPpal2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar); //motor p.unificada
            // Each spouse's limit is their calcularMaximo sum, capped at 10000.
            double dLimiteD = CalculosK.limitarValorS(dMaximoD, 10000);
            double dLimiteC = CalculosK.limitarValorS(dMaximoC, 10000);
            double dT614 = obtenerValorPartida("T614");

            // When the rounded total does not exceed the unit's T614 both unit boxes stay 0.
            if (CalculosRenta.redondea(dPPROAPPROETotal, 2) > dT614) {
                // PPROE amounts fill each limit first and PPROA only the rest: limit 10000, PPROE
                // 4000 and PPROA 8000 give 4000 and then min(8000, 6000) = 6000.
                double AdAux3 = CalculosK.limitarValorS(dPPROED, dLimiteD);
                double AdAux4 = CalculosK.limitarValorS(dPPROEC, dLimiteC);
                double AdAux1 = CalculosK.limitarValorS(dPPROAD, (dLimiteD - AdAux3));
                double AdAux2 = CalculosK.limitarValorS(dPPROAC, (dLimiteC - AdAux4));
                double AdAux5 = AdAux1 + AdAux2;
                double AdAux6 = AdAux3 + AdAux4;
                // With no capped PPROA room, or PPROE already covering T614, each spouse's full
                // PPROA is written; the zero check keeps AdAux5 from being a divisor.
                if (CalculosRenta.redondea(AdAux5, 2) == 0 || CalculosRenta.redondea(AdAux6, 2) >= dT614) {
                    dPPROEDUnidad = dPPROAD;
                    dPPROEEUnidad = dPPROAC;
                } else {
                    // The remainder of T614 over the capped PPROE sum is taken from each spouse's
                    // PPROA in proportion to their capped PPROA.
                    double dAux = dT614 - AdAux6;
                    double dAux1 = CalculosRenta.redondea(dAux * AdAux1 / AdAux5, 2);
                    double dAux2 = CalculosRenta.redondea(dAux * AdAux2 / AdAux5, 2);
                    dPPROEDUnidad = dPPROAD - dAux1;
                    dPPROEEUnidad = dPPROAC - dAux2;
                }
            }

            // Written on the unit engine even when both values are 0, so earlier unit results are
            // overwritten.
            CalculosK.escribirDatos661D(motPpal2, dPPROEDUnidad);
            CalculosK.escribirDatos661C(motPpal2, dPPROEEUnidad);
        }
        //move a la ficha que estemos
        motPpal = FuncionesRenta.irDeclaracion(dq);
        return "true";
    }

    /**
     * Each member's box is min(MDEX + MDIMP − T617, MDIMP), written to T6710 for the declarante or
     * T6711 for the conyuge. In joint mode it caps each spouse's MDEX and MDIMP against their own
     * limit and lets calculosD671 share the unit's T617.
     */
    public static String calculaKExcDeportistas() {

        //Calculos DPF - K
        Declarantes dq = null;
        try {
            dq = FuncionesRenta.cualDeclaracion();
        } catch (Exception primeraExc) {
            AEATLogger.getLogger().fatal(primeraExc);
        }
        // Kept as the current engine; the Conyuge branch below reads and writes through it without
        // switching.
        IMotor motPpal = FuncionesRenta.irDeclaracion(dq); //motor declaracion actual

        //Partidas
        dT617D = 0;
        // Zeroing the shares matters because calculosD671 leaves them untouched when the capped
        // MDIMP amounts add up to 0.
        dT617C = 0;
        dT671D = 0;
        dT671C = 0;
        double dT6710D = 0;
        double dMDEX = 0;
        double dMDIMP = 0;

        //Procede recorrer todas las unidades
        if (dq.equals(Declarantes.Hijo1) || dq.equals(Declarantes.Hijo2)) { //no procede
            return "true";
        }

        //move a la ficha que estemos
        if (dq.equals(Declarantes.Declarante) || dq.equals(Declarantes.UnidadFamiliar)) { //declarante
            motPpal = FuncionesRenta.irDeclaracion(Declarantes.Declarante); //motor declarante
            double dT617Aux = obtenerValorPartida("T617");
            dMDIMP = obtenerValorPartida("MDIMP0");
            dMDEX = obtenerValorPartida("MDEX0");
            // Example: MDEX 3000, MDIMP 2000 and T617 4000 give min(1000, 2000) = 1000.
            dT6710D = CalculosK.limitarValorS(dMDEX + dMDIMP - dT617Aux, dMDIMP);
            CalculosK.escribirDatos671D(motPpal, dT6710D);
        } else if (dq.equals(Declarantes.Conyuge)) {  //conyuge
            double dT617Aux = obtenerValorPartida("T617");
            dMDIMP = obtenerValorPartida("MDIMP1");
            dMDEX = obtenerValorPartida("MDEX1");
            dT6710D = CalculosK.limitarValorS(dMDEX + dMDIMP - dT617Aux, dMDIMP);
            CalculosK.escribirDatos671C(motPpal, dT6710D);
        }

        if (Irpf2010.isBConjunta()) {
            //Limite: el menor entre 24250 y la suma de rendimientos (no negativa) de la declaracion en curso
            if (dq.equals(Declarantes.Declarante) || dq.equals(Declarantes.UnidadFamiliar)) { //declarante
                double dLimiteD = CalculosK.elegirLimite(24250, CalculosK.limitarValorI(obtenerValorPartida("T015")
                        + FuncionesRenta.sumaPartidas(new Object[]{"T131", "E1REGESTDIR/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"E4AL", "E2REGESTOBJ/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"E5AK", "E3REGESTAGR/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"F1EH", "FREATRENTAS/DATO"}), 0));
                // MDEX fills the limit first and MDIMP only the rest: limit 5000, MDEX 3000 and
                // MDIMP 4000 give 3000 and 2000.
                double dMDEX6Aux = CalculosK.limitarValorS(dMDEX, dLimiteD);
                double dMDIMP6Aux = CalculosK.limitarValorS(dMDIMP, dLimiteD - dMDEX6Aux);
                double dMDIMP7 = 0;
                double dMDEX7Aux = 0;
                double dMDIMP7Aux = 0;

                // The conyuge limit is read after switching, so T015 and the table sums come from
                // the conyuge declaration.
                if (Irpf2010.isBConyuge()) {
                    motPpal = FuncionesRenta.irDeclaracion(Declarantes.Conyuge); //motor conyuge
                    dMDIMP7 = obtenerValorPartida("MDIMP1");
                    double dMDEX7 = obtenerValorPartida("MDEX1");
                    double dLimiteC = CalculosK.elegirLimite(24250, CalculosK.limitarValorI(obtenerValorPartida("T015")
                            + FuncionesRenta.sumaPartidas(new Object[]{"T131", "E1REGESTDIR/DATO"})
                            + FuncionesRenta.sumaPartidas(new Object[]{"E4AL", "E2REGESTOBJ/DATO"})
                            + FuncionesRenta.sumaPartidas(new Object[]{"E5AK", "E3REGESTAGR/DATO"})
                            + FuncionesRenta.sumaPartidas(new Object[]{"F1EH", "FREATRENTAS/DATO"}), 0));
                    dMDEX7Aux = CalculosK.limitarValorS(dMDEX7, dLimiteC);
                    dMDIMP7Aux = CalculosK.limitarValorS(dMDIMP7, dLimiteC - dMDEX7Aux);
                }
                // motPpal is the conyuge engine when a conyuge exists and the declarante engine
                // otherwise; the same figures are then written to the unit engine.
                calculosD671(motPpal, dMDIMP, dMDIMP7, dMDEX6Aux, dMDEX7Aux, dMDIMP6Aux, dMDIMP7Aux);
                calculosD671(FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar), dMDIMP, dMDIMP7, dMDEX6Aux, dMDEX7Aux, dMDIMP6Aux, dMDIMP7Aux);

            } else if (dq.equals(Declarantes.Conyuge)) { //Conyuge
                // The conyuge's limit is read before switching, so these figures come from the
                // current conyuge declaration.
                double dLimiteC = CalculosK.elegirLimite(24250, CalculosK.limitarValorI(obtenerValorPartida("T015")
                        + FuncionesRenta.sumaPartidas(new Object[]{"T131", "E1REGESTDIR/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"E4AL", "E2REGESTOBJ/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"E5AK", "E3REGESTAGR/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"F1EH", "FREATRENTAS/DATO"}), 0));
                double dMDEX7Aux = CalculosK.limitarValorS(dMDEX, dLimiteC);
                double dMDIMP7Aux = CalculosK.limitarValorS(dMDIMP, dLimiteC - dMDEX7Aux);

                // The return value is not needed; the switch makes the following reads come from
                // the declarante.
                FuncionesRenta.irDeclaracion(Declarantes.Declarante); //motor declarante
                double dMDIMP6 = obtenerValorPartida("MDIMP0");
                double dMDEX6 = obtenerValorPartida("MDEX0");
                double dLimiteD = CalculosK.elegirLimite(24250, CalculosK.limitarValorI(obtenerValorPartida("T015")
                        + FuncionesRenta.sumaPartidas(new Object[]{"T131", "E1REGESTDIR/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"E4AL", "E2REGESTOBJ/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"E5AK", "E3REGESTAGR/DATO"})
                        + FuncionesRenta.sumaPartidas(new Object[]{"F1EH", "FREATRENTAS/DATO"}), 0));
                double dMDEX6Aux = CalculosK.limitarValorS(dMDEX6, dLimiteD);
                double dMDIMP6Aux = CalculosK.limitarValorS(dMDIMP6, dLimiteD - dMDEX6Aux);
                // The declarante's uncapped MDIMP goes first and the conyuge's second, matching
                // the parameter order used in the declarante branch.
                calculosD671(FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar), dMDIMP6, dMDIMP, dMDEX6Aux, dMDEX7Aux, dMDIMP6Aux, dMDIMP7Aux);
            }
            //move a la ficha que estemos
            motPpal = FuncionesRenta.irDeclaracion(dq);
        }
        return "true";
    }

    /**
     * Runs the four calculations in this order and always returns "true"; none of them returns
     * anything else.
     */
    public static String calculosK() {
        calculaKExcAporPrevSocialRG();
        calculaKExcAporPrevSocialRegMin();
        calculaKExcPatriProtDiscap();
        calculaKExcDeportistas();
        return "true";
    }

    /**
     * Obtiene el valor de la partida "strCodPartida"
     *
     * @param strCodPartida
     * @return
     */
    private static double obtenerValorPartida(String strCodPartida) {
        Declarantes dq = null;
        try {
            dq = FuncionesRenta.cualDeclaracion(); //mirar si puede lnazar excepcion cuando no esta apuntando a un modelo válido
        } catch (Exception primeraExc) {
            AEATLogger.getLogger().fatal(primeraExc);
        }
        // Reads from the declaration that is current now, not from any engine a caller holds, so
        // callers must switch with irDeclaracion before reading.
        IMotor motPpalAux = FuncionesRenta.irDeclaracion(dq);
        // A missing or empty partida counts as 0; any other text goes to Double.parseDouble, which
        // throws NumberFormatException for non-numeric text.
        if (!(motPpalAux.obtenerPartidaString(strCodPartida) == null
                || motPpalAux.obtenerPartidaString(strCodPartida).equals(""))) {
            return Double.parseDouble("" + motPpalAux.obtenerPartidaString(strCodPartida));
        } //fin if motPpal.obtenerPartidaString(partida)==""
        else {
            return 0;
        }
    }

    /**
     * Escribe el valor "dImporte" en el campo T6410 y el titular en el campo
     * extra EXTIT10
     *
     * @param motPpalSec
     * @param dq
     * @param dImporte
     * @param bCondicion
     */
    private static void escribirDatos641D(final IMotor motPpalSec, final Declarantes dq, final double dImporte, final boolean bCondicion) {
        // bCondicion false always writes; true writes only when dq is Declarante. The same rule,
        // with the matching member, holds for the other 641/651 writers.
        boolean bPermitir = false;
        if (bCondicion == false) {
            bPermitir = true;
        } else if (bCondicion == true && dq.equals(Declarantes.Declarante)) {
            bPermitir = true;
        }
        if (bPermitir == true) {
            // The amount is stored as Java's text for a double, such as "300.0".
            motPpalSec.partidaModificada("T6410", dImporte + "");

            // Amounts at or below 0.0001, including negatives and 0, clear the holder label
            // instead of naming the declarante.
            if (dImporte > 0.0001) {
                motPpalSec.establecerPartida("EXTIT10", Aplicacion.getmResource().getString("menu.declarante").toUpperCase());

            } else {
                motPpalSec.establecerPartida("EXTIT10", "");
            }

        }
    }

    /**
     * Escribe el valor "dImporte" en el campo T6411 y el titular en el campo
     * extra EXTIT11
     *
     * @param motPpalSec
     * @param dq
     * @param dImporte
     * @param bCondicion
     */
    private static void escribirDatos641C(final IMotor motPpalSec, final Declarantes dq, final double dImporte, final boolean bCondicion) {
        boolean bPermitir = false;
        if (bCondicion == false) {
            bPermitir = true;
        } else if (bCondicion == true && dq.equals(Declarantes.Conyuge)) {
            bPermitir = true;
        }

        if (bPermitir == true) {
            motPpalSec.partidaModificada("T6411", dImporte + "");

            if (dImporte > 0.0001) {
                // The conyuge label is upper-cased and its accented O forms are replaced by a
                // plain O; the other conyuge writers do the same.
                motPpalSec.establecerPartida("EXTIT11", Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"));
            } else {
                motPpalSec.establecerPartida("EXTIT11", "");
            }

        } //fin if bCondicion==true
    }

    /**
     * Escribe el valor "dImporte" en el campo T6510 y el titular en el campo
     * extra EXTIT20
     *
     * @param motPpalSec
     * @param dq
     * @param dImporte
     * @param bCondicion
     */
    private static void escribirDatos651D(final IMotor motPpalSec, final Declarantes dq, final double dImporte, final boolean bCondicion) {
        boolean bPermitir = false;
        if (bCondicion == false) {
            bPermitir = true;
        } else if (bCondicion == true && dq.equals(Declarantes.Declarante)) {
            bPermitir = true;
        }
        if (bPermitir == true) {

            // Same write rule as 641D, for T6510 and the label in EXTIT20.
            motPpalSec.partidaModificada("T6510", dImporte + "");

            if (dImporte > 0.0001) {
                motPpalSec.establecerPartida("EXTIT20", Aplicacion.getmResource().getString("menu.declarante").toUpperCase());
            } else {
                motPpalSec.establecerPartida("EXTIT20", "");
            }

        } //fin if bCondicion==true
    }

    /**
     * Escribe el valor "dImporte" en el campo T6511 y el titular en el campo
     * extra EXTIT21
     *
     * @param motPpalSec
     * @param dq
     * @param dImporte
     * @param bCondicion
     */
    private static void escribirDatos651C(final IMotor motPpalSec, final Declarantes dq, final double dImporte, final boolean bCondicion) {
        // Writes T6511 only on a Conyuge run or when bCondicion is false.
        boolean bPermitir = false;
        if (bCondicion == false) {
            bPermitir = true;
        } else if (bCondicion == true && dq.equals(Declarantes.Conyuge)) {
            bPermitir = true;
        }

        if (bPermitir == true) {
            motPpalSec.partidaModificada("T6511", dImporte + "");

            if (dImporte > 0.0001) {
                motPpalSec.establecerPartida("EXTIT21", Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"));
            } else {
                motPpalSec.establecerPartida("EXTIT21", "");
            }

        } //fin if bCondicion==true
    }

    /**
     * Escribe el valor "dImporte" en el campo T6512 y el titular en el campo
     * extra EXTIT22
     *
     * @param motPpalSec
     * @param dq
     * @param dImporte
     * @param bCondicion
     */
    private static void escribirDatos651H1(final IMotor motPpalSec, final Declarantes dq, final double dImporte, final boolean bCondicion) {
        // Writes T6512 only on a Hijo1 run or when bCondicion is false.
        boolean bPermitir = false;
        if (bCondicion == false) {
            bPermitir = true;
        } else if (bCondicion == true && dq.equals(Declarantes.Hijo1)) {
            bPermitir = true;
        }

        if (bPermitir == true) {

            motPpalSec.partidaModificada("T6512", dImporte + "");

            if (dImporte > 0.0001) {
                motPpalSec.establecerPartida("EXTIT22", Aplicacion.getmResource().getString("menu.hijo1").toUpperCase());
            } else {
                motPpalSec.establecerPartida("EXTIT22", "");
            }

        } //fin if bCondicion==true
    }

    /**
     * Escribe el valor "dImporte" en el campo T6513 y el titular en el campo
     * extra EXTIT23
     *
     * @param motPpalSec
     * @param dq
     * @param dImporte
     * @param bCondicion
     */
    private static void escribirDatos651H2(final IMotor motPpalSec, final Declarantes dq, final double dImporte, final boolean bCondicion) {
        // Writes T6513 only on a Hijo2 run or when bCondicion is false.
        boolean bPermitir = false;
        if (bCondicion == false) {
            bPermitir = true;
        } else if (bCondicion == true && dq.equals(Declarantes.Hijo2)) {
            bPermitir = true;
        }
        if (bPermitir == true) {

            motPpalSec.partidaModificada("T6513", dImporte + "");

            if (dImporte > 0.0001) {
                motPpalSec.establecerPartida("EXTIT23", Aplicacion.getmResource().getString("menu.hijo2").toUpperCase());
            } else {
                motPpalSec.establecerPartida("EXTIT23", "");
            }

        } //fin if bCondicion==true
    }

    /**
     * Escribe el valor "dImporte" en el campo T6610 y el titular en el extra
     * EXTIT30
     *
     * @param motPpalSec
     * @param dImporte
     */
    private static void escribirDatos661D(final IMotor motPpalSec, final double dImporte) {
        // Has no dq gate: every call writes, and callers choose the engine.
        motPpalSec.partidaModificada("T6610", dImporte + "");
        if (dImporte > 0.0001) {
            motPpalSec.establecerPartida("EXTIT30", Aplicacion.getmResource().getString("menu.declarante").toUpperCase());
        } else {
            motPpalSec.establecerPartida("EXTIT30", "");
        }
    }

    /**
     * Escribe el valor "dImporte" en el campo T6611 y el titular en el extra
     * EXTIT31
     *
     * @param motPpalSec
     * @param dImporte
     */
    private static void escribirDatos661C(final IMotor motPpalSec, final double dImporte) {
        // Has no dq gate, like escribirDatos661D; an amount of 0.0001 or less clears EXTIT31.
        motPpalSec.partidaModificada("T6611", dImporte + "");
        if (dImporte > 0.0001) {
            motPpalSec.establecerPartida("EXTIT31", Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"));
        } else {
            motPpalSec.establecerPartida("EXTIT31", "");
        }
    }

    /**
     * Escribe el valor "dImporte" en el campo T6710 y el titular en el extra
     * EXTIT40
     *
     * @param motPpalSec
     * @param dImporte
     */
    private static void escribirDatos671D(final IMotor motPpalSec, final double dImporte) {
        // Has no dq gate; the label rule is the same 0.0001 threshold.
        motPpalSec.partidaModificada("T6710", dImporte + "");
        if (dImporte > 0.0001) {
            motPpalSec.establecerPartida("EXTIT40", Aplicacion.getmResource().getString("menu.declarante").toUpperCase());
        } else {
            motPpalSec.establecerPartida("EXTIT40", "");
        }
    }

    /**
     * Escribe el valor "dImporte" en el campo T6711 y el titular en el extra
     * EXTIT41
     *
     * @param motPpalSec
     * @param dImporte
     */
    private static void escribirDatos671C(final IMotor motPpalSec, final double dImporte) {
        // Has no dq gate; the conyuge label is normalised as in the other conyuge writers.
        motPpalSec.partidaModificada("T6711", dImporte + "");
        if (dImporte > 0.0001) {
            motPpalSec.establecerPartida("EXTIT41", Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"));
        } else {
            motPpalSec.establecerPartida("EXTIT41", "");
        }
    }

    /**
     * Devuelve el menor entre el valor y el limite superior
     *
     * @param dValor
     * @param dLimiteSuper
     * @return
     */
    private static double limitarValorS(final double dValor, final double dLimiteSuper) {
        // Caps at the upper limit: limitarValorS(1500, 500) gives 500, and a negative limit gives
        // a negative result.
        double dResult = dValor;
        if (dResult > dLimiteSuper) {
            dResult = dLimiteSuper;
        }
        return dResult;
    }

    /**
     * Devuelve el mayor entre el valor y el limite inferior
     *
     * @param dValor
     * @param dLimiteInferior
     * @return
     */
    private static double limitarValorI(final double dValor, final double dLimiteInferior) {
        // Raises to the lower limit: limitarValorI(-200, 0) gives 0.
        double dRes = dValor;
        if (dRes < dLimiteInferior) {
            dRes = dLimiteInferior;
        }
        return dRes;
    }

    /**
     * Calcula el maximo de las aportaciones (suma por tipo bien)
     */
    private static double calcularMaximo(double dAPOROS) {
        double dMaximo = 0;
        // Zero aportaciones give a flat 10000; otherwise 24250 × 10000 / dAPOROS, so 48500 gives
        // 5000. The int product 242500000 fits an int before the division by the double.
        if (dAPOROS == 0) {
            dMaximo = dMaximo + 10000;
        } else {
            dMaximo = dMaximo + (24250 * 10000 / dAPOROS);
        }

        return dMaximo;
    }

    /**
     * Selecciona el elemento menor
     *
     * @param dComparado
     * @param dComparar
     * @return
     */
    private static double elegirLimite(double dComparado, double dComparar) {
        double dResult = 0;
        // On equal values the second argument is returned, which is the same number.
        if (dComparado < dComparar) {
            dResult = dComparado;
        } else {
            dResult = dComparar;
        }
        return dResult;
    }

    //Avanza al siguiente registro, si no es el último
    private static long registrosiguiente(IMotor motor, long registro, long ultimoReg, String tabla) {
        long siguiente = registro;
        // Stops advancing once the key equals the recordCount value and returns it unchanged; the
        // walking loops rely on that repeat to end.
        if (!(siguiente == ultimoReg)) {
            siguiente = motor.moveNext(tabla);
        }
        return siguiente;
    }

    //Reparte el exceso de T617 de la unidad familiar entre declarante y cónyuge y escribe T6710/T6711
    private static void calculosD671(IMotor motPpal, double dImporteD, double dImporteC, double dMDEXD, double dMDEXC, double dMDIMPD, double dMDIMPC) {
        // Selecting the unit makes the T617 read below come from the UnidadFamiliar declaration.
        FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        double dAux = 0;
        double dT617 = obtenerValorPartida("T617");

        // If the capped MDEX amounts already cover the unit's T617, each spouse's uncapped MDIMP
        // is written unchanged.
        if (dT617 <= CalculosRenta.redondea(dMDEXD + dMDEXC, 2)) {
            dT671D = dImporteD;
            dT671C = dImporteC;
        } else {
            // Otherwise the remainder is shared by the capped MDIMP amounts: T617 6000 with MDEX
            // 3000 and 1000 leaves 2000, split 1000 and 1000 for equal MDIMP.
            dAux = dT617 - dMDEXD - dMDEXC;
            // A zero capped MDIMP sum skips the split and so avoids dividing by zero.
            if (!((dMDIMPD + dMDIMPC) == 0)) {
                dT617D = CalculosRenta.redondea(dAux * dMDIMPD / (dMDIMPD + dMDIMPC), 2);
                dT617C = CalculosRenta.redondea(dAux * dMDIMPC / (dMDIMPD + dMDIMPC), 2);
            }
            dT671D = dImporteD - dT617D;
            dT671C = dImporteC - dT617C;
        }
        CalculosK.escribirDatos671D(motPpal, dT671D);
        CalculosK.escribirDatos671C(motPpal, dT671C);
    }

    /**
     * Reads the holder of slot i from the given engine, but the amounts come from the current
     * declaration. It then adds that slot's PPROA and PPROE to the total and to the matching
     * holder's sums, and returns calcularMaximo of the slot's APORO1PPROE value.
     */
    private static double obtenerPartidas(IMotor motor, int i) {
        double retorno = 0;
        String PPTIT = motor.obtenerPartidaString("PPTIT" + i);
        String declarante = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
        String conyuge = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase();
        // The holder code is compared with the upper-cased declarante and conyuge labels through
        // coincideTitular.
        if (coincideTitular(PPTIT, declarante)) {
            dPPROAPPROE = dPPROAPPROE + obtenerValorPartida("PPROA" + i);
            dPPROAD = dPPROAD + obtenerValorPartida("PPROA" + i);

            dPPROAPPROE = dPPROAPPROE + obtenerValorPartida("PPROE" + i);
            dPPROED = dPPROED + obtenerValorPartida("PPROE" + i);
            // dAPORO keeps only the last matching slot's value; it feeds the calcularMaximo call
            // right after.
            dAPORO = obtenerValorPartida("APORO1PPROE" + i);

            retorno = retorno + calcularMaximo(dAPORO);
        }
        // Checked separately, so a slot whose holder matches both labels counts twice.
        if (coincideTitular(PPTIT, conyuge)) {
            dPPROAPPROE = dPPROAPPROE + obtenerValorPartida("PPROA" + i);
            dPPROAC = dPPROAC + obtenerValorPartida("PPROA" + i);

            dPPROAPPROE = dPPROAPPROE + obtenerValorPartida("PPROE" + i);
            dPPROEC = dPPROEC + obtenerValorPartida("PPROE" + i);
            dAPORO = obtenerValorPartida("APORO1PPROE" + i);

            retorno = retorno + calcularMaximo(dAPORO);
        }
        return retorno;
    }

    /**
     * The first rule the holder code meets decides: a leading D, then a leading C, then a trailing
     * "1", then a trailing "2", and the label must meet that same rule. A code meeting none of
     * them gives false.
     */
    private static boolean coincideTitular(String titular, String declarante) {
        boolean bCoincide = false;
        if (titular.startsWith("D")) {
            bCoincide = declarante.startsWith("D") ? true : false;
        } else if (titular.startsWith("C")) {
            bCoincide = declarante.startsWith("C") ? true : false;
        } else if (titular.endsWith("1")) {
            bCoincide = declarante.endsWith("1") ? true : false;
        } else if (titular.endsWith("2")) {
            bCoincide = declarante.endsWith("2") ? true : false;
        }
        return bCoincide;
    }
}
