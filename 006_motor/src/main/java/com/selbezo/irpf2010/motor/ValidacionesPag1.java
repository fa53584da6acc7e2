package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesPag1 extends Validaciones {

  /**
   * Constante CTECUATRO.
   */
  private static final int CTECUATRO = 4;

  /**
   * Constante CTECIEN.
   */
  private static final int CTECIEN = 100;

  /**
   * Metodo que efecta controles "no bloqueantes" en la interfaz
   * de entrada de datos de vivienda.
   * @return boolean
   */
  public static boolean validaDatosVivienda() {

    // The flag is threaded through every check, so once it is true it stays true; each check only
    // adds its own dialog.
    boolean hayError = false;
    boolean hayCon34 = false;
    int numSituaciones = 0;
    Declarantes declarantes = null;
    Double pord;
    Double porc;

    try {
      declarantes = FuncionesRenta.cualDeclaracion();
    } catch (Exception e1) {
      AEATLogger.getLogger().fatal(e1);
    }

    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);


    // Four dwelling situations, with fields named ZT1DLG..ZT4DLG and likewise for SIT, RFC, PORD
    // and PORC.
    for (int i = 1; i <= CTECUATRO; i++) {

      String zt = motor.obtenerPartidaString("ZT" + i + "DLG");
      String sit = motor.obtenerPartidaString("SIT" + i + "DLG");
      String rfc = motor.obtenerPartidaString("RFC" + i + "DLG");
      // parseDouble throws on an empty or non-numeric string, so both percentage fields must
      // always hold a number.
      pord = Double.parseDouble(motor.obtenerPartidaString("PORD" + i + "DLG"));
      porc = Double.parseDouble(motor.obtenerPartidaString("PORC" + i + "DLG"));

      // error100R223
      hayError = errorR223(zt, sit, hayError);

      // error100R224
      hayError = errorR224(rfc, sit, hayError);

      // error100R225
      hayError = errorR225(pord, porc, hayError);

      //error100P112
      hayError = errorP112(zt, pord, porc, hayError);

      if (!zt.equals("")) {
        numSituaciones++;
      }

      if (zt.equals("3") || zt.equals("4")) {
        hayCon34 = true;
      }

      // Stops at the first situation that raised an error, so later situations show no dialogs;
      // the count and the 3/4 flag then cover only the rows read so far.
      if (hayError) {
        break;
      }

    }

    // Asked only when a situation of type 3 or 4 coexists with another situation; answer 4 from
    // the dialog aborts the validation.
    if (hayCon34 && numSituaciones > 1
        && ((dialogo("100P178", 11)) == 4)) {
      return false;
    }

    // The reference checks run over all four situations even when the loop stopped early.
    String sit1 = motor.obtenerPartidaString("SIT1DLG");
    String rfc1 = motor.obtenerPartidaString("RFC1DLG");
    String sit2 = motor.obtenerPartidaString("SIT2DLG");
    String rfc2 = motor.obtenerPartidaString("RFC2DLG");
    String sit3 = motor.obtenerPartidaString("SIT3DLG");
    String rfc3 = motor.obtenerPartidaString("RFC3DLG");
    String sit4 = motor.obtenerPartidaString("SIT4DLG");
    String rfc4 = motor.obtenerPartidaString("RFC4DLG");

    // error100R346 situacion 1
    hayError = error346(sit1, rfc1, hayError);

    // error100R346 situacion 2
    hayError = error346(sit2, rfc2, hayError);

    // error100R346 situacion 3
    hayError = error346(sit3, rfc3, hayError);

    // error100R346 situacion 4
    hayError = error346(sit4, rfc4, hayError);

    // True means no check raised an error.
    return !(hayError);

  }

  /**
   * Control para error100R346.
   * @param situacion String
   * @param rfc String
   * @param hayError boolean
   * @return boolean
   */
  private static boolean error346(String situacion, String rfc,
      boolean hayError) {

    boolean error = hayError;

    // error100R346
    if (situacion.equalsIgnoreCase("1")) {
      if (!FuncionesRenta.esCorrRefCat(rfc) && !(rfc.equalsIgnoreCase(""))) {

        error = true;
        dialogo("100R346", 10);

      }
    }

    return error;

  }

  /**
   * Control para error100P112.
   * @param situacion String
   * @param pord Double
   * @param porc Double
   * @param hayError boolean
   * @return boolean
   */
  private static boolean errorP112(String situacion, Double pord, Double porc,
      boolean hayError) {

    boolean error = hayError;

    // For situations 1 and 2 at least one of the two percentages must be non-zero; for example 0
    // and 0 fails, 0 and 50 passes.
    if ((situacion.equals("1") || situacion.equals("2"))
        && pord.doubleValue() + porc.doubleValue() == 0.0) {

      error = true;
      dialogo("100P112", 10);

    }

    return error;

  }

  /**
   * Control para error100R225.
   * @param pord Double
   * @param porc Double
   * @param hayError boolean
   * @return boolean
   */
  private static boolean errorR225(Double pord, Double porc, boolean hayError) {

    boolean error = hayError;

    // The two percentages together may not exceed 100; 60 and 50 give 110 and fail, 50 and 50
    // pass.
    if (pord.doubleValue() + porc.doubleValue() > (double) CTECIEN) {

      error = true;
      dialogo("100R225", 10);

    }

    return error;

  }

  /**
   * Control para error100R224.
   * @param rfc String
   * @param sit String
   * @param hayError boolean
   * @return boolean
   */
  private static boolean errorR224(String rfc, String sit, boolean hayError) {

    boolean error = hayError;

    if ((sit.equals("1") || sit.equals("2")) && rfc.equals("")) {

      error = true;
      dialogo("100R224", 10);

    }

    return error;

  }

  /**
   * Control para error100R223.
   * @param zt String
   * @param sit String
   * @param hayError boolean
   * @return boolean
   */
  private static boolean errorR223(String zt, String sit, boolean hayError) {

    boolean error = hayError;

    // A filled type with an empty situation is an error.
    if (!(zt.equals("")) && (sit.equals(""))) {

      error = true;
      dialogo("100R223", 10);

    }

    return error;

  }

}
