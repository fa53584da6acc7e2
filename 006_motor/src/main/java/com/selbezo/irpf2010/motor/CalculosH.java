/*
 * Computes the H line of the return from partidas already held by the rules engine. It copies the
 * general and savings balances left by the G5 step (GPGRALG, GPAHOG), offsets imported amounts
 * against them up to caps, and writes the results and the general and savings bases (BIGRALH,
 * BIAHOH) back to the engine. calculaHInd works on the current declaration alone. calculaHConj
 * first gathers the imported amounts of the declarant and of each member flagged in Irpf2010, then
 * applies the same caps on the family-unit declaration and finally reselects the declaration that
 * was current on entry. Every read goes through obtenerValorPartida, which asks FuncionesRenta for
 * the current declaration on each call, so reads follow whichever declaration irDeclaracion last
 * selected.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Calculos de la Linea H del modelo de la declaracion del IRPF
 */
public final class CalculosH {

    /**
     * Porcentaje maximo de la suma de rendimientos que puede compensarse con
     * los saldos negativos de la base general.
     */
    private final static double CTEPRIMERA = 0.25;


    /**
     * Constructor privado para evitar la creacion de instancias de la clase
     */
    private CalculosH() {
    }


    /**
     * Calculos globales correspondientes a la linea H para declaraciones
     * individuales.
     *
     * @return "true"
     */
    public static String calculaHInd() {
        Declarantes tipoDeclaracion = null;

        // manejamos el iterador para no perderlo al
        // realizar la llamada a funciones rentas
        try {
            tipoDeclaracion = FuncionesRenta.cualDeclaracion();
        } catch (final Exception ex) {
            // If cualDeclaracion throws, the exception is logged and tipoDeclaracion stays null,
            // and that null is what irDeclaracion receives below.
            AEATLogger.getLogger().fatal(ex);
        }
        final IMotor motor = FuncionesRenta
                .irDeclaracion(tipoDeclaracion);

        // GPGRALH=GPGRALG
        double aux1 = 0;
        double aux2 = 0;
        double aux3 = 0;
        double aux4 = 0;

        // GPGRALG must already have been written by the G5 compensation; a missing or empty
        // partida counts as 0 here.
        final double sumaH = aux1 + obtenerValorPartida("GPGRALG");
        motor.establecerPartida("GPGRALH", "" + sumaH);

        // T451: IMP1T451+IMP2T451, limitado a GPGRALH
        final double imp1T451 = aux3 + obtenerValorPartida("IMP1T451");
        final double imp2T451 = aux4 + obtenerValorPartida("IMP2T451");
        double totgananciaH = imp1T451 + imp2T451;
        // Example: GPGRALH 1000 and imported amounts 800 + 400 give 1200, so T451 is capped at
        // 1000 and the 200 left over becomes T453 below.
        if (totgananciaH > sumaH) {
            totgananciaH = sumaH;
        }

        motor.establecerPartida("T451", "" + totgananciaH);

        // resto no compensado con GPGRALH
        double t453 = imp1T451 + imp2T451 - totgananciaH;

        // RTODIH: suma de rendimientos
        final double sumaRdto = 0 + obtenerValorPartida("T021")
                + obtenerValorPartida("T050")
                + obtenerValorPartida("IRIM")
                + obtenerValorPartida("RNCIT")
                + obtenerValorPartida("T140")
                + obtenerValorPartida("T170")
                + obtenerValorPartida("T197")
                + obtenerValorPartida("T220")
                + obtenerValorPartida("T222")
                + obtenerValorPartida("T223")
                + obtenerValorPartida("T245")
                + obtenerValorPartida("T255")
                + obtenerValorPartida("T265")
                + obtenerValorPartida("T275");
        // SUMARDTO is the sum of fourteen partidas and may be negative, which decides the branch
        // below.
        motor.establecerPartida("SUMARDTO", "" + sumaRdto);

        // SALDPH
        double aux5 = 0;
        double aux6 = 0;
        double saldo = 0;
        double t454;
        double t456;

        // When rendimientos are zero or negative, nothing is offset against them. T453 and T454
        // become 0, and T456 keeps the whole SALDOPG.
        if (sumaRdto > 0) {
            // el resto se compensa como maximo hasta el 25% de los rendimientos
            if (t453 > CalculosRenta.redondea(CTEPRIMERA * sumaRdto, 2)) {
                // The leftover imported amount is capped at what redondea returns for 25% of the
                // rendimientos; with rendimientos of 400 that is 100, so the 200 from the T451
                // example is cut to 100.
                t453 = CalculosRenta.redondea(CTEPRIMERA * sumaRdto, 2);
            }
            final double saldopg = saldo + obtenerValorPartida("SALDOPG");
            t454 = saldopg;
            // The SALDOPG offset only gets the room T453 left within the same 25% cap, so T453 is
            // served first; continuing the example, limite is 100 - 100 = 0, T454 is 0 and a
            // SALDOPG of 50 passes whole to T456.
            final double limite = CalculosRenta.redondea(CTEPRIMERA * sumaRdto, 2) - t453;
            if (t454 > limite) {
                t454 = limite;
            }
            t456 = saldopg - t454;
        } else {
            t453 = 0;
            t454 = 0;
            t456 = saldo + obtenerValorPartida("SALDOPG");
        }
        motor.establecerPartida("T453", "" + t453);
        motor.establecerPartida("T454", "" + t454);
        motor.establecerPartida("T456", "" + t456);
        // In the example BIGRALH is 1000 - 1000 + 400 - 100 - 0 = 300.
        motor.establecerPartida("BIGRALH", "" + (sumaH - totgananciaH + sumaRdto - t453 - t454));

        // BIAHOH=SAHH-S10H+T460-S11H
        double sumaI = 0;
        double ss10H = 0;
        double aux1T458 = 0;
        double aux2T458 = 0;
        double aux1T461 = 0;
        double aux2T461 = 0;

        // TRATAMIENTO DE LA PAR SAHH
        final double sahh = sumaI + obtenerValorPartida("GPAHOG");
        // The savings side mirrors the general side, starting from GPAHOG as left by the G5 step.
        motor.establecerPartida("GPAHOH", "" + sahh);

        // S10H
        final double imp1T458 = aux1T458 + obtenerValorPartida("IMP1T458");
        final double imp2T458 = aux2T458 + obtenerValorPartida("IMP2T458");
        final double imp1T461 = aux1T461 + obtenerValorPartida("IMP1T461");
        final double imp2T461 = aux2T461 + obtenerValorPartida("IMP2T461");
        // T458 is capped at GPAHOH, e.g. GPAHOH 500 with imports 300 + 400 gives T458 500; unlike
        // T451, no leftover is carried forward.
        double s10H = imp1T458 + imp2T458;
        if (s10H > sahh) {
            s10H = sahh;
        }
        motor.establecerPartida("T458", "" + s10H);

        // S11H
        final double saldoT = 0 + obtenerValorPartida("T035")
                + obtenerValorPartida("T221");
        double t460;
        double t459;
        // The sum of T035 and T221 is split by sign: a positive sum goes to T460, a negative one
        // is stored as a positive amount in T459, and zero leaves both at 0; e.g. -300 gives T459
        // 300 and T460 0.
        if (saldoT > 0) {
            t460 = saldoT;
            t459 = 0;
        } else {
            t459 = -saldoT;
            t460 = 0;
        }
        // T461 can only offset the positive T460, so when T460 is 0 it is 0 whatever the imports.
        double s11H = imp1T461 + imp2T461;
        if (s11H > t460) {
            s11H = t460;
        }
        motor.establecerPartida("T459", "" + t459);
        motor.establecerPartida("T460", "" + t460);
        motor.establecerPartida("T461", "" + s11H);

        // BIAHOH adds T460 to the savings balance after taking off T458 and T461; T459 does not
        // enter it.
        motor.establecerPartida("BIAHOH", "" + (sahh - s10H + t460 - s11H));
        return "true";

    }

    /**
     * Calculos globales correspondientes a la linea H para declaraciones
     * conjuntas.
     *
     * @return "true"
     */
    public static String calculaHConj() {
        // Holds the declaration current on entry so it can be reselected before returning.
        Declarantes tipoDeclaracion = null;

        // manejamos el iterador para no perderlo al
        // realizar la llamada a funciones rentas

        try {
            tipoDeclaracion = FuncionesRenta.cualDeclaracion();
        } catch (final Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        // Selecting the family unit before the first read makes GPGRALG below come from it, since
        // obtenerValorPartida reads from the current declaration.
        IMotor motor = FuncionesRenta
                .irDeclaracion(Declarantes.UnidadFamiliar);

        // GPGRALH=GPGRALG
        double aux1 = 0;
        double aux2 = 0;
        final double sumaH = aux1 + obtenerValorPartida("GPGRALG");
        motor.establecerPartida("GPGRALH", "" + sumaH);

        double aux3 = 0;
        double aux4 = 0;
        double totgananciaAcum = 0;
        double aux6 = 0;
        double aux7 = 0;
        double s10H = 0;
        double aux9 = 0;
        double aux10 = 0;
        double s11H = 0;

        // importes del declarante
        FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // The declarant always contributes; while it is selected, its IMP1 and IMP2 amounts for
        // T451, T458 and T461 are added to running totals. The engine returned by irDeclaracion is
        // not kept because obtenerValorPartida fetches it itself.
        totgananciaAcum += (aux3 + obtenerValorPartida("IMP1T451"))
                + (aux4 + obtenerValorPartida("IMP2T451"));
        aux6 += obtenerValorPartida("IMP1T458");
        aux7 += obtenerValorPartida("IMP2T458");
        aux9 += obtenerValorPartida("IMP1T461");
        aux10 += obtenerValorPartida("IMP2T461");
        s10H += aux6 + aux7;
        s11H += aux9 + aux10;

        // The spouse and each child contribute only when the matching Irpf2010 flag is set; each
        // block selects that member before reading, and its locals start at 0, so the totals grow
        // by exactly the amounts read.
        if (Irpf2010.isBConyuge()) {
            double imp1T451 = 0;
            double imp2T451 = 0;
            double imp1T458 = 0;
            double imp2T458 = 0;
            double imp1T461 = 0;
            double imp2T461 = 0;
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            totgananciaAcum += (imp1T451 + obtenerValorPartida("IMP1T451"))
                    + (imp2T451 + obtenerValorPartida("IMP2T451"));
            imp1T458 += obtenerValorPartida("IMP1T458");
            imp2T458 += obtenerValorPartida("IMP2T458");
            imp1T461 += obtenerValorPartida("IMP1T461");
            imp2T461 += obtenerValorPartida("IMP2T461");
            s10H += imp1T458 + imp2T458;
            s11H += imp1T461 + imp2T461;
        }

        if (Irpf2010.isBHijo1()) {
            double imp1T451 = 0;
            double imp2T451 = 0;
            double imp1T458 = 0;
            double imp2T458 = 0;
            double imp1T461 = 0;
            double imp2T461 = 0;
            FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            totgananciaAcum += (imp1T451 + obtenerValorPartida("IMP1T451"))
                    + (imp2T451 + obtenerValorPartida("IMP2T451"));
            imp1T458 += obtenerValorPartida("IMP1T458");
            imp2T458 += obtenerValorPartida("IMP2T458");
            imp1T461 += obtenerValorPartida("IMP1T461");
            imp2T461 += obtenerValorPartida("IMP2T461");
            s10H += imp1T458 + imp2T458;
            s11H += imp1T461 + imp2T461;
        }

        if (Irpf2010.isBHijo2()) {
            double imp1T451 = 0;
            double imp2T451 = 0;
            double imp1T458 = 0;
            double imp2T458 = 0;
            double imp1T461 = 0;
            double imp2T461 = 0;
            FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            totgananciaAcum += (imp1T451 + obtenerValorPartida("IMP1T451"))
                    + (imp2T451 + obtenerValorPartida("IMP2T451"));
            imp1T458 += obtenerValorPartida("IMP1T458");
            imp2T458 += obtenerValorPartida("IMP2T458");
            imp1T461 += obtenerValorPartida("IMP1T461");
            imp2T461 += obtenerValorPartida("IMP2T461");
            s10H += imp1T458 + imp2T458;
            s11H += imp1T461 + imp2T461;
        }

        // Reselecting the family unit makes the rendimientos, SALDOPG, GPAHOG, T035 and T221
        // below, and all later writes, refer to the joint declaration rather than the last member
        // visited.
        motor = FuncionesRenta
                .irDeclaracion(Declarantes.UnidadFamiliar);

        // T451: suma de todos los miembros, limitada a GPGRALH
        final double totalT451 = totgananciaAcum;
        // totalT451 keeps the uncapped sum so the part above GPGRALH becomes T453, as in the
        // individual calculation.
        if (totgananciaAcum > sumaH) {
            totgananciaAcum = sumaH;
        }
        motor.establecerPartida("T451", "" + totgananciaAcum);

        // resto no compensado con GPGRALH
        double t453 = totalT451 - totgananciaAcum;

        // RTODIH: suma de rendimientos
        final double sumaRdto = 0 + obtenerValorPartida("T021")
                + obtenerValorPartida("T050")
                + obtenerValorPartida("IRIM")
                + obtenerValorPartida("RNCIT")
                + obtenerValorPartida("T140")
                + obtenerValorPartida("T170")
                + obtenerValorPartida("T197")
                + obtenerValorPartida("T220")
                + obtenerValorPartida("T222")
                + obtenerValorPartida("T223")
                + obtenerValorPartida("T245")
                + obtenerValorPartida("T255")
                + obtenerValorPartida("T265")
                + obtenerValorPartida("T275");
        motor.establecerPartida("SUMARDTO", "" + sumaRdto);

        double t453A = 0;
        double t454A = 0;
        double saldo = 0;
        double t454;
        double t456;

        // From here the 25% caps, T454, T456 and BIGRALH follow the same steps as calculaHInd, on
        // the family-unit figures.
        if (sumaRdto > 0) {
            // el resto se compensa como maximo hasta el 25% de los rendimientos
            if (t453 > CalculosRenta.redondea(CTEPRIMERA * sumaRdto, 2)) {
                t453 = CalculosRenta.redondea(CTEPRIMERA * sumaRdto, 2);
            }
            final double saldopg = saldo + obtenerValorPartida("SALDOPG");
            t454 = saldopg;
            final double limite = CalculosRenta.redondea(CTEPRIMERA * sumaRdto, 2) - t453;
            if (t454 > limite) {
                t454 = limite;
            }
            t456 = saldopg - t454;
        } else {
            t453 = 0;
            t454 = 0;
            t456 = saldo + obtenerValorPartida("SALDOPG");
        }
        motor.establecerPartida("T453", "" + t453);
        motor.establecerPartida("T454", "" + t454);
        motor.establecerPartida("T456", "" + t456);
        double t456A = 0;
        motor.establecerPartida("BIGRALH", "" + (sumaH - totgananciaAcum + sumaRdto - t453 - t454));

        // BIAHOH=SAHH-S10H+T460-S11H
        double sumaI = 0;
        double ss10H = 0;
        final double sahh = sumaI + obtenerValorPartida("GPAHOG");
        motor.establecerPartida("GPAHOH", "" + sahh);

        // S10H, limitado a SAHH
        final double totalT458 = s10H;
        // T458 and T461 are capped once, on the family sum, not per member; e.g. members with 300
        // and 400 against a GPAHOH of 500 give T458 500.
        if (s10H > sahh) {
            s10H = sahh;
        }
        motor.establecerPartida("T458", "" + s10H);

        // S11H
        final double saldoT = 0 + obtenerValorPartida("T035")
                + obtenerValorPartida("T221");
        double aux11 = 0;
        double aux12 = 0;
        double t460;
        double t459;
        if (saldoT > 0) {
            t460 = saldoT;
            t459 = 0;
        } else {
            t459 = -saldoT;
            t460 = 0;
        }
        final double totalT461 = s11H;
        if (s11H > t460) {
            s11H = t460;
        }
        motor.establecerPartida("T459", "" + t459);
        motor.establecerPartida("T460", "" + t460);
        motor.establecerPartida("T461", "" + s11H);
        motor.establecerPartida("BIAHOH", "" + (sahh - s10H + t460 - s11H));

        // se vuelve a la declaracion inicial
        FuncionesRenta.irDeclaracion(tipoDeclaracion);
        // The declaration current on entry has been selected again just above, so the caller
        // continues where it started.
        return "true";
    }


    /**
     * Obtiene un valor de partida segun el identificador del dato pasado.
     *
     * @param campo
     *            Atributo campoMotor del dato
     * @return El valor de la partida, 0 en caso de no existir dato.
     */
    private static double obtenerValorPartida(final String campo) {
        // Each read repeats the lookup of the current declaration, so the value comes from
        // whichever declaration irDeclaracion last selected; a failure in cualDeclaracion is
        // logged and the null is passed on.
        Declarantes tipoDeclaracion = null;
        // manejamos el iterador para no perderlo al
        // realizar la llamada a funciones rentas

        try {
            tipoDeclaracion = FuncionesRenta.cualDeclaracion();
        } catch (final Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        final IMotor motor = FuncionesRenta.irDeclaracion(tipoDeclaracion);

        double result = 0;
        // A null or empty string yields 0, so partidas never set count as zero; any other text
        // goes to Double.parseDouble, which throws NumberFormatException if it is not a number.
        if (motor.obtenerPartidaString(campo) != null
                && !motor.obtenerPartidaString(campo).equals("")) {
            result = Double.parseDouble(""
                    + motor.obtenerPartidaString(campo));
        }
        return result;
    }

}
