package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Static, non-thread-safe working storage shared by the Valencia pre-calculations; each array
 * holds one slot per child and is sized 12, so a thirteenth counted child would throw
 * ArrayIndexOutOfBoundsException.
 */
public final class CalculosAnxBP4 {
  private static final int CHIJOS = 12;
  private static final int CMESES = 12;
  private static final int CPOSINIANYO = 6;
  private static final int CPOSFINANYO = 10;
  private static final int CPOSINIMES = 3;
  private static final int CPOSFINMES = 5;
  private static int ind = 0;
  private static int ind2 = 0;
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
  private static double dIMPO = 0.0D;
  private static String sNIFO;
  private static double dIMPOVA15 = 0.0D;
  private static String sNIFOVA15;

  private CalculosAnxBP4() {}
  
  /**
   * Fills the per-child arrays in a fixed order: child 1, then child 2, then each
   * DESCENDIENTES/HIJO record that has a birth year. The index ind is reset here, so slots from an
   * earlier call past the new count keep stale values.
   */
  public static void calculosPreviosValencia() {
    Declarantes dec = null;
    try {
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    ind = 0;
    String sFecha = "";
    if (Irpf2010.isBHijo1()) {
      sFecha = motor.obtenerPartidaString("FNAC_H1");
      sFNAC[ind] = sFecha;
      anyoNac[ind] = 0;
      mesNac[ind] = 0;
      // Dates are read as dd/mm/yyyy by fixed position; for example, "15/03/2008" gives year 2008
      // (chars 6-10) and month 3 (chars 3-5). These positions match CPOSINIANYO/CPOSFINANYO and
      // CPOSINIMES/CPOSFINMES.
      anyoNac[ind] = Integer.parseInt(sFecha.substring(6, 10));
      mesNac[ind] = Integer.parseInt(sFecha.substring(3, 5));
      sFecha = motor.obtenerPartidaString("FADOP_H1");
      sFADOP[ind] = sFecha;
      anyoAdop[ind] = 0;
      mesAdop[ind] = 0;
      // An empty or null adoption date leaves year and month at 0, meaning no adoption.
      if (sFecha != null && !sFecha.equalsIgnoreCase("")) {
        anyoAdop[ind] = Integer.parseInt(sFecha.substring(6, 10));
        mesAdop[ind] = Integer.parseInt(sFecha.substring(3, 5));
      } 
      sVincu[ind] = motor.obtenerPartidaString("VINCU_H1");
      // Children 1 and 2 have no FALLDLG field, so an empty string is stored for them.
      sFALLH[ind] = "";
      sOTRS[ind] = motor.obtenerPartidaString("OTRS_H1");
      sRSUP[ind] = motor.obtenerPartidaString("R8000_H1");
      sDECOM[ind] = motor.obtenerPartidaString("DEVOL_H1");
      ++ind;
    } 
    if (Irpf2010.isBHijo2()) {
      sFecha = motor.obtenerPartidaString("FNAC_H2");
      sFNAC[ind] = sFecha;
      anyoNac[ind] = 0;
      mesNac[ind] = 0;
      anyoNac[ind] = Integer.parseInt(sFecha.substring(6, 10));
      mesNac[ind] = Integer.parseInt(sFecha.substring(3, 5));
      sFecha = motor.obtenerPartidaString("FADOP_H2");
      sFADOP[ind] = sFecha;
      anyoAdop[ind] = 0;
      mesAdop[ind] = 0;
      if (sFecha != null && !sFecha.equalsIgnoreCase("")) {
        anyoAdop[ind] = Integer.parseInt(sFecha.substring(6, 10));
        mesAdop[ind] = Integer.parseInt(sFecha.substring(3, 5));
      } 
      sVincu[ind] = motor.obtenerPartidaString("VINCU_H2");
      sFALLH[ind] = "";
      sOTRS[ind] = motor.obtenerPartidaString("OTRS_H2");
      sRSUP[ind] = motor.obtenerPartidaString("R8000_H2");
      sDECOM[ind] = motor.obtenerPartidaString("DEVOL_H2");
      ++ind;
    } 
    long l0 = 0L;
    long l1 = motor.moveFirst("DESCENDIENTES/HIJO");
    long cont = motor.recordCount("DESCENDIENTES/HIJO");
    // The walk ends when siguienteRegistro returns the same position it was given, so an empty or
    // single-record table still ends.
    while (l0 != l1) {
      String sEsDescendienteAcogido = "";
      sFecha = motor.obtenerPartidaString("FNAC");
      sFNAC[ind] = sFecha;
      anyoNac[ind] = 0;
      mesNac[ind] = 0;
      if (sFecha != null && !sFecha.equalsIgnoreCase("")) {
        anyoNac[ind] = Integer.parseInt(sFecha.substring(6, 10));
        mesNac[ind] = Integer.parseInt(sFecha.substring(3, 5));
      } 
      // A descendant with no birth year is skipped without advancing ind, so the array slots stay
      // contiguous. Its old values in that slot are then overwritten by the next kept record.
      if (anyoNac[ind] > 0) {
        sFecha = motor.obtenerPartidaString("FADOP");
        sFADOP[ind] = sFecha;
        anyoAdop[ind] = 0;
        mesAdop[ind] = 0;
        if (sFecha != null && !sFecha.equalsIgnoreCase("")) {
          anyoAdop[ind] = Integer.parseInt(sFecha.substring(6, 10));
          mesAdop[ind] = Integer.parseInt(sFecha.substring(3, 5));
        } 
        sVincu[ind] = motor.obtenerPartidaString("VINCU");
        sFALLH[ind] = motor.obtenerPartidaString("FALLDLG");
        sOTRS[ind] = motor.obtenerPartidaString("OTRS");
        // Descendant records have no R8000 or DEVOL fields, so both flags are fixed to "false".
        sRSUP[ind] = "false";
        sDECOM[ind] = "false";
        ++ind;
      } 
      l0 = l1;
      l1 = siguienteRegistro(l1, cont, motor, "DESCENDIENTES/HIJO");
    } 
  }
  
  /**
   * Refreshes only sVincu, sRSUP and sDECOM, using the same order and the same skip rule as
   * calculosPreviosValencia, so index ind2 points to the same child as ind did there.
   */
  public static void calculosPreviosValencia2() {
    Declarantes dec = null;
    try {
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    ind2 = 0;
    if (Irpf2010.isBHijo1()) {
      sVincu[ind2] = motor.obtenerPartidaString("VINCU_H1");
      sRSUP[ind2] = motor.obtenerPartidaString("R8000_H1");
      sDECOM[ind2] = motor.obtenerPartidaString("DEVOL_H1");
      ++ind2;
    } 
    if (Irpf2010.isBHijo2()) {
      sVincu[ind2] = motor.obtenerPartidaString("VINCU_H2");
      sRSUP[ind2] = motor.obtenerPartidaString("R8000_H2");
      sDECOM[ind2] = motor.obtenerPartidaString("DEVOL_H2");
      ++ind2;
    } 
    long l0 = 0L;
    long l1 = motor.moveFirst("DESCENDIENTES/HIJO");
    long cont = motor.recordCount("DESCENDIENTES/HIJO");
    // This walk stops when l1 reaches cont, the record count, or when moveNext stops changing the
    // position.
    while (l0 != l1) {
      String sFecha = motor.obtenerPartidaString("FNAC");
      int i1 = 0;
      if (sFecha != null && !sFecha.equalsIgnoreCase(""))
        i1 = Integer.parseInt(sFecha.substring(6, 10)); 
      if (i1 > 0) {
        sVincu[ind2] = motor.obtenerPartidaString("VINCU");
        sRSUP[ind2] = "false";
        sDECOM[ind2] = "false";
        ++ind2;
      } 
      l0 = l1;
      if (l1 != cont)
        l1 = motor.moveNext("DESCENDIENTES/HIJO"); 
    } 
  }
  
  /**
   * Computes the MU1 deduction for the current return, then for a joint return of the family unit.
   * Before returning, it switches back to the return that was active on entry.
   */
  public static String murciaMU1(boolean botonCalcular) {
    Declarantes dec = null;
    try {
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    int iEdadD = obtenerValorPartidaInt("EDADD");
    int iEdadC = obtenerValorPartidaInt("EDADC");
    int iEdadDec = calculaEdadDec(dec);
    int iCCAADec = calculaCCAADec(dec);
    double dAportacionesD = 0.0D;
    double dIMP1 = obtenerValorPartidaDob("IMP1MU1");
    double dIMP2 = obtenerValorPartidaDob("IMP2MU1");
    int iVP1 = obtenerValorPartidaInt("VP1MU1");
    int iVP2 = obtenerValorPartidaInt("VP2MU1");
    int pos1 = 0;
    int pos2 = 0;
    int neg1 = 0;
    int neg2 = 0;
    // VP values map to flags: -1 marks an amount as "neg", 1 marks it as "pos", and any other
    // value counts in neither.
    if (iVP1 == -1) {
      pos1 = 0;
      neg1 = 1;
    } 
    if (iVP1 == 1) {
      pos1 = 1;
      neg1 = 0;
    } 
    if (iVP2 == -1) {
      pos2 = 0;
      neg2 = 1;
    } 
    if (iVP2 == 1) {
      pos2 = 1;
      neg2 = 0;
    } 
    double dPos = dIMP1 * pos1 + dIMP2 * pos2;
    double dNeg = 0.0D;
    // Only "neg" amounts apply when the filer is 35 or younger.
    if (iEdadDec <= 35)
      dNeg = dIMP1 * neg1 + dIMP2 * neg2; 
    double dVHADQ = obtenerValorPartidaDob("VHADQ");
    double dVHCONS = obtenerValorPartidaDob("VHCONS");
    double dVHCV = obtenerValorPartidaDob("VHCV");
    double dBIGRALH = obtenerValorPartidaDob("BIGRALH");
    double dBIAHOH = obtenerValorPartidaDob("BIAHOH");
    double dMPERFA = obtenerValorPartidaDob("MPERFA");
    // Shared limit of 9015 minus the housing amounts already claimed, floored at 0. For example,
    // with VHADQ 3000 and the others 0, the limit is 6015.
    double dNeg2 = limitarI((9015 - dVHADQ - dVHCONS - dVHCV), 0.0D);
    double dNeg3 = limitarS(dNeg, dNeg2);
    double dPorcen1 = 0.0D;
    if (dBIGRALH - dMPERFA < 26620.0D && dBIAHOH <= 1800.0D) {
      dPorcen1 = 0.05D;
    } else {
      dPorcen1 = 0.03D;
    } 
    double dCuota1 = CalculosRenta.redondea(dNeg3 * dPorcen1, 2);
    // Continuing the example: neg 8000 is capped to 6015, and 6015 at 5% is 300.75, which is then
    // capped to 300.
    double dTope1 = limitarS(dCuota1, 300.0D);
    // "pos" amounts only use the part of the limit that the "neg" amounts leave unused; with neg
    // 6015 nothing is left.
    double dPos2 = limitarI((dNeg2 - dNeg3), 0.0D);
    double dPos3 = limitarS(dPos, dPos2);
    double dPorcen2 = 0.0D;
    if (dBIGRALH - dMPERFA < 24200.0D && dBIAHOH <= 1800.0D) {
      dPorcen2 = 0.03D;
    } else {
      dPorcen2 = 0.02D;
    } 
    double dCuota2 = CalculosRenta.redondea(dPos3 * dPorcen2, 2);
    double dIntegracion1 = dTope1 + dCuota2;
    escribirAutonomica(motor, iCCAADec, 13, "MU1", dIntegracion1);
    calculosTotalesMurcia();
    calculosTotalesAutonomicas();
    boolean bAplica = false;
    // Switches to the other spouse's return to read their MU1 inputs. The active return is changed
    // by this step and is restored before the method returns.
    if (dec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
      FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      bAplica = true;
    } else if (dec.equals(Declarantes.Conyuge)) {
      FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      bAplica = true;
    } 
    double dIMP1O = 0.0D;
    double dIMP2O = 0.0D;
    int posO = 0;
    int pos2O = 0;
    int negO = 0;
    int neg2O = 0;
    double dIMP1D;
    double dIMP2D;
    int posD;
    int pos2D;
    int negD;
    int neg2D;
    if (bAplica) {
      dIMP1O = obtenerValorPartidaDob("IMP1MU1");
      dIMP2O = obtenerValorPartidaDob("IMP2MU1");
      int iVP1a = obtenerValorPartidaInt("VP1MU1");
      int iVP2a = obtenerValorPartidaInt("VP2MU1");
      if (iVP1a == -1) {
        posO = 0;
        negO = 1;
      } 
      if (iVP1a == 1) {
        posO = 1;
        negO = 0;
      } 
      if (iVP2a == -1) {
        pos2O = 0;
        neg2O = 1;
      } 
      if (iVP2a == 1) {
        pos2O = 1;
        neg2O = 0;
      } 
      // Los valores "D" son siempre los del declarante y los "O" los del conyuge
      if (dec.equals(Declarantes.Declarante)) {
        dIMP1D = dIMP1;
        dIMP2D = dIMP2;
        posD = pos1;
        pos2D = pos2;
        negD = neg1;
        neg2D = neg2;
      } else {
        dIMP1D = dIMP1O;
        dIMP2D = dIMP2O;
        posD = posO;
        pos2D = pos2O;
        negD = negO;
        neg2D = neg2O;
        dIMP1O = dIMP1;
        dIMP2O = dIMP2;
        posO = pos1;
        pos2O = pos2;
        negO = neg1;
        neg2O = neg2;
      } 
    } else {
      dIMP1D = dIMP1;
      dIMP2D = dIMP2;
      posD = pos1;
      pos2D = pos2;
      negD = neg1;
      neg2D = neg2;
    } 
    int iCAPO = obtenerValorPartidaInt("CAC_D");
    int iCAC2O = obtenerValorPartidaInt("CAC_C");
    int iCAOC = obtenerValorPartidaInt("CAOC");
    // In a joint return, each spouse's "neg" amounts count only if that spouse is 35 or younger
    // and their CAC value is 13. The limits are read from the family-unit return.
    if (Irpf2010.isBConjunta()) {
      IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      double dPos7 = dIMP1D * posD + dIMP2D * pos2D + dIMP1O * posO + dIMP2O * pos2O;
      double dNeg11 = 0.0D;
      if (iEdadD <= 35 && iCAPO == 13)
        dNeg11 = dIMP1D * negD + dIMP2D * neg2D; 
      if (iEdadC <= 35 && iCAC2O == 13)
        dNeg11 += dIMP1O * negO + dIMP2O * neg2O; 
      double dVHADQc = obtenerValorPartidaDob("VHADQ");
      double dVHCONSc = obtenerValorPartidaDob("VHCONS");
      double dVHCVc = obtenerValorPartidaDob("VHCV");
      double dBIGRALHc = obtenerValorPartidaDob("BIGRALH");
      double dBIAHOHc = obtenerValorPartidaDob("BIAHOH");
      double dMPERFAc = obtenerValorPartidaDob("MPERFA");
      double dNeg12 = limitarI((9015 - dVHADQc - dVHCONSc - dVHCVc), 0.0D);
      double dNeg13 = limitarS(dNeg11, dNeg12);
      double dPorcen1c = 0.0D;
      if (dBIGRALHc - dMPERFAc < 26620.0D && dBIAHOHc <= 1800.0D) {
        dPorcen1c = 0.05D;
      } else {
        dPorcen1c = 0.03D;
      } 
      double dCuota1c = CalculosRenta.redondea(dNeg13 * dPorcen1c, 2);
      double dTope1c = limitarS(dCuota1c, 300.0D);
      double dPos8 = limitarI((dNeg12 - dNeg13), 0.0D);
      double dPos9 = limitarS(dPos7, dPos8);
      double dPorcen2c = 0.0D;
      if (dBIGRALHc - dMPERFAc < 24200.0D && dBIAHOHc <= 1800.0D) {
        dPorcen2c = 0.03D;
      } else {
        dPorcen2c = 0.02D;
      } 
      double dCuota2c = CalculosRenta.redondea(dPos9 * dPorcen2c, 2);
      double dIntegracion1c = dTope1c + dCuota2c;
      escribirAutonomica(motorC, iCAOC, 13, "MU1", dIntegracion1c);
      calculosTotalesMurcia();
      calculosTotalesAutonomicas();
    } 
    // Restores the return that was active on entry, because the spouse and family-unit switches
    // above change the active return.
    FuncionesRenta.irDeclaracion(dec);
    if (botonCalcular) {
      terminarCalculos(dec, iCAOC, 13);
      FuncionesRenta.irDeclaracion(dec);
    } 
    return "true";
  }
  
  /**
   * MU2 is 30% of VAL31MU2, limited to 10% of BLGRAL+BLAHOJ minus MICD1 and MDCD, and floored at
   * 0.
   */
  public static String murciaMU2(boolean botonCalcular) {
    Declarantes dec = null;
    try {
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    int iCCAADec = calculaCCAADec(dec);
    double dMU2 = 0.0D;
    double dVAL31 = obtenerValorPartidaDob("VAL31MU2");
    double dLP1 = obtenerValorPartidaDob("BLGRAL");
    double dLP2 = obtenerValorPartidaDob("BLAHOJ");
    double d1MICD1 = obtenerValorPartidaDob("MICD1");
    double d1MDCD = obtenerValorPartidaDob("MDCD");
    // For example, bases of 20000 and 1000 give 2100; subtracting 500 of deductions leaves 1600. A
    // VAL31 of 2000 is then capped to 1600, and 30% of that is 480.
    double dL23res = CalculosRenta.redondea(0.1D * (dLP1 + dLP2) - d1MICD1 - d1MDCD, 2);
    double dVAL321 = limitarI(limitarS(dVAL31, dL23res), 0.0D);
    double dPorcentaje = 0.3D;
    double dIntegracion1 = CalculosRenta.redondea(dPorcentaje * dVAL321, 2);
    escribirAutonomica(motor, iCCAADec, 13, "MU2", dIntegracion1);
    calculosTotalesMurcia();
    calculosTotalesAutonomicas();
    boolean bAplica = false;
    if (dec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
      FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      bAplica = true;
    } else if (dec.equals(Declarantes.Conyuge)) {
      FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      bAplica = true;
    } 
    double dVALO2 = 0.0D;
    if (bAplica)
      dVALO2 = obtenerValorPartidaDob("VAL31MU2"); 
    // CAOC is read after the spouse switch, so it comes from whichever return is active at this
    // point.
    int iCAOC = obtenerValorPartidaInt("CAOC");
    double dMU2c = 0.0D;
    if (Irpf2010.isBConjunta()) {
      IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      // The joint amount adds both spouses' VAL31MU2 values; dVALO2 stays 0 when there is no other
      // spouse.
      double dVAL31c = dVAL31 + dVALO2;
      double dLP1c = obtenerValorPartidaDob("BLGRAL");
      double dLP2c = obtenerValorPartidaDob("BLAHOJ");
      double d1MICD1c = obtenerValorPartidaDob("MICD1");
      double d1MDCDc = obtenerValorPartidaDob("MDCD");
      double dL23resc = CalculosRenta.redondea(0.1D * (dLP1c + dLP2c) - d1MICD1c - d1MDCDc, 2);
      double dVAL321c = limitarI(limitarS(dVAL31c, dL23resc), 0.0D);
      double dIntegracion1c = CalculosRenta.redondea(0.3D * dVAL321c, 2);
      escribirAutonomica(motorC, iCAOC, 13, "MU2", dIntegracion1c);
      calculosTotalesMurcia();
      calculosTotalesAutonomicas();
    } 
    FuncionesRenta.irDeclaracion(dec);
    if (botonCalcular) {
      terminarCalculos(dec, iCAOC, 13);
      FuncionesRenta.irDeclaracion(dec);
    } 
    return "true";
  }
  
  /**
   * Returns T001+T005+T006+T007 plus the column sums of four repeating tables. Each table's cursor
   * position is saved before the sum and restored after it, so callers see it unchanged.
   */
  public static double calculosMU3VA5Y9() {
    Declarantes dec = null;
    try {
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    double dTotal = 0.0D;
    double dT001 = obtenerValorPartidaDob("T001");
    double dT005 = obtenerValorPartidaDob("T005");
    double dT006 = obtenerValorPartidaDob("T006");
    double dT007 = obtenerValorPartidaDob("T007");
    long posE1 = motor.getPosicion("E1REGESTDIR/DATO");
    long l1 = motor.moveFirst("E1REGESTDIR/DATO");
    double dT109 = 0.0D;
    long cont = motor.recordCount("E1REGESTDIR/DATO");
    long l0 = 0L;
    while (l0 != l1) {
      dT109 += obtenerValorPartidaDob("T109");
      l0 = l1;
      l1 = siguienteRegistro(l1, cont, motor, "E1REGESTDIR/DATO");
    } 
    motor.move("E1REGESTDIR/DATO", posE1);
    long posE2 = motor.getPosicion("E2REGESTOBJ/DATO");
    l1 = motor.moveFirst("E2REGESTOBJ/DATO");
    double dE4AA = 0.0D;
    cont = motor.recordCount("E2REGESTOBJ/DATO");
    l0 = 0L;
    while (l0 != l1) {
      dE4AA += obtenerValorPartidaDob("E4AA");
      l0 = l1;
      l1 = siguienteRegistro(l1, cont, motor, "E2REGESTOBJ/DATO");
    } 
    motor.move("E2REGESTOBJ/DATO", posE2);
    long posE3 = motor.getPosicion("E3REGESTAGR/DATO");
    l1 = motor.moveFirst("E3REGESTAGR/DATO");
    double dE5AA = 0.0D;
    cont = motor.recordCount("E3REGESTAGR/DATO");
    l0 = 0L;
    while (l0 != l1) {
      dE5AA += obtenerValorPartidaDob("E5AA");
      l0 = l1;
      l1 = siguienteRegistro(l1, cont, motor, "E3REGESTAGR/DATO");
    } 
    motor.move("E3REGESTAGR/DATO", posE3);
    long posF = motor.getPosicion("FREATRENTAS/DATO");
    l1 = motor.moveFirst("FREATRENTAS/DATO");
    double dF1EH = 0.0D;
    cont = motor.recordCount("FREATRENTAS/DATO");
    l0 = 0L;
    while (l0 != l1) {
      dF1EH += obtenerValorPartidaDob("F1EH");
      l0 = l1;
      l1 = siguienteRegistro(l1, cont, motor, "FREATRENTAS/DATO");
    } 
    motor.move("FREATRENTAS/DATO", posF);
    return dT001 + dT005 + dT006 + dT007 + dT109 + dE4AA + dE5AA + dF1EH;
  }
}
