package com.selbezo.irpf2010.motor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Computes section N for one filer and writes the results into the rule engine. State in the
 * static dT758D/dT758C/dT759D/dT759C fields survives between calls, so the per-person calls
 * (indice 1 and 2) must run before the joint call (indice 0) for the joint figures to pick up
 * their values.
 */
public final class CalculosN {

    // <editor-fold defaultstate = "collapsed" desc = "VARIABLES PRIVADAS">

    private static double dT758D;

    /**
     * Last T758 value computed for indice 2. When it is positive it takes precedence over dT758D
     * in the joint result.
     */
    private static double dT758C;

    /**
     * Last IMPBEBE value read for indice 1. It is reused when indice is 0.
     */
    private static double dT759D;

    /**
     * Last IMPBEBE value read for indice 2. When it is positive it takes precedence over dT759D in
     * the joint result.
     */
    private static double dT759C;

    // </editor-fold>
    /**
     * Calcula la parte N de IRPF para el contribuyente indicado.
     *
     * @param indice entero que identifica al declarante tratado.
     * @return devuelve Cadena con el resultado de la operación.
     */
    public static String calculaNSegundaParte(final int indice) {
        IMotor motor = null;
        Declarantes declarante = null;

        try {
            // If this lookup throws, the error is only logged and declarante stays null before it
            // is passed to irDeclaracion below.
            declarante = FuncionesRenta.cualDeclaracion();
        } catch (final Exception exception) {
            AEATLogger.getLogger().fatal(exception);
        }

        motor = FuncionesRenta.irDeclaracion(declarante);

        // Indices 0 to 4 select the family unit, the filer, the spouse, the first child or the
        // second child. Any other value keeps the motor chosen from cualDeclaracion.
        switch (indice) {
            case 0:
                motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                break;
            case 1:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                break;
            case 2:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                break;
            case 3:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                break;
            case 4:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                break;
            default:
                break;
        }

        String atributo = "";

        // Selects the regional code field that matches the person. For any other index atributo
        // stays empty and the code becomes 0.
        if (indice == 1) {
            atributo = motor.obtenerPartidaString("CAC_D");
        } else if (indice == 2) {
            atributo = motor.obtenerPartidaString("CAC_C");
        } else if (indice == 3) {
            atributo = motor.obtenerPartidaString("CAC_H1");
        } else if (indice == 4) {
            atributo = motor.obtenerPartidaString("CAC_H2");
        } else if (indice == 0) {
            atributo = motor.obtenerPartidaString("CAOC");
        }

        // An empty or null value means code 0. A non-numeric value makes parseInt throw
        // NumberFormatException.
        final int varCAC_INT = ((atributo != null && !atributo.equalsIgnoreCase("")) ? Integer.parseInt(atributo) : 0);

        // The limits and general deductions are recomputed only on the filer's pass, and this
        // happens before any values below are read.
        if (indice == 1) {
            CalculosAnxA2.limitesAF();
            CalculosAnxA2.deduccionesGenerales();
        }

        double T757 = 0;
        double det1 = 0;
        double det2 = 0;
        double det5 = 0;
        double det6 = 0;
        double GPGRALH = 0;
        double SUMARdto_DC = 0;
        double T454 = 0;
        double DED5E = 0;
        double DED5A = 0;
        double CIGEST = 0;
        double CIGAUT = 0;

        // For the family unit, IMPBICOCA is summed over every member present. The unit motor is
        // selected again at the end so that later reads and writes go to the unit.
        if (indice > 0) {
            T757 = obtenerValorPartidaDob("IMPBICOCA");
        } else {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            T757 += obtenerValorPartidaDob("IMPBICOCA");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                T757 += obtenerValorPartidaDob("IMPBICOCA");
            }
            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                T757 += obtenerValorPartidaDob("IMPBICOCA");
            }
            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                T757 += obtenerValorPartidaDob("IMPBICOCA");
            }
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }

        GPGRALH += obtenerValorPartidaDob("GPGRALH");
        SUMARdto_DC += obtenerValorPartidaDob("SUMARDTO");
        T454 += obtenerValorPartidaDob("T454");
        DED5E += obtenerValorPartidaDob("DED5E");
        DED5A += obtenerValorPartidaDob("DED5A");
        CIGEST += obtenerValorPartidaDob("CIGEST");
        CIGAUT += obtenerValorPartidaDob("CIGAUT");
        // The ratio below divides by GPGRALH + SUMARdto_DC - T454. Whenever that denominator is
        // zero or negative, or T757 is zero, all four results are forced to 0.
        if (GPGRALH + SUMARdto_DC - T454 <= 0) {
            det1 = det2 = det5 = det6 = 0;
        } else {
            if (T757 == 0) {
                det1 = det2 = det5 = det6 = 0;

            } else {
                // Prorates the net integral tax by T757 over the base. For example, a net tax of
                // 1000 with T757 = 200 and a base of 800 gives det1 = 250.
                det1 = CalculosRenta.redondea(
                    ((CIGEST + CIGAUT) - DED5A - DED5E) * T757 / (GPGRALH + SUMARdto_DC - T454),
                    2);
                // det2 is det1 bounded to the range from 0 up to the net integral tax.
                det2 = limitarI(limitarS(det1, (CIGEST + CIGAUT) - DED5A - DED5E), 0);
                // det5 and det6 are each a quarter of det2. For example, det2 = 250 gives 62.5
                // each.
                det5 = CalculosRenta.redondea(0.5 * det2 * 0.5, 2);
                det6 = CalculosRenta.redondea(0.5 * det2 * 0.5, 2);
            }
        }

        // In a joint return calculaBicoca runs only on the unit pass. Otherwise it runs only for
        // the filer and the spouse.
        if (Irpf2010.isBConjunta()) {
            if (indice == 0) {
                calculaBicoca();
            }
        } else if ((indice == 1) || (indice == 2)) {
            calculaBicoca();
        }

        motor.establecerPartida("DED6E", "" + det5);
        motor.establecerPartida("DED6A", "" + det6);

        double DED1E = 0;
        double DED1A = 0;
        double DED2E = 0;
        double DED2A = 0;
        double DED3E = 0;
        double DED3A = 0;
        double DED4E = 0;
        double DED4A = 0;
        double DED7E = 0;
        double DED7A = 0;
        double DED8E = 0;
        double DED8A = 0;
        double DED9E = 0;
        double DED9A = 0;
        double DED10E = 0;
        double T717 = 0;

        DED1E += obtenerValorPartidaDob("DED1E");
        DED1A += obtenerValorPartidaDob("DED1A");
        DED2E += obtenerValorPartidaDob("DED2E");
        DED2A += obtenerValorPartidaDob("DED2A");
        DED3E += obtenerValorPartidaDob("DED3E");
        DED3A += obtenerValorPartidaDob("DED3A");
        DED4E += obtenerValorPartidaDob("DED4E");
        DED4A += obtenerValorPartidaDob("DED4A");
        DED7E += obtenerValorPartidaDob("DED7E");
        DED7A += obtenerValorPartidaDob("DED7A");
        DED8E += obtenerValorPartidaDob("DED8E");
        DED8A += obtenerValorPartidaDob("DED8A");
        DED9E += obtenerValorPartidaDob("DED9E");
        DED9A += obtenerValorPartidaDob("DED9A");
        DED10E += obtenerValorPartidaDob("DED10E");
        T717 += obtenerValorPartidaDob("T717");

        // The state total uses DED10E as its tenth term, while the regional total uses T717 in
        // that position.
        double totalDedE = DED1E + DED2E + DED3E + DED4E + DED5E + det5 +
            DED7E + DED8E + DED9E + DED10E;
        double totalDedA = DED1A + DED2A + DED3A + DED4A + DED5A + det6 +
            DED7A + DED8A + DED9A + T717;

        double CINTEST = 0;
        double CINTAUT = 0;
        double CLIQEST = 0;
        double CLIQAUT = 0;

        CINTEST += obtenerValorPartidaDob("CINTEST");
        CINTAUT += obtenerValorPartidaDob("CINTAUT");
        // Net tax amounts are never negative.
        CLIQEST = limitarI(CINTEST - totalDedE, 0);
        CLIQAUT = limitarI(CINTAUT - totalDedA, 0);

        motor.establecerPartida("CLIQEST", "" + CLIQEST);
        motor.establecerPartida("CLIQAUT", "" + CLIQAUT);

        double T722 = 0;
        double VAL1T723 = 0;
        double IMP1T724 = 0;
        double VALE1T725 = 0;
        double IMP2T724 = 0;
        double VALA1T725 = 0;
        double T728 = 0;
        double VAL1T729 = 0;

        // For the filer and the spouse, the VAL/IMP source fields are copied into their T723 to
        // T729 fields. The unit pass below then sums those copies, so the individual passes must
        // run first.
        if ((indice == 1) || (indice == 2)) {
            T722 += obtenerValorPartidaDob("T722");
            VAL1T723 += obtenerValorPartidaDob("VAL1T723");
            IMP1T724 += obtenerValorPartidaDob("IMP1T724");
            VALE1T725 += obtenerValorPartidaDob("VALE1T725");
            IMP2T724 += obtenerValorPartidaDob("IMP2T724");
            VALA1T725 += obtenerValorPartidaDob("VALA1T725");
            T728 += obtenerValorPartidaDob("T728");
            VAL1T729 += obtenerValorPartidaDob("VAL1T729");

            motor.establecerPartida("T723", "" + VAL1T723);
            motor.establecerPartida("T724", "" + IMP1T724);
            motor.establecerPartida("T725", "" + VALE1T725);
            motor.establecerPartida("T726", "" + IMP2T724);
            motor.establecerPartida("T727", "" + VALA1T725);
            motor.establecerPartida("T729", "" + VAL1T729);
        }
        // The unit sums only the filer and the spouse here. Children are not included.
        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            T722 += obtenerValorPartidaDob("T722");
            VAL1T723 += obtenerValorPartidaDob("T723");
            IMP1T724 += obtenerValorPartidaDob("T724");
            VALE1T725 += obtenerValorPartidaDob("T725");
            IMP2T724 += obtenerValorPartidaDob("T726");
            VALA1T725 += obtenerValorPartidaDob("T727");
            T728 += obtenerValorPartidaDob("T728");
            VAL1T729 += obtenerValorPartidaDob("T729");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                T722 += obtenerValorPartidaDob("T722");
                VAL1T723 += obtenerValorPartidaDob("T723");
                IMP1T724 += obtenerValorPartidaDob("T724");
                VALE1T725 += obtenerValorPartidaDob("T725");
                IMP2T724 += obtenerValorPartidaDob("T726");
                VALA1T725 += obtenerValorPartidaDob("T727");
                T728 += obtenerValorPartidaDob("T728");
                VAL1T729 += obtenerValorPartidaDob("T729");
            }

            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            motor.establecerPartida("T722", "" + T722);
            motor.establecerPartida("T723", "" + VAL1T723);
            motor.establecerPartida("T724", "" + IMP1T724);
            motor.establecerPartida("T725", "" + VALE1T725);
            motor.establecerPartida("T726", "" + IMP2T724);
            motor.establecerPartida("T727", "" + VALA1T725);
            motor.establecerPartida("T728", "" + T728);
            motor.establecerPartida("T729", "" + VAL1T729);
        }
        // State and regional net tax, each with the additional items added.
        double CLEIN = CLIQEST + T722 + VAL1T723 + IMP1T724 + VALE1T725;
        double CLAIN = CLIQAUT + IMP2T724 + VALA1T725 + T728 + VAL1T729;
        double CLIQT = CLEIN + CLAIN;
        double T733 = 0;
        double VAL31T733 = 0;

        // The unit pass adds up the children's VAL31T733 as well.
        if (indice > 0) {
            VAL31T733 = obtenerValorPartidaDob("VAL31T733");
        }
        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            }
            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            }
            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            }
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }
        // T733 is capped at the total net tax CLIQT.
        T733 = limitarS(VAL31T733, CLIQT);
        motor.establecerPartida("T733", "" + T733);

        double T734 = 0;
        double T735 = 0;
        double T736 = 0;
        double T737 = 0;
        double T738 = 0;

        // dobleImpInt runs before T734 is read, so the read picks up the value it sets.
        dobleImpInt();
        T734 = obtenerValorPartidaDob("T734");
        T735 = obtRendTrabyActEco(indice);
        if ((indice == 1) || (indice == 2)) {
            T736 = obtenerValorPartidaDob("VAL31T736");
        }
        // Like T722 above, the unit T736 sums only the filer and the spouse.
        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            T736 += obtenerValorPartidaDob("VAL31T736");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                T736 += obtenerValorPartidaDob("VAL31T736");
            }
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }
        motor.establecerPartida("T736", "" + T736);

        T737 = obtenerValorPartidaDob("T737");
        T738 = obtenerValorPartidaDob("T738");

        double AUXCUO = 0;
        double blanzaGen = 0;
        double blanzAut = 0;
        double RCT1 = 0;
        double RED11 = 0;
        double RSEG1 = 0;
        double RED21 = 0;

        // For a single person, AUXCUO, blanzaGen and blanzAut come from that person's own fields.
        // The unit pass accumulates the same quantities over every member present.
        if (indice > 0) {
            RCT1 = obtenerValorPartidaDob("RCT1");
            RED11 = obtenerValorPartidaDob("RED11");
            RSEG1 = obtenerValorPartidaDob("RSEG1");
            RED21 = obtenerValorPartidaDob("RED21");

            AUXCUO = RCT1 + RSEG1;
            blanzaGen = RCT1 + RED21 - RED11;
            blanzAut = RCT1 - RED11 + RED21;
        }

        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            RCT1 = obtenerValorPartidaDob("RCT1");
            RED11 = obtenerValorPartidaDob("RED11");
            RSEG1 = obtenerValorPartidaDob("RSEG1");
            RED21 = obtenerValorPartidaDob("RED21");

            AUXCUO += RCT1 + RSEG1;
            blanzaGen += RCT1 + RED21 - RED11;
            blanzAut += RCT1 - RED11 + RED21;
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                RCT1 = obtenerValorPartidaDob("RCT1");
                RED11 = obtenerValorPartidaDob("RED11");
                RSEG1 = obtenerValorPartidaDob("RSEG1");
                RED21 = obtenerValorPartidaDob("RED21");

                AUXCUO += RCT1 + RSEG1;
                blanzaGen += RCT1 + RED21 - RED11;
                blanzAut += RCT1 - RED11 + RED21;
            }
            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                RCT1 = obtenerValorPartidaDob("RCT1");
                RED11 = obtenerValorPartidaDob("RED11");
                RSEG1 = obtenerValorPartidaDob("RSEG1");
                RED21 = obtenerValorPartidaDob("RED21");

                AUXCUO += RCT1 + RSEG1;
                blanzaGen += RCT1 + RED21 - RED11;
                blanzAut += RCT1 - RED11 + RED21;
            }
            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                RCT1 = obtenerValorPartidaDob("RCT1");
                RED11 = obtenerValorPartidaDob("RED11");
                RSEG1 = obtenerValorPartidaDob("RSEG1");
                RED21 = obtenerValorPartidaDob("RED21");

                AUXCUO += RCT1 + RSEG1;
                blanzaGen += RCT1 + RED21 - RED11;
                blanzAut += RCT1 - RED11 + RED21;
            }
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }
        double T680 = obtenerValorPartidaDob("BLGGRAV");
        double aux2 = 0;
        double tipoReduc = 0;

        // Two-band schedule: 19% up to 6000, then 1140 (6000 × 0.19) plus 21% of the excess. For
        // example, 8000 gives 1140 + 420 = 1560.
        if (AUXCUO <= 6000) {
            aux2 = CalculosRenta.redondea(AUXCUO * 0.19, 2);
        } else {
            aux2 = CalculosRenta.redondea(1140 + (AUXCUO - 6000) * 0.21, 2);
        }
        double CALCULO1 = limitarI(aux2, 0);

        double blaIntegra = T680 + blanzaGen;
        double itcBc = 0;

        aux2 = obtenerValorPartidaDob("T687");

        double aux6 = 0;
        double aux3 = 0;
        double aux4 = 0;
        double aux5 = 0;

        tipoReduc = obtenerValorPartidaDob("T688");
        aux3 = obtenerValorPartidaDob("T682");
        aux4 = obtenerValorPartidaDob("T689");
        double aux8 = obtenerValorPartidaDob("T690");
        double AUXREDLOC = 0;
        double AUXREDAUT = 0;

        // The reduction itcBc is 0 when the combined base is negative or blanzAut is zero or
        // negative.
        if (blaIntegra < 0) {
            itcBc = 0;
        } else if (blanzAut <= 0) {
            itcBc = 0;
        } else {
            double blaIntArt63 = blaIntegra;
            AUXREDLOC = CalculosRenta.redondea(cuotaIntegra(blaIntArt63), 2);
            AUXREDAUT = CalculosRenta.redondea(cuotaIntegraAutonomica(blaIntArt63, varCAC_INT), 2);
            // When T687, T688 and T682 are all zero, T689 and T690 are subtracted. Otherwise the
            // integral tax on T680 alone is subtracted.
            if ((aux2 + tipoReduc + aux3) == 0) {
                itcBc = (AUXREDLOC + AUXREDAUT) - aux4 - aux8;
            } else {
                aux5 = CalculosRenta.redondea(cuotaIntegra(T680), 2);
                aux6 = CalculosRenta.redondea(cuotaIntegraAutonomica(T680, varCAC_INT), 2);
                itcBc = (AUXREDLOC + AUXREDAUT) - aux5 - aux6;
            }
            // itcBc is never negative.
            itcBc = limitarI(itcBc, 0);
        }

        // T739 is the schedule amount less the reduction, floored at 0.
        double T739 = limitarI(CALCULO1 - itcBc, 0);

        motor.establecerPartida("T739", "" + T739);

        // The intermediate values are stored again under person-specific names with the O, D, C,
        // H1 or H2 suffix.
        switch (indice) {
            case 0:
                final double CALCULO1O = CALCULO1;
                final double ITCIO = itcBc;
                final double T739O = T739;
                motor.establecerPartida("CALCULO1O", "" + CALCULO1O);
                motor.establecerPartida("ITCIO", "" + ITCIO);
                motor.establecerPartida("T739O", "" + T739O);
                break;
            case 1:
                final double CALCULO1D = CALCULO1;
                final double ITCID = itcBc;
                final double T739D = T739;
                motor.establecerPartida("CALCULO1D", "" + CALCULO1D);
                motor.establecerPartida("ITCID", "" + ITCID);
                motor.establecerPartida("T739D", "" + T739D);
                break;
            case 2:
                final double CALCULO1C = CALCULO1;
                final double ITCIC = itcBc;
                final double T739C = T739;
                motor.establecerPartida("CALCULO1C", "" + CALCULO1C);
                motor.establecerPartida("ITCIC", "" + ITCIC);
                motor.establecerPartida("T739C", "" + T739C);
                break;
            case 3:
                final double CALCULO1H1 = CALCULO1;
                final double ITCIH1 = itcBc;
                final double T739H1 = T739;
                motor.establecerPartida("CALCULO1H1", "" + CALCULO1H1);
                motor.establecerPartida("ITCIH1", "" + ITCIH1);
                motor.establecerPartida("T739H1", "" + T739H1);
                break;
            case 4:
                final double CALCULO1H2 = CALCULO1;
                final double ITCIH2 = itcBc;
                final double T739H2 = T739;
                motor.establecerPartida("CALCULO1H2", "" + CALCULO1H2);
                motor.establecerPartida("ITCIH2", "" + ITCIH2);
                motor.establecerPartida("T739H2", "" + T739H2);
                break;
            default:
                break;
        }

        String var = "B_B25/DATO";
        double T740 = 0;
        long ptrReg = 0;
        long ptrIni = 0;
        long ptrFin = 0;
        long savePtrReg = 0;
        double B25anyos = 0;

        ptrIni = motor.obtenerClaveActiva(var);
        ptrReg = motor.moveFirst(var);
        ptrFin = motor.recordCount(var);

        // Se recorren los registros hasta que el siguiente coincide con el anterior
        savePtrReg = 0;
        while (ptrReg != savePtrReg) {
            final double imp4 = obtenerValorPartidaDob("IMP4DB25");
            final double imp3 = obtenerValorPartidaDob("IMP3DB25");

            // Only records with a positive IMP4DB25 contribute.
            if (imp4 > 0) {
                B25anyos += imp4 - imp3;
            }

            savePtrReg = ptrReg;
            ptrReg = siguienteRegistro(savePtrReg, ptrFin, motor, var);
        }
        // The active record saved above is restored so that other code sees the same cursor.
        motor.move(var, ptrIni);

        var = "B_B12/DATO";
        double B12anyos = 0;

        ptrIni = motor.obtenerClaveActiva(var);
        ptrReg = motor.moveFirst(var);
        ptrFin = motor.recordCount(var);

        savePtrReg = 0;
        while (ptrReg != savePtrReg) {
            final double imp2 = obtenerValorPartidaDob("IMP2DB12");
            final double imp3 = obtenerValorPartidaDob("IMP3DB12");

            B12anyos += imp3 - imp2;
            savePtrReg = ptrReg;
            ptrReg = siguienteRegistro(savePtrReg, ptrFin, motor, var);
        }
        motor.move(var, ptrIni);

        var = "FREATRENTAS/DATO";
        double retencionesFrea = 0;

        ptrIni = motor.obtenerClaveActiva(var);
        ptrReg = motor.moveFirst(var);
        ptrFin = motor.recordCount(var);

        savePtrReg = 0;
        while (ptrReg != savePtrReg) {
            final double ret1 = obtenerValorPartidaDob("RETEAD");
            final double ret2 = obtenerValorPartidaDob("RETEAE");

            retencionesFrea += ret1 - ret2;
            savePtrReg = ptrReg;
            ptrReg = siguienteRegistro(savePtrReg, ptrFin, motor, var);
        }
        motor.move(var, ptrIni);

        // T740 adds up the three loops and is floored at 0.
        T740 = limitarI(B12anyos + retencionesFrea + B25anyos, 0);
        motor.establecerPartida("T740", "" + T740);

        // The self-assessed tax is the total net tax less T733 to T740, floored at 0.
        double CAUTLIQ = limitarI(CLIQT - T733 - T734 - T735 - T736 - T737 - T738 - T739 - T740, 0);

        motor.establecerPartida("CLEIN", "" + CLEIN);
        motor.establecerPartida("CLAIN", "" + CLAIN);
        motor.establecerPartida("CLIQT", "" + CLIQT);
        motor.establecerPartida("CAUTLIQ", "" + CAUTLIQ);

        double T742 = 0;
        double T743 = 0;
        double T744 = 0;
        double T745 = 0;
        double T750 = 0;
        double T751 = 0;
        double T752 = 0;

        T742 += obtenerValorPartidaDob("T742");
        T743 += obtenerValorPartidaDob("T743");
        // For a single person T744 is that person's own IMP1T744 + RET1T744. The unit pass sums
        // this over every member present.
        if (indice > 0) {
            T744 = obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
            T745 = obtenerValorPartidaDob("T745");
            T750 = obtenerValorPartidaDob("T750");
            T751 = obtenerValorPartidaDob("T751");
            T752 = obtenerValorPartidaDob("T752");
        } else {
            if (indice == 0) {
                FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                T745 += obtenerValorPartidaDob("T745");
                T750 += obtenerValorPartidaDob("T750");
                T751 += obtenerValorPartidaDob("T751");
                T752 += obtenerValorPartidaDob("T752");
                if (Irpf2010.isBConyuge()) {
                    FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                    T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                    T745 += obtenerValorPartidaDob("T745");
                    T750 += obtenerValorPartidaDob("T750");
                    T751 += obtenerValorPartidaDob("T751");
                    T752 += obtenerValorPartidaDob("T752");
                }
                if (Irpf2010.isBHijo1()) {
                    FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                    T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                    T745 += obtenerValorPartidaDob("T745");
                    T750 += obtenerValorPartidaDob("T750");
                    T751 += obtenerValorPartidaDob("T751");
                    T752 += obtenerValorPartidaDob("T752");
                }
                if (Irpf2010.isBHijo2()) {
                    FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                    T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                    T745 += obtenerValorPartidaDob("T745");
                    T750 += obtenerValorPartidaDob("T750");
                    T751 += obtenerValorPartidaDob("T751");
                    T752 += obtenerValorPartidaDob("T752");
                }
                motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

                motor.establecerPartida("T745", "" + T745);
                motor.establecerPartida("T750", "" + T750);
                motor.establecerPartida("T751", "" + T751);
                motor.establecerPartida("T752", "" + T752);

            }

        }
        motor.establecerPartida("T744", "" + T744);

        double PAGOS = T742 + T743 + T744 + T745 + obtenerValorPartidaDob("T746") + obtenerValorPartidaDob("T747")
            + obtenerValorPartidaDob("T748") + obtenerValorPartidaDob("T749") + T750 + T751 + T752;

        double CDIF = CAUTLIQ - PAGOS;

        motor.establecerPartida("PAGOS", "" + PAGOS);
        motor.establecerPartida("CDIF", "" + CDIF);

        double T756 = 0;
        double T757b = 0;
        double T758 = 0;
        double AUXNB = 0;
        double numOrdenMat = 0;

        // maternidad runs only for the filer and the spouse, and it runs before NUMBEBE and
        // IMPBEBE are read.
        if ((indice == 1) || (indice == 2)) {
            maternidad();
        }
        // Se carga la deducción madre y los atributos

        T756 = obtenerValorPartidaDob("T756");
        T757b = obtenerValorPartidaDob("T757");
        AUXNB = obtenerValorPartidaDob("NUMBEBE");
        numOrdenMat = obtenerValorPartidaDob("IMPBEBE");
        // Each counted child is worth 2500. For example, NUMBEBE = 2 gives 5000.
        T758 = AUXNB * 2500;
        if (indice == 1) {
            dT758D = T758;
            dT759D = numOrdenMat;
        }
        if (indice == 2) {
            dT758C = T758;
            dT759C = numOrdenMat;
        }
        // On the unit pass, the stored individual values replace the ones read from the unit, with
        // the spouse's taking precedence. Because only positive stored values are used, a stored 0
        // leaves the unit's own figure in place.
        if (indice == 0) {
            if (dT758D > 0) {
                T758 = dT758D;
            }
            if (dT758C > 0) {
                T758 = dT758C;
            }

            if (dT759D > 0) {
                numOrdenMat = dT759D;
            }
            if (dT759C > 0) {
                numOrdenMat = dT759C;
            }
        }
        motor.establecerPartida("T758", "" + T758);
        motor.establecerPartida("T759", "" + numOrdenMat);

        // The final result is rounded to cents. For example, CDIF 300, T756 50, T757 20, T758 2500
        // and T759 0 give -2230.
        double RESULTADO = CalculosRenta.redondea(CDIF - T756 + T757b - T758 + numOrdenMat, 2);

        // partidaModificada is used here rather than establecerPartida, so this write goes through
        // the engine's modified-value path.
        motor.partidaModificada("RESULTADO", "" + RESULTADO);

        // The method always returns "true". Failures are either logged or propagate as exceptions.
        return "true";
    }
}
