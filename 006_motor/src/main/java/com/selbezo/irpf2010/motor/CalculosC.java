package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * <p><b>Titulo.</b> Calculos del Modelo 100: Capitulo B, Rendimientos de Capital Inmobiliario
 * </p>
 */
public final class CalculosC {

  private CalculosC() { }

  /**
   * <b>Titulo:</b><br>
   * Pone el nombre del titular en el campo oculto.
   * <br/><br/>
   * <b>Descripcion:</b><br>
   * Cada registro se refiere a un inmueble y su titular es el declarante actual <br>
   * (declarante, cónyuge o hijos). <br>
   * <br/>
   * <b>Subprogramas invocados:</b><br>
   * cualDeclaracion, irDeclaracion
   *
   */
  public static String ponerTitular () {
    Declarantes declaranteConyuge = null;

    // Mira en qué declarante se encuentra
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );

    // Se obtiene el índice de registro
    int indice = 0;
    String sIndice = motorC.obtenerPartidaString("IND_C");
    if ( sIndice != null &&
        !sIndice.equals( "0" ) &&
        !sIndice.equals( "" ) ) {
      indice = Integer.parseInt( sIndice );
    }
    else {
      //Cálculo de la partida que guarda el índice del registro en los cálculos 'C'
      indice =
        Integer.parseInt( motorC.obtenerPartidaString("INDICE_GENERAL" ) );
      // When IND_C is empty or "0", the next number comes from INDICE_GENERAL. Both are updated so
      // the next record gets a different index. INDICE_GENERAL must be numeric.
      indice++;
      motorC.establecerPartida("IND_C", indice+"" );
      motorC.establecerPartida("INDICE_GENERAL",  indice + "" );
    }

    // Se obtiene el titular actual del registro
    String titular = "";
    IMotor motorC2 = FuncionesRenta.irDeclaracion( declaranteConyuge );

    if ( declaranteConyuge.equals( Declarantes.Declarante ) ) {
      titular =  Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
    }
    else if ( declaranteConyuge.equals( Declarantes.Conyuge ) ) {
      // Accented O characters are replaced with a plain O in the spouse label.
      titular = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó","O").replaceAll("Ò","O" );
    }
    else if ( declaranteConyuge.equals( Declarantes.Hijo1 ) ) {
      titular =  Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
    }
    else if ( declaranteConyuge.equals( Declarantes.Hijo2 ) ) {
      titular =  Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
    }
    // Any declarant other than these four gets an empty holder.
    motorC2.establecerPartida("TIT_C", titular);
    return titular;
  }

  /**
   * <b>Titulo:</b><br>
   * RENDIMIENTO IMPUTADO
   * <br/><br/>
   * <b>Descripcion:</b><br>
   * Calcula el rendimiento imputado del inmueble a partir del valor catastral, <br>
   * los días y los porcentajes de propiedad y de uso.
   * <br/>
   *
   */
  public static String calcularCRII(String tit) {

    Declarantes declaranteConyuge = null;

    // Mira en qué declarante se encuentra
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );

    // r stays 0 unless V01R is "1" (0.011) or "-1" (0.02). With r at 0 the imputed return below
    // comes out 0.
    double r = 0.0; //0,011 o 0,02
    if ((motorC.obtenerPartidaString( "V01R" )).equalsIgnoreCase("1") ) {
      r = 0.011;
    }
    if ((motorC.obtenerPartidaString( "V01R" )).equalsIgnoreCase("-1") ) {
      r = 0.02;
    }

    double vc = obtenerValorPartida("V01VC");
    int dias = 0;
    // An empty V01D counts as zero days. Any other non-numeric text makes parseInt throw.
    if (motorC.obtenerPartidaString("V01D").equals("")) {
      dias = Integer.parseInt("0");
    }
    else {
      dias = Integer.parseInt(motorC.obtenerPartidaString("V01D"));
    }

    motorC.establecerPartida("DIAS", dias + "");

    // pc2 is the ownership percentage and rii2 the use percentage. Both are read as 0.0 when
    // empty.
    double pc2 = obtenerValorPartida("PCDLG");
    double rii2 = obtenerValorPartida("V01PCD");
    double rii = 0d;
    if (Integer.parseInt(motorC.obtenerPartidaString("V01MULTI")) == -1) {
      // V01MULTI = -1 applies only the ownership percentage: r * vc * dias * pc2 / 36500. For
      // example, 0.02 * 100000 * 365 * 50 / 36500 = 1000.00.
      rii = CalculosRenta.redondea((r * vc * dias * pc2) / 36500, 2);
    }
    else {
      // Otherwise the V01PCD percentage also applies, so the divisor gains another factor of 100.
      // With V01PCD = 50, the example above gives 500.00.
      rii = CalculosRenta.redondea( (r * vc * dias * rii2 * pc2) / 3650000 , 2 );
    }

    int uso = 0;
    String suso = motorC.obtenerPartidaString("USODLG");
    if (suso != null && !suso.equals("") && !suso.equals("0") ) {
      uso = Integer.parseInt(suso);
    }
    // Solo los usos 2, 3 y 5 tienen porcentaje de uso
    if (uso == 2 || uso == 3 || uso == 5) {
        motorC.establecerPartida("PCT", ""+rii2);
    }
    else {
      motorC.establecerPartida("PCT", "0");
    }

    // A zero result is written as the literal "0" with establecerPartida. Non-zero results go
    // through partidaModificada instead.
    if ( rii == 0) {
      motorC.establecerPartida("V01RI", "0");
      motorC.establecerPartida("C_RIIDLG", "0");
      motorC.establecerPartida("C_RII", "0");
    }
    else {
      motorC.establecerPartida("V01RI", rii + "");
      motorC.partidaModificada("C_RIIDLG", rii + "");
      motorC.partidaModificada("C_RII", rii + "");
    }
    // Totals are always refreshed after the imputed return changes. The tit argument only decides
    // whether the holder field is rewritten.
    calcularCTotales(tit);
    return "true";
  }

  /**
   *<b>Titulo:</b><br>
   * Calcula recuadro "Arrendamiento o subarriendo" (dentro del Capítulo B)
   * <br/><br/>
   * <b>Descripcion:</b><br>
   * Se hacen los cálculos de cada uno de los inmuebles.
   * <br/>
   *
   */
  public static String calcularCArrendamiento() {

    Declarantes declaranteConyuge = null;

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    // Devuelve el motor del estamento
    IMotor motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );

    // Posicion actual del registro de arrendamientos
    long posSelArrend = motorC.getPosicion("ARRENDAMIENTO");

    // Numero de registros de la rama arrendamientos
    int regArrend = (int)motorC.recordCount("ARRENDAMIENTO");

    // Se recorre el arbol de arrendamientos para un inmueble.
    for ( int j = 1; j <= regArrend; j++ ) {

      // Pasa foco en arbol a j-esimo registro de arrendamiento
      motorC.move("ARRENDAMIENTO", j );

      // Sumatorio de V02II
      double iI = 0.0;

      // Sumatorio de V02IN
      double iA = 0.0;

      // The income totals over every lease are computed again for each j. They are the same on
      // every pass, so the work grows with the square of the lease count.
      for ( int i = 1; i <= regArrend; i++ ) {
        motorC.move("ARRENDAMIENTO", i );

        iI += obtenerValorPartida("V02II");
        iA += obtenerValorPartida("V02IN");
      }

      // Vuelve al elemento j-esimo
      motorC.move("ARRENDAMIENTO", j );

      double gtotal = 0.0;
      double g1 = 0.0;
      double g2 = 0.0;

      // Sumatorio de Gasto 1
      double sc = 0.0;

      // Gasto V02GEA del registro j-esimo
      double ga = obtenerValorPartida("V02GEA");

      // Expense 1 of each lease i is computed with the V02GEA of lease j. sc is therefore the
      // share of j's expense spread over all leases.
      for ( int i = 1; i <= regArrend; i++ ) {
        motorC.move("ARRENDAMIENTO", i );

        // calculaGasto1 follows the same rule as the g1 calculation below. Both must change
        // together.
        g1 = calculaGasto1(obtenerValorPartida("V02II"), ga, iI);
        sc += g1;
      }

      // Vuelve al elemento j-esimo
      motorC.move("ARRENDAMIENTO", j );

      // V02II
      double ii = 0.0;
      // V02IN
      double in = 0.0;
      // V02OG
      double og = 0.0;
      // V02TIP
      double tip = 0.0;
      // V02RMF
      double rmf = 0.0;
      // V02RIR
      double rir = 0.0;
      // V02RDV
      double redarr = 0.0;
      // V02RN
      double rn = 0.0;

      // Every move() above leaves the cursor on lease i, so lease j must be re-selected before
      // these reads.
      ii = obtenerValorPartida("V02II");
      in = obtenerValorPartida("V02IN");
      og = obtenerValorPartida("V02OG");
      tip = obtenerValorPartida("V02TIP");
      rmf = obtenerValorPartida("V02RMF");
      rir = obtenerValorPartida("V02RIR");

      // Ingresos que quedan tras el gasto 1, nunca negativos
      double pendiente = iI - sc;
      if (pendiente < 0)
        pendiente = 0;

      // El gasto 2 se limita proporcionalmente a los ingresos pendientes
      g2 = in;
      // Expense 2 is cut in proportion only when the V02IN total exceeds what remains. For
      // example, in = 600, iA = 1000 and pendiente = 500 give g2 = 300.00.
      if (iA > pendiente) {
        g2 = CalculosRenta.redondea((in * pendiente) / iA, 2);
      }

      // If V02GEA exceeds total income, the whole income of the lease becomes expense 1. Otherwise
      // it is shared by income: ga = 300, ii = 400, iI = 1000 gives 120.00. Zero total income
      // leaves g1 at 0.
      if (ga > iI) {
        g1 = CalculosRenta.redondea(ii, 2);
      }
      else if (iI != 0) {
        g1 = CalculosRenta.redondea((ga * ii) / iI, 2);
      }

      gtotal = g1 + g2;
      rn = ii - og - gtotal;
      // TIP 3 has no reduction. TIP 1 always halves the net return. Any other TIP keeps a
      // non-negative net return whole and halves a negative one, so rn = -400 gives redarr =
      // -200.00.
      if (tip == 3) {
        redarr = 0.0;
      }
      else {
        if (tip == 1) {
          redarr = CalculosRenta.redondea(0.5 * rn, 2);
        }
        else {
          if (rn >= 0) {
            redarr = rn;
          }
          else {
            redarr = CalculosRenta.redondea(0.5 * rn, 2);
          }
        }
      }

      // rnr is the net return left after the reduction. With tip 3 it equals rn.
      double rnr = rn - redarr;
      // RTOPRE = MAX(rnr - rir, rmf) cuando rmf es positivo
      double rtopre = 0.0;

      // Example: rnr = 1000, rir = 200, rmf = 900 gives rtopre = 900. With rmf = 0 it would give
      // 800.
      if (rmf <= 0.0 || rmf <= rnr - rir) {
        rtopre = rnr - rir;
      }
      else {
        rtopre = rmf;
      }

      // Ahora se graba el valor en la matriz
      motorC.establecerPartida("GASTO1", g1 + ""); // C_GEA
      motorC.establecerPartida("V02GEB", g1 + "");
      motorC.establecerPartida("GASTO2", g2 + ""); // C_GD

      motorC.establecerPartida("RTOPRE", rtopre + ""); // C_RNR

      motorC.establecerPartida("V02RN", rn + ""); // C_RN
      motorC.establecerPartida("V02RDV", redarr + ""); // C_REDARR
      motorC.establecerPartida("V02RNR", rnr + "");
    }

    // Posiciona tabla arbol en el criterio inicial
    motorC.move("ARRENDAMIENTO", posSelArrend );

    // Se actualizan los datos en la partida INMUEBLE/DATO
    calcularCIIC("false");

    return "true";
  }


  /**
   * <b>Titulo:</b><br>
   * Se calculan los importes globales del recuadro
   * <br/><br/>
   * <b>Descripcion:</b><br>
   * Al final se calcular los valores totales de todos los inmuebles.
   * <br/>
   *
   */
  public static String calcularCIIC(String tit) {

    Declarantes declaranteConyuge = null;

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motor = FuncionesRenta.irDeclaracion( declaranteConyuge );

    // Posicion actual del registro de arrendamientos
    long posSelArrend = motor.getPosicion("ARRENDAMIENTO");

    // Número de registros que existen
    int regArrend = (int)motor.recordCount("ARRENDAMIENTO");

    // Sumatorios
    double sii = 0.0;
    double sgea = 0.0;
    double sgd = 0.0;
    double sdn = 0.0;
    double sogd = 0.0;
    double srn = 0.0;

    double srdv = 0.0;
    double srdr = 0.0;
    double srmf = 0.0;
    double srtopre = 0.0;

    // Sums every lease row of the current property into the property-level C_ fields.
    for ( int j = 1; j <= regArrend; j++ ) {
      // Se proyecta el posicionamiento en la nueva tabla
      motor.move("ARRENDAMIENTO", j );

      // Se actualizan los totales
      sii += obtenerValorPartida("V02II");
      sgea += obtenerValorPartida("GASTO1");
      sgd += obtenerValorPartida("GASTO2");
      sdn += obtenerValorPartida("V02IN");
      sogd += obtenerValorPartida("V02OG");
      srn += obtenerValorPartida("V02RN");

      srdv += obtenerValorPartida("V02RDV");
      srdr += obtenerValorPartida("V02RIR");
      srmf += obtenerValorPartida("V02RMF");
      srtopre += obtenerValorPartida("RTOPRE");
    }

    // Diferencia entre el sumatorio de V02IN y el gasto 2 aplicado
    double gdp = sdn - sgd;

    // C_IICDLG and C_RNR both receive the sum of RTOPRE.
    motor.establecerPartida("C_IICDLG", srtopre + "" );
    motor.establecerPartida("C_IIC", sii + "" );
    motor.establecerPartida("C_GEA", sgea + "" );
    motor.establecerPartida("C_GD", sgd + "" );
    motor.establecerPartida("C_GDP", gdp + "" );
    motor.establecerPartida("C_OGD", sogd + "" );

    motor.establecerPartida("C_RN", srn + "" );
    motor.establecerPartida("C_REDARR", srdv + "");
    motor.establecerPartida("C_REDIRR", srdr + "" );
    motor.establecerPartida("C_RMC", srmf + "" );
    motor.establecerPartida("C_RNR", srtopre + "");

    // Vuelva al criterio inicial de posicionamiento para arrendamiento
    motor.move("ARRENDAMIENTO", posSelArrend );

    // Ahora se calculan los totales
    calcularCTotales(tit);
    return "true";
  }

  /**
   * <b>Titulo:</b><br>
   * Recalcula automaticamente cuando se produce alguna modificación
   * <br/><br/>
   * <b>Descripcion:</b><br>
   * Al final se calcular los valores totales de todos los inmuebles.
   * <br/>
   *
   */
  public static String calcularCTotales(String tit) {

    Declarantes declaranteConyuge = null;

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motor = FuncionesRenta.irDeclaracion( declaranteConyuge );

    // RII SUMATORIO EN BBDD
    double irim = 0d;
    // RNR SUMATORIO EN BBDD
    double rncit = 0d;
    // V02RET SUMATORIO EN BBDD
    double irt744 = 0d;

    // Each property counts its own lease rows. ARRENDAMIENTO is read relative to the current
    // property record.
    int regInmueble = (int)motor.recordCount("INMUEBLES/DATO");

    // Valor posicion inicial;
    long posSelInmueble = motor.getPosicion("INMUEBLES/DATO");

    // Posicion arrendamientos:
    long posSelArrend = motor.getPosicion("ARRENDAMIENTO");

    // En primera posicion inmuebles
    long primeroBookMark = motor.moveFirst( "INMUEBLES/DATO"  );

    int regArrend = 0;
    long primeroBookMarkArrend = 0L;

    // Recorre todos los REGISTROS de la tabla INMUEBLES
    // para sumar todos los RII
    for ( int x = 1; x <= regInmueble; x++ ) {

      // Número de registros de arrendamiento en el registro de inmuebles
      regArrend = (int)motor.recordCount("ARRENDAMIENTO");
      long posSelArrendInmueble =
          motor.getPosicion("ARRENDAMIENTO");
      // C_RII and C_RNR are read on the property record. V02RET is read on each of its leases.
      irim += obtenerValorPartida("C_RII");
      rncit += obtenerValorPartida("C_RNR");

      // Situamos el criterio de arrendamiento en su primera entrada
      primeroBookMarkArrend = motor.moveFirst( "ARRENDAMIENTO"  );
      for ( int x2 = 1; x2 <= regArrend; x2++ ) {
        irt744 += obtenerValorPartida("V02RET");
        // moveFirst and moveNext return a position, and matching the record count means the last
        // lease was reached. This stops moveNext from running past the end.
        if ( primeroBookMarkArrend == regArrend ) break;
        primeroBookMarkArrend = motor.moveNext( "ARRENDAMIENTO"  );
      }
      // Situamos el criterio de arrendamiento en su posicion inicial
      // para el presente inmueble
      motor.move( "ARRENDAMIENTO", posSelArrendInmueble );

      // Se termina al llegar al último registro
      if ( primeroBookMark == regInmueble ) break;
      primeroBookMark = motor.moveNext( "INMUEBLES/DATO"  );

    }

    // Vuelve al criterio inicial
    motor.move( "INMUEBLES/DATO", posSelInmueble );
    // Vuelva al criterio inicial de posicionamiento
    motor.move( "ARRENDAMIENTO", posSelArrend );

    motor.establecerPartida("IMP1T744", irt744 + "");
    motor.establecerPartida("IRIM", irim +"");
    motor.establecerPartida("RNCIT", rncit +"");

    // Se actualiza el titular del registro
    if (tit.equalsIgnoreCase("false")){
      ponerTitular();
    }
    return "true";
  }

  /**
   * Calculo del rincit para unidad familiar
   */
  public static String calcularCTotalesConjunta() {

    Declarantes declaranteMotor = null;

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteMotor = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motor = FuncionesRenta.irDeclaracion( declaranteMotor );

    // RII SUMATORIO EN BBDD
    double irim = 0d;
    // RNR SUMATORIO EN BBDD
    double rncit = 0d;

    // Same property walk as calcularCTotales, but it does not read V02RET and does not write
    // IMP1T744.
    int regInmueble = (int)motor.recordCount("INMUEBLES/DATO");

    // Valor posicion inicial;
    long posSelInmueble = motor.getPosicion("INMUEBLES/DATO");

    // En primera posicion inmuebles
    long primeroBookMark = motor.moveFirst( "INMUEBLES/DATO"  );

    // Recorre todos los REGISTROS de la tabla INMUEBLES
    // para sumar todos los RII
    for ( int x = 1; x <= regInmueble; x++ ) {

       irim += obtenerValorPartida("C_RII");
       rncit += obtenerValorPartida("C_RNR");

       // Se termina al llegar al último registro
       if ( primeroBookMark == regInmueble ) break;
       primeroBookMark = motor.moveNext( "INMUEBLES/DATO"  );

    }
    // Vuelve al criterio inicial
    motor.move( "INMUEBLES/DATO", posSelInmueble );

    //Ahora se graba en su matriz correspondiente
    motor.establecerPartida("IRIM", irim +"");
    motor.establecerPartida("RNCIT", rncit +"");

    return "true";

  }

  /**
   * Borra los rendimientos en la pantalla unidad familiar.
   */
  public static void borrarRendimientos(){
    Declarantes declaranteMotor = null;

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteMotor = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motor = FuncionesRenta.irDeclaracion( declaranteMotor );
    long posSelInmueble = motor.getPosicion("INMUEBLES/DATO");

    IMotor motorb = null;

    // IND_C must hold a number here. An empty value makes parseInt throw before anything is
    // deleted.
    int valorIndice = Integer.parseInt(motor.obtenerPartidaString("IND_C"));

    //Si es en modo conjunta, se tiene que coger el registro que tenemos "IND_C"
    //e irnos a ver cual es su pareja en modo conjunta y borrarlo.
    if (Irpf2010.isBConjunta()){
      motorb = FuncionesRenta.irDeclaracion( Declarantes.UnidadFamiliar);
      //Posicionarte en unidad familiar hasta donde esta el mismo indice que en
      //el modo no conjunta
      String tabla = "INMUEBLES/DATO";
      int nreg = (int)motorb.recordCount(tabla);
      for (int i=1; i<=nreg;i++){
        motorb.move(tabla, i);
        if( valorIndice== Integer.parseInt(motorb.obtenerPartidaString("IND_C"))) {
          motorb.borrarRegistro(tabla);
          break;
        }
      }
    }

    // Re-selects the original declarant before deleting the row that was selected there.
    motorb = FuncionesRenta.irDeclaracion(declaranteMotor);
    motorb.move("INMUEBLES/DATO", posSelInmueble);
    motorb.borrarRegistro("INMUEBLES/DATO");
    // "true" keeps ponerTitular from assigning a new index after the deletion. calculosC then runs
    // the full chain with "false".
    calcularCTotales("true");
    calculosC("false");
  }

  /**
   * Copia los datos asociados a un inmueble a la unidad familiar.
   */
  static void copiarRegistrosAConjunta() {
    Declarantes declaranteMotor = null;

    // The order of these names must match the order of the "~"-joined values built below.
    // copiarPartidas receives both, and the trailing ";" pairs with the trailing "~".
    String campos = "IND_C;TIT_C;BCOPIAR_C;PC;NAT;USO;CL;RC;PCT;DIAS;C_RII;C_IIC;C_GEA;C_GD;C_GDP;C_OGD;C_RN;C_REDARR;C_REDIRR;C_RMC;C_RNR;ORDEN_C;";

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteMotor = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motor = FuncionesRenta.irDeclaracion( declaranteMotor );
    // The dialog fields are copied to the record fields before they are read for the family-unit
    // copy.
    motor.establecerPartida("PC", motor.obtenerPartidaString("PCDLG"));
    motor.establecerPartida("CL", motor.obtenerPartidaString("CLDLG"));
    motor.establecerPartida("NAT", motor.obtenerPartidaString("NATDLG"));
    motor.establecerPartida("RC", motor.obtenerPartidaString("RCDLG"));
    motor.establecerPartida("USO", motor.obtenerPartidaString("USODLG"));

    long posSelInmueble = motor.getPosicion("INMUEBLES/DATO");

    String indice = "";
    String cadenaIndice = "";
    String titular = "";
    Integer copiar = 0;
    String cadenaTit = "";
    String cadenaCopia = "";
    double proporcionPC = 0d;
    String cadenaPc = "";
    Integer nat = 0;
    String cadenaNat= "";
    Integer carne = 0;
    String cadenaUso = "";
    Integer usoInmueble = 0;
    String cadenaCarne = "";
    String cadenaCatastro = "";
    double proporcionIND = 0d;
    String cadenaIND = "";
    String dias = "";
    int numDias = 0;
    String cadenaDias = "";
    double proporcionRII = 0d;
    String cadenaRII = "";
    double proporcionIIC = 0d;
    String cadenaIIC = "";
    double proporcionGEA = 0d;
    String cadenaGEA = "";
    double proporcionGD = 0d;
    String cadenaGD = "";
    double proporcionGDP = 0d;
    String cadenaGDP = "";
    double proporcionOGD = 0d;
    String cadenaOGD = "";
    double proporcionRN = 0d;
    String cadenaRN = "";
    double proporcionREDARR = 0d;
    String cadenaREDARR = "";
    double proporcionREDIRR = 0d;
    String cadenaREDIRR = "";
    double proporcionRMC = 0d;
    String cadenaRMC = "";
    double proporcionRNR = 0d;
    String cadenaRNR = "";
    double proporcionORDEN = 0d;
    String cadenaORDEN = "";
    String cadena = "";

    // Only records that already have an index are copied. An empty or "0" IND_C copies nothing but
    // still restores the position.
    if (!(motor.obtenerPartidaString("IND_C")== null) && !(motor.obtenerPartidaString("IND_C").equalsIgnoreCase("")) && !(motor.obtenerPartidaString("IND_C").equalsIgnoreCase("0"))) {
      indice = motor.obtenerPartidaString("IND_C");
      cadenaIndice = indice + "~";
      titular = motor.obtenerPartidaString("TIT_C").toString();
      // BCOPIAR_C must be numeric here. When it is 1, the record is shown as common property and
      // amounts are doubled below.
      copiar = Integer.parseInt(motor.obtenerPartidaString("BCOPIAR_C"));
      if (copiar == 1){
        titular = Aplicacion.getmResource().getString("menu.comun").toUpperCase().replaceAll("Ú","U");
      }
      cadenaTit = cadenaIndice + titular + "~";
      cadenaCopia = cadenaTit + "" + copiar + "~";
      proporcionPC = obtenerValorPartida("PC");
      if (copiar == 1){
        // A shared property stores one holder's half, so the family unit gets the whole amount.
        // For example, PC 50 becomes 100. DIAS, PCT, NAT, USO and CL are never doubled.
        proporcionPC *= 2;
      }
      cadenaPc = cadenaCopia + "" + proporcionPC + "~";
      nat = 0;
      String aux = motor.obtenerPartidaString("NAT");
      if (!(aux == null) && !(aux.equalsIgnoreCase(""))) {
       nat = Integer.parseInt(aux);
      }
      cadenaNat= cadenaPc + "" + nat + "~";
      usoInmueble = 0;
      String aux2 = motor.obtenerPartidaString("USO");
      if (!(aux2 == null) && !(aux2.equalsIgnoreCase(""))) {
       usoInmueble = Integer.parseInt(aux2);
      }

      cadenaUso = cadenaNat + "" + usoInmueble + "~";

      carne = 0;
      String aux3 = motor.obtenerPartidaString("CL");
      if (!(aux3 == null) && !(aux3.equalsIgnoreCase(""))) {
        carne = Integer.parseInt(aux3);
      }

      cadenaCarne = cadenaUso + "" + carne + "~";

      String aux4 = motor.obtenerPartidaString("RC");
      // A missing cadastral reference is sent as an empty value so the field count stays aligned.
      if (aux4 == null){
        aux4= "";
      }
      cadenaCatastro = cadenaCarne + aux4 + "~";

      proporcionIND = obtenerValorPartida("PCT");
      cadenaIND = cadenaCatastro + "" + proporcionIND + "~";

      dias = motor.obtenerPartidaString("DIAS");
      numDias = 0;
      if (!(dias == null) && !(dias.equalsIgnoreCase(""))) {
        numDias = Integer.parseInt(dias);
      }
      cadenaDias = cadenaIND + "" + numDias + "~";

      proporcionRII = obtenerValorPartida("C_RII");
      if (copiar == 1){
        proporcionRII *= 2;
      }
      cadenaRII = cadenaDias + "" + proporcionRII + "~";

      proporcionIIC = obtenerValorPartida("C_IIC");
      if (copiar == 1){
        proporcionIIC *= 2;
      }
      cadenaIIC = cadenaRII + "" + proporcionIIC + "~";

      proporcionGEA = obtenerValorPartida("C_GEA");
      if (copiar == 1){
        proporcionGEA *= 2;
      }
      cadenaGEA = cadenaIIC + "" + proporcionGEA+ "~";

      proporcionGD = obtenerValorPartida("C_GD");
      if (copiar == 1){
        proporcionGD *= 2;
      }
      cadenaGD = cadenaGEA + "" + proporcionGD+ "~";

      proporcionGDP = obtenerValorPartida("C_GDP");
      if (copiar == 1){
        proporcionGDP *= 2;
      }
      cadenaGDP = cadenaGD + "" + proporcionGDP+ "~";

      proporcionOGD = obtenerValorPartida("C_OGD");
      if (copiar == 1){
        proporcionOGD *= 2;
      }

      cadenaOGD = cadenaGDP + "" + proporcionOGD+ "~";

      proporcionRN = obtenerValorPartida("C_RN");
      if (copiar == 1){
        proporcionRN *= 2;
      }
      cadenaRN = cadenaOGD + "" + proporcionRN+ "~";

      proporcionREDARR = obtenerValorPartida("C_REDARR");
      if (copiar == 1){
        proporcionREDARR *= 2;
      }
      cadenaREDARR = cadenaRN + "" + proporcionREDARR+ "~";

      proporcionREDIRR = obtenerValorPartida("C_REDIRR");
      if (copiar == 1){
        proporcionREDIRR *= 2;
      }
      cadenaREDIRR = cadenaREDARR + "" + proporcionREDIRR+ "~";

      proporcionRMC = obtenerValorPartida("C_RMC");
      if (copiar == 1){
        proporcionRMC *= 2;
      }
      cadenaRMC = cadenaREDIRR + "" + proporcionRMC+ "~";

      proporcionRNR = obtenerValorPartida("C_RNR");
      if (copiar == 1){
        proporcionRNR *= 2;
      }
      cadenaRNR = cadenaRMC + "" + proporcionRNR+ "~";

      //ORDEN_C
      proporcionORDEN = obtenerValorPartida("ORDEN_C");
      if (copiar == 1){
        proporcionORDEN *= 2;
      }
      cadenaORDEN= cadenaRNR + "" + proporcionORDEN+ "~";

      IMotor motorb = FuncionesRenta.irDeclaracion( Declarantes.UnidadFamiliar );
      long posSelInmuebleb = motorb.getPosicion("INMUEBLES/DATO");

      cadena = cadenaORDEN;

      // The record is matched in the family unit by IND_C equal to indice.
      FuncionesRenta.copiarPartidas(campos, cadena, Declarantes.UnidadFamiliar, "IND_C", indice, "INMUEBLES/DATO");
      // Restores the family-unit cursor that copiarPartidas may have moved.
      motorb.move("INMUEBLES/DATO", posSelInmuebleb);
    }
    // Se vuelve al declarante y al registro de partida
    FuncionesRenta.irDeclaracion( declaranteMotor ).move("INMUEBLES/DATO", posSelInmueble);
    return;
  }

  /**
   * Copia los datos asociados a un inmueble si se ha marcado que debe
   * contar para todos los declarantes.
   */
  static void copiarRegistroAConyuge() {

    Declarantes declaranteConyuge = null;

    // Mira en qué declarante se encuentra
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }
    IMotor motorC2 = FuncionesRenta.irDeclaracion( declaranteConyuge );
    String indiceC = motorC2.obtenerPartidaString("IND_C");

    Declarantes restoDeclarante = null;

    // Any declarant other than the main one copies to the main declarant. Only the main declarant
    // copies to the spouse.
    if (declaranteConyuge.equals( Declarantes.Declarante ) ) {
       restoDeclarante = Declarantes.Conyuge;
    }
    else {
       restoDeclarante = Declarantes.Declarante;
    }

    IMotor motorC = FuncionesRenta.irDeclaracion(restoDeclarante);

    int registrosC;
    registrosC = (int)motorC.recordCount("INMUEBLES/DATO");

    // When the other declarant has no properties, the branch is copied with the false flag.
    if (registrosC == 0) {
      FuncionesRenta.irDeclaracion( declaranteConyuge );

      FuncionesRenta.copiarRama( declaranteConyuge, restoDeclarante, "INMUEBLES/DATO", false );

      return;
    }

    // If a record with the same IND_C exists in the other declarant, it is copied with the true
    // flag.
    if ( FuncionesRenta.colocaMotorDeTablaEnPosicion(
           motorC, "INMUEBLES/DATO", "IND_C", indiceC  ) ) {
      FuncionesRenta.copiarRama( declaranteConyuge, restoDeclarante, "INMUEBLES/DATO", true );
    }
    else {
      // With no match, the last record decides the flag. An empty TIT_C there gives true, any
      // holder gives false.
      motorC.moveLast( "INMUEBLES/DATO" );
      String tComparar = motorC.obtenerPartidaString( "TIT_C" );
      FuncionesRenta.irDeclaracion( declaranteConyuge );
      if (tComparar == null || tComparar.equals("")) {
        FuncionesRenta.copiarRama( declaranteConyuge, restoDeclarante, "INMUEBLES/DATO", true );
      }
      else {
        FuncionesRenta.copiarRama( declaranteConyuge, restoDeclarante, "INMUEBLES/DATO", false );
      }
    }
    return;
  }

/**
 * <b>Titulo:</b><br>
 * llama todos los calculos y revisiones de la tabla C.
 * <br/><br/>
 * <b>Subprogramas invocados:</b><br>
 * cualDeclaracion, irDeclaracion
 *
 */
  public static String calculosC(String tit){

    Declarantes declaranteConyuge = null;

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }
    IMotor motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );
    long posSelInmueble = motorC.getPosicion("INMUEBLES/DATO");

    // Solo si hay un registro de inmueble seleccionado
    if (posSelInmueble != 0){
      // Coincide con la variables de la matriz
      motorC.establecerPartida("PC", motorC.obtenerPartidaString("PCDLG"));
      motorC.establecerPartida("CL", motorC.obtenerPartidaString("CLDLG"));
      motorC.establecerPartida("NAT", motorC.obtenerPartidaString("NATDLG"));
      motorC.establecerPartida("RC", motorC.obtenerPartidaString("RCDLG"));
      motorC.establecerPartida("USO", motorC.obtenerPartidaString("USODLG"));

      // DIAS is written raw here and then rewritten as the parsed number. An empty V01D ends up as
      // "0".
      motorC.establecerPartida("DIAS",motorC.obtenerPartidaString("V01D"));

      int dias = 0;
      if (motorC.obtenerPartidaString("V01D").equals("")) {
          dias = Integer.parseInt("0");
      }
      else {
          dias = Integer.parseInt(motorC.obtenerPartidaString("V01D"));
      }

      motorC.establecerPartida("DIAS", dias + "");

      double pc2 = obtenerValorPartida("V01PCD");

      int uso = 0;
      String suso = motorC.obtenerPartidaString("USODLG");
      if (suso != null && !suso.equals("") && !suso.equals("0") ) {
        uso = Integer.parseInt(suso);
      }
      // Solo los usos 2, 3 y 5 tienen porcentaje de uso
      if (uso == 2 || uso == 3 || uso == 5) {
          motorC.establecerPartida("PCT", ""+pc2);
      }
      else {
        motorC.establecerPartida("PCT", "0");
      }
      //Se copia C_RIIDLG a C_RII.
      motorC.establecerPartida("C_RII", motorC.obtenerPartidaString("C_RIIDLG"));
      // Orden del registro: C_RII + C_RNR
      double ordenC = (Double.parseDouble(motorC.obtenerPartidaString("C_RII")) +
                       Double.parseDouble(motorC.obtenerPartidaString("C_RNR")));
      motorC.establecerPartida("ORDEN_C",ordenC + "");
    }

    //Aqui se tiene que llamar a calcularCTotales.
    calcularCTotales(tit);

    //AQUI SE COPIA A CONYUGE
    if ( (declaranteConyuge.equals( Declarantes.Declarante )||  declaranteConyuge.equals( Declarantes.Conyuge ) )
                         &&  Integer.parseInt(motorC.obtenerPartidaString("BCOPIAR_C"))== 1) {

      Declarantes restoDec = null;
      if (declaranteConyuge.equals( Declarantes.Declarante ) ) {
         restoDec = Declarantes.Conyuge;
      }
      else {
         restoDec = Declarantes.Declarante;
      }

      // The copy and the totals of the other declarant run only with "false". The A and E1
      // calculations run with any value.
      if ( tit.equalsIgnoreCase("false") ){
      copiarRegistroAConyuge();

      // Selecting the other declarant makes calcularCTotales work on that declarant's tables.
      FuncionesRenta.irDeclaracion( restoDec );
      calcularCTotales(tit);
      }

      CalculosA.calculosA("false");
      CalculosE1.setbVienedeA(true);
      CalculosE1.calculosE1("false");


    }//Final if

    //Al final se vuelve a la posicion de partida
    motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );
    // Si se está en modo conjunta se copiará a conjunta
    if ( Irpf2010.isBConjunta()){
      // The copy runs only with "false". The family-unit totals are always recalculated in joint
      // mode.
      if (tit.equalsIgnoreCase("false")){
        copiarRegistrosAConjunta();
      }
      FuncionesRenta.irDeclaracion( Declarantes.UnidadFamiliar );

      calcularCTotalesConjunta();
    }
    // The later calculations run on the starting declarant, whatever the previous calls selected.
    FuncionesRenta.irDeclaracion( declaranteConyuge );
    CalculosA.calculosA("false");
    CalculosE1.setbVienedeA(true);
    CalculosE1.calculosE1("false");
    CalculosRenta.calculaLiquidacion();

    motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );
    // Restores the property that was selected when this method was called.
    motorC.move("INMUEBLES/DATO", posSelInmueble);

    return "true";
  }



  /**
 * <b>Titulo:</b><br>
 * Recalcula todos los registros de la tabla C.
 * <br/><br/>
 * <b>Subprogramas invocados:</b><br>
 * cualDeclaracion, irDeclaracion
 *
 */
  public static String calculosCTotal(){

  Declarantes declaranteConyuge = null;

  // Se obtiene estamento actual (declarante ò conyuge)
  try {
    declaranteConyuge = FuncionesRenta.cualDeclaracion();
  }
  catch (Exception error) {
    AEATLogger.getLogger().fatal(error);
  }
  IMotor motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );
  long registroModificado =0L;
  long posSelInmueble = motorC.getPosicion("INMUEBLES/DATO");
  long posSelInmuebleFirst = motorC.moveFirst("INMUEBLES/DATO");
  long lastRecord =  motorC.recordCount("INMUEBLES/DATO");
  // The walk ends when the position stops changing. At the last record moveNext is not called, so
  // registroModificado catches up with it.
  while (registroModificado != posSelInmuebleFirst){
    String titular = motorC.obtenerPartidaString("TIT_C");
    // Rows with no holder are skipped and not copied to the family unit.
    if (!(titular == null) && !(titular.equalsIgnoreCase("")) ){
      motorC.establecerPartida("PC", motorC.obtenerPartidaString("PCDLG"));
      motorC.establecerPartida("CL", motorC.obtenerPartidaString("CLDLG"));
      motorC.establecerPartida("NAT", motorC.obtenerPartidaString("NATDLG"));
      motorC.establecerPartida("RC", motorC.obtenerPartidaString("RCDLG"));
      motorC.establecerPartida("USO", motorC.obtenerPartidaString("USODLG"));
      motorC.establecerPartida("DIAS",motorC.obtenerPartidaString("V01D"));

      int dias = 0;
      if (motorC.obtenerPartidaString("V01D").equals("")) {
          dias = Integer.parseInt("0");
      }
      else {
          dias = Integer.parseInt(motorC.obtenerPartidaString("V01D"));
      }

      motorC.establecerPartida("DIAS", dias + "");

      double pc2 = obtenerValorPartida("V01PCD");

      int uso = 0;
      String suso = motorC.obtenerPartidaString("USODLG");
      if (suso != null && !suso.equals("") && !suso.equals("0") ) {
        uso = Integer.parseInt(suso);
      }
      // Solo los usos 2, 3 y 5 tienen porcentaje de uso
      if (uso == 2 || uso == 3 || uso == 5) {
          motorC.establecerPartida("PCT", ""+pc2);
      }
      else {
        motorC.establecerPartida("PCT", "0");
      }
      motorC.establecerPartida("C_RII", motorC.obtenerPartidaString("C_RIIDLG"));
      // Orden del registro: C_RII + C_RNR
      double ordenC = (Double.parseDouble(motorC.obtenerPartidaString("C_RII")) +
                       Double.parseDouble(motorC.obtenerPartidaString("C_RNR")));
      motorC.establecerPartida("ORDEN_C",ordenC + "");
      if (Irpf2010.isBConjunta()) {
        // In joint mode, each record with a holder is copied as it is visited. This relies on the
        // cursor staying on that record.
        copiarRegistrosAConjunta();
      }
    }
    registroModificado = posSelInmuebleFirst;
    if ( posSelInmuebleFirst != lastRecord) {
      posSelInmuebleFirst = motorC.moveNext( "INMUEBLES/DATO"  );
    }
  }
  // The totals and holder are refreshed only if a property was selected at entry and it has a
  // holder.
  if (posSelInmueble > 0){
    motorC.move("INMUEBLES/DATO", posSelInmueble);
    String titular = motorC.obtenerPartidaString("TIT_C");
    if (!(titular == null) && !(titular.equalsIgnoreCase("")) ){
      calcularCTotales("false");
      motorC.move("INMUEBLES/DATO", posSelInmueble);
    }
  }

    FuncionesRenta.irDeclaracion(
        declaranteConyuge );

    return "true";
    }

  /**
   * Si el uso del inmueble ha cambiado y antes era 2, 3 o 5,
   * se ponen a cero los datos del rendimiento imputado y se recalcula.
   */
  public static void borrarRII(){

    IMotor motor = AEATGestorConMotor.dameMotorGeneral();

                 //Valor currente, actual de la partida gestionada en Dialogo.
    String dlg = motor.obtenerPartidaString("USODLG");
     //Obtiene el valor anterior durante la regla.
    String anterior = motor.obtenerPartidaAnteriorDuranteReglaString("USODLG");

    // Clears the imputed-return data only when USODLG actually changed and its previous value was
    // 2, 3 or 5.
    if (!dlg.equalsIgnoreCase(anterior) && (anterior.equalsIgnoreCase("2") || anterior.equalsIgnoreCase("3") || anterior.equalsIgnoreCase("5"))){

      motor.establecerPartida("V01PC", "0");
      motor.establecerPartida("V01PCD", "0");
      motor.establecerPartida("V01VC", "0");
      motor.establecerPartida("V01D", "0");
      motor.establecerPartida("V01RI", "0");
      motor.establecerPartida("V01R", "0");
      // "true" keeps the holder and index unchanged during the recalculation.
      calcularCRII("true");
    }

    return;
  }

  public static void borrarRNR(){

    IMotor motor = AEATGestorConMotor.dameMotorGeneral();

                 //Valor currente, actual de la partida gestionada en Dialogo.
    String dlg = motor.obtenerPartidaString("USODLG");
     //Obtiene el valor anterior durante la regla.
    String anterior = motor.obtenerPartidaAnteriorDuranteReglaString("USODLG");


    // Leases are removed only when the use changed away from 1 or 3.
    if (!dlg.equalsIgnoreCase(anterior) && (anterior.equalsIgnoreCase("1") || anterior.equalsIgnoreCase("3"))){


      // Se borran todos los arrendamientos
      String arrendamientos = "ARRENDAMIENTO";
      motor.getPosicion(arrendamientos);
      long nreg = motor.recordCount(arrendamientos);

      // Row 1 is deleted each time because every deletion shifts the remaining rows forward. nreg
      // is counted once, before the loop.
      for (int i=1; i<=nreg; i++ ){
                motor.move(arrendamientos, (long)1);
                motor.borrarRegistro(arrendamientos);

      }



      // Se pone a cero V02GEA
      motor.establecerPartida("V02GEA","0");
      motor.establecerEstado("V02GEA", 254);
      calcularCArrendamiento();
    }
  }

  /**
   * <b>Titulo:</b><br>
   * obtiene el valor numérico de la partida
   * <br/><br/>
   * <b>Subprogramas invocados:</b><br>
   * cualDeclaracion, irDeclaracion
   *
   */
  private static double obtenerValorPartida (String nombrePartida) {
    // Mira en qué estamento (Declarante ò Conyuge) se encuentra
    Declarantes declaranteConyuge = null;
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }

    IMotor motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );

    double valorP= 0.0;

    // A missing or empty field counts as 0.0. Any other non-numeric text makes parseDouble throw.
    if ((!(motorC.obtenerPartidaString(nombrePartida) == null)) &&
        (!(motorC.obtenerPartidaString(nombrePartida).equals(""))) ) {

      valorP = Double.parseDouble(""+motorC.obtenerPartidaString(nombrePartida));
    }

    return valorP;
  }

  /**
   * <b>Titulo:</b><br>
   * Calcula el valor de la partida que después se suma en el sumatorio
   * <br/><br/>
   * <b>Descripcion:</b><br>
   * Da un valor de tipo double.
   * <br/><br/>
   *
   */
  private static double calculaGasto1(double ii, double ga, double sc) {
    double result = 0.0;
    // Same rule as the inline g1 calculation. ga > sc gives the whole ii, and sc = 0 with ga ≤ 0
    // gives 0.
    if (ga > sc) {
      result = CalculosRenta.redondea(ii, 2);
    }
    else if (sc != 0) {
      result = CalculosRenta.redondea((ga * ii) / sc, 2);
    }
    return result;
  }


  public static void escribirTitulares(){
    Declarantes declaranteConyuge = null;

    // Se obtiene estamento actual (declarante ò conyuge)
    try {
      declaranteConyuge = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception error) {
      AEATLogger.getLogger().fatal(error);
    }
    IMotor motorC = FuncionesRenta.irDeclaracion( declaranteConyuge );
    String tabla = "INMUEBLES/DATO";
    long posSelInmueble = motorC.getPosicion(tabla);
    long registroModificado =0L;
    long posSelInmuebleFirst = motorC.moveFirst(tabla);
    long lastRecord =  motorC.recordCount(tabla);
    // Same end-detection walk as calculosCTotal. Every row's TIT_C is passed through
    // coincideTitular and written back.
    while (registroModificado != posSelInmuebleFirst){
        String tit = motorC.obtenerPartidaString("TIT_C");
        motorC.establecerPartida("TIT_C", CalculosRenta.coincideTitular(tit));
      registroModificado = posSelInmuebleFirst;
      if ( posSelInmuebleFirst != lastRecord) {
        posSelInmuebleFirst = motorC.moveNext( tabla  );
      }
    }
    // Se vuelve al estamento y al registro de partida
    FuncionesRenta.irDeclaracion( declaranteConyuge ).move(tabla, posSelInmueble);

    return;
  }

}
