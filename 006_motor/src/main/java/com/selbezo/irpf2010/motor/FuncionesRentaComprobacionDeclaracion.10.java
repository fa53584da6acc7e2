package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.HashMap;

/**
 * Implementaci?n de una funci?n especial para el calculo de Renta
 * Pretende comprobar que los datos introducidos por el usuario
 * son correctos e incidir en ellos valid?ndolos para pedir
 * que sean introducidos nuevamente
 * <br>
 * Todos los m?todos deber?n devolver 'true' si <b>NO</b>
 * se ha producido nung?n error y 'false' si <b>SI</b> se
 * ha producido un error o excepcion.
 */
final public class FuncionesRentaComprobacionDeclaracion implements IValidador {

    /**
     * Realiza validaciones varias para las rentas de los hijos H1 y H2
     * <br>
     * - Si 8000 >= RENTAS_Hx > 1800 y no hay devolucion -> warning
     * - Si la devolucion es verdadera y rentas <= 1800 -> warning
     * - Si RENTAS_Hx <= 8000 y esta marcado R8000_Hx -> warning
     * @return boolean "true" si no hay errores, en otro caso "false".
     */
    private boolean validacionesVariasH1H2() {
      try {
        // A non-numeric RENTAS_H1 or RENTAS_H2 throws in the parse. The method then returns false
        // without adding any message.
        int motor=switchMotor(getMiMotor());
        boolean valido = true;
        switch (motor) {
            case 0:
            case 1:
            case 4:
            double rentasH1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H1").trim());
            double rentasH2 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H2").trim());
            boolean devolH1 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H1").trim().equalsIgnoreCase("true");
            boolean devolH2 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H2").trim().equalsIgnoreCase("true");
            boolean r8000H1 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H1").trim().equalsIgnoreCase("true");
            boolean r8000H2 = FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H2").trim().equalsIgnoreCase("true");
            // Motor 4 gets only the R8000 checks below. The other two groups apply only to motors
            // 0 and 1.
            if (motor!= 4) {
              // The warning applies only when income is above 1800 and at most 8000. An income of
              // exactly 1800 does not trigger it, and neither does one of 8000.01.
              if ( (8000>=rentasH1 && rentasH1>1800 && !devolH1) || (8000>=rentasH2 && rentasH2>1800 && !devolH2) ) {
                valido &= addErrorOWarning("100P183", "W", "DATOSPERSONALES#2:NOMH_H1");
              } 
              // Devolucion solicitada con rentas que no superan 1.800
              if ( (devolH1 && rentasH1<=1800) ) {
                valido &= addErrorOWarning("100P238", "W", "DATOSPERSONALES#2:NOMH_H1");
              }
              if (  (devolH2 && rentasH2<=1800) ) {
                valido &= addErrorOWarning("100P239", "W", "DATOSPERSONALES#2:NOMH_H2");
              }              
            }
            // Control de rentas marcado con rentas que no superan 8.000
            if ( (r8000H1 && rentasH1<=8000) ) {
              valido &= addErrorOWarning("100P241", "W", "DATOSPERSONALES#2:NOMH_H1");
            }
            if ( (r8000H2 && rentasH2<=8000) ) {
              valido &= addErrorOWarning("100P242", "W", "DATOSPERSONALES#2:NOMH_H2");
            }              
                  
            break;
          default:
              break;
          }
        
        return valido;
      }
      catch(Exception e) {

        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    /**
     * Warns when a child must file, has income above 1800, and DEVOL is exactly "false". This
     * applies only to motors 0 and 1, and only for the children that exist.
     */
    private boolean validarObligacionDeclararHijos() {
      try {
        boolean valido = true;
        int motor=switchMotor(getMiMotor());
        boolean obDeclara = false;
        switch (motor) {
          case 0:
        case 1:
            if(Aplicacion.getMotorReglas().existsPtr("HIJO1")) {
              try {
                // If the obligation check throws, the error is logged and obDeclara stays false,
                // so no warning is raised for that child.
                obDeclara = CalculosRenta.obligacionDeclarar(Declarantes.Hijo1);
              }
              catch(Exception e) {
                AEATLogger.getLogger().fatal(e);
              }
              if (obDeclara && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H1").trim())>1800 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H1").trim().equalsIgnoreCase("false")) {
                valido &= addErrorOWarning("100P179", "W", "DATOSPERSONALES#2:NOMH_H1");
              }
            }

            // The reset keeps Hijo1's result from carrying over when HIJO2 is checked.
            obDeclara = false;
            if(Aplicacion.getMotorReglas().existsPtr("HIJO2")) {
              try {
                obDeclara = CalculosRenta.obligacionDeclarar(Declarantes.Hijo2);
              }
              catch(Exception e) {
                AEATLogger.getLogger().fatal(e);
              }
              if (obDeclara && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H2").trim())>1800 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "DEVOL_H2").trim().equalsIgnoreCase("false")) {
                valido &= addErrorOWarning("100P180", "W", "DATOSPERSONALES#2:NOMH_H2");
              }
            }
          // Case 1 falls through to default, which only breaks.
          default:
            break;
          }
        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString()); return false;
      }
    }

    /**
     * FPAGOC is compared untrimmed here, unlike the trimmed length test in validacionesID.
     */
    private boolean comprobarFormaPagoParaImpresion(Declarantes instancia) {
      String fpago = FuncionesRenta.obtenerPartidaString(instancia, "FPAGOC");
      return fpago.equalsIgnoreCase("3");
    }

    /**
     * The checks are independent and each adds its own message. A parse failure in any of them
     * ends the method with false.
     */
    private boolean validacionesID() {
      try {
        boolean valido = true;
        // Y81 shorter than 23 characters after trimming is an error when the refund form is "1",
        // Y41 is true, or FPAGOC is "2" or "3".
        if(FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y81").trim().length()<23) {
          if(FuncionesRenta.obtenerPartidaString(getMiMotor(), "FORMADEVC").equalsIgnoreCase("1") ||
                  FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y41").trim().equalsIgnoreCase("true") ||
                  FuncionesRenta.obtenerPartidaString(getMiMotor(), "FPAGOC").equalsIgnoreCase("2") ||
                  FuncionesRenta.obtenerPartidaString(getMiMotor(), "FPAGOC").equalsIgnoreCase("3")) {
            valido &= addErrorOWarning("WIN030", "E", "Y81");
          }
        }

        // Si es fraccionado se obliga a tener la forma de pago.
        if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y1PLAZO").trim())>0 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "FPAGOC").trim().length()==0) {
          valido &= addErrorOWarning("100R190", "E", "FPAGO");
        }

        // Si es que si quiere devoluci?n obliga a introducir forma de abono
        if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "YDEVOL").trim())>0 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "FORMADEVC").trim().length()==0) {
          valido &=addErrorOWarning("WIN030", "E", "Y81");
        }

        // When FPAGOC is "3", exactly one message is added. INFORMACION of 1 or 3 gives only the
        // 100P182 warning, and any other value gives only the 100R197 error. A non-integer
        // INFORMACION throws and the method returns false.
        if (comprobarFormaPagoParaImpresion(getMiMotor())) {
          Integer tipoImpreso = Integer.parseInt(FuncionesRenta.obtenerPartidaString(getMiMotor(), "INFORMACION"));
          boolean bError100R197 = true;
          boolean bError100P182 = true;
          if (tipoImpreso.intValue()==1 || tipoImpreso.intValue()==3) {
            bError100R197=false;
          } else {
            if (!(tipoImpreso.intValue()==1 || tipoImpreso.intValue()==3)) {
              bError100P182=false;
            }
          }
          if (bError100R197) {
            valido &= addErrorOWarning("100R197", "E", "FPAGO");
          }
          if (bError100P182) {
            valido &= addErrorOWarning("100P182", "W", "FPAGO");
          }
        }

        
        // Si marca Y02 True debe marcar obligatoriamente Y40 o Y41 en true.
        if (FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y02").trim().equalsIgnoreCase("true") && FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y40").trim().equalsIgnoreCase("false") &&  FuncionesRenta.obtenerPartidaString(getMiMotor(), "Y41").trim().equalsIgnoreCase("false")) {
          valido &= addErrorOWarning("100R260", "E", "Y40");
        }

        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString()); return false;
      }
    }
    
    /**
     * Verifica situaciones relativas a las declaraciones complementarias.
     * <br>
     * @return boolean "true" si todo v?lido ,"false" , en otro caso
     */
    private boolean validacionesComplementaria() {
      try {
        boolean valido = true;
        int motor=switchMotor(getMiMotor());
        switch (motor) {
          case 0:
          case 1: 
            // Si el resultado es inferior a 0
            // Si hay C.N.N. declaradas
            // Si el resultado de las C.N.N. es cero
            // Si no hay Cuenta del Contribuyente
            // Entonces la validacion falla.
            if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RESULTADO").trim())<0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "TCNN110").trim())>0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "TCNN112").trim())==0 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "TCCC").trim().length()<23) {
              valido = false;
            }
            break;
          default: break;
          }
        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }    

    /**
     * Fails without adding a message when RENTAS_H1 is above 8000 and R8000_H1 reads "false".
     * Exactly 8000 passes.
     */
    private boolean validarControlRentasH1() {
      try {
        int motor=switchMotor(getMiMotor());
        switch (motor) {
          case 0:
          case 1:
          case 4:
          if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H1").trim())>8000 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H1").trim().equalsIgnoreCase("false")) {
            return false;
          }          
          break;
          default: break;
        }
        return true;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    /**
     * Same rule as validarControlRentasH1, applied to the second child's fields.
     */
    private boolean validarControlRentasH2() {
      try {
        int motor=switchMotor(getMiMotor());
        switch (motor) {
          case 0:
          case 1:
          case 4:  
          if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "RENTAS_H2").trim())>8000 && FuncionesRenta.obtenerPartidaString(getMiMotor(), "R8000_H2").trim().equalsIgnoreCase("false")) {
            return false;
          }
          break;
          default: break;
        }
        return true;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    /**
     * Comprueba que en la pantalla de Vivienda Habitual si hay valor en el Importe de Amortizaci?n
     * introduzca el NIF del Acreedor Hipotecario correspondiente
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarDeduccionViviendaHabitual(Declarantes declarante, String decl_id, Declarantes otro) {
      // A null declarant always passes.
      if (declarante==null) {
        return true;
      }
      boolean valido = true;
      try {
        int motor=switchMotor(declarante);
        switch (motor) {
          // Motors 2 and 3 are skipped. Every other motor value is checked.
          case 2:  
          case 3:
          break;
          default:
            if ( Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "DEDAL").trim())>0) {
              // A single message is raised if either line has an amount but no NIF, and only when
              // DEDAL is positive.
              if  ( (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IMPAL1").trim())>0 && FuncionesRenta.obtenerPartidaString(declarante, "NIFAL1").trim().length()==0) ||
                    (Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IMPAL2").trim())>0 && FuncionesRenta.obtenerPartidaString(declarante, "NIFAL2").trim().length()==0) ) {
                valido &= addErrorOWarning("100R323", "E", "IMPAL("+decl_id+")");
              }
            }
        }
      }
      catch(Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
      return valido;
    }

    /**
     * VALIDACION: Comprueba que la CCAA informada como residencia en los datos personales
     * coincide con la CCAA de la provincia de residencia informada.
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarCoherenciaCCAAyMuni(Declarantes declarante, String decl_id, Declarantes otro) {
      try {
        boolean valido = true;
        if (declarante==null) {
          return valido;
        }
        String ccaaProvincia = dameCCAAdeProvincia(declarante);
        // A null or empty CCAA from the province skips the check. The comparison is trimmed and
        // ignores case.
        if (ccaaProvincia!=null && ccaaProvincia.length()>0 && !FuncionesRenta.obtenerPartidaString(declarante, "ZCCAD").trim().equalsIgnoreCase(ccaaProvincia)) {
          valido &= addErrorOWarning("100P192", "W", "DATOSPERSONALES#6:"+dameNombrePartidaDescripcionCCAAParaDeclarante(declarante));
        }
        return valido;
      }
      catch(Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
    }

    /**
     * Warns only when all four phone fields are exactly "0" after trimming. Any other value in any
     * one of them passes.
     */
    public boolean validarTfno(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      if (FuncionesRenta.obtenerPartidaString(declarante, "ZTELE_D").trim().equals("0") &&
          FuncionesRenta.obtenerPartidaString(declarante, "ZTELEM_D").trim().equals("0") &&
          FuncionesRenta.obtenerPartidaString(declarante, "ZTELEE_D").trim().equals("0") &&
          FuncionesRenta.obtenerPartidaString(declarante, "ZTELEME_D").trim().equals("0")) {
        return addErrorOWarning("100I009", "W", "DATOSPERSONALES#5:MOVIL_"+dameDeclaracion(decl_id)+"("+decl_id+")");
      }
      return true;
    }

    /**
     * Comprueba los datos de discapacidad y el NIF del partícipe en las aportaciones
     * a sistemas de previsi?n social de personas con discapacidad.
     * @param declarante: Declarantes : declarante implicado
     * @param decl_id  : String : identificacion del declarante, con sufijo aplicable
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarReducSistPrevisionSocialMinusvalidos(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      // The rule engine is frozen while the cursor walks the rows. The finally block unfreezes it
      // on every exit path, including a return from inside the loop and an exception.
      FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
      fm.freeze();

      try {
        boolean valido = true;
        // These flags keep each message to at most one per call, however many rows would trigger
        // it.
        boolean esError049Activado = false;
        boolean esError062Activado = false;
        String  mINUS_HX = "";
        // A decl_id starting with "1" or "2" reads the MINUS_ field; any other id reads DPGMIN_.
        // Either way the field suffix comes from dameDeclaracion(decl_id).
        if (decl_id.toUpperCase().startsWith("1") || decl_id.toUpperCase().startsWith("2")) {
          mINUS_HX = FuncionesRenta.obtenerPartidaString(declarante, "MINUS_"+dameDeclaracion(decl_id)).trim();
        }
        else {
          mINUS_HX = FuncionesRenta.obtenerPartidaString(declarante, "DPGMIN_"+dameDeclaracion(decl_id)).trim();   
        }
        long filas = recordCount(declarante,"IRDISCAPACIDAD/DATO");
        long cactual = moveFirst(declarante,"IRDISCAPACIDAD/DATO") ;
        long cnene = 0;
        // The loop runs only while the position differs from the previous one, and cnene starts at
        // 0. So a first position of 0 skips the loop, and a moveNext that returns the same
        // position ends it. It also stops after processing the row whose position equals the row
        // count.
        while (cactual != cnene) {
          // Aportaciones declaradas sin datos de discapacidad
          if ( !esError049Activado && mINUS_HX.length()==0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "PP2").trim())+Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "PP4").trim())>0 ) {
            valido &= addErrorOWarning("100P049", "W", "IPPMIMI("+decl_id+")","%"+cactual+"$IRDISCAPACIDAD/DATO");
            esError049Activado = true;
          }
          // Importes declarados sin el NIF de la persona con discapacidad
          if (!esError062Activado && FuncionesRenta.obtenerPartidaString(declarante, "IPPMINIF").trim().length()==0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIMI").trim())+Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIPA").trim())>0) {
            valido &= addErrorOWarning("100P062", "E", "IPPMINIF("+decl_id+")","%"+cactual+"$IRDISCAPACIDAD/DATO");
            esError062Activado = true;
          }
          cnene = cactual;
          if ( cactual==filas ) {
            break;
          } else {
            cactual = moveNext(declarante,"IRDISCAPACIDAD/DATO") ;
          }
        }
        
        return valido;
      }
      catch(Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
      finally {
        if (fm!=null && fm.isFreezed()) { fm.unfreeze(); }
        if (fm!=null) { fm = null; }
      }
    }

    /**
     * Reducci?n por sistemas de previsi?n social
     * <br>
     * "Ninguna persona con discapacidad podr? aplicar un importe superior a esta reducci?n supera los 24.250,00 euros."
     * @param declarante: Declarantes : declarante implicado
     * @param decl_id  : String : identificacion del declarante, con sufijo aplicable
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarReducSistPrevisionSocialMinusvalidos2(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
      fm.freeze();
      
      try {
        boolean valido = true;
        boolean esError199Activado = false;
        HashMap mapSumaImportesPorNIF = new HashMap(); //(NIF,suma)
        HashMap mapTipoDeclarantePorNIF = new HashMap(); //(NIF,tipoprevalente)
        String  ipPMINIF = "";
        long filas = recordCount(declarante,"IRDISCAPACIDAD/DATO");
        long cactual = moveFirst(declarante,"IRDISCAPACIDAD/DATO") ;
        long cnene = 0;
        Integer tipoPrevalente = new Integer(-1);
        // Same cursor walk as in validarReducSistPrevisionSocialMinusvalidos. Amounts are summed
        // per NIF across rows, and rows with an empty IPPMINIF are not counted.
        while (cactual != cnene) {
          // Ninguna persona con discapacidad podr? aplicar la reducci?n por aportaciones a sistemas de previsi?n social en un importe superior a 24.250,00 euros
          if (!esError199Activado ) {
            // Calculo la 'key'
            ipPMINIF = FuncionesRenta.obtenerPartidaString(declarante, "IPPMINIF").trim();
            if (ipPMINIF!=null && !ipPMINIF.equals("")) {
              // Calculo el 'values'
              String tit2 = FuncionesRenta.obtenerPartidaString(declarante, "TIT2").trim();
              // Se reduce el titular (TIT2) a un tipo numerico
              Integer tipoD = 0;
              // The endsWith tests come first, so "C1" maps to 2, not 1. Mapping: ends in "1"
              // gives 2, ends in "2" gives 3, starts with "C" gives 1, anything else gives 0.
              if (tit2.endsWith("1")) {
                tipoD = 2;
              } else {
                if (tit2.endsWith("2")) {
                  tipoD = 3;
                } else {
                  if (tit2.startsWith("C")) {
                    tipoD = 1;
                  } else {
                    tipoD = 0;
                  }
                }
              }
              double sumaImportesParciales = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIMI").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "IPPMIPA").trim());
              // Un mapa acumula los importes por NIF y otro guarda el tipo prevalente por NIF
              if (mapSumaImportesPorNIF.get(ipPMINIF)==null) {
                mapSumaImportesPorNIF.put(ipPMINIF, new Double(0));
              }
              // Example: two rows with the same NIF, 15000 and then 10000. The sum reaches 25000
              // on the second row and raises the error there.
              mapSumaImportesPorNIF.put(ipPMINIF,(Double)mapSumaImportesPorNIF.get(ipPMINIF)+sumaImportesParciales);
              if (mapTipoDeclarantePorNIF.get(ipPMINIF)==null||((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).equals("")) {
                mapTipoDeclarantePorNIF.put(ipPMINIF,tipoD);
              }
              else {
                // Prevalece el tipo de menor valor
                if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()>tipoD.intValue()) {
                  mapTipoDeclarantePorNIF.put(ipPMINIF,tipoD);
                }
              }
              // Controlo que sea mayor de 24250
              if ((Double)mapSumaImportesPorNIF.get(ipPMINIF) > 24250) {
                String tipoDecl = "";
                // This reverses the mapping above for the field suffix: 2 gives "1", 3 gives "2",
                // 1 gives "C", and 0 gives "D".
                if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()==2) {
                  tipoDecl = new Integer(1).toString(); 
                }
                else if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()==3) {
                  tipoDecl = new Integer(2).toString();
                }
                else if (((Integer)mapTipoDeclarantePorNIF.get(ipPMINIF)).intValue()==1) {
                  tipoDecl = "C";
                }
                else {
                  tipoDecl = "D";
                }
                valido &= addErrorOWarning("100R199", "E", "IPPMINIF("+tipoDecl+")","%"+cactual+"$IRDISCAPACIDAD/DATO");
                esError199Activado = true;
              } 
            }
          }
          cnene = cactual;
          if (cactual==filas) {
            break;
          } else {
            cactual = moveNext(declarante,"IRDISCAPACIDAD/DATO") ;
          }
        }
        
        return valido;
      }
      catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
      }
      finally {
        if (fm!=null && fm.isFreezed()) { fm.unfreeze(); }
        if (fm!=null) { fm = null; }
      }
    }
  
    /**
     * VALIDACION: Comprueba si se ha avisado erroneamente la opci?n de Complementaria
     * cuando no es necesaria su declaracion.
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean
     */
    public boolean validarComplementaria(Declarantes declarante, String decl_id, Declarantes otro) {
      if (declarante==null) {
        return true;
      }
      boolean valido = true;
      // There is no try here either. A non-numeric RESCOMP or RESULTADO propagates to the caller.
      // Any of Z8, Z9 or Z10 with RESCOMP at or below zero is an error.
      if ( (FuncionesRenta.obtenerPartidaString(declarante, "Z8").equalsIgnoreCase("true") || FuncionesRenta.obtenerPartidaString(declarante, "Z9").equalsIgnoreCase("true") || FuncionesRenta.obtenerPartidaString(declarante, "Z10").equalsIgnoreCase("true")) && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "RESCOMP"))<=0) {
         valido &= addErrorOWarning("100R079", "E", "Z8("+decl_id+")");
      }  
      // Z11 together with a RESULTADO of zero or more is an error.
      if (FuncionesRenta.obtenerPartidaString(declarante, "Z11").equalsIgnoreCase("true") && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "RESULTADO"))>=0) {
        valido &= addErrorOWarning("100R362", "E", "Z11("+decl_id+")");
      }  
      return valido;
    }
    

    /**
     * Comprueba la incompatibilidad de T682 y T688 frente a BLGGRAV + T687
     * <br>
     * @param declarante:Decalarantes : declarante u conyugue o unidadfamiliar
     * @param decl_id:String : id del declarante
     * @param otro:Declarantes : declarante contrario (puede ser null)
     * @return boolean "true" si no hay incomp, "false" si incomp
     */
    public boolean validarIncompatibilidadT682(Declarantes declarante, String decl_id, Declarantes otro){
      if (declarante==null) {
        return true;
      }
      boolean valido = true;
      // These parses are not inside a try. A non-numeric field throws to the caller instead of
      // returning false.
      double t682  = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "T682"));
      double t687  = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "T687"));
      double t688  = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "T688"));
      double blggrav = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarante, "BLGGRAV"));
      // All conditions must hold. Example: T682=600 and T688=500 with BLGGRAV+T687=1000. Each
      // amount is below 1000 but the sum, 1100, is above it, so the error is raised. Sums are
      // rounded to 2 decimals before comparing.
      if (CalculosRenta.redondea((t682 + t688),2) > CalculosRenta.redondea((blggrav + t687),2) && t682 > 0 && t688 > 0 && t682 < CalculosRenta.redondea((blggrav + t687),2) && t688 < CalculosRenta.redondea((blggrav + t687),2)) {
        valido &=addErrorOWarning("100R377", "E", "T682("+decl_id+")");
      }
      return valido;
    }

    /**
     * Si declarante y c?nyuge declaran el mismo VNI1 con distinto porcentaje TPC1
     * se emite un aviso.
     */
    public boolean validarPorcentajePrestamoHipotecario(Declarantes declarante, String decl_id, Declarantes otro) {
      boolean valido = true;
      int motor=switchMotor(declarante);
      String sufijoMotor = "";
      // Motor 0 reports on suffix "D" and motor 1 on "C". Every other motor passes without
      // checking.
      switch (motor) {
          case 0:          sufijoMotor = "D"; break;
          case 1: sufijoMotor = "C"; break;
          default: return true;
          } 
      // Solo aplica si hay c?nyuge.
      if (!Irpf2010.isBConyuge()) return true;
      // When the other party is the family unit, the message always goes to the "D" suffix.
      if (otro== Declarantes.UnidadFamiliar) {
        sufijoMotor = "D";
      }
      try {
        // The Declarante and Conyuge values are always read, whatever declarante was passed in.
        // The TPC1 values are compared exactly, with no rounding.
        double tpc1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "TPC1").trim());
        String vnidec = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "VNI1").trim();
        if (tpc1 != Double.parseDouble(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "TPC1").trim()) && vnidec.equalsIgnoreCase(FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "VNI1").trim()) ) {
          valido &=  addErrorOWarning("100R385", "W", "VHADQ("+sufijoMotor+")");
        }
       }
       catch (Exception e) {
        AEATLogger.getLogger().fatal(e.toString());
        return false;
       }
      return valido;
    }    
}
