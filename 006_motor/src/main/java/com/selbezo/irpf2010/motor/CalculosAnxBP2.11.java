package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2
{
    /**
     * Shared by the NIF routines. Entries start as null, so each slot must be filled before
     * condicionCAN8 reads it.
     */
    private static String[] sFALLH=new String[12];
    /**
     * Highest amount found by the escribirNIFCL9 routines. Neither routine resets it, so if every
     * NIF is empty it keeps the value from the previous call.
     */
    private static double dIMPO;
    /**
     * NIF that goes with dIMPO. Like dIMPO, it is not cleared between calls.
     */
    private static String sNIFO;

    /**
     * Merges the two CL9 amounts of the declarant and the two of the spouse by matching NIF. It
     * then keeps the largest amount with a non-empty NIF in dIMPO and sNIFO. The motor argument is
     * not read.
     */
    private static void escribirNIFCL9ConjConCony (IMotor motor)
    {
        IMotor motor1=motor, motor2, motor3;
        double impo1, impo2, impo3, impo4;
        String nif1, nif2, nif3, nif4;

        motor2=FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // The amounts are read through FuncionesRenta.cualDeclaracion(), not through motor2. They
        // come from whichever declaration is current, so this must follow the irDeclaracion call
        // above.
        impo1=obtenerValorPartidaDob("IMP1CL9");
        impo2=obtenerValorPartidaDob("IMP2CL9");
        nif1=motor2.obtenerPartidaString("NIF1CL9");
        nif2=motor2.obtenerPartidaString("NIF2CL9");

        motor3=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        // Same as above: these must come after switching to the spouse, or the declarant's amounts
        // would be read twice.
        impo3=obtenerValorPartidaDob("IMP1CL9");
        impo4=obtenerValorPartidaDob("IMP2CL9");
        nif3=motor3.obtenerPartidaString("NIF1CL9");
        nif4=motor3.obtenerPartidaString("NIF2CL9");

        //Sumamos las partidas con el mismo NIF
        //Declarante
        if (impo1>0)
        {
            // Example: nif1 equals nif2 ignoring case, impo1=100 and impo2=50. Then impo1 becomes
            // 150 and impo2 becomes 0, so the same NIF is never counted twice. Empty NIFs are
            // never merged.
            if (nif1.equalsIgnoreCase(nif2) && (!(nif1.equals(""))))
            {
                impo1=impo1+impo2;
                impo2=0;
            }

            if (nif1.equalsIgnoreCase(nif3) && (!(nif1.equals(""))))
            {
                impo1=impo1+impo3;
                impo3=0;
            }
            if (nif1.equalsIgnoreCase(nif4) && (!(nif1.equals(""))))
            {
                impo1=impo1+impo4;
                impo4=0;
            }
        }
        // A slot already zeroed by an earlier merge is skipped, so each amount is added to at most
        // one NIF.
        if (impo2>0)
        {
            if (nif2.equalsIgnoreCase(nif3) && (!(nif2.equals(""))))
            {
                impo2=impo2+impo3;
                impo3=0;
            }
            if (nif2.equalsIgnoreCase(nif4) && (!(nif2.equals(""))))
            {
                impo2=impo2+impo4;
                impo4=0;
            }
        }

        //Cónyuge
        if (impo3>0 && (nif3.equalsIgnoreCase(nif4)) && (!(nif3.equals(""))))
        {
            impo3=impo3+impo4;
            impo4=0;
        }

        //Guardamos el mayor importe y el NIF correspondiente
        if (impo1>=impo2)
        {
            if (!(nif1.equals("")))
            {
                dIMPO=impo1;
                sNIFO=nif1;
            }
            else
            {
                if (!(nif2.equals("")))
                {
                    dIMPO=impo2;
                    sNIFO=nif2;
                }
            }
        }
        else
        {
            if (!(nif2.equals("")))
            {
                dIMPO=impo2;
                sNIFO=nif2;
            }
            else
            {
                if (!(nif1.equals("")))
                {
                    dIMPO=impo1;
                    sNIFO=nif1;
                }
            }
        }

        // The strict comparison keeps the declarant's entry when a spouse amount is equal to it.
        if (impo3>dIMPO)
        {
            if (!(nif3.equals("")))
            {
                dIMPO=impo3;
                sNIFO=nif3;
            }
        }

        if (impo4>dIMPO)
        {
            if (!(nif4.equals("")))
            {
                dIMPO=impo4;
                sNIFO=nif4;
            }
        }
    }

    /**
     * Single-declaration form of the merge above. It reads only the two CL9 slots of decConsulta.
     */
    private static void escribirNIFCL9Conj1Dec (Declarantes decConsulta)
    {
        IMotor motor2;
        double impo1, impo2;
        String nif1, nif2;

        motor2=FuncionesRenta.irDeclaracion(decConsulta);
        // This read goes through the current declaration, so it relies on
        // irDeclaracion(decConsulta) having run first.
        impo1=obtenerValorPartidaDob("IMP1CL9");
        impo2=obtenerValorPartidaDob("IMP2CL9");
        nif1=motor2.obtenerPartidaString("NIF1CL9");
        nif2=motor2.obtenerPartidaString("NIF2CL9");

        //Sumamos las partidas con el mismo NIF
        if (impo1>0 && (nif1.equalsIgnoreCase(nif2)) && (!(nif1.equals(""))))
        {
            impo1=impo1+impo2;
            impo2=0;
        }

        //Guardamos el mayor importe y el NIF correspondiente
        if (impo1>=impo2)
        {
            if (!(nif1.equals("")))
            {
                {
                    dIMPO=impo1;
                    sNIFO=nif1;
                }
            }
            else
            {
                if (!(nif2.equals("")))
                {
                    dIMPO=impo2;
                    sNIFO=nif2;
                }
            }
        }
        else
        {
            if (!(nif2.equals("")))
            {
                dIMPO=impo2;
                sNIFO=nif2;
            }
            else
            {
                if (!(nif1.equals("")))
                {
                    dIMPO=impo1;
                    sNIFO=nif1;
                }
            }
        }
    }

    /**
     * Computes deduction CL10 for the declaration on screen. In a joint return it also computes it
     * for the family unit, adding up each member who qualifies. The method always returns "true".
     */
    public static String castillaLeonCL10(boolean bEsPrimero)
    {
        int iCcaa, iCasilla;
        IMotor motor1, motor2;
        Declarantes decDeclaracion = null;
        int iEdadD, iEdadC, iEdadH1, iEdadH2, iHabDecl, iHabCony, iHabh1, iHabh2;
        String sMujerD, sMujerC, sMujerH1, sMujerH2;
        String sDecc, sMujerDec;
        String sDeccDecl, sDeccConyuge, sDeccH1, sDeccH2;
        double dReduccion;
        int iEdadDec;
        // If the current declaration cannot be determined, the exception is only logged and the
        // method goes on.
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}

        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);

        iEdadD = obtenerValorPartidaInt("EDADD");
        iEdadC = obtenerValorPartidaInt("EDADC");
        iEdadH1= obtenerValorPartidaInt("EDADH1");
        iEdadH2= obtenerValorPartidaInt("EDADH2");
        sMujerD = motor1.obtenerPartidaString("MUJER_D");
        sMujerC = motor1.obtenerPartidaString("MUJER_C");
        sMujerH1 = motor1.obtenerPartidaString("MUJERDLGNOMH_H1");
        sMujerH2 = motor1.obtenerPartidaString("MUJERDLGNOMH_H2");

        //obtenemos los datos del declarante que está en la pantalla
        sMujerDec = calculaMujerDec (motor1,decDeclaracion);
        iEdadDec = calculaEdadDec (decDeclaracion);
        iCcaa = calculaCCAADec (decDeclaracion);

        dReduccion = 0;
        sDecc = motor1.obtenerPartidaString("DECCL10");
        iHabDecl = obtenerValorPartidaInt("HABDCL10");

        // The flags are compared as the text "true", ignoring case. Any other value, including
        // empty, means no deduction.
        if (sDecc.equalsIgnoreCase("true"))
        {
            // A person qualifies when under 36 or when the woman flag is "true". HABDCL10 equal to
            // 1 gives 510, and any other value, including a missing one read as 0, gives 1020.
            if ((iEdadDec <36) || sMujerDec.equalsIgnoreCase("true"))
            {
                if (iHabDecl == 1)
                {
                    dReduccion= 510;
                }
                else
                {
                    dReduccion= 1020;
                }
            }
        }


        // From here each member's DECCL10 and HABDCL10 are read by switching declarations in turn.
        // Members that do not exist keep "" and 0, so they never qualify.
        motor1=FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        sDeccDecl = motor1.obtenerPartidaString("DECCL10");
        sDeccConyuge = "";
        sDeccH1 = "";
        sDeccH2 = "";
        iCasilla=0;
        // This is read again because the earlier read came from the declaration on screen, which
        // may not be the declarant.
        iHabDecl = obtenerValorPartidaInt("HABDCL10");
        iHabCony=0;
        iHabh1=0;
        iHabh2=0;

        if (Irpf2010.isBConyuge())
        {
            motor2=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            sDeccConyuge = motor2.obtenerPartidaString("DECCL10");
            iHabCony = obtenerValorPartidaInt("HABDCL10");
        }

        if (Irpf2010.isBHijo1())
        {
            motor2=FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            sDeccH1 = motor2.obtenerPartidaString("DECCL10");
            iHabh1 = obtenerValorPartidaInt("HABDCL10");
        }
        if (Irpf2010.isBHijo2())
        {
            motor2=FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            sDeccH2 = motor2.obtenerPartidaString("DECCL10");
            iHabh2 = obtenerValorPartidaInt("HABDCL10");
        }

        // Switch back before writing: escribirAutonomica and the totals work on the current
        // declaration.
        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);
        // The value is written to CL10 only when the region is 8. Otherwise CL10 is set to 0.
        escribirAutonomica(motor1, iCcaa, 8,"CL10",dReduccion);
        // The Castilla y León total must be refreshed before the general total, which reads
        // T717CL.
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();


        // In a joint return the region of the family unit comes from CAOC, not from each member.
        iCcaa = obtenerValorPartidaInt("CAOC");

        if (Irpf2010.isBConjunta())
        {
            dReduccion=0;
            motor1=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            // The ages and woman flags were read from the declaration on screen before any
            // switching. Example: declarant qualifies with HAB 1 (510) and spouse qualifies with
            // HAB 2 (1020), giving 1530 for the family unit.
            if (sDeccDecl.equalsIgnoreCase("true"))
            {
                if (iEdadD <36 || sMujerD.equalsIgnoreCase("true") )
                {
                    if (iHabDecl == 1)
                    {
                        dReduccion= 510;
                    }
                    else
                    {
                        dReduccion= 1020;
                    }
                }
            }
            if (sDeccConyuge.equalsIgnoreCase("true"))
            {
                if (iEdadC <36 || sMujerC.equalsIgnoreCase("true") )
                {
                    if (iHabCony == 1)
                    {
                        dReduccion+= 510;
                    }
                    else
                    {
                        dReduccion+= 1020;
                    }
                }
            }
            if (sDeccH1.equalsIgnoreCase("true"))
            {
                if (iEdadH1 <36 || sMujerH1.equalsIgnoreCase("true") )
                {
                    if (iHabh1 == 1)
                    {
                        dReduccion+= 510;
                    }
                    else
                    {
                        dReduccion+= 1020;
                    }
                }
            }
            if (sDeccH2.equalsIgnoreCase("true"))
            {
                if (iEdadH2 <36 || sMujerH2.equalsIgnoreCase("true") )
                {
                    if (iHabh2 == 1)
                    {
                        dReduccion+= 510;
                    }
                    else
                    {
                        dReduccion+= 1020;
                    }
                }
            }

            escribirAutonomica(motor1, iCcaa, 8,"CL10",dReduccion);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }


        motor2 = FuncionesRenta.irDeclaracion(decDeclaracion);

        // Sections N, O and P are recalculated only on the first pass.
        if (bEsPrimero)
        {
            terminarCalculos(decDeclaracion, iCcaa, 8);
            motor1 = FuncionesRenta.irDeclaracion(decDeclaracion);
        }

        return "true";
    }

    /**
     * Computes deduction CL11 as 5% of the VAL31CL11 contribution, capped at 10000. It does this
     * for the current declaration and, in a joint return, for the family unit using the sum of
     * both spouses. It always returns "true".
     */
    public static String castillaLeonCL11(boolean bEsPrimero)
    {
        Declarantes decDeclaracion = null;
        IMotor motor1, motor2, motor3;
        int iCasilla;
        double dImporte, dTotal = 0, dVal31Conyuge, dVal31Declarante;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        //valores Declarante (actual)
        iCasilla = calculaCCAADec (decDeclaracion);
        dImporte = 0;
        motor1 = FuncionesRenta.irDeclaracion(decDeclaracion);
        dVal31Declarante= obtenerValorPartidaDob("VAL31CL11");
        // Example: 12000 is capped to 10000, and 10000 * 0.05 gives 500.00. An amount of 4000
        // gives 200.00.
        dImporte = limitarS (dVal31Declarante,10000);
        dImporte = CalculosRenta.redondea (dImporte * 0.05,2);
        escribirAutonomica(motor1, iCasilla, 8,"CL11",dImporte);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        //valores Cónyuge
        boolean bConyugeLeido = false;
        dVal31Conyuge=0;
        // The "other" spouse is the spouse when the declarant is on screen, and the declarant when
        // the spouse is. Children never read a partner value, so it stays 0.
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            if (Irpf2010.isBConyuge()){bConyugeLeido=true;motor2=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);}
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge)){bConyugeLeido=true;motor2=FuncionesRenta.irDeclaracion(Declarantes.Declarante);}
        // Read only after switching to the other spouse; the value comes through the current
        // declaration.
        if (bConyugeLeido){dVal31Conyuge= obtenerValorPartidaDob("VAL31CL11");}

        iCasilla = obtenerValorPartidaInt("CAOC");

        /*
        3. En caso de Conjunta: (Obtenemos C.Autonómica por Conf Unif)
          a. Se lee el C.Autonómica por Conf Unif CCAA considerada tributación conjunta.
          b. Se obtiene la suma de las contribuciones realizadas al plan de pensiones (casilla 31 (D+C)) y se limita a un
          importe máximo de 10000
          c. Se aplica el tipo impositivo (5%) que ofrece el resultado 3.b
        */

        dTotal =0;
        if (Irpf2010.isBConjunta())
        {
            dImporte=0;
            motor3=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            //sumamos datos de los pensionistas
            dTotal = limitarS (dVal31Declarante + dVal31Conyuge,10000);
            dImporte = CalculosRenta.redondea(dTotal * 0.05,2);
            escribirAutonomica(motor3, iCasilla, 8,"CL11",dImporte);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }


        // Terminar: Importe límite deducción y valor deducción
        motor2 = FuncionesRenta.irDeclaracion(decDeclaracion);
        // Unlike CL10, this always runs, whatever the value of bEsPrimero.
        terminarCalculos(decDeclaracion, iCasilla, 8);
        motor1 = FuncionesRenta.irDeclaracion(decDeclaracion);

        return "true";
    }

    /**
     * Sums CL1 to CL11 of the current declaration into T717CL. Missing entries count as 0. It
     * always returns "true".
     */
    public static String calculosTotalesCastillaLeon()
    {
        IMotor motor1;
        String sSalida="true";
        Declarantes decDeclaracion = null;
        double dTotal;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);

        dTotal = 0;
        //sumamos las deducciones de Castilla y León de la declaración actual
        dTotal = dTotal + obtenerValorPartidaDob("CL1");
        dTotal = dTotal + obtenerValorPartidaDob("CL2");
        dTotal = dTotal + obtenerValorPartidaDob("CL3");
        dTotal = dTotal + obtenerValorPartidaDob("CL4");
        dTotal = dTotal + obtenerValorPartidaDob("CL5");
        dTotal = dTotal + obtenerValorPartidaDob("CL6");
        dTotal = dTotal + obtenerValorPartidaDob("CL7");
        dTotal = dTotal + obtenerValorPartidaDob("CL8");
        dTotal = dTotal + obtenerValorPartidaDob("CL9");
        dTotal = dTotal + obtenerValorPartidaDob("CL10");
        dTotal = dTotal + obtenerValorPartidaDob("CL11");
        motor1.establecerPartida("T717CL",""+dTotal);

        return sSalida;
    }

    /**
     * Sums every regional total of the current declaration into T717. It must run after the
     * regional total it depends on has been updated.
     */
    public static String calculosTotalesAutonomicas()
    {
        IMotor motor1;
        String sSalida="true";
        Declarantes decDeclaracion = null;
        double dTotal;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor1=FuncionesRenta.irDeclaracion(decDeclaracion);

        dTotal = 0;
        //sumamos los totales autonómicos de la declaración actual
        dTotal = dTotal + obtenerValorPartidaDob("T717A");
        dTotal = dTotal + obtenerValorPartidaDob("T717AR");
        dTotal = dTotal + obtenerValorPartidaDob("T717PA");
        dTotal = dTotal + obtenerValorPartidaDob("T717IB");
        dTotal = dTotal + obtenerValorPartidaDob("T717CAN");
        dTotal = dTotal + obtenerValorPartidaDob("T717CANT");
        dTotal = dTotal + obtenerValorPartidaDob("T717CM");
        dTotal = dTotal + obtenerValorPartidaDob("T717CL");
        dTotal = dTotal + obtenerValorPartidaDob("T717CT");
        dTotal = dTotal + obtenerValorPartidaDob("T717E");
        dTotal = dTotal + obtenerValorPartidaDob("T717GA");
        dTotal = dTotal + obtenerValorPartidaDob("T717M");
        dTotal = dTotal + obtenerValorPartidaDob("T717MU");
        dTotal = dTotal + obtenerValorPartidaDob("T717LR");
        dTotal = dTotal + obtenerValorPartidaDob("T717VA");
        motor1.establecerPartida("T717",""+dTotal);

        return sSalida;
    }

    //obtiene un integer del motor
    //si no la encuentra, devuelve 0
    private static int obtenerValorPartidaInt(String sPos)
    {
        IMotor motor;
        String sSalidaInt=null;
        Declarantes decDeclaracion=null;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor=FuncionesRenta.irDeclaracion(decDeclaracion);
        // A null or empty value becomes 0. Any other text must be a plain integer: "1.0" or
        // letters throw NumberFormatException.
        if (motor.obtenerPartidaString(sPos)==null || motor.obtenerPartidaString(sPos).equals("") ){sSalidaInt="0";}
        else {sSalidaInt=motor.obtenerPartidaString(sPos);}
        return Integer.parseInt(""+sSalidaInt);
    }

    //obtiene un double del motor
    //si no la encuentra, devuelve 0.0
    private static double obtenerValorPartidaDob(String sPos)
    {
        IMotor motor;
        Declarantes decDeclaracion=null;
        String sSalidaDouble;
        try {decDeclaracion=FuncionesRenta.cualDeclaracion();} catch (Exception ex){AEATLogger.getLogger().fatal(ex);}
        motor=FuncionesRenta.irDeclaracion(decDeclaracion);
        // A null or empty value becomes 0.0. Otherwise Double.parseDouble is applied, which throws
        // on non-numeric text.
        if (motor.obtenerPartidaString(sPos)==null || motor.obtenerPartidaString(sPos).equals("")){sSalidaDouble="0.0";}
        else{sSalidaDouble=motor.obtenerPartidaString(sPos);}
        return Double.parseDouble(""+sSalidaDouble);
    }

    /**
     * Returns 1 instead of 0, and a missing value also counts as 0. Example: "" gives 1 and "3"
     * gives 3.
     */
    private static double porDefectoUnoDob(String sPos)
    {
        double dSalida;
        dSalida=obtenerValorPartidaDob(sPos);
        if (dSalida==0)
        {
            dSalida=1;
        }
        return dSalida;
    }

    /**
     * Integer form of porDefectoUnoDob: 0 or missing gives 1.
     */
    private static int porDefectoUnoInt(String sPos)
    {
        int iSalida;
        iSalida=obtenerValorPartidaInt(sPos);
        if (iSalida==0)
        {
            iSalida=1;
        }
        return iSalida;
    }

    //Recalcula los apartados N, O y P de la declaración actual y, en conjunta, de la unidad familiar
    private static void terminarCalculos(Declarantes decDeclaracion, int iCasilla, int iCasillaMiCAOC)
    {
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            CalculosN.calculaNSegundaParte(1);
            CalculosO.calculaO(1);
            CalculosP.calculaP(1);
        }
        if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            CalculosN.calculaNSegundaParte(2);
            CalculosO.calculaO(2);
            CalculosP.calculaP(2);
        }
        if (Irpf2010.isBConjunta())
        {
            if (iCasilla == iCasillaMiCAOC)
            {
                CalculosN.calculaNSegundaParte(0);
                CalculosO.calculaO(0);
                CalculosP.calculaP(0);
            }
        }
    }

    //devuelve el valor limitado superiormente por iMax
    private static double limitarS(double s,double iMax)
    {
        double dResultado;
        dResultado=s;
        if (s>iMax){dResultado=iMax;}
        return dResultado;
    }
    //devuelve el valor limitado inferiormente por iMin
    private static double limitarI(double s,double iMin)
    {
        double dResultado;
        dResultado=s;
        if (s<iMin){dResultado=iMin;}
        return dResultado;
    }

    //Devuelve la comunidad autónoma de la declaración indicada
    private static int calculaCCAADec (Declarantes decDeclaracion)
    {
        int iCcaa = 0;
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iCcaa = obtenerValorPartidaInt("CAC_D");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iCcaa = obtenerValorPartidaInt("CAC_C");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            iCcaa = obtenerValorPartidaInt("CAC_H1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            iCcaa = obtenerValorPartidaInt("CAC_H2");
        }
        return iCcaa;
    }

    //De la declaración distinta a la pasada por parámetro, devuelve su CCAA
    private static int calculaCCAACon(Declarantes decDeclaracion)
    {
        int iCcaa = 0;

        if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iCcaa= obtenerValorPartidaInt("CAC_D");
        }
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iCcaa= obtenerValorPartidaInt("CAC_C");
        }
        return iCcaa;
    }

    //Devuelve la edad de la declaración indicada
    private static int calculaEdadDec (Declarantes decDeclaracion)
    {
        int iEdadDec = 0;
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iEdadDec = obtenerValorPartidaInt("EDADD");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iEdadDec = obtenerValorPartidaInt("EDADC");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            iEdadDec = obtenerValorPartidaInt("EDADH1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            iEdadDec = obtenerValorPartidaInt("EDADH2");
        }
        return iEdadDec;
    }
    /**
     * Reads DPGMIN for the spouses and MINUS for the children. Other members give 0.
     */
    private static int calculaMinDec (Declarantes decDeclaracion)
    {
        int iMin = 0;
        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            iMin = obtenerValorPartidaInt("DPGMIN_D");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            iMin = obtenerValorPartidaInt("DPGMIN_C");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            iMin = obtenerValorPartidaInt("MINUS_H1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            iMin = obtenerValorPartidaInt("MINUS_H2");
        }
        return iMin;
    }

    //Compara declarante y motor para devolver si es mujer o no
    private static String calculaMujerDec (IMotor motor, Declarantes decDeclaracion)
    {
        String sMujerDec="";

        if (decDeclaracion.equals(Declarantes.Declarante))
        {
            sMujerDec = motor.obtenerPartidaString("MUJER_D");
        }
        else if (decDeclaracion.equals(Declarantes.Conyuge))
        {
            sMujerDec = motor.obtenerPartidaString("MUJER_C");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo1))
        {
            sMujerDec = motor.obtenerPartidaString("MUJERDLGNOMH_H1");
        }
        else if (decDeclaracion.equals(Declarantes.Hijo2))
        {
            sMujerDec = motor.obtenerPartidaString("MUJERDLGNOMH_H2");
        }

        return sMujerDec;
    }

    //Compara las casillas, si lo encuentra escribe el valor en la partida
    //si no lo encuentra, escribe 0
    private static void escribirAutonomica(IMotor motor,
                                           int iCasillaCC,
                                           int iCasillaDec,
                                           String sDondeEscribo,
                                           double dValor)
    {
        if (iCasillaCC==iCasillaDec)
        {
            motor.establecerPartida(sDondeEscribo,""+dValor);
        }
        else
        {
            motor.establecerPartida(sDondeEscribo,"0");
        }
    }

    //Compara las casillas, si lo encuentra escribe el valor y el NIF en las partidas
    //si no lo encuentra, escribe 0 y deja el NIF vacío
    private static void escribirAutonomicaConNIF(IMotor motor,
                                            int iCasillaCC,
                                            int iCasillaDec,
                                            String sDondeEscribo,
                                            double dValor,
                                            String sDondeEscribo2,
                                            String sValor2)
    {
        if (iCasillaCC==iCasillaDec)
        {
            motor.establecerPartida(sDondeEscribo,""+dValor);
            // A NIF is stored only with a non-zero amount, so an empty amount never carries an
            // identifier.
            if (dValor!=0)
            {
                motor.establecerPartida(sDondeEscribo2,sValor2);
            }
            else
            {
                motor.establecerPartida(sDondeEscribo2,"");
            }
        }
        else
        {
            motor.establecerPartida(sDondeEscribo,"0");
            motor.establecerPartida(sDondeEscribo2,"");
        }
    }

    /**
     * Stays on the current record once the last one is reached. Otherwise it advances with
     * moveNext on the sContrato contract.
     */
    private static long siguienteRegistro(long lRegistroActual, long lRegistrosTotal, IMotor motor, String sContrato)
    {
        long lSalida;
        lSalida=lRegistroActual;
        if (lRegistroActual!=lRegistrosTotal)
        {
            lSalida=motor.moveNext(sContrato);
        }
        return lSalida;
    }

    private static boolean condicionCAN8 (int i, int iAnio, int iCasilla, int iCont)
    {
        boolean bSalida;
        // Because && binds tighter than ||, this reads (iAnio>1992 && iCasilla!=1) || iCasilla==2
        // || iCasilla==4, and it additionally requires i>0 and sFALLH[iCont] not equal to "true".
        // iCont must be 0 to 11.
        bSalida= ((i>0) && (iAnio>1992 && iCasilla!=1 || iCasilla==2 || iCasilla==4) && (!sFALLH[iCont].equals("true")));
        return bSalida;
    }
    private static double devuelveCAN15(String sPartida)
    {
        double dSalida = 0;
        // The text "true", ignoring case, gives 100. Anything else gives 0. sPartida must not be
        // null.
        if (sPartida.equalsIgnoreCase("true")){dSalida=100;}
        return dSalida;
    }
    private static int sumaVincu (String sVinc, String sContsrato)
    {
        int iSalida = 0;
        // Returns 1 on a case-insensitive match and 0 otherwise, so callers can add up the
        // results.
        if (sContsrato.equalsIgnoreCase(sVinc)){iSalida++;}
        return iSalida;
    }

    // Calculo el porcentaje de deduccion en funcion del vinculo familiar
    private static double calculaPDCL2 (Declarantes decVentanaCasilla, Declarantes decPrincipal, Declarantes decSecundaria, String sVinculo, int iCcaaDecD, int iCcaaDecC, IMotor motor, String sCondicionE, String sDecc)
    {
        double dSalida = 0;

        if (decVentanaCasilla.equals(decPrincipal))
        {
            if (sVinculo.equalsIgnoreCase("A"))
            {
                if (iCcaaDecD == 8)
                {
                    dSalida = 0.5;
                }
                else
                {
                    if (motor.obtenerPartidaString("INDV").equalsIgnoreCase("true"))
                    {
                        if (sCondicionE.equalsIgnoreCase("false"))
                        {
                            dSalida = 0.5;
                        }
                        else
                        {
                            dSalida= 1.0;
                        }
                    }
                    else
                    {
                        dSalida= 1.0;
                    }
                }
            }
            if (sVinculo.equalsIgnoreCase("B"))
            {
                dSalida= 1.0;
            }
            if (sVinculo.equalsIgnoreCase("D"))
            {
                if (sDecc.equalsIgnoreCase("false"))
                {
                    dSalida= 0.5;
                }
                else
                {
                    dSalida= 1.0;
                }
            }
            if (sVinculo.equalsIgnoreCase("C") || sVinculo.equalsIgnoreCase("E"))
            {
                dSalida= 0.0;
            }
        }

        // The secondary side mirrors the principal: C here plays the role of B there, and E plays
        // the role of D. The second block runs after the first, so it wins if both roles match.
        if (decVentanaCasilla.equals(decSecundaria))
        {
            if (sVinculo.equalsIgnoreCase("A"))
            {
                if (iCcaaDecC == 8)
                {
                    dSalida= 0.5;
                }
                else
                {
                    dSalida= 1.0;
                }
            }
            if (sVinculo.equalsIgnoreCase("C"))
            {
                dSalida= 1.0;
            }
            if (sVinculo.equalsIgnoreCase("E"))
            {
                if (sDecc.equalsIgnoreCase("false"))
                {
                    dSalida = 0.5;
                }
                else
                {
                    dSalida= 1.0;
                }
            }
            if (sVinculo.equalsIgnoreCase("B") || sVinculo.equalsIgnoreCase("D"))
            {
                dSalida = 0.0;
            }
        }
        return dSalida;
    }
}
