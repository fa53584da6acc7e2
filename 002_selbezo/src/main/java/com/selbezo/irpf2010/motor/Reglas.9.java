package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Reglas que leen partidas del motor, llaman a funciones del validador
 * y escriben los resultados de vuelta en el motor.
 */
public class Reglas implements IReglas {
    
    /**
     * No rule checks either reference for null; a null reference ends in the catch, so the rule
     * reports the exception and returns false.
     */
    private IMotor refMotor = null;
    private IValidador refProcesadorReglas = null;
    /**
     * Enables REFERENCIA1 through setst when CLAVE1 is "1" or "2". Only the disabled branch sets a
     * reset value, so an enabled field keeps whatever it holds. The result is true unless the
     * write of the empty string returns false.
     */
    public boolean regla9007() {

        try {
            Boolean lResultado = true;

            //Regla 9007
            Boolean lParametro1 = null;
            String lResultado1 = null;

            // A null value read from the engine makes equals throw; the catch then returns false
            // before setst is called.
            if ((refMotor.obtenerPartidaString("CLAVE1").equals("1") || refMotor.obtenerPartidaString("CLAVE1").equals("2"))) {
                lParametro1 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"REFERENCIA1", lParametro1});

            } else {
                lParametro1 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"REFERENCIA1", lParametro1});

                lResultado1 = "";
            }

            if (lResultado1 != null) {
                lResultado = refMotor.establecerPartida("REFERENCIA1", lResultado1);
            }
            return lResultado;
        } catch (Exception ex) {
            // Any failure, including a failed cast or number parse, is reported under the rule's
            // own name and becomes false.
            mostrarError("regla9007", ex);
            return false;
        }
    }

    /**
     * Raises error 100P122 when CLAVE1 is "3" or "4" and REFERENCIA1 is not blank, then clears
     * REFERENCIA1. The returned value comes from the write, not from the error call. When the
     * condition fails, nothing is written.
     */
    public boolean regla9008() {

        try {
            Boolean lResultado = true;

            //Regla 9008
            Boolean lCorrecto8 = null;
            Object lCodigoError8 = "100P122";
            Object lSalida8 = "E";
            Object lLocalizacion8 = "";

            if (((refMotor.obtenerPartidaString("CLAVE1").equals("3") || refMotor.obtenerPartidaString("CLAVE1").equals("4")) && !(refMotor.obtenerPartidaString("REFERENCIA1").equals("")))) {
                lCorrecto8 = ((Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{lCodigoError8, lSalida8, lLocalizacion8})).booleanValue();

            } else {
                return true;
            }

            String lResultado8 = "";
            if (lResultado8 != null) {
                lResultado = refMotor.establecerPartida("REFERENCIA1", lResultado8);
            }
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9008", ex);
            return false;
        }
    }

    /**
     * Asks for confirmation with 100R209 only when CLAVE1 is "1", the reference is not blank and
     * esCorrRefCat rejects it. The && chain calls esCorrRefCat before the blank test, so whenever
     * CLAVE1 is "1" it also receives blank references.
     */
    public boolean regla9009() {

        try {
            //Regla 9009
            Boolean lCorrecto9 = null;
            Object lParametro1_9 = refMotor.obtenerPartidaString("REFERENCIA1");
            Object lCodigoError9 = "100R209";
            Object lLocalizacion9 = "REFERENCIA1";

            if (((refMotor.obtenerPartidaString("CLAVE1").equals("1") && !((Boolean) (refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{lParametro1_9}))) && !(refMotor.obtenerPartidaString("REFERENCIA1").equals("")))) == true) {
                //Si existe confirmación se prosigue
                lCorrecto9 = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{lCodigoError9, lLocalizacion9});
            } else {
                return true;
            }

            // Unboxing a null confirmation throws here, inside the try, so it also ends as false.
            return lCorrecto9;
        } catch (Exception ex) {
            mostrarError("regla9009", ex);
            return false;
        }
    }

    /**
     * Same as regla9007 for CLAVE2 and REFERENCIA2; a change to one rule needs the same change in
     * the other.
     */
    public boolean regla9010() {

        try {
            Boolean lResultado = true;

            //Regla 9010
            Boolean lParametro1 = null;
            String lResultado1 = null;

            if ((refMotor.obtenerPartidaString("CLAVE2").equals("1") || refMotor.obtenerPartidaString("CLAVE2").equals("2"))) {
                lParametro1 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"REFERENCIA2", lParametro1});

            } else {
                lParametro1 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"REFERENCIA2", lParametro1});

                lResultado1 = "";
            }

            if (lResultado1 != null) {
                lResultado = refMotor.establecerPartida("REFERENCIA2", lResultado1);
            }

            return lResultado;
        } catch (Exception ex) {

            mostrarError("regla9010", ex);
            return false;
        }
    }

    /**
     * Same as regla9008 for CLAVE2 and REFERENCIA2.
     */
    public boolean regla9011() {

        try {
            Boolean lResultado = true;

            //Regla 9011
            Boolean lCorrecto8 = null;
            Object lCodigoError8 = "100P122";
            Object lSalida8 = "E";
            Object lLocalizacion8 = "";

            if (((refMotor.obtenerPartidaString("CLAVE2").equals("3") || refMotor.obtenerPartidaString("CLAVE2").equals("4")) && !(refMotor.obtenerPartidaString("REFERENCIA2").equals("")))) {
                lCorrecto8 = ((Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{lCodigoError8, lSalida8, lLocalizacion8})).booleanValue();
            } else {
                return true;
            }

            String lResultado8 = "";
            if (lResultado8 != null) {
                lResultado = refMotor.establecerPartida("REFERENCIA2", lResultado8);
            }
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9011", ex);
            return false;
        }
    }

    /**
     * Same as regla9009 for CLAVE2 and REFERENCIA2.
     */
    public boolean regla9012() {

        try {
            //Regla 9012
            Boolean lCorrecto9 = null;
            Object lParametro1_9 = refMotor.obtenerPartidaString("REFERENCIA2");
            Object lCodigoError9 = "100R209";
            Object lLocalizacion9 = "REFERENCIA2";


            if (((refMotor.obtenerPartidaString("CLAVE2").equals("1") && !((Boolean) (refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[]{lParametro1_9}))) && !(refMotor.obtenerPartidaString("REFERENCIA2").equals("")))) == true) {
                //Si existe confirmación se prosigue
                lCorrecto9 = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[]{lCodigoError9, lLocalizacion9});
            } else {
                return true;
            }

            return lCorrecto9;
        } catch (Exception ex) {
            mostrarError("regla9012", ex);
            return false;
        }
    }

    /**
     * NCOE is a flag field, so its reset value is false rather than an empty string.
     */
    public boolean regla9013() {

        try {
            Boolean lResultado = true;

            //Regla 9013 
            Boolean lParametro1_13 = null;
            Boolean lResultado13 = null;

            // Boolean.valueOf is true only for "true" in any letter case; blank, null or any other
            // text counts as false. NCOE is therefore disabled unless at least one of RB1 to RB5
            // holds "true".
            if (Boolean.valueOf(refMotor.obtenerPartidaString("RB1")) || Boolean.valueOf(refMotor.obtenerPartidaString("RB2")) 
                    || Boolean.valueOf(refMotor.obtenerPartidaString("RB3")) || Boolean.valueOf(refMotor.obtenerPartidaString("RB4")) 
                    || Boolean.valueOf(refMotor.obtenerPartidaString("RB5")) ) {
                lParametro1_13 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"NCOE", lParametro1_13});
            } else {
                lParametro1_13 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"NCOE", lParametro1_13});
                lResultado13 = false;
            }

            if (lResultado13 != null) {
                lResultado = refMotor.establecerPartida("NCOE", lResultado13);
            }
            //Fin Regla 9013
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9013", ex);
            return false;
        }
    }

    /**
     * Enables VIP1 only when TGPC1 is one of G22 to G28; any other code, blank included, resets
     * the amount to 0.0.
     */
    public boolean regla9017() {

        try {
            Boolean lResultado = true;

            //Regla 9017
            Boolean lParametro1_17 = null;
            Double lResultado17 = null;

            if ((refMotor.obtenerPartidaString("TGPC1").equals("G22") || refMotor.obtenerPartidaString("TGPC1").equals("G23") 
                    || refMotor.obtenerPartidaString("TGPC1").equals("G24") || refMotor.obtenerPartidaString("TGPC1").equals("G25") 
                    || refMotor.obtenerPartidaString("TGPC1").equals("G26") || refMotor.obtenerPartidaString("TGPC1").equals("G27")
                    || refMotor.obtenerPartidaString("TGPC1").equals("G28"))) {
                lParametro1_17 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VIP1", lParametro1_17});
            } else {
                lParametro1_17 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VIP1", lParametro1_17});

                lResultado17 = 0.0;
            }
            if (lResultado17 != null) {
                lResultado = refMotor.establecerPartida("VIP1", lResultado17);
            }
            //Fin Regla 9017
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9017", ex);
            return false;
        }
    }

    /**
     * Same as regla9017 for TGPC2 and VIP2.
     */
    public boolean regla9018() {

        try {
            Boolean lResultado = true;

            //Regla 9018  
            Boolean lParametro1_18 = null;
            Double lResultado18 = null;

            if ((refMotor.obtenerPartidaString("TGPC2").equals("G22") || refMotor.obtenerPartidaString("TGPC2").equals("G23") 
                    || refMotor.obtenerPartidaString("TGPC2").equals("G24") || refMotor.obtenerPartidaString("TGPC2").equals("G25") 
                    || refMotor.obtenerPartidaString("TGPC2").equals("G26") || refMotor.obtenerPartidaString("TGPC2").equals("G27") 
                    || refMotor.obtenerPartidaString("TGPC2").equals("G28"))) {
                lParametro1_18 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VIP2", lParametro1_18});
            } else {
                lParametro1_18 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VIP2", lParametro1_18});
                lResultado18 = 0.0;
            }

            if (lResultado18 != null) {
                lResultado = refMotor.establecerPartida("VIP2", lResultado18);
            }
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9018", ex);
            return false;
        }
    }

    /**
     * Same as regla9017 for TGPC3 and VIP3.
     */
    public boolean regla9019() {

        try {
            Boolean lResultado = true;

            //Regla 9019
            Boolean lParametro1_19 = null;
            Double lResultado19 = null;

            if ((refMotor.obtenerPartidaString("TGPC3").equals("G22") || refMotor.obtenerPartidaString("TGPC3").equals("G23") 
                    || refMotor.obtenerPartidaString("TGPC3").equals("G24") || refMotor.obtenerPartidaString("TGPC3").equals("G25") 
                    || refMotor.obtenerPartidaString("TGPC3").equals("G26") || refMotor.obtenerPartidaString("TGPC3").equals("G27") 
                    || refMotor.obtenerPartidaString("TGPC3").equals("G28"))) {
                lParametro1_19 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VIP3", lParametro1_19});
            } else {
                lParametro1_19 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VIP3", lParametro1_19});
                lResultado19 = 0.0;
            }
            if (lResultado19 != null) {
                lResultado = refMotor.establecerPartida("VIP3", lResultado19);
            }
            //Fin Regla 9019
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9019", ex);
            return false;
        }
    }

    public boolean regla9020() {

        try {
            //Regla 9020
            Boolean lCorrecto20 = null;
            Object lNombreCalculo20 = "CalculosG1";
            Object lNombreSalida20 = "calculosG1";
            Object lActiva20 = "false";

            if (2 != 2) {
                return true;
            }

            // The function's result is cast to String, and Boolean.valueOf gives true only for
            // "true"; null or any other text makes the rule return false. A non-String result
            // throws and also ends as false.
            lCorrecto20 = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{lNombreCalculo20, lNombreSalida20, lActiva20}));

            return lCorrecto20;
        } catch (Exception ex) {
            mostrarError("regla9020", ex);
            return false;
        }
    }

    /**
     * Raises WIN004 for a non-blank G2A_NIF when dameTipoNif on the adjusted NIF passes the "L"
     * test against 19, or when esNIFBueno rejects the unadjusted value. The rule returns the error
     * call's result.
     */
    public boolean regla9021() {

        try {
            Boolean lResultado = true;

            //Regla 9021 
            Object lParametro1_21 = refMotor.obtenerPartidaString("G2A_NIF");
            // ajustaNIF runs before the blank test, so it is called even for a blank NIF.
            // Adjusting here keeps this rule independent of whether regla9022 has already stored
            // the adjusted value.
            String lAux21 = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lParametro1_21});

            Object lCodigoError21 = "WIN004";
            Object lSalida21 = "E";
            Object lLocalizacion21 = "";

            if (((!refMotor.obtenerPartidaString("G2A_NIF").equals("") && (((Boolean) Operaciones.evaluarOperacion((Integer) (refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lAux21})), 19.0, "L", 2)) || !(Boolean) (refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lParametro1_21}))))) == true) {
                lResultado = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{lCodigoError21, lSalida21, lLocalizacion21});
            }
            //Fin de la regla 9021
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9021", ex);
            return false;
        }
    }

    /**
     * Replaces a non-blank G2A_NIF with its adjusted form. A blank NIF is left alone, and a null
     * from ajustaNIF leaves the field unchanged while the rule returns true.
     */
    public boolean regla9022() {

        try {
            Boolean lResultado = true;

            //Regla 9022
            String lCorrecto22_1 = null;

            if (((!refMotor.obtenerPartidaString("G2A_NIF").equals("")) == true)) {
                //Si el NIF es diferente de blanco se llama a la función ajustaNIF
                Object lAux22 = refMotor.obtenerPartidaString("G2A_NIF");
                lCorrecto22_1 = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lAux22});

            } else {
                //Si es blanco no se ejecuta
                return true;
            }

            if (lCorrecto22_1 != null) {
                lResultado = refMotor.establecerPartida("G2A_NIF", lCorrecto22_1);
            }
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9022", ex);
            return false;
        }
    }

    public boolean regla9023() {

        try {
            Boolean lResultado = true;

            //Regla 9023
            Boolean lParametro1_23 = null;
            Boolean lResultado23 = null;

            // The TIPOC test comes first, so IA1 and IT1 are parsed only when TIPOC is "1" or "2".
            // Past that point a blank or non-numeric amount makes Double.valueOf throw, setst is
            // skipped and the rule returns false.
            if (((refMotor.obtenerPartidaString("TIPOC").equals("1") || refMotor.obtenerPartidaString("TIPOC").equals("2")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IA1")), Double.valueOf(refMotor.obtenerPartidaString("IT1")), "H", 2)) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IA1")), 0.0, "!", 2)))) {
                lParametro1_23 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VTX1", lParametro1_23});
            } else {
                lParametro1_23 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VTX1", lParametro1_23});
                lResultado23 = false;
            }

            if (lResultado23 != null) {
                lResultado = refMotor.establecerPartida("VTX1", lResultado23);
            }
            //Fin Regla 9023
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9023", ex);
            return false;
        }
    }

    /**
     * Same as regla9023 for IA2, IT2 and VTX2.
     */
    public boolean regla9024() {

        try {
            Boolean lResultado = true;

            //Regla 9024
            Boolean lParametro1_24 = null;
            Boolean lResultado24 = null;

            if (((refMotor.obtenerPartidaString("TIPOC").equals("1") || refMotor.obtenerPartidaString("TIPOC").equals("2")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IA2")), Double.valueOf(refMotor.obtenerPartidaString("IT2")), "H", 2)) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IA2")), 0.0, "!", 2)))) {
                lParametro1_24 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VTX2", lParametro1_24});

            } else {
                lParametro1_24 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VTX2", lParametro1_24});
                lResultado24 = false;
            }

            if (lResultado24 != null) {
                lResultado = refMotor.establecerPartida("VTX2", lResultado24);
            }
            //Fin Regla 9024
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9024", ex);
            return false;
        }
    }

    /**
     * Same as regla9023 for IA3, IT3 and VTX3.
     */
    public boolean regla9025() {

        try {
            Boolean lResultado = true;

            //Regla 9025
            Boolean lParametro1_25 = null;
            Boolean lResultado25 = null;

            if (((refMotor.obtenerPartidaString("TIPOC").equals("1") || refMotor.obtenerPartidaString("TIPOC").equals("2")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IA3")), Double.valueOf(refMotor.obtenerPartidaString("IT3")), "H", 2)) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IA3")), 0.0, "!", 2)))) {
                lParametro1_25 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VTX3", lParametro1_25});

            } else {
                lParametro1_25 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"VTX3", lParametro1_25});
                lResultado25 = false;
            }

            if (lResultado25 != null) {
                lResultado = refMotor.establecerPartida("VTX3", lResultado25);
            }
            //Fin Regla 9025
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9025", ex);
            return false;
        }
    }

    /**
     * Asks for confirmation with 100P048 when V01OPX is not "true" and V01C1E passes the "!" test
     * against zero. V01C1E is parsed only when V01OPX is not "true"; a blank amount then throws
     * and the rule returns false. regla9028 rewrites V01C1E based on the same V01OPX flag, so the
     * order in which the two rules run changes what this rule reads.
     */
    public boolean regla9027() {

        try {
            //Regla 9027 
            Boolean lCorrecto27 = null;
            Object lCodigoError27 = "100P048";
            Object lParametro1_27 = "V01OPX";
            if ((!Boolean.valueOf(refMotor.obtenerPartidaString("V01OPX")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V01C1E")), 0.0, "!", 2))) == true) {
                //Si existe confirmación se prosigue
                lCorrecto27 = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{lCodigoError27, lParametro1_27});
            } else {
                return true;
            }

            return lCorrecto27;
        } catch (Exception ex) {
            mostrarError("regla9027", ex);
            return false;
        }
    }

    /**
     * Zeroes V01C1E whenever V01OPX is not "true", with the same reading of the flag as regla9027.
     */
    public boolean regla9028() {

        try {
            Boolean lResultado = true;

            //Regla 9028
            Boolean lParametro1_28 = null;
            Double lResultado28 = null;

            if (Boolean.valueOf(refMotor.obtenerPartidaString("V01OPX"))) {
                lParametro1_28 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"V01C1E", lParametro1_28});
            } else {
                lParametro1_28 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"V01C1E", lParametro1_28});

                lResultado28 = 0.0;
            }

            if (lResultado28 != null) {
                lResultado = refMotor.establecerPartida("V01C1E", lResultado28);
            }
            //Fin Regla 9028
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9028", ex);
            return false;
        }
    }

    /**
     * V01VIP stays enabled when G4DB is "4" or COT is "true"; otherwise it is disabled and set to
     * 0.0.
     */
    public boolean regla9029() {

        try {
            Boolean lResultado = true;

            //Regla 9029
            Boolean lParametro1_29 = null;
            Double lResultado29 = null;

            if ((refMotor.obtenerPartidaString("G4DB").equals("4") || Boolean.valueOf(refMotor.obtenerPartidaString("COT")))) {
                lParametro1_29 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"V01VIP", lParametro1_29});

            } else {
                lParametro1_29 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"V01VIP", lParametro1_29});
                lResultado29 = 0.0;
            }

            if (lResultado29 != null) {
                lResultado = refMotor.establecerPartida("V01VIP", lResultado29);
            }
            //Fin Regla 9029
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9029", ex);
            return false;
        }
    }

    /**
     * setst receives the whole list "V01R1E;V01PRE" as one argument, while the reset further down
     * writes each name on its own.
     */
    public boolean regla9030() {
        try {
            Boolean lResultado = true;
            String nombres = "V01R1E;V01PRE";
            //Regla 9030
            Boolean lParametro1_30 = null;
            Double lResultado30 = null;

            if ((refMotor.obtenerPartidaString("G4DB").equals("1"))) {
                lParametro1_30 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombres, lParametro1_30});

            } else {
                lParametro1_30 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombres, lParametro1_30});
                lResultado30 = 0.0;
            }

            if (lResultado30 != null) {
                String[] inicialesServicios = nombres.split(";");
                for (int i = 0; i < inicialesServicios.length; i++) {
                    // Writing stops at the first field that fails, so if V01R1E fails, V01PRE
                    // keeps its old value and the rule returns false.
                    lResultado = lResultado && refMotor.establecerPartida(inicialesServicios[i], lResultado30);
                    if (!lResultado) {
                        return lResultado;
                    }
                }
            }
            //Fin Regla 9030
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9030", ex);
            return false;
        }
    }

    /**
     * V01R1E is also zeroed by regla9030 when G4DB is not "1", so whichever of the two rules runs
     * last decides the stored value. A blank or non-numeric IMP_R or IMP_C makes Double.valueOf
     * throw, and the rule returns false without writing.
     */
    public boolean regla9031() {

        try {
            Boolean lResultado = true;

            //Regla 9031
            if (2 != 2) {
                return true;
            }

            Double lResultado31 = Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("IMP_R")), Double.valueOf(refMotor.obtenerPartidaString("IMP_C")), 2);
            if (lResultado31 != null) {
                lResultado = refMotor.establecerPartida("V01R1E", lResultado31);
            }
            //Fin Regla 9031
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9031", ex);
            return false;
        }
    }

    /**
     * V01TX is enabled only when G4DB is "7"; otherwise it is disabled and set to false.
     */
    public boolean regla9033() {

        try {
            Boolean lResultado = true;

            //Regla 9033
            Boolean lParametro1_33 = null;
            Boolean lResultado33 = null;

            if (refMotor.obtenerPartidaString("G4DB").equals("7")) {
                lParametro1_33 = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"V01TX", lParametro1_33});

            } else {
                lParametro1_33 = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{"V01TX", lParametro1_33});

                lResultado33 = false;
            }

            if (lResultado33 != null) {
                lResultado = refMotor.establecerPartida("V01TX", lResultado33);
            }

            //Fin Regla 9033
            return lResultado;
        } catch (Exception ex) {
            mostrarError("regla9033", ex);
            return false;
        }
    }

    /**
     * Raises 100R297 at F1 when ComparaFechas on G4DD and F1 returns 1. The result is cast to
     * Integer, so any other return type throws and the rule returns false.
     */
    public boolean regla9034() {

        try {
            //Regla 9034 
            Boolean lCorrecto34 = null;
            Object lSalida34 = "E";
            Object lParametro1_34 = refMotor.obtenerPartidaString("G4DD");
            Object lParametro2_34 = refMotor.obtenerPartidaString("F1");
            Object lCodigoError34 = "100R297";
            Object lLocalizacion34 = "F1";

            if (((Boolean) Operaciones.evaluarOperacion(((Integer) (refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lParametro1_34, lParametro2_34}))), 1.0, "=", 2)) == true) {
                lCorrecto34 = (Boolean) (refProcesadorReglas.ejecutarFuncion("error", new Object[]{lCodigoError34, lSalida34, lLocalizacion34}));
            } else {
                return true;
            }

            //Fin de la regla 9034
            return lCorrecto34;
        } catch (Exception ex) {
            mostrarError("regla9034", ex);
            return false;
        }
    }

    /**
     * Same as regla9034 for F2.
     */
    public boolean regla9035() {

        try {
            //Regla 9035
            Boolean lCorrecto35 = null;
            Object lSalida35 = "E";
            Object lParametro1_35 = refMotor.obtenerPartidaString("G4DD");
            Object lParametro2_35 = refMotor.obtenerPartidaString("F2");
            Object lCodigoError35 = "100R297";
            Object lLocalizacion35 = "F2";

            if (((Boolean) Operaciones.evaluarOperacion(((Integer) (refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lParametro1_35, lParametro2_35}))), 1.0, "=", 2)) == true) {
                lCorrecto35 = (Boolean) (refProcesadorReglas.ejecutarFuncion("error", new Object[]{lCodigoError35, lSalida35, lLocalizacion35}));
            } else {
                return true;
            }

            //Fin de la regla 9035
            return lCorrecto35;
        } catch (Exception ex) {
            mostrarError("regla9035", ex);
            return false;
        }
    }

    /**
     * Raises 100R298 at F1 when ComparaFechas returns 1. The dates go in the opposite order to
     * regla9034, with F1 first and G4DC second, so swapping them changes which case is flagged.
     */
    public boolean regla9036() {

        try {
            //Regla 9036
            Boolean lCorrecto36 = null;
            Object lSalida36 = "E";
            Object lParametro1_36 = refMotor.obtenerPartidaString("F1");
            Object lParametro2_36 = refMotor.obtenerPartidaString("G4DC");
            Object lCodigoError36 = "100R298";
            Object lLocalizacion36 = "F1";

            if (((Boolean) Operaciones.evaluarOperacion(((Integer) (refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lParametro1_36, lParametro2_36}))), 1.0, "=", 2)) == true) {
                //Si es true se devolverá el mensaje
                lCorrecto36 = (Boolean) (refProcesadorReglas.ejecutarFuncion("error", new Object[]{lCodigoError36, lSalida36, lLocalizacion36}));
            } else {
                return true;
            }

            //Fin de la regla 9036
            return lCorrecto36;
        } catch (Exception ex) {
            mostrarError("regla9036", ex);
            return false;
        }
    }

    /**
     * Same as regla9036 for F2.
     */
    public boolean regla9037() {

        try {
            //Regla 9037 
            Boolean lCorrecto37 = null;
            Object lSalida37 = "E";
            Object lParametro1_37 = refMotor.obtenerPartidaString("F2");
            Object lParametro2_37 = refMotor.obtenerPartidaString("G4DC");
            Object lCodigoError37 = "100R298";
            Object lLocalizacion37 = "F2";

            if (((Boolean) Operaciones.evaluarOperacion(((Integer) (refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lParametro1_37, lParametro2_37}))), 1.0, "=", 2)) == true) {
                //Si es true se devolverá el mensaje
                lCorrecto37 = (Boolean) (refProcesadorReglas.ejecutarFuncion("error", new Object[]{lCodigoError37, lSalida37, lLocalizacion37}));
            } else {
                return true;
            }

            //Fin de la regla 9037
            return lCorrecto37;
        } catch (Exception ex) {
            mostrarError("regla9037", ex);
            return false;
        }
    }

}
