package com.selbezo.irpf2010.motor;

import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Computes the Cantabria regional items CANT2 to CANT5. Each item is written to the current
 * return, then to the other spouse's return when there is one, then to the family unit's joint
 * return. After every write the Cantabria and regional totals are recomputed on the return just
 * written.
 */
public final class CalculosAnxBP2
{

    /**
     * CANT2 is 100 per unit of the D01 and D02 counts. The spouse's amount reuses this return's
     * D01 counts with the spouse's own D02 counts. The joint amount counts D01 twice and both
     * spouses' D02 once. Example: D01 sum 1, own D02 sum 1 and spouse D02 sum 0 give 200 here, 100
     * for the spouse and 300 joint.
     */
    public static String cantabriaCANT2(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            // A failure here is only logged and execution continues.
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double importe = 0.0D;
        int ccaaCon = calculaCCAACon(declarante_a);
        int ccaaDec = calculaCCAADec(declarante_a);
        double uxd01sta = obtenerValorPartidaDob("D01SCANT2");
        double uxd01con = obtenerValorPartidaDob("D01CCANT2");
        double uxd02sta = obtenerValorPartidaDob("D02SCANT2");
        double uxd02con = obtenerValorPartidaDob("D02CCANT2");
        String decoCant2 = declaracion.obtenerPartidaString("DECOCANT2");
        // The amount is only filled when the return must be filed or DECOCANT2 reads "true";
        // otherwise 0 is written, which clears any earlier value.
        if(com.selbezo.irpf2010.motor.CalculosRenta.obligacionDeclarar(declarante_a) || decoCant2.equalsIgnoreCase("true"))
            importe = CalculosRenta.redondea((uxd01sta + uxd01con + uxd02sta + uxd02con) * 100D, 2);
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT2", importe);
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        Declarantes conyuge = null;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
            conyuge = com.selbezo.irpf2010.motor.Declarantes.Conyuge;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
            conyuge = com.selbezo.irpf2010.motor.Declarantes.Declarante;
        }
        // These reads come after the switch, so they take the other return's D02 counts; they stay
        // 0 when there is no spouse.
        double uyd02sta = 0.0D;
        double uyd02con = 0.0D;
        String decConyuge = "";
        if(bConyuge)
        {
            uyd02sta = obtenerValorPartidaDob("D02SCANT2");
            uyd02con = obtenerValorPartidaDob("D02CCANT2");
            decConyuge = declaracion.obtenerPartidaString("DECOCANT2");
            importe = 0.0D;
            if(com.selbezo.irpf2010.motor.CalculosRenta.obligacionDeclarar(conyuge) || decConyuge.equalsIgnoreCase("true"))
                importe = CalculosRenta.redondea(100D * (uxd01sta + uxd01con + uyd02sta + uyd02con), 2);
            escribirAutonomica(declaracion, ccaaCon, 6, "CANT2", importe);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        // CAOC is read after the spouse switch, so it comes from whichever return is selected at
        // this point.
        int caoc = obtenerValorPartidaInt("CAOC");
        double importeConjunta = 0.0D;
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            // Either spouse's DECO flag is enough to fill the joint amount even when the unit is
            // not obliged to file.
            if(CalculosRenta.obligacionDeclarar(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar) || decoCant2.equalsIgnoreCase("true") || decConyuge.equalsIgnoreCase("true"))
                importeConjunta = CalculosRenta.redondea(200D * (uxd01sta + uxd01con) + 100D * (uxd02sta + uxd02con) + 100D * (uyd02sta + uyd02con), 2);
            escribirAutonomica(declaracion, caoc, 6, "CANT2", importeConjunta);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        // Reselects the starting return so the caller continues on it; terminarCalculos may switch
        // again, hence the second reselect.
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    public static String cantabriaCANT3(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double importe = 0.0D;
        int ccaaDec = calculaCCAADec(declarante_a);
        double imp1 = obtenerValorPartidaDob("IMP1CANT3");
        String deco = declaracion.obtenerPartidaString("DECOCANT3");
        double vhadq = obtenerValorPartidaDob("VHADQ");
        double vhcons = obtenerValorPartidaDob("VHCONS");
        double vhcv = obtenerValorPartidaDob("VHCV");
        double tmpKApply = 0.0D;
        if(com.selbezo.irpf2010.motor.CalculosRenta.obligacionDeclarar(declarante_a) || deco.equalsIgnoreCase("true"))
        {
            // 10% of IMP1, where IMP1 is first limited to 9015 minus VHADQ, VHCONS and VHCV and
            // floored at 0, and the result is capped at 300. Example: IMP1 5000 with those three
            // summing 6000 gives a limit of 3015, 10% is 301.5, and the cap makes it 300.
            tmpKApply = limitarS(CalculosRenta.redondea(0.10000000000000001D * limitarI(limitarS(imp1, 9015D - vhadq - vhcons - vhcv), 0.0D), 2), 300D);
            importe = tmpKApply;
        }
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT3", importe);
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
        }
        double uyimp1 = 0.0D;
        String decConyuge = "";
        // Only the spouse's IMP1 and flag are read; no CANT3 amount is written to the spouse's
        // return.
        if(bConyuge)
        {
            uyimp1 = obtenerValorPartidaDob("IMP1CANT3");
            decConyuge = declaracion.obtenerPartidaString("DECOCANT3");
        }
        int caoc = obtenerValorPartidaInt("CAOC");
        double importeConjunta = 0.0D;
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            double conjVhadq = obtenerValorPartidaDob("VHADQ");
            double conjVhcons = obtenerValorPartidaDob("VHCONS");
            double conjVhcv = obtenerValorPartidaDob("VHCV");
            if(CalculosRenta.obligacionDeclarar(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar) || deco.equalsIgnoreCase("true") || decConyuge.equalsIgnoreCase("true"))
            {
                // The joint amount adds both spouses' IMP1 but limits it by the joint return's own
                // VHADQ, VHCONS and VHCV.
                tmpKApply = limitarS(CalculosRenta.redondea(0.10000000000000001D * limitarI(limitarS(imp1 + uyimp1, 9015D - conjVhadq - conjVhcons - conjVhcv), 0.0D), 2), 300D);
                importeConjunta = tmpKApply;
            }
            escribirAutonomica(declaracion, caoc, 6, "CANT3", importeConjunta);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    public static String cantabriaCANT4(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double importe = 0.0D;
        int ccaaDec = calculaCCAADec(declarante_a);
        double imp1 = obtenerValorPartidaDob("IMP1CANT4");
        double imp2 = obtenerValorPartidaDob("IMP2CANT4");
        double blGral = obtenerValorPartidaDob("BLGRAL");
        double blAhoj = obtenerValorPartidaDob("BLAHOJ");
        double mdic = obtenerValorPartidaDob("MDIC");
        double micd1 = obtenerValorPartidaDob("MICD1");
        double mdcd = obtenerValorPartidaDob("MDCD");
        double tmpKApply = 0.0D;
        double tmpKTenApply = 0.0D;
        // The common limit is 10% of BLGRAL plus BLAHOJ, less MDIC, MICD1 and MDCD. IMP1 takes
        // from it first at 15%, and IMP2 gets only what remains at 12%. Example: bases 100000 and
        // deductions 2000 give a limit of 8000. IMP1 5000 yields 750, IMP2 4000 is cut to 3000
        // yielding 360, so the total is 1110. A negative limit gives 0.
        double general = limitarI(limitarS(imp1, CalculosRenta.redondea(0.10000000000000001D * (blGral + blAhoj) - mdic - micd1 - mdcd, 2)), 0.0D);
        tmpKApply = CalculosRenta.redondea(0.14999999999999999D * general, 2);
        double deduparecida = tmpKApply;
        double deduor10parecida = limitarI(limitarS(imp2, CalculosRenta.redondea(0.10000000000000001D * (blGral + blAhoj) - mdic - micd1 - mdcd - general, 2)), 0.0D);
        tmpKTenApply = CalculosRenta.redondea(0.12D * deduor10parecida, 2);
        // Unlike the other items, CANT4 is written with no filing-obligation or DECO check.
        importe = deduparecida + tmpKTenApply;
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT4", importe);
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
        }
        double uyimp1 = 0.0D;
        double uyimp2 = 0.0D;
        if(bConyuge)
        {
            uyimp1 = obtenerValorPartidaDob("IMP1CANT4");
            uyimp2 = obtenerValorPartidaDob("IMP2CANT4");
        }
        int caoc = obtenerValorPartidaInt("CAOC");
        double importeConjunta = 0.0D;
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            double conjBlGral = obtenerValorPartidaDob("BLGRAL");
            double conjBlAhoj = obtenerValorPartidaDob("BLAHOJ");
            double conjMdic = obtenerValorPartidaDob("MDIC");
            double conjMicd1 = obtenerValorPartidaDob("MICD1");
            double conjMdcd = obtenerValorPartidaDob("MDCD");
            // The joint amount uses both spouses' IMP1 and IMP2 against the joint return's bases
            // and deductions.
            double conjGeneral = limitarI(limitarS(imp1 + uyimp1, CalculosRenta.redondea(0.10000000000000001D * (conjBlGral + conjBlAhoj) - conjMdic - conjMicd1 - conjMdcd, 2)), 0.0D);
            tmpKApply = CalculosRenta.redondea(0.14999999999999999D * conjGeneral, 2);
            double conjDeduparecida = tmpKApply;
            double conjDeduor10 = limitarI(limitarS(imp2 + uyimp2, CalculosRenta.redondea(0.10000000000000001D * (conjBlGral + conjBlAhoj) - conjMdic - conjMicd1 - conjMdcd - conjGeneral, 2)), 0.0D);
            tmpKTenApply = CalculosRenta.redondea(0.12D * conjDeduor10, 2);
            importeConjunta = conjDeduparecida + tmpKTenApply;
            escribirAutonomica(declaracion, caoc, 6, "CANT4", importeConjunta);
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    public static String cantabriaCANT5(boolean z)
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        int ccaaCon = calculaCCAACon(declarante_a);
        int ccaaDec = calculaCCAADec(declarante_a);
        double co1 = obtenerValorPartidaDob("CO1CANT5");
        double co2 = obtenerValorPartidaDob("CO2CANT5");
        int dvoto = obtenerValorPartidaInt("CONVCANT5");
        // The CO2 units and the cap are halved when CONVCANT5 is 0 or more; a negative value keeps
        // the full amounts.
        double div = 1.0D;
        if(dvoto >= 0)
            div = 2D;
        String ucoStr = declaracion.obtenerPartidaString("COMUNCANT5");
        int uco = 0;
        if(ucoStr.equalsIgnoreCase("true"))
            uco = 1;
        String udsoStr = declaracion.obtenerPartidaString("DECCANT5");
        int uds = 0;
        if(udsoStr.equalsIgnoreCase("true"))
            uds = 1;
        // 240 for each CO2 unit plus the DECCANT5 flag, divided by div, plus 120 for each CO1 unit
        // plus the COMUNCANT5 flag, capped at 1200/div. Example: CO2 1, flag set, CO1 2, div 2
        // gives 240*(1+1) = 480, under the 600 cap.
        escribirAutonomica(declaracion, ccaaDec, 6, "CANT5", limitarS(CalculosRenta.redondea(240D * ((co2 + (double)uds) / div + 0.5D * (co1 + (double)uco)), 2), 1200D / div));
        calculosTotalesCantabria();
        calculosTotalesAutonomicas();
        // Switch to the other spouse's return, if there is one
        boolean bConyuge = false;
        double _co2Con = 0.0D;
        int udsCon = 0;
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Conyuge);
            bConyuge = true;
        } else
        if(declarante_a.equals(com.selbezo.irpf2010.motor.Declarantes.Conyuge))
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.Declarante);
            bConyuge = true;
        }
        if(bConyuge)
        {
            _co2Con = obtenerValorPartidaDob("CO2CANT5");
            // For the spouse the DECCANT5 flag is read into ucoStr, but the CO1 part still uses
            // this return's co1 and uco.
            ucoStr = declaracion.obtenerPartidaString("DECCANT5");
            if(ucoStr.equalsIgnoreCase("true"))
                udsCon = 1;
            escribirAutonomica(declaracion, ccaaCon, 6, "CANT5", limitarS(CalculosRenta.redondea(240D * ((_co2Con + (double)udsCon) / div + 0.5D * (co1 + (double)uco)), 2), 1200D / div));
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        int caoc = obtenerValorPartidaInt("CAOC");
        // Joint return of the family unit
        if(Irpf2010.isBConjunta())
        {
            declaracion = FuncionesRenta.irDeclaracion(com.selbezo.irpf2010.motor.Declarantes.UnidadFamiliar);
            double _totCon;
            // The joint cap is 1200 when CONVCANT5 is 0 or less and 600 otherwise. At 0 the CO2
            // units are halved while the cap stays at 1200.
            if(dvoto <= 0)
                _totCon = 1200D;
            else
                _totCon = 600D;
            // In the joint amount the CO1 part counts in full at 240 per unit, not half as in the
            // individual amounts.
            escribirAutonomica(declaracion, caoc, 6, "CANT5", limitarS(CalculosRenta.redondea(240D * ((co2 + (double)uds) / div + (_co2Con + (double)udsCon) / div + (co1 + (double)uco)), 2), _totCon));
            calculosTotalesCantabria();
            calculosTotalesAutonomicas();
        }
        declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        if(z)
        {
            terminarCalculos(declarante_a, caoc, 6);
            declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        }
        return "true";
    }

    /**
     * Recomputes T717CANT on the currently selected return as the sum of CANT1 to CANT5. It is
     * called after every write, so the total always matches the last amounts written on that
     * return.
     */
    public static String calculosTotalesCantabria()
    {
        Declarantes declarante_a = null;
        try
        {
            declarante_a = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
        }
        catch(Exception e) { com.selbezo.componentes.AEATLogger.getLogger().fatal(e); }
        IMotor declaracion = FuncionesRenta.irDeclaracion(declarante_a);
        double T717CANT_D = 0.0D;
        T717CANT_D += obtenerValorPartidaDob("CANT1");
        T717CANT_D += obtenerValorPartidaDob("CANT2");
        T717CANT_D += obtenerValorPartidaDob("CANT3");
        T717CANT_D += obtenerValorPartidaDob("CANT4");
        T717CANT_D += obtenerValorPartidaDob("CANT5");
        // Stored as the decimal text of the double sum.
        declaracion.establecerPartida("T717CANT", "" + T717CANT_D);
        return "true";
    }

}
