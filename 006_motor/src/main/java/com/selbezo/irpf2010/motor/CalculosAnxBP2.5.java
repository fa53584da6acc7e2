package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {
  
  public static String canariasCAN12(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
      
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    
    
    double ValorCAN12 = 0.0;
    // The base is capped at 12020 before applying 0.75 %, so CAN12 never exceeds 90.15 (12020 ×
    // 0.0075).
    double import_VHCAN12 = CalculosRenta.redondea(limitarS(obtenerValorPartidaDob("VH_DIS"), 12020.0) * 0.75 / 100.0, 2);
    // Capped by the autonomous quota left after CAN1 to CAN11, so the Canary deductions together
    // never exceed CINTAUT.
    ValorCAN12 = CalculosRenta.redondea(limitarS(import_VHCAN12, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11")), 2);
    
    
    
    // Totals are recomputed right after each write so that later deductions read the updated
    // remaining quota.
    escribirAutonomica(motor, CCAADEC, 5, "CAN12", ValorCAN12);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    // CAOC is read before switching to the joint return; that position is where the joint result
    // is written.
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN12C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      // The same formula is repeated on the family-unit return, whose VH_DIS, CINTAUT and CAN
      // values are read after this switch.
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      
      import_VHCAN12 = CalculosRenta.redondea(limitarS(obtenerValorPartidaDob("VH_DIS"), 12020.0) * 0.75 / 100.0, 2);
      ValorCAN12C =  CalculosRenta.redondea(limitarS(import_VHCAN12, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11")), 2);
      
      
      escribirAutonomica(motor2, posDeclaracionCONJ, 5, "CAN12", ValorCAN12C);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    
    // Returns to the return that was active on entry, so callers keep the declaration they started
    // with.
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      // In a full run, CAN13 follows CAN12 so it sees CAN12 already deducted from the remaining
      // quota.
      canariasCAN13(false);
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  
  public static String canariasCAN13(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double ValorCAN13 = 0.0;
    double bigralh = obtenerValorPartidaDob("BIGRALH");
    double imp1 = obtenerValorPartidaDob("IMP1CAN13");
    // Only applies when IMP1CAN13 exceeds 10 % of BIGRALH and BIGRALH is at most 20000. For
    // example, with BIGRALH 15000 and IMP1 2000, the credit is 300; with IMP1 4000, 600 is cut to
    // 500.
    if ((imp1 > 0.1 * bigralh) && (bigralh <= 20000.0))
    {
      ValorCAN13 = limitarS(CalculosRenta.redondea(0.15 * imp1, 2), 500.0);
    }
    
    double importe_maximo = 0.0;
    // This cap also subtracts CAN12, so it depends on CAN12 having been written first.
    importe_maximo = CalculosRenta.redondea(limitarS(ValorCAN13, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11") - obtenerValorPartidaDob("CAN12")), 2);
    
    
    
    String nif = "";
    // A NIF is only carried when some deduction remains; otherwise an empty NIF is written.
    if (importe_maximo > 0.0)
    {
      nif = motor.obtenerPartidaString("NIF1CAN13");
    }
    
    escribirAutonomicaConNIF(motor, CCAADEC, 5, "CAN13", importe_maximo, "NIFCAN", nif);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    // Se pasa a la declaración del otro cónyuge para leer sus datos
    boolean considerarConyuge = false;
    // The other spouse's IMP1CAN13 and NIF are only fetched when that spouse's return exists. A
    // Conyuge return always has a Declarante to read from.
    if ((declarantes.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge()))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      considerarConyuge = true;
    }
    else if (declarantes.equals(Declarantes.Conyuge))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      considerarConyuge = true;
    }
    
    
    
    
    // These stay at 0 and empty for a single filer, so the joint sum below reduces to the filer's
    // own amount.
    double imp1_conyuge = 0.0;
    String nif_conyuge = "";
    if (considerarConyuge)
    {
      imp1_conyuge = obtenerValorPartidaDob("IMP1CAN13");
      nif_conyuge = motor.obtenerPartidaString("NIF1CAN13");
    }
    
    
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN13C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor3 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      bigralh = obtenerValorPartidaDob("BIGRALH");
      // The joint limit on BIGRALH is 30000 instead of 20000, and the 10 % test uses the combined
      // amount. For example, 1500 + 2000 gives 525, which is cut to 500.
      if (((imp1 + imp1_conyuge) > 0.1 * bigralh) && (bigralh <= 30000.0))
      {
        ValorCAN13C = CalculosRenta.redondea(0.15 * (imp1 + imp1_conyuge), 2);
        if (ValorCAN13C > 500.0)
        {
          ValorCAN13C = 500.0;
        }
      }
      
      importe_maximo = CalculosRenta.redondea(limitarS(ValorCAN13C, obtenerValorPartidaDob("CINTAUT") - obtenerValorPartidaDob("CAN1") - obtenerValorPartidaDob("CAN2") - obtenerValorPartidaDob("CAN3") - obtenerValorPartidaDob("CAN4") - obtenerValorPartidaDob("CAN5") - obtenerValorPartidaDob("CAN6") - obtenerValorPartidaDob("CAN7") - obtenerValorPartidaDob("CAN8") - obtenerValorPartidaDob("CAN9") - obtenerValorPartidaDob("CAN10") - obtenerValorPartidaDob("CAN11") - obtenerValorPartidaDob("CAN12")), 2);
      
      
      
      
      String nifC = "";
      
      if (importe_maximo > 0.0)
      {
        // When one NIF is empty, the other is used, so a non-empty NIF is written if either spouse
        // supplied one.
        if (imp1 < imp1_conyuge)
        {
          if (!nif.equals(""))
          {
            nifC = nif;
          }
          else
          {
            nifC = nif_conyuge;
          }
        }
        else
        {
          if (!nif_conyuge.equals(""))
          {
            nifC = nif_conyuge;
          }
          else
          {
            nifC = nif;
          }
        }
      }
      
      escribirAutonomicaConNIF(motor3, CCAADEC, 5, "CAN13", importe_maximo, "NIFCAN", nifC);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  
  
  public static String canariasCAN14(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double ValorCAN14 = 0.0;
    double bigralh = obtenerValorPartidaDob("BIGRALH");
    double val31 = obtenerValorPartidaDob("VAL31CAN14");
    double val31_conyuge = 0.0;
    // Requires BIGRALH strictly below 30000, while the joint branch uses 42000. The base is capped
    // at 9015.
    if (bigralh < 30000.0)
    {
      ValorCAN14 = CalculosRenta.redondea(limitarS(val31, 9015.0) * 0.0 / 100.0, 2);
    }
    
    
    
    escribirAutonomica(motor, CCAADEC, 5, "CAN14", ValorCAN14);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    boolean considerarConyuge = false;
    if ((declarantes.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge()))
    {
      // Only the current return is switched here, because val31_conyuge is read through
      // obtenerValorPartidaDob.
      FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      considerarConyuge = true;
    }
    else if (declarantes.equals(Declarantes.Conyuge))
    {
      FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      considerarConyuge = true;
    }
    
    
    if (considerarConyuge)
    {
      val31_conyuge = obtenerValorPartidaDob("VAL31CAN14");
    }
    
    
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN14C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      bigralh = obtenerValorPartidaDob("BIGRALH");
      if (bigralh < 42000.0)
      {
        ValorCAN14C =  CalculosRenta.redondea(limitarS(val31 + val31_conyuge, 9015.0) * 0.0 / 100.0, 2);
      }
      
      
      escribirAutonomica(motor2, posDeclaracionCONJ, 5, "CAN14", ValorCAN14C);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  
  public static String canariasCAN15(boolean confeccionTotal)
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double ValorCAN15 = 0.0;
    
    // T001, T005, T006 and T007 are summed as one amount that must fall in (11200, 22000]. The
    // lower bound is exclusive.
    double importeT001 = 0.0;
    importeT001 += obtenerValorPartidaDob("T001");
    
    importeT001 += obtenerValorPartidaDob("T005");
    importeT001 += obtenerValorPartidaDob("T006");
    importeT001 += obtenerValorPartidaDob("T007");
    
    
    // The base is BIGRALH + BIAHOH − T021, and it must be at most 1600 for the deduction to apply.
    double base = 0.0;
    base += obtenerValorPartidaDob("BIGRALH");
    base += obtenerValorPartidaDob("BIAHOH");
    base -= obtenerValorPartidaDob("T021");
    
    String deduccion = motor.obtenerPartidaString("DECCAN15");
    // DECCAN15 is compared case-insensitively against "true". Any other text, including an empty
    // string, gives no deduction.
    if ((deduccion.equalsIgnoreCase("true")) && (importeT001 <= 22000.0) && (importeT001 > 11200.0) && (base <= 1600.0))
    {
      // This is a flat 100, not a percentage.
      ValorCAN15 = 100.0;
    }
    
    
    escribirAutonomica(motor, CCAADEC, 5, "CAN15", ValorCAN15);
    calculosTotalesCanarias();
    calculosTotalesAutonomicas();
    
    
    // Each member's DECCAN15 is read from that member's own return before moving to the joint one.
    // Absent members keep "", which devuelveCAN15 receives as given.
    String deduccionDec = FuncionesRenta.irDeclaracion(Declarantes.Declarante).obtenerPartidaString("DECCAN15");
    String deduccionCony = "";
    String deduccionHijo1 = "";
    String deduccionHijo2 = "";
    if (Irpf2010.isBConyuge())
    {
      deduccionCony = FuncionesRenta.irDeclaracion(Declarantes.Conyuge).obtenerPartidaString("DECCAN15");
    }
    if (Irpf2010.isBHijo1())
    {
      deduccionHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1).obtenerPartidaString("DECCAN15");
    }
    if (Irpf2010.isBHijo2())
    {
      deduccionHijo2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2).obtenerPartidaString("DECCAN15");
    }
    
    
    
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCAN15C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      
      importeT001 = 0.0;
      importeT001 += obtenerValorPartidaDob("T001");
      
      importeT001 += obtenerValorPartidaDob("T005");
      importeT001 += obtenerValorPartidaDob("T006");
      importeT001 += obtenerValorPartidaDob("T007");
      
      
      base = 0.0;
      base += obtenerValorPartidaDob("BIGRALH");
      base += obtenerValorPartidaDob("BIAHOH");
      base -= obtenerValorPartidaDob("T021");
      
      // The joint return checks the income limits once, then adds one amount per member through
      // devuelveCAN15.
      if ((importeT001 <= 22000.0) && (importeT001 > 11200.0) && (base <= 1600.0))
      {
        ValorCAN15C += devuelveCAN15(deduccionDec);
        ValorCAN15C += devuelveCAN15(deduccionCony);
        ValorCAN15C += devuelveCAN15(deduccionHijo1);
        ValorCAN15C += devuelveCAN15(deduccionHijo2);
      }
      
      
      escribirAutonomica(motor2, posDeclaracionCONJ, 5, "CAN15", ValorCAN15C);
      calculosTotalesCanarias();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      terminarCalculos(declarantes, posDeclaracionCONJ, 5);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
  
  /**
   * Sums CAN1 to CAN15 of the active return into T717CAN. Every deduction above calls this after
   * writing, so the total matches the latest values.
   */
  public static String calculosTotalesCanarias()
  {
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    double calculado = 0.0;
    
    
    
    calculado += obtenerValorPartidaDob("CAN1");
    calculado += obtenerValorPartidaDob("CAN2");
    calculado += obtenerValorPartidaDob("CAN3");
    calculado += obtenerValorPartidaDob("CAN4");
    calculado += obtenerValorPartidaDob("CAN5");
    calculado += obtenerValorPartidaDob("CAN6");
    calculado += obtenerValorPartidaDob("CAN7");
    calculado += obtenerValorPartidaDob("CAN8");
    calculado += obtenerValorPartidaDob("CAN9");
    calculado += obtenerValorPartidaDob("CAN10");
    calculado += obtenerValorPartidaDob("CAN11");
    calculado += obtenerValorPartidaDob("CAN12");
    calculado += obtenerValorPartidaDob("CAN13");
    calculado += obtenerValorPartidaDob("CAN14");
    calculado += obtenerValorPartidaDob("CAN15");
    
    // Stored as a string through concatenation, so the default double formatting is used, for
    // example "150.0".
    motor.establecerPartida("T717CAN", calculado + "");
    
    return "true";
  }
  
  
  public static String cantabriaCANT1(boolean confeccionTotal)
  {
    double ValorCANT1 = 0.0;
    double importes = 0.0;
    
    
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    // The declarant and spouse fields (_D/_C, EDADD/EDADC) are read from the active return for use
    // in the joint test. The calcula* helpers pick the values for whoever this return belongs to.
    int DPGMIND = obtenerValorPartidaInt("DPGMIN_D");
    int DPGMINC = obtenerValorPartidaInt("DPGMIN_C");
    int edadd = obtenerValorPartidaInt("EDADD");
    int edadc = obtenerValorPartidaInt("EDADC");
    int DPGMIN = calculaMinDec(declarantes);
    int edadDec = calculaEdadDec(declarantes);
    int CCAADEC = calculaCCAADec(declarantes);
    double bigralh = obtenerValorPartidaDob("BIGRALH");
    double biahoh = obtenerValorPartidaDob("BIAHOH");
    double imp1 = obtenerValorPartidaDob("IMP1CANT1");
    String nif = motor.obtenerPartidaString("NIF1CANT1");
    
    // The filer qualifies by age under 35 or over 64, or by DPGMIN 3, with BIGRALH + BIAHOH below
    // 22000. The outlay must then exceed 10 % of that sum. For example, with income 20000 and IMP1
    // 3500, 10 % is 350, which is cut to 300.
    if (((edadDec < 35) || (edadDec > 64) || (DPGMIN == 3)) && (bigralh + biahoh < 22000.0))
    {
      if (imp1 > 0.1 * (bigralh + biahoh))
      {
        importes = CalculosRenta.redondea(0.1 * imp1, 2);
        ValorCANT1 = limitarS(importes, 300.0);
      }
    }
    
    
    escribirAutonomicaConNIF(motor, CCAADEC, 6, "CANT1", ValorCANT1, "NIFCANT", nif);
    calculosTotalesCantabria();
    calculosTotalesAutonomicas();
    
    boolean considerarConyuge = false;
    if ((declarantes.equals(Declarantes.Declarante)) && (Irpf2010.isBConyuge()))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      considerarConyuge = true;
    }
    else if (declarantes.equals(Declarantes.Conyuge))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      considerarConyuge = true;
    }
    
    
    
    // The M and CONY copies start from the active return and are swapped below when the active
    // return is the spouse's.
    double imp1M = imp1;
    double imp1CONY = 0.0;
    double biahohM = biahoh;
    double bigralhM = bigralh;
    double biahohCONY = 0.0;
    double bigralhCONY = 0.0;
    String nifM = nif;
    String nifCONY = "";
    if (considerarConyuge)
    {
      imp1CONY = obtenerValorPartidaDob("IMP1CANT1");
      nifCONY = motor.obtenerPartidaString("NIF1CANT1");
      bigralhCONY = obtenerValorPartidaDob("BIGRALH");
      biahohCONY = obtenerValorPartidaDob("BIAHOH");
      // Los valores "M" quedan siempre del declarante y los "CONY" del cónyuge
      if (declarantes.equals(Declarantes.Conyuge))
      {
        bigralhM = bigralhCONY;
        biahohM = biahohCONY;
        bigralhCONY = bigralh;
        biahohCONY = biahoh;
        imp1M = imp1CONY;
        imp1CONY = imp1;
        nifM = nifCONY;
        nifCONY = nif;
      }
    }
    
    
    
    int posDeclaracionCONJ = obtenerValorPartidaInt("CAOC");
    double ValorCANT1C = 0.0;
    if (Irpf2010.isBConjunta())
    {
      
      
      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      double bigralh_conj = obtenerValorPartidaDob("BIGRALH");
      double biahoh_conj = obtenerValorPartidaDob("BIAHOH");
      boolean mayor_afectado = (edadd < 35) || (edadd > 64) || (DPGMIND == 3);
      boolean conyuge_afectado = (edadc < 35) || (edadc > 64) || (DPGMINC == 3);
      
      // At least one spouse must qualify individually on age or DPGMIN and on their own 10 % test,
      // and the joint income must be below 31000. The credit then applies to both spouses'
      // outlays, capped at 600.
      if ((((mayor_afectado) && (imp1M > 0.1 * (bigralhM + biahohM))) || ((conyuge_afectado) && (imp1CONY > 0.1 * (bigralhCONY + biahohCONY)))) && (bigralh_conj + biahoh_conj < 31000.0))
      {
        ValorCANT1C = CalculosRenta.redondea(0.1 * (imp1M + imp1CONY), 2);
        ValorCANT1C = limitarS(ValorCANT1C, 600.0);
      }
      String nifC = "";
      if (ValorCANT1C > 0.0)
      {
        // The NIF of the spouse with the larger outlay is preferred, falling back to the other
        // when empty. Ties go to the declarant.
        if (imp1M >= imp1CONY)
        {
          if (!nifM.equals(""))
          {
            nifC = nifM;
          }
          else
          {
            nifC = nifCONY;
          }
        }
        else
        {
          if (!nifCONY.equals(""))
          {
            nifC = nifCONY;
          }
          else
          {
            nifC = nifM;
          }
        }
      }
      escribirAutonomicaConNIF(motor2, CCAADEC, 6, "CANT1", ValorCANT1C, "NIFCANT", nifC);
      calculosTotalesCantabria();
      calculosTotalesAutonomicas();
    }
    FuncionesRenta.irDeclaracion(declarantes);
    if (confeccionTotal)
    {
      // The Cantabria results are finished in block 6, while the Canary functions use block 5.
      terminarCalculos(declarantes, posDeclaracionCONJ, 6);
      FuncionesRenta.irDeclaracion(declarantes);
    }
    return "true";
  }
}
