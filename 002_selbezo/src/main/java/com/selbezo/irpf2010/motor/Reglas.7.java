package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Fichero de reglas
 */
public class Reglas implements IReglas {

    /** Referencia al motor */
    private IMotor refMotor = null;
    /** Referencia al procesador de reglas */
    private IValidador refProcesadorReglas = null;




    /**
     * Every rule here reads partidas through refMotor and reports through refProcesadorReglas.
     * Both start as null, so running a rule before they are set ends in a NullPointerException,
     * which the catch turns into false. This rule reports WIN028 when any of six partidas ending
     * in AU08 passes the "H" test against 1.0.
     */
    public boolean regla7021() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            // The || chain short-circuits, so partidas after the first match are neither read nor
            // parsed. A non-numeric value in a later partida only raises an exception when every
            // earlier test fails. new Double on an empty or non-numeric string throws
            // NumberFormatException, which is caught below and makes the rule return false.
            if ((((((((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XP1E5AU08")), 1.0d, "H",
                    2)).booleanValue()) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XP2E5AU08")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(
                            this.refMotor.obtenerPartidaString("V02XP3E5AU08")), 1.0d, "H",
                            2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XA1E5AU08")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA2E5AU08")), 1.0d, "H",
                    2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA3E5AU08")), 1.0d, "H",
                    2)).booleanValue())) {
                // operacion only acts as a flag: 1 means an error has to be reported.
                operacion = 1;
            } else {
                operacion = 0;
            }
            if (operacion == 0) {
                resul = true;
            } else {
                // The rule's result is whatever the "error" function returns. Code WIN028, type
                // "E" and the empty message are identical in rules 7021 to 7032, so the report
                // alone does not tell which of them fired.
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            // Any exception is reported under this rule's name and the rule yields false. This
            // includes a failed parse or a non-Boolean result from evaluarOperacion or "error".
            this.mostrarError("regla7021", e);
        }

        return false;

    }


    /**
     * Same check as regla7021 on the six partidas ending in AU11.
     */
    public boolean regla7022() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            if ((((((((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XP1E5AU11")), 1.0d, "H",
                    2)).booleanValue()) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XP2E5AU11")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(
                            this.refMotor.obtenerPartidaString("V02XP3E5AU11")), 1.0d, "H",
                            2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XA1E5AU11")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA2E5AU11")), 1.0d, "H",
                    2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA3E5AU11")), 1.0d, "H",
                    2)).booleanValue())) {
                operacion = 1;
            } else {
                operacion = 0;
            }
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7022", e);
        }

        return false;

    }


    /**
     * Same check as regla7021 on the six partidas ending in AU02.
     */
    public boolean regla7023() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            if ((((((((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XP1E5AU02")), 1.0d, "H",
                    2)).booleanValue()) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XP2E5AU02")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(
                            this.refMotor.obtenerPartidaString("V02XP3E5AU02")), 1.0d, "H",
                            2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XA1E5AU02")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA2E5AU02")), 1.0d, "H",
                    2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA3E5AU02")), 1.0d, "H",
                    2)).booleanValue())) {
                operacion = 1;
            } else {
                operacion = 0;
            }
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7023", e);
        }

        return false;

    }


    /**
     * Same check as regla7021 on the six partidas ending in AU05.
     */
    public boolean regla7024() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            if ((((((((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XP1E5AU05")), 1.0d, "H",
                    2)).booleanValue()) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XP2E5AU05")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(
                            this.refMotor.obtenerPartidaString("V02XP3E5AU05")), 1.0d, "H",
                            2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02XA1E5AU05")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA2E5AU05")), 1.0d, "H",
                    2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02XA3E5AU05")), 1.0d, "H",
                    2)).booleanValue())) {
                operacion = 1;
            } else {
                operacion = 0;
            }
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7024", e);
        }

        return false;

    }


    /**
     * Same check as regla7021, but on partidas with the V01 prefix and R1 to R3 in place of P1 to
     * P3, ending in AU01.
     */
    public boolean regla7025() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            if ((((((((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V01XR1E5AU01")), 1.0d, "H",
                    2)).booleanValue()) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V01XR2E5AU01")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(
                            this.refMotor.obtenerPartidaString("V01XR3E5AU01")), 1.0d, "H",
                            2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V01XA1E5AU01")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V01XA2E5AU01")), 1.0d, "H",
                    2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V01XA3E5AU01")), 1.0d, "H",
                    2)).booleanValue())) {
                operacion = 1;
            } else {
                operacion = 0;
            }
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7025", e);
        }

        return false;

    }


    /**
     * Same check as regla7025 on the partidas ending in AU03.
     */
    public boolean regla7026() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            if ((((((((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V01XR1E5AU03")), 1.0d, "H",
                    2)).booleanValue()) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V01XR2E5AU03")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(
                            this.refMotor.obtenerPartidaString("V01XR3E5AU03")), 1.0d, "H",
                            2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V01XA1E5AU03")),
                            1.0d, "H", 2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V01XA2E5AU03")), 1.0d, "H",
                    2)).booleanValue()))
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V01XA3E5AU03")), 1.0d, "H",
                    2)).booleanValue())) {
                operacion = 1;
            } else {
                operacion = 0;
            }
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7026", e);
        }

        return false;

    }


    /**
     * Same check as regla7021, but on three partidas named without the P/A letter, ending in AU09.
     */
    public boolean regla7027() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            // The ternary yields the same 1/0 flag as the if/else in regla7021, with the same
            // short-circuit on later partidas.
            operacion = (((((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("V02X1E5AU09")), 1.0d, "H",
                    2)).booleanValue())
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02X2E5AU09")), 1.0d, "H",
                    2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02X3E5AU09")),
                            1.0d, "H", 2)).booleanValue())) ? 1 : 0;
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7027", e);
        }

        return false;

    }


    /**
     * Same check as regla7027 on the three partidas ending in AU07.
     */
    public boolean regla7028() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            operacion = (((((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("V02X1E5AU07")), 1.0d, "H",
                    2)).booleanValue())
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02X2E5AU07")), 1.0d, "H",
                    2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02X3E5AU07")),
                            1.0d, "H", 2)).booleanValue())) ? 1 : 0;
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7028", e);
        }

        return false;

    }


    /**
     * Same check as regla7027 on the three partidas ending in AU12.
     */
    public boolean regla7029() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            operacion = (((((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("V02X1E5AU12")), 1.0d, "H",
                    2)).booleanValue())
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02X2E5AU12")), 1.0d, "H",
                    2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02X3E5AU12")),
                            1.0d, "H", 2)).booleanValue())) ? 1 : 0;
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7029", e);
        }

        return false;

    }


    /**
     * Same check as regla7027 on the three partidas ending in AU13.
     */
    public boolean regla7030() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            operacion = (((((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("V02X1E5AU13")), 1.0d, "H",
                    2)).booleanValue())
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02X2E5AU13")), 1.0d, "H",
                    2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02X3E5AU13")),
                            1.0d, "H", 2)).booleanValue())) ? 1 : 0;
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7030", e);
        }

        return false;

    }


    /**
     * Same check as regla7027 on the three partidas ending in AU04.
     */
    public boolean regla7031() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            operacion = (((((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("V02X1E5AU04")), 1.0d, "H",
                    2)).booleanValue())
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02X2E5AU04")), 1.0d, "H",
                    2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02X3E5AU04")),
                            1.0d, "H", 2)).booleanValue())) ? 1 : 0;
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7031", e);
        }

        return false;

    }


    /**
     * Same check as regla7027 on the three partidas ending in AU06.
     */
    public boolean regla7032() {


        try {

            String codigo = "WIN028";
            String tipo = "E";
            String mensaje = "";
            int operacion = 0;
            boolean resul;

            operacion = (((((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("V02X1E5AU06")), 1.0d, "H",
                    2)).booleanValue())
                    || (((Boolean) Operaciones.evaluarOperacion(new Double(this.refMotor
                    .obtenerPartidaString("V02X2E5AU06")), 1.0d, "H",
                    2)).booleanValue())) || (((Boolean) Operaciones
                    .evaluarOperacion(new Double(this.refMotor.obtenerPartidaString("V02X3E5AU06")),
                            1.0d, "H", 2)).booleanValue())) ? 1 : 0;
            if (operacion == 0) {
                resul = true;
            } else {
                resul = ((Boolean) this.refProcesadorReglas.ejecutarFuncion("error", new Object[]{
                        codigo, tipo, mensaje})).booleanValue();
            }
            return resul;

        } catch (Exception e) {
            this.mostrarError("regla7032", e);
        }

        return false;

    }


    /**
     * Sets the state flag of E5ACI from whether E5ADE is filled in. The rule returns true unless
     * an exception occurs.
     */
    public boolean regla7040() {


        try {

            String campo = "E5ACI";
            Boolean valor = true;
            Boolean noValor = false;

            boolean condicion;

            // Any non-empty content counts, including blanks or "0". A null from
            // obtenerPartidaString would throw here and make the rule return false.
            condicion = !this.refMotor.obtenerPartidaString("E5ADE").equals("");

            if (condicion) {
                this.refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo, valor});
            } else {
                this.refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo, noValor});
            }

            return true;

        } catch (Exception e) {
            this.mostrarError("regla7040", e);
        }

        return false;

    }


    /**
     * Runs validaMiraRL0 only when RL0 matches 2009 or 2010 under the "=" test.
     */
    public boolean regla7100() {


        try {

            // new Integer needs a whole-number string, so "2009.0" or an empty RL0 throws
            // NumberFormatException and the rule returns false. RL0 is read and parsed once per
            // comparison. The second read is skipped when the first comparison already holds.
            boolean operacion = ((Boolean) Operaciones
                    .evaluarOperacion(new Integer(this.refMotor.obtenerPartidaString("RL0")), 2009.0d, "=",
                            2)).booleanValue()
                    || ((Boolean) Operaciones.evaluarOperacion(new Integer(this.refMotor
                    .obtenerPartidaString("RL0")), 2010.0d, "=",
                    2)).booleanValue();

            // For any RL0 that matches neither 2009 nor 2010 the rule passes without calling
            // validaMiraRL0.
            if (!operacion) {
                return true;
            }

            // The value returned by validaMiraRL0 is ignored. operacion is always true when this
            // point is reached, so the rule then returns true.
            this.refProcesadorReglas.ejecutarFuncion("validaMiraRL0", new Object[]{});

            return operacion;

        } catch (Exception e) {
            this.mostrarError("regla7100", e);
        }

        return false;

    }


    /**
     * Sets the state flag of NDIAS0 from the "=" test of TM0 against 0, and resets NDIAS0 to 0
     * when that test fails.
     */
    public boolean regla7110() {


        try {

            Integer resul = null;
            String campo = "NDIAS0";
            Boolean valor = true;
            Boolean noValor = false;
            boolean condicion;

            // TM0 must parse as an integer. Otherwise the exception path returns false, and
            // neither setst nor establecerPartida runs.
            condicion = ((Boolean) Operaciones.evaluarOperacion(
                    new Integer(this.refMotor.obtenerPartidaString("TM0")), 0.0d, "=",
                    2)).booleanValue();

            // When the comparison holds, only the state flag changes and NDIAS0 keeps its current
            // value.
            if (condicion) {
                this.refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo, valor});
            } else {
                this.refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo, noValor});
                // In this branch NDIAS0 is set to 0 below, after its state flag is cleared.
                resul = new Integer(0);
            }

            boolean bol = true;

            // resul is non-null only on the else branch. establecerPartida therefore runs only
            // there, and its result becomes the rule's result.
            if (resul != null) {
                bol = this.refMotor.establecerPartida("NDIAS0", resul);
            }

            return bol;

        } catch (Exception e) {
            this.mostrarError("regla7110", e);
        }

        return false;

    }


    /**
     * Asks for confirmation with code 100P025 when E5AL passes the "!" test against 0 and its
     * absolute value passes the "G" test against 0.4 × |E5AK| + 0.5. Example: E5AK = -100 gives
     * 0.4 × 100 + 0.5 = 40.5 as the bound compared with |E5AL|.
     */
    public boolean regla7150() {


        try {

            // Both partidas are parsed before the test. A non-numeric or empty E5AK therefore
            // makes the rule return false even when the first comparison alone would decide it.
            // E5AL is parsed a second time inside the condition.
            Double d = new Double(this.refMotor.obtenerPartidaString("E5AL"));
            Double e = new Double(this.refMotor.obtenerPartidaString("E5AK"));

            String codigo = "100P025";
            String tipo = "";

            // The abs calls and the bound are only evaluated when the first comparison holds,
            // because && short-circuits.
            boolean resul = ((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("E5AL")), 0.0d, "!",
                    2)).booleanValue()
                    && ((Boolean) Operaciones
                    .evaluarOperacion(((Double) this.refProcesadorReglas.ejecutarFuncion("abs",
                            new Object[]{d})), Operaciones.realizarSumaDobles(Operaciones
                            .realizarMultiplicacionDobles(0.4d, ((Double) this.refProcesadorReglas
                                    .ejecutarFuncion("abs", new Object[]{e})),
                                    2), 0.5d, 2),
                            "G", 2)).booleanValue();

            if (!resul) {
                return true;
            }

            // The rule's result is the answer returned by "confirmar", called with an empty type.
            return ((Boolean) this.refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{
                    codigo, tipo})).booleanValue();

        } catch (Exception e) {
            this.mostrarError("regla7150", e);
        }

        return false;

    }


    /**
     * Asks for confirmation with code 100P026 when the partidas E5AL and E5AK match the paired
     * tests below. Otherwise the rule passes.
     */
    public boolean regla7155() {


        try {

            String codigo = "100P026";
            String tipo = "";

            // && binds tighter than ||, so this reads as (E5AL "G" 0 and E5AK "L" 0) or (E5AL "L"
            // 0 and E5AK "G" 0). The two halves mirror each other with "G" and "L" swapped. The
            // second half is evaluated only when the first is false.
            boolean resul = (((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("E5AL")), 0.0d, "G",
                    2)).booleanValue())
                    && (((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("E5AK")), 0.0d, "L",
                    2)).booleanValue())
                    || (((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("E5AL")), 0.0d, "L",
                    2)).booleanValue())
                    && (((Boolean) Operaciones.evaluarOperacion(
                    new Double(this.refMotor.obtenerPartidaString("E5AK")), 0.0d, "G",
                    2)).booleanValue());

            if (!resul) {
                return true;
            }

            // The rule's result is the answer returned by "confirmar", called with an empty type.
            return ((Boolean) this.refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{
                    codigo, tipo})).booleanValue();

        } catch (Exception e) {
            this.mostrarError("regla7155", e);
        }

        return false;

    }

}
