package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosN
{

  // Importes de T734 por base (G: general, E: ahorro) y declaración (D: declarante, C: cónyuge, O: conjunta)
  private static double dT734GD;
  private static double dT734GC;
  private static double dT734GO;
  private static double dT734ED;
  private static double dT734EC;
  private static double dT734EO;

  /**
   * Calcula la partida T735 a partir de los rendimientos del trabajo y de actividades económicas.
   * @param tipo - 0 declaración conjunta, 1 declarante, 2 cónyuge.
   * @return double - Importe calculado para T735.
   */
  public static double obtRendTrabyActEco(
    int tipo)
  {

    Declarantes eDeclarante=null;
   try{   
    eDeclarante = FuncionesRenta.cualDeclaracion();
   }
   catch(Exception e)
   {
		     	AEATLogger.getLogger().fatal(e);   
   }
   // If cualDeclaracion fails, eDeclarante remains null and that null is passed on here.
   IMotor motor = FuncionesRenta.irDeclaracion(eDeclarante);

    String nomReg; // Variable que contiene el nombre del registro
    long lID; // ID de posición inicial de cada plantilla

    double dT009; // Rendimiento íntegro del trabajo por movilidad geográfica
    double dSumaT109 = 0, dSumaE4AA, dSumaE4AK, dSumaE5II = 0, dSumaF1EH, dSumaF1EJ, dSumaCalculoF1EH, dAux1 = 0, dAux2 = 0;
    double dTME;
    double dTMA;
    double dT021;
    double dT140;
    double dT170;
    double dT197;
    double dT138;
    double dT168;
    double dT195;
    double dBigralh;
    double dBiahoh;

    // Obtenemos el dT009
    dT009 = obtenerValorPartidaDob("T009");

    nomReg = "E1REGESTDIR" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    // siguienteRegistro returns 0 after the last record, which ends the loop. An empty record set
    // should therefore add nothing.
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Sumamos a dSumT109
      dSumaT109 += obtenerValorPartidaDob("T109");
      lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    // Restores the record that was active before the scan, so the active record position stays as
    // it was before the scan.
    motor.move(nomReg, lID);

    dSumaE4AA = dSumaE4AK = 0;
    nomReg = "E2REGESTOBJ" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Sumamos al dSumaE4AA, dSumaE4AK
      dSumaE4AA += obtenerValorPartidaDob("E4AA");
      dSumaE4AK += obtenerValorPartidaDob("E4AK");
      lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    motor.move(nomReg, lID);

    dSumaE5II = 0;
    nomReg = "E3REGESTAGR" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Sumamos a dSumE5II
      dSumaE5II += obtenerValorPartidaDob("E5II");
      lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    motor.move(nomReg, lID);

    // Obtenemos el dSumaF1EH y dSumaF1EJ 
    dSumaF1EH = 0;
    dSumaF1EJ = 0;
    nomReg = "FREATRENTAS" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    dSumaCalculoF1EH = 0;
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Acumulamos en dSumaF1EH y dSumaF1EJ
      dSumaF1EH += obtenerValorPartidaDob("F1EH");
      dSumaF1EJ += obtenerValorPartidaDob("F1EJ");
      dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
      lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    motor.move(nomReg, lID);
    
    // Obtenemos el dTME y el dTMA
    dAux1 = dAux2 = 0;
    dTME = obtenerValorPartidaDob("TME");
    dTMA = obtenerValorPartidaDob("TMA");

    // Obtenemos el dSumaBaseBG
    double dSumaBaseBG = 0;
    double dDeduccion = 0;
    double dIE[];
    int iTipo[];
    double dPBG[];
    double dVRBG[];
    double dDed[];
    double dPP[];

    // Si tipo = 0 entonces tenemos que tener en cuenta todas las persona fisicas
    // Si tipo = 1 unicamente el declarante, si tipo = 2 unicamente el conyuge
    int nTam = 3;
    // Six slots in joint filing (three per spouse), three for an individual declaration.
    if (tipo == 0) {
      nTam = 6;
    }
    iTipo = new int[nTam];
    dVRBG = new double[nTam];
    dPBG = new double[nTam];
    dIE = new double[nTam];
    dDed = new double[nTam];
    dPP = new double[nTam];

    for (int c = 0; c < nTam; c++) {
      iTipo[c] = 0;
    } // Fin for

    if (tipo == 1 || tipo == 2) // SI DECLARANTE O CONYUGE
    {
      for (int i = 1; i <= nTam; i++) {
        iTipo[i - 1] = 0;
        iTipo[i - 1] = obtenerValorPartidaInt("TIP" + i);
        dVRBG[i - 1] = obtenerValorPartidaDob("VRBG" + i);
        dPBG[i - 1] = 0;
        dDeduccion = 0;
        String sCadena = "PBG" + i;
        // Each individual's PBG and TBG entry carries the suffix D (declarant) or C (spouse).
        sCadena = (tipo == 1) ? sCadena + "D" : sCadena + "C";
        dPBG[i - 1] = obtenerValorPartidaDob(sCadena);
        String sCadena2 = "TBG";
        sCadena2 = (tipo == 1) ? sCadena2 + "D" : sCadena2 + "C";
        double dTBG = obtenerValorPartidaDob(sCadena2);
        dIE[i - 1] = obtenerValorPartidaDob("IE" + i);
        dDed[i - 1] = 0;
        dPP[i - 1] = 0;

        if (iTipo[i - 1] == 1) {
          // Full deduction when the base-percentage times the rate, rounded to cents, fits within
          // IE; otherwise it is scaled down. For example, PBG 50 and TBG 20 give 10.00, so IE 5
          // gives PP 0.5 and Ded = VRBG * 0.5.
          if (CalculosRenta.redondea(dPBG[i - 1] * dTBG / 100, 2) <= dIE[i - 1]) {
            dDed[i - 1] = dVRBG[i - 1];
          } else {
            // Only reached when the rounded product exceeds IE, so when IE is zero or positive the
            // divisor is non-zero and the ratio stays below 1.
            dPP[i - 1] = dIE[i - 1] / (dPBG[i - 1] * dTBG / 100);
            dDed[i - 1] = dVRBG[i - 1] * dPP[i - 1];
          }
        } else {
          dDed[i - 1] = 0;
        }
        dSumaBaseBG += dDed[i - 1];
      }
    } else // SI DECLARACIÓN CONJUNTA 
    {
      if (tipo == 0) // DECLARACIÓN CONJUNTA
      {
        // Joint filing recomputes CALCULOF1EH across every member's declaration, discarding the
        // sum gathered from the active one above.
        dSumaCalculoF1EH = 0;
        motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        for (int i = 1; i <= 3; i++) {
          iTipo[i - 1] = obtenerValorPartidaInt("TIP" + i);
          dVRBG[i - 1] = obtenerValorPartidaDob("VRBG" + i);
          dIE[i - 1] = obtenerValorPartidaDob("IE" + i);
        }
        // nomReg still names FREATRENTAS/DATO from the earlier loop, so each member's FREATRENTAS
        // records are summed here.
        lID = motor.obtenerClaveActiva(nomReg);
        for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
          // Acumulamos en dSumaCalculoF1EH
          dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
          lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
        } // Fin for (siguenteRegistro(...)
        motor.move(nomReg, lID);

        if (Irpf2010.isBConyuge())
        {
          motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
          for (int i = 1; i <= 3; i++) {
            // The spouse's three TIP/VRBG/IE entries go into slots 3..5 after the declarant's
            // 0..2. If there is no spouse they stay 0, so they add no deduction.
            iTipo[i + 2] = obtenerValorPartidaInt("TIP" + i);
            dVRBG[i + 2] = obtenerValorPartidaDob("VRBG" + i);
            dIE[i + 2] = obtenerValorPartidaDob("IE" + i);
          }
          lID = motor.obtenerClaveActiva(nomReg);
          for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
            // Acumulamos en dSumaCalculoF1EH
            dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
            lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
          } // Fin for (siguenteRegistro(...)
          motor.move(nomReg, lID);
        }

        if (Irpf2010.isBHijo1())
        {
          motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
          lID = motor.obtenerClaveActiva(nomReg);
          for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
            // Acumulamos en dSumaCalculoF1EH
            dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
            lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
          } // Fin for (siguenteRegistro(...)
          motor.move(nomReg, lID);
        }
        
        if (Irpf2010.isBHijo2())
        {
          motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
          lID = motor.obtenerClaveActiva(nomReg);
           for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
            // Acumulamos en dSumaCalculoF1EH
            dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
            lAct = siguienteRegistro(lAct, lTot, motor, nomReg);
          } // Fin for (siguenteRegistro(...)
          motor.move(nomReg, lID);
        }

        // The PBGnO and TBGO values are read from the family-unit declaration. motor stays there
        // and T735 is written to it.
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        // Con los iTipo, dVRBG y dIE de cada declarante se calcula la deducción en la declaración conjunta
        for (int i = 0; i < nTam; i++) {
          double dTBGO = 0;
          dPBG[i] = obtenerValorPartidaDob("PBG" + (i + 1) + "O");
          dTBGO = obtenerValorPartidaDob("TBGO");
          dDed[i] = 0;
          dPP[i] = 0;
          if (iTipo[i] == 1) {
            if (CalculosRenta.redondea(dPBG[i] * dTBGO / 100, 2) <= dIE[i]) {
              dDed[i] = dVRBG[i];
            } else {
              dPP[i] = dIE[i] / (dPBG[i] * dTBGO / 100);
              dDed[i] = dVRBG[i] * dPP[i];
            }
          } else {
            dDed[i] = 0;
          }
          dSumaBaseBG += dDed[i];
        }
      }
    }

    //
    // Calculo de  T735 
    //
    double dResultado = 0;
    dBigralh = obtenerValorPartidaDob("BIGRALH");
    dBiahoh = obtenerValorPartidaDob("BIAHOH");
    dT021 = obtenerValorPartidaDob("T021");
    dT140 = obtenerValorPartidaDob("T140");
    dT170 = obtenerValorPartidaDob("T170");
    dT197 = obtenerValorPartidaDob("T197");
    dT138 = obtenerValorPartidaDob("T138");
    dT168 = obtenerValorPartidaDob("T168");
    dT195 = obtenerValorPartidaDob("T195");

    // Comprobaciones previas. T009+T109+E4AA+E5II+E4AK>0 OR F1EH!=0
    if (((dT009 + dSumaT109 + dSumaE4AA + dSumaE5II + dSumaE4AK > 0) || (dSumaF1EH != 0))
      && (dBigralh + dBiahoh < 12000))
    {
      if (dBigralh + dBiahoh < 8000) {
        dDeduccion = 400;
      } else {
        // Tapers by 0.1 per euro above 8000. For example, a combined base of 10000 gives 400 − 200
        // = 200, and the deduction reaches 0 at 12000, which matches the outer limit.
        dDeduccion = CalculosRenta.redondea(400 - 0.1 * ((dBigralh + dBiahoh) - 8000), 2);
      }

      // When the capped amount, (T021+T140+T170+T197+F1EJ−BG deductions) times (TME+TMA)%, is
      // under the deduction, the deduction is replaced by a second formula using T138/T168/T195
      // and CALCULOF1EH instead.
      if (((dT021 + dT140 + dT170 + dT197 + dSumaF1EJ - dSumaBaseBG) * (dTME + dTMA) / 100) < dDeduccion) {
        dDeduccion = ((dT021 + dT140 + dT138 + dT168 + dT195 + dSumaF1EJ + dSumaCalculoF1EH - dSumaBaseBG) * (dTME + dTMA)) / 100;
      }

      // Comprobamos si resultado < 0
      dResultado = limitarI(dDeduccion, 0);
    }
    // The result is stored as the string form of the double, in whichever declaration motor points
    // to at this moment.
    motor.establecerPartida("T735", "" + dResultado);
    return dResultado;
  }

  /**
   * Calcula la deducción por doble imposición internacional (bases general y del ahorro)
   * y la guarda en la partida T734 de cada declaración.
   */
  public static void dobleImpInt()
  {

    // These static totals are reset on each call. The two base calculations fill them before they
    // are summed below.
    dT734GD = 0;
    dT734GC = 0;
    dT734GO = 0;
    dT734ED = 0;
    dT734EC = 0;
    dT734EO = 0;

    // Base General
    dobleImpIntBaseGeneral();

    // Base del Ahorro
    dobleImpIntBaseAhorro();

    Declarantes eDeclarante=null;
    try {
      eDeclarante = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
      	AEATLogger.getLogger().fatal(ex);
    }
    // Each declaration receives its own general + savings total. The spouse and joint entries are
    // written only when they exist.
    IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    double dAux = 0;
    dAux = dT734GD + dT734ED;
    motor.establecerPartida("T734", "" + dAux);
    if (Irpf2010.isBConyuge())
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      dAux = 0;
      dAux = dT734GC + dT734EC;
      motor.establecerPartida("T734", "" + dAux);
    }
    if (Irpf2010.isBConjunta())
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      dAux = 0;
      dAux = dT734GO + dT734EO;
      motor.establecerPartida("T734", "" + dAux);
    }

    // Volvemos a la declaración activa al inicio
    FuncionesRenta.irDeclaracion(eDeclarante);
  }

}
