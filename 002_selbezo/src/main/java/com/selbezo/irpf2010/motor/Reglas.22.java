package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Rule set whose public reglaNNNNN methods each return a boolean. A rule returns false when a
 * field write fails, when the "error" function returns false, or when any exception is thrown.
 * Exceptions are reported through mostrarError with the rule name. Both engine references start as
 * null and every rule dereferences them, so a rule run before they are set ends in that catch and
 * returns false.
 */
public class Reglas implements IReglas {
    private IMotor refMotor = null;
    private IValidador refProcesadorReglas = null;
 
public boolean regla16500() {
    try {
      Integer numensetst = null;
      String  numenavisost = "NUM1E7";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // The two fields are summed at 2 decimals before the "G" comparison with 0; for example,
      // MENORDE7 = "1" and HIJOSDE7 = "0" give 1.00. Double.valueOf throws on empty or non-numeric
      // text, which ends in the catch and returns false.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Operaciones.realizarSumaDobles(
                               Double.valueOf(refMotor.obtenerPartidaString("MENORDE7")), 
                               Double.valueOf(refMotor.obtenerPartidaString("HIJOSDE7")),
                               2), 
                               0.00, 
                               "G",
                               2 )) { 
      // When the condition holds, only setst is told true. NUM1E7 keeps its current value because
      // numensetst stays null.
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      // Otherwise the field is flagged false and reset to Integer 0. The CONV and NUM fields are
      // written as Integer; the amount fields in the other rules are written as Double 0.0.
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("NUM1E7", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16500", e);
        return false;
    }
} // fin regla (regla16500)

public boolean regla16505() {
    try {
      Double decensetst = null;
      String  decenavisost = "O1GA1;PMOGA1;O2GA1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Boolean.valueOf yields true only for "true" in any letter case, so empty or null text
      // counts as false. CASADO must read "true" and INDV anything else for the true branch.
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      // Every field listed in decenavisost is reset to 0.0 when the condition fails.
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // Clear every field in the list, stopping at the first failure
          String[] datos = decenavisost.split(";");
          for (int i = 0; i < datos.length; i++) {
            // Fields already zeroed before a failed write stay zeroed; nothing is undone.
            ret = ret && refMotor.establecerPartida(datos[i], decensetst);
            if (!ret)
                  return ret;
          }
          return ret;
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16505", e);
        return false;
    }
} // fin regla (regla16505)

public boolean regla16510() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONV1GA1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // D1GA1 alone drives CONV1GA1; regla16515 does the same with D2GA1 and CONV2GA1.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("D1GA1")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONV1GA1", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16510", e);
        return false;
    }
} // fin regla (regla16510)

public boolean regla16515() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONV2GA1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("D2GA1")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONV2GA1", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16515", e);
        return false;
    }
} // fin regla (regla16515)

public boolean regla16520() {
    try {
      
      String  decenavisost = "CAT1GA2;CAT2GA2";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Unlike the other CASADO/INDV rules, this one joins the two tests with OR, so setst gets
      // true when either CASADO is true or INDV is false. Neither branch writes CAT1GA2 or
      // CAT2GA2.
      if ((((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue()) || 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
        
      }
      // Always true unless setst throws.
      boolean ret = true;
      return ret;
    } catch (Exception e) {
        mostrarError("regla16520", e);
        return false;
    }
} // fin regla (regla16520)

public boolean regla16521() {
    try {
      // mantenimiento is a local constant true, so the early return is never taken.
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      // The result of preCalcGA2a is discarded; the rule returns true unless the call throws.
      refProcesadorReglas.ejecutarFuncion("preCalcGA2a", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16521", e);
        return false;
    }
} // fin regla (regla16521)

public boolean regla16522() {
    try {
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA2b", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16522", e);
        return false;
    }
} // fin regla (regla16522)

public boolean regla16523() {
    try {
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA2c", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16523", e);
        return false;
    }
} // fin regla (regla16523)

public boolean regla16524() {
    try {
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA2d", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16524", e);
        return false;
    }
} // fin regla (regla16524)

public boolean regla16525() {
    try {
      Double decensetst = null;
      String  decenavisost = "IMP11GA3";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // regla16535 and regla16536 compare IMP11GA3 with 0, so this reset to 0.0 changes which
          // of preCalcGA3a or preCalcGA3c they run.
          ret = refMotor.establecerPartida("IMP11GA3", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16525", e);
        return false;
    }
} // fin regla (regla16525)

public boolean regla16530() {
    try {
      // When the "G" comparison with 0 at 2 decimals is false, the rule returns true without
      // running preCalcGA3b. regla16531 handles the "=" case on the same field with preCalcGA3d.
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP12GA3")),
                               0.00, 
                               "G",
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3b", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16530", e);
        return false;
    }
} // fin regla (regla16530)

public boolean regla16531() {
    try {
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP12GA3")),
                               0.00, 
                               "=",  // Igual
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3d", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16531", e);
        return false;
    }
} // fin regla (regla16531)

public boolean regla16535() {
    try {
      // Same pairing as regla16530/16531, here on IMP11GA3: "G" runs preCalcGA3a and regla16536
      // runs preCalcGA3c on "=".
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP11GA3")),
                               0.00, 
                               "G",
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3a", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16535", e);
        return false;
    }
} // fin regla (regla16535)

public boolean regla16536() {
    try {
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP11GA3")),
                               0.00, 
                               "=",  // Igual
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3c", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16536", e);
        return false;
    }
} // fin regla (regla16536)

public boolean regla16545() {
    try {
      boolean ret;  
      String Monetar = "100R221";
      String Tipo    = "E";
      String scr     = "";
     
      // Integer.valueOf rejects empty or decimal text such as "2.5". The NumberFormatException is
      // caught, so the rule returns false instead of raising 100R221.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Integer.valueOf(refMotor.obtenerPartidaString("NUM1GA3")),
                               2.00, 
                               "G",
                               2 )) { 
      // The result of "error" becomes the rule result.
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Monetar, Tipo, scr})).booleanValue();
       } else {
      ret = true;  
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16545", e);
        return false;
    }
} // fin regla (regla16545)

public boolean regla16550() {
    try {
      Double decensetst = null;
      String  decenavisost = "IMPGA4";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Only REQGA4 decides here; any text other than "true", in any letter case, resets IMPGA4 to
      // 0.0.
      if (Boolean.valueOf(refMotor.obtenerPartidaString("REQGA4")).booleanValue()) {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          ret = refMotor.establecerPartida("IMPGA4", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16550", e);
        return false;
    }
} // fin regla (regla16550)

public boolean regla16555() {
    try {
      boolean ret;  
      String Nif = refMotor.obtenerPartidaString("IMP13GA6");
      // ajustaNIF runs even when the field is empty. The type check below uses this adjusted
      // value, while esNIFBueno receives the raw field text.
      String Num = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
      String Errwin  = "WIN004";
      String Tipo    = "E";
      String scr     = "";
     
      // A non-empty value must be a valid NIF of the expected type
      if (!(Boolean.valueOf((!(refMotor.obtenerPartidaString("IMP13GA6")).equals(""))).booleanValue() && 
           (!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {Num}),1.0, "H", 2)).booleanValue() ||
           !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {Nif})).booleanValue()))) { 
      // Reached when the field is empty, or when both the dameTipoNif check and esNIFBueno pass.
      // Otherwise WIN004 is raised and the rule returns whatever "error" returns.
      ret = true;
       } else {
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Errwin, Tipo, scr})).booleanValue();
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16555", e);
        return false;
    }
} // fin regla (regla16555)

public boolean regla16556() {
    try {
      boolean ret;  
      String Nif     = refMotor.obtenerPartidaString("IMP23GA6");
      // Same check as regla16555, applied to IMP23GA6.
      String Num     = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
      String Errwin  = "WIN004";
      String Tipo    = "E";
      String scr     = "";
     
      if (!(Boolean.valueOf((!(refMotor.obtenerPartidaString("IMP23GA6")).equals(""))).booleanValue() && 
           (!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {Num}),1.0, "H", 2)).booleanValue() ||
           !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {Nif})).booleanValue()))) { 
      ret = true;
       } else {
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Errwin, Tipo, scr})).booleanValue();
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16556", e);
        return false;
    }
} // fin regla (regla16556)

public boolean regla16557() {
    try {
      boolean ret;
      String Nif     = refMotor.obtenerPartidaString("IMP33GA6");
      // Same check as regla16555, applied to IMP33GA6.
      String Num     = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
      String Errwin  = "WIN004";
      String Tipo    = "E";
      String scr     = "";
     
      if (!(Boolean.valueOf((!(refMotor.obtenerPartidaString("IMP33GA6")).equals(""))).booleanValue() && 
           (!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {Num}),1.0, "H", 2)).booleanValue() ||
           !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {Nif})).booleanValue()))) {
      ret = true;
       } else {
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Errwin, Tipo, scr})).booleanValue();
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16557", e);
        return false;
    }
} // fin regla (regla16557)

public boolean regla16558() {
    try {
      String  alfanensetst = null;
      String  Nif     = refMotor.obtenerPartidaString("IMP13GA6");
     
      // An empty field is left untouched and the rule succeeds. Only non-empty values are
      // rewritten, so later reads of IMP13GA6, including the check in regla16555, see the
      // ajustaNIF result rather than the typed text.
      if ((!(refMotor.obtenerPartidaString("IMP13GA6")).equals(""))) {
      // Store the normalized NIF back into the field
      alfanensetst = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
       } else {
       return true;  
      }
      boolean ret = true;
      // A null result from ajustaNIF skips the write and the rule still returns true.
      if (alfanensetst != null) {
          ret = refMotor.establecerPartida("IMP13GA6", alfanensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16558", e);
        return false;
    }
} // fin regla (regla16558)

public boolean regla16559() {
    try {
      String  alfanensetst = null;
      String  Nif     = refMotor.obtenerPartidaString("IMP23GA6");
     
      // Same as regla16558, for IMP23GA6.
      if ((!(refMotor.obtenerPartidaString("IMP23GA6")).equals(""))) {
      alfanensetst = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
       } else {
       return true;  
      }
      boolean ret = true;
      if (alfanensetst != null) {
          ret = refMotor.establecerPartida("IMP23GA6", alfanensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16559", e);
        return false;
    }
} // fin regla (regla16559)

public boolean regla16560() {
    try {
      String  alfanensetst = null;
      String  Nif     = refMotor.obtenerPartidaString("IMP33GA6");
     
      // Same as regla16558, for IMP33GA6.
      if ((!(refMotor.obtenerPartidaString("IMP33GA6")).equals(""))) {
      alfanensetst = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
       } else {
       return true;  
      }
      boolean ret = true;
      if (alfanensetst != null) {
          ret = refMotor.establecerPartida("IMP33GA6", alfanensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16560", e);
        return false;
    }
} // fin regla (regla16560)

public boolean regla16565() {
    try {
      Double decensetst = null;
      String  decenavisost = "COM1M1;COM2M1;COM3M1;COM4M1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // Same list reset as regla16505, here over four fields.
          String[] datos = decenavisost.split(";");
          for (int i = 0; i < datos.length; i++) {
            ret = ret && refMotor.establecerPartida(datos[i], decensetst);
            if (!ret)
                  return ret;
          }
          return ret;
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16565", e);
        return false;
    }
} // fin regla (regla16565)

public boolean regla16570() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONVM1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Three fields are summed pairwise at 2 decimals, then compared with 0 using "G". For
      // example, DEC1M1 = 1.5, DEC2M1 = 2.25 and DEC3M1 = 0 give 3.75. Any of the three holding
      // non-numeric text makes the rule return false.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Operaciones.realizarSumaDobles(
                               Operaciones.realizarSumaDobles(
                               Double.valueOf(refMotor.obtenerPartidaString("DEC1M1")), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC2M1")),
                               2), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC3M1")),
                               2),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONVM1", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16570", e);
        return false;
    }
} // fin regla (regla16570)

public boolean regla16575() {
    try {
      Double decensetst = null;
      String  decenavisost = "C01M2";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          ret = refMotor.establecerPartida("C01M2", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16575", e);
        return false;
    }
} // fin regla (regla16575)

public boolean regla16580() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONVM2";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("C02M2")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONVM2", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16580", e);
        return false;
    }
} // fin regla (regla16580)

public boolean regla16585() {
    try {
      Double decensetst = null;
      String  decenavisost = "COM1M3;COM2M3;COM3M3";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // Same list reset as regla16505, here over three fields.
          String[] datos = decenavisost.split(";");
          for (int i = 0; i < datos.length; i++) {
            ret = ret && refMotor.establecerPartida(datos[i], decensetst);
            if (!ret)
                  return ret;
          }
          return ret;
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16585", e);
        return false;
    }
} // fin regla (regla16585)

public boolean regla16590() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONVM3";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Same three-field sum as regla16570, over DEC1M3, DEC2M3 and DEC3M3, driving CONVM3.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Operaciones.realizarSumaDobles(
                               Operaciones.realizarSumaDobles(
                               Double.valueOf(refMotor.obtenerPartidaString("DEC1M3")), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC2M3")),
                               2), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC3M3")),
                               2),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONVM3", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16590", e);
        return false;
    }
} // fin regla (regla16590)

public boolean regla16595() {
    try {
      Double decensetst = null;
      String  decenavisost = "C01M4";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          ret = refMotor.establecerPartida("C01M4", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16595", e);
        return false;
    }
} // fin regla (regla16595)

public boolean regla16600() {
    try {
      Integer numensetst = null;
      String  numenavisost = "NUM1M4";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("C02M4")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("NUM1M4", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16600", e);
        return false;
    }
} // fin regla (regla16600)

}
