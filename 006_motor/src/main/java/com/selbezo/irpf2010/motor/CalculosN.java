/*
 * Computes the quota, deduction and result fields of each member's declaration held in an IMotor
 * rules engine. It reads fields with obtenerValorPartidaDob/Int and writes them back with
 * establecerPartida or partidaModificada. Every read goes to whichever declaration FuncionesRenta
 * last made active, so most methods switch with irDeclaracion, read or write, and switch back; the
 * order of those switches decides which member a value belongs to. calculaNPrimeraParte produces
 * the integral quotas, and calculaNSegundaParte builds on them through deductions, liquid quota,
 * payments and RESULTADO, calling dobleImpInt, obtRendTrabyActEco, calculaBicoca and maternidad on
 * the way. Static fields carry state between calls: the child table filled by
 * calculosPreviosMaternidad, per-slot arrays for the T734 computation, and T758/T759 figures kept
 * for index 0.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.aplicacion.Aplicacion;

/**
 * Static-only holder; all state lives in the static fields below and in whichever declaration is
 * active in the rules engine.
 */
public final class CalculosN {
  /**
   * Private so the class is used only through its static methods.
   */
  private CalculosN() {
  }

  /**
   * T758 computed by calculaNSegundaParte for index 1 (Declarante). It stays set across calls, so
   * a later call with index 0 can take it over when it is positive.
   */
  private static double dT758D;

  /**
   * Same as dT758D for index 2 (Conyuge). Index 0 checks it after dT758D, so it wins when both are
   * positive.
   */
  private static double dT758C;

  /**
   * IMPBEBE value read for index 1; index 0 reuses it when it is positive.
   */
  private static double dT759D;

  /**
   * IMPBEBE value read for index 2; for index 0 it overrides dT759D when positive.
   */
  private static double dT759C;

  /**
   * General-base part of the Declarante's T734. dobleImpInt resets it to 0, dobleImpIntBaseGeneral
   * sets it from slots 0–2, and it is then added to dT734ED.
   */
  private static double dT734GD;

  /**
   * General-base part for the Conyuge; it stays 0 when there is no Conyuge.
   */
  private static double dT734GC;

  /**
   * General-base part computed on UnidadFamiliar, set only in joint mode.
   */
  private static double dT734GO;

  /**
   * Savings-base counterpart of dT734GD, set by dobleImpIntBaseAhorro.
   */
  private static double dT734ED;

  /**
   * Savings-base part for the Conyuge.
   */
  private static double dT734EC;

  /**
   * Savings-base part for UnidadFamiliar in joint mode.
   */
  private static double dT734EO;

  /**
   * Number of child entries filled by calculosPreviosMaternidad, and the index where the next one
   * is written. guardarAnyoMesNac/Adop store at this index, so it may be advanced only after a
   * child is kept.
   */
  private static int ind;

  /**
   * VINCU letter per kept child. condicionVincuD accepts A, B or D and condicionVincuC accepts A,
   * C or E.
   */
  private static String[] sVincu = new String[12];

  /**
   * Child FALLDLG date string. It is empty for the two fixed entries H1 and H2, which makes the
   * death-date branches in maternidad skip them.
   */
  private static String[] sFALLH = new String[12];

  /**
   * OTRS value per child; a value of "1" blocks the birth-year path in condicionCalcularMat.
   */
  private static String[] sOTRS = new String[12];

  /**
   * R8000 flag string per child; only "false" lets condicionCalcularMat pass. Table children get
   * "false" directly.
   */
  private static String[] sRSUP = new String[12];

  /**
   * DEVOL flag per child. When it is "false", the individual passes of maternidad write the
   * computed months, quota and deduction; otherwise they write zeros for that slot.
   */
  private static String[] sDECOM = new String[12];

  /**
   * Raw birth-date string in day/month/year form with separators. maternidad reuses its first six
   * characters to build the end date.
   */
  private static String[] sFNAC = new String[12];

  /**
   * Birth year parsed from characters 7–10; 0 when the string is empty.
   */
  private static int[] anyoNac = new int[12];

  /**
   * Birth month parsed from characters 4–5; 0 when the string is empty.
   */
  private static int[] mesNac = new int[12];

  /**
   * Raw adoption-date string; when present it replaces the birth date as the start in maternidad.
   */
  private static String[] sFADOP = new String[12];

  /**
   * Adoption year; 0 means no adoption, so the birth year is used instead.
   */
  private static int[] anyoAdop = new int[12];

  /**
   * Adoption month paired with anyoAdop.
   */
  private static int[] mesAdop = new int[12];

  /**
   * Per-slot general-base inputs from RTEXVRBGn, slots 0–2 for the Declarante and 3–5 for the
   * Conyuge, accumulated by guardarValoresDobImpIntGN. Each is reduced by its share of
   * REDT+REDPAL+REDMO+REDDTA.
   */
  private static double[] dRTEX = new double[6];

  /**
   * RAEEXVRBGn per slot; reduced by its shares of T137 and T138 in dobleImpIntBaseGeneral.
   */
  private static double[] dRAEEX = new double[6];

  /**
   * ORBGEXVRBGn per slot, added to VRBG without any reduction.
   */
  private static double[] dORBGEX = new double[6];

  /**
   * IEXGVRBGn per slot, copied as the IE limit for that slot.
   */
  private static double[] dIEXG = new double[6];

  /**
   * DIVVRBEn per slot for the savings base; it also drives that slot's share of the 1500 amount.
   */
  private static double[] dDIV = new double[6];

  /**
   * GASVRBEn per slot, subtracted from the savings amount.
   */
  private static double[] dGAS = new double[6];

  /**
   * ORBAHVRBEn per slot, the starting amount of the savings VRBE.
   */
  private static double[] dORBAH = new double[6];

  /**
   * IEXAHVRBEn per slot, or -1 when that slot's VRBGn is non-zero. A -1 makes
   * dobleImpIntBaseAhorro keep the IEn field already stored instead of writing one.
   */
  private static double[] dIEXAH = new double[6];


  /**
   * Rebuilds the static child arrays from scratch. ind restarts at 0, the fixed child entries H1
   * and H2 are stored first when Irpf2010.isBHijo1/isBHijo2 report them, then each
   * DESCENDIENTES/HIJO record is appended if its birth year parses above 0. Reads come from the
   * declaration active at entry. The table's active record is restored at the end so other code
   * sees it unchanged. The arrays hold 12 entries.
   */
  public static void calculosPreviosMaternidad() {
    Declarantes todosDec = null;
    try {
      // Remembers the active declaration; a failure here is only logged.
      todosDec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }

    IMotor motor = FuncionesRenta.irDeclaracion(todosDec);
    // Reset so that repeated calls overwrite the earlier entries instead of appending to them.
    ind = 0;
    String partidaString = "";
    // H1 and H2 take the first positions, so table children follow them in every array.
    if (Irpf2010.isBHijo1()) {
      partidaString = motor.obtenerPartidaString("FNAC_H1");
      sFNAC[ind] = partidaString;
      // Parses year and month into anyoNac/mesNac at index ind, so it must run before ind++.
      guardarAnyoMesNac(partidaString);
      partidaString = motor.obtenerPartidaString("FADOP_H1");
      sFADOP[ind] = partidaString;
      guardarAnyoMesAdop(partidaString);
      sVincu[ind] = motor.obtenerPartidaString("VINCU_H1");
      // The fixed child entries carry no death date, so the FALLH branches in maternidad do
      // nothing for them.
      sFALLH[ind] = "";
      sOTRS[ind] = motor.obtenerPartidaString("OTRS_H1");
      sRSUP[ind] = motor.obtenerPartidaString("R8000_H1");
      sDECOM[ind] = motor.obtenerPartidaString("DEVOL_H1");
      ind++;
    }
    if (Irpf2010.isBHijo2()) {
      partidaString = motor.obtenerPartidaString("FNAC_H2");
      sFNAC[ind] = partidaString;
      guardarAnyoMesNac(partidaString);
      partidaString = motor.obtenerPartidaString("FADOP_H2");
      sFADOP[ind] = partidaString;
      guardarAnyoMesAdop(partidaString);
      sVincu[ind] = motor.obtenerPartidaString("VINCU_H2");
      sFALLH[ind] = "";
      sOTRS[ind] = motor.obtenerPartidaString("OTRS_H2");
      sRSUP[ind] = motor.obtenerPartidaString("R8000_H2");
      sDECOM[ind] = motor.obtenerPartidaString("DEVOL_H2");
      ind++;
    }
    // Hay que recorrer la tabla de hijos
    long clave = motor.obtenerClaveActiva("DESCENDIENTES/HIJO");
    // The active record was saved just above; moveFirst now makes the first record active, so the
    // field reads below come from that record.
    long princ_tabla = motor.moveFirst("DESCENDIENTES/HIJO");
    long nume_regis = motor.recordCount("DESCENDIENTES/HIJO");
    long aux_tabla = 0;
    // Stops when siguienteRegistro returns the position it was given, which happens once the
    // position equals the record count. If moveFirst returns 0, the body never runs.
    while (aux_tabla != princ_tabla) {
      aux_tabla = princ_tabla;
      String partida = "";
      partida = motor.obtenerPartidaString("FNAC");
      sFNAC[ind] = partida;
      // Both parses write at index ind. If this record is skipped, the next record overwrites them
      // because ind is not advanced.
      guardarAnyoMesNac(partida);
      guardarAnyoMesAdop(partida);
      // Solo se guardan los hijos con anyo de nacimiento informado
      if (CalculosN.anyoNac[CalculosN.ind] > 0) {
        partida = motor.obtenerPartidaString("FADOP");
        sFADOP[ind] = partida;
        // Adoption values from FADOP replace the ones parsed from FNAC above; an empty FADOP sets
        // them to 0.
        guardarAnyoMesAdop(partida);
        sVincu[ind] = motor.obtenerPartidaString("VINCU");
        sFALLH[ind] = motor.obtenerPartidaString("FALLDLG");
        sOTRS[ind] = motor.obtenerPartidaString("OTRS");
        // Table children have no R8000 or DEVOL fields here. Storing "false" makes
        // condicionCalcularMat and maternidad treat them as passing those two tests.
        sRSUP[ind] = "false";
        sDECOM[ind] = "false";
        ind++;
      }

      princ_tabla = siguienteRegistro(princ_tabla, nume_regis, motor,
          "DESCENDIENTES/HIJO");
    }
    // Restores the active record saved before the walk.
    motor.move("DESCENDIENTES/HIJO", clave);
  }

  /**
   * Computes state and autonomous integral quotas for the member picked by contador (0 unit, 1
   * Declarante, 2 Conyuge, 3 Hijo1, 4 Hijo2), first on the general base, then on the savings base.
   * It writes them, with their minimum-quota parts and average rates, into that member's
   * declaration. calculaMotor switches the active declaration, so every read below comes from that
   * member. The declaration active at entry is restored before "true" is returned.
   */
  public static String calculaNPrimeraParte(int contador) {
    Declarantes todosDec = null;
    try {
      todosDec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
    IMotor motor = FuncionesRenta.irDeclaracion(todosDec);
    // Switches the active declaration to the chosen member. calculaCCAA and every
    // obtenerValorPartidaDob call that follow depend on this switch having happened first.
    motor = calculaMotor(contador);
    // Community code from the member's CAC_x field, or CAOC for the unit. Code 20 selects the
    // alternate savings scale, and 12, 16 and 17 the alternate autonomous scales.
    int elegido = calculaCCAA(contador);
    // Accumulators start at 0 and stay 0 for members whose general base is not positive.
    double BLG = 0;
    double MBG = 0;
    double MBGAU = 0;
    // //////////////////////////////// PRIMER PASO DE
    // CALCULO/////////////////////////////////////////
    // Cuota integra general estatal y autonomica
    BLG += obtenerValorPartidaDob("BLGGRAV");
    MBG += obtenerValorPartidaDob("MBGRAL");
    MBGAU += obtenerValorPartidaDob("MBGRALAU");
    // TIE feeds the savings step. TEX is added to the base only to find rates. IGEN and IGENE are
    // the amounts that can make the general base be split below.
    double TIE = obtenerValorPartidaDob("T686");
    double TEX = obtenerValorPartidaDob("T687");
    double IGEN = obtenerValorPartidaDob("T688");
    double IGENE = obtenerValorPartidaDob("T682");
    double ICS = 0;
    double ICSAU = 0;
    double CMIN = 0;
    double CMINAU = 0;
    double CG = 0;
    double CGAU = 0;
    double TME = 0;
    double TMA = 0;
    // True when IGEN and IGENE are both zero, or when their rounded sum reaches BLG+TEX and they
    // are not on opposite sides of that total. Then the whole base goes through the scale in one
    // pass; otherwise it is cut into separately taxed slices.
    boolean borrarReduccions = calculaCondicionTipos(IGEN, IGENE, BLG,
        TEX);

    // Nothing is computed for a general base that is not positive; ICS, CMIN, CG, TME and their
    // autonomous twins are then written as 0.
    if (BLG > 0) {
      if (borrarReduccions) {
        // TEX is added only to find the quota and rate; when TEX is non-zero, that rate is applied
        // back to BLG alone.
        double base = CalculosRenta.redondea(BLG + TEX, 2);
        double cuota = CalculosRenta.redondea(cuotaIntegra(base), 2);
        double cuotaAU = CalculosRenta.redondea(cuotaIntegraAutonomica(base,
            elegido), 2);
        if (TEX == 0) {
          ICS = cuota;
          ICSAU = cuotaAU;
          // Minimum quota: the same scale applied to MBG on the state side and MBGAU on the
          // autonomous side.
          double MB = CalculosRenta.redondea(cuotaIntegra(MBG), 2);
          double MBAU = CalculosRenta.redondea(cuotaIntegraAutonomica(MBGAU,
              elegido), 2);
          // The minimum's quota is capped at the full quota, so CG = ICS − CMIN never goes
          // negative.
          CMIN = limitarS(MB, ICS);
          CMINAU = limitarS(MBAU, ICSAU);
          CG = ICS - CMIN;
          CGAU = ICSAU - CMINAU;
          // Average rate in percent, truncated to 2 decimals; for example CG 3000 over BLG 30000
          // gives 10.00.
          TME = CalculosRenta.trunca(CG / BLG * 100, 2);
          TMA = CalculosRenta.trunca(CGAU / BLG * 100, 2);
        } else {
          // ICS and CMIN are not set on this path and are written as 0. Example: BLG 30000 and TEX
          // 10000 give a base of 40000 and a quota of 5560.53. With a minimum quota of 600, dif is
          // 4960.53, TME is trunc(12.40) = 12.40 and CG = 12.40 × 30000 / 100 = 3720.
          double MB = CalculosRenta.redondea(cuotaIntegra(MBG), 2);
          double MBAU = CalculosRenta.redondea(cuotaIntegraAutonomica(MBGAU,
              elegido), 2);
          double min = limitarS(MB, cuota);
          double minAU = limitarS(MBAU, cuotaAU);
          double dif = cuota - min;
          double difAU = cuotaAU - minAU;
          // El tipo medio se obtiene sobre la base incluida la parte excluida
          TME = CalculosRenta.trunca(dif / base * 100, 2);
          TMA = CalculosRenta.trunca(difAU / base * 100, 2);
          CG = CalculosRenta.redondea(TME * BLG / 100, 2);
          CGAU = CalculosRenta.redondea(TMA * BLG / 100, 2);
        }
      } else {
        // Split path: IGEN and IGENE are each taxed as a slice starting from the bottom of the
        // scale, and the rest of BLG+TEX as a third slice. Three low slices give less than one
        // pass over the whole base.
        double IGENT = IGEN;
        double IGENET = IGENE;
        // A slice larger than the whole base BLG+TEX is dropped to 0.
        if (IGENT > BLG + TEX) {
          IGENT = 0;
        }
        if (IGENET > BLG + TEX) {
          IGENET = 0;
        }
        // Example: BLG 30000, TEX 0, IGEN 10000 and IGENE 0 give slices 10000, 0 and 20000 with
        // quotas 1200, 0 and 2445.85. ICS is 3645.85, against 3845.85 for one pass over 30000.
        double IGENEL = BLG + TEX - IGENT - IGENET;
        double cuota1 = CalculosRenta.redondea(cuotaIntegra(IGENT), 2);
        double cuota2 = CalculosRenta.redondea(cuotaIntegra(IGENET), 2);
        double cuota3 = CalculosRenta.redondea(cuotaIntegra(IGENEL), 2);
        double cuotaAU1 = CalculosRenta.redondea(cuotaIntegraAutonomica(IGENT,
            elegido), 2);
        double cuotaAU2 = CalculosRenta.redondea(cuotaIntegraAutonomica(IGENET,
            elegido), 2);
        double cuotaAU3 = CalculosRenta.redondea(cuotaIntegraAutonomica(IGENEL,
            elegido), 2);
        if (TEX == 0) {
          ICS = cuota1 + cuota2 + cuota3;
          ICSAU = cuotaAU1 + cuotaAU2 + cuotaAU3;
          // The minimum base gets 1600 added when IGEN is positive and IGENE is zero, above BLG,
          // or still below BLG when added to IGEN. In the example above IGENE is 0, so baseMin =
          // MBG + 1600.
          double baseMin;
          double baseMinAU;
          // Se incrementa en 1.600 euros el minimo
          if (IGEN > 0
              && (IGENE == 0 || IGENE > BLG || IGENE + IGEN < BLG)) {
            baseMin = MBG + 1600;
            baseMinAU = MBGAU + 1600;
          } else {
            baseMin = MBG;
            baseMinAU = MBGAU;
          }
          double MB = CalculosRenta.redondea(cuotaIntegra(baseMin), 2);
          double MBAU = CalculosRenta.redondea(cuotaIntegraAutonomica(baseMinAU,
              elegido), 2);
          CMIN = limitarS(MB, ICS);
          CMINAU = limitarS(MBAU, ICSAU);
          CG = ICS - CMIN;
          CGAU = ICSAU - CMINAU;
          TME = CalculosRenta.trunca(CG / BLG * 100, 2);
          TMA = CalculosRenta.trunca(CGAU / BLG * 100, 2);
        } else {
          double cuota = cuota1 + cuota2 + cuota3;
          double cuotaAU = cuotaAU1 + cuotaAU2 + cuotaAU3;
          // Same test as the TEX == 0 case, but measured against BLG+TEX.
          double baseMin;
          double baseMinAU;
          // Se incrementa en 1.600 euros el minimo
          if (IGEN > 0
              && (IGENE == 0 || IGENE > BLG + TEX
                  || IGENE + IGEN < BLG + TEX)) {
            baseMin = MBG + 1600;
            baseMinAU = MBGAU + 1600;
          } else {
            baseMin = MBG;
            baseMinAU = MBGAU;
          }
          double MB = CalculosRenta.redondea(cuotaIntegra(baseMin), 2);
          double MBAU = CalculosRenta.redondea(cuotaIntegraAutonomica(baseMinAU,
              elegido), 2);
          double min = limitarS(MB, cuota);
          double minAU = limitarS(MBAU, cuotaAU);
          double dif = cuota - min;
          double difAU = cuotaAU - minAU;
          // As on the one-pass path, the rate is taken over BLG+TEX and applied to BLG only.
          TME = CalculosRenta.trunca(dif / (BLG + TEX) * 100, 2);
          TMA = CalculosRenta.trunca(difAU / (BLG + TEX) * 100, 2);
          CG = CalculosRenta.redondea(TME * BLG / 100, 2);
          CGAU = CalculosRenta.redondea(TMA * BLG / 100, 2);
        }
      }
    }

    // ////////////////////////////////// SEGUNDO PASO
    // ///////////////////////////////////////
    // Cuotas integras del ahorro, estatal y autonomica
    double MBA = obtenerValorPartidaDob("MBAHO");
    // The savings side uses a two-bracket scale: 9.5% up to 6000, then 570 plus 10.5% above it, or
    // 19% and 1140 plus 21% for community 20. For example 10000 gives 990, or 1980 for code 20.
    double PMC = obtenerValorPartidaDob("MPERFA");
    double BLA = obtenerValorPartidaDob("BLAHOJ");
    // Part of BLA above its own minimum MBA, floored at 0.
    double AHORT1 = limitarI(BLA - MBA, 0.0);
    double CIA;
    // When TIE and MBA are both non-zero, the quota is computed on BLA+TIE minus the part of the
    // minimum (PMC − MBG) not used by the general base, and only its average rate is applied to
    // BLA. Example: BLA 8000, TIE 2000 and PMC−MBG 0 give base 10000, quota 990, rate 9.90 and CIA
    // 792.
    if (TIE != 0 && MBA != 0) {
      double base = limitarI(BLA + TIE - (PMC - MBG), 0.0);
      double cuota;
      // Community 20 uses the higher scale on the state side.
      if (elegido != 20) {
        if (base > 6000) {
          cuota = CalculosRenta.redondea(570 + 0.105 * (base - 6000), 2);
        } else {
          cuota = CalculosRenta.redondea(0.095 * base, 2);
        }
      } else if (base > 6000) {
        cuota = CalculosRenta.redondea(1140 + 0.21 * (base - 6000), 2);
      } else {
        cuota = CalculosRenta.redondea(0.19 * base, 2);
      }
      CIA = CalculosRenta.redondea(BLA
          * CalculosRenta.trunca(100 * cuota / (BLA + TIE), 2) / 100, 2);
    } else if (elegido != 20) {
      // Without TIE or MBA, the scale applies directly to the part above the minimum.
      if (AHORT1 > 6000) {
        CIA = CalculosRenta.redondea(570 + 0.105 * (AHORT1 - 6000), 2);
      } else {
        CIA = CalculosRenta.redondea(0.095 * AHORT1, 2);
      }
    } else if (AHORT1 > 6000) {
      CIA = CalculosRenta.redondea(1140 + 0.21 * (AHORT1 - 6000), 2);
    } else {
      CIA = CalculosRenta.redondea(0.19 * AHORT1, 2);
    }

    // The autonomous savings quota mirrors the state one using MBAHOAU and MPERFAAU, except that
    // community 20 gets 0 and its BLAHOGRAU is also forced to 0.
    double MBAAU = obtenerValorPartidaDob("MBAHOAU");
    double PMCAU = obtenerValorPartidaDob("MPERFAAU");
    double AHOAART1 = limitarI(BLA - MBAAU, 0.0);
    double CIAAU;
    if (TIE != 0 && MBAAU != 0) {
      double base = limitarI(BLA + TIE - (PMCAU - MBGAU), 0.0);
      double cuota;
      if (elegido != 20) {
        if (base > 6000) {
          cuota = CalculosRenta.redondea(570 + 0.105 * (base - 6000), 2);
        } else {
          cuota = CalculosRenta.redondea(0.095 * base, 2);
        }
      } else {
        // Community 20 gets no autonomous savings quota on either path.
        cuota = 0;
        AHOAART1 = 0;
      }
      CIAAU = CalculosRenta.redondea(BLA
          * CalculosRenta.trunca(100 * cuota / (BLA + TIE), 2) / 100, 2);
    } else if (elegido != 20) {
      if (AHOAART1 > 6000) {
        CIAAU = CalculosRenta.redondea(570 + 0.105 * (AHOAART1 - 6000), 2);
      } else {
        CIAAU = CalculosRenta.redondea(0.095 * AHOAART1, 2);
      }
    } else {
      CIAAU = 0;
      AHOAART1 = 0;
    }

    // Total integral quota per side: general plus savings.
    double cta_inte_esta = CG + CIA;
    double cta_inte_autona = CGAU + CIAAU;

    // Values are written as Double strings, for example "3720.0", into the member's declaration
    // through the motor returned by calculaMotor.
    motor.establecerPartida("T689", ICS + "");
    motor.establecerPartida("T690", ICSAU + "");
    motor.establecerPartida("T691", CMIN + "");
    motor.establecerPartida("T692", CMINAU + "");
    motor.establecerPartida("CIGEST", CG + "");
    motor.establecerPartida("CIGAUT", CGAU + "");
    motor.establecerPartida("TME", TME + "");
    motor.establecerPartida("TMA", TMA + "");
    motor.establecerPartida("BLAHOGR", AHORT1 + "");
    motor.establecerPartida("BLAHOGRAU", AHOAART1 + "");
    motor.establecerPartida("CIEEST", CIA + "");
    motor.establecerPartida("CIEAUT", CIAAU + "");
    motor.establecerPartida("CINTEST", cta_inte_esta + "");
    motor.establecerPartida("CINTAUT", cta_inte_autona + "");

    // Restores the declaration active at entry.
    FuncionesRenta.irDeclaracion(todosDec);
    return "true";
  }




    // </editor-fold>
    /**
     * Calcula la parte N de IRPF para el contribuyente indicado.
     *
     * @param indice entero que identifica al declarante tratado.
     * @return devuelve Cadena con el resultado de la operación.
     */
    public static String calculaNSegundaParte(final int indice) {
        // Fills the remaining fields for one member: deductions, liquid quota, increases, the
        // T733–T740 reductions, payments, T756–T759 and RESULTADO. Fields written by
        // calculaNPrimeraParte, such as CIGEST and CINTEST, must already be present. For index 0,
        // many figures are summed over members by switching declarations and then switching back
        // to UnidadFamiliar before writing. The declaration active at entry is not restored at the
        // end.
        IMotor motor = null;
        Declarantes declarante = null;

        try {
            declarante = FuncionesRenta.cualDeclaracion();
        } catch (final Exception exception) {
            AEATLogger.getLogger().fatal(exception);
        }

        motor = FuncionesRenta.irDeclaracion(declarante);

        // Makes the chosen member active; any other index keeps the declaration active at entry.
        switch (indice) {
            case 0:
                motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                break;
            case 1:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                break;
            case 2:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                break;
            case 3:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                break;
            case 4:
                motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                break;
            default:
                break;
        }

        // Stays empty when the index is not 0–4.
        String atributo = "";

        if (indice == 1) {
            atributo = motor.obtenerPartidaString("CAC_D");
        } else if (indice == 2) {
            atributo = motor.obtenerPartidaString("CAC_C");
        } else if (indice == 3) {
            atributo = motor.obtenerPartidaString("CAC_H1");
        } else if (indice == 4) {
            atributo = motor.obtenerPartidaString("CAC_H2");
        } else if (indice == 0) {
            atributo = motor.obtenerPartidaString("CAOC");
        }

        // Community code for the autonomous scale below. An empty or null field gives 0, which
        // cuotaIntegraAutonomica treats like any code that is not 12, 16 or 17.
        final int varCAC_INT = ((atributo != null && !atributo.equalsIgnoreCase("")) ? Integer.parseInt(atributo) : 0);

        if (indice == 1) {
            // These two routines run only for the Declarante index, before its deduction fields
            // are read below.
            CalculosAnxA2.limitesAF();
            CalculosAnxA2.deduccionesGenerales();
        }

        double T757 = 0;
        double det1 = 0;
        double det2 = 0;
        double det5 = 0;
        double det6 = 0;
        double GPGRALH = 0;
        double SUMARdto_DC = 0;
        double T454 = 0;
        double DED5E = 0;
        double DED5A = 0;
        double CIGEST = 0;
        double CIGAUT = 0;

        // IMPBICOCA: the member's own value, or for the unit the sum over the Declarante and each
        // member that Irpf2010 reports present.
        if (indice > 0) {
            T757 = obtenerValorPartidaDob("IMPBICOCA");
        } else {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            T757 += obtenerValorPartidaDob("IMPBICOCA");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                T757 += obtenerValorPartidaDob("IMPBICOCA");
            }
            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                T757 += obtenerValorPartidaDob("IMPBICOCA");
            }
            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                T757 += obtenerValorPartidaDob("IMPBICOCA");
            }
            // Back to UnidadFamiliar so the reads and writes that follow go to the unit.
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }

        // These reads use the active declaration: the member, or UnidadFamiliar after the switch
        // above.
        GPGRALH += obtenerValorPartidaDob("GPGRALH");
        SUMARdto_DC += obtenerValorPartidaDob("SUMARDTO");
        T454 += obtenerValorPartidaDob("T454");
        DED5E += obtenerValorPartidaDob("DED5E");
        DED5A += obtenerValorPartidaDob("DED5A");
        CIGEST += obtenerValorPartidaDob("CIGEST");
        CIGAUT += obtenerValorPartidaDob("CIGAUT");
        // Guards against a zero or negative divisor; det5 and det6 then stay 0. Example:
        // CIGEST+CIGAUT 4000, DED5 0, T757 2000 and divisor 20000 give det1 400, det2 400, and
        // det5 = det6 = 100, a quarter of det2 each.
        if (GPGRALH + SUMARdto_DC - T454 <= 0) {
            det1 = det2 = det5 = det6 = 0;
        } else {
            if (T757 == 0) {
                det1 = det2 = det5 = det6 = 0;

            } else {
                det1 = CalculosRenta.redondea(
                    ((CIGEST + CIGAUT) - DED5A - DED5E) * T757 / (GPGRALH + SUMARdto_DC - T454),
                    2);
                // det2 is det1 capped at the quota left after DED5 and floored at 0.
                det2 = limitarI(limitarS(det1, (CIGEST + CIGAUT) - DED5A - DED5E), 0);
                det5 = CalculosRenta.redondea(0.5 * det2 * 0.5, 2);
                det6 = CalculosRenta.redondea(0.5 * det2 * 0.5, 2);
            }
        }

        // calculaBicoca handles every member in one call, so it runs once: on the unit call in
        // joint mode, otherwise on the Declarante and Conyuge calls.
        if (Irpf2010.isBConjunta()) {
            if (indice == 0) {
                calculaBicoca();
            }
        } else if ((indice == 1) || (indice == 2)) {
            calculaBicoca();
        }

        // DED6E and DED6A take the two quarters computed above.
        motor.establecerPartida("DED6E", "" + det5);
        motor.establecerPartida("DED6A", "" + det6);

        double DED1E = 0;
        double DED1A = 0;
        double DED2E = 0;
        double DED2A = 0;
        double DED3E = 0;
        double DED3A = 0;
        double DED4E = 0;
        double DED4A = 0;
        double DED7E = 0;
        double DED7A = 0;
        double DED8E = 0;
        double DED8A = 0;
        double DED9E = 0;
        double DED9A = 0;
        double DED10E = 0;
        double T717 = 0;

        // DED1–DED9 are read on both sides from the active declaration; the state side also adds
        // DED10E and the autonomous side T717.
        DED1E += obtenerValorPartidaDob("DED1E");
        DED1A += obtenerValorPartidaDob("DED1A");
        DED2E += obtenerValorPartidaDob("DED2E");
        DED2A += obtenerValorPartidaDob("DED2A");
        DED3E += obtenerValorPartidaDob("DED3E");
        DED3A += obtenerValorPartidaDob("DED3A");
        DED4E += obtenerValorPartidaDob("DED4E");
        DED4A += obtenerValorPartidaDob("DED4A");
        DED7E += obtenerValorPartidaDob("DED7E");
        DED7A += obtenerValorPartidaDob("DED7A");
        DED8E += obtenerValorPartidaDob("DED8E");
        DED8A += obtenerValorPartidaDob("DED8A");
        DED9E += obtenerValorPartidaDob("DED9E");
        DED9A += obtenerValorPartidaDob("DED9A");
        DED10E += obtenerValorPartidaDob("DED10E");
        T717 += obtenerValorPartidaDob("T717");

        // Each total includes the det5/det6 just computed rather than a re-read DED6 field.
        double totalDedE = DED1E + DED2E + DED3E + DED4E + DED5E + det5 +
            DED7E + DED8E + DED9E + DED10E;
        double totalDedA = DED1A + DED2A + DED3A + DED4A + DED5A + det6 +
            DED7A + DED8A + DED9A + T717;

        double CINTEST = 0;
        double CINTAUT = 0;
        double CLIQEST = 0;
        double CLIQAUT = 0;

        CINTEST += obtenerValorPartidaDob("CINTEST");
        CINTAUT += obtenerValorPartidaDob("CINTAUT");
        // Liquid quota per side, floored at 0.
        CLIQEST = limitarI(CINTEST - totalDedE, 0);
        CLIQAUT = limitarI(CINTAUT - totalDedA, 0);

        motor.establecerPartida("CLIQEST", "" + CLIQEST);
        motor.establecerPartida("CLIQAUT", "" + CLIQAUT);

        double T722 = 0;
        double VAL1T723 = 0;
        double IMP1T724 = 0;
        double VALE1T725 = 0;
        double IMP2T724 = 0;
        double VALA1T725 = 0;
        double T728 = 0;
        double VAL1T729 = 0;

        // Individual members copy their VAL* and IMP* inputs into the T723–T727 and T729 outputs;
        // T722 and T728 are only read.
        if ((indice == 1) || (indice == 2)) {
            T722 += obtenerValorPartidaDob("T722");
            VAL1T723 += obtenerValorPartidaDob("VAL1T723");
            IMP1T724 += obtenerValorPartidaDob("IMP1T724");
            VALE1T725 += obtenerValorPartidaDob("VALE1T725");
            IMP2T724 += obtenerValorPartidaDob("IMP2T724");
            VALA1T725 += obtenerValorPartidaDob("VALA1T725");
            T728 += obtenerValorPartidaDob("T728");
            VAL1T729 += obtenerValorPartidaDob("VAL1T729");

            motor.establecerPartida("T723", "" + VAL1T723);
            motor.establecerPartida("T724", "" + IMP1T724);
            motor.establecerPartida("T725", "" + VALE1T725);
            motor.establecerPartida("T726", "" + IMP2T724);
            motor.establecerPartida("T727", "" + VALA1T725);
            motor.establecerPartida("T729", "" + VAL1T729);
        }
        // The unit sums the outputs already written for the Declarante and Conyuge (children are
        // not included), so index 0 must run after indexes 1 and 2 for these values to be current.
        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            T722 += obtenerValorPartidaDob("T722");
            VAL1T723 += obtenerValorPartidaDob("T723");
            IMP1T724 += obtenerValorPartidaDob("T724");
            VALE1T725 += obtenerValorPartidaDob("T725");
            IMP2T724 += obtenerValorPartidaDob("T726");
            VALA1T725 += obtenerValorPartidaDob("T727");
            T728 += obtenerValorPartidaDob("T728");
            VAL1T729 += obtenerValorPartidaDob("T729");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                T722 += obtenerValorPartidaDob("T722");
                VAL1T723 += obtenerValorPartidaDob("T723");
                IMP1T724 += obtenerValorPartidaDob("T724");
                VALE1T725 += obtenerValorPartidaDob("T725");
                IMP2T724 += obtenerValorPartidaDob("T726");
                VALA1T725 += obtenerValorPartidaDob("T727");
                T728 += obtenerValorPartidaDob("T728");
                VAL1T729 += obtenerValorPartidaDob("T729");
            }

            // Switches back so the sums are written into UnidadFamiliar.
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            motor.establecerPartida("T722", "" + T722);
            motor.establecerPartida("T723", "" + VAL1T723);
            motor.establecerPartida("T724", "" + IMP1T724);
            motor.establecerPartida("T725", "" + VALE1T725);
            motor.establecerPartida("T726", "" + IMP2T724);
            motor.establecerPartida("T727", "" + VALA1T725);
            motor.establecerPartida("T728", "" + T728);
            motor.establecerPartida("T729", "" + VAL1T729);
        }
        // State and autonomous increased liquid quotas; CLIQT is their sum and the ceiling for
        // T733.
        double CLEIN = CLIQEST + T722 + VAL1T723 + IMP1T724 + VALE1T725;
        double CLAIN = CLIQAUT + IMP2T724 + VALA1T725 + T728 + VAL1T729;
        double CLIQT = CLEIN + CLAIN;
        double T733 = 0;
        double VAL31T733 = 0;

        // VAL31T733 is summed like IMPBICOCA, children included, and then capped at CLIQT.
        if (indice > 0) {
            VAL31T733 = obtenerValorPartidaDob("VAL31T733");
        }
        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            }
            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            }
            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                VAL31T733 += obtenerValorPartidaDob("VAL31T733");
            }
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }
        // T733 can never exceed CLIQT.
        T733 = limitarS(VAL31T733, CLIQT);
        motor.establecerPartida("T733", "" + T733);

        double T734 = 0;
        double T735 = 0;
        double T736 = 0;
        double T737 = 0;
        double T738 = 0;

        // Writes T734 for the Declarante, Conyuge and unit, and also the PBG/TBG fields that
        // obtRendTrabyActEco reads, so it must run first. It restores the active declaration
        // before T734 is read back here.
        dobleImpInt();
        T734 = obtenerValorPartidaDob("T734");
        // Computes, writes and returns T735 for the same index.
        T735 = obtRendTrabyActEco(indice);
        // T736: the member's own value, or the Declarante+Conyuge sum for the unit.
        if ((indice == 1) || (indice == 2)) {
            T736 = obtenerValorPartidaDob("VAL31T736");
        }
        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            T736 += obtenerValorPartidaDob("VAL31T736");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                T736 += obtenerValorPartidaDob("VAL31T736");
            }
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }
        motor.establecerPartida("T736", "" + T736);

        // T737 and T738 are taken as stored.
        T737 = obtenerValorPartidaDob("T737");
        T738 = obtenerValorPartidaDob("T738");

        double AUXCUO = 0;
        double blanzaGen = 0;
        double blanzAut = 0;
        double RCT1 = 0;
        double RED11 = 0;
        double RSEG1 = 0;
        double RED21 = 0;

        // AUXCUO sums RCT1+RSEG1 and blanzaGen sums RCT1+RED21−RED11, either for the member or,
        // for the unit, over all present members.
        if (indice > 0) {
            RCT1 = obtenerValorPartidaDob("RCT1");
            RED11 = obtenerValorPartidaDob("RED11");
            RSEG1 = obtenerValorPartidaDob("RSEG1");
            RED21 = obtenerValorPartidaDob("RED21");

            AUXCUO = RCT1 + RSEG1;
            blanzaGen = RCT1 + RED21 - RED11;
            blanzAut = RCT1 - RED11 + RED21;
        }

        if (indice == 0) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            RCT1 = obtenerValorPartidaDob("RCT1");
            RED11 = obtenerValorPartidaDob("RED11");
            RSEG1 = obtenerValorPartidaDob("RSEG1");
            RED21 = obtenerValorPartidaDob("RED21");

            AUXCUO += RCT1 + RSEG1;
            blanzaGen += RCT1 + RED21 - RED11;
            blanzAut += RCT1 - RED11 + RED21;
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                RCT1 = obtenerValorPartidaDob("RCT1");
                RED11 = obtenerValorPartidaDob("RED11");
                RSEG1 = obtenerValorPartidaDob("RSEG1");
                RED21 = obtenerValorPartidaDob("RED21");

                AUXCUO += RCT1 + RSEG1;
                blanzaGen += RCT1 + RED21 - RED11;
                blanzAut += RCT1 - RED11 + RED21;
            }
            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                RCT1 = obtenerValorPartidaDob("RCT1");
                RED11 = obtenerValorPartidaDob("RED11");
                RSEG1 = obtenerValorPartidaDob("RSEG1");
                RED21 = obtenerValorPartidaDob("RED21");

                AUXCUO += RCT1 + RSEG1;
                blanzaGen += RCT1 + RED21 - RED11;
                blanzAut += RCT1 - RED11 + RED21;
            }
            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                RCT1 = obtenerValorPartidaDob("RCT1");
                RED11 = obtenerValorPartidaDob("RED11");
                RSEG1 = obtenerValorPartidaDob("RSEG1");
                RED21 = obtenerValorPartidaDob("RED21");

                AUXCUO += RCT1 + RSEG1;
                blanzaGen += RCT1 + RED21 - RED11;
                blanzAut += RCT1 - RED11 + RED21;
            }
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        }
        // General base BLGGRAV of the active declaration.
        double T680 = obtenerValorPartidaDob("BLGGRAV");
        double aux2 = 0;
        double tipoReduc = 0;

        // Two-bracket scale on AUXCUO: 19% up to 6000, then 1140 plus 21%; for example 8000 gives
        // 1560.
        if (AUXCUO <= 6000) {
            aux2 = CalculosRenta.redondea(AUXCUO * 0.19, 2);
        } else {
            aux2 = CalculosRenta.redondea(1140 + (AUXCUO - 6000) * 0.21, 2);
        }
        double CALCULO1 = limitarI(aux2, 0);

        // General base with blanzaGen added back, used to measure the quota increase that
        // blanzaGen causes.
        double blaIntegra = T680 + blanzaGen;
        double itcBc = 0;

        // aux2 is reused from here on and holds T687, not the quota computed above.
        aux2 = obtenerValorPartidaDob("T687");

        double aux6 = 0;
        double aux3 = 0;
        double aux4 = 0;
        double aux5 = 0;

        // tipoReduc holds T688, aux3 holds T682, and aux4 and aux8 hold the quotas T689/T690
        // written by calculaNPrimeraParte.
        tipoReduc = obtenerValorPartidaDob("T688");
        aux3 = obtenerValorPartidaDob("T682");
        aux4 = obtenerValorPartidaDob("T689");
        double aux8 = obtenerValorPartidaDob("T690");
        double AUXREDLOC = 0;
        double AUXREDAUT = 0;

        // itcBc is the extra state+autonomous quota caused by adding blanzaGen. It is measured
        // against the stored T689/T690 when T687, T688 and T682 sum to 0, otherwise against fresh
        // quotas on T680 alone. On the state scale, T680 30000 and blanzaGen 10000 give 5560.53 −
        // 3845.85 = 1714.68.
        if (blaIntegra < 0) {
            itcBc = 0;
        } else if (blanzAut <= 0) {
            itcBc = 0;
        } else {
            double blaIntArt63 = blaIntegra;
            AUXREDLOC = CalculosRenta.redondea(cuotaIntegra(blaIntArt63), 2);
            // The autonomous scale uses the code read at the start (varCAC_INT).
            AUXREDAUT = CalculosRenta.redondea(cuotaIntegraAutonomica(blaIntArt63, varCAC_INT), 2);
            if ((aux2 + tipoReduc + aux3) == 0) {
                itcBc = (AUXREDLOC + AUXREDAUT) - aux4 - aux8;
            } else {
                aux5 = CalculosRenta.redondea(cuotaIntegra(T680), 2);
                aux6 = CalculosRenta.redondea(cuotaIntegraAutonomica(T680, varCAC_INT), 2);
                itcBc = (AUXREDLOC + AUXREDAUT) - aux5 - aux6;
            }
            itcBc = limitarI(itcBc, 0);
        }

        // T739 is CALCULO1 reduced by that increase, never below 0.
        double T739 = limitarI(CALCULO1 - itcBc, 0);

        motor.establecerPartida("T739", "" + T739);

        // The same three figures are stored under a suffix per index: O, D, C, H1 or H2.
        switch (indice) {
            case 0:
                final double CALCULO1O = CALCULO1;
                final double ITCIO = itcBc;
                final double T739O = T739;
                motor.establecerPartida("CALCULO1O", "" + CALCULO1O);
                motor.establecerPartida("ITCIO", "" + ITCIO);
                motor.establecerPartida("T739O", "" + T739O);
                break;
            case 1:
                final double CALCULO1D = CALCULO1;
                final double ITCID = itcBc;
                final double T739D = T739;
                motor.establecerPartida("CALCULO1D", "" + CALCULO1D);
                motor.establecerPartida("ITCID", "" + ITCID);
                motor.establecerPartida("T739D", "" + T739D);
                break;
            case 2:
                final double CALCULO1C = CALCULO1;
                final double ITCIC = itcBc;
                final double T739C = T739;
                motor.establecerPartida("CALCULO1C", "" + CALCULO1C);
                motor.establecerPartida("ITCIC", "" + ITCIC);
                motor.establecerPartida("T739C", "" + T739C);
                break;
            case 3:
                final double CALCULO1H1 = CALCULO1;
                final double ITCIH1 = itcBc;
                final double T739H1 = T739;
                motor.establecerPartida("CALCULO1H1", "" + CALCULO1H1);
                motor.establecerPartida("ITCIH1", "" + ITCIH1);
                motor.establecerPartida("T739H1", "" + T739H1);
                break;
            case 4:
                final double CALCULO1H2 = CALCULO1;
                final double ITCIH2 = itcBc;
                final double T739H2 = T739;
                motor.establecerPartida("CALCULO1H2", "" + CALCULO1H2);
                motor.establecerPartida("ITCIH2", "" + ITCIH2);
                motor.establecerPartida("T739H2", "" + T739H2);
                break;
            default:
                break;
        }

        // T740 sums three grids, each walked from its first record. B_B25 adds IMP4−IMP3 only
        // where IMP4 is positive, B_B12 adds IMP3−IMP2, and FREATRENTAS adds RETEAD−RETEAE.
        String var = "B_B25/DATO";
        double T740 = 0;
        long ptrReg = 0;
        long ptrIni = 0;
        long ptrFin = 0;
        long savePtrReg = 0;
        double B25anyos = 0;

        // Saves the grid's active record; it is moved back after the walk.
        ptrIni = motor.obtenerClaveActiva(var);
        ptrReg = motor.moveFirst(var);
        ptrFin = motor.recordCount(var);

        // Se recorren los registros hasta que el siguiente coincide con el anterior
        savePtrReg = 0;
        while (ptrReg != savePtrReg) {
            final double imp4 = obtenerValorPartidaDob("IMP4DB25");
            final double imp3 = obtenerValorPartidaDob("IMP3DB25");

            // Records without a positive IMP4DB25 add nothing, even if IMP3DB25 is set.
            if (imp4 > 0) {
                B25anyos += imp4 - imp3;
            }

            savePtrReg = ptrReg;
            ptrReg = siguienteRegistro(savePtrReg, ptrFin, motor, var);
        }
        // Restored before the next grid so that other code sees the same active record.
        motor.move(var, ptrIni);

        var = "B_B12/DATO";
        double B12anyos = 0;

        ptrIni = motor.obtenerClaveActiva(var);
        ptrReg = motor.moveFirst(var);
        ptrFin = motor.recordCount(var);

        savePtrReg = 0;
        while (ptrReg != savePtrReg) {
            final double imp2 = obtenerValorPartidaDob("IMP2DB12");
            final double imp3 = obtenerValorPartidaDob("IMP3DB12");

            // Every record adds IMP3DB12 − IMP2DB12, so a record can lower the total.
            B12anyos += imp3 - imp2;
            savePtrReg = ptrReg;
            ptrReg = siguienteRegistro(savePtrReg, ptrFin, motor, var);
        }
        motor.move(var, ptrIni);

        var = "FREATRENTAS/DATO";
        double retencionesFrea = 0;

        ptrIni = motor.obtenerClaveActiva(var);
        ptrReg = motor.moveFirst(var);
        ptrFin = motor.recordCount(var);

        savePtrReg = 0;
        while (ptrReg != savePtrReg) {
            final double ret1 = obtenerValorPartidaDob("RETEAD");
            final double ret2 = obtenerValorPartidaDob("RETEAE");

            retencionesFrea += ret1 - ret2;
            savePtrReg = ptrReg;
            ptrReg = siguienteRegistro(savePtrReg, ptrFin, motor, var);
        }
        motor.move(var, ptrIni);

        // A negative total of the three grids is floored to 0.
        T740 = limitarI(B12anyos + retencionesFrea + B25anyos, 0);
        motor.establecerPartida("T740", "" + T740);

        // CAUTLIQ subtracts every reduction from CLIQT and is floored at 0.
        double CAUTLIQ = limitarI(CLIQT - T733 - T734 - T735 - T736 - T737 - T738 - T739 - T740, 0);

        motor.establecerPartida("CLEIN", "" + CLEIN);
        motor.establecerPartida("CLAIN", "" + CLAIN);
        motor.establecerPartida("CLIQT", "" + CLIQT);
        motor.establecerPartida("CAUTLIQ", "" + CAUTLIQ);

        double T742 = 0;
        double T743 = 0;
        double T744 = 0;
        double T745 = 0;
        double T750 = 0;
        double T751 = 0;
        double T752 = 0;

        T742 += obtenerValorPartidaDob("T742");
        T743 += obtenerValorPartidaDob("T743");
        // T744 adds IMP1T744 and RET1T744. Individual members read their own figures; the unit
        // sums all present members and also writes T745 and T750–T752 to UnidadFamiliar. A
        // negative index takes neither path and leaves them 0.
        if (indice > 0) {
            T744 = obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
            T745 = obtenerValorPartidaDob("T745");
            T750 = obtenerValorPartidaDob("T750");
            T751 = obtenerValorPartidaDob("T751");
            T752 = obtenerValorPartidaDob("T752");
        } else {
            if (indice == 0) {
                FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                T745 += obtenerValorPartidaDob("T745");
                T750 += obtenerValorPartidaDob("T750");
                T751 += obtenerValorPartidaDob("T751");
                T752 += obtenerValorPartidaDob("T752");
                if (Irpf2010.isBConyuge()) {
                    FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                    T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                    T745 += obtenerValorPartidaDob("T745");
                    T750 += obtenerValorPartidaDob("T750");
                    T751 += obtenerValorPartidaDob("T751");
                    T752 += obtenerValorPartidaDob("T752");
                }
                if (Irpf2010.isBHijo1()) {
                    FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                    T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                    T745 += obtenerValorPartidaDob("T745");
                    T750 += obtenerValorPartidaDob("T750");
                    T751 += obtenerValorPartidaDob("T751");
                    T752 += obtenerValorPartidaDob("T752");
                }
                if (Irpf2010.isBHijo2()) {
                    FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                    T744 = T744 + obtenerValorPartidaDob("IMP1T744") + obtenerValorPartidaDob("RET1T744");
                    T745 += obtenerValorPartidaDob("T745");
                    T750 += obtenerValorPartidaDob("T750");
                    T751 += obtenerValorPartidaDob("T751");
                    T752 += obtenerValorPartidaDob("T752");
                }
                // Returns to the unit to write the sums and then T744.
                motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

                motor.establecerPartida("T745", "" + T745);
                motor.establecerPartida("T750", "" + T750);
                motor.establecerPartida("T751", "" + T751);
                motor.establecerPartida("T752", "" + T752);

            }

        }
        // For index 0, T744 starts at 0 and holds the unit sum; for individuals it is the member's
        // own value.
        motor.establecerPartida("T744", "" + T744);

        // T742, T743 and T746–T749 come from the active declaration without summing.
        double PAGOS = T742 + T743 + T744 + T745 + obtenerValorPartidaDob("T746") + obtenerValorPartidaDob("T747")
            + obtenerValorPartidaDob("T748") + obtenerValorPartidaDob("T749") + T750 + T751 + T752;

        // Positive when the liquid quota exceeds the payments.
        double CDIF = CAUTLIQ - PAGOS;

        motor.establecerPartida("PAGOS", "" + PAGOS);
        motor.establecerPartida("CDIF", "" + CDIF);

        double T756 = 0;
        double T757b = 0;
        double T758 = 0;
        double AUXNB = 0;
        double numOrdenMat = 0;

        // maternidad fills T756/T757 for every declaration, but it is called only for indexes 1
        // and 2.
        if ((indice == 1) || (indice == 2)) {
            maternidad();
        }
        // Se carga la deducción madre y los atributos

        T756 = obtenerValorPartidaDob("T756");
        // The stored T757 goes into T757b; the T757 variable above holds the IMPBICOCA sum.
        T757b = obtenerValorPartidaDob("T757");
        // The NUMBEBE count and IMPBEBE amount become T758 and T759.
        AUXNB = obtenerValorPartidaDob("NUMBEBE");
        numOrdenMat = obtenerValorPartidaDob("IMPBEBE");
        // 2500 per NUMBEBE; for example 2 gives 5000.
        T758 = AUXNB * 2500;
        if (indice == 1) {
            dT758D = T758;
            dT759D = numOrdenMat;
        }
        if (indice == 2) {
            dT758C = T758;
            dT759C = numOrdenMat;
        }
        // The unit reuses the values stored by earlier calls for indexes 1 and 2. The Conyuge's
        // value is checked last, so it wins when both are positive; the unit's own figures remain
        // only when both are 0.
        if (indice == 0) {
            if (dT758D > 0) {
                T758 = dT758D;
            }
            if (dT758C > 0) {
                T758 = dT758C;
            }

            if (dT759D > 0) {
                numOrdenMat = dT759D;
            }
            if (dT759C > 0) {
                numOrdenMat = dT759C;
            }
        }
        motor.establecerPartida("T758", "" + T758);
        motor.establecerPartida("T759", "" + numOrdenMat);

        // Example: CDIF 1000, T756 300, T757 0, T758 0 and T759 0 give 700.00.
        double RESULTADO = CalculosRenta.redondea(CDIF - T756 + T757b - T758 + numOrdenMat, 2);

        // Written through partidaModificada, unlike the other outputs of this method.
        motor.partidaModificada("RESULTADO", "" + RESULTADO);

        return "true";
    }


	/**
	 * Autonomous quota for a base, using one of three four-row scales chosen by community code:
	 * codes other than 12, 16 and 17 use tipos, 12 and 16 use tiposA, and only 17 reaches tiposB.
	 * Each row is {threshold, quota at threshold, percent}. Rows are checked from the highest
	 * threshold down, and the first one not above the base gives quota + (base − threshold) ×
	 * percent / 100. A negative base matches no row and returns 0.
	 */
	static double cuotaIntegraAutonomica(double baseLiquidable,
			int cAutonomica) {
		// Same rows as cuotaIntegra, so for most codes the autonomous quota equals the state
		// quota.
		double tipos[][] = {

		{ 53407.2d, 8040.86d, 21.5d },

		{ 33007.2d, 4266.86d, 18.5d },

		{ 17707.2d, 2124.86d, 14d },

		{ 0.0d, 0.0d, 12d },

		};
		// Escala para las comunidades 12 y 16
		double tiposA[][] = {

		{ 53407.2d, 7883.34d, 21.4d },

		{ 33007.2d, 4150.14d, 18.3d },

		{ 17707.2d, 2054.04d, 13.7d },

		{ 0.0d, 0.0d, 11.6d },

		};
		// Escala para el resto de comunidades
		double tiposB[][] = {

		{ 53407.2d, 8000.72d, 21.48d },

		{ 33007.2d, 4236.92d, 18.45d },

		{ 17707.2d, 2107.16d, 13.92d },

		{ 0, 0d, 11.90d },

		};

		// Example with tiposA: base 20000 matches row 17707.2 and gives 2054.04 + 2292.8 × 13.7% =
		// 2368.1536, which callers round to 2 decimals.
		if (condicionComunidad(cAutonomica)) {
			for (int i = 0; i < 4; i++)
				if (baseLiquidable >= tipos[i][0])
					return tipos[i][1] + ((baseLiquidable - tipos[i][0]) * tipos[i][2])
							/ 100d;
		} else if (cAutonomica == 12 || cAutonomica == 16) {
			for (int i = 0; i < 4; i++)
				if (baseLiquidable >= tiposA[i][0])
					return tiposA[i][1]
							+ ((baseLiquidable - tiposA[i][0]) * tiposA[i][2]) / 100d;
		} else {
			for (int i = 0; i < 4; i++)
				if (baseLiquidable >= tiposB[i][0])
					return tiposB[i][1]
							+ ((baseLiquidable - tiposB[i][0]) * tiposB[i][2]) / 100d;
		}
		return 0d;
	}

	/**
	 * State quota on a four-row scale {threshold, cumulative quota, percent}, checked from the
	 * top. Example: 40000 matches 33007.2 and gives 4266.86 + 6992.8 × 18.5% = 5560.528. Each
	 * cumulative amount follows from the row below, for example 2124.86 + 15300 × 14% = 4266.86.
	 * Negative bases return 0.
	 */
	static double cuotaIntegra(double baseLiquidable) {
		double tipos[][] = {

		{ 53407.2d, 8040.86d, 21.5d },

		{ 33007.2d, 4266.86d, 18.5d },

		{ 17707.2d, 2124.86d, 14d },

		{ 0.0d, 0.0d, 12d },

		};

		for (int i = 0; i < 4; i++) {
			if (baseLiquidable >= tipos[i][0])
				return tipos[i][1] + ((baseLiquidable - tipos[i][0]) * tipos[i][2])
						/ 100d;
		}
		return 0d;
	}

	// BICOCA ____________________________________________________________________________________________
	public static String calculaBicoca() {

		// Computes PCCD for the Declarante, PCCC for the Conyuge when present, and PCCO for
		// UnidadFamiliar in joint mode. Each is (CIGEST+CIGAUT−DED5E−DED5A) × IMPBICOCA /
		// (GPGRALH+SUMARDTO−T454), rounded and clamped between 0 and that quota. Each result is
		// written into its own declaration, and the declaration active at entry is restored.
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		double a1 = 0d, a2 = 0d, a3 = 0d, a4 = 0d, a5 = 0d, a6 = 0d, a7 = 0d, a8 = 0d, t454R = 0d;
		// With the Declarante active, the reads below take its fields and PCCD is written there.
		IMotor dob = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		double GPGRALH = obtenerValorPartidaDob("GPGRALH");
		double SUMARDTO = obtenerValorPartidaDob("SUMARDTO");
		double T454 = obtenerValorPartidaDob("T454");
		double CIGEST = obtenerValorPartidaDob("CIGEST");
		double CIGAUT = obtenerValorPartidaDob("CIGAUT");
		double DED5E = obtenerValorPartidaDob("DED5E");
		double DED5A = obtenerValorPartidaDob("DED5A");
		double IMPBICOCA = obtenerValorPartidaDob("IMPBICOCA");
		// t435 adds up IMPBICOCA from the Declarante and, further down, the Conyuge; the unit's
		// own IMPBICOCA is not read and children are not included.
		double t435 = a1 + IMPBICOCA;

		double t437 = 0d, t438 = 0d, t439 = 0d, t440 = 0d;

		double PCCD = 0.0;
		// Both guards must hold, otherwise PCCD is written as 0. Example: quota 4000, IMPBICOCA
		// 2000 and divisor 20000 give 400.
		if (GPGRALH + SUMARDTO - T454 > 0 && IMPBICOCA != 0) {
			PCCD = CalculosRenta.redondea((CIGEST + CIGAUT - DED5E - DED5A)
					* IMPBICOCA
					/ (GPGRALH + SUMARDTO - T454), 2);
			PCCD = limitarS(PCCD, CIGEST + CIGAUT - DED5E - DED5A);

			PCCD = limitarI(PCCD, 0d);
		}
		dob.establecerPartida("PCCD", "" + PCCD);
		if (Irpf2010.isBConyuge()) {
			// The Conyuge becomes active for its reads and for writing PCCC.
			dob = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			double a1c = 0d, a2c = 0d, a3c = 0d, a4c = 0d, a5c = 0d, a6c = 0d, a7c = 0d, a8c = 0d;
			double GPGRALHC = obtenerValorPartidaDob("GPGRALH");
			double SUMARDTOC = obtenerValorPartidaDob("SUMARDTO");
			double T454C = obtenerValorPartidaDob("T454");
			double CIGESTC = obtenerValorPartidaDob("CIGEST");
			double CIGAUTC = obtenerValorPartidaDob("CIGAUT");
			double DED5EC = obtenerValorPartidaDob("DED5E");
			double DED5AC = obtenerValorPartidaDob("DED5A");
			double IMPBICOCAC = obtenerValorPartidaDob("IMPBICOCA");
			t435 += IMPBICOCAC;

			double PCCC = 0.0;
			if (GPGRALHC + SUMARDTOC - T454C > 0 && IMPBICOCAC != 0) {
				PCCC = CalculosRenta.redondea(
						(CIGESTC + CIGAUTC - DED5EC - DED5AC) * IMPBICOCAC
								/ (GPGRALHC + SUMARDTOC - T454C), 2);
				PCCC = limitarS(PCCC, CIGESTC + CIGAUTC - DED5EC - DED5AC);

				PCCC = limitarI(PCCC, 0d);
			}
			dob.establecerPartida("PCCC", "" + PCCC);
		}

		// Unidad Familiar
		if (Irpf2010.isBConjunta()) {
			// The unit becomes active for its quotas, divisor and PCCO.
			dob = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			double a1uf = 0d, a2uf = 0d, a3uf = 0d, a4uf = 0d, a5uf = 0d, a6uf = 0d, a7uf = 0d, a8uf = 0d;
			double GPGRALHUF = obtenerValorPartidaDob("GPGRALH");
			double SUMARDTOUF = obtenerValorPartidaDob("SUMARDTO");
			double T454UF = obtenerValorPartidaDob("T454");
			double CIGESTUF = obtenerValorPartidaDob("CIGEST");
			double CIGAUTUF = obtenerValorPartidaDob("CIGAUT");
			double DED5EUF = obtenerValorPartidaDob("DED5E");
			double DED5AUF = obtenerValorPartidaDob("DED5A");

			double PCCO = 0.0;
			// Uses the unit's quotas and divisor with the members' summed IMPBICOCA.
			if (GPGRALHUF + SUMARDTOUF - T454UF > 0 && t435 != 0) {
				PCCO = CalculosRenta.redondea(
						(CIGESTUF + CIGAUTUF - DED5EUF - DED5AUF) * t435
								/ (GPGRALHUF + SUMARDTOUF - T454UF), 2);
				PCCO = limitarS(PCCO, CIGESTUF + CIGAUTUF - DED5EUF - DED5AUF);

				PCCO = limitarI(PCCO, 0d);
			}
			dob.establecerPartida("PCCO", "" + PCCO);
		}

		// Restores the declaration active at entry.
		FuncionesRenta.irDeclaracion(declarante);

		return "true";
	}

	/** Calculo de intereses de demora */
	public static void calculaInteresesDemora(String casilla) {

		// Reads the amount IMP<casilla>, the start date FECHA<casilla> and an end date, and
		// spreads interest over the fixed periods in v. The period containing the start gets the
		// days from the start to its end, each later period gets its full totDias, and the last
		// period runs to the end date. Each slice is rate × amount × days / divDias rounded to 2
		// decimals; for example 1000 over a 275-day slice at .05 with divDias 365 gives 37.67.
		Declarantes declarantes = null;
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor dob = FuncionesRenta.irDeclaracion(declarantes);

		double interes = 0.0d;
		// cuntosP is the number of periods; the loop below covers all but the last, which is
		// measured against the end date.
		int dias = 0, cuntosP = 19;
		DatosAnyos[] v = new DatosAnyos[cuntosP];

		// Entries 15 and 16 split one 365-day divisor into 90 and 275 days, so each part's
		// interest is proportional to its own days.
		v[0] = new DatosAnyos("", "", .11, 365, 365); // Vector para fecha de
														// partida
		v[1] = new DatosAnyos("01011995", "31121995", .11, 365, 365);
		v[2] = new DatosAnyos("01011996", "31121996", .11, 366, 366);
		v[3] = new DatosAnyos("01011997", "31121997", .095, 365, 365);
		v[4] = new DatosAnyos("01011998", "31121998", .075, 365, 365);
		v[5] = new DatosAnyos("01011999", "31121999", .055, 365, 365);
		v[6] = new DatosAnyos("01012000", "31122000", .055, 366, 366);
		v[7] = new DatosAnyos("01012001", "31122001", .065, 365, 365);
		v[8] = new DatosAnyos("01012002", "31122002", .055, 365, 365);
		v[9] = new DatosAnyos("01012003", "31122003", .055, 365, 365);
		v[10] = new DatosAnyos("01012004", "31122004", .0475, 366, 366);
		v[11] = new DatosAnyos("01012005", "31122005", .050, 365, 365);
		v[12] = new DatosAnyos("01012006", "31122006", .050, 365, 365);
		v[13] = new DatosAnyos("01012007", "31122007", .0625, 365, 365);
		v[14] = new DatosAnyos("01012008", "31122008", .070, 366, 366);
		v[15] = new DatosAnyos("01012009", "31032009", .070, 365, 90);// TODO COMPROBAR
		v[16] = new DatosAnyos("01042009", "31122009", .050, 365, 275);// TODO COMPROBAR
		v[17] = new DatosAnyos("01012010", "31122010", .050, 365, 365);// TODO COMPROBAR
		v[18] = new DatosAnyos("01012011", "31122011", .050, 365, 365);// TODO COMPROBAR
		String t1 = "";
		double t2 = 0.0d, t3 = 0, t4 = 0.0d, t5 = 0.0d;
		int t6 = 0, t7 = 0;
		// The end-date key drops casilla's first character, while the FECHA and IMP keys keep it.
		String fechaCalculo = dob.obtenerPartidaString("FCALCULO"
				+ casilla.subSequence(1, casilla.length()));

		t1 = dob.obtenerPartidaString("FECHA" + casilla);
		t2 = obtenerValorPartidaDob("IMP" + casilla);

		// When any input is missing nothing is accumulated, but INT and DIAS are still written as
		// 0 and the totals recomputed.
		if (fechaCalculo.equals("") || t2 == 0.0d || t1 == null
				|| t1.equals("")) {

		} else {
			for (int i = 0; i < cuntosP - 1; i++) {
				DatosAnyos p = (DatosAnyos) v[i];

				// t6 flags that the starting period has been found; periods before it contribute
				// nothing.
				if (t6 == 0) {
					if (FuncionesRenta.entreFechas(p.fechaInicial, t1,
							p.fechaFinal) >= 0) {
						t6 = 1;
						// Partial first slice: days counted by totalDias from the start date to
						// the period's end.
						t7 = (int) FuncionesRenta.totalDias(t1, p.fechaFinal);
						if (p.divDias != 0)
							t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
						else
							t5 = 0.0;
						t5 = CalculosRenta.redondea(t5, 2);
						interes += t5;
						dias += t7;
					}
				} else {
					// Each period after the start contributes its full day count.
					t7 = (int) p.totDias;

					if (p.divDias != 0)
						t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
					else
						t5 = 0.0;
					t5 = CalculosRenta.redondea(t5, 2);
					interes += t5;
					dias += t7;
				}
			}
			DatosAnyos p = v[cuntosP - 1];
			// Last period: if entreFechas places the start inside it, days run from the start to
			// the end date; otherwise from the period's own start, with one day added to the
			// totalDias count.
			if (FuncionesRenta.entreFechas(p.fechaInicial, t1, fechaCalculo) >= 0) {
				t7 = (int) FuncionesRenta.totalDias(t1, fechaCalculo);

				if (p.divDias != 0)
					t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
				else
					t5 = 0.0;
				t5 = CalculosRenta.redondea(t5, 2);
				interes += t5;
				dias += t7;
			} else {
				t7 = (int) FuncionesRenta.totalDias(p.fechaInicial, fechaCalculo) + 1;

				if (p.divDias != 0)
					t5 = (double) (p.interes * (t2 * ((double) t7))) / (double) p.divDias;
				else
					t5 = 0.0;
				t5 = CalculosRenta.redondea(t5, 2);
				interes += t5;
				dias += t7;
			}
		}
		// Example: casilla "3AB" writes INT3AB and DIAS3AB, then totals INT1AB–INT8AB into
		// TOTINTAB and AB.
		dob.establecerPartida("INT" + casilla, "" + interes);
		dob.establecerPartida("DIAS" + casilla, "" + dias);

		calculaTotalIntereses(casilla.substring(1, casilla.length()));
	}

	/** Total de Intereses por cada intervalo funciones **/
	private static void calculaTotalIntereses(String casilla) {

		// Sums INT1<casilla> through INT8<casilla> in the active declaration and writes the sum
		// both to TOTINT<casilla> and to the field named by casilla itself. Missing fields count
		// as 0.
		Declarantes declarantes = null;
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor dob = FuncionesRenta.irDeclaracion(declarantes);

		double t = 0.0d;

		t += obtenerValorPartidaDob("INT1" + casilla);
		t += obtenerValorPartidaDob("INT2" + casilla);
		t += obtenerValorPartidaDob("INT3" + casilla);
		t += obtenerValorPartidaDob("INT4" + casilla);
		t += obtenerValorPartidaDob("INT5" + casilla);
		t += obtenerValorPartidaDob("INT6" + casilla);
		t += obtenerValorPartidaDob("INT7" + casilla);
		t += obtenerValorPartidaDob("INT8" + casilla);

		dob.establecerPartida("TOTINT" + casilla, "" + t);
		dob.establecerPartida(casilla, "" + t);
	}

	/**
	 * One period: start and end date strings, rate, the divisor day count divDias, and totDias,
	 * the days charged when the period is covered in full. Entry 0 has empty dates.
	 */
	private static class DatosAnyos {
		private String fechaInicial;
		private String fechaFinal;
		private double interes;
		private int divDias;
		private int totDias;

		private DatosAnyos(String fi, String ff, double inteS, int ddias, int tdias) {
			fechaInicial = fi;
			fechaFinal = ff;
			interes = inteS;
			divDias = ddias;
			totDias = tdias;
		}
	}


  /**
   * Calcula la partida T735 a partir de los rendimientos del trabajo y de actividades económicas.
   * @param tipo - 0 declaración conjunta, 1 declarante, 2 cónyuge.
   * @return double - Importe calculado para T735.
   */
  public static double obtRendTrabyActEco(
    int tipo)
  {

    // T735 starts as 400, tapering by 10% of BIGRALH+BIAHOH above 8000; totals of 12000 or more
    // give nothing. It is granted only when one of the activity sums is positive or F1EH is
    // non-zero, and is then compared with a rate-based quota on related income minus dSumaBaseBG.
    // T735 is written to the declaration that ends active (UnidadFamiliar for tipo 0) and
    // returned.
    Declarantes eDeclarante=null;
   try{   
    eDeclarante = FuncionesRenta.cualDeclaracion();
   }
   catch(Exception e)
   {
		     	AEATLogger.getLogger().fatal(e);   
   }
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

    // Each of the next four walks sums fields over one group of the active declaration and then
    // restores the group's active record.
    nomReg = "E1REGESTDIR" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    // The position becomes 0 after the record whose position equals the count, which ends the
    // loop.
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Sumamos a dSumT109
      dSumaT109 += obtenerValorPartidaDob("T109");
      lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    motor.move(nomReg, lID);

    dSumaE4AA = dSumaE4AK = 0;
    nomReg = "E2REGESTOBJ" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Sumamos al dSumaE4AA, dSumaE4AK
      dSumaE4AA += obtenerValorPartidaDob("E4AA");
      dSumaE4AK += obtenerValorPartidaDob("E4AK");
      lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    motor.move(nomReg, lID);

    dSumaE5II = 0;
    nomReg = "E3REGESTAGR" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Sumamos a dSumE5II
      dSumaE5II += obtenerValorPartidaDob("E5II");
      lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    motor.move(nomReg, lID);

    // Obtenemos el dSumaF1EH y dSumaF1EJ 
    dSumaF1EH = 0;
    dSumaF1EJ = 0;
    // nomReg keeps this value for the joint branch below, which walks the same group in each
    // member's declaration.
    nomReg = "FREATRENTAS" + "/DATO";
    lID = motor.obtenerClaveActiva(nomReg);
    dSumaCalculoF1EH = 0;
    for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
      // Acumulamos en dSumaF1EH y dSumaF1EJ
      dSumaF1EH += obtenerValorPartidaDob("F1EH");
      dSumaF1EJ += obtenerValorPartidaDob("F1EJ");
      dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
      lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
    } // Fin for (siguenteRegistro(...)
    motor.move(nomReg, lID);
    
    // Obtenemos el dTME y el dTMA
    dAux1 = dAux2 = 0;
    // Average rates written by calculaNPrimeraParte.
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
    // Three slots for one person, six for joint (0–2 Declarante, 3–5 Conyuge). Types other than 0,
    // 1 and 2 skip both branches, leaving dSumaBaseBG at 0.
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
      // For each slot with TIP 1, the full VRBG enters dSumaBaseBG when IE covers PBG × TBG / 100;
      // otherwise only the covered share does. Example: PBG 1000 and TBG 20 give 200; IE 50 gives
      // a share of 0.25, so VRBG 800 contributes 200.
      for (int i = 1; i <= nTam; i++) {
        iTipo[i - 1] = 0;
        iTipo[i - 1] = obtenerValorPartidaInt("TIP" + i);
        dVRBG[i - 1] = obtenerValorPartidaDob("VRBG" + i);
        dPBG[i - 1] = 0;
        dDeduccion = 0;
        String sCadena = "PBG" + i;
        // PBG and TBG fields carry a D or C suffix; calculoDeduccionGen writes them during
        // dobleImpInt.
        sCadena = (tipo == 1) ? sCadena + "D" : sCadena + "C";
        dPBG[i - 1] = obtenerValorPartidaDob(sCadena);
        String sCadena2 = "TBG";
        sCadena2 = (tipo == 1) ? sCadena2 + "D" : sCadena2 + "C";
        double dTBG = obtenerValorPartidaDob(sCadena2);
        dIE[i - 1] = obtenerValorPartidaDob("IE" + i);
        dDed[i - 1] = 0;
        dPP[i - 1] = 0;

        // Slots whose TIP is not 1 add nothing.
        if (iTipo[i - 1] == 1) {
          if (CalculosRenta.redondea(dPBG[i - 1] * dTBG / 100, 2) <= dIE[i - 1]) {
            dDed[i - 1] = dVRBG[i - 1];
          } else {
            // Share of PBG × TBG / 100 that IE covers.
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
        // Rebuilt from the members' own grids; the total summed earlier is discarded.
        dSumaCalculoF1EH = 0;
        motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // Each member's TIP, VRBG and IE 1–3 go into slots 0–2 (Declarante) and 3–5 (Conyuge);
        // children only add CALCULOF1EH.
        for (int i = 1; i <= 3; i++) {
          iTipo[i - 1] = obtenerValorPartidaInt("TIP" + i);
          dVRBG[i - 1] = obtenerValorPartidaDob("VRBG" + i);
          dIE[i - 1] = obtenerValorPartidaDob("IE" + i);
        }
        lID = motor.obtenerClaveActiva(nomReg);
        for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
          // Acumulamos en dSumaCalculoF1EH
          dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
          lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
        } // Fin for (siguenteRegistro(...)
        motor.move(nomReg, lID);

        if (Irpf2010.isBConyuge())
        {
          motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
          for (int i = 1; i <= 3; i++) {
            iTipo[i + 2] = obtenerValorPartidaInt("TIP" + i);
            dVRBG[i + 2] = obtenerValorPartidaDob("VRBG" + i);
            dIE[i + 2] = obtenerValorPartidaDob("IE" + i);
          }
          lID = motor.obtenerClaveActiva(nomReg);
          for (long lAct = motor.moveFirst(nomReg), lTot = motor.recordCount(nomReg); lAct != 0;) {
            // Acumulamos en dSumaCalculoF1EH
            dSumaCalculoF1EH += obtenerValorPartidaDob("CALCULOF1EH");
            lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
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
            lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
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
            lAct = (lAct == lTot) ? 0 : siguienteRegistro(lAct, lTot, motor, nomReg);
          } // Fin for (siguenteRegistro(...)
          motor.move(nomReg, lID);
        }

        // Back on the unit for the PBGnO/TBGO reads and the final T735 write.
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        // Con los iTipo, dVRBG y dIE de cada declarante se calcula la deducción en la declaración conjunta
        for (int i = 0; i < nTam; i++) {
          // Same rule as the individual path, but with PBGnO and TBGO read from UnidadFamiliar.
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
    // Read from the declaration active now: the member, or UnidadFamiliar in the joint case.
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
      // Example: BIGRALH+BIAHOH of 10000 gives 400 − 0.1 × 2000 = 200.
      if (dBigralh + dBiahoh < 8000) {
        dDeduccion = 400;
      } else {
        dDeduccion = CalculosRenta.redondea(400 - 0.1 * ((dBigralh + dBiahoh) - 8000), 2);
      }

      // If the rate-based quota on T021, T140, T170, T197 and F1EJ is below the amount, the amount
      // is replaced by a rate-based figure on T021, T140, T138, T168, T195, F1EJ and CALCULOF1EH.
      // Both figures subtract dSumaBaseBG first. Example: 5000 at rates 10+10 gives 1000, which is
      // not below 200, so 200 stays.
      if (((dT021 + dT140 + dT170 + dT197 + dSumaF1EJ - dSumaBaseBG) * (dTME + dTMA) / 100) < dDeduccion) {
        dDeduccion = ((dT021 + dT140 + dT138 + dT168 + dT195 + dSumaF1EJ + dSumaCalculoF1EH - dSumaBaseBG) * (dTME + dTMA)) / 100;
      }

      // Comprobamos si resultado < 0
      dResultado = limitarI(dDeduccion, 0);
    }
    // Written as 0 when the eligibility test fails.
    motor.establecerPartida("T735", "" + dResultado);
    return dResultado;
  }

  /**
   * Calcula la deducción por doble imposición internacional (bases general y del ahorro)
   * y la guarda en la partida T734 de cada declaración.
   */
  public static void dobleImpInt()
  {

    // Zeroing comes first because the helpers set the Conyuge and unit results only when those
    // declarations exist; otherwise the previous values would remain.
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

    // The two helpers above must run in that order, because the savings part reads back the IEn
    // fields the general part wrote for slots marked -1. Both restore the active declaration,
    // which is captured here and restored at the end.
    Declarantes eDeclarante=null;
    try {
      eDeclarante = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
      	AEATLogger.getLogger().fatal(ex);
    }
    IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    double dAux = 0;
    // T734 sums the general and savings parts for each declaration.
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


  /**
   * Builds the general-base amount VRBG and limit IE per slot for the Declarante (slots 0–2), the
   * Conyuge when present (3–5) and the unit when joint (all six). Each set becomes a deduction
   * through calculoDeduccionGen while that declaration is active. A slot amount is RTEX less its
   * share of the reductions over T015−T016, plus RAEEX less its shares of T137 and T138 over the
   * T135 grid total, plus ORBGEX. The declaration active at entry is restored.
   */
  public static void dobleImpIntBaseGeneral() {
    // Realizamos la lógica general para el titular y el cónyugue (doble
    // imposición internacional de rentas generales)
    Declarantes oPropietario = null;
    try {
      oPropietario = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
    IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    // The Declarante's reduction totals and base, used to apportion the reductions to each slot.
    double dTotalBaseLiquida = obtenerValorPartidaDob("T015");
    double dRestoMinimo = obtenerValorPartidaDob("T016");
    double dRRedReducciones = obtenerValorPartidaDob("REDT");
    double dRedRedPal = obtenerValorPartidaDob("REDPAL");
    double dRedReseMontes = obtenerValorPartidaDob("REDMO");
    double dRedDiscapacidad = obtenerValorPartidaDob("REDDTA");
    double dTotalBaseLiquiEstatal = 0.0d;
    String sGrupo = "E1REGESTDIR/DATO";
    long lGrupo, lNumRegistros, lPosicion, lUltimaPosicion;
    lGrupo = oMotor.obtenerClaveActiva(sGrupo);
    lPosicion = oMotor.moveFirst(sGrupo);
    lNumRegistros = oMotor.recordCount(sGrupo);
    lUltimaPosicion = 0;
    // Sums T135 over all E1REGESTDIR records, then restores the group's active record.
    while (lUltimaPosicion != lPosicion) {
      dTotalBaseLiquiEstatal += obtenerValorPartidaDob("T135");
      lUltimaPosicion = lPosicion;
      lPosicion = siguienteRegistro(lPosicion, lNumRegistros, oMotor, sGrupo);
    }
    oMotor.move(sGrupo, lGrupo);
    // The T137 and T138 amounts to apportion over the T135 total.
    double dBReduccionPensionPlanIndividual = obtenerValorPartidaDob("T137");
    double dBReduccionPensionPlanEmpleo = obtenerValorPartidaDob("T138");
    double[] dVRBG = new double[6];
    double[] dIE = new double[6];

    // Clears the shared per-slot arrays, because guardarValoresDobImpIntGN adds to them.
    for (int i = 0; i < 6; ++i) {
      dRTEX[i] = 0.d;
      dRAEEX[i] = 0.d;
      dORBGEX[i] = 0.d;
      dIEXG[i] = 0.d;
      dVRBG[i] = 0.d;
      dIE[i] = 0.d;
    }
    // Slots 0–2 take the Declarante's fields 1–3; a slot whose VRBEn is non-zero stays 0.
    guardarValoresDobImpIntGN(1 - 1, 1);
    guardarValoresDobImpIntGN(2 - 1, 2);
    guardarValoresDobImpIntGN(3 - 1, 3);
    double dREDUCCIONDED_D = obtenerValorPartidaDob("DED_D");
    double dREDUCCION1 = 0.0d;
    double dREDUCCION2 = 0.0d;
    double dREDUCCION3 = 0.0d;
    double dREDUCCION4 = 0.0d;
    double dREDUCCION5 = 0.0d;
    // The guards do not depend on the slot, so each reduction is either recomputed for every slot
    // or stays 0. Example: reductions 2000, T015−T016 of 40000 and RTEX 10000 give 500, leaving
    // 9500.
    for (int i = 1; i <= 3; ++i) {
      if ((dTotalBaseLiquida - dRestoMinimo) > 0) {
        dREDUCCION1 = limitarS(CalculosRenta.redondea(((dRRedReducciones + dRedRedPal + dRedReseMontes
                             + dRedDiscapacidad) * dRTEX[i - 1])
                   / (dTotalBaseLiquida - dRestoMinimo), 2),
                      dRRedReducciones + dRedRedPal + dRedReseMontes + dRedDiscapacidad);
      }
      // The remaining amount cannot go negative.
      double dRestoRentas = limitarI(dRTEX[i - 1] - dREDUCCION1, 0);

      if (dTotalBaseLiquiEstatal > 0) {
        dREDUCCION3 = limitarS(CalculosRenta.redondea((dRAEEX[i - 1] * dBReduccionPensionPlanIndividual)
                  / dTotalBaseLiquiEstatal, 2), dBReduccionPensionPlanIndividual);
      }
      if ((dTotalBaseLiquiEstatal - dBReduccionPensionPlanIndividual) > 0) {
        // The T138 share is capped at what remains of the T135 total after T137.
        dREDUCCION4 = limitarS(CalculosRenta.redondea((dRAEEX[i - 1] * dBReduccionPensionPlanEmpleo)
                  / dTotalBaseLiquiEstatal, 2),
                      dTotalBaseLiquiEstatal - dBReduccionPensionPlanIndividual);
      }
      double dRestoAhorro = limitarI(dRAEEX[i - 1] - dREDUCCION3 - dREDUCCION4, 0);
      // Slot amount = ORBGEX + reduced RTEX + reduced RAEEX.
      dVRBG[i - 1] = dORBGEX[i - 1] + dRestoRentas + dRestoAhorro;
      dIE[i - 1] = dIEXG[i - 1];
      // VRBGn is written through partidaModificada and IEn through establecerPartida.
      oMotor.partidaModificada("VRBG" + i, String.valueOf(dVRBG[i - 1]));
      oMotor.establecerPartida("IE" + i, String.valueOf(dIE[i - 1]));
    } // Fin del for
    // The Declarante is active here, so calculoDeduccionGen writes PBG1D–PBG3D and TBGD.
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
      // Slots 3–5 take the Conyuge's fields 1–3 and are written back as the Conyuge's VRBG1–3 and
      // IE1–3.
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
        oMotorC.partidaModificada("VRBG" + (i - 3), String.valueOf(dVRBG2_C[i - 1]));
        oMotorC.establecerPartida("IE" + (i - 3), String.valueOf(dIE2_C[i - 1]));
      } // Fin del for
      // The Conyuge is active, so PBG1C–PBG3C and TBGC are written.
      dT734GC = calculoDeduccionGen(dVRBG2_C, dIE2_C);
    } // Cierre del IF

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
      // Per-member T137 amounts read from the unit for the joint computation.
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
      // All six slots are computed on the unit, using the arrays filled for both members.
      for (int i = 0; i < 6; ++i) {
        if ((dTotalBaseLiquidaConj - dRestoMinimoConj) > 0) {
          dREDUCCION1Conj = limitarS(CalculosRenta.redondea(((dRedRedReduccionesConj + dRedRedPalConj + dRedReseMontesConj
                                            + dRedDiscapacidadConj) * dRTEX[i]) / (dTotalBaseLiquidaConj - dRestoMinimoConj), 2),
                                     dRedRedReduccionesConj + dRedRedPalConj + dRedReseMontesConj + dRedDiscapacidadConj);
        }
        // The first share uses the unit's reduction totals. The savings shares use each member's
        // own T135 total from the passes above, together with DED_D or DED_C.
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
      // UnidadFamiliar is active, so PBG1O–PBG6O and TBGO are written.
      dT734GO = calculoDeduccionGen(dVRBGConj, dIEConj);
    } // Final del IF
    oMotor = FuncionesRenta.irDeclaracion(oPropietario);
  }

  /**
   * Returns (CIGEST+CIGAUT)/(CINTEST+CINTAUT) of the active declaration, or 0 when the denominator
   * is 0; for example 3000/4000 gives 0.75. It only reads fields.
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
   * Turns six slot amounts and limits into a deduction for the active declaration. PIE = CLIQ ×
   * ratio / BLGGRAV, truncated to 4 places, where ratio is CIG/CINT. Each slot's share PBG = VRBG
   * × BLGGRAV / rentasPositivas, clamped to [0, BLGGRAV], adds min(PBG × PIE, IE), and the total
   * is capped at CLIQ × ratio. Example: ratio 0.75, CLIQ 3600 and BLGGRAV 30000 give PIE 0.09.
   * VRBG 5000 of 50000 gives PBG 3000, so 270 is weighed against IE 200 and 200 is added.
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
    // With no integral quota, ratio, CLIQ and PIE stay 0, so the deduction is 0.
    if ((dCINTEstatal + dCINTAutonomica) != 0) {
      // Proporción entre cuota íntegra y cuota líquida, y tipo aplicable a la base general
      dRatioBorde = (dCIGEstatal + dCIGAutonomica) / (dCINTEstatal + dCINTAutonomica);
      dCLIQ = limitarI(obtenerValorPartidaDob("CLIQEST") + obtenerValorPartidaDob("CLIQAUT"), 0);
      if (dBLGGRAV <= 0) {
        dPIE = 0.0d;
      }
      else {
        // Example: 3600 × 0.75 / 30000 = 0.09.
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
        // Share of BLGGRAV in proportion to the slot's VRBG over all positive income, kept between
        // 0 and BLGGRAV.
        dPBGParcialD = limitarI(limitarS(
                                       CalculosRenta.redondea((dVRBGx[i] * dBLGGRAV) / dRENTAS_POSITIVAS, 2),
                                       dBLGGRAV), 0);
      }
      // Only the active owner's slots are written: 0–2 as PBGnD, 3–5 as PBGnC, and all six as
      // PBGnO for the unit.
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
    if (dIEOStot > CalculosRenta.redondea(dCLIQ * dRatioBorde, 2)) {
      dDeduccion = CalculosRenta.redondea(dCLIQ * dRatioBorde, 2);
    }
    else {
      dDeduccion = dIEOStot;
    }
    // TBG is written as PIE × 100, the percent form that obtRendTrabyActEco reads.
    escribirTBG(oPropietario, oMotor, dPIE);
    return dDeduccion;
  }

		
	/**
	 * <p>Description: Doble imposición en la base imponible del ahorro</p>
	 * <ul>
	 * <li><i>dobleImpIntBaseAhorro</i></li>
	 * <li><b>Interfaz:</b> void dobleImpIntBaseAhorro()</li>
	 * <li><b>Entradas:</b>
     * <ul>
     * </ul>
	 * </li>
	 * <li><b>Salidas: VRBE1,VRBE2,VRBE3,IE1,IE2,IE3,T734ED,T734EC,T734EO</b>
     * <ul>
     * </ul>
	 * </li>
	 * </ul>
	*/
	
	public static void dobleImpIntBaseAhorro(){
		// For each slot, VRBE = max(ORBAH + DIV − GAS − share, 0), where the share is 1500 × DIV /
		// balio capped at 1500. balio is the person's type-1 B_B13 amounts plus FREATRENTAS DIVEX.
		// Slot limits come from IEXAH unless the slot is marked -1. The results go to dT734ED,
		// dT734EC and dT734EO; children only add to the unit's totals.
		Declarantes piActivo = null;
		try{piActivo = FuncionesRenta.cualDeclaracion();}catch(Exception e){AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		int tipo;
		double impdb13=0, basei=0, basid=0, bliqd=0, balio=0;
		String partida = "B_B13/DATO";
		long retorno=motor.obtenerClaveActiva(partida);
		long retorno2 = motor.moveFirst(partida);
		long retorno3 = motor.recordCount(partida);
		long reg = 0L;
		while (reg != retorno2){
			reg = retorno2;
			// Only records with TIPDB13 equal to 1 add to the base.
			tipo = obtenerValorPartidaInt("TIPDB13");
			impdb13 = obtenerValorPartidaDob("IMP1DB13");
			if(tipo==1){
				basei +=impdb13;
			}
			retorno2 = siguienteRegistro(reg,retorno3,motor,partida);
		}
		motor.move(partida, retorno);	
		// basid accumulates the members' positive savings bases for the unit; balio is the
		// Declarante's own total.
		basid=basei;//B.I.positiva del ahorro
		
		String fa = "FREATRENTAS/DATO";
		double divaf=0;
		double divdb13=0, divbaseid=0;
		retorno=motor.obtenerClaveActiva(fa);
		retorno2 = motor.moveFirst(fa);
		retorno3 = motor.recordCount(fa);
		reg = 0;
		while (reg != retorno2){
			reg = retorno2;
			divaf =obtenerValorPartidaDob("DIVEX");
			divdb13 += divaf;
			retorno2 = siguienteRegistro(reg,retorno3,motor,fa);
		}
		motor.move(fa,retorno);
		divbaseid=divdb13;//dividendos
				
		balio=basei+divdb13;//B.A. total Declarante
		
		for (int j=0;j<6;j++) {
			dDIV[j]=0.0;
			dGAS[j]=0.0;
			dORBAH[j]=0.0;
			dIEXAH[j]=0.0;
		}

		// Fills slots 0–2 from the Declarante; a slot with a non-zero VRBGn is left 0 and marked
		// -1.
		guardarValoresDobImpIntAH(0,1);
		guardarValoresDobImpIntAH(1,2);
		guardarValoresDobImpIntAH(2,3);			

		double[] dAH = new double[6];
		double[] dIEAH = new double[6];
		
		for (int k=0;k<6;k++) {
			dAH[k]=0.0;
			dIEAH[k]=0.0;
		}

		double dObj1615 = 0;
		for(int h=0;h<3;h++){
			dObj1615 = 0.0;
			if(balio!=0) {
				// Example: DIV 600 and balio 3000 give 300; with ORBAH 1000 and GAS 100 the slot
				// amount is 1200.
				dObj1615 = limitarS(CalculosRenta.redondea(1500*dDIV[h]/balio,2),1500);
		    }
			dAH[h] = dORBAH[h]+dDIV[h]-dGAS[h]-dObj1615;
			dAH[h]= limitarI(dAH[h], 0);

			// Determinación del Incentivo exento
			if (dIEXAH[h] != -1.0) {
				dIEAH[h]=dIEXAH[h]; // si está informado manualmente se coge ese valor
			} else {
				// Marked slot: the IEn already stored in the declaration, written by the general
				// part, is used.
				dIEAH[h]= Double.parseDouble(motor.obtenerPartidaString("IE" +(h+1)));				
			}

			// VRBEn is always rewritten; IEn only when the slot is not marked.
			motor.partidaModificada("VRBE" + (h+1), ""+dAH[h]);	
			if (dIEXAH[h] != -1.0) {
				motor.establecerPartida("IE" + (h+1), ""+dIEAH[h]);
			}
		}
		// The Declarante is active, so PBE1D–PBE3D and TBED are written.
		dT734ED=calculoDeduccionAh(dAH, dIEAH);

		// Conyuge
		if (Irpf2010.isBConyuge()){
			IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			// balio is reset so the Conyuge's share of 1500 uses only the Conyuge's own base and
			// dividends; basid and divbaseid keep accumulating for the unit.
			balio=0.0;
			impdb13=0;
			partida = "B_B13/DATO";
			retorno=motor2.obtenerClaveActiva(partida);
			retorno2 = motor2.moveFirst(partida);
			retorno3 = motor2.recordCount(partida);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				tipo = obtenerValorPartidaInt("TIPDB13");
				impdb13 = obtenerValorPartidaDob("IMP1DB13");
				if(tipo==1){
					balio +=impdb13;
				}
				retorno2 = siguienteRegistro(reg,retorno3,motor2,partida);
			}
			motor2.move(partida, retorno);
			basid+=balio;// B.I.positiva del ahorro
			
			divdb13=0;
			fa = "FREATRENTAS/DATO";
			retorno=motor2.obtenerClaveActiva(fa);
			retorno2 = motor2.moveFirst(fa);
			retorno3 = motor2.recordCount(fa);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				divaf =obtenerValorPartidaDob("DIVEX");
				divdb13 += divaf;
				retorno2 = siguienteRegistro(reg,retorno3,motor2,fa);
			}
			motor2.move(fa,retorno);	
			divbaseid +=divdb13;// Dividendos Declarante + Conyuge
				
			balio+=divdb13;// B.A. total Conyuge
			
			guardarValoresDobImpIntAH(3,1);
			guardarValoresDobImpIntAH(4,2);
			guardarValoresDobImpIntAH(5,3);
			
			double[] dAHC = new double[6];
			for (int l=0;l<6;l++)
				dAHC[l]=0.0;
			double[] dIEAHC = new double[6];
			for (int m=0;m<6;m++)
				dIEAHC[m]=0.0;			
			// Slots 3–5 are written back as the Conyuge's VRBE1–3 and IE1–3.
			for(int i=3;i<6;i++){	
				dObj1615 = 0.0;
				if(balio!=0) {
					dObj1615 = limitarS(CalculosRenta.redondea(1500*dDIV[i]/balio,2),1500);
				}
				dAHC[i] = dORBAH[i]+dDIV[i]-dGAS[i]-dObj1615;
				dAHC[i]= limitarI(dAHC[i], 0);

				// Determinación del Incentivo exento
				if (dIEXAH[i] != -1.0) {
					dIEAHC[i]=dIEXAH[i]; // si está informado manualmente se coge ese valor
				} else {
					dIEAHC[i]= Double.parseDouble(motor2.obtenerPartidaString("IE" +(i-3+1)));
				}

				motor2.partidaModificada("VRBE" + (i-3+1), ""+dAHC[i]);	
				if (dIEXAH[i] != -1.0) {
					motor2.establecerPartida("IE" + (i-3+1), ""+dIEAHC[i]);
				}	
			}
			// The Conyuge is active, so PBE1C–PBE3C and TBEC are written.
			dT734EC = calculoDeduccionAh(dAHC, dIEAHC);
		
		}

		// Bases y dividendos de los hijos, acumulados para la declaracion conjunta
		if (Irpf2010.isBHijo1()){
			// Children contribute only to basid and divbaseid; their balio feeds no slot.
			IMotor motor3 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			balio=0.0;
			impdb13=0;
			partida = "B_B13/DATO";
			retorno=motor3.obtenerClaveActiva(partida);
			retorno2 = motor3.moveFirst(partida);
			retorno3 = motor3.recordCount(partida);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				tipo = obtenerValorPartidaInt("TIPDB13");
				impdb13 = obtenerValorPartidaDob("IMP1DB13");
				if(tipo==1){
					balio +=impdb13;
				}
				retorno2 = siguienteRegistro(reg,retorno3,motor3,partida);
			}
			motor3.move(partida, retorno);
			basid+=balio;// B.I.positiva del ahorro
			
			divdb13=0;
			fa = "FREATRENTAS/DATO";
			retorno=motor3.obtenerClaveActiva(fa);
			retorno2 = motor3.moveFirst(fa);
			retorno3 = motor3.recordCount(fa);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				divaf =obtenerValorPartidaDob("DIVEX");
				divdb13 += divaf;
				retorno2 = siguienteRegistro(reg,retorno3,motor3,fa);
			}
			motor3.move(fa,retorno);
			divbaseid +=divdb13;// Dividendos Declarante + Conyuge + 1er Hijo
		}
		if (Irpf2010.isBHijo2()){
			IMotor motor4 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			balio=0.0;
			impdb13=0;
			partida = "B_B13/DATO";
			retorno=motor4.obtenerClaveActiva(partida);
			retorno2 = motor4.moveFirst(partida);
			retorno3 = motor4.recordCount(partida);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				tipo = obtenerValorPartidaInt("TIPDB13");
				impdb13 = obtenerValorPartidaDob("IMP1DB13");
				if(tipo==1){
					balio +=impdb13;
				}
				retorno2 = siguienteRegistro(reg,retorno3,motor4,partida);
			}
			motor4.move(partida, retorno);
			basid+=balio;// B.I.positiva del ahorro
			
			divdb13=0;
			fa = "FREATRENTAS/DATO";
			retorno=motor4.obtenerClaveActiva(fa);
			retorno2 = motor4.moveFirst(fa);
			retorno3 = motor4.recordCount(fa);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				divaf =obtenerValorPartidaDob("DIVEX");
				divdb13 += divaf;
				retorno2 = siguienteRegistro(reg,retorno3,motor4,fa);
			}
			motor4.move(fa,retorno);
			divbaseid +=divdb13;// Dividendos Declarante + Conyuge + 1er Hijo + 2ndo Hijo
									
		}
		
		//Calculo de la deduccion teniendo en cuenta las unidades familiares
		if (Irpf2010.isBConjunta()){
			FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			balio=0.0;
			// The unit's balio covers every present member's base and dividends, so each slot's
			// share of 1500 is no larger than in the individual passes.
			balio=basid+divbaseid;// B.A. total Unidad Familiar
			double[] dAHUO = new double[6];
			double[] dIEAHUO= new double[6];
			for (int p=0;p<6;p++)
				dAHUO[p]=0.0;
			for (int q=0;q<6;q++){
				dObj1615=0.0;
				if(balio!=0) {
					dObj1615 = limitarS(CalculosRenta.redondea(1500*dDIV[q]/balio,2),1500);
				}
				dAHUO[q] = dORBAH[q]+dDIV[q]-dGAS[q]-dObj1615;
				dAHUO[q]= limitarI(dAHUO[q], 0);	
			}
			// Incentivo exento: el informado manualmente o el obtenido para el declarante
			for (int i=0; i<dIEAH.length;i++){
				if (dIEXAH[i] != -1){
					dIEAHUO[i]= dIEXAH[i];
				}else{
					if (i<3)
						dIEAHUO[i] = dIEAH[i];
					else
						dIEAHUO[i] = dIEAH[i-3];
				}
			}
			// UnidadFamiliar is active, so calculoDeduccionAh writes PBE1O–PBE6O and TBEO.
			dT734EO=calculoDeduccionAh(dAHUO, dIEAHUO);
		}

		// Restores the declaration active at entry.
		FuncionesRenta.irDeclaracion(piActivo);
	}	
	
	
	// Cociente entre (CIEEST+CIEAUT) y (CINTEST+CINTAUT) de la declaracion activa
	public static double calculoPCE(){
		// Returns (CIEEST+CIEAUT)/(CINTEST+CINTAUT) of the active declaration, or 0 when the
		// denominator is 0; for example 800/4000 gives 0.2.
		Declarantes piActivo = null;
		try{piActivo = FuncionesRenta.cualDeclaracion();}catch(Exception e){AEATLogger.getLogger().fatal(e);}
		FuncionesRenta.irDeclaracion(piActivo);
		double cieest=0.0, cieaut=0.0, cintest=0.0, cintaut=0.0, cliqest=0.0, cliqaut=0.0;
		cieest = cieest + obtenerValorPartidaDob("CIEEST");
		cieaut =cieaut + obtenerValorPartidaDob("CIEAUT");
		cintest = cintest + obtenerValorPartidaDob("CINTEST");
		cintaut = cintaut + obtenerValorPartidaDob("CINTAUT");
		cliqest = cliqest + obtenerValorPartidaDob("CLIQEST");
		cliqaut = cliqaut + obtenerValorPartidaDob("CLIQAUT");
			
		double pce = 0.0;
		if ((cintest+cintaut) != 0.0)
			pce = (cieest+cieaut)/(cintest+cintaut);
		return pce;
	}

	/**
	 * <p>Description: Calculo de la deduccion de la base del ahorro.</p>
	 * <ul>
	 * <li><i>calculoDeduccionAh</i></li>
	 * <li><b>Interfaz:</b> double calculoDeduccionAh(double[] vrbe, double ie[]) </li>
	 * <li><b>Entradas:</b> vrbe1,vrbe2,vrbe3,vrbe4,vrbe5,vrbe6</li>
	 * <li><b>Salidas:</b> PBE1D,PBE2D,PBE3D,PBE1C,PBE2C,PBE3C,PBE1O,PBE2O,PBE3O,PBE4O,PBE5O,PBE6O
	 * <ul></ul>
	 * </li>
	 * </ul>
	 * 
	 */
	public static double calculoDeduccionAh(double[] vrbe, double ie[]){
		// IAH = CLIQ × PCE / BLAHOJ, truncated to 4 places. Each slot's share PBE = VRBE × BLAHOJ
		// / (SUMAGA + calculoRCMBA()), capped at BLAHOJ, adds min(PBE × IAH, IE), and the total is
		// capped at CLIQ × PCE. Example: BLAHOJ 5000, divisor 10000 and VRBE 2000 give PBE 1000.
		// CLIQ 3000 and PCE 0.2 give IAH 0.12, so 120 is weighed against IE 100 and 100 is added.
		Declarantes piActivo = null;
		try{piActivo = FuncionesRenta.cualDeclaracion();}catch(Exception e){AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(piActivo);
		double TMBR = 0.0;
		double MBR = 0.0;
		double auxPBE = 0.0;
		double STBE = 0.0;
		double CLIQ = 0.0;
		double TBE = 0.0;

		TMBR = CalculosRenta.calculoRCMBA();
		MBR = obtenerValorPartidaDob("BLAHOJ");

		double PCE = 0.0;
		double IAH = 0.0;
		double CIE = 0.0;
		double CINT = 0.0;

		CIE = obtenerValorPartidaDob("CIEEST")+obtenerValorPartidaDob("CIEAUT");
		CINT = obtenerValorPartidaDob("CINTEST")+obtenerValorPartidaDob("CINTAUT");
		// With CINT equal to 0, PCE, CLIQ and IAH stay 0, and the result is 0.
		if (CINT != 0) {
			PCE = CIE/CINT;		
			CLIQ = limitarI(obtenerValorPartidaDob("CLIQEST")+obtenerValorPartidaDob("CLIQAUT"),0);
			if(MBR == 0)
				IAH = 0.0;
			else
				IAH = CalculosRenta.trunca(CLIQ*PCE/MBR,4);
		}
		
		auxPBE = obtenerValorPartidaDob("SUMAGA") + TMBR;
		for(int j=0; j<6 ; j++){
			double PBE;
			if(auxPBE <=0)
				PBE = 0.0;
			else
				PBE = limitarS(CalculosRenta.redondea(vrbe[j]*MBR/auxPBE,2),MBR);

			// Conyuge slots 3–5 are written as PBE1C–PBE3C (j−2).
			if(piActivo.equals(Declarantes.Declarante) && j<3)
				motor.establecerPartida("PBE" + (j+1) + "D", ""+PBE);
			if(piActivo.equals(Declarantes.Conyuge) && j>=3)
				motor.establecerPartida("PBE" + (j-2) + "C", ""+PBE);
			if(piActivo.equals(Declarantes.UnidadFamiliar))
				motor.establecerPartida("PBE" + (j+1) + "O", ""+PBE);

			TBE = 0.0;	

			double IEAUX = 0.0;
			// The comparison uses the unrounded product; only an accepted product is rounded.
			if(PBE*IAH>ie[j])
				IEAUX = ie[j];
			else
				IEAUX = CalculosRenta.redondea(PBE*IAH,2);

			STBE +=IEAUX;
		}

		// The TBE fields receive IAH × 100.
		escribirTBE(piActivo,motor,IAH);

		STBE = (STBE > CalculosRenta.redondea(CLIQ*PCE,2)) ? (CalculosRenta.redondea(CLIQ*PCE,2)) : (STBE);
		
		return STBE;
	}


    /**
     * Computes T756/T757 and the per-child MESES, COT, DED and PERSONAS fields for the Declarante,
     * the Conyuge and, in joint mode, UnidadFamiliar. It rebuilds the child arrays, then runs up
     * to three passes with the same month counting. The Declarante pass runs only if the Conyuge's
     * T756 is 0, and the Conyuge pass only if the Declarante's T756, possibly just written, is 0.
     * Counted children take six numbered slots in turn, and unused slots are zeroed. The
     * declaration active at entry is restored.
     */
    public static String maternidad() {
        Declarantes declarante = null;
        try {
            declarante = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        FuncionesRenta.irDeclaracion(declarante);
        double hijo = 0;
        double hijoc = 0;
        int contador;

        // Must run first, because every condition and date below reads the static arrays and ind
        // that it fills.
        CalculosN.calculosPreviosMaternidad();
        double Dduc = 0;
        double DeduccionConyuge = 0;

        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            // Read before the Declarante pass decides whether to run.
            DeduccionConyuge = CalculosN.obtenerValorPartidaDob("T756");
        }
        // Sized to ind; the joint pass reuses these arrays when no individual pass has replaced
        // them.
        int[] hij = new int[ind];
        boolean[] bhij = new boolean[ind];

        double sumaDeducciones = 0D;
        int mesIni = 0, mesFin = 0, anyoFin = 0, anyoInicio = 0, mesInicio = 0;

        int meses = 0;
        String cadValor = "";
        String sAux = "";

        FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // The Declarante pass runs only when the Conyuge has no T756.
        if (DeduccionConyuge == 0) {
            sumaDeducciones = 0;
            boolean[] bEntra = new boolean[ind];
            boolean[] bEntra2 = new boolean[ind];
            boolean bControl = false;

            boolean[] bDuc = new boolean[ind];
            for (int m = 0; m < ind; m++) {
                bDuc[m] = false;
            }

            IMotor aux = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            for (int k = 0; k < ind; k++) {
                // A child counts when condicionCalcularMat accepts it with the birth-year test and
                // the Declarante's VINCU letters.
                bControl = condicionCalcularMat(condicion2007(k), condicionVincuD(k), k);

                if (bControl) {
                    bEntra[k] = true;
                    // DEVOL "false" lets the real values be written; otherwise the slot still
                    // counts but gets zeros.
                    if (sDECOM[k].equalsIgnoreCase("false")) {
                        bEntra2[k] = true;
                    }
                    bDuc[k] = true;
                }
                bControl = false;
            }

            int[] int_mterPYMDUC = new int[ind];
            boolean[] bmterPYMDUC = new boolean[ind];

            // Obtencion Personas y Meses Duplicidad
            for (int i = 0; i < ind; i++) {
                // PERSONASnT756 gives a divisor per slot; 0 is treated as 1 so the deduction is
                // never divided by zero.
                if (i < 6) {
                    bmterPYMDUC[i] = false;
                    int_mterPYMDUC[i] = CalculosN.obtenerValorPartidaInt("PERSONAS" + (i + 1) + "T756");
                    if (int_mterPYMDUC[i] == 0) {
                        int_mterPYMDUC[i] = 1;
                    } else {
                        bmterPYMDUC[i] = true;
                    }
                }
            }

            hij = new int[ind];
            bhij = new boolean[ind];
            int h = 1;

            // Obtencion Personas y Meses Calculos
            for (int h2 = 0; h2 < ind; h2++) {
                // hij and bhij are filled in counted-child order, up to six; the joint pass reuses
                // them.
                if (bDuc[h2]) {
                    bhij[h - 1] = false;
                    if (h <= 6) {
                        hij[h - 1] = CalculosN.obtenerValorPartidaInt("PERSONAS" + h + "T756");
                        if (hij[h - 1] == 0) {
                            hij[h - 1] = 1;
                        } else {
                            bhij[h - 1] = true;
                        }
                        h++;
                    }
                }
            }

            // Recorrido con declaracion del declarante
            int contador2 = 0;
            for (int k = 0; k < ind; k++) {

                if (bDuc[k]) {
                    contador2++;

                    if (bEntra[k]) {
                        mesIni = 0;
                        mesFin = 0;

                        if (anyoAdop[k] == 0) {
                            anyoInicio = anyoNac[k];
                            mesInicio = mesNac[k];
                        } else {
                            anyoInicio = anyoAdop[k];
                            mesInicio = mesAdop[k];
                        }
                        // The start is moved to month 1 of 2010 when it falls in an earlier year.
                        if (anyoInicio < 2010) {
                            anyoInicio = 2010;
                            mesInicio = 1;
                        }

                        String sFechaInicio = "";

                        if (anyoAdop[k] == 0) {
                            sFechaInicio = sFNAC[k];
                            // The end is the same day and month three years later, built from the
                            // first six characters of the original date plus the new year.
                            anyoFin = anyoNac[k] + 3;
                            mesIni = mesNac[k];
                            mesFin = mesNac[k];
                        } else {
                            sFechaInicio = sFADOP[k];
                            anyoFin = anyoAdop[k] + 3;
                            mesIni = mesAdop[k];
                            mesFin = mesAdop[k];
                        }
                        sFechaInicio = sFechaInicio.substring(0, 6);
                        sFechaInicio = sFechaInicio + anyoFin;

                        if (FuncionesRenta.esBisiesto(anyoFin)) {
                            int dia1 = Integer.parseInt(sFechaInicio.substring(0, 2));
                            if (mesIni == 2 && dia1 == 29) {
                                sFechaInicio.replaceFirst("9", "8");
                            }
                        }
                        // The person's DECFAL and the child's FALLH can replace the end year and
                        // month; which one applies depends on comparaFechas returning 1.
                        String auxDecFal1 = aux.obtenerPartidaString("DECFAL");
                        if (auxDecFal1 != null && !auxDecFal1.equals("")) {
                            if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                                if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal1) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin

                                    sAux = auxDecFal1;
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));

                                    if (FuncionesRenta.comparaFechas(auxDecFal1, sFALLH[k]) == 1) {
                                        // Rellenamos las variables de anyoFin y mesFin
                                        sAux = sFALLH[k];
                                        anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                        mesFin = Integer.parseInt(sAux.substring(3, 5));
                                    }
                                } else if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = sFALLH[k];
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal1) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = auxDecFal1;
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                            }
                        } else if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                            if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = sFALLH[k];
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                            }
                        } else if (anyoFin > 2010) {
                            sFechaInicio = "01/01/2011";
                            mesFin = 1;
                            anyoFin = 2011;
                        }
                        String[] sMESES = new String[12];
                        int[] int_MESES = new int[12];
                        double[] d_COT = new double[12];
                        // With MAYT756 "true", each month's cap is 100; otherwise it is that
                        // month's COTImT756.
                        String auxSino1 = aux.obtenerPartidaString("MAYT756");

                        double importe2 = 0;
                        double auxiliar1 = 0;

                        int importePyM = 0;
                        int limite = 0;

                        // Months from mesInicio to mesFin − 1 are counted, and a result of 0 means
                        // December when the years differ. Example: start month 4 and an end moved
                        // to month 1 of the next year give months 4–12, that is 9 months.
                        limite = mesFin;
                        --limite;
                        if ((limite == 0) && (anyoInicio != anyoFin)) {
                            limite = 12;
                        }

                        // Reads MESmT756 and COTImT756 for m = 1..12 from the person's
                        // declaration.
                        for (int m = 1; m < 13; m++) {
                            sMESES[m - 1] = aux.obtenerPartidaString("MES" + m + "T756");

                            // Only months flagged "true" inside that range count.
                            if (sMESES[m - 1].equalsIgnoreCase("true")) {
                                if (m >= mesInicio && m <= limite) {
                                    int_MESES[m - 1] = 1;
                                } else {
                                    int_MESES[m - 1] = 0;
                                }
                            } else {
                                int_MESES[m - 1] = 0;
                            }

                            importePyM = importePyM + int_MESES[m - 1];

                            // Obtencion de la cotizacion y la Base maxima
                            if (auxSino1.equalsIgnoreCase("true")) {
                                d_COT[m - 1] = 100;
                            } else {

                                d_COT[m - 1] = CalculosN.obtenerValorPartidaDob("COTI" + m + "T756");
                            }
                            importe2 = importe2 + CalculosRenta.redondea(d_COT[m - 1] * int_MESES[m - 1], 2);
                            auxiliar1 = auxiliar1 + CalculosRenta.redondea(100 * int_MESES[m - 1], 2);

                        }
                        // Dduc = min(100 × months / persons, sum of monthly caps). Example: 12
                        // months at COTI 80 each with persons 1 give min(1200, 960) = 960; with
                        // persons 2 the result is 600.
                        if (contador2 < 7) {
                            // The divisor is indexed by the child's counted order, not by its
                            // array position.
                            Dduc = auxiliar1 / int_mterPYMDUC[contador2 - 1];
                            Dduc = limitarS(Dduc, importe2);

                            meses = importePyM;
                            cadValor = "MESES" + contador2 + "T756";
                            if (bEntra2[k]) {
                                aux.partidaModificada(cadValor, "" + meses);
                            } else {
                                aux.partidaModificada(cadValor, "" + 0);
                            }

                            cadValor = "COT" + contador2 + "T756";
                            // Under MAYT756 "true" the COT field is written as 0 either way.
                            if (auxSino1.equalsIgnoreCase("true")) {
                                if (bEntra2[k]) {
                                    aux.establecerPartida(cadValor, "" + 0);
                                } else {
                                    aux.establecerPartida(cadValor, "" + 0);
                                }
                            } else {
                                if (bEntra2[k]) {
                                    aux.establecerPartida(cadValor, "" + importe2);
                                } else {
                                    aux.establecerPartida(cadValor, "" + 0);
                                }
                            }

                            cadValor = "DED" + contador2 + "T756";
                            if (bEntra2[k]) {
                                aux.establecerPartida(cadValor, "" + Dduc);
                            } else {
                                aux.establecerPartida(cadValor, "" + 0);
                            }

                            // Guardamos las total de las Deducciones por maternidad
                            if (bEntra2[k]) {
                                // Only children written with real values add to T756.
                                sumaDeducciones = sumaDeducciones + Dduc;
                            } else {
                                sumaDeducciones = sumaDeducciones + 0;
                            }
                        }
                    } else {
                        if (contador2 < 7) {
                            cadValor = "MESES" + contador2 + "T756";
                            aux.partidaModificada(cadValor, "" + 0);
                            cadValor = "COT" + contador2 + "T756";
                            aux.establecerPartida(cadValor, "" + 0);
                            cadValor = "DED" + contador2 + "T756";
                            aux.establecerPartida(cadValor, "" + 0);
                        }
                    }
                }
            }
            // Clears the unused slots up to 6, including their PERSONAS field.
            for (contador = contador2 + 1; contador <= 6; contador++) {

                cadValor = "MESES" + contador + "T756";
                aux.partidaModificada(cadValor, "" + 0);
                cadValor = "COT" + contador + "T756";
                aux.establecerPartida(cadValor, "" + 0);
                cadValor = "DED" + contador + "T756";
                aux.establecerPartida(cadValor, "" + 0);
                cadValor = "PERSONAS" + contador + "T756";
                aux.establecerPartida(cadValor, "" + 0);
            }

            Dduc = sumaDeducciones;

            // ABONOT756 is copied to T757, and to the unit in joint mode.
            double d_datoPyM1 = CalculosN.obtenerValorPartidaDob("ABONOT756");
            cadValor = "T756";
            aux.establecerPartida(cadValor, "" + Dduc);
            cadValor = "T757";
            aux.establecerPartida(cadValor, "" + d_datoPyM1);

            if (Irpf2010.isBConjunta()) {
                aux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                aux.establecerPartida("ABONOT756", "" + d_datoPyM1);
            }
        }

        // Re-reads the Declarante's T756, which the pass above may have just written; a non-zero
        // value skips the Conyuge pass.
        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            DeduccionConyuge = CalculosN.obtenerValorPartidaDob("T756");
            IMotor auxConyuge = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            if (DeduccionConyuge == 0) {
                sumaDeducciones = 0;
                boolean[] bEntra = new boolean[ind];
                boolean[] bEntra2 = new boolean[ind];
                boolean bControl = false;
                boolean[] bDuc = new boolean[ind];
                for (int m = 0; m < ind; m++) {
                    bDuc[m] = false;
                }

                for (int k = 0; k < ind; k++) {
                    bControl = false;
                    // Same pass as above, with the Conyuge's VINCU letters (A, C or E) and the
                    // Conyuge's DECFAL, MAYT756, MES and COTI fields.
                    bControl = condicionCalcularMat(condicion2007(k), condicionVincuC(k), k);
                    if (bControl) {
                        bEntra[k] = true;
                        if (sDECOM[k].equalsIgnoreCase("false")) {
                            bEntra2[k] = true;
                        }
                        bDuc[k] = true;
                    }
                    bControl = false;
                }
                int[] int_mterPYMDUC = new int[ind];
                boolean[] bmterPYMDUC = new boolean[ind];
                // Obtencion Personas y Meses Duplicidad
                for (int i = 0; i < ind; i++) {
                    if (i < 6) {
                        bmterPYMDUC[i] = false;
                        int_mterPYMDUC[i] = CalculosN.obtenerValorPartidaInt("PERSONAS" + (i + 1) + "T756");
                        if (int_mterPYMDUC[i] == 0) {
                            int_mterPYMDUC[i] = 1;
                        } else {
                            bmterPYMDUC[i] = true;
                        }
                    }
                }
                hij = new int[ind];
                bhij = new boolean[ind];
                int h = 1;
                // Obtencion Personas y Meses Calculos
                for (int h2 = 0; h2 < ind; h2++) {
                    if (bDuc[h2]) {
                        bhij[h - 1] = false;
                        if (h <= 6) {
                            hij[h - 1] = CalculosN.obtenerValorPartidaInt("PERSONAS" + h + "T756");
                            if (hij[h - 1] == 0) {
                                hij[h - 1] = 1;
                            } else {
                                bhij[h - 1] = true;
                            }
                            h++;
                        }
                    }
                }
                // Recorrido con declaracion del conyuge
                int contador2 = 0;
                for (int k = 0; k < ind; k++) {

                    if (bDuc[k]) {
                        contador2++;
                        if (bEntra[k]) {
                            mesIni = 0;
                            mesFin = 0;
                            if (anyoAdop[k] == 0) {
                                anyoInicio = anyoNac[k];
                                mesInicio = mesNac[k];
                            } else {
                                anyoInicio = anyoAdop[k];
                                mesInicio = mesAdop[k];
                            }
                            if (anyoInicio < 2010) {
                                anyoInicio = 2010;
                                mesInicio = 1;
                            }
                            String sFechaInicio = "";
                            if (anyoAdop[k] == 0) {
                                sFechaInicio = sFNAC[k];
                                anyoFin = anyoNac[k] + 3;
                                mesIni = mesNac[k];
                                mesFin = mesNac[k];
                            } else {
                                sFechaInicio = sFADOP[k];
                                anyoFin = anyoAdop[k] + 3;
                                mesIni = mesAdop[k];
                                mesFin = mesAdop[k];
                            }
                            sFechaInicio = sFechaInicio.substring(0, 6);
                            sFechaInicio = sFechaInicio + anyoFin;
                            if (FuncionesRenta.esBisiesto(anyoFin)) {
                                int dia1 = Integer.parseInt(sFechaInicio.substring(0, 2));
                                if (mesIni == 2 && dia1 == 29) {
                                    sFechaInicio.replaceFirst("9", "8");
                                }
                            }
                            String auxDecFal2 = auxConyuge.obtenerPartidaString("DECFAL");
                            if (auxDecFal2 != null && !auxDecFal2.equals("")) {
                                if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                                    if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal2) == 1) {
                                        // Rellenamos las variables de anyoFin y mesFin

                                        sAux = auxDecFal2;
                                        anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                        mesFin = Integer.parseInt(sAux.substring(3, 5));

                                        if (FuncionesRenta.comparaFechas(auxDecFal2, sFALLH[k]) == 1) {
                                            // Rellenamos las variables de anyoFin y mesFin
                                            sAux = sFALLH[k];
                                            anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                            mesFin = Integer.parseInt(sAux.substring(3, 5));
                                        }
                                    } else if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                        // Rellenamos las variables de anyoFin y mesFin
                                        sAux = sFALLH[k];
                                        anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                        mesFin = Integer.parseInt(sAux.substring(3, 5));
                                    }
                                } else if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal2) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = auxDecFal2;
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                                if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = sFALLH[k];
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if (anyoFin > 2010) {
                                sFechaInicio = "01/01/2011";
                                mesFin = 1;
                                anyoFin = 2011;
                            }
                            String[] sMESES = new String[12];
                            int[] int_MESES = new int[12];
                            double[] d_COT = new double[12];
                            String auxSino2 = auxConyuge.obtenerPartidaString("MAYT756");
                            double importe2 = 0;
                            double auxiliar1 = 0;
                            int importePyM = 0;

                            int limite = 0;
                            limite = mesFin;
                            --limite;
                            if ((limite == 0) && (anyoInicio != anyoFin)) {
                                limite = 12;
                            }

                            for (int m = 1; m < 13; m++) {

                                sMESES[m - 1] = auxConyuge.obtenerPartidaString("MES" + m + "T756");
                                if (sMESES[m - 1].equalsIgnoreCase("true")) {
                                    if (m >= mesInicio && m <= limite) {
                                        int_MESES[m - 1] = 1;
                                    } else {
                                        int_MESES[m - 1] = 0;
                                    }
                                } else {
                                    int_MESES[m - 1] = 0;
                                }
                                importePyM = importePyM + int_MESES[m - 1];
                                if (auxSino2.equalsIgnoreCase("true")) {
                                    d_COT[m - 1] = 100;
                                } else {
                                    d_COT[m - 1] = CalculosN.obtenerValorPartidaDob("COTI" + m + "T756");
                                }
                                importe2 = importe2 + CalculosRenta.redondea(d_COT[m - 1] * int_MESES[m - 1], 2);
                                auxiliar1 = auxiliar1 + CalculosRenta.redondea(100 * int_MESES[m - 1], 2);

                            }
                            if (contador2 < 7) {
                                Dduc = auxiliar1 / int_mterPYMDUC[contador2 - 1];
                                Dduc = limitarS(Dduc, importe2);
                                // Datos a Imprimir
                                meses = importePyM;
                                cadValor = "MESES" + contador2 + "T756";
                                if (bEntra2[k]) {
                                    auxConyuge.partidaModificada(cadValor, "" + meses);
                                } else {
                                    auxConyuge.partidaModificada(cadValor, "" + 0);
                                }
                                cadValor = "COT" + contador2 + "T756";
                                if (auxSino2.equalsIgnoreCase("true")) {
                                    if (bEntra2[k]) {
                                        auxConyuge.establecerPartida(cadValor, "" + 0);
                                    } else {
                                        auxConyuge.establecerPartida(cadValor, "" + 0);
                                    }
                                } else {
                                    if (bEntra2[k]) {
                                        auxConyuge.establecerPartida(cadValor, "" + importe2);
                                    } else {
                                        auxConyuge.establecerPartida(cadValor, "" + 0);
                                    }
                                }
                                cadValor = "DED" + contador2 + "T756";
                                if (bEntra2[k]) {
                                    auxConyuge.establecerPartida(cadValor, "" + Dduc);
                                } else {
                                    auxConyuge.establecerPartida(cadValor, "" + 0);
                                }

                                // Guardamos las total de las Deducciones por maternidad
                                if (bEntra2[k]) {
                                    sumaDeducciones = sumaDeducciones + Dduc;
                                } else {
                                    sumaDeducciones = sumaDeducciones + 0;
                                }
                            }
                        } else {
                            if (contador2 < 7) {
                                cadValor = "MESES" + contador2 + "T756";
                                auxConyuge.partidaModificada(cadValor, "" + 0);
                                cadValor = "COT" + contador2 + "T756";
                                auxConyuge.establecerPartida(cadValor, "" + 0);
                                cadValor = "DED" + contador2 + "T756";
                                auxConyuge.establecerPartida(cadValor, "" + 0);
                            }
                        }
                    }
                }
                for (contador = contador2 + 1; contador <= 6; contador++) {
                    cadValor = "MESES" + contador + "T756";
                    auxConyuge.partidaModificada(cadValor, "" + 0);
                    cadValor = "COT" + contador + "T756";
                    auxConyuge.establecerPartida(cadValor, "" + 0);
                    cadValor = "DED" + contador + "T756";
                    auxConyuge.establecerPartida(cadValor, "" + 0);
                    cadValor = "PERSONAS" + contador + "T756";
                    auxConyuge.establecerPartida(cadValor, "" + 0);
                }
                Dduc = sumaDeducciones;
                // Datos a Imprimir
                double d_datoPyM2 = CalculosN.obtenerValorPartidaDob("ABONOT756");
                cadValor = "T756";
                auxConyuge.establecerPartida(cadValor, "" + Dduc);
                cadValor = "T757";
                auxConyuge.establecerPartida(cadValor, "" + d_datoPyM2);
                if (Irpf2010.isBConjunta()) {
                    FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar)
                            .establecerPartida("ABONOT756", "" + d_datoPyM2);
                }
            }
        }
        // Joint pass: it uses the fields of whichever person mirarTitularConDatos finds with data
        // (the Declarante when neither has any) and writes everything to UnidadFamiliar. There is
        // no DEVOL test.
        if (Irpf2010.isBConjunta()) {
            sumaDeducciones = 0;
            boolean bDom2007, bVincu2009;
            boolean[] bEntra = new boolean[ind];
            boolean bControl = false;

            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // 1 for the Declarante, 2 for the Conyuge, 0 when neither has T756, T757, MAYT756,
            // PERSONAS, MES or COT data.
            int PersonasUD = CalculosN.mirarTitularConDatos();

            if (PersonasUD == 2) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            } else {
                FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            }

            for (int k = 0; k < ind; k++) {
                bDom2007 = condicion2007(k);
                if (PersonasUD == 1) {
                    bVincu2009 = condicionVincuD(k);
                } else if (PersonasUD == 2) {
                    bVincu2009 = condicionVincuC(k);
                } else {
                    // With PersonasUD 0, every child passes the VINCU test.
                    bVincu2009 = true;
                }
                bControl = condicionCalcularMat(bDom2007, bVincu2009, k);

                if (bControl) {
                    bEntra[k] = true;
                }

                bControl = false;
            }

            // The PERSONAS divisors come from the last individual pass that ran; zero entries
            // become 1 before use.
            int[] int_mterPYM = hij;
            boolean[] bmterPYM = bhij;
            IMotor auxUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            contador = 0;
            // Recorrido con declaracion del titular con datos
            for (int k = 0; k < ind; k++) {

                // Every accepted child is written with its real values.
                if (bEntra[k]) {
                    // Condicion Persona: la casilla del hijo es la de su orden entre los que
                    // cuentan (contador), la que divide abajo, no la de su registro
                    if (int_mterPYM[contador] == 0) {
                        int_mterPYM[contador] = 1;
                    }
                    // The titular is re-activated for each child, because the previous iteration
                    // ended on UnidadFamiliar.
                    IMotor auxTitular;
                    if (PersonasUD == 2) {
                        auxTitular = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                    } else {
                        auxTitular = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                    }
                    // Control. Obtener fecha nacimiento
                    contador++;
                    mesIni = 0;
                    mesFin = 0;
                    if (anyoAdop[k] == 0) {
                        anyoInicio = anyoNac[k];
                        mesInicio = mesNac[k];
                    } else {
                        anyoInicio = anyoAdop[k];
                        mesInicio = mesAdop[k];
                    }
                    if (anyoInicio < 2010) {
                        anyoInicio = 2010;
                        mesInicio = 1;
                    }
                    String sFechaInicio = "";
                    if (anyoAdop[k] == 0) {
                        sFechaInicio = sFNAC[k];
                        anyoFin = anyoNac[k] + 3;
                        mesIni = mesNac[k];
                        mesFin = mesNac[k];
                    } else {
                        sFechaInicio = sFADOP[k];
                        anyoFin = anyoAdop[k] + 3;
                        mesIni = mesAdop[k];
                        mesFin = mesAdop[k];
                    }
                    sFechaInicio = sFechaInicio.substring(0, 6);
                    sFechaInicio = sFechaInicio + anyoFin;
                    if (FuncionesRenta.esBisiesto(anyoFin)) {
                        int dia2 = Integer.parseInt(sFechaInicio.substring(0, 2));
                        if (mesIni == 2 && dia2 == 29) {
                            sFechaInicio.replaceFirst("9", "8");
                        }
                    }
                    String auxDecFal3 = auxTitular.obtenerPartidaString("DECFAL");
                    if (auxDecFal3 != null && !auxDecFal3.equals("")) {
                        if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                            if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal3) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = auxDecFal3;
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                                if (FuncionesRenta.comparaFechas(auxDecFal3, sFALLH[k]) == 1) {
                                    // Rellenamos las variables de anyoFin y mesFin
                                    sAux = sFALLH[k];
                                    anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                    mesFin = Integer.parseInt(sAux.substring(3, 5));
                                }
                            } else if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                                // Rellenamos las variables de anyoFin y mesFin
                                sAux = sFALLH[k];
                                anyoFin = Integer.parseInt(sAux.substring(6, 10));
                                mesFin = Integer.parseInt(sAux.substring(3, 5));
                            }
                        } else if (FuncionesRenta.comparaFechas(sFechaInicio, auxDecFal3) == 1) {
                            // Rellenamos las variables de anyoFin y mesFin
                            sAux = auxDecFal3;
                            anyoFin = Integer.parseInt(sAux.substring(6, 10));
                            mesFin = Integer.parseInt(sAux.substring(3, 5));
                        }
                        // Comprobar Cadena fecha de Fallecimiento
                    } else if ((sFALLH[k] != null) && (!sFALLH[k].equals(""))) {
                        if (FuncionesRenta.comparaFechas(sFechaInicio, sFALLH[k]) == 1) {
                            // Rellenamos las variables de anyoFin y mesFin
                            sAux = sFALLH[k];
                            anyoFin = Integer.parseInt(sAux.substring(6, 10));
                            mesFin = Integer.parseInt(sAux.substring(3, 5));
                        }
                    } else if (anyoFin > 2010) {
                        sFechaInicio = "01/01/2011";
                        mesFin = 1;
                        anyoFin = 2011;
                    }
                    String[] sMESES = new String[12];
                    int[] int_MESES = new int[12];
                    double[] d_COT = new double[12];
                    String auxSino3 = auxTitular.obtenerPartidaString("MAYT756");
                    double importe2 = 0;
                    double auxiliar1 = 0;
                    int importePyM = 0;

                    int limite = 0;

                    limite = mesFin;
                    --limite;
                    if ((limite == 0) && (anyoInicio != anyoFin)) {
                        limite = 12;
                    }

                    for (int m = 1; m < 13; m++) {
                        sMESES[m - 1] = auxTitular.obtenerPartidaString("MES" + m + "T756");
                        if (sMESES[m - 1].equalsIgnoreCase("true")) {
                            if (m >= mesInicio && m <= limite) {
                                int_MESES[m - 1] = 1;
                            } else {
                                int_MESES[m - 1] = 0;
                            }
                        } else {
                            int_MESES[m - 1] = 0;
                        }
                        importePyM = importePyM + int_MESES[m - 1];
                        // Obtencion de la cotizacion y la Base maxima
                        if (auxSino3.equalsIgnoreCase("true")) {
                            d_COT[m - 1] = 100;
                        } else {
                            d_COT[m - 1] = CalculosN.obtenerValorPartidaDob("COTI" + m + "T756");
                        }
                        importe2 = importe2 + CalculosRenta.redondea(d_COT[m - 1] * int_MESES[m - 1], 2);
                        auxiliar1 = auxiliar1 + CalculosRenta.redondea(100 * int_MESES[m - 1], 2);

                    }
                    // Outputs of the joint pass go to UnidadFamiliar.
                    auxUnidadFamiliar = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                    if (contador < 7) {
                        Dduc = auxiliar1 / int_mterPYM[contador - 1];
                        Dduc = limitarS(Dduc, importe2);
                        // Datos a Imprimir
                        meses = importePyM;
                        cadValor = "MESES" + contador + "T756";
                        auxUnidadFamiliar.partidaModificada(cadValor, "" + meses);
                        cadValor = "COT" + contador + "T756";
                        if (auxSino3.equalsIgnoreCase("true")) {
                            auxUnidadFamiliar.partidaModificada(cadValor, "" + 0);
                        } else {
                            auxUnidadFamiliar.partidaModificada(cadValor, "" + importe2);
                        }
                        cadValor = "DED" + contador + "T756";
                        auxUnidadFamiliar.partidaModificada(cadValor, "" + Dduc);
                        cadValor = "PERSONAS" + contador + "T756";
                        // PERSONAS is written as the divisor when it is above 1, as 1 when the
                        // individual pass read a non-zero value, and as 0 otherwise.
                        if (int_mterPYM[contador - 1] > 1) {
                            auxUnidadFamiliar.establecerPartida(cadValor, "" + int_mterPYM[contador - 1]);
                        } else {
                            if (bmterPYM[contador - 1]) {
                                auxUnidadFamiliar.establecerPartida(cadValor, "" + 1);
                            } else {
                                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
                            }
                        }
                        // Guardamos las total de las Deducciones por maternidad
                        sumaDeducciones = sumaDeducciones + Dduc;
                    }
                }
            }
            // Zeroes the unit slots after the last counted child.
            for (int k1_PyM = contador + 1; k1_PyM <= 6; k1_PyM++) {
                cadValor = "MESES" + k1_PyM + "T756";
                auxUnidadFamiliar.partidaModificada(cadValor, "" + 0);
                cadValor = "COT" + k1_PyM + "T756";
                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
                cadValor = "DED" + k1_PyM + "T756";
                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
                cadValor = "PERSONAS" + k1_PyM + "T756";
                auxUnidadFamiliar.establecerPartida(cadValor, "" + 0);
            }
            Dduc = sumaDeducciones;
            // Read while UnidadFamiliar is active, so the unit's ABONOT756, copied there by an
            // individual pass, is used.
            double d_datoPyM3 = CalculosN.obtenerValorPartidaDob("ABONOT756");
            cadValor = "T756";
            auxUnidadFamiliar.establecerPartida(cadValor, "" + Dduc);
            cadValor = "T757";
            auxUnidadFamiliar.establecerPartida(cadValor, "" + d_datoPyM3);
        }
        // Restores the declaration active at entry.
        FuncionesRenta.irDeclaracion(declarante);
        return "true";
    }


	/**
	 * Devuelve 1 si el Declarante tiene datos en T756, T757 y partidas
	 * relacionadas, 2 si los tiene el Conyuge y 0 si no los tiene ninguno.
	 * 
	 */
	public static int mirarTitularConDatos() {
		// Checks the Declarante first and returns 1 on its first non-zero or "true" field; the
		// Conyuge is examined only when the Declarante has none. It ends with the last checked
		// declaration active and does not restore the earlier one.
		int iRetorno = 0;
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		// miramos si hay datos del Declarante
		if (obtenerValorPartidaDob("T756") != 0) {
			iRetorno = 1;
		}
		if (iRetorno != 1) {
			if (obtenerValorPartidaDob("T757") != 0) {
				iRetorno = 1;
			}
			if (iRetorno != 1) {
				if (irDeclaracion.obtenerPartidaString("MAYT756").equals("true")) {
					iRetorno = 1;
				}
				if (iRetorno != 1) {
					for (int i = 1; i <= 6; i++) {
						if (obtenerValorPartidaInt("PERSONAS" + i + "T756") != 0) {
							iRetorno = 1;
						}
						if (irDeclaracion.obtenerPartidaString("MES" + i + "T756").equals("true")) {
							iRetorno = 1;
						}
						if (obtenerValorPartidaDob("COT" + i + "T756") != 0) {
							iRetorno = 1;
						}
					}
					if (iRetorno != 1) {
						IMotor irDeclaracionC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
						// miramos si hay datos del Conyuge
						if (obtenerValorPartidaDob("T756") != 0) {
							iRetorno = 2;
						}
						if (iRetorno == 0) {
							if (obtenerValorPartidaDob("T757") != 0) {
								iRetorno = 2;
							}
							if (iRetorno == 0) {
								if (irDeclaracionC.obtenerPartidaString("MAYT756").equals("true")) {
									iRetorno = 2;
								}
								if (iRetorno == 0) {
									for (int i = 1; i <= 6; i++) {
										if (obtenerValorPartidaInt("PERSONAS" + i + "T756") != 0) {
											iRetorno = 2;
										}
										if (irDeclaracionC.obtenerPartidaString("MES" + i + "T756").equals("true")) {
											iRetorno = 2;
										}
										if (obtenerValorPartidaDob("COT" + i + "T756") != 0) {
											iRetorno = 2;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return iRetorno;
	}

	/**
	 * Recomputes CALCULO1, ITCI and T739 for the active member with the same rules as
	 * calculaNSegundaParte. The two-bracket quota on RCT1+RSEG1 is reduced by the quota increase
	 * from adding RCT1+RED21−RED11 to BLGGRAV, floored at 0. In joint mode it also sums those
	 * inputs over the present members and writes the O-suffixed results to UnidadFamiliar using
	 * the unit's code. The active declaration is restored at the end.
	 */
	public static void consuCoFi() {

		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(dec);

		// Community code of the active member, or CAOC for the unit, used for the autonomous
		// scale.
		int CCAADec = calculaCCAADec(dec);

		double sr204205 = obtenerValorPartidaDob("T687");
		double srREDUC = obtenerValorPartidaDob("T688");
		double srPAT = obtenerValorPartidaDob("T682");
		double sGDed = obtenerValorPartidaDob("T689");
		double sCDED = obtenerValorPartidaDob("T690");

		double RCT1 = obtenerValorPartidaDob("RCT1");
		double RED11 = obtenerValorPartidaDob("RED11");
		double RSEG1 = obtenerValorPartidaDob("RSEG1");
		double RED21 = obtenerValorPartidaDob("RED21");
		double sRENDIM = RCT1 + RSEG1;
		double sBlibr = RCT1 + RED21 - RED11;
		double sRDOeco = RCT1 - RED11 + RED21;
		double limite1 = 6000;
		double sCuota = 0;
		// Example: RCT1+RSEG1 of 5000 gives 950; 8000 gives 1560.
		if (sRENDIM <= limite1) {
			sCuota = CalculosRenta.redondea(0.19 * sRENDIM, 2);
		} else {
			sCuota = CalculosRenta.redondea(1140 + 0.21 * (sRENDIM - limite1), 2);
		}

		sCuota = limitarI(sCuota, 0);

		double sBLGgRAV = obtenerValorPartidaDob("BLGGRAV");

		// BLGGRAV with RCT1+RED21−RED11 added.
		double sBLibrtotal = sBLGgRAV + sBlibr;

		double sItc = 0;
		double sCuotaIntegra0 = 0;
		double sCuotaIntegra = 0;
		double sCuotaAutonomica = 0;
		double sTipoAutonomico = 0;

		// A negative total, or an RCT1−RED11+RED21 that is not positive, gives no increase.
		if (sBLibrtotal >= 0) {
			if (sRDOeco <= 0) {
				sItc = 0;
			} else {
				sCuotaIntegra0 = CalculosRenta.redondea(cuotaIntegra(sBLibrtotal), 2);

				sCuotaAutonomica = CalculosRenta.redondea(cuotaIntegraAutonomica(sBLibrtotal, CCAADec), 2);

				double correc1;
				// When T687, T688 and T682 sum to 0, the stored T689/T690 quotas are the
				// reference; otherwise fresh quotas on BLGGRAV are used.
				if ((sr204205 + srREDUC + srPAT) == 0) {
					correc1 = sCuotaIntegra0 + sCuotaAutonomica - sGDed - sCDED;
				} else {
					correc1 = sCuotaIntegra0 + sCuotaAutonomica - CalculosRenta.redondea(cuotaIntegra(sBLGgRAV), 2) - CalculosRenta.redondea(cuotaIntegraAutonomica(sBLGgRAV, CCAADec), 2);
				}

				sItc = limitarI(correc1, 0);
			}
		} else {
			sItc = 0;
		}

		// Same floor at 0 as T739 in calculaNSegundaParte.
		double st739 = limitarI(sCuota - sItc, 0);

		// Results go under the active member's suffix; for UnidadFamiliar nothing is written at
		// this point.
		if (dec.equals(Declarantes.Declarante)) {
			irDeclaracion.establecerPartida("CALCULO1D", "" + sCuota);
			irDeclaracion.establecerPartida("ITCID", "" + sItc);
			irDeclaracion.establecerPartida("T739D", "" + st739);
		} else if (dec.equals(Declarantes.Conyuge)) {
			irDeclaracion.establecerPartida("CALCULO1C", "" + sCuota);
			irDeclaracion.establecerPartida("ITCIC", "" + sItc);
			irDeclaracion.establecerPartida("T739C", "" + st739);
		} else if (dec.equals(Declarantes.Hijo1)) {
			irDeclaracion.establecerPartida("CALCULO1H1", "" + sCuota);
			irDeclaracion.establecerPartida("ITCIH1", "" + sItc);
			irDeclaracion.establecerPartida("T739H1", "" + st739);
		} else if (dec.equals(Declarantes.Hijo2)) {
			irDeclaracion.establecerPartida("CALCULO1H2", "" + sCuota);
			irDeclaracion.establecerPartida("ITCIH2", "" + sItc);
			irDeclaracion.establecerPartida("T739H2", "" + st739);
		}

		// Tributacion conjunta: se suman los rendimientos de todos los miembros
		if (Irpf2010.isBConjunta()) {

			FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Switching to the unit and at once to the Declarante leaves the Declarante active for
			// the sums.
			FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			double RCT11 = obtenerValorPartidaDob("RCT1");
			double RED111 = obtenerValorPartidaDob("RED11");
			double RSEG11 = obtenerValorPartidaDob("RSEG1");
			double RED211 = obtenerValorPartidaDob("RED21");
			double sRENDIM1 = RCT11 + RSEG11;
			double sBlibr1 = RCT11 + RED211 - RED111;
			double sRDOeco1 = RCT11 - RED111 + RED211;

			double RCT111;
			double RED1111;
			double RSEG111;
			double RED2111;
			if (Irpf2010.isBConyuge()) {
				FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				RCT111 = obtenerValorPartidaDob("RCT1");
				RED1111 = obtenerValorPartidaDob("RED11");
				RSEG111 = obtenerValorPartidaDob("RSEG1");
				RED2111 = obtenerValorPartidaDob("RED21");
				sRENDIM1 += RCT111 + RSEG111;
				sBlibr1 += RCT111 + RED2111 - RED1111;
				sRDOeco1 += RCT111 - RED1111 + RED2111;
			}

			if (Irpf2010.isBHijo1()) {
				FuncionesRenta.irDeclaracion(Declarantes.Hijo1);

				RCT111 = obtenerValorPartidaDob("RCT1");
				RED1111 = obtenerValorPartidaDob("RED11");
				RSEG111 = obtenerValorPartidaDob("RSEG1");
				RED2111 = obtenerValorPartidaDob("RED21");
				sRENDIM1 += RCT111 + RSEG111;
				sBlibr1 += RCT111 + RED2111 - RED1111;
				sRDOeco1 += RCT111 - RED1111 + RED2111;
			}

			if (Irpf2010.isBHijo2()) {
				FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

				RCT111 = obtenerValorPartidaDob("RCT1");
				RED1111 = obtenerValorPartidaDob("RED11");
				RSEG111 = obtenerValorPartidaDob("RSEG1");
				RED2111 = obtenerValorPartidaDob("RED21");
				sRENDIM1 += RCT111 + RSEG111;
				sBlibr1 += RCT111 + RED2111 - RED1111;
				sRDOeco1 += RCT111 - RED1111 + RED2111;
			}

			// Unit inputs and the CAOC code for the joint recalculation.
			IMotor ir111 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			sr204205 = obtenerValorPartidaDob("T687");
			srREDUC = obtenerValorPartidaDob("T688");
			srPAT = obtenerValorPartidaDob("T682");
			sGDed = obtenerValorPartidaDob("T689");
			sCDED = obtenerValorPartidaDob("T690");
			sBLGgRAV = obtenerValorPartidaDob("BLGGRAV");

			// Two-bracket quota on the members' summed RCT1+RSEG1.
			sCuota = 0;
			if (sRENDIM1 <= limite1) {
				sCuota = CalculosRenta.redondea(0.19 * sRENDIM1, 2);
			} else {
				sCuota = CalculosRenta.redondea(1140 + 0.21 * (sRENDIM1 - limite1), 2);
			}

			sCuota = limitarI(sCuota, 0);

			sBLibrtotal = sBLGgRAV + sBlibr1;

			sItc = 0;
			sCuotaIntegra0 = 0;
			sCuotaIntegra = 0;
			sCuotaAutonomica = 0;
			sTipoAutonomico = 0;
			double sTipoTotal = 0;

			int CCAAConjunta = calculaCCAADec(Declarantes.UnidadFamiliar);
			if (sBLibrtotal < 0) {
				sItc = 0;
			} else {
				if (sRDOeco1 <= 0) {
					sItc = 0;
				} else {

					sCuotaIntegra0 = CalculosRenta.redondea(cuotaIntegra(sBLibrtotal), 2);
					sCuotaAutonomica = CalculosRenta.redondea(cuotaIntegraAutonomica(sBLibrtotal, CCAAConjunta), 2);

					double correc;
					if ((sr204205 + srREDUC + srPAT) == 0) {
						correc = sCuotaIntegra0 + sCuotaAutonomica - sGDed - sCDED;
					} else {
						correc = sCuotaIntegra0 + sCuotaAutonomica - CalculosRenta.redondea(cuotaIntegra(sBLGgRAV), 2) - CalculosRenta.redondea(cuotaIntegraAutonomica(sBLGgRAV, CCAAConjunta), 2);
					}

					sItc = limitarI(correc, 0);
				}
			}
			st739 = limitarI(sCuota - sItc, 0);

			ir111.establecerPartida("CALCULO1O", "" + sCuota);
			ir111.establecerPartida("ITCIO", "" + sItc);
			ir111.establecerPartida("T739O", "" + st739);
		}

		// Restores the member that was active at entry.
		FuncionesRenta.irDeclaracion(dec);
	}

	// Para obtener el valor de una partida de la declaración actual
	private static double obtenerValorPartidaDob(String Cod) {

		// Re-activates whatever declaration is active and reads Cod as text. Null or empty gives
		// 0; any other text goes through Double.parseDouble, which throws NumberFormatException on
		// non-numeric text. Every result therefore depends on which declaration was last made
		// active.
		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(dec);

		double dValorPartida = 0;
		String sValorPartida = irDeclaracion.obtenerPartidaString(Cod);
		if (sValorPartida != null && sValorPartida.equalsIgnoreCase("") == false)
			dValorPartida = dValorPartida + Double.parseDouble(sValorPartida);

		return dValorPartida;
	}

	/**
	 * Integer variant: null or empty gives 0. The field is read a second time for parsing, and
	 * text such as "1.5" makes Integer.parseInt throw.
	 */
	private static int obtenerValorPartidaInt(String Cod) {

		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		IMotor irDeclaracion = FuncionesRenta.irDeclaracion(dec);
		int iValorPartida = 0;
		String sValorPartida = irDeclaracion.obtenerPartidaString(Cod);
		if (sValorPartida != null && sValorPartida.equals("") == false)
			iValorPartida = Integer.parseInt("" + irDeclaracion.obtenerPartidaString(Cod));

		return iValorPartida;

	}

	/**
	 * Advances a record group unless the current position, passed as the first argument named
	 * recordCount, equals the second argument, the record count the callers pass. In that case it
	 * returns the position unchanged, which is how every loop here detects its end.
	 */
	private static long siguienteRegistro(long recordCount, long lastIndex, IMotor ir, String sObjeto) {
		if (recordCount != lastIndex) {
			return ir.moveNext(sObjeto);
		}

		return recordCount;
	}

	/**
	 * Stores the year (characters 7–10) and month (characters 4–5) of a day/month/year string at
	 * index ind, or 0 and 0 for null or empty input; shorter or non-numeric text throws.
	 */
	private static void guardarAnyoMesNac(String sFecha) {
		if (sFecha == null || sFecha.equalsIgnoreCase("")) {
			anyoNac[ind] = 0;
			mesNac[ind] = 0;
		} else {
			anyoNac[ind] = Integer.parseInt(sFecha.substring(6, 10));
			mesNac[ind] = Integer.parseInt(sFecha.substring(3, 5));
		}
	}

	/**
	 * Adoption counterpart of guardarAnyoMesNac, writing anyoAdop and mesAdop at index ind.
	 */
	private static void guardarAnyoMesAdop(String sFecha) {
		if (sFecha == null || sFecha.equalsIgnoreCase("")) {
			anyoAdop[ind] = 0;
			mesAdop[ind] = 0;
		} else {
			anyoAdop[ind] = Integer.parseInt(sFecha.substring(6, 10));
			mesAdop[ind] = Integer.parseInt(sFecha.substring(3, 5));
		}
	}

	/**
	 * Activates and returns the declaration for a member index (0 unit, 1 Declarante, 2 Conyuge, 3
	 * Hijo1, 4 Hijo2); any other index returns the application's rules engine without switching.
	 */
	private static IMotor calculaMotor(int iMiembro) {
		IMotor irDeclaracion = Aplicacion.getMotorReglas();
		 if (iMiembro == 1)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		 else
		 if (iMiembro == 2)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		 else
		 if (iMiembro == 3)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
		 else
		 if (iMiembro == 4)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
		 else
		 if (iMiembro == 0)
		 irDeclaracion =
		 FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		 return irDeclaracion;
	}
	
	/**
	 * Devuelve la comunidad autónoma correspondiente al declarante que se pasa por parámetro
	 *
	 * @param iMiembro
	 * @return iCCAA
	 */
	private static int calculaCCAA(int iMiembro) {
		// Reads the code from the active declaration, so the member must be activated first;
		// indexes outside 0–4 give 0.
		int iCCAA = 0;
		 if (iMiembro == 1){
			 iCCAA = obtenerValorPartidaInt("CAC_D");
		} else if (iMiembro == 2){
			iCCAA = obtenerValorPartidaInt("CAC_C");
		}else if (iMiembro == 3){
			iCCAA = obtenerValorPartidaInt("CAC_H1");
		}else if (iMiembro == 4){
			iCCAA = obtenerValorPartidaInt("CAC_H2");
		}else if (iMiembro == 0){
			iCCAA = obtenerValorPartidaInt("CAOC");
		}
		 
		 return iCCAA;
	}
	
	/**
	 * Devuelve la comunidad autónoma correspondiente al declarante que se pasa por parámetro
	 *
	 * @param dec
	 * @return iCCAA
	 */
	private static int calculaCCAADec(Declarantes dec) {
		// Reads from the active declaration, which callers make equal to dec before calling.
		int iCCAA = 0;
		 if (dec.equals(Declarantes.Declarante)){
			 iCCAA = obtenerValorPartidaInt("CAC_D");
		} else if (dec.equals(Declarantes.Conyuge)){
			iCCAA = obtenerValorPartidaInt("CAC_C");
		}else if (dec.equals(Declarantes.Hijo1)){
			iCCAA = obtenerValorPartidaInt("CAC_H1");
		}else if (dec.equals(Declarantes.Hijo2)){
			iCCAA = obtenerValorPartidaInt("CAC_H2");
		}else if (dec.equals(Declarantes.UnidadFamiliar)){
			iCCAA = obtenerValorPartidaInt("CAOC");
		}
		 return iCCAA;
	}

	/**
	 * Upper clamp that returns the smaller value; for example limitarS(500, 400) is 400.
	 */
	private static double limitarS(double sDato, double sLimite) {
		double sRetorno = sDato;
		if (sRetorno > sLimite)
			sRetorno = sLimite;

		return sRetorno;
	}

	/**
	 * Lower clamp that returns the larger value; for example limitarI(-20, 0) is 0.
	 */
	private static double limitarI(double sDato, double sLimite) {
		double sRetorno = sDato;
		if (sRetorno < sLimite)
			sRetorno = sLimite;

		return sRetorno;
	}

	/**
	 * True when both limits are 0, or when their rounded sum reaches the rounded sum of the two
	 * amounts and the limits are not on opposite sides of it (one of them 0, both below, or both
	 * above). Example: limits 10000 and 0 against 30000 + 0 give false.
	 */
	private static boolean calculaCondicionTipos(double sLantigua, double sLmodif, double sImplicado1, double sImplicado2) {
		return ((sLantigua == 0 && sLmodif == 0) || ((CalculosRenta.redondea(sLantigua + sLmodif, 2) >= CalculosRenta.redondea(sImplicado1 + sImplicado2, 2)) && (sLmodif == 0 || sLantigua == 0 || (sLmodif < (sImplicado1 + sImplicado2) && sLantigua < (sImplicado1 + sImplicado2)) || (sLmodif > (sImplicado1 + sImplicado2) && sLantigua > (sImplicado1 + sImplicado2)))));
	}

	// Excluye las comunidades con codigo 12, 16 y 17
	private static boolean condicionComunidad(int iComunidad) {
		return iComunidad != 12 && iComunidad != 16 && iComunidad != 17;
	}

	/**
	 * Adds the VRBG-side inputs of field set iOrden to slot ind, but only when VRBE<iOrden> is 0,
	 * so a set already used by the savings side is left out. Callers must zero the arrays first.
	 */
	private static void guardarValoresDobImpIntGN(int ind, int iOrden) {
		double sAux = 0;
		sAux = obtenerValorPartidaDob("VRBE" + iOrden);
		if (sAux == 0) {
			dRTEX[ind] += obtenerValorPartidaDob("RTEXVRBG" + iOrden);
			dRAEEX[ind] += obtenerValorPartidaDob("RAEEXVRBG" + iOrden);
			dORBGEX[ind] += obtenerValorPartidaDob("ORBGEXVRBG" + iOrden);
			dIEXG[ind] += obtenerValorPartidaDob("IEXGVRBG" + iOrden);
		}
	}

	/**
	 * Writes the rate as a percent (PIE × 100) under the owner's suffix; nothing is written for
	 * children.
	 */
	private static void escribirTBG(Declarantes dec, IMotor ir, double sAux2) {
		if (dec.equals(Declarantes.Declarante)) {
			ir.establecerPartida("TBGD", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.Conyuge)) {
			ir.establecerPartida("TBGC", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.UnidadFamiliar)) {
			ir.establecerPartida("TBGO", "" + sAux2 * 100);
		}
	}

	/**
	 * Savings counterpart: adds the VRBE-side inputs when VRBG<iOrden> is 0; otherwise marks the
	 * slot -1 so that the stored IE is kept.
	 */
	private static void guardarValoresDobImpIntAH(int ind, int iOrden) {
		double sAux = 0;

		sAux = obtenerValorPartidaDob("VRBG" + iOrden);
		if (sAux == 0) {
			dDIV[ind] += obtenerValorPartidaDob("DIVVRBE" + iOrden);
			dGAS[ind] += obtenerValorPartidaDob("GASVRBE" + iOrden);
			dORBAH[ind] += obtenerValorPartidaDob("ORBAHVRBE" + iOrden);
			dIEXAH[ind] += obtenerValorPartidaDob("IEXAHVRBE" + iOrden);
		} else {
			dIEXAH[ind] = -1;
		}
	}

	/**
	 * Same as escribirTBG, for the TBE fields.
	 */
	private static void escribirTBE(Declarantes dec, IMotor ir, double sAux2) {
		if (dec.equals(Declarantes.Declarante)) {
			ir.establecerPartida("TBED", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.Conyuge)) {
			ir.establecerPartida("TBEC", "" + sAux2 * 100);
		}
		if (dec.equals(Declarantes.UnidadFamiliar)) {
			ir.establecerPartida("TBEO", "" + sAux2 * 100);
		}
	}

	/**
	 * True for a birth year after 2007, or 2007 with a month after 1; a year of 0 fails.
	 */
	private static boolean condicion2007(int ind) {
		return (anyoNac[ind] > 2007 || (anyoNac[ind] == 2007 && mesNac[ind] > 1));
	}

	/**
	 * Declarante-side VINCU test: A, B or D, case-insensitive.
	 */
	private static boolean condicionVincuD(int ind) {
		return (sVincu[ind].equalsIgnoreCase("A") || sVincu[ind].equalsIgnoreCase("B") || sVincu[ind].equalsIgnoreCase("D"));
	}

	/**
	 * Conyuge-side VINCU test: A, C or E, case-insensitive.
	 */
	private static boolean condicionVincuC(int ind) {
		return (sVincu[ind].equalsIgnoreCase("A") || sVincu[ind].equalsIgnoreCase("C") || sVincu[ind].equalsIgnoreCase("E"));
	}

	/**
	 * A child qualifies when either the birth test holds and OTRS is not "1", or the adoption is
	 * later than month 1 of 2007; in both cases the VINCU test must hold and RSUP must be "false".
	 */
	private static boolean condicionCalcularMat(boolean bUnidad, boolean bRSUP, int ind) {
		return (((bUnidad && !sOTRS[ind].equalsIgnoreCase("1")) || (anyoAdop[ind] > 2007 || (anyoAdop[ind] == 2007 && mesAdop[ind] > 1))) && (bRSUP && sRSUP[ind].equalsIgnoreCase("false")));
	}
}
