package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each rule reads partidas from refMotor as text, passes a field name and a flag to the "setst"
 * function, and may write a default value back. Any exception, including a null reference or
 * unparsable number, goes to mostrarError and the rule returns false.
 */
public class Reglas implements IReglas {
    
    /**
     * Both references start null; a rule run before they are set throws NullPointerException
     * inside its try and returns false.
     */
    private IMotor refMotor                           = null;
    private IValidador refProcesadorReglas            = null;
    
    public boolean regla16225() {
       try {
           // The type of valor decides what establecerPartida receives: Double 0.0 here, Integer 0
           // or an empty String in other rules.
           Double valor = null;
           String campoDest = "CO1AR1";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // Boolean.valueOf gives true only for "true" in any case; null, empty or any other text
           // counts as false. Example: CASADO "TRUE" with INDV "false" takes the first branch and
           // leaves CO1AR1 untouched. CASADO "true" with INDV "true" sets the flag false and
           // writes 0.0.
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           // Nothing is written while valor is null, so the enabling branch keeps whatever the
           // field already holds.
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CO1AR1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16225", e); return false; }
    }
    
    
    public boolean regla16230() {
       try {
           Double valor = null;
           String campoDest = "CO1AR2";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CO1AR2", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16230", e); return false; }
    }
    
    
    public boolean regla16235() {
       try {
           Integer valor = null;
           String campoDest = "CONVAR2";
           // The flags are inverted here: a zero CO2AR2 sets CONVAR2's flag false and clears it to
           // 0. Any other amount sets the flag true and keeps the stored value.
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           // Double.valueOf throws on null, empty or non-numeric text, so a blank CO2AR2 makes the
           // rule return false instead of taking either branch.
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("CO2AR2")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CONVAR2", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16235", e); return false; }
    }
    
    
    public boolean regla16240() {
       try {
           Double valor = null;
           String campoDest = "CO1AR3";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // Same result as regla16225 with the operands swapped, so INDV is read first and CASADO
           // is not read when INDV is "true".
           if (
               (
                   !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue()) 
                   && Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue()
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CO1AR3", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16240", e); return false; }
    }
    
    
    public boolean regla16245() {
       try {
           Double valor = null;
           String campoDest = "C01PA1";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("C01PA1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16245", e); return false; }
    }
    
    
    public boolean regla16250() {
       try {
           Integer valor = null;
           String campoDest = "NUM1PA1";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("C02PA1")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1PA1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16250", e); return false; }
    }
    
    
    public boolean regla16255() {
       try {
           Integer valor = null;
           String campoDest = "PORPA4";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("DECPA4")).booleanValue())) 
            {
                   refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                   valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("PORPA4", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16255", e); return false; }
    }
    
    
    public boolean regla16260() {
       try {
           String valor = null;
           String campoDest = "NIF1PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP1PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       // A zero IMP1PA5 clears the NIF to an empty string, which regla16280 then
                       // accepts and regla16286 leaves alone.
                       valor = "";
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF1PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16260", e); return false; }
    }
    
    
    public boolean regla16265() {
       try {
           String valor = null;
           String campoDest = "NIF2PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP2PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = "";
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF2PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16265", e); return false; }
    }
    
    
    public boolean regla16270() {
       try {
           Integer valor = null;
           String campoDest = "MR1PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP1PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       // Same IMP1PA5 zero test as regla16260, clearing MR1PA5 to Integer 0.
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("MR1PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16270", e); return false; }
    }
    
    
    public boolean regla16275() {
       try {
           Integer valor = null;
           String campoDest = "MR2PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP2PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       // Same IMP2PA5 zero test as regla16265, clearing MR2PA5 to Integer 0.
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("MR2PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16275", e); return false; }
    }
    
    
    public boolean regla16280() {
       try {
           // Si el NIF informado no es valido se registra el error WIN004
           String nif = refMotor.obtenerPartidaString("NIF1PA5");
           String nifAjustado = null;
           // ajustaNIF runs even for an empty NIF, but its result is only used when the field is
           // filled, because the && stops at the emptiness check.
           nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           String codigoError = "WIN004";
           String formato = "E";
           String parametro = "";
           // The rule passes when NIF1PA5 is empty. Otherwise it fails if the "H" test of
           // dameTipoNif on the adjusted NIF against 1.0 is false, or if esNIFBueno rejects the
           // unadjusted text. On failure, the result of the "error" call with WIN004 becomes the
           // rule's return value.
           boolean valorRetorno = !(
                   (
                       !(refMotor.obtenerPartidaString("NIF1PA5").equals("")) 
                       && (
                           (
                               !((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[] {nifAjustado}),1.0,"H",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[] {nif})).booleanValue()
                           )
                       ) 
                   )
               ) ? true:((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[] {codigoError,formato,parametro})).booleanValue();
           return valorRetorno;
       }catch (Exception e) { mostrarError("regla16280", e); return false; }
    }
    
    
    public boolean regla16281() {
       try {
           // Si el NIF informado no es valido se registra el error WIN004
           String nif = refMotor.obtenerPartidaString("NIF2PA5");
           String nifAjustado = null;
           nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           String codigoError = "WIN004";
           String formato = "E";
           String parametro = "";
           // Same check as regla16280, applied to NIF2PA5.
           boolean valorRetorno = !(
                   (
                       !(refMotor.obtenerPartidaString("NIF2PA5").equals("")) 
                       && (
                           (
                               !((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[] {nifAjustado}),1.0,"H",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[] {nif})).booleanValue()
                           )
                       ) 
                   )
               ) ? true:((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[] {codigoError,formato,parametro})).booleanValue();
           return valorRetorno;
       }catch (Exception e) { mostrarError("regla16281", e); return false; }
    }
    
    
    public boolean regla16286() {
       try {
           // Guarda el NIF ajustado cuando esta informado
           Object ddvElse = null;
           String nif = refMotor.obtenerPartidaString("NIF1PA5");
           // An empty NIF is kept as it is and the rule passes. A null from obtenerPartidaString
           // throws here and the rule returns false.
           if (refMotor.obtenerPartidaString("NIF1PA5").equals("")) return true;
           String valor = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           boolean retorno = true;
           // If ajustaNIF returns null, the stored NIF stays unchanged.
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF1PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16286", e); return false; }
    }
    
    
    public boolean regla16287() {
       try {
           // Guarda el NIF ajustado cuando esta informado
           Object ddvElse = null;
           String nif = refMotor.obtenerPartidaString("NIF2PA5");
           // Same as regla16286 for NIF2PA5: an empty value passes without a write.
           if (refMotor.obtenerPartidaString("NIF2PA5").equals("")) return true;
           String valor = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF2PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16287", e); return false; }
    }
    
    
    public boolean regla16290() {
       try {
           Double valor = null;
           String campoDest = "C01PA9";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("C01PA9", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16290", e); return false; }
    }
    
    
    public boolean regla16295() {
       try {
           Integer valor = null;
           String campoDest = "NUM1PA9";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("C02PA9")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1PA9", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16295", e); return false; }
    }
    
    
    public boolean regla16300() {
       try {
           Double valor = null;
           String campoDest = "C01PA10";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("C01PA10", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16300", e); return false; }
    }
    
    
    public boolean regla16305() {
       try {
           Integer valor = null;
           String campoDest = "NUM1PA10";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("C02PA10")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1PA10", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16305", e); return false; }
    }
    
    
    public boolean regla16310() {
       try {
           // Both fields, separated by ';', go to setst in a single call.
           String campoDest = "CAT1PA11;CAT2PA11";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // This condition is true unless CASADO is false and INDV is true, so it is not the
           // married-and-not-individual test used elsewhere. With CASADO "false" and INDV "false",
           // both CAT fields get true here, while regla16225 clears CO1AR1 to 0.0. Only the flag
           // is set; no value is written.
           if (
               !(
                   !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue()) 
                   && Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue()
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           return retorno;
       }catch (Exception e) { mostrarError("regla16310", e); return false; }
    }
    
    
    public boolean regla16315() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           // The rule reports true unless preCalcPA11a throws; the function's return value is not
           // used.
           refProcesadorReglas.ejecutarFuncion("preCalcPA11a",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16315", e); return false; }
    }
    
    
    public boolean regla16320() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           refProcesadorReglas.ejecutarFuncion("preCalcPA11b",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16320", e); return false; }
    }
    
    
    public boolean regla16325() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           refProcesadorReglas.ejecutarFuncion("preCalcPA11c",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16325", e); return false; }
    }
    
    
    public boolean regla16330() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           refProcesadorReglas.ejecutarFuncion("preCalcPA11d",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16330", e); return false; }
    }
    
    
    public boolean regla16335() {
       try {
           String campoDest = "REQPA12";
           Boolean ddvIf = true;
           if (
               !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue())) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else refProcesadorReglas.ejecutarFuncion("preCalcPA12a",new Object[] {});
           boolean retorno = true;
           return retorno;
       }catch (Exception e) { mostrarError("regla16335", e); return false; }
    }
    
    
    public boolean regla16340() {
       try {
           String campoDest = "IMPPA12";
           Boolean ddvIf = true;
           if (
               Boolean.valueOf((String)refMotor.obtenerPartidaString("REQPA12"))) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else refProcesadorReglas.ejecutarFuncion("preCalcPA12b",new Object[] {});
           boolean retorno = true;
           return retorno;
       }catch (Exception e) { mostrarError("regla16340", e); return false; }
    }
    
    
    public boolean regla16342() {
       try {
           Integer valor = null;
           // The ';'-separated list names both targets in one setst call; the loop below writes
           // them one by one.
           String campoDest = "MENORCJPA13;HIJOSCJPA13";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0;
           }
           boolean retorno = true;
           // Both fields get the same Integer 0. The loop stops at the first failed write, so
           // HIJOSCJPA13 is not written if MENORCJPA13 fails.
           if (valor != null){ 
           String nombreIndicadores[] = {"MENORCJPA13","HIJOSCJPA13"};
               for(int i = 0; i < nombreIndicadores.length; i++){
                  retorno = retorno && refMotor.establecerPartida(nombreIndicadores[i], valor);
                  if (!retorno) return retorno;
               }
           }
           return retorno;
       }catch (Exception e) { mostrarError("regla16342", e); return false; }
    }
    
    
    public boolean regla16344() {
       try {
           Integer valor = null;
           String campoDest = "NUM1IB1";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // Same married and not individual test as regla16225, writing Integer 0 to NUM1IB1 when
           // it fails.
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1IB1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16344", e); return false; }
    }
    
    
    public boolean regla16345() {
       try {
           // Si el NIF informado no es valido se registra el error WIN004
           String nif = refMotor.obtenerPartidaString("NIFIB4");
           String nifAjustado = null;
           nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           String codigoError = "WIN004";
           String formato = "E";
           String parametro = "";
           // Same check as regla16280, applied to NIFIB4.
           boolean valorRetorno = !(
                   (
                       !(refMotor.obtenerPartidaString("NIFIB4").equals("")) 
                       && (
                           (
                               !((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[] {nifAjustado}),1.0,"H",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[] {nif})).booleanValue()
                           )
                       ) 
                   )
               ) ? true:((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[] {codigoError,formato,parametro})).booleanValue();
           return valorRetorno;
       }catch (Exception e) { mostrarError("regla16345", e); return false; }
    }
    
    
    public boolean regla16346() {
       try {
           // Guarda el NIF ajustado cuando esta informado
           Object ddvElse = null;
           String nif = refMotor.obtenerPartidaString("NIFIB4");
           // Same as regla16286 for NIFIB4: an empty value passes without a write.
           if (refMotor.obtenerPartidaString("NIFIB4").equals("")) return true;
           String valor = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIFIB4", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16346", e); return false; }
    }
}
