package com.selbezo.irpf2010.motor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.ArrayList;

public class FuncionesRenta implements IValidador {

  private void evaluarSiSacarElError100R067(Declarantes declaracion) {
    try {
      if (Boolean.parseBoolean(obtenerPartidaString(declaracion, "ZCOMPE"))) {
        Double dblDYC = 0d;
        Double dblC = 0d;
        boolean Z8 = false, Z9 = false, Z10 = false, Z11 = false;

        dblDYC = Double.parseDouble(obtenerPartidaString(Declarantes.Declarante, "RESULTADO"));
        dblC = Double.parseDouble(obtenerPartidaString(Declarantes.Conyuge, "RESULTADO"));
        Z8 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z8"));
        // Each Z flag is the OR of the Declarante and Conyuge values, so one spouse having it set
        // is enough.
        Z8 = Z8 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z8"));
        Z9 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z9"));
        Z9 = Z9 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z9"));
        Z10 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z10"));
        Z10 = Z10 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z10"));
        Z11 = Boolean.parseBoolean(obtenerPartidaString(Declarantes.Declarante, "Z11"));
        Z11 = Z11 | Boolean.parseBoolean(obtenerPartidaString(Declarantes.Conyuge, "Z11"));

        // Compensation is withdrawn when both results share a sign (zero counts as either sign),
        // or when either spouse has any of Z8 to Z11 set; message 100R067 is shown and ZCOMPE is
        // reset to false.
        if ((dblDYC >= 0 && dblC >= 0) || (dblDYC <= 0 && dblC <= 0) || Z8 || Z9 || Z10 || Z11) {
          Validaciones.dialogo("100R067",14);
          partidaModificada(declaracion, "ZCOMPE", false);
        }

      }
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    }
  }

  private void compruebaZCompe() {

    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }

    try {
      // Only individual Declarante or Conyuge declarations take part. The joint unit and the
      // children return at once, as does the case without a spouse.
      if(declaracion == Declarantes.UnidadFamiliar 
         || declaracion == Declarantes.Hijo1 
         || declaracion == Declarantes.Hijo2) return;
      if(!Irpf2010.isBConyuge()) return;

      // This check runs first and may reset ZCOMPE, so the value read next already reflects it.
      evaluarSiSacarElError100R067(declaracion);
      IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
      boolean valor = Boolean.parseBoolean(motor.obtenerPartidaString("ZCOMPE"));
      Double res = Double.parseDouble(motor.obtenerPartidaString("RESULTADO"));

      Declarantes declaracionAux = null;
      Declarantes decPositiva = null;
      Declarantes decNegativa = null;

      // declaracionAux is always the other spouse of the pair.
      if (declaracion == Declarantes.Declarante)
        declaracionAux = Declarantes.Conyuge;
      else if (declaracion == Declarantes.Conyuge) declaracionAux = Declarantes.Declarante;

      if (valor) {
        if (res > 0) {
          decPositiva = declaracion;
          decNegativa = declaracionAux;
        } else if (res < 0) {
          decNegativa = declaracion;
          decPositiva = declaracionAux;
        }

        Double resNegativa = Double.parseDouble(FuncionesRenta
            .irDeclaracion(decNegativa).obtenerPartidaString("RESULTADO"));
        // The negative result is used as an absolute value, so every comparison below is between
        // magnitudes.
        resNegativa = Math.abs(resNegativa);

        IMotor motorDP = FuncionesRenta.irDeclaracion(decPositiva);
        String resPositiva = motorDP.obtenerPartidaString("RESULTADO");
        Double resPositivaTCPP110 = Double.parseDouble(resPositiva);

        // The positive declaration never keeps negative amounts, so its TCNN fields are zeroed
        // before TCPP is filled.
        motorDP.establecerPartida("TCNN110", "0.0");
        motorDP.establecerPartida("TCNN112", "0.0");
        // Positive side: TCPP110 takes the smaller of the two amounts and TCPP112 the remainder.
        // For example, positive 1000 and negative 300 give TCPP110 = 300 and TCPP112 = 700;
        // positive 200 and negative 500 give TCPP110 = 200 and TCPP112 = 0.
        if (resPositivaTCPP110 > resNegativa) {
          motorDP.establecerPartida("TCPP110", resNegativa);
          motorDP.partidaModificada("TCPP112", resPositivaTCPP110 - resNegativa);
        } else {
          motorDP.establecerPartida("TCPP110", resPositiva);
          motorDP.partidaModificada("TCPP112", "0.0");
        }

        IMotor motorDN = FuncionesRenta.irDeclaracion(decNegativa);
        // The negative declaration never keeps positive amounts, so its TCPP fields are zeroed.
        motorDN.establecerPartida("TCPP110", "0.0");
        motorDN.partidaModificada("TCPP112", "0.0");
        // Negative side: when the positive result covers the whole negative amount, TCNN110 =
        // negative and TCNN112 = 0, and TCCC gets state 255. Otherwise TCNN110 = positive and
        // TCNN112 = positive - negative, which stays negative: 200 - 500 = -300.
        if (resPositivaTCPP110 >= resNegativa) {
          motorDN.establecerEstado("TCCC", 255);
          motorDN.establecerPartida("TCNN110", resNegativa);
          motorDN.partidaModificada("TCNN112", "0.0");

        } else {
          motorDN.establecerPartida("TCNN110", resPositiva);
          motorDN.partidaModificada("TCNN112", resPositivaTCPP110 - resNegativa);
        }
      } else {
        // With compensation off, both spouses lose every compensation amount, TCCC is emptied, and
        // state 254 is set on it.
        Declarantes amb[] = {declaracion, declaracionAux};
        for (int i = 0; i < amb.length; i++) {
          IMotor motorA = FuncionesRenta.irDeclaracion(amb[i]);
          motorA.establecerPartida("TCPP110", "0.0");
          motorA.partidaModificada("TCPP112", "0.0");
          motorA.establecerPartida("TCNN110", "0.0");
          motorA.partidaModificada("TCNN112", "0.0");
          motorA.establecerPartida("TCCC", "");
          motorA.establecerEstado("TCCC", 254);
        }
      }
      IMotor motorAD = FuncionesRenta.irDeclaracion(declaracionAux);
      motorAD.partidaModificada("ZCOMPE", valor);
      FuncionesRenta.irDeclaracion(declaracion);
      motorAD.partidaModificada("ZCOMPE", valor);
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      // irDeclaracion switches which declaration is active, so the one active on entry is restored
      // here even after an exception.
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }

  /**
   * Expects at least three elements: YPCES as a boolean text, YPTIPIV and YPCUENT as codes.
   * Activation happens if YPCES is true, if YPTIPIV is "2" or "3", or if YPCUENT is "1".
   */
  private boolean activarCuentaBancaria(Object[] paridades) {
    boolean activar = false;
    boolean YPCES = Boolean.parseBoolean(paridades[0].toString());
    String YPTIPIV = paridades[1].toString();
    String YPCUENT = paridades[2].toString();
    if (YPCES) activar = true;
    else if (YPTIPIV.equals("2") || YPTIPIV.equals("3"))
      activar = true;
    else if (YPCUENT.equals("1")) activar = true;
    return activar;
  }

  /**
   * Copies the address entered in the current declaration's dialog fields (suffix _D) into the
   * address fields of the related declarations. paso2 only controls whether the other members'
   * addresses are blanked when DDCYDLG_D is set.
   */
  public static void copiarDomicilio(boolean paso2) {
    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }
    try {
      IMotor motor;

      String ZVIAPDLG_D;
      String ZTIPNUMDLG_D;
      String ZNUMDLG_D;
      String ZCALNUMDLG_D;
      String ZBLOQUEDLG_D;
      String ZPORTDLG_D;
      String ZESDLG_D;
      String ZPIDLG_D;
      String ZPRTDLG_D;
      String ZCOMPDOMDLG_D;
      String ZPOBLADLG_D;
      String ZCODPDLG_D;
      String ZMUNIDLG_D;
      String ZTELEDLG_D;
      String ZFAXDLG_D;
      String CALLEDLG_D;
      String ZPROVDLG_D;
      String ZDOM1EDLG_D;
      String zdom2EDLG_D;
      String ZPOBLAEDLG_D;
      String ZEMAILEDLG_D;
      String ZCODPEDLG_D;
      String ZPROVEDLG_D;
      String ZPAISEDLG_D;
      String ZCPREDLG_D;
      String ZTELEEDLG_D;
      String ZTELEMEDLG_D;
      String ZFAXEDLG_D;
      String NAC_D;
      String EXT_D;
      boolean DDCYDLG_D;

      // All dialog values are read from the current declaration before any other declaration is
      // activated. Later activation switches motor, so reading them later would return another
      // member's data.
      motor = FuncionesRenta.irDeclaracion(declaracion);
      ZVIAPDLG_D = motor.obtenerPartidaString("ZVIAPDLG_D");
      ZTIPNUMDLG_D = motor.obtenerPartidaString("ZTIPNUMDLG_D");
      ZNUMDLG_D = motor.obtenerPartidaString("ZNUMDLG_D");
      ZCALNUMDLG_D = motor.obtenerPartidaString("ZCALNUMDLG_D");
      ZBLOQUEDLG_D = motor.obtenerPartidaString("ZBLOQUEDLG_D");
      ZPORTDLG_D = motor.obtenerPartidaString("ZPORTDLG_D");
      ZESDLG_D = motor.obtenerPartidaString("ZESDLG_D");
      ZPIDLG_D = motor.obtenerPartidaString("ZPIDLG_D");
      ZPRTDLG_D = motor.obtenerPartidaString("ZPRTDLG_D");
      ZCOMPDOMDLG_D = motor.obtenerPartidaString("ZCOMPDOMDLG_D");
      ZPOBLADLG_D = motor.obtenerPartidaString("ZPOBLADLG_D");
      ZCODPDLG_D = motor.obtenerPartidaString("ZCODPDLG_D");
      ZMUNIDLG_D = motor.obtenerPartidaString("ZMUNIDLG_D");
      ZTELEDLG_D = motor.obtenerPartidaString("ZTELEDLG_D");
      ZFAXDLG_D = motor.obtenerPartidaString("ZFAXDLG_D");
      CALLEDLG_D = motor.obtenerPartidaString("CALLEDLG_D");
      ZPROVDLG_D = motor.obtenerPartidaString("ZPROVDLG_D");
      ZDOM1EDLG_D = motor.obtenerPartidaString("ZDOM1EDLG_D");
      zdom2EDLG_D = motor.obtenerPartidaString("ZDOM2EDLG_D");
      ZPOBLAEDLG_D = motor.obtenerPartidaString("ZPOBLAEDLG_D");
      ZEMAILEDLG_D = motor.obtenerPartidaString("ZEMAILEDLG_D");
      ZCODPEDLG_D = motor.obtenerPartidaString("ZCODPEDLG_D");
      ZPROVEDLG_D = motor.obtenerPartidaString("ZPROVEDLG_D");
      ZPAISEDLG_D = motor.obtenerPartidaString("ZPAISEDLG_D");
      // The country is cut to its first 30 characters before it is copied.
      if (ZPAISEDLG_D.length() > 30) ZPAISEDLG_D = ZPAISEDLG_D.substring(0, 30);
      ZCPREDLG_D = motor.obtenerPartidaString("ZCPREDLG_D");
      ZTELEEDLG_D = motor.obtenerPartidaString("ZTELEEDLG_D");
      ZTELEMEDLG_D = motor.obtenerPartidaString("ZTELEMEDLG_D");
      ZFAXEDLG_D = motor.obtenerPartidaString("ZFAXEDLG_D");
      NAC_D = motor.obtenerPartidaString("NAC_D");
      EXT_D = motor.obtenerPartidaString("EXT_D");
      DDCYDLG_D = Boolean.parseBoolean(motor.obtenerPartidaString("DDCYDLG_D"));

      ArrayList<Declarantes> lista = new ArrayList<Declarantes>();

      lista.add(declaracion);
      if (declaracion == Declarantes.Declarante) {
        if (Irpf2010.isBConjunta()) lista.add(Declarantes.UnidadFamiliar);
        // When DDCYDLG_D is set, the spouse and children are left out of the copy and are blanked
        // further down instead (unless paso2).
        if (!DDCYDLG_D) {
          if (Irpf2010.isBConyuge()) lista.add(Declarantes.Conyuge);
          if (Irpf2010.isBHijo1()) lista.add(Declarantes.Hijo1);
          if (Irpf2010.isBHijo2()) lista.add(Declarantes.Hijo2);
        }
      }

      // A spouse filing jointly also writes into the joint declaration, under the spouse's own _C
      // fields.
      if (declaracion == Declarantes.Conyuge && Irpf2010.isBConjunta())
        lista.add(Declarantes.UnidadFamiliar);


      String sufijoD = "_D";
      for (int j = 0; j < lista.size(); j++) {
        Declarantes declaracionJ = lista.get(j);
        IMotor motorJ = FuncionesRenta.irDeclaracion(declaracionJ);
        // Only the Declarante passes its DDCYDLG_D flag on to the joint declaration.
        if (declaracion == Declarantes.Declarante && declaracionJ == Declarantes.UnidadFamiliar)
          motorJ.establecerPartida("DDCYDLG_D", DDCYDLG_D);
        ArrayList<String> listaSufijoJ = new ArrayList<String>();

        // Without DDCYDLG_D, the spouse's _C address in the joint declaration is cleared before
        // the Declarante's address is written.
        if (!DDCYDLG_D && declaracionJ == Declarantes.UnidadFamiliar
            && declaracion == Declarantes.Declarante) {
          FuncionesRenta.blanqueaDomNac(motorJ, "_C");
          FuncionesRenta.blanqueaDomExt(motorJ, "_C");
        }

        // In the joint declaration the spouse's address lives under _C. Every other target uses
        // _D.
        if (declaracion == Declarantes.Conyuge && declaracionJ == Declarantes.UnidadFamiliar)
          listaSufijoJ.add("_C");
        else listaSufijoJ.add(sufijoD);

        for (int i = 0; i < listaSufijoJ.size(); i++) {
          String sufijo = listaSufijoJ.get(i);
          motorJ.establecerPartida("EXT" + sufijo, EXT_D);
          motorJ.establecerPartida("NAC" + sufijo, NAC_D);
          motorJ.establecerPartida("ZVIAP" + sufijo, ZVIAPDLG_D);
          motorJ.establecerPartida("ZTIPNUM" + sufijo, ZTIPNUMDLG_D);
          motorJ.establecerPartida("ZNUM" + sufijo, ZNUMDLG_D);
          motorJ.establecerPartida("ZCALNUM" + sufijo, ZCALNUMDLG_D);
          motorJ.establecerPartida("ZBLOQUE" + sufijo, ZBLOQUEDLG_D);
          motorJ.establecerPartida("ZPORT" + sufijo, ZPORTDLG_D);
          motorJ.establecerPartida("ZES" + sufijo, ZESDLG_D);
          motorJ.establecerPartida("ZPI" + sufijo, ZPIDLG_D);
          motorJ.establecerPartida("ZPRT" + sufijo, ZPRTDLG_D);
          motorJ.establecerPartida("ZCOMPDOM" + sufijo, ZCOMPDOMDLG_D);
          motorJ.establecerPartida("ZPOBLA" + sufijo, ZPOBLADLG_D);
          motorJ.establecerPartida("ZCODP" + sufijo, ZCODPDLG_D);
          // The municipality is cut to 30 characters. Repeating this on later passes leaves an
          // already-cut value unchanged.
          if (ZMUNIDLG_D.length() > 30) ZMUNIDLG_D = ZMUNIDLG_D.substring(0, 30);
          motorJ.establecerPartida("ZMUNI" + sufijo, ZMUNIDLG_D);
          motorJ.establecerPartida("ZTELE" + sufijo, ZTELEDLG_D);
          motorJ.establecerPartida("ZFAX" + sufijo, ZFAXDLG_D);
          motorJ.establecerPartida("CALLE" + sufijo, CALLEDLG_D);
          motorJ.establecerPartida("ZPROV" + sufijo, ZPROVDLG_D);
          motorJ.establecerPartida("ZDOM1E" + sufijo, ZDOM1EDLG_D);
          motorJ.establecerPartida("ZDOM2E" + sufijo, zdom2EDLG_D);
          motorJ.establecerPartida("ZPOBLAE" + sufijo, ZPOBLAEDLG_D);
          motorJ.establecerPartida("ZEMAILE" + sufijo, ZEMAILEDLG_D);
          motorJ.establecerPartida("ZCODPE" + sufijo, ZCODPEDLG_D);
          motorJ.establecerPartida("ZPROVE" + sufijo, ZPROVEDLG_D);
          motorJ.establecerPartida("ZPAISE" + sufijo, ZPAISEDLG_D);
          motorJ.establecerPartida("ZCPRE" + sufijo, ZCPREDLG_D);
          motorJ.establecerPartida("ZTELEE" + sufijo, ZTELEEDLG_D);
          motorJ.establecerPartida("ZTELEME" + sufijo, ZTELEMEDLG_D);
          motorJ.establecerPartida("ZFAXE" + sufijo, ZFAXEDLG_D);
        }

        // Only reached from the Declarante with several targets, for the spouse and children.
        // These targets also get a copy of the dialog fields and marks, so their own dialog shows
        // the same address, and the address fields are given state 254.
        if (declaracion != Declarantes.Conyuge && lista.size() > 1
            && declaracionJ != Declarantes.Declarante
            && declaracionJ != Declarantes.UnidadFamiliar) {
          motorJ.establecerPartida("ZVIAPDLG_D", ZVIAPDLG_D);
          motorJ.establecerPartida("ZTIPNUMDLG_D", ZTIPNUMDLG_D);
          motorJ.establecerPartida("ZNUMDLG_D", ZNUMDLG_D);
          motorJ.establecerPartida("ZCALNUMDLG_D", ZCALNUMDLG_D);
          motorJ.establecerPartida("ZBLOQUEDLG_D", ZBLOQUEDLG_D);
          motorJ.establecerPartida("ZPORTDLG_D", ZPORTDLG_D);
          motorJ.establecerPartida("ZESDLG_D", ZESDLG_D);
          motorJ.establecerPartida("ZPIDLG_D", ZPIDLG_D);
          motorJ.establecerPartida("ZPRTDLG_D", ZPRTDLG_D);
          motorJ.establecerPartida("ZCOMPDOMDLG_D", ZCOMPDOMDLG_D);
          motorJ.establecerPartida("ZPOBLADLG_D", ZPOBLADLG_D);
          motorJ.establecerPartida("ZCODPDLG_D", ZCODPDLG_D);
          motorJ.establecerPartida("ZMUNIDLG_D", ZMUNIDLG_D);
          motorJ.establecerPartida("ZTELEDLG_D", ZTELEDLG_D);
          motorJ.establecerPartida("ZFAXDLG_D", ZFAXDLG_D);
          motorJ.establecerPartida("CALLEDLG_D", CALLEDLG_D);
          motorJ.establecerPartida("ZPROVDLG_D", ZPROVDLG_D);
          motorJ.establecerPartida("ZDOM1EDLG_D", ZDOM1EDLG_D);
          motorJ.establecerPartida("ZDOM2EDLG_D", zdom2EDLG_D);
          motorJ.establecerPartida("ZPOBLAEDLG_D", ZPOBLAEDLG_D);
          motorJ.establecerPartida("ZEMAILEDLG_D", ZEMAILEDLG_D);
          motorJ.establecerPartida("ZCODPEDLG_D", ZCODPEDLG_D);
          motorJ.establecerPartida("ZPROVEDLG_D", ZPROVEDLG_D);
          motorJ.establecerPartida("ZPAISEDLG_D", ZPAISEDLG_D);
          motorJ.establecerPartida("ZCPREDLG_D", ZCPREDLG_D);
          motorJ.establecerPartida("ZTELEEDLG_D", ZTELEEDLG_D);
          motorJ.establecerPartida("ZTELEMEDLG_D", ZTELEMEDLG_D);
          motorJ.establecerPartida("ZFAXEDLG_D", ZFAXEDLG_D);

          motorJ.establecerPartida("EXT_D", EXT_D);
          motorJ.establecerPartida("NAC_D", NAC_D);

          motorJ.establecerEstado("EXT_D", 254);
          motorJ.establecerEstado("NAC_D", 254);

          motorJ.establecerEstado("CALLE_D", 254);
          motorJ.establecerEstado("ZDOM1E_D", 254);
        }
      }

      // With DDCYDLG_D set on the first pass, each existing spouse and child has its national and
      // foreign address, and its dialog copy, blanked; the marked fields then get state 255.
      if (declaracion == Declarantes.Declarante && DDCYDLG_D && !paso2) {

        lista.clear();

        if (Irpf2010.isBConyuge()) lista.add(Declarantes.Conyuge);
        if (Irpf2010.isBHijo1()) lista.add(Declarantes.Hijo1);
        if (Irpf2010.isBHijo2()) lista.add(Declarantes.Hijo2);

        for (int j = 0; j < lista.size(); j++) {
          IMotor motorC2 = FuncionesRenta.irDeclaracion(lista.get(j));
          FuncionesRenta.blanqueaDomNac(motorC2, "_D");
          FuncionesRenta.blanqueaDomNacDlg(motorC2);
          FuncionesRenta.blanqueaDomExt(motorC2, "_D");
          FuncionesRenta.blanqueaDomExtDlg(motorC2);

          motorC2.establecerEstado("EXT_D", 255);
          motorC2.establecerEstado("NAC_D", 255);

          motorC2.establecerEstado("CALLE_D", 255);
          motorC2.establecerEstado("ZDOM1E_D", 255);
        }
      }

      FuncionesRenta.irDeclaracion(declaracion);

    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }

  /**
   * Marks the address as foreign (EXT true, NAC false) and blanks the national address. The set of
   * targets is chosen with the same rules as copiarDomicilio.
   */
  public static void borrarDomicilioNac() {
    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }
    try {

      IMotor motor;
      motor = FuncionesRenta.irDeclaracion(declaracion);
      boolean DDCYDLG_D = Boolean.parseBoolean(motor.obtenerPartidaString("DDCYDLG_D"));

      ArrayList<Declarantes> lista = new ArrayList<Declarantes>();
      ArrayList<String> listaSufijo;

      lista.add(declaracion);
      if (declaracion == Declarantes.Declarante) {
        if (Irpf2010.isBConjunta()) 
          lista.add(Declarantes.UnidadFamiliar);
        if (!DDCYDLG_D) {
          if (Irpf2010.isBConyuge()) 
            lista.add(Declarantes.Conyuge);
          if (Irpf2010.isBHijo1()) 
            lista.add(Declarantes.Hijo1);
          if (Irpf2010.isBHijo2()) 
            lista.add(Declarantes.Hijo2);
        }
      }

      if (declaracion == Declarantes.Conyuge && Irpf2010.isBConjunta()) 
        lista.add(Declarantes.UnidadFamiliar);
      
      String sufijoD = "_D";
      for (int j = 0; j < lista.size(); j++) {
        motor = FuncionesRenta.irDeclaracion(lista.get(j));
        IMotor motorJ;
        listaSufijo = new ArrayList<String>();
        motorJ = motor;
        if (declaracion == Declarantes.Conyuge
            && lista.get(j) == Declarantes.UnidadFamiliar
            && !DDCYDLG_D
            && lista.get(j) == Declarantes.UnidadFamiliar
            && declaracion == Declarantes.Declarante) 
          listaSufijo.add("_C");
        // The spouse's entry in the joint declaration uses _C; every other target uses _D.
        if (declaracion == Declarantes.Conyuge
        		&& lista.get(j) == Declarantes.UnidadFamiliar) 
          listaSufijo.add("_C");
        else 
          listaSufijo.add(sufijoD);
        for (int i = 0; i < listaSufijo.size(); i++) {
          String sufijo = listaSufijo.get(i);
          motor.establecerPartida("EXT" + sufijo, "true");
          motor.establecerPartida("NAC" + sufijo, "false");
          FuncionesRenta.blanqueaDomNac(motorJ, sufijo);
        }
        // The dialog copy of the national address is cleared for every target, whatever the
        // suffix.
        FuncionesRenta.blanqueaDomNacDlg(motorJ);
      }

      FuncionesRenta.irDeclaracion(declaracion);
    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }

  /**
   * Marks the address as national (EXT false, NAC true) and blanks the foreign address. The
   * targets are the same as in borrarDomicilioNac.
   */
  public static void borrarDomicilioExt() {
    Declarantes declaracion = null;
    try {
      declaracion = FuncionesRenta.cualDeclaracion();
    } catch (Exception e2) {
      AEATLogger.getLogger().fatal("", e2);
    }
    try {

      IMotor motor;
      motor = FuncionesRenta.irDeclaracion(declaracion);
      boolean DDCYDLG_D = Boolean.parseBoolean(motor.obtenerPartidaString("DDCYDLG_D"));

      ArrayList<Declarantes> lista = new ArrayList<Declarantes>();

      lista.add(declaracion);
      if (declaracion == Declarantes.Declarante) {
        if (Irpf2010.isBConjunta()) lista.add(Declarantes.UnidadFamiliar);
        if (!DDCYDLG_D) {
          if (Irpf2010.isBConyuge()) lista.add(Declarantes.Conyuge);
          if (Irpf2010.isBHijo1()) lista.add(Declarantes.Hijo1);
          if (Irpf2010.isBHijo2()) lista.add(Declarantes.Hijo2);
        }
      }

      if (declaracion == Declarantes.Conyuge && Irpf2010.isBConjunta()) lista.add(Declarantes.UnidadFamiliar);
      ArrayList<String> listaSufijo;
      String sufijoD = "_D";
      for (int j = 0; j < lista.size(); j++) {
        FuncionesRenta.irDeclaracion(lista.get(j));
        IMotor motorJ = FuncionesRenta.irDeclaracion(lista.get(j));
        listaSufijo = new ArrayList<String>();

        if (declaracion == Declarantes.Conyuge
            && lista.get(j) == Declarantes.UnidadFamiliar
            && !DDCYDLG_D
            && lista.get(j) == Declarantes.UnidadFamiliar
            && declaracion == Declarantes.Declarante) listaSufijo.add("_C");

        if (declaracion == Declarantes.Conyuge
            && lista.get(j) == Declarantes.UnidadFamiliar) listaSufijo.add("_C");
        else listaSufijo.add(sufijoD);
        for (int i = 0; i < listaSufijo.size(); i++) {
          String sufijo = listaSufijo.get(i);
          motorJ.establecerPartida("EXT" + sufijo, "false");
          motorJ.establecerPartida("NAC" + sufijo, "true");
          FuncionesRenta.blanqueaDomExt(motorJ, sufijo);
        }
        // The dialog copy of the foreign address is cleared for every target.
        FuncionesRenta.blanqueaDomExtDlg(motorJ);
      }

      FuncionesRenta.irDeclaracion(declaracion);

    } catch (Exception e) {
      AEATLogger.getLogger().fatal(e);
    } finally {
      FuncionesRenta.irDeclaracion(declaracion);
    }
  }

}
