package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each public reglaNNNNN method is one rule. It returns true when the rule passes or its condition
 * does not apply. It returns false when a write through refMotor fails, a called function reports
 * false, or anything throws. Exceptions are passed to mostrarError with the rule name and never
 * propagate, so a bad partida value shows up only as a false result.
 */
public class Reglas implements IReglas{

    /**
     * All partida reads and writes in this class go through this reference. Every value is read as
     * a String and parsed where a number or boolean is needed.
     */
    private IMotor refMotor = null;
    /**
     * Used for named functions called through ejecutarFuncion. Each call passes an Object[] whose
     * arity and types must match what that function expects.
     */
    private IValidador refProcesadorReglas = null;


    /** Obtener restar importes dobles DATOS
     * T035 = B1RN - B1RED cuando la resta cumple la comparación 'H' con 0.00
     */
    public boolean regla18120() {
        boolean bResultado = false;
        Double dResultado = null;
        String refPartida = "T035";//Nombre de la partida
        try {

            // The subtraction is done here only to test it with operator 'H' against 0.0 at
            // precision 2. Line 26 recomputes it with the same arguments to get the value to
            // store. If the inputs or precision change in one place, change the other as well, or
            // the stored value will not match the value tested. Example: B1RN "1500.00" and B1RED
            // "300.25" give 1199.75, which goes to T035 only if the 'H' test holds for it.
            if ((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarRestaDobles(Double.valueOf(refMotor.obtenerPartidaString("B1RN")), Double.valueOf(refMotor.obtenerPartidaString("B1RED")), 2), 0.0, "H", 2)) {
                bResultado = true;
                // The difference is rounded to 2 decimals by realizarRestaDobles before it is
                // stored.
                dResultado = Operaciones.realizarRestaDobles(Double.valueOf(refMotor.obtenerPartidaString("B1RN")), Double.valueOf(refMotor.obtenerPartidaString("B1RED")), 2);
                bResultado = true;
                if (dResultado != null) {
                    // The rule's result is the result of the write, so a rejected write makes the
                    // rule fail even though the condition held.
                    bResultado = refMotor.establecerPartida(refPartida, dResultado);//Así se guarda el valor en la partida
                }
            } else {
                // T035 keeps whatever value it already had. It is neither cleared nor zeroed when
                // the difference fails the test.
                return true;//Si no se cumple la condición no se modifica la partida.
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18120", ex);
            return false;
        }
    }

    /** Calcula B12 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat4)
     */
    public boolean regla18124() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        // preparaIndiceTit10Dat4 is also used for B21 and B22. The target partida comes from the
        // variable argument.
        String metodo = "preparaIndiceTit10Dat4";
        String variable = "B12";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                // Boolean.valueOf(String) yields true only for "true" in any letter case. A null
                // result or any other text makes the rule fail. A non-String return from
                // ejecutarFuncion throws ClassCastException in the cast and also ends as false.
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18124", ex);
            return false;
        }
    }

    /** Calcula B16 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat3)
     */
    public boolean regla18126() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        // preparaIndiceTit10Dat3 is also used for B11, B15, B23 and B24. Only the variable
        // argument tells calculoRenta1 which partida to compute.
        String metodo = "preparaIndiceTit10Dat3";
        String variable = "B16";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18126", ex);
            return false;
        }
    }

    /** Calcula B11 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat3)
     */
    public boolean regla18127() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat3";
        String variable = "B11";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.

                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18127", ex);
            return false;
        }
    }

    /** Calcula B17 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat2)
     */
    public boolean regla18128() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat2";
        String variable = "B17";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18128", ex);
            return false;
        }
    }

    /** Calcula B13 con calculoRenta1 (CalculosB, preparaIndiceDividendos)
     */
    public boolean regla18133() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceDividendos";
        String variable = "B13";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18133", ex);
            return false;
        }
    }

    /** Calcula B15 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat3)
     */
    public boolean regla18134() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat3";
        String variable = "B15";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);;
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18134", ex);
            return false;
        }
    }

    /** Calcula B14 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat1)
     */
    public boolean regla18135() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat1";
        String variable = "B14";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);;

            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18135", ex);
            return false;
        }
    }

    /** Calcula B21 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat4)
     */
    public boolean regla18136() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat4";
        String variable = "B21";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);;

            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18136", ex);
            return false;
        }
    }

    /** Calcula B22 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat4)
     */
    public boolean regla18137() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat4";
        String variable = "B22";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18137", ex);
            return false;
        }
    }

    /** Calcula B23 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat3)
     */
    public boolean regla18138() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat3";
        String variable = "B23";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18138", ex);
            return false;
        }
    }

    /** Calcula B24 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat3)
     */
    public boolean regla18139() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat3";
        String variable = "B24";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.

                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18139", ex);
            return false;
        }
    }

    /** Calcula B25 con calculoRenta1 (CalculosB, preparaIndiceTit10Dat6)
     */
    public boolean regla18140() {
        boolean bResultado = false;
        String resultado = "";
        String tipoMetodo = "CalculosB";
        String metodo = "preparaIndiceTit10Dat6";
        String variable = "B25";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.

                resultado = (String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{tipoMetodo, metodo, variable});
                bResultado = Boolean.valueOf(resultado);
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18140", ex);
            return false;
        }
    }

    /** if TIPDB25 = '1'
     * Cuando se cumple deshabilita las partidas IMP4DB25 y IMP4CB25 y las pone a cero
     */
    public boolean regla18143() {
        boolean bResultado = false;
        Double dResultado = null;
        String refPartida = "";//Nombre de la partida
        try {

            //Aquí estaría la condición
            if (refMotor.obtenerPartidaString("TIPDB25").equals("1")) {
                // setst receives the whole ';'-separated string, while the write loop splits the
                // same string. Both steps therefore always act on the same list, and names must
                // not contain ';'.
                refPartida = "IMP4DB25;IMP4CB25";//A estas partidas
                boolean st = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
                dResultado = 0.00;
                bResultado = true;
            } else {
                // Any TIPDB25 other than "1" leaves IMP4DB25 and IMP4CB25 untouched. The value "2"
                // is handled by regla18144. A null TIPDB25 throws NullPointerException in equals,
                // and the rule returns false.
                return true;
            }
            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    // After the first rejected write the loop stops. Partidas later in the list
                    // are left unchanged, and partidas already written keep their new value;
                    // nothing is rolled back.
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18143", ex);
            return false;
        }
    }

    /** if TIPDB25 = '2'
     * Cuando se cumple deshabilita las partidas IMP5CB25 y IMP5DB25 y las pone a cero
     */
    public boolean regla18144() {
        boolean bResultado = false;
        Double dResultado = null;
        String refPartida = "";//Nombre de la partida
        try {

            //Aquí estaría la condición
            if (refMotor.obtenerPartidaString("TIPDB25").equals("2")) {
                refPartida = "IMP5CB25;IMP5DB25";//A estas partidas
                boolean st = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
                dResultado = 0.00;
                bResultado = true;
            } else {
                return true;
            }
            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18144", ex);
            return false;
        }
    }

    /** Habilita IMP1DB25,IMP2DB25 ,IMP3DB25,IMP5DB25 ,IMP1CB25,IMP2CB25 ,IMP3CB25,IMP5CB25  DATOS
     * if TIPDB25 = '1'
     */
    public boolean regla18145() {
        String refPartida = "";//Nombre de la partida
        try {

            //Aquí estaría la condición
            if (refMotor.obtenerPartidaString("TIPDB25").equals("1")) {
                // For TIPDB25 = "1", this list and the IMP4DB25/IMP4CB25 pair disabled by
                // regla18143 together cover IMP1 to IMP5 on both the D and C sides.
                refPartida = "IMP1DB25;IMP2DB25;IMP3DB25;IMP5DB25;IMP1CB25;IMP2CB25;IMP3CB25;IMP5CB25";//A estas partidas
                boolean st = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
                return true;
            } else {
                return true;
            }
        } catch (Exception ex) {
            mostrarError("regla18145", ex);
            return false;
        }
    }

    /** Habilita IMP1CB25,IMP1DB25 ,IMP2CB25,IMP2DB25 ,IMP3CB25,IMP3DB25 ,IMP4DB25,IMP4CB25  DATOS
     * if TIPDB25 = '2'
     */
    public boolean regla18146() {
        String refPartida = "";//Nombre de la partida
        try {

            //Aquí estaría la condición
            if (refMotor.obtenerPartidaString("TIPDB25").equals("2")) {
                // For TIPDB25 = "2", this list and the IMP5CB25/IMP5DB25 pair disabled by
                // regla18144 together cover IMP1 to IMP5 on both sides.
                refPartida = "IMP1CB25;IMP1DB25;IMP2CB25;IMP2DB25;IMP3CB25;IMP3DB25;IMP4DB25;IMP4CB25";//A estas partidas
                boolean st = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
                return true;
            } else {
                return true;
            }
        } catch (Exception ex) {
            mostrarError("regla18146", ex);
            return false;
        }
    }

    /** Habilita o deshabilita IMP1DB13,IMP2DB13 ,IMP3DB13    DATOS
     * Si se cumple:
     * if TIPDB13 = '1' OR TIPDB13 = '2'
     * Se debe de poner a cero si no se cumple y deshabilitar.
     */
    public boolean regla18147() {
        boolean bResultado = false;
        Double dResultado = null;
        String refPartida = "";//Nombre de la partida
        try {

            //Aquí estaría la condición
            boolean evaluarCondicion = false;
            // TIPDB13 is read twice. A null value throws on the first equals, and the rule returns
            // false.
            if (refMotor.obtenerPartidaString("TIPDB13").equals("1") || refMotor.obtenerPartidaString("TIPDB13").equals("2")) {
                evaluarCondicion = true;
            } else {
                evaluarCondicion = false;
            }

            if (evaluarCondicion) {/*Se cumple*/

                refPartida = "IMP1DB13;IMP2DB13;IMP3DB13";//A estas partidas
                boolean st = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
                // When enabled, the three IMPnDB13 partidas keep their values. Only the disabled
                // path writes 0.00.
                return true;

            } else { /*No se cumple*/

                refPartida = "IMP1DB13;IMP2DB13;IMP3DB13";//A estas partidas
                boolean st = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
                dResultado = 0.00;
                bResultado = true;

            }
            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18147", ex);
            return false;
        }
    }

    /** if TIPDB13 = '' AND NOT compCampAntVacio('TIPDB13')
     * Cuando se cumple pide confirmación con el mensaje 100P296.
     */
    public boolean regla18148() {
        boolean bResultado = false;
        try {

            //Aquí estaría la condición
            boolean evaluarCondicion = false;

            // && short-circuits, so compCampAntVacio is called only when TIPDB13 is empty. Its
            // result is cast to Boolean, so a non-Boolean return throws and the rule returns
            // false.
            if (refMotor.obtenerPartidaString("TIPDB13").equals("") && !(Boolean) refProcesadorReglas.ejecutarFuncion("compCampAntVacio", new Object[]{"TIPDB13"})) {
                evaluarCondicion = true;
            } else {
                evaluarCondicion = false;
            }

            if (evaluarCondicion) {/*Se cumple*/

                String cod_men = "100P296";
                String tipoMensaje = "";
                // The user's answer to confirmation 100P296 becomes the rule result. Declining
                // makes the rule fail.
                bResultado = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{cod_men, tipoMensaje});
            } else { /*No se cumple*/

                return true;
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla18148", ex);
            return false;
        }
    }

    /* [CP01]: if MAYVA6 = false then activarPartida ('COTI1VA6,COTI2VA6,COTI3VA6,COTI4VA6,COTI5VA6,COTI6VA6,COTI7VA6,COTI8VA6,COTI9VA6, COTI10VA6, COTI11VA6, COTI12VA6') else desactivarPartida ('COTI1VA6,COTI2VA6,COTI3VA6,COTI4VA6,COTI5VA6,COTI6VA6,COTI7VA6,COTI8VA6,COTI9VA6, COTI10VA6, COTI11VA6, COTI12VA6')
     */
    public boolean regla19106() {
        // The names here are separated by ';' with no spaces, as setst receives them. This differs
        // from the spaced list in the comment above.
        String refPartida = "COTI1VA6;COTI2VA6;COTI3VA6;COTI4VA6;COTI5VA6;COTI6VA6;COTI7VA6;COTI8VA6;COTI9VA6;COTI10VA6;COTI11VA6;COTI12VA6";//Nombre de la partida
        try {

            //CP01
            //Activar partida / Desactivar partida
            boolean st = false;
            // Any MAYVA6 value other than "true" in any letter case, including empty or null,
            // enables the twelve COTI partidas.
            if (Boolean.valueOf(refMotor.obtenerPartidaString("MAYVA6"))) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
            } else {
                st = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
            }
            return true;
        } catch (Exception ex) {
            mostrarError("regla19106", ex);
            return false;
        }
    }


    /*[CP01]: si alguna de COTI1VA6 ... COTI12VA6 cumple la comparación 'G' con 0.00 then desactivarPartida ('MAYVA6') else activarPartida ('MAYVA6')
     */
    public boolean regla19107() {
        String refPartida = "MAYVA6";//Nombre de la partida
        try {

            //CP01
            //Activar partida / Desactivar partida
            boolean st = false;
            // The || chain short-circuits. It stops reading at the first COTInVA6 that passes 'G'
            // against 0.0. A non-numeric value in a later COTI is never parsed and cannot fail the
            // rule. The same value in an earlier COTI throws and the rule returns false.
            if ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI1VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI2VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI3VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI4VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI5VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI6VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI7VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI8VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI9VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI10VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI11VA6")), 0.0, "G", 2)
                    || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("COTI12VA6")), 0.0, "G", 2)) {

                // This rule and regla19106 act on each other. Any positive-side COTI value
                // disables MAYVA6, and MAYVA6 parsed as "true" disables all twelve COTI partidas.
                st = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar

            } else {
                st = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
            }


            return true;
        } catch (Exception ex) {
            mostrarError("regla19107", ex);
            return false;
        }
    }


    /*[CP01]: if ANUALVA6 = true then desactivarPartida ('MES1VA6;MES2VA6;MES3VA6;MES4VA6;MES5VA6;MES6VA6;MES7VA6;MES8VA6;MES9VA6;MES10VA6;MES11VA6;MES12VA6') y se marcan, else activarPartida ('MES1VA6;MES2VA6;MES3VA6;MES4VA6;MES5VA6;MES6VA6;MES7VA6;MES8VA6;MES9VA6;MES10VA6;MES11VA6;MES12VA6') y se desmarcan
     */
    public boolean regla19108() {
        boolean bResultado = false;
        // The MES list is both passed to setst and split for writing, so the same twelve names are
        // disabled or enabled and then written.
        String refPartida = "MES1VA6;MES2VA6;MES3VA6;MES4VA6;MES5VA6;MES6VA6;MES7VA6;MES8VA6;MES9VA6;MES10VA6;MES11VA6;MES12VA6";//Nombre de la partida
        try {

            //CP01
            boolean st = false;
            Boolean st2;
            // st and st2 are always opposites. When ANUALVA6 is true, the MES partidas are
            // disabled and set to Boolean true (marked). Otherwise they are enabled and set to
            // false (unmarked). st2 is assigned in both branches, so the write loop always runs.
            if (Boolean.valueOf((refMotor.obtenerPartidaString("ANUALVA6")))) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
                st2 = true;
                bResultado = true;
            } else {
                st = true;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
                st2 = false;
            }

            //Vamos a insertar el valor
            if (st2 != null) {

                // bResultado is reset to true before the loop. The branch above does not decide
                // the result; only the writes do.
                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    // A Boolean, not a Double, is written here, so the MES partidas receive a
                    // true/false value.
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], st2);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla19108", ex);
            return false;
        }
    }

    public boolean regla20000() {
        boolean bResultado = false;
        String tipoMetodo = "CalculosAnxA2";
        String metodo = "deduccionesGenerales";
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza el cálculo.
                return true;
            } else {
                //Debe de ejecutar estas sentencias.
                bResultado = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{tipoMetodo, metodo}));
            }

            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla20000", ex);
            return false;
        }
    }

    /*
     * if (activarCuentaBancaria (Y41, FPAGOC, FORMADEVC)) then activarPartida ('Y81') else desactivarPartida ('Y81') y se vacía
     * ([CP00]).
     */
    public boolean regla21000() {
        boolean bResultado = false;
        String dResultado = null;
        String refPartida = "Y81";

        try {
            // Y41 is turned into a boolean with Boolean.valueOf, so anything but "true" is passed
            // to activarCuentaBancaria as false. FPAGOC and FORMADEVC are passed as raw Strings.
            boolean estado = Boolean.valueOf(refMotor.obtenerPartidaString("Y41")).booleanValue();
            String fPagoC = refMotor.obtenerPartidaString("FPAGOC");
            String formaDev = refMotor.obtenerPartidaString("FORMADEVC");

            boolean st = true;
            if ((Boolean) refProcesadorReglas.ejecutarFuncion("activarCuentaBancaria", new Object[]{estado, fPagoC, formaDev})) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
                bResultado = true;
            } else {
                st = false;
                // Disabling Y81 also writes an empty String to it. Enabling leaves its current
                // value alone, and the rule then returns true.
                dResultado = "";
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
            }

            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }

            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla21000", ex);
            return false;
        }
    }

    /*if activaZCompe() then activarPartida ('ZCOMPE') else desactivarPartida ('ZCOMPE') y se pone a false
     */
    public boolean regla21010() {
        boolean bResultado = false;
        Boolean dResultado = null;
        String refPartida = "ZCOMPE";

        try {
            //CP00
            boolean st = true;
            if ((Boolean) refProcesadorReglas.ejecutarFuncion("activaZCompe", new Object[]{})) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
                bResultado = true;
            } else {
                st = false;
                // When ZCOMPE is disabled, it is written with Boolean false. The rule result then
                // depends only on that write.
                dResultado = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
                bResultado = true;
            }
            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla21010", ex);
            return false;
        }
    }

    /*compruebaZCompe()
     */
    public boolean regla21020() {
        boolean bResultado = false;
        try {
            if (1 == 0) {//Condición que nunca se cumple: siempre se realiza la comprobación.
                return true;
            } else {

                //CP00
                bResultado = (Boolean) refProcesadorReglas.ejecutarFuncion("compruebaZCompe", new Object[]{});
                
            }
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla21020", ex);
            return false;
        }
    }

    /*[CP00]: calculaIngresoDevolucion con la partida que hizo saltar la regla
     */
    public boolean regla21030() {
        boolean bResultado = false;
        try {
            // The number passed must equal this rule's own number. If it is copied into another
            // rule, the wrong triggering partida is looked up.
            String partidaProvocadora = refMotor.partidaQueHizoSaltarRegla(21030);
            bResultado = true;
            if (!bResultado) {//Nunca se cumple: siempre se ejecuta el cálculo.
                return true;
            } else {

                //CP00
                
                refProcesadorReglas.ejecutarFuncion("calculaIngresoDevolucion", new Object[]{partidaProvocadora});
            }
            // bResultado is forced to true on line 756, and the return value of
            // calculaIngresoDevolucion is not read. This rule fails only when something throws.
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla21030", ex);
            return false;
        }
    }

    /*
        if Y02 and Z8 then [CP00]: error ('100R135', 'E', 'Y02')
     */
    public boolean regla21040() {
        boolean bResultado = false;
        try {

            String cod_men = "100R135";
            String tipo_men = "E";
            String pa_error = "Y02";
            bResultado = true;
            // Both Y02 and Z8 must parse as "true" for error 100R135 to be raised against Y02.
            // Otherwise the rule passes.
            if ((Boolean.valueOf(refMotor.obtenerPartidaString("Y02")).booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString("Z8")).booleanValue())) {
                
                //CP00
                bResultado = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{cod_men, tipo_men, pa_error});
                
            }
            // The value returned by error becomes the rule result.
            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla21040", ex);
            return false;
        }
    }

    /*
    if ADECLAR <> '' and not valRango (2011, 9999, ADECLAR) then error ('WIN007', 'E', 'ADECLAR')
([CP00]).
[CP01]: error ('WIN007', 'E', 'ADECLAR')
     */
    public boolean regla21050() {

        boolean bResultado = false;

        //Rango admitido para ADECLAR
        Double minimo = 2011.00;
        // Both bounds are passed to valRango as Double, while the value is passed as the raw
        // String read from ADECLAR.
        Double maximo = 9999.00;
        String cod_men = "WIN007";
        String tipo_men = "E";

        try {

            String dato = refMotor.obtenerPartidaString("ADECLAR");//El parametro que contiene dato
            String pa_error = "ADECLAR";
            bResultado = true;
            
            boolean esCorrecto = true;
            // An empty ADECLAR skips valRango entirely and the rule passes. Only a non-empty value
            // is range-checked. Example: "" gives true with no message.
            if (!refMotor.obtenerPartidaString("ADECLAR").equals("")) {
                 
                //CP00;CP01
                esCorrecto = (Boolean) refProcesadorReglas.ejecutarFuncion("valRango", new Object[]{(minimo), (maximo), dato});
            }

            // esCorrecto starts as true, so error WIN007 is raised only when valRango has actually
            // run and returned false. The result of error then becomes the rule result.
            if (!esCorrecto) {
                bResultado = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{cod_men, tipo_men, pa_error});
            } else {
                bResultado = true;
            }

            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla21050", ex);
            return false;
        }
    }

    public boolean regla30000() {
        boolean bResultado = true;
        Double dResultado = null;
        String refPartida = "DF_SEGUROS_RDTO1;DF_SEGUROS_RDTO2";
        try {


            boolean st = true;
            // bResultado starts as true, so enabling the two DF_SEGUROS_RDTO partidas always
            // passes without writing anything.
            if (Boolean.valueOf(refMotor.obtenerPartidaString("DF_SEGUROS_CHECK"))) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
            } else {
                st = false;
                // Unchecking DF_SEGUROS_CHECK disables both partidas and sets them to 0.00. The
                // split on ';' writes each one separately.
                dResultado = 0.00;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
            }

            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }

            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla30000", ex);
            return false;
        }
    }

    public boolean regla30003() {

        boolean bResultado = true;
        String dResultado = null;
        String refPartida = "DF_PH_FADQ";

        try {

            boolean st = true;
            if (Boolean.valueOf(refMotor.obtenerPartidaString("DF_PH_ADQ"))) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
            } else {
                st = false;
                // DF_PH_FADQ is emptied with an empty String when DF_PH_ADQ is not "true". This
                // feeds the date comparison in regla30004.
                dResultado = "";
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
            }

            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }

            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla30003", ex);
            return false;
        }
    }

    public boolean regla30004() {

        boolean bResultado = true;
        String dResultado = null;
        String refPartida = "DF_PH_COMBO";

        try {

            boolean st = true;
            // ComparaFechas gets the current DF_PH_FADQ and the literal "20012006". Its result is
            // cast to Integer and tested with operator 'L' against 0.00 at precision 2. A
            // non-Integer result throws ClassCastException and the rule returns false.
            if ((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{refMotor.obtenerPartidaString("DF_PH_FADQ"), "20012006"}), 0.00, "L", 2)) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para habilitar
            } else {
                st = false;
                // A failed comparison disables DF_PH_COMBO and writes an empty String to it.
                dResultado = "";
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{refPartida, st});//Para deshabilitar
            }

            //Vamos a insertar el valor
            if (dResultado != null) {

                bResultado = true;
                String[] listaPartidas = refPartida.split(";");
                for (int i = 0; i < listaPartidas.length; i++) {
                    bResultado = bResultado && refMotor.establecerPartida(listaPartidas[i], dResultado);
                    if (!bResultado) {
                        break;//Si se produce un error saliendo.
                    }
                }
            }

            return bResultado;
        } catch (Exception ex) {
            mostrarError("regla30004", ex);
            return false;
        }
    }

}
