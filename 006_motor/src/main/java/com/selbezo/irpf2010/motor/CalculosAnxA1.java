/*
 * Computes annex deduction figures of an income tax return kept in a rules engine: housing,
 * compensation for a lost benefit, cultural goods, donations, rent, improvement works, a company
 * savings account and Ceuta/Melilla quotas. Each entry point finds the active return, computes
 * from its entries and writes the results back. In a joint return it then adds the other spouse's
 * inputs, repeats the calculation in the family-unit return and switches back. Static fields carry
 * state between calls; calculosPrevios, adquisicion and adecuacion set them. Reads always use
 * whichever return is active, so the order of switches and reads decides whose figures count.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Holds only static methods and static state, and the private constructor keeps it from being
 * instantiated. Because the fields are shared, what one call leaves behind becomes input to later
 * calls.
 */
public final class CalculosAnxA1 {

  private CalculosAnxA1()
  {
  }

  // Bienes de interés cultural
  public static String calculaAnxA1BienesInteresCultural()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      // Finds the active return, which is used both to pick the branch below and to switch back at
      // the end. An exception from the lookup is logged and not rethrown.
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    // Switching hands back the engine positioned on that return, and the writes below go through
    // it.
    motor = FuncionesRenta.irDeclaracion(declarante);
    
    // Only the declarant's and spouse's returns compute cultural goods. From any other return the
    // method changes nothing and still returns "true".
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))  
    { 
      //OBTENGO LOS VALORES PARA REALIZAR EL CALCULO
      double dMdicDecla = obtenerValorPartida("VAL31MDIC");
      // The running total starts with this spouse's amount so the other spouse's can be added for
      // the family-unit figure.
      double dSumaMdic = dMdicDecla;
      // Clause 1 is the general plus savings taxable base of the active return.
      double dClusula1 = obtenerValorPartida("BLGRAL") + obtenerValorPartida("BLAHOJ");
      // The cap is 10% of that base, rounded to cents and floored at zero, so a negative base
      // gives a cap of 0.
      double dClusula3 = limitarI(CalculosRenta.redondea(0.1 * dClusula1, 2), 0.0);
      final double D_CLAUSULA5 = 0.15;
      // Worked case: 3,000 declared against a base of 20,000 gives a cap of 2,000. MDIC is then
      // 2,000, T797 is 15% of it (300), and DED2E and DED2A are 150 each.
      double dMDIC = limitarS(dMdicDecla, dClusula3);
      double dT797 = CalculosRenta.redondea(D_CLAUSULA5 * dMDIC, 2);
      // The total is split into two halves, and each half is rounded to cents separately.
      double dDED2E = CalculosRenta.redondea(0.5 * dT797, 2);
      double dDED2A = CalculosRenta.redondea(0.5 * dT797, 2);

      //ACTUALIZO LOS VALORES
      motor.establecerPartida("MDIC", dMDIC+ ""); //Bienes declarante
      motor.establecerPartida("T797", dT797+ ""); 
      motor.establecerPartida("DED2E", dDED2E+ ""); 
      motor.establecerPartida("DED2A", dDED2A+ ""); 
             
      // In a joint return the same formulas run again in the family-unit return, using both
      // spouses' amounts and the family unit's own base.
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {
          // cambiarDeclarante leaves the other spouse's return active, so the read that follows
          // returns that spouse's VAL31MDIC.
          cambiarDeclarante(declarante);
          dSumaMdic = dSumaMdic + obtenerValorPartida("VAL31MDIC");
        }
        // After this switch BLGRAL and BLAHOJ are read from the family-unit return, and the writes
        // below land there too.
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);          
        
        dClusula1 = obtenerValorPartida("BLGRAL") + obtenerValorPartida("BLAHOJ");   
        dClusula3 = limitarI(CalculosRenta.redondea(0.1 * dClusula1, 2), 0.0);
        dMDIC = limitarS(dSumaMdic, dClusula3);
        dT797 = CalculosRenta.redondea(D_CLAUSULA5 * dMDIC, 2);
        dDED2E = CalculosRenta.redondea(0.5 * dT797, 2);
        dDED2A = CalculosRenta.redondea(0.5 * dT797, 2);
        
        motor.establecerPartida("MDIC", dMDIC+ "");
        motor.establecerPartida("T797", dT797+ ""); 
        motor.establecerPartida("DED2E", dDED2E+ ""); 
        motor.establecerPartida("DED2A", dDED2A+ ""); 
      }
      // Puts the engine back on the return that was active on entry, which later calls rely on.
      FuncionesRenta.irDeclaracion(declarante);
    }
        
    return "true";
  }
  // FIN Bienes Interes Cultural  
  
  // Donativos 15%
  public static String calculaAnxA1Donativos15()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    motor = FuncionesRenta.irDeclaracion(declarante);
    
    // As with cultural goods, only the declarant's and spouse's returns compute anything here.
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))  
    { 
      //OBTENGO LOS VALORES PARA REALIZAR EL CALCULO
      double dMicdiDecla = obtenerValorPartida("VAL31MICD1");
      double dSumaMicd = dMicdiDecla;
      
      double dClusula1 = obtenerValorPartida("BLGRAL") + obtenerValorPartida("BLAHOJ");
      // The cap is 15% of the base, for example 3,000 for a base of 20,000.
      double dClusula2 = CalculosRenta.redondea(0.15 * dClusula1, 2); 
      // The amount is capped from above and then floored at zero. A negative entry yields 0, and
      // 4,000 against a 3,000 cap yields 3,000.
      double dMICD1 = limitarI(limitarS(dMicdiDecla, dClusula2), 0.0);
              
      final double D_CLAUSULA9 = 0.30;        
      // The rate is 30% of the capped amount, so 1,000 gives a T795 of 300.
      double dT795 = CalculosRenta.redondea(D_CLAUSULA9 * dMICD1, 2);
              
      motor.establecerPartida("MICD1", dMICD1 + ""); 
      motor.establecerPartida("T795", dT795 + ""); 

      // T796 as it now stands in this return, written by calculaAnxA1Donativos10, is added so that
      // DED3E and DED3A cover both donation types.
      double dSumaR797 = obtenerValorPartida("T796");
      double dSumtatBMR_U = dT795 + dSumaR797;
      // Worked case: a T795 of 300 plus a T796 of 200 gives 500, so DED3E and DED3A are 250 each.
      double dDED3E = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
      double dDED3A = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
              
      motor.establecerPartida("DED3E", dDED3E+ "");
      motor.establecerPartida("DED3A", dDED3A+ "");
              
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {     
          cambiarDeclarante(declarante);
          dSumaMicd = dSumaMicd + obtenerValorPartida("VAL31MICD1");
        }
        // The family unit repeats the cap and the rate with the summed amounts, then adds its own
        // stored T796.
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
               
        dClusula1 = obtenerValorPartida("BLGRAL") + obtenerValorPartida("BLAHOJ");                
        dClusula2 = CalculosRenta.redondea(0.15 * dClusula1, 2);           
        dMICD1 = limitarI(limitarS(dSumaMicd, dClusula2), 0.0);
        dT795 = CalculosRenta.redondea(D_CLAUSULA9 * dMICD1, 2);
               
        motor.establecerPartida("MICD1", dMICD1+ "" );
        motor.establecerPartida("T795", dT795 + "");
               
        dSumaR797 = obtenerValorPartida("T796");
        dSumtatBMR_U = dT795 + dSumaR797;
        dDED3E = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
        dDED3A = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
              
        motor.establecerPartida("DED3E", dDED3E+ "");
        motor.establecerPartida("DED3A", dDED3A+ "");
      } 
      FuncionesRenta.irDeclaracion(declarante);
    }

    return "true";
  }
  // Fin Donativos15
  
  // Donativos 10
  public static String calculaAnxA1Donativos10()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }

    motor = FuncionesRenta.irDeclaracion(declarante);

    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))  
    {       
      //OBTENGO LOS VALORES PARA REALIZAR EL CÁLCULO     
      double dIMP1MDCD = obtenerValorPartida("IMP1MDCD");
      // The second amount only uses whatever part of the shared limit the first amount leaves.
      double dRET1MDCD = obtenerValorPartida("RET1MDCD");
      double dSumaIMP = dIMP1MDCD;
      double dSumaRET = dRET1MDCD;
      
      double dClusula1 = obtenerValorPartida("BLGRAL") +  obtenerValorPartida("BLAHOJ");
      // The limit is 10% of the base less MICD1 as stored in this return, floored at zero. A base
      // of 20,000 with MICD1 at 1,000 gives 1,000.
      double dClusula2 = limitarI(CalculosRenta.redondea(0.1 * dClusula1 - obtenerValorPartida("MICD1"), 2), 0.0);
      // IMP1MDCD takes the limit first and earns 25%.
      double dClusula6 = limitarS(dIMP1MDCD, dClusula2);
              
      final double D_CLAUSULA8 = 0.25;        
      double dT796 = CalculosRenta.redondea(D_CLAUSULA8 * dClusula6, 2);
      
      // El resto del límite se aplica al segundo importe
      double dClusula11 = limitarS(dRET1MDCD, limitarI(dClusula2 - dClusula6, 0.0));
      final double D_CLAUSULA11 = 0.10;
      double dClusula12 = CalculosRenta.redondea(D_CLAUSULA11 * dClusula11, 2);       
      
      // Worked case with a limit of 1,000, IMP1MDCD of 600 and RET1MDCD of 800: the 600 earns 150,
      // and the remaining 400 of RET1MDCD earns 40. MDCD is then 1,000 and T796 is 190.
      double dMDCD = dClusula11 + dClusula6;
      dT796 = dT796 + dClusula12;
   
      //ACTUALIZO LOS VALORES      
      motor.establecerPartida("MDCD", dMDCD+ ""); 
      motor.establecerPartida("T796", dT796+ "");
      // T795 as stored in this return is added. These are the same DED3E and DED3A entries that
      // calculaAnxA1Donativos15 writes, so whichever of the two runs last sets them.
      double dSumtatP795 = obtenerValorPartida("T795");
      double dSumtatBMR_U = dSumtatP795 + dT796;
      double dDED5E = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
      double dDED5A = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
      motor.establecerPartida("DED3E", dDED5E+ "");
      motor.establecerPartida("DED3A", dDED5A+ "");
      
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {
          cambiarDeclarante(declarante);
          // Both inputs are summed across the spouses before the shared limit is applied again.
          dSumaIMP = dSumaIMP + obtenerValorPartida("IMP1MDCD");
          dSumaRET = dSumaRET + obtenerValorPartida("RET1MDCD");
        }
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        dClusula1 = obtenerValorPartida("BLGRAL") + obtenerValorPartida("BLAHOJ");
        // MICD1 here is the family unit's stored value, because the engine is on the family-unit
        // return.
        dClusula2 = limitarI(CalculosRenta.redondea(0.1 * dClusula1 - obtenerValorPartida("MICD1"), 2), 0.0);
        dClusula6 = limitarS(dSumaIMP, dClusula2);
        dT796 = CalculosRenta.redondea(D_CLAUSULA8 * dClusula6, 2);

        dClusula11 = limitarS(dSumaRET, limitarI(dClusula2 - dClusula6, 0.0));
        dClusula12 = CalculosRenta.redondea(D_CLAUSULA11 * dClusula11, 2);
        
        dMDCD = dClusula11 + dClusula6;
        dT796 = dT796 + dClusula12;
      
        motor.establecerPartida("MDCD", dMDCD+ ""); 
        motor.establecerPartida("T796", dT796+ "");
        dSumtatP795 = obtenerValorPartida("T795");
        dSumtatBMR_U = dSumtatP795 + dT796;
        dDED5E = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
        dDED5A = CalculosRenta.redondea(0.5 * dSumtatBMR_U, 2);
        motor.establecerPartida("DED3E", dDED5E+ "");
        motor.establecerPartida("DED3A", dDED5A+ "");
      }
      
      FuncionesRenta.irDeclaracion(declarante);
    }
    return "true";
  } //Fin Donativos10
  
  /**
   * These getters return the condition flags left by the last run of calculosPrevios; before any
   * run they are false.
   */
  public static boolean getbCondicionD()
  {
    return CalculosAnxA1.bCondicionD;
  }

  public static boolean getbCondicionC()
  {
    return CalculosAnxA1.bCondicionC;
  }

  public static boolean getbCondicionO()
  {
    return CalculosAnxA1.bCondicionO;
  }

/** Deducciones de vivienda individuales y de la unidad familiar (O) **/
private static double ddADQE;
/**
 * Each housing deduction has an individual copy and a copy ending in O for the family unit.
 * adquisicion and adecuacion fill one set or the other according to the active return, and
 * calculaAnxA1ViviendaHabitual resets and sums them.
 */
private static double ddADQEO;
private static double ddCONSE;
private static double ddCONSEO;
private static double ddCVE;
private static double ddCVEO;
private static double ddDISE;
private static double ddDISEO;
private static double ddADQA;
private static double ddADQAO;
private static double ddCONSA;
private static double ddCONSAO;
private static double ddCVA;
private static double ddCVAO;
private static double ddDISA;
private static double ddDISAO;

/** Almacena la edad de D **/
private static int edadD;

/** Almacena la edad de C**/
private static int edadC;

/** Almacena la edad de H1**/
private static int edadH1;

/** Almacena la edad de H2**/
private static int edadH2;

/** Almacena la minusvalía de D **/
private static int minusD;

/** Almacena la minusvalía de C **/
private static int minusC;

/** Almacena el código de la C.C.A.A. asociada a D **/
private static int iCCAAD;

/** Almacena el código de la C.C.A.A. asociada a C**/
private static int iCCAAC;

/** Almacena el código de la C.C.A.A. asociada a O.**/
private static int iCCAAO;

/** Almacena el Número de hijos**/
private static int iNumHijos;

/** Almacena condicion de D **/
private static boolean bCondicionD;

/**Almacena condicion de C **/
private static boolean bCondicionC;

/**Almacena condicion de O **/
private static boolean bCondicionO;

/**
 * Investment totals (VHADQ + VHCONS + VHCV) of the declarant and the spouse, set by
 * calculosPrevios. The spouse's total is assigned only when a spouse exists. calcularTITU reads
 * both to decide who invested.
 */
private static double ddINVERD;
private static double ddINVERC;

/**
 * MURC1 text of the declarant and the spouse, compared against "true" and "false" by the
 * condicionCond*MUR checks.
 */
private static String ddMURCD;
private static String ddMURCC;

/**Indica si existe un VFA válido para guardarlo en VIVFA**/
private static boolean bExiste;

/**
 * Promoter payment and NIF chosen for the family unit. calculaAnxA1Adicionales seeds them from the
 * active return, and escribirPagosPromotor merges in the other spouse's.
 */
private static double dPAGOSO;
private static String sNIF;
/** Almacena el mayor importe de alquiler pagado por NIF */
private static double dIMPC;
/** Almacena el NIF asociado a dIMPC*/
private static String sNIFC;
/** Almacena el segundo mayor importe de alquiler pagado por NIF */
private static double dIMPC2;
/** Almacena el NIF asociado a dIMPC2*/
private static String sNIFC2;

/**
* Criterios Previos
*/
public static void calculosPrevios()
{
  // Every counter is reset first. iNumHijos in particular is only ever incremented, so without
  // this reset repeated runs would keep adding children.
  edadD=0;
  edadC=0;
  edadH1=0;
  edadH2=0;
  minusD=0;
  minusC=0;
  iCCAAD=0;
  iCCAAC=0;
  iCCAAO=0;
  iNumHijos=0;

  IMotor motor = Aplicacion.getMotorReglas();

  Declarantes declarante = null;
  try
  {
    declarante = FuncionesRenta.cualDeclaracion();
  }
  catch (Exception ex)
  {
    AEATLogger.getLogger().fatal(ex);
  }

  // Ages, disability codes and community codes are read from the return that was active on entry.
  motor = FuncionesRenta.irDeclaracion(declarante);

  // Declarante
  edadD = obtenerValorPartidaInt("EDADD");
  // Empty entries read as 0, so a missing age counts as under 18 and under 33 in the checks below.
  minusD = obtenerValorPartidaInt("DPGMIN_D");

  // Cónyuge
  edadC = obtenerValorPartidaInt("EDADC");
  minusC = obtenerValorPartidaInt("DPGMIN_C");
              
  // Hijo 1            
  edadH1 = obtenerValorPartidaInt("EDADH1");

  // Hijo 2            
  edadH2 = obtenerValorPartidaInt("EDADH2");

  // CAOC is the family unit's community code, used later for the joint figures.
  iCCAAD = obtenerValorPartidaInt("CAC_D");            
  iCCAAC = obtenerValorPartidaInt("CAC_C");            
  iCCAAO = obtenerValorPartidaInt("CAOC");            

  // Contador de descendientes
  if (Irpf2010.isBHijo1())
  {
    // Each child present gets counted through condicionNumHijos with its own entry names.
    condicionNumHijos(motor, edadH1, "FNAC_H1", "FALLDLGNOMH_H1", "OTRS_H1");
  }

  if (Irpf2010.isBHijo2())
  {
    condicionNumHijos(motor, edadH2, "FNAC_H2", "FALLDLGNOMH_H2", "OTRS_H2");
  }

  // Resto de descendientes: se recorre hasta que el registro deja de avanzar
  long nAnterior = 0;
  // The loop processes the current DESCENDIENTES/HIJO record and moves on until a pass leaves the
  // position unchanged. With positions 1 to 3 and a count of 3, it handles 1, 2 and 3 and stops.
  // If moveFirst returns 0, the body never runs.
  long nActual = motor.moveFirst("DESCENDIENTES/HIJO");
  long nUltimo = motor.recordCount("DESCENDIENTES/HIJO");
  while (nAnterior != nActual)
  {
    condicionNumHijos(motor, obtenerValorPartidaInt("EDADH"), "FNAC", "FALLDLG", "OTRS");
    nAnterior = nActual;
    // Advancing stops at the last position, so nAnterior catches up with nActual and the loop
    // ends.
    if (nActual != nUltimo)
    {
      nActual = motor.moveNext("DESCENDIENTES/HIJO");
    }
  }

  // Cálculos
  motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);

  // From here on the declarant's figures are read, whatever return was active on entry.
  bCondicionD = false;

  double dBIGRALH = obtenerValorPartida("BIGRALH");
  double dBIAHOH = obtenerValorPartida("BIAHOH");
  double dMPERFA = obtenerValorPartida("MPERFA");
  // The net base is the two bases minus MPERFA, floored at zero, unless the bases sum below zero.
  // For example, 20,000 + 1,000 - 2,000 gives 19,000.
  double dBASE = calcularCalculo(dBIGRALH, dBIAHOH, dMPERFA);

  //Inversion VIV H
  double dInverD = 0.0 + obtenerValorPartida("VHADQ") + obtenerValorPartida("VHCONS") + obtenerValorPartida("VHCV");
  // ddINVERD keeps this total for calcularTITU when compensacion runs.
  ddINVERD = dInverD;

  String sCAT1 = motor.obtenerPartidaString("CAT1");
  String sDECFAL = motor.obtenerPartidaString("DECFAL");

  // The declarant qualifies in any of four cases: under 33 with a net base of at most 30,000; CAT1
  // set to "true"; disability code 3; or counted children with an empty DECFAL.
  bCondicionD = condicionCond(edadD, dBIGRALH, dBIAHOH, dMPERFA, sCAT1, minusD, sDECFAL);
  ddMURCD = motor.obtenerPartidaString("MURC1");

  // Defaults for a return with no spouse: CAT1 "false", no investment and a zero base, so the
  // spouse checks below fail.
  String sCAT1_C = "false";
  double dInverC = 0.0;
  double dBASE_C = 0.0;
  bCondicionC = false;
  if (Irpf2010.isBConyuge())
  {
    motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
    double dBIGRALH_C = obtenerValorPartida("BIGRALH");
    double dBIAHOH_C = obtenerValorPartida("BIAHOH");
    double dMPERFA_C = obtenerValorPartida("MPERFA");
    dBASE_C = calcularCalculo(dBIGRALH_C, dBIAHOH_C, dMPERFA_C);
    //Inversion VIV H
    dInverC = dInverC + obtenerValorPartida("VHADQ") + obtenerValorPartida("VHCONS") + obtenerValorPartida("VHCV");

    sCAT1_C = motor.obtenerPartidaString("CAT1"); 
    // The spouse passes an empty DECFAL, so the children clause depends only on iNumHijos.
    bCondicionC = condicionCond(edadC, dBIGRALH_C, dBIAHOH_C, dMPERFA_C, sCAT1_C, minusC, "");
    ddINVERC = dInverC;
    ddMURCC = motor.obtenerPartidaString("MURC1");
  }

  bCondicionO = false;
  if (Irpf2010.isBConjunta())
  {
    // B1 and B2 hold when that spouse invested and has CAT1 "true", disability code 3 or counted
    // children. B3 holds when only the declarant invested, is under 33 and has a net base of at
    // most 30,000; B4 is the same test for the spouse.
    boolean B1 = condicionCondD(dInverD, sCAT1);
    boolean B2 = condicionCondC(dInverC, sCAT1_C);
    boolean B3 = condicionCondDC(dInverD, dInverC, dBASE);
    boolean B4 = condicionCondCD(dInverD, dInverC, dBASE_C);
    boolean B5 = condicionCondMayor0(dInverD, dInverC);
    // B5 means both spouses invested, and B6 means either spouse is under 33 with a net base of at
    // most 30,000. condicionTodas accepts any of B1 to B4 on its own, but B5 only together with B6
    // and combined net bases of at most 60,000.
    boolean B6 = condicionCondCalculo(dBASE, dBASE_C);

    //Todas las condiciones de la unidad familiar
    bCondicionO = condicionTodas(B1, B2, B3, B4, B5, B6, dBASE, dBASE_C);
  }

  // Restores the return that was active on entry, since the reads above switched between returns.
  FuncionesRenta.irDeclaracion(declarante);
} //Fin calculosPrevios


 public static String calculaAnxA1Adquisicion()
 {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
                
    motor = FuncionesRenta.irDeclaracion(declarante);
    
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))  
    { 
      //VAL31=BASE1+BASE2
      double dVHADQ = 0.0 + obtenerValorPartida("BASE1") + obtenerValorPartida("BASE2");
      // Running totals start with this spouse's figures for the family-unit recomputation.
      double dSumaVHADQ = dVHADQ;
      double dVHCONS = obtenerValorPartida("CON1");
      double dSumaVHCONS = dVHCONS;
      double dVHCV = obtenerValorPartida("CCV1");
      double dSumaVHCV = dVHCV;

      // Amounts are rounded to cents before adquisicion applies its caps.
      double dVHADQaux = CalculosRenta.redondea(dVHADQ, 2);
      double dVHCONSaux = CalculosRenta.redondea(dVHCONS, 2);
      double dVHCVaux = CalculosRenta.redondea(dVHCV, 2);

      // Comunidad autónoma y condición del contribuyente
      int iMURAD;
      boolean bMinD;
      // With a spouse, the community code and condition flag belong to whichever of the two
      // returns is active. Without a spouse, the declarant's are used.
      if(Irpf2010.isBConyuge())
      {
        if(declarante.equals(Declarantes.Declarante))
        {
          iMURAD = iCCAAD;
          bMinD = bCondicionD;
        }
        else
        {
          iMURAD = iCCAAC;
          bMinD = bCondicionC;
        }
      }
      else
      {
        iMURAD = iCCAAD;
        bMinD = bCondicionD;               
      }
             
      // Writes the individual figures into the active return and stores them in the individual
      // fields.
      adquisicion(motor, iMURAD, dVHADQaux, dVHCONSaux, dVHCVaux, bMinD);
    
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {
          cambiarDeclarante(declarante);
          // Both spouses' inputs are added before the joint cap of 9,015 is applied again.
          dSumaVHADQ = dSumaVHADQ + obtenerValorPartida("BASE1") + obtenerValorPartida("BASE2");
          dSumaVHCONS = dSumaVHCONS + obtenerValorPartida("CON1"); 
          dSumaVHCV = dSumaVHCV + obtenerValorPartida("CCV1");  
        } 
        dVHADQaux = CalculosRenta.redondea(dSumaVHADQ, 2);        
        dVHCONSaux = CalculosRenta.redondea(dSumaVHCONS, 2);         
        dVHCVaux = CalculosRenta.redondea(dSumaVHCV, 2);         
        // The family unit uses CAOC and bCondicionO. The switch happens before the call, so
        // adquisicion sees the family unit active and stores into the O fields.
        adquisicion(FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar), iCCAAO, dVHADQaux, dVHCONSaux, dVHCVaux, bCondicionO);      
      } 
    }   
    FuncionesRenta.irDeclaracion(declarante);      
    return "true";
  }
  // FIN Adquisicion

  // Adquisicion es llamado desde calculaAnxA1Adquisicion
  public static String adquisicion(IMotor motor,int iMURAD,  double dVHADQ, double dVHCONS, double dVHCV, boolean bMinD)
  {
    // Los tres importes comparten un límite conjunto de 9015
    double dVhavit = limitarS(dVHADQ, 9015.0);
    // Construction gets what the acquisition leaves of 9,015, and the last item gets what both
    // leave. Inputs of 6,000, 4,000 and 1,000 become 6,000, 3,015 and 0.
    double dVhavit1 = limitarS(dVHCONS, 9015.0 - dVhavit);
    double dVhavit2 = limitarS(dVHCV, 9015.0 - dVhavit - dVhavit1);

    // The state part is 7.5% of each capped amount, so 6,000 gives an ADQ_E of 450.
    double dPorc = 0.075; 
    double dCVhabE = CalculosRenta.redondea(dPorc * dVhavit, 2);
    double dCVhabE1 = CalculosRenta.redondea(dPorc * dVhavit1, 2);
    double dCVhabE2 = CalculosRenta.redondea(dPorc * dVhavit2, 2);

    // Porcentaje autonómico según la comunidad y la condición
    if (iMURAD == 9)
    {
      // Only community code 9 changes the regional rate: 9% when the condition flag holds, 6%
      // otherwise. With 6,000 that gives an ADQ_A of 540 or 360; every other code keeps 7.5%.
      if (bMinD)
      {
        dPorc = 0.09;  
      }
      else
      {
        dPorc = 0.06;
      }
    } 
    
    double dCVhabA = CalculosRenta.redondea(dPorc * dVhavit, 2);
    double dCVhabA1 = CalculosRenta.redondea(dPorc * dVhavit1, 2);
    double dCVhabA2 = CalculosRenta.redondea(dPorc * dVhavit2, 2);
     
    // The capped amounts overwrite VHADQ, VHCONS and VHCV, which calculosPrevios reads as
    // investment totals on later runs.
    motor.establecerPartida("VHADQ",dVhavit +"");
    motor.establecerPartida("VHCONS",dVhavit1 +"");
    motor.establecerPartida("VHCV",dVhavit2 +""); 
    motor.establecerPartida("ADQ_E",dCVhabE + "");
    motor.establecerPartida("CONS_E", dCVhabE1 + "");
    motor.establecerPartida("CV_E", dCVhabE2 + "");
    motor.establecerPartida("ADQ_A",dCVhabA + "");
    motor.establecerPartida("CONS_A", dCVhabA1 + "");
    motor.establecerPartida("CV_A", dCVhabA2 + "");

    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    // The active return decides which set of fields receives the results, so callers switch to the
    // family unit before asking for joint figures.
    if (declarante.equals(Declarantes.UnidadFamiliar))
    {
      ddADQEO=dCVhabE;
      ddCONSEO=dCVhabE1;
      ddCVEO=dCVhabE2;
      ddADQAO=dCVhabA;
      ddCONSAO=dCVhabA1;
      ddCVAO=dCVhabA2;
    }
    else
    {
      ddADQE=dCVhabE;
      ddCONSE=dCVhabE1;
      ddCVE=dCVhabE2;
      ddADQA=dCVhabA;
      ddCONSA=dCVhabA1;
      ddCVA=dCVhabA2;
    }
    return "true";
  }
  // FIN Adquisicion


  // Datos adicionales de vivienda
  public static String calculaAnxA1Adicionales()
  {
    // Resets the shared values that calculoContador and escribirPagosPromotor read and update.
    bExiste = false;
    dPAGOSO = 0;
    sNIF = "";
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }  
    
    motor = FuncionesRenta.irDeclaracion(declarante);
    
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge)) 
    { 
      // 1er CALCULO: PAGOS AL PROMOTOR
      double dPAGOSPRO = obtenerValorPartida("PAGOS1");
      // The family-unit promoter starts as this spouse's payment and NIF.
      dPAGOSO = dPAGOSPRO;
      sNIF = motor.obtenerPartidaString("NIF1").toString();
              
      //ACTUALIZO LOS VALORES
      motor.establecerPartida("PAGOSPRO", dPAGOSPRO+"");
      motor.establecerPartida("NIFPRO", sNIF);
              
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {
          // cambiarDeclarante makes the other spouse's return active. escribirPagosPromotor then
          // writes that spouse's own PAGOSPRO and NIFPRO and merges the payment into dPAGOSO and
          // sNIF.
          escribirPagosPromotor(cambiarDeclarante(declarante));
        }
               
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);           
        // The family unit receives the merged payment and NIF.
        motor.establecerPartida("PAGOSPRO", dPAGOSO+"");
        motor.establecerPartida("NIFPRO", sNIF);
      }

      // 2o CALCULO VIVIENDAS FAMILIARES
      motor=FuncionesRenta.irDeclaracion(declarante);
               
      // calculoContador writes VIVFA in this return from its two dates and returns how many were
      // filled: 0, 1 or 2.
      String nCASILLA1 =  motor.obtenerPartidaString("VFA1");
      String nCASILLA2 =  motor.obtenerPartidaString("VFA2");      
      int iContadorDias = calculoContador(motor, nCASILLA1, nCASILLA2); 
              
      if (Irpf2010.isBConjunta())
      {
        // When this return has a date, it is compared with the other spouse's choice. Otherwise
        // only the other spouse's dates are considered.
        if (iContadorDias >= 1)
        {
          calcularVIVFACConD(motor, declarante);
          FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        } 
        else
        {
          calcularVIVFACSinD(motor, declarante,nCASILLA1, nCASILLA2);
          FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        } 
      }   
      // FIN 2o CALCULO VIVIENDAS FAMILIARES

      // 3er CALCULO: traspaso de NIF y porcentaje de la vivienda
      motor=FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      // Each return gets VIVNIPH and VIVPORC from its own VNI1 and TPC1, starting with the
      // declarant's whatever return is active.
      String nCASILLA1_P16_CALC = motor.obtenerPartidaString("VNI1");
      // An empty or null TPC1 is read as 0.0 by obtenerValorPartida.
      double nBASE_P16_TOT = obtenerValorPartida("TPC1");
      motor.establecerPartida("VIVNIPH", nCASILLA1_P16_CALC);
      motor.establecerPartida("VIVPORC", nBASE_P16_TOT+ "");
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {
          motor=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
          String nCASILLA1_P16_C = motor.obtenerPartidaString("VNI1");
          double nBASE_P16_C = obtenerValorPartida("TPC1");
          motor.establecerPartida("VIVNIPH", nCASILLA1_P16_C);
          motor.establecerPartida("VIVPORC", nBASE_P16_C+ "");
          motor=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);           
          // Family-unit rules: an empty declarant NIF takes the spouse's data, and equal NIFs or
          // an empty spouse NIF keep the declarant's. Two different filled NIFs clear both
          // entries.
          if("".equalsIgnoreCase(nCASILLA1_P16_CALC)){
            motor.establecerPartida("VIVNIPH", nCASILLA1_P16_C);
            motor.establecerPartida("VIVPORC", nBASE_P16_C+ "");
          }else if(nCASILLA1_P16_CALC.equalsIgnoreCase(nCASILLA1_P16_C)||"".equalsIgnoreCase(nCASILLA1_P16_C)){
            motor.establecerPartida("VIVNIPH", nCASILLA1_P16_CALC);
            motor.establecerPartida("VIVPORC", nBASE_P16_TOT+ "");
          }else{
            motor.establecerPartida("VIVNIPH", "");
            motor.establecerPartida("VIVPORC", "");
          }
        } 
        else
        {
          motor=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
          // Without a spouse, the family unit copies the declarant's values.
          motor.establecerPartida("VIVNIPH", nCASILLA1_P16_CALC);
          motor.establecerPartida("VIVPORC", nBASE_P16_TOT+ "");
        }
      }
    }       
    FuncionesRenta.irDeclaracion(declarante);
    return "true";
  }
  // Fin Datos adicionales


  // Compensación fiscal por pérdida de bonificación
  public static String calculaAnxA1CompensacionFiscal()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
            
    motor = FuncionesRenta.irDeclaracion(declarante);
    // calculosPrevios refreshes the flags, codes, investment totals and MURC1 values that
    // compensacion uses, and leaves the engine on the entry return.
    calculosPrevios(); 
    
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))  
    {
      String finajena1 = motor.obtenerPartidaString("FINAJENA1");
      // BASE1 counts only when FINAJENA1 is "true" and totalDias between VFA1 and the fixed date
      // string is positive. The same test applies to the second home below.
      long nDias1 = FuncionesRenta.totalDias(motor.obtenerPartidaString("VFA1"), "20012006");
      double nReduccion1 = 0;
      if(finajena1.equalsIgnoreCase("true") && nDias1>0)
      { 
        // BASE1 is parsed directly rather than through obtenerValorPartida, so it must hold a
        // number whenever this branch runs; an empty string throws NumberFormatException.
        nReduccion1 = Double.parseDouble(motor.obtenerPartidaString("BASE1"));
      }
    
      String finajena2 = motor.obtenerPartidaString("FINAJENA2");
      long nDias2 = FuncionesRenta.totalDias(motor.obtenerPartidaString("VFA2"), "20012006");
      double nReduccion2 = 0;
      if(finajena2.equalsIgnoreCase("true") && nDias2>0)
      {
        nReduccion2 = Double.parseDouble(motor.obtenerPartidaString("BASE2"));
      }
              
      double dBaseD = nReduccion1 + nReduccion2;
      // dBase starts from this spouse's total and gains the other spouse's for the family unit.
      double dBase = dBaseD; 
      
      int iMURAD;
      boolean bMINDEC;
      if(Irpf2010.isBConyuge())
      {
        if( declarante.equals(Declarantes.Declarante))
        {
          iMURAD = iCCAAD;
          bMINDEC = bCondicionD;
        }
        else
        {
          iMURAD = iCCAAC;
          bMINDEC = bCondicionC;
        }
      }
      else
      {
        iMURAD = iCCAAD;
        bMINDEC = bCondicionD;
      }             
        
      // compensacion writes the individual figures to the active return.
      compensacion(iMURAD, dBaseD, bMINDEC);
        
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge()) 
        {
          motor = cambiarDeclarante(declarante);         
          finajena1 = motor.obtenerPartidaString("FINAJENA1");
          nDias1 = FuncionesRenta.totalDias(motor.obtenerPartidaString("VFA1"), "20012006");
          if(finajena1.equalsIgnoreCase("true") && nDias1>0){
            nReduccion1 = Double.parseDouble(motor.obtenerPartidaString("BASE1"));
          } else {
            nReduccion1 = 0;
          }
                               
          finajena2 = motor.obtenerPartidaString("FINAJENA2");
          nDias2 = FuncionesRenta.totalDias(motor.obtenerPartidaString("VFA2"), "20012006");
          if(finajena2.equalsIgnoreCase("true") && nDias2>0){
            nReduccion2 = Double.parseDouble(motor.obtenerPartidaString("BASE2"));
          } else {
            nReduccion2 = 0;
          }
                               
          // The other spouse's qualifying bases are added to the family total.
          dBase += nReduccion1 + nReduccion2;
        }
        // With the family unit active, compensacion takes its family-unit branch.
        FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);     
        compensacion(iCCAAO, dBase, bCondicionO);
      }
    }       
    FuncionesRenta.irDeclaracion(declarante);
    return "true";
  }
  // FIN Compensación


  public static String compensacion(int iMURAD,  double dBase, boolean bMINDEC)
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
      
    motor = FuncionesRenta.irDeclaracion(declarante);

    double dRenEmpl = dBase;
    double dPorAhorroVivienda = 0.075;
    
    // This branch handles individual returns; the else branch handles the family unit.
    if (!declarante.equals(Declarantes.UnidadFamiliar))
    {
      // The base is capped at 9,015.
      double dBAh = limitarS(dRenEmpl, 9015.0);
      double dT688;
      double dCuotaA;
      // There are two brackets: above 4,507.59 the figure is 450.76 plus 7.5% of the excess, and
      // below it 10%. Since 0.1 × 4,507.59 is 450.76, the brackets meet. A base of 6,000 gives
      // 562.69, and a base of 4,000 gives 400.
      if (dBAh > 4507.59)
      {
        dT688 = CalculosRenta.redondea(450.76 + 0.075 * (dBAh - 4507.59), 2);
        dCuotaA = calcularITA1(motor, iMURAD, dBAh, bMINDEC);
      }
      else
      {
        dT688 = CalculosRenta.redondea(0.1 * dBAh, 2);
        dCuotaA = calcularITA2(motor, iMURAD, dBAh, bMINDEC);
      }
      // The current deduction is 7.5% of the same capped base, 450 for 6,000, so the state
      // compensation is 562.69 - 450 = 112.69.
      double dClausula10 = limitarS(dBase, 9015.0);
      double dImpDeduc = CalculosRenta.redondea(dPorAhorroVivienda * dClausula10, 2);
      double dDeducA = calcularDEDA1(motor, iMURAD, dClausula10, bMINDEC);
      // Each difference is floored at zero before the two are added, so a negative part never
      // reduces the other.
      double dDin = limitarI(dT688 - dImpDeduc, 0.0);
      double dADC = limitarI(dCuotaA - dDeducA, 0.0);
      double dT738 = dDin + dADC;            
      // escribirPartidas writes the D entries for the declarant and the C entries for any other
      // individual return.
      escribirPartidas(motor, declarante, dT738, dDin, dADC);
      motor.establecerPartida("T738", dT738+ "");
    } 
    else
    {              
      // Decides whether the declarant, the spouse or both invested, using the totals that
      // calculosPrevios stored.
      String calcularTITU = calcularTITU();
      double dBAh = limitarS(dBase, 9015.0);
      double dT688 = 0;
      double dCuotaA = 0;
       
      boolean bClausulaCuatroOMur12 = condicionCondOMUR(iMURAD, calcularTITU);
      boolean bClausulaCuatroDMur12 = condicionCondDMUR(iMURAD, calcularTITU, "false");
      boolean bClausulaCuatroCMur12 = condicionCondCMUR(iMURAD, calcularTITU, "false");

      // By operator precedence, the state scale applies to any code other than 9 and 13, and to
      // code 13 when one of these MURC1 checks holds. Code 9 uses the ITA3 and ITA4 scales. Code
      // 13 matching none leaves both figures at 0 unless the override below applies.
      if( iMURAD != 9 && iMURAD != 13 || bClausulaCuatroOMur12 || bClausulaCuatroDMur12 || bClausulaCuatroCMur12 )
      {
        dT688 = calcITEResto(dBAh);
        dCuotaA = calcITAResto(dBAh);
      }
      else if (iMURAD == 9)
      {
        if (dBAh > 4507.59)
        {
          dT688 = CalculosRenta.redondea(450.76 + 0.075 * (dBAh - 4507.59), 2);
          dCuotaA = calcularITA3(dBAh, bMINDEC);
        } 
        else
        {
          dT688 = CalculosRenta.redondea(0.1 * dBAh, 2);
          dCuotaA = calcularITA4(dBAh, bMINDEC);
        }
      }

      boolean bClausulaCuatroYMur12 = condicionCondYMUR(iMURAD,calcularTITU);
      boolean bClausulaCuatroDMur13 = condicionCondDMUR(iMURAD,calcularTITU,"true");
      boolean bClausulaCuatroCMur14 = condicionCondCMUR(iMURAD,calcularTITU,"true");

      // For code 13, when MURC1 is "true" for the investing spouse or for both, the figures switch
      // to the 585.99 / 13% scale.
      if(bClausulaCuatroYMur12 || bClausulaCuatroDMur13 || bClausulaCuatroCMur14)
      {
        dT688 = calcITEMUR(dBAh);
        dCuotaA = calcITAMUR(dBAh);
      }

      double dClausula10 = limitarS(dBase, 9015.0);
      double dImpDeduc = CalculosRenta.redondea(dPorAhorroVivienda * dClausula10, 2);
      // calcularDEDA2 picks the regional rate by the same code and MURC1 rules.
      double dDeducA = calcularDEDA2(iMURAD, dClausula10, bMINDEC, calcularTITU);

      double dDin = limitarI(dT688 - dImpDeduc, 0.0);
      double dADC = limitarI(dCuotaA - dDeducA, 0.0);
      double dT738 = dDin + dADC;
      motor.establecerPartida("T738", dT738+ "");
      // The family unit writes T738 and T738O with the same value.
      motor.establecerPartida("T738O",dT738+ "" );
      motor.establecerPartida("COMPEO", dDin+ "");
      motor.establecerPartida("COMPAO", dADC+ "");
    }
    return "true";
  }
  // Fin compensacion

  // Ceuta y Melilla
  public static String calculaAnxA1CeutaMelilla()
  {
    IMotor motor = Aplicacion.getMotorReglas(); 
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    motor = FuncionesRenta.irDeclaracion(declarante);

    // Incomes come from the active return, and ceutaMel writes into that same return.
    double dRBG1 = obtenerValorPartida("RBG1");
    double dRBE1 = obtenerValorPartida("RBE1");
    ceutaMel(motor, dRBG1, dRBE1);
    if (Irpf2010.isBConjunta())
    {
      // RBG7/RBE7 are entered with RBG1/RBE1 in the active return, so they are read before
      // switching to the family unit.
      double dRBG7 = obtenerValorPartida("RBG7");
      double dRBE7 = obtenerValorPartida("RBE7");
      motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      ceutaMel(motor, dRBG7, dRBE7);
      // The switch back is needed only in the joint case, since nothing else changed the active
      // return.
      FuncionesRenta.irDeclaracion(declarante);
    }

    return "true";
  }
  // FIN Ceuta y Melilla

  // Cuotas de Ceuta y Melilla de todas las declaraciones
  public static String cuotasCeutaMel()
  {
    IMotor motor = Aplicacion.getMotorReglas(); 
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    // The family unit is handled first, then each individual return present, each with its own
    // bases and quotas.
    if (Irpf2010.isBConjunta())
    {
      // RBG7/RBE7 are read from whichever return is active on entry, before switching to the
      // family unit, as in calculaAnxA1CeutaMelilla.
      double dRBG7 = obtenerValorPartida("RBG7");
      double dRBE7 = obtenerValorPartida("RBE7");
      motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      ceutaMel(motor, dRBG7, dRBE7);
    }
    
    // The declarant's return is always processed, whether or not the other returns exist.
    motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    ceutaMel(motor, obtenerValorPartida("RBG1"), obtenerValorPartida("RBE1"));
      
    if (Irpf2010.isBConyuge())
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      ceutaMel(motor, obtenerValorPartida("RBG1"), obtenerValorPartida("RBE1"));
    }

    if (Irpf2010.isBHijo1())
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
      ceutaMel(motor, obtenerValorPartida("RBG1"), obtenerValorPartida("RBE1"));
    }
      
    if (Irpf2010.isBHijo2())
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
      ceutaMel(motor, obtenerValorPartida("RBG1"), obtenerValorPartida("RBE1"));
    }
    
    FuncionesRenta.irDeclaracion(declarante);
    return "true";   
  }
  // FIN Cuotas Ceuta y Melilla

  public static String ceutaMel(IMotor motor, double dRBG, double dRBE)
  {
    // Bases and quotas come from the active return, which must be the one motor points at.
    double dBIGRALH = obtenerValorPartida("BIGRALH");
    double dBIAHOH = obtenerValorPartida("BIAHOH");

    // Parte general: cuota proporcional a las rentas obtenidas
    double dCuotaG = 0.0;
    double dBGESTT;
    // A part counts only when both its base and its income are positive.
    if (!(dBIGRALH <= 0.0) && !(dRBG <= 0.0))
    {
      double dCIGEST = obtenerValorPartida("CIGEST");
      double dCIGAUT = obtenerValorPartida("CIGAUT");
      if (dBIGRALH > 0.0)
      {
        // The quota share matches the income's share of the base. State and regional quotas of
        // 3,000 each, a base of 30,000 and income of 10,000 give 2,000.
        dCuotaG = CalculosRenta.redondea((dCIGEST + dCIGAUT) / dBIGRALH * dRBG, 2);
      }
      // The share can never exceed the full quota of that part.
      dBGESTT = limitarS(dCuotaG, dCIGEST + dCIGAUT);
    }
    else
    {
      dBGESTT = 0.0;
    }

    // Parte del ahorro
    double dCuotaE = 0.0;
    double dBEESTT;
    if (!(dBIAHOH <= 0.0) && !(dRBE <= 0.0))
    {
      double dCIEEST = obtenerValorPartida("CIEEST");
      double dCIEAUT = obtenerValorPartida("CIEAUT");
      if (dBIAHOH > 0.0)
      {
        dCuotaE = CalculosRenta.redondea((dCIEEST + dCIEAUT) / dBIAHOH * dRBE, 2);
      }
      dBEESTT = limitarS(dCuotaE, dCIEEST + dCIEAUT);
    }
    else
    {
      dBEESTT = 0.0;
    }

    // Half of each part is taken: parts of 2,000 and 0 give a T798 of 1,000, and DED7E and DED7A
    // of 500 each.
    double dT798 = CalculosRenta.redondea(0.5 * dBGESTT + 0.5 * dBEESTT, 2);
    motor.establecerPartida("T798", dT798 + "");
    double dDED7E = CalculosRenta.redondea(0.5 * dT798, 2);
    double dDED7A = CalculosRenta.redondea(0.5 * dT798, 2);
    motor.establecerPartida("DED7E", dDED7E + "");
    motor.establecerPartida("DED7A", dDED7A + "");

    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    // The active return picks the suffix of the BG and BE entries; the family unit writes BG0 and
    // BEO.
    if (declarante.equals(Declarantes.UnidadFamiliar))
    {
      motor.establecerPartida("BG0", dBGESTT + "");
      motor.establecerPartida("BEO", dBEESTT + "");
    }
    else if (declarante.equals(Declarantes.Declarante))
    {
      motor.establecerPartida("BGD", dBGESTT + "");
      motor.establecerPartida("BED", dBEESTT + "");
    }
    else if (declarante.equals(Declarantes.Conyuge))
    {
      motor.establecerPartida("BGC", dBGESTT + "");
      motor.establecerPartida("BEC", dBEESTT + "");
    }
    else if (declarante.equals(Declarantes.Hijo1))
    {
      motor.establecerPartida("BG1", dBGESTT + "");
      motor.establecerPartida("BE1", dBEESTT + "");
    }
    else if (declarante.equals(Declarantes.Hijo2))
    {
      motor.establecerPartida("BG2", dBGESTT + "");
      motor.establecerPartida("BE2", dBEESTT + "");
    }
    return "true";
  }


  // Adecuación de la vivienda habitual por discapacidad
  public static String calculaAnxA1Adecuacion()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    motor = FuncionesRenta.irDeclaracion(declarante);

    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))  
    {
      double dVH_DIS = obtenerValorPartida("VAL31VH_DIS");//Importe de obras adecuacion discapacidad
      double dSumVHDIS = dVH_DIS;
      
      int iMURAD;
      // The community code is chosen as in calculaAnxA1Adquisicion: from the active spouse's
      // return, or from the declarant's when there is no spouse.
      if (Irpf2010.isBConyuge())
      {
        if ( declarante.equals(Declarantes.Declarante) )
        {
          iMURAD = iCCAAD;
        }
        else
        {
          iMURAD = iCCAAC;
        }
      }
      else
      {
        iMURAD = iCCAAD;
      }
      
      // Writes the individual results into the active return and stores them in the individual
      // fields.
      adecuacion(motor, iMURAD, dVH_DIS);
             
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {
          // Reads the other spouse's amount, then returns to the entry return before rounding the
          // sum.
          cambiarDeclarante(declarante);
          double dSumaConyuge = dSumVHDIS + obtenerValorPartida("VAL31VH_DIS");
          FuncionesRenta.irDeclaracion(declarante);
          dSumVHDIS = CalculosRenta.redondea(dSumaConyuge, 2);
        } 
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        // With the family unit active, adecuacion stores into the O fields.
        adecuacion(motor, iCCAAO, dSumVHDIS);
      } 
    } 
    FuncionesRenta.irDeclaracion(declarante);

    return "true";
  }
  // FIN ADECUACIÓN

  // Adecuacion es llamado desde calculaAnxA1Adecuacion
  public static String adecuacion(IMotor motor,int iMURAD, double dVHDIS)
  {
    // Works are capped at 12,020. Both parts use 10%, except under community code 9, where the
    // regional part is 12%.
    double dVHDIS_aux = limitarS(dVHDIS, 12020.0);
    // Worked case: 15,000 is capped at 12,020, giving a DIS_E of 1,202 and a DIS_A of 1,202, or
    // 1,442.40 under code 9.
    double dVHDISaux = CalculosRenta.redondea(0.1 * dVHDIS_aux, 2); 
    double dCVhabDisE;
    // Porcentaje autonómico según la comunidad
    if (iMURAD != 9)
    {
      dCVhabDisE = CalculosRenta.redondea(0.1 * dVHDIS_aux, 2);
    }
    else
    {
      dCVhabDisE = CalculosRenta.redondea(0.12 * dVHDIS_aux, 2);
    }
    motor.establecerPartida("VH_DIS", dVHDIS_aux+ "");
    motor.establecerPartida("DIS_E", dVHDISaux+ "");
    motor.establecerPartida("DIS_A", dCVhabDisE+ "");

    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    // As in adquisicion, the active return decides which pair of fields is set.
    if (declarante.equals(Declarantes.UnidadFamiliar))
    {
      ddDISEO = dVHDISaux;
      ddDISAO = dCVhabDisE;
    }
    else
    {
      ddDISE = dVHDISaux;
      ddDISA = dCVhabDisE;
    }
    return "true";
  }
  // FIN Adecuacion


  // Traspaso de datos de cuenta-vivienda
  public static void trasladarDatosCuentaVivienda()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }

    motor = FuncionesRenta.irDeclaracion(declarante);
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))  
    {  
      /********* Cuenta Vivienda *********/
      String sExiste = motor.obtenerPartidaString("F11CCV1");
      String sExisteCC = motor.obtenerPartidaString("C11CCV1");
      // XIBANCCV1 set to "true" selects the IBAN instead of the account code for the entries
      // below.
      boolean existeIBAN = Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true");

      String sExisteIban = motor.obtenerPartidaString("CIBANCCV1");
      // Del IBAN se guardan los últimos 20 caracteres
      String sIbanCorto = sExisteIban;
      // Only the last 20 characters of a longer IBAN go to M2C1 or M2C2, while the full one goes
      // to the COMPLETA entry. A 24-character IBAN loses its first 4.
      if (sIbanCorto != null && sIbanCorto.length() > 20)
      {
        sIbanCorto = sIbanCorto.substring(sIbanCorto.length()-20,sIbanCorto.length());
      }
      
      // Both values are parsed directly, so IMP1CCV1 and CV_E must hold numbers. CV_E is written
      // by adquisicion.
      Double dExisteImpCCV = Double.parseDouble(motor.obtenerPartidaString("IMP1CCV1"));                     
      Double dCV_E = Double.parseDouble(motor.obtenerPartidaString("CV_E"));                     
      // Account data is shown only with a filled F11CCV1, a positive deposit and a positive CV_E
      // deduction. Otherwise this return's entries are cleared.
      if(sExiste != null && !sExiste.equals("") && (dExisteImpCCV > 0) && (dCV_E > 0))
      {  
        if(declarante.equals(Declarantes.Declarante))
        {
          motor.establecerPartida("M2T1", Aplicacion.getmResource().getString("menu.declarante").toUpperCase());
          motor.establecerPartida("M21", sExiste);                
          if(existeIBAN){
            motor.establecerPartida("M2C1", sIbanCorto);        
            motor.establecerPartida("XIBAN", "true");
            motor.establecerPartida("M2C1COMPLETA", sExisteIban);
          }else{
            motor.establecerPartida("M2C1", sExisteCC);
            motor.establecerPartida("XIBAN", "false");
            motor.establecerPartida("M2C1COMPLETA", sExisteCC);
          }
        }
        else if(declarante.equals(Declarantes.Conyuge))
        {
          // The spouse label has the accented O replaced after upper-casing.
          motor.establecerPartida("M2T2", Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"));
          motor.establecerPartida("M24", sExiste);
          if(existeIBAN){
            motor.establecerPartida("M2C2", sIbanCorto);
            motor.establecerPartida("XIBAN", "true");
            motor.establecerPartida("M2C2COMPLETA", sExisteIban);
          }else{
            motor.establecerPartida("M2C2", sExisteCC);
            motor.establecerPartida("XIBAN", "false");
            motor.establecerPartida("M2C2COMPLETA", sExisteCC);
          }
        }
      }
      else
      {
        if(declarante.equals(Declarantes.Declarante))
        {
          motor.establecerPartida("M2T1", "");
          motor.establecerPartida("M21", "");
          motor.establecerPartida("M2C1", "");
          motor.establecerPartida("M2C1COMPLETA", "");
        }
        else if(declarante.equals(Declarantes.Conyuge))
        {
          motor.establecerPartida("M2T2", "");
          motor.establecerPartida("M24", "");
          motor.establecerPartida("M2C2", "");
          motor.establecerPartida("M2C2COMPLETA", "");
        }
        motor.establecerPartida("XIBAN", "false");
      }
    
      if(Irpf2010.isBConjunta())
      {
        boolean existeConyugeIBAN = false; 
        
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar); 
        // The family unit's own CV_E decides whether account data is copied into it.
        Double dCV_EO = Double.valueOf(Double.parseDouble(motor.obtenerPartidaString("CV_E")));
               
        if(dCV_EO > 0)
        {
          // The code switches to each spouse only to read XIBANCCV1, returning to the family unit
          // before writing.
          FuncionesRenta.irDeclaracion(Declarantes.Declarante);
          boolean existeDeclaranteIBAN = Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true");
          FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
          if(Irpf2010.isBConyuge())
          {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            existeConyugeIBAN = Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true");
            motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // FuncionesRenta.obtenerPartidaString reads the named return's entry, so the spouse's
            // account data is copied into the family unit.
            motor.establecerPartida("M2T2", FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M2T2"));
            motor.establecerPartida("M24", FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M24"));
            motor.establecerPartida("M2C2", FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M2C2"));
            motor.establecerPartida("M2C2COMPLETA", FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M2C2COMPLETA"));
          }
                
          motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
          motor.establecerPartida("M2T1", FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M2T1"));
          motor.establecerPartida("M21", FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M21"));
          motor.establecerPartida("M2C1", FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M2C1"));
          motor.establecerPartida("M2C1COMPLETA", FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M2C1COMPLETA"));
              
          // The family XIBAN is "true" when either spouse used an IBAN.
          if(!existeDeclaranteIBAN && !existeConyugeIBAN){
            motor.establecerPartida("XIBAN", "false");
          }else{
            motor.establecerPartida("XIBAN", "true");
          }
        }
        else
        {
          motor.establecerPartida("M2T1", "");
          motor.establecerPartida("M21", "");
          motor.establecerPartida("M2C1", "");
          motor.establecerPartida("M2C1COMPLETA", "");
          motor.establecerPartida("M2T2", "");
          motor.establecerPartida("M24", "");
          motor.establecerPartida("M2C2", "");
          motor.establecerPartida("M2C2COMPLETA", "");
          motor.establecerPartida("XIBAN", "false");
        }
      }
    }
    
    FuncionesRenta.irDeclaracion(declarante);
  }
  // FIN trasladar datos cuenta vivienda

  // Traspasar importe cuenta vivienda
  public static String trasladarImporteCuentaVivienda()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }

    motor = FuncionesRenta.irDeclaracion(declarante);
    // Copies IMP1CCV1 to CCV1 and returns it as text, for example "1500.0"; an empty entry gives
    // "0.0".
    double dCCV = obtenerValorPartida("IMP1CCV1");
    motor.establecerPartida("CCV1",""+dCCV);
    return ""+dCCV;
  }
  // FIN Importe cc v

  // Vivienda habitual
  public static String calculaAnxA1ViviendaHabitual()
  {
    // Clears every stored deduction so that figures from an earlier run, or from a branch not
    // reached now, cannot enter the sums.
    ddADQE = 0.0;
    ddADQEO= 0.0;
    ddCONSE= 0.0;
    ddCONSEO = 0.0;
    ddCVE = 0.0 ;
    ddCVEO = 0.0;
    ddDISE = 0.0;
    ddDISEO = 0.0;

    ddADQA = 0.0;
    ddADQAO= 0.0;
    ddCONSA= 0.0;
    ddCONSAO = 0.0;
    ddCVA = 0.0 ;
    ddCVAO = 0.0;
    ddDISA = 0.0;
    ddDISAO = 0.0;
    
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    
    motor = FuncionesRenta.irDeclaracion(declarante);

    // Order matters here. calculosPrevios sets what adquisicion needs, and adquisicion writes the
    // CV_E that trasladarDatosCuentaVivienda reads. The compensation step then runs
    // calculosPrevios again, after VHADQ, VHCONS and VHCV were overwritten.
    calculosPrevios();
    //Adquisición de vivienda habitual
    calculaAnxA1Adquisicion();
    //Traspaso de datos de cuenta-vivienda
    trasladarDatosCuentaVivienda();
    //Datos adicionales
    calculaAnxA1Adicionales();  
    //Adecuación de vivienda habitual
    calculaAnxA1Adecuacion();
    //Compensacion fiscal por pérdida de bonificación
    calculaAnxA1CompensacionFiscal();   

    //SUMAMOS LAS DEDUCCIONES
    double dCONDD = ddADQE+ddCONSE+ddCVE+ddDISE;
    // For example, an ADQ_E of 450, CONS_E and CV_E of 0 and a DIS_E of 1,202 sum to a DED1E of
    // 1,652.
    double dCONDO = ddADQEO+ddCONSEO+ddCVEO+ddDISEO;
    double dCONDDAA = ddADQA+ddCONSA+ddCVA+ddDISA;
    double dCONDOAA = ddADQAO+ddCONSAO+ddCVAO+ddDISAO;
       
    // Only the declarant's and spouse's returns receive DED1E and DED1A, and the family unit
    // receives them only in a joint return.
    if (declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge)) 
    {
      motor.establecerPartida("DED1E",dCONDD+ "");
      motor.establecerPartida("DED1A",dCONDDAA+ "");
      if (Irpf2010.isBConjunta())
      {
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        motor.establecerPartida("DED1E",dCONDO+ "");
        motor.establecerPartida("DED1A",dCONDOAA+ "");
        FuncionesRenta.irDeclaracion(declarante);
      }
    } 
    
    FuncionesRenta.irDeclaracion(declarante);
    
    return "true";
  }
  // FIN Vivienda habitual

  // Cuenta ahorro empresa
  public static String calculaAnxA1AhorroEmpresa()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }

    motor = FuncionesRenta.irDeclaracion(declarante);
    String sResultado = "";
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))
    {
      String sExiste = motor.obtenerPartidaString("F11CAHOE");
      String sExisteCC = motor.obtenerPartidaString("C11CAHOE");
      double dIMP1CAHOE = obtenerValorPartida("IMP1CAHOE");
      // Account data needs an F11CAHOE and a positive amount. Otherwise the role's M3 or M4
      // entries are cleared.
      if (sExiste != null && !sExiste.equals("") && dIMP1CAHOE > 0)
      {
        if (declarante.equals(Declarantes.Declarante))
        {
          motor.establecerPartida("M3T1", Aplicacion.getmResource().getString("menu.declarante").toUpperCase());
          motor.establecerPartida("M31", sExiste);
          motor.establecerPartida("M3C1", sExisteCC);
        }
        else if (declarante.equals(Declarantes.Conyuge))
        {
          motor.establecerPartida("M4T1", Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"));
          motor.establecerPartida("M41", sExiste);
          motor.establecerPartida("M4C1", sExisteCC);
        }
      }
      else if (declarante.equals(Declarantes.Declarante))
      {
        motor.establecerPartida("M3T1", "");
        motor.establecerPartida("M31", "");
        motor.establecerPartida("M3C1", "");
      }
      else
      {
        motor.establecerPartida("M4T1", "");
        motor.establecerPartida("M41", "");
        motor.establecerPartida("M4C1", "");
      }

      motor = FuncionesRenta.irDeclaracion(declarante);
      double dSumaCAHOE = dIMP1CAHOE;
      // ahorroEmpresa writes T799 and the deductions into this return and returns the capped
      // amount.
      double dCAHOE = ahorroEmpresa(motor, dSumaCAHOE);
      motor.establecerPartida("CAHOE", dCAHOE + "");
      if (Irpf2010.isBConjunta())
      {
        // dImporteO and dSumaCAHOE both end up as this spouse's amount plus the other's. For
        // example, 5,000 + 6,000 = 11,000, which is capped to 9,000 for the family unit.
        double dImporteO = obtenerValorPartida("IMP1CAHOE");
        if (Irpf2010.isBConyuge())
        {
          cambiarDeclarante(declarante);
          dImporteO += obtenerValorPartida("IMP1CAHOE");
          dSumaCAHOE += obtenerValorPartida("IMP1CAHOE");
        }
        motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
        double dCAHOEO = ahorroEmpresa(motor, dSumaCAHOE);
        motor.establecerPartida("CAHOE", dCAHOEO + "");
        // Account data is copied to the family unit only when the combined amount is positive.
        if (dImporteO > 0)
        {
          motor.establecerPartida("M3T1", FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M3T1"));
          motor.establecerPartida("M31", FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M31"));
          motor.establecerPartida("M3C1", FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "M3C1"));
          if (Irpf2010.isBConyuge())
          {
            motor.establecerPartida("M4T1", FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M4T1"));
            motor.establecerPartida("M41", FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M41"));
            motor.establecerPartida("M4C1", FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "M4C1"));
          }
        }
        else
        {
          motor.establecerPartida("M3T1", "");
          motor.establecerPartida("M31", "");
          motor.establecerPartida("M3C1", "");
          motor.establecerPartida("M4T1", "");
          motor.establecerPartida("M41", "");
          motor.establecerPartida("M4C1", "");
        }
      }
      // The returned text is the individual capped amount, or "" from any other return.
      sResultado = "" + dCAHOE;
    }
    FuncionesRenta.irDeclaracion(declarante);
    return sResultado;
  }
  // FIN Cuenta ahorro empresa

  public static double ahorroEmpresa(IMotor motor, double dImporte)
  {
    // The amount is capped at 9,000 and taken at 15%: 10,000 gives a CAHOE of 9,000, a T799 of
    // 1,350, and DED8E and DED8A of 675 each.
    double dCAHOE = limitarS(dImporte, 9000.0);
    double dT799 = CalculosRenta.redondea(0.15 * dCAHOE, 2);
    motor.establecerPartida("T799", dT799 + "");
    double dDED8E = CalculosRenta.redondea(0.5 * dT799, 2);
    double dDED8A = CalculosRenta.redondea(0.5 * dT799, 2);
    motor.establecerPartida("DED8E", dDED8E + "");
    motor.establecerPartida("DED8A", dDED8A + "");
    return dCAHOE;
  }

  // Alquiler de vivienda habitual
  public static String calculaAnxA1Alquiler()
  {
    IMotor motor = Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }

    motor = FuncionesRenta.irDeclaracion(declarante);
    if(declarante.equals(Declarantes.Declarante)  ||  declarante.equals(Declarantes.Conyuge))
    {
      // Both rents of the active return are summed.
      double dIMPAL = 0.0 + obtenerValorPartida("IMP1IMPAL") + obtenerValorPartida("IMP2IMPAL");
      double dSumaIMPAL = dIMPAL;
      alquiler(motor, dIMPAL);
      if (Irpf2010.isBConjunta())
      {
        if (Irpf2010.isBConyuge())
        {
          cambiarDeclarante(declarante);
          dSumaIMPAL = dSumaIMPAL + obtenerValorPartida("IMP1IMPAL") + obtenerValorPartida("IMP2IMPAL");
        }
        // The family unit recomputes with both spouses' rents against its own bases.
        alquiler(FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar), dSumaIMPAL);
      }
    }
    FuncionesRenta.irDeclaracion(declarante);
    return "true";
  }
  // FIN Alquiler

  public static String alquiler(IMotor motor, double dImporte)
  {
    // Bases come from the active return, which must match motor.
    double dIMPAL = calcularIMPAL(obtenerValorPartida("BIGRALH"), obtenerValorPartida("BIAHOH"), dImporte);
    motor.establecerPartida("IMPAL", dIMPAL + "");
    // The deduction is 10.05% of the allowed rent: 6,000 gives a DEDAL of 603, and DED9E and DED9A
    // of 301.50 each.
    double dDEDAL = CalculosRenta.redondea(0.1005 * dIMPAL, 2);
    double dDED9E = CalculosRenta.redondea(0.5 * dDEDAL, 2);
    double dDED9A = CalculosRenta.redondea(0.5 * dDEDAL, 2);
    motor.establecerPartida("DEDAL", dDEDAL + "");
    motor.establecerPartida("DED9E", dDED9E + "");
    motor.establecerPartida("DED9A", dDED9A + "");

    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    // Individual returns list their own two landlords only when a deduction results.
    if (!declarante.equals(Declarantes.UnidadFamiliar))
    {
      if (dDED9E > 0)
      {
        double dIMP1IMPAL = obtenerValorPartida("IMP1IMPAL");
        double dIMP2IMPAL = obtenerValorPartida("IMP2IMPAL");
        motor.establecerPartida("IMPAL1", dIMP1IMPAL + "");
        motor.establecerPartida("IMPAL2", dIMP2IMPAL + "");
        motor.establecerPartida("NIFAL1", motor.obtenerPartidaString("NIF1IMPAL"));
        motor.establecerPartida("NIFAL2", motor.obtenerPartidaString("NIF2IMPAL"));
      }
      else
      {
        motor.establecerPartida("NIFAL1", "");
        motor.establecerPartida("IMPAL1", "");
        motor.establecerPartida("NIFAL2", "");
        motor.establecerPartida("IMPAL2", "");
      }
    }
    else if (dDED9E > 0)
    {
      // In the family unit, the two largest per-NIF totals are rebuilt from scratch.
      dIMPC = 0.0;
      sNIFC = "";
      dIMPC2 = 0.0;
      sNIFC2 = "";
      if (Irpf2010.isBConyuge())
      {
        escribirDatosConjConCony(motor);
      }
      else
      {
        escribirDatosConjSinCony(motor);
      }
      // escribirDatos* leave an individual return active, so the family unit is selected again
      // before writing.
      IMotor motorO = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      motorO.establecerPartida("NIFAL1", sNIFC);
      motorO.establecerPartida("IMPAL1", dIMPC + "");
      motorO.establecerPartida("NIFAL2", sNIFC2);
      motorO.establecerPartida("IMPAL2", dIMPC2 + "");
    }
    else
    {
      motor.establecerPartida("IMPAL1", "");
      motor.establecerPartida("IMPAL2", "");
      motor.establecerPartida("NIFAL1", "");
      motor.establecerPartida("NIFAL2", "");
    }
    return "true";
  }

  // Obras de mejora
  public static String calculaAnxA1Mejoras()
  {
    Aplicacion.getMotorReglas();
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }

    // Runs from either spouse's return or from the family unit, and always computes the declarant
    // first.
    if (declarante.equals(Declarantes.Declarante) || declarante.equals(Declarantes.Conyuge)
        || declarante.equals(Declarantes.UnidadFamiliar))
    {
      IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      String sDECFAL = motor.obtenerPartidaString("DECFAL");
      int iComparaFechas = FuncionesRenta.comparaFechas(sDECFAL, "13042010");
      String sNifD = "";
      String sNifC = "";
      double dBIGRALH = obtenerValorPartida("BIGRALH");
      double dBIAHOH = obtenerValorPartida("BIAHOH");
      // The declarant qualifies when the bases sum below 53,007.20 and, in addition, DECFAL is
      // empty or comparaFechas returns 1 against the fixed date string.
      if (!(sDECFAL != null && !sDECFAL.equals("") && iComparaFechas != 1) && dBIGRALH + dBIAHOH < 53007.2)
      {
        sNifD = mejoras(dBIGRALH, dBIAHOH);
      }
      else
      {
        motor.establecerPartida("BASEOM", "0");
        motor.establecerPartida("DED10E", "0");
        motor.establecerPartida("EXCOM", "0");
        motor.establecerPartida("NIFOM", "");
      }
      if (Irpf2010.isBConyuge())
      {
        IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        double dBIGRALH_C = obtenerValorPartida("BIGRALH");
        double dBIAHOH_C = obtenerValorPartida("BIAHOH");
        // The spouse is tested only on the bases.
        if (dBIGRALH_C + dBIAHOH_C < 53007.2)
        {
          sNifC = mejoras(dBIGRALH_C, dBIAHOH_C);
        }
        else
        {
          motorC.establecerPartida("BASEOM", "0");
          motorC.establecerPartida("DED10E", "0");
          motorC.establecerPartida("EXCOM", "0");
          motorC.establecerPartida("NIFOM", "");
        }
      }
      if (Irpf2010.isBConjunta())
      {
        // mejorasO receives the NIFs returned by mejoras; an empty one means that spouse was not
        // computed.
        mejorasO(FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar), sNifD, sNifC);
      }
      FuncionesRenta.irDeclaracion(declarante);
    }
    return "true";
  }
  // FIN Obras de mejora

  public static String mejoras(double dBIGRALH, double dBIAHOH)
  {
    IMotor motor = Aplicacion.getMotorReglas();
    double dIMP1BASEOM = obtenerValorPartida("IMP1BASEOM");
    // The ownership limit is 12,000 × PORC1 / PORC2, so 50 and 100 give 6,000. When PORC2 is 0,
    // the limit is 0.
    double dPORC1 = obtenerValorPartida("PORC1BASEOM");
    double dPORC2 = obtenerValorPartida("PORC2BASEOM");
    // Límite proporcional al porcentaje de titularidad
    double dLimite = 0.0;
    if (dPORC2 != 0.0)
    {
      dLimite = CalculosRenta.redondea(12000.0 * dPORC1 / dPORC2, 2);
    }
    double dBaseLimitada = limitarS(dIMP1BASEOM, dLimite);
    // Límite que decrece con la base imponible
    double dLimiteBase;
    // The base limit is 4,000 for bases up to 33,007.20, then falls by 0.2 per euro above that,
    // reaching 0 at 53,007.20. Bases of 40,000 give 2,601.44.
    if (dBIGRALH + dBIAHOH <= 33007.2)
    {
      dLimiteBase = 4000.0;
    }
    else
    {
      dLimiteBase = CalculosRenta.redondea(4000.0 - 0.2 * (dBIGRALH + dBIAHOH - 33007.2), 2);
    }
    double dBASEOM = limitarS(dBaseLimitada, dLimiteBase);
    double dDED10E = CalculosRenta.redondea(0.1 * dBASEOM, 2);
    // EXCOM is the unused amount, limited to the room left under the ownership limit. An amount of
    // 7,000 with a limit of 6,000 and a BASEOM of 2,601.44 gives 3,398.56.
    double dEXCOM = limitarS(dIMP1BASEOM - dBASEOM, dLimite - dBASEOM);
    motor.establecerPartida("BASEOM", dBASEOM + "");
    motor.establecerPartida("DED10E", dDED10E + "");
    motor.establecerPartida("EXCOM", dEXCOM + "");
    String sNif = motor.obtenerPartidaString("NIF1BASEOM");
    // NIFOM is filled only when a deduction results, but the NIF is returned either way for
    // mejorasO.
    if (dDED10E > 0)
    {
      motor.establecerPartida("NIFOM", sNif);
    }
    else
    {
      motor.establecerPartida("NIFOM", "");
    }
    return sNif;
  }

  public static void mejorasO(IMotor motor, String sNifD, String sNifC)
  {
    // Bases come from the family-unit return that the caller made active.
    double dBIGRALH = obtenerValorPartida("BIGRALH");
    double dBIAHOH = obtenerValorPartida("BIAHOH");
    if (dBIGRALH + dBIAHOH < 53007.2)
    {
      // Switches to each spouse to read their amount and ownership limit, then back to the family
      // unit before writing.
      FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      double dImporteD = obtenerValorPartida("IMP1BASEOM");
      double dPORC1 = obtenerValorPartida("PORC1BASEOM");
      double dPORC2 = obtenerValorPartida("PORC2BASEOM");
      double dLimiteD = 0.0;
      if (dPORC2 != 0.0)
      {
        dLimiteD = CalculosRenta.redondea(12000.0 * dPORC1 / dPORC2, 2);
      }
      double dBaseD = limitarS(dImporteD, dLimiteD);
      double dImporteC = 0.0;
      double dBaseC = 0.0;
      double dLimiteC = 0.0;
      if (Irpf2010.isBConyuge())
      {
        FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        dImporteC = obtenerValorPartida("IMP1BASEOM");
        double dPORC1C = obtenerValorPartida("PORC1BASEOM");
        double dPORC2C = obtenerValorPartida("PORC2BASEOM");
        if (dPORC2C != 0.0)
        {
          dLimiteC = CalculosRenta.redondea(12000.0 * dPORC1C / dPORC2C, 2);
        }
        dBaseC = limitarS(dImporteC, dLimiteC);
      }
      // Each spouse's amount is capped by their own ownership limit before the shared base limit
      // applies.
      double dBaseTotal = dBaseD + dBaseC;
      double dLimiteBase;
      if (dBIGRALH + dBIAHOH <= 33007.2)
      {
        dLimiteBase = 4000.0;
      }
      else
      {
        dLimiteBase = CalculosRenta.redondea(4000.0 - 0.2 * (dBIGRALH + dBIAHOH - 33007.2), 2);
      }
      double dBASEOM = limitarS(dBaseTotal, dLimiteBase);
      double dDED10E = CalculosRenta.redondea(0.1 * dBASEOM, 2);
      // The unused amount is limited by the combined ownership limits.
      double dEXCOM = limitarS(dImporteD + dImporteC - dBASEOM, dLimiteD + dLimiteC - dBASEOM);
      IMotor motorO = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
      motorO.establecerPartida("BASEOM", dBASEOM + "");
      motorO.establecerPartida("DED10E", dDED10E + "");
      motorO.establecerPartida("EXCOM", dEXCOM + "");
      // When no deduction results, NIFOM is not written here.
      if (dDED10E > 0)
      {
        // Se toma el NIF de quien aporta el mayor importe
        if (dImporteD >= dImporteC)
        {
          // On equal amounts, the declarant's NIF is used.
          motorO.establecerPartida("NIFOM", sNifD);
        }
        else
        {
          motorO.establecerPartida("NIFOM", sNifC);
        }
      }
    }
    else
    {
      motor.establecerPartida("BASEOM", "0");
      motor.establecerPartida("DED10E", "0");
      motor.establecerPartida("EXCOM", "0");
      motor.establecerPartida("NIFOM", "");
    }
  }

  public static String calculosAnxA1()
  {
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    FuncionesRenta.irDeclaracion(declarante);
    // Housing runs first. Donativos10 runs before Donativos15, so it reads MICD1 and T795 as they
    // stand at that point, and Donativos15 then reads the T796 just written.
    calculaAnxA1ViviendaHabitual();
    calculaAnxA1BienesInteresCultural();
    calculaAnxA1Donativos10();
    calculaAnxA1Donativos15();
    calculaAnxA1Alquiler();
    calculaAnxA1Mejoras();
    calculaAnxA1AhorroEmpresa();
    calculaAnxA1CeutaMelilla();
    FuncionesRenta.irDeclaracion(declarante);
    return "true";
  }

  /**
   * Reads from whichever return cualDeclaracion reports active. Null or empty text gives 0.0, and
   * any other non-numeric text throws NumberFormatException.
   */
  private static double obtenerValorPartida(String sPartida)
  {
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    IMotor motor = FuncionesRenta.irDeclaracion(declarante);
    if (motor.obtenerPartidaString(sPartida) != null && !motor.obtenerPartidaString(sPartida).equals(""))
    {
      return Double.parseDouble("" + motor.obtenerPartidaString(sPartida));
    }
    return 0.0;
  }

  /**
   * Works like obtenerValorPartida but uses Integer.parseInt, so decimal text such as "30.0"
   * throws NumberFormatException.
   */
  private static int obtenerValorPartidaInt(String sPartida)
  {
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    IMotor motor = FuncionesRenta.irDeclaracion(declarante);
    if (motor.obtenerPartidaString(sPartida) != null && !motor.obtenerPartidaString(sPartida).equals(""))
    {
      return Integer.parseInt("" + motor.obtenerPartidaString(sPartida));
    }
    return 0;
  }

  // Limita superiormente el valor
  private static double limitarS(double dValor, double dLimite)
  {
    // Upper cap: limitarS(12,000, 9,015) is 9,015, and values at or below the limit pass through
    // unchanged.
    double dResultado = dValor;
    if (dResultado > dLimite)
    {
      dResultado = dLimite;
    }
    return dResultado;
  }

  // Limita inferiormente el valor
  private static double limitarI(double dValor, double dLimite)
  {
    // Lower floor: limitarI(-50, 0) is 0, and values at or above the floor pass through unchanged.
    double dResultado = dValor;
    if (dResultado < dLimite)
    {
      dResultado = dLimite;
    }
    return dResultado;
  }

  /**
   * A child counts when the birth date is filled and the second entry is empty. In addition, the
   * child must be under 18 with OTRS not "1", or 18 or over with OTRS "2" or "4"; a 20-year-old
   * with "2" counts. OTRS must be non-null whenever the first two tests pass.
   */
  private static void condicionNumHijos(IMotor motor, int iEdad, String sPartidaFNAC, String sPartidaFALL, String sPartidaOTRS)
  {
    String sFNAC = motor.obtenerPartidaString(sPartidaFNAC);
    if (sFNAC != null && !sFNAC.equalsIgnoreCase(""))
    {
      String sFALL = motor.obtenerPartidaString(sPartidaFALL);
      if (sFALL == null || sFALL.equals(""))
      {
        String sOTRS = motor.obtenerPartidaString(sPartidaOTRS);
        if (iEdad < 18 && !sOTRS.equals("1") || iEdad > 17 && (sOTRS.equals("2") || sOTRS.equals("4")))
        {
          iNumHijos++;
        }
      }
    }
  }

  /**
   * A negative sum of bases is returned unchanged, for example -500. Otherwise MPERFA is
   * subtracted and the result is floored at zero.
   */
  private static double calcularCalculo(double dBIGRALH, double dBIAHOH, double dMPERFA)
  {
    double dResultado;
    if (dBIGRALH + dBIAHOH < 0.0)
    {
      dResultado = dBIGRALH + dBIAHOH;
    }
    else
    {
      dResultado = limitarI(dBIGRALH + dBIAHOH - dMPERFA, 0.0);
    }
    return dResultado;
  }

  /**
   * && binds tighter than ||, so the age and base tests go together, and each other test qualifies
   * on its own. CAT1 must be non-null.
   */
  private static boolean condicionCond(int iEdad, double dBIGRALH, double dBIAHOH, double dMPERFA, String sCAT1, int iMinus, String sDECFAL)
  {
    return iEdad < 33 && dBIGRALH + dBIAHOH - dMPERFA <= 30000.0 || sCAT1.equalsIgnoreCase("true") || iMinus == 3
        || iNumHijos > 0 && (sDECFAL == null || sDECFAL.equals(""));
  }

  /**
   * Uses the declarant's stored disability code and the shared child count, and requires a
   * positive investment.
   */
  private static boolean condicionCondD(double dInver, String sCAT1)
  {
    return dInver > 0.0 && (sCAT1.equals("true") || minusD == 3 || iNumHijos > 0);
  }

  private static boolean condicionCondC(double dInver, String sCAT1)
  {
    return dInver > 0.0 && (sCAT1.equals("true") || minusC == 3 || iNumHijos > 0);
  }

  /**
   * Only the declarant invested, is under 33 and has a net base of at most 30,000.
   */
  private static boolean condicionCondDC(double dInverD, double dInverC, double dBase)
  {
    return dInverD > 0.0 && dInverC == 0.0 && edadD < 33 && dBase <= 30000.0;
  }

  private static boolean condicionCondCD(double dInverD, double dInverC, double dBase)
  {
    return dInverC > 0.0 && dInverD == 0.0 && edadC < 33 && dBase <= 30000.0;
  }

  private static boolean condicionCondMayor0(double dInverD, double dInverC)
  {
    return dInverD > 0.0 && dInverC > 0.0;
  }

  private static boolean condicionCondCalculo(double dBaseD, double dBaseC)
  {
    return dBaseD <= 30000.0 && edadD < 33 || dBaseC <= 30000.0 && edadC < 33;
  }

  /**
   * B5, B6 and the combined limit bind together, so B5 and B6 with bases of 35,000 and 30,000
   * still fail on 65,000.
   */
  private static boolean condicionTodas(boolean B1, boolean B2, boolean B3, boolean B4, boolean B5, boolean B6,
      double dBaseD, double dBaseC)
  {
    return B1 || B2 || B3 || B4 || B5 && B6 && dBaseD + dBaseC <= 60000.0;
  }

  // Acumula los pagos del mismo promotor o se queda con el mayor
  private static void escribirPagosPromotor(IMotor motor)
  {
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    // Reads the return that the caller made active, the other spouse's, and records its own
    // promoter entries there.
    IMotor motorActual = FuncionesRenta.irDeclaracion(declarante);
    double dPagos = obtenerValorPartida("PAGOS1");
    String sNifPro = motorActual.obtenerPartidaString("NIF1").toString();
    motorActual.establecerPartida("PAGOSPRO", "" + dPagos);
    motorActual.establecerPartida("NIFPRO", sNifPro);
    // With the same NIF as the running one, payments add up: 1,000 + 500 gives 1,500. A larger
    // payment to another promoter replaces the running pair.
    if (sNIF.equals(sNifPro))
    {
      dPAGOSO += dPagos;
    }
    else if (dPAGOSO < dPagos)
    {
      dPAGOSO = dPagos;
      sNIF = motorActual.obtenerPartidaString("NIF1");
    }
    else if (dPAGOSO == dPagos && declarante.equals(Declarantes.Declarante))
    {
      // On a tie in the declarant's return, the declarant's NIF is taken if it is filled.
      dPAGOSO = dPagos;
      if (motorActual.obtenerPartidaString("NIF1") != null && !motorActual.obtenerPartidaString("NIF1").equals(""))
      {
        sNIF = motorActual.obtenerPartidaString("NIF1");
      }
    }
  }

  /**
   * Counts the filled dates and writes VIVFA. With both dates it writes VFA1 when totalDias(VFA1,
   * VFA2) is positive, otherwise VFA2. With one date it writes that date, and with none an empty
   * string.
   */
  private static int calculoContador(IMotor motor, String sVFA1, String sVFA2)
  {
    int iContador = 0;
    if (sVFA1 != null && !sVFA1.equals(""))
    {
      // bExiste is set only here and reset by the caller, so it tells whether VFA1 was filled.
      bExiste = true;
      iContador++;
    }
    if (sVFA2 != null && !sVFA2.equals("") && bExiste)
    {
      iContador++;
      if (FuncionesRenta.totalDias(sVFA1, sVFA2) > 0L)
      {
        motor.establecerPartida("VIVFA", sVFA1);
      }
      else
      {
        motor.establecerPartida("VIVFA", sVFA2);
      }
    }
    else if (bExiste)
    {
      motor.establecerPartida("VIVFA", sVFA1);
    }
    else if (sVFA2 != null && !sVFA2.equals(""))
    {
      motor.establecerPartida("VIVFA", sVFA2);
      iContador++;
    }
    else
    {
      motor.establecerPartida("VIVFA", "");
    }
    return iContador;
  }

  /**
   * This return's VIVFA is compared with the other spouse's choice, picked by the same totalDias
   * rule. Without a spouse, it is compared with itself.
   */
  private static void calcularVIVFACConD(IMotor motor, Declarantes declarante)
  {
    String sVIVFA = motor.obtenerPartidaString("VIVFA");
    String sVIVFAOtro = sVIVFA;
    if (Irpf2010.isBConyuge())
    {
      IMotor motorOtro;
      if (declarante.equals(Declarantes.Declarante))
      {
        motorOtro = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      }
      else
      {
        motorOtro = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      }
      String sVFA1 = motorOtro.obtenerPartidaString("VFA1");
      String sVFA2 = motorOtro.obtenerPartidaString("VFA2");
      if (sVFA1 != null && !sVFA1.equals(""))
      {
        if (sVFA2 != null && !sVFA2.equals(""))
        {
          if (FuncionesRenta.totalDias(sVFA1, sVFA2) > 0L)
          {
            sVIVFAOtro = sVFA1;
          }
          else
          {
            sVIVFAOtro = sVFA2;
          }
        }
        else
        {
          sVIVFAOtro = sVFA1;
        }
      }
      else if (sVFA2 != null && !sVFA2.equals(""))
      {
        sVIVFAOtro = sVFA2;
      }
    }
    IMotor motorO = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
    // The family unit gets this return's date when totalDias(own, other) is positive, otherwise
    // the other spouse's.
    if (FuncionesRenta.totalDias(sVIVFA, sVIVFAOtro) > 0L)
    {
      motorO.establecerPartida("VIVFA", sVIVFA);
    }
    else
    {
      motorO.establecerPartida("VIVFA", sVIVFAOtro);
    }
  }

  /**
   * Used when this return has no date. With a spouse, the other return's dates are chosen by the
   * calculoContador rule. Without one, the empty inputs and a false bExiste give an empty VIVFA.
   */
  private static void calcularVIVFACSinD(IMotor motor, Declarantes declarante, String sVFA1, String sVFA2)
  {
    String sFecha1 = sVFA1;
    String sFecha2 = sVFA2;
    if (Irpf2010.isBConyuge())
    {
      IMotor motorOtro;
      if (declarante.equals(Declarantes.Declarante))
      {
        motorOtro = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      }
      else
      {
        motorOtro = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      }
      sFecha1 = motorOtro.obtenerPartidaString("VFA1");
      bExiste = false;
      if (sFecha1 != null && !sFecha1.equals(""))
      {
        bExiste = true;
      }
      sFecha2 = motorOtro.obtenerPartidaString("VFA2");
    }
    IMotor motorO = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
    if (sFecha2 != null && !sFecha2.equals("") && bExiste)
    {
      if (FuncionesRenta.totalDias(sFecha1, sFecha2) > 0L)
      {
        motorO.establecerPartida("VIVFA", sFecha1);
      }
      else
      {
        motorO.establecerPartida("VIVFA", sFecha2);
      }
    }
    else if (bExiste)
    {
      motorO.establecerPartida("VIVFA", sFecha1);
    }
    else if (sFecha2 != null && !sFecha2.equals(""))
    {
      motorO.establecerPartida("VIVFA", sFecha2);
    }
    else
    {
      motorO.establecerPartida("VIVFA", "");
    }
  }

  /**
   * Regional upper bracket: code 9 uses 518.37 + 9% or 383.15 + 6%. Code 13 uses the state scale
   * when MURC1 is "false", and 585.99 + 7.5% otherwise. Each fixed amount is the lower rate times
   * 4,507.59, so the brackets meet; 6,000 under code 9 with the flag gives 652.69.
   */
  private static double calcularITA1(IMotor motor, int iMURAD, double dBase, boolean bMINDEC)
  {
    double dResultado;
    if (iMURAD != 9 && iMURAD != 13)
    {
      dResultado = CalculosRenta.redondea(450.76 + 0.075 * (dBase - 4507.59), 2);
    }
    else if (iMURAD == 9)
    {
      if (bMINDEC)
      {
        dResultado = CalculosRenta.redondea(518.37 + 0.09 * (dBase - 4507.59), 2);
      }
      else
      {
        dResultado = CalculosRenta.redondea(383.15 + 0.06 * (dBase - 4507.59), 2);
      }
    }
    else if (motor.obtenerPartidaString("MURC1").equalsIgnoreCase("false"))
    {
      dResultado = CalculosRenta.redondea(450.76 + 0.075 * (dBase - 4507.59), 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(585.99 + 0.075 * (dBase - 4507.59), 2);
    }
    return dResultado;
  }

  /**
   * Lower-bracket rates: 11.5% or 8.5% for code 9, 13% for code 13 with MURC1 other than "false",
   * and 10% otherwise.
   */
  private static double calcularITA2(IMotor motor, int iMURAD, double dBase, boolean bMINDEC)
  {
    double dResultado;
    if (iMURAD != 9 && iMURAD != 13)
    {
      dResultado = CalculosRenta.redondea(0.1 * dBase, 2);
    }
    else if (iMURAD == 9)
    {
      if (bMINDEC)
      {
        dResultado = CalculosRenta.redondea(0.115 * dBase, 2);
      }
      else
      {
        dResultado = CalculosRenta.redondea(0.085 * dBase, 2);
      }
    }
    else if (motor.obtenerPartidaString("MURC1").equalsIgnoreCase("false"))
    {
      dResultado = CalculosRenta.redondea(0.1 * dBase, 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(0.13 * dBase, 2);
    }
    return dResultado;
  }

  /**
   * Current deduction rates by the same rules: 9% or 6% for code 9, 9.5% for code 13 with MURC1
   * other than "false", and 7.5% otherwise. MURC1 comes from motor's active return.
   */
  private static double calcularDEDA1(IMotor motor, int iMURAD, double dBase, boolean bMINDEC)
  {
    double dResultado;
    if (iMURAD != 9 && iMURAD != 13)
    {
      dResultado = CalculosRenta.redondea(0.075 * dBase, 2);
    }
    else if (iMURAD == 9)
    {
      if (bMINDEC)
      {
        dResultado = CalculosRenta.redondea(0.09 * dBase, 2);
      }
      else
      {
        dResultado = CalculosRenta.redondea(0.06 * dBase, 2);
      }
    }
    else if (motor.obtenerPartidaString("MURC1").equalsIgnoreCase("false"))
    {
      dResultado = CalculosRenta.redondea(0.075 * dBase, 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(0.095 * dBase, 2);
    }
    return dResultado;
  }

  // Titular de la inversión: O (ambos), D (declarante) o C (cónyuge)
  private static String calcularTITU()
  {
    // When neither spouse invested, the result stays empty and every titular check fails.
    String sTitular = "";
    if (ddINVERD > 0.0 && ddINVERC > 0.0)
    {
      sTitular = "O";
    }
    if (ddINVERD > 0.0 && ddINVERC == 0.0)
    {
      sTitular = "D";
    }
    if (ddINVERD == 0.0 && ddINVERC > 0.0)
    {
      sTitular = "C";
    }
    return sTitular;
  }

  /**
   * Holds when both spouses invested under community 13 and at least one MURC1 is "false". ddMURCD
   * and ddMURCC are read only once the first two tests pass.
   */
  private static boolean condicionCondOMUR(int iMURAD, String sTitular)
  {
    return iMURAD == 13 && sTitular.equals("O") && (ddMURCD.equalsIgnoreCase("false") || ddMURCC.equalsIgnoreCase("false"));
  }

  /**
   * Holds when both spouses invested under community 13 and both MURC1 values are "true".
   */
  private static boolean condicionCondYMUR(int iMURAD, String sTitular)
  {
    return iMURAD == 13 && sTitular.equals("O") && ddMURCD.equalsIgnoreCase("true") && ddMURCC.equalsIgnoreCase("true");
  }

  /**
   * sValor selects whether the declarant's MURC1 must be "true" or "false"; condicionCondCMUR does
   * the same for the spouse.
   */
  private static boolean condicionCondDMUR(int iMURAD, String sTitular, String sValor)
  {
    return iMURAD == 13 && sTitular.equals("D") && ddMURCD.equalsIgnoreCase(sValor);
  }

  private static boolean condicionCondCMUR(int iMURAD, String sTitular, String sValor)
  {
    return iMURAD == 13 && sTitular.equals("C") && ddMURCC.equalsIgnoreCase(sValor);
  }

  /**
   * For code 13, the 9.5% rate applies when the investing spouse, or both spouses, have MURC1 set
   * to "true".
   */
  private static double calcularDEDA2(int iMURAD, double dBase, boolean bMINDEC, String sTitular)
  {
    double dResultado;
    if (iMURAD != 9 && iMURAD != 13)
    {
      dResultado = CalculosRenta.redondea(0.075 * dBase, 2);
    }
    else if (iMURAD == 9)
    {
      if (bMINDEC)
      {
        dResultado = CalculosRenta.redondea(0.09 * dBase, 2);
      }
      else
      {
        dResultado = CalculosRenta.redondea(0.06 * dBase, 2);
      }
    }
    else
    {
      boolean bYMUR = condicionCondYMUR(13, sTitular);
      boolean bDMUR = condicionCondDMUR(13, sTitular, "true");
      boolean bCMUR = condicionCondCMUR(13, sTitular, "true");
      if (!bYMUR && !bDMUR && !bCMUR)
      {
        dResultado = CalculosRenta.redondea(0.075 * dBase, 2);
      }
      else
      {
        dResultado = CalculosRenta.redondea(0.095 * dBase, 2);
      }
    }
    return dResultado;
  }

  /**
   * Allowed rent: bases up to 12,000 keep the full 9,015. Above that, the cap falls by 0.75 per
   * euro and reaches 0 at 24,020. Bases of 18,000 give 4,515, and bases of 24,020 or more give 0.
   */
  private static double calcularIMPAL(double dBIGRALH, double dBIAHOH, double dImporte)
  {
    double dIMPAL = 0.0;
    if (dBIGRALH + dBIAHOH < 24020.0)
    {
      double dLimite;
      if (dBIGRALH + dBIAHOH <= 12000.0)
      {
        dLimite = 9015.0;
      }
      else
      {
        dLimite = CalculosRenta.redondea(9015.0 - 0.75 * (dBIGRALH + dBIAHOH - 12000.0), 2);
      }
      dIMPAL = limitarS(dImporte, dLimite);
    }
    return dIMPAL;
  }

  // Obtiene los dos mayores importes de alquiler por NIF de declarante y cónyuge
  private static void escribirDatosConjConCony(IMotor motor)
  {
    // Reads both spouses' two landlord slots, switching returns to do so, and leaves the spouse's
    // return active.
    IMotor motorD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    double dImp1D = obtenerValorPartida("IMP1IMPAL");
    double dImp2D = obtenerValorPartida("IMP2IMPAL");
    String sNif1D = motorD.obtenerPartidaString("NIF1IMPAL");
    String sNif2D = motorD.obtenerPartidaString("NIF2IMPAL");
    IMotor motorC = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
    double dImp1C = obtenerValorPartida("IMP1IMPAL");
    double dImp2C = obtenerValorPartida("IMP2IMPAL");
    String sNif1C = motorC.obtenerPartidaString("NIF1IMPAL");
    String sNif2C = motorC.obtenerPartidaString("NIF2IMPAL");

    // Acumula los importes pagados a un mismo NIF
    if (dImp1D > 0.0)
    {
      // Merges entries with the same NIF, ignoring case, into the earlier slot and zeroes the
      // later one, so each NIF carries its total once.
      if (sNif1D.equalsIgnoreCase(sNif2D))
      {
        dImp1D += dImp2D;
        dImp2D = 0.0;
      }
      if (sNif1D.equalsIgnoreCase(sNif1C))
      {
        dImp1D += dImp1C;
        dImp1C = 0.0;
      }
      if (sNif1D.equalsIgnoreCase(sNif2C))
      {
        dImp1D += dImp2C;
        dImp2C = 0.0;
      }
    }
    if (dImp2D > 0.0)
    {
      if (sNif2D.equalsIgnoreCase(sNif1C))
      {
        dImp2D += dImp1C;
        dImp1C = 0.0;
      }
      if (sNif2D.equalsIgnoreCase(sNif2C))
      {
        dImp2D += dImp2C;
        dImp2C = 0.0;
      }
    }
    if (dImp1C > 0.0 && sNif1C.equalsIgnoreCase(sNif2C))
    {
      dImp1C += dImp2C;
      dImp2C = 0.0;
    }

    // Mayor importe
    double dResto1;
    double dResto2;
    double dResto3;
    String sResto1;
    String sResto2;
    String sResto3;
    // The largest of the four totals becomes dIMPC, and the other three become candidates for
    // second place. On ties the earlier slot wins.
    if (dImp1D >= dImp2D)
    {
      dIMPC = dImp1D;
      sNIFC = sNif1D;
      dResto1 = dImp2D;
      dResto2 = dImp1C;
      dResto3 = dImp2C;
      sResto1 = sNif2D;
      sResto2 = sNif1C;
      sResto3 = sNif2C;
    }
    else
    {
      dIMPC = dImp2D;
      sNIFC = sNif2D;
      dResto1 = dImp1D;
      dResto2 = dImp1C;
      dResto3 = dImp2C;
      sResto1 = sNif1D;
      sResto2 = sNif1C;
      sResto3 = sNif2C;
    }
    if (dImp1C > dIMPC)
    {
      dIMPC = dImp1C;
      sNIFC = sNif1C;
      dResto1 = dImp1D;
      dResto2 = dImp2D;
      dResto3 = dImp2C;
      sResto1 = sNif1D;
      sResto2 = sNif2D;
      sResto3 = sNif2C;
    }
    if (dImp2C > dIMPC)
    {
      dIMPC = dImp2C;
      sNIFC = sNif2C;
      dResto1 = dImp1D;
      dResto2 = dImp2D;
      dResto3 = dImp1C;
      sResto1 = sNif1D;
      sResto2 = sNif2D;
      sResto3 = sNif1C;
    }

    // Segundo mayor importe
    if (dResto1 > 0.0)
    {
      // Remaining candidates with the same NIF are merged again before second place is chosen.
      if (sResto1.equalsIgnoreCase(sResto2))
      {
        dResto1 += dResto2;
        dResto2 = 0.0;
      }
      if (sResto1.equalsIgnoreCase(sResto3))
      {
        dResto1 += dResto3;
        dResto3 = 0.0;
      }
    }
    if (dResto2 > 0.0 && sResto2.equalsIgnoreCase(sResto3))
    {
      dResto2 += dResto3;
      dResto3 = 0.0;
    }
    // Worked case: the declarant pays 3,000 to A and 1,000 to B, and the spouse pays 2,000 to A. A
    // totals 5,000 and comes first, and B comes second with 1,000.
    if (dResto1 >= dResto2)
    {
      dIMPC2 = dResto1;
      sNIFC2 = sResto1;
    }
    else
    {
      dIMPC2 = dResto2;
      sNIFC2 = sResto2;
    }
    if (dResto3 > dIMPC2)
    {
      dIMPC2 = dResto3;
      sNIFC2 = sResto3;
    }
  }

  // Obtiene los importes de alquiler por NIF del declarante
  private static void escribirDatosConjSinCony(IMotor motor)
  {
    IMotor motorD = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    double dImp1 = obtenerValorPartida("IMP1IMPAL");
    double dImp2 = obtenerValorPartida("IMP2IMPAL");
    String sNif1 = motorD.obtenerPartidaString("NIF1IMPAL");
    String sNif2 = motorD.obtenerPartidaString("NIF2IMPAL");
    // With one NIF, both rents merge into the first slot, and second place keeps the empty values
    // set by the caller.
    if (dImp1 > 0.0 && sNif1.equalsIgnoreCase(sNif2))
    {
      dImp1 += dImp2;
      dImp2 = 0.0;
    }
    if (dImp1 >= dImp2)
    {
      dIMPC = dImp1;
      sNIFC = sNif1;
      if (!sNif1.equalsIgnoreCase(sNif2))
      {
        dIMPC2 = dImp2;
        sNIFC2 = sNif2;
      }
    }
    else
    {
      dIMPC = dImp2;
      sNIFC = sNif2;
      if (!sNif1.equalsIgnoreCase(sNif2))
      {
        dIMPC2 = dImp1;
        sNIFC2 = sNif1;
      }
    }
  }

  private static void escribirPartidas(IMotor motor, Declarantes declarante, double dT738, double dDin, double dADC)
  {
    // The declarant's return gets the D entries; any other return passed here gets the C entries.
    if (declarante.equals(Declarantes.Declarante))
    {
      motor.establecerPartida("T738D", "" + dT738);
      motor.establecerPartida("COMPED", "" + dDin);
      motor.establecerPartida("COMPAD", "" + dADC);
    }
    else
    {
      motor.establecerPartida("T738C", "" + dT738);
      motor.establecerPartida("COMPEC", "" + dDin);
      motor.establecerPartida("COMPAC", "" + dADC);
    }
  }

  /**
   * The family-unit version of the code 9 upper branch of calcularITA1, computed without the
   * engine.
   */
  private static double calcularITA3(double dBase, boolean bMINDEC)
  {
    double dResultado;
    if (bMINDEC)
    {
      dResultado = CalculosRenta.redondea(518.37 + 0.09 * (dBase - 4507.59), 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(383.15 + 0.06 * (dBase - 4507.59), 2);
    }
    return dResultado;
  }

  /**
   * The family-unit version of the code 9 lower branch of calcularITA2.
   */
  private static double calcularITA4(double dBase, boolean bMINDEC)
  {
    double dResultado;
    if (bMINDEC)
    {
      dResultado = CalculosRenta.redondea(0.115 * dBase, 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(0.085 * dBase, 2);
    }
    return dResultado;
  }

  /**
   * Same state scale as the individual branch of compensacion; calcITAResto and calcITEMUR compute
   * the same figures.
   */
  private static double calcITEResto(double dBase)
  {
    double dResultado;
    if (dBase > 4507.59)
    {
      dResultado = CalculosRenta.redondea(450.76 + 0.075 * (dBase - 4507.59), 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(0.1 * dBase, 2);
    }
    return dResultado;
  }

  private static double calcITAResto(double dBase)
  {
    double dResultado;
    if (dBase > 4507.59)
    {
      dResultado = CalculosRenta.redondea(450.76 + 0.075 * (dBase - 4507.59), 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(0.1 * dBase, 2);
    }
    return dResultado;
  }

  private static double calcITEMUR(double dBase)
  {
    double dResultado;
    if (dBase > 4507.59)
    {
      dResultado = CalculosRenta.redondea(450.76 + 0.075 * (dBase - 4507.59), 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(0.1 * dBase, 2);
    }
    return dResultado;
  }

  /**
   * Higher regional scale: 585.99 + 7.5% of the excess above 4,507.59, and 13% below it.
   */
  private static double calcITAMUR(double dBase)
  {
    double dResultado;
    if (dBase > 4507.59)
    {
      dResultado = CalculosRenta.redondea(585.99 + 0.075 * (dBase - 4507.59), 2);
    }
    else
    {
      dResultado = CalculosRenta.redondea(0.13 * dBase, 2);
    }
    return dResultado;
  }

  // Pasa a la declaración del otro miembro de la pareja
  private static IMotor cambiarDeclarante(Declarantes declarante)
  {
    // Any role other than Declarante leads to the declarant's return, and every caller passes the
    // declarant or the spouse. The other spouse's return stays active until the caller switches
    // again.
    Aplicacion.getMotorReglas();
    IMotor motor;
    if (declarante.equals(Declarantes.Declarante))
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
    }
    else
    {
      motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    }
    return motor;
  }

}
