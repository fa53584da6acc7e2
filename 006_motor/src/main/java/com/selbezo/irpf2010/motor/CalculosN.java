package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosN {
  private CalculosN() {
  }

  private static double dT758D;

  private static double dT758C;

  private static double dT759D;

  private static double dT759C;

  private static double dT734GD;

  private static double dT734GC;

  private static double dT734GO;

  private static double dT734ED;

  private static double dT734EC;

  private static double dT734EO;

  private static int ind;

  private static String[] sVincu = new String[12];

  private static String[] sFALLH = new String[12];

  private static String[] sOTRS = new String[12];

  private static String[] sRSUP = new String[12];

  private static String[] sDECOM = new String[12];

  private static String[] sFNAC = new String[12];

  private static int[] anyoNac = new int[12];

  private static int[] mesNac = new int[12];

  private static String[] sFADOP = new String[12];

  private static int[] anyoAdop = new int[12];

  private static int[] mesAdop = new int[12];

  private static double[] dRTEX = new double[6];

  private static double[] dRAEEX = new double[6];

  private static double[] dORBGEX = new double[6];

  private static double[] dIEXG = new double[6];

  private static double[] dDIV = new double[6];

  private static double[] dGAS = new double[6];

  private static double[] dORBAH = new double[6];

  private static double[] dIEXAH = new double[6];


  public static void calculosPreviosMaternidad() {
    Declarantes todosDec = null;
    try {
      todosDec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }

    IMotor motor = FuncionesRenta.irDeclaracion(todosDec);
    // ind and the arrays are static, so each call starts again from slot 0 and overwrites earlier
    // results without clearing later slots.
    ind = 0;
    String partidaString = "";
    if (Irpf2010.isBHijo1()) {
      partidaString = motor.obtenerPartidaString("FNAC_H1");
      sFNAC[ind] = partidaString;
      guardarAnyoMesNac(partidaString);
      partidaString = motor.obtenerPartidaString("FADOP_H1");
      sFADOP[ind] = partidaString;
      guardarAnyoMesAdop(partidaString);
      sVincu[ind] = motor.obtenerPartidaString("VINCU_H1");
      // The two fixed children have no FALLDLG value, so their slot gets an empty string rather
      // than a value from a previous run.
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
    long princ_tabla = motor.moveFirst("DESCENDIENTES/HIJO");
    long nume_regis = motor.recordCount("DESCENDIENTES/HIJO");
    long aux_tabla = 0;
    // The walk ends when siguienteRegistro returns the same record it was given, so each pass
    // compares the new position with the one just processed.
    while (aux_tabla != princ_tabla) {
      aux_tabla = princ_tabla;
      String partida = "";
      partida = motor.obtenerPartidaString("FNAC");
      sFNAC[ind] = partida;
      guardarAnyoMesNac(partida);
      // The FNAC value is also run through guardarAnyoMesAdop; for kept children it is replaced at
      // once by the FADOP value, and for skipped ones ind does not move, so the next record
      // overwrites the same slot.
      guardarAnyoMesAdop(partida);
      // Solo se guardan los hijos con anyo de nacimiento informado
      if (CalculosN.anyoNac[CalculosN.ind] > 0) {
        partida = motor.obtenerPartidaString("FADOP");
        sFADOP[ind] = partida;
        guardarAnyoMesAdop(partida);
        sVincu[ind] = motor.obtenerPartidaString("VINCU");
        sFALLH[ind] = motor.obtenerPartidaString("FALLDLG");
        sOTRS[ind] = motor.obtenerPartidaString("OTRS");
        // Table children always get "false" here; only the fixed children read R8000 and DEVOL.
        sRSUP[ind] = "false";
        sDECOM[ind] = "false";
        ind++;
      }

      princ_tabla = siguienteRegistro(princ_tabla, nume_regis, motor,
          "DESCENDIENTES/HIJO");
    }
    // The table's active record is put back to the one found on entry, so callers see the same
    // current child as before the walk.
    motor.move("DESCENDIENTES/HIJO", clave);
  }

  public static String calculaNPrimeraParte(int contador) {
    Declarantes todosDec = null;
    try {
      todosDec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
    IMotor motor = FuncionesRenta.irDeclaracion(todosDec);
    // The motor from irDeclaracion is replaced at once; all reads and writes below go to the one
    // chosen by contador.
    motor = calculaMotor(contador);
    int elegido = calculaCCAA(contador);
    double BLG = 0;
    double MBG = 0;
    double MBGAU = 0;
    // //////////////////////////////// PRIMER PASO DE
    // CALCULO/////////////////////////////////////////
    // Cuota integra general estatal y autonomica
    BLG += obtenerValorPartidaDob("BLGGRAV");
    MBG += obtenerValorPartidaDob("MBGRAL");
    MBGAU += obtenerValorPartidaDob("MBGRALAU");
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
    boolean borrarReduccions = calculaCondicionTipos(IGEN, IGENE, BLG,
        TEX);

    // When BLG is zero or negative every general quota and rate stays 0, which also keeps the
    // divisions by BLG below from running.
    if (BLG > 0) {
      if (borrarReduccions) {
        // The quota is worked out on BLG plus TEX together, so the excluded part raises the rate
        // charged on BLG.
        double base = CalculosRenta.redondea(BLG + TEX, 2);
        double cuota = CalculosRenta.redondea(cuotaIntegra(base), 2);
        double cuotaAU = CalculosRenta.redondea(cuotaIntegraAutonomica(base,
            elegido), 2);
        if (TEX == 0) {
          ICS = cuota;
          ICSAU = cuotaAU;
          double MB = CalculosRenta.redondea(cuotaIntegra(MBG), 2);
          double MBAU = CalculosRenta.redondea(cuotaIntegraAutonomica(MBGAU,
              elegido), 2);
          CMIN = limitarS(MB, ICS);
          CMINAU = limitarS(MBAU, ICSAU);
          CG = ICS - CMIN;
          CGAU = ICSAU - CMINAU;
          // With no excluded part, CG comes straight from the quota and the rate is derived from
          // it, truncated to two decimals.
          TME = CalculosRenta.trunca(CG / BLG * 100, 2);
          TMA = CalculosRenta.trunca(CGAU / BLG * 100, 2);
        } else {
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
        double IGENT = IGEN;
        double IGENET = IGENE;
        // A part larger than the whole base is treated as 0, and IGENEL takes what is left, so the
        // three parts add up to BLG plus TEX.
        if (IGENT > BLG + TEX) {
          IGENT = 0;
        }
        if (IGENET > BLG + TEX) {
          IGENET = 0;
        }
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
    double PMC = obtenerValorPartidaDob("MPERFA");
    double BLA = obtenerValorPartidaDob("BLAHOJ");
    // The part above the minimum is never negative; a minimum above BLA gives 0.
    double AHORT1 = limitarI(BLA - MBA, 0.0);
    double CIA;
    if (TIE != 0 && MBA != 0) {
      double base = limitarI(BLA + TIE - (PMC - MBG), 0.0);
      double cuota;
      // For elegido 20 a second scale is used, with rates twice the other one.
      if (elegido != 20) {
        if (base > 6000) {
          // Example: a base of 8000 gives 570 + 0.105 * 2000 = 780.
          cuota = CalculosRenta.redondea(570 + 0.105 * (base - 6000), 2);
        } else {
          cuota = CalculosRenta.redondea(0.095 * base, 2);
        }
      } else if (base > 6000) {
        cuota = CalculosRenta.redondea(1140 + 0.21 * (base - 6000), 2);
      } else {
        cuota = CalculosRenta.redondea(0.19 * base, 2);
      }
      // The quota is worked out on BLA plus TIE, and its rate, truncated to two decimals, is
      // applied to BLA only. Example: BLA 4000 and TIE 4000 give 780 on 8000, a rate of 9.75, so
      // CIA is 390.
      CIA = CalculosRenta.redondea(BLA
          * CalculosRenta.trunca(100 * cuota / (BLA + TIE), 2) / 100, 2);
    } else if (elegido != 20) {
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
        // For elegido 20 the regional savings quota is 0 and the reported regional savings base is
        // set to 0 as well.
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

    double cta_inte_esta = CG + CIA;
    double cta_inte_autona = CGAU + CIAAU;

    // Values are stored as the text form of a double, for example "0.0" or "1234.5".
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

    // Goes back to the declaration found at the start, because calculaMotor may have moved to
    // another one.
    FuncionesRenta.irDeclaracion(todosDec);
    // Always returns "true"; the results are only the fields written above.
    return "true";
  }


}
