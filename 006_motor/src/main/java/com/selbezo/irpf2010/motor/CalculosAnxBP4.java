/*
 * Computes regional tax deductions on rule-engine returns: MU1–MU5, LR1–LR5 and VA1–VA24. Each
 * public method reads fields of the current return and writes its result there. It does the same
 * for the other spouse's return when there is one, and for the family-unit return when the
 * declaration is joint, then switches back to the starting return. After every write the regional
 * total and the overall total T717 are summed again, and an optional last step runs
 * terminarCalculos. Static per-child arrays, filled by calculosPreviosValencia or
 * calculosPreviosValencia2, are shared state that VA6, VA9 and VA23 read afterwards.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP4 {
  /**
   * Room for twelve children: every per-child array below is allocated with twelve slots. If ind
   * or ind2 grew past twelve, writes would fall outside those arrays.
   */
  private static final int CHIJOS = 12;
  private static final int CMESES = 12;
  /**
   * Character offsets into a dd/mm/yyyy date string. The year occupies positions 6 to 9 and the
   * month 3 to 4, the same offsets the substring calls below write as literals.
   */
  private static final int CPOSINIANYO = 6;
  private static final int CPOSFINANYO = 10;
  private static final int CPOSINIMES = 3;
  private static final int CPOSFINMES = 5;
  /**
   * Number of slots filled by the last calculosPreviosValencia. valenciaVA6 sizes its flag arrays
   * with it and valenciaVA9 loops up to it, so it must be rebuilt before either of them reads the
   * arrays.
   */
  private static int ind = 0;
  /**
   * Number of slots filled by the last calculosPreviosValencia2. It bounds the valenciaVA23 loops
   * over sVincu, sRSUP and sDECOM.
   */
  private static int ind2 = 0;
  /**
   * Parallel per-child columns: index i is the same child in every array. sVincu holds a link
   * letter tested against A to E, and sFALLH holds a death date or an empty string. A child is
   * excluded when sOTRS is "1", and counts only when sRSUP and sDECOM read "false".
   */
  private static String[] sVincu = new String[12];
  private static String[] sFALLH = new String[12];
  private static String[] sOTRS = new String[12];
  private static String[] sRSUP = new String[12];
  private static String[] sDECOM = new String[12];
  /**
   * Birth date text plus its parsed year and month. A year of 0 means no date could be read, and
   * valenciaVA6's date windows then reject the child.
   */
  private static String[] sFNAC = new String[12];
  private static int[] anyoNac = new int[12];
  private static int[] mesNac = new int[12];
  /**
   * Adoption date text plus its parsed year and month. An anyoAdop of 0 is the marker valenciaVA6
   * uses to fall back to the birth date for its anniversaries.
   */
  private static String[] sFADOP = new String[12];
  private static int[] anyoAdop = new int[12];
  private static int[] mesAdop = new int[12];
  /**
   * Largest merged rental amount and its NIF across both spouses, filled by
   * escribirNIFVA14ConjConCony. valenciaVA14 resets both before its joint step and writes sNIFO
   * into NIFVAL1.
   */
  private static double dIMPO = 0.0D;
  private static String sNIFO;
  /**
   * The same pair for VA15's school amounts. escribirNIFVA15ConjConCony fills it, and valenciaVA15
   * resets it before the joint step and writes sNIFOVA15 into NIFVAL2.
   */
  private static double dIMPOVA15 = 0.0D;
  private static String sNIFOVA15;

  /**
   * All members are static; the private constructor keeps the class from being instantiated.
   */
  private CalculosAnxBP4() {}
  
  /**
   * Rebuilds the shared per-child table for the current return. Slots go first to Hijo1 and Hijo2
   * when their flags are set, then to each DESCENDIENTES/HIJO record with a readable birth year.
   * ind is reset first, so every call rewrites from slot 0 and leaves ind equal to the number of
   * children stored.
   */
  public static void calculosPreviosValencia() {
    Declarantes dec = null;
    try {
      // If cualDeclaracion throws, the exception is only logged, and dec stays null when it is
      // passed to irDeclaracion below.
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    // Restarting the counter at 0 makes a repeated call overwrite the earlier slots instead of
    // appending after them.
    ind = 0;
    String sFecha = "";
    if (Irpf2010.isBHijo1()) {
      sFecha = motor.obtenerPartidaString("FNAC_H1");
      sFNAC[ind] = sFecha;
      anyoNac[ind] = 0;
      mesNac[ind] = 0;
      // FNAC_H1 is parsed without an empty check, so a dd/mm/yyyy value is assumed here.
      // Characters 6 to 9 give the year and 3 to 4 the month; a shorter or empty string makes
      // substring throw.
      anyoNac[ind] = Integer.parseInt(sFecha.substring(6, 10));
      mesNac[ind] = Integer.parseInt(sFecha.substring(3, 5));
      sFecha = motor.obtenerPartidaString("FADOP_H1");
      sFADOP[ind] = sFecha;
      // The adoption year and month are zeroed before the optional parse. An empty FADOP_H1
      // therefore leaves anyoAdop at 0, the no-adoption marker.
      anyoAdop[ind] = 0;
      mesAdop[ind] = 0;
      if (sFecha != null && !sFecha.equalsIgnoreCase("")) {
        anyoAdop[ind] = Integer.parseInt(sFecha.substring(6, 10));
        mesAdop[ind] = Integer.parseInt(sFecha.substring(3, 5));
      } 
      sVincu[ind] = motor.obtenerPartidaString("VINCU_H1");
      // The two fixed children carry no death date. The empty string makes valenciaVA6 skip the
      // FALLH clipping for them.
      sFALLH[ind] = "";
      sOTRS[ind] = motor.obtenerPartidaString("OTRS_H1");
      sRSUP[ind] = motor.obtenerPartidaString("R8000_H1");
      sDECOM[ind] = motor.obtenerPartidaString("DEVOL_H1");
      // Advancing ind puts the next child in the next slot. Hijo2 lands in slot 1 only when Hijo1
      // took slot 0; otherwise it takes slot 0.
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
    // Record walk: l1 is the current record position and l0 the previous one. siguienteRegistro
    // stops moving once l1 equals the record count, l0 then catches up and the loop ends. If
    // moveFirst returns 0, l0 already equals l1 and no record is read.
    long l0 = 0L;
    long l1 = motor.moveFirst("DESCENDIENTES/HIJO");
    long cont = motor.recordCount("DESCENDIENTES/HIJO");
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
      // Descendant records without a parseable birth year are skipped and use no slot. Slot
      // numbers can therefore differ from record numbers.
      if (anyoNac[ind] > 0) {
        sFecha = motor.obtenerPartidaString("FADOP");
        sFADOP[ind] = sFecha;
        anyoAdop[ind] = 0;
        mesAdop[ind] = 0;
        if (sFecha != null && !sFecha.equalsIgnoreCase("")) {
          anyoAdop[ind] = Integer.parseInt(sFecha.substring(6, 10));
          mesAdop[ind] = Integer.parseInt(sFecha.substring(3, 5));
        } 
        // Link, death date and the OTRS marker come from the descendant record; these are what the
        // VA6, VA9 and VA23 filters test.
        sVincu[ind] = motor.obtenerPartidaString("VINCU");
        sFALLH[ind] = motor.obtenerPartidaString("FALLDLG");
        sOTRS[ind] = motor.obtenerPartidaString("OTRS");
        // Descendant records have no R8000 or DEVOL fields, so the string "false" is stored. That
        // passes every filter below that requires "false".
        sRSUP[ind] = "false";
        sDECOM[ind] = "false";
        ++ind;
      } 
      // The position is remembered before moving, so the loop condition can tell that
      // siguienteRegistro did not advance.
      l0 = l1;
      l1 = siguienteRegistro(l1, cont, motor, "DESCENDIENTES/HIJO");
    } 
  }
  
  /**
   * Lighter rebuild used by valenciaVA23. It refills only sVincu, sRSUP and sDECOM and counts into
   * ind2. Because it writes the same arrays as calculosPreviosValencia, slots 0 to ind2-1 of those
   * three columns are overwritten, while the date columns keep whatever the last full rebuild
   * left.
   */
  public static void calculosPreviosValencia2() {
    Declarantes dec = null;
    try {
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    // ind2 restarts at 0 so each call rewrites from the first slot.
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
    while (l0 != l1) {
      String sFecha = motor.obtenerPartidaString("FNAC");
      int i1 = 0;
      // Only descendant records are year-checked here. The fixed children enter whenever their
      // flags are set, with no date parsing at all.
      if (sFecha != null && !sFecha.equalsIgnoreCase(""))
        i1 = Integer.parseInt(sFecha.substring(6, 10)); 
      if (i1 > 0) {
        sVincu[ind2] = motor.obtenerPartidaString("VINCU");
        sRSUP[ind2] = "false";
        sDECOM[ind2] = "false";
        ++ind2;
      } 
      l0 = l1;
      // Same stop rule as siguienteRegistro: moveNext is not called once the position equals the
      // record count, so l1 stays where it is and the loop ends.
      if (l1 != cont)
        l1 = motor.moveNext("DESCENDIENTES/HIJO"); 
    } 
  }
  
  /**
   * MU1 pools two amounts, each tagged by VP1MU1 or VP2MU1. One part, neg, is credited only to
   * taxpayers aged 35 or less; the other part is pos. Both are limited by the room left under
   * 9015, and the neg part uses that room first. The result is computed for the current return,
   * then for the joint unit, and written with community code 13.
   */
  public static String murciaMU1(boolean botonCalcular) {
    Declarantes dec = null;
    try {
      dec = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } 
    IMotor motor = FuncionesRenta.irDeclaracion(dec);
    // EDADD and EDADC are read from the current return and feed only the joint branch. iEdadDec is
    // the age that matches the current role.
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
    // A VP flag of -1 sends the matching amount to the neg part and 1 sends it to the pos part.
    // Any other value leaves both multipliers at 0, so that amount is ignored.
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
    // dPos adds every amount flagged 1, whatever the taxpayer's age.
    double dPos = dIMP1 * pos1 + dIMP2 * pos2;
    double dNeg = 0.0D;
    // The neg part exists only at 35 or less; older taxpayers get only the pos part.
    if (iEdadDec <= 35)
      dNeg = dIMP1 * neg1 + dIMP2 * neg2; 
    double dVHADQ = obtenerValorPartidaDob("VHADQ");
    double dVHCONS = obtenerValorPartidaDob("VHCONS");
    double dVHCV = obtenerValorPartidaDob("VHCV");
    double dBIGRALH = obtenerValorPartidaDob("BIGRALH");
    double dBIAHOH = obtenerValorPartidaDob("BIAHOH");
    double dMPERFA = obtenerValorPartidaDob("MPERFA");
    // Room left under 9015 after VHADQ, VHCONS and VHCV, floored at 0. Example: 5000, 0 and 1000
    // leave 3015. Totals above 9015 leave 0, so both parts vanish.
    double dNeg2 = limitarI((9015 - dVHADQ - dVHCONS - dVHCV), 0.0D);
    // The neg amount is used first, cut to the room.
    double dNeg3 = limitarS(dNeg, dNeg2);
    double dPorcen1 = 0.0D;
    // Neg rate is 5% when BIGRALH minus MPERFA stays under 26620 and BIAHOH is at most 1800.
    // Otherwise it is 3%.
    if (dBIGRALH - dMPERFA < 26620.0D && dBIAHOH <= 1800.0D) {
      dPorcen1 = 0.05D;
    } else {
      dPorcen1 = 0.03D;
    } 
    double dCuota1 = CalculosRenta.redondea(dNeg3 * dPorcen1, 2);
    // The neg result is capped at 300 before the pos result is added.
    double dTope1 = limitarS(dCuota1, 300.0D);
    // The pos part gets only the room the neg part left. Example: room 3015, neg 2000, pos 1500,
    // low incomes. 2000 at 5% gives 100; the remaining room of 1015 at 3% gives 30.45; MU1 is
    // 130.45.
    double dPos2 = limitarI((dNeg2 - dNeg3), 0.0D);
    double dPos3 = limitarS(dPos, dPos2);
    double dPorcen2 = 0.0D;
    // The pos rate uses a lower income threshold of 24200: 3% under it with BIAHOH at most 1800,
    // 2% otherwise.
    if (dBIGRALH - dMPERFA < 24200.0D && dBIAHOH <= 1800.0D) {
      dPorcen2 = 0.03D;
    } else {
      dPorcen2 = 0.02D;
    } 
    double dCuota2 = CalculosRenta.redondea(dPos3 * dPorcen2, 2);
    double dIntegracion1 = dTope1 + dCuota2;
    // MU1 is written only when the return's community code is 13; otherwise "0" is written.
    escribirAutonomica(motor, iCCAADec, 13, "MU1", dIntegracion1);
    // Totals are recomputed right after the write, so T717MU and T717 include the new MU1 before
    // the engine moves to another return.
    calculosTotalesMurcia();
    calculosTotalesAutonomicas();
    boolean bAplica = false;
    // Switches to the other spouse to read their MU1 inputs. bAplica stays false when there is no
    // other spouse, and the O amounts and flags then stay 0.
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
    // CAC_D, CAC_C and CAOC are read from the return current at this point, which is the other
    // spouse's when a switch happened.
    int iCAPO = obtenerValorPartidaInt("CAC_D");
    int iCAC2O = obtenerValorPartidaInt("CAC_C");
    int iCAOC = obtenerValorPartidaInt("CAOC");
    // Joint: both spouses' pos amounts are pooled. Each spouse's neg amounts join only when that
    // spouse is 35 or younger and their community code is 13. Room and rates come from the
    // family-unit return's own fields.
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
    // Restores the starting return before the optional final step.
    FuncionesRenta.irDeclaracion(dec);
    // terminarCalculos reruns the N, O and P phases for the starting role. It also reruns them for
    // the unit when the declaration is joint and CAOC is 13.
    if (botonCalcular) {
      terminarCalculos(dec, iCAOC, 13);
      FuncionesRenta.irDeclaracion(dec);
    } 
    return "true";
  }
  
  /**
   * MU2 is 30% of VAL31MU2, limited to 10% of the bases minus MICD1 and MDCD and floored at 0. It
   * is computed for the current return and then for the joint unit.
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
    // Limit example: BLGRAL 20000 and BLAHOJ 1000 give 2100; minus MICD1 500 and MDCD 0, 1600
    // remains.
    double dL23res = CalculosRenta.redondea(0.1D * (dLP1 + dLP2) - d1MICD1 - d1MDCD, 2);
    // VAL31MU2 is capped at the limit, then floored at 0. With VAL31MU2 at 2000 and a limit of
    // 1600, MU2 is 30% of 1600, which is 480. A negative limit yields 0.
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
    // Only the other spouse's VAL31MU2 is read. The joint limit is built from the unit's own
    // bases.
    if (bAplica)
      dVALO2 = obtenerValorPartidaDob("VAL31MU2"); 
    // CAOC comes from the return current at this point.
    int iCAOC = obtenerValorPartidaInt("CAOC");
    double dMU2c = 0.0D;
    if (Irpf2010.isBConjunta()) {
      IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      // The joint amount adds both spouses' VAL31MU2 before the unit's limit is applied once.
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
   * Returns, for the current return, T001+T005+T006+T007 plus the sums of T109, E4AA, E5AA and
   * F1EH over every record of their groups. Callers only test the result against zero. Each cursor
   * is saved with getPosicion and put back with move, so callers find their record positions
   * unchanged.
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
    // The E1REGESTDIR cursor is saved so the walk below does not leave it on the last record.
    long posE1 = motor.getPosicion("E1REGESTDIR/DATO");
    long l1 = motor.moveFirst("E1REGESTDIR/DATO");
    double dT109 = 0.0D;
    long cont = motor.recordCount("E1REGESTDIR/DATO");
    long l0 = 0L;
    // Same record walk as calculosPreviosValencia: it stops when siguienteRegistro returns the
    // same position.
    while (l0 != l1) {
      dT109 += obtenerValorPartidaDob("T109");
      l0 = l1;
      l1 = siguienteRegistro(l1, cont, motor, "E1REGESTDIR/DATO");
    } 
    // The saved position is restored before the next group is walked.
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




	/**
	 * MU3 is three amounts, each 15% of the return's own VALnDMU3 plus half the shared VALnOMU3,
	 * capped one by one. It is computed for the current return, the other spouse and the joint
	 * unit. All three stages depend on casadoSep, which comes from calculosMU3VA5Y9 run on both
	 * spouses.
	 */
	public static String murciaMU3(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		// caOc is the other spouse's community, used when writing the other spouse's MU3.
		int caOc = calculaCCAACon(declarante);
		int comCaDec = calculaCCAADec(declarante);
		double mu3Dec = 0;
		// The shared VALnOMU3 amounts are read only from the starting return and reused for every
		// stage.
		double val1OthMU3 = obtenerValorPartidaDob("VAL1OMU3");
		double val2OthMU3 = obtenerValorPartidaDob("VAL2OMU3");
		double val3OthMU3 = obtenerValorPartidaDob("VAL3OMU3");
		// FAMNMU3 is read once from the starting return and reused in all three stages.
		String famnMU3 = motorDec.obtenerPartidaString("FAMNMU3");
		// Switches to Declarante so calculosMU3VA5Y9 runs on the declarant's records.
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		double mu3Conyuge = 0;
		double mu3Decl = 0;

		mu3Decl = calculosMU3VA5Y9();

		// With a spouse, the same sum runs on the spouse's records; otherwise mu3Conyuge stays 0.
		if (Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			mu3Conyuge = calculosMU3VA5Y9();
		}

		// CASADO and INDV come from motor, which is the Conyuge return when there is one and the
		// Declarante return otherwise.
		String casado = motor.obtenerPartidaString("CASADO");
		int casadoSep = 0;

		// For a married, non-individual case, casadoSep becomes 1 only when both spouses have a
		// nonzero calculosMU3VA5Y9. In every other case the declarant's result alone decides.
		if (!motor.obtenerPartidaString("INDV").equalsIgnoreCase("true")
		&& casado.equalsIgnoreCase("true")) {

			if (mu3Decl != 0 && mu3Conyuge != 0) {
				casadoSep = 1;
			}
		} else {
			if (mu3Decl != 0) {
				casadoSep = 1;
			}
		}

		// Back to the starting return to read its own amounts and bases.
		motorDec = FuncionesRenta.irDeclaracion(declarante);
		double val1Dm3 = obtenerValorPartidaDob("VAL1DMU3");
		double val2Dm3 = obtenerValorPartidaDob("VAL2DMU3");
		double val3Dm3 = obtenerValorPartidaDob("VAL3DMU3");
		double brali = obtenerValorPartidaDob("BIGRALJ");
		double bialto = obtenerValorPartidaDob("BIAHOJ");
		double mbaf = obtenerValorPartidaDob("MPERFA");
		String decsfal = motorDec.obtenerPartidaString("DECFAL");
		double mu3 = 0;

		// The current return qualifies with casadoSep 1, BIAHOJ at most 1202.02, no DECFAL, and
		// BIGRALJ minus MPERFA under 19360 (or under 44000 with FAMNMU3 true).
		if (casadoSep == 1 && bialto <= 1202.02
				&& (brali - mbaf < 19360 || (brali - mbaf < 44000 && famnMU3.equalsIgnoreCase("true")))
				&& (decsfal == null || decsfal.equals(""))) {
			// Example: VAL1DMU3 1000 and VAL1OMU3 400 give 0.15 × (1000 + 200) = 180.
			double val1Mu3Td = CalculosRenta.redondea(0.15 * (val1Dm3 + 0.5 * val1OthMU3),
					2);
			double val2Mu3Td = CalculosRenta.redondea(0.15 * (val2Dm3 + 0.5 * val2OthMU3),
					2);
			double val3Mu3Td = CalculosRenta.redondea(0.15 * (val3Dm3 + 0.5 * val3OthMU3),
					2);

			double val1Mu3 = 0;
			double val2Mu3 = 0;
			double val3Mu3 = 0;

			// Cap per amount is 330 when CASADO is true and 660 otherwise. With three amounts the
			// maximum is 990 or 1980.
			if (casado.equalsIgnoreCase("true")) {
				val1Mu3 = limitarS(val1Mu3Td, 330);
				val2Mu3 = limitarS(val2Mu3Td, 330);
				val3Mu3 = limitarS(val3Mu3Td, 330);
			} else {
				val1Mu3 = limitarS(val1Mu3Td, 660);
				val2Mu3 = limitarS(val2Mu3Td, 660);
				val3Mu3 = limitarS(val3Mu3Td, 660);
			}

			mu3 = val1Mu3 + val2Mu3 + val3Mu3;

		}
		// Written with the starting return's community, so a code other than 13 stores 0.
		escribirAutonomica(motorDec, comCaDec, 13, "MU3", mu3);
		calculosTotalesMurcia();
		calculosTotalesAutonomicas();

		motor = null;
		boolean hayConyuge = false;
		// Moves to the other spouse, if any; hayConyuge stays false for a return with no partner.
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}

		double val1DmCo = 0;
		double val2DmCo = 0;
		double val3DmCo = 0;
		double mu3Co = 0;
		if (hayConyuge) {
			val1DmCo = obtenerValorPartidaDob("VAL1DMU3");
			val2DmCo = obtenerValorPartidaDob("VAL2DMU3");
			val3DmCo = obtenerValorPartidaDob("VAL3DMU3");
			double val1Mu3Co = 0;
			double val2Mu3Co = 0;
			double val3Mu3Co = 0;
			double braliConyuge = obtenerValorPartidaDob("BIGRALJ");
			double bialtoCo = obtenerValorPartidaDob("BIAHOJ");
			double mbaiCo = obtenerValorPartidaDob("MPERFA");
			// The other spouse's test repeats the base limits without the DECFAL check, and caps
			// each amount at 330.
			if (casadoSep == 1 && bialtoCo <= 1202.02
					&& (braliConyuge - mbaiCo < 19360 || (braliConyuge - mbaiCo < 44000 && famnMU3
							.equalsIgnoreCase("true")))) {
				double val1Mu3TxCo = CalculosRenta.redondea(0.15 * (val1DmCo + 0.5 * val1OthMU3),
						2);
				double val2Mu3TxCo = CalculosRenta.redondea(0.15 * (val2DmCo + 0.5 * val2OthMU3),
						2);
				double val3Mu3TxCo = CalculosRenta.redondea(0.15 * (val3DmCo + 0.5 * val3OthMU3),
						2);
				val1Mu3Co = limitarS(val1Mu3TxCo, 330);
				val2Mu3Co = limitarS(val2Mu3TxCo, 330);
				val3Mu3Co = limitarS(val3Mu3TxCo, 330);
				mu3Co = val1Mu3Co + val2Mu3Co + val3Mu3Co;
			}
			escribirAutonomica(motor, caOc, 13, "MU3", mu3Co);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}

		motor = null;
		int ca = 0;
		// CAOC comes from the return current at this point.
		ca = obtenerValorPartidaInt("CAOC");
		double mu3ConDClCoConjunta = 0;
		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			double brJointly = obtenerValorPartidaDob("BIGRALJ");
			double bialtoJointly = obtenerValorPartidaDob("BIAHOJ");
			double mbaiJulyIntly = obtenerValorPartidaDob("MPERFA");
			// Joint: same savings limit and casadoSep test. The general-base limit is 44000 with
			// FAMNMU3 true, 33880 when married without it, and 19360 when neither holds.
			if (bialtoJointly <= 1202.02 && casadoSep == 1) {
				boolean brIndiv = famnMU3.equalsIgnoreCase("false") && casado.equalsIgnoreCase("false")
						&& brJointly - mbaiJulyIntly < 19360;
				if ((famnMU3.equalsIgnoreCase("true") && brJointly - mbaiJulyIntly < 44000)
						|| (casado.equalsIgnoreCase("true") && famnMU3.equalsIgnoreCase("false") && brJointly
								- mbaiJulyIntly < 33880) || brIndiv == true) {
					// Joint amounts take both spouses' VALnDMU3 plus the full shared amount, each
					// capped at 660.
					double val1Mu3TxCJ = CalculosRenta.redondea(0.15 * (val1Dm3 + val1DmCo + val1OthMU3),
							2);
					double val2Mu3TxCJ = CalculosRenta.redondea(0.15 * (val2Dm3 + val2DmCo + val2OthMU3),
							2);
					double val3Mu3TxCJ = CalculosRenta.redondea(0.15 * (val3Dm3 + val3DmCo + val3OthMU3),
							2);
					double val1Mu3CJ = limitarS(val1Mu3TxCJ, 660);
					double val2Mu3CJ = limitarS(val2Mu3TxCJ, 660);
					double val3Mu3CJ = limitarS(val3Mu3TxCJ, 660);
					mu3ConDClCoConjunta = val1Mu3CJ + val2Mu3CJ + val3Mu3CJ;
				}
			}
			escribirAutonomica(motor, ca, 13, "MU3", mu3ConDClCoConjunta);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}
		// Returns to the starting declaration before the optional final step.
		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 13);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * MU4 is 10% of VAL31MU4, with the base capped at 10000 and the result capped at 1000. It is
	 * computed for the current return and then for the joint unit.
	 */
	public static String murciaMU4(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double mu4 = 0;
		double val31 = obtenerValorPartidaDob("VAL31MU4");
		// Example: 12000 is capped to 10000, giving 1000; 4000 gives 400.
		mu4 = limitarS(CalculosRenta.redondea(0.10 * limitarS(val31, 10000), 2),
				1000);
		escribirAutonomica(motorDec, comCaDec, 13, "MU4", mu4);
		calculosTotalesMurcia();
		calculosTotalesAutonomicas();
		IMotor motor = null;
		double val31Co = 0;
		boolean hayConyuge = false;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		if (hayConyuge) {
			// Only the other spouse's VAL31MU4 is needed, for the joint sum.
			val31Co = obtenerValorPartidaDob("VAL31MU4");
		}

		int ca = 0;
		ca = obtenerValorPartidaInt("CAOC");
		double mu4Conjunta = 0;
		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint: the spouses' amounts are added before the 10000 cap, so the unit also gets at
			// most 1000.
			mu4Conjunta = limitarS(
					CalculosRenta.redondea(0.10 * limitarS(val31 + val31Co, 10000), 2),
					1000);
			escribirAutonomica(motor, ca, 13, "MU4", mu4Conjunta);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 13);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * MU5 is 20% of VAL31MU5, with the base capped at 300 and the result at 60. The flow is the
	 * same as MU4.
	 */
	public static String murciaMU5(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double mu5 = 0;
		double val31 = obtenerValorPartidaDob("VAL31MU5");
		// Example: 250 gives 50; 400 is capped at 300, giving 60.
		mu5 = limitarS(CalculosRenta.redondea(0.20 * limitarS(val31, 300), 2), 60);
		escribirAutonomica(motorDec, comCaDec, 13, "MU5", mu5);
		calculosTotalesMurcia();
		calculosTotalesAutonomicas();

		IMotor motor = null;
		double val31Co = 0;
		boolean hayConyuge = false;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		if (hayConyuge) {
			val31Co = obtenerValorPartidaDob("VAL31MU5");
		}

		int ca = 0;
		ca = obtenerValorPartidaInt("CAOC");
		double mu5Conjunta = 0;
		if (Irpf2010.isBConjunta()) {
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint adds both spouses' amounts before the single 300 cap.
			mu5Conjunta = limitarS(
					CalculosRenta.redondea(0.20 * limitarS(val31 + val31Co, 300), 2), 60);
			escribirAutonomica(motor, ca, 13, "MU5", mu5Conjunta);
			calculosTotalesMurcia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 13);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * Sums MU1 to MU5 of the current return into T717MU. Missing or empty fields count as 0
	 * through obtenerValorPartidaDob.
	 */
	public static String calculosTotalesMurcia() {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motor = FuncionesRenta.irDeclaracion(declarante);
		double calculosTotales = 0;
		calculosTotales += obtenerValorPartidaDob("MU1");
		calculosTotales += obtenerValorPartidaDob("MU2");
		calculosTotales += obtenerValorPartidaDob("MU3");
		calculosTotales += obtenerValorPartidaDob("MU4");
		calculosTotales += obtenerValorPartidaDob("MU5");

		// The double is written by string concatenation, so 130.45 becomes "130.45" and 0 becomes
		// "0.0".
		motor.establecerPartida("T717MU", calculosTotales + "");
		return "true";
	}

	/**
	 * LR1 weights counts by 150, 180 and 60. Own counts are divided by the agreement divisor and
	 * shared counts are halved. It runs for the current return, the other spouse and the joint
	 * unit, written with community code 16.
	 */
	public static String laRiojaLR1(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int comCaCon = calculaCCAACon(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double lr1Dec = 0;
		// CONVLR1 equal to 1 sets the divisor of the own counts to 2; any other value keeps 1.
		int convenioNacimiento = obtenerValorPartidaInt("CONVLR1");
		int ciclosConvenioG = 1;
		if (convenioNacimiento == 1) {
			ciclosConvenioG = 2;
		}
		double vg11 = obtenerValorPartidaDob("VG11LR1");
		double vg12 = obtenerValorPartidaDob("VG12LR1");
		double pmo = obtenerValorPartidaDob("PMOLR1");
		double vgConG = obtenerValorPartidaDob("VG21LR1");
		double vgOthConG = obtenerValorPartidaDob("VG22LR1");
		double pmdConG = obtenerValorPartidaDob("PMDLR1");
		double lr1Td = 0;
		// Example: VG21LR1 1 with CONVLR1 1, VG11LR1 0 and everything else 0 gives 150 × 0.5 = 75.
		lr1Td = 150 * ((vgConG / ciclosConvenioG) + 0.5 * vg11) + 180 * ((vgOthConG / ciclosConvenioG) + 0.5 * vg12)
				+ 60 * ((pmdConG / ciclosConvenioG) + 0.5 * pmo);
		lr1Td = CalculosRenta.redondea(lr1Td, 2);
		escribirAutonomica(motorDec, comCaDec, 16, "LR1", lr1Td);
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		boolean hayConyuge = false;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}

		double lr1TdCo = 0;
		int ciclosConvenioGCo = 1;

		double vgConGCo = 0;
		double vgOthConGCo = 0;
		double pmdConGCo = 0;
		if (hayConyuge) {

			// The other spouse's CONVLR1 sets their own divisor, independently of the starting
			// return's.
			convenioNacimiento = obtenerValorPartidaInt("CONVLR1");
			if (convenioNacimiento == 1) {
				ciclosConvenioGCo = 2;
			}

			vgConGCo = obtenerValorPartidaDob("VG21LR1");
			vgOthConGCo = obtenerValorPartidaDob("VG22LR1");
			pmdConGCo = obtenerValorPartidaDob("PMDLR1");
			double lr1TdCon = 0;
			// The other spouse's own counts are paired with the shared VG11, VG12 and PMO read
			// from the starting return.
			lr1TdCon = 150 * ((vgConGCo / ciclosConvenioGCo) + 0.5 * vg11) + 180
					* ((vgOthConGCo / ciclosConvenioGCo) + 0.5 * vg12) + 60 * ((pmdConGCo / ciclosConvenioGCo) + 0.5
					* pmo);
			lr1TdCon = CalculosRenta.redondea(lr1TdCon, 2);

			escribirAutonomica(motorDec, comCaCon, 16, "LR1", lr1TdCon);
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		int ca = 0;
		// CAOC comes from the return current at this point.
		ca = obtenerValorPartidaInt("CAOC");
		double lr1ATdDecConj = 0;
		if (Irpf2010.isBConjunta()) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint: both spouses' own counts, each with its own divisor, plus the shared counts
			// taken whole.
			lr1Td = 150 * ((vgConG / ciclosConvenioG) + (vgConGCo / ciclosConvenioGCo) + vg11) + 180
					* ((vgOthConG / ciclosConvenioG) + (vgOthConGCo / ciclosConvenioGCo) + vg12) + 60
					* ((pmdConG / ciclosConvenioG) + (pmdConGCo / ciclosConvenioGCo) + pmo);
			lr1ATdDecConj = CalculosRenta.redondea(lr1Td, 2);

			escribirAutonomica(motorDec, ca, 16, "LR1", lr1ATdDecConj);
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}
		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 16);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}

	/**
	 * LR2 is 5% or 3% of VAL31LR2 for taxpayers under 36. It is limited by the room left under
	 * 9015 after VHADQ, VHCONS, VHCV and the LR3 base BASERULR3. The individual result is written
	 * first, then the joint one built from both spouses' amounts.
	 */
	public static String laRiojaLR2(boolean realizarPreguntas) {
		Declarantes declarante = null;
		try {
			declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motorDec = FuncionesRenta.irDeclaracion(declarante);
		int edadDc = obtenerValorPartidaInt("EDADD");
		int edadCo = obtenerValorPartidaInt("EDADC");
		int calculaEdadDec = calculaEdadDec(declarante);
		int comCaDec = calculaCCAADec(declarante);

		double lr2Dec = 0;
		double valLr2 = obtenerValorPartidaDob("VAL31LR2");
		double valLr2TdDec = 0;
		double adquisicion = obtenerValorPartidaDob("VHADQ");
		double construccion = obtenerValorPartidaDob("VHCONS");
		double comprar = obtenerValorPartidaDob("VHCV");
		// BASERULR3 is written by laRiojaLR3, so LR3 uses the shared room before LR2 sees it.
		// laRiojaLR3 calls this method again after updating it.
		double baseDeduccionLr3Dec = obtenerValorPartidaDob("BASERULR3");
		double brg = obtenerValorPartidaDob("BLGGRAV");
		double baho = obtenerValorPartidaDob("BLAHOJ");
		double borepg = obtenerValorPartidaDob("MBGRAL");
		double borepah = obtenerValorPartidaDob("MBAHO");
		// Example: VHADQ 6000 and BASERULR3 1000 leave 2015. VAL31LR2 3000 is cut to 2015, and at
		// 5% gives 100.75. At 36 or older the result stays 0.
		if (calculaEdadDec < 36) {
			valLr2TdDec = 9015 - adquisicion - construccion - comprar - baseDeduccionLr3Dec;
			double valLr2Td = limitarS(valLr2, valLr2TdDec);
			double valTdFLr2 = limitarI(valLr2Td, 0);
			// Rate is 5% when BLGGRAV minus MBGRAL is at most 18030 and BLAHOJ minus MBAHO at most
			// 1800; otherwise 3%.
			if (brg - borepg <= 18030 && baho - borepah <= 1800) {
				valTdFLr2 *= 0.05;
			} else {
				valTdFLr2 *= 0.03;
			}
			lr2Dec = CalculosRenta.redondea(valTdFLr2, 2);

		}
		escribirAutonomica(motorDec, comCaDec, 16, "LR2", lr2Dec);
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		IMotor motorCon = null;
		boolean hayConyuge = false;
		double vgLr2Con = 0;
		if (declarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			motorCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			hayConyuge = true;
		} else if (declarante.equals(Declarantes.Conyuge)) {
			motorCon = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			hayConyuge = true;
		}
		// valLr2 ends up with the Declarante's amount and vgLr2Con with the Conyuge's
		if (hayConyuge) {
			vgLr2Con = obtenerValorPartidaDob("VAL31LR2");
			if (!declarante.equals(Declarantes.Declarante)) {
				double aux = vgLr2Con;
				vgLr2Con = valLr2;
				valLr2 = aux;
			}
		}

		// CAC_D, CAC_C and CAOC come from the return current at this point.
		int cacd = obtenerValorPartidaInt("CAC_D");
		int cacc = obtenerValorPartidaInt("CAC_C");
		int ca = 0;
		ca = obtenerValorPartidaInt("CAOC");
		double deduccionLr2ConCon = 0;
		double deduccionLr2ConConT = 0;
		double valDedConjTd = 0;
		if (Irpf2010.isBConjunta()) {
			motorDec = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Each spouse's amount joins only when that spouse's community code is 16 and their
			// age is under 36.
			if (cacd == 16 && edadDc < 36) {
				deduccionLr2ConCon = valLr2;
			}
			if (cacc == 16 && edadCo < 36) {
				deduccionLr2ConCon += vgLr2Con;
			}
			double adquisicionTdCon = obtenerValorPartidaDob("VHADQ");
			double construccionTdCon = obtenerValorPartidaDob("VHCONS");
			double comprarTdCon = obtenerValorPartidaDob("VHCV");
			double basededucionLr3TdCon = obtenerValorPartidaDob("BASERULR3");
			// The joint room uses the unit's own VH fields and the unit's BASERULR3.
			valDedConjTd = 9015 - adquisicionTdCon - construccionTdCon - comprarTdCon - basededucionLr3TdCon;
			double valLr2TdCon = limitarS(deduccionLr2ConCon, valDedConjTd);
			double valTdRedudLr2ConCon = limitarI(valLr2TdCon, 0);
			double brgCon = obtenerValorPartidaDob("BLGGRAV");
			double bahoCon = obtenerValorPartidaDob("BLAHOJ");
			double borepgCon = obtenerValorPartidaDob("MBGRAL");
			double borepahCon = obtenerValorPartidaDob("MBAHO");
			// The joint return raises the general-base limit to 30050. It subtracts the MBGRAL and
			// MBAHO values read from the family unit return.
			if (brgCon - borepgCon <= 30050 && bahoCon - borepahCon <= 1800) {
				deduccionLr2ConConT = valTdRedudLr2ConCon * 0.05;
			} else {
				deduccionLr2ConConT = valTdRedudLr2ConCon * 0.03;
			}
			escribirAutonomica(motorDec, ca, 16, "LR2", CalculosRenta.redondea(deduccionLr2ConConT,
					2));
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}
		FuncionesRenta.irDeclaracion(declarante);

		if (realizarPreguntas) {
			terminarCalculos(declarante, ca, 16);
			FuncionesRenta.irDeclaracion(declarante);
		}
		return "true";
	}


	/*----------------------------------------------------------------------*/
	/*                           LARIOJA: LR3                               */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción LR3 de La Rioja. Para esta deducción
	 * se emplean partidas de los anexos A/B. Se calcula por parejas
	 * (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 *
	 */
	public static String laRiojaLR3(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Calculamos la ccaa
		int codigoCCAA = CalculosAnxBP4.calculaCCAADec(decla);

		double valor, valorC, valorD, baseC, baseD, baseSuma, cuota;
		int nucoC, nucoD, nuco;
		// Leemos los datos

		valorD = obtenerValorPartidaDob("IMPLR3");
		// NCONLR3 is copied to MUNLR only when a positive cuota results.
		nucoD = obtenerValorPartidaInt("NCONLR3");

		// Aplicamos las reglas generales
		baseD = limitarS((limitarI(limitarS(valorD,
				9015 - obtenerValorPartidaDob("VHADQ")
						- obtenerValorPartidaDob("VHCONS")
						- obtenerValorPartidaDob("VHCV")), 0)), 6439.36);

		// baseD is IMPLR3 capped by the room under 9015 after VHADQ, VHCONS and VHCV, floored at
		// 0, then capped at 6439.36. The cuota is 7% of it, capped at 450.76; 7% of 6439.36 rounds
		// to that same value. Example: IMPLR3 5000 with full room gives 350.
		cuota = limitarS(CalculosRenta.redondea(0.07 * baseD, 2), 450.76);
		nuco = 0;
		if (cuota > 0) {
			nuco = nucoD;
		}

		// Writes LR3 and MUNLR when the community is 16. MUNLR is cleared when the cuota is 0 or
		// the community differs.
		escribirAutonomicaConNIF(unMotor, codigoCCAA, 16, "LR3", cuota,
				"MUNLR", nuco + "");
		// BASERULR3 is written even when the community is not 16, and laRiojaLR2 subtracts it from
		// its room.
		unMotor.establecerPartida("BASERULR3", baseD + "");

		// Totales
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		// Recorremos los distintos anexos
		// Hay que calcular los anexos de suma
		boolean bCalcularSuma = false;

		if ((decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())) {

			// Cargamos los datos del cónyuge y recalculamos los totales
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bCalcularSuma = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bCalcularSuma = true;
		}

		// Regleas para la suma:
		valorC = 0.0;
		baseC = 0;
		nucoC = 0;
		if (bCalcularSuma) {
			// The other spouse's IMPLR3 and NCONLR3 are read; after the swap below, the D values
			// belong to the declarant and the C values to the spouse.
			valorC = obtenerValorPartidaDob("IMPLR3");

			nucoC = obtenerValorPartidaInt("NCONLR3");

			// Si se partió del cónyuge, el anexo leído es el del declarante
			if (!decla.equals(Declarantes.Declarante)) {
				double valorAux = valorD;
				valorD = valorC;
				valorC = valorAux;
				int nucoAux = nucoD;
				nucoD = nucoC;
				nucoC = nucoAux;
			}
		}

		/** Calculos de la unidad familiar. **/

		// Reglas de la suma
		int cac_d = obtenerValorPartidaInt("CAC_D");
		// Community codes and CAOC come from the return current at this point.
		int cac_c = obtenerValorPartidaInt("CAC_C");
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;
		if (Irpf2010.isBConjunta()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Deducción

			baseC = 0;

			// La reducción para cada uno depende de la comunidad autónoma a
			// la que
			// pertenezca cada uno
			baseD = 0;

			// Each spouse's IMPLR3 counts only when that spouse's community is 16.
			if (cac_d == 16) {
				baseD = valorD;
			}

			if (cac_c == 16) {
				baseC = valorC;
			}

			// Same chain as the individual base, applied to the summed IMPLR3 with the unit's own
			// VH values.
			baseSuma = limitarS(limitarI(limitarS(baseD + baseC,
					9015 - obtenerValorPartidaDob("VHADQ")
							- obtenerValorPartidaDob("VHCONS")
							- obtenerValorPartidaDob("VHCV")), 0), 6439.36);

			cuota = limitarS(CalculosRenta.redondea(0.07 * baseSuma, 2), 450.76);

			nuco = 0;
			if (cuota > 0) {
				// MUNLR follows the spouse with the larger base. On equal bases the spouse's
				// number is used.
				if (baseD > baseC) {
					nuco = nucoD;
				} else {
					nuco = nucoC;
				}
			}

			// Solo escribimos los datos en el caso de que sea la declaración
			// conjunta la declaración a la que pertenece el contribuyente.
			if (caoc == 16) {
				unMotor.establecerPartida("LR3", cuota + "");
				unMotor.establecerPartida("MUNLR", nuco + "");
				unMotor.establecerPartida("BASERULR3", baseSuma + "");
			} else {
				unMotor.establecerPartida("LR3", "0");
				unMotor.establecerPartida("MUNLR", "");
				unMotor.establecerPartida("BASERULR3", "0");
			}
			// Cálculo de totales autonómicos
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		// Recuperamos la declaración que se estaba tratando al inicio
		unMotor = FuncionesRenta.irDeclaracion(decla);

		/* Hay que recalcular los valores globales. */

		if (calcular) {
			// LR2 is recomputed first because its room depends on the BASERULR3 values just
			// written.
			laRiojaLR2(false);
			terminarCalculos(decla, caoc, 16);

			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";

	}

	/*----------------------------------------------------------------------*/
	/*                           LARIOJA: LR4                               */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción LR4 de La Rioja. Se calcula por
	 * parejas (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 * 
	 */

	public static String laRiojaLR4(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);
		// Calculamos la ccaa
		int codigoCCAA = CalculosAnxBP4.calculaCCAADec(decla);

		double valor, valorC, valorD; // Valores para los campos

		// Leemos los campos
		valorD = obtenerValorPartidaDob("VAL31LR4");

		// Cuota
		valor = limitarS(valorD, 100);

		// The individual amount is VAL31LR4 capped at 100, so 150 becomes 100.
		escribirAutonomica(unMotor, codigoCCAA, 16, "LR4", valor);

		// Totales
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		// Recorremos los distintos anexos

		// Indica si se ha cargado el anexo del otro miembro
		boolean bTotales = false;

		// Calculará valor del otro anexo
		if (decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bTotales = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bTotales = true;
		}

		// Valor de la partida (0 o valores según sea declarante o cónyuge)
		valorC = 0.0;

		if (bTotales) { // Se cargó otro anexo y hay que calcular (es o
			// declarante o cónyuge)
			valorC = obtenerValorPartidaDob("VAL31LR4");

			// Si se partió del cónyuge, el anexo leído es el del declarante
			if (!decla.equals(Declarantes.Declarante)) {
				double valorAux = valorD;
				valorD = valorC;
				valorC = valorAux;
			}
		}

		// En este momento estamos con la declaración conjunta

		// Cargamos los valores de la declaración conjunta
		int cac_d = obtenerValorPartidaInt("CAC_D");
		int cac_c = obtenerValorPartidaInt("CAC_C");
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;
		if (Irpf2010.isBConjunta()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			valor = 0;
			// Joint: only members whose community is 16 contribute, and the single 100 cap applies
			// to their sum.
			if (cac_d == 16) {
				valor = valorD;
			}
			if (cac_c == 16) {
				valor += valorC;
			}

			escribirAutonomica(unMotor, caoc, 16, "LR4", limitarS(valor, 100));

			// Cálculo de totales autonómicos
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		// Recuperamos la declaración que se estaba tratando al inicio
		unMotor = FuncionesRenta.irDeclaracion(decla);

		/* Recalculamos las comprobaciones */
		if (calcular) {
			terminarCalculos(decla, caoc, 16);

			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";
	}

	/*----------------------------------------------------------------------*/
	/*                           LARIOJA: LR5                               */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción LR5 de La Rioja. El porcentaje depende
	 * de la edad (menores de 36 años) y de las bases liquidables. Se calcula
	 * por parejas (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 * 
	 */
	public static String laRiojaLR5(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Edades del declarante y del cónyuge
		int edadD = obtenerValorPartidaInt("EDADD");
		// Both ages are read for the joint split; edadDec is the age for the current role.
		int edadC = obtenerValorPartidaInt("EDADC");

		int edadDec = calculaEdadDec(decla);

		// Calculamos la ccaa
		int codigoCCAA = CalculosAnxBP4.calculaCCAADec(decla);

		double valor, valorC, valorD, baseC, baseD, blGgrav, blAhoj,
				mbGral, mbAho;

		// Leemos los datos
		valorD = obtenerValorPartidaDob("VAL31LR5");

		blGgrav = obtenerValorPartidaDob("BLGGRAV");
		blAhoj = obtenerValorPartidaDob("BLAHOJ");
		mbGral = obtenerValorPartidaDob("MBGRAL");
		mbAho = obtenerValorPartidaDob("MBAHO");

		// Aplicamos las reglas generales
		baseD = limitarS(valorD, 45075 / 5);

		// Cuota
		if (edadDec < 36) {
			// baseD is VAL31LR5 capped at 45075 / 5, an integer division giving 9015. Under 36 the
			// rate is 7% when BLGGRAV−MBGRAL ≤ 18030 and BLAHOJ−MBAHO ≤ 1800, and 5% otherwise;
			// from 36 it is 2%. Example: 10000 becomes 9015, and 7% gives 631.05.
			if (blGgrav - mbGral <= 18030.0
					&& blAhoj - mbAho <= 1800.0) {
				valor = CalculosRenta.redondea(0.07 * baseD, 2);
			} else {
				valor = CalculosRenta.redondea(0.05 * baseD, 2);
			}
		} else {
			valor = CalculosRenta.redondea(0.02 * baseD, 2);
		}

		escribirAutonomica(unMotor, codigoCCAA, 16, "LR5", valor);

		// Totales
		calculosTotalesLaRioja();
		calculosTotalesAutonomicas();

		// Recorremos los distintos anexos

		// Indica si se ha cargado el anexo del otro miembro
		boolean bTotales = false;

		// Calculará valor del otro anexo
		if (decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bTotales = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bTotales = true;
		}

		// Regleas para la suma:
		valorC = 0.0;
		baseC = 0;

		if (bTotales) {
			valorC = obtenerValorPartidaDob("VAL31LR5");

			// Si se partió del cónyuge, el anexo leído es el del declarante
			if (!decla.equals(Declarantes.Declarante)) {
				double valorAux = valorD;
				valorD = valorC;
				valorC = valorAux;
			}
		}

		/** Calculos de la unidad familiar. **/

		// Reglas de la suma
		int cac_d = obtenerValorPartidaInt("CAC_D");
		int cac_c = obtenerValorPartidaInt("CAC_C");
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;
		if (Irpf2010.isBConjunta()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// The unit's own bases decide the joint rate.
			blGgrav = obtenerValorPartidaDob("BLGGRAV");
			blAhoj = obtenerValorPartidaDob("BLAHOJ");
			mbGral = obtenerValorPartidaDob("MBGRAL");
			mbAho = obtenerValorPartidaDob("MBAHO");

			// Deducción

			// Base de los menores de 36 años (baseD) y del resto (baseC)
			baseD = 0;
			baseC = 0;

			// La reducción para cada uno depende del límite de los 36 años
			if (cac_d == 16) {
				// Joint split: a spouse under 36 adds to baseD, an older one to baseC. Spouses
				// outside community 16 add nothing.
				if (edadD < 36) {
					baseD = valorD;
				} else {
					baseC = valorD;
				}
			}

			if (cac_c == 16) {
				if (edadC < 36) {
					baseD += valorC;
				} else {
					baseC += valorC;
				}
			}

			// El límite de 9015 se aplica primero a la base de los menores
			// de 36 años y el resto a la de los demás
			baseD = limitarS(baseD, 9015.0);
			// The 9015 limit is shared: baseD takes it first and baseC gets what remains. Example:
			// baseD 6000 and baseC 5000 leave baseC at 3015.
			baseC = limitarI(limitarS(baseC, 9015 - baseD), 0);

			// Cuota
			valor = 0;

			// The joint threshold on the general base is 30050. The base of members aged 36 or
			// more always gets 2%, added afterwards.
			if (blGgrav - mbGral <= 30050.0
					&& blAhoj - mbAho <= 1800.0) {
				valor = CalculosRenta.redondea(0.07 * baseD, 2);
			} else {
				valor = CalculosRenta.redondea(0.05 * baseD, 2);
			}

			valor += CalculosRenta.redondea(0.02 * baseC, 2);

			// Escribir cuota
			// Solo escribimos los datos en el caso de que sea la
			// declaración conjunta la declaración a la que pertenece el
			// contribuyente.

			escribirAutonomica(unMotor, caoc, 16, "LR5", valor);

			// Cálculo de totales autonómicos
			calculosTotalesLaRioja();
			calculosTotalesAutonomicas();
		}

		// Recuperamos la declaración que se estaba tratando al inicio
		unMotor = FuncionesRenta.irDeclaracion(decla);

		// Hay que recalcular los valores globales.

		if (calcular) {
			terminarCalculos(decla, caoc, 16);

			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";

	}// FIN laRiojaLR5
	
	/*----------------------------------------------------------------------*/
	/*                         LARIOJA: Totales                             */
	/*----------------------------------------------------------------------*/

	/**
	 * calculosTotalesLaRioja Totales de la Rioja.
	 * 
	 * Suma las partidas LR1 a LR5 en T717LR para la declaración que está
	 * cargada en el motor.
	 */

	public static String calculosTotalesLaRioja() {
		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Acumulamos las distintas partidas

		double valor = 0;
		valor = valor + obtenerValorPartidaDob("LR1");
		valor = valor + obtenerValorPartidaDob("LR2");
		valor = valor + obtenerValorPartidaDob("LR3");
		valor = valor + obtenerValorPartidaDob("LR4");
		valor = valor + obtenerValorPartidaDob("LR5");

		// The sum of LR1 to LR5 goes to T717LR of the return that is current.
		unMotor.establecerPartida("T717LR", valor + "");
		return "true";
	}// FIN calculosTotalesLaRioja()

	/*----------------------------------------------------------------------*/
	/*                           VALENCIA: VA1                              */
	/*----------------------------------------------------------------------*/
	/**
	 * Calcula la cuota de la deducción VA1 de Valencia. Se calcula por
	 * parejas (cónyuge,declarante) y, en su caso, para la unidad familiar.
	 * 
	 * Si calcular es False no se terminan los cálculos.
	 * 
	 */
	public static String valenciaVA1(boolean calcular) {

		// Recuperamos la declaración que se está calculando
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Cargamos el motor del declarante
		IMotor unMotor = FuncionesRenta.irDeclaracion(decla);

		// Comunidad autónoma del otro miembro
		int codigoCCAACon = calculaCCAACon(decla);

		// Comunidad autónoma de la declaración en curso
		int codigoCCAADec = calculaCCAADec(decla);

		String stValor;
		double valor, valorD, valorCdescendientes, valorCminusvalias, valorDdescendientes, valorDminusvalias;
		double valorOtroDescendientes, valorOtroMinusvalias;
		double baseGralC, baseAhoC, baseGralD, baseAhoD;
		double diasAplicables;
		int numeroDeDeclarantesC, numeroDeDeclarantesD;

		valor = 0;

		// Calculamos los días aplicables
		stValor = unMotor.obtenerPartidaString("DECFAL");

		diasAplicables = 365; // Por defecto 365, es decir, todo el año.

		if ((stValor != null) && (!stValor.equalsIgnoreCase(""))
				&& (!stValor.equalsIgnoreCase("0.0"))) {
			// With a DECFAL value, diasAplicables becomes totalDias between the fixed year-end
			// string and that value. It prorates only the declarant's 27790 limit. An empty value
			// or "0.0" keeps 365.
			diasAplicables = FuncionesRenta
					.totalDias("31122009", stValor);
		}

		// The CJ fields are the shared counts, read only from the starting return. The D fields
		// are that return's own.
		valorCminusvalias = obtenerValorPartidaDob("MENORCJVA1");
		valorCdescendientes = obtenerValorPartidaDob("HIJOSCJVA1");

		valorDminusvalias = obtenerValorPartidaDob("MENORDVA1");
		valorDdescendientes = obtenerValorPartidaDob("HIJOSDVA1");

		// NUM1VA1 is read only when own counts exist. porDefectoUnoInt turns 0 or empty into 1, so
		// the divisor is never 0.
		numeroDeDeclarantesD = 1;
		if (valorDminusvalias + valorDdescendientes != 0) {
			numeroDeDeclarantesD = porDefectoUnoInt("NUM1VA1");

		}

		baseGralD = obtenerValorPartidaDob("BLGRAL");
		baseAhoD = obtenerValorPartidaDob("BLAHOJ");

		// Leemos los datos del otro miembro

		// Indica si se ha cargado el anexo del otro miembro
		boolean bTotales = false;

		// Calculará valor del otro anexo
		if (decla.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bTotales = true;
		} else if (decla.equals(Declarantes.Conyuge)) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bTotales = true;
		}

		// Regleas para la suma:
		valorOtroMinusvalias = 0;
		valorOtroDescendientes = 0;
		numeroDeDeclarantesC = 1;
		baseGralC = 0;
		baseAhoC = 0;

		if (bTotales) {
			valorOtroMinusvalias = obtenerValorPartidaDob("MENORDVA1");
			valorOtroDescendientes = obtenerValorPartidaDob("HIJOSDVA1");

			if (valorOtroMinusvalias + valorOtroDescendientes != 0) {

				numeroDeDeclarantesC = porDefectoUnoInt("NUM1VA1");
			}

			// The other member's bases decide below whether shared descendants are halved.
			baseGralC = obtenerValorPartidaDob("BLGRAL");
			baseAhoC = obtenerValorPartidaDob("BLAHOJ");
		}

		// Leemos los datos de la declaración
		valor = 0;

		// Branches by the starting role. The declarant's base limit is prorated by diasAplicables;
		// the spouse's stays at 27790.
		if (decla.equals(Declarantes.Declarante)) {

			valor = 0.0;

			// Calculamos por separado con la ccaa de la persona.
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			valorD = 0.0;
			// Ajustada a días aplicables
			if (baseGralD + baseAhoD <= CalculosRenta.redondea((27790.0 * diasAplicables / 365.0),2)) {
				// When the other member's base is within 27790 and their community is 17, shared
				// descendants are halved; otherwise this return takes them whole. Example:
				// HIJOSDVA1 2, NUM1VA1 2, HIJOSCJVA1 1 gives 1 + 0.5 = 1.5.
				if (baseGralC + baseAhoC <= 27790.0 && codigoCCAACon == 17) {
					valorD = CalculosRenta.redondea(
							((valorDdescendientes / numeroDeDeclarantesD + 0.5 * valorCdescendientes)), 2);
				} else {
					valorD = CalculosRenta.redondea(
							(valorDdescendientes / numeroDeDeclarantesD + valorCdescendientes), 2);
				}
			}

			// Each unit is worth 270. Disability counts are added even when the base test fails:
			// own counts divided by the divisor, shared counts halved. Example: valorD 1.5 and no
			// disabilities gives 405.
			valor = CalculosRenta.redondea(
					270 * (valorD + valorDminusvalias / numeroDeDeclarantesD + 0.5 * valorCminusvalias), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, codigoCCAADec, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

			// The declarant branch also writes the spouse's VA1, from the other-member values plus
			// the shared counts read from the declarant.
			if (Irpf2010.isBConyuge()) {
				// Resultados del cónyuge
				unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				valorD = 0.0;

				if (baseGralC + baseAhoC <= 27790.0) {
					if (baseGralD + baseAhoD <= 27790.0 && codigoCCAADec == 17) {
						valorD = CalculosRenta.redondea(((valorOtroDescendientes
								/ numeroDeDeclarantesC + 0.5 * valorCdescendientes)), 2);
					} else {
						valorD = CalculosRenta.redondea((valorOtroDescendientes
								/ numeroDeDeclarantesC + valorCdescendientes), 2);
					}
				}

				valor = CalculosRenta.redondea(270 * (valorD + valorOtroMinusvalias
						/ numeroDeDeclarantesC + 0.5 * valorCminusvalias), 2);

				// Cálculo de totales autonómicos
				escribirAutonomica(unMotor, codigoCCAACon, 17, "VA1", valor);
				calculosTotalesValencia();
				calculosTotalesAutonomicas();
			}

		} else {

			// Actualizamos los datos del cónyuge
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

			// For any other starting return, the Conyuge row is written first from the starting
			// values. Then the Declarante row is written from the other-member values, its limit
			// prorated with the starting return's days.
			valorD = 0.0;
			if (baseGralD + baseAhoD <= 27790.0) {
				if (baseGralC + baseAhoC <= 27790.0 && codigoCCAACon == 17) {
					valorD = CalculosRenta.redondea(((valorDdescendientes / numeroDeDeclarantesD + 0.5
							* valorCdescendientes)), 2);
				} else {
					valorD = CalculosRenta.redondea((valorDdescendientes / numeroDeDeclarantesD + valorCdescendientes), 2);
				}
			}

			valor = CalculosRenta.redondea(270 * (valorD + valorDminusvalias / numeroDeDeclarantesD
					+ 0.5 * valorCminusvalias), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, codigoCCAADec, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

			// Actualizamos los datos del declarante
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

			valorD = 0.0;
			// Ajustada a días aplicables
			if (baseGralC + baseAhoC <= CalculosRenta.redondea((27790.0 * diasAplicables / 365.0), 2)) {
				if (baseGralD + baseAhoD <= 27790.0 && codigoCCAADec == 17) {
					valorD =CalculosRenta.redondea((valorOtroDescendientes / numeroDeDeclarantesC + 0.5 * valorCdescendientes),2);
				} else {
					valorD = CalculosRenta.redondea(valorOtroDescendientes / numeroDeDeclarantesC + valorCdescendientes, 2);
				}
			}

			valor = CalculosRenta.redondea(270 * (valorD + valorOtroMinusvalias / numeroDeDeclarantesC
					+ 0.5 * valorCminusvalias), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, codigoCCAACon, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

		}

		// Calculamos, el de la declaración conjunta
		// Cargamos los valores de la declaración conjunta
		int caoc = obtenerValorPartidaInt("CAOC");

		valor = 0;

		if (Irpf2010.isBConjunta()) {
			unMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			baseGralC = obtenerValorPartidaDob("BLGRAL");
			baseAhoC = obtenerValorPartidaDob("BLAHOJ");

			valorD = 0;
			// Límite de la unidad familiar, sin ajustar a días aplicables
			if (baseGralC + baseAhoC <= 44955) {
				valorD = CalculosRenta.redondea(
						valorDdescendientes / numeroDeDeclarantesD + valorOtroDescendientes / numeroDeDeclarantesC
								+ valorCdescendientes,2);
			}

			valor = CalculosRenta.redondea(270 * (valorD +  valorCminusvalias + valorDminusvalias
					/ numeroDeDeclarantesD + valorOtroMinusvalias / numeroDeDeclarantesC), 2);

			// Cálculo de totales autonómicos
			escribirAutonomica(unMotor, caoc, 17, "VA1", valor);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		// Regresamos a la declaración inicial.
		unMotor = FuncionesRenta.irDeclaracion(decla);

		// Hay que recalcular los valores globales.

		if (calcular) {
			// VA23 deducts every other VA amount, so it is recomputed before the final phases.
			valenciaVA23(false);

			terminarCalculos(decla, caoc, 17);

			FuncionesRenta.irDeclaracion(decla);

		}

		return "true";

	}// FIN VA1



    public static String valenciaVA2(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);

        int CCAACon = calculaCCAACon(cualDec);
        int CCAADec = calculaCCAADec(cualDec);

        //VA2
        double vva2 = 0.0d;
        // CONVVA2 equal to 1 halves this return's DEC1VA2 unit.
        int VA2NumConyuges = obtenerValorPartidaInt("CONVVA2");
        int VA2NumConyuges1 = 1;
        if (VA2NumConyuges == 1) {
            VA2NumConyuges1 = 2;
        }

        double VA2COM1 = 0;
        // COM1VA2 is the shared flag. It is read from the starting return only and reused for the
        // other spouse and the joint unit.
        String VA2COM1s = motor.obtenerPartidaString("COM1VA2");
        if (VA2COM1s.equalsIgnoreCase("true")) {
            VA2COM1 = 1;
        }
        double VA2DEC1 = 0;
        String VA2DEC1s = motor.obtenerPartidaString("DEC1VA2");
        if (VA2DEC1s.equalsIgnoreCase("true")) {
            VA2DEC1 = 1;
        }
        // The shared unit is halved when the other spouse's community is 17. Example: DEC1VA2
        // true, CONVVA2 1, COM1VA2 true, other spouse in 17 gives 224 × (0.5 + 0.5) = 224.
        if (CCAACon == 17) {
            vva2 = CalculosRenta.redondea(224.0d * (VA2DEC1 / VA2NumConyuges1 + 0.5 * (VA2COM1)), 2);
        } else {
            vva2 = CalculosRenta.redondea(224.0d * (VA2DEC1 / VA2NumConyuges1 + VA2COM1), 2);
        }
        escribirAutonomica(motor, CCAADec, 17, "VA2", vva2);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        VA2NumConyuges = 0;
        int VA2NumConyuges2 = 1;
        double VA2DEC2 = 0;
        if (bConyuge) {
            VA2NumConyuges = obtenerValorPartidaInt("CONVVA2");
            if (VA2NumConyuges == 1) {
                VA2NumConyuges2 = 2;
            }
            VA2DEC1s = motor.obtenerPartidaString("DEC1VA2");
            if (VA2DEC1s.equalsIgnoreCase("true")) {
                VA2DEC2 = 1;
            }
            vva2 = 0;
            if (CCAADec == 17) {
                vva2 = CalculosRenta.redondea(224.0d * (VA2DEC2 / VA2NumConyuges2 + 0.5 * (VA2COM1)), 2);
            } else {
                vva2 = CalculosRenta.redondea(224.0d * (VA2DEC2 / VA2NumConyuges2 + VA2COM1), 2);
            }
            // The other spouse's VA2 is written directly, guarded by that spouse's own community
            // code, with the same effect as escribirAutonomica.
            if (CCAACon == 17) {
                motor.establecerPartida("VA2", vva2 + "");
            } else {
                motor.establecerPartida("VA2", "0");
            }
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Joint: both own units, each with its divisor, plus the shared unit taken whole.
            vvj = CalculosRenta.redondea(224.0d * (VA2DEC1 / VA2NumConyuges1 + VA2DEC2 / VA2NumConyuges2 + VA2COM1), 2);
            escribirAutonomica(motor, AA6701, 17, "VA2", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }
        return "true";
    }


    public static String valenciaVA3(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);

        int CCAACon = calculaCCAACon(cualDec);
        int CCAADec = calculaCCAADec(cualDec);

        //VA3
        double vva3 = 0;
        // The CJ fields are shared and read from the starting return; the D fields are this
        // return's own.
        double VA3MENORCJ = obtenerValorPartidaDob("MENORCJVA3");
        double VA3HIJOSCJ = obtenerValorPartidaDob("HIJOSCJVA3");
        double VA3MENORD1 = obtenerValorPartidaDob("MENORDVA3");
        double VA3HIJOSD1 = obtenerValorPartidaDob("HIJOSDVA3");
        int VA3NUMCUSTODIOS1 = 1;
        // NUM1VA3 divides own counts only when some exist, and porDefectoUnoInt keeps it at 1 or
        // more.
        if ((VA3MENORD1 + VA3HIJOSD1) != 0) {
            VA3NUMCUSTODIOS1 = porDefectoUnoInt("NUM1VA3");
        }
        if (CCAACon == 17) {
            // 224 per minor and 275 per child, with shared counts halved when the other spouse is
            // in 17. Example: MENORDVA3 1, HIJOSDVA3 1, NUM1VA3 2 and no shared counts give 112 +
            // 137.5 = 249.5.
            vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD1 / VA3NUMCUSTODIOS1 + 0.5 * VA3MENORCJ) +
                    275.0d * (VA3HIJOSD1 / VA3NUMCUSTODIOS1 + 0.5 * VA3HIJOSCJ), 2);
        } else {
            vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD1 / VA3NUMCUSTODIOS1 + VA3MENORCJ) +
                    275.0d * (VA3HIJOSD1 / VA3NUMCUSTODIOS1 + VA3HIJOSCJ), 2);
        }

        escribirAutonomica(motor, CCAADec, 17, "VA3", vva3);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }

        double VA3MENORD2 = 0;
        double VA3HIJOSD2 = 0;
        int VA3NUMCUSTODIOS2 = 1;
        if (bConyuge) {
            VA3MENORD2 = obtenerValorPartidaDob("MENORDVA3");
            VA3HIJOSD2 = obtenerValorPartidaDob("HIJOSDVA3");
            if ((VA3MENORD2 + VA3HIJOSD2) != 0) {
                VA3NUMCUSTODIOS2 = porDefectoUnoInt("NUM1VA3");
            }
            vva3 = 0;
            if (CCAADec == 17) {
                vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD2 / VA3NUMCUSTODIOS2 + 0.5 * VA3MENORCJ) +
                        275.0d * (VA3HIJOSD2 / VA3NUMCUSTODIOS2 + 0.5 * VA3HIJOSCJ), 2);
            } else {
                vva3 = CalculosRenta.redondea(224.0d * (VA3MENORD2 / VA3NUMCUSTODIOS2 + VA3MENORCJ) +
                        275.0d * (VA3HIJOSD2 / VA3NUMCUSTODIOS2 + VA3HIJOSCJ), 2);
            }

            // The other spouse's amount is written with that spouse's own community code.
            escribirAutonomica(motor, CCAACon, 17, "VA3", vva3);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Joint rounds the minors part and the children part separately before adding them.
            vvj = CalculosRenta.redondea(224.0d * (VA3MENORCJ + VA3MENORD1 / VA3NUMCUSTODIOS1 + VA3MENORD2 / VA3NUMCUSTODIOS2), 2)
                    + CalculosRenta.redondea(275.0d * (VA3HIJOSCJ + VA3HIJOSD1 / VA3NUMCUSTODIOS1 + VA3HIJOSD2 / VA3NUMCUSTODIOS2), 2);
            escribirAutonomica(motor, AA6701, 17, "VA3", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }
        return "true";
    }


    public static String valenciaVA4(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);
        int CCAACon = calculaCCAACon(cualDec);
        int CCAADec = calculaCCAADec(cualDec);

        //VA4
        double vva4 = 0;
        String VA4CAT1 = motor.obtenerPartidaString("CAT1VA4");
        String VA4CAT2 = motor.obtenerPartidaString("CAT2VA4");
        String VA4CAT1T = motor.obtenerPartidaString("CAT1TVA4");
        String VA4CAT2T = motor.obtenerPartidaString("CAT2TVA4");
        // NUMVA4 is read for every return and defaults to 1.
        int VA4NUMCONTRATOS = porDefectoUnoInt("NUMVA4");
        if (VA4CAT1.equalsIgnoreCase("true") ||
                VA4CAT2.equalsIgnoreCase("true") ||
                VA4CAT1T.equalsIgnoreCase("true") ||
                VA4CAT2T.equalsIgnoreCase("true")) {
            // Flags are checked in order, and a later true one overwrites an earlier result.
            // CAT1TVA4 gives 204 / NUMVA4 and CAT2TVA4 gives 464 / NUMVA4; then the shared CAT1VA4
            // and CAT2VA4 give fixed amounts. Example: CAT2TVA4 alone with NUMVA4 2 gives 232.
            if (VA4CAT1T.equalsIgnoreCase("true")) {
                vva4 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS, 2);
            }
            if (VA4CAT2T.equalsIgnoreCase("true")) {
                vva4 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS, 2);
            }
            // Shared flags pay half (102 or 232) when the other spouse is in 17, and the whole 204
            // or 464 otherwise.
            if (CCAACon == 17) {
                if (VA4CAT1.equalsIgnoreCase("true")) {
                    vva4 = 102.0;
                }
                if (VA4CAT2.equalsIgnoreCase("true")) {
                    vva4 = 232.0;
                }
            } else {
                if (VA4CAT1.equalsIgnoreCase("true")) {
                    vva4 = 204.0;
                }
                if (VA4CAT2.equalsIgnoreCase("true")) {
                    vva4 = 464.0;
                }
            }
        }
        escribirAutonomica(motor, CCAADec, 17, "VA4", vva4);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        boolean bConyuge = false;
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        String VA4CAT1T2 = "";
        String VA4CAT2T2 = "";
        int VA4NUMCONTRATOS2 = 1;
        if (bConyuge) {
            VA4CAT1T2 = motor.obtenerPartidaString("CAT1TVA4");
            VA4CAT2T2 = motor.obtenerPartidaString("CAT2TVA4");
            VA4NUMCONTRATOS2 = porDefectoUnoInt("NUMVA4");
            vva4 = 0;
            // The other spouse combines the starting return's shared flags with their own
            // CAT1TVA4, CAT2TVA4 and NUMVA4.
            if (VA4CAT1.equalsIgnoreCase("true") ||
                    VA4CAT2.equalsIgnoreCase("true") ||
                    VA4CAT1T2.equalsIgnoreCase("true") ||
                    VA4CAT2T2.equalsIgnoreCase("true")) {
                if (VA4CAT1T2.equalsIgnoreCase("true")) {
                    vva4 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS2, 2);
                }
                if (VA4CAT2T2.equalsIgnoreCase("true")) {
                    vva4 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS2, 2);
                }
                if (CCAADec == 17) {
                    if (VA4CAT1.equalsIgnoreCase("true")) {
                        vva4 = 102.0;
                    }
                    if (VA4CAT2.equalsIgnoreCase("true")) {
                        vva4 = 232.0;
                    }
                } else {
                    if (VA4CAT1.equalsIgnoreCase("true")) {
                        vva4 = 204.0;
                    }
                    if (VA4CAT2.equalsIgnoreCase("true")) {
                        vva4 = 464.0;
                    }
                }
            }
            escribirAutonomica(motor, CCAACon, 17, "VA4", vva4);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (VA4CAT1.equalsIgnoreCase("true") ||
                    VA4CAT2.equalsIgnoreCase("true") ||
                    VA4CAT1T.equalsIgnoreCase("true") ||
                    VA4CAT2T.equalsIgnoreCase("true") ||
                    VA4CAT1T2.equalsIgnoreCase("true") ||
                    VA4CAT2T2.equalsIgnoreCase("true")) {
                // Joint: a shared flag gives each spouse half, so CAT1VA4 alone yields 102 + 102.
                // Each spouse's own flag then replaces their half with their own amount.
                double r1 = 0;
                double r2 = 0;
                if (VA4CAT1.equalsIgnoreCase("true")) {
                    r1 = 102.0;
                    r2 = 102.0;
                }
                if (VA4CAT2.equalsIgnoreCase("true")) {
                    r1 = 232.0;
                    r2 = 232.0;
                }
                if (VA4CAT1T.equalsIgnoreCase("true")) {
                    r1 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS, 2);
                }
                if (VA4CAT2T.equalsIgnoreCase("true")) {
                    r1 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS, 2);
                }
                if (VA4CAT1T2.equalsIgnoreCase("true")) {
                    r2 = CalculosRenta.redondea(204.0d / VA4NUMCONTRATOS2, 2);
                }
                if (VA4CAT2T2.equalsIgnoreCase("true")) {
                    r2 = CalculosRenta.redondea(464.0d / VA4NUMCONTRATOS2, 2);
                }
                vvj = r1 + r2;
            }
            escribirAutonomica(motor, AA6701, 17, "VA4", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }
        return "true";
    }


    public static String valenciaVA5(boolean recalcular) {
        Declarantes cualDec = null;
        try {
            cualDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(cualDec);

        int CCAADec = calculaCCAADec(cualDec);
        //VA5
        IMotor motorX = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        double vva5 = 0;
        double mv1, mv2, mv3;
        double s = 270;
        // mv1 briefly holds the declarant's calculosMU3VA5Y9 result and m1 the spouse's. Only
        // their zero tests matter, and mv1 is reset afterwards.
        mv1 = calculosMU3VA5Y9();
        double m1 = 0;
        if (Irpf2010.isBConyuge()) {
            motorX = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            m1 = calculosMU3VA5Y9();
        }
        String casadoX = motorX.obtenerPartidaString("CASADO");
        boolean bm1 = false;
        // bm1 follows the same rule as casadoSep in murciaMU3 and gates every VA5 amount.
        if (!motorX.obtenerPartidaString("INDV").equalsIgnoreCase("true") && casadoX.equalsIgnoreCase("true")) {
            if (m1 != 0 && mv1 != 0) {
                bm1 = true;
            }
        } else {
            if (mv1 != 0) {
                bm1 = true;
            }
        }

        String DECFAL = "";

        mv1 = 0;
        // DECFAL comes from motorX, the spouse's return when there is one, and its days prorate
        // the declarant's limit.
        DECFAL = motorX.obtenerPartidaString("DECFAL");
        double diasFal = 365;
        if (!((DECFAL == null) || (DECFAL.equalsIgnoreCase("")) || (DECFAL.equalsIgnoreCase("0.0")))) {
            diasFal = FuncionesRenta.totalDias("31122009", DECFAL);
        }

        //Datos de la declaracion y motor
        motor = FuncionesRenta.irDeclaracion(cualDec);

        // obtenerValorPartidaDobVA5 already turns empty fields into 365; an explicit 0 is also
        // turned into 365.
        double VA5MESES1F = obtenerValorPartidaDobVA5("MESES1VA5");
        if (VA5MESES1F == 0) {
            VA5MESES1F = 365;
        }
        double VA5MESES2F = obtenerValorPartidaDobVA5("MESES2VA5");
        if (VA5MESES2F == 0) {
            VA5MESES2F = 365;
        }
        double VA5MESES3F = obtenerValorPartidaDobVA5("MESES3VA5");
        if (VA5MESES3F == 0) {
            VA5MESES3F = 365;
        }
        double VAL21VA5 = obtenerValorPartidaDob("VAL21VA5");
        double VAL22VA5 = obtenerValorPartidaDob("VAL22VA5");
        double VAL23VA5 = obtenerValorPartidaDob("VAL23VA5");
        double BLGRALV = obtenerValorPartidaDob("BLGRAL");
        double BLAHOJV = obtenerValorPartidaDob("BLAHOJ");

        double VA5MESES1C, VA5MESES2C, VA5MESES3C, VAL21VA5C, VAL22VA5C, VAL23VA5C;
        mv1 = 0;
        mv2 = 0;
        mv3 = 0;
        double mv10 = 0;
        double mv11 = 0;
        if (cualDec.equals(Declarantes.Declarante)) {
            if (bm1) {
                // Declarant: the base limit is 27790 prorated by diasFal. Each amount is 15% of
                // VAL2nVA5, capped by 270 × MESESn / diasFal and then by 270. Example: VAL21VA5
                // 2000 gives 300; MESES1 365 over 365 days gives 270; result 270.
                if (BLGRALV + BLAHOJV <= CalculosRenta.redondea(27790.0d * diasFal / 365.0d, 2)) {
                    double a1 = CalculosRenta.redondea(0.15d * VAL21VA5, 2);
                    double a11 = CalculosRenta.redondea(270.0d * VA5MESES1F / diasFal, 2);
                    mv1 = limitarS(limitarS(a1, a11), s);
                    double a2 = CalculosRenta.redondea(0.15d * VAL22VA5, 2);
                    double a21 = CalculosRenta.redondea(270.0d * VA5MESES2F / diasFal, 2);
                    mv2 = limitarS(limitarS(a2, a21), s);
                    double a3 = CalculosRenta.redondea(0.15d * VAL23VA5, 2);
                    double a31 = CalculosRenta.redondea(270.0d * VA5MESES3F / diasFal, 2);
                    mv3 = limitarS(limitarS(a3, a31), s);
                    vva5 = mv1 + mv2 + mv3;
                }
            }
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            if (bm1) {
                // The spouse's limit and month ratios use 365 rather than diasFal.
                if (BLGRALV + BLAHOJV <= 27790.0) {
                    double a1 = CalculosRenta.redondea(0.15d * VAL21VA5, 2);
                    double a11 = CalculosRenta.redondea(270.0d * VA5MESES1F / 365, 2);
                    mv1 = limitarS(limitarS(a1, a11), s);
                    double a2 = CalculosRenta.redondea(0.15d * VAL22VA5, 2);
                    double a21 = CalculosRenta.redondea(270.0d * VA5MESES2F / 365, 2);
                    mv2 = limitarS(limitarS(a2, a21), s);
                    double a3 = CalculosRenta.redondea(0.15d * VAL23VA5, 2);
                    double a31 = CalculosRenta.redondea(270.0d * VA5MESES3F / 365, 2);
                    mv3 = limitarS(limitarS(a3, a31), s);
                    vva5 = mv1 + mv2 + mv3;
                }
            }
        }

        escribirAutonomica(motor, CCAADec, 17, "VA5", vva5);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        boolean bConyuge = false;
        if (cualDec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        } else if (cualDec.equals(Declarantes.Conyuge)) {
            bConyuge = true;
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }
        // These defaults keep the joint formula defined when there is no other spouse: zero
        // amounts with 365 days.
        VA5MESES1C = 365;
        VA5MESES2C = 365;
        VA5MESES3C = 365;
        VAL21VA5C = 0;
        VAL22VA5C = 0;
        VAL23VA5C = 0;

        if (bConyuge) {
            VA5MESES1C = obtenerValorPartidaDobVA5("MESES1VA5");
            if (VA5MESES1C == 0) {
                VA5MESES1C = 365;
            }
            VA5MESES2C = obtenerValorPartidaDobVA5("MESES2VA5");
            if (VA5MESES2C == 0) {
                VA5MESES2C = 365;
            }
            VA5MESES3C = obtenerValorPartidaDobVA5("MESES3VA5");
            if (VA5MESES3C == 0) {
                VA5MESES3C = 365;
            }

            VAL21VA5C = obtenerValorPartidaDob("VAL21VA5");
            VAL22VA5C = obtenerValorPartidaDob("VAL22VA5");
            VAL23VA5C = obtenerValorPartidaDob("VAL23VA5");
        }

        int AA6701 = obtenerValorPartidaInt("CAOC");
        double vvj = 0;
        if (Irpf2010.isBConjunta()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            mv10 = 0;
            mv11 = 0;
            double BLGRALCA = obtenerValorPartidaDob("BLGRAL");
            double BLAHOJCA = obtenerValorPartidaDob("BLAHOJ");
            if (bm1) {
                // Joint: the unit limit is 44955. Six terms, each 15% of an amount capped by 270 ×
                // MESES / 365, one per spouse and amount.
                if (BLGRALCA + BLAHOJCA <= 44955.0) {
                    mv10 = limitarS(CalculosRenta.redondea(0.15d * VAL21VA5, 2), CalculosRenta.redondea(270.0d * VA5MESES1F / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL21VA5C, 2), CalculosRenta.redondea(270.0d * VA5MESES1C / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL22VA5, 2), CalculosRenta.redondea(270.0d * VA5MESES2F / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL22VA5C, 2), CalculosRenta.redondea(270.0d * VA5MESES2C / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL23VA5, 2), CalculosRenta.redondea(270.0d * VA5MESES3F / 365, 2)) +
                            limitarS(CalculosRenta.redondea(0.15d * VAL23VA5C, 2), CalculosRenta.redondea(270.0d * VA5MESES3C / 365, 2));

                    // mv11 stays 0, so vvj equals mv10.
                    vvj = mv10 + mv11;
                }
            }

            escribirAutonomica(motor, AA6701, 17, "VA5", vvj);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
        FuncionesRenta.irDeclaracion(cualDec);

        if (recalcular) {
            valenciaVA23(false);
            terminarCalculos(cualDec, AA6701, 17);
            FuncionesRenta.irDeclaracion(cualDec);
        }

        return "true";
    }

    /**
     * Accepts the flag as text. Boolean.parseBoolean yields true only for "true" in any letter
     * case; anything else, including null, means false.
     */
    public static String valenciaVA6(String recalcular) {
        return valenciaVA6(Boolean.parseBoolean(recalcular));
    }

	
	/**
	 * VA6 works per child that qualifies by link and by a birth or adoption window. It counts the
	 * months ticked in MESnVA6 between the third and fifth anniversary inside the exercise year,
	 * and caps the summed contributions by a prorated 418. Up to six rows are written for the
	 * declarant, the spouse and the unit, and the code then decides which spouse keeps the
	 * deduction.
	 */
	public static String valenciaVA6(boolean bTerminar) {
		
		Declarantes SoloDeclarante = null;
		try {
			SoloDeclarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception exception) {
			AEATLogger.getLogger().fatal(exception);
		}
		IMotor tmp = FuncionesRenta.irDeclaracion(SoloDeclarante);
		// Only declarant or spouse returns are processed; any other starting return just returns
		// "true".
		if (SoloDeclarante.equals(Declarantes.Declarante) || SoloDeclarante.equals(Declarantes.Conyuge)) {
			
			// CAC_D, CAC_C and CAOC are read from the starting return before any switch.
			int cacD = obtenerValorPartidaInt("CAC_D");
			int cacC = obtenerValorPartidaInt("CAC_C");
			
			int caoc = obtenerValorPartidaInt("CAOC");
			
			// Rebuilds the per-child arrays; ind sizes the flag arrays below.
			calculosPreviosValencia();
			
			double totalDec = 0d;
			double totalCon = 0d;
			double va6Con = 0d;
			
			double dedDec = 0d;
			double dedCon = 0d;
			
			// The HOMBRE and MUJER flags of both spouses decide later whether both spouses may
			// keep VA6.
			String sHombreD = tmp.obtenerPartidaString("HOMBRE_D");
			String sHombreC = tmp.obtenerPartidaString("HOMBRE_C");
			String sMujerD = tmp.obtenerPartidaString("MUJER_D");
			String sMujerC = tmp.obtenerPartidaString("MUJER_C");
			
			boolean[] bTieneDerecho = null;
			boolean[] bParienteCumple = null;
			boolean[] bParienteSexo = null;
			
			bParienteCumple = new boolean[ind];
			bTieneDerecho = new boolean[ind];
			bParienteSexo = new boolean[ind];
			
			// trmp is the Declarante engine. The declarant's rows are written there whatever the
			// starting return.
			IMotor trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			
			for (int x = 0; x < ind; x++) {
				
				// Birth window: no adoption year, and a birth year strictly between the two year
				// literals, or equal to the lower one with a month after January. Example: month 1
				// of the lower year fails, month 2 passes.
				boolean bEnRangoNac = anyoAdop[x] == 0
						&& (anyoNac[x] < 2008 && ((anyoNac[x] > 2005) || (anyoNac[x] == 2005 && mesNac[x] > 1)));
				// The adoption window applies the same test to the adoption date. An anyoAdop of 0
				// never passes, because 0 is below the lower year.
				boolean bEnRangoAdop = anyoAdop[x] < 2008
						&& ((anyoAdop[x] > 2005) || (anyoAdop[x] == 2005 && mesAdop[x] > 1));
				
				boolean bVinculoExigido = false;
				// Declarant rows accept links A, B and D; the spouse pass below accepts A, C and
				// E.
				if (sVincu[x].equalsIgnoreCase("A") || sVincu[x].equalsIgnoreCase("B")
						|| sVincu[x].equalsIgnoreCase("D")) {
					bVinculoExigido = true;
				}
				
				// bParienteCumple and bParienteSexo are set together. bTieneDerecho also needs
				// sDECOM "false", so a child can take a row whose individual values are written as
				// zero.
				if ((bEnRangoNac || bEnRangoAdop) && !sOTRS[x].equalsIgnoreCase("1") && bVinculoExigido
						&& sRSUP[x].equalsIgnoreCase("false")) {
					
					bParienteCumple[x] = true;
					
					if (sDECOM[x].equalsIgnoreCase("false")) {
						bTieneDerecho[x] = true;
					}
					bParienteSexo[x] = true;
				}
			}
			
			// PERSONASnVA6 gives the divisor for row n. A 0 becomes 1, while bPersonas remembers
			// whether a value was actually entered.
			int[] iPersonas = new int[6];
			boolean[] bPersonas = new boolean[6];
			for (int x = 0; x < 6; x++) {
				bPersonas[x] = false;
				iPersonas[x] = obtenerValorPartidaInt("PERSONAS" + (x + 1) + "VA6");
				if (iPersonas[x] == 0) {
					iPersonas[x] = 1;
				} else {
					bPersonas[x] = true;
				}
			}
			
			// laj is the 1-based row number, advanced once for each qualifying child.
			int laj = 0;
			
			for (int j = 0; j < ind; j++) {
				
				if (bParienteSexo[j]) {
					
					laj++;
					
					if (bParienteCumple[j]) {
						// Hay que comparar con nac o adopcion
						int mesIni = 0;
						int anyoIni = 0;
						
						String sFEVAL = null;
						
						// Inicio: tres años tras el nacimiento o la adopción
						// ===========================================
						
						if (anyoAdop[j] == 0) {
							// The start month is the birth or adoption month, in the
							// third-anniversary year.
							sFEVAL = sFNAC[j];
							anyoIni = anyoNac[j] + 3;
							mesIni = mesNac[j];
						} else {
							sFEVAL = sFADOP[j];
							anyoIni = anyoAdop[j] + 3;
							mesIni = mesAdop[j];
						}
						
						// Si es anterior al ejercicio se empieza el 01/01/2010
						if (anyoIni < 2010) {
							// A start year before the exercise year is moved to the first month of
							// the exercise.
							sFEVAL = "01/01/2010";
							mesIni = 1;
							anyoIni = 2010;
						} else {
							// Misma fecha con el año de inicio
							sFEVAL = sFEVAL.substring(0, 6) + anyoIni;
							if (FuncionesRenta.esBisiesto(anyoIni)) {
								int d = Integer.parseInt(sFEVAL.substring(0, 2));
								if (mesIni == 2 && d == 29) {
									sFEVAL.replaceFirst("9", "8");
								}
							}
						}
						
						// Fin: cinco años tras el nacimiento o la adopción
						// ===========================================
						int mesFin = 0;
						int anyoFin = 0;
						
						if (anyoAdop[j] == 0) {
							// The end month is the birth or adoption month in the
							// fifth-anniversary year; sFEVAL now holds the end date.
							sFEVAL = sFNAC[j];
							anyoFin = anyoNac[j] + 5;
							mesFin = mesNac[j];
						} else {
							sFEVAL = sFADOP[j];
							anyoFin = anyoAdop[j] + 5;
							mesFin = mesAdop[j];
						}
						
						sFEVAL = sFEVAL.substring(0, 6) + anyoFin;
						if (FuncionesRenta.esBisiesto(anyoFin)) {
							int d = Integer.parseInt(sFEVAL.substring(0, 2));
							if (mesFin == 2 && d == 29) {
								sFEVAL.replaceFirst("9", "8");
							}
						}
						
						// Límite por DECFAL o por fecha de fallecimiento (FALLH)
						String dmesenc = trmp.obtenerPartidaString("DECFAL");
						
						// The end is clipped by DECFAL and by the child's death date FALLH.
						// Whenever comparaFechas returns 1 for the current end against one of
						// them, that date becomes the end, so the earlier one is used.
						if (dmesenc != null && !dmesenc.equals("")) {
							// hay DECFAL
							if (sFALLH[j] != null && !sFALLH[j].equals("")) {
								// y hay fecha fallecimiento
								if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
									sFEVAL = dmesenc;
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									if (FuncionesRenta.comparaFechas(dmesenc, sFALLH[j]) == 1) {
										sFEVAL = sFALLH[j]; // Fecha de fallecimiento
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								} else if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
									sFEVAL = sFALLH[j]; // Fecha de fallecimiento
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
								}
							} else {
								// no hay fecha fallecimiento
								if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
									sFEVAL = dmesenc;
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
								}
							}
						} else {
							// no hay DECFAL
							if (sFALLH[j] != null && !sFALLH[j].equals("")) {
								// hay fecha fallecimiento
								if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
									sFEVAL = sFALLH[j];
									anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
									mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
								}
							} else {
								// With neither date, an end year after the exercise becomes month
								// 1 of the following year, so December still counts.
								if (anyoFin > 2010) {
									sFEVAL = "01/01/2011";
									mesFin = 1;
									anyoFin = 2011;
								}
							}
						}
						
						// Arrays cálculos
						String[] sArray = new String[12];
						int[] iArray = new int[12];
						double[] dArray = new double[12];
						
						int mesGlob = 0;
						// MAYVA6 "true" replaces every monthly COTInVA6 with 418/12.
						String sMayor65 = trmp.obtenerPartidaString("MAYVA6");
						
						int mesAplica = 0;
						double dTemp = 0.0;
						double dTemp2 = 0.0;
						// The end month itself is excluded. A result of 0 across different years
						// means December. Example: start month 4 and end in month 1 of the next
						// year make months 4 to 12 eligible.
						mesAplica = mesFin - 1;
						
						if (mesAplica == 0 && (anyoIni != anyoFin)) {
							mesAplica = 12;
						}
						
						// A month counts when MESnVA6 is "true" and the month lies in [mesIni,
						// mesAplica]. mesGlob counts those months, dTemp sums their contributions,
						// and dTemp2 adds 418/12 for each.
						for (int z = 1; z < 13; z++) {
							
							sArray[z - 1] = trmp.obtenerPartidaString("MES" + z + "VA6");
							if (sArray[z - 1].equalsIgnoreCase("true")) {
								if ((z >= mesIni) && z <= (mesAplica)) {
									iArray[z - 1] = 1;
								} else {
									iArray[z - 1] = 0;
								}
							} else {
								iArray[z - 1] = 0;
							}
							mesGlob += iArray[z - 1];
							if (sMayor65.equalsIgnoreCase("true")) {
								dArray[z - 1] = 418.0d / 12;
							} else {
								dArray[z - 1] = obtenerValorPartidaDob("COTI" + z + "VA6");
							}
							
							dTemp += (dArray[z - 1] * iArray[z - 1]);
							
							// Máximo mensual (prorrateo de 418 anuales)
							dTemp2 += ((418.0d / 12) * iArray[z - 1]);
						}
						dTemp = CalculosRenta.redondea(dTemp, 2);
						// Only the first six qualifying children produce rows and amounts.
						if (laj < 7) {
							// Máximo prorrateado entre las personas con derecho
							dTemp2 = dTemp2 / (iPersonas[laj - 1]);
							dTemp2 = CalculosRenta.redondea(dTemp2, 2);
							// La deducción no supera las cotizaciones
							if (dTemp2 > dTemp) {
								dTemp2 = dTemp;
							}
							
							// Límite de 418
							if (dTemp2 > 418d) {
								dTemp2 = 418;
							}
							
							// Anotar MESESnVA6, COTnVA6, DEDnVA6
							String sAux = "MESES" + laj + "VA6";
							// MESES is written on the declarant only for entitled children, but
							// always mirrored to the unit in a joint declaration.
							if (bTieneDerecho[j]) {
								trmp.partidaModificada(sAux, "" + mesGlob);
							}
							if (Irpf2010.isBConjunta()) {
								// After each unit write, the Declarante engine is fetched again,
								// so trmp points at the declarant for the next write.
								IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
								tmpUni.partidaModificada(sAux, "" + mesGlob);
								trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
							}
							sAux = "COT" + laj + "VA6";
							// COT is the contribution sum for entitled children and 0 otherwise.
							// With MAYVA6 it is 0 on both returns.
							if (!sMayor65.equalsIgnoreCase("true")) {
								if (bTieneDerecho[j]) {
									// Suma de las cotizaciones de los meses aplicables
									trmp.establecerPartida(sAux, "" + dTemp);
								} else {
									trmp.establecerPartida(sAux, "0");
								}
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.partidaModificada(sAux, "" + dTemp);
									trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
								}
							} else {
								// Con MAYVA6 marcado la cotización queda a 0
								trmp.establecerPartida(sAux, "0");
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.establecerPartida(sAux, "0");
									trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
								}
							}
							
							sAux = "DED" + laj + "VA6";
							if (bTieneDerecho[j]) {
								trmp.establecerPartida(sAux, "" + dTemp2);
							} else {
								trmp.establecerPartida(sAux, "0");
							}
							if (Irpf2010.isBConjunta()) {
								IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
								tmpUni.partidaModificada(sAux, "" + dTemp2);
								
								/* Número de personas en la unidad familiar */
								sAux = "PERSONAS" + laj + "VA6";
								// The unit's persons field gets the entered count when above 1, 1
								// when exactly 1 was entered, and 0 when nothing was.
								if (iPersonas[laj - 1] > 1) {
									tmpUni.partidaModificada(sAux, "" + iPersonas[laj - 1]);
								} else {
									if (bPersonas[laj - 1]) {
										tmpUni.establecerPartida(sAux, "1");
									} else {
										tmpUni.establecerPartida(sAux, "0");
									}
								}
								
								trmp = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
							}
							// totalDec counts every row's amount, entitled or not, and feeds the
							// joint result. dedDec counts only entitled rows and becomes the
							// individual VA6.
							totalDec += dTemp2;
							if (bTieneDerecho[j]) {
								dedDec += dTemp2;
							}
						}
					} else {
						trmp.partidaModificada("MESES" + laj + "VA6", "0");
						trmp.establecerPartida("COT" + laj + "VA6", "0");
						trmp.establecerPartida("DED" + laj + "VA6", "0");
					}
				}
			}
			
			// Poner a 0 las filas restantes
			for (int i = laj + 1; i <= 6; i++) {
				// Clears the rows after the last one used, so values from an earlier run do not
				// survive.
				trmp.partidaModificada("MESES" + i + "VA6", "0");
				trmp.establecerPartida("COT" + i + "VA6", "0");
				trmp.establecerPartida("DED" + i + "VA6", "0");
				trmp.establecerPartida("PERSONAS" + i + "VA6", "0");
			}
			
			if (Irpf2010.isBConyuge()) {
				FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				// The spouse's stored VA6, from before this recomputation, decides below whether
				// the declarant's share is dropped.
				va6Con = obtenerValorPartidaDob("VA6");
			}
			
			IMotor tmpRen = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			
			// When both HOMBRE flags or both MUJER flags are true, both deductions are kept.
			// Otherwise a nonzero spouse VA6 sets the declarant's to 0.
			if ((sHombreD.equalsIgnoreCase("true") && sHombreC.equalsIgnoreCase("true"))
					|| (sMujerD.equalsIgnoreCase("true") && sMujerC.equalsIgnoreCase("true"))) {
				// Ambos marcados: se mantiene la deducción
			} else if (va6Con != 0d) {// el cónyuge ya la aplica
				dedDec = 0;
			}
			
			// The declarant's VA6 is written with CAC_D.
			escribirAutonomica(tmpRen, cacD, 17, "VA6", dedDec);
			calculosTotalesValencia();
			
			calculosTotalesAutonomicas();
			
			// VALORES CONYUGE
			if (Irpf2010.isBConyuge()) {
				
				IMotor tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				
				// Spouse pass: the same steps with links A, C and E, and with the spouse's
				// MESnVA6, COTInVA6, MAYVA6, DECFAL and PERSONAS fields.
				boolean[] bParienteCumpleCon = new boolean[ind];
				boolean[] bParienteSexoCon = new boolean[ind];
				bTieneDerecho = new boolean[ind];
				
				for (int x = 0; x < ind; x++) {
					
					boolean bEnRangoNac = anyoAdop[x] == 0
							&& (anyoNac[x] < 2008 && ((anyoNac[x] > 2005) || (anyoNac[x] == 2005 && mesNac[x] > 1)));
					boolean bEnRangoAdop = anyoAdop[x] < 2008
							&& ((anyoAdop[x] > 2005) || (anyoAdop[x] == 2005 && mesAdop[x] > 1));
					
					boolean bVinculoExigido = false;
					if (sVincu[x].equalsIgnoreCase("A") || sVincu[x].equalsIgnoreCase("C")
							|| sVincu[x].equalsIgnoreCase("E")) {
						bVinculoExigido = true;
					}
					
					if ((bEnRangoNac || bEnRangoAdop) && !sOTRS[x].equalsIgnoreCase("1") && bVinculoExigido
							&& sRSUP[x].equalsIgnoreCase("false")) {
						
						bParienteCumpleCon[x] = true;
						
						if (sDECOM[x].equalsIgnoreCase("false")) {
							bTieneDerecho[x] = true;
						}
						bParienteSexoCon[x] = true;
					}
				}
				
				for (int x = 0; x < 6; x++) {
					bPersonas[x] = false;
					iPersonas[x] = obtenerValorPartidaInt("PERSONAS" + (x + 1) + "VA6");
					if (iPersonas[x] == 0) {
						iPersonas[x] = 1;
					} else {
						bPersonas[x] = true;
					}
				}
				
				// Row numbering restarts for the spouse's rows.
				laj = 0;
				
				for (int j = 0; j < ind; j++) {
					
					if (bParienteSexoCon[j]) {
						
						laj++;
						
						if (bParienteCumpleCon[j]) {
							// Hay que comparar con nac o adopcion
							int mesIni = 0;
							int anyoIni = 0;
							
							String sFEVAL = null;
							
							// Inicio: tres años tras el nacimiento o la adopción
							// ===========================================
							
							if (anyoAdop[j] == 0) {
								sFEVAL = sFNAC[j];
								anyoIni = anyoNac[j] + 3;
								mesIni = mesNac[j];
							} else {
								sFEVAL = sFADOP[j];
								anyoIni = anyoAdop[j] + 3;
								mesIni = mesAdop[j];
							}
							
							// Si es anterior al ejercicio se empieza el 01/01/2010
							if (anyoIni < 2010) {
								sFEVAL = "01/01/2010";
								mesIni = 1;
								anyoIni = 2010;
							} else {
								// Misma fecha con el año de inicio
								sFEVAL = sFEVAL.substring(0, 6) + anyoIni;
								if (FuncionesRenta.esBisiesto(anyoIni)) {
									int d = Integer.parseInt(sFEVAL.substring(0, 2));
									if (mesIni == 2 && d == 29) {
										sFEVAL.replaceFirst("9", "8");
									}
								}
							}
							
							// Fin: cinco años tras el nacimiento o la adopción
							// ===========================================
							int mesFin = 0;
							int anyoFin = 0;
							
							if (anyoAdop[j] == 0) {
								sFEVAL = sFNAC[j];
								anyoFin = anyoNac[j] + 5;
								mesFin = mesNac[j];
							} else {
								sFEVAL = sFADOP[j];
								anyoFin = anyoAdop[j] + 5;
								mesFin = mesAdop[j];
							}
							sFEVAL = sFEVAL.substring(0, 6) + anyoFin;
							if (FuncionesRenta.esBisiesto(anyoFin)) {
								int d = Integer.parseInt(sFEVAL.substring(0, 2));
								if (mesFin == 2 && d == 29) {
									sFEVAL.replaceFirst("9", "8");
								}
							}
							
							// Límite por DECFAL o por fecha de fallecimiento (FALLH)
							String dmesenc = tmpCon.obtenerPartidaString("DECFAL");
							
							if (dmesenc != null && !dmesenc.equals("")) {
								// hay DECFAL
								if (sFALLH[j] != null && !sFALLH[j].equals("")) {
									// y hay fecha fallecimiento
									if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
										sFEVAL = dmesenc;
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
										if (FuncionesRenta.comparaFechas(dmesenc, sFALLH[j]) == 1) {
											sFEVAL = sFALLH[j]; // Fecha de fallecimiento
											anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
											mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
										}
									} else if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
										sFEVAL = sFALLH[j]; // Fecha de fallecimiento
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								} else {
									// no hay fecha fallecimiento
									if (FuncionesRenta.comparaFechas(sFEVAL, dmesenc) == 1) {
										sFEVAL = dmesenc;
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								}
							} else {
								// no hay DECFAL
								if (sFALLH[j] != null && !sFALLH[j].equals("")) {
									// hay fecha fallecimiento
									if (FuncionesRenta.comparaFechas(sFEVAL, sFALLH[j]) == 1) {
										sFEVAL = sFALLH[j];
										anyoFin = Integer.parseInt(sFEVAL.substring(6, 10));
										mesFin = Integer.parseInt(sFEVAL.substring(3, 5));
									}
								} else {
									if (anyoFin > 2010) {
										sFEVAL = "01/01/2011";
										mesFin = 1;
										anyoFin = 2011;
									}
								}
							}
							// Arrays cálculos
							String[] sArray = new String[12];
							int[] iArray = new int[12];
							double[] dArray = new double[12];
							
							int mesGlob = 0;
							String sMayor65 = tmpCon.obtenerPartidaString("MAYVA6");
							
							int mesAplica = 0;
							double dTemp = 0.0;
							double dTemp2 = 0.0;
							mesAplica = mesFin - 1;
							
							if (mesAplica == 0 && (anyoIni != anyoFin)) {
								mesAplica = 12;
							}
							
							for (int z = 1; z < 13; z++) {
								
								sArray[z - 1] = tmpCon.obtenerPartidaString("MES" + z + "VA6");
								if (sArray[z - 1].equalsIgnoreCase("true")) {
									if ((z >= mesIni) && z <= (mesAplica)) {
										iArray[z - 1] = 1;
									} else {
										iArray[z - 1] = 0;
									}
								} else {
									iArray[z - 1] = 0;
								}
								
								mesGlob += iArray[z - 1];
								
								if (sMayor65.equalsIgnoreCase("true")) {
									dArray[z - 1] = 418d / 12d;
								} else {
									dArray[z - 1] = obtenerValorPartidaDob("COTI" + z + "VA6");
								}
								
								dTemp += (dArray[z - 1] * iArray[z - 1]);
								
								// Máximo mensual (prorrateo de 418 anuales)
								dTemp2 += ((418d / 12d) * iArray[z - 1]);
							}
							dTemp = CalculosRenta.redondea(dTemp, 2);
							// The spouse pass rounds the monthly maximum before dividing it by the
							// persons count.
							dTemp2 = CalculosRenta.redondea(dTemp2, 2);
							if (laj < 7) {
								// Máximo prorrateado entre las personas con derecho
								dTemp2 = CalculosRenta.redondea(dTemp2 / (iPersonas[laj - 1]), 2);
								// La deducción no supera las cotizaciones
								if (dTemp2 > dTemp) {
									dTemp2 = dTemp;
								}
								
								// Límite de 418
								if (dTemp2 > 418) {
									dTemp2 = 418d;
								}
								
								// Anotar MESESnVA6, COTnVA6, DEDnVA6
								String sAux = "MESES" + laj + "VA6";
								if (bTieneDerecho[j]) {
									tmpCon.partidaModificada(sAux, "" + mesGlob);
								}
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.partidaModificada(sAux, "" + mesGlob);
									tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
								}
								
								sAux = "COT" + laj + "VA6";
								if (!sMayor65.equalsIgnoreCase("true")) {
									if (bTieneDerecho[j]) {
										// Suma de las cotizaciones de los meses aplicables
										tmpCon.establecerPartida(sAux, "" + dTemp);
									} else {
										tmpCon.establecerPartida(sAux, "0");
									}
									if (Irpf2010.isBConjunta()) {
										IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
										tmpUni.partidaModificada(sAux, "" + dTemp);
										tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
									}
								} else {
									// Con MAYVA6 marcado la cotización queda a 0
									tmpCon.establecerPartida(sAux, "0");
									if (Irpf2010.isBConjunta()) {
										IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
										tmpUni.establecerPartida(sAux, "0");
										tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
									}
								}
								
								sAux = "DED" + laj + "VA6";
								if (bTieneDerecho[j]) {
									tmpCon.establecerPartida(sAux, "" + dTemp2);
								} else {
									tmpCon.establecerPartida(sAux, "0");
								}
								
								if (Irpf2010.isBConjunta()) {
									IMotor tmpUni = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
									tmpUni.partidaModificada(sAux, "" + dTemp2);
									
									/* Número de personas en la unidad familiar */
									sAux = "PERSONAS" + laj + "VA6";
									if (iPersonas[laj - 1] > 1) {
										tmpUni.partidaModificada(sAux, "" + iPersonas[laj - 1]);
									} else {
										if (bPersonas[laj - 1]) {
											tmpUni.establecerPartida(sAux, "1");
										} else {
											tmpUni.establecerPartida(sAux, "0");
										}
									}
									
									tmpCon = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
								}
								
								totalCon += dTemp2;
								if (bTieneDerecho[j]) {
									dedCon += dTemp2;
								}
							}
						} else {
							tmpCon.partidaModificada("MESES" + laj + "VA6", "0");
							tmpCon.establecerPartida("COT" + laj + "VA6", "0");
							tmpCon.establecerPartida("DED" + laj + "VA6", "0");
						}
					}
				}
				
				// Poner a 0 las filas restantes
				for (int i = laj + 1; i <= 6; i++) {
					tmpCon.partidaModificada("MESES" + i + "VA6", "0");
					tmpCon.establecerPartida("COT" + i + "VA6", "0");
					tmpCon.establecerPartida("DED" + i + "VA6", "0");
					tmpCon.establecerPartida("PERSONAS" + i + "VA6", "0");
				}
				
				FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				
				// The declarant's VA6 just written decides whether the spouse's is dropped.
				double va6Dec = obtenerValorPartidaDob("VA6");
				
				IMotor conP = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				if ((sHombreD.equalsIgnoreCase("true") && sHombreC.equalsIgnoreCase("true"))
						|| (sMujerD.equalsIgnoreCase("true") && sMujerC.equalsIgnoreCase("true"))) {
					// Ambos marcados: se mantiene la deducción
				} else if (va6Dec != 0) {
					// El declarante ya la aplica
					dedCon = 0d;
				}
				
				// The spouse's VA6 is written with CAC_C.
				escribirAutonomica(conP, cacC, 17, "VA6", dedCon);
				
				calculosTotalesValencia();
				
				calculosTotalesAutonomicas();
			}
			
			if (Irpf2010.isBConjunta()) {
				
				double vConyj = 0;
				
				// vConyj takes the total of the starting role and only decides whether trailing
				// unit rows are cleared.
				if (SoloDeclarante.equals(Declarantes.Declarante)) {
					vConyj = totalDec;
				} else if (SoloDeclarante.equals(Declarantes.Conyuge)) {
					vConyj = totalCon;
				}
				
				IMotor uniF = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				
				if (vConyj > 0) {
					/* Poner a 0 las filas restantes */
					for (int temp4 = laj + 1; temp4 <= 6; temp4++) {
						// laj here is the count from the last pass that ran, which is the spouse's
						// when there is a spouse.
						uniF.partidaModificada("MESES" + temp4 + "VA6", "0");
						uniF.establecerPartida("COT" + temp4 + "VA6", "0");
						uniF.establecerPartida("DED" + temp4 + "VA6", "0");
						uniF.establecerPartida("PERSONAS" + temp4 + "VA6", "0");
					}
				}
				
				boolean bMinus65 = false;
				
				if ((sHombreD.equals("true") && sHombreC.equals("true"))
						|| (sMujerD.equals("true") && sMujerC.equals("true"))) {
					bMinus65 = true;
				}
				
				// Without matching sex flags only one total survives. It is the one whose return
				// already shows VA6, and the declarant's when both or neither do.
				if (!bMinus65) {
					double vendido15 = 0D;
					
					FuncionesRenta.irDeclaracion(Declarantes.Declarante);
					
					double varT = obtenerValorPartidaDob("VA6");
					
					if (Irpf2010.isBConyuge()) {// SI HAY CONYUGE
						
						FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
						
						vendido15 = obtenerValorPartidaDob("VA6");
					}
					
					if ((varT == 0) && (vendido15 == 0)) {
						// Ninguno la tiene anotada: prevalece la del declarante
						if (totalDec != 0) {
							totalCon = 0;
						}
						
					} else if (varT != 0) { // Anotada por el declarante
						totalCon = 0;
					} else { // Anotada por el cónyuge
						totalDec = 0;
					}
				}
				
				uniF = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				
				double totalUF = totalDec + totalCon;
				
				// Joint VA6 is the two totals after that choice. The explicit write below repeats
				// the same community test on CAOC.
				escribirAutonomica(uniF, caoc, 17, "VA6", totalUF);
				
				if (caoc == 17) {
					uniF.establecerPartida("VA6", totalUF + "");
				} else {
					uniF.establecerPartida("VA6", "0");
				}
				
				calculosTotalesValencia();
				
				calculosTotalesAutonomicas();
			}
			
			FuncionesRenta.irDeclaracion(SoloDeclarante);
			
			if (bTerminar) {
				valenciaVA23(false);
				terminarCalculos(SoloDeclarante, caoc, 17);
				FuncionesRenta.irDeclaracion(SoloDeclarante);
			}
		}
		return "true";
	}


	public static String valenciaVA7(boolean limpiar) {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor = FuncionesRenta.irDeclaracion(onDecla);

		double dos = 0.0;
		String tipo, uno = "";
		// The declarant's and spouse's disability minimum and age are read from the starting
		// return for the joint branch.
		int dpgD = obtenerValorPartidaInt("DPGMIN_D"), dpgC = obtenerValorPartidaInt("DPGMIN_C");
		int edadD = obtenerValorPartidaInt("EDADD"), edadC = obtenerValorPartidaInt("EDADC");
		int edaddec = calculaEdadDec(onDecla), dpgdec = calculaMinDec(onDecla);
		int ccaa = calculaCCAADec(onDecla);

		tipo = imotor.obtenerPartidaString("DECVA7");
		// 179 when DECVA7 is "true", the role's disability minimum is positive and the role's age
		// is over 64.
		if (tipo.equalsIgnoreCase("true") && dpgdec > 0 && edaddec > 64) {
			dos = 179.0;
		}
		escribirAutonomica(imotor, ccaa, 17, "VA7", dos);
		calculosTotalesValencia();
		calculosTotalesAutonomicas();
		boolean soloSeleccionado = true;
		if (onDecla.equals(Declarantes.Declarante) && (Irpf2010.isBConyuge()))
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		else if (onDecla.equals(Declarantes.Conyuge))
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		else
			soloSeleccionado = false;

		if (soloSeleccionado) {
			uno = imotor.obtenerPartidaString("DECVA7");
			/* tipo queda con el valor del declarante y uno con el del conyuge */
			if (!onDecla.equals(Declarantes.Declarante)) {
				String aux = tipo;
				tipo = uno;
				uno = aux;
			}
		}

		int ccaa1 = obtenerValorPartidaInt("CAOC");
		dos = 0.0;
		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint: 179 for each spouse meeting all three conditions with their own flag, up to
			// 358.
			if (dpgD > 0 && edadD > 64 && tipo.equalsIgnoreCase("true"))
				dos = 179.0;
			if (dpgC > 0 && edadC > 64 && uno.equalsIgnoreCase("true"))
				dos += 179.0;
			escribirAutonomica(imotor, ccaa1, 17, "VA7", dos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);
		if (limpiar) {
			valenciaVA23(false);
			terminarCalculos(onDecla, ccaa1, 17);
			imotor = FuncionesRenta.irDeclaracion(onDecla);
		}

		return "true";
	}

	public static String valenciaVA8(boolean limpiar) {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor = FuncionesRenta.irDeclaracion(onDecla);
		double dos, tres, cuatro, cinco, seis, pos, pconyos, hij1, hij2, blahojCon;
		String tipo;
		int ccaadec = calculaCCAACon(onDecla), ccaa = calculaCCAADec(onDecla);
		pos = 0.0;
		// DECFAL days prorate only the declarant's 27790 limit.
		tipo = imotor.obtenerPartidaString("DECFAL");
		double dias = 365;
		if (tipo != null && !tipo.equalsIgnoreCase("") && !tipo.equalsIgnoreCase("0.0"))
			dias = FuncionesRenta.totalDias("31122009", tipo);
		/* Datos Declarante */
		dos = obtenerValorPartidaDob("C01VA8");
		// dos (C01VA8) is the shared count from the starting return. tres (C02VA8) is the own
		// count divided by cuatro, which reads NUM1VA8 only when tres is nonzero.
		tres = obtenerValorPartidaDob("C02VA8");
		cuatro = 1;
		if (tres != 0.0)
			cuatro = porDefectoUnoInt("NUM1VA8");
		cinco = obtenerValorPartidaDob("BLGRAL");
		seis = obtenerValorPartidaDob("BLAHOJ");
		/* Datos conyuge */
		pconyos = 0.0;
		hij1 = 1;
		hij2 = 0.0;
		blahojCon = 0.0;
		boolean btributoconj = false;
		if (onDecla.equals(Declarantes.Declarante) && (Irpf2010.isBConyuge())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			btributoconj = true;
		} else if (onDecla.equals(Declarantes.Conyuge)) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			btributoconj = true;
		}

		// For the other spouse, pconyos holds C02VA8, hij1 its NUM1VA8 divisor, hij2 BLGRAL and
		// blahojCon BLAHOJ.
		if (btributoconj) {
			pconyos = obtenerValorPartidaDob("C02VA8");
			if (pconyos != 0.0)
				hij1 = porDefectoUnoInt("NUM1VA8");
			hij2 = obtenerValorPartidaDob("BLGRAL");
			blahojCon = obtenerValorPartidaDob("BLAHOJ");
		}
		/* Calculo resultado Declarante */
		if (onDecla.equals(Declarantes.Declarante)) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			pos = 0.0;
			// Above the limit the result is 0. When the other member is above 27790 or outside
			// community 17, the shared count is taken whole; otherwise it is halved. Example: tres
			// 2, cuatro 2 and dos 1 halved give 179 × 1.5 = 268.5.
			if (!((cinco + seis) <= CalculosRenta.redondea(27790 * dias / 365, 2))) {
				pos = 0;
			}

			else if (!((hij2 + blahojCon) <= 27790) || ccaadec != 17) {
				pos = CalculosRenta.redondea(179 * (tres / cuatro + dos), 2);
			}

			else {
				pos = CalculosRenta.redondea(179 * (tres / cuatro + .5 * dos), 2);
			}
			escribirAutonomica(imotor, ccaa, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
			if ((Irpf2010.isBConyuge())) {
				imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				pos = 0;
				if (!((hij2 + blahojCon) <= 27790)) {
					pos = 0;
				}

				else if (!((cinco + seis) <= 27790) || ccaa != 17) {
					pos = CalculosRenta.redondea((179) * (pconyos / hij1 + dos), 2);
				}

				else {
					pos = CalculosRenta.redondea((179) * (pconyos / hij1 + .5 * dos), 2);
				}
				escribirAutonomica(imotor, ccaadec, 17, "VA8", pos);
				calculosTotalesValencia();
				calculosTotalesAutonomicas();
			}
		}
		/* Calculo resultado Conyuge */
		else {
			// Starting from any non-declarant return, the spouse row uses the unprorated limit and
			// the declarant row the prorated one.
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			pos = 0.0;
			if (!((cinco + seis) <= 27790)) {
				pos = 0;
			}

			else if (!((hij2 + blahojCon) <= 27790) || ccaadec != 17) {
				pos = CalculosRenta.redondea(179 * (tres / cuatro + dos), 2);
			}

			else {
				pos = CalculosRenta.redondea(179 * (tres / cuatro + .5 * dos), 2);
			}
			escribirAutonomica(imotor, ccaa, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			pos = 0.0;
			if (!((hij2 + blahojCon) <= CalculosRenta.redondea(27790 * dias / 365, 2))) {
				pos = 0;
			}

			else if (!((cinco + seis) <= 27790) || ccaa != 17) {
				pos = CalculosRenta.redondea(179 * (pconyos / hij1 + dos), 2);
			}

			else {
				pos = CalculosRenta.redondea(179 * (pconyos / hij1 + .5 * dos), 2);
			}
			escribirAutonomica(imotor, ccaadec, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		int ccaa1 = obtenerValorPartidaInt("CAOC");
		pos = 0.0;

		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			pos = 0.0;
			// Joint: the unit limit is 44955 and all counts are taken whole.
			if (!((obtenerValorPartidaDob("BLGRAL") + obtenerValorPartidaDob("BLAHOJ")) <= 44955)) {
				pos = 0;
			} else
				pos = CalculosRenta.redondea((179)
						* (dos + tres / cuatro + pconyos / hij1), 2);
			escribirAutonomica(imotor, ccaa1, 17, "VA8", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);
		if (limpiar) {
			valenciaVA23(false);
			terminarCalculos(onDecla, ccaa1, 17);
			imotor = FuncionesRenta.irDeclaracion(onDecla);
		}

		return "true";
	}

	/**
	 * Returns the sum of B11 to B17, B21 to B25, the larger of C_RMC and C_IIC per INMUEBLES
	 * record, F1EA, F1ED and F1EE per FREATRENTAS record, SUMAGG and SUMAGA, minus B1RED, rounded
	 * to cents. valenciaVA9 compares it with 357.
	 */
	public static double calculosVA9() {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor = FuncionesRenta.irDeclaracion(onDecla);

		double res = 0.0, u1extra = 0.0;

		double b11 = obtenerValorPartidaDob("B11");
		double b12 = obtenerValorPartidaDob("B12");
		double b13 = obtenerValorPartidaDob("B13");
		double b14 = obtenerValorPartidaDob("B14");
		double b15 = obtenerValorPartidaDob("B15");
		double b16 = obtenerValorPartidaDob("B16");
		double b17 = obtenerValorPartidaDob("B17");
		double b21 = obtenerValorPartidaDob("B21");
		double b22 = obtenerValorPartidaDob("B22");
		double b23 = obtenerValorPartidaDob("B23");
		double b24 = obtenerValorPartidaDob("B24");
		double b25 = obtenerValorPartidaDob("B25");
		double b1red = obtenerValorPartidaDob("B1RED");
		/* Se coge posicion inicial */
		long posInmuebles = imotor.getPosicion("INMUEBLES/DATO");
		// The cursor is saved and restored, so this walk leaves the caller's position unchanged.
		long ultimoRegistro = imotor.moveFirst("INMUEBLES/DATO");
		double f1ea = 0.0;
		double f1ed = 0.0;
		double f1ee = 0.0;
		long numRegistros = imotor.recordCount("INMUEBLES/DATO");

		long regAnterior = 0;
		while (regAnterior != ultimoRegistro) {
			regAnterior = ultimoRegistro;
			double rmc = obtenerValorPartidaDob("C_RMC");
			double iic = obtenerValorPartidaDob("C_IIC");
			// Example: C_RMC 500 and C_IIC 300 add 500. Equal values add C_IIC.
			if (rmc > iic) {
				u1extra += rmc;
			} else {
				u1extra += iic;
			}
			ultimoRegistro = siguienteRegistro(ultimoRegistro, numRegistros,
					imotor, "INMUEBLES/DATO");
		}
		imotor.move("INMUEBLES/DATO", posInmuebles);
		/* Se coge posicion inicial */
		long posFreain = imotor.getPosicion("FREATRENTAS/DATO");
		long ultimoRegistroFrea = imotor.moveFirst("FREATRENTAS/DATO");
		double sumaDatos = 0.0;

		long numRegistrosFrea = imotor.recordCount("FREATRENTAS/DATO");
		long regAnteriorFrea = 0;

		// Every FREATRENTAS/DATO record's F1EA, F1ED and F1EE reach the sum, because each pass
		// adds the three values.
		while (regAnteriorFrea != ultimoRegistroFrea) {
			regAnteriorFrea = ultimoRegistroFrea;
			f1ea += obtenerValorPartidaDob("F1EA");
			f1ed += obtenerValorPartidaDob("F1ED");
			f1ee += obtenerValorPartidaDob("F1EE");
			ultimoRegistroFrea = siguienteRegistro(ultimoRegistroFrea,
					numRegistrosFrea, imotor, "FREATRENTAS/DATO");
		}
		imotor.move("FREATRENTAS/DATO", posFreain);
		sumaDatos = b11 + b12 + b13 + b14 + b15 + b16 + b17 + b21 + b22 + b23
				+ b24 + b25 + f1ea + f1ed + f1ee + u1extra
				+ obtenerValorPartidaDob("SUMAGG")
				+ obtenerValorPartidaDob("SUMAGA") - b1red;

		res = CalculosRenta.redondea(sumaDatos, 2);
		return res;
	}

	public static String valenciaVA9(boolean limpiar) {
		Declarantes onDecla = null;
		try {
			onDecla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor imotor;
		double pos = 0.0;
		double muCon = 0.0, muHijo1 = 0.0, muHijo2 = 0.0;
		double va9Con = 0.0, va9Hijo1 = 0.0, va9Hijo2 = 0.0;

		imotor = FuncionesRenta.irDeclaracion(onDecla);

		imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		// Reduced to a 0/1 flag, so the test below can count how many members have such income.
		double muDec = calculosMU3VA5Y9();
		if (!(muDec == 0))
			muDec = 1;
		double va9Dec;
		// The va9 flag is set when calculosVA9 exceeds 357.
		if (calculosVA9() > 357)
			va9Dec = 1;
		else
			va9Dec = 0;
		double blgralDec = obtenerValorPartidaDob("BLGRAL");
		double blahojDec = obtenerValorPartidaDob("BLAHOJ");
		double blgralCon = 0.0;
		double blahojCon = 0.0;
		if ((Irpf2010.isBConyuge())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			muCon = calculosMU3VA5Y9();
			if (!(muCon == 0))
				muCon = 1;
			if (calculosVA9() > 357)
				va9Con = 1;
			else
				va9Con = 0;
			blgralCon = obtenerValorPartidaDob("BLGRAL");
			blahojCon = obtenerValorPartidaDob("BLAHOJ");
		}
		double blgralHijo1 = 0.0;
		double blahojHijo1 = 0.0;
		// The Hijo returns are evaluated as well, and their bases added to the family base.
		if ((Irpf2010.isBHijo1())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			muHijo1 = calculosMU3VA5Y9();
			if (!(muHijo1 == 0))
				muHijo1 = 1;
			if (calculosVA9() > 357)
				va9Hijo1 = 1;
			else
				va9Hijo1 = 0;
			blgralHijo1 = obtenerValorPartidaDob("BLGRAL");
			blahojHijo1 = obtenerValorPartidaDob("BLAHOJ");
		}
		double blgralHijo2 = 0.0;
		double blahojHijo2 = 0.0;
		if ((Irpf2010.isBHijo2())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			muHijo2 = calculosMU3VA5Y9();
			if (!(muHijo2 == 0))
				muHijo2 = 1;
			if (calculosVA9() > 357)
				va9Hijo2 = 1;
			else
				va9Hijo2 = 0;
			blgralHijo2 = obtenerValorPartidaDob("BLGRAL");
			blahojHijo2 = obtenerValorPartidaDob("BLAHOJ");
		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);

		// Calculo de apartados por separado
		calculosPreviosValencia();
		// AD and AE count children with a right for the declarant (links A, B, D) and the spouse
		// (A, C, E). cMU11 and cMU12 count the same links without the DECOM test and serve the
		// joint unit.
		double AD = 0;
		double AE = 0;
		double cMU11 = 0;
		double cMU12 = 0;
		for (int i = 0; i <= ind - 1; i++) {
			if ((sVincu[i].equalsIgnoreCase("A")
					|| sVincu[i].equalsIgnoreCase("B") || sVincu[i]
						.equalsIgnoreCase("D"))
					&& sRSUP[i].equalsIgnoreCase("false")) {
				cMU11 = cMU11 + 1;
				if (sDECOM[i].equalsIgnoreCase("false")) {
					AD = AD + 1;
				}
			}
			if ((sVincu[i].equalsIgnoreCase("A")
					|| sVincu[i].equalsIgnoreCase("C") || sVincu[i]
						.equalsIgnoreCase("E"))
					&& sRSUP[i].equalsIgnoreCase("false")) {
				cMU12 = cMU12 + 1;
				if (sDECOM[i].equalsIgnoreCase("false")) {
					AE = AE + 1;
				}
			}
		}

		/* Fin calculo apartados por separado */
		/* Condiciones para declarante */
		String cami = imotor.obtenerPartidaString("CASADO");
		String tipo = imotor.obtenerPartidaString("DECFAL");
		boolean esCasado = false;
		// esCasado needs CASADO "true" and no DECFAL, both read from the starting return.
		if (cami.equalsIgnoreCase("true")) {
			if (tipo == null || tipo.equals("")) {
				esCasado = true;
			}
		}
		double irim = 0.0;
		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			irim = obtenerValorPartidaDob("IRIM");
		}
		imotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

		// The declarant qualifies when fewer than two members have income records and the
		// declarant is not one of them, IRIM is 0, no member's VA9 sum exceeds 357, and more than
		// one child counts for either spouse.
		boolean cumpleDec = (muDec + muCon + muHijo1 + muHijo2) < 2 && muDec == 0 && irim == 0
				&& (va9Dec + va9Con + va9Hijo1 + va9Hijo2) == 0 && (AD > 1 || AE > 1);
		// The base adds every member's bases. At 27790 or less, with all tests met, the deduction
		// is a fixed 153.
		double baseDec = CalculosRenta.redondea(blgralDec + blahojDec + blgralCon + blahojCon
				+ blgralHijo1 + blahojHijo1 + blgralHijo2 + blahojHijo2, 2);
		if (esCasado && baseDec <= 27790 && cumpleDec) {
			pos = 153;
		}
		// The community is CAC_D read from the Declarante return.
		escribirAutonomica(imotor, calculaCCAADec(Declarantes.Declarante), 17, "VA9", pos);
		calculosTotalesValencia();
		calculosTotalesAutonomicas();
		/* Condiciones para Conyuge */
		pos = 0;
		if ((Irpf2010.isBConyuge())) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			boolean cumpleCon = (muDec + muCon + muHijo1 + muHijo2) < 2 && muCon == 0 && irim == 0
					&& (va9Dec + va9Con + va9Hijo1 + va9Hijo2) == 0 && (AD > 1 || AE > 1);
			double baseCon = CalculosRenta.redondea(blgralDec + blahojDec + blgralCon + blahojCon
					+ blgralHijo1 + blahojHijo1 + blgralHijo2 + blahojHijo2, 2);
			// The spouse test uses CASADO alone, without the DECFAL condition.
			if (cami.equalsIgnoreCase("true") && baseCon <= 27790 && cumpleCon) {
				pos = 153;
			}
			escribirAutonomica(imotor, calculaCCAADec(Declarantes.Conyuge), 17, "VA9", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}
		int ccaa2 = obtenerValorPartidaInt("CAOC");
		/* Condiciones para unidad familiar */
		pos = 0.0;
		if (Irpf2010.isBConjunta()) {
			imotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			double blgralUF = obtenerValorPartidaDob("BLGRAL");
			double blahojUF = obtenerValorPartidaDob("BLAHOJ");
			// Joint uses the unit's bases and the counts without the DECOM test.
			boolean cumpleUF = (muDec + muCon + muHijo1 + muHijo2) < 2 && irim == 0
					&& (va9Dec + va9Con + va9Hijo1 + va9Hijo2) == 0 && (cMU11 > 1 || cMU12 > 1);
			double baseUF = CalculosRenta.redondea(blgralUF + blahojUF, 2);
			if (cami.equalsIgnoreCase("true") && baseUF <= 27790 && cumpleUF) {
				pos = 153;
			}
			escribirAutonomica(imotor, ccaa2, 17, "VA9", pos);
			calculosTotalesValencia();
			calculosTotalesAutonomicas();

		}
		imotor = FuncionesRenta.irDeclaracion(onDecla);

		if (limpiar) {
			valenciaVA23(false);
			terminarCalculos(onDecla, ccaa2, 17);
			imotor = FuncionesRenta.irDeclaracion(onDecla);
		}
		return "true";
	}


	public static String valenciaVA10(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA10";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);
		int nActual = calculaCCAADec(ind_declarante);
		double b1 = obtenerValorPartidaDob("IMP1VA10");
		double b2 = obtenerValorPartidaDob("IMP2VA10");
		double porcion1 = 0.0;
		double porcion2 = 0.0;
		double bdep = 0.0;

		// First slice: IMP2VA10 up to 4507.59, at 3.3%. Second slice: IMP1VA10 minus the first
		// slice, limited to the room left under 4507.59, at 1.65%.
		bdep = limitarS(b2, 4507.59d);
		porcion1 = (3.3D / 100.00D) * bdep;
		bdep = limitarS(b1 - bdep, 4507.59d - bdep);
		porcion2 = (1.65D / 100.00D) * bdep;

		// Example: IMP2 3000 and IMP1 5000 give 99 plus 1507.59 × 1.65% (24.875…), so 123.88 after
		// rounding.
		double importe = porcion1 + porcion2;
		importe = CalculosRenta.redondea(importe, 2);

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		// Importes del otro cónyuge, para la declaración conjunta
		double b1Otro = 0.0;
		double b2Otro = 0.0;
		boolean conyugeEntrada = false;

		double importeConjunta = 0.0;

		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		if (conyugeEntrada) {
			b1Otro = obtenerValorPartidaDob("IMP1VA10");
			b2Otro = obtenerValorPartidaDob("IMP2VA10");
		}

		int CAOCo = obtenerValorPartidaInt("CAOC");

		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// Joint sums each field across both spouses before applying the 4507.59 limit once.
			bdep = limitarS(b2 + b2Otro, 4507.59d);
			porcion1 = (3.3D / 100.00D) * bdep;
			bdep = limitarS(b1 + b1Otro - bdep, 4507.59d
					- bdep);
			porcion2 = (1.65D / 100.00D) * bdep;

			importeConjunta = porcion1 + porcion2;
			importeConjunta = CalculosRenta.redondea(importeConjunta, 2);

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			// VA14 tests VA10 to VA13, so it is recomputed before VA23.
			valenciaVA14(false);
			valenciaVA23(false);

			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}

	public static String valenciaVA11(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA11";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);
		int ligloco = obtenerValorPartidaInt("EDADD");
		int ligloco2 = obtenerValorPartidaInt("EDADC");
		int nActual = calculaCCAADec(ind_declarante);
		double limitebase = 14910.28d;
		boolean cumpleCondicion = false;
		String ffall = "";
		double sumabibase = 0.0d;
		double totalDias = 365d;
		ffall = miMotor.obtenerPartidaString("DECFAL");
		// Con fecha en DECFAL, el límite se prorratea por los días transcurridos
		if ((ffall != null) && !(ffall.equalsIgnoreCase("")) && !(ffall.equalsIgnoreCase("0.0"))) {
			// Example: 73 days prorate 14910.28 to 2982.06.
			totalDias = (int) FuncionesRenta.totalDias("31122009", ffall);

			limitebase = limitebase * totalDias / 365d;
			limitebase = CalculosRenta.redondea(limitebase, 2);
		}

		double bimpon = 0.00d;
		double bpartiva11 = 0.00d;

		bimpon = obtenerValorPartidaDob("BIGRALH");
		sumabibase += bimpon;
		bimpon = obtenerValorPartidaDob("BIAHOH");
		sumabibase += bimpon;
		bpartiva11 = obtenerValorPartidaDob("VAL31VA11");

		if ((ind_declarante.equals(Declarantes.Declarante))) {
			// The declarant uses EDADD and the prorated limit; other roles use EDADC and the full
			// 14910.28.
			if ((ligloco < 36) && (sumabibase <= limitebase)) {
				cumpleCondicion = true;
			}
		} else {
			if ((ligloco2 < 36) && (sumabibase <= 14910.28)) {
				cumpleCondicion = true;
			}
		}

		double importe = 0.0d;
		if (cumpleCondicion) {
			// 5% of VAL31VA11 when both conditions hold; otherwise 0 is written.
			importe = CalculosRenta.redondea(bpartiva11 * 0.05d, 2);
		}

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		double importeConyuge = 0.0;
		double importeDeclarante = 0.0;
		double importeConjunta = 0.0;
		double impconyD = 0.0;
		double impconyC = 0.0;
		boolean conyugeEntrada = false;

		sumabibase = 0.0d;
		// The joint limit goes back to the full 14910.28.
		limitebase = 14910.28d;

		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		// importeDeclarante and importeConyuge end up holding the declarant's and the spouse's
		// VAL31VA11 respectively.
		if (conyugeEntrada) {
			importeConyuge = obtenerValorPartidaDob("VAL31VA11");
			if ((ind_declarante.equals(Declarantes.Declarante))) {
				importeDeclarante = bpartiva11;
			} else {
				importeDeclarante = importeConyuge;
				importeConyuge = bpartiva11;
			}
		} else {
			importeDeclarante = bpartiva11;
		}

		int CAOCo = obtenerValorPartidaInt("CAOC");
		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			bimpon = obtenerValorPartidaDob("BIGRALH");
			sumabibase += bimpon;
			bimpon = obtenerValorPartidaDob("BIAHOH");
			sumabibase += bimpon;

			// Joint: the unit's bases set the limit, and each spouse's 5% share depends on their
			// own age. VA11D and VA11C keep the split that valenciaVA14 reads.
			if ((sumabibase <= limitebase)) {
				if ((ligloco < 36)) {
					impconyD = CalculosRenta.redondea(importeDeclarante * 0.05d,
							2);
				}
				if ((ligloco2 < 36)) {
					impconyC = CalculosRenta.redondea(importeConyuge * 0.05d, 2);
				}
			}

			importeConjunta = impconyD + impconyC;

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "D",
					impconyD);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "C",
					impconyC);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			valenciaVA14(false);
			valenciaVA23(false);
			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}

	public static String valenciaVA12(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA12";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);
		int ligloco = obtenerValorPartidaInt("DPGMIN_D");
		int ligloco2 = obtenerValorPartidaInt("DPGMIN_C");
		int nActual = calculaCCAADec(ind_declarante);
		double limitebase = 14910.28d;
		boolean cumpleCondicion = false;
		String ffall = "";
		double sumabibase = 0.0d;
		double totalDias = 365d;
		ffall = miMotor.obtenerPartidaString("DECFAL");
		// Con fecha en DECFAL, el límite se prorratea por los días transcurridos
		if ((ffall != null) && !(ffall.equalsIgnoreCase("")) && !(ffall.equalsIgnoreCase("0.0"))) {
			totalDias = FuncionesRenta.totalDias("31122009", ffall);

			limitebase = limitebase * totalDias / 365d;
			limitebase = CalculosRenta.redondea(limitebase, 2);
		}

		double bimpon = 0.00d;
		double bpartiva12 = 0.00d;

		bimpon = obtenerValorPartidaDob("BIGRALH");
		sumabibase += bimpon;
		bimpon = obtenerValorPartidaDob("BIAHOH");
		sumabibase += bimpon;
		bpartiva12 = obtenerValorPartidaDob("VAL31VA12");

		if ((ind_declarante.equals(Declarantes.Declarante))) {
			// Same pattern as VA11, with the disability minimum DPGMIN_D or DPGMIN_C above 0 in
			// place of the age test.
			if ((ligloco > 0) && (sumabibase <= limitebase)) {
				cumpleCondicion = true;
			}
		} else {
			if ((ligloco2 > 0) && (sumabibase <= 14910.28)) {
				cumpleCondicion = true;
			}
		}

		double importe = 0.0d;
		if (cumpleCondicion) {
			importe = CalculosRenta.redondea(bpartiva12 * 0.05d, 2);
		}

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		double importeConyuge = 0.0;
		double importeDeclarante = 0.0;
		double importeConjunta = 0.0;
		double impconyD = 0.0;
		double impconyC = 0.0;
		boolean conyugeEntrada = false;

		sumabibase = 0.0d;
		limitebase = 14910.28d;

		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		if (conyugeEntrada) {
			importeConyuge = obtenerValorPartidaDob("VAL31VA12");
			if ((ind_declarante.equals(Declarantes.Declarante))) {
				importeDeclarante = bpartiva12;
			} else {
				importeDeclarante = importeConyuge;
				importeConyuge = bpartiva12;
			}
		} else {
			importeDeclarante = bpartiva12;
		}

		int CAOCo = obtenerValorPartidaInt("CAOC");
		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			bimpon = obtenerValorPartidaDob("BIGRALH");
			sumabibase += bimpon;
			bimpon = obtenerValorPartidaDob("BIAHOH");
			sumabibase += bimpon;

			// Joint: the same split as VA11, each share gated by that spouse's disability minimum,
			// written as VA12, VA12D and VA12C.
			if ((sumabibase <= limitebase)) {
				if ((ligloco > 0)) {
					impconyD = CalculosRenta.redondea(importeDeclarante * 0.05d,
							2);
				}
				if ((ligloco2 > 0)) {
					impconyC = CalculosRenta.redondea(importeConyuge * 0.05d, 2);
				}
			}
			importeConjunta = impconyD + impconyC;

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "D",
					impconyD);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "C",
					impconyC);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			valenciaVA14(false);
			valenciaVA23(false);

			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}

	public static String valenciaVA13(boolean actualizar_relacionadas) {
		Declarantes ind_declarante = null;
		IMotor miMotor;
		try {
			ind_declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}
		String nombreCampo = "VA13";
		miMotor = FuncionesRenta.irDeclaracion(ind_declarante);

		int nActual = calculaCCAADec(ind_declarante);
		String docDepend = "";
		boolean cumpleCondicion = false;
		int numDepend = 1;

		double importe = 0.00d;

		docDepend = miMotor.obtenerPartidaString("DECVA13");
		// 102 divided by NUMVA13 when DECVA13 is "true". Example: NUMVA13 3 gives 34.
		if (docDepend.equalsIgnoreCase("true")) {
			cumpleCondicion = true;

			numDepend = porDefectoUnoInt("NUMVA13");

			if (cumpleCondicion) {
				importe = CalculosRenta.redondea(102.00 / numDepend, 2);
			}
		}

		escribirAutonomica(miMotor, nActual, 17, nombreCampo, importe);

		calculosTotalesValencia();
		calculosTotalesAutonomicas();

		double importeConjunta = 0.0;
		double impconyD = 0.0;
		double impconyC = 0.0;
		boolean conyugeEntrada = false;

		int numDepend2 = 1;
		String docDepend2 = "";
		// Copies of the starting values, used when swapping into declarant-then-spouse order.
		int numPropio = numDepend;
		String docPropio = docDepend;

		if ((ind_declarante.equals(Declarantes.Declarante))
				&& (Irpf2010.isBConyuge())) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			conyugeEntrada = true;
		} else if (ind_declarante.equals(Declarantes.Conyuge)) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			conyugeEntrada = true;
		}

		if (conyugeEntrada) {

			docDepend2 = miMotor.obtenerPartidaString("DECVA13");
			if (docDepend2.equalsIgnoreCase("true")) {
				numDepend2 = porDefectoUnoInt("NUMVA13");
			}

			// Los datos del declarante van en docDepend/numDepend y los del cónyuge en docDepend2/numDepend2
			if (!(ind_declarante.equals(Declarantes.Declarante))) {
				docDepend = docDepend2;
				docDepend2 = docPropio;

				numDepend = numDepend2;
				numDepend2 = numPropio;
			}
		}

		int CAOCo = obtenerValorPartidaInt("CAOC");
		if (Irpf2010.isBConjunta()) {
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			// Joint writes VA13D and VA13C as well, for valenciaVA14.
			if ((docDepend.equalsIgnoreCase("true"))) {

				impconyD = CalculosRenta.redondea(102.00d / numDepend, 2);

			}
			if ((docDepend2.equalsIgnoreCase("true"))) {

				impconyC = CalculosRenta.redondea(102.00d / numDepend2, 2);
			}
			importeConjunta = impconyD + impconyC;

			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo,
					importeConjunta);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "D",
					impconyD);
			escribirAutonomica(miMotor, CAOCo, 17, nombreCampo + "C",
					impconyC);

			calculosTotalesValencia();
			calculosTotalesAutonomicas();
		}

		FuncionesRenta.irDeclaracion(ind_declarante);

		if (actualizar_relacionadas) {
			valenciaVA14(false);
			valenciaVA23(false);

			terminarCalculos(ind_declarante, CAOCo, 17);
			FuncionesRenta.irDeclaracion(ind_declarante);
		}

		return "true";
	}


    /**
     * Computes the Valencian VA14 amount for the current declaration, then for the
     * joint unit when the declaration is joint, and writes the results through the motor.
     */
      public static String valenciaVA14(boolean update) {
            Declarantes selDec = null;
            try {
                selDec = FuncionesRenta.cualDeclaracion();
            } catch (Exception e) {
                AEATLogger.getLogger().fatal(e);
            }
        IMotor declarante = FuncionesRenta.irDeclaracion(selDec);
        int CCAADec = calculaCCAADec(selDec);
        double valenciaAutonomica = 0.0;
        String nif = "";
        String sIrpfDec = declarante.obtenerPartidaString("DECFAL");

        // days of the year covered by the declaration (fewer when the declarant died)
        double irpfValDias = 0;
        // An empty DECFAL is normalised to "0.0", which means a full year of 365 days.
        if (sIrpfDec == null || sIrpfDec.equalsIgnoreCase(""))
        	sIrpfDec = "0.0";
        if (sIrpfDec.equalsIgnoreCase("0.0"))
        	irpfValDias = 365;
        else
        	irpfValDias = (int)FuncionesRenta.totalDias("31122009", sIrpfDec);

      // Up to three rentals, each with an amount, months, a key and a landlord NIF.
      double IMP1VA14 = obtenerValorPartidaDob("IMP1VA14");
      int MESES1VA14 = obtenerValorPartidaInt("MESES1VA14");
      int CLAVE1VA14 = obtenerValorPartidaInt("CLAVE1VA14");
      String NIF1VA14 = declarante.obtenerPartidaString("NIF1VA14");

      double IMP2VA14 = obtenerValorPartidaDob("IMP2VA14");
      int MESES2VA14 = obtenerValorPartidaInt("MESES2VA14");
      int CLAVE2VA14 = obtenerValorPartidaInt("CLAVE2VA14");
      String NIF2VA14 = declarante.obtenerPartidaString("NIF2VA14");

			double IMP3VA14 = obtenerValorPartidaDob("IMP3VA14");
      int MESES3VA14 = obtenerValorPartidaInt("MESES3VA14");
      int CLAVE3VA14 = obtenerValorPartidaInt("CLAVE3VA14");
      String NIF3VA14 = declarante.obtenerPartidaString("NIF3VA14");

      double BLGRAL = obtenerValorPartidaDob("BLGRAL");
      double BLAHOJ = obtenerValorPartidaDob("BLAHOJ");
			double ADQ_E = obtenerValorPartidaDob("ADQ_E");
			double CONS_E = obtenerValorPartidaDob("CONS_E");
			double DIS_E = obtenerValorPartidaDob("DIS_E");

			// Reads VA10 to VA13 of both spouses and the unit's D and C splits. A nonzero sum of
			// these excludes a member from VA14.
			FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      double IMP1DVA10 = obtenerValorPartidaDob("IMP1VA10");
      double VA10 = obtenerValorPartidaDob("VA10");
      double VA11_D = obtenerValorPartidaDob("VA11");
			double VA12_D = obtenerValorPartidaDob("VA12");
			double VA13_D = obtenerValorPartidaDob("VA13");

			double IMP1CVA10 = 0;
      double VA10C = 0;
      double VA11_C = 0;
			double VA12_C = 0;
			double VA13_C = 0;
			if (Irpf2010.isBConyuge()) {
				FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

        IMP1CVA10 = obtenerValorPartidaDob("IMP1VA10");
        VA10C = obtenerValorPartidaDob("VA10");
        VA11_C = obtenerValorPartidaDob("VA11");
				VA12_C = obtenerValorPartidaDob("VA12");
				VA13_C = obtenerValorPartidaDob("VA13");

			}
			double VA11D = 0, VA12D = 0, VA13D = 0;
			double VA11C = 0, VA12C = 0, VA13C = 0;
			if (Irpf2010.isBConjunta()) {
				FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				VA11D = obtenerValorPartidaDob("VA11D");
        VA12D = obtenerValorPartidaDob("VA12D");
        VA13D = obtenerValorPartidaDob("VA13D");
        VA11C = obtenerValorPartidaDob("VA11C");
				VA12C = obtenerValorPartidaDob("VA12C");
				VA13C = obtenerValorPartidaDob("VA13C");

			}
		// Back to the starting return.
		declarante = FuncionesRenta.irDeclaracion(selDec);
			//fin valor partidas

		double totalSumaImporte1Decl = 0.0;
		double totalSumaImporte2Decl = 0.0;
		double totalSumaImporte3Decl = 0.0;
		double importeMaximoI14=0;
        double subir=0;
        double cuotaModif=0;

		// Annual caps for keys 1, 2 and 3.
		double LimiteCuota1=459.0;
    double LimiteCuota2=612.0;
    double LimiteCuota3=765.0;
		int MESES1CUOTA =0;
		int MESES2CUOTA =0;
		int MESES3CUOTA =0;

		if(selDec.equals(Declarantes.Declarante)){
        // Declarant: base within 27790 prorated by days, and the sum of ADQ_E, CONS_E, DIS_E and
        // VA10 to VA13 equal to 0.
        if((BLGRAL+BLAHOJ)<=CalculosRenta.redondea((27790*irpfValDias/365),2) && (ADQ_E+CONS_E+DIS_E+VA10+VA11_D+VA12_D+VA13_D==0)){
				 subir=0;
				// Key 1, 2 or 3 sets 15%, 20% or 25%. Any other key gives 0 and joins no bucket.
				if(CLAVE1VA14==1)subir=0.15;
				if(CLAVE1VA14==2)subir=0.20;
				if(CLAVE1VA14==3)subir=0.25;
			cuotaModif = CalculosRenta.redondea(IMP1VA14*subir,2);
			if(CLAVE1VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES1VA14;}
			subir=0;
			importeMaximoI14=0;
			if(CLAVE2VA14==1)subir=0.15;
			if(CLAVE2VA14==2)subir=0.20;
			if(CLAVE2VA14==3)subir=0.25;
			cuotaModif = CalculosRenta.redondea(IMP2VA14*subir,2);
			if(CLAVE2VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES2VA14;}
			subir=0;
			importeMaximoI14=0;
			if(CLAVE3VA14==1)subir=0.15;
			if(CLAVE3VA14==2)subir=0.20;
			if(CLAVE3VA14==3)subir=0.25;
			cuotaModif = CalculosRenta.redondea(IMP3VA14*subir,2);
			if(CLAVE3VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES3VA14;}
			subir=0;

            // Each bucket is capped by its cap × months / days. Example: key 2 and amount 4000
            // give 800; MESES 365 with 365 days caps that at 612.
            valenciaAutonomica = limitarS(totalSumaImporte1Decl, CalculosRenta.redondea(LimiteCuota1*MESES1CUOTA/irpfValDias,2)) +
                limitarS(totalSumaImporte2Decl, CalculosRenta.redondea(LimiteCuota2*MESES2CUOTA/irpfValDias,2)) +
                limitarS(totalSumaImporte3Decl, CalculosRenta.redondea(LimiteCuota3*MESES3CUOTA/irpfValDias,2));
            if (valenciaAutonomica > 0){
                // the NIF written is the one with the highest amount
                if (!NIF1VA14.equals("")){importeMaximoI14=IMP1VA14;nif=NIF1VA14;}
                else {importeMaximoI14=0;nif="";}
        			// The NIF choice starts from slot 1 when it has a NIF, and moves to a later
        			// slot only with a strictly larger amount and a non-empty NIF.
        			if(importeMaximoI14<IMP2VA14 &&  !NIF2VA14.equals("")){importeMaximoI14=IMP2VA14;nif=NIF2VA14;}
                if (importeMaximoI14<IMP3VA14 && !NIF3VA14.equals("")){importeMaximoI14=IMP3VA14;nif=NIF3VA14;}
            }
    	}
		}else if (selDec.equals(Declarantes.Conyuge)){
        // Spouse: the base limit is unprorated and the spouse's own VA10 to VA13 are tested;
        // DECFAL days still divide the caps.
        if (BLGRAL+BLAHOJ<=27790 && (ADQ_E+CONS_E+DIS_E+VA10C+VA11_C+VA12_C+VA13_C==0)){
			if(CLAVE1VA14==1)subir=0.15;
			if(CLAVE1VA14==2)subir=0.20;
			if(CLAVE1VA14==3)subir=0.25;
		cuotaModif = CalculosRenta.redondea(IMP1VA14*subir,2);
			if(CLAVE1VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES1VA14;}
			if (CLAVE2VA14==1)subir=0.15;
			if (CLAVE2VA14==2)subir=0.20;
			if (CLAVE2VA14==3)subir=0.25;
		cuotaModif = CalculosRenta.redondea(IMP2VA14*subir,2);
			if(CLAVE2VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES2VA14;}
			if (CLAVE3VA14==1)subir=0.15;
			if (CLAVE3VA14==2)subir=0.20;
			if (CLAVE3VA14==3)subir=0.25;
		cuotaModif = CalculosRenta.redondea(IMP3VA14*subir,2);
			if(CLAVE3VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES3VA14;}
			valenciaAutonomica = limitarS(totalSumaImporte1Decl, CalculosRenta.redondea(LimiteCuota1*MESES1CUOTA/irpfValDias,2)) +
                        limitarS(totalSumaImporte2Decl, CalculosRenta.redondea(LimiteCuota2*MESES2CUOTA/irpfValDias,2)) +
                        limitarS(totalSumaImporte3Decl, CalculosRenta.redondea(LimiteCuota3*MESES3CUOTA/irpfValDias,2));
            if (valenciaAutonomica > 0){
                if (!NIF1VA14.equals("")){importeMaximoI14=IMP1VA14;nif=NIF1VA14;}
                else {importeMaximoI14=0;nif="";}
                if(importeMaximoI14<IMP2VA14 &&  !NIF2VA14.equals("")){importeMaximoI14=IMP2VA14;nif=NIF2VA14;}
				if(importeMaximoI14<IMP3VA14 &&  !NIF3VA14.equals("")){importeMaximoI14=IMP3VA14;nif=NIF3VA14;}
            }
        }
		}

		// NIFVAL1 receives the NIF only when the amount is nonzero.
		escribirAutonomicaConNIF(declarante, CCAADec, 17, "VA14", valenciaAutonomica, "NIFVAL1", nif);
		calculosTotalesValencia();
        calculosTotalesAutonomicas();

			//cogemos vbles del otro conyuge para la unidad familiar
				IMotor declarante2 = null;
				boolean cargarConyuge = false;
				double IMP146 = 0.0;
				int MESES1IMP146 = 0;
				int CLAVE1IMP146 = 0;
				String NIF1IMP146 ="";
				double IMP246 = 0.0;
				int MESES2IMP146 = 0;
				int CLAVE2IMP146 = 0;
				String NIF2IMP146 ="";
				double IMP346 = 0.0;
				int MESES3IMP146 = 0;
				int CLAVE3IMP146 = 0;
				String NIF3IMP146 ="";
				double ADQ146 = 0.0;
				double CONS146 = 0.0;
				double DIS146 = 0.0;

				// values of the declarant (the 146 ones keep the spouse's)
				double ADQDec;
				double CONSDec;
				double DISDec;
				double IMP1Dec;
				double IMP2Dec;
				double IMP3Dec;
				int MESES1Dec;
				int MESES2Dec;
				int MESES3Dec;
				int CLAVE1Dec;
				int CLAVE2Dec;
				int CLAVE3Dec;
				String NIF1Dec;
				String NIF2Dec;
				String NIF3Dec;

				if ((selDec.equals(Declarantes.Declarante)) && Irpf2010.isBConyuge()){

					declarante2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					cargarConyuge = true;

				}else if (selDec.equals(Declarantes.Conyuge)){

					declarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
					cargarConyuge = true;

				}
				// The 146 variables receive the other spouse's fields. For a starting spouse the
				// values are swapped, so the Dec variables hold the declarant's.
				if (cargarConyuge){

				ADQ146 = obtenerValorPartidaDob("ADQ_E");
        CONS146 = obtenerValorPartidaDob("CONS_E");
        DIS146 = obtenerValorPartidaDob("DIS_E");
        IMP146 = obtenerValorPartidaDob("IMP1VA14");
        MESES1IMP146 = obtenerValorPartidaInt("MESES1VA14");
        CLAVE1IMP146 = obtenerValorPartidaInt("CLAVE1VA14");
        NIF1IMP146 = declarante2.obtenerPartidaString("NIF1VA14");
        IMP246 = obtenerValorPartidaDob("IMP2VA14");
        MESES2IMP146 = obtenerValorPartidaInt("MESES2VA14");
        CLAVE2IMP146 = obtenerValorPartidaInt("CLAVE2VA14");
        NIF2IMP146 = declarante2.obtenerPartidaString("NIF2VA14");
        IMP346 = obtenerValorPartidaDob("IMP3VA14");
        MESES3IMP146 = obtenerValorPartidaInt("MESES3VA14");
        CLAVE3IMP146 = obtenerValorPartidaInt("CLAVE3VA14");
        NIF3IMP146 = declarante2.obtenerPartidaString("NIF3VA14");

					if (selDec.equals(Declarantes.Declarante)){
						ADQDec = ADQ_E;
						CONSDec = CONS_E;
						DISDec = DIS_E;
						IMP1Dec = IMP1VA14;
						IMP2Dec = IMP2VA14;
						IMP3Dec = IMP3VA14;
						MESES1Dec = MESES1VA14;
						MESES2Dec = MESES2VA14;
						MESES3Dec = MESES3VA14;
						CLAVE1Dec = CLAVE1VA14;
						CLAVE2Dec = CLAVE2VA14;
						CLAVE3Dec = CLAVE3VA14;
						NIF1Dec = NIF1VA14;
						NIF2Dec = NIF2VA14;
						NIF3Dec = NIF3VA14;

					}else {
						ADQDec 					= ADQ146;
						CONSDec 				= CONS146;
						DISDec 					= DIS146;
						IMP1Dec					= IMP146;
						IMP2Dec					= IMP246;
						IMP3Dec					= IMP346;
						MESES1Dec				= MESES1IMP146;
						MESES2Dec				= MESES2IMP146;
						MESES3Dec				= MESES3IMP146;
						CLAVE1Dec				= CLAVE1IMP146;
						CLAVE2Dec				= CLAVE2IMP146;
						CLAVE3Dec				= CLAVE3IMP146;
						NIF1Dec					= NIF1IMP146;
						NIF2Dec					= NIF2IMP146;
						NIF3Dec					= NIF3IMP146;

						ADQ146 					= ADQ_E;
						CONS146 				= CONS_E;
						DIS146 					= DIS_E;
						IMP146					= IMP1VA14;
                         IMP246                                  = IMP2VA14;
                         IMP346                                  = IMP3VA14;
                         MESES1IMP146 				= MESES1VA14;
                         MESES2IMP146                            = MESES2VA14;
                         MESES3IMP146                            = MESES3VA14;
						CLAVE1IMP146    = CLAVE1VA14;
						CLAVE2IMP146    = CLAVE2VA14;
						CLAVE3IMP146    = CLAVE3VA14;
						NIF1IMP146      = NIF1VA14;
						NIF2IMP146      = NIF2VA14;
						NIF3IMP146      = NIF3VA14;

					}
				}else {
					ADQDec = ADQ_E;
					CONSDec = CONS_E;
					DISDec = DIS_E;
					IMP1Dec = IMP1VA14;
					IMP2Dec = IMP2VA14;
					IMP3Dec = IMP3VA14;
					MESES1Dec = MESES1VA14;
					MESES2Dec = MESES2VA14;
					MESES3Dec = MESES3VA14;
					CLAVE1Dec = CLAVE1VA14;
					CLAVE2Dec = CLAVE2VA14;
					CLAVE3Dec = CLAVE3VA14;
					NIF1Dec = NIF1VA14;
					NIF2Dec = NIF2VA14;
					NIF3Dec = NIF3VA14;
				}

				// CAOC comes from the return current at this point.
				int caoc=obtenerValorPartidaInt("CAOC");
				double valenciaAutonomica2 = 0.0;
				// Reset so a previous call's NIF cannot carry into this joint result.
				dIMPO = 0.0;
				sNIFO = "";

				if (Irpf2010.isBConjunta()) {

					declarante2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

					double BLGRALUF = obtenerValorPartidaDob("BLGRAL");
					double BLAHOJUF = obtenerValorPartidaDob("BLAHOJ");

					double cuotaUFDec = 0.0;
					double cuotaUFCony = 0.0;
					double importeMaximoI23=0;

				// Joint: the unit base must be within 44955. Each spouse's part repeats the
				// individual buckets and caps, using the starting return's days.
				if ((BLGRALUF+BLAHOJUF) <= 44955.0){
					// declarant's part of the joint unit
					if ((ADQDec+CONSDec+DISDec+IMP1DVA10==0) && (VA11D+VA12D+VA13D==0)){
						double sumaUFDec1 = 0.0;
						double sumaUFDec2 = 0.0;
						double sumaUFDec3 = 0.0;
						int mesesUFDec1 = 0;
						int mesesUFDec2 = 0;
						int mesesUFDec3 = 0;
                       subir=0;
							if(CLAVE1Dec==1)subir=0.15;
							if(CLAVE1Dec==2)subir=0.20;
							if(CLAVE1Dec==3)subir=0.25;
							cuotaModif = CalculosRenta.redondea(IMP1Dec*subir,2);
							if(CLAVE1Dec==1){sumaUFDec1=sumaUFDec1+cuotaModif;mesesUFDec1=mesesUFDec1+MESES1Dec;}
							else if(CLAVE1Dec==2){sumaUFDec2=sumaUFDec2+cuotaModif;mesesUFDec2=mesesUFDec2+MESES1Dec;}
							else if(CLAVE1Dec==3){sumaUFDec3=sumaUFDec3+cuotaModif;mesesUFDec3=mesesUFDec3+MESES1Dec;}
							subir=0;

						if(CLAVE2Dec==1)subir=0.15;
						if(CLAVE2Dec==2)subir=0.20;
						if(CLAVE2Dec==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP2Dec*subir,2);
						if(CLAVE2Dec==1){sumaUFDec1=sumaUFDec1+cuotaModif;mesesUFDec1=mesesUFDec1+MESES2Dec;}
						else if(CLAVE2Dec==2){sumaUFDec2=sumaUFDec2+cuotaModif;mesesUFDec2=mesesUFDec2+MESES2Dec;}
						else if(CLAVE2Dec==3){sumaUFDec3=sumaUFDec3+cuotaModif;mesesUFDec3=mesesUFDec3+MESES2Dec;}
						subir=0;

						if(CLAVE3Dec==1)subir=0.15;
						if(CLAVE3Dec==2)subir=0.20;
						if(CLAVE3Dec==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP3Dec*subir,2);
						if(CLAVE3Dec==1){sumaUFDec1=sumaUFDec1+cuotaModif;mesesUFDec1=mesesUFDec1+MESES3Dec;}
						else if(CLAVE3Dec==2){sumaUFDec2=sumaUFDec2+cuotaModif;mesesUFDec2=mesesUFDec2+MESES3Dec;}
						else if(CLAVE3Dec==3){sumaUFDec3=sumaUFDec3+cuotaModif;mesesUFDec3=mesesUFDec3+MESES3Dec;}

						 cuotaUFDec = limitarS(sumaUFDec1, CalculosRenta.redondea(LimiteCuota1*mesesUFDec1/irpfValDias,2)) +
                         limitarS(sumaUFDec2, CalculosRenta.redondea(LimiteCuota2*mesesUFDec2/irpfValDias,2)) +
                         limitarS(sumaUFDec3, CalculosRenta.redondea(LimiteCuota3*mesesUFDec3/irpfValDias,2));
					}

					// spouse's part of the joint unit
					if ((ADQ146+CONS146+DIS146+IMP1CVA10==0) && (VA11C+VA12C+VA13C==0)){
						double sumaUFCony1 = 0.0;
						double sumaUFCony2 = 0.0;
						double sumaUFCony3 = 0.0;
						int mesesUFCony1 = 0;
						int mesesUFCony2 = 0;
						int mesesUFCony3 = 0;
                       subir=0;
							if(CLAVE1IMP146==1)subir=0.15;
							if(CLAVE1IMP146==2)subir=0.20;
							if(CLAVE1IMP146==3)subir=0.25;
							cuotaModif = CalculosRenta.redondea(IMP146*subir,2);
							if(CLAVE1IMP146==1){sumaUFCony1=sumaUFCony1+cuotaModif;mesesUFCony1=mesesUFCony1+MESES1IMP146;}
							else if(CLAVE1IMP146==2){sumaUFCony2=sumaUFCony2+cuotaModif;mesesUFCony2=mesesUFCony2+MESES1IMP146;}
							else if(CLAVE1IMP146==3){sumaUFCony3=sumaUFCony3+cuotaModif;mesesUFCony3=mesesUFCony3+MESES1IMP146;}
							subir=0;

						if(CLAVE2IMP146==1)subir=0.15;
						if(CLAVE2IMP146==2)subir=0.20;
						if(CLAVE2IMP146==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP246*subir,2);
						if(CLAVE2IMP146==1){sumaUFCony1=sumaUFCony1+cuotaModif;mesesUFCony1=mesesUFCony1+MESES2IMP146;}
						else if(CLAVE2IMP146==2){sumaUFCony2=sumaUFCony2+cuotaModif;mesesUFCony2=mesesUFCony2+MESES2IMP146;}
						else if(CLAVE2IMP146==3){sumaUFCony3=sumaUFCony3+cuotaModif;mesesUFCony3=mesesUFCony3+MESES2IMP146;}
						subir=0;

						if(CLAVE3IMP146==1)subir=0.15;
						if(CLAVE3IMP146==2)subir=0.20;
						if(CLAVE3IMP146==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP346*subir,2);
						if(CLAVE3IMP146==1){sumaUFCony1=sumaUFCony1+cuotaModif;mesesUFCony1=mesesUFCony1+MESES3IMP146;}
						else if(CLAVE3IMP146==2){sumaUFCony2=sumaUFCony2+cuotaModif;mesesUFCony2=mesesUFCony2+MESES3IMP146;}
						else if(CLAVE3IMP146==3){sumaUFCony3=sumaUFCony3+cuotaModif;mesesUFCony3=mesesUFCony3+MESES3IMP146;}

						 cuotaUFCony = limitarS(sumaUFCony1, CalculosRenta.redondea(LimiteCuota1*mesesUFCony1/irpfValDias,2)) +
                         limitarS(sumaUFCony2, CalculosRenta.redondea(LimiteCuota2*mesesUFCony2/irpfValDias,2)) +
                         limitarS(sumaUFCony3, CalculosRenta.redondea(LimiteCuota3*mesesUFCony3/irpfValDias,2));
					}

					valenciaAutonomica2 = cuotaUFDec + cuotaUFCony;
					if (valenciaAutonomica2 > 0){
						// With both parts positive, the NIF is chosen over all six rentals after
						// merging repeated NIFs. With one part, the choice stays within that
						// spouse's rentals.
						if (cuotaUFDec > 0 && cuotaUFCony > 0){
							escribirNIFVA14ConjConCony(declarante2);
							// The helper switches returns, so the unit engine is fetched again
							// before writing.
							declarante2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
						}else if (cuotaUFDec > 0){
							if(!NIF1Dec.equals("")){importeMaximoI23=IMP1Dec;sNIFO=NIF1Dec;}
							else {importeMaximoI23=0;sNIFO="";}
							if(importeMaximoI23 < IMP2Dec && !NIF2Dec.equals("")){importeMaximoI23=IMP2Dec;sNIFO=NIF2Dec;}
							if(importeMaximoI23 < IMP3Dec && !NIF3Dec.equals("")){importeMaximoI23=IMP3Dec;sNIFO=NIF3Dec;}

						}else if (cuotaUFCony > 0){
							if(!NIF1IMP146.equals("")){importeMaximoI23=IMP146;sNIFO=NIF1IMP146;}
							else {importeMaximoI23=0;sNIFO="";}
							if(importeMaximoI23 < IMP246 && !NIF2IMP146.equals("")){importeMaximoI23=IMP246;sNIFO=NIF2IMP146;}
							if(importeMaximoI23 < IMP346 && !NIF3IMP146.equals("")){importeMaximoI23=IMP346;sNIFO=NIF3IMP146;}
						}
					}
				}

			escribirAutonomicaConNIF(declarante2, caoc, 17, "VA14", valenciaAutonomica2, "NIFVAL1", sNIFO);
			calculosTotalesValencia();
            calculosTotalesAutonomicas();

			}

		FuncionesRenta.irDeclaracion(selDec);

		if( update)
		{
			valenciaVA23(false);
			terminarCalculos(selDec,   caoc, 17);
			FuncionesRenta.irDeclaracion(selDec);
		}
        return "true";
    }


    

    /**
     * Reads the three rentals of each spouse. Amounts whose non-empty NIFs match, ignoring case,
     * are merged into the first slot where that NIF appears. The largest amount that has a NIF
     * then goes into dIMPO, and its NIF into sNIFO.
     */
    private static void escribirNIFVA14ConjConCony(IMotor motor) {

        double impAlq1, impAlq2, impAlq3;
        double impAlqCony1, impAlqCony2, impAlqCony3;
        String nifAlq1, nifAlq2, nifAlq3;
        String nifAlqCony1, nifAlqCony2, nifAlqCony3;

        IMotor motorDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        impAlq1 = obtenerValorPartidaDob("IMP1VA14");
        impAlq2 = obtenerValorPartidaDob("IMP2VA14");
        impAlq3 = obtenerValorPartidaDob("IMP3VA14");

        nifAlq1 = motorDecl.obtenerPartidaString("NIF1VA14");
        nifAlq2 = motorDecl.obtenerPartidaString("NIF2VA14");
        nifAlq3 = motorDecl.obtenerPartidaString("NIF3VA14");

        IMotor motorCony = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        impAlqCony1 = obtenerValorPartidaDob("IMP1VA14");
        impAlqCony2 = obtenerValorPartidaDob("IMP2VA14");
        impAlqCony3 = obtenerValorPartidaDob("IMP3VA14");
        nifAlqCony1 = motorCony.obtenerPartidaString("NIF1VA14");
        nifAlqCony2 = motorCony.obtenerPartidaString("NIF2VA14");
        nifAlqCony3 = motorCony.obtenerPartidaString("NIF3VA14");

        // Si en la relación de inmuebles alquilados figura más de una vez alguno de los inquilinos 
        // se computa el importe de todas las relacionadas. Para ello sumamos el alquiler a la casilla
        // de la primera que aparezca del mismo inquilino, poniendo a cero las demás ocurrencias
        if (impAlq1 > 0) {
            if (nifAlq1.equalsIgnoreCase(nifAlq2) && !nifAlq1.equals("")) {
                impAlq1 += impAlq2;
                impAlq2 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlq3) && !nifAlq1.equals("")) {
                impAlq1 += impAlq3;
                impAlq3 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlqCony1) && !nifAlq1.equals("")) {
                impAlq1 += impAlqCony1;
                impAlqCony1 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlqCony2) && !nifAlq1.equals("")) {
                impAlq1 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlq1.equalsIgnoreCase(nifAlqCony3) && !nifAlq1.equals("")) {
                impAlq1 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        // A slot absorbs later slots only while its own amount is positive, so an empty first
        // occurrence leaves later duplicates apart.
        if (impAlq2 > 0) {
            if (nifAlq2.equalsIgnoreCase(nifAlq3) && !nifAlq2.equals("")) {
                impAlq2 += impAlq3;
                impAlq3 = 0;
            }
            if (nifAlq2.equalsIgnoreCase(nifAlqCony1) && !nifAlq2.equals("")) {
                impAlq2 += impAlqCony1;
                impAlqCony1 = 0;
            }
            if (nifAlq2.equalsIgnoreCase(nifAlqCony2) && !nifAlq2.equals("")) {
                impAlq2 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlq2.equalsIgnoreCase(nifAlqCony3) && !nifAlq2.equals("")) {
                impAlq2 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        if (impAlq3 > 0) {
            if (nifAlq3.equalsIgnoreCase(nifAlqCony1) && !nifAlq3.equals("")) {
                impAlq3 += impAlqCony1;
                impAlqCony1 = 0;
            }

            if (nifAlq3.equalsIgnoreCase(nifAlqCony2) && !nifAlq3.equals("")) {
                impAlq3 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlq3.equalsIgnoreCase(nifAlqCony3) && !nifAlq3.equals("")) {
                impAlq3 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        if (impAlqCony1 > 0) {
            if (nifAlqCony1.equalsIgnoreCase(nifAlqCony2) && !nifAlqCony1.equals("")) {
                impAlqCony1 += impAlqCony2;
                impAlqCony2 = 0;
            }
            if (nifAlqCony1.equalsIgnoreCase(nifAlqCony3) && !nifAlqCony1.equals("")) {
                impAlqCony1 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        if (impAlqCony2 > 0) {
            if (nifAlqCony2.equalsIgnoreCase(nifAlqCony3) && !nifAlqCony2.equals("")) {
                impAlqCony2 += impAlqCony3;
                impAlqCony3 = 0;
            }
        }

        // En dIMPO está el inquilino mayor de los 6 inquilinos posibles
        if (impAlq1 >= impAlq2) {
            if (!nifAlq1.equals("")) {
                dIMPO = impAlq1;
                sNIFO = nifAlq1;
            } else if (!nifAlq2.equals("")) {
                dIMPO = impAlq2;
                sNIFO = nifAlq2;
            }
        } else {
            if (!nifAlq2.equals("")) {
                dIMPO = impAlq2;
                sNIFO = nifAlq2;
            } else if (!nifAlq1.equals("")) {
                dIMPO = impAlq1;
                sNIFO = nifAlq1;
            }
        }
        if (impAlq3 > dIMPO && !nifAlq3.equals("")) {
            dIMPO = impAlq3;
            sNIFO = nifAlq3;
        }
        if (impAlqCony1 > dIMPO && !nifAlqCony1.equals("")) {
            dIMPO = impAlqCony1;
            sNIFO = nifAlqCony1;
        }
        if (impAlqCony2 > dIMPO && !nifAlqCony2.equals("")) {
            dIMPO = impAlqCony2;
            sNIFO = nifAlqCony2;
        }
        if (impAlqCony3 > dIMPO && !nifAlqCony3.equals("")) {
            dIMPO = impAlqCony3;
            sNIFO = nifAlqCony3;
        }
    }

    
    public static String valenciaVA15(boolean recalculosDemas)
    {
        double auxiliar = 0;
        Declarantes declCobroExencion = null;

        try {
            declCobroExencion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(declCobroExencion);
        int cCCAADecl = calculaCCAADec(declCobroExencion);
        double cuota = 0;
        String fechaDes = m.obtenerPartidaString("DECFAL");
        double dias = 365;
        if(fechaDes != null && !fechaDes.equalsIgnoreCase("") && !fechaDes.equalsIgnoreCase("0.0"))
        {
            dias = FuncionesRenta.totalDias("31122009", fechaDes);

        }

        // Three schools, each with an amount, a number of children and a NIF.
        double impEscColeInf = obtenerValorPartidaDob("IMP11VA15");
        int numHijoEscCole = obtenerValorPartidaInt("IMP12VA15");
        String nifNieEscCole = m.obtenerPartidaString("IMP13VA15");

        double impEscColeIni = obtenerValorPartidaDob("IMP21VA15");
        int numHijoEscColeI = obtenerValorPartidaInt("IMP22VA15");
        String nifNieEscColeIni = m.obtenerPartidaString("IMP23VA15");

        double impEscColeBach = obtenerValorPartidaDob("IMP31VA15");
        int numHijoEscColeB = obtenerValorPartidaInt("IMP32VA15");
        String nifNieEscColeB = m.obtenerPartidaString("IMP33VA15");

        double bLGRAL = obtenerValorPartidaDob("BLGRAL");
        double bLAHOJ = obtenerValorPartidaDob("BLAHOJ");

        String nifIndWebo = "";
        double mayorCuota = 0;
        
        if(declCobroExencion.equals(Declarantes.Declarante))
        {
            // El límite de base y el límite por hijo se prorratean por los días hasta DECFAL
            if((bLGRAL + bLAHOJ) <= CalculosRenta.redondea(27790.0 * dias / 365.0, 2))
            {
                // 10% of the summed amounts, capped by 204 × children / days and then by 204.
                // Example: amounts of 1500 give 150; with 2 children and 365 days the cap is 1.12,
                // so the cuota is 1.12.
                cuota = limitarS((impEscColeInf + impEscColeIni + impEscColeBach) * 0.10,
                        limitarS(CalculosRenta.redondea(204.0 * (numHijoEscCole + numHijoEscColeI + numHijoEscColeB) / dias, 2), 204));
                if(cuota > 0)
                {
                    // El NIF que se escribe es el del centro con mayor importe
                    nifIndWebo = "";
                    mayorCuota = 0;
                    // The NIF choice starts from the first school with a NIF and moves on only to
                    // a strictly larger amount with a non-empty NIF.
                    if (!nifNieEscCole.equals("")) {
                        nifIndWebo = nifNieEscCole;
                        mayorCuota = impEscColeInf;
                    }

                    if (impEscColeIni > mayorCuota && !nifNieEscColeIni.equals("")) {
                        nifIndWebo = nifNieEscColeIni;
                        mayorCuota = impEscColeIni;
                    }

                    if (impEscColeBach > mayorCuota && !nifNieEscColeB.equals("")) {
                        nifIndWebo = nifNieEscColeB;
                        mayorCuota = impEscColeBach;
                    }
                }
            }
        }
        else if(declCobroExencion.equals(Declarantes.Conyuge) && (bLGRAL + bLAHOJ) <= 27790)
        {
            // Spouse branch: the base limit is unprorated and the cap divides by 365.
            cuota = limitarS((impEscColeInf + impEscColeIni + impEscColeBach) * 0.10,
                    limitarS(CalculosRenta.redondea(204.0 * (numHijoEscCole + numHijoEscColeI + numHijoEscColeB) / 365.0, 2), 204));
            if(cuota > 0)
            {
                nifIndWebo = "";
                mayorCuota = 0;
                if (!nifNieEscCole.equals("")) {
                    nifIndWebo = nifNieEscCole;
                    mayorCuota = impEscColeInf;
                }

                if (impEscColeIni > mayorCuota && !nifNieEscColeIni.equals("")) {
                    nifIndWebo = nifNieEscColeIni;
                    mayorCuota = impEscColeIni;
                }

                if (impEscColeBach > mayorCuota && !nifNieEscColeB.equals("")) {
                    nifIndWebo = nifNieEscColeB;
                    mayorCuota = impEscColeBach;
                }
            }
        }

        // Written with NIFVAL2 only when the community is 17 and the cuota is nonzero.
        escribirAutonomicaConNIF(m, cCCAADecl, 17, "VA15", cuota, "NIFVAL2", nifIndWebo);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        // Si hay otro cónyuge se leen también sus casillas
        int cTM = 0;
        if(declCobroExencion.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())
        {
            m = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            cTM = 1;
        }
        else if(declCobroExencion.equals(Declarantes.Conyuge))
        {
            m = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            cTM = 1;
        }
        double impEscColeInf_2 = 0;
        double impEscColeIni_2= 0;
        double impEscColeBach_2= 0;        
        double numHijoEscCole_2= 0;
        double numHijoEscColeI_2= 0;
        double numHijoEscColeB_2= 0;        
        String nifNieEscCole_2= "";
        String nifNieEscColeIni_2= "";
        String nifNieEscColeB_2= "";
        double impEscColeInf_Decl = 0;
        double impEscColeIni_Decl= 0;
        double impEscColeBach_Decl= 0;            
        double numHijoEscCole_Decl= 0;
        double numHijoEscColeI_Decl= 0;
        double numHijoEscColeB_Decl= 0;
        String nifNieEscCole_Decl= "";
        String nifNieEscColeIni_Decl= "";
        String nifNieEscColeB_Decl= "";
        // The _2 values are filled from the other spouse, then swapped into declarant-then-spouse
        // order.
        if(cTM != 0)
        {
            impEscColeInf_2 = obtenerValorPartidaDob("IMP11VA15");
            numHijoEscCole_2= obtenerValorPartidaInt("IMP12VA15");
            nifNieEscCole_2= m.obtenerPartidaString("IMP13VA15");
            impEscColeIni_2= obtenerValorPartidaDob("IMP21VA15");
            numHijoEscColeI_2= obtenerValorPartidaInt("IMP22VA15");
            nifNieEscColeIni_2= m.obtenerPartidaString("IMP23VA15");
            impEscColeBach_2= obtenerValorPartidaDob("IMP31VA15");
            numHijoEscColeB_2= obtenerValorPartidaInt("IMP32VA15");
            nifNieEscColeB_2= m.obtenerPartidaString("IMP33VA15");
            // Las variables _Decl quedan con las casillas del declarante y las _2 con las del cónyuge
            if(declCobroExencion.equals(Declarantes.Declarante))
            {
                impEscColeInf_Decl = impEscColeInf;
                numHijoEscCole_Decl = numHijoEscCole;
                nifNieEscCole_Decl = nifNieEscCole;
                impEscColeIni_Decl = impEscColeIni;
                numHijoEscColeI_Decl = numHijoEscColeI;
                nifNieEscColeIni_Decl = nifNieEscColeIni;
                impEscColeBach_Decl = impEscColeBach;
                numHijoEscColeB_Decl = numHijoEscColeB;
                nifNieEscColeB_Decl = nifNieEscColeB;
            }
            else
            {

                impEscColeInf_Decl = impEscColeInf_2;
                numHijoEscCole_Decl = numHijoEscCole_2;
                nifNieEscCole_Decl = nifNieEscCole_2;
                impEscColeIni_Decl = impEscColeIni_2;
                numHijoEscColeI_Decl = numHijoEscColeI_2;
                nifNieEscColeIni_Decl = nifNieEscColeIni_2;
                impEscColeBach_Decl = impEscColeBach_2;
                numHijoEscColeB_Decl = numHijoEscColeB_2;
                nifNieEscColeB_Decl = nifNieEscColeB_2;
                impEscColeInf_2 = impEscColeInf;
                impEscColeIni_2 = impEscColeIni;
                impEscColeBach_2 = impEscColeBach;
                numHijoEscCole_2 = numHijoEscCole;
                numHijoEscColeI_2 = numHijoEscColeI;
                numHijoEscColeB_2 = numHijoEscColeB;
                nifNieEscCole_2 = nifNieEscCole;
                nifNieEscColeIni_2 = nifNieEscColeIni;
                nifNieEscColeB_2 = nifNieEscColeB;
            }
        }
        else
        {
            impEscColeInf_Decl = impEscColeInf;
            impEscColeIni_Decl = impEscColeIni;
            impEscColeBach_Decl = impEscColeBach;
            numHijoEscCole_Decl = numHijoEscCole;
            numHijoEscColeI_Decl = numHijoEscColeI;
            numHijoEscColeB_Decl = numHijoEscColeB;
            nifNieEscCole_Decl = nifNieEscCole;
            nifNieEscColeIni_Decl = nifNieEscColeIni;
            nifNieEscColeB_Decl = nifNieEscColeB;
        }
        int cont;
        cont = obtenerValorPartidaInt("CAOC");

        // Reset so a previous call's NIF cannot carry into this joint result.
        dIMPOVA15 = 0;
        sNIFOVA15 = "";

        if (Irpf2010.isBConjunta()) {
            IMotor mAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            bLGRAL = obtenerValorPartidaDob("BLGRAL");
            bLAHOJ = obtenerValorPartidaDob("BLAHOJ");
            double cuotaAux = 0;
            double cuotaAux1 = 0;
            double cuotaAux2 = 0;
            // Joint: the unit limit is 44955, and each spouse's part is capped separately before
            // adding.
            if((bLGRAL + bLAHOJ) <= 44955)
            {
                cuotaAux = limitarS(0.10*(impEscColeInf_Decl + impEscColeIni_Decl + impEscColeBach_Decl), limitarS(CalculosRenta.redondea(204.0*(numHijoEscCole_Decl + numHijoEscColeI_Decl + numHijoEscColeB_Decl)/365.0, 2), 204));
                cuotaAux1 = limitarS(0.10*(impEscColeInf_2 + impEscColeIni_2+ impEscColeBach_2), limitarS(CalculosRenta.redondea(204.0*(numHijoEscCole_2 + numHijoEscColeI_2 + numHijoEscColeB_2)/365.0, 2), 204));
                cuotaAux2 = (cuotaAux + cuotaAux1);
                if(cuotaAux2 > 0)
                {
                    // With both parts positive, the helper merges NIFs across all six schools. It
                    // changes returns, so the unit is reloaded.
                    if(cuotaAux > 0 && cuotaAux1 > 0){
                        escribirNIFVA15ConjConCony(mAux);
                        mAux = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                    }
                    else
                    {
                        if(cuotaAux > 0)
                        {
                            auxiliar = 0;
                            if(!nifNieEscCole_Decl.equals(""))
                            {
                                sNIFOVA15 = nifNieEscCole_Decl;
                                auxiliar = impEscColeInf_Decl;
                            }
                            else
                            {
                                sNIFOVA15 = "";
                                auxiliar = 0;
                            }
                            if(impEscColeIni_Decl> auxiliar && !nifNieEscColeIni_Decl.equals(""))
                            {
                                auxiliar = impEscColeIni_Decl;
                                sNIFOVA15 = nifNieEscColeIni_Decl;
                            }
                            if(impEscColeBach_Decl> auxiliar && !nifNieEscColeB_Decl.equals(""))
                            {
                                auxiliar = impEscColeBach_Decl;
                                sNIFOVA15 = nifNieEscColeB_Decl;
                            }
                        }
                        else if(cuotaAux1 > 0)
                        {
                            auxiliar = 0;
                            if(!nifNieEscCole_2.equals(""))
                            {
                                sNIFOVA15 = nifNieEscCole_2;
                                auxiliar = impEscColeInf_2;
                            }
                            else
                            {
                                sNIFOVA15 = "";
                                auxiliar = 0;
                            }
                            if(impEscColeIni_2> auxiliar && !nifNieEscColeIni_2.equals(""))
                            {
                                auxiliar = impEscColeIni_2;
                                sNIFOVA15 = nifNieEscColeIni_2;
                            }
                            if(impEscColeBach_2> auxiliar && !nifNieEscColeB_2.equals(""))
                            {
                                auxiliar = impEscColeBach_2;
                                sNIFOVA15 = nifNieEscColeB_2;
                            }
                        }
                    }
                }
            }

            escribirAutonomicaConNIF(mAux, cont, 17, "VA15", cuotaAux2, "NIFVAL2", sNIFOVA15);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declCobroExencion);


            if(recalculosDemas) {

                valenciaVA23(false);

                terminarCalculos(declCobroExencion, cont, 17);

                FuncionesRenta.irDeclaracion(declCobroExencion);
            }



        return "true";
    }

    /**
     * Same algorithm as the VA14 helper, over school amounts and NIFs. Matching non-empty NIFs are
     * merged into their first slot, and the largest amount with a NIF is stored in dIMPOVA15 with
     * its NIF in sNIFOVA15.
     */
    private static void escribirNIFVA15ConjConCony(IMotor motor) {

        double impEsc1, impEsc2, impEsc3;
        double impEscCony1, impEscCony2, impEscCony3;
        String nifEsc1, nifEsc2, nifEsc3;
        String nifEscCony1, nifEscCony2, nifEscCony3;

        IMotor motorDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        impEsc1 = obtenerValorPartidaDob("IMP11VA15");
        impEsc2 = obtenerValorPartidaDob("IMP21VA15");
        impEsc3 = obtenerValorPartidaDob("IMP31VA15");

        nifEsc1 = motorDecl.obtenerPartidaString("IMP13VA15");
        nifEsc2 = motorDecl.obtenerPartidaString("IMP23VA15");
        nifEsc3 = motorDecl.obtenerPartidaString("IMP33VA15");

        IMotor motorCony = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        impEscCony1 = obtenerValorPartidaDob("IMP11VA15");
        impEscCony2 = obtenerValorPartidaDob("IMP21VA15");
        impEscCony3 = obtenerValorPartidaDob("IMP31VA15");
        nifEscCony1 = motorCony.obtenerPartidaString("IMP13VA15");
        nifEscCony2 = motorCony.obtenerPartidaString("IMP23VA15");
        nifEscCony3 = motorCony.obtenerPartidaString("IMP33VA15");

        // Los importes con el mismo NIF se acumulan en la primera casilla en que aparece,
        // poniendo a cero las demás ocurrencias
        if (impEsc1 > 0) {
            if (nifEsc1.equalsIgnoreCase(nifEsc2) && !nifEsc1.equals("")) {
                impEsc1 += impEsc2;
                impEsc2 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEsc3) && !nifEsc1.equals("")) {
                impEsc1 += impEsc3;
                impEsc3 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEscCony1) && !nifEsc1.equals("")) {
                impEsc1 += impEscCony1;
                impEscCony1 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEscCony2) && !nifEsc1.equals("")) {
                impEsc1 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEsc1.equalsIgnoreCase(nifEscCony3) && !nifEsc1.equals("")) {
                impEsc1 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEsc2 > 0) {
            if (nifEsc2.equalsIgnoreCase(nifEsc3) && !nifEsc2.equals("")) {
                impEsc2 += impEsc3;
                impEsc3 = 0;
            }
            if (nifEsc2.equalsIgnoreCase(nifEscCony1) && !nifEsc2.equals("")) {
                impEsc2 += impEscCony1;
                impEscCony1 = 0;
            }
            if (nifEsc2.equalsIgnoreCase(nifEscCony2) && !nifEsc2.equals("")) {
                impEsc2 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEsc2.equalsIgnoreCase(nifEscCony3) && !nifEsc2.equals("")) {
                impEsc2 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEsc3 > 0) {
            if (nifEsc3.equalsIgnoreCase(nifEscCony1) && !nifEsc3.equals("")) {
                impEsc3 += impEscCony1;
                impEscCony1 = 0;
            }
            if (nifEsc3.equalsIgnoreCase(nifEscCony2) && !nifEsc3.equals("")) {
                impEsc3 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEsc3.equalsIgnoreCase(nifEscCony3) && !nifEsc3.equals("")) {
                impEsc3 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEscCony1 > 0) {
            if (nifEscCony1.equalsIgnoreCase(nifEscCony2) && !nifEscCony1.equals("")) {
                impEscCony1 += impEscCony2;
                impEscCony2 = 0;
            }
            if (nifEscCony1.equalsIgnoreCase(nifEscCony3) && !nifEscCony1.equals("")) {
                impEscCony1 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        if (impEscCony2 > 0) {
            if (nifEscCony2.equalsIgnoreCase(nifEscCony3) && !nifEscCony2.equals("")) {
                impEscCony2 += impEscCony3;
                impEscCony3 = 0;
            }
        }

        // En dIMPOVA15 queda el mayor importe de los 6 posibles y en sNIFOVA15 su NIF
        if (impEsc1 >= impEsc2) {
            if (!nifEsc1.equals("")) {
                dIMPOVA15 = impEsc1;
                sNIFOVA15 = nifEsc1;
            } else if (!nifEsc2.equals("")) {
                dIMPOVA15 = impEsc2;
                sNIFOVA15 = nifEsc2;
            }
        } else {
            if (!nifEsc2.equals("")) {
                dIMPOVA15 = impEsc2;
                sNIFOVA15 = nifEsc2;
            } else if (!nifEsc1.equals("")) {
                dIMPOVA15 = impEsc1;
                sNIFOVA15 = nifEsc1;
            }
        }
        // Slots after the first two must beat the current amount strictly to replace it.
        if (impEsc3 > dIMPOVA15 && !nifEsc3.equals("")) {
            dIMPOVA15 = impEsc3;
            sNIFOVA15 = nifEsc3;
        }
        if (impEscCony1 > dIMPOVA15 && !nifEscCony1.equals("")) {
            dIMPOVA15 = impEscCony1;
            sNIFOVA15 = nifEscCony1;
        }
        if (impEscCony2 > dIMPOVA15 && !nifEscCony2.equals("")) {
            dIMPOVA15 = impEscCony2;
            sNIFOVA15 = nifEscCony2;
        }
        if (impEscCony3 > dIMPOVA15 && !nifEscCony3.equals("")) {
            dIMPOVA15 = impEscCony3;
            sNIFOVA15 = nifEscCony3;
        }
    }


	/**
	 * VA16 --> 5% de VAL31VA16, con la base limitada a 4.100
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA16(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        // caoc first holds the starting return's community; later it is overwritten with CAOC.
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA16=0;
        VAL31VA16 = obtenerValorPartidaDob("VAL31VA16");
        // Example: 5000 is capped at 4100, giving 205.
        escribirAutonomica(mConN,caoc,17,"VA16", CalculosRenta.redondea(0.05*limitarS(VAL31VA16, 4100.00),2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        // valor del otro cónyuge
        double VAL31VAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	// Only a declarant with a spouse, or a spouse, reads the other amount; any other role
        	// keeps 0.
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA16");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA16");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Joint: each spouse is capped at 4100, and the sum is capped again at 4100. Example:
            // 3000 + 2000 → 4100 → 205.
            escribirAutonomica(mConN,caoc,17, "VA16",   CalculosRenta.redondea(0.05*limitarS(limitarS(VAL31VA16, 4100.00)+limitarS(VAL31VAL, 4100.00),4100.00),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	// VA23 deducts every VA amount, so it is recomputed before the final phases.
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	
	/**
	 * VA17 --> 20% de VAL31VA17
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA17(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA17=0;
        VAL31VA17 = obtenerValorPartidaDob("VAL31VA17");
        // 20% of VAL31VA17: 500 gives 100.
        escribirAutonomica(mConN,caoc,17,"VA17", CalculosRenta.redondea(0.2*VAL31VA17,2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // valor del otro cónyuge
        double VAL31VAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA17");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA17");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Joint takes 20% of both spouses' amounts added together.
            escribirAutonomica(mConN,caoc,17, "VA17",   CalculosRenta.redondea(0.2*(VAL31VA17+VAL31VAL),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}

	/**
	 * VA18 --> 10% de VAL31VA18
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA18(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA18=0;
        VAL31VA18 = obtenerValorPartidaDob("VAL31VA18");
        // 10% of VAL31VA18, and the joint unit takes 10% of both amounts added.
        escribirAutonomica(mConN,caoc,17,"VA18", CalculosRenta.redondea(0.1*VAL31VA18,2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // valor del otro cónyuge
        double VAL31VAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA18");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA18");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            escribirAutonomica(mConN,caoc,17, "VA18",   CalculosRenta.redondea(0.1*(VAL31VA18+VAL31VAL),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	

    /**
	 * VA19 --> 5% de VAL31VA19
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA19(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
	    IMotor motorCon = FuncionesRenta.irDeclaracion(queDeclaracion);

	    double importe=0, VAL31VA19=0;
	    int caoc = calculaCCAADec(queDeclaracion);

	    VAL31VA19 = obtenerValorPartidaDob("VAL31VA19");
    	// 5% of VAL31VA19; the joint unit takes 5% of both amounts added.
    	importe = CalculosRenta.redondea(0.05*VAL31VA19,2);
    	escribirAutonomica(motorCon,caoc,17,"VA19",importe);
    	calculosTotalesValencia();
    	calculosTotalesAutonomicas();

    	// valor del otro cónyuge
    	double VAL31VAL=0;
    	if (queDeclaracion.equals(Declarantes.Declarante)) {
    		if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA19");}
    	}
    	else if (queDeclaracion.equals(Declarantes.Conyuge)) {
    		FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA19");
    	}

	    // Tratamiento en conjunta
	    caoc = obtenerValorPartidaInt("CAOC");
	    if (Irpf2010.isBConjunta()){
	    	motorCon = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
	        importe = CalculosRenta.redondea(0.05*(VAL31VA19+VAL31VAL),2);
	    	escribirAutonomica(motorCon,caoc,17,"VA19",importe);
	    	calculosTotalesValencia();
	    	calculosTotalesAutonomicas();
	    }
        
	    FuncionesRenta.irDeclaracion(queDeclaracion);
        
	    // Validacion cierre de autonomica
	    if(cierreAutonomica) {
	    	valenciaVA23(false);

	    	// Cierre en autonómica
	    	terminarCalculos(queDeclaracion, caoc, 17);

	    	FuncionesRenta.irDeclaracion(queDeclaracion);
	    }
	    
	    return "true";
	}

	/**
	 * VA20 --> 5% de VAL31VA20, limitado al 20% de BLGRAL + BLAHOJ
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA20(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA20=0;
        double BLGRAL=obtenerValorPartidaDob("BLGRAL");
        double BLAHOJ=obtenerValorPartidaDob("BLAHOJ");
        VAL31VA20 = obtenerValorPartidaDob("VAL31VA20");
        // VA20: the amount is capped at 20% of BLGRAL + BLAHOJ, floored at 0, then taken at 5%.
        // Example: 5000 with bases of 20000 gives a limit of 4000 and a result of 200.
        escribirAutonomica(mConN,caoc,17,"VA20", CalculosRenta.redondea(0.05*limitarI(limitarS(VAL31VA20,CalculosRenta.redondea(0.2*(BLGRAL+BLAHOJ),2)),0.00),2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        // valores del otro cónyuge
        double VAL31VAL=0;
        double BLGRALVAL=0;
        double BLAHOJVAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA20"); BLGRALVAL = obtenerValorPartidaDob("BLGRAL"); BLAHOJVAL=obtenerValorPartidaDob("BLAHOJ");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA20"); BLGRALVAL = obtenerValorPartidaDob("BLGRAL"); BLAHOJVAL=obtenerValorPartidaDob("BLAHOJ");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // Joint: each spouse is capped by their own bases before the sum is taken at 5%.
            escribirAutonomica(mConN,caoc,17, "VA20",   CalculosRenta.redondea(0.05*(limitarI(limitarS(VAL31VA20,CalculosRenta.redondea(0.2*(BLGRAL+BLAHOJ),2)),0.00)+limitarI(limitarS(VAL31VAL,CalculosRenta.redondea(0.2*(BLGRALVAL+BLAHOJVAL),2)),0.00)),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	
	
	/**
	 * VA21 --> 10% de VAL31VA21
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA21(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA21=0;
        VAL31VA21 = obtenerValorPartidaDob("VAL31VA21");
        // 10% of VAL31VA21; the joint unit takes 10% of both amounts added.
        escribirAutonomica(mConN,caoc,17,"VA21", CalculosRenta.redondea(0.1*VAL31VA21,2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // valor del otro cónyuge
        double VAL31VAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA21");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA21");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            escribirAutonomica(mConN,caoc,17, "VA21",   CalculosRenta.redondea(0.1*(VAL31VA21+VAL31VAL),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	

	/**
	 * VA22 --> siempre 0
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA22(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        // VA22 is written as 0. The switch to the other spouse only matters for which return CAOC
        // is read from.
        escribirAutonomica(mConN,caoc,17,"VA22", 0.0);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // se pasa a la declaración del otro cónyuge
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge);}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }

        caoc = obtenerValorPartidaInt("CAOC");
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            escribirAutonomica(mConN,caoc,17, "VA22",   0.0);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}


    /**
     * Cálculo de la deducción VA23: - se calcula VA23 para el declarante, el
     * cónyuge y la unidad familiar - se vuelven a calcular los totales de
     * Valencia - se calculan los totales de autonómicas - se ejecutan los
     * cálculos de segunda parte
     *
     * @param terminar indicador de si se deben calcular los cálculos de final de
     * la fase
     * @return "true"
     */
    public static String valenciaVA23(boolean terminar) {
        Declarantes d = null;
        String decVa23 = "";
        String decVa23C = "";

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(d);

        double importeVA23 = 0;
        double importeVA23C = 0;

        // Reads from the Declarante return whatever the starting role.
        IMotor mDec = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        int indAux = obtenerValorPartidaInt("CAC_D");
        decVa23 = mDec.obtenerPartidaString("DECVA23");

        double bigrD = obtenerValorPartidaDob("BIGRALH");
        double biahD = obtenerValorPartidaDob("BIAHOH");
        double bigrC = 0;
        double biahC = 0;
        double bigrH1 = 0;
        double biahH1 = 0;
        double bigrH2 = 0;
        double biahH2 = 0;
        double totalHijo1 = 0;
        double totalHijo2 = 0;
        double totalBase = 0;

        // Gathers the bases of the spouse and of each child present.
        if (Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bigrC = obtenerValorPartidaDob("BIGRALH");
            biahC = obtenerValorPartidaDob("BIAHOH");
        }
        if (Irpf2010.isBHijo1()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            bigrH1 = obtenerValorPartidaDob("BIGRALH");
            biahH1 = obtenerValorPartidaDob("BIAHOH");
        }
        if (Irpf2010.isBHijo2()) {
            FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            bigrH2 = obtenerValorPartidaDob("BIGRALH");
            biahH2 = obtenerValorPartidaDob("BIAHOH");
        }

        IMotor mD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        int contD = 0;
        // Rebuilds the link, R8000 and DEVOL columns and ind2.
        calculosPreviosValencia2();

        boolean hijo1P = false;
        boolean hijo2P = false;
        int contDRI = 0;
        // contD counts children passing condicionVA23, and contDRI those with link A. When the
        // flags are set, slot 0 is taken as Hijo1 and slot 1 as Hijo2.
        for (int i = 0; i < ind2; i++) {
            boolean condicion = condicionVA23(Declarantes.Declarante, i);
            if (condicion) {
                contD++;
            }
            if (condicionVA23A(Declarantes.Declarante, i)) {
                contDRI++;
            }
            if (Irpf2010.isBHijo1() && (i == 0)) {
                hijo1P = condicion;
            }
            if (Irpf2010.isBHijo2() && (i == 1)) {
                hijo2P = condicion;
            }
        }

        // A child's income joins the base only when that child qualifies.
        if (hijo1P) {
            totalHijo1 = bigrH1 + biahH1;
        }
        if (hijo2P) {
            totalHijo2 = bigrH2 + biahH2;
        }

        //Código VA23. Cáculo del importe de los ingresos: 
        double RIPE = 0;
        // The spouse's income is added only with two or more qualifying children, at least one of
        // them with link A.
        if ((contD >= 2) && (contDRI > 0)) {
            totalBase = bigrD + biahD // Ingresos del contribuyente. 
                    + bigrC + biahC // Más los ingresos de su cónyuge. 
                    + totalHijo1 + totalHijo2; // Más los ingresos de sus hijos.
        } else {
            totalBase = bigrD + biahD // Ingresos del contribuyente. 
                    + totalHijo1 + totalHijo2; // Más los ingresos de sus hijos.
        }
        // Requires DECVA23 "true", two or more qualifying children, and a base of at most 24000.
        if (decVa23.equalsIgnoreCase("true") && contD >= 2 && totalBase <= 24000) {
            // The second phase runs first, so CINTAUT and the DEDnA fields are current.
            CalculosN.calculaNSegundaParte(1);
            // 10% of CINTAUT minus DED1A to DED9A and every VA amount except VA23. Example:
            // CINTAUT 1500 and 300 of deductions give 120.
            importeVA23 = 0.1
                    * (obtenerValorPartidaDob("CINTAUT")
                    - obtenerValorPartidaDob("DED1A")
                    - obtenerValorPartidaDob("DED2A") - obtenerValorPartidaDob("DED3A")
                    - obtenerValorPartidaDob("DED4A") - obtenerValorPartidaDob("DED5A")
                    - obtenerValorPartidaDob("DED6A") - obtenerValorPartidaDob("DED7A")
                    - obtenerValorPartidaDob("DED8A") - obtenerValorPartidaDob("DED9A")
                    - obtenerValorPartidaDob("VA1") - obtenerValorPartidaDob("VA2")
                    - obtenerValorPartidaDob("VA3") - obtenerValorPartidaDob("VA4")
                    - obtenerValorPartidaDob("VA5") - obtenerValorPartidaDob("VA6")
                    - obtenerValorPartidaDob("VA7") - obtenerValorPartidaDob("VA8")
                    - obtenerValorPartidaDob("VA9") - obtenerValorPartidaDob("VA10")
                    - obtenerValorPartidaDob("VA11") - obtenerValorPartidaDob("VA12")
                    - obtenerValorPartidaDob("VA13") - obtenerValorPartidaDob("VA14")
                    - obtenerValorPartidaDob("VA15") - obtenerValorPartidaDob("VA16")
                    - obtenerValorPartidaDob("VA17") - obtenerValorPartidaDob("VA18")
                    - obtenerValorPartidaDob("VA19") - obtenerValorPartidaDob("VA20")
                    - obtenerValorPartidaDob("VA21") - obtenerValorPartidaDob("VA22")
                    - obtenerValorPartidaDob("VA24") // Deducciones Valencia.
                    );


            importeVA23 = CalculosRenta.redondea(importeVA23, 2);

            // A negative result is floored at 0.
            importeVA23 = limitarI(importeVA23, 0);

        }
        // Written with CAC_D.
        escribirAutonomica(mD, indAux, 17, "VA23", importeVA23);

        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        int contC = 0;
        if (Irpf2010.isBConyuge()) {
            int contDRC = 0;
            IMotor mD2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            // The spouse's amount is written with CAC_C.
            int indAux2 = obtenerValorPartidaInt("CAC_C");
            decVa23C = mD2.obtenerPartidaString("DECVA23");

            boolean hijo1Pe = false;
            boolean hijo2Pe = false;

            // The spouse's loop uses ind2, like the declarant's.
            for (int i = 0; i < ind2; i++) {
                boolean condicion = condicionVA23(Declarantes.Conyuge, i);
                if (condicion) {
                    contC++;
                }
                if (condicionVA23A(Declarantes.Conyuge, i)) {
                    contDRC++;
                }
                if (Irpf2010.isBHijo1() && (i == 0)) {
                    hijo1Pe = condicion;
                }
                if (Irpf2010.isBHijo2() && (i == 1)) {
                    hijo2Pe = condicion;
                }
            }

            double totalHijo1C = 0;
            if (hijo1Pe) {
                totalHijo1C = bigrH1 + biahH1;
            }
            double totalHijo2C = 0;
            if (hijo2Pe) {
                totalHijo2C = bigrH2 + biahH2;
            }

            //Código VA23. Cáculo del importe de los ingresos: 
            double totalBase2 = 0;
            // The spouse's base adds the declarant's income only in the same
            // two-children-with-link-A case.
            if ((contC >= 2) && (contDRC > 0)) {
                totalBase2 = bigrD + biahD // Ingresos del contribuyente. 
                        + bigrC + biahC // Más los ingresos de su cónyuge. 
                        + totalHijo1C + totalHijo2C; // Más los ingresos de sus hijos.
            } else {
                totalBase2 = bigrC + biahC // Ingresos del cónyuge. 
                        + totalHijo1C + totalHijo2C; // Más los ingresos de sus hijos.
            }
            if (decVa23C.equalsIgnoreCase("true") && contC >= 2 && totalBase2 <= 24000) {
                // Phase 2 runs first so the spouse's CINTAUT is current.
                CalculosN.calculaNSegundaParte(2);
                importeVA23C = 0.1
                        * (obtenerValorPartidaDob("CINTAUT")
                        - obtenerValorPartidaDob("DED1A")
                        - obtenerValorPartidaDob("DED2A") - obtenerValorPartidaDob("DED3A")
                        - obtenerValorPartidaDob("DED4A") - obtenerValorPartidaDob("DED5A")
                        - obtenerValorPartidaDob("DED6A") - obtenerValorPartidaDob("DED7A")
                        - obtenerValorPartidaDob("DED8A") - obtenerValorPartidaDob("DED9A")
                        - obtenerValorPartidaDob("VA1") - obtenerValorPartidaDob("VA2")
                        - obtenerValorPartidaDob("VA3") - obtenerValorPartidaDob("VA4")
                        - obtenerValorPartidaDob("VA5") - obtenerValorPartidaDob("VA6")
                        - obtenerValorPartidaDob("VA7") - obtenerValorPartidaDob("VA8")
                        - obtenerValorPartidaDob("VA9") - obtenerValorPartidaDob("VA10")
                        - obtenerValorPartidaDob("VA11") - obtenerValorPartidaDob("VA12")
                        - obtenerValorPartidaDob("VA13") - obtenerValorPartidaDob("VA14")
                        - obtenerValorPartidaDob("VA15") - obtenerValorPartidaDob("VA16")
                        - obtenerValorPartidaDob("VA17") - obtenerValorPartidaDob("VA18")
                        - obtenerValorPartidaDob("VA19") - obtenerValorPartidaDob("VA20")
                        - obtenerValorPartidaDob("VA21") - obtenerValorPartidaDob("VA22")
                        - obtenerValorPartidaDob("VA24") // Deducciones Valencia.
                        );

                importeVA23C = CalculosRenta.redondea(importeVA23C, 2);

                importeVA23C = limitarI(importeVA23C, 0);
            }
            escribirAutonomica(mD2, indAux2, 17, "VA23", importeVA23C);

            calculosTotalesValencia();
            calculosTotalesAutonomicas();

        }

        // CAOC comes from the return current at this point, the spouse's when there is one.
        int indAux3 = obtenerValorPartidaInt("CAOC");
        double importeVA23CON = 0;
        if (Irpf2010.isBConjunta()) {
            IMotor mU = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            double bigrUI = obtenerValorPartidaDob("BIGRALH"); //Unificando declaración
            double biahUH = obtenerValorPartidaDob("BIAHOH"); //Unificando declaración
           // Joint: either spouse's qualification, with the unit's base at most 24000.
           if (((decVa23.equalsIgnoreCase("true") && contD>=2 ) || (decVa23C.equalsIgnoreCase("true") && contC>=2 )) && ((bigrUI+biahUH)<=24000) ){
            // Phase 0 for the unit runs first so its CINTAUT is current.
            CalculosN.calculaNSegundaParte(0);
            importeVA23CON = 0.1
                    * (obtenerValorPartidaDob("CINTAUT")
                    - obtenerValorPartidaDob("DED1A")
                    - obtenerValorPartidaDob("DED2A") - obtenerValorPartidaDob("DED3A")
                    - obtenerValorPartidaDob("DED4A") - obtenerValorPartidaDob("DED5A")
                    - obtenerValorPartidaDob("DED6A") - obtenerValorPartidaDob("DED7A")
                    - obtenerValorPartidaDob("DED8A") - obtenerValorPartidaDob("DED9A")
                    - obtenerValorPartidaDob("VA1") - obtenerValorPartidaDob("VA2")
                    - obtenerValorPartidaDob("VA3") - obtenerValorPartidaDob("VA4")
                    - obtenerValorPartidaDob("VA5") - obtenerValorPartidaDob("VA6")
                    - obtenerValorPartidaDob("VA7") - obtenerValorPartidaDob("VA8")
                    - obtenerValorPartidaDob("VA9") - obtenerValorPartidaDob("VA10")
                    - obtenerValorPartidaDob("VA11") - obtenerValorPartidaDob("VA12")
                    - obtenerValorPartidaDob("VA13") - obtenerValorPartidaDob("VA14")
                    - obtenerValorPartidaDob("VA15") - obtenerValorPartidaDob("VA16")
                    - obtenerValorPartidaDob("VA17") - obtenerValorPartidaDob("VA18")
                    - obtenerValorPartidaDob("VA19") - obtenerValorPartidaDob("VA20")
                    - obtenerValorPartidaDob("VA21") - obtenerValorPartidaDob("VA22")
                    - obtenerValorPartidaDob("VA24") // Deducciones Valencia.
                    );

            importeVA23CON = CalculosRenta.redondea(importeVA23CON, 2);

            importeVA23CON = limitarI(importeVA23CON, 0);
            }
            escribirAutonomica(mU, indAux3, 17, "VA23", importeVA23CON);

            calculosTotalesValencia();
            calculosTotalesAutonomicas();

        } // fin del if(Irpf2010.isBConjunta())

        FuncionesRenta.irDeclaracion(d);

        if (terminar) {
            // The unified-family phase of terminarCalculos only runs when indAux3 equals 17.
            terminarCalculos(d, indAux3, 17);
            FuncionesRenta.irDeclaracion(d);
        }

        return "true";
    }

    /**
     * The declarant accepts links A, B and D, the spouse A, C and E; both need R8000 and DEVOL
     * "false". Any other role gives false.
     */
    private static boolean condicionVA23(Declarantes d, int i) {
        boolean caso1 = (d.equals(Declarantes.Declarante)
                && (sVincu[i].equalsIgnoreCase("A")
                || sVincu[i].equalsIgnoreCase("B")
                || sVincu[i].equalsIgnoreCase("D"))
                && sRSUP[i].equalsIgnoreCase("false")
                && sDECOM[i].equalsIgnoreCase("false"));
        boolean caso2 = (d.equals(Declarantes.Conyuge)
                && (sVincu[i].equalsIgnoreCase("A")
                || sVincu[i].equalsIgnoreCase("C")
                || sVincu[i].equalsIgnoreCase("E"))
                && sRSUP[i].equalsIgnoreCase("false")
                && sDECOM[i].equalsIgnoreCase("false"));

        return caso1 || caso2;
    }

    /**
     * The same test restricted to link A for either spouse.
     */
    private static boolean condicionVA23A(Declarantes d, int i) {
        boolean caso1 = (d.equals(Declarantes.Declarante)
                && sVincu[i].equalsIgnoreCase("A")
                && sRSUP[i].equalsIgnoreCase("false") && sDECOM[i].equalsIgnoreCase("false"));
        boolean caso2 = (d.equals(Declarantes.Conyuge)
                && sVincu[i].equalsIgnoreCase("A")
                && sRSUP[i].equalsIgnoreCase("false")
                && sDECOM[i].equalsIgnoreCase("false"));

        return caso1 || caso2;
    }

    /**
     * Cálculo de la deducción VA24: - se calcula VA24 - se vuelven a calcular
     * los totales de Valencia - se calculan los totales autonómicos - se
     * ejecutan los cálculos de segunda parte
     *
     * @param terminar indicador de si se deben calcular los cálculos de final de
     * la fase
     * @return "true"
     */
    public static String valenciaVA24(boolean terminar) {
        Declarantes d = null;
        String decVa24 = "";
        String decVa24C = "";
        String decVa24H1 = "";
        String decVa24H2 = "";

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);

        int indAux = calculaCCAADec(d);

        double VA24Parte = 270;

        decVa24 = m.obtenerPartidaString("DECVA24");

        // 270 when DECVA24 is "true", otherwise 0.
        if (!decVa24.equalsIgnoreCase("true")) {
            VA24Parte = 0;
        }

        escribirAutonomica(m, indAux, 17, "VA24", VA24Parte);

        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        double DesemeñoTrabajoD = 0;
        double DesemeñoTrabajoC = 0;
        double DesemeñoTrabajoH1 = 0;
        double DesemeñoTrabajoH2 = 0;

        IMotor mD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        // Each member's own DECVA24 flag is read from their return.
        decVa24 = mD.obtenerPartidaString("DECVA24");
        if (Irpf2010.isBConyuge()) {
            IMotor mD2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            decVa24C = mD2.obtenerPartidaString("DECVA24");
        }
        if (Irpf2010.isBHijo1()) {
            IMotor mD3 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
            decVa24H1 = mD3.obtenerPartidaString("DECVA24");
        }
        if (Irpf2010.isBHijo2()) {
            IMotor mD4 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
            decVa24H2 = mD4.obtenerPartidaString("DECVA24");
        }

        int indAux3 = obtenerValorPartidaInt("CAOC");
        double importeVA24CON = 0;
        if (Irpf2010.isBConjunta()) {
            IMotor mU = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            VA24Parte = 270;

            if (decVa24.equalsIgnoreCase("true")) {
                DesemeñoTrabajoD = VA24Parte;
            } else {
                DesemeñoTrabajoD = 0;
            }

            if (decVa24C.equalsIgnoreCase("true")) {
                DesemeñoTrabajoC = VA24Parte;
            } else {
                DesemeñoTrabajoC = 0;
            }

            if (decVa24H1.equalsIgnoreCase("true")) {
                DesemeñoTrabajoH1 = VA24Parte;
            } else {
                DesemeñoTrabajoH1 = 0;
            }

            if (decVa24H2.equalsIgnoreCase("true")) {
                DesemeñoTrabajoH2 = VA24Parte;
            } else {
                DesemeñoTrabajoH2 = 0;
            }

            // Joint: 270 for each member whose own DECVA24 is "true", children included. Declarant
            // and Hijo1 give 540.
            importeVA24CON = DesemeñoTrabajoD + DesemeñoTrabajoC + DesemeñoTrabajoH1 + DesemeñoTrabajoH2;

            escribirAutonomica(mU, indAux3, 17, "VA24", importeVA24CON);

            calculosTotalesValencia();
            calculosTotalesAutonomicas();

        } // fin del if(Irpf2010.isBConjunta())

        FuncionesRenta.irDeclaracion(d);

        if (terminar) {
            valenciaVA23(false);
            terminarCalculos(d, indAux3, 17);
            FuncionesRenta.irDeclaracion(d);
        }
        return "true";
    }


    /**
     * Calcula el total de las deducciones de Valencia (T717VA).
     *
     * @return "true"
     */
    public static String calculosTotalesValencia() {

        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);

        double total = 0.0;

        total += obtenerValorPartidaDob("VA1");
        total += obtenerValorPartidaDob("VA2");
        total += obtenerValorPartidaDob("VA3");
        total += obtenerValorPartidaDob("VA4");
        total += obtenerValorPartidaDob("VA5");
        total += obtenerValorPartidaDob("VA6");
        total += obtenerValorPartidaDob("VA7");
        total += obtenerValorPartidaDob("VA8");
        total += obtenerValorPartidaDob("VA9");
        total += obtenerValorPartidaDob("VA10");
        total += obtenerValorPartidaDob("VA11");
        total += obtenerValorPartidaDob("VA12");
        total += obtenerValorPartidaDob("VA13");
        total += obtenerValorPartidaDob("VA14");
        total += obtenerValorPartidaDob("VA15");
        total += obtenerValorPartidaDob("VA16");
        total += obtenerValorPartidaDob("VA17");
        total += obtenerValorPartidaDob("VA18");
        total += obtenerValorPartidaDob("VA19");
        total += obtenerValorPartidaDob("VA20");
        total += obtenerValorPartidaDob("VA21");
        total += obtenerValorPartidaDob("VA22");
        total += obtenerValorPartidaDob("VA23");
        total += obtenerValorPartidaDob("VA24");

        // VA23 is part of this total. valenciaVA23 reads the single VA fields rather than T717VA.
        m.establecerPartida("T717VA", total + "");

        return "true";

    }
    
    /**
     * Calcula el total de las deducciones autonómicas (T717).
     *
     * @return "true"
     */        
    public static String calculosTotalesAutonomicas() {

        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);

        double total = 0;

        total += obtenerValorPartidaDob("T717A");
        total += obtenerValorPartidaDob("T717AR");
        total += obtenerValorPartidaDob("T717PA");

        total += obtenerValorPartidaDob("T717IB");

        total += obtenerValorPartidaDob("T717CAN");

        total += obtenerValorPartidaDob("T717CANT");

        total += obtenerValorPartidaDob("T717CM");
        total += obtenerValorPartidaDob("T717CL");
        total += obtenerValorPartidaDob("T717CT");
        total += obtenerValorPartidaDob("T717E");
        total += obtenerValorPartidaDob("T717GA");
        total += obtenerValorPartidaDob("T717M");
        total += obtenerValorPartidaDob("T717MU");
        total += obtenerValorPartidaDob("T717LR");
        total += obtenerValorPartidaDob("T717VA");

        // The other regional totals are written elsewhere; this sum covers every region for the
        // current return.
        m.establecerPartida("T717", total + "");

        return "true";

    }

    /**
     * Obtiene el valor ENTERO de una partida. Si la partida no existe o está
     * vacía, devuelve 0.
     *
     * @param campo Nombre de la partida.
     * @return Un valor entero.
     *
     */
    private static int obtenerValorPartidaInt(String campo) {
        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);
        int valor = 0;

        // Integer.parseInt throws NumberFormatException on text such as "1.0", so integer fields
        // must hold plain digits.
        if (m.obtenerPartidaString(campo) != null
                && !m.obtenerPartidaString(campo).equals("")) {
            valor = Integer.parseInt(m
                    .obtenerPartidaString(campo) + "");
        }

        return valor;
    }

    /**
     * Obtiene el valor DOBLE de una partida. Si la partida no existe o está
     * vacía, devuelve 0.
     *
     * @param campo Nombre de la partida.
     * @return Un valor double.
     *
     */
    private static double obtenerValorPartidaDob(String campo) {
        Declarantes d = null;

        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);
        double valor = 0;

        if (m.obtenerPartidaString(campo) != null
                && !m.obtenerPartidaString(campo).equals("")) {
            // Double.parseDouble accepts "130.45" or "0.0"; non-numeric text throws
            // NumberFormatException.
            valor = Double.parseDouble(m
                    .obtenerPartidaString(campo) + "");
        }

        return valor;
    }

    /**
     * Obtiene el valor DOBLE de una partida. Si la partida no existe o está
     * vacía, devuelve 365.
     *
     * @param campo Nombre de la partida.
     * @return Un valor double.
     *
     */
    private static double obtenerValorPartidaDobVA5(String campo) {
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor m = FuncionesRenta.irDeclaracion(d);
        // The default is 365 for a missing field. An explicit "0" still returns 0, so callers map
        // that case as well.
        double valor = 365;

        if (m.obtenerPartidaString(campo) != null
                && !m.obtenerPartidaString(campo).equals("")) {
            valor = Double.parseDouble(m
                    .obtenerPartidaString(campo) + "");
        }

        return valor;
    }
    
    /**
     * Obtiene el valor ENTERO de una partida. Si la partida no existe o esta
     * vacía,devuelve 1.
     *
     * @param campo Nombre de la partida.
     * @return Un valor entero.
     *
     */
    private static int porDefectoUnoInt(String campo) {
        int i = obtenerValorPartidaInt(campo);
        // Used for divisors: 0 or empty becomes 1.
        if (i == 0) {
            i = 1;
        }

        return i;
    }

    /**
     * Cálculos de finalización de fase
     *
     * @param d declarantes actual
     * @param indAux código de Comunidad autónoma escogida para la declaración
     * conjunta
     * @param valor código de Comunidad autónoma con el que se comparan los
     * cálculos de la declaración conjunta
     */
    private static void terminarCalculos(Declarantes d, int indAux, int valor) {

        // Runs phases N, O and P in that order. Role 1 is the declarant and 2 the spouse; any
        // other starting role runs only the joint step.
        if (d.equals(Declarantes.Declarante)) {
            CalculosN.calculaNSegundaParte(1);
            CalculosO.calculaO(1);

            CalculosP.calculaP(1);
        }

        if (d.equals(Declarantes.Conyuge)) {
            CalculosN.calculaNSegundaParte(2);
            CalculosO.calculaO(2);

            CalculosP.calculaP(2);
        }

        // The unit phases run only when the declaration is joint and the chosen community matches
        // the region's code.
        if (Irpf2010.isBConjunta() && indAux == valor) {
            CalculosN.calculaNSegundaParte(0);
            CalculosO.calculaO(0);

            CalculosP.calculaP(0);

        }

    }

    /**
     * Si el valor pasado es menor al pasado como límite, este pasa a ser el
     * límite.
     *
     * @param valor valor del importe
     * @param lim límite
     * @return el límite del valor asignado
     *
     */
    private static double limitarI(double valor, double lim) {
        double res = valor;

        // Acts as a maximum: limitarI(-20, 0) gives 0.
        if (valor < lim) {
            res = lim;
        }

        return res;
    }

    /**
     * Si el valor pasado es mayor al pasado como límite, este pasa a ser el
     * límite.
     *
     * @param valor valor del importe
     * @param lim límite
     * @return el límite del valor asignado
     *
     */
    private static double limitarS(double valor, double lim) {
        double res = valor;

        // Acts as a minimum: limitarS(500, 300) gives 300.
        if (valor > lim) {
            res = lim;
        }

        return res;
    }

    /**
     * Calcula la comunidad Autónoma del declarante de un declarante concreto.
     * Hay que dar erl tipo de declarantes para indicarle a cuál se refiere.
     *
     * @param dec Declarante del que se quiere calcular su Comunidad Autónoma.
     * @return El código de la comunidad Autónoma.
     *
     */
    private static int calculaCCAADec(Declarantes dec) {

        int indCCAA = 0;

        // UnidadFamiliar and unlisted roles get 0, so escribirAutonomica then writes "0".
        if (dec.equals(Declarantes.Declarante)) {
            indCCAA = obtenerValorPartidaInt("CAC_D");
        } else if (dec.equals(Declarantes.Conyuge)) {
            indCCAA = obtenerValorPartidaInt("CAC_C");
        } else if (dec.equals(Declarantes.Hijo1)) {
            indCCAA = obtenerValorPartidaInt("CAC_H1");
        } else if (dec.equals(Declarantes.Hijo2)) {
            indCCAA = obtenerValorPartidaInt("CAC_H2");
        }

        return indCCAA;
    }

    /**
     * Calcula la comunidad Autónoma del cónyuge de un rango de declarante
     * determinado. Hay que dar el tipo de declarantes para indicarle a cuál se
     * refiere. (NO SE ADMITE Declarantes.UnidadFamiliar)
     *
     * @param dec declarante del que se desea obtener la Comunidad Autónoma del
     * cónyuge.
     * @return El código de la comunidad Autónoma.
     *
     */
    private static int calculaCCAACon(Declarantes dec) {

        int indCCAA = 0;

        // Any role other than the two spouses gets 0.
        if (dec.equals(Declarantes.Conyuge)) {
            indCCAA = obtenerValorPartidaInt("CAC_D");
        }
        if (dec.equals(Declarantes.Declarante)) {
            indCCAA = obtenerValorPartidaInt("CAC_C");
        }

        return indCCAA;
    }

    /**
     * Calcula la Edad de un rango de declarante determinado. Hay que dar el tipo
     * de declarantes para indicarle a cuál se refiere.
     *
     * @param dec rango del que se desea obtener la edad.
     * @return la Edad calculada.
     *
     */
    private static int calculaEdadDec(Declarantes dec) {

        int edad = 0;

        // The age field is picked by role; roles without one get 0.
        if (dec.equals(Declarantes.Declarante)) {
            edad = obtenerValorPartidaInt("EDADD");
        } else if (dec.equals(Declarantes.Conyuge)) {
            edad = obtenerValorPartidaInt("EDADC");
        } else if (dec.equals(Declarantes.Hijo1)) {
            edad = obtenerValorPartidaInt("EDADH1");
        } else if (dec.equals(Declarantes.Hijo2)) {
            edad = obtenerValorPartidaInt("EDADH2");
        }

        return edad;
    }


	private static int calculaMinDec(Declarantes dec) {
		int min = 0;
		// Children read MINUS_H1 or MINUS_H2 instead of a DPGMIN field.
		if (dec.equals(Declarantes.Declarante)) {
				min = obtenerValorPartidaInt("DPGMIN_D");
			} else if (dec.equals(Declarantes.Conyuge)) {
				min = obtenerValorPartidaInt("DPGMIN_C");
			} else if (dec.equals(Declarantes.Hijo1)) {
				min = obtenerValorPartidaInt("MINUS_H1");
			} else if (dec.equals(Declarantes.Hijo2)) {
				min = obtenerValorPartidaInt("MINUS_H2");
			}
		return min;
	}
	
	private static void escribirAutonomica(IMotor m, int com, int cons, String p, double value) {
		// Example: value 130.45 with a matching code writes "130.45"; a different code writes "0".
		if (com == cons)
			m.establecerPartida(p, value + "");
		else
			m.establecerPartida(p, "0");
	}
	
	private static void escribirAutonomicaConNIF(IMotor m, int com, int cons, String p, double value, String pNIF, String NIF) {
		if (com == cons) {
			m.establecerPartida(p, value + "");
			// The NIF is kept only with a nonzero amount, so a 0 cuota clears it.
			if (value!=0)
				m.establecerPartida(pNIF, NIF);
			else
				m.establecerPartida(pNIF, "");
		}else {
			m.establecerPartida(p, "0");
			m.establecerPartida(pNIF, "");
		}
	}
	
	private static long siguienteRegistro(long i, long lastRegistro, IMotor module, String partida ){
		// Moves only while i differs from the last position. Returning i unchanged is what ends
		// the callers' loops.
		if(i!=lastRegistro)
			i=module.moveNext(partida);
		return i;
	}
}
