package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Validation rules for the IRPF declaration, one public method per rule code. Each rule returns
 * true when its check passes and false when it fails. It also returns false when anything inside
 * it throws, including a null reference, a bad cast or an unparsable number. refMotor supplies
 * declaration values as strings through obtenerPartidaString. refProcesadorReglas runs named
 * functions and raises the "error" messages. Both start as null and must be set before any rule
 * runs.
 */
public class Reglas implements IReglas
{
    /**
     * Referencia al motor de reglas.
     */
    private IMotor refMotor = null;

    /**
     * Referencia al procesador de reglas.
     */
    private IValidador refProcesadorReglas = null;

    /**
     * Passes through the outcome of validacionesVariasH1H2. The if/else only copies the returned
     * Boolean into resultado, so the result equals the function's result.
     */
    public boolean regla80038()
    {
        try
        {
            boolean resultado = true;
            // The cast to Boolean requires ejecutarFuncion to return a Boolean. Any other type
            // throws ClassCastException, and a null throws NullPointerException on booleanValue().
            // Both end in the catch and make the rule return false.
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("validacionesVariasH1H2",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            // Exceptions are reported here rather than propagated. The caller only ever sees
            // false, so a failing check and a crashed check look the same.
            mostrarError("regla80038",e);
        }
        // Reached only after an exception. The try block always returns on its own.
        return false;
    }

    public boolean regla80039()
    {
        try
        {
            boolean resultado = true;
            final String elemento = "100R115";
            final String tipo = "E";
            final String campo = "TCCC";
            // Boolean.valueOf(String) gives true only for "true", ignoring case. Any other text,
            // an empty string or null gives false, and then no complementaria check is done.
            boolean existeCasillaEconomica = Boolean.valueOf(this.refMotor.obtenerPartidaString("ZCOMPE")).booleanValue();
            // La validación de la complementaria solo se ejecuta si existe la casilla económica
            boolean condicion = existeCasillaEconomica && !((Boolean)this.refProcesadorReglas.ejecutarFuncion("validacionesComplementaria",new Object[]{})).booleanValue();
            // Because of the short-circuit &&, validacionesComplementaria is called only when
            // ZCOMPE reads as true. The error is raised only when that call returns false.
            if (condicion)
            {
                // The rule's result is whatever the "error" function returns, not a fixed false.
                // Whether a matched condition blocks the declaration depends on that return value.
                resultado = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{elemento,tipo,campo})).booleanValue();
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80039",e);
        }
        return false;
    }

    public boolean regla80040()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("validacionesID",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80040",e);
        }
        return false;
    }

    public boolean regla80041()
    {
        try
        {
            boolean resultado = true;
            // ejecutaFuncionSegunDeclaracion receives the name of another processor function and a
            // single string. Here the string is "J". The rules in this class pass the declaration
            // codes as one comma-separated string such as "D,C", never as an array.
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarDeduccionViviendaHabitual","J"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80041",e);
        }
        return false;
    }

    public boolean regla80042()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarDeducDblImpInternacional","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80042",e);
        }
        return false;
    }

    public boolean regla80043()
    {
        try
        {
            boolean resultado = true;
            final String elemento = "100I015";
            final String tipo = "W";
            final String campo = "ZCOMPE";
            // Tipo de información 2 o 3
            boolean condicionTipoInformacion = ((Boolean)Operaciones.evaluarOperacion(Integer.valueOf(this.refMotor.obtenerPartidaString("INFORMACION")),Double.valueOf(2.0),"=",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion(Integer.valueOf(this.refMotor.obtenerPartidaString("INFORMACION")),Double.valueOf(3.0),"=",2)).booleanValue();
            // INFORMACION is parsed with Integer.valueOf in both halves of the preceding check. An
            // empty or non-numeric value throws NumberFormatException, so the rule returns false
            // through the catch and never reaches the warning. The && chain is evaluated left to
            // right and stops at the first false term, so declaracionActual is called only when
            // INFORMACION matched and ZCOMPE reads as true. declaracionActual must return an
            // Integer, or the cast throws and the rule returns false.
            boolean condicion = condicionTipoInformacion && Boolean.valueOf(this.refMotor.obtenerPartidaString("ZCOMPE")).booleanValue() && ((Boolean)Operaciones.evaluarOperacion((Integer)this.refProcesadorReglas.ejecutarFuncion("declaracionActual",new Object[]{}),Double.valueOf(2.0),"L",2)).booleanValue();
            // Tipo "W" marks this as a warning on ZCOMPE, unlike the "E" entries used by rules
            // such as regla80039 and regla80048.
            if (condicion)
            {
                resultado = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{elemento,tipo,campo})).booleanValue();
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80043",e);
        }
        return false;
    }

    public boolean regla80044()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionViviendaHabitual","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80044",e);
        }
        return false;
    }

    public boolean regla80045()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionAlquilerViviendaHabitual","J"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80045",e);
        }
        return false;
    }

    public boolean regla80046()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionA2Andalucia","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80046",e);
        }
        return false;
    }

    public boolean regla80047()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionMonoparentalAndalucia","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80047",e);
        }
        return false;
    }

    public boolean regla80048()
    {
        try
        {
            boolean resultado = true;
            final String elemento = "WIN006";
            final String tipo = "E";
            final String campo = "DATOSPERSONALES#6:CAD_D";
            // Raises the error only when ZCCAD is exactly the empty string. A value of only blanks
            // is not empty and passes. If obtenerPartidaString returns null, equals throws and the
            // rule returns false through the catch.
            boolean condicion = this.refMotor.obtenerPartidaString("ZCCAD").equals("");
            if (condicion)
            {
                resultado = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{elemento,tipo,campo})).booleanValue();
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80048",e);
        }
        return false;
    }

    public boolean regla80049()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarReducSistPrevisionSocialMinusvalidos2","J"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80049",e);
        }
        return false;
    }

    public boolean regla80050()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionMonoparentalAsturias","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80050",e);
        }
        return false;
    }

    public boolean regla80051()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionViviendaHabitualProtegidaAsturias","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80051",e);
        }
        return false;
    }

    public boolean regla80052()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionViviendaHabitualAsturiasConMinusvalidos","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80052",e);
        }
        return false;
    }

    public boolean regla80053()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionAutoRehabVivHabitual","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80053",e);
        }
        return false;
    }

    public boolean regla80054()
    {
        try
        {
            boolean resultado = true;
            
            // Calls deduccionBalearesITPyAJDVivienda directly, without
            // ejecutaFuncionSegunDeclaracion and with no arguments. Its Boolean is returned as the
            // rule result.
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("deduccionBalearesITPyAJDVivienda",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false; 
            }
            
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80054",e);
        }
        return false;
    }

    public boolean regla80055()
    {
        try
        {
            boolean resultado = true;
            
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("compruebaTramos",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false; 
            }
            
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80055",e);
        }
        return false;
    }

    public boolean regla80056() {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionGuarderiaVariasComunidades","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80056",e);
        }
        return false;
    }

    public boolean regla80057()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("deduccionCastillaManchaMayores75",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80057",e);
        }
        return false;
    }

    public boolean regla80058()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("deduccionCastillaLeonGaliciaFomentoAutoempleo",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80058",e);
        }
        return false;
    }

    public boolean regla80059()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionAlquilerCatalunya","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80059",e);
        }
        return false;
    }

    public boolean regla80060()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionViudosCatalunya","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80060",e);
        }
        return false;
    }

    public boolean regla80061()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionAlquilerExtremadura","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80061",e);
        }
        return false;
    }

    public boolean regla80062()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionAlquilerGalicia","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80062",e);
        }
        return false;
    }

    public boolean regla80063()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionGastosEducativosMadrid","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80063",e);
        }
        return false;
    }

    public boolean regla80064()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"controlRegimenTransitorioMurcia","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80064",e);
        }
        return false;
    }

    public boolean regla80066()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionPlanConciliaValencia","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80066",e);
        }
        return false;
    }

    public boolean regla80067()
    {
        try
        {
            boolean resultado = true;
            // Parsing happens before any check. An empty or non-numeric DDDECLAR throws
            // NumberFormatException here, so the rule returns false through the catch without
            // calling "error" for that field. The int is boxed back to Integer because
            // valDiaMesAnno receives it inside an Object array.
            Integer dia = Integer.valueOf(this.refMotor.obtenerPartidaString("DDDECLAR")).intValue();
            String mes = this.refMotor.obtenerPartidaString("MMDECLAR");
            String anno = this.refMotor.obtenerPartidaString("ADECLAR");
            final String elemento = "WIN005";
            final String tipo = "E";
            final String campo = "DDDECLAR";
            // Fecha sin rellenar o fecha no válida
            boolean condicion = !((Boolean)Operaciones.evaluarOperacion(Integer.valueOf(this.refMotor.obtenerPartidaString("DDDECLAR")),Double.valueOf(0.0),"!",2)).booleanValue() && this.refMotor.obtenerPartidaString("MMDECLAR").equals("") && this.refMotor.obtenerPartidaString("ADECLAR").equals("");
            // The first part holds only when both MMDECLAR and ADECLAR are empty strings. The ||
            // short-circuits, so valDiaMesAnno is called only when that first part is false. Day,
            // month and year are passed in that order: day as an Integer, month and year as the
            // raw strings.
            condicion = condicion || !((Boolean)refProcesadorReglas.ejecutarFuncion("valDiaMesAnno",new Object[]{dia,mes,anno})).booleanValue();
            if (condicion)
            {
                resultado = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{elemento,tipo,campo})).booleanValue();
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80067",e);
        }
        return false;
    }

    public boolean regla80068()
    {
        try
        {
            boolean resultado = true;
            final String elemento = "100P319";
            final String tipo = "W";
            final String campo = "Y81";
            // Y81 is treated as unset when it is "0", " - - -" or "". Any other value raises the
            // warning. The three reads are chained with &&, so reading stops at the first value
            // that matches one of those.
            boolean condicion = !this.refMotor.obtenerPartidaString("Y81").equals("0");
            // " - - -" must match exactly, including the leading space. A variant without the
            // space counts as filled in and triggers the warning.
            condicion = condicion && !this.refMotor.obtenerPartidaString("Y81").equals(" - - -");
            condicion = condicion && !this.refMotor.obtenerPartidaString("Y81").equals("");
            if (condicion)
            {
                resultado = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{elemento,tipo,campo})).booleanValue();
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80068",e);
        }
        return false;
    }

    public boolean regla80069()
    {
        try
        {
            boolean resultado = true;
            // Passes four comma-separated codes in one string: "D,C,1,2". The outcome of
            // validarUSOVivienda for those codes is returned unchanged.
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarUSOVivienda","D,C,1,2"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80069",e);
        }
        return false;
    }

    public boolean regla80070()
    {
        try
        {
            boolean resultado = true;
            final String elemento = "100P319";
            final String tipo = "W";
            final String campo = "TCCC";
            // Same test as regla80068, applied to TCCC. The values "0", " - - -" and "" count as
            // unset, and anything else raises warning 100P319 on TCCC.
            boolean condicion = !this.refMotor.obtenerPartidaString("TCCC").equals("0");
            condicion = condicion && !this.refMotor.obtenerPartidaString("TCCC").equals(" - - -");
            condicion = condicion && !this.refMotor.obtenerPartidaString("TCCC").equals("");
            if (condicion)
            {
                resultado = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{elemento,tipo,campo})).booleanValue();
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80070",e);
        }
        return false;
    }

    public boolean regla80071()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarIncompatibilidadT682","J"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80071",e);
        }
        return false;
    }

    public boolean regla80072()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarPorcentajePrestamoHipotecario","D"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80072",e);
        }
        return false;
    }

    public boolean regla80073()
    {
        try
        {
            boolean resultado = true;
            final String elemento = "100P331";
            final String tipo = "W";
            final String campo = "FORMADEV";
            // Compares FORMADEVC to the string "2" only. Numeric forms such as "02" or " 2" do not
            // match and raise no warning.
            boolean condicion = this.refMotor.obtenerPartidaString("FORMADEVC").equals("2");
            if (condicion)
            {
                resultado = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{elemento,tipo,campo})).booleanValue();
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80073",e);
        }
        return false;
    }

    public boolean regla80074()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("deducInvEntidadesCotizadas",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80074",e);
        }
        return false;
    }

    public boolean regla80075()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"coherenciaDeducAutonomicaHijos","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80075",e);
        }
        return false;
    }

    public boolean regla80076()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaPartosMultiples",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80076",e);
        }
        return false;
    }

    public boolean regla80077()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaNacHijosDiscapacitados",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80077",e);
        }
        return false;
    }

    public boolean regla80078()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaDiscapBaleares",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80078",e);
        }
        return false;
    }

    public boolean regla80079()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaBenefAyudasFamiliares",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80079",e);
        }
        return false;
    }

    public boolean regla80080()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("deducAscendientes",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80080",e);
        }
        return false;
    }

    public boolean regla80081()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("deducExtremaydura",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80081",e);
        }
        return false;
    }

    public boolean regla80082()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaVivHabGuarderia",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80082",e);
        }
        return false;
    }

    public boolean regla80083()
    {
        try
        {
            boolean resultado = true;
            // Same delegation as the other ejecutaFuncionSegunDeclaracion rules, with
            // coherenciaDescGuarderia for "J". The returned Boolean is the rule result.
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"coherenciaDescGuarderia","J"})).booleanValue())
        {
            resultado = true;
        }
        else
        {
            resultado = false;
        }
        return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80083",e);
        }
        return false;
    }

    public boolean regla80084()
    {
        try
        {
            boolean resultado = true;
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaLibrosBaleares",new Object[]{})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80084",e);
        }
        return false;
    }

    public boolean regla80085() {
        try
        {
            boolean resultado = true;
            // Delegates comprobarTotalNacAcogHijos for "D,C". Like every rule here, it returns
            // false if the call throws or returns something other than a Boolean.
            if(((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"comprobarTotalNacAcogHijos","D,C"})).booleanValue())
            {
                resultado = true;
            }
            else
            {
                resultado = false;
            }
            return resultado;
        }
        catch (Exception e)
        {
            mostrarError("regla80085",e);
        }
        return false;
    }
}
