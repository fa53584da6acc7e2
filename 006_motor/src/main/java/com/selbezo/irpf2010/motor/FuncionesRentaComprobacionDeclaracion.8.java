package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IValidador;

public final class FuncionesRentaComprobacionDeclaracion
    implements IValidador
{

    public boolean regimenEspecialAtribucionRentas(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        boolean resultado = true;
        if(declarantes == null)
        {
            return true;
        }
        // The rule engine is frozen for the whole scan and always unfrozen in finally, including
        // after an early return or an exception.
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            long numRegistros = recordCount(declarantes, "FREATRENTAS/DATO");
            long registro = moveFirst(declarantes, "FREATRENTAS/DATO");
            long registroAnterior = 0L;
            boolean avisoSinF1EO = false;
            boolean avisoF1EOSinRendimientos = false;
            boolean avisoPorcentajeInmueble = false;
            // The cursor stops when it no longer advances or the last record has been processed
            for(; registro != registroAnterior; registro = moveNext(declarantes, "FREATRENTAS/DATO"))
            {
                // Every field is parsed as a double. An empty or non-numeric value throws
                // NumberFormatException, which ends the whole validation with false via the catch
                // below.
                double f1ea = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EA").trim());
                double divex = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "DIVEX").trim());
                double orbo = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "ORBO").trim());
                double f1ed = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1ED").trim());
                double f1ee = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EE").trim());
                double f1eh = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EH").trim());
                double f1ek = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EK").trim());
                double f1em = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EM").trim());
                double f1eo = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1EO").trim());
                double f1pct = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "F1PCT").trim());
                // Warns when F1EA plus F1ED is positive but F1EO is exactly zero. Exact double
                // comparison is used, so tiny rounding residues count as non-zero.
                if(!avisoSinF1EO && f1ea + f1ed > 0.0D && f1eo == 0.0D)
                {
                    resultado &= addErrorOWarning("100I011", "W", (new StringBuilder()).append("F1EO(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                    avisoSinF1EO = true;
                }
                // The opposite case: F1EO is positive while every income field listed here sums to
                // exactly zero. F1ED is not part of this sum.
                if(!avisoF1EOSinRendimientos && f1ea + divex + orbo + f1ee + f1eh + f1ek + f1em == 0.0D && f1eo > 0.0D)
                {
                    resultado &= addErrorOWarning("100I012", "W", (new StringBuilder()).append("F1EO(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                    avisoF1EOSinRendimientos = true;
                }
                long numInmuebles = recordCount(declarantes, "INMATRENTAS");
                long inmueble = moveFirst(declarantes, "INMATRENTAS");
                long inmuebleAnterior = 0L;
                // The inner loop moves the INMATRENTAS cursor over all properties for every
                // FREATRENTAS record. The VARPC warning is still raised only once overall, but the
                // VARCL == "3" warning repeats for each matching property on each record. Example:
                // 2 records each seeing 3 matching properties give 6 warnings. Both warnings carry
                // the outer record number as suffix.
                for(; inmueble != inmuebleAnterior; inmueble = moveNext(declarantes, "INMATRENTAS"))
                {
                    // Compares each property's VARPC percentage against the current record's
                    // F1PCT. A strictly greater value triggers the warning, and an equal value
                    // does not.
                    if(!avisoPorcentajeInmueble && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "VARPC").trim()) > f1pct)
                    {
                        resultado &= addErrorOWarning("100P267", "W", (new StringBuilder()).append("F1EE(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                        avisoPorcentajeInmueble = true;
                    }
                    if(FuncionesRenta.obtenerPartidaString(declarantes, "VARCL").trim().equalsIgnoreCase("3"))
                    {
                        resultado &= addErrorOWarning("100P322", "W", (new StringBuilder()).append("F1EE(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$FREATRENTAS/DATO").toString());
                    }
                    inmuebleAnterior = inmueble;
                    // The cursor count and position are compared directly. This relies on
                    // positions running 1..count, so the last record ends the loop after it has
                    // been processed.
                    if(numInmuebles == inmueble)
                    {
                        break;
                    }
                }
                registroAnterior = registro;
                if(numRegistros == registro)
                {
                    break;
                }
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }

    /**
     * References starting with 1 or 2 read the MINUS_/FNAC_ fields. All others read the
     * DP-prefixed fields and also DPPAL. dameDeclaracion(referencia) selects the suffix of every
     * field.
     */
    public boolean validarTrabajadorEnActivoDiscapacitado(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            boolean resultado = true;
            String gradoMinusvalia;
            int edad;
            String dppal = null;
            if(referencia.toUpperCase().startsWith("1") || referencia.toUpperCase().startsWith("2"))
            {
                gradoMinusvalia = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("MINUS_").append(dameDeclaracion(referencia)).toString()).trim();
                edad = dameEdad(FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("FNAC_").append(dameDeclaracion(referencia)).toString()).trim());
            } else
            {
                gradoMinusvalia = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPGMIN_").append(dameDeclaracion(referencia)).toString()).trim();
                edad = dameEdad(FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPFNAC_").append(dameDeclaracion(referencia)).toString()).trim());
                dppal = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPPAL_").append(dameDeclaracion(referencia)).toString()).trim();
            }
            String dpmg = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPMG_").append(dameDeclaracion(referencia)).toString()).trim();
            String dptad = FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPTAD_").append(dameDeclaracion(referencia)).toString()).trim();
            double rendimientos = Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T001").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "AEVA").trim());
            // This re-reads T001 and AEVA without trim(), unlike the sum above it. A value with
            // surrounding spaces is still accepted here, because Double.parseDouble trims leading
            // and trailing whitespace itself.
            if(FuncionesRenta.obtenerPartidaString(declarantes, (new StringBuilder()).append("DPTAD_").append(dameDeclaracion(referencia)).toString()).trim().length() > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T001")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "AEVA")) == 0.0D)
            {
                resultado &= addErrorOWarning("100R074", "E", (new StringBuilder()).append("DATOSPERSONALES#4:DPTAD_").append(dameDeclaracion(referencia)).toString());
            }
            // Uses non-short-circuit & on booleans. All four conditions are already computed, so
            // nothing is skipped either way. A blank grade, an age of 65 or more, or zero income
            // suppresses the warning.
            if(gradoMinusvalia.length() != 0 & dptad.length() == 0 & edad < 65 & rendimientos > 0.0D)
            {
                resultado &= addErrorOWarning("100P236", "W", (new StringBuilder()).append("DATOSPERSONALES#4:DPTAD_").append(dameDeclaracion(referencia)).toString());
            }
            boolean gradoAltoConTad1 = (gradoMinusvalia.equalsIgnoreCase("2") || gradoMinusvalia.equalsIgnoreCase("3")) && dptad.equalsIgnoreCase("1");
            // Flags a mismatch between the disability grade and the DPTAD code: grade 1 with code
            // 2, grade 2 or 3 with code 1, or no grade with code 1 or 2. The grade and code values
            // are compared as text without regard to case.
            if(gradoMinusvalia.equalsIgnoreCase("1") && dptad.equalsIgnoreCase("2") || gradoAltoConTad1 || gradoMinusvalia.length() == 0 && (dptad.equalsIgnoreCase("1") || dptad.equalsIgnoreCase("2")))
            {
                resultado &= addErrorOWarning("100P274", "W", (new StringBuilder()).append("DATOSPERSONALES#4:DPTAD_").append(dameDeclaracion(referencia)).toString());
            }
            // dppal is only non-null for references not starting with 1 or 2. So this warning
            // applies only to that branch, and only when the age is strictly above 65.
            if(dppal != null && edad > 65 && (dptad.equalsIgnoreCase("1") || dptad.equalsIgnoreCase("2")) && dppal.equalsIgnoreCase("false"))
            {
                resultado &= addErrorOWarning("100P015", "W", (new StringBuilder()).append("DATOSPERSONALES#4:DPPAL_").append(dameDeclaracion(referencia)).toString());
            }
            // Normalised to empty so the equalsIgnoreCase calls below cannot throw for references
            // starting with 1 or 2.
            if(dppal == null)
            {
                dppal = "";
            }
            // Error when DPPAL or DPMG is "true" but T001 plus T005 sum to exactly zero. This sum
            // uses T005, not AEVA as the earlier checks do.
            if((dppal.equalsIgnoreCase("true") || dpmg.equalsIgnoreCase("true")) && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T001").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T005").trim()) == 0.0D)
            {
                resultado &= addErrorOWarning("100R257", "E", (new StringBuilder()).append("DATOSPERSONALES#4:DPMG_").append(dameDeclaracion(referencia)).toString());
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }

    public boolean validarRdtosTrabajo(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        boolean resultado = true;
        Double t016 = Double.valueOf(Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T016")));
        Double t015 = Double.valueOf(Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "T015")));
        // Error when T016 exceeds 65% of T015 plus 0.5. Example: T015 = 1000 gives a limit of
        // 650.5, so T016 = 651 fails and 650.5 passes. There is no try/catch here, so a
        // non-numeric value propagates to the caller.
        if(t016.doubleValue() > 0.0D && t016.doubleValue() > 0.65D * t015.doubleValue() + 0.5D)
        {
            resultado &= addErrorOWarning("100R167", "E", (new StringBuilder()).append("T001(").append(referencia).append(")").toString());
        }
        return resultado;
    }

    public boolean validarUSOVivienda(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            boolean resultado = true;
            boolean avisado = false;
            long registro = moveFirst(declarantes, "INMUEBLES/DATO");
            long numRegistros = recordCount(declarantes, "INMUEBLES/DATO");
            long registroAnterior = 0L;
            for(; registro != registroAnterior; registro = moveNext(declarantes, "INMUEBLES/DATO"))
            {
                if(!avisado)
                {
                    // Integer.parseInt, unlike Double.parseDouble, does not trim. A value with
                    // spaces or a decimal point throws and makes the method return false.
                    int diasUso = Integer.parseInt(FuncionesRenta.obtenerPartidaString(declarantes, "V01D"));
                    int diasPeriodo = Integer.parseInt(FuncionesRenta.obtenerPartidaString(declarantes, "DIASPERIODO"));
                    // A usage-day count above the period is accepted when the period is exactly
                    // 365 days. Only the first offending property is reported.
                    if(diasUso > diasPeriodo && diasPeriodo != 365)
                    {
                        resultado &= addErrorOWarning("100R265", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                        avisado = true;
                    }
                }
                registroAnterior = registro;
                if(numRegistros == registro)
                {
                    break;
                }
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }

    public boolean validarDomicilio(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        boolean resultado = true;
        if(declarantes == null)
        {
            return true;
        }
        try
        {
            String provincia = FuncionesRenta.obtenerPartidaString(declarantes, "ZPROV_D").trim();
            String codigoPostal = FuncionesRenta.obtenerPartidaString(declarantes, "ZCODP_D").trim();
            // The postcode-to-province consistency check runs only when a province is entered. The
            // check itself lives in compruebaProvincia.
            if(provincia.length() != 0 && !compruebaProvincia(provincia, codigoPostal).booleanValue())
            {
                resultado &= addErrorOWarning("100P194", "W", (new StringBuilder()).append("CALLE_D(").append(referencia).append(")").toString());
            }
            boolean nacional = FuncionesRenta.obtenerPartidaString(declarantes, "NAC_D").trim().equalsIgnoreCase("true");
            boolean extranjero = FuncionesRenta.obtenerPartidaString(declarantes, "EXT_D").trim().equalsIgnoreCase("true");
            String campoVacio = "";
            // Only the first empty field in this fixed order is reported. If NAC_D and EXT_D are
            // both false, no field is required.
            if(!nacional)
            {
                if(extranjero)
                {
                    if(FuncionesRenta.obtenerPartidaString(declarantes, "ZDOM1E_D").trim().length() == 0)
                    {
                        campoVacio = "ZDOM1E_D";
                    } else
                    if(FuncionesRenta.obtenerPartidaString(declarantes, "ZPOBLAE_D").trim().length() == 0)
                    {
                        campoVacio = "ZPOBLAE_D";
                    }
                }
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "CALLE_D").trim().length() == 0)
            {
                campoVacio = "CALLE_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZVIAP_D").trim().length() == 0)
            {
                campoVacio = "ZVIAP_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZTIPNUM_D").trim().length() == 0)
            {
                campoVacio = "ZTIPNUM_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZNUM_D").trim().length() == 0 && !FuncionesRenta.obtenerPartidaString(declarantes, "ZTIPNUM_D").trim().equalsIgnoreCase("S/N") && !FuncionesRenta.obtenerPartidaString(declarantes, "ZTIPNUM_D").trim().equalsIgnoreCase("OTR"))
            {
                campoVacio = "ZTIPNUM_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZCODP_D").trim().length() == 0)
            {
                campoVacio = "ZCODP_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZMUNI_D").trim().length() == 0)
            {
                campoVacio = "ZMUNI_D";
            } else
            if(FuncionesRenta.obtenerPartidaString(declarantes, "ZPROV_D").trim().length() == 0)
            {
                campoVacio = "ZPROV_D";
            }
            if(campoVacio.length() != 0)
            {
                resultado &= addErrorOWarning("100R259", "E", (new StringBuilder()).append(campoVacio).append("(").append(referencia).append(")").toString());
            }
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            resultado = false;
        }
        return resultado;
    }

    /**
     * Only applies when switchMotor returns 4. Returns false when the CONYUGE pointer exists,
     * DDCYDLG_D is "true", and the spouse address (_C fields) is incomplete under the same rules
     * as validarDomicilio.
     */
    private boolean validacionEspecialDomicilio()
    {
        boolean resultado = true;
        int tipoMotor = switchMotor(getMiMotor());
        if(4 != tipoMotor)
        {
            return resultado;
        }
        try
        {
            if(4 == tipoMotor && Aplicacion.getMotorReglas().existsPtr("CONYUGE") && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "DDCYDLG_D").equalsIgnoreCase("true"))
            {
                boolean faltaVia = FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "CALLE_C").trim().length() == 0 || FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZVIAP_C").trim().length() == 0 || FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZTIPNUM_C").trim().length() == 0;
                boolean faltaNumero = FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZNUM_C").trim().length() == 0 && !FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZTIPNUM_C").trim().equalsIgnoreCase("S/N") && !FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZTIPNUM_C").trim().equalsIgnoreCase("OTR");
                boolean extranjeroIncompleto = FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "EXT_C").trim().equalsIgnoreCase("true") && (FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZDOM1E_C").trim().length() == 0 || FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZPOBLAE_C").trim().length() == 0);
                // True when the address is not marked national, or when every national field is
                // present.
                boolean nacionalCompleto = !FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "NAC_C").trim().equalsIgnoreCase("true") || (!faltaVia && !faltaNumero && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZCODP_C").trim().length() != 0 && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZMUNI_C").trim().length() != 0 && FuncionesRenta.obtenerPartidaString(Declarantes.UnidadFamiliar, "ZPROV_C").trim().length() != 0);
                if(!nacionalCompleto || extranjeroIncompleto)
                {
                    resultado = false;
                }
            }
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            resultado = false;
        }
        return resultado;
    }

    /**
     * Same as the four-argument form with no record suffix.
     */
    private boolean addErrorOWarning(String codigo, String tipo, String campo)
    {
        boolean resultado = true;
        resultado = addErrorOWarning(codigo, tipo, campo, "");
        return resultado;
    }

    /**
     * Returns false for type "E", an empty type, or any exception; warnings return true. Callers
     * AND this result into their own, so a single error makes the whole validation false. The
     * suffix, when non-empty, is appended directly to the field reference.
     */
    private boolean addErrorOWarning(String codigo, String tipo, String campo, String sufijo)
    {
        boolean resultado = true;
        try
        {
            if(!sufijo.equals(""))
            {
                campo = campo + sufijo;
            }
            Aplicacion.getMotorReglas().getInterfazParaEjecutarFunciones().ejecutarFuncion("error", new Object[] {
                codigo, tipo, campo
            });
            // An empty type counts as failure, while any type other than "E" counts as success.
            if(!tipo.equals(""))
            {
                resultado = !tipo.trim().equals("E");
            } else
            {
                resultado = false;
            }
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            resultado = false;
        }
        return resultado;
    }

    public boolean validarInmuebles(Declarantes declarantes, String referencia, Declarantes otrosDeclarantes)
    {
        if(declarantes == null)
        {
            return true;
        }
        FreezerMotor freezermotor = new FreezerMotor(Aplicacion.getMotorReglas());
        freezermotor.freeze();
        try
        {
            boolean resultado = true;
            boolean hayUso1o3 = false;
            boolean hayUso4o5 = false;
            long numRegistros = recordCount(declarantes, "INMUEBLES/DATO");
            long registro = moveFirst(declarantes, "INMUEBLES/DATO");
            long registroAnterior = 0L;
            for(; registro != registroAnterior; registro = moveNext(declarantes, "INMUEBLES/DATO"))
            {
                String uso = FuncionesRenta.obtenerPartidaString(declarantes, "USO").trim();
                String naturaleza = FuncionesRenta.obtenerPartidaString(declarantes, "NAT").trim();
                String referenciaCatastral = FuncionesRenta.obtenerPartidaString(declarantes, "RC").trim();
                String clave = FuncionesRenta.obtenerPartidaString(declarantes, "CL").trim();
                String porcentaje = FuncionesRenta.obtenerPartidaString(declarantes, "PC").trim();
                hayUso1o3 = hayUso1o3 || uso.equalsIgnoreCase("1") || uso.equalsIgnoreCase("3");
                hayUso4o5 = hayUso4o5 || uso.equalsIgnoreCase("4") || uso.equalsIgnoreCase("5");
                // Uses 1 and 3 require at least one non-zero expense among C_IIC, C_GEA, C_GD and
                // C_OGD. The check uses the exact sum, so positive and negative amounts can cancel
                // out.
                if((uso.equalsIgnoreCase("1") || uso.equalsIgnoreCase("3")) && Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_IIC").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_GEA").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_GD").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_OGD").trim()) == 0.0D)
                {
                    resultado &= addErrorOWarning("100R274", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                }
                if(clave.equalsIgnoreCase("3"))
                {
                    resultado &= addErrorOWarning("100P219", "W", (new StringBuilder()).append("CL(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                }
                boolean usoArrendado = uso.equalsIgnoreCase("2") || uso.equalsIgnoreCase("3") || uso.equalsIgnoreCase("5");
                if(usoArrendado)
                {
                    if(Double.parseDouble(FuncionesRenta.obtenerPartidaString(declarantes, "C_RII").trim()) == 0.0D)
                    {
                        resultado &= addErrorOWarning("100R272", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                    }
                }
                // A cadastral reference, or key 1 or 2, makes percentage, nature and use
                // mandatory. This reuses code 100R272, the same code as the missing rental income
                // check.
                if(referenciaCatastral.trim().length() > 0 || clave.equalsIgnoreCase("1") || clave.equalsIgnoreCase("2"))
                {
                    if(porcentaje.length() == 0 || naturaleza.length() == 0 || uso.length() == 0)
                    {
                        resultado &= addErrorOWarning("100R272", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                    }
                }
                if(uso.equalsIgnoreCase("2") || uso.equalsIgnoreCase("3") || uso.equalsIgnoreCase("5"))
                {
                    if(naturaleza.equalsIgnoreCase("2"))
                    {
                        resultado &= addErrorOWarning("100R335", "W", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                    }
                }
                // Parsed without the emptiness guard, so a blank PC throws and ends validation
                // with false. It is not reported as 100R273.
                if(Double.parseDouble(porcentaje) == 0.0D)
                {
                    resultado &= addErrorOWarning("100R273", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString(), (new StringBuilder()).append("%").append(registro).append("$INMUEBLES/DATO").toString());
                }
                registroAnterior = registro;
                if(registro == numRegistros)
                {
                    break;
                }
            }
            // Evaluated after the loop over all properties: uses 4 or 5 are only allowed if some
            // property has use 1 or 3.
            if(hayUso4o5 && !hayUso1o3)
            {
                resultado &= addErrorOWarning("100R316", "E", (new StringBuilder()).append("PC(").append(referencia).append(")").toString());
            }
            return resultado;
        }
        catch(Exception exception)
        {
            AEATLogger.getLogger().fatal(exception.toString());
            return false;
        }
        finally
        {
            if(null != freezermotor && freezermotor.isFreezed())
            {
                freezermotor.unfreeze();
            }
        }
    }
}
