package com.selbezo.irpf2010.motor;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Comprobaciones de coherencia de la declaración del IRPF de 2010.
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

    /**
     * fNum and the counters below are read here but never set in this code. Their values depend on
     * whatever sets them before the checks run, and a fresh instance starts them at zero.
     */
    private boolean fNum = false;
    private int iNUMEROA = 0;
    private int iNUMEROD = 0;
    private int iNUMEROC = 0;
    private int contadorAscDeduc = 0;
    private int contadorPCTMINAS3 = 0;
    private int contadorMINUS3 = 0;
    private int contadorHIJOSMENORESde4 = 0;
    private int contadorHIJOSMENORESde4yOTROSno1 = 0;
    private int contadorHIJOSR8000DEVOLOTRS = 0;
    private int iHIJOST = 0;
    private int iHIJOS3 = 0;
    private boolean bPARTOM = false;

    /**
     * Se trata de comprobar que el número de personas que dan derecho a las deducciones autonómicas, por diferentes
     *                conceptos, no es inferior al número de declarantes que se benefician de dichas deducciones.
     *  CCAA: IB - Islas Baleares
     * @return boolean
     */
    private boolean coherenciaDiscapBaleares() {
        boolean returnValue = true;
        // Runs only when the community code for this declarant is "04"; any other code passes
        // without checks.
        if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("04")){
            return true;
        }
        int iDesc1=0;
        int iDesc2=0;
        // A non-empty DPGMIN entry counts as one person, whatever its content.
        if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "DPGMIN_D").trim().length()>0){
            iDesc1=1;
        }
        if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "DPGMIN_C").trim().length()>0){
            iDesc2=1;
        }
        String sDecl="";

        // 0: declarante, 1: cónyuge, 2 y 3: hijos, 4: unidad familiar
        switch (switchMotor(getMiMotor())){
        case 0:
            sDecl="D";
            break;
        case 1:
            sDecl="C";
            break;
        case 2:
            sDecl="1";
            break;
        case 3:
            sDecl="2";
            break;
        case 4:
            sDecl="J";
            break;
        default:
            break;
        }

        // Cases 0 and 1 compare the counted people against the sum of COM1IB5 and COM2IB5.
        // Double.parseDouble throws on an empty or non-numeric entry, so both entries must hold
        // numbers.
        switch (switchMotor(getMiMotor())){
        case 0:
            if (((iNUMEROA+iNUMEROD+iDesc1+iDesc2))<
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM1IB5").trim())+
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM2IB5").trim())){
                returnValue &= addErrorOWarning("100R406", "W", "IB5("+sDecl+")");
            return returnValue;
            }
            break;
        case 1:
            if (((iNUMEROA+iNUMEROC+iDesc1+iDesc2))<
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM1IB5").trim())+
                Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM2IB5").trim())){
                returnValue &= addErrorOWarning("100R406", "W", "IB5("+sDecl+")");
            return returnValue;
            }
            break;
        case 2:
        case 3:
            int iHijos=0;
            if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "MINUS_H"+sDecl).trim().length()>0){
                iHijos=1;
            }
            if (iHijos<
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM1IB5").trim())+
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "COM2IB5").trim())){
                returnValue &= addErrorOWarning("100R407", "W", "IB5("+sDecl+")");
            }
            return returnValue;
        case 4:
            int iCombClave=0;
            try {
                // If CAOC is not an integer, iCombClave stays 0 and the joint check is skipped.
                // Unlike the other joint cases, this parse does not trim, so surrounding spaces
                // also make it fall back to 0.
                iCombClave=Integer.valueOf(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC"));
            }
            catch (Exception e) {}
            if (iCombClave==4){
                if (((iNUMEROA+iNUMEROD+iNUMEROC+iDesc1+iDesc2))<
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "UF1IB5").trim())+
                    Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "UF2IB5").trim())){
                    returnValue &= addErrorOWarning("100R406", "W", "IB5("+sDecl+")");
                }
            }
            return(returnValue);
        default:
            return(true);
        }

        // Every case already returns or breaks to here with returnValue unchanged when no warning
        // was added.
        return(returnValue);
    }

    /**
     * Se trata de comprobar que, si se declara cuantía en la partida A1, el número de hijos o un parto múltiple
     *                dan derecho a ella.
     *  CCAA: código 01
     * @return boolean
     */
    private boolean coherenciaBenefAyudasFamiliares() {
        boolean returnValue = true;


        if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("01")){
            return true;
        }
        String sDecl="";

        switch (switchMotor(getMiMotor())){
        case 0:
            sDecl="D";
            break;
        case 1:
            sDecl="C";
            break;
        case 2:
        case 3:
            return true;
        case 4:
            sDecl="J";
            break;
        default:
            break;
        }

        // A warning is possible only when there is no multiple birth and either iHIJOST is at most
        // 2 or iHIJOS3 is at most 1. Example: 3 children with 1 in the iHIJOS3 group still
        // qualifies, because of the OR.
        if ((iHIJOST <= 2 || iHIJOS3 <= 1) &&
                bPARTOM==false){

            // A1 must hold a number; an empty value makes parseDouble throw.
            if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                    getMiMotor(), "A1").trim())>0){

                String provincia= FuncionesRenta.obtenerPartidaString(
                        getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())
                        ).trim();

                returnValue &= addErrorOWarning("100R408", "W",
                        damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(provincia))+"("+sDecl+")");

            }
        }

        return returnValue;
    }

    /*
     * Implementación Genérica
     */
    private boolean deducAscendientes(Declarantes miDecl)
    {
        double dC01VA8=0;
        double dC02VA8=0;
        switch (switchMotor(miDecl)){
        case 0:
        case 1:
            dC01VA8=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                            miDecl, "C01VA8").trim());
            dC02VA8=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                            miDecl, "C02VA8").trim());

            // Passes only when the counted ascendants reach the sum of C01VA8 and C02VA8. Example:
            // counter 1 with 1 and 1 declared gives 1 < 2, so the check fails.
            if (contadorAscDeduc<(dC01VA8+dC02VA8)){
               return false;
           }
        // Case 0 and 1 have no break, so control falls into default, which only breaks; the result
        // is the same either way.
        default:
            break;
        }
        return(true);
    }

    /**
     * Comprueba que el número de ascendientes que dan derecho a la deducción VA8 no es inferior al declarado
     *                en C01VA8 y C02VA8.
     *  CCAA: VA - Comunidad Valenciana
     * @return boolean
     */
    private boolean deducAscendientes() {
        boolean returnValue = true;

       if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("17")){
               return true;
       }

        switch (switchMotor(getMiMotor())){
                case 0:
                        // The inner break only exits the switch, which the next break would do
                        // anyway.
                        if (deducAscendientes(Declarantes.Declarante) == false){
                                returnValue &= addErrorOWarning("100R409", "W", "VA8(D)");
                                break;
                        }
                        break;
                case 1:
                        if (deducAscendientes(Declarantes.Conyuge) == false){
                                returnValue &= addErrorOWarning("100R409", "W", "VA8(C)");
                        }
                        break;
                case 4:
                        int iCombClave=0;
                        try {
                                iCombClave=Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim());
                        }
                        catch (Exception e) {}
                        // In the joint case the Valencian check runs only when CAOC is 17. If the
                        // declarant fails, the break skips the spouse check, so at most one VA8
                        // warning is added.
                        if (iCombClave==17){
                                if (deducAscendientes(Declarantes.Declarante) == false){
                                        returnValue &= addErrorOWarning("100R409", "W", "VA8(D)");
                                        break;
                                }
                                if (Irpf2010.isBConyuge()){
                                        if (deducAscendientes(Declarantes.Conyuge) == false){
                                                returnValue &= addErrorOWarning("100R409", "W", "VA8(C)");
                                        }
                                }
                        }
                // Case 4 falls through into default here; this has no extra effect.
                default:
                        break;
        }
        return(returnValue);
    }

    /*
     * Implementación genérica
     */
    private boolean deducExtremaydura(Declarantes miDecl)
      {
              double dC01E6=0;
              double dC02E6=0;
      if (!FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim().equals("10")){
      return true;
      }


          switch (switchMotor(miDecl)){
          case 0:
          case 1:
                  dC01E6=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                                  miDecl, "C01E6").trim());
                  dC02E6=Double.parseDouble(FuncionesRenta.obtenerPartidaString(
                                  miDecl, "C02E6").trim());

                  // Fails when the declared sum exceeds the counted people. Example: 2 plus 1
                  // declared against 1 plus 1 counted gives 3 > 2, so the check fails.
                  if ((dC01E6+dC02E6)>(contadorPCTMINAS3+contadorMINUS3)){
                          return false;
                 }
          default:
              break;
          }
          return(true);
      }

    /**
     * Comprueba que C01E6 + C02E6 no supera el número de personas con discapacidad contadas
     *                (contadorPCTMINAS3 y contadorMINUS3).
     *  CCAA: EX - Extremadura
     * @return boolean
     */
    private boolean deducExtremaydura() {
        boolean returnValue = true;

       if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("10")){
               return true;
       }

        switch (switchMotor(getMiMotor())){
                case 0:
                        if (deducExtremaydura(Declarantes.Declarante) == false){
                                returnValue &= addErrorOWarning("100R410", "W", "E6(D)");
                                break;
                        }
                        break;
                case 1:
                        if (deducExtremaydura(Declarantes.Conyuge) == false){
                                returnValue &= addErrorOWarning("100R410", "W", "E6(C)");
                        }
                        break;
                case 4:
                        int iCombClave=0;
                        try {
                                iCombClave=Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim());
                        } catch (Exception e) {}
                        // As in the Valencian check, a failing declarant ends the joint case
                        // before the spouse is checked.
                        if (iCombClave==10){
                                if (deducExtremaydura(Declarantes.Declarante) == false){
                                        returnValue &= addErrorOWarning("100R410", "W", "E6(D)");
                                        break;
                                }
                                if (Irpf2010.isBConyuge()){
                                        if (deducExtremaydura(Declarantes.Conyuge) == false){
                                                returnValue &= addErrorOWarning("100R410", "W", "E6(C)");
                                        }
                                }
                        }
                default:
                        break;
        }

        return(returnValue);
    }

    /**
     * Comprueba que, si se marcan FANIB4 (04), FAMNUMCT4 (09) o TITAE5 (10) en la comprobación 1, o FAMNMU3 (13)
     *            en la comprobación 2, fNum está activado.
     * @param miDecl Declarante del que se esté tratando
     * @param quecas Comprobación a realizar: 1 o 2
     *  CCAA: códigos 04, 09, 10 y 13
     * @return boolean
     */
    private boolean coherenciaVivHabGuarderia(Declarantes miDecl, int quecas) {
        boolean bANIB4   =Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "FANIB4"));
        boolean bANMUC5  =Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "FAMNUMCT4"));
        boolean bTITAEA16=Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "TITAE5"));
        boolean bANMUM2  =Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(miDecl, "FAMNMU3"));

        int numProvincia=0;
        try {
            // If the community code is not an integer, numProvincia stays 0 and no flag condition
            // can match.
            numProvincia=Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(),
                    dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim());
        } catch (Exception e) {}

      // For declarant or spouse, a quecas value other than 1 or 2 falls out of the inner switch
      // into default and returns true.
      switch (switchMotor(miDecl)){
      case 0:
      case 1:
          switch(quecas)
          {
              case 1:
                  // With Java precedence, each flag is paired with its own community code before
                  // the ORs are applied. The whole group fails only when fNum is off.
                  if ((bANIB4  && numProvincia==4  ||
                          bANMUC5 && numProvincia==9  ||
                          bTITAEA16 && numProvincia==10) &&
                          !fNum){
                      return false;
                  }
                  return true;

              case 2:
                  if (bANMUM2 && numProvincia==13 && !fNum){
                      return false;
                  }
                  return true;
          }
      default:
          break;
      }
      return(true);
    }

    /**
     * Aplica las comprobaciones 1 y 2 de coherenciaVivHabGuarderia(Declarantes, int) al declarante, al cónyuge
     *            o a la unidad familiar.
     *  CCAA: códigos 04, 09, 10 y 13
     * @return boolean
     */
    private boolean coherenciaVivHabGuarderia() {
        boolean returnValue = true;


        switch (switchMotor(getMiMotor())){
           case 0:
               if (coherenciaVivHabGuarderia(getMiMotor(), 1) == false){
                       returnValue &= addErrorOWarning("100R411", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(D)");
               }

               if (coherenciaVivHabGuarderia(getMiMotor(), 2) == false){
                       returnValue &= addErrorOWarning("100R412", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(D)");

               }
               break;

           case 1:
               if (coherenciaVivHabGuarderia(getMiMotor(), 1) == false){
                       returnValue &= addErrorOWarning("100R411", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(C)");
               }

               if (coherenciaVivHabGuarderia(getMiMotor(),2) == false){
                       returnValue &= addErrorOWarning("100R412", "W",
                               damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                       FuncionesRenta.obtenerPartidaString(getMiMotor(),
                                               dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(C)");
               }
               break;

           case 4:
               if (coherenciaVivHabGuarderia(Declarantes.Declarante, 1) == false){
                       returnValue &= addErrorOWarning("100R411", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                               FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor()))
                       ))+"(D)");
               }else if (Irpf2010.isBConyuge()){
                   if (coherenciaVivHabGuarderia(Declarantes.Conyuge, 1) == false){
                           returnValue &= addErrorOWarning("100R411", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                                   FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor()))
                           ))+"(C)");
                   }
               }

               if (coherenciaVivHabGuarderia(Declarantes.Declarante,2) == false){
                       returnValue &= addErrorOWarning("100R412", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(
                               FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor()))))+"(D)");
               }else if (Irpf2010.isBConyuge()){
                   if (coherenciaVivHabGuarderia(Declarantes.Conyuge,2) == false){
                           returnValue &= addErrorOWarning("100R412", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(FuncionesRenta.obtenerPartidaString(getMiMotor(),dameNombrePartidaCCAAParaDeclarante(getMiMotor())))
                           )+"(C)");
                   }
            }
            // Case 4 falls into default, which returns returnValue just as a break would.
            default:
            return returnValue;
        }
        return returnValue;
    }

    /**
     * Cuando se declara gastos por guardería en el ANEXO A2, CAN9/CL4/GA3/MU3/VA5, tiene que aparecer algún hijo
     *                menor de 4 años.
     *  CCAA: códigos 05, 08, 11, 13 y 17
     * @param miDecl Declarante del que se esté tratando
     * @param sNumDecl String del declarante "D" / "C"
     * @param miDescend No se utiliza en esta comprobación
     * @return boolean
     */
    public boolean coherenciaDescGuarderia(Declarantes miDecl, String sNumDecl, Declarantes miDescend) {
        boolean returnValue = true;

        int switchMotor=switchMotor(miDecl);
        // Only declarant, spouse and the family unit are checked; children always pass.
        if (switchMotor!=0 &&
                switchMotor!=1&&
                switchMotor!=4 ){
         return (true);
        }

        int i=0;

        String sProvincia= FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim();
        // Community 05 uses the plain under-4 counter, while 08, 11, 13 and 17 use the other
        // counter. Any other community returns true before the nursery amounts are parsed.
        switch (cTEProvincia2Integer(sProvincia)){
        case 5:
            if (contadorHIJOSMENORESde4>0){
                i=1;
            }
            break;
        case 8:
        case 11:
        case 13:
        case 17:
            if (contadorHIJOSMENORESde4yOTROSno1>0){
                i=1;
            }
            break;
        default:return(true);
        }

        // All five entries are parsed without trim and must be numeric. Parsing is strict, so a
        // blank or non-numeric value throws an exception instead of being taken as zero.
        if (  Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "CAN9"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "CL4"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "GA3"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "MU3"))+
              Double.parseDouble(FuncionesRenta.obtenerPartidaString(miDecl, "VA5")) >  0){

              if (i==0){
                  returnValue &= addErrorOWarning("100R413", "W", damePrimerCampoDeducAutonomicas(cTEProvincia2Integer(sProvincia)) + "("+sNumDecl+")");
              }
        }

        return returnValue;
    }

    /*
     * Implementación Genérica.
     */
    private boolean  coherenciaLibrosBaleares( Declarantes miDecl) {
        int num1=0, num2=0;

        if (!FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim().equals("04")){
            return true;
        }

        switch (switchMotor(miDecl)){
            case 0:
            case 1:

            num1=Integer.parseInt(FuncionesRenta.obtenerPartidaString(miDecl, "NUM1IB1").trim());
            num2=Integer.parseInt(FuncionesRenta.obtenerPartidaString(miDecl, "NUM2IB1").trim());

            // Fails when the counter is below NUM1IB1 plus NUM2IB1. Integer.parseInt throws on an
            // empty or non-integer value, so both entries must hold whole numbers.
            if (contadorHIJOSR8000DEVOLOTRS<(num1+num2)){
                return false;
            }

            default:
                break;
        }

        return(true);
    }

    /*
     * Implementación Específica
     */
    private boolean  coherenciaLibrosBaleares() {
        boolean returnValue = true;
              if (!FuncionesRenta.obtenerPartidaString(getMiMotor(), dameNombrePartidaCCAAParaDeclarante(getMiMotor())).trim().equals("04")){
                  return true;
              }

        switch (switchMotor(getMiMotor())){
            case 0:
                if (coherenciaLibrosBaleares(Declarantes.Declarante)==false){
                    returnValue &= addErrorOWarning("100R414", "W", "IB1(D)");
                    break;
                }
                break;
            case 1:
                if (coherenciaLibrosBaleares(Declarantes.Conyuge)==false){
                    returnValue &= addErrorOWarning("100R414", "W", "IB1(C)");
                    break;
                }
                break;
            case 4:
                int iCombClave=0;
                try {
                 iCombClave= Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAOC").trim());}
                catch (Exception e) {}

                // The joint Balearic check requires CAOC to be 4, the same code this method tests
                // for the declarant.
                if (iCombClave==4){
                    if (coherenciaLibrosBaleares(Declarantes.Declarante)==false){
                        returnValue &= addErrorOWarning("100R414", "W", "IB1(D)");
                        break;
                    }
                    if (Irpf2010.isBConyuge()){
                        if (coherenciaLibrosBaleares(Declarantes.Conyuge)==false){
                            returnValue &= addErrorOWarning("100R414", "W", "IB1(C)");
                       }

                   }
                }
            default:
                break;
        }

        return(returnValue);
    }

    /*
     * Suma las partidas prefijo + índice + sufijo, desde el índice inicial, mientras existan.
     */
    private double sumatorioDobles( final Declarantes miDecl, String sPrefijo, String sSufijo, int iInicio ) {
      double dSuma = 0;

      // A null declarant gives 0 without reading any entry.
      if ( miDecl == null ) {
        return( dSuma );
      }
      // The loop stops at the first missing index. Example: starting at 1, with entries 1 and 2
      // present and 3 absent, it adds entries 1 and 2. A gap ends the sum early, and
      // Double.parseDouble throws if an existing entry is blank.
      for ( int i = iInicio; FuncionesRenta.existeEntrada( sPrefijo + String.valueOf( i ) + sSufijo ); i++ ) {
        dSuma += Double.parseDouble( FuncionesRenta.obtenerPartidaString( miDecl, sPrefijo + String.valueOf( i ) + sSufijo ).trim() );
      }
      return( dSuma );
    }

    /*
     * Implementación Genérica.
     */
    private int getRT( final Declarantes miDecl ) {
      int iRT         = 0;
      int i           = 1;

      if ( miDecl == null ) {
        return( iRT );
      }
      // Recorrer las entradas IMPnMU1
      while ( FuncionesRenta.existeEntrada( "IMP" + String.valueOf( i ) + "MU1" ) ) {
        if ( Double.parseDouble( FuncionesRenta.obtenerPartidaString( miDecl, "IMP" + String.valueOf( i ) + "MU1" ).trim() ) > 0 ) {
          // Contar las que tienen VPnMU1 igual a "1"
          if ( FuncionesRenta.obtenerPartidaString(miDecl, "VP" + String.valueOf( i ) + "MU1" ).trim().equalsIgnoreCase( "1" ) ) {
            iRT++;
          }

        }
        i++;
      }
      return( iRT );
    }

    /**
     * Coherencia de la casilla MURC1 con las entradas contadas por getRT y la cuantía MU1.
     *  CCAA: MU - Murcia
     * @param miDecl Declarante del que se esté tratando
     * @param sNumDecl String del declarante "D" / "C"
     * @param miDescend No se utiliza en esta comprobación
     * @return boolean
     */
    public boolean controlRegimenTransitorioMurcia(Declarantes miDecl, String sNumDecl, Declarantes miDescend) {
      boolean returnValue = true;

      int switchMotor=switchMotor(miDecl);
      if (switchMotor!=0 &&
              switchMotor!=1 ){
       return (true);
      }

      // Solo miramos los declarantes y el cónyuge
      if (switchMotor == 1 && Irpf2010.isBConyuge() == false){
        return(true);
      }

      if (!FuncionesRenta.obtenerPartidaString(miDecl, dameNombrePartidaCCAAParaDeclarante(miDecl)).trim().equals("13")){
       return (true);
      }

      // Número de entradas contadas por getRT
      final int    iRT   = getRT( miDecl );

      // Cuantía de la partida MU1
      final double dMU1  = Double.parseDouble( FuncionesRenta.obtenerPartidaString( miDecl, "MU1" ) );

      // Activación de la casilla MURC1
      final boolean bMURC1 = Boolean.parseBoolean( FuncionesRenta.obtenerPartidaString( miDecl, "MURC1" ).trim() );

      // 100P181 is raised when MURC1 is set, no entry is counted and MU1 is positive. 100P335 is
      // the reverse: at least one entry counted, MURC1 not set and MU1 positive. Both need MU1 >
      // 0, so at most one of the two can fire.
      if ( ( bMURC1 == true ) && ( iRT == 0 ) && ( dMU1 > 0 ) )  {
        returnValue &= this.addErrorOWarning( "100P181", "W", "MU1(" + sNumDecl + ")" );
      }
      if ( ( iRT >= 1 ) && ( bMURC1 == false ) && ( dMU1 > 0 ) ) {
        returnValue &= this.addErrorOWarning( "100P335", "W", "MU1(" + sNumDecl + ")" );
      }
      return returnValue;
    }

}
