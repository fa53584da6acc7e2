package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Holds the double-taxation deduction results for declarant (GD), spouse (GC) and joint return
 * (GO), and six-slot working arrays. Slots 0-2 belong to the declarant and slots 3-5 to the
 * spouse.
 */
public final class CalculosN {

  private static double       dT734GD            = 0.0d;
  private static double       dT734GC            = 0.0d;
  private static double       dT734GO            = 0.0d;
  /**
   * These arrays are static and shared between calls, so dobleImpIntBaseGeneral clears them before
   * refilling them.
   */
  private static double[]     dRTEX              = new double[6];
  private static double[]     dRAEEX             = new double[6];
  private static double[]     dORBGEX            = new double[6];
  private static double[]     dIEXG              = new double[6];

  /**
   * Computes the international double-taxation deduction on the general base for the declarant,
   * then the spouse if there is one, then the joint return if it applies. It finishes by switching
   * back to the declaration that was active on entry.
   */
  public static void dobleImpIntBaseGeneral() {
    // Realizamos la lógica general para el titular y el cónyugue (doble
    // imposición internacional de rentas generales)
    Declarantes oPropietario = null;
    try {
      // If this throws, the error is logged and oPropietario stays null.
      oPropietario = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
    IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    // Values read from here on follow the irDeclaracion switch just above, so they come from the
    // declarant's return.
    double dTotalBaseLiquida = obtenerValorPartidaDob("T015");
    double dRestoMinimo = obtenerValorPartidaDob("T016");
    double dRRedReducciones = obtenerValorPartidaDob("REDT");
    double dRedRedPal = obtenerValorPartidaDob("REDPAL");
    double dRedReseMontes = obtenerValorPartidaDob("REDMO");
    double dRedDiscapacidad = obtenerValorPartidaDob("REDDTA");
    double dTotalBaseLiquiEstatal = 0.0d;
    String sGrupo = "E1REGESTDIR/DATO";
    long lGrupo, lNumRegistros, lPosicion, lUltimaPosicion;
    // The active record key is saved so the walk over the group can be undone at the end.
    lGrupo = oMotor.obtenerClaveActiva(sGrupo);
    lPosicion = oMotor.moveFirst(sGrupo);
    lNumRegistros = oMotor.recordCount(sGrupo);
    lUltimaPosicion = 0;
    // The walk ends when siguienteRegistro returns the same position twice. If moveFirst returns
    // 0, the loop never runs and the state total stays 0.
    while (lUltimaPosicion != lPosicion) {
      dTotalBaseLiquiEstatal += obtenerValorPartidaDob("T135");
      lUltimaPosicion = lPosicion;
      lPosicion = siguienteRegistro(lPosicion, lNumRegistros, oMotor, sGrupo);
    }
    // This restores the record that was active before the walk, so later reads are not taken from
    // the last record.
    oMotor.move(sGrupo, lGrupo);
    double dBReduccionPensionPlanIndividual = obtenerValorPartidaDob("T137");
    double dBReduccionPensionPlanEmpleo = obtenerValorPartidaDob("T138");
    double[] dVRBG = new double[6];
    double[] dIE = new double[6];

    // All six slots are reset, even though only the declarant's three are filled here. The spouse
    // slots stay 0 unless the spouse block below fills them.
    for (int i = 0; i < 6; ++i) {
      dRTEX[i] = 0.d;
      dRAEEX[i] = 0.d;
      dORBGEX[i] = 0.d;
      dIEXG[i] = 0.d;
      dVRBG[i] = 0.d;
      dIE[i] = 0.d;
    }
    // Slots 0-2 take foreign-income items 1 to 3 for the declarant.
    guardarValoresDobImpIntGN(1 - 1, 1);
    guardarValoresDobImpIntGN(2 - 1, 2);
    guardarValoresDobImpIntGN(3 - 1, 3);
    double dREDUCCIONDED_D = obtenerValorPartidaDob("DED_D");
    double dREDUCCION1 = 0.0d;
    double dREDUCCION2 = 0.0d;
    double dREDUCCION3 = 0.0d;
    double dREDUCCION4 = 0.0d;
    double dREDUCCION5 = 0.0d;
    // The reductions are declared outside the loop. Each condition does not depend on i, so a
    // reduction is either recomputed on every pass or stays 0 on every pass.
    for (int i = 1; i <= 3; ++i) {
      if ((dTotalBaseLiquida - dRestoMinimo) > 0) {
        // Gives this income its proportional share of the total reductions, rounded to 2 decimals
        // and capped at that total. For example, with reductions of 1000, income of 2000 and a
        // base minus minimum of 10000, the share is 1000*2000/10000 = 200.
        dREDUCCION1 = limitarS(CalculosRenta.redondea(((dRRedReducciones + dRedRedPal + dRedReseMontes
                             + dRedDiscapacidad) * dRTEX[i - 1])
                   / (dTotalBaseLiquida - dRestoMinimo), 2),
                      dRRedReducciones + dRedRedPal + dRedReseMontes + dRedDiscapacidad);
      }
      // Remaining income is never negative.
      double dRestoRentas = limitarI(dRTEX[i - 1] - dREDUCCION1, 0);

      if (dTotalBaseLiquiEstatal > 0) {
        // The division needs a positive state base total, which the guard above ensures.
        dREDUCCION3 = limitarS(CalculosRenta.redondea((dRAEEX[i - 1] * dBReduccionPensionPlanIndividual)
                  / dTotalBaseLiquiEstatal, 2), dBReduccionPensionPlanIndividual);
      }
      if ((dTotalBaseLiquiEstatal - dBReduccionPensionPlanIndividual) > 0) {
        // The cap is the state base left after the individual pension-plan reduction.
        dREDUCCION4 = limitarS(CalculosRenta.redondea((dRAEEX[i - 1] * dBReduccionPensionPlanEmpleo)
                  / dTotalBaseLiquiEstatal, 2),
                      dTotalBaseLiquiEstatal - dBReduccionPensionPlanIndividual);
      }
      double dRestoAhorro = limitarI(dRAEEX[i - 1] - dREDUCCION3 - dREDUCCION4, 0);
      dVRBG[i - 1] = dORBGEX[i - 1] + dRestoRentas + dRestoAhorro;
      dIE[i - 1] = dIEXG[i - 1];
      // Partida names are numbered 1 to 3, while the slots are 0 to 2.
      oMotor.partidaModificada("VRBG" + i, String.valueOf(dVRBG[i - 1]));
      oMotor.establecerPartida("IE" + i, String.valueOf(dIE[i - 1]));
    } // Fin del for
    dT734GD = calculoDeduccionGen(dVRBG, dIE);
    double dTotalBaseLiquiEstatal2 = 0.0d;
    double dREDUCCIONDED_C = 0.0d;
    if  (Irpf2010.isBConyuge()) {
      IMotor oMotorC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      double dTotalBaseLiquida2 = obtenerValorPartidaDob("T015");
      double dRestoMinimo2 = obtenerValorPartidaDob("T016");
      double dRedRedReducciones2 = obtenerValorPartidaDob("REDT");
      double dRedRedPal2 = obtenerValorPartidaDob("REDPAL");
      double dRedReseMontes2 = obtenerValorPartidaDob("REDMO");
      double dRedDiscapacidad2 = obtenerValorPartidaDob("REDDTA");
      // Same steps as for the declarant, but against the spouse's return and its records.
      lGrupo = oMotorC.obtenerClaveActiva(sGrupo);
      lPosicion = oMotorC.moveFirst(sGrupo);
      lNumRegistros = oMotorC.recordCount(sGrupo);
      lUltimaPosicion = 0;
      while (lUltimaPosicion != lPosicion) {
        dTotalBaseLiquiEstatal2 += obtenerValorPartidaDob("T135");
        lUltimaPosicion = lPosicion;
        lPosicion = siguienteRegistro(lPosicion, lNumRegistros, oMotorC,
                                      sGrupo);
      }
      oMotorC.move(sGrupo, lGrupo);
      double dBReduccionPensionPlanIndividual2 = obtenerValorPartidaDob("T137");
      double dBReduccionPensionPlanEmpleo2 = obtenerValorPartidaDob("T138");
      // The spouse's items 1 to 3 go into slots 3-5.
      guardarValoresDobImpIntGN(4 - 1, 1);
      guardarValoresDobImpIntGN(5 - 1, 2);
      guardarValoresDobImpIntGN(6 - 1, 3);
      dREDUCCIONDED_C = obtenerValorPartidaDob("DED_C");
      double dREDUCCION12_C = 0.0d;
      double dREDUCCION22_C = 0.0d;
      double dREDUCCION32_C = 0.0d;
      double dREDUCCION42_C = 0.0d;
      double dREDUCCION52_C = 0.0d;
      double dVRBG2_C[] = new double[6];
      double dIE2_C[] = new double[6];

      for (int i = 0; i < 6; ++i) {
        dVRBG2_C[i] = 0.d;
        dIE2_C[i] = 0.d;
      }
      for (int i = 4; i <= 6; ++i) {
        if ((dTotalBaseLiquida2 - dRestoMinimo2) > 0) {
          dREDUCCION12_C = limitarS(CalculosRenta.redondea(((dRedRedReducciones2 + dRedRedPal2 + dRedReseMontes2
                                                    + dRedDiscapacidad2) * dRTEX[i - 1])
                                             / (dTotalBaseLiquida2 - dRestoMinimo2), 2),
                              dRedRedReducciones2 + dRedRedPal2 + dRedReseMontes2 + dRedDiscapacidad2);
        }
        double dRestoRentas2_C = limitarI(dRTEX[i - 1] - dREDUCCION12_C, 0);

        if (dTotalBaseLiquiEstatal2 > 0) {
          dREDUCCION32_C = limitarS(CalculosRenta.redondea((dRAEEX[i - 1] * dBReduccionPensionPlanIndividual2)
                              / dTotalBaseLiquiEstatal2, 2), dBReduccionPensionPlanIndividual2);
        }
        if ((dTotalBaseLiquiEstatal2 - dBReduccionPensionPlanIndividual2) > 0) {
          dREDUCCION42_C = limitarS(CalculosRenta.redondea((dRAEEX[i - 1] * dBReduccionPensionPlanEmpleo2)
                              / dTotalBaseLiquiEstatal2, 2),
                                    dTotalBaseLiquiEstatal2 - dBReduccionPensionPlanIndividual2);
        }
        double dRestoAhorro2_C = limitarI(dRAEEX[i - 1] - dREDUCCION32_C - dREDUCCION42_C, 0);
        dVRBG2_C[i - 1] = dORBGEX[i - 1] + dRestoRentas2_C + dRestoAhorro2_C;
        dIE2_C[i - 1] = dIEXG[i - 1];
        // Subtracting 3 maps slots 3-5 back to partida numbers 1 to 3.
        oMotorC.partidaModificada("VRBG" + (i - 3), String.valueOf(dVRBG2_C[i - 1]));
        oMotorC.establecerPartida("IE" + (i - 3), String.valueOf(dIE2_C[i - 1]));
      } // Fin del for
      dT734GC = calculoDeduccionGen(dVRBG2_C, dIE2_C);
    } // Cierre del IF

    // The joint return uses all six slots. Spouse slots are 0 here unless the spouse block above
    // ran.
    if (Irpf2010.isBConjunta()) { //Estamos en conjunta por lo que replicamos los cálculos para cada uno
      IMotor oMotorConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      double dTotalBaseLiquidaConj = obtenerValorPartidaDob("T015");
      double dRestoMinimoConj = obtenerValorPartidaDob("T016");
      double dRedRedReduccionesConj = obtenerValorPartidaDob("REDT");
      double dRedRedPalConj = obtenerValorPartidaDob("REDPAL");
      double dRedReseMontesConj = obtenerValorPartidaDob("REDMO");
      double dRedDiscapacidadConj = obtenerValorPartidaDob("REDDTA");
      obtenerValorPartidaDob("T138");
      double dTotalBaseLiquiEstatalConj = 0.0d;
      sGrupo = "E1REGESTDIR/DATO";
      lGrupo = oMotorConjunta.obtenerClaveActiva(sGrupo);
      lPosicion = oMotorConjunta.moveFirst(sGrupo);
      lNumRegistros = oMotorConjunta.recordCount(sGrupo);
      lUltimaPosicion = 0;
      while (lUltimaPosicion != lPosicion) {
        dTotalBaseLiquiEstatalConj += obtenerValorPartidaDob("T135");
        lUltimaPosicion = lPosicion;
        lPosicion = siguienteRegistro(lPosicion, lNumRegistros,
                                      oMotorConjunta, sGrupo);
      }
      obtenerValorPartidaDob("T137");
      double dREDUCCIONDED_D2Conj = obtenerValorPartidaDob("T137_D");
      double dREDUCCIONDED_C2Conj = obtenerValorPartidaDob("T137_C");
      double dREDUCCION1Conj = 0.0d;
      double dREDUCCION2Conj = 0.0d;
      double dREDUCCION4Conj = 0.0d;
      double dREDUCCION5Conj = 0.0d;
      double dREDUCCION3Conj = 0.0d;
      double dVRBGConj[] = new double[6];
      double dIEConj[] = new double[6];
      for (int i = 0; i < 6; ++i) {
        dVRBGConj[i] = 0.d;
        dIEConj[i] = 0.d;
      }
      // Runs over all six slots: declarant items first, then spouse items.
      for (int i = 0; i < 6; ++i) {
        if ((dTotalBaseLiquidaConj - dRestoMinimoConj) > 0) {
          dREDUCCION1Conj = limitarS(CalculosRenta.redondea(((dRedRedReduccionesConj + dRedRedPalConj + dRedReseMontesConj
                                            + dRedDiscapacidadConj) * dRTEX[i]) / (dTotalBaseLiquidaConj - dRestoMinimoConj), 2),
                                     dRedRedReduccionesConj + dRedRedPalConj + dRedReseMontesConj + dRedDiscapacidadConj);
        }
        double dREDUCCIONRedRedConj = limitarI(dRTEX[i] - dREDUCCION1Conj, 0);
        // Las rentas del declarante usan su base estatal y las del cónyuge la suya
        if (i < 3) {
          if (dTotalBaseLiquiEstatal > 0) {
            dREDUCCION4Conj = limitarS(CalculosRenta.redondea((dRAEEX[i] * dREDUCCIONDED_D2Conj) / dTotalBaseLiquiEstatal, 2),
                                       dREDUCCIONDED_D2Conj);
          }
          if ((dTotalBaseLiquiEstatal - dREDUCCIONDED_D2Conj) > 0) {
            dREDUCCION5Conj = limitarS(CalculosRenta.redondea((dRAEEX[i] * dREDUCCIONDED_D) / dTotalBaseLiquiEstatal, 2),
                                       dTotalBaseLiquiEstatal - dREDUCCIONDED_D2Conj);
          }
        }
        else {
          if (dTotalBaseLiquiEstatal2 > 0) {
            dREDUCCION4Conj = limitarS(CalculosRenta.redondea((dRAEEX[i] * dREDUCCIONDED_C2Conj) / dTotalBaseLiquiEstatal2, 2),
                                       dREDUCCIONDED_C2Conj);
          }
          if ((dTotalBaseLiquiEstatal2 - dREDUCCIONDED_C2Conj) > 0) {
            dREDUCCION5Conj = limitarS(CalculosRenta.redondea((dRAEEX[i] * dREDUCCIONDED_C) / dTotalBaseLiquiEstatal2, 2),
                                       dTotalBaseLiquiEstatal2 - dREDUCCIONDED_C2Conj);
          }
        }

        double dREDUCCIONRed3Conj = limitarI(dRAEEX[i] - dREDUCCION4Conj - dREDUCCION5Conj, 0);
        dVRBGConj[i] = dORBGEX[i] + dREDUCCIONRedRedConj + dREDUCCIONRed3Conj;
        dIEConj[i] = dIEXG[i];

      } // Fin del for
      dT734GO = calculoDeduccionGen(dVRBGConj, dIEConj);
    } // Final del IF
    // Returns to the declaration that was active when the method started.
    oMotor = FuncionesRenta.irDeclaracion(oPropietario);
  }

  /**
   * Returns the ratio of (CIGEST + CIGAUT) to (CINTEST + CINTAUT) for the active declaration, or 0
   * when that denominator is 0.
   */
  public static double calculoPCG() {
    // Realizamos la lógica general para el titular y el cónyugue
    Declarantes oPropietario = null;
    try {
      oPropietario = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
    IMotor oMotor = FuncionesRenta.irDeclaracion(oPropietario);
    // Declaramos y recogemos los valores iniciales
    double dCIGEstatalInicio = 0.0d;
    double dCIGAutonomicaInicio = 0.0d;
    double dCINTEstatalInicio = 0.0d;
    double dCINTAutonomicaInicio = 0.0d;
    double dCLIQEstatalInicio = 0.0d;
    double dCLIQAutonomicaInicio = 0.0d;
    double dCIGEstatal = dCIGEstatalInicio + obtenerValorPartidaDob("CIGEST");
    double dCIGAutonomica = dCIGAutonomicaInicio + obtenerValorPartidaDob("CIGAUT");
    double dCINTEstatal = dCINTEstatalInicio + obtenerValorPartidaDob("CINTEST");
    double dCINTAutonomica = dCINTAutonomicaInicio + obtenerValorPartidaDob("CINTAUT");
    double dCLIQEstatal = dCLIQEstatalInicio + obtenerValorPartidaDob("CLIQEST");
    double dCLIQAutonomica = dCLIQAutonomicaInicio + obtenerValorPartidaDob("CLIQAUT");

    // (CIGEST + CIGAUT) / (CINTEST + CINTAUT) = PCIGCLQ.
    double dPCIGCLQ = 0.0d;
    if ((dCINTEstatal + dCINTAutonomica) != 0) {
      dPCIGCLQ = ((dCIGEstatal + dCIGAutonomica) / (dCINTEstatal + dCINTAutonomica));
    }
    return dPCIGCLQ;
  }

  /**
   * Returns the total deduction for six items. Each item gets the lower of its share of the base
   * times the applicable rate and the foreign tax paid on it. The total is then capped. Both
   * arrays must have at least six entries.
   */
  public static double calculoDeduccionGen(double[] dVRBGx, double[] dIEx) {
    // Realizamos la lógica general para el titular, conyugue y conjunta
    Declarantes oPropietario = null;
    try {
      oPropietario = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
    IMotor oMotor = FuncionesRenta.irDeclaracion(oPropietario);

    double dRENTAS_POSITIVAS = CalculosRenta.rentasPositivas();
    double dBLGGRAVInicio = 0.0d;
    double dCIGEstatalInicio = 0.0d;
    double dCIGAutonomicaInicio = 0.0d;
    double dCINTEstatalInicio = 0.0d;
    double dCINTAutonomicaInicio = 0.0d;
    double dBLGGRAV = dBLGGRAVInicio + obtenerValorPartidaDob("BLGGRAV"); // Guardamos todos los decimales
    double dCIGEstatal = dCIGEstatalInicio + obtenerValorPartidaDob("CIGEST");
    double dCIGAutonomica = dCIGAutonomicaInicio + obtenerValorPartidaDob("CIGAUT");
    double dCINTEstatal = dCINTEstatalInicio + obtenerValorPartidaDob("CINTEST");
    double dCINTAutonomica = dCINTAutonomicaInicio + obtenerValorPartidaDob("CINTAUT");
    double dRatioBorde = 0.0d;
    double dPIE = 0.0d;
    double dCLIQ = 0.0d;
    // If CINTEST + CINTAUT is 0, the ratio, the rate and CLIQ all stay 0, so the deduction is 0.
    if ((dCINTEstatal + dCINTAutonomica) != 0) {
      // Proporción entre cuota íntegra y cuota líquida, y tipo aplicable a la base general
      dRatioBorde = (dCIGEstatal + dCIGAutonomica) / (dCINTEstatal + dCINTAutonomica);
      // The combined net tax is never negative.
      dCLIQ = limitarI(obtenerValorPartidaDob("CLIQEST") + obtenerValorPartidaDob("CLIQAUT"), 0);
      if (dBLGGRAV <= 0) {
        dPIE = 0.0d;
      }
      else {
        // The rate is truncated to 4 decimals, not rounded. For example, CLIQ 3000 and ratio 0.8
        // over a base of 20000 give 2400/20000 = 0.1200.
        dPIE = CalculosRenta.trunca((dCLIQ * dRatioBorde) / dBLGGRAV, 4);
      }
    }
    double dIEOStot = 0.0d; // Acumulador de la actual ronda
    for (int i = 0; i < 6; ++i) {
      double dPBGParcialD;
      if (dRENTAS_POSITIVAS <= 0) {
        dPBGParcialD = 0;
      }
      else {
        // This is the item's share of the general base, rounded to 2 decimals and kept between 0
        // and BLGGRAV. For example, 5000 of positive income 40000 on a base of 20000 gives 2500.
        dPBGParcialD = limitarI(limitarS(
                                       CalculosRenta.redondea((dVRBGx[i] * dBLGGRAV) / dRENTAS_POSITIVAS, 2),
                                       dBLGGRAV), 0);
      }
      // Which partidas are written depends on whose return is active: slots 0-2 as D, slots 3-5 as
      // C, or all six as O for the joint return.
      if (oPropietario.equals(Declarantes.Declarante) && (i < 3)) {
        oMotor.establecerPartida("PBG" + ((i) + 1) +
                                 "D", String.valueOf(dPBGParcialD));
      }
      if (oPropietario.equals(Declarantes.Conyuge) && (i > 2)) {
        oMotor.establecerPartida("PBG" + ((i - 3) + 1) +
                                 "C", String.valueOf(dPBGParcialD));
      }
      if (oPropietario.equals(Declarantes.UnidadFamiliar)) {
        oMotor.establecerPartida("PBG" + ((i) + 1) +
                                 "O", String.valueOf(dPBGParcialD));
      }
      // Se deduce como máximo el impuesto pagado en el extranjero
      if (CalculosRenta.redondea(dPBGParcialD * dPIE, 2) > dIEx[i]) {
        dIEOStot += dIEx[i];
      }
      else {
        dIEOStot += CalculosRenta.redondea(dPBGParcialD * dPIE, 2);
      }
    } // Cierre del FOR
    // El total no supera la cuota líquida corregida por la proporción
    double dDeduccion;
    // The cap uses the same rounded CLIQ times ratio figure on both sides of the comparison.
    if (dIEOStot > CalculosRenta.redondea(dCLIQ * dRatioBorde, 2)) {
      dDeduccion = CalculosRenta.redondea(dCLIQ * dRatioBorde, 2);
    }
    else {
      dDeduccion = dIEOStot;
    }
    // Writes the applicable rate to the active return before returning.
    escribirTBG(oPropietario, oMotor, dPIE);
    return dDeduccion;
  }
}
