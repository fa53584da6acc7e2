package com.selbezo.irpf2010.motor;

import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

//*********************************************************************************
// *****************   FUNCIONES de CALCULO para la AUTONOMICA   *******************
// *********************************************************************************
public final class CalculosAnxBP1 {

  /*************************************************************************
   ********************************  PA8 ***********************************
   ************************************************************************/
  
  public static String asturiasPA8(boolean grabarIde) {
    // obtenerValorPartidaDob takes no declaration argument, so every read follows the declaration
    // last selected with irDeclaracion. Moving a read across a switch changes which declaration it
    // reads from.
    Declarantes dWork = null;
    IMotor declConjunta = null;
    double pa8 = 0;
    double base = 0;
    double limite = 0;
    double val31 = 0;

    // If cualDeclaracion throws, the error is only logged and dWork stays null for the rest of the
    // method.
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }

    IMotor declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    double cuota = 0;
    
    //Cálculos
    base = CalculosAnxBP1.obtenerValorPartidaDob("BLGRAL");

    limite = CalculosAnxBP1.obtenerValorPartidaDob("BLAHOJ");

    val31 = CalculosAnxBP1.obtenerValorPartidaDob("VAL31PA8");

    // PA8 is 20% of VAL31PA8, so 1200 gives 240.00.
    pa8 = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)val31*0.20,2);        

    // el limite es el 10% de la suma de ambas bases liquidables
    limite = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)(base+limite)*0.10,2);

    // With BLGRAL 1500 and BLAHOJ 500 the limit is 200.00. The upper bound is applied before the
    // floor of 0, and the result is rounded to 2 decimals last.
    pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarS(pa8,limite);

    pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarI(pa8,0);

    pa8 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa8,2);

    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA8", pa8);    

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();
 

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;
    double restoVal = 0;
    // The second pass runs only when the current declaration is the Declarante with a Conyuge, or
    // is the Conyuge itself.
    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    if (hayEnCurso) {
        restoVal = CalculosAnxBP1.obtenerValorPartidaDob("VAL31PA8");
    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");
    // At this point caoc holds the CAOC of the declaration selected last, which is the other
    // spouse's when the second pass ran. The joint write and terminarCalculos use this value.
    double cuotaConyuge = 0;

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        base = CalculosAnxBP1.obtenerValorPartidaDob("BLGRAL");           

        limite = CalculosAnxBP1.obtenerValorPartidaDob("BLAHOJ");

        // The joint PA8 adds both spouses' VAL31PA8, and restoVal stays 0 when there is no other
        // declaration. The limit is rebuilt from the bases of UnidadFamiliar.
        pa8 = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)(val31+restoVal)*0.20,2);

        limite = com.selbezo.irpf2010.motor.CalculosRenta.redondea((double)(base+limite)*0.10,2);

        pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarS(pa8,limite);

        pa8 = com.selbezo.irpf2010.motor.CalculosAnxBP1.limitarI(pa8,0);

        pa8 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa8,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA8", pa8);    

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    // The selection is moved back to dWork first, because the passes above left it on another
    // declaration.
    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    // Every path that completes returns the string "true".
    return "true";      
    
  }
  
  /*************************************************************************
   ********************  PA9 ****************/
  
  public static String asturiasPA9(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa9 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    double cuota = 0;

    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    //Cálculos
    double valor1 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C01PA9");
    double valor2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA9");

    int num1 = 1;
    // num1 is read only when C02PA9 is non-zero. Otherwise it stays 1 and valor2/num1 adds
    // nothing.
    if (valor2 != 0){
        num1=com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA9");
    }

    // With caoc 3 only half of C01PA9 counts. Valor1 2, valor2 1 and num1 2 give 1000*(1+0.5) =
    // 1500.00, against 2500.00 otherwise.
    if (caoc==3){
        pa9 = 1000*(0.5*valor1+valor2/num1);
    } else {
        pa9 = 1000*(valor1+valor2/num1);
    }

    pa9 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa9,2);
    
    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA9", pa9);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    double cuotaConyuge = 0;
    int num2 = 1;

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        cuotaConyuge = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA9");

        if (cuotaConyuge != 0){
            num2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA9");
        }

        // The second pass reuses valor1 from the first declaration and tests caoc2, while the
        // result is written with caoc.
        if (caoc2==3){
            pa9 = 1000*(0.5*valor1+cuotaConyuge/num2);
        } else {
            pa9 = 1000*(valor1+cuotaConyuge/num2);
        }

        pa9 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa9,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA9", pa9);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
 
        // The joint amount takes valor1 whole plus both spouses' shares. Without another
        // declaration, cuotaConyuge is 0 and num2 is 1.
        pa9 = 1000*(valor1+valor2/num1+cuotaConyuge/num2);
        
        pa9 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa9,2);            

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA9", pa9);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();
        
    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";
    
  }
  
    
  /**
   * Computes PA10 for the current declaration, then for the other spouse and the joint declaration
   * when they exist, and refreshes the totals after each write.
   */
  public static String asturiasPA10(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa10 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    
    //Cálculos
    double valor1 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C01PA10");
    double valor2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA10");

    int num1 = 1;
    if (valor2 != 0){
        num1=com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA10");
    }

    // Every individual PA10 halves C01PA10 whatever caoc is. Valor1 2, valor2 1 and num1 1 give
    // 500*(1+1) = 1000.00, while the joint figure below uses valor1 whole.
    pa10 = 500*(0.5*valor1+valor2/num1);

    pa10 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa10,2);
    
    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA10", pa10);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    double cuotaConyuge = 0;
    int num2 = 1;

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        cuotaConyuge = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("C02PA10");

        if (cuotaConyuge != 0){
            num2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.porDefectoUnoInt("NUM1PA10");
        }

        pa10 = 500*(0.5*valor1+cuotaConyuge/num2);

        pa10 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa10,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA10", pa10);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
 
        pa10 = 500*(valor1+valor2/num1+cuotaConyuge/num2);
        
        pa10 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa10,2);            

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA10", pa10);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();
        
    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";    
    
    
  }

  /*************************************************************************
   ************************ PA11 *********************************/ 

  public static String asturiasPA11(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa11 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);

    //Cálculos
    double valor1 = 0;

    String cat1 = "";
    String cat2 = "";
    String cat1T = "";
    String cat2T = "";

    cat1 = declWork.obtenerPartidaString("CAT1PA11");
    cat2 = declWork.obtenerPartidaString("CAT2PA11");
    cat1T = declWork.obtenerPartidaString("CAT1TPA11");
    cat2T = declWork.obtenerPartidaString("CAT2TPA11"); 

    int numero = (int) com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaInt("NUMPA11");

    double bigralh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");
    double biahoh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            

    // The individual income limit is 24761 on BIGRALH plus BIAHOH. Above it, or with no flag set,
    // PA11 stays 0.
    if ((cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true")||cat1T.equalsIgnoreCase("true")||cat2T.equalsIgnoreCase("true"))&&(bigralh+biahoh<=24761)){

        // The T shares are set first and cat1 or cat2 then overwrite them, so a cat flag wins over
        // a T flag and cat2 wins over cat1. The cast applies to 500 before the division, so numero
        // 3 gives 166.666..., not 166, and PA11 is never rounded.
        if (cat1T.equalsIgnoreCase("true")) { valor1 = (double) 500/numero; }
        if (cat2T.equalsIgnoreCase("true")) { valor1 = (double) 1000/numero; }

        // With caoc 3 the fixed amounts are halved, to 250 or 500 instead of 500 or 1000.
        if (caoc==3){
            if (cat1.equalsIgnoreCase("true")) { valor1 = (double) 250; }
            if (cat2.equalsIgnoreCase("true")) { valor1 = (double) 500; }
        } else {
            if (cat1.equalsIgnoreCase("true")) { valor1 = (double) 500; }
            if (cat2.equalsIgnoreCase("true")) { valor1 = (double) 1000; }
        }
    } 

    pa11 = valor1;

    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA11", pa11);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    String lCat1TCon = "";
    String lCat2TCon = "";
    int numeroCon = 1;
    double cuotaConyuge = 0;

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        lCat1TCon = declWork.obtenerPartidaString("CAT1TPA11");
        lCat2TCon = declWork.obtenerPartidaString("CAT2TPA11");            
        numeroCon = (int) com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaInt("NUMPA11");

        double bigralhCon = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");
        double biahohCon = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            
        double valorCon = 0;

        // cat1 and cat2 are the values read from the first declaration. Only the T flags, NUMPA11
        // and the bases are read again for the other one.
        if ((cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true")||lCat1TCon.equalsIgnoreCase("true")||lCat2TCon.equalsIgnoreCase("true"))&&(bigralhCon+biahohCon<=24761)){

            if (lCat1TCon.equalsIgnoreCase("true")) { valorCon = (double) 500/numeroCon; }
            if (lCat2TCon.equalsIgnoreCase("true")) { valorCon = (double) 1000/numeroCon; }

            if (caoc2==3){
                if (cat1.equalsIgnoreCase("true")) { valorCon = (double) 250; }
                if (cat2.equalsIgnoreCase("true")) { valorCon = (double) 500; }
            } else {
                if (cat1.equalsIgnoreCase("true")) { valorCon = (double) 500; }
                if (cat2.equalsIgnoreCase("true")) { valorCon = (double) 1000; }                    
            }
        }

        pa11 = valorCon;

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA11", pa11);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");
    double valorCj = 0;

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        double bigralhCj = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");
        double biahohCj = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");

        // The joint limit is 34891. When there was no other declaration, lCat1TCon and lCat2TCon
        // are still empty and numeroCon is 1, so only the first declaration's flags count.
        if ((cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true")||cat1T.equalsIgnoreCase("true")||cat2T.equalsIgnoreCase("true")||lCat1TCon.equalsIgnoreCase("true")||lCat2TCon.equalsIgnoreCase("true"))&&(bigralhCj+biahohCj<=34891)){

            // Without cat1 or cat2 the two T shares are added. For example, cat2T with numero 2
            // plus lCat1TCon with numeroCon 1 gives 500 + 500 = 1000. With a cat flag the amount
            // is the full 500 or 1000 and is never halved.
            if (!(cat1.equalsIgnoreCase("true")||cat2.equalsIgnoreCase("true"))) {

                if (cat1T.equalsIgnoreCase("true")) { valorCj = (double) 500/numero; }
                if (cat2T.equalsIgnoreCase("true")) { valorCj = (double) 1000/numero; }
                if (lCat1TCon.equalsIgnoreCase("true")) { valorCj+= (double) 500/numeroCon; }
                if (lCat2TCon.equalsIgnoreCase("true")) { valorCj+= (double) 1000/numeroCon; }

            } else {
                if (cat1.equalsIgnoreCase("true")) { valorCj  = (double) 500; }
                if (cat2.equalsIgnoreCase("true")) { valorCj  = (double) 1000; }                 
            }
        }            

        pa11 = valorCj;

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA11", pa11);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";    
    
  }

   /*************************************************************************
   ************************ PA12 *********************************/ 
  
  public static String asturiasPA12(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa12 = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int cac_d = 0;
    String req = "";
    // Only the Declarante reads CAC_D. For any other declaration cac_d stays 0 and PA12 is written
    // as 0.
    if (dWork.equals(Declarantes.Declarante)){
        cac_d = (int) com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaInt("CAC_D");
    }
        
    
    //Cálculos
    double valor1 = 0;
    double impPa12 = 0;

    // LEEMOS VALOR DEL DECLARANTE ----
        
    if (dWork.equals(Declarantes.Declarante)){

        impPa12 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("IMPPA12"); 
        req = declWork.obtenerPartidaString("REQPA12");

        double bigralh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");            
        double biahoh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            

        // IMPPA12 counts towards the 34891 limit together with both bases, and PA12 is a flat 300.
        if ((req.equalsIgnoreCase("true"))&&(bigralh+biahoh+impPa12<=34891)){
            valor1 = (double) 300; 
        }
    } else {
        valor1 = 0;
    }

    pa12 = valor1;

    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, cac_d, 3, "PA12", pa12);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    int caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");
    double valorCj = 0;

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
 
        double bigralh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIGRALH");            
        double biahoh = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("BIAHOH");            

        // req and impPa12 come from the Declarante read above, and only the bases come from
        // UnidadFamiliar. When dWork is not the Declarante, req is empty and the joint PA12 is 0.
        if ((req.equalsIgnoreCase("true"))&&(bigralh+biahoh+impPa12<=34891)){
            valorCj = (double) 300; 
        }
        
        pa12 = valorCj;           

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA12", pa12);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();
        
    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);

    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";    
    
  }    
  
   /*************************************************************************
   ************************ PA13 *********************************/ 

  public static String asturiasPA13(boolean grabarIde) {
    Declarantes dWork = null;
    IMotor declWork = null;
    IMotor declConjunta = null;
    double pa13 = 0;
    double cuota = 0;
  
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }
    declWork = FuncionesRenta.irDeclaracion(dWork);
    
    int caoc = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAACon(dWork);
    int caoc2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.calculaCCAADec(dWork);
    
    //Cálculos
    double val1 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("MENORCJPA13");
    double val2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("MENORDPA13");
    double val3 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("HIJOSCJPA13");
    double val4 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("HIJOSDPA13");


    // Each MENOR unit is worth 250 and each HIJOS unit 125. One in each MENOR field and 2 in
    // HIJOSDPA13 give 250*2+125*2 = 750.00.
    pa13 = 250*(val2+val1)+125*(val4+val3);

    pa13 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa13,2);
    
    com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc2, 3, "PA13", pa13);

    CalculosAnxBP1.calculosTotalesAsturias();
    CalculosAnxBP1.calculosTotalesAutonomicas();

    // RESTO DE DECLARACIONES DE LA AUTONÓMICA ----------
    boolean hayEnCurso = false;
    double valC2 = 0, valC4 = 0;

    if (dWork.equals(Declarantes.Declarante)&&(Irpf2010.isBConyuge())){
        // Conyuge
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
        hayEnCurso = true;
    } else if(dWork.equals(Declarantes.Conyuge)){
        // Declarante
        declWork = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        hayEnCurso = true;
    }

    if (hayEnCurso) {
        // LEEMOS VALOR DEL CONYUGE -----
        valC2 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("MENORDPA13");
        valC4 = com.selbezo.irpf2010.motor.CalculosAnxBP1.obtenerValorPartidaDob("HIJOSDPA13");
        
        cuota = 0;

        // The CJ counts val1 and val3 come from the first declaration, and only the D counts are
        // read from the other one.
        pa13 = 250*(valC2+val1)+125*(valC4+val3);

        pa13 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa13,2);

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declWork, caoc, 3, "PA13", pa13);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN RESTO DE DECLARACIONES AUTONÓMICA ---------

    // CALCULOS TRIBUTACION CONJUNTA -----------------
    caoc = CalculosAnxBP1.obtenerValorPartidaInt("CAOC");

    if (Irpf2010.isBConjunta()){
        declConjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        // The joint sum adds both individual formulas, so val1 and val3 enter twice. Val1 = 1
        // alone gives 500.00.
        pa13 = 250*(val2+val1)+125*(val4+val3)+250*(valC2+val1)+125*(valC4+val3);
        
        pa13 = (double) com.selbezo.irpf2010.motor.CalculosRenta.redondea(pa13,2);            

        com.selbezo.irpf2010.motor.CalculosAnxBP1.escribirAutonomica(declConjunta, caoc, 3, "PA13", pa13);

        CalculosAnxBP1.calculosTotalesAsturias();
        CalculosAnxBP1.calculosTotalesAutonomicas();

    }

    // FIN CÁLCULOS

    declWork = FuncionesRenta.irDeclaracion(dWork);

    CalculosAnxBP1.terminarCalculos(dWork,grabarIde,caoc,3);
        
    declWork = FuncionesRenta.irDeclaracion(dWork);

    return "true";
    
  }


   //*********************************************************************************
   //****************  FUNCIONES CALCULOS AUTONOMICAS DE PARTICULARIDADES ************
   //*********************************************************************************
   public static String calculosTotalesAsturias() {
       Declarantes dWork = null;
       double cuota = 0;
       
    try {
      dWork = FuncionesRenta.cualDeclaracion();
    } catch (Exception ex) {
        com.selbezo.componentes.AEATLogger.getLogger().fatal(ex);
    }

    IMotor declWork = FuncionesRenta.irDeclaracion(dWork);

    // Sums PA1 to PA13 of the declaration that is currently selected. Each asturiasPA* method
    // calls this right after every escribirAutonomica, while that declaration is still selected,
    // so that T717PA includes the value just written.
    cuota = 0.0+obtenerValorPartidaDob("PA1")+obtenerValorPartidaDob("PA2")+obtenerValorPartidaDob("PA3")+obtenerValorPartidaDob("PA4")+obtenerValorPartidaDob("PA5")+obtenerValorPartidaDob("PA6")+obtenerValorPartidaDob("PA7")+obtenerValorPartidaDob("PA8")+obtenerValorPartidaDob("PA9")+obtenerValorPartidaDob("PA10")+obtenerValorPartidaDob("PA11")+obtenerValorPartidaDob("PA12")+obtenerValorPartidaDob("PA13");

    // The total is stored as the text of a double, so 750 becomes "750.0".
    declWork.establecerPartida("T717PA", "" + cuota);

    return "true";
  }

    
}
