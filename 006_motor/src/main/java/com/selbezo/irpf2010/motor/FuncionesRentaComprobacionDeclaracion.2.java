package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IValidador;

final public class FuncionesRentaComprobacionDeclaracion implements IValidador {
    
    private boolean fNum =  false;

    public boolean comprobarTotalNacAcogHijos(Declarantes declarantes, String cod_declarante, Declarantes declaranteActual) {

        boolean retFinal=true;

        // Skipped in motor modes 2 and 3, and in mode 1 when there is no cónyuge. In every skipped
        // case the method returns true without checking anything.
        if (switchMotor(declarantes) != 2 && switchMotor(declarantes) != 3 && !(switchMotor(declarantes) == 1 && !Irpf2010.isBConyuge()) ) {

            String mensaje="";

            // Comunidad autónoma del declarante actual
            String comunidad = FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(declaranteActual));

            // Community code "12" runs the validation pair for M1 and for M3. Each validacion call
            // returns an empty string when the values pass, or an error code that is registered as
            // an "E" error against the partida.
            if (comunidad.equals("12")) {
                String errorM1 = ValidacionesAnxB3.validacion65_1_6y65_3_5(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM1M1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC1M1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM2M1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC2M1")));
                if (errorM1.length() > 0) {
                    // The &= accumulates results, so one failing addErrorOWarning makes the whole
                    // method return false while every remaining check still runs.
                    retFinal&=addErrorOWarning(errorM1, "E", "M1(" + cod_declarante + ")");
                }
                String errorM3 = ValidacionesAnxB3.validacion65_1_6y65_3_5(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM1M3")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC1M3")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "COM2M3")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DEC2M3")));
                if (errorM3.length() > 0) {
                    retFinal&=addErrorOWarning(errorM3, "E", "M3(" + cod_declarante + ")");
                }
            }
            // Community code "05" runs three checks. The first and third both use
            // validacion59_3_7, on the CO1/DE1 pair and on the DCO1/DDE1 pair. All three report
            // against CAN7.
            if (comunidad.equals("05")) {
                String errorCan7 = ValidacionesAnxB2.validacion59_3_7(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "CO1CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DE1CAN7")));
                if (errorCan7.length() > 0) {
                    retFinal&=addErrorOWarning(errorCan7, "E", "CAN7(" + cod_declarante + ")");
                }
                String errorCan7Segundo = ValidacionesAnxB2.validacion59_3_8(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "CO2CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DE2CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "CO3CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DE3CAN7")));
                if (errorCan7Segundo.length() > 0) {
                    retFinal&=addErrorOWarning(errorCan7Segundo, "E", "CAN7(" + cod_declarante + ")");
                }
                String errorCan7Tercero = ValidacionesAnxB2.validacion59_3_7(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DCO1CAN7")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DDE1CAN7")));
                if (errorCan7Tercero.length() > 0) {
                    retFinal&=addErrorOWarning(errorCan7Tercero, "E", "CAN7(" + cod_declarante + ")");
                }
            }
            if (comunidad.equals("16")) {
                String errorLr1 = ValidacionesAnxB4.validacion67_1_6(
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "VG11LR1")),
                        Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "VG21LR1")));
                if (errorLr1.length() > 0) {
                    retFinal&=addErrorOWarning(errorLr1, "E", "LR1(" + cod_declarante + ")");
                }
            }
            // Community code "17": the sum of MENORCJVA3 and MENORDVA3 may be at most 1.0. For
            // example, 1 and 0 pass, while 1 and 1 give 2.0 and raise 100R121.
            if (comunidad.equals("17")
                    && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "MENORCJVA3"))
                    + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "MENORDVA3")) > 1.0) {
                retFinal&=addErrorOWarning("100R121", "E", "VA3(" + cod_declarante + ")");
            }

            return retFinal;
        } else {
            return true;   
        }

      
    }

    
    /**
     * Condition reads as (casado && D && C && valor>0) || (!casado && D && valor>0), since &&
     * binds tighter than ||. Married filers need both declarante and cónyuge to qualify; otherwise
     * only the declarante's flag counts. A value of 0 or less never qualifies.
     */
    private boolean cumpleCondicion(boolean casado, boolean D, boolean C, double valor) {
        return (casado && D && C && (valor>0) || !casado && D && (valor>0));
    }

    // Avisa de las partidas IB8 e IB9 cuando el declarante o el cónyuge cumplen las condiciones de edad y minusvalía
    private boolean deduccionBalearesITPyAJDVivienda() {
        boolean ret = true;
    Declarantes declaracionActual = FuncionesRenta.cualDeclaracion();
    //Esta deducción sólo puede ser aplicada en la comunidad autónoma de Baleares
    if (!FuncionesRenta.obtenerPartidaString(declaracionActual,
            dameNombrePartidaCCAAParaDeclarante(declaracionActual)).trim().equals("04")) {
      return ret;
    }
    // Only motor modes 0, 1 and 4 apply. The cónyuge part below narrows this further to modes 1
    // and 4.
    if(switchMotor(declaracionActual)!= 0 && switchMotor(declaracionActual)!=1 && switchMotor(declaracionActual)!=4){
      return ret;
    }
    
    boolean deduccionD = false;
    boolean deduccionC = false;
    String C1 = Aplicacion.getMotorReglas().obtenerPartidaString("DPFNAC_D").trim();
    String ZONAC00 = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_D").trim();
      
    if (declaracionActual.equals(Declarantes.Declarante) || declaracionActual.equals(Declarantes.UnidadFamiliar)) {
      // The birth date must be earlier than 1 January of the year given by anioAnterior(36);
      // comparaFechas returns a negative value when C1 is the earlier date. A DPGMIN_D value of
      // "3" excludes the declarante, and fNum set to true switches the check off for both spouses.
      deduccionD = ((FuncionesRenta.comparaFechas(C1,"0101"+anioAnterior(36))) < 0) && (!ZONAC00.equals("3")) && !fNum ; 
    }
    if (Irpf2010.isBConyuge() && (switchMotor(declaracionActual)==1 || switchMotor(declaracionActual)==4)) {
      String C2 = Aplicacion.getMotorReglas().obtenerPartidaString("DPFNAC_C").trim();
      String ZONAC01 = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_C").trim();
       
      deduccionC = ((FuncionesRenta.comparaFechas(C2,"0101"+anioAnterior(36))) < 0) && (!ZONAC01.equals("3")) && !fNum ; 
    }

    // Reading cualDeclaracion again gives the same value as declaracionActual, because nothing has
    // changed the active declaration since the earlier read. It is kept apart so the finally block
    // can restore the declaration that was active on entry.
    Declarantes declaracionOriginal = FuncionesRenta.cualDeclaracion();
    
    // The irDeclaracion calls below change which declaration the rules engine reads from. The
    // finally block must always switch back to declaracionOriginal, even when an exception occurs,
    // or later validations would read the wrong declaration's partidas.
    try {
      if (declaracionActual.equals(Declarantes.Declarante)) {
        FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        if (deduccionD) {
          // obtenerPartidaString is called on the global rules engine, not on a Declarantes. This
          // is why irDeclaracion has to run first: it decides whose IB8 and IB9 values are read.
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB8").trim())>0) {
                ret &=  addErrorOWarning("100P264","W","IB8(D)");
          }
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB9").trim())>0) {
            ret &=  addErrorOWarning("100P265","W","IB9(D)");
          }
        }
      }
      
      if (declaracionActual.equals(Declarantes.Conyuge)) {
        FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        if (deduccionC) {
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB8").trim())>0) {
                ret &=  addErrorOWarning("100P264","W","IB8(C)");
          }
          if (Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB9").trim())>0) {
            ret &=  addErrorOWarning("100P265","W","IB9(C)");
          }
        }
      }
      
      // Joint filing uses the flags from both spouses together with CASADO. deduccionC stays false
      // unless a cónyuge exists and the motor mode is 1 or 4, so an unmarried joint return depends
      // on deduccionD alone.
      if (Irpf2010.isBConjunta() && (declaracionActual.equals(Declarantes.UnidadFamiliar))){
        FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
          if (cumpleCondicion(
            (Aplicacion.getMotorReglas().obtenerPartidaString("CASADO").trim().equalsIgnoreCase("TRUE")), deduccionD, deduccionC
            ,Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB8").trim()))) {
            ret &=  addErrorOWarning("100P264","W","IB8(J)");
          }
          if (cumpleCondicion((Aplicacion.getMotorReglas().obtenerPartidaString("CASADO").trim().equalsIgnoreCase("TRUE")), deduccionD, deduccionC
              , Double.parseDouble(Aplicacion.getMotorReglas().obtenerPartidaString("IB9").trim()))) {
              ret &=  addErrorOWarning("100P265","W","IB9(J)");
          }
        }
      } catch (Exception e) {
        AEATLogger.getLogger().fatal(e);
        return false;
      } finally {
        FuncionesRenta.irDeclaracion(declaracionOriginal);
      }
      return ret;
  }

    public boolean deduccionViviendaHabitual(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        boolean retFinal=true;
        // Unlike the other checks, this one reads the motor mode and the partidas from
        // declaranteActual; the D parameter is ignored.
        if (switchMotor(declaranteActual) != 2 && switchMotor(declaranteActual) != 3) {
            // If any of these deduction partidas adds up to a positive amount, DED1E equal to zero
            // raises warning 100P302. For a joint return (UnidadFamiliar) the warning is tagged
            // "J" instead of cod_declarante.
            if (
               (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "A3"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "AR5"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "PA2"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "PA3"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "IB3"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CAN14"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CM7"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CL6"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "CT7"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "E1"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "M9"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "MU1"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "LR2"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "LR5"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "VA10"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "VA11"))
             + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "VA12"))
                    ) > 0.0)
            {
               if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declaranteActual, "DED1E"))==0.0) {
                  if (declaranteActual.equals(Declarantes.UnidadFamiliar)) {
                     retFinal&=addErrorOWarning("100P302", "W", "VHADQ(J)");
                  } else {
                     retFinal&=addErrorOWarning("100P302", "W", "VHADQ(" + cod_declarante + ")");
                  }
                }
            }
            return retFinal;
        } else {
            return true;
        }
    }
    
    public boolean deduccionAlquilerViviendaHabitual(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        boolean retFinal=true;
        if (switchMotor(D) != 2 && switchMotor(D) != 3) {
            // The warning is raised only when all three hold: BIGRALH plus BIAHOH is below
            // 24020.0, IMPAL is zero, and some rental deduction is claimed. For example, a sum of
            // 24020.0 exactly does not qualify.
            if (
               (   Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "BIGRALH"))
                 + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "BIAHOH"))
                ) < 24020.0
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "IMPAL")) == 0
            && (  Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "A4"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "PA5"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "IB4"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CAN13"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CANT1"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CL9"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CT4"))                    
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "E5"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "GA6"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "M5"))
                + Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "VA14"))) > 0.0){
                retFinal&=addErrorOWarning("100P321", "W", "IMPAL(" + cod_declarante + ")");
            }
            return retFinal;
        } else {
            return true;
        }
    }

    public boolean deduccionA2Andalucia(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        if (switchMotor(declaranteActual) == 2 || switchMotor(declaranteActual) == 3) {
            return true;
        }
        // Esta deducción sólo puede ser aplicada en la comunidad autónoma de Andalucía
        if (!FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("01")) {
            return true;
        }
        boolean retFinal=true;
        // An A2 amount greater than 0 with T310 left at zero raises warning 100P189 against T310.
        if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "A2")) > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "T310")) == 0) {
            retFinal&=addErrorOWarning("100P189","W","T310(" + cod_declarante + ")");
        }
        return retFinal;
    }

    public boolean deduccionGuarderiaCanarias(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        if (switchMotor(declaranteActual) == 2 || switchMotor(declaranteActual) == 3) {
            return true;
        }
        if (!Irpf2010.isBConyuge()) {
            return true;
        }
        // Esta deducción sólo puede ser aplicada en la comunidad autónoma de Canarias
        if (!FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("05")) {
           return true;
        }
        boolean retFinal=true;

        // NUMDCAN9 vale 1 y ambos cónyuges consignan importe en CAN9
        if (Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMDCAN9")) == 1
                && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CAN9"))>0
                && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CAN9"))>0
            ) 
        {
           retFinal&=addErrorOWarning("100R395", "W", "CAN9(" + cod_declarante + ")");
        }

        // Casado sin tributación individual, NUMDCAN9 vale 2 y alguno de los cónyuges no consigna importe en CAN9
        if (!FuncionesRenta.obtenerPartidaString(D, "INDV").trim().equalsIgnoreCase("TRUE")
                && FuncionesRenta.obtenerPartidaString(D, "CASADO").trim().equalsIgnoreCase("TRUE")
                && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CAN9"))>0
                && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CAN9"))==0 
                        || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CAN9"))==0 )
                && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMDCAN9").trim())==2
        )
        {
           retFinal&=addErrorOWarning("100R396", "W", "CAN9(" + cod_declarante + ")");
        }
        
        return retFinal;
    }

    public boolean deduccionCustodiaHijosGaliciaCL(Declarantes D, String cod_declarante, Declarantes declaranteActual) {
        if (switchMotor(declaranteActual) == 2 || switchMotor(declaranteActual) == 3) {
            return true;
        }
        if (!Irpf2010.isBConyuge()) {
            return true;
        }
        // Esta deducción sólo puede ser aplicada en las comunidades autónomas de Galicia y Castilla y León
        if (!FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("08") 
         && !FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("11")) 
        {
            return true;
        }
        boolean retFinal=true;
        String campo;
        int numDcl=0;

        // && binds tighter than ||, so this is (CL4 check) || (GA3 check). Either case, with both
        // spouses claiming and the count equal to 1, raises 100R397. Both cases are tested
        // whatever the community: "08" or "11" only filters entry to the method.
        if (   Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CL4")) >0 
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CL4")) >0 
            && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMCL4").trim()) == 1
        || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "GA3")) >0 
        && Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "GA3")) >0 
        && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUM1GA3").trim()) == 1) {
            // The warning is attached to the first autonomic-deduction field of the community. If
            // damePrimerCampoDeducAutonomicas returns an empty string, no warning is issued.
            numDcl = cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim());
            campo=damePrimerCampoDeducAutonomicas(numDcl);
            if (campo.length() > 0) {
                retFinal&=addErrorOWarning("100R397", "W", campo + "(" + cod_declarante + ")");
            }
        }
        // Community "08" is checked against CL4/NUMCL4 and community "11" against GA3/NUM1GA3.
        // This pairing is narrower than the check above, which tests both pairs in either
        // community.
        if ((FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("08") 
            && !FuncionesRenta.obtenerPartidaString(D, "INDV").trim().equalsIgnoreCase("TRUE")
            && FuncionesRenta.obtenerPartidaString(D, "CASADO").trim().equalsIgnoreCase("TRUE")
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "CL4"))>0
            && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "CL4"))==0 || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "CL4"))==0) 
            && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUMCL4").trim())==2) 
        || (FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim().equals("11") 
            && !FuncionesRenta.obtenerPartidaString(D, "INDV").trim().equalsIgnoreCase("TRUE")
            && FuncionesRenta.obtenerPartidaString(D, "CASADO").trim().equalsIgnoreCase("TRUE")
            && Double.parseDouble(FuncionesRenta.obtenerPartidaString(D, "GA3"))>0 
            && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "GA3"))==0 || Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "GA3"))==0) 
            && Integer.parseInt(FuncionesRenta.obtenerPartidaString(D, "NUM1GA3").trim())==2)) {
            numDcl = cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(D, dameNombrePartidaCCAAParaDeclarante(D)).trim());
            campo=damePrimerCampoDeducAutonomicas(numDcl);
            if (campo.length() > 0) {
                retFinal&=addErrorOWarning("100R398", "W", campo + "(" + cod_declarante + ")");
            }
        }
        return retFinal;
    }

}
