/*
 * Computes a chain of capped deduction amounts for one filer of a tax-return model kept in an
 * IMotor engine. FuncionesRenta.irDeclaracion switches the current filer (Declarante, Conyuge or
 * UnidadFamiliar), and obtenerValorPartida reads from whichever filer is current, so methods that
 * sum both spouses switch filers and then switch back before writing. Results are written as entry
 * triples with S, A and P suffixes through establecerPartidas. All intermediate totals live in
 * static fields, so calls must follow a fixed order. calculosAnxA2 runs, per filer, anxA2Limites
 * (base, quota and caps), then the M21 chain, then the M22 chain, anxA2Deducciones and
 * anxA2Canarias, and finally deduccionesGenerales.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Has only static members and a private constructor. The fields keep their values between calls
 * and across filers, so every calculation depends on the values left by the steps that ran before
 * it.
 */
public final class CalculosAnxA2 {
    /**
     * Shared running state. dCL is the base that every cap is a fraction of. dCUOTA is what
     * remains to be absorbed, and most applied amounts are subtracted from it. dLIMITEG,
     * dLIMITECA, dLIMITEAF, dLIMITET and dLIMITE are caps used by different groups of items. The
     * dM21..A and dM22..A fields hold applied amounts. The ..ICS and ..TIS fields hold bases from
     * the first passes. dGENERAL and dCANARIAS are sums of applied amounts. dVALORF, dVALORE4 and
     * dVALORE5 are record sums that feed limitar and limitar2.
     */
    private static double dCL = 0d, dCUOTA = 0d,
        dLIMITEG = 0d, dLIMITECA = 0d, dLIMITEAF = 0d, dLIMITET = 0d, dLIMITE = 0d, 
        dM21ICS = 0d, dM21TIS = 0d, 
        dM22ICS = 0d, dM22TIS = 0d,
        dM21RGA = 0d, dM21REA = 0d, dM21ICA = 0d, dM21TIA = 0d, dM21AEA = 0d, dM21A38A = 0d, dM21MAA = 0d,
        dM21FPA = 0d, dM21CEA = 0d, dM21PPA = 0d, dM21A11A = 0d, dM21BWA = 0d, dM21CAA = 0d, dM21RHA = 0d, 
        dM21BIA = 0d, dM21LOA = 0d, dM21AXA = 0d, dM21STA = 0d, dM21CJA = 0d, dM21AZA = 0d, dM21HRA = 0d, 
        dM21CBA = 0d, dM2190A = 0d, dM21MEA = 0d, dM21AJA = 0d, dM21JMA = 0d, dM21MFA = 0d, dM21DEA = 0d, 
        dM21GLA = 0d,
        dM22AFA = 0d,
        dM22RMA = 0d, dM22ICA = 0d, dM22TIA = 0d, dM22AEA = 0d, dM22A38A = 0d, dM22MAA = 0d, dM22FPA = 0d, 
        dM22CEA = 0d, dM22PPA = 0d, dM22ADA = 0d,
        dGENERAL = 0d, dCANARIAS = 0d, dVALORF = 0d, dVALORE4 = 0d, dVALORE5 = 0d;
    
    private CalculosAnxA2() {
    }
    
    
    /**
     * First item of the M21 chain. It reads SA001, SA011 and IMP1 for one filer, or sums them over
     * both spouses for the unit. It caps the applied amount by dLIMITEG and writes base, applied
     * and pending amounts. It then seeds dLIMITE, which anxA2M21RES uses as its cap, so RES must
     * run after it.
     */
    public static void anxA2M21RGS() {
        Declarantes dDeclarante = null;
        // A failure to determine the current filer is logged through AEATLogger and not rethrown;
        // the same guard opens every public method below.
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        // The engine returned here is the one the results are written to; branches that switch to
        // a spouse must fetch it again before writing.
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        // The group cap may not exceed what is left of the quota, so the amount applied below can
        // never exceed dCUOTA.
        dLIMITEG = limitarS(dLIMITEG, dCUOTA);
        double dSA011 = 0d;
        double dSA = 0d;
        double dA1 = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dSA011 = obtenerValorPartida("SA011M21RGS");
            // The base includes the SA011 part, so the pending amount computed later can be
            // bounded by that part alone.
            dSA = obtenerValorPartida("SA001M21RGS") + dSA011;
            dM21RGA = obtenerValorPartida("IMP1M21RGS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            dSA011 = obtenerValorPartida("SA011M21RGS");
            dSA = obtenerValorPartida("SA001M21RGS") + dSA011;
            dM21RGA = obtenerValorPartida("IMP1M21RGS");
            // The spouse's entries are added only when the return has a second spouse; otherwise
            // the unit takes the Declarante's values alone.
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                dSA += obtenerValorPartida("SA001M21RGS");
                dSA011 += obtenerValorPartida("SA011M21RGS");
                dSA += obtenerValorPartida("SA011M21RGS");
                dM21RGA += obtenerValorPartida("IMP1M21RGS");
            }
            // Restores the caller's filer, so the final write lands on the unit rather than on the
            // last spouse visited.
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21RGA = limitarS(dM21RGA, dLIMITEG);
        // Pending is the unapplied remainder, but never more than the SA011 part. Example: a base
        // of 1000 with dSA011 = 200 and 700 applied leaves a remainder of 300, which is cut to
        // 200.
        dA1 = limitarS(dSA - dM21RGA, dSA011);
        // Both the group cap and the quota shrink by the applied amount, so the next item only
        // sees what is left.
        dLIMITEG = dLIMITEG - dM21RGA;
        dCUOTA = dCUOTA - dM21RGA;
        establecerPartidas(iMotorDecl, "M21RG", dSA, dM21RGA, dA1);
        // Example: dCL = 10000 and 700 applied give 3500 - 700 = 2800. That figure is then floored
        // at 0 and capped by the remaining dCUOTA.
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA, 2);
        dLIMITE = limitarI(dLIMITE, 0d);
        dLIMITE = limitarS(dLIMITE, dCUOTA);
    }
    
    
    /**
     * Second M21 item. It is capped by dLIMITE as left by anxA2M21RGS. The pending amount is the
     * plain difference, with no lower bound. It consumes dLIMITEG and dCUOTA but leaves dLIMITE
     * itself unchanged.
     */
    public static void anxA2M21RES() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dDED = 0d;
        double dA1 = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21RES");
            dM21REA = obtenerValorPartida("IMP1M21RES");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            dDED = obtenerValorPartida("DED1M21RES");
            dM21REA = obtenerValorPartida("IMP1M21RES");
            if(Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                dDED += obtenerValorPartida("DED1M21RES");
                dM21REA += obtenerValorPartida("IMP1M21RES");
            }
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        // Example: dLIMITE = 2800 and an IMP1 total of 3000 give 2800 applied; with DED = 3200 the
        // pending amount is 400.
        dM21REA = limitarS(dM21REA, dLIMITE);
        dA1 = dDED - dM21REA;
        dLIMITEG = dLIMITEG - dM21REA;
        dCUOTA = dCUOTA - dM21REA;
        establecerPartidas(iMotorDecl, "M21RE", dDED, dM21REA, dA1);
    }
    
    
    /**
     * Declarante reads the 91, 1 and 01 entries and Conyuge reads the 92, 2 and 02 entries. The
     * unit adds each spouse's own set, read while that spouse is the current filer.
     */
    public static void anxA2M22AFS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dDED = 0d;
        double dA1 = 0d;
        double dA2 = 0d;
        double dIMP91 = 0d;
        double dIMP1 = 0d;
        double dDED91 = 0d;
        double dDED01 = 0d;
        if(dDeclarante.equals(Declarantes.Declarante)) {
            dIMP91 = obtenerValorPartida("IMP91M22AFS");
            dIMP1 = obtenerValorPartida("IMP1M22AFS");
            dDED91 = obtenerValorPartida("DED91M22AFS");
            dDED01 = obtenerValorPartida("DED01M22AFS");
        }else if(dDeclarante.equals(Declarantes.Conyuge)) {
            dIMP91 = obtenerValorPartida("IMP92M22AFS");
            dIMP1 = obtenerValorPartida("IMP2M22AFS");
            dDED91 = obtenerValorPartida("DED92M22AFS");
            dDED01 = obtenerValorPartida("DED02M22AFS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            dIMP91 = obtenerValorPartida("IMP91M22AFS");
            dIMP1 = obtenerValorPartida("IMP1M22AFS");
            dDED91 = obtenerValorPartida("DED91M22AFS");
            dDED01 = obtenerValorPartida("DED01M22AFS");
            if(Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                dIMP91 += obtenerValorPartida("IMP92M22AFS");
                dIMP1 += obtenerValorPartida("IMP2M22AFS");
                dDED91 += obtenerValorPartida("DED92M22AFS");
                dDED01 += obtenerValorPartida("DED02M22AFS");
            }
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        // The first amount is capped by dLIMITEAF and by the quota, and is taken off the quota
        // before the second amount is capped.
        dIMP91 = limitarS(dIMP91, dLIMITEAF);
        dIMP91 = limitarS(dIMP91, dCUOTA);
        dCUOTA = dCUOTA - dIMP91;
        // The second amount shares dLIMITET with the first. With dLIMITET = 7000 and 5000 applied
        // first, at most 2000 remains, and the reduced quota may cut that further.
        dIMP1 = limitarS(dIMP1, (dLIMITET - dIMP91));
        dIMP1 = limitarS(dIMP1, dCUOTA);
        dCUOTA = dCUOTA - dIMP1;
        dDED = dDED91 + dDED01;
        // The applied total covers both parts, but the pending amount only uses DED01 and IMP1.
        // dLIMITEG is not touched by this item.
        dM22AFA = dIMP91 + dIMP1;
        dA1 = dDED01 - dIMP1;
        establecerPartidas(iMotorDecl, "M22AF", dDED, dM22AFA, dA1);
    }
    
    
    /**
     * Same steps as anxA2M21RGS on the RM entries, but it draws on dLIMITECA, the cap of the M22
     * items. Running inside the M21 chain, it lowers both dLIMITECA and dCUOTA before the M22
     * chain starts.
     */
    public static void anxA2M22RMS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dSA = 0d;
        double dA1 = 0d;
        double dSA011 = 0d;
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dSA011 = obtenerValorPartida("SA011M22RMS");
            dSA = obtenerValorPartida("SA001M22RMS") + dSA011;
            dM22RMA = obtenerValorPartida("IMP1M22RMS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            dSA011 = obtenerValorPartida("SA011M22RMS");
            dSA = obtenerValorPartida("SA001M22RMS") + dSA011;
            dM22RMA = obtenerValorPartida("IMP1M22RMS");
            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                dSA += obtenerValorPartida("SA001M22RMS");
                dSA011 += obtenerValorPartida("SA011M22RMS");
                dSA += obtenerValorPartida("SA011M22RMS");
                dM22RMA += obtenerValorPartida("IMP1M22RMS");
            }
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22RMA = limitarS(dM22RMA, dLIMITECA);
        dA1 = limitarS(dSA - dM22RMA, dSA011);
        dLIMITECA = dLIMITECA - dM22RMA;
        dCUOTA = dCUOTA - dM22RMA;
        establecerPartidas(iMotorDecl, "M22RM", dSA, dM22RMA, dA1);
    }
    
    
    /**
     * First pass for the IC item. It only stores the base dM21ICS, summed over both spouses for
     * the unit. anxA2Limites compares that base with 0.1*dCL before anxA2M21ICSB computes the
     * applied amount.
     */
    public static void anxA2M21ICSA() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dM21ICS = obtenerValorPartida("DED1M21ICS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dM21ICS = calcularPartidaConjunta("DED1M21ICS");
        }
        // calcularPartidaConjunta leaves the engine on a spouse, so the caller's filer is restored
        // here.
        FuncionesRenta.irDeclaracion(dDeclarante);
    }
    
    
    /**
     * Second pass for IC. It caps the applied entry by dLIMITEG and reports S from the base stored
     * by anxA2M21ICSA, so the first pass must have run for the same filer beforehand.
     */
    public static void anxA2M21ICSB() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        dLIMITEG = limitarS(dLIMITEG, dCUOTA);
        double dA1 = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dM21ICA = obtenerValorPartida("IMP1M21ICS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dM21ICA = calcularPartidaConjunta("IMP1M21ICS");
        }
        // Restores the caller's filer after any spouse switching and takes that engine for the
        // write.
        iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        dM21ICA = limitarS(dM21ICA, dLIMITEG);
        dA1 = dM21ICS - dM21ICA;
        // Subtracts the amount from the quota and the group cap and keeps the cap no higher than
        // the new quota.
        limiteGYCuota(dM21ICA);
        establecerPartidas(iMotorDecl, "M21IC", dM21ICS, dM21ICA, dA1);
    }
    
    
    /**
     * First pass for the TI item. Before each filer's entries are read, calculaValores refills the
     * record sums from that filer's vectors, because limitar clamps DED01 and IMPO1 to 0 up to
     * 0.03 of those sums. DEDD1 and IMPD1 are added unclamped. The results are the base dM21TIS
     * and the amount dM21TIA, which is not yet capped by the group cap.
     */
    public static void anxA2M21TISA() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        calculaValores(iMotorDecl);
        double dDED = 0d;
        double dDEDD = 0d;
        double dIMPO = 0d;
        double dIMPD = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED01M21TIS");
            dDED = limitar(dDED);
            dDEDD = obtenerValorPartida("DEDD1M21TIS");
            dIMPO = obtenerValorPartida("IMPO1M21TIS");
            dIMPO = limitar(dIMPO);
            dIMPD = obtenerValorPartida("IMPD1M21TIS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            // Each spouse is clamped against that spouse's own record sums, so the unit total is a
            // sum of per-spouse caps, not one cap on the sum.
            calculaValores(FuncionesRenta.irDeclaracion(Declarantes.Declarante));
            dDED = obtenerValorPartida("DED01M21TIS");
            dDED = limitar(dDED);
            dDEDD = obtenerValorPartida("DEDD1M21TIS");
            dIMPO = obtenerValorPartida("IMPO1M21TIS");
            dIMPO = limitar(dIMPO);
            dIMPD = obtenerValorPartida("IMPD1M21TIS");
            if(Irpf2010.isBConyuge()) {
                calculaValores(FuncionesRenta.irDeclaracion(Declarantes.Conyuge));
                dDED = dDED + limitar(obtenerValorPartida("DED01M21TIS"));
                dDEDD = dDEDD + obtenerValorPartida("DEDD1M21TIS");
                dIMPO = dIMPO + limitar(obtenerValorPartida("IMPO1M21TIS"));
                dIMPD = dIMPD + obtenerValorPartida("IMPD1M21TIS");
            }
            FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21TIS = dDED + dDEDD;
        dM21TIA = dIMPO + dIMPD;
    }
    
    
    /**
     * Second pass for TI. It reads no entries and depends wholly on dM21TIS and dM21TIA from
     * anxA2M21TISA, capping the latter by the remaining dLIMITEG.
     */
    public static void anxA2M21TISB() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        dM21TIA = limitarS(dM21TIA, dLIMITEG);
        dA1 = dM21TIS - dM21TIA;
        limiteGYCuota(dM21TIA);
        establecerPartidas(iMotorDecl, "M21TI", dM21TIS, dM21TIA, dA1);
    }
    
    
    /**
     * Pattern shared by the M21 AE, A38, MA, FP and CE items. It reads DED1 and IMP1, caps IMP1 by
     * the remaining dLIMITEG, writes DED, applied and DED minus applied, and consumes the cap and
     * the quota. Example: dLIMITEG = 500 and DED = IMP1 = 800 give 500 applied and 300 pending.
     */
    public static void anxA2M21AES() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21AES");
            dM21AEA = obtenerValorPartida("IMP1M21AES");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dM21AEA = calcularPartidaConjunta("IMP1M21AES");
            dDED = calcularPartidaConjunta("DED1M21AES");
            // The summing helper leaves the engine on a spouse, so the unit's engine is fetched
            // again for the write.
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21AEA = limitarS(dM21AEA, dLIMITEG);
        dA1 = dDED - dM21AEA;
        limiteGYCuota(dM21AEA);
        establecerPartidas(iMotorDecl, "M21AE", dDED, dM21AEA, dA1);
    }
    
    
    /**
     * Follows the pattern of anxA2M21AES on the A38 entries. Its applied amount is subtracted
     * again in every dLIMITE formula from A11 onward.
     */
    public static void anxA2M21A38S() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21A38S");
            dM21A38A = obtenerValorPartida("IMP1M21A38S");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21A38S");
            dM21A38A = calcularPartidaConjunta("IMP1M21A38S");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21A38A = limitarS(dM21A38A, dLIMITEG);
        dA1 = dDED - dM21A38A;
        limiteGYCuota(dM21A38A);
        establecerPartidas(iMotorDecl, "M21A38", dDED, dM21A38A, dA1);
    }
    
    
    /**
     * Follows the pattern of anxA2M21AES on the MA entries, after A38 has reduced dLIMITEG.
     */
    public static void anxA2M21MAS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21MAS");
            dM21MAA = obtenerValorPartida("IMP1M21MAS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21MAS");
            dM21MAA = calcularPartidaConjunta("IMP1M21MAS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21MAA = limitarS(dM21MAA, dLIMITEG);
        dA1 = dDED - dM21MAA;
        limiteGYCuota(dM21MAA);
        establecerPartidas(iMotorDecl, "M21MA", dDED, dM21MAA, dA1);
    }
    
    
    /**
     * Follows the pattern of anxA2M21AES on the FP entries, using whatever dLIMITEG the earlier
     * items left.
     */
    public static void anxA2M21FPS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21FPS");
            dM21FPA = obtenerValorPartida("IMP1M21FPS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21FPS");
            dM21FPA = calcularPartidaConjunta("IMP1M21FPS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21FPA = limitarS(dM21FPA, dLIMITEG);
        dA1 = dDED - dM21FPA;
        limiteGYCuota(dM21FPA);
        establecerPartidas(iMotorDecl, "M21FP", dDED, dM21FPA, dA1);
    }
    
    
    /**
     * Follows the pattern of anxA2M21AES on the CE entries; it is the last item that also lowers
     * dLIMITEG.
     */
    public static void anxA2M21CES() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21CES");
            dM21CEA = obtenerValorPartida("IMP1M21CES");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21CES");
            dM21CEA = calcularPartidaConjunta("IMP1M21CES");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21CEA = limitarS(dM21CEA, dLIMITEG);
        dA1 = dDED - dM21CEA;
        limiteGYCuota(dM21CEA);
        establecerPartidas(iMotorDecl, "M21CE", dDED, dM21CEA, dA1);
    }
    
    
    /**
     * Capped by dLIMITEG like the items before it, but only dCUOTA is reduced. dLIMITEG stays as
     * it was, and the items after it use dLIMITE instead.
     */
    public static void anxA2M21PPS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21PPS");
            dM21PPA= obtenerValorPartida("IMP1M21PPS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21PPS");
            dM21PPA = calcularPartidaConjunta("IMP1M21PPS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM21PPA = limitarS(dM21PPA, dLIMITEG);
        dA1 = dDED - dM21PPA;
        dCUOTA = dCUOTA - dM21PPA;
        establecerPartidas(iMotorDecl, "M21PP", dDED, dM21PPA, dA1);
    }
    
    
    /**
     * Pattern shared by the items from A11 to GL and 90. dLIMITE is rebuilt as 0.35*dCL minus
     * every M21 amount applied earlier in anxA2CalculosPendientesAnteriores. limitar3 then floors
     * it at 0, caps it by dCUOTA and caps the applied amount. Each formula lists exactly its
     * predecessors, so it must be edited if the call order changes.
     */
    public static void anxA2M21A11S() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21A11S");
            dM21A11A = obtenerValorPartida("IMP1M21A11S");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21A11S");
            dM21A11A = calcularPartidaConjunta("IMP1M21A11S");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        // Example: dCL = 10000 with 3000 already applied gives dLIMITE = 500; if dCUOTA is 400,
        // limitar3 lowers the cap to 400.
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA, 2);
        dM21A11A = limitar3(dM21A11A);
        dA1 = dDED - dM21A11A;
        dCUOTA = dCUOTA - dM21A11A;
        establecerPartidas(iMotorDecl, "M21A11", dDED, dM21A11A, dA1);
    }
    
    
    /**
     * Same as anxA2M21A11S on the BW entries; the dLIMITE formula also subtracts the A11 amount
     * applied just before.
     */
    public static void anxA2M21BWS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21BWS");
            dM21BWA = obtenerValorPartida("IMP1M21BWS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21BWS");
            dM21BWA = calcularPartidaConjunta("IMP1M21BWS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A, 2);
        dM21BWA = limitar3(dM21BWA);
        dA1 = dDED - dM21BWA;
        dCUOTA = dCUOTA - dM21BWA;
        establecerPartidas(iMotorDecl, "M21BW", dDED, dM21BWA, dA1);
    }
    
    
    /**
     * Same pattern on the CA entries; dLIMITE now also subtracts the BW amount.
     */
    public static void anxA2M21CAS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21CAS");
            dM21CAA = obtenerValorPartida("IMP1M21CAS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21CAS");
            dM21CAA = calcularPartidaConjunta("IMP1M21CAS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA, 2);
        dM21CAA = limitar3(dM21CAA);
        dA1 = dDED - dM21CAA;
        dCUOTA = dCUOTA - dM21CAA;
        establecerPartidas(iMotorDecl, "M21CA", dDED, dM21CAA, dA1);
    }
    
    
    /**
     * Same pattern on the RH entries, with the CA amount added to the subtracted list.
     */
    public static void anxA2M21RHS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21RHS");
            dM21RHA = obtenerValorPartida("IMP1M21RHS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21RHS");
            dM21RHA = calcularPartidaConjunta("IMP1M21RHS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA, 2);
        dM21RHA = limitar3(dM21RHA);
        dA1 = dDED - dM21RHA;
        dCUOTA = dCUOTA - dM21RHA;
        establecerPartidas(iMotorDecl, "M21RH", dDED, dM21RHA, dA1);
    }
    
    
    /**
     * Same pattern on the BI entries, with the RH amount added to the subtracted list.
     */
    public static void anxA2M21BIS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21BIS");
            dM21BIA = obtenerValorPartida("IMP1M21BIS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21BIS");
            dM21BIA = calcularPartidaConjunta("IMP1M21BIS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA, 2);
        dM21BIA = limitar3(dM21BIA);
        dA1 = dDED - dM21BIA;
        dCUOTA = dCUOTA - dM21BIA;
        establecerPartidas(iMotorDecl, "M21BI", dDED, dM21BIA, dA1);
    }
    
    
    /**
     * Same pattern on the LO entries, with the BI amount added to the subtracted list.
     */
    public static void anxA2M21LOS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21LOS");
            dM21LOA = obtenerValorPartida("IMP1M21LOS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21LOS");
            dM21LOA = calcularPartidaConjunta("IMP1M21LOS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA, 2);
        dM21LOA = limitar3(dM21LOA);
        dA1 = dDED - dM21LOA;
        dCUOTA = dCUOTA - dM21LOA;
        establecerPartidas(iMotorDecl, "M21LO", dDED, dM21LOA, dA1);
    }
    
    
    /**
     * Same pattern on the AX entries, with the LO amount added to the subtracted list.
     */
    public static void anxA2M21AXS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21AXS");
            dM21AXA = obtenerValorPartida("IMP1M21AXS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21AXS");
            dM21AXA = calcularPartidaConjunta("IMP1M21AXS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA, 2);
        dM21AXA = limitar3(dM21AXA);
        dA1 = dDED - dM21AXA;
        dCUOTA = dCUOTA - dM21AXA;
        establecerPartidas(iMotorDecl, "M21AX", dDED, dM21AXA, dA1);
    }
    
    
    /**
     * Same pattern on the ST entries, with the AX amount added to the subtracted list.
     */
    public static void anxA2M21STS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21STS");
            dM21STA = obtenerValorPartida("IMP1M21STS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21STS");
            dM21STA = calcularPartidaConjunta("IMP1M21STS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA, 2);
        dM21STA = limitar3(dM21STA);
        dA1 = dDED - dM21STA;
        dCUOTA = dCUOTA - dM21STA;
        establecerPartidas(iMotorDecl, "M21ST", dDED, dM21STA, dA1);
    }
    
    
    /**
     * Same pattern on the CJ entries, with the ST amount added to the subtracted list.
     */
    public static void anxA2M21CJS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21CJS");
            dM21CJA = obtenerValorPartida("IMP1M21CJS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21CJS");
            dM21CJA = calcularPartidaConjunta("IMP1M21CJS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA, 2);
        dM21CJA = limitar3(dM21CJA);
        dA1 = dDED - dM21CJA;
        dCUOTA = dCUOTA - dM21CJA;
        establecerPartidas(iMotorDecl, "M21CJ", dDED, dM21CJA, dA1);
    }
    
    
    /**
     * Same pattern on the AZ entries, with the CJ amount added to the subtracted list.
     */
    public static void anxA2M21AZS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21AZS");
            dM21AZA = obtenerValorPartida("IMP1M21AZS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21AZS");
            dM21AZA = calcularPartidaConjunta("IMP1M21AZS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA, 2);
        dM21AZA = limitar3(dM21AZA);
        dA1 = dDED - dM21AZA;
        dCUOTA = dCUOTA - dM21AZA;
        establecerPartidas(iMotorDecl, "M21AZ", dDED, dM21AZA, dA1);
    }
    
    
    /**
     * Same pattern on the HR entries, with the AZ amount added to the subtracted list.
     */
    public static void anxA2M21HRS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21HRS");
            dM21HRA = obtenerValorPartida("IMP1M21HRS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21HRS");
            dM21HRA = calcularPartidaConjunta("IMP1M21HRS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA, 2);
        dM21HRA = limitar3(dM21HRA);
        dA1 = dDED - dM21HRA;
        dCUOTA = dCUOTA - dM21HRA;
        establecerPartidas(iMotorDecl, "M21HR", dDED, dM21HRA, dA1);
    }
    
    
    /**
     * Same pattern on the CB entries, with the HR amount added to the subtracted list.
     */
    public static void anxA2M21CBS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21CBS");
            dM21CBA = obtenerValorPartida("IMP1M21CBS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21CBS");
            dM21CBA = calcularPartidaConjunta("IMP1M21CBS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA, 2);
        dM21CBA = limitar3(dM21CBA);
        dA1 = dDED - dM21CBA;
        dCUOTA = dCUOTA - dM21CBA;
        establecerPartidas(iMotorDecl, "M21CB", dDED, dM21CBA, dA1);
    }
    
    
    /**
     * Same pattern on the ME entries. It runs after the 90 item, so its formula subtracts both the
     * CB and the 90 amounts.
     */
    public static void anxA2M21MES() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21MES");
            dM21MEA = obtenerValorPartida("IMP1M21MES");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21MES");
            dM21MEA = calcularPartidaConjunta("IMP1M21MES");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA - dM21CBA - dM2190A, 2);
        dM21MEA = limitar3(dM21MEA);
        dA1 = dDED - dM21MEA;
        dCUOTA = dCUOTA - dM21MEA;
        establecerPartidas(iMotorDecl, "M21ME", dDED, dM21MEA, dA1);
    }
    
    
    /**
     * Same pattern on the AJ entries, with the ME amount added to the subtracted list.
     */
    public static void anxA2M21AJS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21AJS");
            dM21AJA = obtenerValorPartida("IMP1M21AJS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21AJS");
            dM21AJA = calcularPartidaConjunta("IMP1M21AJS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA - dM21CBA - dM2190A - dM21MEA, 2);
        dM21AJA = limitar3(dM21AJA);
        dA1 = dDED - dM21AJA;
        dCUOTA = dCUOTA - dM21AJA;
        establecerPartidas(iMotorDecl, "M21AJ", dDED, dM21AJA, dA1);
    }
    
    
    /**
     * Same pattern on the JM entries, with the AJ amount added to the subtracted list.
     */
    public static void anxA2M21JMS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21JMS");
            dM21JMA = obtenerValorPartida("IMP1M21JMS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21JMS");
            dM21JMA = calcularPartidaConjunta("IMP1M21JMS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA - dM21CBA - dM2190A - dM21MEA - dM21AJA, 2);
        dM21JMA = limitar3(dM21JMA);
        dA1 = dDED - dM21JMA;
        dCUOTA = dCUOTA - dM21JMA;
        establecerPartidas(iMotorDecl, "M21JM", dDED, dM21JMA, dA1);
    }
    
    
    /**
     * Same pattern on the MF entries, with the JM amount added to the subtracted list.
     */
    public static void anxA2M21MFS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21MFS");
            dM21MFA = obtenerValorPartida("IMP1M21MFS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21MFS");
            dM21MFA = calcularPartidaConjunta("IMP1M21MFS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA - dM21CBA - dM2190A - dM21MEA - dM21AJA - dM21JMA, 2);
        dM21MFA = limitar3(dM21MFA);
        dA1 = dDED - dM21MFA;
        dCUOTA = dCUOTA - dM21MFA;
        establecerPartidas(iMotorDecl, "M21MF", dDED, dM21MFA, dA1);
    }
    
    
    /**
     * Same pattern on the DE entries, with the MF amount added to the subtracted list.
     */
    public static void anxA2M21DES() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21DES");
            dM21DEA = obtenerValorPartida("IMP1M21DES");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21DES");
            dM21DEA = calcularPartidaConjunta("IMP1M21DES");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA - dM21CBA - dM2190A - dM21MEA - dM21AJA - dM21JMA - dM21MFA, 2);
        dM21DEA = limitar3(dM21DEA);
        dA1 = dDED - dM21DEA;
        dCUOTA = dCUOTA - dM21DEA;
        establecerPartidas(iMotorDecl, "M21DE", dDED, dM21DEA, dA1);
    }
    
    
    /**
     * Last call of the M21 chain. Its formula subtracts every M21 amount except its own, DE
     * included.
     */
    public static void anxA2M21GLS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M21GLS");
            dM21GLA = obtenerValorPartida("IMP1M21GLS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M21GLS");
            dM21GLA = calcularPartidaConjunta("IMP1M21GLS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA - dM21CBA - dM2190A - dM21MEA - dM21AJA - dM21JMA - dM21MFA - dM21DEA, 2);
        dM21GLA = limitar3(dM21GLA);
        dA1 = dDED - dM21GLA;
        dCUOTA = dCUOTA - dM21GLA;
        establecerPartidas(iMotorDecl, "M21GL", dDED, dM21GLA, dA1);
    }
    
    
    /**
     * Defined last but called between CB and ME in anxA2CalculosPendientesAnteriores, so its
     * formula stops at the CB amount.
     */
    public static void anxA2M2190S() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M2190S");
            dM2190A = obtenerValorPartida("IMP1M2190S");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M2190S");
            dM2190A = calcularPartidaConjunta("IMP1M2190S");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dLIMITE = CalculosRenta.redondea(0.35 * dCL - dM21RGA - dM21REA - dM21ICA - dM21TIA - dM21AEA - dM21A38A - dM21MAA - dM21FPA - dM21CEA - dM21PPA - dM21A11A - dM21BWA - dM21CAA - dM21RHA - dM21BIA - dM21LOA - dM21AXA - dM21STA - dM21CJA - dM21AZA - dM21HRA - dM21CBA, 2);
        dM2190A = limitar3(dM2190A);
        dA1 = dDED - dM2190A;
        dCUOTA = dCUOTA - dM2190A;
        establecerPartidas(iMotorDecl, "M2190", dDED, dM2190A, dA1);
    }
    
    
    /**
     * First pass for the M22 IC item. It stores the base dM22ICS, which anxA2Limites compares with
     * 0.1*dCL to decide whether to raise dLIMITECA.
     */
    public static void anxA2M22ICSA() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(dDeclarante);
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dM22ICS = obtenerValorPartida("DED1M22ICS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dM22ICS = calcularPartidaConjunta("DED1M22ICS");
        }
        FuncionesRenta.irDeclaracion(dDeclarante);
    }
    
    
    /**
     * Second pass for M22 IC. It caps the applied amount by dLIMITECA, reduces the quota and the
     * cap, and then caps dLIMITECA again by the new quota so the next M22 item cannot exceed it.
     */
    public static void anxA2M22ICSB() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(dDeclarante);
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        double dA1 = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dM22ICA = obtenerValorPartida("IMP1M22ICS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dM22ICA = calcularPartidaConjunta("IMP1M22ICS");
        }
        // The filer is restored after the summing helper, and the engine for the write is taken
        // only now.
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        dM22ICA = limitarS(dM22ICA, dLIMITECA);
        dA1 = dM22ICS - dM22ICA;
        dCUOTA = dCUOTA - dM22ICA;
        dLIMITECA = dLIMITECA - dM22ICA;
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        establecerPartidas(iMotorDecl, "M22IC", dM22ICS, dM22ICA, dA1);
    }
    
    
    /**
     * First pass for the M22 TI item. It works like anxA2M21TISA but clamps with limitar2, whose
     * ceiling is 0.23 of the record sums instead of 0.03.
     */
    public static void anxA2M22TISA() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        calculaValores(iMotorDecl);
        double dDED = 0d;
        double dDEDD = 0d;
        double dIMPO = 0d;
        double dIMPD = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED01M22TIS");
            dDED = limitar2(dDED);
            dDEDD = obtenerValorPartida("DEDD1M22TIS");
            dIMPO = obtenerValorPartida("IMPO1M22TIS");
            dIMPO = limitar2(dIMPO);
            dIMPD = obtenerValorPartida("IMPD1M22TIS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            calculaValores(FuncionesRenta.irDeclaracion(Declarantes.Declarante));
            dDED = obtenerValorPartida("DED01M22TIS");
            dDED = limitar2(dDED);
            dDEDD = obtenerValorPartida("DEDD1M22TIS");
            dIMPO = obtenerValorPartida("IMPO1M22TIS");
            dIMPO = limitar2(dIMPO);
            dIMPD = obtenerValorPartida("IMPD1M22TIS");
            if(Irpf2010.isBConyuge()) {
                calculaValores(FuncionesRenta.irDeclaracion(Declarantes.Conyuge));
                dDED = dDED + limitar2(obtenerValorPartida("DED01M22TIS"));
                dDEDD = dDEDD + obtenerValorPartida("DEDD1M22TIS");
                dIMPO = dIMPO + limitar2(obtenerValorPartida("IMPO1M22TIS"));
                dIMPD = dIMPD + obtenerValorPartida("IMPD1M22TIS");
            }
            FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22TIS = dDED + dDEDD;
        dM22TIA = dIMPO + dIMPD;
    }
    
    
    /**
     * Second pass for M22 TI. It reads no entries, caps the amount from anxA2M22TISA by dLIMITECA,
     * and keeps dLIMITECA at or below the reduced quota.
     */
    public static void anxA2M22TISB() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        dM22TIA = limitarS(dM22TIA, dLIMITECA);
        dA1 = dM22TIS - dM22TIA;
        dCUOTA = dCUOTA - dM22TIA;
        dLIMITECA = dLIMITECA - dM22TIA;
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        establecerPartidas(iMotorDecl, "M22TI", dM22TIS, dM22TIA, dA1);
    }
    
    
    /**
     * Pattern shared by the M22 AE, A38, MA, FP and CE items, mirroring the M21 ones but drawing
     * on dLIMITECA.
     */
    public static void anxA2M22AES() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M22AES");
            dM22AEA = obtenerValorPartida("IMP1M22AES");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M22AES");
            dM22AEA = calcularPartidaConjunta("IMP1M22AES");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22AEA = limitarS(dM22AEA, dLIMITECA);
        dA1 = dDED - dM22AEA;
        dCUOTA = dCUOTA - dM22AEA;
        dLIMITECA = dLIMITECA - dM22AEA;
        // Example: dLIMITECA = 900, dCUOTA = 600 and 300 applied leave a quota of 300 and a cap of
        // 600, which is then lowered to 300.
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        establecerPartidas(iMotorDecl, "M22AE", dDED, dM22AEA, dA1);
    }
    
    
    /**
     * Same steps as anxA2M22AES on the A38 entries.
     */
    public static void anxA2M22A38S() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M22A38S");
            dM22A38A = obtenerValorPartida("IMP1M22A38S");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M22A38S");
            dM22A38A = calcularPartidaConjunta("IMP1M22A38S");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22A38A = limitarS(dM22A38A, dLIMITECA);
        dA1 = dDED - dM22A38A;
        dCUOTA = dCUOTA - dM22A38A;
        dLIMITECA = dLIMITECA - dM22A38A;
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        establecerPartidas(iMotorDecl, "M22A38", dDED, dM22A38A, dA1);
    }
    
    
    /**
     * Same steps as anxA2M22AES on the MA entries.
     */
    public static void anxA2M22MAS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M22MAS");
            dM22MAA = obtenerValorPartida("IMP1M22MAS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M22MAS");
            dM22MAA = calcularPartidaConjunta("IMP1M22MAS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22MAA = limitarS(dM22MAA, dLIMITECA);
        dA1 = dDED - dM22MAA;
        dCUOTA = dCUOTA - dM22MAA;
        dLIMITECA = dLIMITECA - dM22MAA;
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        establecerPartidas(iMotorDecl, "M22MA", dDED, dM22MAA, dA1);
    }
    
    
    /**
     * Same steps as anxA2M22AES on the FP entries.
     */
    public static void anxA2M22FPS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M22FPS");
            dM22FPA = obtenerValorPartida("IMP1M22FPS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M22FPS");
            dM22FPA = calcularPartidaConjunta("IMP1M22FPS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22FPA = limitarS(dM22FPA, dLIMITECA);
        dA1 = dDED - dM22FPA;
        dCUOTA = dCUOTA - dM22FPA;
        dLIMITECA = dLIMITECA - dM22FPA;
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        establecerPartidas(iMotorDecl, "M22FP", dDED, dM22FPA, dA1);
    }
    
    
    /**
     * Same steps as anxA2M22AES on the CE entries.
     */
    public static void anxA2M22CES() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M22CES");
            dM22CEA = obtenerValorPartida("IMP1M22CES");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M22CES");
            dM22CEA = calcularPartidaConjunta("IMP1M22CES");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22CEA = limitarS(dM22CEA, dLIMITECA);
        dA1 = dDED - dM22CEA;
        dCUOTA = dCUOTA - dM22CEA;
        dLIMITECA = dLIMITECA - dM22CEA;
        dLIMITECA = limitarS(dLIMITECA, dCUOTA);
        establecerPartidas(iMotorDecl, "M22CE", dDED, dM22CEA, dA1);
    }
    
    
    /**
     * Capped by dLIMITECA but, like the M21 PP item, it reduces only the quota and leaves the cap
     * unchanged.
     */
    public static void anxA2M22PPS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M22PPS");
            dM22PPA = obtenerValorPartida("IMP1M22PPS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M22PPS");
            dM22PPA = calcularPartidaConjunta("IMP1M22PPS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        dM22PPA = limitarS(dM22PPA, dLIMITECA);
        dA1 = dDED - dM22PPA;
        dCUOTA = dCUOTA - dM22PPA;
        establecerPartidas(iMotorDecl, "M22PP", dDED, dM22PPA, dA1);
    }
    
    
    /**
     * Uses its own cap and consumes nothing. dLIMITE is overwritten with 0.5*dCL, capped by the
     * remaining quota, and neither dCUOTA nor any cap is reduced afterwards.
     */
    public static void anxA2M22ADS() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dA1 = 0d;
        double dDED = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dDED = obtenerValorPartida("DED1M22ADS");
            dM22ADA = obtenerValorPartida("IMP1M22ADS");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            dDED = calcularPartidaConjunta("DED1M22ADS");
            dM22ADA = calcularPartidaConjunta("IMP1M22ADS");
            iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        }
        // Example: dCL = 10000 and dCUOTA = 1200 give a cap of 1200 rather than 5000.
        dLIMITE = CalculosRenta.redondea(0.5 * dCL, 2);
        dLIMITE = limitarS(dLIMITE, dCUOTA);
        dM22ADA = limitarS(dM22ADA, dLIMITE);
        dA1 = dDED - dM22ADA;
        establecerPartidas(iMotorDecl, "M22AD", dDED, dM22ADA, dA1);
    }
    
    
    /**
     * Sets up the shared state for the current filer and must run before either chain. It computes
     * dCL and dCUOTA from entries, sets the caps as fractions of dCL, and runs the two first
     * passes that decide whether the M21 and M22 caps are raised. It always returns the string
     * "true".
     */
    public static String anxA2Limites() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dE1 = 0d;
        double dA1 = 0d;
        double dBASEE = obtenerValorPartida("CINTEST");
        double dBASEA = obtenerValorPartida("CINTAUT");
        double dDED1EH = 0d;
        double dDED1AH = 0d;
        double dM21ICSESTB = 0d;
        double dM21ICSAUTB = 0d;
        double dM21TISESTA01B = 0d;
        double dM21TISAUTA01B = 0d;
        double dM21TISESTDB = 0d;
        double dM21TISAUTDB = 0d;
        double dM22ICSESTB = 0d;
        double dM22ICSAUTB = 0d;
        double dM22TISESTA01B = 0d;
        double dM22TISAUTA01B = 0d;
        double dM22TISESTDB = 0d;
        double dM22TISAUTDB = 0d;
        double dM21TIEIMP1M = 0d;
        double dM21TIAIMP1M = 0d;
        double dM22TIEIMP1M = 0d;
        double dM22TIAIMP1M = 0d;
        dDED1EH = obtenerValorPartida("DED1E");
        dDED1AH = obtenerValorPartida("DED1A");
        double dDED2EH = obtenerValorPartida("DED2E");
        double dDED2AH = obtenerValorPartida("DED2A");
        double dDED3EH = obtenerValorPartida("DED3E");
        double dDED3AH = obtenerValorPartida("DED3A");
        double dDED5EH = obtenerValorPartida("DED5E");
        double dDED5AH = obtenerValorPartida("DED5A");
        double dDED6EH = obtenerValorPartida("DED6E");
        double dDED6AH = obtenerValorPartida("DED6A");
        double dDED7EH = obtenerValorPartida("DED7E");
        double dDED7AH = obtenerValorPartida("DED7A");
        double dDED8EH = obtenerValorPartida("DED8E");
        double dDED8AH = obtenerValorPartida("DED8A");
        double dDED9EH = obtenerValorPartida("DED9E");
        double dDED9AH = obtenerValorPartida("DED9A");
        // The base takes both CINT entries minus the DED1 and DED2 pairs, floored at zero so the
        // caps below are never negative.
        dCL = dBASEE + dBASEA - dDED1EH - dDED1AH - dDED2EH - dDED2AH;
        dCL = limitarI(dCL, 0d);
        // The quota also removes the DED3 and DED5 to DED9 pairs, again floored at zero.
        dCUOTA = dCL - dDED3EH - dDED3AH - dDED5EH - dDED5AH - dDED6EH - dDED6AH - dDED7EH - dDED7AH - dDED8EH - dDED8AH - dDED9EH - dDED9AH;
        dCUOTA = limitarI(dCUOTA, 0d);
        dLIMITEG = CalculosRenta.redondea(0.35 * dCL, 2);
        // These first passes fill dM21ICS and dM21TIS, which the test below needs. They also leave
        // dM21TIA ready for anxA2M21TISB.
        anxA2M21ICSA();
        anxA2M21TISA();
        // Example: dCL = 10000 and M21 bases totalling 1200 exceed 1000, so dLIMITEG rises from
        // 3500 to 5000.
        if(dM21ICS + dM21TIS > CalculosRenta.redondea(0.1 * dCL, 2)) {
            dLIMITEG = CalculosRenta.redondea(0.5*dCL, 2);
        }
        dLIMITECA = CalculosRenta.redondea(0.7 * dCL, 2);
        anxA2M22ICSA();
        anxA2M22TISA();
        // The same test on the M22 bases raises dLIMITECA from 0.7 to 0.9 of dCL.
        if(dM22ICS + dM22TIS > CalculosRenta.redondea(0.1 * dCL, 2)) {
            dLIMITECA = CalculosRenta.redondea(0.9*dCL, 2);
        }
        // Fixed caps used only by anxA2M22AFS: with dCL = 10000 they are 5000 and 7000.
        dLIMITEAF = CalculosRenta.redondea(0.5 * dCL, 2);
        dLIMITET = CalculosRenta.redondea(0.7 * dCL, 2);
        // The first passes may leave the engine on a spouse, so the caller's filer is restored.
        FuncionesRenta.irDeclaracion(dDeclarante);
        return "true";
    }
    
    
    /**
     * Writes dLIMITEAF entries for a joint return. The computation starts from Declarante or
     * Conyuge, and for UnidadFamiliar nothing is written. Before each write, anxA2Limites
     * recomputes the limit for the filer the engine is on. The suffix 1 ends up on Declarante's
     * engine, 2 on Conyuge's and 3 on the unit's.
     */
    public static void limitesAF() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            // Moves to the other spouse first: Declarante goes to Conyuge only if one exists, and
            // Conyuge goes to Declarante.
            if(dDeclarante.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
                iMotorDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            }else if(dDeclarante.equals(Declarantes.Conyuge)){
                iMotorDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            }
            // Runs on whichever filer is now current, overwriting all static totals with that
            // filer's values.
            anxA2Limites();
            if(Irpf2010.isBConjunta()) {
                if(dDeclarante.equals(Declarantes.Conyuge)){
                    // The caller is Conyuge, so the engine belongs to Declarante and gets suffix
                    // 1; in the other case it gets suffix 2.
                    iMotorDecl.establecerPartida("LIMITEAF1M22AFS", dLIMITEAF);
                }else{
                    iMotorDecl.establecerPartida("LIMITEAF2M22AFS", dLIMITEAF);
                }
                // Recomputes on the unit, so the value written next is the unit's own limit.
                IMotor iMotorUnidad = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                anxA2Limites();
                iMotorUnidad.establecerPartida("LIMITEAF3M22AFS", dLIMITEAF);
                // Back on the caller, the limit is recomputed once more so the final static state
                // and the last write belong to the caller.
                iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
                anxA2Limites();
                if(dDeclarante.equals(Declarantes.Conyuge)){
                    iMotorDecl.establecerPartida("LIMITEAF2M22AFS", dLIMITEAF);
                }else{
                    iMotorDecl.establecerPartida("LIMITEAF1M22AFS", dLIMITEAF);
                }
            }else{
                // Without a joint return nothing is written; the other spouse's computation only
                // changed the static fields, and the caller's filer is restored.
                FuncionesRenta.irDeclaracion(dDeclarante);
            }
        }
    }
    
    
    /**
     * Runs the M21 items, plus the AF and RM items that draw on the M22 caps and the quota, in a
     * fixed order. Each step reads dCUOTA and a cap as left by the previous one, so reordering
     * changes the amounts. Afterwards dGENERAL holds the sum of the applied M21 amounts.
     */
    public static void anxA2CalculosPendientesAnteriores() {
        anxA2M21RGS();
        anxA2M21RES();
        anxA2M22AFS();
        anxA2M22RMS();
        anxA2M21ICSB();
        anxA2M21TISB();
        anxA2M21AES();
        anxA2M21A38S();
        anxA2M21MAS();
        anxA2M21FPS();
        anxA2M21CES();
        anxA2M21PPS();
        anxA2M21A11S();
        anxA2M21BWS();
        anxA2M21CAS();
        anxA2M21RHS();
        anxA2M21BIS();
        anxA2M21LOS();
        anxA2M21AXS();
        anxA2M21STS();
        anxA2M21CJS();
        anxA2M21AZS();
        anxA2M21HRS();
        anxA2M21CBS();
        anxA2M2190S();
        anxA2M21MES();
        anxA2M21AJS();
        anxA2M21JMS();
        anxA2M21MFS();
        anxA2M21DES();
        anxA2M21GLS();
        dGENERAL = dM21RGA + dM21REA + dM21ICA + dM21TIA + dM21AEA + dM21A38A + dM21MAA + dM21FPA + dM21CEA + dM21PPA + dM21A11A + dM21BWA + dM21CAA + dM21RHA + dM21BIA + dM21LOA + dM21AXA + dM21STA + dM21CJA + dM21AZA + dM21HRA + dM21CBA + dM2190A + dM21MEA + dM21AJA + dM21JMA + dM21MFA + dM21DEA + dM21GLA;
    }
    
    
    /**
     * Runs the M22 second passes and items. It must follow anxA2CalculosPendientesAnteriores
     * because it starts from the dCUOTA and dLIMITECA that chain leaves. dCANARIAS sums the
     * applied M22 amounts, including AF and RM from the earlier chain.
     */
    public static void anxA2CalculosPendientes2010() {
        anxA2M22ICSB();
        anxA2M22TISB();
        anxA2M22AES();
        anxA2M22A38S();
        anxA2M22MAS();
        anxA2M22FPS();
        anxA2M22CES();
        anxA2M22PPS();
        anxA2M22ADS();
        dCANARIAS = dM22AFA + dM22RMA + dM22ICA + dM22TIA + dM22AEA + dM22A38A + dM22MAA + dM22FPA + dM22CEA + dM22PPA + dM22ADA;
    }
    
    
    /**
     * Writes the combined applied total to T979 and half of it, rounded to cents, to both DED4E
     * and DED4A. Both halves come from the same expression, so the two entries always match.
     */
    public static void anxA2Deducciones() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dParcial = dGENERAL + dCANARIAS;
        double dActividadesE = CalculosRenta.redondea(0.5*dParcial, 2);
        double dActividadesA = CalculosRenta.redondea(0.5*dParcial, 2);
        iMotorDecl.establecerPartida("T979", "" + dParcial);
        iMotorDecl.establecerPartida("DED4E", "" + dActividadesE);
        iMotorDecl.establecerPartida("DED4A", "" + dActividadesA);
    }

    
    /**
     * Copies a fixed set of V01 entries into M24 output entries of the current filer. A spouse
     * copies its own values. The unit sums both spouses only for a joint return; otherwise it
     * writes zeros and an empty V01CL1 string.
     */
    public static void anxA2Canarias() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dSA = 0d;
        double dMA = 0d;
        // The local String dCL hides the static dCL for the rest of this method.
        String dCL = "";
        double dDOTS = 0d;
        double dABDS = 0d;
        double dCDS = 0d;
        double dPENDS = 0d;
        double dDOTA = 0d;
        double dABDA = 0d;
        double dCDA = 0d;
        double dPENDA = 0d;
        double dDOTMAY = 0d;
        double dABDMAY = 0d;
        double dCDMAY = 0d;
        double dPENDMAY = 0d;
        double dSTE = 0d;
        double dMTE = 0d;
        double dMTECDE = 0d;
        double dMTEPE = 0d;
        double dR1 = 0d;
        double dR1CDD = 0d;
        if(dDeclarante.equals(Declarantes.Declarante) || dDeclarante.equals(Declarantes.Conyuge)) {
            dSA = obtenerValorPartida("V01SA1");
            dMA = obtenerValorPartida("V01MA1");
            dCL = iMotorDecl.obtenerPartidaString("V01CL1");
            dDOTS = obtenerValorPartida("V01DOT1M2407S");
            dABDS = obtenerValorPartida("V01ABD1M2407S");
            dCDS = obtenerValorPartida("V01CD1M2407S");
            dPENDS = obtenerValorPartida("V01PEND1M2407S");
            dDOTA = obtenerValorPartida("V01DOT1M2408S");
            dABDA = obtenerValorPartida("V01ABD1M2408S");
            dCDA = obtenerValorPartida("V01CD1M2408S");
            dPENDA = obtenerValorPartida("V01PEND1M2408S");
            dDOTMAY = obtenerValorPartida("V01DOT1M2409S");
            dABDMAY = obtenerValorPartida("V01ABD1M2409S");
            dCDMAY = obtenerValorPartida("V01CD1M2409S");
            dPENDMAY = obtenerValorPartida("V01PEND1M2409S");
            dSTE = obtenerValorPartida("V01SA1M2410S");
            dMTE = obtenerValorPartida("V01MAT1M2410S");
            dMTECDE = obtenerValorPartida("V01MATCD01M2410S");
            dMTEPE = obtenerValorPartida("V01PEND1M2410S");
            dR1 = obtenerValorPartida("V01INV1");
            dR1CDD = obtenerValorPartida("V01INVCDD1");
        }else if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            if(Irpf2010.isBConjunta()) {
                IMotor iMotorDecl1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                dSA = obtenerValorPartida("V01SA1");
                dMA = obtenerValorPartida("V01MA1");
                dCL = iMotorDecl1.obtenerPartidaString("V01CL1");
                dDOTS = obtenerValorPartida("V01DOT1M2407S");
                dABDS = obtenerValorPartida("V01ABD1M2407S");
                dCDS = obtenerValorPartida("V01CD1M2407S");
                dPENDS = obtenerValorPartida("V01PEND1M2407S");
                dDOTA = obtenerValorPartida("V01DOT1M2408S");
                dABDA = obtenerValorPartida("V01ABD1M2408S");
                dCDA = obtenerValorPartida("V01CD1M2408S");
                dPENDA = obtenerValorPartida("V01PEND1M2408S");
                dDOTMAY = obtenerValorPartida("V01DOT1M2409S");
                dABDMAY = obtenerValorPartida("V01ABD1M2409S");
                dCDMAY = obtenerValorPartida("V01CD1M2409S");
                dPENDMAY = obtenerValorPartida("V01PEND1M2409S");
                dSTE = obtenerValorPartida("V01SA1M2410S");
                dMTE = obtenerValorPartida("V01MAT1M2410S");
                dMTECDE = obtenerValorPartida("V01MATCD01M2410S");
                dMTEPE = obtenerValorPartida("V01PEND1M2410S");
                dR1 = obtenerValorPartida("V01INV1");
                dR1CDD = obtenerValorPartida("V01INVCDD1");
                if (Irpf2010.isBConyuge()) {
                    IMotor iMotorDecl2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                    dSA = dSA + obtenerValorPartida("V01SA1");
                    dMA = dMA + obtenerValorPartida("V01MA1");
                    String dCL0 = iMotorDecl2.obtenerPartidaString("V01CL1");
                    // Merges the two V01CL1 strings. Two non-empty, different values give "5"; an
                    // empty Declarante value takes the Conyuge's value; otherwise the Declarante's
                    // value stays. Example: "2" and "3" give "5", and "" and "3" give "3".
                    if (!dCL0.equals(dCL) && !dCL.equals("") && !dCL0.equals("")) {
                        dCL = "5";
                    }else if (dCL.equals("")) {
                        dCL = dCL0;
                    }
                    dDOTS = dDOTS + obtenerValorPartida("V01DOT1M2407S");
                    dABDS = dABDS + obtenerValorPartida("V01ABD1M2407S");
                    dCDS = dCDS + obtenerValorPartida("V01CD1M2407S");
                    dPENDS = dPENDS + obtenerValorPartida("V01PEND1M2407S");
                    dDOTA = dDOTA + obtenerValorPartida("V01DOT1M2408S");
                    dABDA = dABDA + obtenerValorPartida("V01ABD1M2408S");
                    dCDA = dCDA + obtenerValorPartida("V01CD1M2408S");
                    dPENDA = dPENDA + obtenerValorPartida("V01PEND1M2408S");
                    dDOTMAY = dDOTMAY + obtenerValorPartida("V01DOT1M2409S");
                    dABDMAY = dABDMAY + obtenerValorPartida("V01ABD1M2409S");
                    dCDMAY = dCDMAY + obtenerValorPartida("V01CD1M2409S");
                    dPENDMAY = dPENDMAY + obtenerValorPartida("V01PEND1M2409S");
                    dSTE = dSTE + obtenerValorPartida("V01SA1M2410S");
                    dMTE = dMTE + obtenerValorPartida("V01MAT1M2410S");
                    dMTECDE = dMTECDE + obtenerValorPartida("V01MATCD01M2410S");
                    dMTEPE = dMTEPE + obtenerValorPartida("V01PEND1M2410S");
                    dR1 = dR1 + obtenerValorPartida("V01INV1");
                    dR1CDD = dR1CDD + obtenerValorPartida("V01INVCDD1");
                }
                // Switches back so the writes below go to the unit's engine.
                iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
            }
        }
        iMotorDecl.establecerPartida("M2406S", "" + dSA);
        iMotorDecl.establecerPartida("M2406A", "" + dMA);
        iMotorDecl.establecerPartida("M2406CL", dCL);
        iMotorDecl.establecerPartida("M2407S", "" + dDOTS);
        iMotorDecl.establecerPartida("M2407A", "" + dABDS);
        iMotorDecl.establecerPartida("M2407CD", "" + dCDS);
        iMotorDecl.establecerPartida("M2407P", "" + dPENDS);
        iMotorDecl.establecerPartida("M2408S", "" + dDOTA);
        iMotorDecl.establecerPartida("M2408A", "" + dABDA);
        iMotorDecl.establecerPartida("M2408CD", "" + dCDA);
        iMotorDecl.establecerPartida("M2408P", "" + dPENDA);
        iMotorDecl.establecerPartida("M2409S", "" + dDOTMAY);
        iMotorDecl.establecerPartida("M2409A", "" + dABDMAY);
        iMotorDecl.establecerPartida("M2409CD", "" + dCDMAY);
        iMotorDecl.establecerPartida("M2409P", "" + dPENDMAY);
        iMotorDecl.establecerPartida("M2410S", "" + dSTE);
        iMotorDecl.establecerPartida("M2410A", "" + dMTE);
        iMotorDecl.establecerPartida("M2410CD", "" + dMTECDE);
        iMotorDecl.establecerPartida("M2410P", "" + dMTEPE);
        iMotorDecl.establecerPartida("M24RIC", "" + dR1);
        iMotorDecl.establecerPartida("M24RICCD", "" + dR1CDD);
    }
    
    
    /**
     * Computes DED5E and DED5A for the current filer and writes them, together with their sum in
     * DED2010. GPGRALH, SUMARDTO, T454, TME, TMA and both CIG entries are read from the filer
     * current on entry, before any switching. Both halves always receive the same value, and they
     * stay zero unless the test on GPGRALH + SUMARDTO - T454 passes.
     */
    public static void deduccionesGeneralesDecl() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dCL = 0d;
        double dLD = 0d;
        double dGPGRAL = obtenerValorPartida("GPGRALH");
        double dSUMA452 = obtenerValorPartida("SUMARDTO");
        double dT454 = obtenerValorPartida("T454");
        double dTM = 0d;
        double dDED5E = 0d;
        double dDED5A = 0d;
        double dDT = 0d;
        double dTME = obtenerValorPartida("TME");
        double dTMA = obtenerValorPartida("TMA");
        double dCIGEST = obtenerValorPartida("CIGEST");
        double dCIGAUT = obtenerValorPartida("CIGAUT");
        double dDED5TE = 0;
        double dDED5TA = 0d;
        double dCDLD2 = 0d;
        // For the unit, each spouse's SA and MA entries are read separately, and the per-spouse
        // amounts are combined only for a joint return.
        if(dDeclarante.equals(Declarantes.UnidadFamiliar)) {
            double dDED5TM = 0d;
            double dDT1 = 0d;
            double dLD1 = 0d;
            double dDT2 = 0d;
            double dLD2 = 0d;
            double dCDLD1 = 0d;
            dCDLD2 = 0d;
            iMotorDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            double dV01SA1a = obtenerValorPartida("V01SA1M2410S");
            double dV01MA1a = obtenerValorPartida("V01MA1M2410S");
            double dV01SA1b = 0d;
            double dV01MA1b = 0d;
            if(Irpf2010.isBConyuge()) {
                iMotorDecl = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                dV01SA1b = obtenerValorPartida("V01SA1M2410S");
                dV01MA1b = obtenerValorPartida("V01MA1M2410S");
            }
            if(Irpf2010.isBConjunta()) {
                iMotorDecl = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                double dDCDLD1 = 0d;
                double dDCDLD2 = 0d;
                // Requires a positive divisor for calcularDLD and a non-zero SA total; otherwise
                // the intermediate amounts stay zero and only zeros are written.
                if(dGPGRAL + dSUMA452 - dT454 > 0d && ((dV01SA1a + dV01SA1b) != 0d)) {
                    dDED5TM = dTME + dTMA;
                    if(dV01SA1a > 0d) {
                        // Example: TME + TMA = 20 and an SA entry of 5000 give 20/100*5000 = 1000
                        // for that spouse.
                        dDT1 = CalculosRenta.redondea(dDED5TM/100d*dV01SA1a, 2);
                        dLD1 = calcularDLD(dCIGEST, dCIGAUT, dV01MA1a, dGPGRAL, dSUMA452, dT454);
                        // Each spouse contributes the smaller of its amount and its share limit
                        // from calcularDLD.
                        dDCDLD1 = calcularCalculo(dDT1, dLD1);
                    }
                    if(dV01SA1b > 0d) {
                        dDT2 = CalculosRenta.redondea(dDED5TM/100d*dV01SA1b, 2);
                        dLD2 = calcularDLD(dCIGEST, dCIGAUT, dV01MA1b, dGPGRAL, dSUMA452, dT454);
                        dDCDLD2 = calcularCalculo(dDT2, dLD2);
                    }
                    // Both halves come from the same call, so DED5E always equals DED5A here.
                    dDED5E = calcularDED5(dDCDLD1, dDCDLD2, dCIGEST, dCIGAUT);
                    dDED5A = calcularDED5(dDCDLD1, dDCDLD2, dCIGEST, dCIGAUT);
                }
                // The intermediate figures are written to the unit even when the test failed, so
                // they show as zero.
                iMotorDecl.establecerPartida("TMGOM2410S", "" + dDED5TM);
                iMotorDecl.establecerPartida("DT01M2410S", "" + dDT1);
                iMotorDecl.establecerPartida("LD01M2410S", "" + dLD1);
                iMotorDecl.establecerPartida("DT02M2410S", "" + dDT2);
                iMotorDecl.establecerPartida("LD02M2410S", "" + dLD2);
            }
        }else {
            // Single-filer path: one SA entry, and calcularDED5Conj halves the smaller of that
            // filer's amount and its share limit.
            double dDt = 0d;
            double dDED5TM1 = 0d;
            double dV01SA1M = obtenerValorPartida("V01SA1M2410S");
            if(dGPGRAL + dSUMA452 - dT454 > 0d && dV01SA1M != 0d) {
                double dV01MA1M = obtenerValorPartida("V01MA1M2410S");
                dDED5TM1 = dTME + dTMA;
                dDt = CalculosRenta.redondea(dDED5TM1/100d*dV01SA1M, 2);
                dLD = calcularDLD(dCIGEST, dCIGAUT, dV01MA1M, dGPGRAL, dSUMA452, dT454);
                dDED5E = calcularDED5Conj(dDt, dLD);
                dDED5A = calcularDED5Conj(dDt, dLD);
            }
            // The unit is handled above, so this else only sees Declarante or Conyuge, which write
            // to differently named entries.
            if(dDeclarante.equals(Declarantes.Declarante)) {
                iMotorDecl.establecerPartida("TMGDM2410S", "" + dDED5TM1);
                iMotorDecl.establecerPartida("DTDM2410S", "" + dDt);
                iMotorDecl.establecerPartida("LDDM2410S", "" + dLD);
            }else {
                iMotorDecl.establecerPartida("TMGCM2410S", "" + dDED5TM1);
                iMotorDecl.establecerPartida("DTCM2410S", "" + dDt);
                iMotorDecl.establecerPartida("LDCM2410S", "" + dLD);
            }
        }
        // These writes go to the engine held last: the caller's on the single-filer path, the
        // unit's on the joint path.
        iMotorDecl.establecerPartida("DED5E", "" + dDED5E);
        iMotorDecl.establecerPartida("DED5A", "" + dDED5A);
        iMotorDecl.establecerPartida("DED2010", "" + (dDED5E + dDED5A));
    }
    
    
    /**
     * Runs deduccionesGeneralesDecl for Declarante always, for Conyuge when one exists and for the
     * unit only on a joint return, then restores the caller's filer. It always returns "true".
     */
    public static String deduccionesGenerales() {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        deduccionesPorDecl(Declarantes.Declarante, true);
        deduccionesPorDecl(Declarantes.Conyuge, Irpf2010.isBConyuge());
        deduccionesPorDecl(Declarantes.UnidadFamiliar, Irpf2010.isBConjunta());
        FuncionesRenta.irDeclaracion(dDeclarante);
        return "true";
    }
    
    
    /**
     * Top-level entry. It runs the full chain for the caller's filer and then again for the unit
     * on a joint return; each run restarts from anxA2Limites, so the static totals are rebuilt per
     * filer. deduccionesGenerales then runs for all filers, and the caller's filer is restored
     * before "true" is returned.
     */
    public static String calculosAnxA2(){
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        calculosanxA2PorDecl(dDeclarante, true);
        calculosanxA2PorDecl(Declarantes.UnidadFamiliar, Irpf2010.isBConjunta());
        deduccionesGenerales();
        FuncionesRenta.irDeclaracion(dDeclarante);
        return "true";
    }
    
    /**
     * Reads an entry from the current filer's engine as a double; null or an empty string gives 0.
     * Any other non-numeric text makes Double.parseDouble throw NumberFormatException, which is
     * not caught here.
     */
    private static double obtenerValorPartida(String dPartida) {
        Declarantes dDeclarante = null;
        try{
            dDeclarante = FuncionesRenta.cualDeclaracion();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
        IMotor iMotorDecl = FuncionesRenta.irDeclaracion(dDeclarante);
        double dreturn = 0d;
        if(iMotorDecl.obtenerPartidaString(dPartida) != null && !iMotorDecl.obtenerPartidaString(dPartida).equals(""))
        {
            dreturn = Double.parseDouble("" + iMotorDecl.obtenerPartidaString(dPartida));
        }
        else
        {
            dreturn = 0d;
        }
        return dreturn;
    }
    

    /**
     * Clamps a value to between 0 and 0.03 times the three record sums, rounded to cents.
     * calculaValores must already have filled those sums for the same filer. Example: sums of
     * 10000 give a ceiling of 300, so 450 becomes 300 and -20 becomes 0.
     */
    private static double limitar(double d) {
        return limitarI(limitarS(d, CalculosRenta.redondea(0.03 * (dVALORE4 + dVALORE5 +dVALORF), 2)), 0d);
    }
    
    
    /**
     * Same as limitar with a factor of 0.23: sums of 10000 give a ceiling of 2300.
     */
    private static double limitar2(double d) {
        return limitarI(limitarS(d, CalculosRenta.redondea(0.23 * (dVALORE4 + dVALORE5 +dVALORF), 2)), 0d);
    }
    
    
    /**
     * Returns the smaller of the two values; on a tie the first is returned, with the same result.
     */
    private static double calcularCalculo(double dDT, double dLD) {
        double dreturn = 0d;
        if(dDT > dLD) {
            dreturn = dLD;
        }else {
            dreturn = dDT;
        }
        return dreturn;
    }
    
    
    /**
     * Halves the sum of both spouses' amounts and caps it at half of 0.8*(CIGEST + CIGAUT).
     * Example: 600 and 400 give 500; with CIGEST + CIGAUT = 1000 the cap is 400, so 400 is
     * returned.
     */
    private static double calcularDED5(double dDCDLD1, double dDCDLD2, double dCIGEST, double dCIGAUT) {
        double dreturn = 0d;
        dreturn = CalculosRenta.redondea((dDCDLD1 + dDCDLD2)*0.5, 2);
        if(dreturn > CalculosRenta.redondea(0.8*(dCIGEST+dCIGAUT)*0.5, 2)) {
            dreturn = CalculosRenta.redondea(0.8*(dCIGEST+dCIGAUT)*0.5, 2);
        }
        return dreturn;
    }
    
    
    /**
     * Halves the smaller of the two amounts: 1000 and 800 give 400.
     */
    private static double calcularDED5Conj(double dDt, double dLD) {
        double dreturn = 0d;
        if(dDt > dLD) {
            dreturn = CalculosRenta.redondea(dLD*0.5, 2);
        }else {
            dreturn = CalculosRenta.redondea(dDt*0.5, 2);
        }
        return dreturn;
    }
    
    
    /**
     * Gives a share of 0.8*(CIGEST + CIGAUT) in proportion to dMA over GPGRAL + SUMA452 - T454,
     * capped at the full 0.8 amount. Callers only reach it when that divisor is positive. Example:
     * CIG total 2000, dMA = 3000 and a divisor of 6000 give 1600*0.5 = 800.
     */
    private static double calcularDLD(double dCIGEST, double dCIGAUT, double dMA, double dGPGRAL, double dSUMA452, double dT454) {
        double dreturn = 0d;
        dreturn = CalculosRenta.redondea((0.8*(dCIGEST+dCIGAUT))*dMA/(dGPGRAL+dSUMA452-dT454), 2);
        if(dreturn > CalculosRenta.redondea(0.8*(dCIGEST+dCIGAUT), 2)) {
            dreturn = CalculosRenta.redondea(0.8*(dCIGEST+dCIGAUT), 2);
        }
        return dreturn;
    }
    
    
    /**
     * Switches to the given filer and runs the general deductions there only when the flag is set;
     * it does not restore the previous filer.
     */
    private static void deduccionesPorDecl(Declarantes dDeclarante, boolean bCondicion) {
        if(bCondicion) {
            FuncionesRenta.irDeclaracion(dDeclarante);
            deduccionesGeneralesDecl();
        }
    }
    
    
    /**
     * Runs the whole chain for one filer in the order its static dependencies require.
     * anxA2Limites must come first, and the M21 chain must come before the M22 chain and before
     * the totals are written.
     */
    private static void calculosanxA2PorDecl(Declarantes dDeclarante, boolean bCondicion) {
        if(bCondicion) {
            FuncionesRenta.irDeclaracion(dDeclarante);
            anxA2Limites();
            anxA2CalculosPendientesAnteriores();
            anxA2CalculosPendientes2010();
            anxA2Deducciones();
            anxA2Canarias();
        }
    }
    
    
    /**
     * Caps a value from above, returning the smaller of value and limit.
     */
    private static double limitarS(double dValor, double dLimite) {
        double dreturn = dValor;
        if(dreturn > dLimite) {
            dreturn = dLimite;
        }
        return dreturn;
    }
    
    
    /**
     * Floors a value from below, returning the larger of value and limit.
     */
    private static double limitarI(double dValor, double dLimite) {
        double dreturn = dValor;
        if(dreturn < dLimite) {
            dreturn = dLimite;
        }
        return dreturn;
    }
    
    
    /**
     * Writes three entries named prefix plus S, A and P. Values become strings by Java double
     * concatenation, so 1500 is written as "1500.0".
     */
    private static void establecerPartidas(IMotor iMotorDecl, String dPartida, double dValor0, double dValor1, double dValor2) {

        iMotorDecl.establecerPartida(dPartida + "S", "" + dValor0);
        iMotorDecl.establecerPartida(dPartida + "A", "" + dValor1);
        iMotorDecl.establecerPartida(dPartida + "P", "" + dValor2);
    }
    
    
    /**
     * Has a side effect on the static dLIMITE, which is floored at 0 and capped by dCUOTA before
     * it caps the value. Later code that reads dLIMITE sees the adjusted figure.
     */
    private static double limitar3(double d) {
        double dReturn = d;
        dLIMITE = limitarI(dLIMITE, 0d);
        dLIMITE = limitarS(dLIMITE, dCUOTA);
        dReturn = limitarS(dReturn, dLIMITE);
        return dReturn;
    }
    
    
    /**
     * Consumes an applied amount from the quota and the M21 group cap, then keeps the cap within
     * the new quota. Example: quota 1000, cap 900 and 300 applied give quota 700 and cap 600.
     */
    private static void limiteGYCuota(double d) {
        dCUOTA = dCUOTA - d;
        dLIMITEG = dLIMITEG - d;
        dLIMITEG = limitarS(dLIMITEG, dCUOTA);
    }
    
    
    /**
     * Resets and refills the three record sums for the given engine. calcularVALORF adds to
     * dVALORF rather than assigning it, so the reset before that call is required.
     */
    private static void calculaValores(IMotor iMotorDecl) {
        dVALORF = 0d;
        calcularVALORF(iMotorDecl);
        dVALORE4 = 0d;
        dVALORE4 = calcularValorE(iMotorDecl, "E2REGESTOBJ/DATO", "E4AL");
        dVALORE5 = 0d;
        dVALORE5 = calcularValorE(iMotorDecl, "E3REGESTAGR/DATO", "E5AK");
    }
    
    
    /**
     * Sums an entry over Declarante and, when present, Conyuge. It leaves the engine on the last
     * spouse visited, so callers must switch back afterwards.
     */
    private static double calcularPartidaConjunta(String dPartida){
        Declarantes dDeclarante = Declarantes.Declarante;
        FuncionesRenta.irDeclaracion(dDeclarante);
        double dReturn = obtenerValorPartida(dPartida);
        if(Irpf2010.isBConyuge()) {
            dDeclarante = Declarantes.Conyuge;
            FuncionesRenta.irDeclaracion(dDeclarante);
            dReturn = dReturn +  obtenerValorPartida(dPartida);
        }
        return dReturn;
    }
    
    
    /**
     * Adds F1EH over the records of FREATRENTAS/DATO whose VALOBJ is "true" in any letter case,
     * then puts the cursor back where it was. The loop stops once a pass leaves the position
     * unchanged, which happens when the position equals the recordCount value. Example: positions
     * 1 to 3 with a count of 3 visit 1, 2 and 3. If moveFirst returns 0, nothing is read.
     */
    private static void calcularVALORF(IMotor iMotorDecl) {
        long lIni = iMotorDecl.getPosicion("FREATRENTAS/DATO");
        long lRecord = iMotorDecl.moveFirst("FREATRENTAS/DATO");
        long lLast = iMotorDecl.recordCount("FREATRENTAS/DATO");
        long lRecord2 = 0;
        for(long lIt = lRecord; lIt != lRecord2; lIt = lRecord) {
            String sValobj = iMotorDecl.obtenerPartidaString("VALOBJ");
            if(sValobj != null && !sValobj.equals("") && sValobj.equalsIgnoreCase("true")) {
                // F1EH is read through obtenerValorPartida, which re-fetches the current filer's
                // engine, so the value comes from the record the cursor is on.
                dVALORF += obtenerValorPartida("F1EH");
            }
            lRecord2 = lRecord;
            if(lRecord != lLast) {
                lRecord = iMotorDecl.moveNext("FREATRENTAS/DATO");
            }
        }
        // Restoring the saved position keeps other reads of this vector on the record they expect.
        iMotorDecl.move("FREATRENTAS/DATO", lIni);
    }
    
    
    /**
     * Same record walk as calcularVALORF, but it sums the given entry over every visited record of
     * the given vector, with no filter, and returns the total after restoring the cursor.
     */
    private static double calcularValorE(IMotor iMotorDecl, String dVector, String dPartida) {
        double dreturn = 0d;
        long lIni = iMotorDecl.getPosicion(dVector);
        long lRecord = iMotorDecl.moveFirst(dVector);
        long lLast = iMotorDecl.recordCount(dVector);
        long lRecord2 = 0;
        for(long lIt = lRecord; lIt != lRecord2; lIt = lRecord) {
            dreturn += obtenerValorPartida(dPartida);
            lRecord2 = lRecord;
            if(lRecord != lLast) {
                lRecord = iMotorDecl.moveNext(dVector);
            }
        }
        iMotorDecl.move(dVector, lIni);
        return dreturn;
    }
    
    
}
