package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each reglaNNNNN method returns true when its data passes or the rule does not apply. It returns
 * false when a check fails or anything inside throws. Every exception, whether from a null field
 * value, a failed cast or an unparsable amount, is caught and passed to mostrarError with the
 * rule's name, so no rule lets an exception escape.
 */
public class Reglas implements IReglas
{
    /**
     * Both references start null and every rule dereferences them inside its try. A rule run
     * before they are assigned therefore returns false through mostrarError instead of throwing.
     */
    private IMotor refMotor = null;
    private IValidador refProcesadorReglas = null;

    /**
     * REGLA NUMERO: 13221
     * PARTIDA ORIGEN: EJER6VAL1T729
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13221()
    {
        // Date rule pattern, repeated by regla13222 to regla13231. When the ID field is "I", it
        // sets the status on the FECHA field and runs rellFechaDemora on the EJER field. It writes
        // the validator's output, if any, to the FECHA field.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            // EJER6VAL1T729 is read before the ID check. A failure reading it fails the rule even
            // when the ID is not "I".
            sPartidaOrigen=refMotor.obtenerPartidaString("EJER6VAL1T729");
            sPartidaSiHayError="FECHA6VAL1T729";

            // Only an ID of exactly "I" runs the date logic; case and blanks count. Any other
            // value passes the rule without touching anything. A null ID throws here, and the rule
            // returns false.
            if (refMotor.obtenerPartidaString("ID6VAL1T729").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                // By this point setst has already run on FECHA6VAL1T729 with recovery mode false.
                // The status is therefore applied on every run where the ID is "I", even when the
                // validator returns null and nothing is written.
                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                // A null result writes no date and the rule passes. Otherwise the rule's result is
                // what establecerPartida returns for FECHA6VAL1T729. A non-String result fails the
                // cast and ends as false.
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13221",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13222
     * PARTIDA ORIGEN: EJER6VALA1T725
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13222()
    {
        // Same flow as regla13221, keyed on ID6VALA1T725 and writing FECHA6VALA1T725.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER6VALA1T725");
            sPartidaSiHayError="FECHA6VALA1T725";

            if (refMotor.obtenerPartidaString("ID6VALA1T725").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13222",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13223
     * PARTIDA ORIGEN: EJER6VALE1T725
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13223()
    {
        // Same flow as regla13221, keyed on ID6VALE1T725 and writing FECHA6VALE1T725.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER6VALE1T725");
            sPartidaSiHayError="FECHA6VALE1T725";

            if (refMotor.obtenerPartidaString("ID6VALE1T725").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13223",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13224
     * PARTIDA ORIGEN: EJER7VAL1T723
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13224()
    {
        // Same flow as regla13221 for the T723 fields of exercise 7.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER7VAL1T723");
            sPartidaSiHayError="FECHA7VAL1T723";

            if (refMotor.obtenerPartidaString("ID7VAL1T723").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13224",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13225
     * PARTIDA ORIGEN: EJER7VAL1T729
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13225()
    {
        // Same flow as regla13221 for the T729 fields of exercise 7.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER7VAL1T729");
            sPartidaSiHayError="FECHA7VAL1T729";

            if (refMotor.obtenerPartidaString("ID7VAL1T729").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13225",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13226
     * PARTIDA ORIGEN: EJER7VALA1T725
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13226()
    {
        // Same flow as regla13221 for the VALA T725 fields of exercise 7.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER7VALA1T725");
            sPartidaSiHayError="FECHA7VALA1T725";

            if (refMotor.obtenerPartidaString("ID7VALA1T725").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13226",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13227
     * PARTIDA ORIGEN: EJER7VALE1T725
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13227()
    {
        // Same flow as regla13221 for the VALE T725 fields of exercise 7.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER7VALE1T725");
            sPartidaSiHayError="FECHA7VALE1T725";

            if (refMotor.obtenerPartidaString("ID7VALE1T725").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13227",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13228
     * PARTIDA ORIGEN: EJER8VAL1T723
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13228()
    {
        // Same flow as regla13221 for the T723 fields of exercise 8.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER8VAL1T723");
            sPartidaSiHayError="FECHA8VAL1T723";

            if (refMotor.obtenerPartidaString("ID8VAL1T723").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13228",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13229
     * PARTIDA ORIGEN: EJER8VAL1T729
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13229()
    {
        // Same flow as regla13221 for the T729 fields of exercise 8.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER8VAL1T729");
            sPartidaSiHayError="FECHA8VAL1T729";

            if (refMotor.obtenerPartidaString("ID8VAL1T729").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13229",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13230
     * PARTIDA ORIGEN: EJER8VALA1T725
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13230()
    {
        // Same flow as regla13221 for the VALA T725 fields of exercise 8.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER8VALA1T725");
            sPartidaSiHayError="FECHA8VALA1T725";

            if (refMotor.obtenerPartidaString("ID8VALA1T725").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13230",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13231
     * PARTIDA ORIGEN: EJER8VALE1T725
     * FUNCION VALIDACION: rellFechaDemora
     * @return booleano
     */
    public boolean regla13231()
    {
        // Same flow as regla13221 for the VALE T725 fields of exercise 8.
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="rellFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError=null;
            Boolean bModoRecuperacion = false;
            String sSalida=null;

            sPartidaOrigen=refMotor.obtenerPartidaString("EJER8VALE1T725");
            sPartidaSiHayError="FECHA8VALE1T725";

            if (refMotor.obtenerPartidaString("ID8VALE1T725").equals("I")) {

                //establecer criticidad
                refProcesadorReglas.ejecutarFuncion("setst",new Object[]{sPartidaSiHayError,bModoRecuperacion});

                sSalida=(String)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});
                if (sSalida !=null) {
                    bStatus = refMotor.establecerPartida(sPartidaSiHayError, sSalida);
                }

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13231",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13240
     * FUNCION VALIDACION: estadoFechaDemora
     * @return booleano
     */
    public boolean regla13240()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="estadoFechaDemora";
            String sPartidaOrigen =null;

            // The engine is asked with this rule's own number, 13240. A copy of this method used
            // for another rule must change the number, or the validator receives a different
            // rule's field.
            sPartidaOrigen=refMotor.partidaQueHizoSaltarRegla(13240);


            if (bStatus) {

                // The validator's return value is discarded and bStatus never changes. This rule
                // returns true whenever estadoFechaDemora completes, and false only if it throws.
                refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13240",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13241
     * FUNCION VALIDACION: compruebaFechaDemora
     * @return booleano
     */
    public boolean regla13241()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="compruebaFechaDemora";
            String sPartidaOrigen =null;
            String sPartidaSiHayError="WIN005";
            String sTipoErrorAMostrar="E";
            String sIdMensaje="";

            sPartidaOrigen=refMotor.partidaQueHizoSaltarRegla(13241);

            // The validator must return a Boolean. A null fails when unboxed, and any other type
            // fails the cast; both end as false. A true result means the date check passed, and
            // after the negation the rule returns true without raising anything.
            bStatus=!((Boolean)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen}));

            if (bStatus){
                // The error is raised on WIN005 with type "E" only when compruebaFechaDemora
                // returned false. The rule's result is then whatever the error function returns.
                bStatus=((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{sPartidaSiHayError,sTipoErrorAMostrar,sIdMensaje}));
            } else {
                return true;
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13241",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13242
     * FUNCION VALIDACION: estadoIngDev
     * @return booleano
     */
    public boolean regla13242()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="estadoIngDev";
            String sPartidaOrigen =null;

            sPartidaOrigen=refMotor.partidaQueHizoSaltarRegla(13242);


            if (bStatus) {

                // As in regla13240, the result of estadoIngDev is discarded, and the rule fails
                // only if the call throws.
                refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13242",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13243
     * FUNCION VALIDACION: compruebaCambioEjercicio
     * @return booleano
     */
    public boolean regla13243()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="compruebaCambioEjercicio";
            String sPartidaOrigen =null;

            sPartidaOrigen=refMotor.partidaQueHizoSaltarRegla(13243);


            if (bStatus) {

                // The result of compruebaCambioEjercicio is discarded, so the rule returns true
                // unless the call throws.
                refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13243",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13250
     * PARTIDA ORIGEN: TIP1;VRBG1;VRBE1
     * FUNCION VALIDACION: confirmar
     * @return booleano
     */
    public boolean regla13250()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="confirmar";
            String sPartidaSiHayError="TIP1";
            String sIdMensaje="100P257";

            // Double.valueOf throws on an empty or non-numeric amount. With TIP1 "" and VRBE1 "",
            // the rule ends in mostrarError and returns false, and no confirmation is asked. VRBE1
            // is evaluated first, and VRBG1 is parsed only when the VRBE1 comparison is false. A
            // bad VRBG1 therefore goes unnoticed whenever VRBE1 alone satisfies the condition. A
            // TIP1 of " " is not "", so it skips the rule.
            if (refMotor.obtenerPartidaString("TIP1").equals("") && ((
                    ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE1")),Double.valueOf(0),"G",2))||
                            ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG1")),Double.valueOf(0),"G",2))) )
                    ) {

                // The rule's result is the answer from confirmar for message 100P257 on TIP1. A
                // non-Boolean answer fails the cast and ends as false. regla13251 and regla13252
                // repeat this for groups 2 and 3.
                bStatus=(Boolean)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sIdMensaje,sPartidaSiHayError});
            } else
            {
                return true;
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13250",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13251
     * PARTIDA ORIGEN: TIP2;VRBG2;VRBE2
     * FUNCION VALIDACION: confirmar
     * @return booleano
     */
    public boolean regla13251()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="confirmar";
            String sPartidaSiHayError="TIP2";
            String sIdMensaje="100P257";

            if (refMotor.obtenerPartidaString("TIP2").equals("") && ((
                    ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE2")),Double.valueOf(0),"G",2))||
                            ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG2")),Double.valueOf(0),"G",2))) )
                    ) {

                bStatus=(Boolean)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sIdMensaje,sPartidaSiHayError});
            } else
            {
                return true;
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13251",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13252
     * PARTIDA ORIGEN: TIP3;VRBG3;VRBE3
     * FUNCION VALIDACION: confirmar
     * @return booleano
     */
    public boolean regla13252()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="confirmar";
            String sPartidaSiHayError="TIP3";
            String sIdMensaje="100P257";

            if (refMotor.obtenerPartidaString("TIP3").equals("") && ((
                    ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE3")),Double.valueOf(0),"G",2))||
                            ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG3")),Double.valueOf(0),"G",2))) )
                    ) {

                bStatus=(Boolean)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sIdMensaje,sPartidaSiHayError});
            } else
            {
                return true;
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13252",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13254
     * PARTIDA ORIGEN: TIP1;VRBE1
     * FUNCION VALIDACION: confirmar
     * @return booleano
     */
    public boolean regla13254()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="confirmar";
            String sPartidaSiHayError="TIP1";
            String sIdMensaje="100P257";

            // TIP1 must be exactly "1", and only VRBE1 is compared, unlike regla13250, which also
            // looks at VRBG1. The assignment inside the condition is overwritten by the
            // confirmation on the true branch and ignored on the false one. A blank VRBE1 with
            // TIP1 "1" throws and returns false.
            if (refMotor.obtenerPartidaString("TIP1").equals("1") && (bStatus=((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE1")),Double.valueOf(0),"G",2)))) {
                bStatus=(Boolean)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sIdMensaje,sPartidaSiHayError});
            } else
            {
                return true;
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13254",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13255
     * PARTIDA ORIGEN: TIP2;VRBE2
     * FUNCION VALIDACION: confirmar
     * @return booleano
     */
    public boolean regla13255()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="confirmar";
            String sPartidaSiHayError="TIP2";
            String sIdMensaje="100P257";

            // Same as regla13254 for TIP2 and VRBE2.
            if (refMotor.obtenerPartidaString("TIP2").equals("1") && (bStatus=((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE2")),Double.valueOf(0),"G",2)))) {
                bStatus=(Boolean)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sIdMensaje,sPartidaSiHayError});
            } else
            {
                return true;
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13255",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13256
     * PARTIDA ORIGEN: TIP3;VRBE3
     * FUNCION VALIDACION: confirmar
     * @return booleano
     */
    public boolean regla13256()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="confirmar";
            String sPartidaSiHayError="TIP3";
            String sIdMensaje="100P257";

            // Same as regla13254 for TIP3 and VRBE3.
            if (refMotor.obtenerPartidaString("TIP3").equals("1") && (bStatus=((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE3")),Double.valueOf(0),"G",2)))) {
                bStatus=(Boolean)refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sIdMensaje,sPartidaSiHayError});
            } else
            {
                return true;
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13256",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13260
     * PARTIDA ORIGEN: TIP1
     * FUNCION VALIDACION: setst
     * @return booleano
     */
    public boolean regla13260()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="setst";
            String sPartidaOrigen = null;
            String sPartidaSiHayError="VRBG1;VRBE1";
            Boolean bModoRecuperacion = false;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP1");

            // A null TIP1 throws here and returns false. Any non-empty value, even a single blank,
            // skips the rule.
            if (!sPartidaOrigen.equals("")) {
                return true;
            }

            // Both fields reach setst as one semicolon-joined string with recovery mode false. The
            // result is ignored, so with TIP1 empty the rule returns true unless the call throws.
            refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaSiHayError,bModoRecuperacion});


            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13260",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13261
     * PARTIDA ORIGEN: TIP1
     * @return booleano
     */
    public boolean regla13261()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sPartidaOrigen = null;
            Double sDatoAEstablecer=null;
            Double sValorPorDefecto=0D;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP1");

            if (!sPartidaOrigen.equals("")) {
                return bStatus;
            }

            sDatoAEstablecer = sValorPorDefecto;


            if (sDatoAEstablecer !=null) {

                // Zeros are written as Double 0.0, not as text, in the listed order. VRBG1 comes
                // first and IE1 last.
                String[] aPartidasASaltar=("VRBG1;RTEXVRBG1;RAEEXVRBG1;ORBGEXVRBG1;IEXGVRBG1;IE1").split(";");
                for (int i=0;i<aPartidasASaltar.length;i++) {
                    // The loop stops at the first field establecerPartida refuses. Fields before
                    // it are already zeroed and fields after it are untouched. For example, if
                    // RAEEXVRBG1 fails, VRBG1 and RTEXVRBG1 hold 0.0, while ORBGEXVRBG1, IEXGVRBG1
                    // and IE1 keep their old values, and the rule returns false.
                    bStatus=bStatus && refMotor.establecerPartida(aPartidasASaltar[i],sDatoAEstablecer);
                    if (!bStatus) break;
                }
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13261",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13262
     * PARTIDA ORIGEN: TIP1;TIP1
     * @return booleano
     */
    public boolean regla13262()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sPartidaOrigen = null;
            Double sDatoAEstablecer=null;
            Double sValorPorDefecto=0D;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP1");

            // This clears the VRBE1 group when TIP1 is "" or "1", whereas regla13261 clears the
            // VRBG1 group only when TIP1 is "". With TIP1 "1" this zeroes VRBE1, the amount
            // regla13254 compares with 0. The order in which the engine runs these two rules
            // therefore decides what regla13254 reads.
            if (!(sPartidaOrigen.equals("") || sPartidaOrigen.equals("1"))) {
                return true;
            }

            sDatoAEstablecer = sValorPorDefecto;


            if (sDatoAEstablecer !=null) {

                String[] aPartidasASaltar=("VRBE1;DIVVRBE1;GASVRBE1;ORBAHVRBE1;IEXAHVRBE1").split(";");
                for (int i=0;i<aPartidasASaltar.length;i++) {
                    bStatus=bStatus && refMotor.establecerPartida(aPartidasASaltar[i],sDatoAEstablecer);
                    if (!bStatus) break;
                }
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13262",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13263
     * PARTIDA ORIGEN: TIP2
     * FUNCION VALIDACION: setst
     * @return booleano
     */
    public boolean regla13263()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="setst";
            String sPartidaOrigen = null;
            String sPartidaSiHayError="VRBG2;VRBE2";
            Boolean bModoRecuperacion = false;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP2");

            if (!sPartidaOrigen.equals("")) {
                return true;
            }

            // Same as regla13260 for VRBG2 and VRBE2, applied only when TIP2 is empty.
            refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaSiHayError,bModoRecuperacion});


            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13263",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13264
     * PARTIDA ORIGEN: TIP2
     * @return booleano
     */
    public boolean regla13264()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sPartidaOrigen = null;
            Double sDatoAEstablecer=null;
            Double sValorPorDefecto=0D;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP2");

            if (!sPartidaOrigen.equals("")) {
                return bStatus;
            }

            sDatoAEstablecer = sValorPorDefecto;


            if (sDatoAEstablecer !=null) {

                String[] aPartidasASaltar=("VRBG2;RTEXVRBG2;RAEEXVRBG2;ORBGEXVRBG2;IEXGVRBG2;IE2").split(";");
                for (int i=0;i<aPartidasASaltar.length;i++) {
                    // Same stop-at-first-failure behaviour as regla13261, for the TIP2 group.
                    bStatus=bStatus && refMotor.establecerPartida(aPartidasASaltar[i],sDatoAEstablecer);
                    if (!bStatus) break;
                }
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13264",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13265
     * PARTIDA ORIGEN: TIP2;TIP2
     * @return booleano
     */
    public boolean regla13265()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sPartidaOrigen = null;
            Double sDatoAEstablecer=null;
            Double sValorPorDefecto=0D;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP2");

            if (!(sPartidaOrigen.equals("") || sPartidaOrigen.equals("1"))) {
                return true;
            }

            sDatoAEstablecer = sValorPorDefecto;


            if (sDatoAEstablecer !=null) {

                String[] aPartidasASaltar=("VRBE2;DIVVRBE2;GASVRBE2;ORBAHVRBE2;IEXAHVRBE2").split(";");
                for (int i=0;i<aPartidasASaltar.length;i++) {
                    // Clears the VRBE2 group when TIP2 is "" or "1"; the stop-at-first-failure
                    // behaviour is as in regla13261.
                    bStatus=bStatus && refMotor.establecerPartida(aPartidasASaltar[i],sDatoAEstablecer);
                    if (!bStatus) break;
                }
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13265",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13266
     * PARTIDA ORIGEN: TIP3
     * FUNCION VALIDACION: setst
     * @return booleano
     */
    public boolean regla13266()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="setst";
            String sPartidaOrigen = null;
            String sPartidaSiHayError="VRBG3;VRBE3";
            Boolean bModoRecuperacion = false;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP3");

            if (!sPartidaOrigen.equals("")) {
                return true;
            }

            // Same as regla13260 for VRBG3 and VRBE3, applied only when TIP3 is empty.
            refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaSiHayError,bModoRecuperacion});


            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13266",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13267
     * PARTIDA ORIGEN: TIP3
     * @return booleano
     */
    public boolean regla13267()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sPartidaOrigen = null;
            Double sDatoAEstablecer=null;
            Double sValorPorDefecto=0D;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP3");

            if (!sPartidaOrigen.equals("")) {
                return bStatus;
            }

            sDatoAEstablecer = sValorPorDefecto;


            if (sDatoAEstablecer !=null) {

                String[] aPartidasASaltar=("VRBG3;RTEXVRBG3;RAEEXVRBG3;ORBGEXVRBG3;IEXGVRBG3;IE3").split(";");
                for (int i=0;i<aPartidasASaltar.length;i++) {
                    // Same stop-at-first-failure behaviour as regla13261, for the TIP3 group.
                    bStatus=bStatus && refMotor.establecerPartida(aPartidasASaltar[i],sDatoAEstablecer);
                    if (!bStatus) break;
                }
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13267",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13268
     * PARTIDA ORIGEN: TIP3;TIP3
     * @return booleano
     */
    public boolean regla13268()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sPartidaOrigen = null;
            Double sDatoAEstablecer=null;
            Double sValorPorDefecto=0D;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP3");

            if (!(sPartidaOrigen.equals("")  || sPartidaOrigen.equals("1"))) {
                return true;
            }

            sDatoAEstablecer = sValorPorDefecto;


            if (sDatoAEstablecer !=null) {

                String[] aPartidasASaltar=("VRBE3;DIVVRBE3;GASVRBE3;ORBAHVRBE3;IEXAHVRBE3").split(";");
                for (int i=0;i<aPartidasASaltar.length;i++) {
                    // Clears the VRBE3 group when TIP3 is "" or "1"; the stop-at-first-failure
                    // behaviour is as in regla13261.
                    bStatus=bStatus && refMotor.establecerPartida(aPartidasASaltar[i],sDatoAEstablecer);
                    if (!bStatus) break;
                }
            }

            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13268",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13272
     * FUNCION VALIDACION: calculaDobleImpInt
     * @return booleano
     */
    public boolean regla13272()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="calculaDobleImpInt";
            String sPartidaOrigen =null;

            sPartidaOrigen=refMotor.partidaQueHizoSaltarRegla(13272);


            if (bStatus) {

                // The result of calculaDobleImpInt is discarded, so the rule returns true unless
                // the call throws.
                refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaOrigen});

            } else {
                return true;
            }

            return bStatus;
        }catch(Exception e)
        {
            mostrarError("regla13272",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13280
     * PARTIDA ORIGEN: TIP1
     * FUNCION VALIDACION: setst
     * @return booleano
     */
    public boolean regla13280()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="setst";
            String sPartidaOrigen = null;
            String sPartidaSiHayError="VRBE1";
            Boolean bModoRecuperacion = false;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP1");

            if (!sPartidaOrigen.equals("1")) {
                return true;
            }

            // Applies only for TIP1 exactly "1", with recovery mode false on VRBE1. With TIP1 "1",
            // regla13281 also runs, on VRBG1.
            refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaSiHayError,bModoRecuperacion});


            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13280",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13281
     * PARTIDA ORIGEN: TIP1
     * FUNCION VALIDACION: setst
     * @return booleano
     */
    public boolean regla13281()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="setst";
            String sPartidaOrigen = null;
            String sPartidaSiHayError="VRBG1";
            Boolean bModoRecuperacion = true;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP1");

            if (!(sPartidaOrigen.equals("1") || sPartidaOrigen.equals("2"))) {
                return true;
            }

            // Recovery mode is true here, unlike regla13260 and regla13280, which pass false. It
            // covers TIP1 "1" and "2".
            refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaSiHayError,bModoRecuperacion});


            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13281",e);
            return false;
        }
    }



    /**
     * REGLA NUMERO: 13282
     * PARTIDA ORIGEN: TIP1;VRBG1
     * FUNCION VALIDACION: setst
     * @return booleano
     */
    public boolean regla13282()
    {
        try
        {
            boolean bStatus=true; //true=el dato es correcto
            String sFuncionEnValidador ="setst";
            String sPartidaOrigen = null;
            String sPartidaSiHayError="VRBE1";
            Boolean bModoRecuperacion = true;

            sPartidaOrigen=refMotor.obtenerPartidaString("TIP1");

            // Short-circuit order matters here. VRBG1 is parsed only when TIP1 is exactly "2". A
            // blank VRBG1 is therefore harmless for any other TIP1, but with TIP1 "2" it throws a
            // NumberFormatException and the rule returns false.
            if (!( sPartidaOrigen.equals("2") && ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG1")),Double.valueOf(0),"=",2)))
                    ) {
                return true;
            }

            // Recovery mode true on VRBE1. It is reached only for TIP1 "2" when the VRBG1
            // comparison with 0 under "=" holds.
            refProcesadorReglas.ejecutarFuncion(sFuncionEnValidador,new Object[]{sPartidaSiHayError,bModoRecuperacion});


            return bStatus;

        }catch(Exception e)
        {
            mostrarError("regla13282",e);
            return false;
        }
    }



}
