package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * <p>Clase para definición de las reglas de negocio.</p>
 */

public class Reglas implements IReglas 
{

    /**
     * Referencia al objeto IMotor con el que se consultan/calculan las partidas.
     */
    private IMotor refMotor = null;

    /**
     * Referencia al objeto procesador de reglas.
     */
    private IValidador refProcesadorReglas = null;

    /**
     * Every validation rule follows the same contract. It returns true at once when its condition
     * does not hold; otherwise it returns whatever confirmar or error answers. Values are read
     * from refMotor as text and then parsed, so each partida a rule reaches must hold a number of
     * the parsed type.
     */
    public boolean regla6013()
    {
        try
        {
            boolean ret = true;
            String strConstante = new String();
            String strCodigoError = new String();
            Double dTemp1 = null;
            Double dTemp2 = null;
            strConstante = "100P025";
            strCodigoError = "T132";
            // T132 is parsed before T131. If either is empty or non-numeric, Double.valueOf throws
            // and the rule returns false without asking for confirmation.
            dTemp1 = Double.valueOf(refMotor.obtenerPartidaString("T132"));
            dTemp2 = Operaciones.realizarMultiplicacionDobles(Double.valueOf(refMotor.obtenerPartidaString("T131")),0.4,2);
            // The bound is |0.4 * T131| plus a 0.5 margin. Example: T131 = 1000 gives 400, so
            // |T132| = 401 is compared with 400.5 under operator "G". Both sides go through abs,
            // so the signs of T132 and T131 do not change the outcome.
            if (!((boolean) Operaciones.evaluarOperacion(((Double) refProcesadorReglas.ejecutarFuncion("abs", new Object[]{dTemp1})),Operaciones.realizarSumaDobles((Double) refProcesadorReglas.ejecutarFuncion("abs", new Object[]{dTemp2}),0.5,2),"G",2)))
            {
                return true;
            }
            // The cast unboxes the processor's result. A null return throws NullPointerException,
            // which the catch turns into false.
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{strConstante,strCodigoError});
            return ret;
        }
        catch(Exception e)
        {
            // Any exception is reported through mostrarError, and the rule fails with false. This
            // includes NumberFormatException from an empty or non-numeric partida, and
            // NullPointerException when refMotor or refProcesadorReglas is unset. Exceptions never
            // leave a rule method.
            mostrarError("regla6013",e);
            return false;
        }
    }

    public boolean regla6014()
    {
        try
        {
            boolean ret = true;
            String strConstante = new String();
            String strCodigoError = new String();
            strConstante = "100P026";
            strCodigoError = "T131";
            // The two branches are mirror images with T132 and T131 swapped. Confirmar is reached
            // only when one partida satisfies "G" against 0 and the other satisfies "L".
            if (!((((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T132")),0.0,"G",2)) && ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T131")),0.0,"L",2))) || (((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T132")),0.0,"L",2)) && ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T131")),0.0,"G",2)))))
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{strConstante,strCodigoError});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6014",e);
            return false;
        }
    }

    public boolean regla6100()
    {
        try
        {
            boolean ret = true;
            String strM = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strM = "WIN007";
            strTipo = "E";
            strCodigoExpediente = "RL0";
            // All three "!" comparisons on RL0 (against 0, 2009 and 2010) must hold for WIN007 to
            // be raised. RL0 is also passed as the expediente code. It must parse as Integer, so a
            // decimal or empty value throws and the rule returns false.
            if (!((((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("RL0")),0.0,"!",2)) && ((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("RL0")),2009.0,"!",2))) && ((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("RL0")),2010.0,"!",2))))
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strM,strTipo,strCodigoExpediente});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6100",e);
            return false;
        }
    }

    public boolean regla6101()
    {
        try
        {
            boolean ret = true;
            String strM = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strM = "100R032";
            strTipo = "E";
            strCodigoExpediente = "";
            // TM0 must parse as Integer, although it is compared with the double 180.0 under "G".
            if (!((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("TM0")),180.0,"G",2)))
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strM,strTipo,strCodigoExpediente});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6101",e);
            return false;
        }
    }

    public boolean regla6102()
    {
        try
        {
            boolean m_Resultado = false;
            boolean ret = true;
            String strM = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strM = "100R033";
            strTipo = "E";
            strCodigoExpediente = "";
            // The && short-circuits. When DECFAL is empty, TM0 and DIASPERIODO are never read or
            // parsed, so empty or non-numeric values there cannot throw and the rule passes. Only
            // when DECFAL holds any text must both parse as Integer. The check is a strict Java
            // greater-than on the unboxed ints.
            m_Resultado = !refMotor.obtenerPartidaString("DECFAL").equals("") && Integer.valueOf(refMotor.obtenerPartidaString("TM0")) > Integer.valueOf(refMotor.obtenerPartidaString("DIASPERIODO"));
            if (!m_Resultado)
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strM,strTipo,strCodigoExpediente});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6102",e);
            return false;
        }
    }

    public boolean regla6103()
    {
        try
        {
            boolean m_Resultado = false;
            boolean ret = true;
            String strM = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strM = "100R034";
            strTipo = "E";
            strCodigoExpediente = "";
            // Both TM0 and RL0 must satisfy "!" against 0 for error 100R034. If TM0 fails its
            // comparison, RL0 is never parsed.
            m_Resultado = (((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("TM0")),0.0,"!",2)) && ((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("RL0")),0.0,"!",2)));
            if (!m_Resultado)
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strM,strTipo,strCodigoExpediente});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6103",e);
            return false;
        }
    }

    public boolean regla6110()
    {
        try
        {
            boolean m_Resultado = true;
            boolean ret = true;
            Integer oAux = null;
            String strP1 = new String();
            strP1 = "CC0";
            boolean bTemp_value1 = false;
            boolean bTemp_value2 = false;
            bTemp_value1 = true;
            bTemp_value2 = false;
            // Both branches call setst on CC0, so its state is set on every run rather than only
            // switched on.
            m_Resultado = (boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("NV0")),1.00,"=",2);
            if (m_Resultado)
            {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{strP1,bTemp_value1});
            }
            else
            {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{strP1,bTemp_value2});
                oAux = 0;
            }
            // oAux is set only in the else branch. So CC0 is written, as 0, only when NV0 fails
            // the "=" comparison with 1. Otherwise CC0 keeps its value and ret stays true.
            if (oAux != null)
            {
                // The rule's result is the boolean returned by establecerPartida.
                ret = refMotor.establecerPartida("CC0",oAux);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6110",e);
            return false;
        }
    }

    public boolean regla6125()
    {
        try
        {
            boolean ret = true;
            String strM = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strM = "100P286";
            strTipo = "E";
            strCodigoExpediente = "";
            if (!((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("NDIAS0")),365.0,"L",2)))
            {
                // Polarity is reversed compared with the other error rules: the error is raised
                // when the "L" comparison of NDIAS0 against 365 does not hold. Since ret starts
                // true, the result equals the processor's answer.
                ret = ret && ((Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strM,strTipo,strCodigoExpediente}));
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6125",e);
            return false;
        }
    }

    public boolean regla6130()
    {
        try
        {
            boolean m_Resultado = false;
            boolean ret = true;
            String strM = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strM = "100R033";
            strTipo = "E";
            strCodigoExpediente = "";
            // This is the same check, with the same message 100R033, as regla6102, but on NDIAS0
            // instead of TM0. DECFAL guards the parsing in the same way.
            m_Resultado = !refMotor.obtenerPartidaString("DECFAL").equals("") && Integer.valueOf(refMotor.obtenerPartidaString("NDIAS0")) > Integer.valueOf(refMotor.obtenerPartidaString("DIASPERIODO"));
            if (!m_Resultado)
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strM,strTipo,strCodigoExpediente});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6130",e);
            return false;
        }
    }

    public boolean regla6135()
    {
        try
        {
            boolean ret = true;
            String strE = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strE = "100P029";
            strTipo = "E";
            strCodigoExpediente = "";
            // The bound is 0.40 * E4AK + 0.5, with no abs, unlike regla6013. Example: E4AK = 200
            // gives 80 + 0.5 = 80.5, and E4AM is compared with it under "G".
            if (!((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("E4AM")),Operaciones.realizarSumaDobles(Operaciones.realizarMultiplicacionDobles(0.40,Double.valueOf(refMotor.obtenerPartidaString("E4AK")),2),0.5,2),"G",2)))
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strE,strTipo,strCodigoExpediente});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6135",e);
            return false;
        }
    }

    public boolean regla6140()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            // IDIAE must parse as an Integer. An empty or non-numeric value throws before the
            // processor is called, and the rule returns false.
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 1.0;
            // m_Resultado is always true, so the early return below never happens and the module
            // value is fetched on every run.
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            // Module 1 maps to VMOD01; regla6145 to regla6170 repeat this with modules 2 to 7 into
            // VMOD02 to VMOD07. A null result leaves the partida untouched and returns true. A
            // non-Double result throws ClassCastException, which the catch turns into false.
            Double dValorRetorno = (Double) refProcesadorReglas.ejecutarFuncion("dameValorModulo", new Object[]{idDia,modulo});
            if (dValorRetorno != null)
            {
                ret = refMotor.establecerPartida("VMOD01",dValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6140",e);
            return false;
        }
    }

    public boolean regla6145()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 2.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            Double dValorRetorno = (Double) refProcesadorReglas.ejecutarFuncion("dameValorModulo", new Object[]{idDia,modulo});
            if (dValorRetorno != null)
            {
                ret = refMotor.establecerPartida("VMOD02",dValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6145",e);
            return false;
        }
    }

    public boolean regla6150()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 3.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            Double dValorRetorno = (Double) refProcesadorReglas.ejecutarFuncion("dameValorModulo", new Object[]{idDia,modulo});
            if (dValorRetorno != null)
            {
                ret = refMotor.establecerPartida("VMOD03",dValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6150",e);
            return false;
        }
    }

    public boolean regla6155()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 4.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            Double dValorRetorno = (Double) refProcesadorReglas.ejecutarFuncion("dameValorModulo", new Object[]{idDia,modulo});
            if (dValorRetorno != null)
            {
                ret = refMotor.establecerPartida("VMOD04",dValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6155",e);
            return false;
        }
    }

    public boolean regla6160()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 5.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            Double dValorRetorno = (Double) refProcesadorReglas.ejecutarFuncion("dameValorModulo", new Object[]{idDia,modulo});
            if (dValorRetorno != null)
            {
                ret = refMotor.establecerPartida("VMOD05",dValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6160",e);
            return false;
        }
    }

    public boolean regla6165()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 6.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            Double dValorRetorno = (Double) refProcesadorReglas.ejecutarFuncion("dameValorModulo", new Object[]{idDia,modulo});
            if (dValorRetorno != null)
            {
                ret = refMotor.establecerPartida("VMOD06",dValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6165",e);
            return false;
        }
    }

    public boolean regla6170()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 7.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            Double dValorRetorno = (Double) refProcesadorReglas.ejecutarFuncion("dameValorModulo", new Object[]{idDia,modulo});
            if (dValorRetorno != null)
            {
                ret = refMotor.establecerPartida("VMOD07",dValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6170",e);
            return false;
        }
    }

    public boolean regla6175()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 1.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            // This follows the regla6140 pattern, but dameVentModulo returns a String that is
            // stored in WMOD01. regla6180 to regla6205 cover modules 2 to 7 into WMOD02 to WMOD07.
            String cValorRetorno = (String) refProcesadorReglas.ejecutarFuncion("dameVentModulo", new Object[]{idDia,modulo});
            if (cValorRetorno != null)
            {
                ret = refMotor.establecerPartida("WMOD01",cValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6175",e);
            return false;
        }
    }

    public boolean regla6180()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 2.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            String cValorRetorno = (String) refProcesadorReglas.ejecutarFuncion("dameVentModulo", new Object[]{idDia,modulo});
            if (cValorRetorno != null)
            {
                ret = refMotor.establecerPartida("WMOD02",cValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6180",e);
            return false;
        }
    }

    public boolean regla6185()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 3.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            String cValorRetorno = (String) refProcesadorReglas.ejecutarFuncion("dameVentModulo", new Object[]{idDia,modulo});
            if (cValorRetorno != null)
            {
                ret = refMotor.establecerPartida("WMOD03",cValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6185",e);
            return false;
        }
    }

    public boolean regla6190()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 4.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            String cValorRetorno = (String) refProcesadorReglas.ejecutarFuncion("dameVentModulo", new Object[]{idDia,modulo});
            if (cValorRetorno != null)
            {
                ret = refMotor.establecerPartida("WMOD04",cValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6190",e);
            return false;
        }
    }

    public boolean regla6195()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 5.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            String cValorRetorno = (String) refProcesadorReglas.ejecutarFuncion("dameVentModulo", new Object[]{idDia,modulo});
            if (cValorRetorno != null)
            {
                ret = refMotor.establecerPartida("WMOD05",cValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6195",e);
            return false;
        }
    }

    public boolean regla6200()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 6.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            String cValorRetorno = (String) refProcesadorReglas.ejecutarFuncion("dameVentModulo", new Object[]{idDia,modulo});
            if (cValorRetorno != null)
            {
                ret = refMotor.establecerPartida("WMOD06",cValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6200",e);
            return false;
        }
    }

    public boolean regla6205()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            boolean ret = true;
            Integer idDia = 0;
            Double modulo = 0.0D;
            idDia = Integer.valueOf(refMotor.obtenerPartidaString("IDIAE"));
            modulo = 7.0;
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            String cValorRetorno = (String) refProcesadorReglas.ejecutarFuncion("dameVentModulo", new Object[]{idDia,modulo});
            if (cValorRetorno != null)
            {
                ret = refMotor.establecerPartida("WMOD07",cValorRetorno);
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6205",e);
            return false;
        }
    }

    public boolean regla6210()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            String strP1 = new String();
            String strP2 = new String();
            String strP3 = new String();
            boolean ret = true;
            strP1 = "CalculosE4";
            strP2 = "calculosE4";
            strP3 = "false";
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            // Boolean.valueOf yields true only for the text "true" in any letter case. A null or
            // any other returned text makes the rule fail. Here strP3 is the literal text "false",
            // whereas regla7000 onward pass the partida that triggered the rule.
            ret = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1",new Object[]{strP1,strP2,strP3}));
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla6210",e);
            return false;
        }
    }

    public boolean regla7000()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            String strP1 = new String();
            String strP2 = new String();
            String strP3 = new String();
            boolean ret = true;
            strP1 = "CalculosE5";
            strP2 = "calculosVMAG01";
            // The number passed must match this method's own rule number, 7000. A copied rule that
            // keeps another number would pass the wrong triggering partida.
            strP3 = refMotor.partidaQueHizoSaltarRegla(7000);
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            ret = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1",new Object[]{strP1,strP2,strP3}));
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla7000",e);
            return false;
        }
    }

    public boolean regla7001()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            String strP1 = new String();
            String strP2 = new String();
            String strP3 = new String();
            boolean ret = true;
            strP1 = "CalculosE5";
            strP2 = "calculosVMAG05";
            strP3 = refMotor.partidaQueHizoSaltarRegla(7001);
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            ret = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1",new Object[]{strP1,strP2,strP3}));
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla7001",e);
            return false;
        }
    }

    public boolean regla7002()
    {
        try
        {
            boolean m_Resultado = false;
            Object oAux = null;
            String strP1 = new String();
            String strP2 = new String();
            String strP3 = new String();
            boolean ret = true;
            strP1 = "CalculosE5";
            strP2 = "calculosVMAG06";
            strP3 = refMotor.partidaQueHizoSaltarRegla(7002);
            m_Resultado = true;
            if (!m_Resultado)
            {
                return true;
            }
            ret = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1",new Object[]{strP1,strP2,strP3}));
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla7002",e);
            return false;
        }
    }

    public boolean regla7005()
    {
        try
        {
            String strConstante = new String();
            String strCodigoError = new String();
            boolean m_Resultado = false;
            boolean ret = true;
            strConstante = "100P030";
            strCodigoError = "P3";
            // The || on E5ADE is evaluated first, so P3 is parsed only when E5ADE is "1" or "7". A
            // non-integer P3 throws only in that case. P3 is also the code passed to confirmar.
            m_Resultado = ((refMotor.obtenerPartidaString("E5ADE").equals("1") || refMotor.obtenerPartidaString("E5ADE").equals("7")) && ((boolean) Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("P3")),1.0,"=",2)));
            if (!m_Resultado)
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{strConstante,strCodigoError});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla7005",e);
            return false;
        }
    }

    public boolean regla7006()
    {
        try
        {
            String strMensaje = new String();
            boolean bTemp_value1 = false;
            boolean bTemp_value2 = false;
            boolean bTemp_result = false;
            boolean ret = true;
            // The two codes are joined with ';' in one setst call, so both get the same state.
            // setst runs on either branch, so the state follows E5ADE on every run.
            strMensaje = "V03AAAE5AB;V03AAPE5AB";
            bTemp_value1 = true;
            bTemp_value2 = false;
            bTemp_result = ((refMotor.obtenerPartidaString("E5ADE").equals("1") || refMotor.obtenerPartidaString("E5ADE").equals("7")));
            if (bTemp_result)
            {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{strMensaje,bTemp_value1});
            }
            else
            {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{strMensaje,bTemp_value2});
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla7006",e);
            return false;
        }
    }

    public boolean regla7007()
    {
        try
        {
            String strMensaje = new String();
            boolean bTemp_value1 = false;
            boolean bTemp_value2 = false;
            boolean bTemp_result = false;
            boolean ret = true;
            strMensaje = "V03OTSE5AB";
            bTemp_value1 = true;
            bTemp_value2 = false;
            // Unlike regla7006, only "1" turns the state on; "7" sets it to false.
            bTemp_result = refMotor.obtenerPartidaString("E5ADE").equals("1");
            if (bTemp_result)
            {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{strMensaje,bTemp_value1});
            }
            else
            {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{strMensaje,bTemp_value2});
            }
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla7007",e);
            return false;
        }
    }

    public boolean regla7020()
    {
        try
        {
            boolean m_Resultado = false;
            boolean ret = true;
            String strM = new String();
            String strTipo = new String();
            String strCodigoExpediente = new String();
            strM = "WIN028";
            strTipo = "E";
            strCodigoExpediente = "";
            // The || short-circuits left to right. Later partidas are parsed only when earlier
            // ones fail the "H" comparison with 1.0, so an unparsable later value throws only in
            // that case.
            m_Resultado = (((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V02XP1E5AU10")),1.0,"H",2)) || ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V02XP2E5AU10")),1.0,"H",2)) || ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V02XP3E5AU10")),1.0,"H",2)) || ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V02XA1E5AU10")),1.0,"H",2)) || ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V02XA2E5AU10")),1.0,"H",2)) || ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("V02XA3E5AU10")),1.0,"H",2)));
            if (!m_Resultado)
            {
                return true;
            }
            ret = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{strM,strTipo,strCodigoExpediente});
            return ret;
        }
        catch(Exception e)
        {
            mostrarError("regla7020",e);
            return false;
        }
    }

    }
